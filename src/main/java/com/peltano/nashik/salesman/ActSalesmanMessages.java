/*
 * Lists the messages for the logged-in salesman. onCreate starts get_messages when a connection is
 * reported and attaches LazyImageLoader_messages. The task posts the user id from shared
 * preferences and parses the JSON array into its own row list. onPostExecute then appends those
 * rows to MyArrList_Messages, which the adapter reads by position, and refreshes the list. Each
 * row shows a serial number, the message text and the creation date with its parts in
 * day-month-year order. The footer links and Back open other screens and finish this activity.
 */
package com.peltano.nashik.salesman;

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

public class ActSalesmanMessages extends Activity {

	Exception exceptionToBeThrown;

	ClassConnectionDetector cd = new ClassConnectionDetector(this);

	private ListView list_messages;

	/**
	 * Backing list for the adapter. It is changed only on the UI thread, in onPostExecute.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Messages;

	private LazyImageLoader_messages adapter1;

	private LinearLayout ll_contact_us, ll_about_us, ll_home;

	private TextView txt_header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_messages);

		txt_header = findViewById(R.id.txt_header);
		txt_header.setText("Messages");

		list_messages = (ListView) findViewById(R.id.list_messages);

		MyArrList_Messages = new ArrayList<>();

		// With no connection reported, no task or adapter is created and the list stays empty.
		if (cd.isConnectingToInternet()) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

				// The adapter is set after the task starts. This is fine because onPostExecute is
				// posted to the main thread and runs only after onCreate returns.
				new get_messages().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
				adapter1 = new LazyImageLoader_messages(
						ActSalesmanMessages.this);

				list_messages.setAdapter(adapter1);
			}

			else {

				new get_messages().execute();

				adapter1 = new LazyImageLoader_messages(
						ActSalesmanMessages.this);
				list_messages.setAdapter(adapter1);
			}

		} else {
			Toast.makeText(getApplicationContext(),
					"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}

		footer();
	}

	private void footer() {

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanMessages.this,
						ActContactUs.class);
				startActivity(intent);
				ActSalesmanMessages.this.finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanMessages.this,
						ActAboutUs.class);
				startActivity(intent);
				ActSalesmanMessages.this.finish();
			}
		});

		ll_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanMessages.this,
						ActSalesmanMainDashboard.class);
				startActivity(intent);
				ActSalesmanMessages.this.finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true; // consume.
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {

		Intent intent = new Intent(ActSalesmanMessages.this,
				ActSalesmanMainDashboard.class);
		// NEW_TASK with CLEAR_TASK finishes every activity in the current task, so the dashboard
		// starts as the root of a fresh task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		ActSalesmanMessages.this.finish();
	}

	/**
	 * Adapter over MyArrList_Messages. getItem and getItemId return the position rather than row
	 * data.
	 */
	class LazyImageLoader_messages extends BaseAdapter {

		private Activity activity;

		private LayoutInflater inflater = null;
		private String d_date1;

