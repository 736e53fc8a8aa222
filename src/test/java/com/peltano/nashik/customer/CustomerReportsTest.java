/*
 * Robolectric tests for the customer's report screens, run against the ServerTest base. The
 * @Before method stores a customer login (user 1001, branch 1) in the "preferences" file, and
 * tests needing another role overwrite those keys before building their activity. Activities are
 * built directly with Robolectric.buildActivity(...).setup() and polled until their loads finish.
 * Assertions are then made on bound rows, totals, toasts, broadcasts and written files. The
 * private helpers bind rows, lay out lists, find the fragment view, read a total, set a date
 * picker and read an alert title. They let assertions reach widgets the test runner would
 * otherwise leave undrawn.
 */
package com.peltano.nashik.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActNewProducts;
import com.peltano.nashik.ActProductInfoWithImage;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The customer's outstanding, non-moving items, credit and debit notes, deliveries, new products and purchases. */
public class CustomerReportsTest extends ServerTest {

    /**
     * Runs before each test. commit() writes at once, so the activity built afterwards reads login
     * type "1", user 1001 and branch 1.
     */
    @Before
    public void logInAsCustomer() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "1").putString("user_id", "1001").putString("branch_id", "1").commit();
    }

    /** Binds every row of the list, as the screen does when it draws them. */
    private static View[] rows(ListView list) {
        // Each getView call with a null convertView inflates and binds a fresh row. The list must
        // already have an adapter; an adapter with no items gives an empty array.
        View[] rows = new View[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = list.getAdapter().getView(i, null, list);
        return rows;
    }

    @Test
    public void listsOpenInvoicesWithTotalsAndMailsThePdf() {
        // setup() takes the activity through create, start, resume and visible, which starts its
        // fetch.
        ActCustomerOutstandingReport a = Robolectric.buildActivity(ActCustomerOutstandingReport.class).setup().get();
        ListView list = a.findViewById(R.id.list_cust_outstanding);
        TextView overdue = a.findViewById(R.id.txt_total_outstanding_days);
        // The rows arrive before the totals, which are set once the fetch ends.
        waitFor(() -> list.getAdapter().getCount() == 2 && overdue.getText().length() > 0);
        View[] rows = rows(list);
        // Row 0 is expected to be INV/INV-590, 10 days overdue.
        assertEquals("INV/INV-590", ((TextView) rows[0].findViewById(R.id.tv_invoice_no)).getText().toString());
        assertEquals("10", ((TextView) rows[0].findViewById(R.id.tv_overdue_days)).getText().toString());
        assertEquals("1515.00", ((TextView) a.findViewById(R.id.txt_total_outstanding)).getText().toString());
        assertEquals("210.00", overdue.getText().toString());
        // Tapping the PDF button sends a request whose reply is shown as a toast, so the test
        // polls until a toast exists.
        a.findViewById(R.id.btn_pdf).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Pdf send to Your Registered mail address.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splitsNotesByTheirBalance() {
        // Credit totals are shown with a "/-" suffix, as in "120.50/-".
        ActCustomerCreditNote credit = Robolectric.buildActivity(ActCustomerCreditNote.class).setup().get();
        TextView creditTotal = credit.findViewById(R.id.txt_total_outstanding);
        waitFor(() -> "120.50/-".equals(creditTotal.getText().toString()));
        // setSelection(i, false) reports the pick once, on layout, as a phone does; Robolectric's setSelection(i) reports it
        // at once as well, and the second fetch of the same notes could add its rows to the first one's list.
        ((Spinner) credit.findViewById(R.id.spinner_credit_note)).setSelection(1, false);
        // After index 1 is picked, the total reads 0.00 with a single row listed.
        waitLater(() -> "0.00/-".equals(creditTotal.getText().toString())
                && ((ListView) credit.findViewById(R.id.list_credit_note)).getAdapter().getCount() == 1);

        ActCustomerDebitNote debit = Robolectric.buildActivity(ActCustomerDebitNote.class).setup().get();
        TextView debitTotal = debit.findViewById(R.id.txt_total_outstanding);
        ListView debits = debit.findViewById(R.id.list_Debit_note);
        // Debit totals use the same suffix format.
        waitFor(() -> "250.00/-".equals(debitTotal.getText().toString()));
        ((Spinner) debit.findViewById(R.id.spinner_Debit_note)).setSelection(2, false);
        // Index 2 of the debit filter is expected to list two notes.
        waitLater(() -> debits.getAdapter().getCount() == 2);
        // Life Care Pharmacy's notes of 10.10 and 20.20 add up to 30.30, not to the double 30.299999999999997.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1003").commit();
        // A freshly built screen reads the user_id just written, 1003, so its total covers that
        // customer's notes.
        TextView lifeCareTotal = Robolectric.buildActivity(ActCustomerDebitNote.class).setup().get()
                .findViewById(R.id.txt_total_outstanding);
        waitFor(() -> "30.30/-".equals(lifeCareTotal.getText().toString()));
    }

    @Test
    public void keepsTheCustomerTappedInNarrowedSuggestions() {
        // Staff login: type "3" with user id 1 turns on the customer picker.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("login_type_1", "3").putString("user_id", "1").commit();
        CustomerPurchaseReport a = Robolectric.buildActivity(CustomerPurchaseReport.class).setup().get();
        android.widget.AutoCompleteTextView customer = a.findViewById(R.id.atvCustomerPurchaseReport);
        customer.setText("e");
        // Moves the main looper clock 600 ms forward, so delayed work posted while typing runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // Life Care Pharmacy, Om Chemists and Shree Medical Stores; typing on narrows them to Shree's.
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 3);
        // Replacing "e" with "Medical" narrows the three suggestions to one.
        customer.setText("Medical");
        waitFor(() -> customer.getAdapter().getCount() == 1);
        // Position 0 now refers to the narrowed list, so the stored cust_id must be that entry's
        // id, 1001, and not whatever was first among the three.
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("1001", RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getString("cust_id", ""));
    }

    @Test
    public void marksADeliveredOrderConfirmedOnPush() {
        // The controller is kept so the test can drive pause, stop and destroy later.
        org.robolectric.android.controller.ActivityController<ActCustomerOrderDelieveryTracking> screen =
                Robolectric.buildActivity(ActCustomerOrderDelieveryTracking.class).setup();
        ActCustomerOrderDelieveryTracking a = screen.get();
        ListView list = a.findViewById(R.id.lv_customer_order_tracking);
        // Newest dispatch first: SO-1001 on its way, then SO-0990 delivered.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        View[] rows = rows(list);
        // The delivered icon is hidden with INVISIBLE, not GONE, on the row still on its way.
        assertEquals(View.INVISIBLE, rows[0].findViewById(R.id.iv_order_delivered).getVisibility());
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.iv_order_delivered).getVisibility());
        // The broadcast carries the order number in the "order_no" extra; the receiver marks that
        // row delivered.
        a.sendBroadcast(new Intent("com.peltano.nashik.NEW_MESSAGE_EVENT").putExtra("order_no", "SO-1001"));
        waitFor(() -> rows(list)[0].findViewById(R.id.iv_order_delivered).getVisibility() == View.VISIBLE);
        // Leaving the screen lets go of its receiver.
        screen.pause().stop().destroy();
        // Once destroyed, no receiver is left registered for the push action.
        assertFalse(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent("com.peltano.nashik.NEW_MESSAGE_EVENT")));
    }

    @Test
    public void aPushOnTheTrackingScreenOpenedOfflineLeavesItEmpty() {
        // Every known network is marked disconnected, so the screen is opened offline.
        for (android.net.NetworkInfo network : ((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            org.robolectric.Shadows.shadowOf(network).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
        }
        ActCustomerOrderDelieveryTracking a = Robolectric.buildActivity(ActCustomerOrderDelieveryTracking.class).setup().get();
        a.sendBroadcast(new Intent("com.peltano.nashik.NEW_MESSAGE_EVENT").putExtra("order_no", "SO-1001"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list never gets an adapter: a push with nothing loaded adds no rows.
        assertNull(((ListView) a.findViewById(R.id.lv_customer_order_tracking)).getAdapter());
    }

    @Test
    public void listsTheNewProductsAndOpensOne() {
        ActNewProducts a = Robolectric.buildActivity(ActNewProducts.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_product);
        // Three new products are expected.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives a 480×2000 area, so a view
        // holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnProductInfo).performClick();
        // waitForStarted returns the intent that was started, and its "productname" extra names
        // the tapped product.
        assertEquals("Paracip 500 Tablet", waitForStarted(ActProductInfoWithImage.class).getStringExtra("productname"));
    }
    /**
     * Lays the list out 480 wide and 4000 tall, so rows further down, such as the total row at
     * position 12, get view holders. It returns the same list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Returns the view of the first NonMovingItemsFragment attached to the activity, or null
     * before one is added; callers poll it for that reason.
     */
    private static View items(ActCustomerNonMovingReport a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NonMovingItemsFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void summarisesNonMovingItemsByPeriodAndDownloadsThePdf() {
        ActCustomerNonMovingReport a = Robolectric.buildActivity(ActCustomerNonMovingReport.class).setup().get();
        TextView count = a.findViewById(R.id.tvProductsTotal);
        // The product count is shown as a double, "3.0".
        waitFor(() -> "3.0".equals(count.getText().toString()));
        assertEquals("1615.00", ((TextView) a.findViewById(R.id.tvAmtTotal)).getText().toString());
        RecyclerView periods = laidOut(a.findViewById(R.id.rvNonMovingItemPeriods));
        // Opens the details of the period at position 1.
        periods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llViewDetails).performClick();
        // Polls until the fragment is attached and its amount reads 310.00.
        waitFor(() -> items(a) != null && "310.00".equals(((TextView) items(a).findViewById(R.id.tvAmt)).getText().toString()));
        assertEquals(2, ((RecyclerView) items(a).findViewById(R.id.rvNonMovingItems)).getAdapter().getItemCount());
        items(a).findViewById(R.id.btn_get_pdf).performClick();
        // The PDF is written under Documents/MedStore in the app's external files directory.
        java.io.File dir = new java.io.File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "MedStore");
        // File.list() returns null while the folder does not yet exist, hence the null check
        // before the count.
        waitFor(() -> dir.list() != null && dir.list().length == 1);
        // The file name is non_moving_ followed by digits and .pdf.
        assertTrue(dir.list()[0].matches("non_moving_\\d+\\.pdf"));
    }

    @Test
    public void comparesTwelveMonthsWithTheTwoYearsBefore() {
        CustomerPurchaseReport a = Robolectric.buildActivity(CustomerPurchaseReport.class).setup().get();
        // Searching before a report type is chosen raises an alert, whose title is read back.
        a.findViewById(R.id.btnSearch).performClick();
        assertEquals("Please select Report Type", latestDialogText());
        a.findViewById(R.id.radio_pirates).performClick();
        a.findViewById(R.id.btnSearch).performClick();
        RecyclerView rows = a.findViewById(R.id.rvCustPurReport);
        // Fifteen rows are expected; the total row sits at position 12.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 15);
        laidOut(rows);
        // Baseline current-year total, taken before the order is placed.
        long before = currentTotal(rows);
        // An order placed through the cart counts at once.
        new com.peltano.nashik.utils.ClassDatabaseHandler(a).addOrder(new com.peltano.nashik.model.Order(1, "Paracip 500 Tablet",
                "Alpha Pharma", 20f, 14.5f, 10, "STRIP", 145f, 0, "", "", 14.5f, "1", "1001", "", "1", "500", "10"));
        // The cart screen is built after the order row is written, so it reads that row.
        com.peltano.nashik.ActProductInCart cart = Robolectric.buildActivity(com.peltano.nashik.ActProductInCart.class).setup().get();
        ((Spinner) cart.findViewById(R.id.spinner_delievery_option)).setSelection(1);
        // Checkout is expected to empty the cart; the poll below waits for that.
        cart.findViewById(R.id.btn_check_out).performClick();
        waitFor(() -> com.peltano.nashik.ActProductInCart.readCart(new com.peltano.nashik.utils.ClassDatabaseHandler(a), null).isEmpty());
        a.findViewById(R.id.btnSearch).performClick();
        // The total must rise by exactly 145, matching the 145f in the order added above.
        waitFor(() -> currentTotal(rows) == before + 145);
    }

    /** The current-year figure of the total row (the 13th), e.g. "1,760.00" gives 1760. */
    private static long currentTotal(RecyclerView rows) {
        // Lays out the rows again because the adapter may have rebound them since the last layout.
        laidOut(rows);
        View total = rows.findViewHolderForAdapterPosition(12).itemView;
        // Guards that position 12 really is the Total row before its figure is read.
        assertEquals("Total", ((TextView) total.findViewById(R.id.tvcustMonth)).getText().toString());
        // Strips everything except digits and dots, then rounds; a value such as "1760.50" would
        // give 1761. Only one dot may survive the stripping, or parseDouble throws.
        return Math.round(Double.parseDouble(((TextView) total.findViewById(R.id.currentyrs)).getText().toString().replaceAll("[^0-9.]", "")));
    }

    /** Sets the date of the picker the field opens. */
    private static void pick(View field, java.time.LocalDate day) {
        // Tapping the field opens the DatePickerDialog that is read back below.
        field.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 1 is subtracted from LocalDate's 1-to-12 month.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button delivers the date to the field's listener; idling the looper then
        // runs anything it posted.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheBuyersOfAProductAndTheirInvoiceAmounts() {
        // The intent returned by waitForStarted is handed to buildActivity, so the details screen
        // gets the extras it was started with.
        Robolectric.buildActivity(ActCustomerSubDashboard.class).setup().get().findViewById(R.id.trProductwiseCustPurchaseReport).performClick();
        ProductwiseCustPerrchaseReportDetails a = Robolectric.buildActivity(ProductwiseCustPerrchaseReportDetails.class,
                waitForStarted(ProductwiseCustPerrchaseReportDetails.class)).setup().get();
        Spinner branch = a.findViewById(R.id.spBranch);
        // The branch spinner must be filled before the product is searched.
        waitFor(() -> branch.getAdapter() != null);
        ((TextView) a.findViewById(R.id.etProductName)).setText("vitamin");
        ListView found = a.findViewById(R.id.list_sqlite);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        // Picking the single match selects the product for the report.
        found.getAdapter().getView(0, null, found).findViewById(R.id.ll_search_product).performClick();
        // The report range is the last 30 days up to today.
        pick(a.findViewById(R.id.etfromdate), java.time.LocalDate.now().minusDays(30));
        pick(a.findViewById(R.id.etToDate), java.time.LocalDate.now());
        a.findViewById(R.id.btnGonenew).performClick();
        // Shree's Vitamin C of SO-0990 (ordering.sql: 10 strips, 220.00 at 12% GST) at Nashik Road.
        RecyclerView rows = a.findViewById(R.id.rvProductwiseCustPurReport);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The row is created and bound by hand, with no layout pass needed.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals("Shree Medical Stores", ((TextView) row.itemView.findViewById(R.id.tvCustName)).getText().toString());
        assertEquals("220.00", ((TextView) row.itemView.findViewById(R.id.tvAmt)).getText().toString());
        // Tapping the amount opens the amount details for that buyer.
        row.itemView.findViewById(R.id.tvAmt).performClick();
        AmountDetailsReport details = Robolectric.buildActivity(AmountDetailsReport.class, waitForStarted(AmountDetailsReport.class)).setup().get();
        TextView qty = details.findViewById(R.id.txt_total_qty);
        // The details screen is expected to show a total quantity of 10 and 26.40.
        waitFor(() -> "10".equals(qty.getText().toString()));
        assertEquals("26.40", ((TextView) details.findViewById(R.id.txt_total_outstanding)).getText().toString());
    }

    /**
     * Returns the title of the latest AlertDialog, or "" when none has been shown; a null title
     * becomes the text "null" through String.valueOf.
     */
    private static String latestDialogText() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? "" : String.valueOf(org.robolectric.Shadows.shadowOf(d).getTitle());
    }
}
