/*
 * Shows the parties that sold on one order date, taken from the fragment arguments, as a list with
 * an amount total, and lets the user narrow the list to one customer picked from a server-backed
 * autocomplete. onViewCreated reads the login type and user id from preferences before init wires
 * the views, so each report request can use them. Typing in the customer box schedules a delayed
 * customer search whose results fill the dropdown. Picking a result stores its id in salesmanId,
 * which Search or Reset then sends with the report request. Tapping a party row opens an
 * order-number report for that party and date on top of this one.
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
import com.peltano.nashik.adapters.CompanySalesPartyAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentCompanySalesWisePartyReportBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanySalesParty;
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

/**
 * Implements ItemClickListener so the adapter, which receives this fragment, can report row taps
 * back through onItemClickListener.
 */
public class FragmentCompanyWiseSalePartyReport extends Fragment implements ItemClickListener {

    FragmentCompanySalesWisePartyReportBinding binding;
    CompanySalesPartyAdapter adapter;
    private String loginType, userId;
    /**
     * Holds the customer id picked in the autocomplete, or the user's own id for login type "4".
     * It is null until first set and becomes "" whenever the selection is cleared.
     */
    private String salesmanId;
    private ClassConnectionDetector cd;
    private DateTimeUtils dateTimeUtils;
    /**
     * A value of 1 sends the next picked date to the from-date field, and any other value sends it
     * to the to-date field. dateClickListener sets it before opening the picker, and
     * dateSetListener reads it.
     */
    private int dateSelectionType = 1;

    private String orderDate;
    private Handler handler;
    private Runnable searchCustomerRunnable;
    /**
     * Set to 1 only between picking a suggestion and the watcher call that the following setText
     * triggers. The watcher puts it back to 0 each time.
     */
    private int skipGetCustomersCall;
    private ArrayAdapter<CustomerNonMoving> customerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompanySalesWisePartyReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both values default to "" when absent, so the equals checks on loginType never see null.
        SharedPreferences preferences = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        loginType = preferences.getString("login_type_1", "");
        userId = preferences.getString("user_id", "");

        // Without arguments, orderDate stays null, and it is shown and sent that way.
        if (getArguments() != null) {
            orderDate = getArguments().getString("orderDate");
        }

