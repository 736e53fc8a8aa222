/*
 * Lists the products of one order with a total amount. Login type and user id come from shared
 * preferences, and order id, customer id, date, order number and customer name come from the
 * arguments. init fills three header lines from the arguments and calls getCompanySalesReport.
 * That call sends only orderId and customerId, plus compUserId for login type "2", and loads the
 * adapter from the response.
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
import com.peltano.nashik.adapters.CompanySalesOrderProductAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentCompanySalesOrderProductReportBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanySalesProduct;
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

public class FragmentCompanyWiseSaleOrderProductReport extends Fragment implements ItemClickListener {
    private DateTimeUtils dateTimeUtils;
    private ClassConnectionDetector cd;
    CompanySalesOrderProductAdapter adapter;
    FragmentCompanySalesOrderProductReportBinding binding;

    private String orderId, customerId, orderDate, orderNo, customerName;

    /**
     * 1 routes the next picked date to the from field, 2 to the to field. dateSetListener reads
     * it.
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
            // The to picker gets the from field's current text where the from picker gets null.
            // Both use today in dd-MM-yyyy as the last value.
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
        binding = FragmentCompanySalesOrderProductReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast fails with ClassCastException unless the host activity is an
        // ActGenericFestival.
        if(getActivity() != null){
            ((ActGenericFestival)getActivity()).setTitle("Company Wise Sale Report");
        }

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // A missing key gives "", which equals neither "2" nor "4".
        loginType = sharedPreferences.getString("login_type_1", "");
        userId = sharedPreferences.getString("user_id", "");

        // All five values come from the order-list fragment's row tap. Without arguments they stay
        // null.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            customerId = getArguments().getString("customerId");
            orderDate = getArguments().getString("orderDate");
            orderNo = getArguments().getString("orderNo");
            customerName = getArguments().getString("customerName");
        }
        init();
    }

    private void init() {
        cd = new ClassConnectionDetector(getActivity());
        adapter = new CompanySalesOrderProductAdapter(this);
        binding.rvVisitCount.setAdapter(adapter);
        // A null argument shows up as the text "null" after its label, for example "Date - null".
        binding.tvDate.setText("Date - " + orderDate);
        binding.tvPartyName.setText("Customer - " + customerName);
        binding.tvOrderNo.setText("Order No. - " + orderNo);
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), dateSetListener);

        // For login type "4" the salesman picker is hidden and the user's own id serves as
        // salesman id.
        if (loginType.equals(String.valueOf(4))) {
            binding.llSalesmanAtv.setVisibility(View.GONE);
            salesmanId = userId;
        }
        getCompanySalesReport();
    }

    public void getCompanySalesReport() {
        // The table stays hidden behind the spinner until a callback ends the progress state.
        showProgress(true);
        Map<String, String> data = new HashMap<>();
        // orderDate and orderNo are not sent, because the server is asked by order id and customer
        // id only.
        data.put("orderId", orderId);
        data.put("customerId", customerId);
        // Only login type "2" sends compUserId.
        if(loginType.equals("2")) {
            data.put("compUserId", userId);
        }

        RetrofitClientFestival.getApi().getCompanyProductWiseSale(data).enqueue(new Callback<BaseRetroResponse<List<CompanySalesProduct>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<CompanySalesProduct>>> call, Response<BaseRetroResponse<List<CompanySalesProduct>>> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing here means a false status leaves no rows rather than stale ones.
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<CompanySalesProduct> data = response.body().getResult();
                        adapter.setData(data);
                    } else {
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Hides the table again after showProgress(false) showed it, so only the
                        // toast explains the false status.
                        binding.llSummaryTable.setVisibility(View.GONE);
                    }
                    // Formats with a dot decimal mark and two places, for example 99.456 becomes
                    // "99.46". An empty adapter yields its empty total.
                    binding.tvAmountTotal.setText(String.format(Locale.ENGLISH, "%.2f", adapter.getTotalAmount()));
                } else {
                    // On an HTTP error or a null body the adapter is not cleared, so previous rows
                    // and total remain.
                    if (getContext() != null)
                        Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<CompanySalesProduct>>> call, Throwable t) {
                showProgress(false);
                // Skips the toast if the fragment has already detached by the time the call fails.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void showProgress(boolean show) {
        // Summary table and spinner never show at the same time.
        binding.llSummaryTable.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onItemClickListener(int position) {

    }

    /**
     * Attaches the arguments, then adds the fragment over this one in flContainer. With
     * addToBackstack it stacks under the class name, so Back removes it with the reverse
     * animations.
     */
    public void addNextFragment(FragmentManager fragmentManager, Fragment fragment, Bundle bundle, boolean addToBackstack) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.add(R.id.flContainer, fragment);
        if (addToBackstack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }

        transaction.commit();

    }
}
