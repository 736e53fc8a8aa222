/*
 * Holds references to the views of the xml_salesman_feedback layout: an AutoCompleteTextView, four
 * EditText fields, a Button and a ScrollView under a LinearLayout root. The inflate methods and
 * direct calls all end in one lookup pass in bind. Every view is required, so any missing ID makes
 * bind throw instead of returning an object with null fields.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final ScrollView scrollView1;

  private XmlSalesmanFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnSubmitFeedback,
      @NonNull EditText etCity, @NonNull EditText etEmailId, @NonNull EditText etMessage,
      @NonNull EditText etMobileNo, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etCity = etCity;
    this.etEmailId = etEmailId;
    this.etMessage = etMessage;
    this.etMobileNo = etMobileNo;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout's own root, then adds it to
   * parent only when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static XmlSalesmanFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_salesman_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is stored in id before its lookup, so the throw below reports the first view in this
   * order that findViewById could not find. The root is cast to LinearLayout, which fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  public static XmlSalesmanFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atv_customer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_submit_feedback;
      Button btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      EditText etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The four EditText arguments share a type, so their order must match the constructor's
      // parameters or the fields would hold the wrong inputs.
      return new XmlSalesmanFeedbackBinding((LinearLayout) rootView, atvCustomer, btnSubmitFeedback,
          etCity, etEmailId, etMessage, etMobileNo, scrollView1);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
