/*
 * Holds references to a list row: a separator view, a LinearLayout called table, three text views,
 * and the root RelativeLayout exposed a second time as xmlPinLocation. Inflate creates the row and
 * calls bind. Bind requires the five looked-up children and fails on the first absent one. The
 * root needs no lookup, so it is never the id reported as missing.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemNewPatientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtPatientCount;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by findViewById;
   * any change made through either field affects the one view.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  private ListItemNewPatientBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull LinearLayout table, @NonNull TextView txtAmount, @NonNull TextView txtBranchName,
      @NonNull TextView txtPatientCount, @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.separator = separator;
    this.table = table;
    this.txtAmount = txtAmount;
    this.txtBranchName = txtBranchName;
    this.txtPatientCount = txtPatientCount;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens below, and only on request, so the returned
    // binding always wraps the row's own root.
    View root = inflater.inflate(R.layout.list_item_new_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewPatientBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only the five child lookups can break out; with table absent, separator passes and the error
    // names table.
    missingId: {
      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(R.id.table);
      if (table == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(R.id.txtAmount);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = rootView.findViewById(R.id.txtBranchName);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtPatientCount;
      TextView txtPatientCount = rootView.findViewById(R.id.txtPatientCount);
      if (txtPatientCount == null) {
        break missingId;
      }

      // The root is reused for this field instead of being searched for, so a root that is not a
      // RelativeLayout fails here with a ClassCastException before the constructor runs.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      // rootView is cast twice to RelativeLayout, once above and once here, and both casts yield
      // the same reference.
      return new ListItemNewPatientBinding((RelativeLayout) rootView, separator, table, txtAmount,
          txtBranchName, txtPatientCount, xmlPinLocation);
    }
    // Reached only after a failed child lookup, never because of the root itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
