/*
 * Wraps the xml_invoice_history layout as a typed set of views: a Button, two EditTexts, a
 * ListView and a TableRow, all found by id under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks up each id in turn and only then calls the private constructor, so
 * a binding always holds all five views.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final ListView listInvoiceHistory;

  @NonNull
  public final TableRow tableRow1;

  private XmlInvoiceHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFromDate, @NonNull EditText etToDate,
      @NonNull ListView listInvoiceHistory, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.listInvoiceHistory = listInvoiceHistory;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    // The caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root for bind to cast.
    // Any attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlInvoiceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the failed lookup. The order here decides which id
    // is reported when several are absent: missing both et_to_date and tableRow1 reports
    // et_to_date.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      EditText etFromDate = rootView.findViewById(id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      EditText etToDate = rootView.findViewById(id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.list_invoice_history;
      ListView listInvoiceHistory = rootView.findViewById(id);
      if (listInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      return new XmlInvoiceHistoryBinding((LinearLayout) rootView, btnSubmit, etFromDate, etToDate,
          listInvoiceHistory, tableRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
