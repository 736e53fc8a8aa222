/*
 * Binds the three child views of the list_item_customers_pin_location row. Both inflate overloads
 * inflate the layout and pass the root to bind. bind checks each id in order and throws with the
 * name of the first missing view, so an instance always holds three non-null children plus the
 * root.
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

public final class ListItemCustomersPinLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field. A layout without an ImageView with id imageView1 makes bind
   * throw.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TableRow trCustomersPinLocation;

  @NonNull
  public final TextView tvCustomersName;

  private ListItemCustomersPinLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TableRow trCustomersPinLocation,
      @NonNull TextView tvCustomersName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.trCustomersPinLocation = trCustomersPinLocation;
    this.tvCustomersName = tvCustomersName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomersPinLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes go unused and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomersPinLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_customers_pin_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomersPinLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names when several are missing.
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tr_customers_pin_location;
      TableRow trCustomersPinLocation = rootView.findViewById(id);
      if (trCustomersPinLocation == null) {
        break missingId;
      }

      id = R.id.tv_customers_name;
      TextView tvCustomersName = rootView.findViewById(id);
      if (tvCustomersName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed and throws
      // ClassCastException for any other root type.
      return new ListItemCustomersPinLocationBinding((LinearLayout) rootView, imageView1,
          trCustomersPinLocation, tvCustomersName);
    }
    // getResourceName resolves the id that failed so the message names the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
