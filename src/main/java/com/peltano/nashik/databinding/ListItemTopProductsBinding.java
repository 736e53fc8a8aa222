/*
 * Gives direct references to the six child views of one inflated list_item_top_products layout, so
 * callers do not have to search the tree each time. A caller either calls inflate, which builds
 * the layout and passes its root to bind, or calls bind on a root it already has. bind looks up
 * each child once and hands them to the private constructor, which stores them in final fields.
 * Nothing is reassigned after that, so a binding stays tied to the one view tree it was built
 * from.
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

public final class ListItemTopProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgSpecialOffer;

  @NonNull
  public final LinearLayout linearProductDesc;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtMrpLbl;

  @NonNull
  public final TextView txtProductName;

  /**
   * Private, so every instance comes through bind, which has already null-checked each view it
   * passes in.
   */
  private ListItemTopProductsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProduct,
      @NonNull ImageView imgSpecialOffer, @NonNull LinearLayout linearProductDesc,
      @NonNull TextView txtMrp, @NonNull TextView txtMrpLbl, @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgSpecialOffer = imgSpecialOffer;
    this.linearProductDesc = linearProductDesc;
    this.txtMrp = txtMrp;
    this.txtMrpLbl = txtMrpLbl;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent, and leaves the adding to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_top_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before the null check, so a break carries the right id.
    // For example, if imgProduct is found but imgSpecialOffer is not, id still holds
    // R.id.imgSpecialOffer, the exception names that view, and the later views are never looked
    // up.
    missingId: {
      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgSpecialOffer;
      ImageView imgSpecialOffer = rootView.findViewById(id);
      if (imgSpecialOffer == null) {
        break missingId;
      }

      id = R.id.linearProductDesc;
      LinearLayout linearProductDesc = rootView.findViewById(id);
      if (linearProductDesc == null) {
        break missingId;
      }

      id = R.id.txtMrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txtMrpLbl;
      TextView txtMrpLbl = rootView.findViewById(id);
      if (txtMrpLbl == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when every child
      // was found.
      return new ListItemTopProductsBinding((RelativeLayout) rootView, imgProduct, imgSpecialOffer,
          linearProductDesc, txtMrp, txtMrpLbl, txtProductName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
