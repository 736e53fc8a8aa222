/*
 * Robolectric tests that drive the customer's account screens. They cover the once-a-day dashboard
 * alerts, the profile and default-branch round trip, date checks on the ledger and invoice
 * history, the pay-online toast, and the near-expiry report for customer, staff and salesman
 * logins. Each test logs in through the inherited helper and opens screens from the dashboard with
 * open(...). It then polls with waitFor or waitLater until asynchronous loads land, and asserts on
 * shown text, toasts and shared preferences. day() builds dates relative to the current clock, so
 * the expected dates move with the day the tests run.
 */
package com.peltano.nashik.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.peltano.nashik.ActInvoiceHistory;
import com.peltano.nashik.ActTransactionOne;
import com.peltano.nashik.ActTransactionTwo;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ExpiryProductsActivity;
import com.peltano.nashik.utils.DateTimeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Near-expiry report, daily alerts, profile, ledger, invoices, pay online. */
public class CustomerAccountTest extends CustomerTest {

    /**
     * Shifts today by offset days and formats the result; Calendar.add rolls across month and year
     * ends. For example, offset -2 with "d-M-yyyy" gives the date two days back with unpadded day
     * and month. Locale.US keeps the digits ASCII whatever the device locale is.
     */
    static String day(int offset, String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(format, Locale.US).format(c.getTime());
    }

    @Test
    public void theDailyAlertsShowOnTheFirstLaunchOfTheDayOnly() {
        logInAsCustomer();
        // Removing the stored launch date makes the next dashboard open count as the first launch
        // of the day.
        prefs().edit().remove("lastLaunchDate").commit();
        dashboard();
        waitFor(() -> {
            String shown = dialogTexts();
            return shown.contains("festival holiday") && shown.contains("DL-20B-1001") && shown.contains("A new survey is available");
        });
        // Showing the alerts leaves behind the survey title and today's date in yyyyMMdd, which is
        // the marker the second launch is checked against.
        assertEquals("Chemist Survey 2024", prefs().getString("NEW_SURVEY", ""));
        assertEquals(DateTimeUtils.getCurrentDate("yyyyMMdd"), prefs().getString("lastLaunchDate", ""));

        // Snapshot of every dialog's text so far, taken before the dashboard is opened a second
        // time.
        String before = dialogTexts();
        dashboard();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Splitting on a phrase counts its occurrences: "x festival holiday y" gives two pieces,
        // and a repeated alert would give three. Equal counts before and after mean the second
        // launch showed neither alert again.
        assertEquals(before.split("festival holiday").length, dialogTexts().split("festival holiday").length);
        assertEquals(before.split("new survey").length, dialogTexts().split("new survey").length);
    }

    @Test
    public void theCustomerEditsTheProfileAndDefaultBranch() {
        logInAsCustomer();
        ActCustomerProfile profile = open(dashboard(), R.id.tr_my_profile, ActCustomerProfile.class);
        EditText mobile = profile.findViewById(R.id.etMobileNo);
        waitFor(() -> mobile.getText().length() > 0);
        assertEquals("9000000101", mobile.getText().toString());
        // The licence field is expected to show the date 20 days ahead in dd/MM/yyyy.
        assertEquals(day(20, "dd/MM/yyyy"), ((EditText) profile.findViewById(R.id.dt_license_valid_1)).getText().toString());

        android.widget.Spinner branch = profile.findViewById(R.id.spinner_Profile_branch);
        // The spinner must hold both branches before one can be picked.
        waitFor(() -> branch.getAdapter() != null && branch.getAdapter().getCount() == 2);
        long settled = System.currentTimeMillis() + 1000; // the branches are asked for again once the profile is in
        waitFor(() -> System.currentTimeMillis() > settled);
        branch.setSelection(1);
        idle();
        mobile.setText("9000000999");
        ((EditText) profile.findViewById(R.id.dt_license_valid_1)).setText("5/3/2031");
        profile.findViewById(R.id.btn_submit_profile).performClick();
        // A successful submit returns to the dashboard with the success toast.
        waitForStarted(ActCustomerDashboard.class);
        assertEquals("Profile Updated Successfully...!!", ShadowToast.getTextOfLatestToast());

        ActCustomerProfile again = open(dashboard(), R.id.tr_my_profile, ActCustomerProfile.class);
        EditText reloaded = again.findViewById(R.id.etMobileNo);
        waitFor(() -> reloaded.getText().length() > 0);
        assertEquals("9000000999", reloaded.getText().toString());
        assertEquals("05/03/2031", ((EditText) again.findViewById(R.id.dt_license_valid_1)).getText().toString());
        android.widget.Spinner branch2 = again.findViewById(R.id.spinner_Profile_branch);
        // Index 1 coming back selected shows the branch choice was saved along with the profile.
        waitFor(() -> branch2.getSelectedItemPosition() == 1);
    }

