/*
 * Holds typed references to the views of the activity_add_patient layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id, then either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.kofigyan.stateprogressbar.StateProgressBar;

public final class ActivityAddPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final StateProgressBar patientStateProgressBar;

  /**
   * Private, so every instance comes from bind, which has already checked that both children
   * exist.
   */
  private ActivityAddPatientBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull StateProgressBar patientStateProgressBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.patientStateProgressBar = patientStateProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params while attaching is done
    // separately. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_add_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPatientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.patientStateProgressBar;
      StateProgressBar patientStateProgressBar = rootView.findViewById(id);
      if (patientStateProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when both children
      // were found.
      return new ActivityAddPatientBinding((LinearLayout) rootView, contentFrame,
          patientStateProgressBar);
    }
    // getResourceName gives the full package:type/entry form, so a missing progress bar yields a
    // message ending in id/patientStateProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
