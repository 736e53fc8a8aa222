/*
 * Caches a list row: a separator, a LinearLayout named table, three text views, and the root
 * LinearLayout again as xmlPinLocation. Building goes through bind after inflation. Bind searches
 * for five children in order, and the first one missing aborts binding with a NullPointerException
 * that names it.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemNewPatientByUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.separator and R.id.table constants as ListItemNewPatientBinding; each
   * binding searches only beneath its own row root, so rows do not pick up each other's views.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtPatientCount;

  @NonNull
  public final TextView txtUserName;

  /**
   * Refers to the root itself, so getRoot and xmlPinLocation return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout xmlPinLocation;

  private ListItemNewPatientByUserBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull LinearLayout table, @NonNull TextView txtAmount, @NonNull TextView txtPatientCount,
      @NonNull TextView txtUserName, @NonNull LinearLayout xmlPinLocation) {
    this.rootView = rootView;
    this.separator = separator;
    this.table = table;
    this.txtAmount = txtAmount;
    this.txtPatientCount = txtPatientCount;
    this.txtUserName = txtUserName;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewPatientByUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewPatientByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout parameters without adding
    // it, so the row is only added if the caller requests it below.
    View root = inflater.inflate(R.layout.list_item_new_patient_by_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewPatientByUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With txtUserName missing, the four earlier lookups succeed, id ends as R.id.txtUserName, and
    // the message reads "Missing required view with ID: " followed by that id's full resource
    // name.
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

      id = R.id.txtPatientCount;
      TextView txtPatientCount = rootView.findViewById(R.id.txtPatientCount);
      if (txtPatientCount == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(R.id.txtUserName);
      if (txtUserName == null) {
        break missingId;
      }

      // No lookup or null check is needed for the root; the cast fails with a ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout xmlPinLocation = (LinearLayout) rootView;

      return new ListItemNewPatientByUserBinding((LinearLayout) rootView, separator, table,
          txtAmount, txtPatientCount, txtUserName, xmlPinLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, so callers that catch that type also
    // catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
