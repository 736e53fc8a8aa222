/*
 * Binds the closing-stock row layout to typed view references. inflate builds the tree from
 * R.layout.list_company_closing_stock and hands it to bind. bind requires fifteen views, one table
 * row and fourteen text views, and stops at the first one it cannot find. A successful bind yields
 * an immutable holder whose public fields all point into that tree and are never null. The caller
 * fills them per row.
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
 * Holds references, not copies, to views in one row. Setting text through a field changes what
 * that row shows.
 */
public final class ListCompanyClosingStockBinding implements ViewBinding {
  /**
   * The root given to bind, kept as a LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trClosing;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtBatchNo;

  @NonNull
  public final TextView txtExpDate;

  @NonNull
  public final TextView txtInvDate;

  @NonNull
  public final TextView txtInvNo;

  @NonNull
  public final TextView txtInward;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNpr;

  @NonNull
  public final TextView txtNprAmount;

  @NonNull
  public final TextView txtOutward;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtSale;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtStock;

  /**
   * Private constructor: bind is the only caller, and it passes only non-null views it has already
   * found.
   */
  private ListCompanyClosingStockBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trClosing, @NonNull TextView txtAge, @NonNull TextView txtBatchNo,
      @NonNull TextView txtExpDate, @NonNull TextView txtInvDate, @NonNull TextView txtInvNo,
      @NonNull TextView txtInward, @NonNull TextView txtName, @NonNull TextView txtNpr,
      @NonNull TextView txtNprAmount, @NonNull TextView txtOutward, @NonNull TextView txtPacking,
      @NonNull TextView txtSale, @NonNull TextView txtSrNo, @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.trClosing = trClosing;
    this.txtAge = txtAge;
    this.txtBatchNo = txtBatchNo;
    this.txtExpDate = txtExpDate;
    this.txtInvDate = txtInvDate;
    this.txtInvNo = txtInvNo;
    this.txtInward = txtInward;
    this.txtName = txtName;
    this.txtNpr = txtNpr;
    this.txtNprAmount = txtNprAmount;
    this.txtOutward = txtOutward;
    this.txtPacking = txtPacking;
    this.txtSale = txtSale;
    this.txtSrNo = txtSrNo;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach. The root carries no parent-derived layout
   * params.
   */
  @NonNull
  public static ListCompanyClosingStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanyClosingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. It is never used to
    // attach during inflation.
    View root = inflater.inflate(R.layout.list_company_closing_stock, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains these IDs, not just one this class inflated. The
   * root itself must be a LinearLayout, or the final cast throws a ClassCastException.
   */
  @NonNull
  public static ListCompanyClosingStockBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is updated before every lookup so that, after a break, it still names the view that was
    // not found. The order of the lookups decides which missing view gets reported: a missing
    // tr_closing is named even if later views are absent too.
    missingId: {
      id = R.id.tr_closing;
      TableRow trClosing = rootView.findViewById(id);
      if (trClosing == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_batch_no;
      TextView txtBatchNo = rootView.findViewById(id);
      if (txtBatchNo == null) {
        break missingId;
      }

      id = R.id.txt_exp_date;
      TextView txtExpDate = rootView.findViewById(id);
      if (txtExpDate == null) {
        break missingId;
      }

      id = R.id.txt_inv_date;
      TextView txtInvDate = rootView.findViewById(id);
      if (txtInvDate == null) {
        break missingId;
      }

      id = R.id.txt_inv_no;
      TextView txtInvNo = rootView.findViewById(id);
      if (txtInvNo == null) {
        break missingId;
      }

      id = R.id.txt_inward;
      TextView txtInward = rootView.findViewById(id);
      if (txtInward == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_npr;
      TextView txtNpr = rootView.findViewById(id);
      if (txtNpr == null) {
        break missingId;
      }

      id = R.id.txt_npr_amount;
      TextView txtNprAmount = rootView.findViewById(id);
      if (txtNprAmount == null) {
        break missingId;
      }

      id = R.id.txt_outward;
      TextView txtOutward = rootView.findViewById(id);
      if (txtOutward == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_sale;
      TextView txtSale = rootView.findViewById(id);
      if (txtSale == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView txtStock = rootView.findViewById(id);
      if (txtStock == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every constructor argument is
      // non-null.
      return new ListCompanyClosingStockBinding((LinearLayout) rootView, trClosing, txtAge,
          txtBatchNo, txtExpDate, txtInvDate, txtInvNo, txtInward, txtName, txtNpr, txtNprAmount,
          txtOutward, txtPacking, txtSale, txtSrNo, txtStock);
    }
    // Example: if txt_stock alone is missing, fourteen lookups pass, the break leaves id equal to
    // R.id.txt_stock, and the exception text names that resource as package:id/txt_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
