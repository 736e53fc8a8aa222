/*
 * Binds the list_item_invoice_history layout to typed fields under a LinearLayout root. bind
 * demands three children, llInvoice and the two number text views, and throws naming the first one
 * absent. Two other lookups accept absence.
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

public final class ListItemInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvoice;

  /**
   * Read through a null check, since bind stores whatever findViewById returned for this id.
   */
  @Nullable
  public final TableRow tableRow1;

  @Nullable
  public final TextView textView2;

  @NonNull
  public final TextView txtInvoiceNo;

  @NonNull
  public final TextView txtOrderNo;

  private ListItemInvoiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvoice, @Nullable TableRow tableRow1, @Nullable TextView textView2,
      @NonNull TextView txtInvoiceNo, @NonNull TextView txtOrderNo) {
    this.rootView = rootView;
    this.llInvoice = llInvoice;
    this.tableRow1 = tableRow1;
    this.textView2 = textView2;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtOrderNo = txtOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so only layout params are derived from it; with attachToParent
    // true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; tableRow1 and textView2 are optional and may be null.
    int id;
    missingId: {
      id = R.id.ll_invoice;
      LinearLayout llInvoice = rootView.findViewById(id);
      if (llInvoice == null) {
        break missingId;
      }

      // These lookups leave id untouched, so a later failure always reports one of the required
      // views.
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);

      TextView textView2 = rootView.findViewById(R.id.textView2);

      id = R.id.txt_invoice_no;
      TextView txtInvoiceNo = rootView.findViewById(id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      return new ListItemInvoiceHistoryBinding((LinearLayout) rootView, llInvoice, tableRow1,
          textView2, txtInvoiceNo, txtOrderNo);
    }
    // Example: with ll_invoice and txt_invoice_no present but txt_order_no absent, id holds
    // R.id.txt_order_no when the block is left, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
