/*
 * Loads the logged-in user's feedback entries from a server endpoint and lists them, switching
 * between a records layout and a no-record layout. onCreate reads the login type and user id from
 * shared preferences and wires the navigation buttons. When a connection is detected, it starts
 * the background task and attaches the adapter. The task parses the JSON array into row maps off
 * the UI thread, then appends them in onPostExecute to the list the adapter reads, and refreshes
 * it. The home button and the back key both route to a dashboard chosen by the stored login type.
 */
package com.peltano.nashik.salesman;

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
import com.peltano.nashik.admin.ActAdminDashboard;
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

public class ActSalesmanFeedbackList extends Activity implements OnClickListener {

	/**
	 * Built in a field initializer with the activity as context, so it exists before onCreate
	 * runs.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(ActSalesmanFeedbackList.this);
	TextView txt_header;
	ListView list_feedback;
	/**
	 * Written by the background task and read in onPostExecute; it is reset at the start of each
	 * doInBackground, so an error from an earlier run does not leak into the next one.
	 */
	private Exception exceptionToBeThrown;
	LazyImageLoader_feedback adapter_feedback;
	String login_type_1;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	/**
	 * Shared between the task and the adapter; it is only modified in onPostExecute on the UI
	 * thread, so the adapter never sees a half-filled list.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Feedback_List;
	TextView txt_no_record;
	LinearLayout ll_reocrds,ll_no_record;
	/**
	 * Falls back to an empty string when no user id is stored, and is then posted as-is.
	 */
	String salesman_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_feedback__list);

		SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		// Defaults to an empty string, which matches neither "3" nor "4", so home and back then do
		// nothing.
		login_type_1 = preferences.getString("login_type_1", "");

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Feedback");

		list_feedback = (ListView) findViewById(R.id.list_feedback);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		ll_reocrds = (LinearLayout) findViewById(R.id.ll_reocrds);
		ll_no_record = (LinearLayout) findViewById(R.id.ll_no_record);

		SharedPreferences preferences1 = getSharedPreferences("preferences",MODE_PRIVATE);
		salesman_id = preferences1.getString("user_id", "");

		txt_no_record = (TextView) findViewById(R.id.txt_no_record);

		MyArrList_Feedback_List = new ArrayList<HashMap<String, Object>>();

		TextView tv_give_feedback = (TextView) findViewById(R.id.tv_give_feedback);
		
		tv_give_feedback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ActSalesmanFeedbackList.this, ActSalesmanFeedback.class);
				startActivity(it);
				// Finishing here keeps this list off the back stack once the feedback form opens.
				finish();
			}
		});

		/********* Get Feedback List ********/
		if (cd.isConnectingToInternet()) {
			// The adapter is assigned right after execute. onPostExecute runs on the main thread
			// only after onCreate returns, so adapter_feedback is already set when it calls
			// notifyDataSetChanged.
			new get_feedback_list().execute();
			adapter_feedback = new LazyImageLoader_feedback(this);
			list_feedback.setAdapter(adapter_feedback);
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_home) {
			// Only "3" (admin dashboard) and "4" (salesman dashboard) navigate; any other value
			// leaves the activity open.
			if (login_type_1.equals("3")) {
				Intent it = new Intent(ActSalesmanFeedbackList.this, ActAdminDashboard.class);
				startActivity(it);
				finish();
			}
			else if (login_type_1.equals("4")) {
				Intent it = new Intent(ActSalesmanFeedbackList.this, ActSalesmanMainDashboard.class);
				startActivity(it);
				finish();
			}

		} else if (v.getId() == R.id.ll_about_us) {
			Intent it = new Intent(ActSalesmanFeedbackList.this,
					ActAboutUs.class);
			startActivity(it);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent it = new Intent(ActSalesmanFeedbackList.this,
					ActContactUs.class);
			startActivity(it);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so the default finish never runs, and with an unknown
		// login type back does nothing at all.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			dialogOnBackPress();
			return true;

		} else {

			return super.onKeyDown(keyCode, event);
		}
	}

	protected void dialogOnBackPress() {
		if (login_type_1.equals("3")) {
			Intent it = new Intent(ActSalesmanFeedbackList.this, ActAdminDashboard.class);
			startActivity(it);
			finish();
		}
		else if (login_type_1.equals("4")) {
			Intent it = new Intent(ActSalesmanFeedbackList.this, ActSalesmanMainDashboard.class);
			startActivity(it);
			finish();
		}

	}

	class get_feedback_list extends AsyncTask<String, Void, String> {
		/**
		 * This instance is replaced by the one ProgressDialog.show returns in onPreExecute.
		 */
		ProgressDialog dialog = new ProgressDialog(ActSalesmanFeedbackList.this);
		/**
		 * A per-task buffer filled on the background thread and merged into the shared list only
		 * on the UI thread.
		 */
		ArrayList<HashMap<String, Object>> fetched_rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanFeedbackList.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// Once cancelled, AsyncTask calls onCancelled instead of
							// onPostExecute, so no rows are merged and the visibility of the
							// layouts is left unchanged.
							get_feedback_list.this.cancel(true);
						}
					});
			// Touches outside the dialog are ignored, so only the back key cancels the load.
			dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String url_feedback_list = ClassGlobal.base_url
					+ "/fetch_salesman_feedback";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("salesman_id",
						salesman_id));
				ServiceHandler sh = new ServiceHandler();
				String getresponce = sh.makeServiceCall(url_feedback_list,
						ServiceHandler.POST, nameValuePairs);
				if (getresponce != null) {
					try {

						new JSONArray(getresponce);
						JSONArray json_feedback_list = new JSONArray(getresponce);
						// getString throws JSONException when a key is missing. Rows parsed before
						// that point stay in fetched_rows, so with five objects where the fourth
						// lacks fld_email, three rows are shown along with the error toast.
						for (int i = 0; i < json_feedback_list.length(); i++) {
							JSONObject jsonobject_feedback = json_feedback_list
									.getJSONObject(i);

							HashMap<String, Object> hash_feedback = new HashMap<String, Object>();
							hash_feedback.put("feed_id",
									jsonobject_feedback.getString("feed_id"));
							hash_feedback.put("fld_full_name",
									jsonobject_feedback.getString("fld_full_name"));
							hash_feedback.put("fld_city",
									jsonobject_feedback.getString("fld_city"));
							hash_feedback.put("fld_mobile",
									jsonobject_feedback.getString("fld_mobile"));
							hash_feedback.put("fld_message",
									jsonobject_feedback.getString("fld_message"));
							hash_feedback.put("fld_email",
									jsonobject_feedback.getString("fld_email"));
							hash_feedback.put("fld_date",
									jsonobject_feedback.getString("fld_date"));

							fetched_rows.add(hash_feedback);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}

				} else {
					// A null response adds nothing, so the no-record layout is shown with a message.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e) {
				// Catches failures from the service call, such as network errors; the returned
				// result is unused because every outcome travels through fetched_rows and
				// exceptionToBeThrown.
				exceptionToBeThrown = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Copied into a local before any UI work, so the rest of the method reads one value.
			Exception exceptionToBeThrown1 = exceptionToBeThrown;

			try {
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			} catch (IllegalArgumentException ex) {

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// Appends rather than replaces, so partial results from a failed parse are still
			// displayed.
			MyArrList_Feedback_List.addAll(fetched_rows);
			if (exceptionToBeThrown1 != null) {
				Toast.makeText(ActSalesmanFeedbackList.this,
						"Unable to load all feedback", Toast.LENGTH_SHORT).show();
			}

			// Any rows, including a partial set, show the records layout; an empty list shows the
			// no-record layout whether the cause was an error or a genuinely empty array.
			if (MyArrList_Feedback_List.size() > 0) {
				adapter_feedback.notifyDataSetChanged();
				txt_no_record.setVisibility(View.GONE);
				list_feedback.setVisibility(View.VISIBLE);
				ll_reocrds.setVisibility(View.VISIBLE);
				ll_no_record.setVisibility(View.GONE);
			} else {
				txt_no_record.setVisibility(View.VISIBLE);
				list_feedback.setVisibility(View.GONE);
				ll_reocrds.setVisibility(View.GONE);
				ll_no_record.setVisibility(View.VISIBLE);
			}
		}
	}

	@SuppressWarnings({ "unchecked", "unused" })
	class LazyImageLoader_feedback extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		private String d_date1;

		public LazyImageLoader_feedback(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			// Reads the live shared list, so the row count changes only after onPostExecute adds
			// rows and notifies.
			return MyArrList_Feedback_List.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the row map.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				ViewHolder rowView;
				// A new row is inflated only when there is no recycled view; otherwise the holder
				// stored in the tag avoids repeated findViewById calls.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.list_item_feedback,
							null);
					rowView = new ViewHolder();
					rowView.tr_feedback = (TableRow) convertView
							.findViewById(R.id.tr_feedback);
					rowView.tv_sr_no = (TextView) convertView
							.findViewById(R.id.tv_sr_no);
					rowView.tv_full_name = (TextView) convertView
							.findViewById(R.id.tv_full_name);
					rowView.tv_email = (TextView) convertView
							.findViewById(R.id.tv_email);
					rowView.tv_city = (TextView) convertView
							.findViewById(R.id.tv_city);
					rowView.tv_mobile = (TextView) convertView
							.findViewById(R.id.tv_mobile);
					rowView.tv_message = (TextView) convertView
							.findViewById(R.id.tv_message);
					rowView.tv_enquiry_date = (TextView) convertView
							.findViewById(R.id.tv_enquiry_date);

					convertView.setTag(rowView);
				} else {
					rowView = (ViewHolder) convertView.getTag();
				}

				try {

					// Alternates the row colours: position 0 gets row2, position 1 gets row1, and
					// so on.
					if (position % 2 == 0) {
						rowView.tr_feedback
								.setBackgroundResource(R.color.row2);
					} else {

						rowView.tr_feedback
								.setBackgroundResource(R.color.row1);
					}
					// Guards against a row being bound before any data exists.
					if (MyArrList_Feedback_List.size() > 0) {

						String feed_id = MyArrList_Feedback_List.get(position)
								.get("feed_id").toString();
						String fld_full_name = MyArrList_Feedback_List.get(
								position).get("fld_full_name").toString();
						String fld_city = MyArrList_Feedback_List.get(position)
								.get("fld_city").toString();
						String fld_mobile = MyArrList_Feedback_List.get(
								position).get("fld_mobile").toString();
						String fld_message = MyArrList_Feedback_List.get(
								position).get("fld_message").toString();
						String fld_email = MyArrList_Feedback_List
								.get(position).get("fld_email").toString();
						String fld_date = MyArrList_Feedback_List.get(position)
								.get("fld_date").toString();

						// The serial number is one-based, so position 0 shows "1".
						rowView.tv_sr_no.setText(String.valueOf(position + 1));
						rowView.tv_full_name.setText(fld_full_name);
						rowView.tv_email.setText(fld_email);
						rowView.tv_city.setText(fld_city);
						rowView.tv_mobile.setText(fld_mobile);
						rowView.tv_message.setText(fld_message);
						rowView.tv_enquiry_date.setText(fld_date);

					}
				} catch (Exception e) {
					// A missing key makes toString throw on null; the error is logged and the row
					// keeps whatever text the recycled view had.
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		// Holds the view references for one inflated row, set as that row's tag.
		public class ViewHolder {

			public TextView tv_sr_no, tv_full_name, tv_email, tv_city,
					tv_mobile, tv_message, tv_enquiry_date;
			public TableRow tr_feedback;

		}
	}
}
