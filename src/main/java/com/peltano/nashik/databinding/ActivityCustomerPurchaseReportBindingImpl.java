/*
 * Wires the views of the customer purchase report screen to a ViewDataBinding that has no
 * variables. A static table maps view ids to slots in an array that mapBindings fills from the
 * inflated tree. The private constructor casts those slots and hands them to the parent, keeps the
 * root and the included header itself, then marks everything dirty. After construction the only
 * state that changes is the dirty-flag cycle: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltano.nashik.R;

public class ActivityCustomerPurchaseReportBindingImpl extends ActivityCustomerPurchaseReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custSearchfeild, 2);
        sViewsWithIds.put(R.id.frameLayoutCustomerReport, 3);
        sViewsWithIds.put(R.id.atvCustomerPurchaseReport, 4);
        sViewsWithIds.put(R.id.btnSearchCustomer, 5);
        sViewsWithIds.put(R.id.atvProgress, 6);
        sViewsWithIds.put(R.id.frameLayoutMonthSelection, 7);
        sViewsWithIds.put(R.id.spSelectionMonth, 8);
        sViewsWithIds.put(R.id.spmProgress, 9);
        sViewsWithIds.put(R.id.frameLayoutYearSelection, 10);
        sViewsWithIds.put(R.id.spSelectYear, 11);
        sViewsWithIds.put(R.id.spyProgress, 12);
        sViewsWithIds.put(R.id.frameLayoutReportSelection, 13);
        sViewsWithIds.put(R.id.radio_pirates, 14);
        sViewsWithIds.put(R.id.radio_ninjas, 15);
        sViewsWithIds.put(R.id.btnSearch, 16);
        sViewsWithIds.put(R.id.table, 17);
        sViewsWithIds.put(R.id.lasttoyearlbl, 18);
        sViewsWithIds.put(R.id.lastyearlbl, 19);
        sViewsWithIds.put(R.id.currentyearlbl, 20);
        sViewsWithIds.put(R.id.rvCustPurReport, 21);
    }
    // views
    @Nullable
    private final InnerHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityCustomerPurchaseReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is the highest slot, 21, plus one, so adding a view at a higher slot
        // means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerPurchaseReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. For example, R.id.table is put at 17,
        // and bindings[17] goes in as the LinearLayout argument; a mismatch throws
        // ClassCastException here. The leading 0 is the count of observed local fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Slot 1 can be null when the header view is absent, which leaves mboundView0 null instead
        // of failing.
        this.mboundView0 = (bindings[1] != null) ? InnerHeaderBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
        // on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ignores the value and returns true for any id.
     */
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
        // The lock keeps this reset from interleaving with invalidateAll; there are no
        // expressions, so nothing is pushed to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
