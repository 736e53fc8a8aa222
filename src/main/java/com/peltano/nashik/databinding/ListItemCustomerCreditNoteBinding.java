/*
 * Gives typed access to the TableRow and nine TextViews of the list_item_customer_credit_note row.
 * Both inflate overloads produce a root and pass it to bind, and bind alone builds instances. It
 * checks the ten ids in a fixed order, throws a NullPointerException naming the first one that is
 * absent, and otherwise wraps the root and the found views. The fields are final, so a binding
 * always points at the views it was built with.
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

public final class ListItemCustomerCreditNoteBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvAdjRef;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInvAmt;

  @NonNull
  public final TextView tvInvDate;

  @NonNull
  public final TextView tvInvNo;

  @NonNull
  public final TextView tvInvType;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvRecdAmt;

  @NonNull
  public final TextView tvSrNo;

  /**
   * Only bind calls this. The parameter order must match that call, since nine parameters are
   * TextViews and swapping two would compile but bind the wrong views.
   */
  private ListItemCustomerCreditNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trOutstanding, @NonNull TextView tvAdjRef, @NonNull TextView tvBalance,
      @NonNull TextView tvInvAmt, @NonNull TextView tvInvDate, @NonNull TextView tvInvNo,
      @NonNull TextView tvInvType, @NonNull TextView tvPrefix, @NonNull TextView tvRecdAmt,
      @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.trOutstanding = trOutstanding;
    this.tvAdjRef = tvAdjRef;
    this.tvBalance = tvBalance;
    this.tvInvAmt = tvInvAmt;
    this.tvInvDate = tvInvDate;
    this.tvInvNo = tvInvNo;
    this.tvInvType = tvInvType;
    this.tvPrefix = tvPrefix;
    this.tvRecdAmt = tvRecdAmt;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomerCreditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomerCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView below does it, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.list_item_customer_credit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomerCreditNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById matches rootView or any descendant, and the ten ids are tried in this order.
      id = R.id.tr_outstanding;
      TableRow trOutstanding = rootView.findViewById(id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_adj_ref;
      TextView tvAdjRef = rootView.findViewById(id);
      if (tvAdjRef == null) {
        break missingId;
      }

      // This id is written with mixed case, unlike tv_sr_no. Each id here must match the layout's
      // id exactly, because a differently cased name is a different resource.
      id = R.id.tv_Balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_InvAmt;
      TextView tvInvAmt = rootView.findViewById(id);
      if (tvInvAmt == null) {
        break missingId;
      }

      id = R.id.tv_InvDate;
      TextView tvInvDate = rootView.findViewById(id);
      if (tvInvDate == null) {
        break missingId;
      }

      id = R.id.tv_InvNo;
      TextView tvInvNo = rootView.findViewById(id);
      if (tvInvNo == null) {
        break missingId;
      }

      id = R.id.tv_InvType;
      TextView tvInvType = rootView.findViewById(id);
      if (tvInvType == null) {
        break missingId;
      }

      id = R.id.tv_Prefix;
      TextView tvPrefix = rootView.findViewById(id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_RecdAmt;
      TextView tvRecdAmt = rootView.findViewById(id);
      if (tvRecdAmt == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The LinearLayout cast can still fail with
      // ClassCastException.
      return new ListItemCustomerCreditNoteBinding((LinearLayout) rootView, trOutstanding, tvAdjRef,
          tvBalance, tvInvAmt, tvInvDate, tvInvNo, tvInvType, tvPrefix, tvRecdAmt, tvSrNo);
    }
    // id holds the first id that was not found. getResourceName gives its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
