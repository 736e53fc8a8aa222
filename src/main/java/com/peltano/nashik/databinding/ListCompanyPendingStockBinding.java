/*
 * Binds the pending-stock row layout to typed references. inflate builds
 * R.layout.list_company_pending_stock and passes it to bind. bind requires one table row and four
 * text views and returns an immutable holder, or throws, naming the first view it could not find.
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

public final class ListCompanyPendingStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trPendingNote;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtSupplierName;

  /**
   * Reached only through bind, so all five child views arrive non-null.
   */
  private ListCompanyPendingStockBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trPendingNote, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtSrNo,
      @NonNull TextView txtSupplierName) {
    this.rootView = rootView;
    this.trPendingNote = trPendingNote;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNumber = txtOrderNumber;
    this.txtSrNo = txtSrNo;
    this.txtSupplierName = txtSupplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent: the root is unattached and has no parent-derived layout params.
   */
  @NonNull
  public static ListCompanyPendingStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanyPendingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here. Attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.list_company_pending_stock, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any LinearLayout root containing these IDs can be bound, including one inflated elsewhere. A
   * non-LinearLayout root fails the final cast with a ClassCastException.
   */
  @NonNull
  public static ListCompanyPendingStockBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup so it still names the failing view after a break. The first
    // missing view in this order is the one reported.
    missingId: {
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

      id = R.id.txt_order_number;
      TextView txtOrderNumber = rootView.findViewById(id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_supplier_name;
      TextView txtSupplierName = rootView.findViewById(id);
      if (txtSupplierName == null) {
        break missingId;
      }

      return new ListCompanyPendingStockBinding((LinearLayout) rootView, trPendingNote,
          txtOrderDate, txtOrderNumber, txtSrNo, txtSupplierName);
    }
    // Example: if txt_order_number is missing, tr_pending_note and txt_order_date pass, id holds
    // R.id.txt_order_number, and the exception message names package:id/txt_order_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
