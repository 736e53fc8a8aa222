/*
 * Concrete binding for the list_item_product_new row. It collects the row's 26 views (root plus 25
 * by id) in one tree walk at construction and passes them to the superclass fields. The layout has
 * no variables or expressions, so a rebind pass only clears the dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemProductNewBindingImpl extends ListItemProductNewBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indices. Slot 0 is reserved for the root, so the 25 ids take slots 1 to
        // 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llViewClick, 1);
        sViewsWithIds.put(R.id.txt_company_name, 2);
        sViewsWithIds.put(R.id.txt_mfg_company, 3);
        sViewsWithIds.put(R.id.tvAddToCart, 4);
        sViewsWithIds.put(R.id.tr_scheme, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.txt_scheme, 7);
        sViewsWithIds.put(R.id.llBoxPacking, 8);
        sViewsWithIds.put(R.id.tvBoxPacking, 9);
        sViewsWithIds.put(R.id.llCasePacking, 10);
        sViewsWithIds.put(R.id.tvCasePacking, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.txt_packing, 13);
        sViewsWithIds.put(R.id.llRate, 14);
        sViewsWithIds.put(R.id.txt_rate, 15);
        sViewsWithIds.put(R.id.txt_mrp, 16);
        sViewsWithIds.put(R.id.llNptr, 17);
        sViewsWithIds.put(R.id.tvNprOrNptr, 18);
        sViewsWithIds.put(R.id.txt_nptr, 19);
        sViewsWithIds.put(R.id.llRM, 20);
        sViewsWithIds.put(R.id.txt_rmPercentage, 21);
        // The four buttons take the highest slots, 22 to 25, and the constructor below reads them
        // from those slots by number.
        sViewsWithIds.put(R.id.btnGenericOption, 22);
        sViewsWithIds.put(R.id.btnSimilerOption, 23);
        sViewsWithIds.put(R.id.btnStockAvailable, 24);
        sViewsWithIds.put(R.id.btnProductInfo, 25);
    }

    public ListItemProductNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 must stay one more than the largest index in sViewsWithIds, or the last view has
        // no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListItemProductNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // btnProductInfo is passed second but reads bindings[25], and btnSimilerOption is passed
        // third and reads bindings[23].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TableRow) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        // Clears any tag on the root row once its views have been collected.
        this.trGiveOrder.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; hasPendingBindings treats any nonzero value as
                // pending.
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
        // The local field count passed to the superclass is 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written to; the pass only clears the flags, so hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
