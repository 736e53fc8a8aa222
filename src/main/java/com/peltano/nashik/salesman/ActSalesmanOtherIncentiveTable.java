/*
 * Shows a salesman's targets and defined incentives for each month from April to March, with
 * yearly totals, for a chosen year and incentive category. Loading runs as a chain: onCreate calls
 * getYears, whose Volley callback fills the year spinner and starts getIncentiveSlab, whose
 * onPostExecute fills the category spinner and starts getIncentive_For_Salesman, which fetches a
 * row and writes it into the table. The spinners' listeners keep str_year and incentive_for
 * current, and the search link reruns only the last step with those values. Both tasks use the
 * activity field exceptionToBeThrown to carry a failure from doInBackground to onPostExecute, and
 * the table task stores its result in map.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.peltano.nashik.model.Year;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity. All network work starts from onCreate or the search link, and the back key and
 * footer links always replace this screen with another one.
 */
public class ActSalesmanOtherIncentiveTable extends Activity {

    TextView txt_header, tv_search;
    Spinner spinner_year, spinner_incentive_for;
    /**
     * Target cells, one per month. They are filled from the fld_<month>_target keys of map, or set
     * to "-" when there is nothing to show.
     */
    TextView tv_apr_target, tv_may_target, tv_jun_target, tv_july_target, tv_aug_target, tv_sep_target, tv_oct_target, tv_nov_target, tv_dec_target, tv_jan_target, tv_feb_target, tv_mar_target;
    /**
     * Incentive cells, one per month, filled from the fld_<month>_define_incentive keys, plus the
     * two cells that hold the twelve-month sums.
     */
    TextView tv_apr_incentive, tv_may_incentive, tv_jun_incentive, tv_july_incentive, tv_aug_incentive, tv_sep_incentive, tv_oct_incentive, tv_nov_incentive, tv_dec_incentive, tv_jan_incentive, tv_feb_incentive, tv_mar_incentive, tv_target_total, tv_incentive_total;
    /**
     * Reset to a new empty list before each table load.
     */
    ArrayList<HashMap<String, Object>> arrListIncentive;
    /**
     * Last row published by getIncentive_For_Salesman: 26 string values, namely fld_year,
     * fld_incentive_for, twelve targets and twelve incentives. It is empty when the last load
     * failed or found no rows.
     */
    public HashMap<String, Object> map = new HashMap<String, Object>();

    // Footer links to other activities.
    LinearLayout ll_home, ll_about_us, ll_contact_us;
    ClassConnectionDetector cd;
    /**
     * The two filters posted to the table service. str_year is written only by the year spinner's
     * listener, and incentive_for by the category spinner or the search click.
     */
    String str_year, incentive_for;
    ArrayList<Year> yearArrayList = new ArrayList<>();
    ArrayAdapter<Year> yearArrayAdapter;
    /**
     * Category list behind the category spinner. getYears replaces it with a new list just before
     * getIncentiveSlab appends to it.
     */
    ArrayList<IncentiveSlab> List_Incentive_Slab;
    /**
     * Failure of the last background step, or null. Each doInBackground clears it first, and its
     * onPostExecute copies it to a local before using it.
     */
    Exception exceptionToBeThrown;

