/*
 * Shows the visits recorded on one date, fetched from the festival API and listed through
 * FestVisitAdapter, with a search box that narrows the list. The date and an optional salesman id
 * arrive as fragment arguments and are read once in onViewCreated. init then loads the unfiltered
 * list and hooks up the search box. Every load goes through getVisitorDetails, which hides the
 * list behind a progress view until the reply arrives. Search text reaches it on submit, or
 * through a timer that fires after typing pauses; that timer is cancelled when the view is
 * destroyed.
 */
package com.peltano.nashik.festival;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.adapters.FestVisitAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentFestVisitReportBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.FestVisit;
import com.peltano.nashik.utils.ItemClickListener;
import com.peltano.nashik.utils.RetrofitClientFestival;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFestVisitReport extends Fragment implements ItemClickListener {

    /**
     * Both stay null when no arguments were passed; a null salesmanId is left out of the request
     * rather than sent.
     */
    private String visitDate, salesmanId;
    private FestVisitAdapter adapter;
    private FragmentFestVisitReportBinding binding;
    /**
     * Replaced by a fresh Timer on every text change, so it always holds the latest pending
     * search; a cancelled Timer can't schedule again.
     */
    private Timer timer = new Timer();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFestVisitReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            visitDate = getArguments().getString("date");
            salesmanId = getArguments().getString("salesmanId");
        }
        if (getActivity() != null)
            ((ActGenericFestival) getActivity()).setTitle("Visit Report" + " (" + visitDate + ")");
        // Needs binding, so it can only run after onCreateView has inflated it.
        init();
    }

    private void init() {

        adapter = new FestVisitAdapter();
        binding.rvVisitCount.setAdapter(adapter);
        // The first load sends an empty search text, so nothing is filtered out by search.
        getVisitorDetails("");
        binding.svCustomer.setOnQueryTextListener(queryTextListener);
    }


    // Debounces search input: the query is sent 500 ms after the last change
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            getVisitorDetails(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Cancelling the old timer drops a search still waiting from an earlier keystroke;
            // typing "ab" quickly cancels the task for "a", so one request goes out 500 ms after
            // "b".
            timer.cancel();
            timer = new Timer();
            // Captured so the task cancels its own timer after firing, letting that timer's thread
            // end even if the field has moved on.
            final Timer current = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    current.cancel();
                    // The task runs on the timer's background thread, so the request is started on
                    // the UI thread; it reads the query as it stands then, not newText.
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        activity.runOnUiThread(() -> getVisitorDetails(binding.svCustomer.getQuery().toString()));

                }
            }, 500);
            return false;
        }

    };

    /**
     * Both callbacks hide progress before touching the list or showing a toast; Retrofit on
     * Android delivers them on the main thread, so they can update views directly.
     */
    public void getVisitorDetails(String query) {
        showProgress(true);
        Map<String, String> param = new HashMap<>();
        param.put("visitDate", visitDate);
        param.put("searchText", query);
        if (salesmanId != null)
            param.put("salesmanId", salesmanId);

        RetrofitClientFestival.getApi().getVisitorDetails(param).enqueue(new Callback<BaseRetroResponse<List<FestVisit>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<FestVisit>>> call, @NonNull Response<BaseRetroResponse<List<FestVisit>>> response) {
                showProgress(false);
                if (response.isSuccessful() && response.body() != null) {

                    // Cleared before the status check, so a false status leaves the list empty and
                    // shows the server's message.
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<FestVisit> list = response.body().getResult();
                        adapter.setData(list);

                    } else if (getContext() != null)
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    if (getContext() != null)
                        Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<FestVisit>>> call, @NonNull Throwable t) {
                showProgress(false);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProgress(boolean isShow) {
        binding.rvVisitCount.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickListener(int position) {
        adapter.getItem(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending debounced search so it doesn't start a request after the view is gone.
        timer.cancel();
    }
}
