/*
 * Binds the inflated non-moving-stock report layout, whose root must be a LinearLayout, to typed
 * fields for its fifteen child views. The inflate overloads create the view and hand it to bind.
 * bind checks each required ID in declaration order, then builds the instance through the private
 * constructor. Unlike a binding with optional views, every field here is non-null once
 * construction succeeds, because any failed lookup throws before the constructor runs.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Every view field is required; bind never stores a null in any of them.
 */
public final class XmlCompanyNonMovingStockReportBinding implements ViewBinding {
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
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listClosingStock;

  @NonNull
  public final Spinner spinnerNoOfDays;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  /**
   * Reached only from bind, after all fifteen lookups have returned non-null.
   */
  private XmlCompanyNonMovingStockReportBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner branchSpinner, @NonNull Button btnMailPdf, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listClosingStock, @NonNull Spinner spinnerNoOfDays,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView txtNoRecord, @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.branchSpinner = branchSpinner;
    this.btnMailPdf = btnMailPdf;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listClosingStock = listClosingStock;
    this.spinnerNoOfDays = spinnerNoOfDays;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyNonMovingStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the one-argument overload, except that parent supplies layout params.
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static XmlCompanyNonMovingStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually with addView before binding.
    View root = inflater.inflate(R.layout.xml_company_non_moving_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root from any source. It throws NullPointerException naming the first missing ID, or
   * ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static XmlCompanyNonMovingStockReportBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor call and reaches the throw, with id set
    // to the view that was not found.
    missingId: {
      id = R.id.branch_spinner;
      Spinner branchSpinner = rootView.findViewById(R.id.branch_spinner);
      if (branchSpinner == null) {
        break missingId;
      }

      id = R.id.btn_mail_pdf;
      Button btnMailPdf = rootView.findViewById(R.id.btn_mail_pdf);
      if (btnMailPdf == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.company_spinner;
      Spinner companySpinner = rootView.findViewById(R.id.company_spinner);
      if (companySpinner == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(R.id.horizontalScrollView1);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_closing_stock;
      ListView listClosingStock = rootView.findViewById(R.id.list_closing_stock);
      if (listClosingStock == null) {
        break missingId;
      }

      id = R.id.spinner_no_of_days;
      Spinner spinnerNoOfDays = rootView.findViewById(R.id.spinner_no_of_days);
      if (spinnerNoOfDays == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(R.id.tableRow2);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(R.id.tableRow3);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(R.id.txt_no_record);
      if (txtNoRecord == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching past it means all fifteen views exist under
      // rootView.
      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = rootView.findViewById(R.id.txt_total_outstanding);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, after all lookups have passed.
      return new XmlCompanyNonMovingStockReportBinding((LinearLayout) rootView, branchSpinner,
          btnMailPdf, btnSearch, companySpinner, horizontalScrollView1, listClosingStock,
          spinnerNoOfDays, tableRow1, tableRow2, tableRow3, textView1, textView2, textView3,
          txtNoRecord, txtTotalOutstanding);
    }
    // The numeric ID is converted to its resource name so the exception text names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
