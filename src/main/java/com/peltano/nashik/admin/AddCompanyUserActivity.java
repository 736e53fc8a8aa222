/*
 * Screen for creating a company user, or editing one when an existing user arrives in the "user"
 * intent extra. The user fills text fields and picks any number of branches, companies and
 * suppliers from server-backed suggestion boxes. Each picker pairs an AutoCompleteTextView with a
 * RecyclerView of chosen items: typing is debounced through a Handler before a lookup refreshes
 * the suggest adapter, picks are appended to the chosen list, and the delete callbacks remove from
 * it. The user-id field is checked against the server as it is edited. On submit the chosen lists
 * become comma-joined id strings, inputs are validated in a fixed order, and one request sends
 * everything with the logged-in user's id; success opens CompanyUserActivity and closes this
 * screen.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.BranchNamesAdapter;
import com.peltano.nashik.adapters.BranchSuggestAdapter;
import com.peltano.nashik.adapters.CompanyNamesAdapter;
import com.peltano.nashik.adapters.CompanySuggestAdapter;
import com.peltano.nashik.adapters.SupplierNamesAdapter;
import com.peltano.nashik.adapters.SupplierSuggestAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.model.CompanyUser;
import com.peltano.nashik.model.Supplier;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.MyRetrofit;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the delete listener for all three chosen-item adapters. The listXName lists hold what
 * gets submitted, while listCompany, listSupplier and listBranch only hold the latest suggestion
 * results.
 */
public class AddCompanyUserActivity extends Activity implements CompanyNamesAdapter.OnItemClick, SupplierNamesAdapter.OnItemClick, BranchNamesAdapter.OnItemClick {
    private SharedPreferences preferences;
    /**
     * Read from the "preferences" store in getPreferenceValues; of these, only userId is sent with
     * the submit request.
     */
    private String userId, userName, userMobile, userEmail;
    private Spinner spnBranchName;
    private ArrayAdapter<Branch> branchAdapter;
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector cd;
    private TextView txt_header;

    private EditText etName, etUserId, etEmailId, etMobile, etPassword;
    private Button btnSubmit;
    private List<Branch> listBranch;
    private List<Company> listCompany;
    private List<Supplier> listSupplier;
    /**
     * Comma-joined ids rebuilt from the chosen lists on every submit; an empty string means
     * nothing was chosen and fails validation.
     */
    private String strBranch = "", strSupplier = "", strCompany = "";
    /**
     * strCompanyUserId stays "" for a new user and holds the edited user's id otherwise, so the
     * server receives it empty when adding.
     */
    private String strName = "", strUserId = "", strEmailId = "", strMobile = "", strPassword = "", strCompanyUserId = "";
    /**
     * Non-null only when the screen was opened with a "user" extra; its presence makes submit send
     * an existing user id.
     */
    private CompanyUser companyUser;
    private AutoCompleteTextView atvCompany, atvSupplier, atvBranch;

    private RecyclerView recyclerCompanyNames, recyclerSupplierNames, recyclerBranchNames;

    /**
     * Chosen items shown in the recyclers and submitted. setValues replaces these references with
     * the edited user's lists, so their adapters must be rebuilt after any reassignment.
     */
    private List<Company> listCompanyNames;
    private List<Supplier> listSupplierName;
    private List<Branch> listBranchName;

    private CompanyNamesAdapter companyNamesAdapter;
    private SupplierNamesAdapter supplierNamesAdapter;
    private BranchNamesAdapter branchNamesAdapter;

    private CompanySuggestAdapter companySuggestAdapter;
    private SupplierSuggestAdapter supplierSuggestAdapter;
    private BranchSuggestAdapter branchSuggestAdapter;

    /**
     * One Handler per picker, so a pending lookup for one box is not cancelled by typing in
     * another box.
     */
    private Handler supplierHandler, companyHandler, branchHandler;

    /**
     * Milliseconds a box must stay unchanged before its lookup fires.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Message code shared by all three handlers; removeMessages acts per Handler, so the shared
     * value does not make the boxes interfere.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private ProgressBar progressBarUser;

    /**
     * Runs after every edit of the user-id field, so each keystroke that leaves text issues a
     * separate existence check; this watcher has no delay or debounce.
     */
    private final TextWatcher userTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            // Skipping empty text also stops the clear() in checkUserExist from triggering a
            // second check on the now-empty field.
            if (!etUserId.getText().toString().isEmpty()) {
                checkUserExist(etUserId, progressBarUser);
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_user);

