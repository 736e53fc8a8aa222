/*
 * Implements the expiry-product details row: it maps five tagged views and fills four TextViews
 * from an ExpiryProductDetails model. Calling setExpireProductDetails, or setVariable with ID 7,
 * stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under a lock, reads the model's fields, and builds the
 * product text as the name, a space and the unit. The llContent and tvDetail views are kept in
 * private fields because the public contract does not expose them.
 */
package com.peltano.nashik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.model.ExpiryProductDetails;

public class ListItemExpiryProductDetailsBindingImpl extends ListItemExpiryProductDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no ID-only views, so mapBindings locates all five views by their
    // binding tags alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The row's root view, which is bindings[0].
   */
  @NonNull
  private final LinearLayout llContent;

  @NonNull
  private final TextView tvDetail;

  public ListItemExpiryProductDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is llContent, 1 is tvInvoiceDate, 2 is tvDetail, 3 is tvProductName and 4 is
    // tvPurchesQty.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemExpiryProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.llContent = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tags on all five views once their references have been captured.
    this.llContent.setTag(null);
    this.tvDetail = (android.widget.TextView) bindings[2];
    this.tvDetail.setTag(null);
    this.tvInvoiceDate.setTag(null);
    this.tvProductName.setTag(null);
    this.tvPurchesQty.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a full refresh, which executeBindings handles exactly as it handles a model
        // change.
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
    // 7 is this binding's variable ID for expireProductDetails; any other ID returns false and
    // leaves the model unchanged.
    if (7 == variableId) {
      setExpireProductDetails((ExpiryProductDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpireProductDetails(@Nullable ExpiryProductDetails ExpireProductDetails) {
    // The model is written outside the lock; the dirty bit that is set just below guarantees a
    // later pass will see it.
    this.mExpireProductDetails = ExpireProductDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits under the lock lets a setter call made during this pass queue another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tvDetailAndroidStringExpireProductDetailsFldProdName = null;
    java.lang.String tvDetailAndroidStringExpireProductDetailsFldProdNameTvDetailAndroidStringSpace = null;
    java.lang.String tvDetailAndroidStringExpireProductDetailsFldProdNameTvDetailAndroidStringSpaceTvDetailAndroidStringExpireProductDetailsFldUnitMesure = null;
    com.peltano.nashik.model.ExpiryProductDetails expireProductDetails = mExpireProductDetails;
    java.lang.String expireProductDetailsFldInvDate = null;
    java.lang.String expireProductDetailsFldUnitMesure = null;
    java.lang.String expireProductDetailsFldInvNo = null;
    java.lang.String expireProductDetailsPurchaseQty = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every field string stays null.
            if (expireProductDetails != null) {
                // read expireProductDetails.fld_InvDate
                expireProductDetailsFldInvDate = expireProductDetails.getFld_InvDate();
                // read expireProductDetails.fld_unit_mesure
                expireProductDetailsFldUnitMesure = expireProductDetails.getFld_unit_mesure();
                // read expireProductDetails.fld_InvNo
                expireProductDetailsFldInvNo = expireProductDetails.getFld_InvNo();
                // read expireProductDetails.fld_prod_name
                tvDetailAndroidStringExpireProductDetailsFldProdName = expireProductDetails.getFld_prod_name();
                // read expireProductDetails.purchase_qty
                expireProductDetailsPurchaseQty = expireProductDetails.getPurchase_qty();
            }


            // read (expireProductDetails.fld_prod_name) + (" ")
            tvDetailAndroidStringExpireProductDetailsFldProdNameTvDetailAndroidStringSpace = (tvDetailAndroidStringExpireProductDetailsFldProdName) + (" ");
            // read ((expireProductDetails.fld_prod_name) + (" ")) + (expireProductDetails.fld_unit_mesure)
            tvDetailAndroidStringExpireProductDetailsFldProdNameTvDetailAndroidStringSpaceTvDetailAndroidStringExpireProductDetailsFldUnitMesure = (tvDetailAndroidStringExpireProductDetailsFldProdNameTvDetailAndroidStringSpace) + (expireProductDetailsFldUnitMesure);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // tvDetail receives the invoice date, and tvInvoiceDate receives the invoice number
        // (fld_InvNo).
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, expireProductDetailsFldInvDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceDate, expireProductDetailsFldInvNo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, tvDetailAndroidStringExpireProductDetailsFldProdNameTvDetailAndroidStringSpaceTvDetailAndroidStringExpireProductDetailsFldUnitMesure);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchesQty, expireProductDetailsPurchaseQty);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): expireProductDetails
      flag 1 (0x2L): null
    flag mapping end*/
}
