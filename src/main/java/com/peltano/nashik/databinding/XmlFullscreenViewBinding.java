/*
 * Gives non-null, typed access to the single PhotoView in the fullscreen layout and to its
 * RelativeLayout root. inflate builds the tree from R.layout.xml_fullscreen_view and calls bind.
 * bind looks up the image view, throws if it is absent, and otherwise builds the binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.github.chrisbanes.photoview.PhotoView;

@SuppressWarnings("unused")
public final class XmlFullscreenViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imgDisplay;

  private XmlFullscreenViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imgDisplay) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind; a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.xml_fullscreen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFullscreenViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always reports imgDisplay, for example a message ending in
    // id/imgDisplay.
    missingId: {
      id = R.id.imgDisplay;
      PhotoView imgDisplay = (PhotoView) rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout top element.
      return new XmlFullscreenViewBinding((RelativeLayout) rootView, imgDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
