/*
 * Drives the festival dashboard and the company dashboard through Robolectric, checking which rows
 * each stored login type sees and which screen a row starts. Each activity is built only after
 * FestTest.loginAs has written the login, so its rows follow that login. Started screens are not
 * run: their intents are taken from the shadow's queue and their class names and extras compared.
 */
package com.peltano.nashik.festival;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActGenericFestival;
import com.peltano.nashik.common.GenericFestDashboardActivity;
import com.peltano.nashik.company.ActCompanyDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FestivalDashboardTest extends FestTest {

    /** A row of the festival dashboard opens the festival host on its action. */
    @Test
    public void aRowOpensItsFestivalScreen() {
        // Login type "4" shows both the members row and the place-order row (mask "11011" below),
        // so both clicks here land on visible rows.
        loginAs("4", "1");
        GenericFestDashboardActivity dashboard = Robolectric.buildActivity(GenericFestDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.trRegMembers).performClick();
        // getNextStartedActivity removes the oldest started intent, so this takes the members
        // row's intent and the call below sees only the place-order one.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ActGenericFestival.class.getName(), next.getComponent().getClassName());
        // The host picks its screen from the "action" int extra, the same key FestTest.open puts.
        assertEquals(GenericFestDashboardActivity.ACTION_REG_LIST, next.getIntExtra("action", 0));
        dashboard.findViewById(R.id.trPlaceOrder).performClick();
        assertEquals(ActSalesmanFestPlaceOrder2.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** The rows each login type sees, on the dashboard and in the reports menu. */
    @Test
    public void eachLoginTypeSeesItsRows() {
        // The order of these ids fixes the order of characters in each expected mask.
        int[] rows = {R.id.trRegistration, R.id.trRegMembers, R.id.trPlaceOrder, R.id.trReports, R.id.trAddVisit};
        // Each pair is a login type and a mask with '1' where rows[i] is visible; type "2" with
        // "00110" sees only place order and reports, and type "1" sees none.
        String[][] seen = {{"2", "00110"}, {"3", "11011"}, {"4", "11011"}, {"1", "00000"}};
        for (String[] s : seen) {
            loginAs(s[0], "1");
            GenericFestDashboardActivity dashboard = Robolectric.buildActivity(GenericFestDashboardActivity.class).setup().get();
            StringBuilder shown = new StringBuilder();
            for (int row : rows) shown.append(dashboard.findViewById(row).getVisibility() == View.VISIBLE ? '1' : '0');
            assertEquals("type " + s[0], s[1], shown.toString());
            // Type "1" shows no reports row, so its reports menu is not opened.
            if (!s[0].equals("1")) {
                ActGenericFestival reports = open(GenericFestDashboardActivity.ACTION_REPORT);
                // Only type "2" hides the visit-reports entry; types "3" and "4", which also see
                // the add-visit row, show it.
                assertEquals("type " + s[0], s[0].equals("2") ? View.GONE : View.VISIBLE, reports.findViewById(R.id.trVisitReports).getVisibility());
            }
        }
    }

    /** The company dashboard shows the festival row only when the server's menu status (kept at login) is "0", and it opens the festival dashboard. */
    @Test
    public void festivalRowFollowsTheMenuStatus() {
        // Status "1" comes first and "0" second; loginAs clears the preferences on each pass, so
        // one pass's status cannot leak into the next.
        for (String status : new String[]{"1", "0"}) {
            loginAs("2", "1");
            // Written after loginAs, because loginAs clears the whole preferences file before
            // storing the login.
            RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("mohotsav_status", status).commit();
            ActCompanyDashboard company = Robolectric.buildActivity(ActCompanyDashboard.class).setup().get();
            View row = company.findViewById(R.id.tr_generic_festival);
            assertEquals(status.equals("0") ? View.VISIBLE : View.GONE, row.getVisibility());
            // Only a visible row is clicked; the hidden one has no screen to check.
            if (status.equals("0")) {
                row.performClick();
                assertEquals(GenericFestDashboardActivity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
