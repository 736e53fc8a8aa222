/*
 * Tests festival visits: a salesman scanning a member's QR code to record a visit, and the visit
 * report that counts visits per date and lists each date's visitors. daysAgo builds the dd-MM-yyyy
 * dates the screens take and show. scanner opens the add-visit screen with camera permission
 * granted, and visitSummary opens the visit report and searches a date range. Each test logs in
 * first, then uses these helpers in that order and asserts on adapter items, dialogs and toasts.
 */
package com.peltano.nashik.festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.FestVisitCountAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.common.GenericFestDashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FestivalVisitTest extends FestTest {

    static String daysAgo(int days) {
        // The long literal makes the product long, so it cannot overflow int: days = 30 gives
        // 2,592,000,000 ms, beyond the int maximum of 2,147,483,647. daysAgo(0) is today's date
        // and daysAgo(1) yesterday's, in the default time zone.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    static ActGenericFestival scanner() {
        // Camera permission is granted before the add-visit screen opens, since its scanner view
        // is used right after.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return open(GenericFestDashboardActivity.ACTION_ADD_VISIT);
    }

    /** Opens Reports, then Visit Reports, and once its first load has answered, searches the dates given. */
    static View visitSummary(String from, String to) {
        ActGenericFestival reports = open(GenericFestDashboardActivity.ACTION_REPORT);
        reports.findViewById(R.id.trVisitReports).performClick();
        View summary = top(reports);
        waitFor(() -> summary.findViewById(R.id.llProgress).getVisibility() == View.GONE); // today's visits, loaded on opening, are in
        ((EditText) summary.findViewById(R.id.etFromDate)).setText(from);
        ((EditText) summary.findViewById(R.id.etToDate)).setText(to);
        summary.findViewById(R.id.btnSearch).performClick();
        idle(100);
        return summary;
    }

    /** A salesman scans a member's QR code twice; both visits are added and counted in one row of his visit report. */
    @Test
    public void scanAMemberRecordsAVisit() throws Exception {
        loginAs("4", "1");
        for (int visit = 0; visit < 2; visit++) {
            // Clears the recorded dialogs, so the wait below finds this scan's dialog and not the
            // previous visit's, which would still count as the latest.
            ShadowDialog.reset();
            ActGenericFestival host = scanner();
            // scan feeds the text as if it had been read from a code, and it must return true for
            // the test to go on.
            assertTrue(((CodeScannerView) host.findViewById(R.id.scanner_view)).scan("1003"));
            // The dialog must be showing and contain tvPartyName, which tells the visit
            // confirmation apart from any other dialog.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tvPartyName) != null);
            assertEquals("Life Care Pharmacy", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPartyName)).getText().toString());
        }
        View summary = visitSummary(daysAgo(0), daysAgo(0));
        FestVisitCountAdapter counts = (FestVisitCountAdapter) rows(summary.findViewById(R.id.rvVisitCount));
        assertEquals(daysAgo(0), counts.getItem(0).getVisitDate());
        // Both visits fall on one day, so they form a single row whose total count is 2.
        assertEquals(1, counts.getItemCount());
        assertEquals(2, counts.getVisitorsTotalCount());
        tap(summary.findViewById(R.id.rvVisitCount), 0, "tvDate");
        // Tapping the date lists one row per visit, so there are two.
        assertEquals(2, rows(top((ActGenericFestival) summary.getContext()).findViewById(R.id.rvVisitCount)).getItemCount());
    }

    /** The admin's visit report by date, then the visitors of a date. */
    @Test
    public void visitReportByDate() throws Exception {
        loginAs("3", "1");
        View summary = visitSummary(daysAgo(7), daysAgo(0));
        FestVisitCountAdapter counts = (FestVisitCountAdapter) rows(summary.findViewById(R.id.rvVisitCount));
        // The newest date in this data is yesterday, so item 0 must become daysAgo(1) once the
        // search answer is in.
        waitFor(() -> daysAgo(1).equals(counts.getItem(0).getVisitDate()));
        tap(summary.findViewById(R.id.rvVisitCount), 0, "tvDate");
        View report = top((ActGenericFestival) summary.getContext());
        com.peltano.nashik.adapters.FestVisitAdapter visitors = (com.peltano.nashik.adapters.FestVisitAdapter) rows(report.findViewById(R.id.rvVisitCount));
        assertEquals("Life Care Pharmacy", visitors.getItem(0).getFldPartyName());
    }

    /** For a salesman, Reset keeps the report to his own visits, so another salesman's visit of today stays out. */
    @Test
    public void resetKeepsASalesmansOwnVisits() {
        loginAs("4", "2");
        // Salesman 2 records a visit for member 1003 today.
        assertTrue(((CodeScannerView) scanner().findViewById(R.id.scanner_view)).scan("1003"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvPartyName) != null);
        // The session switches to salesman 3 before the report opens, so Reset must leave out
        // salesman 2's visit.
        loginAs("4", "3");
        ActGenericFestival reports = open(GenericFestDashboardActivity.ACTION_REPORT);
        reports.findViewById(R.id.trVisitReports).performClick();
        View summary = top(reports);
        waitFor(() -> summary.findViewById(R.id.llProgress).getVisibility() == View.GONE);
        // Reset reloads, and the summary table stays hidden because nothing of salesman 3's is
        // found.
        summary.findViewById(R.id.btnReset).performClick();
        waitFor(() -> summary.findViewById(R.id.llProgress).getVisibility() == View.GONE);
        assertEquals(View.GONE, summary.findViewById(R.id.llSummaryTable).getVisibility());
    }

    /** A scanned party that is no member is refused and the scanner closes; a range without visits shows no table. */
    @Test
    public void refusedVisitAndEmptyReport() {
        loginAs("4", "2");
        ActGenericFestival host = scanner();
        ((CodeScannerView) host.findViewById(R.id.scanner_view)).scan("1002");
        // Scanning 1002, a party that is no member, ends in this toast and in the scanner activity
        // finishing.
        waitFor(() -> "This party is not a registered member".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.isFinishing());
        // The range from 30 to 20 days back holds no visits, so the toast shows and the table
        // stays hidden.
        View summary = visitSummary(daysAgo(30), daysAgo(20));
        waitFor(() -> "No visits found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, summary.findViewById(R.id.llSummaryTable).getVisibility());
    }
}
