/*
 * Shows a single day's patient schedule for a chosen branch and lets the user act on each listed
 * patient. On start it reads the signed-in user from shared preferences, sets the date to today
 * and, when a connection is reported, loads the branch list into the spinner. Picking a branch
 * past the first entry, or picking a new date, fetches the schedule for that user, branch and date
 * and stores it in the schedule field. The fetched Schedule is given to ScheduleAdapter, whose
 * callbacks report one position that the activity maps back onto the scheduled list followed by
 * the follow-up list. Each callback then opens a call dialog or starts another screen with the
 * matching patient as the PATIENT extra.
 */
package com.peltano.nashik.admin;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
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

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ScheduleAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.FollowupPatient;
import com.peltano.nashik.model.Schedule;
import com.peltano.nashik.model.SchedulePatient;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as both the adapter's click listener and the receiver for dates picked through
 * DateTimeUtils, so row actions and date changes both come back into this activity.
 */
public class PatientScheduleActivity extends AppCompatActivity implements ScheduleAdapter.OnItemClickListener, DateTimeUtils.SetDateTime {
    private RetrofitAPI retrofitAPI;
    private SharedPreferences preferences;
    /**
     * User fields are filled in getPreferenceValues; the branch fields stay empty until the
     * spinner reports a selection at position 1 or later.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "", strFcmId = "",strBranchId ="",strBranchName="";
    private RecyclerView recyclerSchedule;
    private ScheduleAdapter scheduleAdapter;
    private TextView txtSelectDate, txtSelect;
    private Spinner spnBranch;
    private ArrayAdapter<Branch> branchAdapter;
    private EditText etSearchPatient;
    /**
     * Both dates always hold the same value, because init and setDate assign them together, so
     * each request covers a single day. They are held in ClassGlobal.dateFormat and converted only
     * when put into the request map.
     */
    private String strToDate="", strFromDate ="";
    private TextView txtFollowupCount, txtScheduledCount;
    private TextView txt_header;
    /**
     * Starts as an empty Schedule and is replaced by each successful response; every
     * position-based callback indexes into it, so positions always refer to the most recently
     * loaded lists.
     */
    private Schedule schedule;

    private ClassConnectionDetector cd;

