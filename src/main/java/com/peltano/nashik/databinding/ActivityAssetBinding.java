/*
 * Wraps the activity_asset layout, whose root is cast to LinearLayout, and exposes its one
 * required child, frameLayoutContainer. Inflating always ends in bind, so a holder exists only
 * once that child has been found under the root.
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

public final class ActivityAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private ActivityAssetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step can be skipped. With attachToParent true, a
    // null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameLayoutContainer;
      // findViewById searches the root and all its descendants, so the frame need not be a direct
      // child.
      FrameLayout frameLayoutContainer = rootView.findViewById(id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      return new ActivityAssetBinding((LinearLayout) rootView, frameLayoutContainer);
    }
    // Reached only when the frame lookup broke out, so id still holds R.id.frameLayoutContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
