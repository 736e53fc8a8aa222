/*
 * Drives the festival Reports screens as logged-in users and checks what each level of a report
 * shows. report opens the Reports menu, taps one of its rows, searches from seven days back and
 * returns the view that later steps read. Each test then taps a row to go one level down and reads
 * the next level as the view top returns for the same host activity. Assertions read adapter items
 * straight from the RecyclerViews rather than drawn text. The last test instead sends a real touch
 * to where a menu row is drawn, so it checks hit-testing in a measured layout.
 */
package com.peltano.nashik.festival;

import static com.peltano.nashik.festival.FestivalVisitTest.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanySalesAdapter;
import com.peltano.nashik.adapters.CompanySalesOrderNoAdapter;
import com.peltano.nashik.adapters.CompanySalesOrderProductAdapter;
import com.peltano.nashik.adapters.CompanySalesPartyAdapter;
import com.peltano.nashik.adapters.ProductWiseSaleAdapter;
import com.peltano.nashik.adapters.ProductWiseSaleSummaryAdapter;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.common.GenericFestDashboardActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

public class FestivalReportsTest extends FestTest {

    /** Opens Reports, then the report row, and searches from a week back. */
    static View report(int row) {
        ActGenericFestival reports = open(GenericFestDashboardActivity.ACTION_REPORT);
        reports.findViewById(row).performClick();
        View summary = top(reports);
        ((EditText) summary.findViewById(R.id.etFromDate)).setText(daysAgo(7));
        // Only the from date is set, to daysAgo(7), the date seven days before now in dd-MM-yyyy
        // form; the to date keeps whatever the screen already holds.
        summary.findViewById(R.id.btnSearch).performClick();
        // This is only a short idle after the search click. Callers that need a particular row
        // still wait on it with waitFor, as companyWiseSaleDrilledDown does.
        idle(100);
        return summary;
    }

    /** The admin's product-wise sale per company, its products, and their PDF downloaded. */
    @Test
    public void productWiseSaleAndPdf() throws Exception {
        loginAs("3", "1");
        View summary = report(R.id.trProductWiseReport);
        ProductWiseSaleSummaryAdapter companies = (ProductWiseSaleSummaryAdapter) rows(summary.findViewById(R.id.rvCompProdSaleSummary));
        assertEquals("Alpha Pharma", companies.getItem(0).fldCompName);
        // Tapping the company name of row 0 opens that company's product lines, which are read
        // below from the same host activity.
        tap(summary.findViewById(R.id.rvCompProdSaleSummary), 0, "tvCompanyName");
        View products = top((ActGenericFestival) summary.getContext());
        ProductWiseSaleAdapter lines = (ProductWiseSaleAdapter) rows(products.findViewById(R.id.rvProductWiseSale));
        boolean sold = false;
        // The flag is OR-accumulated over every line, so the product may sit on any row, but the
        // name and the quantity text "20" must match on the same line.
        for (int i = 0; i < lines.getItemCount(); i++) sold |= lines.getItem(i).productName.equals("Zyrox Gen 10 Tablet") && lines.getItem(i).qty.equals("20");
        assertTrue(sold);
        products.findViewById(R.id.btn_get_pdf).performClick();
        // The PDF is looked for in the app-specific external Documents folder, inside the
        // subdirectory named by ClassGlobal.DIRECTORY_NAME.
        File folder = new File(summary.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ClassGlobal.DIRECTORY_NAME);
        // Waits until the folder lists at least one entry and that first entry has bytes, so a
        // file that exists but still has length zero does not pass.
        waitFor(() -> folder.list() != null && folder.list().length > 0 && new File(folder, folder.list()[0]).length() > 0);
        // Reads the first listed entry as text, so the product name must appear in the PDF's bytes
        // as plain characters.
        assertTrue(Files.readString(new File(folder, folder.list()[0]).toPath()).contains("Zyrox Gen 10 Tablet"));
    }

    /** The company user's sale by date, drilled down to a party (narrowed by a picked customer), an order and its products. */
    @Test
    public void companyWiseSaleDrilledDown() throws Exception {
        loginAs("2", "1");
        View dates = report(R.id.trCompanyWiseReport);
        CompanySalesAdapter byDate = (CompanySalesAdapter) rows(dates.findViewById(R.id.rvVisitCount));
        // Waits for the first date row, two days back, instead of reading it at once.
        waitFor(() -> daysAgo(2).equals(byDate.getItem(0).getOrderDate()));
        tap(dates.findViewById(R.id.rvVisitCount), 0, "tvDate");
        View parties = top((ActGenericFestival) dates.getContext());
        CompanySalesPartyAdapter byParty = (CompanySalesPartyAdapter) rows(parties.findViewById(R.id.rvVisitCount));
        assertEquals("Life Care Pharmacy", byParty.getItem(0).getFldPartyName());
        // A customer picked and searched narrows the date's parties to that customer's sale; Reset lists all again.
        pick(parties.findViewById(R.id.atvCustomer), "Shree");
        // The date's only party is Life Care Pharmacy, so a search narrowed to Shree leaves no
        // rows, and Reset brings that one row back.
        parties.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> byParty.getItemCount() == 0);
        parties.findViewById(R.id.btnReset).performClick();
        waitFor(() -> byParty.getItemCount() == 1);
        tap(parties.findViewById(R.id.rvVisitCount), 0, "tvPartyName");
        View orders = top((ActGenericFestival) dates.getContext());
        CompanySalesOrderNoAdapter byOrder = (CompanySalesOrderNoAdapter) rows(orders.findViewById(R.id.rvVisitCount));
        assertEquals("FO-0001", byOrder.getItem(0).getFldOrderNo());
        tap(orders.findViewById(R.id.rvVisitCount), 0, "tvOrderNo");
        View products = top((ActGenericFestival) dates.getContext());
        CompanySalesOrderProductAdapter lines = (CompanySalesOrderProductAdapter) rows(products.findViewById(R.id.rvVisitCount));
        assertEquals("Zyrox Gen 10 Tablet", lines.getItem(0).getFldProdName());
        // The order total is compared as its displayed text, with two decimals.
        assertEquals("120.00", ((android.widget.TextView) products.findViewById(R.id.tvAmountTotal)).getText().toString());
    }

    /** A finger on "Company wise report", where the Reports menu draws it on a 720x1280 screen, opens that report. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapWhereTheRowIsDrawnOpensItsReport() {
        loginAs("3", "1");
        ActGenericFestival reports = open(GenericFestDashboardActivity.ACTION_REPORT);
        View screen = reports.getWindow().getDecorView();
        // EXACTLY specs force a 720x1280 layout of the whole window. Without this measure and
        // layout the row would have no size and no position to aim at.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        View row = reports.findViewById(R.id.trCompanyWiseReport);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Aims at the row's centre in window coordinates. For example, a row at (0, 400) that is
        // 720 wide and 96 high gives x = 360 and y = 448.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap, which only reaches the row if
        // hit-testing at that point lands on it.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
        // The report opens as a fragment in flContainer of the same activity, not as a new screen.
        assertTrue(reports.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof FragmentCompanyWiseSaleReport);
    }
}
