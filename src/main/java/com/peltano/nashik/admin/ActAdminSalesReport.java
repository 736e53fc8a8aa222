/*
 * Loads and shows a per-branch sales report for a date range picked on screen. When the screen is
 * created, it reads branch_id from shared preferences, fills both date fields with today's date,
 * converts them to yyyy-MM-dd and, if a connection is available, posts them to the
 * getBranchwiseReport endpoint; the submit button repeats the same conversion and request. Each
 * response refills the shared arrayListBranch, which CustomListAdapter displays, and the four
 * total strings shown above the list. strFromDate and strToDate are fields shared by the request
 * parameters and the row click handler, so they must hold the converted range before
 * getBranchwiseReport runs. Tapping a branch name opens ActSalesDetailsReport for that branch and
 * range, and the back key returns to ActAdminDashboard.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.peltano.nashik.ActSalesDetailsReport;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.utils.ClassConnectionDetector;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActAdminSalesReport extends Activity {

    ProgressDialog dialog;
    CustomListAdapter mAdapter;
    ClassConnectionDetector cd;
    /**
     * Each row holds the six branch fields under the server's own key names; the list is cleared
     * at the start of every response and the adapter holds this same list object.
     */
    ArrayList<HashMap<String, Object>> arrayListBranch;
    /**
     * The from and to dates are kept in server format yyyy-MM-dd, stay empty until a parse
     * succeeds, and are read both when the request body is built and when a branch row is tapped.
     */
    String branch_id, strFromDate = "", strToDate = "";
    Button btn_submit;
    Calendar calendar;
    ListView list_sales_report;
    EditText et_from_date, et_to_date;
    TextView txt_header;
    /**
     * Totals are kept as the raw strings from the server, and an empty string shows as a blank
     * view.
     */
    String totalInvoiceCount = "", totalOrderCount = "", totalInvoiceAmount = "", totalOrderAmount = "";
    TextView tvTotalInvoiceCount, tvTotalOrderCount, tvTotalInvoiceAmount, tvTotalOrderAmount;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_admin_sales_report);

        // If branch_id was never stored, the empty default is sent as the branch parameter.
        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        branch_id = pref.getString("branch_id", "");

        list_sales_report = (ListView) findViewById(R.id.list_sales_report);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        et_from_date = (EditText) findViewById(R.id.et_from_date);

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Sales Report");

        calendar = Calendar.getInstance();

        arrayListBranch = new ArrayList<>();
        tvTotalInvoiceCount = (TextView) findViewById(R.id.tvTotalInvoiceCount);
        tvTotalInvoiceAmount = (TextView) findViewById(R.id.tvTotalInvoiceAmount);
        tvTotalOrderCount = (TextView) findViewById(R.id.tvTotalOrderCount);
        tvTotalOrderAmount = (TextView) findViewById(R.id.tvTotalOrderAmount);
        // The totals start empty, so these views stay blank until the first response sets them.
        tvTotalInvoiceCount.setText(totalInvoiceCount);
        tvTotalInvoiceAmount.setText(totalInvoiceAmount);
        tvTotalOrderCount.setText(totalOrderCount);
        tvTotalOrderAmount.setText(totalOrderAmount);

        cd = new ClassConnectionDetector(ActAdminSalesReport.this);

        // Today's date in the display format is the default for both fields, so the first load
        // covers a single day.
        String date = new SimpleDateFormat(ClassGlobal.dateFormat).format(Calendar.getInstance().getTime());

        et_from_date.setText(date);

        et_from_date = (EditText) findViewById(R.id.et_from_date);
        // TYPE_NULL keeps the soft keyboard from opening, so the dates change only through the
        // picker dialog.
        et_from_date.setInputType(InputType.TYPE_NULL);

        et_to_date = (EditText) findViewById(R.id.et_to_date);
        et_to_date.setInputType(InputType.TYPE_NULL);
        et_to_date.setText(date);

        // The first tap on the To field gives it focus rather than a click, so this listener opens
        // the picker on that tap; the From date is required first because it sets the picker's
        // minimum date.
        et_to_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    if (et_from_date.getText().toString().length() > 0)
                        selectDate(et_to_date, "to");
                    else
                        Toast.makeText(getApplicationContext(), "Please Enter From date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        et_from_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectDate(et_from_date, "from");
            }
        });
        // Once the To field already has focus, later taps arrive here instead of at the focus
        // listener.
        et_to_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (et_from_date.getText().toString().length() > 0)
                    selectDate(et_to_date, "to");
                else
                    Toast.makeText(getApplicationContext(), "Please Enter From date", Toast.LENGTH_SHORT).show();
            }
        });

        // The first load runs only when a connection is found; otherwise a toast is shown and the
        // list stays empty until submit is pressed.
        if (cd.isConnectingToInternet()) {
            DateFormat displayFormat = new SimpleDateFormat(ClassGlobal.dateFormat);
            DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
            String fDate = et_from_date.getText().toString().trim();
            String tDate = et_to_date.getText().toString().trim();

            // Each display-format string is parsed with ClassGlobal.dateFormat and rewritten as
            // year-month-day digits with dashes, the form the server parameters use.
            try {
                Date dateFrom = displayFormat.parse(fDate);
                Date dateTo = displayFormat.parse(tDate);
                strFromDate = serverFormat.format(dateFrom);
                strToDate = serverFormat.format(dateTo);
            } catch (ParseException e) {
                // On a parse failure the previous strFromDate and strToDate remain, which are
                // empty on the first load.
                e.printStackTrace();
            }

            getBranchwiseReport();
        } else {
            Toast.makeText(ActAdminSalesReport.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
        }


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateFormat displayFormat = new SimpleDateFormat(ClassGlobal.dateFormat);
                DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
                String fDate = et_from_date.getText().toString().trim();
                String tDate = et_to_date.getText().toString().trim();

                // The totals are reset so that, if the next response lacks them, blank views are
                // shown rather than figures from the previous range.
                totalInvoiceCount = "";
                totalInvoiceAmount = "";
                totalOrderCount = "";
                totalOrderAmount = "";

                try {
                    Date dateFrom = displayFormat.parse(fDate);
                    Date dateTo = displayFormat.parse(tDate);
                    strFromDate = serverFormat.format(dateFrom);
                    strToDate = serverFormat.format(dateTo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A failed parse keeps the last good value, so these checks only stop the request
                // when no parse has ever succeeded.
                if(strFromDate.equals("")){
                    Toast.makeText(getApplicationContext(), "Please Enter From Date", Toast.LENGTH_SHORT).show();
                }else if(strToDate.equals("")){
                    Toast.makeText(getApplicationContext(), "Please Enter To Date", Toast.LENGTH_SHORT).show();
                }else{
                    getBranchwiseReport();
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog and posts the range and branch to ClassGlobal.base_url plus
     * getBranchwiseReport. The response is expected to be a JSON object with the totals
     * totalInvCnt, totalInvAmount, totalOrdCnt and totalOrdAmount, plus branchWiseData, which is
     * read as a string and parsed again. As a result, it may be a JSON array or a string holding
     * one.
     */
    private void getBranchwiseReport() {

        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Branch Details..");
        // Because the dialog cannot be cancelled, the screen stays blocked until the success or
        // error listener dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "getBranchwiseReport",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The dialog is only dismissed while the activity still exists, since the
                        // response can arrive after the screen has closed.
                        if (!isDestroyed()) dialog.dismiss();
                        // Old rows are cleared and the list refreshed before parsing, so stale
                        // branches vanish even if the new data fails to parse.
                        arrayListBranch.clear();
                        if (mAdapter != null) mAdapter.notifyDataSetChanged();

                        try {
                            JSONObject obj = new JSONObject(response);

                            // The totals have their own try block so that missing totals do not
                            // stop the branch rows. If totalOrdCnt is missing, for example, the
                            // invoice count and amount are set, while the order count and amount
                            // keep their earlier values.
                            try{
                                totalInvoiceCount = obj.getString("totalInvCnt");
                                totalInvoiceAmount = obj.getString("totalInvAmount");
                                totalOrderCount = obj.getString("totalOrdCnt");
                                totalOrderAmount = obj.getString("totalOrdAmount");

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            JSONArray array = new JSONArray(obj.getString("branchWiseData"));

                            for (int i = 0; i < array.length(); i++) {

                                HashMap<String, Object> hashMap = new HashMap<>();

                                JSONObject jobj = array.getJSONObject(i);
                                // Any missing key throws JSONException, which skips the rest of
                                // the rows; the catch reports it and notifies any shown list.
                                hashMap.put("totalInvoiceAmount", jobj.getString("totalInvoiceAmount"));
                                hashMap.put("totalInvoiceCount", jobj.getString("totalInvoiceCount"));
                                hashMap.put("fld_branch_id", jobj.getString("fld_branch_id"));
                                hashMap.put("fld_branch_name", jobj.getString("fld_branch_name"));
                                hashMap.put("totalOrderAmount", jobj.getString("totalOrderAmount"));
                                hashMap.put("totalOrderCount", jobj.getString("totalOrderCount"));
                                arrayListBranch.add(hashMap);
                            }

                            // A new adapter is built for every non-empty result. For an empty
                            // array only the toast is shown, and the old adapter, already notified
                            // of the cleared list, shows no rows.
                            if (arrayListBranch.size() > 0) {
                                if (!isDestroyed()) dialog.dismiss();
                                mAdapter = new CustomListAdapter(getApplicationContext(), arrayListBranch);
                                list_sales_report.setAdapter(mAdapter);

                            } else {
                                Toast.makeText(getApplicationContext(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), "Internal server error..\nPlease try again..", Toast.LENGTH_LONG).show();
                        } finally {
                            // Totals are shown whether or not the branch list could be parsed
                            try {
                                tvTotalInvoiceCount.setText(totalInvoiceCount);
                                // A NumberFormatException here skips the remaining calls. For
                                // example, a non-numeric invoice amount leaves that view and both
                                // order views showing their earlier text, while the invoice count
                                // has already been set.
                                tvTotalInvoiceAmount.setText(totalInvoiceAmount.equals("") ? "" : "" + ClassGlobal.round(Double.parseDouble(totalInvoiceAmount), 2));
                                tvTotalOrderCount.setText(totalOrderCount.equals("") ? "" : "" + ClassGlobal.round(Double.parseDouble(totalOrderCount), 2));
                                tvTotalOrderAmount.setText(totalOrderAmount.equals("") ? "" : "" + ClassGlobal.round(Double.parseDouble(totalOrderAmount), 2));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error, the list and totals keep whatever they showed
                // before.
                if (!isDestroyed()) dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Internal server error..\nPlease try again..", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so the fields are read at send time,
                // not when the request object is created.
                Map<String, String> map = new HashMap<>();
                map.put("from_date", strFromDate);
                map.put("to_date", strToDate);
                map.put("branch_id", branch_id);
                return map;
            }
        };

        // The timeout is 25000 ms with one retry. Volley grows the timeout by timeout times
        // multiplier before retrying, so with a multiplier of 1 the retry waits 50000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1f));
        // One request queue is created on first use and reused until the screen is destroyed.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads when the screen closes; it is only created once a
        // report has been requested.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Opens a date picker whose starting date comes from the shared calendar, and writes the
     * chosen date into editText in ClassGlobal.dateFormat using Locale.US; type "to" also limits
     * the earliest selectable day.
     */
    public void selectDate(final EditText editText, final String type) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(ActAdminSalesReport.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // Updating the shared calendar makes the next picker for either field open
                        // on the last chosen date.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = ClassGlobal.dateFormat;
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        editText.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The To picker starts at the From date, so the range cannot be inverted.
        if (type.equals("to")) {
            // If the From text cannot be parsed, the To picker opens with no lower limit.
            try {
                datePickerDialog.getDatePicker().setMinDate(new SimpleDateFormat(ClassGlobal.dateFormat, Locale.US).parse(et_from_date.getText().toString()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default back behaviour never runs; the dashboard is
        // started and this screen finishes instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {

        Intent intent = new Intent(ActAdminSalesReport.this, ActAdminDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Binds each branch map to a table row showing its name, invoice and order counts and amounts,
     * and makes the name open the detail report.
     */
    class CustomListAdapter extends BaseAdapter {

        Context context;
        /**
         * This is the activity's list object, so clearing it and calling notifyDataSetChanged
         * changes what this adapter shows.
         */
        ArrayList<HashMap<String, Object>> arrayListBranch;

        private LayoutInflater inflater = null;

        public CustomListAdapter(Context mainActivity, ArrayList<HashMap<String, Object>> arrList) {
            context = mainActivity;
            arrayListBranch = arrList;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrayListBranch.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            ViewHolder holder;

            try {
                // A recycled row view is reused when one is given, but a new holder is built and
                // every view is looked up again on each call.
                if (vi == null) {
                    vi = inflater.inflate(R.layout.item_sales_report_list, null);
                }
                holder = new ViewHolder();

                // A missing key makes toString throw; the catch below then returns the row view
                // unchanged, which is blank if it was newly inflated.
                final String invcnt = arrayListBranch.get(position).get("totalInvoiceCount").toString();
                final String invamt = arrayListBranch.get(position).get("totalInvoiceAmount").toString();
                final String soCnt = arrayListBranch.get(position).get("totalOrderCount").toString();
                final String soAmt = arrayListBranch.get(position).get("totalOrderAmount").toString();
                SpannableString content = new SpannableString(arrayListBranch.get(position).get("fld_branch_name").toString());
                // Underlining and the blue colour set below mark the branch name as the tappable
                // part of the row.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

                holder.tv_branch_name = (TextView) vi.findViewById(R.id.tv_branch_name);
                holder.tv_invoice_no_of = (TextView) vi.findViewById(R.id.tv_invoice_no_of);
                holder.tv_invoice_amount = (TextView) vi.findViewById(R.id.tv_invoice_amount);
                holder.tv_no_of_so = (TextView) vi.findViewById(R.id.tv_no_of_so);
                holder.tv_so_amount = (TextView) vi.findViewById(R.id.tv_so_amount);
                holder.tr_salesreport = (TableRow) vi.findViewById(R.id.tr_salesreport);

                holder.tv_branch_name.setText(content);
                holder.tv_invoice_no_of.setText(invcnt);
                holder.tv_invoice_amount.setText(invamt);
                holder.tv_no_of_so.setText(soCnt);
                holder.tv_so_amount.setText(soAmt);

                final String branchId = arrayListBranch.get(position).get("fld_branch_id").toString();
                final String branchName = arrayListBranch.get(position).get("fld_branch_name").toString();

                holder.tv_branch_name.setTextColor(getResources().getColor(R.color.blue));

                holder.tv_branch_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActAdminSalesReport.this, ActSalesDetailsReport.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("branchId", branchId);
                        bundle.putString("branchName", branchName);
                        // The dates passed are those of the last started request, since
                        // strFromDate and strToDate change only when a load begins.
                        bundle.putString("strFromDate", strFromDate);
                        bundle.putString("strToDate", strToDate);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // Rows alternate colours by position: even rows such as 0 and 2 get row2, odd rows
                // such as 1 and 3 get row1.
                if (position % 2 == 0) {
                    holder.tr_salesreport.setBackgroundResource(R.color.row2);
                } else {
                    holder.tr_salesreport.setBackgroundResource(R.color.row1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return vi;
        }

        /**
         * Holds the row's text views and its table row while getView fills them.
         */
        public class ViewHolder {

            public TextView tv_branch_name, tv_invoice_no_of, tv_invoice_amount, tv_no_of_so, tv_so_amount;
            public TableRow tr_salesreport;
        }
    }
}
