/*
 * Shows a customer's ledger entries between two dates passed in from ActTransactionOne. onCreate
 * puts the dates on screen, sets the list adapter and, if a connection is available, starts
 * fetch_transaction. That task posts the user id and the dates to the ledger endpoint in the
 * background, builds one map per JSON row and adds up debit and credit. onPostExecute hands those
 * rows to the shared list MyArrList_Transaction and refreshes the adapter. The adapter's getView
 * draws each row from that list and writes the running totals into the footer text views.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActTransactionTwo extends Activity implements View.OnClickListener {

	private LazyImageLoader_Transaction adapter;
	private ArrayList<HashMap<String, Object>> MyArrList_Transaction;
	private ListView list_transaction;
	private TextView txt_header;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private TextView txt_from_date, txt_to_date, txt_total_debit,
			txt_total_credit;
	/**
	 * Kept exactly as the previous screen sent them, in the picker's day-month-year form.
	 */
	private String start_date, end_date;

	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	public Exception exceptionToBeThrown;

	/**
	 * debit and credit are scratch values rewritten by getView for each row it draws.
	 */
	private double balance = 0;
	private String type = "";
	private double debit, credit;
	/**
	 * Exact running sums filled in by the background task; getView shows them converted to double.
	 */
	private BigDecimal tot_debit = BigDecimal.ZERO, tot_credit = BigDecimal.ZERO;

	private Button btn_view_cart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_transaction_2);

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("TRANSACTION");
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);

		Intent intent = getIntent();
		start_date = intent.getStringExtra("start_date");
		end_date = intent.getStringExtra("end_date");

		MyArrList_Transaction = new ArrayList<HashMap<String, Object>>();

		list_transaction = (ListView) findViewById(R.id.list_transaction);

		// Context Connect Us,About Us,Home
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		txt_from_date = (TextView) findViewById(R.id.txt_from_date);
		txt_to_date = (TextView) findViewById(R.id.txt_to_date);
		txt_from_date.setText(start_date);
		txt_to_date.setText(end_date);
		txt_total_debit = (TextView) findViewById(R.id.txt_total_debit);
		txt_total_credit = (TextView) findViewById(R.id.txt_total_credit);

		// With no connection the task never starts and no adapter is set, so the list stays empty.
		if (cd.isConnectingToInternet()) {

			// From Honeycomb on, plain execute runs tasks one at a time on a single thread, so the
			// thread-pool executor is named to let this fetch run in parallel.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_transaction().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

				// The adapter is set after execute returns, but onPostExecute runs on the main
				// thread only after onCreate finishes, so notifyDataSetChanged always finds an
				// adapter.
				adapter = new LazyImageLoader_Transaction(this);
				list_transaction.setAdapter(adapter);

			} else {

				new fetch_transaction().execute(new String[0]);
				adapter = new LazyImageLoader_Transaction(this);
				list_transaction.setAdapter(adapter);

			}
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {

		Intent intent_home = new Intent(ActTransactionTwo.this,
				ActCustomerDashboard.class);
		// Clears the task so the dashboard is the only activity left.
		intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent_home);
		ActTransactionTwo.this.finish();

	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.ll_home) {
			Intent home = new Intent(ActTransactionTwo.this,
					ActCustomerDashboard.class);
			startActivity(home);
			ActTransactionTwo.this.finish();

		} else if (v.getId() == R.id.ll_about_us) {
			Intent about_us = new Intent(ActTransactionTwo.this,
					ActAboutUs.class);
			startActivity(about_us);
			ActTransactionTwo.this.finish();

		} else if (v.getId() == R.id.ll_contact_us) {
			Intent contact_us = new Intent(ActTransactionTwo.this,
					ActContactUs.class);
			startActivity(contact_us);
			ActTransactionTwo.this.finish();

		}

	}

	/**
	 * onPreExecute shows a cancelable progress dialog, doInBackground fills rows and the totals
	 * and records any failure in exceptionToBeThrown, and onPostExecute publishes the rows and
	 * reports the error.
	 */
	class fetch_transaction extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(ActTransactionTwo.this);
		/**
		 * Rows are gathered off the UI thread and only added to the adapter's list inside
		 * onPostExecute, so that list changes only on the main thread.
		 */
		private final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActTransactionTwo.this, "",
					"Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface arg0) {
							// After cancel, AsyncTask calls onCancelled instead of onPostExecute,
							// so no rows are published and no error toast appears.
							fetch_transaction.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Cleared first so an error left by an earlier run does not trigger the failure
			// message.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/cust_ledger";
			// An absent user_id is sent as an empty string.
			SharedPreferences pref_customer = getSharedPreferences("preferences", MODE_PRIVATE);
            String user_id = pref_customer.getString("user_id", "");

			String txtFrom = txt_from_date.getText().toString();
			String txtTo = txt_to_date.getText().toString();

			// A field like "7-1-" plus a year splits into three parts, and they are sent reversed
			// as year-month-day; text with fewer parts throws an index exception that the outer
			// catch records.
			String[] txtFrom_arr = txtFrom.split("-");
			String[] txtTo_arr = txtTo.split("-");

			try {

				// dates are sent as year-month-day
				List<NameValuePair> param = new ArrayList<NameValuePair>();
				param.add(new BasicNameValuePair("user_id", user_id));
				param.add(new BasicNameValuePair("from_date", txtFrom_arr[2]
						+ "-" + txtFrom_arr[1] + "-" + txtFrom_arr[0]));
				param.add(new BasicNameValuePair("to_date", txtTo_arr[2] + "-"
						+ txtTo_arr[1] + "-" + txtTo_arr[0]));

				ServiceHandler sh = new ServiceHandler();

				// A null response is treated as an error; an empty JSON array gives no rows and
				// zero totals.
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, param);

				if (jsonStr != null) {

					try {
						new JSONArray(jsonStr);
						JSONArray json = new JSONArray(jsonStr);
						// Every element must have all eight keys; a missing one throws
						// JSONException, which keeps the rows already added and marks the load as
						// failed.
						for (int i = 0; i < json.length(); i++) {

							JSONObject json_data = json.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();

							map.put("UsrDate", json_data.getString("UsrDate"));
							map.put("MyType", json_data.getString("MyType"));
							map.put("Particular", json_data.getString("Particular"));
							map.put("Debit", json_data.getString("Debit"));
							map.put("Credit", json_data.getString("Credit"));
							map.put("balance", json_data.getString("balance"));
							map.put("tot_cr", json_data.getString("tot_cr"));
							map.put("tot_dr", json_data.getString("tot_dr"));

							// Totals are exact decimal sums of Debit and Credit. The server's tot_cr
							// and tot_dr are stored but not used for them. A non-numeric amount
							// throws into the outer catch before its row is added, leaving a
							// partial list that matches the totals.
							BigDecimal debitAmount = new BigDecimal(json_data.getString("Debit").trim());
							BigDecimal creditAmount = new BigDecimal(json_data.getString("Credit").trim());
							tot_debit = tot_debit.add(debitAmount);
							tot_credit = tot_credit.add(creditAmount);
							rows.add(map);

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

				// Catches split, network and number-format failures alike.
				exceptionToBeThrown = e;

			}

			// The result is never used; onPostExecute reads the outcome from rows and
			// exceptionToBeThrown instead.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
                // Dismissal errors are swallowed so the list update below still runs, and the
                // reference is always cleared.
                if (dialog!=null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }

			// Rows read before a failure are still shown, together with the failure message.
			MyArrList_Transaction.addAll(rows);
			adapter.notifyDataSetChanged();
			if (exceptionToBeThrown != null) {
				Toast.makeText(ActTransactionTwo.this, "Could not load transactions..!!", Toast.LENGTH_SHORT).show();
			}

		}

	}

	class LazyImageLoader_Transaction extends BaseAdapter {

		private Activity activity;

		private LayoutInflater inflater = null;;

		public LazyImageLoader_Transaction(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {

			// The row count follows the shared list, which is filled only in onPostExecute.
			return MyArrList_Transaction.size();

		}

		@Override
		public Object getItem(int position) {
			// Returns the position index, not the row map.
			return position;

		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		public class ViewHolder {

			public TextView txt_date, txt_type, txt_particular, txt_debit,
					txt_credit, txt_amount;
			public TableRow tr_transaction;

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View rowView = convertView;
			ViewHolder holder;
			try {
				if (convertView == null) {
					rowView = inflater.inflate(
							R.layout.list_customer_transaction, null);
					holder = new ViewHolder();
					holder.txt_date = (TextView) rowView
							.findViewById(R.id.txt_date);
					holder.txt_type = (TextView) rowView
							.findViewById(R.id.txt_type);
					holder.txt_particular = (TextView) rowView
							.findViewById(R.id.txt_particular);
					holder.txt_debit = (TextView) rowView
							.findViewById(R.id.txt_debit);
					holder.txt_credit = (TextView) rowView
							.findViewById(R.id.txt_credit);
					holder.txt_amount = (TextView) rowView
							.findViewById(R.id.txt_amount);
					holder.tr_transaction = (TableRow) rowView
							.findViewById(R.id.tr_transaction);
					rowView.setTag(holder);
				} else {

					// A reused row is blanked first, so if parsing below fails it shows empty
					// cells rather than another row's values.
					holder = (ViewHolder) rowView.getTag();
					holder.txt_date.setText("");
					holder.txt_type.setText("");
					holder.txt_particular.setText("");
					holder.txt_debit.setText("");
					holder.txt_credit.setText("");
					holder.txt_amount.setText("");

				}
				if (MyArrList_Transaction.size() > 0) {

					// Amounts are parsed again for display, so "12.50" shows as 12.5; a
					// non-numeric value jumps to the catch and leaves the row blank.
					debit = Double.parseDouble((MyArrList_Transaction
							.get(position).get("Debit").toString()));
					credit = Double.parseDouble((MyArrList_Transaction
							.get(position).get("Credit").toString()));

					String date = MyArrList_Transaction.get(position)
							.get("UsrDate").toString();
					String type = MyArrList_Transaction.get(position)
							.get("MyType").toString();
					String particular = MyArrList_Transaction.get(position)
							.get("Particular").toString();
					String amount = MyArrList_Transaction.get(position)
							.get("balance").toString();

					holder.txt_date.setText(date);
					holder.txt_type.setText(type);
					holder.txt_particular.setText(particular);
					holder.txt_debit.setText("" + debit);
					holder.txt_credit.setText("" + credit);
					holder.txt_amount.setText(amount);

					String tot_cr = MyArrList_Transaction.get(position)
							.get("tot_cr").toString();
					String tot_dr = MyArrList_Transaction.get(position)
							.get("tot_dr").toString();

					// The footer totals are rewritten each time any row is drawn, always from the
					// task's BigDecimal sums.
					txt_total_debit.setText("" + tot_debit.doubleValue());
					txt_total_credit.setText("" + tot_credit.doubleValue());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return rowView;
		}

	}

}
