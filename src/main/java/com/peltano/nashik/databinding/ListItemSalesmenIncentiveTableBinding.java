/*
 * Collects the views of one incentive-table list row into final fields, so callers read them
 * without repeated findViewById calls. Callers either inflate the row layout, which passes its new
 * root to bind, or call bind on a root they already hold. bind checks each required view in a
 * fixed order and either returns a filled instance or throws, naming the first ID it could not
 * find.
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

public final class ListItemSalesmenIncentiveTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIncentiveTable;

  @NonNull
  public final TableRow trIncentiveTable;

  @NonNull
  public final TextView tvAchive;

  @NonNull
  public final TextView tvIncentive;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTargetAmount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private ListItemSalesmenIncentiveTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncentiveTable, @NonNull TableRow trIncentiveTable,
      @NonNull TextView tvAchive, @NonNull TextView tvIncentive, @NonNull TextView tvMonths,
      @NonNull TextView tvSrNo, @NonNull TextView tvTargetAmount) {
    this.rootView = rootView;
    this.llIncentiveTable = llIncentiveTable;
    this.trIncentiveTable = trIncentiveTable;
    this.tvAchive = tvAchive;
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
  public static ListItemSalesmenIncentiveTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have no container to build layout
    // parameters from, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesmenIncentiveTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // done separately below. A true attachToParent therefore needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_salesmen_incentive_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSalesmenIncentiveTableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ListItemSalesmenIncentiveTableBinding((LinearLayout) rootView, llIncentiveTable,
          trIncentiveTable, tvAchive, tvIncentive, tvMonths, tvSrNo, tvTargetAmount);
    }
    // id still holds the ID of the failed lookup, since each step sets it before searching.
    // getResourceName gives the package:type/entry form, so a missing tv_months yields a message
    // ending in id/tv_months.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
