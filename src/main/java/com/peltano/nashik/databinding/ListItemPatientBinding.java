/*
 * Gives typed access to the views of the patient list row. inflate yields a detached
 * RelativeLayout root, adds it to a parent only on request, and passes it to bind. bind finds an
 * ImageView, a LinearLayout and four TextViews by id, reuses the root as xmlPinLocation, and
 * builds the binding only if every lookup succeeded.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemPatientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtLastDetails;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtPatientName;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  private ListItemPatientBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout table, @NonNull TextView txtAmt, @NonNull TextView txtLastDetails,
      @NonNull TextView txtMobileNo, @NonNull TextView txtPatientName,
      @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.table = table;
    this.txtAmt = txtAmt;
    this.txtLastDetails = txtLastDetails;
    this.txtMobileNo = txtMobileNo;
    this.txtPatientName = txtPatientName;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached, with parent only supplying LayoutParams. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id holding that view's id, so only the earliest
    // missing view in this order is reported.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = (LinearLayout) rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.txtAmt;
      TextView txtAmt = (TextView) rootView.findViewById(id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txtLastDetails;
      TextView txtLastDetails = (TextView) rootView.findViewById(id);
      if (txtLastDetails == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      TextView txtMobileNo = (TextView) rootView.findViewById(id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      TextView txtPatientName = (TextView) rootView.findViewById(id);
      if (txtPatientName == null) {
        break missingId;
      }

      // xmlPinLocation needs no lookup. The root cast throws ClassCastException if the layout root
      // is not a RelativeLayout.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      return new ListItemPatientBinding((RelativeLayout) rootView, imgDelete, table, txtAmt,
          txtLastDetails, txtMobileNo, txtPatientName, xmlPinLocation);
    }
    // Only reached via a break. The numeric id becomes its package:type/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
