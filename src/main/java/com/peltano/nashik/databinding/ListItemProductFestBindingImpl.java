/*
 * Concrete binding for a product list row whose layout has no variables. At construction it finds
 * the row's views once and passes them to the superclass. Its rebind cycle only tracks and clears
 * a dirty flag. The static table maps each view id to a slot in the array that mapBindings fills,
 * and the private constructor reads those slots by index. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemProductFestBindingImpl extends ListItemProductFestBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array. Slot 0 holds the root view, so these
        // indices run from 1 to 20 and the array needs 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_company_name, 1);
        sViewsWithIds.put(R.id.txt_mfg_company, 2);
        sViewsWithIds.put(R.id.tvAddToCart, 3);
        sViewsWithIds.put(R.id.tr_scheme, 4);
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.txt_scheme, 6);
        sViewsWithIds.put(R.id.llBoxPacking, 7);
        sViewsWithIds.put(R.id.tvBoxPacking, 8);
        sViewsWithIds.put(R.id.llCasePacking, 9);
        sViewsWithIds.put(R.id.tvCasePacking, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.txt_packing, 12);
        sViewsWithIds.put(R.id.llRate, 13);
        sViewsWithIds.put(R.id.txt_rate, 14);
        sViewsWithIds.put(R.id.txt_mrp, 15);
        sViewsWithIds.put(R.id.llNptr, 16);
        sViewsWithIds.put(R.id.tvNprOrNptr, 17);
        sViewsWithIds.put(R.id.txt_nptr, 18);
        sViewsWithIds.put(R.id.llRM, 19);
        sViewsWithIds.put(R.id.txt_rmPercentage, 20);
    }

    public ListItemProductFestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places views in slots according to
        // sViewsWithIds. The 21 must stay one above the highest index in the table, or the last
        // view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, and each cast picks its slot by the index
     * in the table. For example, bindings[7] is the llBoxPacking view, and it is passed first.
     */
    private ListItemProductFestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // Clears any tag on the root row once its views have been collected.
        this.trGiveOrder.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so the value is ignored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change
        // notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written to; the pass only clears the flags, so hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
