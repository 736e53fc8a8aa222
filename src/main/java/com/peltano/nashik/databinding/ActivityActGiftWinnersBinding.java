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

/**
 * Binds activity_act_gift_winners: the etSearchCustomer EditText and the recyclerWinners list,
 * under a LinearLayout root.
 */
public final class ActivityActGiftWinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchCustomer;

  @NonNull
  public final RecyclerView recyclerWinners;

  private ActivityActGiftWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchCustomer, @NonNull RecyclerView recyclerWinners) {
    this.rootView = rootView;
    this.etSearchCustomer = etSearchCustomer;
    this.recyclerWinners = recyclerWinners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGiftWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGiftWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_act_gift_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGiftWinnersBinding bind(@NonNull View rootView) {
    int id;
    // etSearchCustomer is checked first, then recyclerWinners. Whichever lookup fails first leaves
    // its id in id for the error message.
    missingId: {
      id = R.id.etSearchCustomer;
      EditText etSearchCustomer = rootView.findViewById(id);
      if (etSearchCustomer == null) {
        break missingId;
      }

      id = R.id.recyclerWinners;
      RecyclerView recyclerWinners = rootView.findViewById(id);
      if (recyclerWinners == null) {
        break missingId;
      }

      // Both views are present here. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityActGiftWinnersBinding((LinearLayout) rootView, etSearchCustomer,
          recyclerWinners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
