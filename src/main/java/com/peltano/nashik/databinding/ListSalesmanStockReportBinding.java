/*
 * Wraps one inflated list_salesman_stock_report layout, a LinearLayout root containing a TableRow
 * and seven TextViews, as public final fields. Both inflate overloads produce the view and call
 * bind, which finds eight children by id in a fixed order. bind either builds the binding or
 * throws a NullPointerException naming the first missing id. llSearchProduct is the root itself
 * rather than a looked-up child, so it always matches getRoot.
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

/**
 * A view binding for the list_salesman_stock_report layout file.
 */
public final class ListSalesmanStockReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llSearchProduct;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNetRate;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtStockLocation;

  @NonNull
  public final TextView txtStockQty;

  /**
   * Private; only bind calls it, passing rootView as both the root and llSearchProduct, plus eight
   * views already checked for null.
   */
  private ListSalesmanStockReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchProduct, @NonNull TableRow tableRow1,
      @NonNull TextView txtCompanyName, @NonNull TextView txtMrp, @NonNull TextView txtNetRate,
      @NonNull TextView txtProductName, @NonNull TextView txtSrNo,
      @NonNull TextView txtStockLocation, @NonNull TextView txtStockQty) {
    this.rootView = rootView;
    this.llSearchProduct = llSearchProduct;
    this.tableRow1 = tableRow1;
    this.txtCompanyName = txtCompanyName;
    this.txtMrp = txtMrp;
    this.txtNetRate = txtNetRate;
    this.txtProductName = txtProductName;
    this.txtSrNo = txtSrNo;
    this.txtStockLocation = txtStockLocation;
    this.txtStockQty = txtStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSalesmanStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSalesmanStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind; when attaching is asked for,
    // addView does it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.list_salesman_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSalesmanStockReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // This first step casts rather than looks up, before id is assigned. A root that is not a
      // LinearLayout throws ClassCastException here. id is read only after a break, and by that
      // point a lookup has set it.
      LinearLayout llSearchProduct = (LinearLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_net_rate;
      TextView txtNetRate = rootView.findViewById(id);
      if (txtNetRate == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      // The ids use the layout's snake case while the fields use camel case, so txt_sr_no becomes
      // txtSrNo.
      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_stock_location;
      TextView txtStockLocation = rootView.findViewById(id);
      if (txtStockLocation == null) {
        break missingId;
      }

      id = R.id.txt_stock_qty;
      TextView txtStockQty = rootView.findViewById(id);
      if (txtStockQty == null) {
        break missingId;
      }

      return new ListSalesmanStockReportBinding((LinearLayout) rootView, llSearchProduct, tableRow1,
          txtCompanyName, txtMrp, txtNetRate, txtProductName, txtSrNo, txtStockLocation,
          txtStockQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
