/*
 * Holds direct references to the views of the product-wise incentive row, with no data
 * expressions. inflate builds the view tree and hands it to bind. bind looks up each required view
 * by id and either returns a binding holding all of them or throws, naming the first id it could
 * not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemProductwiseIncentiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trIncentiveSlab;

  @NonNull
  public final TextView tvIncentiveAmt;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalIncentiveAmt;

  private ListItemProductwiseIncentiveBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trIncentiveSlab, @NonNull TextView tvIncentiveAmt,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull TextView tvSrNo,
      @NonNull TextView tvTotalIncentiveAmt) {
    this.rootView = rootView;
    this.trIncentiveSlab = trIncentiveSlab;
    this.tvIncentiveAmt = tvIncentiveAmt;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSrNo = tvSrNo;
    this.tvTotalIncentiveAmt = tvTotalIncentiveAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ListItemProductwiseIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductwiseIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, so parent still
    // supplies layout parameters. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_productwise_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductwiseIncentiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this still names the view that was
    // missing. Views are checked in the order listed, and the first miss ends the search.
    int id;
    missingId: {
      id = R.id.tr_incentive_slab;
      TableRow trIncentiveSlab = rootView.findViewById(id);
      if (trIncentiveSlab == null) {
        break missingId;
      }

      id = R.id.tvIncentiveAmt;
      TextView tvIncentiveAmt = rootView.findViewById(id);
      if (tvIncentiveAmt == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvTotalIncentiveAmt;
      TextView tvTotalIncentiveAmt = rootView.findViewById(id);
      if (tvTotalIncentiveAmt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ListItemProductwiseIncentiveBinding((LinearLayout) rootView, trIncentiveSlab,
          tvIncentiveAmt, tvProductName, tvQuantity, tvSrNo, tvTotalIncentiveAmt);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id, for example ending in id/tvQuantity when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
