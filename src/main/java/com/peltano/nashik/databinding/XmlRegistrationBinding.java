/*
 * Binds the registration layout: inflate builds R.layout.xml_registration, optionally adds it to a
 * parent, and calls bind, which resolves twelve ids against the root in a fixed order. Each found
 * view goes into a final public field; the first id that resolves to null stops the process and is
 * reported by name in a NullPointerException. The root must be a LinearLayout for the final cast
 * to succeed, and getRoot hands back that same object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlRegistrationBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts the incoming root to LinearLayout, so any other
     * root type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etCustomerName;

    @NonNull
    public final EditText etDrugLicenseNo1;

    /**
     * The two ..._valid fields are separate views from etDrugLicenseNo1 and etDrugLicenseNo2, each
     * bound from its own id with its own null check.
     */
    @NonNull
    public final EditText etDrugLicenseNo1Valid;

    @NonNull
    public final EditText etDrugLicenseNo2;

    @NonNull
    public final EditText etDrugLicenseNo2Valid;

    @NonNull
    public final EditText etEmailId;

    @NonNull
    public final EditText etMobileNo;

    @NonNull
    public final EditText etVatNo;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final TextView textView1;

    /**
     * Private, so every instance passes through bind's null checks first; the constructor only
     * stores references.
     */
    private XmlRegistrationBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
            @NonNull EditText etAddress, @NonNull EditText etCustomerName, @NonNull EditText etDrugLicenseNo1,
            @NonNull EditText etDrugLicenseNo1Valid, @NonNull EditText etDrugLicenseNo2,
            @NonNull EditText etDrugLicenseNo2Valid, @NonNull EditText etEmailId, @NonNull EditText etMobileNo,
            @NonNull EditText etVatNo, @NonNull ScrollView scrollView1, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etAddress = etAddress;
        this.etCustomerName = etCustomerName;
        this.etDrugLicenseNo1 = etDrugLicenseNo1;
        this.etDrugLicenseNo1Valid = etDrugLicenseNo1Valid;
        this.etDrugLicenseNo2 = etDrugLicenseNo2;
        this.etDrugLicenseNo2Valid = etDrugLicenseNo2Valid;
        this.etEmailId = etEmailId;
        this.etMobileNo = etMobileNo;
        this.etVatNo = etVatNo;
        this.scrollView1 = scrollView1;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout root, not the parent; the
        // parent only supplies layout params, and the addView below attaches when asked.
        View root = inflater.inflate(R.layout.xml_registration, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is invoked on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlRegistrationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failing id is still readable after a break.
        int id;
        missingId: {
            // Each lookup assigns id before searching, so a break leaves id on the view that was
            // missing; with et_email_id and et_vat_no both absent, et_email_id is reported because
            // it is checked first.
            id = R.id.btn_register;
            Button btnRegister = (Button) rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = (EditText) rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_customer_name;
            EditText etCustomerName = (EditText) rootView.findViewById(id);
            if (etCustomerName == null) {
                break missingId;
            }

            id = R.id.et_drug_license_no1;
            EditText etDrugLicenseNo1 = (EditText) rootView.findViewById(id);
            if (etDrugLicenseNo1 == null) {
                break missingId;
            }

            id = R.id.et_drug_license_no1_valid;
            EditText etDrugLicenseNo1Valid = (EditText) rootView.findViewById(id);
            if (etDrugLicenseNo1Valid == null) {
                break missingId;
            }

            id = R.id.et_drug_license_no2;
            EditText etDrugLicenseNo2 = (EditText) rootView.findViewById(id);
            if (etDrugLicenseNo2 == null) {
                break missingId;
            }

            id = R.id.et_drug_license_no2_valid;
            EditText etDrugLicenseNo2Valid = (EditText) rootView.findViewById(id);
            if (etDrugLicenseNo2Valid == null) {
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

            id = R.id.et_vat_no;
            EditText etVatNo = (EditText) rootView.findViewById(id);
            if (etVatNo == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded, so none of the fields passed here
            // is null.
            return new XmlRegistrationBinding((LinearLayout) rootView, btnRegister, etAddress, etCustomerName,
                    etDrugLicenseNo1, etDrugLicenseNo1Valid, etDrugLicenseNo2, etDrugLicenseNo2Valid, etEmailId,
                    etMobileNo, etVatNo, scrollView1, textView1);
        }
        // Converts the id into its package:type/entry name, giving a readable message for
        // whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
