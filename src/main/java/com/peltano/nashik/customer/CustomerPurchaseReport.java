/*
 * Shows a purchase report for one customer, chosen by year, month and report type, and loaded by a
 * Retrofit call whose result list fills a RecyclerView. Preferences supply the login type and user
 * id: login type "1" reports on the logged-in user, while types "3" and "4" show a customer search
 * box. Typing in that box is debounced on a Handler and answered by one of two AsyncTasks that
 * post to different endpoints. Those tasks fill the parallel lists MyArrList_Customer and
 * list_customer and show a dropdown; a pick stores cust_id and sets flag to 1 so later edits stop
 * searching. The Search button checks that a report type, and where needed a customer, is chosen
 * before getCustomerPurchaseReportData runs.
 */
package com.peltano.nashik.customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CustPurchaseAdapter;
import com.peltano.nashik.databinding.ActivityCustomerPurchaseReportBinding;
import com.peltano.nashik.model.AllData;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitReportClient;
import com.peltano.nashik.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerPurchaseReport extends AppCompatActivity {

    /**
     * monthPosition is the zero-based month spinner index (January is 0); it is turned into a
     * two-digit month only when the request is built.
     */
    int defaultSelectedYearPos, monthPosition;
    /**
     * strSelectedYear holds the year spinner's text; yearCalculations sets it before any selection
     * listener exists.
     */
    String strSelectedYear, ReportSelection;

    ProgressDialog dialog;
    private TextView txt_header;
    private RetrofitAPI retrofitAPI;
    ArrayAdapter<String> yearsArrayAdapter;
    ArrayAdapter<String> monthsArrayAdapter;
    ArrayAdapter<String> reportArrayAdapter;
    private String login_type_1;
    /**
     * Only rvCustPurchaseReport is assigned in this class; initRecyclerView rebinds it each time
     * it runs.
     */
    private RecyclerView rvCustPurchaseReport, rvExpiryReport, rvExpiryProductReport,rvCustPurchasereportDetails;
    private CustPurchaseAdapter custAdapter;

    RecyclerView.LayoutManager mLayoutManager,layoutManager;
    private ActivityCustomerPurchaseReportBinding binding;
    private String userId = "", userName = "", userMobile = "", userEmail = "";

    /**
     * list_customer holds the dropdown texts, one per map in MyArrList_Customer at the same index;
     * both are cleared and refilled together.
     */
    List<String> list_customer = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private SharedPreferences preferences;
    LinearLayout custLayout;

    /**
     * Shared by both fetch tasks: doInBackground resets it to null, sets it on any failure, and
     * onPostExecute reads it to decide on the error toast.
     */
    Exception exceptionToBeThrown;
    private ClassConnectionDetector cd;
    /**
     * Lookups in mFilterTask start only while this is 0.
     */
    public int flag_asynktask = 0;
    /**
     * Selection state of the search box: 0 while searching, 1 once a customer has been picked from
     * the dropdown.
     */
    int flag = 0;
    private Handler mHandler = new Handler();
    /**
     * mFilterTask is the debounced lookup; it is always removed from mHandler before being posted
     * again, so at most one copy stays queued.
     */
    Runnable mFilterTask;
    FetchSalesmanCustomerAsyncTask fetchSalesmanCustomerTask;
    FetchCustomerAsyncTask fetchCustomerTask;
    private int selectedPosition = 0;
    ArrayList<HashMap<String, Object>> MyArrList_Customer = new ArrayList<HashMap<String, Object>>();
    ArrayList<String> yearsArraylist = new ArrayList<>();
    ArrayList<String> monthsArray = new ArrayList<>();
    ArrayList<String> reportArray = new ArrayList<>();
    private List<AllData> mydataList = new ArrayList<>();
    /**
     * customerId starts as the user_id preference and is later overwritten from the cust_id
     * preference; cust_id is the id picked in the dropdown in this session and is the value sent
     * for logins other than "1".
     */
    private String customerId = "", searchYear = "", searchMonth = "", reportType = "",cust_id="",salesman_id;
    Spinner spYear, spMonth, spReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must exist before init, because initRecyclerView and the search listeners read
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_purchase_report);
        // The spinners and custLayout are looked up before init, since checkLoginType shows
        // custLayout and initSelectionSpinners fills the spinners.
        spYear = (Spinner) findViewById(R.id.spSelectYear);
        spMonth = (Spinner) findViewById(R.id.spSelectionMonth);
        custLayout = (LinearLayout) findViewById(R.id.custSearchfeild);


        init();
        initSelectionSpinners(CustomerPurchaseReport.this);

    }

    /**
     * Makes a new CustPurchaseAdapter around whatever list mydataList refers to at call time, so
     * calling it again after mydataList is reassigned binds the view to the new list.
     */
    private void initRecyclerView() {
        rvCustPurchaseReport = binding.rvCustPurReport;
        rvCustPurchaseReport.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustPurchaseReport.setLayoutManager(mLayoutManager);
        custAdapter = new CustPurchaseAdapter(this, mydataList);
        rvCustPurchaseReport.setAdapter(custAdapter);
    }

    /**
     * getPreferenceValues has to run before checkLoginType and the header choice, because both
     * read login_type_1, which it loads (empty string when the preference is absent, never null).
     */
    private void init() {

        initRecyclerView();
        getPreferenceValues();
        checkLoginType();

        cd = new ClassConnectionDetector(CustomerPurchaseReport.this);
        retrofitAPI = RetrofitReportClient.getInstance().create(RetrofitAPI.class);

        txt_header = (TextView) findViewById(R.id.txt_header);
        if (login_type_1.equals("1")) {
            txt_header.setText("MY Purchase Report");
        } else {
            txt_header.setText("Customer Purchase Report");
        }
        dialog = new ProgressDialog(CustomerPurchaseReport.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);

        // Only login types "3" and "4" get the debounced customer lookup; for other types the
        // search box has no watcher.
        if (login_type_1.equals("3") || login_type_1.equals("4")) {
            initAutoComplete();
        }

        // Resets the customer search: clearing the text fires the TextWatcher with an empty field,
        // which sets flag to 0 and cancels any queued lookup, and the report rows are emptied as
        // well.
        binding.btnSearchCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyArrList_Customer.clear();
                binding.atvCustomerPurchaseReport.setText("");
                mydataList.clear();
                flag = 0;
                adapter.notifyDataSetChanged();
                custAdapter.notifyDataSetChanged();
            }
        });

        // For types "3" and "4", a report is refused while the customer box is visible and no
        // customer has been picked in this session (cust_id empty); all other types go straight to
        // getData.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedYear = strSelectedYear;
                String monthPos = String.valueOf(monthPosition + 1);

                Log.d("monthPosition", monthPos);
                Log.d("login_type_1_atEvent",login_type_1);
                if (login_type_1.equals("4") || login_type_1.equals("3")) {

                    SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
                    customerId = prefs.getString("cust_id", "");
                    if (custLayout.getVisibility() == View.VISIBLE && cust_id.equals("")) {
                        showSelectReportDialog("Please Search Customer Name");
                    } else {
                        getData();
                    }
                } else {
                    getData();
                }
            }
        });
    }

    /**
     * A report type must be chosen first. For login type "3", no request is sent unless a customer
     * has been picked. Every other type sends the request even when cust_id is empty.
     */
    private void getData() {
        if (!reportType.equals("")) {

            getModifyHeader();

            if (login_type_1.equals("3")) {
                customerId = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
                Log.d("CustomerId", customerId);

                if (!cust_id.equals("")) {
                    getCustomerPurchaseReportData(searchYear, searchMonth, cust_id);
                }
            } else {
                getCustomerPurchaseReportData(searchYear, searchMonth, cust_id);
            }
        } else {
            showSelectReportDialog("Please select Report Type");
        }
    }

    private void checkLoginType() {
        if (!login_type_1.equals("")) {
            if (login_type_1.equals("3") || login_type_1.equals("4")) {
                Log.d("LoginType:", "Admin");
                custLayout.setVisibility(View.VISIBLE);
            } else {
                Log.d("LoginType:", login_type_1);
            }
        }
    }

    /**
     * Sets the three column headings and returns reportType. Yearly shows span labels built from
     * the device clock, not from the selected year. For current year Y they read (Y-2)-yy(Y-1),
     * (Y-1)-yy(Y) and Y-yy(Y+1), where yy is the last two digits. Any other type shows fixed rupee
     * headings.
     */
    private String getModifyHeader() {
        TextView lastToLast = (TextView) findViewById(R.id.lasttoyearlbl);
        TextView lastLbl = (TextView) findViewById(R.id.lastyearlbl);
        TextView currLbl = (TextView) findViewById(R.id.currentyearlbl);



        // reportType only ever holds "" or one of the two literals assigned in
        // onRadioButtonClicked, and this branch is taken for the "Yearly" literal.
        if (reportType == "Yearly") {

            Integer.valueOf(Integer.parseInt(strSelectedYear));

            if (!strSelectedYear.equals("")) {
                Calendar now = Calendar.getInstance();
                SimpleDateFormat ft = new SimpleDateFormat("yyyy");
                Integer currentYear = Integer.parseInt(ft.format(now.getTime()));

                String lastToLastYear = String.valueOf(currentYear - 2) + "-" + removeFirstChar(String.valueOf(currentYear - 1));
                String lastYear = String.valueOf(currentYear - 1) + "-" + removeFirstChar(String.valueOf(currentYear));
                String currentYr = String.valueOf(currentYear) + "-" + removeFirstChar(String.valueOf(currentYear + 1));
                lastToLast.setText(lastToLastYear);
                lastLbl.setText(lastYear);
                currLbl.setText(currentYr);
            }
        } else {
            lastToLast.setText("Last To Last Year(₹)");
            lastLbl.setText("Last Year(₹)");
            currLbl.setText("Current Year(₹)");
        }
        return reportType;
    }

    /**
     * Shows a non-cancelable alert that uses msg as its title and has a single button that only
     * closes it.
     */
    private void showSelectReportDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    private void initSelectionSpinners(CustomerPurchaseReport customerPurchaseReport) {
            // Both spinners are filled from the device clock right away, so the matching progress
            // indicators are hidden first.
            binding.spyProgress.setVisibility(View.GONE);
            binding.spmProgress.setVisibility(View.GONE);
            monthCalculations();
            yearCalculations();
            Log.d("Connection : ", "Done!");

            // Listeners only copy the current choice into fields; nothing is loaded until the
            // Search button is pressed.
            spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                //Performing action onItemSelected and onNothing selected
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    strSelectedYear = spYear.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    monthPosition = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

    }

    /**
     * reportType stays "" until one of these two radio buttons is checked, and getData shows a
     * prompt instead of loading while it is empty.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_ninjas:
                if (checked)
                    reportType = "Yearly";
                break;
            case R.id.radio_pirates:
                if (checked)
                    reportType = "MAT";
                break;
        }
    }

    /**
     * The request takes its year from strSelectedYear and its month from monthPosition. For login
     * type "1" the customer is the logged-in user_id preference; otherwise it is the customerId
     * argument.
     */
    private void getCustomerPurchaseReportData(String year, String month, String customerId) {
        try {
            dialog.show();
            HashMap<String, String> hashMapParams = new HashMap<String, String>();

            // Converts the zero-based spinner index to a two-digit month: index 2 gives 3, which
            // is sent as "03", and index 10 gives "11".
            Integer monthpos = monthPosition + 1;
            String mon;
            if (monthpos < 10) {
                mon = "0" + monthpos;
            } else {
                mon = String.valueOf(monthpos);
            }
            if (login_type_1.equals("1")) {
                hashMapParams.put("customerId", preferences.getString("user_id", ""));
            } else {
                hashMapParams.put("customerId", customerId);
            }
           
            hashMapParams.put("searchYear", strSelectedYear);
            hashMapParams.put("searchMonth", mon);
            hashMapParams.put("reportType", reportType);

            Log.d("InputDataValues", hashMapParams.toString());


            final Call<BaseRetroResponse<List<AllData>>> call = retrofitAPI.getTotalCustPurchaseReport(hashMapParams);

            // Retrofit runs this callback on the main thread, so the views and lists can be
            // changed directly inside it.
            call.enqueue(new Callback<BaseRetroResponse<List<AllData>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<AllData>>> call, Response<BaseRetroResponse<List<AllData>>> response) {

                    if (response.code() == 200) {
                        // Any HTTP 200 empties the shown rows first, so a reply with a false
                        // status leaves an empty report instead of the previous one.
                        mydataList.clear();
                        custAdapter.notifyDataSetChanged();
                        if (response.body() != null && response.body().isStatus()) {
                            // mydataList now refers to the list object taken from the response, so
                            // initRecyclerView is called to wrap it in a fresh adapter.
                            mydataList = response.body().getResult();
                            // The reply can arrive after the screen has closed, so the dialog is
                            // dismissed only while the activity still exists; the same check
                            // guards every dismiss in this callback.
                            if (!isDestroyed()) dialog.dismiss();
                            initRecyclerView();
                            custAdapter.notifyDataSetChanged();

                        } else {
                            if (!isDestroyed()) dialog.dismiss();
                            // Uses the server's message when a body was parsed, otherwise the HTTP
                            // status text.
                            Toast.makeText(
                                    CustomerPurchaseReport.this,
                                    (response.body() != null ? response.body().getMessage() : response.message()),
                                    Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(
                                CustomerPurchaseReport.this,
                                response.message(),
                                Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<AllData>>> call, Throwable t) {
                    t.printStackTrace();
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(
                            CustomerPurchaseReport.this,
                            "Error",
                            Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initAutoComplete() {

        binding.atvProgress.setVisibility(View.GONE);
        mHandler = new Handler();
        // Runs on the main thread after the debounce delay. It clears both lookup lists and starts
        // the salesman-scoped fetch for login "4" or the general fetch otherwise. With no
        // connection it only shows a toast.
        mFilterTask = new Runnable() {
            @Override
            public void run() {

                // check Internet Connection
                if (cd.isConnectingToInternet()) {
                    // Both lists are emptied before a new lookup.
                    MyArrList_Customer.clear();
                    list_customer.clear();

                    if (flag_asynktask == 0) {
                        if (login_type_1.equals("4")) {
                            fetchSalesmanCustomerTask = new FetchSalesmanCustomerAsyncTask();
                            fetchSalesmanCustomerTask.execute();
                        } else {
                            fetchCustomerTask = new FetchCustomerAsyncTask();
                            fetchCustomerTask.execute();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        };

        binding.atvCustomerPurchaseReport.addTextChangedListener(new TextWatcher() {

            int cust_len;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length is used, so a field holding only spaces counts as empty.
                cust_len = binding.atvCustomerPurchaseReport.getText().toString().trim().length();
                // flag is 0 while searching and 1 once a customer has been picked from the
                // dropdown. While it is 1, edits only cancel any pending search; emptying the field
                // starts a new search.
                if (cust_len == 0) {
                    // Emptying the field always ends a previous selection, so the next characters
                    // typed start a new search.
                    flag = 0;
                }
                if (flag == 0) {
                    if (cust_len > 0) {
                        // Debounce: each edit cancels the queued lookup and requeues it 500 ms
                        // later, so typing "abc" quickly sends one request, not three.
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        mHandler.removeCallbacks(mFilterTask);


                    }
                } else if (flag == 1) {
                    mHandler.removeCallbacks(mFilterTask);
                }

                // re-run the customer search on key press
                binding.atvCustomerPurchaseReport.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        cust_len = binding.atvCustomerPurchaseReport.getText().toString().trim().length();
                        flag = 0;
                        if (cust_len == 0) {
                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);

                            // hiding keyboard
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        } else {

                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            mHandler.postDelayed(mFilterTask, 1000);
                        }
                        // Returning false leaves the key event to the view's normal handling, so
                        // the key still edits the text.
                        return false;
                    }
                });
            }

        });

    }

    /**
     * Despite the name, this drops the first two characters. A four-digit year keeps its last two
     * digits, and null or empty input is returned unchanged.
     */
    public String removeFirstChar(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return s.substring(2);
    }

    /**
     * Fills the month spinner with the twelve full month names in the default locale, in calendar
     * order, and preselects the current month so monthPosition matches the spinner before any
     * listener fires.
     */
    private void monthCalculations() {
        int[] monthInt = new int[]{Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH, Calendar.APRIL, Calendar.MAY, Calendar.JUNE, Calendar.JULY, Calendar.AUGUST, Calendar.SEPTEMBER, Calendar.OCTOBER, Calendar.NOVEMBER, Calendar.DECEMBER};
        Calendar mons = Calendar.getInstance();
        monthPosition = mons.get(Calendar.MONTH);

        for (int i = 0; i < 12; i++) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            cal.set(Calendar.MONTH, monthInt[i]);
            String month_name = month_date.format(cal.getTime());
            monthsArray.add(month_name);
        }

        monthsArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown, monthsArray);
        monthsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

        spMonth.setAdapter(monthsArrayAdapter);
        spMonth.setSelection(monthPosition);
    }

    /**
     * Lists every year from a fixed first year up to the current year inclusive. The current year
     * is the last entry, so that is the one preselected.
     */
    private void yearCalculations() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        for (int k = 2018; k <= year; k++) {
            yearsArraylist.add(Integer.toString(k));
        }
        for (int j = 0; j < yearsArraylist.size(); j++) {
            if (yearsArraylist.get(j).equals(String.valueOf(year))) {
                defaultSelectedYearPos = j;
            }
        }
        yearsArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown, yearsArraylist);
        yearsArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spYear.setAdapter(yearsArrayAdapter);
        spYear.setSelection(defaultSelectedYearPos);

        // Read now so that strSelectedYear is set even if the user never touches the year spinner.
        strSelectedYear = spYear.getSelectedItem().toString();
    }

    /**
     * Loads the shared "preferences" file once and keeps it in the preferences field; login_type_1
     * and customerId default to "" when the keys are missing.
     */
    private void getPreferenceValues() {

        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        customerId = preferences.getString("user_id", "");
        login_type_1 = preferences.getString("login_type_1", "");
        Log.d("Login Type", login_type_1);
    }

// ****************************** SalesmanCustomwrs Async task **********************************
    class FetchSalesmanCustomerAsyncTask extends AsyncTask<String, Void, String> {
	    /**
	     * Customers parsed by this task, filled on the background thread and copied into the
	     * shared lists only in onPostExecute on the main thread.
	     */
	    ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

	    protected ProgressDialog dialog = new ProgressDialog(CustomerPurchaseReport.this);

	    String cust_name;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The typed text is captured on the main thread here because doInBackground must not
            // read views.
            cust_name = binding.atvCustomerPurchaseReport.getText().toString();
            binding.atvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Cleared first so an error left by an earlier lookup does not trigger the toast for
            // this one.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers_assigned_to_salesman";

            try {

                List<NameValuePair> postDataPair = new ArrayList<>();
                // The salesman id sent is the logged-in user's id, together with the typed
                // fragment as the name filter.
                postDataPair.add(new BasicNameValuePair("salesman_id", preferences.getString("user_id", "")));
                postDataPair.add(new BasicNameValuePair("cust_name", cust_name));
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, postDataPair);

                if (jsonStr != null) {
                    try {
                        // The reply must be a JSON array of customer objects. getString throws
                        // when a key is missing, which stops parsing and sets the error but keeps
                        // the rows already added.
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<>();

                            // adding each child node to HashMap key => value
                            map.put("fld_cust_id", jsonObject.getString("fld_cust_id"));
                            map.put("fld_cust_code", jsonObject.getString("fld_cust_code"));
                            map.put("fld_cust_name", jsonObject.getString("fld_cust_name"));
                            map.put("fld_add1", jsonObject.getString("fld_add1"));
                            map.put("fld_add2", jsonObject.getString("fld_add2"));
                            map.put("fld_dist", jsonObject.getString("fld_dist"));
                            map.put("fld_state", jsonObject.getString("fld_state"));
                            map.put("fld_telephone", jsonObject.getString("fld_telephone"));
                            map.put("fld_mobile", jsonObject.getString("fld_mobile"));
                            map.put("fld_email", jsonObject.getString("fld_email"));
                            map.put("fld_PartyName", jsonObject.getString("fld_PartyName"));
                            // The area shown in the dropdown comes from the landmark field of the
                            // reply.
                            map.put("fld_area_name", jsonObject.getString("fld_landmark"));


                            // adding customer to customer list
                            rows.add(map);

                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    // A null reply records no error and leaves rows empty, so no toast and no
                    // dropdown appear.
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }

            return null;
        }

	    @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                binding.atvProgress.setVisibility(View.GONE);
            } catch (final Exception e) {
                // Handle or log or ignore
            } finally {
                dialog = null;
            }
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }
            // Re-enables the search field after the lookup.
            binding.atvCustomerPurchaseReport.setEnabled(true);

            String cust_code = "";
            String customer_id;
            // Replacing the shared lists here, on the main thread, keeps list_customer and
            // MyArrList_Customer the same length.
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String cust_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                customer_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String city = MyArrList_Customer.get(i).get("fld_dist").toString();
                String area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();

                // list_customer is built in the same order as MyArrList_Customer, so the tapped
                // text's index in it selects the map at the same index. Each entry shows the code, the name,
                // then "area, city" on three lines.
                list_customer.add(cust_code + "\n" + cust_name + "\n" + area_name + ", " + city);
            }

            // An empty result shows nothing and leaves the previous adapter on the field.
            if (list_customer.size() > 0) {

                adapter = new ArrayAdapter<String>(CustomerPurchaseReport.this, R.layout.custom_drop_down, list_customer);
                // Threshold 1 lets the dropdown filter from the first typed character.
                binding.atvCustomerPurchaseReport.setThreshold(1);

                // set adapter to view
                if (flag == 0) {

                    try {
                        binding.atvCustomerPurchaseReport.setAdapter(adapter);
                        binding.atvCustomerPurchaseReport.showDropDown();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    binding.atvCustomerPurchaseReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            try {

                                // The dropdown may show a filtered subset, so the clicked index is
                                // mapped back by finding its text in the full list_customer. When
                                // two entries have identical text, the first match wins.
                                position = list_customer.indexOf(String.valueOf(binding.atvCustomerPurchaseReport.getAdapter().getItem(position)));
                                String cust_name = MyArrList_Customer.get(position).get("fld_PartyName").toString().trim();
                                // setText fires the TextWatcher while flag is still 0, so another
                                // lookup is queued. flag is 1 by the time that result arrives, so
                                // its onPostExecute does not show a dropdown.
                                binding.atvCustomerPurchaseReport.setText(cust_name);
                                String cust_mobile = MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                                String cust_phone = MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                                String cust_email = MyArrList_Customer.get(position).get("fld_email").toString().trim();
                                String cust_city = MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                                String cust_address = MyArrList_Customer.get(position).get("fld_add1").toString().trim();
                                cust_address = cust_address + " ," + MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                                cust_id = MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();

                                // saving shared preferences
                                SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                                editor.putString("cust_name", cust_name);
                                editor.putString("cust_id", cust_id);
                                editor.putString("cust_mobile_no", cust_mobile);
                                editor.putString("cust_phone_no", cust_phone);
                                editor.putString("cust_email", cust_email);
                                editor.putString("cust_city", cust_city);
                                editor.putString("cust_address", cust_address);
                                editor.commit();

                                binding.atvCustomerPurchaseReport.dismissDropDown();
                                list_customer.clear();

                                MyArrList_Customer.clear();

                                // Set last, after the lists are cleared. From now on, edits to the
                                // field only cancel queued lookups until the field is emptied or a
                                // key is pressed.
                                flag = 1;

                            } catch (Exception e) {
                                // Any lookup or preference failure here is only logged; flag stays
                                // 0 and the lists keep their contents.
                                Log.d("List Error", e.toString());
                            }
                        }
                    });
                }
            }
        }
    }

