/*
 * Binds the quote request layout to typed fields. inflate builds R.layout.xml_quote_request,
 * optionally adds it to a parent, and passes the root to bind. bind looks up fifteen views by id
 * in a fixed order and stops at the first one missing. The resulting object holds only references
 * to views of that tree and no other state. A missing id ends in a NullPointerException naming
 * that id, and a root other than LinearLayout fails the final cast.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlQuoteRequestBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the final cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView atvCountry;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etCity;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etMobileNo;

    @NonNull
    public final EditText etMsg;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etOrganisation;

    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final Spinner spinnerBranch;

    @NonNull
    public final Spinner spinnerType;

    /**
     * tableRow1 and tlProducts are both looked up from the root rather than from each other;
     * because findViewById searches every descendant, the row is found wherever it sits in the
     * tree, including inside the table.
     */
    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TableLayout tlProducts;

    /**
     * Private: instances come only from bind, after every argument has passed its null check.
     */
    private XmlQuoteRequestBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atvCountry, @NonNull Button btnReset, @NonNull Button btnSend,
            @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etMobileNo,
            @NonNull EditText etMsg, @NonNull EditText etName, @NonNull EditText etOrganisation,
            @NonNull EditText etQuantity, @NonNull ScrollView scrollView1, @NonNull Spinner spinnerBranch,
            @NonNull Spinner spinnerType, @NonNull TableRow tableRow1, @NonNull TableLayout tlProducts) {
        this.rootView = rootView;
        this.atvCountry = atvCountry;
        this.btnReset = btnReset;
        this.btnSend = btnSend;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etMobileNo = etMobileNo;
        this.etMsg = etMsg;
        this.etName = etName;
        this.etOrganisation = etOrganisation;
        this.etQuantity = etQuantity;
        this.scrollView1 = scrollView1;
        this.spinnerBranch = spinnerBranch;
        this.spinnerType = spinnerType;
        this.tableRow1 = tableRow1;
        this.tlProducts = tlProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlQuoteRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created without a parent and
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlQuoteRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout's root rather than the parent; the
        // parent only contributes layout params, and attachment is done by the explicit addView.
        View root = inflater.inflate(R.layout.xml_quote_request, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlQuoteRequestBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the code after it can still read the id of the failed
        // lookup.
        int id;
        missingId: {
            // Lookups run in the order below and stop at the first null; for example, with
            // et_email and et_msg both absent, the message names et_email, since its lookup comes
            // first.
            id = R.id.atv_country;
            // A view with this id that is not an AutoCompleteTextView makes the cast throw
            // ClassCastException instead of reaching the null check.
            AutoCompleteTextView atvCountry = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvCountry == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = (Button) rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = (Button) rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.et_city;
            EditText etCity = (EditText) rootView.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = (EditText) rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_mobile_no;
            EditText etMobileNo = (EditText) rootView.findViewById(id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_msg;
            EditText etMsg = (EditText) rootView.findViewById(id);
            if (etMsg == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_organisation;
            EditText etOrganisation = (EditText) rootView.findViewById(id);
            if (etOrganisation == null) {
                break missingId;
            }

            id = R.id.et_quantity;
            EditText etQuantity = (EditText) rootView.findViewById(id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.spinner_branch;
            Spinner spinnerBranch = (Spinner) rootView.findViewById(id);
            if (spinnerBranch == null) {
                break missingId;
            }

            id = R.id.spinner_type;
            Spinner spinnerType = (Spinner) rootView.findViewById(id);
            if (spinnerType == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = (TableRow) rootView.findViewById(id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tl_products;
            TableLayout tlProducts = (TableLayout) rootView.findViewById(id);
            if (tlProducts == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found; the holder shares these view objects
            // with the tree, so changes made through the fields act on the tree itself.
            return new XmlQuoteRequestBinding((LinearLayout) rootView, atvCountry, btnReset, btnSend,
                    etCity, etEmail, etMobileNo, etMsg, etName, etOrganisation, etQuantity,
                    scrollView1, spinnerBranch, spinnerType, tableRow1, tlProducts);
        }
        // getResourceName gives the package:type/entry form of the id, so the exception message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
