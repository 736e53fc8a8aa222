/*
 * Gives typed access to the views of the party-wise sale list row. inflate produces a detached
 * LinearLayout root, optionally adds it to a parent, and hands it to bind. bind resolves nine
 * descendants by id, a LinearLayout named table and eight TextViews, and constructs the binding
 * only when all are found, so no public field is ever null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemPartywiseSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInvoiceView;

  @NonNull
  public final TextView txtOrderNo;

  private ListItemPartywiseSaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout table,
      @NonNull TextView tvArea, @NonNull TextView tvProductName, @NonNull TextView tvQty,
      @NonNull TextView txtAmount, @NonNull TextView txtCustomerName, @NonNull TextView txtDate,
      @NonNull TextView txtInvoiceView, @NonNull TextView txtOrderNo) {
    this.rootView = rootView;
    this.table = table;
    this.tvArea = tvArea;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.txtAmount = txtAmount;
    this.txtCustomerName = txtCustomerName;
    this.txtDate = txtDate;
    this.txtInvoiceView = txtInvoiceView;
    this.txtOrderNo = txtOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPartywiseSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and gives the root no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPartywiseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than in the inflater so that the returned View is the row
    // itself. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_partywise_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPartywiseSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in this order, and the first null exits the block with id naming that view; ids
    // later in the list are never looked at. A view of the wrong class under a checked id throws
    // ClassCastException rather than reaching the message.
    missingId: {
      id = R.id.table;
      LinearLayout table = (LinearLayout) rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = (TextView) rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = (TextView) rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = (TextView) rootView.findViewById(id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = (TextView) rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Like the rest, this field is a TextView, so the view under txtInvoiceView must be a
      // TextView or a subclass for the cast to pass.
      id = R.id.txtInvoiceView;
      TextView txtInvoiceView = (TextView) rootView.findViewById(id);
      if (txtInvoiceView == null) {
        break missingId;
      }

      id = R.id.txtOrderNo;
      TextView txtOrderNo = (TextView) rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      // Casting the root ties this binding to layouts whose root is a LinearLayout; any other root
      // throws ClassCastException.
      return new ListItemPartywiseSaleBinding((LinearLayout) rootView, table, tvArea, tvProductName,
          tvQty, txtAmount, txtCustomerName, txtDate, txtInvoiceView, txtOrderNo);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
