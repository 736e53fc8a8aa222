/*
 * Binds the list_item_emergency row (a call icon, a header TableRow and three TextViews) to typed
 * fields. inflate inflates the row detached, optionally adds it to the parent, and then calls
 * bind. bind resolves each child in order and creates the instance only when all five are present;
 * otherwise it throws, naming the first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TableRow trHeader;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ListItemEmergencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull TableRow trHeader, @NonNull TextView tvCity, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.trHeader = trHeader;
    this.tvCity = tvCity;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the return value is the row and not the parent; attaching is done
    // explicitly just below. A null parent together with attachToParent set to true throws at
    // addView.
    View root = inflater.inflate(R.layout.list_item_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmergencyBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, report its resource name.
    int id;
    // The label lets any failed lookup skip the constructor call while id keeps the ID that was
    // being looked up.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tr_header;
      TableRow trHeader = rootView.findViewById(id);
      if (trHeader == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when ivCall, tr_header, tv_city, tv_mobile and tv_name were all found; the
      // cast fails if the root is not a LinearLayout.
      return new ListItemEmergencyBinding((LinearLayout) rootView, ivCall, trHeader, tvCity,
          tvMobile, tvName);
    }
    // Resolves the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
