/*
 * Collects the customer for a new order and then opens ActCompanyPlaceOrder2. It has two modes.
 * For an existing customer, a name lookup waits one second after typing stops and can be narrowed
 * by a delivery area found with a separate two-second search. Picking a result fills the form,
 * writes the customer to the "preferences" store and loads that customer's branches. For a new
 * customer, the typed fields are saved to "place_order", checked locally and then checked against
 * the server for a duplicate email. The two modes share the flags flag and isEntered, the area
 * filter strAreaName and the static result lists.
 */
package com.peltano.nashik.company;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.Area;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.ServiceHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * onClick here handles only btn_next and btn_select_photo; every other view gets its own anonymous
 * listener inside init or footer.
 */
public class ActCompanyPlaceOrder extends Activity implements View.OnClickListener {
    /**
     * Holds the last area search result. The area watcher searches only while this list is empty.
     * Once a search returns rows, more typing does not search again until the area box is emptied,
     * which clears the list.
     */
    public static ArrayList<Area> arraylistArea;
    /**
     * One map per customer row from the last lookup, keyed by the server's field names. Its index
     * lines up with list_customer because both are filled in the same loop.
     */
    public static ArrayList<HashMap<String, Object>> MyArrList_Customer;
    /**
     * Replaced on every area keystroke, because a cancelled Timer cannot take new tasks. onDestroy
     * cancels the current one.
     */
    private Timer timer = new Timer();
    /**
     * Request code that onActivityResult matches to recognise the image pick.
     */
    private static final int PICK_FROM_GALLERY = 2;
    /**
     * Dropdown labels for the customer box, one per row of MyArrList_Customer, in the same order.
     */
    private static List<String> list_customer = new ArrayList<>();
    String branchId;
    AutoCompleteTextView atv_customer;
    AutoCompleteTextView atvArea;
    Spinner spinner_customer, spinner_branch;
    TextView btn_select_photo, txt_header;
    EditText et_mobile_no, et_phone_no, et_email_id, et_customer, et_city, et_address, et_order_date;
    EditText et_landmark, et_message, et_sMan;
    TextView txt_attachment;
    Button btn_next;
    LinearLayout ll_contact_us, ll_about_us, ll_home;
    /**
     * Position 0 selects the existing-customer mode and position 1 the new-customer mode; the
     * spinner listener maps them to ClassGlobal.customer_type 0 and 1.
     */
    String[] arr_cust = {"Existing Customer", "New Customer"};
    ImageView iv_call;
    /**
     * Checked before the customer lookup, the area search and the email check; when offline, the
     * lookup and area search do nothing at all.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    LinearLayout llSalesman;
    ArrayAdapter<String> dataAdapter;
    final List<String> MyArrList_Branches = new ArrayList<String>();
    final List<String> MyArrList_Branches_id = new ArrayList<String>();
    InputStream is = null;
    String result = null;
    String strAreaName = "";
    /**
     * The live_ values come from the picked customer row; salesman_no is the number the call icon
     * dials.
     */
    String live_salesman_name, salesman_name;
    String live_salesman_no, salesman_no;
    /**
     * Lenient parsing lets the converter accept JSON that strict Gson would reject.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    Exception exceptionToBeThrown;
    /**
     * Logs full request and response bodies under the "Retro" tag at warning level.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(log -> Log.w("Retro", log)).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Five-minute connect and read timeouts, so a slow area search keeps its progress dialog up
     * that long before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();
    /**
     * This client serves only searchCustomerAreaList through apiService; getBranches uses
     * retrofitAPI from RetrofitClient instead.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
    /**
     * mHandler and mFilterTask together debounce the customer lookup: each change removes the
     * pending task and posts it again.
     */
    private Handler mHandler;
    Runnable mFilterTask;
    String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * 0 while the user is still searching; 1 once a customer has been picked from the list. The
     * customer watcher and onPostExecute both read it.
     */
    int flag = 0;
    private ArrayAdapter<Area> areaArrayAdapter;
    private ProgressDialog progressDialog;
    private ClassDatabaseHandler database;
    private String cust_id, cust_name, mobile_no, phone_no, email, city, address, login_type_1, branch_position;
    /**
     * Built as "name(number)" on a pick or restored from preferences; the new-customer path saves
     * it under "sMan".
     */
    String salesMan;
    private RetrofitAPI retrofitAPI;
    private ArrayAdapter<Branch> branchAdapter;
    /**
     * Kept so that Next can cancel a lookup that is still running.
     */
    FetchCustomerAsyncTask fetchCustomerAsyncTask;
    /**
     * Overwritten by each row in onPostExecute, so it ends up holding the last row's code; a pick
     * uses its own row's code instead.
     */
    String branch_code = "";

