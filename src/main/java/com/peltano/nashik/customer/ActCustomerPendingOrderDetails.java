/*
 * Shows the line items of one purchase order, identified by the order number, company id and date
 * passed in the launching Intent. When a connection is available, onCreate starts
 * purchase_order_details. That task posts the ids to the server and parses the JSON array into
 * rows and a running total on a background thread. On the main thread it copies the rows into
 * MyArrList_Pending_Order_Details, which the list adapter also reads, fills the header and
 * refreshes the list. Tapping the PDF label runs send_pdf_task, which shows the server's status as
 * a toast, while back and footer taps open other screens and finish this one.
 */
package com.peltano.nashik.customer;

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
import android.widget.ArrayAdapter;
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
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.company.ActCompanyPurchaseOrder;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCustomerPendingOrderDetails extends Activity implements
		OnClickListener {

	private TextView txt_header, divider_1, txt_last_scheme;
	private LinearLayout ll_home, ll_about_us, ll_contact_us;
	/**
	 * Shared by the details task, which fills it once in onPostExecute, and the adapter, which
	 * reads its size and rows. Each row maps the eight keys put in doInBackground to String
	 * values.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Pending_Order_Details = new ArrayList<HashMap<String, Object>>();
	private TextView txt_order_no, txt_order_date, txt_comp_name,
			txt_supplier_name, tv_pdf, txt_amount;
	private String order_no, company_id, order_date;
	private ListView list_comp_purchase_order_details;
	/**
	 * Stays null when there is no connection at start, because it is only created inside the
	 * connected branch of onCreate.
	 */
	LazyImageLoader_pending_order_report adapter;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * Written by the details task's background thread and read in its onPostExecute; null there
	 * means the load succeeded.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Sum of the Amount values, added to in doInBackground and formatted in onPostExecute; each
	 * new activity instance starts it at zero.
	 */
	double total = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_pending_order_details);

		Intent intent = getIntent();
		// A missing extra leaves the matching field null.
		order_no = intent.getStringExtra("order_no");
		company_id = intent.getStringExtra("comp_id");
		order_date = intent.getStringExtra("order_date");
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Purchase Order Details");
		
		txt_last_scheme = (TextView) findViewById(R.id.txt_last_scheme);
		txt_last_scheme.setVisibility(View.GONE);

		txt_order_no = (TextView) findViewById(R.id.txt_order_no);
		txt_order_date = (TextView) findViewById(R.id.txt_order_date);
		txt_comp_name = (TextView) findViewById(R.id.txt_comp_name);
		txt_supplier_name = (TextView) findViewById(R.id.txt_supplier_name);
		divider_1 = (TextView) findViewById(R.id.divider_1);
		divider_1.setVisibility(View.GONE);
		tv_pdf = (TextView) findViewById(R.id.tv_pdf);
		tv_pdf.setOnClickListener(this);

		txt_amount = (TextView) findViewById(R.id.txt_amount);

		list_comp_purchase_order_details = (ListView) findViewById(R.id.list_comp_purchase_order_details);

		if (cd.isConnectingToInternet()) {
			new purchase_order_details().execute();
			
			// Creating the adapter after starting the task still works: onPostExecute is posted to
			// the main thread, which is busy in onCreate, so adapter is set before
			// notifyDataSetChanged can be reached.
			adapter = new LazyImageLoader_pending_order_report(
					ActCustomerPendingOrderDetails.this);
			list_comp_purchase_order_details.setAdapter(adapter);
			
		} else {
			Toast.makeText(ActCustomerPendingOrderDetails.this,
					"No Internet Connection.!", Toast.LENGTH_SHORT).show();
		}

		// The footer is wired whether or not the connection check passed, so navigation works
		// offline.
		footer();
	}

	private void footer() {

		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

		ll_home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						ActCustomerPendingOrderDetails.this,
						ActCompanyDashboard.class);
				startActivity(intent);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						ActCustomerPendingOrderDetails.this, ActAboutUs.class);
				startActivity(intent);
				finish();
			}
		});

		ll_contact_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						ActCustomerPendingOrderDetails.this,
						ActContactUs.class);
				startActivity(intent);
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed here, so the default behaviour of only finishing is replaced by the
		// explicit return to the purchase order list.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {

		Intent intent = new Intent(ActCustomerPendingOrderDetails.this,
				ActCompanyPurchaseOrder.class);
		// NEW_TASK with CLEAR_TASK removes the activities already in the task, so the purchase
		// order screen starts as the root; finish then ends this one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.tv_pdf:
			
			if (cd.isConnectingToInternet()) {
				// From API 11 on, plain execute runs AsyncTasks one after another, so the thread
				// pool lets this request run alongside other tasks; older versions already run
				// them in parallel with execute.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new send_pdf_task().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR, new String[] {});
				} else {
					new send_pdf_task().execute();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No Internet connection..!!", Toast.LENGTH_SHORT).show();
			}
			break;
			
		}

	}

	// Asks the server to mail this order as a PDF to the user's registered address.
	class send_pdf_task extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(
				ActCustomerPendingOrderDetails.this);
		/**
		 * Starts empty, so a failed request or an unparsable reply matches none of the statuses
		 * checked in onPostExecute and shows no toast.
		 */
		private String status_pdf = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is cancellable: cancelling calls cancel(true), which interrupts the
			// background work and makes AsyncTask skip onPostExecute in favour of onCancelled.
			dialog = ProgressDialog.show(
					ActCustomerPendingOrderDetails.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							send_pdf_task.this.cancel(true);
						}
					});
			// The back key can still cancel the dialog, but a touch outside it cannot.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {

				// This is the same file the details task reads user_id from.
				SharedPreferences tempPreference = getSharedPreferences(
						"preferences", MODE_PRIVATE);

				String user_id = tempPreference.getString("user_id", "");

				String serviceUrl = ClassGlobal.base_url
						+ "/company_purchase_order_details";

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs
						.add(new BasicNameValuePair("user_id", user_id));
				nameValuePairs.add(new BasicNameValuePair("order_no",
						order_no));
				nameValuePairs.add(new BasicNameValuePair("company_id",
						company_id));

				ServiceHandler serviceHandler = new ServiceHandler();

				// Posts user_id, order_no and company_id; the reply is read as a JSON object whose
				// "status" string decides the toast.
				String json = serviceHandler.makeServiceCall(serviceUrl,
						ServiceHandler.POST, nameValuePairs);

				if (json != null) {

					try {
						JSONObject jsonObj = new JSONObject(json);

						status_pdf = jsonObj.getString("status");

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The return value is unused; the outcome travels through the status_pdf field.
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				// The dialog is dismissed only if still showing. IllegalArgumentException, thrown
				// when its window is no longer attached, is ignored, and the reference is cleared
				// either way.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
			} catch (IllegalArgumentException ignore) {
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// Only three statuses are recognised, "success", "no_mail_address" and "error"; any
			// other value gives no feedback.
			if (status_pdf.equals("success")) {
				
				Toast.makeText(getApplicationContext(),
						"Pdf send to Your Registered mail address.",
						Toast.LENGTH_SHORT).show();

			} else if (status_pdf.equals("no_mail_address")) {

				Toast.makeText(getApplicationContext(),
						"Mail Address Not Registered..!!", Toast.LENGTH_SHORT)
						.show();
			} else if (status_pdf.equals("error")) {
				Toast.makeText(getApplicationContext(),
						"Error in sending Mail Address..!!",
						Toast.LENGTH_SHORT).show();
			}
			
		}

	}

	class purchase_order_details extends AsyncTask<String, Void, String> {

		protected ProgressDialog dialog = new ProgressDialog(
				ActCustomerPendingOrderDetails.this);
		private InputStream is;
		private String line;
		private String url;
		private ArrayAdapter<String> dataAdapter;
		/**
		 * Rows are gathered in this task-local list and merged into the shared list only on the
		 * main thread, so the adapter never sees the shared list change while the background
		 * thread is parsing.
		 */
		private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCustomerPendingOrderDetails.this,
					"", "Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							purchase_order_details.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... arg0) {

			// Cleared at the start so an error left by an earlier run does not block this one.
			exceptionToBeThrown = null;
			
			SharedPreferences tempPreference = getSharedPreferences(
					"preferences", MODE_PRIVATE);

			String user_id = tempPreference.getString("user_id", "");

			String serviceUrl = ClassGlobal.base_url
					+ "/get_pending_order_details";

			try {

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				// This endpoint takes the company id under the key "comp_id".
				nameValuePairs.add(new BasicNameValuePair("comp_id",
						company_id));
				nameValuePairs
						.add(new BasicNameValuePair("user_id", user_id));
				nameValuePairs.add(new BasicNameValuePair("order_no",
						order_no));

				ServiceHandler serviceHandler = new ServiceHandler();

				String json = serviceHandler.makeServiceCall(serviceUrl,
						ServiceHandler.POST, nameValuePairs);

				if (json != null) {

					try {

						new JSONArray(json);

						// The reply must be a JSON array of objects. A reply that is an object, or
						// an element lacking any of the eight keys, throws JSONException, which is
						// caught below and recorded.
						JSONArray jsonArray = new JSONArray(json);
						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject jsonObj = jsonArray.getJSONObject(i);

							HashMap<String, Object> hash_temp_MyArrList = new HashMap<String, Object>();

							// getString stores every field as text, numbers included, so the list
							// shows the values exactly as the server sent them.
							hash_temp_MyArrList.put("supp_name",
									jsonObj.getString("supp_name"));
							hash_temp_MyArrList.put("prod_name",
									jsonObj.getString("prod_name"));
							hash_temp_MyArrList.put("unit_measure",
									jsonObj.getString("unit_measure"));
							hash_temp_MyArrList.put("comp_name",
									jsonObj.getString("comp_name"));
							hash_temp_MyArrList.put("Rate",
									jsonObj.getString("Rate"));
							hash_temp_MyArrList.put("Amount",
									jsonObj.getString("Amount"));
							hash_temp_MyArrList.put("LSch",
									jsonObj.getString("LSch"));
							hash_temp_MyArrList.put("Qty",
									jsonObj.getString("Qty"));

							rows.add(hash_temp_MyArrList);

							// The index i matches the row just added because this task's list
							// starts empty. A failed
							// parse of "Amount" is caught below as a general Exception. For
							// example, amounts "120.50" and "79.50" give a total of 200.0, shown
							// as "Rs. 200.00 /-".
							total += Double
									.parseDouble(rows
											.get(i).get("Amount")
											.toString());

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}

				} else {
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

			try {
				// The dialog is dismissed before the error check so it closes on both success and
				// failure.
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
			}

			// Any failure, including a null response or a non-numeric Amount, is reported and
			// leaves the order number, date and total blank. Rows parsed before it are not shown.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load order details..!!",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Merging here on the main thread is what makes the rows visible to the adapter's
			// getCount and getView.
			MyArrList_Pending_Order_Details.addAll(rows);

			txt_order_no.setText(order_no);
			txt_order_date.setText(order_date);

			if(MyArrList_Pending_Order_Details.size() > 0){
				// The company and supplier in the header come from the first row only.
				txt_comp_name.setText(MyArrList_Pending_Order_Details.get(0).get(
						"comp_name").toString());
				txt_supplier_name.setText(MyArrList_Pending_Order_Details.get(0).get(
						"supp_name").toString());
				// notifyDataSetChanged makes the ListView call getCount again and bind the new
				// rows.
				adapter.notifyDataSetChanged();
				txt_amount.setText(String.format("Rs. %.2f /-", total));
			}else{
				// An empty array shows "0.0/-" as the amount and leaves the company and supplier
				// fields as the layout set them.
				txt_amount.setText("0.0/-");
			}  

		}

	}

	class LazyImageLoader_pending_order_report extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_pending_order_report(Activity act) {
			// The inflater is fetched once from the activity and reused for every row view.
			activity = act;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return MyArrList_Pending_Order_Details.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the row map; getView reads each row straight from the
			// shared list by position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {

			public TextView txt_product_name, txt_packing, txt_pending_order,
					txt_last_scheme, txt_cp, txt_amount, divider_1, txt_sr_no;
			public TableRow tr_1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {

				ViewHolder holder;

				// A recycled view reuses the holder stored in its tag. A new view is inflated and
				// its child views are looked up once.
				if (convertView == null) {

					convertView = inflater.inflate(
							R.layout.list_company_pending_order_details, null);
					holder = new ViewHolder();

					holder.txt_product_name = (TextView) convertView
							.findViewById(R.id.txt_product_name);
					holder.txt_packing = (TextView) convertView
							.findViewById(R.id.txt_packing);
					holder.txt_pending_order = (TextView) convertView
							.findViewById(R.id.txt_pending_order);
					holder.txt_last_scheme = (TextView) convertView
							.findViewById(R.id.txt_last_scheme);
					holder.txt_cp = (TextView) convertView
							.findViewById(R.id.txt_cp);
					holder.txt_amount = (TextView) convertView
							.findViewById(R.id.txt_amount);
					holder.tr_1 = (TableRow) convertView.findViewById(R.id.tr_1);
					holder.divider_1 = (TextView) convertView.findViewById(R.id.divider_1);

					holder.txt_sr_no = (TextView) convertView
							.findViewById(R.id.txt_sr_no);

					// The last scheme column is hidden in every row, matching the hidden header
					// column, though its text is still set below.
					holder.txt_last_scheme.setVisibility(View.GONE);

					convertView.setTag(holder);
				} else {

					holder = (ViewHolder) convertView.getTag();
				}
				
				// Hidden on every bind, so recycled rows get the same state as new ones.
				holder.divider_1.setVisibility(View.GONE);
				
				if (MyArrList_Pending_Order_Details.size() > 0) {

					// Serial numbers are one-based: position 0 shows "1" and position 4 shows "5".
					holder.txt_sr_no
							.setText(String.valueOf(position + 1));
					holder.txt_product_name
							.setText(MyArrList_Pending_Order_Details.get(
									position).get("prod_name").toString());
					holder.txt_packing
							.setText(MyArrList_Pending_Order_Details.get(
									position).get("unit_measure").toString());
					holder.txt_pending_order
							.setText(MyArrList_Pending_Order_Details.get(
									position).get("Qty").toString());
					holder.txt_last_scheme
							.setText(MyArrList_Pending_Order_Details.get(
									position).get("LSch").toString());
					holder.txt_cp
							.setText(MyArrList_Pending_Order_Details.get(
									position).get("Rate").toString());
					holder.txt_amount
							.setText(MyArrList_Pending_Order_Details.get(
									position).get("Amount").toString());
					
				}

				// Alternate row colours
				if (position % 2 == 0) {

					// Even positions (0, 2, 4, that is the first, third and fifth rows) use row2,
					// and odd positions use row1.
					holder.tr_1.setBackgroundResource(R.color.row2);
				} else {

					holder.tr_1.setBackgroundResource(R.color.row1);
				}

			} catch (Exception e) {
				// Any failure while binding is printed, and the view is returned as it is,
				// possibly only partly filled.
				e.printStackTrace();
			}
			return convertView;
		}
	}

}
