/*
 * Shows a product sales report for one month, split into five weekly columns, for a chosen year,
 * month, company and branch, and can ask the server to email a PDF of the same report. onCreate
 * stores "0" as the company and branch selection, fills the year and month spinners, then starts
 * fetch_company_task. When that task finishes it fills the company spinner and, 500 ms later,
 * starts fetch_branch_task, whose "All" selection starts fetch_monthly_stock. Selections travel
 * between steps through the company_id and branch_id keys of the "preferences" SharedPreferences,
 * which the report and PDF tasks read to build their POST parameters. Report rows go into the
 * shared list MyArrList_Weekly_Sales, which the inner adapter reads for both the list and the five
 * weekly amount labels.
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

/**
 * A single onClick serves the search button, the mail-PDF text and the three footer links,
 * choosing by view id.
 */
public class ActCompanyWeeklySalesReport extends Activity implements View.OnClickListener{

	
		
	
	/**
	 * Footer links; each opens another screen and finishes this one, so this report is not left on
	 * the back stack.
	 */
	private LinearLayout ll_contact_us,ll_about_us,ll_home;

	/*
	 * Variable Declarations and Object Creation
	 * */
	
    String result = null;
    /**
     * Error slot shared by the fetch tasks: fetch_company_task, fetch_branch_task and
     * fetch_monthly_stock set it to null at the start of doInBackground and set it there on
     * failure. fetch_company_task and fetch_branch_task stop their onPostExecute early when it is
     * non-null, while fetch_monthly_stock shows a toast and still displays its rows.
     */
    Exception exceptionToBeThrown;
    
    /**
     * The five amount_* labels sit outside the list; the adapter's getView writes them, and
     * fetch_monthly_stock resets them to zero text when no rows come back.
     */
    private TextView txt_header,amount_first_week,amount_second_week,amount_third_week,amount_forth_week,amount_fifth_week,txt_no_record,txt_mail_pdf;
    private Spinner year_spinner,month_spinner,company_spinner,branch_spinner;
    private Button btn_search;
    private ListView list_weekly;
    
    
    /**
     * A new instance is created and attached to list_weekly each time a report fetch starts;
     * fetch_monthly_stock then calls notifyDataSetChanged on whichever instance is current.
     */
    LazyImageLoader_monthly_sales adapter;
    
    /**
     * Year labels from 2012 to the current year, reversed in onCreate so the newest year comes
     * first.
     */
    ArrayList<String> years;
	/**
	 * One map per product row, keyed prod_name, unit_measure, weak1 to weak5, week_total and
	 * totalAmt_wk1 to totalAmt_wk5. It is cleared just before each report fetch and filled in that
	 * task's onPostExecute.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Weekly_Sales;
    
	 /**
	  * The index in this array matches the 0-based Calendar.MONTH value, and the spinner position
	  * plus one is the month number sent to the server; "Aug" is at position 7 and is sent as "8".
	  */
	 String[] arr_month = { "Jan", "Feb", "March", "April", "May", "Jun",
		      "July", "Aug", "Sep", "Oct", "Nov", "Dec"
		 
	 };
	 
	 String branch_position;
	 /**
	  * Parallel lists: MyArrList_COMPANY holds display names for the spinner, and
	  * MyArrList_COMPANY_id holds "name,id" strings at the same index, for example "All,0" at
	  * index 0.
	  */
	 ArrayList<String> MyArrList_COMPANY,MyArrList_COMPANY_id;
	 
	 /*
		 * Object Creation
		 * */
	 ClassConnectionDetector cd = new ClassConnectionDetector(ActCompanyWeeklySalesReport.this);
	 
