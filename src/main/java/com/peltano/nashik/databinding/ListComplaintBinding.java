/*
 * Holds direct references to every view in the complaint list-row layout, so callers can fill rows
 * without repeated lookups. The inflate overloads build the layout and hand its root to bind. bind
 * looks up each required view by ID in a fixed order and fails on the first one that is absent.
 * bind is the only caller of the private constructor, so an instance exists only when all views
 * were found. The root is a LinearLayout and is exposed through both getRoot and the trComplaint
 * field.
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
 * Instances are plain view holders: every field is final, is set once by the constructor, and is
 * never reassigned.
 */
@SuppressWarnings("unchecked")
public final class ListComplaintBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts it to LinearLayout, so a layout whose root
   * is another view class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCustName;

  @NonNull
  public final TextView lblPartyAddress;

  @NonNull
  public final TextView lblPartyCode;

  @NonNull
  public final TextView lblPartyName;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow11;

  @NonNull
  public final TableRow trBranch;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout trComplaint;

  @NonNull
  public final TableRow trComplaintNumber;

  @NonNull
  public final TableRow trCustName;

  @NonNull
  public final TableRow trCustomerMobileNo;

  @NonNull
  public final TableRow trPartyAddress;

  @NonNull
  public final TableRow trPartyCode;

  @NonNull
  public final TableRow trPartyName;

  @NonNull
  public final TextView tvComplaintNumber;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtCompDate;

  @NonNull
  public final TextView txtComplaintStatus;

  @NonNull
  public final TextView txtCustName;

  @NonNull
  public final TextView txtCustomerMobileNo;

  @NonNull
  public final TextView txtInvoiceNumber;

  @NonNull
  public final TextView txtPartyAddress;

  @NonNull
  public final TextView txtPartyCode;

  @NonNull
  public final TextView txtPartyName;

  /**
   * Private, so instances come only from bind after each argument has passed its null check; the
   * constructor only stores the references.
   */
  private ListComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCustName,
      @NonNull TextView lblPartyAddress, @NonNull TextView lblPartyCode,
      @NonNull TextView lblPartyName, @NonNull TableRow tableRow1, @NonNull TableRow tableRow11,
      @NonNull TableRow trBranch, @NonNull LinearLayout trComplaint,
      @NonNull TableRow trComplaintNumber, @NonNull TableRow trCustName,
      @NonNull TableRow trCustomerMobileNo, @NonNull TableRow trPartyAddress,
      @NonNull TableRow trPartyCode, @NonNull TableRow trPartyName,
      @NonNull TextView tvComplaintNumber, @NonNull TextView tvDelay,
      @NonNull TextView txtAppVersion, @NonNull TextView txtBranch, @NonNull TextView txtCompDate,
      @NonNull TextView txtComplaintStatus, @NonNull TextView txtCustName,
      @NonNull TextView txtCustomerMobileNo, @NonNull TextView txtInvoiceNumber,
      @NonNull TextView txtPartyAddress, @NonNull TextView txtPartyCode,
      @NonNull TextView txtPartyName) {
    this.rootView = rootView;
    this.lblCustName = lblCustName;
    this.lblPartyAddress = lblPartyAddress;
    this.lblPartyCode = lblPartyCode;
    this.lblPartyName = lblPartyName;
    this.tableRow1 = tableRow1;
    this.tableRow11 = tableRow11;
    this.trBranch = trBranch;
    this.trComplaint = trComplaint;
    this.trComplaintNumber = trComplaintNumber;
    this.trCustName = trCustName;
    this.trCustomerMobileNo = trCustomerMobileNo;
    this.trPartyAddress = trPartyAddress;
    this.trPartyCode = trPartyCode;
    this.trPartyName = trPartyName;
    this.tvComplaintNumber = tvComplaintNumber;
    this.tvDelay = tvDelay;
    this.txtAppVersion = txtAppVersion;
    this.txtBranch = txtBranch;
    this.txtCompDate = txtCompDate;
    this.txtComplaintStatus = txtComplaintStatus;
    this.txtCustName = txtCustName;
    this.txtCustomerMobileNo = txtCustomerMobileNo;
    this.txtInvoiceNumber = txtInvoiceNumber;
    this.txtPartyAddress = txtPartyAddress;
    this.txtPartyCode = txtPartyCode;
    this.txtPartyName = txtPartyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the XML root are not resolved
    // against any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters.
    // Attaching happens separately below, which keeps the returned view the layout's own root
    // rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.list_complaint, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListComplaintBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when the block is left early it names
    // the view that was not found.
    int id;
    // Labeled block used as a single failure exit: each break skips the return and falls through
    // to the exception below. Lookups run in the order written, so only the first missing view is
    // reported. For example, if both tableRow1 and tvDelay were absent, the message would name
    // tableRow1.
    missingId: {
      id = R.id.lblCustName;
      TextView lblCustName = rootView.findViewById(id);
      if (lblCustName == null) {
        break missingId;
      }

      id = R.id.lblPartyAddress;
      TextView lblPartyAddress = rootView.findViewById(id);
      if (lblPartyAddress == null) {
        break missingId;
      }

      id = R.id.lblPartyCode;
      TextView lblPartyCode = rootView.findViewById(id);
      if (lblPartyCode == null) {
        break missingId;
      }

      id = R.id.lblPartyName;
      TextView lblPartyName = rootView.findViewById(id);
      if (lblPartyName == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow11;
      TableRow tableRow11 = rootView.findViewById(id);
      if (tableRow11 == null) {
        break missingId;
      }

      id = R.id.trBranch;
      TableRow trBranch = rootView.findViewById(id);
      if (trBranch == null) {
        break missingId;
      }

      // The root is taken as-is instead of being searched for, so this entry has no null check.
      LinearLayout trComplaint = (LinearLayout) rootView;

      id = R.id.trComplaintNumber;
      TableRow trComplaintNumber = rootView.findViewById(id);
      if (trComplaintNumber == null) {
        break missingId;
      }

      // Field and resource names differ in style here: trCustName comes from R.id.tr_cust_name.
      // The same holds for the underscored IDs further down, such as txt_comp_date and
      // txt_invoice_number.
      id = R.id.tr_cust_name;
      TableRow trCustName = rootView.findViewById(id);
      if (trCustName == null) {
        break missingId;
      }

      id = R.id.trCustomerMobileNo;
      TableRow trCustomerMobileNo = rootView.findViewById(id);
      if (trCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.trPartyAddress;
      TableRow trPartyAddress = rootView.findViewById(id);
      if (trPartyAddress == null) {
        break missingId;
      }

      id = R.id.trPartyCode;
      TableRow trPartyCode = rootView.findViewById(id);
      if (trPartyCode == null) {
        break missingId;
      }

      id = R.id.trPartyName;
      TableRow trPartyName = rootView.findViewById(id);
      if (trPartyName == null) {
        break missingId;
      }

      id = R.id.tvComplaintNumber;
      TextView tvComplaintNumber = rootView.findViewById(id);
      if (tvComplaintNumber == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = rootView.findViewById(id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = rootView.findViewById(id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = rootView.findViewById(id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txt_comp_date;
      TextView txtCompDate = rootView.findViewById(id);
      if (txtCompDate == null) {
        break missingId;
      }

      id = R.id.txt_complaint_status;
      TextView txtComplaintStatus = rootView.findViewById(id);
      if (txtComplaintStatus == null) {
        break missingId;
      }

      id = R.id.txt_cust_name;
      TextView txtCustName = rootView.findViewById(id);
      if (txtCustName == null) {
        break missingId;
      }

      id = R.id.txtCustomerMobileNo;
      TextView txtCustomerMobileNo = rootView.findViewById(id);
      if (txtCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.txt_invoice_number;
      TextView txtInvoiceNumber = rootView.findViewById(id);
      if (txtInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.txtPartyAddress;
      TextView txtPartyAddress = rootView.findViewById(id);
      if (txtPartyAddress == null) {
        break missingId;
      }

      id = R.id.txtPartyCode;
      TextView txtPartyCode = rootView.findViewById(id);
      if (txtPartyCode == null) {
        break missingId;
      }

      id = R.id.txtPartyName;
      TextView txtPartyName = rootView.findViewById(id);
      if (txtPartyName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as trComplaint.
      return new ListComplaintBinding((LinearLayout) rootView, lblCustName, lblPartyAddress,
          lblPartyCode, lblPartyName, tableRow1, tableRow11, trBranch, trComplaint,
          trComplaintNumber, trCustName, trCustomerMobileNo, trPartyAddress, trPartyCode,
          trPartyName, tvComplaintNumber, tvDelay, txtAppVersion, txtBranch, txtCompDate,
          txtComplaintStatus, txtCustName, txtCustomerMobileNo, txtInvoiceNumber, txtPartyAddress,
          txtPartyCode, txtPartyName);
    }
    // Turns the numeric ID back into its resource name for the message, so the
    // NullPointerException shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
