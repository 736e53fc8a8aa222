/*
 * Shows a customer's outstanding invoices as a list with an overall balance total, and lets the
 * user ask the server to email the same report as a PDF. onCreate checks connectivity, then starts
 * fetch_outstanding_task. That task posts the stored user_id, parses a JSON array into row maps
 * and adds each fld_Balance into tot. Its onPostExecute copies the rows into
 * MyArrList_Outstanding, which LazyImageLoader_Outstanding reads directly to draw each row and to
 * write the total label. The PDF button runs send_pdf_task, which only reports the returned status
 * as a toast, while the footer links and the back key leave by starting another activity and
 * finishing this one.
 */
package com.peltano.nashik.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick tells the three footer links and the PDF button apart by
 * view id.
 */
public class ActCustomerOutstandingReport extends Activity implements View.OnClickListener {

    private TextView txt_no_record, txt_header, txt_total_outstanding, txt_total_outstanding_days;
    private LinearLayout ll_home, ll_about_us, ll_contact_us;
    private Button btn_pdf;

    /**
     * Backing list for the adapter, which reads it in place; it is only cleared and refilled in
     * onPostExecute on the UI thread.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Outstanding;
    private ListView list_cust_outstanding;
    private LazyImageLoader_Outstanding adapter;
    /**
     * Shared error flag: null after a background run means the fetch succeeded. Both tasks'
     * onPostExecute read it into a local variable.
     */
    Exception exceptionToBeThrown;

