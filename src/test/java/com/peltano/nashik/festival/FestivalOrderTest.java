/*
 * Drives the company user's festival order from start to end: picking a customer and products on
 * the place-order screen, adding lines through the add-line screen, editing them from the cart,
 * checking out, and querying the Room product catalogue. Robolectric does not run started
 * activities, so each step takes the started intent with waitForStarted and builds the next screen
 * from it, then pauses and resumes the place-order screen so it rereads the cart. Cart lines are
 * kept in tbl_order, which placeOrder empties first, and the Room singletons are reset before each
 * test. Reflection reaches the product adapter's private productList to read or alter the listed
 * products.
 */
package com.peltano.nashik.festival;

import static com.peltano.nashik.festival.FestivalVisitTest.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActFestAddProductCompany;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanySalesAdapter;
import com.peltano.nashik.adapters.FestProductListAdapter2;
import com.peltano.nashik.databinding.ListCartItemBinding;
import com.peltano.nashik.model.ProdAlphabet;
import com.peltano.nashik.model.ProductFest1;
import com.peltano.nashik.roomdb.ProductRepository;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class FestivalOrderTest extends FestTest {

    /** The app keeps its Room database and repository in statics: each test's new application gets its own. */
    @Before
    public void freshRoom() throws Exception {
        // Each class keeps its singleton in a static field named "instance"; setting it to null
        // makes the next getInstance build one for this test's application instead of returning
        // one bound to an earlier application.
        for (Class<?> c : new Class<?>[]{ProductRepository.class, com.peltano.nashik.roomdb.AppDatabase.class}) {
            java.lang.reflect.Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The company user's place-order screen with the customer picked and the products found by text. */
    static ActivityController<ActSalesmanFestPlaceOrder2> placeOrder(String customer, String product) throws Exception {
        // Emptying tbl_order first means the totals and row counts below cover only this test's
        // lines.
        new ClassDatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("tbl_order", null, null);
        ActivityController<ActSalesmanFestPlaceOrder2> screen = Robolectric.buildActivity(ActSalesmanFestPlaceOrder2.class).setup();
        ActSalesmanFestPlaceOrder2 order = screen.get();
        // The letter list reaches three entries (A, M, Z, as the catalogue test shows) once the
        // product catalogue has loaded.
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.rvAlphabets)).getAdapter().getItemCount() == 3);
        pick(order.findViewById(R.id.atvCustomer), customer);
        // The customer pick fills the branch spinner; three entries mean the branches have arrived
        // before products are searched.
        waitFor(() -> order.binding.spBranch.getCount() == 3);
        ((EditText) order.findViewById(R.id.etProduct)).setText(product);
        // Moves the clock past the screen's typing delay so the product search runs.
        idle(600);
        waitFor(() -> order.productsAdapter.getItemCount() > 0);
        return screen;
    }

    /** Adds the listed product at that position to the cart with the quantity, through the add-line screen. */
    static void addLine(ActSalesmanFestPlaceOrder2 order, int position, String qty) throws Exception {
        // A null view name taps the whole row, which for an available product starts the add-line
        // screen.
        tap(order.findViewById(R.id.rvProducts), position, null);
        // Building from the started intent gives the add-line screen the extras the list put in.
        ActFestAddProductCompany add = Robolectric.buildActivity(ActFestAddProductCompany.class, waitForStarted(ActFestAddProductCompany.class)).setup().get();
        ((EditText) add.findViewById(R.id.et_quantity)).setText(qty);
        add.findViewById(R.id.btn_submit).performClick();
        // A finishing screen shows the line was accepted; a refusal would leave it open.
        assertTrue(add.isFinishing());
    }

    /**
     * Lists each product as name=stockVar; in productList order, e.g. "Azee Gen 500
     * Tablet=AVAILABLE;".
     */
    static String tags(FestProductListAdapter2 adapter) throws Exception {
        java.lang.reflect.Field list = FestProductListAdapter2.class.getDeclaredField("productList");
        list.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Object p : (List<?>) list.get(adapter)) b.append(((ProductFest1) p).fldProdName).append('=').append(((ProductFest1) p).stockVar).append(';');
        return b.toString();
    }

    static ActFestCompanyProductInCart cart(ActSalesmanFestPlaceOrder2 order) {
        // The cart row starts the cart screen, which is then built from that started intent.
        order.findViewById(R.id.trCart).performClick();
        return Robolectric.buildActivity(ActFestCompanyProductInCart.class, waitForStarted(ActFestCompanyProductInCart.class)).setup().get();
    }

    /** A company user finds a generic product for a customer, adds a line, and places the order; it shows in the sale report. */
    @Test
    public void companyUserPlacesAFestivalOrder() throws Exception {
        loginAs("2", "1");
        ActivityController<ActSalesmanFestPlaceOrder2> screen = placeOrder("Shree", "Azee");
        addLine(screen.get(), 0, "5");
        // Pausing and resuming makes the screen reread its lines, as on return from the add-line
        // screen.
        screen.pause().resume();
        // Five units give 200.0, which puts the product's base price at 40 a unit.
        assertEquals("200.0/-", ((TextView) screen.get().findViewById(R.id.tvTotalAmount)).getText().toString());
        ActFestCompanyProductInCart cart = cart(screen.get());
        cart.findViewById(R.id.btn_check_out).performClick();
        // The order result shows in a dialog with its own textMessage view, so the wait is for
        // that view, not for any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textMessage) != null);
        String placed = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textMessage)).getText().toString();
        assertTrue(placed, placed.startsWith("Order Placed Successfully..!! Order No : FO-"));
        // A placed order leaves no lines behind in tbl_order.
        try (Cursor left = new ClassDatabaseHandler(cart).getWritableDatabase().rawQuery("SELECT * FROM tbl_order", null)) {
            assertEquals(0, left.getCount());
        }
        // FestivalReportsTest.report opens the company-wise sale report; its last row should be
        // today's order, daysAgo(0).
        CompanySalesAdapter sales = (CompanySalesAdapter) rows(FestivalReportsTest.report(R.id.trCompanyWiseReport).findViewById(R.id.rvVisitCount));
        waitFor(() -> sales.getItem(sales.getItemCount() - 1).getOrderDate().equals(daysAgo(0)));
    }

    /** A held order leaves the screen with no customer, so its cart total no longer shows. */
    @Test
    public void aHeldOrderLeavesAnEmptyCartTotal() throws Exception {
        loginAs("2", "1");
        ActivityController<ActSalesmanFestPlaceOrder2> screen = placeOrder("Shree", "Azee");
        addLine(screen.get(), 0, "5");
        screen.pause().resume();
        // Holding the order starts the cart screen; waitForStarted only confirms that the intent
        // was sent.
        screen.get().findViewById(R.id.btnHoldOrder).performClick();
        waitForStarted(ActFestCompanyProductInCart.class);
        screen.pause().resume();
        // After the hold the screen has no customer, so the reread total falls to 0.0.
        assertEquals("0.0/-", ((TextView) screen.get().findViewById(R.id.tvTotalAmount)).getText().toString());
    }

    /** A product whose scheme quantities come blank still opens the add-line screen. */
    @Test
    public void aProductWithBlankSchemeQuantitiesOpensTheAddScreen() throws Exception {
        loginAs("2", "1");
        ActSalesmanFestPlaceOrder2 order = placeOrder("Shree", "Azee").get();
        java.lang.reflect.Field list = FestProductListAdapter2.class.getDeclaredField("productList");
        list.setAccessible(true);
        ProductFest1 product = (ProductFest1) ((List<?>) list.get(order.productsAdapter)).get(0);
        // Blank scheme quantities are set straight on the listed product before the tap reads it.
        product.fldBuyQty = "";
        product.fldFreeqty = "";
        tap(order.findViewById(R.id.rvProducts), 0, null);
        // The check is that the add-line screen still starts and carries the product's name.
        assertEquals("Azee Gen 500 Tablet", waitForStarted(ActFestAddProductCompany.class).getStringExtra("product_name"));
    }

    /** A line at a scheme's net rate keeps the base price, so a new quantity on edit is priced from it, not from the net rate. */
    @Test
    public void aNetRateLineEditedIsPricedFromTheBasePrice() throws Exception {
        loginAs("2", "1");
        ActivityController<ActSalesmanFestPlaceOrder2> screen = placeOrder("Shree", "Azee");
        java.lang.reflect.Field list = FestProductListAdapter2.class.getDeclaredField("productList");
        list.setAccessible(true);
        ((ProductFest1) ((List<?>) list.get(screen.get().productsAdapter)).get(0)).scheme = "10+2";
        tap(screen.get().findViewById(R.id.rvProducts), 0, null);
        ActFestAddProductCompany add = Robolectric.buildActivity(ActFestAddProductCompany.class, waitForStarted(ActFestAddProductCompany.class)).setup().get();
        ((EditText) add.findViewById(R.id.et_quantity)).setText("7");
        // Gives the screen's delayed reaction to the typed quantity time to recompute the rate.
        idle(1100);
        // A 10+2 scheme gives 12 units for the price of 10, so the base price of 40 falls to 33.33
        // a unit.
        assertEquals("33.33", ((EditText) add.findViewById(R.id.et_rate)).getText().toString()); // 40 * 10 / 12
        add.findViewById(R.id.btn_submit).performClick();
        screen.pause().resume();
        ListView lines = cart(screen.get()).findViewById(R.id.list_cart);
        ((ListCartItemBinding) lines.getAdapter().getView(0, null, lines).getTag()).imgEditProduct.performClick();
        ActFestEditProduct editor = Robolectric.buildActivity(ActFestEditProduct.class, waitForStarted(ActFestEditProduct.class)).setup().get();
        ((EditText) editor.findViewById(R.id.et_quantity)).setText("8");
        idle(1100);
        // Updating to 8 units reprices the line under the same scheme.
        editor.findViewById(R.id.btn_update).performClick();
        try (Cursor line = new ClassDatabaseHandler(editor).getWritableDatabase().rawQuery("SELECT fld_rate FROM tbl_order", null)) {
            assertTrue(line.moveToFirst());
            // Still 33.33, priced from base 40; pricing again from the net rate would give 33.33 ×
            // 10 / 12 ≈ 27.78.
            assertEquals(33.33, line.getDouble(0), 0.001);
        }
    }

    /** The Room catalogue synced from the server, searched by text and by first letter, and tagged by branch stock. */
    @Test
    public void roomCatalogueSearchesAndBranchTags() throws Exception {
        loginAs("2", "1");
        // "Gen" matches all three products, so each stock tag shows once.
        ActSalesmanFestPlaceOrder2 order = placeOrder("Shree", "Gen").get();
        // The tags come from the branch stock: available here, not available, and held in another
        // branch.
        assertEquals("Azee Gen 500 Tablet=AVAILABLE;Metfo Gen 500 Tablet=NOT AVAILABLE;Zyrox Gen 10 Tablet=OTHER BRANCH;", tags(order.productsAdapter));
        ProductRepository repository = ProductRepository.getInstance(order.getApplicationContext());
        // Each call collects names into a new list and returns them once the LiveData has emitted
        // a non-empty list.
        Function<LiveData<List<ProductFest1>>, String> names = data -> {
            List<String> found = new ArrayList<>();
            // observeForever needs no lifecycle owner; the observer is never removed during the
            // test.
            data.observeForever(list -> list.forEach(p -> found.add(p.fldProdName)));
            waitFor(() -> !found.isEmpty());
            return String.join(",", found);
        };
        // The text "gen 500" in lower case finds both 500 products and leaves out Zyrox Gen 10.
        assertEquals("Azee Gen 500 Tablet,Metfo Gen 500 Tablet", names.apply(repository.searchProducts("gen 500")));
        // A search by first letter: "z" finds only the product starting with Z.
        assertEquals("Zyrox Gen 10 Tablet", names.apply(repository.searchProductsByAlphabets("z")));
        List<String> letters = new ArrayList<>();
        repository.getProdAlphabets().observeForever(list -> list.forEach((ProdAlphabet a) -> letters.add(a.alphabet)));
        waitFor(() -> letters.size() == 3);
        // The letters come back in order, one for each product's first letter.
        assertEquals("[A, M, Z]", letters.toString());
    }

    /** A cart line edited from the cart; a product of another branch asks first and a line without quantity is refused; the server refuses an order of no company user. */
    @Test
    public void editALineAndRefusals() throws Exception {
        loginAs("2", "1");
        ActivityController<ActSalesmanFestPlaceOrder2> screen = placeOrder("Shree", "Zyrox");
        tap(screen.get().findViewById(R.id.rvProducts), 0, null);
        // Zyrox is tagged OTHER BRANCH, so the tap shows a confirmation instead of starting the
        // add-line screen.
        android.app.AlertDialog otherBranch = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Selected Product is not available in current branch. Would you like to continue?", shadowOf(otherBranch).getMessage().toString());
        // Only after the positive button is the add-line screen started.
        otherBranch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActFestAddProductCompany add = Robolectric.buildActivity(ActFestAddProductCompany.class, waitForStarted(ActFestAddProductCompany.class)).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        // An empty quantity is refused with a toast and the screen stays open for the quantity
        // typed next.
        assertEquals("Please Enter Quantity", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_quantity)).setText("10");
        add.findViewById(R.id.btn_submit).performClick();
        screen.pause().resume();
        ActFestCompanyProductInCart cart = cart(screen.get());
        ListView lines = cart.findViewById(R.id.list_cart);
        ((ListCartItemBinding) lines.getAdapter().getView(0, null, lines).getTag()).imgEditProduct.performClick();
        Intent edit = waitForStarted(ActFestEditProduct.class);
        ActFestEditProduct editor = Robolectric.buildActivity(ActFestEditProduct.class, edit).setup().get();
        // The editor opens with the line's stored quantity of 10.
        assertEquals("10", ((EditText) editor.findViewById(R.id.et_quantity)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_quantity)).setText("12");
        editor.findViewById(R.id.btn_update).performClick();
        assertTrue(editor.isFinishing());
        // A new cart screen reads the lines again, so it shows the updated quantity of 12.
        cart = Robolectric.buildActivity(ActFestCompanyProductInCart.class).setup().get();
        assertEquals("12", ((TextView) ((ListView) cart.findViewById(R.id.list_cart)).getAdapter().getView(0, null, null).findViewById(R.id.txt_qty)).getText().toString());

        // Switching user_id to "99" after the cart is built makes the server refuse the checkout.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("user_id", "99").commit();
        ActFestCompanyProductInCart refused = Robolectric.buildActivity(ActFestCompanyProductInCart.class).setup().get();
        refused.findViewById(R.id.btn_check_out).performClick();
        waitFor(() -> "Only a company user can place a festival order".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor left = new ClassDatabaseHandler(refused).getWritableDatabase().rawQuery("SELECT * FROM tbl_order", null)) {
            // The refused checkout leaves the one edited line in tbl_order.
            assertEquals(1, left.getCount());
        }
    }
}
