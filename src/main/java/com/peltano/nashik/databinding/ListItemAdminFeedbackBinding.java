/*
 * Binds the views of an admin feedback list item under a LinearLayout root: a call icon, an inner
 * LinearLayout and ten text views, each located once by ID. Callers either inflate
 * list_item_admin_feedback through an inflate overload, which then delegates to bind, or pass an
 * already inflated root to bind directly. bind checks each view in a fixed order and stops at the
 * first one absent, throwing an exception that names its resource. Otherwise bind builds the
 * holder through the private constructor, and all fields stay fixed afterwards.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

@SuppressWarnings("unchecked")
public final class ListItemAdminFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  /**
   * A child container found by ID. It is a separate view from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtFeedbackFrom;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtPartyName;

  @NonNull
  public final TextView txtProprietorLabel;

  @NonNull
  public final TextView txtProprietorName;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ListItemAdminFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull LinearLayout llFeedback, @NonNull TextView tvFeedbackDate, @NonNull TextView txtCity,
      @NonNull TextView txtCustomerName, @NonNull TextView txtEmail, @NonNull TextView txtFeedback,
      @NonNull TextView txtFeedbackFrom, @NonNull TextView txtMobileNo,
      @NonNull TextView txtPartyName, @NonNull TextView txtProprietorLabel,
      @NonNull TextView txtProprietorName) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.llFeedback = llFeedback;
    this.tvFeedbackDate = tvFeedbackDate;
    this.txtCity = txtCity;
    this.txtCustomerName = txtCustomerName;
    this.txtEmail = txtEmail;
    this.txtFeedback = txtFeedback;
    this.txtFeedbackFrom = txtFeedbackFrom;
    this.txtMobileNo = txtMobileNo;
    this.txtPartyName = txtPartyName;
    this.txtProprietorLabel = txtProprietorLabel;
    this.txtProprietorName = txtProprietorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdminFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied until the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdminFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view returned is always the layout root that bind
    // expects, even when a parent is supplied.
    View root = inflater.inflate(R.layout.list_item_admin_feedback, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdminFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that acts as one exit for every failed lookup. Because id is updated before
    // each search, the exception below reports the first view missing in this order.
    missingId: {
      id = R.id.imgCall;
      // findViewById is generic, so the variable's type chooses the cast. A view with this ID but
      // of another class fails with ClassCastException at this assignment rather than at the null
      // check.
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackDate;
      TextView tvFeedbackDate = rootView.findViewById(id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = rootView.findViewById(id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      TextView txtFeedback = rootView.findViewById(id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtFeedbackFrom;
      TextView txtFeedbackFrom = rootView.findViewById(id);
      if (txtFeedbackFrom == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      TextView txtMobileNo = rootView.findViewById(id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtPartyName;
      TextView txtPartyName = rootView.findViewById(id);
      if (txtPartyName == null) {
        break missingId;
      }

      id = R.id.txtProprietorLabel;
      TextView txtProprietorLabel = rootView.findViewById(id);
      if (txtProprietorLabel == null) {
        break missingId;
      }

      id = R.id.txtProprietorName;
      TextView txtProprietorName = rootView.findViewById(id);
      if (txtProprietorName == null) {
        break missingId;
      }

      // Every reference passed here has been checked as non-null, which matches the @NonNull
      // fields. The root cast requires a LinearLayout.
      return new ListItemAdminFeedbackBinding((LinearLayout) rootView, imgCall, llFeedback,
          tvFeedbackDate, txtCity, txtCustomerName, txtEmail, txtFeedback, txtFeedbackFrom,
          txtMobileNo, txtPartyName, txtProprietorLabel, txtProprietorName);
    }
    // Maps the numeric ID back to its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