// ****************************** Customers Async task **********************************
    class FetchCustomerAsyncTask extends AsyncTask<String, Void, String> {
	    /**
	     * Same role as in the salesman task: rows are parsed off the main thread and copied to the
	     * shared lists in onPostExecute.
	     */
	    ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

	    protected ProgressDialog dialog = new ProgressDialog(CustomerPurchaseReport.this);

	    String cust_name;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            cust_name = binding.atvCustomerPurchaseReport.getText().toString();
            binding.atvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Reset for this lookup, so only errors from this run cause the toast.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers";

            try {

                List<NameValuePair> postDataPair = new ArrayList<>();
                // Unlike the salesman task, only the typed name is sent, with no salesman id.
                postDataPair.add(new BasicNameValuePair("cust_name", cust_name));
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, postDataPair);

                if (jsonStr != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<>();

                            // adding each child node to HashMap key => value
                            map.put("fld_cust_id", jsonObject.getString("fld_cust_id"));
                            map.put("fld_cust_code", jsonObject.getString("fld_cust_code"));
                            map.put("fld_cust_name", jsonObject.getString("fld_cust_name"));
                            map.put("fld_add1", jsonObject.getString("fld_add1"));
                            map.put("fld_add2", jsonObject.getString("fld_add2"));
                            map.put("fld_dist", jsonObject.getString("fld_dist"));
                            map.put("fld_state", jsonObject.getString("fld_state"));
                            map.put("fld_telephone", jsonObject.getString("fld_telephone"));
                            map.put("fld_mobile", jsonObject.getString("fld_mobile"));
                            map.put("fld_email", jsonObject.getString("fld_email"));
                            map.put("fld_PartyName", jsonObject.getString("fld_PartyName"));
                            // As in the salesman task, the area text is read from the landmark
                            // key.
                            map.put("fld_area_name", jsonObject.getString("fld_landmark"));


                            // adding customer to customer list
                            rows.add(map);

                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }

            return null;
        }

	    @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                binding.atvProgress.setVisibility(View.GONE);
            } catch (final Exception e) {
                // Handle or log or ignore
            } finally {
                dialog = null;
            }
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }
            binding.atvCustomerPurchaseReport.setEnabled(true);

            String cust_code = "";
            String customer_id;
            // The shared lists are rebuilt in step, so index i in list_customer always names the
            // map at index i in MyArrList_Customer.
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String cust_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                customer_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String city = MyArrList_Customer.get(i).get("fld_dist").toString();
                String area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();

                // Each dropdown entry has three lines: code, party name, then "area, city".
                list_customer.add(cust_code + "\n" + cust_name + "\n" + area_name + ", " + city);
            }

            if (list_customer.size() > 0) {

                adapter = new ArrayAdapter<String>(CustomerPurchaseReport.this, R.layout.custom_drop_down, list_customer);
                binding.atvCustomerPurchaseReport.setThreshold(1);

                // set adapter to view
                if (flag == 0) {

                    try {
                        binding.atvCustomerPurchaseReport.setAdapter(adapter);
                        binding.atvCustomerPurchaseReport.showDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Unlike the salesman task, this listener is installed whenever results exist,
                // even when the dropdown was not shown.
                binding.atvCustomerPurchaseReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The lists are emptied after a pick, so a second click on an old entry
                        // does nothing.
                        if (MyArrList_Customer.size() > 0) {

                            // hiding keyboard
                            View view1 = getCurrentFocus();
                            if (view1 != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                            }

                            // Maps the clicked position in the filtered dropdown back to the full
                            // list by matching its text; with duplicate texts the first match is
                            // used.
                            position = list_customer.indexOf(String.valueOf(binding.atvCustomerPurchaseReport.getAdapter().getItem(position)));
                            String cust_name = MyArrList_Customer.get(position).get("fld_PartyName").toString().trim();
                            String cust_code = MyArrList_Customer.get(position).get("fld_cust_code").toString().trim();

                            Log.d("CustomerData", cust_name);

                            // Long names are cut to 27 characters and marked with "...". A
                            // 30-character name shows its first 27 characters, then "...(" and the
                            // code and ")". Shorter names show in full before "(code)". Either way
                            // the clear button becomes visible.
                            if (cust_name.length() > 27) {
                                cust_name = cust_name.substring(0, 27);
                                binding.atvCustomerPurchaseReport.setText(cust_name + "...(" + cust_code + ")");
                                binding.btnSearchCustomer.setVisibility(View.VISIBLE);
                            } else {
                                binding.atvCustomerPurchaseReport.setText(cust_name + "(" + cust_code + ")");
                                binding.btnSearchCustomer.setVisibility(View.VISIBLE);
                            }
                            if (binding.atvCustomerPurchaseReport.getText().equals("")) {
                                binding.btnSearchCustomer.setVisibility(View.INVISIBLE);
                            }

                            String cust_mobile = MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                            String cust_phone = MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                            String cust_email = MyArrList_Customer.get(position).get("fld_email").toString().trim();
                            String cust_city = MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                            String cust_address = MyArrList_Customer.get(position).get("fld_add1").toString().trim();
                            cust_address = cust_address + " ," + MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                            // cust_id is what the Search button checks and what getData sends as
                            // the customer.
                            cust_id = MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();

                            // saving shared preferences
                            SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                            editor.putString("cust_id", cust_id);
                            editor.commit();

                            binding.atvCustomerPurchaseReport.dismissDropDown();
                            list_customer.clear();
                            MyArrList_Customer.clear();
                            adapter.notifyDataSetChanged();

                            // The setText above has already run the TextWatcher with flag 0 and
                            // queued another lookup; with flag now 1, that lookup's result is not
                            // shown.
                            flag = 1;
                        }
                    }
                });
            }
        }
    }

}
