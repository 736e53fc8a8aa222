/*
 * Shows a salesman's sales targets month by month, as fetched from a server. onCreate checks for a
 * connection, creates the shared row list, starts fetch_monthly_target and attaches the adapter.
 * The task posts the stored user id and parses the JSON array on a background thread into its own
 * rows list and running totals. On the UI thread it then copies those rows into the shared list,
 * fills the two total views and notifies the adapter, which reads the shared list directly. The
 * footer links and the back key open other screens and finish this one.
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

public class ActSalesmanMonthlyTarget extends Activity {
    private LazyImageLoader_Monthly_Target adapter;
    ListView lv_target;
    ClassConnectionDetector cd;
    ArrayList<HashMap<String, Object>> MyArrList_Monthly_Target;
    Exception exceptionToBeThrown;
    /**
     * Running totals of fld_prv_sale and fld_target over all parsed rows, written by the
     * background thread and read in onPostExecute; for example, rows with previous sales 100 and
     * 250 give 350.
     */
    int int_previous_sale = 0, int_current_target = 0;
    TextView tv_total_target, tv_total_previous_sale;

    /**
     * Scratch fields that getView overwrites for each row it draws; only achieved_target starts
     * with a value.
     */
    String month, previous_sale, current_target, achieved_target = "";
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    TextView txt_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_monthly_target);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Monthly Target");
        // When no connection is reported, the list and adapter are never created and only a toast
        // is shown.
        cd = new ClassConnectionDetector(getApplicationContext());
        lv_target = (ListView) findViewById(R.id.lv_target);
        tv_total_target = (TextView) findViewById(R.id.tv_total_target);
        tv_total_previous_sale = (TextView) findViewById(R.id.tv_total_previous_sale);
        footer();

        if (cd.isConnectingToInternet()) {
            // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor,
            // so the thread pool lets this fetch run beside other tasks; both branches otherwise
            // do the same work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The list must exist before the task starts, because onPostExecute adds the rows
                // to it and the adapter reads this same list.
                MyArrList_Monthly_Target = new ArrayList<HashMap<String, Object>>();
                fetch_monthly_target fetch_task = new fetch_monthly_target();
                fetch_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // The adapter is attached after the task starts, but onPostExecute is posted to
                // the main thread, which is still inside onCreate, so the adapter exists before it
                // is notified.
                adapter = new LazyImageLoader_Monthly_Target(
                        this);
                lv_target.setAdapter(adapter);
            } else {
                MyArrList_Monthly_Target = new ArrayList<HashMap<String, Object>>();
                fetch_monthly_target fetch_task = new fetch_monthly_target();
                fetch_task.execute();
                adapter = new LazyImageLoader_Monthly_Target(
                        this);
                lv_target.setAdapter(adapter);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of the three footer links opens its screen and finishes this activity, so it is not
     * left on the back stack.
     */
    private void footer() {
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ActSalesmanMonthlyTarget.this, ActContactUs.class);
                startActivity(intent);
                finish();
            }

        });

        ll_about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ActSalesmanMonthlyTarget.this, ActAboutUs.class);
                startActivity(intent);
                finish();
            }

        });

        ll_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ActSalesmanMonthlyTarget.this, ActSalesmanSubDashboard.class);
                startActivity(intent);
                finish();
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent intent = new Intent(this, ActSalesmanSubDashboard.class);
        // NEW_TASK with CLEAR_TASK clears the whole task, leaving the dashboard as its only
        // activity, so back from there cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * The task takes no arguments and always returns null; its outcome travels through
     * exceptionToBeThrown and its rows list.
     */
    class fetch_monthly_target extends AsyncTask<String, Void, String> {
        /**
         * Replaced in onPreExecute by the dialog that is actually shown.
         */
        ProgressDialog dialog = new ProgressDialog(
                ActSalesmanMonthlyTarget.this);
        /**
         * Rows are gathered here off the UI thread and merged into the shared list only in
         * onPostExecute, so the adapter never sees its list change from another thread.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be cancelled by the back key, which cancels the task; a cancelled
            // AsyncTask runs onCancelled instead of onPostExecute, so its rows are never merged.
            this.dialog = ProgressDialog.show(ActSalesmanMonthlyTarget.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            fetch_monthly_target.this.cancel(true);
                        }
                    });
            // Touching outside the dialog does not cancel it; only the back key does.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared at the start so an error from an earlier run is not reported again.
            exceptionToBeThrown = null;

            SharedPreferences settings = getSharedPreferences("preferences", MODE_PRIVATE);
            // With no stored user id, an empty string is posted.
            String str_user_id = settings.getString("user_id", "");

            // The user id is sent as a single form pair in a POST to this endpoint under the
            // global base URL.
            String url = ClassGlobal.base_url + "/salesman_monthly_target";
            try {

                List<NameValuePair> params1 = new ArrayList<NameValuePair>();
                params1.add(new BasicNameValuePair("user_id", str_user_id));

                ServiceHandler jsonParser = new ServiceHandler();

                String json = jsonParser.makeServiceCall(url,
                        ServiceHandler.POST, params1);

                // A null response means the call failed; onPostExecute reports it.
                if (json != null) {

                    try {
                        new JSONArray(json);
                        // A response that is not a JSON array throws JSONException, which is
                        // caught below and reported as a failure.
                        JSONArray jsonarray = new JSONArray(json);

                        // Each element needs all four fields; a missing one throws JSONException
                        // and stops the loop, keeping the rows already added, and is reported.
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject c = jsonarray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("month", c.getString("fld_month"));
                            map.put("previous_sale", c.getString("fld_prv_sale"));
                            map.put("current_target", c.getString("fld_target"));
                            map.put("achieved_target", c.getString("fld_current_sale"));

                            // For example, an element with fld_prv_sale "120" and fld_target "150"
                            // adds 120 and 150 to the running totals.
                            int int_row_sale = Integer.parseInt(c.getString("fld_prv_sale"));
                            int int_row_target = Integer.parseInt(c.getString("fld_target"));
                            // A non-integer value throws NumberFormatException to the outer catch
                            // before the row is stored, so the totals cover exactly the listed rows.
                            rows.add(map);
                            int_previous_sale = int_previous_sale + int_row_sale;
                            int_current_target = int_current_target + int_row_target;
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
                // Catches anything else, such as a failure inside makeServiceCall or a
                // NumberFormatException from a row value.
                exceptionToBeThrown = e;
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissing can throw IllegalArgumentException once the dialog's window is no
                // longer attached; that case is ignored.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared so a later pass cannot dismiss the same dialog twice.
                dialog = null;
            }

            // The merge comes before the error check, so rows parsed before a failure are still
            // listed with their totals while the error toast shows.
            MyArrList_Monthly_Target.addAll(rows);
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Unable to load targets", Toast.LENGTH_SHORT).show();
            }
            // An empty list covers both a response with no rows and a failure before the first
            // row; only the former is told as no record.
            if (MyArrList_Monthly_Target.size() > 0) {
                lv_target.setVisibility(View.VISIBLE);
                // The totals are only written when at least one row exists; otherwise the views
                // keep their layout values.
                tv_total_target.setText(String.valueOf(int_current_target));
                tv_total_previous_sale.setText(String.valueOf(int_previous_sale));
                adapter.notifyDataSetChanged();
            } else {
                if (exceptionToBeThrown == null) {
                    Toast.makeText(getApplicationContext(), "No Record Found.!",
                            Toast.LENGTH_SHORT).show();
                }
                lv_target.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Feeds the ListView one row per map in the shared list, with its count taken from that list's
     * size.
     */
    class LazyImageLoader_Monthly_Target extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoader_Monthly_Target(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return MyArrList_Monthly_Target.size();
        }

        @Override
        public Object getItem(int pos) {
            return pos;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            try {
                ViewHolder holder;

                // A new view is inflated only when none is recycled, and its lookups are cached in
                // a ViewHolder stored as the tag; recycled views reuse that holder.
                if (convertView == null) {
                    vi = inflater.inflate(R.layout.list_item_monthly_sales_target, null);
                    holder = new ViewHolder();

                    holder.tr_target = (TableRow) vi.findViewById(R.id.tr_target);
                    holder.tv_month = (TextView) vi.findViewById(R.id.tv_month);
                    holder.tv_previous_target = (TextView) vi
                            .findViewById(R.id.tv_previous_target);
                    holder.tv_current_target = (TextView) vi
                            .findViewById(R.id.tv_current_target);
                    holder.tv_current_achieved_target = (TextView) vi
                            .findViewById(R.id.tv_current_achieved_target);
                    vi.setTag(holder);
                } else {
                    holder = (ViewHolder) vi.getTag();
                }
                holder.tv_month.setText("");

                // Every row built by the task has all four keys, so these lookups find a value;
                // any exception here is caught below and the view is returned partly filled.
                month = MyArrList_Monthly_Target.get(position).get("month").toString();
                previous_sale = MyArrList_Monthly_Target.get(position).get("previous_sale").toString();
                current_target = MyArrList_Monthly_Target.get(position).get("current_target").toString();
                achieved_target = MyArrList_Monthly_Target.get(position).get("achieved_target").toString();

                holder.tv_month.setText(month);
                holder.tv_previous_target.setText(previous_sale);
                holder.tv_current_target.setText(current_target);
                holder.tv_current_achieved_target.setText(achieved_target);

                // Rows alternate colour, even positions using row2 and odd ones row1, so position
                // 0 is row2; this is set on every call because a recycled view keeps its previous
                // colour.
                if (position % 2 == 0) {
                    holder.tr_target.setBackgroundResource(R.color.row2);
                } else {
                    holder.tr_target.setBackgroundResource(R.color.row1);
                }
            } catch (Exception e) {
                // An error while filling a row is only logged, and the view is still returned so
                // the list keeps drawing.
                e.printStackTrace();
            }
            return vi;
        }

        /**
         * Caches the row's views so that findViewById runs once for each inflated layout.
         */
        public class ViewHolder {
            public TableRow tr_target;
            public TextView tv_month, tv_previous_target, tv_current_target, tv_current_achieved_target;
        }
    }
}
