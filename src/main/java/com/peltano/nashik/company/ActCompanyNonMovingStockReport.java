/*
 * Shows a non-moving stock report with company and branch filters, and can ask the server to mail
 * the same report as a PDF. Loading runs as a chain. onCreate starts fetch_company_task, which
 * fills the company spinner. It then schedules fetch_branch_task, which fills the branch spinner
 * and schedules the first fetch_closing_stock. The spinner listeners store the chosen company and
 * branch ids in the "preferences" SharedPreferences, and the report and PDF tasks read those ids
 * back from there. MyArrList_Closing_stock and tot are the shared report state:
 * fetch_closing_stock fills them on the main thread, and LazyImageLoader_closing_stocking draws
 * them.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyNonMovingStockReport extends Activity implements
		OnClickListener {

	/**
	 * Used to check connectivity before onCreate's company fetch, the delayed branch and report
	 * fetches, and the PDF request. The search button starts its fetch without this check.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private TextView txt_no_record;
	private TextView txt_header;
	private Spinner company_spinner,spinner_no_of_days;
	private Button btn_search, btn_mail_pdf;
	/**
	 * Text of the selected day count, for example "180". Both the report fetch and the PDF request
	 * send it as "days". It stays null until the day spinner's listener first runs.
	 */
	private String days;
	Spinner branch_spinner;
	/**
	 * Parallel lists: entry i of MyArrList_COMPANY is a display name, and entry i of
	 * MyArrList_COMPANY_id is "name,id" for the same company, with "ALL" and "ALL,0" at index 0.
	 * Being static, they are shared by every instance and are re-created in onCreate.
	 */
	private static List<String> MyArrList_COMPANY,MyArrList_COMPANY_id;
	private ListView list_closing_stock;
	private LazyImageLoader_closing_stocking adapter;
	/**
	 * One map per report row, keyed by the server's field names. Rows are appended only in
	 * fetch_closing_stock.onPostExecute, and the list adapter reads this list directly.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Closing_stock;
	/**
	 * Error flag shared by the fetch tasks. Each fetch task resets it to null at the start of
	 * doInBackground and sets it when something fails. Its onPostExecute then checks it to decide
	 * whether to use the fetched data.
	 */
	public Exception exceptionToBeThrown;
	/**
	 * Running sum of NPRAmt over the rows in MyArrList_Closing_stock. The adapter writes it into
	 * txt_total_outstanding.
	 */
	private double tot = 0;
	private TextView txt_total_outstanding;
	String[] arr_days = {"90", "180","360"};
	/**
	 * Parallel branch lists built like the company lists, with "All" and "All,0" at index 0.
	 * fetch_branch_task appends to them.
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_non_moving_stock_report);

		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		MyArrList_COMPANY=new ArrayList<String>();
		MyArrList_COMPANY_id=new ArrayList<String>();
		MyArrList_Closing_stock=new ArrayList<HashMap<String,Object>>();
		branch_spinner = (Spinner) findViewById(R.id.branch_spinner);
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Non Moving Stock");
		company_spinner = (Spinner) findViewById(R.id.company_spinner);
		spinner_no_of_days=(Spinner)findViewById(R.id.spinner_no_of_days);
		// The day-count spinner is filled from arr_days, so its items are the strings "90", "180"
		// and "360".
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_item, arr_days);
		spinner_no_of_days.setAdapter(dataAdapter);
		spinner_no_of_days.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The selection is kept as text because it is sent unchanged as a request
				// parameter.
				days=spinner_no_of_days.getSelectedItem().toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		list_closing_stock = (ListView) findViewById(R.id.list_closing_stock);
		txt_total_outstanding = (TextView) findViewById(R.id.txt_total_outstanding);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		btn_mail_pdf = (Button) findViewById(R.id.btn_mail_pdf);
		btn_mail_pdf.setOnClickListener(this);

		// Only the company fetch starts here. The branch fetch and the first report fetch follow
		// from its onPostExecute.
		if (cd.isConnectingToInternet()) {
			// From Honeycomb on, execute() runs tasks one at a time on a single background thread.
			// THREAD_POOL_EXECUTOR lets this task run alongside others.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				new fetch_company_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new fetch_company_task().execute();
			}
		} else {
			
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!!",Toast.LENGTH_SHORT).show();
		}

	}


	/**
	 * The home, about and contact entries each open another screen and finish this one, so going
	 * back does not return here.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.ll_home) {
			Intent intent = new Intent(this, ActCompanySubDashboard.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(this, ActAboutUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent intent = new Intent(this, ActContactUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.btn_search) {
			
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
				// The list must be emptied and the total zeroed before the fetch starts.
				// fetch_closing_stock appends its rows and adds to the total, so both must
				// start empty.
				MyArrList_Closing_stock.clear();
				tot = 0;
				// The adapter is created after the task is started. This works because the task's
				// onPostExecute, which calls adapter.notifyDataSetChanged, runs on the main thread
				// only after this click handler returns.
				new fetch_closing_stock().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				adapter = new LazyImageLoader_closing_stocking(this);
				list_closing_stock.setAdapter(adapter);
			}else{
				
				MyArrList_Closing_stock.clear();
				tot = 0;
				new fetch_closing_stock().execute();
				adapter = new LazyImageLoader_closing_stocking(this);
				list_closing_stock.setAdapter(adapter);
				
			}
		}
		else if (v.getId() == R.id.btn_mail_pdf) {
			
			// The PDF request reads the company, branch and day values already chosen. It does not
			// depend on a report having been loaded.
			if (cd.isConnectingToInternet()) {
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					new send_pdf_task().execute();
				}
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection.!",
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Asks the server to build the non-moving stock report as a PDF and mail it. The server's
	 * "status" field decides which toast appears.
	 */
	class send_pdf_task extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActCompanyNonMovingStockReport.this);
		/**
		 * Set to "error" if the request fails or the reply cannot be parsed.
		 */
		private String status_pdf = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled with back. Cancelling calls cancel(true), which
			// interrupts the background work, and AsyncTask then calls onCancelled instead of
			// onPostExecute.
			dialog = ProgressDialog
					.show(ActCompanyNonMovingStockReport.this, "",
							"Loading, Please wait..", true, true,
							new OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									cancel(true);
								}
							});
			// Touching outside the dialog does not dismiss it. Only the back key cancels.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... sUrl) {
			try {

				// The ids are the ones the spinner listeners committed. If no selection has been
				// stored yet, each read returns the empty string.
				SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
				String comp_id = pref.getString("company_id", "");
				String branch_id = pref.getString("branch_id", "");
				SharedPreferences pref1 = getSharedPreferences("preferences",MODE_PRIVATE);
				String str_userId = pref1.getString("user_id", "");

				String url = ClassGlobal.base_url
						+ "/exportNonMovingStock_company";
				// Building Parameters
				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				params1.add(new BasicNameValuePair("comp_id",comp_id));
				params1.add(new BasicNameValuePair("user_id",str_userId));
				params1.add(new BasicNameValuePair("branch_id",branch_id));
				params1.add(new BasicNameValuePair("days",days));
				

				ServiceHandler sh = new ServiceHandler();
				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,params1);

				// After this block status_pdf holds the server's status text, or "error" when the
				// reply is null or has no readable "status" field.
				if (jsonStr != null) {
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						status_pdf = jsonObj.getString("status");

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
			// The return value is unused. The outcome travels to onPostExecute through status_pdf.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (exceptionToBeThrown != null) {

			}
			// Dismissing can throw IllegalArgumentException if the activity's window is already
			// gone. That case is ignored, and dialog is cleared either way.
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {
			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// Only "success", "no_mail_address" and "error" produce a toast. Any other status text
			// shows nothing.
			if (status_pdf.equals("success")) {
				Toast.makeText(getApplicationContext(),"Pdf send to Your Registered mail address.",Toast.LENGTH_SHORT).show();
			}else if(status_pdf.equals("no_mail_address")){
				Toast.makeText(getApplicationContext(),"Mail Address Not Registered..!!",Toast.LENGTH_SHORT).show();
			}else if(status_pdf.equals("error")){
				Toast.makeText(getApplicationContext(),"Error in sending Mail Address..!!",Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Fetches the companies for the stored user_id, builds the company spinner's adapter off the
	 * main thread, and in onPostExecute installs it and schedules the branch fetch.
	 */
	class fetch_company_task extends AsyncTask<String, Void, String> {
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyNonMovingStockReport.this);
		private ArrayAdapter<String> dataAdapter;
		private InputStream is = null;
		private String line = null;
		private String url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyNonMovingStockReport.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Cleared first so that a failure left over from an earlier task does not stop this
			// one's onPostExecute.
			exceptionToBeThrown = null;
			url = ClassGlobal.base_url + "/get_company";
			SharedPreferences pref = ActCompanyNonMovingStockReport.this.getSharedPreferences("preferences", MODE_PRIVATE);
			String user_id = pref.getString("user_id", "");
			try {
				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				params1.add(new BasicNameValuePair("user_id", user_id));
				ServiceHandler sh = new ServiceHandler();
				String jsonstr = sh.makeServiceCall(url,ServiceHandler.POST, params1);
				Log.d("Create Prediction Request: ", "> " + jsonstr);
				// The reply must be a JSON array. A null or non-array reply throws here and is
				// recorded by the outer catch. The arrays are one longer than the server list to
				// hold the "ALL" entry. For example, 2 companies give data = ["ALL", name1,
				// name2].
				JSONArray ja = new JSONArray(jsonstr);
				String[] data = new String[ja.length() + 1];				
				final String[] data_id = new String[ja.length() + 1];

				if (jsonstr != null) {
					try {

						JSONArray jsonarr = new JSONArray(jsonstr);
						// Index i of the arrays holds server item i - 1, because index 0 is taken
						// by "ALL" with id "0".
						for (int i = 0; i < ja.length() + 1; i++) {
							if (i == 0) {

								data[i] = "ALL";
								data_id[i]= "0";
							} else {
								JSONObject jsonobj = jsonarr.getJSONObject(i - 1);
								data[i] = jsonobj.getString("comp_name");
								data_id[i] = jsonobj.getString("comp_id");
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}

				// Keeps the two lists aligned by index. For example, "ALL" in MyArrList_COMPANY
				// pairs with "ALL,0" in MyArrList_COMPANY_id.
				for (int i = 0; i < data.length; i++) {
					MyArrList_COMPANY.add(data[i]);
					MyArrList_COMPANY_id.add(data[i] + "," + data_id[i]);
				}
				// The adapter is created here but is only attached to the spinner in
				// onPostExecute, on the main thread.
				dataAdapter = new ArrayAdapter<String>(ActCompanyNonMovingStockReport.this, R.layout.spinner_item, MyArrList_COMPANY);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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
			// On failure the company spinner keeps no adapter and the branch fetch is never
			// started, so no report loads automatically.
			if (exceptionToBeThrown != null) {
				return;
			}
			try {
				company_spinner.setAdapter(dataAdapter);
				// Each selection commits company_id and company_position to the preferences.
				// Changing the company does not reload the report; the new id is used by the next
				// fetch or PDF request.
				company_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					private int company_position;
					private String str_company_id;
					private String str_company;

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long arg3) {
						// Position 0 is "ALL", stored as id "0".
						if (position == 0) {
							SharedPreferences pref1 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit1 = pref1.edit();
							edit1.putString("company_id", "0");
							edit1.commit();
							SharedPreferences pref2 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit2 = pref2.edit();
							edit2.putString("company_position", "0");
							edit2.commit();
						} else {
							// str_company_id starts as the display name. If no entry matches
							// below, that name is what gets stored as company_id.
							str_company = arg0.getItemAtPosition(position).toString();
							str_company_id = arg0.getItemAtPosition(position).toString();

							for (int i = 0; i < MyArrList_COMPANY.size(); i++) {
								// contains() pre-filters the entries. The exact check below
								// compares the part before the last comma, so one name that is a
								// substring of another cannot match it.
								if (MyArrList_COMPANY_id.get(i).contains(str_company)) {
									String company_entry = MyArrList_COMPANY_id.get(i);
									int company_sep = company_entry.lastIndexOf(',');

									// Requiring i == position ties the match to the selected row.
									// For example, with entries "A,5" and "AB,7" at positions 1
									// and 2, selecting "A" matches only "A,5" and gives id "5",
									// even though "AB,7" also contains "A".
									if (i == position && str_company.equals(company_entry.substring(0, company_sep))) {
										// The id is the text after the last comma of
										// the matching "name,id" entry.
										str_company_id = company_entry.substring(company_sep + 1);
										// This equals the position passed to the listener, because
										// the match above requires i == position.
										company_position = company_spinner
												.getSelectedItemPosition();

									}
								}
							}
							// commit() writes synchronously, so the id is stored before any task
							// started later reads it.
							SharedPreferences pref5 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit5 = pref5.edit();
							edit5.putString("company_id", str_company_id);
							edit5.commit();
							SharedPreferences pref6 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit6 = pref6.edit();
							edit6.putString("company_position",String.valueOf(company_position));
							edit6.commit();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
					// Handler() here is bound to the main looper, because onPostExecute runs on
					// the main thread. The branch fetch therefore starts on the main thread 500 ms
					// after the company spinner is set.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (cd.isConnectingToInternet()) {
								if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
									new fetch_branch_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								}else{
									new fetch_branch_task().execute();
								}
							} else {
								Toast.makeText(getApplicationContext(), "No Internet Connection..!!",Toast.LENGTH_SHORT).show();
							}
						}
					}, 500);
					
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fetches the branches for the stored user_id and fills the branch spinner. It then starts the
	 * first report load and installs the branch listener.
	 */
	class fetch_branch_task extends AsyncTask <String, Void, String>{
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyNonMovingStockReport.this);
		private ArrayAdapter<String> dataAdapter;
		private InputStream is = null;
		private String line = null;
		private String url;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyNonMovingStockReport.this, "", "Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset so that an earlier task's failure does not block this task's onPostExecute.
			exceptionToBeThrown = null;
			url = ClassGlobal.base_url + "/get_branches_for_company_user";
			SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
			String user_id = pref.getString("user_id", "");
			try {
				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				params1.add(new BasicNameValuePair("user_id", user_id));
				ServiceHandler sh = new ServiceHandler();
				String jsonstr = sh.makeServiceCall(url,ServiceHandler.POST, params1);
				Log.d("Create Prediction Request: ", "> " + jsonstr);
				// Same layout as the company fetch: arrays one longer than the reply, with
				// "All"/"0" at index 0 and server item i - 1 at index i.
				JSONArray ja = new JSONArray(jsonstr);
				final String[] data = new String[ja.length() + 1];
				final String[] data_id = new String[ja.length() + 1];

				if (jsonstr != null) {
					try {

						JSONArray jsonarr = new JSONArray(jsonstr);
						for (int i = 0; i < ja.length() + 1; i++) {
							if (i == 0) {
								data[i] = "All";
								data_id[i]= "0";
							} else {
								JSONObject jsonobj = jsonarr.getJSONObject(i - 1);
								data[i] = jsonobj.getString("branch_name");
								data_id[i] = jsonobj.getString("branch_id");
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}

				// Appends rather than replaces, so the lists grow each time this task runs.
				for (int i = 0; i < data.length; i++) {
					MyArrList_Branches.add(data[i]);
					MyArrList_Branches_id.add(data[i] + "," + data_id[i]);
				}
				dataAdapter = new ArrayAdapter<String>(ActCompanyNonMovingStockReport.this, R.layout.spinner_item, MyArrList_Branches);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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
			// If the branch fetch failed, the automatic first report load is skipped as well.
			if (exceptionToBeThrown != null) {
				return;
			}
			try {
				branch_spinner.setAdapter(dataAdapter);
				// First report load, 500 ms after the branch spinner is set. Like the search
				// button, it clears the rows and the total before starting the fetch, and creates
				// the adapter the fetch's onPostExecute will notify.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (cd.isConnectingToInternet()) {
							if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
								MyArrList_Closing_stock.clear();
								tot=0;
								new fetch_closing_stock().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								adapter = new LazyImageLoader_closing_stocking(ActCompanyNonMovingStockReport.this);
								list_closing_stock.setAdapter(adapter);
							}else{
								MyArrList_Closing_stock.clear();
								tot=0;
								new fetch_closing_stock().execute();
								adapter = new LazyImageLoader_closing_stocking(ActCompanyNonMovingStockReport.this);
								list_closing_stock.setAdapter(adapter);
							}
						} else {
							Toast.makeText(getApplicationContext(),"No Internet Connection..!!",Toast.LENGTH_SHORT).show();
						}
					}
				}, 500);
				branch_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					private String str_branch_id;
					private String str_branch;
					private int branch_position;

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
						// Position 0 is "All", stored as branch id "0".
						if (position == 0) {
							SharedPreferences pref1 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit1 = pref1.edit();
							edit1.putString("branch_id", "0");
							edit1.commit();
							SharedPreferences pref2 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit2 = pref2.edit();
							edit2.putString("branch_position", "0");
							edit2.commit();

						} else {
							str_branch = arg0.getItemAtPosition(position).toString();
							str_branch_id = arg0.getItemAtPosition(position).toString();

							// Only the text before the first comma is compared, and the second
							// token of the matching "name,id" entry becomes the id. For example,
							// the entry "Main,3" gives "3". No position check is made, so the last
							// matching entry wins.
							String[] brach_toks11 = str_branch.split(",");
							for (int i = 0; i < MyArrList_Branches.size(); i++) {
								if (MyArrList_Branches_id.get(i).contains(str_branch)) {
									String[] branch_all_toks11 = MyArrList_Branches_id.get(i).split(",");

									if (brach_toks11[0].equals(branch_all_toks11[0])) {
										str_branch_id = branch_all_toks11[1];
										branch_position = branch_spinner.getSelectedItemPosition();

									}
								}
							}
							SharedPreferences pref5 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit5 = pref5.edit();
							edit5.putString("branch_id", str_branch_id);
							edit5.commit();
							SharedPreferences pref6 = getSharedPreferences("preferences",MODE_PRIVATE);
							Editor edit6 = pref6.edit();
							edit6.putString("branch_position", String.valueOf(branch_position));
							edit6.commit();
							// This only redraws the rows already loaded. The newly stored branch
							// is used by the next fetch or PDF request.
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
							

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads the report rows for the stored company, branch and user and the current day count.
	 * Rows collect in this task's own list and join the shared list only on success.
	 */
	class fetch_closing_stock extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActCompanyNonMovingStockReport.this);
		/**
		 * Private to the task, so a failed or partly parsed reply never reaches
		 * MyArrList_Closing_stock.
		 */
		private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		private double rowsTotal = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyNonMovingStockReport.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset so that this task reports only its own failure.
			exceptionToBeThrown = null;
			
			SharedPreferences pref = ActCompanyNonMovingStockReport.this.getSharedPreferences("preferences", MODE_PRIVATE);
			String comp_id = pref.getString("company_id", "");
			SharedPreferences pref2 = getSharedPreferences("preferences", MODE_PRIVATE);
			String user_id = pref2.getString("user_id", "");
			String branch_id = pref2.getString("branch_id", "");
			String branch_position = pref2.getString("branch_position", "");			

			String url = ClassGlobal.base_url+"/get_company_closing_stock_ajax";

			try {
				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				params1.add(new BasicNameValuePair("comp_id", comp_id));
				params1.add(new BasicNameValuePair("user_id", user_id));
				params1.add(new BasicNameValuePair("branch_id", branch_id));
				params1.add(new BasicNameValuePair("days",days));
				

				ServiceHandler sh=new ServiceHandler();
				String jsonstr=sh.makeServiceCall(url,ServiceHandler.POST,params1);
				Log.d("Create Prediction Request: ", "> " + jsonstr);
				
				// A null reply is treated as an error, so the toast shows and no rows are added.
				if (jsonstr != null) {
					try {
						JSONArray jsonarr = new JSONArray(jsonstr);
						JSONArray jsonarry = new JSONArray(jsonstr);
						// Each object must carry all fifteen fields. A missing one throws
						// JSONException, and every row collected so far is discarded.
						for (int i = 0; i < jsonarry.length(); i++) {
							JSONObject jsonobje = jsonarry.getJSONObject(i);
							HashMap<String, Object> map1 = new HashMap<String, Object>();
							map1.put("fld_prod_name", jsonobje.getString("fld_prod_name"));
							map1.put("fld_unit_mesure", jsonobje.getString("fld_unit_mesure"));
							map1.put("BatchNo", jsonobje.getString("BatchNo"));
							map1.put("ExpDate", jsonobje.getString("ExpDate"));
							map1.put("Inward", jsonobje.getString("Inward"));
							map1.put("Outward", jsonobje.getString("Outward"));
							map1.put("Sale", jsonobje.getString("Sale"));
							map1.put("Stock", jsonobje.getString("Stock"));
							map1.put("NPR", jsonobje.getString("NPR"));
							map1.put("NPRAmt", jsonobje.getString("NPRAmt"));
							map1.put("InvNo", jsonobje.getString("InvNo"));
							map1.put("InvDate", jsonobje.getString("InvDate"));
							map1.put("UsrId", jsonobje.getString("UsrId"));
							map1.put("UsrDate", jsonobje.getString("UsrDate"));
							map1.put("age", jsonobje.getString("age"));
							rows.add(map1);
							// NPRAmt must parse as a number: "12.50" and "7.5" give 20.0. A
							// non-numeric value throws, which the outer catch records.
							rowsTotal = rowsTotal + Double.parseDouble(map1.get("NPRAmt")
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

			// On failure the shared list stays as the caller left it, after its clear(), so the
			// "no record" view appears below.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load the report..!!", Toast.LENGTH_SHORT).show();
			} else {
				MyArrList_Closing_stock.addAll(rows);
				// The total is added on the main thread, where the adapter reads it, and only for
				// rows that were actually added.
				tot = tot + rowsTotal;
			}
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {
			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// When rows exist the list is shown and redrawn, and getView writes the total.
			// Otherwise the total text is set to "0.0" here.
			if (MyArrList_Closing_stock.size() > 0) {
				list_closing_stock.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			} else {
				list_closing_stock.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText("0.0");
			}

		}

	}

	/**
	 * List adapter that draws MyArrList_Closing_stock and, from each getView call, refreshes the
	 * total text.
	 */
	class LazyImageLoader_closing_stocking extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_closing_stocking(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Closing_stock.size();

		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the row map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Text before the first space is split on "-" and shown in reverse order, so
		 * year-month-day becomes day-month-year. For example "2-1-9 x" becomes "9-1-2". Text
		 * with fewer than three parts is shown as it is.
		 */
		private String reverseDate(String value) {
			int space = value.indexOf(' ');
			String[] parts = (space < 0 ? value : value.substring(0, space)).split("-");
			return parts.length < 3 ? value : parts[2] + "-" + parts[1] + "-" + parts[0];
		}

		/**
		 * Reuses a row view through the ViewHolder stored in its tag, then fills it from the row
		 * map at the same position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;

			try {
				if (convertView != null) {
					holder = (ViewHolder) convertView.getTag();
				}

				else {
					vi = inflater.inflate(R.layout.list_company_closing_stock,null);
					holder = new ViewHolder();

					holder.txt_name = (TextView) vi.findViewById(R.id.txt_name);
					holder.txt_packing = (TextView) vi.findViewById(R.id.txt_packing);
					holder.txt_batch_no = (TextView) vi.findViewById(R.id.txt_batch_no);
					holder.txt_exp_date = (TextView) vi.findViewById(R.id.txt_exp_date);
					holder.txt_inward = (TextView) vi.findViewById(R.id.txt_inward);
					holder.txt_outward = (TextView) vi.findViewById(R.id.txt_outward);
					holder.txt_sale = (TextView) vi.findViewById(R.id.txt_sale);
					holder.txt_stock = (TextView) vi.findViewById(R.id.txt_stock);
					holder.txt_npr = (TextView) vi.findViewById(R.id.txt_npr);
					holder.txt_npr_amount = (TextView) vi.findViewById(R.id.txt_npr_amount);
					holder.txt_inv_no = (TextView) vi.findViewById(R.id.txt_inv_no);
					holder.txt_inv_date = (TextView) vi.findViewById(R.id.txt_inv_date);
					holder.txt_age = (TextView) vi.findViewById(R.id.txt_age);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);

					holder.tr_closing = (TableRow) vi.findViewById(R.id.tr_closing);
					
					vi.setTag(holder);
				}

				if (MyArrList_Closing_stock.size() > 0) {
					
					
					// Serial numbers start at 1.
					holder.txt_sr_no.setText(String.valueOf(position+1));
					String name = MyArrList_Closing_stock.get(position).get("fld_prod_name").toString();					
					String packing= MyArrList_Closing_stock.get(position).get("fld_unit_mesure").toString();
					String batch = MyArrList_Closing_stock.get(position).get("BatchNo").toString();
					String exp_Date= MyArrList_Closing_stock.get(position).get("ExpDate").toString();
					
					String inward= MyArrList_Closing_stock.get(position).get("Inward").toString();
					String outward= MyArrList_Closing_stock.get(position).get("Outward").toString();
					String sale= MyArrList_Closing_stock.get(position).get("Sale").toString();
					String stock= MyArrList_Closing_stock.get(position).get("Stock").toString();
					String npr= MyArrList_Closing_stock.get(position).get("NPR").toString();
					String nprAmount= MyArrList_Closing_stock.get(position).get("NPRAmt").toString();
					String invoiceNumber=  MyArrList_Closing_stock.get(position).get("InvNo").toString();
					String invoiceDate= MyArrList_Closing_stock.get(position).get("InvDate").toString();
					String userId=MyArrList_Closing_stock.get(position).get("UsrId").toString();
					String userDate=MyArrList_Closing_stock.get(position).get("UsrDate").toString();
					
					
					// Dates from the server are shown in day-month-year order by reverseDate.
					String invoice_Date = reverseDate(invoiceDate);
					
					String user_Date = reverseDate(userDate);
					
					String inv_Date="";
					String inv_No="";
					String age="";
					
					// A zero invoice date, which reverses to "00-00-0000", falls back to the
					// reversed user date.
					if(invoice_Date.equals("00-00-0000")){
						inv_Date=user_Date;
					}else{
						inv_Date=invoice_Date;
					}
					
					// An empty invoice number falls back to the user id.
					if(invoiceNumber.length()==0){
						inv_No=userId;
					}else{
						inv_No=invoiceNumber;
					}
					
					String age1= MyArrList_Closing_stock.get(position).get("age").toString();
					// When the age text starts with "0", its third and fourth words are shown. For
					// example, "0 years 5 months" is shown as "5 months"; any other age text is
					// shown unchanged.
					String[] age2 = age1.split(" ");
					if(age2[0].equals("0")){
						age=age2[2]+" "+age2[3];
					}else {
						
						age=age1;
					}
					
					holder.txt_name.setText(name);
					holder.txt_packing.setText(packing);
					holder.txt_batch_no.setText(batch);
					holder.txt_exp_date.setText(reverseDate(exp_Date));
					holder.txt_inward.setText(inward);
					holder.txt_outward.setText(outward);
					holder.txt_sale.setText(sale);
					holder.txt_stock.setText(stock);
					holder.txt_npr.setText(npr);
					holder.txt_npr_amount.setText(nprAmount);
					holder.txt_inv_no.setText(inv_No);
					holder.txt_inv_date.setText(inv_Date);
					holder.txt_age.setText(age);
				}
				
				// The total is formatted with two decimals, so 20.0 shows as "20.00". Zero or less
				// shows "0.0".
				if (tot > 0) {
					txt_total_outstanding.setText(""
							+ String.format("%.2f", tot));
				} else {
					txt_total_outstanding.setText("0.0");
				}
				
				// Even positions use row2 and odd positions use row1, giving alternating row
				// colors.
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
		 * Holds the views of one inflated row, so that findViewById runs only when a row is first
		 * inflated.
		 */
		public class ViewHolder {

			public TextView txt_name;
			public TextView txt_packing;
			public TextView txt_batch_no;
			public TextView txt_exp_date;
			public TextView txt_age;
			public TextView txt_inward;
			public TextView txt_outward;
			public TextView txt_sale;
			public TextView txt_stock;
			public TextView txt_npr;
			public TextView txt_npr_amount;
			public TextView txt_inv_no;
			public TextView txt_inv_date;
			public TextView txt_sr_no;
			
			public TableRow tr_closing;

		}
	}

	
	/**
	 * The back key is consumed here and sends the user to the dashboard instead of the previous
	 * screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	   //handle your back pressing here
		  dialogOnBackPress();
	   return true;
	  }
	  return super.onKeyDown(keyCode, event);
	 }
	 protected void dialogOnBackPress() {
			 
			Intent intent = new Intent(this, ActCompanySubDashboard.class);
			// CLEAR_TASK, which requires NEW_TASK, clears the task before the dashboard starts,
			// leaving the dashboard as its only activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
	}
}
