/*
 * Lists the rows of the local tbl_product table by id and name. onCreate opens a writable database
 * through ClassDatabaseHandler, starts fetch_product_task, and attaches an adapter over the
 * still-empty order_data. The task reads the rows on a background thread into its own list, then
 * on the main thread appends them to order_data and replaces the adapter with one that uses a
 * different row layout. The database stays open for the task to use until onDestroy closes it.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.nashik.model.Product;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class ActShowProductDatabase extends Activity {

    SQLiteDatabase db;
    private ClassDatabaseHandler dbHandler;
    private ListView listView1;
    private Product_Adapter oAdapter;
    /**
     * Changed only on the main thread, in onPostExecute, because it backs the list adapter.
     */
    ArrayList<Product> order_data = new ArrayList<Product>();
    public static ArrayList<HashMap<String, Object>> MyArrList_img = new ArrayList<HashMap<String, Object>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_show_product_database);

        dbHandler = new ClassDatabaseHandler(this);
        // Kept open for the whole life of the activity because the background task queries it
        // after onCreate returns.
        db = dbHandler.getWritableDatabase();

        listView1 = (ListView) findViewById(R.id.listView1);

        new fetch_product_task().execute();

        // Shows an empty list until the task finishes.
        oAdapter = new Product_Adapter(this, R.layout.list_item_product, order_data);
        listView1.setAdapter(oAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (db != null) {
            db.close();
        }
    }

    class fetch_product_task extends AsyncTask<String, Void, String> {
        private String sname;
        private int id;
        private int tblcnt;
        private int tidno;
        /**
         * Rows are gathered here off the main thread, so order_data is not changed while the
         * ListView may be reading it.
         */
        private final ArrayList<Product> fetched = new ArrayList<Product>();

        @Override
        protected String doInBackground(String... message) {
            Cursor cc = null;
            try {
                // Columns are read by position, so the values depend on tbl_product's column
                // order: column 0 is used as the id, 12 as the code and 3 as the name.
                cc = db.rawQuery("SELECT * FROM tbl_product ", null);
                if (cc == null) {
                    tblcnt = cc.getCount();
                }
                if (cc == null) {
                    tblcnt = 0;
                } else {
                    tblcnt = cc.getCount();
                }
                // An empty table skips the loop and adds no rows.
                if (cc.moveToFirst()) {
                    do {
                        id = cc.getInt(0);
                        tidno = cc.getInt(12);
                        sname = cc.getString(3);

                        Product product = new Product();
                        product.setProduct_id(id);
                        product.setProd_code("" + tidno);
                        product.setProd_name(sname);

                        fetched.add(product);

                    } while (cc.moveToNext());

                    if (order_data.size() > 0) {
                    }
                }

            }
            catch (Exception e) {

                e.printStackTrace();
            }
            finally {
                // Closing in finally releases the cursor whether the loop finished or threw.
                if (cc != null) {
                    cc.close();
                }
            }
            // The result is unused; onPostExecute only reads the fetched rows.
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread, where it is safe to change the list backing the adapter.
            order_data.addAll(fetched);
            // The new adapter wraps the same order_data list with a different row layout.
            oAdapter = new Product_Adapter(ActShowProductDatabase.this, R.layout.list_product_item, order_data);
            listView1.setAdapter(oAdapter);
            oAdapter.notifyDataSetChanged();
        }


    }

    class Product_Adapter extends ArrayAdapter<Product> {
        Activity activity;
        int layoutResourceId;
        Product product;
        ArrayList<Product> data = new ArrayList<Product>();
        private String pro_price;
        private float i;
        float per_product_price1;
        String price;

        private int tblcnt;

        public Product_Adapter(Activity act, int layoutResourceId, ArrayList<Product> data) {
            super(act, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.activity = act;
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            return super.getCount();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Holder pattern: the holder is stored as the tag when a row is first inflated and is
            // read back from recycled views.
            UserHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                convertView = inflater.inflate(layoutResourceId, parent, false);
                holder = new UserHolder();

                holder.txt_product_name = (TextView) convertView.findViewById(R.id.txt_product_name);
                convertView.setTag(holder);
            } else {
                holder = (UserHolder) convertView.getTag();
            }

            product = data.get(position);

            // The text is the id, two spaces, then the name; for example, id 7 and "Soap" give "7
            // Soap". The product code is not shown.
            holder.txt_product_name.setText(product.getProduct_id() + "  " + product.getProd_name());

            return convertView;
        }


        class UserHolder {
            TextView txt_product_name;

        }
    }
}
