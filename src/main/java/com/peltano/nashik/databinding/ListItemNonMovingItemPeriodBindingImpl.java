/*
 * Shows one NonMovingItemsPeriod in a list row: its title in tvDays, its count in tvProducts and
 * its amount in tvAmt. The public constructor maps six view slots and passes them to the abstract
 * parent. Setting the period, directly or through setVariable with id 10, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * mask under the lock. It then turns count and amount into text with String.valueOf before writing
 * all three views.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public class ListItemNonMovingItemPeriodBindingImpl extends ListItemNonMovingItemPeriodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5, the row and the details layout, are found by id and never receive text.
        // Slots 1 to 3 are the text views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tr_outstanding, 4);
        sViewsWithIds.put(R.id.llViewDetails, 5);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListItemNonMovingItemPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5, and slot 5 is the highest one read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemNonMovingItemPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent's parameters: llViewDetails from slot 5,
        // trOutstanding from slot 4, then tvAmt, tvDays and tvProducts from slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvAmt.setTag(null);
        this.tvDays.setTag(null);
        this.tvProducts.setTag(null);
        setRootTag(root);
        // This leaves bit 0x2 set, so the first pass writes all three views even when no period
        // has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask, dropping any pending 0x1. Bit 0x2 still passes the 0x3
                // test, so all three views are rewritten anyway.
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
        // Id 10 matches the notifyPropertyChanged call in the setter. Other ids return false and
        // leave the binding unchanged.
        if (10 == variableId) {
            setNonMovingItemPeriod((com.peltano.nashik.model.NonMovingItemsPeriod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNonMovingItemPeriod(@Nullable com.peltano.nashik.model.NonMovingItemsPeriod NonMovingItemPeriod) {
        // Only the dirty mask is written under the lock. Null is accepted.
        this.mNonMovingItemPeriod = NonMovingItemPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means a setter racing with this pass sets bit 0x1
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // nonMovingItemPeriod.count
        int nonMovingItemPeriodCount = 0;
        // nonMovingItemPeriod.amt
        double nonMovingItemPeriodAmt = 0.0;
        // nonMovingItemPeriod
        com.peltano.nashik.model.NonMovingItemsPeriod nonMovingItemPeriod = mNonMovingItemPeriod;
        // nonMovingItemPeriod.title
        java.lang.String nonMovingItemPeriodTitle = null;
        // String.valueOf(nonMovingItemPeriod.count)
        java.lang.String nonMovingItemPeriodCountJavaLangStringValueOfNonMovingItemPeriodCount = null;
        // String.valueOf(nonMovingItemPeriod.amt)
        java.lang.String nonMovingItemPeriodAmtJavaLangStringValueOfNonMovingItemPeriodAmt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null period the count stays 0 and the amount 0.0, so the row shows an
                // empty title, "0" products and "0.0".
                if (nonMovingItemPeriod != null) {
                    // read nonMovingItemPeriod.count
                    nonMovingItemPeriodCount = nonMovingItemPeriod.getCount();
                    // read nonMovingItemPeriod.amt
                    nonMovingItemPeriodAmt = nonMovingItemPeriod.getAmt();
                    // read nonMovingItemPeriod.title
                    nonMovingItemPeriodTitle = nonMovingItemPeriod.getTitle();
                }


                // read String.valueOf(nonMovingItemPeriod.count)
                nonMovingItemPeriodCountJavaLangStringValueOfNonMovingItemPeriodCount = java.lang.String.valueOf(nonMovingItemPeriodCount);
                // read String.valueOf(nonMovingItemPeriod.amt)
                nonMovingItemPeriodAmtJavaLangStringValueOfNonMovingItemPeriodAmt = java.lang.String.valueOf(nonMovingItemPeriodAmt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount uses the double's default text, for example 3400 becomes "3400.0". tvDays
            // receives the title, not a number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmt, nonMovingItemPeriodAmtJavaLangStringValueOfNonMovingItemPeriodAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, nonMovingItemPeriodTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProducts, nonMovingItemPeriodCountJavaLangStringValueOfNonMovingItemPeriodCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nonMovingItemPeriod
        flag 1 (0x2L): null
    flag mapping end*/
}
