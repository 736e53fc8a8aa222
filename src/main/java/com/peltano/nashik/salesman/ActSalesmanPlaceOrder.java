/*
 * Lets an admin (login type "3") or salesman (login type "4") pick a customer and a branch before
 * moving on to ActSalesmanPlaceOrder2. Each edit in the customer box reposts mFilterTask on
 * mHandler one second out, so a server lookup runs only after typing pauses. The lookup uses one
 * of two AsyncTasks by login type and fills MyArrList_Customer and list_customer in step, index
 * for index. Picking an entry saves the customer's details under the "preferences"
 * SharedPreferences and calls getBranches, which fills the branch spinner; the spinner saves each
 * selection as "branch_id". At startup refreshCustomer counts held orders per customer in the
 * local tbl_order table for the hold button.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminSubDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.CustomerOrderSpinner;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.InputStream;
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

/**
 * The footer links, Next and the view-cart button all go through onClick below; the hold button,
 * the spinner and the customer box use their own listeners.
 */
public class ActSalesmanPlaceOrder extends Activity implements View.OnClickListener {
    private LinearLayout ll_contact_us, ll_about_us, ll_home;

    final List<String> MyArrList_Branches = new ArrayList<String>();
    final List<String> MyArrList_Branches_id = new ArrayList<String>();

    /**
     * Drop-down labels, one per record in MyArrList_Customer at the same index; onItemClick
     * depends on that alignment to map a tapped label back to its record. Being static, the list
     * is shared by every instance of this screen.
     */
    private static List<String> list_customer = new ArrayList<>();
    private AutoCompleteTextView atv_customer;
    /**
     * Raw customer records keyed by the fld_* names of the server JSON, except fld_area_name,
     * which holds the value of fld_landmark. It is replaced with a new empty list in each
     * onCreate.
     */
    public static ArrayList<HashMap<String, Object>> MyArrList_Customer;

    /**
     * While 0, mFilterTask may start a fetch; dialogOnBackPress sets it to 1 so that a run still
     * queued on mHandler after leaving starts no request.
     */
    public int flag_asynktask = 0;
    private String branch_position;
    /**
     * login_type_1 comes from preferences: "3" takes the admin branches and "4" the salesman
     * branches throughout; with any other value no fetch, cart or dashboard is opened.
     */
    private String cust_id, cust_name, mobile_no, phone_no, email, address, city, login_type_1;
    private Button btn_next, btn_view_cart;
    private Spinner spinner_branch;
    private EditText et_order_date;


    private EditText et_address, et_city, et_email_id, et_phone_no, et_mobile_no;

    ClassConnectionDetector cd = new ClassConnectionDetector(ActSalesmanPlaceOrder.this);

    FetchSalesmanCustomerAsyncTask fetchSalesmanCustomerTask;
    FetchCustomerAsyncTask fetchCustomerTask;
    /**
     * Shared by both fetch tasks: cleared at the start of each doInBackground, set on any parse or
     * request failure, and read in onPostExecute to choose the error toast.
     */
    public Exception exceptionToBeThrown;
    /**
     * mHandler runs mFilterTask on the main thread; removeCallbacks followed by postDelayed is how
     * each new edit restarts the one-second wait.
     */
    private Handler mHandler;
    Runnable mFilterTask;
    InputStream is = null;
    String result = null;
    /**
     * 0 lets edits schedule lookups and lets fetched results open the drop-down. It becomes 1 once
     * a customer is picked; edits then only cancel pending lookups, and later results open no
     * drop-down. The key listener sets it back to 0.
     */
    int flag = 0;

    private ClassDatabaseHandler dbHandler;
    SQLiteDatabase db;
    /**
     * One entry per distinct fld_customer_id in tbl_order, rebuilt by refreshCustomer; its size
     * drives the hold button label and whether that button does anything.
     */
    ArrayList<CustomerOrderSpinner> customerList = new ArrayList<>();

    private ArrayAdapter<Branch> branchAdapter;
    private RetrofitAPI retrofitAPI;
    private Button btnHoldOrder;
    TableRow trCart;
    String branch_code = "";
    private TextView txt_header;
    /**
     * Read from the "user_id" preference and sent as salesman_id by
     * FetchSalesmanCustomerAsyncTask.
     */
    private String salesman_id;

