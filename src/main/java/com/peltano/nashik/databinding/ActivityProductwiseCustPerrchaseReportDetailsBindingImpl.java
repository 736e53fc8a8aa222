/*
 * Concrete binding for the report details layout. It maps the inflated tree into a 21-slot array
 * and hands slots 2 to 20 to the parent constructor as typed views. It binds slot 1 as an
 * InnerHeaderBinding when that slot is filled and keeps slot 0 as the root LinearLayout. It
 * declares no variables and no observable fields, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears a dirty flag and never writes to a view.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ActivityProductwiseCustPerrchaseReportDetailsBindingImpl extends ActivityProductwiseCustPerrchaseReportDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.spBranch maps to
        // 15, so bindings[15] is cast to Spinner and passed as spBranch. Slots 0 and 1 are not in
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etProductName, 2);
        sViewsWithIds.put(R.id.clearListbtn, 3);
        sViewsWithIds.put(R.id.list_sqlite, 4);
        sViewsWithIds.put(R.id.feildselectdate, 5);
        sViewsWithIds.put(R.id.etfromdate, 6);
        sViewsWithIds.put(R.id.feildtoDate, 7);
        sViewsWithIds.put(R.id.etToDate, 8);
        sViewsWithIds.put(R.id.custSearchfeild, 9);
        sViewsWithIds.put(R.id.frameLayoutCustomerReport, 10);
        sViewsWithIds.put(R.id.atvCustomerPurchaseReport, 11);
        sViewsWithIds.put(R.id.btnSearchCustomer, 12);
        sViewsWithIds.put(R.id.atvProgress, 13);
        sViewsWithIds.put(R.id.frameLayoutReportSelection, 14);
        sViewsWithIds.put(R.id.spBranch, 15);
        sViewsWithIds.put(R.id.btnGonenew, 16);
        sViewsWithIds.put(R.id.table, 17);
        sViewsWithIds.put(R.id.lastyearlbl, 18);
        sViewsWithIds.put(R.id.currentyearlbl, 19);
        sViewsWithIds.put(R.id.rvProductwiseCustPurReport, 20);
    }
    @Nullable
    private final InnerHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityProductwiseCustPerrchaseReportDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots covers the 19 mapped ids in slots 2 to 20 plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityProductwiseCustPerrchaseReportDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ListView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            );
        // If slot 1 is empty, mboundView0 stays null and there is no header binding to reach.
        this.mboundView0 = bindings[1] != null ? InnerHeaderBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared after mapping. setRootTag then records this
        // binding on the root view so it can be looked up from that view later.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used. hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the instance counts as pending even before invalidateAll runs.
     * All reads and writes synchronize on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
