/*
 * Lists the signed-in customer's deliveries and marks each delivered one with an image. onCreate
 * reads the stored user id, registers a broadcast receiver and, when a connection is present,
 * starts the fetch task and attaches the adapter. The task posts the id to the server, parses the
 * JSON array in the background into row maps and a matching status list, then appends both to the
 * activity's lists on the main thread and refreshes the list. The adapter reads those two lists by
 * position, and the receiver sets rows whose order number matches a broadcast to confirmed. The
 * navigation bar and the back key leave this screen for the dashboard or the about and contact
 * screens.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCustomerOrderDelieveryTracking extends Activity implements View.OnClickListener{
	
	ListView lv_customer_order_tracking;
	
	/**
	 * Shared across getView calls and reassigned on every call, so it only refers to the row being
	 * bound at that moment.
	 */
	LazyImageLoader_Customer.ViewHolder holder;
	/**
	 * Written by the background task and read in onPostExecute, which AsyncTask runs after
	 * doInBackground has finished.
	 */
	Exception exceptionToBeThrown;
	String user_id;
	ClassConnectionDetector cd;
	
	private LinearLayout ll_home,ll_contact_us,ll_about_us;
	/**
	 * Parallel to list_order_status: index i in both lists describes the same order. The adapter
	 * and the receiver index one list by the other's positions.
	 */
	private ArrayList<HashMap<String, Object>> arrayListCustomers = new ArrayList<HashMap<String, Object>>();
	LazyImageLoader_Customer adapter;
	
	TextView txt_header;
	List<String> list_order_status;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.xml_customer_order_delievery_tracking);
		
		this.registerReceiver(broadCastNewMessage, new IntentFilter("com.peltano.nashik.NEW_MESSAGE_EVENT"));
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Delivery Tracking");
		
		SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
		// Falls back to an empty string when no id was stored, and that value is sent to the
		// server as cust_id unchanged.
		user_id = preferences.getString("user_id", "");
		
		cd = new ClassConnectionDetector(this);
		
		lv_customer_order_tracking = (ListView) findViewById(R.id.lv_customer_order_tracking);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		arrayListCustomers = new ArrayList<HashMap<String, Object>>();
		list_order_status = new ArrayList<String>();
		
		// With no connection, no task starts and no adapter is set, which is why the receiver
		// checks adapter for null.
		if(cd.isConnectingToInternet())
    	{
			// From Honeycomb on, AsyncTask runs tasks one at a time by default, so the thread pool
			// executor lets this fetch run alongside other tasks. Both branches otherwise do the
			// same work.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			{
				arrayListCustomers.clear();
				new fetch_deliveryboy_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				// The adapter is created after the task starts. This is still in time because
				// onPostExecute is posted to the main thread and cannot run until onCreate
				// returns.
				adapter = new LazyImageLoader_Customer(ActCustomerOrderDelieveryTracking.this);
				lv_customer_order_tracking.setAdapter(adapter);
			}
			else
			{
				arrayListCustomers.clear();
				new fetch_deliveryboy_order_task().execute();
				adapter = new LazyImageLoader_Customer(ActCustomerOrderDelieveryTracking.this);
				lv_customer_order_tracking.setAdapter(adapter);
			}
    	}
    	else
    	{
    		Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
    	}
	}

	@Override
	protected void onDestroy() {
		// Registered in onCreate, so released here when the activity goes.
		this.unregisterReceiver(broadCastNewMessage);
		super.onDestroy();
	}

	
	@Override
	public void onClick(View v) 
	{
		// Each destination finishes this activity after starting, so this screen does not stay on
		// the back stack.
		if (v.getId()==R.id.ll_home) 
		{
			Intent intent = new Intent(ActCustomerOrderDelieveryTracking.this, ActCustomerDashboard.class);
			startActivity(intent);
			ActCustomerOrderDelieveryTracking.this.finish();
		} 
		else if (v.getId()==R.id.ll_about_us) 
		{
			Intent intent = new Intent(ActCustomerOrderDelieveryTracking.this, ActAboutUs.class);
			startActivity(intent);
			ActCustomerOrderDelieveryTracking.this.finish();
		} 
		else if (v.getId()==R.id.ll_contact_us) 
		{
			Intent intent = new Intent(ActCustomerOrderDelieveryTracking.this, ActContactUs.class);
			startActivity(intent);
			ActCustomerOrderDelieveryTracking.this.finish();
		}
	
	}
	
	
	
	/*killing the foreground activity on back press*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			dialogOnBackPress();

			// Returning true consumes the back key, so the default finish never runs and
			// dialogOnBackPress does the navigation instead.
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	
	protected void dialogOnBackPress() 
	{
		Intent intent = new Intent(ActCustomerOrderDelieveryTracking.this,ActCustomerDashboard.class);
		// NEW_TASK together with CLEAR_TASK empties the task, so the dashboard becomes its only
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
	
	
	class fetch_deliveryboy_order_task extends AsyncTask<String, Void, String>
	{
		/**
		 * This dialog is only a placeholder until onPreExecute replaces it with the one that is
		 * actually shown.
		 */
		ProgressDialog dialog = new ProgressDialog(ActCustomerOrderDelieveryTracking.this);
		/**
		 * Rows are collected in lists owned by the task, so the background thread never changes
		 * the lists the adapter reads while the list is on screen.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		List<String> statuses = new ArrayList<String>();
		public fetch_deliveryboy_order_task() {}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// The dialog can be cancelled. Cancelling it interrupts the task, and a cancelled task
			// skips onPostExecute, so its rows are never added.
			dialog = ProgressDialog.show(ActCustomerOrderDelieveryTracking.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
			    @Override
			    public void onCancel(DialogInterface arg0) {
			    	fetch_deliveryboy_order_task.this.cancel(true);
			    }
			});
			dialog.setCanceledOnTouchOutside(false);
		}
		
		
		@Override
		protected String doInBackground(String... params) 
		{
			// Cleared at the start so an error from an earlier run is not reported again.
			exceptionToBeThrown=null;
			String url = ClassGlobal.base_url+"/get_deliveryBoy_for_customer";
			try{
				// Building Parameters
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("cust_id", user_id));

				ServiceHandler servicehandler = new ServiceHandler();
				String result = servicehandler.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

				if (result != null) 
				{
					try 
					{
						// The response must be a JSON array of objects. getString throws on a
						// missing key, which ends the loop but keeps the rows parsed so far. For
						// example, if the third object lacks fld_mobile, two rows are shown along
						// with the error toast.
						JSONArray jobjArray = new JSONArray(result);
						for(int i=0;i<jobjArray.length();i++)
						{
							JSONObject obj = jobjArray.getJSONObject(i);
							
							HashMap<String, Object> hashMap = new HashMap<String, Object>();
							
							hashMap.put("fld_order_id", obj.getString("fld_order_id"));
							hashMap.put("OrderNo", obj.getString("OrderNo"));
							hashMap.put("DUpdate", obj.getString("DUpdate"));
							hashMap.put("fld_total", obj.getString("fld_total"));
							hashMap.put("fld_PartyName", obj.getString("fld_PartyName"));
							hashMap.put("fld_add1", obj.getString("fld_add1"));
							hashMap.put("fld_add2", obj.getString("fld_add2"));
							hashMap.put("fld_mobile", obj.getString("fld_mobile"));
							hashMap.put("fld_cust_id", obj.getString("fld_cust_id"));
							hashMap.put("fld_order_status", obj.getString("fld_order_status"));
							
							// The status is added in the same iteration as its row, which keeps
							// the two lists index-aligned.
							statuses.add(obj.getString("fld_order_status"));
							rows.add(hashMap);
							
						}
						
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} 
				else 
				{
					// A null response leaves both lists empty and is reported.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
		
			} 
			catch (Exception e) 
			{
				exceptionToBeThrown = e;
			}
			// The result value is unused. The outcome travels through rows, statuses and
			// exceptionToBeThrown.
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog *
		 * **/
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			
			try {
				// Dismissing can throw IllegalArgumentException once the dialog's window is no
				// longer attached. That case is ignored, and the dialog is dropped either way.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {
				// Do nothing.
			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// Rows parsed in the background are handed to the adapter's lists here, on the main thread.
			list_order_status.addAll(statuses);
			arrayListCustomers.addAll(rows);
			// The toast is shown even when some rows were parsed, and those rows still appear in
			// the list.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load deliveries..!!", Toast.LENGTH_SHORT).show();
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	
	
	
	
	class LazyImageLoader_Customer extends BaseAdapter 
	{

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_Customer(Activity a) {
			activity = a;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {
			// The count comes from the row list alone. list_order_status must be at least as long,
			// or getView's status lookup fails for the extra positions.
			return arrayListCustomers.size();
		}

		public Object getItem(int position) {
			// Returns the position rather than the row map, so callers of getItem get an Integer.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;

			try {

				// A recycled row keeps its ViewHolder in the tag, so findViewById only runs when a
				// new row is inflated.
				if (view == null) 
				{
					view = inflater.inflate(R.layout.list_item_customer_order_tracking, null);
					holder = new ViewHolder();
					
					holder.tv_order_tracking_address = (TextView) view.findViewById(R.id.tv_order_tracking_address);
					holder.tv_order_tracking_name = (TextView) view.findViewById(R.id.tv_order_tracking_name);
					holder.iv_order_delivered = (ImageView) view.findViewById(R.id.iv_order_delivered);
					holder.ll_order_tracking = (LinearLayout) view.findViewById(R.id.ll_order_tracking);
					view.setTag(holder);
				} 
				else 
				{
					holder = (ViewHolder) view.getTag();
					
				}
				
				if(arrayListCustomers.size() > 0)
				{
					String customers_name = arrayListCustomers.get(position).get("fld_PartyName").toString();
					String add1 = arrayListCustomers.get(position).get("fld_add1").toString();
					String add2 = arrayListCustomers.get(position).get("fld_add2").toString();
					
					
					holder.tv_order_tracking_address.setText(add1+" "+add2);
					holder.tv_order_tracking_name.setText(customers_name);
					
					// The image shows only for a status of exactly "confirmed". INVISIBLE keeps
					// the image's space, so rows stay the same size.
					if (list_order_status.get(position).equals("confirmed")) {
						holder.iv_order_delivered.setVisibility(View.VISIBLE);
					} else {
						holder.iv_order_delivered.setVisibility(View.INVISIBLE); 
					}
					
					// Rows alternate colours by position: 0 uses row2, 1 uses row1, 2 uses row2
					// again.
					if(position%2==0)
					holder.ll_order_tracking.setBackgroundResource(R.color.row2);
					else
					holder.ll_order_tracking.setBackgroundResource(R.color.row1);

					}

			} catch (Exception e) {
				// A binding error is only logged, and the view is returned as it stands, so a
				// recycled row may keep its earlier text.
				e.printStackTrace();
			}
			return view;
		}

		public class ViewHolder {

			public TextView tv_order_tracking_address, tv_order_tracking_name;
			LinearLayout ll_order_tracking;
			ImageView iv_order_delivered;
		}

	}
	
	
	
	BroadcastReceiver broadCastNewMessage = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String order_no = intent.getExtras().getString("order_no");
			
			for(int i=0; i<arrayListCustomers.size(); i++) {
				// The server's order number is trimmed before it is compared with the broadcast
				// value. Every matching row is updated, so two rows sharing an order number both
				// become confirmed.
				String orderno = arrayListCustomers.get(i).get("OrderNo").toString().trim();
				if(orderno.equals(order_no)) {
					// Only the status list changes. The row map's fld_order_status keeps the value
					// the server sent.
					list_order_status.set(i, "confirmed");
				}
			}
			// No adapter is set when the screen opened without a connection.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	};

}
