/*
 * Wraps one inflated list_outstanding_report row, a LinearLayout root holding a TableRow and
 * eleven TextViews, so that callers reach each child through a public final field instead of
 * repeated findViewById calls. Both inflate methods end in bind, and bind can also take a view
 * that is already inflated. bind looks up every child once, in a fixed order. It then either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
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
 * A view binding for the list_outstanding_report layout file.
 */
public final class ListOutstandingReportBinding implements ViewBinding {
  /**
   * The same view object passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Balance;

  @NonNull
  public final TextView EDate;

  @NonNull
  public final TextView ENo;

  @NonNull
  public final TextView IDueDate;

  @NonNull
  public final TextView IInvDate;

  @NonNull
  public final TextView InvAmt;

  @NonNull
  public final TextView InvNo;

  @NonNull
  public final TextView PaidAmt;

  @NonNull
  public final TextView Prefix;

  @NonNull
  public final TextView TotalOS;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final TableRow trOutstanding;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ListOutstandingReportBinding(@NonNull LinearLayout rootView, @NonNull TextView Balance,
      @NonNull TextView EDate, @NonNull TextView ENo, @NonNull TextView IDueDate,
      @NonNull TextView IInvDate, @NonNull TextView InvAmt, @NonNull TextView InvNo,
      @NonNull TextView PaidAmt, @NonNull TextView Prefix, @NonNull TextView TotalOS,
      @NonNull TextView srNo, @NonNull TableRow trOutstanding) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.EDate = EDate;
    this.ENo = ENo;
    this.IDueDate = IDueDate;
    this.IInvDate = IInvDate;
    this.InvAmt = InvAmt;
    this.InvNo = InvNo;
    this.PaidAmt = PaidAmt;
    this.Prefix = Prefix;
    this.TotalOS = TotalOS;
    this.srNo = srNo;
    this.trOutstanding = trOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOutstandingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root receives no LayoutParams from any container, so the
    // caller must supply them when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOutstandingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false applies the parent's LayoutParams without
    // adding the view, so root stays the layout's own root; passing true to the inflater would
    // return parent instead. parent is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_outstanding_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOutstandingReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id; with
      // Balance found but EDate absent, the message names EDate.
      id = R.id.Balance;
      TextView Balance = rootView.findViewById(id);
      if (Balance == null) {
        break missingId;
      }

      id = R.id.EDate;
      TextView EDate = rootView.findViewById(id);
      if (EDate == null) {
        break missingId;
      }

      id = R.id.ENo;
      TextView ENo = rootView.findViewById(id);
      if (ENo == null) {
        break missingId;
      }

      id = R.id.IDueDate;
      TextView IDueDate = rootView.findViewById(id);
      if (IDueDate == null) {
        break missingId;
      }

      id = R.id.IInvDate;
      TextView IInvDate = rootView.findViewById(id);
      if (IInvDate == null) {
        break missingId;
      }

      id = R.id.InvAmt;
      TextView InvAmt = rootView.findViewById(id);
      if (InvAmt == null) {
        break missingId;
      }

      id = R.id.InvNo;
      TextView InvNo = rootView.findViewById(id);
      if (InvNo == null) {
        break missingId;
      }

      id = R.id.PaidAmt;
      TextView PaidAmt = rootView.findViewById(id);
      if (PaidAmt == null) {
        break missingId;
      }

      id = R.id.Prefix;
      TextView Prefix = rootView.findViewById(id);
      if (Prefix == null) {
        break missingId;
      }

      id = R.id.TotalOS;
      TextView TotalOS = rootView.findViewById(id);
      if (TotalOS == null) {
        break missingId;
      }

      id = R.id.sr_no;
      TextView srNo = rootView.findViewById(id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.tr_outstanding;
      TableRow trOutstanding = rootView.findViewById(id);
      if (trOutstanding == null) {
        break missingId;
      }

      return new ListOutstandingReportBinding((LinearLayout) rootView, Balance, EDate, ENo,
          IDueDate, IInvDate, InvAmt, InvNo, PaidAmt, Prefix, TotalOS, srNo, trOutstanding);
    }
    // getResourceName yields the package:type/entry form, such as package:id/EDate, so the message
    // names the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
