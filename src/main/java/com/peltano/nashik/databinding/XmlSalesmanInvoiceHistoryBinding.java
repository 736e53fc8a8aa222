/*
 * Exposes the views of R.layout.xml_salesman_invoice_history through typed final fields. inflate
 * builds the tree, attaches it to a parent only on request, and passes it to bind, which looks up
 * eighteen child views by id in a fixed order. bind returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id it did not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanInvoiceHistoryBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; getRoot returns this object, and all other fields are views
   * found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView lvInvoiceHistory;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * A separate view from tvTotalAmount: the two come from different ids, tv_total_amount and
   * tv_Total_Amt, and bind requires both.
   */
  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Only bind calls this, after every required view was found, so no argument reaching it is null.
   */
  private XmlSalesmanInvoiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView lvInvoiceHistory,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDueDate, @NonNull TextView tvFromDate,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo,
      @NonNull TextView tvNoRecordFound, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvSalesmanName, @NonNull TextView tvSrNo,
      @NonNull TextView tvToDate, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.lvInvoiceHistory = lvInvoiceHistory;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.tvCustomerName = tvCustomerName;
    this.tvDueDate = tvDueDate;
    this.tvFromDate = tvFromDate;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvSalesmanName = tvSalesmanName;
    this.tvSrNo = tvSrNo;
    this.tvToDate = tvToDate;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates without a parent, so no layout params are applied and the root stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static XmlSalesmanInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added by addView,
    // which needs a non-null parent or throws a NullPointerException, and this happens before bind
    // runs.
    View root = inflater.inflate(R.layout.xml_salesman_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and whose descendants carry all eighteen ids
   * with matching view types; a view with the right id but a different type makes its assignment
   * throw a ClassCastException.
   */
  @NonNull
  public static XmlSalesmanInvoiceHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.lv_invoice_history;
      ListView lvInvoiceHistory = rootView.findViewById(id);
      if (lvInvoiceHistory == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // The ids mix letter cases, as in tv_Due_Date beside tv_from_date; R field names are
      // case-sensitive, so each id must match the layout exactly.
      id = R.id.tv_Due_Date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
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

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = rootView.findViewById(id);
      if (tvNoRecordFound == null) {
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

      id = R.id.tv_salesman_name;
      TextView tvSalesmanName = rootView.findViewById(id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, every earlier view was found and the error
      // names tv_Total_Amt.
      id = R.id.tv_Total_Amt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with a ClassCastException instead of the missing-view error.
      return new XmlSalesmanInvoiceHistoryBinding((LinearLayout) rootView,
          horizontalScrollView1, lvInvoiceHistory, tableRow1, tableRow2, textView1, tvCustomerName,
          tvDueDate, tvFromDate, tvInvoiceDate, tvInvoiceNo, tvNoRecordFound, tvOrderDate,
          tvOrderNo, tvSalesmanName, tvSrNo, tvToDate, tvTotalAmount, tvTotalAmt);
    }
    // id holds the value set just before the failing break, so an absent list view gives a message
    // ending in id/lv_invoice_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
