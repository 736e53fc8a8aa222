/*
 * Shows a drill-down report of new patients for a date range: first a list of branches, then the
 * per-user breakdown for one branch, then one user's patients in PatientListActivity. getPatients
 * fills the branch rows and their totals. onBranchClick calls getUserWisePatients to swap in user
 * rows, and onUserClick converts that user's patients and hands them to the next screen. The flag
 * field records which level is showing, and onBackPressed uses it to rebuild the branch level from
 * the cached list and totals instead of leaving. Picked dates are kept both as display text and as
 * database-format strings in fromDate and toDate, which are what every request sends.
 */
package com.peltano.nashik.admin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.NewPatientBranchAdapter;
import com.peltano.nashik.adapters.NewPatientUserAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.BranchNewPatientReport;
import com.peltano.nashik.model.NewPatient;
import com.peltano.nashik.model.Patient;
import com.peltano.nashik.model.PatientDetailUser;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click, date-picker and adapter-item listener, so every user action on this
 * screen comes back into the methods below.
 */
public class NewPatientListActivity extends AppCompatActivity implements DateTimeUtils.SetDateTime, View.OnClickListener, NewPatientBranchAdapter.OnItemClickListener, NewPatientUserAdapter.OnItemClickListener {

    private String userId  = "";
    private String userName  = "";
    private String userMobile  = "";
    private String userEmail  = "";
    private String strFcmId  = "";
    /**
     * startLimit is never reassigned in this class, so it stays 0 and every request shows the
     * progress dialog and its error toasts.
     */
    private long startLimit = 0;

