/*
 * Shows a salesman's month-by-month target, achievement and incentive rows for a chosen year and
 * incentive category. On creation it posts to the year endpoint, fills the year spinner and
 * preselects the year flagged as current. After that it starts a background task that loads the
 * category options into a second spinner. The submit button posts the salesman id, the chosen
 * category and the year to a details endpoint. The returned rows are bound to a list through the
 * inner adapter, which reads the activity's row list field directly. Spinner listeners write the
 * selections into fields, and the request parameters read those fields at send time; both Volley
 * requests share one lazily created queue that is stopped in onDestroy.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.IncentiveSlab;
import com.peltano.nashik.model.IncentiveTable;
import com.peltano.nashik.model.Year;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanTargetOtherIncentiveDetails extends Activity
{
	TextView txt_header;
	LinearLayout ll_home,ll_about_us, ll_contact_us;
	TextView tv_target_amount, tv_incentive_amt, tv_achieve_amt, tv_target_amount_title,tv_submit;
	ClassConnectionDetector cd;
	ListView lv_incentive_table;
	AdapterIncentiveTable adapterIncentiveTable;
	ArrayList<IncentiveTable> incentiveTableArrayList;

	/**
	 * Replaced with a fresh list on each year load; its indexes match the year spinner's
	 * positions, which is how both the listeners and getCurrentYear map a position back to a Year.
	 */
	ArrayList<Year> yearArrayList=new ArrayList<Year>();
	ArrayAdapter<Year> yearArrayAdapter;
	Spinner spinner_year;
	Spinner spinner_incentive_for;
	/**
	 * Hold the chosen year's text and id; they keep these defaults until a year response with at
	 * least one row arrives, and they are sent as request parameters on submit.
	 */
	String str_year="",yearId="0";
	String total_achieve, total_incentive, total_target;
	/**
	 * Written on the background thread by the slab task and read in its onPostExecute; it is reset
	 * to null at the start of each run so an earlier failure is not reported again.
	 */
	Exception exceptionToBeThrown;
	String incentive_for;
	String Other_inc_id;
	/**
	 * Created in the year response handler just before the slab task starts, so the task always
	 * appends to an empty list; once filled, index 0 is the "Select" placeholder.
	 */
	ArrayList<IncentiveSlab> List_Incentive_Slab;
	/**
	 * Created on the first request and reused by later ones, then stopped when the activity is
	 * destroyed.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_target_other_incentive_details);

		txt_header= (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Other Slabwise Incentive Report");
		
		tv_target_amount= (TextView) findViewById(R.id.tv_target_amount);
		tv_incentive_amt= (TextView) findViewById(R.id.tv_incentive_amt);
		tv_achieve_amt= (TextView) findViewById(R.id.tv_achieve_amt);
		tv_target_amount_title= (TextView) findViewById(R.id.tv_target_amount_title);
		spinner_incentive_for= (Spinner) findViewById(R.id.spinner_incentive_for);
		spinner_year=(Spinner) findViewById(R.id.spinner_year);
		lv_incentive_table = (ListView) findViewById(R.id.lv_incentive_table);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		footer();

		cd = new ClassConnectionDetector(getApplicationContext());
		
		// Connectivity is checked only here at creation. If the device is offline, neither years
		// nor categories are loaded, and submit keeps showing the "Please Select" toast.
		if (cd.isConnectingToInternet())
		{
			
			getYears();
		}
		else
		{
			Toast.makeText(this,"No Internet Connection.!", Toast.LENGTH_SHORT).show();
		}
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cd.isConnectingToInternet()) {
					// incentive_for stays null until the slab list has been loaded
					if(incentive_for == null || incentive_for.equalsIgnoreCase("Select")){
						Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "Please Select Incentive For",Toast.LENGTH_SHORT).show();
					}else {
						// The header title is set from the current year selection before the
						// request is sent, so it reflects the year the request uses.
						tv_target_amount_title.setText("Target Amt "+str_year);
						getSalesmanIncentiveTable();
					}
				}
				else
				{
					Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this,"No Internet Connection.!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	
	/**
	 * Posts to get_year with no parameters and fills the year spinner from the "year" array. On a
	 * parseable response it then starts the category task, so categories load only after years
	 * succeed.
	 */
	private void getYears() {
		final ProgressDialog dialog;
		dialog = new ProgressDialog(ActSalesmanTargetOtherIncentiveDetails.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("wait while loading..!!");
		dialog.setCancelable(false);
		dialog.show();
		
		
		// Assigned before the request is queued; the response handler and the spinner listener
		// both go through this field, so they see this new list.
		yearArrayList = new ArrayList<Year>();
		
		StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "get_year", new Response.Listener<String>() {
		
			public void onResponse(String response) {
				// The dialog is not cancelable, so only this call or the error path closes it; the
				// dismiss is skipped once the activity has been destroyed.
				if (!isDestroyed()) dialog.dismiss();
				try {
					JSONObject objJson = new JSONObject(response);
					JSONArray getArray = objJson.getJSONArray("year");

					// An empty array shows a toast, but the code still falls through to bind an
					// empty adapter and start the category fetch.
					if (getArray.length() > 0) {
						for (int i = 0; i < getArray.length(); i++) {
							JSONObject row = getArray.getJSONObject(i);
							Year year = new Year();
							year.setFld_year_id(row.getString("fld_year_id"));
							year.setFld_year(row.getString("fld_year"));
							year.setFld_current_year(row.getString("fld_current_year"));

							yearArrayList.add(year);
						}
					} else {
						Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "No year ..", Toast.LENGTH_LONG).show();
					}

					yearArrayAdapter = new ArrayAdapter<Year>(ActSalesmanTargetOtherIncentiveDetails.this, R.layout.spinner_dropdown, yearArrayList);
					yearArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
					yearArrayAdapter.notifyDataSetChanged();
					spinner_year.setAdapter(yearArrayAdapter);

					// The selection is made before the listener is attached, so the chosen year is
					// read back by hand just below rather than through onItemSelected.
					spinner_year.setSelection(getCurrentYear(),false);

					// Example: if the rows have current flags "0" and "1", getCurrentYear returns
					// 1, position 1 is selected, and str_year and yearId are taken from the second
					// row.
					int p=spinner_year.getSelectedItemPosition();
					// no position is selected when the year list is empty
					if (p >= 0) {
						str_year=yearArrayList.get(p).getFld_year();
						yearId=yearArrayList.get(p).getFld_year_id();
					}

					spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							str_year=yearArrayList.get(position).getFld_year();
							yearId=yearArrayList.get(position).getFld_year_id();
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});

					// The category fetch is started from here only, so a JSON error in this
					// response leaves the category spinner without an adapter and incentive_for
					// null.
					ActSalesmanTargetOtherIncentiveDetails.this.List_Incentive_Slab=new ArrayList<IncentiveSlab>();
					new getIncentiveSlab().execute();
				} catch (JSONException exception) {
					Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (!isDestroyed()) dialog.dismiss();
				Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// get_year takes no parameters, so the POST body is empty.
				return new HashMap<String, String>();
			}
		};
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActSalesmanTargetOtherIncentiveDetails.this);
		}
		requestQueue.add(stringRequest);
	}

	/**
	 * Returns the index of the first year whose flag, after trimming, equals "1". If no row has
	 * that flag, or reading a flag throws (for example, a null flag), it returns 0.
	 */
	private int getCurrentYear() {
		try {
			for (int i=0;i<yearArrayList.size();i++) {
				String flag=yearArrayList.get(i).getFld_current_year();
				if (flag.trim().equals("1")) {
					return i;
				}
			}
		}catch (Exception e) {

		}
		return 0;
	}

	private void getSalesmanIncentiveTable() 
	{
		final ProgressDialog dialog;
		dialog = new ProgressDialog(ActSalesmanTargetOtherIncentiveDetails.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("wait while loading..!!");
		dialog.setCancelable(false);
		dialog.show();

		// The salesman id comes from the "preferences" store under fld_user_id; if it is missing,
		// an empty string is sent.
		SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
		final String salesman_id = pref.getString("fld_user_id", "");
		
		// A new list is assigned before the response arrives. The bound adapter reads this field,
		// not a copy, so it sees the new list once it is notified.
		incentiveTableArrayList = new ArrayList<IncentiveTable>();
		// Notifying the previously bound adapter makes its count read the new empty list, so old
		// rows clear from the screen while the request runs.
		if (adapterIncentiveTable != null)
			adapterIncentiveTable.notifyDataSetChanged();
		
		StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "get_salesman_other_target_incentive_details_new", new Response.Listener<String>() {

			public void onResponse(String response) {
				if (!isDestroyed()) dialog.dismiss();
				JSONArray getArray;
				try {
					// This endpoint answers with a top-level JSON array, unlike get_year, which
					// wraps its array in an object.
					getArray = new JSONArray(response);
					if (getArray.length() > 0) {
						for (int i = 0; i < getArray.length(); i++) {
							JSONObject row = getArray.getJSONObject(i);
							IncentiveTable incentiveTable = new IncentiveTable();
							incentiveTable.setSrNo(row.getString("srNo"));
							incentiveTable.setMonthName(row.getString("monthName"));
							incentiveTable.setTargetAmt(row.getString("targetAmt"));
							incentiveTable.setAchievedAmt(row.getString("achieveAmt"));
							incentiveTable.setIncentiveAmt(row.getString("incentiveAmt"));
							incentiveTable.setAchievePer(row.getString("achievePer"));
							incentiveTableArrayList.add(incentiveTable);
						}
						// A new adapter is created and bound on each non-empty response. It
						// carries no data of its own and reads incentiveTableArrayList on every
						// call.
						adapterIncentiveTable = new ActSalesmanTargetOtherIncentiveDetails.AdapterIncentiveTable(ActSalesmanTargetOtherIncentiveDetails.this);
						adapterIncentiveTable.notifyDataSetChanged();
						lv_incentive_table.setAdapter(adapterIncentiveTable);
					} else {
						Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "No Records..",Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
				}
				}
		}, new Response.ErrorListener() {

			public void onErrorResponse(VolleyError error) {
				if (!isDestroyed()) dialog.dismiss();
				Toast.makeText(ActSalesmanTargetOtherIncentiveDetails.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("salesmanId", salesman_id);
				// The category's display text is sent here, not its id; the values are read when
				// Volley builds the body, so they reflect the latest spinner selections.
				params.put("incentive_for", incentive_for);
				params.put("year", str_year);
				params.put("yearId", yearId);

				return params;
			}
		};
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActSalesmanTargetOtherIncentiveDetails.this);
		}
		requestQueue.add(stringRequest);
	}
	
	/**
	 * Row data is read straight from the activity's incentiveTableArrayList, so the row count and
	 * contents follow whatever list that field holds at draw time.
	 */
	class AdapterIncentiveTable extends BaseAdapter
	{
		private Activity activity; 	
		private LayoutInflater inflater = null;

		public AdapterIncentiveTable(Activity a) 
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(ActSalesmanTargetOtherIncentiveDetails.this.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() 
		{
			return incentiveTableArrayList.size();
		}

		/**
		 * Returns the position itself rather than a row object, so callers of getItem get an
		 * Integer.
		 */
		public Object getItem(int position) 
		{
			return position;
		}

		public long getItemId(int position) 
		{
			return position;
		}

		public class ViewHolder
		{
			public TextView tv_sr_no,tv_months,tv_target_amount,tv_achive,tv_incentive,tv_achive_per;
			public TableRow tr_incentive_table;
		}

		/**
		 * Inflates a row layout only when no recycled view is passed in, and caches its views in a
		 * ViewHolder stored as the view's tag; recycled views reuse that holder.
		 */
		public View getView(int position, View vi, ViewGroup parent) 
		{
			ActSalesmanTargetOtherIncentiveDetails.AdapterIncentiveTable.ViewHolder holder=null;
			try 
			{     
				if (vi == null) 
				{
					vi = inflater.inflate(R.layout.list_item_salesman_incentive_details, null);

					holder = new ActSalesmanTargetOtherIncentiveDetails.AdapterIncentiveTable.ViewHolder();
					
					holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);
					holder.tv_months = (TextView) vi.findViewById(R.id.tv_months);
					holder.tv_target_amount = (TextView) vi.findViewById(R.id.tv_target_amount);
					holder.tv_achive = (TextView) vi.findViewById(R.id.tv_achive);
					holder.tv_incentive = (TextView) vi.findViewById(R.id.tv_incentive);
					holder.tv_achive_per = (TextView) vi.findViewById(R.id.tv_achive_per);
					
					holder.tr_incentive_table=(TableRow) vi.findViewById(R.id.tr_incentive_table);
					vi.setTag(holder);
				}
				else
				{
					holder = (ActSalesmanTargetOtherIncentiveDetails.AdapterIncentiveTable.ViewHolder) vi.getTag();
				}
				
				String srNo = incentiveTableArrayList.get(position).getSrNo();
				String monthName = incentiveTableArrayList.get(position).getMonthName();
				String targetAmt = incentiveTableArrayList.get(position).getTargetAmt();
				String achievedAmt = incentiveTableArrayList.get(position).getAchievedAmt();
				String incentiveAmt = incentiveTableArrayList.get(position).getIncentiveAmt();
				String achievePer = incentiveTableArrayList.get(position).getAchievePer();
				
				holder.tv_sr_no.setText(srNo);
				holder.tv_months.setText(monthName);
				holder.tv_target_amount.setText(targetAmt);
				holder.tv_achive.setText(achievedAmt);
				holder.tv_incentive.setText(incentiveAmt);
				holder.tv_achive_per.setText(achievePer);
				
				// A row whose serial number is blank is drawn grey. Other rows alternate by
				// position: position 0 uses row2, position 1 uses row1, position 2 uses row2
				// again, and so on.
				if(srNo.trim().length()==0)
					holder.tr_incentive_table.setBackgroundResource(R.color.gray);
				else
				{
					if (position % 2 == 0)
						holder.tr_incentive_table.setBackgroundResource(R.color.row2);
					else
						holder.tr_incentive_table.setBackgroundResource(R.color.row1);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return vi;
		}
	}
	
	/**
	 * Connects the three footer links. Each one opens its screen and finishes this activity, so
	 * returning does not come back here.
	 */
	public void footer()
	{
		ll_home=(LinearLayout) findViewById(R.id.ll_home);
		ll_about_us=(LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us=(LinearLayout) findViewById(R.id.ll_contact_us);

		ll_home.setOnClickListener(new View.OnClickListener() 			
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent1=new Intent(ActSalesmanTargetOtherIncentiveDetails.this, ActSalesmanSubDashboard.class);
				startActivity(intent1);
				finish();
			}
		});
		
		ll_about_us.setOnClickListener(new View.OnClickListener() 			
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent1=new Intent(ActSalesmanTargetOtherIncentiveDetails.this, ActAboutUs.class);
				startActivity(intent1);
				finish();
			}
		});
		
		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(ActSalesmanTargetOtherIncentiveDetails.this, ActContactUs.class);
				startActivity(intent1);
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    // The back key is consumed and routed to the sub-dashboard instead of the default back
	    // behaviour.
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	    	dialogOnBackPress();
	        return true;
	     }
	    return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() 
	{
		startActivity(new Intent(ActSalesmanTargetOtherIncentiveDetails.this, ActSalesmanSubDashboard.class));
		finish();
	}


	/**
	 * Fetches the category options on a background thread with ServiceHandler and binds them to
	 * the category spinner in onPostExecute on the UI thread. The list is only mutated in the
	 * background, before any adapter holds it.
	 */
	class getIncentiveSlab extends AsyncTask<String, Void, String> {
		private String cust_id;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			ActSalesmanTargetOtherIncentiveDetails.this.exceptionToBeThrown = null;
			final String URL = ClassGlobal.base_url + "/get_incentive_slab_other_incentive_for";
			SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
			cust_id=pref.getString("cust_id", "");
			try {
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				ServiceHandler jsonParser = new ServiceHandler();
				String json = jsonParser.makeServiceCall(URL, ServiceHandler.POST, params);
				if (json != null)
				{
					try
					{
						JSONArray jsonArray=new JSONArray(json);
						// The placeholder is inserted first, so server item i is stored at index
						// i+1. Example: with two server items, the list becomes "Select", item 0,
						// item 1.
						List_Incentive_Slab.add(0,new IncentiveSlab("Select","0"));
						for(int i=0;i<jsonArray.length();i++)
						{
							JSONObject obj=jsonArray.getJSONObject(i);
							List_Incentive_Slab.add(i+1,new IncentiveSlab(obj.getString("fld_incentive_for"),obj.getString("fld_other_inc_id")));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown=e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e) {
				exceptionToBeThrown=e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			super.onPostExecute(strFromDoInBg);
			// Even after an error the adapter is still bound, showing whatever the list holds,
			// possibly just "Select" or nothing.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
			}
			ArrayAdapter<IncentiveSlab> adapter = new ArrayAdapter<IncentiveSlab>(ActSalesmanTargetOtherIncentiveDetails.this, android.R.layout.simple_spinner_dropdown_item, List_Incentive_Slab);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_incentive_for.setAdapter(adapter);
			// Each selection stores both the category text and its id. Choosing "Select" makes the
			// submit button refuse with a toast.
			spinner_incentive_for.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					incentive_for=List_Incentive_Slab.get(position).getIncentive_for();
					Other_inc_id=List_Incentive_Slab.get(position).getOther_inc_id();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the shared queue here halts its dispatchers when the screen goes away.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
