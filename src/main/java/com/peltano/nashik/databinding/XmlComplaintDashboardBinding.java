/*
 * Gives typed access to the views of the xml_complaint_dashboard layout. inflate builds the view
 * tree, bind looks up six required descendants by ID, and the private constructor stores them with
 * the root. Once an instance exists, every field is non-null, so callers read views from the
 * fields instead of searching the tree. If any required view is absent, bind throws before an
 * instance is built.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlComplaintDashboardBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow trCompanyComplaints;

  @NonNull
  public final TableRow trCustomerComplaints;

  @NonNull
  public final TextView txtCompComplaintCount;

  @NonNull
  public final TextView txtCustComplaintCount;

  private XmlComplaintDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TableRow trCompanyComplaints,
      @NonNull TableRow trCustomerComplaints, @NonNull TextView txtCompComplaintCount,
      @NonNull TextView txtCustComplaintCount) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.trCompanyComplaints = trCompanyComplaints;
    this.trCustomerComplaints = trCustomerComplaints;
    this.txtCompComplaintCount = txtCompComplaintCount;
    this.txtCustComplaintCount = txtCustComplaintCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlComplaintDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlComplaintDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the returned root is always
    // the layout's own top view. A true flag needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.xml_complaint_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlComplaintDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID in lookup
    // order. For example, if iv_call is found but scrollView1 is not, the error names scrollView1.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.trCompanyComplaints;
      TableRow trCompanyComplaints = rootView.findViewById(id);
      if (trCompanyComplaints == null) {
        break missingId;
      }

      id = R.id.trCustomerComplaints;
      TableRow trCustomerComplaints = rootView.findViewById(id);
      if (trCustomerComplaints == null) {
        break missingId;
      }

      id = R.id.txtCompComplaintCount;
      TextView txtCompComplaintCount = rootView.findViewById(id);
      if (txtCompComplaintCount == null) {
        break missingId;
      }

      id = R.id.txtCustComplaintCount;
      TextView txtCustComplaintCount = rootView.findViewById(id);
      if (txtCustComplaintCount == null) {
        break missingId;
      }

      return new XmlComplaintDashboardBinding((LinearLayout) rootView, ivCall, scrollView1,
          trCompanyComplaints, trCustomerComplaints, txtCompComplaintCount, txtCustComplaintCount);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
