/*
 * Registers a customer for the festival: the user picks a customer from a server-backed
 * autocomplete, fills in mobile numbers and submits, and on success the app moves to the
 * registered-members list. Customer suggestions come from one API client and registration goes
 * through the festival client. Typing in the autocomplete is debounced with a Handler and the
 * shared mFilterTask. The skipGetCustomersCall flag stops the text change caused by choosing a
 * suggestion from starting a new search. validateAndSubmit must pass before submitData runs,
 * because submitData reads the selected customer without a null check.
 */
package com.peltano.nashik.salesman;

import android.app.ProgressDialog;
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
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentFestRegistrationBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.model.CustomerNonMoving;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFestRegistration extends Fragment {

    private FragmentFestRegistrationBinding binding;
    /**
     * Rebuilt from each suggestion response; item clicks read the chosen customer back from it by
     * position.
     */
    private ArrayAdapter<CustomerNonMoving> customerArrayAdapter;
    private ClassConnectionDetector cd;
    private ArrayList<CustomerNonMoving> customerArrayList = new ArrayList<>();
    private Handler mHandler;
    private Runnable mFilterTask;
    private Customer customer;
    private String custNameSearchText = "";
    private String customerId;
    private String customerName = "";
    private String prevCustomerName = "";
    /**
     * Set to 1 when the next text change comes from picking a suggestion; afterTextChanged sets it
     * back to 0 after every change, so only one change is skipped.
     */
    private int skipGetCustomersCall;

    public FragmentFestRegistration() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = FragmentFestRegistrationBinding.inflate(inflater, viewGroup, false);
        cd = new ClassConnectionDetector(getActivity());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        if (getActivity() != null) {
            ((ActGenericFestival) getActivity()).setTitle("Registration");
        }
        initAutoComplete();
        binding.btnSubmit.setOnClickListener(v -> {
            validateAndSubmit();
        });
    }

    private void validateAndSubmit() {
        // Lengths are taken after trimming, so a field holding only spaces counts as empty.
        int mobNoLength = binding.etMobileNo.getText().toString().trim().length();
        int mobNoLength2 = binding.etMobileNo2.getText().toString().trim().length();
        int mobNoLength3 = binding.etMobileNo3.getText().toString().trim().length();
        int mobNoLength4 = binding.etMobileNo4.getText().toString().trim().length();


        // Only the first failing check gets focus and an error. The customer and the first number
        // are required, and any length passes for the first number. The other three are optional,
        // but when filled they need at least 10 characters; for example, "98765" in the second
        // field fails with length 5.
        if (customer == null) {
            binding.atvCustomer.requestFocus();
            binding.atvCustomer.setError("Please select customer");
        } else if (mobNoLength == 0) {
            binding.etMobileNo.requestFocus();
            binding.etMobileNo.setError("Please Enter valid mobile no");
        } else if (mobNoLength2 > 0 && mobNoLength2 < 10) {
            binding.etMobileNo2.requestFocus();
            binding.etMobileNo2.setError("Please Enter valid mobile no");
        } else if (mobNoLength3 > 0 && mobNoLength3 < 10) {
            binding.etMobileNo3.requestFocus();
            binding.etMobileNo3.setError("Please Enter valid mobile no");
        } else if (mobNoLength4 > 0 && mobNoLength4 < 10) {
            binding.etMobileNo4.requestFocus();
            binding.etMobileNo4.setError("Please Enter valid mobile no");
        } else {
            submitData();
        }
    }

    /**
     * Values sent come from the selected customer object, not from the edit texts read in
     * validateAndSubmit; null optional numbers go as empty strings.
     */
    private void submitData() {
        ClassGlobal.hideKeyboard(getActivity());
        final ProgressDialog pd = ClassGlobal.showProgressDialog(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("LedId_Party", customer.getFld_cust_id());
        params.put("mobile_no_1", customer.getFld_mobile());
        params.put("mobile_no_2", customer.getFld_telephone() != null ? customer.getFld_telephone() : "");
        params.put("mobile_no_3", customer.getMobileNo3() != null ? customer.getMobileNo3() : "");
        params.put("mobile_no_4", customer.getMobileNo4() != null ? customer.getMobileNo4() : "");

        RetrofitClientFestival.getApi().memberRegistration(params).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                if (getContext() != null) pd.dismiss();
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        // The alert cannot be dismissed without its button. Pressing it replaces
                        // this fragment with the members list and keeps this screen on the back
                        // stack.
                        ClassGlobal.getAlertDialog(getContext(), null, response.body().getMessage(),
                                (dialogInterface, i) -> goToNextFragment(getActivity().getSupportFragmentManager(), new FragmentFestRegList(), null, true),
                                null, false).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                if (getContext() != null) pd.dismiss();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initAutoComplete() {
        binding.pbAtvCustomer.setVisibility(View.GONE);

        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here because this runs from onViewCreated.
        mHandler = new Handler();
        // Runs 500 ms after the last keystroke. It checks connectivity first and fetches
        // suggestions for whatever text the field holds at that moment.
        mFilterTask = () -> {
            if (cd.isConnectingToInternet()) {
                customerArrayList.clear();
                getCustomers();
            } else {
                Toast.makeText(getContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
            }
        };

        binding.atvCustomer.setOnItemClickListener((parent, view, position, id) -> {
            customer = customerArrayAdapter.getItem(position);
            // the text change caused by selecting an item must not trigger a new search
            skipGetCustomersCall = 1;
            if (customer == null) return;
            customerId = customer.getFld_cust_id();
            customerName = customer.getFld_PartyName();
            binding.atvCustomer.setText(customerName);
            // Passes the selection on and closes the drop-down.
            binding.atvCustomer.performCompletion();
            updateView();
            Utils.hideKeyboard(getActivity());
        });

        binding.tilCustomer.setEndIconOnClickListener(v -> {
            customer = null;
            // Clearing the text below fires afterTextChanged with length 0, which empties the
            // suggestion list and cancels any pending search.
            customerId = "0";
            customerName = "";
            binding.atvCustomer.getText().clear();
            binding.setCustomer(null);
        });

        binding.atvCustomer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLength = binding.atvCustomer.getText().toString().trim().length();
                if (skipGetCustomersCall == 0) {
                    if (textLength > 0) {
                        mHandler.removeCallbacks(mFilterTask);
                        // Debounce: typing "a" then "b" 300 ms later removes the first post and
                        // reposts, so a single request for "ab" goes out 500 ms after the "b".
                        mHandler.postDelayed(mFilterTask, 500);
                    } else {
                        customerArrayList.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                } else if (skipGetCustomersCall == 1) {
                    // Also drops a search queued by earlier typing, so picking a suggestion never
                    // leads to a later request.
                    mHandler.removeCallbacks(mFilterTask);
                }
                skipGetCustomersCall = 0;
            }
        });

    }

    private void updateView() {
        binding.setCustomer(customer);
    }

    /**
     * Shows the small progress bar and sends the field's current text as "cust_name"; the response
     * replaces both the list and the adapter.
     */
    private void getCustomers() {
        binding.pbAtvCustomer.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("cust_name", binding.atvCustomer.getText().toString());
            RetrofitClient.getApi().getCustomersNonMoving(params).enqueue(new Callback<ArrayList<CustomerNonMoving>>() {
                @Override
                public void onResponse(Call<ArrayList<CustomerNonMoving>> call, Response<ArrayList<CustomerNonMoving>> response) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    try {
                        if (response.body() != null) {
                            customerArrayList = new ArrayList<>();
                            customerArrayList.addAll(response.body());
                            customerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_drop_down, customerArrayList);
                            // A threshold of 1 lets the field filter locally from the first
                            // character, and showDropDown opens the new results right away.
                            binding.atvCustomer.setThreshold(1);
                            binding.atvCustomer.setAdapter(customerArrayAdapter);
                            binding.atvCustomer.showDropDown();
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while building or showing the suggestions is printed and
                        // otherwise ignored, leaving the previous adapter in place.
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
        } catch (Exception e1) {
            binding.pbAtvCustomer.setVisibility(View.GONE);
            e1.printStackTrace();
        }
    }

    /**
     * Attaches the bundle only when it is non-null and swaps the fragment into R.id.flContainer
     * with enter, exit, pop-enter and pop-exit animations. The back-stack entry is named after the
     * fragment's class, so Back returns to the replaced screen. commit() is asynchronous, so the
     * new fragment appears on a later main-thread pass.
     */
    public static void goToNextFragment(final FragmentManager fragMngr, final Fragment frag, Bundle bundle, final boolean whettherToKeepAHistoryOfFragments) {
        if (null != bundle) {
            frag.setArguments(bundle);
        }
        final FragmentTransaction transaction = fragMngr.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.flContainer, frag);
        if (whettherToKeepAHistoryOfFragments) {
            transaction.addToBackStack(frag.getClass().getName());
        }
        transaction.commit();
    }

}
