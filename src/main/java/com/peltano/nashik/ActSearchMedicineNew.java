/*
 * Searches a remote catalogue by product, company or drug-group name and shows the matches in one
 * ListView. A TextWatcher restarts a one-second Timer on each edit; when it fires on the main
 * thread, getProductSearch posts the trimmed text with the selected type, login type and user id
 * through Retrofit, stores the result in MyArrListProduct and sets the adapter that matches
 * selectedType, and all three search adapters read that shared field directly. Tapping a product
 * or company row opens a detail screen with the row's fields as extras, while a drug-group row
 * opens a dialog that GetGenericProduct fills from a second POST into MyArrayListGenericProduct,
 * shown through ProductsListAdapter. onCreate also starts a store version check at most once an
 * hour, and the home and back actions route by a global redirection value and the stored login
 * type.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.ServiceHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity for advance search products
 */

public class ActSearchMedicineNew extends Activity implements View.OnClickListener {

    /**
     * Opened in onCreate to get writableDatabase and closed in onDestroy.
     */
    ClassDatabaseHandler databaseHandler;
    /**
     * Consulted when the delayed search fires; when it reports no connection a toast is shown and
     * no request is made.
     */
    ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);
    ImageView ivClearText;
    ImageView ivClose;
    AlertDialog alertDialog = null;
    /**
     * Rows for the drug-group dialog, each a map keyed by server field names; GetGenericProduct
     * clears and refills it on a background thread, then hands it to ProductsListAdapter on the
     * main thread.
     */
    ArrayList<HashMap<String, Object>> MyArrayListGenericProduct = new ArrayList<>();
    String product_id = "";
    /**
     * Sent unchanged as the isMostEconomicsBestDeal form field of every generic-product request;
     * nothing in this class reassigns it.
     */
    String isMostEconomicsBestDeal = "1";
    /**
     * Set by showProductDialog to the dialog's list before GetGenericProduct starts, and read in
     * its onPostExecute, so the task fills whichever dialog was opened last.
     */
    ListView genericProductsListView;
    String prod_code = "", prod_name = "", comp_id = "", rate = "", unit_mesure = "", comp_name = "", mrp = "";
    private TextView txt_header;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private RadioButton radioDrugGroup, radioCompany, radioProduct;
    private RadioGroup radioGroupType;
    private Handler handler;
    private ListView list_sqlite;
    private ProductsListAdapter genericProductAdapter;
    private AutoCompleteTextView et_product_name;
    private ArrayList<Products> MyArrList_Drug_Group;
    private ArrayList<Products> MyArrList_Search_company;
    /**
     * Single result list read by the product, company and drug-group search adapters through
     * getCount and getView; getProductSearch replaces the field, and no adapter keeps its own
     * copy.
     */
    private ArrayList<Products> MyArrListProduct;
    private SQLiteDatabase writableDatabase;
    private ProgressBar atvProgress;
    /**
     * str_name holds the latest trimmed search text; afterTextChanged writes it and the timer task
     * reads it when it fires, so the request uses the text as it stood at the last edit.
     */
    private String search_login, max_product_name, str_name = "";
    private int key_cnt;
    private TextView txt_no_match;
    /**
     * Error slot shared between GetGenericProduct's background and main-thread steps: cleared at
     * the start of doInBackground, set on any failure, and tested in onPostExecute to show a
     * toast.
     */
    public Exception exceptionToBeThrown;
    private Spinner spinner_type;
    private String login_type;
    /**
     * Labels for spinner_type; they are the same strings selectedType takes from the radio
     * buttons.
     */
    public String[] type = {"Product", "Company", "Drug Group Name"};
    int search_by = 0;
    int comCount;
    private String user_id = "";
    /**
     * Replaced on every edit, because a cancelled java.util.Timer accepts no new task; onDestroy
     * cancels the current one.
     */
    private Timer timer = new Timer();

    /**
     * Sent as the "type" field and read again when the response arrives to pick the adapter;
     * "Product" and "Company" have their own adapters and any other value falls to the drug-group
     * adapter.
     */
    String selectedType = "Product";
    LazyImageLoader_Search_Products dataAdapter;
    LazyImageLoader_Search_Company dataAdapter_company;
    LazyImageLoader_Search_drug_group dataAdapter_drug_group;
    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
     * trailing text.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Logs every request and response line, bodies included, under the tag "Retro" at warning
     * level.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Connect and read may each wait up to five minutes before the call fails into onFailure.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5 /*timeout*/, TimeUnit.MINUTES)
            .readTimeout(5 /*timeout*/, TimeUnit.MINUTES).addInterceptor(interceptor).build();

    /**
     * Every call made through apiService resolves its path against ClassGlobal.base_url and
     * decodes the body with the lenient gson above.
     */
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build();

    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.xml_search_medicine);
        txt_no_match = (TextView) findViewById(R.id.txt_no_match);

        // Allow network calls on the main thread
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every StrictMode thread check for the main thread, not only the
            // network one.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Runs before the login preferences are read; it uses its own "checkUpdate" preference
        // file and may start a background task that later shows a dialog over this screen.
        checkUpdate();
        // get data from shared preference
        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        search_login = preferences.getString("search_login", "");
        user_id = preferences.getString("user_id", "");
        // login_type is compared with "1" to "4" in the navigation methods and with "2" in
        // ProductsListAdapter; the empty default matches none of them.
        login_type = getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", "");

        // Spinner select like product,company,drug_group name
        spinner_type = (Spinner) findViewById(R.id.spinner_type);
        ArrayAdapter typeARRAY = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, type);
        spinner_type.setAdapter(typeARRAY);

        //Initialize All LazyImageLoader adapter like product,company,drug_group
        dataAdapter = new LazyImageLoader_Search_Products(this);
        // The three search adapters are built here but set on list_sqlite only when a search
        // returns rows; MyArrListProduct is created on the next lines, before any adapter can be
        // asked for a count.
        dataAdapter_company = new LazyImageLoader_Search_Company(this);
        MyArrList_Drug_Group = new ArrayList<>();
        MyArrListProduct = new ArrayList<>();
        MyArrList_Search_company = new ArrayList<>();
        dataAdapter_drug_group = new LazyImageLoader_Search_drug_group(this);

        txt_header = (TextView) findViewById(R.id.txt_header);
        radioProduct = (RadioButton) findViewById(R.id.radioProduct);
        // Checked to match the default selectedType of "Product", so the first search goes out as
        // a product search.
        radioProduct.setChecked(true);  // Selected product radio button

        radioCompany = (RadioButton) findViewById(R.id.radioCompany);
        radioDrugGroup = (RadioButton) findViewById(R.id.radioDrugGroup);
        radioGroupType = (RadioGroup) findViewById(R.id.radioGroupType);

        txt_header.setText("SEARCH");
        et_product_name = (AutoCompleteTextView) findViewById(R.id.et_product_name);
        atvProgress = (ProgressBar) findViewById(R.id.atvProgress);
        ivClearText = (ImageView) findViewById(R.id.ivClear);
        ivClose = (ImageView) findViewById(R.id.ivClose);


        // Clearing the text passes an empty string through the TextWatcher, which hides the
        // progress bar and schedules a timer task that then skips the request.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_product_name.setText("");
            }
        });
        //Drug group click selected drug group radio button
        radioDrugGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each radio listener only changes selectedType and the hint; no search is sent
                // until the text is edited again, and the current list keeps its old adapter until
                // then.
                if (radioDrugGroup.isChecked()) {
                    selectedType = "Drug Group Name";
                    et_product_name.setHint("Drug Group Name");
                }
            }
        });

        //Company click selected Company radio button
        radioCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioCompany.isChecked()) {
                    selectedType = "Company";
                    et_product_name.setHint("Company Name");
                }
            }
        });

        //Product click selected product radio button
        radioProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioProduct.isChecked()) {
                    selectedType = "Product";
                    et_product_name.setHint("Product Name");

                }
            }
        });

        databaseHandler = new ClassDatabaseHandler(this);
        // The writable database is opened here; closing databaseHandler in onDestroy releases it.
        writableDatabase = databaseHandler.getWritableDatabase();
        // Replaces the global list with a new empty one each time this activity is created.
        ClassGlobal.MyArrList_products_sqlite = new ArrayList<>();
        list_sqlite = (ListView) findViewById(R.id.list_sqlite);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        // Same effect as ivClose: the empty text reaches the TextWatcher and no request follows.
        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_product_name.setText("");
            }
        });

        et_product_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The progress bar appears as soon as there is text. It is hidden again only when
                // the field is emptied or when the request completes.
                if (s.length() > 0) {
                    atvProgress.setVisibility(View.VISIBLE);
                } else {
                    atvProgress.setVisibility(View.GONE);
                }

            }

            // Milliseconds of quiet after the last edit before a search goes out.
            private final long DELAY = 1000;

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // The close icon is shown after every edit, including one that leaves the
                    // field empty.
                    ivClose.setVisibility(View.VISIBLE);
                    // Trimming turns text made only of spaces into an empty string, which is never
                    // sent.
                    str_name = et_product_name.getText().toString().trim();

                    // Restart the delay so the search runs once typing pauses
                    timer.cancel();

                    // Cancelling the old timer drops its pending task, and a fresh Timer is needed
                    // because a cancelled one throws on schedule. Example: typing "abc" with 200
                    // ms between keys cancels the tasks for "a" and "ab", so one request for "abc"
                    // goes out 1000 ms after the last key.
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // A TimerTask runs on the timer's own thread, so the view
                                    // updates, toast and Retrofit call are moved to the main
                                    // thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Empty text sends nothing and leaves the previous
                                                // results on screen.
                                                if (!str_name.equals("")) {
                                                    // The connection test runs at fire time, not at edit
                                                    // time.
                                                    if (connectionDetector.isConnectingToInternet()) {
                                                        //Search by the currently selected type
                                                        getProductSearch(str_name);
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Exception", e.getMessage());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

    }

    /**
     * Call Retrofit  Api and pass parameter for getting data
     * from server and add into arraylist like product ,company,DrugGroupName
     * and set into adpater.
     *
     * @param str_name Search name
     */
    private void getProductSearch(String str_name) {

        try {
            // The four form fields the search endpoint receives; user_id goes as "company_user_id"
            // and login_type as "userType".
            HashMap<String, String> loginHashMap = new HashMap<>();
            loginHashMap.put("searchText", str_name);
            loginHashMap.put("type", selectedType);
            loginHashMap.put("userType", login_type);
            loginHashMap.put("company_user_id", user_id);

            Call<BaseRetroResponse<ArrayList<Products>>> retrofitCall = apiService.mobile_get_all_productsNew(loginHashMap);
            // enqueue returns at once; Retrofit on Android runs both callbacks on the main thread,
            // so they may touch views directly.
            retrofitCall.enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {


                    try {
                        // Hidden first so the spinner goes away whatever happens below.
                        atvProgress.setVisibility(View.GONE);
                        // Clearing the old list before replacing the field also empties it for
                        // anything still holding that list object.
                        MyArrListProduct.clear();
                        // The adapters read the MyArrListProduct field on every call and hold no
                        // list of their own, so replacing the field here is what they show.
                        MyArrListProduct = response.body().getResult();
                        if (MyArrListProduct == null) MyArrListProduct = new ArrayList<>();
                        boolean isSuccess = response.body().isResponse();

                        // A null body throws before this check, and the catch below shows the
                        // exception text as a toast. A null result is treated as empty. An empty
                        // result or a false response flag sets no new adapter and shows
                        // "No records found.!".
                        if (MyArrListProduct.size() > 0 && isSuccess) {
                            // selectedType is read when the response arrives, not when the request
                            // was sent, so a radio change in between picks the adapter for the new
                            // type. Example: three rows with selectedType "Company" give a company
                            // adapter whose getCount returns 3.
                            if (selectedType.equals("Product")) {
                                // A new adapter is made for each response, and setAdapter resets
                                // list_sqlite to its first rows.
                                dataAdapter = new LazyImageLoader_Search_Products(ActSearchMedicineNew.this);
                                list_sqlite.setAdapter(dataAdapter);
                                dataAdapter.notifyDataSetChanged();
                            } else if (selectedType.equals("Company")) {

                                dataAdapter_company = new LazyImageLoader_Search_Company(ActSearchMedicineNew.this);
                                list_sqlite.setAdapter(dataAdapter_company);
                                dataAdapter_company.notifyDataSetChanged();

                            } else {
                                dataAdapter_drug_group = new LazyImageLoader_Search_drug_group(ActSearchMedicineNew.this);
                                list_sqlite.setAdapter(dataAdapter_drug_group);
                                dataAdapter_drug_group.notifyDataSetChanged();

                            }
                        } else {
                            // The adapter on screen reads the emptied field, so it is told of the change.
                            if (list_sqlite.getAdapter() != null) ((BaseAdapter) list_sqlite.getAdapter()).notifyDataSetChanged();
                            Toast.makeText(ActSearchMedicineNew.this, "No records found.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Retrofit passes HTTP error statuses to onResponse with a null body, so
                        // those end in this toast rather than in onFailure.
                        Toast.makeText(ActSearchMedicineNew.this, e.toString(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
                    atvProgress.setVisibility(View.GONE);
                    // onFailure covers transport errors such as timeouts or an unreachable host,
                    // and failures to decode the body.
                    Toast.makeText(ActSearchMedicineNew.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Only errors raised while building or queuing the call reach this handler.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void showProductDialog(String productId, String productName, String productGroupId, String productGroupName, String isOptionsFor) {

        // Inflated with the application context and no parent, so layout parameters on the root
        // view are not applied.
        View dilogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dilog_item_generic_product_medicine, null);

        Button btnSubmit = (Button) dilogView.findViewById(R.id.btnSubmit);
        TextView tvDilogHeader = (TextView) dilogView.findViewById(R.id.tvDilogHeader);
        TextView tvDrugGroupName = (TextView) dilogView.findViewById(R.id.tvDrugGroupName);
        final TextView tvNoRecordFound = (TextView) dilogView.findViewById(R.id.tvNoRecordFound);

        if (isOptionsFor.equals("similar"))
            isOptionsFor = "similar";
        // The group name becomes the dialog header; tvDrugGroupName is filled but then hidden.
        tvDilogHeader.setText(productGroupName);
        tvDrugGroupName.setText("(Drugs- " + productGroupName + ")");
        tvDrugGroupName.setVisibility(View.GONE);
        // Text that GetGenericProduct reveals when it gets no rows.
        tvNoRecordFound.setText("No Product Available For this Drug Group");
        // Kept in the field because GetGenericProduct.onPostExecute fills this list later.
        genericProductsListView = (ListView) dilogView.findViewById(R.id.listProduct);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDialog is assigned below before the dialog is shown, so the button has a
                // dialog to cancel by the time it can be tapped.
                alertDialog.cancel();
            }
        });
        /*
        * To Show dialog box
        *
        * */
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dilogView);

        alertDialog = dialogBuilder.create();
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCancelable(true);
        alertDialog.show();

        // Get generic products
        new GetGenericProduct(productGroupId, isOptionsFor, productId, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public void checkUpdate() {

        // Retrieve preference
        SharedPreferences prefs = getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);
        // Zero when no check has been recorded, so the first run always checks.
        long noteTS = prefs.getLong("lastUpdateTime", 0);

        // Check again only if the last check is more than an hour old
        long hours = 3600000;
        // Example: a check recorded at 1,000,000 ms gives 4,600,000, and the next check starts
        // only once the clock passes that.
        long SPLASH_TIME_OUT = noteTS + hours;

        // The time is stored only when no update is found or the check fails; when an update
        // dialog is shown nothing is stored, so the next launch checks again.
        if (SPLASH_TIME_OUT < System.currentTimeMillis()) {
            //start update check
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // executeOnExecutor exists only from Honeycomb, where plain execute runs tasks one
                // at a time, so the pool is requested explicitly there.
                new cheackUpdateAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new cheackUpdateAsyncTask().execute();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending search from firing after the activity is gone.
        if (timer != null) timer.cancel();
        if (databaseHandler != null) databaseHandler.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            finish();
        }
        // Back is consumed here and routed by dialogOnBackPress; when no route matches, nothing
        // happens and the activity stays open. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {

        // Zero always leads to client login; otherwise the tests run in order 1 to 4, each
        // accepting either the global value or the stored login_type. Example: redirection 2 with
        // login_type "1" lands on the customer dashboard, because the first test already matches.
        if (ClassGlobal.redirection_medicine_search == 0) {
            //Client
            startActivity(new Intent(ActSearchMedicineNew.this, ActClientLogin.class));
            // finish removes this screen, so back from the target does not return here.
            finish();
        } else {
            if (ClassGlobal.redirection_medicine_search == 1 || (login_type.equals("1"))) {
                //Customer
                startActivity(new Intent(ActSearchMedicineNew.this, ActCustomerDashboard.class));
                finish();
            } else {
                if (ClassGlobal.redirection_medicine_search == 2 || (login_type.equals("2"))) {
                    //Company
                    startActivity(new Intent(ActSearchMedicineNew.this, ActCompanyDashboard.class));
                    finish();
                } else {
                    if (ClassGlobal.redirection_medicine_search == 3 || (login_type.equals("3"))) {
                        //Admin
                        startActivity(new Intent(ActSearchMedicineNew.this, ActAdminDashboard.class));
                        finish();
                    } else {
                        if (ClassGlobal.redirection_medicine_search == 4 || (login_type.equals("4"))) {
                            //Salesman
                            startActivity(new Intent(ActSearchMedicineNew.this, ActSalesmanMainDashboard.class));
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Same routing order as dialogOnBackPress; when nothing matches, the home tap does
        // nothing.
        if (v.getId() == R.id.ll_home) {

            if (ClassGlobal.redirection_medicine_search == 0) {
                //Client
                startActivity(new Intent(ActSearchMedicineNew.this, ActClientLogin.class));
                finish();
            } else {
                if (ClassGlobal.redirection_medicine_search == 1 || (login_type.equals("1"))) {
                    //Customer
                    startActivity(new Intent(ActSearchMedicineNew.this, ActCustomerDashboard.class));
                    finish();
                } else {
                    if (ClassGlobal.redirection_medicine_search == 2 || (login_type.equals("2"))) {
                        //Company
                        startActivity(new Intent(ActSearchMedicineNew.this, ActCompanyDashboard.class));
                        finish();
                    } else {
                        if (ClassGlobal.redirection_medicine_search == 3 || (login_type.equals("3"))) {
                            //Admin
                            startActivity(new Intent(ActSearchMedicineNew.this, ActAdminDashboard.class));
                            finish();
                        } else {
                            if (ClassGlobal.redirection_medicine_search == 4 || (login_type.equals("4"))) {
                                //Salesman
                                startActivity(new Intent(ActSearchMedicineNew.this, ActSalesmanMainDashboard.class));
                                finish();
                            }
                        }
                    }
                }
            }

        } else {
            if (v.getId() == R.id.ll_about_us) {
                // The about and contact screens also replace this one instead of opening above it.
                startActivity(new Intent(ActSearchMedicineNew.this, ActAboutUs.class));
                finish();
            } else {
                if (v.getId() == R.id.ll_contact_us) {
                    startActivity(new Intent(ActSearchMedicineNew.this, ActContactUs.class));
                    finish();
                }
            }
        }
    }

    /**
     * Company wise product search result adapter and set list on listview
     */

    class LazyImageLoader_Search_Company extends BaseAdapter {

        /**
         * The activity is kept only to get the LayoutInflater; rows come from the outer
         * MyArrListProduct.
         */
        private Activity activity;
        private LayoutInflater inflater = null;
        private boolean isOther;

        public LazyImageLoader_Search_Company(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Follows the outer field, so after getProductSearch swaps the list the count reflects
            // the new one once the adapter is notified.
            return MyArrListProduct.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row object, so callers must index
            // MyArrListProduct.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            try {
                ViewHolder holder;
                // A recycled row carries its ViewHolder in the tag, so the view lookups run only
                // when a row is first inflated.
                if (convertView == null) {
                    vi = inflater.inflate(R.layout.list_product_item, null);

                    holder = new ViewHolder();

                    holder.txt_product_name = (TextView) vi.findViewById(R.id.txt_product_name);
                    holder.ll_search_product = (LinearLayout) vi.findViewById(R.id.ll_search_product);
                    holder.ll_mrp_rate = (LinearLayout) vi.findViewById(R.id.ll_mrp_rate);

                    vi.setTag(holder);

                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                String compName = MyArrListProduct.get(position).getFld_comp_name();
                holder.txt_product_name.setText(compName);
                // Company rows hide the MRP and rate block that the shared row layout also holds.
                holder.ll_mrp_rate.setVisibility(View.GONE);

                // Even positions get row2 and odd ones row1: positions 0, 1, 2 are row2, row1,
                // row2.
                if (position % 2 == 0) {
                    holder.ll_search_product.setBackgroundResource(R.color.row2);
                } else {
                    holder.ll_search_product.setBackgroundResource(R.color.row1);
                }

                // A new listener is attached on every bind; it captures the position and reads the
                // list only when tapped.
                holder.ll_search_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String pId = MyArrListProduct.get(position).getFld_prod_id();
                        String productCode = MyArrListProduct.get(position).getFld_prod_code();
                        String productName = MyArrListProduct.get(position).getFld_prod_name();
                        String productStatus = MyArrListProduct.get(position).getFld_prod_status();
                        String boxPack = MyArrListProduct.get(position).getFld_box_pack();
                        String casePack = MyArrListProduct.get(position).getFld_case_pack();
                        String pCompId = MyArrListProduct.get(position).getFld_comp_id();
                        String pCompName = MyArrListProduct.get(position).getFld_comp_name();
                        String pdGroupId = MyArrListProduct.get(position).getFld_dgroup_id();
                        String pdGroupName = MyArrListProduct.get(position).getFld_dgroup_name();
                        String pItemDetailId = MyArrListProduct.get(position).getFld_ItemDetailId();
                        String pRate = MyArrListProduct.get(position).getFld_rate();
                        String vat = MyArrListProduct.get(position).getFld_vat();
                        String nPTr = MyArrListProduct.get(position).getNptr();
                        String shelfLocation = MyArrListProduct.get(position).getShelfLocation();
                        String unitMesure = MyArrListProduct.get(position).getFld_unit_mesure();
                        String pMRP = MyArrListProduct.get(position).getFld_mrp();
                        String productImages = MyArrListProduct.get(position).getProductImages();
                        String npr = MyArrListProduct.get(position).getNPR();
                        String gst = MyArrListProduct.get(position).getGST();


                        // Passes the tapped row's fields to the company-wise product list, with
                        // search_by fixed to "1".
                        Intent intent = new Intent(ActSearchMedicineNew.this, ActListCompanywiseProductNew.class);
                        intent.putExtra("productId", pId);
                        intent.putExtra("productcode", productCode);
                        intent.putExtra("productname", productName);
                        intent.putExtra("productstatus", productStatus);
                        intent.putExtra("boxPack", boxPack);
                        intent.putExtra("casePack", casePack);
                        intent.putExtra("companyId", pCompId);
                        intent.putExtra("companyName", pCompName);
                        intent.putExtra("dgroupId", pdGroupId);
                        intent.putExtra("dgroupName", pdGroupName);
                        intent.putExtra("ItemDetailId", pItemDetailId);
                        intent.putExtra("rate", pRate);
                        intent.putExtra("vat", vat);
                        intent.putExtra("nptr", nPTr);
                        intent.putExtra("npr", npr);
                        intent.putExtra("gst", gst);
                        intent.putExtra("shelfLocation", shelfLocation);
                        intent.putExtra("unitMesure", unitMesure);
                        intent.putExtra("mrp", pMRP);
                        intent.putExtra("search_by", "1");
                        intent.putExtra("productImages", productImages);
                        startActivity(intent);

                    }
                });

            } catch (Exception e) {
                // A binding failure is printed and the view is returned as it stands.
                e.printStackTrace();
            }

            return vi;
        }

        public class ViewHolder {
            public TextView txt_product_name;
            public LinearLayout ll_search_product;
            public LinearLayout ll_mrp_rate;

        }
    }

    /**
     * Product wise product search result adapter and set list on listview
     */


    class LazyImageLoader_Search_Products extends BaseAdapter {

        /**
         * Same arrangement as the company adapter: only the inflater is taken from the activity,
         * and rows come from MyArrListProduct.
         */
        private Activity activity;
        private LayoutInflater inflater = null;
        private boolean isOther;

        public LazyImageLoader_Search_Products(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Count follows the outer field, as in the other search adapters.
            return MyArrListProduct.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            try {
                ViewHolder holder;
                if (convertView == null) {
                    // list_product_item is shared by all three search adapters; this one also
                    // fills txt_mrp and txt_rate.
                    vi = inflater.inflate(R.layout.list_product_item, null);

                    holder = new ViewHolder();

                    holder.txt_product_name = (TextView) vi.findViewById(R.id.txt_product_name);
                    holder.ll_search_product = (LinearLayout) vi.findViewById(R.id.ll_search_product);
                    holder.txt_mrp = (TextView) vi.findViewById(R.id.txt_mrp);
                    holder.txt_rate = (TextView) vi.findViewById(R.id.txt_rate);
                    holder.ll_mrp_rate = (LinearLayout) vi.findViewById(R.id.ll_mrp_rate);


                    vi.setTag(holder);

                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                String compName = MyArrListProduct.get(position).getFld_prod_name();
                String packing = MyArrListProduct.get(position).getFld_unit_mesure();
                // isOther picks the style: false shows the name in green with the packing in
                // brackets, so name "A" with packing "10" reads "A (10)"; true shows the name
                // alone in red.
                isOther = MyArrListProduct.get(position).getIsOther();
                if (!isOther) {
                    holder.txt_product_name.setTextColor(getResources().getColor(R.color.green));
                    holder.txt_product_name.setText(compName + " (" + packing + ")");

                } else {
                    holder.txt_product_name.setTextColor(getResources().getColor(R.color.red));
                    holder.txt_product_name.setText(compName);
                }

                // MRP and rate strings are shown as the server sent them, without formatting.
                String mrp = MyArrListProduct.get(position).getFld_mrp();
                holder.txt_mrp.setText(mrp);
                String rate = MyArrListProduct.get(position).getFld_rate();
                holder.txt_rate.setText(rate);
                // Same alternating colours as the company adapter: even positions row2, odd row1.
                if (position % 2 == 0) {
                    holder.ll_search_product.setBackgroundResource(R.color.row2);
                } else {
                    holder.ll_search_product.setBackgroundResource(R.color.row1);
                }


                // Bound anew for each row; every value is read from the list at tap time.
                holder.ll_search_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String pId = MyArrListProduct.get(position).getFld_prod_id();
                        String productCode = MyArrListProduct.get(position).getFld_prod_code();
                        String productName = MyArrListProduct.get(position).getFld_prod_name();
                        String productStatus = MyArrListProduct.get(position).getFld_prod_status();
                        String boxPack = MyArrListProduct.get(position).getFld_box_pack();
                        String casePack = MyArrListProduct.get(position).getFld_case_pack();
                        String pCompId = MyArrListProduct.get(position).getFld_comp_id();
                        String pCompName = MyArrListProduct.get(position).getFld_comp_name();
                        String pdGroupId = MyArrListProduct.get(position).getFld_dgroup_id();
                        String pdGroupName = MyArrListProduct.get(position).getFld_dgroup_name();
                        String pItemDetailId = MyArrListProduct.get(position).getFld_ItemDetailId();
                        String pRate = MyArrListProduct.get(position).getFld_rate();
                        String vat = MyArrListProduct.get(position).getFld_vat();
                        String nPTr = MyArrListProduct.get(position).getNptr();
                        String npr = MyArrListProduct.get(position).getNPR();
                        String gst = MyArrListProduct.get(position).getGST();
                        String shelfLocation = MyArrListProduct.get(position).getShelfLocation();
                        String unitMesure = MyArrListProduct.get(position).getFld_unit_mesure();
                        String pMRP = MyArrListProduct.get(position).getFld_mrp();
                        String productImages = MyArrListProduct.get(position).getProductImages();
                        String pCat = MyArrListProduct.get(position).getFld_cat_name();
                        String dGroupInfo = MyArrListProduct.get(position).getFld_dgroup_info();
                        String pMfg = MyArrListProduct.get(position).getFld_PMfg();
                        String schemeGiven = MyArrListProduct.get(position).getFld_scheme_given();
                        String fld_product_type = MyArrListProduct.get(position).getFld_product_type();
                        String fld_net_rate = MyArrListProduct.get(position).getFld_net_rate();
                        String fld_gift_details = MyArrListProduct.get(position).getFld_gift_details();
                        String therapeuticCategory = MyArrListProduct.get(position).getTherapeuticCategory();
                        String fld_schedule = MyArrListProduct.get(position).getFld_schedule();
                        String giftPhoto = MyArrListProduct.get(position).getFld_gift_photo();
                        String productPhoto = MyArrListProduct.get(position).getFld_product_photo();
                        String productSchemeCategory = MyArrListProduct.get(position).getFld_product_category();
                        String buyQty = MyArrListProduct.get(position).getFld_buy_qty();
                        String cd = MyArrListProduct.get(position).getFld_cd();
                        String fld_net_margin = MyArrListProduct.get(position).getFld_net_margin();
                        String free_qty = MyArrListProduct.get(position).getFld_freeqty();
                        String valid_till = MyArrListProduct.get(position).getFld_valid_till();
                        String isProductCompany = MyArrListProduct.get(position).getIsProductCompany();

                        // Opens ActProductInfoNew with the row's fields as extras; several keys
                        // differ from the getter names, such as the product type sent as
                        // "schemeName" and the category name as "productCategory", and the
                        // receiving screen must read these exact keys.
                        Intent intent = new Intent(ActSearchMedicineNew.this, ActProductInfoNew.class);
                        intent.putExtra("productId", pId);
                        intent.putExtra("productcode", productCode);
                        intent.putExtra("productname", productName);
                        intent.putExtra("productstatus", productStatus);
                        intent.putExtra("boxPack", boxPack);
                        intent.putExtra("casePack", casePack);
                        intent.putExtra("companyId", pCompId);
                        intent.putExtra("companyName", pCompName);
                        intent.putExtra("dgroupId", pdGroupId);
                        intent.putExtra("dgroupName", pdGroupName);
                        intent.putExtra("ItemDetailId", pItemDetailId);
                        intent.putExtra("rate", pRate);
                        intent.putExtra("vat", vat);
                        intent.putExtra("nptr", nPTr);
                        intent.putExtra("npr", npr);
                        intent.putExtra("gst", gst);
                        intent.putExtra("shelfLocation", shelfLocation);
                        intent.putExtra("unitMesure", unitMesure);
                        intent.putExtra("mrp", pMRP);
                        intent.putExtra("productCategory", pCat);
                        intent.putExtra("dGroupInfo", dGroupInfo);
                        intent.putExtra("pMfg", pMfg);
                        intent.putExtra("productImages", productImages);
                        intent.putExtra("schemeGiven", schemeGiven);
                        intent.putExtra("therapeuticCategory", therapeuticCategory);
                        intent.putExtra("schemeName", fld_product_type);
                        intent.putExtra("netRate", fld_net_rate);
                        intent.putExtra("schedule", fld_schedule);
                        intent.putExtra("giftDetail", fld_gift_details);
                        intent.putExtra("giftPhoto", giftPhoto);
                        intent.putExtra("productPhoto", productPhoto);
                        intent.putExtra("productSchemeCategory", productSchemeCategory);
                        intent.putExtra("cd", cd);
                        intent.putExtra("buyQuantity", buyQty);
                        intent.putExtra("netMargin", fld_net_margin);
                        intent.putExtra("freeQuantity", free_qty);
                        intent.putExtra("validTill", valid_till);
                        intent.putExtra("isOther", isOther);
                        intent.putExtra("isProductCompany", isProductCompany);
                        startActivity(intent);

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            return vi;
        }

        public class ViewHolder {
            public TextView txt_product_name;
            public LinearLayout ll_search_product;
            public TextView txt_mrp;
            public TextView txt_rate;
            public LinearLayout ll_mrp_rate;
        }
    }

    class LazyImageLoader_Search_drug_group extends BaseAdapter {

        /**
         * Same arrangement as the other search adapters, reading MyArrListProduct for every row.
         */
        private Activity activity;
        private LayoutInflater inflater = null;
        private boolean isOther;

        public LazyImageLoader_Search_drug_group(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return MyArrListProduct.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            try {
                ViewHolder holder;
                if (convertView == null) {
                    vi = inflater.inflate(R.layout.list_product_item, null);

                    holder = new ViewHolder();

                    holder.txt_product_name = (TextView) vi.findViewById(R.id.txt_product_name);
                    holder.ll_search_product = (LinearLayout) vi.findViewById(R.id.ll_search_product);
                    holder.ll_mrp_rate = (LinearLayout) vi.findViewById(R.id.ll_mrp_rate);

                    vi.setTag(holder);

                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                // Drug-group rows show only the group name, with the MRP and rate block hidden.
                String drugName = MyArrListProduct.get(position).getFld_dgroup_name();

                holder.ll_mrp_rate.setVisibility(View.GONE);
                holder.txt_product_name.setText(drugName);

                holder.ll_search_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String pId = MyArrListProduct.get(position).getFld_prod_id();
                        String productCode = MyArrListProduct.get(position).getFld_prod_code();
                        String productName = MyArrListProduct.get(position).getFld_prod_name();
                        String productStatus = MyArrListProduct.get(position).getFld_prod_status();
                        String boxPack = MyArrListProduct.get(position).getFld_box_pack();
                        String casePack = MyArrListProduct.get(position).getFld_case_pack();
                        String pCompId = MyArrListProduct.get(position).getFld_comp_id();
                        String pCompName = MyArrListProduct.get(position).getFld_comp_name();
                        String pdGroupId = MyArrListProduct.get(position).getFld_dgroup_id();
                        String pdGroupName = MyArrListProduct.get(position).getFld_dgroup_name();
                        String pItemDetailId = MyArrListProduct.get(position).getFld_ItemDetailId();
                        String pRate = MyArrListProduct.get(position).getFld_rate();
                        String vat = MyArrListProduct.get(position).getFld_vat();
                        String nPTr = MyArrListProduct.get(position).getNptr();
                        String gst = MyArrListProduct.get(position).getGST();
                        String shelfLocation = MyArrListProduct.get(position).getShelfLocation();
                        String unitMesure = MyArrListProduct.get(position).getFld_unit_mesure();
                        String pMRP = MyArrListProduct.get(position).getFld_mrp();
                        String productImages = MyArrListProduct.get(position).getProductImages();
                        // The product id, product name, group id and group name reach the dialog,
                        // and "all" is the options value GetGenericProduct sends.
                        showProductDialog(pId, productName, pdGroupId, pdGroupName, "all");


                    }
                });

                // Even positions row2, odd row1, as in the other search adapters.
                if (position % 2 == 0) {
                    holder.ll_search_product.setBackgroundResource(R.color.row2);
                } else {
                    holder.ll_search_product.setBackgroundResource(R.color.row1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return vi;
        }

        public class ViewHolder {
            public TextView txt_product_name;
            public LinearLayout ll_search_product;
            public LinearLayout ll_mrp_rate;

        }
    }

    /**
     * Product  item  list wise adapter and set on listview *
     */
    public class ProductsListAdapter extends BaseAdapter {

        private Activity activity;
        /**
         * Kept by reference, so when GetGenericProduct clears MyArrayListGenericProduct the rows
         * this adapter shows change too.
         */
        ArrayList<HashMap<String, Object>> myArrayListProduct;
        private LayoutInflater inflater = null;
        /**
         * These fields hold the values of the row bound last and are overwritten on every getView.
         */
        private String scheme;
        private String stock_quantity;
        private String stock_var;
        private String prod_name;
        private String str_packing;
        private String comp_name;
        private String rate, mrp;
        boolean isGeneric;

        public ProductsListAdapter(Activity a, ArrayList<HashMap<String, Object>> myArrayListProduct, boolean isGeneric) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.myArrayListProduct = myArrayListProduct;
            this.isGeneric = isGeneric;

        }

        @Override
        public int getCount() {
            return myArrayListProduct.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            try {
                ViewHolder holder;

                if (convertView == null) {
                    // Uses list_item_product_medicine, which carries stock, scheme and packing
                    // views.
                    vi = inflater.inflate(R.layout.list_item_product_medicine, null);

                    holder = new ViewHolder();

                    holder.txt_company_name = (TextView) vi.findViewById(R.id.txt_company_name);
                    holder.txt_packing = (TextView) vi.findViewById(R.id.txt_packing);
                    holder.txt_mfg_company = (TextView) vi.findViewById(R.id.txt_mfg_company);
                    holder.txt_rate = (TextView) vi.findViewById(R.id.txt_rate);
                    holder.txt_mrp = (TextView) vi.findViewById(R.id.txt_mrp);
                    holder.tvAddToCart = (TextView) vi.findViewById(R.id.tvAddToCart);
                    holder.txt_scheme = (TextView) vi.findViewById(R.id.txt_scheme);
                    holder.tr_scheme = (TableRow) vi.findViewById(R.id.tr_scheme);
                    holder.tr_give_order = (LinearLayout) vi.findViewById(R.id.tr_give_order);
                    holder.btnGenericOption = (Button) vi.findViewById(R.id.btnGenericOption);
                    holder.btnSimilerOption = (Button) vi.findViewById(R.id.btnSimilerOption);
                    holder.btnStock = (Button) vi.findViewById(R.id.btnStock);
                    holder.llBoxPacking = (LinearLayout) vi.findViewById(R.id.llBoxPacking);
                    holder.llCasePacking = (LinearLayout) vi.findViewById(R.id.llCasePacking);
                    holder.tvBoxPacking = (TextView) vi.findViewById(R.id.tvBoxPacking);
                    holder.tvCasePacking = (TextView) vi.findViewById(R.id.tvCasePacking);
                    holder.btnProductInfo = (Button) vi.findViewById(R.id.btnProductInfo);
                    // The info button is hidden once at inflation, and recycled rows keep that
                    // state.
                    holder.btnProductInfo.setVisibility(View.GONE);

                    vi.setTag(holder);

                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                // With an empty list nothing is filled, though the list asks for no rows while
                // getCount is zero.
                if (myArrayListProduct.size() > 0) {
                    // Each value comes from toString on the map entry; a missing key gives a
                    // NullPointerException that the catch absorbs, leaving the row partly bound.
                    // GetGenericProduct puts every key read here, with stock_var defaulting to an
                    // empty string.
                    stock_var = myArrayListProduct.get(position).get("stock_var").toString();

                    prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                    holder.txt_company_name.setText(prod_name);
                    str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    holder.txt_packing.setText(str_packing);
                    comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();

                    // org.json's getString turns a JSON null into the text "null", so that text
                    // shows "-" instead.
                    if (!comp_name.equals("null")) {
                        holder.txt_mfg_company.setText(comp_name);
                    } else {
                        holder.txt_mfg_company.setText("-");
                    }
                    rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    holder.txt_rate.setText(rate);
                    mrp = myArrayListProduct.get(position).get("mrp").toString();
                    holder.txt_mrp.setText(mrp);
                    scheme = myArrayListProduct.get(position).get("scheme").toString();
                    holder.txt_scheme.setText(scheme);
                    holder.tvCasePacking.setText(myArrayListProduct.get(position).get("fld_case_pack").toString());
                    holder.tvBoxPacking.setText(myArrayListProduct.get(position).get("fld_box_pack").toString());

                    //Hide row for scheme if scheme in data is ""

                    if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                        // Example: a scheme of "null" or "" hides the scheme row, while "5+1"
                        // shows it.
                        holder.tr_scheme.setVisibility(View.GONE);
                    } else {
                        holder.tr_scheme.setVisibility(View.VISIBLE);
                    }
                }

                // Set on every bind, so recycled rows keep the same blue.
                holder.txt_mfg_company.setTextColor(getResources().getColor(R.color.blue)); //set Company name color blue:
                // The generic, similar and add-to-cart controls are hidden on every row of this
                // dialog.
                holder.btnGenericOption.setVisibility(View.GONE);
                holder.btnSimilerOption.setVisibility(View.GONE);
                holder.tvAddToCart.setVisibility(View.GONE);

                // Login type "2" hides the stock button; any other value, including empty, shows
                // it.
                if (login_type.equals("2")) {
                    //Company login
                    holder.btnStock.setVisibility(View.GONE);
                } else {
                    holder.btnStock.setVisibility(View.VISIBLE);
                }
                holder.btnStock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActSearchMedicineNew.this, ActStockAvailability.class);
                        // The product id is sent under the key fld_ItemDetailId.
                        intent.putExtra("fld_ItemDetailId", myArrayListProduct.get(position).get("fld_prod_id").toString());
                        intent.putExtra("prod_name", myArrayListProduct.get(position).get("fld_prod_name").toString());
                        startActivity(intent);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


            return vi;
        }

        public class ViewHolder {
            public TextView txt_company_name;
            public TextView txt_packing;
            public TextView txt_mfg_company;
            public TextView txt_rate;
            public TextView tvAddToCart;
            public TextView txt_mrp;
            public TextView txt_scheme;
            public TextView tvBoxPacking;
            public TextView tvCasePacking;
            public TableRow tr_scheme;

            public LinearLayout tr_give_order;
            public LinearLayout llBoxPacking;
            public LinearLayout llCasePacking;
            
            Button btnGenericOption, btnSimilerOption, btnStock,btnProductInfo;
        }
    }

    /**
     * Class to check apk is update or not
     */
    private class cheackUpdateAsyncTask extends AsyncTask<String, Void, String[]> {

        /**
         * Read when the task object is created on the main thread; used for the store page lookup
         * and the store links.
         */
        String appID = getApplicationContext().getPackageName();
        /**
         * Builds the dialog and starts the store activity, so the dialog belongs to this activity.
         */
        Context context = ActSearchMedicineNew.this;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String[] doInBackground(String... str) {
            try {
                // Exceptions from check are swallowed and become null, which onPostExecute handles
                // like no update.
                return check();
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] s) {
            super.onPostExecute(s);
            try {

                // A three-element array starting "updateFound" shows the dialog; the one-element
                // "update_not_found" array or null records the time instead. Example: installed
                // "1.0" with listed "1.1" yields {"updateFound", "1.0", "1.1"}.
                if (s != null && s.length == 3) {
                    if (s[0].equals("updateFound")) {
                        // Create the Alert dialog the object
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        // Setting the title of the dialog
                        builder.setTitle("Update Availble");
                        // Not cancellable and with only a YES button, the dialog stays until the
                        // user goes to the store.
                        builder.setCancelable(false);

                        //Displaying the content in the Dialog
                        builder.setMessage("You are using " + s[1] + " version\n" + s[2] + " version is availble\n" + "Do you want to download it?");

                        //User presses YES it redirects to the app page in the store
                        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    // The store app URI is tried first; when no app handles it,
                                    // ActivityNotFoundException falls back to the store web page.
                                    // finishAffinity then closes this activity and those below it
                                    // in the task.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));

                                    finishAffinity();

                                } catch (ActivityNotFoundException exe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
                                    finishAffinity();
                                }
                            }
                        });
                        builder.show();  //to show the alert box

                    } else {

                        // Retrieve preference
                        SharedPreferences prefs = getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);
                        // Recording the time starts the one-hour wait that checkUpdate tests.
                        long noteTS = System.currentTimeMillis();

                        // Write note to preference
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("lastUpdateTime", noteTS);
                        // commit writes to disk synchronously on the main thread.
                        editor.commit();
                    }

                } else {

                    // Retrieve preference
                    SharedPreferences prefs = getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);
                    long noteTS = System.currentTimeMillis();

                    // Write note to preference
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("lastUpdateTime", noteTS);
                    editor.commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String[] check() {
            try {
                // The page address is the global store prefix followed by the package name.
                String s = ClassGlobal.play_store_url + appID;
                String g = GetHtml(s);

                Log.d("URl", s);
                String version = null, actualVersion = null;
                // Matches the first softwareVersion element's text; the loop keeps only the first
                // hit.
                Pattern p = Pattern.compile("softwareVersion\">[^<]*</d");
                Matcher m = p.matcher(g);
                while (m.find()) {
                    version = m.group(0);
                    break;
                }

                // Takes the text between the first '>' and the first '<' of the match; for
                // softwareVersion">2.4 </d that is "2.4 ", trimmed below. With no match, group(0)
                // throws IllegalStateException and the catch returns null.
                version = m.group(0).substring(m.group(0).indexOf(">") + 1, m.group(0).indexOf("<"));
                Log.d("VersionAvailble", version);

                //Installed version name from the package manager
                actualVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Log.d("VersionActual", actualVersion);
                // Any difference after trimming counts as an update, whichever version is higher.
                if (!version.trim().equals(actualVersion.trim())) {
                    return new String[]{"updateFound", actualVersion, version};
                } else {
                    return new String[]{"update_not_found"};
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        String GetHtml(String http) {
            // Lines are joined without separators, so the page becomes one string; the pattern
            // does not depend on line breaks.
            String str = "";
            BufferedReader br = null;
            try {
                URL url = new URL(http);
                URLConnection conn = url.openConnection();
                // The request sends its own User-Agent header instead of the platform default.
                conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.5; Windows NT 5.0; H010818)");
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    str += line;
                }
            } catch (Exception ex) {
                // On failure the text read so far is returned, and the reader is still closed in
                // finally.
                ex.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return str;
        }


    }

    /**
     * Get generic product from server and add into arraylist for adapter
     */
    class GetGenericProduct extends AsyncTask<String, Void, String> {

        /**
         * Arguments from showProductDialog, each sent as a form field of the same name except
         * tvNoRecordFound, which is shown when no rows come back.
         */
        String drugGroupId;
        String optionsFor;
        String productId;
        TextView tvNoRecordFound;
        /**
         * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
         */
        ProgressDialog dialog = new ProgressDialog(ActSearchMedicineNew.this);
        String isMostEconomicsBestDeal;

        public GetGenericProduct(String drugGroupId, String optionsFor, String productId, TextView tvNoRecordFound, String isMostEconomicsBestDeal) {
            this.drugGroupId = drugGroupId;
            this.optionsFor = optionsFor;
            this.productId = productId;
            this.tvNoRecordFound = tvNoRecordFound;
            this.isMostEconomicsBestDeal = isMostEconomicsBestDeal;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and cancellable; cancelling the dialog cancels the task with
            // interruption, and AsyncTask then calls onCancelled instead of onPostExecute, so the
            // dialog list is not filled.
            dialog = ProgressDialog.show(ActSearchMedicineNew.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    GetGenericProduct.this.cancel(true);
                }
            });
            //prevent outside touch
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {

            // Reset so a failure from an earlier run does not produce a toast for this one.
            exceptionToBeThrown = null;
            String setLogin_url = ClassGlobal.base_url + "/getGenericProduct";
            // The branch id comes from the same preference file as the login fields and is empty
            // when not stored.
            String branch_id = getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("branch_id", "");

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("drugGroupId", drugGroupId));
                nameValuePairs.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairs.add(new BasicNameValuePair("optionsFor", optionsFor));
                nameValuePairs.add(new BasicNameValuePair("productId", productId));
                nameValuePairs.add(new BasicNameValuePair("isMostEconomicsBestDeal", isMostEconomicsBestDeal));
                ServiceHandler serviceHandler = new ServiceHandler();
                // ServiceHandler sends the pairs as POST form fields; a null result counts as a
                // failure below.
                String jsonStr = serviceHandler.makeServiceCall(setLogin_url, ServiceHandler.POST, nameValuePairs);
                if (jsonStr != null) {
                    try {
                        // Cleared on this background thread; an adapter from an earlier dialog may
                        // still hold this same list.
                        MyArrayListGenericProduct.clear();
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        // Example: five objects where the third lacks "mrp": the first two rows
                        // are added, getString throws JSONException, the loop stops, and
                        // onPostExecute shows those two rows together with a toast.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            HashMap<String, Object> hashMap = new HashMap<>();

                            // stock_var alone is optional and defaults to empty; every other field
                            // is required by getString.
                            try {
                                hashMap.put("stock_var", jsonObject.getString("stock_var"));
                            } catch (Exception e) {
                                hashMap.put("stock_var", "");
                            }

                            hashMap.put("stock_quantity", jsonObject.getString("stock_quantity"));
                            hashMap.put("fld_prod_id", jsonObject.getString("fld_prod_id"));
                            hashMap.put("fld_prod_code", jsonObject.getString("fld_prod_code"));
                            hashMap.put("fld_prod_name", jsonObject.getString("fld_prod_name"));
                            hashMap.put("fld_comp_name", jsonObject.getString("fld_comp_name"));
                            hashMap.put("fld_nik_name", jsonObject.getString("fld_nik_name"));
                            hashMap.put("fld_unit_mesure", jsonObject.getString("fld_unit_mesure"));
                            hashMap.put("fld_dgroup_id", jsonObject.getString("fld_dgroup_id"));
                            hashMap.put("fld_rate", jsonObject.getString("fld_rate"));
                            hashMap.put("mrp", jsonObject.getString("mrp"));
                            hashMap.put("scheme", jsonObject.getString("scheme"));
                            hashMap.put("fld_case_pack", jsonObject.getString("fld_case_pack"));
                            hashMap.put("fld_box_pack", jsonObject.getString("fld_box_pack"));
                            MyArrayListGenericProduct.add(hashMap);

                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }

                } else {
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }
            // Always returns null; rows travel in MyArrayListGenericProduct and errors in
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);

            // The user may already have dismissed the dialog by cancelling, so it is checked
            // before dismiss. Dismissing after the window is gone throws, and that is ignored.
            try {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            } catch (IllegalArgumentException e) {
            }

            if (exceptionToBeThrown != null) {
                // The toast appears even when some rows were parsed, and those rows are still
                // shown below.
                Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
            }

            if (MyArrayListGenericProduct.size() > 0) {
                // A new adapter over the shared list is built on each run.
                genericProductAdapter = new ProductsListAdapter(ActSearchMedicineNew.this, MyArrayListGenericProduct, true);
                genericProductsListView.setAdapter(genericProductAdapter);
                genericProductAdapter.notifyDataSetChanged();
                genericProductsListView.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
            } else {
                // Empty results hide the list and show the "No Product Available" text set in
                // showProductDialog.
                genericProductsListView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
