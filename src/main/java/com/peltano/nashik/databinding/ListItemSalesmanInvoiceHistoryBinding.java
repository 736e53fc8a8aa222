/*
 * Exposes the views of a salesman invoice history row as final fields: a TableRow and seven
 * TextViews under a LinearLayout root. Callers get an instance from inflate or, for a view they
 * already hold, from bind. bind looks up each id in sequence and throws NullPointerException
 * naming the first one it cannot find. Construction therefore happens only with a complete set of
 * views.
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

public final class ListItemSalesmanInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSalesmanInvoice;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Private, so instances come only through bind, after every view has been checked for null.
   */
  private ListItemSalesmanInvoiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trSalesmanInvoice, @NonNull TextView tvDueDate,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo, @NonNull TextView tvSrNo,
      @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.trSalesmanInvoice = trSalesmanInvoice;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvSrNo = tvSrNo;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesmanInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesmanInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the row, while parent still
    // supplies its layout params. Adding the row to parent is done separately below.
    View root = inflater.inflate(R.layout.list_item_salesman_invoice_history, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesmanInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labelled block is left by break as soon as a view is null, leaving id set to that view's
    // id for the message below.
    missingId: {
      id = R.id.tr_salesman_invoice;
      TableRow trSalesmanInvoice = rootView.findViewById(id);
      if (trSalesmanInvoice == null) {
        break missingId;
      }

      // These ids keep mixed-case names such as tv_Due_Date, which is also how they appear in the
      // error message.
      id = R.id.tv_Due_Date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_Invoice_Date;
      TextView tvInvoiceDate = rootView.findViewById(id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_Invoice_No;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tv_Order_Date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_Order_No;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_Total_Amt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ListItemSalesmanInvoiceHistoryBinding((LinearLayout) rootView, trSalesmanInvoice,
          tvDueDate, tvInvoiceDate, tvInvoiceNo, tvOrderDate, tvOrderNo, tvSrNo, tvTotalAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
