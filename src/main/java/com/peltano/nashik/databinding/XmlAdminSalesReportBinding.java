/*
 * Builds a typed holder of view references for the xml_admin_sales_report layout, so callers reach
 * its button, date fields, list and text views without their own findViewById calls and casts.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up each
 * required view once, in a fixed order, and then either returns an instance built from those
 * references or throws naming the first ID it could not find. The instance keeps no other state,
 * and every field points into the same view tree whose root getRoot returns.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * bind, so a binding never exists with a null field.
 */
public final class XmlAdminSalesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listSalesReport;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceNoOf;

  @NonNull
  public final TextView tvNoOfSo;

  @NonNull
  public final TextView tvSoAmount;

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

  private XmlAdminSalesReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFromDate, @NonNull EditText etToDate,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listSalesReport,
      @NonNull TextView tvBranchName, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceNoOf, @NonNull TextView tvNoOfSo, @NonNull TextView tvSoAmount,
      @NonNull TextView tvTotalInvoiceAmount, @NonNull TextView tvTotalInvoiceCount,
      @NonNull TextView tvTotalOrderAmount, @NonNull TextView tvTotalOrderCount,
      @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listSalesReport = listSalesReport;
    this.tvBranchName = tvBranchName;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceNoOf = tvInvoiceNoOf;
    this.tvNoOfSo = tvNoOfSo;
    this.tvSoAmount = tvSoAmount;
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
  public static XmlAdminSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and LayoutInflater has no parent from which to build
    // layout params for the root; getRoot() must then be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's own root rather
    // than the parent, which inflate returns when it attaches; a non-null parent still supplies
    // the root's layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.xml_admin_sales_report, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static XmlAdminSalesReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // ID repeated in the layout binds to whichever copy is found first.
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = (EditText) rootView.findViewById(id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = (EditText) rootView.findViewById(id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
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

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = (TextView) rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no_of;
      TextView tvInvoiceNoOf = (TextView) rootView.findViewById(id);
      if (tvInvoiceNoOf == null) {
        break missingId;
      }

      id = R.id.tv_no_of_so;
      TextView tvNoOfSo = (TextView) rootView.findViewById(id);
      if (tvNoOfSo == null) {
        break missingId;
      }

      id = R.id.tv_so_amount;
      TextView tvSoAmount = (TextView) rootView.findViewById(id);
      if (tvSoAmount == null) {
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

      // Reached only when all fifteen lookups succeed; returning from inside the labelled block is
      // why the code after the block runs only after a break.
      return new XmlAdminSalesReportBinding((LinearLayout) rootView, btnSubmit, etFromDate,
          etToDate, horizontalScrollView1, listSalesReport, tvBranchName, tvInvoiceAmount,
          tvInvoiceNoOf, tvNoOfSo, tvSoAmount, tvTotalInvoiceAmount, tvTotalInvoiceCount,
          tvTotalOrderAmount, tvTotalOrderCount, txtNoRecord);
    }
    // getResourceName gives "package:type/entry". A missing submit button is therefore reported as
    // "Missing required view with ID: com.peltano.nashik:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that has lost a view fail at bind time, not at some later use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
