/*
 * Concrete binding for the list_branch layout: it keeps the root CardView and one TextView and
 * writes the Branch's getFldBranchName() value into that TextView. Changes are tracked as bit
 * flags in mDirtyFlags. setBranch and invalidateAll set bits and request a rebind. executeBindings
 * later takes and clears the flags under the object lock and updates the text if either bit was
 * set.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltano.nashik.model.Branch;

public class ListBranchBindingImpl extends ListBranchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final CardView boundCardView;
    @NonNull
    private final TextView boundTextView;
    /**
     * setBranch sets bit 0x1 and invalidateAll sets bit 0x2. The constructor's invalidateAll call
     * replaces the initial all-ones value with 0x2, which still makes the first executeBindings
     * apply the text.
     */
    private long mDirtyFlags = -1L;

    public ListBranchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 2 views, which the private constructor reads as the
        // CardView at index 0 and the TextView at index 1; both static tables passed alongside are
        // null.
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent,
                                         root,
                                         2,
                                         sIncludes,
                                         sViewsWithIds));
    }

    private ListBranchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.boundCardView = (CardView) bindings[0];
        this.boundCardView.setTag(null);
        this.boundTextView = (TextView) bindings[1];
        this.boundTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. No change is lost, because
            // the 0x3 mask in executeBindings treats both bits the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean returnValue = true;
        // Only variable id 2 is accepted, the same id that setBranch reports through
        // notifyPropertyChanged. The value is cast to Branch, so an object of another type throws
        // ClassCastException; any other id returns false and changes nothing.
        if (2 == variableId) {
            setBranch((com.peltano.nashik.model.Branch) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void setBranch(@Nullable com.peltano.nashik.model.Branch Branch) {
        this.mBranch = Branch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so there is no observed field whose change
        // could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags inside the lock means a setBranch arriving during binding
        // sets a fresh bit and requests another pass, rather than being wiped by this one.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String BranchFldBranchName = null;
        com.peltano.nashik.model.Branch Branch = mBranch;

        // For example, after setBranch the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is
        // read. With a null Branch the TextView receives null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Branch != null) {
                // read Branch.fldBranchName
                BranchFldBranchName = Branch.getFldBranchName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.boundTextView, BranchFldBranchName);
        }
    }
}
