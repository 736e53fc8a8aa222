/*
 * Shows a per-product sale report for one company and date range passed in as fragment arguments,
 * with a PDF export. On view creation it reads the arguments and stored login data, sets the
 * header, then loads the report rows into ProductWiseSaleAdapter and prints the adapter's amount
 * total. The PDF button sends the same company and date map and, on a true status, downloads the
 * file from a URL built from the returned folder and file name. Both callbacks in each request
 * return early once the fragment is no longer added.
 */
package com.peltano.nashik.festival;

import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ProductWiseSaleAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentProductWiseSaleBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompProductSaleSummary;
import com.peltano.nashik.model.GeneratePdfResp;
import com.peltano.nashik.model.ProductWiseSale;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DownloadTaskNew;
import com.peltano.nashik.utils.RetrofitClientFestival;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentProductWiseSale extends Fragment {

    private static final String TAG = "FragmentProductWiseSale";

    FragmentProductWiseSaleBinding binding;
    ProductWiseSaleAdapter adapter;
    private ClassConnectionDetector cd;
    private String userType;
    private String userId;
    /**
     * Date range and company summary taken from the arguments. Both requests build their
     * parameters from these, and the header line reads summary too, so the arguments must supply
     * them.
     */
    String fromDate, toDate;
    CompProductSaleSummary summary;

    public FragmentProductWiseSale() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentProductWiseSaleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments carry "fromDate", "toDate" and a serializable "summary". Without arguments
        // these fields stay null.
        if(getArguments() != null) {
            fromDate = getArguments().getString("fromDate");
            toDate = getArguments().getString("toDate");
            summary = (CompProductSaleSummary) getArguments().getSerializable("summary");
        }
        if(getActivity() != null)
            ((ActGenericFestival)getActivity()).setTitle("Product Wise Sale Report");

        // Login type defaults to "0" and user id to an empty string when nothing is stored under
        // those keys.
        SharedPreferences sp = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userType = sp.getString("login_type_1", "0");
        userId = sp.getString("user_id", "");

        // Fills the format string with the company name, then the from date, then the to date.
        binding.tvTitle.setText(String.format(getString(R.string.text_comp_name_with_dates),summary.fldCompName,fromDate,toDate));

        init();

    }

    private void init(){
        cd = new ClassConnectionDetector(getActivity());
        binding.rvProductWiseSale.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the request so that the callback only needs to fill it.
        adapter = new ProductWiseSaleAdapter();
        binding.rvProductWiseSale.setAdapter(adapter);
        binding.btnGetPdf.setOnClickListener(v -> generatePdf());
        getProductWiseSaleReport();
    }

    private void getProductWiseSaleReport(){
        // The dialog shown here is dismissed in either callback, but only while the fragment is
        // still added.
        ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity());
        Map<String,String> map = getPostingData();
        RetrofitClientFestival.getApi().getProductWiseSaleReportDetails(map)
                .enqueue(new Callback<BaseRetroResponse<List<ProductWiseSale>>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseRetroResponse<List<ProductWiseSale>>> call, @NonNull Response<BaseRetroResponse<List<ProductWiseSale>>> response) {
                        if (!isAdded()) return;
                        dialog.dismiss();
                        // Clearing first means a failed or empty reply leaves no rows from an
                        // earlier result.
                        adapter.clear();
                        if (response.isSuccessful() & response.body() != null) {
                            List<ProductWiseSale> arrList = response.body().getResult();
                            // A false status or a null or empty list shows the server message
                            // instead of rows.
                            if(!response.body().isStatus() || arrList == null || arrList.isEmpty())
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            else
                                adapter.setData(arrList);

                            // The total is reprinted after every successful HTTP reply, even when
                            // no rows were set. Locale.ENGLISH keeps a period as the decimal
                            // separator, so 1234.5 prints as 1234.50.
                            binding.tvAmt.setText(String.format(Locale.ENGLISH,"%.2f",adapter .getAmtTotal()));

                        } else {
                            // An HTTP error shows the status message from the response.
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onFailure(@NonNull Call<BaseRetroResponse<List<ProductWiseSale>>> call, @NonNull Throwable t) {
                        if (!isAdded()) return;
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
        });
    }


    /**
     * Requests a PDF of the same report, built from the same parameters as the list request.
     */
    private void generatePdf(){
        ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity());
        Map<String,String> map = getPostingData();
        RetrofitClientFestival.getApi().getProductWiseSaleReportPDF(map)
                .enqueue(new Callback<BaseRetroResponse<GeneratePdfResp>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseRetroResponse<GeneratePdfResp>> call, @NonNull Response<BaseRetroResponse<GeneratePdfResp>> response) {
                        if (!isAdded()) return;
                        dialog.dismiss();
                        if (response.isSuccessful() & response.body() != null) {
                            GeneratePdfResp pdfResp= response.body().getResult();
                            if(response.body().isStatus()){
                                // Example: folder "reports" and file "sale.pdf" give
                                // ClassGlobal.imageurl followed by "reports/sale.pdf". The file is
                                // fetched by DownloadTaskNew with the host activity. A false
                                // status shows nothing.
                                String url = ClassGlobal.imageurl + pdfResp.getFolder() + "/" + pdfResp.getFileName();
                                new DownloadTaskNew(FragmentProductWiseSale.this.getActivity(),url);
                            }

                        } else {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onFailure(@NonNull Call<BaseRetroResponse<GeneratePdfResp>> call, @NonNull Throwable t) {
                        if (!isAdded()) return;
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the request body shared by the list and PDF calls: the company id from summary plus
     * the two dates, under the keys compId, fromDate and toDate.
     */
    @NonNull
    private Map<String, String> getPostingData() {
        Map<String,String> map = new HashMap<>();
        map.put("compId",summary.fldCompId);
        map.put("fromDate",fromDate);
        map.put("toDate",toDate);
        return map;
    }

}
