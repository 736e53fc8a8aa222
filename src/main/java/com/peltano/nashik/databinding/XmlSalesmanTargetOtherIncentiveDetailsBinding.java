/*
 * Binds the R.layout.xml_salesman_target_other_incentive_details layout to an object with final
 * references to its list, two spinners and five text views. Both inflate overloads inflate the
 * layout and then call bind. bind looks up the eight children by id in a fixed order and calls the
 * private constructor only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root LinearLayout is held twice, as the
 * private rootView returned by getRoot and as the public xmlSalesmanIncentiveSlab.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanTargetOtherIncentiveDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvIncentiveTable;

    @NonNull
    public final Spinner spinnerIncentiveFor;

    @NonNull
    public final Spinner spinnerYear;

    @NonNull
    public final TextView tvAchieveAmt;

    @NonNull
    public final TextView tvIncentiveAmt;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTargetAmount;

    @NonNull
    public final TextView tvTargetAmountTitle;

    /**
     * Same object as rootView; bind passes the one cast root for both parameters.
     */
    @NonNull
    public final LinearLayout xmlSalesmanIncentiveSlab;

    private XmlSalesmanTargetOtherIncentiveDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvIncentiveTable, @NonNull Spinner spinnerIncentiveFor, @NonNull Spinner spinnerYear,
            @NonNull TextView tvAchieveAmt, @NonNull TextView tvIncentiveAmt, @NonNull TextView tvSubmit,
            @NonNull TextView tvTargetAmount, @NonNull TextView tvTargetAmountTitle,
            @NonNull LinearLayout xmlSalesmanIncentiveSlab) {
        this.rootView = rootView;
        this.lvIncentiveTable = lvIncentiveTable;
        this.spinnerIncentiveFor = spinnerIncentiveFor;
        this.spinnerYear = spinnerYear;
        this.tvAchieveAmt = tvAchieveAmt;
        this.tvIncentiveAmt = tvIncentiveAmt;
        this.tvSubmit = tvSubmit;
        this.tvTargetAmount = tvTargetAmount;
        this.tvTargetAmountTitle = tvTargetAmountTitle;
        this.xmlSalesmanIncentiveSlab = xmlSalesmanIncentiveSlab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlSalesmanTargetOtherIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it; it
     * reaches the inflater with false, so it only shapes the root's layout params and the layout's
     * own root comes back.
     */
    @NonNull
    public static XmlSalesmanTargetOtherIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xml_salesman_target_other_incentive_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated tree; each lookup searches rootView and its descendants, and a
     * null result breaks out of the labelled block with id naming that lookup.
     */
    @NonNull
    public static XmlSalesmanTargetOtherIncentiveDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        missingId: {
            id = R.id.lv_incentive_table;
            ListView lvIncentiveTable = rootView.findViewById(id);
            if (lvIncentiveTable == null) {
                break missingId;
            }

            id = R.id.spinner_incentive_for;
            Spinner spinnerIncentiveFor = rootView.findViewById(id);
            if (spinnerIncentiveFor == null) {
                break missingId;
            }

            // Assignment to Spinner casts the found view, so a spinner_year view of another type
            // throws ClassCastException instead of the missing-view error.
            id = R.id.spinner_year;
            Spinner spinnerYear = rootView.findViewById(id);
            if (spinnerYear == null) {
                break missingId;
            }

            id = R.id.tv_achieve_amt;
            TextView tvAchieveAmt = rootView.findViewById(id);
            if (tvAchieveAmt == null) {
                break missingId;
            }

            id = R.id.tv_incentive_amt;
            TextView tvIncentiveAmt = rootView.findViewById(id);
            if (tvIncentiveAmt == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_target_amount;
            TextView tvTargetAmount = rootView.findViewById(id);
            if (tvTargetAmount == null) {
                break missingId;
            }

            id = R.id.tv_target_amount_title;
            TextView tvTargetAmountTitle = rootView.findViewById(id);
            if (tvTargetAmountTitle == null) {
                break missingId;
            }

            // Casts the root itself rather than a child, so a root that is not a LinearLayout
            // throws ClassCastException, and only after all eight lookups pass.
            LinearLayout xmlSalesmanIncentiveSlab = (LinearLayout) rootView;

            return new XmlSalesmanTargetOtherIncentiveDetailsBinding((LinearLayout) rootView, lvIncentiveTable,
                    spinnerIncentiveFor, spinnerYear, tvAchieveAmt, tvIncentiveAmt, tvSubmit, tvTargetAmount,
                    tvTargetAmountTitle, xmlSalesmanIncentiveSlab);
        }
        // Reached only after a break; a tree lacking tv_submit, say, stops at the sixth lookup and
        // the message carries the full resource name of tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
