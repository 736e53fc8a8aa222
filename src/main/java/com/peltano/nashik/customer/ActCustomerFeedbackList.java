/*
 * Lists the logged-in customer's feedback entries, fetched from the server when a connection is
 * present, with footer links to the dashboard, about and contact screens. onCreate creates the
 * shared list MyArrList_Feedback_List, starts get_feedback_list and attaches the adapter. The task
 * parses rows into its own list in the background, then on the main thread copies them into the
 * shared list and refreshes the adapter, or shows the no-record layout. The adapter reads the
 * shared list directly for both count and row contents. Every navigation starts its target and
 * finishes this activity, and Back returns to the dashboard.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ActGiveCustomerFeedback;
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

public class ActCustomerFeedbackList extends Activity implements View.OnClickListener{

	
	/**
	 * Shared by the task and the adapter and changed only on the main thread in onPostExecute; it
	 * stays null when onCreate finds no connection.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Feedback_List;
	/**
	 * Written by the background thread and read in onPostExecute to decide whether an empty list
	 * also gets an error toast.
	 */
	private Exception exceptionToBeThrown;
	
	Button btn_view_cart;
	LazyImageLoader_feedback adapter_feedback;
	ListView list_feedback;
	TextView txt_no_record;
	LinearLayout ll_no_record,ll_reocrds;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	String user_id,login_type_1;
	TextView txt_header;
	
	private LinearLayout ll_home, ll_about_us, ll_contact_us;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer__feedback__list);
		
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("FEEDBACK");
		
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);
		
		list_feedback = (ListView) findViewById(R.id.list_feedback);
		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
		
		SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
		// A missing user id is sent as an empty cust_id.
		user_id = preferences.getString("user_id", "");
		
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		ll_reocrds = (LinearLayout) findViewById(R.id.ll_reocrds);
		ll_no_record = (LinearLayout) findViewById(R.id.ll_no_record);

		TextView tv_give_feedback = (TextView) findViewById(R.id.tv_give_feedback);
		tv_give_feedback.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(ActCustomerFeedbackList.this,ActGiveCustomerFeedback.class);
				startActivity(intent);
				finish();
				
			}
		});

		if (cd.isConnectingToInternet())
		{
			// The list must exist before execute(), because onPostExecute appends the fetched rows
			// to it on the main thread.
			MyArrList_Feedback_List=new ArrayList<HashMap<String, Object>>();
			new get_feedback_list().execute();
			
			// Assigning the adapter after execute() still works, because onPostExecute is posted
			// to the main thread, which cannot run it until onCreate returns.
			adapter_feedback = new LazyImageLoader_feedback(ActCustomerFeedbackList.this);
			
			list_feedback.setAdapter(adapter_feedback);

		}
		else 
		{
			// Offline, no task runs, no adapter is attached and the shared list stays null.
			Toast.makeText(ActCustomerFeedbackList.this,"No Internet Connection.!",Toast.LENGTH_SHORT).show();
		

		}
	
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_home) {
			Intent intent = new Intent(ActCustomerFeedbackList.this, ActCustomerDashboard.class);
			startActivity(intent);
			finish();


		} else if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(ActCustomerFeedbackList.this, ActAboutUs.class);
			startActivity(intent);
			finish();

		} else if (v.getId() == R.id.ll_contact_us) {

			Intent intent = new Intent(ActCustomerFeedbackList.this, ActContactUs.class);
			startActivity(intent);
			finish();
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the default finish does not run and dialogOnBackPress
		// opens the dashboard instead.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			dialogOnBackPress();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent intent = new Intent(ActCustomerFeedbackList.this, ActCustomerDashboard.class);
		startActivity(intent);
		finish();

	}
	// get_feedback_list AsyncTask
	class get_feedback_list extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(ActCustomerFeedbackList.this);
		/**
		 * Background results go here first, so the worker thread never touches the list the
		 * adapter is reading; onPostExecute merges them on the main thread.
		 */
		ArrayList<HashMap<String, Object>> fetched_list = new ArrayList<HashMap<String, Object>>();
		protected void onPreExecute()
		{
			super.onPreExecute();
			 dialog = ProgressDialog.show(ActCustomerFeedbackList.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				 public void onCancel(DialogInterface arg0) {
					 // Cancelling through the dialog makes AsyncTask skip onPostExecute, so
					 // neither the list nor the no-record views change.
					 get_feedback_list.this.cancel(true);
				 }
			 });
			dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... arg0)
		{ 
			// Cleared at the start of each run so an error from an earlier run does not trigger
			// the toast.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url+"/get_customer_feedback";
			try
			{
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("cust_id", user_id));

				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs); 
				if (jsonStr != null)
				{
					try
					{
						new JSONArray(jsonStr);
						
						JSONArray jsonArray = new JSONArray(jsonStr);
						
						HashMap<String, Object> MyMap = null;

						// Each object needs all seven keys; a missing one throws JSONException and
						// stops the loop, while rows already parsed stay in fetched_list and are
						// still shown.
						for (int i = 0; i < jsonArray.length(); i++)
						{
							JSONObject c = jsonArray.getJSONObject(i);
							MyMap = new HashMap<String, Object>(); 

							MyMap.put("feed_id", c.getString("fld_feed_id"));
							MyMap.put("fld_full_name", c.getString("fld_full_name"));
							MyMap.put("fld_city", c.getString("fld_city"));
							MyMap.put("fld_mobile", c.getString("fld_mobile"));
							MyMap.put("fld_message", c.getString("fld_message"));
							MyMap.put("fld_email", c.getString("fld_email"));
							// The creation date is stored under "fld_date", the key getView reads.
							MyMap.put("fld_date", c.getString("fld_created_date"));


							fetched_list.add(MyMap);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						exceptionToBeThrown =e;
					}
				}
				else
				{
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e)
			{
				// An empty reply leaves the list empty, and onPostExecute then shows the no-record
				// layout; a null reply or an error also reports the failure.
				exceptionToBeThrown=e;
			}
			return null;
		}

		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try
			{
				if ((dialog != null) && dialog.isShowing()) {dialog.dismiss();}
			}
			catch (IllegalArgumentException ex)
			{

			}
			catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				dialog = null;
			}
			

			// Merged on the main thread before the size check, so notifyDataSetChanged below sees
			// the new rows.
			MyArrList_Feedback_List.addAll(fetched_list);

			if (MyArrList_Feedback_List.size() > 0)
			{
				adapter_feedback.notifyDataSetChanged();
				txt_no_record.setVisibility(View.GONE);
				list_feedback.setVisibility(View.VISIBLE);
				ll_reocrds.setVisibility(View.VISIBLE);
				ll_no_record.setVisibility(View.GONE);										
			}
			else 
			{
				txt_no_record.setVisibility(View.VISIBLE);
				list_feedback.setVisibility(View.GONE);
				ll_reocrds.setVisibility(View.GONE);
				ll_no_record.setVisibility(View.VISIBLE);
				// Partly loaded data with an error shows the rows and no toast; the toast appears
				// only when nothing can be shown.
				if (exceptionToBeThrown != null)
				{
					Toast.makeText(ActCustomerFeedbackList.this,"Unable to load feedback.",Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	// LazyImageLoader_feedback Adapter


	class LazyImageLoader_feedback extends BaseAdapter 
	{
		/**
		 * Adapter over the activity's shared list rather than a list of its own; getItem returns
		 * the position instead of the row map.
		 */
		private Activity activity;
		private LayoutInflater inflater = null;

		private String d_date1;
		public LazyImageLoader_feedback(Activity a) 
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount()
		{
			return MyArrList_Feedback_List.size(); 
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position) 
		{

			return position;

		}

		public class ViewHolder 
		{
			public TableRow tr_feedback;

			public TextView tv_full_name,tv_city,tv_mobile,tv_message,tv_enquiry_date,tv_sr_no,tv_email;

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) 
		{
			final ViewHolder holder;
			try 
			{
				// A fresh row view is inflated only when none is recycled, and its ViewHolder is
				// stored as the view's tag so later calls skip the findViewById lookups.
				if (convertView == null)
				{  
					convertView = inflater.inflate(R.layout.list_item_feedback, null);
					holder = new ViewHolder();

					holder.tr_feedback = (TableRow) convertView.findViewById(R.id.tr_feedback);
					
					holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);

					holder.tv_full_name = (TextView) convertView.findViewById(R.id.tv_full_name);

					holder.tv_email = (TextView) convertView.findViewById(R.id.tv_email);

					holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);

					holder.tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);

					holder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);

					holder.tv_enquiry_date = (TextView) convertView.findViewById(R.id.tv_enquiry_date);

					convertView.setTag(holder);
				}
				else 
				{
					holder = (ViewHolder) convertView.getTag();
				}

				// Rows alternate colours, with even positions (the first row is 0) using row2 and
				// odd ones row1.
				if (position % 2 == 0) 
				{					
					holder.tr_feedback.setBackgroundResource(R.color.row2);
				} 
				else 
				{
					holder.tr_feedback.setBackgroundResource(R.color.row1);
				}

				if (MyArrList_Feedback_List.size() > 0) 
				{

					String str_feed_id = MyArrList_Feedback_List.get(position).get("feed_id").toString();

					String str_fld_full_name = MyArrList_Feedback_List.get(position).get("fld_full_name").toString();
					String str_fld_city = MyArrList_Feedback_List.get(position).get("fld_city").toString();
					String str_fld_mobile = MyArrList_Feedback_List.get(position).get("fld_mobile").toString();
					String str_fld_message = MyArrList_Feedback_List.get(position).get("fld_message").toString();
					String str_fld_email = MyArrList_Feedback_List.get(position).get("fld_email").toString();
					String str_fld_date = MyArrList_Feedback_List.get(position).get("fld_date").toString();

					// Takes the date part before the first space and reverses its hyphen-separated
					// pieces, e.g. "aaaa-bb-cc 10:00" shows as "cc-bb-aaaa"; fewer than three
					// pieces throws, and the catch below logs it after the other cells are already
					// set.
					String[] arr_date_time = str_fld_date.split(" ");

					String[] arr_date = arr_date_time[0].split("-");



					// Serial numbers are 1-based, so position 0 shows "1".
					holder.tv_sr_no.setText(String.valueOf(position+1));
					holder.tv_full_name.setText(str_fld_full_name);
					holder.tv_email.setText(str_fld_email);

					holder.tv_city.setText(str_fld_city);
					holder.tv_mobile.setText(str_fld_mobile);
					holder.tv_message.setText(str_fld_message);

					holder.tv_enquiry_date.setText(arr_date[2]+"-"+arr_date[1]+"-"+arr_date[0]);


				} 

			}catch(Exception ex)
			{
				ex.printStackTrace();
			}

			return convertView;
		}
	}
}
