/*
 * Collects the first page of patient registration (title, name, gender, email, two mobile numbers,
 * branch and birth date) and passes it to the second step. On view creation, init binds the
 * widgets and wires the listeners, and when a connection is reported it asynchronously fetches
 * branches to fill the branch spinner. Spinner selections, radio buttons and the date-picker
 * callback write into plain string fields. submit validates those fields and copies them into a
 * SubmitPatient before asking the host activity to swap in AddPatientStep2Fragment at progress
 * state two.
 */
package com.peltano.nashik.admin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.SubmitPatient;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPatientStep1Fragment extends Fragment implements View.OnClickListener, DateTimeUtils.SetDateTime,
        AdapterView.OnItemSelectedListener {

    private View view;
    private FragmentCommunicator fragmentCommunicator;
    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitAPI;
    private AppCompatSpinner spnBranch, spnTitle;
    private AppCompatButton btnInvoiceDate, btnNext;
    private DateTimeUtils dateTimeUtils;
    private TextView txtBirthDate;
    private TextInputLayout etPatientName, etEmailId, etMobileNo, etMobileNo2, etWeight;
    private MaterialRadioButton radioMale, radioFemale;
    private ArrayAdapter<Branch> branchAdapter;
    /**
     * These start empty, and submit reads an empty gender or branch name as "not chosen". Birth
     * date and title are not validated, so they can be passed on as empty strings.
     */
    private String strBirthDate = "", strBranchId = "", strBranchName = "", strGender = "",
            strTitle = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_patient_step1, container, false);

        init();

        return view;
    }

    private void init() {

        // The host activity must implement FragmentCommunicator, or this cast throws
        // ClassCastException; submit later relies on it to move to step two.
        fragmentCommunicator = (FragmentCommunicator) getActivity();
        cd = new ClassConnectionDetector(getActivity());
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);

        spnTitle = (AppCompatSpinner) view.findViewById(R.id.spnTitle);
        spnBranch = (AppCompatSpinner) view.findViewById(R.id.spnBranch);

        etPatientName = (TextInputLayout) view.findViewById(R.id.etPatientName);
        etEmailId = (TextInputLayout) view.findViewById(R.id.etEmailId);
        etMobileNo = (TextInputLayout) view.findViewById(R.id.etMobileNo);
        etMobileNo2 = (TextInputLayout) view.findViewById(R.id.etMobileNo2);

        etWeight = (TextInputLayout) view.findViewById(R.id.etWeight);
        // Weight is hidden on this step, and submit always sends an empty weight.
        etWeight.setVisibility(View.GONE);

        radioMale = (MaterialRadioButton) view.findViewById(R.id.radioMale);
        radioFemale = (MaterialRadioButton) view.findViewById(R.id.radioFemale);

        txtBirthDate = (TextView) view.findViewById(R.id.txtBirthDate);

        btnInvoiceDate = (AppCompatButton) view.findViewById(R.id.btnInvoiceDate);
        btnNext = (AppCompatButton) view.findViewById(R.id.btnNext);

        btnInvoiceDate.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        spnBranch.setOnItemSelectedListener(this);
        spnTitle.setOnItemSelectedListener(this);

        // Gender codes: "1" = male, "2" = female
        radioMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The male listener writes "2" whenever male becomes unchecked, while the female
                // listener writes only on being checked. strGender therefore stays empty until one
                // button is checked for the first time.
                if (b)
                    strGender = "1";
                else
                    strGender = "2";
            }
        });

        radioFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b)
                    strGender = "2";
            }
        });

        // Without a connection no adapter is set on the branch spinner, so strBranchName never
        // fills and submit stops at "Please select branch".
        if (cd.isConnectingToInternet())
            getBranches();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnInvoiceDate:
                // The picked date comes back through setDate, which fills the birth-date fields
                // rather than any invoice field.
                dateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;

            case R.id.btnNext:
                submit();
                break;
        }
    }

    private void submit() {

        // Checks run in order (name, gender, first mobile, branch) and only the first failure is
        // reported. Email, second mobile, title and birth date are optional here.
        if (TextUtils.isEmpty(etPatientName.getEditText().getText()))
        {
            etPatientName.requestFocus();
            etPatientName.setError("Required");
        }
        else if (strGender.length() == 0)
            Toast.makeText(getActivity(), "Please select gender", Toast.LENGTH_SHORT).show();

        else if (TextUtils.isEmpty(etMobileNo.getEditText().getText()))
        {
            etMobileNo.requestFocus();
            etMobileNo.setError("Required");
        }
        else if (strBranchName.length() == 0)
            Toast.makeText(getActivity(), "Please select branch", Toast.LENGTH_SHORT).show();

        else {

            SubmitPatient submitPatient = new SubmitPatient();

            submitPatient.setPatientTitle(strTitle);
            submitPatient.setPatientName(etPatientName.getEditText().getText().toString());
            submitPatient.setPatientGender(strGender);
            submitPatient.setPatientEmail(etEmailId.getEditText().getText().toString());
            submitPatient.setPatientMobile1(etMobileNo.getEditText().getText().toString());
            submitPatient.setPatientMobile2(etMobileNo2.getEditText().getText().toString());
            submitPatient.setPatientBranchId(strBranchId);
            submitPatient.setPatientBranchName(strBranchName);
            submitPatient.setPatientBirthDate(strBirthDate);
            submitPatient.setPatientWeight("");

            // The filled SubmitPatient moves to step two through the fragment's constructor; the
            // host activity does the actual replacement.
            fragmentCommunicator.replaceFragment(StateProgressBar.StateNumber.TWO, new AddPatientStep2Fragment(submitPatient));
        }
    }

    private void getBranches() {

        try {

            Utils.showProgressDialog(getActivity());

            // The map is sent empty, so the request carries no filters.
            HashMap<String, String> params = new HashMap<>();

            Call<BaseRetroResponse<List<Branch>>> call = retrofitAPI.getBranches(params);

            call.enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {

                    Utils.dismissProgressDialog();

                    // The reply can arrive after the fragment has left its activity. Returning
                    // early then avoids building a Toast or adapter with a null context.
                    if (getActivity() == null)
                        return;

                    if (response.code() == 200) {

                        if (response.body() != null) {

                            BaseRetroResponse<List<Branch>> baseRetroResponse = response.body();

                            if (baseRetroResponse.isResponse()) {

                                // A null or empty list leaves the spinner unchanged and shows no
                                // message.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {

                                    // Each Branch is shown through its toString, and the same
                                    // layout serves both the closed spinner and the dropdown rows.
                                    branchAdapter = new ArrayAdapter<Branch>(getActivity(),
                                            R.layout.spinner_dropdown,
                                            baseRetroResponse.getResult());

                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spnBranch.setAdapter(branchAdapter);
                                }
                            } else
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    if (getActivity() == null)
                        return;
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the picker's formatted date string from DateTimeUtils.
     */
    @Override
    public void setDate(String date) {

        txtBirthDate.setText(date);
        // The picked text is shown as-is, and the value sent onward is converted by
        // getDatabaseDateFormat.
        strBirthDate = DateTimeUtils.getDatabaseDateFormat(date);
    }

    /**
     * Required by DateTimeUtils.SetDateTime; this screen picks only dates.
     */
    @Override
    public void setTime(String time) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // One listener serves both spinners, so the spinner's view id decides which field is
        // updated.
        switch (parent.getId()) {

            case R.id.spnBranch:

                // Position 0 never sets the branch fields, including the automatic selection
                // reported when the adapter is first set. Choosing position 0 after another branch
                // leaves the earlier branch id and name in place.
                if (position > 0) {
                    Branch branch = (Branch) parent.getSelectedItem();

                    strBranchId = branch.getFldBranchId();
                    strBranchName = branch.getFldBranchName();
                }

                break;

            case R.id.spnTitle:

                // There is no position guard here, so whichever title is first shown is stored as
                // soon as the spinner reports its initial selection.
                strTitle = (String) parent.getSelectedItem();

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