    private String message = "";
    /**
     * Set to true by an area pick, and keeps the customer dropdown closed until a key press in the
     * customer box sets it back to false.
     */
    boolean isEntered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init and footer, because both look up their views in this layout.
        setContentView(R.layout.xml_company_place_order);
        init();
        footer();
    }

    /**
     * Finds the views and wires the listeners, then sets today's date. If tbl_order has any row,
     * it restores the last picked customer from preferences; otherwise it wipes those stored keys.
     */
    void init() {
        // salesMan is still null here; it is assigned further down only when tbl_order has rows.
        Log.d("TAG", "salesMan: " + salesMan);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Place Order");
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        // mFilterTask replaces this dialog with an activity-context one before showing it, and
        // onPostExecute dismisses whichever one is current.
        progressDialog = new ProgressDialog(getApplicationContext());
        et_customer = (EditText) findViewById(R.id.et_customer);
        atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
        atvArea = (AutoCompleteTextView) findViewById(R.id.atvArea);
        spinner_branch = (Spinner) findViewById(R.id.spinner_branch);
        et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_email_id = (EditText) findViewById(R.id.et_email_id);
        llSalesman = (LinearLayout) findViewById(R.id.llSalesman);
        et_sMan = (EditText) findViewById(R.id.et_sMan);
        et_city = (EditText) findViewById(R.id.et_city);
        et_address = (EditText) findViewById(R.id.et_address);
        btn_next = (Button) findViewById(R.id.btn_next);
        et_landmark = (EditText) findViewById(R.id.et_landmark);
        et_message = (EditText) findViewById(R.id.et_message);
        txt_attachment = (TextView) findViewById(R.id.txt_attachment);
        arraylistArea = new ArrayList<>();
        btn_select_photo = (TextView) findViewById(R.id.btn_select_photo);
        btn_select_photo.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        iv_call = (ImageView) findViewById(R.id.sMan_iv_call);
        // On API 23 and above, CALL_PHONE must be granted at run time. If it is not, the tap only
        // asks for it with request code 1 and does not dial; a later tap dials once the permission
        // is granted.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + salesman_no));
                        startActivity(intent);
                    } else {
                        Log.v("TAG", "Permission is revoked");
                        ActivityCompat.requestPermissions(ActCompanyPlaceOrder.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + salesman_no));
                    startActivity(intent);
                }
            }
        });

        // Every selection change writes the chosen branch id to "branch_id". That includes the
        // first item after setAdapter and the setSelection call in getBranches.
        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Branch branch = (Branch) spinner_branch.getSelectedItem();
                SharedPreferences.Editor branch_Id = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                branch_Id.putString("branch_id", branch.getFldBranchId());
                // commit writes synchronously, so the id is stored before the next screen can
                // start.
                branch_Id.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        SharedPreferences logintype = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = logintype.getString("login_type_1", "");

        MyArrList_Customer = new ArrayList<>();
        spinner_customer = (Spinner) findViewById(R.id.spinner_customer);
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr_cust);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(dataAdapter);
        spinner_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Existing-customer mode shows the search boxes and the salesman row. It locks the
                // detail fields, because a pick fills them from the server row.
                if (position == 0) {
                    ClassGlobal.customer_type = 0;
                    et_customer.setVisibility(View.GONE);
                    atv_customer.setVisibility(View.VISIBLE);
                    atvArea.setVisibility(View.VISIBLE);
                    llSalesman.setVisibility(View.VISIBLE);

                    et_mobile_no.setEnabled(false);
                    et_phone_no.setEnabled(false);
                    et_email_id.setEnabled(false);
                    et_sMan.setEnabled(false);
                    et_city.setEnabled(false);
                    et_address.setEnabled(false);
                    et_landmark.setEnabled(false);

                    et_mobile_no.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                    et_phone_no.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                    et_email_id.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                    et_sMan.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                    et_city.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                    et_address.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                    et_landmark.setTextColor(ActivityCompat.getColor(getApplicationContext(), R.color.black));
                } else {
                    ClassGlobal.customer_type = 1;
                    et_customer.setVisibility(View.VISIBLE);
                    atv_customer.setVisibility(View.GONE);
                    atvArea.setVisibility(View.GONE);
                    llSalesman.setVisibility(View.GONE);
                    et_mobile_no.setEnabled(true);
                    et_phone_no.setEnabled(true);
                    et_email_id.setEnabled(true);
                    et_sMan.setEnabled(true);
                    et_city.setEnabled(true);
                    et_address.setEnabled(true);
                    et_landmark.setEnabled(true);

                    et_mobile_no.setInputType(InputType.TYPE_CLASS_PHONE);
                    et_phone_no.setInputType(InputType.TYPE_CLASS_PHONE);

                    et_mobile_no.setText("");
                    et_phone_no.setText("");
                    et_email_id.setText("");
                    et_sMan.setText("");
                    et_city.setText("");
                    et_address.setText("");

                    // Emptying atv_customer runs its watcher, which clears the result lists, drops
                    // any pending lookup and clears the stored cust_id when a customer name was
                    // stored.
                    atv_customer.setText("");
                    atvArea.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        Calendar c = Calendar.getInstance();
        et_order_date = (EditText) findViewById(R.id.et_order_date);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // The dd/MM/yyyy pattern pads day and month to two digits each.
        String curr_date = sdf.format(c.getTime());
        et_order_date.setText(curr_date);


        mHandler = new Handler();
        // Runs on the main thread through mHandler. When online it drops the old results and shows
        // a non-cancelable dialog, unless the activity is finishing, then starts a new fetch. When
        // offline it does nothing.
        mFilterTask = new Runnable() {
            public void run() {
                if (cd.isConnectingToInternet()) {
                    MyArrList_Customer.clear();
                    list_customer.clear();
                    progressDialog = new ProgressDialog(ActCompanyPlaceOrder.this);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage("Wait while loading..!!");
                    progressDialog.setCancelable(false);
                    if (!isFinishing()) {
                        progressDialog.show();
                    }
                    fetchCustomerAsyncTask = new FetchCustomerAsyncTask();
                    fetchCustomerAsyncTask.execute();
                }
            }
        };
        atv_customer.addTextChangedListener(new TextWatcher() {

            // Trimmed length of the customer text; onKey below also updates it.
            private int cust_len;

            public void afterTextChanged(android.text.Editable s) {
                cust_len = atv_customer.getText().toString().trim().length();
                // Text that no longer equals the picked customer's name drops the pick, so Next
                // asks for a customer again instead of ordering for the old one.
                SharedPreferences picked = getSharedPreferences("preferences", MODE_PRIVATE);
                if (!atv_customer.getText().toString().equals(picked.getString("cust_name", ""))) {
                    picked.edit().putString("cust_id", "").commit();
                }
                // Flag 1 is set only by a pick from the list, where the name is written into the
                // box by code. An emptied box searches again, however it was emptied.
                if (cust_len == 0) {
                    flag = 0;
                }
                // With flag 0, every change removes the pending lookup and posts it again, so the
                // lookup runs 1000 ms after the last change. Typing "abc" quickly posts one
                // lookup, one second after the "c".
                if (flag == 0)    /* disable api call every time after selecting customer */ {
                    if (cust_len > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 1000);
                    } else {
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                } else if (flag == 1) {
                    // After a pick, a text change only cancels a pending lookup and does not start
                    // a new one.
                    mHandler.removeCallbacks(mFilterTask);
                }
                // The key listener is set again on every text change and replaces the previous
                // one. It resets flag and returns false, so the view still handles the key. onKey
                // fires for both key down and key up; the remove-then-post keeps only one lookup
                // pending.
                atv_customer.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        cust_len = atv_customer.getText().toString().trim().length();
                        flag = 0;
                        if (cust_len == 0) {
                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        } else {
                            // A key press after an area pick reopens the dropdown for the next
                            // lookup.
                            isEntered = false;
                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            mHandler.postDelayed(mFilterTask, 1000);
                        }
                        return false;
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Search By Delivery Area Name
        atvArea.addTextChangedListener(new TextWatcher() {
            // The area box waits two seconds after the last change before searching.
            private final long DELAY = 2000; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Captures the text now, so the delayed task acts on the text as of this
                    // change.
                    final String strAreaText = atvArea.getText().toString().trim();
                    // Cancelling the old timer leaves only the last change within two seconds to
                    // run; a new Timer is needed because a cancelled one throws
                    // IllegalStateException on schedule.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the timer's own thread; the views, the
                                    // dialog and the search call are handled on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @SuppressLint({"NewApi", "UseSparseArrays"})
                                        @Override
                                        public void run() {
                                            try {
                                                // Searches only for three or more characters and
                                                // only while no results are held. Typing "Nas" with
                                                // an empty list searches; typing "Nash" afterwards,
                                                // with rows already held, does not.
                                                if (strAreaText.length() > 2 && arraylistArea.size() == 0) {
                                                    // Network Operation
                                                    if (cd.isConnectingToInternet()) {
                                                        searchCustomerAreaList(strAreaText);
                                                    }
                                                } else if (strAreaText.length() == 0) {
                                                    // An emptied area box removes the area filter and
                                                    // empties both customer boxes, so the next lookup
                                                    // runs without the area.
                                                    arraylistArea.clear();
                                                    strAreaName = "";
                                                    atv_customer.setText("");
                                                    et_customer.setText("");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The picked area's name becomes the searchArea filter of later customer lookups. The
        // customer boxes are emptied so the next lookup uses the new area. The text the pick
        // writes into atvArea runs the watcher again, but no search starts because the list is not
        // empty.
        atvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Area data = areaArrayAdapter.getItem(position);
                strAreaName = data.getAreaName();
                isEntered = true;
                ClassGlobal.hideKeyboard(ActCompanyPlaceOrder.this);
                atv_customer.setText("");
                et_customer.setText("");
            }
        });

        database = new ClassDatabaseHandler(this);
        // The writable handle is used only to read here.
        SQLiteDatabase db_read = database.getWritableDatabase();
        try {

            // Only whether the table has any row matters; the row data is not read.
            Cursor c_latest_place_order = db_read.rawQuery("SELECT * FROM tbl_order", null);
            if (c_latest_place_order != null) {
                if (c_latest_place_order.getCount() > 0) {

                    // Each value is read from the "preferences" store that a pick writes in
                    // onItemClick.
                    cust_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
                    cust_name = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_name", "");
                    mobile_no = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_mobile_no", "");
                    phone_no = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_phone_no", "");
                    email = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_email", "");
                    city = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_city", "");
                    address = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_address", "");
                    salesMan = getSharedPreferences("preferences", MODE_PRIVATE).getString("sales_man_name_no", "");
                    // Restoring the name runs the customer watcher. The name equals the stored
                    // cust_name, so cust_id is kept, and with flag 0 a lookup is queued for one
                    // second later.
                    atv_customer.setText(cust_name);
                    et_address.setText(address);
                    et_city.setText(city);
                    et_email_id.setText(email);
                    // live_salesman_name is set only by a pick from the list, so on this path it
                    // is null: the box is emptied and the call icon hidden.
                    et_sMan.setText(live_salesman_name != null && !live_salesman_name.equals("null") ? live_salesman_name : "");
                    iv_call.setVisibility(live_salesman_name == null || live_salesman_name.equals("null") ? View.GONE : View.VISIBLE);
                    et_phone_no.setText(phone_no);
                    et_mobile_no.setText(mobile_no);
                    atv_customer.setEnabled(true);
                    atv_customer.setClickable(true);
                } else {
                    // With no rows in tbl_order, every stored customer key is reset to "", so Next
                    // asks for a new pick.
                    SharedPreferences.Editor edit_cust_id = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_cust_id.putString("cust_id", "");
                    edit_cust_id.commit();

                    SharedPreferences.Editor edit_cust_name = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_cust_name.putString("cust_name", "");
                    edit_cust_name.commit();

                    SharedPreferences.Editor edit_cust_mobile_no = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_cust_mobile_no.putString("cust_mobile_no", "");
                    edit_cust_mobile_no.commit();

                    SharedPreferences.Editor edit_phone_no = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_phone_no.putString("cust_phone_no", "");
                    edit_phone_no.commit();

                    SharedPreferences.Editor edit_cust_email = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_cust_email.putString("cust_email", "");
                    edit_cust_email.commit();

                    SharedPreferences.Editor edit_cust_city = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_cust_city.putString("cust_city", "");
                    edit_cust_city.commit();

                    SharedPreferences.Editor edit_cust_address = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_cust_address.putString("cust_address", "");
                    edit_cust_address.commit();

                    SharedPreferences.Editor edit_sales_man = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    edit_sales_man.putString("sales_man_name_no", "");
                    edit_sales_man.commit();
                }
                // The cursor is closed only on the non-null path; any exception in this block is
                // only logged.
                c_latest_place_order.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each footer link opens its screen and finishes this one, so going back from that screen does
     * not return here.
     */
    void footer() {
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActCompanyPlaceOrder.this, ActContactUs.class);
                startActivity(i);
                finish();
            }
        });
        ll_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent about_us = new Intent(ActCompanyPlaceOrder.this, ActAboutUs.class);
                startActivity(about_us);
                finish();
            }
        });
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(ActCompanyPlaceOrder.this, ActCompanyDashboard.class);
                startActivity(home);
                finish();
            }
        });
    }

    /**
     * Posts cust_id, sending "" for null. On HTTP 200 with a true response and a non-empty list,
     * it fills the branch spinner. When branch is non-empty it selects the item whose id equals
     * branch; if none matches, the first item stays selected. Failures show the server message, a
     * fixed text or the HTTP reason.
     */
    private void getBranches(String custId, String branch) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("cust_id", custId == null ? "" : custId);
            retrofitAPI.getBranches(params).enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> apiResponse = response.body();
                            if (apiResponse.isResponse()) {
                                if (apiResponse.getResult() != null && apiResponse.getResult().size() > 0) {
                                    branchAdapter = new ArrayAdapter<Branch>(ActCompanyPlaceOrder.this, R.layout.spinner_dropdown, apiResponse.getResult());
                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spinner_branch.setAdapter(branchAdapter);
                                    // branch comes from a map value's toString, so it is never
                                    // null here. For example, branch "12" equal to the fourth
                                    // item's id calls setSelection(3), and the spinner listener
                                    // then stores that id.
                                    if (!branch.equals("")) {
                                        // The loop does not stop at a match, so if ids repeat, the
                                        // last matching item is the one selected.
                                        for (int i = 0; i < apiResponse.getResult().size(); i++) {
                                            if (apiResponse.getResult().get(i).getFldBranchId().equals(branch)) {
                                                spinner_branch.setSelection(i);
                                            }
                                        }
                                    }
                                }

                            } else {
                                Toast.makeText(ActCompanyPlaceOrder.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActCompanyPlaceOrder.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActCompanyPlaceOrder.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Toast.makeText(ActCompanyPlaceOrder.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Search By Delivery Area
    private void searchCustomerAreaList(String searchName) {
        // The dialog is shown before the call and dismissed in both callbacks. The isDestroyed
        // checks keep dismiss off a destroyed activity.
        ProgressDialog dialog = new ProgressDialog(ActCompanyPlaceOrder.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("searchName", searchName);
            apiService.searchCustomerAreaList(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Area>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Area>>> call, Response<BaseRetroResponse<ArrayList<Area>>> response) {
                    if (!isDestroyed()) dialog.dismiss();
                    // Old results are dropped first, so a failed reply leaves the list empty and
                    // the next change searches again.
                    arraylistArea.clear();
                    if (response.body() == null || !response.body().isResponse()) {
                        if (!isDestroyed()) dialog.dismiss();
                        String strMessage = "Something Went Wrong..!";
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            strMessage = response.body().getMessage();
                        }
                        Toast.makeText(ActCompanyPlaceOrder.this, strMessage, Toast.LENGTH_SHORT).show();

                    } else {
                        // The list is replaced by the reply's own list, and the adapter is rebuilt
                        // on it before the dropdown opens.
                        arraylistArea = response.body().getResult();
                        if (arraylistArea != null && arraylistArea.size() > 0) {
                            areaArrayAdapter = new ArrayAdapter<>(ActCompanyPlaceOrder.this, R.layout.spinner_dropdown, arraylistArea);
                            atvArea.setAdapter(areaArrayAdapter);
                            atvArea.showDropDown();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Area>>> call, Throwable throwable) {
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(ActCompanyPlaceOrder.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {

        // Both modes save message and the attachment name to "place_order" before checking
        // anything, so they are saved even when a check fails.
        if (v.getId() == R.id.btn_next) {
            message = et_message.getText().toString().trim();


            if (ClassGlobal.customer_type == 0) {
                String msg_att = txt_attachment.getText().toString().trim();
                // An empty cust_id means no pick was made, or the customer text changed after the
                // pick and the watcher cleared it.
                String cust_selected_item = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
                SharedPreferences.Editor editor = getSharedPreferences("place_order", MODE_PRIVATE).edit();
                editor.putString("attachment", msg_att);
                editor.putString("message", message);
                editor.commit();
                if (cust_selected_item.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Select Customer Name..!!", Toast.LENGTH_SHORT).show();
                } else if (spinner_branch.getSelectedItemPosition() == 0) {
                    Toast.makeText(getApplicationContext(), "Please Select Branch Name..!!", Toast.LENGTH_SHORT).show();
                } else {
                    // Stops a queued or running lookup before leaving, so none of them reaches
                    // this activity after finish. A cancelled AsyncTask skips onPostExecute.
                    if (mHandler != null && mFilterTask != null) {
                        mHandler.removeCallbacks(mFilterTask);
                    }
                    if (fetchCustomerAsyncTask != null && fetchCustomerAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                        fetchCustomerAsyncTask.cancel(true);
                    }
                    Intent intent = new Intent(ActCompanyPlaceOrder.this, ActCompanyPlaceOrder2.class);
                    startActivity(intent);
                    finish();
                }
            } else if (ClassGlobal.customer_type == 1) {
                // The new-customer path saves every field first, and then checks them in order;
                // the first check that fails shows its toast and stops.
                String cust_name = et_customer.getText().toString().trim();
                String mobile_no = et_mobile_no.getText().toString().trim();
                String phone_no = et_phone_no.getText().toString().trim();
                String email_id = et_email_id.getText().toString().trim();
                String city = et_city.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                String msg_att = txt_attachment.getText().toString().trim();
                String landmark = et_landmark.getText().toString().trim();

                SharedPreferences.Editor edit_cust = getSharedPreferences("place_order", MODE_PRIVATE).edit();
                edit_cust.putString("customer_name", cust_name);
                edit_cust.putString("mobile_no", mobile_no);
                edit_cust.putString("phone_no", phone_no);
                edit_cust.putString("email_id", email_id);
                edit_cust.putString("sMan", salesMan);
                edit_cust.putString("city", city);
                edit_cust.putString("address", address);
                edit_cust.putString("attachment", msg_att);
                edit_cust.putString("landmark", landmark);
                edit_cust.putString("message", message);
                edit_cust.commit();

                if (cust_name.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Customer Name..!!", Toast.LENGTH_SHORT).show();
                } else if (mobile_no.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Mobile No..!!", Toast.LENGTH_SHORT).show();
                } else if (phone_no.length() > 0 && phone_no.length() < 10) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Phone No..!!", Toast.LENGTH_SHORT).show();
                } else if (mobile_no.length() > 0 && mobile_no.length() < 10) {
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile No..!!", Toast.LENGTH_SHORT).show();
                } else if (email_id.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Email Id..!!", Toast.LENGTH_SHORT).show();
                } else {
                    // The email's shape is checked first, then the branch, then the connection,
                    // and last the server's duplicate check.
                    Pattern pattern = Pattern.compile(regEx);
                    Matcher matcher = pattern.matcher(et_email_id.getText().toString().trim());
                    if (matcher.matches()) {

                        if (spinner_branch.getSelectedItemPosition() == 0) {
                            Toast.makeText(getApplicationContext(), "Please Select Branch..!!", Toast.LENGTH_SHORT).show();
                        } else if (cd.isConnectingToInternet()) {
                            new email_address_available_task().execute();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enter Valid Email Id..!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (v.getId() == R.id.btn_select_photo) {
            // Asks any image picker through a chooser. The crop extras and return-data ask a
            // picker that supports them for a 200 by 150 bitmap in the "data" extra. If no app can
            // handle it, the tap does nothing.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 100);
            intent.putExtra("aspectY", 100);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 150);
            try {
                intent.putExtra("return-data", true);
                startActivityForResult(Intent.createChooser(intent, "Complete action using"), PICK_FROM_GALLERY);
            } catch (ActivityNotFoundException e) {

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled pick with null data throws inside the try and is
        // only logged.
        if (requestCode == PICK_FROM_GALLERY) {
            Bitmap photo;
            try {
                Bundle extras2 = data.getExtras();
                if (extras2 != null) {
                    // The bitmap comes from the "data" extra that the picker returns.
                    photo = extras2.getParcelable("data");
                    File myDir = Environment.getExternalStorageDirectory();
                    File dir = new File(myDir.getAbsolutePath() + "/DVIJAY/Attachment/");
                    dir.mkdirs();

                    int min = 10000;
                    int max = 20000;
                    Random r = new Random(System.currentTimeMillis());
                    // nextInt(20000) gives 0 to 19999; adding 10000 gives 10000 to 29999. If
                    // nextInt returns 5, the file is img_10005.jpg.
                    int imageNumber = (r.nextInt(max) + min);
                    String filename = "img_" + imageNumber + ".jpg";
                    // The name is shown before the file is written; Next saves this text as
                    // "attachment".
                    txt_attachment.setText(filename);
                    File file = new File(dir, filename);
                    // A file left with the same name is replaced.
                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value 100 has no effect.
                        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The path is set even if the write above failed, since that catch only logs.
                    ClassGlobal.filepath = "/mnt/sdcard/DVIJAY/Attachment/" + filename;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over here: it opens the sub dashboard instead of returning to the previous
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent exit_intent = new Intent(ActCompanyPlaceOrder.this, ActCompanySubDashboard.class);
        // NEW_TASK with CLEAR_TASK empties the task, so the sub dashboard becomes its only
        // activity.
        exit_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(exit_intent);
        finish();
    }

    /**** Check email address Available***/
    @SuppressLint("LongLogTag")
    class email_address_available_task extends AsyncTask<String, Void, String> {
        /**
         * status stays "" unless the server's JSON carries a status value.
         */
        String status = "", strEmail;
        ProgressDialog dialog = new ProgressDialog(ActCompanyPlaceOrder.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be cancelled; doing so cancels the task, so onPostExecute never runs
            // and the form stays as it is.
            dialog = ProgressDialog.show(ActCompanyPlaceOrder.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            // The email is read on the UI thread, before doInBackground runs.
            strEmail = et_email_id.getText().toString().trim();
        }

        protected String doInBackground(String... args) {
            // The same activity field is also set by FetchCustomerAsyncTask, so it is reset at the
            // start of each run.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/is_email_address_available_company";
            try {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("email_address", strEmail));
                ServiceHandler sh = new ServiceHandler();
                // Posts email_address as a form field and expects a JSON object that has a
                // "status" key.
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        status = jsonObj.getString("status");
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
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // A local copy keeps the value this task set, since the field is shared.
            Exception exceptionToBeThrown2 = exceptionToBeThrown;
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            // status starts as "", so a null reply, a parse error or a network error leaves it
            // empty; that case shows an error message and keeps the email.
            if (status.equals("success")) {
                Intent intent = new Intent(ActCompanyPlaceOrder.this, ActCompanyPlaceOrder2.class);
                startActivity(intent);
                finish();
            } else if (exceptionToBeThrown2 != null || status.equals("")) {
                Toast.makeText(getApplicationContext(), "Something Went Wrong..!", Toast.LENGTH_SHORT).show();
            } else {
                et_email_id.setText("");
                Toast.makeText(getApplicationContext(), "Email Address Already Exists. Please  Enter Another One.!", Toast.LENGTH_SHORT).show();
            }
        }
    }/*** Close Check email address Available***/

    /**** Show Customer List  ****/
    @SuppressLint("LongLogTag")
    class FetchCustomerAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Filled in the background and copied into MyArrList_Customer on the UI thread.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        protected ProgressDialog dialog = new ProgressDialog(ActCompanyPlaceOrder.this);
        String cust_name;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The search text is read on the UI thread before the background work starts.
            cust_name = atv_customer.getText().toString();
        }

        protected String doInBackground(String... args) {
            // The shared error field is reset, so only this run's failure is shown.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers";
            try {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("cust_name", cust_name));
                // Add Area when applied filters
                if (strAreaName != null && !strAreaName.isEmpty()) {
                    params.add(new BasicNameValuePair("searchArea", strAreaName));
                }
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
                if (jsonStr != null) {
                    try {
                        // Expects a JSON array of customer objects. A missing key throws
                        // JSONException and ends the loop, keeping the rows added before it; if
                        // the third row fails, only two rows remain.
                        JSONArray jsonArry = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArry.length(); i++) {
                            JSONObject jsonObj = jsonArry.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("fld_cust_id", jsonObj.getString("fld_cust_id"));
                            map.put("fld_cust_code", jsonObj.getString("fld_cust_code"));
                            map.put("fld_cust_name", jsonObj.getString("fld_cust_name"));
                            map.put("fld_add1", jsonObj.getString("fld_add1"));
                            map.put("fld_add2", jsonObj.getString("fld_add2"));
                            map.put("fld_dist", jsonObj.getString("fld_dist"));
                            map.put("fld_state", jsonObj.getString("fld_state"));
                            map.put("fld_telephone", jsonObj.getString("fld_telephone"));
                            map.put("fld_mobile", jsonObj.getString("fld_mobile"));
                            map.put("fld_email", jsonObj.getString("fld_email"));
                            map.put("fld_PartyName", jsonObj.getString("fld_PartyName"));
                            // The fld_area_name key holds the JSON field fld_landmark.
                            map.put("fld_area_name", jsonObj.getString("fld_landmark"));
                            map.put("fld_salesmanName", jsonObj.getString("fld_salesmanName"));
                            map.put("fld_salesmanNo", jsonObj.getString("fld_salesmanNo"));
                            map.put("fld_branch_code", jsonObj.getString("fld_branch_code"));
                            rows.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    // A null reply counts as an error, so onPostExecute shows its toast.
                    exceptionToBeThrown = new Exception("JSON data error!");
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
                // progressDialog is the one mFilterTask showed.
                progressDialog.dismiss();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            } finally {
                dialog = null;
            }
            // Any failure, including a parse error, shows the connection toast; the rows parsed
            // before it are still listed.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }
            atv_customer.setEnabled(true);
            // Contents are replaced in place, because the item listener reads this same static
            // list.
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String fld_PartyName = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String cust_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String dist = MyArrList_Customer.get(i).get("fld_dist").toString();
                String fld_area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();
                branch_code = MyArrList_Customer.get(i).get("fld_branch_code").toString();
                // For code "C01", party "Party A", area "Area1" and district "Dist1", the label is
                // "C01\nParty A\nArea1, Dist1".
                list_customer.add(cust_code + "\n" + fld_PartyName + "\n" + fld_area_name + ", " + dist);
            }
            if (list_customer.size() > 0) {
                // This local shadows the field but finds the same view.
                AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ActCompanyPlaceOrder.this, R.layout.custom_drop_down, list_customer);
                atv_customer.setThreshold(1);
                // The dropdown opens only while still searching and with no area pick since the
                // last key press. Otherwise the adapter is not replaced and the old one stays set.
                if (flag == 0 && !isEntered) {
                    try {
                        atv_customer.setAdapter(adapter);
                        atv_customer.showDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A new listener is set after every fetch that returns rows and replaces the
                // previous one.
                atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // The tapped row's text is found in list_customer, whose index matches
                        // MyArrList_Customer; both lists were filled in the same order by the loop above.
                        pos = list_customer.indexOf(String.valueOf(atv_customer.getAdapter().getItem(pos)));
                        String customer_name = MyArrList_Customer.get(pos).get("fld_PartyName").toString();
                        customer_name = customer_name.trim();
                        // This runs the watcher while flag is still 0. Preferences still hold the
                        // old name, so cust_id is cleared there and only restored by the write
                        // below.
                        atv_customer.setText(customer_name);
                        String mobile_no = MyArrList_Customer.get(pos).get("fld_mobile").toString();
                        mobile_no = mobile_no.trim();
                        String phone_no = MyArrList_Customer.get(pos).get("fld_telephone").toString();
                        phone_no = phone_no.trim();
                        String email = MyArrList_Customer.get(pos).get("fld_email").toString();
                        email = email.trim();
                        String city = MyArrList_Customer.get(pos).get("fld_dist").toString();
                        city = city.trim();
                        String address1 = MyArrList_Customer.get(pos).get("fld_add1").toString();
                        address1 = address1.trim();
                        String address2 = MyArrList_Customer.get(pos).get("fld_add2").toString();
                        address2 = address2.trim();
                        // The address joins the two lines with " ,"; "A" and "B" give "A ,B".
                        String address = address1 + " ," + address2;
                        String cust_id = MyArrList_Customer.get(pos).get("fld_cust_id").toString();
                        cust_id = cust_id.trim();
                        String branchCode = MyArrList_Customer.get(pos).get("fld_branch_code").toString();

                        live_salesman_name = MyArrList_Customer.get(pos).get("fld_salesmanName").toString();
                        live_salesman_name = live_salesman_name.trim();
                        live_salesman_no = MyArrList_Customer.get(pos).get("fld_salesmanNo").toString();
                        live_salesman_no = live_salesman_no.trim();
                        salesman_name = live_salesman_name;
                        salesman_no = live_salesman_no;

                        // The server sends the text "null" for no salesman; the box is then
                        // emptied and the call icon hidden.
                        et_sMan.setText(!live_salesman_name.equals("null") ? live_salesman_name : "");
                        iv_call.setVisibility(live_salesman_name.equals("null") ? View.GONE : View.VISIBLE);
                        // For example, name "X" and number "1" give "X(1)".
                        salesMan = salesman_name + "(" + salesman_no + ")";

                        // Next checks cust_id, and the customer watcher compares the box against
                        // cust_name; the other keys are what init restores.
                        SharedPreferences.Editor cust_id_selected = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        cust_id_selected.putString("cust_id", cust_id);
                        cust_id_selected.commit();

                        SharedPreferences.Editor edit_cust_name = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_name.putString("cust_name", customer_name);
                        edit_cust_name.commit();

                        SharedPreferences.Editor edit_cust_mobile_no = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_mobile_no.putString("cust_mobile_no", mobile_no);
                        edit_cust_mobile_no.commit();

                        SharedPreferences.Editor edit_cust_phone_no = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_phone_no.putString("cust_phone_no", phone_no);
                        edit_cust_phone_no.commit();

                        SharedPreferences.Editor edit_cust_email_id = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_email_id.putString("cust_email", email);
                        edit_cust_email_id.commit();

                        SharedPreferences.Editor edit_cust_city = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_city.putString("cust_city", city);
                        edit_cust_city.commit();

                        SharedPreferences.Editor edit_cust_address = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_address.putString("cust_address", address);
                        edit_cust_address.commit();

                        SharedPreferences.Editor edit_cust_salesman = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        edit_cust_salesman.putString("sales_man_name_no", salesMan);
                        edit_cust_salesman.commit();

                        // Set Branches
                        getBranches(cust_id, branchCode);


                        et_address.setText(address);
                        et_city.setText(city);
                        et_email_id.setText(email);
                        et_phone_no.setText(phone_no);
                        et_mobile_no.setText(mobile_no);
                        atv_customer.dismissDropDown();

                        // Clearing the results means any further use needs a new lookup.
                        list_customer.clear();
                        MyArrList_Customer.clear();
                        // Set last, after the setText calls above. From here on, the next text
                        // change drops any queued lookup and onPostExecute no longer opens the
                        // dropdown, until a key press or an emptied box puts the flag back to 0.
                        flag = 1;
                    }
                });
            } else if (exceptionToBeThrown == null) {
                Toast.makeText(getApplicationContext(), "No Such Customer Found..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }/*** Close Show Customer List  ****/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending area search, so its task does not run after the activity is gone.
        timer.cancel();
    }
}
