/*
 * Binds a small dialog layout rooted in a FrameLayout to three child views: a submit button, a
 * RecyclerView and a header text view. inflate builds the tree from
 * R.layout.dilog_item_spical_scheme and hands it to bind. bind looks up each id in order and calls
 * the private constructor only when all three are found. Otherwise it throws NullPointerException
 * naming the missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class DilogItemSpicalSchemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvSpecialScheme;

  @NonNull
  public final TextView tvDilogHeader;

  /**
   * Private, so bind is the only way to get an instance, and it passes the views in this parameter
   * order.
   */
  private DilogItemSpicalSchemeBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView rvSpecialScheme, @NonNull TextView tvDilogHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvSpecialScheme = rvSpecialScheme;
    this.tvDilogHeader = tvDilogHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogItemSpicalSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogItemSpicalSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does that only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dilog_item_spical_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogItemSpicalSchemeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block past the return, and the id variable names that view
    // for the message.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvSpecialScheme;
      // The cast throws ClassCastException if this id belongs to a view that is not a
      // RecyclerView.
      RecyclerView rvSpecialScheme = (RecyclerView) rootView.findViewById(id);
      if (rvSpecialScheme == null) {
        break missingId;
      }

      id = R.id.tvDilogHeader;
      TextView tvDilogHeader = (TextView) rootView.findViewById(id);
      if (tvDilogHeader == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is checked only after all three children are found.
      return new DilogItemSpicalSchemeBinding((FrameLayout) rootView, btnSubmit, rvSpecialScheme,
          tvDilogHeader);
    }
    // The numeric id is converted to its resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
