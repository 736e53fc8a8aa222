/*
 * Wraps the item_pager_image_zoom layout in a typed holder for its FrameLayout root, an ImageView
 * and a ProgressBar. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and either returns a holder with all three references set or throws.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ItemPagerImageZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageZoom;

  @NonNull
  public final ProgressBar loading;

  private ItemPagerImageZoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageZoom,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.imageZoom = imageZoom;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view yet;
    // attachment happens only in the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageZoomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so breaking out of this block reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.image_zoom;
      ImageView imageZoom = rootView.findViewById(id);
      if (imageZoom == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout.
      return new ItemPagerImageZoomBinding((FrameLayout) rootView, imageZoom, loading);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
