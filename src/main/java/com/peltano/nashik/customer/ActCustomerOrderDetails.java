/*
 * Shows the line items and header of one order, whose id comes from the launching intent. onCreate
 * starts the fetch_order_details task, which posts the id to a URL built from ClassGlobal.base_url
 * and parses the JSON array of line rows into maps off the UI thread. Only if nothing failed does
 * onPostExecute append those maps to MyArrList_order_details, the list the inner adapter reads
 * directly. It then resizes the list view, notifies the adapter and fills the header fields from
 * the first row. The back key and the home link return to a screen chosen by the stored login
 * type, clearing the task stack.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyListOrder;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so the three footer links share one onClick that branches on
 * view id.
 */
public class ActCustomerOrderDetails extends Activity implements View.OnClickListener {

    private ListView list_order_details;
    private EditText etRemark;
    ClassConnectionDetector cd = new ClassConnectionDetector(ActCustomerOrderDetails.this);
    /**
     * Rows backing the adapter, one map per order line keyed by the JSON field names; it starts
     * empty in onCreate and only grows, in fetch_order_details.onPostExecute.
     */
    private ArrayList<HashMap<String, Object>> MyArrList_order_details;

    /**
     * Written on the task's background thread and read in onPostExecute; null there means the
     * response arrived and parsed without error.
     */
    Exception exceptionToBeThrown;
    private LinearLayout ll_about_us, ll_home, ll_contact_us;
    private TextView txt_header, txt_order_no, txt_order_date, txt_branch_name, txt_total_qty, txt_total_amount, txt_delievery_option;

    /**
     * Taken from the launching intent's "order_id" extra and sent as the only form parameter of
     * the fetch.
     */
    private String order_id;

