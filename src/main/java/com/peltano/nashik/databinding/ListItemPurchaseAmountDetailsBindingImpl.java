/*
 * Maps the views of the purchase amount details row without binding any data. The constructor
 * finds all eleven text views by id into slots 1 to 11, takes slot 0 as the llMain root and marks
 * the binding dirty. With no variables or expressions, executeBindings only clears the dirty bits
 * and writes nothing. The views therefore keep whatever text the layout or the caller gives them.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemPurchaseAmountDetailsBindingImpl extends ListItemPurchaseAmountDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every text view is found by id, and these slot numbers must line up with the indexes the
        // private constructor reads.
        sViewsWithIds.put(R.id.tvSrNo, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvQty, 3);
        sViewsWithIds.put(R.id.tvFreeqty, 4);
        sViewsWithIds.put(R.id.tvrate, 5);
        sViewsWithIds.put(R.id.tvamount, 6);
        sViewsWithIds.put(R.id.tvcd, 7);
        sViewsWithIds.put(R.id.tvschper, 8);
        sViewsWithIds.put(R.id.tvgst, 9);
        sViewsWithIds.put(R.id.tvTotalAmount, 10);
        sViewsWithIds.put(R.id.tvbillNo, 11);
    }
    /**
     * All bits start set, so a binding is reported pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemPurchaseAmountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at 0 and the eleven id-mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemPurchaseAmountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tvTotalAmount is slot 10 but the sixth view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // llMain is the root from slot 0, so its tag is cleared before setRootTag stores the
        // binding on it.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to bind, only the pending state
                // to track.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
