package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ActProductInfoWithImage;
import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.databinding.ListItemProductNewBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CustomerOrderSpinner;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.ServiceHandler;
import com.peltano.nashik.utils.Utils;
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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener so that one onClick handles the view-cart, hold-order, home,
 * about and contact views; onCreate registers this activity as their listener. Everything else is
 * wired through anonymous listeners inside onCreate and the two adapters.
 */
public class ActSalesmanPlaceOrder2 extends Activity implements View.OnClickListener {
    /**
     * Written by the background half of fetch_product_task and GetGenericProduct and read in their
     * onPostExecute. Each doInBackground first resets it to null and then stores any parse or
     * network failure; a non-null value makes onPostExecute show the generic error toast.
     */
    public Exception exceptionToBeThrown;
    private LinearLayout ll_home, ll_about_us, ll_contact_us;
    /**
     * Debounce timer for the drug-group box. afterTextChanged cancels it and builds a new one on
     * each edit, because a cancelled java.util.Timer throws IllegalStateException when asked to
     * schedule again. onDestroy cancels the last one.
     */
    private Timer timer = new Timer();
    // Connection detector class
    public ClassConnectionDetector cd = new ClassConnectionDetector(this);
    /**
     * Drug groups returned by the Retrofit search. The list backs drugGroupAdapter, and each
     * response of getProductSearch replaces it rather than appending to it.
     */
    private ArrayList<Products> MyArrListProduct = new ArrayList<>();
    private Button btn_view_cart, btnHoldOrder;
    /**
     * login_type_1 is the role code from shared preferences: 3 maps to admin and 4 to salesman
     * when ClassGlobal.order_placed_by is set, and 2 or 3 switches rows to the NPR price.
     * customerId keys every tbl_order query on this screen and is read once, in onCreate.
     */
    private String login_type_1, customerId, customerName;
    private TextView txt_header;
    SQLiteDatabase db;
    private AutoCompleteTextView atv_product;
    /**
     * pro_len holds the trimmed length of atv_product. Zero cancels the pending search instead of
     * scheduling one.
     */
    private int vlimit, pro_len = 0, vstart;
    private ProgressBar atvProgress;
    /**
     * The generic or similar brands dialog last built by showProductDialog. Its submit button
     * cancels whichever dialog this field points to at click time.
     */
    AlertDialog alertDialog = null;
    /**
     * Backing list of mainProductAdapter. It is filled by fetch_product_task in onPostExecute
     * and cleared by the mode switches.
     */
    public ArrayList<HashMap<String, Object>> MyArrList_Products = new ArrayList<HashMap<String, Object>>();
    private ClassDatabaseHandler db_1;
    boolean flgAdd = false;
    /**
     * True while the generic check box is ticked and the drug-group box replaces the product box.
     * While it is true, fetch_product_task sends isGeneric and the chosen drugGroupId.
     */
    boolean strGenericCb = false;
    /**
     * Sort choice sent to /getGenericProduct: 2 for the most-economic tab and 3 for the best-deal
     * tab. It lives on the activity, so a newly opened brands dialog starts with whichever tab was
     * chosen last.
     */
    String isMostEconomicsBestDeal = "2";
    LinearLayout llFastMovingProduct, llOrderAssistant;
    TextView tvTotalAmount, tvTotalCount;
    Button btnFastMovingProduct, btnOrderAssistant;
    TableRow trCart;
    ImageView ivFastMovingProduct, ivOrderAssistance, ivClearText, ivClearTextTwo;
    private CheckBox genericCb;
    private TextView tvFastmovingProduct;
    /**
     * Offset of the next page, sent as the vlimit parameter. Zero marks a first page, which makes
     * fetch_product_task replace the list. The scroll listener adds 20 per page, so the third page
     * asks from 40.
     */
    private long startLimit = 0L;
    /**
     * isFastMovingCall selects /getOrderAssistanceProduct over /autocomplete_product_search, and
     * isOrderAssistance is sent only with that endpoint. Fast moving sets the pair to true/false
     * and order assistance to true/true. A typed search or a drug-group tap sets isFastMovingCall
     * to false.
     */
    boolean isFastMovingCall = false, isOrderAssistance = false;
    /** True while the list holds a chosen drug group's products, so its pages keep that group. */
    boolean isDrugGroupList = false;
    /**
     * One entry per customer that has rows in tbl_order, filled by refreshCustomer. Its size
     * labels the hold-order button and gates that button's click.
     */
    ArrayList<CustomerOrderSpinner> customerList = new ArrayList<>();
    /**
     * Sent unchanged as the type field of the drug-group search.
     */
    String selectedType = "Drug Group Name";
    AutoCompleteTextView atvDrugGroupWiseProduct;
    String branch_id;
    /**
     * mainProductAdapter is rebuilt over MyArrList_Products whenever a new list starts.
     * genericProductAdapter is rebuilt over genericProductsArrayList each time GetGenericProduct
     * loads rows. Both are null until their first load.
     */
    ProductsListAdapter genericProductAdapter, mainProductAdapter;
    /**
     * Rows of the open brands dialog. showProductDialog gives each dialog a fresh list, and
     * GetGenericProduct replaces its contents on each tab load.
     */
    ArrayList<HashMap<String, Object>> genericProductsArrayList;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView genericProductsListView, mainProductListView;
    /**
     * Shared non-cancellable progress dialog. The fast-moving, order-assistance and drug-group
     * handlers show it, and fetch_product_task dismisses it in onPostExecute whenever it is
     * showing.
     */
    ProgressDialog dialog;
    /**
     * flProduct holds the product box and flDrug the drug-group box. The check box and drug-group
     * taps keep one of them visible and the other gone.
     */
    FrameLayout flProduct, flDrug;
    /**
     * Holds the single aggregate row read by refresh_data: total amount, quantity, free quantity,
     * and, in key_id, the number of cart rows.
     */
    ArrayList<Order> totalAmount = new ArrayList<>();
    String drugGroupIdForSearch;
    ProgressBar atvProgressDrugGroupWiseProduct;
    LazyImageLoader_Search_drug_group drugGroupAdapter;
    /**
     * Availability code handed to ActAddProduct: 1 for AVAILABLE, 2 for another branch, 3 for not
     * available. It is static, so its last value survives across instances of this screen.
     */
    public static String productAvailability;


