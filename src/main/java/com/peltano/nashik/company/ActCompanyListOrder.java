/*
 * Shows the orders returned by the get_order_by_company endpoint for the stored user_id as a
 * numbered list. onCreate checks connectivity, starts fetch_company_pending_order_task and
 * attaches the adapter. The task parses rows off the main thread into its own list. In
 * onPostExecute it appends them to MyArrList_Pending_orders and refreshes the adapter, which reads
 * that shared list for every row. Row taps open order details, open the short-order screen, or
 * show a delivery dialog for dispatched orders, and the footer and back key leave this screen for
 * other activities.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerOrderDetails;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyListOrder extends Activity implements OnClickListener {
	private ListView list_pending_orders;
	/**
	 * Shared row store: each map holds the eleven string fields copied from one JSON order, and
	 * only onPostExecute appends to it, on the main thread.
	 */
	private ArrayList<HashMap<String, Object>> MyArrList_Pending_orders;
	private LazyImageLoader_pending_order adapter;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	private TextView txt_header;
	private String user_id;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private Button btn_view_cart;
	/**
	 * Written by the fetch task on its background thread and read in onPostExecute; null there
	 * means the request and parsing finished without error.
	 */
	public Exception exceptionToBeThrown;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_list_order);
		list_pending_orders = (ListView) this.findViewById(R.id.list_pending_orders);
		SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
		// Empty string when no user_id was saved; that value is sent as is in the request.
		user_id = sp.getString("user_id", "");
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("ORDER TRACKING");
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);
		MyArrList_Pending_orders = new ArrayList<HashMap<String, Object>>();
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		// Without a connection no task starts and no adapter is set, so the list stays empty and
		// only the toast appears.
		if (cd.isConnectingToInternet()) {
			// Both branches start the same task and attach the same adapter; only the way the task
			// is executed differs.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_company_pending_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				// Creating the adapter after the task starts works because onPostExecute is posted
				// to the main thread and cannot run until onCreate returns.
				adapter = new LazyImageLoader_pending_order(this);
				list_pending_orders.setAdapter(adapter);

			} else {
				new fetch_company_pending_order_task().execute();
				adapter = new LazyImageLoader_pending_order(this);
				list_pending_orders.setAdapter(adapter);

			}
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
	}
	
	 @Override
	    public void onClick(View v) {

	        if (v.getId() == (R.id.ll_home)) {
	            Intent intent = new Intent(ActCompanyListOrder.this, ActCompanySubDashboard.class);
	            startActivity(intent);
	            finish();
	        } else if (v.getId() == (R.id.ll_about_us)) {
	            Intent intent = new Intent(ActCompanyListOrder.this, ActAboutUs.class);
	            startActivity(intent);
	            finish();
	        } else if (v.getId() == (R.id.ll_contact_us)) {
	            Intent intent = new Intent(ActCompanyListOrder.this, ActContactUs.class);
	            startActivity(intent);
	            finish();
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

	/**
	 * NEW_TASK together with CLEAR_TASK wipes the current task, so the sub-dashboard becomes its
	 * only activity; this screen is then finished.
	 */
	protected void dialogOnBackPress() {
		Intent intent = new Intent(ActCompanyListOrder.this, ActCompanySubDashboard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();

	}

	/**
	 * Renders MyArrList_Pending_orders directly rather than a copy, so calling
	 * notifyDataSetChanged after appending to that list is what makes new rows appear.
	 */
	class LazyImageLoader_pending_order extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_pending_order(Activity a) {
			this.activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Pending_orders.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row's ViewHolder when convertView is given, otherwise inflates a new
		 * row and stores the holder in its tag. Any exception while filling the row is printed and
		 * the view is returned as it stands.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			try {

				final ViewHolder holder;

				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_item_company_order_list, null);

					holder = new ViewHolder();
					holder.txt_order_no = (TextView) vi.findViewById(R.id.txt_order_no);
					holder.txt_order_date = (TextView) vi.findViewById(R.id.txt_order_date);
					holder.txt_party_name = (TextView) vi.findViewById(R.id.txt_party_name);
					holder.txt_address = (TextView) vi.findViewById(R.id.txt_address);
					holder.txt_order_status = (TextView) vi.findViewById(R.id.txt_order_status);
					holder.txt_order_short_order = (TextView) vi.findViewById(R.id.txt_order_short_order);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);
					vi.setTag(holder);
				} else {

					holder = (ViewHolder) vi.getTag();

				}

				if (MyArrList_Pending_orders.size() > 0) {
					// The serial number is one-based: position 0 shows 1.
					holder.txt_sr_no.setText(String.valueOf(position + 1));
					String party_name = MyArrList_Pending_orders.get(position).get("fld_PartyName").toString();
					String order_id = MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
					String order_no = MyArrList_Pending_orders.get(position).get("fld_order_no").toString();
					String date = MyArrList_Pending_orders.get(position).get("fld_date").toString();
					String total = MyArrList_Pending_orders.get(position).get("fld_total").toString();
					String address = MyArrList_Pending_orders.get(position).get("fld_landmark").toString();
					String status = MyArrList_Pending_orders.get(position).get("orderStatus").toString();
					String Dman = MyArrList_Pending_orders.get(position).get("Dman").toString();
					String Mob = MyArrList_Pending_orders.get(position).get("Mobile").toString();
					String Update = MyArrList_Pending_orders.get(position).get("DUpdate").toString();

					// Every row built by the fetch task carries this key. A value of 0 hides the
					// short-order link and any other integer shows it, while a non-numeric value
					// throws and ends this row's update in the catch below.
					if(MyArrList_Pending_orders.get(position).containsKey("isShortOrder")) {
						String isShortOrder = MyArrList_Pending_orders.get(position).get("isShortOrder").toString();
						int isShortOrder1 = Integer.parseInt(isShortOrder);
						if(isShortOrder1==0)
							holder.txt_order_short_order.setVisibility(View.GONE);
						else
							holder.txt_order_short_order.setVisibility(View.VISIBLE);
					}

					holder.txt_order_no.setText(order_no);
					holder.txt_order_date.setText(date);
					holder.txt_party_name.setText(party_name);
					holder.txt_address.setText(address);
					holder.txt_order_status.setText(status);

					// The click lambdas capture the final position and read the list again at
					// click time.
					holder.txt_order_no.setOnClickListener(v -> {
						String details_order_id = MyArrList_Pending_orders.get(position).get("fld_order_id").toString();

						Intent intent = new Intent(ActCompanyListOrder.this, ActCustomerOrderDetails.class);
						intent.putExtra("order_id", details_order_id);

						startActivity(intent);
					});

					// Unlike the order-number tap, this one also finishes the list screen after
					// opening the short-order screen.
					holder.txt_order_short_order.setOnClickListener(v -> {
						String short_order_id = MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
						String short_order_no = MyArrList_Pending_orders.get(position).get("fld_order_no").toString();

						Intent intent = new Intent(ActCompanyListOrder.this, ActCompanyShortOrder.class);
						intent.putExtra("order_id", short_order_id);
						intent.putExtra("order_no", short_order_no);
						startActivity(intent);
						finish();
					});

					// Only an exact, case-sensitive match gets the delivery dialog; a status of
					// "dispatched" falls to the else branch and gets no listener.
					if(status.equals("Dispatched")) {
						holder.txt_order_status.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								String Dman = MyArrList_Pending_orders.get(position).get("Dman").toString();
								String Mob = MyArrList_Pending_orders.get(position).get("Mobile").toString();
								String Update = MyArrList_Pending_orders.get(position).get("DUpdate").toString();

								AlertDialog.Builder builder = new AlertDialog.Builder(ActCompanyListOrder.this);
								// The message puts the delivery person, their mobile and the
								// update time on three lines; the OK handler is empty, so the
								// button only closes the dialog.
								builder.setMessage("Sent with : " + Dman + "\n(Mob : " + Mob + ")\nOn " + Update)
										.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

									}
								});

								builder.show();
							}
						});
					} else {
						// recycled rows must not keep the delivery dialog of another order
						holder.txt_order_status.setOnClickListener(null);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return vi;
		}

		public class ViewHolder {
			private ImageView img_pending_order;
			public TextView txt_order_no;
			public TextView txt_order_date;
			public TextView txt_party_name;
			public TextView txt_address;
			public TextView txt_order_status;
			public TextView txt_order_short_order;
			public TableRow tr_pending_note;
			public TextView txt_sr_no;
		}
	}

	/**
	 * Posts user_id to get_order_by_company and expects a JSON array of order objects.
	 * doInBackground returns null in every case, so the outcome travels through fetchedRows and
	 * exceptionToBeThrown.
	 */
	class fetch_company_pending_order_task extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		/**
		 * Filled only on the background thread and handed to the main-thread list in
		 * onPostExecute, so the adapter never reads a list that is still being built.
		 */
		private final ArrayList<HashMap<String, Object>> fetchedRows = new ArrayList<HashMap<String, Object>>();

		public fetch_company_pending_order_task() {
			dialog = new ProgressDialog(ActCompanyListOrder.this);
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			// Cancelling the dialog cancels the task. onPostExecute is then skipped, and no rows
			// are added to the list.
			dialog = ProgressDialog.show(ActCompanyListOrder.this, "", "Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							fetch_company_pending_order_task.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... arg0) {
			// Cleared first so that an error left from an earlier run does not trigger the toast.
			exceptionToBeThrown = null;
			String MY_URL = ClassGlobal.base_url + "/get_order_by_company";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
				ServiceHandler httpClient = new ServiceHandler();
				String jsonstr = httpClient.makeServiceCall(MY_URL, ServiceHandler.POST, nameValuePairs);
				Log.d("Create Prediction Request: ", "> " + jsonstr);
				if (jsonstr != null) {
					try {
						new JSONArray(jsonstr);
						JSONArray orders = new JSONArray(jsonstr);
						// getString throws JSONException when a key is absent, which stops the
						// loop; orders parsed before that stay in fetchedRows and are still shown.
						for (int i = 0; i < orders.length(); i++) {
							JSONObject report = orders.getJSONObject(i);
							HashMap<String, Object> hashMap = new HashMap<String, Object>();
							hashMap.put("fld_order_id", report.getString("fld_order_id"));
							hashMap.put("fld_order_no", report.getString("fld_order_no"));
							hashMap.put("fld_date", report.getString("fld_date"));
							hashMap.put("fld_total", report.getString("fld_total"));
							hashMap.put("fld_PartyName", report.getString("fld_PartyName"));
							hashMap.put("fld_landmark", report.getString("fld_landmark"));
							hashMap.put("orderStatus", report.getString("orderStatus"));
							hashMap.put("Dman", report.getString("Dman"));
							hashMap.put("Mobile", report.getString("Mobile"));
							hashMap.put("DUpdate", report.getString("DUpdate"));
							hashMap.put("isShortOrder", report.getString("isShortOrder"));

							fetchedRows.add(hashMap);

						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					// A null response is treated as an error, just like a parse failure.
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

			// The error is read into a local before the dialog handling, so the toast below
			// decides on this run's result.
			Exception ex = exceptionToBeThrown;
			try {

				// Dismiss can throw IllegalArgumentException when the dialog's window is no longer
				// attached, which is ignored; the finally clears the reference either way.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException ee) {

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// The failure toast does not stop the append below, so rows gathered before an error
			// are still listed.
			if (ex != null) {
				Toast.makeText(getApplicationContext(), "Unable to load orders", Toast.LENGTH_SHORT).show();
			}
			MyArrList_Pending_orders.addAll(fetchedRows);
			adapter.notifyDataSetChanged();

		}

	}

}
