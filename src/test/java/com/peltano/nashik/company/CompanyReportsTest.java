/*
 * Checks the company user's report screens against the test server: rows, totals, filters by
 * company, branch, days or date, and the mail-PDF button on each. The static helpers open a report
 * and wait for its list, draw every row, read a text view outside any list, run a search, pick a
 * spinner entry, wait for the "mailed" toast and format a date relative to today. The outstanding
 * test also starts a local HTTP server with a malformed reply and points ClassGlobal.base_url at
 * it for a single search, restoring the URL afterwards. The weekly test compares its total with
 * CompanyOrderTest.monthlyParacip.
 */
package com.peltano.nashik.company;

import static com.peltano.nashik.company.CompanyDashboardTest.open;
import static com.peltano.nashik.company.CompanyDashboardTest.seedPrefs;
import static com.peltano.nashik.company.CompanyDashboardTest.text;
import static com.peltano.nashik.company.CompanyDashboardTest.toast;
import static com.peltano.nashik.company.CompanyOrderTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.customer.ActCustomerPendingOrderDetails;
import com.peltano.nashik.model.PartyWiseSales;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The company user's supplier, stock and sales reports and their mailed PDFs. */
public class CompanyReportsTest extends ServerTest {

    /**
     * Runs before each test, so every report opens with the seeded preferences.
     */
    @Before
    public void logIn() {
        seedPrefs();
    }

    /** Opens a report and waits until its lists have loaded. */
    static <T extends Activity> T report(Class<T> screen, int list) {
        // Waits only for an adapter to be set; an empty adapter still counts as loaded.
        T report = open(screen);
        ListView rows = report.findViewById(list);
        settle(() -> rows.getAdapter() != null);
        return report;
    }

    /** Draws every row of the list (the screens total while drawing) and returns the rows. */
    static List<View> rows(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        List<View> rows = new ArrayList<>();
        // Passing a null convertView builds a new view for each position, so the returned rows are
        // separate views even beyond what would fit on screen.
        for (int i = 0; i < view.getAdapter().getCount(); i++) rows.add(view.getAdapter().getView(i, null, view));
        return rows;
    }

    /** The text of the screen's view with this id, not of a list row's. */
    static String shown(Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first search from the given view. ListView subtrees are skipped, so a list row with
     * the same id is never matched. Returns null when no view has the id, and throws
     * ClassCastException if the matching view is not a TextView.
     */
    private static String shown(View view, int id) {
        if (view.getId() == id) return ((TextView) view).getText().toString();
        // A non-group view has no children to search, and a ListView is deliberately not searched.
        if (!(view instanceof ViewGroup) || view instanceof ListView) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String text = shown(((ViewGroup) view).getChildAt(i), id);
            if (text != null) return text;
        }
        return null;
    }

    static void search(Activity screen, int list) {
        screen.findViewById(R.id.btn_search).performClick();
        // A condition of true leaves only the looper and progress-dialog checks, so this waits
        // until the search's loading finishes.
        settle(() -> true);
    }

