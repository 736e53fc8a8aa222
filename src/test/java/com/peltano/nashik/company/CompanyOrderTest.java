/*
 * Drives a company user's order screens end to end against the test server: picking a customer and
 * branch, adding a product line, checking out, and then finding the new order in the order list
 * and its quantity in the monthly sales report. Other tests check single rules of the same
 * screens: how customer suggestions narrow, that an edited customer name blocks the order, the
 * scheme rate arithmetic, short supply, order assistance, generic search and input checks. Three
 * static helpers here move the main looper's clock (typeAndWait, settle) and read the current
 * month's Paracip 500 quantity (monthlyParacip). CompanyReportsTest also calls settle and
 * monthlyParacip.
 */
package com.peltano.nashik.company;

import static com.peltano.nashik.company.CompanyDashboardTest.open;
import static com.peltano.nashik.company.CompanyDashboardTest.row;
import static com.peltano.nashik.company.CompanyDashboardTest.seedPrefs;
import static com.peltano.nashik.company.CompanyDashboardTest.text;
import static com.peltano.nashik.company.CompanyDashboardTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActAddProductCompany;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.model.CustomersAutoTxt;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** A company user's order for a customer, its tracking and its place in the sales report. */
public class CompanyOrderTest extends ServerTest {

    /**
     * Sets the text without key events, then advances the main looper's clock 1100 ms so that
     * anything posted with a delay up to that long after the change runs before the caller goes
     * on.
     */
    static void typeAndWait(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Runs the main looper, its clock too (screens post delayed loads), until the condition holds and no progress dialog shows. */
    static void settle(BooleanSupplier condition) {
        // Each check first advances the clock 100 ms, so screens that post their loads with a
        // delay make progress between checks. A progress dialog that is still showing counts as
        // not settled, even when the condition already holds.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            return condition.getAsBoolean() && (dialog == null || !dialog.isShowing());
        });
    }

    /** Paracip 500's quantity of this month in the monthly sales report ("0" when it has no row). */
    static String monthlyParacip() {
        // Opens a fresh report on each call, so the figure read after an order reflects whatever
        // the server returns at that moment.
        ActCompanyMonthlySalesReport report = open(ActCompanyMonthlySalesReport.class);
        ListView list = report.findViewById(R.id.list_monthly_stock);
        settle(() -> list.getAdapter() != null);
        // Listed in calendar order so the array index equals Calendar.MONTH, which counts from
        // zero; in March MONTH is 2 and the cell read is txt_mar.
        int[] months = {R.id.txt_jan, R.id.txt_feb, R.id.txt_mar, R.id.txt_apr, R.id.txt_may, R.id.txt_jun,
                R.id.txt_jul, R.id.txt_aug, R.id.txt_sep, R.id.txt_oct, R.id.txt_nov, R.id.txt_dec};
        // Scans every adapter row and stops at the first one whose name matches exactly.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.txt_name).equals("Paracip 500 Tablet")) {
                return text(row, months[Calendar.getInstance().get(Calendar.MONTH)]);
            }
        }
        return "0";
    }

    @Test
    public void anOrderForACustomerShowsInTrackingAndTheSalesReport() {
        seedPrefs();
        // Read before ordering so the final check is relative; if the report already shows 40 for
        // this month, it must show 50 afterwards.
        int before = Integer.parseInt(monthlyParacip());

        // The customer and branch.
        ActCompanyPlaceOrder first = open(ActCompanyPlaceOrder.class);
        AutoCompleteTextView customer = first.findViewById(R.id.atv_customer);
        typeAndWait(customer, "shree");
        // Exactly one suggestion must match "shree", so that position 0 below is the intended
        // customer.
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        // Calls the click listener directly with null views and position 0, picking the first
        // suggestion as a tap would.
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Spinner branch = first.findViewById(R.id.spinner_branch);
        // Branch position 1 being selected is what the pick of the customer is expected to bring
        // about; the test does not set it.
        waitFor(() -> branch.getAdapter() != null && branch.getSelectedItemPosition() == 1);
        ((EditText) first.findViewById(R.id.et_message)).setText("Deliver before noon");
        first.findViewById(R.id.btn_next).performClick();

        // A product line (ActAddProductCompany), then the cart.
        ActCompanyPlaceOrder2 second = open(ActCompanyPlaceOrder2.class, waitForStarted(ActCompanyPlaceOrder2.class));
        typeAndWait(second.findViewById(R.id.atv_product), "paracip");
        RecyclerView products = second.findViewById(R.id.list_product);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // The RecyclerView has no layout pass in this test, so a holder for position 0 is created
        // and bound by hand to get a clickable row.
        RecyclerView.ViewHolder holder = products.getAdapter().createViewHolder(new FrameLayout(second), 0);
        products.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.tvAddToCart).performClick();
        // The add-to-cart tap must launch ActAddProductCompany carrying the product name of the
        // single search result.
        Intent add = waitForStarted(ActAddProductCompany.class);
        assertEquals("Paracip 500 Tablet", add.getStringExtra("product_name"));
        ActAddProductCompany line = open(ActAddProductCompany.class, add);
        ((EditText) line.findViewById(R.id.et_quantity)).setText("10");
        line.findViewById(R.id.btn_submit).performClick();
        // A finishing activity shows that the quantity of 10 was accepted and the line was
        // submitted.
        assertTrue(line.isFinishing());

        // Returns to the product screen and taps its cart row, which must start the cart screen
        // awaited on the next line.
        open(ActCompanyPlaceOrder2.class).findViewById(R.id.trCart).performClick();
        ActCompanyProductInCart cart = open(ActCompanyProductInCart.class, waitForStarted(ActCompanyProductInCart.class));
        ((Spinner) cart.findViewById(R.id.spinner_delievery_option)).setSelection(1);
        cart.findViewById(R.id.btn_check_out).performClick();
        // Waits for a dialog whose layout has textMessage, which the success dialog carries.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textMessage) != null);
        String placed = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textMessage)).getText().toString();
        // The full message is passed as the assertion's message, so a failure shows what the
        // server answered.
        assertTrue(placed, placed.startsWith("Order Placed Successfully..!! Order No : SO-"));
        // Keeps everything from "SO-" to the end; "...Order No : SO-1234" gives "SO-1234".
        String orderNo = placed.substring(placed.indexOf("SO-"));

        // The order leads the user's orders; the report counts its ten strips.
        ListView orders = open(ActCompanyListOrder.class).findViewById(R.id.list_pending_orders);
        // At least two rows are required: the seeded orders plus the new one, which must come
        // first.
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() >= 2);
        View top = row(orders, 0);
        assertEquals(orderNo, text(top, R.id.txt_order_no));
        assertEquals("Shree Medical Stores", text(top, R.id.txt_party_name));
        assertEquals("Pending", text(top, R.id.txt_order_status));
        // Ten strips ordered must raise this month's Paracip 500 figure by exactly ten.
        assertEquals(before + 10, Integer.parseInt(monthlyParacip()));
    }

    @Test
    public void theCustomerTappedInANarrowedDropdownIsTheOneKept() {
        seedPrefs();
        ActCompanyPlaceOrder screen = open(ActCompanyPlaceOrder.class);
        AutoCompleteTextView customer = screen.findViewById(R.id.atv_customer);
        typeAndWait(customer, "c");
        // "c" must match three customers; the exact count confirms that the list has loaded before
        // it is narrowed.
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 3);
        // By name Shree Medical Stores (C1001) comes last; its code narrows the dropdown to it alone.
        ((ArrayAdapter<?>) customer.getAdapter()).getFilter().filter("C1001");
        // The filter runs asynchronously, so the count is awaited before the single remaining row
        // is tapped.
        waitFor(() -> customer.getAdapter().getCount() == 1);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Both the shown name and the saved id must be those of the narrowed row, not of whatever
        // sat at position 0 before filtering.
        assertEquals("Shree Medical Stores", customer.getText().toString());
        // The picked customer's id is stored without the letter prefix of its code: C1001 is saved
        // as "1001".
        assertEquals("1001", screen.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("cust_id", ""));
    }

    @Test
    public void aCustomerNameEditedAfterThePickIsNoLongerOrderedFor() {
        seedPrefs();
        ActCompanyPlaceOrder screen = open(ActCompanyPlaceOrder.class);
        AutoCompleteTextView customer = screen.findViewById(R.id.atv_customer);
        typeAndWait(customer, "shree");
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Spinner branch = screen.findViewById(R.id.spinner_branch);
        waitFor(() -> branch.getAdapter() != null && branch.getSelectedItemPosition() == 1);
        // Typed over on the soft keyboard, which sends no key events.
        typeAndWait(customer, "Om Pharma");
        screen.findViewById(R.id.btn_next).performClick();
        // Next must refuse, because the typed text no longer names the picked customer.
        assertEquals("Please Select Customer Name..!!", toast());
    }

    @Test
    public void partyWiseSalesSuggestTheCustomerTypedAfterEarlierSuggestions() {
        seedPrefs();
        PartyWiseSalesSearchActivity screen = open(PartyWiseSalesSearchActivity.class);
        AutoCompleteTextView customer = screen.findViewById(R.id.atvSearchCustomer);
        // Plain setText with no wait; settle advances the clock until the suggestions appear.
        customer.setText("shree");
        settle(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 1);
        customer.setText("om");
        // The second search must replace the first one's suggestions: the single remaining item is
        // the customer with id 1002.
        settle(() -> customer.getAdapter().getCount() == 1 && ((CustomersAutoTxt) customer.getAdapter().getItem(0)).getCustId().equals("1002"));
    }

    @Test
    public void partyWiseSalesShowThePickedProductsCode() {
        seedPrefs();
        PartyWiseSalesSearchActivity screen = open(PartyWiseSalesSearchActivity.class);
        AutoCompleteTextView product = screen.findViewById(R.id.atvProduct);
        product.setText("paracip");
        settle(() -> product.getAdapter() != null && product.getAdapter().getCount() == 1);
        product.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The picked product's text combines name, code in brackets and unit in brackets.
        assertEquals("Paracip 500 Tablet (P001) (STRIP)", product.getText().toString());
    }

    @Test
    public void anOrderInProgressBringsBackItsCustomersNumbers() {
        seedPrefs();
        // A customer is saved in preferences and a line is put in the local tbl_order table before
        // the screen opens, as if an order were half done.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("cust_id", "1001").putString("cust_name", "Shree Medical Stores")
                .putString("cust_mobile_no", "9000000101").putString("cust_phone_no", "0253000101").commit();
        new ClassDatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO tbl_order (fld_product_id, fld_product_name) VALUES (1, 'Paracip 500 Tablet')");
        ActCompanyPlaceOrder screen = open(ActCompanyPlaceOrder.class);
        // The screen must refill the contact fields from the saved preferences, not leave them
        // empty.
        assertEquals("9000000101", ((EditText) screen.findViewById(R.id.et_mobile_no)).getText().toString());
        assertEquals("0253000101", ((EditText) screen.findViewById(R.id.et_phone_no)).getText().toString());
    }

    @Test
    public void aSchemeNetRateAlsoSetsTheRateWithVat() {
        seedPrefs();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ActAddProductCompany.class)
                .putExtra("product_id", "3").putExtra("product_name", "Cetiri 10 Tablet").putExtra("rate", "60.00")
                .putExtra("mrp", "90.00").putExtra("vat", "12").putExtra("scheme", "10+2").putExtra("stock_quantity", "500");
        ActAddProductCompany line = open(ActAddProductCompany.class, add);
        // 7 of "10+2" takes the net rate 60 * 10 / 12 = 50.00, so 56.00 with 12% VAT.
        typeAndWait(line.findViewById(R.id.et_quantity), "7");
        // Rate and rate with VAT are formatted with two decimals.
        assertEquals("50.00", ((EditText) line.findViewById(R.id.et_rate)).getText().toString());
        assertEquals("56.00", ((EditText) line.findViewById(R.id.et_vat_rate)).getText().toString());
    }

    @Test
    public void aShortSuppliedOrderListsItsMissingStrips() {
        seedPrefs();
        ActCompanyListOrder screen = open(ActCompanyListOrder.class);
        ListView orders = screen.findViewById(R.id.list_pending_orders);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() >= 1);
        View dispatched = null;
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            View row = row(orders, i);
            // Any row with SO-1001 is kept; if none has it, dispatched stays null and the next
            // line throws.
            if (text(row, R.id.txt_order_no).equals("SO-1001")) dispatched = row;
        }
        View shortLink = dispatched.findViewById(R.id.txt_order_short_order);
        // The short-order link shows only on this order's row, and tapping it opens the
        // short-order screen.
        assertEquals(View.VISIBLE, shortLink.getVisibility());
        shortLink.performClick();

        ListView lines = open(ActCompanyShortOrder.class, waitForStarted(ActCompanyShortOrder.class)).findViewById(R.id.list_short_order);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        View line = row(lines, 0);
        // SO-1001's line (ordering.sql): 100 strips ordered, 90 invoiced.
        assertEquals("Paracip 500 Tablet", text(line, R.id.txt_product_name));
        assertEquals("100", text(line, R.id.txt_original_qty));
        assertEquals("90", text(line, R.id.txt_invoice_qty));
    }

    @Test
    public void orderAssistanceOffersWhatTheCustomerBoughtBefore() {
        seedPrefs();
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("cust_id", "1003").putString("branch_id", "2").commit();
        ActCompanyPlaceOrder2 screen = open(ActCompanyPlaceOrder2.class);
        // The order assistant fills the same product list that a product search fills.
        screen.findViewById(R.id.btnOrderAssistant).performClick();
        RecyclerView products = screen.findViewById(R.id.list_product);
        // Customer 1003 at branch 2 must get exactly two earlier products.
        settle(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder holder = products.getAdapter().createViewHolder(new FrameLayout(screen), 0);
        products.getAdapter().bindViewHolder(holder, 0);
        // The first bound row's txtCompanyName view must show this product name.
        assertEquals("Vitamin C Chewable", ((ActCompanyPlaceOrder2.ProductsListAdapter.MyViewHolder) holder).binding.txtCompanyName.getText().toString());
    }

    @Test
    public void genericMedicinesAreFoundByTheirDrugGroup() {
        seedPrefs();
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("cust_id", "1001").putString("branch_id", "2").commit();
        ActCompanyPlaceOrder2 screen = open(ActCompanyPlaceOrder2.class);
        // With the generic box ticked, text in the drug-group field lists drug groups rather than
        // products.
        screen.findViewById(R.id.genericCb).performClick();
        ((EditText) screen.findViewById(R.id.atvDrugGroupWiseProduct)).setText("paracet");
        RecyclerView list = screen.findViewById(R.id.list_product);
        // Both conditions are checked together so that the count is read from the drug-group
        // adapter, not from a product adapter left from earlier.
        settle(() -> list.getAdapter() instanceof ActCompanyPlaceOrder2.LazyImageLoader_Search_drug_group && list.getAdapter().getItemCount() == 1);
        // A measure and layout pass gives the list real holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Of the Paracetamol group only the generic Paracetamol 650 (Paracip 500 is branded), in stock at Panchavati.
        settle(() -> list.getAdapter() instanceof ActCompanyPlaceOrder2.ProductsListAdapter && list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(new FrameLayout(screen), 0);
        list.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.tvAddToCart).performClick();
        assertEquals("Paracetamol 650 Tablet", waitForStarted(ActAddProductCompany.class).getStringExtra("product_name"));
    }

    @Test
    public void aSchemeProductSentWithoutItsFreeQuantityShowsItsSchemeWithoutAMargin() {
        seedPrefs();
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putString("cust_id", "1001").putString("branch_id", "1").commit();
        ActCompanyPlaceOrder2 screen = open(ActCompanyPlaceOrder2.class);
        typeAndWait(screen.findViewById(R.id.atv_product), "amoxy");
        RecyclerView products = screen.findViewById(R.id.list_product);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // The server's text for a gift scheme product whose free quantity is not set.
        screen.MyArrList_Products.get(0).put("fld_freeqty", "null");
        RecyclerView.ViewHolder holder = products.getAdapter().createViewHolder(new FrameLayout(screen), 0);
        products.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.tvAddToCart).performClick();
        // The dialog shown after the tap must say "NA" in its profit field.
        assertEquals("NA", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtProfit)).getText().toString());
    }

    @Test
    public void theOrderScreensRefuseIncompleteInput() {
        seedPrefs();
        // An empty saved customer id means that nothing was picked.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("cust_id", "").commit();
        ActCompanyPlaceOrder first = open(ActCompanyPlaceOrder.class);
        first.findViewById(R.id.btn_next).performClick();
        assertEquals("Please Select Customer Name..!!", toast());

        // A new customer whose e-mail a customer already has.
        ((Spinner) first.findViewById(R.id.spinner_customer)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) first.findViewById(R.id.et_customer)).setText("New Pharmacy");
        ((EditText) first.findViewById(R.id.et_mobile_no)).setText("9000000999");
        ((EditText) first.findViewById(R.id.et_email_id)).setText("om@customer.example");
        first.findViewById(R.id.btn_next).performClick();
        // The duplicate check comes from the server, so the toast is awaited rather than read at
        // once.
        waitFor(() -> toast().equals("Email Address Already Exists. Please  Enter Another One.!"));

        Intent add = new Intent(RuntimeEnvironment.getApplication(), ActAddProductCompany.class)
                .putExtra("product_id", "1").putExtra("product_name", "Paracip 500 Tablet").putExtra("rate", "14.50")
                .putExtra("mrp", "20.00").putExtra("vat", "12").putExtra("scheme", "");
        ActAddProductCompany line = open(ActAddProductCompany.class, add);
        ((EditText) line.findViewById(R.id.et_quantity)).setText("0");
        line.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Quantity", toast());
    }
}
