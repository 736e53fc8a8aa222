/*
 * Binds the layout_license_expiry layout: a LinearLayout root holding two AppCompatButtons and one
 * TextView. inflate builds the tree, attaches it only when asked, and then calls bind. bind finds
 * the three children in order and returns a fully populated holder, or throws naming the first id
 * it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class LayoutLicenseExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNotNow;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView txtTitle;

  private LayoutLicenseExpiryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNotNow, @NonNull AppCompatButton btnOk,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOk = btnOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_license_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseExpiryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnNotNow, btnOk, txtTitle. If btnOk is absent, id still holds R.id.btnOk at
    // the break, and that name appears in the exception.
    missingId: {
      id = R.id.btnNotNow;
      AppCompatButton btnNotNow = rootView.findViewById(id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new LayoutLicenseExpiryBinding((LinearLayout) rootView, btnNotNow, btnOk, txtTitle);
    }
    // Converts the failing id to its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