    static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // setSelection posts the item-selected callback, and idling runs it before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void mailed(Activity screen, int button) {
        // Clears earlier toasts so that an identical message from a previous mail cannot satisfy
        // the wait.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        waitFor(() -> "Pdf send to Your Registered mail address.".equals(ShadowToast.getTextOfLatestToast()));
    }

    static String day(int plusDays) {
        // Formats the date the screens' date fields take; day(-30) is the date thirty days before
        // today as dd-MM-yyyy.
        return LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    @Test
    public void outstandingTotalsTheOpenInvoicesOfTheChosenCompany() throws Exception {
        ActCompanyOutstandingReport screen = report(ActCompanyOutstandingReport.class, R.id.list_outstanding_report);
        assertEquals(3, rows(screen, R.id.list_outstanding_report).size());
        // With all companies, the three open invoices total 19500.00.
        assertEquals("19500.00/-", shown(screen, R.id.txt_total_outstanding));

        select(screen, R.id.company_spinner, 2); // Beta Healthcare
        search(screen, R.id.list_outstanding_report);
        List<View> beta = rows(screen, R.id.list_outstanding_report);
        assertEquals(1, beta.size());
        assertEquals("BH-0310", text(beta.get(0), R.id.InvNo));
        // The invoice due date is shown as "-".
        assertEquals("-", text(beta.get(0), R.id.IDueDate));
        assertEquals("4000.00/-", shown(screen, R.id.txt_total_outstanding));

        select(screen, R.id.company_spinner, 1); // Alpha Pharma, up to a month ago
        ((EditText) screen.findViewById(R.id.et_upto_date)).setText(day(-30));
        search(screen, R.id.list_outstanding_report);
        assertEquals(1, rows(screen, R.id.list_outstanding_report).size());
        // Narrowing Alpha Pharma to invoices up to thirty days ago leaves one invoice of 7500.00.
        assertEquals("7500.00/-", shown(screen, R.id.txt_total_outstanding));
        mailed(screen, R.id.btn_mail_pdf);

        // A date typed without its two dashes loads nothing and says so.
        ((EditText) screen.findViewById(R.id.et_upto_date)).setText("5/3/2024");
        search(screen, R.id.list_outstanding_report);
        assertEquals("Unable to load the report..!!", toast());
        assertEquals(0, rows(screen, R.id.list_outstanding_report).size());
        // After a failed load, the total reads "0.0" instead of a "/-" amount.
        assertEquals("0.0", shown(screen, R.id.txt_total_outstanding));

        // A reply whose second row has no balance says so too, and does not show its first row and total as the report.
        String row = "{'EDate':'2024-03-05 00:00:00','Prefix':'PI','ENo':'1','InvNo':'AP-1','IDueDate':'-','InvAmt':'100',"
                + "'PaidAmt':'0','Balance':'%s','total':'100','InvDate':'-'}";
        // Single quotes are written for readability and then turned into double quotes to make
        // valid JSON; the second row's Balance is formatted as an empty string.
        byte[] reply = ("[" + String.format(row, "100") + "," + String.format(row, "") + "]").replace('\'', '"').getBytes();
        // Port 0 lets the system pick a free port, read back by getAddress().getPort().
        HttpServer broken = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every path gets the same 200 reply, whatever the screen requests.
        broken.createContext("/", x -> { x.sendResponseHeaders(200, reply.length); x.getResponseBody().write(reply); x.close(); });
        broken.start();
        String server = ClassGlobal.base_url;
        ClassGlobal.base_url = "http://localhost:" + broken.getAddress().getPort() + "/mobile_app/";
        try {
            ((EditText) screen.findViewById(R.id.et_upto_date)).setText(day(0));
            ShadowToast.reset();
            search(screen, R.id.list_outstanding_report);
        } finally {
            ClassGlobal.base_url = server;
            broken.stop(0);
        }
        assertEquals("Unable to load the report..!!", toast());
        assertEquals(0, rows(screen, R.id.list_outstanding_report).size());
        assertEquals("0.0", shown(screen, R.id.txt_total_outstanding));
    }

    @Test
    public void pendingPurchaseOrderOpensWithItsLinesAndPdf() {
        ActCompanyPurchaseOrder screen = report(ActCompanyPurchaseOrder.class, R.id.list_pending_order);
        List<View> orders = rows(screen, R.id.list_pending_order);
        assertEquals(2, orders.size());
        assertEquals("PO-802", text(orders.get(0), R.id.txt_order_number));
        // Taps the second row's order number, which must open the details of PO-801.
        orders.get(1).findViewById(R.id.txt_order_number).performClick();

        Intent intent = waitForStarted(ActCustomerPendingOrderDetails.class);
        assertEquals("PO-801", intent.getStringExtra("order_no"));
        ActCustomerPendingOrderDetails details = open(ActCustomerPendingOrderDetails.class, intent);
        ListView lines = details.findViewById(R.id.list_comp_purchase_order_details);
        // Waits for the two lines of PO-801 before reading them.
        settle(() -> lines.getAdapter().getCount() == 2);
        assertEquals("Paracip 500 Tablet", text(rows(details, R.id.list_comp_purchase_order_details).get(0), R.id.txt_product_name));
        assertEquals("Rs. 7600.00 /-", shown(details, R.id.txt_amount));
        mailed(details, R.id.tv_pdf);
    }

    @Test
    public void purchaseOrderDetailsNameTheSupplierAndTheProductsCompanyApart() {
        // PO-791 went to Beta Healthcare for a product of Alpha Pharma.
        ActCustomerPendingOrderDetails details = open(ActCustomerPendingOrderDetails.class, new Intent()
                .putExtra("order_no", "PO-791").putExtra("comp_id", "2").putExtra("order_date", "01-01-2026"));
        // The amount is what is awaited, so the supplier and company names are read only after the
        // order has loaded.
        settle(() -> "Rs. 600.00 /-".equals(shown(details, R.id.txt_amount)));
        assertEquals("Beta Healthcare", shown(details, R.id.txt_supplier_name));
        assertEquals("Alpha Pharma", shown(details, R.id.txt_comp_name));
    }

    @Test
    public void creditAndDebitNotesFollowTheBranch() {
        ActCompanyDebitNote screen = report(ActCompanyDebitNote.class, R.id.list_outstanding_report);
        // The debit-note screen needs a search before it lists the notes.
        search(screen, R.id.list_outstanding_report);
        assertEquals(3, rows(screen, R.id.list_outstanding_report).size());
        // All branches together give three notes totalling 1950.00; Panchavati alone has one note
        // of 450.00.
        assertEquals("1950.00/-", shown(screen, R.id.txt_total_outstanding));

        select(screen, R.id.branch_spinner, 2); // Panchavati
        search(screen, R.id.list_outstanding_report);
        List<View> notes = rows(screen, R.id.list_outstanding_report);
        assertEquals(1, notes.size());
        assertEquals("450.00/-", shown(screen, R.id.txt_total_outstanding));
        mailed(screen, R.id.btn_mail_pdf);
    }

    @Test
    public void paymentsOfTheLastThirtyDays() {
        ActCompanyPaymentIn30days screen = report(ActCompanyPaymentIn30days.class, R.id.list_payment);
        List<View> payments = rows(screen, R.id.list_payment);
        assertEquals(2, payments.size());
        assertEquals("PV-301", text(payments.get(0), R.id.txt_vno));
        // This total is shown with one decimal and no "/-" suffix, unlike the other reports.
        assertEquals("5300.0", shown(screen, R.id.txt_total_outstanding));
        mailed(screen, R.id.btn_mail_pdf);
    }

    @Test
    public void nonMovingStockFollowsTheDays() {
        ActCompanyNonMovingStockReport screen = report(ActCompanyNonMovingStockReport.class, R.id.list_closing_stock);
        search(screen, R.id.list_closing_stock);
        assertEquals(2, rows(screen, R.id.list_closing_stock).size());

        // Changing the days to 360 leaves only the batch AX1123, with 40 in stock.
        select(screen, R.id.spinner_no_of_days, 2); // 360 days
        search(screen, R.id.list_closing_stock);
        List<View> batches = rows(screen, R.id.list_closing_stock);
        assertEquals(1, batches.size());
        assertEquals("AX1123", text(batches.get(0), R.id.txt_batch_no));
        assertEquals("40", text(batches.get(0), R.id.txt_stock));
        mailed(screen, R.id.btn_mail_pdf);
    }

    @Test
    public void aBranchChosenAfterTheStockLoadFoundNoConnectionIsSaved() {
        ActCompanyNonMovingStockReport screen = open(ActCompanyNonMovingStockReport.class);
        Spinner branches = screen.findViewById(R.id.branch_spinner);
        settle(() -> branches.getAdapter() != null);
        // The stock list loads half a second after the branches; the connection is gone by then.
        for (NetworkInfo network : ((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The branch is chosen after the stock load has failed for lack of a connection.
        select(screen, R.id.branch_spinner, 2); // Panchavati
        assertEquals("2", screen.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("branch_id", ""));
        // Both the branch id and the spinner position are saved, and here both are "2".
        assertEquals("2", screen.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("branch_position", ""));
    }

    @Test
    public void salesReportsSaveTheChosenBranchPosition() {
        // Both reports are opened while the array is built, before the loop picks a branch on
        // each.
        for (Activity screen : new Activity[] {report(ActCompanyWeeklySalesReport.class, R.id.list_weekly),
                report(ActCompanyMonthlySalesReport.class, R.id.list_monthly_stock)}) {
            select(screen, R.id.branch_spinner, 2); // Panchavati, with the company left at "ALL"
            assertEquals("2", screen.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("branch_position", ""));
        }
    }

    @Test
    public void nearExpiryStockUpToTheDay() {
        ActCompanyNearExpiryStockReport screen = report(ActCompanyNearExpiryStockReport.class, R.id.list_near_expiry);
        ((EditText) screen.findViewById(R.id.et_date)).setText(day(100));
        search(screen, R.id.list_near_expiry);
        List<View> batches = rows(screen, R.id.list_near_expiry);
        assertEquals(2, batches.size());
        assertEquals("Rs.4455.00/-", shown(screen, R.id.txt_total_amount));
        mailed(screen, R.id.btn_mail_pdf);
    }

    @Test
    public void monthlySalesAddUpTheYearAndAreMailed() {
        ActCompanyMonthlySalesReport screen = report(ActCompanyMonthlySalesReport.class, R.id.list_monthly_stock);
        int[] months = {R.id.txt_jan, R.id.txt_feb, R.id.txt_mar, R.id.txt_apr, R.id.txt_may, R.id.txt_jun,
                R.id.txt_jul, R.id.txt_aug, R.id.txt_sep, R.id.txt_oct, R.id.txt_nov, R.id.txt_dec};
        View first = rows(screen, R.id.list_monthly_stock).get(0);
        double year = 0;
        // Adds the twelve month cells of the first row, parsing each as a double.
        for (int month : months) year += Double.parseDouble(text(first, month));
        // The delta of 0 requires an exact match between the row's total and the sum of its
        // months.
        assertEquals(year, Double.parseDouble(text(first, R.id.txt_total_amount)), 0);
        // A positive year rules out a pass in which every cell is zero.
        assertTrue(year > 0);
        mailed(screen, R.id.btn_mail_pdf);
    }

    @Test
    public void weeklySalesAddUpToTheMonth() {
        // Read first, because monthlyParacip opens its own report screen.
        String month = CompanyOrderTest.monthlyParacip();
        ActCompanyWeeklySalesReport screen = report(ActCompanyWeeklySalesReport.class, R.id.list_weekly);
        search(screen, R.id.list_weekly);
        // Starts at "0", as monthlyParacip returns when it has no row, so no Paracip row in either
        // report also counts as a match.
        String total = "0";
        for (View row : rows(screen, R.id.list_weekly)) {
            if (text(row, R.id.txt_name).equals("Paracip 500 Tablet")) total = text(row, R.id.txt_total);
        }
        // The weekly total for Paracip must equal this month's figure in the monthly report,
        // compared as text.
        assertEquals(month, total);
        mailed(screen, R.id.txt_mail_pdf);
    }

    /**
     * Returns null when no row names Paracip 500, and callers then fail on the null row.
     */
    static View paracip(ActCompanyStocSalesReport screen) {
        for (View row : rows(screen, R.id.list_weekly)) {
            if (text(row, R.id.txt_product_name).equals("Paracip 500 Tablet")) return row;
        }
        return null;
    }

    @Test
    public void stockAndSalesShowTheClosingStock() {
        ActCompanyStocSalesReport screen = report(ActCompanyStocSalesReport.class, R.id.list_weekly);
        View paracip = paracip(screen);
        // With all branches the closing stock is 330 strips worth 4785.00; Panchavati alone has
        // 80.
        assertEquals("330", text(paracip, R.id.txt_cls_qty));
        assertEquals("4785.00", text(paracip, R.id.txt_cls_value));

        select(screen, R.id.spinner_branch, 2); // Panchavati
        search(screen, R.id.list_weekly);
        assertEquals("80", text(paracip(screen), R.id.txt_cls_qty));
        mailed(screen, R.id.txt_mail_pdf);
    }

    @Test
    public void partyWiseSalesOfACustomerListItsProductsAndComeAsAPdf() throws Exception {
        PartyWiseSalesSearchActivity screen = open(PartyWiseSalesSearchActivity.class);
        ((EditText) screen.findViewById(R.id.etFromDateOfLeaveList)).setText(day(-30));
        ((EditText) screen.findViewById(R.id.etToDateOfLeaveList)).setText(day(0));
        AutoCompleteTextView customer = screen.findViewById(R.id.atvSearchCustomer);
        customer.setText("shree");
        settle(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.findViewById(R.id.btnSearch).performClick();

        // The search hands its results to the list screen as parcelable extras, which are read
        // here without opening that screen.
        Intent list = waitForStarted(PartyWiseSalesListActivity.class);
        // Shree's Paracip 500 lines, SO-1001's (ordering.sql: 100 strips at 14.50) among them; the total adds them up.
        PartyWiseSales paracip = null;
        // The last row named Paracip 500 is the one kept.
        for (PartyWiseSales row : list.<PartyWiseSales>getParcelableArrayListExtra("listPartyWiseSales")) {
            if (row.getFldProdName().equals("Paracip 500 Tablet")) paracip = row;
        }
        double qty = 0;
        String so1001 = null;
        // Adds the quantities of every Paracip line and keeps SO-1001's quantity as text.
        for (com.peltano.nashik.model.PartyProduct line : paracip.getPartyProducts()) {
            qty += Double.parseDouble(line.getProductQunatity());
            if (line.getInvoiceNo().equals("SO-1001")) so1001 = line.getProductQunatity();
        }
        assertEquals(100, Double.parseDouble(so1001), 0);
        // The product's total quantity must equal the sum of its lines' quantities.
        assertEquals(qty, Double.parseDouble(paracip.getFld_total_qty()), 0);

        // Its PDF is made by the server, downloaded into Documents/MedStore and opened.
        PartyWiseSalesListActivity shown = open(PartyWiseSalesListActivity.class, list);
        shown.findViewById(R.id.ivGetReport).performClick();
        java.io.File dir = new java.io.File(shown.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "MedStore");
        org.robolectric.shadows.ShadowApplication app = shadowOf(shown.getApplication());
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] view = new Intent[1];
        waitFor(() -> {
            // Drains every activity started so far and keeps the view intent wrapped inside a
            // chooser; other started activities are discarded.
            for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) view[0] = i.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            return view[0] != null;
        });
        // The view intent's last path segment is taken as the name of the file inside
        // Documents/MedStore. ISO-8859-1 maps each byte to one character, so a binary PDF decodes
        // without errors.
        String text = new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, view[0].getData().getLastPathSegment()).toPath()),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        // Checks the PDF header and one text line joining the customer and the product.
        assertTrue(text.startsWith("%PDF") && text.contains("Shree Medical Stores   Paracip 500 Tablet"));
    }
}
