/*
 * Binds one list_order_product_details layout: a container called table plus text fields for date,
 * amount, product name, quantity and rate. inflate builds the layout and passes the root to bind.
 * bind resolves the six children in a fixed order and throws on the first one absent, and the
 * private constructor stores them in final fields tied to that one view tree.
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

public final class ListOrderProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so this is the container that bind checks first.
   */
  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtRate;

  /**
   * Private, so every instance has passed bind's checks. The five TextViews are matched only by
   * position, so swapping them would compile but put values in the wrong places.
   */
  private ListOrderProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout table, @NonNull TextView tvDate, @NonNull TextView txtAmount,
      @NonNull TextView txtProductName, @NonNull TextView txtQuantity,
      @NonNull TextView txtRate) {
    this.rootView = rootView;
    this.table = table;
    this.tvDate = tvDate;
    this.txtAmount = txtAmount;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and the view is added explicitly below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_order_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderProductDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. For example, if tvDate and txtRate are both
    // absent, the break happens with id set to R.id.tvDate, and txtRate is never looked up.
    missingId: {
      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListOrderProductDetailsBinding((LinearLayout) rootView, table, tvDate, txtAmount,
          txtProductName, txtQuantity, txtRate);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
