/*
 * Holds direct references to the views of the customer pending order details layout, so callers
 * use fields instead of repeated findViewById calls. Either inflate overload builds
 * R.layout.xml_customer_pending_order_details and passes its root to bind. bind finds every view
 * by id once, stops at the first required one that is missing, and otherwise hands all of them to
 * the private constructor. divider1 and txtSrNo are the only lookups allowed to come back empty;
 * all other fields are guaranteed non-null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Instances are immutable: each view reference is final and assigned once in the constructor.
 */
public final class XmlCustomerPendingOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with id divider_1.
   */
  @Nullable
  public final TextView divider1;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listCompPurchaseOrderDetails;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCompName;

  @NonNull
  public final TextView txtLastScheme;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderNo;

  /**
   * Null when the inflated layout has no view with id txt_sr_no.
   */
  @Nullable
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtSupplierName;

  /**
   * Private so instances come only from bind; many parameters share the types TextView and
   * TableRow, so the argument order in bind must match this list exactly, as a swap would still
   * compile and bind the wrong view.
   */
  private XmlCustomerPendingOrderDetailsBinding(@NonNull LinearLayout rootView,
      @Nullable TextView divider1, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listCompPurchaseOrderDetails, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvPdf, @NonNull TextView txtAmount, @NonNull TextView txtCompName,
      @NonNull TextView txtLastScheme, @NonNull TextView txtOrderDate, @NonNull TextView txtOrderNo,
      @Nullable TextView txtSrNo, @NonNull TextView txtSupplierName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listCompPurchaseOrderDetails = listCompPurchaseOrderDetails;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvPdf = tvPdf;
    this.txtAmount = txtAmount;
    this.txtCompName = txtCompName;
    this.txtLastScheme = txtLastScheme;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNo = txtOrderNo;
    this.txtSrNo = txtSrNo;
    this.txtSupplierName = txtSupplierName;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static XmlCustomerPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent is dereferenced to add the root.
   */
  @NonNull
  public static XmlCustomerPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind casts to LinearLayout;
    // returning parent instead would bind the wrong view, so attaching is done separately below.
    View root = inflater.inflate(R.layout.xml_customer_pending_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding these ids, since the return casts it; findViewById
   * checks rootView and every descendant.
   */
  @NonNull
  public static XmlCustomerPendingOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below; optional views may be null.
    int id;
    missingId: {
      // divider_1 is looked up without setting id and without a null check, so a missing divider
      // lets the block go on.
      TextView divider1 = rootView.findViewById(R.id.divider_1);

      // Required checks run in this order, so if both tableRow2 and tv_pdf are missing, the break
      // comes at tableRow2 and only that id is reported.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_comp_purchase_order_details;
      ListView listCompPurchaseOrderDetails = rootView.findViewById(id);
      if (listCompPurchaseOrderDetails == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = rootView.findViewById(id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = rootView.findViewById(id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_comp_name;
      TextView txtCompName = rootView.findViewById(id);
      if (txtCompName == null) {
        break missingId;
      }

      id = R.id.txt_last_scheme;
      TextView txtLastScheme = rootView.findViewById(id);
      if (txtLastScheme == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      TextView txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      // Optional: id still holds txt_order_no here, but since this lookup never breaks that value
      // is never reported for it.
      TextView txtSrNo = rootView.findViewById(R.id.txt_sr_no);

      id = R.id.txt_supplier_name;
      TextView txtSupplierName = rootView.findViewById(id);
      if (txtSupplierName == null) {
        break missingId;
      }

      // Reached only after all required lookups succeeded; divider1 and txtSrNo may still be null.
      return new XmlCustomerPendingOrderDetailsBinding((LinearLayout) rootView, divider1,
          horizontalScrollView1, listCompPurchaseOrderDetails, tableRow1, tableRow2, tableRow3,
          tableRow4, textView1, textView2, textView3, tvPdf, txtAmount, txtCompName, txtLastScheme,
          txtOrderDate, txtOrderNo, txtSrNo, txtSupplierName);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
