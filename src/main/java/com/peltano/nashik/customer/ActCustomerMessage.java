/*
 * Lists the messages for the logged-in user, one row each with serial number, text and date.
 * onCreate wires the footer, starts get_messages and attaches the adapter. The task posts the
 * stored user_id, parses the JSON array into its own list, and on the UI thread appends it to
 * MyArrList_Messages, which the adapter reads. exceptionToBeThrown, shared by the task's two
 * steps, decides between an error toast and an empty-list toast, and both the back key and the
 * home button lead to the customer dashboard.
 */
package com.peltano.nashik.customer;

import android.annotation.SuppressLint;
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

public class ActCustomerMessage extends Activity {
	private TextView txt_header;
	private LazyImageLoader_messages adapter;
	private ListView list_messages;
	Exception exceptionToBeThrown;
	/**
	 * Backing list of the adapter, appended to only in onPostExecute; each map holds one message's
	 * text and created date.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Messages;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_message);
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Messages");

		list_messages = (ListView) findViewById(R.id.list_messages);
		MyArrList_Messages = new ArrayList<>();

		footer();

		// The thread pool executor is used from Honeycomb on. Attaching the adapter after starting
		// the task is fine, since onPostExecute runs on the main thread only after onCreate
		// returns.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new get_messages().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			adapter = new LazyImageLoader_messages(this);
			list_messages.setAdapter(adapter);
		} else {
			new get_messages().execute();
			adapter = new LazyImageLoader_messages(this);
			list_messages.setAdapter(adapter);
		}

	}

	private void footer() {
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActCustomerMessage.this, ActContactUs.class);
				startActivity(i);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActCustomerMessage.this, ActAboutUs.class);
				startActivity(i);
				finish();
			}
		});
		// Home always opens the customer dashboard, whatever the login type.
		ll_home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActCustomerMessage.this, ActCustomerDashboard.class);
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Back is swallowed and replaced by dialogOnBackPress; other keys keep the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent i = new Intent(ActCustomerMessage.this, ActCustomerDashboard.class);
		// Clearing the task leaves the dashboard as the only activity, so back from it does not
		// come back to this list.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

	class LazyImageLoader_messages extends BaseAdapter {
		private LayoutInflater inflater = null;
		private Activity activity;
		private String d_date1;

		public LazyImageLoader_messages(Activity activity) {
			this.activity = activity;
			inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		/**
		 * Recycles rows through the ViewHolder in the tag and fills them from the map at position;
		 * exceptions are printed and the row is returned anyway.
		 */
		@SuppressWarnings("unused")
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			try {
				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_item_msg, null);
					holder = new ViewHolder();

					holder.txt_msg = (TextView) vi.findViewById(R.id.txt_msg);
					holder.txt_date = (TextView) vi.findViewById(R.id.txt_date);
					holder.tr_msg = (TableRow) vi.findViewById(R.id.tr_msg);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);

					vi.setTag(holder);
				} else
					holder = (ViewHolder) vi.getTag();

				if (MyArrList_Messages.size() > 0) {
					String msg = MyArrList_Messages.get(position).get("fld_message").toString();
					String created_date = MyArrList_Messages.get(position).get("fld_created_date").toString();
					// The date is split on '-' and its three parts are written in reverse order,
					// so a value shaped A-B-C shows as C-B-A. With fewer than three parts, the
					// indexing throws after the message text is set, and the catch prints it.
					String[] date_str = created_date.split("-");
					holder.txt_msg.setText(msg);
					holder.txt_date.setText(date_str[2] + "-" + date_str[1] + "-" + date_str[0]);
					holder.txt_sr_no.setText("" + (position + 1));
				}

				// Colouring sits outside the size check: even positions get row2 and odd ones
				// row1, starting with row2 at position 0.
				if (position % 2 == 0) {
					holder.tr_msg.setBackgroundResource(R.color.row2);
				} else {
					holder.tr_msg.setBackgroundResource(R.color.row1);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return vi;
		}

		public class ViewHolder {
			public TextView txt_msg, txt_date, txt_sr_no;
			public TableRow tr_msg;
		}
	}

	class get_messages extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActCustomerMessage.this);
		HashMap<String, Object> map0;
		/**
		 * Built on the worker thread and handed to MyArrList_Messages only in onPostExecute,
		 * keeping adapter data changes on the UI thread.
		 */
		ArrayList<HashMap<String, Object>> loaded_messages = new ArrayList<>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancelling the dialog cancels the task. onPostExecute is then skipped by AsyncTask,
			// so nothing is added and no toast appears.
			this.dialog = ProgressDialog.show(ActCustomerMessage.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					get_messages.this.cancel(true);
				}
			});

			this.dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			// Read on the worker thread; a missing user_id is sent as an empty string.
			SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
			String user_id = preferences.getString("user_id", "");

			String url = ClassGlobal.base_url + "/view_client_msg";

			try {
				List<NameValuePair> data = new ArrayList<>();
				data.add(new BasicNameValuePair("user_id", user_id));

				String jsonStr = "";

				ServiceHandler sh = new ServiceHandler();
				jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, data);
				if (jsonStr != null) {
					try {

						JSONArray my_jSONArray = new JSONArray(jsonStr);

						// Both keys are required for each element. A missing one throws
						// JSONException, stops the loop and is reported, though rows read before
						// it are kept.
						for (int i = 0; i < my_jSONArray.length(); i++) {
							JSONObject jsonobject = my_jSONArray.getJSONObject(i);
							map0 = new HashMap<>();
							map0.put("fld_message", jsonobject.getString("fld_message"));
							map0.put("fld_created_date", jsonobject.getString("fld_created_date"));

							loaded_messages.add(map0);
						}

					} catch (JSONException e) {
						exceptionToBeThrown = e;
						e.printStackTrace();
					}
				} else {
					// A null reply counts as a failure and is reported like one.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e1) {
				exceptionToBeThrown = e1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A dismiss after the window is gone can raise IllegalArgumentException, which is
			// dropped silently; the dialog reference is cleared in every case.
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			} catch (IllegalArgumentException e) {
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				this.dialog = null;
			}

			// Three outcomes. Any rows refresh the list even if an error occurred. No rows with an
			// error give a generic retry message. No rows and no error give the empty-list
			// message.
			MyArrList_Messages.addAll(loaded_messages);
			if (MyArrList_Messages.size() > 0) {
				adapter.notifyDataSetChanged();

			} else if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load messages. Please try again.", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "No messages to display.!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
