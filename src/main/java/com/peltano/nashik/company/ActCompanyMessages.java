/*
 * Lists company messages for the stored user_id, fetched from the view_company_msg endpoint.
 * onCreate wires the footer, starts get_messages and attaches the adapter. The task parses a JSON
 * array of message and creation-date pairs off the main thread, and onPostExecute appends them to
 * MyArrList_Messages, which the adapter reads for every row. Rows show a one-based number, the
 * message and the date with its dash-separated parts reversed, on alternating backgrounds. The
 * footer and back key move to other screens and finish this one.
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

public class ActCompanyMessages extends Activity {

	private ListView list_messages;
	private TextView txt_header;
	private LinearLayout ll_contact_us,ll_home,ll_about_us;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * Only onPostExecute appends to it; each map holds fld_message and fld_created_date as
	 * strings.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Messages;
	private LazyImageLoader_messages adapter;
	Exception exceptionToBeThrown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_messages);
		txt_header = (TextView) this.findViewById(R.id.txt_header);
		txt_header.setText("Messages");
		list_messages = (ListView) this.findViewById(R.id.list_messages);
		MyArrList_Messages = new ArrayList<HashMap<String, Object>>();
		footer();

		// The task always starts here; setting the adapter afterwards works because onPostExecute
		// runs on the main thread only after onCreate returns.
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
	
	/**
	 * Each footer item opens its screen and finishes this one; home leads to ActCompanyDashboard.
	 */
	private void footer(){
		ll_contact_us=(LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout) findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(ActCompanyMessages.this,ActContactUs.class);
				startActivity(intent);
				finish();
			}
		});
		ll_about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(ActCompanyMessages.this,ActAboutUs.class);
				startActivity(intent);
				finish();
			}
		});
		ll_home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(ActCompanyMessages.this,ActCompanyDashboard.class);
				startActivity(intent);
				finish();
			}
		});
		
	}

	class LazyImageLoader_messages extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;
		private String d_date1;

		public LazyImageLoader_messages(Activity a) {
			this.activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Messages.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses the ViewHolder stored in a recycled row's tag, or inflates a new row and tags it.
		 * Exceptions are printed and the view is returned as it stands.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			try {

				final ViewHolder holder;

				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_item_msg, null);

					holder = new ViewHolder();
					holder.txt_msg = (TextView) vi.findViewById(R.id.txt_msg);
					holder.txt_date = (TextView) vi.findViewById(R.id.txt_date);
					holder.tr_msg = (TableRow) vi.findViewById(R.id.tr_msg);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);
					vi.setTag(holder);
				} else {

					holder = (ViewHolder) vi.getTag();

				}

				if (MyArrList_Messages.size() > 0) {
					String msg = MyArrList_Messages.get(position).get("fld_message").toString();
					String d_date = MyArrList_Messages.get(position).get("fld_created_date").toString();
					// The date is expected as three dash-separated parts, so "YYYY-MM-DD" is shown
					// as "DD-MM-YYYY". With fewer than three parts split[2] throws, and the catch
					// below leaves the row's texts and background as they were.
					String[] split = d_date.split("-");

						{
						
						holder.txt_msg.setText(msg);
						holder.txt_date.setText((split[2] + "-" + split[1] + "-" + split[0]));
						holder.txt_sr_no.setText("" + (position + 1));
					}

				}
				// Even positions get row2 and odd ones row1, so the first row (position 0) uses
				// row2.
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
			public TextView txt_msg;
			public TextView txt_date;
			public TableRow tr_msg;
			public TextView txt_sr_no;
		}

	}

	/**
	 * Posts user_id to view_company_msg and always returns null; results go through parsed and
	 * exceptionToBeThrown.
	 */
	class get_messages extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		/**
		 * Built on the background thread and appended to MyArrList_Messages only in onPostExecute.
		 */
		ArrayList<HashMap<String, Object>> parsed = new ArrayList<HashMap<String, Object>>();

		public get_messages() {
			dialog = new ProgressDialog(ActCompanyMessages.this);
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			dialog = ProgressDialog.show(ActCompanyMessages.this, "", "Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							get_messages.this.cancel(true);
						}
					});
			// Touches outside the dialog do not cancel it, but back still does, which cancels the
			// task and skips onPostExecute.
			dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... arg0) {
			// Cleared first so that an error left from an earlier run does not produce the failure
			// toast.
			exceptionToBeThrown = null;
			// Read on the background thread; an empty string is sent when no user_id is stored.
			SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
			String user_id = sp.getString("user_id", "");
			String MY_URL = ClassGlobal.base_url + "/view_company_msg";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
				ServiceHandler httpClient = new ServiceHandler();
				String jsonstr = httpClient.makeServiceCall(MY_URL, ServiceHandler.POST, nameValuePairs);
				Log.d("Create Prediction Request: ", "> " + jsonstr);
				if (jsonstr != null) {
					try {
						new JSONArray(jsonstr);
						JSONArray messages = new JSONArray(jsonstr);

						// A missing key makes getString throw and ends the loop; messages parsed
						// before it remain in parsed and are shown along with the failure toast.
						for (int i = 0; i < messages.length(); i++) {
							JSONObject report = messages.getJSONObject(i);
							HashMap<String, Object> hashMap = new HashMap<String, Object>();
							hashMap.put("fld_message", report.getString("fld_message"));
							hashMap.put("fld_created_date", report.getString("fld_created_date"));

							parsed.add(hashMap);

						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					// A null response counts as a failure and leads to the "Unable to load" toast.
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

			Exception ex = exceptionToBeThrown;
			// Appended before the dialog is dismissed so the size checks below see the final list.
			MyArrList_Messages.addAll(parsed);
			try {

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException ee) {

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// A failed request or bad JSON gets its own toast; an empty list otherwise means no
			// messages.
			if (MyArrList_Messages.size() > 0) {
				adapter.notifyDataSetChanged();
			}
			if (ex != null) {
				Toast.makeText(getApplicationContext(), "Unable to load messages..!", Toast.LENGTH_SHORT).show();
			} else if (MyArrList_Messages.size() == 0) {
				Toast.makeText(getApplicationContext(), "No messages to display..!", Toast.LENGTH_SHORT).show();
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so the default finish does not run; dialogOnBackPress handles
		// navigation instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * NEW_TASK with CLEAR_TASK makes ActCompanyDashboard the only activity in the task, and this
	 * screen is then finished.
	 */
	protected void dialogOnBackPress() {
		Intent intent = new Intent(ActCompanyMessages.this, ActCompanyDashboard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();

	}

}
