/*
 * Wraps the view tree of the R.layout.xml_salesman_target_incentive_report layout in one object
 * with typed, final references to its list, year spinner, two table rows and twenty-four text
 * views, so callers reach them without their own findViewById calls. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. It looks up each required child by
 * id in a fixed order, then either builds the object or throws an error naming the first id it
 * could not find. An instance holds nothing but these references, which never change after
 * construction, and getRoot hands back the root LinearLayout.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanTargetIncentiveReportBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind fills it with the very view it was given,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is assigned once in the constructor from a lookup in bind that
     * returned non-null, so it is never null on a constructed instance; callers read and configure
     * these views directly.
     */
    @NonNull
    public final ListView lvIncentiveTarget;

    @NonNull
    public final Spinner spinnerYear;

    @NonNull
    public final TableRow trIncentiveSlab;

    @NonNull
    public final TableRow trIncentiveSlabT;

    @NonNull
    public final TextView tvAchievedAmountYear;

    @NonNull
    public final TextView tvAchievedAmountYearT;

    @NonNull
    public final TextView tvAchievedPercentage;

    @NonNull
    public final TextView tvAchievedPercentageT;

    @NonNull
    public final TextView tvGrowthPercentage;

    @NonNull
    public final TextView tvGrowthPercentageT;

    @NonNull
    public final TextView tvIncentiveSlab;

    @NonNull
    public final TextView tvMonthlyIncentive;

    @NonNull
    public final TextView tvMonthlyIncentiveT;

    @NonNull
    public final TextView tvMonths;

    @NonNull
    public final TextView tvMonthsT;

    @NonNull
    public final TextView tvQuarterlyIncentive;

    @NonNull
    public final TextView tvQuarterlyIncentiveT;

    @NonNull
    public final TextView tvSaleYear;

    @NonNull
    public final TextView tvSaleYearT;

    @NonNull
    public final TextView tvSrNo;

    @NonNull
    public final TextView tvSrNoT;

    @NonNull
    public final TextView tvTargetAmountYear;

    @NonNull
    public final TextView tvTargetAmountYearT;

    @NonNull
    public final TextView tvTillDateExcessShort;

    @NonNull
    public final TextView tvTillDateExcessShortT;

    @NonNull
    public final TextView tvYearlyIncentive;

    @NonNull
    public final TextView tvYearlyIncentive1;

    @NonNull
    public final TextView tvYearlyIncentiveT;

    /**
     * Refers to the same object as rootView, because bind passes the one cast root view for both;
     * it is the public handle on the root, not a separate child view.
     */
    @NonNull
    public final LinearLayout xmlSalesmanTargetIncentiveReport;

    /**
     * Private, so every instance comes from bind after all twenty-eight child lookups have
     * succeeded; the arguments are stored as given, with no checks of their own.
     */
    private XmlSalesmanTargetIncentiveReportBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvIncentiveTarget, @NonNull Spinner spinnerYear, @NonNull TableRow trIncentiveSlab,
            @NonNull TableRow trIncentiveSlabT, @NonNull TextView tvAchievedAmountYear,
            @NonNull TextView tvAchievedAmountYearT, @NonNull TextView tvAchievedPercentage,
            @NonNull TextView tvAchievedPercentageT, @NonNull TextView tvGrowthPercentage,
            @NonNull TextView tvGrowthPercentageT, @NonNull TextView tvIncentiveSlab,
            @NonNull TextView tvMonthlyIncentive, @NonNull TextView tvMonthlyIncentiveT, @NonNull TextView tvMonths,
            @NonNull TextView tvMonthsT, @NonNull TextView tvQuarterlyIncentive,
            @NonNull TextView tvQuarterlyIncentiveT, @NonNull TextView tvSaleYear, @NonNull TextView tvSaleYearT,
            @NonNull TextView tvSrNo, @NonNull TextView tvSrNoT, @NonNull TextView tvTargetAmountYear,
            @NonNull TextView tvTargetAmountYearT, @NonNull TextView tvTillDateExcessShort,
            @NonNull TextView tvTillDateExcessShortT, @NonNull TextView tvYearlyIncentive,
            @NonNull TextView tvYearlyIncentive1, @NonNull TextView tvYearlyIncentiveT,
            @NonNull LinearLayout xmlSalesmanTargetIncentiveReport) {
        this.rootView = rootView;
        this.lvIncentiveTarget = lvIncentiveTarget;
        this.spinnerYear = spinnerYear;
        this.trIncentiveSlab = trIncentiveSlab;
        this.trIncentiveSlabT = trIncentiveSlabT;
        this.tvAchievedAmountYear = tvAchievedAmountYear;
        this.tvAchievedAmountYearT = tvAchievedAmountYearT;
        this.tvAchievedPercentage = tvAchievedPercentage;
        this.tvAchievedPercentageT = tvAchievedPercentageT;
        this.tvGrowthPercentage = tvGrowthPercentage;
        this.tvGrowthPercentageT = tvGrowthPercentageT;
        this.tvIncentiveSlab = tvIncentiveSlab;
        this.tvMonthlyIncentive = tvMonthlyIncentive;
        this.tvMonthlyIncentiveT = tvMonthlyIncentiveT;
        this.tvMonths = tvMonths;
        this.tvMonthsT = tvMonthsT;
        this.tvQuarterlyIncentive = tvQuarterlyIncentive;
        this.tvQuarterlyIncentiveT = tvQuarterlyIncentiveT;
        this.tvSaleYear = tvSaleYear;
        this.tvSaleYearT = tvSaleYearT;
        this.tvSrNo = tvSrNo;
        this.tvSrNoT = tvSrNoT;
        this.tvTargetAmountYear = tvTargetAmountYear;
        this.tvTargetAmountYearT = tvTargetAmountYearT;
        this.tvTillDateExcessShort = tvTillDateExcessShort;
        this.tvTillDateExcessShortT = tvTillDateExcessShortT;
        this.tvYearlyIncentive = tvYearlyIncentive;
        this.tvYearlyIncentive1 = tvYearlyIncentive1;
        this.tvYearlyIncentiveT = tvYearlyIncentiveT;
        this.xmlSalesmanTargetIncentiveReport = xmlSalesmanTargetIncentiveReport;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater has no parent from which to build
     * layout params for the root; a caller that adds the root to a container later has to supply
     * them.
     */
    @NonNull
    public static XmlSalesmanTargetIncentiveReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; parent may be null only when attachToParent is false,
     * since attaching calls addView on it.
     */
    @NonNull
    public static XmlSalesmanTargetIncentiveReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching: the inflater then still uses parent to build the
        // root's layout params, but it returns the inflated root itself rather than parent, and
        // that root is the view bind needs.
        View root = inflater.inflate(R.layout.xml_salesman_target_incentive_report, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root as the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view tree that is already inflated, for example one from another inflater or a
     * reused row. Each lookup searches rootView and its descendants, and on the first null the
     * labelled block is left with id still holding that lookup's id.
     */
    @NonNull
    public static XmlSalesmanTargetIncentiveReportBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // The labelled block gives every failed lookup one shared exit: any break skips the
        // constructor and falls through to the error code after the block, while success returns
        // from inside it.
        missingId: {
            id = R.id.lv_incentive_target;
            // findViewById is generic, so its result is cast to ListView on assignment; a view
            // with this id of another type throws ClassCastException here instead of reaching the
            // missing-view error.
            ListView lvIncentiveTarget = rootView.findViewById(id);
            if (lvIncentiveTarget == null) {
                // Stops at the first missing view, so when several are missing only the earliest
                // in this order is reported; if lv_incentive_target and spinner_year are both
                // absent, the message names lv_incentive_target.
                break missingId;
            }

            id = R.id.spinner_year;
            Spinner spinnerYear = rootView.findViewById(id);
            if (spinnerYear == null) {
                break missingId;
            }

            id = R.id.tr_incentive_slab;
            TableRow trIncentiveSlab = rootView.findViewById(id);
            if (trIncentiveSlab == null) {
                break missingId;
            }

            id = R.id.tr_incentive_slab_t;
            TableRow trIncentiveSlabT = rootView.findViewById(id);
            if (trIncentiveSlabT == null) {
                break missingId;
            }

            id = R.id.tv_achieved_amount_year;
            TextView tvAchievedAmountYear = rootView.findViewById(id);
            if (tvAchievedAmountYear == null) {
                break missingId;
            }

            id = R.id.tv_achieved_amount_year_t;
            TextView tvAchievedAmountYearT = rootView.findViewById(id);
            if (tvAchievedAmountYearT == null) {
                break missingId;
            }

            id = R.id.tv_achieved_percentage;
            TextView tvAchievedPercentage = rootView.findViewById(id);
            if (tvAchievedPercentage == null) {
                break missingId;
            }

            id = R.id.tv_achieved_percentage_t;
            TextView tvAchievedPercentageT = rootView.findViewById(id);
            if (tvAchievedPercentageT == null) {
                break missingId;
            }

            id = R.id.tv_growth_percentage;
            TextView tvGrowthPercentage = rootView.findViewById(id);
            if (tvGrowthPercentage == null) {
                break missingId;
            }

            id = R.id.tv_growth_percentage_t;
            TextView tvGrowthPercentageT = rootView.findViewById(id);
            if (tvGrowthPercentageT == null) {
                break missingId;
            }

            id = R.id.tv_incentive_slab;
            TextView tvIncentiveSlab = rootView.findViewById(id);
            if (tvIncentiveSlab == null) {
                break missingId;
            }

            id = R.id.tv_monthly_incentive;
            TextView tvMonthlyIncentive = rootView.findViewById(id);
            if (tvMonthlyIncentive == null) {
                break missingId;
            }

            id = R.id.tv_monthly_incentive_t;
            TextView tvMonthlyIncentiveT = rootView.findViewById(id);
            if (tvMonthlyIncentiveT == null) {
                break missingId;
            }

            id = R.id.tv_months;
            TextView tvMonths = rootView.findViewById(id);
            if (tvMonths == null) {
                break missingId;
            }

            id = R.id.tv_months_t;
            TextView tvMonthsT = rootView.findViewById(id);
            if (tvMonthsT == null) {
                break missingId;
            }

            id = R.id.tv_quarterly_incentive;
            TextView tvQuarterlyIncentive = rootView.findViewById(id);
            if (tvQuarterlyIncentive == null) {
                break missingId;
            }

            id = R.id.tv_quarterly_incentive_t;
            TextView tvQuarterlyIncentiveT = rootView.findViewById(id);
            if (tvQuarterlyIncentiveT == null) {
                break missingId;
            }

            id = R.id.tv_sale_year;
            TextView tvSaleYear = rootView.findViewById(id);
            if (tvSaleYear == null) {
                break missingId;
            }

            id = R.id.tv_sale_year_t;
            TextView tvSaleYearT = rootView.findViewById(id);
            if (tvSaleYearT == null) {
                break missingId;
            }

            id = R.id.tv_sr_no;
            TextView tvSrNo = rootView.findViewById(id);
            if (tvSrNo == null) {
                break missingId;
            }

            id = R.id.tv_sr_no_t;
            TextView tvSrNoT = rootView.findViewById(id);
            if (tvSrNoT == null) {
                break missingId;
            }

            id = R.id.tv_target_amount_year;
            TextView tvTargetAmountYear = rootView.findViewById(id);
            if (tvTargetAmountYear == null) {
                break missingId;
            }

            id = R.id.tv_target_amount_year_t;
            TextView tvTargetAmountYearT = rootView.findViewById(id);
            if (tvTargetAmountYearT == null) {
                break missingId;
            }

            id = R.id.tv_till_date_excess_short;
            TextView tvTillDateExcessShort = rootView.findViewById(id);
            if (tvTillDateExcessShort == null) {
                break missingId;
            }

            id = R.id.tv_till_date_excess_short_t;
            TextView tvTillDateExcessShortT = rootView.findViewById(id);
            if (tvTillDateExcessShortT == null) {
                break missingId;
            }

            id = R.id.tv_yearly_incentive;
            TextView tvYearlyIncentive = rootView.findViewById(id);
            if (tvYearlyIncentive == null) {
                break missingId;
            }

            id = R.id.tv_yearly_incentive1;
            TextView tvYearlyIncentive1 = rootView.findViewById(id);
            if (tvYearlyIncentive1 == null) {
                break missingId;
            }

            // Last of the twenty-eight lookups; getting past it means every required child was
            // found.
            id = R.id.tv_yearly_incentive_t;
            TextView tvYearlyIncentiveT = rootView.findViewById(id);
            if (tvYearlyIncentiveT == null) {
                break missingId;
            }

            // Casts rootView itself rather than looking up a child, so a root that is not a
            // LinearLayout throws ClassCastException here, after all the child lookups have
            // succeeded.
            LinearLayout xmlSalesmanTargetIncentiveReport = (LinearLayout) rootView;

            // The same cast root is passed twice, as rootView and as
            // xmlSalesmanTargetIncentiveReport.
            return new XmlSalesmanTargetIncentiveReportBinding((LinearLayout) rootView, lvIncentiveTarget,
                    spinnerYear, trIncentiveSlab, trIncentiveSlabT, tvAchievedAmountYear, tvAchievedAmountYearT,
                    tvAchievedPercentage, tvAchievedPercentageT, tvGrowthPercentage, tvGrowthPercentageT,
                    tvIncentiveSlab, tvMonthlyIncentive, tvMonthlyIncentiveT, tvMonths, tvMonthsT,
                    tvQuarterlyIncentive, tvQuarterlyIncentiveT, tvSaleYear, tvSaleYearT, tvSrNo, tvSrNoT,
                    tvTargetAmountYear, tvTargetAmountYearT, tvTillDateExcessShort, tvTillDateExcessShortT,
                    tvYearlyIncentive, tvYearlyIncentive1, tvYearlyIncentiveT, xmlSalesmanTargetIncentiveReport);
        }
        // Reached only through a break; getResourceName turns the recorded id into its full
        // package:type/entry name so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a failed lookup always ends in this NullPointerException, with
        // the resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
