/*
 * Implements the alphabet item binding. It maps the layout's views into the fields once, then
 * keeps dirty bits that decide when tvAlphabet is refreshed. Setting the ProdAlphabet or calling
 * invalidateAll sets bits and schedules a rebind. executeBindings later takes and clears the bits
 * under the object's lock, and if either bit was set it copies the model's alphabet into
 * tvAlphabet.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltano.nashik.R;

public class ListItemAlphabetBindingImpl extends ListItemAlphabetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array: tvBorderEnd goes to slot 2 and
        // tvBorderBottom to slot 3. Slot 0 (the root) and slot 1 (tvAlphabet) are filled by
        // mapBindings from view tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBorderEnd, 2);
        sViewsWithIds.put(R.id.tvBorderBottom, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemAlphabetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots in the bindings array, one for each view mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAlphabetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are watched; that is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlphabet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. The 0x3 mask in executeBindings still catches that bit, so
                // the text is rewritten even when no model was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 12 is accepted. Any other ID leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not used.
        if (12 == variableId) {
            setProdAlphabet((com.peltano.nashik.model.ProdAlphabet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProdAlphabet(@Nullable com.peltano.nashik.model.ProdAlphabet ProdAlphabet) {
        this.mProdAlphabet = ProdAlphabet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same ID 12 is notified, so property listeners learn of the change before the
        // scheduled rebind updates the view.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setProdAlphabet that
        // arrives mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prodAlphabetAlphabet = null;
        com.peltano.nashik.model.ProdAlphabet prodAlphabet = mProdAlphabet;

        // Example: after setProdAlphabet only bit 0x1 is set, and 0x1 & 0x3 = 0x1 is nonzero, so
        // alphabet is read. With a null model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (prodAlphabet != null) {
                    // read prodAlphabet.alphabet
                    prodAlphabetAlphabet = prodAlphabet.alphabet;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlphabet, prodAlphabetAlphabet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prodAlphabet
        flag 1 (0x2L): null
    flag mapping end*/
}
