/*
 * Binds the xml_salesman_pin_location layout to typed final fields: an AutoCompleteTextView, an
 * ImageView, a ListView and a ProgressBar under a LinearLayout root. inflate builds the view tree
 * and hands it to bind. bind looks up atv_area_name, iv_refresh1, lv_customers and progressbar in
 * that order, and it constructs the binding only once all four are found. The object holds no
 * state beyond these view references.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanPinLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView atvAreaName;

    @NonNull
    public final ImageView ivRefresh1;

    @NonNull
    public final ListView lvCustomers;

    @NonNull
    public final ProgressBar progressbar;

    private XmlSalesmanPinLocationBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atvAreaName, @NonNull ImageView ivRefresh1,
            @NonNull ListView lvCustomers, @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.atvAreaName = atvAreaName;
        this.ivRefresh1 = ivRefresh1;
        this.lvCustomers = lvCustomers;
        this.progressbar = progressbar;
    }

    /**
     * Returns the same LinearLayout that bind received as rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Without a parent, the layout_* attributes on the XML root do not
     * produce layout parameters for it.
     */
    @NonNull
    public static XmlSalesmanPinLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlSalesmanPinLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so that the inflated root, not parent, reaches bind. A
        // null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.xml_salesman_pin_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlSalesmanPinLocationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.atv_area_name;
            AutoCompleteTextView atvAreaName = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvAreaName == null) {
                break missingId;
            }

            id = R.id.iv_refresh1;
            ImageView ivRefresh1 = (ImageView) rootView.findViewById(id);
            if (ivRefresh1 == null) {
                break missingId;
            }

            id = R.id.lv_customers;
            ListView lvCustomers = (ListView) rootView.findViewById(id);
            if (lvCustomers == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new XmlSalesmanPinLocationBinding((LinearLayout) rootView, atvAreaName, ivRefresh1,
                    lvCustomers, progressbar);
        }
        // Builds the message from the full resource name of the failed ID. For example, if
        // atv_area_name and iv_refresh1 exist but lv_customers does not, the message names
        // lv_customers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
