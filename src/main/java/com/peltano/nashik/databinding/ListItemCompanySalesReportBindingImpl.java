/*
 * Fills the daily sales report row from a CompanySales. setSales stores the value, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later writes the order date, party count and total
 * amount into three text views. mDirtyFlags holds the pending bits and is touched only while
 * synchronized on this. invalidateAll sets bit 0x2 so a forced refresh passes the same 0x3 test as
 * a new value. The constructor maps a five-slot view array, keeps its views, tags the root and
 * forces the first bind.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemCompanySalesReportBindingImpl extends ListItemCompanySalesReportBinding  {

    /**
     * No included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The outstanding row is mapped by id into slot 4, which the constructor casts to
        // TableRow.
        sViewsWithIds.put(R.id.tr_outstanding, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * All bits set at first, so pending work shows before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ListItemCompanySalesReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, 0 to 4, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCompanySalesReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so the views are filled even if setSales is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. The 0x3 mask still accepts it, so all three views are
                // rewritten.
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
        // Only this id is accepted. Others return false. A value of the wrong type fails the cast
        // with ClassCastException.
        if (15 == variableId) {
            setSales((com.peltano.nashik.model.CompanySales) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSales(@Nullable com.peltano.nashik.model.CompanySales Sales) {
        this.mSales = Sales;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id as setVariable accepts, then a rebind is scheduled to run executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the sales object are not observed, so in-place edits show only after
        // setSales or an invalidation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setSales leave a fresh bit for its own
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String salesTotalAmount = null;
        java.lang.String salesTotalParty = null;
        java.lang.String stringValueOfSalesTotalParty = null;
        java.lang.String stringValueOfSalesTotalAmount = null;
        com.peltano.nashik.model.CompanySales sales = mSales;
        java.lang.String salesOrderDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null sales, all three reads are skipped. The date goes on as null, while
                // String.valueOf renders the null counts as "null". For example, a party count of
                // "4" shows as "4".
                if (sales != null) {
                    // read sales.orderDate
                    salesOrderDate = sales.getOrderDate();
                    // read sales.totalParty
                    salesTotalParty = sales.getTotalParty();
                    // read sales.totalAmount
                    salesTotalAmount = sales.getTotalAmount();
                }
                // read String.valueOf(sales.totalParty)
                stringValueOfSalesTotalParty = String.valueOf(salesTotalParty);
                // read String.valueOf(sales.totalAmount)
                stringValueOfSalesTotalAmount = String.valueOf(salesTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfSalesTotalParty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfSalesTotalAmount);
            // The order date is written into tvDate, and the two totals into mboundView2 and
            // mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, salesOrderDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sales
    flag mapping end*/
}
