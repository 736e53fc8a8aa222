/*
 * Writes one product row into the app's local tbl_product through ClassDatabaseHandler, then opens
 * the older product screens one after another against it. The single-product info screen finds the
 * row by product_id, and its similar-options button lists the drug group's products as the server
 * returns them. The company-wise list and the database dump each find just that row. The newer
 * info screen is fed only the name and company in its intent. A final row count shows that none of
 * the screens wrote to the table.
 */
package com.peltano.nashik;

import static com.peltano.nashik.ProductTest.shows;
import static com.peltano.nashik.common.AccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import com.peltano.nashik.utils.ClassDatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older product screens that read the local tbl_product (which nothing fills, so the test does). */
public class OfflineProductTest extends ServerTest {

    @Test
    public void olderProductScreensReadTheLocalProductTable() {
        // The handler opens the same database the screens read, so the row inserted here is what
        // they see.
        SQLiteDatabase db = new ClassDatabaseHandler(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The product_id '1' matches the extra passed to ActProductInfo, and the comp_name "Alpha
        // Pharma" matches the "Alpha" company filter used further down.
        db.execSQL("INSERT INTO tbl_product (product_id, comp_id, prod_name, dgroup_id, packing, comp_name, dgroup_name,"
                + " schedule, mrp, npr, rate, prod_code, box_pack, case_pack, cat_name, dgroup_info, shelf_location, vat,"
                + " item_detail_id) VALUES ('1', '1', 'Paracip 500 Tablet', 1, 'STRIP', 'Alpha Pharma', 'Paracetamol', 'H',"
                + " '20.00', '14.50', '14.50', '1', '10', '500', 'Analgesic', 'Pain and fever', 'A-01', '12', '101')");

        ActProductInfo info = Robolectric.buildActivity(ActProductInfo.class,
                new Intent().putExtra("product_id", "1")).setup().get();
        assertTrue(shows(info, "Paracip 500 Tablet"));
        // The similar-options screen is the one started by this click, not one built directly.
        info.findViewById(R.id.btn_similar_option).performClick();
        ActSimilarOptions similar = next(ActSimilarOptions.class);
        ListView options = similar.findViewById(R.id.list_similar_options);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 2); // the drug group from the server

        ActListCompanywiseProduct company = Robolectric.buildActivity(ActListCompanywiseProduct.class,
                new Intent().putExtra("mfg_by", "Alpha").putExtra("search_by", "1")).setup().get();
        ListView rows = company.findViewById(R.id.list_companywise_product);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);

        ActShowProductDatabase dump = Robolectric.buildActivity(ActShowProductDatabase.class).setup().get();
        ListView all = dump.findViewById(R.id.listView1);
        // The dump lists every row of tbl_product, and here the table holds exactly the one
        // inserted row.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 1);

        // "Cetiri 10 Tablet" is not in tbl_product, yet the screen must still show the name passed
        // in the intent.
        ActNewProductInfo newInfo = Robolectric.buildActivity(ActNewProductInfo.class, new Intent()
                .putExtra("prod_name", "Cetiri 10 Tablet").putExtra("comp_name", "Cura Generics")).setup().get();
        assertTrue(shows(newInfo, "Cetiri 10 Tablet"));
        // The count is still 1 after all five screens, so none of them inserted rows into the
        // local table.
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "tbl_product"));
    }
}
