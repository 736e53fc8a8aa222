/*
 * Binds the xml_zoom_image layout to typed fields for a Button, a TouchImageView, a ViewPager and
 * a TextView under a linear root. As in the other bindings, both inflate overloads end in bind.
 * bind searches the root's tree for each of the four ids in turn. It either constructs the binding
 * or throws a NullPointerException carrying the resource name of the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.peltano.nashik.R;
import com.peltano.nashik.utils.TouchImageView;

public final class XmlZoomImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Looked up under the same id constant, img_touch_zoom, that XmlZoomGiftImageBinding uses.
   */
  @NonNull
  public final TouchImageView imgTouchZoom;

  @NonNull
  public final ViewPager pagerZoom;

  @NonNull
  public final TextView txtNoImages;

  private XmlZoomImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull TouchImageView imgTouchZoom, @NonNull ViewPager pagerZoom,
      @NonNull TextView txtNoImages) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgTouchZoom = imgTouchZoom;
    this.pagerZoom = pagerZoom;
    this.txtNoImages = txtNoImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlZoomImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order btnClose, img_touch_zoom, pager_zoom, txt_no_images; the first null
    // ends the block with id still set to that view's id.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_touch_zoom;
      TouchImageView imgTouchZoom = rootView.findViewById(R.id.img_touch_zoom);
      if (imgTouchZoom == null) {
        break missingId;
      }

      id = R.id.pager_zoom;
      ViewPager pagerZoom = rootView.findViewById(R.id.pager_zoom);
      if (pagerZoom == null) {
        break missingId;
      }

      id = R.id.txt_no_images;
      TextView txtNoImages = rootView.findViewById(R.id.txt_no_images);
      if (txtNoImages == null) {
        break missingId;
      }

      return new XmlZoomImageBinding((LinearLayout) rootView, btnClose, imgTouchZoom, pagerZoom,
          txtNoImages);
    }
    // Only reached through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
