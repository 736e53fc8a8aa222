/*
 * Records a call for one patient, either as an invoice entry or as closing the patient with a
 * reason. onCreate takes the patient from the PATIENT extra, which may hold any of three model
 * types. init wires the form, defaults the invoice date to today and lets the close checkbox
 * switch modes through strClosePatient. On submit the activity either validates the invoice fields
 * and posts them with submitCallDetails, or checks the reason and posts it with closePatient. Both
 * requests send the user id read from shared preferences and finish the screen when the server
 * reports success.
 */
package com.peltano.nashik.admin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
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
import com.peltano.nashik.model.Patient;
import com.peltano.nashik.model.SchedulePatient;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCallActivity extends AppCompatActivity implements View.OnClickListener, DateTimeUtils.SetDateTime {

    private TextView txt_header;
    private Patient patient;
    private FollowupPatient followupPatient;
    private SchedulePatient schedulePatient;
    private TextInputLayout etDescription, etInvoiceNo, etAmount, etCloseReason, etPatientName;
    private AppCompatButton btnSubmit, btnReset, btnInvoiceDate;
    private DateTimeUtils dateTimeUtils;
    private AppCompatAutoCompleteTextView atvOperator;
    private SharedPreferences preferences;
    private RetrofitAPI retrofitAPI;
    /**
     * Taken from whichever patient model the PATIENT extra holds; they stay null when the extra is
     * missing or is of another type.
     */
    private String strPatientId, strPatientName;
    /**
     * strClosePatient is "1" while the close checkbox is checked and "0" otherwise; onClick uses
     * it to choose between closing the patient and saving invoice details.
     */
    private String strAdminId = "", userId = "", userName = "", userMobile = "", userEmail = "", strAdminName = "", strPaymentMode = "", strPaymentDate = "", strClosePatient = "0";
    private List<AdminUser> adminUserList;
    private AppCompatCheckBox chkClosePatient;
    private Spinner spnPaymentMode;
    private TextView txtInvoiceDate;
    private AdminUserSuggestAdapter adminUserSuggestAdapter;
    private Handler adminHandler;
    private static final long AUTO_COMPLETE_DELAY = 300;
    private static final int TRIGGER_AUTO_COMPLETE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_call);

        getSupportActionBar().hide();

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setVisibility(View.GONE);

        // init must run before the extra is read, because the SchedulePatient branch writes into
        // etPatientName, which init looks up.
        init();

        if (getIntent().hasExtra("PATIENT")){

            Parcelable parcelable = getIntent().getParcelableExtra("PATIENT");
            // Only the SchedulePatient branch fills the patient name field; for the other two
            // types the id and name are stored but the field keeps its layout content.
            if (parcelable instanceof SchedulePatient){

                schedulePatient = (SchedulePatient) parcelable;
                strPatientId = schedulePatient.getFldPatientId();
                strPatientName = schedulePatient.getFldPatientName();

                etPatientName.getEditText().setText(strPatientName);

            } else if (parcelable instanceof FollowupPatient){

                followupPatient = (FollowupPatient) parcelable;
                strPatientId = followupPatient.getFldPatientId();
                strPatientName = followupPatient.getFldPatientName();

            } else if (parcelable instanceof Patient){

                patient = (Patient) parcelable;
                strPatientId = patient.getFldPatientId();
                strPatientName = patient.getFldPatientName();

            }

        }
    }

    private void init() {

        adminUserList = new ArrayList<>();
        // The activity fills all three constructor arguments and implements
        // DateTimeUtils.SetDateTime, whose setDate below writes the picked date into
        // txtInvoiceDate.
        dateTimeUtils = new DateTimeUtils(this, this, this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        // Loads userId, which both the close request and the call-details request send.
        getPreferenceValues();

        etPatientName = (TextInputLayout) findViewById(R.id.etPatientName);
        etDescription = (TextInputLayout) findViewById(R.id.etDescription);
        etInvoiceNo = (TextInputLayout) findViewById(R.id.etInvoiceNo);
        etAmount = (TextInputLayout) findViewById(R.id.etAmount);
        btnInvoiceDate = (AppCompatButton) findViewById(R.id.btnInvoiceDate);
        etCloseReason = (TextInputLayout) findViewById(R.id.etCloseReason);
        btnSubmit = (AppCompatButton) findViewById(R.id.btnSubmit);
        btnReset = (AppCompatButton) findViewById(R.id.btnReset);
        spnPaymentMode = (Spinner) findViewById(R.id.spnPaymentMode);
        txtInvoiceDate = (TextView) findViewById(R.id.txtInvoiceDate);
        chkClosePatient = (AppCompatCheckBox) findViewById(R.id.chkClosePatient);

        // Defaults the invoice date to today in ClassGlobal.dateFormat, so submit has a date even
        // if the picker is never opened.
        txtInvoiceDate.setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));

        btnInvoiceDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        chkClosePatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Kept as a string because closePatient sends it as-is.
                strClosePatient = b ? "1" : "0";

                // The reason field is shown only while closing, the one mode in which it is
                // required.
                if (b) {
                    etCloseReason.setVisibility(View.VISIBLE);
                } else {
                    etCloseReason.setVisibility(View.GONE);
                }
            }
        });
    }

    //Read preference values
    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnInvoiceDate:

                // Called statically with the shared date format and two null arguments; in this
                // class the shown date changes only through setDate.
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);

                break;

            case R.id.btnSubmit:

                // In close mode the invoice fields are neither validated nor sent, and only the
                // reason is required. Example: checkbox checked and reason empty → the reason gets
                // focus and a Required error, and no request is made.
                if (strClosePatient.equalsIgnoreCase("1")) {

                    if (!TextUtils.isEmpty(etCloseReason.getEditText().getText())){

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

                // Restarts the screen with the same intent, which clears every field and the
                // checkbox while keeping the PATIENT extra.
                finish();
                startActivity(getIntent());

                break;
        }
    }

    //close patient
    private void closePatient() {

        try {

            Utils.showProgressDialog(this);
            HashMap<String, String> postParam = new HashMap<>();
            // strClosePatient is always "1" here, because onClick calls this method only while the
            // checkbox is checked.
            postParam.put("patientId", strPatientId);
            postParam.put("userId", userId);
            postParam.put("strClosePatient", strClosePatient);
            postParam.put("strReason", etCloseReason.getEditText().getText().toString());
            Call<BaseRetroResponse> responseCall = retrofitAPI.closePatient(postParam);

            responseCall.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {

                    Utils.dismissProgressDialog();

                    if (response.code() == 200) {

                        if (response.body() != null) {

                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {

                                // Closing only counts when the body's result is non-null; then the
                                // message is shown and the screen finishes. A true flag with a
                                // null result leaves the screen open with no message.
                                if (baseRetroResponse.getResult() != null){

                                    Toast.makeText(AddCallActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } else {
                                Toast.makeText(AddCallActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(AddCallActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(AddCallActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

                    Utils.dismissProgressDialog();
                    Toast.makeText(AddCallActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    //check validations
    private void submit() {

        // The spinner's items are read as strings, and the placeholder text "Select Payment Mode"
        // means no mode was chosen.
        strPaymentMode = (String) spnPaymentMode.getSelectedItem();
        // The displayed date is converted with getDatabaseDateFormat before sending, and an empty
        // result is rejected below.
        strPaymentDate = DateTimeUtils.getDatabaseDateFormat(txtInvoiceDate.getText().toString());


        // Checks stop at the first failure, in the order description, invoice number, amount,
        // date, payment mode. Example: description filled and invoice number empty → focus moves
        // to the invoice number with a Required error, and the amount is not checked yet.
        if (TextUtils.isEmpty(etDescription.getEditText().getText())){

            etDescription.getEditText().requestFocus();
            etDescription.getEditText().setError("Required");

        } else if (TextUtils.isEmpty(etInvoiceNo.getEditText().getText())){

            etInvoiceNo.getEditText().requestFocus();
            etInvoiceNo.getEditText().setError("Required");

        } else if (TextUtils.isEmpty(etAmount.getEditText().getText())){

            etAmount.getEditText().requestFocus();
            etAmount.getEditText().setError("Required");

        } else if (strPaymentDate.length() == 0){

            Toast.makeText(this, "Please select invoice date", Toast.LENGTH_SHORT).show();
        } else if (strPaymentMode.equalsIgnoreCase("Select Payment Mode")){

            Toast.makeText(this, "Please select payment mode", Toast.LENGTH_SHORT).show();
        } else {

            // Reached only when every check above has passed.
            submitCallDetails();
        }
    }

    //save call details
    private void submitCallDetails() {

        try {

            Utils.showProgressDialog(this);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("userId", userId);
            postParam.put("patientId", strPatientId);
            postParam.put("paymentDate", strPaymentDate);
            postParam.put("paymentMode", strPaymentMode);
            // The amount is sent as the typed text, with no number parsing or range check here.
            postParam.put("amount", etAmount.getEditText().getText().toString());
            postParam.put("invoiceNo", etInvoiceNo.getEditText().getText().toString());
            postParam.put("description", etDescription.getEditText().getText().toString());
            Call<BaseRetroResponse> responseCall = retrofitAPI.submitCallDetails(postParam);

            responseCall.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {

                    Utils.dismissProgressDialog();

                    if (response.code() == 200) {

                        if (response.body() != null) {

                            BaseRetroResponse baseRetroResponse = response.body();
                            // Unlike closePatient, success here needs only the flag, not a
                            // non-null result.
                            if (baseRetroResponse.isResponse()) {

                                    Toast.makeText(AddCallActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    finish();

                            } else {
                                Toast.makeText(AddCallActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(AddCallActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(AddCallActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

                    Utils.dismissProgressDialog();
                    Toast.makeText(AddCallActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e){
            // Dismisses the dialog so that an exception thrown before enqueue does not leave it
            // showing.
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void setDate(String date) {

        //selected date
        txtInvoiceDate.setText(date);
    }

    @Override
    public void setTime(String time) {

    }
}
