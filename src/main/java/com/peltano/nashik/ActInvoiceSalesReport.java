/*
 * Shows one customer's invoices for a branch, salesman and date range, fetched with a single POST
 * to the getCustomerwiseReport endpoint. onCreate reads the selection from the launching intent's
 * extras, fills the header and starts the request. The Volley listener parses the reply into
 * arrayListInvoiceDetails, hands that list to CustomListAdapter and writes the rounded total on
 * screen. The progress dialog, the request queue and the invoice list are fields shared by
 * onCreate, the listeners and onDestroy, so the queue exists only after the request method has
 * run.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActInvoiceSalesReport extends Activity {

    TextView txt_header;
    /**
     * Filled from intent extras in onCreate, each defaulting to an empty string when its key is
     * absent; they stay null if the intent has no extras at all, and getParams sends them as they
     * are.
     */
    String branchId, salesmanId, strFromDate, strToDate;

    ProgressDialog dialog;
    /*LISTVIEW*/
    ListView list_sales_report;
    CustomListAdapter mAdapter;
    ArrayList<HashMap<String, Object>> arrayListInvoiceDetails;
    /**
     * Holds the raw totalInvAmount text from the reply; it stays empty when the reply lacks that
     * key, and the finally block then shows a blank total.
     */
    String totalInvoiceCount = "";
    String totalInvoiceAmount = "";
    TextView tv_branch_name, tvTotalInvoiceCount, tvTotalInvoiceAmount, tvTotalOrderAmount, tvTotalOrderCount;
    String branchName, salesmanName, custName, custId;
    /**
     * Created by the request method and kept in a field so that onDestroy can stop it.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_invoice_sales_report);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            branchId = bundle.getString("branchId", "");
            branchName = bundle.getString("branchName", "");
            salesmanId = bundle.getString("salesmanId", "");
            salesmanName = bundle.getString("salesmanName", "");
            strFromDate = bundle.getString("strFromDate", "");
            strToDate = bundle.getString("strToDate", "");
            custName = bundle.getString("custName", "");
            custId = bundle.getString("custId", "");
        }
        arrayListInvoiceDetails = new ArrayList<>();
        tv_branch_name = (TextView) findViewById(R.id.tv_branch_name);
        tvTotalInvoiceAmount=(TextView)findViewById(R.id.tvTotalInvoiceAmount);
        // Branch A, salesman B and customer C give the heading "A --> B --> C".
        tv_branch_name.setText(branchName + " --> " + salesmanName + " --> " + custName);
        // Still empty at this point; the real total arrives with the server reply.
        tvTotalInvoiceAmount.setText(totalInvoiceAmount);
        list_sales_report = (ListView) findViewById(R.id.list_sales_report);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Sales Report");
        // Starts the screen's only network call; the list stays empty until its reply arrives.
        getSalesManwiseReportDetails();
    }

    @Override
    protected void onDestroy() {
        // The queue is null if the activity is destroyed before any request was made; stopping it
        // halts Volley's dispatch threads so queued work is no longer processed.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void getSalesManwiseReportDetails() {
        // The dialog cannot be cancelled, so it blocks the screen until one of the two listeners
        // dismisses it.
        dialog = new ProgressDialog(ActInvoiceSalesReport.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Branch Details..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "getCustomerwiseReport", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The isDestroyed check keeps the code from dismissing a dialog whose activity is
                // already gone; the error listener uses the same guard.
                if (!isDestroyed()) dialog.dismiss();
                // Clearing first keeps rows from an earlier reply out of the list.
                arrayListInvoiceDetails.clear();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONArray jsonInvoiceHeader;
                    // A missing totalInvAmount is only logged, so the rows can still be read and
                    // the total keeps its previous value.
                    try {
                        totalInvoiceAmount = jsonObj.getString("totalInvAmount");
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }

                    // getString returns the array's text whether the server sent a JSON array or a
                    // string holding one, and new JSONArray parses either form; a missing
                    // customerWise key throws JSONException and jumps to the catch.
                    jsonInvoiceHeader = new JSONArray(jsonObj.getString("customerWise"));
                    for (int a = 0; a < jsonInvoiceHeader.length(); a++) {
                        HashMap<String, Object> map = new HashMap<>();
                        JSONObject jsonTemp = jsonInvoiceHeader.getJSONObject(a);

                        // Defaults cover absent keys: an invoice without invoice_amount shows
                        // 0.00, one without Prefix shows 0, and one without InvNo shows an empty
                        // number.
                        String invAmount = "0.00";
                        String InvDate = "0";
                        String InvNo = "";
                        String Prefix = "0";
                       if (jsonTemp.has("invoice_amount"))
                            invAmount = jsonTemp.getString("invoice_amount");
                        if (jsonTemp.has("InvDate"))
                            InvDate = jsonTemp.getString("InvDate");
                        if (jsonTemp.has("InvNo"))
                            InvNo = jsonTemp.getString("InvNo");
                        if (jsonTemp.has("Prefix"))
                            Prefix = jsonTemp.getString("Prefix");

                        // These keys must match the ones getView reads; note that invoice_amount
                        // is stored as invoiceAmount.
                        map.put("invoiceAmount",invAmount);
                        map.put("InvDate", InvDate);
                        map.put("InvNo", InvNo);
                        map.put("Prefix", Prefix);

                        arrayListInvoiceDetails.add(map);
                    }
                    // An empty customerWise array only shows a toast and no adapter is set, so
                    // CustomListAdapter is never built for zero rows.
                    if (arrayListInvoiceDetails.size() > 0) {
                        if (!isDestroyed()) dialog.dismiss();
                        // The adapter holds this same list object rather than a copy.
                        mAdapter = new CustomListAdapter(getApplicationContext(), arrayListInvoiceDetails);
                        list_sales_report.setAdapter(mAdapter);

                    } else {
                        Toast.makeText(getApplicationContext(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to read report details..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
                finally {
                    try {
                        tvTotalInvoiceAmount.setText(totalInvoiceAmount.equals("")?"":ClassGlobal.round(Double.parseDouble(totalInvoiceAmount),2));
                    } catch (NumberFormatException ex) {
                        tvTotalInvoiceAmount.setText("");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, HTTP errors and connection failures all end here with the same toast,
                // and the list is left unchanged.
                if (!isDestroyed()) dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Internal server error..\nPlease try again..", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body; the fields are read when the
                // request is sent, after onCreate has set them.
                Map<String, String> param = new HashMap<>();
                param.put("branchId", branchId);
                param.put("fromDate", strFromDate);
                param.put("toDate", strToDate);
                param.put("salesmanId", salesmanId);
                param.put("custId", custId);
                return param;
            }
        };
        // The first attempt has a 25000 ms timeout and one retry is allowed. With a backoff
        // multiplier of 1.0 the retry's timeout grows to 50000 ms, so a failing call can take
        // about 75 seconds before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1.0f));
        // Each call builds a new queue and stores it in the field that onDestroy stops.
        queue = Volley.newRequestQueue(getApplicationContext());
        queue.add(request);
    }


    /**
     * Binds each invoice map to a table-row layout; the backing list is the activity's
     * arrayListInvoiceDetails.
     */
    class CustomListAdapter extends BaseAdapter {

        Context context;
        private LayoutInflater inflater = null;
        ArrayList<HashMap<String, Object>> arrayListInvoice;

        public CustomListAdapter(Context context, ArrayList<HashMap<String, Object>> arrayListInvoice) {
            this.context = context;
            this.arrayListInvoice = arrayListInvoice;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return arrayListInvoice.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the row's map, so code that needs row data must index
            // arrayListInvoice.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Each position gets its own view type, so ListView only hands back a recycled view
            // for that same position. getView relies on this because it fills a row only when
            // convertView is null. The adapter is set only when the list has rows, so this count
            // is at least one.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;

            // A reused view already shows this position's data, so it is returned unchanged.
            if (convertView == null) {
                try {
                    vi = inflater.inflate(R.layout.item_invoice_report_list, null);
                    ViewHolder holder = new ViewHolder();
                    holder.tv_invoice_no = (TextView) vi.findViewById(R.id.tv_invoice_no);
                    holder.tv_invoice_date = (TextView) vi.findViewById(R.id.tv_invoice_date);
                    holder.tv_invoice_amount = (TextView) vi.findViewById(R.id.tv_invoice_amount);
                    holder.tr_salesreport = (TableRow) vi.findViewById(R.id.tr_salesreport);
                    holder.tv_invoice_date.setText(arrayListInvoice.get(position).get("InvDate").toString());
                    // Prefix A and InvNo 12 display as "A / 12".
                    holder.tv_invoice_no.setText(arrayListInvoice.get(position).get("Prefix").toString() + " / " + arrayListInvoice.get(position).get("InvNo").toString());
                    holder.tv_invoice_amount.setText(arrayListInvoice.get(position).get("invoiceAmount").toString());
                    holder.tv_invoice_no.setTextColor(getResources().getColor(R.color.black));
                    // Even positions use row2 and odd ones use row1, so position 0 gets row2 and
                    // position 1 gets row1.
                    if (position % 2 == 0) {
                        holder.tr_salesreport.setBackgroundResource(R.color.row2);
                    } else {
                        holder.tr_salesreport.setBackgroundResource(R.color.row1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return vi;
        }

        /**
         * Groups the row's views while a newly inflated row is being bound.
         */
        public class ViewHolder {
            public TableRow tr_salesreport;
            public TextView tv_invoice_no;
            public TextView tv_invoice_date;
            public TextView tv_invoice_amount;
        }
    }
}
