/*
 * Wraps one inflated list_payment_in_30_days row, a LinearLayout root holding a TableRow and six
 * TextViews, exposing each child as a public final field. Either inflate method ends in bind,
 * which resolves every child by id once. bind returns the binding, or throws a
 * NullPointerException naming the first id that no view under the root carries.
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

/**
 * A view binding for the list_payment_in_30_days layout file.
 */
public final class ListPaymentIn30DaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trPayment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDebitAmount;

  @NonNull
  public final TextView txtPerticulars;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVno;

  /**
   * Only bind calls this private constructor, so every field is non-null once an instance exists,
   * and none can be reassigned.
   */
  private ListPaymentIn30DaysBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trPayment, @NonNull TextView txtDate, @NonNull TextView txtDebitAmount,
      @NonNull TextView txtPerticulars, @NonNull TextView txtSrNo, @NonNull TextView txtType,
      @NonNull TextView txtVno) {
    this.rootView = rootView;
    this.trPayment = trPayment;
    this.txtDate = txtDate;
    this.txtDebitAmount = txtDebitAmount;
    this.txtPerticulars = txtPerticulars;
    this.txtSrNo = txtSrNo;
    this.txtType = txtType;
    this.txtVno = txtVno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaymentIn30DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaymentIn30DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call so that bind receives the inflated root
    // rather than parent; when attaching is requested, addView does it, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_payment_in_30_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentIn30DaysBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, starting with tr_payment; findViewById also matches the root
      // itself, so an id placed on the root would satisfy the check.
      id = R.id.tr_payment;
      TableRow trPayment = rootView.findViewById(id);
      if (trPayment == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_debit_amount;
      TextView txtDebitAmount = rootView.findViewById(id);
      if (txtDebitAmount == null) {
        break missingId;
      }

      id = R.id.txt_perticulars;
      TextView txtPerticulars = rootView.findViewById(id);
      if (txtPerticulars == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_vno;
      TextView txtVno = rootView.findViewById(id);
      if (txtVno == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout, and only
      // after all seven lookups have succeeded.
      return new ListPaymentIn30DaysBinding((LinearLayout) rootView, trPayment, txtDate,
          txtDebitAmount, txtPerticulars, txtSrNo, txtType, txtVno);
    }
    // Reached only through a break, with id holding the failing lookup's id; for a missing
    // txt_type the message ends in id/txt_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
