/*
 * Wraps the item_invoice_report_list layout in an object that holds a table row and three text
 * views under a LinearLayout root. The inflate overloads create the tree and delegate to bind,
 * which can also take a tree inflated elsewhere. bind checks the four ids in order and throws a
 * NullPointerException naming the first missing one. It constructs the binding only when all four
 * exist.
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

public final class ItemInvoiceReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSalesreport;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  /**
   * Private, so the only instances are those bind creates after finding every view.
   */
  private ItemInvoiceReportListBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trSalesreport, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo) {
    this.rootView = rootView;
    this.trSalesreport = trSalesreport;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_invoice_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceReportListBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is stored, so when a lookup returns null and breaks out, id holds
    // that lookup's id.
    missingId: {
      id = R.id.tr_salesreport;
      TableRow trSalesreport = rootView.findViewById(id);
      if (trSalesreport == null) {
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

      // Runs only when all four views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemInvoiceReportListBinding((LinearLayout) rootView, trSalesreport,
          tvInvoiceAmount, tvInvoiceDate, tvInvoiceNo);
    }
    // Maps the leftover id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
