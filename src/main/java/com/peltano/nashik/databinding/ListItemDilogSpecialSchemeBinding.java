/*
 * Holds typed references to the eight TextViews of the list_item_dilog_special_scheme row. Both
 * inflate overloads inflate the layout detached, add it to the parent if the caller asks, and then
 * delegate to bind. bind resolves each required view in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. The private constructor only stores the
 * references, so a binding exists only when all eight views were found.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemDilogSpecialSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvNormalScheme;

  @NonNull
  public final TextView tvNormalSchemeFreeQty;

  @NonNull
  public final TextView tvNormalSchemeProductQty;

  @NonNull
  public final TextView tvProductScheme;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSpecialSchemeFreeQty;

  @NonNull
  public final TextView tvSpecialSchemeProductQty;

  /**
   * Reached only from bind, once every TextView has been found, so none of the arguments is null.
   */
  private ListItemDilogSpecialSchemeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMrp,
      @NonNull TextView tvNormalScheme, @NonNull TextView tvNormalSchemeFreeQty,
      @NonNull TextView tvNormalSchemeProductQty, @NonNull TextView tvProductScheme,
      @NonNull TextView tvRate, @NonNull TextView tvSpecialSchemeFreeQty,
      @NonNull TextView tvSpecialSchemeProductQty) {
    this.rootView = rootView;
    this.tvMrp = tvMrp;
    this.tvNormalScheme = tvNormalScheme;
    this.tvNormalSchemeFreeQty = tvNormalSchemeFreeQty;
    this.tvNormalSchemeProductQty = tvNormalSchemeProductQty;
    this.tvProductScheme = tvProductScheme;
    this.tvRate = tvRate;
    this.tvSpecialSchemeFreeQty = tvSpecialSchemeFreeQty;
    this.tvSpecialSchemeProductQty = tvSpecialSchemeProductQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDilogSpecialSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent; layout parameters on the root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDilogSpecialSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose, so the return value stays the row rather than the
    // parent. addView below then does the attaching when it is requested.
    View root = inflater.inflate(R.layout.list_item_dilog_special_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the row was attached, views are resolved from the row's own root and not from
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemDilogSpecialSchemeBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, report its resource name.
    int id;
    // Each failed lookup leaves its ID in id and jumps past the return, so control only reaches
    // the throw below when some view is missing.
    missingId: {
      id = R.id.tvMrp;
      // A layout that lacks tvMrp fails here, before the remaining seven lookups are tried.
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvNormalScheme;
      TextView tvNormalScheme = rootView.findViewById(id);
      if (tvNormalScheme == null) {
        break missingId;
      }

      id = R.id.tvNormalSchemeFreeQty;
      TextView tvNormalSchemeFreeQty = rootView.findViewById(id);
      if (tvNormalSchemeFreeQty == null) {
        break missingId;
      }

      id = R.id.tvNormalSchemeProductQty;
      TextView tvNormalSchemeProductQty = rootView.findViewById(id);
      if (tvNormalSchemeProductQty == null) {
        break missingId;
      }

      id = R.id.tvProductScheme;
      TextView tvProductScheme = rootView.findViewById(id);
      if (tvProductScheme == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSpecialSchemeFreeQty;
      TextView tvSpecialSchemeFreeQty = rootView.findViewById(id);
      if (tvSpecialSchemeFreeQty == null) {
        break missingId;
      }

      id = R.id.tvSpecialSchemeProductQty;
      TextView tvSpecialSchemeProductQty = rootView.findViewById(id);
      if (tvSpecialSchemeProductQty == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though all children were
      // found.
      return new ListItemDilogSpecialSchemeBinding((LinearLayout) rootView, tvMrp, tvNormalScheme,
          tvNormalSchemeFreeQty, tvNormalSchemeProductQty, tvProductScheme, tvRate,
          tvSpecialSchemeFreeQty, tvSpecialSchemeProductQty);
    }
    // getResourceName yields the full name of the missing ID, for example one ending in
    // "id/tvRate", which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
