/*
 * Checks that each target and incentive report screen of the salesman shows the figures expected
 * for him. report() opens a screen and idles the main looper. When a button id is given, it waits
 * until "Loading" is gone and the year spinner, plus the incentive-type spinner where asked, have
 * a selection, picks the first real type when type is 2, and taps. It then waits for the expected
 * text in everything shown() collects and for every open dialog to close. Other tests turn the
 * default network off through the Robolectric connectivity shadow, or point ClassGlobal.base_url
 * at a port with no listener, to check the offline and failed-load paths.
 */
package com.peltano.nashik.salesman;

import static com.peltano.nashik.salesman.SalesmanAccountsTest.open;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.rows;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.salesman;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Targets and incentives of salesman ravi: a slab target of 1400 a month earns 500 in each month
 * whose invoiced sale reaches it (INV-590 of 5000 and INV-601 of 1450 fall in two such months).
 */
public class SalesmanReportsTest extends ServerTest {

    /** What a screen shows: its texts and the rows of its lists. */
    static String shown(Activity a) {
        // ListView rows come through lists(), which reads them via rows() from each list's adapter
        // and appends them to the view texts.
        return texts(a.getWindow().getDecorView()) + lists(a.getWindow().getDecorView());
    }

    static boolean ready(Activity a, int id) {
        Spinner spinner = a.findViewById(id);
        // A screen without this spinner counts as ready, so one helper serves screens with and
        // without a year or type choice.
        return spinner == null || spinner.getSelectedItem() != null;
    }

