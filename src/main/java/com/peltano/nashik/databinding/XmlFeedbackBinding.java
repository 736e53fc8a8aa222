/*
 * Binds the xml_feedback layout, giving typed access to its submit Button, five EditText inputs
 * and ScrollView under a LinearLayout root. inflate creates the view tree and passes it to bind.
 * bind finds each child once in a fixed order and constructs the binding, or throws naming the
 * first child that is absent. Callers read and validate input through these final fields.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after all
   * seven views are found.
   */
  private XmlFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedback,
      @NonNull EditText etCity, @NonNull EditText etEmailAddress, @NonNull EditText etFullName,
      @NonNull EditText etMobileNo, @NonNull EditText etMsg, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etCity = etCity;
    this.etEmailAddress = etEmailAddress;
    this.etFullName = etFullName;
    this.etMobileNo = etMobileNo;
    this.etMsg = etMsg;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and drops its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, which the later
    // LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.xml_feedback, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Since id sits outside this block, a break leaves it on the failed lookup. If btn_feedback,
    // et_city and et_email_address resolve but et_full_name is missing, the message names
    // et_full_name.
    missingId: {
      id = R.id.btn_feedback;
      // A view with this ID that is not a Button fails here with ClassCastException rather than
      // returning null.
      Button btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = rootView.findViewById(id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws even though every child
      // resolved.
      return new XmlFeedbackBinding((LinearLayout) rootView, btnFeedback, etCity, etEmailAddress,
          etFullName, etMobileNo, etMsg, scrollView1);
    }
    // This line runs only after a break. getResourceName renders the stored ID as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
