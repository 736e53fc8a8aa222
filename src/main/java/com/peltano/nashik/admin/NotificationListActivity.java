/*
 * Shows an admin list of notifications fetched from the server. onCreate sets up a vertical
 * RecyclerView and reads the optional boolean "isSent" extra. It calls getNotificationList only
 * when a connection is detected. That method posts isSent to getNotificationForAdmin. In the async
 * callback it replaces the notifications field with the returned list and binds a new
 * NotificationAdapter to it, or shows a toast when nothing usable came back. A progress dialog
 * stays up from the request until the callback runs.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.NotificationAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Notification;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListActivity extends Activity {

    private RecyclerView recyclerNotification;
    private NotificationAdapter notificationAdapter;
    /**
     * Replaced wholesale by the server's list on each response, so the adapter holds whichever
     * list was returned last.
     */
    private ArrayList<Notification> notifications = new ArrayList<>();
    private ClassConnectionDetector connectionDetector = new ClassConnectionDetector(NotificationListActivity.this);
    private RetrofitAPI retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
    /**
     * Stays false unless the launching intent carries the "isSent" extra, and is sent to the
     * server as the isSent parameter.
     */
    private boolean isSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        recyclerNotification = findViewById(R.id.recyclerNotification);
        recyclerNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerNotification.setHasFixedSize(true);

        Intent intent = getIntent();
        if (intent.hasExtra("isSent")) {
            isSent = intent.getBooleanExtra("isSent", false);
        }

        // When offline, nothing is requested and no message is shown, so the list stays empty.
        if (connectionDetector.isConnectingToInternet()) {
            getNotificationList();
        }

    }

    private void getNotificationList() {
        try {
            Utils.showProgressDialog(NotificationListActivity.this);
            HashMap<String, String> map = new HashMap<>();
            // String.valueOf turns the flag into "true" or "false", because the map carries only
            // strings.
            map.put("isSent", String.valueOf(isSent));
            Call<BaseRetroResponse<ArrayList<Notification>>> call = retrofitAPI.getNotificationForAdmin(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Notification>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Notification>>> call, Response<BaseRetroResponse<ArrayList<Notification>>> response) {
                    try {
                        Utils.dismissProgressDialog();
                        notifications.clear();
                        // A null body, or a null result reaching size() below, throws
                        // NullPointerException. The catch below then dismisses the dialog and
                        // shows the exception text as a toast.
                        notifications = (response.body()).getResult();
                        boolean isResponse = (response.body()).isResponse();
                        // Both checks must pass, so an empty list and a false response flag both
                        // end in the "No records found" toast.
                        if (notifications.size() > 0 && isResponse) {
                            notificationAdapter = new NotificationAdapter(NotificationListActivity.this, notifications, null);
                            recyclerNotification.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(NotificationListActivity.this, "No records found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Utils.dismissProgressDialog();
                        Toast.makeText(NotificationListActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Notification>>> call, Throwable t) {
                    // Network and parsing failures land here and get the same fixed message
                    // whatever the cause.
                    Utils.dismissProgressDialog();
                    Toast.makeText(NotificationListActivity.this, "Internal Server Error.!" + "Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
