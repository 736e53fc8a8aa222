/*
 * Runs the registration step of festival order placement. It shows today's date, fills a branch
 * spinner from a server call, and offers a customer search whose matches come from a server lookup
 * that waits for a pause in typing. Picking a match stores it in the customer field, binds it to
 * the layout, and marks the next text change as programmatic so that it starts no new lookup. The
 * Next button passes the stored customer in a Bundle to FragmentFestPlaceOrder through the static
 * goToNextFragment helper.
 */
package com.peltano.nashik.festival;

import android.annotation.SuppressLint;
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
import com.peltano.nashik.databinding.FragmentPlaceOrderInfoBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.model.CustomerNonMoving;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentPlaceOrderInfo extends Fragment {

    /**
     * View binding for the inflated layout. It is set in onCreateView and used by init and every
     * callback, so none of them may run before onCreateView.
     */
    private FragmentPlaceOrderInfoBinding binding;
    private ClassConnectionDetector cd;
    private ArrayAdapter<Branch> branchAdapter;

    /**
     * Read once per text change. A value of 1 means the text was set by a list pick, so the queued
     * lookup is cancelled instead of restarted. afterTextChanged always resets it to 0.
     */
    private int skipGetCustomersCall;
    /**
     * Backs the customer drop-down and is replaced by a new adapter on each successful lookup. The
     * item click listener and the filter task therefore read whichever adapter is current.
     */
    private ArrayAdapter<CustomerNonMoving> customerAdapter;
    /**
     * The handler and the task together debounce the customer lookup: each typing change removes
     * the queued task and posts it again.
     */
    private Handler mHandler;
    private Runnable mFilterTask;

    /**
     * Id and name of the picked customer. The end icon resets them to "0" and an empty name.
     */
    private String customerId;
    private String customerName = "";
    /**
     * Customer handed to the next screen. It is null until a pick is made and again after the end
     * icon clears it. Because the adapter's CustomerNonMoving item is assigned here,
     * CustomerNonMoving must be a subtype of Customer.
     */
    private Customer customer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPlaceOrderInfoBinding.inflate(inflater, container, false);
        // Checked by the filter task before each lookup.
        cd = new ClassConnectionDetector(getActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
    
    /**
     * Sets the title and prefills today's date in ClassGlobal.dateFormat. It then wires the
     * customer search and the Next button and starts the branch request. The branch adapter is
     * attached before getBranches, because the branch callback fills that adapter.
     */
    private void init(){
        // The cast requires the host activity to be ActFestivalPlaceOrder.
        if(getActivity() != null)
            ((ActFestivalPlaceOrder) getActivity()).setTitle("Registration");
        
        binding.etOrderDate.setText(DateTimeUtils.getFormattedDate(Calendar.getInstance().getTime(),ClassGlobal.dateFormat));
        initAutoComplete();
        
        branchAdapter = new ArrayAdapter<>(getActivity(),R.layout.custom_drop_down);
        binding.spBranch.setAdapter(branchAdapter);
        binding.btnNext.setOnClickListener(v -> validateAndSubmit());
        getBranches();
    }
    
    /**
     * Puts the current customer under the key "customer", which may be null if nothing was picked.
     * It then replaces the container with FragmentFestPlaceOrder and adds the step to the back
     * stack, so Back returns here.
     */
    private void validateAndSubmit(){

        Bundle bundle = new Bundle();
        bundle.putSerializable("customer",customer);
        goToNextFragment(getActivity().getSupportFragmentManager(),new FragmentFestPlaceOrder(),bundle,true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAutoComplete(){
        customerAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_drop_down);
        binding.atvCustomer.setAdapter(customerAdapter);
        binding.pbAtvCustomer.setVisibility(View.GONE);
        // The no-argument Handler binds to the looper of the thread running init, which is the
        // main thread during onViewCreated. The filter task therefore runs on the UI thread and
        // may touch views.
        mHandler = new Handler();

        //Autocompletetextview listener..
        mFilterTask = () -> {
            if(cd.isConnectingToInternet()) {
                customerAdapter.clear();
                getCustomers();
            }
            else
                Toast.makeText(getContext(),"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        };

        binding.atvCustomer.setOnItemClickListener((adapterView, view, i, l) -> {
            customer = customerAdapter.getItem(i);
            // Set before setText below, so the afterTextChanged that setText fires sees 1 and
            // cancels the lookup instead of searching for the chosen name.
            skipGetCustomersCall = 1;
            if(customer == null)
                return;

            customerId = customer.getFld_cust_id();
            customerName = customer.getFld_PartyName();
            binding.atvCustomer.setText(customerName);
            binding.atvCustomer.performCompletion();
            updateView();
            Utils.hideKeyboard(getActivity());

        });

        // Resets the selection. Clearing the text then fires afterTextChanged with length 0, which
        // empties the adapter and cancels any queued lookup.
        binding.tilCustomer.setEndIconOnClickListener(view -> {
            customer = null;
            customerId = "0";
            customerName = "";
            binding.atvCustomer.getText().clear();
            binding.setCustomer(null);
        });

        binding.atvCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "ab" fires this twice. The second call removes the task posted
                // by the first, so a single request for "ab" goes out 500 ms after "b".
                int textlength = binding.atvCustomer.getText().toString().trim().length();

                if (skipGetCustomersCall == 0) {
                    if (textlength > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        customerAdapter.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                } else if (skipGetCustomersCall == 1) {
                    mHandler.removeCallbacks(mFilterTask);
                }
                skipGetCustomersCall = 0;
            }
        });
    }

    private void updateView(){
        binding.setCustomer(customer);
    }

    /**
     * Sends the current search text as cust_name. The progress bar stays visible until a callback
     * or a synchronous exception hides it.
     */
    private void getCustomers() {
        binding.pbAtvCustomer.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> postMap = new HashMap<>();
            postMap.put("cust_name",binding.atvCustomer.getText().toString());
            RetrofitClient.getApi().getCustomersNonMoving(postMap)
                    .enqueue(new Callback<ArrayList<CustomerNonMoving>>() {
                        @Override
                        public void onResponse(@NonNull Call<ArrayList<CustomerNonMoving>> call, @NonNull Response<ArrayList<CustomerNonMoving>> response) {
                            binding.pbAtvCustomer.setVisibility(View.GONE);
                            try {
                                if (response.body() != null) {
                                    // A fresh adapter holding the response list is swapped in with
                                    // threshold 1, and the drop-down is shown at once, so the
                                    // matches appear without more typing.
                                    customerAdapter = new ArrayAdapter<>(getActivity(),
                                            R.layout.custom_drop_down, response.body());
                                    binding.atvCustomer.setThreshold(1);
                                    binding.atvCustomer.setAdapter(customerAdapter);
                                    binding.atvCustomer.showDropDown();
                                }
                                else
                                    Toast.makeText(getActivity(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ArrayList<CustomerNonMoving>> call, @NonNull Throwable t) {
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
     * Requests branches with an empty parameter map. The spinner is refilled only when the call
     * succeeds, the body flag is true and the list is non-empty. An empty list keeps the old items
     * without any message. A false flag toasts the server message, and an HTTP error or a failed
     * call toasts a fixed text.
     */
    private void getBranches() {
        try {
            HashMap<String, String> postMap = new HashMap<>();
            RetrofitClient.getApi().getBranches(postMap)
                    .enqueue(new Callback<BaseRetroResponse<List<Branch>>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseRetroResponse<List<Branch>>> call, @NonNull Response<BaseRetroResponse<List<Branch>>> response) {
                            Utils.dismissProgressDialog();
                            if (response.isSuccessful() && response.body() != null) {
                                BaseRetroResponse<List<Branch>> baseResponse = response.body();
                                if (baseResponse.isResponse()) {
                                    if (baseResponse.getResult() != null && baseResponse.getResult().size()>0) {
                                        branchAdapter.clear();
                                        branchAdapter.addAll(response.body().getResult());
                                        branchAdapter.notifyDataSetChanged();
                                    }
                                } else if (getActivity() != null) {
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseRetroResponse<List<Branch>>> call, @NonNull Throwable t) {
                            Utils.dismissProgressDialog();
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Push Fragment
    public static void goToNextFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, Bundle bundle, boolean addToBackstack){
        // Attaches the bundle as arguments when one is given, then replaces whatever is in
        // flContainer. The slide animations are passed in enter, exit, pop-enter, pop-exit order,
        // so Back reverses the direction. The back stack entry is named after the fragment's
        // class.
        if(bundle!=null)
            fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.flContainer, fragment);
        if(addToBackstack)
            transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }
}
