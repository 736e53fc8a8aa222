/*
 * Collects the second page of a multi-step patient form: state and district, city, address,
 * reminder text, a referring doctor, a company user and an optional prescription image. A
 * SubmitPatient built by the earlier step arrives through the constructor or the "patient"
 * argument. Submitting copies the form values into it and asks the hosting activity, as a
 * FragmentCommunicator, to show step three with the same object. Choosing a state starts a
 * district fetch, and the spinners record the chosen ids. The doctor and company-user fields share
 * one debounce pattern: each text change clears the chosen id and reschedules a delayed Handler
 * message, which runs the server search and fills that field's suggestion adapter.
 */
package com.peltano.nashik.admin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanyUserSuggestAdapter;
import com.peltano.nashik.adapters.DoctorsSuggestAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanyUser;
import com.peltano.nashik.model.District;
import com.peltano.nashik.model.Doctor;
import com.peltano.nashik.model.State;
import com.peltano.nashik.model.SubmitPatient;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpicker.Config;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.kofigyan.stateprogressbar.StateProgressBar;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPatientStep2Fragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Delay in milliseconds between the last keystroke and the search; a keystroke inside this
     * window cancels the pending message, so typing "abc" quickly produces one search for "abc".
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Message code used by both suggestion handlers; removeMessages cancels a pending search only
     * by matching this value.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private SharedPreferences preferences;
    /**
     * Id of the chosen state, sent as "stateId" by getDistricts; it stays "" while position 0 is
     * selected or no state list has loaded.
     */
    private String strStateId = "";
    /**
     * Id of the district spinner's current item; it is cleared together with the state id when the
     * state spinner returns to position 0.
     */
    private String districtId = "";
    /**
     * Non-empty only between picking a doctor suggestion and the next text change, so "" in the
     * submitted patient means the doctor name was typed freely.
     */
    private String strDoctorId = "";
    private String strDays = "";
    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String strFcmId = "";
    /**
     * Follows the same rule as the doctor id, for the company-user field.
     */
    private String strCompanyUserId = "";
    /**
     * URI string of the picked prescription image; it stays "" until the picker returns a result.
     */
    private String strPrescriptionImage = "";

    /**
     * Used only in init, to decide whether the state list is requested at all.
     */
    private ClassConnectionDetector cd;
    private View view;

    private RetrofitAPI retrofitAPI;

    private ArrayAdapter<State> stateArrayAdapter;
    private ArrayAdapter<District> districtArrayAdapter;
    private AppCompatSpinner spnState, spnDistrict;
    private TextInputLayout etTaluka, etCity, etAddress, etSendReminder;
    private AppCompatAutoCompleteTextView atvDoctor, atvCompanyUser;
    private AppCompatButton btnNext, btnPrescription;
    /**
     * The hosting activity, cast in init; an activity that does not implement FragmentCommunicator
     * fails there with a ClassCastException.
     */
    private FragmentCommunicator fragmentCommunicator;
    /**
     * Holds the last non-empty doctor search result; an empty or null result leaves this field and
     * the adapter unchanged.
     */
    private List<Doctor> doctorList;
    private List<CompanyUser> listCompanyUsers;

    private DoctorsSuggestAdapter doctorsSuggestAdapter;
    private CompanyUserSuggestAdapter companyUserSuggestAdapter;

    /**
     * Both handlers are created in init, during onCreateView on the main thread, so their delayed
     * messages run on that thread and may touch the views.
     */
    private Handler doctorHandler, companyUserHandler;

    /**
     * The object shared across steps; this step sets its location, referral and prescription
     * fields and then passes the same reference to step three.
     */
    private SubmitPatient patient;

    private TextView txtPrescription;

    /**
     * Request code for the image picker; onActivityResult ignores results carrying any other code.
     */
    private static int INTENT_REQUEST_IMAGE = 1001;

    public AddPatientStep2Fragment() {
    }

    /**
     * The patient is passed through the constructor, which is why the ValidFragment lint check is
     * suppressed. It is kept in the arguments too, so a fragment re-created by the no-arg
     * constructor after a rotation or process restore gets it back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public AddPatientStep2Fragment(SubmitPatient patient) {
        this.patient = patient;
        Bundle arguments = new Bundle();
        arguments.putParcelable("patient", patient);
        setArguments(arguments);
    }

    /**
     * With the patient constructor the field is already set and the arguments are not read. After
     * re-creation through the no-arg constructor the field is null and is filled from the
     * "patient" argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (patient == null && getArguments() != null)
            patient = getArguments().getParcelable("patient");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached because the fragment manager adds it; it is stored
        // before init because init finds every child through this field.
        view = inflater.inflate(R.layout.fragment_add_patient_step2, container, false);
        init();
        return view;
    }

    /**
     * Binds the views and listeners, starts the state request, and then builds both autocomplete
     * fields. The handlers are created in initCompanyUser and initDoctor, before any text change
     * can run the watchers that use them.
     */
    private void init() {
        cd = new ClassConnectionDetector(getActivity());
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        spnState = view.findViewById(R.id.spnState);
        spnDistrict = view.findViewById(R.id.spnDistrict);
        etTaluka = view.findViewById(R.id.etTaluka);
        // The taluka field stays hidden, and submit always stores an empty taluka.
        etTaluka.setVisibility(View.GONE);
        etCity = view.findViewById(R.id.etCity);
        etAddress = view.findViewById(R.id.etAddress);
        etSendReminder = view.findViewById(R.id.etSendReminder);
        atvDoctor = view.findViewById(R.id.atvDoctor);
        atvCompanyUser = view.findViewById(R.id.atvCompanyUser);
        txtPrescription = view.findViewById(R.id.txtPrescription);

        btnNext = view.findViewById(R.id.btnNext);
        btnPrescription = view.findViewById(R.id.btnPrescription);

        fragmentCommunicator = (FragmentCommunicator) getActivity();

        btnNext.setOnClickListener(this);
        btnPrescription.setOnClickListener(this);
        spnState.setOnItemSelectedListener(this);
        spnDistrict.setOnItemSelectedListener(this);

        // Without a connection no state request is made, so the state spinner has no items and the
        // district spinner is never filled.
        if (cd.isConnectingToInternet()) {
            getStates();
        }

        initCompanyUser();
        initDoctor();
    }

    @Override
    public void onClick(View view) {
        // One listener serves both buttons, so the view id decides between submitting and opening
        // the image picker.
        switch (view.getId()) {
            case R.id.btnNext:
                submit();
                break;
            case R.id.btnPrescription:
                getImages(INTENT_REQUEST_IMAGE);
                break;
        }
    }

    /**
     * Address and then reminder are checked in that order, and only the first empty one gets focus
     * and a "Required" error; for example, a filled address with an empty reminder marks the
     * reminder and nothing is sent. City, state, district, doctor, company user and prescription
     * are optional, and their empty values are stored as "".
     */
    private void submit() {
        if (TextUtils.isEmpty(etAddress.getEditText().getText())) {
            etAddress.getEditText().requestFocus();
            etAddress.getEditText().setError("Required");
        } else if (TextUtils.isEmpty(etSendReminder.getEditText().getText())) {
            etSendReminder.getEditText().requestFocus();
            etSendReminder.getEditText().setError("Required");
        } else {
            // With no patient the tap does nothing, because there is no object to fill or hand on.
            if (patient != null) {
                patient.setPatientStateId(strStateId);
                patient.setPatientDistrictId(districtId);
                patient.setPatientTaluka("");
                patient.setPatientCity(etCity.getEditText().getText().toString());
                patient.setPatientAddress(etAddress.getEditText().getText().toString());
                patient.setPatientSendReminder(etSendReminder.getEditText().getText().toString());
                patient.setPatientRefDoctorId(strDoctorId);
                // The name is the visible text, and the id is the last picked suggestion, which
                // is cleared by manual edits.
                patient.setPatientRefDoctorName(atvDoctor.getText().toString());
                patient.setPatientCompanyUserId(strCompanyUserId);
                patient.setPatientCompanyUserName(atvCompanyUser.getText().toString());
                patient.setPatientPrescription(strPrescriptionImage);
                patient.setPatientPrescriptionName(txtPrescription.getText().toString());
                // Moves the progress bar to step three and shows the next fragment with the same
                // filled patient object.
                fragmentCommunicator.replaceFragment(StateProgressBar.StateNumber.THREE, new AddPatientStep3Fragment(patient));
            }
        }
    }

    /**
     * Wires the company-user field: typing schedules a debounced server search, and picking a
     * suggestion fills both the name and the id.
     */
    private void initCompanyUser() {
        atvCompanyUser.setHint("");

        companyUserSuggestAdapter = new CompanyUserSuggestAdapter(getActivity(), R.layout.custom_drop_down);
        // The dropdown filters and shows only after two characters, but the handler below sends a
        // search for any non-empty text.
        atvCompanyUser.setThreshold(2);
        atvCompanyUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // setText also fires the text watcher, so picking a name starts one more search
                // for the full name 300 ms later. The id is set only here, and editing the text
                // after a pick clears it.
                atvCompanyUser.setText(companyUserSuggestAdapter.getObject(pos).getFldName());
                strCompanyUserId = companyUserSuggestAdapter.getObject(pos).getFldCuserId();
            }
        });
        atvCompanyUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: only search once typing pauses
                companyUserHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                strCompanyUserId = "";
                companyUserHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On the delayed message, a non-empty field attaches the adapter and starts a search; text
        // emptied before the delay ends sends no request.
        companyUserHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(atvCompanyUser.getText())) {
                        // The adapter is attached only here, so the field shows no suggestions
                        // before its first search.
                        atvCompanyUser.setAdapter(companyUserSuggestAdapter);
                        getCompanyUsers(atvCompanyUser.getText().toString());
                    }
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Mirrors the company-user setup for the doctor field, with its own adapter, handler and id.
     */
    private void initDoctor() {
        atvDoctor.setHint("");

        doctorsSuggestAdapter = new DoctorsSuggestAdapter(getActivity(), R.layout.custom_drop_down);
        atvDoctor.setThreshold(2);
        atvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // setText also fires the text watcher, so picking a name starts one more search
                // for the full name 300 ms later. The id is set only here, and editing the text
                // after a pick clears it.
                atvDoctor.setText(doctorsSuggestAdapter.getObject(pos).getFldName());
                strDoctorId = doctorsSuggestAdapter.getObject(pos).getFldDoctorId();
            }
        });
        atvDoctor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: only search once typing pauses
                doctorHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                strDoctorId = "";
                doctorHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Searches only for non-empty text, attaching the doctor adapter just before the request,
        // as the company-user handler does.
        doctorHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(atvDoctor.getText())) {
                        atvDoctor.setAdapter(doctorsSuggestAdapter);
                        getDoctors(atvDoctor.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sends the typed text as "searchKey". On HTTP 200 with a body whose response flag is true and
     * whose list is non-empty, the adapter gets the new list and is notified so an open dropdown
     * refreshes. A false flag shows the server's message, a missing body a generic toast, and a
     * non-200 code the HTTP reason phrase. A network failure shows a toast only while the fragment
     * has an activity.
     */
    private void getCompanyUsers(String strSearch) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("searchKey", strSearch);

            retrofitAPI.getCompanyUsers(params).enqueue(new Callback<BaseRetroResponse<List<CompanyUser>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CompanyUser>>> call, Response<BaseRetroResponse<List<CompanyUser>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            final BaseRetroResponse<List<CompanyUser>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    listCompanyUsers = baseRetroResponse.getResult();
                                    companyUserSuggestAdapter.setData(listCompanyUsers);
                                    companyUserSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CompanyUser>>> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as getCompanyUsers, against the doctor search endpoint and the doctor
     * adapter.
     */
    private void getDoctors(String strSearch) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("searchKey", strSearch);

            retrofitAPI.getDoctors(params).enqueue(new Callback<BaseRetroResponse<List<Doctor>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Doctor>>> call, Response<BaseRetroResponse<List<Doctor>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            final BaseRetroResponse<List<Doctor>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    doctorList = baseRetroResponse.getResult();
                                    doctorsSuggestAdapter.setData(doctorList);
                                    doctorsSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Doctor>>> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the state list with no parameters while a progress dialog is shown. The dialog is
     * dismissed on each outcome: a response, a failure, or an exception while enqueuing.
     */
    private void getStates() {
        try {
            Utils.showProgressDialog(getActivity());
            HashMap<String, String> params = new HashMap<>();

            retrofitAPI.getStates(params).enqueue(new Callback<BaseRetroResponse<List<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<State>>> call, Response<BaseRetroResponse<List<State>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The response is held as a raw type, so the result needs the List
                            // casts below.
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && ((List<State>) baseRetroResponse.getResult()).size() > 0) {
                                    stateArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, ((List<State>) baseRetroResponse.getResult()));
                                    // Setting a new adapter makes the spinner report its first
                                    // item, which onItemSelected treats as "no state", so the
                                    // district spinner starts hidden.
                                    spnState.setAdapter(stateArrayAdapter);
                                }
                            } else {
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<State>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Sends the current state id as "stateId"; onItemSelected sets that id before calling here, so
     * the request always matches the state just chosen.
     */
    private void getDistricts() {
        try {
            Utils.showProgressDialog(getActivity());
            HashMap<String, String> params = new HashMap<>();
            params.put("stateId", strStateId);

            retrofitAPI.getDistricts(params).enqueue(new Callback<BaseRetroResponse<List<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<District>>> call, Response<BaseRetroResponse<List<District>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && ((List<District>) baseRetroResponse.getResult()).size() > 0) {
                                    districtArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, ((List<District>) baseRetroResponse.getResult()));
                                    // The new district list replaces the adapter from any earlier
                                    // state, and the spinner then reports its first item, so
                                    // districtId gets the first district's id without any tap.
                                    spnDistrict.setAdapter(districtArrayAdapter);
                                }
                            } else {
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<District>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Both spinners share this listener, and the spinner's id picks the branch.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.spnState:
                // Position 0 counts as "no state chosen". Choosing it hides the district spinner
                // and clears strStateId and districtId.
                if (position > 0) {
                    State state = (State) adapterView.getSelectedItem();
                    strStateId = state.getFldStateId();
                    getDistricts();
                    spnDistrict.setVisibility(View.VISIBLE);
                } else {
                    strStateId = "";
                    districtId = "";
                    spnDistrict.setVisibility(View.GONE);
                }
                break;
            case R.id.spnDistrict:
                // Unlike states, every district position is a real choice, position 0 included.
                District district = (District) adapterView.getSelectedItem();
                districtId = district.getFldDistId();
                break;
        }
    }

    /**
     * The picker's settings are static on ImagePickerActivity, so one image exactly is set just
     * before each launch. Starting it from the fragment sends the result to this fragment's
     * onActivityResult with the given code.
     */
    private void getImages(int REQUEST_CODE) {
        Config config = new Config();
        config.setSelectionMin(1);
        config.setSelectionLimit(1);
        ImagePickerActivity.setConfig(config);
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so the earlier image, if any, is
        // kept.
        if (requestCode == INTENT_REQUEST_IMAGE && resultCode == getActivity().RESULT_OK) {
            // The picker returns its chosen URIs under "image_uris"; only the first one is used.
            List<Uri> imageUris = data.getParcelableArrayListExtra("image_uris");
            if (imageUris.size() > 0) {
                strPrescriptionImage = imageUris.get(0).toString();
                // The label is the text after the last "/": "a/b/photo.jpg" gives "photo.jpg".
                // With no "/" the index is -1, plus 1 is 0, so the whole string is shown.
                txtPrescription.setText(strPrescriptionImage.substring(strPrescriptionImage.lastIndexOf("/")+1));
            }
        }
    }
}
