/*
 * Shows a product-wise sale report for a date range, with its total amount, a PDF export and a
 * drill-down into each row. When the view is created, the login type and user id are read from
 * shared preferences. init then wires the date fields, the buttons and the company autocomplete,
 * and runs a first query with today's date as both bounds. The report, PDF and detail screen all
 * read shared state: companyId, userType/userId and the two date fields, which getPostingData
 * gathers. Typing in the autocomplete starts a delayed company lookup, and picking a suggestion
 * sets companyId.
 */
package com.peltano.nashik.festival;

import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ProductWiseSaleSummaryAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentProductWiseSaleSummayBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompProductSaleSummary;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.model.GeneratePdfResp;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.DownloadTaskNew;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.peltano.nashik.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ItemClickListener so the report adapter can report row taps back through
 * onItemClickListener.
 */
public class FragmentProductWiseSaleSummary extends Fragment implements ItemClickListener {

    private static final String TAG = "FragmentProductWiseSale";
    FragmentProductWiseSaleSummayBinding binding;
    ProductWiseSaleSummaryAdapter adapter;
    private String userType, userId;
    /**
     * 1 means the from-date picker is open and 2 means the to-date picker; dateClickListener sets
     * it before opening a picker and dateSetListener reads it to choose which field gets the date.
     */
    private int dateSelectionType = 1;
    /**
     * Sent as compId for non-type-2 users. It stays empty until a suggestion is picked, and
     * typing, the end icon and reset all clear it.
     */
    private String companyId = "";
    private String companyName;
    private DateTimeUtils dateTimeUtils;
    private ClassConnectionDetector cd;
    //auto company(customer)
    private Handler customerHandler;
    private ArrayAdapter<Company> companyAdapter;
    /**
     * Set to 1 by the suggestion click just before it writes the company name into the field, so
     * the watcher neither clears companyId nor queues a lookup for that write; the watcher then
     * sets it back to 0.
     */
    private int skipGetCustomersCall = 0;
    /**
     * Posted through customerHandler after a 500 ms pause in typing; with no connection it does
     * nothing, and no lookup happens.
     */
    private final Runnable searchCustRunnable = () -> {
        if (cd.isConnectingToInternet()) getCustomers();
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentProductWiseSaleSummayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            ((ActGenericFestival) getActivity()).setTitle("Product Wise Sale Report");
        }
        SharedPreferences pref = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // A login type of "2" switches the whole screen to company-user mode: the company picker
        // is hidden, reset keeps companyId and queries send compUserId instead of compId.
        userType = pref.getString("login_type_1", "0");
        userId = pref.getString("user_id", "");
        init();
    }

    private void init() {
        cd = new ClassConnectionDetector(getActivity());
        binding.rvCompProdSaleSummary.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductWiseSaleSummaryAdapter(this);
        binding.rvCompProdSaleSummary.setAdapter(adapter);
        // dateSetListener is a field initializer, so it is already set when this runs during
        // onViewCreated.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), dateSetListener);
        binding.etFromDate.setOnClickListener(dateClickListener);
        binding.etToDate.setOnClickListener(dateClickListener);
        binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        binding.btnReset.setOnClickListener(view -> {
            // Type-2 queries never read companyId, so reset only clears it for other users.
            if (!userType.equals(String.valueOf(2))) {
                companyId = "";
            }
            binding.atvCustomer.getText().clear();
            binding.etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            binding.etToDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            // Reset reruns the report at once with today's dates, without waiting for Search.
            getProductWiseSaleReport();
            ClassGlobal.hideKeyboard(getActivity());
        });

        binding.btnSearch.setOnClickListener(view -> {
            getProductWiseSaleReport();
            ClassGlobal.hideKeyboard(getActivity());
        });
        // Company users cannot pick a company; the server filters by their own user id.
        if (userType.equals(String.valueOf(2))) {
            binding.llSalesmanAtv.setVisibility(View.GONE);
        }
        initCustomerAutoComplete();
        binding.btnGetPdf.setOnClickListener(v -> {
            generatePdf();
        });
        getProductWiseSaleReport();
    }

    private void initCustomerAutoComplete() {
        binding.pbAtvCustomer.setVisibility(View.GONE);
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here, so the delayed lookup runs on the UI thread.
        customerHandler = new Handler();

        binding.atvCustomer.setOnItemClickListener((parent, arg1, position, id) -> {
            Company company = companyAdapter.getItem(position);
            // The flag is set before the setText below, so the watcher fired by that write sees 1.
            skipGetCustomersCall = 1;
            if (company == null) return;
            companyId = company.getFldCompId();
            companyName = company.getFldCompName();
            binding.atvCustomer.setText(companyName);
            binding.atvCustomer.setError(null);
            Utils.hideKeyboard(getActivity());
        });
        // Clearing the text also fires the watcher, which cancels any queued lookup.
        binding.tilCustomer.setEndIconOnClickListener(v -> {
            companyId = "";
            companyName = "";
            binding.atvCustomer.getText().clear();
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
                // Trimmed length, so text made only of spaces counts as empty and clears the
                // suggestions instead of querying.
                int textLength = binding.atvCustomer.getText().toString().trim().length();
                if (skipGetCustomersCall == 0) {
                    // Typed text drops the picked company. Debounce: each edit cancels the queued
                    // lookup and requeues it, so only text left unchanged for 500 ms reaches the
                    // server.
                    companyId = "";
                    customerHandler.removeCallbacks(searchCustRunnable);
                    if (textLength > 0) {
                        customerHandler.postDelayed(searchCustRunnable, 500);
                    } else if (companyAdapter != null) {
                        companyAdapter.clear();
                        companyAdapter.notifyDataSetChanged();
                    }
                } else if (skipGetCustomersCall == 1) { //disable call
                    customerHandler.removeCallbacks(searchCustRunnable);
                }
                // Reset after every change, so only the single write right after a pick skips the
                // lookup.
                skipGetCustomersCall = 0;
            }
        });
    }

    /**
     * Shows a progress dialog, posts the current filters and fills the list and total from the
     * response.
     */
    private void getProductWiseSaleReport() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity());
        Map<String, String> postingData = getPostingData();
        RetrofitClientFestival.getApi().getProductWiseSaleReport(postingData).enqueue(new Callback<BaseRetroResponse<List<CompProductSaleSummary>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseRetroResponse<List<CompProductSaleSummary>>> call, @NonNull Response<BaseRetroResponse<List<CompProductSaleSummary>>> response) {
                // The reply can arrive after the fragment is detached; then binding and
                // getActivity() can no longer be used, so the callback stops here.
                if (!isAdded()) return;
                progressDialog.dismiss();
                // Cleared before the status checks, so a failed or empty reply leaves no rows from
                // the previous query.
                adapter.clear();
                if (response.isSuccessful() & response.body() != null) {
                    List<CompProductSaleSummary> result = response.body().getResult();
                    // An empty result list is handled like a false status: the server message is
                    // shown and the list stays empty.
                    if (response.body().isStatus() && (result != null && !result.isEmpty())) {
                        adapter.setData(result);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Read from the adapter after clear/setData, so the total covers only this
                    // reply's rows. Locale.ENGLISH keeps '.' as the separator, so 1234.5 shows as
                    // "1234.50".
                    binding.tvAmt.setText(String.format(Locale.ENGLISH, "%.2f", adapter.getAmtTotal()));
                } else
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<BaseRetroResponse<List<CompProductSaleSummary>>> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same getPostingData as the report, so the PDF follows the fields' current values,
     * which may differ from the last search if they were edited since.
     */
    private void generatePdf() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity());
        Map<String, String> postingData = getPostingData();
        RetrofitClientFestival.getApi().getProductWiseSaleReportPDF(postingData).enqueue(new Callback<BaseRetroResponse<GeneratePdfResp>>() {
            @Override
            public void onResponse(@NonNull Call<BaseRetroResponse<GeneratePdfResp>> call, @NonNull Response<BaseRetroResponse<GeneratePdfResp>> response) {
                if (!isAdded()) return;
                progressDialog.dismiss();
                if (response.isSuccessful() & response.body() != null) {
                    GeneratePdfResp result = response.body().getResult();
                    if (response.body().isStatus()) {
                        // The download URL joins ClassGlobal.imageurl, the returned folder, "/"
                        // and the file name; folder "r" and file "a.pdf" give imageurl +
                        // "r/a.pdf".
                        String url = ClassGlobal.imageurl + result.getFolder() + "/" + result.getFileName();
                        new DownloadTaskNew(getActivity(), url);
                    }
                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseRetroResponse<GeneratePdfResp>> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Looks up companies matching the raw, untrimmed field text through RetrofitClient, not the
     * festival client used for the report.
     */
    private void getCustomers() {
        binding.pbAtvCustomer.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", binding.atvCustomer.getText().toString());
            RetrofitClient.getApi().getCompanies(map).enqueue(new Callback<BaseRetroResponse<List<Company>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<List<Company>>> call, @NonNull Response<BaseRetroResponse<List<Company>>> response) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    if (response.code() == 200 && response.body() != null) {
                        BaseRetroResponse<List<Company>> baseResponse = response.body();
                        // Success here is judged by isResponse(), whereas the report calls check
                        // isStatus().
                        if (baseResponse.isResponse()) {
                            if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
                                List<Company> dataList = baseResponse.getResult();
                                // A new adapter is built per reply, so companyAdapter always
                                // matches the open dropdown that the item click reads from. A
                                // reply with no companies keeps the old adapter.
                                companyAdapter = new ArrayAdapter<Company>(getActivity(), R.layout.custom_drop_down, dataList);
                                // A threshold of 1 lets the dropdown filter from the first typed
                                // character.
                                binding.atvCustomer.setThreshold(1);
                                binding.atvCustomer.setAdapter(companyAdapter);
                                binding.atvCustomer.showDropDown();
                            }
                        } else if (getActivity() != null)
                            Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (getActivity() != null)
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<List<Company>>> call, @NonNull Throwable t) {
                    binding.pbAtvCustomer.setVisibility(View.GONE);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            // Only the building and queueing of the call are guarded here; the spinner is hidden
            // so it does not stay on screen.
            ex.printStackTrace();
            binding.pbAtvCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * Type-2 users send compUserId=userId and no compId; other users send compId, which may be
     * empty. Both dates are sent as the raw dd-MM-yyyy text of the fields.
     */
    private Map<String, String> getPostingData() {
        Map<String, String> data = new HashMap<>();
        if (userType.equals(String.valueOf(2))) {
            data.put("compUserId", userId);
        } else {
            data.put("compId", companyId);
        }
        data.put("fromDate", binding.etFromDate.getText().toString());
        data.put("toDate", binding.etToDate.getText().toString());
        return data;
    }

    private final View.OnClickListener dateClickListener = view -> {
        String date = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        // The from-date picker passes null as the second argument, while the to-date picker passes
        // the current from-date text there, so its range depends on the chosen start. Both pass
        // today as the third argument.
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, date);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", binding.etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setTime(String date) {
        }

        @Override
        public void setDate(String date) {
            // Any value other than 1 writes to the to-date field.
            if (dateSelectionType == 1) {
                binding.etFromDate.setText(date);
            } else {
                binding.etToDate.setText(date);
            }
        }
    };

    @Override
    public void onItemClickListener(int position) {
        CompProductSaleSummary item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("fromDate", binding.etFromDate.getText().toString());
        bundle.putString("toDate", binding.etToDate.getText().toString());
        bundle.putSerializable("summary", item);
        addNextFragment(getActivity().getSupportFragmentManager(), new FragmentProductWiseSale(), bundle, true);
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath with its list and filters
     * intact. The back-stack entry is named after the new fragment's class, and the last two
     * animations play on back navigation. commit() schedules the transaction and does not run it
     * at once.
     */
    public void addNextFragment(FragmentManager fm, Fragment fragment, Bundle receiveBundle, boolean addToBackStack) {
        if (receiveBundle != null) {
            fragment.setArguments(receiveBundle);
        }
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.add(R.id.flContainer, fragment);
        if (addToBackStack) ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
    }
}