    private TextView txt_header;
    private SharedPreferences preferences;
    private RetrofitAPI retrofitAPI;
    private RecyclerView recyclerPatient;
    private ArrayAdapter<Branch> branchAdapter;
    private List<Patient> patientList;
    private NewPatientBranchAdapter patientAdapter;
    private ClassConnectionDetector cd;
    private DateTimeUtils dateTimeUtils;
    private TextInputLayout etFromDate, etToDate;
    private AppCompatButton btnSearch;
    /**
     * fromDate and toDate hold the range in the format returned by
     * DateTimeUtils.getDatabaseDateFormat, while the text fields show the display format.
     */
    private String strBranchId = "", strBranchName = "", strFlag = "all", fromDate = "", toDate = "";
    /**
     * Set by onClick to tell setDate which field the next picked date belongs to; onClick sets one
     * true and the other false.
     */
    private boolean isFromDate, isToDate;
    /**
     * Branch rows from the last successful getPatients, kept so onBackPressed can rebuild the
     * branch level without a new request.
     */
    List<BranchNewPatientReport> list;
    /**
     * Formatted branch-level totals, cached for the same restore in onBackPressed.
     */
    private String branchTotalAmount = "", branchPatientCount = "";
    private TextView txtBranchName, txtTotalAmount, txtCallCount1, txtHeading;
    private LinearLayout linearBranchName;
    /**
     * Holds "branch" or "user" to record which level the list shows, and decides whether back
     * leaves the screen.
     */
    private String flag = "branch";
    List<PatientDetailUser> userWisePatient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_patient_list);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init(){
        getSupportActionBar().hide();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("New Patients");
        getPreferenceValues();
        cd = new ClassConnectionDetector(NewPatientListActivity.this);
        list = new ArrayList<>();
        // This activity is passed as the SetDateTime callback, so dates picked through
        // dateTimeUtils arrive in setDate.
        dateTimeUtils = new DateTimeUtils(NewPatientListActivity.this, this, NewPatientListActivity.this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        etFromDate = findViewById(R.id.etFromDate);
        etToDate = findViewById(R.id.etToDate);
        txtBranchName = findViewById(R.id.txtBranchName);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        txtCallCount1 = findViewById(R.id.txtCallCount1);
        linearBranchName = findViewById(R.id.linearBranchName);
        linearBranchName.setVisibility(View.GONE);
        txtHeading = findViewById(R.id.txtHeading);
        // Both ends of the range default to today, so the first load reports only today's new
        // patients.
        etToDate.getEditText().setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        etFromDate.getEditText().setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        fromDate = DateTimeUtils.getDatabaseDateFormat(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        toDate = DateTimeUtils.getDatabaseDateFormat(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        btnSearch = findViewById(R.id.btnSearch);

        // Each TextInputLayout and its inner EditText get the listener, so a tap on either opens
        // the picker.
        etToDate.setOnClickListener(this);
        etToDate.getEditText().setOnClickListener(this);
        etFromDate.setOnClickListener(this);
        etFromDate.getEditText().setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        recyclerPatient = findViewById(R.id.recyclerPatient);
        recyclerPatient.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewPatientListActivity.this, RecyclerView.VERTICAL, false);
        recyclerPatient.setLayoutManager(linearLayoutManager);

        // The first load runs only when a connection is present; otherwise the list stays empty
        // until the search button is pressed.
        if(cd.isConnectingToInternet()) {
            getPatients();
        }
    }

    private void getPreferenceValues(){
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    /**
     * Requests the branch-level report for the signed-in user's id and the current range, then
     * sums the rows into the header totals and shows them through NewPatientBranchAdapter.
     */
    private void getPatients(){
        try {
            if (startLimit == 0) {
                Utils.showProgressDialog(NewPatientListActivity.this);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("fld_id", userId);
            params.put("fromDate", fromDate);
            params.put("toDate", toDate);
            Call<BaseRetroResponse<List<BranchNewPatientReport>>> call = retrofitAPI.getBranchWisePatients(params);
            call.enqueue(new Callback<BaseRetroResponse<List<BranchNewPatientReport>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<BranchNewPatientReport>>> call, Response<BaseRetroResponse<List<BranchNewPatientReport>>> response) {
                    // The dialog is dismissed in both callbacks and in the catch, so it closes
                    // however the call ends.
                    Utils.dismissProgressDialog();
                    // Only HTTP 200 is treated as success; any other code shows the HTTP status
                    // message instead.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<BranchNewPatientReport>> baseResponse = response.body();
                            if (baseResponse.isResponse()) {
                                // An empty result clears the rows and totals.
                                if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                    list = baseResponse.getResult();
                                    double totalAmount = 0;
                                    int patientCount = 0;
                                    // A row adds to the totals only when its amount is non-empty,
                                    // and its count is parsed only then too. For example, amounts
                                    // "1200.50" and "300" with counts "4" and "1" give 1500.5 and
                                    // 5, shown as "1,500.50" and "5" in a locale that groups with
                                    // commas.
                                    for (BranchNewPatientReport report : list) {
                                        if (report.getTotalAmount() != null && !report.getTotalAmount().equalsIgnoreCase("")) {
                                            totalAmount += Double.parseDouble(report.getTotalAmount());
                                            patientCount += Integer.parseInt(report.getPatientsCount());
                                        }
                                    }
                                    // The %,.2f pattern uses the device's default locale, so
                                    // grouping and decimal marks follow its settings.
                                    branchTotalAmount = String.format(Locale.getDefault(), "%,.2f", totalAmount);
                                    branchPatientCount = "" + patientCount;
                                    txtTotalAmount.setText(branchTotalAmount);
                                    txtCallCount1.setText(branchPatientCount);
                                    txtBranchName.setText("Branch Name");
                                    linearBranchName.setVisibility(View.GONE);
                                    NewPatientBranchAdapter adapter = new NewPatientBranchAdapter(NewPatientListActivity.this, list, NewPatientListActivity.this);
                                    recyclerPatient.setAdapter(adapter);
                                    // Resets to the branch level even if the search was started
                                    // from the user level, so a later back press leaves the
                                    // screen.
                                    flag = "branch";
                                    adapter.notifyDataSetChanged();
                                    recyclerPatient.setVisibility(View.VISIBLE);
                                } else {
                                    // Emptying list means a later restore in onBackPressed shows
                                    // no branch rows.
                                    list = new ArrayList<>();
                                    txtTotalAmount.setText(String.format(Locale.getDefault(), "%,.2f", 0f));
                                    txtCallCount1.setText("0");
                                    txtBranchName.setText("Branch Name");
                                    linearBranchName.setVisibility(View.GONE);
                                    flag = "branch";
                                    recyclerPatient.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerPatient.setVisibility(View.GONE);
                                if(startLimit == 0) {
                                    Toast.makeText(NewPatientListActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            recyclerPatient.setVisibility(View.GONE);
                            if(startLimit == 0) {
                                Toast.makeText(NewPatientListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        recyclerPatient.setVisibility(View.GONE);
                        if(startLimit == 0) {
                            Toast.makeText(NewPatientListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<BranchNewPatientReport>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    if (startLimit == 0) {
                        Toast.makeText(NewPatientListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the per-user breakdown of one branch for the same range and replaces the rows with
     * NewPatientUserAdapter items, while the branch rows stay cached in list.
     */
    private void getUserWisePatients(String branchId){
        try {
            if (startLimit == 0) {
                Utils.showProgressDialog(NewPatientListActivity.this);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("branchId", branchId);
            params.put("userId", userId);
            params.put("fromDate", fromDate);
            params.put("toDate", toDate);
            Call<BaseRetroResponse<List<PatientDetailUser>>> call = retrofitAPI.getUserWisePatients(params);
            call.enqueue(new Callback<BaseRetroResponse<List<PatientDetailUser>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<PatientDetailUser>>> call, Response<BaseRetroResponse<List<PatientDetailUser>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<PatientDetailUser>> baseResponse = response.body();
                            if (baseResponse.isResponse()) {
                                // This branch has no else, so an empty result leaves whatever rows
                                // and totals were showing.
                                if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                    userWisePatient = baseResponse.getResult();
                                    double totalAmount = 0;
                                    int patientCount = 0;
                                    // Sums the same way as the branch level: a row with an empty
                                    // amount is skipped for both the total and the count.
                                    for (PatientDetailUser user : userWisePatient) {
                                        if (user.getTotalAmount() != null && !user.getTotalAmount().equalsIgnoreCase("")) {
                                            totalAmount += Double.parseDouble(user.getTotalAmount());
                                            patientCount += Integer.parseInt(user.getPatientsCount());
                                        }
                                    }
                                    txtTotalAmount.setText(String.format(Locale.getDefault(), "%,.2f", totalAmount));
                                    txtCallCount1.setText("" + patientCount);
                                    NewPatientUserAdapter adapter = new NewPatientUserAdapter(NewPatientListActivity.this, userWisePatient, NewPatientListActivity.this);
                                    flag = "user";
                                    recyclerPatient.setAdapter(adapter);

                                    adapter.notifyDataSetChanged();
                                    recyclerPatient.setVisibility(View.VISIBLE);
                                }
                            } else {
                                recyclerPatient.setVisibility(View.GONE);
                                if(startLimit == 0) {
                                    Toast.makeText(NewPatientListActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            recyclerPatient.setVisibility(View.GONE);
                            if(startLimit == 0) {
                                Toast.makeText(NewPatientListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        recyclerPatient.setVisibility(View.GONE);
                        if(startLimit == 0) {
                            Toast.makeText(NewPatientListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<PatientDetailUser>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    if (startLimit == 0) {
                        Toast.makeText(NewPatientListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Receives the picked date in display format. The flag set in onClick chooses which field gets
     * it, and the flag is cleared so a later callback is not misrouted. A pick only updates
     * fields; nothing is fetched until the search button is pressed.
     */
    @Override
    public void setDate(String value) {
        if(isFromDate){
            etFromDate.getEditText().setText(value);
            fromDate = DateTimeUtils.getDatabaseDateFormat(value);
            isFromDate = false;
        }else if(isToDate){
            etToDate.getEditText().setText(value);
            toDate = DateTimeUtils.getDatabaseDateFormat(value);
            isToDate = false;
        }
    }

    @Override
    public void setTime(String value) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toDate:
            case R.id.etToDate:
                isToDate = true;
                isFromDate = false;
                // the "to" date picker is bounded by the chosen "from" date
                dateTimeUtils.getDate(ClassGlobal.dateFormat, etFromDate.getEditText().getText().toString(), null);
                break;
            case R.id.fromDate:
            case R.id.etFromDate:
                isFromDate = true;
                isToDate = false;
                // The from picker opens with no bound.
                dateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;
            // Search re-runs only the branch-level request, using the fromDate and toDate stored
            // by setDate.
            case R.id.btnSearch:
                getPatients();
                break;
        }
    }

    /**
     * Starts the asynchronous user-level request and switches the header to user mode at once. The
     * branch total passed in is shown until the response overwrites it with the user sum.
     * txtHeading keeps the branch name, which onUserClick later copies into each patient.
     */
    @Override
    public void onBranchClick(String branchId, String branchName, String totalAmount) {
        getUserWisePatients(branchId);
        txtBranchName.setText("User Name");
        txtHeading.setText(branchName);
        txtTotalAmount.setText(totalAmount);
        linearBranchName.setVisibility(View.VISIBLE);
        // Because flag changes before the response arrives, a back press while the request is
        // pending already returns to the branch level.
        flag = "user";
    }

    /**
     * Maps each NewPatient of the tapped user into a Patient and opens PatientListActivity with
     * them, plus the extra flag set to "newPatient".
     */
    @Override
    public void onUserClick(PatientDetailUser patients) {
        try {
            Intent i = new Intent(NewPatientListActivity.this, PatientListActivity.class);
            // get patient Details
            List<Patient> patientListTemp = new ArrayList<>();
            for (NewPatient patient : patients.getPatients()) {
                Patient patient1 = new Patient();
                patient1.setDoctorName(patient.getDoctorName());
                patient1.setFldAddress(patient.getFldAddress());
                patient1.setFldAmount(patient.getTotalAmount());
                // The branch name comes from the heading set in onBranchClick, not from the
                // patient record.
                patient1.setFldBranchName(txtHeading.getText().toString());
                patient1.setFldMobNo(patient.getFldMobNo());
                patient1.setFldPatientName(patient.getFldPatientName());
                patient1.setFldPatientId(patient.getFldPatientId());
                patient1.setRegDate(patient.getCreatedDate());
                // NewPatient supplies no order date, so it is sent as an empty string.
                patient1.setFldOrderDate("");
                patient1.setLastInvoiceDate(patient.getLastInvoiceDate());
                patient1.setLastInvoiceAmount(patient.getLastInvoiceAmount());
                patientListTemp.add(patient1);
            }
            // The cast holds at runtime because patientListTemp was created as an ArrayList.
            i.putParcelableArrayListExtra("patients", (ArrayList<? extends Parcelable>) patientListTemp);
            i.putExtra("flag", "newPatient");
            startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * At the user level, back rebuilds the branch list from the cached list and totals instead of
     * closing. Only at the branch level does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if(flag.equalsIgnoreCase("branch")) {
            super.onBackPressed();
        }else {
            linearBranchName.setVisibility(View.GONE);
            NewPatientBranchAdapter adapter = new NewPatientBranchAdapter(NewPatientListActivity.this, list, NewPatientListActivity.this);
            recyclerPatient.setAdapter(adapter);
            txtBranchName.setText("Branch Name");
            txtTotalAmount.setText(branchTotalAmount);
            txtCallCount1.setText(branchPatientCount);
            flag = "branch";
            adapter.notifyDataSetChanged();
            recyclerPatient.setVisibility(View.VISIBLE);
        }
    }
}