    /**
     * Reads the login type and user id, binds views and listeners, fills in today's date, and ends
     * with refreshCustomer, which needs btnHoldOrder to be bound already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_saleman_place_order);
        SharedPreferences prfs = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = prfs.getString("login_type_1", "");
        salesman_id = prfs.getString("user_id", "");

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        // Built once here; getBranches uses it for every branch request.
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        spinner_branch = (Spinner) findViewById(R.id.spinner_branch);
        et_order_date = (EditText) findViewById(R.id.et_order_date);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);

        btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
        btn_view_cart.setOnClickListener(this);
        btn_view_cart.setVisibility(View.GONE);

        btnHoldOrder = findViewById(R.id.btnHoldOrder);
        // This later call wins over the GONE above, so the cart button ends up hidden but still
        // holds its space in the layout.
        btn_view_cart.setVisibility(View.INVISIBLE);

        // Opens the cart only when refreshCustomer found held orders. Before opening, it blanks
        // the saved cust_id and cust_name, so Next on this screen refuses to continue until a
        // customer is picked again.
        btnHoldOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerList.size() > 0) {
                    SharedPreferences prefs2 = getSharedPreferences("preferences", MODE_PRIVATE);
                    // Re-read here rather than relying on the value loaded in onCreate.
                    login_type_1 = prefs2.getString("login_type_1", "");

                    SharedPreferences.Editor editor_cust_id = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                    editor_cust_id.putString("cust_id", "");
                    editor_cust_id.putString("cust_name", "");
                    editor_cust_id.commit();

                    // ClassGlobal.order_placed_by is set before the cart starts so that screen
                    // sees who placed the order; any other login type opens nothing.
                    if (login_type_1.equals("3")) {
                        ClassGlobal.order_placed_by = "admin";
                        Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActProductInCart.class);
                        startActivity(intent);
                    } else if (login_type_1.equals("4")) {
                        ClassGlobal.order_placed_by = "salesman";
                        Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActProductInCart.class);
                        startActivity(intent);
                    }


                } else {
                    Toast.makeText(ActSalesmanPlaceOrder.this, "No any order in hold", Toast.LENGTH_SHORT).show();
                }

            }

        });

        // Saves the id of whichever Branch is selected, position 0 included. The rule that a real
        // branch must be chosen is enforced only by the position check in onClick.
        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner holds Branch objects from getBranches, so the cast matches that
                // adapter.
                Branch branch = (Branch) spinner_branch.getSelectedItem();
                SharedPreferences.Editor editor = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                editor.putString("branch_id", branch.getFldBranchId());
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        Calendar c = Calendar.getInstance();
        // Formats as day/month/year with two-digit day and month and a four-digit year, using the
        // device's current time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String empty_date = sdf.format(c.getTime());
        et_order_date.setText(empty_date);

        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Place Order");
        atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);

        et_address = (EditText) findViewById(R.id.et_address);
        et_city = (EditText) findViewById(R.id.et_city);
        et_email_id = (EditText) findViewById(R.id.et_email_id);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);

        MyArrList_Customer = new ArrayList<>();
        mHandler = new Handler();
        // Runs on the main thread once typing has paused for a second. Each run builds a new
        // AsyncTask, since an AsyncTask can execute only once. Both lists are cleared before the
        // fetch, so the old suggestions are gone while the request is in flight.
        mFilterTask = new Runnable() {

            @Override
            public void run() {


                if (cd.isConnectingToInternet()) {
                    MyArrList_Customer.clear();
                    list_customer.clear();
                    // Skipped once dialogOnBackPress has run, so a run still queued after leaving
                    // the screen starts no request.
                    if (flag_asynktask == 0) {
                        if (login_type_1.equals("4")) {
                            fetchSalesmanCustomerTask = new FetchSalesmanCustomerAsyncTask();
                            fetchSalesmanCustomerTask.execute();
                        } else if (login_type_1.equals("3")) {
                            fetchCustomerTask = new FetchCustomerAsyncTask();
                            fetchCustomerTask.execute();
                        }
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        };


        atv_customer.addTextChangedListener(new TextWatcher() {
            private int cust_len;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces counts as empty and triggers no lookup.
                cust_len = atv_customer.getText().toString().trim().length();

                if (flag == 0) {
                    // Debounce: dropping the pending run and reposting it means only the last edit
                    // within a second fetches. Typing two letters 300 ms apart gives one fetch,
                    // 1000 ms after the second letter.
                    if (cust_len > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 1000);
                    } else {
                        // Empty text drops both lists and any pending lookup without starting a
                        // request.
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        mHandler.removeCallbacks(mFilterTask);

                    }
                } else if (flag == 1) {
                    mHandler.removeCallbacks(mFilterTask);

                }

                // A view holds one key listener, so setting it on each edit replaces the old one
                // rather than adding another.
                atv_customer.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // While the drop-down is open, keys go to it untouched and flag is left as
                        // it is.
                        if (atv_customer.isPopupShowing()) {
                            return false;
                        }
                        try {
                            MyArrList_Customer.clear();
                            list_customer.clear();
                            cust_len = atv_customer.getText().toString().trim().length();
                            // Resetting flag here is what turns debounced search back on after a
                            // customer has been picked.
                            flag = 0;

                            // With the box empty, the pending lookup is dropped and the soft
                            // keyboard is hidden if any view has focus.
                            if (cust_len == 0) {
                                MyArrList_Customer.clear();
                                mHandler.removeCallbacks(mFilterTask);
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                            .INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            } else {
                                // Otherwise the one-second wait restarts, as in afterTextChanged.
                                MyArrList_Customer.clear();
                                mHandler.removeCallbacks(mFilterTask);
                                mHandler.postDelayed(mFilterTask, 1000);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Returning false leaves the key to normal handling, so the text still
                        // changes.
                        return false;
                    }
                });

            }
        });

        refreshCustomer();
    }

    /**
     * Groups tbl_order by fld_customer_id, giving one row per customer with held orders. Columns
     * are read by position (18 and 19) from SELECT *, so they depend on that table's column order.
     * With three customers the button reads "Hold Order (3)". With no rows the list stays empty
     * and the label keeps its layout text. The cursor is closed before the database in finally,
     * even on a query error.
     */
    void refreshCustomer() {
        dbHandler = new ClassDatabaseHandler(this);
        db = dbHandler.getWritableDatabase();
        customerList.clear();
        Cursor mCursorBill = null;
        try {
            mCursorBill = db.rawQuery("SELECT * FROM tbl_order group by fld_customer_id", null);
            if (mCursorBill.moveToFirst()) {
                do {
                    // The values given to the constructor are replaced by the two setters that
                    // follow.
                    CustomerOrderSpinner customerSpinner = new CustomerOrderSpinner("Select Customer *", "0", "");
                    customerSpinner.setFld_customer_id((mCursorBill.getString(18)));
                    customerSpinner.setFld_customer_name((mCursorBill.getString(19)));
                    customerList.add(customerSpinner);
                } while (mCursorBill.moveToNext());
                if (customerList.size() > 0) {
                    btnHoldOrder.setText("Hold Order (" + customerList.size() + ")");
                }
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            if (mCursorBill != null) {
                mCursorBill.close();
            }
            db.close();
        }

    }

    @Override
    public void onClick(View v) {

        // Next needs a saved cust_id, written by a customer pick and blanked by the hold button,
        // and a spinner position above 0.
        if (v.getId() == R.id.btn_next) {
            SharedPreferences prfs1 = getSharedPreferences("preferences", MODE_PRIVATE);
            String cust_id1 = prfs1.getString("cust_id", "");
            if (cust_id1.equals("")) {
                Toast.makeText(getApplicationContext(), "Please Select Customer Name..!!", Toast.LENGTH_SHORT).show();
            } else if (spinner_branch.getSelectedItemPosition() <= 0) {
                Toast.makeText(getApplicationContext(), "Please Select Branch Name..!!", Toast.LENGTH_SHORT).show();
            } else {
                // Pending and running lookups are stopped before leaving. A task cancelled with
                // cancel(true) gets onCancelled instead of onPostExecute, so it cannot refill the
                // lists or open the drop-down.
                if (mHandler != null && mFilterTask != null) {
                    mHandler.removeCallbacks(mFilterTask);
                }
                if (fetchSalesmanCustomerTask != null && fetchSalesmanCustomerTask.getStatus() == AsyncTask.Status.RUNNING)
                    fetchSalesmanCustomerTask.cancel(true);
                if (fetchCustomerTask != null && fetchCustomerTask.getStatus() == AsyncTask.Status.RUNNING)
                    fetchCustomerTask.cancel(true);

                Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActSalesmanPlaceOrder2.class);
                startActivity(intent);
            }

        } else if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();

        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActAboutUs.class);
            startActivity(intent);

        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActContactUs.class);
            startActivity(intent);

        } else if (v.getId() == R.id.btn_view_cart) {
            SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
            login_type_1 = prefs.getString("login_type_1", "");

            if (login_type_1.equals("3")) {
                ClassGlobal.order_placed_by = "admin";
                Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActProductInCart.class);
                startActivity(intent);
            } else if (login_type_1.equals("4")) {
                ClassGlobal.order_placed_by = "salesman";
                Intent intent = new Intent(ActSalesmanPlaceOrder.this, ActProductInCart.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Back is taken over and sent to the role's dashboard; returning true stops the default
     * finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Sets flag_asynktask first so that queued lookups do nothing. NEW_TASK with CLEAR_TASK starts
     * the dashboard as the only activity in a fresh task. With any other login type only the flag
     * changes and the screen stays open.
     */
    protected void dialogOnBackPress() {
        flag_asynktask = 1;
        if (login_type_1.equals("3")) {
            Intent i = new Intent(ActSalesmanPlaceOrder.this, ActAdminSubDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (login_type_1.equals("4")) {
            Intent i = new Intent(ActSalesmanPlaceOrder.this, ActSalesmanSubDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    /**
     * Asks the server for the branches of cust_id (null sent as "") and fills the spinner;
     * Retrofit delivers the callbacks on the main thread. branch_id, the customer's branch code,
     * is matched against each Branch's id to preselect it. The try covers only building and
     * enqueuing the call, not exceptions thrown inside the callbacks.
     */
    private void getBranches(String cust_id, String branch_id) {
        try {
            HashMap<String, String> request = new HashMap<>();
            request.put("cust_id", cust_id != null ? cust_id : "");
            retrofitAPI.getBranches(request).enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    // Errors are shown in layers: a non-200 status shows the HTTP message, a
                    // missing body a generic text, and a false response flag the server's own
                    // message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // An empty or null result leaves the spinner's previous adapter in
                                // place, so branches from an earlier customer stay listed.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    // ArrayAdapter labels each Branch with its toString().
                                    branchAdapter = new ArrayAdapter<>(ActSalesmanPlaceOrder.this, R.layout.spinner_dropdown, baseRetroResponse.getResult());
                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spinner_branch.setAdapter(branchAdapter);
                                    // Every match sets the selection, so if several branches share
                                    // the id, the last one wins.
                                    if (!branch_id.equals("")) {
                                        for (int i = 0; i < baseRetroResponse.getResult().size(); i++) {
                                            if (baseRetroResponse.getResult().get(i).getFldBranchId().equals(branch_id)) {
                                                spinner_branch.setSelection(i);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(ActSalesmanPlaceOrder.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActSalesmanPlaceOrder.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActSalesmanPlaceOrder.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Toast.makeText(ActSalesmanPlaceOrder.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the typed text and salesman_id to get_customers_assigned_to_salesman and parses the
     * reply in the background into rows, a list owned by this task. onPostExecute then copies rows
     * into the shared lists on the main thread and shows the drop-down.
     */
    class FetchSalesmanCustomerAsyncTask extends AsyncTask<String, Void, String> {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        String cust_name;

        protected ProgressDialog dialog = new ProgressDialog(ActSalesmanPlaceOrder.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The text is read here on the main thread, because doInBackground must not touch
            // views.
            cust_name = atv_customer.getText().toString();

        }

        @Override
        protected String doInBackground(String... args) {
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers_assigned_to_salesman";
            try {


                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("salesman_id", salesman_id));
                params.add(new BasicNameValuePair("cust_name", cust_name));
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
                // A null reply only logs: no rows are added and no exception is recorded, so
                // onPostExecute shows no toast and an empty list.
                if (jsonStr != null) {

                    try {
                        // The reply must be a top-level JSON array. getString throws if a key is
                        // missing, which stops parsing; objects already added stay in rows. If the
                        // third object lacks fld_email, two customers remain and the error toast
                        // still shows.
                        JSONArray data = new JSONArray(jsonStr);

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject c = data.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<>();

                            map.put("fld_cust_id", c.getString("fld_cust_id"));
                            map.put("fld_cust_code", c.getString("fld_cust_code"));
                            map.put("fld_cust_name", c.getString("fld_cust_name"));
                            map.put("fld_add1", c.getString("fld_add1"));
                            map.put("fld_add2", c.getString("fld_add2"));
                            map.put("fld_dist", c.getString("fld_dist"));
                            map.put("fld_state", c.getString("fld_state"));
                            map.put("fld_telephone", c.getString("fld_telephone"));
                            map.put("fld_mobile", c.getString("fld_mobile"));
                            map.put("fld_email", c.getString("fld_email"));
                            map.put("fld_PartyName", c.getString("fld_PartyName"));
                            // The area label is taken from the fld_landmark key of the reply.
                            map.put("fld_area_name", c.getString("fld_landmark"));
                            map.put("fld_branch_code", c.getString("fld_branch_code"));

                            rows.add(map);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;

                    }


                } else {
                    Log.e("JSON Data", "JSON data error!");
                }

            } catch (Exception e) {
                exceptionToBeThrown = e;
            }

            // The result is always null; success or failure is carried by exceptionToBeThrown
            // alone.
            return null;
        }

        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);

            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final Exception e) {
                // Ignored: the dialog may already be detached from its window
            } finally {
                dialog = null;
            }
            // Any recorded failure, JSON errors included, shows the connection toast; the rows
            // parsed before it are still shown below.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(),
                        "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }

            atv_customer.setEnabled(true);
            // Both lists are rebuilt in the same order, which keeps index i of list_customer
            // matching index i of MyArrList_Customer.
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String cust_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String cust_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String fld_dist = MyArrList_Customer.get(i).get("fld_dist").toString();
                String fld_area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();
                branch_code = MyArrList_Customer.get(i).get("fld_branch_code").toString();
                // Each label has three lines: code, party name, then "area, district"; code A1,
                // name Shop, area Market and district North give "A1\nShop\nMarket, North".
                list_customer.add(cust_code + "\n" + cust_name + "\n" + fld_area_name + ", " + fld_dist);

            }
            if (list_customer.size() > 0) {
                // This local finds the same view as the field; the listener below captures it.
                final AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        ActSalesmanPlaceOrder.this, R.layout.custom_drop_down, list_customer);
                // With a threshold of 1, the adapter's filter narrows the list from the first
                // typed character.
                atv_customer.setThreshold(1);
                // With flag 1, set after a pick, results are stored but neither the drop-down nor
                // the item listener is set up.
                if (flag == 0) {
                    try {
                        atv_customer.setAdapter(adapter);
                        atv_customer.showDropDown();
                    } catch (Exception ex) {
                        try {
                            ex.printStackTrace();
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                    atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {


                            // The tapped entry, which the drop-down may have filtered, is looked up
                            // in list_customer, filled in the same order as MyArrList_Customer.
                            position = list_customer.indexOf(atv_customer.getAdapter().getItem(position));
                            // indexOf returns the first equal label, so two customers with
                            // identical labels both resolve to the earlier record.
                            final String name = MyArrList_Customer.get(position).get("fld_PartyName").toString().trim();
                            atv_customer.setText(name);

                            final String mobile_no = MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                            final String phone_no = MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                            final String email_id = MyArrList_Customer.get(position).get("fld_email").toString().trim();
                            final String city = MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                            // Address lines are joined with " ,": "Plot 4" and "Lane 2" give "Plot
                            // 4 ,Lane 2".
                            final String address = MyArrList_Customer.get(position).get("fld_add1").toString().trim() + " ," + MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                            final String cust_id = MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();
                            final String branch_code = MyArrList_Customer.get(position).get("fld_branch_code").toString();


                            // Each key gets its own editor and commit, so the seven values are
                            // written one synchronous commit at a time; later screens read them
                            // back from "preferences".
                            SharedPreferences.Editor editor_cust_id = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            editor_cust_id.putString("cust_id", cust_id);
                            editor_cust_id.commit();

                            SharedPreferences.Editor editor_cust_name = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            editor_cust_name.putString("cust_name", name);
                            editor_cust_name.commit();

                            SharedPreferences.Editor et_cust_mobile = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            et_cust_mobile.putString("cust_mobile_no", mobile_no);
                            et_cust_mobile.commit();

                            SharedPreferences.Editor et_cust_phone = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            et_cust_phone.putString("cust_phone_no", phone_no);
                            et_cust_phone.commit();

                            SharedPreferences.Editor et_cust_email = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            et_cust_email.putString("cust_email", email_id);
                            et_cust_email.commit();

                            SharedPreferences.Editor et_cust_city = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            et_cust_city.putString("cust_city", city);
                            et_cust_city.commit();

                            SharedPreferences.Editor et_cust_address = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                            et_cust_address.putString("cust_address", address);
                            et_cust_address.commit();

                            // The customer's branch code is passed as the branch to preselect; the
                            // reply arrives after the fields below are filled.
                            getBranches(cust_id, branch_code);

                            et_address.setText(address);
                            et_city.setText(city);
                            et_email_id.setText(email_id);
                            et_phone_no.setText(phone_no);
                            et_mobile_no.setText(mobile_no);
                            atv_customer.dismissDropDown();

                            // Clearing both lists here empties the suggestions behind the
                            // drop-down that was just closed.
                            list_customer.clear();
                            MyArrList_Customer.clear();
                            // Set after setText(name) above, so that change still saw flag 0 and
                            // scheduled a lookup; when its results arrive, flag is 1 and no
                            // drop-down opens.
                            flag = 1;


                        }
                    });
                }
            }
        }
    }

    /**
     * Same lookup as FetchSalesmanCustomerAsyncTask but against get_customers, filtered only by
     * the typed name. Unlike that task, it sets the item listener even when flag is 1, hides the
     * keyboard on a pick, writes all preferences in one commit, and toasts when nothing is found.
     */
    class FetchCustomerAsyncTask extends AsyncTask<String, Void, String> {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        String cust_name;

        protected ProgressDialog dialog = new ProgressDialog(ActSalesmanPlaceOrder.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captured on the main thread before the background request starts.
            cust_name = atv_customer.getText().toString();

        }

        @Override
        protected String doInBackground(String... args) {
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers";
            try {


                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("cust_name", cust_name));
                ServiceHandler sh = new ServiceHandler();
                // Making a request to url and getting response
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
                // A null reply logs only, leaving rows empty; onPostExecute then shows the
                // not-found toast.
                if (jsonStr != null) {

                    try {
                        // As in the salesman task, a missing key stops parsing but keeps the
                        // objects already added.
                        JSONArray data = new JSONArray(jsonStr);

                        for (int i = 0; i < data.length(); i++) {
                            JSONObject c = data.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<>();

                            map.put("fld_cust_id", c.getString("fld_cust_id"));
                            map.put("fld_cust_code", c.getString("fld_cust_code"));
                            map.put("fld_cust_name", c.getString("fld_cust_name"));
                            map.put("fld_add1", c.getString("fld_add1"));
                            map.put("fld_add2", c.getString("fld_add2"));
                            map.put("fld_dist", c.getString("fld_dist"));
                            map.put("fld_state", c.getString("fld_state"));
                            map.put("fld_telephone", c.getString("fld_telephone"));
                            map.put("fld_mobile", c.getString("fld_mobile"));
                            map.put("fld_email", c.getString("fld_email"));
                            map.put("fld_PartyName", c.getString("fld_PartyName"));
                            // fld_area_name is filled from the reply's fld_landmark key.
                            map.put("fld_area_name", c.getString("fld_landmark"));
                            map.put("fld_branch_code", c.getString("fld_branch_code"));

                            rows.add(map);


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;

                    }


                } else {
                    Log.e("JSON Data", "JSON data error!");
                }

            } catch (Exception e) {
                exceptionToBeThrown = e;
            }

            // Always null; onPostExecute goes by exceptionToBeThrown instead.
            return null;
        }

        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);

            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final Exception e) {
                // Ignored: the dialog may already be detached from its window
            } finally {
                dialog = null;
            }
            // Parse failures also end here, so a bad reply with no rows shows this toast and the
            // not-found toast.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(),
                        "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }

            atv_customer.setEnabled(true);
            // Refilled in matching order so label and record share an index.
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String cust_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String cust_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String fld_dist = MyArrList_Customer.get(i).get("fld_dist").toString();
                String fld_area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();
                branch_code = MyArrList_Customer.get(i).get("fld_branch_code").toString();
                list_customer.add(cust_code + "\n" + cust_name + "\n" + fld_area_name + ", " + fld_dist);

            }
            if (list_customer.size() > 0) {
                final AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        ActSalesmanPlaceOrder.this, R.layout.custom_drop_down, list_customer);
                // Filtering starts from the first character typed.
                atv_customer.setThreshold(1);
                if (flag == 0) {
                    try {
                        atv_customer.setAdapter(adapter);
                        // setAdapter already shows the new data; the notify call is only an extra
                        // refresh.
                        adapter.notifyDataSetChanged();
                        atv_customer.showDropDown();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Set outside the flag check, so a pick is possible even for results that came in
                // after flag became 1.
                atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // Hides the soft keyboard before the details are filled in.
                        View view1 = getCurrentFocus();
                        if (view1 != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                                    .INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                        }
                        // Maps the tapped label, counted within the filtered drop-down, back to
                        // its index in the full lists; identical labels resolve to the first.
                        position = list_customer.indexOf(atv_customer.getAdapter().getItem(position));
                        final String name = MyArrList_Customer.get(position).get("fld_PartyName").toString().trim();
                        atv_customer.setText(name);

                        final String mobile_no = MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                        final String phone_no = MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                        final String email_id = MyArrList_Customer.get(position).get("fld_email").toString().trim();
                        final String city = MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                        final String address = MyArrList_Customer.get(position).get("fld_add1").toString().trim() + " ," + MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                        final String cust_id = MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();
                        final String branch_code = MyArrList_Customer.get(position).get("fld_branch_code").toString();


                        // All seven values go through one editor and one commit, saved together
                        // under the same keys the salesman task uses.
                        SharedPreferences.Editor editor_cust_id = getSharedPreferences("preferences", ActSalesmanPlaceOrder.MODE_PRIVATE).edit();
                        editor_cust_id.putString("cust_id", cust_id);
                        editor_cust_id.putString("cust_name", name);
                        editor_cust_id.putString("cust_mobile_no", mobile_no);
                        editor_cust_id.putString("cust_phone_no", phone_no);
                        editor_cust_id.putString("cust_email", email_id);
                        editor_cust_id.putString("cust_city", city);
                        editor_cust_id.putString("cust_address", address);
                        editor_cust_id.commit();

                        // Loads this customer's branches and preselects the one whose id equals
                        // its branch code.
                        getBranches(cust_id, branch_code);

                        et_address.setText(address);
                        et_city.setText(city);
                        et_email_id.setText(email_id);
                        et_phone_no.setText(phone_no);
                        et_mobile_no.setText(mobile_no);
                        atv_customer.dismissDropDown();

                        // Both lists are cleared and flag set after setText(name), which already
                        // scheduled a lookup while flag was still 0.
                        list_customer.clear();
                        MyArrList_Customer.clear();
                        flag = 1;


                    }
                });
            } else {
                // Also shown after a failed or empty reply, since both leave list_customer empty.
                Toast.makeText(getApplicationContext(), "No Such Customer Found..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
