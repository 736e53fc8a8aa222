/*
 * Collects the inputs for a party-wise sales search and passes the server's results to
 * PartyWiseSalesListActivity. On create it reads the signed-in user from shared preferences, wires
 * two date fields to pickers, sets up debounced customer and product suggestion fields, and loads
 * the area list. That list feeds both a searchable multi-select spinner and a multi-choice dialog.
 * Picking a suggestion stores that customer's or product's id. Choosing areas rewrites one shared
 * comma-joined areas string, which is sent with customer suggestions and with the final search.
 * Search checks the dates and that a customer or product id is set, converts the typed dates to
 * yyyy-MM-dd, and opens the list screen only when rows come back.
 */
package com.peltano.nashik.company;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerListener;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CustomerSuggestAdapter;
import com.peltano.nashik.adapters.ProductSuggestAdapter;
import com.peltano.nashik.model.Area;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CustomersAutoTxt;
import com.peltano.nashik.model.PartyWiseSales;
import com.peltano.nashik.model.ProductSearch;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the click listener for the three buttons and as the DateTimeUtils date callback. The
 * button path stores dates in txtFromDate and strFromDate, but the search request reads the
 * etFromDate and etToDate text fields instead.
 */
public class PartyWiseSalesSearchActivity extends AppCompatActivity implements DateTimeUtils.SetDateTime,
        View.OnClickListener {
    EditText etFromDate, etToDate;
    AppCompatAutoCompleteTextView etMultiAreaSelection;
    ImageView ivCloseProduct, ivCloseCustomer;
    /**
     * Set once the to-date picker opens while the from field has text. From then on, the from-date
     * picker caps its range at the typed to-date instead of today. The String named fromDate
     * inside init is a separate local variable.
     */
    boolean fromDate;

    /**
     * Message.what value that both debounce handlers listen for. Sharing one id is fine because
     * the customer field and the product field each have their own handler.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Milliseconds of typing pause before a suggestion request. Each change removes the pending
     * message and posts a new one, so only the last change inside a 300 ms window triggers a
     * fetch.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    private AppCompatAutoCompleteTextView atvSearchCustomer, atvProduct;
    private Handler customerHandler,productHandler;
    private CustomerSuggestAdapter customerSuggestAdapter;//Customer AutoComplete
    private ProductSuggestAdapter productSuggestAdapter;//Product AutoComplete
    private ClassConnectionDetector cd;
    /**
     * Client from RetrofitClient, used for the customer, product and sales calls. The area list
     * goes through apiService below instead.
     */
    private RetrofitAPI retrofitAPI;
    private AppCompatButton btnFromDate, btnToDate, btnSearch;
    private List<ProductSearch> listProduct;
    private List<PartyWiseSales> listPartyWiseSales;
    private List<CustomersAutoTxt> listCustomersAutoTxt;
    private DateTimeUtils dateTimeUtils;
    private TextView txtFromDate, txtToDate,tvMultiAreaSelection;
    /**
     * Set in pairs by onClick just before a picker opens, so setDate knows which field the
     * returned date belongs to.
     */
    private boolean isFromDate, isToDate;
    /**
     * An empty id means nothing was picked, and search refuses when both ids are empty.
     * strFromDate and strToDate start as today, so the date checks in onClick pass before any
     * picker is used.
     */
    private String strProductId = "", strProductName = "", strCustomerId = "", strCustomerName = "", strToDate = "", strFromDate = "",
            userType = "";
    private SharedPreferences preferences;
    private String userName = "", userMobile = "", userEmail = "";
    private String strUserType = "";
    /**
     * Label of whichever customer or product was picked last. It is passed to the list screen.
     */
    private String searchKeyName;
    private String userId = "";
    private ArrayAdapter<Area> areaArrayAdapter;
    private LinearLayout llMultiAreaSelection;

    /**
     * Null until the area list reply succeeds. After that, index i matches selectedAreas[i] and
     * arraylistArea position i.
     */
    String[] areaNames;
    boolean[] selectedAreas;
    /**
     * Kept sorted ascending, so the joined text follows list order rather than click order.
     */
    ArrayList<Integer> selectedAreaIndexes = new ArrayList<>();
    /**
     * Shared by the spinner listener and the dialog's OK button. Each of them resets it before
     * building a new string.
     */
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Comma-joined area names with no trailing comma. An empty value means no area filter.
     * Whichever picker wrote last decides what the next request sends.
     */
    String areas="";
    private ArrayList<Area> arraylistArea = new ArrayList<>();
    /**
     * Passed to the spinner in init and only appended to by areaList. Ids are 1-based list
     * positions.
     */
    final List<KeyPairBoolData> areaItems = new ArrayList<>();

    /**
     * Lenient mode lets the area reply parse even when its JSON is slightly malformed.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    /**
     * Logs every request and response, bodies included, under the tag Retro at warning level.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Five-minute connect and read timeouts mean a stalled area request keeps its progress dialog
     * up that long before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    /**
     * Built during field initialization, before onCreate, from ClassGlobal.base_url. Only areaList
     * uses it.
     */
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_wise_sales);
        init();
    }

    private void init() {
        // Runs first so that userId and userType are filled before any request can read them.
        getPreferenceValues();
        listProduct = new ArrayList<>();
        listPartyWiseSales = new ArrayList<>();
        listCustomersAutoTxt = new ArrayList<>();
        cd = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        dateTimeUtils = new DateTimeUtils(this, this, this);

        etFromDate= findViewById(R.id.etFromDateOfLeaveList);
        etToDate= findViewById(R.id.etToDateOfLeaveList);
        atvSearchCustomer = findViewById(R.id.atvSearchCustomer);
        ivCloseCustomer = findViewById(R.id.ivCloseCustomer);
        ivCloseProduct = findViewById(R.id.ivCloseProduct);
        atvProduct = findViewById(R.id.atvProduct);

        btnToDate = findViewById(R.id.btnToDate);
        btnFromDate = findViewById(R.id.btnFromDate);
        btnSearch = findViewById(R.id.btnSearch);

        txtFromDate = findViewById(R.id.txtFromDate);
        txtToDate = findViewById(R.id.txtToDate);
        etMultiAreaSelection = findViewById(R.id.etMultiAreaSelection);
        llMultiAreaSelection = findViewById(R.id.llMultiAreaSelection);

        //for to day date
        txtFromDate.setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));//from Date
        txtToDate.setText(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));//To Date
        // These stored values begin filled, so the empty-date checks in onClick do not fire at
        // start.
        strToDate = DateTimeUtils.getDatabaseDateFormat(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));//To Date
        strFromDate = DateTimeUtils.getDatabaseDateFormat(DateTimeUtils.getCurrentDate(ClassGlobal.dateFormat));//From Date
        btnToDate.setOnClickListener(this);
        btnFromDate.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        MultiSpinnerSearch multiSelectSpinnerWithSearch = findViewById(R.id.multipleItemSelectionSpinner);
        // Search is on and select-all is off, so areas are ticked one by one through the
        // searchable list.
        multiSelectSpinnerWithSearch.setSearchEnabled(true);
        multiSelectSpinnerWithSearch.setHintText("Select Area");
        multiSelectSpinnerWithSearch.setClearText("Close & Clear");
        multiSelectSpinnerWithSearch.setSearchHint("Search Area");
        multiSelectSpinnerWithSearch.setEmptyTitle("Not Data Found!");
        multiSelectSpinnerWithSearch.setShowSelectAllButton(false);
        multiSelectSpinnerWithSearch.setColorSeparation(true);

        // areaItems is passed in empty and filled later by the areaList reply.
        multiSelectSpinnerWithSearch.setItems(areaItems, new MultiSpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // Rebuilds areas from the full current selection each time. For example, items A
                // and B give "A,B," and the trim leaves "A,B". An empty selection gives "".
                stringBuilder.setLength(0);
                for (int i = 0; i < items.size(); i++) {
                    areas ="";
                    stringBuilder.append(items.get(i).getName());
                    stringBuilder.append(",");
                }
                //Get selected names in strings.
                areas = stringBuilder.toString();
                if (areas.endsWith(",")) {
                    areas = areas.substring(0, areas.length() - 1);              // For removing last comma sign
                }

            }
        });

        // Both text fields start at today in dd-MM-yyyy, the format that
        // getPartyWiseSalesForCompanyUser parses.
        String toDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar mcurrentDateFrom = Calendar.getInstance();
        String fromDate =  new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        // TYPE_NULL keeps the soft keyboard away, so these fields change only through the pickers.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        etFromDate.setText(fromDate);
        etToDate.setText(toDate);


        etFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                selectDateFrom(etFromDate, "from");
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDateTo(etToDate, "to");
            }
        });


        etMultiAreaSelection.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(PartyWiseSalesSearchActivity.this);
            builder.setTitle("Select Area");
            builder.setCancelable(false);
            // areaNames and selectedAreas are only assigned once the areaList reply succeeds.
            // The checked states are kept in selectedAreas between openings.
            builder.setMultiChoiceItems(areaNames, selectedAreas, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    // Sorting keeps the result in list order. Ticking index 2 and then index 0
                    // gives [0, 2], which joins as areaNames[0],areaNames[2].
                    if (isChecked) {
                        selectedAreaIndexes.add(which);
                        Collections.sort(selectedAreaIndexes);
                    } else {
                        // Boxing to Integer makes remove drop that value. Calling remove(which)
                        // with an int would instead remove whatever element sits at that position.
                        Integer integer = which;
                        selectedAreaIndexes.remove(integer);
                    }
                }
            });

            // Rejoins every ticked name. If none are ticked, both areas and the field become
            // empty, which removes the area filter.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Start from an empty builder so earlier selections are not repeated
                    stringBuilder.setLength(0);
                    //Use for loop
                    for (int j = 0; j < selectedAreaIndexes.size(); j++) {
                        //Concat array value
                        stringBuilder.append(areaNames[selectedAreaIndexes.get(j)]);
                        //Check condition
                        if (j != selectedAreaIndexes.size() - 1) {
                            //When j value  not equal
                            //to selectedAreaIndexes size - 1
                            //Add comma
                            stringBuilder.append(",");
                        }
                    }
                    areas = stringBuilder.toString();
                    etMultiAreaSelection.setText(stringBuilder.toString());

                }
            });

            // Ticks changed while the dialog was open stay in selectedAreas and
            // selectedAreaIndexes. Only areas and the field text keep their earlier values, so the
            // next OK uses the newer ticks.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Dismiss dialog
                    dialog.dismiss();
                }
            });

            // The index list, areas and the text are reset inside the loop. They are therefore
            // reset only when at least one area has been loaded.
            builder.setNeutralButton("Clear All", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Use for loop
                    for (int j = 0; selectedAreas != null && j < selectedAreas.length; j++) {
                        //remove all selection
                        selectedAreas[j] = false;
                        //clear area list
                        selectedAreaIndexes.clear();
                        //clear text view value
                        areas="";
                        etMultiAreaSelection.setText("");
                    }
                }
            });
            //show dialog
            builder.show();
        });


        initCustomer();
        initProduct();

        // Called last. Until its reply arrives, areaNames is null and the spinner list is empty.
        areaList();


    }

    /**
     * Loads every area with an empty request map. Success fills areaNames, selectedAreas and
     * areaItems from the same list, so index i refers to the same area in all three.
     */
    private void areaList() {
        // A non-cancelable dialog blocks the screen until the reply or the failure arrives.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            apiService.searchCustomerAreaList(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Area>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Area>>> call, Response<BaseRetroResponse<ArrayList<Area>>> response) {
                    // Dismisses only while the activity is alive, so a reply that arrives after
                    // destroy does not touch a window that has gone.
                    if (!isDestroyed()) dialog.dismiss();

                    arraylistArea.clear();
                    if (response.body() != null && response.body().isResponse()) {
                        // The reply's list replaces the cleared one. Names, checked flags and
                        // spinner rows are then all built from it.
                        arraylistArea = response.body().getResult();

                        areaNames = new String[arraylistArea.size()];

                        for (int i = 0; i < arraylistArea.size(); i++) {

                            areaNames[i] = arraylistArea.get(i).getAreaName();


                        }

                        if (areaNames != null) {

                            // A fresh all-false array, so no area starts ticked in the dialog.
                            selectedAreas = new boolean[areaNames.length];

                        }

                        for (int i = 0; i < arraylistArea.size(); i++) {

                            KeyPairBoolData h = new KeyPairBoolData();
                            // Ids run 1 to n. For example, three areas give ids 1, 2 and 3,
                            // matching areaNames[0] to areaNames[2].
                            h.setId(i + 1);
                            h.setName(arraylistArea.get(i).getAreaName());
                            areaItems.add(h);
                        }


                    } else {
                        if (!isDestroyed()) dialog.dismiss();


                        String message;

                        // Shows the server's own message when it is non-empty, and a generic text
                        // otherwise.
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        } else {
                            message = "Something Went Wrong..!";
                        }


                        Toast.makeText(PartyWiseSalesSearchActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Area>>> call, Throwable t) {
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(PartyWiseSalesSearchActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Missing keys read as empty strings, and those empty values are then sent as they are in the
     * product and sales requests.
     */
    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
        userType = preferences.getString("login_type_1", "");
    }

//Customer
    private void initCustomer() {
        atvSearchCustomer = findViewById(R.id.atvSearchCustomer);
        customerSuggestAdapter = new CustomerSuggestAdapter(this, R.layout.custom_drop_down);

        // The dropdown needs at least two characters, but the debounced fetch below runs for any
        // non-empty text.
        atvSearchCustomer.setThreshold(2);

        atvSearchCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // strCustomerName is set before setText, so the watcher sees matching text. The id
                // is assigned after setText, so the change events from setText cannot wipe it. The
                // new label text also starts one more debounced fetch.
                searchKeyName = strCustomerName = customerSuggestAdapter.getObject(position).getFldCustName() + " "
                        + customerSuggestAdapter.getObject(position).getFldCustCode();
                atvSearchCustomer.setText(strCustomerName);
                strCustomerId = customerSuggestAdapter.getObject(position).getCustId();
            }
        });
        atvSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                customerHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                customerHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                // Text that no longer equals the picked customer's label clears the id, so the
                // search does not go to a customer the field no longer shows.
                if (!s.toString().equals(strCustomerName)) {
                    strCustomerId = "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable text) {// After text change
                // The close icon is shown after any change, including clearing, and is never
                // hidden here.
                ivCloseCustomer.setVisibility(View.VISIBLE);
                if (text.length() == 0) {
                    strCustomerId = "";
                }
            }
        });
        // Created on the main thread, so handleMessage and its view reads run there. It is
        // assigned after the watcher is added, and the watcher uses it only when the text changes,
        // which happens after init.
        customerHandler = new android.os.Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // A request is sent whenever the field has text. Otherwise this trigger just
                    // empties the held list.
                    if (!TextUtils.isEmpty(atvSearchCustomer.getText())) {
                        // The adapter is attached here when a fetch is made, not when the field is
                        // set up.
                        atvSearchCustomer.setAdapter(customerSuggestAdapter);
                        getCustomers(atvSearchCustomer.getText().toString());
                    } else {
                        listCustomersAutoTxt.clear();
                    }
                }
                // Returning false lets the Handler's own handleMessage run too. It does nothing
                // here because it is not overridden.
                return false;
            }
        });

        ivCloseCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which clears the id and posts a debounced
                // pass that empties the list.
                atvSearchCustomer.setText("");
                listCustomersAutoTxt.clear();
            }
        });
        ivCloseProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atvProduct.setText("");
                listProduct.clear();
            }
        });
    }


    /**
     * Sends the typed text together with the current areas value, so suggestions follow whatever
     * areas were chosen before typing. Non-200 replies and network failures are dropped without a
     * message.
     */
    private void getCustomers(String strCustomerName) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("cust_name", strCustomerName);

            hashMap.put("customerArea", areas == null ? "" : areas);

            retrofitAPI.getSalesmanWiseCustomers(hashMap).enqueue(new Callback<BaseRetroResponse<List<CustomersAutoTxt>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Response<BaseRetroResponse<List<CustomersAutoTxt>>> response) {
                    // Cleared first. When the server reports success with no rows, setData is not
                    // called at all.
                    listCustomersAutoTxt.clear();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<CustomersAutoTxt>> b = response.body();
                            if (b.isResponse()) {
                                if (b.getResult() != null && b.getResult().size() > 0) {
                                    listCustomersAutoTxt = b.getResult();
                                    customerSuggestAdapter.setData(listCustomersAutoTxt);
                                    customerSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A not-ok reply hands the adapter the list just cleared, which is
                                // empty.
                                customerSuggestAdapter.setData(listCustomersAutoTxt);
                                customerSuggestAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(PartyWiseSalesSearchActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

//Product

    private void initProduct() {
        atvProduct = findViewById(R.id.atvProduct);
        productSuggestAdapter = new ProductSuggestAdapter(this, R.layout.custom_drop_down);
        atvProduct.setThreshold(2);
        // Unlike the customer field, the adapter is attached once here.
        atvProduct.setAdapter(productSuggestAdapter);
        atvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shown text adds code and unit. Name X, code C and unit U give "X (C) (U)".
                // onTextChanged clears the product id only on empty text, so the id set after this
                // longer label survives.
                searchKeyName = strProductName = productSuggestAdapter.getObject(position).getFldProdName();
                String fldUnitMeasure = productSuggestAdapter.getObject(position).getFldUnitMeasure();
                String fld_cust_code = productSuggestAdapter.getObject(position).getFld_cust_code();
                atvProduct.setText(String.format("%s (%s) (%s)", strProductName,fld_cust_code,fldUnitMeasure));
                strProductId = productSuggestAdapter.getObject(position).getFldItemdetailId();
            }
        });
        atvProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                productHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                productHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
                // Emptying the field drops the id and the held rows, so the next pause that finds
                // text fetches again.
                if (s.length() == 0) {
                    strProductId = "";
                    listProduct.clear();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable text) {// After text change
                ivCloseProduct.setVisibility(View.VISIBLE);
                if (text.length() == 0) {
                    strProductId = "";
                }
            }


        });

        productHandler = new android.os.Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // A fetch happens only while listProduct is empty. A trigger that finds rows
                    // already held empties the list instead. For example, "ab" fetches rows, "abc"
                    // only clears them, and "abcd" fetches again.
                    if (!TextUtils.isEmpty(atvProduct.getText()) && listProduct.size() == 0) {

                        getProducts(atvProduct.getText().toString());
                    } else {
                        listProduct.clear();
                    }
                }
                return false;
            }
        });

    }
    private void getProducts(String strQuery) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("key", strQuery);
            // The key carries the typed text, along with the user's type and id from preferences.
            hashMap.put("userType",userType);
            hashMap.put("compUserId",userId);
            retrofitAPI.searchProduct(hashMap).enqueue(new Callback<BaseRetroResponse<List<ProductSearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductSearch>>> call, Response<BaseRetroResponse<List<ProductSearch>>> response) {
                    // Cleared first. A success with no rows leaves the adapter without a setData
                    // call.
                    listProduct.clear();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<ProductSearch>> b = response.body();
                            if (b.isResponse()) {
                                if (b.getResult() != null && b.getResult().size() > 0) {
                                    listProduct = b.getResult();
                                    productSuggestAdapter.setData(listProduct);
                                    productSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                productSuggestAdapter.setData(listProduct);
                                productSuggestAdapter.notifyDataSetChanged();
                                // A not-ok reply empties the suggestions and shows the server's
                                // message.
                                Toast.makeText(PartyWiseSalesSearchActivity.this, b.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PartyWiseSalesSearchActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductSearch>>> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void setDate(String date) {
        // Each button clears the other flag, so only the picker opened last takes the date.
        if (isFromDate) {
            txtFromDate.setText(date);
            // The shown text stays in the picker's format. The converted copy is used only by the
            // empty checks in onClick.
            strFromDate = DateTimeUtils.getDatabaseDateFormat(date);
        } else if (isToDate) {
            txtToDate.setText(date);
            strToDate = DateTimeUtils.getDatabaseDateFormat(date);
        }
    }

    @Override
    public void setTime(String time) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnFromDate) {
            isFromDate = true;
            isToDate = false;
            DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
        } else if (id == R.id.btnToDate) {
            // strFromDate starts as today, so this toast appears only if that value has become
            // empty.
            if (strFromDate.length() == 0) {
                Toast.makeText(this, "Please select "
                        + "from date first", Toast.LENGTH_SHORT).show();
            } else {
                isToDate = true;
                isFromDate = false;
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
            }
        } else if (id == R.id.btnSearch) {
            if (strFromDate.length() == 0) {
                Toast.makeText(this, "Please select from date", Toast.LENGTH_SHORT).show();
            } else if (strToDate.length() == 0) {
                Toast.makeText(this, "Please select to date", Toast.LENGTH_SHORT).show();
            } else if (strCustomerId.equals("") && strProductId.equals("")) {
                Toast.makeText(this, "Please Search Customer OR Product ", Toast.LENGTH_SHORT).show();
            } else {
                getPartyWiseSalesForCompanyUser();
            }
        }
    }

    /**
     * Reads its dates from etFromDate and etToDate, not from strFromDate or strToDate. Text that
     * cannot be parsed throws ParseException into the catch before any progress dialog or request
     * starts.
     */
    private void getPartyWiseSalesForCompanyUser() {

        try {
            // Convert the entered dd-MM-yyyy dates to the yyyy-MM-dd form the server expects
            String fromDate = etFromDate.getText().toString();
            String toDate = etToDate.getText().toString();
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date parsedFromDate = inputFormat.parse(fromDate);
            String fromFinalDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsedFromDate);
            new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date parsedToDate = inputFormat.parse(toDate);
            String toFinalDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(parsedToDate);

            Utils.showProgressDialog(this);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            // When only one of product or customer was chosen, the other id is sent as an empty
            // string.
            hashMap.put("productId", strProductId);
            hashMap.put("customerId", strCustomerId);
            hashMap.put("fromDate", fromFinalDate);
            hashMap.put("toDate", toFinalDate);
            // A null areas value is sent as an empty string, which means no area filter.
            hashMap.put("customerArea", areas == null ? "" : areas);

            retrofitAPI.getPartyWiseSalesForCompanyUser(hashMap).enqueue(new Callback<BaseRetroResponse<List<PartyWiseSales>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<PartyWiseSales>>> call, Response<BaseRetroResponse<List<PartyWiseSales>>> response) {
                    // Dismissed before any branch runs, so every reply path closes the dialog.
                    Utils.dismissProgressDialog();

                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<PartyWiseSales>> b = response.body();
                            if (b.isResponse()) {
                                // A success with zero rows does nothing visible: no toast and no
                                // navigation.
                                if (b.getResult() != null && b.getResult().size() > 0) {
                                    listPartyWiseSales = b.getResult();
                                    Intent intent = new Intent(PartyWiseSalesSearchActivity.this, PartyWiseSalesListActivity.class);
                                    // The cast requires the returned list to be an ArrayList whose
                                    // items are Parcelable.
                                    intent.putParcelableArrayListExtra("listPartyWiseSales", (ArrayList<? extends Parcelable>) listPartyWiseSales);
                                    intent.putExtra("strCustomerId", strCustomerId);
                                    intent.putExtra("strProductId", strProductId);
                                    // fromDate and toDate go in their typed dd-MM-yyyy form. The
                                    // date extra is rebuilt from the yyyy-MM-dd values for display
                                    // as "from To to".
                                    intent.putExtra("fromDate", fromDate);
                                    intent.putExtra("toDate", toDate);
                                    intent.putExtra("searchKeyName", searchKeyName);
                                    intent.putExtra("areas", areas);

                                    //Final Date
                                    intent.putExtra("date",
                                            DateTimeUtils.getDatabaseDateFormatDMY(fromFinalDate) + " To " + DateTimeUtils.getDatabaseDateFormatDMY(toFinalDate));
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(PartyWiseSalesSearchActivity.this, b.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PartyWiseSalesSearchActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-200 status shows the HTTP reason phrase from the response.
                        Toast.makeText(PartyWiseSalesSearchActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<PartyWiseSales>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(PartyWiseSalesSearchActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

//Date Time Manage

    private void selectDateTo(EditText dateField, String msg) {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();

        // The picker opens on today. This method sets no maximum date; the minimum is the from-date.
        DatePickerDialog pickerDialog_one = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // Only year, month and day change. The Calendar keeps the current time of day,
                // which the dd-MM-yyyy output drops.
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                dateField.setText(sdf.format(c.getTime()));

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

        // The only caller passes "to", so the minimum is set whenever the from field has text.
        if(msg.equals("to")){

            try {
                if (etFromDate.getText().toString().trim().length() > 0) {
                    // Parses with the default locale. A from text that fails to parse is only
                    // logged, and the picker is left without a minimum.
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(date.getTime());
                    // The parsed from-date is at midnight, so the from day itself stays
                    // selectable.
                    pickerDialog_one.getDatePicker().setMinDate(cal.getTimeInMillis());
                    // Records that a to-date may now exist, which switches the from picker's
                    // maximum from today to the to-date field.
                    fromDate = true;

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }


        pickerDialog_one.show();

    }


    /**
     * The picker opens on today. init calls this with "from", so the else branch sets the maximum:
     * the typed to-date once fromDate is set and the to field has text, otherwise today.
     */
    private void selectDateFrom(EditText dateField, String msg) {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();

        DatePickerDialog pickerDialog_one = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                dateField.setText(sdf.format(c.getTime()));

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

        if(msg.equals("to")){

            try {
                if (etFromDate.getText().toString().trim().length() > 0) {
                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(date.getTime());
                    pickerDialog_one.getDatePicker().setMinDate(cal.getTimeInMillis());
                    pickerDialog_one.getDatePicker().setMaxDate(c.getTimeInMillis());
                    fromDate = true;

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else{


            try {
                // For example, after the to picker has been opened and the to field holds a later
                // day, the from picker stops at that day. Before that, it stops at today.
                if (fromDate  && etToDate.getText().toString().trim().length() > 0) {
                    Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(etToDate.getText().toString());
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTimeInMillis(date2.getTime());
                    pickerDialog_one.getDatePicker().setMaxDate(cal2.getTimeInMillis());
                }else{
                    // c still holds the current moment here, because onDateSet has not run yet.
                    pickerDialog_one.getDatePicker().setMaxDate(c.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        // Shown only after the limits are applied, so the first view already respects them.
        pickerDialog_one.show();

    }

}
