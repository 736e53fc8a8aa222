/*
 * Wraps one inflated list_product_item layout, whose root is itself a LinearLayout, exposing its
 * nested LinearLayout, TableRow and TextView children as public final fields. Both inflate
 * overloads end in bind, which resolves seven children by id in a fixed order. It throws a
 * NullPointerException naming the first id not found. llSearchProduct is not looked up at all: it
 * is the root view, so it and getRoot return the same object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * A view binding for the list_product_item layout file.
 */
public final class ListProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMrpRate;

  /**
   * Refers to the same object as rootView; bind sets it from the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llSearchProduct;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRate;

  /**
   * Private; only bind builds instances, passing rootView twice, once as the root and once as
   * llSearchProduct.
   */
  private ListProductItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMrpRate,
      @NonNull LinearLayout llSearchProduct, @NonNull TableRow tableRow1,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView txtMrp,
      @NonNull TextView txtProductName, @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.llMrpRate = llMrpRate;
    this.llSearchProduct = llSearchProduct;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtMrp = txtMrp;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_mrp_rate;
      LinearLayout llMrpRate = rootView.findViewById(id);
      if (llMrpRate == null) {
        break missingId;
      }

      // Taking the root directly means this view has no null check and cannot trigger the
      // missing-id error; a root that is not a LinearLayout fails here with ClassCastException
      // instead.
      LinearLayout llSearchProduct = (LinearLayout) rootView;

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

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      return new ListProductItemBinding((LinearLayout) rootView, llMrpRate, llSearchProduct,
          tableRow1, textView1, textView2, txtMrp, txtProductName, txtRate);
    }
    // id holds the failing lookup's id, since the llSearchProduct step never changes it; for a
    // missing txt_rate the message ends in id/txt_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
