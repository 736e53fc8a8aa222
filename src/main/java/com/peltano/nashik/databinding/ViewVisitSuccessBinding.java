/*
 * Gives typed access to the view_visit_success layout: a button plus three text views under a
 * LinearLayout root. inflate builds the tree and bind resolves each child by id, throwing a
 * NullPointerException that names the first absent one. The private constructor is reached only
 * after all four views have been found.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ViewVisitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so construction goes through bind and its null checks.
   */
  private ViewVisitSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvAddress, @NonNull TextView tvPartyName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAddress = tvAddress;
    this.tvPartyName = tvPartyName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout_* attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies LayoutParams. Attaching is
    // done by the explicit addView step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_visit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id still naming that view. For example, a missing
    // tvPartyName leaves id equal to R.id.tvPartyName and skips the txtTitle lookup.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPartyName;
      TextView tvPartyName = (TextView) rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the layout's root.
      return new ViewVisitSuccessBinding((LinearLayout) rootView, btnOk, tvAddress, tvPartyName,
          txtTitle);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
