/*
 * Walks a company user through the dashboard: logging in, the unread message badge, the business
 * menus, feedback, salesman search, the helpline call, complaints and logout. A click starts each
 * screen, and open then builds it from the intent waitForStarted returns, so extras the app
 * attaches reach it. Tests that skip logging in call seedPrefs to write the keys a company login
 * stores. The small helpers read results from views, list rows, toasts and alert dialogs.
 */
package com.peltano.nashik.company;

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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActCompanyComplaint;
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

/** Company user: log in, messages, feedback, salesmen, helpline, complaint and logout. */
public class CompanyDashboardTest extends ServerTest {

    /** Logs in as the seed company user on the login screen and opens the dashboard it starts. */
    static ActCompanyDashboard logIn() {
        // Spinner position 2 is the company type, which matches the seed user alpha.
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        ((Spinner) login.findViewById(R.id.login_spinner)).setSelection(2);
        ((EditText) login.findViewById(R.id.et_username)).setText("alpha");
        ((EditText) login.findViewById(R.id.et_password)).setText("comp@123");
        login.findViewById(R.id.btn_login).performClick();
        // The dashboard is built with the intent the login actually started, including its extras.
        return open(ActCompanyDashboard.class, waitForStarted(ActCompanyDashboard.class));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Without a captured intent, a plain explicit intent for the class is used, as when a test
        // opens a screen directly.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so callers can use equals or
        // startsWith without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The message of the latest alert dialog that shows one (a progress dialog is an alert dialog too). */
    static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that is no longer showing reads as empty, so a dismissed progress dialog or an
        // older alert cannot match a wait.
        return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    static View row(ListView list, int position) {
        // Asks the adapter for the row view directly, so reading a row needs no layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void messagesClearTheUnreadBadge() {
        ActCompanyDashboard dashboard = logIn();
        TextView badge = dashboard.findViewById(R.id.img_msg_count);
        waitFor(() -> badge.getText().length() > 0); // the layout shows it empty until the count arrives
        // One unread message is seeded for this user.
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        dashboard.findViewById(R.id.tr_company_message).performClick();
        ActCompanyMessages messages = open(ActCompanyMessages.class, waitForStarted(ActCompanyMessages.class));
        ListView list = messages.findViewById(R.id.list_messages);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Monthly sales statement is ready.", text(row(list, 0), R.id.txt_msg));

        // A fresh dashboard fetches the count again. After the messages were opened, the badge is
        // INVISIBLE rather than GONE.
        TextView again = open(ActCompanyDashboard.class).findViewById(R.id.img_msg_count);
        waitFor(() -> again.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void theBusinessRowsLeadToEachJob() {
        ActCompanyDashboard dashboard = logIn();
        dashboard.findViewById(R.id.tr_company_business).performClick();
        ActCompanySubDashboard business = open(ActCompanySubDashboard.class, waitForStarted(ActCompanySubDashboard.class));
        // Each row holds the business menu to open, the item that must be visible in it, and the
        // screen that item starts. Both menus lead to the same sub-variant screen, and its type
        // extra decides what it shows.
        Object[][] rows = {
                {"businessCompany", R.id.tr_outstanding_report, ActCompanyOutstandingReport.class},
                {"businessCompany", R.id.tr_pending_offers1, ActCompanyPurchaseOrder.class},
                {"businessCompany", R.id.tr_stock_report, ActCompanyStocSalesReport.class},
                {"businessCompany", R.id.tr_pending_debit_note, ActCompanyDebitNote.class},
                {"businessCompany", R.id.tr_payment_in_thirty_days, ActCompanyPaymentIn30days.class},
                {"businessCompany", R.id.tr_closing_stock, ActCompanyNonMovingStockReport.class},
                {"businessCompany", R.id.tr_near_expiry_stock, ActCompanyNearExpiryStockReport.class},
                {"businessCompany", R.id.tr_monthly_sales_report, ActCompanyMonthlySalesReport.class},
                {"businessCompany", R.id.tr_weekly_sales_report, ActCompanyWeeklySalesReport.class},
                {"businessCustomer", R.id.tr_place_order, ActCompanyPlaceOrder.class},
                {"businessCustomer", R.id.tr_list_order, ActCompanyListOrder.class},
                {"businessCustomer", R.id.trPartyWiseSale, PartyWiseSalesSearchActivity.class},
        };
        for (Object[] row : rows) {
            // The menu is clicked again on every pass because each item click leaves for another
            // screen. The variant screen is then rebuilt from the newly started intent.
            business.findViewById(row[0].equals("businessCompany") ? R.id.trBusinessCompany : R.id.trBusinessCustomer).performClick();
            Intent variant = waitForStarted(ActCompanySubVariantDashboard.class);
            assertEquals(row[0], variant.getStringExtra("type"));
            View item = open(ActCompanySubVariantDashboard.class, variant).findViewById((Integer) row[1]);
            // The item must be shown for that type before it is clicked.
            assertEquals(View.VISIBLE, item.getVisibility());
            item.performClick();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) row[2];
            waitForStarted(screen);
        }
    }

    @Test
    public void feedbackIsSentAndListed() {
        // seedPrefs is used in place of logging in, so the feedback screens find a company user.
        seedPrefs();
        ActCompanyFeedbacklist list = open(ActCompanyFeedbacklist.class);
        list.findViewById(R.id.tv_give_feedback).performClick();
        ActCompanyFeedback form = open(ActCompanyFeedback.class, waitForStarted(ActCompanyFeedback.class));
        ((EditText) form.findViewById(R.id.et_message)).setText("Stock of Paracip 500 is low at Panchavati.");
        form.findViewById(R.id.btn_submit_feedback).performClick();
        // A progress dialog comes before the thank-you dialog. message() ignores dialogs that are
        // no longer showing, so the wait ends only on the reply.
        waitFor(() -> message().startsWith("Thank You for your valuable feedback"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming returns to the dashboard, not to the feedback list.
        waitForStarted(ActCompanyDashboard.class);

        ListView feedbacks = open(ActCompanyFeedbacklist.class).findViewById(R.id.list_feedback);
        // The list holds two items: the one seeded and the one just sent.
        waitFor(() -> feedbacks.getAdapter() != null && feedbacks.getAdapter().getCount() == 2);
        // The newly sent feedback is listed first.
        assertEquals("Stock of Paracip 500 is low at Panchavati.", text(row(feedbacks, 0), R.id.tv_message));
    }

    @Test
    public void salesmenAreFoundByName() {
        seedPrefs();
        ActCompanySalesmanWiseDetails screen = open(ActCompanySalesmanWiseDetails.class);
        RecyclerView list = screen.findViewById(R.id.rvSalesmanWiseDetailsReport);
        // Two salesmen are seeded for this company.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Search clears the name box and reloads all; a name typed after it narrows the list (typed while the list is
        // still empty, a name is not searched, so the test waits for the list as a user would).
        screen.findViewById(R.id.btnSearch).performClick();
        CompanyOrderTest.settle(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.atvSalesmanName)).setText("amit");
        CompanyOrderTest.settle(() -> list.getAdapter().getItemCount() == 1);

        ShadowToast.reset();
        // This is the dialog count before the click. The wait below expects two more, one for the
        // immediate load and one for the load 2 s later.
        int dialogs = ShadowDialog.getShownDialogs().size();
        screen.findViewById(R.id.btnSearch).performClick(); // the box held a name: all is loaded now and again 2 s later
        CompanyOrderTest.settle(() -> ShadowDialog.getShownDialogs().size() == dialogs + 2 && list.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.atvSalesmanName)).setText("nobody");
        CompanyOrderTest.settle(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
        // A name with no match empties the list as well as showing the toast.
        assertEquals(0, list.getAdapter().getItemCount());

        // A name typed just before back is not searched 2 s later on the closed screen.
        ActivityController<ActCompanySalesmanWiseDetails> closed = Robolectric.buildActivity(ActCompanySalesmanWiseDetails.class).setup();
        RecyclerView rows = closed.get().findViewById(R.id.rvSalesmanWiseDetailsReport);
        CompanyOrderTest.settle(() -> rows.getAdapter().getItemCount() == 2);
        ((EditText) closed.get().findViewById(R.id.atvSalesmanName)).setText("amit");
        // Waiting on the screen's isAutoCompleteTextSearched flag puts the back press after the
        // typed name has been taken up.
        waitFor(() -> closed.get().isAutoCompleteTextSearched); // the typed name's search is now 2 s away
        // Back is sent as a key event, and then the controller runs pause, stop and destroy, the
        // path a real back press takes.
        closed.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        closed.pause().stop().destroy();
        int shown = ShadowDialog.getShownDialogs().size();
        // Three seconds is longer than the 2 s delay. An unchanged dialog count means the pending
        // search did not run after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void helplineIsCalledAndLogoutEndsTheSession() {
        ActCompanyDashboard dashboard = logIn();
        // CALL_PHONE is granted up front so the dial row can start the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dashboard.findViewById(R.id.iv_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("9000000001", ((TextView) call.findViewById(R.id.txtMobileNo)).getText().toString());
        call.findViewById(R.id.tr_call).performClick();
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());

        dashboard.findViewById(R.id.img_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(ActClientLogin.class);
        // Logout clears user_id from the same preferences file the dashboard reads.
        assertEquals("", dashboard.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
    }

    @Test
    public void complaintGoesToTheChosenBranch() {
        seedPrefs();
        ActCompanyDashboard dashboard = open(ActCompanyDashboard.class);
        dashboard.findViewById(R.id.tr_company_complaint).performClick();
        ActCompanyComplaint complaint = open(ActCompanyComplaint.class, waitForStarted(ActCompanyComplaint.class));
        Spinner branches = complaint.findViewById(R.id.spinner_branch);
        // Three entries: the first is the one that yields "Please Select Branch" below, and the
        // other two come from the seeded branches.
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 3);
        assertEquals("Panchavati", branches.getAdapter().getItem(2));

        Button submit = complaint.findViewById(R.id.btn_submit_comp);
        submit.performClick();
        // Read without waiting, because the branch check runs on the screen before any request is
        // made.
        assertEquals("Please Select Branch", toast());

        branches.setSelection(2);
        // Idling the main looper lets the spinner's selection callback run before the details are
        // typed and sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) complaint.findViewById(R.id.et_comp_details)).setText("Rate difference on invoice AP-7802");
        submit.performClick();
        waitFor(() -> toast().equals("Complaint Sent Successfully..!!"));
        // A sent complaint returns to the dashboard.
        waitForStarted(ActCompanyDashboard.class);
    }

    @Test
    public void aBlankComplaintIsRefusedByTheServer() {
        seedPrefs();
        ActCompanyComplaint complaint = open(ActCompanyComplaint.class);
        Spinner branches = complaint.findViewById(R.id.spinner_branch);
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 3);
        branches.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) complaint.findViewById(R.id.et_comp_details)).setText("   ");
        // The details are only spaces, yet they are sent, and the refusal comes back as the error
        // toast.
        complaint.findViewById(R.id.btn_submit_comp).performClick();
        waitFor(() -> toast().equals("Error in Sending Complaint..!!"));
        // The screen stays open after a refused complaint.
        assertTrue(!complaint.isFinishing());
    }

    /** The keys the login stores for the seed company user. */
    static void seedPrefs() {
        // user_id 1 with login type "2" is the seed company user. "1,2" lists the branch ids that
        // user can pick from.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "2").putString("user_id", "1").putString("user_name", "Neha Kulkarni")
                .putString("user_mobile", "9000000201").putString("user_email", "neha@alpha.example")
                .putString("branch_id", "1").putString("login_id", "1").putString("branches", "1,2").commit();
    }
}
