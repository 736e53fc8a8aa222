/*
 * Shows a supplier outstanding report for the user saved under user_id in shared preferences, for
 * one company or for all of them, up to a chosen date. On start, a background task loads the
 * company list into the spinner, with an "ALL" entry (id "0") at the top. Choosing an entry writes
 * company_id to the same preferences, and the report task reads it back from there, so a choice
 * must be stored before a search uses it. The report task fills MyArrList_Outstanding and tot,
 * which the adapter reads to draw the rows and the total. A third task asks the server to mail the
 * report.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.MotionEvent;
import android.view.View;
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

public class ActCompanyOutstandingReport extends Activity implements View.OnClickListener{
	/**
	 * Replaced with a new instance each time a report load starts; fetch_otstanding_task notifies
	 * whichever instance is stored here when its result arrives.
	 */
	LazyImageLoader_Outstanding adapter;
	ClassConnectionDetector cd=new ClassConnectionDetector(this);
	/**
	 * upto_date is copied from the date field just before send_pdf_task starts and is sent
	 * unchanged in day-month-year form; the report task builds its own reversed date instead.
	 */
	String upto_date,result="";
	/**
	 * Managed dialog id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	TextView txt_no_match,txt_header,txt_total_outstanding;
	ListView list_outstanding_report;
	private Spinner company_spinner;
	/**
	 * Balance total of the last report load, set in fetch_otstanding_task.onPostExecute and
	 * formatted into txt_total_outstanding by the adapter's getView.
	 */
	Double tot=0.00;
	/**
	 * Error slot shared by the company and report tasks. Each task resets it at the start of its
	 * background work, and its onPostExecute leaves the success path when it is set.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Rows shown by the list, one map per report line keyed by the server's field names with
	 * string values; every change to it happens on the main thread.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Outstanding;
	private Button btn_mail_pdf,btn_search;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	//Company Spinner
	private static List<String> MyArrList_COMPANY,MyArrList_COMPANY_id;
	/**
	 * Wires the views, fills the date field with today's date in ClassGlobal.dateFormat, and
	 * starts the company load only when a connection is reported; without one the spinner stays
	 * empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_outstanding_report);
		txt_header=(TextView)findViewById(R.id.txt_header);
		txt_header.setText("Outstanding Report");
		txt_no_match=(TextView)findViewById(R.id.txt_no_match);
		list_outstanding_report=(ListView)findViewById(R.id.list_outstanding_report);
		MyArrList_Outstanding=new ArrayList<HashMap<String, Object>>();
		txt_total_outstanding=(TextView)findViewById(R.id.txt_total_outstanding);
		btn_mail_pdf=(Button)findViewById(R.id.btn_mail_pdf);
		btn_mail_pdf.setOnClickListener(this);
		
		adapter=new LazyImageLoader_Outstanding(this);
		btn_search=(Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		et_upto_date=(EditText)findViewById(R.id.et_upto_date);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(ClassGlobal.dateFormat);
		String formattedDate = df.format(c.getTime());
		et_upto_date.setText(formattedDate);
		// Any touch opens the date dialog; returning false lets the field go on handling the touch
		// as well.
		et_upto_date.setOnTouchListener(new View.OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            showDialog(DATE_DIALOG_ID);
	            return false;
	        }
	    });
		MyArrList_COMPANY = new ArrayList<String>();
		MyArrList_COMPANY_id = new ArrayList<String>();
		////////////////////// Company Spinner/////////////////////
		company_spinner = (Spinner)findViewById(R.id.company_spinner);
		if(cd.isConnectingToInternet()){
			// From Honeycomb on, executeOnExecutor with the thread pool lets this task run
			// alongside the others instead of waiting in line behind them on the default serial
			// executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_supplier_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new fetch_supplier_task().execute();
			}
		
		}else{
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
		
		ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout)findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	}
	/**
	 * Builds the date picker the first time DATE_DIALOG_ID is shown. The picker starts at today's
	 * date, not at the field's text, and any other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DATE_DIALOG_ID:
	        // set date picker as current date
	        final Calendar c = Calendar.getInstance();
	        int year = c.get(Calendar.YEAR);
	        int month = c.get(Calendar.MONTH);
	        int day = c.get(Calendar.DAY_OF_MONTH);

	        return new DatePickerDialog(this, datePickerListener, 
	                            year, month,day);
	    }
	    return null;
	}
	private EditText et_upto_date;
	/**
	 * Writes the picked date back as day-month-year without zero padding. The picker's month
	 * counts from zero, so index 2 is written as 3, and day 5 with that month gives "5-3-"
	 * followed by the year. fetch_otstanding_task relies on this dash-separated order.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
    = new DatePickerDialog.OnDateSetListener() {
    
		// when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
                   
                String year1 = String.valueOf(selectedYear);
                String month1 = String.valueOf(selectedMonth + 1);
                String day1 = String.valueOf(selectedDay);
                String from1 = day1+"-"+month1+"-"+year1;
                
                et_upto_date.setText(from1);
         }
    };
    
	/**
	 * Dispatches by view id: search reloads the report, the mail button requests the PDF, and the
	 * three footer links each open their screen and close this one.
	 */
	@Override
	public void onClick(View view) {
		if(view.getId()==R.id.btn_search){
			if(cd.isConnectingToInternet()){
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						// The shared list is emptied and a fresh adapter is set at once, so the
						// old rows disappear while the task runs. The task's onPostExecute later
						// notifies this new adapter, which is by then the one stored in the field.
						MyArrList_Outstanding.clear();
						new fetch_otstanding_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						adapter=new LazyImageLoader_Outstanding(this);
						list_outstanding_report.setAdapter(adapter);
					}else{
						MyArrList_Outstanding.clear();
						new fetch_otstanding_task().execute();
						adapter=new LazyImageLoader_Outstanding(this);
						list_outstanding_report.setAdapter(adapter);
					}
			
			}else{
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			}
		}else if(view.getId()==R.id.btn_mail_pdf){
			// Captured on the main thread before the task starts, because doInBackground reads the
			// field rather than the view.
			upto_date=et_upto_date.getText().toString().trim();
			if(cd.isConnectingToInternet()){
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					new send_pdf_task().execute();
				}
			
			} else{
				Toast.makeText(getApplicationContext(), "No Internet Connection.!", Toast.LENGTH_SHORT).show();
			}
		}else if(view.getId()==R.id.ll_home){
			startActivity(new Intent(this, ActCompanySubDashboard.class));
			finish();
		}else if(view.getId()==R.id.ll_about_us){
			startActivity(new Intent(this, ActAboutUs.class));
			finish();
		}else if(view.getId()==R.id.ll_contact_us){
			startActivity(new Intent(this, ActContactUs.class));
			finish();
		}
	}
	/**
	 * Back is consumed here and routed to dialogOnBackPress instead of the default finish.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Starts the sub dashboard as the root of a new, cleared task, so screens left in the back
	 * stack are dropped, then closes this one.
	 */
	protected void dialogOnBackPress() {
		Intent intent = new Intent(this, ActCompanySubDashboard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();		
	}
	
	///////////////////////////// Fetch Company Data Start////////////////////
	class fetch_supplier_task extends AsyncTask<String, Void, String>{
		/**
		 * Replaced in onPreExecute by the dialog that is actually shown; the instance built here
		 * is never displayed.
		 */
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyOutstandingReport.this);
		private String line,url;
		private InputStream is;
		private ArrayAdapter<String> dataAdapter;
		public fetch_supplier_task() {
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancelling the dialog cancels the task. AsyncTask then skips onPostExecute, so the
			// spinner is left without an adapter.
			dialog = ProgressDialog.show(ActCompanyOutstandingReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		/**
		 * Posts user_id to the company endpoint and expects a JSON array of objects with
		 * comp_name, fld_supplier_add2 and comp_id. Both arrays get one extra slot so that index 0
		 * can hold "ALL" with id "0", and response element i-1 fills slot i. For example, two
		 * companies give three spinner entries; the second is comp_name followed by the address in
		 * parentheses. The spinner adapter is built here too. Any parse or network failure is
		 * recorded in exceptionToBeThrown, so onPostExecute does not attach it.
		 */
		@Override
		protected String doInBackground(String... param) {
			exceptionToBeThrown = null;
			url=ClassGlobal.base_url+"/get_outstanding_report_supp_ajax";
			String user_id=getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("user_id",user_id)); 
				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url, ServiceHandler.POST, params);
				JSONArray obj=new JSONArray(json);
				String []sup_name=new String[obj.length()+1];
				String []sup_id=new String[obj.length()+1];
				if (json != null) {
					try {
						JSONArray jArray = new JSONArray(json);
						int i=0;
						while(i<obj.length() +1) {
							if(i==0){
								sup_name[i]="ALL";
								sup_id[i]="0";
							}else{
								JSONObject supplier = jArray.getJSONObject(i-1);
								sup_name[i]=supplier.getString("comp_name")+"("+supplier.getString("fld_supplier_add2")+")";
								sup_id[i]=supplier.getString("comp_id");
							}
							i++;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown=e;
					}
				}
				// Copies the slots into the two lists at matching indexes, so a spinner position
				// is also an index into MyArrList_COMPANY_id.
				int m=0;
				while(m< sup_name.length){
					MyArrList_COMPANY.add(sup_name[m]);
					MyArrList_COMPANY_id.add(sup_name[m]+"#"+sup_id[m]);
					m++;
				}
				// Creating adapter for spinner
				dataAdapter = new ArrayAdapter<String>(ActCompanyOutstandingReport.this, R.layout.spinner_item, MyArrList_COMPANY);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown=e;
			}
			return null;
		}

		/**
		 * Dismisses the dialog. Only when no error was recorded does it attach the adapter and the
		 * selection listener.
		 */
		@Override
		protected void onPostExecute(String sResponse) {
			super.onPostExecute(sResponse);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}
			Exception reThrowable = exceptionToBeThrown;
			if (reThrowable == null) {
				try {
					company_spinner.setAdapter(dataAdapter);
					// The spinner reports its first selection, position 0, once the adapter is
					// set, so the ALL report loads as soon as the company list arrives.
					company_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					    private String str_company,str_company_id;
					    private int company_position;
						@Override
					    public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
								// Position 0 is ALL: company_id becomes "0" and the report loads
								// at once. Other positions only store the id and the position, and
								// the report waits for the search button.
								if(position==0){
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
										SharedPreferences.Editor ed=getSharedPreferences("preferences", MODE_PRIVATE).edit();
										ed.putString("company_id", "0");
										ed.commit();
										MyArrList_Outstanding.clear();
										new fetch_otstanding_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
										adapter=new LazyImageLoader_Outstanding(ActCompanyOutstandingReport.this);
										list_outstanding_report.setAdapter(adapter); 
									}else{
										SharedPreferences.Editor ed=getSharedPreferences("preferences", MODE_PRIVATE).edit();
										ed.putString("company_id", "0");
										ed.commit();
										MyArrList_Outstanding.clear();
										new fetch_otstanding_task().execute();
										adapter=new LazyImageLoader_Outstanding(ActCompanyOutstandingReport.this);
										list_outstanding_report.setAdapter(adapter);
									}
								}else{
									str_company=parent.getItemAtPosition(position).toString();
									str_company_id=parent.getItemAtPosition(position).toString();
									String []str=str_company.split("#");
									for(int i=0;i<MyArrList_COMPANY.size();i++){
										// The id is found by matching the selected display name
										// against the part before "#" in the "name#id" entry at the
										// selected position.
										if(MyArrList_COMPANY_id.get(i).contains(str_company)){
											String []str_1=(MyArrList_COMPANY_id.get(i)).split("#");
											if(i==position && str[0].equals(str_1[0])){
												str_company_id=str_1[1];
												company_position=company_spinner.getSelectedItemPosition();
											}
										}
									}
									// Stored in two separate commits. fetch_otstanding_task and
									// send_pdf_task read company_id from these preferences when
									// they run. company_position changes only when a matching
									// entry was found; otherwise it keeps the listener's earlier
									// value.
									SharedPreferences.Editor ed=getSharedPreferences("preferences", MODE_PRIVATE).edit();
							    	ed.putString("company_id", str_company_id);
									ed.commit();
									
									SharedPreferences.Editor ed1=getSharedPreferences("preferences", MODE_PRIVATE).edit();
									ed1.putString("company_position", String.valueOf(company_position));
									ed1.commit();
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
	}
	///////////////////////////// Fetch Company Data End////////////////////
	
	class send_pdf_task extends AsyncTask<String, Void, String>{
		/**
		 * Replaced in onPreExecute by the dialog that is actually shown.
		 */
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyOutstandingReport.this);
		private String status_pdf="";
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyOutstandingReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		/**
		 * Posts user_id as cust_id, the captured day-month-year upto_date and the stored
		 * company_id to the export endpoint, and keeps only the status field of the JSON reply. A
		 * null reply, unparsable JSON and any thrown exception all end as "error".
		 */
		@Override
		protected String doInBackground(String... param) {
			try{
				String cust_id,comp_id;
				cust_id=getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
				comp_id=getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
				String url=ClassGlobal.base_url+"/exportOutstanding_company";			      
		        List<NameValuePair> params = new ArrayList<NameValuePair>();
		        params.add(new BasicNameValuePair("cust_id",cust_id));
		        params.add(new BasicNameValuePair("upto_date",upto_date));
		        params.add(new BasicNameValuePair("comp_id",comp_id));
				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url, ServiceHandler.POST, params);
				if (json != null) {
					JSONObject jObj;
					try {
						jObj = new JSONObject(json);
						status_pdf=jObj.getString("status");			
					} catch (JSONException e) {
						e.printStackTrace();
						status_pdf = "error";
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					status_pdf = "error";
		        }
				return null;
			}catch(Exception e){
				e.printStackTrace();
				status_pdf = "error";
				return null;
			}
		}

		/**
		 * Dismisses the dialog and nulls the field, so a repeated dismiss finds nothing, then maps
		 * the status to a toast.
		 */
		@Override
		protected void onPostExecute(String sResponse) {
			super.onPostExecute(sResponse);
			Exception reThrowable = exceptionToBeThrown;
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
	            }
			} catch (IllegalArgumentException ex) {
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally{
	            dialog = null;
	        }
			// A failed request sets status_pdf to "error"; an unknown status shows no toast.
			if(status_pdf.equals("success")){
        		  android.widget.Toast.makeText(getApplicationContext(), "Pdf send to Your Registered mail address.", 
				      android.widget.Toast.LENGTH_SHORT).show();
			}else if(status_pdf.equals("no_mail_address")){
        		  android.widget.Toast.makeText(getApplicationContext(), "Mail Address Not Registered..!!", 
				      android.widget.Toast.LENGTH_SHORT).show();
			}else if(status_pdf.equals("error")){
        		  android.widget.Toast.makeText(getApplicationContext(), "Error in sending Mail Address..!!", 
				      android.widget.Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Loads report rows for the stored company_id and the field's date into a private list and
	 * total. It hands both to the shared list and tot only in onPostExecute on the main thread, so
	 * the adapter never sees a half-filled list.
	 */
	class fetch_otstanding_task extends AsyncTask<String, Void, String>{
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyOutstandingReport.this);
		/**
		 * Built off the main thread and copied into MyArrList_Outstanding only when the task
		 * finishes.
		 */
		private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		private Double total=0.00;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyOutstandingReport.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		/**
		 * Reads company_id and user_id from preferences and the date from the view, posts them,
		 * and turns each array element into a row map of its ten string fields.
		 */
		@Override
		protected String doInBackground(String... param) {
			exceptionToBeThrown = null;
			String comp_id=getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
			// The total is reset for each fetch and summed from each row's Balance. For example,
			// balances 100.5 and 49.5 give 150.0, which is shown as "150.00/-". It is summed here
			// for this fetch alone and handed to tot with the rows.
			total=0.0;
			String user_id=getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
			String str_upto_date=et_upto_date.getText().toString();
			String spl[]=str_upto_date.split("-");
			// The field holds day-month-year, and the server gets year-month-day, so the parts are
			// reversed: "5-3-" plus the year becomes the year, then "-3-5". A typed date without
			// three parts separated by "-" loads nothing and is reported, and no zero padding is added.
			if(spl.length<3){
				exceptionToBeThrown=new Exception("Upto date must be day-month-year");
				return null;
			}
			String upto_date=spl[2]+"-"+spl[1]+"-"+spl[0];
				String url = ClassGlobal.base_url+"/search_outstanding_supp_report";
				try{
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("comp_id",comp_id));
					params.add(new BasicNameValuePair("upto_date",upto_date));
					params.add(new BasicNameValuePair("user_id",user_id));
					ServiceHandler serviceClient = new ServiceHandler();
					String json = serviceClient.makeServiceCall(url, ServiceHandler.POST, params);
					// A null reply is also recorded as an error, so onPostExecute shows the
					// failure toast and an empty list.
					if (json != null) {
						try {
			                JSONArray jArray = new JSONArray(json);
			       	        for(int i=0;i<jArray.length();i++){
			                	JSONObject json_data = jArray.getJSONObject(i);
				                HashMap<String, Object> map = new HashMap<String, Object>();
				                map.put("EDate", json_data.getString("EDate"));
				                map.put("Prefix", json_data.getString("Prefix"));
				                map.put("ENo", json_data.getString("ENo"));
				                map.put("InvNo", json_data.getString("InvNo"));
				                map.put("IDueDate", json_data.getString("IDueDate"));
				                map.put("InvAmt", json_data.getString("InvAmt"));
				                map.put("PaidAmt", json_data.getString("PaidAmt"));
				                map.put("Balance", json_data.getString("Balance"));
				                map.put("total", json_data.getString("total"));
				                map.put("InvDate", json_data.getString("InvDate"));
				                // A Balance that is not a number throws before its row is added,
				                // and the outer catch records it. Rows added before that point
				                // are not shown: onPostExecute drops them with the error.
				                total=total+Double.parseDouble(map.get("Balance").toString());
				                rows.add(map);
			                }
						}catch(JSONException e){
							e.printStackTrace();
							 exceptionToBeThrown =e;
						}
					} else{
						Log.e("JSON Data", "JSON data error!");
						exceptionToBeThrown = new Exception("JSON data error!");
			        }
				}catch(Exception e){
					exceptionToBeThrown=e;
				}
			return null;
		}

		@Override
		protected void onPostExecute(String sResponse) {
			super.onPostExecute(sResponse);
			Exception reThrowable = exceptionToBeThrown;
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
	            }
			} catch (IllegalArgumentException ex) {
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally{
	            dialog = null;
	        }
			// Any recorded error shows the toast and empties rows, so the empty branch below hides
			// the list and shows the no-match text.
			if(reThrowable!=null){
				Toast.makeText(getApplicationContext(), "Unable to load the report..!!", Toast.LENGTH_SHORT).show();
				rows.clear();
			}
			// The shared list is cleared here, just before it is filled, so the rows and the total
			// come only from this response.
			tot=total;
			MyArrList_Outstanding.clear();
			MyArrList_Outstanding.addAll(rows);
			// When there are rows, notifyDataSetChanged makes the list redraw, and getView then
			// writes the total text. When there are none, the list and mail button are hidden, the
			// no-match text is shown and the total reads "0.0".
			if(MyArrList_Outstanding.size()>0){
				txt_no_match.setVisibility(View.GONE);
				list_outstanding_report.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				btn_mail_pdf.setVisibility(View.VISIBLE);
			}else{
				txt_no_match.setVisibility(View.VISIBLE);
				list_outstanding_report.setVisibility(View.GONE);
				txt_total_outstanding .setText("0.0");
				btn_mail_pdf.setVisibility(View.GONE);
			}
		}		
	}
	
	/**
	 * Draws MyArrList_Outstanding rows from the list_outstanding_report layout, reusing row views
	 * through ViewHolder tags. It reads the outer list and tot directly rather than holding its
	 * own copy.
	 */
	class LazyImageLoader_Outstanding extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater=null;

	public LazyImageLoader_Outstanding(Activity a) {	
	activity = a;
	inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}

	@Override
	public int getCount() {
	return MyArrList_Outstanding.size();
	}

	@Override
	public Object getItem(int arg0) {
	return arg0;
	}

	@Override
	public long getItemId(int arg0) {
	return arg0;
	}

	/**
	 * Fills one row. The serial number is position + 1, dates are reordered from year-first to
	 * day-first, and amounts are shown as received. Every call also rewrites the overall total
	 * from tot: two decimals plus "/-" when positive, otherwise "0.0". So tot 150 gives "150.00/-"
	 * and tot -20 gives "0.0". Exceptions are printed and the view is still returned.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	 ViewHolder holder;
	 try{
		 // A new row view is inflated only when none is offered for reuse; its views are looked up
		 // once and kept in the tag.
		 if(convertView==null){
			 convertView = inflater.inflate(R.layout.list_outstanding_report, null);
			 holder=new ViewHolder();
			 holder.sr_no = (TextView)convertView.findViewById(R.id.sr_no);
			 holder.EDate = (TextView)convertView.findViewById(R.id.EDate);
			 holder.Prefix = (TextView)convertView.findViewById(R.id.Prefix);
			 holder.ENo = (TextView)convertView.findViewById(R.id.ENo);
			 holder.InvNo = (TextView)convertView.findViewById(R.id.InvNo);
			 holder.IDueDate = (TextView)convertView.findViewById(R.id.IDueDate);
			 holder.InvAmt = (TextView)convertView.findViewById(R.id.InvAmt);
			 holder.PaidAmt = (TextView)convertView.findViewById(R.id.PaidAmt);
			 holder.Balance = (TextView)convertView.findViewById(R.id.Balance);
			 holder.TotalOS = (TextView)convertView.findViewById(R.id.TotalOS);
			 holder.IInvDate= (TextView)convertView.findViewById(R.id.IInvDate);
			 holder.tr_outstanding = (TableRow)convertView.findViewById(R.id.tr_outstanding);
			 convertView.setTag(holder);
		 }else{
			 holder = (ViewHolder) convertView.getTag();
		 }
			try{	 
					if(MyArrList_Outstanding.size()>0){
						holder.sr_no.setText(""+(position+1));
							String EDate=MyArrList_Outstanding.get(position).get("EDate").toString();
							String Prefix=MyArrList_Outstanding.get(position).get("Prefix").toString();
							String ENo=MyArrList_Outstanding.get(position).get("ENo").toString();
							String InvNo=MyArrList_Outstanding.get(position).get("InvNo").toString();
							String IDueDate=MyArrList_Outstanding.get(position).get("IDueDate").toString();
							// "0000-00-00 00:00:00" marks a missing date and is shown as "-".
							// Other values keep only the date part of "yyyy-MM-dd HH:mm:ss" and
							// are shown as dd-MM-yyyy, or as they came without three dash parts.
							if(IDueDate.equals("0000-00-00 00:00:00")){
								holder.IDueDate.setText("-");
							}else{
								String IDueDate_1[]=(IDueDate.split(" ")[0]).split("-");
								holder.IDueDate.setText(IDueDate_1.length<3 ? IDueDate : IDueDate_1[2]+"-"+IDueDate_1[1]+"-"+IDueDate_1[0]);
							}
							String InvAmt=MyArrList_Outstanding.get(position).get("InvAmt").toString();
							String PaidAmt=MyArrList_Outstanding.get(position).get("PaidAmt").toString();
							String Balance=MyArrList_Outstanding.get(position).get("Balance").toString();
							String Total=MyArrList_Outstanding.get(position).get("total").toString();
							String InvDate=MyArrList_Outstanding.get(position).get("InvDate").toString();
							if(InvDate.equals("0000-00-00 00:00:00")){
								holder.IInvDate.setText("-");
							}else{
								String InvDate_1[]=(InvDate.split(" ")[0]).split("-");
								holder.IInvDate.setText(InvDate_1.length<3 ? InvDate : InvDate_1[2]+"-"+InvDate_1[1]+"-"+InvDate_1[0]);
							}

							// Keeps the part before the first space and writes it day-first, so
							// "Y-M-D hh:mm:ss" becomes "D-M-Y".
							String EDate_spl[]=(EDate.split(" ")[0]).split("-");
							holder.EDate.setText(EDate_spl[2]+"-"+EDate_spl[1]+"-"+EDate_spl[0]);
							holder.Prefix.setText(Prefix);
							holder.ENo.setText(ENo);
							holder.InvNo.setText(InvNo);
							holder.InvAmt.setText(InvAmt);
							holder.PaidAmt.setText(PaidAmt);
							holder.Balance.setText(Balance);
							holder.TotalOS.setText(""+Total);						
					if(tot>0){
						txt_total_outstanding.setText(String.format("%.2f", tot)+"/-");
					}else{
						txt_total_outstanding.setText("0.0");
					}
				}else{
					if(tot>0){
						txt_total_outstanding.setText(String.format("%.2f", tot)+"/-");
					}else{
						txt_total_outstanding.setText("0.0");
					}
				}
				// Rows alternate colour by position: position 0 and other even positions take
				// row2, odd ones take row1. The colour is set on every call because row views are
				// reused.
				if(position%2==0){
					holder.tr_outstanding.setBackgroundResource(R.color.row2);
				}else{
					holder.tr_outstanding.setBackgroundResource(R.color.row1);
				}
		}catch(Exception e1){
			e1.printStackTrace();
		}
	 }catch(Exception e){
		 e.printStackTrace();
	 }
	return convertView;
	}

	/**
	 * Holds one row's views in the row's tag, so findViewById runs only when the row is inflated.
	 */
	public class ViewHolder {
		public TextView sr_no;
		public TextView EDate;
		public TextView Prefix;
		public TextView ENo;
		public TextView InvNo;
		public TextView IDueDate;
		public TextView InvAmt;
		public TextView PaidAmt;
		public TextView Balance;
		public TextView TotalOS;
		public TextView IInvDate;
		public TableRow tr_outstanding;
		public ViewHolder() {
		}
	}
}
}