	 /**
	  * month is 0-based as returned by Calendar.MONTH and is used directly as the month_spinner
	  * index.
	  */
	 int month,thisYear;
	 int year;
	 
	 
   @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_company_weekly_sales_report);
        
        
        // Resets the stored company and branch to "0" with position "0", which matches the "All"
        // row built by both list fetches, so a report fetched before the user picks anything asks
        // for all companies and branches.
        SharedPreferences settings5 = getSharedPreferences(
    			"preferences", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor5 = settings5.edit();
    	editor5.putString("company_id", "0");
    	editor5.putString("company_position", "0");
    	editor5.commit();
    	
    	SharedPreferences settings8 = getSharedPreferences(
    			"preferences", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor8 = settings8.edit();
    	editor8.putString("branch_id", "0");
    	editor8.putString("branch_position", "0");
    	editor8.commit();
        
    	
		ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout)findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("Weekly Sales Report");
		
		 year_spinner = (Spinner) findViewById(R.id.year_spinner);
		  years = new ArrayList<String>();
		  
		  thisYear = Calendar.getInstance().get(Calendar.YEAR);
		  // Yields thisYear - 2011 entries, one per year from 2012 up to and including the current
		  // year.
		  for (int i = 2012; i <= thisYear; i++) {
		   years.add(Integer.toString(i));
		  }
     
     btn_search = (Button)findViewById(R.id.btn_search); 
     btn_search.setOnClickListener(this);
     
     branch_spinner = (Spinner) findViewById(R.id.branch_spinner);
		 
     Calendar now = Calendar.getInstance();
     year = now.get(Calendar.YEAR);
     month = now.get(Calendar.MONTH);
     

     // Reversing puts the current year at index 0, the spinner's default selection.
     Collections.reverse(years);
     ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActCompanyWeeklySalesReport.this,
       android.R.layout.simple_spinner_item, years);
     year_spinner.setAdapter(dataAdapter);
      
     month_spinner = (Spinner) findViewById(R.id.month_spinner);

     ArrayAdapter<String> dataAdapter_month = new ArrayAdapter<String>(ActCompanyWeeklySalesReport.this,
       android.R.layout.simple_spinner_item, arr_month);
     month_spinner.setAdapter(dataAdapter_month);
     // Preselects the current month; this works because Calendar.MONTH and arr_month both start at
     // 0 for January.
     month_spinner.setSelection(month);
     
     company_spinner = (Spinner) findViewById(R.id.company_spinner);
     MyArrList_COMPANY = new ArrayList<String>();
     MyArrList_COMPANY_id = new ArrayList<String>();
     
     MyArrList_Weekly_Sales =  new ArrayList<HashMap<String, Object>>();
     
     list_weekly = (ListView)findViewById(R.id.list_weekly);
     txt_no_record = (TextView)findViewById(R.id.txt_no_record);
     
     // The adapter is not attached here; list_weekly gets an adapter only when a report fetch
     // starts.
     adapter = new LazyImageLoader_monthly_sales(ActCompanyWeeklySalesReport.this);

     
     // Without a connection the company task never runs, so the company and branch spinners stay
     // empty and no report loads until a later search.
     if (cd.isConnectingToInternet()) {
			// On API level 11 and up, plain execute() runs tasks one at a time on a single
			// background thread, so THREAD_POOL_EXECUTOR is used to let this task run alongside
			// others; older levels use execute().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_company_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		    	}
		    else{
		    	new fetch_company_task().execute();
		    	}
		}
	else{
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();	
		}
     
     amount_first_week = (TextView)findViewById(R.id.amount_first_week);
     amount_second_week = (TextView)findViewById(R.id.amount_second_week);
     amount_third_week = (TextView)findViewById(R.id.amount_third_week);
     amount_forth_week = (TextView)findViewById(R.id.amount_forth_week);
     amount_fifth_week = (TextView)findViewById(R.id.amount_fifth_week);
     
     txt_mail_pdf = (TextView)findViewById(R.id.txt_mail_pdf);
     txt_mail_pdf.setOnClickListener(this);
     
   }

	@Override
	public void onClick(View v) {
		// Search clears the shared rows first so getCount is zero while loading, then starts the
		// fetch and attaches a fresh adapter that reads the same shared list. The company, branch,
		// year and month used are whatever the spinners and stored preferences hold at that
		// moment.
		if(v.getId()== R.id.btn_search){
			if (cd.isConnectingToInternet()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					MyArrList_Weekly_Sales.clear();
					new fetch_monthly_stock().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			 		adapter = new LazyImageLoader_monthly_sales(ActCompanyWeeklySalesReport.this);
					list_weekly.setAdapter(adapter);
			    	}
			    else{
			    	MyArrList_Weekly_Sales.clear();
			    	new fetch_monthly_stock().execute();
			 		adapter = new LazyImageLoader_monthly_sales(ActCompanyWeeklySalesReport.this);
					list_weekly.setAdapter(adapter);
			    	}
			}
			else{
					Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();	
				}
			
		}else if(v.getId()==R.id.ll_home){
			// Home goes to the company sub-dashboard and finishes this screen.
			Intent i = new Intent(ActCompanyWeeklySalesReport.this,ActCompanySubDashboard.class);
			startActivity(i);
			finish();
		}
		else if(v.getId()==R.id.ll_about_us){
			Intent i = new Intent(ActCompanyWeeklySalesReport.this,ActAboutUs.class);
			startActivity(i);
			finish();
		}
		else if(v.getId()==R.id.ll_contact_us){
			Intent i = new Intent(ActCompanyWeeklySalesReport.this,ActContactUs.class);
			startActivity(i);
			finish();
		}else if(v.getId()== R.id.txt_mail_pdf){
			
			// Asks the server to mail the PDF for the same stored company and branch and the
			// current year and month spinners that the report uses.
			if (cd.isConnectingToInternet()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			    	}
			    else{
			    	new send_pdf_task().execute();
			    	}
			}
			else{
					Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();	
				}
			}
	}
	
	 /**
	  * Returning true consumes the back key, so the default finish does not run and
	  * dialogOnBackPress handles navigation instead.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		        dialogOnBackPress();
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);
		}
		    
	/**
	 * NEW_TASK together with CLEAR_TASK removes every activity in the current task before the
	 * dashboard starts, so the dashboard becomes the task's root and back from it leaves the app.
	 */
	protected void dialogOnBackPress() {
		 	Intent in = new  Intent(ActCompanyWeeklySalesReport.this, ActCompanySubDashboard.class);
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(in);	
		    finish();  
	}
	
	
	
	   /**
	    * Loads the user's companies: POSTs user_id to /get_company, builds name and "name,id"
	    * lists with an "All" row first, and prepares the spinner adapter in the background.
	    * onPostExecute attaches it, installs the selection listener and schedules the branch
	    * fetch.
	    */
	   class fetch_company_task extends AsyncTask<String, Void, String> {

			String line;
			InputStream is;
			String url;
			/**
			 * This instance is replaced in onPreExecute by the dialog that ProgressDialog.show
			 * returns.
			 */
			protected ProgressDialog dialog = new ProgressDialog(
					ActCompanyWeeklySalesReport.this);
			private ArrayAdapter<String> dataAdapter;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Indeterminate and cancelable; cancelling calls cancel(true), and AsyncTask then
				// calls onCancelled instead of onPostExecute, so the spinner is not filled and the
				// branch fetch is never scheduled.
				dialog = ProgressDialog.show(ActCompanyWeeklySalesReport.this, "", 
			               "Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {

			               @Override
			               public void onCancel(DialogInterface dialog) {
			            	   cancel(true);
			               }

			           });
							// Touches outside do not dismiss it; only the back key cancels the
							// load.
							dialog.setCanceledOnTouchOutside(false);
				
			}

			@Override
			protected String doInBackground(String... params) {
				// Cleared first so an error left by an earlier task does not make this task's
				// onPostExecute stop early.
				exceptionToBeThrown = null;

				url= ClassGlobal.base_url+"/get_company";
				
				SharedPreferences settings = getSharedPreferences(
						"preferences", Context.MODE_PRIVATE);
				// Defaults to an empty string when no user_id has been stored.
				String user_id = settings.getString("user_id", "");
				
				try {
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
					
					ServiceHandler serviceClient = new ServiceHandler();
					String json = serviceClient.makeServiceCall(url,
							ServiceHandler.POST, nameValuePairs);

					// The response must be a top-level JSON array. Both arrays get one extra slot
					// for "All"; with three companies they have four entries, index 0 being
					// "All"/"0" and indexes 1 to 3 coming from response objects 0 to 2.
					JSONArray array = new JSONArray(json);
					String[] MyArr = new String[array.length() + 1];
					String[] id = new String[array.length() + 1];
					if (json != null) {
						try {

								JSONArray jarray = new JSONArray(json);

								// first entry is the "All" choice, the rest come from the response
								for (int i = 0; i < array.length() + 1; i++) {

									if (i == 0) {
										MyArr[i] = "All";
										id[i] = "0";
									} else {

										// Offset by one because slot 0 holds the "All" row.
										JSONObject json_data = jarray.getJSONObject(i-1);
										MyArr[i] = json_data.getString("comp_name");
										id[i] = json_data.getString("comp_id");
									}
								}  
						} catch (JSONException e1) {

							e1.printStackTrace();
							exceptionToBeThrown = e1;
						}

					}
					

					// Entries are appended, not replaced, so each run adds to whatever the lists
					// already hold.
					for (int i = 0; i < MyArr.length; i++) {
						MyArrList_COMPANY.add(MyArr[i]);
						MyArrList_COMPANY_id.add(MyArr[i] + "," + id[i]);
					}

					// Only built here; it is attached to the spinner in onPostExecute, which runs
					// on the UI thread.
					dataAdapter = new ArrayAdapter<String>(ActCompanyWeeklySalesReport.this,
							R.layout.spinner_item, MyArrList_COMPANY);
					dataAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				} catch (Exception e) {
		               Log.e("Fail 3", e.toString());
		               exceptionToBeThrown = e;
				}
				
				return null;
				
			}

			@Override
			protected void onPostExecute(final String file_url) {
				super.onPostExecute(file_url);
				try {
					dialog.dismiss();
				} catch (IllegalArgumentException e) {
					// the activity's window is already gone
				}
                // On any recorded error the company spinner stays without an adapter and the
                // branch fetch is not scheduled.
                if(exceptionToBeThrown!=null)
                 return;
                
				try {
				company_spinner.setAdapter(dataAdapter);
				
				
				
				// The Handler is created on the main thread, so the Runnable runs there 500 ms
				// later, where starting another AsyncTask is allowed.
				Handler handler = new Handler(); 
				handler.postDelayed(new Runnable() { 
				     public void run() { 
				    		if (cd.isConnectingToInternet()) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
									new fetch_branch_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							    	}
							    else{
							    	new fetch_branch_task().execute();
							    	}
					   		}
						    else{
					   			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();	
					   		}
				     } 
				}, 500);
				 

				company_spinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							// Listener state kept between selections; company_position keeps its
							// previous value when no entry matches.
							String str_company;
							String str_company_id;
							int company_position;
									
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long id) {
								str_company = parent.getItemAtPosition(pos)
										.toString();
								// Starts as the display name and is replaced by the id only when a
								// matching entry is found; otherwise the name itself is stored as
								// company_id.
								str_company_id = parent.getItemAtPosition(pos)
										.toString();
								// The item text is a display name. It is compared with the part
								// before the last comma of each "name,id" entry. Example: selecting
								// "Alpha" matches "Alpha,12" and stores "12".
								for (int i = 0; i < MyArrList_COMPANY.size(); i++) {
									// The contains test only filters; the i == pos and exact-name
									// checks pick the selected row, so two companies with the same
									// name still give the id of the one chosen.
									if (MyArrList_COMPANY_id.get(i).contains(
											str_company)) {
										String entry = MyArrList_COMPANY_id.get(i);
										int sep = entry.lastIndexOf(',');
										if (i == pos && str_company.equals(entry.substring(0, sep))) {
											str_company_id = entry.substring(sep + 1);
											company_position = company_spinner.getSelectedItemPosition();
										}
									}
								}
								
								// Only stores the choice; no report is fetched here, so a search
								// or a branch "All" selection picks it up later.
								SharedPreferences settings5 = getSharedPreferences(
						    			"preferences", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor5 = settings5.edit();
								editor5.putString("company_id", str_company_id);
								editor5.commit();
								
								SharedPreferences settings8 = getSharedPreferences(
						    			"preferences", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor8 = settings8.edit();
				    			editor8.putString("company_position", String.valueOf(company_position));
				    			editor8.commit(); 
								
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	
	
	   /**
	    * Same flow as fetch_company_task for branches: POSTs user_id to
	    * /get_branches_for_company_user, reads branch_name and branch_id, and fills
	    * MyArrList_Branches. Its listener can also start the report fetch.
	    */
	   class fetch_branch_task extends AsyncTask<String, Void, String> {

			String line;
			InputStream is;
			String url;
			protected ProgressDialog dialog = new ProgressDialog(
					ActCompanyWeeklySalesReport.this);
			private ArrayAdapter<String> dataAdapter;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = ProgressDialog.show(ActCompanyWeeklySalesReport.this, "", 
			               "Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {

			               @Override
			               public void onCancel(DialogInterface dialog) {
			            	   cancel(true);
			               }

			           });
							dialog.setCanceledOnTouchOutside(false);
				
			}

			@Override
			protected String doInBackground(String... params) {
				// Cleared so the company task's result does not decide whether this task
				// continues.
				exceptionToBeThrown = null;

				url= ClassGlobal.base_url+"/get_branches_for_company_user";
				
				SharedPreferences settings = getSharedPreferences(
						"preferences", Context.MODE_PRIVATE);
				String user_id = settings.getString("user_id", "");
				
				try {
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
					
					ServiceHandler serviceClient = new ServiceHandler();
					String json = serviceClient.makeServiceCall(url,
							ServiceHandler.POST, nameValuePairs);
					
					Log.d("Create Prediction Request: ", "> " + json);
				
					// Same layout as the company lists: slot 0 is "All" with id "0", and each
					// later slot is the response object at one index lower.
					JSONArray array = new JSONArray(json);
					String[] MyArr = new String[array.length() + 1];
					String[] id = new String[array.length() + 1];
					if (json != null) {
						try {

								JSONArray jarray = new JSONArray(json);

								// first entry is the "All" choice, the rest come from the response
								for (int i = 0; i < array.length() + 1; i++) {

									if (i == 0) {
										MyArr[i] = "All";
										id[i] = "0";
									} else {

										JSONObject json_data = jarray.getJSONObject(i-1);
										MyArr[i] = json_data.getString("branch_name");
										id[i] = json_data.getString("branch_id");
									}
								}  
						} catch (JSONException e1) {

							e1.printStackTrace();
							exceptionToBeThrown = e1;
						}

					}

					// Appends to the final branch lists declared on the outer class; like the
					// company lists, they grow on every run.
					for (int i = 0; i < MyArr.length; i++) {
						MyArrList_Branches.add(MyArr[i]);
						MyArrList_Branches_id.add(MyArr[i] + "," + id[i]);
					}

					dataAdapter = new ArrayAdapter<String>(ActCompanyWeeklySalesReport.this,
							R.layout.spinner_item, MyArrList_Branches);
					dataAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				} catch (Exception e) {
		               Log.e("Fail 3", e.toString());
		               exceptionToBeThrown = e;
				}
				
				return null;
				
			}

			@Override
			protected void onPostExecute(final String file_url) {
				super.onPostExecute(file_url);
				try {
					if (dialog != null) {
					   dialog.dismiss();
					}
				} catch (IllegalArgumentException e) {
					// the activity's window is already gone
				}
                // On error the branch spinner keeps no adapter, so the report is not loaded
                // automatically.
                if(exceptionToBeThrown!=null)
                 return;
                
				try {
				branch_spinner.setAdapter(dataAdapter);
				branch_spinner
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							String str_branch;
							String str_branch_id;
							int branch_position;
									
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long id) {
								
								// Position 0 is the "All" row. It stores branch "0" and, 500 ms
								// later, clears the rows, starts the report fetch and attaches a
								// fresh adapter. This branch also runs when the spinner reports
								// its initial selection, and that is how the first report appears
								// without pressing search.
								if(pos==0){
									
									SharedPreferences settings = getSharedPreferences(
						    				"preferences", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = settings.edit();
									editor.putString("branch_id", "0");
									editor.commit(); 
									
									SharedPreferences settings9 = getSharedPreferences(
						    				"preferences", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor9 = settings9.edit();
									editor9.putString("branch_position", "0");
									editor9.commit();
									
									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
									     public void run() { 
											    if (cd.isConnectingToInternet()) {

													if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

														MyArrList_Weekly_Sales.clear();
														new fetch_monthly_stock().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
														adapter = new LazyImageLoader_monthly_sales(ActCompanyWeeklySalesReport.this);
														list_weekly.setAdapter(adapter);
													}
													else{
														MyArrList_Weekly_Sales.clear();
														new fetch_monthly_stock().execute();
														adapter = new LazyImageLoader_monthly_sales(ActCompanyWeeklySalesReport.this);
														list_weekly.setAdapter(adapter);
														
													}
											   }
											   else{
												   	Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();	
											   }
									     } 
									}, 500);
									
								}else{
									// A specific branch only stores its id and position; the
									// report is fetched on the next search.
									str_branch = parent.getItemAtPosition(pos)
											.toString();
									str_branch_id = parent.getItemAtPosition(pos)
											.toString();
									// Keeps the text before the first comma and compares it with
									// the first field of each "name,id" entry, so picking "North"
									// matches "North,5" and stores "5". The loop does not stop at
									// the first match, so with duplicate names the last matching
									// entry's id is kept.
									String[] myStringArray = str_branch
											.split(",");
									
									for (int i = 0; i < MyArrList_Branches.size(); i++) {
										if (MyArrList_Branches_id.get(i).contains(
												str_branch)) {
											String[] myStringArray_id = MyArrList_Branches_id
													.get(i).split(",");
											if (myStringArray[0]
													.equals(myStringArray_id[0])) {
												str_branch_id = myStringArray_id[1];
												branch_position = branch_spinner.getSelectedItemPosition();
											}
										}
									}
									
									SharedPreferences settings5 = getSharedPreferences(
							    			"preferences", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor5 = settings5.edit();
									editor5.putString("branch_id", str_branch_id);
									editor5.commit();
									
									SharedPreferences settings8 = getSharedPreferences(
							    			"preferences", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor8 = settings8.edit();
					    			editor8.putString("branch_position", String.valueOf(branch_position));
					    			editor8.commit(); 
													
									// Redraws the rows already loaded; it does not fetch a report
									// for the new branch.
									adapter.notifyDataSetChanged();

								}
								
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	   /**
	    * Branch display names and matching "name,id" strings at the same index, shared with
	    * fetch_branch_task.
	    */
	   final List<String> MyArrList_Branches = new ArrayList<String>(), MyArrList_Branches_id = new ArrayList<String>();

	   
	   
	   /**
	    * Builds the report: reads company_id, user_id and branch_id from preferences and the year
	    * and month from the spinners, POSTs them to /get_weekly_sales_report_ajax and parses one
	    * row per array element. onPostExecute merges the rows into the shared list and switches
	    * between the list and the no-record text.
	    */
	   class fetch_monthly_stock extends AsyncTask<String, Void, String> {

			/**
			 * Rows are collected here in the background and added to the shared list only in
			 * onPostExecute, on the UI thread.
			 */
			private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

			protected ProgressDialog dialog = new ProgressDialog(ActCompanyWeeklySalesReport.this);

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = ProgressDialog.show(ActCompanyWeeklySalesReport.this, "", 
			               "Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {

			               @Override
			               public void onCancel(DialogInterface dialog) {
			            	   cancel(true);
			               }

			           });
							dialog.setCanceledOnTouchOutside(false);
			}

			@Override
			protected String doInBackground(String... params) {
				exceptionToBeThrown = null;
				
				 SharedPreferences settings = getSharedPreferences(
							"preferences", Context.MODE_PRIVATE);
						String company_id = settings.getString("company_id", "");
						
						SharedPreferences settings2 = getSharedPreferences(
				    			"preferences", Context.MODE_PRIVATE);
					String user_id = settings2.getString("user_id", "");
					
					SharedPreferences settings8 = getSharedPreferences(
			    			"preferences", Context.MODE_PRIVATE);
					String branch_id= settings8.getString("branch_id", "");
					
					
				// The year is the spinner's label text; the month is position plus one, so "March"
				// at position 2 is sent as "3".
				String selected_year = year_spinner.getSelectedItem().toString();
	    		String selected_month = String.valueOf(month_spinner.getSelectedItemPosition()+1);
				

				String url = ClassGlobal.base_url+"/get_weekly_sales_report_ajax";

				try {

					
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// An empty company_id or branch_id is sent only if nothing was stored, since
					// onCreate writes "0" for both.
					nameValuePairs.add(new BasicNameValuePair("comp_id",company_id));
					nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
					nameValuePairs.add(new BasicNameValuePair("year",selected_year));
					nameValuePairs.add(new BasicNameValuePair("month",selected_month));
					nameValuePairs.add(new BasicNameValuePair("branch_id",branch_id));
					
					ServiceHandler serviceClient = new ServiceHandler();
					String json = serviceClient.makeServiceCall(url,
							ServiceHandler.POST, nameValuePairs);
					
					if (json != null) {
						try {

							// Getting JSON Array node
							JSONArray details = new JSONArray(json);
							// Each element needs all thirteen keys read below; getString throws
							// JSONException on a missing key, which ends the loop and records the
							// error, while rows parsed before it remain in rows and are still
							// shown.
							for (int i = 0; i < details.length(); i++) {

								JSONObject b = details.getJSONObject(i);
								
								 HashMap<String, Object> map = new HashMap<String, Object>();
								
								 // Two keys are renamed on the way in: product_name becomes
								 // prod_name and unit_mesure becomes unit_measure. The weak and
								 // totalAmt keys keep their server spelling.
								 map.put("prod_name", b.getString("product_name"));
								 map.put("unit_measure", b.getString("unit_mesure"));
								 map.put("weak1", b.getString("weak1"));
								 map.put("weak2", b.getString("weak2"));
								 map.put("weak3", b.getString("weak3"));
								 map.put("weak4", b.getString("weak4"));
								 map.put("weak5", b.getString("weak5"));
								 map.put("week_total", b.getString("week_total"));
								 
								 map.put("totalAmt_wk1", b.getString("totalAmt_wk1"));
								 map.put("totalAmt_wk2", b.getString("totalAmt_wk2"));
								 map.put("totalAmt_wk3", b.getString("totalAmt_wk3"));
								 map.put("totalAmt_wk4", b.getString("totalAmt_wk4"));
								 map.put("totalAmt_wk5", b.getString("totalAmt_wk5"));
								
								 rows.add(map);

							}

						} catch (JSONException e1) {
							e1.printStackTrace();
							exceptionToBeThrown = e1;
						}
					}
					else
			               {
							Log.e("JSON Data", "JSON data error!");
							// A null response is recorded as an error so onPostExecute shows the
							// failure toast.
							exceptionToBeThrown = new Exception("JSON data error!");
			               }
					
				} catch (Exception e) {
					// Network failures and a response that is not a JSON array are recorded here
					// as well.
					exceptionToBeThrown = e;
				}
				return null;
				
			}

			@Override
			protected void onPostExecute(String file_url) {
				super.onPostExecute(file_url);
				// Read once on entry so the later check uses the value this task's doInBackground
				// left.
				Exception e = exceptionToBeThrown;
				
				try
				{
					if(dialog != null && dialog.isShowing())
					{
						dialog.dismiss();
					}
				}
				catch(IllegalArgumentException ex)
				{

				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
				finally
				{
				    // Cleared in finally so this task holds no dialog reference once it has
				    // finished.
				    this.dialog = null;
				}
				
							
				// The toast does not stop the method: any rows parsed before the failure are still
				// added and shown.
				if (e != null) {
					Toast.makeText(getApplicationContext(), "Unable to load the report..!!", Toast.LENGTH_SHORT).show();
				}
				// Appends to the list cleared just before this task started, so the adapter
				// attached at that point sees exactly these rows.
				MyArrList_Weekly_Sales.addAll(rows);
				// Only the row count decides what is shown.
				if (MyArrList_Weekly_Sales.size() > 0) {
					
					list_weekly.setVisibility(View.VISIBLE);
					txt_no_record.setVisibility(View.GONE);
					
					adapter.notifyDataSetChanged();
				} else {
					
					list_weekly.setVisibility(View.GONE);
					txt_no_record.setVisibility(View.VISIBLE);
					// Resets the summary labels, since the adapter writes them only while binding
					// rows.
					amount_first_week.setText("Rs. 0.0/- Lacs");
			    	amount_second_week.setText("Rs. 0.0/- Lacs");
			    	amount_third_week.setText("Rs. 0.0/- Lacs");
			    	amount_forth_week.setText("Rs. 0.0/- Lacs");
			    	amount_fifth_week.setText("Rs. 0.0/- Lacs");
					
				}
			}
		}
	   
	   
	   /**
	    * Adapter over the outer MyArrList_Weekly_Sales with no copy of its own, so its count
	    * follows that list directly. Binding a row also rewrites the five weekly amount labels.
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
				return MyArrList_Weekly_Sales.size();
			}

			public Object getItem(int position) {
				// Returns the position itself; row data is read by indexing
				// MyArrList_Weekly_Sales.
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(final int position, View convertView, ViewGroup parent) {
				View vi = convertView;
				ViewHolder viewHolder;

				try {

					// A recycled row already carries its ViewHolder in the tag, so the lookups
					// below run only when a new row is inflated.
					if (convertView != null) {
						viewHolder = (ViewHolder) vi.getTag();
					} else {
						vi = inflater.inflate(R.layout.list_weekly_sales_report, null);

						viewHolder = new ViewHolder();
						viewHolder.sr_no = (TextView) vi.findViewById(R.id.sr_no);
						viewHolder.txt_name = (TextView) vi
								.findViewById(R.id.txt_name);
						
						viewHolder.txt_packing = (TextView) vi
								.findViewById(R.id.txt_packing);
						
						viewHolder.txt_first_week = (TextView) vi
								.findViewById(R.id.txt_first_week);
						
						viewHolder.txt_second_week = (TextView) vi
								.findViewById(R.id.txt_second_week);

						viewHolder.txt_third_week = (TextView) vi
								.findViewById(R.id.txt_third_week);
						
						viewHolder.txt_forth_week = (TextView) vi
								.findViewById(R.id.txt_forth_week);
						
						viewHolder.txt_fifth_week = (TextView) vi
								.findViewById(R.id.txt_fifth_week);
						
						viewHolder.txt_total = (TextView) vi
								.findViewById(R.id.txt_total);
	
						viewHolder.tr_closing = (TableRow) vi
								.findViewById(R.id.tr_closing);

						vi.setTag(viewHolder);
					}

					
					// Indexes the shared list with position, so the list must not shrink between
					// getCount and this call.
					if (MyArrList_Weekly_Sales.size() > 0) {
						
						// Serial numbers start at 1.
						viewHolder.sr_no.setText("" + (position + 1));

						viewHolder.txt_name.setText(MyArrList_Weekly_Sales.get(position)
								.get("prod_name").toString());
	
						viewHolder.txt_packing.setText(MyArrList_Weekly_Sales.get(position)
								.get("unit_measure").toString());
						
						viewHolder.txt_first_week.setText(MyArrList_Weekly_Sales.get(position)
								.get("weak1").toString());
						
						viewHolder.txt_second_week.setText(MyArrList_Weekly_Sales.get(position)
								.get("weak2").toString());
						
						viewHolder.txt_third_week.setText(MyArrList_Weekly_Sales.get(position)
								.get("weak3").toString());
						
						viewHolder.txt_forth_week.setText(MyArrList_Weekly_Sales.get(position)
								.get("weak4").toString());
						
						viewHolder.txt_fifth_week.setText(MyArrList_Weekly_Sales.get(position)
								.get("weak5").toString());
						
						viewHolder.txt_total.setText(MyArrList_Weekly_Sales.get(position)
								.get("week_total").toString());
						
						// Totals must be numeric strings; a non-numeric value throws
						// NumberFormatException, which the outer catch swallows, leaving the
						// summary labels and the row's background unchanged for this call.
						Double week1 = Double.parseDouble(MyArrList_Weekly_Sales.get(position)
								.get("totalAmt_wk1").toString());
						Double week2 = Double.parseDouble(MyArrList_Weekly_Sales.get(position)
								.get("totalAmt_wk2").toString());
						Double week3 = Double.parseDouble(MyArrList_Weekly_Sales.get(position)
								.get("totalAmt_wk3").toString());
						Double week4 = Double.parseDouble(MyArrList_Weekly_Sales.get(position)
								.get("totalAmt_wk4").toString());
						Double week5 = Double.parseDouble(MyArrList_Weekly_Sales.get(position)
								.get("totalAmt_wk5").toString());
						
						// amounts are shown in lakhs
						week1 = week1/100000;
						// A total of 250000 becomes 2.5 and is then shown as "Rs.2.50/- Lacs".
						week2 = week2/100000;
						week3 = week3/100000;
						week4 = week4/100000;
						week5 = week5/100000;
				    	 
				    	 // Every row that is bound writes these labels, so they show the totals of
				    	 // the row drawn most recently.
				    	 amount_first_week.setText("Rs."+ String.format("%.2f", week1)+"/- Lacs");
				    	 amount_second_week.setText("Rs."+String.format("%.2f", week2)+"/- Lacs");
				    	 amount_third_week.setText("Rs."+String.format("%.2f", week3)+"/- Lacs");
				    	 amount_forth_week.setText("Rs."+String.format("%.2f", week4)+"/- Lacs");
				    	 amount_fifth_week.setText("Rs."+String.format("%.2f", week5)+"/- Lacs");
						
					}
					
					// Alternating row shading: even positions, including the first row, use row2
					// and odd positions use row1.
					if (position % 2 == 0) {
						viewHolder.tr_closing
								.setBackgroundResource(R.color.row2);
					} else {
						viewHolder.tr_closing
								.setBackgroundResource(R.color.row1);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				return vi;

			}

			/**
			 * Stored in each row view's tag so recycled rows skip findViewById.
			 */
			public class ViewHolder {

				public TextView sr_no, txt_name,txt_packing,txt_first_week,txt_second_week,txt_third_week,txt_forth_week,txt_fifth_week,txt_total;
				public TableRow tr_closing;
			}

		}
	   
	   
	   /**
	    * Asks the server to email the report as a PDF: sends the same five parameters as the
	    * report fetch to /weekly_sales_report_pdf, reads the "status" field of the JSON object it
	    * returns, and shows a toast chosen by that status.
	    */
	   class send_pdf_task extends AsyncTask<String, Void, String> {

			protected ProgressDialog dialog = new ProgressDialog(ActCompanyWeeklySalesReport.this);
			/**
			 * Set to "error" when the call or the parse fails.
			 */
			private String status_pdf= "";

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = ProgressDialog.show(ActCompanyWeeklySalesReport.this, "", 
			               "Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {

			               @Override
			               public void onCancel(DialogInterface dialog) {
			            	   cancel(true);
			               }

			           });
							dialog.setCanceledOnTouchOutside(false);

			}

			@Override
			protected String doInBackground(String... params) {
				try {
					   		 SharedPreferences settings = getSharedPreferences(
									"preferences", Context.MODE_PRIVATE);
							String company_id = settings.getString("company_id", "");
								
							SharedPreferences settings2 = getSharedPreferences(
					    			"preferences", Context.MODE_PRIVATE);
						String user_id = settings2.getString("user_id", "");
						
						SharedPreferences settings8 = getSharedPreferences(
				    			"preferences", Context.MODE_PRIVATE);
						String branch_id= settings8.getString("branch_id", "");
						
						
					String selected_year = year_spinner.getSelectedItem().toString();
		    		String selected_month = String.valueOf(month_spinner.getSelectedItemPosition()+1);
					
					String url = ClassGlobal.base_url+"/weekly_sales_report_pdf";
							
							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
							nameValuePairs.add(new BasicNameValuePair("comp_id",company_id));
							nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
							nameValuePairs.add(new BasicNameValuePair("year",selected_year));
							nameValuePairs.add(new BasicNameValuePair("month",selected_month));
							nameValuePairs.add(new BasicNameValuePair("branch_id",branch_id));
							
							ServiceHandler serviceClient = new ServiceHandler();
							// The response is expected to be a JSON object, unlike the report
							// call, which returns an array.
							String json = serviceClient.makeServiceCall(url,
									ServiceHandler.POST, nameValuePairs);
							
							
							Log.d("Create Prediction Request: ", "> " + json);
				                  
				                  if (json != null) {
										try {
											JSONObject jObject = new JSONObject(json);
											// Takes whatever the server reports; a missing
											// "status" key throws JSONException and becomes
											// "error".
											status_pdf = jObject.getString("status");
											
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
			protected void onPostExecute(String file_url) {
				super.onPostExecute(file_url);
				Exception e = exceptionToBeThrown;
				
				try
				{
					if(dialog != null && dialog.isShowing())
					{
						dialog.dismiss();
					}
				}
				catch(IllegalArgumentException ex)
				{

				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
				finally
				{
				    this.dialog = null;
				}
				
				// Only "success", "no_mail_address" and "error" produce a toast; any other status
				// closes the dialog with no message.
				if(status_pdf.equals("success"))
	    		{
	    			Toast.makeText(getApplicationContext(), "Pdf send to Your Registered mail address.", Toast.LENGTH_SHORT).show();
	    		}
	    		else if(status_pdf.equals("no_mail_address"))
	    		{
	    			Toast.makeText(getApplicationContext(), "Mail Address Not Registered..!!", Toast.LENGTH_SHORT).show();
	    		}
	    		else if(status_pdf.equals("error"))
	    		{
	    			Toast.makeText(getApplicationContext(), "Error in sending Mail. Please Try Later..!!", Toast.LENGTH_SHORT).show();	
	    		}	
	    		
			}
		}
	  
}
