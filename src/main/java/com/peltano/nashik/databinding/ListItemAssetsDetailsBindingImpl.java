/*
 * Binds an asset-detail row through the runtime's dirty-flag cycle. setAsset, or setVariable with
 * id 1, stores the AssetsDetail and sets flag 0x1; invalidateAll sets flag 0x2; executeBindings,
 * scheduled by requestRebind, rewrites the two bound texts when either flag is set and empties
 * both for a null asset.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.AssetsDetail;

/**
 * Fills the QR number and item name from the AssetsDetail; tvSrNo and tvStatus are found by id
 * only.
 */
public class ListItemAssetsDetailsBindingImpl extends ListItemAssetsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvSrNo and tvStatus carry no binding expressions, so mapBindings finds them by id and
        // places them in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSrNo, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ListItemAssetsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the bound texts, and 3 and 4 come from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAssetsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the item name and slot 1 the QR number, matching the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // Only the bound views have their tags cleared; tvSrNo and tvStatus keep theirs.
        this.tvItemName.setTag(null);
        this.tvQrNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With 0x2 alone, executeBindings still runs its branch, since 0x2 & 0x3 is
                // non-zero.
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
        // Only id 1, the asset, is accepted; other ids return false.
        if (1 == variableId) {
            setAsset((AssetsDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAsset(@Nullable AssetsDetail Asset) {
        this.mAsset = Asset;
        synchronized(this) {
            // The OR keeps any pending flag, and notifyPropertyChanged(1) then tells observers
            // that the asset property changed.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a setAsset that arrives
            // later sets a new flag and schedules another pass.
            mDirtyFlags = 0;
        }
        AssetsDetail asset = mAsset;
        java.lang.String tvQrNoText = null;
        java.lang.String tvItemNameText = null;

        // For a null asset both strings stay null, and setText with null leaves both views empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (asset != null) {
                tvQrNoText = asset.getFldAssetQrNo();
                tvItemNameText = asset.getFldItemName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQrNo, tvQrNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, tvItemNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): asset
        flag 1 (0x2L): null
    flag mapping end*/
}
