/*
 * Implements the expiry-product row binding: it maps the row's five views, keeps a bit set of
 * pending changes, and writes the model's month, count and amount into three TextViews. Calling
 * setExpiryProductCount, or setVariable with ID 8, stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under a lock and refreshes all three texts when either bit is set. tvSrNo is located by ID only
 * and no data is bound to it here.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.ExpiryProduct;

public class ListItemExpiryProductBindingImpl extends ListItemExpiryProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by resource ID rather than by binding tag, mapped to their slot in the bindings
   * array; tvSrNo goes to slot 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvSrNo, 4);
  }

  public ListItemExpiryProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 5-slot array from the row: tagged views go into slots 0 to 3, and tvSrNo
    // goes into slot 4 through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemExpiryProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the field order: slot 0 is llMain, 3 is tvAmount, 2 is tvCount,
    // 1 is tvMonth and 4 is tvSrNo. A change to the layout's tags must keep this mapping in step.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that marked these views for mapping. tvSrNo is left alone because it was
    // found by ID and not by tag.
    this.llMain.setTag(null);
    this.tvAmount.setTag(null);
    this.tvCount.setTag(null);
    this.tvMonth.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first binding pass fills the views even before any model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x2 is the "refresh everything" bit, and executeBindings
        // treats it the same as a model change.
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
    // 8 is the variable ID this binding gives to expiryProductCount; any other ID is rejected and
    // false is returned, so the caller can tell it was not set.
    if (8 == variableId) {
      setExpiryProductCount((ExpiryProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpiryProductCount(@Nullable ExpiryProduct ExpiryProductCount) {
    // The field is written before the lock is taken, so a binding pass that is already running may
    // read either the old model or the new one; the dirty bit ensures another pass follows.
    this.mExpiryProductCount = ExpiryProductCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setter call made during this pass sets
    // fresh bits and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ExpiryProduct expiryProductCount = mExpiryProductCount;
    java.lang.String amountExpiryProductCount = null;
    java.lang.String monthExpiryProductCount = null;
    java.lang.String countExpiryProductCount = null;

    // The mask 0x3 covers both the model bit and the full-refresh bit.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model all three strings stay null, so the refresh sets the three
            // TextViews to null text.
            if (expiryProductCount != null) {
                // read expiryProductCount.month
                monthExpiryProductCount = expiryProductCount.getMonth();
                // read expiryProductCount.amount
                amountExpiryProductCount = expiryProductCount.getAmount();
                // read expiryProductCount.count
                countExpiryProductCount = expiryProductCount.getCount();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountExpiryProductCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, countExpiryProductCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, monthExpiryProductCount);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): expiryProductCount
      flag 1 (0x2L): null
    flag mapping end*/
}
