/*
 * Maps the salesman row's seven child views to the base fields and tracks one variable with a
 * two-bit dirty mask. The setter sets bit 0x1 and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings clears the mask without touching any view. So this binding never changes
 * what the row displays; its passes only make hasPendingBindings report false again.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.CompanySalesWiseDetails;

/**
 * All views are found by id; the salesmanWiseroductDetails variable is stored but drives no
 * expression.
 */
public class ListItemCompanySalemanWiseDetailsBindingImpl extends ListItemCompanySalemanWiseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No child has a binding expression, so all seven are found by id. The numbers are their
        // slots in the bindings array, after the root at 0.
        sViewsWithIds.put(R.id.tvSalesmanNameA, 1);
        sViewsWithIds.put(R.id.tvBranchA, 2);
        sViewsWithIds.put(R.id.tvAreaA, 3);
        sViewsWithIds.put(R.id.tvContactNoA, 4);
        sViewsWithIds.put(R.id.ivSalesmancall, 5);
        sViewsWithIds.put(R.id.tvLandline, 6);
        sViewsWithIds.put(R.id.ivCallLandline, 7);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListItemCompanySalemanWiseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemCompanySalemanWiseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, so slot 7 becomes ivCallLandline and slot 1 becomes
        // tvSalesmanNameA. The id map and these casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear, because the children were found by id.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 and schedules the first pass.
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
        // Only this variable's id is accepted; any other id returns false.
        if (17 == variableId) {
            setSalesmanWiseroductDetails((CompanySalesWiseDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalesmanWiseroductDetails(@Nullable CompanySalesWiseDetails SalesmanWiseroductDetails) {
        this.mSalesmanWiseroductDetails = SalesmanWiseroductDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the getter hear of the change even though no view reads it.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass just marks the row clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salesmanWiseroductDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
