/*
 * Holds typed references to the views of the list_item_special_deals layout: a RelativeLayout root
 * with two ImageViews, a LinearLayout, a RelativeLayout and eleven TextViews beneath it. Callers
 * get a binding from one of the inflate methods, which create the root and pass it to bind, or by
 * calling bind on a root inflated elsewhere. bind looks up the fifteen children by id in a fixed
 * order and stops at the first one that is absent, reporting it by resource name. Only a complete
 * set reaches the private constructor, so each public field refers to a view from the same tree.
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

public final class ListItemSpecialDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgSpecialOffer;

  @NonNull
  public final LinearLayout linearRate;

  /**
   * Found by its own id like the other children; findViewById also tests the root itself, so this
   * field and rootView refer to the same view only when the root carries this id.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtAddToCart;

  @NonNull
  public final TextView txtBranded;

  @NonNull
  public final TextView txtDealExpiresDay;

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

  /**
   * Only bind calls this, with every argument already checked for null. Arguments are matched by
   * position and many share the TextView type, so a reordered call would still compile while
   * storing views in the wrong fields.
   */
  private ListItemSpecialDealsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProduct, @NonNull ImageView imgSpecialOffer,
      @NonNull LinearLayout linearRate, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtAddToCart, @NonNull TextView txtBranded,
      @NonNull TextView txtDealExpiresDay, @NonNull TextView txtMrpLabel,
      @NonNull TextView txtNetRateLabel, @NonNull TextView txtNocd, @NonNull TextView txtProductMrp,
      @NonNull TextView txtProductName, @NonNull TextView txtProductNetRate,
      @NonNull TextView txtProductRate, @NonNull TextView txtRateLabel) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgSpecialOffer = imgSpecialOffer;
    this.linearRate = linearRate;
    this.relativeLayout = relativeLayout;
    this.txtAddToCart = txtAddToCart;
    this.txtBranded = txtBranded;
    this.txtDealExpiresDay = txtDealExpiresDay;
    this.txtMrpLabel = txtMrpLabel;
    this.txtNetRateLabel = txtNetRateLabel;
    this.txtNocd = txtNocd;
    this.txtProductMrp = txtProductMrp;
    this.txtProductName = txtProductName;
    this.txtProductNetRate = txtProductNetRate;
    this.txtProductRate = txtProductRate;
    this.txtRateLabel = txtRateLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays unattached until the
   * caller adds getRoot() to a container.
   */
  @NonNull
  public static ListItemSpecialDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpecialDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root itself; with true, inflate
    // would return parent instead. Attaching then happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_special_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as it is a RelativeLayout containing all fifteen
   * ids; a root of another type clears every lookup and then fails with ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ListItemSpecialDealsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgProduct;
      // The assignment casts findViewById's result to ImageView, so a view that has this id but
      // another type throws ClassCastException here instead of taking the missing-view path.
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgSpecialOffer;
      ImageView imgSpecialOffer = rootView.findViewById(id);
      if (imgSpecialOffer == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = rootView.findViewById(id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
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

      id = R.id.txtMrpLabel;
      TextView txtMrpLabel = rootView.findViewById(id);
      if (txtMrpLabel == null) {
        break missingId;
      }

      id = R.id.txtNetRateLabel;
      TextView txtNetRateLabel = rootView.findViewById(id);
      if (txtNetRateLabel == null) {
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

      return new ListItemSpecialDealsBinding((RelativeLayout) rootView, imgProduct, imgSpecialOffer,
          linearRate, relativeLayout, txtAddToCart, txtBranded, txtDealExpiresDay, txtMrpLabel,
          txtNetRateLabel, txtNocd, txtProductMrp, txtProductName, txtProductNetRate, txtProductRate,
          txtRateLabel);
    }
    // id holds the first id that was not found: if imgProduct is present but imgSpecialOffer is
    // absent, the message names imgSpecialOffer and the thirteen lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
