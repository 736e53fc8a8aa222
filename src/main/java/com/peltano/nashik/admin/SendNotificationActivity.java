/*
 * Lets the signed-in user choose a recipient type in a spinner, then either search for one
 * recipient by name or tick send-to-all, type a message and post it to the server as a
 * notification. The spinner adapter sets strUserType and shows the search field while it draws the
 * selected row. The text watcher debounces keystrokes through customerHandler, whose callback runs
 * one of three lookup requests that fill the suggestion adapter for that type. Picking a
 * suggestion stores the recipient's name, id and FCM id in fields that submit() later posts
 * together with the type and the message.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanyUserSuggestAdapter;
import com.peltano.nashik.adapters.CustomerSuggestAdapter;
import com.peltano.nashik.adapters.SalesmanSuggestAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanyUser;
import com.peltano.nashik.model.CustomersAutoTxt;
import com.peltano.nashik.model.Salesman;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendNotificationActivity extends Activity {

    // Views
    private EditText etNotification;
    private Button btnSubmit;
    private Spinner spnUserType;
    private AutoCompleteTextView atvCustomer;
    private CheckBox chkSendToAll;

    /**
     * Debounces lookups: only messages whose what is TRIGGER_AUTO_COMPLETE trigger a request, and
     * the text watcher removes any pending one before posting the next.
     */
    private Handler customerHandler;
    private RetrofitAPI retrofitAPI;
    private SharedPreferences preferences;
    /**
     * Replaced as a whole by each non-empty customer lookup result, so it only ever holds the
     * latest search.
     */
    private List<CustomersAutoTxt> listCustomersAutoTxt;
    private CustomerSuggestAdapter customerSuggestAdapter;
    /**
     * Message code used both to cancel and to schedule the debounced lookup; it is compared in
     * handleMessage, so any value works as long as both sides use it.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Delay in milliseconds between the last keystroke and the lookup request.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Only strFcmId starts as ""; strCustomerId stays null until a suggestion is picked, a user
     * type is selected or the send-to-all box is toggled.
     */
    private String strCustomerId, strFcmId = "";
    private List<CompanyUser> listCompanyUsers;
    private CompanyUserSuggestAdapter companyUserSuggestAdapter;
    private List<Salesman> listSalesman;
    private SalesmanSuggestAdapter salesmanSuggestAdapter;
    /**
     * Mirrors the checkbox state; when true, the submit click skips the recipient check and the
     * checkbox listener has set customerId and fcmId to "".
     */
    private boolean isSendToAll;
    /**
     * Set only in submit()'s positive response, and read by the delayed runnable posted from the
     * submit click.
     */
    private boolean isNotificationSent;


    /**
     * Filled by getPreferenceValues(), each one "" when its key is absent; userId goes into the
     * customer lookup and the submit request, and userName is posted under the salesmanId key.
     */
    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";

    /**
     * Read from etNotification on every submit click, so it always holds the text at the moment of
     * the last click.
     */
    private String strMessage = "";
    private String strUserType = "";
    private String strCustomerName = "";

    // Spinner List
    String[] userTypes = {"Select User Type", "Customer", "Company", "Sales Man"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notification);
        // Must run after setContentView, because every findViewById in init() needs the inflated
        // layout.
        init();
    }

    private void init() {
        // Initialize Variables
        listCustomersAutoTxt = new ArrayList<>();
        // Built once here and reused by all four requests in this class.
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        // Initialize Views
        etNotification = findViewById(R.id.etNotification);
        chkSendToAll = findViewById(R.id.chkSendToAll);
        // Stays hidden until getCustomView draws a selected real user type.
        chkSendToAll.setVisibility(View.GONE);
        btnSubmit = findViewById(R.id.btnSubmit);
        spnUserType = findViewById(R.id.spnUserType);

        // REFRESHING PREFERENCE VALUES
        getPreferenceValues();

        // INITIALIZE CUSTOMERS AUTO TEXT VIEW
        initCustomer();

        // INITIALIZE THE USER TYPE SPINNER
        initUserSpinner();

        // ON SUBMIT CLICK EVENT
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strMessage = etNotification.getText().toString();

                // Nothing happens while no user type is selected
                if (strUserType == null || !strUserType.equals("")) {
                    // With a type selected, a picked recipient (non-empty strCustomerId) is
                    // required unless send-to-all is on; typing a name without picking a
                    // suggestion leaves the id empty and ends here.
                    if ((strCustomerId == null || strCustomerId.equals("")) && !isSendToAll) {
                        Toast.makeText(SendNotificationActivity.this, "Please select user type", Toast.LENGTH_SHORT).show();
                    } else if (strMessage != null && strMessage.equals("")) {
                        etNotification.requestFocus();
                        etNotification.setError("Please enter message");
                    } else {
                        // submit() only queues the request and returns at once; the outcome
                        // arrives later in its callback.
                        submit();

                        // For send-to-all, a success toast is shown 3 seconds after the request is
                        // queued only if the server has accepted it by then. In both modes the
                        // activity closes when submit() gets a positive response.
                        if (isSendToAll) {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            if (isNotificationSent) {
                                                Toast.makeText(SendNotificationActivity.this, "Notification Sent Successfully...", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }
                                        }
                                    }, 3000);
                        }
                    }
                }
            }
        });

        // SEND TO ALL CHECKBOX CHANGE LISTENER
        chkSendToAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clearing the text also fires the text watcher, which schedules a lookup that
                // finds empty text and does nothing.
                if (b) {
                    isSendToAll = true;
                    atvCustomer.setText("");
                    atvCustomer.setVisibility(View.GONE);
                    strCustomerId = "";
                    strFcmId = "";
                } else {
                    // Unchecking shows the search field again, but the ids cleared when it was
                    // checked stay empty, so a recipient has to be picked again before submitting.
                    isSendToAll = false;
                    atvCustomer.setText("");
                    atvCustomer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // INITIALIZE THE USER TYPE SPINNER
    private void initUserSpinner() {
        // The closed spinner and its drop-down rows both go through getCustomView, which also
        // updates the screen state.
        MyCustomAdapter_Login myCustomAdapter_login = new MyCustomAdapter_Login(SendNotificationActivity.this, android.R.layout.simple_spinner_item, userTypes);
        myCustomAdapter_login.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnUserType.setAdapter(myCustomAdapter_login);
    }

    // REFRESHING PREFERENCE VALUES
    private void getPreferenceValues() {
        // Private SharedPreferences file named "preferences"; the keys read below must match the
        // ones written elsewhere in the app.
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    // INITIALIZE CUSTOMERS AUTO TEXT VIEW
    private void initCustomer() {
        atvCustomer = findViewById(R.id.atvCustomer);
        // Cleared here; getCustomView later sets the hint to the selected type's name.
        atvCustomer.setHint("");
        atvCustomer.setVisibility(View.GONE);
        customerSuggestAdapter = new CustomerSuggestAdapter(this, R.layout.custom_drop_down);
        companyUserSuggestAdapter = new CompanyUserSuggestAdapter(this, R.layout.custom_drop_down);
        salesmanSuggestAdapter = new SalesmanSuggestAdapter(this, R.layout.custom_drop_down);
        // The drop-down opens only from two characters on, although the handler requests
        // suggestions for any non-empty text.
        atvCustomer.setThreshold(2);

        atvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // strCustomerName is assigned before setText, so the text watcher that runs inside
                // setText sees a match and keeps the pick; the id and FCM id are assigned after
                // setText anyway. With strUserType "" no branch runs and nothing is stored.
                if (strUserType.equalsIgnoreCase("1")) {
                    // Index i refers to the adapter that the handler attached for the current
                    // type, so the row is read from the adapter that matches the same strUserType.
                    strCustomerName = customerSuggestAdapter.getObject(i).getFldCustName();
                    atvCustomer.setText(strCustomerName);
                    strCustomerId = customerSuggestAdapter.getObject(i).getCustId();
                    strFcmId = customerSuggestAdapter.getObject(i).getFldGcmRegistrationId();
                } else if (strUserType.equalsIgnoreCase("2")) {
                    strCustomerName = companyUserSuggestAdapter.getObject(i).getFldName();
                    atvCustomer.setText(strCustomerName);
                    strCustomerId = companyUserSuggestAdapter.getObject(i).getFldCuserId();
                    strFcmId = companyUserSuggestAdapter.getObject(i).getFldGcmRegId();
                } else if (strUserType.equalsIgnoreCase("3")) {
                    strCustomerName = salesmanSuggestAdapter.getObject(i).getFldName();
                    atvCustomer.setText(strCustomerName);
                    strCustomerId = salesmanSuggestAdapter.getObject(i).getFldSmanId();
                    strFcmId = salesmanSuggestAdapter.getObject(i).getFldGcmRegId();
                }
            }
        });

        atvCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke cancels the pending lookup and schedules a new one 300 ms later.
                // Typing "abc" with short gaps between keys sends a single request for "abc".
                // Text that no longer equals the picked name drops the picked recipient.
                if (!charSequence.toString().equals(strCustomerName)) {
                    strCustomerId = "";
                    strFcmId = "";
                }
                // Handler messages run on the main thread, so these calls need no locking against
                // the field updates above.
                customerHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                customerHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        customerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text sends no request, so clearing the field leaves the previous
                    // suggestions in the adapter.
                    if (!TextUtils.isEmpty(atvCustomer.getText())) {

                        // The adapter is swapped on every lookup so the drop-down always shows the
                        // list for the current type.
                        if (strUserType.equals("1")) {
                            atvCustomer.setAdapter(customerSuggestAdapter);
                            getCustomers(atvCustomer.getText().toString());
                        } else if (strUserType.equals("2")) {
                            atvCustomer.setAdapter(companyUserSuggestAdapter);
                            getCompanyUsers(atvCustomer.getText().toString());
                        } else if (strUserType.equals("3")) {
                            atvCustomer.setAdapter(salesmanSuggestAdapter);
                            getSalesman(atvCustomer.getText().toString());
                        }
                    }
                }
                // Returning false lets Handler also call its own handleMessage, which does nothing
                // by default.
                return false;
            }
        });
    }

    // NETWORK CALL: SALESMAN SUGGESTIONS
    private void getSalesman(String searchKey) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // The salesman and company-user lookups send only this one key, unlike the customer
            // lookup.
            hashMap.put("searchKey", searchKey);

            Call<BaseRetroResponse<List<Salesman>>> call = retrofitAPI.getSalesman(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<Salesman>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Salesman>>> call, Response<BaseRetroResponse<List<Salesman>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Salesman>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // Suggestions change only on HTTP 200 with a body, a true response
                                // flag and a non-empty result; an empty result leaves the previous
                                // list showing. The same rule holds for the other two lookups.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    // Replaced, not merged, so only the latest search's matches
                                    // are kept.
                                    listSalesman = baseRetroResponse.getResult();

                                    salesmanSuggestAdapter.setData(listSalesman);
                                    salesmanSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SendNotificationActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SendNotificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SendNotificationActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Salesman>>> call, Throwable t) {
                    // Reached on network errors or when the body cannot be parsed; the suggestions
                    // are left unchanged.
                    Toast.makeText(SendNotificationActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or queuing the request land here; errors
            // inside the callback do not.
            e.printStackTrace();
        }
    }

    // NETWORK CALL: COMPANY USER SUGGESTIONS
    private void getCompanyUsers(String searchKey) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("searchKey", searchKey);

            Call<BaseRetroResponse<List<CompanyUser>>> call = retrofitAPI.getCompanyUsers(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<CompanyUser>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CompanyUser>>> call, Response<BaseRetroResponse<List<CompanyUser>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<CompanyUser>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    listCompanyUsers = baseRetroResponse.getResult();

                                    companyUserSuggestAdapter.setData(listCompanyUsers);
                                    companyUserSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SendNotificationActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SendNotificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SendNotificationActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CompanyUser>>> call, Throwable t) {
                    Toast.makeText(SendNotificationActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // NETWORK CALL: SALESMAN WISE CUSTOMER SUGGESTIONS
    private void getCustomers(String custName) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // The customer search is scoped to the signed-in user's id, and it sends a fixed
            // requestFor value alongside the typed name.
            hashMap.put("salesman_id", userId);
            hashMap.put("cust_name", custName);
            hashMap.put("requestFor", "requestFor");

            Call<BaseRetroResponse<List<CustomersAutoTxt>>> call = retrofitAPI.getSalesmanWiseCustomers(hashMap);
            call.enqueue(new Callback<BaseRetroResponse<List<CustomersAutoTxt>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Response<BaseRetroResponse<List<CustomersAutoTxt>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<CustomersAutoTxt>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    listCustomersAutoTxt = baseRetroResponse.getResult();

                                    customerSuggestAdapter.setData(listCustomersAutoTxt);
                                    customerSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SendNotificationActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SendNotificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SendNotificationActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Throwable t) {
                    Toast.makeText(SendNotificationActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // NETWORK CALL: SEND NOTIFICATION
    private void submit() {
        try {
            // The progress dialog is dismissed on every exit path: at the top of onResponse, in
            // onFailure and in the catch block.
            Utils.showProgressDialog(SendNotificationActivity.this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("salesmanId", userName);
            hashMap.put("userId", userId);
            // In send-to-all mode customerId and fcmId are "", and strCustomerName is not cleared
            // by the checkbox, so it may still hold an earlier pick.
            hashMap.put("customerId", strCustomerId);
            hashMap.put("strCustomerName", strCustomerName);
            // "1", "2" or "3" from the spinner position, which tells the server which kind of
            // recipient customerId names.
            hashMap.put("strUserType", strUserType);
            hashMap.put("message", strMessage);
            hashMap.put("fcmId", strFcmId);

            Call<BaseRetroResponse> call = retrofitAPI.sendNotificationToCustomer(hashMap);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                Toast.makeText(SendNotificationActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // Set before finish() so that the runnable posted by the submit
                                // click, which runs 3 seconds later, finds it true.
                                isNotificationSent = true;
                                finish();
                            } else {
                                // On a refused request the activity stays open with the form
                                // filled in, so the user can correct it and submit again.
                                Toast.makeText(SendNotificationActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SendNotificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-200 status shows the HTTP reason phrase; nothing is retried.
                        Toast.makeText(SendNotificationActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(SendNotificationActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    // CUSTOM ADAPTER FOR USER ROLE SPINNER
    public class MyCustomAdapter_Login extends ArrayAdapter<String> {

        public MyCustomAdapter_Login(Context context, int textViewResourceId, String[] objects) {
            // Holds the userTypes array, and getCustomView reads the row text from that same array
            // by position.
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows and the closed spinner use the same layout and the same side effects.
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh custom_spinner row without reusing convertView, so the
            // visibility and field updates below run on every draw.
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom_spinner, parent, false);
            TextView textView_Spinner = mySpinner.findViewById(R.id.txt_menu);
            textView_Spinner.setText(userTypes[position]);

            // Any real type shows the search field and the send-to-all box, with the type name as
            // the hint. Only the selected row sets them: the spinner also draws the other rows to
            // measure itself and for its drop-down.
            if (position > 0 && position == spnUserType.getSelectedItemPosition()) {
                atvCustomer.setVisibility(View.VISIBLE);
                chkSendToAll.setVisibility(View.VISIBLE);
                atvCustomer.setHint(userTypes[position]);
                // strUserType is only ever set here, from the selected spinner row: position 1,
                // 2 or 3 becomes "1", "2" or "3", matching the entries of userTypes. Reordering
                // userTypes changes which lookup and which notification type are used.
                if (!String.valueOf(position).equals(strUserType)) {
                    strCustomerId = "";
                    strFcmId = "";
                    strCustomerName = "";
                    atvCustomer.setText("");
                }
                strUserType = String.valueOf(position);
            }

            if (position == 0) {
                // Applies to row 0 wherever it is drawn, in the closed spinner and in the
                // drop-down.
                textView_Spinner.setTextColor(getResources().getColor(R.color.gray));
            }
            // Both checks are needed: row 0 is also drawn in the drop-down while a real type is
            // selected, and only a selected placeholder should hide the fields.
            if (position == 0 && spnUserType.getSelectedItemPosition() == 0) {
                atvCustomer.setVisibility(View.GONE);
                chkSendToAll.setVisibility(View.GONE);
                // The placeholder row clears the type, so the submit click does nothing and the
                // text-change lookup fetches nothing until a real type is selected.
                strUserType = "";
            }

            return mySpinner;
        }
    }
}
