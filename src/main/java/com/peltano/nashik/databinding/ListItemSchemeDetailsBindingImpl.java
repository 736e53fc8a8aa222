/*
 * Builds the scheme-details binding over an existing view tree. The public constructor maps the
 * tree once into an array indexed by slot, and the private constructor hands each slot to the
 * parent class's final fields. The layout declares no variables or observable fields, so rebinding
 * is only dirty-flag bookkeeping: invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings clears the mark.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemSchemeDetailsBindingImpl extends ListItemSchemeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the IDs take
        // 1 through 16; for example, btnProductInfo goes to slot 3, which the constructor casts to
        // AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_company_name, 1);
        sViewsWithIds.put(R.id.txt_mfg_company, 2);
        sViewsWithIds.put(R.id.btnProductInfo, 3);
        sViewsWithIds.put(R.id.tr_scheme, 4);
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.txt_scheme, 6);
        sViewsWithIds.put(R.id.llBoxPacking, 7);
        sViewsWithIds.put(R.id.tvBoxPacking, 8);
        sViewsWithIds.put(R.id.llCasePacking, 9);
        sViewsWithIds.put(R.id.tvCasePacking, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.txt_packing, 12);
        sViewsWithIds.put(R.id.txt_rate, 13);
        sViewsWithIds.put(R.id.txt_mrp, 14);
        sViewsWithIds.put(R.id.txt_nptr, 15);
        sViewsWithIds.put(R.id.txt_rmPercentage, 16);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ListItemSchemeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 mapped IDs. sIncludes is null because no
        // included layout needs a binding of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemSchemeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TableRow) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            );
        // Slot 0 holds the layout root, so that root must be a CardView, or this cast throws
        // ClassCastException.
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses. Any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flags to 0, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
