/*
 * Holds references to the views of one schedule list row, so callers reach them through fields
 * instead of repeated lookups. inflate builds the row layout and hands its root to bind, which can
 * also be called on an existing root. bind checks eight child views in a fixed order and throws,
 * naming the first missing ID. The root RelativeLayout is stored twice, as the private root
 * returned by getRoot and as xmlPinLocation, so both refer to the same object.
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

public final class ListItemScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgPrescription;

  @NonNull
  public final LinearLayout linearLayoutExpand;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtPatientName;

  /**
   * Same object as rootView, set from the root itself rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned views.
   */
  private ListItemScheduleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgPrescription, @NonNull LinearLayout linearLayoutExpand,
      @NonNull LinearLayout table, @NonNull TextView tvAddress, @NonNull TextView tvBranch,
      @NonNull TextView txtDueDate, @NonNull TextView txtPatientName,
      @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgPrescription = imgPrescription;
    this.linearLayoutExpand = linearLayoutExpand;
    this.table = table;
    this.tvAddress = tvAddress;
    this.tvBranch = tvBranch;
    this.txtDueDate = txtDueDate;
    this.txtPatientName = txtPatientName;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgPrescription;
      ImageView imgPrescription = rootView.findViewById(id);
      if (imgPrescription == null) {
        break missingId;
      }

      id = R.id.linear_layout_expand;
      LinearLayout linearLayoutExpand = rootView.findViewById(id);
      if (linearLayoutExpand == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.txtDueDate;
      TextView txtDueDate = rootView.findViewById(id);
      if (txtDueDate == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      TextView txtPatientName = rootView.findViewById(id);
      if (txtPatientName == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is taken as this view, so it can never be
      // reported missing. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      return new ListItemScheduleBinding((RelativeLayout) rootView, imgCall, imgPrescription,
          linearLayoutExpand, table, tvAddress, tvBranch, txtDueDate, txtPatientName,
          xmlPinLocation);
    }
    // Reached only through a break; id then names the view whose lookup returned null. For
    // example, if txtDueDate is absent, the message ends with id/txtDueDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
