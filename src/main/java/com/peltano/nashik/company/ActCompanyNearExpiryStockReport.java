/*
 * Shows a near-expiry stock report for the logged-in user, filtered by company, branch and an
 * up-to date, and can ask the server to mail the report as a PDF. On start, a chain of background
 * tasks runs: the company list loads, then 500 ms later the branch list, then 500 ms later the
 * report itself. The spinner listeners write the chosen company_id and branch_id to the
 * "preferences" store. The report and mail tasks read those ids back, together with user_id and
 * the date field's text. Report rows sit in one shared list that the adapter reads directly, so a
 * task fills that list on the main thread and then calls notifyDataSetChanged.
 */
package com.peltano.nashik.company;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.InputStream;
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

/**
 * Activity that owns every view and list used by the nested tasks and the adapter. Those are inner
 * classes, so they read and write these fields directly.
 */
@SuppressLint("SimpleDateFormat")
public class ActCompanyNearExpiryStockReport extends Activity implements
		OnClickListener {

	private TextView txt_total_amount, txt_header,txt_no_record;;
	private EditText et_date;
	private ListView list_near_expiry;
	/**
	 * Id passed to showDialog by the date field's touch listener and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	private Button btn_search, btn_mail_pdf;
	/**
	 * Replaced with a new instance on each report run. Every instance reads
	 * MyArrList_Expiry_Stock, so the data itself stays in one place.
	 */
	private LazyImageLoader_monthly_sales adapter;
	private LinearLayout ll_about_us, ll_contact_us, ll_home;
	/**
	 * Company labels for the spinner, with "ALL" at index 0. MyArrList_COMPANY_id holds "label,id"
	 * strings in the same order, so index i in one list matches index i in the other.
	 */
	ArrayList<String> MyArrList_COMPANY = null;
	ArrayList<String> MyArrList_COMPANY_id = null;
	String formattedDate;
	/**
	 * Report rows, one map per server row keyed by the server's field names. The adapter counts
	 * and reads this list; the report task's onPostExecute is what fills it.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Expiry_Stock;
	private Spinner company_spinner;
	Spinner branch_spinner;
	/**
	 * Branch labels with "All" at index 0, paired by index with the "label,id" strings in
	 * MyArrList_Branches_id.
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();
	/**
	 * Shared by the company, branch and report tasks. Each resets it at the start of
	 * doInBackground, and the company and branch tasks stop in onPostExecute when it is set.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Checked before every task start. With no connection a toast is shown and nothing is fetched.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);

	/**
	 * Sum of NPRAmt over the rows currently loaded. The report task resets it, and its
	 * onPostExecute sets and shows it.
	 */
	private Double tot_npr = 0.0;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_near_expiry_stock_report);
		// Contact Us Image button
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		// About Us Image Button
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		// Home Image Button
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		// Set on Click Listener for Contact Us Button
		ll_contact_us.setOnClickListener(this);
		// Set on Click Listener for About Us Button
		ll_about_us.setOnClickListener(this);
		// Set on Click Listener for Home Button
		ll_home.setOnClickListener(this);
		branch_spinner = (Spinner) findViewById(R.id.branch_spinner);
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("CHEMIST EXPIRY REPORT");
		MyArrList_COMPANY = new ArrayList<String>();
		MyArrList_COMPANY_id = new ArrayList<String>();
		MyArrList_Expiry_Stock = new ArrayList<HashMap<String, Object>>();
		btn_mail_pdf = (Button) findViewById(R.id.btn_mail_pdf);
		btn_mail_pdf.setOnClickListener(this);
		company_spinner = (Spinner) findViewById(R.id.company_spinner);
		list_near_expiry = (ListView) findViewById(R.id.list_near_expiry);
		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
		adapter = new LazyImageLoader_monthly_sales(
				ActCompanyNearExpiryStockReport.this);
		Calendar c = Calendar.getInstance();

		et_date = (EditText) findViewById(R.id.et_date);
		// The date field starts as today in ClassGlobal.dateFormat. Picked dates use an unpadded
		// day-month-year form, and the tasks send whichever text the field holds.
		SimpleDateFormat df = new SimpleDateFormat(ClassGlobal.dateFormat);
		String formattedDate = df.format(c.getTime());
		et_date.setText(formattedDate);
		// Any touch on the field opens the picker. Returning false lets the EditText go on
		// handling the touch as usual.
		et_date.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				showDialog(DATE_DIALOG_ID);

				return false;
			}
		});
		txt_total_amount = (TextView) findViewById(R.id.txt_total_amount);
		// Starts the load chain: companies, then branches, then the report. Without a connection
		// none of it runs, and only the search button can load the report later.
		if (cd.isConnectingToInternet()) {
			// On Honeycomb and later, the thread pool executor lets this task run alongside other
			// AsyncTasks instead of queueing behind them.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				new fetch_company_task().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new fetch_company_task().execute();
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"No Inteenet Connection..!!!", Toast.LENGTH_SHORT).show();
		}

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs from showDialog are built once per id, so the picker starts at today
		// only on its first show; later shows reuse the same dialog.
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when a date is set, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			String year1 = String.valueOf(selectedYear);
			// DatePicker months are zero-based, so month index 2 becomes "3". Day and month are
			// not zero-padded, so day 5 of that month gives "5-3-" followed by the year.
			String month1 = String.valueOf(selectedMonth + 1);
			String date_picked = selectedDay + "-" + month1 + "-" + year1;
			et_date.setText(date_picked);
		}
	};

	/**
	 * Routes clicks by view id. Each navigation branch finishes this activity after starting the
	 * next one.
	 */
	@Override
	public void onClick(View v) {
		// Checking Condition for click of Home button
		if (v.getId() == R.id.ll_home) {
			// Adding Intent to Switch the Dashboard
			Intent intent = new Intent(ActCompanyNearExpiryStockReport.this,
					ActCompanySubDashboard.class);
			startActivity(intent);
			finish();
		}
		// Checking Condition for click of About Us
		else if (v.getId() == R.id.ll_about_us) {
			// Adding intent to open AboutUs Activity
			Intent i = new Intent(ActCompanyNearExpiryStockReport.this,
					ActAboutUs.class);
			startActivity(i);
			finish();
		}
		// Checking Condition for click of Contact Us Button
		else if (v.getId() == R.id.ll_contact_us) {
			// Adding Intent to Switch the ContactUs Activity
			Intent i = new Intent(ActCompanyNearExpiryStockReport.this,
					ActContactUs.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.btn_search) {

			// The run uses the company_id and branch_id last written by the spinner listeners, so
			// a spinner change only shows in the list after this search.
			if (cd.isConnectingToInternet()) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

					// The list is emptied before the task starts, and the task fills it again when
					// it finishes. The new adapter reads the same shared list.
					MyArrList_Expiry_Stock.clear();
					new fetch_near_expiry_stock().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);
					adapter = new LazyImageLoader_monthly_sales(
							ActCompanyNearExpiryStockReport.this);
					list_near_expiry.setAdapter(adapter);
				} else {
					MyArrList_Expiry_Stock.clear();
					new fetch_near_expiry_stock().execute();
					adapter = new LazyImageLoader_monthly_sales(
							ActCompanyNearExpiryStockReport.this);
					list_near_expiry.setAdapter(adapter);

				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection.!", Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.btn_mail_pdf) {
			// The mail request is built from the stored ids and the date field, not from the rows
			// on screen. It therefore follows the latest spinner choice even if the report was not
			// run again.
			if (cd.isConnectingToInternet()) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					new send_pdf_task().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					new send_pdf_task().execute();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection.!", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Below method is used if one wants to use Physical Hardware Back key to go
	 * back
	 * */
	// Back key listener
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking Condition for onkeyDown
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true below consumes the back key, so this screen is only left through
			// dialogOnBackPress.
			dialogOnBackPress();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// Setting on back pressed Dialog options
	protected void dialogOnBackPress() {
		// Intent to redirect to dashboard
		Intent intent = new Intent(ActCompanyNearExpiryStockReport.this,
				ActCompanySubDashboard.class);
		// Start the dashboard in a new task, clearing the back stack
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		// Destroying current Activity
		finish();
	}

	/**
	 * Loads the user's branches into branch_spinner, then schedules the first report run and
	 * installs the branch listener. doInBackground always returns null; failure is passed on
	 * through exceptionToBeThrown.
	 */
	class fetch_branch_task extends AsyncTask<String, Void, String> {

		public fetch_branch_task() {
		}

		private String url, line;
		private InputStream is;
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
		 */
		protected ProgressDialog dialog = new ProgressDialog(
				ActCompanyNearExpiryStockReport.this);
		private ArrayAdapter<String> dataAdapter;

		protected void onPreExecute() {

			super.onPreExecute();

			// Only the back key can cancel it, since outside touches are turned off below.
			// Cancelling calls cancel(true), and AsyncTask then runs onCancelled instead of
			// onPostExecute, so the spinner is never filled.
			dialog = ProgressDialog.show(
					ActCompanyNearExpiryStockReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_branch_task.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {

			exceptionToBeThrown = null;

			// fetch the branches available to the logged-in user
			url = ClassGlobal.base_url + "/get_branches_for_company_user";
			SharedPreferences pref = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);
			String user_id = pref.getString("user_id", "");

			try {
				// Building Parameters
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));

				ServiceHandler jsonParser = new ServiceHandler();

				String json = jsonParser.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);

				// A response that is not a JSON array fails here and lands in the outer catch.
				// That catch records the error, so onPostExecute returns early.
				JSONArray arr = new JSONArray(json);

				// One extra slot holds the "All" entry at index 0, so server row k goes to index
				// k+1. Example: three branches give arrays of length 4.
				String items[] = new String[arr.length() + 1];
				String items_id[] = new String[arr.length() + 1];

				if (json != null) {
					try {

						JSONArray branches = new JSONArray(json);
						for (int i = 0; i < arr.length() + 1; i++) {
							if (i == 0) {
								items[i] = "All";
								items_id[i] = "0";
							} else {
								branches.getJSONObject(i - 1);
								items[i] = branches.getJSONObject(i - 1)
										.getString("branch_name");
								items_id[i] = branches.getJSONObject(i - 1)
										.getString("branch_id");
							}

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}

				// Entries are appended. Each label also goes into MyArrList_Branches_id as
				// "label,id", for example "Main,12".
				for (int i = 0; i < items.length; i++) {
					MyArrList_Branches.add(items[i]);

					MyArrList_Branches_id.add(items[i] + "," + items_id[i]);
				}

				// The adapter is built on the background thread but only attached to the spinner
				// in onPostExecute.
				dataAdapter = new ArrayAdapter<String>(
						ActCompanyNearExpiryStockReport.this,
						R.layout.spinner_item, MyArrList_Branches);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			} catch (Exception e) {

				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}

			return null;

		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if (dialog != null) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}

			// On any failure the spinner stays empty and the report is not started automatically.
			if (exceptionToBeThrown != null) {

				return;
			}

			try {

				// Setting the adapter selects index 0 ("All"). The listener below maps each later
				// choice to a stored branch_id.
				branch_spinner.setAdapter(dataAdapter);
				
				// Half a second later the first report run starts with whatever company_id and
				// branch_id are stored by then. Like the search button, it clears the shared rows
				// first, and it also zeroes the total.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (cd.isConnectingToInternet()) {
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

								MyArrList_Expiry_Stock.clear();
								tot_npr = 0.0;
								new fetch_near_expiry_stock()
										.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

								adapter = new LazyImageLoader_monthly_sales(
										ActCompanyNearExpiryStockReport.this);
								list_near_expiry.setAdapter(adapter);

							} else {

								MyArrList_Expiry_Stock.clear();
								tot_npr = 0.0;
								new fetch_near_expiry_stock().execute();

								adapter = new LazyImageLoader_monthly_sales(
										ActCompanyNearExpiryStockReport.this);
								list_near_expiry.setAdapter(adapter);

							}

						} else {
							Toast.makeText(getApplicationContext(),
									"No Internet Connection..!!",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, 500);
				
				// Writes the chosen branch id and its position to preferences. It does not fetch
				// the report again; that happens only on search.
				branch_spinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							private int branch_position;
							private String str_branch;
							private String str_branch_id;

							@Override
							public void onItemSelected(
									AdapterView<?> parentView, View selectedItemView,
									int position, long id) {
								SharedPreferences sp;
								// Index 0 is "All", stored as id "0" with position "0" without any
								// lookup.
								if (position == 0) {
									sp = getSharedPreferences("preferences",
											Context.MODE_PRIVATE);
									Editor edt = sp.edit();
									edt.putString("branch_id", "0");
									edt.commit();
									sp = getSharedPreferences("preferences",
											Context.MODE_PRIVATE);
									edt = sp.edit();
									edt.putString("branch_position", "0");
									edt.commit();
								} else {

									// str_branch_id starts as the label and is replaced by the id
									// part when a match is found. If nothing matches, the label
									// itself is stored.
									str_branch = parentView.getItemAtPosition(
											position).toString();
									str_branch_id = parentView
											.getItemAtPosition(position)
											.toString();
									// Example: label "Main" checks every entry containing "Main".
									// "Main Road,15" is skipped because its first part differs,
									// while "Main,12" gives id "12". When two entries share a
									// label, the last one wins.
									String branch_parts[] = str_branch.split(",");
									for (int i = 0; i < MyArrList_Branches
											.size(); i++) {
										if (MyArrList_Branches_id
												.get(i)
												.toString()
												.contains(str_branch)) {
											String entry_parts[] = MyArrList_Branches_id
													.get(i).toString()
													.split(",");
											if (branch_parts[0]
													.equals(entry_parts[0])) {
												str_branch_id = entry_parts[1];
												branch_position = branch_spinner
														.getSelectedItemPosition();
											}
										}
									}

									sp = getSharedPreferences("preferences",
											Context.MODE_PRIVATE);
									Editor edt = sp.edit();
									edt.putString("branch_id", str_branch_id);
									edt.commit();
									sp = getSharedPreferences("preferences",
											Context.MODE_PRIVATE);
									edt = sp.edit();
									edt.putString("branch_position",
											String.valueOf(branch_position));
									edt.commit();
									// Only redraws the current rows, which still belong to the
									// previous selection.
									adapter.notifyDataSetChanged();
								}

							}

							@Override
							public void onNothingSelected(
									AdapterView<?> adapterView) {
								return;
							}

						});

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Fetches report rows for the stored company, branch and user up to the field's date. It
	 * collects them in its own list and total, and publishes both to the shared list and tot_npr
	 * only in onPostExecute on the main thread.
	 */
	class fetch_near_expiry_stock extends AsyncTask<String, Void, String> {

		/**
		 * Kept private to this task, so a parse failure midway leaves the shared list alone until
		 * onPostExecute decides what to show.
		 */
		private final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		private double rows_npr = 0.0;
		/**
		 * Set on a null response or any exception. This task checks it instead of
		 * exceptionToBeThrown, which other tasks also reset.
		 */
		private boolean failed = false;

		ProgressDialog dialog = new ProgressDialog(
				ActCompanyNearExpiryStockReport.this);

		protected void onPreExecute() {

			super.onPreExecute();

			// If the user cancels with back, onPostExecute is skipped. The shared list then stays
			// as the caller cleared it, and the total text is not updated.
			dialog = ProgressDialog.show(
					ActCompanyNearExpiryStockReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_near_expiry_stock.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {

			exceptionToBeThrown = null;

			// Zeroes the shared total while the run is in progress; onPostExecute writes the final
			// value.
			tot_npr = 0.0;

			SharedPreferences pref = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);
			// Ids come from preferences written by the spinner listeners. An unset key is sent as
			// an empty string.
			String comp_id = pref.getString("company_id", "");
			String branch_id = pref.getString("branch_id", "");
			pref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
			String user_id = pref.getString("user_id", "");
			
			// The field text is sent as typed or picked, with no reformatting.
			String upto_date = et_date.getText().toString();

			String url = ClassGlobal.base_url + "/get_near_expiry_stock_ajax";
			try {
				// Building Parameters
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("comp_id", comp_id));
				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
				nameValuePairs
						.add(new BasicNameValuePair("upto_date", upto_date));
				nameValuePairs.add(new BasicNameValuePair("branch_id",
						branch_id));

				ServiceHandler jsonParser = new ServiceHandler();

				String json = jsonParser.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);
				JSONArray jsonOBJ_near_expiry;
				if (json != null) {
					try {

						jsonOBJ_near_expiry = new JSONArray(json);

						jsonOBJ_near_expiry = new JSONArray(json);
						// Each of the eleven keys must be present. getString throws JSONException
						// on a missing one, and that marks the whole run failed.
						for (int i = 0; i < jsonOBJ_near_expiry.length(); i++) {
							JSONObject c = jsonOBJ_near_expiry.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_prod_name",
									c.getString("fld_prod_name"));
							map.put("fld_unit_mesure",
									c.getString("fld_unit_mesure"));
							map.put("Stock", c.getString("Stock"));
							map.put("BatchNo", c.getString("BatchNo"));
							map.put("ExpDate", c.getString("ExpDate"));
							map.put("MRP", c.getString("MRP"));
							map.put("NPR", c.getString("NPR"));
							map.put("NPRAmt", c.getString("NPRAmt"));
							map.put("InvNo", c.getString("InvNo"));
							map.put("InvDate", c.getString("InvDate"));
							map.put("fld_branch_name",
									c.getString("fld_branch_name"));

							// Row i is added at index i, since this task's own list starts empty.
							rows.add(map);

							// Example: NPRAmt values "120.5" and "79.25" add up to 199.75. A value
							// that is not numeric throws, which the outer catch records, and the
							// rows added before it are then dropped.
							rows_npr = rows_npr
									+ Double.parseDouble(rows
											.get(i).get("NPRAmt").toString());

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
						failed = true;
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
					failed = true;
				}
			} catch (Exception e) {
				exceptionToBeThrown = e;
				failed = true;
			}
			return null;

		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if ((dialog != null) && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {

			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// On failure nothing partial is shown: the list empties, the total becomes "Rs.0.0/-"
			// and a toast appears.
			if (failed) {
				rows.clear();
				rows_npr = 0.0;
				Toast.makeText(getApplicationContext(),
						"Unable to load report..!!", Toast.LENGTH_SHORT).show();
			}
			// Replaces the shared list's contents rather than the list itself. The adapter holds
			// no copy and reads this list on every getCount and getView.
			MyArrList_Expiry_Stock.clear();
			MyArrList_Expiry_Stock.addAll(rows);
			tot_npr = rows_npr;
			adapter.notifyDataSetChanged();

			// Update ui in this block
			if (MyArrList_Expiry_Stock.size() > 0) {
				list_near_expiry.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				// Two decimals: 199.75 shows as "Rs.199.75/-" and 1234.5 as "Rs.1234.50/-".
				txt_total_amount.setText("Rs."
						+ String.format("%.2f", tot_npr) + "/-");
			} else {
				// When there are no rows, the no-record text replaces the list; this also happens
				// after a failed run.
				list_near_expiry.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				txt_total_amount.setText("Rs.0.0/-");
			}
		}
	}

	/**
	 * Binds MyArrList_Expiry_Stock to the list rows. getItem and getItemId both return the
	 * position, so callers must index the shared list themselves.
	 */
	class LazyImageLoader_monthly_sales extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_monthly_sales(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Expiry_Stock.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			try {

				ViewHolder holder;
				// Rows are inflated only when no recycled view is offered. The holder keeps the
				// looked-up views in the row's tag, so recycled rows skip findViewById.
				if (convertView == null) {
					view = inflater.inflate(R.layout.list_near_expiry_stock,
							null);
					holder = new ViewHolder();

					holder.txt_name = (TextView) view
							.findViewById(R.id.txt_name);

					holder.txt_packing = (TextView) view
							.findViewById(R.id.txt_packing);

					holder.txt_Stock = (TextView) view
							.findViewById(R.id.txt_Stock);
					holder.txt_BatchNo = (TextView) view
							.findViewById(R.id.txt_BatchNo);
					holder.txt_ExpDate = (TextView) view
							.findViewById(R.id.txt_ExpDate);
					holder.txt_MRP = (TextView) view.findViewById(R.id.txt_MRP);
					holder.txt_NPR = (TextView) view.findViewById(R.id.txt_NPR);
					holder.txt_NPRAmt = (TextView) view
							.findViewById(R.id.txt_NPRAmt);
					holder.txt_InvNo = (TextView) view
							.findViewById(R.id.txt_InvNo);

					holder.txt_InvDate = (TextView) view
							.findViewById(R.id.txt_InvDate);

					holder.txt_branch_name = (TextView) view
							.findViewById(R.id.txt_branch_name);
					holder.txt_sr_no = (TextView) view
							.findViewById(R.id.txt_sr_no);

					holder.tr_closing = (TableRow) view
							.findViewById(R.id.tr_closing);

					view.setTag(holder);

				} else
					holder = (ViewHolder) view.getTag();

				// getView only runs for positions below getCount, so this branch is the usual
				// path. It also keeps the list visible and the no-record text hidden.
				if (MyArrList_Expiry_Stock.size() > 0) {
					// Serial numbers are 1-based: position 0 shows "1".
					holder.txt_sr_no.setText(String.valueOf(position + 1));
					txt_no_record.setVisibility(View.GONE);
					list_near_expiry.setVisibility(View.VISIBLE);
					
					// ExpDate is expected as "YYYY-MM-DD" with an optional time after a space. It
					// is shown reversed as "DD-MM-YYYY". If it has fewer than three dash parts,
					// it is shown as it came.
					String exp_date = MyArrList_Expiry_Stock
							.get(position).get("ExpDate").toString();
					String exp_split[] = exp_date.split(" ");
					String exp_date_parts[] = exp_split[0].split("-");
					
					
					holder.txt_name.setText(MyArrList_Expiry_Stock
							.get(position).get("fld_prod_name").toString());
					holder.txt_packing
							.setText(MyArrList_Expiry_Stock.get(position)
									.get("fld_unit_mesure").toString());
					holder.txt_Stock.setText(MyArrList_Expiry_Stock.get(
							position).get("Stock").toString());
					holder.txt_BatchNo.setText(MyArrList_Expiry_Stock.get(
							position).get("BatchNo").toString());
					
					holder.txt_ExpDate.setText(exp_date_parts.length < 3 ? exp_date : exp_date_parts[2]+"-"+exp_date_parts[1]+"-"+exp_date_parts[0]);
					holder.txt_MRP.setText(MyArrList_Expiry_Stock.get(position)
							.get("MRP").toString());
					holder.txt_NPR.setText(MyArrList_Expiry_Stock.get(position)
							.get("NPR").toString());
					holder.txt_NPRAmt.setText(MyArrList_Expiry_Stock.get(
							position).get("NPRAmt").toString());
					holder.txt_InvNo.setText(MyArrList_Expiry_Stock.get(
							position).get("InvNo").toString());
					holder.txt_branch_name.setText(MyArrList_Expiry_Stock
							.get(position).get("fld_branch_name").toString());
					holder.txt_InvDate.setText(MyArrList_Expiry_Stock.get(
							position).get("InvDate").toString());
				} else {
					
					txt_no_record.setVisibility(View.VISIBLE);
					list_near_expiry.setVisibility(View.GONE);
					
				}

				// Rows alternate colours by position. Even positions, including the first row, use
				// row2, and odd ones use row1.
				if (position % 2 == 0) {

					holder.tr_closing
							.setBackgroundResource(R.color.row2);
				} else {

					holder.tr_closing
							.setBackgroundResource(R.color.row1);
				}

			} catch (Exception ex) {
				// A missing key or a bad row value is caught here, so that row comes back only
				// partly filled and the list keeps drawing.
				ex.printStackTrace();
			}

			return view;
		}

		/**
		 * Cached views of one inflated row, stored as the row's tag.
		 */
		public class ViewHolder {
			public TextView txt_name, txt_packing, txt_Stock, txt_BatchNo,
					txt_ExpDate, txt_MRP, txt_NPR;
			public TextView txt_InvNo, txt_InvDate, txt_NPRAmt, txt_branch_name,
					txt_sr_no;
			public TableRow tr_closing;
		}

	}

	/**
	 * Loads the user's companies into company_spinner and installs the listener that stores the
	 * chosen company_id. After 500 ms it starts the branch task; if the load fails, the chain
	 * stops here.
	 */
	class fetch_company_task extends AsyncTask<String, Void, String> {

		public fetch_company_task() {
		}

		private String url, line;
		private InputStream is;
		protected ProgressDialog dialog = new ProgressDialog(
				ActCompanyNearExpiryStockReport.this);
		private ArrayAdapter<String> dataAdapter;

		protected void onPreExecute() {

			super.onPreExecute();

			dialog = ProgressDialog.show(
					ActCompanyNearExpiryStockReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_company_task.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {

			exceptionToBeThrown = null;

			// fetch the companies available to the logged-in user
			url = ClassGlobal.base_url + "/get_company";
			SharedPreferences pref = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);
			String user_id = pref.getString("user_id", "");
			try {
				// Building Parameters
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));

				ServiceHandler jsonParser = new ServiceHandler();

				String json = jsonParser.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);

				JSONArray arr = new JSONArray(json);

				// Index 0 is the added "ALL" entry with id "0", so company k from the server lands
				// at index k+1.
				String items[] = new String[arr.length() + 1];
				String items_id[] = new String[arr.length() + 1];

				if (json != null) {
					try {

						JSONArray companies = new JSONArray(json);
						for (int i = 0; i < arr.length() + 1; i++) {
							if (i == 0) {
								items[i] = "ALL";
								items_id[i] = "0";
							} else {
								companies.getJSONObject(i - 1);
								items[i] = companies.getJSONObject(i - 1)
										.getString("comp_name");
								items_id[i] = companies.getJSONObject(i - 1)
										.getString("comp_id");
							}

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}

				// Each pair goes into MyArrList_COMPANY_id as "label,id". The listener below
				// splits it at the last comma.
				for (int i = 0; i < items.length; i++) {
					MyArrList_COMPANY.add(items[i]);

					MyArrList_COMPANY_id.add(items[i] + "," + items_id[i]);
				}

				dataAdapter = new ArrayAdapter<String>(
						ActCompanyNearExpiryStockReport.this,
						R.layout.spinner_item, MyArrList_COMPANY);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			} catch (Exception e) {

				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}
			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}

			// On failure the spinner stays empty, and neither the branch list nor the report is
			// loaded.
			if (exceptionToBeThrown != null) {
				return;
			}

			try {
				company_spinner.setAdapter(dataAdapter);
				company_spinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							private String str_company;
							private int company_position;
							private String str_company_id;

							@Override
							public void onItemSelected(
									AdapterView<?> parentView, View selectedItemView,
									int position, long id) {

								// str_company_id starts as the label and keeps it if no entry
								// matches. A match replaces it with the id part.
								str_company = parentView.getItemAtPosition(
										position).toString();
								str_company_id = parentView.getItemAtPosition(
										position).toString();
								// Example: with entries "ALL,0", "Alpha,3" and "Alpha Two,7",
								// choosing "Alpha" at position 1 gives id "3". The entry at
								// position 2 also contains "Alpha" but fails the position check.
								for (int i = 0; i < MyArrList_COMPANY.size(); i++) {
									if (MyArrList_COMPANY_id.get(i).toString()
											.contains(str_company)) {
										String company_entry = MyArrList_COMPANY_id.get(i).toString();
										int sep = company_entry.lastIndexOf(',');
										// The part before the last comma must equal the label
										// exactly. This keeps a company whose name contains
										// another's name from taking that id.
										if (i == position && str_company.equals(company_entry.substring(0, sep))) {
											str_company_id = company_entry.substring(sep + 1);
											company_position = company_spinner
													.getSelectedItemPosition();
										}
									}
								}
								SharedPreferences pref = getSharedPreferences(
										"preferences", Context.MODE_PRIVATE);
								Editor edt = pref.edit();
								edt.putString("company_id", str_company_id);
								edt.commit();
								SharedPreferences pref1 = getSharedPreferences(
										"preferences", Context.MODE_PRIVATE);
								Editor edt1 = pref1.edit();
								edt1.putString("company_position",
										String.valueOf(company_position));
								edt1.commit();

							}

							@Override
							public void onNothingSelected(
									AdapterView<?> adapterView) {
								return;
							}

						});
				 
				// The branch task then starts the first report run after its own 500 ms delay. A
				// full start-up therefore waits at least one second before the report request is
				// sent.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						
						if (cd.isConnectingToInternet()) {
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
								new fetch_branch_task().executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								new fetch_branch_task().execute();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									"No Internet Connection..!!",
									Toast.LENGTH_SHORT).show();
						}

					}
				}, 500);
				
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Asks the server to build the near-expiry report as a PDF and mail it, then reports the
	 * outcome by toast based on the returned status.
	 */
	class send_pdf_task extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(
				ActCompanyNearExpiryStockReport.this);
		/**
		 * Set to "error" if the call or the parse fails. Any status other than the three handled
		 * below shows no message.
		 */
		private String status_pdf = "";

		protected void onPreExecute() {

			super.onPreExecute();

			dialog = ProgressDialog.show(
					ActCompanyNearExpiryStockReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							send_pdf_task.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				SharedPreferences pref = getSharedPreferences("preferences",
						Context.MODE_PRIVATE);
				String comp_id = pref.getString("company_id", "");
				String branch_id = pref.getString("branch_id", "");
				pref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
				String user_id = pref.getString("user_id", "");
				String upto_date = et_date.getText().toString();

				String url = ClassGlobal.base_url + "/exportNearExpiry_company";

				// Building Parameters
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				// Sends the same four fields as the report request, so the PDF covers the stored
				// selection and the current date text.
				nameValuePairs.add(new BasicNameValuePair("comp_id", comp_id));
				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
				nameValuePairs.add(new BasicNameValuePair("branch_id",
						branch_id));
				nameValuePairs.add(new BasicNameValuePair("upto_date", upto_date));
				ServiceHandler jsonParser = new ServiceHandler();

				String json = jsonParser.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs);
				JSONObject jsonOBJ = null;
				if (json != null) {
					try {
						jsonOBJ = new JSONObject(json);
						// A JSON object without "status" throws here and counts as "error".
						status_pdf = jsonOBJ.getString("status");

					} catch (JSONException e) {
						e.printStackTrace();
						status_pdf = "error";
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					status_pdf = "error";
				}
			} catch (Exception e) {
				e.printStackTrace();
				status_pdf = "error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if ((dialog != null) && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {

			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// status_pdf cannot be null here, since it starts as "" and getString returns a
			// string, so calling equals on it does not throw.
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
						"Error in sending Mail Address..!!", Toast.LENGTH_SHORT)
						.show();
			}

		}
	}

}
