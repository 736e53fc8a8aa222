/*
 * Tests medicine search and the product screens, first as a guest coming from the login screen,
 * then as a customer at branch 2 set through the preferences. The shows helpers walk a visible
 * view tree for an exact, trimmed text, and listShows builds each list row in turn to do the same.
 * The search helper picks what to search by, types the text and waits for a new list adapter with
 * the expected number of rows, so successive searches on one screen don't read a stale list. From
 * a found product the customer test follows clicks into brands, stock by branch, the info sheet
 * and the quote form, and the last test opens the info sheet directly to check its profit figure.
 */
package com.peltano.nashik;

import static com.peltano.nashik.common.AccountTest.next;
import static com.peltano.nashik.common.AccountTest.prefs;
import static com.peltano.nashik.common.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.common.ActClientLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Medicine search as a guest and logged in, product details, brands, company list, stock, info sheet and quote. */
public class ProductTest extends ServerTest {

    /** True when a visible TextView under the view shows exactly this text. */
    static boolean shows(View v, String text) {
        // Anything not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree. Since the walk
        // starts at the root, a hidden ancestor hides every TextView below it.
        if (v.getVisibility() != View.VISIBLE) return false;
        // The comparison is exact after trimming, so "Cetiri 10 Tablet" does not match a row that
        // reads "Cetiri 10 Tablet (STRIP)".
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Builds each row fresh with no convert view, so no layout pass is needed. The list must
     * already have an adapter.
     */
    static boolean listShows(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) return true;
        }
        return false;
    }

    /**
     * Searches only the activity's own window, so text inside a dialog's separate window is not
     * found.
     */
    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Types into the medicine search and waits for the list of answers. */
    static ListView search(ActSearchMedicineNew screen, int radio, String text, int rows) {
        // The radio button chooses whether the text is matched against products, companies or drug
        // groups.
        screen.findViewById(radio).performClick();
        ((AutoCompleteTextView) screen.findViewById(R.id.et_product_name)).setText(text);
        ListView list = screen.findViewById(R.id.list_sqlite);
        // The old adapter is remembered so that only a new adapter counts, one the search
        // installed, rather than a previous result with the same row count.
        Object before = list.getAdapter();
        // The row count must be exact; a wrong count keeps polling until waitFor's 30-second limit
        // fails the test.
        waitFor(() -> list.getAdapter() != before && list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void aGuestSearchesAndSeesDetailsWithoutRatesOrStock() {
        ActClientLogin login = Robolectric.buildActivity(ActClientLogin.class).setup().get();
        login.findViewById(R.id.tr_search_medicine).performClick();
        ActSearchMedicineNew search = next(ActSearchMedicineNew.class);
        // "cetiri" matches one product, and the row shows the name with its packing in
        // parentheses.
        ListView list = search(search, R.id.radioProduct, "cetiri", 1);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(shows(row, "Cetiri 10 Tablet (STRIP)"));
        row.findViewById(R.id.ll_search_product).performClick();
        ActProductInfoNew info = next(ActProductInfoNew.class);
        // Tapping the scheme field asks the server for the scheme, and the field then reads
        // "10+2".
        info.findViewById(R.id.txt_scheme).performClick();
        waitFor(() -> "10+2".equals(((TextView) info.findViewById(R.id.txt_scheme)).getText().toString()));
        // A guest gets no stock button; the logged-in test below expects it visible.
        assertEquals(View.GONE, info.findViewById(R.id.btn_stock_availability).getVisibility());

        // The toast history is cleared so that the next toast can only come from this search.
        ShadowToast.reset();
        ((AutoCompleteTextView) search.findViewById(R.id.et_product_name)).setText("zzz");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No records found.!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomerSearchesByProductCompanyAndDrugGroup() {
        // These keys mark a logged-in customer at branch 2. That branch decides whose stock the
        // drug group's brands show.
        prefs().edit().putString("login_type_1", "1").putString("search_login", "1").putString("user_id", "1001")
                .putString("branch_id", "2").commit();
        ActSearchMedicineNew search = Robolectric.buildActivity(ActSearchMedicineNew.class).setup().get();

        // A drug group shows its brands with their stock at the customer's branch.
        ListView list = search(search, R.id.radioDrugGroup, "paraceta", 1);
        // Clicking a drug-group row fills a list on the same search screen instead of starting
        // another activity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_search_product).performClick();
        ListView brandList = search.genericProductsListView;
        waitFor(() -> brandList.getAdapter() != null && brandList.getAdapter().getCount() == 2);

        // A company shows its products.
        list = search(search, R.id.radioCompany, "alpha", 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_search_product).performClick();
        ActListCompanywiseProductNew company = next(ActListCompanywiseProductNew.class);
        ListView products = company.findViewById(R.id.list_companywise_product);
        // Other parts seed more Alpha Pharma products: the list holds the company's products and no other company's.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() >= 2);
        assertTrue(listShows(products, "Digital Thermometer") && listShows(products, "Paracip 500 Tablet"));
        assertFalse(listShows(products, "Amoxy 250 Capsule") || listShows(products, "Cetiri 10 Tablet"));

        // A product: details with stock, generic brands, stock by branch, info sheet and a quote.
        list = search(search, R.id.radioProduct, "paracip", 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_search_product).performClick();
        ActProductInfoNew info = next(ActProductInfoNew.class);
        info.findViewById(R.id.txt_scheme).performClick();
        // Paracip 500 has no scheme, unlike the guest test's product, which shows "10+2".
        waitFor(() -> "No Scheme".equals(((TextView) info.findViewById(R.id.txt_scheme)).getText().toString()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_stock_availability).getVisibility());
        info.findViewById(R.id.btnGenericOption).performClick();
        RecyclerView generic = info.genericProductsListView;
        waitFor(() -> generic.getAdapter() != null && generic.getAdapter().getItemCount() == 1); // Paracetamol 650

        // The info screen stays open, so each button below is clicked on it in turn and starts its
        // own screen.
        info.findViewById(R.id.btn_stock_availability).performClick();
        ActStockAvailability stock = next(ActStockAvailability.class);
        ListView branches = stock.findViewById(R.id.list_stock_avail);
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() == 2);
        // Row 1 of the two stock rows is the Panchavati branch.
        assertTrue(shows(branches.getAdapter().getView(1, null, branches), "Panchavati"));

        info.findViewById(R.id.btnMoreInfo).performClick();
        ActProductInfoWithImage sheet = next(ActProductInfoWithImage.class);
        assertTrue(shows(sheet, "Paracip 500 Tablet"));

        info.findViewById(R.id.btn_enquiry).performClick();
        ActQuoteRequest quote = next(ActQuoteRequest.class);
        AutoCompleteTextView country = quote.findViewById(R.id.atv_country);
        // The countries come from the server, so the form is filled only once the country adapter
        // is set.
        waitFor(() -> country.getAdapter() != null);
        type(quote, R.id.et_name, "Anil Shah");
        type(quote, R.id.et_city, "Nashik");
        type(quote, R.id.et_mobile_no, "9000000101");
        type(quote, R.id.et_email, "shree@customer.example");
        type(quote, R.id.et_organisation, "Shree Medical Stores");
        type(quote, R.id.et_quantity, "100");
        type(quote, R.id.et_msg, "Best rate please");
        ((Spinner) quote.findViewById(R.id.spinner_type)).setSelection(1);
        ShadowToast.reset();
        quote.findViewById(R.id.btn_send).performClick();
        // Every other field is filled, so sending is refused only for the missing country.
        assertEquals("Please Enter Country..!!", ShadowToast.getTextOfLatestToast());
        // The autocomplete's item listener is called directly, and a ListView wrapping the country
        // adapter is handed to it as the parent to read the chosen item from.
        ListView choices = new ListView(quote);
        choices.setAdapter(country.getAdapter());
        country.setText("India");
        // Picks the first country choice, as a tap on the dropdown would.
        country.getOnItemClickListener().onItemClick(choices, null, 0, 0);
        ShadowToast.reset();
        quote.findViewById(R.id.btn_send).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // With a country chosen the form is sent, and the server's answer produces the success
        // toast.
        assertEquals("Request for Quote Send Successfully..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInfoSheetOfANamedSchemeWithoutQuantitiesShowsTheProfitAtTheRate() {
        // An empty free quantity with a scheme name gives the named-scheme case without
        // quantities, in which the sheet works out the profit from the rate.
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActProductInfoWithImage.class)
                .putExtra("fld_prod_id", "2").putExtra("productname", "Amoxy 250 Capsule").putExtra("rate", "52.00")
                .putExtra("mrp", "75.00").putExtra("gst", "12").putExtra("free", "").putExtra("schemeName", "Gift Scheme");
        ActProductInfoWithImage sheet = Robolectric.buildActivity(ActProductInfoWithImage.class, i).setup().get();
        // 52.00 plus 12% GST is 58.24, so 16.76 on an MRP of 75.00.
        assertEquals("16.76", ((TextView) sheet.findViewById(R.id.txtProfit)).getText().toString());
    }
}