		public LazyImageLoader_messages(Activity a) {

			activity = a;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Messages.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public TextView txt_msg, txt_date, txt_sr_no;
			public TableRow tr_msg;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Starts as null so the catch block can tell whether there is a holder to blank.
			LazyImageLoader_messages.ViewHolder holder = null;

			try {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.list_item_msg, null);
					holder = new LazyImageLoader_messages.ViewHolder();
					holder.txt_msg = (TextView) convertView
							.findViewById(R.id.txt_msg);
					holder.txt_date = (TextView) convertView
							.findViewById(R.id.txt_date);
					holder.tr_msg = (TableRow) convertView
							.findViewById(R.id.tr_msg);
					holder.txt_sr_no = (TextView) convertView
							.findViewById(R.id.txt_sr_no);

					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				if (MyArrList_Messages.size() > 0) {

					String msg, date;
					msg = MyArrList_Messages.get(position).get("fld_message")
							.toString();
					date = MyArrList_Messages.get(position)
							.get("fld_created_date").toString();

					// reorder the date parts from yyyy-MM-dd to dd-MM-yyyy
					String[] d_data = date.split("-");
					// The date is expected to have three dash-separated parts. If it has fewer,
					// the index throws and the catch below blanks the row.
					String d_date1 = d_data[2] + "-" + d_data[1] + "-" + d_data[0];

					holder.txt_msg.setText(msg);
					holder.txt_date.setText(d_date1);
					// The serial number counts from 1. The sum is evaluated before the empty
					// string is appended, so position 2 shows 3, not 21.
					holder.txt_sr_no.setText(position + 1 + "");
				}

				// The colouring sits outside the size check, so it runs on every bind: even
				// positions get row2 and odd ones row1.
				if (position % 2 == 0)
					holder.tr_msg.setBackgroundResource(R.color.row2);
				else
					holder.tr_msg.setBackgroundResource(R.color.row1);

			} catch (Exception e) {
				e.printStackTrace();
				// holder is null only if the failure came before it was created or fetched.
				// Otherwise the row is blanked, so a recycled view does not show an earlier
				// message.
				if (holder != null) {
					holder.txt_msg.setText("");
					holder.txt_date.setText("");
					holder.txt_sr_no.setText("");
				}
			}
			return convertView;
		}
	}

	/**
	 * Fetches the messages. The dialog's cancel listener cancels the task, and a cancelled
	 * AsyncTask calls onCancelled instead of onPostExecute, so no rows are published.
	 */
	class get_messages extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(ActSalesmanMessages.this);
		/**
		 * Filled on the worker thread and handed to MyArrList_Messages only in onPostExecute.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanMessages.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							get_messages.this.cancel(true);
						}
					});
			// Back still cancels the dialog and the task; touches outside the dialog do not.
			dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... params) {

			exceptionToBeThrown = null;

			SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
			// The id is read from the preference key fld_user_id and sent as user_id. If the key
			// is absent, an empty string is sent.
			String UserId = pref.getString("fld_user_id", "");

			String url = ClassGlobal.base_url+ "/view_sales_msg";

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<>();

				nameValuePairs.add(new BasicNameValuePair("user_id", UserId));

				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);

				Log.d("Create Prediction Request: ", "> " + json);

				if (json != null) {
					try {

						String fld_message, fld_created_date;

						JSONArray list = new JSONArray(json);
						JSONArray JA_message_list = new JSONArray(json);
						// The response must be a JSON array of objects. A missing fld_message or
						// fld_created_date key throws JSONException, which ends the loop but keeps
						// the rows already added.
						for (int i = 0; i < JA_message_list.length(); i++) {

							JSONObject message = JA_message_list.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<>();

                            fld_message = message.getString("fld_message");
                            fld_created_date = message.getString("fld_created_date");

                            map.put("fld_message", fld_message);
                            map.put("fld_created_date", fld_created_date);

                            rows.add(map);

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
						return null;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					// With a null response there are no rows, so onPostExecute shows only the
					// failure toast.
					exceptionToBeThrown = new Exception("JSON data error!");
				}

			} catch (Exception ex) {
				exceptionToBeThrown = ex;
				return null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load messages", Toast.LENGTH_SHORT).show();
			}
			// Dismissing a dialog whose window is no longer attached can throw
			// IllegalArgumentException. That case is ignored, and the field is cleared either way.
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException ex) {

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// Appends rather than replaces. The list is empty before the single fetch that each
			// instance makes.
			MyArrList_Messages.addAll(rows);
			// An empty array leads to the toast; a null response or a parse failure was reported
			// above. Messages parsed before a failure are still shown.
			if (MyArrList_Messages.size() > 0) {
				adapter1.notifyDataSetChanged();
			}

			else if (exceptionToBeThrown == null) {
				Toast.makeText(getApplicationContext(),
						"No messages to display.!", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
