/*
 * Binds one list_order row: a pending-order table row plus text fields for customer name, order
 * number, order status, serial number and total. inflate builds the layout and passes its root to
 * bind. bind finds the six children in a fixed order and throws on the first one missing. The
 * private constructor stores them in final public fields, which callers fill in without searching
 * the tree again.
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

public final class ListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trPendingOrder;

  @NonNull
  public final TextView txtCustName;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so each instance comes from bind with every view already null-checked. The five
   * TextView arguments are matched only by position.
   */
  private ListOrderBinding(@NonNull LinearLayout rootView, @NonNull TableRow trPendingOrder,
      @NonNull TextView txtCustName, @NonNull TextView txtOrderNo,
      @NonNull TextView txtOrderStatus, @NonNull TextView txtSrNo,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.trPendingOrder = trPendingOrder;
    this.txtCustName = txtCustName;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderStatus = txtOrderStatus;
    this.txtSrNo = txtSrNo;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params, and the view is added by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in the order listed, and the first one absent is reported. For example, if
    // both txt_order_no and txt_total are missing, id is R.id.txt_order_no at the break.
    missingId: {
      id = R.id.tr_pending_order;
      TableRow trPendingOrder = rootView.findViewById(id);
      if (trPendingOrder == null) {
        break missingId;
      }

      id = R.id.txt_cust_name;
      TextView txtCustName = rootView.findViewById(id);
      if (txtCustName == null) {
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

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListOrderBinding((LinearLayout) rootView, trPendingOrder, txtCustName, txtOrderNo,
          txtOrderStatus, txtSrNo, txtTotal);
    }
    // Converts the id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
