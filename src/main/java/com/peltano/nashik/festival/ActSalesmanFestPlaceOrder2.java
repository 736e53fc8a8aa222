/*
 * Lets the user pick a customer and a branch, lists products from a local product repository
 * tagged with their availability at that branch, and shows the cart total for the chosen customer.
 * A customer can come from a debounced auto-complete search, from a QR scan that returns a
 * customer code, or from values saved in the "preferences" SharedPreferences. Picking one from the
 * list or by scan saves it there and recomputes totals from tbl_order, and a list pick also loads
 * the branch spinner. Products come either from a debounced text search or from tapping a letter,
 * and both paths pass isValid before filterProducts tags each product against the spinner's
 * current branch. The skipGetProductsCall and skipGetCustomersCall flags are set to 1 just before
 * code changes a field's text, so that field's TextWatcher skips its search once and then resets
 * the flag to 0.
 */
package com.peltano.nashik.festival;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.AlphabetAdapter;
import com.peltano.nashik.adapters.FestProductListAdapter2;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.GenericFestDashboardActivity;
import com.peltano.nashik.databinding.XmlSalesmanFestPlaceOrder2Binding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.model.CustomerNonMoving;
import com.peltano.nashik.model.CustomerOrderSpinner;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.model.ProdAlphabet;
import com.peltano.nashik.model.ProductFest1;
import com.peltano.nashik.roomdb.ProductRepository;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the header links, cart, hold and QR buttons, and as the
 * ItemClickListener whose index onItemClickListener reads as a position in alphabetAdapter.
 */
