/*
 * Binds the R.layout.xml_salesman_target_other_incentive_table layout to an object with final
 * references to its list, two spinners and four text views. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up the seven children in a fixed order, builds
 * the instance through the private constructor only if all are found, and otherwise throws a
 * NullPointerException naming the first missing id. getRoot and the public
 * xmlSalesmanIncentiveSlab both give the same root LinearLayout.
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

public final class XmlSalesmanTargetOtherIncentiveTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvIncentiveTable;

    @NonNull
    public final Spinner spinnerIncentiveFor;

    @NonNull
    public final Spinner spinnerYear;

    @NonNull
    public final TextView tvIncentiveAmt;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTargetAmount;

    @NonNull
    public final TextView tvTargetAmountTitle;

    /**
     * Holds the same object as rootView, because bind passes the single cast root for both.
     */
    @NonNull
    public final LinearLayout xmlSalesmanIncentiveSlab;

    private XmlSalesmanTargetOtherIncentiveTableBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvIncentiveTable, @NonNull Spinner spinnerIncentiveFor, @NonNull Spinner spinnerYear,
            @NonNull TextView tvIncentiveAmt, @NonNull TextView tvSubmit, @NonNull TextView tvTargetAmount,
            @NonNull TextView tvTargetAmountTitle, @NonNull LinearLayout xmlSalesmanIncentiveSlab) {
        this.rootView = rootView;
        this.lvIncentiveTable = lvIncentiveTable;
        this.spinnerIncentiveFor = spinnerIncentiveFor;
        this.spinnerYear = spinnerYear;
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
    public static XmlSalesmanTargetOtherIncentiveTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; the
     * inflater always gets false, so parent only supplies the root's layout params and the
     * returned view is the layout's own root.
     */
    @NonNull
    public static XmlSalesmanTargetOtherIncentiveTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xml_salesman_target_other_incentive_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree; lookups search rootView and its descendants in the order
     * below, and the first null leaves the labelled block with id set to that lookup's id.
     */
    @NonNull
    public static XmlSalesmanTargetOtherIncentiveTableBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        missingId: {
            id = R.id.lv_incentive_table;
            ListView lvIncentiveTable = rootView.findViewById(id);
            // Only the first missing view is reported: if lv_incentive_table and tv_submit are
            // both absent, the message names lv_incentive_table.
            if (lvIncentiveTable == null) {
                break missingId;
            }

            id = R.id.spinner_incentive_for;
            Spinner spinnerIncentiveFor = rootView.findViewById(id);
            if (spinnerIncentiveFor == null) {
                break missingId;
            }

            id = R.id.spinner_year;
            Spinner spinnerYear = rootView.findViewById(id);
            if (spinnerYear == null) {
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

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException after all seven lookups succeed.
            LinearLayout xmlSalesmanIncentiveSlab = (LinearLayout) rootView;

            return new XmlSalesmanTargetOtherIncentiveTableBinding((LinearLayout) rootView, lvIncentiveTable,
                    spinnerIncentiveFor, spinnerYear, tvIncentiveAmt, tvSubmit, tvTargetAmount, tvTargetAmountTitle,
                    xmlSalesmanIncentiveSlab);
        }
        // Reached only through a break; getResourceName expands the recorded id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
