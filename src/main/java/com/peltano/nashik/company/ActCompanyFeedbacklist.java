/*
 * Lists the company's recent feedback entries from the server's get_recent_feedbacks_company_ajax
 * endpoint, with a link to the feedback form and bars for dashboard, about and contact screens.
 * onCreate checks connectivity, starts fetch_feedback and attaches an adapter to the list. The
 * task parses the JSON array into rows on a worker thread. Then, on the main thread, it appends
 * them to MyArrList_Feedback, shows either the list or a no-record message, and notifies the
 * adapter. The adapter draws each entry as a serial number, message and date. Back opens the
 * dashboard as a fresh task.
 */
package com.peltano.nashik.company;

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

public class ActCompanyFeedbacklist extends Activity implements View.OnClickListener 
{
	TextView txt_header, tv_give_feedback, txt_no_record;
	LinearLayout ll_home, ll_about_us, ll_contact_us;
	ListView list_feedback;

	/**
	 * Set by fetch_feedback on any failure and checked in onPostExecute to show the retry toast.
	 */
	Exception exceptionToBeThrown;
	ClassConnectionDetector cd;
	/**
	 * Read in onCreate; fetch_feedback reads user_id from preferences again instead of using this
	 * field.
	 */
	String user_id;
	/**
	 * Filled by fetch_feedback once its background work ends and read by the adapter. The adapter holds
	 * no copy of its own.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Feedback = new ArrayList<HashMap<String, Object>>();
	/**
	 * Reads MyArrList_Feedback directly, so new rows appear only after onPostExecute appends them
	 * and calls notifyDataSetChanged.
	 */
	private LazyImageLoader_payment adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_feedback_list);
		
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		
		ll_home.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_contact_us.setOnClickListener(this);
		
		list_feedback = (ListView) findViewById(R.id.list_feedback);
		txt_no_record = (TextView) findViewById(R.id.txt_no_record);

		SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		user_id = sharedPref.getString("user_id", "");
		
		cd = new ClassConnectionDetector(getApplicationContext());
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Feedback");
		
		// Replaces the list from the field initializer before any task can fill it.
		MyArrList_Feedback = new ArrayList<HashMap<String, Object>>();
		// Replaced below when the device is online; when offline, this adapter is never attached
		// to the list.
		adapter = new LazyImageLoader_payment(this);
		
		// When offline no task runs, so the list and the no-record text keep the visibility set in
		// the layout and only a toast appears.
		if (cd.isConnectingToInternet()) 
		{
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			{
				// Rows reach MyArrList_Feedback only in onPostExecute on the main thread, which
				// cannot run before onCreate returns, so attaching the adapter after starting the
				// task is still in time.
				MyArrList_Feedback.clear();
				new fetch_feedback().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				adapter = new LazyImageLoader_payment(this);
				list_feedback.setAdapter(adapter);
			}
			else
			{
				MyArrList_Feedback.clear();
				new fetch_feedback().execute();
				adapter = new LazyImageLoader_payment(this);
				list_feedback.setAdapter(adapter);
			}
		} 
		else 
		{
			Toast.makeText(getApplicationContext(),"No Internet Connection..!!",Toast.LENGTH_SHORT).show();
		}
		
		tv_give_feedback = (TextView) findViewById(R.id.tv_give_feedback);
		tv_give_feedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Intent feedback = new Intent(ActCompanyFeedbacklist.this, ActCompanyFeedback.class);
				startActivity(feedback);
				// Back on the form reopens this list through the form's own handler, since this
				// instance has finished.
				finish();
			}
		});
	}
	
	@Override
	public void onClick(View v) 
	{
		// A single handler serves all three navigation bars and tells them apart by view id; each
		// branch starts its screen and closes this one.
		if(v.getId()==R.id.ll_home)
		{
			startActivity(new Intent(this,ActCompanyDashboard.class));
			finish();
		}else if(v.getId()==R.id.ll_about_us)
		{
			startActivity(new Intent(this,ActAboutUs.class));
			finish();
		}else if(v.getId()==R.id.ll_contact_us)
		{
			startActivity(new Intent(this,ActContactUs.class));
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void dialogOnBackPress() 
	{
		Intent Stayintent = new Intent(this, ActCompanyDashboard.class);
		// CLEAR_TASK with NEW_TASK leaves the dashboard as the only activity in the task.
		Stayintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(Stayintent);
		finish();
    }	
	
	/**
	 * Parses into its own rows buffer on the worker thread and hands it over only in
	 * onPostExecute, so the adapter's list changes only on the main thread.
	 */
	class fetch_feedback extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog = new ProgressDialog(
				ActCompanyFeedbacklist.this);
		/**
		 * Entries parsed before a JSON error stay in this buffer and are still shown, together
		 * with the failure toast.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyFeedbacklist.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							// A cancelled task skips onPostExecute, so no rows are added and the
							// list keeps its layout visibility.
							cancel(true);
						}
					});

			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			exceptionToBeThrown = null;
			
			// Missing preference keys give empty strings, which are sent unchanged.
			String comp_id = getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("company_id", "");
			String user_id = getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("user_id", "");			
			String url = ClassGlobal.base_url+"/get_recent_feedbacks_company_ajax";
			
			try 
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("comp_id", comp_id));
				params.add(new BasicNameValuePair("user_id", user_id));
				
				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
				Log.d("Create Prediction Request: ", "> " + jsonStr);
				if (jsonStr != null) 
				{
					try {
						JSONArray jsonarray = new JSONArray(jsonStr);
						JSONArray jsonArr = new JSONArray(jsonStr);
						// Each element must be an object with all five fld_ keys; getString throws
						// on a missing key, which ends the loop at that element.
						for (int i = 0; i < jsonArr.length(); i++) {
							JSONObject jsonobject = jsonArr.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();							
							map.put("fld_full_name", jsonobject.getString("fld_full_name"));
							map.put("fld_mobile", jsonobject.getString("fld_mobile"));
							map.put("fld_email", jsonobject.getString("fld_email"));
							map.put("fld_message", jsonobject.getString("fld_message"));
							map.put("fld_created_date", jsonobject.getString("fld_created_date"));
							rows.add(map);
						}						
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					// A null reply is recorded as an exception, so the user still sees the failure
					// toast.
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e) {
				// Other exceptions are kept without a stack trace and reported through the same
				// toast.
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load feedback, please try again", Toast.LENGTH_SHORT).show();

			}

			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} 
			catch (IllegalArgumentException e) {
			} 
			catch (Exception e) {
				e.printStackTrace();
			} 
			finally {
				dialog = null;
			}

			// onCreate clears the list and is the only place that starts the task, so after this
			// the list holds just this fetch. For a reply of three objects, its size becomes 3,
			// the list is shown and rows are numbered 1 to 3.
			MyArrList_Feedback.addAll(rows);
			// An empty array, or a failure before any row was parsed, hides the list and shows the
			// no-record text.
			if (MyArrList_Feedback.size() > 0) {
				list_feedback.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			} else {
				list_feedback.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Adapter over the activity's MyArrList_Feedback; getItem returns the position itself, not the
	 * row map.
	 */
	class LazyImageLoader_payment extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_payment(Activity activity) {
			this.activity = activity;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Feedback.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public TextView tv_sr_no, tv_feedback_date, tv_message;
			public TableRow tr_feedback;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			try 
			{
				ViewHolder holder;
				// Inflates a row only when no recycled view is passed, and keeps its child views
				// in a ViewHolder tag so recycled rows skip the findViewById lookups.
				if (convertView == null) 
				{
					convertView = inflater.inflate(R.layout.list_company_feedback, null);

					holder = new ViewHolder();
					
					holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
					holder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
					holder.tv_feedback_date = (TextView) convertView.findViewById(R.id.tv_feedback_date);					
					holder.tr_feedback = (TableRow) convertView.findViewById(R.id.tr_feedback);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				if (MyArrList_Feedback.size() > 0) 
				{					
					String str_message = MyArrList_Feedback.get(position).get("fld_message").toString();
					String str_date = MyArrList_Feedback.get(position).get("fld_created_date").toString();
					
					// The serial number is position plus one, so the first row shows 1.
					holder.tv_sr_no.setText(String.valueOf(position + 1));
					holder.tv_message.setText(str_message);
					holder.tv_feedback_date.setText(str_date);					
				}

				// Alternate row colours
				if (position % 2 == 0) {
					// Even positions use row2 and odd positions use row1, so the first row,
					// position 0, gets row2.
					holder.tr_feedback.setBackgroundResource(R.color.row2);
				} else {
					holder.tr_feedback.setBackgroundResource(R.color.row1);
				}
			} catch (Exception e) {
				// Binding errors are only printed, and the row view is returned as it stands.
				e.printStackTrace();
			}
			return convertView;
		}
	}
}
