/*
 * Lets a user pick a product, a date range, a branch and, for login type 3, a customer, then asks
 * a report service for purchase rows of that product and shows them in a RecyclerView. onCreate
 * starts the branch request, then initNow reads the saved user id and login type before anything
 * compares login_type_1, and wires every listener. Typing in the product field waits for one
 * second of quiet before getProductSearch fills MyArrListProduct, which the inner BaseAdapter
 * lists; tapping a row stores its item detail id in selectedProductCode. For login type 3, a pause
 * in typing in the customer field runs FetchCustomerAsyncTask, and picking a row sets customerId
 * and strSelectedCustomer. The search button checks these fields, saves them to the
 * "Amountdetailspreff" store and calls getProductwiseCustomerPurchaseReportData, which replaces
 * mydataList and rebuilds the list.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ProductwiseCustPurchaseAdapter;
import com.peltano.nashik.databinding.ActivityProductwiseCustPerrchaseReportDetailsBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.ProductWiseData;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitReportClient;
import com.peltano.nashik.utils.ServiceHandler;
import com.peltano.nashik.utils.Utils;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields carry the picked product, dates, branch and customer from one listener to the next,
 * and the search button reads them all at once, so a value set by a picker stays in force until
 * another picker or the clear button changes it.
 */
public class ProductwiseCustPerrchaseReportDetails extends AppCompatActivity {
    SQLiteDatabase db;
    /**
     * Holds 0 while the user is typing a customer search and 1 right after a customer is picked.
     * The customer TextWatcher and the fetch tasks read it to decide whether to start a lookup or
     * show the drop-down.
     */
    int flag = 0;
    /**
     * Debounce timer for the product search. Each text change cancels it and puts a new one in its
     * place, and onDestroy cancels it so a pending search cannot fire later.
     */
    private Timer timer = new Timer();

        private static final int MY_REQUEST_CODE = 5001;
        private static final String TAG = "HomeActivity";
        private AppUpdateManager appUpdateManager;
        /**
         * Progress dialog shared by the report call. It is built in initNow, so
         * getProductwiseCustomerPurchaseReportData depends on initNow having run.
         */
        ProgressDialog dialog;
        private ClassConnectionDetector cd;
        private TextView txt_header;
        /**
         * Product result adapter. It is replaced on every successful product search and otherwise
         * only told to refresh when the old results are cleared.
         */
        LazyImageLoader_Search_Products dataAdapter;
        private int key_cnt;
        private String max_product_name;
        private ListView list_sqlite;
        private TextView txt_no_match;
        private String search_login;
        /**
         * customerId starts as the saved user id and is overwritten when a customer is picked in
         * FetchCustomerAsyncTask. It is sent as company_user_id with each product search.
         */
        private String customerId, loginType, isLogin,salesman_id;
        /**
         * Set from the saved user id only when the login type is not "3". The login type 1 search
         * path copies it into strSelectedCustomer.
         */
        private String userId;

        Spinner spSelectCustomer,spSelectProduct,spSelectBranch;
        ArrayAdapter<String> ArrayAdapter,productArrayAdapter,branchArrayAdapter;
        /**
         * Starts empty and takes the saved user id only when the login type is not "3".
         */
        private String user_id="";
        private String str_name="";
        /**
         * Item detail id of the product picked from the search list. It stays empty until a row is
         * tapped or after the clear button is used, and the search button refuses to run while it
         * is empty.
         */
        String selectedProductCode="";
        String selectedProductname="";
        Boolean productSelectionFlag=false;

        /**
         * One calendar serves both date pickers, so each picker opens on the last day chosen in
         * either of them, or on today before any choice.
         */
        final Calendar myCalendar = Calendar.getInstance();
        int search_by = 0;
        private AutoCompleteTextView et_product_name;// Search Product Name
        private RecyclerView rvCustPurchasereportDetails;// Displaying Customer Details
        private RecyclerView rvExpiryProductReport;
        private RecyclerView rvExpiryReport;
        FetchCustomerAsyncTask fetchCustomerTask;// Get Customers
        FetchSalesmanCustomerAsyncTask fetchSalesmanCustomerTask;// get customer based on salesman
        private ProductwiseCustPurchaseAdapter custAdapter;

        private ArrayAdapter<String> adapter;// Customer Array Adapter
        /**
         * mFilterTask starts a customer fetch only while this holds 0.
         */
        public int flag_asynktask = 0;// Check if thread is working
        /**
         * mHandler is replaced in initAutoComplete. Its posted tasks run on the main thread, where
         * AsyncTask.execute must be called.
         */
        private Handler h, mHandler=new Handler();
        Integer cust_len = 0;

        Runnable mFilterTask;
        /**
         * Parsed customer rows, each a map keyed by fld_* names. list_customer holds one display
         * string per row in the same order, and picks map a display string back to its row by that
         * shared index.
         */
        ArrayList<HashMap<String, Object>> MyArrList_Customer = new ArrayList<HashMap<String, Object>>();
        List<String> list_customer = new ArrayList<String>();
        List<String> list_products = new ArrayList<String>();
        ArrayList<HashMap<String, Object>> MyArrList_Product = new ArrayList<HashMap<String, Object>>();// products array

        ArrayList<String> procuctArraylist= new ArrayList<>();// products array
        ArrayList<String> branchArrayList= new ArrayList<>();

        /**
         * Report rows. A successful reply replaces this reference with the reply's list, so the
         * RecyclerView adapter has to be rebuilt to see the new rows.
         */
        private List<ProductWiseData> mydataList = new ArrayList<ProductWiseData>();


        /**
         * Product search results. The inner adapter reads this field on every call instead of
         * holding its own list, so it always shows whatever list the field currently points at.
         */
        private ArrayList<Products> MyArrListProduct=new ArrayList<>();

        /**
         * Shared by both fetch tasks. doInBackground resets it and records any failure, and
         * onPostExecute reads it to decide whether to show the connection toast.
         */
        Exception exceptionToBeThrown;
        private SharedPreferences preferences;
        RecyclerView.LayoutManager mLayoutManager;
        private String login_type_1, login_type;
        private int selectedPosition = 0;
        private String userType = "";

