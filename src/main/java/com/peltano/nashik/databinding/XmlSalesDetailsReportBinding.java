/*
 * Binds the sales-details report screen. inflate loads the xml_sales_details_report layout, and
 * bind looks up a horizontal scroll view, a list view and six text views under the root. The
 * private constructor then stores them in public final fields next to the LinearLayout root.
 * Callers either inflate or bind an existing view, then read the fields and hand getRoot() to the
 * screen. No field is reassigned after construction, so a binding stays tied to the views it was
 * built from.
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

public final class XmlSalesDetailsReportBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout without checking, so the
   * layout's outermost element must be one.
   */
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
  public final TextView tvTotalOrderAmount;

  @NonNull
  public final TextView tvTotalOrderCount;

  @NonNull
  public final TextView txtNoRecord;

  private XmlSalesDetailsReportBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listSalesReport,
      @NonNull TextView tvBranchName, @NonNull TextView tvTotalInvoiceAmount,
      @NonNull TextView tvTotalInvoiceCount, @NonNull TextView tvTotalOrderAmount,
      @NonNull TextView tvTotalOrderCount, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listSalesReport = listSalesReport;
    this.tvBranchName = tvBranchName;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.tvTotalInvoiceCount = tvTotalInvoiceCount;
    this.tvTotalOrderAmount = tvTotalOrderAmount;
    this.tvTotalOrderCount = tvTotalOrderCount;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The inflater still uses parent to build
    // the root's layout params, and the explicit addView below does the attaching, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.xml_sales_details_report, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesDetailsReportBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, leaving id set to
    // the resource that was not found.
    missingId: {
      id = R.id.horizontalScrollView1;
      // findViewById searches rootView and its descendants. A view of another class under this id
      // fails the cast with ClassCastException rather than the missing-view error.
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_sales_report;
      ListView listSalesReport = (ListView) rootView.findViewById(id);
      if (listSalesReport == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvTotalInvoiceAmount;
      TextView tvTotalInvoiceAmount = (TextView) rootView.findViewById(id);
      if (tvTotalInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalInvoiceCount;
      TextView tvTotalInvoiceCount = (TextView) rootView.findViewById(id);
      if (tvTotalInvoiceCount == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderAmount;
      TextView tvTotalOrderAmount = (TextView) rootView.findViewById(id);
      if (tvTotalOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderCount;
      TextView tvTotalOrderCount = (TextView) rootView.findViewById(id);
      if (tvTotalOrderCount == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = (TextView) rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The rootView cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new XmlSalesDetailsReportBinding((LinearLayout) rootView, horizontalScrollView1,
          listSalesReport, tvBranchName, tvTotalInvoiceAmount, tvTotalInvoiceCount,
          tvTotalOrderAmount, tvTotalOrderCount, txtNoRecord);
    }
    // getResourceName returns the full package:type/entry name, so a missing list view gives a
    // message ending in id/list_sales_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
