/*
 * Binds the xml_zoom_gift_image layout, a linear root holding a single TouchImageView, to a typed
 * field. The inflate overloads inflate the layout detached, attach it by hand if asked and pass
 * its root to bind. bind either returns the binding or throws, naming the image view's id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.utils.TouchImageView;

public final class XmlZoomGiftImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The zoomable image view found under id img_touch_zoom; never null once the binding exists.
   */
  @NonNull
  public final TouchImageView imgTouchZoom;

  private XmlZoomGiftImageBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView imgTouchZoom) {
    this.rootView = rootView;
    this.imgTouchZoom = imgTouchZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlZoomGiftImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlZoomGiftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that inflate returns the layout root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.xml_zoom_gift_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlZoomGiftImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.img_touch_zoom;
      TouchImageView imgTouchZoom = rootView.findViewById(R.id.img_touch_zoom);
      if (imgTouchZoom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new XmlZoomGiftImageBinding((LinearLayout) rootView, imgTouchZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
