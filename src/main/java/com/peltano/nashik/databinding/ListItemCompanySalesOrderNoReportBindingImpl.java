/*
 * Copies three strings from a CompanySalesOrderNo onto the row, guarded by a two-bit dirty mask.
 * setOrderNo sets 0x1 and invalidateAll sets 0x2, and each asks for a rebind. executeBindings
 * takes and clears the mask under the instance lock, then writes all three texts if either bit was
 * set. The constructor runs invalidateAll, so a fresh row gets one pass that leaves the texts
 * empty until an order arrives. Every child read here has a binding expression, so none is looked
 * up by id.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.model.CompanySalesOrderNo;

/**
 * Fills order number, total quantity and total amount from the CompanySalesOrderNo. A null order
 * empties the three texts.
 */
public class ListItemCompanySalesOrderNoReportBindingImpl extends ListItemCompanySalesOrderNoReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because each child is reached through its binding tag, not by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListItemCompanySalesOrderNoReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then order number, quantity and amount at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCompanySalesOrderNoReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is tvAmount, tvOrderNo, tvQty, so slots 3, 1 and 2 are passed in that
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvOrderNo.setTag(null);
        // Clears the tags mapBindings used; setRootTag then ties the root to this binding.
        this.tvQty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the order variable's id is accepted; any other id returns false and leaves the row
        // alone.
        if (11 == variableId) {
            setOrderNo((CompanySalesOrderNo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderNo(@Nullable CompanySalesOrderNo OrderNo) {
        this.mOrderNo = OrderNo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Several setOrderNo calls before a frame are folded into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the mask under the lock lets a setOrderNo made during the write leave its
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanySalesOrderNo orderNo = mOrderNo;
        java.lang.String tvOrderNoText = null;
        java.lang.String tvQtyText = null;
        java.lang.String tvAmountText = null;

        // Example: after construction the mask is 0x2, and 0x2 & 0x3 = 2, so the texts are
        // written; after setOrderNo it is 0x1, and 0x1 & 0x3 = 1, so they are written again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderNo != null) {
                tvOrderNoText = orderNo.getFldOrderNo();
                tvQtyText = orderNo.getFldTotalQty();
                // The getters' strings go onto the views as given; no formatting happens here.
                tvAmountText = orderNo.getFldTotal();
            }
            // The adapter skips any view whose text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, tvOrderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, tvQtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tvAmountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderNo
        flag 1 (0x2L): null
    flag mapping end*/
}
