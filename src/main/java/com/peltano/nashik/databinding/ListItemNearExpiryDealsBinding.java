/*
 * Gives a list row direct handles to two image views, two LinearLayout containers, an inner
 * RelativeLayout and fifteen text views. Inflate builds the row from its layout and calls bind.
 * Bind searches the root for all twenty children in a fixed order and builds the holder only when
 * every one exists; the first absent id is named in a NullPointerException. Every field is final
 * and set once by the private constructor, so one holder stays tied to one row view for its
 * lifetime.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemNearExpiryDealsBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child fields are public and final: callers read them directly but cannot reassign them after
   * construction.
   */
  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgSpecialOffer;

  /**
   * linearNetRate and linearRate are held as containers, so a caller can act on a whole group at
   * once, for example its visibility, instead of on each text view inside it.
   */
  @NonNull
  public final LinearLayout linearNetRate;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtAddToCart;

  @NonNull
  public final TextView txtBranded;

  @NonNull
  public final TextView txtDealExpiresDay;

  @NonNull
  public final TextView txtExpDate;

  @NonNull
  public final TextView txtExpDateLabel;

  @NonNull
  public final TextView txtMrpLabel;

  @NonNull
  public final TextView txtNetRateLabel;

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

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final TextView txtStockLabel;

  /**
   * The constructor is private and reached only from bind, with every argument already checked for
   * null.
   */
  private ListItemNearExpiryDealsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProduct, @NonNull ImageView imgSpecialOffer,
      @NonNull LinearLayout linearNetRate, @NonNull LinearLayout linearRate,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView txtAddToCart,
      @NonNull TextView txtBranded, @NonNull TextView txtDealExpiresDay,
      @NonNull TextView txtExpDate, @NonNull TextView txtExpDateLabel,
      @NonNull TextView txtMrpLabel, @NonNull TextView txtNetRateLabel, @NonNull TextView txtNocd,
      @NonNull TextView txtProductMrp, @NonNull TextView txtProductName,
      @NonNull TextView txtProductNetRate, @NonNull TextView txtProductRate,
      @NonNull TextView txtRateLabel, @NonNull TextView txtStock, @NonNull TextView txtStockLabel) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgSpecialOffer = imgSpecialOffer;
    this.linearNetRate = linearNetRate;
    this.linearRate = linearRate;
    this.relativeLayout = relativeLayout;
    this.txtAddToCart = txtAddToCart;
    this.txtBranded = txtBranded;
    this.txtDealExpiresDay = txtDealExpiresDay;
    this.txtExpDate = txtExpDate;
    this.txtExpDateLabel = txtExpDateLabel;
    this.txtMrpLabel = txtMrpLabel;
    this.txtNetRateLabel = txtNetRateLabel;
    this.txtNocd = txtNocd;
    this.txtProductMrp = txtProductMrp;
    this.txtProductName = txtProductName;
    this.txtProductNetRate = txtProductNetRate;
    this.txtProductRate = txtProductRate;
    this.txtRateLabel = txtRateLabel;
    this.txtStock = txtStock;
    this.txtStockLabel = txtStockLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNearExpiryDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root RelativeLayout gets no layout parameters from a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNearExpiryDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_near_expiry_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNearExpiryDealsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Twenty lookups run in declaration order, each setting id first; if both txtStock and
    // txtStockLabel are missing, the block exits at txtStock, and only that id is named, so
    // restoring txtStock alone moves the error on to txtStockLabel.
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(R.id.imgProduct);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgSpecialOffer;
      ImageView imgSpecialOffer = rootView.findViewById(R.id.imgSpecialOffer);
      if (imgSpecialOffer == null) {
        break missingId;
      }

      id = R.id.linearNetRate;
      LinearLayout linearNetRate = rootView.findViewById(R.id.linearNetRate);
      if (linearNetRate == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = rootView.findViewById(R.id.linearRate);
      if (linearRate == null) {
        break missingId;
      }

      // This field is found by id beneath the root and is a separate reference from rootView;
      // because findViewById also tests the view it is called on, the two are the same only if the
      // root carries this id.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtAddToCart;
      TextView txtAddToCart = rootView.findViewById(R.id.txtAddToCart);
      if (txtAddToCart == null) {
        break missingId;
      }

      id = R.id.txtBranded;
      TextView txtBranded = rootView.findViewById(R.id.txtBranded);
      if (txtBranded == null) {
        break missingId;
      }

      id = R.id.txtDealExpiresDay;
      TextView txtDealExpiresDay = rootView.findViewById(R.id.txtDealExpiresDay);
      if (txtDealExpiresDay == null) {
        break missingId;
      }

      id = R.id.txtExpDate;
      TextView txtExpDate = rootView.findViewById(R.id.txtExpDate);
      if (txtExpDate == null) {
        break missingId;
      }

      id = R.id.txtExpDateLabel;
      TextView txtExpDateLabel = rootView.findViewById(R.id.txtExpDateLabel);
      if (txtExpDateLabel == null) {
        break missingId;
      }

      id = R.id.txtMrpLabel;
      TextView txtMrpLabel = rootView.findViewById(R.id.txtMrpLabel);
      if (txtMrpLabel == null) {
        break missingId;
      }

      id = R.id.txtNetRateLabel;
      TextView txtNetRateLabel = rootView.findViewById(R.id.txtNetRateLabel);
      if (txtNetRateLabel == null) {
        break missingId;
      }

      id = R.id.txtNocd;
      TextView txtNocd = rootView.findViewById(R.id.txtNocd);
      if (txtNocd == null) {
        break missingId;
      }

      id = R.id.txtProductMrp;
      TextView txtProductMrp = rootView.findViewById(R.id.txtProductMrp);
      if (txtProductMrp == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(R.id.txtProductName);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductNetRate;
      TextView txtProductNetRate = rootView.findViewById(R.id.txtProductNetRate);
      if (txtProductNetRate == null) {
        break missingId;
      }

      id = R.id.txtProductRate;
      TextView txtProductRate = rootView.findViewById(R.id.txtProductRate);
      if (txtProductRate == null) {
        break missingId;
      }

      id = R.id.txtRateLabel;
      TextView txtRateLabel = rootView.findViewById(R.id.txtRateLabel);
      if (txtRateLabel == null) {
        break missingId;
      }

      id = R.id.txtStock;
      TextView txtStock = rootView.findViewById(R.id.txtStock);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.txtStockLabel;
      TextView txtStockLabel = rootView.findViewById(R.id.txtStockLabel);
      if (txtStockLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighbouring
      // parameters share the type TextView, so a swap would still compile but store views in the
      // wrong fields.
      return new ListItemNearExpiryDealsBinding((RelativeLayout) rootView, imgProduct,
          imgSpecialOffer, linearNetRate, linearRate, relativeLayout, txtAddToCart, txtBranded,
          txtDealExpiresDay, txtExpDate, txtExpDateLabel, txtMrpLabel, txtNetRateLabel, txtNocd,
          txtProductMrp, txtProductName, txtProductNetRate, txtProductRate, txtRateLabel, txtStock,
          txtStockLabel);
    }
    // id still holds the value assigned just before the break, which is the missing view, and
    // getResourceName maps it back to its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
