/*
 * Shows a near-expiry product report for one customer and, when a report row is tapped, a dialog
 * listing that row's product details. Values read from shared preferences decide the mode. Login
 * type "1" loads the user's own report at once and hides customer search. Other types search
 * customers by typed name, and type "4" asks only for customers assigned to the salesman. Typing
 * schedules a delayed lookup on a main-thread handler, and an AsyncTask fetches matches into two
 * parallel lists that feed the drop-down. Picking a match stores cust_id and loads the report
 * through Retrofit. The flag field, both customer lists and exceptionToBeThrown are shared by the
 * text watcher, the key listener and both lookup tasks.
 */
package com.peltano.nashik.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ExpiryProductAdapter;
import com.peltano.nashik.adapters.ExpiryProductDetailsAdapter;
import com.peltano.nashik.databinding.ActivityExpiryProductListBinding;
import com.peltano.nashik.databinding.LayoutItemExpiryProductBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ExpiryProduct;
import com.peltano.nashik.model.ExpiryProductDetails;
import com.peltano.nashik.model.MonthYear;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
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
 * Receives report-row taps through showExpiryProductDetails, because initRecyclerView passes this
 * activity to ExpiryProductAdapter as its listener.
 */
public class ExpiryProductsActivity extends AppCompatActivity implements ExpiryProductAdapter.OnItemClickListener {
    /**
     * mFilterTask starts a lookup only while this is 0; this class never writes it.
     */
    public int flag_asynktask = 0;
    ProgressDialog dialog;
    AlertDialog alertDialog = null;
    /**
     * Search state read by the text watcher and both lookup tasks: 0 while the user types a name,
     * 1 after a customer has been picked from the drop-down.
     */
    int flag = 0;
    /**
     * Customer rows parsed by the last lookup, one map per customer keyed by field name;
     * list_customer holds the drop-down text for the same rows at the same indices, so both are
     * always cleared and rebuilt together.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Customer = new ArrayList<HashMap<String, Object>>();
    List<String> list_customer = new ArrayList<String>();
    /**
     * Written by whichever lookup task ran last: reset at the start of doInBackground and read in
     * onPostExecute to decide whether the error toast appears.
     */
    Exception exceptionToBeThrown;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager mLayoutManager;
    Runnable mFilterTask;
    FetchCustomerAsyncTask fetchCustomerTask;
    FetchSalesmanCustomerAsyncTask fetchSalesmanCustomerTask;
    private ClassConnectionDetector cd;
    private SharedPreferences preferences;
    private ActivityExpiryProductListBinding binding;
    private LayoutItemExpiryProductBinding layoutItemExpiryProductBinding;
    private ExpiryProductAdapter expiryProductAdapter;
    private ExpiryProductDetailsAdapter expiryProductDetailsAdapter;
    /**
     * Replaced by a new empty list for every details dialog in showExpiryProductDetails and filled
     * by getExpiryProductDetails.
     */
    private ArrayList<ExpiryProductDetails> expiryProductDetailsArrayList;
    private ArrayAdapter<String> adapter;
    private RecyclerView rvExpiryReport;
    private RecyclerView rvExpiryProductReport;
    private List<MonthYear> monthYearsList = new ArrayList<>();
    /**
     * Rows of the report list; it is cleared and refilled in place, each time followed by
     * notifyDataSetChanged, and never replaced by a new list.
     */
    private ArrayList<ExpiryProduct> expiryProductArrayList = new ArrayList<>();
    private TextView txt_header;
    /**
     * Filled from shared preferences in getPreferenceValues; userId is the logged-in user's id,
     * sent as userId in both Retrofit requests and as salesman_id in the salesman lookup.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "", strFcmId = "";
    private Handler mHandler = new Handler();
    private int selectedPosition = 0;
    /**
     * login_type_1 is never null because it is read with an empty default; "1" and "4" are the
     * values the code branches on.
     */
    private String salesman_id, login_type_1;
    private RetrofitAPI retrofitAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as content view; init runs after this
        // because it reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expiry_product_list);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * setHasFixedSize tells RecyclerView that changes to the items do not change the list's own
     * size, so it can skip a full layout pass on updates.
     */
    private void initRecyclerView() {
        rvExpiryReport = binding.rvExpiryReport;
        rvExpiryReport.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvExpiryReport.setLayoutManager(mLayoutManager);
        expiryProductAdapter = new ExpiryProductAdapter(this, expiryProductArrayList, this);
        rvExpiryReport.setAdapter(expiryProductAdapter);
    }

