/*
 * Binds the list_item_gift_scheme layout to typed fields: an image, a table row and three text
 * views under a LinearLayout root. The inflate overloads create the view tree and pass it to bind,
 * which finds each child by id and throws if any is absent, so a returned binding holds all five
 * children non-null. The fields are final, so each binding stays tied to the one tree it was built
 * from.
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

public final class ListItemGiftSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TableRow trSchemes;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSchemeDetails;

  @NonNull
  public final TextView tvSrNo;

  private ListItemGiftSchemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGift,
      @NonNull TableRow trSchemes, @NonNull TextView tvProductName,
      @NonNull TextView tvSchemeDetails, @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.trSchemes = trSchemes;
    this.tvProductName = tvProductName;
    this.tvSchemeDetails = tvSchemeDetails;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater builds layout params for the parent type without
    // attaching the view; attaching happens just below only when asked, and a null parent then
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_gift_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftSchemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tr_schemes;
      TableRow trSchemes = rootView.findViewById(id);
      if (trSchemes == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_scheme_details;
      TextView tvSchemeDetails = rootView.findViewById(id);
      if (tvSchemeDetails == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type fails here with a
      // ClassCastException even when all children exist.
      return new ListItemGiftSchemeBinding((LinearLayout) rootView, imgGift, trSchemes,
          tvProductName, tvSchemeDetails, tvSrNo);
    }
    // id still holds the last id tried, so with img_gift present but tr_schemes absent the message
    // names tr_schemes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
