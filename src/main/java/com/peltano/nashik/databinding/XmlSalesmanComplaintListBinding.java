/*
 * Binds the complaint list screen. inflate loads xml_salesman_complaint_list, and bind finds the
 * add-complaint button and the complaint list view beneath the LinearLayout root. Both lookups
 * must succeed, or bind throws a NullPointerException naming the first absent id. On success, the
 * root is available through getRoot() and the two views through public final fields.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddComplaint;

  @NonNull
  public final ListView complaintList;

  private XmlSalesmanComplaintListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddComplaint, @NonNull ListView complaintList) {
    this.rootView = rootView;
    this.btnAddComplaint = btnAddComplaint;
    this.complaintList = complaintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.xml_salesman_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanComplaintListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // If the button is missing, the list lookup never runs, so the error always names
    // btn_add_complaint first.
    missingId: {
      id = R.id.btn_add_complaint;
      Button btnAddComplaint = (Button) rootView.findViewById(id);
      if (btnAddComplaint == null) {
        break missingId;
      }

      id = R.id.complaint_list;
      ListView complaintList = (ListView) rootView.findViewById(id);
      if (complaintList == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new XmlSalesmanComplaintListBinding((LinearLayout) rootView, btnAddComplaint,
          complaintList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
