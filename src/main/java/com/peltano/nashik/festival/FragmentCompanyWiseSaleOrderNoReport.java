/*
 * Lists the orders one customer placed on one date, with a total amount, and opens a product
 * breakdown for a tapped order. Login type and user id come from shared preferences, and date,
 * customer id and name come from the arguments. init then builds the adapter and calls
 * getCompanySalesReport, which sends those values and fills the adapter. A row tap passes that
 * order's id, customer id and number, plus the same date and name, to
 * FragmentCompanyWiseSaleOrderProductReport, stacked over this fragment.
 */
package com.peltano.nashik.festival;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanySalesOrderNoAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentCompanySalesOrderNoReportBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanySalesOrderNo;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClientFestival;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCompanyWiseSaleOrderNoReport extends Fragment implements ItemClickListener {
    private DateTimeUtils dateTimeUtils;
    private ClassConnectionDetector cd;
    CompanySalesOrderNoAdapter adapter;
    private String orderDate, customerId, customerName;

    FragmentCompanySalesOrderNoReportBinding binding;


    /**
     * 1 sends the next picked date to the from field, 2 to the to field. dateClickListener sets it
     * and dateSetListener reads it.
     */
    private int dateSelectionType = 1;


    private String loginType, salesmanId, userId;



    private final View.OnClickListener dateClickListener = view -> {
        String currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            // For the to date, the from field's current text fills the argument that is null for
            // the from date. Both calls pass today in dd-MM-yyyy last.
            dateTimeUtils.openDatePicker("dd-MM-yyyy", binding.etFromDate.getText().toString(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };

    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String date) {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCompanySalesOrderNoReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs the host to be ActGenericFestival, and any other activity makes it throw
        // ClassCastException.
        if(getActivity() != null){
            ((ActGenericFestival)getActivity()).setTitle("Company Wise Sale Report");
        }

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // If the key is missing the value is "", which matches neither "2" nor "4", so no extra
        // filter or hiding applies.
        loginType = sharedPreferences.getString("login_type_1", "");
        userId = sharedPreferences.getString("user_id", "");

        // Without arguments the three fields stay null, and the header then reads "null -> null".
        if (getArguments() != null) {
            orderDate = getArguments().getString("orderDate");
            customerId = getArguments().getString("customerId");
            customerName = getArguments().getString("customerName");

        }
        init();
    }

    private void init() {
        cd = new ClassConnectionDetector(getActivity());
        adapter = new CompanySalesOrderNoAdapter(this);
        binding.rvVisitCount.setAdapter(adapter);
        // The header joins date and customer name with an arrow, for example orderDate
        // "01-01-2000" and name "X" give "01-01-2000 -> X".
        binding.tvDate.setText(orderDate+" -> "+customerName);
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), dateSetListener);

        // Login type "4" hides the salesman picker and uses the user's own id as the salesman id.
        if (loginType.equals(String.valueOf(4))) {
            binding.llSalesmanAtv.setVisibility(View.GONE);
            salesmanId = userId;
        }
        getCompanySalesReport();
    }

    public void getCompanySalesReport() {
        // Hides the summary table and shows the spinner until a callback calls
        // showProgress(false).
        showProgress(true);
        Map<String, String> data = new HashMap<>();
        data.put("orderDate", orderDate);
        data.put("customerId", customerId);
        // Only login type "2" adds compUserId, so the server can limit the report to that company
        // user.
        if(loginType.equals("2")) {
            data.put("compUserId", userId);
        }

        RetrofitClientFestival.getApi().getCompanyPartyWiseSale(data).enqueue(new Callback<BaseRetroResponse<List<CompanySalesOrderNo>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<CompanySalesOrderNo>>> call, Response<BaseRetroResponse<List<CompanySalesOrderNo>>> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Old rows are cleared for both a true and a false status, so a false status
                    // leaves an empty list.
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<CompanySalesOrderNo> data = response.body().getResult();
                        adapter.setData(data);
                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // showProgress(false) just made the table visible, so a false status hides
                        // it again.
                        binding.llSummaryTable.setVisibility(View.GONE);
                    }
                    // Locale.ENGLISH keeps a dot as the decimal mark, for example a total of
                    // 1234.5 shows as "1234.50". With status false the adapter is empty when this
                    // runs.
                    binding.tvAmountTotal.setText(String.format(Locale.ENGLISH, "%.2f", adapter.getTotalAmount()));
                } else {
                    // On an HTTP error or an empty body the adapter is left as it was, so earlier
                    // rows and the total stay on screen.
                    if (getContext() != null)
                        Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<CompanySalesOrderNo>>> call, Throwable t) {
                showProgress(false);
                // The null check skips the toast if the fragment has already left its activity
                // when the call fails.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void showProgress(boolean show) {
        // Table and spinner are always shown one at a time.
        binding.llSummaryTable.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onItemClickListener(int pos) {
        // pos is the tapped row's adapter position, and the bean supplies the ids the product
        // report sends to the server.
        CompanySalesOrderNo bean = adapter.getItem(pos);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", bean.getFldOrderId());
        bundle.putString("customerId", bean.getFldCustId());
        bundle.putString("orderNo", bean.getFldOrderNo());
        bundle.putString("orderDate", orderDate);
        bundle.putString("customerName", customerName);
        addNextFragment(getActivity().getSupportFragmentManager(), new FragmentCompanyWiseSaleOrderProductReport(), bundle, true);
    }

    /**
     * Uses add rather than replace, so this fragment and its view stay under the new one. With
     * addToBackstack, Back removes the new fragment and shows this list again.
     */
    public void addNextFragment(FragmentManager fragmentManager, Fragment fragment, Bundle bundle, boolean addToBackstack) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // These are, in order, the enter and exit animations for the add, then the ones played
        // when Back pops it.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(R.id.flContainer, fragment);
        if (addToBackstack) {
            // The fragment's class name is the back-stack entry name, so it can later be popped by
            // that name.
            transaction.addToBackStack(fragment.getClass().getName());
        }

        transaction.commit();

    }
}
