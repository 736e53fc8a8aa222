/*
 * Concrete binding for the amount details report. mapBindings walks the view tree once and fills
 * an eleven-slot array. The constructor takes the nine typed views, an optional included header
 * and the root from that array. The layout has no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings touch no views. mDirtyFlags only records, under the object's
 * lock, whether a rebind is pending; executeBindings clears it.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;

public class AmountDetailsReportBindingImpl extends AmountDetailsReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; the constructor reads slots 2 to 10
        // back with matching casts. Slots 0 and 1 are not listed; the constructor reads them as
        // the root and the included header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalScrollView1, 2);
        sViewsWithIds.put(R.id.tableRownew, 3);
        sViewsWithIds.put(R.id.EDate, 4);
        sViewsWithIds.put(R.id.rvCustPurReport, 5);
        sViewsWithIds.put(R.id.txt_no_match, 6);
        sViewsWithIds.put(R.id.tableRow1, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.txt_total_qty, 9);
        sViewsWithIds.put(R.id.txt_total_outstanding, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final InnerHeaderBinding innerHeaderBinding;

    public AmountDetailsReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 through 10, the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AmountDetailsReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (HorizontalScrollView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TableRow) bindings[7]
            , (TableRow) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // The header is optional: a null slot leaves innerHeaderBinding null instead of failing.
        this.innerHeaderBinding = bindings[1] != null ? InnerHeaderBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this binding tracks only one dirty state.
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
        // Accepts any variable ID and reports it as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending. The constructor's invalidateAll
     * then sets it to 1, and executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