        init();
    }

    /**
     * Order matters here: the three pickers are built before setValues so the edit path can
     * replace their lists and adapters, and the user-id watcher is attached last so filling in an
     * existing user's name does not fire an existence check.
     */
    private void init() {
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Add Company User");
        getPreferenceValues();


        cd = new ClassConnectionDetector(this);

        listCompany = new ArrayList<>();
        listBranch = new ArrayList<>();
        listSupplier = new ArrayList<>();

        listCompanyNames = new ArrayList<>();
        listSupplierName = new ArrayList<>();
        listBranchName = new ArrayList<>();

        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);


        etName = findViewById(R.id.etName);
        etUserId = findViewById(R.id.etUserId);
        etEmailId = findViewById(R.id.etEmailId);
        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        btnSubmit = findViewById(R.id.btnSubmit);
        progressBarUser = findViewById(R.id.pbUser);


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        initCompany();
        initSupplier();
        initBranches();

        // The initial branch lookup runs only when a connection is detected; company and supplier
        // suggestions wait until the user types.
        if (cd.isConnectingToInternet()) {
            getBranches("");
        }


        if (getIntent().hasExtra("user")) {
            companyUser = getIntent().getParcelableExtra("user");

            setValues();
        }
        etUserId.addTextChangedListener(userTextWatcher);
    }


    /**
     * Posts the trimmed user id as "username". A successful reply whose response flag is false
     * counts as a rejected name: the field is cleared and the server's message is shown in an
     * error dialog. A true flag leaves the field as typed, and a non-2xx status or empty body
     * shows a generic error.
     */
    private void checkUserExist(EditText editText, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("username", editText.getText().toString().trim());
        MyRetrofit.getRetrofitAPI().checkUserNameExist(map).enqueue(new Callback<BaseRetroResponse>() {
            @Override
            public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                // The progress bar is hidden on both the response and the failure path, so it
                // never stays visible after a reply.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    if (!response.body().isResponse()) {
                        etUserId.getText().clear();
                        ClassGlobal.showErrorDialog(AddCompanyUserActivity.this, response.body().getMessage(), null);
                    }
                } else ClassGlobal.showErrorDialog(AddCompanyUserActivity.this, "Invalid response", null);
            }

            @Override
            public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ClassGlobal.showResponseError(AddCompanyUserActivity.this, t, null);
            }
        });
    }

    /**
     * Adopts the edited user's lists as the chosen lists and rebuilds each adapter, because the
     * adapters made during init still hold the earlier empty lists. The pick listeners and delete
     * callbacks read the fields at call time, so later edits go to the new lists.
     */
    private void setValues() {
        listCompanyNames = companyUser.getCompanies();
        initCompanyNamesAdapter();

        listSupplierName = companyUser.getSuppliers();
        initSupplierNamesAdapter();

        listBranchName = companyUser.getBranches();
        initBranchNamesAdapter();

        etName.setText(companyUser.getFldName());
        etUserId.setText(companyUser.getFldUsername());
        etPassword.setText(companyUser.getFldPassward());
        etEmailId.setText(companyUser.getFldUseremail());
        etMobile.setText(companyUser.getFldUsermobile());

    }

    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }


    /**
     * Reads every field fresh, rebuilds the three id strings from the chosen lists, then
     * validates. Only the first failing check is reported, with the text fields checked before
     * branch, company and supplier.
     */
    private void submit() {
        strName = etName.getText().toString();
        strEmailId = etEmailId.getText().toString();
        strPassword = etPassword.getText().toString();
        strMobile = etMobile.getText().toString();
        strUserId = etUserId.getText().toString();

        if (companyUser != null) strCompanyUserId = companyUser.getFldCuserId();

        // Reset first so a list emptied since the last attempt cannot leave an older id string
        // behind and slip past validation.
        strCompany = "";
        strSupplier = "";
        strBranch = "";
        if (listCompanyNames != null && listCompanyNames.size() > 0) {
            // For chosen companies with ids 3 and 7, the builder holds "3,7," (a separator after
            // every id) before Utils.removeLastCharacter is applied.
            StringBuilder builder = new StringBuilder();
            for (Company company : listCompanyNames) {
                builder.append(company.getFldCompId()).append(",");
            }
            strCompany = Utils.removeLastCharacter(builder.toString());
        }

        if (listSupplierName != null && listSupplierName.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Supplier supplier : listSupplierName) {
                builder.append(supplier.getFldSupplierId()).append(",");
            }
            strSupplier = Utils.removeLastCharacter(builder.toString());
        }

        if (listBranchName != null && listBranchName.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Branch branch : listBranchName) {
                builder.append(branch.getFldBranchId()).append(",");
            }
            strBranch = Utils.removeLastCharacter(builder.toString());
        }


        // Only exact empty strings are rejected here; whitespace-only input passes, and no format
        // check is made on email or mobile.
        if (strName.equals("")) {
            etName.requestFocus();
            etName.setError("Please enter name");
        } else if (strUserId.equals("")) {
            etUserId.requestFocus();
            etUserId.setError("please enter user Id");
        } else if (strEmailId.equals("")) {
            etEmailId.requestFocus();
            etEmailId.setError("please enter email Id");
        } else if (strMobile.equals("")) {
            etMobile.requestFocus();
            etMobile.setError("please enter mobile no.");
        } else if (strPassword.equals("")) {
            etPassword.requestFocus();
            etPassword.setError("please enter password");
        } else if (strBranch.equals("")) {
            Toast.makeText(this, "Please select branch", Toast.LENGTH_SHORT).show();
        } else if (strCompany.equals("")) {
            Toast.makeText(this, "Please select company", Toast.LENGTH_SHORT).show();
        } else if (strSupplier.equals("")) {
            Toast.makeText(this, "Please select supplier", Toast.LENGTH_SHORT).show();
        } else {
            submitCompanyUser();
        }
    }

    /**
     * Sends the validated values plus the logged-in userId under fixed keys; the progress dialog
     * shown here is dismissed in both callbacks.
     */
    private void submitCompanyUser() {
        try {
            Utils.showProgressDialog(AddCompanyUserActivity.this);
            HashMap<String, String> map = new HashMap<>();
            map.put("strName", strName);
            map.put("strUserId", strUserId);
            map.put("strEmailId", strEmailId);
            map.put("strMobile", strMobile);
            map.put("strPassword", strPassword);
            map.put("strBranch", strBranch);
            map.put("strCompany", strCompany);
            map.put("strSupplier", strSupplier);
            map.put("userId", userId);
            map.put("strCompanyUserId", strCompanyUserId);


            // Any exception thrown while building or enqueuing the call is only printed, so the
            // screen stays as it was.
            retrofitAPI.addCompanyUser(map).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse retroResponse = response.body();
                            if (retroResponse.isResponse()) {
                                // Success needs HTTP 200, a body, a true response flag and a
                                // non-null result; with a true flag but a null result, the dialog
                                // is dismissed and nothing else happens.
                                if (retroResponse.getResult() != null && retroResponse.isResponse()) {
                                    Toast.makeText(AddCompanyUserActivity.this, retroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    // The list screen is started and this one finished, so Back
                                    // does not return to the submitted form.
                                    startActivity(new Intent(AddCompanyUserActivity.this, CompanyUserActivity.class));
                                    finish();
                                }

                            } else {
                                Toast.makeText(AddCompanyUserActivity.this, retroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(AddCompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddCompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(AddCompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the current listBranchName object to a new adapter; called once from initBranches and
     * again by setValues after the field is replaced.
     */
    private void initBranchNamesAdapter() {
        branchNamesAdapter = new BranchNamesAdapter(AddCompanyUserActivity.this, listBranchName, this);
        recyclerBranchNames = findViewById(R.id.recyclerBranchNames);
        recyclerBranchNames.setLayoutManager(new LinearLayoutManager(AddCompanyUserActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerBranchNames.setHasFixedSize(true);
        recyclerBranchNames.setAdapter(branchNamesAdapter);
    }


    /**
     * Wires the branch box: picks move from the suggestion adapter into listBranchName, and typing
     * is debounced into getBranches.
     */
    private void initBranches() {
        initBranchNamesAdapter();
        atvBranch = findViewById(R.id.atvBranch);
        branchSuggestAdapter = new BranchSuggestAdapter(AddCompanyUserActivity.this, android.R.layout.simple_dropdown_item_1line);
        atvBranch.setThreshold(0);
        atvBranch.setAdapter(branchSuggestAdapter);
        atvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appends without checking whether the branch is already chosen, so picking the
                // same one twice lists it twice. The setText("") that follows schedules a lookup
                // that then finds empty text and does nothing.
                listBranchName.add(branchSuggestAdapter.getObject(position));
                branchNamesAdapter.notifyDataSetChanged();
                atvBranch.setText("");
            }
        });
        atvBranch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // debounce: only the last change within the delay triggers a lookup
                branchHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                // Example: typing three characters 100 ms apart removes two pending messages, and
                // a single lookup runs 300 ms after the last one, using the text read when the
                // message fires.
                branchHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher reads branchHandler only when the text changes, which happens after init has
        // assigned it. Handler(Callback) binds to the looper of the thread running init, here the
        // main thread, so lookups start on the UI thread.
        branchHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Empty text, including the clear after a pick, skips the lookup.
                    if (!TextUtils.isEmpty(atvBranch.getText())) {
                        getBranches(atvBranch.getText().toString());
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, and that
                // method is not overridden here.
                return false;
            }
        });
    }


    private void initSupplierNamesAdapter() {
        supplierNamesAdapter = new SupplierNamesAdapter(AddCompanyUserActivity.this, listSupplierName, this);
        recyclerSupplierNames = findViewById(R.id.recyclerSupplierNames);
        recyclerSupplierNames.setLayoutManager(new LinearLayoutManager(AddCompanyUserActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerSupplierNames.setHasFixedSize(true);
        recyclerSupplierNames.setAdapter(supplierNamesAdapter);
    }

    /**
     * Same wiring as initBranches, but for suppliers; a threshold of 2 means the dropdown opens
     * only once two characters are typed.
     */
    private void initSupplier() {
        initSupplierNamesAdapter();
        atvSupplier = findViewById(R.id.atvSupplier);
        supplierSuggestAdapter = new SupplierSuggestAdapter(AddCompanyUserActivity.this, android.R.layout.simple_dropdown_item_1line);
        atvSupplier.setThreshold(2);
        atvSupplier.setAdapter(supplierSuggestAdapter);
        atvSupplier.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Duplicate picks are appended as separate rows, and each one adds its id to
                // strSupplier again on submit.
                listSupplierName.add(supplierSuggestAdapter.getObject(position));
                supplierNamesAdapter.notifyDataSetChanged();
                atvSupplier.setText("");
            }
        });
        atvSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the previous pending supplier lookup so only the last change within
                // AUTO_COMPLETE_DELAY reaches getSuppliers.
                supplierHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                supplierHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        supplierHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // Reads the box when the delayed message fires, not when it was queued, so the
                    // latest text is what gets searched.
                    if (!TextUtils.isEmpty(atvSupplier.getText())) {
                        getSuppliers(atvSupplier.getText().toString());
                    }
                }
                return false;
            }
        });
    }


    private void initCompanyNamesAdapter() {
        companyNamesAdapter = new CompanyNamesAdapter(AddCompanyUserActivity.this, listCompanyNames, this);
        recyclerCompanyNames = findViewById(R.id.recyclerCompanyNames);
        recyclerCompanyNames.setLayoutManager(new LinearLayoutManager(AddCompanyUserActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerCompanyNames.setHasFixedSize(true);
        recyclerCompanyNames.setAdapter(companyNamesAdapter);
    }

    /**
     * Same wiring as initSupplier for companies, with the same threshold of 2 and the same 300 ms
     * debounce.
     */
    private void initCompany() {
        initCompanyNamesAdapter();
        atvCompany = findViewById(R.id.atvCompany);
        companySuggestAdapter = new CompanySuggestAdapter(AddCompanyUserActivity.this, android.R.layout.simple_dropdown_item_1line);
        atvCompany.setThreshold(2);
        atvCompany.setAdapter(companySuggestAdapter);
        atvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Duplicate picks are appended as separate rows, and each one adds its id to
                // strCompany again on submit.
                listCompanyNames.add(companySuggestAdapter.getObject(position));
                companyNamesAdapter.notifyDataSetChanged();
                atvCompany.setText("");
            }
        });
        atvCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the previous pending company lookup so only the last change within
                // AUTO_COMPLETE_DELAY reaches getCompanies.
                companyHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                companyHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        companyHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(atvCompany.getText())) {
                        getCompanies(atvCompany.getText().toString());
                    }
                }
                return false;
            }
        });
    }


    /**
     * Fetches branches with an empty request map and shows the Utils progress dialog, which the
     * supplier and company lookups do not show.
     */
    private void getBranches(String key) {
        try {
            Utils.showProgressDialog(AddCompanyUserActivity.this);
            HashMap<String, String> map = new HashMap<>();
            retrofitAPI.getBranches(map).enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Branch>>> call, Response<BaseRetroResponse<List<Branch>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> retroResponse = response.body();
                            if (retroResponse.isResponse()) {
                                // A null or empty result leaves the previous suggestions in place
                                // instead of clearing them.
                                if (retroResponse.getResult() != null && retroResponse.getResult().size() > 0) {
                                    // The field takes the server's list object itself, which is
                                    // then handed to the suggest adapter through setData.
                                    listBranch = retroResponse.getResult();
                                    branchSuggestAdapter.setData(listBranch);
                                    branchSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(AddCompanyUserActivity.this, retroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddCompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddCompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Branch>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(AddCompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed text under "key". No progress dialog is shown, so results or failures appear
     * only as suggestions or toasts.
     */
    private void getSuppliers(String key) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", key);
            retrofitAPI.getSuppliers(map).enqueue(new Callback<BaseRetroResponse<List<Supplier>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Supplier>>> call, Response<BaseRetroResponse<List<Supplier>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Supplier>> retroResponse = response.body();
                            if (retroResponse.isResponse()) {
                                // A null or empty result keeps the earlier supplier suggestions
                                // visible.
                                if (retroResponse.getResult() != null && retroResponse.getResult().size() > 0) {
                                    listSupplier = retroResponse.getResult();
                                    supplierSuggestAdapter.setData(listSupplier);
                                    supplierSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(AddCompanyUserActivity.this, retroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddCompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddCompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Supplier>>> call, Throwable t) {
                    Toast.makeText(AddCompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed text under "key", mirroring getSuppliers for companies, without a progress
     * dialog.
     */
    private void getCompanies(String key) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", key);
            retrofitAPI.getCompanies(map).enqueue(new Callback<BaseRetroResponse<List<Company>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Company>>> call, Response<BaseRetroResponse<List<Company>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Company>> retroResponse = response.body();
                            if (retroResponse.isResponse()) {
                                // A null or empty result keeps the earlier company suggestions
                                // visible.
                                if (retroResponse.getResult() != null && retroResponse.getResult().size() > 0) {
                                    listCompany = retroResponse.getResult();
                                    companySuggestAdapter.setData(listCompany);
                                    companySuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(AddCompanyUserActivity.this, retroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddCompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddCompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Company>>> call, Throwable t) {
                    Toast.makeText(AddCompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by CompanyNamesAdapter. List.remove(Object) drops only the first element equal to
     * company, so if it was picked twice, one copy remains.
     */
    @Override
    public void onDeleteCompany(Company company) {
        listCompanyNames.remove(company);
        companyNamesAdapter.notifyDataSetChanged();
    }

    /**
     * Called by SupplierNamesAdapter; removes only the first equal supplier, then refreshes the
     * whole list.
     */
    @Override
    public void onDeleteSupplier(Supplier supplier) {
        listSupplierName.remove(supplier);
        supplierNamesAdapter.notifyDataSetChanged();
    }

    /**
     * Called by BranchNamesAdapter; removes only the first equal branch, then refreshes the whole
     * list.
     */
    @Override
    public void onDeleteBranch(Branch branch) {
        listBranchName.remove(branch);
        branchNamesAdapter.notifyDataSetChanged();
    }
}