    static String lists(View v) {
        // A ListView with no adapter adds nothing, and its child views are not walked further.
        if (v instanceof ListView) return ((ListView) v).getAdapter() == null ? "" : rows((ListView) v);
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Depth-first through every child, so lists nested at any level are found.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(lists(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Opens the screen, presses its submit or search view once the choices have loaded, and waits for the text. */
    static Activity report(Class<? extends Activity> screen, int button, String expected) {
        // Type 0 means the screen is not waited on for any incentive-type choice.
        return report(screen, button, expected, 0);
    }

    /** type: 1 the screen reads its incentive-type spinner, 2 it also has a "Select" prompt, so the first type is picked. */
    static Activity report(Class<? extends Activity> screen, int button, String expected, int type) {
        Activity a = open(screen);
        // Idling first lets the work the screen posts while opening run before any check.
        shadowOf(Looper.getMainLooper()).idle();
        // A button id of 0 is for screens that load on their own, so nothing is tapped.
        if (button != 0) {
            waitFor(() -> !shown(a).contains("Loading") && ready(a, R.id.spinner_year)
                    && (type == 0 || ready(a, R.id.spinner_incentive_for)));
            shadowOf(Looper.getMainLooper()).idle();
            if (type == 2) {
                Spinner types = a.findViewById(R.id.spinner_incentive_for);
                // More than one entry means types have loaded beyond the "Select" prompt at index
                // 0, so index 1 is the first real type.
                waitFor(() -> types.getAdapter().getCount() > 1);
                types.setSelection(1);
                shadowOf(Looper.getMainLooper()).idle();
            }
            a.findViewById(button).performClick();
        }
        try {
            waitFor(() -> shown(a).contains(expected));
        } catch (AssertionError e) {
            // Rethrown with the screen name and everything it shows, so a failure reports the
            // actual content.
            throw new AssertionError(screen.getSimpleName() + " shows " + shown(a), e);
        }
        // The screen's own first load and the tap above may both be under way: wait for both.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return a;
    }

    @Test
    public void incentiveSlabOfTheYear() {
        salesman();
        // Year 5000 of INV-590 shows once the first incentive type is read.
        report(ActSalesmanIncentiveSlab.class, R.id.tv_incentive_slab, "5000", 1);
    }

    @Test
    public void incentiveTableMonthRows() {
        salesman();
        report(ActSalesmanIncentiveTable.class, R.id.tv_submit, "5000");
    }

    @Test
    public void incentiveTableOfAYearWithoutTargetsAfterOneWithTargets() {
        salesman();
        Activity a = report(ActSalesmanIncentiveTable.class, R.id.tv_submit, "5000");
        ((Spinner) a.findViewById(R.id.spinner_year)).setSelection(0);
        a.findViewById(R.id.tv_submit).performClick();
        waitLater(() -> "No Records..".equals(ShadowToast.getTextOfLatestToast()));
        // The rows of the year before are gone from the list.
        assertTrue(shown(a), !shown(a).contains("April"));
    }

    @Test
    public void otherIncentiveSlab() {
        salesman();
        report(ActSalesmanOtherIncentiveTable.class, R.id.tv_search, "16800", 1);
    }

    @Test
    public void targetAndIncentiveReportTotals() {
        salesman();
        report(ActSalesmanTargetIncentiveReport.class, R.id.tv_incentive_slab, "6450");
    }

    @Test
    public void targetAndIncentiveReportOpenedOfflineThenAskedOnline() {
        salesman();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Opened offline, the screen loads no years; the network is back before the tap, so any
        // failure comes from having no year.
        shadowOf(cm).setDefaultNetworkActive(false);
        Activity screen = open(ActSalesmanTargetIncentiveReport.class);
        shadowOf(cm).setDefaultNetworkActive(true);
        // No year was loaded, so the tap has nothing to ask for.
        screen.findViewById(R.id.tv_incentive_slab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap adds no rows to the list.
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_incentive_target)).getChildCount());
    }

    @Test
    public void targetAndIncentiveReportKeptOnATapOffline() {
        salesman();
        Activity a = report(ActSalesmanTargetIncentiveReport.class, R.id.tv_incentive_slab, "6450");
        ListView list = a.findViewById(R.id.lv_incentive_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Rows are captured before the offline tap so they can be compared after it.
        String shown = rows(list);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        a.findViewById(R.id.tv_incentive_slab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An offline tap leaves the rows already shown unchanged.
        assertEquals(shown, rows(list));
    }

    @Test
    public void overallIncentiveGrandTotal() {
        salesman();
        // Two slab months of 500 and two "Generic Products" months of 100.
        report(ActSalesmanOverallIncentiveReport.class, R.id.tv_incentive_slab, "1200");
    }

    @Test
    public void otherSlabWiseIncentiveTableTotals() {
        salesman();
        // Type 2: this screen has a "Select" prompt, so the first real incentive type is picked
        // before submit.
        report(ActSalesmanTargetOtherIncentiveTable.class, R.id.tv_submit, "12000", 2);
    }

    @Test
    public void otherSlabWiseIncentiveReport() {
        salesman();
        report(ActSalesmanTargetOtherIncentiveDetails.class, R.id.tv_submit, "5000", 2);
    }

    @Test
    public void otherSlabWiseIncentiveReportOfAYearWithoutTargets() {
        salesman();
        Activity a = report(ActSalesmanTargetOtherIncentiveDetails.class, R.id.tv_submit, "5000", 2);
        ListView list = a.findViewById(R.id.lv_incentive_table);
        // Rows are first laid out as children, so the later child count of 0 shows they were
        // removed.
        waitLater(() -> list.getChildCount() > 0);
        // The year before the current one has no targets.
        ((Spinner) a.findViewById(R.id.spinner_year)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "No Records..".equals(ShadowToast.getTextOfLatestToast()));
        // A short idle lets the list lay itself out after the clear, before its children are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void monthlyTargetAgainstSale() {
        salesman();
        // This screen loads without a tap and shows INV-590's 5000.
        report(ActSalesmanMonthlyTarget.class, 0, "5000");
    }

    @Test
    public void dailyScheduleThenInvoiceHistory() {
        salesman();
        // 1400 is the monthly slab target named in the class comment.
        ActSalesmanDailyScheduleMaster master = (ActSalesmanDailyScheduleMaster) report(ActSalesmanDailyScheduleMaster.class, 0, "1400");
        // From the first of the month 50 days back, so that both of his invoices fall in the range; written as
        // the date picker writes it, with a one-digit day.
        ((TextView) master.findViewById(R.id.tv_from_date)).setText(java.time.LocalDate.now().minusDays(50).withDayOfMonth(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy")));
        master.findViewById(R.id.btn_search).performClick();
        // The search starts the schedule list, which is built from the started intent.
        Intent list = waitForStarted(ActSalesmanDailyScheduleList.class);
        ActSalesmanDailyScheduleList schedule = Robolectric.buildActivity(ActSalesmanDailyScheduleList.class, list).setup().get();
        waitFor(() -> shown(schedule).contains("Shree Medical Stores"));
        // The list covers both invoices: 5000 + 1450 = 6450.
        assertTrue(shown(schedule), shown(schedule).contains("6450"));
    }

    @Test
    public void incentiveSlabSearchedOfflineAsksForAType() {
        salesman();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        Activity screen = open(ActSalesmanIncentiveSlab.class);
        // Offline, no incentive types load, so the search asks for a type instead of querying.
        screen.findViewById(R.id.tv_incentive_slab).performClick();
        assertEquals("Please Select Incentive Type.!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incentiveSlabReloadFailingClearsTheFigures() throws Exception {
        salesman();
        Activity a = report(ActSalesmanIncentiveSlab.class, R.id.tv_incentive_slab, "5000", 1);
        // The reload finds no server: a local port that nothing listens on.
        String server = ClassGlobal.base_url;
        int closed;
        // Port 0 lets the system choose a free port, and the socket is closed when the try block
        // ends, so nothing listens there afterwards.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // ClassGlobal.base_url is static, so the change reaches the screen's reload.
        ClassGlobal.base_url = "http://localhost:" + closed + "/mobile_app/";
        try {
            a.findViewById(R.id.tv_incentive_slab).performClick();
            waitFor(() -> !shown(a).contains("5000"));
        } finally {
            // Restored in finally, so later tests are not left pointing at the closed port even if
            // the wait fails.
            ClassGlobal.base_url = server;
        }
        // The failed reload clears the figures and toasts its message.
        assertEquals("Unable to load incentives", ShadowToast.getTextOfLatestToast());
    }
}
