/*
 * Binds the views of the xml_salesman_pin_location_2 layout, whose root is a LinearLayout, to
 * typed final fields: an EditText, a Spinner, a TableRow and two TextViews. Both inflate overloads
 * lead to bind, and bind checks every required ID before the private constructor runs, so a built
 * instance never holds a null view. Callers either inflate a new tree or pass an existing root to
 * bind, and then read the public fields and getRoot.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanPinLocation2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final Spinner spinnerRemark;

    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so instances come only from bind, after each view has been found and cast.
     */
    private XmlSalesmanPinLocation2Binding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
            @NonNull Spinner spinnerRemark, @NonNull TableRow tableRow1, @NonNull TextView tvCancel,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etDesc = etDesc;
        this.spinnerRemark = spinnerRemark;
        this.tableRow1 = tableRow1;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlSalesmanPinLocation2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static XmlSalesmanPinLocation2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent then only supplies
        // layout parameters, and the addView below does the attaching. Because of this, inflate
        // returns the layout's own root rather than the parent, and bind receives that root.
        View root = inflater.inflate(R.layout.xml_salesman_pin_location_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlSalesmanPinLocation2Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.et_desc;
            EditText etDesc = (EditText) rootView.findViewById(id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.spinner_remark;
            Spinner spinnerRemark = (Spinner) rootView.findViewById(id);
            if (spinnerRemark == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = (TableRow) rootView.findViewById(id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new XmlSalesmanPinLocation2Binding((LinearLayout) rootView, etDesc, spinnerRemark, tableRow1,
                    tvCancel, tvSubmit);
        }
        // Here id holds the first ID whose lookup failed. For example, if et_desc is found but
        // spinner_remark is not, the message names spinner_remark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
