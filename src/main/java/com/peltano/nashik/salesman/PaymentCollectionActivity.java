/*
 * Records a payment collected from a customer: the salesman searches for a customer, loads that
 * customer's outstanding invoices, enters an amount, ticks invoices to apply it to, and submits it
 * all to the server. Typing in the search box posts a delayed message to customerHandler, which
 * calls getCustomers to fill the suggestion list. Picking a suggestion stores the customer's id,
 * name and code and calls getOutstanding, which replaces the invoice adapter. The amount, adjusted
 * and on-account fields are kept in step by the amount watcher, getOutstanding and calculate, each
 * setting on-account to the amount less the adjusted total. submit validates the form, gathers the
 * ticked rows from the adapter's list and passes them to submitPaymentDetails, which sends them as
 * JSON.
 */
package com.peltano.nashik.salesman;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CustomerSuggestAdapter;
import com.peltano.nashik.adapters.OutstandingAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CustomersAutoTxt;
import com.peltano.nashik.model.Outstanding;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentCollectionActivity extends AppCompatActivity implements View.OnClickListener, DateTimeUtils.SetDateTime, OutstandingAdapter.OnItemClickListener {

    /**
     * Message code posted to customerHandler to start a customer search.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Pause in milliseconds after the last keystroke before the search runs.
     */
    private static final long AUTO_COMPLETE_DELAY = 300L;
    private SharedPreferences preferences;
    /**
     * Read from shared preferences in getPreferenceValues; userId is sent as salesman_id when
     * searching and as userId on submit.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "", strUserType = "";
    private RetrofitAPI retrofitAPI;
    private AppCompatAutoCompleteTextView atvSearchCustomer;

    private List<CustomersAutoTxt> listCustomersAutoTxt;
    private CustomerSuggestAdapter customerSuggestAdapter;
    private Handler customerHandler;
    private String strCustomerName = "";
    /**
     * Set when a suggestion is picked and set to null when the search text stops matching the
     * picked name; submit refuses to continue while it is empty.
     */
    private String strCustomerId;
    /**
     * Only "Cash" or "Cheque" are assigned, by the radioCash listener; it starts as Cash to match
     * the default form.
     */
    private String strPaymentMode = "Cash";
    private LinearLayout linearOutstanding, linearCheckDetails, linearCheckDate, linearPaymentDate;

    private TextInputLayout etOnAccount, etAdjAmount, etCustomerOutstanding, etBankName, etCheckNumber, etAmount;
    private MaterialRadioButton radioCheck, radioCash;
    private RecyclerView recyclerOutstanding;
    private OutstandingAdapter outstandingAdapter;
    private List<Outstanding> outstandingList;
    /**
     * Rebuilt on each submit from the rows ticked in the adapter, then serialized as the invoice
     * details.
     */
    private List<Outstanding> outstandingPaid;
    private DateTimeUtils dateTimeUtils;
    /**
     * Records which picker was opened so setDate knows which date to store; setDate clears the
     * flag it used.
     */
    private boolean isCheckDate, isPaymentDate;
    /**
     * Start as today in yyyy-MM-dd and hold the database format once changed in setDate.
     */
    private String strPaymentDate = "", strCheckDate = "";
    private TextView txtCheckDate, txtPaymentDate;
    private AppCompatButton btnCheckDate, btnPaymentDate, btnSubmit;
    /**
     * receivedAmt holds the amount calculate last applied to a row, and is reset to zero when a
     * row is unticked.
     */
    private double outStandAmt = 0, receivedAmt = 0d;
    private String strCustomerCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_collection);
        init();
    }

    private void init() {
        listCustomersAutoTxt = new ArrayList<>();
        outstandingList = new ArrayList<>();
        outstandingPaid = new ArrayList<>();
        // Starts over an empty list; getOutstanding swaps in a new adapter once a customer is
        // chosen.
        outstandingAdapter = new OutstandingAdapter(this, outstandingList);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        // The activity implements DateTimeUtils.SetDateTime, so picked dates come back through
        // setDate.
        dateTimeUtils = new DateTimeUtils(this, this, this);
        atvSearchCustomer = (AppCompatAutoCompleteTextView) findViewById(R.id.atvSearchCustomer);
        linearOutstanding = (LinearLayout) findViewById(R.id.linearOutstanding);
        etOnAccount = (TextInputLayout) findViewById(R.id.etOnAccount);
        etAdjAmount = (TextInputLayout) findViewById(R.id.etAdjAmount);
        etCustomerOutstanding = (TextInputLayout) findViewById(R.id.etCustomerOutstanding);
        etBankName = (TextInputLayout) findViewById(R.id.etBankName);
        etCheckNumber = (TextInputLayout) findViewById(R.id.etCheckNumber);
        etAmount = (TextInputLayout) findViewById(R.id.etAmount);
        radioCheck = (MaterialRadioButton) findViewById(R.id.radioCheck);
        radioCash = (MaterialRadioButton) findViewById(R.id.radioCash);
        linearCheckDetails = (LinearLayout) findViewById(R.id.linearCheckDetails);
        linearCheckDate = (LinearLayout) findViewById(R.id.linearCheckDate);
        linearPaymentDate = (LinearLayout) findViewById(R.id.linearPaymentDate);
        txtCheckDate = (TextView) findViewById(R.id.txtCheckDate);
        txtPaymentDate = (TextView) findViewById(R.id.txtPaymentDate);
        btnCheckDate = (AppCompatButton) findViewById(R.id.btnCheckDate);
        btnPaymentDate = (AppCompatButton) findViewById(R.id.btnPaymentDate);
        btnSubmit = (AppCompatButton) findViewById(R.id.btnSubmit);

        recyclerOutstanding = (RecyclerView) findViewById(R.id.recyclerOutstanding);
        recyclerOutstanding.setHasFixedSize(true);
        recyclerOutstanding.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerOutstanding.setAdapter(outstandingAdapter);

        // Both dates default to today, so submit's empty-date checks pass even if no picker is
        // opened.
        strPaymentDate = DateTimeUtils.getCurrentDate("yyyy-MM-dd");
        strCheckDate = DateTimeUtils.getCurrentDate("yyyy-MM-dd");

        // Stored values stay in yyyy-MM-dd for the server; the labels show the display format.
        txtCheckDate.setText(DateTimeUtils.getNormalDateFormat(strCheckDate));
        txtPaymentDate.setText(DateTimeUtils.getNormalDateFormat(strPaymentDate));


        btnCheckDate.setOnClickListener(this);
        btnPaymentDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        etAmount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the total sets on-account to the typed amount less the adjusted
                // amount, so earlier ticks stay subtracted from on-account.
                try {
                    // Example: amount 1000 with adjusted 250 gives on-account 750.
                    etOnAccount.getEditText().setText(new BigDecimal(s.toString()).subtract(new BigDecimal(etAdjAmount.getEditText().getText().toString())).toPlainString());
                } catch (NumberFormatException e) {
                    // new BigDecimal throws on an empty or non-numeric string, for instance when
                    // the amount is cleared, so on-account then copies the raw text.
                    etOnAccount.getEditText().setText(s);
                }
                // The outstanding section is shown once an amount has been typed.
                linearOutstanding.setVisibility(View.VISIBLE);
            }
        });

        radioCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking cash is taken as choosing cheque, so the bank, number and date fields
                // show only for cheque.
                if (isChecked) {
                    strPaymentMode = "Cash";
                    linearCheckDetails.setVisibility(View.GONE);
                } else {
                    strPaymentMode = "Cheque";
                    linearCheckDetails.setVisibility(View.VISIBLE);
                }
            }
        });


        // Preferences are read before the search is wired, so userId is set before any search can
        // run.
        getPreferenceValues();
        initCustomer();
    }

    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    private void initCustomer() {
        atvSearchCustomer = (AppCompatAutoCompleteTextView) findViewById(R.id.atvSearchCustomer);
        customerSuggestAdapter = new CustomerSuggestAdapter(this, R.layout.custom_drop_down);
        // Suggestions drop down only after two characters are typed.
        atvSearchCustomer.setThreshold(2);
        atvSearchCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // strCustomerName is set before setText so the watcher sees matching text and does
                // not clear the id; setText also posts a search for the chosen name.
                strCustomerName = customerSuggestAdapter.getObject(position).getFldCustName();
                atvSearchCustomer.setText(strCustomerName);
                strCustomerId = customerSuggestAdapter.getObject(position).getCustId();
                strCustomerCode= customerSuggestAdapter.getObject(position).getFldCustCode();
                getOutstanding();
            }
        });

        // Debounce typing: search only once input pauses for AUTO_COMPLETE_DELAY ms
        atvSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text is edited away from the picked name, the id is dropped, so a typed
                // name without a picked suggestion cannot be submitted.
                if (!s.toString().equals(strCustomerName)) {
                    strCustomerId = null;
                }
                // Removing any pending message before posting a new one means only the last
                // keystroke in a burst searches. Example: keys at 0, 100 and 200 ms give one
                // search at 500 ms.
                customerHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                customerHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Built in onCreate on the UI thread, so searches start there and can touch the views
        // directly.
        customerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Text cleared during the delay skips the search.
                    if (!TextUtils.isEmpty(atvSearchCustomer.getText())) {
                        // The adapter is attached only when a search runs, so the dropdown is
                        // bound just before results arrive.
                        atvSearchCustomer.setAdapter(customerSuggestAdapter);
                        getCustomers(atvSearchCustomer.getText().toString());
                    }
                }
                return false;
            }
        });


    }

    /**
     * Posts the salesman id and partial name; a successful non-empty result replaces the
     * suggestion data, while errors show a toast.
     */
    private void getCustomers(String cust_name) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("salesman_id", userId);
            hashMap.put("cust_name", cust_name);
            hashMap.put("requestFor", "salesman");
            retrofitAPI.getSalesmanWiseCustomers(hashMap).enqueue(new Callback<BaseRetroResponse<List<CustomersAutoTxt>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Response<BaseRetroResponse<List<CustomersAutoTxt>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<CustomersAutoTxt>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // A null or empty result leaves the previous suggestions in place.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    listCustomersAutoTxt = baseRetroResponse.getResult();
                                    customerSuggestAdapter.setData(listCustomersAutoTxt);
                                    customerSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(PaymentCollectionActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(PaymentCollectionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PaymentCollectionActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Throwable t) {
                    Toast.makeText(PaymentCollectionActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the chosen customer's id under the key user_id and rebuilds the invoice list and
     * totals from the reply.
     */
    private void getOutstanding() {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", strCustomerId);
            retrofitAPI.getOutstanding(hashMap).enqueue(new Callback<List<Outstanding>>() {
                @Override
                public void onResponse(Call<List<Outstanding>> call, Response<List<Outstanding>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            outstandingList = response.body();
                            // The new rows come unticked, so nothing of the amount is adjusted yet.
                            etAdjAmount.getEditText().setText("0");
                            etOnAccount.getEditText().setText(etAmount.getEditText().getText());

                            if (outstandingList != null && outstandingList.size() > 0) {
                                // The customer's total outstanding is read from the last row.
                                // Example: with three rows, index 2 is used.
                                etCustomerOutstanding.getEditText().setText(String.valueOf(outstandingList.get((outstandingList.size() - 1)).getTotalOutstanding()));
                                // A new adapter replaces the old one, so later getList() calls in
                                // submit() and calculate() see this customer's rows. An empty
                                // result replaces them with an empty list.
                                outstandingAdapter = new OutstandingAdapter(PaymentCollectionActivity.this, outstandingList);
                                recyclerOutstanding.setAdapter(outstandingAdapter);
                                outstandingAdapter.notifyDataSetChanged();
                            } else {
                                // A non-null but empty list clears the total and shows an empty
                                // adapter.
                                etCustomerOutstanding.getEditText().setText("");
                                outstandingAdapter = new OutstandingAdapter(PaymentCollectionActivity.this, outstandingList);
                                recyclerOutstanding.setAdapter(outstandingAdapter);
                                Toast.makeText(PaymentCollectionActivity.this, "No records found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(PaymentCollectionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PaymentCollectionActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<List<Outstanding>> call, Throwable t) {
                    Toast.makeText(PaymentCollectionActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two date buttons and submit are registered in init, and they are dispatched by
        // view id.
        switch (v.getId()) {
            case R.id.btnCheckDate:
                // The flag is set before the picker opens so the date that comes back goes to the
                // cheque date.
                isCheckDate = true;
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;
            case R.id.btnPaymentDate:
                isPaymentDate = true;
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure, focusing the field or showing a toast;
     * cheque fields are checked only when the mode is Cheque.
     */
    private void submit() {
        if (TextUtils.isEmpty(atvSearchCustomer.getText()) || TextUtils.isEmpty(strCustomerId)) {
            atvSearchCustomer.requestFocus();
            atvSearchCustomer.setError("Required");
        } else if (strPaymentMode.length() == 0) {
            Toast.makeText(PaymentCollectionActivity.this, "Please select payment method", Toast.LENGTH_SHORT).show();
        } else if (strPaymentMode.equalsIgnoreCase("Cheque") && TextUtils.isEmpty(etBankName.getEditText().getText())) {
            etBankName.getEditText().requestFocus();
            etBankName.getEditText().setError("Required");
        } else if (strPaymentMode.equalsIgnoreCase("Cheque") && TextUtils.isEmpty(etCheckNumber.getEditText().getText())) {
            etCheckNumber.getEditText().requestFocus();
            etCheckNumber.getEditText().setError("Required");
        } else if (strPaymentMode.equalsIgnoreCase("Cheque") && strCheckDate.length() == 0) {
            Toast.makeText(PaymentCollectionActivity.this, "Please select cheque date", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etAmount.getEditText().getText())) {
            etAmount.getEditText().requestFocus();
            etAmount.getEditText().setError("Required");
        } else if (strPaymentDate.length() == 0) {
            Toast.makeText(PaymentCollectionActivity.this, "Please select payment date", Toast.LENGTH_SHORT).show();
        } else {
            // Cleared first so a resubmit after a failed request does not repeat rows.
            outstandingPaid.clear();
            // Reads the adapter's list, the one calculate updates with received amounts, so ticks
            // and amounts match what is shown.
            for (Outstanding outstanding :outstandingAdapter.getList()) {
                if (outstanding.isChecked()) {
                    outstandingPaid.add(outstanding);
                }
            }
            submitPaymentDetails();
        }


    }

    /**
     * Every form field goes as a string, cheque fields included whatever their text; the progress
     * dialog is dismissed on response, failure and exception.
     */
    private void submitPaymentDetails() {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            hashMap.put("customerId", strCustomerId);
            hashMap.put("customerCode", strCustomerCode);
            hashMap.put("strCustomerName", strCustomerName);
            hashMap.put("strUserType", strUserType);
            hashMap.put("strCheckDate", strCheckDate);
            hashMap.put("strPaymentDate", strPaymentDate);
            hashMap.put("strPaymentMode", strPaymentMode);
            hashMap.put("strAmount", etAmount.getEditText().getText().toString());
            hashMap.put("strAdjacent", etAdjAmount.getEditText().getText().toString());
            hashMap.put("strOnAccount", etOnAccount.getEditText().getText().toString());
            hashMap.put("strCheckNumber", etCheckNumber.getEditText().getText().toString());
            hashMap.put("strBankName", etBankName.getEditText().getText().toString());
            hashMap.put("strOutstanding", etCustomerOutstanding.getEditText().getText().toString());
            Gson gson = new Gson();
            // The ticked rows, with the received amounts calculate set, are sent as a JSON array.
            String strOutstanding = gson.toJson(outstandingPaid);
            hashMap.put("strInvoiceDetails", strOutstanding);
            retrofitAPI.submitPaymentDetails(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            // The screen closes only when the server reports success; otherwise
                            // its message is shown and the form stays filled.
                            if (baseRetroResponse.isResponse()) {
                                Toast.makeText(PaymentCollectionActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(PaymentCollectionActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PaymentCollectionActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PaymentCollectionActivity.this, response.message(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(PaymentCollectionActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void setDate(String date) {
        if (isCheckDate) {
            strCheckDate = DateTimeUtils.getDatabaseDateFormat(date);
            txtCheckDate.setText(date);
            isCheckDate = false;
        } else if (isPaymentDate) {
            strPaymentDate = DateTimeUtils.getDatabaseDateFormat(date);
            txtPaymentDate.setText(date);
            isPaymentDate = false;
        }
    }

    @Override
    public void setTime(String time) {

    }

    @Override
    public void calculate(int position, boolean isChecked, TextView txtAmount) {
        try {
            // Any parse failure here or below is caught and printed, leaving the fields unchanged.
            double outStanding = Double.parseDouble(outstandingAdapter.getList().get(position).getFldBalance());
            if (!TextUtils.isEmpty(etAmount.getEditText().getText())) {
                double amount = Double.parseDouble(etAmount.getEditText().getText().toString());
                // Adjusted and on-account must hold numbers; text copied by the amount watcher's
                // fallback makes this throw.
                double adjAmount = Double.parseDouble(etAdjAmount.getEditText().getText().toString());
                double onAmount = Double.parseDouble(etOnAccount.getEditText().getText().toString());
                double adjAmt = 0, onAmt = 0;
                if (isChecked) {
                    // A balance that fits within on-account is paid in full; otherwise the whole
                    // remaining on-account goes to this row.
                    if (onAmount >= outStanding) {
                        txtAmount.setText("" + outStanding);
                        receivedAmt = outStanding;
                        outstandingAdapter.getList().get(position).setReceivedAmount(String.valueOf(receivedAmt));
                    } else {
                        outStandAmt = outStanding - onAmount;
                        receivedAmt = onAmount;
                        txtAmount.setText("" + onAmount);
                        outstandingAdapter.getList().get(position).setReceivedAmount(String.valueOf(receivedAmt));
                    }
                    // Adjusted grows by the amount now shown on the row, and on-account is
                    // recomputed from the total so amount equals adjusted plus on-account.
                    adjAmt = BigDecimal.valueOf(adjAmount).add(new BigDecimal(txtAmount.getText().toString())).doubleValue();
                    onAmt = BigDecimal.valueOf(amount).subtract(BigDecimal.valueOf(adjAmt)).doubleValue();
                } else {
                    if (receivedAmt > 0) {
                        receivedAmt = 0;
                    }

                    // The row's shown amount is read before it is reset to 0 below, or nothing
                    // would be given back. Example: unticking the 600 row from adjusted 1000
                    // leaves adjusted 400, on-account 600.
                    adjAmt = BigDecimal.valueOf(adjAmount).subtract(new BigDecimal(txtAmount.getText().toString())).doubleValue();
                    onAmt = BigDecimal.valueOf(amount).subtract(BigDecimal.valueOf(adjAmt)).doubleValue();
                    txtAmount.setText("0");
                    outstandingAdapter.getList().get(position).setReceivedAmount("0");
                }
                // Written from doubles, so values appear as "400.0"; these fields have no
                // watchers, so nothing else recalculates.
                etAdjAmount.getEditText().setText("" + adjAmt);
                etOnAccount.getEditText().setText("" + onAmt);

                // Once nothing is left on account, every row is marked completed
                for (Outstanding outstandingMain : outstandingAdapter.getList()) {
                    // Exact comparison: only an on-account of precisely zero marks the rows
                    // completed, and any other value clears the flag on all of them.
                    if (onAmt == 0) {
                        outstandingMain.setCompleted(true);
                    } else {
                        outstandingMain.setCompleted(false);
                    }
                }
                outstandingAdapter.notifyDataSetChanged();


            } else {
                // Without an amount nothing is applied and the row's amount is left unchanged.
                Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
