/*
 * Runs the order-placing screen. The user picks a branch, then finds products by typed name, by
 * drug group, or from the fast-moving and order-assistance lists, and sends a chosen product on to
 * ActAddProduct, while a cart summary is read from the local tbl_order table. onCreate wires the
 * views and starts fetch_branch_task; the branch spinner then saves branch_id in the "preferences"
 * file, and fetch_product_task and GetGenericProduct read it when they post their searches. Search
 * results land in the shared MyArrList_Products list, which ProductsListAdapter renders;
 * startLimit is 0 for a fresh search and grows by 20 for each page that scrolling pulls in. Drug
 * groups come from a Retrofit call, generic or similar brands come from GetGenericProduct inside a
 * dialog, and refresh_data recomputes the cart total in onCreate and onResume.
 */
package com.peltano.nashik.customer;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ActProductInfoWithImage;
import com.peltano.nashik.ActStockAvailability;
import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.databinding.ListItemProductNewBinding;
import com.peltano.nashik.model.BaseRetroResponse;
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

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen state lives in fields shared by the listeners, the three AsyncTask subclasses and the two
 * adapters. Each doInBackground does its HTTP post off the main thread and leaves view changes to
 * its onPostExecute, which runs on the main thread. The AdapterView callbacks required by the
 * implemented interfaces have empty bodies; onClick handles the view-cart button and the bottom
 * navigation rows.
 */
