/*
 * Fills the party report row from a CompanySalesParty. setSalesParty stores the party, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later builds a "name(code)" label plus order and
 * amount totals and writes them into three text views. mDirtyFlags is shared state, read and
 * written only while synchronized on this. invalidateAll sets bit 0x2, so a forced refresh and a
 * new party both pass the 0x3 test. The constructor maps a five-slot view array, keeps the views
 * it writes, tags the root and forces the first bind.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemCompanySalesPartyReportBindingImpl extends ListItemCompanySalesPartyReportBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The outstanding row is looked up by id into slot 4, the slot the constructor casts to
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
     * All bits set at first, so pending work is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemCompanySalesPartyReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length: slots 0 to 4, the highest of which holds the row mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemCompanySalesPartyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TableRow) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on each view once its reference is kept.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPartyName.setTag(null);
        // Attaches this binding to the root view so bind can retrieve it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the 0x3 mask in executeBindings still accepts, so
            // every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled. Others return false with no change. A value that is
        // not a CompanySalesParty fails the cast with ClassCastException.
        if (16 == variableId) {
            setSalesParty((com.peltano.nashik.model.CompanySalesParty) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSalesParty(@Nullable com.peltano.nashik.model.CompanySalesParty SalesParty) {
        this.mSalesParty = SalesParty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id setVariable accepts, then schedules executeBindings through a rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The party is not observed field by field, so changes inside it appear only after another
        // setSalesParty call or an invalidation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then clear under the lock, so a setter call during the pass leaves its own bit
            // set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salesPartyFldCustCode = null;
        java.lang.String salesPartyFldPartyName = null;
        java.lang.String salesPartyFldPartyNameFldCustCode = null;
        java.lang.String salesPartyTotalOrdersFldPartyNameSalesPartyFldCustCodeSalesPartyTotalOrders = null;
        java.lang.String stringValueOfSalesPartyTotalOrders = null;
        java.lang.String stringValueOfSalesPartyTotalAmount = null;
        java.lang.String salesPartyTotalAmount = null;
        com.peltano.nashik.model.CompanySalesParty salesParty = mSalesParty;
        java.lang.String salesPartyTotalOrders = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the party is null, all four reads are skipped and each stays null.
                if (salesParty != null) {
                    // read salesParty.fldCustCode
                    salesPartyFldCustCode = salesParty.getFldCustCode();
                    // read salesParty.fldPartyName
                    salesPartyFldPartyName = salesParty.getFldPartyName();
                    // read salesParty.totalOrders
                    salesPartyTotalOrders = salesParty.getTotalOrders();
                    // read salesParty.totalAmount
                    salesPartyTotalAmount = salesParty.getTotalAmount();
                }


                // read salesParty.fldPartyName + ("(")
                salesPartyFldPartyNameFldCustCode = salesPartyFldPartyName + ("(");
                // read String.valueOf(salesParty.totalOrders)
                stringValueOfSalesPartyTotalOrders = String.valueOf(salesPartyTotalOrders);
                // read String.valueOf(salesParty.totalAmount)
                stringValueOfSalesPartyTotalAmount = String.valueOf(salesPartyTotalAmount);


                // read ((salesParty.fldPartyName + ("(")) + (salesParty.fldCustCode)) + (")")
                salesPartyTotalOrdersFldPartyNameSalesPartyFldCustCodeSalesPartyTotalOrders = (salesPartyFldPartyNameFldCustCode + salesPartyFldCustCode) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfSalesPartyTotalOrders);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfSalesPartyTotalAmount);
            // The combined name and code label goes into tvPartyName, while mboundView2 and
            // mboundView3 get the order and amount totals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartyName, salesPartyTotalOrdersFldPartyNameSalesPartyFldCustCodeSalesPartyTotalOrders);
        }
    }
    /* flag mapping
        flag 0 (0x1L): salesParty
    flag mapping end*/
}
