/*
 * Wraps the views of the company feedback form (a submit button, four EditText fields and a
 * ScrollView) in one object whose fields are typed and never null. Either inflate method builds
 * the layout and hands its root to bind. bind finds every child by ID and calls the private
 * constructor only when all six are present; otherwise it throws, naming the first ID it could not
 * find. getRoot returns the top LinearLayout so the caller can put the whole form on screen.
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

public final class XmlCompanyFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts whatever root it receives to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final EditText etCompanyUser;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final ScrollView scrollView1;

  private XmlCompanyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitFeedback, @NonNull EditText etCompanyUser,
      @NonNull EditText etEmailId, @NonNull EditText etMessage, @NonNull EditText etMobileNo,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etCompanyUser = etCompanyUser;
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
  public static XmlCompanyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root rather
    // than the parent. Passing parent still gives the root layout params for that container.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xml_company_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view. For example, if et_email_id is absent, the button and the company-user field
    // are found, the third check breaks, and the message below names et_email_id.
    missingId: {
      id = R.id.btn_submit_feedback;
      Button btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.et_company_user;
      EditText etCompanyUser = rootView.findViewById(id);
      if (etCompanyUser == null) {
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

      return new XmlCompanyFeedbackBinding((LinearLayout) rootView, btnSubmitFeedback,
          etCompanyUser, etEmailId, etMessage, etMobileNo, scrollView1);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the failure
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
