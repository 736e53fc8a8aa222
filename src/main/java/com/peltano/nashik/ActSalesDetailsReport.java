/*
 * Shows a branch's sales report for a date range. onCreate reads the branch id, branch name and
 * the two dates from the launching intent, fills the header with blank totals, and posts those
 * values to the getBranchwiseReportDetails endpoint through a Volley queue shared by every
 * instance. The response supplies four report totals, kept in fields and shown in the header, plus
 * one entry per salesman, each turned into a string map in arrayListBranchDetails.
 * CustomListAdapter renders those maps as table rows with alternating colors, and tapping a
 * salesman's name opens ActCustomerSalesReport with the branch, that salesman and the same dates.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.peltano.nashik.customer.ActCustomerSalesReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesDetailsReport extends Activity {
    /**
     * Filled only when the intent carries extras; otherwise these stay null.
     */
    String strFromDate, strToDate, branchId, branchName;
    TextView tv_branch_name, tvTotalInvoiceCount, tvTotalInvoiceAmount, tvTotalOrderCount, tvTotalOrderAmount, txt_header;
    ListView list_sales_report;
    ProgressDialog dialog;
    CustomListAdapter mAdapter;
    ArrayList<HashMap<String, Object>> arrayListBranchDetails;
    /**
     * Start empty so the header shows blank totals until a response arrives; the success handler
     * overwrites them with the server's values.
     */
    String totalInvoiceCount = "", totalInvoiceAmount = "", totalOrderCount = "", totalOrderAmount = "";
    private static RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_sales_details_report);
        // Each key that is missing from the bundle falls back to an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            branchId = bundle.getString("branchId", "");
            branchName = bundle.getString("branchName", "");
            strFromDate = bundle.getString("strFromDate", "");
            strToDate = bundle.getString("strToDate", "");
        }
        arrayListBranchDetails = new ArrayList<>();

        tv_branch_name = findViewById(R.id.tv_branch_name);
        tvTotalInvoiceCount = findViewById(R.id.tvTotalInvoiceCount);
        tvTotalInvoiceAmount = findViewById(R.id.tvTotalInvoiceAmount);
        tvTotalOrderCount = findViewById(R.id.tvTotalOrderCount);
        tvTotalOrderAmount = findViewById(R.id.tvTotalOrderAmount);


        // The totals are still empty here, so the header starts blank.
        tv_branch_name.setText(branchName);
        tvTotalInvoiceCount.setText(totalInvoiceCount);
        tvTotalInvoiceAmount.setText(totalInvoiceAmount);
        tvTotalOrderCount.setText(totalOrderCount);
        tvTotalOrderAmount.setText(totalOrderAmount);

        list_sales_report = findViewById(R.id.list_sales_report);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Sales Report");

        // The request starts at once, and the list stays empty until the response is handled.
        getBranchwiseReportDetails();
    }

    private void getBranchwiseReportDetails() {
        // The dialog cannot be cancelled, so it blocks the screen until one of the two listeners
        // dismisses it.
        dialog = new ProgressDialog(ActSalesDetailsReport.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Branch Details..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest req = new StringRequest(Request.Method.POST,
                ClassGlobal.base_url + "getBranchwiseReportDetails",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The activity may be destroyed while the request is in flight, so the
                        // dialog is dismissed only while its window still exists.
                        if (!isDestroyed()) dialog.dismiss();
                        // Cleared so the rows reflect only this response.
                        arrayListBranchDetails.clear();
                        try {
                            JSONObject jo = new JSONObject(response);
                            // The inner try means a missing total stops reading the totals after
                            // it and leaves those fields at their earlier values (empty on first
                            // load), but the per-salesman parsing still runs.
                            try {
                                totalInvoiceCount = jo.getString("totalInvCnt");
                                totalInvoiceAmount = jo.getString("totalInvAmount");
                                totalOrderCount = jo.getString("totalOrdCnt");
                                totalOrderAmount = jo.getString("totalOrdAmount");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The array is read as a string and parsed again. A missing key throws
                            // JSONException, which the outer catch turns into a toast.
                            JSONArray ja = new JSONArray(jo.getString("branchWiseDetails"));
                            // These locals live only inside the try block and hide the same-named
                            // fields, so the finally block below reads the fields, not these
                            // per-row values.
                            String totalInvoiceAmount, totalInvoiceCount, salesmanName, salesmanId,
                                    totalOrderAmount, totalOrderCount;
                            for (int i = 0; i < ja.length(); i++) {
                                HashMap<String, Object> map = new HashMap<>();
                                JSONObject jo1 = ja.getJSONObject(i);
                                // Missing keys default to "0.00" for amounts, "0" for counts and
                                // "" for name and id, so the adapter's toString calls always find
                                // a value.
                                totalInvoiceAmount = jo1.has("totalInvoiceAmount") ? jo1.getString("totalInvoiceAmount") : "0.00";
                                totalInvoiceCount = jo1.has("totalInvoiceCount") ? jo1.getString("totalInvoiceCount") : "0";
                                salesmanName = jo1.has("fld_name") ? jo1.getString("fld_name") : "";
                                salesmanId = jo1.has("fld_SmanId") ? jo1.getString("fld_SmanId") : "";
                                totalOrderAmount = jo1.has("totalOrderAmount") ? jo1.getString("totalOrderAmount") : "0.00";
                                totalOrderCount = jo1.has("totalOrderCount") ? jo1.getString("totalOrderCount") : "0";

                                map.put("totalInvoiceAmount", totalInvoiceAmount);
                                map.put("totalInvoiceCount", totalInvoiceCount);
                                map.put("fld_name", salesmanName);
                                // Stored under "salesmanId" although the JSON key is "fld_SmanId";
                                // the row click handler reads this map key.
                                map.put("salesmanId", salesmanId);
                                map.put("totalOrderAmount", totalOrderAmount);
                                map.put("totalOrderCount", totalOrderCount);
                                arrayListBranchDetails.add(map);
                            }

                            // With no salesman entries only a toast appears and no adapter is set.
                            if (arrayListBranchDetails.size() > 0) {
                                if (!isDestroyed()) dialog.dismiss();
                                mAdapter = new CustomListAdapter(getApplicationContext(), arrayListBranchDetails);
                                list_sales_report.setAdapter(mAdapter);
                            } else {
                                Toast.makeText(getApplicationContext(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Unable to read report details..\nPlease try again..", Toast.LENGTH_LONG).show();
                        } finally {
                            // The invoice count is shown as the raw string, while the other three
                            // values go through Double.parseDouble and ClassGlobal.round with 2
                            // places.
                            tvTotalInvoiceCount.setText(totalInvoiceCount);
                            tvTotalInvoiceAmount.setText(!totalInvoiceAmount.equals("") ? ClassGlobal.round(Double.parseDouble(totalInvoiceAmount), 2) : "");
                            tvTotalOrderCount.setText(!totalOrderCount.equals("") ? ClassGlobal.round(Double.parseDouble(totalOrderCount), 2) : "");
                            tvTotalOrderAmount.setText(!totalOrderAmount.equals("") ? ClassGlobal.round(Double.parseDouble(totalOrderAmount), 2) : "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Called for network failures, for error statuses, and for timeouts once
                        // the retries are used up.
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Internal server error..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Form parameters for the POST body; the dates are sent exactly as they arrived in
                // the intent.
                Map<String, String> params = new HashMap<>();
                params.put("branchId", branchId);
                params.put("fromDate", strFromDate);
                params.put("toDate", strToDate);
                return params;
            }
        };
        // Each attempt waits 25 seconds, with Volley's default retry count and backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(25 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue, created on first use, is shared by every call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(req);
    }

    /**
     * Adapter over the map list built in the response handler; each map holds one salesman's
     * counts and amounts as strings.
     */
    class CustomListAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        Context context;
        ArrayList<HashMap<String, Object>> arrayListBranch;

        public CustomListAdapter(Context context, ArrayList<HashMap<String, Object>> arrayListBranch) {
            this.context = context;
            this.arrayListBranch = arrayListBranch;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrayListBranch.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the map, so any code that needs a row's data must index
            // arrayListBranch.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // One view type per row. Together with getItemViewType returning the position, this
            // means ListView only hands back a recycled view to the position it was built for.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Views are filled only when first created. A recycled view passed in was built for
            // this same position and already holds its data.
            if (convertView == null) {
                // A missing view id or map entry is printed and the row is returned as far as it
                // was filled.
                try {
                    convertView = inflater.inflate(R.layout.item_sales_report_list, null);
                    viewHolder = new ViewHolder();

                    viewHolder.tv_branch_name = convertView.findViewById(R.id.tv_branch_name);
                    viewHolder.tv_invoice_no_of = convertView.findViewById(R.id.tv_invoice_no_of);
                    viewHolder.tv_invoice_amount = convertView.findViewById(R.id.tv_invoice_amount);
                    viewHolder.tv_no_of_so = convertView.findViewById(R.id.tv_no_of_so);
                    viewHolder.tv_so_amount = convertView.findViewById(R.id.tv_so_amount);
                    viewHolder.tr_salesreport = (TableRow) convertView.findViewById(R.id.tr_salesreport);
                    // The stored strings are shown as they are; unlike the header totals, they are
                    // not rounded.
                    viewHolder.tv_invoice_amount.setText(arrayListBranch.get(position).get("totalInvoiceAmount").toString());


                    viewHolder.tv_invoice_no_of.setText(arrayListBranch.get(position).get("totalInvoiceCount").toString());
                    viewHolder.tv_branch_name.setText(arrayListBranch.get(position).get("fld_name").toString());

                    viewHolder.tv_so_amount.setText(arrayListBranch.get(position).get("totalOrderAmount").toString());
                    viewHolder.tv_no_of_so.setText(arrayListBranch.get(position).get("totalOrderCount").toString());


                    // The name is colored as a link cue because it is the only clickable part of
                    // the row.
                    viewHolder.tv_branch_name.setTextColor(getResources().getColor(R.color.blue));
                    viewHolder.tv_branch_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The final position captured here is the row this view was built for,
                            // so the click opens that salesman's report.
                            Intent iget = new Intent(ActSalesDetailsReport.this, ActCustomerSalesReport.class);
                            Bundle b = new Bundle();
                            b.putString("branchId", branchId);
                            b.putString("branchName", branchName);
                            b.putString("salesmanId", arrayListBranch.get(position).get("salesmanId").toString());
                            b.putString("salesmanName", arrayListBranch.get(position).get("fld_name").toString());
                            b.putString("strFromDate", strFromDate);
                            b.putString("strToDate", strToDate);
                            iget.putExtras(b);
                            startActivity(iget);
                        }
                    });

                    // Even positions use row2 and odd positions use row1; for example, position 0
                    // gets row2 and position 1 gets row1.
                    if(position % 2 == 0)
                        viewHolder.tr_salesreport.setBackgroundResource(R.color.row2);
                    else
                        viewHolder.tr_salesreport.setBackgroundResource(R.color.row1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }

        /**
         * Not attached as a view tag, so it only groups the views while a row is being built.
         */
        public class ViewHolder {
            public TextView tv_branch_name, tv_invoice_no_of, tv_invoice_amount, tv_no_of_so, tv_so_amount;
            public TableRow tr_salesreport;
        }
    }
}
