/*
 * Holds references to the views of the xml_salesman_debit_note layout, whose root must be a
 * LinearLayout. Both inflate methods inflate the layout and pass its root to bind, which finds
 * each view by ID and builds the object through the private constructor; bind can also be called
 * directly on a view inflated elsewhere. Every view except trOutstanding must exist, otherwise
 * bind throws a NullPointerException naming the first missing ID.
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

public final class XmlSalesmanDebitNoteBinding implements ViewBinding {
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

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  /**
   * Optional row: null when the layout has no tr_outstanding view, so callers must check it before
   * use.
   */
  @Nullable
  public final TableRow trOutstanding;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  private XmlSalesmanDebitNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnSubmit,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listCreditNote,
      @NonNull Spinner spinnerCreditNote, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TextView textView1, @Nullable TableRow trOutstanding, @NonNull TextView txtNoRecord,
      @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnSubmit = btnSubmit;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listCreditNote = listCreditNote;
    this.spinnerCreditNote = spinnerCreditNote;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.trOutstanding = trOutstanding;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanDebitNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the layout's root is returned rather than parent. The parent
   * only supplies layout parameters, and the root is added to it afterwards when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static XmlSalesmanDebitNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_salesman_debit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each required lookup, so a null result can break out of the
   * block with id still naming the failing view. The search stops at the first missing view in
   * this order, and the root is cast to LinearLayout.
   */
  @NonNull
  public static XmlSalesmanDebitNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atv_customer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_credit_note;
      ListView listCreditNote = rootView.findViewById(id);
      if (listCreditNote == null) {
        break missingId;
      }

      id = R.id.spinner_credit_note;
      Spinner spinnerCreditNote = rootView.findViewById(id);
      if (spinnerCreditNote == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Has no id assignment and no null check, so a missing tr_outstanding does not stop binding.
      TableRow trOutstanding = rootView.findViewById(R.id.tr_outstanding);

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = rootView.findViewById(id);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; the two TableRow and three
      // TextView arguments could be swapped without a compile error.
      return new XmlSalesmanDebitNoteBinding((LinearLayout) rootView, atvCustomer, btnSubmit,
          horizontalScrollView1, listCreditNote, spinnerCreditNote, tableRow1, tableRow2, textView1,
          trOutstanding, txtNoRecord, txtTotalOutstanding);
    }
    // Only reached through a break; converts the failing numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
