/*
 * Shows one patient's prescription lines and phone-call history, fetched from the server by
 * patient id. The patient arrives in the "PATIENT" intent extra as one of three Parcelable types.
 * onCreate takes the id and name from it before init runs, because init builds both requests from
 * that id. When a connection is detected, two independent asynchronous Retrofit calls go out;
 * their callbacks fill the header fields, the amount total and two RecyclerViews, in whichever
 * order the responses arrive. The details icon forwards the original schedule or follow-up patient
 * to AddFollowupActivity, and the add-product fragment reports back through addPatientProduct,
 * which only logs the product.
 */
package com.peltano.nashik.admin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.PatientCallHistoryAdapter;
import com.peltano.nashik.adapters.PrescriptionAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.FollowupPatient;
import com.peltano.nashik.model.Patient;
import com.peltano.nashik.model.PatientCallHistory;
import com.peltano.nashik.model.PatientProduct;
import com.peltano.nashik.model.Prescription;
import com.peltano.nashik.model.SchedulePatient;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself as the click listener to both list adapters and as the AddProduct callback to the
 * add-product fragment.
 */
public class ShowPrescriptionActivity extends AppCompatActivity implements PrescriptionAdapter.OnItemClickListener, PatientCallHistoryAdapter.OnItemClickListener, AddPatientProductFragment.AddProduct {
    private TextView txt_header;
    private RecyclerView recyclerPrescription;
    /**
     * Starts empty in init and is replaced by the server's list on a successful, non-empty
     * prescription response.
     */
    private List<Prescription> prescriptionList;
    private ClassConnectionDetector cd;
    private SharedPreferences preferences;
    private RetrofitAPI retrofitAPI;
    private String strPatientId;
    private String strPatientName;
    /**
     * Only one of these three patient fields is set by onCreate, matching the runtime type of the
     * extra; the other two stay null, and the details click handler relies on that.
     */
    private SchedulePatient schedulePatient;
    private FollowupPatient followupPatient;
    private Patient patient;
    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private ImageView imgDetails;
    private LinearLayout linearDetails;
    private TextView txtPatientName, txtFrequency, txtStartDate, txtEndDate, txtRateTotal, txtAmountTotal, txtDoctorName;
    private TableRow trDoctorName;
    private String strDoctorName = "";
    private RecyclerView recyclerPatientCallHistory;
    private List<PatientCallHistory> callHistoryList;
    private TextView txtAddProduct;
    private PrescriptionAdapter prescriptionAdapter;
    private PatientCallHistoryAdapter patientCallHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_prescription);
        // Assumes the theme supplies an action bar, since the result is dereferenced without a
        // null check.
        getSupportActionBar().hide();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setVisibility(View.GONE);
        imgDetails = findViewById(R.id.imgDetails);
        linearDetails = findViewById(R.id.linearDetails);
        // Without the extra, or with an object of another type, strPatientId stays null, and both
        // requests send a null patientId.
        if (getIntent().hasExtra("PATIENT")) {
            Parcelable parcelable = getIntent().getParcelableExtra("PATIENT");
            if (parcelable instanceof SchedulePatient) {
                schedulePatient = (SchedulePatient) parcelable;
                strPatientId = schedulePatient.getFldPatientId();
                strPatientName = schedulePatient.getFldPatientName();
                // The details panel is shown only for schedule and follow-up patients, which are
                // the two types the details icon can forward to AddFollowupActivity.
                linearDetails.setVisibility(View.VISIBLE);
            } else if (parcelable instanceof FollowupPatient) {
                followupPatient = (FollowupPatient) parcelable;
                strPatientId = followupPatient.getFldPatientId();
                strPatientName = followupPatient.getFldPatientName();
                linearDetails.setVisibility(View.VISIBLE);
            } else if (parcelable instanceof Patient) {
                patient = (Patient) parcelable;
                strPatientId = patient.getFldPatientId();
                strPatientName = patient.getFldPatientName();
                // A plain Patient has no follow-up screen to open, so the panel is hidden.
                linearDetails.setVisibility(View.GONE);
            }
        }
        // Must run after the extra is read, because the requests started in init read
        // strPatientId.
        init();
    }

    private void init() {
        prescriptionList = new ArrayList<>();
        getPreferenceValues();
        cd = new ClassConnectionDetector(ShowPrescriptionActivity.this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        txtPatientName = findViewById(R.id.txtPatientName);
        txtFrequency = findViewById(R.id.txtFrequency);
        txtStartDate = findViewById(R.id.txtStartDate);
        txtEndDate = findViewById(R.id.txtEndDate);
        txtRateTotal = findViewById(R.id.txtRateTotal);
        txtAmountTotal = findViewById(R.id.txtAmountTotal);
        txtDoctorName = findViewById(R.id.txtDoctorName);
        trDoctorName = findViewById(R.id.trDoctorName);
        txtAddProduct = findViewById(R.id.txtAddProduct);
        // Stays hidden until a prescription response carries a non-empty doctor name.
        trDoctorName.setVisibility(View.GONE);
        recyclerPrescription = findViewById(R.id.recyclerPrescription);
        recyclerPrescription.setHasFixedSize(true);
        recyclerPrescription.setItemViewCacheSize(20);
        recyclerPrescription.setLayoutManager(new LinearLayoutManager(ShowPrescriptionActivity.this, LinearLayoutManager.VERTICAL, false));

        recyclerPatientCallHistory = findViewById(R.id.recyclerPatientCallHistory);
        recyclerPatientCallHistory.setHasFixedSize(true);
        recyclerPatientCallHistory.setItemViewCacheSize(20);
        recyclerPatientCallHistory.setLayoutManager(new LinearLayoutManager(ShowPrescriptionActivity.this, LinearLayoutManager.VERTICAL, false));

        // Starts hidden.
        txtAddProduct.setVisibility(View.GONE);
        txtAddProduct.setOnClickListener(view -> {
            FragmentManager fragmentManager = ShowPrescriptionActivity.this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment gets this activity as its AddProduct callback. Adding it to
            // content_frame on the back stack lets Back remove it and return to the lists.
            AddPatientProductFragment addPatientProductFragment = new AddPatientProductFragment(ShowPrescriptionActivity.this);
            fragmentTransaction.add(R.id.content_frame, addPatientProductFragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
        // With no connection neither request is made and nothing tells the user; the lists simply
        // stay empty.
        if (cd.isConnectingToInternet()) {
            getPatientWisePrescription();
            getPatientCallHistory();

        }
        imgDetails.setOnClickListener(view -> {
            Intent intent = new Intent(ShowPrescriptionActivity.this, AddFollowupActivity.class);
            // The outer test passes only when exactly one of the two patient types is set. For a
            // plain Patient, AddFollowupActivity is started with no "PATIENT" extra.
            if ((followupPatient == null && schedulePatient != null) || (schedulePatient == null && followupPatient != null)) {
                if (followupPatient == null && schedulePatient != null) {
                    intent.putExtra("PATIENT", schedulePatient);
                } else if (followupPatient != null && schedulePatient == null) {
                    intent.putExtra("PATIENT", followupPatient);
                }
            }
            startActivity(intent);
        });
    }

    private void getPreferenceValues() {
        // Reads the session values from the private "preferences" file, using an empty string for
        // any key that is missing.
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    /**
     * Posts {"patientId": id}. On an HTTP 200 response with a body, isResponse true and a
     * non-empty result, it fills the header from the first line and totals the amounts. If
     * isResponse is false, the server's message is shown as a toast.
     */
    private void getPatientWisePrescription() {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("patientId", strPatientId);
            retrofitAPI.getPatientWisePrescription(hashMap).enqueue(new Callback<BaseRetroResponse<List<Prescription>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Prescription>>> call, Response<BaseRetroResponse<List<Prescription>>> response) {
                    // Dismissed on every outcome, including non-200 codes, so no progress dialog
                    // can stay open because of this call.
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Prescription>> listBaseRetroResponse = response.body();
                            if (listBaseRetroResponse.isResponse()) {
                                // A successful response with a null or empty list changes nothing
                                // on screen, so earlier values remain.
                                if (listBaseRetroResponse.getResult() != null && listBaseRetroResponse.getResult().size() > 0) {
                                    prescriptionList = listBaseRetroResponse.getResult();
                                    // Patient, frequency, dates and doctor are taken from the
                                    // first line only, so they are treated as shared by the whole
                                    // prescription.
                                    txtPatientName.setText(prescriptionList.get(0).getFldPatientName());
                                    txtFrequency.setText(prescriptionList.get(0).getFldFrequency());
                                    txtStartDate.setText(prescriptionList.get(0).getFldFromDate());
                                    txtEndDate.setText(prescriptionList.get(0).getFldToDate());
                                    if (prescriptionList.get(0).getDoctorName() != null && prescriptionList.get(0).getDoctorName().length() > 0) {
                                        trDoctorName.setVisibility(View.VISIBLE);
                                        txtDoctorName.setText(prescriptionList.get(0).getDoctorName());
                                    }
                                    // Each line costs rate plus rate × (2 × VAT percent / 100),
                                    // times quantity. For example, rate "100", VAT "6", qty "3"
                                    // gives 100 + 100 × 0.12 = 112 per unit, and 336 for the line.
                                    // The fields are parsed with Double.parseDouble, so a null or
                                    // non-numeric value throws inside onResponse.
                                    double amountTotal = 0.0;
                                    double rate = 0.0;
                                    for (Prescription prescription : prescriptionList) {
                                        rate = Double.parseDouble(prescription.getFldRate()) + (Double.parseDouble(prescription.getFldRate()) * (Double.parseDouble(prescription.getFldVatPer()) * 2 / 100));
                                        amountTotal = amountTotal + (rate * Double.parseDouble(prescription.getFldQty()));
                                        rate = rate + Double.parseDouble(prescription.getFldRate());
                                    }
                                    // The summed amount goes through ClassGlobal.round with 2
                                    // before it is displayed.
                                    txtAmountTotal.setText(ClassGlobal.round(amountTotal, 2));
                                    // A new adapter is built for each successful response, bound
                                    // to the list just received, with this activity as its click
                                    // listener.
                                    prescriptionAdapter = new PrescriptionAdapter(ShowPrescriptionActivity.this, prescriptionList, ShowPrescriptionActivity.this);
                                    recyclerPrescription.setAdapter(prescriptionAdapter);
                                    prescriptionAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(ShowPrescriptionActivity.this, listBaseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ShowPrescriptionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ShowPrescriptionActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Prescription>>> call, Throwable t) {
                    // Network or conversion failures end up here with a fixed message; the
                    // Throwable is not logged.
                    Utils.dismissProgressDialog();
                    Toast.makeText(ShowPrescriptionActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Uses the same request shape and response checks as the prescription call, but only binds the
     * call-history list to its adapter.
     */
    private void getPatientCallHistory() {
        try {
            // This is the only place a progress dialog is shown. Both callbacks of both requests
            // dismiss it, whichever returns first.
            Utils.showProgressDialog(ShowPrescriptionActivity.this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("patientId", strPatientId);
            retrofitAPI.getPatientCallHistory(hashMap).enqueue(new Callback<BaseRetroResponse<List<PatientCallHistory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<PatientCallHistory>>> call, Response<BaseRetroResponse<List<PatientCallHistory>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<PatientCallHistory>> listBaseRetroResponse = response.body();
                            if (listBaseRetroResponse.isResponse()) {
                                // As with prescriptions, an empty or null history leaves the list
                                // as it was.
                                if (listBaseRetroResponse.getResult() != null && listBaseRetroResponse.getResult().size() > 0) {
                                    callHistoryList = listBaseRetroResponse.getResult();
                                    patientCallHistoryAdapter = new PatientCallHistoryAdapter(ShowPrescriptionActivity.this, callHistoryList, ShowPrescriptionActivity.this);
                                    recyclerPatientCallHistory.setAdapter(patientCallHistoryAdapter);
                                    patientCallHistoryAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(ShowPrescriptionActivity.this, listBaseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ShowPrescriptionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ShowPrescriptionActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<PatientCallHistory>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(ShowPrescriptionActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Called by AddPatientProductFragment with the chosen product. Here it only writes the
     * product's toString to the debug log; nothing is sent or added to the lists.
     */
    @Override
    public void addPatientProduct(PatientProduct patientProduct) {
        Log.d("patientProduct", patientProduct.toString());
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
