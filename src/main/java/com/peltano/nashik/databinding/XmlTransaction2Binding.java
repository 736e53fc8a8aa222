/*
 * Binds the views of the xml_transaction_2 layout to typed fields: a linear root holding a list
 * view, several table rows and text views. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each of the ten child views by id and builds the instance only when all are
 * found. The fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlTransaction2Binding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listTransaction;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trTransaction;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  @NonNull
  public final TextView txtTotalCredit;

  @NonNull
  public final TextView txtTotalDebit;

  private XmlTransaction2Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listTransaction,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TableRow trTransaction, @NonNull TextView txtFromDate,
      @NonNull TextView txtToDate, @NonNull TextView txtTotalCredit,
      @NonNull TextView txtTotalDebit) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listTransaction = listTransaction;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.trTransaction = trTransaction;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
    this.txtTotalCredit = txtTotalCredit;
    this.txtTotalDebit = txtTotalDebit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlTransaction2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any parent and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlTransaction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false because inflate with attach true returns the parent rather than
    // the layout root, and bind needs the root; the parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.xml_transaction_2, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlTransaction2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before checking for null, so after a break id holds the first id,
    // in this order, that was not found; the block is left normally only through the return.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(R.id.horizontalScrollView1);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_transaction;
      ListView listTransaction = rootView.findViewById(R.id.list_transaction);
      if (listTransaction == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(R.id.tableRow2);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tr_transaction;
      TableRow trTransaction = rootView.findViewById(R.id.tr_transaction);
      if (trTransaction == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = rootView.findViewById(R.id.txt_from_date);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = rootView.findViewById(R.id.txt_to_date);
      if (txtToDate == null) {
        break missingId;
      }

      id = R.id.txt_total_credit;
      TextView txtTotalCredit = rootView.findViewById(R.id.txt_total_credit);
      if (txtTotalCredit == null) {
        break missingId;
      }

      id = R.id.txt_total_debit;
      TextView txtTotalDebit = rootView.findViewById(R.id.txt_total_debit);
      if (txtTotalDebit == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new XmlTransaction2Binding((LinearLayout) rootView, horizontalScrollView1,
          listTransaction, tableRow1, tableRow2, textView1, trTransaction, txtFromDate, txtToDate,
          txtTotalCredit, txtTotalDebit);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than return a binding with a null field, which keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