    @Test
    public void theLedgerOfARangeShowsItsEntriesAndTotals() {
        logInAsCustomer();
        // The ledger takes d-M-yyyy dates: from 16 days ago to 2 days ago.
        ActTransactionOne one = open(dashboard(), R.id.tr_transaction, ActTransactionOne.class);
        ((EditText) one.findViewById(R.id.et_start_date)).setText(day(-16, "d-M-yyyy"));
        ((EditText) one.findViewById(R.id.et_end_date)).setText(day(-2, "d-M-yyyy"));
        ActTransactionTwo two = open(one, R.id.btn_submit, ActTransactionTwo.class);
        waitFor(() -> texts(two).contains("Cheque 104512"));
        String shown = texts(two);
        assertTrue(shown, shown.contains("Invoice INV/590") && shown.contains("Invoice INV/501"));
        // Entries outside the range, and an opening-balance line, must not appear.
        assertFalse(shown, shown.contains("Opening balance") || shown.contains("INV/601"));
        assertTrue(shown, shown.contains("830.0") && shown.contains("2000.0"));
    }

    @Test
    public void aRangeThatEndsBeforeItStartsIsRefused() {
        logInAsCustomer();
        ActTransactionOne one = open(dashboard(), R.id.tr_transaction, ActTransactionOne.class);
        // With both fields empty, the start date is the first one checked.
        one.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Start Date..!!", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.et_start_date)).setText("10-5-2026");
        ((EditText) one.findViewById(R.id.et_end_date)).setText("9-5-2026");
        // The end date is one day before the start date, so the range is refused and the screen
        // stays open.
        one.findViewById(R.id.btn_submit).performClick();
        assertEquals("Start Date Must be Smaller than End Date..!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());

        // The invoice history uses zero-padded dd-MM-yyyy dates and has its own wording for the
        // same ordering rule.
        ActInvoiceHistory invoices = open(dashboard(), R.id.tr_invoice_history, ActInvoiceHistory.class);
        ((EditText) invoices.findViewById(R.id.et_from_date)).setText("10-05-2026");
        ((EditText) invoices.findViewById(R.id.et_to_date)).setText("09-05-2026");
        invoices.findViewById(R.id.btn_submit).performClick();
        assertEquals("From Date Must be Smaller than To Date..!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDateTypedInAnotherFormatIsRefused() {
        logInAsCustomer();
        ActTransactionOne one = open(dashboard(), R.id.tr_transaction, ActTransactionOne.class);
        ((EditText) one.findViewById(R.id.et_start_date)).setText("10/5/2026");
        ((EditText) one.findViewById(R.id.et_end_date)).setText("12-5-2026");
        // Slashes in the start date fail the format check even though the end date is well formed,
        // and the refusal keeps the screen open.
        one.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Valid Date..!!", ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());
    }

    @Test
    public void theInvoiceHistoryListsTheRangeAndOpensAnInvoice() {
        logInAsCustomer();
        // The range runs from ten days ago to today, in dd-MM-yyyy.
        ActInvoiceHistory invoices = open(dashboard(), R.id.tr_invoice_history, ActInvoiceHistory.class);
        ((EditText) invoices.findViewById(R.id.et_from_date)).setText(day(-10, "dd-MM-yyyy"));
        ((EditText) invoices.findViewById(R.id.et_to_date)).setText(day(0, "dd-MM-yyyy"));
        invoices.findViewById(R.id.btn_submit).performClick();
        android.widget.ListView list = invoices.findViewById(R.id.list_invoice_history);
        waitFor(() -> list.getAdapter().getCount() == 3);
        String shown = texts(list);
        assertTrue(shown, shown.contains("SO-1001") && shown.contains("601") && shown.contains("590"));
        // The expected list has three invoices, and 480 must not appear in it.
        assertFalse(shown, shown.contains("480"));

        // Row 0 is bound directly through getView with no recycled view, and its invoice area is
        // tapped to open the detail popup.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_invoice).performClick();
        String popup = dialogTexts();
        // The popup must show 1450.00 and the date 29 days ahead.
        assertTrue(popup, popup.contains("1450.00") && popup.contains(day(29, "dd-MM-yyyy")));
    }

    @Test
    public void payOnlineIsNotOfferedYet() {
        logInAsCustomer();
        // The pay-online row only raises a toast.
        dashboard().findViewById(R.id.tr_pay_online).performClick();
        assertEquals("Coming Soon..!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCustomerSeesItsNearExpiryMonthsAndAMonthsProducts() {
        logInAsCustomer();
        // The near-expiry report is reached through the business sub-dashboard.
        ActCustomerSubDashboard business = open(dashboard(), R.id.tr_customer_business, ActCustomerSubDashboard.class);
        ExpiryProductsActivity report = open(business, R.id.trNearExpiryStock, ExpiryProductsActivity.class);
        androidx.recyclerview.widget.RecyclerView months = report.findViewById(R.id.rvExpiryReport);
        waitFor(() -> months.getAdapter().getItemCount() > 0);
        String shown = texts(months);
        // The list must include the label that DateTimeUtils.getOldMonths gives for -2, and a
        // Total line.
        assertTrue(shown, shown.contains(DateTimeUtils.getOldMonths("", -2)) && shown.contains("Total"));

        // Measuring and laying out the RecyclerView makes it create child views; without this
        // getChildAt(0) has nothing to return.
        months.measure(1000, 2000);
        months.layout(0, 0, 1000, 2000);
        months.getChildAt(0).performClick();
        waitFor(() -> dialogTexts().contains("Amoxy 250 Capsule"));
        assertTrue(dialogTexts().contains("INV/601"));
    }

    @Test
    public void staffPickAChemistForTheNearExpiryReport() {
        logInAsCustomer();
        // Login type "3" with user id 1 switches the report into its staff mode, where a chemist
        // is picked by name.
        prefs().edit().putString("login_type_1", "3").putString("user_id", "1").commit();
        ExpiryProductsActivity report = org.robolectric.Robolectric.buildActivity(ExpiryProductsActivity.class).setup().get();
        android.widget.AutoCompleteTextView customer = report.findViewById(R.id.atvCustomer);
        customer.setText("shree");
        // Moves the main looper clock 600 ms forward, so work posted with a delay after typing
        // gets to run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        // The listener is invoked directly for position 0; null views are passed, so the listener
        // must not depend on them.
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        androidx.recyclerview.widget.RecyclerView months = report.findViewById(R.id.rvExpiryReport);
        waitFor(() -> months.getAdapter().getItemCount() == 3);
        // Picking the chemist stores its id under cust_id.
        assertEquals("1001", prefs().getString("cust_id", ""));
    }

    @Test
    public void aChemistClearedOnTheSoftKeyboardIsOfferedAgain() {
        logInAsCustomer();
        prefs().edit().putString("login_type_1", "3").putString("user_id", "1").commit();
        ExpiryProductsActivity report = org.robolectric.Robolectric.buildActivity(ExpiryProductsActivity.class).setup().get();
        android.widget.AutoCompleteTextView customer = report.findViewById(R.id.atvCustomer);
        customer.setText("shree");
        // waitLater is used here instead of advancing the looper by hand before polling.
        waitLater(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // A soft keyboard edits the text without key events.
        customer.setText("");
        // After the text is cleared, typing the same name must offer the chemist again rather than
        // treating it as already picked.
        customer.setText("shree");
        waitLater(() -> customer.getAdapter().getCount() == 1);
    }

    @Test
    public void aSalesmanPicksAChemistAndSeesAMonthsProducts() {
        logInAsCustomer();
        // Login type "4" with user id 1 opens the same report in salesman mode.
        prefs().edit().putString("login_type_1", "4").putString("user_id", "1").commit(); // ravi
        ExpiryProductsActivity report = org.robolectric.Robolectric.buildActivity(ExpiryProductsActivity.class).setup().get();
        android.widget.AutoCompleteTextView customer = report.findViewById(R.id.atvCustomer);
        customer.setText("shree");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        androidx.recyclerview.widget.RecyclerView months = report.findViewById(R.id.rvExpiryReport);
        waitFor(() -> months.getAdapter().getItemCount() == 3);
        months.measure(1000, 2000);
        months.layout(0, 0, 1000, 2000);
        months.getChildAt(0).performClick();
        waitFor(() -> dialogTexts().contains("Amoxy 250 Capsule"));
    }
}
