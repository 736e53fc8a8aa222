/*
 * Writes a FestVisitCount's date and visitor count into two text views of a row whose root is a
 * LinearLayout. The constructor takes the views from the array that mapBindings fills, and it
 * finds the table row by id alone. setVisitCount, or setVariable with id 19, stores the count and
 * sets bit 0x1, while invalidateAll sets 0x2, and both request a rebind. executeBindings clears
 * the bits under a lock, turns the int visitor count into text and sets both views.
 */
package com.peltano.nashik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.FestVisitCount;

public class ListItemFestVisitCountBindingImpl extends ListItemFestVisitCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tr_outstanding receives no bound value, so it is found by its id and placed in slot 3.
        sViewsWithIds.put(R.id.tr_outstanding, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ListItemFestVisitCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: slot 0 is the root layout, 1 and 2 are the text views and 3 is
        // the table row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFestVisitCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to trOutstanding, slot 1 to tvDate and slot 2 to tvVisitors.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout's root to be a LinearLayout; otherwise construction throws
        // a ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvVisitors.setTag(null);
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
        // 19 is the only id accepted. Other ids return false and leave mVisitCount unchanged.
        if (19 == variableId) {
            setVisitCount((com.peltano.nashik.model.FestVisitCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitCount(@Nullable FestVisitCount VisitCount) {
        this.mVisitCount = VisitCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitDate = null;
        java.lang.String stringValueOfVisitCountVisitors = null;
        com.peltano.nashik.model.FestVisitCount visitCount = mVisitCount;
        // This defaults to 0 and is used when visitCount is null.
        int visitCountVisitors = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (visitCount != null) {
                    // read visitCount.visitors
                    visitCountVisitors = visitCount.getVisitors();
                    // read visitCount.visitDate
                    visitDate = visitCount.getVisitDate();
                }            // read String.valueOf(visitCount.visitors)
                // valueOf runs even for a null visitCount, so the count view shows "0" while the
                // date view is blanked. A count with visitors 12 shows "12".
                stringValueOfVisitCountVisitors = java.lang.String.valueOf(visitCountVisitors);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are refreshed whenever bit 0x1 or 0x2 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, visitDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitors, stringValueOfVisitCountVisitors);
        }
    }
    /* flag mapping
        flag 0 (0x1L): visitCount
        flag 1 (0x2L): null
    flag mapping end*/
}
