/*
 * Holds direct references to the views of a list_item_note row, so callers can fill them without
 * repeated lookups. inflate builds the row from the layout, optionally attaches it, and passes the
 * root to bind. bind finds the table row and nine text views by id and builds the holder only when
 * every one is present. A missing view raises NullPointerException naming the resource, so a
 * layout that drops or renames an id fails at bind time.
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

public final class ListItemNoteBinding implements ViewBinding {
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

  private ListItemNoteBinding(@NonNull LinearLayout rootView, @NonNull TableRow trOutstanding,
      @NonNull TextView tvAdjRef, @NonNull TextView tvBalance, @NonNull TextView tvInvAmt,
      @NonNull TextView tvInvDate, @NonNull TextView tvInvNo, @NonNull TextView tvInvType,
      @NonNull TextView tvPrefix, @NonNull TextView tvRecdAmt, @NonNull TextView tvSrNo) {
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
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params; addView
    // below does the attaching. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoteBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, falls through with its id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the first
    // view that was not found.
    missingId: {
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

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ListItemNoteBinding((LinearLayout) rootView, trOutstanding, tvAdjRef, tvBalance,
          tvInvAmt, tvInvDate, tvInvNo, tvInvType, tvPrefix, tvRecdAmt, tvSrNo);
    }
    // getResourceName turns the int id back into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
