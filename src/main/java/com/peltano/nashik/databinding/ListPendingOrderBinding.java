/*
 * Wraps one inflated list_pending_order row, a LinearLayout root holding a TableRow and five
 * TextViews, as public final fields. Either inflate overload produces the view and passes it to
 * bind. bind finds the six children by id and returns the binding, or throws a
 * NullPointerException naming the first one missing.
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
 * A view binding for the list_pending_order layout file.
 */
public final class ListPendingOrderBinding implements ViewBinding {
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
   * Private; reachable only from bind, which passes it views already checked for null.
   */
  private ListPendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trPendingOrder, @NonNull TextView txtCustName,
      @NonNull TextView txtOrderNo, @NonNull TextView txtOrderStatus, @NonNull TextView txtSrNo,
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
  public static ListPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own root; when attachToParent is true, addView
    // adds the view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPendingOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The first check in the order; if tr_pending_order were missing, no other lookup would run
      // and id/tr_pending_order would be the name reported.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ListPendingOrderBinding((LinearLayout) rootView, trPendingOrder, txtCustName,
          txtOrderNo, txtOrderStatus, txtSrNo, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
