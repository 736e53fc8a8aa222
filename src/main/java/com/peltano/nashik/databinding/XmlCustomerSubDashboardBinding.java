/*
 * Binds the xml_customer_sub_dashboard layout, exposing its three ImageViews, scroll container,
 * table and rows, and four TextViews as final typed fields under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks up all twenty-one children in a fixed order
 * and hands them to the private constructor, or throws at the first missing one. Callers wire
 * listeners and content through these fields rather than searching the tree again.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerSubDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView ivCall;

  /**
   * This field is typed as LinearLayout, so the view with ID scrollContent in the layout must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView svClientDashboard;

  @NonNull
  public final TableLayout tlClientDashboard;

  @NonNull
  public final TableRow trCreditNote;

  /**
   * Despite its tr prefix, this field is a LinearLayout, not a TableRow. Changing the view class
   * in the layout requires changing this type and the matching lookup in bind together.
   */
  @NonNull
  public final LinearLayout trCustomerPurchaseReport;

  @NonNull
  public final TableRow trDebitNote;

  @NonNull
  public final TableRow trDelieveryTracking;

  /**
   * Like trCustomerPurchaseReport, this field is declared as LinearLayout, unlike the
   * TableRow-typed tr fields around it.
   */
  @NonNull
  public final LinearLayout trNearExpiryStock;

  @NonNull
  public final TableRow trNewProducts;

  @NonNull
  public final TableRow trNonMovingReport;

  @NonNull
  public final TableRow trOutstandingReport;

  @NonNull
  public final TableRow trPendingOrder;

  @NonNull
  public final TableRow trPlaceOrder;

  @NonNull
  public final TableRow trProductwiseCustPurchaseReport;

  @NonNull
  public final TextView tvCustomerPurchaseReport;

  @NonNull
  public final TextView txtBlink01;

  @NonNull
  public final TextView txtBlink1;

  @NonNull
  public final TextView txtBlink3;

  /**
   * The constructor is private, so every instance comes from bind with all twenty-one views
   * already confirmed non-null. It stores the references exactly as bind found them.
   */
  private XmlCustomerSubDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull ImageView ivCall,
      @NonNull LinearLayout scrollContent, @NonNull ScrollView svClientDashboard,
      @NonNull TableLayout tlClientDashboard, @NonNull TableRow trCreditNote,
      @NonNull LinearLayout trCustomerPurchaseReport, @NonNull TableRow trDebitNote,
      @NonNull TableRow trDelieveryTracking, @NonNull LinearLayout trNearExpiryStock,
      @NonNull TableRow trNewProducts, @NonNull TableRow trNonMovingReport,
      @NonNull TableRow trOutstandingReport, @NonNull TableRow trPendingOrder,
      @NonNull TableRow trPlaceOrder, @NonNull TableRow trProductwiseCustPurchaseReport,
      @NonNull TextView tvCustomerPurchaseReport, @NonNull TextView txtBlink01,
      @NonNull TextView txtBlink1, @NonNull TextView txtBlink3) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.ivCall = ivCall;
    this.scrollContent = scrollContent;
    this.svClientDashboard = svClientDashboard;
    this.tlClientDashboard = tlClientDashboard;
    this.trCreditNote = trCreditNote;
    this.trCustomerPurchaseReport = trCustomerPurchaseReport;
    this.trDebitNote = trDebitNote;
    this.trDelieveryTracking = trDelieveryTracking;
    this.trNearExpiryStock = trNearExpiryStock;
    this.trNewProducts = trNewProducts;
    this.trNonMovingReport = trNonMovingReport;
    this.trOutstandingReport = trOutstandingReport;
    this.trPendingOrder = trPendingOrder;
    this.trPlaceOrder = trPlaceOrder;
    this.trProductwiseCustPurchaseReport = trProductwiseCustPurchaseReport;
    this.tvCustomerPurchaseReport = tvCustomerPurchaseReport;
    this.txtBlink01 = txtBlink01;
    this.txtBlink1 = txtBlink1;
    this.txtBlink3 = txtBlink3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCustomerSubDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerSubDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the inflated root, which bind needs. With true the
    // inflater would return parent, and the LinearLayout cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.xml_customer_sub_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerSubDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id lives outside the labeled block so a break leaves it naming the failed lookup. If
    // arrow_down through tr_credit_note resolve and trCustomerPurchaseReport is absent, id is
    // R.id.trCustomerPurchaseReport and no later ID is searched.
    missingId: {
      id = R.id.arrow_down;
      // findViewById infers its return type from this variable. A view with this ID that is not an
      // ImageView causes ClassCastException here, not a null.
      ImageView arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = rootView.findViewById(id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sv_client_dashboard;
      ScrollView svClientDashboard = rootView.findViewById(id);
      if (svClientDashboard == null) {
        break missingId;
      }

      id = R.id.tl_client_dashboard;
      TableLayout tlClientDashboard = rootView.findViewById(id);
      if (tlClientDashboard == null) {
        break missingId;
      }

      id = R.id.tr_credit_note;
      TableRow trCreditNote = rootView.findViewById(id);
      if (trCreditNote == null) {
        break missingId;
      }

      id = R.id.trCustomerPurchaseReport;
      // The lookup target is LinearLayout to match the field type. A TableRow at this ID would
      // still pass this assignment, because TableRow extends LinearLayout.
      LinearLayout trCustomerPurchaseReport = rootView.findViewById(id);
      if (trCustomerPurchaseReport == null) {
        break missingId;
      }

      id = R.id.tr_debit_note;
      TableRow trDebitNote = rootView.findViewById(id);
      if (trDebitNote == null) {
        break missingId;
      }

      id = R.id.tr_delievery_tracking;
      TableRow trDelieveryTracking = rootView.findViewById(id);
      if (trDelieveryTracking == null) {
        break missingId;
      }

      id = R.id.trNearExpiryStock;
      // As with trCustomerPurchaseReport, a TableRow with this ID also satisfies the LinearLayout
      // type.
      LinearLayout trNearExpiryStock = rootView.findViewById(id);
      if (trNearExpiryStock == null) {
        break missingId;
      }

      id = R.id.tr_new_products;
      TableRow trNewProducts = rootView.findViewById(id);
      if (trNewProducts == null) {
        break missingId;
      }

      id = R.id.tr_non_moving_report;
      TableRow trNonMovingReport = rootView.findViewById(id);
      if (trNonMovingReport == null) {
        break missingId;
      }

      id = R.id.tr_outstanding_report;
      TableRow trOutstandingReport = rootView.findViewById(id);
      if (trOutstandingReport == null) {
        break missingId;
      }

      id = R.id.tr_pending_order;
      TableRow trPendingOrder = rootView.findViewById(id);
      if (trPendingOrder == null) {
        break missingId;
      }

      id = R.id.tr_place_order;
      TableRow trPlaceOrder = rootView.findViewById(id);
      if (trPlaceOrder == null) {
        break missingId;
      }

      id = R.id.trProductwiseCustPurchaseReport;
      TableRow trProductwiseCustPurchaseReport = rootView.findViewById(id);
      if (trProductwiseCustPurchaseReport == null) {
        break missingId;
      }

      id = R.id.tvCustomerPurchaseReport;
      TextView tvCustomerPurchaseReport = rootView.findViewById(id);
      if (tvCustomerPurchaseReport == null) {
        break missingId;
      }

      id = R.id.txtBlink01;
      TextView txtBlink01 = rootView.findViewById(id);
      if (txtBlink01 == null) {
        break missingId;
      }

      id = R.id.txtBlink1;
      TextView txtBlink1 = rootView.findViewById(id);
      if (txtBlink1 == null) {
        break missingId;
      }

      id = R.id.txtBlink3;
      TextView txtBlink3 = rootView.findViewById(id);
      if (txtBlink3 == null) {
        break missingId;
      }

      // The cast requires the bound root view to be a LinearLayout. A different root class throws
      // ClassCastException even after every child resolved.
      return new XmlCustomerSubDashboardBinding((LinearLayout) rootView, arrowDown, arrowUp, ivCall,
          scrollContent, svClientDashboard, tlClientDashboard, trCreditNote,
          trCustomerPurchaseReport, trDebitNote, trDelieveryTracking, trNearExpiryStock,
          trNewProducts, trNonMovingReport, trOutstandingReport, trPendingOrder, trPlaceOrder,
          trProductwiseCustPurchaseReport, tvCustomerPurchaseReport, txtBlink01, txtBlink1,
          txtBlink3);
    }
    // getResourceName converts the integer ID left in id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning a partial binding, so callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