        /**
         * Customer id sent with the report. For login type 1 the search button sets it from
         * userId. For other types only a pick in the customer drop-down sets it, so it stays empty
         * until a customer is chosen.
         */
        private String strSelectedCustomer="";
        private String StrSelectedCustomerName="";
        private String searchYear="";
    private String searchMonth="";
        private String reportType="";
        private String strFcmId="";
        private String fromDate="";
        private String toDate="";
        private String productId="";
    private  String branchId="";
        /**
         * Branch id of the spinner's selected Branch, written only by the spinner listener set up
         * in initNow.
         */
        private String strSelectedbranch;

    String[] branches = {"ALL","HO-NASHIK","NASHIK ROAD","PUNE","MUMBAI","DADAR","FMCG","MEDICAL DEVICE","MED-DEVICE-KOLHAPUR"};

        RecyclerView.LayoutManager layoutManager;
        /**
         * getProductSearch builds and attaches the product list only while this equals "Product".
         */
        String selectedType = "Product";// For Product list
    private ActivityProductwiseCustPerrchaseReportDetailsBinding binding;
    private ArrayAdapter branchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding =  DataBindingUtil.setContentView(this,R.layout.activity_productwise_cust_perrchase_report_details);
        // Kept in a field because the product adapter's click handler hides this list after a
        // pick.
        list_sqlite = binding.listSqlite;

