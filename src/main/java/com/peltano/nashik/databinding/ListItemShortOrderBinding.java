/*
 * Holds the views of one short-order table row, reached through inflate, which creates the layout
 * and passes its root on, or through bind on an existing root. bind makes 18 child lookups in a
 * fixed order. divider_1 and divider_8 are optional and become null fields when absent. Each of
 * the other 16 is required, and the first missing one stops binding with a NullPointerException
 * naming its ID. An instance holds only the found references and the root.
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

public final class ListItemShortOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable: bind fills it only when the layout contains divider_1, otherwise the field stays
   * null.
   */
  @Nullable
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView divider3;

  @NonNull
  public final TextView divider4;

  @NonNull
  public final TextView divider5;

  @NonNull
  public final TextView divider6;

  @NonNull
  public final TextView divider7;

  /**
   * Nullable for the same reason as divider1, depending on whether divider_8 is present.
   */
  @Nullable
  public final TextView divider8;

  @NonNull
  public final TableRow trShortOrder;

  @NonNull
  public final TextView txtFreeQty;

  @NonNull
  public final TextView txtInvoiceQty;

  @NonNull
  public final TextView txtOriginalQty;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtShortQty;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument except
   * the two optional dividers.
   */
  private ListItemShortOrderBinding(@NonNull LinearLayout rootView, @Nullable TextView divider1,
      @NonNull TextView divider2, @NonNull TextView divider3, @NonNull TextView divider4,
      @NonNull TextView divider5, @NonNull TextView divider6, @NonNull TextView divider7,
      @Nullable TextView divider8, @NonNull TableRow trShortOrder, @NonNull TextView txtFreeQty,
      @NonNull TextView txtInvoiceQty, @NonNull TextView txtOriginalQty,
      @NonNull TextView txtPacking, @NonNull TextView txtProductName, @NonNull TextView txtRate,
      @NonNull TextView txtShortQty, @NonNull TextView txtSrNo, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.trShortOrder = trShortOrder;
    this.txtFreeQty = txtFreeQty;
    this.txtInvoiceQty = txtInvoiceQty;
    this.txtOriginalQty = txtOriginalQty;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
    this.txtShortQty = txtShortQty;
    this.txtSrNo = txtSrNo;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; no parent is available to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_short_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShortOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Optional lookup made before id is first set, so a missing divider_1 is skipped without
      // error; each later required step sets id before it searches.
      TextView divider1 = rootView.findViewById(R.id.divider_1);

      id = R.id.divider_2;
      TextView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      TextView divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      TextView divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      TextView divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      TextView divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider_7;
      TextView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      // Looked up directly and left as null if absent. id keeps divider_7's ID only until the next
      // step reassigns it, so an error report still names the correct view.
      TextView divider8 = rootView.findViewById(R.id.divider_8);

      id = R.id.tr_short_order;
      TableRow trShortOrder = rootView.findViewById(id);
      if (trShortOrder == null) {
        break missingId;
      }

      id = R.id.txt_free_qty;
      TextView txtFreeQty = rootView.findViewById(id);
      if (txtFreeQty == null) {
        break missingId;
      }

      id = R.id.txt_invoice_qty;
      TextView txtInvoiceQty = rootView.findViewById(id);
      if (txtInvoiceQty == null) {
        break missingId;
      }

      id = R.id.txt_original_qty;
      TextView txtOriginalQty = rootView.findViewById(id);
      if (txtOriginalQty == null) {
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

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_short_qty;
      TextView txtShortQty = rootView.findViewById(id);
      if (txtShortQty == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even when
      // all 16 required lookups succeeded.
      return new ListItemShortOrderBinding((LinearLayout) rootView, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, divider8, trShortOrder, txtFreeQty, txtInvoiceQty,
          txtOriginalQty, txtPacking, txtProductName, txtRate, txtShortQty, txtSrNo, txtTotal);
    }
    // Only the first missing required view in lookup order is reported. With both divider_2 and
    // txt_total absent, the message names divider_2, and txt_total is never looked up.
    // getResourceName supplies the package:type/entry form, so the message ends in id/divider_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
