/*
 * Binds a search-filter layout whose root is a CardView and exposes that root, an AtvSpinner, an
 * AutoCompleteTextView, an ImageView, two LinearLayouts and a TextInputLayout. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up six IDs in order and
 * breaks to the shared error path at the first one that is absent.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.widget.AtvSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSearchFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AtvSpinner atvBranch;

  @NonNull
  public final AutoCompleteTextView atvCompany;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot return
   * the same CardView.
   */
  @NonNull
  public final CardView cvSearchFilter;

  @NonNull
  public final ImageView ivExpandStateArrow;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llSearchFilterHeader;

  @NonNull
  public final TextInputLayout tilSelectUser;

  private LayoutSearchFilterBinding(@NonNull CardView rootView, @NonNull AtvSpinner atvBranch,
      @NonNull AutoCompleteTextView atvCompany, @NonNull CardView cvSearchFilter,
      @NonNull ImageView ivExpandStateArrow, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSearchFilterHeader, @NonNull TextInputLayout tilSelectUser) {
    this.rootView = rootView;
    this.atvBranch = atvBranch;
    this.atvCompany = atvCompany;
    this.cvSearchFilter = cvSearchFilter;
    this.ivExpandStateArrow = ivExpandStateArrow;
    this.llSearchFilter = llSearchFilter;
    this.llSearchFilterHeader = llSearchFilterHeader;
    this.tilSelectUser = tilSelectUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because addView is called on it
   * directly after inflating with attachToRoot false.
   */
  @NonNull
  public static LayoutSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.atvBranch;
      // Typed as AtvSpinner; if the view under this ID is of another class, the implicit cast in
      // findViewById's assignment throws ClassCastException instead of reporting a missing view.
      AtvSpinner atvBranch = rootView.findViewById(id);
      if (atvBranch == null) {
        break missingId;
      }

      id = R.id.atvCompany;
      AutoCompleteTextView atvCompany = rootView.findViewById(id);
      if (atvCompany == null) {
        break missingId;
      }

      // The root becomes cvSearchFilter through a cast rather than a lookup, so a root that is not
      // a CardView throws ClassCastException here, before the remaining four lookups run.
      CardView cvSearchFilter = (CardView) rootView;

      id = R.id.ivExpandStateArrow;
      ImageView ivExpandStateArrow = rootView.findViewById(id);
      if (ivExpandStateArrow == null) {
        break missingId;
      }

      id = R.id.llSearchFilter;
      LinearLayout llSearchFilter = rootView.findViewById(id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.llSearchFilterHeader;
      LinearLayout llSearchFilterHeader = rootView.findViewById(id);
      if (llSearchFilterHeader == null) {
        break missingId;
      }

      id = R.id.tilSelectUser;
      TextInputLayout tilSelectUser = rootView.findViewById(id);
      if (tilSelectUser == null) {
        break missingId;
      }

      return new LayoutSearchFilterBinding((CardView) rootView, atvBranch, atvCompany,
          cvSearchFilter, ivExpandStateArrow, llSearchFilter, llSearchFilterHeader, tilSelectUser);
    }
    // id holds the ID of the lookup that broke out. For example, it is R.id.tilSelectUser when
    // only that view is absent, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
