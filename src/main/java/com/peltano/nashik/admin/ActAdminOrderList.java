/*
 * Loads the admin's order list from the server and shows it as a striped list. onCreate starts
 * fetch_order_list only when ClassConnectionDetector reports a connection, then attaches the
 * adapter. The task posts to the admn_order_list path, parses the JSON array into maps on a worker
 * thread, and then, on the main thread, appends them to MyArrList_Order and notifies the adapter.
 * The link views and the back key each start another activity and finish this one.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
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

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActAdminOrderList extends Activity implements View.OnClickListener {
	private TextView txt_header;
	private LinearLayout ll_contact_us, ll_about_us;

	ClassConnectionDetector cd = new ClassConnectionDetector(
			ActAdminOrderList.this);
	/**
	 * Rows shared by the task and the adapter. Each row is a map with the keys fld_order_no,
	 * fld_total, fld_cust_name and fld_order_status. It is changed only in onPostExecute, on the
	 * main thread.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Order;
	private LazyImageLoader_Order adapter;
	private ListView list_order;
	/**
	 * Holds the failure of the latest fetch, or null on success. It is written on the worker
	 * thread and read in onPostExecute.
	 */
	Exception exceptionToBeThrown;
	private LinearLayout ll_home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_admin_order_list);
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Order List");

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		list_order = (ListView) findViewById(R.id.list_order);

		MyArrList_Order = new ArrayList<HashMap<String, Object>>();

		if (cd.isConnectingToInternet()) {
			// From Honeycomb on, executeOnExecutor runs the task on the shared thread pool instead
			// of the serial default executor.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				new fetch_order_list().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new fetch_order_list().execute();

			// The adapter is assigned after the task starts. This still works because
			// onPostExecute is posted to the main thread and cannot run until onCreate returns.
			// With no connection, no task runs and no adapter is set, so the list stays empty.
			adapter = new LazyImageLoader_Order(ActAdminOrderList.this);
			list_order.setAdapter(adapter);
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch finishes this activity after starting the target, so returning from the
		// target does not come back here.
		if (v.getId() == R.id.ll_about_us) {
			Intent i = new Intent(ActAdminOrderList.this, ActAboutUs.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent i = new Intent(ActAdminOrderList.this, ActContactUs.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ll_home) {

			Intent i = new Intent(ActAdminOrderList.this,
					ActAdminSubDashboard.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is taken over; every other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent i = new Intent(ActAdminOrderList.this, ActAdminSubDashboard.class);
		// NEW_TASK together with CLEAR_TASK clears the current task, so the dashboard becomes its
		// root.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

	class fetch_order_list extends AsyncTask<String, Void, String> {
		/**
		 * This dialog is replaced in onPreExecute by the one ProgressDialog.show returns.
		 */
		ProgressDialog dialog = new ProgressDialog(ActAdminOrderList.this);
		/**
		 * Rows are collected here off the main thread and copied into MyArrList_Order only in
		 * onPostExecute, so the adapter's list is never touched from the worker thread.
		 */
		private final ArrayList<HashMap<String, Object>> fetchedOrders = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActAdminOrderList.this, "",
					"Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface arg0) {
							// After cancel(true), AsyncTask calls onCancelled instead of
							// onPostExecute, so a cancelled load adds no rows.
							fetch_order_list.this.cancel(true);
						}
					});
			// The dialog is cancelable, but not by a touch outside it, so only the back key
			// cancels the load.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... aurl) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/admn_order_list";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);
				if (json != null) {

					try {
						@SuppressWarnings("unused")
						JSONArray mArray = new JSONArray(json);

						JSONArray jsonArray = new JSONArray(json);

						// Each element must be an object with all four keys. getString throws on a
						// missing key, which ends the loop. For example, if element 1 of 3 lacks
						// fld_total, only element 0 is kept, and the toast is still shown.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject OrderObject = jsonArray
									.getJSONObject(i);
							HashMap<String, Object> hmOrder = new HashMap<String, Object>();
							hmOrder.put("fld_order_no", OrderObject.getString("fld_order_no"));
							hmOrder.put("fld_total", OrderObject.getString("fld_total"));
							// The server's fld_PartyName is stored under fld_cust_name, which is
							// the key the adapter reads.
							hmOrder.put("fld_cust_name", OrderObject.getString("fld_PartyName"));
							hmOrder.put("fld_order_status", OrderObject.getString("fld_order_status"));
							fetchedOrders.add(hmOrder);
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
			// The result is always null. The outcome is carried by fetchedOrders and
			// exceptionToBeThrown.
			return null;
		}

		@Override
		protected void onPostExecute(final String unused) {
			super.onPostExecute(unused);
			// The toast appears even when some rows were parsed before the failure; those rows are
			// still shown.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load orders, please try again.",
						Toast.LENGTH_SHORT).show();
			}
			try {
				// Dismissing can throw IllegalArgumentException if the dialog's window is no
				// longer attached; that case is ignored.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();

			} catch (IllegalArgumentException ex) {
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// Rows are appended. Because onCreate creates a fresh list and starts one task, the
			// list holds a single fetch.
			MyArrList_Order.addAll(fetchedOrders);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * getItem and getItemId both return the position itself, not the row map.
	 */
	class LazyImageLoader_Order extends BaseAdapter {

		private LayoutInflater inflater = null;
		/**
		 * Scratch values reused by every getView call; they hold no per-row state between calls.
		 */
		private String order_no,total,cust_name,order_status;
		private Activity activity;

		public LazyImageLoader_Order(Activity a) {
			activity = a;
			inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Order.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			try {
				ViewHolder holder;
				// New views get a ViewHolder stored as the tag. Recycled views reuse it, which
				// skips the findViewById lookups.
				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_order, null);

					holder = new ViewHolder();

					holder.txt_order_no = (TextView) vi.findViewById(R.id.txt_order_no);
					holder.txt_cust_name = (TextView) vi.findViewById(R.id.txt_cust_name);
					holder.txt_total = (TextView) vi.findViewById(R.id.txt_total);
					holder.tr_pending_order = (TableRow) vi.findViewById(R.id.tr_pending_order);
					holder.txt_order_status = (TextView) vi.findViewById(R.id.txt_order_status);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);

					vi.setTag(holder);
				} else
					holder = (ViewHolder) vi.getTag();

				if (MyArrList_Order.size() > 0) {
					// The serial number is 1-based: position 0 shows "1".
					holder.txt_sr_no.setText((position+1) + "");
					holder.txt_order_status.setVisibility(View.VISIBLE);
					order_no = MyArrList_Order.get(position).get("fld_order_no").toString();
					holder.txt_order_no.setText(order_no);
					total = MyArrList_Order.get(position).get("fld_total").toString();
					cust_name = MyArrList_Order.get(position).get("fld_cust_name").toString();
					holder.txt_cust_name.setText(cust_name);
					holder.txt_total.setText(total);
					order_status = MyArrList_Order.get(position).get("fld_order_status").toString();
					holder.txt_order_status.setText(order_status);
				}
				// Even positions (serial 1, 3, 5…) get row2 and odd positions get row1, which
				// alternates the row colours.
				if (position % 2 == 0)
					holder.tr_pending_order.setBackgroundResource(R.color.row2);
				else
					holder.tr_pending_order.setBackgroundResource(R.color.row1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return vi;
		}

		public class ViewHolder {
			public TextView txt_order_no, txt_cust_name, txt_total,txt_order_status,txt_sr_no;
			public TableRow tr_pending_order;
		}
	}
}
