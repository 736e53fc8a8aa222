/*
 * Shows a salesman's target and incentive report for one financial year, running April to March.
 * When the activity is created while online, get_years loads the year list, fills the spinner and
 * selects the year that contains today. It then starts get_target_incentive with that year and the
 * stored salesman id. That task parses monthly, quarterly and yearly arrays into lists it owns,
 * and in onPostExecute swaps them into the activity fields. The list adapter reads those fields
 * directly: each month gets a row, a quarterly summary row is shown under every third month, and
 * the yearly totals fill the footer views. Tapping the incentive-slab view reloads the report for
 * the year now chosen in the spinner, and the home, about, contact and back actions each open
 * another screen and finish this one.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.Class_Years;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields are shared with the two AsyncTask inner classes and the adapter below. Those classes
 * read and write the activity's state directly instead of receiving it as parameters, so the order
 * in which the tasks finish decides what the screen shows.
 */
public class ActSalesmanTargetIncentiveReport extends Activity implements OnClickListener  {

    TextView txt_header, tv_yearly_incentive1, tv_incentive_slab, tv_sale_year, tv_target_amount_year, tv_achieved_amount_year, tv_sr_no_t, tv_months_t,
            tv_sale_year_t, tv_target_amount_year_t, tv_achieved_amount_year_t, tv_achieved_percentage_t, tv_growth_percentage_t, tv_till_date_excess_short_t,
            tv_monthly_incentive_t, tv_quarterly_incentive_t, tv_yearly_incentive_t;
    /**
     * These lists are replaced as whole objects rather than cleared. Monthly entries map to list
     * rows. Quarterly entry n is read for month rows 3n to 3n+2. The yearly list holds a single
     * map of totals.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Target_Incentive, Quarterly_MyArrList_Target_Incentive, Yearly_MyArrList_Target_Incentive;
    /**
     * get_years only appends to this list, and the spinner adapter is built over it, so a spinner
     * position is also an index into it.
     */
    ArrayList<Class_Years> years = new ArrayList<>();
    ArrayList<Integer> spyears = new ArrayList<Integer>();
    ClassConnectionDetector cd;
    /**
     * year holds the server's year text in the form "start-end", and year_id is the id sent with
     * it. Both stay null until get_years or the spinner listener sets them, and the slab tap
     * checks year before reloading. salesman_id is empty when no "user_id" preference is stored.
     */
    String str_spinYear, salesman_id, year, year_id;
    ListView lv_incentive_target;
    LazyImageLoader_Target_Incentive adapter_Target_Incentive;
    /**
     * Read once in onCreate. current_Month comes from Calendar.MONTH and is zero-based, so April
     * is 3.
     */
    int current_Year, current_Month;
    /**
     * Written on a worker thread in doInBackground and read on the main thread in onPostExecute.
     */
    Exception exceptionToBeThrown;
    LinearLayout ll_contact_us, ll_home, ll_about_us;
    /**
     * Copies of the yearly totals, taken from the first yearly map before they are written to the
     * footer row.
     */
    String finalPrevSale, finalTargetAmt, finalAchievAmt, finalAchPtage, quartGrwthPtage, finalExcessTotal, finalMonthlyIncAmt, finalQuarterlyIncAmt, finalTotalIncAmt,
            quartMthIncentiveAmt, quartQuartAmt, quartExcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_target_incentive_report);
        cd = new ClassConnectionDetector(this);

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Target & Incentive Report");
        // Both values are taken when the activity is created, so a screen left open across 1 April
        // keeps the earlier default year.
        current_Year = Calendar.getInstance().get(Calendar.YEAR);
        current_Month = Calendar.getInstance().get(Calendar.MONTH);

        lv_incentive_target = (ListView)findViewById(R.id.lv_incentive_target);
        // The salesman id is read from the app's private "preferences" store, and the report
        // request sends it unchanged.
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        salesman_id = prefs.getString("user_id", "");

        ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
        ll_about_us =(LinearLayout)findViewById(R.id.ll_about_us);
        ll_home =(LinearLayout)findViewById(R.id.ll_home);

        // All three footer actions go to this activity's own onClick, which tells them apart by
        // view id.
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        tv_sale_year = (TextView) findViewById(R.id.tv_sale_year);
        tv_target_amount_year = (TextView) findViewById(R.id.tv_target_amount_year);
        tv_achieved_amount_year = (TextView) findViewById(R.id.tv_achieved_amount_year);

        tv_sr_no_t = (TextView) findViewById(R.id.tv_sr_no_t);
        tv_months_t = (TextView) findViewById(R.id.tv_months_t);
        tv_sale_year_t = (TextView) findViewById(R.id.tv_sale_year_t);
        tv_target_amount_year_t = (TextView) findViewById(R.id.tv_target_amount_year_t);
        tv_achieved_amount_year_t = (TextView) findViewById(R.id.tv_achieved_amount_year_t);
        tv_achieved_percentage_t = (TextView) findViewById(R.id.tv_achieved_percentage_t);
        tv_growth_percentage_t = (TextView) findViewById(R.id.tv_growth_percentage_t);
        tv_till_date_excess_short_t = (TextView) findViewById(R.id.tv_till_date_excess_short_t);
        tv_monthly_incentive_t = (TextView) findViewById(R.id.tv_monthly_incentive_t);
        tv_quarterly_incentive_t = (TextView) findViewById(R.id.tv_quarterly_incentive_t);
        tv_yearly_incentive_t = (TextView) findViewById(R.id.tv_yearly_incentive_t);
        tv_yearly_incentive1 = (TextView) findViewById(R.id.tv_yearly_incentive1);




        tv_incentive_slab = (TextView) findViewById(R.id.tv_incentive_slab);
        // Reloads the report for whatever year the spinner last set. Choosing a year in the
        // spinner does not fetch anything by itself.
        tv_incentive_slab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap while offline or with no year loaded does nothing.
                if (cd.isConnectingToInternet() && year != null) {
                    // The adapter reads these activity fields directly, not through a copy. It is
                    // detached first, since replacing them changes what it reports before the new
                    // task has filled them.
                    lv_incentive_target.setAdapter(null);
                    MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
                    Quarterly_MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
                    Yearly_MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
                    // From Honeycomb on, plain execute() runs tasks one after another on a single
                    // serial executor. executeOnExecutor with the thread pool lets this task run
                    // without waiting behind others. Older versions only have execute().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // The sale column compares against the year before. For example,
                        // "2024-2025" splits to "2024", so from_year is "2023" and the header
                        // reads "Sale 2023-2024". If the text before the dash is not a number,
                        // parseInt throws on the main thread.
                        String[] split = year.split("-");
                        String from_year = String.valueOf(Integer.parseInt(split[0]) - 1);
                        String to_year = split[0];
                        tv_sale_year.setText("Sale " + from_year + "-" + to_year);
                        tv_target_amount_year.setText("Target Amt " + year);
                        tv_achieved_amount_year.setText("Achieved Amt " + year);
                        new get_target_incentive().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        String[] split = year.split("-");
                        String from_year = String.valueOf(Integer.parseInt(split[0]) - 1);
                        String to_year = split[0];
                        tv_sale_year.setText("Sale " + from_year + "-" + to_year);
                        tv_target_amount_year.setText("Target Amt " + year);
                        tv_achieved_amount_year.setText("Achieved Amt " + year);
                        new get_target_incentive().execute();
                    }
                }
            }
        });

        // When offline at creation, no task runs, the three lists stay null and year stays null,
        // so the slab tap stays inactive until a later tap finds both a connection and a year.
        if (cd.isConnectingToInternet()) {

            // The lists start out empty so they are not null before get_target_incentive replaces
            // them.
            MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
            Quarterly_MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
            Yearly_MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new get_years().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new get_years().execute();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch starts its target screen and calls finish(), so this report is not left on
        // the back stack behind it.
        if (v.getId() == R.id.ll_home){
            Intent i1 = new Intent(ActSalesmanTargetIncentiveReport.this, ActSalesmanSubDashboard.class);
            ActSalesmanTargetIncentiveReport .this.startActivity(i1);
            finish();
        }
        else if (v.getId() == R.id.ll_about_us){
            Intent i1 = new Intent(ActSalesmanTargetIncentiveReport.this, ActAboutUs.class);
            ActSalesmanTargetIncentiveReport.this.startActivity(i1);
            finish();
        }
        else if (v.getId() == R.id.ll_contact_us){
            Intent i1 = new Intent(ActSalesmanTargetIncentiveReport.this, ActContactUs.class);
            ActSalesmanTargetIncentiveReport.this.startActivity(i1);
            finish();
        }
    }


    /**
     * Back is consumed by returning true, which stops the default finish. dialogOnBackPress
     * instead opens the sub-dashboard and then finishes. Other keys get the normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialogOnBackPress();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Despite its name, it shows no dialog. It goes straight to the sub-dashboard, the same as the
     * home action.
     */
    protected void dialogOnBackPress() {

        Intent i1 = new Intent(ActSalesmanTargetIncentiveReport.this, ActSalesmanSubDashboard.class);
        ActSalesmanTargetIncentiveReport.this.startActivity(i1);
        finish();

    }

    /**
     * Loads the year list in the background, then on the main thread builds the spinner, selects
     * the current financial year and starts the report task for it.
     */
    class get_years extends AsyncTask<String, Void, String>
    {
        /**
         * This placeholder is replaced in onPreExecute by the dialog that ProgressDialog.show
         * returns.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanTargetIncentiveReport.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is indeterminate and cancelable. Cancelling it calls cancel(true), and
            // AsyncTask then calls onCancelled instead of onPostExecute, so neither the spinner
            // nor the report is set up.
            this.dialog = ProgressDialog.show(ActSalesmanTargetIncentiveReport.this, "", "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            cancel(true);
                        }
                    });

            // Touches outside the dialog are ignored, but the back key can still cancel it through
            // the listener above.
            this.dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {

            // This field is shared by both task classes and by every run of them. Each run resets
            // it before its request, and onPostExecute reports it.
            exceptionToBeThrown = null;

            // POSTs to the base URL with no parameters, so the year list does not depend on the
            // salesman.
            String url = ClassGlobal.base_url + "/get_year";

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                ServiceHandler sh = new ServiceHandler();

                // A null reply from ServiceHandler is handled as an error in the else branch
                // below, not parsed.
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);

                if (jsonStr != null) {
                    try
                    {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // The reply must be an object whose "year" array holds objects with
                        // "fld_year_id" and "fld_year". A missing key throws JSONException, and
                        // the years added before that point stay in the list.
                        JSONArray Records = jsonObj.getJSONArray("year");

                        // getJSONObject(0) throws JSONException on an empty array, so an empty
                        // year list is reported as a failure before the loop runs.
                        JSONObject c = Records.getJSONObject(0);

                        for (int i = 0; i < Records.length(); i++) {
                            JSONObject c1 = Records.getJSONObject(i);

                            Class_Years y = new Class_Years(
                                    c1.getString("fld_year_id"),
                                    c1.getString("fld_year"));
                            years.add(y);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }

                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            }
            catch (Exception e)
            {
                // Any other exception from building or sending the request is kept here as well,
                // so onPostExecute is the single place where failures are reported.
                exceptionToBeThrown = e;
            }
            // The result value is not used. The outcome travels through years and
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The shared field is copied before anything else runs on the main thread, so the
            // check below sees this run's outcome.
            Exception e = exceptionToBeThrown;

            try {
                // dismiss() can throw IllegalArgumentException when the dialog's window is no
                // longer attached, for example after the activity has gone. That case is ignored,
                // and the dialog reference is dropped either way.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                    ex.printStackTrace();
            } finally {
                dialog = null;
            }
            // After a failure the method still goes on and builds the spinner from whatever years
            // already holds.
            if (e != null) {
                Toast.makeText(ActSalesmanTargetIncentiveReport.this, "Unable to load the years, please try again", Toast.LENGTH_SHORT).show();
            }


            // ArrayAdapter shows each entry by calling its toString().
            ArrayAdapter<Class_Years> dataAdapter = new ArrayAdapter<Class_Years>(
                    ActSalesmanTargetIncentiveReport.this,
                    android.R.layout.simple_spinner_item, years);

            final Spinner spinYear = (Spinner) findViewById(R.id.spinner_year);
            spinYear.setAdapter(dataAdapter);

            int y_pos = 0;
            String to_year = "";
            // Calendar.MONTH counts from 0, so ">= 3" is true from April onward. In March 2024 this
            // gives "2023-2024"; in April 2024 it gives "2024-2025".
            if (current_Month >= 3) {
                to_year = current_Year + "-" + (current_Year + 1);
            } else {
                to_year = (current_Year - 1) + "-" + (current_Year);
            }

            // The loop does not break, so if a year appears twice the last match wins. If nothing
            // matches, y_pos stays 0 and this loop does not set year.
            for (int i = 0; i < years.size(); i++) {
                if (to_year.equals(years.get(i).getYear())) {
                    y_pos = i;
                    year = years.get(i).getYear();
                    year_id = years.get(i).getYear_id();
                }
            }

            // The selection is set before the listener is attached. From then on, a selection only
            // updates year and year_id.
            spinYear.setSelection(y_pos);
            spinYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected position is read back from the spinner, and the method only
                    // updates the two fields. A new report is fetched only through the slab tap.
                    year = years.get(spinYear.getSelectedItemPosition()).getYear();
                    year_id = years.get(spinYear.getSelectedItemPosition()).getYear_id();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // year is still null here when no entry matched the current financial year and no
            // earlier selection set it, so no report is requested.
            if (year == null) {
                return;
            }
            // Builds the same column headers as the slab tap, with the sale column one year behind
            // the target year.
            String[] split = year.split("-");
            String from_year = String.valueOf(Integer.parseInt(split[0]) - 1);
            String to_year1 = split[0];
            tv_sale_year.setText("Sale " + from_year + "-" + to_year1);
            tv_target_amount_year.setText("Target Amt " + year);
            tv_achieved_amount_year.setText("Achieved Amt " + year);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new get_target_incentive().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                new get_target_incentive().execute();
            }
        }
    }


    /**
     * Gives the ListView one item per monthly entry. Each item's layout holds a month row and a
     * quarterly row that is shown only after every third month. It reads the activity's lists on
     * every call rather than holding its own.
     */
    class LazyImageLoader_Target_Incentive extends BaseAdapter {
        /**
         * Set from the row position while a quarter row is being filled.
         */
        public int index = 0;

        private Activity activity;
        private LayoutInflater inflater = null;
        private String d_date1;
        /**
         * Scratch fields that hold the values of the row most recently bound in getView. The
         * quarter fields share names with activity fields, and inside this adapter these
         * declarations hide those.
         */
        String quartGrwthPtage, quarterlyPrevSaleAmt, quarterlyTargetAmt, quarterlyAchievedAmt, quartAchPtage,
                quartExcess, quartMthIncentiveAmt, quartQuartAmt, yearlyAchAmt;
        String monthName, prevSaleAmt, targetAmt, invoice_amt, achievePtage, growthPtage, excessTotal, incentiveAmt;

        public LazyImageLoader_Target_Incentive(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The count is read from the activity field at call time, so it changes as soon as that
         * field is reassigned.
         */
        @Override
        public int getCount() {
            return MyArrList_Target_Incentive.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        /**
         * Every position has its own view type, so the ListView only hands back a view that was
         * built for that same position. The adapter is only attached when the monthly list is
         * non-empty, which keeps this count at 1 or more.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {

            View view = convertView;
            ViewHolder holder;

            try {
                // The item is inflated without a parent. The holder stored in its tag saves
                // repeating every findViewById when the view is reused.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.list_item_incentive_slab, null);

                    holder = new ViewHolder();
                    holder.tv_sr_no = (TextView) view.findViewById(R.id.tv_sr_no);
                    holder.tv_months = (TextView) view.findViewById(R.id.tv_months);
                    holder.tv_sale_year = (TextView) view.findViewById(R.id.tv_sale_year);
                    holder.tv_target_amount_year = (TextView) view.findViewById(R.id.tv_target_amount_year);
                    holder.tv_achieved_amount_year = (TextView) view.findViewById(R.id.tv_achieved_amount_year);
                    holder.tv_achieved_percentage = (TextView) view.findViewById(R.id.tv_achieved_percentage);
                    holder.tv_growth_percentage = (TextView) view.findViewById(R.id.tv_growth_percentage);
                    holder.tv_till_date_excess_short = (TextView) view.findViewById(R.id.tv_till_date_excess_short);
                    holder.tv_monthly_incentive = (TextView) view.findViewById(R.id.tv_monthly_incentive);
                    holder.tv_quarterly_incentive = (TextView) view.findViewById(R.id.tv_quarterly_incentive);
                    holder.tv_yearly_incentive = (TextView) view.findViewById(R.id.tv_yearly_incentive);
                    holder.ll_incentive_slab = (LinearLayout) view.findViewById(R.id.ll_incentive_slab);
                    holder.tr_incentive_slab = (TableRow) view.findViewById(R.id.tr_incentive_slab);

                    holder.tv_sr_no_q = (TextView) view.findViewById(R.id.tv_sr_no_q);
                    holder.tv_months_q = (TextView) view.findViewById(R.id.tv_months_q);
                    holder.tv_sale_year_q = (TextView) view.findViewById(R.id.tv_sale_year_q);
                    holder.tv_target_amount_year_q = (TextView) view.findViewById(R.id.tv_target_amount_year_q);
                    holder.tv_achieved_amount_year_q = (TextView) view.findViewById(R.id.tv_achieved_amount_year_q);
                    holder.tv_achieved_percentage_q = (TextView) view.findViewById(R.id.tv_achieved_percentage_q);
                    holder.tv_growth_percentage_q = (TextView) view.findViewById(R.id.tv_growth_percentage_q);
                    holder.tv_till_date_excess_short_q = (TextView) view.findViewById(R.id.tv_till_date_excess_short_q);
                    holder.tv_monthly_incentive_q = (TextView) view.findViewById(R.id.tv_monthly_incentive_q);
                    holder.tv_quarterly_incentive_q = (TextView) view.findViewById(R.id.tv_quarterly_incentive_q);
                    holder.tv_yearly_incentive_q = (TextView) view.findViewById(R.id.tv_yearly_incentive_q);


                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                // Each child view is tagged with its row position. Nothing in this file reads
                // these tags back.
                holder.tv_sr_no.setTag(i);
                holder.tv_months.setTag(i);
                holder.tv_sale_year.setTag(i);
                holder.tv_target_amount_year.setTag(i);
                holder.tv_achieved_amount_year.setTag(i);
                holder.tv_achieved_percentage.setTag(i);
                holder.tv_growth_percentage.setTag(i);
                holder.tv_till_date_excess_short.setTag(i);
                holder.tv_monthly_incentive.setTag(i);
                holder.tv_quarterly_incentive.setTag(i);
                holder.tv_yearly_incentive.setTag(i);
                holder.ll_incentive_slab.setTag(i);
                holder.tr_incentive_slab.setTag(i);

                holder.tv_sr_no_q.setTag(i);
                holder.tv_months_q.setTag(i);
                holder.tv_sale_year_q.setTag(i);
                holder.tv_target_amount_year_q.setTag(i);
                holder.tv_achieved_amount_year_q.setTag(i);
                holder.tv_achieved_percentage_q.setTag(i);
                holder.tv_growth_percentage_q.setTag(i);
                holder.tv_till_date_excess_short_q.setTag(i);
                holder.tv_monthly_incentive_q.setTag(i);
                holder.tv_quarterly_incentive_q.setTag(i);
                holder.tv_yearly_incentive_q.setTag(i);


                if (MyArrList_Target_Incentive.size() > 0) {

                    // get() returns null for a missing key, and calling toString() on it throws.
                    // The catch at the bottom then stops binding, and the row keeps whatever text
                    // it already had.
                    monthName = MyArrList_Target_Incentive.get(i).get("monthName").toString();
                    prevSaleAmt = MyArrList_Target_Incentive.get(i).get("prevSaleAmt").toString();
                    targetAmt = MyArrList_Target_Incentive.get(i).get("targetAmt").toString();
                    invoice_amt = MyArrList_Target_Incentive.get(i).get("invoice_amt").toString();
                    achievePtage = MyArrList_Target_Incentive.get(i).get("achievePtage").toString();
                     growthPtage = MyArrList_Target_Incentive.get(i).get("growthPtage").toString();
                     excessTotal = MyArrList_Target_Incentive.get(i).get("excessTotal").toString();
                     incentiveAmt = MyArrList_Target_Incentive.get(i).get("incentiveAmt").toString();
                     yearlyAchAmt = MyArrList_Target_Incentive.get(i).get("yearlyAchAmt").toString();

                    String rwsClr = MyArrList_Target_Incentive.get(i).get("rwsClr").toString();

                    // Only the exact string "red" turns the achieved and yearly columns red. Any
                    // other value, including different case, shows green.
                    if (rwsClr.equals("red")) {
                        holder.tv_yearly_incentive.setTextColor(getResources().getColor(R.color.red));
                        holder.tv_achieved_amount_year.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        holder.tv_yearly_incentive.setTextColor(getResources().getColor(R.color.green));
                        holder.tv_achieved_amount_year.setTextColor(getResources().getColor(R.color.green));
                    }

                    holder.tv_months.setText(monthName);
                    holder.tv_sale_year.setText(prevSaleAmt);
                    holder.tv_target_amount_year.setText(targetAmt);
                    holder.tv_achieved_amount_year.setText(invoice_amt);
                    holder.tv_achieved_percentage.setText(achievePtage);
                    holder.tv_growth_percentage.setText(growthPtage);
                    holder.tv_till_date_excess_short.setText(excessTotal);
                    holder.tv_monthly_incentive.setText(incentiveAmt);
                    // The quarterly-incentive column is left blank on month rows. Quarterly
                    // amounts appear only in the quarterly row below.
                    holder.tv_quarterly_incentive.setText("");
                    holder.tv_yearly_incentive.setText(yearlyAchAmt);

                    holder.tv_sr_no_q.setText("");
                    holder.tv_months_q.setText("Quarterly");
                    // The quarter index is the row divided by three. Row i = 2 reads quarterly
                    // entry 0, i = 5 reads entry 1, and i = 11 reads entry 3. If the quarterly
                    // list is shorter than that, get() throws IndexOutOfBoundsException, the catch
                    // stops binding, and the quarter row keeps its earlier text.
                    if (i > 0 && ((i % 3) == 2)) {
                        // every third month row closes a quarter; getView may run again for the same row
                        index = i / 3;

                        quartGrwthPtage = Quarterly_MyArrList_Target_Incentive.get(index).get("quartGrwthPtage").toString();
                        quarterlyPrevSaleAmt = Quarterly_MyArrList_Target_Incentive.get(index).get("quarterlyPrevSaleAmt").toString();
                        quarterlyTargetAmt = Quarterly_MyArrList_Target_Incentive.get(index).get("quarterlyTargetAmt").toString();
                        quarterlyAchievedAmt = Quarterly_MyArrList_Target_Incentive.get(index).get("quarterlyAchievedAmt").toString();
                        quartAchPtage = Quarterly_MyArrList_Target_Incentive.get(index).get("quartAchPtage").toString();
                        quartExcess = Quarterly_MyArrList_Target_Incentive.get(index).get("quartExcess").toString();
                        quartMthIncentiveAmt = Quarterly_MyArrList_Target_Incentive.get(index).get("quartMthIncentiveAmt").toString();
                        quartQuartAmt = Quarterly_MyArrList_Target_Incentive.get(index).get("quartQuartAmt").toString();
                        yearlyAchAmt = Quarterly_MyArrList_Target_Incentive.get(index).get("yearlyAchAmt").toString();

                        holder.tv_sale_year_q.setText(quarterlyPrevSaleAmt);
                        holder.tv_target_amount_year_q.setText(quarterlyTargetAmt);
                        holder.tv_achieved_amount_year_q.setText(quarterlyAchievedAmt);
                        holder.tv_achieved_percentage_q.setText(quartAchPtage);
                        holder.tv_growth_percentage_q.setText(quartGrwthPtage);
                        holder.tv_till_date_excess_short_q.setText(quartExcess);
                        holder.tv_monthly_incentive_q.setText(quartMthIncentiveAmt);
                        holder.tv_quarterly_incentive_q.setText(quartQuartAmt);
                        index++;
                    }
                    // Serial numbers count from 1, while positions count from 0.
                    holder.tv_sr_no.setText(String.valueOf(i + 1));
                    // Visibility is set in both branches, so a row's quarterly line depends only
                    // on its position: it shows for i = 2, 5, 8 and so on, and is hidden
                    // otherwise.
                    if ((i % 3) == 2) {
                        holder.tr_incentive_slab.setVisibility(View.VISIBLE);
                    } else {
                        holder.tr_incentive_slab.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return view;
        }


        /**
         * Caches the child views of one list item: the month row, the quarterly row, and the
         * container and table row used to show or hide the quarter.
         */
        public class ViewHolder {
            public TextView tv_sr_no, tv_months, tv_sale_year, tv_target_amount_year, tv_achieved_amount_year,
                    tv_achieved_percentage, tv_growth_percentage, tv_till_date_excess_short, tv_monthly_incentive,
                    tv_quarterly_incentive, tv_yearly_incentive;
            public LinearLayout ll_incentive_slab;
            TableRow tr_incentive_slab;

            public TextView tv_sr_no_q, tv_months_q, tv_sale_year_q, tv_target_amount_year_q, tv_achieved_amount_year_q,
                    tv_achieved_percentage_q, tv_growth_percentage_q, tv_till_date_excess_short_q, tv_monthly_incentive_q,
                    tv_quarterly_incentive_q, tv_yearly_incentive_q;

        }
    }



    /**
     * Fetches the report for the current salesman_id, year and year_id, parses it off the main
     * thread, and on the main thread publishes the lists, attaches a new adapter and fills the
     * footer totals.
     */
    class get_target_incentive extends AsyncTask<String, Void, String> {
        ProgressDialog dialog = new ProgressDialog(ActSalesmanTargetIncentiveReport.this);
        /**
         * Parsing fills these task-owned lists, and they replace the activity's lists only in
         * onPostExecute on the main thread. The adapter therefore never reads a list while the
         * worker thread is still adding to it.
         */
        ArrayList<HashMap<String, Object>> monthly = new ArrayList<HashMap<String, Object>>();
        ArrayList<HashMap<String, Object>> quarterly = new ArrayList<HashMap<String, Object>>();
        ArrayList<HashMap<String, Object>> yearly = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            this.dialog = ProgressDialog.show(ActSalesmanTargetIncentiveReport.this, "", "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            cancel(true);
                        }
                    });

            this.dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {

            exceptionToBeThrown = null;

            String url_target_incentive = ClassGlobal.base_url + "/get_target_incentive_for_salesman";

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                // The three values are read from the activity fields when the request is built, so
                // a spinner change made after that does not affect this request.
                nameValuePairs.add(new BasicNameValuePair("salesman_id", salesman_id));
                nameValuePairs.add(new BasicNameValuePair("year", year));
                nameValuePairs.add(new BasicNameValuePair("year_id", year_id));

                ServiceHandler sh = new ServiceHandler();

                String jsonStr = sh.makeServiceCall(url_target_incentive,
                        ServiceHandler.POST, nameValuePairs);

                if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // All three arrays must be present. A missing one throws JSONException
                        // before any list receives an entry.
                        JSONArray Records = jsonObj.getJSONArray("monthly");
                        JSONArray RecordsQ = jsonObj.getJSONArray("quarterly");
                        JSONArray RecordsY = jsonObj.getJSONArray("yearly");

                       // Only the first yearly object is read, and an empty yearly array throws
                       // here. Because yearly is parsed first, a later failure while parsing
                       // quarters leaves yearly filled and monthly empty, and the screen then
                       // takes the "No Record Found" path.
                       JSONObject y = RecordsY.getJSONObject(0);
                       HashMap<String, Object> map1 = new HashMap<String, Object>();
                       map1.put("finalPrevSale", y.getString("finalPrevSale"));
                       map1.put("finalTargetAmt", y.getString("finalTargetAmt"));
                       map1.put("finalAchievAmt", y.getString("finalAchievAmt"));
                       map1.put("finalAchPtage", y.getString("finalAchPtage"));
                       // The yearly object carries its growth percentage under the key
                       // "quartGrwthPtage", and the footer's growth column reads it from here.
                       map1.put("quartGrwthPtage", y.getString("quartGrwthPtage"));
                       map1.put("finalExcessTotal", y.getString("finalExcessTotal"));
                       map1.put("finalMonthlyIncAmt", y.getString("finalMonthlyIncAmt"));
                       map1.put("finalQuarterlyIncAmt", y.getString("finalQuarterlyIncAmt"));
                       map1.put("finalTotalIncAmt", y.getString("finalTotalIncAmt"));

                      yearly.add(map1);

                        for (int j = 0; j < RecordsQ.length(); j++) {
                            JSONObject q = RecordsQ.getJSONObject(j);
                            HashMap<String, Object> map2 = new HashMap<String, Object>();
                            map2.put("monthName", q.getString("monthName"));
                            map2.put("quarterlyPrevSaleAmt", q.getString("quarterlyPrevSaleAmt"));
                            map2.put("quarterlyTargetAmt", q.getString("quarterlyTargetAmt"));
                            map2.put("quarterlyAchievedAmt", q.getString("quarterlyAchievedAmt"));
                            map2.put("quartAchPtage", q.getString("quartAchPtage"));
                            map2.put("quartGrwthPtage", q.getString("quartGrwthPtage"));

                            map2.put("quartExcess", q.getString("quartExcess"));
                            map2.put("quartMthIncentiveAmt", q.getString("quartMthIncentiveAmt"));
                            map2.put("quartQuartAmt", q.getString("quartQuartAmt"));
                            map2.put("yearlyAchAmt", q.getString("yearlyAchAmt"));
                            // Each quarter carries "finalYearlyIncAmt". onPostExecute shows only
                            // the value from the last quarter.
                            map2.put("finalYearlyIncAmt", q.getString("finalYearlyIncAmt"));
                            quarterly.add(map2);
                        }


                        // Months are parsed last. A bad month record throws, and the months parsed
                        // before it stay in the list and are shown.
                        for (int i = 0; i < Records.length(); i++) {
                            JSONObject c = Records.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<String, Object>();

                            map.put("monthName", c.getString("monthName"));
                            map.put("prevSaleAmt", c.getString("prevSaleAmt"));
                            map.put("targetAmt", c.getString("targetAmt"));
                            map.put("invoice_amt", c.getString("invoice_amt"));
                            map.put("achievePtage", c.getString("achievePtage"));
                            map.put("growthPtage", c.getString("growthPtage"));
                            map.put("excessTotal", c.getString("excessTotal"));
                            map.put("incentiveAmt", c.getString("incentiveAmt"));
                            map.put("yearlyAchAmt", c.getString("yearlyAchAmt"));
                            map.put("rwsClr", c.getString("rwsClr"));

                            // Monthly maps are added only after the yearly map and every quarterly
                            // map were added, so any month in this list means the yearly list
                            // holds its one entry.
                            monthly.add(map);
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

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Exception e = exceptionToBeThrown;

            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) { ex.printStackTrace();
            } finally {
                dialog = null;
            }

            // The lists are swapped in even when an error was recorded, so partial results replace
            // the previous report.
            MyArrList_Target_Incentive = monthly;
            Quarterly_MyArrList_Target_Incentive = quarterly;
            Yearly_MyArrList_Target_Incentive = yearly;
            if (e != null) {
                Toast.makeText(ActSalesmanTargetIncentiveReport.this, "Unable to load the report, please try again", Toast.LENGTH_SHORT).show();
            }

            // A new adapter is built on each successful load. It reads the just-published activity
            // lists rather than this task's own ones.
            if (MyArrList_Target_Incentive.size() > 0) {

                adapter_Target_Incentive = new LazyImageLoader_Target_Incentive(ActSalesmanTargetIncentiveReport.this);
                lv_incentive_target.setAdapter(adapter_Target_Incentive);
                adapter_Target_Incentive.notifyDataSetChanged();
                lv_incentive_target.setVisibility(View.VISIBLE);


                // Index 0 always exists at this point, because months are parsed only after the
                // yearly map was added.
                finalPrevSale = Yearly_MyArrList_Target_Incentive.get(0).get("finalPrevSale").toString();
                finalTargetAmt = Yearly_MyArrList_Target_Incentive.get(0).get("finalTargetAmt").toString();
                finalAchievAmt = Yearly_MyArrList_Target_Incentive.get(0).get("finalAchievAmt").toString();
                finalAchPtage = Yearly_MyArrList_Target_Incentive.get(0).get("finalAchPtage").toString();
                quartGrwthPtage = Yearly_MyArrList_Target_Incentive.get(0).get("quartGrwthPtage").toString();
                finalExcessTotal = Yearly_MyArrList_Target_Incentive.get(0).get("finalExcessTotal").toString();
                finalMonthlyIncAmt = Yearly_MyArrList_Target_Incentive.get(0).get("finalMonthlyIncAmt").toString();
                finalQuarterlyIncAmt = Yearly_MyArrList_Target_Incentive.get(0).get("finalQuarterlyIncAmt").toString();
                finalTotalIncAmt = Yearly_MyArrList_Target_Incentive.get(0).get("finalTotalIncAmt").toString();

                tv_sr_no_t.setText("");
                // The footer row has no serial number and is labelled "Total".
                tv_months_t.setText("Total");
                tv_sale_year_t.setText(finalPrevSale);
                tv_target_amount_year_t.setText(finalTargetAmt);
                tv_achieved_amount_year_t.setText(finalAchievAmt);
                tv_achieved_percentage_t.setText(finalAchPtage);
                tv_growth_percentage_t.setText(quartGrwthPtage);
                tv_till_date_excess_short_t.setText(finalExcessTotal);
                tv_monthly_incentive_t.setText(finalMonthlyIncAmt);
                tv_quarterly_incentive_t.setText(finalQuarterlyIncAmt);
                tv_yearly_incentive_t.setText(finalTotalIncAmt);

                // Shows the last quarter's "finalYearlyIncAmt" separately from the footer's total
                // incentive.
                String  finalYearlyIncAmt = Quarterly_MyArrList_Target_Incentive.get(Quarterly_MyArrList_Target_Incentive.size()-1).get("finalYearlyIncAmt").toString();

                tv_yearly_incentive1.setText(finalYearlyIncAmt);

            }else{
               // After a failed request the monthly list is usually empty, so the error toast
               // above and this one can both appear.
               Toast.makeText(ActSalesmanTargetIncentiveReport.this,"No Record Found.!",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
