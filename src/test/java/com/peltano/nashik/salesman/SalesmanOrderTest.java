/*
 * Drives the salesman's ordering and payment-collection screens the way a user would, under
 * Robolectric, and waits for each asynchronous response before asserting on toasts, field errors,
 * the local tbl_order table or what a later screen lists. The order path runs from customer choice
 * through product search, quantity entry, hold and cart checkout to order tracking, and the
 * payment path runs from invoice ticking through submission to the outstanding report. A click
 * that starts an activity does not launch it here, so each test takes the started intent from
 * waitForStarted and builds the next screen from it. The preferences returned by salesman() carry
 * cust_id and branch_id from one screen to the next, and several tests preset or read them
 * directly.
 */
package com.peltano.nashik.salesman;

import static com.peltano.nashik.salesman.SalesmanAccountsTest.open;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.pick;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.rows;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.salesman;
import static com.peltano.nashik.salesman.SalesmanAccountsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Ordering for a customer (pick, add, hold, cart, place) and collecting his payment. */
public class SalesmanOrderTest extends ServerTest {

    @Test
    public void placeAnOrderForACustomerThenTrackIt() {
        // The returned preferences are where the screens record the chosen customer, which is read
        // back after the customer step.
        SharedPreferences p = salesman();
        ActSalesmanPlaceOrder start = open(ActSalesmanPlaceOrder.class);
        // With no customer picked, Next must stop at a toast and start nothing.
        start.findViewById(R.id.btn_next).performClick();
        assertEquals("Please Select Customer Name..!!", ShadowToast.getTextOfLatestToast());
        pick(start.findViewById(R.id.atv_customer), "Om");
        Spinner branch = start.findViewById(R.id.spinner_branch);
        // The branch spinner fills asynchronously after the customer pick, so the test waits for
        // its three entries before selecting index 1; selecting earlier would act on an empty or
        // stale adapter.
        waitFor(() -> branch.getAdapter() != null && branch.getAdapter().getCount() == 3);
        branch.setSelection(1);
        start.findViewById(R.id.btn_next).performClick();
        // The next screen is built from the intent the Next click started, which is the pattern
        // used for every screen reached by a click.
        ActSalesmanPlaceOrder2 products = Robolectric.buildActivity(ActSalesmanPlaceOrder2.class, waitForStarted(ActSalesmanPlaceOrder2.class)).setup().get();
        // Picking "Om" stored customer id 1002 in the shared preferences.
        assertEquals("1002", p.getString("cust_id", ""));
        ((AutoCompleteTextView) products.findViewById(R.id.atv_product)).setText("para");
        // Advancing the main looper by a second lets any delayed search triggered by the typed
        // text run before the result count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView found = products.findViewById(R.id.list_product);
        // Paracip 500 (in stock at the branch) and Paracetamol 650 (only at the other branch).
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2);

        // Paracip 500's "add to cart": ActAddProduct takes the quantity and keeps the line for the picked customer.
        found.measure(0, 0);
        // A RecyclerView creates no view holders until it is measured and laid out, and a height
        // of 4000 pixels leaves room to bind both rows, so either position's holder is non-null.
        found.layout(0, 0, 480, 4000);
        // The two results may arrive in either order, so the Paracip row is located by its text
        // rather than assumed to be at position 0.
        int paracip = texts(found.findViewHolderForAdapterPosition(0).itemView).contains("Paracip") ? 0 : 1;
        found.findViewHolderForAdapterPosition(paracip).itemView.findViewById(R.id.tvAddToCart).performClick();
        ActAddProduct add = Robolectric.buildActivity(ActAddProduct.class, waitForStarted(ActAddProduct.class)).setup().get();
        ((EditText) add.findViewById(R.id.et_quantity)).setText("10");
        // The looper is advanced past one second after the quantity is typed, so delayed work from
        // that text settles before submit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        add.findViewById(R.id.btn_submit).performClick();
        // ActAddProduct finishing shows the quantity was accepted and the line kept.
        assertTrue(add.isFinishing());
        ActSalesmanPlaceOrder held = open(ActSalesmanPlaceOrder.class);
        // Now that a line exists, Hold Order leads to the cart, whereas with an empty cart it only
        // toasts, as the hold test below shows.
        held.findViewById(R.id.btnHoldOrder).performClick();
        ActProductInCart cart = Robolectric.buildActivity(ActProductInCart.class, waitForStarted(ActProductInCart.class)).setup().get();
        ((Spinner) cart.findViewById(R.id.spinner_delievery_option)).setSelection(2);
        cart.findViewById(R.id.btn_check_out).performClick();
        // A successful checkout empties tbl_order, so zero rows is the sign the order went
        // through.
        waitFor(() -> new ClassDatabaseHandler(cart).getReadableDatabase().rawQuery("select * from tbl_order", null).getCount() == 0);

