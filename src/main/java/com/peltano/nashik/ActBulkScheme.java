/*
 * Shows a list of bulk schemes fetched from the server and offers footer navigation. init() reads
 * the stored login type, checks connectivity, starts the fetch_Bulk_schemes task and attaches the
 * adapter to the list. The task parses the JSON reply into its own buffer on a worker thread. Back
 * on the main thread it appends that buffer to MyArrList_Schemes, the list the adapter reads, and
 * refreshes the view. The back key always returns to the customer scheme screen as a fresh task.
 */
package com.peltano.nashik;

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

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.customer.ActCustomerScheme;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActBulkScheme extends Activity {
    private LazyImageLoader_Schemes adapter;
    /**
     * Built in a field initializer with this activity as its context, so it exists before onCreate
     * runs.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(ActBulkScheme.this);
    LinearLayout ll_contact_us, ll_about_us, ll_home;
    ListView list_scheme;
    TextView txt_header;
    /**
     * Only "1" and "4" give the home button a target; any other value, including the empty
     * default, makes a home click do nothing.
     */
    String login_type_1;
    /**
     * Shared by the task and the adapter; it is only changed in onPostExecute on the main thread,
     * and each map uses the fld_ keys the task writes.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Schemes;
    /**
     * Written by the worker thread and read in onPostExecute, which carries the fetch outcome
     * since doInBackground returns nothing useful.
     */
    Exception exceptionToBeThrown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_bulk_scheme);

        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Bulk Scheme");

        init();

        footer();
    }

    private void init() {
        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        login_type_1 = preferences.getString("login_type_1", "");

        list_scheme = findViewById(R.id.list_scheme);

        // Created before the adapter so getCount never reads a null list.
        MyArrList_Schemes = new ArrayList<>();

        // When offline only the toast appears, and the list is left without an adapter.
        if (cd.isConnectingToInternet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // On API 11 and later the thread pool runs the task in parallel with others. The
                // adapter is assigned after the task starts, but onPostExecute runs on the main
                // thread only after init returns, so adapter is set by then.
                new fetch_Bulk_schemes().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                adapter = new LazyImageLoader_Schemes(ActBulkScheme.this);
                list_scheme.setAdapter(adapter);
            } else {
                new fetch_Bulk_schemes().execute();
                adapter = new LazyImageLoader_Schemes(ActBulkScheme.this);
                list_scheme.setAdapter(adapter);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection.!", Toast.LENGTH_SHORT).show();
        }
    }

    private void footer() {
        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_home = findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each footer link starts its target screen and finishes this one, so it is not
                // left on the back stack.
                Intent intCon = new Intent(ActBulkScheme.this, ActContactUs.class);
                startActivity(intCon);
                finish();
            }
        });

        ll_about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intAbt = new Intent(ActBulkScheme.this, ActAboutUs.class);
                startActivity(intAbt);
                finish();
            }
        });

        ll_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (login_type_1.equals("1")) {
                    Intent intDb = new Intent(ActBulkScheme.this, ActCustomerDashboard.class);
                    startActivity(intDb);
                    finish();
                } else if (login_type_1.equals("4")) {
                    Intent intDb = new Intent(ActBulkScheme.this, ActSalesmanMainDashboard.class);
                    startActivity(intDb);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the key, so the default back handling, which would just
            // finish this activity, does not run.
            case KeyEvent.KEYCODE_BACK:
                dialogOnBackPress();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    protected void dialogOnBackPress() {
        Intent intss = new Intent(ActBulkScheme.this, ActCustomerScheme.class);
        // NEW_TASK with CLEAR_TASK removes the whole existing task, so the scheme screen becomes
        // its only activity.
        intss.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intss);
        finish();
    }

    /**
     * Fetches rows on a worker thread, then adds them to MyArrList_Schemes and refreshes the adapter.
     */
    class fetch_Bulk_schemes extends AsyncTask<String, Void, String> {
        @SuppressWarnings("deprecation")
        ProgressDialog dialog1 = new ProgressDialog(ActBulkScheme.this);
        /**
         * Worker-thread buffer; rows reach the shared list only in onPostExecute, so the adapter
         * never sees the list change off the main thread.
         */
        private final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Cancelling the dialog with back cancels the task; a cancelled task gets onCancelled
            // instead of onPostExecute, so its rows are never shown.
            dialog1 = ProgressDialog.show(ActBulkScheme.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    fetch_Bulk_schemes.this.cancel(true);
                }
            });
            // Touching outside no longer cancels the dialog; only the back key does.
            dialog1.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Cleared first so an error from an earlier run is not reported again.
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/list_bulk_scheme";
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();

                ServiceHandler sh = new ServiceHandler();
                // The POST carries an empty parameter list.
                String response = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                // A null response means the call failed and is reported as an error.
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);

                        jsonArray = new JSONArray(response);
                        // Each object needs all five keys, because getString throws on a missing
                        // one and ends the loop. For example, if the third object lacks fld_rate,
                        // the first two rows are still shown, along with the error toast.
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject c = jsonArray.getJSONObject(k);

                            HashMap<String, Object> hashMap = new HashMap<>();

                            hashMap.put("fld_blk_id", c.getString("fld_blk_id"));
                            hashMap.put("fld_prod_name", c.getString("fld_prod_name"));
                            hashMap.put("fld_prod_qty", c.getString("fld_prod_qty"));
                            hashMap.put("fld_free_qty", c.getString("fld_free_qty"));
                            hashMap.put("fld_rate", c.getString("fld_rate"));
                            rows.add(hashMap);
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
            // The result is always null; the outcome travels through rows and exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);

            if (exceptionToBeThrown != null) {
                // The toast shows the exception's toString, i.e. its class name plus its message.
                Toast.makeText(getApplicationContext(), exceptionToBeThrown.toString(), Toast.LENGTH_SHORT).show();
            }

            // Dismissal is guarded because the dialog's window may already be detached. That
            // raises IllegalArgumentException, which is ignored here, and the reference is cleared
            // in every case.
            try {
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                }
            } catch (final IllegalArgumentException ex) {
                // ignored
            } catch (final Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog1 = null;
            }

            // Rows are appended, so the list holds everything merged since the activity was
            // created.
            MyArrList_Schemes.addAll(rows);

            // After a failed request only the error toast shows.
            if (MyArrList_Schemes.size() > 0) {
                // Without this call the ListView keeps its old count and would not draw the new
                // rows.
                adapter.notifyDataSetChanged();
            } else if (exceptionToBeThrown == null) {
                Toast.makeText(getApplicationContext(), "No Records To Display.!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class LazyImageLoader_Schemes extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoader_Schemes(Activity activity) {
            this.activity = activity;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The row count comes straight from the shared list, so it changes as soon as
            // onPostExecute appends rows.
            return MyArrList_Schemes.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row map.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            try {
                ViewHolder holder;
                // A new row view is inflated only when none is recycled; its child views are
                // cached in a ViewHolder tag so reused rows skip findViewById.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_bulk_scheme, null);
                    holder = new ViewHolder();

                    holder.tv_product_name = convertView.findViewById(R.id.tv_product_name);
                    holder.tv_product_qty = convertView.findViewById(R.id.tv_product_qty);
                    holder.tv_free_qty = convertView.findViewById(R.id.tv_free_qty);
                    holder.tv_product_scheme = convertView.findViewById(R.id.tv_product_scheme);
                    holder.tr_schemes = convertView.findViewById(R.id.tr_schemes);
                    holder.tv_sr_no = convertView.findViewById(R.id.tv_sr_no);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (MyArrList_Schemes.size() > 0) {
                    // Serial numbers are 1-based: position 0 shows "1".
                    holder.tv_sr_no.setText(String.valueOf(position+1));

                    // toString throws if a key is absent; the catch below then returns the row as
                    // it was, still showing any previous texts.
                    String product_name = MyArrList_Schemes.get(position).get("fld_prod_name").toString();
                    String qty = MyArrList_Schemes.get(position).get("fld_prod_qty").toString();
                    String free_qty = MyArrList_Schemes.get(position).get("fld_free_qty").toString();
                    String rate = MyArrList_Schemes.get(position).get("fld_rate").toString();

                    holder.tv_product_name.setText(product_name);
                    holder.tv_product_qty.setText(qty);
                    holder.tv_free_qty.setText(free_qty);
                    holder.tv_product_scheme.setText(rate);

                    // Rows alternate colours: even positions (serial numbers 1, 3, 5, …) get row2
                    // and odd positions get row1.
                    if (position % 2 == 0) {
                        holder.tr_schemes.setBackgroundResource(R.color.row2);
                    } else {
                        holder.tr_schemes.setBackgroundResource(R.color.row1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        public class ViewHolder {
            /**
             * Filled once per inflated row and reused for every position that row later shows.
             */
            TextView tv_product_name, tv_product_qty, tv_free_qty, tv_product_scheme,tv_sr_no;
            TableRow tr_schemes;
        }
    }
}
