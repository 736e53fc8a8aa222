/*
 * Binds the dashboard layout R.layout.xml_company_sub_dashbosrad to typed references: two image
 * views, a scroll view, four text views and sixteen table rows. The inflate methods inflate that
 * layout and pass its root to bind. bind finds each view by ID, stops at the first one missing,
 * and otherwise builds the binding through the private constructor. All twenty-three view fields
 * are @NonNull and checked, so a binding returned by bind has no null field. getRoot returns the
 * LinearLayout root that bind was given.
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

public final class XmlCompanySubDashbosradBinding implements ViewBinding {
  /**
   * Root passed to bind; the cast there means the layout's top view must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Found by R.id.textView1 within this layout's own tree, so it is independent of any same-named
   * view held by another binding.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trBusinessCompany;

  @NonNull
  public final TableRow trBusinessCustomer;

  @NonNull
  public final TableRow trClosingStock;

  @NonNull
  public final TableRow trListOrder;

  @NonNull
  public final TableRow trMonthlySalesReport;

  @NonNull
  public final TableRow trNearExpiryStock;

  /**
   * Distinct from trNearExpiryStock: this field is bound to R.id.tr_near_expiry_stock and the
   * other to R.id.trNearExpiryStock, so the two refer to different rows.
   */
  @NonNull
  public final TableRow trNearExpiryStock1;

  @NonNull
  public final TableRow trNonMovingReport;

  @NonNull
  public final TableRow trOutstandingReport;

  @NonNull
  public final TableRow trPartyWiseSale;

  @NonNull
  public final TableRow trPaymentInThirtyDays;

  @NonNull
  public final TableRow trPendingDebitNote;

  @NonNull
  public final TableRow trPendingOffers1;

  @NonNull
  public final TableRow trPlaceOrder;

  @NonNull
  public final TableRow trStockReport;

  @NonNull
  public final TableRow trWeeklySalesReport;

  @NonNull
  public final TextView tvBusinessCompany;

  @NonNull
  public final TextView tvBusinessCustomer;

  @NonNull
  public final TextView txtBlink;

  /**
   * Reached only from bind after all twenty-three lookups have succeeded; it stores the references
   * and checks nothing itself.
   */
  private XmlCompanySubDashbosradBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivCall, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TableRow trBusinessCompany,
      @NonNull TableRow trBusinessCustomer, @NonNull TableRow trClosingStock,
      @NonNull TableRow trListOrder, @NonNull TableRow trMonthlySalesReport,
      @NonNull TableRow trNearExpiryStock, @NonNull TableRow trNearExpiryStock1,
      @NonNull TableRow trNonMovingReport, @NonNull TableRow trOutstandingReport,
      @NonNull TableRow trPartyWiseSale, @NonNull TableRow trPaymentInThirtyDays,
      @NonNull TableRow trPendingDebitNote, @NonNull TableRow trPendingOffers1,
      @NonNull TableRow trPlaceOrder, @NonNull TableRow trStockReport,
      @NonNull TableRow trWeeklySalesReport, @NonNull TextView tvBusinessCompany,
      @NonNull TextView tvBusinessCustomer, @NonNull TextView txtBlink) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trBusinessCompany = trBusinessCompany;
    this.trBusinessCustomer = trBusinessCustomer;
    this.trClosingStock = trClosingStock;
    this.trListOrder = trListOrder;
    this.trMonthlySalesReport = trMonthlySalesReport;
    this.trNearExpiryStock = trNearExpiryStock;
    this.trNearExpiryStock1 = trNearExpiryStock1;
    this.trNonMovingReport = trNonMovingReport;
    this.trOutstandingReport = trOutstandingReport;
    this.trPartyWiseSale = trPartyWiseSale;
    this.trPaymentInThirtyDays = trPaymentInThirtyDays;
    this.trPendingDebitNote = trPendingDebitNote;
    this.trPendingOffers1 = trPendingOffers1;
    this.trPlaceOrder = trPlaceOrder;
    this.trStockReport = trStockReport;
    this.trWeeklySalesReport = trWeeklySalesReport;
    this.tvBusinessCompany = tvBusinessCompany;
    this.tvBusinessCustomer = tvBusinessCustomer;
    this.txtBlink = txtBlink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanySubDashbosradBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no container and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanySubDashbosradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent, while
    // bind must receive the layout's own root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.xml_company_sub_dashbosrad, parent, false);
    // Attaches in a second step; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanySubDashbosradBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so when a break leaves the block, id still
    // identifies the view that was not found.
    int id;
    // A break here jumps past the return to the throw below; falling out of the block normally is
    // impossible because it ends in a return.
    missingId: {
      // Lookups run top to bottom and the first failure is reported; for example, if imageView1
      // and iv_call exist but scrollView1 does not, the error names scrollView1.
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.trBusinessCompany;
      TableRow trBusinessCompany = rootView.findViewById(id);
      if (trBusinessCompany == null) {
        break missingId;
      }

      id = R.id.trBusinessCustomer;
      TableRow trBusinessCustomer = rootView.findViewById(id);
      if (trBusinessCustomer == null) {
        break missingId;
      }

      id = R.id.tr_closing_stock;
      TableRow trClosingStock = rootView.findViewById(id);
      if (trClosingStock == null) {
        break missingId;
      }

      id = R.id.tr_list_order;
      TableRow trListOrder = rootView.findViewById(id);
      if (trListOrder == null) {
        break missingId;
      }

      id = R.id.tr_monthly_sales_report;
      TableRow trMonthlySalesReport = rootView.findViewById(id);
      if (trMonthlySalesReport == null) {
        break missingId;
      }

      id = R.id.trNearExpiryStock;
      TableRow trNearExpiryStock = rootView.findViewById(id);
      if (trNearExpiryStock == null) {
        break missingId;
      }

      // Both near-expiry IDs must exist in the layout; removing either one makes bind throw with
      // that ID.
      id = R.id.tr_near_expiry_stock;
      TableRow trNearExpiryStock1 = rootView.findViewById(id);
      if (trNearExpiryStock1 == null) {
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

      id = R.id.trPartyWiseSale;
      TableRow trPartyWiseSale = rootView.findViewById(id);
      if (trPartyWiseSale == null) {
        break missingId;
      }

      id = R.id.tr_payment_in_thirty_days;
      TableRow trPaymentInThirtyDays = rootView.findViewById(id);
      if (trPaymentInThirtyDays == null) {
        break missingId;
      }

      id = R.id.tr_pending_debit_note;
      TableRow trPendingDebitNote = rootView.findViewById(id);
      if (trPendingDebitNote == null) {
        break missingId;
      }

      id = R.id.tr_pending_offers1;
      TableRow trPendingOffers1 = rootView.findViewById(id);
      if (trPendingOffers1 == null) {
        break missingId;
      }

      id = R.id.tr_place_order;
      TableRow trPlaceOrder = rootView.findViewById(id);
      if (trPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tr_stock_report;
      TableRow trStockReport = rootView.findViewById(id);
      if (trStockReport == null) {
        break missingId;
      }

      id = R.id.tr_weekly_sales_report;
      TableRow trWeeklySalesReport = rootView.findViewById(id);
      if (trWeeklySalesReport == null) {
        break missingId;
      }

      id = R.id.tvBusinessCompany;
      TextView tvBusinessCompany = rootView.findViewById(id);
      if (tvBusinessCompany == null) {
        break missingId;
      }

      id = R.id.tvBusinessCustomer;
      TextView tvBusinessCustomer = rootView.findViewById(id);
      if (tvBusinessCustomer == null) {
        break missingId;
      }

      // Last required lookup; the constructor call below runs only once txtBlink is also found.
      id = R.id.txtBlink;
      TextView txtBlink = rootView.findViewById(id);
      if (txtBlink == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views, matching the @NonNull
      // contract of every field.
      return new XmlCompanySubDashbosradBinding((LinearLayout) rootView, imageView1, ivCall,
          scrollView1, textView1, trBusinessCompany, trBusinessCustomer, trClosingStock,
          trListOrder, trMonthlySalesReport, trNearExpiryStock, trNearExpiryStock1,
          trNonMovingReport, trOutstandingReport, trPartyWiseSale, trPaymentInThirtyDays,
          trPendingDebitNote, trPendingOffers1, trPlaceOrder, trStockReport, trWeeklySalesReport,
          tvBusinessCompany, tvBusinessCustomer, txtBlink);
    }
    // Resolves the ID to its full name, such as "com.peltano.nashik:id/txtBlink", so the
    // error message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding ensures callers never get a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
