/*
 * Gives typed access to the views of the list_item_delivery_boy_order layout, so callers do not
 * have to look up each child view themselves. Each inflate overload inflates the layout without
 * attaching it, adds it to the parent only when asked, and then passes the root to bind. bind
 * looks up every required child by ID and fails on the first one it cannot find. Only after all
 * lookups succeed does bind call the private constructor, which stores the views in final fields
 * that never change afterwards.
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

public final class ListItemDeliveryBoyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderCancelled;

  @NonNull
  public final ImageView ivOrderDelievered;

  @NonNull
  public final ImageView ivPinLocation;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRupees;

  private ListItemDeliveryBoyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderCancelled, @NonNull ImageView ivOrderDelievered,
      @NonNull ImageView ivPinLocation, @NonNull ImageView ivReorder, @NonNull LinearLayout llOrder,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView tvAddress,
      @NonNull TextView tvContactNo, @NonNull TextView tvDeliveryDate, @NonNull TextView tvName,
      @NonNull TextView tvRupees) {
    this.rootView = rootView;
    this.ivOrderCancelled = ivOrderCancelled;
    this.ivOrderDelievered = ivOrderDelievered;
    this.ivPinLocation = ivPinLocation;
    this.ivReorder = ivReorder;
    this.llOrder = llOrder;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tvAddress = tvAddress;
    this.tvContactNo = tvContactNo;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvName = tvName;
    this.tvRupees = tvRupees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryBoyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the root element have no parent to be
    // resolved against and the row gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryBoyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the row itself and not the
    // parent. The parent is used only to build layout parameters, and attaching is a separate
    // addView step.
    View root = inflater.inflate(R.layout.list_item_delivery_boy_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // and before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryBoyOrderBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, report its resource name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that failed. This lets
    // the code after the block name the missing view; the success path returns from inside the
    // block.
    missingId: {
      id = R.id.iv_order_cancelled;
      // findViewById searches rootView and all of its descendants, so the child may sit at any
      // depth of the row.
      ImageView ivOrderCancelled = rootView.findViewById(id);
      if (ivOrderCancelled == null) {
        break missingId;
      }

      id = R.id.iv_order_delievered;
      ImageView ivOrderDelievered = rootView.findViewById(id);
      if (ivOrderDelievered == null) {
        break missingId;
      }

      id = R.id.iv_pin_location;
      ImageView ivPinLocation = rootView.findViewById(id);
      if (ivPinLocation == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = rootView.findViewById(id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_no;
      TextView tvContactNo = rootView.findViewById(id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rupees;
      TextView tvRupees = rootView.findViewById(id);
      if (tvRupees == null) {
        break missingId;
      }

      // All twelve children have been found, so every constructor argument is non-null.
      return new ListItemDeliveryBoyOrderBinding((LinearLayout) rootView, ivOrderCancelled,
          ivOrderDelievered, ivPinLocation, ivReorder, llOrder, tableRow1, tableRow2, tvAddress,
          tvContactNo, tvDeliveryDate, tvName, tvRupees);
    }
    // Turns the numeric ID into its full resource name so the message is readable; for example, a
    // layout without tv_rupees produces a message ending in "id/tv_rupees".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
