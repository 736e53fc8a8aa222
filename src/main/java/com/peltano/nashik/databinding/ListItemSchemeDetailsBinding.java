/*
 * Declares the view fields of the scheme-details row together with static entry points that create
 * or attach a data binding for its layout; ListItemSchemeDetailsBindingImpl supplies the concrete
 * instance and fills the fields. Each inflate overload leads to ViewDataBinding.inflateInternal
 * with the list_item_scheme_details layout, and each bind overload leads to ViewDataBinding.bind.
 * When no component is given, DataBindingUtil.getDefaultComponent is used. The fields are public
 * and final, so they are fixed once the constructor runs.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public abstract class ListItemSchemeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProductInfo;

  @NonNull
  public final LinearLayout llBoxPacking;

  @NonNull
  public final LinearLayout llCasePacking;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView tvBoxPacking;

  @NonNull
  public final TextView tvCasePacking;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtMfgCompany;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNptr;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRmPercentage;

  @NonNull
  public final TextView txtScheme;

  /**
   * The component, root and local field count go to ViewDataBinding unchanged; the subclass passes
   * 0 as the count because the layout has no observable fields.
   */
  protected ListItemSchemeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnProductInfo, LinearLayout llBoxPacking, LinearLayout llCasePacking,
      TextView textView1, TextView textView2, TableRow trScheme, TextView tvBoxPacking,
      TextView tvCasePacking, TextView txtCompanyName, TextView txtMfgCompany, TextView txtMrp,
      TextView txtNptr, TextView txtPacking, TextView txtRate, TextView txtRmPercentage,
      TextView txtScheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProductInfo = btnProductInfo;
    this.llBoxPacking = llBoxPacking;
    this.llCasePacking = llCasePacking;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trScheme = trScheme;
    this.tvBoxPacking = tvBoxPacking;
    this.tvCasePacking = tvCasePacking;
    this.txtCompanyName = txtCompanyName;
    this.txtMfgCompany = txtMfgCompany;
    this.txtMrp = txtMrp;
    this.txtNptr = txtNptr;
    this.txtPacking = txtPacking;
    this.txtRate = txtRate;
    this.txtRmPercentage = txtRmPercentage;
    this.txtScheme = txtScheme;
  }

  @NonNull
  public static ListItemSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one; the deprecated overload below
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are passed on unchanged, so any attaching happens during inflation
    // rather than through a later addView.
    return ViewDataBinding.<ListItemSchemeDetailsBinding>inflateInternal(inflater, R.layout.list_item_scheme_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag create the row detached.
    return ViewDataBinding.<ListItemSchemeDetailsBinding>inflateInternal(inflater, R.layout.list_item_scheme_details, null, false, component);
  }

  @NonNull
  public static ListItemSchemeDetailsBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSchemeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a binding for this layout ID and view; the cast
    // narrows it to this type.
    return (ListItemSchemeDetailsBinding)bind(component, view, R.layout.list_item_scheme_details);
  }
}
