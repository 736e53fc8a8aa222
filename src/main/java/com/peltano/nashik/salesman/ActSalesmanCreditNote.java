/*
 * Shows the credit notes of one customer chosen by a salesman. Typing in the customer field
 * schedules a delayed Volley search, and showJSON fills the dropdown from the static ParseJSON
 * arrays. Picking an entry stores that customer's id in the "preferences" store. Submit reads the
 * id and, by spinner index, runs one of three AsyncTasks that post it, build rows off the main
 * thread and hand them with a summed balance to the matching adapter's list. The spinner index,
 * the three row lists, tot and exceptionToBeThrown are shared between these steps, so a search
 * must end in a pick before submit loads anything.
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
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the submit button; the footer, search and list
 * callbacks use their own anonymous listeners.
 */
public class ActSalesmanCreditNote extends Activity implements View.OnClickListener
{
    private AutoCompleteTextView atv_customer;
    /**
     * Pick state for the customer field. Besides the text watcher, showJSON reads it to decide
     * whether a late reply may reopen the dropdown, and onItemClick sets it to 1 as its last step.
     */
    int flag = 0;
    /**
     * Suggestion strings for the dropdown, one per customer in ParseJSON order; showJSON clears
     * and refills it on every reply.
     */
    private List<String> list_customer = new ArrayList<String>();
    private ClassConnectionDetector cd = new ClassConnectionDetector(this);
    private TextView txt_header, txt_total_outstanding, txt_no_record;
    /**
     * Column headers over the list; the spinner handler relabels them for each choice.
     */
    TextView tv_inv_date,tv_inv_amt;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private Button btn_submit;
    /**
     * Error slot shared by the three load tasks: each doInBackground nulls it first and stores any
     * failure, and onPostExecute shows a toast when it is set.
     */
    private Exception exceptionToBeThrown;
    /**
     * Row lists, one per spinner choice. Each adapter reads its field afresh on every call, so
     * assigning a new list to a field changes what that adapter shows after notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> MyArrList_adjusted_credit_note;
    ArrayList<HashMap<String, Object>> MyArrList_non_adjusted_credit_note;
    ArrayList<HashMap<String, Object>> MyArrList_all_credit_note;
    private ListView list_credit_note;
    private LazyImageLoader_ajusted adapter_adjusted;
    private LazyImageLoader_non_ajusted adapter_non_adjusted;
    private LazyImageLoader_all adapter_all;
    /**
     * Spinner index last selected (0 non adjusted, 1 adjusted, 2 all); onClick uses it to pick the
     * task and adapter. Starts at 0, matching the first entry.
     */
    private int position;
    private Spinner spinner_credit_note;
    /**
     * Order matters: indexes 0, 1 and 2 here are the values position takes in onItemSelected and
     * onClick.
     */
    String[] arr_spinner = {"Non Adjusted", "Adjusted", "All"};
    /**
     * Sum of fld_Balance over the last loaded rows, written by a task's doInBackground and shown
     * by its onPostExecute.
     */
    private double tot = 0.0;
    /**
     * Sent as the requestFor parameter of every customer search.
     */
    String requestFor="salesman";

