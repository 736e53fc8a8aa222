package com.peltano.nashik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.ActOrderNotification;
import com.peltano.nashik.common.ActGeneralNotification;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/** The app's background work: re-login at start, push, device registration, update check, holiday message. */
public class BackgroundTest extends ServerTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** Starts the app's Application again, as the phone does when the app is opened, over the stored preferences. */
    private static void startApp() {
        App app = new App();
        ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }

    private static void storeLogin(String type, String user, String password) {
        prefs().edit().putBoolean("isLogin", true).putString("login_type_1", type).putString("uname", user)
                .putString("pwd", password).putString("login_id", "0").commit();
    }

    /** A stored login is renewed with the server when the app starts. */
    @Test
    public void appStartLogsInAgain() {
        storeLogin("6", "auditor", "asset@123");
        startApp();
        waitFor(() -> !"0".equals(prefs().getString("login_id", "0")));
        assertEquals("1", prefs().getString("user_id", ""));
        assertEquals("Asset Auditor", prefs().getString("user_name", ""));
    }

    /** A blocked account (C1002) or one the server no longer knows is logged out at start. */
    @Test
    public void blockedOrUnknownAccountIsLoggedOutAtStart() {
        for (String[] login : new String[][]{{"1", "C1002", "cust@123"}, {"6", "auditor", "changed"}}) {
            storeLogin(login[0], login[1], login[2]);
            startApp();
            waitFor(() -> !prefs().contains("login_type_1"));
            assertFalse(prefs().getBoolean("isLogin", false));
        }
    }

    /** A push message is shown as a notification whose tap opens the message screen. */
    @Test
    public void pushMessageIsShownAndOpensItsScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("nashik@fcm.example").addData("noti_type", "general")
                .addData("message", "Offer#Flat 10% off on Paracip this week").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Flat 10% off on Paracip this week", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // A typed message ("type#text") opens the screen for typed messages, with its type.
        assertEquals(ActOrderNotification.class.getName(), open.getComponent().getClassName());
        assertEquals("Offer", open.getStringExtra("msg_type"));
        ActOrderNotification screen = Robolectric.buildActivity(ActOrderNotification.class, open).setup().get();
        assertEquals("Flat 10% off on Paracip this week", ((TextView) screen.findViewById(R.id.txt_msg)).getText().toString());
    }

    /** Each notification opens with its own message, also when a second one comes before the first is tapped. */
    @Test
    public void twoNotificationsOpenWithTheirOwnMessages() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("nashik@fcm.example").addData("message", "Offer#Flat 10% off on Paracip").build());
        service.onMessageReceived(new RemoteMessage.Builder("nashik@fcm.example").addData("message", "Offer#Free Cofsil with every order").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(manager).getAllNotifications().isEmpty());
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            assertEquals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)),
                    shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("msg"));
        }
    }

    /** An "Order Delivered" push for a customer goes to the open tracking screen as a broadcast, not as a notification. */
    @Test
    public void orderDeliveredForCustomerIsBroadcast() {
        prefs().edit().putString("login_type_1", "1").commit();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("nashik@fcm.example").addData("message", "Order Delivered#SO-1001").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.peltano.nashik.NEW_MESSAGE_EVENT", sent.getAction());
        assertEquals("SO-1001", sent.getStringExtra("order_no"));
    }

    /** Each message starts with no type, so a plain message after a typed one is shown and opens the message screen. */
    @Test
    public void plainMessageAfterATypedOneHasNoType() {
        prefs().edit().putString("login_type_1", "1").commit();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("nashik@fcm.example").addData("message", "Order Delivered#SO-1001").build());
        service.onMessageReceived(new RemoteMessage.Builder("nashik@fcm.example").addData("message", "Branches closed on Sunday").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(ActGeneralNotification.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static ActivityController<ActSalesmanMainDashboard> salesmanDashboard() {
        prefs().edit().putString("login_type_1", "4").putString("user_id", "1").putString("fld_user_id", "1").putString("login_id", "1").commit();
        return Robolectric.buildActivity(ActSalesmanMainDashboard.class).setup();
    }

    /** The dashboard registers the device and its push token; the server's success is what stores them. */
    @Test
    public void deviceAndTokenAreRegistered() {
        salesmanDashboard();
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> token.equals(prefs().getString("firebaseToken", "")));
        assertEquals("1", prefs().getString("is_fcm_salesman", ""));
        assertTrue(prefs().getString("apiVersion", "").startsWith("#API_"));
    }

    /** Play's update check finds no update here: no update flow starts, on create or on resume, and the dashboard stays. */
    @Test
    public void updateCheckFindsNoUpdate() {
        ActivityController<ActSalesmanMainDashboard> dashboard = salesmanDashboard();
        dashboard.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(dashboard.get()).getNextStartedActivityForResult());
        assertFalse(dashboard.get().isFinishing());
    }

    /** The holiday message shows on the first start of the day only. */
    @Test
    public void holidayMessageOnceADay() {
        ActivityController<ActSalesmanMainDashboard> first = salesmanDashboard();
        waitFor(() -> holidayShown() != null);
        assertEquals("Our branches will stay closed for the festival holiday.", holidayShown());
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), prefs().getString("lastLaunchDate", ""));
        ShadowDialog.getLatestDialog().dismiss();
        first.pause().stop().destroy();

        ShadowDialog.reset();
        salesmanDashboard();
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end); // time for an answer that must not come
        assertNull(holidayShown());
    }

    private static String holidayShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.txtMessage);
        return message == null ? null : message.getText().toString();
    }
}
