/*
 * Turns an AssetsData into three texts on the row by way of a two-bit dirty mask. setAsset sets
 * bit 0x1 and invalidateAll sets bit 0x2, and each asks the library for a rebind. executeBindings
 * later takes the mask, clears it, and rewrites name, quantity and audited count if either bit was
 * set. The constructor calls invalidateAll, so a new row is filled once even before any asset
 * arrives, with empty texts. Each method that reads or writes mDirtyFlags does so under the
 * instance lock, so a setAsset that races a binding pass leaves its bit for the next pass.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.roomdb.AssetsData;

/**
 * Fills item name, quantity and audited count from the AssetsData. tvBalance is found by id
 * only.
 */
public class ListItemAuditedAssetsBindingImpl extends ListItemAuditedAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvBalance has no binding expression, so mapBindings finds it by id. It goes to slot 4,
        // after the root at 0 and the three bound views at 1 to 3.
        sViewsWithIds.put(R.id.tvBalance, 4);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListItemAuditedAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row once and fills a five-slot array, which the private
        // constructor hands to the base by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAuditedAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // Clears the tags mapBindings used to find the bound views. tvBalance is skipped because
        // it was found by id and has no such tag.
        this.tvAudited.setTag(null);
        this.tvItemName.setTag(null);
        this.tvQuantity.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass writes
        // all three texts.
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
        // Only the asset variable's id is accepted; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setAsset((AssetsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAsset(@Nullable AssetsData Asset) {
        this.mAsset = Asset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of getAsset. requestRebind only schedules
        // executeBindings, so several setAsset calls before a frame lead to one pass.
        notifyPropertyChanged(1);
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
            // The flags are taken and zeroed under the lock, so a change made while the texts are
            // being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssetsData asset = mAsset;
        java.lang.String tvItemNameText = null;
        java.lang.String tvQuantityText = null;
        java.lang.String tvAuditedText = null;

        // Example: just after construction the mask is 0x2, and 0x2 & 0x3 = 2, so the texts are
        // written; after setAsset the mask is 0x1 and they are written again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (asset != null) {
                tvItemNameText = asset.getFldItemName();
                tvQuantityText = asset.getFldQuantity();
                // String.valueOf turns the audited value into text, so a count of 7 shows as 7.
                tvAuditedText = String.valueOf(asset.getAudited());
            }
            // With a null asset the locals stay null and the three views are emptied. The adapter
            // skips a write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, tvItemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, tvQuantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudited, tvAuditedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): asset
        flag 1 (0x2L): null
    flag mapping end*/
}
