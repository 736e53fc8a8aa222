/*
 * Checks two library-backed layers of the app without the server. A data-binding layout shows the
 * branch name set on its model once bindings run. The local SQLite cart keeps one row per product
 * through an add and an update. A direct delete then empties that table.
 */
package com.peltano.nashik.utils;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.peltano.nashik.R;
import com.peltano.nashik.ServerTest;
import com.peltano.nashik.databinding.ListItemBranchBinding;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Order;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LibraryLayerTest extends ServerTest {

    @Test
    public void aDataBindingLayoutShowsItsModel() {
        ListItemBranchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.list_item_branch, null, false);
        Branch branch = new Branch();
        branch.setFldBranchName("Nashik Road");
        binding.setBranch(branch);
        // Data binding applies model changes on a later frame, so this call runs them now; without
        // it the text could still be empty when checked.
        binding.executePendingBindings();
        assertEquals("Nashik Road", binding.llView.getText().toString());
    }

    @Test
    public void theLocalCartAddsUpdatesAndDeletesAnOrderLine() {
        ClassDatabaseHandler handler = new ClassDatabaseHandler(RuntimeEnvironment.getApplication());
        Order order = new Order();
        order.product_id = 7;
        order.product_name = "Paracip 500";
        order.quantity = 2;
        order.rate = 10f;
        order.mrp = 12f;
        order.total = 20f;
        handler.addOrder(order);
        order.quantity = 5;
        order.total = 50f;
        // The query below expects exactly one row for product 7 with quantity 5 and total 50 (5 ×
        // rate 10). So the update must change the row that was added, not insert a second one.
        handler.updateOrder(order);
        SQLiteDatabase db = handler.getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT fld_quantity, fld_total FROM tbl_order WHERE fld_product_id = 7", null)) {
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals(5, c.getInt(0));
            // Floats are compared with a small tolerance, not for exact equality.
            assertEquals(50f, c.getFloat(1), 0.001);
        }
        // The cart is emptied with plain SQL on the handler's database, so the empty count checks
        // the table itself.
        db.execSQL("delete from tbl_order");
        try (Cursor c = db.rawQuery("SELECT * FROM tbl_order", null)) {
            assertEquals(0, c.getCount());
        }
    }
}
