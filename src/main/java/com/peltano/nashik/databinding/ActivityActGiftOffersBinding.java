package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Binds activity_act_gift_offers: two required RecyclerViews, recyclerHundredOrders and
 * recyclerOneday, under a LinearLayout root.
 */
public final class ActivityActGiftOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHundredOrders;

  @NonNull
  public final RecyclerView recyclerOneday;

  private ActivityActGiftOffersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerHundredOrders, @NonNull RecyclerView recyclerOneday) {
    this.rootView = rootView;
    this.recyclerHundredOrders = recyclerHundredOrders;
    this.recyclerOneday = recyclerOneday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGiftOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGiftOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind works on this layout's own root. It is attached
    // afterwards only if asked; a null parent then throws.
    View root = inflater.inflate(R.layout.activity_act_gift_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGiftOffersBinding bind(@NonNull View rootView) {
    int id;
    // recyclerHundredOrders is checked before recyclerOneday. The first missing view's id is left
    // in id and reported in the exception below.
    missingId: {
      id = R.id.recyclerHundredOrders;
      RecyclerView recyclerHundredOrders = rootView.findViewById(id);
      if (recyclerHundredOrders == null) {
        break missingId;
      }

      id = R.id.recyclerOneday;
      RecyclerView recyclerOneday = rootView.findViewById(id);
      if (recyclerOneday == null) {
        break missingId;
      }

      // Reached only when both lists exist. Fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityActGiftOffersBinding((LinearLayout) rootView, recyclerHundredOrders,
          recyclerOneday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
