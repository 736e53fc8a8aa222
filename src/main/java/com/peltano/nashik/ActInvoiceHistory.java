/*
 * Lists the logged-in customer's invoices for a date range. The two date fields are filled only by
 * a date picker; Submit checks both dates and their order, converts them to yyyy-MM-dd into
 * from_date and to_date, and starts fetch_invoice_history. That task posts user_id and the range
 * through ServiceHandler on a background thread and builds one map per invoice. On the UI thread
 * it swaps the maps into arrayList_invoice and notifies InvoiceAdapter, which reads that same list
 * for each row; a row tap hands its map to showInvoice. Back and home return to the customer
 * dashboard.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.databinding.ListItemInvoiceHistoryBinding;
import com.peltano.nashik.databinding.XmlInvoiceHistoryBinding;
import com.peltano.nashik.databinding.XmlPopupInvoiceBinding;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in customer's invoices between two dates (dashboard tr_invoice_history). Rows show
 * the order and invoice numbers; a tap opens the invoice's dates and amount in a popup.
 */
public class ActInvoiceHistory extends Activity implements View.OnClickListener {

    /**
     * The header text and footer views are still looked up by id rather than through this binding.
     */
    private XmlInvoiceHistoryBinding binding;
    private TextView txt_header;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    /**
     * One map per invoice keyed by the JSON field names; only changed on the UI thread in
     * onPostExecute.
     */
    private ArrayList<HashMap<String, Object>> arrayList_invoice = new ArrayList<>();
    private InvoiceAdapter adapter;
    private ClassConnectionDetector cd;
    /**
     * Range in yyyy-MM-dd, set on Submit just before the task starts and read by its background
     * thread.
     */
    private String from_date, to_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlInvoiceHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Invoice History");

        // Checked only on Submit, before a task is started.
        cd = new ClassConnectionDetector(this);

        adapter = new InvoiceAdapter(this);
        // Attached while empty; rows appear after a successful fetch.
        binding.listInvoiceHistory.setAdapter(adapter);

