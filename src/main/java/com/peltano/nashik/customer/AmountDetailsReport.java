/*
 * Loads a customer's per-product purchase details and shows them in a list along with totals. The
 * filter values (customer, date range, product, branch) come from the "Amountdetailspreff" store.
 * Calls run in a set order: onCreate calls init, which builds the RecyclerView and then reads the
 * preferences, and reading them starts the Retrofit request. The callback replaces the shared
 * list, rebuilds the adapter on it and writes the summed tax amount and quantity into the bound
 * text views.
 */
package com.peltano.nashik.customer;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.AmountDetailsAdapter;
import com.peltano.nashik.databinding.AmountDetailsReportBinding;
import com.peltano.nashik.model.AmountDetails;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitReportClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmountDetailsReport extends AppCompatActivity {

    private AmountDetailsReportBinding binding;
    private RecyclerView rvCustPurchaseReport;
    private AmountDetailsAdapter custAdapter;
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector cd;
    private TextView txt_header;

    int flag = 0;
    private SharedPreferences preferences;
    private String login_type_1;
    SharedPreferences newPreff;

    ArrayList<HashMap<String, Object>> MyArrList_Customer = new ArrayList<>();
    private String customerId = "";
    private String fromDate = "";
    private String toDate = "";
    private String cust_id = "";
    private String cust_name = "";
    private String branchId = "";

    private List<AmountDetails> mydataList = new ArrayList<>();
    private RecyclerView rvCustPurchasereportDetails;
    private String productId = "";
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager mLayoutManager;
    String strSelectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.amount_details_report);

        init();

        if (!cust_id.equals("") && !fromDate.equals("") && !toDate.equals("")) {

        }
    }

    /**
     * The adapter is bound to whatever list object mydataList refers to at this moment. The
     * response callback assigns a new list, so it calls this method again to hand the new list to
     * a new adapter.
     */
    private void initRecyclerView() {
        rvCustPurchaseReport = binding.rvCustPurReport;
        rvCustPurchaseReport.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustPurchaseReport.setLayoutManager(mLayoutManager);

        custAdapter = new AmountDetailsAdapter(AmountDetailsReport.this, mydataList);
        rvCustPurchaseReport.setAdapter(custAdapter);
    }

    private void init() {
        // The adapter is created before the request starts, so the notify call below and any early
        // callback have an adapter to use.
        initRecyclerView();
        getPreferenceValues();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Productwise Customer Purchase Report");

        custAdapter.notifyDataSetChanged();
    }

    private void getPreferenceValues() {
        //SharedPreferences id get
        newPreff = getSharedPreferences("Amountdetailspreff", MODE_PRIVATE);
        cust_id = newPreff.getString("cust_id", "");
        cust_name = newPreff.getString("cust_name", "");

        fromDate = newPreff.getString("fromDate", "");
        toDate = newPreff.getString("toDate", "");
        productId = newPreff.getString("productId", "");
        branchId = newPreff.getString("branchId", "");

        // The request starts as soon as the values are read, even when some are empty.
        getCustomerPurchaseReportData(fromDate, toDate, cust_id, productId, branchId);
    }

    /**
     * The report call is asynchronous. The dialog shown here is dismissed in every branch of the
     * callbacks, and each dismiss is skipped once the activity is destroyed.
     */
    private void getCustomerPurchaseReportData(String fromDate, String toDate, String customerId, String productId, String branchId) {
        try {

            final ProgressDialog dialog = new ProgressDialog(AmountDetailsReport.this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Loading please wait..");
            dialog.setCancelable(false);
            dialog.show();

            HashMap<String, String> inputData = new HashMap<>();
            inputData.put("fromDate", fromDate);
            inputData.put("toDate", toDate);
            inputData.put("productId", productId);
            inputData.put("customerId", customerId);
            inputData.put("branchId", branchId);

            Log.d("InputDataValues", inputData.toString());

            Call<BaseRetroResponse<List<AmountDetails>>> call = RetrofitReportClient.getApi().getcustomerProductPurchaseDetail(inputData);
            call.enqueue(new Callback<BaseRetroResponse<List<AmountDetails>>>() {

                @Override
                public void onResponse(Call<BaseRetroResponse<List<AmountDetails>>> call, Response<BaseRetroResponse<List<AmountDetails>>> response) {

                    if (!isDestroyed()) dialog.dismiss();
                    // Only HTTP 200 is handled further; any other code shows the HTTP reason text.
                    if (response.code() == 200) {
                        mydataList.clear();

                        if (response.body() != null && response.body().isStatus()) {
                            // The old list was cleared above, and here it is replaced by the
                            // server's list object rather than filled.
                            mydataList = response.body().getResult();
                            if (!isDestroyed()) dialog.dismiss();
                            initRecyclerView();
                            custAdapter.notifyDataSetChanged();

                            // Both totals parse string fields. For example, tax values "12.5" and
                            // "7.25" with quantities "2" and "3" give a sum of 19.75 and a
                            // quantity of 5. The text views are rewritten on each pass, so they
                            // end with the full totals, and an empty list leaves them unchanged. A
                            // non-numeric field throws NumberFormatException inside the callback,
                            // where the surrounding try does not reach.
                            if (mydataList.size() != 0) {
                                double sum = 0;
                                Integer sumQty = 0;
                                for (int i = 0; i < mydataList.size(); i++) {
                                    sum = sum + Double.valueOf(mydataList.get(i).getGst_tax_amt());

                                    sumQty = sumQty + Integer.valueOf(mydataList.get(i).getFldQty());


                                    // The running sum is passed with 2 to ClassGlobal.round before
                                    // display.
                                    binding.txtTotalOutstanding.setText(String.valueOf(ClassGlobal.round(sum, 2)));
                                    binding.txtTotalQty.setText(String.valueOf(sumQty));
                                }
                            }

                        } else {
                            if (!isDestroyed()) dialog.dismiss();
                            Toast.makeText(AmountDetailsReport.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AmountDetailsReport.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<AmountDetails>>> call, Throwable t) {
                    t.printStackTrace();
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(AmountDetailsReport.this, "Error", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // This catch covers only building and queueing the call, not the later callbacks.
            e.printStackTrace();
        }

    }

    /**
     * Formats the amount with the Indian-locale currency pattern and a blank currency symbol, so
     * only the digit grouping and the two decimals remain; for example 1234567 becomes
     * 12,34,567.00. The android.icu classes used here need API level 24.
     */
    public String currencyFormatter(Integer amount) {
        Locale locale = new Locale("en", "IN");
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(locale);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        symbols.setCurrencySymbol("");
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(amount);
    }

}
