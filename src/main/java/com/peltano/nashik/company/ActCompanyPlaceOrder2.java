/*
 * Runs an order-entry screen that searches products on a server and hands a chosen product, with
 * its price and scheme fields, to ActAddProductCompany as intent extras. Typed text, the
 * fast-moving and order-assistance buttons, and a tapped drug group all start fetch_product_task,
 * which posts a form to one of two endpoints and fills MyArrList_Products, the shared list behind
 * mainProductAdapter. Scrolling to the end asks for further pages by advancing startLimit. With
 * the generic box checked, a Retrofit drug-group search first lists groups in the same
 * RecyclerView, and tapping one runs the product fetch for that group. Adding a product first
 * checks the local tbl_order table for a duplicate and a 30-row cap, and refresh_data sums that
 * table to show the cart total and count.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActAddProductCompany;
import com.peltano.nashik.ActProductInfoWithImage;
import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.databinding.ListItemProductNewBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.ServiceHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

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
 * Most fields are shared by the listeners, adapters and background tasks below. They are written
 * on the main thread, except exceptionToBeThrown and branch_id, which the tasks' doInBackground
 * methods also set.
 */
public class ActCompanyPlaceOrder2 extends Activity implements OnClickListener {
    /**
     * Checked before every server call started from a button, the text watchers and the drug-group
     * timer; when it reports no connection, a toast is shown instead.
     */
    public ClassConnectionDetector cd = new ClassConnectionDetector(this);
    /**
     * Set by GetGenericProduct.onPostExecute to the length of the product search text at the
     * moment its rows arrive.
     */
    int pro_length_after_asynktask = 0;
    /**
     * Holds the similar/generic brands dialog. showProductDialog replaces it each time, and
     * btnSubmit cancels whichever dialog the field holds when it is tapped.
     */
    AlertDialog alertDialog = null;
    String branch_id;
    /**
     * Mirrors the generic checkbox. fetch_product_task reads it to decide whether drugGroupId is
     * sent, and it is passed to each new ProductsListAdapter as showGenericOption.
     */
    boolean strGenericCb = false;
    /**
     * Sort mode for the brands dialog: "2" after tvMostEconomics is tapped, "3" after tvBestDeal.
     * It lives on the activity, so a newly opened dialog makes its first fetch with the mode last
     * chosen in an earlier one.
     */
    String isMostEconomicsBestDeal = "2";
    /**
     * Debounce timer for the drug-group search box. Each keystroke cancels it and builds a new
     * one, because a cancelled java.util.Timer cannot schedule again. onDestroy cancels it for
     * good.
     */
    private Timer timer = new Timer();
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private String login_type_1;
    String customerId;
    String customerName;
    private TextView txt_header;
    private AutoCompleteTextView atv_product;
    private Button btn_view_cart;
    /**
     * Trimmed length of the product search text, written by the text watcher and by the key
     * listener before each decision.
     */
    private int pro_len;
    /**
     * Each method that opens the database puts a new helper here and uses it right away, so the
     * field only holds the most recent one.
     */
    private ClassDatabaseHandler db_1;
    private ProductsListAdapter mainProductAdapter, genericProductAdapter;
    private RecyclerView mainProductListView, genericProductsListView;
    private ProgressBar atvProgress;
    private int vstart, vlimit;
    /**
     * Page offset for product fetches. fetch_product_task copies it into its own offset when the
     * task object is built. A change made after that point does not affect a task that already
     * exists.
     */
    private long startLimit = 0;
    /**
     * Shared, non-cancelable progress dialog. The button handlers and the drug-group tap show it,
     * and fetch_product_task dismisses it when its results arrive.
     */
    ProgressDialog dialog;
    /**
     * Mode of the last button press. The scroll listener passes both flags to each page request,
     * so later pages come from the same endpoint as the first.
     */
    boolean isFastMovingCall = false, isOrderAssistance = false;
    /**
     * Availability code passed to ActAddProductCompany: "1", "2" or "3", derived from the row's
     * stock_var string.
     */
    String productAvailability;
    private CheckBox genericCb;
    /**
     * Error slot shared by fetch_product_task and GetGenericProduct. Each doInBackground clears it
     * first and sets it on failure, and onPostExecute reads it to choose the "Something went
     * wrong" toast.
     */
    public Exception exceptionToBeThrown;
    /**
     * Rows of the main product list, one map per product keyed by the server's JSON field names.
     * mainProductAdapter reads this same list object, so any change must be followed by
     * notifyDataSetChanged on the main thread.
     */
    public ArrayList<HashMap<String, Object>> MyArrList_Products = new ArrayList<HashMap<String, Object>>();
    Button btnFastMovingProduct, btnOrderAssistant, btnHoldOrder;

    TextView tvTotalAmount, tvTotalCount;
    TableRow trCart;
    SQLiteDatabase db;

    private TextView tvFastmovingProduct;
    /**
     * Holds the single aggregate row that refresh_data reads from tbl_order: total in total, item
     * count in key_id.
     */
    ArrayList<Order> totalAmount = new ArrayList<Order>();

    ImageView ivFastMovingProduct, ivOrderAssistance, ivClearText;
    RecyclerView.LayoutManager mLayoutManager;

    /***
     * Product Search Popup
     ***/

