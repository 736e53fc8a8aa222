/*
 * Holds direct references to the fourteen child views of list_item_gift_deals, found once by id,
 * so callers can set text and images without repeated lookups. inflate inflates the layout
 * unattached, adds it to parent if asked and then calls bind. bind looks up each id in a fixed
 * order and builds the object only if every view is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Nothing is bound automatically, so callers
 * fill the views themselves.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemGiftDealsBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final TextView txtAddToCart;

  @NonNull
  public final TextView txtBranded;

  @NonNull
  public final TextView txtDealExpiresDay;

  @NonNull
  public final TextView txtGiftImgName;

  @NonNull
  public final TextView txtMrpLabel;

  @NonNull
  public final TextView txtNocd;

  @NonNull
  public final TextView txtProductMrp;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductNetRate;

  @NonNull
  public final TextView txtProductRate;

  @NonNull
  public final TextView txtRateLabel;

  private ListItemGiftDealsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGift,
      @NonNull ImageView imgProduct, @NonNull LinearLayout linearRate,
      @NonNull TextView txtAddToCart, @NonNull TextView txtBranded,
      @NonNull TextView txtDealExpiresDay, @NonNull TextView txtGiftImgName,
      @NonNull TextView txtMrpLabel, @NonNull TextView txtNocd, @NonNull TextView txtProductMrp,
      @NonNull TextView txtProductName, @NonNull TextView txtProductNetRate,
      @NonNull TextView txtProductRate, @NonNull TextView txtRateLabel) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgProduct = imgProduct;
    this.linearRate = linearRate;
    this.txtAddToCart = txtAddToCart;
    this.txtBranded = txtBranded;
    this.txtDealExpiresDay = txtDealExpiresDay;
    this.txtGiftImgName = txtGiftImgName;
    this.txtMrpLabel = txtMrpLabel;
    this.txtNocd = txtNocd;
    this.txtProductMrp = txtProductMrp;
    this.txtProductName = txtProductName;
    this.txtProductNetRate = txtProductNetRate;
    this.txtProductRate = txtProductRate;
    this.txtRateLabel = txtRateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the result always the row itself rather
    // than parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_gift_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftDealsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error path after the block can name the view that was not
    // found.
    int id;
    // Any break leaves this labelled block and skips the return, going straight to the exception
    // below.
    missingId: {
      id = R.id.imgGift;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // satisfies the lookup.
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = rootView.findViewById(id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.txtAddToCart;
      TextView txtAddToCart = rootView.findViewById(id);
      if (txtAddToCart == null) {
        break missingId;
      }

      id = R.id.txtBranded;
      TextView txtBranded = rootView.findViewById(id);
      if (txtBranded == null) {
        break missingId;
      }

      id = R.id.txtDealExpiresDay;
      TextView txtDealExpiresDay = rootView.findViewById(id);
      if (txtDealExpiresDay == null) {
        break missingId;
      }

      id = R.id.txtGiftImgName;
      TextView txtGiftImgName = rootView.findViewById(id);
      if (txtGiftImgName == null) {
        break missingId;
      }

      id = R.id.txtMrpLabel;
      TextView txtMrpLabel = rootView.findViewById(id);
      if (txtMrpLabel == null) {
        break missingId;
      }

      id = R.id.txtNocd;
      TextView txtNocd = rootView.findViewById(id);
      if (txtNocd == null) {
        break missingId;
      }

      id = R.id.txtProductMrp;
      TextView txtProductMrp = rootView.findViewById(id);
      if (txtProductMrp == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductNetRate;
      TextView txtProductNetRate = rootView.findViewById(id);
      if (txtProductNetRate == null) {
        break missingId;
      }

      id = R.id.txtProductRate;
      TextView txtProductRate = rootView.findViewById(id);
      if (txtProductRate == null) {
        break missingId;
      }

      id = R.id.txtRateLabel;
      TextView txtRateLabel = rootView.findViewById(id);
      if (txtRateLabel == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new ListItemGiftDealsBinding((LinearLayout) rootView, imgGift, imgProduct,
          linearRate, txtAddToCart, txtBranded, txtDealExpiresDay, txtGiftImgName, txtMrpLabel,
          txtNocd, txtProductMrp, txtProductName, txtProductNetRate, txtProductRate, txtRateLabel);
    }
    // getResourceName turns the int id into a readable package:id/name string, so a missing
    // txtNocd yields a message ending in id/txtNocd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