        // Dates come only from the picker, so the fields take no focus or typing.
        binding.etFromDate.setFocusable(false);
        binding.etToDate.setFocusable(false);
        binding.etFromDate.setOnClickListener(this);
        binding.etToDate.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
    }

    /**
     * Writes the picked date as dd-MM-yyyy (ClassGlobal.dateFormat).
     */
    private void showDatePicker(final EditText editText) {
        // The picker opens on today's date each time, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1: day 5 and month 2 give
                // "05-03-" followed by the four-digit year.
                editText.setText(String.format(Locale.US, "%02d-%02d-%d", day, month + 1, year));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_from_date) {
            showDatePicker(binding.etFromDate);
        } else if (v.getId() == R.id.et_to_date) {
            showDatePicker(binding.etToDate);
        } else if (v.getId() == R.id.btn_submit) {
            String strFrom = binding.etFromDate.getText().toString().trim();
            String strTo = binding.etToDate.getText().toString().trim();
            // Empty fields are checked before parsing so each gets its own message.
            if (strFrom.length() == 0) {
                Toast.makeText(getApplicationContext(), "Please Enter From Date..!!", Toast.LENGTH_SHORT).show();
            } else if (strTo.length() == 0) {
                Toast.makeText(getApplicationContext(), "Please Enter To Date..!!", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(ClassGlobal.dateFormat, Locale.US);
                    // Server format: a picked 05-03 with year Y is sent as Y-03-05.
                    SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date dateFrom = sdf.parse(strFrom);
                    Date dateTo = sdf.parse(strTo);
                    // Equal dates pass because after is false for the same day, so a one-day range
                    // is allowed.
                    if (dateFrom.after(dateTo)) {
                        Toast.makeText(getApplicationContext(), "From Date Must be Smaller than To Date..!!!", Toast.LENGTH_SHORT).show();
                    } else if (cd.isConnectingToInternet()) {
                        from_date = server.format(dateFrom);
                        to_date = server.format(dateTo);
                        // A new task per Submit; each collects its own rows, so tasks never share
                        // partial results.
                        new fetch_invoice_history().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure is only printed and shows no message.
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.ll_home) {
            // Footer links finish this screen; home opens a fresh customer dashboard.
            startActivity(new Intent(ActInvoiceHistory.this, ActCustomerDashboard.class));
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActInvoiceHistory.this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(ActInvoiceHistory.this, ActContactUs.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the return to the dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent intent_home = new Intent(ActInvoiceHistory.this, ActCustomerDashboard.class);
        // NEW_TASK with CLEAR_TASK empties the task, leaving the dashboard as its only activity.
        intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent_home);
        finish();
    }

    /**
     * Replaces the list with the invoices of the chosen range.
     */
    class fetch_invoice_history extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        /**
         * Filled on the background thread and handed to the list only in onPostExecute.
         */
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The last true makes it cancelable by back, while setCanceledOnTouchOutside below
            // blocks outside taps; cancelling calls cancel(true) on the task.
            dialog = ProgressDialog.show(ActInvoiceHistory.this, "", "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            // After cancel, AsyncTask runs onCancelled instead of onPostExecute,
                            // so the list stays as it was.
                            fetch_invoice_history.this.cancel(true);
                        }
                    });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... values) {
            // Read on the background thread; an empty user_id is still sent.
            String userId = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
            String url = ClassGlobal.base_url + "/customer_invoice_history";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("user_id", userId));
                nameValuePairs.add(new BasicNameValuePair("from_date", from_date));
                nameValuePairs.add(new BasicNameValuePair("to_date", to_date));

                ServiceHandler sh = new ServiceHandler();
                // A null reply counts as failure; otherwise the body must be a JSON array of
                // invoice objects.
                String json = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (json != null) {
                    JSONArray ja = new JSONArray(json);
                    // Every key is required: one invoice missing any of them raises JSONException
                    // and the whole fetch returns "error".
                    String[] keys = {"fld_OrderNo", "fld_OrderDate", "fld_InvNo", "fld_Prefix", "fld_InvDate", "fld_DueDate", "invAmt"};
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject invoice = ja.getJSONObject(i);
                        HashMap<String, Object> map = new HashMap<>();
                        for (String key : keys) {
                            // Stored as strings, so the later toString calls need no conversion.
                            map.put(key, invoice.getString(key));
                        }
                        rows.add(map);
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    return "error";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            } catch (Exception e) {
                e.printStackTrace();
                return "error";
            }
            // null means success; onPostExecute treats any non-null value as failure.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dismiss is wrapped because the dialog's window may already be gone.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On failure the previous list is kept and only a toast is shown.
            if (result != null) {
                Toast.makeText(getApplicationContext(), "Unable to load invoices, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Replaced rather than appended, so each Submit shows only its own range.
            arrayList_invoice.clear();
            arrayList_invoice.addAll(rows);
            adapter.notifyDataSetChanged();
            // An empty successful reply clears the list and reports no records.
            if (arrayList_invoice.size() == 0) {
                Toast.makeText(getApplicationContext(), "No Record Found.!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every key read here is set for each row by the fetch, so none of these get calls returns
     * null.
     */
    private void showInvoice(HashMap<String, Object> invoice) {
        XmlPopupInvoiceBinding popup = XmlPopupInvoiceBinding.inflate(getLayoutInflater());
        popup.tvOrderNo.setText(invoice.get("fld_OrderNo").toString());
        popup.tvOrderDate.setText(invoice.get("fld_OrderDate").toString());
        popup.tvInvoiceNo.setText(invoice.get("fld_InvNo").toString());
        popup.tvInvoiceDate.setText(invoice.get("fld_InvDate").toString());
        popup.tvDueDate.setText(invoice.get("fld_DueDate").toString());
        popup.tvTotalAmt.setText(invoice.get("invAmt").toString());
        // The popup has no dialog buttons of its own; btn_close dismisses it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(popup.getRoot()).create();
        popup.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Rows of list_item_invoice_history, read straight from arrayList_invoice.
     */
    class InvoiceAdapter extends BaseAdapter {
        /**
         * Taken from the activity, so inflated rows use its theme.
         */
        private LayoutInflater inflater;

        InvoiceAdapter(Activity a) {
            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrayList_invoice.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList_invoice.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; rows have no stable ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListItemInvoiceHistoryBinding holder;
            // A new row inflates its binding and stores it as the tag; a recycled row reuses that
            // binding instead of inflating again.
            if (convertView == null) {
                holder = ListItemInvoiceHistoryBinding.inflate(inflater, parent, false);
                convertView = holder.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (ListItemInvoiceHistoryBinding) convertView.getTag();
            }
            holder.txtOrderNo.setText(arrayList_invoice.get(position).get("fld_OrderNo").toString());
            holder.txtInvoiceNo.setText(arrayList_invoice.get(position).get("fld_InvNo").toString());
            // Set on every bind so a recycled row opens the invoice at its current position.
            holder.llInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInvoice(arrayList_invoice.get(position));
                }
            });
            return convertView;
        }
    }
}