        // The confirmation appears as a dialog, so the order number is read from its message view.
        android.widget.TextView placed = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textMessage);
        // The regex drops everything up to "Order No : ", so a message ending "Order No : SO-12"
        // yields "SO-12".
        String orderNo = placed.getText().toString().replaceAll(".*Order No : ", "").trim();
        assertTrue(placed.getText().toString(), orderNo.startsWith("SO-"));

        // The order now shows in the customer's tracking, with its value.
        ListView list = pending(p);
        // The trailing "|" makes SO-1 not match a row for SO-12.
        waitFor(() -> list.getAdapter() != null && rows(list).contains(orderNo + "|"));
        int row = 0;
        while (!texts(list.getAdapter().getView(row, null, list)).contains(orderNo + "|")) row++;
        // The value 145 is bounded by "|" on both sides, so it cannot match part of a larger
        // figure.
        assertTrue(rows(list), texts(list.getAdapter().getView(row, null, list)).contains("|145|"));
    }

    @Test
    public void aProductSentWithoutItsBuyQuantityStillGoesToTheCart() {
        // Presetting customer 1002 and branch 1 lets the product screen open directly, without the
        // customer step.
        salesman().edit().putString("cust_id", "1002").putString("branch_id", "1").commit();
        ActSalesmanPlaceOrder2 products = open(ActSalesmanPlaceOrder2.class);
        ((AutoCompleteTextView) products.findViewById(R.id.atv_product)).setText("Paracip");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView found = products.findViewById(R.id.list_product);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        // The server's row as it comes for a product without a scheme quantity.
        products.MyArrList_Products.get(0).put("fld_buy_qty", "");
        found.measure(0, 0);
        found.layout(0, 0, 480, 4000);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddToCart).performClick();
        // The tap still starts ActAddProduct, carrying product id 1.
        assertEquals("1", waitForStarted(ActAddProduct.class).getStringExtra("product_id"));
    }

    @Test
    public void theOrderIsForTheCustomerTappedInNarrowedSuggestions() {
        SharedPreferences p = salesman();
        ActSalesmanPlaceOrder start = open(ActSalesmanPlaceOrder.class);
        AutoCompleteTextView customer = start.findViewById(R.id.atv_customer);
        // "m" matches two customers, Om Chemists and Shree Medical Stores.
        customer.setText("m");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> customer.getAdapter() != null && customer.getAdapter().getCount() == 2);
        // Typing on narrows Om Chemists and Shree Medical Stores to Shree, before the next lookup.
        customer.setText("Medical");
        // Narrowing runs on the suggestions already loaded, leaving one entry.
        waitFor(() -> customer.getAdapter().getCount() == 1);
        // Position 0 is taken from the narrowed list, so cust_id 1001 shows that the tap resolves
        // against the current suggestions and not the earlier two-entry list.
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("1001", p.getString("cust_id", ""));
    }

    /** Om Chemists' pending orders in the salesman's order tracking. */
    static ListView pending(SharedPreferences p) {
        // Om's id is stored before the tracking screen opens, and Om is then also picked in its
        // customer field.
        p.edit().putString("cust_id", "1002").commit();
        ActSalesmanOrderTracking tracking = open(ActSalesmanOrderTracking.class);
        pick(tracking.findViewById(R.id.atv_customer), "Om");
        return tracking.findViewById(R.id.list_pending_orders);
    }

    @Test
    public void holdNeedsAHeldOrderAndARefusedOrderStaysInTheCart() {
        salesman();
        ActSalesmanPlaceOrder start = open(ActSalesmanPlaceOrder.class);
        // With nothing on hold, Hold Order only toasts.
        start.findViewById(R.id.btnHoldOrder).performClick();
        assertEquals("No any order in hold", ShadowToast.getTextOfLatestToast());

        // A line for a customer the server does not know is refused, and it stays in the cart.
        new ClassDatabaseHandler(start).addOrder(new Order(1, "Paracip 500 Tablet", "Alpha Pharma", 20f, 14.5f, 2, "10", 29f, 0,
                "", "", 14.5f, "AVAILABLE", "4040", "Closed Shop", "1", "500", "10"));
        ActProductInCart cart = open(ActProductInCart.class);
        cart.findViewById(R.id.btn_check_out).performClick();
        assertEquals("Please Select Delivery Option..!!", ShadowToast.getTextOfLatestToast());
        ((Spinner) cart.findViewById(R.id.spinner_delievery_option)).setSelection(1);
        cart.findViewById(R.id.btn_check_out).performClick();
        waitFor(() -> "Unknown customer".equals(ShadowToast.getTextOfLatestToast()));
        // The refused line is still in tbl_order, one row as before checkout.
        assertEquals(1, new ClassDatabaseHandler(cart).getReadableDatabase().rawQuery("select * from tbl_order", null).getCount());
    }

    @Test
    public void collectAPaymentAgainstAnOpenInvoice() {
        salesman();
        // The dashboard's payment tile starts PaymentCollectionActivity, which is then built from
        // its intent.
        open(ActSalesmanMainDashboard.class).findViewById(R.id.trPaymentCollection).performClick();
        PaymentCollectionActivity pay = Robolectric.buildActivity(PaymentCollectionActivity.class,
                waitForStarted(PaymentCollectionActivity.class)).setup().get();
        AutoCompleteTextView customer = pay.findViewById(R.id.atvSearchCustomer);
        // Submitting with no customer puts the error on the customer field itself instead of
        // showing a toast.
        pay.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", String.valueOf(customer.getError()));
        pick(customer, "Om");
        RecyclerView invoices = pay.findViewById(R.id.recyclerOutstanding);
        // Om has exactly one open invoice, INV-615.
        waitFor(() -> invoices.getAdapter().getItemCount() == 1);
        // Measured and laid out so position 0 has a view holder whose checkbox can be clicked.
        invoices.measure(0, 0);
        invoices.layout(0, 0, 480, 1000);
        android.widget.CheckBox tick = invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxAdd);
        // Ticking an invoice before any amount is entered is refused with a toast.
        tick.performClick();
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        tick.performClick();

        // A cheque needs its bank and number; then 150 of Om's INV-615 (400) is paid.
        ((MaterialRadioButton) pay.findViewById(R.id.radioCheck)).setChecked(true);
        EditText bank = ((TextInputLayout) pay.findViewById(R.id.etBankName)).getEditText();
        // With cheque chosen, a blank bank name blocks submission with a field error.
        pay.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Required", String.valueOf(bank.getError()));
        bank.setText("State Bank");
        ((TextInputLayout) pay.findViewById(R.id.etCheckNumber)).getEditText().setText("004711");
        ((TextInputLayout) pay.findViewById(R.id.etAmount)).getEditText().setText("150");
        // Laid out again before the holder is fetched, so the checkbox clicked belongs to the
        // current holder for position 0.
        invoices.layout(0, 0, 480, 1000);
        ((android.widget.CheckBox) invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxAdd)).performClick();
        // The whole amount of 150 is set against INV-615's 400.
        assertEquals("150.0", ((TextInputLayout) pay.findViewById(R.id.etAdjAmount)).getEditText().getText().toString());
        // With 150 paid and 150 adjusted, nothing is left on account.
        assertEquals("0.0", ((TextInputLayout) pay.findViewById(R.id.etOnAccount)).getEditText().getText().toString());
        pay.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes once the server accepts the payment.
        waitFor(pay::isFinishing);
        assertEquals("Payment details submitted successfully", ShadowToast.getTextOfLatestToast());

        // The customer's outstanding now shows the invoice less the payment.
        ActSalesmanOutstandingReport report = open(ActSalesmanOutstandingReport.class);
        pick(report.findViewById(R.id.atv_customer), "Om");
        ListView list = report.findViewById(R.id.list_salesman_outstanding);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // INV-615 now shows 400 − 150 = 250.00 outstanding.
        assertTrue(rows(list), rows(list).contains("INV-615") && rows(list).contains("250.00"));
    }

    @Test
    public void editingTheAmountKeepsTheTickedPartAndANewCustomerStartsUnticked() {
        salesman();
        PaymentCollectionActivity pay = open(PaymentCollectionActivity.class);
        AutoCompleteTextView customer = pay.findViewById(R.id.atvSearchCustomer);
        pick(customer, "Om");
        RecyclerView invoices = pay.findViewById(R.id.recyclerOutstanding);
        waitFor(() -> invoices.getAdapter().getItemCount() == 1);
        EditText amount = ((TextInputLayout) pay.findViewById(R.id.etAmount)).getEditText();
        EditText adjusted = ((TextInputLayout) pay.findViewById(R.id.etAdjAmount)).getEditText();
        EditText onAccount = ((TextInputLayout) pay.findViewById(R.id.etOnAccount)).getEditText();
        // The amount is entered before the tick, so the tick adjusts 150 against the invoice.
        amount.setText("150");
        invoices.measure(0, 0);
        invoices.layout(0, 0, 480, 1000);
        ((android.widget.CheckBox) invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxAdd)).performClick();
        // Raising the amount keeps the 150 already adjusted, and the extra 200 − 150 = 50 goes on
        // account.
        amount.setText("200");
        assertEquals("50.0", onAccount.getText().toString());

        // Shree's invoices come unticked, so none of Om's 150 stays adjusted.
        RecyclerView.Adapter<?> om = invoices.getAdapter();
        customer.setText("Shree");
        // Waits until the suggestions start with Shree, so position 0 is Shree when the listener
        // is invoked.
        waitLater(() -> ((com.peltano.nashik.model.CustomersAutoTxt) customer.getAdapter().getItem(0)).getFldCustName().startsWith("Shree"));
        customer.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> invoices.getAdapter() != om);
        // With nothing ticked for Shree, adjusted becomes 0 and the whole 200 goes on account.
        assertEquals("0|200", adjusted.getText() + "|" + onAccount.getText());
    }

    @Test
    public void aPaymentIsRefusedForACustomerTypedButNotPicked() {
        salesman();
        PaymentCollectionActivity pay = open(PaymentCollectionActivity.class);
        AutoCompleteTextView customer = pay.findViewById(R.id.atvSearchCustomer);
        // Om is picked first, and the field is then overwritten with another customer's name
        // without picking it.
        pick(customer, "Om");
        ((TextInputLayout) pay.findViewById(R.id.etAmount)).getEditText().setText("100");
        customer.setText("Shree Medical Stores");
        pay.findViewById(R.id.btnSubmit).performClick();
        // The typed name no longer matches the picked customer, so submission stops with the
        // customer field's error.
        assertEquals("Required", String.valueOf(customer.getError()));
    }
}
