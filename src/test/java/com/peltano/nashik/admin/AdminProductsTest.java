package com.peltano.nashik.admin;

import static com.peltano.nashik.admin.AdminUsersTest.count;
import static com.peltano.nashik.admin.AdminUsersTest.dashboard;
import static com.peltano.nashik.admin.AdminUsersTest.follow;
import static com.peltano.nashik.admin.AdminUsersTest.open;
import static com.peltano.nashik.admin.AdminUsersTest.row;
import static com.peltano.nashik.admin.AdminUsersTest.waitLater;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** D5-D7 product images and special schemes; D16 (started by nothing: see README). */
public class AdminProductsTest extends ServerTest {

    @Test
    public void specialSchemesAreSearchedOpenedForEditAndDeleted() {
        ActSpecialSchemes schemes = open(dashboard(), R.id.trSpecialViewSchemes, ActSpecialSchemes.class);
        RecyclerView list = schemes.findViewById(R.id.recyclerSchemes);
        waitFor(() -> count(list) == 2);
        ((EditText) schemes.findViewById(R.id.etSearchScheme)).setText("Cetiri");
        waitFor(() -> count(list) == 1);
        View cetiri = row(list, 0);
        assertEquals("Cetiri 10 Tablet (STRIP)", ((TextView) cetiri.findViewById(R.id.txtProductName)).getText().toString());

        cetiri.findViewById(R.id.btnEdit).performClick();
        SpecialProductActivity edit = follow(schemes, SpecialProductActivity.class);
        assertEquals("Special Scheme", ((Spinner) edit.findViewById(R.id.spnProductType)).getSelectedItem());
        assertEquals("Generic", ((Spinner) edit.findViewById(R.id.spnProductCategory)).getSelectedItem());

        cetiri.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> ShadowToast.showedToast("Scheme deleted successfully"));
        // the reload lists the schemes left, unfiltered
        waitFor(() -> count(list) == 1 && ((TextView) row(list, 0).findViewById(R.id.txtProductName)).getText().toString()
                .startsWith("Vitamin C Chewable"));
    }

    @Test
    public void aSpecialProductNeedsItsTypeAndCategory() {
        SpecialProductActivity add = open(dashboard(), R.id.trSpecialProductTypes, SpecialProductActivity.class);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // with no type chosen no check runs
        ((Spinner) add.findViewById(R.id.spnProductType)).setSelection(1);
        AdminUsersTest.idle();
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select product category", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductImageIsDeleted() {
        UploadProductImageActivity upload = open(dashboard(), R.id.trUploadProductImage, UploadProductImageActivity.class);
        upload.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a product", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView product = upload.findViewById(R.id.atvProduct);
        product.setText("Vitamin");
        waitLater(() -> product.getAdapter() != null && product.getAdapter().getCount() > 0);
        product.getOnItemClickListener().onItemClick(null, null, 0, 0);
        upload.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> ShadowToast.showedToast("Product image deleted successfully"));
    }

    @Test
    public void theStockReportIsListed() {
        ActAdminStockReport stock = Robolectric.buildActivity(ActAdminStockReport.class).setup().get();
        ListView stockList = stock.findViewById(R.id.list_stock);
        // Other parts seed stock rows of their own: the seed's seven stock rows are found by product and branch.
        waitFor(() -> stockList.getAdapter() != null && stockList.getAdapter().getCount() >= 7);
        java.util.Set<String> rows = new java.util.HashSet<>();
        for (int i = 0; i < stockList.getAdapter().getCount(); i++) {
            View v = stockList.getAdapter().getView(i, null, stockList);
            rows.add(text(v, R.id.txt_product_name) + "|" + text(v, R.id.txt_stock_location) + "|" + text(v, R.id.txt_stock_qty));
        }
        for (String seed : new String[] {"Paracip 500 Tablet|Nashik Road|250", "Paracip 500 Tablet|Panchavati|80",
                "Amoxy 250 Capsule|Nashik Road|40", "Cetiri 10 Tablet|Nashik Road|500", "Paracetamol 650 Tablet|Panchavati|300",
                "Digital Thermometer|Nashik Road|25", "Vitamin C Chewable|Panchavati|120"})
            assertEquals(seed, true, rows.contains(seed));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
