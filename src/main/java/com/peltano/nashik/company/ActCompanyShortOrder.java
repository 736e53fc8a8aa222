/*
 * Shows the short-order lines of one order, identified by the order id and number in the launching
 * intent. When the device reports a connection, onCreate starts a background task that posts both
 * values to the server's short-order endpoint and parses the JSON array reply into maps. The task
 * collects rows in its own list off the main thread. On the main thread it then appends them to
 * the activity's shared list, dismisses its progress dialog and shows either the list or the
 * no-record text. An inner adapter draws each map as a table row, and the footer links and the
 * back key replace this screen with another.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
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

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyShortOrder extends Activity implements
		View.OnClickListener {
	private ListView list_short_order;
	/**
	 * Rows read by the adapter, each a map of six string values: product_name, rate, original_qty,
	 * billed_qty, short_qty and packing. Only onPostExecute adds to it, on the main thread.
	 */
	private ArrayList<HashMap<String, Object>> 	MyArrList_Short_orders;
	private LazyImageLoader_short_order adapter;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	private TextView txt_header, txt_no_record;
	/**
	 * Holds the fetch's last failure. The background task writes it and onPostExecute reads it to
	 * decide on the error toast.
	 */
	Exception exceptionToBeThrown;
	private String login_type_1;
	String order_id, order_no;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_short_order);
		SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
		this.login_type_1 = preferences.getString("login_type_1", "");
		this.txt_header = (TextView) findViewById(R.id.txt_header);
		this.txt_header.setText("Short Order");
		this.txt_no_record = (TextView) findViewById(R.id.txt_no_record);

		Intent intent = getIntent();
		// getStringExtra gives null for a missing extra, and such nulls are passed unchanged into
		// the request parameters.
		this.order_id = intent.getStringExtra("order_id");
		this.order_no = intent.getStringExtra("order_no");

		MyArrList_Short_orders = new ArrayList<HashMap<String, Object>>();

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		this.list_short_order = ((ListView) findViewById(R.id.list_short_order));
		// When offline only a toast appears, no adapter is attached, and the list and no-record
		// views keep their layout visibility.
		if (cd.isConnectingToInternet()) {
			// From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool
			// executor lets this fetch run alongside other tasks.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				new fetch_short_order_task().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				// Setting the adapter after starting the task is fine: onPostExecute is posted to
				// this same main thread, so it cannot run before onCreate returns and the adapter
				// exists.
				this.adapter = new LazyImageLoader_short_order(this);
				this.list_short_order.setAdapter(this.adapter);
			} else {
				new fetch_short_order_task().execute(new String[0]);
				this.adapter = new LazyImageLoader_short_order(this);
				this.list_short_order.setAdapter(this.adapter);
			}
		} else
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT)
					.show();

	}

	class LazyImageLoader_short_order extends BaseAdapter {
		private LayoutInflater inflater = null;
		private Activity activity;

		public LazyImageLoader_short_order(Activity activity) {
			this.activity = activity;
			this.inflater = ((LayoutInflater) this.activity.getSystemService("layout_inflater"));
		}

		/**
		 * The count follows the shared list's size, so new rows appear once notifyDataSetChanged
		 * is called after addAll.
		 */
		public int getCount() {
			return MyArrList_Short_orders.size();
		}

		/**
		 * Returns the boxed position, not the row map.
		 */
		public Object getItem(int position) {
			return Integer.valueOf(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			try {
				ViewHolder localViewHolder;
				// Each inflated view gets one holder stored in its tag, so recycled views skip the
				// findViewById lookups.
				if (convertView == null) {
					convertView = this.inflater.inflate(
							R.layout.list_item_short_order, null);
					localViewHolder = new ViewHolder();
					localViewHolder.txt_product_name = ((TextView) convertView
							.findViewById(R.id.txt_product_name));
					localViewHolder.txt_packing = ((TextView) convertView
							.findViewById(R.id.txt_packing));
					localViewHolder.txt_original_qty = ((TextView) convertView
							.findViewById(R.id.txt_original_qty));
					localViewHolder.txt_invoice_qty = ((TextView) convertView
							.findViewById(R.id.txt_invoice_qty));
					localViewHolder.txt_short_qty = ((TextView) convertView
							.findViewById(R.id.txt_short_qty));
					localViewHolder.txt_rate = ((TextView) convertView
							.findViewById(R.id.txt_rate));
					localViewHolder.txt_original_qty = ((TextView) convertView
							.findViewById(R.id.txt_original_qty));
					localViewHolder.txt_sr_no = (TextView) convertView
							.findViewById(R.id.txt_sr_no);
					localViewHolder.tr_short_order = (TableRow) convertView
							.findViewById(R.id.tr_short_order);
					convertView.setTag(localViewHolder);
	
				} else {
					localViewHolder = (ViewHolder) convertView.getTag();
				}

				if (MyArrList_Short_orders.size() > 0) {
					// Serial numbers are 1-based: position 0 shows "1".
					localViewHolder.txt_sr_no.setText(position + 1 + "");
					String original_qty = MyArrList_Short_orders.get(position)
							.get("original_qty").toString();
					String billed_qty = MyArrList_Short_orders.get(position)
							.get("billed_qty").toString();
					String rate = MyArrList_Short_orders.get(position)
							.get("rate").toString();
					String packing = MyArrList_Short_orders.get(position)
							.get("packing").toString();
					String product_name = MyArrList_Short_orders.get(position)
							.get("product_name").toString();
					String short_qty = MyArrList_Short_orders.get(position)
							.get("short_qty").toString();

					localViewHolder.txt_product_name.setText(product_name);
					localViewHolder.txt_packing.setText(packing);
					localViewHolder.txt_original_qty.setText(original_qty);
					localViewHolder.txt_invoice_qty.setText(billed_qty);
					localViewHolder.txt_short_qty.setText(short_qty);
					localViewHolder.txt_rate.setText(rate);

					// Rows where less was billed than ordered are highlighted
					float org_qty_int = Float.parseFloat(original_qty);
					// Fractions are kept when comparing, so "10.7" ordered and "10.2" billed is
					// marked pink. Text that is not a number throws here and is caught below,
					// which leaves the row with its text set but its previous background.
					float bill_qty_int = Float.parseFloat(billed_qty);
					// Every branch sets a background because a recycled view keeps its old one.
					// Ordered "12" and billed "10" gives pink; "10" and "10" at position 3 is odd
					// and gives row1.
					if (org_qty_int > bill_qty_int) {
						localViewHolder.tr_short_order
								.setBackgroundResource(R.color.pink);
					} else if (position % 2 == 0) {
						localViewHolder.tr_short_order
								.setBackgroundResource(R.color.row2);
					} else {
						localViewHolder.tr_short_order
								.setBackgroundResource(R.color.row1);
					}
				}
			} catch (Exception e) {
				// Any failure while filling the row is only logged, and the partly filled view is
				// still returned.
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {
			public TextView txt_sr_no;
			public TextView txt_product_name;
			public TextView txt_packing;
			public TextView txt_original_qty;
			public TextView txt_invoice_qty;
			public TextView txt_short_qty;
			public TextView txt_rate;
			public TableRow tr_short_order;

			public ViewHolder() {
			}
		}
	}

	@Override
	public void onClick(View v) {

		// Each footer target is started and this screen finished, so back from the target does not
		// return here.
		if (v.getId() == R.id.ll_home) {
			Intent myintent = new Intent(ActCompanyShortOrder.this,
					ActCompanyDashboard.class);
			startActivity(myintent);
			finish();
		} else if (v.getId() == R.id.ll_about_us) {
			Intent myintent = new Intent(ActCompanyShortOrder.this, ActAboutUs.class);
			startActivity(myintent);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent myintent = new Intent(ActCompanyShortOrder.this,
					ActContactUs.class);
			startActivity(myintent);
			finish();
		}
	}

	class fetch_short_order_task extends AsyncTask<String, Void, String> {
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
		 */
		ProgressDialog dialog = new ProgressDialog(ActCompanyShortOrder.this);
		ArrayList<HashMap<String, Object>> fetched_rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled with the back key, and the listener then cancels the
			// task. A cancelled AsyncTask calls onCancelled instead of onPostExecute, so fetched
			// rows never reach the list.
			this.dialog = ProgressDialog.show(ActCompanyShortOrder.this,
					"", "Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							ActCompanyShortOrder.fetch_short_order_task.this.cancel(true);
						}
					});
			// Touches outside the dialog do not cancel it. Only the back key does.
			dialog.setCanceledOnTouchOutside(false);
		}

		/**
		 * Runs on a worker thread and writes only fetched_rows and the shared exception field. The
		 * null it returns is not used.
		 */
		protected String doInBackground(String... arg0) {
			// Cleared first so a failure left from an earlier run does not trigger the toast.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/get_company_short_order";
			try {
				List params = new ArrayList();
				params.add(new BasicNameValuePair("order_id", order_id));
				params.add(new BasicNameValuePair("order_no", order_no));

				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,
						params);

				Log.d("Create Prediction Request: ", "> " + jsonStr);
				// A null response adds no rows and is stored as an exception.
				if (jsonStr != null) {
					try {
						JSONArray jArray = new JSONArray(jsonStr);
						JSONArray jsonArray = new JSONArray(jsonStr);

						// Rows are added one at a time. A JSONException at element i keeps rows 0
						// to i-1, which are still shown along with the failure toast.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);

							HashMap map = new HashMap();
							// getString throws JSONException when a key is absent, which ends the
							// loop at that element.
							map.put("product_name",
									jsonObject.getString("product_name"));
							map.put("rate", jsonObject.getString("rate"));
							map.put("original_qty",
									jsonObject.getString("original_qty"));
							map.put("billed_qty",
									jsonObject.getString("billed_qty"));
							map.put("short_qty",
									jsonObject.getString("short_qty"));
							map.put("packing", jsonObject.getString("packing"));
							fetched_rows.add(map);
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
				// Catches failures outside JSON parsing, such as those from the service call. Rows
				// already collected are kept.
				exceptionToBeThrown = e;
			}
			return null;
		}

		/**
		 * Runs on the main thread, so touching the shared list and the views is allowed here.
		 */
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load short order..!!", Toast.LENGTH_SHORT).show();
			}
			try {
				// Dismissing can throw IllegalArgumentException when the dialog's window is
				// already gone, for example after the activity finished. That case is ignored on
				// purpose, and the field is cleared either way.
				if ((this.dialog != null) && (this.dialog.isShowing())) {
					this.dialog.dismiss();
				}
			} catch (IllegalArgumentException ex) {
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				this.dialog = null;
			}
			// Appends rather than replaces. The list is created empty in onCreate and one task
			// runs per onCreate, so this fills it once.
			MyArrList_Short_orders.addAll(fetched_rows);
			// An empty list covers a null response, a JSON error on the first element and an empty
			// array. All three show the no-record text, the first two after their message.
			if (MyArrList_Short_orders.size() > 0) {
				// Tells the list to read the count and rows again now that the shared list has
				// grown.
				adapter.notifyDataSetChanged();
				list_short_order.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
			} else {
				list_short_order.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
			}
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so the default finish does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the order list screen in place of this one.
	 */
	protected void dialogOnBackPress() {
		Intent intent = new Intent(ActCompanyShortOrder.this, ActCompanyListOrder.class);
		// CLEAR_TASK with NEW_TASK removes every activity in the current task before the order
		// list starts, so it becomes the task's only screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
}
