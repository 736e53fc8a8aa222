/*
 * Binds the views of list_item_chemist_survey. inflate builds the tree and bind locates three text
 * views by id under the LinearLayout root and keeps them in final fields. Callers use the returned
 * instance for direct access to those views. If any of the three is absent, bind throws a
 * NullPointerException naming the missing resource.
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

/**
 * A view binding class for the layout list_item_chemist_survey.
 */
public final class ListItemChemistSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSurveyDate;

  @NonNull
  public final TextView txtSurveyName;

  @NonNull
  public final TextView txtView;

  /**
   * Private, so bind is the only way in, and it has already checked that every view is non-null.
   */
  private ListItemChemistSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSurveyDate, @NonNull TextView txtSurveyName, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.txtSurveyDate = txtSurveyDate;
    this.txtSurveyName = txtSurveyName;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChemistSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChemistSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_chemist_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChemistSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // txtSurveyDate, txtSurveyName and txtView are checked in that order; the first null leaves
    // the block with id set to that view.
    missingId: {
      id = R.id.txtSurveyDate;
      TextView txtSurveyDate = rootView.findViewById(id);
      if (txtSurveyDate == null) {
        break missingId;
      }

      id = R.id.txtSurveyName;
      TextView txtSurveyName = rootView.findViewById(id);
      if (txtSurveyName == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = rootView.findViewById(id);
      if (txtView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemChemistSurveyBinding((LinearLayout) rootView, txtSurveyDate, txtSurveyName,
          txtView);
    }
    // Turns the bare int id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
