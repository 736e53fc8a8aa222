/*
 * Gives typed access to the views of an inflated report layout: a customer autocomplete field, a
 * PDF button, a horizontal scroll container, a list view, two table rows and fifteen text views.
 * inflate builds the tree from the layout resource and hands it to bind. bind resolves each of the
 * twenty required ids in turn and either builds the holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * The constructor is private, so bind is the only way to create this class. All view references
 * are final, and a completed binding therefore never has a null field.
 */
public final class XmlSalesmanOutstandingReportBinding implements ViewBinding {
  /**
   * Unlike the other view fields, the root is not found by id; bind simply casts its argument to
   * LinearLayout and stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnPdf;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  /**
   * Only the ListView reference is held here; any adapter and its data are supplied elsewhere.
   */
  @NonNull
  public final ListView listSalesmanOutstanding;

  /**
   * The two TableRow fields are bound as whole rows, separate from the text views that bind looks
   * up on their own.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalOutstanding;

  /**
   * Bound like every other view, so the layout must contain this id even when the list has rows to
   * show.
   */
  @NonNull
  public final TextView txtNoRecord;

  /**
   * A separate view from tvTotalOutstanding with its own id, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView txtTotalOutstanding;

  /**
   * All twenty-one arguments are passed by position from bind. Many share the TextView type, so a
   * reordered call would still compile but would mix up the fields.
   */
  private XmlSalesmanOutstandingReportBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnPdf,
      @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listSalesmanOutstanding, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TextView textView1, @NonNull TextView tvBalance,
      @NonNull TextView tvBranch, @NonNull TextView tvDueDate, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo,
      @NonNull TextView tvOverdueDays, @NonNull TextView tvPayment,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvSrNo,
      @NonNull TextView tvTotalOutstanding, @NonNull TextView txtNoRecord,
      @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnPdf = btnPdf;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listSalesmanOutstanding = listSalesmanOutstanding;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.tvBalance = tvBalance;
    this.tvBranch = tvBranch;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOverdueDays = tvOverdueDays;
    this.tvPayment = tvPayment;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSrNo = tvSrNo;
    this.tvTotalOutstanding = tvTotalOutstanding;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanOutstandingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes that depend on a parent are not resolved, and the caller
    // is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanOutstandingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. It then
    // attaches manually, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_salesman_outstanding_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanOutstandingReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message built after the block names the view
    // that was missing.
    int id;
    // A break skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.atv_customer;
      // findViewById searches the whole subtree beneath rootView, so these views may be nested at
      // any depth, for example inside the table rows.
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_pdf;
      Button btnPdf = rootView.findViewById(id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_salesman_outstanding;
      ListView listSalesmanOutstanding = rootView.findViewById(id);
      if (listSalesmanOutstanding == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = rootView.findViewById(id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tv_overdue_days;
      TextView tvOverdueDays = rootView.findViewById(id);
      if (tvOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = rootView.findViewById(id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_total_outstanding;
      TextView tvTotalOutstanding = rootView.findViewById(id);
      if (tvTotalOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = rootView.findViewById(id);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have returned non-null views.
      return new XmlSalesmanOutstandingReportBinding((LinearLayout) rootView, atvCustomer, btnPdf,
          horizontalScrollView1, listSalesmanOutstanding, tableRow1, tableRow2, textView1,
          tvBalance, tvBranch, tvDueDate, tvInvoiceAmount, tvInvoiceDate, tvInvoiceNo,
          tvOverdueDays, tvPayment, tvReturnAmount, tvSrNo, tvTotalOutstanding, txtNoRecord,
          txtTotalOutstanding);
    }
    // Produces a name such as package:id/tv_balance for a missing tv_balance. Ids are checked in
    // the order written, so the first absent one is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
