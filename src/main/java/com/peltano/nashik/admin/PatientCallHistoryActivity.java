/*
 * Shows the call history of one patient. onCreate takes the patient from the "PATIENT" parcelable
 * extra, which may be a SchedulePatient, FollowupPatient or Patient, and copies its id and name
 * into strPatientId and strPatientName. init then reads the user's saved details and builds the
 * Retrofit API and a vertical RecyclerView. It calls getPatientWisePrescription only when a
 * connection is detected. Despite its name, that method requests getPatientCallHistory for
 * strPatientId. It binds the returned entries to a PatientCallHistoryAdapter, with this activity
 * passed as its item click listener.
 */
package com.peltano.nashik.admin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.PatientCallHistoryAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.FollowupPatient;
import com.peltano.nashik.model.Patient;
import com.peltano.nashik.model.PatientCallHistory;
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

public class PatientCallHistoryActivity extends AppCompatActivity implements PatientCallHistoryAdapter.OnItemClickListener {

    private SharedPreferences preferences;
    private TextView txt_header;
    /**
     * Starts empty in init and is replaced by the server's list only when a non-empty result
     * arrives.
     */
    private List<PatientCallHistory> callHistoryList;

    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector connectionDetector;
    private RecyclerView recyclerPatientCallHistory;
    private PatientCallHistoryAdapter patientCallHistoryAdapter;
    /**
     * Stays null when the extra is absent or is none of the three accepted types.
     */
    private String strPatientId;
    private String strPatientName;

    private SchedulePatient schedulePatient;
    private FollowupPatient followupPatient;
    private Patient patient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_call_history);

        // Each branch also keeps the typed object in its own field, so at most one of
        // schedulePatient, followupPatient and patient is set.
        if (getIntent().hasExtra("PATIENT")) {
            Parcelable parcelable = getIntent().getParcelableExtra("PATIENT");
            if (parcelable instanceof SchedulePatient) {
                schedulePatient = (SchedulePatient) parcelable;
                strPatientId = schedulePatient.getFldPatientId();
                strPatientName = schedulePatient.getFldPatientName();
            } else if (parcelable instanceof FollowupPatient) {
                followupPatient = (FollowupPatient) parcelable;
                strPatientId = followupPatient.getFldPatientId();
                strPatientName = followupPatient.getFldPatientName();
            } else if (parcelable instanceof Patient) {
                patient = (Patient) parcelable;
                strPatientId = patient.getFldPatientId();
                strPatientName = patient.getFldPatientName();
            }
        }
        // init must run after the extra is parsed, because it may start the request that sends
        // strPatientId.
        init();
    }

    private void init() {
        getSupportActionBar().hide();
        txt_header = findViewById(R.id.txt_header);
        callHistoryList = new ArrayList<>();
        getPreferenceValues();
        connectionDetector = new ClassConnectionDetector(PatientCallHistoryActivity.this);

        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        recyclerPatientCallHistory = findViewById(R.id.recyclerPatientCallHistory);
        recyclerPatientCallHistory.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views bound before they go to the recycled pool.
        recyclerPatientCallHistory.setItemViewCacheSize(20);
        recyclerPatientCallHistory.setLayoutManager(new LinearLayoutManager(PatientCallHistoryActivity.this, LinearLayoutManager.VERTICAL, false));

        if (connectionDetector.isConnectingToInternet()) {
            getPatientWisePrescription();
        }

    }

    private void getPreferenceValues() {
        // A missing key leaves the matching value as an empty string.
        preferences = PatientCallHistoryActivity.this.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    private void getPatientWisePrescription() {
        try {
            Utils.showProgressDialog(PatientCallHistoryActivity.this);
            HashMap<String, String> map = new HashMap<>();
            map.put("patientId", strPatientId);
            Call<BaseRetroResponse<List<PatientCallHistory>>> call = retrofitAPI.getPatientCallHistory(map);
            call.enqueue(new Callback<BaseRetroResponse<List<PatientCallHistory>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<PatientCallHistory>>> call, Response<BaseRetroResponse<List<PatientCallHistory>>> response) {
                    // Dismissed first so the dialog closes on every branch below.
                    Utils.dismissProgressDialog();
                    // Only HTTP 200 is handled as data. Any other status shows the HTTP reason
                    // phrase from response.message().
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<PatientCallHistory>> base = response.body();
                            if (base.isResponse()) {
                                // A successful response with a null or empty result shows nothing
                                // and leaves the list as it was.
                                if (base.getResult() != null && base.getResult().size() > 0) {
                                    callHistoryList = base.getResult();
                                    patientCallHistoryAdapter = new PatientCallHistoryAdapter(PatientCallHistoryActivity.this, callHistoryList, PatientCallHistoryActivity.this);
                                    recyclerPatientCallHistory.setAdapter(patientCallHistoryAdapter);
                                    patientCallHistoryAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // When the server flags failure, its own message is shown to the
                                // user.
                                Toast.makeText(PatientCallHistoryActivity.this, base.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PatientCallHistoryActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PatientCallHistoryActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<PatientCallHistory>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(PatientCallHistoryActivity.this, "Internal Server Error.!" + "Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers a failure while building or queuing the call, so the dialog opened above
            // doesn't stay up.
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
