/*
 * Shows a salesman's monthly target figures and lets the user pick a customer and a date range
 * before opening the schedule list. onCreate clears the stored customer pick and fills both date
 * fields with today. When connected, it starts fetch_daily_schedule, which posts user_id to the
 * server and writes the returned strings into the summary views. Typing in the customer box queues
 * a search 1000 ms after the last edit; fetch_customer_task_salesman then rebuilds the parallel
 * lists MyArrList_Customer and list_customer and shows them as suggestions. A picked customer's id
 * goes to the "cust_id_search" preference and flag becomes 1, and the search button passes the two
 * date texts to ActSalesmanDailyScheduleList.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanDailyScheduleMaster extends Activity implements View.OnClickListener{


	AutoCompleteTextView atv_customer;
	LinearLayout ll_home, ll_about_us, ll_contact_us;
	// Network Connection
	ClassConnectionDetector cd;
	Button btn_search;
	/**
	 * Parsed customer maps from the last finished customer fetch; after each rebuild, entry i
	 * matches entry i of list_customer, which is how a clicked suggestion is turned back into an
	 * id.
	 */
	public static ArrayList<HashMap<String, Object>> MyArrList_Customer;
	/**
	 * Static, so it outlives any one instance of the screen; onCreate replaces MyArrList_Customer
	 * but does not clear this list.
	 */
	private static List<String> list_customer = new ArrayList<String>();
	String login_type_1, salesman_id;
	/**
	 * Shared by both tasks: each doInBackground resets it to null and records any failure, and
	 * each onPostExecute reads it to decide whether to show the error toast.
	 */
	Exception exceptionToBeThrown;
	private TextView tv_from_date, tv_to_date;
	TextView tv_target_for,tv_target_for_month_amount,tv_status_for_month,tv_average_daily_sales_required,tv_amount_average_daily_sales_required,tv_status_average_daily_sales_required,tv_achievement_upto_date,tv_amount_achievement_upto_date,tv_achievement_average_upto,tv_amount_achievement_average_upto;
	/**
	 * Raw strings from the schedule response, written on the background thread and shown by
	 * onPostExecute; they stay null until a response parses.
	 */
	String salesAchievTarget,targetForMonth,targetStatus,avgStatus,avgSaleAchiev,avgDailySale,currentMonthS,upto_date;
	private TextView txt_header;

	int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_daily_schedule_master);

		// The customer pick is blanked on every start, so a customer chosen on an earlier visit
		// does not carry into this one.
		SharedPreferences curprefs = getSharedPreferences(
				"preferences", MODE_PRIVATE);
		SharedPreferences.Editor prefseditor = curprefs.edit();
		prefseditor.putString("cust_id_search", "");
		prefseditor.commit();

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Daily Schedule List");

		SharedPreferences current_user = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type_1 = current_user.getString("login_type_1", "");

		SharedPreferences customer_search = getSharedPreferences("preferences", MODE_PRIVATE);
		salesman_id = customer_search.getString("user_id", "");

		atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);

		MyArrList_Customer = new ArrayList<HashMap<String, Object>>();

		footer();
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		// Network Connection
		cd = new ClassConnectionDetector(getApplicationContext());



		tv_target_for = (TextView)findViewById(R.id.tv_target_for);
		tv_target_for_month_amount = (TextView)findViewById(R.id.tv_target_for_month_amount);
		tv_status_for_month = (TextView)findViewById(R.id.tv_status_for_month);

		tv_average_daily_sales_required = (TextView)findViewById(R.id.tv_average_daily_sales_required);
		tv_amount_average_daily_sales_required = (TextView)findViewById(R.id.tv_amount_average_daily_sales_required);
		tv_status_average_daily_sales_required = (TextView)findViewById(R.id.tv_status_average_daily_sales_required);

		tv_achievement_upto_date = (TextView)findViewById(R.id.tv_achievement_upto_date);
		tv_amount_achievement_upto_date = (TextView)findViewById(R.id.tv_amount_achievement_upto_date);
		tv_achievement_average_upto = (TextView)findViewById(R.id.tv_achievement_average_upto);
		tv_amount_achievement_average_upto = (TextView)findViewById(R.id.tv_amount_achievement_average_upto);
		
		//Asynctask
		// Check for internet connection
		if (cd.isConnectingToInternet()) {
			// start background task to read JSON data
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new fetch_daily_schedule().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new fetch_daily_schedule().execute();
		} else {
			// Without a connection the figures are never fetched and the views keep their layout
			// text; nothing here retries later.
			Toast.makeText(getApplicationContext(),
					"No Internet Connection..!!", Toast.LENGTH_SHORT)
			.show();
		}
		
		
		atv_customer.addTextChangedListener(new TextWatcher() {

			// Trimmed length of the customer text, so text made only of spaces counts as empty.
			private int cust_len;

			// The Handler is created on the main thread, so mFilterTask runs there too. Removing
			// and reposting it on each edit debounces typing: keys at 0 ms and 300 ms give a
			// single fetch at 1300 ms.
			private Handler mHandler = new Handler();
			Runnable mFilterTask = new Runnable() {

				@Override
				public void run() {
					if (cd.isConnectingToInternet()) {

						MyArrList_Customer.clear();
						list_customer.clear();
						// Customer fetches start only while flag_asynktask is 0; each fetch
						// replaces the contents of MyArrList_Customer when it finishes, and the
						// clears above drop old matches while the new fetch runs.
						if (flag_asynktask == 0) {

							new fetch_customer_task_salesman().execute();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connection..!!",
								Toast.LENGTH_SHORT).show();
					}
				}
			};

			@Override
			public void afterTextChanged(Editable s) {

				// afterTextChanged also fires for setText calls made by code, such as the one in
				// the suggestion click handler, not only for typing.
				cust_len = atv_customer.getText().toString().trim()
				.length();
				// flag is 0 while no customer has been picked and 1 right after a suggestion is
				// chosen, until the text is edited again.
				if (flag == 0) {

					if (cust_len > 0) {
						mHandler.removeCallbacks(mFilterTask);
						mHandler.postDelayed(mFilterTask, 1000);
					} else {
						// Empty text cancels any queued search and empties both lists, so no stale
						// suggestions remain.
						MyArrList_Customer.clear();
						list_customer.clear();
						mHandler.removeCallbacks(mFilterTask);
					}

				} else if (flag == 1) {
					// Any edit after a pick drops that pick, so the search no longer filters by it.
					flag = 0;
					getSharedPreferences("preferences", MODE_PRIVATE).edit().putString("cust_id_search", "").commit();
					mHandler.removeCallbacks(mFilterTask);
					if (cust_len > 0)
						mHandler.postDelayed(mFilterTask, 1000);
				}

				// setOnKeyListener keeps one listener, so setting it again on every text change
				// replaces the old one instead of stacking listeners.
				atv_customer.setOnKeyListener(new View.OnKeyListener() {

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// Returning false while the suggestion popup is open leaves the key to the
						// default handling, so the dropdown can use it.
						if (atv_customer.isPopupShowing()) {
							return false;
						}
						MyArrList_Customer.clear();
						list_customer.clear();
						cust_len = atv_customer.getText().toString().trim()
						.length();
						// Any key outside the popup resets flag to 0, so results from the next
						// fetch are shown as suggestions again.
						flag = 0;

						if (cust_len == 0) {

							MyArrList_Customer.clear();
							mHandler.removeCallbacks(mFilterTask);
							// When the box is empty the soft keyboard is hidden, using whichever
							// view has focus.
							View view = getCurrentFocus();
							if (view != null) {
								InputMethodManager imm = (InputMethodManager) getSystemService(
										Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										view.getWindowToken(), 0);
							}
						} else {
							MyArrList_Customer.clear();
							mHandler.removeCallbacks(mFilterTask);
							mHandler.postDelayed(mFilterTask, 1000);
						}
						return false;
					}
				});
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		tv_from_date = (TextView) findViewById(R.id.tv_from_date);
		tv_to_date = (TextView) findViewById(R.id.tv_to_date);

		// get a Calendar object with current time
		Calendar cal = Calendar.getInstance();
		System.out.println("Current time => " + cal.getTime());

		// The first date text is zero padded as dd/MM/yyyy; dates later chosen in the pickers are
		// not padded.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String strDate = sdf.format(cal.getTime());
		tv_from_date.setText(strDate);
		tv_to_date.setText(strDate);

		// Every touch event calls showDialog, but a managed dialog is built by onCreateDialog only
		// once per id and then reused, so the picker keeps its state between openings.
		tv_from_date.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showDialog(999);
				return false;
			}
		});

		tv_to_date.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showDialog(111);
				return false;
			}
		});
	}

	/**
	 * These ids must match the literals 999 and 111 passed to showDialog by the date fields' touch
	 * listeners.
	 */
	static final int DATE_DIALOG_ID = 999;
	static final int DATE_DIALOG_ID1 = 111;

	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar mcurrentDate = Calendar.getInstance();
		switch (id) {
		case DATE_DIALOG_ID:
			mcurrentDate = Calendar.getInstance();
			int mYear = mcurrentDate.get(Calendar.YEAR);
			int mMonth = mcurrentDate.get(Calendar.MONTH);
			int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

			return new DatePickerDialog(this, datePickerListener, mYear,
					mMonth, mDay);
		case DATE_DIALOG_ID1:
			mcurrentDate = Calendar.getInstance();
			int mYear1 = mcurrentDate.get(Calendar.YEAR);
			int mMonth1 = mcurrentDate.get(Calendar.MONTH);
			int mDay1 = mcurrentDate.get(Calendar.DAY_OF_MONTH);
			return new DatePickerDialog(this, datePickerListener1, mYear1,
					mMonth1, mDay1);

		}
		// Any other id gives no dialog.
		return null;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			// DatePicker months are zero based: day 5 of month index 2 becomes "5/3/" followed by
			// the year, with no leading zeros.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			String formatdate = day1 + "/" + month1 + "/" + year1;

			tv_from_date.setText(formatdate);
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);

			String formatdate = day1 + "/" + month1 + "/" + year1;

			tv_to_date.setText(formatdate);
		}
	};

	/**
	 * Each footer link starts its screen and finishes this one, so pressing back there does not
	 * return here.
	 */
	public void footer() {
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

		ll_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActSalesmanDailyScheduleMaster.this,
						ActSalesmanSubDashboard.class);
				startActivity(i);
				finish();

			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActSalesmanDailyScheduleMaster.this,
						ActAboutUs.class);
				startActivity(i);
				finish();
			}
		});

		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActSalesmanDailyScheduleMaster.this,
						ActContactUs.class);
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {

		// The dates are passed as the text shown in the fields, in whichever format they hold, as
		// extras "from_date" and "to_date".
		if (v.getId() == R.id.btn_search) {

			if (cd.isConnectingToInternet()) {
				String from_date = tv_from_date.getText().toString().trim();
				String to_date = tv_to_date.getText().toString().trim();
				Intent intent = new Intent(this,
						ActSalesmanDailyScheduleList.class);
				intent.putExtra("from_date", from_date);
				intent.putExtra("to_date", to_date);
				startActivity(intent);

			} else {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection.!", Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is intercepted so it always opens the sub dashboard and finishes this screen,
		// instead of only closing it.
		case KeyEvent.KEYCODE_BACK:
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent intent = new Intent(
				ActSalesmanDailyScheduleMaster.this,
				ActSalesmanSubDashboard.class);
		startActivity(intent);
		finish();
	}

	public int flag_asynktask = 0;

	// AsyncTask for fetch daily schedule
	class fetch_daily_schedule extends AsyncTask<String, Void, String> {
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns; onPostExecute
		 * dismisses that one.
		 */
		ProgressDialog dialog = new ProgressDialog(
				ActSalesmanDailyScheduleMaster.this);

		protected void onPreExecute() {
			super.onPreExecute();
			
			// The dialog can be cancelled, and cancelling cancels the task. A cancelled AsyncTask
			// skips onPostExecute, so the views then keep their layout text and no toast appears.
			dialog = ProgressDialog.show(ActSalesmanDailyScheduleMaster.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
	            @Override
	            public void onCancel(DialogInterface dialog) {
	                fetch_daily_schedule.this.cancel(true);
	            }
	        });
			 // Only the back key can cancel the dialog, not a tap outside it.
			 dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... params) {



			exceptionToBeThrown = null;
			SharedPreferences curprefs = getSharedPreferences(
					"preferences", MODE_PRIVATE);
			// The id is read again from preferences here, not taken from the salesman_id field.
			String sales_person_id = curprefs.getString("user_id", "");
			String fetch_daily_sales_schedule = ClassGlobal.base_url+"/salesman_daily_schedule";

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("user_id", sales_person_id));

				// Creating service handler class instance
				ServiceHandler sh = new ServiceHandler();

				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(fetch_daily_sales_schedule,
						ServiceHandler.POST, nameValuePairs);

				// A null response is recorded as a failure; the fields keep whatever values an
				// earlier run left, null on the first run.
				if (jsonStr != null) {
					try {
						JSONObject jsonObj1 = new JSONObject(jsonStr);

						// getString throws JSONException on a missing key. Fields read before that
						// key hold new values and the rest keep old ones, but the recorded
						// exception makes onPostExecute show only the toast.
						salesAchievTarget = jsonObj1.getString("salesAchievTarget");
						targetForMonth = jsonObj1.getString("targetForMonth");
						targetStatus = jsonObj1.getString("targetStatus");
						avgStatus = jsonObj1.getString("avgStatus");
						avgSaleAchiev = jsonObj1.getString("avgSaleAchiev");
						avgDailySale = jsonObj1.getString("avgDailySale");
						currentMonthS = jsonObj1.getString("currentMonthS");
						upto_date = jsonObj1.getString("upto_date");

						
					} catch (JSONException eg) {
						eg.printStackTrace();
						exceptionToBeThrown = eg;
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}

			} catch (Exception e) {
				// Catches anything else thrown while building or sending the request, so no
				// failure escapes the background thread.
				exceptionToBeThrown = e;
			}

			// The result is unused; all data reaches onPostExecute through the activity fields.
			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Read once here, on the main thread, after doInBackground has finished.
			Exception exceptionToBeThrown1 = exceptionToBeThrown;

			try {
				if (dialog != null) {
					if(dialog.isShowing()){
						dialog.dismiss();
					}

				}
			} catch (IllegalArgumentException ex) {

			}  catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// The field is cleared in finally, so it is null after this step even if dismiss
				// throws.
				dialog = null;
			}
			if (exceptionToBeThrown1 != null) {
				// Every failure, including a parse error, shows the same connection message.
				Toast.makeText(getApplicationContext(),
						"No Internet connection..!!!", Toast.LENGTH_SHORT)
				.show();
				return;
			}
			// Only the two status strings get a "-" placeholder; a failed fetch shows a message
			// and returns above, leaving the views with their layout text.
			targetStatus = targetStatus != null  ?targetStatus:"-";
			avgStatus = avgStatus != null ?avgStatus:"-";
			
			// Each value is set as received; a JSON null comes back from getString as the text
			// "null".
			tv_target_for.setText("Target For "+currentMonthS+" Month");
			tv_target_for_month_amount.setText(targetForMonth);
			tv_status_for_month.setText(targetStatus);
			
			tv_amount_average_daily_sales_required.setText(avgDailySale);
			tv_status_average_daily_sales_required.setText(avgStatus);
			
			tv_amount_achievement_upto_date.setText(salesAchievTarget);
			tv_amount_achievement_average_upto.setText(avgSaleAchiev);
			
			tv_achievement_upto_date.setText("Achievement upto date "+upto_date);
			tv_achievement_average_upto.setText("Average upto date "+upto_date);
			
			

			// Any "-" in a status turns it red, otherwise it is green: "-1200" is red, "350" is
			// green, and the "-" placeholder is red.
			if(targetStatus.contains("-")){
				tv_status_for_month.setTextColor(Color.parseColor("#F00F00"));
			}
			else{
				tv_status_for_month.setTextColor(Color.parseColor("#2E8B57"));
			}
			if(avgStatus.contains("-")){
				tv_status_average_daily_sales_required.setTextColor(Color.parseColor("#F00F00"));
			}
			else{
				tv_status_average_daily_sales_required.setTextColor(Color.parseColor("#2E8B57"));
			}

		}
	}
