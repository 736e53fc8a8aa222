/*
 * Binds the company order list layout: a HorizontalScrollView, an ImageView, the pending-orders
 * ListView, a TableRow and seven TextViews, eleven child views in all. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both paths end
 * in bind, which looks up each ID in declaration order and gives up at the first one missing. The
 * resulting object only holds references; it keeps no other state, and getRoot returns the same
 * LinearLayout on every call.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCompanyListOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imgPendingOrder;

  @NonNull
  public final ListView listPendingOrders;

  @NonNull
  public final TableRow trPendingNote;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderShortOrder;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtPartyName;

  @NonNull
  public final TextView txtSrNo;

  private XmlCompanyListOrderBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imgPendingOrder,
      @NonNull ListView listPendingOrders, @NonNull TableRow trPendingNote,
      @NonNull TextView txtAddress, @NonNull TextView txtOrderDate, @NonNull TextView txtOrderNo,
      @NonNull TextView txtOrderShortOrder, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtPartyName, @NonNull TextView txtSrNo) {
    // Stores references only and checks nothing, so it is private and reached only from bind after
    // every view has been confirmed non-null.
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imgPendingOrder = imgPendingOrder;
    this.listPendingOrders = listPendingOrders;
    this.trPendingNote = trPendingNote;
    this.txtAddress = txtAddress;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderShortOrder = txtOrderShortOrder;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPartyName = txtPartyName;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that root is the layout's own top view; the optional
    // attaching is done by hand so that bind receives that view and not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_company_list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyListOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it. Because
    // id is overwritten before each lookup, it always names the view that was not found. For
    // example, if txt_order_no is missing, seven views are found and discarded, and id ends as
    // R.id.txt_order_no.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.img_pending_order;
      ImageView imgPendingOrder = rootView.findViewById(id);
      if (imgPendingOrder == null) {
        break missingId;
      }

      id = R.id.list_pending_orders;
      ListView listPendingOrders = rootView.findViewById(id);
      if (listPendingOrders == null) {
        break missingId;
      }

      id = R.id.tr_pending_note;
      TableRow trPendingNote = rootView.findViewById(id);
      if (trPendingNote == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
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

      id = R.id.txt_order_short_order;
      TextView txtOrderShortOrder = rootView.findViewById(id);
      if (txtOrderShortOrder == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = rootView.findViewById(id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_party_name;
      TextView txtPartyName = rootView.findViewById(id);
      if (txtPartyName == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // Every one of the eleven local variables is known to be non-null here. The cast may still
      // throw if rootView is not a LinearLayout.
      return new XmlCompanyListOrderBinding((LinearLayout) rootView, horizontalScrollView1,
          imgPendingOrder, listPendingOrders, trPendingNote, txtAddress, txtOrderDate, txtOrderNo,
          txtOrderShortOrder, txtOrderStatus, txtPartyName, txtSrNo);
    }
    // Builds the message from the resource name of the missing ID rather than its raw integer, so
    // the failure points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
