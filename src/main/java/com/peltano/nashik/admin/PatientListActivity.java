/*
 * Shows one kind of patient list for the logged-in user and loads it from a server in pages
 * through Retrofit. init reads the stored user values, sets the header from the "flag" extra and
 * fills the branch spinner. Picking a branch requests the first page. Scrolling near the end
 * requests further pages of 20 until an empty page comes back. patientsCall lets only one patient
 * request count at a time and drops replies to older ones. The adapter's row callbacks look up a
 * patient by position in patientList, which the adapter shares.
 */
package com.peltano.nashik.admin;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.PatientAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Patient;
import com.peltano.nashik.model.PatientDetails;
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

public class PatientListActivity extends AppCompatActivity implements PatientAdapter.OnItemClickListener {
    private ArrayAdapter<Branch> branchAdapter;
    private ClassConnectionDetector cd;
    private EditText etSearchPatient;
     /**
      * Holds the same LinearLayoutManager that is set on the recycler, so the scroll listener can
      * read child and item counts from it.
      */
     RecyclerView.LayoutManager mLayoutManager;
    private PatientAdapter patientAdapter;
    /**
     * Backing list handed to PatientAdapter; pages are appended to it in place, so the adapter
     * sees new rows after notifyDataSetChanged.
     */
    private List<Patient> patientList;
    private SharedPreferences preferences;
    private RecyclerView recyclerPatient;
    private RetrofitAPI retrofitAPI;
    private Spinner spnBranch;
    TableRow trTotal;
    TextView tvPatientTotalCount;
    TextView tvTotalAmount;
    private TextView txt_header;
    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String strFcmId = "";
    /**
     * Row offset sent as "startLimit". Zero marks a first-page request, which shows the progress
     * dialog, clears the list on reply and rebuilds the adapter. Each scroll-triggered page adds
     * 20.
     */
    private long startLimit = 0;
    private String strBranchId = "";
    private String strBranchName = "";
    /**
     * List kind sent to the server and the adapter; init overwrites it with the intent's "flag"
     * extra.
     */
    private String strFlag = "all";
    /**
     * The patient request currently in flight, or null. While it is set, scrolling starts no new
     * page, and replies for any other call are ignored.
     */
    private Call<BaseRetroResponse<PatientDetails>> patientsCall;
    /**
     * Cleared when a page comes back empty and set again by each first-page request, so paging
     * stops at the end of the data.
     */
    private boolean hasMorePatients = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Preferences are read before any request is built, because userId goes into the branch,
     * patient and delete parameters.
     */
    private void init() {
        getSupportActionBar().hide();
        txt_header = (TextView) findViewById(R.id.txt_header);
        getPreferenceValues();
        cd = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        etSearchPatient = (EditText) findViewById(R.id.etSearchPatient);
        tvPatientTotalCount = (TextView) findViewById(R.id.tvPatientTotalCount);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        trTotal = (TableRow) findViewById(R.id.trTotal);
        spnBranch = (Spinner) findViewById(R.id.spnBranch);
        this.recyclerPatient = (RecyclerView) findViewById(R.id.recyclerPatient);
        this.recyclerPatient.setHasFixedSize(true);
        // A top-to-bottom list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.mLayoutManager = linearLayoutManager;
        this.recyclerPatient.setLayoutManager(linearLayoutManager);
        this.patientList = new ArrayList();
        // The flag picks the header text; for "newPatient" the rows come from the intent instead
        // of the server.
        this.strFlag = getIntent().getStringExtra("flag");
        if (getSupportActionBar() != null) {
            if (this.strFlag.equals("all")) {
                this.txt_header.setText("Active Patients");
            } else if (this.strFlag.equals("closed")) {
                this.txt_header.setText("Closed Patients");
            } else if (this.strFlag.equals("expired")) {
                this.txt_header.setText("Refill Date Expired Patients");
                ((TextView) findViewById(R.id.txtDueDate)).setText("Reg. Dt\n----\nExp. Dt");
            } else if (this.strFlag.equals("newPatient")) {
                // The passed list replaces patientList, and an adapter is built over it at once
                // when it has at least one patient.
                List<Patient> patients = getIntent().getParcelableArrayListExtra("patients");
                this.patientList = patients;
                if (patients != null && patients.size() > 0) {
                    recyclerPatient.setVisibility(View.VISIBLE);
                    this.patientAdapter = new PatientAdapter(this, this.patientList, this, this.strFlag);
                    recyclerPatient.setAdapter(patientAdapter);
                    this.patientAdapter.notifyDataSetChanged();
                }
            }
        }

        // Patient pages are requested only from the spinner listener, so branches must load first;
        // without a connection neither request is made here.
        if (cd.isConnectingToInternet()) {
            getBranches();
        }


        this.recyclerPatient.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set only by onScrollStateChanged: true while the user drags, false when idle or
            // settling.
            boolean isDragging = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = PatientListActivity.this.mLayoutManager.getChildCount();
                int totalItemCount = PatientListActivity.this.mLayoutManager.getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) PatientListActivity.this.recyclerPatient.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: 20 rows loaded, 8 on screen and the first visible at 12 gives 8 + 12 =
                // 20 >= 20. So the next page is asked for, provided at least 15 rows are loaded,
                // no request is pending and the last page was not empty.
                if ((visibleItemCount + firstVisibleItem >= totalItemCount) && (firstVisibleItem >= 0) && (PatientListActivity.this.patientList.size() >= 15)
                        && PatientListActivity.this.patientsCall == null && PatientListActivity.this.hasMorePatients) {
                    // The offset moves before the call, because getPatients captures startLimit
                    // when it builds the request.
                    PatientListActivity.this.startLimit += 20;
                    PatientListActivity.this.getPatients();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this.isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    this.isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    this.isDragging = false;
                }
            }
        });

        etSearchPatient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists once patients have been loaded
                if (patientAdapter != null) {
                    patientAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spnBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner reports position 0 when its adapter is first set, and that position is
                // skipped here, so only a later choice loads patients. Each choice resets the
                // offset to load a fresh first page for that branch.
                if (i > 0) {
                    Branch branch = (Branch) adapterView.getSelectedItem();
                    strBranchId = branch.getFldBranchId();
                    strBranchName = branch.getFldBranchName();
                    startLimit = 0;
                    getPatients();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getPreferenceValues() {
        // Missing keys become empty strings, so userId is sent as "" when
        // no login is stored.
        this.preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        this.userId = this.preferences.getString("user_id", "");
        this.userName = this.preferences.getString("user_name", "");
        this.userMobile = this.preferences.getString("user_mobile", "");
        this.userEmail = this.preferences.getString("user_email", "");
    }

    /**
     * Builds the request from the current offset, user, branch and flag fields. requestLimit keeps
     * the offset this request was sent with, so the callback still knows whether it is a first
     * page after startLimit has moved.
     */
    private void getPatients() {
        try {
            final long requestLimit = startLimit;
            // Only first pages show the blocking progress dialog and reset paging; later pages
            // load quietly.
            if (requestLimit == 0) {
                hasMorePatients = true;
                Utils.showProgressDialog(this);
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("startLimit", String.valueOf(startLimit));
            params.put("fld_id", userId);
            params.put("strBranchId", strBranchId);
            params.put("flag", strFlag);
            Call<BaseRetroResponse<PatientDetails>> call = retrofitAPI.getPatients(params);
            // Marks this call as the current one; a newer request, such as from a branch change,
            // replaces it and makes this reply stale.
            patientsCall = call;
            call.enqueue(new Callback<BaseRetroResponse<PatientDetails>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<PatientDetails>> call,
                                       Response<BaseRetroResponse<PatientDetails>> response) {

                    // Example: branch A is picked, then branch B before A's reply arrives. A's
                    // reply then finds patientsCall holding B's call and returns, so A's rows
                    // never mix into B's list.
                    if (call != patientsCall) {
                        return;
                    }
                    // Clearing the marker lets scrolling ask for the next page.
                    patientsCall = null;
                    if (requestLimit == 0) {
                        Utils.dismissProgressDialog();
                        // The old rows stay on screen until the first page's reply arrives, then
                        // the list is emptied before the new rows are added.
                        patientList.clear();
                    }
                    if (response.code() == 200) {
                        BaseRetroResponse<PatientDetails> baseRetroResponse = response.body();

                        // A non-null result carries the page; the count and total are shown as the
                        // server sent them.
                        if (baseRetroResponse.getResult() != null) {
                            trTotal.setVisibility(View.VISIBLE);
                            PatientDetails patientDetails = baseRetroResponse.getResult();
                            tvPatientTotalCount.setText(patientDetails.getPatientCount());
                            tvTotalAmount.setText(patientDetails.getTotalAmount());

                            if (patientDetails != null && patientDetails.getPatient().size() > 0) {
                                patientList.addAll(patientDetails.getPatient());
                                recyclerPatient.setVisibility(View.VISIBLE);
                                // The adapter is built over patientList for the first page and
                                // reused for later pages, so the scroll position and an active
                                // search filter are kept while rows are appended.
                                if (requestLimit == 0 || patientAdapter == null) {
                                    patientAdapter = new PatientAdapter(PatientListActivity.this, patientList, PatientListActivity.this, strFlag);
                                    recyclerPatient.setAdapter(patientAdapter);
                                }
                                patientAdapter.notifyDataSetChanged();
                                // Rows appended under an active search are run through the filter
                                // again, so they match the text already typed.
                                if (requestLimit > 0 && etSearchPatient.getText().length() > 0) {
                                    patientAdapter.getFilter().filter(etSearchPatient.getText());
                                }
                            } else {
                                // An empty page ends paging. On a first page the adapter is still
                                // rebuilt over the emptied list before it is hidden, so old rows
                                // are not kept.
                                hasMorePatients = false;
                                if (requestLimit == 0) {
                                    patientAdapter = new PatientAdapter(PatientListActivity.this, patientList, PatientListActivity.this, strFlag);
                                    recyclerPatient.setAdapter(patientAdapter);
                                    recyclerPatient.setVisibility(View.GONE);
                                    patientAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A null result or a non-200 code only hides the list and shows a
                            // message on a first page; a failed later page leaves the loaded rows
                            // as they are.
                            if (requestLimit == 0) {
                                recyclerPatient.setVisibility(View.GONE);
                                Toast.makeText(PatientListActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (requestLimit == 0) {
                            recyclerPatient.setVisibility(View.GONE);
                            Toast.makeText(PatientListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<PatientDetails>> call, Throwable t) {
                    if (call != patientsCall) {
                        return;
                    }
                    patientsCall = null;
                    // The dialog is dismissed for any page, since only a first page showed it.
                    Utils.dismissProgressDialog();
                    if (requestLimit == 0) {
                        Toast.makeText(PatientListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or enqueueing the request only closes the dialog and
            // prints the trace.
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's branches into the spinner. Setting the adapter triggers the spinner's
     * initial position-0 selection, which the listener skips.
     */
    private void getBranches() {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            Call<BaseRetroResponse<List<Branch>>> call = retrofitAPI.getBranches(params);

            call.enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {

                                // A null or empty branch list leaves the spinner as it was and
                                // shows no message.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    branchAdapter = new ArrayAdapter<>(PatientListActivity.this, R.layout.spinner_dropdown, baseRetroResponse.getResult());
                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spnBranch.setAdapter(branchAdapter);
                                }
                            } else {
                                Toast.makeText(PatientListActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(PatientListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(PatientListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(PatientListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog with the patient's name and number; tapping the call row dials that number,
     * and OK closes the dialog.
     */
    @Override
    public void makeCall(int position) {
        Patient patient = this.patientList.get(position);
        Dialog dialog = new Dialog(this);
        // The dialog has no title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_call_dialog);
        ImageView ivCall = (ImageView) dialog.findViewById(R.id.iv_call);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
        tvOk.setVisibility(View.VISIBLE);
        TextView tvName = (TextView) dialog.findViewById(R.id.textView17);
        TextView tvMobile = (TextView) dialog.findViewById(R.id.txtMobileNo);
        tvName.setText(patient.getFldPatientName());
        tvMobile.setText(patient.getFldMobNo());
        TableRow trCall = (TableRow) dialog.findViewById(R.id.tr_call);
        dialog.show();
        trCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 CALL_PHONE is a runtime permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With CALL_PHONE granted, ACTION_CALL dials at once. Otherwise the permission
                    // is requested with request code 1, and this tap places no call.
                    if (PatientListActivity.this.checkSelfPermission("android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent("android.intent.action.CALL");
                        callIntent.setData(Uri.parse("tel:" + patient.getFldMobNo()));
                        PatientListActivity.this.startActivity(callIntent);
                        return;
                    }
                    Log.v("TAG", "Permission is revoked");
                    ActivityCompat.requestPermissions(PatientListActivity.this, new String[]{"android.permission.CALL_PHONE"}, 1);
                    return;
                }
                // Below API 23 the permission is granted at install time, so the call is placed
                // directly.
                Intent callIntent = new Intent("android.intent.action.CALL");
                callIntent.setData(Uri.parse("tel:" + patient.getFldMobNo()));
                PatientListActivity.this.startActivity(callIntent);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void addCall(int position) {
        // The patient at this list position is passed to AddCallActivity under the extra key
        // "PATIENT".
        Patient patient = this.patientList.get(position);
        Intent intent = new Intent(this, AddCallActivity.class);
        intent.putExtra("PATIENT", patient);
        startActivity(intent);
    }

    @Override
    public void delete(int position) {
        // The delete request is sent as soon as the adapter reports the position.
        String patientId = this.patientList.get(position).getFldPatientId();
        deletePatient(patientId);
    }

    @Override
    public void showPrescription(int position) {
        // The patient at this list position is passed to ShowPrescriptionActivity under the extra
        // key "PATIENT".
        Patient patient = this.patientList.get(position);
        Intent intent = new Intent(this, ShowPrescriptionActivity.class);
        intent.putExtra("PATIENT", patient);
        startActivity(intent);
    }

    @Override
    public void showCallHistory(int position) {
        // The patient at this list position is passed to PatientCallHistoryActivity under the
        // extra key "PATIENT".
        Patient patient = this.patientList.get(position);
        Intent intent = new Intent(this, PatientCallHistoryActivity.class);
        intent.putExtra("PATIENT", patient);
        startActivity(intent);
    }

    /**
     * Sends the patient id with the user id. A success that also carries a result triggers a full
     * reload, so the list reflects the removal.
     */
    public void deletePatient(String strPatientId) {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("patientId", strPatientId);
            params.put("userId", userId);
            Call<BaseRetroResponse> call = retrofitAPI.deletePatient(params);

            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {

                                if (baseRetroResponse.getResult() != null) {
                                    Toast.makeText(PatientListActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    // With the offset reset to zero, getPatients treats the reload
                                    // as a first page: it shows the dialog, clears the list and
                                    // rebuilds the adapter.
                                    startLimit = 0;
                                    getPatients();
                                }
                            } else {
                                Toast.makeText(PatientListActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(PatientListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A non-200 code shows the HTTP status message from the response and
                        // leaves the list unchanged.
                        Toast.makeText(PatientListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(PatientListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
