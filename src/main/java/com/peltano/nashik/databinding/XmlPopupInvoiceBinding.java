/*
 * Binds the invoice popup layout: a root LinearLayout holding a close Button, a table row and text
 * views for invoice, order, due-date and total details. inflate builds the tree from
 * R.layout.xml_popup_invoice and passes it to bind. bind resolves the nine children by ID, in the
 * order they are declared, and constructs the binding only when all are present. If any is
 * missing, it reports the first missing ID by name and produces no binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlPopupInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a Button, while the complaint popup's binding reads btn_close as a TextView; each
   * binding casts to its own field type.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Private; bind is the only path that creates a binding, so every field is non-null by
   * construction.
   */
  private XmlPopupInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull TableRow tableRow1, @NonNull TextView textView1, @NonNull TextView tvDueDate,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPopupInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView because inflate with true would return parent, not this
    // popup's root.
    View root = inflater.inflate(R.layout.xml_popup_invoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was not found.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = rootView.findViewById(id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      // With tv_order_no missing, the block exits here and id stays at R.id.tv_order_no;
      // tv_total_amt is never looked up.
      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new XmlPopupInvoiceBinding((LinearLayout) rootView, btnClose, tableRow1, textView1,
          tvDueDate, tvInvoiceDate, tvInvoiceNo, tvOrderDate, tvOrderNo, tvTotalAmt);
    }
    // getResourceName converts the integer ID into the full resource name (package, type and
    // entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
