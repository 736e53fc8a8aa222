/*
 * Shows a salesman's incentive report for one financial year: a table row per incentive type with
 * monthly, quarterly and yearly amounts, plus a footer of column totals. When the device is
 * online, onCreate runs get_years, which loads the year list from the server, fills the spinner
 * and preselects the April-to-March range that contains today. It then starts
 * get_target_incentive. That task posts the stored salesman id with the chosen year and year id,
 * parses the reply into row maps and, on the UI thread, appends them to
 * MyArrList_Overall_Incentive, which the list adapter reads directly. Picking a year only stores
 * it; tapping the slab text clears the rows and reloads them for that year.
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
 * Implements View.OnClickListener only for the three navigation bars; the slab text and the
 * spinner use their own anonymous listeners.
 */
public class ActSalesmanOverallIncentiveReport extends Activity implements View.OnClickListener{


    /**
     * Year choices for the spinner. get_years appends one entry per server record, and the
     * spinner's ArrayAdapter wraps this same list, so a spinner position indexes straight into it.
     */
    ArrayList<Class_Years> years = new ArrayList<Class_Years>();

    LinearLayout ll_contact_us, ll_about_us, ll_home;

    /**
     * Footer views for the column totals. Each load that returns rows fills them from its last
     * row; a load with no rows sets them to "-".
     */
    TextView txt_header, tv_Apr_total, tv_May_total, tv_Jun_total, tv_firstQuarterly_total, tv_July_total, tv_Aug_total, tv_Sep_total, tv_secondQuarterly_total,
            tv_Oct_total, tv_Nov_total, tv_Dec_total, tv_ThirdQuarterly_total, tv_Jan_total, tv_Feb_total, tv_Mar_total, tv_ForthQuarterly_total, tv_Yearly_total, tv_Grand;

    /**
     * Set once in onCreate from the device calendar. current_Month is 0-based like Calendar.MONTH,
     * so 3 means April.
     */
    int current_Year, current_Month;

    /**
     * salesman_id comes from preferences and is "" when no user is stored. year and year_id are
     * the spinner choice sent with each incentive request; they stay null until get_years finds a
     * match or the user picks an item. The final*_a strings and lastTotal copy the footer values
     * from the last row. grandTotal is overwritten by the adapter with the value of whichever row
     * it bound last.
     */
    String salesman_id,str_spinYear,year,year_id,finalAprTotal_a,finalMayTotal_a,finalJunTotal_a,finalJulTotal_a,finalAugTotal_a,finalSepTotal_a,finalOctTotal_a,finalNovTotal_a,finalDecTotal_a,finalMarTotal_a,finalJanTotal_a,
    finalFebTotal_a,finalFirstQuartTot_a,finalSecQuartTot_a,finalThirdQuartTot_a,finalFourthQuartTot_a,finalYearlyTot_a,lastTotal,grandTotal;

    ListView lv_overall_incentive;

    /**
     * Built anew after each load that returns rows, and null until the first such load.
     */
    LazyImageLoader_Overall_Incentive adapter_Overall_Incentive;

    /**
     * Acts as the reload control: a tap fetches incentives for the year currently held in year and
     * year_id.
     */
    TextView tv_incentive_slab;

    ArrayList<HashMap<String, Object>> MyArrList_Target_Incentive;
    /**
     * Rows on screen, one map per incentive type, keyed by the JSON field names. The adapter reads
     * this field on every call rather than keeping its own reference.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Overall_Incentive;

    ArrayList<HashMap<String, Object>> Quarterly_MyArrList_Target_Incentive;
    ArrayList<HashMap<String, Object>> Yearly_MyArrList_Target_Incentive;

    /**
     * Shared by both tasks. Each doInBackground resets it to null first and sets it on failure,
     * and the matching onPostExecute reads it on the UI thread.
     */
    Exception exceptionToBeThrown;

