/*
 * Wraps the inner_header layout in an object that holds a button, three image views and a text
 * view under a LinearLayout root. Both inflate overloads and direct calls to bind end in bind.
 * bind searches for the five ids in order and throws a NullPointerException naming the first one
 * it cannot find. If all five are found, it builds the binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class InnerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewCart;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView logOut;

  @NonNull
  public final TextView txtHeader;

  /**
   * bind is the only caller, after every lookup has succeeded, so each field is non-null.
   */
  private InnerHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewCart,
      @NonNull ImageView imgLogout, @NonNull ImageView ivLogo, @NonNull ImageView logOut,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnViewCart = btnViewCart;
    this.imgLogout = imgLogout;
    this.ivLogo = ivLogo;
    this.logOut = logOut;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.inner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.btn_view_cart;
      Button btnViewCart = rootView.findViewById(id);
      if (btnViewCart == null) {
        break missingId;
      }

      id = R.id.img_logout;
      ImageView imgLogout = rootView.findViewById(id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.log_out;
      ImageView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only if all five views exist. The cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new InnerHeaderBinding((LinearLayout) rootView, btnViewCart, imgLogout, ivLogo, logOut,
          txtHeader);
    }
    // Looks up the resource name of the id left over from the block, so the error names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
