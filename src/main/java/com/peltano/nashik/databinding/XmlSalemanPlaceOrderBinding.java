/*
 * Binds the order placement layout: inflate builds R.layout.xml_saleman_place_order, optionally
 * attaches it to a parent, and then calls bind. bind resolves ten ids under the root one by one,
 * stopping at the first missing view with a NullPointerException that names its id. On success it
 * returns a holder whose final fields reference views in that same tree, with the root, which must
 * be a LinearLayout, exposed by getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalemanPlaceOrderBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; a root that is not a LinearLayout fails the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView atvCustomer;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etCity;

    @NonNull
    public final EditText etEmailId;

    @NonNull
    public final EditText etMobileNo;

    @NonNull
    public final EditText etOrderDate;

    @NonNull
    public final EditText etPhoneNo;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final Spinner spinnerBranch;

    /**
     * Private: callers obtain instances through bind, which null-checks every view beforehand.
     */
    private XmlSalemanPlaceOrderBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnNext, @NonNull EditText etAddress,
            @NonNull EditText etCity, @NonNull EditText etEmailId, @NonNull EditText etMobileNo,
            @NonNull EditText etOrderDate, @NonNull EditText etPhoneNo, @NonNull ScrollView scrollView1,
            @NonNull Spinner spinnerBranch) {
        this.rootView = rootView;
        this.atvCustomer = atvCustomer;
        this.btnNext = btnNext;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etEmailId = etEmailId;
        this.etMobileNo = etMobileNo;
        this.etOrderDate = etOrderDate;
        this.etPhoneNo = etPhoneNo;
        this.scrollView1 = scrollView1;
        this.spinnerBranch = spinnerBranch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlSalemanPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlSalemanPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; the parent only lends
        // layout params, and attachment, when requested, is done by the addView below.
        View root = inflater.inflate(R.layout.xml_saleman_place_order, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlSalemanPlaceOrderBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id survives the break.
        int id;
        missingId: {
            // Lookups follow this order and stop at the first null; if both et_order_date and
            // spinner_branch were absent, et_order_date would be reported since it is checked
            // earlier.
            id = R.id.atv_customer;
            AutoCompleteTextView atvCustomer = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvCustomer == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = (Button) rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = (EditText) rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_city;
            EditText etCity = (EditText) rootView.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_email_id;
            EditText etEmailId = (EditText) rootView.findViewById(id);
            if (etEmailId == null) {
                break missingId;
            }

            id = R.id.et_mobile_no;
            EditText etMobileNo = (EditText) rootView.findViewById(id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_order_date;
            EditText etOrderDate = (EditText) rootView.findViewById(id);
            if (etOrderDate == null) {
                break missingId;
            }

            id = R.id.et_phone_no;
            EditText etPhoneNo = (EditText) rootView.findViewById(id);
            if (etPhoneNo == null) {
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

            // Only reached when all ten views were found, which is what lets every field stay
            // @NonNull.
            return new XmlSalemanPlaceOrderBinding((LinearLayout) rootView, atvCustomer, btnNext, etAddress,
                    etCity, etEmailId, etMobileNo, etOrderDate, etPhoneNo, scrollView1, spinnerBranch);
        }
        // getResourceName maps the numeric id to its package:type/entry name so the exception
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
