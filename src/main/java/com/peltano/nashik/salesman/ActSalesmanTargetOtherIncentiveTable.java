/*
 * Shows a salesman's other-incentive table for a chosen year and incentive category. On create it
 * posts to the year service, fills the year spinner with the current year preselected, and only
 * then starts a background task that fills the incentive-for spinner. The submit button posts the
 * salesman id, category and year to the table service and binds the returned rows and totals to
 * the list and summary fields. Both Volley calls share one request queue, which is stopped in
 * onDestroy, while the category list is fetched through ServiceHandler on an AsyncTask.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.IncentiveSlab;
import com.peltano.nashik.model.IncentiveTable;
import com.peltano.nashik.model.Year;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanTargetOtherIncentiveTable extends Activity {
    TextView txt_header, tv_target_amount, tv_incentive_amt, tv_target_amount_title, tv_submit;
    Spinner spinner_incentive_for, spinner_year;
    ListView lv_incentive_table;
    AdapterIncentiveTable adapterIncentiveTable;
    /**
     * Set by the background category task and read on the UI thread in onPostExecute; a non-null
     * value means the category fetch or parse failed.
     */
    Exception exceptionToBeThrown;
    /**
     * Category entries for the incentive-for spinner, with a "Select" placeholder in slot 0 once a
     * reply parses; recreated in getYears just before the task that fills it.
     */
    ArrayList<IncentiveSlab> List_Incentive_Slab;
    /**
     * Hold the category name and id of the current incentive-for selection; incentive_for stays
     * null until the spinner reports a selection.
     */
    String incentive_for, Other_inc_id;

    LinearLayout ll_home, ll_about_us, ll_contact_us;

    /**
     * Taken from the last row of the table reply, since each row overwrites them.
     */
    String total_incentive, total_target;
    ClassConnectionDetector cd;

    /**
     * Backing list for AdapterIncentiveTable, which reads this field directly, so replacing the
     * field changes what the adapter shows.
     */
    ArrayList<IncentiveTable> incentiveTableArrayList;

    ArrayList<Year> yearArrayList = new ArrayList<>();
    ArrayAdapter<Year> yearArrayAdapter;
    /**
     * Text and id of the chosen year; if the year call fails these defaults ("" and "0") are what
     * the table request sends.
     */
    String str_year = "";
    String yearId = "0";

    public HashMap<String, Object> map = new HashMap<>();

    private RequestQueue requestQueue;

    /**
     * Wires views and footer, loads years only when a connection is detected, and sets the submit
     * handler that validates the category before fetching the table.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_target_other_incentive_table);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Other Slabwise Incentive Table");
        tv_target_amount = (TextView) findViewById(R.id.tv_target_amount);
        tv_incentive_amt = (TextView) findViewById(R.id.tv_incentive_amt);
        tv_target_amount_title = (TextView) findViewById(R.id.tv_target_amount_title);

        spinner_incentive_for = (Spinner) findViewById(R.id.spinner_incentive_for);
        spinner_year = (Spinner) findViewById(R.id.spinner_year);

        lv_incentive_table = (ListView) findViewById(R.id.lv_incentive_table);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        footer();

        cd = new ClassConnectionDetector(getApplicationContext());
        if (cd.isConnectingToInternet()) {
            getYears();
        } else {
            Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
        }

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    // A null value means the category spinner never reported a selection, and
                    // "Select" is the placeholder in slot 0; both block the request.
                    if (incentive_for == null || incentive_for.equalsIgnoreCase("Select")) {
                        Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "Please Select Incentive For", Toast.LENGTH_SHORT).show();
                    } else {
                        // The title uses the year text as it stands at click time, so with no year
                        // loaded it reads just "Target Amt ".
                        tv_target_amount_title.setText("Target Amt " + str_year);
                        getSalesmanIncentiveTable();
                    }
                } else {
                    Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts with no parameters and expects an object whose "year" array holds id, label and
     * current-year flag for each year; every later step, including the category fetch, runs from
     * the success path.
     */
    private void getYears() {
        final ProgressDialog progressDialog = new ProgressDialog(ActSalesmanTargetOtherIncentiveTable.this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A fresh list is needed because the adapter built below wraps this exact instance.
        yearArrayList = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "get_year", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The listener can fire after the activity is gone, and dismissing a dialog of a
                // destroyed activity is avoided.
                if (!isDestroyed()) progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("year");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Year year = new Year();
                            year.setFld_year_id(object.getString("fld_year_id"));
                            year.setFld_year(object.getString("fld_year"));
                            year.setFld_current_year(object.getString("fld_current_year"));
                            yearArrayList.add(year);
                        }
                    } else {
                        Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "No year ..", Toast.LENGTH_LONG).show();
                    }

                    yearArrayAdapter = new ArrayAdapter<>(ActSalesmanTargetOtherIncentiveTable.this,
                            R.layout.spinner_dropdown, yearArrayList);
                    yearArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                    yearArrayAdapter.notifyDataSetChanged();
                    spinner_year.setAdapter(yearArrayAdapter);
                    // Passing false selects without animation; the index comes from the
                    // current-year flag, or 0 if none is flagged.
                    spinner_year.setSelection(getCurrentYear(), false);

                    // The selection is read directly because the listener is attached only
                    // afterwards; an empty list gives a negative position, which the check skips.
                    int position = spinner_year.getSelectedItemPosition();
                    if (position >= 0) {
                        str_year = yearArrayList.get(position).getFld_year();
                        yearId = yearArrayList.get(position).getFld_year_id();
                    }

                    spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            str_year = yearArrayList.get(position).getFld_year();
                            yearId = yearArrayList.get(position).getFld_year_id();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // The category task is started here, so a failed year call also leaves the
                    // category spinner empty and submit refused.
                    List_Incentive_Slab = new ArrayList<>();
                    new getIncentiveSlab().execute();
                } catch ( JSONException e) {
                    Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroyed()) progressDialog.dismiss();
                Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            // The year service takes no form fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };

        // One queue serves every call and is stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ActSalesmanTargetOtherIncentiveTable.this);
        }
        requestQueue.add(request);
    }

    /**
     * Returns the index of the first year whose flag trims to "1"; flags "0","1","1" give 1, and
     * with no match, or an exception such as a null flag, it returns 0.
     */
    private int getCurrentYear() {
        int currentYearPosition = 0;
        try {
            for (int i = 0; i < yearArrayList.size(); i++) {
                if (yearArrayList.get(i).getFld_current_year().trim().equals("1")) {
                    return i;
                }
            }
        } catch (Exception e) {

        }
        return currentYearPosition;
    }

    /**
     * Clears the table, then posts the selection and expects a bare JSON array of month rows, each
     * also carrying the overall totals.
     */
    private void getSalesmanIncentiveTable() {
        final ProgressDialog progressDialog = new ProgressDialog(ActSalesmanTargetOtherIncentiveTable.this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // An empty default means the request is sent with an empty salesman id when no user id was
        // saved.
        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        final String salesman_id = preferences.getString("fld_user_id", "");

        // The bound adapter reads this field, so it is told of the new, empty list.
        incentiveTableArrayList = new ArrayList<>();
        if (adapterIncentiveTable != null) {
            adapterIncentiveTable.notifyDataSetChanged();
        }
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "get_salesman_other_target_incentive_table", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isDestroyed()) progressDialog.dismiss();
                try {
                    // A reply that is an object rather than an array throws here and ends in the
                    // server-error toast.
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            IncentiveTable incentiveTable = new IncentiveTable();
                            incentiveTable.setSrNo(object.getString("srNo"));
                            incentiveTable.setMonthName(object.getString("monthname"));
                            incentiveTable.setTargetAmt(object.getString("targetAmt"));
                            incentiveTable.setAchievedAmt(object.getString("AchievedAmt"));
                            incentiveTable.setIncentiveAmt(object.getString("incentiveAmt"));

                            // Every row carries the totals, so after the loop the last row's
                            // values are the ones displayed.
                            total_incentive = object.getString("total_incentive");
                            total_target = object.getString("total_target");

                            incentiveTableArrayList.add(incentiveTable);
                        }

                        // A new adapter is bound on each non-empty reply; it reads the field
                        // filled above.
                        adapterIncentiveTable = new AdapterIncentiveTable(ActSalesmanTargetOtherIncentiveTable.this);
                        adapterIncentiveTable.notifyDataSetChanged();
                        lv_incentive_table.setAdapter(adapterIncentiveTable);

                        tv_target_amount.setText(total_target);
                        tv_incentive_amt.setText(total_incentive);
                    } else {
                        Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "No Records..", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroyed()) progressDialog.dismiss();
                Toast.makeText(ActSalesmanTargetOtherIncentiveTable.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it builds the body, so the fields are read at send time, not
            // at click time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("salesmanId", salesman_id);
                params.put("incentive_for", incentive_for);
                params.put("year", str_year);
                params.put("yearId", yearId);
                return params;
            }
        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ActSalesmanTargetOtherIncentiveTable.this);
        }
        requestQueue.add(request);
    }

    /**
     * Each footer link opens its screen and finishes this activity, so it is not left on the back
     * stack.
     */
    public void footer() {
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it1 = new Intent(ActSalesmanTargetOtherIncentiveTable.this, ActSalesmanSubDashboard.class);
                startActivity(it1);
                finish();
            }
        });
        ll_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it1 = new Intent(ActSalesmanTargetOtherIncentiveTable.this, ActAboutUs.class);
                startActivity(it1);
                finish();
            }
        });
        ll_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it1 = new Intent(ActSalesmanTargetOtherIncentiveTable.this, ActContactUs.class);
                startActivity(it1);
                finish();
            }
        });
    }

    /**
     * Back is consumed and routed to the sub-dashboard instead of the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        startActivity(new Intent(ActSalesmanTargetOtherIncentiveTable.this, ActSalesmanSubDashboard.class));
        finish();
    }

    /**
     * Binds incentiveTableArrayList rows to a table row layout, reusing row views through a
     * ViewHolder kept in the view tag.
     */
    class AdapterIncentiveTable extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;

        public AdapterIncentiveTable(Activity a) {
            super();

            this.activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Counts the outer list at call time, so notifyDataSetChanged after the field is replaced
         * shows the new list's size.
         */
        @Override
        public int getCount() {
            return incentiveTableArrayList.size();
        }

        /**
         * Returns the position itself, not the row object.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView
                    tv_sr_no, tv_months, tv_target_amount,
                    tv_achive, tv_incentive;
            public TableRow tr_incentive_table;

        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View rowView = convertView;
            try {
                ViewHolder holder;

                // Only a newly inflated row looks up its child views; a recycled row takes them
                // from its tag.
                if (convertView == null) {
                    rowView = inflater.inflate(R.layout.list_item_salesmen_incentive_table, null);
                    holder = new ViewHolder();
                    holder.tv_sr_no = (TextView) rowView.findViewById(R.id.tv_sr_no);
                    holder.tv_months = (TextView) rowView.findViewById(R.id.tv_months);
                    holder.tv_target_amount = (TextView) rowView.findViewById(R.id.tv_target_amount);
                    holder.tv_achive = (TextView) rowView.findViewById(R.id.tv_achive);
                    holder.tv_incentive = (TextView) rowView.findViewById(R.id.tv_incentive);

                    holder.tr_incentive_table = (TableRow) rowView.findViewById(R.id.tr_incentive_table);

                    rowView.setTag(holder);
                } else {
                    rowView = convertView;
                    holder = (ViewHolder) rowView.getTag();
                }

                String SrNo = incentiveTableArrayList.get(position).getSrNo();
                String MonthName = incentiveTableArrayList.get(position).getMonthName();
                String TargetAmt = incentiveTableArrayList.get(position).getTargetAmt();
                String AchievedAmt = incentiveTableArrayList.get(position).getAchievedAmt();
                String IncentiveAmt = incentiveTableArrayList.get(position).getIncentiveAmt();

                holder.tv_sr_no.setText(SrNo);
                holder.tv_months.setText(MonthName);
                holder.tv_target_amount.setText(TargetAmt);
                holder.tv_achive.setText(AchievedAmt);
                holder.tv_incentive.setText(IncentiveAmt);

                // rows without a serial number are summary rows
                if (SrNo.trim().length() == 0) {
                    holder.tr_incentive_table.setBackgroundResource(R.color.gray);
                } else if (position % 2 == 0) {
                    holder.tr_incentive_table.setBackgroundResource(R.color.row2);
                } else {
                    holder.tr_incentive_table.setBackgroundResource(R.color.row1);
                }

                return rowView;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rowView;
        }
    }

    /**
     * Fetches incentive-for categories off the UI thread and fills List_Incentive_Slab, then binds
     * it to the category spinner in onPostExecute.
     */
    class getIncentiveSlab extends AsyncTask<String, Void, String> {
        String cust_id;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg) {
            // Cleared at the start so an error from an earlier run does not trigger the toast.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_incentive_slab_other_incentive_for";
            SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
            cust_id = preferences.getString("cust_id", "");
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                ServiceHandler sh = new ServiceHandler();
                // Posts an empty parameter list; a null reply is treated as a data error below.
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (jsonStr != null) {
                    try {
                        JSONArray json_incentive_for = new JSONArray(jsonStr);

                        {
                            // The placeholder goes in only after the reply parses as an array; if
                            // parsing throws first, the list stays empty.
                            List_Incentive_Slab.add(0, new IncentiveSlab("Select", "0"));
                            for (int i = 0; i < json_incentive_for.length(); i++) {
                                JSONObject jobj = json_incentive_for.getJSONObject(i);

                                String inc_for_product = jobj.getString("fld_incentive_for");
                                String other_inc_id = jobj.getString("fld_other_inc_id");

                                // slot 0 holds the "Select" entry
                                List_Incentive_Slab.add(i + 1, new IncentiveSlab(inc_for_product, other_inc_id));
                            }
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
                exceptionToBeThrown = e;
            }
            return null;
        }

        /**
         * Runs on the UI thread; the adapter is bound even after an error, so a failed fetch
         * leaves an empty or partial spinner.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
            }
            ArrayAdapter<IncentiveSlab> adapter = new ArrayAdapter<IncentiveSlab>(ActSalesmanTargetOtherIncentiveTable.this, android.R.layout.simple_spinner_dropdown_item, List_Incentive_Slab);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_incentive_for.setAdapter(adapter);

            // Choosing slot 0 sets incentive_for to "Select", which the submit check rejects.
            spinner_incentive_for.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                    incentive_for = List_Incentive_Slab.get(position).getIncentive_for();
                    Other_inc_id = List_Incentive_Slab.get(position).getOther_inc_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }

    /**
     * Stopping the shared queue halts its dispatch before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
