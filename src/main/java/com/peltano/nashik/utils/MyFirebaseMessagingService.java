/*
 * Turns each incoming push message into either an app broadcast or a system notification.
 * onMessageReceived reads the "message" data entry and splits an optional "type#text" prefix into
 * the shared type and msg fields. It then reads the login type from saved preferences. A
 * delivered-order message for login type "1" is broadcast; every other message goes to
 * sendGeneralNotification. That method reads type to pick the screen the notification opens, so it
 * must run after type is set.
 */
package com.peltano.nashik.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.peltano.nashik.R;
import com.peltano.nashik.ActOrderNotification;
import com.peltano.nashik.common.ActBirthdayNotification;
import com.peltano.nashik.common.ActGeneralNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private static ClassDatabaseHandler db;
    NotificationCompat.Builder notificationBuilder;
    String user_id, login_type_1;
    /**
     * Set anew by each message: a message without "#" has no type.
     */
    String type = "", msg = "";
    /**
     * Static, so the counter carries on across service instances in one process; the cast keeps
     * only the low 32 bits of the clock, so the start value may be negative.
     */
    private static int requestCode = (int) System.currentTimeMillis();

    public MyFirebaseMessagingService() {

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            String remoteMessage_type = remoteMessage.getData().get("noti_type");
            // The preferences are read on every message, so a login change applies to the next
            // message without restarting the service.
            SharedPreferences pref_n = getSharedPreferences("preferences", MODE_PRIVATE);
            login_type_1 = pref_n.getString("login_type_1", "");
            user_id = pref_n.getString("user_id", "");
            msg = remoteMessage.getData().get("message");
            type = "";
            // A missing "message" entry makes msg null, so this throws; the catch below then ends
            // handling with nothing shown.
            if (msg.contains("#")) {
                // The limit of -1 keeps empty pieces, so "bday#" gives type "bday" and text "". In
                // "Order Delivered#123", type is "Order Delivered" and msg is "123". Any text
                // after a second "#" is dropped.
                String[] array = msg.split("#", -1);
                type = array[0];
                msg = array[1];
            }
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            // Both conditions must hold: a delivered order for another login type, or login type
            // "1" with any other type, falls through to a notification.
            if (type.equals("Order Delivered") && login_type_1.equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("order_no", msg);
                // Only receivers registered for this action get the order number; no notification
                // is posted on this path.
                intent.setAction("com.peltano.nashik.NEW_MESSAGE_EVENT");
                sendBroadcast(intent);
            } else {
                sendGeneralNotification(msg);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the tap intent from messageBody and the type field, then posts a high-importance
     * notification with the default sound.
     */
    private void sendGeneralNotification(String messageBody) {
        String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.chanel_id);
        String channelName = getString(R.string.channel_name);
        Intent intent = new Intent(this, ActGeneralNotification.class);
        intent.putExtra("coming_from", messageBody);
        // A typed message ("type#text") opens the screen made for its type.
        if (type.equals("bday")) {
            intent = new Intent(this, ActBirthdayNotification.class).putExtra("bday", messageBody);
        } else if (!type.equals("")) {
            intent = new Intent(this, ActOrderNotification.class).putExtra("msg", messageBody).putExtra("msg_type", type);
        }
        // NEW_TASK is needed because a service has no task of its own to start an activity in.
        // CLEAR_TOP reuses an open copy of the target screen and removes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // PendingIntents that differ only in their extras count as equal, so each message gets its
        // own request code, counted on from the clock at process start, to keep its own extras.
        pendingIntent = PendingIntent.getActivity(this, requestCode++ /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // BigTextStyle lets long text expand in the shade, while setContentText gives the
            // one-line collapsed view.
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle("DVijay Pharma")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. The channel is created before notify, so the
            // channel id set on the builder points at a real channel there.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(messageBody);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(defaultSoundUri, audioAttributes);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The id is drawn from 1 to 50; posting under an id that is already shown replaces
            // that notification.
            notificationManager.notify(new Random().nextInt(50) + 1, notificationBuilder.build());
        } catch (Exception e) {

        }
    }
}
