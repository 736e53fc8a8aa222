/*
 * Binds the xml_admin_feedback layout, whose one required view is a ListView inside a LinearLayout
 * root; inflate and bind work as in the other bindings, throwing a NullPointerException that names
 * the id if the list is absent.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlAdminFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child view, so bind's failure path can only report listFeedback.
   */
  @NonNull
  public final ListView listFeedback;

  private XmlAdminFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ListView listFeedback) {
    this.rootView = rootView;
    this.listFeedback = listFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAdminFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below instead, so the value passed to bind is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.xml_admin_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAdminFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listFeedback;
      ListView listFeedback = rootView.findViewById(id);
      if (listFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new XmlAdminFeedbackBinding((LinearLayout) rootView, listFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
