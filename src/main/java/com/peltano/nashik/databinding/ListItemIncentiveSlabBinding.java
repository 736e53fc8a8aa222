/*
 * Binds the list_item_incentive_slab layout to public final fields: a LinearLayout root holding a
 * nested LinearLayout, a table row and twenty-two text views. The text views come in eleven pairs,
 * each name also present with a Q suffix, and all twenty-four children are required. inflate
 * builds the tree and calls bind, which walks the ids in the same order as the fields, stops at
 * the first absent one and throws with its resource name. The fields never change after
 * construction, so a holder can keep the binding and update texts without searching the tree
 * again.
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

public final class ListItemIncentiveSlabBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, while llIncentiveSlab is
   * looked up separately by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout found by id inside the tree, kept apart from the root field that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llIncentiveSlab;

  @NonNull
  public final TableRow trIncentiveSlab;

  /**
   * Each value field has a Q-suffixed twin of the same type; adding or removing either side of a
   * pair means editing the field, the constructor parameter list and the lookup in bind for that
   * name.
   */
  @NonNull
  public final TextView tvAchievedAmountYear;

  @NonNull
  public final TextView tvAchievedAmountYearQ;

  @NonNull
  public final TextView tvAchievedPercentage;

  @NonNull
  public final TextView tvAchievedPercentageQ;

  @NonNull
  public final TextView tvGrowthPercentage;

  @NonNull
  public final TextView tvGrowthPercentageQ;

  @NonNull
  public final TextView tvMonthlyIncentive;

  @NonNull
  public final TextView tvMonthlyIncentiveQ;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvMonthsQ;

  @NonNull
  public final TextView tvQuarterlyIncentive;

  @NonNull
  public final TextView tvQuarterlyIncentiveQ;

  @NonNull
  public final TextView tvSaleYear;

  @NonNull
  public final TextView tvSaleYearQ;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvSrNoQ;

  @NonNull
  public final TextView tvTargetAmountYear;

  @NonNull
  public final TextView tvTargetAmountYearQ;

  @NonNull
  public final TextView tvTillDateExcessShort;

  @NonNull
  public final TextView tvTillDateExcessShortQ;

  @NonNull
  public final TextView tvYearlyIncentive;

  @NonNull
  public final TextView tvYearlyIncentiveQ;

  /**
   * All twenty-four children after rootView are positional and most share the TextView type, so
   * passing two in swapped order still compiles but wires the wrong views; the call in bind must
   * keep this exact order.
   */
  private ListItemIncentiveSlabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncentiveSlab, @NonNull TableRow trIncentiveSlab,
      @NonNull TextView tvAchievedAmountYear, @NonNull TextView tvAchievedAmountYearQ,
      @NonNull TextView tvAchievedPercentage, @NonNull TextView tvAchievedPercentageQ,
      @NonNull TextView tvGrowthPercentage, @NonNull TextView tvGrowthPercentageQ,
      @NonNull TextView tvMonthlyIncentive, @NonNull TextView tvMonthlyIncentiveQ,
      @NonNull TextView tvMonths, @NonNull TextView tvMonthsQ,
      @NonNull TextView tvQuarterlyIncentive, @NonNull TextView tvQuarterlyIncentiveQ,
      @NonNull TextView tvSaleYear, @NonNull TextView tvSaleYearQ, @NonNull TextView tvSrNo,
      @NonNull TextView tvSrNoQ, @NonNull TextView tvTargetAmountYear,
      @NonNull TextView tvTargetAmountYearQ, @NonNull TextView tvTillDateExcessShort,
      @NonNull TextView tvTillDateExcessShortQ, @NonNull TextView tvYearlyIncentive,
      @NonNull TextView tvYearlyIncentiveQ) {
    this.rootView = rootView;
    this.llIncentiveSlab = llIncentiveSlab;
    this.trIncentiveSlab = trIncentiveSlab;
    this.tvAchievedAmountYear = tvAchievedAmountYear;
    this.tvAchievedAmountYearQ = tvAchievedAmountYearQ;
    this.tvAchievedPercentage = tvAchievedPercentage;
    this.tvAchievedPercentageQ = tvAchievedPercentageQ;
    this.tvGrowthPercentage = tvGrowthPercentage;
    this.tvGrowthPercentageQ = tvGrowthPercentageQ;
    this.tvMonthlyIncentive = tvMonthlyIncentive;
    this.tvMonthlyIncentiveQ = tvMonthlyIncentiveQ;
    this.tvMonths = tvMonths;
    this.tvMonthsQ = tvMonthsQ;
    this.tvQuarterlyIncentive = tvQuarterlyIncentive;
    this.tvQuarterlyIncentiveQ = tvQuarterlyIncentiveQ;
    this.tvSaleYear = tvSaleYear;
    this.tvSaleYearQ = tvSaleYearQ;
    this.tvSrNo = tvSrNo;
    this.tvSrNoQ = tvSrNoQ;
    this.tvTargetAmountYear = tvTargetAmountYear;
    this.tvTargetAmountYearQ = tvTargetAmountYearQ;
    this.tvTillDateExcessShort = tvTillDateExcessShort;
    this.tvTillDateExcessShortQ = tvTillDateExcessShortQ;
    this.tvYearlyIncentive = tvYearlyIncentive;
    this.tvYearlyIncentiveQ = tvYearlyIncentiveQ;
  }

  /**
   * Returns the same root instance on every call; that is the view to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ListItemIncentiveSlabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIncentiveSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with false so the inflater can build layout params matching the parent type
    // while the view stays detached until the step below.
    View root = inflater.inflate(R.layout.list_item_incentive_slab, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a
      // NullPointerException, so that combination needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIncentiveSlabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labelled block lets each failed check jump straight past the constructor call to the
    // error code after it, with id recording which lookup failed.
    missingId: {
      id = R.id.ll_incentive_slab;
      LinearLayout llIncentiveSlab = rootView.findViewById(id);
      if (llIncentiveSlab == null) {
        break missingId;
      }

      id = R.id.tr_incentive_slab;
      TableRow trIncentiveSlab = rootView.findViewById(id);
      if (trIncentiveSlab == null) {
        break missingId;
      }

      id = R.id.tv_achieved_amount_year;
      TextView tvAchievedAmountYear = rootView.findViewById(id);
      if (tvAchievedAmountYear == null) {
        break missingId;
      }

      id = R.id.tv_achieved_amount_year_q;
      TextView tvAchievedAmountYearQ = rootView.findViewById(id);
      if (tvAchievedAmountYearQ == null) {
        break missingId;
      }

      id = R.id.tv_achieved_percentage;
      TextView tvAchievedPercentage = rootView.findViewById(id);
      if (tvAchievedPercentage == null) {
        break missingId;
      }

      id = R.id.tv_achieved_percentage_q;
      TextView tvAchievedPercentageQ = rootView.findViewById(id);
      if (tvAchievedPercentageQ == null) {
        break missingId;
      }

      id = R.id.tv_growth_percentage;
      TextView tvGrowthPercentage = rootView.findViewById(id);
      if (tvGrowthPercentage == null) {
        break missingId;
      }

      id = R.id.tv_growth_percentage_q;
      TextView tvGrowthPercentageQ = rootView.findViewById(id);
      if (tvGrowthPercentageQ == null) {
        break missingId;
      }

      id = R.id.tv_monthly_incentive;
      TextView tvMonthlyIncentive = rootView.findViewById(id);
      if (tvMonthlyIncentive == null) {
        break missingId;
      }

      id = R.id.tv_monthly_incentive_q;
      TextView tvMonthlyIncentiveQ = rootView.findViewById(id);
      if (tvMonthlyIncentiveQ == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = rootView.findViewById(id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_months_q;
      TextView tvMonthsQ = rootView.findViewById(id);
      if (tvMonthsQ == null) {
        break missingId;
      }

      id = R.id.tv_quarterly_incentive;
      TextView tvQuarterlyIncentive = rootView.findViewById(id);
      if (tvQuarterlyIncentive == null) {
        break missingId;
      }

      id = R.id.tv_quarterly_incentive_q;
      TextView tvQuarterlyIncentiveQ = rootView.findViewById(id);
      if (tvQuarterlyIncentiveQ == null) {
        break missingId;
      }

      id = R.id.tv_sale_year;
      TextView tvSaleYear = rootView.findViewById(id);
      if (tvSaleYear == null) {
        break missingId;
      }

      id = R.id.tv_sale_year_q;
      TextView tvSaleYearQ = rootView.findViewById(id);
      if (tvSaleYearQ == null) {
        break missingId;
      }

      // tv_sr_no and tv_sr_no_q are separate ids; a layout that defines only one of them still
      // fails at whichever is missing.
      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tv_sr_no_q;
      TextView tvSrNoQ = rootView.findViewById(id);
      if (tvSrNoQ == null) {
        break missingId;
      }

      id = R.id.tv_target_amount_year;
      TextView tvTargetAmountYear = rootView.findViewById(id);
      if (tvTargetAmountYear == null) {
        break missingId;
      }

      id = R.id.tv_target_amount_year_q;
      TextView tvTargetAmountYearQ = rootView.findViewById(id);
      if (tvTargetAmountYearQ == null) {
        break missingId;
      }

      id = R.id.tv_till_date_excess_short;
      TextView tvTillDateExcessShort = rootView.findViewById(id);
      if (tvTillDateExcessShort == null) {
        break missingId;
      }

      id = R.id.tv_till_date_excess_short_q;
      TextView tvTillDateExcessShortQ = rootView.findViewById(id);
      if (tvTillDateExcessShortQ == null) {
        break missingId;
      }

      id = R.id.tv_yearly_incentive;
      TextView tvYearlyIncentive = rootView.findViewById(id);
      if (tvYearlyIncentive == null) {
        break missingId;
      }

      // This is the last of the twenty-four checks, so reaching the return means no child field of
      // the binding is null.
      id = R.id.tv_yearly_incentive_q;
      TextView tvYearlyIncentiveQ = rootView.findViewById(id);
      if (tvYearlyIncentiveQ == null) {
        break missingId;
      }

      // The explicit cast makes a root that is not a LinearLayout fail with a ClassCastException,
      // even after every child was found.
      return new ListItemIncentiveSlabBinding((LinearLayout) rootView, llIncentiveSlab,
          trIncentiveSlab, tvAchievedAmountYear, tvAchievedAmountYearQ, tvAchievedPercentage,
          tvAchievedPercentageQ, tvGrowthPercentage, tvGrowthPercentageQ, tvMonthlyIncentive,
          tvMonthlyIncentiveQ, tvMonths, tvMonthsQ, tvQuarterlyIncentive, tvQuarterlyIncentiveQ,
          tvSaleYear, tvSaleYearQ, tvSrNo, tvSrNoQ, tvTargetAmountYear, tvTargetAmountYearQ,
          tvTillDateExcessShort, tvTillDateExcessShortQ, tvYearlyIncentive, tvYearlyIncentiveQ);
    }
    // Worked case: if the first eleven lookups succeed and tv_months_q is absent, the block exits
    // with id equal to R.id.tv_months_q, and getResourceName gives its package:id/tv_months_q name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
