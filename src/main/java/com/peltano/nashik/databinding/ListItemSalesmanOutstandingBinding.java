/*
 * Collects the views of a salesman outstanding row, a TableRow and eleven TextViews under a
 * LinearLayout root, into one object of final fields. inflate builds the layout detached from any
 * parent, optionally adds it, and passes the root to bind. bind also accepts a view inflated
 * elsewhere. It resolves the twelve ids in field order and throws NullPointerException naming the
 * first absent one, so a constructed binding never has a null field.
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

public final class ListItemSalesmanOutstandingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, not the parent it may have been added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trOutstanding;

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
   * Every argument has already passed bind's null checks, and the constructor only stores them.
   */
  private ListItemSalesmanOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trOutstanding, @NonNull TextView tvBalance, @NonNull TextView tvBranch,
      @NonNull TextView tvDueDate, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo,
      @NonNull TextView tvOverdueDays, @NonNull TextView tvPayment,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvSrNo,
      @NonNull TextView tvTotalOutstanding) {
    this.rootView = rootView;
    this.trOutstanding = trOutstanding;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesmanOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesmanOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent produce layout params for the row while
    // still returning the row. An attached inflate would return parent itself.
    View root = inflater.inflate(R.layout.list_item_salesman_outstanding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesmanOutstandingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // If two views are absent, for example tv_branch and tv_payment, the break at tv_branch ends
    // the search and only that id is reported.
    missingId: {
      id = R.id.tr_outstanding;
      TableRow trOutstanding = rootView.findViewById(id);
      if (trOutstanding == null) {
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

      // The cast to LinearLayout runs last, so a root of another type fails with
      // ClassCastException only after all twelve children were found.
      return new ListItemSalesmanOutstandingBinding((LinearLayout) rootView, trOutstanding,
          tvBalance, tvBranch, tvDueDate, tvInvoiceAmount, tvInvoiceDate, tvInvoiceNo,
          tvOverdueDays, tvPayment, tvReturnAmount, tvSrNo, tvTotalOutstanding);
    }
    // Turns the int id into its full resource name for the message, for example ending in
    // id/tv_overdue_days. This call throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
