/*
 * Holds the two child views of list_item_gift_offers, an image and a name text, found once by id.
 * inflate inflates the layout unattached, optionally adds it to parent and then calls bind. bind
 * builds the object only when both views exist, and otherwise it throws a NullPointerException
 * with the missing id's resource name.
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

public final class ListItemGiftOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView txtGiftName;

  private ListItemGiftOffersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGift,
      @NonNull TextView txtGiftName) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.txtGiftName = txtGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the row is added to it by
    // hand.
    View root = inflater.inflate(R.layout.list_item_gift_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftOffersBinding bind(@NonNull View rootView) {
    int id;
    // imgGift is checked first, so if both views are absent the exception names imgGift.
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.txtGiftName;
      TextView txtGiftName = rootView.findViewById(id);
      if (txtGiftName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ListItemGiftOffersBinding((LinearLayout) rootView, imgGift, txtGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
