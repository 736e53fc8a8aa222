/*
 * Holds typed references to the five child views of R.layout.activity_send_notification under a
 * LinearLayout root. inflate builds the tree, attaching it to the parent by hand only when asked,
 * and passes it to bind. bind resolves each id in order and throws with the name of the first
 * missing one. The root must be a LinearLayout for the final cast to succeed.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivitySendNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox chkSendToAll;

  @NonNull
  public final EditText etNotification;

  @NonNull
  public final Spinner spnUserType;

  /**
   * Private, so bind is the only way to build one. It stores references without checking them.
   */
  private ActivitySendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnSubmit,
      @NonNull CheckBox chkSendToAll, @NonNull EditText etNotification,
      @NonNull Spinner spnUserType) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnSubmit = btnSubmit;
    this.chkSendToAll = chkSendToAll;
    this.etNotification = etNotification;
    this.spnUserType = spnUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params while returning the
    // layout's own root, which bind needs for the cast. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If, say, chkSendToAll is absent, id holds R.id.chkSendToAll at the break, so the error
      // names it and the two later lookups are skipped.
      id = R.id.atvCustomer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkSendToAll;
      CheckBox chkSendToAll = rootView.findViewById(id);
      if (chkSendToAll == null) {
        break missingId;
      }

      id = R.id.etNotification;
      EditText etNotification = rootView.findViewById(id);
      if (etNotification == null) {
        break missingId;
      }

      id = R.id.spnUserType;
      Spinner spnUserType = rootView.findViewById(id);
      if (spnUserType == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. A root that is not a LinearLayout fails
      // the cast here.
      return new ActivitySendNotificationBinding((LinearLayout) rootView, atvCustomer, btnSubmit,
          chkSendToAll, etNotification, spnUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