        strSelectedCustomer ="";
        getBranches();
        initNow();
    }

    /**
     * Requests the branch list with an empty parameter map.
     */
    private void getBranches() {
        try {
            // The shared progress overlay stays up until one of the two callbacks below dismisses
            // it.
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();

            RetrofitClient.getApi().getBranches(params).enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    Utils.dismissProgressDialog();
                    // Only an HTTP 200 reply with a body whose isResponse() is true can fill the
                    // spinner. The other cases show the server message, a generic text or the HTTP
                    // status message instead.
                    if (response.code() == 200){
                        if (response.body() != null){
                            BaseRetroResponse<List<Branch>> body =  response.body();
                            if (body.isResponse() ){
                                // An empty or null branch list leaves the spinner without an
                                // adapter, so strSelectedbranch is never set.
                                if (body.getResult() != null && body.getResult().size() > 0 ) {
                                    // The spinner shows each Branch through its toString().
                                    // Attaching the adapter normally selects the first row, which
                                    // sets strSelectedbranch through the listener added in
                                    // initNow.
                                    branchAdapter = new ArrayAdapter<>(ProductwiseCustPerrchaseReportDetails.this, R.layout.spinner_dropdown, body.getResult());
                                    branchAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    binding.spBranch.setAdapter(branchAdapter);

                                }
                            }else {
                                Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // Errors thrown while building the call are only printed. The progress overlay shown
            // above is not dismissed on this path.
            e.printStackTrace();
        }
    }

    /**
     * Runs once from onCreate. getPreferenceValues has to run before checkLoginType and the
     * login_type_1 test below, because both call equals on login_type_1, which is unset until
     * then.
     */
    private void initNow() {
        initRecyclerView();
        getPreferenceValues();
        checkLoginType();
        // The clear button starts hidden and appears once the product field text changes.
        binding.clearListbtn.setVisibility(View.GONE);
        binding.btnSearchCustomer.setVisibility(View.GONE);
        cd = new ClassConnectionDetector(this);
        txt_header =  findViewById(R.id.txt_header);
        txt_header.setText("Productwise Customer Purchase Report");
        // Configures the shared report dialog. It is non-cancelable, so only the report callbacks
        // can dismiss it.
        dialog = new ProgressDialog(this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Loading please wait..");
            dialog.setCancelable(false);
        // Only login type 3 gets the customer search wiring, and checkLoginType shows the customer
        // field only for that type as well.
        if(login_type_1.equals("3"))
        {
            initAutoComplete();

        }
        binding.clearListbtn.setOnClickListener(new View.OnClickListener() {
            // Resets the product choice so the next text typed in the field searches again.
            @Override
            public void onClick(View view) {
                // setText runs the product TextWatcher at once. With empty text that watcher only
                // clears productSelectionFlag and schedules a timer task that does nothing.
                binding.etProductName.setText("");
                productSelectionFlag = false;
                MyArrListProduct.clear();
                selectedProductname = "";
                selectedProductCode = "";
                // Runs after the setText above, whose TextWatcher made the button visible again,
                // so the button ends up hidden.
                binding.clearListbtn.setVisibility(View.INVISIBLE);

            }
        });

        binding.spBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner adapter holds the Branch objects from getBranches, so the selected
                // item can be cast straight to Branch.
                Branch selbranch = (Branch) adapterView.getSelectedItem();
                strSelectedbranch = selbranch.getFldBranchId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
                // Calender
                final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        binding.etfromdate.setText("");
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat(ClassGlobal.dateFormat, Locale.US);
                        binding.etfromdate.setText(sdf.format(myCalendar.getTime()));
                        fromDate = sdf.format(myCalendar.getTime());

                    }

                };
                final DatePickerDialog.OnDateSetListener lastdate = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        binding.etToDate.setText("");
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat(ClassGlobal.dateFormat, Locale.US);
                        binding.etToDate.setText(sdf.format(myCalendar.getTime()));
                        toDate=sdf.format(myCalendar.getTime());
                    }

                };

                binding.etfromdate.setOnClickListener(new View.OnClickListener() {

                    // Opens the picker on the shared calendar's current day, and startdate stores
                    // the result as fromDate.
                    public void onClick(View v) {

                        new DatePickerDialog(v.getContext(), startdate, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                    }
                });
                binding.etToDate.setOnClickListener(new View.OnClickListener() {

                    // Opens the picker on the shared calendar's current day, and lastdate stores
                    // the result as toDate.
                    public void onClick(View v) {

                        new DatePickerDialog(v.getContext(), lastdate, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });

                // Product with search
                binding.etProductName.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if(keyCode==KeyEvent.KEYCODE_DEL)
                        {
                            productSelectionFlag = false;
                            Log.d("SelectionKey","On back press");
                        }
                        return false;
                    }
                });

                binding.etProductName.addTextChangedListener(new TextWatcher() {
                    // One second of no further text changes must pass before a product search
                    // runs.
                    private final long DELAY = 1000;

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Showing the button here means that even a programmatic setText makes the
                        // clear button visible.
                        binding.clearListbtn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(final Editable s) {

                        try {
                            binding.clearListbtn.setVisibility(View.VISIBLE);

                            // str_name is a field, so the delayed task reads the text as it stands
                            // when the task runs. Because earlier tasks are cancelled, that is the
                            // text from the last change.
                            str_name = binding.etProductName.getText().toString().trim();
                            // Emptying the field, as a soft keyboard does without key events, lets
                            // the next text search again.
                            if (str_name.equals("")) {
                                productSelectionFlag = false;
                            }

                            // A cancelled Timer cannot take new tasks, so a fresh one is created
                            // each time. Typing "par" quickly schedules three tasks; the first two
                            // are cancelled, and one search for "par" runs one second after the
                            // "r".
                            timer.cancel();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {


                                @Override
                                public void run() {

                                    // Timer tasks run on the timer's own thread, but the search
                                    // shows toasts and a ProgressDialog, which need the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            try {
                                                if (!str_name.equals("")) {
                                                    // When the connection detector reports no
                                                    // connection, a toast is shown and no search is
                                                    // made.
                                                    if (cd.isConnectingToInternet()) {
                                                        if (!user_id.equals(null)) {
                                                            // productSelectionFlag is true once a product has
                                                            // been picked from the list. This stops the picked
                                                            // name, written back into the field, from searching
                                                            // again. Pressing DEL, emptying the field or tapping
                                                            // the clear button sets it back to false.
                                                            if (productSelectionFlag == false) {
                                                                // For login type 3 this sends the id of the picked
                                                                // customer if there is one, and otherwise the saved
                                                                // user id.
                                                                getProductSearch(str_name,customerId);
                                                            }
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "No valid User Found", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                }
                                            }
                                    });
                                    ;
                                }

                            }, DELAY);


                        } catch (Exception ex) {

                            ex.printStackTrace();
                            Log.e("Exception", ex.getMessage());
                        }

                    }

                });

            binding.btnGonenew.setOnClickListener(new View.OnClickListener() {
                    // Validates in this order: login type, product, date range, then the customer
                    // where the path needs one. It stops at the first failure with a dialog, and
                    // only a full pass saves the choices and requests the report.
                    public void onClick(View arg0) {

                        Log.d("login_type_1_atEvent",login_type_1);
                        Log.d("Stack","here");
                        // An empty login type means no saved login, and only the "user Not Found"
                        // dialog is shown.
                        if (!login_type_1.equals(""))
                        {

                            // For login type 1 the customer is the logged-in user.
                            if(login_type_1.equals("1"))
                            {
                                productId=selectedProductCode;
                                if(productId.equals(""))
                                {
                                    showSelectReportDialog("Please Select Product First");
                                }
                                else {
                                    // Both date fields get an error as soon as either date is
                                    // missing, whichever one it is.
                                    if (fromDate.equals("") || toDate.equals("")) {
                                        showSelectReportDialog("Please Select Date Range");
                                        binding.feildtoDate.setError("Please Select Last date");
                                        binding.feildselectdate.setError("Please Select Start date");
                                    }
                                    else {
                                        // userId was filled in getPreferenceValues, because this
                                        // type is not "3". An empty saved id leads to the "Please
                                        // Select Customer" dialog.
                                        strSelectedCustomer=userId;
                                        Log.d("CustomerId",strSelectedCustomer);
                                        if (!strSelectedCustomer.equals("")) {
                                            productId=selectedProductCode;
                                            if(productId.equals(""))
                                            {
                                                showSelectReportDialog("Please Select Product First");

                                            }
                                            else {
                                                SharedPreferences pref;
                                                // Saves the report choices to the
                                                // "Amountdetailspreff" store, overwriting what the
                                                // last search stored under the same keys.
                                                pref = getSharedPreferences("Amountdetailspreff", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = pref.edit();

                                                editor.putString("cust_id", strSelectedCustomer);
                                                editor.putString("cust_name", StrSelectedCustomerName);
                                                editor.putString("fromDate", fromDate);
                                                editor.putString("toDate", toDate);
                                                editor.putString("productId", productId);
                                                editor.putString("branchId", strSelectedbranch);

                                                editor.commit();
                                                editor.apply();
                                                // strSelectedbranch is whatever the branch spinner
                                                // last reported.
                                                getProductwiseCustomerPurchaseReportData(fromDate,toDate,productId,strSelectedbranch,strSelectedCustomer);

                                            }
                                        } else {
                                            showSelectReportDialog("Please Select Customer");

                                        }
                                    }

                                }
                            }else {
                                // All other login types, including 3. This path does not check the
                                // customer, so an empty strSelectedCustomer is sent as it is.
                                productId = selectedProductCode;
                                if (productId.equals("")) {
                                    showSelectReportDialog("Please Select Product First");

                                } else if (fromDate.equals("") || toDate.equals("")) {
                                    showSelectReportDialog("Please Select Date Range");
                                    binding.feildtoDate.setError("Please Select Last date");
                                    binding.feildselectdate.setError("Please Select Start date");

                                } else {
                                    // The date field errors are cleared only on this path. The
                                    // login type 1 path leaves any earlier errors showing.
                                    binding.feildtoDate.setErrorEnabled(false);
                                    binding.feildselectdate.setErrorEnabled(false);
                                    Log.d("CustomerId",strSelectedCustomer);
                                        productId=selectedProductCode;
                                        if(productId.equals(""))
                                        {
                                            showSelectReportDialog("Please Select Product First");
                                        }
                                        else {
                                            SharedPreferences pref;
                                            pref = getSharedPreferences("Amountdetailspreff", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = pref.edit();
                                            // Unlike the login type 1 path, this one does not save
                                            // cust_name.
                                            editor.putString("cust_id", strSelectedCustomer);
                                            editor.putString("fromDate", fromDate);
                                            editor.putString("toDate", toDate);
                                            editor.putString("productId", productId);
                                            editor.putString("branchId", strSelectedbranch);

                                            editor.commit();
                                            editor.apply();
                                            getProductwiseCustomerPurchaseReportData(fromDate,toDate,productId,strSelectedbranch,strSelectedCustomer);

                                        }

                                   }
                            }
                        }else
                        {
                            showSelectReportDialog("user Not Found");
                        }
                    }

                });
        }

    //Get Products from server
    private void getProductSearch(String key_name, String customer_id) {
        // Posts the search text, the fixed type "Product", the login type and the given customer
        // id, keeps a modal dialog up until the reply arrives, and on a non-empty successful reply
        // attaches a new adapter to the product list.
        try {


            // A local dialog, separate from the activity's report dialog, so a product search and
            // a report request can each dismiss their own dialog.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Loading please wait..");
            dialog.setCancelable(false);
            dialog.show();

            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("searchText", key_name);
            mParams.put("type", "Product");
            // login_type always holds the same value as login_type_1, which is set in
            // getPreferenceValues.
            mParams.put("userType", login_type);
            mParams.put("company_user_id", customer_id);

            RetrofitClient.getApi().mobile_get_all_productsNew(mParams).enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {
                    try {


                        // isDestroyed avoids touching a dialog whose activity has already gone.
                        if (!isDestroyed()) dialog.dismiss();
                        // clear() empties the old list before the field is pointed at the reply's
                        // list. The old adapter loses its rows even if the new reply fails, and
                        // is told so.
                        MyArrListProduct.clear();
                        if (dataAdapter != null) dataAdapter.notifyDataSetChanged();
                        // A null body throws here and lands in the catch below, which shows the
                        // exception text; MyArrListProduct is left as the emptied list.
                        MyArrListProduct = (response.body().getResult());
                        Log.d("OutputList", MyArrListProduct.toString());
                        boolean res = response.body().isResponse();
                        // Rows are listed only when the list is non-empty and the success flag is
                        // set; otherwise the "No records found" toast appears.
                        if (MyArrListProduct.size() > 0 && res ) {
                                if(selectedType.equals("Product"))
                                {
                                    // A new adapter is created each time and needs no list
                                    // argument, because it reads MyArrListProduct directly.
                                    dataAdapter = new LazyImageLoader_Search_Products(ProductwiseCustPerrchaseReportDetails.this);
                                    // A product pick hides this list, so it is shown again for
                                    // each new set of results.
                                    binding.listSqlite.setVisibility(View.VISIBLE);
                                    binding.listSqlite.setAdapter(dataAdapter);
                                    dataAdapter.notifyDataSetChanged();
                                }
                        }
                        else {
                            if (!isDestroyed()) dialog.dismiss();
                            Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, "No records found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        if (!isDestroyed()) dialog.dismiss();
                        // Any exception in the reply handling, including a null body or a null
                        // result list, ends here with the exception text shown as a toast.
                        Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, ex.toString(), Toast.LENGTH_SHORT).show();
                        Log.d("ExceptionLog", ex.toString());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ProductwiseCustPerrchaseReportDetails.this,e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Posts the product, dates, customer and branch to the report service. On success it swaps in
     * the returned rows and rebuilds the RecyclerView. It uses the dialog field that initNow
     * built.
     */
    private void getProductwiseCustomerPurchaseReportData(String fromDate, String toDate, String productId, String branch_id, String customer_id) {
        try {
            dialog.show();
            // A branch id of "ALL" is sent as an empty string.
            if(branch_id.equals("ALL"))
                branch_id="";
            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("productId", productId);
            mParams.put("fromDate", fromDate);
            mParams.put("toDate", toDate);
            mParams.put("customerId", customer_id);
            mParams.put("branchId", branch_id);

            RetrofitReportClient.getApi().getTotalProductCustPurchaseReport(mParams).enqueue(new Callback<BaseRetroResponse<List<ProductWiseData>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductWiseData>>> call, Response<BaseRetroResponse<List<ProductWiseData>>> response) {
                    if (response.code() == 200) {
                        // The current list is emptied before the body is checked, so any 200
                        // reply, including a failing one, drops the old rows.
                        mydataList.clear();
                        // The report call reads success from isStatus(), while the other calls in
                        // this screen read isResponse().
                        if (response.body() != null && response.body().isStatus()) {
                            mydataList = response.body().getResult();
                            if (!isDestroyed()) dialog.dismiss();
                            // mydataList now refers to a new list object that the old adapter does
                            // not hold, so a new adapter is built over it.
                            initRecyclerView();
                        } else {
                            if (!isDestroyed()) dialog.dismiss();
                            // Shows the body's message when there is a body, and otherwise the
                            // HTTP status message.
                            Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                            mydataList.clear();
                            // custAdapter exists because initNow called initRecyclerView before
                            // any report could be requested.
                            custAdapter.notifyDataSetChanged();
                            initRecyclerView();
                        }
                    } else {
                        // A reply other than 200 leaves mydataList and the list on screen exactly
                        // as they were.
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductWiseData>>> call, Throwable t) {
                    // On a transport failure the old rows stay on screen and only a short toast
                    // appears.
                    t.printStackTrace();
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(ProductwiseCustPerrchaseReportDetails.this, "Error", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initRecyclerView() {
        // Runs once from initNow with the empty list and again after each report reply. Each call
        // creates a new layout manager and a new adapter over the current mydataList.
        rvCustPurchasereportDetails = binding.rvProductwiseCustPurReport;
        // Tells the RecyclerView that its own size does not change with its content.
        rvCustPurchasereportDetails.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustPurchasereportDetails.setLayoutManager(mLayoutManager);
        custAdapter = new ProductwiseCustPurchaseAdapter(this, mydataList);
        rvCustPurchasereportDetails.setAdapter(custAdapter);
        custAdapter.notifyDataSetChanged();
    }

    private void initProductSpinner() {

        getroductList();

    }

    private void getroductList() {
        // Builds an adapter over list_products for spinner rows but does not attach it to any view
        // here.
        productArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown, list_products);
        productArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
    }

    private void getPreferenceValues() {

        // Reads the saved user id and login type from the "preferences" store. Missing keys come
        // back as empty strings, so later equals calls on them do not fail.
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        customerId = preferences.getString("user_id", "") ;
        Log.d("User Id 18", customerId);

        login_type_1 = preferences.getString("login_type_1", "");

        Log.d("Login Type", login_type_1);
        login_type = login_type_1;
        // For login type 3, userId stays null and user_id stays empty, because the customer comes
        // from the search field instead.
        if(!login_type.equals("3"))
        {
            userId  = customerId;
            user_id=customerId;
            Log.d("userId", userId);
        }
    }

    private void initAutoComplete() {
        // The progress indicator stays hidden until a fetch task's onPreExecute shows it.
        binding.atvProgress.setVisibility(View.GONE);
        // Posts to this handler run on the main thread, which AsyncTask.execute requires.
        mHandler = new Handler();


        // Runs once the user stops typing. It clears earlier results before the new lookup.
        mFilterTask = new Runnable() {
            @Override
            public void run() {
                // Notify the filter that the user has stopped interacting with
                // it.
                if (cd.isConnectingToInternet()) {

                    // Old results are dropped before each lookup, so a reply only ever shows rows
                    // for the latest text.
                    MyArrList_Customer.clear();
                    list_customer.clear();
                    if (flag_asynktask == 0) {
                        // Both branches start FetchCustomerAsyncTask, so the lookup is by name
                        // alone for every login type.
                        if(login_type_1.equals("1"))
                        {
                            fetchCustomerTask = new FetchCustomerAsyncTask();
                            fetchCustomerTask.execute();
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
            // Shadows the activity's cust_len field, and only this watcher uses it.
            private int cust_len;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length, so a field holding only spaces counts as empty.
                cust_len = binding.atvCustomerPurchaseReport.getText().toString().trim().length();
                // flag 0 means the user is typing a search. flag 1 means a customer was just
                // picked, so the text set by the pick does not start another lookup. Emptying the
                // field starts a new search.
                if (cust_len == 0) {
                    flag = 0;
                }
                if (flag == 0) {
                    if (cust_len > 0 ) {

                        // Remove all previous callbacks.
                        mHandler.removeCallbacks(mFilterTask);
                        // Removing the pending task before posting means only the last change in
                        // any 500 ms span fetches. Typing "ab" within that time runs one lookup
                        // for "ab".
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        // An emptied field drops the old rows and cancels any pending lookup.
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        mHandler.removeCallbacks(mFilterTask);

                    }
                } else if (flag == 1) {
                    // After a pick, the text set by the pick cancels any pending lookup instead of
                    // starting one.
                    mHandler.removeCallbacks(mFilterTask);
                }

                // Set again on every text change, replacing the previous listener, since a view
                // keeps only one OnKeyListener.
                binding.atvCustomerPurchaseReport.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Any key event, down or up, clears the result lists and sets flag back to
                        // 0, so editing after a pick searches again.
                        MyArrList_Customer.clear();
                        list_customer.clear();
                        cust_len = binding.atvCustomerPurchaseReport.getText().toString().trim().length();
                        flag = 0;
                        if (cust_len == 0) {
                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            // With an empty field the pending lookup is cancelled and the soft
                            // keyboard is hidden.
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }

                        } else {
                            MyArrList_Customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            // With text left, the lookup is rescheduled to run one second after
                            // this key event.
                            mHandler.postDelayed(mFilterTask, 1000);
                        }
                        // Returning false lets the key still reach the field.
                        return false;
                    }
                });


            }
        });
    }

    // Customers assigned to the logged in salesman
    class FetchSalesmanCustomerAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Filled in the background from the reply and handed to MyArrList_Customer only in
         * onPostExecute, on the UI thread.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        String cust_name;
        protected ProgressDialog dialog = new ProgressDialog(ProductwiseCustPerrchaseReportDetails.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The text is read here on the UI thread, because doInBackground runs off it and must
            // not touch views.
            cust_name = binding.atvCustomerPurchaseReport.getText().toString();
            binding.atvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {

            // Cleared first so onPostExecute sees only this run's failure.
            exceptionToBeThrown = null;

                String data_url = ClassGlobal.base_url+"/get_customers_assigned_to_salesman";

                try {
                    // Building Parameters
                    List<NameValuePair> mparams = new ArrayList<NameValuePair>();
                    mparams.add(new BasicNameValuePair("salesman_id", userId));
                    mparams.add(new BasicNameValuePair("cust_name", cust_name));

                    ServiceHandler mServiceHandler = new ServiceHandler();

                    // Sends the salesman id and the typed name as POST form fields. A null reply
                    // is only logged, so no toast follows and the lists are emptied.
                    String json_data = mServiceHandler.makeServiceCall(data_url,
                            ServiceHandler.POST, mparams);

                    if (json_data != null) {
                        try {


                            // The reply must be a top-level JSON array. getString throws when a
                            // key is missing, which stops the loop; rows parsed before that stay
                            // in rows, and the error toast is shown as well.
                            JSONArray jsonArr = new JSONArray(json_data);


                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject aJsonObject = jsonArr.getJSONObject(i);
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("fld_cust_id", aJsonObject.getString("fld_cust_id"));
                                map.put("fld_cust_code", aJsonObject.getString("fld_cust_code"));
                                map.put("fld_cust_name", aJsonObject.getString("fld_cust_name"));
                                map.put("fld_add1", aJsonObject.getString("fld_add1"));
                                map.put("fld_add2", aJsonObject.getString("fld_add2"));
                                map.put("fld_dist", aJsonObject.getString("fld_dist"));
                                map.put("fld_state", aJsonObject.getString("fld_state"));
                                map.put("fld_telephone", aJsonObject.getString("fld_telephone"));
                                map.put("fld_mobile", aJsonObject.getString("fld_mobile"));
                                map.put("fld_email", aJsonObject.getString("fld_email"));
                                map.put("fld_PartyName", aJsonObject.getString("fld_PartyName"));
                                // The display area text comes from the reply's fld_landmark value.
                                map.put("fld_area_name",aJsonObject.getString("fld_landmark"));

                                rows.add(map);

                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            exceptionToBeThrown = e;
                        }
                    }
                    else
                    {
                        Log.e("JSON Data", "JSON data error!");
                    }
                } catch (final Exception ex)
                {
                    exceptionToBeThrown = ex;
                }

                // The result string is not used; onPostExecute works from rows and
                // exceptionToBeThrown.
                return null;
            }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            try
            {if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                binding.atvProgress.setVisibility(View.GONE);

            }
            catch(Exception ex){}
            finally{
                dialog = null;
            }
            // Every failure, including a JSON parse error, shows the same connection toast.
            if(exceptionToBeThrown!=null)
            {
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }
            binding.atvCustomerPurchaseReport.setEnabled(true);
            // Replaces the customer rows with this run's rows, which keeps the two lists
            // index-aligned.
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            for(int i=0;i<MyArrList_Customer.size();i++)
            {
                String party_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String  customer_id= MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String customer_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String city = MyArrList_Customer.get(i).get("fld_dist").toString();
                String area = MyArrList_Customer.get(i).get("fld_area_name").toString();
                // Each drop-down row shows the customer code, the party name, then area and city
                // on a third line, for example "C1\nName\nArea, City".
                list_customer.add(customer_code+"\n"+party_name+"\n"+area+", "+city);

            }
            if(list_customer.size()>0)
            {

                adapter = new ArrayAdapter<String>(ProductwiseCustPerrchaseReportDetails.this,R.layout.custom_drop_down, list_customer);
                // A threshold of 1 lets the drop-down open after a single typed character.
                binding.atvCustomerPurchaseReport.setThreshold(1);
                // If a customer was picked while this lookup was running, the new rows are not
                // shown.
                if(flag==0)
                {
                    try
                    {
                        binding.atvCustomerPurchaseReport.setAdapter(adapter);
                        binding.atvCustomerPurchaseReport.showDropDown();
                    }
                    catch (Exception ex) {
                        try {ex.printStackTrace();} catch (Exception e) {e.printStackTrace();}

                    }

                    // The tapped text's index in list_customer indexes MyArrList_Customer. That list is
                    // cleared after a pick, so a row can be picked only once per lookup.
                    binding.atvCustomerPurchaseReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            try {
                                // Maps the tapped item back to its row by text. When the text is
                                // not in list_customer, indexOf gives -1, the get throws, and the
                                // catch only logs it.
                                position = list_customer.indexOf(String.valueOf(binding.atvCustomerPurchaseReport.getAdapter().getItem(position)));
                                String strPartyName = MyArrList_Customer.get(position).get("fld_PartyName").toString()
                                        .trim();
                                binding.atvCustomerPurchaseReport.setText(strPartyName);
                                String txtMobileNo = MyArrList_Customer.get(position).get("fld_mobile").toString()
                                        .trim();
                                String txtPhoneNo = MyArrList_Customer.get(position).get("fld_telephone").toString()
                                        .trim();
                                String txtEmail= MyArrList_Customer.get(position).get("fld_email").toString().trim();

                                String txtCity= MyArrList_Customer.get(position).get("fld_dist").toString().trim();

                                String txtAddress= MyArrList_Customer.get(position).get("fld_add1").toString().trim()+" ,"+
                                        MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                                String customer_id= MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();



                                // Saves the picked customer's name, id and contact details to the
                                // "preferences" store. This path does not change customerId or
                                // strSelectedCustomer.
                                SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("cust_name", strPartyName);
                                editor.putString("cust_id", customer_id);
                                editor.putString("cust_mobile_no", txtMobileNo);
                                editor.putString("cust_phone_no", txtPhoneNo);
                                editor.putString("cust_email", txtEmail);
                                editor.putString("cust_city", txtCity);
                                editor.putString("cust_address", txtAddress);
                                editor.commit();

                                binding.atvCustomerPurchaseReport.dismissDropDown();
                                // Clearing both lists after a pick means the same rows cannot be
                                // picked again until the next lookup.
                                list_customer.clear();
                                MyArrList_Customer.clear();
                                flag = 1;
                            } catch (Exception e) {
                                Log.d("List Error",e.toString());

                            }
                        }
                    });
                }

            }



        }
        }

    /**
     * Looks up customers whose name matches the search text and offers them in the customer
     * drop-down. The rows are gathered off the UI thread and listed in onPostExecute.
     */
    class FetchCustomerAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Filled off the UI thread from the reply and moved into MyArrList_Customer in
         * onPostExecute.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        String cust_name;
        protected ProgressDialog dialog = new ProgressDialog(ProductwiseCustPerrchaseReportDetails.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The field text is read before the background step, because doInBackground must not
            // touch views.
            cust_name = binding.atvCustomerPurchaseReport.getText().toString();
            binding.atvProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {

            // Reset so onPostExecute reports only this run's failure.
            exceptionToBeThrown = null;

                String data_url = ClassGlobal.base_url+"/get_customers";

                try {
                    // Building Parameters
                    List<NameValuePair> mparams = new ArrayList<NameValuePair>();
                    // Only the typed name is sent, with no user or salesman id.
                    mparams.add(new BasicNameValuePair("cust_name", cust_name));

                    ServiceHandler mServiceHandler = new ServiceHandler();

                    String json_data = mServiceHandler.makeServiceCall(data_url,
                            ServiceHandler.POST, mparams);

                    if (json_data != null) {
                        try {


                            // Expects a top-level JSON array. A missing key throws in getString,
                            // which ends the loop and keeps the rows parsed so far.
                            JSONArray jsonArr = new JSONArray(json_data);


                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject aJsonObject = jsonArr.getJSONObject(i);
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("fld_cust_id", aJsonObject.getString("fld_cust_id"));
                                map.put("fld_cust_code", aJsonObject.getString("fld_cust_code"));
                                map.put("fld_cust_name", aJsonObject.getString("fld_cust_name"));
                                map.put("fld_add1", aJsonObject.getString("fld_add1"));
                                map.put("fld_add2", aJsonObject.getString("fld_add2"));
                                map.put("fld_dist", aJsonObject.getString("fld_dist"));
                                map.put("fld_state", aJsonObject.getString("fld_state"));
                                map.put("fld_telephone", aJsonObject.getString("fld_telephone"));
                                map.put("fld_mobile", aJsonObject.getString("fld_mobile"));
                                map.put("fld_email", aJsonObject.getString("fld_email"));
                                map.put("fld_PartyName", aJsonObject.getString("fld_PartyName"));
                                // The display area text comes from the reply's fld_landmark value.
                                map.put("fld_area_name",aJsonObject.getString("fld_landmark"));

                                rows.add(map);

                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                            exceptionToBeThrown = e;
                        }
                    }
                    else
                    {
                        Log.e("JSON Data", "JSON data error!");
                    }
                } catch (final Exception ex)
                {
                    exceptionToBeThrown = ex;
                }

                // Returns nothing useful; onPostExecute reads rows and exceptionToBeThrown
                // instead.
                return null;
            }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            try
            {if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Hides the inline progress view. The task's own dialog is dismissed only if it is
                // showing.
                binding.atvProgress.setVisibility(View.GONE);

            }
            catch(Exception ex){}
            finally{
                dialog = null;
            }
            if(exceptionToBeThrown!=null)
            {
                // Parse errors and transport errors both show the same connection toast.
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }
            binding.atvCustomerPurchaseReport.setEnabled(true);
            MyArrList_Customer.clear();
            MyArrList_Customer.addAll(rows);
            list_customer.clear();
            // Builds the visible rows in the same order as MyArrList_Customer, so a row's index in
            // list_customer maps to the same customer.
            for(int i=0;i<MyArrList_Customer.size();i++)
            {
                String party_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
                String  customer_id= MyArrList_Customer.get(i).get("fld_cust_id").toString();
                String customer_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();
                String city = MyArrList_Customer.get(i).get("fld_dist").toString();
                String area = MyArrList_Customer.get(i).get("fld_area_name").toString();
                list_customer.add(customer_code+"\n"+party_name+"\n"+area+", "+city);

            }
            if(list_customer.size()>0)
            {

                adapter = new ArrayAdapter<String>(ProductwiseCustPerrchaseReportDetails.this,R.layout.custom_drop_down, list_customer);
                binding.atvCustomerPurchaseReport.setThreshold(1);
                // The drop-down is attached and opened only while flag is 0, that is, when no pick
                // happened during the lookup.
                if(flag==0)
                {
                    try
                    {
                        binding.atvCustomerPurchaseReport.setAdapter(adapter);
                        binding.atvCustomerPurchaseReport.showDropDown();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Unlike the drop-down itself, this click listener is set even when flag is 1.
                binding.atvCustomerPurchaseReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Hides the soft keyboard once a customer is tapped.
                        View currentView = getCurrentFocus();
                        if (currentView != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
                        }
                        // The adapter's position can differ from list_customer's once the field
                        // filters its rows, so the row is found again by its text.
                        position = list_customer.indexOf(String.valueOf(binding.atvCustomerPurchaseReport.getAdapter().getItem(position)));
                        String strPartyName = MyArrList_Customer.get(position).get("fld_PartyName").toString()
                                .trim();
                        String strCustCode = MyArrList_Customer.get(position).get("fld_cust_code").toString()
                                .trim();
                        Log.d("CustomerData", strPartyName);
                        // The full party name is kept for the cust_name value saved by the login
                        // type 1 search path, while the field may show a shortened form.
                        StrSelectedCustomerName = strPartyName;
                        // Long party names are cut to 27 characters
                        if (strPartyName.length() > 27) {
                            // A 30-character party name keeps its first 27 characters, so the
                            // field shows those 27 characters, "...(", the customer code and ")".
                            String shortName = strPartyName.substring(0, 27);
                            binding.atvCustomerPurchaseReport.setText(shortName + "...(" + strCustCode + ")");
                        } else {
                            binding.atvCustomerPurchaseReport.setText(strPartyName + "(" + strCustCode + ")");
                        }
                        binding.atvCustomerPurchaseReport.getText().equals("");
                        MyArrList_Customer.get(position).get("fld_mobile").toString().trim();
                        MyArrList_Customer.get(position).get("fld_telephone").toString().trim();
                        MyArrList_Customer.get(position).get("fld_email").toString().trim();
                        MyArrList_Customer.get(position).get("fld_dist").toString().trim();
                        MyArrList_Customer.get(position).get("fld_add1").toString().trim();
                        MyArrList_Customer.get(position).get("fld_add2").toString().trim();
                        String customer_id= MyArrList_Customer.get(position).get("fld_cust_id").toString().trim();

                        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Only the customer id is saved to the "preferences" store on this path.
                        editor.putString("cust_id", customer_id);
                        editor.commit();

                        // customerId changes as well, so later product searches send this
                        // customer's id as company_user_id.
                        customerId = customer_id;
                        strSelectedCustomer = customer_id;
                        binding.atvCustomerPurchaseReport.dismissDropDown();
                        list_customer.clear();
                        MyArrList_Customer.clear();
                        // list_customer backs the adapter, so this refresh empties the drop-down.
                        adapter.notifyDataSetChanged();
                        flag = 1;
                    }
                });

            }



        }
        }

    // Class for product search on chnage text
    class LazyImageLoader_Search_Products extends BaseAdapter {
        /**
         * Adapter for the product search results. It reads MyArrListProduct on every call and has
         * no list of its own.
         */
        private Activity activity;
        private LayoutInflater inflater = null;
        /**
         * Per-row scratch value, set again in each getView call before it is read.
         */
        private boolean isOther;


        public LazyImageLoader_Search_Products(Activity a) {
            activity = a;

            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        }

        public int getCount() {
            // Reads the activity field, so the count follows whichever list the field currently
            // points at.
            return MyArrListProduct.size();
        }

        public Object getItem(int posiiton) {
            // Returns the position itself, not the product.
            return posiiton;
        }

        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView txt_product_name, txt_mrp, txt_rate;
            public LinearLayout ll_search_product;
            public LinearLayout ll_mrp_rate;
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View vi = convertView;
            try {


                final ViewHolder holder;
                // Inflates and caches the child views only when there is no recycled view.
                // Otherwise it reuses the ViewHolder stored in the view's tag.
                if (convertView == null) {
                    vi = inflater.inflate(R.layout.list_product_item, null);

                    holder = new ViewHolder();

                    holder.txt_product_name = (TextView) vi.findViewById(R.id.txt_product_name);
                    holder.ll_search_product = vi.findViewById(R.id.ll_search_product);
                    holder.txt_mrp = (TextView) vi.findViewById(R.id.txt_mrp);
                    holder.txt_rate = (TextView) vi.findViewById(R.id.txt_rate);
                    holder.ll_mrp_rate = vi.findViewById(R.id.ll_mrp_rate);

                    vi.setTag(holder);

                } else {
                    holder = (ViewHolder) vi.getTag();

                }

                MyArrListProduct.get(position).getFld_prod_id();
                String fld_prod_name = MyArrListProduct.get(position).getFld_prod_name();
                String unit_messure = MyArrListProduct.get(position).getFld_unit_mesure();
                isOther = MyArrListProduct.get(position).getIsOther();
                // Rows not marked as other are drawn in a fixed blue with the unit in parentheses,
                // for example "Syrup(100 ml)". Rows marked as other are drawn in red with the name
                // alone.
                if (!isOther) {
                    holder.txt_product_name.setTextColor(Color.parseColor("#084387"));
                    holder.txt_product_name.setText(fld_prod_name + "(" + unit_messure + ")");
                }
                else {
                    holder.txt_product_name.setTextColor(getResources().getColor(R.color.red));
                    holder.txt_product_name.setText(fld_prod_name);
                }

                String fld_mrp = MyArrListProduct.get(position).getFld_mrp();
                holder.txt_mrp.setText(fld_mrp);
                String fld_rate = MyArrListProduct.get(position).getFld_rate();
                holder.txt_rate.setText(fld_rate);

                // Alternates the row background: even positions use row2 and odd positions use
                // row1.
                if (position % 2 == 0) {
                    holder.ll_search_product
                            .setBackgroundResource(R.color.row2);
                } else {
                    holder.ll_search_product
                            .setBackgroundResource(R.color.row1);

                }

                // A new listener is attached on every bind and captures this bind's position, so a
                // recycled view always picks the row it currently shows.
                holder.ll_search_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MyArrListProduct.get(position).getFld_prod_id();
                        MyArrListProduct.get(position).getFld_prod_code();
                        String prodName = MyArrListProduct.get(position).getFld_prod_name();
                        MyArrListProduct.get(position).getFld_prod_status();
                        MyArrListProduct.get(position).getFld_box_pack();
                        MyArrListProduct.get(position).getFld_case_pack();
                        MyArrListProduct.get(position).getFld_comp_id();
                        MyArrListProduct.get(position).getFld_comp_name();
                        MyArrListProduct.get(position).getFld_dgroup_id();
                        MyArrListProduct.get(position).getFld_dgroup_name();
                        String fld_ItemDetailId = MyArrListProduct.get(position).getFld_ItemDetailId();
                        MyArrListProduct.get(position).getFld_rate();
                        MyArrListProduct.get(position).getFld_vat();
                        MyArrListProduct.get(position).getNptr();
                        MyArrListProduct.get(position).getNPR();
                        MyArrListProduct.get(position).getGST();
                        MyArrListProduct.get(position).getShelfLocation();
                        MyArrListProduct.get(position).getFld_unit_mesure();
                        MyArrListProduct.get(position).getFld_mrp();
                        MyArrListProduct.get(position).getProductImages();
                        MyArrListProduct.get(position).getFld_cat_name();
                        MyArrListProduct.get(position).getFld_dgroup_info();
                        MyArrListProduct.get(position).getFld_PMfg();
                        MyArrListProduct.get(position).getFld_scheme_given();
                        MyArrListProduct.get(position).getFld_product_type();
                        MyArrListProduct.get(position).getFld_net_rate();
                        MyArrListProduct.get(position).getFld_gift_details();
                        MyArrListProduct.get(position).getTherapeuticCategory();
                        MyArrListProduct.get(position).getFld_schedule();
                        MyArrListProduct.get(position).getFld_gift_photo();
                        MyArrListProduct.get(position).getFld_product_photo();
                        MyArrListProduct.get(position).getFld_product_category();
                        MyArrListProduct.get(position).getFld_buy_qty();
                        MyArrListProduct.get(position).getFld_cd();
                        MyArrListProduct.get(position).getFld_net_margin();
                        MyArrListProduct.get(position).getFld_freeqty();
                        MyArrListProduct.get(position).getFld_valid_till();
                        MyArrListProduct.get(position).getIsProductCompany();

                        // The report is requested by the product's fld_ItemDetailId, not by its
                        // product code.
                        selectedProductCode = fld_ItemDetailId;
                        selectedProductname = prodName;
                                // Hides the result list until the next successful search shows it
                                // again.
                                list_sqlite.setVisibility(View.GONE);
                                // Each setText runs the product TextWatcher, which reschedules the
                                // search timer. The flag set just after still takes effect,
                                // because the search reads it only when the timer fires one second
                                // later.
                                binding.etProductName.setText("");
                                binding.etProductName.setText(selectedProductname);
                        productSelectionFlag = true;

                    }
                });


            } catch (Exception e) {
                // Any failure while binding a row is only printed, and the view is still returned.
                e.printStackTrace();

            }

            return vi;
        }

    }

    //Functions

    private void checkLoginType() {
        // Shows the customer search field only for login type 3. An empty login type leaves the
        // field as the layout set it.
        if (!login_type_1.equals("")) {
            if (login_type_1.equals("3")) {
                Log.d("LoginType:", "Admin");
                binding.custSearchfeild.setVisibility(View.VISIBLE);
            } else {
                Log.d("LoginType:", "customer");

                Log.d("LoginType:", login_type_1);
                binding.custSearchfeild.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dialog titled with the given message that cannot be dismissed by tapping outside it
     * and closes only through its single button.
     */
    private void showSelectReportDialog(String title) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);

        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.cancel();
                    }
                });

        final AlertDialog alertReport = dialog.create();
        alertReport.show();
    }

    private void updateLabel() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

}
