/*
 * Gives typed access to the views of the xml_admin_sub_dashboard layout: two image views, a scroll
 * view, four text views and ten table rows. inflate creates the layout and calls bind. bind finds
 * each view by ID in a fixed order and then either builds the binding or throws naming the first
 * ID it could not find. The binding only stores references and holds no other state.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * The private constructor leaves bind as the only way to build one, so every field is non-null
 * once an instance exists.
 */
public final class XmlAdminSubDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  /**
   * The binding attaches no listeners to the table rows; it only exposes them.
   */
  @NonNull
  public final TableRow trNearExpiryStock;

  @NonNull
  public final TableRow trNonMovingReport;

  @NonNull
  public final TableRow trOrderList;

  @NonNull
  public final TableRow trOutstandingReport;

  @NonNull
  public final TableRow trPendingOrder;

  @NonNull
  public final TableRow trPlaceOrder;

  @NonNull
  public final TableRow trProductPurchaseReportbyadmin;

  @NonNull
  public final TableRow trPurchaseReportbyadmin;

  @NonNull
  public final TableRow trSalesDetails;

  @NonNull
  public final TableRow trStockReport;

  /**
   * txtBlink, txtBlink01 and txtBlink04 are separate IDs, each checked on its own, so removing any
   * one of them from the layout makes bind throw even if the others remain.
   */
  @NonNull
  public final TextView txtBlink;

  @NonNull
  public final TextView txtBlink01;

  @NonNull
  public final TextView txtBlink04;

  private XmlAdminSubDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivCall, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TableRow trNearExpiryStock,
      @NonNull TableRow trNonMovingReport, @NonNull TableRow trOrderList,
      @NonNull TableRow trOutstandingReport, @NonNull TableRow trPendingOrder,
      @NonNull TableRow trPlaceOrder, @NonNull TableRow trProductPurchaseReportbyadmin,
      @NonNull TableRow trPurchaseReportbyadmin, @NonNull TableRow trSalesDetails,
      @NonNull TableRow trStockReport, @NonNull TextView txtBlink, @NonNull TextView txtBlink01,
      @NonNull TextView txtBlink04) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trNearExpiryStock = trNearExpiryStock;
    this.trNonMovingReport = trNonMovingReport;
    this.trOrderList = trOrderList;
    this.trOutstandingReport = trOutstandingReport;
    this.trPendingOrder = trPendingOrder;
    this.trPlaceOrder = trPlaceOrder;
    this.trProductPurchaseReportbyadmin = trProductPurchaseReportbyadmin;
    this.trPurchaseReportbyadmin = trPurchaseReportbyadmin;
    this.trSalesDetails = trSalesDetails;
    this.trStockReport = trStockReport;
    this.txtBlink = txtBlink;
    this.txtBlink01 = txtBlink01;
    this.txtBlink04 = txtBlink04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAdminSubDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent nothing is attached, and the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminSubDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the parent only shapes its
    // layout params and addView below attaches it; a true attachToParent with a null parent throws
    // at that call.
    View root = inflater.inflate(R.layout.xml_admin_sub_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAdminSubDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case, such as trNearExpiryStock next to
      // tr_non_moving_report, so field names don't always mirror the ID spelling.
      id = R.id.trNearExpiryStock;
      TableRow trNearExpiryStock = (TableRow) rootView.findViewById(id);
      if (trNearExpiryStock == null) {
        break missingId;
      }

      id = R.id.tr_non_moving_report;
      TableRow trNonMovingReport = (TableRow) rootView.findViewById(id);
      if (trNonMovingReport == null) {
        break missingId;
      }

      id = R.id.tr_order_list;
      TableRow trOrderList = (TableRow) rootView.findViewById(id);
      if (trOrderList == null) {
        break missingId;
      }

      id = R.id.tr_outstanding_report;
      TableRow trOutstandingReport = (TableRow) rootView.findViewById(id);
      if (trOutstandingReport == null) {
        break missingId;
      }

      id = R.id.tr_pending_order;
      TableRow trPendingOrder = (TableRow) rootView.findViewById(id);
      if (trPendingOrder == null) {
        break missingId;
      }

      id = R.id.tr_place_order;
      TableRow trPlaceOrder = (TableRow) rootView.findViewById(id);
      if (trPlaceOrder == null) {
        break missingId;
      }

      id = R.id.trProductPurchaseReportbyadmin;
      TableRow trProductPurchaseReportbyadmin = (TableRow) rootView.findViewById(id);
      if (trProductPurchaseReportbyadmin == null) {
        break missingId;
      }

      id = R.id.trPurchaseReportbyadmin;
      TableRow trPurchaseReportbyadmin = (TableRow) rootView.findViewById(id);
      if (trPurchaseReportbyadmin == null) {
        break missingId;
      }

      id = R.id.tr_sales_details;
      TableRow trSalesDetails = (TableRow) rootView.findViewById(id);
      if (trSalesDetails == null) {
        break missingId;
      }

      id = R.id.tr_stock_report;
      TableRow trStockReport = (TableRow) rootView.findViewById(id);
      if (trStockReport == null) {
        break missingId;
      }

      id = R.id.txtBlink;
      TextView txtBlink = (TextView) rootView.findViewById(id);
      if (txtBlink == null) {
        break missingId;
      }

      id = R.id.txtBlink01;
      TextView txtBlink01 = (TextView) rootView.findViewById(id);
      if (txtBlink01 == null) {
        break missingId;
      }

      id = R.id.txtBlink04;
      TextView txtBlink04 = (TextView) rootView.findViewById(id);
      if (txtBlink04 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; returning from inside the labelled block
      // keeps the throw below from running on success.
      return new XmlAdminSubDashboardBinding((LinearLayout) rootView, imageView1, ivCall,
          scrollView1, textView1, trNearExpiryStock, trNonMovingReport, trOrderList,
          trOutstandingReport, trPendingOrder, trPlaceOrder, trProductPurchaseReportbyadmin,
          trPurchaseReportbyadmin, trSalesDetails, trStockReport, txtBlink, txtBlink01, txtBlink04);
    }
    // If both tr_order_list and tr_pending_order were missing, the message would name
    // com.peltano.nashik:id/tr_order_list, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failure points at the exact layout entry that
    // could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
