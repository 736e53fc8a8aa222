/*
 * Tests salesman work in the field and the delivery boy's order list, driving real screens with
 * Robolectric against the server. logIn goes through the login screen, while most tests write the
 * session with salesman from SalesmanAccountsTest. gpsAt grants location permissions and feeds a
 * location through the platform service, and yes confirms the latest alert. A screen started by a
 * click is rebuilt from the Intent that waitForStarted returns and then set up, because
 * Robolectric only records a started activity and does not create it. After a submit, a fresh
 * screen is opened to check that its list reflects the change.
 */
package com.peltano.nashik.salesman;

import static com.peltano.nashik.salesman.SalesmanAccountsTest.open;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.pick;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.rows;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.salesman;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.peltano.nashik.ActDelieveryBoyDashboard;
import com.peltano.nashik.ActDeliveryBoyOrderlist;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.common.ActClientLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Salesman jobs in the field (pin a customer, feedback, payment, logout) and the delivery boy's confirmation. */
public class SalesmanFieldTest extends ServerTest {

    static void logIn(int type, String user, String password, Class<? extends Activity> home) {
        // The login screen is built directly, not reached from a launcher.
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        ((Spinner) login.findViewById(R.id.login_spinner)).setSelection(type);
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The account type is chosen by spinner position (4 for the salesman ravi, 5 for the
        // delivery boy sunil) before the credentials are submitted.
        login.findViewById(R.id.btn_login).performClick();
        // The home screen that the login starts is not built here; tests open it themselves.
        waitForStarted(home);
    }

    static void yes() {
        // Clicks the positive button of the latest alert. An alert must have been shown first, or
        // getLatestAlertDialog yields null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A GPS fix from the platform's location service, with the location permission granted. */
    static void gpsAt(double latitude, double longitude) {
        // ACCESS_WIFI_STATE is granted at install on a phone; the picker needs it too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE);
        // The location manager is the application's own, so every screen gets the same simulated
        // location.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled, so a screen that asks it for a location gets the simulated
        // one.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The location carries the current time.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation makes this the last known location and hands it to the registered
        // listeners.
        shadowOf(lm).simulateLocation(fix);
    }

    @Test
    public void logOutEndsTheSessionAndClearsThePreferences() {
        logIn(4, "ravi", "sman@123", ActSalesmanMainDashboard.class);
        ActSalesmanMainDashboard home = open(ActSalesmanMainDashboard.class);
        home.findViewById(R.id.img_logout).performClick();
        yes();
        waitForStarted(ActClientLogin.class);
        // After logout the preferences no longer hold user_id, so the default "" is read.
        assertEquals("", home.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
    }

    @Test
    public void pinACustomerAtTheCurrentFix() {
        salesman();
        gpsAt(19.9975, 73.7898);
        ActSalesmanMainDashboard home = open(ActSalesmanMainDashboard.class);
        home.findViewById(R.id.tr_salesman_pin_location).performClick();
        // The picker is built from the Intent the dashboard started, so it gets the same extras.
        ActivityController<ActSalesmanPinLocation> picker = Robolectric.buildActivity(ActSalesmanPinLocation.class, waitForStarted(ActSalesmanPinLocation.class)).setup();
        ActSalesmanPinLocation pin = picker.get();
        ListView customers = pin.findViewById(R.id.lv_customers);
        waitFor(() -> customers.getAdapter() != null && rows(customers).contains("Om Chemists"));
        int row = 0;
        while (!rows(customers).split("\n")[row].contains("Om Chemists")) row++;
        customers.getAdapter().getView(row, null, customers).findViewById(R.id.tv_customers_name).performClick();

        ActivityController<ActSalesmanPinLocation_2> saver = Robolectric.buildActivity(ActSalesmanPinLocation_2.class, waitForStarted(ActSalesmanPinLocation_2.class)).setup();
        ActSalesmanPinLocation_2 save = saver.get();
        Spinner remark = save.findViewById(R.id.spinner_remark);
        // The three remark entries must have loaded before one is chosen.
        waitFor(() -> remark.getAdapter() != null && remark.getAdapter().getCount() == 3);
        remark.setSelection(1);
        ((EditText) save.findViewById(R.id.et_desc)).setText("Met the owner");
        save.findViewById(R.id.tv_submit).performClick();
        // Submitting returns to the picker screen, and the toast names the pinned customer.
        waitForStarted(ActSalesmanPinLocation.class);
        assertEquals("Location pinned for Om Chemists.", ShadowToast.getTextOfLatestToast());
        // Both screens gone, no location listener is left running.
        picker.destroy();
        saver.destroy();
        // Checks the location manager that both screens used, reached through the application
        // context.
        assertTrue(shadowOf((LocationManager) save.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());

        // Pinned where he stands, Om Chemists now heads the list of customers near him.
        ActSalesmanPinLocation again = open(ActSalesmanPinLocation.class);
        ListView near = again.findViewById(R.id.lv_customers);
        waitFor(() -> near.getAdapter() != null && near.getAdapter().getCount() > 0);
        // Row 0's own text must begin the list's text and contain Om Chemists, so the customer
        // just pinned at this spot sorts first.
        assertTrue(rows(near).startsWith(texts(near.getAdapter().getView(0, null, near))) && rows(near).split("\n")[0].contains("Om Chemists"));
    }

    @Test
    public void giveFeedbackAboutACustomerThenSeeItListed() {
        salesman();
        ActSalesmanFeedback screen = open(ActSalesmanFeedback.class);
        // A submit before any pick is refused.
        screen.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("Please select customer..!!", ShadowToast.getTextOfLatestToast());
        pick(screen.findViewById(R.id.atv_customer), "Om");
        ((EditText) screen.findViewById(R.id.et_message)).setText("Asks for credit extension");
        screen.findViewById(R.id.btn_submit_feedback).performClick();
        waitFor(() -> "Feedback Sent Successfully..!!".equals(ShadowToast.getTextOfLatestToast()));

        ActSalesmanFeedbackList list = open(ActSalesmanFeedbackList.class);
        ListView feedback = list.findViewById(R.id.list_feedback);
        waitFor(() -> feedback.getAdapter() != null && feedback.getAdapter().getCount() == 2);
        assertTrue(rows(feedback).contains("Asks for credit extension"));
    }

    @Test
    public void feedbackForATypedNameWaitsForAPick() {
        // A customer picked on an earlier visit is still in the preferences.
        salesman().edit().putString("cust_id", "1002").putString("cust_name", "Om Chemists").commit();
        // The stored cust_id 1002 from the earlier pick must not be used for a name that was only
        // typed.
        ActSalesmanFeedback screen = open(ActSalesmanFeedback.class);
        ((EditText) screen.findViewById(R.id.atv_customer)).setText("Shree Medical Stores");
        ((EditText) screen.findViewById(R.id.et_message)).setText("Wants a new rate list");
        screen.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("Please select customer..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyScheduleTakesTheCustomerTappedInNarrowedSuggestions() {
        salesman();
        ActSalesmanDailyScheduleMaster master = open(ActSalesmanDailyScheduleMaster.class);
        android.widget.AutoCompleteTextView atv = master.findViewById(R.id.atv_customer);
        atv.setText("m");
        // Advances the clock by one second so the lookup for "m" runs, as pick does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "m" gives two suggestions: Om Chemists and Shree Medical Stores.
        waitFor(() -> atv.getAdapter() != null && atv.getAdapter().getCount() == 2);
        // Typing on narrows Om Chemists and Shree Medical Stores to Shree, before the next lookup.
        atv.setText("Medical");
        waitFor(() -> atv.getAdapter().getCount() == 1);
        // Unlike pick, this passes a ListView carrying the picker's adapter as the parent, so a
        // listener that reads the item through its parent finds row 0, Shree Medical Stores.
        ListView dropDown = new ListView(master);
        dropDown.setAdapter(atv.getAdapter());
        atv.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // 1001 is Shree Medical Stores' id, stored by the schedule screen as cust_id_search.
        assertEquals("1001", master.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("cust_id_search", ""));
    }

    @Test
    public void listsOfTheSalesmanComeFromTheServer() {
        salesman();
        // Each entry holds the screen class, its list view id and a text that its rows must
        // contain.
        Object[][] lists = {
                {ActSalesmanPushSaleList.class, R.id.lv_push_sale, "Cetiri 10 Tablet"},
                {ActSalesmanProductwiseIncentive.class, R.id.lv_push_sale, "180"},
                {ActSalesmanComplaintList.class, R.id.complaint_list, "CMP-4"},
        };
        for (Object[] l : lists) {
            // The unchecked cast turns the Object entry back into an activity class.
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) l[0]);
            ListView list = screen.findViewById((Integer) l[1]);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            // On failure, the message names the screen and shows its rows.
            assertTrue(l[0] + ": " + rows(list), rows(list).contains((String) l[2]));
        }
    }

    @Test
    public void deliveryBoyConfirmsADelivery() {
        logIn(5, "sunil", "dboy@123", ActDelieveryBoyDashboard.class);
        // Location permission and a location are in place before the order list opens.
        gpsAt(19.99, 73.78);
        ActDelieveryBoyDashboard home = open(ActDelieveryBoyDashboard.class);
        home.findViewById(R.id.tr_order_list).performClick();
        ActDeliveryBoyOrderlist orders = Robolectric.buildActivity(ActDeliveryBoyOrderlist.class, waitForStarted(ActDeliveryBoyOrderlist.class)).setup().get();
        ListView list = orders.findViewById(R.id.lv_delivery_boy_order);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The count is kept so the later list can be shown to be one shorter.
        int before = list.getAdapter().getCount();
        // Clicks the delivered icon on a freshly built view of row 0. This opens the confirmation
        // dialog, read next as the latest dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_order_delievered).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_desc)).setText("Handed to the owner");
        ((Button) popup.findViewById(R.id.btn_submit)).performClick();
        // After the submit, the dashboard is started again.
        waitForStarted(ActDelieveryBoyDashboard.class);

        // The confirmed order leaves his list (the other test of his list cancels one).
        ActDeliveryBoyOrderlist after = open(ActDeliveryBoyOrderlist.class);
        ListView left = after.findViewById(R.id.lv_delivery_boy_order);
        // A new list screen must load one order fewer.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == before - 1);
    }

    @Test
    public void raiseAComplaintForACustomerOnAnInvoice() {
        salesman();
        ActSalesmanComplaint screen = open(ActSalesmanComplaint.class);
        Spinner type = screen.findViewById(R.id.spinner_complaint_type), branch = screen.findViewById(R.id.spinner_branch);
        // The type spinner must hold its six entries and the branch spinner must have an adapter
        // before anything is chosen.
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 6 && branch.getAdapter() != null);
        // A submit with no type chosen is refused first.
        screen.findViewById(R.id.btn_submit_complaint).performClick();
        assertEquals("Please Select Complaint Type..!!", ShadowToast.getTextOfLatestToast());
        type.setSelection(2);
        branch.setSelection(1);
        // Runs the spinner selection callbacks before the customer is picked.
        shadowOf(Looper.getMainLooper()).idle();
        pick(screen.findViewById(R.id.atv_customer), "Shree");
        android.widget.LinearLayout invoices = screen.findViewById(R.id.ll_invoice_no);
        // Shree's invoices (customer.sql), newest first: INV/601, INV/501, INV/590, INV/480.
        waitFor(() -> invoices.getChildCount() == 4);
        ((android.widget.CheckBox) ((android.view.ViewGroup) invoices.getChildAt(2)).getChildAt(0)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_complaint)).setText("Seal broken on a carton");
        // In the order given above, child 2 is INV/590 (0 is INV/601, 1 is INV/501), and each
        // invoice child holds its check box as its first view.
        screen.findViewById(R.id.btn_submit_complaint).performClick();
        waitFor(() -> "Complaint Sent Successfully..!!".equals(ShadowToast.getTextOfLatestToast()));

        ActSalesmanComplaintList list = open(ActSalesmanComplaintList.class);
        ListView complaints = list.findViewById(R.id.complaint_list);
        waitFor(() -> complaints.getAdapter() != null && complaints.getAdapter().getCount() == 2);
        // The new complaint lists the checked invoice, INV/590.
        assertTrue(rows(complaints), rows(complaints).contains("INV/590"));
    }

    /** A picked customer whose name is then typed over is no longer the complaint's customer. */
    @Test
    public void aComplaintAsksForACustomerAfterThePickedNameIsTypedOver() {
        salesman();
        ActSalesmanComplaint screen = open(ActSalesmanComplaint.class);
        Spinner type = screen.findViewById(R.id.spinner_complaint_type), branch = screen.findViewById(R.id.spinner_branch);
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 6 && branch.getAdapter() != null);
        type.setSelection(2);
        branch.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        EditText customer = screen.findViewById(R.id.atv_customer);
        pick((android.widget.AutoCompleteTextView) customer, "Shree");
        // setText replaces the picked name with one that was never picked.
        customer.setText("Life Care Pharmacy");
        ((EditText) screen.findViewById(R.id.et_complaint)).setText("Seal broken on a carton");
        screen.findViewById(R.id.btn_submit_complaint).performClick();
        assertEquals("Please Select Customer..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPinForAnotherSalesmansCustomerIsRefused() {
        salesman();
        gpsAt(19.9975, 73.7898);
        // The save screen is opened directly, with Life Care Pharmacy (1003) written under custId
        // and custName into "prefs", a file separate from "preferences".
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("custId", "1003").putString("custName", "Life Care Pharmacy").commit();
        ActSalesmanPinLocation_2 save = open(ActSalesmanPinLocation_2.class);
        Spinner remark = save.findViewById(R.id.spinner_remark);
        waitFor(() -> remark.getAdapter() != null && remark.getAdapter().getCount() == 3);
        save.findViewById(R.id.tv_submit).performClick();
        // The server refuses this pin, so the screen shows the error toast and stays open.
        waitFor(() -> "Internal Server Error.! Please Try Later".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!save.isFinishing());
    }

    @Test
    public void aLogoutTheServerDoesNotKnowKeepsTheSession() {
        // An unknown login_id is set on top of ravi's session.
        salesman().edit().putString("login_id", "999").commit();
        ActSalesmanMainDashboard home = open(ActSalesmanMainDashboard.class);
        home.findViewById(R.id.img_logout).performClick();
        yes();
        waitFor(() -> "Internal Server Error.! Please Try Later".equals(ShadowToast.getTextOfLatestToast()));
        // user_id is still "1", as salesman wrote it.
        assertEquals("1", home.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
    }

    @Test
    public void deliveryBoyCancelsADeliveryWithARemark() {
        // The delivery boy's session, type 5, is written directly instead of logging in.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "5").putString("user_id", "1").putString("user_name", "Sunil More").commit();
        gpsAt(19.99, 73.78);
        ActDeliveryBoyOrderlist orders = open(ActDeliveryBoyOrderlist.class);
        ListView list = orders.findViewById(R.id.lv_delivery_boy_order);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int before = list.getAdapter().getCount();
        // The first row's text is kept to check afterwards that this row is gone.
        String cancelled = rows(list).split("\n")[0];
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_order_cancelled).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_remark)).setText("Shop closed");
        ((Button) popup.findViewById(R.id.btn_submit)).performClick();
        waitForStarted(ActDelieveryBoyDashboard.class);
        ActDeliveryBoyOrderlist after = open(ActDeliveryBoyOrderlist.class);
        ListView left = after.findViewById(R.id.lv_delivery_boy_order);
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == before - 1);
        // With a single order the shorter list is empty and needs no text check. Otherwise no
        // remaining row may contain the cancelled row's text.
        assertTrue(before == 1 || !rows(left).contains(cancelled));
    }

    @Test
    public void callTheHelplineAndSeeTheOwnProfile() {
        logIn(4, "ravi", "sman@123", ActSalesmanMainDashboard.class);
        ActSalesmanMainDashboard home = open(ActSalesmanMainDashboard.class);
        home.findViewById(R.id.iv_call).performClick();
        // The call dialog is the latest dialog and shows the helpline number.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("9000000001", ((android.widget.TextView) call.findViewById(R.id.txtMobileNo)).getText().toString());
        // CALL_PHONE is granted only after the dialog has opened and before the call row is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.tr_call).performClick();
        // The started intent is read from the dashboard, and its data is the tel: URI of that
        // number.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals("tel:9000000001", dial.getData().toString());

        home.findViewById(R.id.tr_salesman_profile).performClick();
        // The profile is built from the dashboard's started Intent, and its fields show ravi's
        // name and mobile number.
        ActSalesmanProfile profile = Robolectric.buildActivity(ActSalesmanProfile.class, waitForStarted(ActSalesmanProfile.class)).setup().get();
        assertEquals("Ravi Patil", ((android.widget.TextView) profile.findViewById(R.id.et_name)).getText().toString());
        assertEquals("9000000011", ((android.widget.TextView) profile.findViewById(R.id.et_mobile_no)).getText().toString());
    }

    @Test
    public void readTheMessagesFromTheOffice() {
        salesman();
        ActSalesmanMainDashboard home = open(ActSalesmanMainDashboard.class);
        android.widget.TextView badge = home.findViewById(R.id.img_count_message);
        // contentEquals compares against the CharSequence the badge holds, which shows one unread
        // message.
        waitFor(() -> "1".contentEquals(badge.getText()));
        home.findViewById(R.id.tr_message).performClick();
        ActSalesmanMessages messages = Robolectric.buildActivity(ActSalesmanMessages.class, waitForStarted(ActSalesmanMessages.class)).setup().get();
        ListView list = messages.findViewById(R.id.list_messages);
        waitFor(() -> list.getAdapter() != null && rows(list).contains("Visit Om Chemists"));
        // Once read, the unread badge hides.
        android.widget.TextView after = open(ActSalesmanMainDashboard.class).findViewById(R.id.img_count_message);
        // Once the messages have loaded, a fresh dashboard must hide the badge as INVISIBLE, not
        // GONE.
        waitFor(() -> after.getVisibility() == android.view.View.INVISIBLE);
    }
}
