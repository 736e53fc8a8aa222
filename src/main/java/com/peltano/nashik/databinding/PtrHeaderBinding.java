/*
 * Wraps a header view rooted in a LinearLayout and exposes six of its descendants as final fields:
 * a RelativeLayout, an ImageView, a ProgressBar, an inner LinearLayout and two TextViews. Both
 * inflate overloads end in bind. bind finds each child by id in a fixed order and returns the
 * holder only when all six are present. Otherwise it throws with the name of the first missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class PtrHeaderBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; each public field is a view found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ptrIdHeader;

  @NonNull
  public final ImageView ptrIdImage;

  @NonNull
  public final TextView ptrIdLastUpdated;

  @NonNull
  public final ProgressBar ptrIdSpinner;

  @NonNull
  public final TextView ptrIdText;

  @NonNull
  public final LinearLayout ptrIdTextwrapper;

  private PtrHeaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ptrIdHeader,
      @NonNull ImageView ptrIdImage, @NonNull TextView ptrIdLastUpdated,
      @NonNull ProgressBar ptrIdSpinner, @NonNull TextView ptrIdText,
      @NonNull LinearLayout ptrIdTextwrapper) {
    this.rootView = rootView;
    this.ptrIdHeader = ptrIdHeader;
    this.ptrIdImage = ptrIdImage;
    this.ptrIdLastUpdated = ptrIdLastUpdated;
    this.ptrIdSpinner = ptrIdSpinner;
    this.ptrIdText = ptrIdText;
    this.ptrIdTextwrapper = ptrIdTextwrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params here. Attachment is done afterwards so both paths
    // reach bind, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ptr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrHeaderBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so it names the child that was not found when the block is
    // left early.
    int id;
    missingId: {
      id = R.id.ptr_id_header;
      RelativeLayout ptrIdHeader = rootView.findViewById(id);
      if (ptrIdHeader == null) {
        break missingId;
      }

      id = R.id.ptr_id_image;
      ImageView ptrIdImage = rootView.findViewById(id);
      if (ptrIdImage == null) {
        break missingId;
      }

      id = R.id.ptr_id_last_updated;
      TextView ptrIdLastUpdated = rootView.findViewById(id);
      if (ptrIdLastUpdated == null) {
        break missingId;
      }

      id = R.id.ptr_id_spinner;
      ProgressBar ptrIdSpinner = rootView.findViewById(id);
      if (ptrIdSpinner == null) {
        break missingId;
      }

      id = R.id.ptr_id_text;
      TextView ptrIdText = rootView.findViewById(id);
      if (ptrIdText == null) {
        break missingId;
      }

      id = R.id.ptr_id_textwrapper;
      LinearLayout ptrIdTextwrapper = rootView.findViewById(id);
      if (ptrIdTextwrapper == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new PtrHeaderBinding((LinearLayout) rootView, ptrIdHeader, ptrIdImage,
          ptrIdLastUpdated, ptrIdSpinner, ptrIdText, ptrIdTextwrapper);
    }
    // For example, a layout that lacks ptr_id_spinner but has the three ids checked before it
    // leaves id = R.id.ptr_id_spinner, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
