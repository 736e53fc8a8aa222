/*
 * Lists incentive slabs from the get_incentive_slab endpoint in a numbered, striped table.
 * onCreate checks connectivity, starts a fetch_incentive_slab task and attaches an adapter that
 * reads straight from MyArrList_Incentive_Slab. The task parses the JSON array into string maps on
 * a background thread. Back on the main thread, it appends those maps to that list, refreshes the
 * adapter and reports failure through the shared exceptionToBeThrown field. Navigation taps open
 * another screen and finish this one.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActAdminIncentiveSlab extends Activity implements View.OnClickListener {

	ListView lv_incentive_slab;
	ClassConnectionDetector cd;
	LinearLayout ll_home;
	TextView txt_header;
	LinearLayout ll_about_us;
	LinearLayout ll_contact_us;
	/**
	 * Written by doInBackground and read in onPostExecute. AsyncTask runs those two in order, so
	 * the value read is the one set by the same run.
	 */
	Exception exceptionToBeThrown;

	LazyImageLoader_Incentive_Slab adapter;
	/**
	 * Only changed on the main thread in onPostExecute; the adapter reads it directly and holds no
	 * copy.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Incentive_Slab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_incentive__slab);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		MyArrList_Incentive_Slab = new ArrayList<HashMap<String, Object>>();

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Incentive Slab");
		cd = new ClassConnectionDetector(ActAdminIncentiveSlab.this);
		lv_incentive_slab = (ListView) findViewById(R.id.lv_incentive_slab);
		// Offline, no task starts and no adapter is attached, so the list stays empty after the
		// toast.
		if (cd.isConnectingToInternet()) {

			// From Honeycomb on, the thread pool lets this task run in parallel instead of queuing
			// behind other AsyncTasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_incentive_slab().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new fetch_incentive_slab().execute();
			}
			// Setting the adapter after starting the task still works: onPostExecute runs on the
			// main thread only after onCreate returns, so the adapter exists by then.
			adapter = new LazyImageLoader_Incentive_Slab(
					ActAdminIncentiveSlab.this);
			lv_incentive_slab.setAdapter(adapter);
		} else {
			Toast.makeText(getApplicationContext(),
					"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}

	}

	class LazyImageLoader_Incentive_Slab extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		/**
		 * Scratch values overwritten for each row being bound.
		 */
		private String incentive_type, year, achieved_slab, type, value;

		public LazyImageLoader_Incentive_Slab(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {

			return MyArrList_Incentive_Slab.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the row map.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder = null;
			try {
				if (convertView == null) {
					// A null parent means the row's root layout params are not applied.
					vi = inflater.inflate(R.layout.list_item_incentive_slab,
							null);

					holder = new ViewHolder();
					holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
					holder.tv_incentive_type = (TextView) vi
							.findViewById(R.id.tv_incentive_type);
					holder.tv_year = (TextView) vi.findViewById(R.id.tv_year);
					holder.tv_slab_in = (TextView) vi
							.findViewById(R.id.tv_slab_in);
					holder.tv_type = (TextView) vi.findViewById(R.id.tv_type);
					holder.tv_value = (TextView) vi.findViewById(R.id.tv_value);

					holder.tr_incentive_slab = (TableRow) vi
							.findViewById(R.id.tr_incentive_slab);

					vi.setTag(holder);
				} else {
					holder = (ViewHolder) vi.getTag();
				}

				// Every row map has all five keys, because the task puts each field for each row.
				// This makes the toString calls below safe from missing keys.
				if (MyArrList_Incentive_Slab.size() > 0) {

					// The serial number is 1-based: position 0 shows "1".
					holder.tv_sr_no.setText(String.valueOf(position + 1));

					incentive_type = MyArrList_Incentive_Slab.get(position)
							.get("fld_incentive_type").toString();
					year = MyArrList_Incentive_Slab.get(position).get("fld_year")
							.toString();
					achieved_slab = MyArrList_Incentive_Slab.get(position)
							.get("fld_achieved_slab").toString();
					type = MyArrList_Incentive_Slab.get(position).get("fld_type")
							.toString();
					value = MyArrList_Incentive_Slab.get(position)
							.get("fld_value").toString();

					holder.tv_incentive_type.setText(incentive_type);
					holder.tv_year.setText(year);
					// A percent sign is appended, so "10" is shown as "10%".
					holder.tv_slab_in.setText(achieved_slab+"%");
					holder.tv_type.setText(type);
					holder.tv_value.setText(value);

				}
				// Even rows get row2 and odd rows get row1, reset on each bind because recycled
				// rows keep their old color.
				if (position % 2 == 0) {
					holder.tr_incentive_slab
					.setBackgroundResource(R.color.row2);
				} else {
					holder.tr_incentive_slab
					.setBackgroundResource(R.color.row1);
				}

					
			} catch (Exception e) {
				// A binding error is only logged, and the row is returned with whatever text it
				// already had.
				e.printStackTrace();
			}
			return vi;
		}

		public class ViewHolder {
			public TextView tv_sr_no, tv_incentive_type, tv_year, tv_slab_in, tv_type,
					tv_value;
			public TableRow tr_incentive_slab;

		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	class fetch_incentive_slab extends AsyncTask<String, Void, String> {
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
		 */
		ProgressDialog dialog = new ProgressDialog(ActAdminIncentiveSlab.this);
		/**
		 * A task-local buffer, so the background thread never touches the list the adapter reads.
		 */
		ArrayList<HashMap<String, Object>> fetched_rows = new ArrayList<HashMap<String, Object>>();

		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is cancelable and its cancel listener cancels the task. A cancelled task
			// skips onPostExecute, so no rows are added and no toast appears.
			dialog = ProgressDialog.show(ActAdminIncentiveSlab.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {

							fetch_incentive_slab.this.cancel(true);
						}
					});
			// Taps outside are ignored, but the back key can still cancel.
			dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... params) {
			// Cleared at the start of each run so an earlier failure is not reported again.
			exceptionToBeThrown = null;

			String url = ClassGlobal.base_url + "/get_incentive_slab";
			try {

				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				// Creating service handler class instance
				ServiceHandler sh = new ServiceHandler();

				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);

				if (jsonStr != null) {
					try {

						JSONArray jsonFeedback = new JSONArray(jsonStr);
						JSONArray jsonIncentiveSlabs = new JSONArray(jsonStr);

						for (int i = 0; i < jsonIncentiveSlabs.length(); i++) {
							JSONObject c = jsonIncentiveSlabs.getJSONObject(i);
							final HashMap<String, Object> incentiveSlab = new HashMap<String, Object>();

							String fld_incentive_type, fld_year, fld_achieved_slab, fld_type, fld_value;
							// getString throws JSONException for a missing field, which ends the
							// loop. Rows parsed before that stay in fetched_rows and are still
							// shown, followed by the failure toast.
							fld_incentive_type = c.getString("fld_incentive_type");
							fld_year = c.getString("fld_year");
							fld_achieved_slab = c.getString("fld_achieved_slab");
							fld_type = c.getString("fld_type");
							fld_value = c.getString("fld_value");

							incentiveSlab.put("fld_incentive_type",
									fld_incentive_type);
							incentiveSlab.put("fld_year", fld_year);
							incentiveSlab.put("fld_achieved_slab",
									fld_achieved_slab);
							incentiveSlab.put("fld_type", fld_type);
							incentiveSlab.put("fld_value", fld_value);

							fetched_rows.add(incentiveSlab);

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {

					// A null response is recorded as a failure, so onPostExecute shows the toast.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}

			} catch (Exception exception) {
				// Any other failure, such as a network error from the request, is recorded the
				// same way.
				exceptionToBeThrown = exception;
			}
			// The result is always null. The outcome is carried by fetched_rows and
			// exceptionToBeThrown.
			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {

				// The dismiss is guarded because the dialog may already be gone. An
				// IllegalArgumentException from a detached window is ignored below.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException ie) {

			} catch (Exception exception) {
				exception.printStackTrace();

			} finally {
				dialog = null;
			}
			// Appends rather than replaces, so anything already in the list is kept.
			MyArrList_Incentive_Slab.addAll(fetched_rows);
			adapter.notifyDataSetChanged();
			// The toast appears after any rows parsed before the failure have been shown.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(),
						"Unable to load incentive slab", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch starts the target screen and finishes this one, so it is not kept on the
		// back stack.
		if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(this, ActAboutUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent intent = new Intent(this, ActContactUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_home) {
			Intent intent = new Intent(this, ActAdminDashboard.class);
			startActivity(intent);
			finish();
		}

	}

}