        if (getActivity() != null) {
            ((ActGenericFestival) getActivity()).setTitle("Company Wise Sale Report");
        }
        init();
    }


    private void init() {
        cd = new ClassConnectionDetector(getActivity());

        adapter = new CompanySalesPartyAdapter(this);
        binding.rvVisitCount.setAdapter(adapter);

        binding.tvDate.setText(orderDate);

        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), dateSetListener);
        binding.etFromDate.setOnClickListener(dateClickListener);
        binding.etToDate.setOnClickListener(dateClickListener);

        // Both date fields start at today. The to-date picker later uses the from-date text as its
        // lower bound.
        binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));

        // Clearing the text fires the watcher, which cancels any pending customer search before
        // the report reloads with salesmanId "".
        binding.btnReset.setOnClickListener(v -> {
            salesmanId = "";
            binding.atvCustomer.getText().clear();
            binding.etFromDate.setText(DateTimeUtils.getOneWeekPrevDate("dd-MM-yyyy"));
            binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            getCompanySalesReport();
            ClassGlobal.hideKeyboard(getActivity());
        });

        binding.btnSearch.setOnClickListener(v -> {
            getCompanySalesReport();
            ClassGlobal.hideKeyboard(getActivity());
        });

        // For login type "4" the picker is hidden and the user's own id is stored.
        // getCompanySalesReport leaves that id out of the request for this type.
        if (loginType.equals(String.valueOf(4))) {
            binding.llSalesmanAtv.setVisibility(View.GONE);
            salesmanId = userId;
        }

        initAutoComplete();

        // The first load runs with salesmanId still null for other login types, so no customerId
        // is sent.
        getCompanySalesReport();
    }

    private void initAutoComplete() {
        binding.pbAtvCustomer.setVisibility(View.GONE);
        // The handler is created on the main thread, so the delayed search runs there and can
        // touch the views.
        handler = new Handler();

        // Reads the field text when it runs, not when it was scheduled, so it always searches the
        // latest input.
        searchCustomerRunnable = () -> {
            if (cd.isConnectingToInternet()) {
                getCustomers(binding.atvCustomer.getText().toString().trim());
            } else Toast.makeText(getContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        };

        binding.atvCustomer.setOnItemClickListener((adapterView, view, i, l) -> {
            CustomerNonMoving model = customerAdapter.getItem(i);
            // The flag is set before setText because setText calls afterTextChanged synchronously.
            // The watcher then cancels instead of starting a search, and it keeps the salesmanId
            // assigned below.
            skipGetCustomersCall = 1;
            if (model == null) return;

            salesmanId = model.getFld_cust_id();
            binding.atvCustomer.setText(model.getFld_PartyName());
            binding.atvCustomer.performCompletion();
            Utils.hideKeyboard(getActivity());
        });

        // Clearing the text also fires the watcher, which cancels any pending search.
        binding.tilSalesman.setEndIconOnClickListener(v -> {
            salesmanId = "";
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
                String query = binding.atvCustomer.getText().toString().trim();
                int length = query.length();
                // Debounce the search; text set from a picked suggestion does not trigger a new search
                if (skipGetCustomersCall == 0) {
                    // Typed text drops the picked customer. Every edit cancels the pending search,
                    // so only the last edit within 500 ms queries the server. Clearing the field
                    // cancels without searching.
                    salesmanId = "";
                    handler.removeCallbacks(searchCustomerRunnable);
                    if (length > 0) {
                        handler.postDelayed(searchCustomerRunnable, 500);
                    }
                } else if (skipGetCustomersCall == 1)
                    handler.removeCallbacks(searchCustomerRunnable);
                // Resetting here makes the next typed edit search again after a pick.
                skipGetCustomersCall = 0;
            }
        });
    }

    /**
     * The progress bar is hidden again on response, on failure, or if building the call throws.
     */
    private void getCustomers(String search) {
        binding.pbAtvCustomer.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("cust_name", search);
            RetrofitClient.getApi().getCustomersNonMoving(params).enqueue(new Callback<ArrayList<CustomerNonMoving>>() {
                @Override
                public void onResponse(Call<ArrayList<CustomerNonMoving>> call, Response<ArrayList<CustomerNonMoving>> response) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {
                            // Each response replaces the adapter, and the item-click listener
                            // reads its picks from this newest adapter. A threshold of 1 lets the
                            // dropdown filter from the first character.
                            customerAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_drop_down, response.body());
                            binding.atvCustomer.setThreshold(1);
                            binding.atvCustomer.setAdapter(customerAdapter);
                            binding.atvCustomer.showDropDown();
                        } else
                            Toast.makeText(getActivity(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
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
     * The request always carries orderDate, adds compUserId for login type "2", and adds
     * customerId when a customer value is set. The callback then refills the list and the total.
     */
    public void getCompanySalesReport() {
        showProgress(true);

        Map<String, String> params = new HashMap<>();
        params.put("orderDate", orderDate);
        if (loginType.equals(("2"))) params.put("compUserId", userId);
        // The customer picked in the autocomplete (held in salesmanId) narrows the date's parties
        // to that customer. Login type "4" has no picker, and its own id there is no customer.
        if (salesmanId != null && !loginType.equals(String.valueOf(4))) params.put("customerId", salesmanId);

        RetrofitClientFestival.getApi().getCompanyDateWiseSale(params).enqueue(new Callback<BaseRetroResponse<List<CompanySalesParty>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<CompanySalesParty>>> call, Response<BaseRetroResponse<List<CompanySalesParty>>> response) {
                showProgress(false);
                // Only a successful response with a body clears the list. Other responses leave
                // the previous rows in place.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<CompanySalesParty> list = response.body().getResult();
                        adapter.setData(list);
                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // showProgress(false) above has just shown the summary table, so a false
                        // status hides it again here.
                        binding.llSummaryTable.setVisibility(View.GONE);
                    }

                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale is. For example, a total of 1234.5 becomes "1234.50".
                    binding.tvAmountTotal.setText(String.format(Locale.ENGLISH, "%.2f", adapter.getTotalPartyAmount()));
                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<CompanySalesParty>>> call, Throwable t) {
                showProgress(false);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The summary table and the progress row swap visibility, so exactly one of the two is visible
     * at a time.
     */
    private void showProgress(boolean show) {
        binding.llSummaryTable.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickListener(int position) {
        // Position comes from the adapter's own tap callback, so it indexes the rows set by the
        // last report.
        CompanySalesParty model = adapter.getItem(position);

        Bundle bundle = new Bundle();
        // The next report gets the same order date plus the tapped party's id and name.
        bundle.putString("orderDate", orderDate);
        bundle.putString("customerId", model.getFldCustId());
        bundle.putString("customerName", model.getFldPartyName());

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment fragment = new FragmentCompanyWiseSaleOrderNoReport();
        addNextFragment(fragmentManager, fragment, bundle, true);
    }

    /**
     * Uses add rather than replace, so this fragment and its view stay underneath. The back-stack
     * entry is named after the fragment class, and popping it plays the last two animations.
     */
    public void addNextFragment(FragmentManager manager, Fragment fragment, Bundle bundle, boolean addToBackStack) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                R.anim.exit_to_right);
        transaction.add(R.id.flContainer, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * Routes the picked date string to the field chosen by dateSelectionType.
     */
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            if (dateSelectionType == 1) binding.etFromDate.setText(date);
            else binding.etToDate.setText(date);
        }

        @Override
        public void setTime(String time) {

        }
    };

    /**
     * The from-date picker has no lower bound and stops at today. The to-date picker is bounded by
     * the current from-date text and today, so the to date cannot come before the from date.
     */
    private final View.OnClickListener dateClickListener = v -> {
        String max = DateTimeUtils.getCurrentDate("dd-MM-yyyy");

        if (v.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, max);
        } else if (v.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", binding.etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };
}
