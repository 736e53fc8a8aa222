/*
 * Binds the cart-item row layout to typed view references. The inflate methods build the view tree
 * from R.layout.list_cart_item and pass it to bind. bind looks up twelve required child views by
 * ID and wraps them, with the root, in an immutable holder. Callers then read the public final
 * fields to fill or wire up the row. If any required view is missing, bind throws, so a binding
 * never holds a null field.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Each instance belongs to one inflated or bound view tree. The fields keep references to those
 * live views, so changes made through them show on screen.
 */
public final class ListCartItemBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteProduct;

  @NonNull
  public final ImageView imgEditProduct;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout trCart;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtScheme;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListCartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDeleteProduct,
      @NonNull ImageView imgEditProduct, @NonNull TableRow tableRow1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull LinearLayout trCart, @NonNull TableRow trScheme,
      @NonNull TextView txtMrp, @NonNull TextView txtPacking, @NonNull TextView txtProductName,
      @NonNull TextView txtQty, @NonNull TextView txtScheme) {
    this.rootView = rootView;
    this.imgDeleteProduct = imgDeleteProduct;
    this.imgEditProduct = imgEditProduct;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trCart = trCart;
    this.trScheme = trScheme;
    this.txtMrp = txtMrp;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtQty = txtQty;
    this.txtScheme = txtScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for the
    // root from parent without adding it. Adding happens below only on request.
    View root = inflater.inflate(R.layout.list_cart_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose own subtree holds every required ID, because
   * findViewById searches the view and its descendants. Any other root type fails the cast with a
   * ClassCastException, and only after all lookups succeed.
   */
  @NonNull
  public static ListCartItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this block leaves id
    // naming the view that failed. Lookups run in this fixed order, and only the first missing
    // view is reported.
    missingId: {
      id = R.id.img_delete_product;
      ImageView imgDeleteProduct = rootView.findViewById(id);
      if (imgDeleteProduct == null) {
        break missingId;
      }

      id = R.id.img_edit_product;
      ImageView imgEditProduct = rootView.findViewById(id);
      if (imgEditProduct == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tr_cart;
      LinearLayout trCart = rootView.findViewById(id);
      if (trCart == null) {
        break missingId;
      }

      id = R.id.tr_scheme;
      TableRow trScheme = rootView.findViewById(id);
      if (trScheme == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_scheme;
      TextView txtScheme = rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      return new ListCartItemBinding((LinearLayout) rootView, imgDeleteProduct, imgEditProduct,
          tableRow1, textView1, textView2, trCart, trScheme, txtMrp, txtPacking, txtProductName,
          txtQty, txtScheme);
    }
    // Example: if only txt_qty is absent, the ten lookups before it succeed, id is R.id.txt_qty at
    // the break, and the message ends with the full resource name, of the form package:id/txt_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
