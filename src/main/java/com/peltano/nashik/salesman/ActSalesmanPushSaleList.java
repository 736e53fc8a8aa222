/*
 * Lists push-sale products for the logged-in salesman, showing product name, packing, rate, MRP,
 * manufacturing company, scheme and remark. The data is loaded from the server when the screen
 * opens. init reads the salesman id from shared preferences and starts get_push_sale only when a
 * connection is found. The task posts the id and fills pushSaleList from the JSON array off the
 * main thread. onPostExecute then attaches LazyImageLoader_Order or shows a toast. pushSaleList
 * and exceptionToBeThrown are activity fields shared by the task and the adapter. Back and the
 * home link both open the salesman sub-dashboard and close this screen.
 */
package com.peltano.nashik.salesman;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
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

public class ActSalesmanPushSaleList extends Activity implements OnClickListener {

    TextView txt_header;
    ListView lv_push_sale;
    LinearLayout ll_contact_us, ll_about_us, ll_home;
    String salesman_id;
    /**
     * One map per product row, keyed by JSON field names; filled in the background and read by
     * position in the adapter.
     */
    ArrayList<HashMap<String, Object>> pushSaleList;
    /**
     * Cleared at the start of doInBackground and set on any request or parse failure.
     * onPostExecute uses it to decide which toast, if any, to show.
     */
    Exception exceptionToBeThrown;
    //========================= connection detector
    ClassConnectionDetector cd;
    /**
     * Stays null unless the load produced at least one row.
     */
    LazyImageLoader_Order adapterPushSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_push_sale_list);
        init();
    }

    /**
     * Runs after setContentView, because every view it finds belongs to that layout.
     */
    public void init() {
        lv_push_sale = (ListView) findViewById(R.id.lv_push_sale);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        cd = new ClassConnectionDetector(this);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Push Sale List");
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // An unset user_id becomes an empty string, and that is what the request sends.
        salesman_id = sharedPreferences.getString("user_id", "");

        // Made before the task starts, so the background loop never adds to a null list.
        pushSaleList = new ArrayList<HashMap<String, Object>>();
        // Without a connection nothing is loaded and nothing is reported, so the screen keeps its
        // layout defaults.
        if (cd.isConnectingToInternet()) {
            // On Honeycomb and later, execute() runs tasks one after another on a single thread,
            // so the thread pool executor is requested; older releases use execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new get_push_sale().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new get_push_sale().execute();
        }
    }

    /**
     * Any footer link starts its screen and finishes this one; clicks on other views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_home) {
            startActivity(new Intent(this, ActSalesmanSubDashboard.class));
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(this, ActContactUs.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true stops the default finish, so navigation always goes to
        // the sub-dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Goes straight to the sub-dashboard without asking, then finishes.
     */
    protected void dialogOnBackPress() {
        startActivity(new Intent(this, ActSalesmanSubDashboard.class));
        finish();
    }

    /**
     * Adapter for the push sale list
     */
    class LazyImageLoader_Order extends BaseAdapter {
        /**
         * Binds pushSaleList rows to list_item_push_sale views, and keeps a ViewHolder in each
         * view's tag so recycled rows skip the view lookups.
         */
        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoader_Order(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the activity's list directly, so it reflects that list whenever the ListView
            // asks.
            return pushSaleList.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives back the position as an Integer, not the row map.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;

            try {
                ViewHolder holder;
                // Only a new row is inflated and has its views looked up; a recycled row takes its
                // holder from the tag.
                if (vi == null) {
                    vi = inflater.inflate(R.layout.list_item_push_sale, null);
                    holder = new ViewHolder();
                    holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
                    holder.tv_product_name = (TextView) vi.findViewById(R.id.tv_product_name);
                    holder.tv_packing = (TextView) vi.findViewById(R.id.tv_packing);
                    holder.tv_rate = (TextView) vi.findViewById(R.id.tv_rate);
                    holder.tv_mrp = (TextView) vi.findViewById(R.id.tv_mrp);
                    holder.tv_mfg_company = (TextView) vi.findViewById(R.id.tv_mfg_company);
                    holder.tv_scheme = (TextView) vi.findViewById(R.id.tv_scheme);
                    holder.tv_remark = (TextView) vi.findViewById(R.id.tv_remark);
                    holder.tr_push_sale = (TableRow) vi.findViewById(R.id.tr_push_sale);
                    vi.setTag(holder);
                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                if (pushSaleList.size() > 0) {
                    holder.tv_sr_no.setText(String.valueOf(position + 1)); //Serial Number
                    holder.tv_product_name.setText(pushSaleList.get(position).get("fld_prod_name").toString());
                    // Packing shows fld_unit_mesure, and the maker column shows fld_DMfg; each key
                    // matches what doInBackground stored, including "scheme" without the fld_
                    // prefix.
                    holder.tv_packing.setText(pushSaleList.get(position).get("fld_unit_mesure").toString());
                    holder.tv_rate.setText(pushSaleList.get(position).get("fld_rate").toString());
                    holder.tv_mrp.setText(pushSaleList.get(position).get("fld_mrp").toString());
                    holder.tv_mfg_company.setText(pushSaleList.get(position).get("fld_DMfg").toString());
                    holder.tv_scheme.setText(pushSaleList.get(position).get("scheme").toString());
                    holder.tv_remark.setText(pushSaleList.get(position).get("fld_remark").toString());
                }
                // Background alternates by position, so row 0 gets row2 and row 1 gets row1. It is
                // set on every bind so recycled rows take the right colour.
                if (position % 2 == 0) {
                    //even
                    holder.tr_push_sale.setBackgroundResource(R.color.row2);
                } else {
                    //odd
                    holder.tr_push_sale.setBackgroundResource(R.color.row1);
                }


            } catch (Exception e) {
                // Errors while binding are printed only, and the row view is returned anyway.
                e.printStackTrace();
            }
            return vi;
        }

        public class ViewHolder {
            public TextView tv_sr_no;
            public TextView tv_product_name;
            public TextView tv_packing;
            public TextView tv_rate;
            public TextView tv_mrp;
            public TextView tv_mfg_company;
            public TextView tv_scheme;
            public TextView tv_remark;
            public TableRow tr_push_sale;
        }
    }


    /**
     * Background process to get the push sale list
     */
    class get_push_sale extends AsyncTask<String, Void, String> {
        /**
         * onPreExecute replaces this with the shown dialog, and onPostExecute clears it.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanPushSaleList.this);

        @Override
        protected void onPreExecute() {
            // Cancelling the dialog calls cancel(true), so onCancelled runs instead of
            // onPostExecute and no list or toast is shown.
            super.onPreExecute();
            // Showing progress dialog
            dialog = ProgressDialog.show(ActSalesmanPushSaleList.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            // Only the back key cancels the dialog; taps outside it are ignored.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Reset so a failure from an earlier run does not carry into this one.
            exceptionToBeThrown = null;
            // The endpoint path is appended to the base URL shared through ClassGlobal.
            String getPushSaleURL = ClassGlobal.base_url + "/getPushSaleList";

            try {

                List<NameValuePair> param = new ArrayList<NameValuePair>();
                // The request carries only the salesman id.
                param.add(new BasicNameValuePair("salesman_id", salesman_id));
                ServiceHandler serviceClient = new ServiceHandler();
                // A null reply is reported like a parse failure, and it ends as an empty list.
                String json = serviceClient.makeServiceCall(getPushSaleURL, ServiceHandler.POST, param);
                if (json != null) {
                    try {
                        // Anything other than a top-level JSON array throws here before any row is
                        // added.
                        JSONArray jsonArrayProduct = new JSONArray(json);
                        // Each array element becomes one map. A missing key makes getString throw
                        // and stops the loop, but rows already added remain.
                        for (int i = 0; i < jsonArrayProduct.length(); i++) {
                            JSONObject c = jsonArrayProduct.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Every value is stored as a string through getString; the two id
                            // fields are kept but not displayed by the adapter.
                            map.put("fld_product_push_sale_id", c.getString("fld_product_push_sale_id"));
                            map.put("fld_product_id", c.getString("fld_product_id"));
                            map.put("fld_prod_name", c.getString("fld_prod_name"));
                            map.put("fld_unit_mesure", c.getString("fld_unit_mesure"));
                            map.put("fld_rate", c.getString("fld_rate"));
                            map.put("fld_mrp", c.getString("fld_mrp"));
                            map.put("fld_DMfg", c.getString("fld_DMfg"));
                            map.put("fld_remark", c.getString("fld_remark"));
                            map.put("scheme", c.getString("scheme"));

                            // Rows are added off the main thread; the adapter is created only in
                            // onPostExecute, after the loop ends.
                            pushSaleList.add(map);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                // Failures outside parsing, such as from the service call, are recorded the same
                // way.
                exceptionToBeThrown = e;
            }

            // The result is not used; the outcome is carried by pushSaleList and
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            // Taken once into a local so both checks below agree.
            Exception error = exceptionToBeThrown;
            try {
                // An IllegalArgumentException from dismiss, such as when the window is already
                // gone, is swallowed, and the field is nulled either way.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            } catch (IllegalArgumentException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            if (error != null)
                Toast.makeText(ActSalesmanPushSaleList.this, "Unable to load the list, please try again", Toast.LENGTH_SHORT).show();

            // Only a genuinely empty result, not a failed request, is told as no record.
            if (pushSaleList.size() > 0) {
                // Also reached after an error when some rows parsed: if the fourth element lacks a
                // key, three rows show together with the error toast.
                adapterPushSale = new LazyImageLoader_Order(ActSalesmanPushSaleList.this);
                lv_push_sale.setAdapter(adapterPushSale);
                adapterPushSale.notifyDataSetChanged();
                // The list becomes visible only here, once it has at least one row.
                lv_push_sale.setVisibility(View.VISIBLE);

            } else if (error == null) {
                // Shown only for a successful reply with no elements, such as [].
                Toast.makeText(ActSalesmanPushSaleList.this, "No Record Found.!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
