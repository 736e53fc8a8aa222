/*
 * Records a follow-up call for one patient, or closes that patient's record, and sends either
 * request to the server. The patient passed in the launch intent fills the name, due date and
 * today's follow-up date. The ids from that patient, the signed-in user read from shared
 * preferences and the operator picked from a debounced suggestion list are kept in fields. The
 * submit button uses the close-patient checkbox to choose between the two requests. Both requests
 * show a progress dialog, report the server's message in a toast, and close the screen when the
 * server accepts.
 */
package com.peltano.nashik.admin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.AdminUserSuggestAdapter;
import com.peltano.nashik.model.AdminUser;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.FollowupPatient;
import com.peltano.nashik.model.SchedulePatient;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFollowupActivity extends AppCompatActivity implements View.OnClickListener, DateTimeUtils.SetDateTime {
    private TextView txt_header;
    private TextInputLayout etPatientName, etDescription, etInvoiceNo, etCloseReason, etAmount, etFollowupDate, etDueDate;
    private MaterialRadioButton radioIsPurchased, radioNotPurchased;
    private AppCompatButton btnInvoiceDate, btnSubmit, btnReset;
    private Spinner spnPaymentMode;
    private TextView txtInvoiceDate;
    private LinearLayout linearInvoiceDate;
    private DateTimeUtils dateTimeUtils;
    private SharedPreferences preferences;
    /**
     * userId comes from shared preferences. strAdminId is set only when an entry is picked from
     * the operator suggestions, so typed text that is never picked leaves it empty or at the last
     * pick.
     */
    private String strAdminId = "", userId = "";
    private String strPatientId;
    private String strPatientName;
    private String userName = "", userMobile = "", userEmail = "";
    private String strAdminName = "", strPaymentMode = "", strPaymentDate = "";
    private RetrofitAPI retrofitAPI;
    /**
     * Sent as "Yes" or "No". It stays "No" until the purchased radio button is checked.
     */
    private String isPurchaseCompleted = "No";
    private AppCompatAutoCompleteTextView atvOperator;
    private TextInputLayout txtInputLayoutAtv;
    /**
     * Replaced by each non-empty suggestion result. An empty or null result keeps the previous
     * list.
     */
    private List<AdminUser> adminUserList;
    private AdminUserSuggestAdapter adminUserSuggestAdapter;
    /**
     * What code of the debounce message. The delay is in milliseconds and counts from the last
     * keystroke in the operator field.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 300;
    private Handler adminHandler;
    private FollowupPatient followupPatient;
    private SchedulePatient schedulePatient;
    /**
     * strFrequency and strItemDetailId are copied from the launch patient and sent unchanged with
     * a follow-up submission.
     */
    private String strFrequency = "";
    private String strItemDetailId = "";
    private AppCompatCheckBox chkClosePatient;
    /**
     * "1" while the close checkbox is checked, otherwise "0". onClick reads it to choose
     * closePatient() or submit().
     */
    private String strClosePatient = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_followup);
        getSupportActionBar().hide();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Follow Up");
        // init() must run before the extra is read, because it binds the etPatientName, etDueDate
        // and etFollowupDate views filled below.
        init();
        // The PATIENT extra can hold either of two patient types. If it is missing or of another
        // type, the patient id, name, frequency and item detail id keep their field defaults
        // (null, null, "" and "").
        if (getIntent().hasExtra("PATIENT")) {
            Parcelable parcelable = getIntent().getParcelableExtra("PATIENT");
            if (parcelable instanceof SchedulePatient) {
                schedulePatient = (SchedulePatient) parcelable;
                // A schedule patient supplies its product id as the item detail id, while a
                // follow-up patient supplies its own item detail id.
                this.strItemDetailId = schedulePatient.getFldProductId();
                this.strFrequency = schedulePatient.getFldFrequency();
                strPatientId = schedulePatient.getFldPatientId();
                strPatientName = schedulePatient.getFldPatientName();
                etPatientName.getEditText().setText(strPatientName);
                etDueDate.getEditText().setText(schedulePatient.getFldDueDate());
                // The follow-up date starts as today's date in the app-wide format, and the due
                // date is shown as it came from the patient.
                etFollowupDate.getEditText().setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
            } else if (parcelable instanceof FollowupPatient) {
                followupPatient = (FollowupPatient) parcelable;
                this.strItemDetailId = followupPatient.getFldItemDetailId();
                this.strFrequency = followupPatient.getFldFrequency();
                strPatientId = followupPatient.getFldPatientId();
                strPatientName = followupPatient.getFldPatientName();
                etPatientName.getEditText().setText(strPatientName);
                etDueDate.getEditText().setText(followupPatient.getFldDueDate());
                etFollowupDate.getEditText().setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));
            }
        }
    }

    /**
     * The sequence is lists and helpers first, then preferences and operator autocomplete, then
     * the view lookups and listeners. initAdminUser() looks up its own view, so it can run before
     * the other findViewById calls.
     */
    private void init() {
        adminUserList = new ArrayList<>();
        dateTimeUtils = new DateTimeUtils(this, this, this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        getPreferenceValues();
        initAdminUser();
        etPatientName = findViewById(R.id.etPatientName);
        etDescription = findViewById(R.id.etDescription);
        etInvoiceNo = findViewById(R.id.etInvoiceNo);
        etCloseReason = findViewById(R.id.etCloseReason);
        etAmount = findViewById(R.id.etAmount);
        etFollowupDate = findViewById(R.id.etFollowupDate);
        etDueDate = findViewById(R.id.etDueDate);
        chkClosePatient = findViewById(R.id.chkClosePatient);
        txtInputLayoutAtv = findViewById(R.id.txtInputLayoutAtv);
        radioNotPurchased = findViewById(R.id.radioNotPurchased);
        radioIsPurchased = findViewById(R.id.radioIsPurchased);
        btnInvoiceDate = findViewById(R.id.btnInvoiceDate);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnReset = findViewById(R.id.btnReset);
        spnPaymentMode = findViewById(R.id.spnPaymentMode);
        txtInvoiceDate = findViewById(R.id.txtInvoiceDate);
        linearInvoiceDate = findViewById(R.id.linearInvoiceDate);
        btnInvoiceDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        // Reacts only to changes on the purchased button. Checking it sets isPurchaseCompleted to
        // "Yes" and hides the date row. Clearing it shows the date row, relabels its button "Next
        // Followup Date" and sets "No". Invoice number, amount, payment mode and operator field
        // are hidden in both branches.
        radioIsPurchased.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etInvoiceNo.setVisibility(View.GONE);
                    etAmount.setVisibility(View.GONE);
                    spnPaymentMode.setVisibility(View.GONE);
                    btnInvoiceDate.setText("Invoice Date");
                    isPurchaseCompleted = "Yes";
                    txtInputLayoutAtv.setVisibility(View.GONE);
                    linearInvoiceDate.setVisibility(View.GONE);
                } else {
                    linearInvoiceDate.setVisibility(View.VISIBLE);
                    etInvoiceNo.setVisibility(View.GONE);
                    etAmount.setVisibility(View.GONE);
                    txtInputLayoutAtv.setVisibility(View.GONE);
                    spnPaymentMode.setVisibility(View.GONE);
                    btnInvoiceDate.setText("Next Followup Date");
                    isPurchaseCompleted = "No";
                }
            }
        });

        chkClosePatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag changes together with the reason field's visibility, so the reason
                // field is showing whenever the submit path requires it.
                strClosePatient = isChecked ? "1" : "0";
                if (isChecked) {
                    etCloseReason.setVisibility(View.VISIBLE);
                } else {
                    etCloseReason.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initAdminUser() {
        atvOperator = findViewById(R.id.atvOperator);
        adminUserSuggestAdapter = new AdminUserSuggestAdapter(this, R.layout.custom_drop_down);
        // The dropdown opens only after two typed characters. A lookup request still goes out for
        // any non-empty text.
        atvOperator.setThreshold(2);
        atvOperator.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name and id are read from the adapter entry at the clicked position. Setting the
                // text fires the text watcher again, so one more debounced lookup follows.
                strAdminName = adminUserSuggestAdapter.getObject(position).getFldAdmName();
                atvOperator.setText(strAdminName);
                strAdminId = adminUserSuggestAdapter.getObject(position).getFldId();
            }
        });

        atvOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change drops the pending message and posts a new one 300 ms
                // later. For example, "ab" typed 100 ms apart sends a single lookup for "ab",
                // about 300 ms after the "b". adminHandler is created below, before any user
                // typing can reach this method.
                adminHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                adminHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adminHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Cleared text triggers no request. The adapter is attached here, just before
                    // the first lookup.
                    if (!TextUtils.isEmpty(atvOperator.getText())) {
                        atvOperator.setAdapter(adminUserSuggestAdapter);
                        getAdminUsers(atvOperator.getText().toString());
                    }
                }
                // Returning false reports the message as not handled by this callback.
                return false;
            }
        });
    }

    /**
     * Sends the typed text as "searchKey" and fills the suggestion adapter with the matches. The
     * response runs later on the callback, so results for an older key can still arrive after a
     * newer request was sent.
     */
    private void getAdminUsers(String searchKey) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("searchKey", searchKey);
            retrofitAPI.getAdminUsers(hashMap).enqueue(new Callback<BaseRetroResponse<List<AdminUser>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<AdminUser>>> call, Response<BaseRetroResponse<List<AdminUser>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<AdminUser>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // Only a non-empty result list replaces the adapter data. A "no
                                // match" reply leaves the previous suggestions in place.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    adminUserList = baseRetroResponse.getResult();
                                    adminUserSuggestAdapter.setData(adminUserList);
                                    adminUserSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The server answered but rejected the request, so its own message
                                // is shown. Non-200 codes show the HTTP status message instead.
                                Toast.makeText(AddFollowupActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddFollowupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddFollowupActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<AdminUser>>> call, Throwable t) {
                    Toast.makeText(AddFollowupActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getPreferenceValues() {
        // Private store named "preferences". Each missing key reads as an empty string, so
        // requests send "" rather than null for the user fields.
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInvoiceDate:
                // Opens the date picker seeded with today's date. The chosen date comes back
                // through setDate().
                DateTimeUtils.getDate(ClassGlobal.dateFormat, DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat), null);
                break;
            case R.id.btnSubmit:
                // With the close box checked, only the close reason is required, and no follow-up
                // data is sent.
                if (strClosePatient.equalsIgnoreCase("1")) {
                    if (!TextUtils.isEmpty(etCloseReason.getEditText().getText())) {
                        closePatient();
                    } else {
                        etCloseReason.getEditText().requestFocus();
                        etCloseReason.getEditText().setError("Required");
                    }
                } else {
                    submit();
                }
                break;
            case R.id.btnReset:
                // Reset finishes this screen and restarts it with the same intent, so the form is
                // rebuilt empty from the same patient extra.
                finish();
                startActivity(getIntent());
                break;
        }
    }

    /**
     * Reads the payment mode and the date shown by setDate() before validating. Only the
     * description is mandatory, and an empty one puts focus and a "Required" error on it without
     * sending anything.
     */
    private void submit() {
        strPaymentMode = (String) spnPaymentMode.getSelectedItem();
        // Converted from the on-screen format to the database format. If no date was picked, the
        // text view's current content is what gets converted.
        strPaymentDate = DateTimeUtils.getDatabaseDateFormat(txtInvoiceDate.getText().toString());
        if (TextUtils.isEmpty(etDescription.getEditText().getText())) {
            etDescription.getEditText().requestFocus();
            etDescription.getEditText().setError("Required");
        } else {
            submitCallDetails();
        }
    }

    /**
     * Builds one flat string map for the follow-up request. Values from hidden fields (amount,
     * invoice number, payment mode) are still read and sent with whatever they hold. The progress
     * dialog is dismissed on every response, failure and thrown exception.
     */
    private void submitCallDetails() {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("adminId", strAdminId);
            params.put("patientId", strPatientId);
            params.put("paymentDate", strPaymentDate);
            params.put("paymentMode", strPaymentMode);
            params.put("amount", etAmount.getEditText().getText().toString());
            params.put("invoiceNo", etInvoiceNo.getEditText().getText().toString());
            params.put("description", etDescription.getEditText().getText().toString());
            params.put("isPurchaseCompleted", isPurchaseCompleted);
            // Both dates are shown in the app's display format and are converted to the database
            // format before sending.
            params.put("followupDate", DateTimeUtils.getDatabaseDateFormat(etFollowupDate.getEditText().getText().toString()));
            params.put("dueDate", DateTimeUtils.getDatabaseDateFormat(etDueDate.getEditText().getText().toString()));
            params.put("strItemDetailId", strItemDetailId);
            params.put("strFrequency", strFrequency);
            retrofitAPI.submitFollowupDetails(params).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                Toast.makeText(AddFollowupActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // Success closes the screen. A rejection keeps it open with the
                                // server message so the user can correct the input and resubmit.
                                finish();
                            } else {
                                Toast.makeText(AddFollowupActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddFollowupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddFollowupActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(AddFollowupActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Utils.dismissProgressDialog();
            ex.printStackTrace();
        }
    }

    /**
     * Sends the patient id, user id, the "1" flag and the typed reason. onClick only calls this
     * after it checks that the reason is non-empty.
     */
    private void closePatient() {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("patientId", strPatientId);
            params.put("userId", userId);
            params.put("strClosePatient", strClosePatient);
            params.put("strReason", etCloseReason.getEditText().getText().toString());
            retrofitAPI.closePatient(params).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // The screen closes only when the accepted reply also carries a
                                // non-null result. An accepted reply with a null result shows no
                                // toast and keeps the screen open.
                                if (baseRetroResponse.getResult() != null) {
                                    Toast.makeText(AddFollowupActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } else {
                                Toast.makeText(AddFollowupActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddFollowupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddFollowupActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(AddFollowupActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setDate(String date) {
        txtInvoiceDate.setText(date);
    }

    @Override
    public void setTime(String time) {

    }
}