public class ActGiveOrder extends Activity implements AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Layout manager of the main list; the scroll listener reads its child and item counts to
     * decide when to fetch the next page.
     */
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows of the main product list, one HashMap per product, keyed by the server's field names.
     * The same list object is handed to every mainProductAdapter, so fetch_product_task updates
     * the screen by changing this list on the main thread and then calling notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Products = new ArrayList<HashMap<String, Object>>();
    /**
     * Rows of the generic or similar brands dialog; showProductDialog swaps in a new list for each
     * dialog, and GetGenericProduct fills it.
     */
    ArrayList<HashMap<String, Object>> MyArrayListGenericProduct;
    /**
     * Shared blocking progress dialog for first-page fast-moving, order-assistance and drug-group
     * searches; fetch_product_task receives it and dismisses it if it is showing.
     */
    ProgressDialog dialog;
    /**
     * Debounce timer for the drug-group search box; each edit cancels it and builds a new one, and
     * onDestroy cancels the last one.
     */
    private Timer timer = new Timer();
    InputStream is = null;
    /**
     * Raw branch-list text, written and parsed by fetch_branch_task on its background thread.
     */
    String result = null;
    /**
     * The generic or similar brands dialog opened most recently; its submit button cancels it.
     */
    AlertDialog alertDialog = null;
    /**
     * Trimmed length of the product search text, recomputed on each edit and on each key press.
     */
    int pro_len = 0;
    /**
     * Database helper, created again by each method that reads tbl_order; those methods close it
     * in turn.
     */
    ClassDatabaseHandler db_1;
    SQLiteDatabase db;
    /**
     * Built during field initialisation, with this activity as its context, before onCreate runs.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    /**
     * Mirrors the generic checkbox and is true after a click checks it. The next first-page search
     * reads it, and each new main adapter receives it as showGenericOption.
     */
    boolean strGenericCb = false;
    String isMostEconomicsBestDeal = "2";//if 2 then Most Economic if 3 then Best Deal
    /**
     * isFastMovingCall selects the order-assistance endpoint in fetch_product_task. The
     * fast-moving button and the order-assistance button both set it, and isOrderAssistance,
     * posted as a parameter, is the value that differs between them.
     */
    boolean isFastMovingCall = false, isOrderAssistance = false;
    /**
     * Sent as the "type" field of the drug-group search.
     */
    String selectedType = "Drug Group Name";
    /**
     * Holds the single cart-summary row built by refresh_data.
     */
    ArrayList<Order> totalAmount = new ArrayList<Order>();
    /**
     * Set when the first two add handlers start ActAddProduct, and reset in onResume.
     */
    boolean flgAdd = false;
    private Spinner atv_branch;
    private Button btn_view_cart;
    private LinearLayout llSpinnerView;
    private RecyclerView mainProductListView, genericProductsListView;
    private AutoCompleteTextView atv_product;
    private ProgressBar atvProgress;
    private ArrayAdapter<String> dataAdapter;
    /**
     * login_type is read from the "login_type_1" preference and decides which price column the
     * rows show and whether the stock button may appear. branch_position holds the saved spinner
     * position read back from preferences.
     */
    private String login_type, branch_position;
    /**
     * Offset of the page being requested: 0 for a new search, raised by 20 each time scrolling
     * reaches the end of the list.
     */
    private long startLimit = 0;
    /**
     * Generic flag under which the first page of the list now on screen was fetched; later pages
     * reuse it, so every page of one list is requested the same way.
     */
    private boolean listIsGeneric;
    /**
     * Drug groups from the Retrofit search; each response replaces this list.
     */
    private ArrayList<Products> MyArrListProduct = new ArrayList<>();
    private Button btnHoldOrder;
    private TextView txt_no_match_record, tvFastmovingProduct;
    private CheckBox genericCb;
    LinearLayout llFastMovingProduct, llOrderAssistant;
    ImageView ivFastMovingProduct, ivOrderAssistance;
    Button btnFastMovingProduct, btnOrderAssistant;
    /**
     * branch is the id chosen in the spinner and stays null until a selection is made;
     * afterTextChanged treats "0" as no branch chosen.
     */
    String user_id, branch_id, branch;
    /**
     * Availability code sent to ActAddProduct: the add handlers map stock_var to "1", "2" or "3".
     */
    String productAvailability;
    /**
     * Drug group id picked in the group list; fetch_product_task copies it in onPreExecute and
     * sends it only with generic searches.
     */
    String drugGroupIdForSearch;
    /**
     * Adapter for drug-group results; while groups are shown it takes the place of the product
     * adapter on mainProductListView.
     */
    LazyImageLoader_Search_drug_group drugGroupAdapter;
    /**
     * flProduct holds the product search box and flDrug the drug-group search box; each branch of
     * the checkbox handler shows one and hides the other.
     */
    FrameLayout flProduct, flDrug;
    AutoCompleteTextView atvDrugGroupWiseProduct;
    /**
     * Cart-summary row; refresh_data shows it only when tbl_order has rows.
     */
    TableRow trCart;
    ProgressBar atvProgressDrugGroupWiseProduct;
    // Create a Gson instance with lenient=true
    Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Branch display names for the spinner, with the matching "name,id" pair at the same index in
     * MyArrList_Branches_id; fetch_branch_task fills both lists together.
     */
    List<String> MyArrList_Branches = new ArrayList<>();
    List<String> MyArrList_Branches_id = new ArrayList<>();
    /**
     * Logs every Retrofit request and response, bodies included, at warning level under the tag
     * "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * HTTP client for Retrofit; connecting and reading may each wait up to five minutes before
     * failing.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();
    /**
     * Retrofit instance for the drug-group search, using the lenient Gson above to turn JSON into
     * BaseRetroResponse objects.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
    ImageView ivClearText, ivClearTextTwo;
    /**
     * genericProductAdapter stays null until a brands list with rows has been shown; every new
     * product search replaces mainProductAdapter.
     */
    private ProductsListAdapter genericProductAdapter;
    private ProductsListAdapter mainProductAdapter;
    /**
     * The text of tvTotalAmount doubles as the empty-cart test: the cart row and the view-cart
     * button treat exactly "0.0/-" as empty.
     */
    TextView tvTotalAmount, tvTotalCount;

    /**
     * Builds the screen. It finds the views, attaches the scroll pager and the checkbox, button
     * and text-watcher handlers, starts the branch download when online and fills the cart summary
     * last. Apart from the branch list nothing is fetched here; searches start only when the user
     * types, taps a button or picks a drug group.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_give_order);

        TextView txtHeader = (TextView) findViewById(R.id.txt_header);
        txtHeader.setText("PLACE ORDER");

        // Installs a thread policy that permits every operation, so StrictMode reports none of the
        // database reads this activity makes on the main thread, such as those in refresh_data and
        // in the add-to-cart handlers.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        atv_branch = (Spinner) findViewById(R.id.atv_branch);
        mainProductListView = (RecyclerView) findViewById(R.id.list_product);

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mainProductListView.setLayoutManager(mLayoutManager);

        // Created once and shared. setCancelable(false) keeps the back key from closing it, so it
        // stays up until fetch_product_task dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);

        // Pages the main list: when the last loaded row comes into view, another page is requested
        // at the next offset, and pageTask keeps a second request from starting while one is
        // running.
        mainProductListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;
            // The page request still running, if any; no second one starts meanwhile.
            fetch_product_task pageTask;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows laid out on screen now, compared below with the total the adapter reports.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems = ((LinearLayoutManager) mainProductListView.getLayoutManager())
                        .findFirstVisibleItemPosition();

                // load the next page when the end of the list is reached
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // findFirstVisibleItemPosition returns -1 when no row is laid out, so an empty
                    // list never pages.
                    if (pastVisibleItems >= 0) {
                        // Example: with 20 rows loaded and 8 visible from position 12, 8 + 12 >=
                        // 20 holds, startLimit goes from 0 to 20 and the task asks for the page at
                        // offset 20. A list under 15 rows is taken as complete and never pages,
                        // and a running pageTask blocks any further request until it finishes.
                        if (MyArrList_Products.size() >= 15 && (pageTask == null || pageTask.getStatus() == AsyncTask.Status.FINISHED)) {
                            startLimit = startLimit + 20;
                            // executeOnExecutor runs the task's onPreExecute at once on this
                            // thread, so the task copies the startLimit raised just above and
                            // sends that offset.
                            pageTask = new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance);
                            pageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // Starting a drag hides the soft keyboard.
                    ClassGlobal.hideKeyboard(ActGiveOrder.this);
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }
        });

        flProduct = findViewById(R.id.flProduct);
        flDrug = findViewById(R.id.flDrug);
        genericCb = (CheckBox) findViewById(R.id.genericCb);
        tvFastmovingProduct = findViewById(R.id.tvFastmovingProduct);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvTotalCount = findViewById(R.id.tvTotalCount);
        atvDrugGroupWiseProduct = (AutoCompleteTextView) findViewById(R.id.atvDrugGroupWiseProduct);
        atvProgressDrugGroupWiseProduct = findViewById(R.id.atvProgressDrugGroupWiseProduct);
        atv_product = (AutoCompleteTextView) findViewById(R.id.atv_product);
        btnFastMovingProduct = findViewById(R.id.btnFastMovingProduct);
        btnOrderAssistant = findViewById(R.id.btnOrderAssistant);
        llFastMovingProduct = findViewById(R.id.llFastMovingProduct);
        llOrderAssistant = findViewById(R.id.llOrderAssistant);
        ivFastMovingProduct = findViewById(R.id.ivFastMovingProduct);
        ivOrderAssistance = findViewById(R.id.ivOrderAssistance);
        atvProgress = (ProgressBar) findViewById(R.id.atvProgress);
        btnHoldOrder = (Button) findViewById(R.id.btnHoldOrder);
        // The progress bar, hold button and cart row start hidden, and the drug-group box stays
        // hidden until the checkbox is checked.
        atvProgress.setVisibility(View.GONE);
        btnHoldOrder.setVisibility(View.INVISIBLE);
        flDrug.setVisibility(View.GONE);
        trCart = (TableRow) findViewById(R.id.trCart);
        trCart.setVisibility(View.INVISIBLE);

        ImageView ivSpinner = (ImageView) findViewById(R.id.ivSpinner);
        llSpinnerView = (LinearLayout) findViewById(R.id.llSpinnerView);
        ivSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly one branch loaded, tapping the arrow tells the user that the
                // default branch is changed from the profile; with any other count the tap does
                // nothing.
                if (MyArrList_Branches.size() == 1) {
                    ClassGlobal.showSuccessDialog(ActGiveOrder.this, "Go to Profile to change default branch", null);
                }
            }
        });

        // Clearing the search text fires its TextWatcher, which cancels any pending search and
        // re-enables the branch spinner when the cart is empty.
        ivClearText = (ImageView) findViewById(R.id.tvClear);
        ivClearText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                atv_product.setText("");
            }
        });

        // Clearing the drug-group text schedules the debounced search, which then finds the box
        // empty and sends nothing.
        ivClearTextTwo = (ImageView) findViewById(R.id.tvClearTwo);
        ivClearTextTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                atvDrugGroupWiseProduct.setText("");
            }
        });

        // Opens the cart unless the total reads exactly "0.0/-", and finishes this activity so the
        // cart screen replaces it. onClick applies the same test to btn_view_cart.
        trCart.setOnClickListener(view -> {
            if (!tvTotalAmount.getText().toString().equals("0.0/-")) {
                startActivity(new Intent(this, ActProductInCart.class));
                finish();
            } else {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            }
        });

        //initialize the views
        LinearLayout llContactUs = findViewById(R.id.ll_contact_us);
        LinearLayout llAboutUs = findViewById(R.id.ll_about_us);
        LinearLayout llHome = findViewById(R.id.ll_home);

        //attach listener to it
        llContactUs.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llHome.setOnClickListener(this);

        // Both values default to empty strings when the preference is absent.
        SharedPreferences preferences = this.getSharedPreferences("preferences", MODE_PRIVATE);
        login_type = preferences.getString("login_type_1", "");
        user_id = preferences.getString("user_id", "");

        // The view-cart button is handled by onClick, together with the navigation rows.
        btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
        btn_view_cart.setOnClickListener(this);

        // The two info icons only show an explanatory message and start no search.
        ivFastMovingProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialogBuilder = new AlertDialog.Builder(ActGiveOrder.this)
                        .setMessage("Fast Moving Products are highest billing products in ACME " +
                                "This should help you for better stock availability at your Pharmacy")
                        .setCancelable(false).setPositiveButton("OK", null).show();
            }
        });

        ivOrderAssistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialogBuilder = new AlertDialog.Builder(ActGiveOrder.this)
                        .setMessage("Order assistance is based on your Purchase History, " +
                                "worked out probable order.This should help you for better stock availability at your Pharmacy")
                        .setCancelable(false).setPositiveButton("OK", null).show();
            }
        });
        // Switches between name search and drug-group search. Both paths clear the two search
        // boxes, which fires their watchers, and empty the main list. The generic path also shows
        // the drug-group box and a blank label, which a later drug-group pick fills in.
        genericCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    atv_product.setText("");
                    atvDrugGroupWiseProduct.setText("");
                    tvFastmovingProduct.setVisibility(View.VISIBLE);
                    tvFastmovingProduct.setText("");
                    // Rows only reach MyArrList_Products through fetch_product_task, and every
                    // path that starts it also assigns mainProductAdapter, so a non-empty list
                    // means the adapter exists.
                    if (MyArrList_Products.size() > 0) {
                        MyArrList_Products.clear();
                        mainProductAdapter.notifyDataSetChanged();
                    }
                    // Read by the next first-page search and by adapters created after it; lists
                    // already on screen keep the flag they were built with.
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

        // Loads the fast-moving list for the chosen branch. Nothing happens while the spinner
        // shows the "SELECT BRANCH" entry, and offline only a toast appears.
        btnFastMovingProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    atv_product.setText("");
                    if (!atv_branch.getSelectedItem().toString().trim().equalsIgnoreCase("SELECT BRANCH")) {
                        // The border drawable marks the active button and the white drawable the
                        // inactive one.
                        llFastMovingProduct.setBackgroundResource(R.drawable.border_edittext);
                        llOrderAssistant.setBackgroundResource(R.drawable.border_white);
                        dialog.show();
                        // Offset 0 makes fetch_product_task replace the list rather than append to
                        // it.
                        startLimit = 0;
                        isFastMovingCall = true;
                        isOrderAssistance = false;
                        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // commit writes synchronously, so the flag is stored before the task
                        // starts.
                        editor.putBoolean("isFastMovingCallOrOrderAssistance", isFastMovingCall);
                        editor.commit();
                        // onPreExecute runs right here inside executeOnExecutor, so the task
                        // captures its search text, offset and flags now. Its onPostExecute is
                        // posted to this thread later and so finds the adapter assigned just
                        // below.
                        new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        // A new adapter over the same shared list; rows appear once the task has
                        // added them and notified it.
                        mainProductAdapter = new ProductsListAdapter
                                (ActGiveOrder.this, MyArrList_Products, false, strGenericCb);
                        mainProductListView.setAdapter(mainProductAdapter);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the fast-moving button and the same endpoint, because isFastMovingCall is
        // set true here as well; the isOrderAssistance value of true is what fetch_product_task
        // adds to the request.
        btnOrderAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    atv_product.setText("");
                    if (!atv_branch.getSelectedItem().toString().trim().equalsIgnoreCase("SELECT BRANCH")) {
                        llFastMovingProduct.setBackgroundResource(R.drawable.border_white);
                        llOrderAssistant.setBackgroundResource(R.drawable.border_edittext);
                        dialog.show();
                        startLimit = 0;
                        // Setting the fast-moving flag here as well sends this request to the
                        // order-assistance endpoint and keeps the blocking dialog on its first
                        // page.
                        isFastMovingCall = true;
                        isOrderAssistance = true;
                        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("isFastMovingCallOrOrderAssistance", isFastMovingCall);
                        editor.commit();
                        new fetch_product_task(isFastMovingCall, dialog, isOrderAssistance).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        mainProductAdapter = new ProductsListAdapter
                                (ActGiveOrder.this, MyArrList_Products, false, strGenericCb);
                        mainProductListView.setAdapter(mainProductAdapter);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        atvProgressDrugGroupWiseProduct.setVisibility(View.GONE);
        // Debounces drug-group searches: each edit cancels the scheduled search and schedules a
        // new one a second later. Typing "para" quickly therefore sends one request for "para",
        // not four.
        atvDrugGroupWiseProduct.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // A cancelled Timer cannot schedule again, so a fresh one replaces it on every
                    // edit.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the timer's own thread, but reading the text and
                            // calling getProductSearch, which shows a dialog, must happen on the
                            // main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The text is read when the delay ends, so the search uses
                                        // the latest text; an empty or blank box sends nothing.
                                        if (!atvDrugGroupWiseProduct.getText().toString().trim().equals("")) {
                                            if (cd.isConnectingToInternet()) {
                                                getProductSearch(atvDrugGroupWiseProduct.getText().toString().trim());
                                            } else {
                                                Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                                                        Toast.LENGTH_SHORT).show();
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
        });

        // Branches are fetched once per creation, and only when online. executeOnExecutor exists
        // from Honeycomb on, and older versions fall back to execute.
        if (cd.isConnectingToInternet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new fetch_branch_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new fetch_branch_task().execute();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
        }

        txt_no_match_record = (TextView) findViewById(R.id.txt_no_match_record);

        // Watches the product search box. It shows the small progress bar while there is text,
        // debounces the server search, and decides whether the branch spinner may still be
        // changed.
        atv_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // The bar appears for any non-empty text, before a search has started;
                // fetch_product_task hides it when a name search ends.
                if (cs.length() > 0) {
                    atvProgress.setVisibility(View.VISIBLE);
                } else {
                    atvProgress.setVisibility(View.GONE);
                }

            }

            // Fresh name search on the autocomplete endpoint, with offset 0 and isFastMovingCall
            // false. The order-assistance flag passed along is only sent on fast-moving calls, so
            // it has no effect here.
            Runnable mFilterTask = new Runnable() {

                @Override
                public void run() {
                    try {
                        txt_no_match_record.setVisibility(View.GONE);
                        mainProductListView.setVisibility(View.VISIBLE);
                        tvFastmovingProduct.setVisibility(View.GONE);
                        if (cd.isConnectingToInternet()) {
                            startLimit = 0;
                            isFastMovingCall = false;
                            new fetch_product_task(false, dialog, isOrderAssistance)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            mainProductAdapter = new ProductsListAdapter
                                    (ActGiveOrder.this, MyArrList_Products, false, strGenericCb);
                            mainProductListView.setAdapter(mainProductAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                                Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            };
            // Created while onCreate runs on the main thread, so the searches posted to it also
            // run there.
            private Handler mHandler = new Handler();

            @Override
            public void afterTextChanged(Editable arg0) {
                // branch is null until the spinner reports a selection. Only the id "0" brings up
                // the prompt, whose OK button then opens the spinner.
                if (branch != null && branch.equals("0")) {
                    AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                            ActGiveOrder.this).setMessage("Please Select Branch Name...")
                            .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    atv_branch.requestFocus();
                                    atv_branch.performClick();
                                }
                            }).show();

                } else {
                    // Text made only of blanks counts as empty after trimming.
                    pro_len = atv_product.getText().toString().trim().length();
                    if (pro_len > 0) {
                        // search one second after the last keystroke
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 1000);
                        // Once a search has been typed, the branch can no longer be changed.
                        atv_branch.setEnabled(false);
                    } else {

                        // With the box empty, the spinner is unlocked only while tbl_order has no
                        // rows, so the branch cannot change while items are in the cart.
                        mHandler.removeCallbacks(mFilterTask);
                        db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
                        SQLiteDatabase db = db_1.getWritableDatabase();
                        try {
                            Cursor cursor = db.rawQuery("SELECT * FROM tbl_order ", null);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {
                                    atv_branch.setEnabled(false);
                                } else {
                                    atv_branch.setEnabled(true);
                                }
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            db.close();
                            db_1.close();
                        }

                    }
                    // Each edit sets a new key listener in place of the previous one. When a key
                    // leaves the box empty, the listener clears the saved search name, resets the
                    // offset and cancels any pending search; returning false leaves the key
                    // unconsumed, so the text field still handles it.
                    atv_product.setOnKeyListener(new View.OnKeyListener() {

                        @Override
                        public boolean onKey(View v, int arg1, KeyEvent arg2) {

                            try {
                                txt_no_match_record.setVisibility(View.GONE);
                                mainProductListView.setVisibility(View.VISIBLE);

                                pro_len = atv_product.getText().toString().trim().length();

                                if (pro_len == 0) {
                                    SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("pro_name", "");
                                    editor.commit();
                                    startLimit = 0;
                                    mHandler.removeCallbacks(mFilterTask);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                                        Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                    });
                }
            }
        });
        // Fills the cart summary; onResume calls it again.
        refresh_data();
    }

    /**
     * Reads the cart totals from tbl_order into totalAmount and shows or hides the cart row. An
     * aggregate query without GROUP BY returns one row even for an empty table, and its count of 0
     * hides the row.
     */
    void refresh_data() {
        db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
        db = db_1.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT sum(fld_total) as fld_total,sum(fld_quantity) as fld_quantity,sum(fld_free) as fld_free,count(fld_id) FROM tbl_order ", null);

            if (cursor != null) {

                cursor.getCount();

            }

            if (cursor.moveToFirst()) {
                do {

                    // Clearing inside the loop leaves totalAmount with just the one row this query
                    // yields.
                    totalAmount.clear();
                    Order order = new Order();
                    order.setTotal(cursor.getFloat(0));
                    order.setTotal_qty(cursor.getInt(1));
                    order.setFree(cursor.getInt(2));
                    // key_id holds the number of cart rows, not an id.
                    order.setKey_id(cursor.getInt(3));
                    totalAmount.add(order);

                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLiteException e) {

        } finally {
            db.close();
            db_1.close();
        }
        // Example: 3 rows totalling 1234.567 give Math.round(123456.7) / 100.00 = 1234.57, shown
        // as "1234.57/-" and "( 3 )". Whole totals keep one decimal, so 250 shows as "250.0/-". An
        // empty cart hides the row instead.
        if (totalAmount.get(0).getKey_id() > 0) {
            float total_cart = totalAmount.get(0).getTotal();
            tvTotalAmount.setText(Math.round((total_cart) * 100.00) / 100.00 + "/-");
            tvTotalCount.setText("( " + totalAmount.get(0).getKey_id() + " )");
            trCart.setVisibility(View.VISIBLE);
        } else {
            trCart.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for drug groups that match searchText. Retrofit's enqueue delivers the
     * callbacks on the main thread, where the results replace the main list's adapter with a
     * drug-group adapter. A local progress dialog covers the request.
     */
    private void getProductSearch(String searchText) {
        try {
            ProgressDialog progressDialog = new ProgressDialog(ActGiveOrder.this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("Loading please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            HashMap<String, String> map = new HashMap<String, String>();
            // The body carries the search text, the selected search type and the login type.
            map.put("searchText", searchText);
            map.put("type", selectedType);
            map.put("userType", login_type);
            apiService.mobile_get_all_productsNew(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
                // Dismissal is skipped once the activity is destroyed, because the dialog's window
                // is gone by then.
                public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {
                    try {
                        if (!isDestroyed()) progressDialog.dismiss();
                        MyArrListProduct.clear();
                        // The previous list object is emptied, and the drug groups shown from it
                        // with it, then replaced by the list from the response.
                        if (drugGroupAdapter != null) drugGroupAdapter.notifyDataSetChanged();
                        // response.body() is null for an unsuccessful HTTP status; the exception
                        // that follows is caught below and shown as a toast.
                        MyArrListProduct = response.body().getResult();
                        boolean status = response.body().isResponse();
                        // A non-empty list and a true response flag are both needed. Otherwise the
                        // earlier group list, already emptied, stays on screen and a toast says no
                        // group was found.
                        if (MyArrListProduct.size() > 0 && status) {
                            // The group adapter takes over mainProductListView; picking a group
                            // puts a product adapter back.
                            drugGroupAdapter = new LazyImageLoader_Search_drug_group(ActGiveOrder.this, MyArrListProduct);
                            mainProductListView.setAdapter(drugGroupAdapter);
                            drugGroupAdapter.notifyDataSetChanged();
                        } else {
                            if (!isDestroyed()) progressDialog.dismiss();
                            Toast.makeText(ActGiveOrder.this, "No Drug Group found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (!isDestroyed()) progressDialog.dismiss();
                        Toast.makeText(ActGiveOrder.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Retrofit calls this on network errors and on bodies it cannot convert.
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
                    if (!isDestroyed()) progressDialog.dismiss();
                    Toast.makeText(ActGiveOrder.this, "Internal Server Error.!Please Try Later.!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the generic or similar brands dialog for one product and loads its list. A fresh row
     * list and the dialog's own RecyclerView are stored in fields, so GetGenericProduct always
     * fills the dialog opened last. The first load uses the sort chosen last, since
     * isMostEconomicsBestDeal keeps its value across dialogs.
     */
    private void showProductDialog(String productId, String productName, String drugGroupId,
                                   String drugGroupName, String strOption) {

        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dilog_item_generic_product,
                null);
        MyArrayListGenericProduct = new ArrayList<>();
        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        TextView tvDilogHeader = (TextView) v.findViewById(R.id.tvDilogHeader);
        TextView tvDrugGroupName = (TextView) v.findViewById(R.id.tvDrugGroupName);
        TextView tvNoRecordFound = (TextView) v.findViewById(R.id.tvNoRecordFound);
        TextView tvMostEconomics = (TextView) v.findViewById(R.id.tvMostEconomics);
        TextView tvBestDeal = (TextView) v.findViewById(R.id.tvBestDeal);

        String createDailogName = "";
        // Only "similar" gives the similar-brands title, and any other option is titled generic;
        // GetGenericProduct sends the option string itself to the server as optionsFor.
        if (strOption.equals("similar")) {
            createDailogName = "Similar Brands";
        } else {
            createDailogName = "Generic Brands";
        }

        tvDilogHeader.setText(createDailogName + " For " + productName);
        tvDrugGroupName.setText("(Drugs- " + drugGroupName + ")");
        tvNoRecordFound.setText("No " + createDailogName + " Available..!");

        tvMostEconomics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab records its sort code, moves the highlight to itself and reloads the
                // list with that code.
                isMostEconomicsBestDeal = "2";
                tvMostEconomics.setBackgroundResource(R.color.colorButton);
                tvBestDeal.setBackgroundResource(R.color.gray);
                new GetGenericProduct(drugGroupId, strOption, productId,
                        tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        tvBestDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMostEconomicsBestDeal = "3";
                tvBestDeal.setBackgroundResource(R.color.colorButton);
                tvMostEconomics.setBackgroundResource(R.color.gray);
                new GetGenericProduct(drugGroupId, strOption, productId,
                        tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // The field now points at this dialog's list, and GetGenericProduct's onPostExecute writes
        // to it.
        genericProductsListView = v.findViewById(R.id.listProduct);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        genericProductsListView.setLayoutManager(mLayoutManager);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // alertDialog is assigned below before the dialog is shown, so it is set by the
                // time the button can be tapped.
                alertDialog.cancel();
            }
        });

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(v);
        alertDialog = alert.create();
        // Clearing these window flags lets the dialog's views take focus and bring up the soft
        // keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCancelable(true);
        alertDialog.show();

        // Started after show, so the task's own progress dialog appears above this one.
        new GetGenericProduct(drugGroupId, strOption, productId,
                tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * The view-cart button uses the same empty-cart test as the cart row. Each navigation row
     * opens its screen and finishes this one.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.btn_view_cart) {
            if (!tvTotalAmount.getText().toString().equals("0.0/-")) {
                startActivity(new Intent(this, ActProductInCart.class));
                finish();
            } else {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.ll_home) {
            Intent intent = new Intent(this, ActCustomerSubDashboard.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(this, ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(this, ActContactUs.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Counts cart rows by reading the whole table and returns 0 if the query fails. The add
     * handlers use it for the 30-product cap.
     */
    public int getCount_tbl_products() {
        db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
        SQLiteDatabase db = db_1.getWritableDatabase();
        int tblcnt = 0;
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_order ", null);

            if (cursor != null) {

                tblcnt = cursor.getCount();
                cursor.close();
            }

        } catch (Exception e) {

        } finally {
            db.close();
            db_1.close();
        }
        return tblcnt;
    }

    /**
     * The back key always asks for confirmation instead of leaving; returning true stops the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On "Yes" the dashboard starts in a cleared task, so this activity and everything beneath it
     * leave the back stack. "No" only closes the dialog.
     */
    protected void dialogOnBackPress() {

        AlertDialog alertDialogBuilder = new AlertDialog.Builder(ActGiveOrder.this)
                .setMessage("Are you sure you want to exit from order?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                //on ok terminate
                                Intent intent = new Intent(ActGiveOrder.this, ActCustomerSubDashboard.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            }
                        }
                ).setNegativeButton("No", null).show();
    }

    /**
     * Runs on the first show and on each return from another screen, such as ActAddProduct, so a
     * product just added is counted in the recomputed total.
     */
    @Override
    protected void onResume() {
        super.onResume();
        atv_product.requestFocus();
        atvProgress.setVisibility(View.GONE);
        // Focus goes back to the search box with the keyboard up.
        Utils.showKeyboard(this);
        flgAdd = false;
        refresh_data();
        // genericProductAdapter stays null until a brands list has shown rows, and the
        // NullPointerException is caught. Because both calls share one try, the main adapter is
        // notified only once the generic one exists.
        try {
            genericProductAdapter.notifyDataSetChanged();
            mainProductAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard of the focused view when the screen leaves view.
     */
    @Override
    protected void onStop() {
        super.onStop();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Downloads the customer's branches with a form POST and builds the spinner adapter in the
     * background. On the main thread it attaches that adapter and a selection listener that saves
     * the chosen branch. After a failure at any stage nothing is attached.
     */
    class fetch_branch_task extends android.os.AsyncTask<String, Void, String> {

        /**
         * Placeholder; onPreExecute replaces it with the dialog that is actually shown.
         */
        protected ProgressDialog dialog = new ProgressDialog(ActGiveOrder.this);
        private String line, URL_LOCATION;
        private InputStream is;
        private ArrayAdapter<String> dataAdapter;
        Exception exceptionToBeThrown;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // ProgressDialog.show(context, title, message, indeterminate, cancelable, cancelListener)
            dialog = ProgressDialog.show(ActGiveOrder.this, "", "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        // Cancelling the dialog cancels the task, and a cancelled AsyncTask does
                        // not run onPostExecute, so no adapter is attached.
                        public void onCancel(DialogInterface dialog) {
                            cancel(true);
                        }
                    });

            // Set dialog properties
            dialog.setCanceledOnTouchOutside(false);

        }

        @Override
        protected String doInBackground(String... params) {

            // if there is an exception assign it to this variable
            exceptionToBeThrown = null;
            HttpClient httpClient;
            HttpPost httpPost;

            try {
                // Stage one posts customerId to get_all_branches and keeps the response stream. A
                // failed stage records its error, but the next stage still runs; none of them
                // resets exceptionToBeThrown, so any failure reaches onPostExecute.
                httpClient = new DefaultHttpClient();
                URL_LOCATION = ClassGlobal.base_url + "/get_all_branches";
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("customerId", user_id));

                httpPost = new HttpPost(URL_LOCATION);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                is = entity.getContent();
                Log.e("Pass 1", "connection success ");

            } catch (Exception e) {
                Log.e("Fail 1", e.toString());
                exceptionToBeThrown = e;
            }

            try {
                // Decodes as ISO-8859-1 through an 8-character buffer and adds a newline to every
                // line, so the whole JSON text ends up in result.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                result = sb.toString();
                Log.e("Pass 2", "connection success ");
            } catch (Exception e) {
                Log.e("Fail 2", e.toString());
                exceptionToBeThrown = e;
            }

            try {
                // Expects a top-level JSON array of objects with fld_branch_name and
                // fld_branch_id; a missing key aborts this stage.
                JSONArray jArray = new JSONArray(result);
                String[] str_branch_name = new String[jArray.length()];

                String[] str_branch_id = new String[jArray.length()];

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json = jArray.getJSONObject(i);

                    str_branch_name[i] = json.getString("fld_branch_name");
                    str_branch_id[i] = json.getString("fld_branch_id");

                }
                // Example: an entry named "HO" with id "7" is shown under the replacement name set
                // here, and the pair stored is that name plus ",7". Neither list is cleared first,
                // so a second run appends its branches after the first run's.
                for (int i = 0; i < str_branch_name.length; i++) {
                    if (str_branch_name[i].equals("HO"))
                        str_branch_name[i] = "NASHIK";

                    MyArrList_Branches.add(str_branch_name[i]);
                    MyArrList_Branches_id.add(str_branch_name[i] + "," + str_branch_id[i]);

                }

                // Built here, off the main thread, and attached to the spinner only in
                // onPostExecute.
                dataAdapter = new ArrayAdapter<String>(ActGiveOrder.this, android.R.layout.simple_spinner_item,
                        MyArrList_Branches);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            } catch (Exception e) {
                Log.e("Fail 3", e.toString());
                exceptionToBeThrown = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            try {
                // dismiss throws IllegalArgumentException when the window is no longer attached,
                // and that is ignored.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
            }

            // check for exception
            if (exceptionToBeThrown != null) {
                return;
            }
            try {

                SharedPreferences preferences = getSharedPreferences("preferences",
                        Context.MODE_PRIVATE);
                // Both cursor outcomes attach the same adapter; the empty-cart path reads
                // branch_position once more before doing so.
                branch_position = preferences.getString("branch_position", "");

                db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
                SQLiteDatabase db = db_1.getWritableDatabase();
                try {
                    Cursor cursor = db.rawQuery("SELECT * FROM tbl_order ", null);

                    if (cursor != null) {

                        if (cursor.getCount() > 0) {
                            atv_branch.setAdapter(dataAdapter);

                        } else {

                            SharedPreferences preferences1 = getSharedPreferences("preferences",
                                    Context.MODE_PRIVATE);
                            branch_position = preferences1.getString("branch_position", "");
                            atv_branch.setAdapter(dataAdapter);
                        }
                        cursor.close();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                } finally {
                    db.close();
                    db_1.close();
                }

                // Resolves the picked name to its id, then saves the id, position and name in the
                // preferences that the fetch tasks read.
                atv_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    private String str_branch, str_branch_id, branch_name;
                    private int branch_position;

                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                        // Both start as the display text; str_branch_id becomes the id only when a
                        // pair matches.
                        str_branch = arg0.getItemAtPosition(arg2).toString();
                        str_branch_id = arg0.getItemAtPosition(arg2).toString();

                        String[] tokens = str_branch.split(",");
                        String[] tokens_1;

                        for (int i = 0; i < MyArrList_Branches.size(); i++) {

                            // contains pre-filters the pairs and the exact compare of the name
                            // part settles the match. Example: picking "EAST" against "EAST,4" and
                            // "EAST ZONE,9" passes contains for both, but only "EAST" equals a
                            // name part, so branch becomes "4". With no match the display text is
                            // saved as branch_id, and branch_name keeps its previous value, null
                            // on the first pick.
                            if (MyArrList_Branches_id.get(i).contains(str_branch)) {

                                tokens_1 = MyArrList_Branches_id.get(i).split(",");

                                if (tokens[0].equals(tokens_1[0])) {
                                    branch = str_branch_id = tokens_1[1];
                                    // This int shadows the activity's String field of the same
                                    // name and is what gets saved.
                                    branch_position = atv_branch.getSelectedItemPosition();
                                    branch_name = atv_branch.getSelectedItem().toString();
                                }

                            }
                        }

                        // Three editors write to one file. apply writes to disk in the background
                        // but updates the in-memory values at once, so a search started next
                        // already reads the new branch_id.
                        SharedPreferences preferences = getSharedPreferences("preferences",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("branch_id", str_branch_id);
                        editor.apply();

                        SharedPreferences preferencesA = getSharedPreferences("preferences",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorA = preferencesA.edit();
                        editorA.putString("branch_position", String.valueOf(branch_position));
                        editorA.apply();

                        SharedPreferences preferencesB = getSharedPreferences("preferences",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorB = preferencesB.edit();
                        editorB.putString("branch_name", branch_name);
                        editorB.apply();

                        // The arrow row appears only when exactly one branch exists.
                        if (MyArrList_Branches.size() == 1) {
                            llSpinnerView.setVisibility(View.VISIBLE);
                        } else {
                            llSpinnerView.setVisibility(View.GONE);
                        }
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches one page of a product search. onPreExecute snapshots the inputs, doInBackground
     * posts them and parses the reply into pageRows, and onPostExecute merges those rows into
     * MyArrList_Products on the main thread.
     */
    class fetch_product_task extends android.os.AsyncTask<String, Void, String> {
        protected ProgressDialog dialog;
        String pro_name = "", drugGroupId;
        boolean isFastMovingCall, isOrderAssistance, isGeneric;
        long pageStart;
        Exception exceptionToBeThrown;
        /**
         * Rows of this page only; they are kept apart from MyArrList_Products so the shared list
         * changes only on the main thread.
         */
        ArrayList<HashMap<String, Object>> pageRows = new ArrayList<HashMap<String, Object>>();

        /**
         * dialog is the shared progress dialog; the two flags pick the endpoint and the
         * isOrderAssistance parameter.
         */
        public fetch_product_task(boolean isFastMovingCall, ProgressDialog dialog, boolean isOrderAssistance) {
            this.isFastMovingCall = isFastMovingCall;
            this.dialog = dialog;
            this.isOrderAssistance = isOrderAssistance;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The search text, generic flag and drug group are read here on the UI thread;
            // doInBackground uses only these copies. A later page keeps its list's generic flag.
            pro_name = atv_product.getText().toString();
            // The offset is fixed here, so the scroll listener can raise startLimit for a later
            // page without changing this request.
            pageStart = startLimit;
            // Example: a generic first page sets listIsGeneric to true. If strGenericCb has become
            // false by the time the user scrolls, the page at offset 20 still asks for generic
            // rows.
            isGeneric = startLimit == 0 ? strGenericCb : listIsGeneric;
            listIsGeneric = isGeneric;
            drugGroupId = drugGroupIdForSearch;
            // Name searches show the small bar by the search box, while fast-moving searches show
            // the blocking dialog, on their first page only.
            if (!isFastMovingCall) {
                atvProgress.setVisibility(View.VISIBLE);
            } else {
                if (startLimit == 0) {
                    dialog.show();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // if there is an exception assign it to this variable
            exceptionToBeThrown = null;
            try {

                String url = "";
                // Fast-moving and order-assistance requests share one endpoint; every other
                // search, drug-group ones included, uses the autocomplete endpoint.
                if (isFastMovingCall) {
                    url = ClassGlobal.base_url + "/getOrderAssistanceProduct";
                } else {
                    url = ClassGlobal.base_url + "/autocomplete_product_search";
                }

                SharedPreferences preferences = getSharedPreferences("preferences",
                        Context.MODE_PRIVATE);
                // branch_id comes from the preference the spinner writes and is empty until a
                // branch has been picked.
                branch_id = preferences.getString("branch_id", "");
                String user_id = preferences.getString("user_id", "");

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("product_name", pro_name));
                nameValuePairs.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairs.add(new BasicNameValuePair("userType", login_type));
                nameValuePairs.add(new BasicNameValuePair("customerId", user_id));
                // vlimit carries the page offset: 0, 20, 40 and so on.
                nameValuePairs.add(new BasicNameValuePair("vlimit", String.valueOf(pageStart)));
                if (isFastMovingCall) {
                    // The flag goes out as "true" or "false", on the fast-moving endpoint only.
                    nameValuePairs.add(new BasicNameValuePair("isOrderAssistance", String.valueOf(isOrderAssistance)));
                }
                // Generic requests also carry the drug group. When none was picked, String.valueOf
                // sends the text "null".
                if (isGeneric) {
                    nameValuePairs.add(new BasicNameValuePair("isGeneric", String.valueOf(isGeneric)));
                    nameValuePairs.add(new BasicNameValuePair("drugGroupId", String.valueOf(drugGroupId)));
                } else {
                    nameValuePairs.add(new BasicNameValuePair("isGeneric", String.valueOf(isGeneric)));
                }

                ServiceHandler serviceHandler = new ServiceHandler();
                // A null reply is recorded as an error; onPostExecute then shows the error toast
                // and adds no rows.
                String jsonStr = serviceHandler.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (jsonStr != null) {

                    try {
                        // The reply must be a JSON array. Every key except stock_var is required,
                        // and a missing one throws out of the loop while the rows parsed before it
                        // are kept. getString reads a JSON null as the text "null", which the
                        // adapter checks for.
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            HashMap<String, Object> items = new HashMap<String, Object>();
                            try {
                                // stock_var alone may be absent and then becomes "". The adapter
                                // shows such rows in default colours, and the add handlers send
                                // them on without a stock prompt, with availability code "2".
                                items.put("stock_var", json.getString("stock_var"));
                            } catch (Exception e) {
                                items.put("stock_var", "");
                            }
                            items.put("stock_quantity", json.getString("stock_quantity"));

                            items.put("fld_prod_id", json.getString("fld_prod_id"));
                            items.put("fld_prod_code", json.getString("fld_prod_code"));
                            items.put("fld_prod_name", json.getString("fld_prod_name"));
                            items.put("fld_comp_name", json.getString("fld_comp_name"));
                            items.put("fld_nik_name", json.getString("fld_nik_name"));
                            items.put("fld_unit_mesure", json.getString("fld_unit_mesure"));
                            items.put("fld_dgroup_id", json.getString("fld_dgroup_id"));
                            items.put("fld_dgroup_name", json.getString("fld_dgroup_name"));
                            items.put("fld_rate", json.getString("fld_rate"));
                            items.put("mrp", json.getString("mrp"));
                            items.put("scheme", json.getString("scheme"));
                            items.put("fld_case_pack", json.getString("fld_case_pack"));
                            items.put("fld_box_pack", json.getString("fld_box_pack"));
                            items.put("fld_cat_name", json.getString("fld_cat_name"));
                            items.put("fld_dgroup_info", json.getString("fld_dgroup_info"));
                            items.put("fld_PMfg", json.getString("fld_PMfg"));
                            items.put("fld_image", json.getString("fld_image"));
                            items.put("fld_gift_photo", json.getString("fld_gift_photo"));
                            items.put("fld_product_type", json.getString("fld_product_type"));
                            items.put("fld_product_category", json.getString("fld_product_category"));
                            items.put("fld_net_rate", json.getString("fld_net_rate"));
                            items.put("fld_gift_details", json.getString("fld_gift_details"));
                            items.put("fld_buy_qty", json.getString("fld_buy_qty"));
                            items.put("fld_valid_till", json.getString("fld_valid_till"));
                            items.put("fld_cd", json.getString("fld_cd"));
                            items.put("fld_net_margin", json.getString("fld_net_margin"));
                            items.put("fld_freeqty", json.getString("fld_freeqty"));
                            items.put("therapeuticCategory", json.getString("therapeuticCategory"));
                            items.put("GST", json.getString("GST"));
                            items.put("fld_product_photo", json.getString("fld_product_photo"));
                            items.put("fld_schedule", json.getString("fld_schedule"));
                            items.put("RMPercentage", json.getString("RMPercentage"));
                            items.put("NPTR", json.getString("NPTR"));
                            items.put("fld_npr", json.getString("fld_npr"));
                            // Each fully parsed row joins the page; an exception on a later row
                            // leaves it in place.
                            pageRows.add(items);
                        }
                    } catch (Exception e) {
                        exceptionToBeThrown = e;
                    }
                } else {
                    exceptionToBeThrown = new Exception("Null Json");
                }

            } catch (Exception e1) {
                // Errors in building or sending the request end up here with the same effect as a
                // parse error.
                exceptionToBeThrown = e1;
            }
            return null;
        }

        /**
         * Runs after an error too: the toast appears and any rows parsed before the failure are
         * still merged.
         */
        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            try {
                // Only name searches show the small bar. The dialog is dismissed only if it is
                // showing, because name searches started by typing never show it.
                if (!isFastMovingCall) {
                    atvProgress.setVisibility(View.GONE);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // An error toast does not stop the merge below.
                if (exceptionToBeThrown != null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                            Toast.LENGTH_SHORT).show();
                }

                // Offset 0 replaces the list and later pages append. Example: 20 rows on screen
                // plus a 20-row page at offset 20 gives 40 rows.
                if (pageStart == 0) {
                    MyArrList_Products.clear();
                }
                MyArrList_Products.addAll(pageRows);
                mainProductAdapter.notifyDataSetChanged();

                // With no rows at all, the list hides and the no-match text shows; an empty later
                // page leaves the earlier rows in view.
                if (MyArrList_Products.size() > 0) {

                    mainProductAdapter.notifyDataSetChanged();
                    txt_no_match_record.setVisibility(View.GONE);
                    mainProductListView.setVisibility(View.VISIBLE);
                } else {
                    txt_no_match_record.setVisibility(View.VISIBLE);
                    mainProductListView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads generic or similar brands for one product, with the sort code given. The results go
     * into MyArrayListGenericProduct and onto the dialog list that showProductDialog stored.
     */
    class GetGenericProduct extends android.os.AsyncTask<String, Void, String> {

        protected ProgressDialog dialog = new ProgressDialog(ActGiveOrder.this);
        String drugGroupId, optionsFor, productId, isMostEconomicsBestDeal;
        TextView tvNoRecordFound;
        Exception exceptionToBeThrown;
        /**
         * Stays null unless a reply arrives, so a missing reply keeps the rows the dialog already
         * shows.
         */
        ArrayList<HashMap<String, Object>> rows;

        public GetGenericProduct(String drugGroupId, String optionsFor, String productId,
                                 TextView tvNoRecordFound, String isMostEconomicsBestDeal) {
            this.drugGroupId = drugGroupId;
            this.optionsFor = optionsFor;
            this.productId = productId;
            this.tvNoRecordFound = tvNoRecordFound;
            this.isMostEconomicsBestDeal = isMostEconomicsBestDeal;
        }

        /**
         * Shows a dialog the back key can cancel but a touch outside cannot.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // ProgressDialog.show(context, title, message, indeterminate, cancelable, cancelListener)
            dialog = ProgressDialog.show(ActGiveOrder.this, "", "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        // Cancelling the progress dialog cancels the task, so onPostExecute and
                        // its list update are skipped.
                        public void onCancel(DialogInterface dialog) {
                            cancel(true);
                        }
                    });
            // Set dialog properties
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // if there is an exception assign it to this variable
            exceptionToBeThrown = null;

            // Posts the drug group, branch, option, product and sort code to getGenericProduct.
            String url = ClassGlobal.base_url + "/getGenericProduct";

            SharedPreferences preferences = getSharedPreferences("preferences",
                    Context.MODE_PRIVATE);
            // Same saved branch as the product searches, read on the background thread.
            branch_id = preferences.getString("branch_id", "");
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("drugGroupId", drugGroupId));
                nameValuePairs.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairs.add(new BasicNameValuePair("optionsFor", optionsFor));
                nameValuePairs.add(new BasicNameValuePair("productId", productId));
                nameValuePairs.add(new BasicNameValuePair("isMostEconomicsBestDeal", isMostEconomicsBestDeal));

                ServiceHandler serviceHandler = new ServiceHandler();
                String jsonStr = serviceHandler.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

                if (jsonStr != null) {
                    try {
                        // Same row keys as fetch_product_task except fld_dgroup_name. These rows
                        // are shown with the generic flag set, which hides the buttons whose
                        // handlers read that key.
                        rows = new ArrayList<HashMap<String, Object>>();
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            HashMap<String, Object> items = new HashMap<String, Object>();
                            try {
                                items.put("stock_var", json.getString("stock_var"));
                            } catch (Exception e) {
                                items.put("stock_var", "");
                            }
                            items.put("stock_quantity", json.getString("stock_quantity"));

                            items.put("fld_prod_id", json.getString("fld_prod_id"));
                            items.put("fld_prod_code", json.getString("fld_prod_code"));
                            items.put("fld_prod_name", json.getString("fld_prod_name"));
                            items.put("fld_comp_name", json.getString("fld_comp_name"));
                            items.put("fld_nik_name", json.getString("fld_nik_name"));
                            items.put("fld_unit_mesure", json.getString("fld_unit_mesure"));
                            items.put("fld_dgroup_id", json.getString("fld_dgroup_id"));
                            items.put("fld_rate", json.getString("fld_rate"));
                            items.put("mrp", json.getString("mrp"));
                            items.put("scheme", json.getString("scheme"));
                            items.put("fld_case_pack", json.getString("fld_case_pack"));
                            items.put("fld_box_pack", json.getString("fld_box_pack"));
                            items.put("fld_cat_name", json.getString("fld_cat_name"));
                            items.put("fld_dgroup_info", json.getString("fld_dgroup_info"));
                            items.put("fld_PMfg", json.getString("fld_PMfg"));
                            items.put("fld_image", json.getString("fld_image"));
                            items.put("fld_gift_photo", json.getString("fld_gift_photo"));
                            items.put("fld_product_type", json.getString("fld_product_type"));
                            items.put("fld_product_category", json.getString("fld_product_category"));
                            items.put("fld_net_rate", json.getString("fld_net_rate"));
                            items.put("fld_gift_details", json.getString("fld_gift_details"));
                            items.put("fld_buy_qty", json.getString("fld_buy_qty"));
                            items.put("fld_valid_till", json.getString("fld_valid_till"));
                            items.put("fld_cd", json.getString("fld_cd"));
                            items.put("fld_net_margin", json.getString("fld_net_margin"));
                            items.put("fld_freeqty", json.getString("fld_freeqty"));
                            items.put("therapeuticCategory", json.getString("therapeuticCategory"));
                            items.put("GST", json.getString("GST"));
                            items.put("fld_product_photo", json.getString("fld_product_photo"));
                            items.put("fld_schedule", json.getString("fld_schedule"));
                            items.put("RMPercentage", json.getString("RMPercentage"));
                            items.put("NPTR", json.getString("NPTR"));
                            items.put("fld_npr", json.getString("fld_npr"));
                            rows.add(items);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    // no response from the server
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e1) {
                exceptionToBeThrown = e1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // close the progress dialog; dismissing after the window is gone throws, and that is
            // ignored
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
            }

            // check for exception
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                        Toast.LENGTH_SHORT).show();
            }

            // Once a reply arrives rows is non-null, so even a partly parsed reply replaces the
            // list, while a missing reply leaves the earlier rows.
            if (rows != null) {
                MyArrayListGenericProduct.clear();
                MyArrayListGenericProduct.addAll(rows);
            }

            if (MyArrayListGenericProduct.size() > 0) {
                // isGeneric true hides the generic, similar and info buttons on these rows; each
                // load makes a new adapter.
                genericProductAdapter = new ProductsListAdapter
                        (ActGiveOrder.this, MyArrayListGenericProduct, true, true);

                genericProductsListView.setAdapter(genericProductAdapter);
                genericProductAdapter.notifyDataSetChanged();
                genericProductsListView.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
            } else {
                genericProductsListView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders product rows from a list of HashMaps and wires each row's buttons: stock
     * availability, generic and similar brands, product info and add-to-cart, as well as a tap on
     * the row itself. isGeneric decides whether the brand and info buttons are shown.
     */
    public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {

        /**
         * These fields are shared by all rows: binding a row or running a click handler overwrites
         * them, so each handler first reloads the values it needs from its own row.
         */
        private String comp_name, mrp, npr, nptr, prod_name, rate, rmPercentage, scheme, stock_quantity,
                stock_var, str_packing;
        private Activity activity;

        ArrayList<HashMap<String, Object>> myArrayListProduct;
        boolean isGeneric;
        boolean showGenericOption;

        public ProductsListAdapter
                (Activity activity, ArrayList<HashMap<String, Object>> myArrayListProduct,
                 boolean isGeneric, boolean showGenericOption) {
            this.activity = activity;
            this.myArrayListProduct = myArrayListProduct;
            this.isGeneric = isGeneric;
            this.showGenericOption = showGenericOption;
        }

        /**
         * Reads the list's size live; for the main adapter that is MyArrList_Products, so the
         * count follows each merge.
         */
        @Override
        public int getItemCount() {
            return myArrayListProduct.size();
        }

        /**
         * Returns the position itself, not the row.
         */
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates through data binding against the parent for layout parameters, without
         * attaching, as a RecyclerView requires.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ListItemProductNewBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_product_new,
                    parent,
                    false
            );
            return new MyViewHolder(binding);
        }

        /**
         * Fills one row: colours by stock state, names and prices, and the click handlers for its
         * buttons. Each handler captures position and looks the row up again when tapped.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // Binding only happens for positions below getItemCount, so this check holds whenever
            // it runs.
            if (myArrayListProduct.size() > 0) {

                // Exactly "AVAILABLE" gives green text, "OTHER BRANCH" gives blue and "NOT
                // AVAILABLE" red, those two ignoring case; anything else, "" included, uses the
                // default colours. The stock button set here for login type "1" only stays on
                // generic rows, since non-generic rows hide it further down.
                stock_var = myArrayListProduct.get(position).get("stock_var").toString();

                if (stock_var.equals("AVAILABLE")) {
                    if (login_type.equals("1")) {
                        holder.binding.btnStockAvailable.setVisibility(View.VISIBLE);
                    }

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
                    if (login_type.equals("1")) {
                        holder.binding.btnStockAvailable.setVisibility(View.VISIBLE);
                    }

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
                    if (login_type.equals("1")) {
                        holder.binding.btnStockAvailable.setVisibility(View.GONE);
                    }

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

                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.dark_gray));
                    holder.binding.txtPacking.setTextColor(getResources().getColor(R.color.colorTextDark));
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.dark_gray));
                    holder.binding.txtRate.setTextColor(getResources().getColor(R.color.colorTextDark));
                    holder.binding.txtMrp.setTextColor(getResources().getColor(R.color.colorTextDark));
                    holder.binding.txtNptr.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtRmPercentage.setTextColor(getResources().getColor(R.color.row1));
                    holder.binding.txtScheme.setTextColor(getResources().getColor(R.color.dark_gray));
                    holder.binding.tvBoxPacking.setTextColor(getResources().getColor(R.color.colorTextDark));
                    holder.binding.tvCasePacking.setTextColor(getResources().getColor(R.color.colorTextDark));
                }

                prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                holder.binding.txtCompanyName.setText(prod_name);

                str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();

                holder.binding.txtPacking.setText(str_packing);

                comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();

                // A JSON null arrives as the text "null" and is shown as "-".
                if(!comp_name.equals("null")){
                    holder.binding.txtMfgCompany.setText(comp_name);
                }else{
                    holder.binding.txtMfgCompany.setText("-");
                }


                rate = myArrayListProduct.get(position).get("fld_rate").toString();

                holder.binding.txtRate.setText(rate);

                mrp = myArrayListProduct.get(position).get("mrp").toString();

                holder.binding.txtMrp.setText(mrp);

                // Both values are read, and the login type below decides which one is shown.
                nptr = myArrayListProduct.get(position).get("NPTR").toString();

                npr = myArrayListProduct.get(position).get("fld_npr").toString();

                // Login types "2" and "3" see the NPR value under an NPR label; every other type,
                // an empty one included, sees NPTR.
                if (login_type != null && !login_type.isEmpty() && (login_type.equalsIgnoreCase("3") || login_type.equalsIgnoreCase("2"))) {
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

                // The scheme text hides when it is "null" or empty.
                if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                    holder.binding.txtScheme.setVisibility(View.GONE);
                } else {
                    holder.binding.txtScheme.setVisibility(View.VISIBLE);
                }

            }

            // Pack sizes are set outside the size check, on every bound row.
            String case_pack = myArrayListProduct.get(position).get("fld_case_pack").toString();

            holder.binding.tvCasePacking.setText(case_pack);

            String box_pack = myArrayListProduct.get(position).get("fld_box_pack").toString();

            holder.binding.tvBoxPacking.setText(box_pack);

            // Opens the stock-availability screen with this row's product id and name.
            holder.binding.btnStockAvailable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActGiveOrder.this, ActStockAvailability.class);
                    intent.putExtra("fld_ItemDetailId", myArrayListProduct.get(position).get("fld_prod_id").toString());
                    intent.putExtra("prod_name", myArrayListProduct.get(position).get("fld_prod_name").toString());
                    startActivity(intent);
                }
            });

            // Generic rows hide the brand and info buttons. Other rows show them, hide the stock
            // button and wire the two brand buttons to showProductDialog with "similar" or
            // "generic".
            if (isGeneric) {
                holder.binding.btnGenericOption.setVisibility(View.GONE);
                holder.binding.btnSimilerOption.setVisibility(View.GONE);
                holder.binding.btnProductInfo.setVisibility(View.GONE);
            } else {
                holder.binding.btnGenericOption.setVisibility(View.VISIBLE);
                holder.binding.btnSimilerOption.setVisibility(View.VISIBLE);
                holder.binding.btnProductInfo.setVisibility(View.VISIBLE);
                holder.binding.btnStockAvailable.setVisibility(View.GONE);

                // Passes the row's product and drug group, fld_dgroup_name included, which only
                // search rows carry.
                holder.binding.btnSimilerOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String productId = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        String productName = myArrayListProduct.get(position).get("fld_prod_name").toString();
                        String drugGroupId = myArrayListProduct.get(position).get("fld_dgroup_id").toString();
                        String drugGroupName = myArrayListProduct.get(position).get("fld_dgroup_name").toString();
                        showProductDialog(productId, productName, drugGroupId, drugGroupName, "similar");
                    }
                });

                holder.binding.btnGenericOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String productId = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        String productName = myArrayListProduct.get(position).get("fld_prod_name").toString();
                        String drugGroupId = myArrayListProduct.get(position).get("fld_dgroup_id").toString();
                        String drugGroupName = myArrayListProduct.get(position).get("fld_dgroup_name").toString();
                        showProductDialog(productId, productName, drugGroupId, drugGroupName, "generic");
                    }
                });
            }

            // The info screen gets every descriptive field as a string extra; on a row without one
            // of these keys, toString throws.
            holder.binding.btnProductInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ActGiveOrder.this, ActProductInfoWithImage.class);
                    intent.putExtra("fld_prod_id", myArrayListProduct.get(position).get("fld_prod_id").toString());
                    intent.putExtra("productImages", myArrayListProduct.get(position).get("fld_image").toString());
                    intent.putExtra("productname", myArrayListProduct.get(position).get("fld_prod_name").toString());
                    intent.putExtra("productCategory", myArrayListProduct.get(position).get("fld_cat_name").toString());
                    intent.putExtra("dgroupName", myArrayListProduct.get(position).get("fld_dgroup_name").toString());
                    intent.putExtra("dGroupInfo", myArrayListProduct.get(position).get("fld_dgroup_info").toString());
                    intent.putExtra("pMfg", myArrayListProduct.get(position).get("fld_PMfg").toString());
                    intent.putExtra("unitMesure", myArrayListProduct.get(position).get("fld_unit_mesure").toString());
                    intent.putExtra("boxPack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    intent.putExtra("casePack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    intent.putExtra("rate", myArrayListProduct.get(position).get("fld_rate").toString());
                    intent.putExtra("mrp", myArrayListProduct.get(position).get("mrp").toString());
                    intent.putExtra("free", myArrayListProduct.get(position).get("scheme").toString());
                    intent.putExtra("gst", myArrayListProduct.get(position).get("GST").toString());
                    intent.putExtra("therapeuticCategory", myArrayListProduct.get(position).get("therapeuticCategory").toString());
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
                    intent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());

                    startActivity(intent);

                }
            });

            // Add-to-cart flow for the cart button: the cap check, the duplicate check, a stock
            // confirmation where needed, then the scheme dialog if the product has a scheme, and
            // finally ActAddProduct.
            holder.binding.tvAddToCart.setOnClickListener(new View.OnClickListener() {

                // Belongs to the listener, so it grows over repeated taps on the same row.
                ArrayList<Order> total_product_id = new ArrayList<Order>();
                private int tblcnt_product_id;
                private String product_id;

                @Override
                public void onClick(View y) {

                    // The cap allows 30 rows: with 29 in the cart the tap goes ahead, with 30 it
                    // shows the limit message.
                    if (getCount_tbl_products() < 30) {
                        try {
                            db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
                            SQLiteDatabase db1 = db_1.getWritableDatabase();
                            stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                            product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                            // Counts cart rows that already hold this product id; the placeholder
                            // keeps the id out of the SQL text.
                            Cursor cursor = db1.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ?", new String[]{product_id});

                            if (cursor == null) {

                                tblcnt_product_id = 0;
                            } else {

                                tblcnt_product_id = cursor.getCount();
                            }
                            // Each matching row id is collected as an Order in total_product_id.
                            if (cursor.moveToFirst()) {

                                do {
                                    int id = cursor.getInt(0);

                                    Order order = new Order();

                                    order.setProduct_id(id);

                                    total_product_id.add(order);

                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            db1.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A row already in the cart blocks the add. The two stock checks compare
                        // exactly, so lower-case variants fall through to the last branch and go
                        // ahead without a prompt.
                        if (tblcnt_product_id > 0) {

                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this).setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    }).show();

                        } else if (stock_var.equals("OTHER BRANCH")) {

                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this)
                                    .setMessage("Selected Product is not available in current branch. Would you like to continue?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            checkGiftScheme();
                                        }
                                    }).setNegativeButton("No", null).show();

                        } else if (stock_var.equals("NOT AVAILABLE")) {

                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this)
                                    .setMessage("Selected Product not available in any branch. Would you like to continue?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            checkGiftScheme();
                                        }
                                    }).setNegativeButton("No", null).show();

                        } else {
                            // "AVAILABLE" and any other unmatched value go straight on without a
                            // prompt.
                            checkGiftScheme();
                        }
                    } else {
                        // Shown whenever 30 or more rows are already in the cart.
                        AlertDialog alertDialogBuilder = new AlertDialog.Builder(ActGiveOrder.this)
                                .setMessage("You can give order of 30 Products only at once..!")
                                .setCancelable(false).setPositiveButton("Ok", null).show();
                    }
                }

                // Opens a full-screen scheme dialog when fld_product_type is non-empty and adds
                // the product once it is closed; with no scheme the product is added at once.
                void checkGiftScheme() {
                    String giftPhoto = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String giftProductPhoto = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String schemeName = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String productSchemeCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String netRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String giftDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String buyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String validTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                    String netMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String freeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String scheme = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String unitMesure = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String fldCasePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String fldBoxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String mrp = myArrayListProduct.get(position).get("mrp").toString();
                    String gst = myArrayListProduct.get(position).get("GST").toString();

                    if (schemeName.length() > 0) {
                        // Empty or non-numeric values leave profit and margin empty, shown as NA.
                        Double profitAmount = null, marginPer = null;
                        String strProfit = "", strMargin = "";
                        try {
                            // Example: buying 5 at rate 40 with none free and GST 5 gives 200 / 5
                            // = 40 per unit plus 2 GST; with MRP 50 the profit is 8.00 and the
                            // margin 16.00%.
                            Double TempNetAmonut = Double.parseDouble(buyQuantity) * Double.parseDouble(rate);
                            Double TotalQuantity = Double.parseDouble(buyQuantity) + Double.parseDouble(freeQuantity);

                            Double NetAmount = TempNetAmonut / TotalQuantity;
                            Double gstAmount = NetAmount * (Double.parseDouble(gst) / 100);

                            profitAmount = Double.parseDouble(mrp) - (NetAmount + gstAmount);
                            marginPer = (profitAmount / Double.parseDouble(mrp)) * 100;

                            strProfit = String.valueOf(profitAmount);
                            strMargin = String.valueOf(marginPer);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // A full-screen light theme makes the dialog cover the whole screen.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActGiveOrder.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

                        // The content view is passed only for layout parameters; attachToRoot is
                        // false, so the dialog owns the inflated view.
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActGiveOrder.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);

                        ImageView imgGift = (ImageView) dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = (ImageView) dialogView.findViewById(R.id.imgProduct);

                        Button btnClose = (Button) dialogView.findViewById(R.id.btnClose);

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

                        // Each known scheme type decides which rows show; any other non-empty type
                        // keeps the layout's own visibility.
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

                        // Only gift schemes show the gift picture, loaded from news_images_url
                        // plus the file name at 150 by 150, with no_image if loading fails.
                        if (schemeName.equals("Gift Scheme")) {
                            String giftImage = ClassGlobal.news_images_url + giftPhoto;
                            Picasso.with(ActGiveOrder.this).load(giftImage).error(R.drawable.no_image)
                                    .resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        // The product picture shows whenever a file name exists; a separate
                        // Picasso instance with a listener logs failed loads.
                        if (giftProductPhoto != null && !giftProductPhoto.equals("")) {
                            String product_image = ClassGlobal.news_images_url + giftProductPhoto;
                            Picasso.Builder builder = new Picasso.Builder(ActGiveOrder.this);
                            builder.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                                    e.printStackTrace();
                                }
                            });

                            builder.build().load(product_image).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }

                        txtSchemeName.setText(schemeName);
                        txtProductCategory.setText(productSchemeCategory);

                        // Empty values show as "NA". A JSON null arrives as the text "null", which
                        // is not empty and so is shown as it is.
                        if (buyQuantity.length() > 0) {
                            txtBuyQuantity.setText(buyQuantity);
                        } else {
                            txtBuyQuantity.setText("NA");
                        }

                        if (freeQuantity.length() > 0) {
                            txtFreeQuantity.setText(freeQuantity);
                        } else {
                            txtFreeQuantity.setText("NA");
                        }

                        if (netRate.length() > 0) {
                            txtNetRate.setText(netRate);
                        } else {
                            txtNetRate.setText("NA");
                        }

                        if (giftDetail.length() > 0) {
                            txtGiftName.setText(giftDetail);
                        } else {
                            txtGiftName.setText("NA");
                        }

                        if (unitMesure.length() > 0) {
                            txtPacking.setText(unitMesure);
                        } else {
                            txtPacking.setText("NA");
                        }

                        if (gst.length() > 0) {
                            txtGST.setText(gst + "%");
                        } else {
                            txtGST.setText("NA");
                        }

                        txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());

                        if (fldBoxPack.length() > 0) {
                            txtBoxPack.setText(fldBoxPack);
                        } else {
                            txtBoxPack.setText("NA");
                        }

                        if (fldCasePack.length() > 0) {
                            txtCasePack.setText(fldCasePack);
                        } else {
                            txtCasePack.setText("NA");
                        }

                        if (rate.length() > 0) {
                            txtRate.setText(rate);
                        } else {
                            txtRate.setText("NA");
                        }

                        if (mrp.length() > 0) {
                            txtMrp.setText(mrp);
                        } else {
                            txtMrp.setText("NA");
                        }

                        // netRate also fills the special-rate row, which shows only for "Special
                        // Rate".
                        if (netRate.length() > 0) {
                            txtSpacialRate.setText(netRate);
                        } else {
                            txtSpacialRate.setText("NA");
                        }

                        // strProfit stays empty when parsing failed, so the formatted number
                        // appears only after a successful calculation.
                        if (strProfit.length() > 0) {
                            txtProfit.setText(String.format("%.2f", profitAmount));
                        } else {
                            txtProfit.setText("NA");
                        }

                        if (strMargin.length() > 0) {
                            txtMarginPer.setText(String.format("%.2f", marginPer) + "%");
                        } else {
                            txtMarginPer.setText("NA");
                        }

                        dialogBuilder.setView(dialogView);

                        // Final so the close button's listener can dismiss it.
                        final AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();

                        // Closing with this button goes on to ActAddProduct; dismissing the dialog
                        // any other way adds nothing.
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });

                        // Tapping either picture opens it zoomed, with the file name as its only
                        // image extra.
                        imgGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in1 = new Intent(ActGiveOrder.this, ActZoomImage.class);
                                in1.putExtra("fld_prod_id", "");
                                in1.putExtra("productImages", giftPhoto);
                                startActivity(in1);
                            }
                        });

                        imgProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in1 = new Intent(ActGiveOrder.this, ActZoomImage.class);
                                in1.putExtra("fld_prod_id", "");
                                in1.putExtra("productImages", giftProductPhoto);
                                startActivity(in1);
                            }
                        });

                    } else {
                        add_product_to_cart();
                    }
                }

                // Maps stock_var to the availability code, copies the row's fields into extras for
                // ActAddProduct and saves the current search text as pro_name before starting it.
                void add_product_to_cart() {

                    // Exactly "AVAILABLE" gives "1", "NOT AVAILABLE" in any case gives "3", and
                    // everything else, "OTHER BRANCH" and "" included, gives "2".
                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";//Available
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";//Not Available
                    } else {
                        productAvailability = "2";//Other Branch Available
                    }

                    product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                    prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();

                    str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();

                    rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    mrp = myArrayListProduct.get(position).get("mrp").toString();
                    scheme = myArrayListProduct.get(position).get("scheme").toString();

                    stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();
                    // onResume clears this again when the user returns.
                    flgAdd = true;
                    Intent intent = new Intent(ActGiveOrder.this, ActAddProduct.class);
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;
                    ClassGlobal.record_i_or_u = 1;
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("product_name", prod_name);
                    intent.putExtra("mfg_company", comp_name);
                    intent.putExtra("rate", rate);
                    intent.putExtra("mrp", mrp);
                    intent.putExtra("packing", str_packing);
                    intent.putExtra("scheme", scheme);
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

                    // Saved with commit, so pro_name is on disk before ActAddProduct starts; the
                    // key listener resets it when the box is emptied.
                    String pro_name = atv_product.getText().toString();
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;//global auto complete text view
                    SharedPreferences preferences = getSharedPreferences("preferences",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("pro_name", pro_name);
                    editor.commit();
                    startActivity(intent);
                }
            });

            // A tap on the row runs the same flow as the cart button: cap, duplicate check, stock
            // prompts, scheme dialog, then ActAddProduct.
            holder.binding.llViewClick.setOnClickListener(new View.OnClickListener() {

                // Kept per listener, so repeated taps on one row add to the same list.
                ArrayList<Order> total_product_id = new ArrayList<Order>();
                private int tblcnt_product_id;
                private String product_id;

                @Override
                public void onClick(View y) {

                    // The same 30-row cap as the cart button: the 30th product may still be added.
                    if (getCount_tbl_products() < 30) {
                        try {
                            db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
                            SQLiteDatabase db1 = db_1.getWritableDatabase();
                            stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                            product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                            // Checks by product id; a matching cart row makes the tap show only
                            // the already-added message.
                            Cursor cursor = db1.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ?", new String[]{product_id});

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
                            db1.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Existing rows win over the stock state, so a product already in the cart
                        // is never prompted about availability.
                        if (tblcnt_product_id > 0) {

                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this).setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    }).show();

                        } else if (stock_var.equals("OTHER BRANCH")) {
                            //Not available in current branch
                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this)
                                    .setMessage("Selected Product is not available in current branch. Would you like to continue?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            checkGiftScheme();
                                        }
                                    }).setNegativeButton("No", null).show();

                        } else if (stock_var.equals("NOT AVAILABLE")) {
                            //Not available to any Branch
                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this)
                                    .setMessage("Selected Product not available in any branch. Would you like to continue?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            checkGiftScheme();
                                        }
                                    }).setNegativeButton("No", null).show();
                        } else {
                            //Product Available in current branch
                            checkGiftScheme();
                        }
                    } else {
                        AlertDialog alertDialogBuilder = new AlertDialog.Builder(ActGiveOrder.this)
                                .setMessage("You can give order of 30 Products only at once..!")
                                .setCancelable(false).setPositiveButton("Ok", null).show();
                    }
                }

                // Builds the same scheme dialog as the cart-button copy, reading each value from
                // this row when called.
                void checkGiftScheme() {
                    String giftPhoto = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String giftProductPhoto = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String schemeName = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String productSchemeCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String netRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String giftDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String buyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String validTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                    String netMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String freeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String scheme = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String unitMesure = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String fldCasePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String fldBoxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String mrp = myArrayListProduct.get(position).get("mrp").toString();
                    String gst = myArrayListProduct.get(position).get("GST").toString();

                    if (schemeName.length() > 0) {
                        // Per-unit cost spreads the paid quantity over paid plus free units, adds GST,
                        // and compares the result with MRP. Example: buy 10 at rate 90 with 2 free and
                        // GST 12 gives 900 / 12 = 75 and GST 9. With MRP 100 that is a profit of 16.00
                        // and a margin of 16.00%. For a scheme product an empty or "null" buyQuantity,
                        // rate, freeQuantity, gst or mrp leaves profit and margin shown as NA. A total
                        // quantity or MRP of zero gives NaN or Infinity from the double division, and
                        // "%.2f" prints those as "NaN" or "Infinity".
                        Double profitAmount = null, marginPer = null;
                        String strProfit = "", strMargin = "";
                        try {
                            Double TempNetAmonut = Double.parseDouble(buyQuantity) * Double.parseDouble(rate);
                            Double TotalQuantity = Double.parseDouble(buyQuantity) + Double.parseDouble(freeQuantity);

                            Double NetAmount = TempNetAmonut / TotalQuantity;
                            Double gstAmount = NetAmount * (Double.parseDouble(gst) / 100);

                            profitAmount = Double.parseDouble(mrp) - (NetAmount + gstAmount);
                            marginPer = (profitAmount / Double.parseDouble(mrp)) * 100;

                            strProfit = String.valueOf(profitAmount);
                            strMargin = String.valueOf(marginPer);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Full-screen light theme, as in the other copies.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActGiveOrder.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActGiveOrder.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);

                        ImageView imgGift = (ImageView) dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = (ImageView) dialogView.findViewById(R.id.imgProduct);

                        Button btnClose = (Button) dialogView.findViewById(R.id.btnClose);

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

                        // Only these four scheme names change row visibility; other names keep the
                        // layout defaults.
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

                        // The gift picture is loaded only for gift schemes; other schemes hide its
                        // row.
                        if (schemeName.equals("Gift Scheme")) {
                            String giftImage = ClassGlobal.news_images_url + giftPhoto;
                            Picasso.with(ActGiveOrder.this).load(giftImage).error(R.drawable.no_image)
                                    .resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        // A non-empty product photo name is enough to show its row, even if
                        // loading then falls back to no_image.
                        if (giftProductPhoto != null && !giftProductPhoto.equals("")) {
                            String product_image = ClassGlobal.news_images_url + giftProductPhoto;
                            Picasso.Builder builder = new Picasso.Builder(ActGiveOrder.this);
                            builder.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                                    e.printStackTrace();
                                }
                            });

                            builder.build().load(product_image).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }

                        txtSchemeName.setText(schemeName);
                        txtProductCategory.setText(productSchemeCategory);

                        if (buyQuantity.length() > 0) {
                            txtBuyQuantity.setText(buyQuantity);
                        } else {
                            txtBuyQuantity.setText("NA");
                        }

                        if (freeQuantity.length() > 0) {
                            txtFreeQuantity.setText(freeQuantity);
                        } else {
                            txtFreeQuantity.setText("NA");
                        }

                        if (netRate.length() > 0) {
                            txtNetRate.setText(netRate);
                        } else {
                            txtNetRate.setText("NA");
                        }

                        if (giftDetail.length() > 0) {
                            txtGiftName.setText(giftDetail);
                        } else {
                            txtGiftName.setText("NA");
                        }

                        if (unitMesure.length() > 0) {
                            txtPacking.setText(unitMesure);
                        } else {
                            txtPacking.setText("NA");
                        }

                        // GST is shown with a percent sign.
                        if (gst.length() > 0) {
                            txtGST.setText(gst + "%");
                        } else {
                            txtGST.setText("NA");
                        }

                        txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());

                        if (fldBoxPack.length() > 0) {
                            txtBoxPack.setText(fldBoxPack);
                        } else {
                            txtBoxPack.setText("NA");
                        }

                        if (fldCasePack.length() > 0) {
                            txtCasePack.setText(fldCasePack);
                        } else {
                            txtCasePack.setText("NA");
                        }

                        if (rate.length() > 0) {
                            txtRate.setText(rate);
                        } else {
                            txtRate.setText("NA");
                        }

                        if (mrp.length() > 0) {
                            txtMrp.setText(mrp);
                        } else {
                            txtMrp.setText("NA");
                        }

                        if (netRate.length() > 0) {
                            txtSpacialRate.setText(netRate);
                        } else {
                            txtSpacialRate.setText("NA");
                        }

                        // Two decimals, as in the worked example above.
                        if (strProfit.length() > 0) {
                            txtProfit.setText(String.format("%.2f", profitAmount));
                        } else {
                            txtProfit.setText("NA");
                        }

                        if (strMargin.length() > 0) {
                            txtMarginPer.setText(String.format("%.2f", marginPer) + "%");
                        } else {
                            txtMarginPer.setText("NA");
                        }

                        dialogBuilder.setView(dialogView);

                        final AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();

                        // The close button dismisses and continues to the add step.
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });

                        // The zoom screen gets the file name, not the full URL.
                        imgGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in1 = new Intent(ActGiveOrder.this, ActZoomImage.class);
                                in1.putExtra("fld_prod_id", "");
                                in1.putExtra("productImages", giftPhoto);
                                startActivity(in1);
                            }
                        });

                        imgProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in1 = new Intent(ActGiveOrder.this, ActZoomImage.class);
                                in1.putExtra("fld_prod_id", "");
                                in1.putExtra("productImages", giftProductPhoto);
                                startActivity(in1);
                            }
                        });

                    } else {
                        // No scheme name means no dialog: the product goes straight to
                        // ActAddProduct.
                        add_product_to_cart();
                    }
                }

                // Derives the availability code from stock_var, which this listener's tap has just
                // read, and starts ActAddProduct with the row's fields.
                void add_product_to_cart() {

                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";//Available
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";//Not Available
                    } else {
                        productAvailability = "2";//Other Branch Available
                    }

                    product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                    prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();

                    str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();

                    rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    mrp = myArrayListProduct.get(position).get("mrp").toString();
                    scheme = myArrayListProduct.get(position).get("scheme").toString();

                    stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();
                    // onResume resets this flag on return.
                    flgAdd = true;
                    Intent intent = new Intent(ActGiveOrder.this, ActAddProduct.class);
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;
                    ClassGlobal.record_i_or_u = 1;
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("product_name", prod_name);
                    intent.putExtra("mfg_company", comp_name);
                    intent.putExtra("rate", rate);
                    intent.putExtra("mrp", mrp);
                    intent.putExtra("packing", str_packing);
                    intent.putExtra("scheme", scheme);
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

                    // The search text is stored as pro_name before leaving.
                    String pro_name = atv_product.getText().toString();
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;//global auto complete text view
                    SharedPreferences preferences = getSharedPreferences("preferences",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("pro_name", pro_name);
                    editor.commit();
                    startActivity(intent);
                }
            });

            // this listener replaces the earlier add-to-cart listener
            holder.binding.tvAddToCart.setOnClickListener(new View.OnClickListener() {

                // Each bound row gets its own listener with its own fields, so counts and ids from
                // one row's taps stay with that row.
                ArrayList<Order> total_product_id = new ArrayList<Order>();
                private int tblcnt_product_id;
                private String product_id;

                @Override
                public void onClick(View y) {

                    // Same cap as the other handlers: 29 rows in the cart allow one more, 30 block
                    // it.
                    if (getCount_tbl_products() < 30) {
                        try {
                            db_1 = new ClassDatabaseHandler(ActGiveOrder.this);
                            SQLiteDatabase db1 = db_1.getWritableDatabase();
                            // The stock state is reloaded from this row, since binding other rows
                            // overwrites the shared field.
                            stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                            product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                            Cursor cursor = db1.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ?", new String[]{product_id});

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
                            db1.close();
                        } catch (SQLiteException e) {
                        }
                        // An existing cart row stops the flow before any availability code
                        // matters.
                        if (tblcnt_product_id > 0) {

                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this).setMessage("Product Already Added in Cart...!!!")
                                    .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    }).show();

                        } else if (stock_var.equals("OTHER BRANCH")) {
                            //Not available in current branch
                            productAvailability = "2";
                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this)
                                    .setMessage("Selected Product is not available in current branch. Would you like to continue?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The code chosen before the prompt is passed on, but
                                            // add_product_to_cart works out its own code from
                                            // stock_var.
                                            checkGiftScheme(productAvailability);
                                        }
                                    }).setNegativeButton("No", null).show();

                        } else if (stock_var.equals("NOT AVAILABLE")) {
                            //Not available to any Branch
                            productAvailability = "3";
                            AlertDialog alertDialogBuilder = new AlertDialog.Builder(
                                    ActGiveOrder.this)
                                    .setMessage("Selected Product not available in any branch. Would you like to continue?")
                                    .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            checkGiftScheme(productAvailability);
                                        }
                                    }).setNegativeButton("No", null).show();
                        } else {
                            //Product Available in current branch
                            productAvailability = "1";
                            // Available rows skip the prompt and go on at once.
                            checkGiftScheme(productAvailability);
                        }
                    } else {
                        // Same cap message as the other copies.
                        AlertDialog alertDialogBuilder = new AlertDialog.Builder(ActGiveOrder.this)
                                .setMessage("You can give order of 30 Products only at once..!")
                                .setCancelable(false).setPositiveButton("Ok", null).show();
                    }
                }

                // Shows the scheme dialog for this row or adds straight away; add_product_to_cart
                // works out the availability code from stock_var itself.
                void checkGiftScheme(String availability) {
                    String giftPhoto = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                    String giftProductPhoto = myArrayListProduct.get(position).get("fld_product_photo").toString();
                    String schemeName = myArrayListProduct.get(position).get("fld_product_type").toString();
                    String productSchemeCategory = myArrayListProduct.get(position).get("fld_product_category").toString();
                    String netRate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                    String giftDetail = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String buyQuantity = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                    String validTill = myArrayListProduct.get(position).get("fld_valid_till").toString();
                    String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                    String netMargin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                    String freeQuantity = myArrayListProduct.get(position).get("fld_freeqty").toString();
                    String scheme = myArrayListProduct.get(position).get("fld_gift_details").toString();
                    String unitMesure = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    String fldCasePack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                    String fldBoxPack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                    String rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    String mrp = myArrayListProduct.get(position).get("mrp").toString();
                    String gst = myArrayListProduct.get(position).get("GST").toString();

                    if (schemeName.length() > 0) {
                        // Same per-unit profit and margin calculation as the row-click handler, with
                        // the same parsing and zero-quantity behaviour.
                        // Empty or non-numeric values leave profit and margin empty, shown as NA.
                        Double profitAmount = null, marginPer = null;
                        String strProfit = "", strMargin = "";
                        try {
                            Double TempNetAmonut = Double.parseDouble(buyQuantity) * Double.parseDouble(rate);
                            Double TotalQuantity = Double.parseDouble(buyQuantity) + Double.parseDouble(freeQuantity);

                            Double NetAmount = TempNetAmonut / TotalQuantity;
                            Double gstAmount = NetAmount * (Double.parseDouble(gst) / 100);

                            profitAmount = Double.parseDouble(mrp) - (NetAmount + gstAmount);
                            marginPer = (profitAmount / Double.parseDouble(mrp)) * 100;

                            strProfit = String.valueOf(profitAmount);
                            strMargin = String.valueOf(marginPer);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Same full-screen dialog theme as the row-click copy.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActGiveOrder.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);

                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(ActGiveOrder.this).inflate(R.layout.dialog_gift_scheme, viewGroup, false);

                        ImageView imgGift = (ImageView) dialogView.findViewById(R.id.imgGift);
                        ImageView imgProduct = (ImageView) dialogView.findViewById(R.id.imgProduct);

                        Button btnClose = (Button) dialogView.findViewById(R.id.btnClose);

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

                        // Same four scheme types and row choices as the other copies.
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

                        // The gift picture is loaded only for gift schemes.
                        if (schemeName.equals("Gift Scheme")) {
                            String giftImage = ClassGlobal.news_images_url + giftPhoto;
                            Picasso.with(ActGiveOrder.this).load(giftImage).error(R.drawable.no_image)
                                    .resize(150, 150).into(imgGift);
                            linearGiftImage.setVisibility(View.VISIBLE);
                        } else {
                            linearGiftImage.setVisibility(View.GONE);
                        }

                        // The product picture row shows whenever a file name is present.
                        if (giftProductPhoto != null && !giftProductPhoto.equals("")) {
                            String product_image = ClassGlobal.news_images_url + giftProductPhoto;
                            Picasso.Builder builder = new Picasso.Builder(ActGiveOrder.this);
                            builder.listener(new Picasso.Listener() {
                                @Override
                                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                                    e.printStackTrace();
                                }
                            });

                            builder.build().load(product_image).resize(150, 150).error(R.drawable.no_image).into(imgProduct);
                            linearProductImage.setVisibility(View.VISIBLE);
                        } else {
                            linearProductImage.setVisibility(View.GONE);
                        }

                        txtSchemeName.setText(schemeName);
                        txtProductCategory.setText(productSchemeCategory);

                        // Each empty field shows "NA" instead.
                        if (buyQuantity.length() > 0) {
                            txtBuyQuantity.setText(buyQuantity);
                        } else {
                            txtBuyQuantity.setText("NA");
                        }

                        if (freeQuantity.length() > 0) {
                            txtFreeQuantity.setText(freeQuantity);
                        } else {
                            txtFreeQuantity.setText("NA");
                        }

                        if (netRate.length() > 0) {
                            txtNetRate.setText(netRate);
                        } else {
                            txtNetRate.setText("NA");
                        }

                        if (giftDetail.length() > 0) {
                            txtGiftName.setText(giftDetail);
                        } else {
                            txtGiftName.setText("NA");
                        }

                        if (unitMesure.length() > 0) {
                            txtPacking.setText(unitMesure);
                        } else {
                            txtPacking.setText("NA");
                        }

                        if (gst.length() > 0) {
                            txtGST.setText(gst + "%");
                        } else {
                            txtGST.setText("NA");
                        }

                        txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());

                        if (fldBoxPack.length() > 0) {
                            txtBoxPack.setText(fldBoxPack);
                        } else {
                            txtBoxPack.setText("NA");
                        }

                        if (fldCasePack.length() > 0) {
                            txtCasePack.setText(fldCasePack);
                        } else {
                            txtCasePack.setText("NA");
                        }

                        if (rate.length() > 0) {
                            txtRate.setText(rate);
                        } else {
                            txtRate.setText("NA");
                        }

                        if (mrp.length() > 0) {
                            txtMrp.setText(mrp);
                        } else {
                            txtMrp.setText("NA");
                        }

                        if (netRate.length() > 0) {
                            txtSpacialRate.setText(netRate);
                        } else {
                            txtSpacialRate.setText("NA");
                        }

                        // Profit and margin show "NA" when the calculation could not parse its
                        // inputs.
                        if (strProfit.length() > 0) {
                            txtProfit.setText(String.format("%.2f", profitAmount));
                        } else {
                            txtProfit.setText("NA");
                        }

                        if (strMargin.length() > 0) {
                            txtMarginPer.setText(String.format("%.2f", marginPer) + "%");
                        } else {
                            txtMarginPer.setText("NA");
                        }

                        dialogBuilder.setView(dialogView);

                        final AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();

                        // Closing continues to the add step, and other ways of dismissing add
                        // nothing.
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                add_product_to_cart();
                            }
                        });

                        imgGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in1 = new Intent(ActGiveOrder.this, ActZoomImage.class);
                                in1.putExtra("fld_prod_id", "");
                                in1.putExtra("productImages", giftPhoto);
                                startActivity(in1);
                            }
                        });

                        imgProduct.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent in1 = new Intent(ActGiveOrder.this, ActZoomImage.class);
                                in1.putExtra("fld_prod_id", "");
                                in1.putExtra("productImages", giftProductPhoto);
                                startActivity(in1);
                            }
                        });

                    } else {
                        // Without a scheme name the product is added at once.
                        add_product_to_cart();
                    }
                }

                // Reads the row's fields afresh, maps stock_var to "1", "2" or "3" and starts
                // ActAddProduct with them.
                void add_product_to_cart() {

                    product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                    prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();

                    str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                    comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();

                    rate = myArrayListProduct.get(position).get("fld_rate").toString();
                    mrp = myArrayListProduct.get(position).get("mrp").toString();
                    scheme = myArrayListProduct.get(position).get("scheme").toString();

                    stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();

                    // Exactly "AVAILABLE" gives "1", "NOT AVAILABLE" in any case gives "3", and
                    // anything else gives "2".
                    if (stock_var.equals("AVAILABLE")) {
                        productAvailability = "1";//Available
                    } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                        productAvailability = "3";//Not Available
                    } else {
                        productAvailability = "2";//Other Branch Available
                    }

                    // ClassGlobal's static fields are set to the search box and to 1 before the
                    // start.
                    Intent intent = new Intent(ActGiveOrder.this, ActAddProduct.class);
                    ClassGlobal.ATV_PRODUCT_SEARCH = atv_product;
                    ClassGlobal.record_i_or_u = 1;
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("product_name", prod_name);
                    intent.putExtra("mfg_company", comp_name);
                    intent.putExtra("rate", rate);
                    intent.putExtra("mrp", mrp);
                    intent.putExtra("packing", str_packing);
                    intent.putExtra("scheme", scheme);
                    intent.putExtra("stock_quantity", stock_quantity);
                    intent.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    intent.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());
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
                    intent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                    intent.putExtra("productAvailability", productAvailability);

                    // Saved as pro_name with commit before ActAddProduct opens.
                    String pro_name = atv_product.getText().toString();
                    SharedPreferences preferences = getSharedPreferences("preferences",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("pro_name", pro_name);
                    editor.commit();
                    startActivity(intent);
                }
            });
        }

        /**
         * Holds the data binding, so rows reach their views without findViewById.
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
     * Lists drug groups by name with alternating row colours; tapping one searches that group's
     * products through fetch_product_task and puts a product adapter back on the main list.
     */
    class LazyImageLoader_Search_drug_group extends RecyclerView.Adapter<LazyImageLoader_Search_drug_group.MyViewHolder> {

        /**
         * Kept by the constructor and not read by the adapter's methods.
         */
        private Context context;
        ArrayList<Products> myArrListProduct;

        public LazyImageLoader_Search_drug_group(Context context, ArrayList<Products> myArrListProduct) {
            this.context = context;
            this.myArrListProduct = myArrListProduct;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Reuses the product list-item layout, with its price section hidden in
            // onBindViewHolder.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_product_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {

            // Reads the row at the holder's adapter position, which matches position while
            // binding.
            String groupName = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_name();

            // Groups have no prices, so the MRP and rate section is hidden.
            holder.ll_mrp_rate.setVisibility(View.GONE);

            holder.txt_product_name.setText(groupName);

            // Even positions use row2 and odd ones row1, so neighbouring rows alternate.
            if (position % 2 == 0) {
                holder.ll_search_product.setBackgroundResource(R.color.row2);
            } else {
                holder.ll_search_product.setBackgroundResource(R.color.row1);
            }

            // The whole row is the tap target.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read again at tap time, so the group picked is the one
                    // currently in that row.
                    drugGroupIdForSearch = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_id();
                    String drugGroupName = myArrListProduct.get(holder.getAdapterPosition()).getFld_dgroup_name();

                    tvFastmovingProduct.setText("Product search by " + drugGroupName);

                    // setChecked does not run the checkbox's click listener, so strGenericCb keeps
                    // its value and the frames are switched by hand below.
                    genericCb.setChecked(false);
                    // Clearing the boxes fires their watchers: the name box cancels any pending
                    // search, and the group box's debounce finds it empty.
                    atv_product.setText("");
                    atvDrugGroupWiseProduct.setText("");
                    flProduct.setVisibility(View.VISIBLE);
                    flDrug.setVisibility(View.GONE);

                    // This is not a fast-moving call, so onPreExecute shows only the small bar;
                    // the shared dialog is shown here instead, and fetch_product_task dismisses it
                    // because it is showing.
                    dialog.show();
                    tvFastmovingProduct.setVisibility(View.VISIBLE);
                    startLimit = 0;
                    isFastMovingCall = false;
                    // onPreExecute runs inside executeOnExecutor, capturing strGenericCb before
                    // the reset below, true whenever the checkbox was last checked; the request
                    // then carries this drug group with an empty product name.
                    new fetch_product_task(false, dialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    mainProductAdapter = new ProductsListAdapter(ActGiveOrder.this, MyArrList_Products,
                            false, strGenericCb);
                    mainProductListView.setAdapter(mainProductAdapter);
                    // Reset only after the task and the new adapter have taken its earlier value,
                    // so later typed searches are not generic.
                    strGenericCb = false;

                }
            });
        }

        /**
         * Follows the list given to the constructor; getProductSearch clears that list before it
         * replaces it.
         */
        @Override
        public int getItemCount() {
            return myArrListProduct.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Views of one group row, found once when the holder is created.
         */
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

    }

    /**
     * Cancelling the timer drops any drug-group search still scheduled, so none runs after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

}
