/*
 * Drives the home screen under Robolectric with native graphics against the server the base class
 * points the app at. Each test first writes a customer login into the shared preferences, or
 * leaves them empty for a guest. It then builds HomeActivity and polls the main looper with
 * waitFor until server-fed lists have adapters with rows. Finally it clicks views and checks the
 * started activities, dialogs, toasts and preferences. The helpers items, tile and names turn
 * RecyclerViews and the category screen's product list into counts and names that the assertions
 * compare against the seeded products.
 */
package com.peltano.nashik;

import static com.peltano.nashik.common.AccountTest.next;
import static com.peltano.nashik.common.AccountTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.ProductHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The Home carousels, the category tiles and one's own dashboard. Real bitmaps, for the palettes of gift photos. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends ServerTest {

    /**
     * Writes the keys a logged-in customer (user 1001, branch 1) has, with no login request, so
     * the server holds no session for it. It uses commit rather than apply so the values are
     * stored before the next line builds the activity.
     */
    static void logInAsCustomer() {
        prefs().edit().putString("d_vijay_login", "1").putString("login_type_1", "1").putString("search_login", "1")
                .putString("user_id", "1001").putString("branch_id", "1").commit();
    }

    /**
     * Returns 0 while no adapter is set yet, so waitFor conditions can be polled safely before the
     * server's answer installs one.
     */
    static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * getAdapter returns Adapter<?>, and the assignment below treats it as Adapter<ViewHolder> so
     * that a row can be created and bound by hand.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void carouselsFillFromTheServerAndOpenProductsAndTheDashboard() {
        logInAsCustomer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView newProducts = home.findViewById(R.id.recyclerNewProducts);
        RecyclerView trending = home.findViewById(R.id.pagerTrendingDeals);
        RecyclerView top = home.findViewById(R.id.recyclerTopProducts);
        // Only the top list is awaited; the other two lists are asserted right after, on the
        // assumption that they have filled by the time the top list has.
        waitFor(() -> items(top) > 0);
        assertTrue(items(newProducts) > 0 && items(trending) > 0);

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = newProducts.getAdapter();
        // Creates and binds the first row directly, with a throwaway FrameLayout as parent, so its
        // views exist and can be clicked without a layout pass.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.prodOne).performClick();
        // The activity's shadow hands back the intent that the click started, without running the
        // new screen.
        android.content.Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ActProductInfoNew.class.getName(), product.getComponent().getClassName());
        // The newest product (seed.sql: added today) is Alpha Pharma's Paracip 500 of the Paracetamol group.
        assertEquals("Paracip 500 Tablet / Alpha Pharma", product.getStringExtra("productname") + " / " + product.getStringExtra("companyName"));

        // The dashboard icon is checked only for starting the customer dashboard.
        home.findViewById(R.id.imgDashboard).performClick();
        waitForStarted(ActCustomerDashboard.class);
    }

    /** An odd number of new products: the last row shows the last product alone. */
    @Test
    public void theLastOfAnOddNumberOfNewProductsIsShown() {
        logInAsCustomer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<ProductHome> three = new ArrayList<>();
        for (String name : new String[]{"Azee 500", "Dolo 650", "Zyrox 10"}) {
            ProductHome p = new ProductHome();
            p.setFldProdName(name);
            three.add(p);
        }
        com.peltano.nashik.adapters.NewProductAdapter adapter = new com.peltano.nashik.adapters.NewProductAdapter(home, three);
        // Each row holds two products, so three products need two rows: row 0 shows products 0 and
        // 1, and row 1 shows product 2.
        assertEquals(2, adapter.getItemCount());
        com.peltano.nashik.adapters.NewProductAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        // Binding row 1 reaches the odd product, index 2, "Zyrox 10". Its second slot has nothing
        // to show and must be hidden.
        adapter.onBindViewHolder(row, 1);
        assertEquals("Zyrox 10", ((android.widget.TextView) row.itemView.findViewById(R.id.txtProductName)).getText().toString());
        assertEquals(android.view.View.GONE, row.itemView.findViewById(R.id.prodTwo).getVisibility());
    }

    @Test
    public void logoutFromHomeNeedsTheServersConsent() {
        logInAsCustomer(); // a stored login the server has no session for
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The login/logout tile asks for confirmation in an AlertDialog, and its positive button
        // sends the logout.
        home.findViewById(R.id.linearLogin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Internal Server Error.! Please Try Later", ShadowToast.getTextOfLatestToast());
        // The server refused the logout, so the stored login type stays as it was.
        assertEquals("1", prefs().getString("login_type_1", ""));

        // A real login through the login screen gives the server a session, so the second logout
        // is accepted.
        com.peltano.nashik.common.LoginTest.logIn(1, "C1001", "cust@123");
        waitForStarted(ActCustomerDashboard.class);
        // A fresh HomeActivity is built after the login so that it reads the new login state.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.linearLogin).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStarted(HomeActivity.class);
        // An accepted logout returns to the home screen and clears the stored login type to an
        // empty string.
        assertEquals("", prefs().getString("login_type_1", ""));
    }

    @Test
    public void categoryTilesListTheirProductsOnlyAfterLogin() {
        // Built with no login keys written, so a tile click asks the user to log in instead of
        // listing products.
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        guest.findViewById(R.id.relativeGeneric).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are not logged in, please login first?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStarted(ActClientLogin.class);

        logInAsCustomer();
        // Other parts seed more products, so the tiles are checked by the products they must and must not list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Other parts seed more generic products, so the tile is checked for containing these two
        // names, not for equality.
        List<ProductHome> generic = tile(home, R.id.relativeGeneric);
        assertTrue(names(generic).containsAll(List.of("Cetiri 10 Tablet", "Paracetamol 650 Tablet")));
        // Every listed product must carry the "Generic" category; the product name is the
        // assertion message, so a failure names the offender.
        for (ProductHome p : generic) assertEquals(p.getFldProdName(), "Generic", p.getFldProductCategory());
        // The near-expiry and gift tiles are compared as sets, which ignores order but requires
        // exactly these products.
        assertEquals(Set.of("Amoxy 250 Capsule", "Paracetamol 650 Tablet"), new HashSet<>(names(tile(home, R.id.relativeNearExpiryDate))));
        assertEquals(Set.of("Amoxy 250 Capsule", "Digital Thermometer"), new HashSet<>(names(tile(home, R.id.relativeGiftDeals))));
        List<String> all = names(tile(home, R.id.relativeAllDeals));
        // The all-deals tile must hold every generic product plus the products of the other deals.
        assertTrue(all.containsAll(names(generic)) && all.containsAll(List.of("Amoxy 250 Capsule", "Digital Thermometer",
                "Paracip 500 Tablet", "Vitamin C Chewable")));
    }

    /** Opens the tile's product list and returns its products once they have come. */
    @SuppressWarnings("unchecked")
    static List<ProductHome> tile(HomeActivity home, int id) {
        // Each call clicks the tile again on the same home screen and takes the list screen that
        // click started.
        home.findViewById(id).performClick();
        SchemeWiseProductActivity list = next(SchemeWiseProductActivity.class);
        RecyclerView products = list.findViewById(R.id.recyclerSpecialDeals);
        // The list screen loads its products from the server, so its RecyclerView is polled until
        // it has rows.
        waitFor(() -> items(products) > 0);
        try {
            // The product list is read by reflection from the screen's private productList field.
            // That field's type is what the unchecked cast assumes.
            Field field = SchemeWiseProductActivity.class.getDeclaredField("productList");
            field.setAccessible(true);
            // The list is copied so the caller's list doesn't change if the screen later refills
            // its own.
            return new ArrayList<>((List<ProductHome>) field.get(list));
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a renamed field, become an unchecked exception that
            // fails the test.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps order and duplicates, so callers compare these names as sets or with containsAll.
     */
    static List<String> names(List<ProductHome> products) {
        List<String> names = new ArrayList<>();
        for (ProductHome p : products) names.add(p.getFldProdName());
        return names;
    }
}
