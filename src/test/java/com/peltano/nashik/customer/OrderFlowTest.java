/*
 * Follows a customer's order from product search through the add-product screen and the cart to
 * check-out, order tracking, short orders and order details. It extends ServerTest directly:
 * @Before writes a small login for customer 1001 in branch 1, and addLine puts lines straight into
 * the local cart database through ClassDatabaseHandler, so cart tests start from a known cart.
 * Tests that build ActAddProduct first set the static ClassGlobal.record_i_or_u, 1 before using
 * btn_submit and 2 before btn_update; being static, it keeps its value into later tests. Helpers
 * find the product recycler, advance the main looper's clock, find a tracking row by order number
 * and read the latest dialogs.
 */
package com.peltano.nashik.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Build the cart, add a product, place the order, then track it. */
public class OrderFlowTest extends ServerTest {

    /**
     * Application context, set before each test and used for preferences, intents and the cart
     * database.
     */
    private Context app;

    @Before
    public void logInAsCustomer() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes before returning, so screens built later in the test read this login.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("login_type_1", "1")
                .putString("user_id", "1001").putString("user_name", "Shree Medical Stores").putString("branch_id", "1").commit();
    }

    /** A cart line as ActAddProduct stores it. */
    private void addLine(int productId, String name, int qty, float rate, String branch) {
        // The line's amount is qty * rate, for example 10 at 14.5 gives 145; the line belongs to
        // customer 1001 and the given branch id.
        Order o = new Order(productId, name, "Alpha Pharma", 20f, rate, qty, "STRIP", qty * rate, 0, "", "", rate, "1", "1001",
                "Shree Medical Stores", branch, "500", "10");
        o.setSpecialSchemeName("");
        new ClassDatabaseHandler(app).addOrder(o);
    }

    private static RecyclerView.Adapter<?> products(Activity a) {
        // Returns the product recycler's adapter, which may be null; callers check for that before
        // counting.
        return ((RecyclerView) a.findViewById(R.id.list_product)).getAdapter();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due in that time, so work
        // posted with a delay after typing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void searchesProductsOfTheBranchAndLists() {
        ActGiveOrder a = Robolectric.buildActivity(ActGiveOrder.class).setup().get();
        Spinner branch = a.findViewById(R.id.atv_branch);
        // Two branches load, with Nashik Road selected first.
        waitFor(() -> branch.getAdapter() != null && branch.getAdapter().getCount() == 2);
        assertEquals("Nashik Road", branch.getSelectedItem());
        ((EditText) a.findViewById(R.id.atv_product)).setText("para");
        // 1100 ms lets the delayed search for "para" run before its rows are counted.
        idle(1100);
        waitFor(() -> products(a) != null && products(a).getItemCount() == 2);
        // The generic brands of Paracip 500's drug group.
        RecyclerView list = a.findViewById(R.id.list_product);
        // measure(0, 0) is an unspecified spec of size 0; layout then fixes 480 by 4000 pixels so
        // view holders exist for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnGenericOption).performClick();
        // Searches every shown dialog for the one holding a listProduct recycler instead of
        // relying on the latest dialog.
        RecyclerView brands = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .map(d -> (RecyclerView) d.findViewById(R.id.listProduct)).filter(v -> v != null).findFirst().get();
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == 1);
        // Fast moving: the products ordered most by everybody, the three seeded ones and any that
        // another test of this class has ordered.
        a.findViewById(R.id.btnFastMovingProduct).performClick();
        waitFor(() -> products(a).getItemCount() >= 3);
    }

    @Test
    public void addsAProductWithItsSchemeFilledIn() {
        ClassGlobal.record_i_or_u = 1;
        Intent i = new Intent(app, ActAddProduct.class).putExtra("product_id", "3").putExtra("product_name", "Cetiri 10 Tablet")
                .putExtra("mfg_company", "Cura Generics").putExtra("rate", "8.00").putExtra("mrp", "18.00").putExtra("packing", "STRIP")
                .putExtra("scheme", "10+2").putExtra("stock_quantity", "500").putExtra("schemeName", "Special Scheme")
                .putExtra("buyQuantity", "10").putExtra("freeQuantity", "2").putExtra("productAvailability", "1");
        // The extras describe Cetiri 10 with a 10+2 scheme and 500 in stock.
        ActAddProduct a = Robolectric.buildActivity(ActAddProduct.class, i).setup().get();
        // Its special scheme is shown first.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().map(d -> (RecyclerView) d.findViewById(R.id.rvSpecialScheme))
                .anyMatch(v -> v != null && v.getAdapter() != null && v.getAdapter().getItemCount() == 1));
        ((EditText) a.findViewById(R.id.et_quantity)).setText("12");
        // After the delay, the 12 entered against the 10+2 scheme is split into 10 bought and 2
        // free.
        idle(1100);
        assertEquals("10", ((EditText) a.findViewById(R.id.et_quantity)).getText().toString());
        assertEquals("2", ((EditText) a.findViewById(R.id.et_free)).getText().toString());
        a.findViewById(R.id.btn_submit).performClick();
        // Submit closes the screen and leaves the line in the cart for customer 1001 with branch 1
        // from the login.
        assertTrue(a.isFinishing());
        Order line = ActProductInCart.readCart(new ClassDatabaseHandler(app), "1001").get(0);
        assertEquals(3, line.getProduct_id());
        assertEquals(10, line.getQuantity());
        assertEquals(2, line.getFree());
        assertEquals("1", line.getBranchId());
    }

    @Test
    public void placesTheOrderThenTracksItAndShowsItsLines() {
        // 10 × 14.5 = 145 plus 20 × 8 = 160 gives the 305.0 total the cart shows.
        addLine(1, "Paracip 500 Tablet", 10, 14.5f, "1");
        addLine(3, "Cetiri 10 Tablet", 20, 8f, "1");
        ActProductInCart cart = Robolectric.buildActivity(ActProductInCart.class).setup().get();
        assertEquals(2, ((ListView) cart.findViewById(R.id.list_cart)).getAdapter().getCount());
        assertEquals("305.0/-", ((TextView) cart.findViewById(R.id.txt_total)).getText().toString());
        ((Spinner) cart.findViewById(R.id.spinner_delievery_option)).setSelection(2);
        // Delivery option position 2 is what the details screen later shows as "Door Delievery".
        cart.findViewById(R.id.btn_check_out).performClick();
        waitFor(() -> ShadowDialogs.latestText(cart).startsWith("Order Placed Successfully"));
        // The order number is whatever follows "Order No : " in the success message; the regex
        // removes everything before it.
        String orderNo = ShadowDialogs.latestText(cart).replaceAll(".*Order No : ", "");
        // A placed order empties the local cart.
        assertEquals(0, ActProductInCart.readCart(new ClassDatabaseHandler(app), null).size());

        // The new order is pending (the server stand-in is shared by the tests, so rows are found by their number).
        ActCustomerOrderTracking tracking = Robolectric.buildActivity(ActCustomerOrderTracking.class).setup().get();
        ListView orders = tracking.findViewById(R.id.list_pending_orders);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
        View row = trackingRow(orders, orderNo);
        // The tracked order's value matches the cart total, with two decimals.
        assertEquals("305.00", ((TextView) row.findViewById(R.id.txt_order_value)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.txt_short_order).getVisibility());
        // The dispatched order was billed short.
        View dispatched = trackingRow(orders, "SO-1001");
        // An order billed short shows the short-order link that the new order hides.
        assertEquals(View.VISIBLE, dispatched.findViewById(R.id.txt_short_order).getVisibility());
        dispatched.findViewById(R.id.txt_short_order).performClick();
        Intent shortOrder = waitForStarted(ActCustomerShortOrder.class);
        assertEquals("SO-1001", shortOrder.getStringExtra("order_no"));
        ActCustomerShortOrder shorts = Robolectric.buildActivity(ActCustomerShortOrder.class, shortOrder).setup().get();
        ListView shortLines = shorts.findViewById(R.id.list_short_order);
        assertEquals("90", ((TextView) shortLines.getAdapter().getView(0, null, shortLines).findViewById(R.id.txt_invoice_qty)).getText().toString());

        // Its lines and header.
        row.findViewById(R.id.txt_order_no).performClick();
        Intent details = waitForStarted(ActCustomerOrderDetails.class);
        ActCustomerOrderDetails d = Robolectric.buildActivity(ActCustomerOrderDetails.class, details).setup().get();
        TextView no = d.findViewById(R.id.txt_order_no);
        // The details screen fills in after it is built; the wait ends when its header shows this
        // order's number.
        waitFor(() -> orderNo.equals(no.getText().toString()));
        // 30 is the sum of the two lines' quantities, 10 and 20.
        assertEquals("30", ((TextView) d.findViewById(R.id.txt_total_qty)).getText().toString());
        assertEquals("Door Delievery", ((TextView) d.findViewById(R.id.txt_delievery_option)).getText().toString());
    }

    @Test
    public void twoShortOrdersTappedQuicklyOpenEachWithItsOwnNumber() {
        ActCustomerOrderTracking tracking = Robolectric.buildActivity(ActCustomerOrderTracking.class).setup().get();
        ListView orders = tracking.findViewById(R.id.list_pending_orders);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
        // Both taps come before any started intent is read, so each intent must carry its own
        // order number.
        trackingRow(orders, "SO-1001").findViewById(R.id.txt_short_order).performClick();
        trackingRow(orders, "SO-1003").findViewById(R.id.txt_short_order).performClick();
        java.util.List<String> opened = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so the loop drains the queue
            // and collects every order_no until two are seen.
            for (Intent i; (i = app.getNextStartedActivity()) != null; ) opened.add(i.getStringExtra("order_no"));
            return opened.size() == 2;
        });
        assertTrue(opened.toString(), opened.contains("SO-1001") && opened.contains("SO-1003"));
    }

    private static View trackingRow(ListView orders, String orderNo) {
        // Builds each row fresh from the adapter instead of using the list's children, so rows are
        // found without layout; a missing number fails the test with an AssertionError naming it.
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            View row = orders.getAdapter().getView(i, null, orders);
            if (orderNo.equals(((TextView) row.findViewById(R.id.txt_order_no)).getText().toString())) return row;
        }
        throw new AssertionError(orderNo + " is not listed");
    }

    private static String alertText() {
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Gives "" when no alert has been shown, and otherwise the latest alert's message as a
        // string.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void aSchemeProductSentWithoutItsBuyQuantityShowsItsSchemeWithoutACrash() {
        ActGiveOrder a = Robolectric.buildActivity(ActGiveOrder.class).setup().get();
        Spinner branch = a.findViewById(R.id.atv_branch);
        waitFor(() -> branch.getAdapter() != null);
        ((EditText) a.findViewById(R.id.atv_product)).setText("para");
        idle(1100);
        waitFor(() -> products(a) != null && products(a).getItemCount() == 2);
        // Paracip 500's row as the server sends it for a scheme without a buy quantity.
        a.MyArrList_Products.get(1).put("fld_product_type", "Special Scheme");
        a.MyArrList_Products.get(1).put("fld_buy_qty", "");
        RecyclerView list = a.findViewById(R.id.list_product);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvAddToCart).performClick();
        TextView profit = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtProfit);
        // With no buy quantity the profit shows NA instead of a computed value.
        assertEquals("NA", profit.getText().toString());
    }

    @Test
    public void theBranchStaysLockedAndAProductIsRefusedTwiceOrAsThe31stLine() {
        // One line from branch 1 is in the cart before the order screen opens.
        addLine(1, "Paracip 500 Tablet", 10, 14.5f, "1");
        ActGiveOrder a = Robolectric.buildActivity(ActGiveOrder.class).setup().get();
        Spinner branch = a.findViewById(R.id.atv_branch);
        waitFor(() -> branch.getAdapter() != null);
        EditText search = a.findViewById(R.id.atv_product);
        search.setText("para");
        // Typing and then clearing the search leaves the branch spinner disabled while the cart
        // has a line.
        search.setText("");
        assertFalse(branch.isEnabled());
        search.setText("para");
        idle(1100);
        RecyclerView list = a.findViewById(R.id.list_product);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Rows by name: Paracetamol 650 (only in the other branch), then Paracip 500 (in the cart).
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvAddToCart).performClick();
        // Paracip 500 is already in the cart, so adding it again is refused.
        assertEquals("Product Already Added in Cart...!!!", alertText());
        for (int i = 2; i <= 30; i++) addLine(100 + i, "Line " + i, 1, 1f, "1");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddToCart).performClick();
        assertEquals("You can give order of 30 Products only at once..!", alertText());
    }

    @Test
    public void theQuantityIsCappedAtTheStockAndZeroIsRefused() {
        ClassGlobal.record_i_or_u = 1;
        Intent i = new Intent(app, ActAddProduct.class).putExtra("product_id", "2").putExtra("product_name", "Amoxy 250 Capsule")
                .putExtra("rate", "52.00").putExtra("mrp", "75.00").putExtra("scheme", "").putExtra("stock_quantity", "40")
                .putExtra("schemeName", "Gift Scheme").putExtra("giftDetail", "Steel water bottle on 10 strips")
                .putExtra("buyQuantity", "10").putExtra("freeQuantity", "0").putExtra("productAvailability", "1");
        ActAddProduct a = Robolectric.buildActivity(ActAddProduct.class, i).setup().get();
        EditText qty = a.findViewById(R.id.et_quantity);
        // A quantity of zero is refused on submit with a toast.
        qty.setText("0");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Quantity", ShadowToast.getTextOfLatestToast());
        // 55 exceeds the stock of 40, so after the delay the quantity is set to 40 and an alert
        // explains why.
        qty.setText("55");
        idle(1100);
        assertEquals("40", qty.getText().toString());
        assertEquals("Not enough qty \norder accepted for available Qty", alertText());
        idle(1100);
        // The gift scheme then puts its gift into the remark.
        assertEquals("Steel water bottle on 10 strips", ((EditText) a.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void checkOutNeedsADeliveryOptionKeepsTheCartOnAServerErrorAndAnEmptyCartCloses() {
        addLine(1, "Paracip 500 Tablet", 10, 14.5f, "1");
        // User id 9999 makes the server refuse the order with "Unknown customer".
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("user_id", "9999").commit();
        ActProductInCart cart = Robolectric.buildActivity(ActProductInCart.class).setup().get();
        cart.findViewById(R.id.btn_check_out).performClick();
        assertEquals("Please Select Delivery Option..!!", ShadowToast.getTextOfLatestToast());
        ((Spinner) cart.findViewById(R.id.spinner_delievery_option)).setSelection(1);
        cart.findViewById(R.id.btn_check_out).performClick();
        waitFor(() -> "Unknown customer".equals(ShadowToast.getTextOfLatestToast()));
        // The refused order leaves its line in the cart.
        assertEquals(1, ActProductInCart.readCart(new ClassDatabaseHandler(app), null).size());
        // Deleting the last line empties the cart, which closes and starts a new order.
        ListView lines = cart.findViewById(R.id.list_cart);
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.img_delete_product).performClick();
        // Confirming the delete alert removes the only line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // 10 ms lets the work posted after the delete run before the cart is checked.
        idle(10);
        assertEquals(0, ActProductInCart.readCart(new ClassDatabaseHandler(app), null).size());
        assertTrue(cart.isFinishing());
        waitForStarted(ActGiveOrder.class);
    }

    @Test
    public void aCartLineIsChangedThroughTheAddScreen() {
        addLine(1, "Paracip 500 Tablet", 10, 14.5f, "1");
        ActProductInCart cart = Robolectric.buildActivity(ActProductInCart.class).setup().get();
        ListView lines = cart.findViewById(R.id.list_cart);
        // Editing a line finishes the cart and starts the add screen for that line.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.img_edit_product).performClick();
        Intent edit = waitForStarted(ActAddProduct.class);
        assertTrue(cart.isFinishing());
        ActAddProduct a = Robolectric.buildActivity(ActAddProduct.class, edit).setup().get();
        ((EditText) a.findViewById(R.id.et_quantity)).setText("20");
        // btn_update saves the new quantity and returns to the cart.
        a.findViewById(R.id.btn_update).performClick();
        waitForStarted(ActProductInCart.class);
        ActProductInCart again = Robolectric.buildActivity(ActProductInCart.class).setup().get();
        // 20 × 14.5 gives the 290.0 total.
        assertEquals("290.0/-", ((TextView) again.findViewById(R.id.txt_total)).getText().toString());
    }

    @Test
    public void aFractionalQuantityOnACartLineIsRefusedWithoutACrash() {
        addLine(1, "Paracip 500 Tablet", 10, 14.5f, "1");
        // 2 together with btn_update below edits the existing line; only product_id 1 is passed.
        ClassGlobal.record_i_or_u = 2;
        ActAddProduct a = Robolectric.buildActivity(ActAddProduct.class,
                new Intent(app, ActAddProduct.class).putExtra("product_id", "1")).setup().get();
        ((EditText) a.findViewById(R.id.et_quantity)).setText("2.5");
        a.findViewById(R.id.btn_update).performClick();
        assertEquals("Please Enter Valid Quantity", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves the line's quantity at 10.
        assertEquals(10, ActProductInCart.readCart(new ClassDatabaseHandler(app), "1001").get(0).getQuantity());
    }


    /** The latest alert or success dialog's message. */
    static final class ShadowDialogs {
        /**
         * Reads the textMessage view of the latest dialog, giving "" when there is no dialog or
         * the dialog has no such view.
         */
        static String latestText(Activity a) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d == null) return "";
            TextView t = d.findViewById(R.id.textMessage);
            return t == null ? "" : t.getText().toString();
        }
    }
}
