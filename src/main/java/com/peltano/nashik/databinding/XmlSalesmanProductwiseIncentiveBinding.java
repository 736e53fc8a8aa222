/*
 * Binds the xml_salesman_productwise_incentive layout to typed final fields: a ListView, a
 * TableRow and a TextView under a LinearLayout root. It looks up the same three IDs, in the same
 * order, as XmlSalesmanPushSaleListBinding, but it inflates a different layout resource. bind must
 * find all three before the private constructor stores them.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanProductwiseIncentiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvPushSale;

    @NonNull
    public final TableRow trIncentiveSlab;

    @NonNull
    public final TextView tvSrNo;

    /**
     * Private, so the only way to obtain an instance is through bind.
     */
    private XmlSalesmanProductwiseIncentiveBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvPushSale, @NonNull TableRow trIncentiveSlab,
            @NonNull TextView tvSrNo) {
        this.rootView = rootView;
        this.lvPushSale = lvPushSale;
        this.trIncentiveSlab = trIncentiveSlab;
        this.tvSrNo = tvSrNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlSalesmanProductwiseIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only with attachToParent false. Otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static XmlSalesmanProductwiseIncentiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root, which is what bind expects.
        View root = inflater.inflate(R.layout.xml_salesman_productwise_incentive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlSalesmanProductwiseIncentiveBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.lv_push_sale;
            ListView lvPushSale = (ListView) rootView.findViewById(id);
            if (lvPushSale == null) {
                break missingId;
            }

            id = R.id.tr_incentive_slab;
            TableRow trIncentiveSlab = (TableRow) rootView.findViewById(id);
            if (trIncentiveSlab == null) {
                break missingId;
            }

            id = R.id.tv_sr_no;
            TextView tvSrNo = (TextView) rootView.findViewById(id);
            if (tvSrNo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new XmlSalesmanProductwiseIncentiveBinding((LinearLayout) rootView, lvPushSale,
                    trIncentiveSlab, tvSrNo);
        }
        // The block is left at the first failure. If lv_push_sale and tv_sr_no are both absent, id
        // still holds lv_push_sale and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