    private DateTimeUtils dateTimeUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_schedule);
        init();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // The activity shows its own header text view instead of the action bar.
        getSupportActionBar().hide();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("View Schedule");
        schedule = new Schedule();
        // This activity is passed in as the SetDateTime receiver, so a date picked later arrives
        // in setDate below.
        dateTimeUtils = new DateTimeUtils(PatientScheduleActivity.this, this, this);
        getPreferenceValues();

        cd = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        recyclerSchedule = findViewById(R.id.recyclerSchedule);
        etSearchPatient = findViewById(R.id.etSearchPatient);
        txtSelectDate = findViewById(R.id.txtSelectDate);
        spnBranch = findViewById(R.id.spnBranch);
        txtSelect = findViewById(R.id.txtSelect);

        // Fixed size lets RecyclerView skip a full relayout when row content changes, and the
        // cache of 20 keeps recently scrolled rows bound for reuse.
        recyclerSchedule.setHasFixedSize(true);
        recyclerSchedule.setItemViewCacheSize(20);
        recyclerSchedule.setLayoutManager(new LinearLayoutManager(PatientScheduleActivity.this, LinearLayoutManager.VERTICAL, false));
        txtScheduledCount = findViewById(R.id.txtScheduledCount);
        txtFollowupCount = findViewById(R.id.txtFollowupCount);

        // Today's date fills both ends of the range and the label, but no schedule is requested
        // here; the first fetch waits for a branch selection or a picked date.
        String dateString = DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat);
        strToDate = dateString;
        strFromDate = dateString;

        txtSelectDate.setText(dateString);


        // Without a reported connection no branch request is made, so the spinner gets no adapter
        // and no branch can be chosen on this screen.
        if (cd.isConnectingToInternet()) {
            getBranches();
        }

        etSearchPatient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists once schedule data has been loaded
                if (scheduleAdapter != null) {
                    // The whole current search text is passed on every change, so the filter
                    // always sees the full query rather than only the latest keystroke.
                    scheduleAdapter.getFilter().filter(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spnBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 1 and up store the branch and fetch its schedule; a selection at
                // position 0 leaves the stored branch and the shown list unchanged.
                if (position > 0) {
                    Branch branch = (Branch) parent.getSelectedItem();
                    strBranchId = branch.getFldBranchId();
                    strBranchName = branch.getFldBranchName();

                    getSchedulePatients();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        txtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker runs inside DateTimeUtils; the chosen date comes back through
                // setDate, which also triggers the fetch.
                dateTimeUtils.getDate(ClassGlobal.dateFormat,null,null);
            }
        });
    }

    private void getPreferenceValues() {
        // Any missing key falls back to an empty string, so an absent user id is sent as an empty
        // fld_id and user_id.
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");

    }


    /**
     * Sends the user id, branch id and the day's date range to the server and, on success,
     * replaces schedule, updates both count labels and rebuilds the adapter. A progress dialog is
     * shown first and dismissed on each response, failure or exception path.
     */
    private void getSchedulePatients() {

        try {
            Utils.showProgressDialog(PatientScheduleActivity.this);
            HashMap<String, String> map = new HashMap<>();
            map.put("fld_id", userId);
            map.put("strBranchId", strBranchId);
            // Dates are converted from the display format to the format expected in the request
            // just before sending; the stored fields keep the display format.
            map.put("txt_from_date", DateTimeUtils.getDatabaseDateFormat(strFromDate));
            map.put("txt_to_date", DateTimeUtils.getDatabaseDateFormat(strToDate));

            retrofitAPI.getSchedulePatients(map).enqueue(new Callback<BaseRetroResponse<Schedule>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<Schedule>> call, Response<BaseRetroResponse<Schedule>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<Schedule> baseResponse = response.body();
                            if (baseResponse.isResponse()) {
                                if (baseResponse.getResult() != null) {
                                    // The field is replaced before the counts and the adapter are
                                    // built, so later position callbacks read the new lists.
                                    schedule = baseResponse.getResult();
                                    if (schedule.getFollowupPatients() != null) {
                                        // The count is written in brackets, for example "(3)" for
                                        // three follow-up patients; a null list leaves the label
                                        // as it was.
                                        txtFollowupCount.setText(String.format(Locale.getDefault(), "(%d)", schedule.getFollowupPatients().size()));
                                    }
                                    if (schedule.getSchedulePatients() != null) {
                                        txtScheduledCount.setText(String.format(Locale.getDefault(), "(%d)", schedule.getSchedulePatients().size()));
                                    }

                                    // The list is shown when either list has entries, for example
                                    // 3 scheduled and 0 follow-ups; only when both are empty does
                                    // the else branch run.
                                    if (schedule.getSchedulePatients().size() > 0 || schedule.getFollowupPatients().size() > 0) {
                                        recyclerSchedule.setVisibility(View.VISIBLE);
                                        scheduleAdapter = new ScheduleAdapter(PatientScheduleActivity.this, schedule, PatientScheduleActivity.this);
                                        recyclerSchedule.setAdapter(scheduleAdapter);
                                        scheduleAdapter.notifyDataSetChanged();

                                    } else {
                                        // A new adapter over the emptied schedule still replaces
                                        // the old one, so rows and a search filter from the
                                        // previous branch or date do not stay on screen.
                                        recyclerSchedule.setVisibility(View.GONE);
                                        schedule.getFollowupPatients().clear();
                                        schedule.getSchedulePatients().clear();
                                        scheduleAdapter = new ScheduleAdapter(PatientScheduleActivity.this, schedule, PatientScheduleActivity.this);
                                        recyclerSchedule.setAdapter(scheduleAdapter);
                                        scheduleAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A rejected request hides the list and shows the server's
                                // message; schedule keeps its previous contents, so row callbacks
                                // would still index the older lists.
                                recyclerSchedule.setVisibility(View.GONE);
                                Toast.makeText(PatientScheduleActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            recyclerSchedule.setVisibility(View.GONE);
                            Toast.makeText(PatientScheduleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        recyclerSchedule.setVisibility(View.GONE);
                        Toast.makeText(PatientScheduleActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<Schedule>> call, Throwable t) {
                    // On a network failure the list visibility and the stored schedule are left
                    // unchanged.
                    Utils.dismissProgressDialog();
                    Toast.makeText(PatientScheduleActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }

    }

    @Override
    public void makeCall(final int position) {
        final Intent callIntent = new Intent(Intent.ACTION_CALL);
        final Dialog dialog = new Dialog(PatientScheduleActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_call_dialog);
        ImageView ivCall = dialog.findViewById(R.id.iv_call);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setVisibility(View.VISIBLE);
        TextView tvName = dialog.findViewById(R.id.textView17);
        TextView tvMobile = dialog.findViewById(R.id.txtMobileNo);
        TableRow tr_call = dialog.findViewById(R.id.tr_call);
        dialog.show();


        // Positions run across the scheduled list first and then the follow-up list: with 3
        // scheduled and 2 follow-ups, position 4 maps to follow-up index 4 - 3 = 1. A position
        // beyond both lists leaves the dialog text and intent data unset.
        if (position < schedule.getSchedulePatients().size()) {
            SchedulePatient patient = schedule.getSchedulePatients().get(position);
            tvName.setText(patient.getFldPatientName());
            tvMobile.setText(patient.getFldMobNo());
            if (patient.getFldMobNo() != null && patient.getFldMobNo().length() > 0) {
                callIntent.setData(Uri.parse("tel:" + patient.getFldMobNo()));
            } else {
                Toast.makeText(getApplicationContext(), "Mobile No. not available", Toast.LENGTH_SHORT).show();
            }
        } else if ((position - schedule.getSchedulePatients().size()) < schedule.getFollowupPatients().size()) {
            FollowupPatient patient = schedule.getFollowupPatients().get((position - schedule.getSchedulePatients().size()));
            tvName.setText(patient.getFldPatientName());
            tvMobile.setText(patient.getFldMobNo());
            if (patient.getFldMobNo() != null && patient.getFldMobNo().length() > 0) {
                callIntent.setData(Uri.parse("tel:" + patient.getFldMobNo()));
            } else {
                Toast.makeText(getApplicationContext(), "Mobile No. not available", Toast.LENGTH_SHORT).show();
            }
        }

        tr_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null data means no number was found for this position, so the toast is shown and
                // no call is attempted.
                if (callIntent.getData() == null) {
                    Toast.makeText(getApplicationContext(), "Mobile No. not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // From Android 6.0 CALL_PHONE is a runtime permission; when it is not yet granted
                // this click only requests it with code 1 and does not start the call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(callIntent);
                    } else {
                        Log.v("TAG", "Permission is revoked");
                        ActivityCompat.requestPermissions(PatientScheduleActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    startActivity(callIntent);
                }
            }
        });
        // Only this button closes the dialog; the call row leaves it open so the user can return
        // after dialing.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Requests the branches for userId and, when the result is non-empty, binds it to the spinner,
     * where ArrayAdapter labels each Branch by its toString. An empty or null result leaves the
     * spinner without an adapter and shows no message.
     */
    private void getBranches() {
        try {
            Utils.showProgressDialog(PatientScheduleActivity.this);

            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);

            retrofitAPI.getBranches(map).enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> baseResponse = response.body();
                            if (baseResponse.isResponse()) {
                                if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                    branchAdapter = new ArrayAdapter<>(PatientScheduleActivity.this, R.layout.spinner_dropdown, baseResponse.getResult());
                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spnBranch.setAdapter(branchAdapter);
                                }

                            } else {
                                Toast.makeText(PatientScheduleActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PatientScheduleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PatientScheduleActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(PatientScheduleActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addCall(int position) {
        Intent callIntent = new Intent(PatientScheduleActivity.this, AddCallActivity.class);
        if (position < schedule.getSchedulePatients().size()) {
            callIntent.putExtra("PATIENT",schedule.getSchedulePatients().get(position));
        }else if ((position - schedule.getSchedulePatients().size()) < schedule.getFollowupPatients().size()) {
            callIntent.putExtra("PATIENT",schedule.getFollowupPatients().get(position - schedule.getSchedulePatients().size()));
        }

        startActivity(callIntent);
    }

    @Override
    public void addFollowup(int position) {
        Intent followUpIntent = new Intent(PatientScheduleActivity.this, AddFollowupActivity.class);
        if (position < schedule.getSchedulePatients().size()) {
            followUpIntent.putExtra("PATIENT",schedule.getSchedulePatients().get(position));
        }else if ((position - schedule.getSchedulePatients().size()) < schedule.getFollowupPatients().size()) {
            followUpIntent.putExtra("PATIENT",schedule.getFollowupPatients().get(position - schedule.getSchedulePatients().size()));
        }

        startActivity(followUpIntent);
    }

    @Override
    public void showPrescription(int position) {
        Intent intent = new Intent(PatientScheduleActivity.this, ShowPrescriptionActivity.class);
        if (position < schedule.getSchedulePatients().size()) {
            intent.putExtra("PATIENT",schedule.getSchedulePatients().get(position));
        }else if ((position - schedule.getSchedulePatients().size()) < schedule.getFollowupPatients().size()) {
            intent.putExtra("PATIENT",schedule.getFollowupPatients().get(position - schedule.getSchedulePatients().size()));
        }

        startActivity(intent);
    }

    @Override
    public void showCallHistory(int position) {
        Intent callIntent = new Intent(PatientScheduleActivity.this, PatientCallHistoryActivity.class);
        if (position < schedule.getSchedulePatients().size()) {
            callIntent.putExtra("PATIENT",schedule.getSchedulePatients().get(position));
        }else if ((position - schedule.getSchedulePatients().size()) < schedule.getFollowupPatients().size()) {
            callIntent.putExtra("PATIENT",schedule.getFollowupPatients().get(position - schedule.getSchedulePatients().size()));
        }

        startActivity(callIntent);
    }


    @Override
    public void setDate(String strToDate) {
        this.strToDate = strToDate;
        this.strFromDate = strToDate;
        txtSelectDate.setText(strToDate);
        getSchedulePatients();
    }

    @Override
    public void setTime(String time) {

    }
}
