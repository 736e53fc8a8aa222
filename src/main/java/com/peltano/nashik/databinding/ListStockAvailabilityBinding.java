/*
 * Wraps one inflated list_stock_availability layout, a LinearLayout root holding an ImageView and
 * two TextViews, as public final fields. Both inflate overloads end in bind, which finds the three
 * children by id and throws a NullPointerException naming the first one missing. trRow is the root
 * itself, so it always equals getRoot.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * A view binding for the list_stock_availability layout file.
 */
public final class ListStockAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvail;

  /**
   * Same object as rootView, assigned from the root in bind without a lookup.
   */
  @NonNull
  public final LinearLayout trRow;

  @NonNull
  public final TextView txtAvail;

  @NonNull
  public final TextView txtBranchName;

  private ListStockAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvail, @NonNull LinearLayout trRow, @NonNull TextView txtAvail,
      @NonNull TextView txtBranchName) {
    this.rootView = rootView;
    this.imgAvail = imgAvail;
    this.trRow = trRow;
    this.txtAvail = txtAvail;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; addView attaches it only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_stock_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStockAvailabilityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_avail;
      ImageView imgAvail = rootView.findViewById(id);
      if (imgAvail == null) {
        break missingId;
      }

      // This view cannot be missing, since it is the root; if the root is not a LinearLayout, this
      // cast throws ClassCastException before txt_avail is checked.
      LinearLayout trRow = (LinearLayout) rootView;

      id = R.id.txt_avail;
      TextView txtAvail = rootView.findViewById(id);
      if (txtAvail == null) {
        break missingId;
      }

      id = R.id.txt_branch_name;
      TextView txtBranchName = rootView.findViewById(id);
      if (txtBranchName == null) {
        break missingId;
      }

      return new ListStockAvailabilityBinding((LinearLayout) rootView, imgAvail, trRow, txtAvail,
          txtBranchName);
    }
    // id names the failed lookup; for an absent txt_branch_name the message ends in
    // id/txt_branch_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
