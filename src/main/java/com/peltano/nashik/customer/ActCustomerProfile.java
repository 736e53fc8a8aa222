/*
 * Shows and edits the signed-in customer's profile. On creation it reads the user id from the
 * "preferences" store and asks the server for the branch list through Retrofit. When online, it
 * also starts fetch_profile_task, which posts the user id and fills the form, the QR image and
 * fld_branch_id from the first record returned. That task then requests the branches again, so the
 * spinner can select the customer's saved branch. Submitting runs update_client_profile_task,
 * which reads the form, rewrites both license dates from day/month/year to year-month-day and
 * posts everything with the spinner's branchId.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.ServiceHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener: one onClick dispatches by view id to submit, the two
 * date fields and the three footer links.
 */
public class ActCustomerProfile extends Activity implements View.OnClickListener {

    private EditText et_customer_code, et_customer_name, et_vat_no, dt_license_valid_1, dt_license_valid_2, et_drug_license_no1, et_drug_license_no2, etAddress1, etAddress2, etLandmark, etDistrict, etState, etMobileNo, etTelephone, et_party_name;
    private Button btn_submit_profile;
    private LinearLayout ll_home;
    /**
     * user_id comes from shared preferences and is "" when nothing was stored. branchId stays null
     * until the spinner reports a selection.
     */
    String user_id, branchId;
    private LinearLayout ll_contact_us, ll_about_us;
    private TextView txt_header;
    Spinner spinner_branch;
    final List<String> MyArrList_Branches = new ArrayList<String>();
    final List<String> MyArrList_Branches_id = new ArrayList<String>();
    String result = null;
    private String branch_position;
    /**
     * Connectivity checker, consulted before each AsyncTask is started; offline, only a toast is
     * shown.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    private Button btn_view_cart;
    private ClassDatabaseHandler db_1;
    private ImageView ivQrCode;
    private RetrofitAPI retrofitAPI;
    /**
     * Rebuilt on each successful branch response, so the spinner's contents are replaced rather
     * than appended.
     */
    private ArrayAdapter<Branch> branchAdapter;
    /**
     * Branch id of the loaded profile. "" means none is known yet, and getBranches then skips its
     * selection loop. fetch_profile_task fills it before calling getBranches a second time.
     */
    String fld_branch_id = "";
    /**
     * Shared by both tasks: each doInBackground resets it to null at its start, and each
     * onPostExecute reads it. Only fetch_profile_task ever sets it to a failure.
     */
    public Exception exceptionToBeThrown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_profile);
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("PROFILE");

        ll_contact_us = findViewById(R.id.ll_contact_us);

        // One Retrofit service instance, used only by getBranches.
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        ll_about_us = findViewById(R.id.ll_about_us);
        ll_home = findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);

        ll_home.setOnClickListener(this);

        // user_id falls back to "" when the key is absent, and that value is posted unchanged by
        // both tasks.
        SharedPreferences prfs = getSharedPreferences("preferences", Context.MODE_PRIVATE); //creating new SharedPreferences
        user_id = prfs.getString("user_id", "");
        btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
        btn_view_cart.setVisibility(View.GONE);

        ivQrCode = (ImageView) findViewById(R.id.ivQrCode);

        et_customer_code = (EditText) findViewById(R.id.et_customer_code);
        et_customer_name = (EditText) findViewById(R.id.et_customer_name);
        et_vat_no = (EditText) findViewById(R.id.et_vat_no);
        et_drug_license_no1 = (EditText) findViewById(R.id.et_drug_license_no1);
        dt_license_valid_1 = (EditText) findViewById(R.id.dt_license_valid_1);
        et_drug_license_no2 = (EditText) findViewById(R.id.et_drug_license_no2);
        dt_license_valid_2 = (EditText) findViewById(R.id.dt_license_valid_2);
        spinner_branch = findViewById(R.id.spinner_Profile_branch);
        // Reads the Branch object held by the adapter and copies its id into branchId. A
        // programmatic setSelection in getBranches lands here too, which is how the saved branch
        // becomes the value that gets submitted.
        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Branch branch = (Branch) spinner_branch.getSelectedItem();
                branchId = branch.getFldBranchId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        etTelephone = (EditText) findViewById(R.id.etTelephone);
        etMobileNo = (EditText) findViewById(R.id.etMobileNo);
        etAddress1 = (EditText) findViewById(R.id.etAddress1);
        etAddress2 = (EditText) findViewById(R.id.etAddress2);
        etLandmark = (EditText) findViewById(R.id.etLandmark);
        etDistrict = (EditText) findViewById(R.id.etDistrict);
        etState = (EditText) findViewById(R.id.etState);
        et_party_name = (EditText) findViewById(R.id.et_party_name);
        btn_submit_profile = (Button) findViewById(R.id.btn_submit_profile);
        btn_submit_profile.setOnClickListener(this);
        dt_license_valid_1.setFocusable(true);
        dt_license_valid_1.setClickable(true);
        dt_license_valid_2.setFocusable(true);
        dt_license_valid_2.setClickable(true);
        // On this first call fld_branch_id is still "", so the spinner is filled but no saved
        // branch is selected. The call made after the profile arrives handles that.
        getBranches();
        if (cd.isConnectingToInternet()) {
            // From API 11, executeOnExecutor runs the task on the shared thread pool instead of
            // the serial default executor. Older devices fall back to execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new fetch_profile_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new fetch_profile_task().execute();
        } else
            Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Ids passed to showDialog; each id maps to one DatePickerDialog and the listener that writes
     * into one license field.
     */
    static final int DATE_DIALOG_ID = 999;
    static final int DATE_DIALOG_ID1 = 111;

    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        Calendar calendar;
        int year;
        int month;
        int day;
        switch (id) {
            case DATE_DIALOG_ID:
                // open datepicker dialog.
                // set date picker for current date
                // add pickerListener listner to date picker
                calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so no
                // adjustment is made here.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, datePickerListener, year, month, day);

            case DATE_DIALOG_ID1:
                // open datepicker dialog.
                // set date picker for current date
                // add pickerListener listner to date picker
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, datePickerListener2, year, month, day);

        }
        return null;
    }

    private Calendar myCalendar;

    /**
     * Sends an empty parameter map and handles the answer asynchronously; Retrofit on Android
     * delivers the callbacks on the main thread, so the spinner can be touched directly. A
     * successful but empty result leaves the spinner unchanged.
     */
    private void getBranches() {
        try {
            Map<String, String> stringStringMap = new HashMap<>();
            Call<BaseRetroResponse<List<Branch>>> call = retrofitAPI.getBranches(stringStringMap);
            call.enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    // Failures are reported in layers. A non-200 status toasts the HTTP message, a
                    // missing body toasts a generic text, and a false isResponse flag toasts the
                    // server's own message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> branchesResponse = response.body();
                            if (branchesResponse.isResponse()) {
                                if (branchesResponse.getResult() != null && branchesResponse.getResult().size() > 0) {
                                    branchAdapter = new ArrayAdapter<Branch>(ActCustomerProfile.this, R.layout.spinner_dropdown, branchesResponse.getResult());
                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spinner_branch.setAdapter(branchAdapter);
                                    // Linear search for the saved branch. Example: if
                                    // fld_branch_id is "3" and the branch at index 2 has id "3",
                                    // setSelection(2) fires the listener and branchId becomes "3".
                                    // The loop does not stop at a match, so if ids repeat, the
                                    // last matching index wins.
                                    if (!fld_branch_id.equals("")) {
                                        for (int i = 0; i < branchesResponse.getResult().size(); i++) {
                                            Branch branch = branchesResponse.getResult().get(i);
                                            if (branch.getFldBranchId().equals(fld_branch_id)) {
                                                spinner_branch.setSelection(i);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(ActCustomerProfile.this, branchesResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActCustomerProfile.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActCustomerProfile.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    // Network or conversion failures end up here instead of onResponse.
                    Toast.makeText(ActCustomerProfile.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit_profile) {
            String edit_customer_code = et_customer_code.getText().toString();
            int length_customer_code = edit_customer_code.length();

            String edit_customer_name = et_customer_name.getText().toString();
            int length_edit_customer_name = edit_customer_name.length();

            String edit_vat_no = et_vat_no.getText().toString();
            int length_edit_vat_no = edit_vat_no.length();

            String edit_drug_license_no1 = et_drug_license_no1.getText().toString();
            int length_edit_drug_license_no1 = edit_drug_license_no1.length();

            String edit_license_valid_1 = dt_license_valid_1.getText().toString();
            int length_edit_license_valid_1 = edit_license_valid_1.length();

            String edit_drug_license_no2 = et_drug_license_no2.getText().toString();
            int length_edit_drug_license_no2 = edit_drug_license_no2.length();

            String edit_license_valid_2 = dt_license_valid_2.getText().toString();
            int length_edit_license_valid_2 = edit_license_valid_2.length();

            String edit_etAddress1 = etAddress1.getText().toString();
            int length_edit_etAddress1 = edit_etAddress1.length();

            String edit_etDistrict = etDistrict.getText().toString();
            int length_edit_etDistrict = edit_etDistrict.length();

            String edit_etState = etState.getText().toString();
            int length_edit_etState = edit_etState.length();

            String edit_etMobileNo = etMobileNo.getText().toString();
            int length_edit_etMobileNo = edit_etMobileNo.length();

            // Submission is blocked only when branchId is exactly the empty string; a null
            // branchId passes this check.
            if (branchId != null && branchId.equals("")) {
                Toast.makeText(getApplicationContext(), "Please Select Branch Name..!!", Toast.LENGTH_SHORT).show();
            } else {

                // The form is not posted offline; the user gets a toast and can retry.
                if (cd.isConnectingToInternet()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        new update_client_profile_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        new update_client_profile_task().execute();
                } else
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.dt_license_valid_1) {
            new Dialog(this);
            // Goes through onCreateDialog with DATE_DIALOG_ID, whose listener writes into
            // dt_license_valid_1.
            showDialog(DATE_DIALOG_ID);
        } else if (v.getId() == R.id.dt_license_valid_2) {
            new Dialog(this);
            // Same path with DATE_DIALOG_ID1, whose listener writes into dt_license_valid_2.
            showDialog(DATE_DIALOG_ID1);
        } else if (v.getId() == R.id.ll_home) {
            // Each footer link starts its target and finishes this activity, so the profile does
            // not stay behind on the back stack.
            Intent intent = new Intent(ActCustomerProfile.this, ActCustomerDashboard.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(ActCustomerProfile.this, ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(ActCustomerProfile.this, ActContactUs.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The picker's month is zero-based, hence the +1. Example: day 5 and selectedMonth 0 give
     * "5/1/" followed by the year, with no zero padding. update_client_profile_task splits this
     * text on "/" when submitting.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String dateC = String.valueOf(selectedYear);
            String month = String.valueOf(selectedMonth + 1);
            dateC = String.valueOf(selectedDay) + "/" + month + "/" + dateC;
            dt_license_valid_1.setText(dateC);
        }
    };

    /**
     * Same conversion as datePickerListener, but the result goes to the second license field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String dateC = String.valueOf(selectedYear);
            String month = String.valueOf(selectedMonth + 1);
            dateC = String.valueOf(selectedDay) + "/" + month + "/" + dateC;
            dt_license_valid_2.setText(dateC);
        }
    };

    /**
     * The back key is consumed here (returning true), so the default finish-only behaviour never
     * runs; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialogOnBackPress();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the current task, leaving the dashboard as its
     * only activity.
     */
    protected void dialogOnBackPress() {
        Intent intent1 = new Intent(ActCustomerProfile.this, ActCustomerDashboard.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent1);
        finish();
    }

    //===============================================================================================

    class update_client_profile_task extends AsyncTask<String, Void, String> {

        /**
         * Placeholder replaced in onPreExecute by the dialog ProgressDialog.show returns;
         * onPostExecute dismisses it and sets it to null.
         */
        ProgressDialog dialog = new ProgressDialog(ActCustomerProfile.this);
        /**
         * Stays "" unless the server reply parses and holds a "status" key, and "" counts as
         * failure in onPostExecute.
         */
        private String status = "";
        private String customer_code, customer_name, vat_no, drug_license_no1, license_valid_1, drug_license_no2, license_valid_2;
        private String addressLine1, addressLine2, landmark, district, state, mobileNo, telephoneNo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is cancelable, and cancelling it cancels the task. A cancelled AsyncTask
            // skips onPostExecute, so neither the result toast nor the navigation happens.
            this.dialog = ProgressDialog.show(ActCustomerProfile.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {
                    update_client_profile_task.this.cancel(true);
                }
            });
            // Only the back key can cancel the dialog; touches outside it are ignored.
            this.dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... args) {

            // All fields are read and trimmed at the start of the background work, so the posted
            // values are the form as it stood when the task began.
            customer_code = et_customer_code.getText().toString().trim();
            customer_name = et_customer_name.getText().toString().trim();
            vat_no = et_vat_no.getText().toString().trim();
            drug_license_no1 = et_drug_license_no1.getText().toString().trim();
            license_valid_1 = dt_license_valid_1.getText().toString().trim();
            drug_license_no2 = et_drug_license_no2.getText().toString().trim();
            license_valid_2 = dt_license_valid_2.getText().toString().trim();
            addressLine1 = etAddress1.getText().toString().trim();
            addressLine2 = etAddress2.getText().toString().trim();
            landmark = etLandmark.getText().toString().trim();
            district = etDistrict.getText().toString().trim();
            state = etState.getText().toString().trim();
            mobileNo = etMobileNo.getText().toString().trim();
            telephoneNo = etTelephone.getText().toString().trim();

            // Reverses the picker's day/month/year text into year-month-day. Example: "5/1/Y"
            // becomes "Y-1-5". This expects at least three "/"-separated parts, and these lines
            // sit outside the try block below.
            String[] items1 = license_valid_1.split("/");
            String d1 = items1[2];
            String d2 = items1[1];
            String d3 = items1[0];
            license_valid_1 = d1 + "-" + d2 + "-" + d3;

            String[] items2 = license_valid_2.split("/");
            String e1 = items2[2];
            String e2 = items2[1];
            String e3 = items2[0];
            license_valid_2 = e1 + "-" + e2 + "-" + e3;

            // Cleared before the request; this task never assigns a failure to it, and its outcome
            // is carried by status instead.
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/update_customer_details";

            try {
                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                pairs.add(new BasicNameValuePair("user_id", user_id));
                pairs.add(new BasicNameValuePair("customer_code", customer_code));
                pairs.add(new BasicNameValuePair("customer_name", customer_name));
                pairs.add(new BasicNameValuePair("vat_no", vat_no));
                // The same trimmed text from et_vat_no is sent under both vat_no and fld_gst_no.
                pairs.add(new BasicNameValuePair("fld_gst_no", vat_no));
                pairs.add(new BasicNameValuePair("drug_license_no1", drug_license_no1));
                pairs.add(new BasicNameValuePair("license_valid_1", license_valid_1));
                pairs.add(new BasicNameValuePair("drug_license_no2", drug_license_no2));
                pairs.add(new BasicNameValuePair("license_valid_2", license_valid_2));
                pairs.add(new BasicNameValuePair("addressLine1", addressLine1));
                pairs.add(new BasicNameValuePair("addressLine2", addressLine2));
                pairs.add(new BasicNameValuePair("landmark", landmark));
                pairs.add(new BasicNameValuePair("district", district));
                pairs.add(new BasicNameValuePair("state", state));
                pairs.add(new BasicNameValuePair("mobileNo", mobileNo));
                pairs.add(new BasicNameValuePair("telephoneNo", telephoneNo));
                // branchId comes from the spinner listener, not from any text field.
                pairs.add(new BasicNameValuePair("branchId", branchId));

                // Posts the pairs as a form to the update endpoint and returns the reply body as a
                // string, or null when there is none.
                ServiceHandler serviceHandler = new ServiceHandler();

                // Making HTTP Request
                String jsonStr = serviceHandler.makeServiceCall(url,
                        ServiceHandler.POST, pairs);

                Log.d("Create Prediction Request: ", "> " + jsonStr);

                if (jsonStr != null) {

                    try {

                        JSONObject jObj = new JSONObject(jsonStr);
                        // getString throws if "status" is missing, and the catch leaves status at
                        // "".
                        status = jObj.getString("status");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The outcome travels through the status field, not through the AsyncTask result.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Exception exception = exceptionToBeThrown;
            try {
                // Dismissing can throw IllegalArgumentException once the activity's window is
                // gone; that case is swallowed so the result can still be toasted.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            } catch (IllegalArgumentException ex) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.dialog = null;
            }

            // Only an exact "success" reply counts. It shows a toast, opens the dashboard and
            // finishes this activity; anything else leaves the form as it is for another try.
            if (!status.equals("success")) {
                Toast.makeText(getApplicationContext(), "Error in updating Record..!!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Profile Updated Successfully...!!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ActCustomerProfile.this, ActCustomerDashboard.class);
                startActivity(intent);
                finish();
            }

        }

    }

    //===============================================================================================

    class fetch_profile_task extends AsyncTask<String, Void, String> {

        /**
         * Same placeholder-then-replace pattern as in update_client_profile_task.
         */
        ProgressDialog dialog = new ProgressDialog(ActCustomerProfile.this);
        /**
         * One map per element of the returned JSON array; onPostExecute only ever reads the first.
         */
        private ArrayList<HashMap<String, Object>> MyArrList_client_profile = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            this.dialog = ProgressDialog.show(ActCustomerProfile.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {
                    fetch_profile_task.this.cancel(true);
                }
            });
            this.dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... args) {

            // Cleared first so a failure left by an earlier run is not mistaken for this run's
            // result.
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/get_client_details";

            try {

                List<NameValuePair> pairs = new ArrayList<NameValuePair>();

                pairs.add(new BasicNameValuePair("user_id", user_id));

                ServiceHandler serviceHandler = new ServiceHandler();

                // Making HTTP Request
                String jsonStr = serviceHandler.makeServiceCall(url,
                        ServiceHandler.POST, pairs);

                Log.d("Create Prediction Request: ", "> " + jsonStr);

                if (jsonStr != null) {

                    try {

                        // The reply must be a top-level JSON array. Any other shape throws
                        // JSONException, which is recorded as the failure.
                        JSONArray jArray = new JSONArray(jsonStr);

                        //=========================================

                        int ln = jArray.length();
                        for (int i = 0; i < ln; i++) {

                            // getString throws when a key is missing, which ends the loop. Maps
                            // added before the bad element stay in the list.
                            JSONObject jobj = jArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();

                            map.put("fld_cust_code", jobj.getString("fld_cust_code"));
                            map.put("fld_cust_name", jobj.getString("fld_cust_name"));
                            map.put("fld_drug_licen_no1", jobj.getString("fld_drug_licen_no1"));
                            map.put("fld_drug_licen_no1_valid_date", jobj.getString("fld_drug_licen_no1_valid_date"));
                            map.put("fld_drug_licen_no2", jobj.getString("fld_drug_licen_no2"));
                            map.put("fld_drug_licen_no2_valid_date", jobj.getString("fld_drug_licen_no2_valid_date"));
                            map.put("fld_gst_no", jobj.getString("fld_gst_no"));
                            map.put("fld_add1", jobj.getString("fld_add1"));
                            map.put("fld_add2", jobj.getString("fld_add2"));
                            map.put("fld_dist", jobj.getString("fld_dist"));
                            map.put("fld_state", jobj.getString("fld_state"));
                            map.put("fld_landmark", jobj.getString("fld_landmark"));
                            map.put("fld_telephone", jobj.getString("fld_telephone"));
                            map.put("fld_mobile", jobj.getString("fld_mobile"));
                            map.put("fld_PartyName", jobj.getString("fld_PartyName"));
                            // Every map that gets added has a qrCode entry, so the containsKey
                            // test in onPostExecute holds for each of them.
                            map.put("qrCode", jobj.getString("qrCode"));
                            map.put("fld_branch_code", jobj.getString("fld_branch_code"));

                            MyArrList_client_profile.add(map);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    // A null reply is turned into an exception so onPostExecute shows the
                    // load-failure toast.
                    exceptionToBeThrown = new Exception("JSON data error!");

                }

            } catch (Exception ex) {
                // Any other failure during the request, such as from ServiceHandler, is recorded
                // the same way.
                exceptionToBeThrown = ex;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Exception exception = exceptionToBeThrown;
            try {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            } catch (IllegalArgumentException ex) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                this.dialog = null;
            }

            // The toast does not stop the steps below: if some maps were parsed before a failure,
            // the form is still filled from the first one.
            if (exception != null) {
                Toast.makeText(getApplicationContext(), "Unable to load profile..!!", Toast.LENGTH_SHORT).show();
            }
            if (MyArrList_client_profile.size() > 0) {

                String customer_code_1 = MyArrList_client_profile.get(0).get("fld_cust_code").toString();
                String customer_name_1 = MyArrList_client_profile.get(0).get("fld_cust_name").toString();
                String drug_license_no1_1 = MyArrList_client_profile.get(0).get("fld_drug_licen_no1").toString();
                String license_valid_1_1 = MyArrList_client_profile.get(0).get("fld_drug_licen_no1_valid_date").toString();
                String drug_license_no2_1 = MyArrList_client_profile.get(0).get("fld_drug_licen_no2").toString();
                String license_valid_2_1 = MyArrList_client_profile.get(0).get("fld_drug_licen_no2_valid_date").toString();
                String vat_no_1 = MyArrList_client_profile.get(0).get("fld_gst_no").toString();
                String party_name = MyArrList_client_profile.get(0).get("fld_PartyName").toString();
                String addressLine1_1 = MyArrList_client_profile.get(0).get("fld_add1").toString();
                String addressLine2_1 = MyArrList_client_profile.get(0).get("fld_add2").toString();
                String district_1 = MyArrList_client_profile.get(0).get("fld_dist").toString();
                String state_1 = MyArrList_client_profile.get(0).get("fld_state").toString();
                String landmark_1 = MyArrList_client_profile.get(0).get("fld_landmark").toString();
                String telephone_no = MyArrList_client_profile.get(0).get("fld_telephone").toString();
                String mobile_no = MyArrList_client_profile.get(0).get("fld_mobile").toString();
                // Stored before the getBranches call at the end, so that call can preselect this
                // branch.
                fld_branch_id = MyArrList_client_profile.get(0).get("fld_branch_code").toString();

                // A Picasso instance with a listener that prints load failures. On failure it
                // shows the no_image drawable, and the view is made visible only for a non-empty
                // qrCode value.
                if (MyArrList_client_profile.get(0).containsKey("qrCode")) {
                    String qrcode = MyArrList_client_profile.get(0).get("qrCode").toString();

                    Picasso.Builder builder = new Picasso.Builder(ActCustomerProfile.this);
                    builder.listener((picasso, uri, exception1) -> exception1.printStackTrace());
                    builder.build().load(ClassGlobal.imageurl + qrcode).error(R.drawable.no_image).into(ivQrCode);
                    if (!qrcode.isEmpty()) {
                        ivQrCode.setVisibility(View.VISIBLE);
                    }
                }
                //-----------------------------------------------------------------------

                String originalString = license_valid_1_1;
                // convert 2016-01-12 format  date to 12/01/2016

                String[] items1 = originalString.split("-");
                // Expects exactly the year-month-day layout with at least three "-" parts. The
                // result is the day/month/year text the update task later reverses back; this code
                // runs on the main thread outside any try block.
                String d1 = items1[2];
                String d2 = items1[1];
                String d3 = items1[0];
                license_valid_1_1 = d1 + "/" + d2 + "/" + d3;

                String originalString2 = license_valid_2_1;
                // convert 2016-01-12 format  date to 12/01/2016

                String[] items2 = originalString2.split("-");
                String e1 = items2[2];
                String e2 = items2[1];
                String e3 = items2[0];
                license_valid_2_1 = e1 + "/" + e2 + "/" + e3;


                //-----------------------------------------------------------------------
                et_customer_code.setText(customer_code_1);
                // The fields are filled after both dates are converted, so the date fields always
                // receive the day/month/year form.
                et_customer_name.setText(customer_name_1);
                et_vat_no.setText(vat_no_1);
                et_drug_license_no1.setText(drug_license_no1_1);
                dt_license_valid_1.setText(license_valid_1_1);
                et_drug_license_no2.setText(drug_license_no2_1);
                dt_license_valid_2.setText(license_valid_2_1);
                et_party_name.setText(party_name);
                etAddress1.setText(addressLine1_1);
                etAddress2.setText(addressLine2_1);
                etDistrict.setText(district_1);
                etState.setText(state_1);
                etLandmark.setText(landmark_1);
                etTelephone.setText(telephone_no);
                etMobileNo.setText(mobile_no);
                // Requests the branches again, now with fld_branch_id set, so the spinner selects
                // the saved branch and branchId matches it.
                getBranches();
            }

        }

    }


}
