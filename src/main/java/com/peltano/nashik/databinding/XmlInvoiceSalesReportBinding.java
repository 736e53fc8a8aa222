/*
 * Gives typed access to the views of the invoice sales report layout: a list, a horizontal
 * scroller and three text views under a LinearLayout root. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up each required view and either constructs the
 * binding or throws, so an instance only exists with every field non-null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlInvoiceSalesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listSalesReport;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvTotalInvoiceAmount;

  @NonNull
  public final TextView txtNoRecord;

  private XmlInvoiceSalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listSalesReport,
      @NonNull TextView tvBranchName, @NonNull TextView tvTotalInvoiceAmount,
      @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listSalesReport = listSalesReport;
    this.tvBranchName = tvBranchName;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlInvoiceSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlInvoiceSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent. Because bind runs after the
    // add, a failed bind leaves the root already in parent.
    View root = inflater.inflate(R.layout.xml_invoice_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlInvoiceSalesReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_sales_report;
      ListView listSalesReport = rootView.findViewById(id);
      if (listSalesReport == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvTotalInvoiceAmount;
      TextView tvTotalInvoiceAmount = rootView.findViewById(id);
      if (tvTotalInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new XmlInvoiceSalesReportBinding((LinearLayout) rootView, horizontalScrollView1,
          listSalesReport, tvBranchName, tvTotalInvoiceAmount, txtNoRecord);
    }
    // Each break follows its own id assignment, so id names the missing view. For example, with
    // tv_branch_name absent the message ends in id/tv_branch_name and the last two lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