    /**
     * Order matters: preferences are read first because login_type_1 is tested right after, and
     * the progress dialog and report adapter are created before getExpiryProduct, which shows the
     * one and notifies the other.
     */
    private void init() {
        getPreferenceValues();
        cd = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        txt_header = (TextView) findViewById(R.id.txt_header);
        // Type "1" reports the user's own expiries; any other type reports a customer chosen in
        // the search field.
        if (login_type_1.equals("1"))
            txt_header.setText("My Expiry Report");
        else
            txt_header.setText("Chemist Expiry Report");
        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        initRecyclerView();
        initAutoComplete();

        // Resets the search. Clearing the text also runs afterTextChanged with an empty field,
        // which sets flag to 0 and cancels any waiting lookup; the report rows shown for the last
        // customer are cleared as well.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.atvCustomer.setText("");
                list_customer.clear();
                flag = 0;
                // adapter stays null until a lookup has returned at least one match.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                expiryProductArrayList.clear();
                expiryProductAdapter.notifyDataSetChanged();
            }
        });
        // For type "1" no customer choice is needed, so the search field and button are hidden and
        // the report loads with the user's own id as the customer id.
        if (login_type_1.equals("1")) {
            selectedPosition = 0;
            binding.frameLayoutCustomer.setVisibility(View.GONE);
            binding.btnSearch.setVisibility(View.GONE);
            getExpiryProduct(userId);
        }
    }

    /**
     * mHandler is created here, during onCreate, so it is bound to the main thread and mFilterTask
     * runs there. Removing the task before each new post means only the last edit within the delay
     * starts a lookup.
     */
    private void initAutoComplete() {
        binding.atvProgress.setVisibility(View.GONE);
        mHandler = new Handler();
        mFilterTask = new Runnable() {
            public void run() {
                // Offline, no task starts and only the toast below appears; the lists keep their
                // current content.
                if (cd.isConnectingToInternet()) {
                    // Both lists are emptied before a new lookup.
                    MyArrList_Customer.clear();
                    list_customer.clear();
                    if (flag_asynktask == 0) {
                        // Type "4" searches only the customers assigned to this salesman; every
                        // other type uses the general customer lookup.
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
        binding.atvCustomer.addTextChangedListener(new TextWatcher() {
            // Trimmed length of the field, so text made only of spaces counts as empty and starts
            // no lookup.
            int cust_len;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cust_len = binding.atvCustomer.getText().toString().trim().length();
                // flag 0 means the user is typing a search; flag 1 means a customer was picked
                // from the drop-down. While flag is 1, text changes only cancel a pending lookup;
                // an emptied field, by any keyboard, starts searching again.
                if (editable.length() == 0) {
                    flag = 0;
                }
                if (flag == 0) {
                    // Debounce example: typing "abc" quickly removes and reposts the task at each
                    // letter, so one lookup for "abc" runs 500 ms after the last letter.
                    if (cust_len > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        // An empty or blank field drops the old matches and cancels any lookup
                        // still waiting, so stale matches are not shown for the next search.
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                } else if (flag == 1) {
                    mHandler.removeCallbacks(mFilterTask);
                }

                // Every edit installs a new key listener in place of the previous one. Each key
                // event it receives sets flag back to 0 and clears both lists, then either hides
                // the keyboard on an empty field or schedules a lookup after 1000 ms; returning
                // false lets the field handle the key as usual.
                binding.atvCustomer.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        cust_len = binding.atvCustomer.getText().toString().trim().length();
                        flag = 0;
                        if (cust_len == 0) {
                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            // getCurrentFocus returns null when no view has focus, and then the
                            // keyboard is left as it is.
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
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Loads the report for the given customer id; the userId parameter hides the field, so
     * this.userId supplies the logged-in user. The request is enqueued, its callbacks run later on
     * the main thread, and each outcome dismisses the shared progress dialog.
     */
    private void getExpiryProduct(String userId) {
        try {
            dialog.show();
            // The previous customer's rows are not shown under the new one while it loads or fails.
            expiryProductArrayList.clear();
            expiryProductAdapter.notifyDataSetChanged();
            HashMap<String, String> map = new HashMap<>();
            map.put("custId", userId);
            map.put("userId", this.userId);
            map.put("loginType", login_type_1);
            retrofitAPI.NearExpiryProducts(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ExpiryProduct>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<ExpiryProduct>>> call, @NonNull Response<BaseRetroResponse<ArrayList<ExpiryProduct>>> response) {
                    // Only an HTTP 200 whose body reports success fills the rows. Every other
                    // outcome leaves the list empty and shows a toast.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isResponse()) {
                            BaseRetroResponse<ArrayList<ExpiryProduct>> baseRetroResponse = response.body();
                            expiryProductArrayList.clear();
                            // isDestroyed guards the dismiss in case the activity was destroyed
                            // before the reply arrived; the list update after it still runs.
                            if (!isDestroyed()) dialog.dismiss();
                            expiryProductArrayList.addAll(baseRetroResponse.getResult());
                            expiryProductAdapter.notifyDataSetChanged();

                            selectedPosition++;
                            setIntPosition();
                        } else {
                            if (!isDestroyed()) dialog.dismiss();
                            // A body that reports failure carries the server's message; with no
                            // body, the HTTP status message is shown instead.
                            Toast.makeText(ExpiryProductsActivity.this, (response.body() != null) ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(ExpiryProductsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<ExpiryProduct>>> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(ExpiryProductsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // An exception thrown while building or enqueueing the request is only printed; no
            // toast is shown.
            e.printStackTrace();
        }
    }

    private void getMonths() {
        for (int i = -3; i <= 8; i++) {
            String s = DateTimeUtils.getOldMonths(ClassGlobal.dateFormat, 0);
            String[] split = s.split("-");
            monthYearsList.add(new MonthYear(split[0], split[1]));
        }
        setIntPosition();
    }

    private void setIntPosition() {
        if (monthYearsList != null && monthYearsList.size() > 0) {
            monthYearsList.size();
        }
    }

    /**
     * Each key is read with an empty-string default, so none of these fields is null afterwards,
     * even if nothing was stored. The cust_id saved by a pick is not read here;
     * getExpiryProductDetails reads it straight from preferences.
     */
    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
        login_type_1 = preferences.getString("login_type_1", "");

    }

    @Override
    public void showExpiryProductDetails(ExpiryProduct expiryProduct) {
        // An empty invIds string opens no dialog and sends no request; only the toast in the else
        // branch appears.
        if (!expiryProduct.getInvIds().equals("")) {
            // Each tap inflates a fresh layout with a new details list and adapter, so every
            // dialog starts empty.
            layoutItemExpiryProductBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_item_expiry_product, null, false);
            expiryProductDetailsArrayList = new ArrayList<>();

            rvExpiryProductReport = layoutItemExpiryProductBinding.rvExpiryProductReport;
            rvExpiryProductReport.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvExpiryProductReport.setLayoutManager(layoutManager);
            expiryProductDetailsAdapter = new ExpiryProductDetailsAdapter(this, expiryProductDetailsArrayList);
            rvExpiryProductReport.setAdapter(expiryProductDetailsAdapter);

            layoutItemExpiryProductBinding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both close buttons dismiss through the alertDialog field, which holds the
                    // dialog created below by the time either button can be tapped.
                    alertDialog.dismiss();
                }
            });
            layoutItemExpiryProductBinding.btnTopClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            // Example: a row whose month is "Jan" gives the header "Jan Products Expiry
            // Details..".
            layoutItemExpiryProductBinding.tvDilogHeader.setText(expiryProduct.getMonth() + " Products Expiry Details..");
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setView(layoutItemExpiryProductBinding.getRoot());
            alertDialog = builder.create();
            // Clearing these window flags lets views inside the dialog take focus and bring up the
            // soft keyboard.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.setCancelable(true);
            alertDialog.show();

            // The request is sent after the dialog is shown, so the rows appear in the open dialog
            // when the reply arrives, with the activity's progress dialog shown on top until then.
            getExpiryProductDetails(expiryProduct.getInvIds());
        } else {
            Toast.makeText(this, "Product Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the product rows behind one report row, passing its invIds unchanged. On success the
     * result replaces the contents of the current details list; the other outcomes are handled as
     * in getExpiryProduct.
     */
    private void getExpiryProductDetails(String invIdStr) {
        try {
            dialog.show();
            HashMap<String, String> map = new HashMap<>();
            // For login type "1" the user's own id is the customer. Otherwise the id comes from
            // cust_id, which is stored when a customer is picked in either lookup.
            if (login_type_1.equals("1")) {
                map.put("custId", userId);
            } else {
                // If no customer has been picked and stored yet, the empty default is sent as
                // custId.
                map.put("custId", preferences.getString("cust_id", ""));
            }
            map.put("userId", userId);
            map.put("loginType", login_type_1);
            map.put("invIds", invIdStr);
            retrofitAPI.NearExpiryProductDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ExpiryProductDetails>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<ExpiryProductDetails>>> call, @NonNull Response<BaseRetroResponse<ArrayList<ExpiryProductDetails>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isResponse()) {
                            if (!isDestroyed()) dialog.dismiss();
                            BaseRetroResponse<ArrayList<ExpiryProductDetails>> baseRetroResponse = response.body();
                            expiryProductDetailsArrayList.clear();
                            expiryProductDetailsArrayList.addAll(baseRetroResponse.getResult());
                            expiryProductDetailsAdapter.notifyDataSetChanged();
                        } else {
                            if (!isDestroyed()) dialog.dismiss();
                            Toast.makeText(ExpiryProductsActivity.this, (response.body() != null) ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(ExpiryProductsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<ExpiryProductDetails>>> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(ExpiryProductsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up customers for the salesman: it posts salesman_id (userId) and the typed text. Rows
     * are gathered in the background, and the lists and drop-down are built in onPostExecute.
     */
    class FetchSalesmanCustomerAsyncTask extends AsyncTask<String, Void, String> {

        /**
         * Captured in onPreExecute on the main thread, so doInBackground never reads the view.
         */
        String cust_name;
        /**
         * Filled only by doInBackground and copied into the shared lists in onPostExecute, after
         * the background work has finished.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        protected ProgressDialog dialog = new ProgressDialog(ExpiryProductsActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            cust_name = binding.atvCustomer.getText().toString();
            binding.atvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            String result = null;
            // Clearing it here means an error left by an earlier lookup does not cause a toast for
            // this one.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers_assigned_to_salesman";

            try {
                List<NameValuePair> pair = new ArrayList<NameValuePair>();
                pair.add(new BasicNameValuePair("salesman_id", userId));
                pair.add(new BasicNameValuePair("cust_name", cust_name));
                ServiceHandler sh = new ServiceHandler();
                // The form fields are POSTed, and the reply is parsed as a JSON array of customer
                // objects.
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, pair);
                // A null reply adds no rows and is reported as a failure.
                if (jsonStr != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getString throws JSONException if an object lacks any of these keys,
                            // which ends the loop at that object.
                            JSONObject c = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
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
                            // The drop-down reads the area from fld_area_name, which is filled
                            // from the reply's fld_landmark field.
                            map.put("fld_area_name", c.getString("fld_landmark"));
                            rows.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }
            // result is always null; the parsed rows reach onPostExecute through the rows field
            // instead.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The inline progress view shown in onPreExecute is hidden here on every outcome.
                binding.atvProgress.setVisibility(View.GONE);
            } catch (Exception e) {

            } finally {
                dialog = null;
            }

            // The rows parsed before an error are still listed.
            if (exceptionToBeThrown != null)
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            // Even after an error, the field is enabled and the shared lists are replaced with
            // whatever rows this run collected.
            binding.atvCustomer.setEnabled(true);
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            // list_customer is built in the same order as MyArrList_Customer, so onItemClick finds
            // the tapped row's text in list_customer and uses its index there. Each row has three
            // lines, for example code "A1", party "P", area "L", district "D" gives "A1\nP\nL, D".
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String PartyName = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String Id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String alias = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String dist = MyArrList_Customer.get(i).get("fld_dist").toString();
                String area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();
                list_customer.add(alias + "\n" + PartyName + "\n" + area_name + ", " + dist);
            }
            // When nothing matched, no adapter or click listener is installed and the drop-down
            // keeps its previous state.
            if (list_customer.size() > 0) {
                adapter = new ArrayAdapter<>(ExpiryProductsActivity.this, R.layout.custom_drop_down, list_customer);
                // Threshold 1 lets the field filter and open the drop-down from the first typed
                // character.
                binding.atvCustomer.setThreshold(1);
                // The adapter, drop-down and click listener are installed only while the user is
                // still searching; a reply that arrives after a pick is not shown.
                if (flag == 0) {
                    try {
                        binding.atvCustomer.setAdapter(adapter);
                        binding.atvCustomer.showDropDown();
                    } catch (Exception e2) {
                        try {
                            e2.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    binding.atvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long arg3) {
                            // getItem returns the text at the tapped drop-down position, which can
                            // differ from its index in list_customer once the adapter has
                            // filtered; indexOf maps it back. Example: with matches "A1\nP\nL, D"
                            // and "B2\nQ\nM, E" filtered to the second, a tap at position 0
                            // resolves to index 1. Two rows with identical text both resolve to
                            // the first.
                            position = list_customer.indexOf(String.valueOf(binding.atvCustomer.getAdapter().getItem(position)));
                            String item = MyArrList_Customer.get(position).get("fld_PartyName").toString().trim();
                            // After a pick the field shows only the party name, not the three-line
                            // drop-down text.
                            binding.atvCustomer.setText(item);
                            String mobile = MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                            String tellno = MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                            String email = MyArrList_Customer.get(position).get("fld_email").toString().trim();
                            String dist = MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                            String add1 = MyArrList_Customer.get(position).get("fld_add1").toString().trim();
                            String add2 = MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                            String custId = MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();
                            // The report loads with the picked id directly; cust_id is saved with
                            // commit, which writes synchronously, for the later details request.
                            getExpiryProduct(custId);
                            getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("cust_id", custId).commit();
                            binding.atvCustomer.dismissDropDown();
                            // Clearing both lists and setting flag to 1 ends this search; later
                            // edits only cancel waiting lookups until the field is emptied or a
                            // key event sets flag back to 0.
                            list_customer.clear();
                            MyArrList_Customer.clear();
                            flag = 1;
                        }
                    });
                }
            }
        }
    }

    /**
     * Looks up customers by typed name only. It stores the picked id as cust_id for the details
     * request, and unlike the salesman lookup it toasts when nothing matches.
     */
    class FetchCustomerAsyncTask extends AsyncTask<String, Void, String> {

        String cust_name;
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        protected ProgressDialog dialog = new ProgressDialog(ExpiryProductsActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captured here on the main thread, as in the salesman lookup; this is the only field
            // sent to the general lookup.
            cust_name = binding.atvCustomer.getText().toString();
            binding.atvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            String result = null;
            // Cleared here so a failure from an earlier lookup does not show a toast after this
            // one.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_customers";

            try {
                List<NameValuePair> pair = new ArrayList<NameValuePair>();
                pair.add(new BasicNameValuePair("cust_name", cust_name));
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, pair);
                if (jsonStr != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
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
                            // As in the salesman lookup, the area shown in the drop-down comes
                            // from the reply's fld_landmark field.
                            map.put("fld_area_name", c.getString("fld_landmark"));
                            rows.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                binding.atvProgress.setVisibility(View.GONE);
            } catch (Exception e) {

            } finally {
                dialog = null;
            }

            if (exceptionToBeThrown != null)
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            // Even after an error, the field is enabled and the shared lists are replaced with
            // this run's rows, which may be only part of the reply.
            binding.atvCustomer.setEnabled(true);
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for (int i = 0; i < MyArrList_Customer.size(); i++) {
                String PartyName = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String Id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String alias = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String dist = MyArrList_Customer.get(i).get("fld_dist").toString();
                String area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();
                list_customer.add(alias + "\n" + PartyName + "\n" + area_name + ", " + dist);
            }
            if (list_customer.size() > 0) {
                adapter = new ArrayAdapter<>(ExpiryProductsActivity.this, R.layout.custom_drop_down, list_customer);
                // Threshold 1 lets the drop-down filter from the first typed character.
                binding.atvCustomer.setThreshold(1);
                if (flag == 0) {
                    try {
                        binding.atvCustomer.setAdapter(adapter);
                        binding.atvCustomer.showDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unlike the salesman lookup, the click listener is replaced whenever matches
                // exist, even when flag is 1; only the adapter and drop-down wait for flag 0.
                binding.atvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long arg3) {
                        // The keyboard is hidden first, so it does not cover the report that loads
                        // for the pick.
                        View view_close = getCurrentFocus();
                        if (view_close != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view_close.getWindowToken(), 0);
                        }
                        // Maps the tapped drop-down text back to its index in list_customer, which
                        // also indexes MyArrList_Customer; identical texts resolve to the first
                        // row.
                        position = list_customer.indexOf(String.valueOf(binding.atvCustomer.getAdapter().getItem(position)));
                        String item = MyArrList_Customer.get(position).get("fld_PartyName").toString().trim();
                        binding.atvCustomer.setText(item);
                        String mobile = MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                        String tellno = MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                        String email = MyArrList_Customer.get(position).get("fld_email").toString().trim();
                        String dist = MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                        String add1 = MyArrList_Customer.get(position).get("fld_add1").toString().trim();
                        String add2 = MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                        String custId = MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();
                        // Loads the report with the picked id directly; the committed cust_id is
                        // read later by getExpiryProductDetails.
                        getExpiryProduct(custId);
                        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putString("cust_id", custId).commit();
                        binding.atvCustomer.dismissDropDown();
                        list_customer.clear();
                        MyArrList_Customer.clear();
                        adapter.notifyDataSetChanged();
                        // Marks the search as finished, so later text changes, including the party
                        // name set above, only cancel waiting lookups until the field is emptied.
                        flag = 1;
                    }
                });
            } else if (exceptionToBeThrown == null)
                Toast.makeText(getApplicationContext(), "No Such Customer Found..!!", Toast.LENGTH_SHORT).show();
        }
    }


}
