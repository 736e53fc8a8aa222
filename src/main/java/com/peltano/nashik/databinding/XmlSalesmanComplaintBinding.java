/*
 * Binds the salesman complaint form. inflate loads the xml_salesman_complaint layout, and bind
 * collects fourteen views from it: the customer auto-complete field, branch and complaint-type
 * spinners, address and complaint text fields, four TableLayout sections, an invoice-number
 * LinearLayout, two scroll views, a date text and the submit button. bind checks the views in a
 * fixed order and stops at the first absent one, so a layout lacking several views reports only
 * the earliest of them. The result holds the LinearLayout root and every view as public final
 * fields for the screen code to fill and read.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanComplaintBinding implements ViewBinding {
  /**
   * Outermost view of the form. bind casts it to LinearLayout, so the layout root must be one,
   * even though two scroll views sit inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnSubmitComplaint;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etComplaint;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  /**
   * Typed as TableLayout, unlike llInvoiceNo, which is a LinearLayout. bind's cast requires the
   * element with this id to be a TableLayout or a subclass.
   */
  @NonNull
  public final TableLayout llBatchRelated;

  @NonNull
  public final LinearLayout llInvoiceNo;

  @NonNull
  public final TableLayout llRateRelated;

  @NonNull
  public final TableLayout llSchemeRelated;

  @NonNull
  public final TableLayout llShortageRelated;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final Spinner spinnerComplaintType;

  @NonNull
  public final TextView txtCompDate;

  private XmlSalesmanComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnSubmitComplaint,
      @NonNull EditText etAddress, @NonNull EditText etComplaint,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull TableLayout llBatchRelated,
      @NonNull LinearLayout llInvoiceNo, @NonNull TableLayout llRateRelated,
      @NonNull TableLayout llSchemeRelated, @NonNull TableLayout llShortageRelated,
      @NonNull ScrollView scrollView1, @NonNull Spinner spinnerBranch,
      @NonNull Spinner spinnerComplaintType, @NonNull TextView txtCompDate) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnSubmitComplaint = btnSubmitComplaint;
    this.etAddress = etAddress;
    this.etComplaint = etComplaint;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.llBatchRelated = llBatchRelated;
    this.llInvoiceNo = llInvoiceNo;
    this.llRateRelated = llRateRelated;
    this.llSchemeRelated = llSchemeRelated;
    this.llShortageRelated = llShortageRelated;
    this.scrollView1 = scrollView1;
    this.spinnerBranch = spinnerBranch;
    this.spinnerComplaintType = spinnerComplaintType;
    this.txtCompDate = txtCompDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout params; the caller is responsible for
    // placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the value
    // passed to bind is the form's root and not the parent.
    View root = inflater.inflate(R.layout.xml_salesman_complaint, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanComplaintBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.atv_customer;
      // Each lookup is cast to the declared widget type. A view of another type under the same id
      // throws ClassCastException here, before any null check runs.
      AutoCompleteTextView atvCustomer = (AutoCompleteTextView) rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_submit_complaint;
      Button btnSubmitComplaint = (Button) rootView.findViewById(id);
      if (btnSubmitComplaint == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_complaint;
      EditText etComplaint = (EditText) rootView.findViewById(id);
      if (etComplaint == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.ll_batch_related;
      TableLayout llBatchRelated = (TableLayout) rootView.findViewById(id);
      if (llBatchRelated == null) {
        break missingId;
      }

      id = R.id.ll_invoice_no;
      // Unlike the four section fields, this one must be a LinearLayout.
      LinearLayout llInvoiceNo = (LinearLayout) rootView.findViewById(id);
      if (llInvoiceNo == null) {
        break missingId;
      }

      id = R.id.ll_rate_related;
      TableLayout llRateRelated = (TableLayout) rootView.findViewById(id);
      if (llRateRelated == null) {
        break missingId;
      }

      id = R.id.ll_scheme_related;
      TableLayout llSchemeRelated = (TableLayout) rootView.findViewById(id);
      if (llSchemeRelated == null) {
        break missingId;
      }

      id = R.id.ll_shortage_related;
      TableLayout llShortageRelated = (TableLayout) rootView.findViewById(id);
      if (llShortageRelated == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinner_branch;
      Spinner spinnerBranch = (Spinner) rootView.findViewById(id);
      if (spinnerBranch == null) {
        break missingId;
      }

      id = R.id.spinner_complaint_type;
      Spinner spinnerComplaintType = (Spinner) rootView.findViewById(id);
      if (spinnerComplaintType == null) {
        break missingId;
      }

      id = R.id.txt_comp_date;
      TextView txtCompDate = (TextView) rootView.findViewById(id);
      if (txtCompDate == null) {
        break missingId;
      }

      // Every one of the fourteen views is non-null at this point, which matches the @NonNull
      // contract on the constructor parameters.
      return new XmlSalesmanComplaintBinding((LinearLayout) rootView, atvCustomer,
          btnSubmitComplaint, etAddress, etComplaint, horizontalScrollView1, llBatchRelated,
          llInvoiceNo, llRateRelated, llSchemeRelated, llShortageRelated, scrollView1,
          spinnerBranch, spinnerComplaintType, txtCompDate);
    }
    // Example: if atv_customer and btn_submit_complaint exist but et_address does not, id still
    // equals R.id.et_address. The message names that view even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
