/*
 * Drives the customer's scheme, gift-offer and gift-winner screens against the test server and
 * checks the rows each one shows. Most tests log in as the seed customer C1001, open the scheme
 * menu from a newly built dashboard through schemes(), then tap onward with open() and read rows
 * with texts(), both from CustomerTest. The bulk-scheme test rewrites the login preferences to a
 * type-4 login, and the last test changes the user id, so each test writes the preferences it
 * needs before building any screen.
 */
package com.peltano.nashik.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActBulkScheme;
import com.peltano.nashik.ActSchemeList;
import com.peltano.nashik.ActZoomGiftImage;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ExpiryProductsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** Gift, special, product and bulk schemes, gift offers and gift winners; and a server's refusal. */
public class CustomerSchemeTest extends CustomerTest {

    /**
     * Builds a new dashboard on each call and taps its schemes row, so the caller must have
     * written the login preferences first.
     */
    static ActCustomerScheme schemes() {
        return open(dashboard(), R.id.tr_schemes, ActCustomerScheme.class);
    }

    @Test
    public void giftSchemesListTheGiftsAndARowOpensItsImage() {
        logInAsCustomer();
        ActCustomerGiftScheme gifts = open(schemes(), R.id.tr_gift_scheme, ActCustomerGiftScheme.class);
        ListView list = gifts.findViewById(R.id.list_scheme);
        // The wait holds until exactly the two seeded gift rows are in; a different count leaves
        // it unmet.
        waitFor(() -> list.getAdapter().getCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Amoxy 250 Capsule") && shown.contains("Pen stand on 5 pieces"));
        // Row 0 is built fresh through getView rather than taken from the list's children, since
        // this list is never laid out here.
        View amoxy = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, amoxy.findViewById(R.id.img_gift).getVisibility());
        // Tapping the row's own tr_schemes view, not the list item, starts the zoom screen with
        // the gift's image name as an extra.
        amoxy.findViewById(R.id.tr_schemes).performClick();
        Intent zoom = waitForStarted(ActZoomGiftImage.class);
        assertEquals("bottle.png", zoom.getStringExtra("gift_img"));
        // The zoom screen is built from the very intent the tap produced, so it receives the
        // gift_img extra.
        ImageView image = Robolectric.buildActivity(ActZoomGiftImage.class, zoom).setup().get().findViewById(R.id.img_touch_zoom);
        // Picasso hands its loaded images over on a delayed message. bottle.png is 32 px wide,
        // the noimage placeholder 24.
        waitLater(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 32);
    }

    @Test
    public void specialSchemesListTheOfferedProducts() {
        logInAsCustomer();
        ActCustomerSpecialScheme special = open(schemes(), R.id.tr_special_scheme, ActCustomerSpecialScheme.class);
        ListView list = special.findViewById(R.id.list_scheme);
        // The adapter is checked for null before its count is read, so the wait does not throw
        // while the list has none yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Cetiri 10 Tablet") && shown.contains("10+2") && shown.contains("Vitamin C Chewable"));
    }

    @Test
    public void theProductSchemeListIsSearchedByCompany() {
        logInAsCustomer();
        ActSchemeList list = open(schemes(), R.id.tr_product_scheme, ActSchemeList.class);
        RecyclerView rows = list.findViewById(R.id.list_scheme);
        // Four product-scheme rows load unfiltered; choosing spinner position 1 and typing "beta"
        // then narrows them to two, with Amoxy 250 in and Cetiri out.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        ((Spinner) list.findViewById(R.id.search_spinner)).setSelection(1);
        ((EditText) list.findViewById(R.id.et_product_name)).setText("beta");
        list.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Amoxy 250 Capsule") && shown.contains("5+1"));
        assertFalse(shown, shown.contains("Cetiri"));
    }

    @Test
    public void bulkSchemesAreForStaffOnly() {
        logInAsCustomer();
        // With login type 1 the bulk row on the scheme menu is GONE.
        assertEquals(View.GONE, schemes().findViewById(R.id.tr_bulk_scheme).getVisibility());

        // Rewrites the login to type 4 with user id 1; a scheme screen built after that opens the
        // bulk scheme list from the same row.
        prefs().edit().putString("login_type_1", "4").putString("user_id", "1").commit();
        ActCustomerScheme staff = Robolectric.buildActivity(ActCustomerScheme.class).setup().get();
        ActBulkScheme bulk = open(staff, R.id.tr_bulk_scheme, ActBulkScheme.class);
        ListView list = bulk.findViewById(R.id.list_scheme);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Paracip 500 Tablet") && shown.contains("Paracetamol 650 Tablet"));
    }

    @Test
    public void giftOffersShowTodaysAndRepeatGifts() {
        logInAsCustomer();
        ActGiftOffers offers = open(dashboard(), R.id.trGiftOffers, ActGiftOffers.class);
        RecyclerView oneDay = offers.findViewById(R.id.recyclerOneday);
        RecyclerView repeat = offers.findViewById(R.id.recyclerHundredOrders);
        // Only the one-day adapter is waited for; the repeat list is read right after, so it must
        // be filled by then as well.
        waitFor(() -> oneDay.getAdapter() != null);
        assertTrue(texts(oneDay).contains("Steel Water Bottle"));
        String shown = texts(repeat);
        assertTrue(shown, shown.contains("Wall Clock") && !shown.contains("Umbrella"));
    }

    @Test
    public void aWinnerMarksOnlyTheirOwnGiftReceived() {
        logInAsCustomer();
        ActGiftWinners winners = open(dashboard(), R.id.trWinners, ActGiftWinners.class);
        RecyclerView rows = winners.findViewById(R.id.recyclerWinners);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Measure and layout create the recycler's child rows, which getChildAt needs for the
        // clicks below; texts() binds its own rows and needs no layout.
        rows.measure(1000, 4000);
        rows.layout(0, 0, 1000, 4000);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("Shree Medical Stores (C1001)") && shown.contains("Pending"));

        rows.getChildAt(0).findViewById(R.id.btnStatus).performClick(); // Life Care Pharmacy's gift: nothing happens
        rows.getChildAt(1).findViewById(R.id.btnStatus).performClick();
        // Only the second row's button marks a gift received; the final check that Pending still
        // shows confirms the first row was left unchanged.
        waitForToast("Gift marked as received");
        waitFor(() -> texts(rows).contains("Received"));
        assertTrue(texts(rows).contains("Pending"));
    }

    @Test
    public void aRefusalFromTheServerIsShown() {
        logInAsCustomer();
        // Customer 1002 gets a refusal for the expiry list, and the server's message is what the
        // screen shows as a toast.
        prefs().edit().putString("user_id", "1002").commit();
        Robolectric.buildActivity(ExpiryProductsActivity.class).setup();
        waitForToast("No products expiring in the coming months");
    }
}
