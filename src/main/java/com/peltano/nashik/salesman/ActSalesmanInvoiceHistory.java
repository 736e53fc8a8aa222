/*
 * Shows an invoice-history report for one salesman and one customer over a date range taken from
 * the launching Intent. onCreate fills the header labels from the extras and, when a connection is
 * reported, starts fetch_daily_schedule and attaches the list adapter. The task posts the salesman
 * id from shared preferences with the dates and customer id, and parses the JSON array into row
 * maps and a running BigDecimal total. Its onPostExecute then appends the rows to
 * arrayList_invoice, which the adapter reads by position, and shows either the total or the
 * no-record label. The footer links and the Back key open other screens and finish this one.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanInvoiceHistory extends Activity {
    /**
     * Copied from the launching Intent in onCreate; the dates and customer id are sent as request
     * parameters, and the two names are only displayed. A missing extra is null.
     */
    String from_date, to_date, fld_cust_id, fld_cust_name, salesName;
    /**
     * Written on the task's worker thread and read in its onPostExecute, which AsyncTask runs
     * after doInBackground has finished, so the value is visible there. Null means no failure path
     * was taken.
     */
    Exception exceptionToBeThrown;

    String fld_OrderNo, fld_OrderDate, fld_InvNo, fld_InvDate, fld_DueDate, invAmt,fld_Prefix;

    /**
     * Backing list for the adapter, which reads it by position. It is changed only on the UI
     * thread, when onPostExecute appends the task's rows.
     */
    ArrayList<HashMap<String, Object>> arrayList_invoice;

    ClassConnectionDetector cd;

    LazyImageLoader_daily_schedule adapter;
    ListView lv_invoice_history;
    TextView tv_salesman_name, tv_customer_name, tv_from_date, tv_to_date, tv_total_amount, tv_no_record_found, txt_header;
    LinearLayout ll_contact_us, ll_about_us, ll_home;
    /**
     * Running sum of every parsed invAmt. It is built in doInBackground, shown in onPostExecute,
     * and starts at zero for each activity instance.
     */
    BigDecimal total_invAmt = BigDecimal.ZERO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_invoice_history);

        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Invoice History Report");

        Intent intent = getIntent();
        from_date = intent.getStringExtra("from_date");
        to_date = intent.getStringExtra("to_date");
        fld_cust_id = intent.getStringExtra("fld_cust_id");
        fld_cust_name = intent.getStringExtra("fld_cust_name");
        salesName = intent.getStringExtra("salesName");

        tv_from_date = (TextView) findViewById(R.id.tv_from_date);
        tv_to_date = (TextView) findViewById(R.id.tv_to_date);
        tv_salesman_name = (TextView) findViewById(R.id.tv_salesman_name);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
        tv_no_record_found = (TextView) findViewById(R.id.tv_no_record_found);

        tv_customer_name.setText(fld_cust_name);
        tv_from_date.setText(from_date);
        tv_to_date.setText(to_date);
        tv_salesman_name.setText(salesName);

        lv_invoice_history = (ListView) findViewById(R.id.lv_invoice_history);

        arrayList_invoice = new ArrayList<>();

        cd = new ClassConnectionDetector(getApplicationContext());
        // With no connection reported, no task runs and no adapter is set, so the list stays empty
        // and only the toast and the footer do anything.
        if (cd.isConnectingToInternet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The adapter is created after the task starts. This works because onPostExecute
                // is posted to the main thread and cannot run until onCreate returns. Both
                // branches differ only in how the task is started.
                new fetch_daily_schedule().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                adapter = new LazyImageLoader_daily_schedule(ActSalesmanInvoiceHistory.this);
                lv_invoice_history.setAdapter(adapter);

            } else {
                new fetch_daily_schedule().execute();
                adapter = new LazyImageLoader_daily_schedule(ActSalesmanInvoiceHistory.this);
                lv_invoice_history.setAdapter(adapter);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // The footer listeners are set whether or not the fetch started.
        footer();
    }

    /**
     * Each of the three footer links starts its screen and then finishes this activity, so this
     * report is not kept behind the new screen.
     */
    public void footer() {

        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

        ll_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent inv_his = new Intent(ActSalesmanInvoiceHistory.this, ActSalesmanMainDashboard.class);
                startActivity(inv_his);
                ActSalesmanInvoiceHistory.this.finish();
            }
        });

        ll_about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent inv_his = new Intent(ActSalesmanInvoiceHistory.this, ActAboutUs.class);
                startActivity(inv_his);
                ActSalesmanInvoiceHistory.this.finish();
            }
        });
        ll_contact_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent inv_his = new Intent(ActSalesmanInvoiceHistory.this, ActContactUs.class);
                startActivity(inv_his);
                ActSalesmanInvoiceHistory.this.finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by a move to the dashboard, so the default handling never
        // runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true; // consume.
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the dashboard with no Intent flags and finishes this report.
     */
    protected void dialogOnBackPress() {

        Intent mainIntent = new Intent(ActSalesmanInvoiceHistory.this,
                ActSalesmanMainDashboard.class);
        startActivity(mainIntent);
        this.finish();
    }

    /**
     * Loads the invoice rows. onPreExecute shows a cancellable progress dialog, doInBackground
     * posts the request and parses rows into its own list, and onPostExecute, on the UI thread,
     * closes the dialog and publishes the rows. Cancelling the dialog cancels the task, and a
     * cancelled AsyncTask calls onCancelled instead of onPostExecute, so nothing is published.
     */
    class fetch_daily_schedule extends AsyncTask<String, Void, String> {
        ProgressDialog dialog = new ProgressDialog(
                ActSalesmanInvoiceHistory.this);
        /**
         * Rows parsed off the UI thread. They stay here until onPostExecute copies them into
         * arrayList_invoice, so the adapter never reads a list that another thread is changing.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(ActSalesmanInvoiceHistory.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            // cancel(true) also requests an interrupt of the worker thread.
                            fetch_daily_schedule.this.cancel(true);
                        }
                    });
            // Back still cancels the dialog and the task; touches outside the dialog do not.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... values) {

            // Cleared first, so that only a failure from this run is reported.
            exceptionToBeThrown = null;
            // The salesman id comes from the preference key user_id. If that key was never stored,
            // an empty string is sent.
            String UserId = getSharedPreferences("preferences", MODE_PRIVATE)
                    .getString("user_id", "");

            String invoice_history_url = ClassGlobal.base_url + "/salesman_invoice_history";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();

                nameValuePairs.add(new BasicNameValuePair("salesId", UserId));
                nameValuePairs.add(new BasicNameValuePair("from_date", from_date));
                nameValuePairs.add(new BasicNameValuePair("to_date", to_date));
                nameValuePairs.add(new BasicNameValuePair("custId", fld_cust_id));

                ServiceHandler serviceClient = new ServiceHandler();

                // The POST body carries salesId, from_date, to_date and custId. A null return is
                // handled as a failure in the else branch below.
                String json = serviceClient.makeServiceCall(invoice_history_url,
                        ServiceHandler.POST, nameValuePairs);

                Log.d("Create Prediction Request: ", "> " + json);

                if (json != null) {

                    try {
                        HashMap<String, Object> map;
                        String fld_OrderNo, fld_OrderDate, fld_InvNo, fld_Prefix, fld_InvDate, fld_DueDate, invAmt;
                        // The response must be a top-level JSON array. An object or other text
                        // throws JSONException here, before any row is parsed.
                        JSONArray JA_order_list = new JSONArray(json);
                        for (int i = 0; i < JA_order_list.length(); i++) {

                            JSONObject order_product = JA_order_list
                                    .getJSONObject(i);

                            map = new HashMap<>();

                            // getString throws JSONException when a key is missing, which ends the
                            // loop; rows added before that stay in rows. Numeric JSON values come
                            // back in their string form.
                            fld_OrderNo = order_product.getString("fld_OrderNo");
                            fld_OrderDate = order_product.getString("fld_OrderDate");
                            fld_InvNo = order_product.getString("fld_InvNo");
                            fld_Prefix = order_product.getString("fld_Prefix");
                            fld_InvDate = order_product.getString("fld_InvDate");
                            fld_DueDate = order_product.getString("fld_DueDate");
                            invAmt = order_product.getString("invAmt");

                            map.put("fld_OrderNo", fld_OrderNo);
                            map.put("fld_OrderDate", fld_OrderDate);
                            map.put("fld_InvNo", fld_InvNo);
                            map.put("fld_Prefix", fld_Prefix);
                            map.put("fld_InvDate", fld_InvDate);
                            map.put("fld_DueDate", fld_DueDate);
                            map.put("invAmt", invAmt);

                            // The total is an exact decimal sum of the string amounts, for example
                            // "100.50" + "200.25" gives 300.75. It is never reset, which relies on
                            // each activity instance running the fetch only once.
                            total_invAmt = total_invAmt.add(new BigDecimal(invAmt.trim()));

                            // The row is added after its amount is parsed. If invAmt is not
                            // numeric, the outer catch stops the loop before the row is kept, and
                            // the failure is reported.
                            rows.add(map);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                        return null;
                    }
                } else {
                    // No rows are parsed, and the method falls through to return null. The
                    // exception field carries the failure to onPostExecute.
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }

            } catch (Exception ex) {
                exceptionToBeThrown = ex;
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Reports any failure recorded by doInBackground before the dialog is closed.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Unable to load invoices", Toast.LENGTH_SHORT).show();
            }

            // Dismissing a dialog whose window is no longer attached can throw
            // IllegalArgumentException. That case is ignored, and the field is cleared either way.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

            // Appends rather than replaces. With one fetch per instance, the list is empty before
            // this call.
            arrayList_invoice.addAll(rows);
            // A null response, a parse failure on the first row, or an empty array all end up in
            // the "no record" branch; only the empty array is told as no record. Rows parsed
            // before a failure are still shown.
            if (arrayList_invoice.size() > 0) {

                // toPlainString never uses exponent form and keeps every digit of the sum.
                tv_total_amount.setText(total_invAmt.toPlainString());

                // Makes the ListView re-query getCount, which is now the backing list's size, and
                // rebind its rows.
                adapter.notifyDataSetChanged();
                tv_no_record_found.setVisibility(View.GONE);
                lv_invoice_history.setVisibility(View.VISIBLE);

            } else {
                // When nothing is shown, the total label keeps whatever text the layout gave it.
                tv_no_record_found.setVisibility(View.VISIBLE);
                lv_invoice_history.setVisibility(View.GONE);

                if (exceptionToBeThrown == null)
                    Toast.makeText(getApplicationContext(), "No Record Found.!",
                            Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Adapter over arrayList_invoice. getItem and getItemId both return the position, so they give
     * callers no row data.
     */
    class LazyImageLoader_daily_schedule extends BaseAdapter {

        private Activity activity;

        private LayoutInflater inflater = null;

        public LazyImageLoader_daily_schedule(Activity a) {
            activity = a;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {

            return arrayList_invoice.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the row views found once per inflated row. It is stored as the view's tag, so
         * recycled rows skip findViewById.
         */
        public class ViewHolder {

            public TextView tv_sr_no;
            public TextView tv_Order_No;
            public TextView tv_Order_Date;
            public TextView tv_Invoice_No;
            public TextView tv_Invoice_Date;
            public TextView tv_Due_Date;
            public TextView tv_Total_Amt;
            TableRow tr_salesman_invoice;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            try {

                // A row is inflated only when the ListView offers none to recycle. Inflating with
                // a null parent means the layout parameters of the row XML's root are not applied.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_salesman_invoice_history, null);
                    holder = new ViewHolder();

                    holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
                    holder.tv_Order_No = (TextView) convertView.findViewById(R.id.tv_Order_No);
                    holder.tv_Order_Date = (TextView) convertView.findViewById(R.id.tv_Order_Date);
                    holder.tv_Invoice_No = (TextView) convertView.findViewById(R.id.tv_Invoice_No);
                    holder.tv_Invoice_Date = (TextView) convertView.findViewById(R.id.tv_Invoice_Date);
                    holder.tv_Due_Date = (TextView) convertView.findViewById(R.id.tv_Due_Date);
                    holder.tv_Total_Amt = (TextView) convertView.findViewById(R.id.tv_Total_Amt);
                    holder.tr_salesman_invoice=(TableRow) convertView.findViewById(R.id.tr_salesman_invoice);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (arrayList_invoice.size() > 0) {


                    // Serial numbers count from 1: position 0 shows 1 and position 4 shows 5.
                    int srNo = position + 1;
                    holder.tv_sr_no.setText(String.valueOf(srNo));

                    String Order_No, Order_Date, Invoice_No, Invoice_Date, Due_Date,
                            Total_Amt;

                    // Values are read by the keys doInBackground stored and shown as stored, so
                    // dates and amounts appear exactly as the server sent them.
                    Order_No = arrayList_invoice.get(position).get("fld_OrderNo").toString();

                    Order_Date = arrayList_invoice.get(position).get("fld_OrderDate").toString();

                    Invoice_No = arrayList_invoice.get(position).get("fld_InvNo").toString();

                    Invoice_Date = arrayList_invoice.get(position).get("fld_InvDate").toString();

                    Due_Date = arrayList_invoice.get(position).get("fld_DueDate").toString();

                    Total_Amt = arrayList_invoice.get(position).get("invAmt").toString();

                    holder.tv_sr_no.setText(String.valueOf(srNo));
                    holder.tv_Order_No.setText(Order_No);
                    holder.tv_Order_Date.setText(Order_Date);
                    holder.tv_Invoice_No.setText(Invoice_No);
                    holder.tv_Invoice_Date.setText(Invoice_Date);
                    holder.tv_Due_Date.setText(Due_Date);
                    holder.tv_Total_Amt.setText(Total_Amt);

                    // Rows alternate colours by position: positions 0, 2 and 4 get row2, while 1,
                    // 3 and 5 get row1. The colour is set on every bind, so a recycled view never
                    // keeps the colour of its earlier position.
                    if (position%2==0)
                        holder.tr_salesman_invoice.setBackgroundResource(R.color.row2);
                    else
                        holder.tr_salesman_invoice.setBackgroundResource(R.color.row1);

                }

            } catch (Exception e) {
                // A failure while binding a row is only logged, and the view is returned as far as
                // it was filled.
                e.printStackTrace();
            }
            return convertView;
        }
    }

}
