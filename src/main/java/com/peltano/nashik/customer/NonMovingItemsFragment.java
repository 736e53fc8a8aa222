/*
 * Fragment that loads the non-moving items of one customer for a given period, lists them with a
 * total amount, and on request fetches a PDF of the same data and starts its download. The
 * customer and period come from the fragment arguments and the user type from stored preferences;
 * both are read in onViewCreated before init wires the views and starts the first load. The list
 * and the PDF requests use the same parameters from getPostingData, which turns the period title
 * into from and to day counts. The item list is shared with the adapter, so results are appended
 * to it in place and the total is recomputed from the whole list.
 */
package com.peltano.nashik.customer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.adapters.NonMovingItemsAdapter;
import com.peltano.nashik.databinding.FragmentNonMovingItemsBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.GeneratePdfResp;
import com.peltano.nashik.model.NonMovingItem;
import com.peltano.nashik.model.NonMovingItemsPeriod;
import com.peltano.nashik.model.NonMovingItemsResponse;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DownloadTaskNew;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NonMovingItemsFragment extends Fragment implements ItemClickListener {

    FragmentNonMovingItemsBinding binding;
    /**
     * The adapter holds this same instance, so it must be changed in place and followed by a
     * notify call, not replaced.
     */
    List<NonMovingItem> nonMovingItemList;
    private static final String TAG = "NonMovingItemsFragment";
    private NonMovingItemsPeriod nonMovingItemsPeriod;
    private ClassConnectionDetector connectionDetector;
    private String customerId, customerName;
    NonMovingItemsAdapter adapter;
    private int userType;
    /**
     * Set in onViewCreated, but getPostingData reads its own copy of user_id from preferences.
     */
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = FragmentNonMovingItemsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, customerId, customerName and the period all stay null.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
            customerName = getArguments().getString("customerName");
            nonMovingItemsPeriod = (NonMovingItemsPeriod) getArguments().getSerializable("nonMovingItemsPeriod");
        }
        SharedPreferences prefs = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // The login type is stored as a string and parsed here; a missing value defaults to 0.
        userType = Integer.parseInt(prefs.getString("login_type_1", "0"));
        userId = prefs.getString("user_id", "");
        init();
    }

    private void init() {
        connectionDetector = new ClassConnectionDetector(getActivity());
        binding.rvNonMovingItems.setLayoutManager(new LinearLayoutManager(getContext()));
        nonMovingItemList = new ArrayList<>();
        adapter = new NonMovingItemsAdapter(nonMovingItemList);
        binding.rvNonMovingItems.setAdapter(adapter);
        // This text is replaced a few lines below by the heading, which stays empty when userType
        // is not 1 to 4 or the period title is null.
        binding.tvTitle.setText(customerName);
        binding.btnGetPdf.setOnClickListener(view -> {
            generatePdf();
        });
        String heading = "";
        if (userType == 1) {
            if (nonMovingItemsPeriod.getTitle() != null) {
                // For a title "30-60", user type 1 gets "Non Moving products 30-60 Days", and
                // types 2 to 4 get the same text with the customer name in front.
                heading = String.format("Non Moving products %s Days", nonMovingItemsPeriod.getTitle());
            }
        } else if (userType == 4 || userType == 3 || userType == 2) {
            if (nonMovingItemsPeriod.getTitle() != null) {
                heading = String.format("%s Non Moving products %s Days", customerName, nonMovingItemsPeriod.getTitle());
            }
        }
        binding.tvTitle.setText(heading);
        getNonMovingItems();
    }

    private void getNonMovingItems() {
        ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity());
        Map<String, String> map = getPostingData();
        Call<BaseRetroResponse<NonMovingItemsResponse>> call = RetrofitClient.getApi().getNonMovingItems(map);
        call.enqueue(new Callback<BaseRetroResponse<NonMovingItemsResponse>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<NonMovingItemsResponse>> call, Response<BaseRetroResponse<NonMovingItemsResponse>> response) {
                // Returns before touching the dialog or views once the fragment is no longer
                // attached to an activity.
                if (getActivity() == null) {
                    return;
                }
                dialog.dismiss();
                if (response.isSuccessful() & response.body() != null) {
                    List<NonMovingItem> nonMovingItems = response.body().getResult().getTableData();
                    if (nonMovingItems != null && !nonMovingItems.isEmpty()) {
                        // Results are appended, so each call adds to what is already listed; a
                        // null or empty result leaves the list as it is, but the total is still
                        // refreshed.
                        nonMovingItemList.addAll(nonMovingItems);
                        adapter.notifyDataSetChanged();
                    }
                    updateBottomView();
                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<NonMovingItemsResponse>> call, Throwable throwable) {
                if (getActivity() == null) {
                    return;
                }
                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sums getAmt over the whole list and prints it with two decimals in English locale, so the
     * separator is always a dot: amounts 10 and 2.5 give "12.50".
     */
    private void updateBottomView() {
        double amt = 0;
        for (NonMovingItem nonMovingItem : nonMovingItemList) {
            amt += nonMovingItem.getAmt();
        }
        binding.tvAmt.setText(String.format(Locale.ENGLISH, "%.2f", amt));
    }

    private void generatePdf() {
        ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity());
        Map<String, String> map = getPostingData();
        Call<BaseRetroResponse<GeneratePdfResp>> call = RetrofitClient.getApi().getNonMovingItemsPDF(map);
        call.enqueue(new Callback<BaseRetroResponse<GeneratePdfResp>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<GeneratePdfResp>> call, Response<BaseRetroResponse<GeneratePdfResp>> response) {
                if (getActivity() == null) {
                    return;
                }
                dialog.dismiss();
                if (response.isSuccessful() & response.body() != null) {
                    GeneratePdfResp pdf = response.body().getResult();
                    // The download starts only when the body reports a true status; the URL is the
                    // image base URL, then the folder, a slash and the file name.
                    if (response.body().isStatus()) {
                        String _url = ClassGlobal.imageurl + pdf.getFolder() + "/" + pdf.getFileName();
                        new DownloadTaskNew(getActivity(), _url);
                    }
                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<GeneratePdfResp>> call, Throwable throwable) {
                if (getActivity() == null) {
                    return;
                }
                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the shared request map. For "30-60" from is 30 and to is 60; for "90+" the non-digits
     * are stripped, giving from 90 with no "to"; for "abc" the stripped text is empty, parseInt
     * throws, and from stays 0.
     */
    private Map<String, String> getPostingData() {
        SharedPreferences prefs = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");
        String title = nonMovingItemsPeriod.getTitle();
        int from = 0, to = 0;
        // Title is either a "from-to" range or a single day count
        if (title != null && !title.isEmpty()) {
            try {
                String[] range = title.split("-");
                if (range.length == 2) {
                    from = Integer.parseInt(range[0]);
                    to = Integer.parseInt(range[1]);
                } else {
                    String numericPart = title.replaceAll("[^0-9]", "");
                    from = Integer.parseInt(numericPart);
                }
            } catch (Exception e) {
                Log.i(TAG, "getNonMovingItems: ");
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("user_type", String.valueOf(userType));
        map.put("customer_id", customerId);
        map.put("title", nonMovingItemsPeriod.getTitle());
        map.put("from", String.valueOf(from));
        // "to" is sent only when positive, so single-value titles and failed parses send just
        // "from".
        if (to > 0) {
            map.put("to", String.valueOf(to));
        }
        return map;
    }

    @Override
    public void onItemClickListener(int position) {
        if (nonMovingItemList != null && !nonMovingItemList.isEmpty()) {

        } else {
            Toast.makeText(getContext(), "No Non-Moving items found", Toast.LENGTH_SHORT).show();
        }
    }
}
