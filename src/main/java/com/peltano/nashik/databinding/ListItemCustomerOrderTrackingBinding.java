/*
 * Binds the four child views of the list_item_customer_order_tracking row. Both inflate overloads
 * end in bind, which looks up each view by id, stops at the first missing one and throws with its
 * resource name. Otherwise it returns an instance whose final fields are all non-null.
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

public final class ListItemCustomerOrderTrackingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderDelivered;

  /**
   * Found by id like the others. If the root itself carried ll_order_tracking, findViewById would
   * return the root and both fields would refer to the same view.
   */
  @NonNull
  public final LinearLayout llOrderTracking;

  @NonNull
  public final TextView tvOrderTrackingAddress;

  @NonNull
  public final TextView tvOrderTrackingName;

  private ListItemCustomerOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderDelivered, @NonNull LinearLayout llOrderTracking,
      @NonNull TextView tvOrderTrackingAddress, @NonNull TextView tvOrderTrackingName) {
    this.rootView = rootView;
    this.ivOrderDelivered = ivOrderDelivered;
    this.llOrderTracking = llOrderTracking;
    this.tvOrderTrackingAddress = tvOrderTrackingAddress;
    this.tvOrderTrackingName = tvOrderTrackingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomerOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied and the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomerOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand only when asked, so bind always receives the
    // row root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.list_item_customer_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomerOrderTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The four ids are checked in this order, and the first miss decides the id named in the
      // exception.
      id = R.id.iv_order_delivered;
      ImageView ivOrderDelivered = rootView.findViewById(id);
      if (ivOrderDelivered == null) {
        break missingId;
      }

      id = R.id.ll_order_tracking;
      LinearLayout llOrderTracking = rootView.findViewById(id);
      if (llOrderTracking == null) {
        break missingId;
      }

      id = R.id.tv_order_tracking_address;
      TextView tvOrderTrackingAddress = rootView.findViewById(id);
      if (tvOrderTrackingAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_tracking_name;
      TextView tvOrderTrackingName = rootView.findViewById(id);
      if (tvOrderTrackingName == null) {
        break missingId;
      }

      return new ListItemCustomerOrderTrackingBinding((LinearLayout) rootView, ivOrderDelivered,
          llOrderTracking, tvOrderTrackingAddress, tvOrderTrackingName);
    }
    // Only reached through a break, so id is never left unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