public class ActSalesmanFestPlaceOrder2 extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    private static final String TAG = "ActSalesmanFestPlaceOrd";
    /**
     * The list is final and is handed to productsAdapter in onCreate, so every refill clears it
     * and calls addAll in place, then calls notifyDataSetChanged instead of assigning a new list.
     */
    private final List<ProductFest1> mainProductsList = new ArrayList<>();
    public ClassConnectionDetector cd = new ClassConnectionDetector(this);
    public ArrayList<HashMap<String, Object>> MyArrList_Products = new ArrayList<>();
    /**
     * onActivityResult matches this request code to recognise the result returned by the QR
     * scanner screen.
     */
    public static final int SCAN_QR_REQ_CODE = 147;
    public static String productAvailability;
    public Exception exceptionToBeThrown;
    boolean flgAdd = false;
    /**
     * An empty value means no customer is chosen, and isValid rejects it. The value is seeded from
     * "cust_id" in onCreate and overwritten on every onResume.
     */
    String customerId = "";
    /**
     * Only the branch spinner listener sets this. The value "0" counts as no branch in isValid and
     * in the cart row's toast, and the initial "" passes isValid only if the spinner also has a
     * selection.
     */
    String selectedBranchId = "";
    String customerName;
    ArrayList<CustomerOrderSpinner> customerList = new ArrayList<>();
    /**
     * Holds at most one Order built from the single aggregate row that refreshData reads. The list
     * is cleared before that row is added.
     */
    ArrayList<Order> totalAmount = new ArrayList<>();
    SQLiteDatabase db;
    private int pro_len;
    /**
     * One-shot flag. A value of 1 makes the next etProduct text change schedule no search, and the
     * watcher resets it to 0 after every change.
     */
    private int skipGetProductsCall;
    /**
     * One-shot flag for the customer field. A value of 1 makes the next text change cancel any
     * pending customer search instead of posting one, and the watcher then resets it to 0.
     */
    private int skipGetCustomersCall;
    private Button btnHoldOrder;
    private TextView tvTotalAmount, tvTotalCount;
    private Handler customerHandler;
    private ArrayAdapter<com.peltano.nashik.model.CustomerNonMoving> customerAdapter;
    private String login_type_1;
    FestProductListAdapter2 productsAdapter;

    XmlSalesmanFestPlaceOrder2Binding binding;
    private AlphabetAdapter alphabetAdapter;
    /**
     * Created on the main thread, so posted runnables run there. It is used only to debounce the
     * product search.
     */
    private final Handler handler = new Handler();
    private long startLimit = 0;
    /**
     * Runs 500 ms after the last edit of etProduct. Each run starts a new repository search for
     * the trimmed text.
     */
    private final Runnable fetchProductRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // filterProducts needs a selected branch, so without a valid customer and branch
                // the typed text is discarded rather than searched.
                if (!isValid()) {
                    binding.etProduct.getText().clear();
                    return;
                }
                // The list will now reflect the typed text rather than a letter, so the letter
                // highlight is cleared.
                alphabetAdapter.removeSelection();
                binding.pbProducts.setVisibility(View.VISIBLE);
                // Results arrive in the observer. The list is cleared before the filtered results
                // are added, so each delivery replaces the rows instead of appending to them.
                repository.searchProducts(binding.etProduct.getText().toString().trim()).observe(ActSalesmanFestPlaceOrder2.this, productArr -> {
                    binding.pbProducts.setVisibility(View.GONE);
                    mainProductsList.clear();
                    // Every product is kept; filterProducts only sets its availability and stock
                    // label for the current branch.
                    productArr = filterProducts(productArr);
                    mainProductsList.addAll(productArr);
                    productsAdapter.notifyDataSetChanged();
                });

            } catch (Exception e) {
                Log.e(TAG, "runnable: ", e);
            }
        }
    };

    /**
     * Created on first use by refreshData or refreshCustomer and reused after that.
     */
    private ClassDatabaseHandler dbh;
    ProductRepository repository;

    private ArrayAdapter<Branch> branchAdapter;
    /**
     * Posted 500 ms after a non-empty customer edit. When there is no connection it does nothing
     * and shows no message.
     */
    private final Runnable searchCustRunnable = () -> {
        if (cd.isConnectingToInternet()) {
            getCustomers();
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlSalesmanFestPlaceOrder2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // "preferences" is the store shared by this screen. login_type_1 picks the role branches
        // in onClick ("2", "3", "4"), and cust_id and cust_name seed the customer before onResume
        // restores it fully.
        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = pref.getString("login_type_1", "");
        customerId = pref.getString("cust_id", "");
        customerName = pref.getString("cust_name", "");

        // These header links are all routed through onClick.
        LinearLayout llContactUs = findViewById(R.id.ll_contact_us), llAboutUs = findViewById(R.id.ll_about_us), ll_home = findViewById(R.id.ll_home);
        llContactUs.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvTotalCount = findViewById(R.id.tvTotalCount);

        // Clearing the field runs the customer TextWatcher with length 0, which posts no search
        // and only refreshes the existing adapter.
        binding.ivClearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.atvCustomer.setText("");
            }
        });
        // The cart row opens the company cart only when the total label differs from the zero text
        // that refreshData writes. Otherwise it shows a toast, and a branch id of "0" gets the
        // branch message first.
        binding.trCart.setOnClickListener(view -> {
            // The literal must match the reset text in refreshData. A total that rounds to zero
            // also reads as empty: 0 gives Math.round(0 * 100.0) / 100.0 = 0.0, so the label is
            // "0.0/-".
            if (!tvTotalAmount.getText().toString().equals("0.0/-")) {
                ClassGlobal.order_placed_by = "company";
                startActivity(new Intent(this, ActFestCompanyProductInCart.class));
            } else {
                if (selectedBranchId.equals("0")) {
                    Toast.makeText(this, "Please select branch", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Handled in onClick, which launches the scanner for a result.
        binding.ivQrScan.setOnClickListener(this);

        ((TextView) findViewById(R.id.txt_header)).setText("Place Order");

        Button btn_view_cart = findViewById(R.id.btn_view_cart);
        btn_view_cart.setOnClickListener(this);

        btnHoldOrder = findViewById(R.id.btnHoldOrder);
        btnHoldOrder.setOnClickListener(this);

        binding.etProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pro_len = binding.etProduct.getText().toString().trim().length();
                // Removing the pending run before posting again debounces the search. Typing "ab"
                // and then "abc" within 500 ms starts only one search, for "abc".
                handler.removeCallbacks(fetchProductRunnable);
                // onItemClickListener sets the flag before clearing the field, so that clear does
                // not start a text search that would replace the letter results.
                if (skipGetProductsCall == 0) {
                    handler.postDelayed(fetchProductRunnable, 500);
                }
                skipGetProductsCall = 0;
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvProducts.setLayoutManager(mLayoutManager);
        binding.rvProducts.addItemDecoration(new DividerItemDecoration(binding.rvProducts.getContext(), DividerItemDecoration.VERTICAL));
        binding.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleCount = mLayoutManager.getChildCount();
                int totalCount = mLayoutManager.getItemCount();
                int firstVisibleItemIndex = ((LinearLayoutManager) binding.rvProducts.getLayoutManager()).findFirstVisibleItemPosition();
                if ((visibleCount + firstVisibleItemIndex >= totalCount) && (firstVisibleItemIndex >= 0) && MyArrList_Products.size() >= 15) {
                    startLimit += 20;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // The keyboard is hidden as soon as the user starts dragging the product list.
                    ClassGlobal.hideKeyboard(ActSalesmanFestPlaceOrder2.this);
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }
        });
        // The adapter is built on the same list instance that every search path refills.
        productsAdapter = new FestProductListAdapter2(this, mainProductsList);
        binding.rvProducts.setAdapter(productsAdapter);

        // The repository is fetched from the application context rather than the activity, and
        // initAlphabet observes its data right after this.
        repository = ProductRepository.getInstance(this.getApplicationContext());
        repository.syncProducts();
        initAlphabet();
        initCustomerAutoComplete();
    }

    /**
     * Installs the branch spinner listener. Only a customer pick from the list calls this, right
     * after starting getBranches, so the listener is already in place when that response sets the
     * adapter and selection.
     */
    private void initBranch() {
        SharedPreferences sharedPref = getSharedPreferences("preferences", MODE_PRIVATE);
        binding.spBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner items are the Branch objects that getBranches put into branchAdapter.
                Branch branch = (Branch) adapterView.getSelectedItem();
                selectedBranchId = branch.getFldBranchId();
                SharedPreferences.Editor editor = sharedPref.edit();
                // The branch id and position are saved with commit, which writes synchronously
                // before the product list is refreshed.
                editor.putString("branch_id", branch.getFldBranchId());
                editor.putString("branch_position", String.valueOf(i));
                editor.commit();
                // refresh products
                if (i == 0) {
                    mainProductsList.clear();
                    alphabetAdapter.removeSelection();
                } else {
                    // filterProducts returns a new list, so clearing mainProductsList right after
                    // does not lose the items.
                    List<ProductFest1> filteredProducts = filterProducts(mainProductsList);
                    mainProductsList.clear();
                    mainProductsList.addAll(filteredProducts);
                }
                productsAdapter.notifyDataSetChanged();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initAlphabet() {
        alphabetAdapter = new AlphabetAdapter(this);
        // The column count comes from Utils.calculateNoOfColumns for this context and width value.
        GridLayoutManager manager = new GridLayoutManager(this, Utils.calculateNoOfColumns(this, 36));
        binding.rvAlphabets.setLayoutManager(manager);
        binding.rvAlphabets.setAdapter(alphabetAdapter);
        // The progress bar is hidden only once at least one letter arrives. An empty result leaves
        // it showing.
        repository.getProdAlphabets().observe(this, prodAlphabets -> {
            if (prodAlphabets.size() > 0) {
                alphabetAdapter.setData(prodAlphabets);
                binding.progressBarProductFilter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sums the tbl_order rows for one customer into totalAmount, then shows or hides the cart row.
     * Callers are setSelectedCustomer and onResume.
     */
    private void refreshData(String customerId) {
        if (dbh == null) dbh = new ClassDatabaseHandler(this);
        db = dbh.getWritableDatabase();
        // The label is reset first, so if no rows match or the query fails it stays at the zero
        // text the cart checks look for.
        tvTotalAmount.setText("0.0/-");
        try {
            String refreshTotals = "SELECT sum(fld_total) as fld_total,sum(fld_quantity) as fld_quantity,sum(fld_free) as fld_free," +
                    "count(fld_id) FROM tbl_order where fld_customer_id = ?";
            // The customer id is passed as a bound argument instead of being joined into the SQL.
            Cursor totalCursor = db.rawQuery(refreshTotals, new String[]{String.valueOf(customerId)});
            if (totalCursor.moveToFirst()) {
                do {
                    // An aggregate query without GROUP BY returns exactly one row, so the loop
                    // runs once and the list ends with that single Order.
                    totalAmount.clear();
                    Order of = new Order();
                    of.setTotal(totalCursor.getFloat(0));
                    of.setTotal_qty(totalCursor.getInt(1));
                    of.setFree(totalCursor.getInt(2));
                    // key_id receives count(fld_id), the number of order rows for this customer,
                    // and not an id.
                    of.setKey_id(totalCursor.getInt(3));
                    totalAmount.add(of);
                } while (totalCursor.moveToNext());
            }
            totalCursor.close();
        } catch (SQLiteException se) {
            Log.e(TAG, "refresh_data: ", se);
        }

        if (totalAmount != null && totalAmount.size() > 0) {

            // A count of 0 means no rows matched, and the SUMs are then NULL. The cart row is
            // hidden in that case.
            if (totalAmount.get(0).getKey_id() > 0) {
                float total = totalAmount.get(0).getTotal();
                // The total is rounded to two decimals. For example, 1234.567 becomes
                // Math.round(123456.7) = 123457, then 1234.57, shown as "1234.57/-".
                tvTotalAmount.setText(Math.round(total * 100.0) / 100.0 + "/-");
                // Shows the row count, for example "( 3 )" for three order lines.
                tvTotalCount.setText("( " + totalAmount.get(0).getKey_id() + " )");
                binding.trCart.setVisibility(View.VISIBLE);
            } else {
                binding.trCart.setVisibility(View.GONE);
            }
        } else {
            binding.trCart.setVisibility(View.GONE);
        }
    }

    /**
     * Builds customerList with one entry per customer who has rows in tbl_order, and shows their
     * count on the hold button. The count is "Hold Order (2)" for two customers. With no rows the
     * list stays empty and the label is left unchanged.
     */
    private void refreshCustomer() {
        if (dbh == null) dbh = new ClassDatabaseHandler(ActSalesmanFestPlaceOrder2.this);
        db = dbh.getWritableDatabase();
        customerList.clear();
        try {
            // GROUP BY fld_customer_id gives one row per customer. Columns 18 and 19 of those rows
            // are read as the customer id and name.
            String refreshCustomer = "SELECT * FROM tbl_order group by fld_customer_id";

            Cursor customerCursor = db.rawQuery(refreshCustomer, null);
            if (customerCursor.moveToFirst()) {
                do {
                    // Each entry starts from placeholder values, then its id and name are
                    // overwritten from the row.
                    CustomerOrderSpinner sg = new CustomerOrderSpinner("Select Customer *", "0", "0");
                    sg.setFld_customer_id(customerCursor.getString(18));
                    sg.setFld_customer_name(customerCursor.getString(19));
                    customerList.add(sg);
                } while (customerCursor.moveToNext());
                if (customerList.size() > 0) {
                    btnHoldOrder.setText("Hold Order (" + (customerList.size()) + ")");
                }
            }
            customerCursor.close();

        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * The QR path: it fetches the customer for a scanned code and selects it. Unlike a list pick,
     * it does not load branches or install the spinner listener.
     */
    private void getCustomerDetails(String custCode) {
        ProgressDialog progress = ClassGlobal.showProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("cust_code", custCode);
        RetrofitClientFestival.getApi().getCustomersDetails(params).enqueue(new Callback<BaseRetroResponse<Customer>>() {
            @Override
            public void onResponse(@NonNull Call<BaseRetroResponse<Customer>> call, @NonNull Response<BaseRetroResponse<Customer>> response) {
                // The dialog is dismissed only while the activity still exists, since the callback
                // can arrive after it is destroyed.
                if (!isDestroyed()) progress.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus() && response.body().getResult() != null) {
                        Customer customer = response.body().getResult();
                        // The flag is set before setSelectedCustomer writes the label, so that
                        // text change starts no customer search.
                        skipGetCustomersCall = 1;
                        if (customer != null) {
                            setSelectedCustomer(customer);
                        }
                    } else {
                        Toast.makeText(ActSalesmanFestPlaceOrder2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-success HTTP code or a missing body shows the server message when
                    // there is a body, and "Request failed" otherwise.
                    Toast.makeText(ActSalesmanFestPlaceOrder2.this, response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseRetroResponse<Customer>> call, @NonNull Throwable t) {
                if (!isDestroyed()) progress.dismiss();
                String error = ClassGlobal.getError(t);
                Toast.makeText(ActSalesmanFestPlaceOrder2.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes the given customer current: it sets the fields and label, saves the details to
     * preferences and recomputes totals. Callers set skipGetCustomersCall to 1 first.
     */
    private void setSelectedCustomer(Customer customer) {
        customerId = customer.getFld_cust_id();
        customerName = customer.getFld_PartyName();
        binding.atvCustomer.setText(customer.getFld_PartyName() + " (" + customer.getFld_cust_code() + ")");
        binding.atvCustomer.setError(null);

        String custAddress = "";
        // The address joins the two lines with ", ". Lines "A" and "B" give "A, B", and a missing
        // add1 with add2 "B" gives ", B".
        if (customer.getFld_add1() != null) custAddress += customer.getFld_add1();
        if (customer.getFld_add2() != null) custAddress += ", " + customer.getFld_add2();
        // Closes any suggestion list left open, for example by the label just set.
        binding.atvCustomer.dismissDropDown();

        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("cust_id", customer.getFld_cust_id());
        editor.putString("cust_code", customer.getFld_cust_code());
        editor.putString("cust_party_name", customer.getFld_PartyName());
        editor.putString("cust_name", customer.getFld_PartyName());
        editor.putString("cust_mobile_no", customer.getFld_mobile());
        editor.putString("cust_phone_no", customer.getFld_telephone());
        editor.putString("cust_email", customer.getFld_email());
        editor.putString("cust_city", customer.getFld_dist());
        editor.putString("cust_address", custAddress);
        editor.commit();

        // Totals are recomputed for the new customerId, so the cart row matches the chosen
        // customer.
        refreshData(customerId);
    }

    /**
     * Sets up the customer field. Typing posts a debounced server search, and picking a suggestion
     * loads branches and selects the customer.
     */
    private void initCustomerAutoComplete() {
        binding.pbCustomer.setVisibility(View.GONE);
        customerHandler = new Handler();
        binding.atvCustomer.setOnItemClickListener((adapterView, view, i, l) -> {
            // The items are CustomerNonMoving objects, used here as Customer.
            Customer customer = customerAdapter.getItem(i);
            // A search posted by an earlier text change is cancelled when setSelectedCustomer sets
            // the label while this flag is 1.
            skipGetCustomersCall = 1;
            if (customer == null)
                return;
            // getBranches is asynchronous, so initBranch runs before its response arrives and the
            // listener catches the selection that the response makes.
            getBranches(customer.getFld_branch_code());
            initBranch();
            setSelectedCustomer(customer);
            Utils.hideKeyboard(this);
        });
        binding.atvCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The length is measured on trimmed text, so spaces alone never start a search.
                int length = binding.atvCustomer.getText().toString().trim().length();
                if (skipGetCustomersCall == 0) {
                    customerHandler.removeCallbacks(searchCustRunnable);
                    // The pending search is removed and reposted, which debounces typing by 500
                    // ms. An empty field posts nothing.
                    if (length > 0)
                        customerHandler.postDelayed(searchCustRunnable, 500);
                    else if (customerAdapter != null)
                        customerAdapter.notifyDataSetChanged();
                } else if (skipGetCustomersCall == 1)
                    customerHandler.removeCallbacks(searchCustRunnable);
                // The flag is reset after every change, so a skip covers exactly one text change.
                skipGetCustomersCall = 0;
            }
        });
    }

    /**
     * Loads the branches for the current user into the spinner and preselects the branch whose id
     * equals fld_branch_code. Passing "" skips the preselection.
     */
    private void getBranches(String fld_branch_code) {
        try {
            Utils.showProgressDialog(this);
            SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
            String userid = pref.getString("user_id", "");
            String compUserId = "";
            // A user id is sent only for login type "2"; any other type sends an empty compUserId.
            if (login_type_1.equals(String.valueOf(2)))
                compUserId = userid;
            Map<String, String> params = new HashMap<>();
            params.put("compUserId", compUserId);
            RetrofitClientFestival.getApi().getBranchesByUser(params).enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<List<Branch>>> call, @NonNull Response<BaseRetroResponse<List<Branch>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Branch>> baseResponse = response.body();
                            if (baseResponse.isStatus()) {
                                if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {

                                    List<Branch> branchArr = baseResponse.getResult();
                                    if (branchArr != null && !branchArr.isEmpty()) {
                                        branchAdapter = new ArrayAdapter<>(ActSalesmanFestPlaceOrder2.this, R.layout.spinner_dropdown, branchArr);
                                        binding.spBranch.setAdapter(branchAdapter);
                                        // The search goes by id. If code "5" matches the item at
                                        // index 2, the spinner selects 2. With no match, the
                                        // spinner keeps its default first item.
                                        if (!fld_branch_code.equals("")) {
                                            for (int i = 0; i < baseResponse.getResult().size(); i++) {
                                                if (baseResponse.getResult().get(i).getFldBranchId().equals(fld_branch_code)) {
                                                    binding.spBranch.setSelection(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(ActSalesmanFestPlaceOrder2.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActSalesmanFestPlaceOrder2.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActSalesmanFestPlaceOrder2.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                    SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
                    String branch_position = pref.getString("branch_position", "0");
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<List<Branch>>> call, @NonNull Throwable t) {
                    Utils.dismissProgressDialog();
                    // Any network failure shows the same generic toast.
                    Toast.makeText(ActSalesmanFestPlaceOrder2.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the whole current customer text as cust_name and shows the results as suggestions.
     * Only searchCustRunnable calls this, and only when online.
     */
    private void getCustomers() {
        binding.pbCustomer.setVisibility(View.VISIBLE);
        try {

            Map<String, String> params = new HashMap<>();
            params.put("cust_name", binding.atvCustomer.getText().toString());

            RetrofitClient.getApi().getCustomersNonMoving(params).enqueue(new Callback<ArrayList<com.peltano.nashik.model.CustomerNonMoving>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<com.peltano.nashik.model.CustomerNonMoving>> call, @NonNull Response<ArrayList<com.peltano.nashik.model.CustomerNonMoving>> response) {
                    binding.pbCustomer.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {

                            // A new adapter is built for each response, so customerAdapter always
                            // holds the latest suggestions that item clicks read from.
                            customerAdapter = new ArrayAdapter<>(ActSalesmanFestPlaceOrder2.this, R.layout.custom_drop_down, response.body());
                            // A threshold of 1 lets the drop-down filter from the first typed
                            // character.
                            binding.atvCustomer.setThreshold(1);
                            binding.atvCustomer.setAdapter(customerAdapter);
                            binding.atvCustomer.showDropDown();
                        } else {
                            Toast.makeText(ActSalesmanFestPlaceOrder2.this, "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ArrayList<com.peltano.nashik.model.CustomerNonMoving>> call, @NonNull Throwable t) {
                    binding.pbCustomer.setVisibility(View.GONE);
                    Toast.makeText(ActSalesmanFestPlaceOrder2.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            binding.pbCustomer.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only login type "2" opens a cart from this button, and only when the total label is
        // non-zero.
        if (v.getId() == R.id.btn_view_cart) {
            SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
            login_type_1 = pref.getString("login_type_1", "");

            if (!tvTotalAmount.getText().toString().equals("0.0/-")) {
                if (login_type_1.equals("2")) {
                    ClassGlobal.order_placed_by = "company";
                    startActivity(new Intent(this, ActFestCompanyProductInCart.class));
                }
            } else {
                Toast.makeText(ActSalesmanFestPlaceOrder2.this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btnHoldOrder) {

            // customerList comes from refreshCustomer. It is empty when tbl_order has no rows.
            if (customerList.size() > 0) {
                SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
                login_type_1 = pref.getString("login_type_1", "");

                // The current customer is cleared before the cart opens. On return,
                // getCustomerFromSharePref then sets customerId to "" and leaves the label unset.
                SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                editor.putString("cust_id", "");
                editor.putString("cust_name", "");
                editor.commit();
                // Roles: "2" opens the company cart, "3" the admin cart and "4" the salesman cart,
                // each with its own order_placed_by. Any other value opens nothing.
                switch (login_type_1) {
                    case "2":
                        ClassGlobal.order_placed_by = "company";
                        startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActFestCompanyProductInCart.class));
                        break;
                    case "3":
                        ClassGlobal.order_placed_by = "admin";
                        startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActProductInCart.class));
                        break;
                    case "4":
                        ClassGlobal.order_placed_by = "salesman";
                        startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActProductInCart.class));
                        break;
                }
            } else {
                Toast.makeText(ActSalesmanFestPlaceOrder2.this, "No any order in hold", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.ll_home) {
            // Type "3" goes to the admin dashboard and "4" to the salesman dashboard, and both
            // finish this screen. Other types stay here.
            if (login_type_1.equals("3")) {
                startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActAdminDashboard.class));
                finish();
            } else if (login_type_1.equals("4")) {
                startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActSalesmanMainDashboard.class));
                finish();
            }
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActAboutUs.class));
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(ActSalesmanFestPlaceOrder2.this, ActContactUs.class));
        } else if (v.getId() == R.id.ivQrScan) {
            // The result comes back in onActivityResult under SCAN_QR_REQ_CODE.
            startActivityForResult(new Intent(this, com.peltano.nashik.festival.ActQrScanner.class), SCAN_QR_REQ_CODE);
        }
    }

    /**
     * Restores the customer from preferences and starts a branch load with the stored branch id.
     * customerId and customerName are assigned before the emptiness check, so cleared preferences
     * also clear the current customer.
     */
    private void getCustomerFromSharePref() {
        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        String custId = pref.getString("cust_id", "");
        String custCode = pref.getString("cust_code", "");
        String partyName = pref.getString("cust_party_name", "");
        String custName = pref.getString("cust_name", "");
        String mobileNo = pref.getString("cust_mobile_no", "");
        String phoneNo = pref.getString("cust_phone_no", "");
        String email = pref.getString("cust_email", "");
        String custCity = pref.getString("cust_city", "");
        String custAddress = pref.getString("cust_address", "");
        String branch_id = pref.getString("branch_id", "");
        getBranches(branch_id);
        Customer customer = new Customer(custId, custCode, partyName, mobileNo, phoneNo, email, custCity, custAddress);
        customerId = customer.getFld_cust_id();
        customerName = customer.getFld_PartyName();
        // Without an id, a code and a party name, the label is left as it is.
        if (custId.isEmpty() || custCode.isEmpty() || partyName.isEmpty())
            return;
        // The flag is set before writing the label, so the restored text starts no server search.
        skipGetCustomersCall = 1;
        binding.atvCustomer.setText(String.format("%s%s", customer.getFld_PartyName(),
                customer.getFld_cust_code().isEmpty() ? "" : " (" + customer.getFld_cust_code() + ")"));
        binding.atvCustomer.setError(null);
    }

    /**
     * Both checks show a toast and return false. Only a non-empty customerId, a branch id other
     * than "0" and a branch selected in the spinner pass.
     */
    private boolean isValid() {
        if (customerId == null || customerId.isEmpty()) {
            Toast.makeText(this, "Please select customer", Toast.LENGTH_SHORT).show();
            binding.atvCustomer.requestFocus();
            return false;
        }
        // selectedBranchId is set only by the spinner listener, so the null-selection check covers
        // the time before any branch is chosen.
        if (selectedBranchId.equals("0") || binding.spBranch.getSelectedItem() == null) {
            Toast.makeText(this, "Please select branch", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns a new list with the same products in the same order, each tagged against the
     * spinner's branch. The tags are 1 "AVAILABLE" when its branch list contains that id, 2 "OTHER
     * BRANCH" when it lists other branches, and 3 "NOT AVAILABLE" when its list is empty. For
     * example, with branches ["1","4"], selecting "4" gives 1 and selecting "2" gives 2. The
     * product objects are modified in place.
     */
    private List<ProductFest1> filterProducts(List<ProductFest1> productArr) {
        List<ProductFest1> filteredProducts = new ArrayList<>();
        String selectedBranch = getSelectedBranchId();
        for (ProductFest1 prod : productArr) {
            if (prod.getBranchList().contains(selectedBranch)) {
                prod.availability = 1;
                prod.stockVar = "AVAILABLE";
            } else if (prod.getBranchList().size() > 0) {
                prod.availability = 2;
                prod.stockVar = "OTHER BRANCH";
            } else {
                prod.availability = 3;
                prod.stockVar = "NOT AVAILABLE";
            }
            filteredProducts.add(prod);
        }
        return filteredProducts;
    }

    private String getSelectedBranchId() {
        // Reads the spinner's current item, not selectedBranchId. The search paths call this only
        // after isValid has confirmed a selection.
        Branch branch = (Branch) binding.spBranch.getSelectedItem();
        return branch.getFldBranchId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to dialogOnBackPress instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the stored customer and branch, resetting the position to "0". It then starts the
     * festival dashboard as a fresh task and finishes this screen.
     */
    protected void dialogOnBackPress() {
        SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
        editor.putString("cust_id", "");
        editor.putString("cust_code", "");
        editor.putString("cust_party_name", "");
        editor.putString("cust_name", "");
        editor.putString("branch_id", "");
        editor.putString("branch_position", "0");
        editor.commit();

        Intent intent = new Intent(ActSalesmanFestPlaceOrder2.this, GenericFestDashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back from the
        // dashboard cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled. An OK result must carry a "cust_code" extra, which is
        // looked up on the server.
        if (requestCode == SCAN_QR_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("cust_code")) {
                    String custCode = data.getStringExtra("cust_code");
                    getCustomerDetails(custCode);
                } else {
                    Toast.makeText(this, "Invalid result", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Fail to scan RQ code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on every return, including from the cart screens, so totals and held-order counts
     * reflect changes made there. Totals are read for customerId after the stored customer is
     * restored below.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            flgAdd = false;
            // Held-order entries and the hold button count are rebuilt first, so they reflect
            // changes made in the cart screens.
            refreshCustomer();
            getCustomerFromSharePref();
            refreshData(customerId);
            if (binding.atvCustomer.getText().toString().trim().isEmpty()) {
                // When no customer label was restored, focus and the keyboard are requested one
                // second later on the customer field.
                new Handler().postDelayed(() -> {
                    binding.atvCustomer.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.atvCustomer, 0);
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is hidden using the window token of whatever view holds focus. If no view
        // has focus, nothing is done.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemClickListener(int ItemIndex) {

        // The keyboard is shown first, even when validation then fails.
        Utils.showKeyboard(this);
        if (!isValid()) {
            // A failed check clears the letter the user just tapped, so no letter stays
            // highlighted without results.
            alphabetAdapter.removeSelection();
            return;
        }
        // The flag must be set before the clear below, or the text watcher would post a text
        // search that replaces these letter results.
        skipGetProductsCall = 1;
        binding.etProduct.getText().clear();
        ProdAlphabet alphabet = alphabetAdapter.getItem(ItemIndex);
        // Results for the tapped letter fill the shared list, after filterProducts tags them for
        // the current branch.
        repository.searchProductsByAlphabets(alphabet.alphabet).observe(this, productArr -> {
            mainProductsList.clear();
            productArr = filterProducts(productArr);
            mainProductsList.addAll(productArr);
            productsAdapter.notifyDataSetChanged();
        });
    }
}
