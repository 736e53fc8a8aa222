/*
 * Binds the salesman incentive details row, a LinearLayout root containing another LinearLayout, a
 * TableRow and six TextViews, each fetched once by id and exposed as a final field. inflate
 * creates the layout and delegates to bind. bind throws NullPointerException with the resource
 * name of the first id it can't find. Because the checks come before construction, a returned
 * binding never holds a null view.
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

public final class ListItemSalesmanIncentiveDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIncentiveTable;

  @NonNull
  public final TableRow trIncentiveTable;

  @NonNull
  public final TextView tvAchive;

  @NonNull
  public final TextView tvAchivePer;

  @NonNull
  public final TextView tvIncentive;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTargetAmount;

  private ListItemSalesmanIncentiveDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncentiveTable, @NonNull TableRow trIncentiveTable,
      @NonNull TextView tvAchive, @NonNull TextView tvAchivePer, @NonNull TextView tvIncentive,
      @NonNull TextView tvMonths, @NonNull TextView tvSrNo, @NonNull TextView tvTargetAmount) {
    this.rootView = rootView;
    this.llIncentiveTable = llIncentiveTable;
    this.trIncentiveTable = trIncentiveTable;
    this.tvAchive = tvAchive;
    this.tvAchivePer = tvAchivePer;
    this.tvIncentive = tvIncentive;
    this.tvMonths = tvMonths;
    this.tvSrNo = tvSrNo;
    this.tvTargetAmount = tvTargetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesmanIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesmanIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Adding the view by hand keeps root pointing at
    // the row, whereas inflating with attach set to true would hand back parent.
    View root = inflater.inflate(R.layout.list_item_salesman_incentive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesmanIncentiveDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order. If both tv_achive and tv_months are absent, only tv_achive is
    // named, because the break happens at the first null.
    missingId: {
      id = R.id.ll_incentive_table;
      LinearLayout llIncentiveTable = rootView.findViewById(id);
      if (llIncentiveTable == null) {
        break missingId;
      }

      id = R.id.tr_incentive_table;
      TableRow trIncentiveTable = rootView.findViewById(id);
      if (trIncentiveTable == null) {
        break missingId;
      }

      id = R.id.tv_achive;
      TextView tvAchive = rootView.findViewById(id);
      if (tvAchive == null) {
        break missingId;
      }

      id = R.id.tv_achive_per;
      TextView tvAchivePer = rootView.findViewById(id);
      if (tvAchivePer == null) {
        break missingId;
      }

      id = R.id.tv_incentive;
      TextView tvIncentive = rootView.findViewById(id);
      if (tvIncentive == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = rootView.findViewById(id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_target_amount;
      TextView tvTargetAmount = rootView.findViewById(id);
      if (tvTargetAmount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the LinearLayout cast can still fail if the
      // row's root has another type.
      return new ListItemSalesmanIncentiveDetailsBinding((LinearLayout) rootView, llIncentiveTable,
          trIncentiveTable, tvAchive, tvAchivePer, tvIncentive, tvMonths, tvSrNo, tvTargetAmount);
    }
    // getResourceName can itself throw Resources.NotFoundException if id has no entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
