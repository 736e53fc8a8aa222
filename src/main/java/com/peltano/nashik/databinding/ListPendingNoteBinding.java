/*
 * Wraps one inflated list_pending_note row, a LinearLayout root holding a TableRow and ten
 * TextViews, with a public final field for each child. Both inflate overloads lead into bind,
 * which takes the view tree and finds each child by id in a fixed order. It builds the binding
 * only if all of them are present. The first missing id stops the lookups and is reported through
 * a NullPointerException, so a layout edit that drops or renames one of these ids shows up when a
 * row is bound rather than later when a field is read.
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
 * A view binding for the list_pending_note layout file.
 */
public final class ListPendingNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, so adding it to a container adds the
   * whole row.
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
  public final TableRow trPendingNote;

  /**
   * Private; all twelve arguments come from bind after its null checks, and each is stored in a
   * final field.
   */
  private ListPendingNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView Balance,
      @NonNull TextView EDate, @NonNull TextView ENo, @NonNull TextView IDueDate,
      @NonNull TextView InvAmt, @NonNull TextView InvNo, @NonNull TextView PaidAmt,
      @NonNull TextView Prefix, @NonNull TextView TotalOS, @NonNull TextView srNo,
      @NonNull TableRow trPendingNote) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.EDate = EDate;
    this.ENo = ENo;
    this.IDueDate = IDueDate;
    this.InvAmt = InvAmt;
    this.InvNo = InvNo;
    this.PaidAmt = PaidAmt;
    this.Prefix = Prefix;
    this.TotalOS = TotalOS;
    this.srNo = srNo;
    this.trPendingNote = trPendingNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPendingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPendingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_pending_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPendingNoteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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

      // The field srNo maps to the layout id sr_no, and trPendingNote below maps to
      // tr_pending_note.
      id = R.id.sr_no;
      TextView srNo = rootView.findViewById(id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.tr_pending_note;
      TableRow trPendingNote = rootView.findViewById(id);
      if (trPendingNote == null) {
        break missingId;
      }

      return new ListPendingNoteBinding((LinearLayout) rootView, Balance, EDate, ENo, IDueDate,
          InvAmt, InvNo, PaidAmt, Prefix, TotalOS, srNo, trPendingNote);
    }
    // id still holds the last id tried, which is the one that failed, because each assignment
    // comes before its lookup and the break skips everything after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
