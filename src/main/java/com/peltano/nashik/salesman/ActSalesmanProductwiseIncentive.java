/*
 * Shows the logged-in salesman the incentive earned per product, loaded from the server when the
 * screen opens. init wires the footer links and reads the salesman id from shared preferences. It
 * starts get_push_sale only if a connection is found. That task posts the id and parses the JSON
 * array into incentiveList off the main thread. onPostExecute then either binds the list to
 * LazyImageLoader_Order or shows a toast. incentiveList and exceptionToBeThrown are activity
 * fields shared by the task and the adapter. Back and the home link both return to the salesman
 * sub-dashboard and close this screen.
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

public class ActSalesmanProductwiseIncentive extends Activity implements OnClickListener {

    TextView txt_header;
    ListView lv_push_sale;
    LinearLayout ll_contact_us, ll_about_us, ll_home;
    String salesman_id;
    /**
     * One map per incentive row, keyed by the JSON field names; get_push_sale fills it and the
     * adapter reads it by position.
     */
    ArrayList<HashMap<String, Object>> incentiveList;
    /**
     * Set by doInBackground when the request or the parsing fails, and cleared at the start of
     * each run. onPostExecute reads it to choose between the error toast and the no-record toast.
     */
    Exception exceptionToBeThrown;
    //========================= connection detector
    ClassConnectionDetector cd;
    /**
     * Created only after rows exist, so it stays null when the load fails or returns nothing.
     */
    LazyImageLoader_Order adapterIncentive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_productwise_incentive);
        init();
    }

    /**
     * Must run after setContentView, because every lookup here searches that layout.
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
        txt_header.setText("Productwise Incentive");
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // A missing user_id reads as an empty string, and that string is sent to the server
        // unchanged.
        salesman_id = sharedPreferences.getString("user_id", "");

        // Created before the task starts, so the background loop always has a list to add to.
        incentiveList = new ArrayList<HashMap<String, Object>>();
        // With no connection no task runs, so there is no dialog, no adapter and no toast.
        if (cd.isConnectingToInternet()) {
            // From Honeycomb on, plain execute() queues tasks on one serial thread, so the thread
            // pool executor is named to let this load run beside other tasks; earlier releases use
            // execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new get_push_sale().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new get_push_sale().execute();
        }
    }

    /**
     * Each footer link opens its target and finishes this activity, so it is not left underneath;
     * a click on any other view does nothing.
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
        // Returning true consumes the back key, so the default finish never runs and the user
        // lands on the sub-dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the sub-dashboard directly, with no confirmation, then finishes this screen.
     */
    protected void dialogOnBackPress() {
        startActivity(new Intent(this, ActSalesmanSubDashboard.class));
        finish();
    }

    /**
     * Adapter for the productwise incentive list
     */
    class LazyImageLoader_Order extends BaseAdapter {
        /**
         * Binds incentiveList rows to list_item_productwise_incentive views, and reuses recycled
         * rows through the ViewHolder kept in each view's tag.
         */
        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoader_Order(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the activity's list directly, so the count follows whatever that list holds
            // when the ListView asks.
            return incentiveList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself as an Integer, not the row map, so callers that need
            // data must index incentiveList.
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
                // A fresh row is inflated and its views are looked up once; a recycled row reuses
                // the holder from its tag, so findViewById is not repeated.
                if (vi == null) {
                    vi = inflater.inflate(R.layout.list_item_productwise_incentive, null);
                    holder = new ViewHolder();
                    holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
                    holder.tvProductName = (TextView) vi.findViewById(R.id.tvProductName);
                    holder.tvQuantity = (TextView) vi.findViewById(R.id.tvQuantity);
                    holder.tvIncentiveAmt = (TextView) vi.findViewById(R.id.tvIncentiveAmt);
                    holder.tvTotalIncentiveAmt = (TextView) vi.findViewById(R.id.tvTotalIncentiveAmt);
                    holder.tr_incentive_slab = (TableRow) vi.findViewById(R.id.tr_incentive_slab);
                    vi.setTag(holder);
                } else {
                    holder = (ViewHolder) vi.getTag();
                }

                if (incentiveList.size() > 0) {
                    holder.tv_sr_no.setText(String.valueOf(position + 1)); //Serial Number
                    holder.tvProductName.setText(incentiveList.get(position).get("fld_prod_name").toString());
                    // Quantity and period are joined with nothing between them, so "5" and "Days"
                    // show as "5Days".
                    holder.tvQuantity.setText(incentiveList.get(position).get("fld_qty").toString()+""+incentiveList.get(position).get("fld_period").toString());
                    holder.tvIncentiveAmt.setText(incentiveList.get(position).get("fld_per_qty_incentive_amt").toString());
                    holder.tvTotalIncentiveAmt.setText(incentiveList.get(position).get("fld_total_incentive_amt").toString());

                }
                // Rows alternate by position: 0, 2 and 4 get row2, while 1, 3 and 5 get row1. The
                // colour is set on every bind, so a recycled row never keeps its old colour.
                if (position % 2 == 0) {
                    //even
                    holder.tr_incentive_slab.setBackgroundResource(R.color.row2);
                } else {
                    //odd
                    holder.tr_incentive_slab.setBackgroundResource(R.color.row1);
                }


            } catch (Exception e) {
                // A binding failure is only printed, and the view is still returned as far as it
                // was filled.
                e.printStackTrace();
            }
            return vi;
        }

        public class ViewHolder {
            public TextView tv_sr_no;
            public TextView tvProductName;
            public TextView tvQuantity;
            public TextView tvIncentiveAmt;
            public TextView tvTotalIncentiveAmt;
            public TableRow tr_incentive_slab;
        }
    }


    /**
     * Background process to get the productwise incentive list
     */
    class get_push_sale extends AsyncTask<String, Void, String> {
        /**
         * onPreExecute replaces this with the dialog that ProgressDialog.show returns, and
         * onPostExecute sets it back to null.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanProductwiseIncentive.this);

        @Override
        protected void onPreExecute() {
            // The dialog is indeterminate and cancelable. Cancelling it calls cancel(true), so
            // AsyncTask calls onCancelled instead of onPostExecute and neither the list nor any
            // toast appears.
            super.onPreExecute();
            // Showing progress dialog
            dialog = ProgressDialog.show(ActSalesmanProductwiseIncentive.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            // Touches outside the dialog do not cancel it; only the back key does, through the
            // cancel listener.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared first so an error from an earlier run cannot be reported for this one.
            exceptionToBeThrown = null;
            // The endpoint path is appended to the shared base URL held in ClassGlobal.
            String getIncentiveURL = ClassGlobal.base_url + "/getProductwiseIncentive";

            try {

                List<NameValuePair> param = new ArrayList<NameValuePair>();
                // The salesman id is the only POST parameter.
                param.add(new BasicNameValuePair("salesman_id", salesman_id));
                ServiceHandler serviceClient = new ServiceHandler();
                // A null reply is a failed request; the list stays empty and the error is shown.
                String json = serviceClient.makeServiceCall(getIncentiveURL, ServiceHandler.POST, param);
                if (json != null) {
                    try {
                        // The reply must be a top-level JSON array; anything else throws
                        // JSONException here and leaves the list empty.
                        JSONArray jsonArrayProduct = new JSONArray(json);
                        // Each element becomes one map. getString throws on a missing key, which
                        // ends the loop, so rows added before that stay in the list and the error
                        // is still recorded.
                        for (int i = 0; i < jsonArrayProduct.length(); i++) {
                            JSONObject c = jsonArrayProduct.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Every value is stored through getString, so each one is kept as a
                            // string. The id fields are stored, but the adapter does not show
                            // them.
                            map.put("fld_product_wise_incentive_id", c.getString("fld_product_wise_incentive_id"));
                            map.put("fld_product_id", c.getString("fld_product_id"));
                            map.put("fld_qty", c.getString("fld_qty"));
                            map.put("fld_per_qty_incentive_amt", c.getString("fld_per_qty_incentive_amt"));
                            map.put("fld_total_incentive_amt", c.getString("fld_total_incentive_amt"));
                            map.put("fld_prod_name", c.getString("fld_prod_name"));
                            map.put("fld_period", c.getString("fld_period"));

                            // Rows are added on the background thread; the adapter is attached
                            // only in onPostExecute, after all adds are done.
                            incentiveList.add(map);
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
                // Any other failure, such as one from the service call, is recorded the same way.
                exceptionToBeThrown = e;
            }

            // The return value is unused; the outcome travels through incentiveList and
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            // Read once into a local so both checks below use the same value.
            Exception error = exceptionToBeThrown;
            try {
                // An IllegalArgumentException from dismiss, such as when the dialog's window is
                // already gone, is ignored. The field is cleared in every case.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            } catch (IllegalArgumentException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

            if (error != null) {
                Toast.makeText(ActSalesmanProductwiseIncentive.this, "Unable to load incentives", Toast.LENGTH_SHORT).show();
            }
            // An empty list after a failed request shows only the error toast.
            if (incentiveList.size() > 0) {
                // This branch is reached even after an error if some rows parsed: when the third
                // element lacks a key, the first two rows appear along with the error toast.
                adapterIncentive = new LazyImageLoader_Order(ActSalesmanProductwiseIncentive.this);
                lv_push_sale.setAdapter(adapterIncentive);
                // Called right after setAdapter, when the adapter already sees the full list.
                adapterIncentive.notifyDataSetChanged();
                // The list is made visible only here, once it has rows.
                lv_push_sale.setVisibility(View.VISIBLE);

            } else if (error == null) {
                // Shown only when both the request and the parsing succeed but the array has no
                // elements, as with a reply of [].
                Toast.makeText(ActSalesmanProductwiseIncentive.this, "No Record Found.!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
