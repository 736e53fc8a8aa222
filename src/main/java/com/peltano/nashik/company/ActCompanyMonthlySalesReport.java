/*
 * Shows a per-product monthly sales report for a chosen year, company and branch, with all data
 * loaded from the server over POST. onCreate resets the selection keys in the "preferences" store
 * to "0", fills the year spinner and starts fetch_company_task. When that finishes it fills the
 * company spinner and, 500 ms later, starts fetch_branch_task, which fills the branch spinner and,
 * another 500 ms later, starts fetch_monthly_stock. The spinner listeners write the chosen ids
 * into preferences, and the report and export tasks read them back from there, so the preferences
 * are the shared state between selecting and fetching. Report rows go into
 * MyArrList_Monthly_Sales, which the list adapter reads directly while also writing the month
 * totals into the footer labels.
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
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyMonthlySalesReport extends Activity implements View.OnClickListener {
	Spinner spinner_year;
	/**
	 * Year labels for spinner_year, newest first; the selected entry is sent as "year" by both the
	 * report fetch and the PDF export.
	 */
	ArrayList<String> years;
	int thisYear;
	private Spinner company_spinner, branch_spinner;
	/**
	 * Company display names and matching "name,id" strings, kept in the same order so one index
	 * points to the same company in both; index 0 is always the "ALL" entry with id "0".
	 */
	private static List<String> MyArrList_COMPANY, MyArrList_COMPANY_id;
	/**
	 * Checked before every network task is started; when there is no connection, a toast is shown
	 * and no task runs.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	private Button btn_search,btn_mail_pdf;
	private TextView txt_no_record, txt_header;
	private LinearLayout ll_contact_us, ll_about_us,ll_home;
	private ListView list_monthly_stock;
	/**
	 * Report rows, one map per product, keyed by the lowercase names set in fetch_monthly_stock;
	 * the list adapter reads this list directly, and it is cleared each time a report fetch
	 * starts.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Monthly_Sales;
	private LazyImageLoader_monthly_sales adapter;
	String result = null;
	private String branch_position;
	/**
	 * Branch names and "name,id" strings in the same order, index 0 being "All" with id "0"; both
	 * lists are created once with the activity and are appended to by fetch_branch_task.
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();
	/**
	 * Month totals as strings, taken by getView from the row it is currently binding and then
	 * parsed for the footer labels.
	 */
	public String tot_jan, tot_feb, tot_mar, tot_apr, tot_may, tot_jun,
			tot_jul, tot_aug, tot_sep, tot_oct, tot_nov, tot_dec;
	/**
	 * Footer labels for the twelve month totals, written in lakhs by getView or reset to zero when
	 * the report is empty.
	 */
	TextView amount_jan, amount_feb, amount_mar, amount_apr, amount_may,
			amount_jun, amount_jul, amount_aug, amount_sep, amount_oct,
			amount_nov, amount_dec;
	/**
	 * Failure flag shared by all the tasks: each doInBackground sets it to null at the start and
	 * stores any failure in it, and onPostExecute checks it to decide whether to use the result.
	 */
	Exception exceptionToBeThrown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every selection key is reset to "0", the id paired with the "ALL"/"All" entries, so the
		// first automatic report fetch asks for all companies and branches even before any spinner
		// listener has stored a choice.
		setContentView(R.layout.xml_company_monthly_sales_report);
		// storing selected company id, position and branch id , branch position
		// in shared preference
		SharedPreferences.Editor editor = getSharedPreferences("preferences",
				ActCompanyMonthlySalesReport.MODE_PRIVATE).edit();
		editor.putString("company_id", "0");
		editor.putString("company_position", "0");
		editor.putString("branch_id", "0");
		editor.putString("branch_position", "0");
		editor.commit();
		list_monthly_stock = (ListView) findViewById(R.id.list_monthly_stock);
		years = new ArrayList<String>();

		// For the current year Y the list holds 2012..Y, and reversing it puts Y at index 0, so
		// the current year is the default selection.
		thisYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 2012; i <= thisYear; i++) {
			years.add(Integer.toString(i));
		}
		Collections.reverse(years);

		ArrayAdapter adp1 = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, years);
		MyArrList_COMPANY = new ArrayList<String>();
		MyArrList_COMPANY_id = new ArrayList<String>();
		MyArrList_Monthly_Sales = new ArrayList<HashMap<String, Object>>();
		spinner_year = (Spinner) findViewById(R.id.spinner_year);
		spinner_year.setAdapter(adp1);
		company_spinner = (Spinner) findViewById(R.id.company_spinner);
		branch_spinner = (Spinner) findViewById(R.id.branch_spinner);
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Monthly Sales Report");
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		btn_mail_pdf = (Button) findViewById(R.id.btn_mail_pdf);
		btn_mail_pdf.setOnClickListener(this);
		// The adapter is only attached to the list when a report fetch starts, either from the
		// search button or after the branches have loaded.
		adapter = new LazyImageLoader_monthly_sales(
				ActCompanyMonthlySalesReport.this);
		// On API 11 and later, plain execute() runs AsyncTasks one at a time, so
		// THREAD_POOL_EXECUTOR is used to let this task run alongside others; on older versions
		// execute() already runs them in parallel.
		if (cd.isConnectingToInternet()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// The company lists are cleared before the task appends to them, so a rerun cannot
				// leave duplicate entries.
				MyArrList_COMPANY.clear();
				MyArrList_COMPANY_id.clear();
				new fetch_company_task().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				MyArrList_COMPANY.clear();
				MyArrList_COMPANY_id.clear();
				new fetch_company_task().execute();
			}
		} else {
			Toast.makeText(
					ActCompanyMonthlySalesReport.this.getApplicationContext(),
					"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
		// These lookups come after the task has started, but they are still safe: onPostExecute
		// runs on the main thread, so it cannot run before onCreate has returned.
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		amount_jan = (TextView) findViewById(R.id.amount_jan);
		amount_feb = (TextView) findViewById(R.id.amount_feb);
		amount_mar = (TextView) findViewById(R.id.amount_mar);
		amount_apr = (TextView) findViewById(R.id.amount_apr);
		amount_may = (TextView) findViewById(R.id.amount_may);

		amount_jun = (TextView) findViewById(R.id.amount_jun);
		amount_jul = (TextView) findViewById(R.id.amount_jul);
		amount_aug = (TextView) findViewById(R.id.amount_aug);

		amount_sep = (TextView) findViewById(R.id.amount_sep);
		amount_oct = (TextView) findViewById(R.id.amount_oct);
		amount_nov = (TextView) findViewById(R.id.amount_nov);
		amount_dec = (TextView) findViewById(R.id.amount_dec);
		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
	}

	@Override
	public void onClick(View v) {
		// Search: rows are cleared, the fetch is started, and a fresh adapter is attached. When
		// the task finishes, it appends rows and notifies the field `adapter`, which by then
		// points to this new instance.
		if (v.getId() == R.id.btn_search) {
			if (cd.isConnectingToInternet()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					MyArrList_Monthly_Sales.clear();
					new fetch_monthly_stock().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);
					adapter = new LazyImageLoader_monthly_sales(
							ActCompanyMonthlySalesReport.this);
					list_monthly_stock.setAdapter(adapter);
				} else {
					MyArrList_Monthly_Sales.clear();
					new fetch_monthly_stock().execute();
					adapter = new LazyImageLoader_monthly_sales(
							ActCompanyMonthlySalesReport.this);
					list_monthly_stock.setAdapter(adapter);
				}
			} else {
				Toast.makeText(
						ActCompanyMonthlySalesReport.this
								.getApplicationContext(),
						"No Internet Connection..!!", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (v.getId() == R.id.ll_home) {
			startActivity(new Intent(ActCompanyMonthlySalesReport.this,
					ActCompanySubDashboard.class));
			finish();
		} else if (v.getId() == R.id.ll_about_us) {
			startActivity(new Intent(ActCompanyMonthlySalesReport.this,
					ActAboutUs.class));
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			startActivity(new Intent(ActCompanyMonthlySalesReport.this,
					ActContactUs.class));
			finish();
		} else if (v.getId() == R.id.btn_mail_pdf) {
			if (cd.isConnectingToInternet()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					new send_pdf_task().execute();
				}
			} else {
				Toast.makeText(
						ActCompanyMonthlySalesReport.this
								.getApplicationContext(),
						"No Internet Connection..!!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Back is consumed, since returning true stops the default finish, and the dashboard is opened
	 * in its place.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK. The two together
	 * clear the existing task so the dashboard becomes its root, and finishing here removes this
	 * screen as well.
	 */
	protected void dialogOnBackPress() {
		Intent intent_back = new Intent(ActCompanyMonthlySalesReport.this,
				ActCompanyDashboard.class);
		intent_back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent_back);
		ActCompanyMonthlySalesReport.this.finish();
	}

	/**
	 * Loads the companies for the stored user_id into the company spinner, with "ALL" added at
	 * index 0, then installs the selection listener and, 500 ms later, starts fetch_branch_task.
	 */
	class fetch_company_task extends AsyncTask<String, Void, String> {
		private String url;
		private InputStream is;

		private String line;

		private ArrayAdapter<String> dataAdapter;
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns; the instance
		 * created here is never shown.
		 */
		protected ProgressDialog dialog = new ProgressDialog(
				ActCompanyMonthlySalesReport.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is cancelable, and cancelling it calls cancel(true). AsyncTask then calls
			// onCancelled instead of onPostExecute, so the spinner stays unfilled and the branch
			// fetch never starts.
			dialog = ProgressDialog.show(ActCompanyMonthlySalesReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_company_task.this.cancel(true);
						}
					});
			// The Back key can still cancel the dialog, but a touch outside it cannot.
			dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... params) {

			exceptionToBeThrown = null;

			url = ClassGlobal.base_url + "/get_company";
			// The user id is expected to have been stored in preferences by another screen; if the
			// key is missing, an empty string is sent.
			String user_id = getSharedPreferences("preferences",
					ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
					"user_id", "");
			try {

				List<NameValuePair> nameValuePairs_data = new ArrayList<NameValuePair>();
				nameValuePairs_data.add(new BasicNameValuePair("user_id",
						user_id));

				ServiceHandler sh_data = new ServiceHandler();

				String response = sh_data.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs_data);

				Log.d("Create Prediction Request: ", "> " + response);

				// A reply that is not a JSON array throws here and lands in the outer catch, which
				// sets the failure flag.
				JSONArray json2 = new JSONArray(response);

				int i;
				// Both arrays are one longer than the server list so that slot 0 can hold the
				// "ALL" entry. For example, two companies give names ["ALL", A, B] and ids ["0",
				// idA, idB].
				String company_names[] = new String[json2.length() + 1];
				String company_ids[] = new String[json2.length() + 1];
				if (response != null) {
					try {
						JSONArray companies = new JSONArray(response);
						for (int k = 0; k < json2.length() + 1; k++) {
							if (k == 0) {
								company_names[k] = "ALL";
								company_ids[k] = "0";
							} else {
								JSONObject obj = companies.getJSONObject(k - 1);
								company_names[k] = obj.getString("comp_name");
								company_ids[k] = obj.getString("comp_id");
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}

				// Each company is stored twice: as its bare name for display, and as "name,id"
				// (for example "ALL,0") so the listener can recover the id from the selected name.
				int kk = company_names.length;
				for (i = 0; i < kk; i++) {
					MyArrList_COMPANY.add(company_names[i]);
					MyArrList_COMPANY_id.add(company_names[i] + "," + company_ids[i]);
				}
				// The adapter is built off the main thread but only attached to the spinner in
				// onPostExecute, which runs on the main thread.
				dataAdapter = new ArrayAdapter<String>(
						ActCompanyMonthlySalesReport.this, R.layout.spinner_item,
						MyArrList_COMPANY);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}

			// On any failure the task returns without touching the spinner and shows no message,
			// so the branch and report fetches are never started.
			if (exceptionToBeThrown != null) {
				return;
			}
			try {
				company_spinner.setAdapter(dataAdapter);
				final Handler handler = new Handler();
				// The Handler is created on the main thread, so the branch task is started there
				// after 500 ms. The branch request sends only user_id, so the branches it returns
				// do not depend on which company is chosen.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Do something after 500ms
						if (cd.isConnectingToInternet()) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								new fetch_branch_task()
										.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								new fetch_branch_task().execute();
							}
						} else {
							Toast.makeText(
									ActCompanyMonthlySalesReport.this
											.getApplicationContext(),
									"No Internet Connection..!!",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, 500);
				company_spinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							// Performing action when ItemSelected from spinner
							private String str_company, str_company_id;
							private int company_position;

							@Override
							public void onItemSelected(AdapterView<?> adapterView,
									View view, int position, long id) {

								str_company = adapterView.getItemAtPosition(
										position).toString();
								str_company_id = adapterView.getItemAtPosition(
										position).toString();

								// The spinner item is the bare name. The matching "name,id" entry
								// is found by comparing the name part, before the last comma, and
								// the id stored in preferences is taken from after it. If nothing
								// matches, the full display name is stored as the id.
								for (int ii = 0; ii < MyArrList_COMPANY.size(); ii++) {
									// Worked example: with entries "ALL,0", "A,5", "B,7", choosing
									// position 2 ("B") matches "B,7"; sep is 1, the name part "B"
									// equals the item, so company_id becomes "7". The loop bound
									// uses the names list, which always has the same size as the
									// id list.
									if (MyArrList_COMPANY_id.get(ii).contains(
											str_company)) {
										String entry = MyArrList_COMPANY_id.get(ii);
										int sep = entry.lastIndexOf(',');
										if (ii == position && str_company.equals(entry.substring(0, sep))) {
											str_company_id = entry.substring(sep + 1);
											company_position = company_spinner
													.getSelectedItemPosition();
										}
									}
								}

								// storing selected company id and position in shared
								// preference
								SharedPreferences.Editor editor 
										= getSharedPreferences("preferences",
												ActCompanyMonthlySalesReport.MODE_PRIVATE)
												.edit();
								// commit() writes synchronously, so the stored company_id is
								// already in place when the next report or export task reads it.
								editor.putString("company_id", str_company_id);
								editor.commit();
								SharedPreferences.Editor editor1 
										= getSharedPreferences("preferences",
												ActCompanyMonthlySalesReport.MODE_PRIVATE)
												.edit();
								editor1.putString("company_position",
										String.valueOf(company_position));
								editor1.commit();

							}

							@Override
							public void onNothingSelected(AdapterView<?> adapterView) {
								return;
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Loads the branches for the stored user_id into the branch spinner, with "All" at index 0,
	 * then installs the branch listener and, 500 ms later, starts the first report fetch.
	 */
	class fetch_branch_task extends AsyncTask<String, Void, String> {
		private String url;
		private InputStream is;

		private String line;

		private ArrayAdapter<String> dataAdapter;
		protected ProgressDialog dialog = new ProgressDialog(
				ActCompanyMonthlySalesReport.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyMonthlySalesReport.this, "",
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

			// Clears the shared failure flag that the company task may have set; from here on, the
			// flag reflects only this task's result.
			exceptionToBeThrown = null;

			url = ClassGlobal.base_url + "/get_branches_for_company_user";
			String user_id = getSharedPreferences("preferences",
					ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
					"user_id", "");
			try {

				List<NameValuePair> nameValuePairs_data = new ArrayList<NameValuePair>();
				nameValuePairs_data.add(new BasicNameValuePair("user_id",
						user_id));

				ServiceHandler sh_data = new ServiceHandler();

				String response = sh_data.makeServiceCall(url,
						ServiceHandler.POST, nameValuePairs_data);

				Log.d("Create Prediction Request: ", "> " + response);

				// The same one-extra-slot layout as the company list: slot 0 is "All" with id "0",
				// and slot k holds server item k-1.
				JSONArray json2 = new JSONArray(response);
				int i;
				String branch_names[] = new String[json2.length() + 1];
				String branch_ids[] = new String[json2.length() + 1];
				if (response != null) {
					try {
						JSONArray branches = new JSONArray(response);
						for (int k = 0; k < json2.length() + 1; k++) {
							if (k == 0) {
								branch_names[k] = "All";
								branch_ids[k] = "0";
							} else {
								JSONObject obj = branches.getJSONObject(k - 1);
								branch_names[k] = obj.getString("branch_name");
								branch_ids[k] = obj.getString("branch_id");
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}

				// The branch lists are never cleared before this loop, so every run of this task
				// adds its entries after any that are already there.
				int kk = branch_names.length;
				for (i = 0; i < kk; i++) {

					MyArrList_Branches.add(branch_names[i]);
					MyArrList_Branches_id.add(branch_names[i] + "," + branch_ids[i]);
				}
				dataAdapter = new ArrayAdapter<String>(
						ActCompanyMonthlySalesReport.this, R.layout.spinner_item,
						MyArrList_Branches);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// Unlike the company task, this guards against a null dialog before dismissing it.
				if (dialog != null) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}
			// On failure the branch spinner stays unfilled and no report fetch is started
			// automatically.
			if (exceptionToBeThrown != null) {
				return;
			}
			try {
				branch_spinner.setAdapter(dataAdapter);
				final Handler handler = new Handler();
				// This is the first automatic report load. Rows are cleared, fetch_monthly_stock
				// starts with the ids currently in preferences, and a fresh adapter is attached to
				// receive the results.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Do something after 500ms
						if (cd.isConnectingToInternet()) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								MyArrList_Monthly_Sales.clear();
								new fetch_monthly_stock().executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR);
								adapter = new LazyImageLoader_monthly_sales(
										ActCompanyMonthlySalesReport.this);
								list_monthly_stock.setAdapter(adapter);
							} else {
								MyArrList_Monthly_Sales.clear();
								new fetch_monthly_stock().execute();
								adapter = new LazyImageLoader_monthly_sales(
										ActCompanyMonthlySalesReport.this);
								list_monthly_stock.setAdapter(adapter);
							}
						} else {
							Toast.makeText(
									ActCompanyMonthlySalesReport.this
											.getApplicationContext(),
									"No Internet Connection..!!",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, 500);
				branch_spinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							// Performing action when ItemSelected from spinner
							private String str_branch, str_branch_id;
							private int branch_position;

							@Override
							public void onItemSelected(AdapterView<?> adapterView,
									View view, int position, long id) {

								// Position 0 is "All": both keys are set to "0" directly, without
								// searching the id list.
								if (position == 0) {
									SharedPreferences.Editor editor 
											= getSharedPreferences("preferences",
													ActCompanyMonthlySalesReport.MODE_PRIVATE)
													.edit();
									editor.putString("branch_id", "0");
									editor.commit();
									SharedPreferences.Editor editor1 
											= getSharedPreferences("preferences",
													ActCompanyMonthlySalesReport.MODE_PRIVATE)
													.edit();
									editor1.putString("branch_position", "0");
									editor1.commit();
								} else {

									str_branch = adapterView.getItemAtPosition(
											position).toString();
									str_branch_id = adapterView.getItemAtPosition(
											position).toString();

									// The item is split on commas, and its first part is compared
									// with the name part of each "name,id" entry. For example,
									// item "Main" matches entry "Main,3", which splits into
									// ["Main","3"], so branch_id becomes "3".
									String parts[] = str_branch.split(",");
									for (int ii = 0; ii < MyArrList_Branches.size(); ii++) {
										if (MyArrList_Branches_id.get(ii).contains(
												str_branch)) {
											String parts1[] = MyArrList_Branches_id
													.get(ii).split(",");
											if (parts[0].equals(parts1[0])) {
												str_branch_id = parts1[1];
												branch_position = branch_spinner
														.getSelectedItemPosition();
											}
										}
									}

									// storing selected branch id and position in shared
									// preference
									SharedPreferences.Editor editor = getSharedPreferences(
											"preferences",
											ActCompanyMonthlySalesReport.MODE_PRIVATE)
											.edit();
									editor.putString("branch_id", str_branch_id);
									editor.commit();
									SharedPreferences.Editor editor1 
											= getSharedPreferences("preferences",
													ActCompanyMonthlySalesReport.MODE_PRIVATE)
													.edit();
									editor1.putString("branch_position",
											String.valueOf(branch_position));
									editor1.commit();

									// This only redraws the rows already loaded; it does not fetch
									// anything. The report for the newly chosen branch is loaded
									// the next time search is pressed.
									adapter.notifyDataSetChanged();

								}

							}

							@Override
							public void onNothingSelected(AdapterView<?> adapterView) {
								return;
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Requests the sales report for the stored company_id, user_id and branch_id and the selected
	 * year. It parses each JSON object into a row map and, on the main thread, appends the rows to
	 * MyArrList_Monthly_Sales and shows either the list or the "no record" view.
	 */
	class fetch_monthly_stock extends AsyncTask<String, Void, String> {

		/**
		 * Rows are collected here on the background thread and only moved into the shared list in
		 * onPostExecute, so the list the adapter reads is changed only on the main thread.
		 */
		private final ArrayList<HashMap<String, Object>> fetchedRows = new ArrayList<HashMap<String, Object>>();

		ProgressDialog dialog = new ProgressDialog(
				ActCompanyMonthlySalesReport.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = ProgressDialog.show(ActCompanyMonthlySalesReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_monthly_stock.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			exceptionToBeThrown = null;

			// All three ids come from preferences, and an empty string is used for any key that
			// has never been written.
			String comp_id = getSharedPreferences("preferences",
					ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
					"company_id", "");
			String user_id = getSharedPreferences("preferences",
					ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
					"user_id", "");
			String branch_id = getSharedPreferences("preferences",
					ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
					"branch_id", "");
			String year = spinner_year.getSelectedItem().toString();
			String url_monthly_sales = ClassGlobal.base_url + "/get_monthly_sales_report_ajax";

			try {

				List<NameValuePair> nameValuePairs_data = new ArrayList<NameValuePair>();
				nameValuePairs_data.add(new BasicNameValuePair("comp_id", comp_id));
				nameValuePairs_data.add(new BasicNameValuePair("user_id", user_id));

				nameValuePairs_data.add(new BasicNameValuePair("year", year));
				nameValuePairs_data
						.add(new BasicNameValuePair("branch_id", branch_id));

				ServiceHandler sh_data = new ServiceHandler();
				// The reply must be a JSON array of objects; a null reply is recorded as a failure
				// in the else branch below.
				String jsonStrMon = sh_data.makeServiceCall(url_monthly_sales,
						ServiceHandler.POST, nameValuePairs_data);
				JSONArray json = null;

				try {

					if (jsonStrMon != null) {

						JSONArray json1 = new JSONArray(jsonStrMon);

						json = new JSONArray(jsonStrMon);

						// Each object becomes one row map. The server keys are renamed:
						// "unit_mesure" becomes "unit_measure", "Jan".."Dec" become lowercase, and
						// both "JanTotal_Amt" and "Feb_totalAmt"-style keys become "XxxTotal_Amt".
						// A missing key throws and ends the loop, but the rows already added to
						// fetchedRows are kept.
						for (int i = 0; i < json.length(); i++) {
							JSONObject obj = json.getJSONObject(i);
							HashMap<String, Object> hashMapMonthly = new HashMap<String, Object>();

							hashMapMonthly.put("prod_name",
									obj.getString("product_name"));
							hashMapMonthly.put("unit_measure",
									obj.getString("unit_mesure"));

							hashMapMonthly.put("jan", obj.getString("Jan"));
							hashMapMonthly.put("feb", obj.getString("Feb"));
							hashMapMonthly.put("mar", obj.getString("Mar"));
							hashMapMonthly.put("apr", obj.getString("Apr"));
							hashMapMonthly.put("may", obj.getString("May"));
							hashMapMonthly.put("jun", obj.getString("Jun"));
							hashMapMonthly.put("jul", obj.getString("Jul"));
							hashMapMonthly.put("aug", obj.getString("Aug"));
							hashMapMonthly.put("sep", obj.getString("Sep"));
							hashMapMonthly.put("oct", obj.getString("Oct"));
							hashMapMonthly.put("nov", obj.getString("Nov"));
							hashMapMonthly.put("dec", obj.getString("Dec"));

							hashMapMonthly.put("JanTotal_Amt",
									obj.getString("JanTotal_Amt"));
							hashMapMonthly.put("FebTotal_Amt",
									obj.getString("Feb_totalAmt"));
							hashMapMonthly.put("MarTotal_Amt",
									obj.getString("Mar_totalAmt"));
							hashMapMonthly.put("AprTotal_Amt",
									obj.getString("Apr_totalAmt"));
							hashMapMonthly.put("MayTotal_Amt",
									obj.getString("May_totalAmt"));
							hashMapMonthly.put("JunTotal_Amt",
									obj.getString("Jun_totalAmt"));
							hashMapMonthly.put("JulTotal_Amt",
									obj.getString("Jul_totalAmt"));
							hashMapMonthly.put("AugTotal_Amt",
									obj.getString("Aug_totalAmt"));
							hashMapMonthly.put("SepTotal_Amt",
									obj.getString("Sep_totalAmt"));
							hashMapMonthly.put("OctTotal_Amt",
									obj.getString("Oct_totalAmt"));
							hashMapMonthly.put("NovTotal_Amt",
									obj.getString("Nov_totalAmt"));
							hashMapMonthly.put("DecTotal_Amt",
									obj.getString("Dec_totalAmt"));

							fetchedRows.add(hashMapMonthly);

						}
					} else {
						Log.e("JSON Data", "JSON data error!");
						exceptionToBeThrown = new Exception("JSON data error!");
					}

				} catch (JSONException e) {
					e.printStackTrace();
					exceptionToBeThrown = e;
				}

			} catch (Exception e) {
				exceptionToBeThrown = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// On failure a toast is shown, but the method goes on to show any rows that were
			// parsed before the failure.
			if (exceptionToBeThrown != null) {
				Log.d("Exception", exceptionToBeThrown.toString());
				Toast.makeText(getApplicationContext(), "Unable to load the report..!!", Toast.LENGTH_SHORT).show();
			}
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {

			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				// The dialog reference is cleared in every case, so a second call to this method
				// cannot dismiss the dialog again.
				dialog = null;
			}
			// The shared list was cleared when this fetch was started, so after this it holds only
			// this fetch's rows.
			MyArrList_Monthly_Sales.addAll(fetchedRows);
			if (MyArrList_Monthly_Sales.size() > 0) {
				list_monthly_stock.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			} else {
				list_monthly_stock.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				amount_jan.setText("Rs. 0.0/- Lacs");
				amount_feb.setText("Rs. 0.0/- Lacs");
				amount_mar.setText("Rs. 0.0/- Lacs");
				amount_apr.setText("Rs. 0.0/- Lacs");
				amount_may.setText("Rs. 0.0/- Lacs");

				amount_jun.setText("Rs. 0.0/- Lacs");
				amount_jul.setText("Rs. 0.0/- Lacs");
				amount_aug.setText("Rs. 0.0/- Lacs");

				amount_sep.setText("Rs. 0.0/- Lacs");
				amount_oct.setText("Rs. 0.0/- Lacs");
				amount_nov.setText("Rs. 0.0/- Lacs");
				amount_dec.setText("Rs. 0.0/- Lacs");
			}
		}
	}

	/**
	 * List adapter that reads the activity's MyArrList_Monthly_Sales directly, so callers only
	 * need to change that list and call notifyDataSetChanged. Each bound row also rewrites the
	 * shared footer totals.
	 */
	class LazyImageLoader_monthly_sales extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_monthly_sales(Activity a) {

			this.activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		public int getCount() {
			return MyArrList_Monthly_Sales.size();
		}

		/**
		 * Returns the position index itself, not the row map; callers must look the row up in
		 * MyArrList_Monthly_Sales.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			try {
				// A new row view is inflated only when there is no recycled view; its child views
				// are cached in a ViewHolder tag so recycled rows skip the findViewById lookups.
				if (convertView == null) {

					vi = inflater.inflate(R.layout.list_monthly_sales_report, null);
					holder = new ViewHolder();

					holder.txt_name = (TextView) vi.findViewById(R.id.txt_name);
					holder.txt_packing = (TextView) vi
							.findViewById(R.id.txt_packing);
					holder.txt_jan = (TextView) vi.findViewById(R.id.txt_jan);
					holder.txt_feb = (TextView) vi.findViewById(R.id.txt_feb);
					holder.txt_mar = (TextView) vi.findViewById(R.id.txt_mar);
					holder.txt_apr = (TextView) vi.findViewById(R.id.txt_apr);
					holder.txt_may = (TextView) vi.findViewById(R.id.txt_may);

					holder.txt_jun = (TextView) vi.findViewById(R.id.txt_jun);
					holder.txt_jul = (TextView) vi.findViewById(R.id.txt_jul);
					holder.txt_aug = (TextView) vi.findViewById(R.id.txt_aug);

					holder.txt_sep = (TextView) vi.findViewById(R.id.txt_sep);
					holder.txt_oct = (TextView) vi.findViewById(R.id.txt_oct);
					holder.txt_nov = (TextView) vi.findViewById(R.id.txt_nov);
					holder.txt_dec = (TextView) vi.findViewById(R.id.txt_dec);

					holder.txt_total_amount = (TextView) vi
							.findViewById(R.id.txt_total_amount);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);
					holder.tr_closing = (TableRow) vi.findViewById(R.id.tr_closing);

					vi.setTag(holder);
				} else {
					holder = (ViewHolder) vi.getTag();
				}

				int size = MyArrList_Monthly_Sales.size();
				if (size > 0) {
					txt_no_record.setVisibility(View.GONE);

					list_monthly_stock.setVisibility(View.VISIBLE);

					// The row total is the sum of the twelve month quantities, each parsed as a
					// double. For example, "1", "2.5" and ten "0" values give 3.5, shown as "3.5".
					// Any value that is not a number throws, and the catch below returns the view
					// only partly filled.
					Double total = (Double.parseDouble(MyArrList_Monthly_Sales
							.get(position).get("jan").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("feb").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("mar").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("apr").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("may").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("jun").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("jul").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("aug").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("sep").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("oct").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("nov").toString()))
							+ (Double.parseDouble(MyArrList_Monthly_Sales
									.get(position).get("dec").toString()));

					holder.txt_total_amount.setText(String.valueOf(total));
					holder.txt_name.setText(MyArrList_Monthly_Sales.get(position)
							.get("prod_name").toString());
					holder.txt_packing.setText(MyArrList_Monthly_Sales
							.get(position).get("unit_measure").toString());
					holder.txt_jan.setText(MyArrList_Monthly_Sales.get(position)
							.get("jan").toString());
					holder.txt_feb.setText(MyArrList_Monthly_Sales.get(position)
							.get("feb").toString());
					holder.txt_mar.setText(MyArrList_Monthly_Sales.get(position)
							.get("mar").toString());
					holder.txt_apr.setText(MyArrList_Monthly_Sales.get(position)
							.get("apr").toString());
					holder.txt_may.setText(MyArrList_Monthly_Sales.get(position)
							.get("may").toString());
					holder.txt_jun.setText(MyArrList_Monthly_Sales.get(position)
							.get("jun").toString());
					holder.txt_jul.setText(MyArrList_Monthly_Sales.get(position)
							.get("jul").toString());
					holder.txt_aug.setText(MyArrList_Monthly_Sales.get(position)
							.get("aug").toString());
					holder.txt_sep.setText(MyArrList_Monthly_Sales.get(position)
							.get("sep").toString());
					holder.txt_oct.setText(MyArrList_Monthly_Sales.get(position)
							.get("oct").toString());
					holder.txt_nov.setText(MyArrList_Monthly_Sales.get(position)
							.get("nov").toString());
					holder.txt_dec.setText(MyArrList_Monthly_Sales.get(position)
							.get("dec").toString());

					// The footer uses the total fields of whichever row is bound last, since every
					// getView call overwrites all twelve labels.
					tot_jan = MyArrList_Monthly_Sales.get(position)
							.get("JanTotal_Amt").toString();
					tot_feb = MyArrList_Monthly_Sales.get(position)
							.get("FebTotal_Amt").toString();
					tot_mar = MyArrList_Monthly_Sales.get(position)
							.get("MarTotal_Amt").toString();
					tot_apr = MyArrList_Monthly_Sales.get(position)
							.get("AprTotal_Amt").toString();
					tot_may = MyArrList_Monthly_Sales.get(position)
							.get("MayTotal_Amt").toString();
					tot_jun = MyArrList_Monthly_Sales.get(position)
							.get("JunTotal_Amt").toString();
					tot_jul = MyArrList_Monthly_Sales.get(position)
							.get("JulTotal_Amt").toString();
					tot_aug = MyArrList_Monthly_Sales.get(position)
							.get("AugTotal_Amt").toString();
					tot_sep = MyArrList_Monthly_Sales.get(position)
							.get("SepTotal_Amt").toString();
					tot_oct = MyArrList_Monthly_Sales.get(position)
							.get("OctTotal_Amt").toString();
					tot_nov = MyArrList_Monthly_Sales.get(position)
							.get("NovTotal_Amt").toString();
					tot_dec = MyArrList_Monthly_Sales.get(position)
							.get("DecTotal_Amt").toString();

					double total_jan = Double.parseDouble(tot_jan);
					double total_feb = Double.parseDouble(tot_feb);
					double total_mar = Double.parseDouble(tot_mar);
					double total_apr = Double.parseDouble(tot_apr);
					double total_may = Double.parseDouble(tot_may);

					double total_jun = Double.parseDouble(tot_jun);
					double total_jul = Double.parseDouble(tot_jul);
					double total_aug = Double.parseDouble(tot_aug);

					double total_sep = Double.parseDouble(tot_sep);
					double total_oct = Double.parseDouble(tot_oct);
					double total_nov = Double.parseDouble(tot_nov);
					double total_dec = Double.parseDouble(tot_dec);

					// Amounts are divided by 100000 and shown with two decimals in lakhs; for
					// example, 250000 becomes "Rs. 2.50/- Lacs".
					amount_jan.setText("Rs. "
							+ String.format("%.2f", total_jan / 100000) + "/- Lacs");
					amount_feb.setText("Rs. "
							+ String.format("%.2f", total_feb / 100000) + "/- Lacs");
					amount_mar.setText("Rs. "
							+ String.format("%.2f", total_mar / 100000) + "/- Lacs");
					amount_apr.setText("Rs. "
							+ String.format("%.2f", total_apr / 100000) + "/- Lacs");
					amount_may.setText("Rs. "
							+ String.format("%.2f", total_may / 100000) + "/- Lacs");

					amount_jun.setText("Rs. "
							+ String.format("%.2f", total_jun / 100000) + "/- Lacs");
					amount_jul.setText("Rs. "
							+ String.format("%.2f", total_jul / 100000) + "/- Lacs");
					amount_aug.setText("Rs. "
							+ String.format("%.2f", total_aug / 100000) + "/- Lacs");

					amount_sep.setText("Rs. "
							+ String.format("%.2f", total_sep / 100000) + "/- Lacs");
					amount_oct.setText("Rs. "
							+ String.format("%.2f", total_oct / 100000) + "/- Lacs");
					amount_nov.setText("Rs. "
							+ String.format("%.2f", total_nov / 100000) + "/- Lacs");
					amount_dec.setText("Rs. "
							+ String.format("%.2f", total_dec / 100000) + "/- Lacs");

					// Serial numbers start at 1 for list position 0.
					holder.txt_sr_no.setText(String.valueOf(position + 1));
				} else {
					txt_no_record.setVisibility(View.VISIBLE);
					list_monthly_stock.setVisibility(View.GONE);
				}

				// Rows alternate colour by position: even positions, starting with 0, use row2 and
				// odd positions use row1.
				if (position % 2 == 0) {
					holder.tr_closing.setBackgroundResource(R.color.row2);
				} else {
					holder.tr_closing.setBackgroundResource(R.color.row1);
				}

			} catch (Exception e) {
				e.printStackTrace();

			}
			return vi;
		}

		/**
		 * Caches the row's child views in the recycled view's tag, so getView can rebind it
		 * without looking them up again.
		 */
		public class ViewHolder {
			public TextView txt_sr_no, txt_name, txt_packing, txt_jan, txt_feb,
					txt_mar, txt_apr, txt_may, txt_jun, txt_jul, txt_aug,
					txt_sep, txt_oct, txt_nov, txt_dec, txt_total_amount;
			public TableRow tr_closing;
		}
	}

	/**
	 * Asks the server to build the monthly sales report for the current selection and mail it as a
	 * PDF, then shows a toast based on the "status" field of the JSON reply.
	 */
	class send_pdf_task extends AsyncTask<String, Void, String> {

		ProgressDialog dialog = new ProgressDialog(ActCompanyMonthlySalesReport.this);
		/**
		 * Starts empty. Every request or parse failure sets it to "error"; otherwise it takes
		 * whatever status the server returns.
		 */
		private String status_pdf = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = ProgressDialog.show(ActCompanyMonthlySalesReport.this, "",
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
				// The same selection the report fetch uses: ids from preferences and the year from
				// the spinner.
				String comp_id = getSharedPreferences("preferences",
						ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
						"company_id", "");
				String user_id = getSharedPreferences("preferences",
						ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
						"user_id", "");
				String branch_id = getSharedPreferences("preferences",
						ActCompanyMonthlySalesReport.MODE_PRIVATE).getString(
						"branch_id", "");
				String year = spinner_year.getSelectedItem().toString();

				String url_exportMonthlySales_company = ClassGlobal.base_url 
						+ "/exportMonthlySales_company";
				List<NameValuePair> nameValuePairs_data = new ArrayList<NameValuePair>();
				nameValuePairs_data.add(new BasicNameValuePair("comp_id", comp_id));
				nameValuePairs_data.add(new BasicNameValuePair("user_id", user_id));
				nameValuePairs_data.add(new BasicNameValuePair("year", year));
				nameValuePairs_data.add(new BasicNameValuePair("branch_id",
						branch_id));

				ServiceHandler sh_data = new ServiceHandler();
				String jsonStrMon = sh_data.makeServiceCall(
						url_exportMonthlySales_company, ServiceHandler.POST,
						nameValuePairs_data);
				JSONObject json = null;
				if (jsonStrMon != null) {
					try {
						// The reply must be a JSON object with a "status" field; if it is not, the
						// JSONException sets "error".
						json = new JSONObject(jsonStrMon);
						status_pdf = json.getString("status");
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
			if (exceptionToBeThrown != null) {
			}
			try {
				// The dialog is dismissed as in the report task, and the reference is cleared in
				// the finally block.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {

			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// Only these three status values produce a message; a request or parse failure sets
			// "error". Any other status ends silently.
			if (status_pdf.equals("success")) {
				Toast.makeText(
						ActCompanyMonthlySalesReport.this.getApplicationContext(),
						"Pdf send to Your Registered mail address.",
						Toast.LENGTH_SHORT).show();
			} else if (status_pdf.equals("no_mail_address")) {
				Toast.makeText(
						ActCompanyMonthlySalesReport.this.getApplicationContext(),
						"Mail Address Not Registered..!!", Toast.LENGTH_SHORT)
						.show();
			} else if (status_pdf.equals("error")) {
				Toast.makeText(
						ActCompanyMonthlySalesReport.this.getApplicationContext(),
						"Error in sending Mail Address..!!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
