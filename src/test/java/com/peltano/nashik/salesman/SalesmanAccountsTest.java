/*
 * Tests salesman account screens against the server, each one starting from a salesman session
 * written straight into the preferences. salesman stores that session, and open builds a screen
 * and runs it through its start-up with Robolectric. pick types into a customer picker and selects
 * the first suggestion, while texts and rows turn view trees into searchable strings. A typical
 * test calls salesman, opens a screen, picks a customer, submits, waits for the list and checks
 * rows or totals. The helpers are static, so SalesmanFieldTest imports them too.
 */
package com.peltano.nashik.salesman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Salesman jobs on a customer's account: outstanding invoices, credit and debit notes, order tracking. */
public class SalesmanAccountsTest extends ServerTest {

    /** The preferences the login stores for salesman ravi (user 1). */
    static SharedPreferences salesman() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // The values go into the same "preferences" file the screens read. commit writes
        // synchronously, so the values are in place before a screen opens.
        p.edit().putString("login_type_1", "4").putString("user_id", "1").putString("fld_user_id", "1")
                .putString("user_name", "Ravi Patil").commit();
        // Returned so a test can read what a screen stored, as
        // creditAndDebitNotesAreThePickedCustomers reads cust_id.
        return p;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, post-create, resume and visible, so the views are attached and
        // laid out when the activity is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types into a customer picker, waits for the server's suggestions and picks the first. */
    static void pick(AutoCompleteTextView atv, String text) {
        atv.setText(text);
        // Advances the main looper's clock by one second, so delayed work posted by the text
        // change runs before the wait for suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> atv.getAdapter() != null && atv.getAdapter().getCount() > 0);
        // Calls the picker's item listener directly for position 0, with a null parent and view.
        // If no listener is set, this fails with a NullPointerException.
        atv.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** All texts of a view tree, joined by "|". */
    static String texts(View v) {
        // A TextView ends the recursion, and Buttons and EditTexts count as TextViews too. Every
        // text is followed by "|", so "|15|" matches a text reading exactly 15 that follows
        // another text, and not 150.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        // Views that are neither texts nor groups, such as images, add nothing.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The texts of every row of a list. */
    static String rows(ListView list) {
        ListAdapter a = list.getAdapter();
        StringBuilder b = new StringBuilder();
        // Every row is built fresh with a null convertView, so rows that are off screen are
        // included. Each row becomes one line, so split("\n")[i] is row i.
        for (int i = 0; i < a.getCount(); i++) b.append(texts(a.getView(i, null, list))).append('\n');
        return b.toString();
    }

    @Test
    public void outstandingInvoicesOfAPickedCustomer() {
        salesman();
        ActSalesmanOutstandingReport screen = open(ActSalesmanOutstandingReport.class);
        pick(screen.findViewById(R.id.atv_customer), "Shree");
        ListView list = screen.findViewById(R.id.list_salesman_outstanding);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        String shown = rows(list);
        // The shared ledger (ordering.sql): INV-590 310 - 100 received; INV-601 1305 unpaid.
        assertTrue(shown, shown.contains("INV-590") && shown.contains("210.00") && shown.contains("INV-601") && shown.contains("1305.00"));
        // The total 1515.00 is 210.00 + 1305.00. It is searched in all texts of the window, and
        // the failure message shows those texts.
        assertTrue(texts(screen.getWindow().getDecorView()), texts(screen.getWindow().getDecorView()).contains("1515.00"));
    }

    @Test
    public void anOutstandingCustomerClearedOnTheSoftKeyboardIsOfferedAnother() {
        salesman();
        ActSalesmanOutstandingReport screen = open(ActSalesmanOutstandingReport.class);
        AutoCompleteTextView customer = screen.findViewById(R.id.atv_customer);
        pick(customer, "Shree");
        // Waits until the latest dialog has closed before the text is edited.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A soft keyboard edits the text without key events.
        customer.setText("");
        // Clearing and then typing changes the text without any key event, and the picker must
        // still look up "Om".
        customer.setText("Om");
        waitLater(customer::isPopupShowing);
        assertTrue(customer.getAdapter().getItem(0).toString().contains("Om Chemists"));
    }

    @Test
    public void anOutstandingRowRecycledFromAnOverdueInvoiceIsNotRed() {
        salesman();
        ActSalesmanOutstandingReport screen = open(ActSalesmanOutstandingReport.class);
        pick(screen.findViewById(R.id.atv_customer), "Shree");
        ListView list = screen.findViewById(R.id.list_salesman_outstanding);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ListAdapter a = list.getAdapter();
        // INV-590 is 10 days past due, INV-601 due in 29 days.
        int due = texts(a.getView(0, null, list)).contains("INV-590") ? 1 : 0;
        // due is the index of the row that is not INV-590, which is INV-601: if row 0 shows
        // INV-590, due is 1.
        int own = ((TextView) a.getView(due, null, list).findViewById(R.id.tv_balance)).getCurrentTextColor();
        // Draws row due into the view made for INV-590. Its balance colour must equal the colour
        // of a freshly drawn view, so no colour set for the overdue invoice may remain.
        View recycled = a.getView(due, a.getView(1 - due, null, list), list);
        assertEquals(own, ((TextView) recycled.findViewById(R.id.tv_balance)).getCurrentTextColor());
    }

    @Test
    public void creditAndDebitNotesAreThePickedCustomers() {
        SharedPreferences p = salesman();
        ActSalesmanCreditNote credit = open(ActSalesmanCreditNote.class);
        pick(credit.findViewById(R.id.atv_customer), "Shree");
        // Picking Shree stores its id, 1001, as cust_id.
        assertEquals("1001", p.getString("cust_id", ""));
        ((Spinner) credit.findViewById(R.id.spinner_credit_note)).setSelection(2);
        // Runs the selection callback posted on the main looper before the submit.
        shadowOf(Looper.getMainLooper()).idle();
        credit.findViewById(R.id.btn_submit).performClick();
        ListView creditList = credit.findViewById(R.id.list_credit_note);
        waitFor(() -> creditList.getAdapter() != null && creditList.getAdapter().getCount() == 2);
        // The shared ledger's notes (ordering.sql): CN 15 open, CN 11 adjusted; DN 7 open, DN 4 adjusted.
        assertTrue(rows(creditList), rows(creditList).contains("|15|") && rows(creditList).contains("|11|"));

        // The debit notes are fetched for the picked customer, not for the salesman's own id.
        ActSalesmanDebitNote debit = open(ActSalesmanDebitNote.class);
        pick(debit.findViewById(R.id.atv_customer), "Shree");
        for (int position = 0; position < 3; position++) {
            ((Spinner) debit.findViewById(R.id.spinner_credit_note)).setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            ((Button) debit.findViewById(R.id.btn_submit)).performClick();
            ListView list = debit.findViewById(R.id.list_credit_note);
            // Position 0 lists note 7 alone, position 1 note 4 alone and position 2 both, hence
            // two rows only at position 2.
            int expected = position == 2 ? 2 : 1;
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
            assertTrue(rows(list), rows(list).contains(position == 1 ? "|4|" : "|7|"));
        }
        // The list fills on the task's thread; the total follows when its answer is back on the screen.
        waitFor(() -> "250.00/-".equals(((TextView) debit.findViewById(R.id.txt_total_outstanding)).getText().toString()));
    }

    @Test
    public void aCustomerWithoutNotesShowsNoRecord() {
        salesman();
        ActSalesmanDebitNote debit = open(ActSalesmanDebitNote.class);
        // Om has no notes in this data, so the submit leaves the list empty.
        pick(debit.findViewById(R.id.atv_customer), "Om");
        debit.findViewById(R.id.btn_submit).performClick();
        // Waits for the zero total, after which the no-record text must be visible.
        waitFor(() -> "0.00/-".equals(((TextView) debit.findViewById(R.id.txt_total_outstanding)).getText().toString()));
        assertEquals(View.VISIBLE, debit.findViewById(R.id.txt_no_record).getVisibility());
    }

    @Test
    public void trackingShowsPendingOrdersAndTheirShortItems() {
        salesman();
        ActSalesmanOrderTracking screen = open(ActSalesmanOrderTracking.class);
        pick(screen.findViewById(R.id.atv_customer), "Shree");
        ListView list = screen.findViewById(R.id.list_pending_orders);
        // Waits for SO-1003 itself, since the number of pending orders is not asserted.
        waitFor(() -> list.getAdapter() != null && rows(list).contains("SO-1003"));
        // SO-0990 is delivered and no longer pending; SO-1003 was billed short.
        String shown = rows(list);
        assertTrue(shown, !shown.contains("SO-0990"));
        int row = 0;
        while (!texts(list.getAdapter().getView(row, null, list)).contains("SO-1003")) row++;
        // The loop finds SO-1003's row, and the wait above guarantees that some row holds it. The
        // click goes to a freshly built view of that row, which still reaches the adapter's
        // listener although that view is not in the list.
        list.getAdapter().getView(row, null, list).findViewById(R.id.txt_short_order).performClick();
        android.content.Intent shortItems = waitForStarted(com.peltano.nashik.customer.ActCustomerShortOrder.class);
        // The started intent carries the short items in the serializable extra "arraylist". Its
        // string form must name Paracetamol 650 Tablet and not Paracip 500.
        assertTrue(String.valueOf(shortItems.getSerializableExtra("arraylist")).contains("Paracetamol 650 Tablet"));
        assertTrue(!String.valueOf(shortItems.getSerializableExtra("arraylist")).contains("Paracip 500"));
    }

    @Test
    public void trackingLooksUpACustomerTextEditedBackToItsFirstLetter() {
        salesman();
        ActSalesmanOrderTracking screen = open(ActSalesmanOrderTracking.class);
        AutoCompleteTextView customer = screen.findViewById(R.id.atv_customer);
        customer.setText("Chem");
        // "Chem" yields a single suggestion.
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        // "C" also finds Shree Medical Stores, which the answer for "Chem" (Om Chemists) did not hold.
        customer.setText("C");
        // Shortening the text must start a new lookup rather than filter the answer already held,
        // or the count would stay at 1.
        waitFor(() -> customer.getAdapter().getCount() == 2);
    }

    @Test
    public void debitNotesSubmittedTwiceAreListedOnce() {
        salesman();
        ActSalesmanDebitNote debit = open(ActSalesmanDebitNote.class);
        pick(debit.findViewById(R.id.atv_customer), "Shree");
        ((Spinner) debit.findViewById(R.id.spinner_credit_note)).setSelection(2, false);
        // The third entry is selected without animation, and its callback runs here before the two
        // submits.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = debit.findViewById(R.id.list_credit_note);
        for (int submit = 0; submit < 2; submit++) {
            debit.findViewById(R.id.btn_submit).performClick();
            // Each submit is waited out before the next. The list must then hold 2 rows, not 4, so
            // the second answer replaces the first rather than adding to it.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals(rows(list), 2, list.getAdapter().getCount());
    }

    @Test
    public void aDebitNoteCustomerEditedAfterThePickIsPickedAgain() {
        salesman();
        ActSalesmanDebitNote debit = open(ActSalesmanDebitNote.class);
        AutoCompleteTextView customer = debit.findViewById(R.id.atv_customer);
        pick(customer, "Shree");
        // Typing over the picked name without a new pick voids the pick, so the submit shows the
        // select toast.
        customer.setText("Om");
        debit.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Customer..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aComplaintSubmittedOfflineAsksForItsType() {
        salesman();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is turned off before the screen opens, and the check for a complaint
        // type must still answer.
        shadowOf(cm).setDefaultNetworkActive(false);
        ActSalesmanComplaint screen = open(ActSalesmanComplaint.class);
        screen.findViewById(R.id.btn_submit_complaint).performClick();
        assertEquals("Please Select Complaint Type..!!", ShadowToast.getTextOfLatestToast());
    }
}
