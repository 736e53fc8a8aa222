/*
 * Shows per-date visit counts for a date range and an optional salesman, and opens the visit list
 * for a date when a row is tapped. The login type and user id come from shared preferences; login
 * type 4 hides the salesman picker and fixes salesmanId to the user's own id. The salesman field
 * is an autocomplete whose searches are debounced on a Handler and skipped when the text change
 * comes from picking a suggestion. Search, Reset and the first load all go through getVisitors,
 * which reads the date fields at call time and fills FestVisitCountAdapter and the total.
 * salesmanId is the state linking the picker, the request and the row tap.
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
import com.peltano.nashik.adapters.FestVisitCountAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentFestVisitSummaryBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.FestVisitCount;
import com.peltano.nashik.model.Salesman;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.peltano.nashik.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFestVisitSummary extends Fragment implements ItemClickListener {

    /**
     * Null until set, and then left out of requests. After Reset or clearing the field it is an
     * empty string and is sent as such. For login type 4 it holds userId.
     */
    private String salesmanId;
    private ClassConnectionDetector cd;
    FestVisitCountAdapter adapter;
    FragmentFestVisitSummaryBinding binding;
    private DateTimeUtils dateTimeUtils;
    private ArrayAdapter<Salesman> salesmanAdapter;
    /**
     * Set to 1 by a suggestion pick, so the text change that the pick causes schedules no search;
     * afterTextChanged puts it back to 0 every time.
     */
    private int skipGetSalesmanCall;
    /**
     * Created on the main thread in initAutoComplete, so the posted search runs on the main thread
     * and can touch views.
     */
    private Handler handler;
    private Runnable searchSalesManRunnable;
    private String loginType, userId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFestVisitSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null)
            ((ActGenericFestival) getActivity()).setTitle("Visit Report");
        // An empty default login type matches neither "3" nor "4", so such users get the salesman
        // picker.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        loginType = sharedPreferences.getString("login_type_1", "");
        userId = sharedPreferences.getString("user_id", "");
        init();
    }

    private void init() {
        cd = new ClassConnectionDetector(getActivity());
        adapter = new FestVisitCountAdapter(this);
        binding.rvVisitCount.setAdapter(adapter);

        // Picked dates come back through dateSetListener, which uses dateSelectionType to choose
        // the field.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), dateSetListener);
        binding.etFromDate.setOnClickListener(dateClickListener);
        binding.etToDate.setOnClickListener(dateClickListener);
        // Both fields start at today, so the first load covers only the current day.
        binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));

        binding.btnReset.setOnClickListener(view -> {
            // Cleared to an empty string rather than null, so later requests still send
            // salesmanId, empty, unless the login type fixes it to the logged-in user.
            salesmanId = loginType.equals(String.valueOf(4)) ? userId : "";
            binding.atvSalesman.getText().clear();
            binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            // Reloads at once with today's range and no salesman filter beyond what the login type
            // sets.
            getVisitors();
            ClassGlobal.hideKeyboard(getActivity());
        });

        binding.btnSearch.setOnClickListener(view -> {
            getVisitors();
            ClassGlobal.hideKeyboard(getActivity());
        });
        // Done before initAutoComplete and the first getVisitors, so the first request already
        // carries the user's own id.
        if (loginType.equals(String.valueOf(4))) {
            binding.llSalesmanAtv.setVisibility(View.GONE);
            salesmanId = userId;
        }
        initAutoComplete();
        getVisitors();
    }

    private void initAutoComplete() {
        binding.pbAtvCustomer.setVisibility(View.GONE);
        handler = new Handler();

        // Reads the field when it runs, so the search uses the text as it stood 500 ms after the
        // last change.
        searchSalesManRunnable = () -> {
            if (cd.isConnectingToInternet())
                getSalesman(binding.atvSalesman.getText().toString().trim());
            else
                Toast.makeText(getContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        };

        binding.atvSalesman.setOnItemClickListener((parent, view, position, id) -> {
            Salesman item = salesmanAdapter.getItem(position);
            // Set before the null check, so even a null item suppresses the search for the next
            // text change.
            skipGetSalesmanCall = 1;
            if (item == null) {
                return;
            }
            salesmanId = item.getSalesmanId();
            // This setText fires afterTextChanged, which sees the flag at 1, cancels any pending
            // search and resets the flag.
            binding.atvSalesman.setText(item.getFldName());
            binding.atvSalesman.performCompletion();
            Utils.hideKeyboard(getActivity());
        });

        // Clearing the text also runs afterTextChanged with the flag at 0; with length 0 it
        // cancels the pending search and schedules none.
        binding.tilSalesman.setEndIconOnClickListener(view -> {
            salesmanId = "";
            binding.atvSalesman.getText().clear();
        });
        binding.atvSalesman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce the salesman search; skip it when the text was set by picking an item
                int length = binding.atvSalesman.getText().toString().trim().length();
                // With the flag at 0, the picked salesman is dropped unless the login type fixes
                // it, and any pending search is dropped and, for non-blank text, rescheduled
                // 500 ms out; with 1, only the pending one is dropped.
                if (skipGetSalesmanCall == 0) {
                    if (!loginType.equals(String.valueOf(4)))
                        salesmanId = "";
                    handler.removeCallbacks(searchSalesManRunnable);
                    if (length > 0) {
                        handler.postDelayed(searchSalesManRunnable, 500);
                    }
                } else if (skipGetSalesmanCall == 1) {
                    handler.removeCallbacks(searchSalesManRunnable);
                }
                skipGetSalesmanCall = 0;
            }
        });

    }

    /**
     * Shows the small progress bar and asks the API for salesmen matching the text. A non-empty
     * result is shown as suggestions; an empty or failed result only shows a toast.
     */
    private void getSalesman(String searchText) {
        binding.pbAtvCustomer.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("searchText", searchText);
            Call<BaseRetroResponse<List<Salesman>>> call = RetrofitClientFestival.getApi().searchSalesman(param);
            call.enqueue(new Callback<BaseRetroResponse<List<Salesman>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<List<Salesman>>> call, @NonNull Response<BaseRetroResponse<List<Salesman>>> response) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getResult() != null && !response.body().getResult().isEmpty()) {
                                List<Salesman> salesmen = response.body().getResult();
                                // A new adapter for each response, so item clicks in
                                // initAutoComplete look up positions in the list now shown.
                                salesmanAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_drop_down);
                                // Threshold 1 lets the dropdown open once at least one character
                                // is typed.
                                binding.atvSalesman.setThreshold(1);
                                // Add all the elements
                                salesmanAdapter.addAll(salesmen);
                                binding.atvSalesman.setAdapter(salesmanAdapter);
                                binding.atvSalesman.showDropDown();
                            } else {
                                Toast.makeText(getActivity(), "No result found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Salesman>>> call, Throwable t) {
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
     * Dates are sent as they appear in the fields, in the dd-MM-yyyy form that the pickers and
     * defaults write.
     */
    public void getVisitors() {
        showProgress(true);
        Map<String, String> param = new HashMap<>();
        String fromDate = binding.etFromDate.getText().toString().trim();
        String toDate = binding.etToDate.getText().toString().trim();
        param.put("fromDate", fromDate);
        param.put("toDate", toDate);
        if (salesmanId != null)
            param.put("salesmanId", salesmanId);

        RetrofitClientFestival.getApi().getGenericMahotsavVisitors(param).enqueue(new Callback<BaseRetroResponse<List<FestVisitCount>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<FestVisitCount>>> call, @NonNull Response<BaseRetroResponse<List<FestVisitCount>>> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body() != null) {

                    // Cleared before the status check, so rows from an earlier search never
                    // remain.
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<FestVisitCount> list = response.body().getResult();
                        adapter.setData(list);

                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // showProgress(false) already made the table visible, so this hide runs
                        // after it and keeps the table hidden when the status is false.
                        binding.llSummaryTable.setVisibility(View.GONE);
                    }
                    // Set on both status branches, from the adapter as it stands after clearing
                    // and, when the status is true, refilling.
                    binding.tvVisitorsTotal.setText(String.valueOf(adapter.getVisitorsTotalCount()));

                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<FestVisitCount>>> call, @NonNull Throwable t) {
                showProgress(false);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
            // dateSelectionType was set by dateClickListener before the picker opened, so the date
            // lands in the field that was tapped.
            if (dateSelectionType == 1)
                binding.etFromDate.setText(date);
            else
                binding.etToDate.setText(date);
        }

        @Override
        public void setTime(String time) {
        }
    };
    // 1 = "from" date is being picked, 2 = "to" date
    private int dateSelectionType = 1;
    private final View.OnClickListener dateClickListener = v -> {
        String currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        // The to-date picker also gets the current from-date text as its second argument, where
        // the from-date picker gets null; both get today as the third.
        if (v.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
        } else if (v.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", binding.etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    private void showProgress(boolean isShow) {
        binding.llSummaryTable.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickListener(int position) {
        // The row's date and the current salesmanId go to the visit list, so it keeps the same
        // salesman filter. A null id stays null there and is left out of its request.
        FestVisitCount festVisitCount = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("salesmanId", salesmanId);
        bundle.putString("date", festVisitCount.getVisitDate());
        addNextFragment(getActivity().getSupportFragmentManager(), new FragmentFestVisitReport(), bundle, true);
    }

    /**
     * Uses add rather than replace, so this fragment stays in flContainer under the new one, and
     * its filters and list are still there when the back stack pops.
     */
    public void addNextFragment(FragmentManager fragmentManager, Fragment fragment, Bundle bundle, boolean isAddInBackStack) {
        if (bundle != null)
            fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.add(R.id.flContainer, fragment);
        if (isAddInBackStack)
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }
}
