/*
 * Binds the salesman credit-note screen. inflate loads xml_salesman_credit_note, and bind finds
 * twelve views: a customer auto-complete field, a credit-note spinner, a list view with a
 * no-record text, invoice amount and date texts, a total-outstanding text, two table rows, a
 * further text view, a horizontal scroll view and a submit button. bind must get the layout's own
 * root, which it casts to LinearLayout, and it fails fast on the first absent id. The returned
 * object only carries references, each pointing at a view found by searching getRoot()'s tree.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanCreditNoteBinding implements ViewBinding {
  /**
   * Root returned by getRoot(). It is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listCreditNote;

  @NonNull
  public final Spinner spinnerCreditNote;

  /**
   * Holds the TableRow itself, so bind's cast fails if this id is placed on a different view type.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvInvAmt;

  @NonNull
  public final TextView tvInvDate;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  private XmlSalesmanCreditNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnSubmit,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listCreditNote,
      @NonNull Spinner spinnerCreditNote, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TextView textView1, @NonNull TextView tvInvAmt, @NonNull TextView tvInvDate,
      @NonNull TextView txtNoRecord, @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnSubmit = btnSubmit;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listCreditNote = listCreditNote;
    this.spinnerCreditNote = spinnerCreditNote;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.tvInvAmt = tvInvAmt;
    this.tvInvDate = tvInvDate;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanCreditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root keeps only the params from its own layout attributes,
    // resolved without a container, and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root rather than the parent.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.xml_salesman_credit_note, parent, false);
    // Requires parent to be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanCreditNoteBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The id variable is assigned before every lookup, so after a break it names exactly the view
    // that came back null.
    missingId: {
      id = R.id.atv_customer;
      // findViewById may return a matching view anywhere under rootView, including rootView
      // itself.
      AutoCompleteTextView atvCustomer = (AutoCompleteTextView) rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_credit_note;
      ListView listCreditNote = (ListView) rootView.findViewById(id);
      if (listCreditNote == null) {
        break missingId;
      }

      id = R.id.spinner_credit_note;
      Spinner spinnerCreditNote = (Spinner) rootView.findViewById(id);
      if (spinnerCreditNote == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = (TableRow) rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_inv_amt;
      TextView tvInvAmt = (TextView) rootView.findViewById(id);
      if (tvInvAmt == null) {
        break missingId;
      }

      id = R.id.tv_inv_date;
      TextView tvInvDate = (TextView) rootView.findViewById(id);
      if (tvInvDate == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = (TextView) rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = (TextView) rootView.findViewById(id);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null, so a partly bound object is never
      // built.
      return new XmlSalesmanCreditNoteBinding((LinearLayout) rootView, atvCustomer, btnSubmit,
          horizontalScrollView1, listCreditNote, spinnerCreditNote, tableRow1, tableRow2, textView1,
          tvInvAmt, tvInvDate, txtNoRecord, txtTotalOutstanding);
    }
    // getResourceName resolves the id into a readable name such as one ending in
    // id/txt_total_outstanding, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
