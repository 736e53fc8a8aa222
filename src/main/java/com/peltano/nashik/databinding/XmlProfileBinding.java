/*
 * Wraps the views of the profile layout in typed, final fields so callers can reach them without
 * their own id lookups. inflate builds R.layout.xml_profile, optionally adds the result to a
 * parent, and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind checks twenty ids in a fixed order and either returns a holder whose fields all
 * point into that one tree or throws at the first absent id. The holder keeps no state beyond
 * those references, and getRoot returns the same root object that bind received.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlProfileBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; bind casts the root it is given to
     * LinearLayout, so a layout whose top element is another view type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmitProfile;

    /**
     * Like every field below, this is assigned once in the constructor from a lookup that bind has
     * already checked against null, so reading it never yields null while the holder exists.
     */
    @NonNull
    public final EditText dtLicenseValid1;

    @NonNull
    public final EditText dtLicenseValid2;

    @NonNull
    public final EditText etAddress1;

    @NonNull
    public final EditText etAddress2;

    @NonNull
    public final EditText etCustomerCode;

    @NonNull
    public final EditText etCustomerName;

    @NonNull
    public final EditText etDistrict;

    @NonNull
    public final EditText etDrugLicenseNo1;

    @NonNull
    public final EditText etDrugLicenseNo2;

    @NonNull
    public final EditText etLandmark;

    @NonNull
    public final EditText etMobileNo;

    @NonNull
    public final EditText etPartyName;

    @NonNull
    public final EditText etState;

    @NonNull
    public final EditText etTelephone;

    @NonNull
    public final EditText etVatNo;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final Spinner spinnerProfileBranch;

    @NonNull
    public final TextView textView1;

    /**
     * Private, so the only way to get an instance is through bind; it stores the references as
     * given and does no checks of its own.
     */
    private XmlProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitProfile,
            @NonNull EditText dtLicenseValid1, @NonNull EditText dtLicenseValid2, @NonNull EditText etAddress1,
            @NonNull EditText etAddress2, @NonNull EditText etCustomerCode, @NonNull EditText etCustomerName,
            @NonNull EditText etDistrict, @NonNull EditText etDrugLicenseNo1, @NonNull EditText etDrugLicenseNo2,
            @NonNull EditText etLandmark, @NonNull EditText etMobileNo, @NonNull EditText etPartyName,
            @NonNull EditText etState, @NonNull EditText etTelephone, @NonNull EditText etVatNo,
            @NonNull ImageView ivQrCode, @NonNull ScrollView scrollView1, @NonNull Spinner spinnerProfileBranch,
            @NonNull TextView textView1) {
        this.rootView = rootView;
        this.btnSubmitProfile = btnSubmitProfile;
        this.dtLicenseValid1 = dtLicenseValid1;
        this.dtLicenseValid2 = dtLicenseValid2;
        this.etAddress1 = etAddress1;
        this.etAddress2 = etAddress2;
        this.etCustomerCode = etCustomerCode;
        this.etCustomerName = etCustomerName;
        this.etDistrict = etDistrict;
        this.etDrugLicenseNo1 = etDrugLicenseNo1;
        this.etDrugLicenseNo2 = etDrugLicenseNo2;
        this.etLandmark = etLandmark;
        this.etMobileNo = etMobileNo;
        this.etPartyName = etPartyName;
        this.etState = etState;
        this.etTelephone = etTelephone;
        this.etVatNo = etVatNo;
        this.ivQrCode = ivQrCode;
        this.scrollView1 = scrollView1;
        this.spinnerProfileBranch = spinnerProfileBranch;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root object itself, so every public field refers to a view inside the tree
        // this method returns.
        return rootView;
    }

    @NonNull
    public static XmlProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the inflated root gets no layout params from a parent and
        // is left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // instead of the parent; the parent, when given, only supplies layout params, and the
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.xml_profile, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing id still throws even though the root has already
        // joined the parent.
        return bind(root);
    }

    @NonNull
    public static XmlProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup returned null.
        int id;
        // Each step sets id, looks the view up, and breaks out on null, so the first absent id in
        // this order is the one reported; if btn_submit_profile and et_vat_no were both missing,
        // only btn_submit_profile would appear in the message.
        missingId: {
            id = R.id.btn_submit_profile;
            // findViewById searches the root and its descendants; a view that has this id but
            // another class makes the cast throw ClassCastException before the null check is
            // reached.
            Button btnSubmitProfile = (Button) rootView.findViewById(id);
            if (btnSubmitProfile == null) {
                break missingId;
            }

            id = R.id.dt_license_valid_1;
            EditText dtLicenseValid1 = (EditText) rootView.findViewById(id);
            if (dtLicenseValid1 == null) {
                break missingId;
            }

            id = R.id.dt_license_valid_2;
            EditText dtLicenseValid2 = (EditText) rootView.findViewById(id);
            if (dtLicenseValid2 == null) {
                break missingId;
            }

            id = R.id.etAddress1;
            EditText etAddress1 = (EditText) rootView.findViewById(id);
            if (etAddress1 == null) {
                break missingId;
            }

            id = R.id.etAddress2;
            EditText etAddress2 = (EditText) rootView.findViewById(id);
            if (etAddress2 == null) {
                break missingId;
            }

            id = R.id.et_customer_code;
            EditText etCustomerCode = (EditText) rootView.findViewById(id);
            if (etCustomerCode == null) {
                break missingId;
            }

            id = R.id.et_customer_name;
            EditText etCustomerName = (EditText) rootView.findViewById(id);
            if (etCustomerName == null) {
                break missingId;
            }

            id = R.id.etDistrict;
            EditText etDistrict = (EditText) rootView.findViewById(id);
            if (etDistrict == null) {
                break missingId;
            }

            id = R.id.et_drug_license_no1;
            EditText etDrugLicenseNo1 = (EditText) rootView.findViewById(id);
            if (etDrugLicenseNo1 == null) {
                break missingId;
            }

            id = R.id.et_drug_license_no2;
            EditText etDrugLicenseNo2 = (EditText) rootView.findViewById(id);
            if (etDrugLicenseNo2 == null) {
                break missingId;
            }

            id = R.id.etLandmark;
            EditText etLandmark = (EditText) rootView.findViewById(id);
            if (etLandmark == null) {
                break missingId;
            }

            id = R.id.etMobileNo;
            EditText etMobileNo = (EditText) rootView.findViewById(id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_party_name;
            EditText etPartyName = (EditText) rootView.findViewById(id);
            if (etPartyName == null) {
                break missingId;
            }

            id = R.id.etState;
            EditText etState = (EditText) rootView.findViewById(id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.etTelephone;
            EditText etTelephone = (EditText) rootView.findViewById(id);
            if (etTelephone == null) {
                break missingId;
            }

            id = R.id.et_vat_no;
            EditText etVatNo = (EditText) rootView.findViewById(id);
            if (etVatNo == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = (ImageView) rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.spinner_Profile_branch;
            Spinner spinnerProfileBranch = (Spinner) rootView.findViewById(id);
            if (spinnerProfileBranch == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            // Reached only after all twenty lookups returned non-null views, which is what lets
            // every field carry @NonNull.
            return new XmlProfileBinding((LinearLayout) rootView, btnSubmitProfile, dtLicenseValid1, dtLicenseValid2,
                    etAddress1, etAddress2, etCustomerCode, etCustomerName, etDistrict, etDrugLicenseNo1,
                    etDrugLicenseNo2, etLandmark, etMobileNo, etPartyName, etState, etTelephone, etVatNo, ivQrCode,
                    scrollView1, spinnerProfileBranch, textView1);
        }
        // Turns the numeric id into its package:type/entry resource name so the message names the
        // view; any failed lookup in this method ends here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
