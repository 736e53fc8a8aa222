/*
 * Binds one list_new_products row, which holds a zoom image, a product name, a rate and an
 * optional table row. bind checks the required children in order and throws on the first one
 * absent. It lets tableRow1 be null, and for trProduct it uses the root view itself rather than a
 * child. inflate builds the layout and calls bind, and the private constructor stores everything
 * in final fields.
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

public final class ListNewProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgZoom;

  /**
   * Unlike every other field, this one may be null, so callers must check it before use.
   */
  @Nullable
  public final TableRow tableRow1;

  /**
   * Refers to the same object that getRoot returns, because bind assigns the root view itself
   * here.
   */
  @NonNull
  public final LinearLayout trProduct;

  @NonNull
  public final TextView txtProdName;

  @NonNull
  public final TextView txtRate;

  private ListNewProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgZoom,
      @Nullable TableRow tableRow1, @NonNull LinearLayout trProduct, @NonNull TextView txtProdName,
      @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.imgZoom = imgZoom;
    this.tableRow1 = tableRow1;
    this.trProduct = trProduct;
    this.txtProdName = txtProdName;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.list_new_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNewProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The optional tableRow1 lookup sits between required ones but never changes id or breaks. So
    // if txt_prod_name is absent, id holds R.id.txt_prod_name when the exception is built.
    missingId: {
      id = R.id.img_zoom;
      ImageView imgZoom = rootView.findViewById(id);
      if (imgZoom == null) {
        break missingId;
      }

      // Optional in this layout, so it may be null.
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);

      // Needs no lookup or null check, but the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout trProduct = (LinearLayout) rootView;

      id = R.id.txt_prod_name;
      TextView txtProdName = rootView.findViewById(id);
      if (txtProdName == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      return new ListNewProductsBinding((LinearLayout) rootView, imgZoom, tableRow1, trProduct,
          txtProdName, txtRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
