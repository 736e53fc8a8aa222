/*
 * Binds one list_near_expiry_stock row: a closing table row and twelve text fields covering batch,
 * branch, expiry and invoice details, MRP, NPR and NPR amount, name, packing, serial number and
 * stock. inflate builds the layout and passes its root to bind. bind resolves each child in a
 * fixed order and stops with an exception at the first one missing. The private constructor stores
 * the results in final fields that stay bound to that one view tree.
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

public final class ListNearExpiryStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trClosing;

  /**
   * The layout ids behind these fields mix capitalised and lower-case forms, such as txt_BatchNo
   * next to txt_branch_name. Renaming an id in the layout means changing the matching R.id
   * reference in bind.
   */
  @NonNull
  public final TextView txtBatchNo;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtExpDate;

  @NonNull
  public final TextView txtInvDate;

  @NonNull
  public final TextView txtInvNo;

  @NonNull
  public final TextView txtMRP;

  @NonNull
  public final TextView txtNPR;

  @NonNull
  public final TextView txtNPRAmt;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtStock;

  /**
   * Private, so every instance has passed bind's null checks. Arguments are matched by position,
   * and all except trClosing are TextViews, so a wrong order would still compile.
   */
  private ListNearExpiryStockBinding(@NonNull LinearLayout rootView, @NonNull TableRow trClosing,
      @NonNull TextView txtBatchNo, @NonNull TextView txtBranchName, @NonNull TextView txtExpDate,
      @NonNull TextView txtInvDate, @NonNull TextView txtInvNo, @NonNull TextView txtMRP,
      @NonNull TextView txtNPR, @NonNull TextView txtNPRAmt, @NonNull TextView txtName,
      @NonNull TextView txtPacking, @NonNull TextView txtSrNo, @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.trClosing = trClosing;
    this.txtBatchNo = txtBatchNo;
    this.txtBranchName = txtBranchName;
    this.txtExpDate = txtExpDate;
    this.txtInvDate = txtInvDate;
    this.txtInvNo = txtInvNo;
    this.txtMRP = txtMRP;
    this.txtNPR = txtNPR;
    this.txtNPRAmt = txtNPRAmt;
    this.txtName = txtName;
    this.txtPacking = txtPacking;
    this.txtSrNo = txtSrNo;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNearExpiryStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNearExpiryStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params, then adds the view by hand if asked.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_near_expiry_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNearExpiryStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first failing lookup decides the message. For example, if txt_InvDate and txt_Stock are
    // both absent, the break happens with id set to R.id.txt_InvDate, and txt_Stock is never
    // looked up.
    missingId: {
      id = R.id.tr_closing;
      TableRow trClosing = rootView.findViewById(id);
      if (trClosing == null) {
        break missingId;
      }

      id = R.id.txt_BatchNo;
      TextView txtBatchNo = rootView.findViewById(id);
      if (txtBatchNo == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = rootView.findViewById(id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txt_ExpDate;
      TextView txtExpDate = rootView.findViewById(id);
      if (txtExpDate == null) {
        break missingId;
      }

      id = R.id.txt_InvDate;
      TextView txtInvDate = rootView.findViewById(id);
      if (txtInvDate == null) {
        break missingId;
      }

      id = R.id.txt_InvNo;
      TextView txtInvNo = rootView.findViewById(id);
      if (txtInvNo == null) {
        break missingId;
      }

      id = R.id.txt_MRP;
      TextView txtMRP = rootView.findViewById(id);
      if (txtMRP == null) {
        break missingId;
      }

      id = R.id.txt_NPR;
      TextView txtNPR = rootView.findViewById(id);
      if (txtNPR == null) {
        break missingId;
      }

      id = R.id.txt_NPRAmt;
      TextView txtNPRAmt = rootView.findViewById(id);
      if (txtNPRAmt == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_Stock;
      TextView txtStock = rootView.findViewById(id);
      if (txtStock == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListNearExpiryStockBinding((LinearLayout) rootView, trClosing, txtBatchNo,
          txtBranchName, txtExpDate, txtInvDate, txtInvNo, txtMRP, txtNPR, txtNPRAmt, txtName,
          txtPacking, txtSrNo, txtStock);
    }
    // Turns the numeric id into its resource name so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
