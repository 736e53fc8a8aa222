/*
 * Shows the festival's registered members in a list and lets the user send an invitation to a
 * tapped member after confirming. init sets up the adapter, makes a first request with empty
 * search text and attaches the search listener. Typing is debounced through a shared Timer that is
 * replaced on each keystroke and cancelled in onDestroyView, while submitting a query searches at
 * once. Each list request hides the list behind a progress view until its callback arrives.
 * Invitations run separately, behind a modal progress dialog.
 */
package com.peltano.nashik.salesman;

import android.app.ProgressDialog;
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
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.FestRegCustomerAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.databinding.FragmentFestRegListBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Customer;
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

public class FragmentFestRegList extends Fragment implements ItemClickListener {


    /**
     * Set in onCreateView and read by every network callback and timer task, so these assume the
     * view still exists when they run.
     */
    FragmentFestRegListBinding binding;
    FestRegCustomerAdapter adapter;
    /**
     * Replaced rather than reused on every keystroke, because a java.util.Timer that has been
     * cancelled cannot schedule new tasks.
     */
    private Timer timer = new Timer();

    public FragmentFestRegList() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentFestRegListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Runs from onViewCreated, so binding is already inflated here; the cast assumes the host
     * activity is an ActGenericFestival.
     */
    private void init() {
        if (getActivity() != null) {
            ((ActGenericFestival) getActivity()).setTitle("Registered Members");
        }
        adapter = new FestRegCustomerAdapter(this);
        binding.rvRegList.setAdapter(adapter);
        getFestRegList("");
        binding.svCustomer.setOnQueryTextListener(queryTextListener);

    }

    /**
     * Sends the text as the "searchText" parameter and returns at once; the progress view stays up
     * until onResponse or onFailure hides it.
     */
    public void getFestRegList(String searchText) {
        showProgress(true);

        Map<String, String> params = new HashMap<>();
        params.put("searchText", searchText);
        RetrofitClientFestival.getApi().getMembersList(params).enqueue(new Callback<BaseRetroResponse<List<Customer>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<Customer>>> call, Response<BaseRetroResponse<List<Customer>>> response) {
                showProgress(false);
                // showProgress has already run, but the Toast and adapter work below need an
                // attached fragment, so a detached fragment stops here.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Cleared on any successful HTTP reply, so a reply whose status is false
                    // leaves an empty list plus the server's message.
                    adapter.clear();
                    if (response.body().isStatus()) {
                        List<Customer> list = response.body().getResult();
                        adapter.setData(list);
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Retrofit gives a null body for non-2xx replies, so the fixed text is usually
                    // what shows here.
                    Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "Request failed", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<Customer>>> call, Throwable t) {
                showProgress(false);
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the member's id as "memberId"; a success status opens a non-cancelable alert with the
     * server's message, and any other outcome shows a Toast.
     */
    public void sendInvitation(Customer cust) {
        final ProgressDialog pd = ClassGlobal.showProgressDialog(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("memberId", String.valueOf(cust.getMemberId()));
        RetrofitClientFestival.getApi().sendInvitation(params).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                if (getContext() != null) pd.dismiss();
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isStatus()) {
                        ClassGlobal.getAlertDialog(getContext(), getString(R.string.title_invitation_sent), response.body().getMessage(), null, null, false).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // getActivity() is non-null here because getContext() was checked just above.
                    Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : getActivity().getString(R.string.title_request_failed), Toast.LENGTH_SHORT).show();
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

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String searchText) {
            getFestRegList(searchText);
            // Returning false leaves the SearchView's own submit handling in place.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String searchText) {
            // debounce: only search once typing pauses for 500 ms
            timer.cancel();
            // For keystrokes at 0, 200 and 400 ms, the first two tasks are cancelled and only the
            // one scheduled at 400 runs, at 900 ms.
            timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the request and its UI
                            // work are posted to the main thread. The query is read when the timer
                            // fires, so the latest text is searched. A fragment that has left
                            // has no activity, and then nothing is searched.
                            FragmentActivity activity = getActivity();
                            if (activity != null)
                                activity.runOnUiThread(() -> getFestRegList(binding.svCustomer.getQuery().toString()));
                        }
                    },
                    500);
            return false;
        }
    };

    private void showProgress(final boolean show) {
        // The list and the progress view are always shown one at a time.
        binding.rvRegList.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickListener(int position) {
        // Only the item is captured here; nothing is sent until the user accepts the cancelable
        // confirmation dialog.
        Customer cust = adapter.getItem(position);
        ClassGlobal.getAlertDialog(getContext(),
                getString(R.string.title_confirm),
                getString(R.string.msg_send_invitation_confirmation),
                (dialog, which) -> {
                    sendInvitation(cust);
                },
                null, true).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending debounced search so it cannot run after the view, and so binding, has
        // been destroyed.
        timer.cancel();
    }

}
