/*
 * Runs the last step of adding a patient: it collects a list of products for a patient object
 * built earlier, then posts the patient and the products as one multipart request. Products arrive
 * through addPatientProduct from a product form opened over this screen, and delete removes them.
 * Both calls change the one list the adapter shows. Submitting needs at least one product. It
 * copies the list into the patient, builds text parts from the patient fields plus the user id
 * from shared preferences, attaches the prescription file when a path is set, and finishes the
 * host activity when the server reports success.
 */
package com.peltano.nashik.admin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.PatientProductAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.PatientProduct;
import com.peltano.nashik.model.SubmitPatient;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPatientStep3Fragment extends Fragment implements View.OnClickListener, PatientProductAdapter.OnItemClickListener,
        AddPatientProductFragment.AddProduct {

    /**
     * Root view inflated in onCreateView; init looks up every widget through it, so it must be set
     * before init runs.
     */
    private View view;
    private MaterialButton btnSubmit, btnAddProduct;
    private RecyclerView recyclerPatientProduct;
    private PatientProductAdapter patientProductAdapter;
    /**
     * The adapter holds this same list instance, so adding or removing here and then calling
     * notifyDataSetChanged is how the screen updates; assigning a new list after init would leave
     * the adapter showing the old one.
     */
    private List<PatientProduct> patientProductList;
    private SharedPreferences preferences;
    /**
     * Read from the "preferences" file, each defaulting to an empty string when the key is absent;
     * userId fills the "userId" part of the request.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "";
    private String strFcmId = "";
    private RetrofitAPI retrofitAPI;
    /**
     * Filled by the constructor or, after re-creation, from the arguments in onCreate; addPatient
     * and getParams read it without a null check, so it must be set before Submit is pressed.
     */
    private SubmitPatient patient;
    /**
     * Cast from the host activity in init, so a host that does not implement FragmentCommunicator
     * throws ClassCastException there.
     */
    private FragmentCommunicator fragmentCommunicator;

    public AddPatientStep3Fragment() {
    }

    /**
     * The patient object is held by reference, and submit() writes the product list into it, so
     * the caller's instance is the one that gets modified. It is kept in the arguments too, so a
     * fragment re-created by the no-arg constructor after a rotation or process restore gets it
     * back in onCreate.
     */
    public AddPatientStep3Fragment(SubmitPatient patient) {
        this.patient = patient;
        Bundle arguments = new Bundle();
        arguments.putParcelable("patient", patient);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is null only when the fragment was built through the no-arg constructor, so
        // the constructor's instance is kept when present.
        if (patient == null && getArguments() != null)
            patient = getArguments().getParcelable("patient");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_patient_step3, container, false);
        // init creates a new empty list every time the view is created, so the restored products
        // below are appended to an empty list and are not duplicated.
        init();
        // After a rotation or process restore, the products added before it are listed again.
        if (savedInstanceState != null)
            patientProductList.addAll((List<PatientProduct>) savedInstanceState.getSerializable("patientProductList"));
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList, which is Serializable, and the product elements
        // are written along with it.
        outState.putSerializable("patientProductList", new ArrayList<>(patientProductList));
    }

    /**
     * The list must exist before the adapter is built, because the adapter is handed that
     * instance; reading preferences needs the fragment to be attached to an activity.
     */
    private void init() {
        fragmentCommunicator = (FragmentCommunicator) getActivity();
        patientProductList = new ArrayList<>();
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        getPreferenceValues();
        btnSubmit = view.findViewById(R.id.btnSubmit);
        btnAddProduct = view.findViewById(R.id.btnAddProduct);
        recyclerPatientProduct = view.findViewById(R.id.recyclerPatientProduct);
        recyclerPatientProduct.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        recyclerPatientProduct.setHasFixedSize(true);
        patientProductAdapter = new PatientProductAdapter(getActivity(), patientProductList, this);
        recyclerPatientProduct.setAdapter(patientProductAdapter);
        btnSubmit.setOnClickListener(this);
        btnAddProduct.setOnClickListener(this);
    }

    private void getPreferenceValues() {
        preferences = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddProduct:
                // The product form is added over content_frame rather than replacing it, so this
                // fragment and its list stay alive underneath. The back-stack entry lets Back
                // close the form, and the form gets this fragment as its AddProduct callback.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.content_frame, new AddPatientProductFragment(this));
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * With zero products it only shows a toast and sends nothing. Otherwise the list reference is
     * stored in the patient first, because getParams reads the products from the patient and not
     * from the field.
     */
    private void submit() {
        if (patientProductList != null && patientProductList.size() == 0) {
            Toast.makeText(getActivity(), "Please add products", Toast.LENGTH_SHORT).show();
        } else {
            patient.setPatientProductList(patientProductList);
            addPatient();
        }
    }

    /**
     * The progress dialog shown here is dismissed in both callbacks and in the catch block. The
     * file part is built only when the prescription path is non-null and non-empty; otherwise a
     * null part is passed to addPatient.
     */
    private void addPatient() {
        Utils.showProgressDialog(getActivity());
        MultipartBody.Part prescriptionImage = null;
        if (patient.getPatientPrescription() != null && !patient.getPatientPrescription().equals("")) {
            prescriptionImage = Utils.prepareFilePart(getActivity(), "prescriptionImage", patient.getPatientPrescription(),
                    patient.getPatientPrescriptionName());
        }
        try {
            Map<String, RequestBody> map = getParams();

            // enqueue returns at once, and the response arrives later in one of the two callbacks
            // below.
            Call<BaseRetroResponse> call = retrofitAPI.addPatient(map, prescriptionImage);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse> call,
                                       @NonNull Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    // Only HTTP 200 counts as a reply. Any other code, including other 2xx codes,
                    // shows the HTTP status message.
                    if (response.code() == 200) {
                        Utils.dismissProgressDialog();
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            // The server's own flag decides the outcome. On success the host
                            // activity is finished, which ends the whole add-patient flow. On
                            // failure the screen stays open with its products, so the user can
                            // submit again.
                            if (baseRetroResponse.isResponse()) {
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utils.dismissProgressDialog();
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse> call, @NonNull Throwable t) {
                    // Reached when no HTTP response was obtained, for example on a network error
                    // or a body that could not be converted.
                    Utils.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // An exception thrown while building the parts or enqueuing is only logged after the
            // dialog is closed; the user sees no message.
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Each patient field becomes a text part under the key the server reads. The products travel
     * as a single Gson JSON array, so two products give "[{...},{...}]". The prescription path is
     * sent as text as well as being attached as a file.
     */
    private Map<String, RequestBody> getParams() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("title", Utils.createPartFromString(patient.getPatientTitle()));
        map.put("patientName", Utils.createPartFromString(patient.getPatientName()));
        map.put("gender", Utils.createPartFromString(patient.getPatientGender()));
        map.put("email", Utils.createPartFromString(patient.getPatientEmail()));
        map.put("mobile1", Utils.createPartFromString(patient.getPatientMobile1()));
        map.put("mobile2", Utils.createPartFromString(patient.getPatientMobile2()));
        map.put("branchId", Utils.createPartFromString(patient.getPatientBranchId()));
        map.put("branchName", Utils.createPartFromString(patient.getPatientBranchName()));
        map.put("userId", Utils.createPartFromString(userId));
        map.put("birthDate", Utils.createPartFromString(patient.getPatientBirthDate()));
        map.put("weight", Utils.createPartFromString(patient.getPatientWeight()));
        map.put("stateId", Utils.createPartFromString(patient.getPatientStateId()));
        map.put("districtId", Utils.createPartFromString(patient.getPatientDistrictId()));
        map.put("taluka", Utils.createPartFromString(patient.getPatientTaluka()));
        map.put("city", Utils.createPartFromString(patient.getPatientCity()));
        map.put("address", Utils.createPartFromString(patient.getPatientAddress()));
        map.put("sendReminder", Utils.createPartFromString(patient.getPatientSendReminder()));
        map.put("doctorId", Utils.createPartFromString(patient.getPatientRefDoctorId()));
        map.put("doctorName", Utils.createPartFromString(patient.getPatientRefDoctorName()));
        map.put("companyUserId", Utils.createPartFromString(patient.getPatientCompanyUserId()));
        map.put("companyUserName", Utils.createPartFromString(patient.getPatientCompanyUserName()));
        map.put("prescription", Utils.createPartFromString(patient.getPatientPrescription()));
        map.put("prescriptionName", Utils.createPartFromString(patient.getPatientPrescriptionName()));
        map.put("productList", Utils.createPartFromString(new Gson().toJson(patient.getPatientProductList())));
        return map;
    }

    @Override
    public void edit(PatientProduct patientProduct) {

    }

    @Override
    public void delete(PatientProduct patientProduct) {
        // List.remove removes only the first element that equals the argument, as judged by
        // PatientProduct.equals.
        patientProductList.remove(patientProduct);
        patientProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPatientProduct(PatientProduct patientProduct) {
        // New products go to the end of the list, and the whole list is redrawn.
        patientProductList.add(patientProduct);
        patientProductAdapter.notifyDataSetChanged();
    }
}
