/*
 * Follows the admin sales and order reports through several screens, checking the figures at each
 * level against the seeded invoices and orders. Lists are read through list, which waits for a
 * filled adapter, and rows are found by their shown text through rowWith, so the tests do not
 * depend on row order. Navigation reuses open and follow from AdminUsersTest; the last test logs
 * in through the login screen, then calls the helpline and logs out.
 */
package com.peltano.nashik.admin;

import static com.peltano.nashik.admin.AdminUsersTest.dashboard;
import static com.peltano.nashik.admin.AdminUsersTest.follow;
import static com.peltano.nashik.admin.AdminUsersTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.nashik.ActInvoiceSalesReport;
import com.peltano.nashik.ActSalesDetailsReport;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.customer.ActCustomerSalesReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The sales drill-down, orders, logout and helpline. */
public class AdminReportsTest extends ServerTest {

    /**
     * Waits until the adapter is set and has at least one row, so callers can read rows straight
     * away.
     */
    static ListView list(android.app.Activity a, int id) {
        ListView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the list whose view id shows this text. */
    static View rowWith(ListView list, int id, String shown) {
        // Each row is drawn anew with no convertView, so every returned view is separate from the
        // list's own children.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, id).equals(shown)) return row;
        }
        // No match fails the test and names the text that was sought.
        throw new AssertionError("no row shows " + shown);
    }

    @Test
    public void salesAreDrilledFromBranchToSalesmanCustomerAndInvoices() {
        ActAdminSubDashboard business = open(dashboard(), R.id.tr_admin_business, ActAdminSubDashboard.class);
        ActAdminSalesReport report = open(business, R.id.tr_sales_details, ActAdminSalesReport.class);
        // Ten days back: 10 × 86,400,000 ms = 864,000,000 ms before now, written as day-month-year
        // for the from-date field.
        String weekAgo = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - 10L * 86400000));
        ((EditText) report.findViewById(R.id.et_from_date)).setText(weekAgo);
        report.findViewById(R.id.btn_submit).performClick();
        // A total starting with 3 against the branch row's 2 invoices means one more seed invoice
        // sits in another branch.
        waitFor(() -> ((TextView) report.findViewById(R.id.tvTotalInvoiceCount)).getText().toString().startsWith("3"));
        View nashik = rowWith(list(report, R.id.list_sales_report), R.id.tv_branch_name, "Nashik Road");
        assertEquals("2", text(nashik, R.id.tv_invoice_no_of));
        assertEquals("1760.00", text(nashik, R.id.tv_invoice_amount));

        // Clicking the name text opens the next level; the same two invoices are then traced
        // through salesman and customer.
        nashik.findViewById(R.id.tv_branch_name).performClick();
        ActSalesDetailsReport branch = follow(report, ActSalesDetailsReport.class);
        View ravi = rowWith(list(branch, R.id.list_sales_report), R.id.tv_branch_name, "Ravi Patil");
        assertEquals("2", text(ravi, R.id.tv_invoice_no_of));

        ravi.findViewById(R.id.tv_branch_name).performClick();
        ActCustomerSalesReport salesman = follow(branch, ActCustomerSalesReport.class);
        View shree = rowWith(list(salesman, R.id.list_sales_report), R.id.tv_party_name, "Shree Medical Stores");
        assertEquals("2", text(shree, R.id.tv_no_of_invoice));

        shree.findViewById(R.id.tv_party_name).performClick();
        ActInvoiceSalesReport invoices = follow(salesman, ActInvoiceSalesReport.class);
        ListView bills = list(invoices, R.id.list_sales_report);
        assertEquals(2, bills.getAdapter().getCount());
        // Both invoices of the branch belong to this one customer, so the invoice total matches
        // the branch amount of 1760.00.
        assertTrue(((TextView) invoices.findViewById(R.id.tvTotalInvoiceAmount)).getText().toString().contains("1760"));
    }

    @Test
    public void allOrdersAndPendingOrdersAreListed() {
        ActAdminSubDashboard business = open(dashboard(), R.id.tr_admin_business, ActAdminSubDashboard.class);
        // Under "business" the code itself hides the pending-order row.
        assertEquals(View.GONE, business.findViewById(R.id.tr_pending_order).getVisibility());
        ActAdminOrderList orders = open(business, R.id.tr_order_list, ActAdminOrderList.class);
        View delivered = rowWith(list(orders, R.id.list_order), R.id.txt_order_no, "SO-0990");
        assertEquals("Shree Medical Stores", text(delivered, R.id.txt_cust_name));
        assertEquals("Delivered", text(delivered, R.id.txt_order_status));

        // Built directly, since its dashboard row is hidden.
        ActAdminPendingOrder pending = Robolectric.buildActivity(ActAdminPendingOrder.class).setup().get();
        View open = rowWith(list(pending, R.id.list_admin_pending_order), R.id.txt_order_no, "SO-1004");
        assertEquals("Om Chemists", text(open, R.id.txt_cust_name));
    }

    @Test
    public void theHelplineIsCalledAndTheAdminLogsOut() {
        // Granting CALL_PHONE lets the screen start ACTION_CALL without a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        ((android.widget.Spinner) login.findViewById(R.id.login_spinner)).setSelection(3);
        ((EditText) login.findViewById(R.id.et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin@123");
        // A real login stores the preferences the dashboard and logout read, instead of asAdmin
        // writing them.
        login.findViewById(R.id.btn_login).performClick();
        ActAdminDashboard home = Robolectric.buildActivity(ActAdminDashboard.class, waitForStarted(ActAdminDashboard.class))
                .setup().get();
        home.findViewById(R.id.iv_call).performClick();
        // The call row sits in the dialog that the call icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tr_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000001", call.getDataString());

        home.findViewById(R.id.img_logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming logout finishes the dashboard, starts the login screen and empties the stored
        // user id; an absent key and an empty value both read as "" here.
        waitFor(home::isFinishing);
        assertEquals(ActClientLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", home.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
    }
}