    /**
     * Built at field initialisation with this activity as its context, before onCreate runs.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);

    /**
     * Running sum of every parsed fld_Balance, added to on the worker thread and read by getView.
     * This class never resets it.
     */
    private Double tot = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_customer_outstanding_report);

        MyArrList_Outstanding = new ArrayList<>();
        list_cust_outstanding = (ListView) findViewById(R.id.list_cust_outstanding);
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Outstanding Report");

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        txt_total_outstanding = (TextView) findViewById(R.id.txt_total_outstanding);
        txt_total_outstanding_days = (TextView) findViewById(R.id.txt_total_outstanding_days);

        // Without a connection only a toast appears; no adapter is set, so neither getView nor
        // onPostExecute runs and the total labels are never written.
        if (cd.isConnectingToInternet()) {

            // From HONEYCOMB on, plain execute runs AsyncTasks one at a time on a single
            // background thread, so THREAD_POOL_EXECUTOR lets this task run alongside others;
            // older versions use execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                MyArrList_Outstanding.clear();
                // The task starts before adapter and btn_pdf are assigned. This works because
                // onPostExecute, which uses both, is posted to the main thread and cannot run
                // until onCreate returns.
                new fetch_outstanding_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                adapter = new LazyImageLoader_Outstanding(ActCustomerOutstandingReport.this);
                list_cust_outstanding.setAdapter(adapter);
            } else {
                MyArrList_Outstanding.clear();
                new fetch_outstanding_task().execute();
                adapter = new LazyImageLoader_Outstanding(ActCustomerOutstandingReport.this);
                list_cust_outstanding.setAdapter(adapter);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet connection..!!", Toast.LENGTH_SHORT).show();
        }

        btn_pdf = (Button) findViewById(R.id.btn_pdf);
        btn_pdf.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each navigation branch finishes this activity after starting the next one, so it is not
        // left on the back stack.
        if (v.getId() == R.id.ll_home) {
            startActivity(new Intent(ActCustomerOutstandingReport.this, ActCustomerSubDashboard.class));
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActCustomerOutstandingReport.this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(ActCustomerOutstandingReport.this, ActContactUs.class));
            finish();
        } else if (v.getId() == R.id.btn_pdf) {
            // The PDF request makes the same connectivity and executor choice as the initial
            // fetch.
            if (cd.isConnectingToInternet()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else {
                    new send_pdf_task().execute();
                }

            } else {
                Toast.makeText(getApplicationContext(), "No Internet connection..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the outstanding rows on a worker thread, then copies them into MyArrList_Outstanding
     * and updates the views on the UI thread.
     */
    class fetch_outstanding_task extends AsyncTask<String, Void, String> {
        /**
         * Replaced in onPreExecute by the dialog that ProgressDialog.show returns; onPostExecute
         * sets it to null after dismissing it.
         */
        ProgressDialog dialog = new ProgressDialog(ActCustomerOutstandingReport.this);
        /**
         * Built only on the worker thread and handed over in onPostExecute. The adapter, which
         * reads MyArrList_Outstanding on the UI thread, therefore never sees a partly built list.
         */
        private final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is cancelable: back cancels the task with interruption. AsyncTask then
            // skips onPostExecute, so the list and labels stay as they were.
            dialog = ProgressDialog.show(ActCustomerOutstandingReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    fetch_outstanding_task.this.cancel(true);
                }
            });
            // Touches outside the dialog are ignored, so only the back key can cancel loading.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Reset at the start of each run so an earlier failure is not read as this run's
            // result; onPostExecute uses it to decide whether to keep rows.
            exceptionToBeThrown = null;
            String company_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
            String user_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
            String url = ClassGlobal.base_url + "/customer_outstanding_report";
            try {
                List<NameValuePair> params1 = new ArrayList<>();
                // Only user_id is posted to the report endpoint; the response body is expected to
                // be a JSON array of row objects.
                params1.add(new BasicNameValuePair("user_id", user_id));

                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params1);

                // A null body is recorded as an error, which makes onPostExecute show the failure
                // toast and the empty state.
                if (jsonStr != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        JSONArray jsonArray1 = new JSONArray(jsonStr);

                        // Ensures this parse starts from an empty list.
                        rows.clear();

                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject object = jsonArray1.getJSONObject(i);
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();

                            // getString throws JSONException when a key is absent. That ends the
                            // loop, and onPostExecute then discards the rows already added.
                            String Prefix = object.getString("fld_Prefix");
                            String InvNo = object.getString("fld_InvNo");
                            String Ref = object.getString("fld_Ref");
                            String InvAmt = object.getString("fld_InvAmt");
                            String CNAmt = object.getString("fld_CNAmt");
                            String RecdAmt = object.getString("fld_RecdAmt");
                            String Balance = object.getString("fld_Balance");
                            String BrchId = object.getString("fld_BrchId");
                            String InvDate = object.getString("fld_InvDate");
                            String OrderNo = object.getString("fld_OrderNo");
                            String OrderDate = object.getString("fld_OrderDate");
                            String DueDate = object.getString("fld_DueDate");
                            String OD_days = object.getString("OD_days");
                            String totalOutstanding1 = object.getString("totalOutstanding");
                            String totalOD_Payment = object.getString("totalOD_Paymet");

                            hashMap.put("fld_Prefix", Prefix);
                            hashMap.put("fld_InvNo", InvNo);
                            hashMap.put("fld_Ref", Ref);
                            hashMap.put("fld_InvAmt", InvAmt);
                            hashMap.put("fld_CNAmt", CNAmt);
                            hashMap.put("fld_RecdAmt", RecdAmt);
                            hashMap.put("fld_Balance", Balance);
                            hashMap.put("fld_BrchId", BrchId);
                            hashMap.put("fld_InvDate", InvDate);
                            hashMap.put("fld_OrderNo", OrderNo);
                            hashMap.put("fld_OrderDate", OrderDate);
                            hashMap.put("fld_DueDate", DueDate);
                            hashMap.put("OD_days", OD_days);
                            hashMap.put("totalOutstanding", totalOutstanding1);
                            hashMap.put("totalOD_Paymet", totalOD_Payment);

                            rows.add(hashMap);

                            // rows was cleared before the loop, so rows.get(i) is the map just
                            // added. Example: balances "120.50" and "79.50" raise tot by 200.0. A
                            // non-numeric balance throws NumberFormatException, which the outer
                            // catch records, so all rows of this run are discarded.
                            tot = tot + Double.parseDouble(rows.get(i).get("fld_Balance").toString());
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
            // The result is always null; success or failure travels only through
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Exception exceptionToBeThrown = ActCustomerOutstandingReport.this.exceptionToBeThrown;
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } catch (IllegalArgumentException ex) {

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog = null;
            }

            // Cleared before the check so that a failed load falls through to the empty-state
            // branch with no rows.
            MyArrList_Outstanding.clear();
            if (exceptionToBeThrown == null) {
                MyArrList_Outstanding.addAll(rows);
            } else {
                Toast.makeText(getApplicationContext(), "Unable to load outstanding report..!!", Toast.LENGTH_SHORT).show();
            }
            if (MyArrList_Outstanding.size() > 0) {
                txt_no_record.setVisibility(View.GONE);
                list_cust_outstanding.setVisibility(View.VISIBLE);

                // Redraws the list; getView then also writes txt_total_outstanding from tot,
                // because this method does not set that label on success.
                adapter.notifyDataSetChanged();
                btn_pdf.setVisibility(View.VISIBLE);

                // Each row carries totalOD_Paymet, but only the last row's value is read. An empty
                // value leaves the label blank; otherwise the value is parsed and passed to
                // ClassGlobal.round with 2.
                String totalOD_days = MyArrList_Outstanding.get(MyArrList_Outstanding.size() - 1).get("totalOD_Paymet").toString();

                txt_total_outstanding_days.setText(totalOD_days != null && !totalOD_days.equals("") ? ClassGlobal.round(Double.parseDouble(totalOD_days), 2) : "");

            } else {
                txt_no_record.setVisibility(View.VISIBLE);
                list_cust_outstanding.setVisibility(View.GONE);
                // The total is set here because with zero rows getView is never called to write
                // it.
                txt_total_outstanding.setText("0.0");
                btn_pdf.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adapter over the outer MyArrList_Outstanding with no copy of its own, so it always sees the
     * current list; notifyDataSetChanged must follow any change to that list.
     */
    class LazyImageLoader_Outstanding extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoader_Outstanding(Activity activity) {
            this.activity = activity;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return MyArrList_Outstanding.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row map; callers get an Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Due-date text for the row being drawn; getView sets it anew before each use.
         */
        private String d_date1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder = null;
            try {
                // Recycled rows carry their ViewHolder in the view tag, so findViewById runs only
                // once per inflated row.
                if (convertView != null) {
                    vi = convertView;
                    holder = (ViewHolder) vi.getTag();

                } else {
                    vi = inflater.inflate(R.layout.list_item_cust_outstanding, null);
                    holder = new ViewHolder();

                    holder.tr_outstanding = (TableRow) vi.findViewById(R.id.tr_outstanding);
                    holder.tv_branch = (TextView) vi.findViewById(R.id.tv_branch);
                    holder.tv_invoice_no = (TextView) vi.findViewById(R.id.tv_invoice_no);
                    holder.tv_invoice_date = (TextView) vi.findViewById(R.id.tv_invoice_date);
                    holder.tv_due_date = (TextView) vi.findViewById(R.id.tv_due_date);
                    holder.tv_overdue_days = (TextView) vi.findViewById(R.id.tv_overdue_days);
                    holder.tv_invoice_amount = (TextView) vi.findViewById(R.id.tv_invoice_amount);
                    holder.tv_return_amount = (TextView) vi.findViewById(R.id.tv_return_amount);
                    holder.tv_payment = (TextView) vi.findViewById(R.id.tv_payment);
                    holder.tv_balance = (TextView) vi.findViewById(R.id.tv_balance);
                    holder.tv_total_outstanding = (TextView) vi.findViewById(R.id.tv_total_outstanding);
                    holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
                    holder.tv_return_amount = (TextView) vi.findViewById(R.id.tv_return_amount);
                    holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);

                    vi.setTag(holder);
                }

                // getView is only asked for positions below getCount, so this holds whenever a row
                // is drawn; the else branch only refreshes the total label.
                if (MyArrList_Outstanding.size() > 0) {
                    holder.tv_sr_no.setText(String.valueOf(position + 1));

                    String prefix = MyArrList_Outstanding.get(position).get("fld_Prefix").toString();
                    String inv_no = MyArrList_Outstanding.get(position).get("fld_InvNo").toString();
                    String ref = MyArrList_Outstanding.get(position).get("fld_Ref").toString();
                    String inv_amt = MyArrList_Outstanding.get(position).get("fld_InvAmt").toString();
                    String cn_amt = MyArrList_Outstanding.get(position).get("fld_CNAmt").toString();
                    String recd_amt = MyArrList_Outstanding.get(position).get("fld_RecdAmt").toString();
                    String balance = MyArrList_Outstanding.get(position).get("fld_Balance").toString();
                    String branch = MyArrList_Outstanding.get(position).get("fld_BrchId").toString();
                    String inv_date = MyArrList_Outstanding.get(position).get("fld_InvDate").toString();
                    String order_no = MyArrList_Outstanding.get(position).get("fld_OrderNo").toString();
                    String order_date = MyArrList_Outstanding.get(position).get("fld_OrderDate").toString();
                    String due_date = MyArrList_Outstanding.get(position).get("fld_DueDate").toString();
                    String overdue_days = MyArrList_Outstanding.get(position).get("OD_days").toString();
                    String tot_outstanding = MyArrList_Outstanding.get(position).get("totalOutstanding").toString();

                    // Dates arrive as year-month-day and are reversed for display, so parts a-b-c
                    // become c-b-a. A time after a space in the due date is dropped before the
                    // reversal.
                    String[] splitted = inv_date.split("-");
                    String ref_array[] = due_date.split(" ");
                    String ref_date = ref_array[0];
                    String ref_date_array[] = ref_date.split("-");
                    String date = ref_date_array[2] + "-" + ref_date_array[1] + "-" + ref_date_array[0];

                    Calendar cal = Calendar.getInstance();
                    // Today's date and the reversed due date are both parsed with
                    // ClassGlobal.dateFormat. A parse failure throws into the catch below, which
                    // blanks the row.
                    SimpleDateFormat sdf = new SimpleDateFormat(ClassGlobal.dateFormat);
                    String tod_date = sdf.format(cal.getTime());

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(
                            ClassGlobal.dateFormat);
                    Date date1 = dateFormat.parse(tod_date);
                    Date date2 = dateFormat.parse(date);

                    // OD_days decides both the text colour and the overdue count shown; a
                    // non-integer value throws into the catch.
                    int od_days = Integer.parseInt(overdue_days);

                    int a = date1.compareTo(date2);
                    // Overdue rows, with od_days above 0, are blue and others grey. Every text
                    // view is coloured on each call, because a recycled row would otherwise keep
                    // the previous row's colour.
                    if (od_days > 0) {
                        holder.tv_branch.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_invoice_no.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_invoice_date.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_due_date.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_overdue_days.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_invoice_amount.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_return_amount.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_payment.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_balance.setTextColor(Color.parseColor("#006DF0"));
                        holder.tv_total_outstanding.setTextColor(Color.parseColor("#006DF0"));

                    } else {
                        holder.tv_branch.setTextColor(Color.parseColor("#808080"));
                        holder.tv_invoice_no.setTextColor(Color.parseColor("#808080"));
                        holder.tv_invoice_date.setTextColor(Color.parseColor("#808080"));
                        holder.tv_due_date.setTextColor(Color.parseColor("#808080"));
                        holder.tv_overdue_days.setTextColor(Color.parseColor("#808080"));
                        holder.tv_invoice_amount.setTextColor(Color.parseColor("#808080"));
                        holder.tv_return_amount.setTextColor(Color.parseColor("#808080"));
                        holder.tv_payment.setTextColor(Color.parseColor("#808080"));
                        holder.tv_balance.setTextColor(Color.parseColor("#808080"));
                        holder.tv_total_outstanding.setTextColor(Color.parseColor("#808080"));
                    }

                    // Even positions use row2 and odd positions use row1, so the stripes alternate
                    // starting with row2 at position 0.
                    if (position % 2 == 0) {
                        holder.tr_outstanding.setBackgroundResource(R.color.row2);
                    } else {
                        holder.tr_outstanding.setBackgroundResource(R.color.row1);
                    }

                    // An all-zero due date, once reversed into this string, is shown as a dash
                    // instead.
                    if (date.equals("00-00-0000")) {
                        d_date1 = "-";
                    } else {
                        d_date1 = date;
                    }

                    // cn_amt must parse as a number; otherwise a NumberFormatException sends the
                    // row to the catch.
                    if (Double.parseDouble(cn_amt) > 0) {
                        holder.tv_return_amount.setText(cn_amt);
                        holder.tv_payment.setText("0.00");
                    } else {
                        holder.tv_return_amount.setText("0.00");
                        holder.tv_payment.setText(recd_amt);
                    }

                    holder.tv_branch.setText(branch);
                    // The invoice number is shown as the prefix and number joined by a slash.
                    holder.tv_invoice_no.setText(prefix + "/" + inv_no);
                    holder.tv_invoice_date.setText(splitted[2] + "-" + splitted[1] + "-" + splitted[0]);
                    holder.tv_due_date.setText(d_date1);
                    // Zero or negative OD_days are shown as 0.
                    if (od_days > 0) {
                        holder.tv_overdue_days.setText(overdue_days);
                    } else {
                        holder.tv_overdue_days.setText("0");
                    }
                    holder.tv_invoice_amount.setText(inv_amt);
                    holder.tv_return_amount.setText(cn_amt);
                    holder.tv_payment.setText(recd_amt);
                    holder.tv_balance.setText(balance);
                    holder.tv_total_outstanding.setText(tot_outstanding);

                    // The screen-wide total is rewritten from tot each time a row is drawn, using
                    // ClassGlobal.round with 2. A total of zero or less shows as 0.0.
                    if (tot > 0) {
                        txt_total_outstanding.setText(ClassGlobal.round(tot, 2));
                    } else {
                        txt_total_outstanding.setText("0.0");
                    }

                } else {
                    if (tot > 0) {
                        txt_total_outstanding.setText(ClassGlobal.round(tot, 2));
                    } else {
                        txt_total_outstanding.setText("0.0");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (holder != null) {
                    clearRow(holder);
                }
            }
            return vi;
        }

        /**
         * Blanks the ten data text views and turns them grey; the serial number and background
         * keep what was set earlier in getView.
         */
        private void clearRow(ViewHolder h) {
            TextView[] views = {h.tv_branch, h.tv_invoice_no, h.tv_invoice_date, h.tv_due_date,
                    h.tv_overdue_days, h.tv_invoice_amount, h.tv_return_amount, h.tv_payment,
                    h.tv_balance, h.tv_total_outstanding};
            for (TextView tv : views) {
                tv.setText("");
                tv.setTextColor(Color.parseColor("#808080"));
            }
        }

        /**
         * Holds one inflated row's child views and is stored in that row's tag for reuse.
         */
        public class ViewHolder {
            public TableRow tr_outstanding;
            public TextView tv_sr_no;
            public TextView tv_branch;
            public TextView tv_invoice_no;
            public TextView tv_invoice_date;
            public TextView tv_due_date;
            public TextView tv_overdue_days;
            public TextView tv_invoice_amount;
            public TextView tv_return_amount;
            public TextView tv_payment;
            public TextView tv_balance;
            public TextView tv_total_outstanding;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialogOnBackPress();

                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so the sub dashboard becomes its root.
     * Finishing afterwards removes this screen as well.
     */
    protected void dialogOnBackPress() {
        Intent i = new Intent(this, ActCustomerSubDashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Asks the server to email the report. The app receives only a status word, never the PDF
     * itself.
     */
    class send_pdf_task extends AsyncTask<String, Void, String> {
        /**
         * Replaced in onPreExecute by the shown dialog, then set to null in onPostExecute.
         */
        ProgressDialog dialog = new ProgressDialog(ActCustomerOutstandingReport.this);
        /**
         * Set only from the response's status field; otherwise it keeps this initial value.
         */
        private String status_pdf = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling with back stops the task, and onPostExecute is skipped, so no status
            // toast appears.
            dialog = ProgressDialog.show(ActCustomerOutstandingReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    send_pdf_task.this.cancel(true);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String user_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
                String url = ClassGlobal.pdf_url + "/customer_outstanding_pdf.php";
                List<NameValuePair> params1 = new ArrayList<>();
                // The stored user_id is sent under the key cust_id.
                params1.add(new BasicNameValuePair("cust_id", user_id));

                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params1);
                // A null body or an unparseable response is only logged, and status_pdf keeps its
                // initial value.
                if (jsonStr != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        status_pdf = jsonObj.getString("status");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Exception exceptionToBeThrown = ActCustomerOutstandingReport.this.exceptionToBeThrown;
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } catch (IllegalArgumentException ex) {

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog = null;
            }

            // Only the three known statuses produce a toast. Any other value, including the
            // initial one left after a failed call, ends silently once the dialog is dismissed.
            if (status_pdf.equals("success")) {
                Toast.makeText(getApplicationContext(), "Pdf send to Your Registered mail address.", Toast.LENGTH_SHORT).show();
            } else if (status_pdf.equals("no_mail_address")) {
                Toast.makeText(getApplicationContext(), "Mail Address Not Registered..!!", Toast.LENGTH_SHORT).show();
            } else if (status_pdf.equals("error")) {
                Toast.makeText(getApplicationContext(), "Error in sending Mail Address..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