//End Asynctask
	

	// async task for customer fetch
	class fetch_customer_task_salesman extends AsyncTask<String, Void, String>
	{

		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanDailyScheduleMaster.this);

		/**
		 * Filled on the background thread and copied into MyArrList_Customer only in
		 * onPostExecute, on the main thread, so the shared list is not changed while the task
		 * runs.
		 */
		private final ArrayList<HashMap<String, Object>> fetchedCustomers = new ArrayList<HashMap<String, Object>>();

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... params) {

			// The query is the full untrimmed text in the box when the task starts, which can
			// differ from the text that queued it.
			String cust_name = atv_customer.getText().toString();

			// Resetting the shared exception here also clears any failure recorded earlier by the
			// other task.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url+"/get_customers_assigned_to_salesman";

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("salesman_id",
						salesman_id));
				nameValuePairs.add(new BasicNameValuePair("cust_name", cust_name));

				// Creating service handler class instance
				ServiceHandler sh = new ServiceHandler();

				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);

				if (jsonStr != null) {
					try {
						// The response must be a JSON array. Each object needs all twelve keys; a
						// missing key throws, which ends the loop but keeps the customers parsed
						// before it.
						JSONArray customers = new JSONArray(jsonStr);

						// looping through all customers
						for (int j = 0; j < customers.length(); j++) {
							JSONObject c = customers.getJSONObject(j);

							String customer_id = c.getString("fld_cust_id");
							String customer_code = c.getString("fld_cust_code");
							String customer_name = c.getString("fld_cust_name");
							String add1 = c.getString("fld_add1");
							String add2 = c.getString("fld_add2");
							String dist = c.getString("fld_dist");
							String state = c.getString("fld_state");
							String telephone = c.getString("fld_telephone");
							String mobile = c.getString("fld_mobile");
							String email = c.getString("fld_email");
							String PartyName = c.getString("fld_PartyName");
							// The landmark value is stored under "fld_area_name", the key the
							// suggestion text reads later.
							String area_name = c.getString("fld_landmark");

							// tmp hash map for single customer
							HashMap<String, Object> customer_list = new HashMap<String, Object>();

							// adding each child node to HashMap

							customer_list.put("fld_cust_id", customer_id);
							customer_list.put("fld_cust_code", customer_code);
							customer_list.put("fld_cust_name", customer_name);
							customer_list.put("fld_add1", add1);
							customer_list.put("fld_add2", add2);
							customer_list.put("fld_dist", dist);
							customer_list.put("fld_state", state);
							customer_list.put("fld_telephone", telephone);
							customer_list.put("fld_mobile", mobile);
							customer_list.put("fld_email", email);
							customer_list.put("fld_PartyName", PartyName);
							customer_list.put("fld_area_name", area_name);

							// adding customer to customer list
							fetchedCustomers.add(customer_list);

						}
					} catch (JSONException eg) {
						eg.printStackTrace();
						exceptionToBeThrown = eg;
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

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception ex) {
			} finally {
				dialog = null;
			}

			try {
				dialog = null;
				// On error the toast is shown, but execution continues, so any customers parsed
				// before the failure are still offered.
				if (exceptionToBeThrown != null) {
					Toast.makeText(getApplicationContext(),
							"No Internet connection..!!!", Toast.LENGTH_SHORT)
					.show();
				}

				// Copying the results in here runs on the main thread, after the lists were
				// cleared when this search was queued.
				atv_customer.setEnabled(true);
				MyArrList_Customer.clear();
				MyArrList_Customer.addAll(fetchedCustomers);
				list_customer.clear();
				for (int j = 0; j < MyArrList_Customer.size(); j++) {
					String ctitle = MyArrList_Customer.get(j)
							.get("fld_PartyName").toString();
					String cId = MyArrList_Customer.get(j).get("fld_cust_id")
							.toString();
					String cust_code = MyArrList_Customer.get(j)
							.get("fld_cust_code").toString();
					String cust_dist = MyArrList_Customer.get(j).get("fld_dist")
							.toString();
					String cust_area = MyArrList_Customer.get(j)
							.get("fld_area_name").toString();
					// One suggestion per customer: code "C01", party "Alpha Stores", area "Market"
					// and district "North" give "C01\nAlpha Stores\nMarket, North".
					list_customer.add(cust_code + "\n" + ctitle + "\n"
							+ cust_area + ", " + cust_dist);
				}

				if (list_customer.size() > 0) {
					AutoCompleteTextView autoCompView = (AutoCompleteTextView) findViewById(R.id.atv_customer);
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							ActSalesmanDailyScheduleMaster.this,
							R.layout.custom_drop_down, list_customer);
					// A threshold of one character lets the dropdown appear as soon as the box
					// holds any text.
					autoCompView.setThreshold(1);
					// suggestions are shown only while no customer has been picked
					if (flag == 0) {
						try {
							autoCompView.setAdapter(adapter);
							autoCompView.showDropDown();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// The click listener is set even when flag is 1 and the adapter was left
					// unchanged, so the last adapter shown stays clickable.
					autoCompView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								android.view.View v, int position,
								long id) {

							// The clicked text is looked up in list_customer, which was built
							// from MyArrList_Customer in the same order.
							int index = list_customer.indexOf(parent.getItemAtPosition(position));
							// indexOf returns the first match, so two customers with identical
							// suggestion text both resolve to the first one's id and name.
							String id1 = MyArrList_Customer.get(
									index).get(("fld_cust_id"))
									.toString().trim();
							String name1 = MyArrList_Customer.get(
									index)
									.get(("fld_PartyName")).toString()
									.trim();

							// setText runs while flag is still 0, so afterTextChanged queues a new
							// search for the party name; flag is set to 1 a few lines below.
							atv_customer.setText(name1);

							SharedPreferences curprefs = getSharedPreferences(
									"preferences", MODE_PRIVATE);
							SharedPreferences.Editor prefseditor = curprefs.edit();
							// The chosen id is saved with commit(), so the write is finished
							// before this handler returns.
							prefseditor.putString("cust_id_search",
									id1);
							prefseditor.commit();
							atv_customer.dismissDropDown();
							// Both lists are cleared after a pick and flag is set to 1, so the
							// search queued by setText does not reopen the dropdown for the
							// chosen name.
							list_customer.clear();
							MyArrList_Customer.clear();
							flag = 1;
						}
					});

				} else if (exceptionToBeThrown == null) {

					// This message appears only when the fetch succeeded and returned no
					// customers; failures show the connection toast instead.
					Toast.makeText(getApplicationContext(),
							"No Customer Found", Toast.LENGTH_SHORT).show();

				}

			} catch (Exception ex) {
			}
		}
	}
}
