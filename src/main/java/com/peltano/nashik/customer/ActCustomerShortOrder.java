/*
 * Shows the lines of one order as a numbered table, marking each line billed below the ordered
 * quantity. onCreate reads the stored login type, then takes the order id, the order number and a
 * serialized list of row maps from the launching intent. The inner adapter reads those maps
 * straight from the activity's list, so the list must hold them before the adapter draws. The
 * footer's home button goes to a screen picked by the login type, and the about and contact
 * buttons open their screens and finish this one. An inner AsyncTask can also load rows from the
 * server by order id and number, add them to the same list, and then refresh the adapter or show
 * the no-record text.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.salesman.ActSalesmanOrderTracking;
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

public class ActCustomerShortOrder extends Activity implements OnClickListener {

	private ListView list_short_order;
	private LazyImageLoader_short_order adapter;
	/**
	 * Rows shown by the adapter, one map per order line, with the keys product_name, rate,
	 * original_qty, billed_qty, short_qty, free and packing as strings. init replaces the list
	 * with the intent's serialized copy, so it is null when the launching intent carries no
	 * "arraylist" extra.
	 */
	private ArrayList<HashMap<String, Object>> MyArrList_Short_orders;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	private TextView txt_no_record, tvOrderNo;
	private LinearLayout ll_home;
	private LinearLayout ll_about_us;
	private LinearLayout ll_contact_us;
	/**
	 * Read from the intent in init and sent as the order_id parameter by the fetch task; order_no
	 * below is also shown in tvOrderNo and sent as order_no.
	 */
	String order_id;
    private TextView txt_header;
    private String order_no;
	/**
	 * Stored login type that picks where the home button leads; an empty string when the
	 * preference has never been written.
	 */
	private String login_type_1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_short_order);
		// getInfo must run before the footer listeners can fire, because dialogOnBackPress reads
		// login_type_1 and calls equals on it.
		getInfo();
		init();
		footer();
	}

	private void getInfo() {
		SharedPreferences sharedPreferences_set_1 = getSharedPreferences(
				"preferences", Context.MODE_PRIVATE);
		login_type_1 = sharedPreferences_set_1.getString("login_type_1", "");
	}

	private void footer() {
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

	}

	/**
	 * The empty list built first is replaced by the intent's list. The adapter is created and
	 * attached only when that list has rows; otherwise the ListView keeps no adapter.
	 */
	private void init() {
        MyArrList_Short_orders = new ArrayList<HashMap<String, Object>>();
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Short Order");

        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        tvOrderNo = (TextView) findViewById(R.id.tvOrderNo);

		Intent intent = this.getIntent();
		order_id=intent.getStringExtra("order_id");
        order_no = intent.getStringExtra("order_no");
        tvOrderNo.setText(order_no);

        MyArrList_Short_orders = (ArrayList<HashMap<String, Object>>) intent
				.getSerializableExtra("arraylist");

		list_short_order = (ListView) findViewById(R.id.list_short_order);
		if (MyArrList_Short_orders != null && MyArrList_Short_orders.size() > 0) {
			adapter = new LazyImageLoader_short_order(this);
			list_short_order.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_home)
		{
            dialogOnBackPress();
		}
		else if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(ActCustomerShortOrder.this,
					ActAboutUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent intent = new Intent(ActCustomerShortOrder.this,
					ActContactUs.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Clears the task and opens the screen for the stored login type: "1" goes to
	 * ActCustomerOrderTracking, "3" to ActAdminDashboard and "4" to ActSalesmanOrderTracking. For
	 * any other value, including the empty default, nothing happens and this screen stays open.
	 */
	protected void dialogOnBackPress() {
		if (login_type_1.equals("1")) 
		{
			Intent intent = new Intent(ActCustomerShortOrder.this,
					ActCustomerOrderTracking.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
		else if (login_type_1.equals("3")) {
			Intent intent = new Intent(ActCustomerShortOrder.this,
					ActAdminDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
		else if (login_type_1.equals("4")) {
			Intent intent = new Intent(ActCustomerShortOrder.this,
					ActSalesmanOrderTracking.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * The adapter holds no data of its own. Its count and rows come from the activity's
	 * MyArrList_Short_orders, so adding to that list and then calling notifyDataSetChanged is
	 * enough to redraw it.
	 */
	class LazyImageLoader_short_order extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_short_order(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Short_orders.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the row map; callers that need the data
			// index the activity's list directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds or reuses a row view, caching its child views in a ViewHolder tag so findViewById
		 * runs only when a view is first inflated. It then fills the cells from the map at this
		 * position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			try {
				ViewHolder holder;
				if (convertView == null) {

					convertView = inflater.inflate(
							R.layout.list_item_short_order, null);

					holder = new ViewHolder();

					holder.txt_product_name = (TextView) convertView
							.findViewById(R.id.txt_product_name);
					holder.txt_packing = (TextView) convertView
							.findViewById(R.id.txt_packing);

					holder.txt_original_qty = (TextView) convertView
							.findViewById(R.id.txt_original_qty);
					holder.txt_free_qty = (TextView) convertView
							.findViewById(R.id.txt_free_qty);
					holder.txt_invoice_qty = (TextView) convertView
							.findViewById(R.id.txt_invoice_qty);
					holder.txt_short_qty = (TextView) convertView
							.findViewById(R.id.txt_short_qty);

					holder.txt_rate = (TextView) convertView
							.findViewById(R.id.txt_rate);

					holder.txt_sr_no = (TextView) convertView
							.findViewById(R.id.txt_sr_no);

					holder.tr_short_order = (TableRow) convertView
							.findViewById(R.id.tr_short_order);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (MyArrList_Short_orders.size() > 0) {

					// The serial number is 1-based, so position 0 shows "1".
					holder.txt_sr_no.setText(String.valueOf((position + 1)));

					String original_qty = MyArrList_Short_orders.get(position)
							.get("original_qty").toString();
					String free = MyArrList_Short_orders.get(position)
							.get("free").toString();
				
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

					holder.txt_product_name.setText(product_name);
					holder.txt_packing.setText(packing);

                    // free may be an integer or a decimal string such as "2.0"; it is compared as
                    // a number.
                    if (Float.parseFloat(free)>0) {
                        // Example: original_qty "12.0" with free "2" shows "12+2F". With free "0"
                        // the line below shows just "12", because the cast drops the fraction.
                        holder.txt_original_qty.setText((int) Float.parseFloat(original_qty)+"+"+free+"F");
                    }else{
                        holder.txt_original_qty.setText(""+(int) Float.parseFloat(original_qty));
                    }
					holder.txt_free_qty.setText(free);
					holder.txt_invoice_qty.setText(billed_qty);
					holder.txt_short_qty.setText(short_qty);
					holder.txt_rate.setText(rate);


                    // Rows billed below the ordered quantity are highlighted
                    if (((int)Float.parseFloat(original_qty))>((int)Float.parseFloat(billed_qty)))
                    {
                        // Both quantities are cut to whole numbers before the comparison. Original
                        // "10" against billed "8" is highlighted, while original "10.5" against
                        // billed "10" counts as equal and is not.
                        holder.tr_short_order.setBackgroundResource(R.color.pink);
                    }
					else
                    {
                        // Rows that are not short alternate shades: even positions, starting with
                        // the first row, use row2, and odd positions use row1.
                        if ((position % 2) == 0) {
                            holder.tr_short_order.setBackgroundResource(R.color.row2);
                        } else {
                            holder.tr_short_order.setBackgroundResource(R.color.row1);
                        }
                    }
				}
			} catch (Exception e) {
				// A missing key (null toString) or an unparsable number ends the filling here, and
				// the row is returned with whatever cells were already set.
				e.printStackTrace();
			}

			return convertView;
		}

		public class ViewHolder {
			public TextView txt_sr_no;
			public TextView txt_product_name;
			public TextView txt_packing; 
			public TextView txt_rate;
			public TextView txt_original_qty, txt_free_qty, txt_invoice_qty,
					txt_short_qty;
			public TableRow tr_short_order;
		}
	}

	/**
	 * Set by the fetch task when loading or parsing fails and cleared at the start of each run; it
	 * belongs to the activity, so each run overwrites the last result.
	 */
	Exception exceptionToBeThrown;

	class fetch_short_order_task extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(ActCustomerShortOrder.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog
					.show(ActCustomerShortOrder.this, "",
							"Loading, Please wait..", true, true,
							new OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									// Cancelling the progress dialog cancels the task. AsyncTask
									// then calls onCancelled instead of onPostExecute, so the
									// list's visibility is left unchanged.
									fetch_short_order_task.this.cancel(true);
								}
							});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... args0) {
			// Cleared first so that a failure from an earlier run is not reported for this one.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/get_customer_short_order";

			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				params.add(new BasicNameValuePair("order_id", order_id));
                params.add(new BasicNameValuePair("order_no", order_no));
				String res = new ServiceHandler().makeServiceCall(url,
						ServiceHandler.POST, params);

				Log.d("Create Prediction Request: ", "> " + res);
				// A null response is only logged and leaves exceptionToBeThrown null, so
				// onPostExecute treats it like an empty result.
				if (res != null) {
					try {

						@SuppressWarnings("unused")
						JSONArray jArray = new JSONArray(res);

						JSONArray jsonarray = new JSONArray(res);
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonobject = jsonarray.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();

							map.put("product_name",
									jsonobject.getString("product_name"));
							map.put("rate", jsonobject.getString("rate"));
							map.put("original_qty",
									jsonobject.getString("original_qty"));
							map.put("billed_qty",
									jsonobject.getString("billed_qty"));
							map.put("short_qty",
									jsonobject.getString("short_qty"));
							map.put("free", jsonobject.getString("free"));
							map.put("packing", jsonobject.getString("packing"));

							// Rows are added to the existing list, not to a new one. If a later
							// object lacks a key, getString throws and the rows parsed before it
							// stay in the list.
							MyArrList_Short_orders.add(map);
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
				}
			} catch (Exception e) {
				exceptionToBeThrown = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String page) {
			super.onPostExecute(page);
			{
				try {
					// Dismissal errors are caught so that the visibility update below still runs.
					// The dialog reference is cleared in every case.
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (final IllegalArgumentException e) {

				} catch (final Exception e) {
					e.printStackTrace();
				} finally {
					dialog = null;
				}

				// With rows, the list is shown and the empty text hidden. With none, including
				// after a parse failure that added nothing, only the no-record text is shown.
				if (MyArrList_Short_orders.size() > 0) {
					adapter.notifyDataSetChanged();
					list_short_order.setVisibility(View.VISIBLE);
					txt_no_record.setVisibility(View.GONE);
				} else {
					list_short_order.setVisibility(View.GONE);
					txt_no_record.setVisibility(View.VISIBLE);

				}
			}
		}
	}
}
