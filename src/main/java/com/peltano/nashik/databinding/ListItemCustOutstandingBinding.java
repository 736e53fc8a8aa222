/*
 * Gives typed access to the views of the list_item_cust_outstanding row: one TableRow and eleven
 * TextViews. The inflate overloads inflate that layout and always finish in bind, which is also
 * the entry point for a root that already exists. bind looks up the twelve children in a fixed
 * order, stops at the first missing one and throws with its resource name, so a built instance has
 * every field set. Nothing is kept beyond these final references.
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

public final class ListItemCustOutstandingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, tr_outstanding, as the credit-note row. Each binding searches only its own
   * root, so the shared id does not mix views between the two rows.
   */
  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvOverdueDays;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalOutstanding;

  /**
   * Receives references that bind has already checked. The argument order must match the call in
   * bind, because eleven parameters are TextViews and swapping two of them would still compile.
   */
  private ListItemCustOutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trOutstanding, @NonNull TextView tvBalance, @NonNull TextView tvBranch,
      @NonNull TextView tvDueDate, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNo,
      @NonNull TextView tvOverdueDays, @NonNull TextView tvPayment, @NonNull TextView tvReturnAmount,
      @NonNull TextView tvSrNo, @NonNull TextView tvTotalOutstanding) {
    this.rootView = rootView;
    this.trOutstanding = trOutstanding;
    this.tvBalance = tvBalance;
    this.tvBranch = tvBranch;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOverdueDays = tvOverdueDays;
    this.tvPayment = tvPayment;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSrNo = tvSrNo;
    this.tvTotalOutstanding = tvTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. attachToParent only triggers the manual
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_cust_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustOutstandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the thrown message always names the earliest missing id in
      // this sequence.
      id = R.id.tr_outstanding;
      TableRow trOutstanding = rootView.findViewById(id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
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

      id = R.id.tv_overdue_days;
      TextView tvOverdueDays = rootView.findViewById(id);
      if (tvOverdueDays == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = rootView.findViewById(id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_total_outstanding;
      TextView tvTotalOutstanding = rootView.findViewById(id);
      if (tvTotalOutstanding == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The LinearLayout cast is the one check not
      // done above and throws ClassCastException if rootView is another kind of view.
      return new ListItemCustOutstandingBinding((LinearLayout) rootView, trOutstanding, tvBalance,
          tvBranch, tvDueDate, tvInvoiceAmount, tvInvoiceDate, tvInvoiceNo, tvOverdueDays,
          tvPayment, tvReturnAmount, tvSrNo, tvTotalOutstanding);
    }
    // Resolves the failing numeric id to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
