/*
 * Exposes the complaint form's views as typed fields of a LinearLayout-rooted layout: a submit
 * button, a details field, a branch spinner, a date text and the scroll view around them. The
 * inflate overloads create the view tree and pass it to bind. bind verifies all five children and
 * refuses to build a partial binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCompanyComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitComp;

  @NonNull
  public final EditText etCompDetails;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final TextView txtCompDate;

  private XmlCompanyComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitComp, @NonNull EditText etCompDetails,
      @NonNull ScrollView scrollView1, @NonNull Spinner spinnerBranch,
      @NonNull TextView txtCompDate) {
    this.rootView = rootView;
    this.btnSubmitComp = btnSubmitComp;
    this.etCompDetails = etCompDetails;
    this.scrollView1 = scrollView1;
    this.spinnerBranch = spinnerBranch;
    this.txtCompDate = txtCompDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach. When attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent and uses layout parameters built from that
    // parent.
    View root = inflater.inflate(R.layout.xml_company_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyComplaintBinding bind(@NonNull View rootView) {
    int id;
    // The five ids are checked in field order. If only spinner_branch is missing, the first three
    // lookups succeed, id holds spinner_branch when the break runs, and txt_comp_date is never
    // looked up.
    missingId: {
      id = R.id.btn_submit_comp;
      Button btnSubmitComp = rootView.findViewById(id);
      if (btnSubmitComp == null) {
        break missingId;
      }

      id = R.id.et_comp_details;
      EditText etCompDetails = rootView.findViewById(id);
      if (etCompDetails == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinner_branch;
      Spinner spinnerBranch = rootView.findViewById(id);
      if (spinnerBranch == null) {
        break missingId;
      }

      id = R.id.txt_comp_date;
      TextView txtCompDate = rootView.findViewById(id);
      if (txtCompDate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast fails with ClassCastException.
      return new XmlCompanyComplaintBinding((LinearLayout) rootView, btnSubmitComp, etCompDetails,
          scrollView1, spinnerBranch, txtCompDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
