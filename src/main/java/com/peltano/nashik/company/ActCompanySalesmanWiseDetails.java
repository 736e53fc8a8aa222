/*
 * Shows a list of salesman details from a report endpoint and lets the user narrow it by salesman
 * name or by area. The screen loads the unfiltered list when it opens, then refetches by name
 * after a debounced text change, or by area after the user picks an area from a list that another
 * debounced search fills. Each fetch replaces salesmanDetailsArrayList and rebuilds the
 * RecyclerView adapter over the new list. One-shot flags isSearch and isSearchArea let only one
 * search run until the matching clear button resets them. Tapping a row's call actions dials its
 * mobile or landline number, asking for the call permission when needed.
 */
package com.peltano.nashik.company;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanySalesmanWiseDeatailsAdapter;
import com.peltano.nashik.databinding.ActivityActCompanySalesmanWiseDetailsBinding;
import com.peltano.nashik.model.Area;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanySalesWiseDetails;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitReportClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the adapter's click listener, so each row's call buttons come back here as showCall and
 * showCallLandLine.
 */
public class ActCompanySalesmanWiseDetails extends AppCompatActivity implements CompanySalesmanWiseDeatailsAdapter.OnItemClickListener{
    private ActivityActCompanySalesmanWiseDetailsBinding binding;
    /**
     * Debounce timer for the salesman-name box; it is replaced on each change because a cancelled
     * Timer cannot take new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Debounce timer for the area box; it is swapped out the same way as timer.
     */
    private Timer areaTimer = new Timer();
    /**
     * Static, so it is shared by every instance of this screen; init gives it a fresh list so an
     * earlier screen's results do not carry over.
     */
    public static ArrayList<Area> arraylistArea;
    private ArrayAdapter<String> adapter;
    AutoCompleteTextView atvArea;
    private ArrayAdapter<CompanySalesWiseDetails> salesmanArrayAdapter;
    private ArrayAdapter<Area> areaArrayAdapter;
    private TextView txt_header;
    private SharedPreferences preferences;
    private String userId = "";
    private String login_type_1;
    private ClassConnectionDetector cd;
    ArrayList<HashMap<String, Object>> MyArrList_SalesmanWise = new ArrayList<HashMap<String, Object>>();
    List<String> list_salesmanWiseDetails = new ArrayList<String>();
    RecyclerView.LayoutManager mLayoutManager;
    int flag = 0;
    private Handler mHandler = new Handler();
    Runnable mFilterTask;
    /**
     * Always the list the current adapter was built over, since every fetch swaps in a new list
     * object and then rebuilds the adapter.
     */
    ArrayList<CompanySalesWiseDetails> salesmanDetailsArrayList = new ArrayList<>();
    boolean isAutoCompleteTextSearched = false;
    private CompanySalesmanWiseDeatailsAdapter companySalesmanWiseDeatailsAdapter;
    private RecyclerView rvSalesmanWiseDetailsReport;
    private RetrofitAPI retrofitAPI;
    private long startLimit = 0L;
    /**
     * One-shot gate: a delayed name search runs only while this is true and sets it false; only
     * the clear button sets it back to true.
     */
    boolean isSearch = true;
    ProgressDialog dialog;
    String salesmanName, branch, contact, area;
    String strSearchText;
    String strCustomerName;
    boolean isAutoCompleteTextSearchedArea = false;
    /**
     * Gate for the area lookup, used the same way as isSearch; the area clear button resets it.
     */
    boolean isSearchArea = true;
    /**
     * Holds the trimmed area text while typing, then the picked area's name; that name is what the
     * area-wise fetch sends.
     */
    String strAreaName = "";
    String strSearchArea;
    boolean isEntered = false;
    /**
     * Lenient parsing lets Gson read replies that are not strictly valid JSON.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * Logs full request and response bodies at warning level under the tag "Retro".
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.w("Retro", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Five-minute connect and read timeouts, so a slow area lookup keeps its progress dialog up
     * that long before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(interceptor)
            .build();
    /**
     * A Retrofit instance built for this screen alone; it backs only apiService.
     */
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.base_url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    /**
     * Used only for the area lookup; the salesman report calls go through
     * RetrofitReportClient.getApi().
     */
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_act_company_salesman_wise_details);
        init();
    }

    /**
     * Order matters: preferences and the connection detector are set before any listener that uses
     * cd, and initRecyclerView runs before the listeners so the adapter exists before any click or
     * reply calls notifyDataSetChanged.
     */
    private void init() {
        getPreferenceValues();
        cd = new ClassConnectionDetector(ActCompanySalesmanWiseDetails.this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Salesman Wise Details");
        arraylistArea = new ArrayList<>();
        dialog = new ProgressDialog(ActCompanySalesmanWiseDetails.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);

        initRecyclerView();
        initAutoComplete();

        // Clears the name box and the current rows, re-arms the name search and reloads the full
        // unfiltered list.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (companySalesmanWiseDeatailsAdapter != null) {
                    binding.atvSalesmanName.setText("");
                    isSearch = true;
                    salesmanDetailsArrayList.clear();
                    companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                    getSalesmanWiseDetailsVisit();
                }
                else
                {
                    binding.atvSalesmanName.setText("");
                    isSearch = true;
                    salesmanDetailsArrayList.clear();
                }
            }
        });

        // Area clear: empties the area box, re-arms the area lookup and reloads the full list.
        binding.btnSearchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (companySalesmanWiseDeatailsAdapter != null) {
                    binding.atvCompanyAjaxArea.setText("");
                    strAreaName.equals("");
                    isSearchArea = true;
                    salesmanDetailsArrayList.clear();
                    companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                    getSalesmanWiseDetailsVisit();
                }
                else
                {
                    binding.atvCompanyAjaxArea.setText("");
                    strAreaName.equals("");
                    isSearchArea = true;
                    salesmanDetailsArrayList.clear();
                }
            }
        });

        // First of two watchers on the name box; this one runs the actual name search.
        // initAutoComplete adds the second.
        binding.atvSalesmanName.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 50; // milliseconds

            @Override
            public void afterTextChanged(Editable s) {

                // Runs when there is text, or when the box is being emptied after a search.
                // Emptying it with no earlier search only blanks strSearchText.
                if ((s != null && s.length() > 0) || isAutoCompleteTextSearched) {

                    try {
                        strSearchText = binding.atvSalesmanName.getText().toString().trim();
                        // Cancelling the old timer drops a search still waiting from an earlier
                        // keystroke. For example, typing "ab" fast schedules for "a", then cancels
                        // it and schedules again for "ab".
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            // TimerTask runs on the timer's own thread, so the
                                            // view and list work is moved back to the main thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A name search starts only while rows are on
                                                    // screen; with an empty list, typing more does not
                                                    // query again.
                                                    if (strSearchText.length() > 0 && salesmanDetailsArrayList.size() != 0) {
                                                        startLimit = 0L;
                                                        isAutoCompleteTextSearched = true;
                                                        // Waits two seconds more. strSearchText is read when
                                                        // this runs, so it searches the latest text, not the
                                                        // text at the time it was posted.
                                                        mHandler.postDelayed(new Runnable() {

                                                            @Override
                                                            public void run() {
                                                                // Posts pile up, one per debounced change, but only
                                                                // the first one while isSearch is true makes a
                                                                // request. Later ones do nothing until the clear
                                                                // button re-arms it.
                                                                if(isSearch)
                                                                {
                                                                    getSearchSalesmanWiseDetailsVisit(strSearchText);
                                                                    isSearch = false;
                                                                }

                                                            }
                                                        }, 2000);


                                                    } else {
                                                        // An emptied box sends an empty salesman_name after
                                                        // two seconds, with no isSearch gate, so each
                                                        // emptying makes its own request.
                                                        if (strSearchText.length() == 0) {
                                                            startLimit = 0L;
                                                            isAutoCompleteTextSearched = false;
                                                            mHandler.postDelayed(new Runnable() {

                                                                @Override
                                                                public void run() {
                                                                    getSearchSalesmanWiseDetailsVisit(strSearchText);
                                                                }
                                                            }, 2000);

                                                        }
                                                    }
                                                }
                                            });

                                        } catch (Exception exceptionBag) {
                                            exceptionBag.printStackTrace();
                                        }

                                    }
                                },
                                DELAY
                        );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    strSearchText = "";
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Area lookup watcher: waits two seconds after the last change, then fills the area
        // drop-down.
        binding.atvCompanyAjaxArea.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 2000; // milliseconds

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    strAreaName = binding.atvCompanyAjaxArea.getText().toString().trim();
                    // Same cancel-and-replace debounce as the name box, with a 2000 ms delay.
                    areaTimer.cancel();
                    areaTimer = new Timer();
                    areaTimer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Looks up areas only when there is text and no
                                                // suggestions are loaded yet. Once a lookup returns
                                                // rows, further typing does not query again until
                                                // the box is emptied, which clears the list.
                                                if (strAreaName.length() > 0 && arraylistArea.size() == 0) {
                                                    if (cd.isConnectingToInternet()) {
                                                        // Offline typing leaves isSearchArea unchanged, so
                                                        // the lookup can still run once the device is back
                                                        // online.
                                                        if (isSearchArea) {
                                                            searchCustomerAreaList(strAreaName);
                                                            isSearchArea = false;
                                                        }
                                                    }
                                                } else {
                                                    if (strAreaName.length() == 0) {
                                                        arraylistArea.clear();
                                                    }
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

        // Picking a suggestion stores its name and fetches the rows for that area.
        binding.atvCompanyAjaxArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
                // The item comes from areaArrayAdapter, which searchCustomerAreaList set when it
                // attached the suggestions.
                Area areaObj = areaArrayAdapter.getItem(pos);
                strAreaName = areaObj.getAreaName();
                isEntered = true;
                ClassGlobal.hideKeyboard(ActCompanySalesmanWiseDetails.this);
                // The fetch reads the area from strAreaName, which was just set above, not from
                // its argument.
                getSearchSalesmanWiseDetailsVisitAreaWise(strSearchArea);

            }
        });

        // Loads the full unfiltered list when the screen opens.
        getSalesmanWiseDetailsVisit();
    }

    /**
     * Fetches all salesman rows with no filter and shows them, or shows a toast and clears the
     * rows when the reply is empty or has a false status.
     */
    private void getSalesmanWiseDetailsVisit() {

        ProgressDialog progressDialog = new ProgressDialog(ActCompanySalesmanWiseDetails.this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // An empty parameter map asks the endpoint for every row.
        HashMap<String, String> params = new HashMap<>();

        try {
            // Call the API call
            RetrofitReportClient.getApi().getSalesmanWise(params).enqueue(new Callback<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> call, Response<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> response) {
                    dismiss(progressDialog);
                    if (response.body() != null && response.body().isStatus()) {

                        // The list reference is replaced, not filled, so the old adapter still
                        // points at the old list; initRecyclerView builds a new adapter over this
                        // one.
                        salesmanDetailsArrayList = response.body().getResult();

                       initRecyclerView();
                        // Only sets the four fields, so after the loop they hold the last row's
                        // values, or their earlier values when the result is empty.
                        for (int i=0; i < salesmanDetailsArrayList.size() ; i++)
                        {
                            salesmanName = salesmanDetailsArrayList.get(i).getFld_adm_name();
                            branch = salesmanDetailsArrayList.get(i).getFld_branch_name();
                            contact = salesmanDetailsArrayList.get(i).getFld_mobile_no();
                            area = salesmanDetailsArrayList.get(i).getFld_area();
                        }

                    } else {
                        // A missing body or false status keeps the same list object and empties it
                        // in place, so the existing adapter's notify is enough here.
                        Toast.makeText(ActCompanySalesmanWiseDetails.this, "No Record Found", Toast.LENGTH_SHORT).show();
                        salesmanDetailsArrayList.clear();
                        companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> call, Throwable t) {
                    // On failure the current list stays on screen and the failure is reported.
                    dismiss(progressDialog);
                    Toast.makeText(ActCompanySalesmanWiseDetails.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(this, e.getMessage(), null);
        }
    }

    /**
     * Fetches rows whose salesman matches s, sent as salesman_name; an empty s is sent as an empty
     * value.
     */
    private void getSearchSalesmanWiseDetailsVisit(String s) {

        ProgressDialog progressDialog = new ProgressDialog(ActCompanySalesmanWiseDetails.this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();


        HashMap<String, String> params = new HashMap<>();
        // The key must match what the report endpoint reads for the name filter.
        params.put("salesman_name",s);

        try {
            // Call the API call
            RetrofitReportClient.getApi().getSalesmanWise(params).enqueue(new Callback<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> call, Response<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> response) {
                    dismiss(progressDialog);

                    if (response.body() != null && response.body().isStatus()) {

                        // Replacing the list here is why both branches below rebuild the adapter
                        // rather than only notifying it.
                        salesmanDetailsArrayList = response.body().getResult();

                        if(salesmanDetailsArrayList.size() > 0)
                        {
                            // An empty result is treated like a failed one: a toast is shown and
                            // the list is cleared. The adapter still holds the old list, so it is
                            // rebuilt over the new empty one.
                            initRecyclerView();
                        }
                        else
                        {
                            Toast.makeText(ActCompanySalesmanWiseDetails.this, "No Record Found", Toast.LENGTH_SHORT).show();
                            salesmanDetailsArrayList.clear();
                            initRecyclerView();
                        }


                    } else {
                        Toast.makeText(ActCompanySalesmanWiseDetails.this, "No Record Found", Toast.LENGTH_SHORT).show();
                        salesmanDetailsArrayList.clear();
                        companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> call, Throwable t) {
                    dismiss(progressDialog);
                    // The failure is reported, and the earlier rows are not left as this search's.
                    Toast.makeText(ActCompanySalesmanWiseDetails.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    salesmanDetailsArrayList.clear();
                    companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(this, e.getMessage(), null);
        }

    }

    /**
     * Fetches the rows for the area in strAreaName. The parameter s is not read.
     */
    private void getSearchSalesmanWiseDetailsVisitAreaWise(String s) {
        ProgressDialog progressDialog = new ProgressDialog(ActCompanySalesmanWiseDetails.this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();


        HashMap<String, String> params = new HashMap<>();
        // Sent under the key area, with the name picked from the drop-down.
        params.put("area",strAreaName);

        try {
            // Call the API call
            RetrofitReportClient.getApi().getSalesmanWise(params).enqueue(new Callback<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> call, Response<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> response) {
                    dismiss(progressDialog);

                    if (response.body() != null && response.body().isStatus()) {

                        // Rebuilt even for an empty result, which then shows no rows and no toast.
                        salesmanDetailsArrayList = response.body().getResult();

                         initRecyclerView();


                    } else {
                        Toast.makeText(ActCompanySalesmanWiseDetails.this, "No Record Found", Toast.LENGTH_SHORT).show();
                        salesmanDetailsArrayList.clear();
                        companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> call, Throwable t) {
                    dismiss(progressDialog);
                    Toast.makeText(ActCompanySalesmanWiseDetails.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    salesmanDetailsArrayList.clear();
                    companySalesmanWiseDeatailsAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(this, e.getMessage(), null);
        }
    }

    /**
     * Fetches area names that match the typed text and shows them as drop-down suggestions on the
     * area box.
     */
    private void searchCustomerAreaList(String strAreaName)
    {
        final ProgressDialog progressDialog = new ProgressDialog(ActCompanySalesmanWiseDetails.this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try{

            HashMap<String, String> args = new HashMap<>();
            // The typed text goes out under searchName; the parameter here hides the field with
            // the same name.
            args.put("searchName", strAreaName);
            // Uses this screen's own apiService, with its long timeouts and body logging, not the
            // report client.
            apiService.searchCustomerAreaList(args).enqueue(new Callback<BaseRetroResponse<ArrayList<Area>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Area>>> call, Response<BaseRetroResponse<ArrayList<Area>>> response) {
                    dismiss(progressDialog);
                    // Cleared first so a failed or empty reply leaves no stale suggestions, and
                    // the area watcher's empty-list check lets the next typed text query again.
                    arraylistArea.clear();

                    // This endpoint's success flag is read with isResponse, while the report calls
                    // use isStatus.
                    if (response.body() != null && response.body().isResponse()) {

                        // May be null; the check below covers that before the adapter is built.
                        arraylistArea = response.body().getResult();

                        if (arraylistArea != null && arraylistArea.size() > 0) {
                            // A new adapter over the fresh list, shown right away, since the box's
                            // own filtering would not open the drop-down for results that arrive
                            // later.
                            areaArrayAdapter = new ArrayAdapter<Area>(ActCompanySalesmanWiseDetails.this, R.layout.spinner_dropdown, arraylistArea);
                            binding.atvCompanyAjaxArea.setAdapter(areaArrayAdapter);
                            binding.atvCompanyAjaxArea.showDropDown();
                        }
                    } else {
                        progressDialog.dismiss();

                        // Falls back to a fixed text when the body or its message is missing or
                        // empty.
                        String message = response.body() != null ? response.body().getMessage() : null;
                        if (message == null || message.isEmpty()) {
                            message = "Something Went Wrong..!";
                        }
                        Toast.makeText(ActCompanySalesmanWiseDetails.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Area>>> call, Throwable t) {
                    dismiss(progressDialog);
                    Toast.makeText(ActCompanySalesmanWiseDetails.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Dismisses a loading dialog from a reply; a reply that comes after the screen was finished
     * or recreated finds the dialog's window already gone, which dismiss() reports by throwing.
     */
    private static void dismiss(ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the activity's window is already gone
        }
    }

    /**
     * Builds a new layout manager and adapter over whatever salesmanDetailsArrayList points to
     * now. Callers must call it after they replace that list.
     */
    private void initRecyclerView() {
        rvSalesmanWiseDetailsReport = binding.rvSalesmanWiseDetailsReport;
        rvSalesmanWiseDetailsReport.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSalesmanWiseDetailsReport.setLayoutManager(mLayoutManager);
        // The activity is passed both as the context and as the row click listener.
        companySalesmanWiseDeatailsAdapter = new CompanySalesmanWiseDeatailsAdapter(this, salesmanDetailsArrayList,this);
        rvSalesmanWiseDetailsReport.setAdapter(companySalesmanWiseDeatailsAdapter);

    }

    private void getPreferenceValues() {

        // Missing keys come back as empty strings.
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        login_type_1	= preferences.getString("login_type_1","");
    }

    /**
     * Hides the progress view and adds a second name-box watcher that schedules mFilterTask. That
     * task only clears the suggestion lists or warns when offline, and makes no request.
     */
    private void initAutoComplete() {
        binding.atvProgress.setVisibility(View.GONE);
        mHandler = new Handler();
        // With a connection it empties both suggestion lists; offline it only shows a toast.
        mFilterTask = new Runnable() {
            public void run() {
                if (cd.isConnectingToInternet()) {
                    MyArrList_SalesmanWise.clear();
                    list_salesmanWiseDetails.clear();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT)
                            .show();

                }
            }
        };

        // Runs next to the first name watcher, so each change in the name box triggers both.
        binding.atvSalesmanName.addTextChangedListener(new TextWatcher() {
            private int cust_len;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cust_len = binding.atvSalesmanName.getText().toString().trim().length();

                // flag starts at 0 and the key listener below sets it to 0. While it is 0, typing
                // re-posts the task 500 ms out and an empty box cancels it.
                if (flag == 0) {
                    if (cust_len > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        MyArrList_SalesmanWise.clear();
                        list_salesmanWiseDetails.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                } else if (flag == 1) {
                    mHandler.removeCallbacks(mFilterTask);
                }

                // Replaces the key listener on every text change. A key press resets flag, and
                // either hides the keyboard when the box is empty or re-posts the task one second
                // out.
                binding.atvSalesmanName.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        MyArrList_SalesmanWise.clear();
                        list_salesmanWiseDetails.clear();
                        cust_len = binding.atvSalesmanName.getText().toString().trim().length();
                        flag = 0;
                        if (cust_len == 0) {
                            MyArrList_SalesmanWise.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            }
                        } else {
                            MyArrList_SalesmanWise.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            mHandler.postDelayed(mFilterTask, 1000);
                        }

                        // Returning false lets the key event carry on to the text box, so typing
                        // still works.
                        return false;
                    }
                });
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the company dashboard and finishes this screen instead of just popping it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishing after starting the dashboard keeps this screen off the back stack.
     */
    protected void dialogOnBackPress() {
        startActivity(new Intent(this, ActCompanyDashboard.class));
        finish();

    }

    /**
     * Dials the row's mobile number straight away when the call permission is granted. From
     * Android 6.0 (API 23) on, without the permission, it only asks for it with request code 1 and
     * does not dial.
     */
    @Override
    public void showCall(CompanySalesWiseDetails companySalesWiseDetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call straight away instead of opening the dialer, which
                // is why CALL_PHONE is needed.
                intent.setData(Uri.parse("tel:" + companySalesWiseDetails.getFld_mobile_no()));
                startActivity(intent);
            } else {
                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + companySalesWiseDetails.getFld_mobile_no()));
            startActivity(intent);

        }
    }

    /**
     * Same as showCall but dials the row's landline number.
     */
    @Override
    public void showCallLandLine(CompanySalesWiseDetails companySalesWiseDetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + companySalesWiseDetails.getFld_phone_no()));
                startActivity(intent);
            } else {
                Log.v("TAG", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + companySalesWiseDetails.getFld_phone_no()));
            startActivity(intent);

        }
    }

    /**
     * Stops both debounce timers and drops every pending delayed search and filter task, so none
     * of them runs after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        areaTimer.cancel();
        // A null token removes all callbacks and messages on this handler, including the
        // two-second search posts.
        mHandler.removeCallbacksAndMessages(null);
    }
}
