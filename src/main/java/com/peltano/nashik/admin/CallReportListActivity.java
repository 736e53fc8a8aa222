/*
 * Shows a call report for a date range, first as totals per branch and then, after a branch is
 * tapped, as that branch's users. On start both dates default to today, and the report for the
 * logged-in user id is fetched if a connection is detected. Tapping a date field opens a picker
 * through DateTimeUtils, and the chosen date comes back in setDate, which fills whichever field
 * raised the flag. Search fetches again with the current dates. flag records which level is
 * showing, so Back returns from the user level to the branch level, rebuilt from the stored list,
 * instead of leaving the screen.
 */
package com.peltano.nashik.admin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CallReportBranchAdapter;
import com.peltano.nashik.adapters.CallReportUserAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.BranchCallReport;
import com.peltano.nashik.model.CallDetailUsers;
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

public class CallReportListActivity extends AppCompatActivity implements DateTimeUtils.SetDateTime, View.OnClickListener, CallReportBranchAdapter.OnItemClickListener, CallReportUserAdapter.OnItemClickListener {

    private DateTimeUtils dateTimeUtils;
    private TextInputLayout etFromDate, etToDate;
    private RecyclerView recyclerCall;
    private SharedPreferences preferences;
    private String userId = "", userName = "", userMobile = "", userEmail = "";
    private String strFcmId = "";
    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitAPI;
    /**
     * The first-load progress dialog and the error toasts appear only while this is 0.
     */
    private long startLimit = 0;
    /**
     * Holds the branch rows from the last reply that had results; onBackPressed rebuilds the
     * branch level from it, and before any reply it is an empty list.
     */
    private List<BranchCallReport> list;
    private CallReportBranchAdapter callReportAdapter;
    private ArrayAdapter<Branch> branchAdapter;
    private String strBranchId = "", strBranchName = "", strFlag = "all";
    private AppCompatButton btnSearch;
    private TextView txtHeading, txtTotalAmount, txtBranchName;
    /**
     * Dates sent to the server, converted by getDatabaseDateFormat from the display format shown
     * in the fields.
     */
    private String fromDate = "", toDate = "";
    private LinearLayout linearBranchName;
    /**
     * Either "branch" or "user"; onBackPressed leaves the screen only while it is "branch".
     */
    private String flag = "branch";
    private TextView txt_header;
    /**
     * Tell setDate which field the open picker fills; onClick sets at most one of them.
     */
    private boolean isFromDate, isToDate;
    /**
     * Heading and total text saved when a branch is opened, and put back by onBackPressed.
     */
    private CharSequence branchHeading, branchTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_report_list);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        getSupportActionBar().hide();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Call Report");
        // Preferences are read before any fetch because userId is sent as fld_id.
        getPreferenceValues();
        cd = new ClassConnectionDetector(this);
        list = new ArrayList<>();
        dateTimeUtils = new DateTimeUtils(this, this, this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        etFromDate = findViewById(R.id.etFromDate);
        etToDate = findViewById(R.id.etToDate);
        txtBranchName = findViewById(R.id.txtBranchName);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        linearBranchName = findViewById(R.id.linearBranchName);
        linearBranchName.setVisibility(View.GONE);
        txtHeading = findViewById(R.id.txtHeading);
        // Both fields show today's date in the display format, and the server-format copies are
        // derived from that same text.
        etToDate.getEditText().setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        etFromDate.getEditText().setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        fromDate = DateTimeUtils.getDatabaseDateFormat(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        toDate = DateTimeUtils.getDatabaseDateFormat(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
        btnSearch = findViewById(R.id.btnSearch);
        etToDate.setOnClickListener(this);
        etToDate.getEditText().setOnClickListener(this);
        etFromDate.setOnClickListener(this);
        etFromDate.getEditText().setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        recyclerCall = findViewById(R.id.recyclerCall);
        recyclerCall.setHasFixedSize(true);
        recyclerCall.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Without a connection nothing is loaded here; Search calls getCalReport without checking.
        if (cd.isConnectingToInternet()) {
            getCalReport();
        }
    }

    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    private void getCalReport() {
        try {

            if (startLimit == 0) {
                Utils.showProgressDialog(CallReportListActivity.this);
            }

            HashMap<String, String> map = new HashMap<>();
            // The request carries the user id and the two server-format dates.
            map.put("fld_id", userId);
            map.put("fromDate", fromDate);
            map.put("toDate", toDate);

            retrofitAPI.getUserWiseCollectionDetails(map).enqueue(new Callback<BaseRetroResponse<List<BranchCallReport>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<List<BranchCallReport>>> call,
                                       @NonNull Response<BaseRetroResponse<List<BranchCallReport>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<BranchCallReport>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // A null or empty result clears the list and total.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    list = baseRetroResponse.getResult();
                                    // Sums the string totals and skips null or empty ones. For
                                    // example, "120.5" and "79.5" give 200.0, shown as "200.00";
                                    // "%,.2f" adds grouping separators by the default locale, so
                                    // 1234.5 shows as "1,234.50" in an English locale.
                                    double total = 0;
                                    for (BranchCallReport callReport : list) {
                                        if (callReport.getTotalAmount() != null && !callReport.getTotalAmount().equalsIgnoreCase("")) {
                                            total += Double.parseDouble(callReport.getTotalAmount());
                                        }
                                    }
                                    txtTotalAmount.setText(String.format(Locale.getDefault(), "%,.2f", total));
                                    CallReportBranchAdapter callReportAdapter = new CallReportBranchAdapter(CallReportListActivity.this, list, CallReportListActivity.this);
                                    recyclerCall.setAdapter(callReportAdapter);
                                    // A fresh search always shows the branch level, so flag is
                                    // reset and Back will then leave the screen.
                                    flag = "branch";
                                    callReportAdapter.notifyDataSetChanged();
                                    recyclerCall.setVisibility(View.VISIBLE);
                                } else {
                                    list = new ArrayList<>();
                                    // An empty reply also replaces the stored list, so Back from
                                    // the user level afterwards shows no rows.
                                    txtTotalAmount.setText(String.format(Locale.getDefault(), "%,.2f", 0f));
                                    recyclerCall.setAdapter(new CallReportBranchAdapter(CallReportListActivity.this, list, CallReportListActivity.this));
                                    flag = "branch";
                                    recyclerCall.setVisibility(View.GONE);
                                }
                            } else {
                                // When the server reports failure, the stored list and the total
                                // are left as they were; only the rows are hidden.
                                recyclerCall.setVisibility(View.GONE);
                                if (startLimit == 0) {
                                    Toast.makeText(CallReportListActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            recyclerCall.setVisibility(View.GONE);
                            if (startLimit == 0) {
                                Toast.makeText(CallReportListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        recyclerCall.setVisibility(View.GONE);
                        if (startLimit == 0) {
                            Toast.makeText(CallReportListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<List<BranchCallReport>>> call, @NonNull Throwable t) {
                    Utils.dismissProgressDialog();
                    if (startLimit == 0) {
                        Toast.makeText(CallReportListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void setTime(String time) {

    }

    @Override
    public void setDate(String date) {
        if (isFromDate) {
            etFromDate.getEditText().setText(date);
            fromDate = DateTimeUtils.getDatabaseDateFormat(date);
            isFromDate = false;
        } else if (isToDate) {
            etToDate.getEditText().setText(date);
            toDate = DateTimeUtils.getDatabaseDateFormat(date);
            isToDate = false;
        }
    }

    @Override
    public void onClick(View view) {
        // The click listener is set on both the outer input layout and its inner EditText, so
        // either view opens the picker. The to-date picker is given the current from-date text,
        // while the from-date picker gets null.
        switch (view.getId()) {
            case R.id.etToDate:
            case R.id.toDate:
                isToDate = true;
                isFromDate = false;
                DateTimeUtils.getDate(ClassGlobal.dateFormat, etFromDate.getEditText().getText().toString(), null);
                break;

            case R.id.etFromDate:
            case R.id.fromDate:
                isFromDate = true;
                isToDate = false;
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;

            case R.id.btnSearch:
                getCalReport();
                break;
        }
    }

    @Override
    public void onBranchClick(BranchCallReport branchCallReport) {
        CallReportUserAdapter userAdapter = new CallReportUserAdapter(this, branchCallReport, this);
        branchHeading = txtHeading.getText();
        branchTotal = txtTotalAmount.getText();
        txtHeading.setText(branchCallReport.getFldBranchName());
        txtTotalAmount.setText(branchCallReport.getTotalAmount());
        txtBranchName.setText("User Name");
        linearBranchName.setVisibility(View.VISIBLE);
        flag = "user";
        recyclerCall.setAdapter(userAdapter);
    }

    @Override
    public void onBackPressed() {
        if (flag.equalsIgnoreCase("branch")) {
            super.onBackPressed();
        } else {
            linearBranchName.setVisibility(View.GONE);
            CallReportBranchAdapter branchAdapter = new CallReportBranchAdapter(this, list, this);
            recyclerCall.setAdapter(branchAdapter);
            txtBranchName.setText("Branch Name");
            txtHeading.setText(branchHeading);
            txtTotalAmount.setText(branchTotal);
            flag = "branch";
            branchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserClick(CallDetailUsers callDetailUsers) {

    }
}
