/*
 * Holds typed references to the views of the list_item_special_scheme layout: a LinearLayout root
 * with one TableRow and six TextViews. Both inflate methods pass the new root to bind, which finds
 * the seven children by id and builds the binding only when all of them are present.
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

public final class ListItemSpecialSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSchemes;

  @NonNull
  public final TextView tvFreeQty;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductScheme;

  @NonNull
  public final TextView tvSrNo;

  /**
   * Reached only from bind once all seven lookups have succeeded, so every stored field is
   * non-null.
   */
  private ListItemSpecialSchemeBinding(@NonNull LinearLayout rootView, @NonNull TableRow trSchemes,
      @NonNull TextView tvFreeQty, @NonNull TextView tvMrp, @NonNull TextView tvProductName,
      @NonNull TextView tvProductQty, @NonNull TextView tvProductScheme,
      @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.trSchemes = trSchemes;
    this.tvFreeQty = tvFreeQty;
    this.tvMrp = tvMrp;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductScheme = tvProductScheme;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ListItemSpecialSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpecialSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_special_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that holds all seven ids; a root of a different type gets
   * through the lookups and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ListItemSpecialSchemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tr_schemes;
      TableRow trSchemes = rootView.findViewById(id);
      if (trSchemes == null) {
        break missingId;
      }

      id = R.id.tv_free_qty;
      TextView tvFreeQty = rootView.findViewById(id);
      if (tvFreeQty == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = rootView.findViewById(id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_product_scheme;
      TextView tvProductScheme = rootView.findViewById(id);
      if (tvProductScheme == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      return new ListItemSpecialSchemeBinding((LinearLayout) rootView, trSchemes, tvFreeQty, tvMrp,
          tvProductName, tvProductQty, tvProductScheme, tvSrNo);
    }
    // id is left at the id that came back null, so a layout lacking only tv_sr_no passes six
    // lookups and the message names tv_sr_no through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
