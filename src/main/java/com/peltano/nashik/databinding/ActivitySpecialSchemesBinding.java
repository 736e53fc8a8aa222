/*
 * Binds the two views of the special-schemes screen: a search field and a scheme list inside a
 * LinearLayout root. inflate inflates the layout, attaches it by hand if asked, and passes the
 * tree to bind. bind looks up both IDs in order and throws with the first missing one's name
 * instead of returning a partial holder.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivitySpecialSchemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchScheme;

  @NonNull
  public final RecyclerView recyclerSchemes;

  /**
   * Private, so instances exist only after both views have been found.
   */
  private ActivitySpecialSchemesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchScheme, @NonNull RecyclerView recyclerSchemes) {
    this.rootView = rootView;
    this.etSearchScheme = etSearchScheme;
    this.recyclerSchemes = recyclerSchemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_special_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialSchemesBinding bind(@NonNull View rootView) {
    int id;
    // If etSearchScheme is absent, the break fires before recyclerSchemes is searched, so the
    // message names the search field.
    missingId: {
      id = R.id.etSearchScheme;
      EditText etSearchScheme = rootView.findViewById(id);
      if (etSearchScheme == null) {
        break missingId;
      }

      id = R.id.recyclerSchemes;
      RecyclerView recyclerSchemes = rootView.findViewById(id);
      if (recyclerSchemes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySpecialSchemesBinding((LinearLayout) rootView, etSearchScheme,
          recyclerSchemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