    private LazyImageLoader_order_details adapter;
    /**
     * Login role code read from preferences, "" when unset; dialogOnBackPress uses it to pick
     * where back leads.
     */
    String login_type_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_customer_order_details);

        SharedPreferences prefs = getSharedPreferences("preferences",
                MODE_PRIVATE);

        login_type_1 = prefs.getString("login_type_1", "");

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("View Order");
        txt_order_no = (TextView) findViewById(R.id.txt_order_no);
        txt_order_date = (TextView) findViewById(R.id.txt_order_date);

        txt_branch_name = (TextView) findViewById(R.id.txt_branch_name);

        txt_total_qty = (TextView) findViewById(R.id.txt_total_qty);
        txt_total_amount = (TextView) findViewById(R.id.txt_total_amount);
        txt_delievery_option = (TextView) findViewById(R.id.txt_delievery_option);

        etRemark = (EditText) findViewById(R.id.etRemark);

        order_id = getIntent().getStringExtra("order_id");

        MyArrList_order_details = new ArrayList<>();

        list_order_details = (ListView) findViewById(R.id.list_order_details);

        // When isConnectingToInternet returns false, only a toast appears: no task runs and no
        // adapter is set, so the list stays empty.
        if (cd.isConnectingToInternet()) {
            // From HONEYCOMB on, executeOnExecutor runs the task on the thread pool rather than
            // the serial default; older versions use plain execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new fetch_order_details().executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
                // Setting the adapter after starting the task works because onPostExecute is
                // posted to this same UI thread and cannot run until onCreate returns, so adapter
                // is set by the time it calls notifyDataSetChanged.
                adapter = new LazyImageLoader_order_details(ActCustomerOrderDetails.this);
                list_order_details.setAdapter(adapter);
                // The list is still empty at this point; onPostExecute sizes it again once rows
                // have been added.
                setListViewHeightBasedOnChildren(list_order_details);
            } else {
                new fetch_order_details().execute();
                adapter = new LazyImageLoader_order_details(ActCustomerOrderDetails.this);
                list_order_details.setAdapter(adapter);
                setListViewHeightBasedOnChildren(list_order_details);
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets a ListView's height to the sum of all its rows plus dividers, so every row is laid out
     * at once instead of scrolling inside the list. Each row is built by a fresh getView call with
     * no recycled view, measured at most as wide as the list and unconstrained in height. Example:
     * rows of 40, 50 and 40 px with a 2 px divider give 130 + 2 × 2 = 134 px. Returns without
     * change when no adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.AT_MOST);

        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Home behaves like the back key; the other two links open their screen and finish this
        // one, so going back from there does not return here.
        if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(ActCustomerOrderDetails.this,
                    ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(ActCustomerOrderDetails.this,
                    ActContactUs.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, even when dialogOnBackPress matches no login type and navigates
        // nowhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Maps the stored login type to a home screen: "1" customer dashboard, "2" company order list,
     * "3" admin dashboard, "4" salesman dashboard. NEW_TASK together with CLEAR_TASK drops every
     * existing activity in the task before the target starts. Any other value, including the ""
     * default, leaves the user on this screen.
     */
    protected void dialogOnBackPress() {

        if (login_type_1.equals("1")) {
            Intent i = new Intent(ActCustomerOrderDetails.this,
                    ActCustomerDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (login_type_1.equals("2")) {
            Intent i = new Intent(ActCustomerOrderDetails.this,
                    ActCompanyListOrder.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (login_type_1.equals("3")) {
            Intent i = new Intent(ActCustomerOrderDetails.this,
                    ActAdminDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (login_type_1.equals("4")) {
            Intent i = new Intent(ActCustomerOrderDetails.this,
                    ActSalesmanMainDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    /**
     * Adapter over MyArrList_order_details, read live so getCount reflects rows as soon as the
     * task appends them. getItem returns the position itself, not the row map.
     */
    class LazyImageLoader_order_details extends BaseAdapter {
        private Activity activity;

        private LayoutInflater inflater = null;

        public LazyImageLoader_order_details(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return MyArrList_order_details.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // Inflates a row and caches its views in a ViewHolder tag on first use; a recycled
            // convertView reuses that holder. Any exception while binding is printed and the view
            // is returned as far as it was bound.
            View vi = convertView;

            try {
                ViewHolder holder;
                if (convertView == null) {
                    vi = inflater.inflate(R.layout.list_item_order_details,
                            null);
                    holder = new ViewHolder();

                    holder.txt_order_date = (TextView) vi
                            .findViewById(R.id.txt_order_date);
                    holder.txt_product_name = (TextView) vi
                            .findViewById(R.id.txt_product_name);
                    holder.txt_qty = (TextView) vi
                            .findViewById(R.id.txt_qty);
                    holder.txt_rate = (TextView) vi
                            .findViewById(R.id.txt_rate);
                    holder.txt_mrp = (TextView) vi
                            .findViewById(R.id.txt_mrp);

                    holder.txt_free = (TextView) vi
                            .findViewById(R.id.txt_free);
                    holder.txt_amount = (TextView) vi
                            .findViewById(R.id.txt_amount);
                    holder.txt_remark = (TextView) vi
                            .findViewById(R.id.txt_remark);
                    holder.txt_unit_measure = (TextView) vi
                            .findViewById(R.id.txt_unit_measure);
                    holder.txt_scheme_given = (TextView) vi
                            .findViewById(R.id.txt_scheme_given);
                    holder.tr_order_details = (TableRow) vi
                            .findViewById(R.id.tr_order_details);

                    holder.txt_sr_no = (TextView) vi
                            .findViewById(R.id.txt_sr_no);

                    vi.setTag(holder);
                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                if (MyArrList_order_details.size() > 0) {

                    String temp_product_name = MyArrList_order_details.get(position).get("fld_prod_name")
                            .toString();
                    String temp_qty = MyArrList_order_details.get(position).get("fld_qty")
                            .toString();
                    String temp_rate = MyArrList_order_details.get(position).get("fld_rate")
                            .toString();
                    String temp_mrp = MyArrList_order_details.get(position).get("fld_mrp")
                            .toString();
                    String temp_free = MyArrList_order_details.get(position).get("fld_free")
                            .toString();
                    String temp_amt = MyArrList_order_details.get(position).get("fld_amount").toString();
                    String temp_remark = MyArrList_order_details.get(position).get("fld_remark").toString();

                    String temp_unit_meaure = MyArrList_order_details.get(position)
                            .get("fld_unit_mesure").toString();
                    String temp_scheme_given = MyArrList_order_details.get(position)
                            .get("fld_scheme_given").toString();

                    holder.txt_product_name.setText(temp_product_name);
                    holder.txt_qty.setText(temp_qty);
                    holder.txt_rate.setText(temp_rate);
                    holder.txt_mrp.setText(temp_mrp);
                    holder.txt_free.setText(temp_free);
                    holder.txt_amount.setText(temp_amt);
                    holder.txt_remark.setText(temp_remark);
                    holder.txt_unit_measure.setText(temp_unit_meaure);
                    holder.txt_scheme_given.setText(temp_scheme_given);

                    // Serial number is 1-based: position 0 shows 1.
                    holder.txt_sr_no.setText(String.valueOf(position + 1));

                    // alternate row colours
                    if (position % 2 == 0) {
                        // Even positions (serial 1, 3, 5 and so on) get row2, odd positions row1.
                        holder.tr_order_details
                                .setBackgroundResource(R.color.row2);
                    } else {
                        holder.tr_order_details
                                .setBackgroundResource(R.color.row1);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return vi;
        }

        /**
         * Keeps the row's views found once at inflation so rebinding a recycled row skips
         * findViewById.
         */
        public class ViewHolder {
            public TextView txt_order_date, txt_product_name, txt_unit_measure, txt_qty,
                    txt_rate, txt_mrp, txt_free, txt_amount, txt_remark, txt_scheme_given, txt_sr_no;
            public TableRow tr_order_details;

        }
    }

    /**
     * Loads the order lines off the UI thread. Results stay in the task's own rows list until
     * onPostExecute, which adds them to the adapter list only if no exception was recorded. The
     * input params and the String result are not used; doInBackground always returns null.
     */
    class fetch_order_details extends AsyncTask<String, Void, String> {
        ProgressDialog dialog = new ProgressDialog(
                ActCustomerOrderDetails.this);
        private ArrayList<HashMap<String, Object>> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is cancelable; cancelling it calls cancel(true), and a cancelled
            // AsyncTask skips onPostExecute, so no rows are added and the header stays blank.
            dialog = ProgressDialog.show(ActCustomerOrderDetails.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            cancel(true);
                        }
                    });
            // Only the back key cancels the dialog, not a touch outside it.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Reset on each run because the field belongs to the activity and would otherwise
            // still hold an earlier run's error.
            exceptionToBeThrown = null;

            // Endpoint is ClassGlobal.base_url plus this path; the order id goes as a POST form
            // pair.
            String urlOne = ClassGlobal.base_url
                    + "/get_customer_order_details";

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();

                nameValuePairs.add(new BasicNameValuePair("order_id",
                        order_id));

                ServiceHandler sh = new ServiceHandler();

                // Making a request to url and getting response
                String jsonStr = sh.makeServiceCall(urlOne,
                        ServiceHandler.POST, nameValuePairs);

                // A null response counts as a failure: it is logged and recorded, so onPostExecute
                // shows the load-failure toast.
                if (jsonStr != null) {
                    try {


                        // A body that is not a JSON array throws JSONException here, which is
                        // recorded below.
                        JSONArray jsonArray = new JSONArray(jsonStr);

                        JSONArray jsonArray_products = new JSONArray(jsonStr);

                        // looping through all order lines

                        for (int i = 0; i < jsonArray_products.length(); i++) {
                            // getString throws if any of the 18 keys is missing, and then no row
                            // of this response is shown.
                            JSONObject c = jsonArray_products.getJSONObject(i);

                            String fld_order_id = c.getString("fld_order_id");
                            String fld_prod_name = c.getString("fld_prod_name");
                            String fld_qty = c.getString("fld_qty");
                            String fld_rate = c.getString("fld_rate");
                            String fld_mrp = c.getString("fld_mrp");
                            String fld_free = c.getString("fld_free");
                            String fld_amount = c.getString("fld_amount");
                            String fld_remark = c.getString("fld_remark");
                            String fld_unit_mesure = c.getString("fld_unit_mesure");
                            String fld_scheme_given = c.getString("fld_scheme_given");
                            String fld_nik_name = c.getString("fld_nik_name");
                            String fld_date = c.getString("fld_date");
                            String fld_order_no = c.getString("fld_order_no");
                            String fld_branch_name = c.getString("fld_branch_name");
                            String fld_total = c.getString("fld_total");
                            String fld_total_qty = c.getString("fld_total_qty");
                            String fld_delivery_option = c.getString("fld_delivery_option");
                            String fld_other_delivery = c.getString("fld_other_delivery");


                            // Every row repeats the order-level fields (number, date, branch,
                            // totals, delivery); the header uses only the first row's copies.
                            HashMap<String, Object> map = new HashMap<>();

                            map.put("fld_order_id", fld_order_id);
                            map.put("fld_prod_name", fld_prod_name);
                            map.put("fld_qty", fld_qty);
                            map.put("fld_rate", fld_rate);
                            map.put("fld_mrp", fld_mrp);
                            map.put("fld_free", fld_free);
                            map.put("fld_amount", fld_amount);
                            map.put("fld_remark", fld_remark);
                            map.put("fld_unit_mesure", fld_unit_mesure);
                            map.put("fld_scheme_given", fld_scheme_given);
                            map.put("fld_nik_name", fld_nik_name);
                            map.put("fld_date", fld_date);
                            map.put("fld_order_no", fld_order_no);
                            map.put("fld_branch_name", fld_branch_name);
                            map.put("fld_total", fld_total);
                            map.put("fld_total_qty", fld_total_qty);
                            map.put("fld_delivery_option", fld_delivery_option);
                            map.put("fld_other_delivery", fld_other_delivery);

                            // Rows are collected here and handed to the adapter's list on the
                            // UI thread in onPostExecute.
                            rows.add(map);
                        }

                    } catch (JSONException e) {
                        // rows may already hold some maps at this point, but the recorded
                        // exception keeps onPostExecute from using them.
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                // Any other failure during the request is recorded the same way; nothing is
                // rethrown from the background thread.
                exceptionToBeThrown = e;
            }
            // Outcomes reach onPostExecute through rows and exceptionToBeThrown, not through this
            // return value.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog after receiving data from API
            Exception ex = exceptionToBeThrown;
            // An empty array with no error adds nothing, which leads to the not-found toast below.
            if (ex == null) {
                MyArrList_order_details.addAll(rows);
            }
            try {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached, for example once the activity is gone; that case is swallowed below.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Measuring before notifying works because the adapter's getCount reads the list
                // directly, which already holds the new rows.
                setListViewHeightBasedOnChildren(list_order_details);
                adapter.notifyDataSetChanged();

            } catch (IllegalArgumentException e) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared whether or not dismissal threw.
                dialog = null;
            }

            // With no rows, after a null response, a parse failure or an empty array, only a toast
            // is shown and the header stays blank.
            if (MyArrList_order_details != null && MyArrList_order_details.size() > 0) {

                // Order-level fields are read from the first row only.
                txt_order_no.setText(MyArrList_order_details.get(0).get("fld_order_no").toString());

                String strOrderDate = MyArrList_order_details.get(0).get("fld_date").toString();

                // yyyy-mm-dd -> dd-mm-yyyy
                String arr_date[] = strOrderDate.split("-");
                // Reverses the three dash-separated parts, e.g. "10-20-30" becomes "30-20-10"; the
                // date needs at least three parts, otherwise arr_date[2] throws.
                strOrderDate = arr_date[2] + "-" + arr_date[1] + "-" + arr_date[0];

                txt_order_date.setText(strOrderDate);

                txt_branch_name.setText(MyArrList_order_details.get(0).get("fld_branch_name").toString());

                txt_total_qty.setText(MyArrList_order_details.get(0).get("fld_total_qty").toString());
                txt_total_amount.setText(MyArrList_order_details.get(0).get("fld_total").toString());

                String delievery_option = MyArrList_order_details.get(0).get("fld_delivery_option").toString();
                String delievery_other = MyArrList_order_details.get(0).get("fld_other_delivery").toString();
                // Four known delivery codes map to labels; any other code leaves the view's
                // existing text.
                if (delievery_option.equals("pick_office")) {
                    txt_delievery_option.setText("Pick From Office");
                } else if (delievery_option.equals("door_del")) {
                    txt_delievery_option.setText("Door Delievery");
                } else if (delievery_option.equals("transport")) {
                    txt_delievery_option.setText("Transport");
                } else if (delievery_option.equals("other")) {
                    txt_delievery_option.setText("Other");
                }
                // The remark box is visible only for "other", but its text is set from
                // fld_other_delivery in every case.
                if (delievery_option.equals("other")) {
                    etRemark.setVisibility(View.VISIBLE);
                } else {
                    etRemark.setVisibility(View.GONE);
                }
                etRemark.setText(delievery_other);

            } else if (ex != null) {
                Toast.makeText(ActCustomerOrderDetails.this, "Unable to load order details", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ActCustomerOrderDetails.this, "Order details not found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
