/*
 * Shows one salesman's monthly figures for a chosen April-to-March year and incentive type:
 * target, achievement, incentive and paid incentive for each month, with a row of yearly totals.
 * onCreate fills the year spinner and starts getIncentiveSlab, which loads the incentive types
 * into the second spinner and then starts getIncentive_For_Salesman for the first type. Tapping
 * the slab label runs getIncentive_For_Salesman again for the chosen year and type. Both tasks
 * post to the server off the main thread and hand results back through activity fields:
 * List_Incentive_Slab, map, str_year, incentive_for and exceptionToBeThrown. onPostExecute then
 * writes map into the table on the main thread.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.IncentiveSlab;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns every view and every value the two inner tasks read or write, so the tasks
 * must run only while it is alive.
 */
public class ActSalesmanIncentiveSlab extends Activity{
	private Timer timer;
	/**
	 * Written by getIncentive_For_Salesman.doInBackground on a worker thread and read by its
	 * onPostExecute on the main thread. A new map replaces the old one for each row parsed. When
	 * it is empty, the table shows dashes instead of figures.
	 */
	public HashMap<String, Object> map=new HashMap<String, Object>();
	TextView txt_header,tv_apr_target,tv_apr_achievement,tv_apr_incentive,tv_apr_incentive_paid,
	tv_may_target,tv_may_achievement,tv_may_incentive,tv_may_incentive_paid,
	tv_jun_target,tv_jun_achievement,tv_jun_incentive,tv_jun_incentive_paid,
	tv_july_target,tv_july_achievement,tv_july_incentive,tv_july_incentive_paid,
	tv_aug_target,tv_aug_achievement,tv_aug_incentive,tv_aug_incentive_paid,
	tv_sep_target,tv_sep_achievement,tv_sep_incentive,tv_sep_incentive_paid,
	tv_oct_month,tv_oct_target,tv_oct_achievement,tv_oct_incentive,tv_oct_incentive_paid,
	tv_nov_target,tv_nov_achievement,tv_nov_incentive,tv_nov_incentive_paid,
	tv_dec_target,tv_dec_achievement,tv_dec_incentive,tv_dec_incentive_paid,
	tv_jan_target,tv_jan_achievement,tv_jan_incentive,tv_jan_incentive_paid,
	tv_feb_target,tv_feb_achievement,tv_feb_incentive,tv_feb_incentive_paid,
	tv_mar_target,tv_mar_achievement,tv_mar_incentive,tv_mar_incentive_paid,
	tv_target_total,tv_achievement_total,tv_incentive_total,tv_incentive_paid_total,tv_incentive_slab;
	Spinner spinYear,spinner_incentive_for;
	ArrayList<String> years=new ArrayList<String>();
	LinearLayout ll_home,ll_about_us,ll_contact_us;
	/**
	 * str_year holds the year spinner's label, for example "2024-2025", and is sent as the year
	 * parameter. It is "" until the spinner's first selection callback. incentive_for holds the
	 * chosen type's text.
	 */
	String str_year="",incentive_for;
	int flag_fetch_incntive_for=0;
	ClassConnectionDetector cd;
	/**
	 * Filled by getIncentiveSlab.doInBackground and then used as the type spinner's adapter data.
	 * It must be created before that task starts, because the task only appends to it.
	 */
	ArrayList<IncentiveSlab> List_Incentive_Slab;
	/**
	 * Shared by both tasks. Each doInBackground sets it back to null at the start and sets it when
	 * the call or the parse fails, so it holds only the latest run's outcome.
	 */
	Exception exceptionToBeThrown;
	ArrayList<HashMap<String, Object>> arrListIncentive;
	String Incentive_Slab="";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before footer() and the findViewById calls below, or those
		// lookups find no views.
		setContentView(R.layout.xml_salesman_incentive_slab);	
		timer = new Timer();
		footer();
		txt_header=(TextView)findViewById(R.id.txt_header);	txt_header.setText("Incentive Slab");
		cd = new ClassConnectionDetector(this);
		tv_apr_target=(TextView)findViewById(R.id.tv_apr_target);
		tv_apr_achievement=(TextView)findViewById(R.id.tv_apr_achievement);
		tv_apr_incentive=(TextView)findViewById(R.id.tv_apr_incentive);
		tv_apr_incentive_paid=(TextView)findViewById(R.id.tv_apr_incentive_paid);
		tv_may_target=(TextView)findViewById(R.id.tv_may_target);
		tv_may_achievement=(TextView)findViewById(R.id.tv_may_achievement);
		tv_may_incentive=(TextView)findViewById(R.id.tv_may_incentive);
		tv_may_incentive_paid=(TextView)findViewById(R.id.tv_may_incentive_paid);
		tv_jun_target=(TextView)findViewById(R.id.tv_jun_target);
		tv_jun_achievement=(TextView)findViewById(R.id.tv_jun_achievement);
		tv_jun_incentive=(TextView)findViewById(R.id.tv_jun_incentive);
		tv_jun_incentive_paid=(TextView)findViewById(R.id.tv_jun_incentive_paid);
		tv_july_target=(TextView)findViewById(R.id.tv_july_target);
		tv_july_achievement=(TextView)findViewById(R.id.tv_july_achievement);
		tv_july_incentive=(TextView)findViewById(R.id.tv_july_incentive);
		tv_july_incentive_paid=(TextView)findViewById(R.id.tv_july_incentive_paid);
		tv_aug_target=(TextView)findViewById(R.id.tv_aug_target);
		tv_aug_achievement=(TextView)findViewById(R.id.tv_aug_achievement);
		tv_aug_incentive=(TextView)findViewById(R.id.tv_aug_incentive);
		tv_aug_incentive_paid=(TextView)findViewById(R.id.tv_aug_incentive_paid);
		tv_sep_target=(TextView)findViewById(R.id.tv_sep_target);
		tv_sep_achievement=(TextView)findViewById(R.id.tv_sep_achievement);
		tv_sep_incentive=(TextView)findViewById(R.id.tv_sep_incentive);
		tv_sep_incentive_paid=(TextView)findViewById(R.id.tv_sep_incentive_paid);
		tv_oct_month=(TextView)findViewById(R.id.tv_oct_month);
		tv_oct_target=(TextView)findViewById(R.id.tv_oct_target);
		tv_oct_achievement=(TextView)findViewById(R.id.tv_oct_achievement);
		tv_oct_incentive=(TextView)findViewById(R.id.tv_oct_incentive);
		tv_oct_incentive_paid=(TextView)findViewById(R.id.tv_oct_incentive_paid);
		tv_nov_target=(TextView)findViewById(R.id.tv_nov_target);
		tv_nov_achievement=(TextView)findViewById(R.id.tv_nov_achievement);
		tv_nov_incentive=(TextView)findViewById(R.id.tv_nov_incentive);
		tv_nov_incentive_paid=(TextView)findViewById(R.id.tv_nov_incentive_paid);
		tv_dec_target=(TextView)findViewById(R.id.tv_dec_target);
		tv_dec_achievement=(TextView)findViewById(R.id.tv_dec_achievement);
		tv_dec_incentive=(TextView)findViewById(R.id.tv_dec_incentive);
		tv_dec_incentive_paid=(TextView)findViewById(R.id.tv_dec_incentive_paid);
		tv_jan_target=(TextView)findViewById(R.id.tv_jan_target);
		tv_jan_achievement=(TextView)findViewById(R.id.tv_jan_achievement);
		tv_jan_incentive=(TextView)findViewById(R.id.tv_jan_incentive);
		tv_jan_incentive_paid=(TextView)findViewById(R.id.tv_jan_incentive_paid);
		tv_feb_target=(TextView)findViewById(R.id.tv_feb_target);
		tv_feb_achievement=(TextView)findViewById(R.id.tv_feb_achievement);
		tv_feb_incentive=(TextView)findViewById(R.id.tv_feb_incentive);
		tv_feb_incentive_paid=(TextView)findViewById(R.id.tv_feb_incentive_paid);
		tv_mar_target=(TextView)findViewById(R.id.tv_mar_target);
		tv_mar_achievement=(TextView)findViewById(R.id.tv_mar_achievement);
		tv_mar_incentive=(TextView)findViewById(R.id.tv_mar_incentive);
		tv_mar_incentive_paid=(TextView)findViewById(R.id.tv_mar_incentive_paid);
		tv_target_total=(TextView)findViewById(R.id.tv_target_total);
		tv_achievement_total=(TextView)findViewById(R.id.tv_achievement_total);
		tv_incentive_total=(TextView)findViewById(R.id.tv_incentive_total);
		tv_incentive_paid_total=(TextView)findViewById(R.id.tv_incentive_paid_total);
		
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);		
		// The two choices are the year ending now and the year starting now. When the clock reads
		// 2024, the list is "2023-2024" and "2024-2025"; the April-to-March year under way is
		// selected, "2023-2024" from January to March and "2024-2025" from April.
		years.add((year-1)+"-"+year);
		years.add(year+"-"+(year+1));
		
		// The adapter wraps the years list directly, so the spinner shows the two labels in the
		// order they were added, the earlier year first.
		ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, years);	
		spinYear = (Spinner) findViewById(R.id.spinner_year);
		spinYear.setAdapter(dataAdapter3);
		spinYear.setSelection(now.get(Calendar.MONTH) >= Calendar.APRIL ? 1 : 0);
		
		spinner_incentive_for = (Spinner) findViewById(R.id.spinner_incentive_for);
		//<--------get incentive types from server------------->
		if(cd.isConnectingToInternet())
	   	   {
	   		   // A new list is created for each load, so a load never shows types left over from
	   		   // an earlier one.
	   		   List_Incentive_Slab = new ArrayList<IncentiveSlab>();   		   
	   			new getIncentiveSlab().execute();   		
	   	   }
	   	   else
	   	   {   		
	   		   Toast.makeText(this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
	   	   } 
		tv_incentive_slab = (TextView) findViewById(R.id.tv_incentive_slab);
		// Each tap reloads the figures for whatever year and type are selected at that moment.
		// Nothing changes on screen until the task's onPostExecute runs.
		tv_incentive_slab.setOnClickListener(new OnClickListener() 
		{				 
				@Override    	
				public void onClick(View v) 
				{            
					// This reads the type spinner that getIncentiveSlab filled. The item's
					// toString() text is what the server receives as incentive_for. Offline or after
					// a failed load it has no item.
					if(spinner_incentive_for.getSelectedItem()==null)
					{
						Toast.makeText(ActSalesmanIncentiveSlab.this, "Please Select Incentive Type.!", Toast.LENGTH_SHORT).show();
						return;
					}
					incentive_for=spinner_incentive_for.getSelectedItem().toString();
					arrListIncentive=new ArrayList<HashMap<String,Object>>();
					// The connection is checked again here because it may have dropped since
					// onCreate.
					if(cd.isConnectingToInternet())
					{
						new getIncentive_For_Salesman().execute();
					}
					else
					{
						Toast.makeText(ActSalesmanIncentiveSlab.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
					}	         }    	 
		}); 
		//<-------Event when select year from spinner---------->
		spinYear.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,long id)
				{
					// The stored text is the exact label built in onCreate, and the server
					// receives it unchanged.
					str_year = spinYear.getSelectedItem().toString();
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
		}); 
	}
	//<----------------Code for footer buttons--------------------->
	public void footer()
	{
		// Wires the three footer buttons. Each one opens a screen and then finishes this activity,
		// so Back on the new screen does not return here.
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
		ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
		
		//<--------------Redirect to Home------------------->
		ll_home.setOnClickListener(new OnClickListener() 
		{     
				@Override    	
				public void onClick(View v) 
				{         
					// finish() after startActivity takes this screen off the back stack, so
					// leaving it always rebuilds it on the next visit.
					Intent objIntent = new Intent(ActSalesmanIncentiveSlab.this, ActSalesmanSubDashboard.class);
					startActivity(objIntent);
					finish();
				}     	
		});
		//<-------------------Redirect to About us-------------->
		ll_about_us.setOnClickListener(new OnClickListener() 
		{     
				@Override    	
				public void onClick(View v) 
				{         
					Intent objIntent = new Intent(ActSalesmanIncentiveSlab.this, ActAboutUs.class);
					startActivity(objIntent);
					finish();
				}     	
		});
		//<-------------------Redirect to Contact us---------------->
		ll_contact_us.setOnClickListener(new OnClickListener() 
		{     
				@Override    	
				public void onClick(View v) 
				{         
					Intent objIntent = new Intent(ActSalesmanIncentiveSlab.this, ActContactUs.class);
					startActivity(objIntent);
					finish();    	 
				}     	
		});
	}
	//<------------------------Handle back key---------------->
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back is consumed here (true is returned) and goes to the dashboard instead of simply
		// closing. Every other key uses the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
					dialogOnBackPress();
					return true;
		}
		return super.onKeyDown(keyCode, event);    	
	}
	//<-----------------Redirect to dashboard on back press-------------->
	protected void dialogOnBackPress() 
	{
		// Opens the sub dashboard the same way the home button does.
		startActivity(new Intent(ActSalesmanIncentiveSlab.this,ActSalesmanSubDashboard.class));  	
		finish();
	}
	@Override
	protected void onDestroy()
	{
		// timer is created in onCreate, so it is never null here. Cancelling stops any tasks
		// scheduled on it before the activity is torn down.
		timer.cancel();
		super.onDestroy();
	}
	//<-----------------Fetching incentive slab for selected year and type------------->
		class getIncentive_For_Salesman extends AsyncTask<String, Void, String> 
	    	{
				private String cust_id;
				/**
				 * Fetches one salesman's figures for str_year and incentive_for. This field is
				 * replaced in onPreExecute by the dialog that ProgressDialog.show returns.
				 */
				ProgressDialog dialog = new ProgressDialog(ActSalesmanIncentiveSlab.this);	
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// The dialog is indeterminate and can be cancelled. Cancelling it cancels the
					// task, and AsyncTask then skips onPostExecute, so the table keeps the figures
					// it showed before.
					this.dialog = ProgressDialog.show(ActSalesmanIncentiveSlab.this, "", "Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							getIncentive_For_Salesman.this.cancel(true);
						}

					});
					// Touches outside the dialog are ignored. Only the Back key cancels it.
					this.dialog.setCanceledOnTouchOutside(false);
				}					
				@Override
				protected String doInBackground(String... params) 
				{				
					// The shared error is cleared first, so a failure left over from an earlier
					// run does not turn this run's result into an error.
					exceptionToBeThrown = null;
	    			final String url = ClassGlobal.base_url+"/get_salesman_incentive_slab";
	    		   	SharedPreferences settings;
	    			settings = getSharedPreferences("preferences", MODE_PRIVATE);
	    			// The stored user_id is sent under the parameter name cust_id. When no id is
	    			// stored, "" is sent.
	    			String pref_cust_rcno=settings.getString("user_id","");
					try 
					{		
						List<NameValuePair> params1 = new ArrayList<NameValuePair>();
						params1.add(new BasicNameValuePair("cust_id", pref_cust_rcno));
						// str_year and incentive_for are read here on the worker thread. They hold
						// whatever the main thread last stored in them.
						params1.add(new BasicNameValuePair("year", str_year));
						params1.add(new BasicNameValuePair("incentive_for", incentive_for));

						JSONArray jsonArray = null;

						ServiceHandler sh = new ServiceHandler();
						// A null response is handled below as an error. Any exception thrown by
						// the call is caught by the outer catch.
						String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params1);	
						
						if (jsonStr != null) 
						{
							try 
							{
								// The response must be a JSON array. A JSON object or plain text
								// throws JSONException, and the error is recorded.
								jsonArray = new JSONArray(jsonStr);
								if(jsonArray.length()>0)
						  		{
								// Each row replaces map, so only the last row's figures reach the
								// screen. With rows for two types, only the second type's figures
								// are shown.
								for (int j = 0; j < jsonArray.length(); j++) 
								{
									JSONObject j_incentive = jsonArray.getJSONObject(j);																										 
									map = new HashMap<String, Object>();	 
									// Each value is cast to String, so a field sent as a number or
									// as JSON null fails the cast. A key that is absent makes
									// get() throw JSONException.
									map.put("fld_year", (String) j_incentive.get("fld_year"));									
									map.put("fld_incentive_for", (String) j_incentive.get("fld_incentive_for"));								
																		
									map.put("fld_apr_target", (String) j_incentive.get("fld_apr_target"));
									map.put("fld_may_target", (String) j_incentive.get("fld_may_target"));
									map.put("fld_jun_target", (String) j_incentive.get("fld_jun_target"));
									map.put("fld_jul_target", (String) j_incentive.get("fld_jul_target"));
									map.put("fld_aug_target", (String) j_incentive.get("fld_aug_target"));
									map.put("fld_sep_target", (String) j_incentive.get("fld_sep_target"));
									map.put("fld_oct_target", (String) j_incentive.get("fld_oct_target"));
									map.put("fld_nov_target", (String) j_incentive.get("fld_nov_target"));
									map.put("fld_dec_target", (String) j_incentive.get("fld_dec_target"));
									map.put("fld_jan_target", (String) j_incentive.get("fld_jan_target"));
									map.put("fld_feb_target", (String) j_incentive.get("fld_feb_target"));
									map.put("fld_mar_target", (String) j_incentive.get("fld_mar_target"));
									
									map.put("fld_apr_achievement", (String) j_incentive.get("fld_apr_achievement"));
									map.put("fld_may_achievement", (String) j_incentive.get("fld_may_achievement"));
									map.put("fld_jun_achievement", (String) j_incentive.get("fld_jun_achievement"));
									map.put("fld_jul_achievement", (String) j_incentive.get("fld_jul_achievement"));
									map.put("fld_aug_achievement", (String) j_incentive.get("fld_aug_achievement"));
									map.put("fld_sep_achievement", (String) j_incentive.get("fld_sep_achievement"));
									map.put("fld_oct_achievement", (String) j_incentive.get("fld_oct_achievement"));
									map.put("fld_nov_achievement", (String) j_incentive.get("fld_nov_achievement"));
									map.put("fld_dec_achievement", (String) j_incentive.get("fld_dec_achievement"));
									map.put("fld_jan_achievement", (String) j_incentive.get("fld_jan_achievement"));
									map.put("fld_feb_achievement", (String) j_incentive.get("fld_feb_achievement"));
									map.put("fld_mar_achievement", (String) j_incentive.get("fld_mar_achievement"));
									
									map.put("fld_apr_incentive", (String) j_incentive.get("fld_apr_incentive"));
									map.put("fld_may_incentive", (String) j_incentive.get("fld_may_incentive"));
									map.put("fld_jun_incentive", (String) j_incentive.get("fld_jun_incentive"));
									map.put("fld_jul_incentive", (String) j_incentive.get("fld_jul_incentive"));
									map.put("fld_aug_incentive", (String) j_incentive.get("fld_aug_incentive"));
									map.put("fld_sep_incentive", (String) j_incentive.get("fld_sep_incentive"));
									map.put("fld_oct_incentive", (String) j_incentive.get("fld_oct_incentive"));
									map.put("fld_nov_incentive", (String) j_incentive.get("fld_nov_incentive"));
									map.put("fld_dec_incentive", (String) j_incentive.get("fld_dec_incentive"));
									map.put("fld_jan_incentive", (String) j_incentive.get("fld_jan_incentive"));
									map.put("fld_feb_incentive", (String) j_incentive.get("fld_feb_incentive"));
									map.put("fld_mar_incentive", (String) j_incentive.get("fld_mar_incentive"));
									
									// These define_incentive values fill the incentive column. The
									// plain fld_*_incentive values above fill the paid column.
									map.put("fld_apr_define_incentive", (String) j_incentive.get("fld_apr_define_incentive"));
									map.put("fld_may_define_incentive", (String) j_incentive.get("fld_may_define_incentive"));
									map.put("fld_jun_define_incentive", (String) j_incentive.get("fld_jun_define_incentive"));
									map.put("fld_jul_define_incentive", (String) j_incentive.get("fld_jul_define_incentive"));
									map.put("fld_aug_define_incentive", (String) j_incentive.get("fld_aug_define_incentive"));
									map.put("fld_sep_define_incentive", (String) j_incentive.get("fld_sep_define_incentive"));
									map.put("fld_oct_define_incentive", (String) j_incentive.get("fld_oct_define_incentive"));
									map.put("fld_nov_define_incentive", (String) j_incentive.get("fld_nov_define_incentive"));
									map.put("fld_dec_define_incentive", (String) j_incentive.get("fld_dec_define_incentive"));
									map.put("fld_jan_define_incentive", (String) j_incentive.get("fld_jan_define_incentive"));
									map.put("fld_feb_define_incentive", (String) j_incentive.get("fld_feb_define_incentive"));
									map.put("fld_mar_define_incentive", (String) j_incentive.get("fld_mar_define_incentive"));									
					}
					}
					else
					{
						// An empty array clears map, and onPostExecute then shows dashes and "No
						// Records". A null response or a parse failure is recorded, and
						// onPostExecute then clears map as well.
						map = new HashMap<String, Object>();
					}
				}
			    		catch (JSONException e) 
						{
							e.printStackTrace();
							exceptionToBeThrown=e;
						}	    			
			    	} 
	    		else 
			    	{
			    		Log.e("JSON Data", "JSON data error!");
			    		// Setting the error makes onPostExecute clear map and show "Unable to load
			    		// incentives" instead of the figures from an earlier run.
			    		exceptionToBeThrown=new Exception("JSON data error!");
			    } 
			} catch (Exception e) {
		// Any other failure, including the String casts above, is recorded here, and
		// doInBackground still returns null.
		exceptionToBeThrown=e;
		   			}
		    	// The result passed to onPostExecute is always null. Outcomes reach the main
		    	// thread only through map and exceptionToBeThrown.
		    	return null;
			}
						
			@SuppressWarnings({ "deprecation" })
			@Override
			protected void onPostExecute(String result) 
			{				
				super.onPostExecute(result);
				
				// The error is read once into a local copy, so the checks below all see the same
				// value.
				Exception ee = exceptionToBeThrown;
				try {
					
					// The dialog may already be gone if the window was closed, so dismissing it is
					// guarded and any failure is swallowed.
					if (this.dialog != null && this.dialog.isShowing()) {
						this.dialog.dismiss();
					}
				} catch (IllegalArgumentException ex) {
					// dialog no longer attached to a window
				}catch (Exception e) {
					e.printStackTrace();
					
				}finally
				{				
					// Clearing the reference lets the dialog be released even when dismissing it
					// threw an exception.
					this.dialog = null;
				}
				
				// A failed load may have left map partly filled, or holding the previous figures.
				if(ee != null)
				{
					map = new HashMap<String, Object>();
				}
				// A non-empty map comes from a row whose fields were all stored. A missing key
				// fails in doInBackground, which records an error, and the check above then clears
				// map.
				if(map.size()>0){
				
				// The incentive view takes fld_*_define_incentive and the paid view takes
				// fld_*_incentive. This pairing repeats for every month.
				tv_apr_target.setText(map.get("fld_apr_target").toString());
				tv_apr_achievement.setText(map.get("fld_apr_achievement").toString());
				tv_apr_incentive.setText(map.get("fld_apr_define_incentive").toString());
				tv_apr_incentive_paid.setText(map.get("fld_apr_incentive").toString());
				tv_may_target.setText(map.get("fld_may_target").toString());
				tv_may_achievement.setText(map.get("fld_may_achievement").toString());
				tv_may_incentive.setText(map.get("fld_may_define_incentive").toString());
				tv_may_incentive_paid.setText(map.get("fld_may_incentive").toString());
				tv_jun_target.setText(map.get("fld_jun_target").toString());
				tv_jun_achievement.setText(map.get("fld_jun_achievement").toString());
				tv_jun_incentive.setText(map.get("fld_jun_define_incentive").toString());
				tv_jun_incentive_paid.setText(map.get("fld_jun_incentive").toString());
				// The July views use the "jul" keys, matching the keys stored in doInBackground.
				tv_july_target.setText(map.get("fld_jul_target").toString());
				tv_july_achievement.setText(map.get("fld_jul_achievement").toString());
				tv_july_incentive.setText(map.get("fld_jul_define_incentive").toString());
				tv_july_incentive_paid.setText(map.get("fld_jul_incentive").toString());
				tv_aug_target.setText(map.get("fld_aug_target").toString());
				tv_aug_achievement.setText(map.get("fld_aug_achievement").toString());
				tv_aug_incentive.setText(map.get("fld_aug_define_incentive").toString());
				tv_aug_incentive_paid.setText(map.get("fld_aug_incentive").toString());
				tv_sep_target.setText(map.get("fld_sep_target").toString());
				tv_sep_achievement.setText(map.get("fld_sep_achievement").toString());
				tv_sep_incentive.setText(map.get("fld_sep_define_incentive").toString());
				tv_sep_incentive_paid.setText(map.get("fld_sep_incentive").toString());
				tv_oct_target.setText(map.get("fld_oct_target").toString());
				tv_oct_achievement.setText(map.get("fld_oct_achievement").toString());
				tv_oct_incentive.setText(map.get("fld_oct_define_incentive").toString());
				tv_oct_incentive_paid.setText(map.get("fld_oct_incentive").toString());
				tv_nov_target.setText(map.get("fld_nov_target").toString());
				tv_nov_achievement.setText(map.get("fld_nov_achievement").toString());
				tv_nov_incentive.setText(map.get("fld_nov_define_incentive").toString());
				String nov_incentive_paid=map.get("fld_nov_incentive").toString();
				tv_nov_incentive_paid.setText(nov_incentive_paid);
				tv_dec_target.setText(map.get("fld_dec_target").toString());
				tv_dec_achievement.setText(map.get("fld_dec_achievement").toString());
				tv_dec_incentive.setText(map.get("fld_dec_define_incentive").toString());
				tv_dec_incentive_paid.setText(map.get("fld_dec_incentive").toString());
				tv_jan_target.setText(map.get("fld_jan_target").toString());
				tv_jan_achievement.setText(map.get("fld_jan_achievement").toString());
				tv_jan_incentive.setText(map.get("fld_jan_define_incentive").toString());
				tv_jan_incentive_paid.setText(map.get("fld_jan_incentive").toString());
				tv_feb_target.setText(map.get("fld_feb_target").toString());
				tv_feb_achievement.setText(map.get("fld_feb_achievement").toString());
				tv_feb_incentive.setText(map.get("fld_feb_define_incentive").toString());
				tv_feb_incentive_paid.setText(map.get("fld_feb_incentive").toString());
				tv_mar_target.setText(map.get("fld_mar_target").toString());
				tv_mar_achievement.setText(map.get("fld_mar_achievement").toString());
				tv_mar_incentive.setText(map.get("fld_mar_define_incentive").toString());
				tv_mar_incentive_paid.setText(map.get("fld_mar_incentive").toString());
				
				// Each month's string must parse as a double. Double.parseDouble throws
				// NumberFormatException on non-numeric text, and the totals then show "-".
				try {
				// The totals are worked out from the same strings the month cells show, so a cell
				// and its column total always come from one response.
				Double toal_apr_target = Double.parseDouble(map.get("fld_apr_target").toString());
				Double total_may_target = Double.parseDouble(map.get("fld_may_target").toString());
				Double total_jun_target = Double.parseDouble(map.get("fld_jun_target").toString());
				Double total_jul_target = Double.parseDouble(map.get("fld_jul_target").toString());
				Double total_aug_target = Double.parseDouble(map.get("fld_aug_target").toString());
				Double total_sep_target = Double.parseDouble(map.get("fld_sep_target").toString());
				Double total_oct_target = Double.parseDouble(map.get("fld_oct_target").toString());
				Double total_nov_target = Double.parseDouble(map.get("fld_nov_target").toString());
				Double total_dec_target = Double.parseDouble(map.get("fld_dec_target").toString());
				Double total_jan_target = Double.parseDouble(map.get("fld_jan_target").toString());
				Double total_feb_target = Double.parseDouble(map.get("fld_feb_target").toString());
				Double total_mar_target = Double.parseDouble(map.get("fld_mar_target").toString());
				
				Double total_target=toal_apr_target+total_may_target+total_jun_target+
						total_jul_target+total_aug_target+total_sep_target+total_oct_target+
						total_nov_target+total_dec_target+total_jan_target+total_feb_target+
						total_mar_target;
				// Concatenating "" with a Double gives Java's default double text. Twelve targets
				// of "1000" sum to 12000.0 and show as "12000.0", and "1500.5" plus "499.5" shows
				// as "2000.0".
				tv_target_total.setText(""+total_target);
				
				Double toal_apr_achievement = Double.parseDouble(map.get("fld_apr_achievement").toString());
				Double total_may_achievement = Double.parseDouble(map.get("fld_may_achievement").toString());
				Double total_jun_achievement = Double.parseDouble(map.get("fld_jun_achievement").toString());
				Double total_jul_achievement = Double.parseDouble(map.get("fld_jul_achievement").toString());
				Double total_aug_achievement = Double.parseDouble(map.get("fld_aug_achievement").toString());
				Double total_sep_achievement = Double.parseDouble(map.get("fld_sep_achievement").toString());
				Double total_oct_achievement = Double.parseDouble(map.get("fld_oct_achievement").toString());
				Double total_nov_achievement = Double.parseDouble(map.get("fld_nov_achievement").toString());
				Double total_dec_achievement = Double.parseDouble(map.get("fld_dec_achievement").toString());
				Double total_jan_achievement = Double.parseDouble(map.get("fld_jan_achievement").toString());
				Double total_feb_achievement = Double.parseDouble(map.get("fld_feb_achievement").toString());
				Double total_mar_achievement = Double.parseDouble(map.get("fld_mar_achievement").toString());
				
				Double total_achievement=toal_apr_achievement+total_may_achievement+total_jun_achievement+
						total_jul_achievement+total_aug_achievement+total_sep_achievement+total_oct_achievement+
						total_nov_achievement+total_dec_achievement+total_jan_achievement+total_feb_achievement+
						total_mar_achievement;
				tv_achievement_total.setText(""+total_achievement);
				
				// The fld_*_incentive values are summed into the paid total, matching the paid
				// column filled above.
				Double toal_apr_incentive = Double.parseDouble(map.get("fld_apr_incentive").toString());
				Double total_may_incentive = Double.parseDouble(map.get("fld_may_incentive").toString());
				Double total_jun_incentive = Double.parseDouble(map.get("fld_jun_incentive").toString());
				Double total_jul_incentive = Double.parseDouble(map.get("fld_jul_incentive").toString());
				Double total_aug_incentive = Double.parseDouble(map.get("fld_aug_incentive").toString());
				Double total_sep_incentive = Double.parseDouble(map.get("fld_sep_incentive").toString());
				Double total_oct_incentive = Double.parseDouble(map.get("fld_oct_incentive").toString());
				Double total_nov_incentive = Double.parseDouble(map.get("fld_nov_incentive").toString());
				Double total_dec_incentive = Double.parseDouble(map.get("fld_dec_incentive").toString());
				Double total_jan_incentive = Double.parseDouble(map.get("fld_jan_incentive").toString());
				Double total_feb_incentive = Double.parseDouble(map.get("fld_feb_incentive").toString());
				Double total_mar_incentive = Double.parseDouble(map.get("fld_mar_incentive").toString());
				
				Double total_paid_incnetive=toal_apr_incentive+total_may_incentive+total_jun_incentive+
						total_jul_incentive+total_aug_incentive+total_sep_incentive+total_oct_incentive+
						total_nov_incentive+total_dec_incentive+total_jan_incentive+total_feb_incentive+
						total_mar_incentive;
				// The total of the plain incentive values goes in the paid-total cell. The
				// define-incentive total goes in the incentive-total cell below.
				tv_incentive_paid_total.setText(""+total_paid_incnetive);
				
				Double toal_apr_define_incentive = Double.parseDouble(map.get("fld_apr_define_incentive").toString());
				Double total_may_define_incentive = Double.parseDouble(map.get("fld_may_define_incentive").toString());
				Double total_jun_define_incentive = Double.parseDouble(map.get("fld_jun_define_incentive").toString());
				Double total_jul_define_incentive = Double.parseDouble(map.get("fld_jul_define_incentive").toString());
				Double total_aug_define_incentive = Double.parseDouble(map.get("fld_aug_define_incentive").toString());
				Double total_sep_define_incentive = Double.parseDouble(map.get("fld_sep_define_incentive").toString());
				Double total_oct_define_incentive = Double.parseDouble(map.get("fld_oct_define_incentive").toString());
				Double total_nov_define_incentive = Double.parseDouble(map.get("fld_nov_define_incentive").toString());
				Double total_dec_define_incentive = Double.parseDouble(map.get("fld_dec_define_incentive").toString());
				Double total_jan_define_incentive = Double.parseDouble(map.get("fld_jan_define_incentive").toString());
				Double total_feb_define_incentive = Double.parseDouble(map.get("fld_feb_define_incentive").toString());
				Double total_mar_define_incentive = Double.parseDouble(map.get("fld_mar_define_incentive").toString());
				
				Double total_define_incnetive=toal_apr_define_incentive+total_may_define_incentive+total_jun_define_incentive+
						total_jul_define_incentive+total_aug_define_incentive+total_sep_define_incentive+total_oct_define_incentive+
						total_nov_define_incentive+total_dec_define_incentive+total_jan_define_incentive+total_feb_define_incentive+
						total_mar_define_incentive;
				tv_incentive_total.setText(""+total_define_incnetive);
				} catch (NumberFormatException e) {
					// A parse failure can happen after some totals are already written. All four
					// totals are set to "-" here, so no total from a half-finished calculation
					// stays on screen.
					tv_target_total.setText("-");
					tv_achievement_total.setText("-");
					tv_incentive_total.setText("-");
					tv_incentive_paid_total.setText("-");
				}
				}else{
					// This branch runs on an empty array, an error, or an empty map. Every cell is
					// reset, so no figures from the previous year or type stay visible.
					tv_apr_target.setText("-");
					tv_apr_achievement.setText("-");
					tv_apr_incentive.setText("-");
					tv_apr_incentive_paid.setText("-");
					tv_may_target.setText("-");
					tv_may_achievement.setText("-");
					tv_may_incentive.setText("-");
					tv_may_incentive_paid.setText("-");
					tv_jun_target.setText("-");
					tv_jun_achievement.setText("-");
					tv_jun_incentive.setText("-");
					tv_jun_incentive_paid.setText("-");
					tv_july_target.setText("-");
					tv_july_achievement.setText("-");
					tv_july_incentive.setText("-");
					tv_july_incentive_paid.setText("-");
					tv_aug_target.setText("-");
					tv_aug_achievement.setText("-");
					tv_aug_incentive.setText("-");
					tv_aug_incentive_paid.setText("-");
					tv_sep_target.setText("-");
					tv_sep_achievement.setText("-");
					tv_sep_incentive.setText("-");
					tv_sep_incentive_paid.setText("-");
					tv_oct_target.setText("-");
					tv_oct_achievement.setText("-");
					tv_oct_incentive.setText("-");
					tv_oct_incentive_paid.setText("-");
					tv_nov_target.setText("-");
					tv_nov_achievement.setText("-");
					tv_nov_incentive.setText("-");
					tv_nov_incentive_paid.setText("-");
					tv_dec_target.setText("-");
					tv_dec_achievement.setText("-");
					tv_dec_incentive.setText("-");
					tv_dec_incentive_paid.setText("-");
					tv_jan_target.setText("-");
					tv_jan_achievement.setText("-");
					tv_jan_incentive.setText("-");
					tv_jan_incentive_paid.setText("-");
					tv_feb_target.setText("-");
					tv_feb_achievement.setText("-");
					tv_feb_incentive.setText("-");
					tv_feb_incentive_paid.setText("-");
					tv_mar_target.setText("-");
					tv_mar_achievement.setText("-");
					tv_mar_incentive.setText("-");
					tv_mar_incentive_paid.setText("-");
					
					tv_achievement_total.setText("-");
					tv_target_total.setText("-");
					tv_incentive_total.setText("-");
					tv_incentive_paid_total.setText("-");
					
					// The message tells a failed load apart from a successful load that returned
					// no rows.
					Toast.makeText(ActSalesmanIncentiveSlab.this, ee != null ? "Unable to load incentives" : "No Records to display.!", Toast.LENGTH_SHORT).show();
				}
			}
	    }
	/**
	 * Loads the list of incentive types for the type spinner and then chains into
	 * getIncentive_For_Salesman for the first type. It shows no progress dialog. It runs only from
	 * onCreate.
	 */
	class getIncentiveSlab extends AsyncTask<String, Void, String> 
	{
		private String cust_id;
		@Override
		protected void onPreExecute() {
		            super.onPreExecute(); 
	}
		@Override
		protected String doInBackground(String... params) 
		{
			// This clears the shared error, which getIncentive_For_Salesman also uses. The result
			// of an earlier figures load is dropped here.
			exceptionToBeThrown = null;
			final String url = ClassGlobal.base_url+"/get_incentive_for";
	   	   	SharedPreferences settings;
	   	   	settings = getSharedPreferences("preferences", MODE_PRIVATE);
	    	cust_id=settings.getString("cust_id","");
				try 
				{		
					List<NameValuePair> params1 = new ArrayList<NameValuePair>();
					// This sends the current value of incentive_for. When the task starts from
					// onCreate, that field has not been assigned yet.
					params1.add(new BasicNameValuePair("incentive_for", incentive_for));
					
					JSONArray jsonArray = null;

					ServiceHandler sh = new ServiceHandler();
					// A null response below is only logged. No error is recorded, and the list
					// stays empty, so the spinner ends up with no items.
					String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params1);	
					//get data ---------------------------------------------
		    		if (jsonStr != null) 
			    	{
						try 
						{
							jsonArray = new JSONArray(jsonStr);
								// Each array object adds one IncentiveSlab in server order. If
								// getString fails partway, the types already added stay in the
								// list and the rest are skipped.
								for (int j = 0; j < jsonArray.length(); j++) 
								{
									JSONObject j_incentive = jsonArray.getJSONObject(j);
									List_Incentive_Slab.add(new IncentiveSlab(j_incentive.getString("fld_incentive_for")));											
								}
							
						}
						catch (JSONException e) 
						{
							e.printStackTrace();
							exceptionToBeThrown=e;
						}	    			
			    	} 
	    		else 
			    	{
			    		Log.e("JSON Data", "JSON data error!");
			    } 
			} 
			catch (Exception e) {
		    	exceptionToBeThrown=e;
		    }
			return null;
    	}	

		@SuppressWarnings({ "deprecation" })
		@Override
		protected void onPostExecute(String result) 
		{				
			super.onPostExecute(result);
			Exception ee = exceptionToBeThrown;
			// ---------------Set spinner--------------------------------------------							
			ArrayAdapter<IncentiveSlab> dataAdapter15 = new ArrayAdapter<IncentiveSlab>(ActSalesmanIncentiveSlab.this, android.R.layout.simple_spinner_dropdown_item, List_Incentive_Slab);
			dataAdapter15.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// The adapter is set on the main thread only after the worker thread has finished
			// adding to the list.
			spinner_incentive_for.setAdapter(dataAdapter15);	
			// getSelectedItem() is null when the list is empty (no type, or a failed load); then
			// nothing more is loaded. By default the first type is selected and used.
			if(spinner_incentive_for.getSelectedItem()==null)
			{
				return;
			}
			// The spinner selects position 0 by default once it has items, so the first type
			// returned by the server is loaded automatically.
			incentive_for=spinner_incentive_for.getSelectedItem().toString();
			
			arrListIncentive=new ArrayList<HashMap<String,Object>>();
			// The connection is checked again before the chained load, because it may have dropped
			// while the types were loading.
			if(cd.isConnectingToInternet())
			{
				new getIncentive_For_Salesman().execute();
			}
			else
			{
				Toast.makeText(ActSalesmanIncentiveSlab.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
