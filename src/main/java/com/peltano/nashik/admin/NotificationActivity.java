/*
 * Shows a menu that opens either the send-notification screen or the notification list. The list
 * opens with isSent true for sent notifications and false for received ones. The received row is
 * hidden in init, so only the send and sent entries are reachable.
 */
package com.peltano.nashik.admin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Notification;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;

import java.util.List;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private TableRow trSendNotification, trSentNotification, trReceivedNotification;
    private SharedPreferences preferences;
    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitAPI;
    private List<Notification> listNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        init();
    }

    private void init(){
        trSentNotification = findViewById(R.id.trSentNotification);
        trReceivedNotification = findViewById(R.id.trReceivedNotification);
        // A view set to GONE takes no space and receives no taps, although its listener is still
        // attached below.
        trReceivedNotification.setVisibility(View.GONE);
        trSendNotification = findViewById(R.id.trSendNotification);

        trSentNotification.setOnClickListener(this);
        trReceivedNotification.setOnClickListener(this);
        trSendNotification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.trSendNotification:
                startActivity(new Intent(NotificationActivity.this, SendNotificationActivity.class));
                break;
            case R.id.trSentNotification:
                // Both list entries open the same activity and differ only in the boolean isSent
                // extra.
                startActivity(new Intent(NotificationActivity.this, NotificationListActivity.class).putExtra("isSent", true));
                break;
            case R.id.trReceivedNotification:
                startActivity(new Intent(NotificationActivity.this, NotificationListActivity.class).putExtra("isSent", false));
                break;
        }
    }
}
