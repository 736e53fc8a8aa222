/*
 * Binds one NonMovingItem onto the twelve text views of a list row, using a two-bit dirty mask to
 * decide when the row must be redrawn. The public constructor walks the inflated view tree once
 * with mapBindings, collecting fifteen slots, and the private constructor hands the typed views up
 * to ListItemNonMovingItemBinding. Setting the item, directly or through setVariable with id 9,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later
 * takes and clears the mask under the object lock, reads every item field once, and pushes the
 * strings into the views.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemNonMovingItemBindingImpl extends ListItemNonMovingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 and 14 are views that carry ids but get no bound text. The constructor clears
        // the tags of the other bound slots once they are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tr_outstanding, 13);
        sViewsWithIds.put(R.id.tv_sr_no, 14);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListItemNonMovingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must exceed the highest slot index used, which is 14. A smaller count would
        // make bindings[14] fail with an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListItemNonMovingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the item is a plain variable with no observed fields. The
        // casts must follow the parent constructor's parameter order: swapping two TextView
        // arguments would still compile but would show values in the wrong columns.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and on each bound view after their slots are taken;
        // setRootTag then links the root view to this binding.
        this.boundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBatchNo.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvDays.setTag(null);
        this.tvExpDate.setTag(null);
        this.tvInvoiceDate.setTag(null);
        this.tvInvoiceNo.setTag(null);
        this.tvMrp.setTag(null);
        this.tvPacking.setTag(null);
        this.tvProductName.setTag(null);
        this.tvQty.setTag(null);
        this.tvRate.setTag(null);
        setRootTag(root);
        // This leaves bit 0x2 set, so the first binding pass fills every view even before any item
        // is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That does no harm:
                // 0x2 alone still passes the 0x3 test in executeBindings, and all views are
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending. The lock keeps this read consistent
            // with the writers in setNonMovingItem and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id this class passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (9 == variableId) {
            setNonMovingItem((com.peltano.nashik.model.NonMovingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNonMovingItem(@Nullable com.peltano.nashik.model.NonMovingItem NonMovingItem) {
        // Only the mask update is guarded by the lock, not this field write. Null is accepted and
        // later blanks every text, while the amount shows "0.0".
        this.mNonMovingItem = NonMovingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 9 are notified first, then a rebind is scheduled. The views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock. A setter running during this
            // pass sets its bit again and gets a fresh pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // nonMovingItem
        com.peltano.nashik.model.NonMovingItem nonMovingItem = mNonMovingItem;
        // nonMovingItem.productName
        java.lang.String nonMovingItemProductName = null;
        // nonMovingItem.amt
        double nonMovingItemAmt = 0.0;
        // nonMovingItem.qty
        java.lang.String nonMovingItemQty = null;
        // nonMovingItem.productPacking
        java.lang.String nonMovingItemProductPacking = null;
        // nonMovingItem.mrp
        java.lang.String nonMovingItemMrp = null;
        // nonMovingItem.expDate
        java.lang.String nonMovingItemExpDate = null;
        // nonMovingItem.invDate
        java.lang.String nonMovingItemInvDate = null;
        // String.valueOf(nonMovingItem.amt)
        java.lang.String nonMovingItemAmtJavaLangStringValueOfNonMovingItemAmt = null;
        // nonMovingItem.compName
        java.lang.String nonMovingItemCompName = null;
        // nonMovingItem.invoiceNo
        java.lang.String nonMovingItemInvoiceNo = null;
        // nonMovingItem.batchNo
        java.lang.String nonMovingItemBatchNo = null;
        // nonMovingItem.fldDayDiff
        java.lang.String nonMovingItemFldDayDiff = null;
        // nonMovingItem.rate
        java.lang.String nonMovingItemRate = null;

        // The 0x3 mask covers both the item bit and the invalidate-all bit, so either one causes
        // all twelve views to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and the amount stays 0.0. The row then
                // shows empty texts and "0.0".
                if (nonMovingItem != null) {
                    // read nonMovingItem.productName
                    nonMovingItemProductName = nonMovingItem.getProductName();
                    // read nonMovingItem.amt
                    nonMovingItemAmt = nonMovingItem.getAmt();
                    // read nonMovingItem.qty
                    nonMovingItemQty = nonMovingItem.getQty();
                    // read nonMovingItem.productPacking
                    nonMovingItemProductPacking = nonMovingItem.getProductPacking();
                    // read nonMovingItem.mrp
                    nonMovingItemMrp = nonMovingItem.getMrp();
                    // read nonMovingItem.expDate
                    nonMovingItemExpDate = nonMovingItem.getExpDate();
                    // read nonMovingItem.invDate
                    nonMovingItemInvDate = nonMovingItem.getInvDate();
                    // read nonMovingItem.compName
                    nonMovingItemCompName = nonMovingItem.getCompName();
                    // read nonMovingItem.invoiceNo
                    nonMovingItemInvoiceNo = nonMovingItem.getInvoiceNo();
                    // read nonMovingItem.batchNo
                    nonMovingItemBatchNo = nonMovingItem.getBatchNo();
                    // read nonMovingItem.fldDayDiff
                    nonMovingItemFldDayDiff = nonMovingItem.getFldDayDiff();
                    // read nonMovingItem.rate
                    nonMovingItemRate = nonMovingItem.getRate();
                }


                // read String.valueOf(nonMovingItem.amt)
                nonMovingItemAmtJavaLangStringValueOfNonMovingItemAmt = java.lang.String.valueOf(nonMovingItemAmt);
        }
        // The same 0x3 test guards the writes, so the views are only touched on a pass where the
        // values above were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // String.valueOf gives the double's default text with no rounding or currency, for
            // example 1250.5 becomes "1250.5" and 1250 becomes "1250.0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, nonMovingItemAmtJavaLangStringValueOfNonMovingItemAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatchNo, nonMovingItemBatchNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, nonMovingItemCompName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, nonMovingItemFldDayDiff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpDate, nonMovingItemExpDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceDate, nonMovingItemInvDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceNo, nonMovingItemInvoiceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMrp, nonMovingItemMrp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPacking, nonMovingItemProductPacking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, nonMovingItemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, nonMovingItemQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, nonMovingItemRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nonMovingItem
        flag 1 (0x2L): null
    flag mapping end*/
}
