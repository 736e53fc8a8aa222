/*
 * Shows a salesman's daily schedule for a date range as a list of customer rows, with invoice
 * counts, amounts and overall totals. onCreate reads the dates from the launching intent and a
 * customer id from shared preferences. Only when a connection is reported does it start
 * fetch_daily_schedule and attach the adapter. The task posts the filters to the server and parses
 * the JSON array into row maps off the UI thread, then appends them on the UI thread to
 * MyArrList_Daily_Schedule, which the adapter renders. Tapping a non-zero invoice count opens that
 * customer's invoice history, and the footer links and the back key leave for other screens and
 * finish this one.
 */
package com.peltano.nashik.salesman;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanDailyScheduleList extends Activity
{
	LinearLayout ll_about_us,ll_contact_us, ll_home;
	ListView lv_salesman_daily_schedule_list;
	TextView txt_header, tv_no_record_found, tv_total_invoice_amount, tv_total_invoice;
	LazyImageLoader_daily_schedule adapter;
	ClassConnectionDetector cd;
	/**
	 * One map per schedule row, keyed by the JSON field names. It is only appended to in
	 * onPostExecute on the UI thread, and the adapter reads it for count and content.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Daily_Schedule;
	/**
	 * from_date and to_date come from intent extras and are passed both to the server and on to
	 * the invoice history screen. cust_id is the "cust_id_search" preference, or empty if unset.
	 */
	String from_date, to_date, cust_id;
	/**
	 * Written by the background task and read in onPostExecute to decide which toast to show. It
	 * is reset at the start of each fetch.
	 */
	Exception exceptionToBeThrown;
	
	 @SuppressLint("NewApi")
	 @Override
	 protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.xml_salesman_daily_schedule_list);
		
		footer();
		
		SharedPreferences settings = getSharedPreferences("preferences",MODE_PRIVATE);
		// Read once here. The background task sends this value as the "cust_id" filter.
		cust_id = settings.getString("cust_id_search","");
		
		tv_no_record_found = (TextView)findViewById(R.id.tv_no_record_found);
		
		Intent i = getIntent();
		
		from_date = i.getStringExtra("from_date");
		to_date = i.getStringExtra("to_date");
		
		MyArrList_Daily_Schedule = new ArrayList<HashMap<String, Object>>();
		
		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("Daily Schedule List");
		
		lv_salesman_daily_schedule_list = (ListView)findViewById(R.id.lv_salesman_daily_schedule_list);
		
		tv_total_invoice_amount = (TextView)findViewById(R.id.tv_total_invoice_amount);
		tv_total_invoice = (TextView)findViewById(R.id.tv_total_invoice);
		
		cd = new ClassConnectionDetector(getApplicationContext());
		// With no connection neither the task nor the adapter is created, so the list stays
		// without an adapter and only the toast appears.
		if(cd.isConnectingToInternet())
		{
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB)
			{
			    // On Honeycomb and later, plain execute() runs tasks one at a time on a serial
			    // executor. The thread pool lets this fetch run without waiting behind other
			    // tasks.
			    new fetch_daily_schedule().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
			}
			else
			{
				new fetch_daily_schedule().execute();
			}
			    
		    // The adapter is set after the task starts, but it is still in place before the task
		    // needs it. onPostExecute is posted to the main thread and cannot run until this
		    // onCreate call returns.
		    adapter=new LazyImageLoader_daily_schedule(ActSalesmanDailyScheduleList.this);
		    lv_salesman_daily_schedule_list.setAdapter(adapter);
		}
		else
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
		}
	}
	 
	 /**
	  * Wires the three footer links. Each one opens its screen and finishes this activity, so
	  * going back does not return here.
	  */
	 public void footer()
	    {
	    	ll_home = (LinearLayout)findViewById(R.id.ll_home);
	    	ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
	    	ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
	    	
	    	ll_home.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent(ActSalesmanDailyScheduleList.this, ActSalesmanMainDashboard.class);
					startActivity(i);
					finish();
				}
			});
	    	ll_about_us.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent(ActSalesmanDailyScheduleList.this, ActAboutUs.class);
					startActivity(i);
					finish();
				}
			});
	    	ll_contact_us.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent(ActSalesmanDailyScheduleList.this, ActContactUs.class);
					startActivity(i);
					finish();
				}
			});
	    }
	 
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key is consumed and replaced by an explicit jump to the dashboard, which
			// also finishes this screen.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialogOnBackPress();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
	  protected void dialogOnBackPress()
	  {
		  Intent salesman_back = new Intent(ActSalesmanDailyScheduleList.this, ActSalesmanMainDashboard.class);
		  startActivity(salesman_back);
		  finish();
	  }
	  
	  class fetch_daily_schedule extends AsyncTask<String, Void, String> {

			String result = "";
			String user_id;
			JSONArray daily_sch = null;
			ProgressDialog dialog = new ProgressDialog(ActSalesmanDailyScheduleList.this);
			/**
			 * Parsed rows are collected here on the worker thread and only merged into the
			 * adapter's list in onPostExecute. This way the list the adapter reads is never
			 * changed off the main thread.
			 */
			ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

				dialog = ProgressDialog.show(ActSalesmanDailyScheduleList.this, "",
						"Loading, Please wait..", true, true,
						new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								// cancel(true) interrupts the worker, and a cancelled task never
								// reaches onPostExecute. In that case no rows are merged and no
								// message is shown.
								cancel(true);
							}
						});
				dialog.setCanceledOnTouchOutside(false);
			}

			@Override
			protected String doInBackground(String... params)
			{
				// The shared error field is cleared first so an error from an earlier run does not
				// leak into this run's result.
				exceptionToBeThrown = null;
				SharedPreferences settings = getSharedPreferences("preferences",MODE_PRIVATE);
				user_id = settings.getString("user_id", "");
		
				String uri = ClassGlobal.base_url + "/salesman_daily_schedule_list";
		
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				try
				{
					nameValuePairs.add(new BasicNameValuePair("salesman_id",
							user_id));
					
					nameValuePairs.add(new BasicNameValuePair("cust_id",
							cust_id));
					nameValuePairs.add(new BasicNameValuePair("from_date",
							from_date));
					nameValuePairs.add(new BasicNameValuePair("to_date",
							to_date));

					ServiceHandler sh = new ServiceHandler();

					// Making a request to url and getting response
					result = sh.makeServiceCall(uri, ServiceHandler.POST,
							nameValuePairs);

					if (result != null) {
						try {
							// If a key is missing, getString throws JSONException. That stops the
							// loop, so rows parsed before the bad element are kept in rows and the
							// error is still recorded.
							daily_sch = new JSONArray(result);
							for (int i = 0; i < daily_sch.length(); i++) {

								HashMap<String, Object> map = new HashMap<String, Object>();
								JSONObject c = daily_sch.getJSONObject(i);

								map.put("fld_cust_id", c.getString("fld_cust_id"));
								map.put("fld_cust_name", c.getString("fld_cust_name"));
								map.put("fld_PartyName", c.getString("fld_PartyName"));
								map.put("fld_landmark", c.getString("fld_landmark"));
								map.put("fld_PartyName", c.getString("fld_PartyName"));
								map.put("no_of_invoice", c.getString("no_of_invoice"));
								map.put("invoice_amt", c.getString("invoice_amt"));
								map.put("salesName", c.getString("salesName"));
								map.put("rwClr", c.getString("rwClr"));
								map.put("fld_type", c.getString("fld_type"));
								map.put("tot_no_of_invoice", c.getString("tot_no_of_invoice"));
								map.put("totalInvAmt", c.getString("totalInvAmt"));
								
								rows.add(map);

							}
						} catch (JSONException e) {
							e.printStackTrace();
							exceptionToBeThrown = e;
						}
					} else {
						Log.e("JSON Data", "JSON data error!");
						// A null response is turned into an exception so onPostExecute shows the
						// failure toast rather than "No Record Found".
						exceptionToBeThrown = new Exception("JSON data error!");
					}

				}catch(Exception e) {
					exceptionToBeThrown = e;
				}
		
				// onPostExecute ignores this return value and adds the parsed rows to
				// MyArrList_Daily_Schedule.
				return null;
		
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				final Exception ee = exceptionToBeThrown;
				
				try {
					// Dismissing can throw IllegalArgumentException if the dialog's window is no
					// longer attached, for example after the activity has gone. That case is
					// swallowed and the reference is always cleared.
					if ((this.dialog != null) && this.dialog.isShowing()){
							this.dialog.dismiss();
					}
				}
				catch (final IllegalArgumentException e) {
				
				}
				catch (final Exception e) {
					e.printStackTrace();
				}
				finally{
					this.dialog = null;
				}
				
				// Rows are added even when an error was recorded, so a partial parse still shows
				// its rows alongside the failure toast.
				MyArrList_Daily_Schedule.addAll(rows);
				if (ee != null) {
					Toast.makeText(getApplicationContext(), "Unable to load the schedule, please try again", Toast.LENGTH_SHORT).show();
				}
				if(MyArrList_Daily_Schedule.size() > 0)
		      	  {
					adapter.notifyDataSetChanged();
					lv_salesman_daily_schedule_list.setVisibility(View.VISIBLE);
					tv_no_record_found.setVisibility(View.GONE);
					
					// Grand totals are read from the last row only. For example, with three rows
					// both labels show the totalInvAmt and tot_no_of_invoice of index 2.
					tv_total_invoice_amount.setText(MyArrList_Daily_Schedule.get(MyArrList_Daily_Schedule.size()- 1).get("totalInvAmt").toString());
					tv_total_invoice.setText(MyArrList_Daily_Schedule.get(MyArrList_Daily_Schedule.size()- 1).get("tot_no_of_invoice").toString());
		      	  }
		      	  else
		      	  {
		      		lv_salesman_daily_schedule_list.setVisibility(View.GONE);
		      		tv_no_record_found.setVisibility(View.VISIBLE);
		      		// When there are no rows because of an error, the failure toast has already
		      		// been shown, so "No Record Found" is suppressed.
		      		if (ee == null) {
		      			Toast.makeText(getApplicationContext(), "No Record Found.!", Toast.LENGTH_SHORT).show();
		      		}
		      	  }
				
				
			}
		}
	  
	  /**
	   * Renders MyArrList_Daily_Schedule directly, so its count always matches the list at the
	   * time the ListView asks.
	   */
	  class LazyImageLoader_daily_schedule extends BaseAdapter {

			private Activity activity;
			private LayoutInflater inflater = null;

			public LazyImageLoader_daily_schedule(Activity a) {
				activity = a;

				inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			public int getCount() {
				return MyArrList_Daily_Schedule.size();
			}

			public Object getItem(int position) {
				// Returns the position itself rather than the row map. Callers must look rows up
				// in MyArrList_Daily_Schedule themselves.
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(final int position, View convertView, ViewGroup parent) {
				View vi = convertView;
				
				try
				{
					ViewHolder holder;
					
					// A new row view is inflated only when none is offered for reuse. Its child
					// views are cached in a ViewHolder stored as the tag, so recycled rows skip
					// the findViewById calls.
					if (convertView == null) {
						vi = inflater.inflate(R.layout.list_item_salesman_daily_schedule, null);
						
						
						holder = new ViewHolder();
						holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
						holder.tv_party_name = (TextView) vi.findViewById(R.id.tv_party_name);
						holder.tv_short_address = (TextView) vi.findViewById(R.id.tv_short_address);
						holder.tv_no_bills = (TextView) vi.findViewById(R.id.tv_no_bills);
						holder.tv_billing = (TextView) vi.findViewById(R.id.tv_billing);
						holder.tr_daily_schedule = (TableRow) vi.findViewById(R.id.tr_daily_schedule);
						holder.tv_type = (TextView) vi.findViewById(R.id.tv_type);
						
						vi.setTag(holder);
			         }
					else
						holder=(ViewHolder)vi.getTag();
					
					// A non-numeric "no_of_invoice" makes parseInt throw. The outer catch then
					// returns the row with whatever it showed before, and a recycled view can keep
					// another customer's text.
					if(Integer.parseInt(MyArrList_Daily_Schedule.get(position).get("no_of_invoice").toString())>0)
			    	{
						holder.tv_no_bills.setTextColor(getResources().getColor(R.color.blue));
						holder.tv_no_bills.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v)
							{
								// The values are read at click time from the captured position.
								// The click passes the dates and this customer's id, party name
								// and salesman name to the invoice history, then finishes this
								// screen.
								String cust_id = MyArrList_Daily_Schedule.get(position).get("fld_cust_id").toString();
								String cust_name = MyArrList_Daily_Schedule.get(position).get("fld_PartyName").toString();
								String sales_name = MyArrList_Daily_Schedule.get(position).get("salesName").toString();
								
								Intent i=new Intent(ActSalesmanDailyScheduleList.this,ActSalesmanInvoiceHistory.class);
								i.putExtra("from_date", from_date);
								i.putExtra("to_date", to_date);
								i.putExtra("fld_cust_id", cust_id);
								i.putExtra("fld_cust_name", cust_name);
								i.putExtra("salesName", sales_name);
								startActivity(i);
								finish();
							}
						});
			    	}
					else
					{
						holder.tv_no_bills.setTextColor(getResources().getColor(R.color.black));
						// a recycled row may still carry the listener of another customer
						holder.tv_no_bills.setOnClickListener(null);
					}
					
					if(MyArrList_Daily_Schedule.size() > 0)
					{
						// Serial numbers are 1-based, so position 0 shows "1".
						int sr_no = position + 1;
						holder.tv_sr_no.setText(String.valueOf(sr_no));
						String fld_cust_name = MyArrList_Daily_Schedule.get(position).get("fld_cust_name").toString();
						String landmark_address = MyArrList_Daily_Schedule.get(position).get("fld_landmark").toString();
						String party_name = MyArrList_Daily_Schedule.get(position).get("fld_PartyName").toString();
						String no_of_inv = MyArrList_Daily_Schedule.get(position).get("no_of_invoice").toString();
						String invoice_amt = MyArrList_Daily_Schedule.get(position).get("invoice_amt").toString();
						String color = MyArrList_Daily_Schedule.get(position).get("rwClr").toString();
						String type = MyArrList_Daily_Schedule.get(position).get("fld_type").toString();
						
						// Setting all values in listview
						holder.tv_sr_no.setText(String.valueOf(sr_no));
						holder.tv_party_name.setText(party_name);
						holder.tv_short_address.setText(landmark_address);
						holder.tv_no_bills.setText(no_of_inv);
						holder.tv_billing.setText(invoice_amt);
						holder.tv_type.setText(type);
						
						// Rows alternate backgrounds: even positions (serial 1, 3, …) get row2 and
						// odd positions get row1.
						if(position % 2 == 0)
						{
							holder.tr_daily_schedule.setBackgroundResource(R.color.row2);
						}
						else
						{
								holder.tr_daily_schedule.setBackgroundResource(R.color.row1);
						}
						
						// This runs after the blue/black choice above, so for "red" rows the count
						// column also turns red. The comparison is case-sensitive.
						if(color.equals("red"))
						{
							holder.tv_sr_no.setTextColor(Color.parseColor("#F00F00"));
							holder.tv_party_name.setTextColor(Color.parseColor("#F00F00"));
							holder.tv_short_address.setTextColor(Color.parseColor("#F00F00"));
							holder.tv_no_bills.setTextColor(Color.parseColor("#F00F00"));
							holder.tv_billing.setTextColor(Color.parseColor("#F00F00"));;
						}
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
					
					
					return vi;
			}
			/**
			 * Holds the child views of one inflated row so getView can refill them without looking
			 * them up again.
			 */
			public class ViewHolder {

				public TextView tv_sr_no,tv_party_name,tv_short_address,tv_no_bills, tv_billing, tv_type;
				public TableRow tr_daily_schedule;

			}
		}
	   
}
