/*
 * Gives typed access to the new products layout: a RecyclerView and a ProgressBar under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind looks up both
 * views and throws a NullPointerException naming the first missing one, so a returned binding
 * always has both fields set.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlNewProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final ProgressBar pbRecyclerview;

  private XmlNewProductsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listProduct,
      @NonNull ProgressBar pbRecyclerview) {
    this.rootView = rootView;
    this.listProduct = listProduct;
    this.pbRecyclerview = pbRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given, but attaching is done below by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_new_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlNewProductsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list_product;
      RecyclerView listProduct = rootView.findViewById(id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.pbRecyclerview;
      ProgressBar pbRecyclerview = rootView.findViewById(id);
      if (pbRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new XmlNewProductsBinding((LinearLayout) rootView, listProduct, pbRecyclerview);
    }
    // If list_product is absent, id is still R.id.list_product and pbRecyclerview is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