    FrameLayout flProduct, flDrug;
    AutoCompleteTextView atvDrugGroupWiseProduct;
    ImageView ivClearTextTwo;
    LazyImageLoader_Search_drug_group drugGroupAdapter;
    ArrayList<HashMap<String, Object>> genericProductArrayList;
    /**
     * Sent unchanged as the "type" field of every drug-group search request.
     */
    String selectedType = "Drug Group Name";
    /**
     * Id of the drug group last tapped in the group list. fetch_product_task sends it as
     * drugGroupId while the generic box is checked.
     */
    String drugGroupIdForSearch;
    /**
     * Replaced by the result list of each successful drug-group search, then wrapped by a new
     * drugGroupAdapter.
     */
    private ArrayList<Products> MyArrListProduct = new ArrayList<Products>();
    ProgressBar atvProgressDrugGroupWiseProduct;
    /**
     * Lenient Gson accepts slightly malformed JSON from the server instead of failing the Retrofit
     * call.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Logs full request and response bodies of every Retrofit call under the "Retro" tag.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Connect and read each wait up to five minutes before a Retrofit call fails into onFailure.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();
    /**
     * Retrofit resolves RetrofitAPI paths against ClassGlobal.base_url and converts bodies with
     * the lenient Gson above.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    /**
     * Used only by getProductSearch. The product fetches go through ServiceHandler instead.
     */
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    /**
     * Reads the logged-in user from preferences, binds all views and wires their listeners, then
     * shows the cart summary. Nothing is fetched until the user types, taps a button or picks a
     * drug group.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_company_place_order_2);


        // login_type_1 later chooses the home screen and whether rows show NPR or NPTR. customerId
        // scopes every tbl_order query. Missing keys read as empty strings.
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = prefs.getString("login_type_1", "");
        customerId = prefs.getString("cust_id", "");
        customerName = prefs.getString("cust_name", "");

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        genericCb = (CheckBox) findViewById(R.id.genericCb);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        // Not cancelable, so the user cannot dismiss it while a fetch is running. It closes only
        // when fetch_product_task finishes.
        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);

        atv_product = (AutoCompleteTextView) findViewById(R.id.atv_product);
        // Focusing the search box, together with SOFT_INPUT_STATE_VISIBLE below, opens the
        // keyboard as soon as the screen appears.
        atv_product.requestFocus();

        atvProgress = (ProgressBar) findViewById(R.id.atvProgress);

        btnHoldOrder = (Button) findViewById(R.id.btnHoldOrder);
        atvProgress.setVisibility(View.GONE);
        // The hold-order button is kept out of sight but still takes up its space in the layout.
        btnHoldOrder.setVisibility(View.INVISIBLE);
        mainProductListView = (RecyclerView) findViewById(R.id.list_product);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mainProductListView.setLayoutManager(mLayoutManager);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Place Order");

        tvFastmovingProduct = (TextView) findViewById(R.id.tvFastmovingProduct);

        btnFastMovingProduct = (Button) findViewById(R.id.btnFastMovingProduct);
        btnOrderAssistant = (Button) findViewById(R.id.btnOrderAssistant);
        btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
        ivClearText = (ImageView) findViewById(R.id.tvClear);
        // Clearing the text fires the text watcher with an empty value. That cancels any search
        // still waiting and leaves the listed rows in place.
        ivClearText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                atv_product.setText("");
            }
        });

        ivClearTextTwo = (ImageView) findViewById(R.id.ivClear);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvTotalCount = (TextView) findViewById(R.id.tvTotalCount);

        flProduct = (FrameLayout) findViewById(R.id.flProduct);
        flDrug = (FrameLayout) findViewById(R.id.flDrug);
        atvDrugGroupWiseProduct = (AutoCompleteTextView) findViewById(R.id.atvDrugGroupWiseProduct);
        atvProgressDrugGroupWiseProduct = (ProgressBar) findViewById(R.id.atvProgressDrugGroupWiseProduct);
        // Clearing this box still starts the one-second timer, but the timer task skips the search
        // when the text is empty.
        ivClearTextTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                atvDrugGroupWiseProduct.setText("");
            }
        });


        // Hidden until refresh_data finds at least one tbl_order row for the customer.
        trCart = (TableRow) findViewById(R.id.trCart);
        trCart.setVisibility(View.INVISIBLE);
        trCart.setOnClickListener(view -> {
            // refresh_data writes the total as a rounded double followed by "/-", so a stored
            // total of zero shows as "0.0/-". Only that exact text counts as an empty cart here.
            if (!tvTotalAmount.getText().toString().equals("0.0/-")) {
                ClassGlobal.order_placed_by = "company";
                startActivity(new Intent(this, com.peltano.nashik.company.ActCompanyProductInCart.class));
                // Finishing the activity means leaving the cart does not return to this search
                // screen through the back stack.
                finish();
            } else {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            }
        });

        btn_view_cart.setOnClickListener(this);
        flDrug.setVisibility(View.GONE);
        ivFastMovingProduct = (ImageView) findViewById(R.id.ivFastMovingProduct);
        ivOrderAssistance = (ImageView) findViewById(R.id.ivOrderAssistance);

        ivFastMovingProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info-only dialog with no action besides closing it.
                new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                        .setMessage("Fast Moving Products are highest billing products in DVIJAY This should help you for better stock availability at your Pharmacy")
                        .setCancelable(false)
                        .setPositiveButton("OK", null)
                        .show();

            }
        });

        ivOrderAssistance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                        .setMessage("Order assistance is based on your Purchase History, worked out probable order.This should help you for better stock availability at your Pharmacy")
                        .setCancelable(false)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });

        // Switches between the product search box and the drug-group box. Both texts and the
        // current results are cleared so rows from one mode never stay under the other. The list
        // can only be non-empty after a fetch, and every call site creates mainProductAdapter
        // right after starting one, so the adapter exists here.
        genericCb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    atv_product.setText("");
                    atvDrugGroupWiseProduct.setText("");
                    // When checked, this label stays visible and empty until a drug group is
                    // tapped, which sets it to "Product search by" plus the group name.
                    tvFastmovingProduct.setVisibility(View.VISIBLE);
                    tvFastmovingProduct.setText("");
                    if (MyArrList_Products.size() > 0) {
                        MyArrList_Products.clear();
                        mainProductAdapter.notifyDataSetChanged();
                    }
                    strGenericCb = true;
                    flProduct.setVisibility(View.GONE);
                    flDrug.setVisibility(View.VISIBLE);
                } else {
                    atv_product.setText("");
                    atvDrugGroupWiseProduct.setText("");
                    tvFastmovingProduct.setVisibility(View.GONE);
                    tvFastmovingProduct.setText("");

                    if (MyArrList_Products.size() > 0) {
                        MyArrList_Products.clear();
                        mainProductAdapter.notifyDataSetChanged();
                    }
                    strGenericCb = false;
                    flProduct.setVisibility(View.VISIBLE);
                    flDrug.setVisibility(View.GONE);
                }
            }
        });

        mainProductListView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set to true when a drag starts and to false when the list settles or stops.
            boolean isDragging = false;
            // The page request still running, if any; no second one starts meanwhile.
            fetch_product_task pageTask;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 20 rows, 6 on screen and the first visible at position 14 gives 6 + 14
                // >= 20, so the next page is requested. With only 12 rows loaded no page is
                // requested, because fewer than 15 means the first page was already short.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) mainProductListView.getLayoutManager()).findFirstVisibleItemPosition();
                // Loads the next page when the last item is on screen and at least 15 items are
                // already listed. The check runs on every scroll callback; one that comes while a
                // page request is still running starts none.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && MyArrList_Products.size() >= 15
                        && (pageTask == null || pageTask.getStatus() == AsyncTask.Status.FINISHED)) {
                    // The offset advances in steps of 20 (0, 20, 40 ...) and is sent as "vlimit".
                    // New searches and the two buttons reset it to 0, and a value above 0 stops
                    // fetch_product_task from clearing the list.
                    startLimit = startLimit + 20;
                    pageTask = new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance);
                    pageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // Dragging the list hides the keyboard so it does not cover results.
                    ClassGlobal.hideKeyboard(ActCompanyPlaceOrder2.this);
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }

        });


        // Loads fast-moving products for the customer. The search text is cleared first, so
        // product_name is sent empty.
        btnFastMovingProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    atv_product.setText("");
                    dialog.show();
                    // Starts from the first page, so onPostExecute replaces the list instead of
                    // appending to it.
                    startLimit = 0;
                    isFastMovingCall = true;
                    isOrderAssistance = false;
                    SharedPreferences.Editor prefsEditor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    // commit() writes the flag synchronously before the fetch starts.
                    prefsEditor.putBoolean("isFastMovingCallOrOrderAssistance", true);
                    prefsEditor.commit();
                    // The task starts before the adapter is swapped in. That order is fine because
                    // onPostExecute runs on the main thread only after this handler returns, and
                    // by then mainProductAdapter is the new adapter.
                    new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    mainProductAdapter = new ProductsListAdapter(ActCompanyPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same endpoint as the fast-moving button, with isOrderAssistance sent as true. Unlike
        // that button it keeps the typed text, which fetch_product_task still sends as
        // product_name, and it does not show the dialog itself: onPreExecute shows it because
        // startLimit is 0.
        btnOrderAssistant.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    startLimit = 0;
                    isFastMovingCall = true;
                    isOrderAssistance = true;
                    SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    editor.putBoolean("isFastMovingCallOrOrderAssistance", true);
                    editor.commit();
                    new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    mainProductAdapter = new ProductsListAdapter(ActCompanyPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        atv_product.addTextChangedListener(new TextWatcher() {

            // Handler on the main thread, so mFilterTask runs on the UI thread and may touch views
            // and start tasks directly.
            private Handler mHandler = new Handler();
            Runnable mFilterTask = new Runnable() {
                @Override
                public void run() {

                    if (cd.isConnectingToInternet()) {
                        mainProductListView.setVisibility(View.VISIBLE);
                        // Text searches always go to the product-search endpoint and start from
                        // the first page. The order-assistance flag is passed but only sent for
                        // button-driven calls.
                        startLimit = 0;
                        new fetch_product_task(false, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        mainProductAdapter = new ProductsListAdapter(ActCompanyPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                        mainProductListView.setAdapter(mainProductAdapter);
                        // The keyboard is hidden once a search has started so the results are
                        // visible.
                        View view = getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The spinner follows whether any text is present. fetch_product_task shows it
                // again when it starts and hides it when it finishes.
                if (s.length() > 0) {
                    atvProgress.setVisibility(View.VISIBLE);
                } else {
                    atvProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Debounce: each change removes the pending run and posts it again one second
                // later. Typing "par" quickly therefore sends a single search one second after the
                // last letter, not three.
                pro_len = atv_product.getText().toString().trim().length();
                if (pro_len > 0) {

                    mHandler.removeCallbacks(mFilterTask);
                    mHandler.postDelayed(mFilterTask, 1000);
                } else {

                    // Empty or whitespace-only text cancels a pending search. The rows from the
                    // last search stay on screen.
                    mHandler.removeCallbacks(mFilterTask);
                    db_1 = new ClassDatabaseHandler(ActCompanyPlaceOrder2.this);
                }
                // A new key listener is attached on every text change and replaces the previous
                // one. It returns false, so each key still reaches the text field's own handling.
                atv_product.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        pro_len = atv_product.getText().toString().trim().length();
                        if (pro_len == 0) {
                            // On an empty box any pressed key cancels a pending search and hides
                            // the keyboard.
                            vstart = 0;
                            vlimit = 1000;
                            mHandler.removeCallbacks(mFilterTask);
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        return false;
                    }
                });
            }
        });


        atvProgressDrugGroupWiseProduct.setVisibility(View.GONE);
        // Debounced drug-group search. Each change restarts a one-second Timer whose task runs on
        // a background thread, so the work is posted back with runOnUiThread before reading the
        // box or starting the request.
        atvDrugGroupWiseProduct.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {

                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                // Whitespace-only text is trimmed to empty and sends
                                                // nothing.
                                                if (!atvDrugGroupWiseProduct.getText().toString().trim().equals("")) {
                                                    if (cd.isConnectingToInternet()) {
                                                        getProductSearch(atvDrugGroupWiseProduct.getText().toString().trim());
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Log.e needs a non-null message; an exception without one would throw here
                    // from inside the catch block.
                    Log.e("Exception", ex.getMessage());
                }
            }
        });

        // Runs last, once trCart and the total views are bound, so the cart row reflects tbl_order
        // when the screen opens.
        refresh_data(customerId);
    }

    /**
     * Posts searchText, type and userType through Retrofit and shows the matching drug groups in
     * mainProductListView. That replaces whatever product rows were listed; tapping a group later
     * swaps mainProductAdapter back in. Callbacks arrive on the main thread, so views are updated
     * directly.
     */
    private void getProductSearch(String _searchText) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(ActCompanyPlaceOrder2.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("Loading please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("searchText", _searchText);
            map.put("type", selectedType);
            map.put("userType", login_type_1);
            apiService.mobile_get_all_productsNew(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {
                    try {
                        progressDialog.dismiss();
                        MyArrListProduct.clear();
                        // The drug groups shown from the emptied list go with it.
                        if (drugGroupAdapter != null) drugGroupAdapter.notifyDataSetChanged();
                        // A non-2xx reply has a null body. The resulting exception is caught below
                        // and its text shown as a toast.
                        MyArrListProduct = response.body().getResult();
                        boolean isSuccess = response.body().isResponse();
                        // Groups are shown only when the list has entries and the server's
                        // response flag is true. Otherwise the previous adapter stays and a toast
                        // reports that nothing was found.
                        if (MyArrListProduct.size() > 0 && isSuccess) {
                            drugGroupAdapter = new LazyImageLoader_Search_drug_group(ActCompanyPlaceOrder2.this, MyArrListProduct);
                            mainProductListView.setAdapter(drugGroupAdapter);
                            drugGroupAdapter.notifyDataSetChanged();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(ActCompanyPlaceOrder2.this, "No Drug Group found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        Toast.makeText(ActCompanyPlaceOrder2.this, ex.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
                    // isDestroyed guards the dismiss when the activity closed while the call was
                    // in flight.
                    if (!isDestroyed()) progressDialog.dismiss();
                    Toast.makeText(ActCompanyPlaceOrder2.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(ActCompanyPlaceOrder2.this, ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the view-cart button and the three footer links. The cart check is the same "0.0/-"
     * test used by trCart. Home routes by login_type_1: "3" admin, "4" salesman, "2" company. Any
     * other value stays on this screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_view_cart) {
            if (!tvTotalAmount.getText().toString().equals("0.0/-")) {
                ClassGlobal.order_placed_by = "company";
                startActivity(new Intent(this, ActCompanyProductInCart.class));
                finish();
            } else {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.ll_home) {
            if (login_type_1.equals("3")) {
                startActivity(new Intent(this, ActAdminDashboard.class));
                finish();
            } else if (login_type_1.equals("4")) {
                startActivity(new Intent(this, ActSalesmanMainDashboard.class));
                finish();
            } else if (login_type_1.equals("2")) {
                startActivity(new Intent(this, ActCompanyDashboard.class));
                finish();
            }
        } else if (v.getId() == R.id.ll_about_us) {
            // About and contact both finish this activity, so going back from them does not return
            // here.
            Intent myintent = new Intent(this, ActAboutUs.class);
            startActivity(myintent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent myintent = new Intent(this, ActContactUs.class);
            startActivity(myintent);
            finish();
        }
    }

    /**
     * Counts tbl_order rows for the current customer; the add flows use it for the 30-product cap.
     * Any exception leaves the count at 0. Example: 29 rows lets one more product through, 30
     * blocks it.
     */
    public int getCount_tbl_products() {

        int cnt = 0;

        db_1 = new ClassDatabaseHandler(this);
        db = db_1.getWritableDatabase();

        try {
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_order where fld_customer_id = ?", new String[]{customerId});
            if (cursor != null) {
                cnt = cursor.getCount();
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            // Closed in finally so the helper is released even when the query throws.
            db.close();
            db_1.close();
        }

        return cnt;
    }

    /**
     * Reads one aggregate row (total, quantity, free and row count) for the customer and updates
     * the cart summary. With no rows, SUM gives NULL, which getFloat and getInt read as 0, and
     * count gives 0, so the cart row is hidden.
     */
    void refresh_data(String cust_id) {

        db_1 = new ClassDatabaseHandler(this);
        db = db_1.getWritableDatabase();

        try {
            Cursor cursor = db.rawQuery("SELECT sum(fld_total) as fld_total,sum(fld_quantity) as fld_quantity,sum(fld_free) as fld_free,count(fld_id) FROM tbl_order where fld_customer_id = ?", new String[]{cust_id});
            if (cursor != null) {
                cursor.getCount();
            }
            if (cursor.moveToFirst()) {
                do {
                    // Clearing inside the loop keeps only the last row. The aggregate query
                    // returns exactly one row.
                    totalAmount.clear();
                    Order order = new Order();
                    order.setTotal(cursor.getFloat(0));
                    order.setTotal_qty(cursor.getInt(1));
                    order.setFree(cursor.getInt(2));
                    // key_id carries count(fld_id), the number of cart lines, not an id.
                    order.setKey_id(cursor.getInt(3));

                    totalAmount.add(order);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLiteException se) {
        } finally {
            db.close();
            db_1.close();
        }

        if (totalAmount.get(0).getKey_id() > 0) {
            float total = totalAmount.get(0).getTotal();
            tvTotalAmount
                    .setText(Math.round(total * 100.0) / 100.0 + "/-");
            tvTotalCount.setText("( " + totalAmount.get(0).getKey_id()
                    + " )");
            trCart.setVisibility(View.VISIBLE);

        } else {
            trCart.setVisibility(View.GONE);
        }
    }

    /**
     * Shows product maps as cards. isGeneric true, used for the brands dialog, hides the similar,
     * generic and info buttons. Both add actions are wired on every row.
     */
    public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {

        private LayoutInflater inflater = null;
        /**
         * Scratch fields shared by all rows. onBind overwrites them for each row it binds, so the
         * click handlers read the values they need from the list again at click time rather than
         * trusting these.
         */
        private String stock_var, prod_name, comp_name, str_packing, stock_quantity, rate, mrp, scheme, vat,
                nptr, npr, rmPercentage;
        private Activity activity;
        ArrayList<HashMap<String, Object>> myArrayListProduct;
        boolean isGeneric, showGenericOption;

        public ProductsListAdapter(Activity a, ArrayList<HashMap<String, Object>> myArrayListProduct, boolean isGeneric, boolean showGenericOption) {

            activity = a;
            this.myArrayListProduct = myArrayListProduct;
            this.isGeneric = isGeneric;
            this.showGenericOption = showGenericOption;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Data binding inflates list_item_product_new, and the holder reaches every view
            // through the generated binding.
            ListItemProductNewBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.list_item_product_new, parent, false);
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Every value is read with toString(), so each of these keys must be present in the
            // map. Both tasks fill every key, with stock_var defaulting to "" in
            // GetGenericProduct.
            if (myArrayListProduct.size() > 0) {
                stock_var = myArrayListProduct.get(position).get("stock_var").toString();

                // AVAILABLE must match exactly, while the other two states ignore case. Any other
                // value, such as "" from GetGenericProduct or "available", falls through to the
                // neutral row1 colour.
                if (stock_var.equals("AVAILABLE")) {
                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtPacking.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtRate.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtMrp.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtNptr.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtRmPercentage.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtScheme.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.tvBoxPacking.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.tvCasePacking.setTextColor(getResources().getColor(R.color.green));
                } else if (stock_var.equalsIgnoreCase("OTHER BRANCH")) {
                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtPacking.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtRate.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtMrp.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtNptr.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtRmPercentage.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.txtScheme.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.tvBoxPacking.setTextColor(getResources().getColor(R.color.blue));
                    holder.binding.tvCasePacking.setTextColor(getResources().getColor(R.color.blue));
                } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtPacking.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtRate.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtMrp.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtNptr.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtRmPercentage.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtScheme.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.tvBoxPacking.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.tvCasePacking.setTextColor(getResources().getColor(R.color.red));
                } else {
                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtPacking.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtRate.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtMrp.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtNptr.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtRmPercentage.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtScheme.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.tvBoxPacking.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.tvCasePacking.setTextColor(getResources().getColor(R.color.row1));
                }

                prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                holder.binding.txtCompanyName.setText(prod_name);

                str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                holder.binding.txtPacking.setText(str_packing);

                comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
                holder.binding.tvCasePacking.setText(myArrayListProduct.get(position).get("fld_case_pack").toString());
                holder.binding.tvBoxPacking.setText(myArrayListProduct.get(position).get("fld_box_pack").toString());

                // org.json getString turns a JSON null into the text "null", so that text is
                // treated as no company and shown as "-".
                if (!comp_name.equals("null")) {
                    holder.binding.txtMfgCompany.setText(comp_name);
                } else {
                    holder.binding.txtMfgCompany.setText("-");
                }

                rate = myArrayListProduct.get(position).get("fld_rate").toString();
                holder.binding.txtRate.setText(rate);

                mrp = myArrayListProduct.get(position).get("mrp").toString();
                holder.binding.txtMrp.setText(mrp);

                nptr = myArrayListProduct.get(position).get("NPTR").toString();
                npr = myArrayListProduct.get(position).get("fld_npr").toString();
                // Login types "3" and "2" see NPR from fld_npr; every other type sees NPTR from
                // the NPTR field. The label changes along with the value.
                if (login_type_1 != null && !login_type_1.isEmpty() && (login_type_1.equalsIgnoreCase("3") || login_type_1.equalsIgnoreCase("2"))) {
                    holder.binding.tvNprOrNptr.setText("NPR");
                    holder.binding.txtNptr.setText(npr);
                } else {
                    holder.binding.tvNprOrNptr.setText("NPTR");
                    holder.binding.txtNptr.setText(nptr);
                }

                rmPercentage = myArrayListProduct.get(position).get("RMPercentage").toString();
                holder.binding.txtRmPercentage.setText(rmPercentage);

                scheme = myArrayListProduct.get(position).get("scheme").toString();
                holder.binding.txtScheme.setText(scheme);
                // The scheme row is hidden for an empty value or the text "null" left by a JSON
                // null.
                if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                    holder.binding.trScheme.setVisibility(View.GONE);
                } else {
                    holder.binding.trScheme.setVisibility(View.VISIBLE);
                }
            }

            if (isGeneric) {
                holder.binding.btnGenericOption.setVisibility(View.GONE);
                holder.binding.btnSimilerOption.setVisibility(View.GONE);
                holder.binding.btnProductInfo.setVisibility(View.GONE);
                holder.binding.btnStockAvailable.setVisibility(View.GONE);
            } else {
                holder.binding.btnGenericOption.setVisibility(View.VISIBLE);
                holder.binding.btnSimilerOption.setVisibility(View.VISIBLE);
                holder.binding.btnProductInfo.setVisibility(View.VISIBLE);
                // The stock button is hidden in both modes.
                holder.binding.btnStockAvailable.setVisibility(View.GONE);

                // Similar and generic both open the same brands dialog. Only the optionsFor value
                // sent to the server and the dialog title differ.
                holder.binding.btnSimilerOption.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String productId = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        String productName = myArrayListProduct.get(position).get("fld_prod_name").toString();
                        String drugGroupId = myArrayListProduct.get(position).get("fld_dgroup_id").toString();
                        String drugGroupName = myArrayListProduct.get(position).get("fld_dgroup_name").toString();
                        showProductDialog(productId, productName, drugGroupId, drugGroupName, "similar");
                    }
                });

                holder.binding.btnGenericOption.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String productId = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        String productName = myArrayListProduct.get(position).get("fld_prod_name").toString();
                        String drugGroupId = myArrayListProduct.get(position).get("fld_dgroup_id").toString();
                        String drugGroupName = myArrayListProduct.get(position).get("fld_dgroup_name").toString();
                        showProductDialog(productId, productName, drugGroupId, drugGroupName, "generic");
                    }
                });

                // Hands every descriptive field of the row to the info screen as string extras.
                // Each key read here must exist in the map or toString throws.
                holder.binding.btnProductInfo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent productInfoIntent = new Intent(ActCompanyPlaceOrder2.this, ActProductInfoWithImage.class);
                        productInfoIntent.putExtra("fld_prod_id", myArrayListProduct.get(position).get("fld_prod_id").toString());
                        productInfoIntent.putExtra("productImages", myArrayListProduct.get(position).get("fld_image").toString());
                        productInfoIntent.putExtra("productname", myArrayListProduct.get(position).get("fld_prod_name").toString());
                        productInfoIntent.putExtra("productCategory", myArrayListProduct.get(position).get("fld_cat_name").toString());
                        productInfoIntent.putExtra("dgroupName", myArrayListProduct.get(position).get("fld_dgroup_name").toString());
                        productInfoIntent.putExtra("dGroupInfo", myArrayListProduct.get(position).get("fld_dgroup_info").toString());
                        productInfoIntent.putExtra("pMfg", myArrayListProduct.get(position).get("fld_PMfg").toString());
                        productInfoIntent.putExtra("unitMesure", myArrayListProduct.get(position).get("fld_unit_mesure").toString());
                        productInfoIntent.putExtra("boxPack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                        productInfoIntent.putExtra("casePack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                        productInfoIntent.putExtra("rate", myArrayListProduct.get(position).get("fld_rate").toString());
                        productInfoIntent.putExtra("mrp", myArrayListProduct.get(position).get("mrp").toString());
                        productInfoIntent.putExtra("free", myArrayListProduct.get(position).get("scheme").toString());
                        productInfoIntent.putExtra("gst", myArrayListProduct.get(position).get("GST").toString());
                        productInfoIntent.putExtra("therapeuticCategory", myArrayListProduct.get(position).get("therapeuticCategory").toString());
                        productInfoIntent.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                        productInfoIntent.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                        productInfoIntent.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                        productInfoIntent.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                        productInfoIntent.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                        productInfoIntent.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                        productInfoIntent.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                        productInfoIntent.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                        productInfoIntent.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                        productInfoIntent.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                        productInfoIntent.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                        productInfoIntent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                        startActivity(productInfoIntent);
                    }
                });
            }

            // Add flow: cap check, duplicate check, stock confirmation, optional scheme dialog,
            // then ActAddProductCompany. product_id and the counters are fields of this listener,
            // so each row's listener keeps its own copies.
            holder.binding.tvAddToCart.setOnClickListener(new OnClickListener() {
                private String product_id;
                private int tblcnt_product_id;

                ArrayList<Order> total_product_id = new ArrayList<>();

                @Override
                public void onClick(View v) {

                    // Opens the database again through getCount_tbl_products; the cap counts every
                    // cart line for the customer, whatever the product.
                    if (getCount_tbl_products() < 30) {
                        try {
                            db_1 = new ClassDatabaseHandler(
                                    ActCompanyPlaceOrder2.this);
                            SQLiteDatabase db = db_1.getWritableDatabase();

                            stock_var = myArrayListProduct.get(position)
                                    .get("stock_var").toString();

                            product_id = myArrayListProduct.get(position)
                                    .get("fld_prod_id").toString();

                            // A product counts as already added when any tbl_order row has the
                            // same product id and customer id.
                            Cursor cursor = db.rawQuery(
                                    "SELECT fld_id FROM tbl_order where fld_product_id = ? and fld_customer_id = ?",
                                    new String[]{product_id, customerId});

                            if (cursor == null) {
                                tblcnt_product_id = 0;
                            } else {
                                tblcnt_product_id = cursor.getCount();
                            }

                            // The matching row ids are collected into total_product_id, which
                            // grows with each click because the list is never cleared.
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(0);

                                    Order order = new Order();

                                    order.setProduct_id(id);

                                    total_product_id.add(order);
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            db.close();
                        } catch (SQLiteException se) {

                        }

                        // The duplicate check comes first, so a product already in the cart never
                        // reaches the stock prompts.
                        if (tblcnt_product_id > 0) {
                            new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                                    .setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        } else if (stock_var.equals("OTHER BRANCH")) {
                            // The code set here is overwritten: add_product_to_cart derives the
                            // value that is actually sent again from stock_var.
                            productAvailability = "2";
                            new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                                    .setMessage(
                                            "Selected Product is not available in current branch. Would you like to continue?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkGiftScheme(productAvailability);
                                        }
                                    }).setNegativeButton("No", null).show();
                        } else if (stock_var.equals("NOT AVAILABLE")) {
                            productAvailability = "3";
                            new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                                    .setMessage(
                                            "Selected Product not available in any branch. Would you like to continue?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkGiftScheme(productAvailability);
                                        }
                                    }).setNegativeButton("No", null).show();
                        } else {
                            // Any stock_var other than the two names above, including "", takes
                            // this path with no prompt.
                            productAvailability = "1";
                            checkGiftScheme(productAvailability);
                        }
                    } else {
                        // Shown once the customer already has 30 or more cart lines; nothing is
                        // added.
                        Builder alertDialog_temp = new Builder(
                                ActCompanyPlaceOrder2.this);
                        alertDialog_temp
                                .setMessage(
                                        "You can give order of 30 Products only at once..!")
                                .setCancelable(false).setPositiveButton("Ok", null)
                                .show();
                    }
                }

                // Shows the full-screen scheme dialog when fld_product_type is non-empty, and its
                // close button goes on to add_product_to_cart. An empty scheme type adds directly.
                // The productAvailability parameter is not read.
                void checkGiftScheme(String productAvailability) {
                    String strGiftPhoto = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String strProductPhoto = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String strScheme = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String strProductCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String strNetRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String strGiftDetails = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String strBuyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String strValidTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String strCD = myArrayListProduct.get(position).get("fld_cd").toString();
                    String strNetMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String strFreeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String giftDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String productPacking = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String strCasePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String strBoxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String strRate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String strMRP = myArrayListProduct.get(position).get("mrp").toString();
                    String strGST = myArrayListProduct.get(position).get("GST").toString();

                    if (strScheme.length() > 0) {
                        // Worked example of the scheme figures. With buy 10, free 2, rate 50, GST 12
                        // and MRP 100: mrpTotal is 500, the quantity is 12, the per-unit cost is
                        // 41.667, GST on it is 5.0, profit is 100 - 46.667 = 53.33, and margin is
                        // 53.33 percent. An empty or non-numeric value leaves profit and margin empty,
                        // shown as NA.
                        Double unitProfit = null, netProfit = null;
                        String profit = "", margin = "";
                        try {
                            Double mrpTotal = Double.parseDouble(strBuyQuantity) * Double.parseDouble(strRate);
                            Double totalQuantity = Double.parseDouble(strBuyQuantity) + Double.parseDouble(strFreeQuantity);
                            Double unitCost = mrpTotal / totalQuantity;
                            Double gstRate = (Double.parseDouble(strGST) / 100.00);
                            Double unitGst = unitCost * gstRate;
                            unitProfit = Double.parseDouble(strMRP) - (unitGst + unitCost);
                            netProfit = (unitProfit / Double.parseDouble(strMRP)) * 100.00;
                            profit = String.valueOf(unitProfit);
                            margin = String.valueOf(netProfit);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The full-screen Material theme makes the scheme dialog cover the whole
                        // window.
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActCompanyPlaceOrder2.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                        // The content view is passed only to supply layout params; attachToRoot is
                        // false, so the dialog view is not added to the activity.
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActCompanyPlaceOrder2.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);

                        ImageView imgGift = dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = dialogView.findViewById(R.id.imgProduct);
                        Button dialogBtn_close = (Button) dialogView.findViewById(R.id.btnClose);
                        TextView txtSchemeName = (TextView) dialogView.findViewById(R.id.txtSchemeName);
                        TextView txtProductCategory = (TextView) dialogView.findViewById(R.id.txtProductCategory);
                        TextView txtGiftName = (TextView) dialogView.findViewById(R.id.txtGiftName);
                        TextView txtNetRate = (TextView) dialogView.findViewById(R.id.txtNetRate);
                        TextView txtPacking = (TextView) dialogView.findViewById(R.id.txtPacking);
                        TextView txtBuyQuantity = (TextView) dialogView.findViewById(R.id.txtBuyQuantity);
                        TextView txtFreeQuantity = (TextView) dialogView.findViewById(R.id.txtFreeQuantity);
                        TextView txtGST = (TextView) dialogView.findViewById(R.id.txtGST);
                        TextView txtProductName = (TextView) dialogView.findViewById(R.id.txtProductName);
                        TextView txtBoxPack = (TextView) dialogView.findViewById(R.id.txtBoxPack);
                        TextView txtCasePack = (TextView) dialogView.findViewById(R.id.txtCasePack);
                        TextView txtRate = (TextView) dialogView.findViewById(R.id.txtRate);
                        TextView txtMrp = (TextView) dialogView.findViewById(R.id.txtMrp);
                        TextView txtSpacialRate = (TextView) dialogView.findViewById(R.id.txtSpacialRate);
                        TextView txtProfit = (TextView) dialogView.findViewById(R.id.txtProfit);
                        TextView txtMarginPer = (TextView) dialogView.findViewById(R.id.txtMarginPer);
                        LinearLayout linearScheme = (LinearLayout) dialogView.findViewById(R.id.linearScheme);
                        LinearLayout linearProductCategory = (LinearLayout) dialogView.findViewById(R.id.linearProductCategory);
                        LinearLayout linearNetRate = (LinearLayout) dialogView.findViewById(R.id.linearNetRate);
                        LinearLayout linearGift = (LinearLayout) dialogView.findViewById(R.id.linearGift);
                        LinearLayout linearPacking = (LinearLayout) dialogView.findViewById(R.id.linearPacking);
                        LinearLayout linearBuyQuantity = (LinearLayout) dialogView.findViewById(R.id.linearBuyQuantity);
                        LinearLayout linearFreeQuantity = (LinearLayout) dialogView.findViewById(R.id.linearFreeQuantity);
                        LinearLayout linearGST = (LinearLayout) dialogView.findViewById(R.id.linearGST);
                        LinearLayout linearGiftImage = (LinearLayout) dialogView.findViewById(R.id.linearGiftImage);
                        LinearLayout linearProductImage = (LinearLayout) dialogView.findViewById(R.id.linearProductImage);
                        LinearLayout linearBoxPack = (LinearLayout) dialogView.findViewById(R.id.linearBoxPack);
                        LinearLayout linearCasePack = (LinearLayout) dialogView.findViewById(R.id.linearCasePack);
                        LinearLayout linearRate = (LinearLayout) dialogView.findViewById(R.id.linearRate);
                        LinearLayout linearMrp = (LinearLayout) dialogView.findViewById(R.id.linearMrp);
                        LinearLayout linearSpecialRate = (LinearLayout) dialogView.findViewById(R.id.linearSpecialRate);
                        LinearLayout linearProfit = (LinearLayout) dialogView.findViewById(R.id.linearProfit);
                        LinearLayout linearMargin = (LinearLayout) dialogView.findViewById(R.id.linearMargin);
                        // Visibility table: "Special Scheme" and "Near Expiry" show net rate, buy
                        // and free quantity. "Special Rate" shows buy quantity and the special
                        // rate. "Gift Scheme" adds the gift row. Any other type keeps the layout's
                        // own visibility.
                        if (strScheme.equals("Special Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (strScheme.equals("Special Rate")) {
                            linearNetRate.setVisibility(View.GONE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.GONE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.VISIBLE);
                        } else if (strScheme.equals("Near Expiry")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (strScheme.equals("Gift Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.VISIBLE);
                            linearSpecialRate.setVisibility(View.GONE);
                        }

                        if (strScheme.equals("Gift Scheme")) {
                            // Image URLs are the photo name appended to
                            // ClassGlobal.news_images_url. A failed load shows no_image, resized
                            // to 150 by 150.
                            String mImgUrl = ClassGlobal.news_images_url + strGiftPhoto;
                            Picasso.with(ActCompanyPlaceOrder2.this).load(mImgUrl).error(R.drawable.no_image).resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        // The product photo is loaded through a Picasso instance built with a
                        // listener, so a failure is logged as well as replaced by no_image.
                        if (strProductPhoto != null && !strProductPhoto.equals("")) {
                            String mImgUrl = ClassGlobal.news_images_url + strProductPhoto;
                            Picasso.Builder builder1 = new Picasso.Builder(ActCompanyPlaceOrder2.this);
                            builder1.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                                    exception.printStackTrace();
                                }
                            });
                            builder1.build().load(mImgUrl).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }

                        txtSchemeName.setText(strScheme);
                        txtProductCategory.setText(strProductCategory);
                        // Any empty field shows "NA" instead of a blank.
                        txtBuyQuantity.setText(strBuyQuantity.length() > 0 ? strBuyQuantity : "NA");
                        txtFreeQuantity.setText(strFreeQuantity.length() > 0 ? strFreeQuantity : "NA");
                        txtNetRate.setText(strNetRate.length() > 0 ? strNetRate : "NA");
                        txtGiftName.setText(giftDetail.length() > 0 ? giftDetail : "NA");
                        txtPacking.setText(productPacking.length() > 0 ? productPacking : "NA");
                        txtGST.setText(strGST.length() > 0 ? strGST + "%" : "NA");
                        txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());
                        txtBoxPack.setText(strBoxPack.length() > 0 ? strBoxPack : "NA");
                        txtCasePack.setText(strCasePack.length() > 0 ? strCasePack : "NA");
                        txtRate.setText(strRate.length() > 0 ? strRate : "NA");
                        txtMrp.setText(strMRP.length() > 0 ? strMRP : "NA");
                        // The special-rate row shows the net rate value.
                        txtSpacialRate.setText(strNetRate.length() > 0 ? strNetRate : "NA");
                        // Profit and margin are empty, shown as NA, only when a field did not parse.
                        // String.format uses the device's default locale, so the decimal separator
                        // can vary.
                        txtProfit.setText(profit.length() > 0 ? String.format("%.2f", unitProfit) : "NA");
                        txtMarginPer.setText(margin.length() > 0 ? String.format("%.2f", netProfit) + "%" : "NA");

                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Closing with this button is the only way to continue to
                        // add_product_to_cart. Leaving the dialog by back dismisses it without
                        // adding, because the builder keeps its default cancelable setting.
                        dialogBtn_close.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });

                        // Both images open a zoom screen with the raw photo name and an empty
                        // product id.
                        imgGift.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ActCompanyPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", strGiftPhoto);
                                startActivity(intent);
                            }
                        });

                        imgProduct.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ActCompanyPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", strProductPhoto);
                                startActivity(intent);
                            }
                        });
                    } else {
                        add_product_to_cart();
                    }
                }

                // Maps stock_var to the availability code, reads the row's fields again by
                // position, and starts ActAddProductCompany. Mapping: "AVAILABLE" gives "1", "NOT
                // AVAILABLE" in any case gives "3", and anything else, including "OTHER BRANCH"
                // and "", gives "2".
                void add_product_to_cart() {
                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";
                    } else {
                        productAvailability = "2";
                    }

                    product_id = myArrayListProduct.get(position)
                            .get("fld_prod_id").toString();

                    prod_name = myArrayListProduct.get(position)
                            .get("fld_prod_name").toString();

                    str_packing = myArrayListProduct.get(position)
                            .get("fld_unit_mesure").toString();

                    comp_name = myArrayListProduct.get(position)
                            .get("fld_comp_name").toString();

                    rate = myArrayListProduct.get(position)
                            .get("fld_rate").toString();

                    mrp = myArrayListProduct.get(position)
                            .get("mrp").toString();

                    scheme = myArrayListProduct.get(position)
                            .get("scheme").toString();

                    vat = myArrayListProduct.get(position)
                            .get("vat").toString();

                    stock_quantity = myArrayListProduct.get(position)
                            .get("stock_quantity").toString();

                    SharedPreferences prefs = getSharedPreferences(
                            "preferences", MODE_PRIVATE);

                    // Read again from preferences and written back to the activity field. Type "2"
                    // marks the order as placed by the company and "4" by a salesman; other types
                    // leave ClassGlobal.order_placed_by as it was.
                    login_type_1 = prefs.getString("login_type_1", "");

                    if (login_type_1.equals("2")) {
                        ClassGlobal.order_placed_by = "company";
                    } else if (login_type_1.equals("4")) {
                        ClassGlobal.order_placed_by = "salesman";

                    }
                    Intent intent = new Intent(
                            com.peltano.nashik.company.ActCompanyPlaceOrder2.this,
                            ActAddProductCompany.class);
                    // Global flag set to 1 before ActAddProductCompany starts.
                    ClassGlobal.record_i_or_u = 1;
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("product_name", prod_name);
                    intent.putExtra("mfg_company", comp_name);
                    intent.putExtra("rate", rate);
                    intent.putExtra("mrp", mrp);
                    intent.putExtra("packing", str_packing);
                    intent.putExtra("scheme", scheme);
                    intent.putExtra("vat", vat);
                    intent.putExtra("stock_quantity", stock_quantity);
                    intent.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                    intent.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                    intent.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                    intent.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                    intent.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                    intent.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                    intent.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                    intent.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                    intent.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                    intent.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                    intent.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                    intent.putExtra("productAvailability", productAvailability);
                    intent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                    intent.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    intent.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    startActivity(intent);

                }
            });

            // Same flow as tvAddToCart for tapping the card row, with three differences: no code
            // is stored before the prompts, checkGiftScheme takes no argument, and
            // add_product_to_cart leaves ClassGlobal.order_placed_by untouched.
            holder.binding.trGiveOrder.setOnClickListener(new OnClickListener() {

                private String product_id;
                private int tblcnt_product_id;

                ArrayList<Order> total_product_id = new ArrayList<Order>();

                @Override
                public void onClick(View v) {

                    // Same 30-line cap as the add button, counted through getCount_tbl_products.
                    if (getCount_tbl_products() < 30) {
                        try {
                            db_1 = new ClassDatabaseHandler(
                                    ActCompanyPlaceOrder2.this);
                            SQLiteDatabase db = db_1.getWritableDatabase();

                            stock_var = myArrayListProduct.get(position)
                                    .get("stock_var").toString();

                            product_id = myArrayListProduct.get(position)
                                    .get("fld_prod_id").toString();

                            Cursor cursor = db.rawQuery(
                                    "SELECT fld_id FROM tbl_order where fld_product_id = ? and fld_customer_id = ?",
                                    new String[]{product_id, customerId});

                            if (cursor == null) {
                                tblcnt_product_id = 0;
                            } else {
                                tblcnt_product_id = cursor.getCount();
                            }

                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(0);

                                    Order order = new Order();

                                    order.setProduct_id(id);

                                    total_product_id.add(order);
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            db.close();
                        } catch (SQLiteException se) {

                        }

                        // As in the add button, a duplicate is rejected before any stock prompt.
                        if (tblcnt_product_id > 0) {
                            new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                                    .setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        } else if (stock_var.equals("OTHER BRANCH")) {
                            new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                                    .setMessage(
                                            "Selected Product is not available in current branch. Would you like to continue?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkGiftScheme();
                                        }
                                    }).setNegativeButton("No", null).show();
                        } else if (stock_var.equals("NOT AVAILABLE")) {
                            new AlertDialog.Builder(ActCompanyPlaceOrder2.this)
                                    .setMessage(
                                            "Selected Product not available in any branch. Would you like to continue?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            checkGiftScheme();
                                        }
                                    }).setNegativeButton("No", null).show();
                        } else {
                            checkGiftScheme();
                        }

                    } else {
                        Builder alertDialog_temp = new Builder(
                                ActCompanyPlaceOrder2.this);
                        alertDialog_temp
                                .setMessage(
                                        "You can give order of 30 Products only at once..!")
                                .setCancelable(false).setPositiveButton("Ok", null)
                                .show();
                    }
                }

                // Same scheme dialog as the add-button path. A non-empty fld_product_type shows
                // it, and the close button goes on to add_product_to_cart.
                void checkGiftScheme() {
                    String strGiftPhoto = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String strProductPhoto = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String strScheme = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String strProductCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String strNetRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String strGiftDetails = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String strBuyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String strValidTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String strCD = myArrayListProduct.get(position).get("fld_cd").toString();
                    String strNetMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String strFreeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String giftDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String productPacking = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String strCasePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String strBoxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String strRate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String strMRP = myArrayListProduct.get(position).get("mrp").toString();
                    String strGST = myArrayListProduct.get(position).get("GST").toString();

                    if (strScheme.length() > 0) {
                        // Same arithmetic as the tvAddToCart path. Example: buy 10, free 2, rate 50,
                        // GST 12 and MRP 100 give a profit of 53.33 and a margin of 53.33 percent.
                        // Empty or non-numeric fields leave profit and margin as NA.
                        Double unitProfit = null, netProfit = null;
                        String profit = "", margin = "";
                        try {
                            Double mrpTotal = Double.parseDouble(strBuyQuantity) * Double.parseDouble(strRate);
                            Double totalQuantity = Double.parseDouble(strBuyQuantity) + Double.parseDouble(strFreeQuantity);
                            Double unitCost = mrpTotal / totalQuantity;
                            Double gstRate = (Double.parseDouble(strGST) / 100.00);
                            Double unitGst = unitCost * gstRate;
                            unitProfit = Double.parseDouble(strMRP) - (unitGst + unitCost);
                            netProfit = (unitProfit / Double.parseDouble(strMRP)) * 100.00;
                            profit = String.valueOf(unitProfit);
                            margin = String.valueOf(netProfit);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActCompanyPlaceOrder2.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActCompanyPlaceOrder2.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);

                        ImageView imgGift = dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = dialogView.findViewById(R.id.imgProduct);
                        Button dialogBtn_close = (Button) dialogView.findViewById(R.id.btnClose);
                        TextView txtSchemeName = (TextView) dialogView.findViewById(R.id.txtSchemeName);
                        TextView txtProductCategory = (TextView) dialogView.findViewById(R.id.txtProductCategory);
                        TextView txtGiftName = (TextView) dialogView.findViewById(R.id.txtGiftName);
                        TextView txtNetRate = (TextView) dialogView.findViewById(R.id.txtNetRate);
                        TextView txtPacking = (TextView) dialogView.findViewById(R.id.txtPacking);
                        TextView txtBuyQuantity = (TextView) dialogView.findViewById(R.id.txtBuyQuantity);
                        TextView txtFreeQuantity = (TextView) dialogView.findViewById(R.id.txtFreeQuantity);
                        TextView txtGST = (TextView) dialogView.findViewById(R.id.txtGST);
                        TextView txtProductName = (TextView) dialogView.findViewById(R.id.txtProductName);
                        TextView txtBoxPack = (TextView) dialogView.findViewById(R.id.txtBoxPack);
                        TextView txtCasePack = (TextView) dialogView.findViewById(R.id.txtCasePack);
                        TextView txtRate = (TextView) dialogView.findViewById(R.id.txtRate);
                        TextView txtMrp = (TextView) dialogView.findViewById(R.id.txtMrp);
                        TextView txtSpacialRate = (TextView) dialogView.findViewById(R.id.txtSpacialRate);
                        TextView txtProfit = (TextView) dialogView.findViewById(R.id.txtProfit);
                        TextView txtMarginPer = (TextView) dialogView.findViewById(R.id.txtMarginPer);
                        LinearLayout linearScheme = (LinearLayout) dialogView.findViewById(R.id.linearScheme);
                        LinearLayout linearProductCategory = (LinearLayout) dialogView.findViewById(R.id.linearProductCategory);
                        LinearLayout linearNetRate = (LinearLayout) dialogView.findViewById(R.id.linearNetRate);
                        LinearLayout linearGift = (LinearLayout) dialogView.findViewById(R.id.linearGift);
                        LinearLayout linearPacking = (LinearLayout) dialogView.findViewById(R.id.linearPacking);
                        LinearLayout linearBuyQuantity = (LinearLayout) dialogView.findViewById(R.id.linearBuyQuantity);
                        LinearLayout linearFreeQuantity = (LinearLayout) dialogView.findViewById(R.id.linearFreeQuantity);
                        LinearLayout linearGST = (LinearLayout) dialogView.findViewById(R.id.linearGST);
                        LinearLayout linearGiftImage = (LinearLayout) dialogView.findViewById(R.id.linearGiftImage);
                        LinearLayout linearProductImage = (LinearLayout) dialogView.findViewById(R.id.linearProductImage);
                        LinearLayout linearBoxPack = (LinearLayout) dialogView.findViewById(R.id.linearBoxPack);
                        LinearLayout linearCasePack = (LinearLayout) dialogView.findViewById(R.id.linearCasePack);
                        LinearLayout linearRate = (LinearLayout) dialogView.findViewById(R.id.linearRate);
                        LinearLayout linearMrp = (LinearLayout) dialogView.findViewById(R.id.linearMrp);
                        LinearLayout linearSpecialRate = (LinearLayout) dialogView.findViewById(R.id.linearSpecialRate);
                        LinearLayout linearProfit = (LinearLayout) dialogView.findViewById(R.id.linearProfit);
                        LinearLayout linearMargin = (LinearLayout) dialogView.findViewById(R.id.linearMargin);
                        // Same visibility table as the add-button path for the four named scheme
                        // types.
                        if (strScheme.equals("Special Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (strScheme.equals("Special Rate")) {
                            linearNetRate.setVisibility(View.GONE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.GONE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.VISIBLE);
                        } else if (strScheme.equals("Near Expiry")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (strScheme.equals("Gift Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.VISIBLE);
                            linearSpecialRate.setVisibility(View.GONE);
                        }

                        if (strScheme.equals("Gift Scheme")) {
                            String mImgUrl = ClassGlobal.news_images_url + strGiftPhoto;
                            Picasso.with(ActCompanyPlaceOrder2.this).load(mImgUrl).error(R.drawable.no_image).resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        if (strProductPhoto != null && !strProductPhoto.equals("")) {
                            String mImgUrl = ClassGlobal.news_images_url + strProductPhoto;
                            Picasso.Builder builder1 = new Picasso.Builder(ActCompanyPlaceOrder2.this);
                            builder1.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                                    exception.printStackTrace();
                                }
                            });
                            builder1.build().load(mImgUrl).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }

                        txtSchemeName.setText(strScheme);
                        txtProductCategory.setText(strProductCategory);
                        txtBuyQuantity.setText(strBuyQuantity.length() > 0 ? strBuyQuantity : "NA");
                        txtFreeQuantity.setText(strFreeQuantity.length() > 0 ? strFreeQuantity : "NA");
                        txtNetRate.setText(strNetRate.length() > 0 ? strNetRate : "NA");
                        txtGiftName.setText(giftDetail.length() > 0 ? giftDetail : "NA");
                        txtPacking.setText(productPacking.length() > 0 ? productPacking : "NA");
                        txtGST.setText(strGST.length() > 0 ? strGST + "%" : "NA");
                        txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());
                        txtBoxPack.setText(strBoxPack.length() > 0 ? strBoxPack : "NA");
                        txtCasePack.setText(strCasePack.length() > 0 ? strCasePack : "NA");
                        txtRate.setText(strRate.length() > 0 ? strRate : "NA");
                        txtMrp.setText(strMRP.length() > 0 ? strMRP : "NA");
                        txtSpacialRate.setText(strNetRate.length() > 0 ? strNetRate : "NA");
                        txtProfit.setText(profit.length() > 0 ? String.format("%.2f", unitProfit) : "NA");
                        txtMarginPer.setText(margin.length() > 0 ? String.format("%.2f", netProfit) + "%" : "NA");

                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Only the close button continues to the add screen; leaving the dialog by
                        // back adds nothing.
                        dialogBtn_close.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });

                        imgGift.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ActCompanyPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", strGiftPhoto);
                                startActivity(intent);
                            }
                        });

                        imgProduct.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ActCompanyPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", strProductPhoto);
                                startActivity(intent);
                            }
                        });
                    } else {
                        add_product_to_cart();
                    }
                }

                // Same availability mapping and extras as the add-button version, without touching
                // ClassGlobal.order_placed_by.
                void add_product_to_cart() {
                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";
                    } else {
                        productAvailability = "2";
                    }

                    product_id = myArrayListProduct.get(position)
                            .get("fld_prod_id").toString();

                    prod_name = myArrayListProduct.get(position)
                            .get("fld_prod_name").toString();

                    str_packing = myArrayListProduct.get(position)
                            .get("fld_unit_mesure").toString();

                    comp_name = myArrayListProduct.get(position)
                            .get("fld_comp_name").toString();

                    rate = myArrayListProduct.get(position)
                            .get("fld_rate").toString();

                    mrp = myArrayListProduct.get(position)
                            .get("mrp").toString();

                    scheme = myArrayListProduct.get(position)
                            .get("scheme").toString();

                    vat = myArrayListProduct.get(position)
                            .get("vat").toString();

                    stock_quantity = myArrayListProduct.get(position)
                            .get("stock_quantity").toString();

                    Intent intent = new Intent(ActCompanyPlaceOrder2.this,
                            ActAddProductCompany.class);
                    // Set before startActivity, so ActAddProductCompany sees 1 when it starts.
                    ClassGlobal.record_i_or_u = 1;
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("product_name", prod_name);
                    intent.putExtra("mfg_company", comp_name);
                    intent.putExtra("rate", rate);
                    intent.putExtra("mrp", mrp);
                    intent.putExtra("packing", str_packing);
                    intent.putExtra("scheme", scheme);
                    intent.putExtra("vat", vat);
                    intent.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    intent.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    intent.putExtra("stock_quantity", stock_quantity);
                    intent.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                    intent.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                    intent.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                    intent.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                    intent.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                    intent.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                    intent.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                    intent.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                    intent.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                    intent.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                    intent.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                    intent.putExtra("productAvailability", productAvailability);
                    intent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return myArrayListProduct.size();
        }

        /**
         * Same value as getItemCount.
         */
        public int getCount() {
            return myArrayListProduct.size();
        }

        /**
         * Returns the position itself, boxed, not the row map.
         */
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the generated binding so onBind reaches views without findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ListItemProductNewBinding binding;

            public MyViewHolder(ListItemProductNewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

    }

    /**
     * Lists drug-group names from a search. Tapping one loads that group's products into the main
     * list through fetch_product_task, replacing this adapter.
     */
    class LazyImageLoader_Search_drug_group extends RecyclerView.Adapter<LazyImageLoader_Search_drug_group.MyViewHolder> {

        private Context context;
        ArrayList<Products> myArrListProduct;

        public LazyImageLoader_Search_drug_group(Context mContext, ArrayList<Products> myArrListProduct) {
            this.context = mContext;
            this.myArrListProduct = myArrListProduct;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Uses the holder's current adapter position, not the bind-time argument, to pick the
            // group.
            String name = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_name();
            holder.ll_mrp_rate.setVisibility(View.GONE);
            holder.txt_product_name.setText(name);
            // Even positions use row2 and odd positions row1, giving alternating stripes.
            if (position % 2 == 0)
                holder.ll_search_product.setBackgroundResource(R.color.row2);
            else
                holder.ll_search_product.setBackgroundResource(R.color.row1);

            holder.view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Stored on the activity so fetch_product_task can send it as drugGroupId
                    // while the generic box is checked.
                    drugGroupIdForSearch = myArrListProduct.get(holder.getAdapterPosition())
                            .getFld_dgroup_id();

                    String drugGroupName = myArrListProduct.get(holder.getAdapterPosition())
                            .getFld_dgroup_name();

                    tvFastmovingProduct.setText("Product search by " + drugGroupName);

                    // Clearing the box fires its watcher, whose timer task finds the text empty
                    // and sends nothing.
                    atvDrugGroupWiseProduct.setText("");
                    // fetch_product_task does not show the dialog for non-button calls, so it is
                    // shown here; onPostExecute dismisses it.
                    dialog.show();
                    tvFastmovingProduct.setVisibility(View.VISIBLE);
                    startLimit = 0;
                    // Calls the autocomplete endpoint from the first page. product_name is taken
                    // from atv_product, which was emptied when the generic box was checked, so the
                    // group id does the filtering.
                    new fetch_product_task(false, dialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    mainProductAdapter = new ProductsListAdapter(ActCompanyPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return myArrListProduct.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView txt_product_name;
            public LinearLayout ll_search_product, ll_mrp_rate;

            View view;

            public MyViewHolder(View v) {
                super(v);
                txt_product_name = v.findViewById(R.id.txt_product_name);
                ll_search_product = v.findViewById(R.id.ll_search_product);
                ll_mrp_rate = v.findViewById(R.id.ll_mrp_rate);
                view = v;
            }
        }
    }

    /**
     * Fetches one page of products. onPreExecute takes the search text on the main thread,
     * doInBackground posts the form and parses rows into loadedProducts, and onPostExecute clears
     * or extends MyArrList_Products and refreshes the adapter. Results go through fields; the
     * String result is always null.
     */
    class fetch_product_task extends AsyncTask<String, Void, String> {

        String pro_name;
        /**
         * Field initializers run when the task object is built, so the offset is fixed at
         * construction. Example: the scroll listener adds 20 to startLimit and then builds the
         * task, so offset is 20.
         */
        long offset = startLimit;
        ArrayList<HashMap<String, Object>> loadedProducts = new ArrayList<>();
        protected ProgressDialog dialog;
        boolean isFastMovingCall, isOrderAssistance;

        public fetch_product_task(boolean isFastMovingCall, ProgressDialog dialog, boolean isOrderAssistance) {
            this.isFastMovingCall = isFastMovingCall;
            this.isOrderAssistance = isOrderAssistance;
            this.dialog = dialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The search text is read here on the main thread because views must not be touched
            // from doInBackground.
            pro_name = atv_product.getText().toString();
            if (!isFastMovingCall) {
                atvProgress.setVisibility(View.VISIBLE);
            } else {
                // For button calls the dialog shows only on the first page, so further pages load
                // without blocking the screen.
                if (startLimit == 0) {
                    dialog.show();
                }
            }
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Cleared first so an error left by an earlier task does not cause a toast for this
            // one.
            exceptionToBeThrown = null;
            // Button calls use getOrderAssistanceProduct; text and drug-group searches use
            // autocomplete_product_search.
            String url = isFastMovingCall ? ClassGlobal.base_url + "/getOrderAssistanceProduct" : ClassGlobal.base_url + "/autocomplete_product_search";

            SharedPreferences prefs = getSharedPreferences("preferences",
                    MODE_PRIVATE);
            // Branch and customer are read fresh from preferences on each request; missing values
            // are sent as empty strings.
            String branchId = prefs.getString("branch_id", "");
            String custid = prefs.getString("cust_id", "");
            try {
                List<NameValuePair> nameValuePair = new ArrayList<>();
                nameValuePair.add(new BasicNameValuePair("product_name", pro_name));
                nameValuePair.add(new BasicNameValuePair("branch_id", branchId));
                nameValuePair.add(new BasicNameValuePair("customerId", custid));
                // The page offset is sent under the name vlimit: 0, 20, 40 and so on.
                nameValuePair.add(new BasicNameValuePair("vlimit", String.valueOf(offset)));
                if (isFastMovingCall) {
                    nameValuePair.add(new BasicNameValuePair("isOrderAssistance", String.valueOf(isOrderAssistance)));
                }
                // isGeneric is always sent; drugGroupId only when it is true. If no group has been
                // tapped yet, String.valueOf turns the null id into the text "null".
                if (strGenericCb) {
                    nameValuePair.add(new BasicNameValuePair("isGeneric", String.valueOf(strGenericCb)));
                    nameValuePair.add(new BasicNameValuePair("drugGroupId", String.valueOf(drugGroupIdForSearch)));
                } else {
                    nameValuePair.add(new BasicNameValuePair("isGeneric", String.valueOf(strGenericCb)));
                }
                //making a request to url and getting response
                String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST,
                        nameValuePair);
                // A null reply counts as a failure, which produces the toast in onPostExecute.
                if (jsonStr != null) {
                    try {
                        // The reply must be a top-level JSON array, and getString throws for any
                        // missing key. Rows parsed before the failing one stay in loadedProducts
                        // and are still shown, together with the error toast. Example: a bad fifth
                        // row leaves four rows added.
                        JSONArray products = new JSONArray(jsonStr);
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject prod = products.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("stock_var", prod.getString("stock_var"));
                            map.put("stock_quantity", prod.getString("stock_quantity"));
                            map.put("fld_prod_id", prod.getString("fld_prod_id"));
                            map.put("fld_prod_code", prod.getString("fld_prod_code"));
                            map.put("fld_prod_name", prod.getString("fld_prod_name"));
                            map.put("fld_comp_name", prod.getString("fld_comp_name"));
                            map.put("fld_nik_name", prod.getString("fld_nik_name"));
                            map.put("fld_unit_mesure", prod.getString("fld_unit_mesure"));
                            map.put("fld_rate", prod.getString("fld_rate"));
                            map.put("mrp", prod.getString("mrp"));
                            map.put("scheme", prod.getString("scheme"));
                            map.put("vat", prod.getString("vat"));
                            map.put("fld_dgroup_id", prod.getString("fld_dgroup_id"));
                            map.put("fld_dgroup_name", prod.getString("fld_dgroup_name"));
                            map.put("fld_case_pack", prod.getString("fld_case_pack"));
                            map.put("fld_box_pack", prod.getString("fld_box_pack"));
                            map.put("fld_cat_name", prod.getString("fld_cat_name"));
                            map.put("fld_dgroup_info", prod.getString("fld_dgroup_info"));
                            map.put("fld_PMfg", prod.getString("fld_PMfg"));
                            map.put("fld_image", prod.getString("fld_image"));
                            map.put("fld_gift_photo", prod.getString("fld_gift_photo"));
                            map.put("fld_product_type", prod.getString("fld_product_type"));
                            map.put("fld_product_category", prod.getString("fld_product_category"));
                            map.put("fld_net_rate", prod.getString("fld_net_rate"));
                            map.put("fld_gift_details", prod.getString("fld_gift_details"));
                            map.put("fld_buy_qty", prod.getString("fld_buy_qty"));
                            map.put("fld_valid_till", prod.getString("fld_valid_till"));
                            map.put("fld_cd", prod.getString("fld_cd"));
                            map.put("fld_net_margin", prod.getString("fld_net_margin"));
                            map.put("fld_freeqty", prod.getString("fld_freeqty"));
                            map.put("therapeuticCategory", prod.getString("therapeuticCategory"));
                            map.put("GST", prod.getString("GST"));
                            map.put("fld_product_photo", prod.getString("fld_product_photo"));
                            map.put("fld_schedule", prod.getString("fld_schedule"));
                            map.put("RMPercentage", prod.getString("RMPercentage"));
                            map.put("NPTR", prod.getString("NPTR"));
                            map.put("fld_npr", prod.getString("fld_npr"));
                            loadedProducts.add(map);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        exceptionToBeThrown = ex;
                    }
                } else{
                    Log.e("JSON Data", "JSON data error!");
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
            // The inline spinner is hidden only for text and drug-group searches, the calls that
            // showed it.
            if (!isFastMovingCall) {
                atvProgress.setVisibility(View.GONE);
            }
            // Not dismissed after the activity is destroyed, since the window behind it is gone.
            if (dialog.isShowing() && !isDestroyed()) {
                dialog.dismiss();
            }
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                        Toast.LENGTH_SHORT).show();
            }
            try {
                // This second dismiss is wrapped in try/catch, so a dismiss failure is swallowed
                // instead of stopping the list update below.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {

            } catch (final Exception e) {
                e.printStackTrace();

            } finally {
                // Only this task's reference is cleared; the activity's shared dialog stays usable
                // for later fetches.
                dialog = null;
            }

            // The first page replaces the list, while later pages append. Example: offset 20 keeps
            // the first 20 rows and adds the new page after them.
            if (offset == 0) {
                MyArrList_Products.clear();
            }
            MyArrList_Products.addAll(loadedProducts);

            // Shown only when the list is empty after a load that did not fail. An empty later
            // page leaves earlier rows in place and shows no message.
            if (exceptionToBeThrown == null && (MyArrList_Products == null || MyArrList_Products.size() <= 0)) {
                Toast.makeText(getApplicationContext(), "No Record Found..!",
                        Toast.LENGTH_SHORT).show();
            }

            // One full refresh after the replace or append keeps the adapter in step with the
            // shared list.
            mainProductAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Runs whenever the screen returns to the foreground, so cart lines added on other screens
     * show in the summary. Any exception in these steps is caught and printed, and the steps after
     * it are skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            refresh_data(customerId);
            genericProductAdapter.notifyDataSetChanged();
            mainProductAdapter.notifyDataSetChanged();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back always goes through dialogOnBackPress and is reported as handled.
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
     * NEW_TASK together with CLEAR_TASK removes every activity in the task before
     * ActCompanyPlaceOrder starts, so back from there cannot return here.
     */
    protected void dialogOnBackPress() {
        Intent ihome = new Intent(ActCompanyPlaceOrder2.this,
                ActCompanyPlaceOrder.class);
        ihome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ihome);
        finish();
    }

    /**
     * The keyboard is closed whenever the screen stops, so it does not stay up over the next
     * screen.
     */
    @Override
    protected void onStop() {
        super.onStop();

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /***
     * ------------- Generic Product Code Start ------------>>>>>>>>>>>>>>>>>
     ****/


    private void showProductDialog(String productId, String fld_prod_name, String fld_dgroup_id, String fld_dgroup_name, String optionsFor) {
        // Builds the similar or generic brands dialog for one product, then fetches its rows with
        // GetGenericProduct. The two tabs fetch again with sort codes "2" and "3". The dialog
        // reuses ProductsListAdapter with isGeneric true, so its rows offer only the add and
        // card-tap actions.
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View v = li.inflate(R.layout.dilog_item_generic_product, null);
        // A new list for each dialog. GetGenericProduct fills this field, so rows always land in
        // the list of the dialog opened last.
        genericProductArrayList = new ArrayList<>();
        Button btnSubmit = v.findViewById(R.id.btnSubmit);
        TextView tvDilogHeader = v.findViewById(R.id.tvDilogHeader);
        TextView tvDrugGroupName = v.findViewById(R.id.tvDrugGroupName);
        TextView tvNoRecordFound = (TextView) v.findViewById(R.id.tvNoRecordFound);
        TextView tvMostEconomics = v.findViewById(R.id.tvMostEconomics);
        TextView tvBestDeal= v.findViewById(R.id.tvBestDeal);
        // optionsFor "similar" gives "Similar Brands"; any other value gives "Generic Brands".
        String optionsTitle = optionsFor.equals("similar") ? "Similar Brands" : "Generic Brands";
        tvDilogHeader.setText(optionsTitle + " For " + fld_prod_name);
        tvDrugGroupName.setText("(Drugs- " + fld_dgroup_name + ")");
        tvNoRecordFound.setText("No " + optionsTitle + " Available..!");
        // The field points at the newest dialog's RecyclerView, which GetGenericProduct fills when
        // its rows arrive.
        genericProductsListView = v.findViewById(R.id.listProduct);
        genericProductsListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        Builder alertDialogBuilder = new Builder(this);
        alertDialogBuilder.setView(v);
        alertDialog = alertDialogBuilder.create();
        // Clearing these flags lets views inside the dialog take focus and open the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Switches to sort code "2", updates the tab colours, and fetches again with the same
        // group, product and option.
        tvMostEconomics.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isMostEconomicsBestDeal = "2";
                tvMostEconomics.setBackgroundResource(R.color.colorButton);
                tvBestDeal.setBackgroundResource(R.color.gray);
                new GetGenericProduct(fld_dgroup_id, optionsFor, productId, tvNoRecordFound,isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        tvBestDeal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isMostEconomicsBestDeal = "3";
                tvBestDeal.setBackgroundResource(R.color.colorButton);
                tvMostEconomics.setBackgroundResource(R.color.gray);
                new GetGenericProduct(fld_dgroup_id, optionsFor, productId, tvNoRecordFound,isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });


        // The dialog can be closed by back or by tapping outside, as well as with btnSubmit.
        alertDialog.setCancelable(true);
        alertDialog.show();
        // The first fetch starts after show(), so its progress dialog appears above the brands
        // dialog.
        new GetGenericProduct(fld_dgroup_id, optionsFor, productId, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Loads similar or generic brands for one product. The sort code and the no-record label come
     * in through the constructor. Rows are parsed in the background and copied into
     * genericProductArrayList on the main thread.
     */
    class GetGenericProduct extends AsyncTask<String, Void, String> {
        String drugGroupId, productId, optionsFor,isMostEconomicsBestDeal;
        TextView tvNoRecordFound;
        ArrayList<HashMap<String, Object>> loadedProducts;

        public GetGenericProduct(String drugGroupId, String optionsFor, String productId, TextView tvNoRecordFound, String isMostEconomicsBestDeal) {
            this.drugGroupId = drugGroupId;
            this.optionsFor = optionsFor;
            this.productId = productId;
            this.tvNoRecordFound = tvNoRecordFound;
            this.isMostEconomicsBestDeal= isMostEconomicsBestDeal;
        }

        /**
         * Replaced in onPreExecute by the dialog that ProgressDialog.show creates and shows.
         */
        protected ProgressDialog dialog = new ProgressDialog(
                ActCompanyPlaceOrder2.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Indeterminate and cancelable. Cancelling calls cancel(true), so AsyncTask skips
            // onPostExecute and the list keeps its previous rows.
            dialog = ProgressDialog.show(com.peltano.nashik.company.ActCompanyPlaceOrder2.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dd) {
                            cancel(true);
                        }
                    });
            // Tapping outside does not cancel the load; only back does.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {
            exceptionToBeThrown = null;
            String productUrl = ClassGlobal.base_url + "/getGenericProduct";
            SharedPreferences prefs = getSharedPreferences("preferences",
                    MODE_PRIVATE);
            // Writes the shared branch_id field from the background thread before sending it.
            branch_id = prefs.getString("branch_id", "");
            try {
                List<NameValuePair> nameValuePair = new ArrayList<>();
                nameValuePair.add(new BasicNameValuePair("drugGroupId", drugGroupId));
                nameValuePair.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePair.add(new BasicNameValuePair("optionsFor", optionsFor));
                nameValuePair.add(new BasicNameValuePair("productId", productId));
                // Sort code chosen by the tabs: "2" or "3".
                nameValuePair.add(new BasicNameValuePair("isMostEconomicsBestDeal", isMostEconomicsBestDeal));
                //making a request to url and getting response
                String jsonStr = new ServiceHandler().makeServiceCall(productUrl,
                        ServiceHandler.POST, nameValuePair);
                if (jsonStr != null) {
                    try {
                        // The list was created fresh by showProductDialog. Rows are collected here
                        // and moved into that same list on the main thread.
                        loadedProducts = new ArrayList<>();
                        JSONArray products = new JSONArray(jsonStr);
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject prod = products.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            // stock_var is optional here: a missing value becomes "", which onBind
                            // shows in row1 colour and add_product_to_cart maps to availability
                            // "2".
                            try {
                                map.put("stock_var", prod.getString("stock_var"));
                            } catch (Exception ex) {
                                map.put("stock_var", "");
                            }
                            map.put("stock_quantity", prod.getString("stock_quantity"));
                            map.put("fld_prod_id", prod.getString("fld_prod_id"));
                            map.put("fld_prod_code", prod.getString("fld_prod_code"));
                            map.put("fld_prod_name", prod.getString("fld_prod_name"));
                            map.put("fld_comp_name", prod.getString("fld_comp_name"));
                            map.put("fld_nik_name", prod.getString("fld_nik_name"));
                            map.put("fld_unit_mesure", prod.getString("fld_unit_mesure"));
                            map.put("fld_dgroup_id", prod.getString("fld_dgroup_id"));
                            map.put("fld_dgroup_name", prod.getString("fld_dgroup_name"));
                            map.put("fld_rate", prod.getString("fld_rate"));
                            map.put("mrp", prod.getString("mrp"));
                            map.put("scheme", prod.getString("scheme"));
                            map.put("vat", prod.getString("vat"));
                            map.put("fld_case_pack", prod.getString("fld_case_pack"));
                            map.put("fld_box_pack", prod.getString("fld_box_pack"));
                            map.put("fld_cat_name", prod.getString("fld_cat_name"));
                            map.put("fld_dgroup_info", prod.getString("fld_dgroup_info"));
                            map.put("fld_PMfg", prod.getString("fld_PMfg"));
                            map.put("fld_image", prod.getString("fld_image"));
                            map.put("fld_gift_photo", prod.getString("fld_gift_photo"));
                            map.put("fld_product_type", prod.getString("fld_product_type"));
                            map.put("fld_product_category", prod.getString("fld_product_category"));
                            map.put("fld_net_rate", prod.getString("fld_net_rate"));
                            map.put("fld_gift_details", prod.getString("fld_gift_details"));
                            map.put("fld_buy_qty", prod.getString("fld_buy_qty"));
                            map.put("fld_valid_till", prod.getString("fld_valid_till"));
                            map.put("fld_cd", prod.getString("fld_cd"));
                            map.put("fld_net_margin", prod.getString("fld_net_margin"));
                            map.put("fld_freeqty", prod.getString("fld_freeqty"));
                            map.put("therapeuticCategory", prod.getString("therapeuticCategory"));
                            map.put("GST", prod.getString("GST"));
                            map.put("fld_product_photo", prod.getString("fld_product_photo"));
                            map.put("fld_schedule", prod.getString("fld_schedule"));
                            map.put("RMPercentage", prod.getString("RMPercentage"));
                            map.put("NPTR", prod.getString("NPTR"));
                            map.put("fld_npr", prod.getString("fld_npr"));
                            loadedProducts.add(map);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        exceptionToBeThrown = ex;
                    }
                } else {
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

            // Guarded for a destroyed activity, where dismissing would touch a window that is
            // gone.
            if (dialog != null && dialog.isShowing() && !isDestroyed()) {
                dialog.dismiss();
            }
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                        Toast.LENGTH_SHORT).show();
            }
            // A failed load leaves no rows of the previous sort mode under the new one.
            genericProductArrayList.clear();
            // loadedProducts is null when the request failed before parsing started; in that case
            // nothing is added.
            if (loadedProducts != null) {
                genericProductArrayList.addAll(loadedProducts);
            }
            // A new adapter is built for each load with isGeneric true. An empty result hides the
            // list and shows the "No ... Available" label instead.
            if (genericProductArrayList.size() > 0) {
                ArrayList<HashMap<String, Object>> myList = genericProductArrayList;
                genericProductAdapter = new ProductsListAdapter(ActCompanyPlaceOrder2.this, myList, true, true);
                genericProductsListView.setAdapter(genericProductAdapter);
                genericProductAdapter.notifyDataSetChanged();
                genericProductsListView.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
            } else {
                genericProductsListView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }

            // Records the length of the product search text as it is when the brands arrive.
            pro_length_after_asynktask = atv_product.getText().toString().length();

        }
    }

// ----------------- Generic Product Code End ------------ //

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending drug-group search from running after the activity
        // is gone.
        super.onDestroy();
        timer.cancel();
    }
}