    /**
     * Created on the first search and reused; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Sets up views and listeners only; nothing is loaded until a customer is picked and submit is
     * pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_credit_note);
        // cust_id is cleared on every open so submit refuses to load until a customer is picked on
        // this screen; commit writes it synchronously before any listener can read it.
        SharedPreferences prf = getSharedPreferences("preferences", MODE_PRIVATE);
        SharedPreferences.Editor ed = prf.edit();
        ed.putString("cust_id", "");
        ed.commit();

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Credit Note");

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        MyArrList_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
        MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
        MyArrList_all_credit_note = new ArrayList<HashMap<String, Object>>();

        atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
        list_credit_note = (ListView) findViewById(R.id.list_credit_note);
        tv_inv_date=(TextView) findViewById(R.id.tv_inv_date);
        tv_inv_amt=(TextView) findViewById(R.id.tv_inv_amt);

        txt_no_record = (TextView) findViewById(R.id.txt_no_record);

        txt_total_outstanding = (TextView) findViewById(R.id.txt_total_outstanding);

        spinner_credit_note = (Spinner) findViewById(R.id.spinner_credit_note);
        // Plain adapter over arr_spinner, so the spinner position equals the array index.
        ArrayAdapter spinner_adapter_invoice = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arr_spinner);
        spinner_credit_note.setAdapter(spinner_adapter_invoice);

        // The watcher drives the delayed customer search and tracks whether the field still holds
        // a picked name.
        atv_customer.addTextChangedListener(new TextWatcher()
        {
            private int cust_len;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Trimmed length, so a field holding only spaces counts as empty and starts no
                // search.
                cust_len = atv_customer.getText().toString().trim().length();

                // flag is 0 until a customer is picked from the dropdown and 1 afterwards, until
                // the next edit. Only in state 0 does emptying the field also drop the old
                // suggestions.
                if (flag == 0)
                {
                   // Debounce: each edit cancels the pending search and reschedules it 1000 ms
                   // later. Typing "ab" quickly sends one request, about a second after the "b".
                   if (cust_len > 0)
                    {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 1000L);
                    }
                    else
                    {
                        // Emptied field: the old suggestions are dropped and any pending search is
                        // cancelled.
                        list_customer.clear();
                        mHandler.removeCallbacks(mFilterTask);
                    }
                }
                else if (flag == 1) {
                    // Any edit after a pick drops that pick, so submit needs a fresh selection.
                    flag = 0;
                    // Clears the stored id right away, so a submit made before a new pick is
                    // refused.
                    getSharedPreferences("preferences", MODE_PRIVATE).edit().putString("cust_id", "").commit();
                    if (cust_len > 0)
                    {
                        mHandler.removeCallbacks(mFilterTask);
                        mHandler.postDelayed(mFilterTask, 1000L);
                    }
                    else {
                        mHandler.removeCallbacks(mFilterTask);
                    }
                }

                // A view keeps one key listener, so this call replaces the one set on the previous
                // edit. It receives key events both down and up; the removeCallbacks before each
                // post keeps at most one search pending.
                atv_customer.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event)
                    {
                        cust_len = atv_customer.getText().toString().trim().length();
                        // An empty field resets the pick state and hides the soft keyboard;
                        // getCurrentFocus may return null when no view has focus, hence the check.
                        if (cust_len == 0) {
                            flag = 0;
                            mHandler.removeCallbacks(mFilterTask);
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        else
                        {
                            // Non-empty field: suggestions are emptied and a search is
                            // rescheduled, as in the watcher.
                            list_customer.clear();
                            mHandler.removeCallbacks(mFilterTask);
                            mHandler.postDelayed(mFilterTask, 1000L);
                        }
                        // Returning false leaves the key unconsumed, so the field still handles
                        // it.
                        return false;
                    }
                });

            }
        });

        // Changing the choice only clears and relabels; it does not load. Submit must be pressed
        // again for the new choice.
        spinner_credit_note.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position_spinner_invoice, long id)
            {
                // Every choice swaps all three list fields for empty ones, so whichever adapter is
                // on the list shows nothing until submit loads again. Only the header texts
                // differ: index 0 uses credit note labels, 1 and 2 invoice labels.
                if (position_spinner_invoice == 0) {
                    MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
                    MyArrList_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
                    MyArrList_all_credit_note = new ArrayList<HashMap<String, Object>>();
                    // Read from the spinner rather than the callback argument; both hold the same
                    // index here.
                    position = spinner_credit_note.getSelectedItemPosition();
                    tv_inv_date.setText("CNDate");
                    tv_inv_amt.setText("CNAmount");

                } else if (position_spinner_invoice == 1) {
                    MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
                    MyArrList_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
                    MyArrList_all_credit_note = new ArrayList<HashMap<String, Object>>();
                    position = spinner_credit_note.getSelectedItemPosition();
                    tv_inv_date.setText("Invoice Date");
                    tv_inv_amt.setText("Invoice Amount");
                } else if (position_spinner_invoice == 2) {
                    MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
                    MyArrList_adjusted_credit_note = new ArrayList<HashMap<String, Object>>();
                    MyArrList_all_credit_note = new ArrayList<HashMap<String, Object>>();
                    position = spinner_credit_note.getSelectedItemPosition();
                    tv_inv_date.setText("Invoice Date");
                    tv_inv_amt.setText("Invoice Amount");
                }
                // The list has no adapter until the first submit. Once it has one,
                // notifyDataSetChanged makes getCount read the new empty field and return 0,
                // clearing the rows.
                if (list_credit_note.getAdapter() != null) {
                    ((BaseAdapter) list_credit_note.getAdapter()).notifyDataSetChanged();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Wired after the search and spinner listeners; it only sets up navigation.
        footer();
    }
    /**
     * Created while the activity is constructed on the main thread, so mFilterTask runs on the UI
     * thread, where it may read the text field.
     */
    private Handler mHandler = new Handler();
    // Delayed customer search, started while the user types
    Runnable mFilterTask = new Runnable()
    {
        @Override
        public void run()
        {
            // On a false result no request is sent; only a toast appears and the dropdown keeps
            // what it had.
            if (cd.isConnectingToInternet())
            {
                fetch_customer_task();
            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Posts the current search text with the salesman id from the preferences store; the reply
     * goes to showJSON on the main thread.
     */
    private void fetch_customer_task()
    {
        SharedPreferences prf = getSharedPreferences("preferences", MODE_PRIVATE);
        // Read once and captured for getParams; a missing value is sent as an empty string.
        final String salesman_id = prf.getString("user_id", "");

        String url = ClassGlobal.base_url + "/getSalesmanWiseCustomers";
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String s)
            {
                showJSON(s);
            }
        }, new Response.ErrorListener() {
            // Failures are ignored: the dropdown keeps its previous contents and no message
            // appears.
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
            }
        }) {

            // Volley calls getParams when it builds the POST body, so the field text is read at
            // send time and may differ from the text that scheduled the search.
            @Override
            protected Map<String, String> getParams()throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cust_name", atv_customer.getText().toString().trim());
                params.put("salesman_id", salesman_id);
                params.put("requestFor",requestFor);
                return params;
            }
        };
        // One queue per activity, built lazily on the first search and reused for later ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Handles a search reply on the main thread: rebuilds list_customer, shows the dropdown when
     * no pick is held, and rebinds the click handler.
     */
    private void showJSON(String json)
    {
        list_customer.clear();
        // Only the exact text "[]" counts as no match; any other reply, including one whose result
        // array is empty, goes to the parser and yields zero rows without a toast.
        if (!json.equals("[]"))
        {
            // Parsing fills the static ParseJSON arrays; a malformed reply leaves them empty, so
            // the loop below adds nothing.
            ParseJSON pj = new ParseJSON(json);
            pj.parseJSON();

            // Rows are built from the static arrays in index order, and onItemClick matches a
            // clicked row's text back to its index in ParseJSON.ids. Example row: "C01\nName\nLandmark
            // ,District".
            for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++)
            {
                list_customer.add(ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ,"
                        + ParseJSON.dist[i]);
            }
        }
        else {
            Toast.makeText(getApplicationContext(), "No Record Found." + "!", Toast.LENGTH_SHORT).show();
        }

        // flag is 1 when a pick was made after this search was scheduled. Picking sets the text,
        // which schedules one more search; its reply arrives with flag 1 and must not reopen the
        // dropdown.
        if (flag == 0)
        {
            // A new adapter per reply over list_customer; threshold 1 lets filtering start after
            // one typed character.
            ArrayAdapter<String> adaptor = new ArrayAdapter<String>(ActSalesmanCreditNote.this, R.layout.custom_drop_down, list_customer);
            try
            {
                atv_customer.setThreshold(1);
                atv_customer.setAdapter(adaptor);
                atv_customer.showDropDown();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Rebound on every reply; the field holds one item click listener, so only the newest is
        // active.
        atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The dropdown may be filtered, so the tapped entry is matched against the
                // ParseJSON arrays to find its index. The bounds check keeps a click from indexing
                // past the arrays of the last parse.
                position = customerIndex(atv_customer.getAdapter().getItem(position), position);
                if (ParseJSON.names.length > position && ParseJSON.ids.length > position)
                {
                    String cust_name = ParseJSON.names[position];
                    String cust_id = ParseJSON.ids[position];

                    // setText runs the text watcher synchronously with flag still 0, which
                    // schedules one more search for the full name. The id is stored after this
                    // call, so no watcher branch it triggers can erase it.
                    atv_customer.setText(cust_name);

                    SharedPreferences prf = getSharedPreferences("preferences", MODE_PRIVATE);
                    SharedPreferences.Editor ed = prf.edit();
                    // Submit and the load tasks read cust_id; cust_name is stored alongside it.
                    ed.putString("cust_id", cust_id);
                    ed.commit();

                    SharedPreferences prf1 = getSharedPreferences("preferences", MODE_PRIVATE);
                    SharedPreferences.Editor ed1 = prf1.edit();
                    ed1.putString("cust_name", cust_name);
                    ed1.commit();

                    // Closing the dropdown and clearing its list leaves the field showing only the
                    // picked name.
                    atv_customer.dismissDropDown();
                    list_customer.clear();
                    // Set last, so the search scheduled by setText above returns to a flag of 1
                    // and does not reopen the dropdown.
                    flag = 1;
                }
            }

        });
    }

    /**
     * Finds the ParseJSON index whose row text equals item, rebuilding each row string the way
     * showJSON does. Example: if filtering left only the second customer visible, the click gives
     * position 0 and this returns 1. With no match, or before any parse, fallback is returned
     * unchanged.
     */
    private int customerIndex(Object item, int fallback)
    {
        for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++)
        {
            if ((ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]).equals(item))
                return i;
        }
        return fallback;
    }

    /**
     * Parses a customer search reply into five parallel static arrays; index i in each refers to
     * the same customer. Being static, the arrays outlive each instance and hold the newest parse,
     * which showJSON and onItemClick read afterwards.
     */
    static class ParseJSON
    {
        public static final String JSON_ARRAY = "result";
        public static final String KEY_CUST_ID = "cust_id";
        public static final String KEY_NAME = "fld_cust_name";
        public static final String KEY_CUST_CODE = "fld_cust_code";
        public static final String KEY_CUST_LANDMARK = "fld_landmark";
        public static final String KEY_CUST_DIST = "fld_dist";

        /**
         * Null until the first parse, which is why readers check names for null.
         */
        public static String[] ids;
        public static String[] names;
        public static String[] codes;
        public static String[] landmark;
        public static String[] dist;

        private String json;
        private JSONArray users = null;

        public ParseJSON(String json)

        {
            this.json = json;
        }

        protected void parseJSON()
        {
            try
            {
                // getJSONArray throws when "result" is missing or not an array, and getString
                // when a key is absent; any such failure leaves all the arrays empty. getString
                // turns numbers into text.
                JSONObject jsonObject = new JSONObject(json);
                users = jsonObject.getJSONArray(JSON_ARRAY);

                // All five arrays get the same length, so one index is valid for every one of
                // them.
                ids = new String[users.length()];
                names = new String[users.length()];
                codes = new String[users.length()];
                landmark = new String[users.length()];
                dist = new String[users.length()];

               for (int i = 0; i < users.length(); i++)
                {
                    JSONObject jo = users.getJSONObject(i);
                    ids[i] = jo.getString(KEY_CUST_ID);
                    names[i] = jo.getString(KEY_NAME);
                    codes[i] = jo.getString(KEY_CUST_CODE);
                    landmark[i] = jo.getString(KEY_CUST_LANDMARK);
                    dist[i] = jo.getString(KEY_CUST_DIST);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // One shared empty array replaces all five, so a failed parse discards any rows
                // read before the failure and the arrays stay equal in length.
                ids = names = codes = landmark = dist = new String[0];
            }
        }
    }
    /**
     * Wires the three footer links; each starts its screen and finishes this one, so going back
     * from there does not return here.
     */
    private void footer() {
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActSalesmanCreditNote.this, ActContactUs.class);
                startActivity(i);
                finish();
            }
        });

        ll_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActSalesmanCreditNote.this, ActAboutUs.class);
                startActivity(i);
                finish();
            }
        });

        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActSalesmanCreditNote.this, ActSalesmanSubDashboard.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Handles only the submit button. Without a stored customer id it just shows a toast;
     * otherwise the spinner index picks one of three task and adapter pairs.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_submit)
        {
            SharedPreferences prf = getSharedPreferences("preferences", MODE_PRIVATE);
            String cust_id = prf.getString("cust_id", "");
            if (cust_id.equals(""))
            {
                Toast.makeText(getApplicationContext(), "Please Select Customer..!!", Toast.LENGTH_SHORT).show();
            }
            else
            {
                if (position == 0)
                {
                    if (cd.isConnectingToInternet())
                    {
                        // execute returns at once, so the adapter is attached before any rows
                        // arrive and first shows whatever the list field holds, usually empty
                        // after a spinner change. onPostExecute later swaps in the new rows and
                        // refreshes this adapter, which is already set because that callback runs
                        // on the main thread after this handler returns.
                        new get_non_adjusted_credit_note().execute();
                        adapter_non_adjusted = new LazyImageLoader_non_ajusted(ActSalesmanCreditNote.this);
                        list_credit_note.setAdapter(adapter_non_adjusted);
                    } else
                        {
                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (position == 1)
                {
                    if (cd.isConnectingToInternet())
                    {
                        // Same order as the non adjusted case: start the task, then attach a fresh
                        // adapter for it.
                        new get_adjusted_credit_note().execute();
                        adapter_adjusted = new LazyImageLoader_ajusted(ActSalesmanCreditNote.this);
                        list_credit_note.setAdapter(adapter_adjusted);
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                    }
                } else if (position == 2) {
                    if (cd.isConnectingToInternet()) {
                        // Same order again, for the all choice.
                        new get_all_credit_note().execute();
                        adapter_all = new LazyImageLoader_all(ActSalesmanCreditNote.this);
                        list_credit_note.setAdapter(adapter_all);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    /**
     * Loads non adjusted credit notes for the stored customer id and totals their balances. Each
     * instance runs once, building its rows in a local list that is handed to the shared field
     * only on the main thread.
     */
    class get_non_adjusted_credit_note extends AsyncTask<String, Void, String> {

        /**
         * Replaced in onPreExecute by the dialog that is actually shown.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanCreditNote.this);
        /**
         * Task-local rows, so the adapter never reads a list that is still being filled.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable dialog: backing out of it cancels the task, after which onPostExecute is
            // not called and the shared list field is not replaced.
            dialog = ProgressDialog.show(ActSalesmanCreditNote.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog1) {
                    get_non_adjusted_credit_note.this.cancel(true);
                }
            });
            // Taps outside the dialog do not dismiss it; only back cancels.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Reset first, so an error from an earlier load does not trigger the toast again.
            exceptionToBeThrown = null;
            SharedPreferences prf = getSharedPreferences("preferences", MODE_PRIVATE);
            String company_id = prf.getString("company_id", "");


            // tot is reset here, off the main thread, and summed row by row. onPostExecute reads
            // it afterwards. Example: balances "120.50" and "79.50" give 200.0, shown as
            // "200.00/-". An empty reply shows "0.00/-" instead.
            tot = 0.0;
            SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
            // The stored customer id is posted under the name user_id.
            String user_id = pref.getString("cust_id", "");

            String Function_URL = ClassGlobal.base_url + "/fetch_credit_nonadjusted";

            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("user_id", user_id));

                ServiceHandler jsonParser = new ServiceHandler();
                // Called on the background thread; a null reply is treated as an error below.
                String json = jsonParser.makeServiceCall(Function_URL, ServiceHandler.POST, params);
                Log.d("Create Prediction Request: ", "> " + json);
                if (json != null) {
                    try {
                        // The reply must be a top-level JSON array of objects, each with the seven
                        // keys copied below; a missing key makes getString throw and ends the loop
                        // with the rows read so far.
                        JSONArray json1 = new JSONArray(json);

                        json1 = new JSONArray(json);

                        for (int i = 0; i < json1.length(); i++) {
                            JSONObject c = json1.getJSONObject(i);

                            HashMap<String, Object> fields = new HashMap<String, Object>();

                            // Values are kept as strings exactly as sent; only fld_Balance is
                            // parsed, for the total.
                            fields.put("fld_InvType", c.getString("fld_InvType"));
                            fields.put("fld_Prefix", c.getString("fld_Prefix"));
                            fields.put("fld_InvNo", c.getString("fld_InvNo"));
                            fields.put("fld_InvDate", c.getString("fld_InvDate"));
                            fields.put("fld_InvAmt", c.getString("fld_InvAmt"));
                            fields.put("fld_RecdAmt", c.getString("fld_RecdAmt"));
                            fields.put("fld_Balance", c.getString("fld_Balance"));

                            // A non-numeric fld_Balance throws NumberFormatException before its
                            // row is added. The outer catch records it, and rows added before it
                            // stay in the list.
                            tot = tot + Double.parseDouble(fields.get("fld_Balance").toString());
                            rows.add(fields);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    // A null reply is recorded as an error so onPostExecute shows the toast; the
                    // rows stay empty.
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }

            } catch (Exception e) {
                // Catches everything else thrown by the call or the parse, including
                // NumberFormatException from a balance.
                exceptionToBeThrown = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Assigned on the main thread before any UI work, so the adapter and the size check
            // below see the new rows even when an error was recorded.
            MyArrList_non_adjusted_credit_note = rows;
            // The toast only reports the error; rows parsed before it are still shown.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Unable to load credit notes..!!", Toast.LENGTH_SHORT).show();
            }
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached, for example after the activity has gone; that case is ignored, and the
            // reference is dropped in every case.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog = null;
            }

            // Non-empty: refresh the adapter and show the total, formatted with Locale.US so the
            // decimal separator is a dot on any device. Empty: show the no-record text and a zero
            // total.
            if (MyArrList_non_adjusted_credit_note.size() > 0) {

                adapter_non_adjusted.notifyDataSetChanged();
                txt_no_record.setVisibility(View.GONE);
                list_credit_note.setVisibility(View.VISIBLE);
                txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot) + "/-");

            } else {
                txt_no_record.setVisibility(View.VISIBLE);
                list_credit_note.setVisibility(View.GONE);
                txt_total_outstanding.setText("0.00" + "/-");
            }
        }

    }

    /**
     * Adapter for the non adjusted list; it keeps no rows of its own and reads
     * MyArrList_non_adjusted_credit_note on every call.
     */
    class LazyImageLoader_non_ajusted extends BaseAdapter {


        /**
         * Used only to obtain the layout inflater.
         */
        private Activity activity;
        private LayoutInflater inflater = null;
        private String d_date1;

        public LazyImageLoader_non_ajusted(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return MyArrList_non_adjusted_credit_note.size();
        }

        /**
         * Returns the position itself as the item; the row data is read from the list field in
         * getView.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given and caches its child views in a ViewHolder tag, so
         * findViewById runs only when a row view is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {


                ViewHolder holder = null;

                if (convertView == null) {
                    // Inflated without a parent, so the root layout parameters in the row layout
                    // are not applied.
                    convertView = inflater.inflate(R.layout.list_item_note, null);

                    holder = new ViewHolder();
                    holder.tv_InvType = (TextView) convertView.findViewById(R.id.tv_InvType);
                    holder.tv_Prefix = (TextView) convertView.findViewById(R.id.tv_Prefix);
                    holder.tv_InvNo = (TextView) convertView.findViewById(R.id.tv_InvNo);
                    holder.tv_InvDate = (TextView) convertView.findViewById(R.id.tv_InvDate);
                    holder.tv_InvAmt = (TextView) convertView.findViewById(R.id.tv_InvAmt);
                    holder.tv_RecdAmt = (TextView) convertView.findViewById(R.id.tv_RecdAmt);
                    holder.tv_Balance = (TextView) convertView.findViewById(R.id.tv_Balance);
                    holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
                    convertView.setTag(holder);
                } else {

                    holder = (ViewHolder) convertView.getTag();
                }

                // Rows are filled only when the list has data; serial numbers start at 1, so
                // position 0 shows "1".
                if (MyArrList_non_adjusted_credit_note.size() > 0) {
                    holder.tv_sr_no.setText(String.valueOf(position + 1));

                    String inv_type = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvType").toString();
                    String prefix = MyArrList_non_adjusted_credit_note.get(position).get("fld_Prefix").toString();
                    String inv_no = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvNo").toString();
                    String inv_date = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvDate").toString();
                    String inv_amt = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvAmt").toString();
                    String procs_short = MyArrList_non_adjusted_credit_note.get(position).get("fld_RecdAmt").toString();
                    String balance = MyArrList_non_adjusted_credit_note.get(position).get("fld_Balance").toString();

                    holder.tv_InvType.setText(inv_type);
                    holder.tv_Prefix.setText(prefix);
                    holder.tv_InvNo.setText(inv_no);
                    holder.tv_InvDate.setText(inv_date);
                    holder.tv_InvAmt.setText(inv_amt);
                    holder.tv_RecdAmt.setText(procs_short);
                    holder.tv_Balance.setText(balance);

                }
            } catch (Exception e) {
                // Any failure, such as a missing key, is printed and the view is returned as far
                // as it was filled.
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Holds the eight text views of one row layout, attached to the row view as its tag.
         */
        public class ViewHolder {
            public TextView tv_InvType;
            public TextView tv_Prefix;
            public TextView tv_InvNo;
            public TextView tv_InvDate;
            public TextView tv_InvAmt;
            public TextView tv_RecdAmt;
            public TextView tv_Balance;

            public TextView tv_sr_no;

        }
    }


    /**
     * Same flow as get_non_adjusted_credit_note but against the fetch_credit_adjusted endpoint,
     * feeding MyArrList_adjusted_credit_note and its adapter.
     */
    class get_adjusted_credit_note extends AsyncTask<String, Void, String> {

        ProgressDialog dialog = new ProgressDialog(ActSalesmanCreditNote.this);
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(ActSalesmanCreditNote.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog1) {
                    get_adjusted_credit_note.this.cancel(true);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Shared fields are reset before the request, on the background thread; onPostExecute
            // reads them back.
            exceptionToBeThrown = null;
            tot = 0.0;
            SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
            String user_id = pref.getString("cust_id", "");


            String Function_URL = ClassGlobal.base_url + "/fetch_credit_adjusted";

            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("user_id", user_id));

                ServiceHandler jsonParser = new ServiceHandler();
                String json = jsonParser.makeServiceCall(Function_URL, ServiceHandler.POST, params);
                Log.d("Create Prediction Request: ", "> " + json);
                if (json != null) {
                    try {
                        JSONArray json1 = new JSONArray(json);

                        json1 = new JSONArray(json);

                        for (int i = 0; i < json1.length(); i++) {
                            JSONObject c = json1.getJSONObject(i);

                            HashMap<String, Object> fields = new HashMap<String, Object>();

                            fields.put("fld_InvType", c.getString("fld_InvType"));
                            fields.put("fld_Prefix", c.getString("fld_Prefix"));
                            fields.put("fld_InvNo", c.getString("fld_InvNo"));
                            fields.put("fld_InvDate", c.getString("fld_InvDate"));
                            fields.put("fld_InvAmt", c.getString("fld_InvAmt"));
                            fields.put("fld_RecdAmt", c.getString("fld_RecdAmt"));
                            fields.put("fld_Balance", c.getString("fld_Balance"));

                            // As in the non adjusted load, a non-numeric balance stops the loop,
                            // keeping earlier rows and their partial total. Example: balances "10"
                            // then "x" leave one row, a total of "10.00/-" and the error toast.
                            tot = tot + Double.parseDouble(fields.get("fld_Balance").toString());
                            rows.add(fields);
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
            // Handed over on the main thread, as in the non adjusted task.
            MyArrList_adjusted_credit_note = rows;
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Unable to load credit notes..!!", Toast.LENGTH_SHORT).show();
            }
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog = null;
            }

            // Same display rule as the non adjusted task: refresh and total when rows exist, else
            // the no-record text and "0.00/-".
            if (MyArrList_adjusted_credit_note.size() > 0) {

                adapter_adjusted.notifyDataSetChanged();
                txt_no_record.setVisibility(View.GONE);
                list_credit_note.setVisibility(View.VISIBLE);
                txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot) + "/-");

            } else {
                txt_no_record.setVisibility(View.VISIBLE);
                list_credit_note.setVisibility(View.GONE);
                txt_total_outstanding.setText("0.00" + "/-");
            }
        }

    }

    /**
     * Adapter for the adjusted list; it reads MyArrList_adjusted_credit_note on every call, so it
     * follows any replacement of that field.
     */
    class LazyImageLoader_ajusted extends BaseAdapter {


        private Activity activity;
        private LayoutInflater inflater = null;
        private String d_date1;

        public LazyImageLoader_ajusted(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return MyArrList_adjusted_credit_note.size();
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
         * Same reuse pattern and row binding as the non adjusted adapter.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {


                ViewHolder holder = null;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_note, null);

                    holder = new ViewHolder();
                    holder.tv_InvType = (TextView) convertView.findViewById(R.id.tv_InvType);
                    holder.tv_Prefix = (TextView) convertView.findViewById(R.id.tv_Prefix);
                    holder.tv_InvNo = (TextView) convertView.findViewById(R.id.tv_InvNo);
                    holder.tv_InvDate = (TextView) convertView.findViewById(R.id.tv_InvDate);
                    holder.tv_InvAmt = (TextView) convertView.findViewById(R.id.tv_InvAmt);
                    holder.tv_RecdAmt = (TextView) convertView.findViewById(R.id.tv_RecdAmt);
                    holder.tv_Balance = (TextView) convertView.findViewById(R.id.tv_Balance);
                    holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
                    convertView.setTag(holder);
                } else {

                    holder = (ViewHolder) convertView.getTag();
                }

                // Serial number is position plus one; row fields are shown as received.
                if (MyArrList_adjusted_credit_note.size() > 0) {
                    holder.tv_sr_no.setText(String.valueOf(position + 1));

                    String inv_type = MyArrList_adjusted_credit_note.get(position).get("fld_InvType").toString();
                    String prefix = MyArrList_adjusted_credit_note.get(position).get("fld_Prefix").toString();
                    String inv_no = MyArrList_adjusted_credit_note.get(position).get("fld_InvNo").toString();
                    String inv_date = MyArrList_adjusted_credit_note.get(position).get("fld_InvDate").toString();
                    String inv_amt = MyArrList_adjusted_credit_note.get(position).get("fld_InvAmt").toString();
                    String procs_short = MyArrList_adjusted_credit_note.get(position).get("fld_RecdAmt").toString();
                    String balance = MyArrList_adjusted_credit_note.get(position).get("fld_Balance").toString();

                    holder.tv_InvType.setText(inv_type);
                    holder.tv_Prefix.setText(prefix);
                    holder.tv_InvNo.setText(inv_no);
                    holder.tv_InvDate.setText(inv_date);
                    holder.tv_InvAmt.setText(inv_amt);
                    holder.tv_RecdAmt.setText(procs_short);
                    holder.tv_Balance.setText(balance);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView tv_InvType;
            public TextView tv_Prefix;
            public TextView tv_InvNo;
            public TextView tv_InvDate;
            public TextView tv_InvAmt;
            public TextView tv_RecdAmt;
            public TextView tv_Balance;

            public TextView tv_sr_no;

        }
    }


    // fetch all credit note details
    class get_all_credit_note extends AsyncTask<String, Void, String> {

        /**
         * As in the other two tasks, this dialog is replaced in onPreExecute; the task posts to
         * fetch_credit_all and fills MyArrList_all_credit_note.
         */
        ProgressDialog dialog = new ProgressDialog(ActSalesmanCreditNote.this);
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(ActSalesmanCreditNote.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog1) {
                    get_all_credit_note.this.cancel(true);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Resets the shared error slot and, below, the total, as the other two tasks do.
            exceptionToBeThrown = null;

            tot = 0.0;
            SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
            String user_id = pref.getString("cust_id", "");


            String Function_URL = ClassGlobal.base_url + "/fetch_credit_all";

            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("user_id", user_id));

                ServiceHandler jsonParser = new ServiceHandler();
                String json = jsonParser.makeServiceCall(Function_URL, ServiceHandler.POST, params);
                Log.d("Create Prediction Request: ", "> " + json);
                if (json != null) {
                    try {

                        // Each element must be an object with the seven keys read below; anything
                        // else ends parsing with the rows read so far.
                        JSONArray json1 = new JSONArray(json);

                        json1 = new JSONArray(json);

                        for (int i = 0; i < json1.length(); i++) {
                            JSONObject c = json1.getJSONObject(i);

                            HashMap<String, Object> fields = new HashMap<String, Object>();

                            fields.put("fld_InvType", c.getString("fld_InvType"));
                            fields.put("fld_Prefix", c.getString("fld_Prefix"));
                            fields.put("fld_InvNo", c.getString("fld_InvNo"));
                            fields.put("fld_InvDate", c.getString("fld_InvDate"));
                            fields.put("fld_InvAmt", c.getString("fld_InvAmt"));
                            fields.put("fld_RecdAmt", c.getString("fld_RecdAmt"));
                            fields.put("fld_Balance", c.getString("fld_Balance"));

                            // Every row's balance counts toward the total, so the figure covers
                            // whatever rows this endpoint returns.
                            tot = tot + Double.parseDouble(fields.get("fld_Balance").toString());
                            rows.add(fields);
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
            // Assigned on the main thread before the visibility and total updates.
            MyArrList_all_credit_note = rows;
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "Unable to load credit notes..!!", Toast.LENGTH_SHORT).show();
            }
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog = null;
            }

            // Here the adapter is refreshed after the labels are set; the order has no effect
            // since all of it runs in one main-thread call.
            if (MyArrList_all_credit_note.size() > 0) {

                txt_no_record.setVisibility(View.GONE);
                list_credit_note.setVisibility(View.VISIBLE);
                txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot) + "/-");
                adapter_all.notifyDataSetChanged();


            } else {
                txt_no_record.setVisibility(View.VISIBLE);
                list_credit_note.setVisibility(View.GONE);
                txt_total_outstanding.setText("0.00" + "/-");
            }
        }

    }

    /**
     * Adapter for the all list, reading MyArrList_all_credit_note on each call.
     */
    class LazyImageLoader_all extends BaseAdapter {


        private Activity activity;
        private LayoutInflater inflater = null;
        private String d_date1;

        public LazyImageLoader_all(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return MyArrList_all_credit_note.size();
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
         * Same reuse pattern as the other two adapters.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {


                ViewHolder holder = null;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_note, null);

                    holder = new ViewHolder();
                    holder.tv_InvType = (TextView) convertView.findViewById(R.id.tv_InvType);
                    holder.tv_Prefix = (TextView) convertView.findViewById(R.id.tv_Prefix);
                    holder.tv_InvNo = (TextView) convertView.findViewById(R.id.tv_InvNo);
                    holder.tv_InvDate = (TextView) convertView.findViewById(R.id.tv_InvDate);
                    holder.tv_InvAmt = (TextView) convertView.findViewById(R.id.tv_InvAmt);
                    holder.tv_RecdAmt = (TextView) convertView.findViewById(R.id.tv_RecdAmt);
                    holder.tv_Balance = (TextView) convertView.findViewById(R.id.tv_Balance);
                    holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
                    convertView.setTag(holder);
                } else {

                    holder = (ViewHolder) convertView.getTag();
                }

                // Serial number is position plus one; fields are shown as received.
                if (MyArrList_all_credit_note.size() > 0) {
                    holder.tv_sr_no.setText(String.valueOf(position + 1));

                    String inv_type = MyArrList_all_credit_note.get(position).get("fld_InvType").toString();
                    String prefix = MyArrList_all_credit_note.get(position).get("fld_Prefix").toString();
                    String inv_no = MyArrList_all_credit_note.get(position).get("fld_InvNo").toString();
                    String inv_date = MyArrList_all_credit_note.get(position).get("fld_InvDate").toString();
                    String inv_amt = MyArrList_all_credit_note.get(position).get("fld_InvAmt").toString();
                    String procs_short = MyArrList_all_credit_note.get(position).get("fld_RecdAmt").toString();
                    String balance = MyArrList_all_credit_note.get(position).get("fld_Balance").toString();

                    holder.tv_InvType.setText(inv_type);
                    holder.tv_Prefix.setText(prefix);
                    holder.tv_InvNo.setText(inv_no);
                    holder.tv_InvDate.setText(inv_date);
                    holder.tv_InvAmt.setText(inv_amt);
                    holder.tv_RecdAmt.setText(procs_short);
                    holder.tv_Balance.setText(balance);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView tv_InvType;
            public TextView tv_Prefix;
            public TextView tv_InvNo;
            public TextView tv_InvDate;
            public TextView tv_InvAmt;
            public TextView tv_RecdAmt;
            public TextView tv_Balance;

            public TextView tv_sr_no;

        }
    }

    /**
     * Back is consumed here and handled by dialogOnBackPress; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the sub dashboard in a new, cleared task, so every screen in the current task, this
     * one included, is removed; finish then ends this activity.
     */
    protected void dialogOnBackPress() {
        Intent intent = new Intent(ActSalesmanCreditNote.this, ActSalesmanSubDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Stopping the queue before super.onDestroy halts its dispatchers, so searches still queued
     * are not sent after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
