/*
 * Binds the company stock report layout: a LinearLayout root with five required child views.
 * Callers go through inflate or bind. bind finds each view by id in a fixed order and either
 * returns a binding whose fields are all non-null or throws at the first view it cannot find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCompanyStockReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listStock;

  @NonNull
  public final TableRow tableRow1;

  private XmlCompanyStockReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listStock, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listStock = listStock;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no layout parameters from a container; the caller adds getRoot() to a
   * parent itself.
   */
  @NonNull
  public static XmlCompanyStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches with addView afterwards, so attachToParent set to
   * true requires a non-null parent.
   */
  @NonNull
  public static XmlCompanyStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_company_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyStockReportBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves it at that view's id. For example, it is
    // R.id.list_stock when the button, spinner and scroll view were found, and tableRow1 is then
    // never looked up.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.company_spinner;
      Spinner companySpinner = rootView.findViewById(id);
      if (companySpinner == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_stock;
      ListView listStock = rootView.findViewById(id);
      if (listStock == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      return new XmlCompanyStockReportBinding((LinearLayout) rootView, btnSearch, companySpinner,
          horizontalScrollView1, listStock, tableRow1);
    }
    // Resolves the failed id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
