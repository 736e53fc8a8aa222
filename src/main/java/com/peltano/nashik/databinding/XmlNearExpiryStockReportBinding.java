/*
 * Gives typed access to the views of the near-expiry stock report layout under a LinearLayout
 * root: two spinners, a date field, two buttons, a list, table rows and many text views. Inflation
 * goes through inflate, which passes the root to bind. bind looks up the views in a fixed order,
 * stops at the first required one that is absent and throws; only otherwise does it call the
 * private constructor. Every field is therefore non-null except txtSrNo, which bind looks up
 * without a check.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlNearExpiryStockReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner branchSpinner;

  @NonNull
  public final Button btnMailPdf;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listNearExpiry;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TableRow trClosing;

  @NonNull
  public final TextView txtBatchNo;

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
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtPacking;

  /**
   * Null whenever the inflated layout has no view with ID txt_sr_no, so callers must check it
   * before use; bind never fails because of it.
   */
  @Nullable
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtStock;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Private and called only from bind, after all required lookups have succeeded; txtSrNo is the
   * one argument allowed to be null.
   */
  private XmlNearExpiryStockReportBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner branchSpinner, @NonNull Button btnMailPdf, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull EditText etDate,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listNearExpiry,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow3, @NonNull TextView textView3,
      @NonNull TableRow trClosing, @NonNull TextView txtBatchNo, @NonNull TextView txtExpDate,
      @NonNull TextView txtInvDate, @NonNull TextView txtInvNo, @NonNull TextView txtMRP,
      @NonNull TextView txtNPR, @NonNull TextView txtNPRAmt, @NonNull TextView txtName,
      @NonNull TextView txtNoRecord, @NonNull TextView txtPacking, @Nullable TextView txtSrNo,
      @NonNull TextView txtStock, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.branchSpinner = branchSpinner;
    this.btnMailPdf = btnMailPdf;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.etDate = etDate;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listNearExpiry = listNearExpiry;
    this.tableRow1 = tableRow1;
    this.tableRow3 = tableRow3;
    this.textView3 = textView3;
    this.trClosing = trClosing;
    this.txtBatchNo = txtBatchNo;
    this.txtExpDate = txtExpDate;
    this.txtInvDate = txtInvDate;
    this.txtInvNo = txtInvNo;
    this.txtMRP = txtMRP;
    this.txtNPR = txtNPR;
    this.txtNPRAmt = txtNPRAmt;
    this.txtName = txtName;
    this.txtNoRecord = txtNoRecord;
    this.txtPacking = txtPacking;
    this.txtSrNo = txtSrNo;
    this.txtStock = txtStock;
    this.txtTotalAmount = txtTotalAmount;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlNearExpiryStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNearExpiryStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive layout params, while attaching is left to the
    // check below. attachToParent true with a null parent would fail in addView. Since bind runs
    // after the add, a bind failure leaves the root already in parent.
    View root = inflater.inflate(R.layout.xml_near_expiry_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException when a required view is missing, so this call is where
    // inflating a layout without those IDs fails.
    return bind(root);
  }

  @NonNull
  public static XmlNearExpiryStockReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw below; the local
    // id is the only state carried out of it.
    missingId: {
      id = R.id.branch_spinner;
      Spinner branchSpinner = rootView.findViewById(id);
      if (branchSpinner == null) {
        break missingId;
      }

      id = R.id.btn_mail_pdf;
      Button btnMailPdf = rootView.findViewById(id);
      if (btnMailPdf == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.company_spinner;
      Spinner companySpinner = rootView.findViewById(id);
      if (companySpinner == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_near_expiry;
      ListView listNearExpiry = rootView.findViewById(id);
      if (listNearExpiry == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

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

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      TextView txtSrNo = rootView.findViewById(R.id.txt_sr_no);

      // The optional lookup above leaves id untouched, and this line overwrites it before the next
      // check. If txt_Stock is missing, the message names txt_Stock, not txt_sr_no.
      id = R.id.txt_Stock;
      TextView txtStock = rootView.findViewById(id);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here even when every lookup succeeded.
      return new XmlNearExpiryStockReportBinding((LinearLayout) rootView, branchSpinner,
          btnMailPdf, btnSearch, companySpinner, etDate, horizontalScrollView1, listNearExpiry,
          tableRow1, tableRow3, textView3, trClosing, txtBatchNo, txtExpDate, txtInvDate, txtInvNo,
          txtMRP, txtNPR, txtNPRAmt, txtName, txtNoRecord, txtPacking, txtSrNo, txtStock,
          txtTotalAmount);
    }
    // For example, if tr_closing is absent, the ten lookups before it succeed and id is left at
    // R.id.tr_closing. The message then ends in id/tr_closing, and the views after it are never
    // looked up. getResourceName itself throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