    ClassConnectionDetector cd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_overall_incentive_report);

        cd = new ClassConnectionDetector(this);

        txt_header = (TextView) findViewById(R.id.txt_header);
        // The header text is fixed in code rather than taken from the layout.
        txt_header.setText("Overall Incentive Report");
        current_Year = Calendar.getInstance().get(Calendar.YEAR);
        current_Month = Calendar.getInstance().get(Calendar.MONTH);
        SharedPreferences settings = getSharedPreferences("preferences", MODE_PRIVATE);
        // Reads "user_id" from the private "preferences" file. That value must have been stored
        // before this screen opens for the request to name a salesman.
        salesman_id = settings.getString("user_id","");

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        tv_Apr_total = (TextView) findViewById(R.id.tv_Apr_total);
        tv_May_total = (TextView) findViewById(R.id.tv_May_total);
        tv_Jun_total = (TextView) findViewById(R.id.tv_Jun_total);
        tv_firstQuarterly_total = (TextView) findViewById(R.id.tv_firstQuarterly_total);

        tv_July_total = (TextView) findViewById(R.id.tv_July_total);
        tv_Aug_total = (TextView) findViewById(R.id.tv_Aug_total);
        tv_Sep_total = (TextView) findViewById(R.id.tv_Sep_total);
        tv_secondQuarterly_total = (TextView) findViewById(R.id.tv_secondQuarterly_total);

        tv_Oct_total = (TextView) findViewById(R.id.tv_Oct_total);
        tv_Nov_total = (TextView) findViewById(R.id.tv_Nov_total);
        tv_Dec_total = (TextView) findViewById(R.id.tv_Dec_total);
        tv_ThirdQuarterly_total = (TextView) findViewById(R.id.tv_ThirdQuarterly_total);

        tv_Jan_total = (TextView) findViewById(R.id.tv_Jan_total);
        tv_Feb_total = (TextView) findViewById(R.id.tv_Feb_total);
        tv_Mar_total = (TextView) findViewById(R.id.tv_Mar_total);
        tv_ForthQuarterly_total = (TextView) findViewById(R.id.tv_ForthQuarterly_total);

        tv_Yearly_total = (TextView) findViewById(R.id.tv_Yearly_total);
        tv_Grand = (TextView) findViewById(R.id.tv_grand_total);

        // Must exist before get_years finishes, because that task's onPostExecute clears this list
        // before the first incentive load. It is therefore created even when offline.
        MyArrList_Overall_Incentive = new ArrayList<HashMap<String, Object>>();

        lv_overall_incentive = (ListView) findViewById(R.id.lv_overall_incentive);

        tv_incentive_slab = (TextView) findViewById(R.id.tv_incentive_slab);
        tv_incentive_slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh list keeps the new results from being appended to the previous ones. The
                // adapter reads this field on every call, so it is told of the new list.
                MyArrList_Overall_Incentive = new ArrayList<HashMap<String, Object>>();
                // Null until some load has returned rows, so before then there is no adapter to
                // tell.
                if (adapter_Overall_Incentive != null)
                    adapter_Overall_Incentive.notifyDataSetChanged();

                // An offline tap leaves the table emptied in memory and shows no message.
                if (cd.isConnectingToInternet()) {

                    // From Honeycomb on, plain execute runs AsyncTasks one at a time on a serial
                    // executor. The thread pool lets this load start without queuing behind other
                    // tasks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        new get_target_incentive().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        new get_target_incentive().execute();
                }
            }
        });

        // Offline, nothing is requested: the spinner stays empty and no incentive load starts
        // until a tap finds a connection.
        if (cd.isConnectingToInternet()) {

            MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
            Quarterly_MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();
            Yearly_MyArrList_Target_Incentive = new ArrayList<HashMap<String, Object>>();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new get_years().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                new get_years().execute();
        }
    }

    /**
     * Each navigation bar opens its screen and finishes this one, so coming back means a fresh
     * onCreate and a fresh load.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_home) {
            this.startActivity(new Intent(ActSalesmanOverallIncentiveReport.this, ActSalesmanSubDashboard.class));
            finish();
        }

        else if (v.getId() == R.id.ll_about_us) {
            this.startActivity(new Intent(ActSalesmanOverallIncentiveReport.this, ActAboutUs.class));
            finish();
        }

        else if (v.getId() == R.id.ll_contact_us) {
            this.startActivity(new Intent(ActSalesmanOverallIncentiveReport.this, ActContactUs.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // The back key is consumed here and leads to the sub-dashboard instead of the previous
        // activity. Other keys get the default handling.
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                dialogOnBackPress();
                return true;

        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * Finishes this screen as well, so it does not stay under the dashboard.
     */
    protected void dialogOnBackPress() {

        this.startActivity(new Intent(ActSalesmanOverallIncentiveReport.this, ActSalesmanSubDashboard.class));
        finish();
    }

    //-------------------------------------------- AsyncTask to get year -------------------------------------------------

    class get_years extends AsyncTask<String, Void, String> {

        /**
         * Placeholder only; onPreExecute replaces it with the dialog created by
         * ProgressDialog.show.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanOverallIncentiveReport.this);

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // The dialog is cancelable. Cancelling calls cancel(true), which interrupts the worker
            // thread and makes AsyncTask call onCancelled instead of onPostExecute, so the
            // incentive load chained from onPostExecute never starts.
            dialog = ProgressDialog.show(ActSalesmanOverallIncentiveReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    get_years.this.cancel(true);
                }
            });
            // Only the back key can cancel the dialog; a stray touch outside it cannot.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Cleared first so a failure left by the other task is not reported for this one.
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/get_year";

            try {

                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();

                // getting JSON string from URL
                ServiceHandler sh = new ServiceHandler();
                // The year request carries no parameters. A null reply is only logged, which
                // leaves years empty and exceptionToBeThrown null.
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);

                if (jsonStr != null) {

                    try {

                        JSONObject obj = new JSONObject(jsonStr);
                        JSONArray mArrJson_NewYear = obj.getJSONArray("year");
                        // Reading index 0 before the loop makes an empty "year" array throw
                        // JSONException, which is then recorded as the failure.
                        JSONObject con = mArrJson_NewYear.getJSONObject(0);

                        for (int i = 0; i < mArrJson_NewYear.length(); i++) {

                            JSONObject con1 = mArrJson_NewYear.getJSONObject(i);

                            // getString throws when either key is missing, which ends the loop;
                            // years added before that point stay in the list.
                            String year_id = con1.getString("fld_year_id");
                            String year = con1.getString("fld_year");

                            Class_Years mNewYear = new Class_Years(year_id, year);
                            years.add(mNewYear);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }

                } else {
                    Log.e("JSON Data", "JSON data error!");
                }

            } catch (Exception e) {
                // Any other failure, such as one thrown by the service call, is stored in the
                // shared field instead of escaping the worker thread.
                exceptionToBeThrown = e;
            }

            // The result is always null; onPostExecute works from the years list and the shared
            // field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            Exception exceptionToBeThrown = ActSalesmanOverallIncentiveReport.this.exceptionToBeThrown;
            // Dismiss the progress dialog
            try {
                // dismiss throws IllegalArgumentException when the activity's window is already
                // gone, so that case is swallowed. The reference is dropped in every case.
                if (dialog != null)
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
            } catch (IllegalArgumentException ex) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

            // The spinner shows each Class_Years through its toString, as ArrayAdapter does for
            // items that are not text.
            ArrayAdapter<Class_Years> adapter = new ArrayAdapter<Class_Years>(ActSalesmanOverallIncentiveReport.this,
                    android.R.layout.simple_spinner_item, years);

            final Spinner spinYear = (Spinner) findViewById(R.id.spinner_year);
            spinYear.setAdapter(adapter);

            String currentYearRange = "";
            int selInd = 0;

            // Financial years run April to March. Example: Calendar.MONTH 1 (February) gives
            // "(current_Year-1)-current_Year", while 3 (April) or later gives
            // "current_Year-(current_Year+1)". The text must equal the server's fld_year exactly
            // to match.
            if (current_Month >= 3)
                currentYearRange = current_Year + "-" + (current_Year + 1);

            else
                currentYearRange = (current_Year - 1) + "-" + current_Year;


            // If several entries match, the last one wins. If none matches, index 0 is shown but
            // year and year_id keep their earlier values.
            for (int i = 0; i < years.size(); i++) {

                if (currentYearRange.equals(years.get(i).getYear())) {
                    selInd = i;
                    year = years.get(i).getYear();
                    year_id = years.get(i).getYear_id();
                }
            }

            // set the range in spinner which is coming from current date
            spinYear.setSelection(selInd);

            // Registered after setSelection. It only stores the choice; a new load waits for a tap
            // on the slab text.
            spinYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // The selected position indexes years because the adapter wraps that same
                    // list.
                    year = years.get(spinYear.getSelectedItemPosition()).getYear();
                    year_id = years.get(spinYear.getSelectedItemPosition()).getYear_id();

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

                // Runs whatever the year lookup left, even after a failed or empty year fetch;
                // year and year_id are then sent as they stand. Clearing the list first keeps the
                // new rows from being added to earlier ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    MyArrList_Overall_Incentive.clear();
                    new get_target_incentive().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    MyArrList_Overall_Incentive.clear();
                    new get_target_incentive().execute();
                }
        }
    }

    //-------------------------------------------- Listview -------------------------------------------------

    class LazyImageLoader_Overall_Incentive extends BaseAdapter {

        /**
         * The activity that owns the rows; it is used only to get the inflater.
         */
        private Activity activity;
        private LayoutInflater inflater = null;

        /**
         * Scratch strings reused for every row bound; they hold only the values of the row bound
         * last.
         */
        String apr_incentive_a,may_incentive_a,jun_incentive_a,jul_incentive_a,aug_incentive_a,sep_incentive_a,oct_incentive_a,nov_incentive_a,dec_incentive_a,
        jan_incentive_a,feb_incentive_a,mar_incentive_a,incentive_for_a,quarterlyFirstAmt_a,quarterlySecAmt_a,quarterlyThirdAmt_a,quarterlyFourthAmt_a,yearlyTotalAmt_a;


        public LazyImageLoader_Overall_Incentive(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the activity's field at call time, so a list swapped in by the slab handler
            // takes effect at the next notifyDataSetChanged.
            return MyArrList_Overall_Incentive.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns the position itself rather than the row map; callers that need the data
            // index MyArrList_Overall_Incentive with it.
            return pos;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        /**
         * Caches the row's views in the row's tag so a reused row skips the findViewById lookups.
         */
        public class ViewHolder {

            public TextView tv_Apr,tv_May,tv_Jun,tv_firstQuarterly,tv_July,tv_Aug,tv_Sep,tv_secondQuarterly,tv_Oct,tv_Nov,tv_Dec,tv_ThirdQuarterly,tv_Jan,
            tv_Feb,tv_Mar,tv_ForthQuarterly,tv_Yearly,tv_Grand;
            public TextView tv_incentive_type, tv_sr_no;
            TableRow tr_overall_incentive;
        }

        /**
         * Binds one table row. On first use it inflates the row and caches its views in a
         * ViewHolder; then it copies every amount string from the row map at this position into
         * them.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            ViewHolder hold;

            try {

                if (convertView == null) {

                    // Inflated without a parent, so the ListView does not apply the row root's
                    // layout params.
                    vi = inflater.inflate(R.layout.list_item_overall_incentive, null);
                    hold = new ViewHolder();

                    hold.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
                    hold.tv_incentive_type = (TextView) vi.findViewById(R.id.tv_incentive_type);
                    hold.tv_Apr = (TextView) vi.findViewById(R.id.tv_Apr);
                    hold.tv_May = (TextView) vi.findViewById(R.id.tv_May);
                    hold.tv_Jun = (TextView) vi.findViewById(R.id.tv_Jun);
                    hold.tv_firstQuarterly = (TextView) vi.findViewById(R.id.tv_firstQuarterly);
                    hold.tv_July = (TextView) vi.findViewById(R.id.tv_July);
                    hold.tv_Aug = (TextView) vi.findViewById(R.id.tv_Aug);
                    hold.tv_Sep = (TextView) vi.findViewById(R.id.tv_Sep);
                    hold.tv_secondQuarterly = (TextView) vi.findViewById(R.id.tv_secondQuarterly);
                    hold.tv_Oct = (TextView) vi.findViewById(R.id.tv_Oct);
                    hold.tv_Nov = (TextView) vi.findViewById(R.id.tv_Nov);
                    hold.tv_Dec = (TextView) vi.findViewById(R.id.tv_Dec);
                    hold.tv_ThirdQuarterly = (TextView) vi.findViewById(R.id.tv_ThirdQuarterly);
                    hold.tv_Jan = (TextView) vi.findViewById(R.id.tv_Jan);
                    hold.tv_Feb = (TextView) vi.findViewById(R.id.tv_Feb);
                    hold.tv_Mar = (TextView) vi.findViewById(R.id.tv_Mar);
                    hold.tv_ForthQuarterly = (TextView) vi.findViewById(R.id.tv_ForthQuarterly);
                    hold.tv_Yearly = (TextView) vi.findViewById(R.id.tv_Yearly);
                    hold.tv_Grand = (TextView) vi.findViewById(R.id.tv_Grand);
                    hold.tr_overall_incentive = (TableRow) vi.findViewById(R.id.tr_overall_incentive);
                    vi.setTag(hold);

                } else {
                    // A reused view already carries its holder from the inflate branch.
                    hold = (ViewHolder) vi.getTag();
                }

                // With an empty list, a reused view is returned unchanged and keeps its old text.
                if (MyArrList_Overall_Incentive.size() > 0) {

                    // Every key read here was put by get_target_incentive. A map joins the list
                    // only after all of its getString calls succeed, so these lookups find every
                    // key.
                    incentive_for_a = MyArrList_Overall_Incentive.get(position).get("incentive_type").toString();
                    apr_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_apr_incentive").toString();
                    may_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_may_incentive").toString();
                    jun_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_jun_incentive").toString();
                    quarterlyFirstAmt_a = MyArrList_Overall_Incentive.get(position).get("quarterlyFirstAmt").toString();
                    jul_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_jul_incentive").toString();
                    aug_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_aug_incentive").toString();
                    sep_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_sep_incentive").toString();
                    quarterlySecAmt_a = MyArrList_Overall_Incentive.get(position).get("quarterlySecAmt").toString();
                    oct_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_oct_incentive").toString();
                    nov_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_nov_incentive").toString();
                    dec_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_dec_incentive").toString();
                    quarterlyThirdAmt_a = MyArrList_Overall_Incentive.get(position).get("quarterlyThirdAmt").toString();
                    jan_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_jan_incentive").toString();
                    feb_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_feb_incentive").toString();
                    mar_incentive_a = MyArrList_Overall_Incentive.get(position).get("fld_mar_incentive").toString();
                    quarterlyFourthAmt_a = MyArrList_Overall_Incentive.get(position).get("quarterlyFourthAmt").toString();
                    yearlyTotalAmt_a = MyArrList_Overall_Incentive.get(position).get("yearlyTotalAmt").toString();
                    yearlyTotalAmt_a = MyArrList_Overall_Incentive.get(position).get("yearlyTotalAmt").toString();

                    // Writes the activity field, not a local, so grandTotal ends up holding the
                    // last bound row's value.
                    grandTotal = MyArrList_Overall_Incentive.get(position).get("grandTotal").toString();

                    hold.tv_incentive_type.setText(incentive_for_a);
                    hold.tv_Apr.setText(apr_incentive_a);
                    hold.tv_May.setText(may_incentive_a);
                    hold.tv_Jun.setText(jun_incentive_a);
                    hold.tv_firstQuarterly.setText(quarterlyFirstAmt_a);
                    hold.tv_July.setText(jul_incentive_a);
                    hold.tv_Aug.setText(aug_incentive_a);
                    hold.tv_Sep.setText(sep_incentive_a);
                    hold.tv_secondQuarterly.setText(quarterlySecAmt_a);
                    hold.tv_Oct.setText(oct_incentive_a);
                    hold.tv_Nov.setText(nov_incentive_a);
                    hold.tv_Dec.setText(dec_incentive_a);
                    hold.tv_ThirdQuarterly.setText(quarterlyThirdAmt_a);
                    hold.tv_Jan.setText(jan_incentive_a);
                    hold.tv_Feb.setText(feb_incentive_a);
                    hold.tv_Mar.setText(mar_incentive_a);
                    hold.tv_ForthQuarterly.setText(quarterlyFourthAmt_a);
                    hold.tv_Yearly.setText(yearlyTotalAmt_a);
                    hold.tv_Grand.setText(grandTotal);

                    // Serial numbers start at 1: position 0 shows "1".
                    hold.tv_sr_no.setText(String.valueOf(position + 1));

                    // Color alternate row
                    if (position % 2 == 0)

                        hold.tr_overall_incentive.setBackgroundColor(getResources().getColor(R.color.row1));

                    else
                        hold.tr_overall_incentive.setBackgroundColor(getResources().getColor(R.color.row2));

                }

            } catch (Exception e) {
                // Any bind failure is logged, and the view is returned as far as it was filled.
                e.printStackTrace();
            }

            // Returns the reused or newly inflated view in every case, including after a caught
            // failure.
            return vi;
        }

        /**
         * Each position is its own view type, so the ListView reuses a row view only for that same
         * position. ListView rejects a type count below 1 when the adapter is set, which is why
         * the adapter is attached only after a load with rows.
         */
        public int getViewTypeCount() {
            return getCount();
        }

        /**
         * Pairs with getViewTypeCount above: every position falls in a distinct type from 0 to
         * count-1.
         */
        public int getItemViewType(int position) {
            return position;
        }

    }

    //-------------------------------------------- AsyncTask to get target incentive -------------------------------------------------

    class get_target_incentive extends AsyncTask<String, Void, String> {

        ProgressDialog dialog = new ProgressDialog(ActSalesmanOverallIncentiveReport.this);
        /**
         * Filled on the worker thread and handed to the shared list only in onPostExecute, so the
         * adapter never sees that list change off the UI thread.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Cancel works as in get_years. A cancelled load skips onPostExecute, so nothing is
            // appended and the table keeps what it had; after a slab tap, that is an empty list.
            dialog = ProgressDialog.show(ActSalesmanOverallIncentiveReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    get_target_incentive.this.cancel(true);
                }
            });
            /* Set dialog touch outside off */
            dialog.setCanceledOnTouchOutside(false);

        }

        @Override
        protected String doInBackground(String... arg0) {

            // Same reset as in get_years, so only this load's outcome reaches onPostExecute.
            exceptionToBeThrown = null;

            String url = ClassGlobal.base_url + "/get_overall_incentive_for_salesman";

            try {

                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // salesman_id, year and year_id are read on the worker thread when the request is
                // built, so a spinner change after that does not affect this load.
                params.add(new BasicNameValuePair("user_id", salesman_id));
                params.add(new BasicNameValuePair("sel_year", year));
                params.add(new BasicNameValuePair("sel_year_id", year_id));

                // getting JSON string from URL
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);

                if (jsonStr != null) {

                    try {

                        // The reply must be a top-level JSON array of row objects. Any other shape
                        // throws JSONException and yields no rows.
                        JSONArray incentives = new JSONArray(jsonStr);

                        for (int i = 0; i < incentives.length(); i++) {

                            JSONObject c = incentives.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<String, Object>();

                            // Each getString throws when its key is absent, which ends parsing at
                            // that row while keeping the rows before it. Numeric JSON values come
                            // back as their string form.
                            map.put("incentive_type", c.getString("incentive_type"));

                            map.put("fld_apr_incentive", c.getString("fld_apr_incentive"));  //April Month
                            map.put("fld_may_incentive", c.getString("fld_may_incentive"));  //May Month
                            map.put("fld_jun_incentive", c.getString("fld_jun_incentive"));  //June Month

                            map.put("fld_jul_incentive", c.getString("fld_jul_incentive"));  //July Month
                            map.put("fld_aug_incentive", c.getString("fld_aug_incentive"));  //Aug Month
                            map.put("fld_sep_incentive", c.getString("fld_sep_incentive"));  //Sept Month

                            map.put("fld_oct_incentive", c.getString("fld_oct_incentive"));  //Oct Month
                            map.put("fld_nov_incentive", c.getString("fld_nov_incentive"));  //Nov Month
                            map.put("fld_dec_incentive", c.getString("fld_dec_incentive"));  //Dec Month

                            map.put("fld_jan_incentive", c.getString("fld_jan_incentive"));  //January Month
                            map.put("fld_feb_incentive", c.getString("fld_feb_incentive"));  //February Month
                            map.put("fld_mar_incentive", c.getString("fld_mar_incentive"));  //March Month

                            map.put("quarterlyFirstAmt", c.getString("quarterlyFirstAmt"));
                            map.put("quarterlySecAmt", c.getString("quarterlySecAmt"));
                            map.put("quarterlyThirdAmt", c.getString("quarterlyThirdAmt"));
                            map.put("quarterlyFourthAmt", c.getString("quarterlyFourthAmt"));
                            map.put("yearlyTotalAmt", c.getString("yearlyTotalAmt"));

                            //----------------- Total for All months -------------------

                            map.put("finalAprTotal", c.getString("finalAprTotal"));
                            // The column totals repeat in every row, but only the last row's
                            // values reach the footer.
                            map.put("finalMayTotal", c.getString("finalMayTotal"));
                            map.put("finalJunTotal", c.getString("finalJunTotal"));

                            map.put("finalJulTotal", c.getString("finalJulTotal"));
                            map.put("finalAugTotal", c.getString("finalAugTotal"));
                            map.put("finalSepTotal", c.getString("finalSepTotal"));

                            map.put("finalOctTotal", c.getString("finalOctTotal"));
                            map.put("finalNovTotal", c.getString("finalNovTotal"));
                            map.put("finalDecTotal", c.getString("finalDecTotal"));

                            map.put("finalJanTotal", c.getString("finalJanTotal"));
                            map.put("finalFebTotal", c.getString("finalFebTotal"));
                            map.put("finalMarTotal", c.getString("finalMarTotal"));

                            map.put("finalFirstQuartTot", c.getString("finalFirstQuartTot"));
                            map.put("finalSecQuartTot", c.getString("finalSecQuartTot"));
                            map.put("finalThirdQuartTot", c.getString("finalThirdQuartTot"));
                            map.put("finalFourthQuartTot", c.getString("finalFourthQuartTot"));

                            map.put("finalYearlyTot", c.getString("finalYearlyTot"));

                            // grandTotal is shown per row, while lastTotal feeds the footer's
                            // grand total.
                            map.put("grandTotal", c.getString("grandTotal"));
                            map.put("lastTotal", c.getString("lastTotal"));

                            // Rows are appended in onPostExecute, so callers must give the task an
                            // empty list before running it. onPostExecute of get_years clears it,
                            // and the slab tap replaces it.
                            rows.add(map);
                        }

                    } catch (JSONException e) {
                        // A JSON error keeps the rows parsed so far, and onPostExecute still shows
                        // them.
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }

                } else {
                    Log.e("JSON Data", "JSON data error!");
                    // A null reply is recorded as a failure so the screen reports a load error
                    // rather than "No Record Found".
                    exceptionToBeThrown = new Exception("JSON data error!");
                }

            } catch (Exception e) {
                // Failures from the service call land here, with no rows collected.
                exceptionToBeThrown = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // Read into a local on the UI thread after the worker has finished writing the field.
            Exception exceptionToBeThrown = ActSalesmanOverallIncentiveReport.this.exceptionToBeThrown;
            // Dismiss the progress dialog
            try {
                if (dialog != null)
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
            } catch (IllegalArgumentException ex) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

            // Adds onto whatever the list already holds; both callers empty it before starting
            // this task.
            MyArrList_Overall_Incentive.addAll(rows);
            // This toast can appear alongside rows when parsing stopped part way through the
            // reply.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Unable to load incentives", Toast.LENGTH_SHORT).show();
            }
            // An empty list here covers a null response, a JSON error before the first row, and a
            // server reply with no rows; only the last is told as no record.
            if (MyArrList_Overall_Incentive.size() > 0) {

                lv_overall_incentive.setVisibility(View.VISIBLE);

                // A fresh adapter each time means setAdapter reads getViewTypeCount against the
                // current row count.
                adapter_Overall_Incentive = new LazyImageLoader_Overall_Incentive(ActSalesmanOverallIncentiveReport.this);
                lv_overall_incentive.setAdapter(adapter_Overall_Incentive);

                adapter_Overall_Incentive.notifyDataSetChanged();

                lv_overall_incentive.setVisibility(View.VISIBLE);


                // Footer totals come only from the last row, whatever the earlier rows carry under
                // the same keys.
                finalAprTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalAprTotal").toString();
                finalMayTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalMayTotal").toString();
                finalJunTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalJunTotal").toString();

                finalJulTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalJulTotal").toString();
                finalAugTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalAugTotal").toString();
                finalSepTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalSepTotal").toString();

                finalOctTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalOctTotal").toString();
                finalNovTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalNovTotal").toString();
                finalDecTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalDecTotal").toString();

                finalJanTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalJanTotal").toString();
                finalFebTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalFebTotal").toString();
                finalMarTotal_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalMarTotal").toString();

                finalFirstQuartTot_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalFirstQuartTot").toString();
                finalSecQuartTot_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalSecQuartTot").toString();
                finalThirdQuartTot_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalThirdQuartTot").toString();
                finalFourthQuartTot_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalFourthQuartTot").toString();

                finalYearlyTot_a = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("finalYearlyTot").toString();
                lastTotal = MyArrList_Overall_Incentive.get(MyArrList_Overall_Incentive.size() - 1).get("lastTotal").toString();

                tv_Apr_total.setText(finalAprTotal_a);
                tv_May_total.setText(finalMayTotal_a);
                tv_Jun_total.setText(finalJunTotal_a);
                tv_firstQuarterly_total.setText(finalFirstQuartTot_a);

                tv_July_total.setText(finalJulTotal_a);
                tv_Aug_total.setText(finalAugTotal_a);
                tv_Sep_total.setText(finalSepTotal_a);
                tv_secondQuarterly_total.setText(finalSecQuartTot_a);

                tv_Oct_total.setText(finalOctTotal_a);
                tv_Nov_total.setText(finalNovTotal_a);
                tv_Dec_total.setText(finalDecTotal_a);
                tv_ThirdQuarterly_total.setText(finalThirdQuartTot_a);

                tv_Jan_total.setText(finalJanTotal_a);
                tv_Feb_total.setText(finalFebTotal_a);
                tv_Mar_total.setText(finalMarTotal_a);
                tv_ForthQuarterly_total.setText(finalFourthQuartTot_a);

                tv_Yearly_total.setText(finalYearlyTot_a);
                // The footer's grand total shows lastTotal, while each row's own tv_Grand shows
                // that row's grandTotal.
                tv_Grand.setText(lastTotal);

            } else {

                // INVISIBLE rather than GONE, so the list keeps its space in the layout and the
                // footer does not shift.
                lv_overall_incentive.setVisibility(View.INVISIBLE);

                tv_Apr_total.setText("-");
                tv_May_total.setText("-");
                tv_Jun_total.setText("-");
                tv_firstQuarterly_total.setText("-");

                tv_July_total.setText("-");
                tv_Aug_total.setText("-");
                tv_Sep_total.setText("-");
                tv_secondQuarterly_total.setText("-");

                tv_Oct_total.setText("-");
                tv_Nov_total.setText("-");
                tv_Dec_total.setText("-");
                tv_ThirdQuarterly_total.setText("-");

                tv_Jan_total.setText("-");
                tv_Feb_total.setText("-");
                tv_Mar_total.setText("-");
                tv_ForthQuarterly_total.setText("-");

                tv_Yearly_total.setText("-");
                tv_Grand.setText("-");

                // A failure was already reported above, so "No Record Found" appears only when a
                // reply parsed with zero rows.
                if (exceptionToBeThrown == null)
                    Toast.makeText(ActSalesmanOverallIncentiveReport.this, "No Record Found.!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