    // Retrofit
    Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Logs every Retrofit request and response, headers and bodies, at warn level under the tag
     * Retro.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Five-minute connect and read timeouts for the Retrofit client, with the logging interceptor
     * attached.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor).build();


    /**
     * Retrofit rooted at ClassGlobal.base_url with the lenient Gson converter. The apiService
     * built from it serves getProductSearch.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    /**
     * Reads role and customer from preferences, binds the views, wires every listener, then loads
     * cart totals and held-order customers. refresh_data runs after tvTotalAmount and trCart are
     * bound, and refreshCustomer after btnHoldOrder is, because each writes to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_place_order_2);
        // State shared with other screens lives in the preferences file named preferences:
        // login_type_1, cust_id, cust_name, branch_id, and the fast-moving flag written below.
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = sharedPreferences.getString("login_type_1", "");
        customerId = sharedPreferences.getString("cust_id", "");
        customerName = sharedPreferences.getString("cust_name", "");
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        genericCb = findViewById(R.id.genericCb);
        tvFastmovingProduct = findViewById(R.id.tvFastmovingProduct);


        btnFastMovingProduct = (Button) findViewById(R.id.btnFastMovingProduct);
        llFastMovingProduct = (LinearLayout) findViewById(R.id.llFastMovingProduct);

        llOrderAssistant = (LinearLayout) findViewById(R.id.llOrderAssistant);
        btnOrderAssistant = (Button) findViewById(R.id.btnOrderAssistant);

        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvTotalCount = findViewById(R.id.tvTotalCount);
        trCart = findViewById(R.id.trCart);
        // Tapping the cart summary opens ActProductInCart. The role is read again at click time so
        // that a changed login is honoured; roles other than 3 and 4 get no action and no message.
        trCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences SP = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                login_type_1 = SP.getString("login_type_1", "");


                // refresh_data formats a zero total as 0.0/-, so this exact text means the cart is
                // empty.
                if (tvTotalAmount.getText().toString().equals("0.0/-") == false) {
                    if (login_type_1.equals("3")) {
                        ClassGlobal.order_placed_by = "admin";
                        Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInCart.class);
                        startActivity(i);
                    } else if (login_type_1.equals("4")) {
                        ClassGlobal.order_placed_by = "salesman";
                        Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInCart.class);
                        startActivity(i);
                    }
                } else {
                    Toast.makeText(ActSalesmanPlaceOrder2.this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        flProduct = findViewById(R.id.flProduct);
        flDrug = findViewById(R.id.flDrug);
        atvDrugGroupWiseProduct = findViewById(R.id.atvDrugGroupWiseProduct);
        atvProgressDrugGroupWiseProduct = findViewById(R.id.atvProgressDrugGroupWiseProduct);
        ivFastMovingProduct = findViewById(R.id.ivFastMovingProduct);
        ivOrderAssistance = findViewById(R.id.ivOrderAssistance);
        ivClearText = findViewById(R.id.tvClear);
        ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box fires its TextWatcher with an empty text, which also drops any
                // search still waiting on the typing pause.
                atv_product.setText("");
            }
        });
        ivClearTextTwo = findViewById(R.id.tvClearTwo);
        ivClearTextTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box re-triggers its watcher. The delayed task then sees an empty
                // text and sends nothing.
                atvDrugGroupWiseProduct.setText("");
            }
        });
        // The screen starts in product-search mode; flDrug appears only while the generic check
        // box is ticked.
        flDrug.setVisibility(View.GONE);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        atv_product = (AutoCompleteTextView) findViewById(R.id.atv_product);
        mainProductListView = (RecyclerView) findViewById(R.id.list_product);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mainProductListView.setLayoutManager(mLayoutManager);

        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Place Order");
        //Refresh data
        refresh_data(customerId);
        ivFastMovingProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both info icons show a fixed explanation with an OK button that closes it.
                new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                        .setMessage("Fast Moving Products are highest billing products in DVIJAY This should help you for better stock availability at your Pharmacy")
                        .setCancelable(false)
                        .setPositiveButton("OK", null)
                        .show();

            }
        });

        ivOrderAssistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                        .setMessage("Order assistance is based on your Purchase History, worked out probable order.This should help you for better stock availability at your Pharmacy")
                        .setCancelable(false)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });

        // Ticking swaps the product box for the drug-group box, and unticking swaps back. Both
        // paths blank both boxes and empty the product list, so product rows from the other mode
        // do not stay on screen; strGenericCb records the state for fetch_product_task.
        genericCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    atv_product.setText("");
                    atvDrugGroupWiseProduct.setText("");
                    tvFastmovingProduct.setVisibility(View.VISIBLE);
                    tvFastmovingProduct.setText("");
                    // The size check also keeps the call off a null adapter. The list gains rows
                    // only in fetch_product_task, which finishes after mainProductAdapter has been
                    // set.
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

        // Infinite scroll for the product list. When the last row becomes visible, it bumps
        // startLimit by 20 and starts another fetch_product_task with the current mode flags; that
        // task sees a non-zero offset, so it appends instead of replacing.
        mainProductListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;
            // The page request still running, if any; no second one starts meanwhile.
            fetch_product_task pageTask;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) mainProductListView.getLayoutManager()).findFirstVisibleItemPosition();


                // Example: 20 rows with 7 on screen and the first visible at index 13 gives 7 + 13
                // = 20, which reaches the total, so the next page is requested.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) //End of list
                {
                    // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid
                    // out, and this check filters that out.
                    if (pastVisibleItems >= 0) {
                        // A list holding fewer than 15 rows requests no next page; for example, a
                        // search that returned 9 rows stays at 9.
                        if (MyArrList_Products.size() >= 15 && (pageTask == null || pageTask.getStatus() == AsyncTask.Status.FINISHED)) {
                            // The offset moves before the task starts, because onPreExecute reads
                            // startLimit to decide firstPage and doInBackground sends it.
                            startLimit = startLimit + 20;
                            pageTask = new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance);
                            pageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // There is no active scrolling
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {

                    ClassGlobal.hideKeyboard(ActSalesmanPlaceOrder2.this);
                    // The user is dragging
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }


        });


        // Loads fast-moving products from the first page. The offset and flags are reset before
        // the task starts because doInBackground reads the shared fields when it builds the
        // request.
        btnFastMovingProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cd.isConnectingToInternet()) {
                    // The selected mode's box gets the border_edittext background and the other
                    // box gets border_white.
                    llFastMovingProduct.setBackgroundResource(R.drawable.border_edittext);
                    llOrderAssistant.setBackgroundResource(R.drawable.border_white);
                    // Blanking the search box also cancels a pending typed search through its
                    // watcher.
                    atv_product.setText("");
                    dialog.show();
                    // Resetting the offset to 0 makes the task treat this as a first page. It
                    // shows the blocking dialog and clears the list when it finishes, before
                    // filling it.
                    startLimit = 0L;
                    MyArrList_Products.clear();
                    // commit writes the isFastMovingCallOrOrderAssistance flag synchronously
                    // before the task starts. Within this class the flag is only written.
                    SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    editor.putBoolean("isFastMovingCallOrOrderAssistance", true);
                    editor.commit();
                    isFastMovingCall = true;

                    isOrderAssistance = false;
                    isDrugGroupList = false;
                    new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // Assigning the adapter after execute is still in time: onPostExecute is
                    // posted to this main thread and cannot run until this handler returns.
                    mainProductAdapter = new ProductsListAdapter(ActSalesmanPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order assistance uses the same endpoint as fast moving and differs only by sending
        // isOrderAssistance=true in the request.
        btnOrderAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cd.isConnectingToInternet()) {
                    llFastMovingProduct.setBackgroundResource(R.drawable.border_white);
                    llOrderAssistant.setBackgroundResource(R.drawable.border_edittext);
                    atv_product.setText("");
                    // This show and the one in fetch_product_task.onPreExecute may both run;
                    // showing an already visible dialog has no further effect.
                    dialog.show();
                    startLimit = 0L;
                    isFastMovingCall = true;
                    isOrderAssistance = true;
                    isDrugGroupList = false;
                    MyArrList_Products.clear();
                    SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    editor.putBoolean("isFastMovingCallOrOrderAssistance", true);
                    editor.commit();
                    new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    mainProductAdapter = new ProductsListAdapter(ActSalesmanPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
        btn_view_cart.setOnClickListener(this);
        btnHoldOrder = (Button) findViewById(R.id.btnHoldOrder);
        btnHoldOrder.setOnClickListener(this);
        // Needs btnHoldOrder bound above, since it writes the held-customer count into that
        // button's text.
        refreshCustomer();

        atvProgress = (ProgressBar) findViewById(R.id.atvProgress);
        // atvProgress is the small spinner for typed searches; fetch_product_task shows it only
        // when isFastMovingCall is false.
        atvProgress.setVisibility(View.GONE);
        atvProgressDrugGroupWiseProduct.setVisibility(View.GONE);
        //*** Drug Group Wise Product Search ****//
        atvDrugGroupWiseProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private final long DELAY = 1000; // milliseconds

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts the one-second countdown, so typing p, a, r quickly sends one
                // search for par one second after the last key.
                try {
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the Timer's own thread. runOnUiThread moves the
                            // work to the main thread, where the views can be read and the
                            // Retrofit call enqueued.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Text that trims to empty sends nothing, so clearing the
                                        // box never issues a blank search.
                                        if (atvDrugGroupWiseProduct.getText().toString().trim().equals("") == false) {
                                            if (cd.isConnectingToInternet()) {
                                                getProductSearch(atvDrugGroupWiseProduct.getText().toString().trim());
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
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("Exception", e.getMessage());
                }

            }
        });

        atv_product.addTextChangedListener(new TextWatcher() {

            // Debounces typed product searches: any non-blank text reschedules mFilterTask one
            // second out, and blank text cancels it.
            public void afterTextChanged(Editable s) {
                pro_len = atv_product.getText().toString().trim().length();
                if (pro_len > 0) {
                    mHandler.removeCallbacks(mFilterTask);
                    mHandler.postDelayed(mFilterTask, 1000);

                } else {
                    mHandler.removeCallbacks(mFilterTask);
                    db_1 = new ClassDatabaseHandler(ActSalesmanPlaceOrder2.this);
                    SQLiteDatabase database = db_1.getWritableDatabase();
                    try {
                        Cursor cursor = database.rawQuery("SELECT * FROM tbl_order ", null);
                        if (cursor != null) {
                            cursor.getCount();
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    database.close();

                }

                // setOnKeyListener replaces the previous listener, so registering on every change
                // still leaves only one. On any key while the box is blank, it also cancels the
                // pending search.
                atv_product.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        try {
                            pro_len = atv_product.getText().toString().trim().length();
                            if (pro_len == 0) {
                                vstart = 0;
                                vlimit = 1000;
                                mHandler.removeCallbacks(mFilterTask);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                        }
                        return false;

                    }
                });
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Created on the main thread in onCreate, so mFilterTask runs on the main thread and
            // may touch views directly.
            private Handler mHandler = new Handler();

            // Runs the product search after the typing pause
            private Runnable mFilterTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (cd.isConnectingToInternet()) {
                            tvFastmovingProduct.setVisibility(View.GONE);
                            tvFastmovingProduct.setText("");
                            // Passes false for isFastMovingCall so the typed text goes to
                            // /autocomplete_product_search. A new search starts at the first page,
                            // so its result replaces MyArrList_Products, and its later pages
                            // follow the search.
                            startLimit = 0L;
                            isFastMovingCall = false;
                            isDrugGroupList = false;
                            // isOrderAssistance is passed along, but with false as the first
                            // argument it never reaches the request, since that parameter is sent
                            // only to the fast-moving endpoint.
                            new fetch_product_task(false, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            mainProductAdapter = new ProductsListAdapter(ActSalesmanPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                            mainProductListView.setAdapter(mainProductAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        });
    }

    /**
     * Reads cart totals for one customer from tbl_order and updates the summary row. SUM and COUNT
     * without GROUP BY return exactly one row, so an empty cart still yields a row with a count of
     * 0, which hides the summary.
     */
    void refresh_data(String customer_id) {
        db_1 = new ClassDatabaseHandler(ActSalesmanPlaceOrder2.this);
        db = db_1.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT sum(fld_total) as fld_total,sum(fld_quantity) as fld_quantity,sum(fld_free) as fld_free,count(fld_id) " +
                    "FROM tbl_order where fld_customer_id = ?", new String[]{String.valueOf(customer_id)});
            if (cursor.moveToFirst()) {
                do {
                    // clear sits inside the loop, so only the last row would remain; the aggregate
                    // query returns just one row.
                    totalAmount.clear();
                    Order order = new Order();
                    order.setTotal(cursor.getFloat(0));
                    order.setTotal_qty(cursor.getInt(1));
                    order.setFree(cursor.getInt(2));
                    // key_id is reused to carry the row count, not an id.
                    order.setKey_id(cursor.getInt(3));
                    totalAmount.add(order);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ex) {
        }
        db.close();

        if (totalAmount != null && totalAmount.size() > 0) {
            float total = 0f;
            // Example: rows totalling 150.456 give Math.round(15045.6) = 15046, and dividing by
            // 100.0 gives 150.46, shown as 150.46/-; two rows show the count as ( 2 ).
            if (totalAmount.get(0).getKey_id() > 0) {
                total = totalAmount.get(0).getTotal();
                tvTotalAmount.setText(Math.round(total * 100.0) / 100.0 + "/-");
                tvTotalCount.setText("( " + totalAmount.get(0).getKey_id() + " )");
                trCart.setVisibility(View.VISIBLE);
            } else {
                trCart.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists customers with held orders. GROUP BY fld_customer_id returns one tbl_order row per
     * customer. The customer id and name are read by position from columns 18 and 19 of SELECT *,
     * so they depend on the table's column order.
     */
    void refreshCustomer() {
        db_1 = new ClassDatabaseHandler(ActSalesmanPlaceOrder2.this);
        db = db_1.getWritableDatabase();
        customerList.clear();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_order group by fld_customer_id", null);
            if (cursor.moveToFirst()) {
                do {
                    // The constructor's placeholder values are overwritten by the two setters
                    // below.
                    CustomerOrderSpinner customer = new CustomerOrderSpinner("Select Customer *", "0", "0");
                    customer.setFld_customer_id(cursor.getString(18));
                    customer.setFld_customer_name(cursor.getString(19));
                    customerList.add(customer);
                } while (cursor.moveToNext());
                // Example: three customers with cart rows make the button read Hold Order (3);
                // with none, the button keeps its layout text.
                if (customerList.size() > 0) {
                    btnHoldOrder.setText("Hold Order (" + customerList.size() + ")");
                }
            }
            cursor.close();
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        }
        db.close();
    }

    /**
     * Adapter for drug-group search results, shown in mainProductListView in place of the product
     * list. Each row shows only the group name, with the price row hidden, and a tap loads that
     * group's products through fetch_product_task.
     */
    class LazyImageLoader_Search_drug_group extends RecyclerView.Adapter<LazyImageLoader_Search_drug_group.MyViewHolder> {
        private Context context;
        ArrayList<Products> myArrListProduct;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_product_name;
            public LinearLayout ll_search_product, ll_mrp_rate;
            View view;

            public MyViewHolder(View view) {
                super(view);
                txt_product_name = (TextView) view.findViewById(R.id.txt_product_name);
                ll_search_product = (LinearLayout) view.findViewById(R.id.ll_search_product);
                ll_mrp_rate = (LinearLayout) view.findViewById(R.id.ll_mrp_rate);
                this.view = view;
            }
        }

        public LazyImageLoader_Search_drug_group(Context context, ArrayList<Products> myArrListProducts) {
            this.context = context;
            this.myArrListProduct = myArrListProducts;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_product_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Reads through getAdapterPosition so the bound row matches the adapter's current
            // position.
            final String dgroup_name = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_name();
            holder.ll_mrp_rate.setVisibility(View.GONE);
            holder.txt_product_name.setText(dgroup_name);
            // Alternating backgrounds: even positions use row2 and odd positions use row1.
            if (position % 2 == 0) {
                holder.ll_search_product.setBackgroundResource(R.color.row2);

            } else {
                holder.ll_search_product.setBackgroundResource(R.color.row1);
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored for fetch_product_task, which sends it as drugGroupId while
                    // strGenericCb is true or the list holds this group's products.
                    drugGroupIdForSearch = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_id();
                    String drugGroupName = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_name();
                    // The header tells the user which group the list is filtered by; it stays
                    // visible while the group's pages load.
                    tvFastmovingProduct.setText("Product search by " + drugGroupName);
                    // setChecked does not fire the check box's OnClickListener, so the panel swap
                    // that listener would do is repeated by hand just below.
                    genericCb.setChecked(false);
                    // Blanking both boxes fires their watchers, which cancel any pending typed or
                    // group search.
                    atv_product.setText("");
                    atvDrugGroupWiseProduct.setText("");
                    flProduct.setVisibility(View.VISIBLE);
                    flDrug.setVisibility(View.GONE);
                    dialog.show();
                    tvFastmovingProduct.setVisibility(View.VISIBLE);
                    // The group's list starts at its first page, and its pages keep the group.
                    startLimit = 0L;
                    isFastMovingCall = false;
                    isDrugGroupList = true;
                    // Passing false selects /autocomplete_product_search. onPreExecute reads
                    // atv_product, which was just blanked, so the request carries an empty
                    // product_name together with the group id.
                    new fetch_product_task(false, dialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    mainProductAdapter = new ProductsListAdapter(ActSalesmanPlaceOrder2.this, MyArrList_Products, false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                    // Cleared only after the task and adapter exist. From here on, the group is
                    // carried by isDrugGroupList in this and later page requests.
                    strGenericCb = false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return myArrListProduct.size();
        }
    }

    /**
     * Searches drug groups by name through Retrofit. On a non-empty successful reply, it shows
     * them in mainProductListView with a new drugGroupAdapter. It uses its own progress dialog,
     * which is dismissed on success, on error and on failure.
     */
    private void getProductSearch(String searchText) {
        try {
            // A fresh dialog for each call, separate from the shared dialog used by product loads.
            ProgressDialog prd = new ProgressDialog(ActSalesmanPlaceOrder2.this);
            prd.setTitle(R.string.app_name);
            prd.setMessage("Loading please wait..");
            prd.setCancelable(false);
            prd.show();
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("searchText", searchText);
            stringMap.put("type", selectedType);
            stringMap.put("userType", login_type_1);

            Call<BaseRetroResponse<ArrayList<Products>>> baseResponseCall = apiService.mobile_get_all_productsNew(stringMap);
            // Retrofit on Android delivers enqueue callbacks on the main thread, so the views and
            // lists are updated here directly.
            baseResponseCall.enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {
                    try {
                        prd.dismiss();
                        // clear() empties the list still held by any previous drug-group adapter,
                        // which is told of it, before the field is pointed at the new result.
                        MyArrListProduct.clear();
                        if (drugGroupAdapter != null) drugGroupAdapter.notifyDataSetChanged();
                        // A null body makes getResult throw; the catch below then dismisses the
                        // dialog and shows the exception text.
                        MyArrListProduct = response.body().getResult();
                        boolean status = response.body().isResponse();
                        // Both a non-empty list and a true response flag are needed. Otherwise the
                        // previous groups have already been cleared, and only the toast is shown.
                        if (MyArrListProduct.size() > 0 && status) {
                            drugGroupAdapter = new LazyImageLoader_Search_drug_group(ActSalesmanPlaceOrder2.this, MyArrListProduct);
                            // The group adapter takes over the shared RecyclerView and replaces
                            // whatever product adapter it was showing.
                            mainProductListView.setAdapter(drugGroupAdapter);
                            drugGroupAdapter.notifyDataSetChanged();
                        } else {
                            prd.dismiss();
                            Toast.makeText(ActSalesmanPlaceOrder2.this, "No Drug Group found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // isDestroyed guards against dismissing a dialog whose activity has
                        // already gone, which can throw.
                        if (!isDestroyed()) prd.dismiss();
                        Toast.makeText(ActSalesmanPlaceOrder2.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
                    if (!isDestroyed()) prd.dismiss();
                    Toast.makeText(ActSalesmanPlaceOrder2.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ActSalesmanPlaceOrder2.this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads similar or generic brands for one product into the brands dialog by posting to
     * /getGenericProduct. The dialog passes the product, drug group, option and sort tab. The rows
     * replace genericProductsArrayList and get a new adapter with the action buttons hidden.
     */
    class GetGenericProduct extends AsyncTask<String, Void, String> {
        protected ProgressDialog dialog = new ProgressDialog(ActSalesmanPlaceOrder2.this);
        String drugGroupId, optionsFor, productId, isMostEconomicsBestDeal;
        TextView tvNoRecordFound;
        ArrayList<HashMap<String, Object>> rows;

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
            // Unlike product loads, this dialog can be cancelled. Cancelling cancels the task, and
            // AsyncTask then calls onCancelled instead of onPostExecute, so the dialog's rows stay
            // as they were.
            dialog = ProgressDialog.show(ActSalesmanPlaceOrder2.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    GetGenericProduct.this.cancel(true);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/getGenericProduct";
            SharedPreferences SP = getSharedPreferences("preferences", MODE_PRIVATE);
            // Stores branch_id in the activity field as a side effect of reading it for the
            // request.
            branch_id = SP.getString("branch_id", "");
            try {
                List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
                nameValuePairList.add(new BasicNameValuePair("drugGroupId", drugGroupId));
                nameValuePairList.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairList.add(new BasicNameValuePair("optionsFor", optionsFor));
                nameValuePairList.add(new BasicNameValuePair("productId", productId));
                nameValuePairList.add(new BasicNameValuePair("isMostEconomicsBestDeal", isMostEconomicsBestDeal));

                // Making a request to url and getting response
                String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairList);

                if (jsonStr != null) {
                    try {
                        // rows stays null when the reply is null or the request throws, and
                        // onPostExecute treats that as no rows.
                        rows = new ArrayList<HashMap<String, Object>>();
                        JSONArray array = new JSONArray(jsonStr);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                // stock_var is optional here and becomes an empty string, which
                                // the adapter colours with row1; every other key is required.
                                map.put("stock_var", jsonObject.getString("stock_var"));
                            } catch (Exception e) {
                                map.put("stock_var", "");
                            }
                            // A missing required key throws out of this object, and the catch
                            // below keeps only the rows parsed before it. If the third object
                            // lacks mrp, two rows are shown together with the error toast.
                            map.put("stock_quantity", jsonObject.getString("stock_quantity"));
                            map.put("fld_prod_id", jsonObject.getString("fld_prod_id"));
                            map.put("fld_prod_code", jsonObject.getString("fld_prod_code"));
                            map.put("fld_prod_name", jsonObject.getString("fld_prod_name"));
                            map.put("fld_comp_name", jsonObject.getString("fld_comp_name"));
                            map.put("fld_nik_name", jsonObject.getString("fld_nik_name"));
                            map.put("fld_unit_mesure", jsonObject.getString("fld_unit_mesure"));
                            map.put("fld_dgroup_id", jsonObject.getString("fld_dgroup_id"));
                            map.put("fld_rate", jsonObject.getString("fld_rate"));
                            map.put("mrp", jsonObject.getString("mrp"));
                            map.put("scheme", jsonObject.getString("scheme"));
                            map.put("fld_case_pack", jsonObject.getString("fld_case_pack"));
                            map.put("fld_box_pack", jsonObject.getString("fld_box_pack"));
                            map.put("fld_cat_name", jsonObject.getString("fld_cat_name"));
                            map.put("fld_dgroup_info", jsonObject.getString("fld_dgroup_info"));
                            map.put("fld_PMfg", jsonObject.getString("fld_PMfg"));
                            map.put("fld_image", jsonObject.getString("fld_image"));
                            map.put("fld_gift_photo", jsonObject.getString("fld_gift_photo"));
                            map.put("fld_product_type", jsonObject.getString("fld_product_type"));
                            map.put("fld_product_category", jsonObject.getString("fld_product_category"));
                            map.put("fld_net_rate", jsonObject.getString("fld_net_rate"));
                            map.put("fld_gift_details", jsonObject.getString("fld_gift_details"));
                            map.put("fld_buy_qty", jsonObject.getString("fld_buy_qty"));
                            map.put("fld_valid_till", jsonObject.getString("fld_valid_till"));
                            map.put("fld_cd", jsonObject.getString("fld_cd"));
                            map.put("fld_net_margin", jsonObject.getString("fld_net_margin"));
                            map.put("fld_freeqty", jsonObject.getString("fld_freeqty"));
                            map.put("therapeuticCategory", jsonObject.getString("therapeuticCategory"));
                            map.put("GST", jsonObject.getString("GST"));
                            map.put("fld_product_photo", jsonObject.getString("fld_product_photo"));
                            map.put("fld_schedule", jsonObject.getString("fld_schedule"));
                            map.put("RMPercentage", jsonObject.getString("RMPercentage"));
                            map.put("NPTR", jsonObject.getString("NPTR"));
                            map.put("fld_npr", jsonObject.getString("fld_npr"));
                            rows.add(map);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }
            // The returned string is null; results reach onPostExecute through rows and
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // An error toast does not stop the rest, so rows parsed before a failure are still
                // shown.
                if (exceptionToBeThrown != null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A failed load leaves no rows of the previous tab under the new one.
                genericProductsArrayList.clear();
                if (rows != null) {
                    genericProductsArrayList.addAll(rows);
                }
                if (genericProductsArrayList.size() > 0) {
                    // isGeneric true hides the generic, similar, info and stock buttons. That
                    // keeps hidden the buttons whose handlers read fld_dgroup_name, a key these
                    // rows lack.
                    genericProductAdapter = new ProductsListAdapter(ActSalesmanPlaceOrder2.this, genericProductsArrayList, true, true);
                    genericProductsListView.setAdapter(genericProductAdapter);
                    genericProductAdapter.notifyDataSetChanged();
                    genericProductsListView.setVisibility(View.VISIBLE);
                    tvNoRecordFound.setVisibility(View.GONE);
                } else {
                    // An empty or failed load hides the list and shows the no-record text instead.
                    genericProductsListView.setVisibility(View.GONE);
                    tvNoRecordFound.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows the brands dialog for one product, then starts the first GetGenericProduct
     * load with the current sort choice. The option argument, similar or generic, sets the header
     * and is sent as optionsFor. The two tabs reload with sort 2 or 3.
     */
    private void showProductDialog(String product_id, String prod_name, String drug_id, String drug_group_name, String option) {
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dilog_item_generic_product, null);
        genericProductsArrayList = new ArrayList<HashMap<String, Object>>();
        Button btnSendMessage = (Button) dialogView.findViewById(R.id.btnSubmit);
        TextView tvDilogHeader = dialogView.findViewById(R.id.tvDilogHeader);
        TextView tvDrugGroupName = dialogView.findViewById(R.id.tvDrugGroupName);
        TextView tvNoRecordFound = dialogView.findViewById(R.id.tvNoRecordFound);
        TextView tvMostEconomics = dialogView.findViewById(R.id.tvMostEconomics);
        TextView tvBestDeal = dialogView.findViewById(R.id.tvBestDeal);
        String dialogHeaderText = "";
        // Any option other than similar is labelled as generic; for example, generic gives Generic
        // Brands For followed by the product name.
        if (option.equals("similar")) {
            dialogHeaderText = "Similar Brands";
        } else {
            dialogHeaderText = "Generic Brands";
        }
        tvDilogHeader.setText(dialogHeaderText + " For " + prod_name);
        tvDrugGroupName.setText("(Drugs- " + drug_group_name + ")");
        tvNoRecordFound.setText("No " + dialogHeaderText + " Available..!");
        // The field points at this dialog's list so that GetGenericProduct.onPostExecute can find
        // it.
        genericProductsListView = (RecyclerView) dialogView.findViewById(R.id.listProduct);
        genericProductsListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the dialog stored in alertDialog, which is this one until another brands
                // dialog is built.
                alertDialog.cancel();
            }
        });
        AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(ActSalesmanPlaceOrder2.this);
        dialogBuilder1.setView(dialogView);
        alertDialog = dialogBuilder1.create();
        // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the dialog window take focus
        // and interact with the input method.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        tvMostEconomics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab clicks store the choice in the activity field, highlight the chosen tab, and
                // load again with the same product and option.
                isMostEconomicsBestDeal = "2";
                tvMostEconomics.setBackgroundResource(R.color.colorButton);
                tvBestDeal.setBackgroundResource(R.color.gray);
                new GetGenericProduct(drug_id, option, product_id, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        tvBestDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMostEconomicsBestDeal = "3";
                tvBestDeal.setBackgroundResource(R.color.colorButton);
                tvMostEconomics.setBackgroundResource(R.color.gray);
                new GetGenericProduct(drug_id, option, product_id, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        alertDialog.setCancelable(true);
        alertDialog.show();
        // The first load runs after show, so onPreExecute's progress dialog appears above the
        // brands dialog.
        new GetGenericProduct(drug_id, option, product_id, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Binds product rows, held as string maps keyed by server field names, to
     * list_item_product_new. It colours each row by stock state and wires the generic, similar,
     * info, add-to-cart and give-order actions. With isGeneric true, it serves the brands dialog
     * and hides the action buttons.
     */
    public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {
        Activity activity;
        ArrayList<HashMap<String, Object>> myArrayListProduct;
        boolean isGeneric, showGenericOption;

        public ProductsListAdapter(Activity a, ArrayList<HashMap<String, Object>> myArrayListProduct, boolean isGeneric,
                                   boolean showGenericOption) {
            activity = a;
            this.myArrayListProduct = myArrayListProduct;
            this.isGeneric = isGeneric;
            this.showGenericOption = showGenericOption;

        }

        /**
         * Scratch fields shared by every row. Binding and the add handlers overwrite them, so they
         * hold the last row touched, not the row a listener belongs to; add_product_to_cart
         * reloads them from its own position before use.
         */
        private String prod_name, str_packing, comp_name, rate, mrp, scheme, stock_quantity, stock_var;

        public int getCount() {
            return myArrayListProduct.size();
        }

        private LayoutInflater inflater = null;

        /**
         * Returns the position itself, not the row's map.
         */
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ListItemProductNewBinding binding;

            public MyViewHolder(ListItemProductNewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

            }


        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ListItemProductNewBinding itemProductNewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_product_new, parent, false);

            return new MyViewHolder(itemProductNewBinding);
        }

        /**
         * Scratch holders for the two prices and the percentage of the row being bound.
         */
        private String rmPercentage = "", npr = "", nptr = "";

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            if (myArrayListProduct.size() > 0) {
                // stock_var decides the text colour of ten fields. AVAILABLE must match exactly
                // and turns them green; OTHER BRANCH and NOT AVAILABLE match in any case and turn
                // them blue and red. Anything else, including available in lower case, uses row1.
                stock_var = myArrayListProduct.get(position).get("stock_var").toString();

                if (stock_var.equals("AVAILABLE")) {
                    holder.binding.txtCompanyName.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtPacking.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtMfgCompany.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtRate.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtMrp.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtNptr.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtRmPercentage.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.txtScheme.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.tvBoxPacking.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.binding.tvCasePacking.setTextColor(activity.getResources().getColor(R.color.green));
                } else if (stock_var.equalsIgnoreCase("OTHER BRANCH")) {
                    holder.binding.txtCompanyName.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtPacking.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtMfgCompany.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtRate.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtMrp.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtNptr.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtRmPercentage.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.txtScheme.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.tvBoxPacking.setTextColor(activity.getResources().getColor(R.color.blue));
                    holder.binding.tvCasePacking.setTextColor(activity.getResources().getColor(R.color.blue));
                } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                    holder.binding.txtCompanyName.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtPacking.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtMfgCompany.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtRate.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtMrp.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtNptr.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtRmPercentage.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.txtScheme.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.tvBoxPacking.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.binding.tvCasePacking.setTextColor(activity.getResources().getColor(R.color.red));
                } else {
                    holder.binding.txtCompanyName.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtPacking.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtMfgCompany.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtRate.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtMrp.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtNptr.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtRmPercentage.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.txtScheme.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.tvBoxPacking.setTextColor(activity.getResources().getColor(R.color.row1));
                    holder.binding.tvCasePacking.setTextColor(activity.getResources().getColor(R.color.row1));
                }
                prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                holder.binding.txtCompanyName.setText(prod_name);
                str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                holder.binding.txtPacking.setText(str_packing);
                comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
                String boxPack, casePack;
                casePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                boxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();

                holder.binding.tvCasePacking.setText(casePack);
                holder.binding.tvBoxPacking.setText(boxPack);

                // org.json's getString returns the text null for a JSON null, so that text, not a
                // Java null, marks a missing manufacturer and shows a dash.
                if (!comp_name.equals("null")) {
                    holder.binding.txtMfgCompany.setText("" + comp_name);
                } else {
                    holder.binding.txtMfgCompany.setText("-");
                }
                rate = myArrayListProduct.get(position).get("fld_rate").toString();
                holder.binding.txtRate.setText(rate);
                mrp = myArrayListProduct.get(position).get("mrp").toString();
                holder.binding.txtMrp.setText(mrp);
                nptr = myArrayListProduct.get(position).get("NPTR").toString();
                npr = myArrayListProduct.get(position).get("fld_npr").toString();
                // Roles 2 and 3 see the NPR label with fld_npr; every other role, including an
                // empty one, sees NPTR with the NPTR field.
                if (login_type_1 != null && login_type_1.isEmpty() == false && (login_type_1.equalsIgnoreCase("3") || login_type_1.equalsIgnoreCase("2"))) {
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
                // The scheme row is hidden for an empty scheme or for the text null that org.json
                // gives for a JSON null.
                if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                    holder.binding.trScheme.setVisibility(View.GONE);
                } else {
                    holder.binding.trScheme.setVisibility(View.VISIBLE);
                }

            }
            // Brands-dialog rows hide all four buttons. Catalogue rows show generic, similar and
            // info, and the stock button stays hidden either way.
            if (isGeneric) {
                holder.binding.btnGenericOption.setVisibility(View.GONE);
                holder.binding.btnSimilerOption.setVisibility(View.GONE);
                holder.binding.btnProductInfo.setVisibility(View.GONE);
                holder.binding.btnStockAvailable.setVisibility(View.GONE);
            } else {
                holder.binding.btnGenericOption.setVisibility(View.VISIBLE);
                holder.binding.btnSimilerOption.setVisibility(View.VISIBLE);
                holder.binding.btnProductInfo.setVisibility(View.VISIBLE);
                holder.binding.btnStockAvailable.setVisibility(View.GONE);


                // The listener captures the bind position and reads the row from the list at click
                // time. The similar and generic buttons open the same dialog with a different
                // option.
                holder.binding.btnSimilerOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        String prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                        String drug_id = myArrayListProduct.get(position).get("fld_dgroup_id").toString();
                        String drug_group_name = myArrayListProduct.get(position).get("fld_dgroup_name").toString();
                        showProductDialog(product_id, prod_name, drug_id, drug_group_name, "similar");
                    }
                });
                holder.binding.btnGenericOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        String prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                        String drug_id = myArrayListProduct.get(position).get("fld_dgroup_id").toString();
                        String drug_group_name = myArrayListProduct.get(position).get("fld_dgroup_name").toString();
                        showProductDialog(product_id, prod_name, drug_id, drug_group_name, "generic");
                    }
                });
            }
            // Copies the row's fields into string extras for ActProductInfoWithImage; several are
            // renamed, for example scheme goes out as free and fld_product_type as schemeName.
            holder.binding.btnProductInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInfoWithImage.class);
                    i.putExtra("fld_prod_id", myArrayListProduct.get(position).get("fld_prod_id").toString());
                    i.putExtra("productImages", myArrayListProduct.get(position).get("fld_image").toString());
                    i.putExtra("productname", myArrayListProduct.get(position).get("fld_prod_name").toString());
                    i.putExtra("productCategory", myArrayListProduct.get(position).get("fld_cat_name").toString());
                    i.putExtra("dgroupName", myArrayListProduct.get(position).get("fld_dgroup_name").toString());
                    i.putExtra("dGroupInfo", myArrayListProduct.get(position).get("fld_dgroup_info").toString());
                    i.putExtra("pMfg", myArrayListProduct.get(position).get("fld_PMfg").toString());
                    i.putExtra("unitMesure", myArrayListProduct.get(position).get("fld_unit_mesure").toString());
                    i.putExtra("boxPack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    i.putExtra("casePack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    i.putExtra("rate", myArrayListProduct.get(position).get("fld_rate").toString());
                    i.putExtra("mrp", myArrayListProduct.get(position).get("mrp").toString());
                    i.putExtra("free", myArrayListProduct.get(position).get("scheme").toString());
                    i.putExtra("gst", myArrayListProduct.get(position).get("GST").toString());
                    i.putExtra("therapeuticCategory", myArrayListProduct.get(position).get("therapeuticCategory").toString());
                    i.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                    i.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                    i.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                    i.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                    i.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                    i.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                    i.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                    i.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                    i.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                    i.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                    i.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                    i.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                    startActivity(i);
                }
            });
            // Add-to-cart flow: refuse when the customer already has 30 cart rows, and refuse a
            // product already in tbl_order for this customer. Ask for confirmation when stock is
            // in another branch or absent, then go through checkGiftScheme to ActAddProduct.
            holder.binding.tvAddToCart.setOnClickListener(new View.OnClickListener() {
                ArrayList<Order> total_product_id = new ArrayList<Order>();
                private String product_id;
                private int tblcnt_product_id;

                @Override
                public void onClick(View v) {
                    // The cap counts cart rows, not quantities: a customer with 29 different
                    // products can still add one, and the 30th row blocks the next.
                    int mCount = getCount_tbl_products();
                    if (mCount < 30) {
                        try {
                            db_1 = new ClassDatabaseHandler(ActSalesmanPlaceOrder2.this);
                            SQLiteDatabase database = db_1.getWritableDatabase();
                            // Reloads the shared stock_var from this row before the availability
                            // checks and add_product_to_cart read it.
                            stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                            product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                            Cursor cursor = null;
                            // Parameter binding keeps the product and customer ids out of the SQL
                            // text.
                            cursor = database.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ? and fld_customer_id = ?",
                                    new String[]{String.valueOf(product_id), String.valueOf(customerId)});

                            // Any matching row, meaning the same product already held for this
                            // customer, counts as a duplicate.
                            tblcnt_product_id = (cursor == null) ? 0 : cursor.getCount();
                            if (cursor.moveToFirst()) {
                                do {
                                    int product_id = cursor.getInt(0);
                                    Order order = new Order();
                                    order.setProduct_id(product_id);
                                    total_product_id.add(order);

                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            database.close();


                        } catch (SQLiteException ex) {
                        }
                        if (tblcnt_product_id > 0) {
                            new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                    .setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();


                        } else {
                            // These exact-case tests pick the confirmation: OTHER BRANCH and NOT
                            // AVAILABLE ask first, and any other value, including a lower-case
                            // variant, proceeds straight on.
                            if (stock_var.equals("OTHER BRANCH")) {
                                // The value set here is recomputed from stock_var in
                                // add_product_to_cart before it is sent.
                                productAvailability = "2";
                                new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                        .setMessage("Selected Product is not available in current branch. Would you like to continue?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Yes continues to the scheme check; No just closes
                                                // the confirmation.
                                                checkGiftScheme(productAvailability);
                                            }
                                        })
                                        .setNegativeButton("No", null)
                                        .show();
                            } else if (stock_var.equals("NOT AVAILABLE")) {
                                productAvailability = "3";
                                new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                        .setMessage("Selected Product not available in any branch. Would you like to continue?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                checkGiftScheme(productAvailability);
                                            }
                                        })
                                        .setNegativeButton("No", null)
                                        .show();
                            } else {
                                productAvailability = "1";
                                checkGiftScheme(productAvailability);
                            }
                        }
                    } else {
                        new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                .setMessage("You can give order of 30 Products only at once..!")
                                .setCancelable(false)
                                .setPositiveButton("Ok", null)
                                .show();
                    }
                }

                // Shows the scheme dialog when the row has a non-empty fld_product_type, with
                // packs, prices, GST and a computed profit and margin; its close button then adds
                // the product. A row with no scheme goes straight to add_product_to_cart.
                void checkGiftScheme(String availability) {
                    String giftImage = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String productImage = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String schemeName = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String schemeCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String netRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String itemDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String buyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String validTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                    String netMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String freeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String giftName = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String casePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String boxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String mrp = myArrayListProduct.get(position).get("mrp").toString();
                    String gst = myArrayListProduct.get(position).get("GST").toString();

                    //*** Calculate Net Margin ****//
                    // Empty or non-numeric values leave profit and margin empty, shown as NA.
                    Double profitAmount = null, marginPercentage = null;
                    String profit = "", marginPer = "";
                    try {
                        // Worked example: buy 10, rate 50, free 2, GST 12 and MRP 80 give 500 / 12
                        // = 41.67 per unit and 5.00 GST, so profit is 80 - 46.67 = 33.33 and
                        // margin is 41.67%. When buy and free are both 0, zero is divided by zero,
                        // so profit prints as NaN rather than NA.
                        Double totalRate = Double.parseDouble(buyQuantity) * Double.parseDouble(rate);
                        // Free units are added to bought units, which spreads the paid total over
                        // every unit received.
                        Double totalFreeQuantity = Double.parseDouble(buyQuantity) + Double.parseDouble(freeQuantity);
                        Double netRatePerQuantity = totalRate / totalFreeQuantity;
                        Double gstAmount = netRatePerQuantity * (Double.parseDouble(gst) / 100);
                        profitAmount = Double.parseDouble(mrp) - (netRatePerQuantity + gstAmount);
                        marginPercentage = (profitAmount / Double.parseDouble(mrp)) * 100;
                        profit = String.valueOf(profitAmount);
                        marginPer = String.valueOf(marginPercentage);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                    // A JSON null scheme arrives as the text null, which is non-empty, so it also
                    // opens the dialog while matching none of the four scheme names.
                    if (schemeName.length() > 0) {
                        // The full-screen Material theme makes the scheme dialog cover the whole
                        // screen.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(ActSalesmanPlaceOrder2.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                        // The content view is passed only as the parent for layout parameters;
                        // inflate's false argument keeps the dialog view detached from it.
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActSalesmanPlaceOrder2.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);
                        ImageView imgGift = dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = dialogView.findViewById(R.id.imgProduct);
                        Button close = dialogView.findViewById(R.id.btnClose);
                        TextView tvSchemeName = dialogView.findViewById(R.id.txtSchemeName);
                        TextView tvProductCategory = dialogView.findViewById(R.id.txtProductCategory);
                        TextView tvGiftName = dialogView.findViewById(R.id.txtGiftName);
                        TextView tvNetRate = dialogView.findViewById(R.id.txtNetRate);
                        TextView tvPacking = dialogView.findViewById(R.id.txtPacking);
                        TextView tvBuyQuantity = dialogView.findViewById(R.id.txtBuyQuantity);
                        TextView tvFreeQuantity = dialogView.findViewById(R.id.txtFreeQuantity);
                        TextView tvGst = dialogView.findViewById(R.id.txtGST);

                        TextView tvProductName = dialogView.findViewById(R.id.txtProductName);
                        TextView tvBoxPack = dialogView.findViewById(R.id.txtBoxPack);
                        TextView tvCasePack = dialogView.findViewById(R.id.txtCasePack);
                        TextView tvRate = dialogView.findViewById(R.id.txtRate);
                        TextView tvMrp = dialogView.findViewById(R.id.txtMrp);
                        TextView tvSpecialRate = dialogView.findViewById(R.id.txtSpacialRate);
                        TextView tvProfit = dialogView.findViewById(R.id.txtProfit);
                        TextView tvMarginPer = dialogView.findViewById(R.id.txtMarginPer);


                        LinearLayout linearScheme = dialogView.findViewById(R.id.linearScheme);
                        LinearLayout linearProductCategory = dialogView.findViewById(R.id.linearProductCategory);
                        LinearLayout linearNetRate = dialogView.findViewById(R.id.linearNetRate);
                        LinearLayout linearGift = dialogView.findViewById(R.id.linearGift);
                        LinearLayout linearPacking = dialogView.findViewById(R.id.linearPacking);
                        LinearLayout linearBuyQuantity = dialogView.findViewById(R.id.linearBuyQuantity);
                        LinearLayout linearFreeQuantity = dialogView.findViewById(R.id.linearFreeQuantity);
                        LinearLayout linearGST = dialogView.findViewById(R.id.linearGST);
                        LinearLayout linearGiftImage = dialogView.findViewById(R.id.linearGiftImage);
                        LinearLayout linearProductImage = dialogView.findViewById(R.id.linearProductImage);

                        LinearLayout linearBoxPack = dialogView.findViewById(R.id.linearBoxPack);
                        LinearLayout linearCasePack = dialogView.findViewById(R.id.linearCasePack);
                        LinearLayout linearRate = dialogView.findViewById(R.id.linearRate);
                        LinearLayout linearMrp = dialogView.findViewById(R.id.linearMrp);
                        LinearLayout linearSpecialRate = dialogView.findViewById(R.id.linearSpecialRate);
                        LinearLayout linearProfit = dialogView.findViewById(R.id.linearProfit);
                        LinearLayout linearMargin = dialogView.findViewById(R.id.linearMargin);

                        // Each known scheme name decides which of net rate, buy quantity, free
                        // quantity, gift and special rate are shown; other names leave the
                        // layout's defaults.
                        if (schemeName.equals("Special Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (schemeName.equals("Special Rate")) {
                            linearNetRate.setVisibility(View.GONE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.GONE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.VISIBLE);
                        } else if (schemeName.equals("Near Expiry")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (schemeName.equals("Gift Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.VISIBLE);
                            linearSpecialRate.setVisibility(View.GONE);
                        }

                        if (schemeName.equals("Gift Scheme")) {
                            // Image URLs are ClassGlobal.news_images_url followed by the stored
                            // file name; a failed load shows no_image.
                            String imageAPI = ClassGlobal.news_images_url + giftImage;
                            Picasso.with(ActSalesmanPlaceOrder2.this).load(imageAPI).error(R.drawable.no_image).resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        if (productImage != null && !productImage.equals("")) {
                            String imageAPI = ClassGlobal.news_images_url + productImage;
                            // A Picasso instance is built for this load so its listener can log
                            // failures; Picasso.with above uses the shared singleton.
                            Picasso.Builder builder1 = new Picasso.Builder(ActSalesmanPlaceOrder2.this);
                            builder1.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            builder1.build().load(imageAPI).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }
                        tvSchemeName.setText(schemeName);
                        tvProductCategory.setText(schemeCategory);
                        // Empty fields show NA; the text null from a JSON null is non-empty and is
                        // shown as it is.
                        tvBuyQuantity.setText((buyQuantity.length() > 0) ? buyQuantity : "NA");
                        tvFreeQuantity.setText((freeQuantity.length() > 0) ? freeQuantity : "NA");
                        tvNetRate.setText((netRate.length() > 0) ? netRate : "NA");
                        tvGiftName.setText((itemDetail.length() > 0) ? itemDetail : "NA");
                        tvPacking.setText((packing.length() > 0) ? packing : "NA");
                        tvGst.setText((gst.length() > 0) ? gst + "%" : "NA");


                        tvProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());
                        tvBoxPack.setText((boxPack.length() > 0) ? boxPack : "NA");
                        tvCasePack.setText((casePack.length() > 0) ? casePack : "NA");
                        tvRate.setText((rate.length() > 0) ? rate : "NA");
                        tvMrp.setText((mrp.length() > 0) ? mrp : "NA");
                        // Special rate shows the same fld_net_rate value as net rate; the scheme
                        // decides which of the two rows is visible.
                        tvSpecialRate.setText((netRate.length() > 0) ? netRate : "NA");
                        // Both figures are rounded to two decimals; for example, 33.3333 shows as
                        // 33.33 and the margin as 41.67%.
                        tvProfit.setText((profit.length() > 0) ? String.format("%.2f", profitAmount) : "NA");
                        tvMarginPer.setText((marginPer.length() > 0) ? String.format("%.2f", marginPercentage) + "%" : "NA");


                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Close is the only button and doubles as confirmation: it dismisses the
                        // dialog and continues to add_product_to_cart. Dismissing with back
                        // instead adds nothing.
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });
                        // Zoom screens receive the bare file name with an empty product id.
                        imgGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ActSalesmanPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", giftImage);
                                startActivity(intent);
                            }
                        });

                        imgProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ActSalesmanPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", productImage);
                                startActivity(intent);
                            }
                        });
                    } else {
                        add_product_to_cart();
                    }
                }

                // Opens ActAddProduct for this row. It recomputes the availability code from
                // stock_var: exact AVAILABLE is 1, NOT AVAILABLE in any case is 3, and anything
                // else is 2. It then reloads the scratch fields from this position, sets the
                // ordering role, and passes the row's fields as extras.
                void add_product_to_cart() {
                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";
                    } else {
                        // For example, OTHER BRANCH, an empty value or a lower-case available all
                        // map to 2.
                        productAvailability = "2";
                    }
                    product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                    prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                    str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
                    rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    mrp = myArrayListProduct.get(position).get("mrp").toString();
                    scheme = myArrayListProduct.get(position).get("scheme").toString();
                    stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();
                    // flgAdd marks that an add screen was opened; onResume resets it.
                    flgAdd = true;
                    SharedPreferences SP = getSharedPreferences("preferences", MODE_PRIVATE);
                    // The role is read again from preferences so order_placed_by follows the
                    // current login; roles other than 3 and 4 leave it unchanged.
                    login_type_1 = SP.getString("login_type_1", "");
                    if (login_type_1.equals("3")) {
                        ClassGlobal.order_placed_by = "admin";
                    } else if (login_type_1.equals("4")) {
                        ClassGlobal.order_placed_by = "salesman";
                    }
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActAddProduct.class);
                    // The search box goes into a static ClassGlobal field, and record_i_or_u is
                    // set to 1, before the add screen starts.
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;
                    ClassGlobal.record_i_or_u = 1;
                    i.putExtra("product_id", product_id);
                    i.putExtra("product_name", prod_name);
                    i.putExtra("mfg_company", comp_name);
                    i.putExtra("rate", rate);
                    i.putExtra("mrp", mrp);
                    i.putExtra("packing", str_packing);
                    i.putExtra("scheme", scheme);
                    i.putExtra("stock_quantity", stock_quantity);
                    i.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                    i.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                    i.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                    i.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                    i.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                    i.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    i.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    i.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                    i.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                    i.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                    i.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                    i.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                    i.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                    i.putExtra("productAvailability", productAvailability);
                    i.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());

                    startActivity(i);
                }
            });
            // Give-order runs the same checks and dialogs as add-to-cart. The availability code is
            // set only in add_product_to_cart, and this listener's add_product_to_cart neither
            // refreshes ClassGlobal.order_placed_by nor sets flgAdd.
            holder.binding.trGiveOrder.setOnClickListener(new View.OnClickListener() {
                ArrayList<Order> total_product_id = new ArrayList<Order>();
                private String product_id;
                private int tblcnt_product_id;

                @Override
                public void onClick(View v) {
                    // The same 30-row cap per customer as add-to-cart.
                    int mCount = getCount_tbl_products();
                    if (mCount < 30) {
                        db_1 = new ClassDatabaseHandler(ActSalesmanPlaceOrder2.this);
                        SQLiteDatabase database = db_1.getWritableDatabase();
                        stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                        product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        Cursor cursor = null;
                        cursor = database.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ? and fld_customer_id = ?",
                                new String[]{String.valueOf(product_id), String.valueOf(customerId)});

                        // A non-zero count of this product's rows for the customer means the
                        // product is already in the cart.
                        tblcnt_product_id = (cursor == null) ? 0 : cursor.getCount();
                        if (cursor.moveToFirst()) {
                            do {
                                int product_id = cursor.getInt(0);
                                Order order = new Order();
                                order.setProduct_id(product_id);
                                total_product_id.add(order);

                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        database.close();
                        if (tblcnt_product_id > 0) {
                            new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                    .setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();


                        } else {
                            // Only exact-case matches ask for confirmation; other spellings go
                            // straight to checkGiftScheme.
                            if (stock_var.equals("OTHER BRANCH")) {
                                new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                        .setMessage("Selected Product is not available in current branch. Would you like to continue?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                checkGiftScheme();
                                            }
                                        })
                                        .setNegativeButton("No", null)
                                        .show();
                            } else if (stock_var.equals("NOT AVAILABLE")) {
                                new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                        .setMessage("Selected Product not available in any branch. Would you like to continue?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                checkGiftScheme();
                                            }
                                        })
                                        .setNegativeButton("No", null)
                                        .show();
                            } else {
                                checkGiftScheme();
                            }
                        }
                    } else {
                        new AlertDialog.Builder(ActSalesmanPlaceOrder2.this)
                                .setMessage("You can give order of 30 Products only at once..!")
                                .setCancelable(false)
                                .setPositiveButton("Ok", null)
                                .show();
                    }
                }

                // The same scheme dialog as in add-to-cart, built for the row at this listener's
                // position.
                void checkGiftScheme() {
                    String giftImage = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String productImage = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String schemeName = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String schemeCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String netRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String itemDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String buyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String validTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                    String netMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String freeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String giftName = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String casePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String boxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String mrp = myArrayListProduct.get(position).get("mrp").toString();
                    String gst = myArrayListProduct.get(position).get("GST").toString();

                    //*** Calculate Net Margin ****//
                    Double profitAmount = null, marginPercentage = null;
                    String profit = "", marginPer = "";
                    // The same arithmetic as add-to-cart: buy 10, rate 50, free 2, GST 12 and MRP
                    // 80 give a profit of 33.33 and a margin of 41.67%. Unparsable fields leave
                    // both as NA.
                    try {
                        Double totalRate = Double.parseDouble(buyQuantity) * Double.parseDouble(rate);
                        Double totalFreeQuantity = Double.parseDouble(buyQuantity) + Double.parseDouble(freeQuantity);
                        Double netRatePerQuantity = totalRate / totalFreeQuantity;
                        Double gstAmount = netRatePerQuantity * (Double.parseDouble(gst) / 100);
                        profitAmount = Double.parseDouble(mrp) - (netRatePerQuantity + gstAmount);
                        marginPercentage = (profitAmount / Double.parseDouble(mrp)) * 100;
                        profit = String.valueOf(profitAmount);
                        marginPer = String.valueOf(marginPercentage);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                    // Any non-empty scheme name, including the text null, opens the dialog; an
                    // empty one skips straight to add_product_to_cart.
                    if (schemeName.length() > 0) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(ActSalesmanPlaceOrder2.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActSalesmanPlaceOrder2.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);
                        ImageView imgGift = dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = dialogView.findViewById(R.id.imgProduct);
                        Button close = dialogView.findViewById(R.id.btnClose);
                        TextView tvSchemeName = dialogView.findViewById(R.id.txtSchemeName);
                        TextView tvProductCategory = dialogView.findViewById(R.id.txtProductCategory);
                        TextView tvGiftName = dialogView.findViewById(R.id.txtGiftName);
                        TextView tvNetRate = dialogView.findViewById(R.id.txtNetRate);
                        TextView tvPacking = dialogView.findViewById(R.id.txtPacking);
                        TextView tvBuyQuantity = dialogView.findViewById(R.id.txtBuyQuantity);
                        TextView tvFreeQuantity = dialogView.findViewById(R.id.txtFreeQuantity);
                        TextView tvGst = dialogView.findViewById(R.id.txtGST);
                        TextView tvProductName = dialogView.findViewById(R.id.txtProductName);
                        TextView tvBoxPack = dialogView.findViewById(R.id.txtBoxPack);
                        TextView tvCasePack = dialogView.findViewById(R.id.txtCasePack);
                        TextView tvRate = dialogView.findViewById(R.id.txtRate);
                        TextView tvMrp = dialogView.findViewById(R.id.txtMrp);
                        TextView tvSpecialRate = dialogView.findViewById(R.id.txtSpacialRate);
                        TextView tvProfit = dialogView.findViewById(R.id.txtProfit);
                        TextView tvMarginPer = dialogView.findViewById(R.id.txtMarginPer);
                        LinearLayout linearScheme = dialogView.findViewById(R.id.linearScheme);
                        LinearLayout linearProductCategory = dialogView.findViewById(R.id.linearProductCategory);
                        LinearLayout linearNetRate = dialogView.findViewById(R.id.linearNetRate);
                        LinearLayout linearGift = dialogView.findViewById(R.id.linearGift);
                        LinearLayout linearPacking = dialogView.findViewById(R.id.linearPacking);
                        LinearLayout linearBuyQuantity = dialogView.findViewById(R.id.linearBuyQuantity);
                        LinearLayout linearFreeQuantity = dialogView.findViewById(R.id.linearFreeQuantity);
                        LinearLayout linearGST = dialogView.findViewById(R.id.linearGST);
                        LinearLayout linearGiftImage = dialogView.findViewById(R.id.linearGiftImage);
                        LinearLayout linearProductImage = dialogView.findViewById(R.id.linearProductImage);
                        LinearLayout linearBoxPack = dialogView.findViewById(R.id.linearBoxPack);
                        LinearLayout linearCasePack = dialogView.findViewById(R.id.linearCasePack);
                        LinearLayout linearRate = dialogView.findViewById(R.id.linearRate);
                        LinearLayout linearMrp = dialogView.findViewById(R.id.linearMrp);
                        LinearLayout linearSpecialRate = dialogView.findViewById(R.id.linearSpecialRate);
                        LinearLayout linearProfit = dialogView.findViewById(R.id.linearProfit);
                        LinearLayout linearMargin = dialogView.findViewById(R.id.linearMargin);

                        if (schemeName.equals("Special Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (schemeName.equals("Special Rate")) {
                            linearNetRate.setVisibility(View.GONE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.GONE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.VISIBLE);
                        } else if (schemeName.equals("Near Expiry")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                        } else if (schemeName.equals("Gift Scheme")) {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.VISIBLE);
                            linearSpecialRate.setVisibility(View.GONE);
                        }

                        if (schemeName.equals("Gift Scheme")) {
                            String imageAPI = ClassGlobal.news_images_url + giftImage;
                            Picasso.with(ActSalesmanPlaceOrder2.this).load(imageAPI).error(R.drawable.no_image).resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        if (productImage != null && !productImage.equals("")) {
                            String imageAPI = ClassGlobal.news_images_url + productImage;
                            Picasso.Builder builder1 = new Picasso.Builder(ActSalesmanPlaceOrder2.this);
                            builder1.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            builder1.build().load(imageAPI).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }
                        tvSchemeName.setText(schemeName);
                        tvProductCategory.setText(schemeCategory);
                        tvBuyQuantity.setText((buyQuantity.length() > 0) ? buyQuantity : "NA");
                        tvFreeQuantity.setText((freeQuantity.length() > 0) ? freeQuantity : "NA");
                        tvNetRate.setText((netRate.length() > 0) ? netRate : "NA");
                        tvGiftName.setText((itemDetail.length() > 0) ? itemDetail : "NA");
                        tvPacking.setText((packing.length() > 0) ? packing : "NA");
                        tvGst.setText((gst.length() > 0) ? gst + "%" : "NA");


                        tvProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());
                        tvBoxPack.setText((boxPack.length() > 0) ? boxPack : "NA");
                        tvCasePack.setText((casePack.length() > 0) ? casePack : "NA");
                        tvRate.setText((rate.length() > 0) ? rate : "NA");
                        tvMrp.setText((mrp.length() > 0) ? mrp : "NA");
                        tvSpecialRate.setText((netRate.length() > 0) ? netRate : "NA");
                        tvProfit.setText((profit.length() > 0) ? String.format("%.2f", profitAmount) : "NA");
                        tvMarginPer.setText((marginPer.length() > 0) ? String.format("%.2f", marginPercentage) + "%" : "NA");


                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Closing the dialog is also the confirmation that adds the product.
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });
                        imgGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ActSalesmanPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", giftImage);
                                startActivity(intent);
                            }
                        });

                        imgProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ActSalesmanPlaceOrder2.this, ActZoomImage.class);
                                intent.putExtra("fld_prod_id", "");
                                intent.putExtra("productImages", productImage);
                                startActivity(intent);
                            }
                        });
                    } else {
                        add_product_to_cart();
                    }
                }

                // Builds the ActAddProduct intent the same way add-to-cart does. The availability
                // code comes from stock_var, and ClassGlobal.order_placed_by keeps whatever value
                // it last had.
                void add_product_to_cart() {
                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";
                    } else {
                        productAvailability = "2";
                    }
                    product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                    prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                    str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
                    rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    mrp = myArrayListProduct.get(position).get("mrp").toString();
                    scheme = myArrayListProduct.get(position).get("scheme").toString();
                    stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();
                    // ATV_PRODUCT_SEARCH and record_i_or_u are set as in add-to-cart.
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActAddProduct.class);
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;
                    ClassGlobal.record_i_or_u = 1;
                    i.putExtra("product_id", product_id);
                    i.putExtra("product_name", prod_name);
                    i.putExtra("mfg_company", comp_name);
                    i.putExtra("rate", rate);
                    i.putExtra("mrp", mrp);
                    i.putExtra("packing", str_packing);
                    i.putExtra("scheme", scheme);
                    i.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    i.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    i.putExtra("stock_quantity", stock_quantity);
                    i.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                    i.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                    i.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                    i.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                    i.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                    i.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                    i.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                    i.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                    i.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                    i.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                    i.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                    i.putExtra("productAvailability", productAvailability);
                    i.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                    startActivity(i);
                }
            });


        }


        @Override
        public int getItemCount() {
            return myArrayListProduct.size();
        }

    }

    /**
     * Fetches one page of products on a background thread and merges it into MyArrList_Products.
     * onPreExecute snapshots the search text and whether this is a first page; doInBackground
     * posts the request and parses the rows; onPostExecute replaces or appends them and refreshes
     * mainProductAdapter.
     */
    class fetch_product_task extends AsyncTask<String, Void, String> {
        /**
         * Read from atv_product in onPreExecute on the main thread, so the background thread never
         * touches the view.
         */
        String pro_name = "";
        /**
         * The activity's shared progress dialog, passed in by every caller.
         */
        protected ProgressDialog dialog;
        /**
         * firstPage is fixed when the task starts, so a later change to startLimit from scrolling
         * cannot turn this result from a replacement into an append.
         */
        boolean isFastMovingCall, isOrderAssistance, firstPage;
        /**
         * Rows belong to each task, so two tasks never write into the same list while parsing.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        public fetch_product_task(boolean isFastMovingCall, ProgressDialog dialog, boolean isOrderAssistance) {
            this.isFastMovingCall = isFastMovingCall;
            this.isOrderAssistance = isOrderAssistance;
            this.dialog = dialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pro_name = atv_product.getText().toString();
            // Example: a first load has startLimit 0 and sets firstPage; the scroll page at 20
            // leaves it false.
            firstPage = startLimit == 0;
            // Typed and drug-group searches show the small spinner. Fast-moving and
            // order-assistance loads show the blocking dialog for their first page only, so later
            // pages load without blocking.
            if (isFastMovingCall == false) {
                atvProgress.setVisibility(View.VISIBLE);
            } else {
                if (startLimit == 0) {
                    dialog.show();
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            exceptionToBeThrown = null;
            try {
                String url = "";
                // Fast moving and order assistance share /getOrderAssistanceProduct; every other
                // load uses /autocomplete_product_search.
                if (isFastMovingCall) {
                    url = ClassGlobal.base_url + "/getOrderAssistanceProduct";
                } else {
                    url = ClassGlobal.base_url + "/autocomplete_product_search";
                }

                // Branch and customer are read from preferences on each request, not from the
                // activity's fields.
                SharedPreferences SP = getSharedPreferences("preferences", MODE_PRIVATE);
                String branch_id = SP.getString("branch_id", "");
                String customer_id = SP.getString("cust_id", "");
                List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
                // product_name is the text captured in onPreExecute. Fast-moving, order-assistance
                // and group loads blank the box before starting, so they send it empty.
                nameValuePairList.add(new BasicNameValuePair("product_name", pro_name));
                nameValuePairList.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairList.add(new BasicNameValuePair("customerId", customer_id));
                // vlimit carries the offset: 0 for a first page, 20 for the second, 40 for the
                // third.
                nameValuePairList.add(new BasicNameValuePair("vlimit", String.valueOf(startLimit)));
                //**** For Fast Moving and Order Assistance ****//
                if (isFastMovingCall) {
                    nameValuePairList.add(new BasicNameValuePair("isOrderAssistance", String.valueOf(isOrderAssistance)));
                }
                // A list loaded from a chosen drug group keeps sending that group while it pages.
                boolean sendGeneric = strGenericCb || isDrugGroupList;
                if (sendGeneric) {
                    // isGeneric is sent as true or false either way, and drugGroupId only when it
                    // is true; String.valueOf sends the text null if no group has been tapped yet.
                    nameValuePairList.add(new BasicNameValuePair("isGeneric", String.valueOf(sendGeneric)));
                    nameValuePairList.add(new BasicNameValuePair("drugGroupId", String.valueOf(drugGroupIdForSearch)));
                } else {
                    nameValuePairList.add(new BasicNameValuePair("isGeneric", String.valueOf(sendGeneric)));
                }
                // Making a request to url and getting response
                String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairList);

                if (jsonStr != null) {
                    try {
                        // The reply must be a JSON array of products. Unlike in GetGenericProduct,
                        // stock_var and fld_dgroup_name are required here; a missing key stops
                        // parsing, keeps the rows already read, and sets the error.
                        JSONArray array = new JSONArray(jsonStr);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("stock_var", jsonObject.getString("stock_var"));
                            map.put("stock_quantity", jsonObject.getString("stock_quantity"));
                            map.put("fld_prod_id", jsonObject.getString("fld_prod_id"));
                            map.put("fld_prod_code", jsonObject.getString("fld_prod_code"));
                            map.put("fld_prod_name", jsonObject.getString("fld_prod_name"));
                            map.put("fld_comp_name", jsonObject.getString("fld_comp_name"));
                            map.put("fld_nik_name", jsonObject.getString("fld_nik_name"));
                            map.put("fld_unit_mesure", jsonObject.getString("fld_unit_mesure"));
                            map.put("fld_rate", jsonObject.getString("fld_rate"));
                            map.put("mrp", jsonObject.getString("mrp"));
                            map.put("scheme", jsonObject.getString("scheme"));
                            map.put("fld_dgroup_id", jsonObject.getString("fld_dgroup_id"));
                            map.put("fld_dgroup_name", jsonObject.getString("fld_dgroup_name"));
                            map.put("fld_case_pack", jsonObject.getString("fld_case_pack"));
                            map.put("fld_box_pack", jsonObject.getString("fld_box_pack"));
                            map.put("fld_cat_name", jsonObject.getString("fld_cat_name"));
                            map.put("fld_dgroup_info", jsonObject.getString("fld_dgroup_info"));
                            map.put("fld_PMfg", jsonObject.getString("fld_PMfg"));
                            map.put("fld_image", jsonObject.getString("fld_image"));
                            map.put("fld_gift_photo", jsonObject.getString("fld_gift_photo"));
                            map.put("fld_product_type", jsonObject.getString("fld_product_type"));
                            map.put("fld_product_category", jsonObject.getString("fld_product_category"));
                            map.put("fld_net_rate", jsonObject.getString("fld_net_rate"));
                            map.put("fld_gift_details", jsonObject.getString("fld_gift_details"));
                            map.put("fld_buy_qty", jsonObject.getString("fld_buy_qty"));
                            map.put("fld_valid_till", jsonObject.getString("fld_valid_till"));
                            map.put("fld_cd", jsonObject.getString("fld_cd"));
                            map.put("fld_net_margin", jsonObject.getString("fld_net_margin"));
                            map.put("fld_freeqty", jsonObject.getString("fld_freeqty"));
                            map.put("therapeuticCategory", jsonObject.getString("therapeuticCategory"));
                            map.put("GST", jsonObject.getString("GST"));
                            map.put("fld_product_photo", jsonObject.getString("fld_product_photo"));
                            map.put("fld_schedule", jsonObject.getString("fld_schedule"));
                            map.put("RMPercentage", jsonObject.getString("RMPercentage"));
                            map.put("NPTR", jsonObject.getString("NPTR"));
                            map.put("fld_npr", jsonObject.getString("fld_npr"));
                            rows.add(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    // A null reply from ServiceHandler counts as an error with an empty page.
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }
            // The returned string is null; results travel through rows and exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The spinner is hidden only for the loads that showed it.
                if (isFastMovingCall == false) {
                    atvProgress.setVisibility(View.GONE);
                }

                // The shared dialog is dismissed whoever showed it, including the drug-group tap.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // An error shows a toast but does not stop the merge, so a partly parsed page
                // still adds its rows.
                if (exceptionToBeThrown != null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
                }
                // A first page replaces the list even when it comes back empty, so a search with
                // no hits clears the old results.
                if (firstPage) {
                    MyArrList_Products.clear();
                }
                MyArrList_Products.addAll(rows);
                // Every caller assigns mainProductAdapter right after starting the task, and
                // scroll paging reuses the one already set. It is told of an emptied list too.
                mainProductAdapter.notifyDataSetChanged();
                // "No Record Found" appears only when the whole list is empty after a load that did
                // not fail. A later page that returns nothing leaves the earlier rows in place and
                // shows no toast.
                if (exceptionToBeThrown == null && MyArrList_Products.size() == 0) {
                    Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something went wrong..!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Counts this customer's rows in tbl_order, one per product, for the 30-row cap. A failed
     * query returns 0, and the finally block closes the database either way.
     */
    public int getCount_tbl_products() {
        db_1 = new ClassDatabaseHandler(ActSalesmanPlaceOrder2.this);
        SQLiteDatabase database = db_1.getWritableDatabase();
        int count = 0;
        try {
            Cursor cursor;
            cursor = database.rawQuery("SELECT * FROM tbl_order where fld_customer_id = ?", new String[]{String.valueOf(customerId)});
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            database.close();
            db_1.close();
        }
        return count;
    }

    /**
     * Handles the five views registered with this activity, matched by view id.
     */
    @Override
    public void onClick(View v) {
        // The same cart rules as the summary row: the cart opens only when the total text is not
        // 0.0/-, and only for roles 3 and 4.
        if (v.getId() == R.id.btn_view_cart) {
            SharedPreferences SP = getSharedPreferences("preferences", MODE_PRIVATE);
            login_type_1 = SP.getString("login_type_1", "");
            if (tvTotalAmount.getText().toString().equals("0.0/-") == false) {
                if (login_type_1.equals("3")) {
                    ClassGlobal.order_placed_by = "admin";
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInCart.class);
                    startActivity(i);
                } else if (login_type_1.equals("4")) {
                    ClassGlobal.order_placed_by = "salesman";
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInCart.class);
                    startActivity(i);
                }
            } else {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btnHoldOrder) {
            // customerList comes from refreshCustomer in onCreate; with no held customers, a toast
            // says there is nothing on hold.
            if (customerList.size() > 0) {
                SharedPreferences SP = getSharedPreferences("preferences", MODE_PRIVATE);
                login_type_1 = SP.getString("login_type_1", "");
                // Blanks cust_id and cust_name in preferences before opening the cart; customerId
                // in this activity keeps its old value until the screen is created again.
                SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                editor.putString("cust_id", "");
                editor.putString("cust_name", "");
                editor.commit();
                if (login_type_1.equals("3")) {
                    ClassGlobal.order_placed_by = "admin";
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInCart.class);
                    startActivity(i);
                } else if (login_type_1.equals("4")) {
                    ClassGlobal.order_placed_by = "salesman";
                    Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActProductInCart.class);
                    startActivity(i);
                }
            } else {
                Toast.makeText(this, "No any order in hold", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.ll_home) {
            // Home uses the role read most recently, goes to the admin or salesman dashboard, and
            // finishes this screen; for other roles the screen stays.
            if (login_type_1.equals("3")) {
                Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActAdminDashboard.class);
                startActivity(i);
                finish();
            } else if (login_type_1.equals("4")) {
                Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActSalesmanMainDashboard.class);
                startActivity(i);
                finish();
            }
        } else if (v.getId() == R.id.ll_about_us) {
            Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActAboutUs.class);
            startActivity(i);
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent i = new Intent(ActSalesmanPlaceOrder2.this, ActContactUs.class);
            startActivity(i);
        }

    }

    /**
     * Back goes to ActSalesmanPlaceOrder; returning true consumes the key so the default back
     * handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent intent = new Intent(ActSalesmanPlaceOrder2.this, ActSalesmanPlaceOrder.class);
        // NEW_TASK with CLEAR_TASK empties the current task before starting the previous screen,
        // so it becomes the only activity, with no earlier screens behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on return from the add and cart screens: it refocuses the search box, reloads cart
     * totals from tbl_order, and redraws both lists. The catch covers adapters that are still null
     * because no list has been loaded yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            atv_product.requestFocus();
            atvProgress.setVisibility(View.GONE);
            Utils.showKeyboard(this);
            // flgAdd goes back to false once the add screen has returned.
            flgAdd = false;
            refresh_data(customerId);
            genericProductAdapter.notifyDataSetChanged();
            mainProductAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hide the keyboard if a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a drug-group search still waiting on its one-second delay from running
        // after the screen is gone.
        timer.cancel();
    }
}
