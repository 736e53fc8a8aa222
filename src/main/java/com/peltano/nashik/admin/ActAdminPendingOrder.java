/*
 * Loads the admin's pending orders from the server and lists them with serial numbers and
 * alternating row colours. When a connection is detected, onCreate starts fetch_pending_order and
 * attaches the adapter. The task posts to the list_pending_order path, turns each JSON element
 * into a map of order number, total and customer name, and hands the rows to
 * MyArrList_Pending_Order on the main thread before notifying the adapter. The link views and the
 * back key leave through another activity and finish this one.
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

public class ActAdminPendingOrder extends Activity implements View.OnClickListener {
	private TextView txt_header;
	private LinearLayout ll_contact_us, ll_about_us;

	ClassConnectionDetector cd = new ClassConnectionDetector(ActAdminPendingOrder.this);
	/**
	 * Shared between the task, which appends in onPostExecute on the main thread, and the adapter,
	 * which reads it in getCount and getView.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Pending_Order;
	private LazyImageLoader_Pending_Order adapter;
	private ListView list_admin_pending_order;
	/**
	 * The failure of the latest fetch, or null. It is cleared at the start of doInBackground and
	 * checked in onPostExecute to decide on the toast.
	 */
	Exception exceptionToBeThrown;
	private LinearLayout ll_home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_admin_pending_order);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Pending Order");
		list_admin_pending_order = (ListView) findViewById(R.id.list_admin_pending_order);

		MyArrList_Pending_Order = new ArrayList<HashMap<String, Object>>();

		if (cd.isConnectingToInternet()) {
			// Below Honeycomb, execute is used because executeOnExecutor is not available there.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				new fetch_pending_order().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new fetch_pending_order().execute();

			// Setting the adapter after starting the task is enough, because onPostExecute cannot
			// run before onCreate finishes on the main thread. Without a connection, the adapter
			// stays null and nothing is fetched.
			adapter = new LazyImageLoader_Pending_Order(ActAdminPendingOrder.this);
			list_admin_pending_order.setAdapter(adapter);
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch starts its target and then finishes this screen.
		if (v.getId() == R.id.ll_about_us) {
			Intent i = new Intent(ActAdminPendingOrder.this, ActAboutUs.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent i = new Intent(ActAdminPendingOrder.this, ActContactUs.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ll_home) {

			Intent i = new Intent(ActAdminPendingOrder.this,
					ActAdminSubDashboard.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and never reaches the default handling, which would finish
		// the activity.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent i = new Intent(ActAdminPendingOrder.this, ActAdminSubDashboard.class);
		// With both flags set, the existing task is cleared before the dashboard starts, so back
		// from the dashboard does not return to this list.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

	class fetch_pending_order extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActAdminPendingOrder.this);
		/**
		 * Filled on the worker thread and only merged into the shared list on the main thread.
		 */
		ArrayList<HashMap<String, Object>> fetchedRows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActAdminPendingOrder.this, "",
					"Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface arg0) {
							// A cancelled AsyncTask skips onPostExecute, so neither the toast nor
							// the list update happens.
							fetch_pending_order.this.cancel(true);
						}
					});
			// Back still cancels the dialog, but a touch outside it does not.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... aurl) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/list_pending_order";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);
				// A null response counts as a failure and leaves fetchedRows empty.
				if (json != null) {

					try {
						@SuppressWarnings("unused")
						JSONArray mArray = new JSONArray(json);

						JSONArray jsonArray = new JSONArray(json);

						// getString throws JSONException when any of the three keys is missing.
						// Rows parsed before that element stay in fetchedRows and are displayed
						// along with the error toast.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject OrderObject = jsonArray
									.getJSONObject(i);
							HashMap<String, Object> hmOrder = new HashMap<String, Object>();
							hmOrder.put("fld_order_no", OrderObject.getString("fld_order_no"));
							hmOrder.put("fld_total", OrderObject.getString("fld_total"));
							hmOrder.put("fld_cust_name", OrderObject.getString("fld_cust_name"));
							fetchedRows.add(hmOrder);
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
				// Catches any failure in the service call or request setup outside the JSON
				// parsing.
				exceptionToBeThrown = e;
			}
			// Always null. Results go into fetchedRows and exceptionToBeThrown.
			return null;
		}

		@Override
		protected void onPostExecute(final String unused) {
			super.onPostExecute(unused);
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load pending orders.",
						Toast.LENGTH_SHORT).show();
			}
			try {
				// Dismissal is guarded because the dialog may already be gone.
				// IllegalArgumentException from a detached window is swallowed.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();

			} catch (IllegalArgumentException ex) {
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// The adapter is non-null here because the task only starts in the branch that also
			// creates it.
			MyArrList_Pending_Order.addAll(fetchedRows);
			adapter.notifyDataSetChanged();
		}
	}

	class LazyImageLoader_Pending_Order extends BaseAdapter {

		private LayoutInflater inflater = null;
		private String order_no,total,cust_name;
		private Activity activity;

		public LazyImageLoader_Pending_Order(Activity a) {
			activity = a;
			inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Pending_Order.size();
		}

		/**
		 * Returns the position, not the row map, so callers must index MyArrList_Order themselves.
		 */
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
				// Only a fresh inflation creates a holder. A recycled view already carries one in
				// its tag.
				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_pending_order, null);

					holder = new ViewHolder();

					holder.txt_order_no = (TextView) vi.findViewById(R.id.txt_order_no);
					holder.txt_cust_name = (TextView) vi.findViewById(R.id.txt_cust_name);
					holder.txt_total = (TextView) vi.findViewById(R.id.txt_total);
					holder.tr_pending_order = (TableRow) vi.findViewById(R.id.tr_pending_order);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);


					vi.setTag(holder);
				} else
					holder = (ViewHolder) vi.getTag();

				// getView is only called for positions below getCount, so this check holds
				// whenever it runs.
				if (MyArrList_Pending_Order.size() > 0) {
					holder.txt_sr_no.setText((position+1) + "");
					order_no = MyArrList_Pending_Order.get(position).get("fld_order_no").toString();
					holder.txt_order_no.setText(order_no);
					total = MyArrList_Pending_Order.get(position).get("fld_total").toString();
					cust_name = MyArrList_Pending_Order.get(position).get("fld_cust_name").toString();
					holder.txt_cust_name.setText(cust_name);
					holder.txt_total.setText(total);
				}
				// For example, position 0 (serial 1) gets row2 and position 1 (serial 2) gets
				// row1.
				if (position % 2 == 0)
					holder.tr_pending_order.setBackgroundResource(R.color.row2);
				else
					holder.tr_pending_order.setBackgroundResource(R.color.row1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return vi;
		}

		/**
		 * Caches the row's child views so that rebinding a recycled row needs no lookups.
		 */
		public class ViewHolder {
			public TextView txt_order_no, txt_cust_name, txt_total,txt_sr_no;
			public TableRow tr_pending_order;
		}
	}
}
