/*
 * Holds a layout whose root is itself a TextView and exposes that one view both as the root and as
 * text1.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class OrderDelieveryOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private OrderDelieveryOptionBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelieveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDelieveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the result always goes
    // through bind.
    View root = inflater.inflate(R.layout.order_delievery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDelieveryOptionBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the casts below and be stored, because casting
    // null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so text1 and rootView are the same object. A root that is not a
    // TextView fails here with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new OrderDelieveryOptionBinding((TextView) rootView, text1);
  }
}
