/*
 * Gives typed access to the views of the xml_customer_credit_note layout, split into required and
 * optional groups. bind resolves the list, spinner, scroll container, header row and three text
 * views by ID, and throws if any is missing. The nine invoice-column views are looked up without
 * that check and stored as null when absent. Callers can use the required fields directly but must
 * null-check the @Nullable ones. inflate only creates the tree and defers to bind.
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

public final class XmlCustomerCreditNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listCreditNote;

  @NonNull
  public final Spinner spinnerCreditNote;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  /**
   * This field and the following eight may be null after bind, so reading them without a check
   * risks NullPointerException.
   */
  @Nullable
  public final TableRow trOutstanding;

  @Nullable
  public final TextView tvAdjRef;

  @Nullable
  public final TextView tvBalance;

  @Nullable
  public final TextView tvInvAmt;

  @Nullable
  public final TextView tvInvDate;

  @Nullable
  public final TextView tvInvNo;

  @Nullable
  public final TextView tvInvType;

  @Nullable
  public final TextView tvPrefix;

  @Nullable
  public final TextView tvRecdAmt;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  private XmlCustomerCreditNoteBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listCreditNote,
      @NonNull Spinner spinnerCreditNote, @NonNull TableRow tableRow1, @NonNull TextView textView1,
      @Nullable TableRow trOutstanding, @Nullable TextView tvAdjRef, @Nullable TextView tvBalance,
      @Nullable TextView tvInvAmt, @Nullable TextView tvInvDate, @Nullable TextView tvInvNo,
      @Nullable TextView tvInvType, @Nullable TextView tvPrefix, @Nullable TextView tvRecdAmt,
      @NonNull TextView txtNoRecord, @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listCreditNote = listCreditNote;
    this.spinnerCreditNote = spinnerCreditNote;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.trOutstanding = trOutstanding;
    this.tvAdjRef = tvAdjRef;
    this.tvBalance = tvBalance;
    this.tvInvAmt = tvInvAmt;
    this.tvInvDate = tvInvDate;
    this.tvInvNo = tvInvNo;
    this.tvInvType = tvInvType;
    this.tvPrefix = tvPrefix;
    this.tvRecdAmt = tvRecdAmt;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCustomerCreditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives false for attaching, so the root returned is the layout's own top view.
    // When attachToParent is true, the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.xml_customer_credit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerCreditNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup assigns id first, so breaking out leaves id naming the first missing
    // view in this order.
    missingId: {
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

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Optional views: may be absent from some layout variants
      TableRow trOutstanding = rootView.findViewById(R.id.tr_outstanding);

      // The optional lookups pass the ID inline and never assign id. So if txt_no_record is
      // missing further on, the error still names txt_no_record rather than one of these views.
      TextView tvAdjRef = rootView.findViewById(R.id.tv_adj_ref);

      TextView tvBalance = rootView.findViewById(R.id.tv_Balance);

      TextView tvInvAmt = rootView.findViewById(R.id.tv_InvAmt);

      TextView tvInvDate = rootView.findViewById(R.id.tv_InvDate);

      TextView tvInvNo = rootView.findViewById(R.id.tv_InvNo);

      TextView tvInvType = rootView.findViewById(R.id.tv_InvType);

      TextView tvPrefix = rootView.findViewById(R.id.tv_Prefix);

      TextView tvRecdAmt = rootView.findViewById(R.id.tv_RecdAmt);

      // Required checks resume after the optional group: txt_no_record and txt_total_outstanding
      // must both be present.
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

      // Optional fields are passed as found, possibly null. rootView must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new XmlCustomerCreditNoteBinding((LinearLayout) rootView, horizontalScrollView1,
          listCreditNote, spinnerCreditNote, tableRow1, textView1, trOutstanding, tvAdjRef,
          tvBalance, tvInvAmt, tvInvDate, tvInvNo, tvInvType, tvPrefix, tvRecdAmt, txtNoRecord,
          txtTotalOutstanding);
    }
    // Only reached through a break. The resource name of the failing ID becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
