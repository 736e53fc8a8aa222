/*
 * Shows a customer's non-moving stock summarized by period and lets the user open one period in
 * detail. For logins other than type 1, the customer is chosen in an autocomplete field: typing is
 * debounced into a server name search, and picking a suggestion loads that customer's summary. A
 * type 1 login hides the picker and loads its own summary right away. Loading refills the
 * periodList shown by the adapter, keeps the item table in nonMovingItems and totals the periods
 * in the footer. Tapping a period pushes NonMovingItemsFragment over this one, but only after
 * items have been loaded.
 */
package com.peltano.nashik.customer;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.NonMovingItemPeriodsAdapter;
import com.peltano.nashik.databinding.FragmentNonMovingSummaryBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.model.CustomerNonMoving;
import com.peltano.nashik.model.NonMovingItem;
import com.peltano.nashik.model.NonMovingItemsPeriod;
import com.peltano.nashik.model.NonMovingItemsResponse;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NonMovingItemsSummaryFragment extends Fragment implements ItemClickListener {
    String userId;
    private FragmentNonMovingSummaryBinding binding;
    private int userType;
    private ClassConnectionDetector cd;
    private Handler mHandler;
    private Runnable mFilterTask;
    //for auto complete
    private ArrayAdapter<CustomerNonMoving> customerArrayAdapter;
    private ArrayList<CustomerNonMoving> customerArrayList = new ArrayList<>();
    private String custNameSearchText = "";
    /**
     * Set to 1 just before the field's text is set in code, so the watcher's next afterTextChanged
     * cancels any pending search instead of starting one; the watcher then resets it to 0.
     */
    private int skipGetCustomersCall;
    private String customerName = "", prevCustomerName = "", customerId;
    /**
     * The adapter is built on this same list instance, so it is only changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<NonMovingItemsPeriod> periodList;
    private NonMovingItemPeriodsAdapter adapter;
    /**
     * Null until the first summary loads; period taps are refused while it is null or empty.
     */
    private List<NonMovingItem> nonMovingItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNonMovingSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // The login type is stored as a string and parsed here; a missing value becomes 0, which
        // takes the picker path in init.
        userType = Integer.parseInt(sharedPreferences.getString("login_type_1", "0"));
        userId = sharedPreferences.getString("user_id", "");
        init();
    }

    private void init() {
        cd = new ClassConnectionDetector(getActivity());

        binding.rvNonMovingItemPeriods.setLayoutManager(new LinearLayoutManager(getActivity()));
        periodList = new ArrayList<>();
        adapter = new NonMovingItemPeriodsAdapter(periodList, this);
        binding.rvNonMovingItemPeriods.setAdapter(adapter);

        customerArrayAdapter = new ArrayAdapter<CustomerNonMoving>(getActivity(), R.layout.custom_drop_down, customerArrayList);
        binding.atvCustomerName.setThreshold(1);
        binding.atvCustomerName.setAdapter(customerArrayAdapter);

        // Reads the customerArrayAdapter field at click time, and getCustomers swaps in a new
        // adapter for each search, so position always indexes the list being shown; a
        // CustomerNonMoving is assigned to a Customer here.
        binding.atvCustomerName.setOnItemClickListener((adapterView, view, position, id) -> {
            Customer selectedCustomer = customerArrayAdapter.getItem(position);
            skipGetCustomersCall = 1;
            customerId = selectedCustomer.getFld_cust_id();
            customerName = selectedCustomer.getFld_PartyName();
            binding.atvCustomerName.setText(customerName);
            // Setting the chosen name fires the text watcher, which the flag set above turns into
            // a cancel of any queued search rather than a new search.
            binding.atvCustomerName.performCompletion();
            if (cd.isConnectingToInternet()) {
                getNonMovingItems();
            }
            Utils.hideKeyboard(getActivity());
        });
        initAutoComplete();

        binding.btnReset.setOnClickListener(view -> {
            // Clearing the text fires afterTextChanged with length 0, which empties the
            // suggestions and drops any queued search; the tip text is shown again in place of the
            // table.
            binding.atvCustomerName.getText().clear();
            periodList.clear();
            adapter.notifyDataSetChanged();
            binding.llSummaryTable.setVisibility(View.GONE);
            binding.tvNote.setVisibility(View.VISIBLE);
        });
        // A type 1 login views only its own data, so its user id serves as the customer id and the
        // summary loads without a picker.
        if (userType == 1) { //customer
            binding.frameLayoutCustomer.setVisibility(View.GONE);
            customerId = userId;
            getNonMovingItems();
        }
    }

    private void initAutoComplete() {
        binding.atvProgress.setVisibility(View.GONE);
        mHandler = new Handler();
        // Runs on the main thread after the debounce delay; suggestions are only requested when a
        // connection is reported.
        mFilterTask = () -> {
            if (cd.isConnectingToInternet()) {
                customerArrayList.clear();
                getCustomers();
            } else {
                Toast.makeText(getContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
            }
        };
        binding.atvCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted after trimming, so a field holding only spaces counts as empty
                // and sends no search.
                int textLength = binding.atvCustomerName.getText().toString().trim().length();
                if (skipGetCustomersCall == 0) {
                    if (textLength > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        // Debounce: each edit removes the queued search and queues a new one 500
                        // ms later, so typing "abc" quickly sends a single request 500 ms after
                        // the "c".
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        customerArrayList.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                } else if (skipGetCustomersCall == 1) {
                    mHandler.removeCallbacks(mFilterTask);
                }
                // Reset on every edit, so only the one change made right after a selection is
                // skipped.
                skipGetCustomersCall = 0;
            }
        });
    }

    private void getCustomers() {
        binding.atvProgress.setVisibility(View.VISIBLE);
        try {
            Map<String, String> map = new HashMap<>();
            // The raw text is sent untrimmed, including any leading or trailing spaces.
            map.put("cust_name", binding.atvCustomerName.getText().toString());
            RetrofitClient.getApi().getCustomersNonMoving(map).enqueue(new Callback<ArrayList<CustomerNonMoving>>() {
                @Override
                public void onResponse(Call<ArrayList<CustomerNonMoving>> call, Response<ArrayList<CustomerNonMoving>> response) {
                    binding.atvProgress.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {
                            prevCustomerName = custNameSearchText;
                            // A fresh list and adapter replace the old ones, then the drop-down is
                            // opened at once so the results show without more typing.
                            customerArrayList = new ArrayList<>();
                            customerArrayList.addAll(response.body());
                            customerArrayAdapter = new ArrayAdapter<CustomerNonMoving>(getActivity(), R.layout.custom_drop_down, customerArrayList);
                            binding.atvCustomerName.setThreshold(1);
                            binding.atvCustomerName.setAdapter(customerArrayAdapter);
                            binding.atvCustomerName.showDropDown();

                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<CustomerNonMoving>> call, Throwable t) {
                    binding.atvProgress.setVisibility(View.GONE);
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            binding.atvProgress.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void getNonMovingItems() {
        showProgress(true);
        // The user id is read again from preferences here instead of using the field set in
        // onViewCreated.
        String userId = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getString("user_id", "");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_type", String.valueOf(userType));
        // customerId comes from the picked suggestion or, for a type 1 login, from the user id.
        map.put("customer_id", customerId);
        RetrofitClient.getApi().getNonMovingItems(map).enqueue(new Callback<BaseRetroResponse<NonMovingItemsResponse>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<NonMovingItemsResponse>> call,
                                   Response<BaseRetroResponse<NonMovingItemsResponse>> response) {
                showProgress(false);
                // A failed or empty reply leaves the previous periods and totals on screen and
                // only shows the HTTP message.
                if (response.isSuccessful() & response.body() != null) {
                    nonMovingItems = response.body().getResult().getTableData();
                    List<NonMovingItemsPeriod> periods = response.body().getResult().getPeriods();
                    // Cleared in place so the adapter sees the change; an empty period list leaves
                    // the table empty and the totals at zero.
                    periodList.clear();
                    if (!periods.isEmpty()) {
                        periodList.addAll(periods);
                    }
                    adapter.notifyDataSetChanged();
                    updateBottomView();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<NonMovingItemsResponse>> call, Throwable t) {
                showProgress(false);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateBottomView() {
        // Counts are summed as doubles, so counts 3 and 4 show as "7.0", while amounts 10.5 and
        // 2.25 show as "12.75" with two decimals.
        double totalCount = 0, totalAmount = 0;
        for (NonMovingItemsPeriod period : periodList) {
            totalCount += period.getCount();
            totalAmount += period.getAmt();
        }
        binding.tvProductsTotal.setText(String.valueOf(totalCount));
        binding.tvAmtTotal.setText(String.format(Locale.ENGLISH, "%.2f", totalAmount));
    }

    private void showProgress(boolean show) {
        // The table and the progress row swap visibility; the table comes back when the load ends,
        // whether it succeeded or failed.
        binding.llSummaryTable.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // The tip text is hidden once any load starts and is only shown again by the reset button.
        if (binding.tvNote.getVisibility() == View.VISIBLE) {
            binding.tvNote.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        ClassGlobal.hideKeyboard(getActivity());
        NonMovingItemsPeriod nonMovingItemsPeriod = periodList.get(position);
        // The period row exists even when no item rows were returned, so the detail screen is only
        // opened when items were loaded.
        if (nonMovingItems == null || nonMovingItems.isEmpty()) {
            Toast.makeText(getContext(), "No items found", Toast.LENGTH_SHORT).show();
            return;
        }
        NonMovingItemsFragment fragment = new NonMovingItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerId", customerId);
        bundle.putSerializable("customerName", customerName);
        // putSerializable takes the period object as is, so NonMovingItemsPeriod must be
        // Serializable for this line to compile.
        bundle.putSerializable("nonMovingItemsPeriod", nonMovingItemsPeriod);
        addNextFragment(getActivity().getSupportFragmentManager(), fragment, bundle, true);
    }

    public void addNextFragment(FragmentManager fragmentManager, Fragment fragment, Bundle data, boolean addToBackStack) {
        if (data != null)
            fragment.setArguments(data);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        // add, not replace, keeps this fragment alive under the new one, so its loaded list is
        // still there on return.
        fragmentTransaction.add(R.id.flContainer, fragment);
        if (addToBackStack)
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }
}
