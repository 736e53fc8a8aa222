package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ActivityActCompanySalesmanWiseDetailsBindingImpl extends ActivityActCompanySalesmanWiseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutCustomer, 2);
        sViewsWithIds.put(R.id.atvSalesmanName, 3);
        sViewsWithIds.put(R.id.atvProgress, 4);
        sViewsWithIds.put(R.id.btnSearch, 5);
        sViewsWithIds.put(R.id.atvCompanyAjaxArea, 6);
        sViewsWithIds.put(R.id.btnSearchArea, 7);
        sViewsWithIds.put(R.id.rvSalesmanWiseDetailsReport, 8);
    }
    // views
    @Nullable
    private final com.peltano.nashik.databinding.InnerHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityActCompanySalesmanWiseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one slot per tracked view: root (0), header (1) and ids 2–8. A new id needs a new
        // slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityActCompanySalesmanWiseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts depend on the slot numbers in sViewsWithIds. Reordering one side without the
        // other casts the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The header slot can be empty, in which case mboundView0 stays null.
        this.mboundView0 = bindings[1]
            != null ? com.peltano.nashik.databinding.InnerHeaderBinding.bind((android.view.View) bindings[1])
            : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root after binding. setRootTag then records this binding
        // on root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit, because the layout declares no variables.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
