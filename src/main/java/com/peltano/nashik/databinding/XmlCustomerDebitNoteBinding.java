/*
 * Gives typed access to the views of the xml_customer_debit_note layout: a horizontal scroll
 * container, a list, a spinner, a header row and three TextViews under a LinearLayout root. bind
 * resolves all seven by ID in a fixed order and throws at the first missing one, so every field is
 * non-null on a built instance. inflate creates the tree and defers to bind.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class XmlCustomerDebitNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listDebitNote;

  @NonNull
  public final Spinner spinnerDebitNote;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtNoRecords;

  @NonNull
  public final TextView txtTotalOutstanding;

  private XmlCustomerDebitNoteBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listDebitNote,
      @NonNull Spinner spinnerDebitNote, @NonNull TableRow tableRow1, @NonNull TextView textView1,
      @NonNull TextView txtNoRecords, @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listDebitNote = listDebitNote;
    this.spinnerDebitNote = spinnerDebitNote;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.txtNoRecords = txtNoRecords;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCustomerDebitNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerDebitNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the layout's own root. A
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.xml_customer_debit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerDebitNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the earliest missing view. For
    // instance, if list_Debit_note is found but spinner_Debit_note is not, the message names
    // spinner_Debit_note.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_Debit_note;
      ListView listDebitNote = rootView.findViewById(id);
      if (listDebitNote == null) {
        break missingId;
      }

      id = R.id.spinner_Debit_note;
      Spinner spinnerDebitNote = rootView.findViewById(id);
      if (spinnerDebitNote == null) {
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

      id = R.id.txt_no_records;
      TextView txtNoRecords = rootView.findViewById(id);
      if (txtNoRecords == null) {
        break missingId;
      }

      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = rootView.findViewById(id);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // All seven lookups succeeded. rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new XmlCustomerDebitNoteBinding((LinearLayout) rootView, horizontalScrollView1,
          listDebitNote, spinnerDebitNote, tableRow1, textView1, txtNoRecords, txtTotalOutstanding);
    }
    // Only reached by a break. The resource name of the failing ID becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