    /**
     * Created on the first getYears call and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, because every lookup reads views
        // from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_other_incentive_table);

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Other Incentive Slab");

        // footer looks up its own views, so it also depends on the layout set above.
        footer();
        cd = new ClassConnectionDetector(getApplicationContext());
        tv_search = (TextView) findViewById(R.id.tv_search);
        spinner_year = (Spinner) findViewById(R.id.spinner_year);
        spinner_incentive_for = (Spinner) findViewById(R.id.spinner_incentive_for);
        tv_apr_target = (TextView) findViewById(R.id.tv_apr_target);
        tv_apr_incentive = (TextView) findViewById(R.id.tv_apr_incentive);

        tv_may_target = (TextView) findViewById(R.id.tv_may_target);
        tv_may_incentive = (TextView) findViewById(R.id.tv_may_incentive);

        tv_jun_target = (TextView) findViewById(R.id.tv_jun_target);
        tv_jun_incentive = (TextView) findViewById(R.id.tv_jun_incentive);

        tv_july_target = (TextView) findViewById(R.id.tv_july_target);
        tv_july_incentive = (TextView) findViewById(R.id.tv_july_incentive);

        tv_aug_target = (TextView) findViewById(R.id.tv_aug_target);
        tv_aug_incentive = (TextView) findViewById(R.id.tv_aug_incentive);

        tv_sep_target = (TextView) findViewById(R.id.tv_sep_target);
        tv_sep_incentive = (TextView) findViewById(R.id.tv_sep_incentive);

        tv_oct_target = (TextView) findViewById(R.id.tv_oct_target);
        tv_oct_incentive = (TextView) findViewById(R.id.tv_oct_incentive);

        tv_nov_target = (TextView) findViewById(R.id.tv_nov_target);
        tv_nov_incentive = (TextView) findViewById(R.id.tv_nov_incentive);

        tv_dec_target = (TextView) findViewById(R.id.tv_dec_target);
        tv_dec_incentive = (TextView) findViewById(R.id.tv_dec_incentive);

        tv_jan_target = (TextView) findViewById(R.id.tv_jan_target);
        tv_jan_incentive = (TextView) findViewById(R.id.tv_jan_incentive);

        tv_feb_target = (TextView) findViewById(R.id.tv_feb_target);
        tv_feb_incentive = (TextView) findViewById(R.id.tv_feb_incentive);

        tv_mar_target = (TextView) findViewById(R.id.tv_mar_target);
        tv_mar_incentive = (TextView) findViewById(R.id.tv_mar_incentive);

        tv_target_total = (TextView) findViewById(R.id.tv_target_total);
        tv_incentive_total = (TextView) findViewById(R.id.tv_incentive_total);

        // The search link reloads only the table. It does not fetch the years or categories again,
        // so it works only after the category spinner has been filled.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline or after a failed load the category spinner has no item.
                if (spinner_incentive_for.getSelectedItem() == null) {
                    Toast.makeText(ActSalesmanOtherIncentiveTable.this, "Please Select Incentive Type.!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The value is whatever the selected IncentiveSlab's toString returns, and that
                // exact text is posted as incentive_for.
                incentive_for = spinner_incentive_for.getSelectedItem().toString();
                arrListIncentive = new ArrayList<HashMap<String, Object>>();
                // When offline, the list above has already been reset but no load starts, so the
                // table keeps its previous contents.
                if (cd.isConnectingToInternet()) {
                    new getIncentive_For_Salesman().execute();
                } else {
                    Toast.makeText(ActSalesmanOtherIncentiveTable.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Check the availability of Internet Connection
        if (cd.isConnectingToInternet()) {
            yearArrayList = new ArrayList<>();
            getYears();
        } else {
            Toast.makeText(this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
        }

        // Registered after getYears is queued, but the Volley callback runs later on the main
        // thread, so this listener is in place before the adapter and selection are set.
        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Year's toString result becomes the year parameter of the table request.
                str_year = spinner_year.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Posts with an empty parameter map to base_url + "get_year". It expects a JSON object whose
     * "year" array holds rows with fld_year_id, fld_year and fld_current_year. The blocking dialog
     * cannot be cancelled and is closed in both the success and the error callback.
     */
    private void getYears() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        yearArrayList = new ArrayList<>();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                ClassGlobal.base_url + "get_year", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e1) {
                    // the activity's window is already gone
                }
                try {
                    // A body that is not an object, or that has no "year" array, throws
                    // JSONException and ends in the error toast. In that case the category load is
                    // never started.
                    JSONObject obj = new JSONObject(response);
                    JSONArray years = obj.getJSONArray("year");

                    if (years.length() > 0) {
                        for (int i = 0; i < years.length(); i++) {
                            JSONObject row = years.getJSONObject(i);
                            Year year = new Year();
                            // getString also turns non-string JSON values into text, so a numeric
                            // flag such as 1 still compares equal to "1" in getCurrentYear.
                            year.setFld_year_id(row.getString("fld_year_id"));
                            year.setFld_year(row.getString("fld_year"));
                            year.setFld_current_year(row.getString("fld_current_year"));
                            yearArrayList.add(year);
                        }
                    } else {
                        // An empty array still falls through, so the spinner gets an empty adapter
                        // and the category load still starts.
                        Toast.makeText(ActSalesmanOtherIncentiveTable.this, "No year ..", Toast.LENGTH_LONG).show();
                    }
                    yearArrayAdapter = new ArrayAdapter<Year>(ActSalesmanOtherIncentiveTable.this, R.layout.spinner_dropdown, yearArrayList);
                    yearArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                    yearArrayAdapter.notifyDataSetChanged();

                    spinner_year.setAdapter(yearArrayAdapter);
                    // Passing false selects without animation. The index is the row flagged as the
                    // current year, or 0.
                    spinner_year.setSelection(getCurrentYear(), false);

                    //Check the availability of Internet Connection
                    if (cd.isConnectingToInternet()) {
                        // The slab task appends to this list, so it must be a fresh list before
                        // the task starts, or a second run would keep the earlier categories.
                        List_Incentive_Slab = new ArrayList<IncentiveSlab>();
                        new getIncentiveSlab().execute();
                    } else {
                        Toast.makeText(ActSalesmanOtherIncentiveTable.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActSalesmanOtherIncentiveTable.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e1) {
                    // the activity's window is already gone
                }
                // On a network or server error, neither spinner is filled and no later step runs.
                Toast.makeText(ActSalesmanOtherIncentiveTable.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The service is called with no form fields.
                return new HashMap<String, String>();
            }
        };
        // One queue serves every call and is stopped in onDestroy. The request holds no state
        // from earlier calls.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ActSalesmanOtherIncentiveTable.this);
        }
        requestQueue.add(jsonObjReq);
    }

    /**
     * Returns the index of the first year whose fld_current_year, trimmed, equals "1". For flags
     * "0", " 1 ", "1" it returns 1. If no row matches, or a row's flag throws while being read, it
     * falls back to 0, the first entry. An exception ends the search early, so a matching row
     * after the failing one is not found.
     */
    private int getCurrentYear() {
        try {

            for (int i = 0; i < yearArrayList.size(); i++) {
                if (yearArrayList.get(i).getFld_current_year().trim().equals("1")) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Wires the three footer links. Each link starts its target activity and then calls finish, so
     * this screen is not left on the back stack.
     */
    public void footer() {

        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(ActSalesmanOtherIncentiveTable.this, ActSalesmanSubDashboard.class);
                startActivity(nextScreen);
                finish();
            }
        });
        ll_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(ActSalesmanOtherIncentiveTable.this, ActAboutUs.class);
                startActivity(nextScreen);
                finish();
            }
        });
        ll_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(ActSalesmanOtherIncentiveTable.this, ActContactUs.class);
                startActivity(nextScreen);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed by returning true, so the default back handling never runs and the
        // screen always goes to the sub-dashboard instead of simply closing.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same navigation as the home footer link: opens ActSalesmanSubDashboard and finishes this
     * activity.
     */
    protected void dialogOnBackPress() {
        Intent nextScreen = new Intent(ActSalesmanOtherIncentiveTable.this, ActSalesmanSubDashboard.class);
        startActivity(nextScreen);
        finish();
    }

    /**
     * Loads the target and incentive table for the chosen year and incentive category into the
     * task's map, which becomes the shared map when the task ends. When the response array holds several rows, each row replaces map, so only the
     * last row reaches the screen.
     */
    class getIncentive_For_Salesman extends AsyncTask<String, Void, String> {
        /**
         * Replaced in onPreExecute by the dialog that ProgressDialog.show returns. This first
         * instance is never shown.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanOtherIncentiveTable.this);
        private String cust_id;
        // This task's own map, starting from the one shown, so a load started while this one ends
        // fills its own map instead of the one onPostExecute reads.
        private HashMap<String, Object> map = ActSalesmanOtherIncentiveTable.this.map;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is cancellable with the back key. Cancelling calls cancel(true), and
            // AsyncTask then runs onCancelled instead of onPostExecute, so the table and the
            // shared map stay as they were.
            dialog = ProgressDialog.show(ActSalesmanOtherIncentiveTable.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    getIncentive_For_Salesman.this.cancel(true);
                }
            });

            // Touching outside the dialog does not cancel it, so only the back key can stop the
            // load.
            dialog.setCanceledOnTouchOutside(false);

        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared on the background thread before the request, so an error left by an earlier
            // task cannot leak into this run's result.
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/get_salesman_incentive_slab";

            // The user id comes from the "preferences" file under "user_id". It becomes an empty
            // string when that key is absent.
            SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
            String cust_id = prefs.getString("user_id", "");

            try {
                // adding search key.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("cust_id", cust_id));

                // str_year holds whatever the year listener last recorded.
                nameValuePairs.add(new BasicNameValuePair("year", str_year));
                nameValuePairs.add(new BasicNameValuePair("incentive_for", incentive_for));

                ServiceHandler jsonParser = new ServiceHandler();
                String jsonStr = jsonParser.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

                // A null response is a failure, so onPostExecute shows dashes and the error.
                if (jsonStr != null) {
                    try {
                        // The table service must answer with a JSON array of objects. A JSON
                        // object or any other non-array body throws JSONException here.
                        JSONArray json_sales_incentive = new JSONArray(jsonStr);

                        if (json_sales_incentive.length() > 0) {
                            for (int i = 0; i < json_sales_incentive.length(); i++) {
                                JSONObject incentive_summary = json_sales_incentive.getJSONObject(i);
                                map = new HashMap<String, Object>();
                                // Each value is cast to String. A field sent as a JSON number or
                                // null causes a ClassCastException, which the outer catch records
                                // as a failure.
                                map.put("fld_year", (String) incentive_summary.get("fld_year"));
                                map.put("fld_incentive_for", (String) incentive_summary.get("fld_incentive_for"));
                                map.put("fld_apr_target", (String) incentive_summary.get("fld_apr_target"));
                                map.put("fld_may_target", (String) incentive_summary.get("fld_may_target"));
                                map.put("fld_jun_target", (String) incentive_summary.get("fld_jun_target"));
                                map.put("fld_jul_target", (String) incentive_summary.get("fld_jul_target"));
                                map.put("fld_aug_target", (String) incentive_summary.get("fld_aug_target"));
                                map.put("fld_sep_target", (String) incentive_summary.get("fld_sep_target"));
                                map.put("fld_oct_target", (String) incentive_summary.get("fld_oct_target"));
                                map.put("fld_nov_target", (String) incentive_summary.get("fld_nov_target"));
                                map.put("fld_dec_target", (String) incentive_summary.get("fld_dec_target"));
                                map.put("fld_jan_target", (String) incentive_summary.get("fld_jan_target"));
                                map.put("fld_feb_target", (String) incentive_summary.get("fld_feb_target"));
                                map.put("fld_mar_target", (String) incentive_summary.get("fld_mar_target"));

                                map.put("fld_apr_define_incentive", (String) incentive_summary.get("fld_apr_define_incentive"));
                                map.put("fld_may_define_incentive", (String) incentive_summary.get("fld_may_define_incentive"));
                                map.put("fld_jun_define_incentive", (String) incentive_summary.get("fld_jun_define_incentive"));
                                map.put("fld_jul_define_incentive", (String) incentive_summary.get("fld_jul_define_incentive"));
                                map.put("fld_aug_define_incentive", (String) incentive_summary.get("fld_aug_define_incentive"));
                                map.put("fld_sep_define_incentive", (String) incentive_summary.get("fld_sep_define_incentive"));
                                map.put("fld_oct_define_incentive", (String) incentive_summary.get("fld_oct_define_incentive"));
                                map.put("fld_nov_define_incentive", (String) incentive_summary.get("fld_nov_define_incentive"));
                                map.put("fld_dec_define_incentive", (String) incentive_summary.get("fld_dec_define_incentive"));
                                map.put("fld_jan_define_incentive", (String) incentive_summary.get("fld_jan_define_incentive"));
                                map.put("fld_feb_define_incentive", (String) incentive_summary.get("fld_feb_define_incentive"));
                                map.put("fld_mar_define_incentive", (String) incentive_summary.get("fld_mar_define_incentive"));
                            }
                        } else {
                            // An empty array yields an empty map with no error, so onPostExecute
                            // shows dashes and the "No Records" toast.
                            map = new HashMap<String, Object>();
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
                // This also catches failures from makeServiceCall and from the String casts above.
                // The map may then hold a partly filled row, which onPostExecute discards.
                exceptionToBeThrown = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Copied once here so that the map reset and the toast choice below both use the same
            // value.
            Exception exceptionThrown = exceptionToBeThrown;
            // A failed load may leave a partly filled row or the previous one, so neither is shown.
            if (exceptionThrown != null) {
                map = new HashMap<String, Object>();
            }
            // The activity's map is replaced only here, on the main thread, after the load has
            // finished.
            ActSalesmanOtherIncentiveTable.this.map = map;
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } catch (IllegalArgumentException ignored) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

            // Every key read below must be present. Any map that is not empty was built by the
            // loop in doInBackground, which writes all 26 keys.
            if (map.size() > 0) {
                // Each cell shows the server's text exactly as received. Only the totals below are
                // parsed and reformatted.
                tv_apr_target.setText(map.get("fld_apr_target").toString());
                tv_apr_incentive.setText(map.get("fld_apr_define_incentive").toString());


                tv_may_target.setText(map.get("fld_may_target").toString());
                tv_may_incentive.setText(map.get("fld_may_define_incentive").toString());

                tv_jun_target.setText(map.get("fld_jun_target").toString());
                tv_jun_incentive.setText(map.get("fld_jun_define_incentive").toString());

                tv_july_target.setText(map.get("fld_jul_target").toString());
                tv_july_incentive.setText(map.get("fld_jul_define_incentive").toString());

                tv_aug_target.setText(map.get("fld_aug_target").toString());
                tv_aug_incentive.setText(map.get("fld_aug_define_incentive").toString());

                tv_sep_target.setText(map.get("fld_sep_target").toString());
                tv_sep_incentive.setText(map.get("fld_sep_define_incentive").toString());

                tv_oct_target.setText(map.get("fld_oct_target").toString());
                tv_oct_incentive.setText(map.get("fld_oct_define_incentive").toString());

                tv_nov_target.setText(map.get("fld_nov_target").toString());
                tv_nov_incentive.setText(map.get("fld_nov_define_incentive").toString());

                tv_dec_target.setText(map.get("fld_dec_target").toString());
                tv_dec_incentive.setText(map.get("fld_dec_define_incentive").toString());

                tv_jan_target.setText(map.get("fld_jan_target").toString());
                tv_jan_incentive.setText(map.get("fld_jan_define_incentive").toString());

                tv_feb_target.setText(map.get("fld_feb_target").toString());
                tv_feb_incentive.setText(map.get("fld_feb_define_incentive").toString());

                tv_mar_target.setText(map.get("fld_mar_target").toString());
                tv_mar_incentive.setText(map.get("fld_mar_define_incentive").toString());


                // Each month's text is parsed as a double for the yearly sum. Values such as
                // "2500" and "2500.00" both parse to 2500.0.
                Double apr_target = Double.parseDouble((String) (map.get("fld_apr_target")));
                Double may_target = Double.parseDouble((String) (map.get("fld_may_target")));
                Double jun_target = Double.parseDouble((String) (map.get("fld_jun_target")));
                Double jul_target = Double.parseDouble((String) (map.get("fld_jul_target")));
                Double aug_target = Double.parseDouble((String) (map.get("fld_aug_target")));
                Double sep_target = Double.parseDouble((String) (map.get("fld_sep_target")));
                Double oct_target = Double.parseDouble((String) (map.get("fld_oct_target")));
                Double nov_target = Double.parseDouble((String) (map.get("fld_nov_target")));
                Double dec_target = Double.parseDouble((String) (map.get("fld_dec_target")));
                Double jan_target = Double.parseDouble((String) (map.get("fld_jan_target")));
                Double feb_target = Double.parseDouble((String) (map.get("fld_feb_target")));
                Double mar_target = Double.parseDouble((String) (map.get("fld_mar_target")));

                Double target_total = apr_target + may_target + jun_target + jul_target + aug_target + sep_target + oct_target + nov_target + dec_target + jan_target + feb_target + mar_target;
                // "%.0f" rounds half up to a whole number. Twelve targets of "2500" show 30000,
                // and a sum of 152.5 shows 153.
                tv_target_total.setText(String.format("%.0f", target_total));

                Double apr_define_incentive = Double.parseDouble((String) (map.get("fld_apr_define_incentive")));
                Double may_define_incentive = Double.parseDouble((String) (map.get("fld_may_define_incentive")));
                Double jun_define_incentive = Double.parseDouble((String) (map.get("fld_jun_define_incentive")));
                Double jul_define_incentive = Double.parseDouble((String) (map.get("fld_jul_define_incentive")));
                Double aug_define_incentive = Double.parseDouble((String) (map.get("fld_aug_define_incentive")));
                Double sep_define_incentive = Double.parseDouble((String) (map.get("fld_sep_define_incentive")));
                Double oct_define_incentive = Double.parseDouble((String) (map.get("fld_oct_define_incentive")));
                Double nov_define_incentive = Double.parseDouble((String) (map.get("fld_nov_define_incentive")));
                Double dec_define_incentive = Double.parseDouble((String) (map.get("fld_dec_define_incentive")));
                Double jan_define_incentive = Double.parseDouble((String) (map.get("fld_jan_define_incentive")));
                Double feb_define_incentive = Double.parseDouble((String) (map.get("fld_feb_define_incentive")));
                Double mar_define_incentive = Double.parseDouble((String) (map.get("fld_mar_define_incentive")));

                Double incentive_total = apr_define_incentive + may_define_incentive + jun_define_incentive + jul_define_incentive + aug_define_incentive + sep_define_incentive +
                        oct_define_incentive + nov_define_incentive + dec_define_incentive + jan_define_incentive + feb_define_incentive + mar_define_incentive;
                String.format("%.2f", incentive_total);
                // The incentive total is rounded to a whole number in the same way. Twelve
                // incentives of "12.5" sum to 150.0 and show 150.
                tv_incentive_total.setText(String.format("%.0f", incentive_total));
            } else {
                // Both the empty-result case and the failure case clear every cell and both
                // totals, so nothing from an earlier search remains on screen.
                tv_apr_target.setText("-");
                tv_apr_incentive.setText("-");


                tv_may_target.setText("-");
                tv_may_incentive.setText("-");

                tv_jun_target.setText("-");
                tv_jun_incentive.setText("-");

                tv_july_target.setText("-");
                tv_july_incentive.setText("-");

                tv_aug_target.setText("-");
                tv_aug_incentive.setText("-");

                tv_sep_target.setText("-");
                tv_sep_incentive.setText("-");

                tv_oct_target.setText("-");
                tv_oct_incentive.setText("-");

                tv_nov_target.setText("-");
                tv_nov_incentive.setText("-");

                tv_dec_target.setText("-");
                tv_dec_incentive.setText("-");

                tv_jan_target.setText("-");
                tv_jan_incentive.setText("-");

                tv_feb_target.setText("-");
                tv_feb_incentive.setText("-");

                tv_mar_target.setText("-");
                tv_mar_incentive.setText("-");

                tv_target_total.setText("-");
                tv_incentive_total.setText("-");
                // The message depends on whether the load failed or the server returned no rows.
                Toast.makeText(ActSalesmanOtherIncentiveTable.this, exceptionThrown != null ? "Internal Server Error.! Please Try Later" : "No Records to display.!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fetches the incentive categories with an empty POST to base_url + "/get_incentive_for". It
     * fills the category spinner and, when there is at least one category, starts the table load
     * for the first one.
     */
    class getIncentiveSlab extends AsyncTask<String, Void, String> {
        private String cust_id;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/get_incentive_for";
            // The cust_id read here is not part of the request, which is sent with no parameters.
            SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
            cust_id = prefs.getString("cust_id", "");

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                ServiceHandler jsonParser = new ServiceHandler();
                String jsonStr = jsonParser.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

                // A null response is only logged. The category list stays empty, and onPostExecute
                // then returns without starting the table load.
                if (jsonStr != null) {
                    try {
                        JSONArray json_incentive_for = new JSONArray(jsonStr);
                        // Each row's fld_incentive_for becomes one category. If a later row fails
                        // to parse, the categories added before it stay in the list.
                        for (int i = 0; i < json_incentive_for.length(); i++) {
                            JSONObject incentive_for = json_incentive_for.getJSONObject(i);
                            // Appends to the list created in getYears. The adapter set in
                            // onPostExecute reads this same list.
                            List_Incentive_Slab.add(new IncentiveSlab(incentive_for.getString("fld_incentive_for")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Exception exceptionThrown = exceptionToBeThrown;

            // A new adapter is built on every run, so the spinner shows exactly the list as it
            // stands after this task.
            ArrayAdapter<IncentiveSlab> adapter = new ArrayAdapter<IncentiveSlab>(ActSalesmanOtherIncentiveTable.this, android.R.layout.simple_spinner_dropdown_item, List_Incentive_Slab);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_incentive_for.setAdapter(adapter);
            // incentive_for is read straight away because the table load started below needs it
            // before the listener has a chance to fire. With no type (or a failed load) there is
            // nothing to load.
            if (spinner_incentive_for.getSelectedItem() == null) {
                return;
            }
            incentive_for = spinner_incentive_for.getSelectedItem().toString();
            // The listener is attached only after incentive_for has been read. When it first fires
            // for the initial selection, it writes the same value again.
            spinner_incentive_for.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    incentive_for = spinner_incentive_for.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Together with getYears, this starts the first table load automatically, for the
            // first category and the year stored in str_year.
            if (cd.isConnectingToInternet()) {
                arrListIncentive = new ArrayList<HashMap<String, Object>>();
                new getIncentive_For_Salesman().execute();
            } else {
                Toast.makeText(ActSalesmanOtherIncentiveTable.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if getYears ran. Stopping its dispatchers means it does no more
        // work after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
