/*
 * Holds direct references to the views of the customer sales report layout: its list, totals,
 * branch name and empty-list message. Either inflate overload builds
 * R.layout.xml_customer_sales_report and passes the root to bind, which finds each view by id and
 * hands them to the private constructor. All six views are required, so any instance has every
 * field set.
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

public final class XmlCustomerSalesReportBinding implements ViewBinding {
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
  public final TextView tvTotalInvoiceCount;

  @NonNull
  public final TextView txtNoRecord;

  /**
   * Private so instances come only from bind, which has already checked each argument.
   */
  private XmlCustomerSalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listSalesReport,
      @NonNull TextView tvBranchName, @NonNull TextView tvTotalInvoiceAmount,
      @NonNull TextView tvTotalInvoiceCount, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listSalesReport = listSalesReport;
    this.tvBranchName = tvBranchName;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.tvTotalInvoiceCount = tvTotalInvoiceCount;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach the returned root.
   */
  @NonNull
  public static XmlCustomerSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as it is dereferenced to add the root.
   */
  @NonNull
  public static XmlCustomerSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs for its
    // cast; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.xml_customer_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static XmlCustomerSalesReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first missing view in this
      // order; with list_sales_report absent, the error names it even if later views are absent
      // too.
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

      id = R.id.tvTotalInvoiceCount;
      TextView tvTotalInvoiceCount = rootView.findViewById(id);
      if (tvTotalInvoiceCount == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new XmlCustomerSalesReportBinding((LinearLayout) rootView, horizontalScrollView1,
          listSalesReport, tvBranchName, tvTotalInvoiceAmount, tvTotalInvoiceCount, txtNoRecord);
    }
    // getResourceName gives the full package:type/entry name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
