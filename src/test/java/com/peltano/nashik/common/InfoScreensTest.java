/*
 * Checks the informational screens and pushed messages. The helpline number fetched by the login
 * screen is shown in a dialog and dialled. About Us and Contact Us send Home and logout to
 * different places depending on the stored login. Messages handed to the Firebase messaging
 * service open a screen picked by their prefix. The company user's news and notification lists are
 * filled from the server. Shared preferences, written through AccountTest.prefs before a screen is
 * built, decide which dashboard or login screen each navigation is expected to reach.
 */
package com.peltano.nashik.common;

import static com.peltano.nashik.common.AccountTest.next;
import static com.peltano.nashik.common.AccountTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.peltano.nashik.ActNews;
import com.peltano.nashik.ActNotificationList;
import com.peltano.nashik.ActOrderNotification;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpline, About Us, Contact Us, pushed messages, news and the notification list. */
public class InfoScreensTest extends ServerTest {

    static String text(android.app.Activity a, int id) {
        // Returns the text as a String so it can be compared with assertEquals.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void helplineNumberFromTheServerIsDialled() {
        // Cleared first so the wait below passes only once the login screen has stored the number
        // it fetched. Otherwise a value left by another test would pass at once.
        ClassGlobal.phone_call = "";
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        waitFor(() -> "9000000001".equals(ClassGlobal.phone_call));
        login.findViewById(R.id.iv_call).performClick();
        // The call icon opens a plain Dialog rather than an AlertDialog, so ShadowDialog is used
        // to find it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("9000000001", ((TextView) dialog.findViewById(R.id.txtMobileNo)).getText().toString());
        // The permission is granted before the call row is clicked. The intent it starts is then
        // read back from the login activity's shadow instead of being launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.tr_call).performClick();
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000001", call.getDataString());
    }

    @Test
    public void aboutUsAndContactUsForAGuestAndAfterLogin() {
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        login.findViewById(R.id.ll_about_us).performClick();
        ActAboutUs about = next(ActAboutUs.class);
        // With no login stored, the log out control on About Us is hidden.
        assertEquals(View.GONE, about.findViewById(R.id.log_out).getVisibility());
        about.findViewById(R.id.ll_contact_us).performClick();
        ActContactUs contact = next(ActContactUs.class);
        // Contact details must load at least one row; the exact count is not fixed.
        assertTrue(((ListView) contact.findViewById(R.id.lvConatactDetails)).getAdapter().getCount() > 0);
        contact.findViewById(R.id.ll_home).performClick();
        waitForStarted(ActClientLogin.class); // a guest goes to login

        // Logged in: Home opens the dashboard, and About Us logs out locally.
        prefs().edit().putString("d_vijay_login", "1").putString("login_type_1", "1").putString("search_login", "1")
                .putString("branch_id", "1").commit();
        // A new About Us is built so that it reads the login just stored; the earlier instance was
        // created before those keys existed.
        about = Robolectric.buildActivity(ActAboutUs.class).setup().get();
        about.findViewById(R.id.ll_home).performClick();
        waitForStarted(ActCustomerDashboard.class);
        about = Robolectric.buildActivity(ActAboutUs.class).setup().get();
        about.findViewById(R.id.log_out).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStarted(ActClientLogin.class);
        // The default "x" tells an emptied key apart from a missing one, so these keys must be
        // present and blank rather than removed.
        assertEquals("", prefs().getString("login_type_1", "x"));
        assertEquals("", prefs().getString("branch_id", "x"));
    }

    /** Sends a push message to the app and returns the intent its notification opens. */
    static Intent push(String message) {
        // setupService creates the service. onMessageReceived is then called directly, as the
        // platform does when a message is delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Only a "message" data entry is sent. Its text, including any prefix before '#', decides
        // which screen the notification opens.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm").addData("message", message).build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test takes the last notification posted. cancelAll below empties the manager, so on
        // the next push the last entry is again that push's own.
        Notification[] all = shadowOf(nm).getAllNotifications().toArray(new Notification[0]);
        // The saved intent of the content PendingIntent is the screen a tap would open, and the
        // tests build that screen from it.
        Intent intent = shadowOf(all[all.length - 1].contentIntent).getSavedIntent();
        nm.cancelAll();
        return intent;
    }

    @Test
    public void pushedMessagesOpenTheScreenOfTheirType() {
        // The customer login type is stored, so Home on the general notification leads to the
        // customer dashboard.
        prefs().edit().putString("login_type_1", "1").commit();
        // A message with no '#' prefix opens the general notification and shows its full text.
        ActGeneralNotification general = Robolectric.buildActivity(ActGeneralNotification.class,
                push("Branches closed on Sunday")).setup().get();
        assertEquals("Branches closed on Sunday", text(general, R.id.txt_msg));
        general.findViewById(R.id.ll_home).performClick();
        waitForStarted(ActCustomerDashboard.class);

        ActBirthdayNotification bday = Robolectric.buildActivity(ActBirthdayNotification.class,
                push("bday#Happy birthday from all of us")).setup().get();
        assertEquals("Happy birthday from all of us", text(bday, R.id.txt_bday));

        ActOrderNotification order = Robolectric.buildActivity(ActOrderNotification.class,
                push("order_placed#Order SO-1003 placed")).setup().get();
        assertEquals("Order Notification", text(order, R.id.txt_header));
        assertEquals("Order SO-1003 placed", text(order, R.id.txt_msg));
        order = Robolectric.buildActivity(ActOrderNotification.class, push("complaint_resolved#CMP-1 resolved")).setup().get();
        assertEquals("Complaint Notification", text(order, R.id.txt_header));
    }

    @Test
    public void newsAndNotificationsFromTheServer() {
        // Company type "2" and user id 1 are stored, and the news and notification lists are
        // fetched for that user.
        prefs().edit().putString("login_type_1", "2").putString("user_id", "1").commit();
        ActCompanyDashboard dashboard = Robolectric.buildActivity(ActCompanyDashboard.class).setup().get();
        dashboard.findViewById(R.id.tr_company_news).performClick();
        ActNews news = next(ActNews.class);
        ListView list = news.findViewById(R.id.list_news);
        // The adapter appears only after the reply arrives, so the condition checks that it exists
        // and that it holds the two seeded items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = null;
        // Rows are matched by title, so the order in which the two items come back does not
        // matter.
        for (int i = 0; i < list.getAdapter().getCount() && row == null; i++) {
            View r = list.getAdapter().getView(i, null, list);
            if (((TextView) r.findViewById(R.id.txt_news_title)).getText().toString().equals("New branch at Panchavati")) row = r;
        }
        row.findViewById(R.id.ll_news).performClick();
        // Tapping a row opens a dialog with the full text, which is checked by a phrase from its
        // body.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) detail.findViewById(R.id.txt_news_detail)).getText().toString().contains("delivers twice a day"));

        dashboard.findViewById(R.id.tr_company_notification_list).performClick();
        ActNotificationList notifications = next(ActNotificationList.class);
        ListView rows = notifications.findViewById(R.id.list_notification);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount()); // only the company user's own
        // A user with none gets the server's refusal as "No records found".
        prefs().edit().putString("login_type_1", "3").commit();
        // Reset so only a toast from the newly built screen counts.
        ShadowToast.reset();
        // The activity is built but not kept; only its toast is checked.
        Robolectric.buildActivity(ActNotificationList.class).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No records found.!", ShadowToast.getTextOfLatestToast());
    }
}
