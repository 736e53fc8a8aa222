/*
 * Holds the views of one customer transaction row, found once by ID: a table row and six text
 * views named for date, type, particular, amount, debit and credit. inflate builds the
 * list_customer_transaction layout and passes its root to bind. bind returns a holder only when
 * all seven views exist; otherwise it throws an exception naming the first missing ID. The root
 * must be a LinearLayout.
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

@SuppressWarnings("unchecked")
public final class ListCustomerTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtParticular;

  @NonNull
  public final TextView txtType;

  private ListCustomerTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow tableRow1, @NonNull TextView txtAmount, @NonNull TextView txtCredit,
      @NonNull TextView txtDate, @NonNull TextView txtDebit, @NonNull TextView txtParticular,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.tableRow1 = tableRow1;
    this.txtAmount = txtAmount;
    this.txtCredit = txtCredit;
    this.txtDate = txtDate;
    this.txtDebit = txtDebit;
    this.txtParticular = txtParticular;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCustomerTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters stay unresolved until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCustomerTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attachment happens below, so the
    // view passed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.list_customer_transaction, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCustomerTransactionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so on failure it still names the view that was missing.
    int id;
    // Lookup order decides which ID is reported when several are missing: tableRow1 is checked
    // first, then the text views in the order listed.
    missingId: {
      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_credit;
      TextView txtCredit = rootView.findViewById(id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_debit;
      TextView txtDebit = rootView.findViewById(id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txt_particular;
      TextView txtParticular = rootView.findViewById(id);
      if (txtParticular == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ListCustomerTransactionBinding((LinearLayout) rootView, tableRow1, txtAmount,
          txtCredit, txtDate, txtDebit, txtParticular, txtType);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
