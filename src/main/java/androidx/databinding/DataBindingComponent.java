package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for this app. The layouts use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
