/*
 * Holds typed references to the views of one pending-order list row, so they are looked up once
 * rather than on every use. The inflate overloads build the row from the list_item_pending_order
 * layout and hand its root to bind. bind looks up eleven child views by id in a fixed order and
 * stops at the first one that is absent, throwing with that view's name. Otherwise it wraps the
 * root and the children in an instance whose fields never change, and getRoot hands back the top
 * LinearLayout for a list or parent to show.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemPendingOrderBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose top element is of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPendingOrder;

  @NonNull
  public final TableRow trPendingNote;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderInvoiceAmt;

  @NonNull
  public final TextView txtOrderInvoiceDate;

  @NonNull
  public final TextView txtOrderInvoiceNo;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderValue;

  @NonNull
  public final TextView txtShortOrder;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ListItemPendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPendingOrder, @NonNull TableRow trPendingNote,
      @NonNull TextView txtOrderDate, @NonNull TextView txtOrderInvoiceAmt,
      @NonNull TextView txtOrderInvoiceDate, @NonNull TextView txtOrderInvoiceNo,
      @NonNull TextView txtOrderNo, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtOrderValue, @NonNull TextView txtShortOrder, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.imgPendingOrder = imgPendingOrder;
    this.trPendingNote = trPendingNote;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderInvoiceAmt = txtOrderInvoiceAmt;
    this.txtOrderInvoiceDate = txtOrderInvoiceDate;
    this.txtOrderInvoiceNo = txtOrderInvoiceNo;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderValue = txtOrderValue;
    this.txtShortOrder = txtShortOrder;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; callers
    // attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only lets the inflater build the root's
    // layout params; the row is added to the parent below, and only on request.
    View root = inflater.inflate(R.layout.list_item_pending_order, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException,
      // so callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while the row is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemPendingOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path after it and skips
    // the return. Reaching the end means all eleven views were found.
    missingId: {
      id = R.id.img_pending_order;
      // findViewById checks rootView and then its descendants and returns the first match, so a
      // repeated id binds to whichever view comes first.
      ImageView imgPendingOrder = rootView.findViewById(id);
      if (imgPendingOrder == null) {
        break missingId;
      }

      id = R.id.tr_pending_note;
      TableRow trPendingNote = rootView.findViewById(id);
      if (trPendingNote == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      TextView txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_invoice_amt;
      TextView txtOrderInvoiceAmt = rootView.findViewById(id);
      if (txtOrderInvoiceAmt == null) {
        break missingId;
      }

      id = R.id.txt_order_invoice_date;
      TextView txtOrderInvoiceDate = rootView.findViewById(id);
      if (txtOrderInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txt_order_invoice_no;
      TextView txtOrderInvoiceNo = rootView.findViewById(id);
      if (txtOrderInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = rootView.findViewById(id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_order_value;
      TextView txtOrderValue = rootView.findViewById(id);
      if (txtOrderValue == null) {
        break missingId;
      }

      id = R.id.txt_short_order;
      TextView txtShortOrder = rootView.findViewById(id);
      if (txtShortOrder == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast assumes the row's top element is a LinearLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new ListItemPendingOrderBinding((LinearLayout) rootView, imgPendingOrder, trPendingNote,
          txtOrderDate, txtOrderInvoiceAmt, txtOrderInvoiceDate, txtOrderInvoiceNo, txtOrderNo,
          txtOrderStatus, txtOrderValue, txtShortOrder, txtSrNo);
    }
    // Gives the full name, such as "com.peltano.nashik:id/txt_order_no". Throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if txt_order_status is absent, the earlier lookups pass, id still holds
    // R.id.txt_order_status, and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
