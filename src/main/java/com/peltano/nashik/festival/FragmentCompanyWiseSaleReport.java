/*
 * Builds a company-wise sales report for a date range and an optional customer, fetched from the
 * festival API into a list with a total amount. Both date fields start at today and are changed
 * through a date picker that reports back through dateSetListener. The customer field is an
 * autocomplete: typing is debounced on a Handler, a lookup fills a dropdown, and picking an entry
 * stores its id in customerId. Search, reset and the first load all run getCompanySalesReport,
 * which reads the current field text and customerId. Tapping a row adds the party report fragment
 * for that row's order date on top of this one.
 */
package com.peltano.nashik.festival;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanySalesAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentCustomerSalesWiseReportBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanySales;
import com.peltano.nashik.model.CustomerNonMoving;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCompanyWiseSaleReport extends Fragment implements ItemClickListener {
    /**
     * Compared with "2" in getCompanySalesReport to decide whether the request is scoped to this
     * user as compUserId.
     */
    private String loginType;
    private String userId;
    FragmentCustomerSalesWiseReportBinding binding;
    CompanySalesAdapter adapter;

    private ClassConnectionDetector cd;
    private Handler handler;
    /**
     * Set to 1 just before the fragment writes a picked customer's name into the field, so the
     * watcher treats that change as a selection rather than typing. The watcher resets it to 0
     * after every change.
     */
    private int skipGetCustomersCall;
    private Runnable searchCustomerRunnable;
    private ArrayAdapter<CustomerNonMoving> customerAdapter;
    /**
     * Stays null until the field is first reset or edited, so the first report omits the
     * customerId key. After that, an empty string is sent when no customer is picked.
     */
    private String customerId;
    /**
     * 1 means the from-date field opened the picker and 2 means the to-date field did. The click
     * listener sets it before opening the picker, and setDate reads it to know which field to
     * fill.
     */
    private int dateSelectionType = 1;
    private DateTimeUtils dateTimeUtils;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerSalesWiseReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null)
            ((ActGenericFestival) getActivity()).setTitle("Company Wise Sale Report");

        //LOGIN CREDS
        SharedPreferences prefs = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Both values are read before init() because its first report call compares loginType.
        loginType = prefs.getString("login_type_1", "");
        userId = prefs.getString("user_id", "");
        init();
    }

    private void init() {
        cd = new ClassConnectionDetector(getActivity());
        adapter = new CompanySalesAdapter(this);
        binding.rvVisitCount.setAdapter(adapter);

        // dateSetListener is a field initializer, so it already exists when this constructor
        // receives it here in onViewCreated.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), dateSetListener);
        binding.etFromDate.setOnClickListener(dateClickListener);
        binding.etToDate.setOnClickListener(dateClickListener);

        //Date Set
        binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));

        // Reset clears the picked customer and the dates, then reloads at once rather than waiting
        // for Search.
        binding.btnReset.setOnClickListener(e -> {
            customerId = "";
            binding.atvCustomer.getText().clear();

            binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            getCompanySalesReport();
            ClassGlobal.hideKeyboard(getActivity());
        });

        binding.btnSearch.setOnClickListener(e ->{
                getCompanySalesReport();
                ClassGlobal.hideKeyboard(getActivity());
        });

        initAutoComplete();
        getCompanySalesReport();
    }

    private void initAutoComplete() {
        binding.pbAtvCustomer.setVisibility(View.GONE);
        handler = new Handler();
        // Connectivity is checked when the delayed lookup fires, not when the key is pressed, so
        // the most recent network state decides.
        searchCustomerRunnable = () -> {
            if (cd.isConnectingToInternet()) {
                getCustomers(binding.atvCustomer.getText().toString().trim());
            } else {
                Toast.makeText(getContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
            }
        };
        // The flag is set before the null check, so it is consumed by the next text change even
        // when no model is found.
        binding.atvCustomer.setOnItemClickListener((parent, view, position, id) -> {
            CustomerNonMoving model = customerAdapter.getItem(position);
            skipGetCustomersCall = 1;
            if (model == null)
                return;
            customerId = model.getFld_cust_id();
            binding.atvCustomer.setText(model.getFld_PartyName());
            binding.atvCustomer.performCompletion();
            Utils.hideKeyboard(getActivity());
        });

        // Clearing here fires the watcher with the flag at 0 and length 0. That cancels any
        // pending lookup and schedules none, leaving customerId empty.
        binding.tilSalesman.setEndIconOnClickListener(v -> {
            customerId = "";
            binding.atvCustomer.getText().clear();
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
                int length = binding.atvCustomer.getText().toString().trim().length();
                if (skipGetCustomersCall == 0) {
                    // Typed text drops the picked customer. Each keystroke cancels the pending
                    // lookup and schedules a new one 500 ms later. A request goes out only after
                    // typing pauses for 500 ms, e.g. "abc" typed quickly sends one query.
                    customerId = "";
                    handler.removeCallbacks(searchCustomerRunnable);
                    if (length > 0) {
                        handler.postDelayed(searchCustomerRunnable, 500);
                    }
                } else if (skipGetCustomersCall == 1) {
                    handler.removeCallbacks(searchCustomerRunnable);
                }
                skipGetCustomersCall = 0;
            }
        });
    }

    /**
     * Both pickers get today's date as their third argument. Only the to-date picker also gets the
     * from-date text, where the from-date picker gets null.
     */
    private final View.OnClickListener dateClickListener = view -> {
        String currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", binding.etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            // Any type other than 1 writes the to-date field.
            if (dateSelectionType == 1) {
                binding.etFromDate.setText(date);
            } else {
                binding.etToDate.setText(date);
            }
        }

        @Override
        public void setTime(String time) {

        }
    };

    /**
     * Each reply builds a new ArrayAdapter from the returned list and opens the dropdown at once.
     * The item-click handler reads from that adapter. The spinner is hidden on every outcome,
     * including an exception thrown while the call is being queued.
     */
    private void getCustomers(String query) {
        binding.pbAtvCustomer.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("cust_name", query);
            RetrofitClient.getApi().getCustomersNonMoving(params).enqueue(new Callback<ArrayList<CustomerNonMoving>>() {
                @Override
                public void onResponse(Call<ArrayList<CustomerNonMoving>> call, Response<ArrayList<CustomerNonMoving>> response) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {
                            customerAdapter = new ArrayAdapter<>(getActivity(),
                                    R.layout.custom_drop_down,
                                    response.body());
                            // A threshold of 1 lets the dropdown filter the fetched list again
                            // from the first typed character.
                            binding.atvCustomer.setThreshold(1);
                            binding.atvCustomer.setAdapter(customerAdapter);
                            binding.atvCustomer.showDropDown();
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<CustomerNonMoving>> call, Throwable t) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            binding.pbAtvCustomer.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * The dates are sent as the dd-MM-yyyy text shown in the fields.
     */
    public void getCompanySalesReport(){
        showProgress(true);

        Map<String, String> params = new HashMap<>();
        String fromDate = binding.etFromDate.getText().toString().trim();
        String toDate = binding.etToDate.getText().toString().trim();

        params.put("fromDate", fromDate);
        params.put("toDate", toDate);

        if (loginType.equals(String.valueOf(2))) {
            params.put("compUserId", userId);
        }
        // Only a null value is skipped, so an empty string still goes out as customerId.
        if (customerId != null) {
            params.put("customerId", customerId);
        }

        RetrofitClientFestival.getApi().getCompanyWiseSale(params).enqueue(new Callback<BaseRetroResponse<List<CompanySales>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<CompanySales>>> call, Response<BaseRetroResponse<List<CompanySales>>> response) {
                showProgress(false);
                // The list is cleared before the status check, so a false status leaves it empty.
                // The total is then recomputed from the adapter, giving 0.00 in that case.
                // Locale.ENGLISH keeps a dot separator, so 1234.5 shows as "1234.50".
                if (response.isSuccessful() && response.body() != null) {
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<CompanySales> responseList = response.body().getResult();
                        adapter.setData(responseList);
                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // This runs after showProgress(false) has made the summary visible, so it
                        // hides the summary again when there is no data.
                        binding.llSummaryTable.setVisibility(View.GONE);
                    }
                    binding.tvAmountTotal.setText(String.format(Locale.ENGLISH, "%.2f", adapter.getTotalAmount()));
                } else {
                    String message = response.body() != null ? response.body().getMessage() : "Request failed";
                    if (getContext() != null)
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<CompanySales>>> call, Throwable t) {
                showProgress(false);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The summary and the progress area are shown in turn, never both at once.
     */
    private void showProgress(boolean isShow){
        binding.llSummaryTable.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onItemClickListener(int position) {
        // Only the row's order date is passed on to the party report.
        CompanySales item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderDate", item.getOrderDate());

        addNextFragment(getActivity().getSupportFragmentManager(), new FragmentCompanyWiseSalePartyReport(), bundle, true);
    }

    /**
     * The new fragment is added, not replaced, so this report stays underneath with its filters
     * and list intact. It comes back when the back stack entry, named after the fragment class, is
     * popped. The last two animations play on that pop.
     */
    public void addNextFragment(FragmentManager supportFragmentManager, Fragment fragment, Bundle bundle, boolean addToBackStack) {
        if (bundle != null)
            fragment.setArguments(bundle);

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(R.id.flContainer, fragment);
        if (addToBackStack) transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }
}
