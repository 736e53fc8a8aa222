/*
 * Binds the pending-order detail row layout to typed references. inflate builds
 * R.layout.list_company_pending_order_details and hands it to bind. bind needs eight views and
 * also picks up divider1 when the tree has it. The result is an immutable holder. Its fields are
 * non-null except divider1, which callers must null-check.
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

public final class ListCompanyPendingOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever the bound tree has no divider_1 view. Always check it before use.
   */
  @Nullable
  public final TextView divider1;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCp;

  @NonNull
  public final TextView txtLastScheme;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtPendingOrder;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Private: bind is the only caller, and it passes every argument non-null except divider1.
   */
  private ListCompanyPendingOrderDetailsBinding(@NonNull LinearLayout rootView,
      @Nullable TextView divider1, @NonNull TableRow tr1, @NonNull TextView txtAmount,
      @NonNull TextView txtCp, @NonNull TextView txtLastScheme, @NonNull TextView txtPacking,
      @NonNull TextView txtPendingOrder, @NonNull TextView txtProductName,
      @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.tr1 = tr1;
    this.txtAmount = txtAmount;
    this.txtCp = txtCp;
    this.txtLastScheme = txtLastScheme;
    this.txtPacking = txtPacking;
    this.txtPendingOrder = txtPendingOrder;
    this.txtProductName = txtProductName;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root keeps no container layout params.
   */
  @NonNull
  public static ListCompanyPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanyPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach stays false lets the inflater size the root for that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.list_company_pending_order_details, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws a ClassCastException once all
   * lookups pass.
   */
  @NonNull
  public static ListCompanyPendingOrderDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The divider is optional and may be absent from some layout variants.
      TextView divider1 = rootView.findViewById(R.id.divider_1);

      // divider1 is looked up without assigning id, so its absence never triggers the break. An
      // exception raised here can never name divider_1.
      id = R.id.tr_1;
      TableRow tr1 = rootView.findViewById(id);
      if (tr1 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_cp;
      TextView txtCp = rootView.findViewById(id);
      if (txtCp == null) {
        break missingId;
      }

      id = R.id.txt_last_scheme;
      TextView txtLastScheme = rootView.findViewById(id);
      if (txtLastScheme == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_pending_order;
      TextView txtPendingOrder = rootView.findViewById(id);
      if (txtPendingOrder == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The eight required views are checked non-null by this point, while divider1 is passed as
      // found, possibly null.
      return new ListCompanyPendingOrderDetailsBinding((LinearLayout) rootView, divider1, tr1,
          txtAmount, txtCp, txtLastScheme, txtPacking, txtPendingOrder, txtProductName, txtSrNo);
    }
    // Example: if txt_cp is missing, tr_1 and txt_amount pass, the break leaves id as R.id.txt_cp,
    // and the message names package:id/txt_cp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
