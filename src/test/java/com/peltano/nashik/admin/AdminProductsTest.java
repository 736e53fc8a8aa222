/*
 * Exercises the admin product screens under Robolectric: special schemes are listed, filtered,
 * edited, added and deleted, product images are uploaded and removed, and the incentive slab and
 * stock report lists are read. Screens are reached through the shared helpers of AdminUsersTest,
 * which log in as the seed admin, click a dashboard row and build the activity from the intent
 * that click started. Results that depend on the server are awaited as toasts or list contents.
 * Image buttons are served by pickImage, which runs the picker activity and hands its result back
 * to the screen that asked.
 */
package com.peltano.nashik.admin;

import static com.peltano.nashik.admin.AdminUsersTest.count;
import static com.peltano.nashik.admin.AdminUsersTest.dashboard;
import static com.peltano.nashik.admin.AdminUsersTest.follow;
import static com.peltano.nashik.admin.AdminUsersTest.open;
import static com.peltano.nashik.admin.AdminUsersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.adapters.ProductSuggestAdapter;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Product images and special schemes; incentive slabs; the stock report. */
public class AdminProductsTest extends ServerTest {

    @Test
    public void specialSchemesAreSearchedOpenedForEditAndDeleted() {
        ActSpecialSchemes schemes = open(dashboard(), R.id.trSpecialViewSchemes, ActSpecialSchemes.class);
        RecyclerView list = schemes.findViewById(R.id.recyclerSchemes);
        // Two schemes must be listed before filtering; the search text then narrows the adapter to
        // one row, which is awaited because the list fills only after the server replies.
        waitFor(() -> count(list) == 2);
        ((EditText) schemes.findViewById(R.id.etSearchScheme)).setText("Cetiri");
        waitFor(() -> count(list) == 1);
        View cetiri = row(list, 0);
        assertEquals("Cetiri 10 Tablet (STRIP)", ((TextView) cetiri.findViewById(R.id.txtProductName)).getText().toString());

        // The edit button starts the edit screen, and follow consumes that started intent; its
        // spinners must show the scheme's saved type and category.
        cetiri.findViewById(R.id.btnEdit).performClick();
        SpecialProductActivity edit = follow(schemes, SpecialProductActivity.class);
        assertEquals("Special Scheme", ((Spinner) edit.findViewById(R.id.spnProductType)).getSelectedItem());
        assertEquals("Generic", ((Spinner) edit.findViewById(R.id.spnProductCategory)).getSelectedItem());

        // Delete is pressed on the row view held from before the edit, and no dialog is answered
        // here, so the delete runs straight from the click.
        cetiri.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> ShadowToast.showedToast("Scheme deleted successfully"));
        // the reload lists the schemes left, unfiltered
        waitFor(() -> count(list) == 1 && ((TextView) row(list, 0).findViewById(R.id.txtProductName)).getText().toString()
                .startsWith("Vitamin C Chewable"));
    }

    @Test
    public void aSchemeOpenedForEditWorksOutItsNetRate() {
        ActSpecialSchemes schemes = open(dashboard(), R.id.trSpecialViewSchemes, ActSpecialSchemes.class);
        RecyclerView list = schemes.findViewById(R.id.recyclerSchemes);
        waitFor(() -> count(list) >= 1);
        row(list, 0).findViewById(R.id.btnEdit).performClick(); // Vitamin C Chewable: rate 22.00, buy 5
        SpecialProductActivity edit = follow(schemes, SpecialProductActivity.class);
        ((TextInputLayout) edit.findViewById(R.id.etFreeQuantity)).getEditText().setText("6");
        assertEquals("10.00", ((TextInputLayout) edit.findViewById(R.id.etNetRate)).getEditText().getText().toString());
    }

    @Test
    public void aSpecialProductNeedsItsTypeAndCategory() {
        SpecialProductActivity add = open(dashboard(), R.id.trSpecialProductTypes, SpecialProductActivity.class);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // with no type chosen no check runs
        ((Spinner) add.findViewById(R.id.spnProductType)).setSelection(1);
        // Idle runs the spinner's selection callback, which Android posts to the main looper
        // instead of calling it from setSelection, so the chosen type is seen before submit.
        AdminUsersTest.idle();
        add.findViewById(R.id.btnSubmit).performClick();
        // With a type chosen but no category, the category check is the one that fails.
        assertEquals("Please select product category", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens preview the picked file
    public void aProductImageIsUploadedThenDeleted() {
        UploadProductImageActivity upload = open(dashboard(), R.id.trUploadProductImage, UploadProductImageActivity.class);
        upload.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a product", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView product = upload.findViewById(R.id.atvProduct);
        // pick types the text and takes the first suggestion, so a product is set before the image
        // is chosen.
        AdminUsersTest.pick(product, "Vitamin", 0);
        // The returned file name is later matched against what the server stored for the product.
        String picked = pickImage(upload, R.id.btnBrowsImage);
        upload.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Product image uploaded successfully"));
        // the product now names the kept file, and its picture loads from the server
        product.setText("Vitamin");
        // Retyping refreshes the suggestions; the wait passes once the first product's image field
        // ends with the uploaded file name, and String.valueOf turns a missing image into "null"
        // so the check fails instead of throwing.
        waitLater(() -> String.valueOf(((ProductSuggestAdapter) product.getAdapter()).getObject(0).getFldImage()).endsWith(picked));
        // The listener gets null parent and view, so it must work from the position alone.
        product.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The old-image view must decode the copy loaded back from the server to the grey picture,
        // which needs the native graphics mode set on this test.
        waitLater(() -> showsPicked(upload.findViewById(R.id.imgProductOld)));
        upload.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> ShadowToast.showedToast("Product image deleted successfully"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftSchemeIsAddedWithItsImages() {
        ActAdminDashboard home = dashboard();
        SpecialProductActivity add = open(home, R.id.trSpecialProductTypes, SpecialProductActivity.class);
        // Pairs of spinner id and item index (type 4, category 3, display 1); the loop steps by
        // two to read each pair.
        int[] spinners = {R.id.spnProductType, 4, R.id.spnProductCategory, 3, R.id.spnDisplay, 1};
        for (int i = 0; i < spinners.length; i += 2) ((Spinner) add.findViewById(spinners[i])).setSelection(spinners[i + 1]);
        AdminUsersTest.idle();
        AdminUsersTest.pick(add.findViewById(R.id.atvProduct), "Amoxy", 0);
        int[] fields = {R.id.etSpecialDiscount, R.id.etBuyQuantity, R.id.etFreeQuantity, R.id.etGiftDetails};
        String[] values = {"5", "10", "1", "Umbrella"};
        for (int i = 0; i < fields.length; i++) ((TextInputLayout) add.findViewById(fields[i])).getEditText().setText(values[i]);
        // Every field is filled but no image is chosen yet, so the gift image check is the one
        // that fails.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select gift image", ShadowToast.getTextOfLatestToast());
        // Both buttons go through the picker; the returned names are compared with the zoom
        // screen's extra further down.
        String gift = pickImage(add, R.id.btnGiftImage), photo = pickImage(add, R.id.btnProductImage);
        add.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Special product added successfully"));

        ActSpecialSchemes schemes = open(home, R.id.trSpecialViewSchemes, ActSpecialSchemes.class);
        RecyclerView list = schemes.findViewById(R.id.recyclerSchemes);
        // The added scheme must be the first row, matched by its full product name with the pack.
        waitFor(() -> count(list) > 0 && text(row(list, 0), R.id.txtProductName).equals("Amoxy 250 Capsule (STRIP)"));
        row(list, 0).findViewById(R.id.txtGiftImage).performClick();
        // The zoom screen gets the picture path in the productImages extra; only its ending is
        // compared, so the file name is what must match.
        assertTrue(follow(schemes, ActZoomImage.class).getIntent().getStringExtra("productImages").endsWith(gift));
        row(list, 0).findViewById(R.id.txtProductImage).performClick();
        assertTrue(follow(schemes, ActZoomImage.class).getIntent().getStringExtra("productImages").endsWith(photo));
        row(list, 0).findViewById(R.id.btnDelete).performClick(); // leaves the schemes as they were
        waitFor(() -> ShadowToast.showedToast("Scheme deleted successfully"));
    }

    /** Presses an image button: the picker stand-in hands its file back. Returns the file's name. */
    static String pickImage(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Takes the intent the screen started for a result, so the answer can be delivered against
        // the same request.
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        // Building and setting up the picker with that intent lets it set its result during setup,
        // which is read on the next line.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, sent.intent).setup().get();
        Intent result = shadowOf(picker).getResultIntent();
        // receiveResult hands the picker's result code and data to the screen's onActivityResult
        // as if the picker had finished.
        shadowOf(screen).receiveResult(sent.intent, shadowOf(picker).getResultCode(), result);
        // The file name is the last path segment of the first URI in the EXTRA_IMAGE_URIS list.
        return ((Uri) result.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGE_URIS).get(0)).getLastPathSegment();
    }

    /** Whether the view shows the picker's picture (a solid grey square), loaded back from the server. */
    static boolean showsPicked(ImageView view) {
        // Real pixel values need Robolectric's native graphics mode, which is why the tests using
        // this are annotated; one pixel is enough for a solid square.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == Color.GRAY;
    }

    @Test
    public void theSalesmanDashboardOpensTheStockReport() {
        // Login type "4" with user id 1 stores a salesman login, against "3" in asAdmin; commit
        // writes it before the dashboard is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("login_type_1", "4")
                .putString("user_id", "1").putString("user_name", "Ravi Patil").commit();
        ActSalesmanMainDashboard home = Robolectric.buildActivity(ActSalesmanMainDashboard.class).setup().get();
        ActAdminStockReport stock = open(home, R.id.tr_salesman_stock_report, ActAdminStockReport.class);
        ListView stockList = stock.findViewById(R.id.list_stock);
        // Other parts seed stock rows of their own: the seed's seven stock rows are found by product and branch.
        waitFor(() -> stockList.getAdapter() != null && stockList.getAdapter().getCount() >= 7);
        // Each adapter row is drawn fresh and reduced to product|branch|quantity, so the check
        // ignores row order and extra rows.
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

    @Test
    public void incentiveSlabsAreListed() { // nothing starts the screen: see README
        ActAdminIncentiveSlab slabs = Robolectric.buildActivity(ActAdminIncentiveSlab.class).setup().get();
        ListView list = slabs.findViewById(R.id.lv_incentive_slab);
        // The seed holds exactly three slabs.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        // Joining the six cells of the first slab with spaces checks every column in one
        // assertion.
        assertEquals("1 Sales 2026 100% Percent 1.5", text(first, R.id.tv_sr_no) + " " + text(first, R.id.tv_incentive_type) + " "
                + text(first, R.id.tv_year) + " " + text(first, R.id.tv_slab_in) + " " + text(first, R.id.tv_type) + " " + text(first, R.id.tv_value));
    }

    /**
     * Reads a TextView's text inside a row; a missing id or a view of another type fails with an
     * exception instead of a false result.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
