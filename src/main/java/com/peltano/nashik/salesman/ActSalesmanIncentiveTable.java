/*
 * Shows a salesman's month-by-month incentive table for a chosen year, loaded from a server with
 * Volley. On creation the screen asks for the list of years, fills the year spinner, preselects
 * the year flagged as current and then clicks its own submit button, so that year's table loads
 * without user input. Submit checks the chosen year and posts the stored user id with the year
 * name and id. The returned rows go into incentiveTableArrayList, which the inner adapter reads
 * directly for both count and row contents. Both requests share one lazily created queue that is
 * stopped in onDestroy, and the footer links and the back key leave by starting another screen and
 * finishing this one.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanIncentiveTable extends Activity {

	LinearLayout ll_about_us;
	LinearLayout ll_contact_us;
	LinearLayout ll_home;
	TextView txt_header;
	Exception exceptionToBeThrown;
	ListView lv_incentive_table;
	AdapterIncentiveTable adapterIncentiveTable;
	/**
	 * Shared with AdapterIncentiveTable, which reads this field on every call instead of keeping
	 * its own copy. It is null until the first submit or fetch assigns it, and each new load
	 * replaces it rather than clearing it.
	 */
	ArrayList<IncentiveTable> incentiveTableArrayList;
	TextView tv_apr_target;
	TextView tv_submit;
	Spinner spinner_year;
	ArrayAdapter<Year> yearArrayAdapter;
	ClassConnectionDetector cd;
	ArrayList<Year> yearArrayList = new ArrayList<Year>();
	/**
	 * These hold the name and id of the year last submitted. getParams reads them when Volley
	 * builds the request body. The id starts at "0", which submit treats as no selection.
	 */
	String year = "";
	String yearId = "0";

	Spinner spinner_incentive_for;
	String str_year = "";

	ArrayList<IncentiveSlab> List_Incentive_Slab;
	String incentive_for;

	/**
	 * Created on first use by either fetch and reused by the other; stopped in onDestroy.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.xml_salesman_incentive_table);
		cd = new ClassConnectionDetector(ActSalesmanIncentiveTable.this);
		adapterIncentiveTable = new AdapterIncentiveTable(
				ActSalesmanIncentiveTable.this);
		footer();
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Incentive Table");
		tv_apr_target = (TextView) findViewById(R.id.tv_apr_target);
		lv_incentive_table = (ListView) findViewById(R.id.lv_incentive_table);

		/* for spinner year */
		yearArrayAdapter = new ArrayAdapter<Year>(ActSalesmanIncentiveTable.this,
				R.layout.spinner_dropdown, yearArrayList);
		yearArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
		spinner_year = (Spinner) findViewById(R.id.spinner_year);
		spinner_year.setAdapter(yearArrayAdapter);
		spinner_year.setSelection(0);
		if (cd.isConnectingToInternet()) {
			yearArrayList = new ArrayList<Year>();
			getYears();
		} else {
			Toast.makeText(ActSalesmanIncentiveTable.this,
					"No Internet Connection.!", Toast.LENGTH_SHORT).show();
		}

		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter reads this field on every call, so the attached list is told that it
				// is emptied here.
				incentiveTableArrayList = new ArrayList<IncentiveTable>();
				adapterIncentiveTable.notifyDataSetChanged();
				// getSelectedItem returns null while the spinner has no items, for example when
				// the year fetch failed or returned none.
				Year year = (Year) spinner_year.getSelectedItem();
				if (!(year == null)) {
					ActSalesmanIncentiveTable.this.yearId = year.getFld_year_id();
					ActSalesmanIncentiveTable.this.year = year.getFld_year();
					// A blank name or an id of "0" is treated as no real year having been chosen.
					if (ActSalesmanIncentiveTable.this.year.trim().equals("")
							|| ActSalesmanIncentiveTable.this.yearId.trim().equals("0")) {
						Toast.makeText(ActSalesmanIncentiveTable.this,
								"Please Select year.!", Toast.LENGTH_SHORT)
								.show();

					} else {
						if (cd.isConnectingToInternet()) {
							getSalesmanIncentiveTable();
						} else {
							Toast.makeText(ActSalesmanIncentiveTable.this,
									"No Internet Connection.!",
									Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(ActSalesmanIncentiveTable.this,
							"Please Select year.!", Toast.LENGTH_SHORT).show();
				}

			}
		});

		/** for spinner Year **/
		spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Holds the display text of the chosen Year, which is whatever its toString
				// returns.
				str_year = spinner_year.getSelectedItem().toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	/**
	 * Posts an empty body and expects an object with a "year" array whose entries carry
	 * fld_year_id, fld_year and fld_current_year. A missing key or malformed body raises
	 * JSONException before the spinner is rebound, so the spinner keeps its earlier adapter and
	 * shows an error toast.
	 */
	private void getYears() {
		final ProgressDialog dialog;
		dialog = new ProgressDialog(ActSalesmanIncentiveTable.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("wait while loading..!!");
		dialog.setCancelable(false);
		dialog.show();
		// A fresh list is used so that years from an earlier call are not appended twice.
		yearArrayList = new ArrayList<Year>();
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		StringRequest request = new StringRequest(Request.Method.POST,
				ClassGlobal.base_url + "get_year",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							dialog.dismiss();
						} catch (IllegalArgumentException e1) {
							// the activity's window is already gone
						}
						try {
							JSONObject mainObject = new JSONObject(response);
							// getJSONArray throws JSONException when the "year" key is absent,
							// which lands in the error toast below.
							JSONArray array = mainObject.getJSONArray("year");
							if (array.length() > 0) {
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									Year year = new Year();

									year.setFld_year_id(object
											.getString("fld_year_id"));
									year.setFld_year(object.getString("fld_year"));
									year.setFld_current_year(object.getString("fld_current_year"));
									yearArrayList.add(year);
								}

							} else {
								Toast.makeText(ActSalesmanIncentiveTable.this,
										"No year ..", Toast.LENGTH_LONG).show();
							}

							// A new adapter is needed because yearArrayList now points to a list
							// object that the earlier adapter was never given.
							yearArrayAdapter = new ArrayAdapter<Year>(ActSalesmanIncentiveTable.this,
									R.layout.spinner_dropdown, yearArrayList);
							yearArrayAdapter
									.setDropDownViewResource(R.layout.spinner_dropdown);
							yearArrayAdapter.notifyDataSetChanged();
							spinner_year.setAdapter(yearArrayAdapter);
							// Must follow setAdapter, since getCurrentYear indexes the list just
							// bound. Passing false sets the position without animating.
							spinner_year.setSelection(getCurrentYear(),false);					

							// Runs the submit handler for the preselected year so the table loads
							// at once. If the array was empty, the spinner has no item and the
							// handler shows the select-year toast instead.
							tv_submit.performClick();

						} catch (JSONException e) {
							Toast.makeText(
									ActSalesmanIncentiveTable.this,
									"Internal Server Error.! Please Try Later",
									Toast.LENGTH_LONG).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						try {
							dialog.dismiss();
						} catch (IllegalArgumentException e1) {
							// the activity's window is already gone
						}
						Toast.makeText(ActSalesmanIncentiveTable.this,
								"Internal Server Error.! Please Try Later",
								Toast.LENGTH_LONG).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws com.android.volley.AuthFailureError {
				return new HashMap<String, String>();
			}
		};
		requestQueue.add(request);
	}

	/**
	 * Posts the salesman id stored under fld_user_id in the "preferences" store, which defaults to
	 * an empty string, together with the selected year name and id. The response must be a bare
	 * JSON array of rows carrying srNo, monthName, targetAmt, achievedAmt and incentiveAmt. An
	 * empty array only shows a no-records toast and does not rebind the list view.
	 */
	private void getSalesmanIncentiveTable() {
		final ProgressDialog dialog;
		dialog = new ProgressDialog(ActSalesmanIncentiveTable.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("wait while loading..!!");
		dialog.setCancelable(false);
		dialog.show();

		final SharedPreferences sharedPreferences = getSharedPreferences(
				"preferences", MODE_PRIVATE);

		final String salesman_id = sharedPreferences.getString("fld_user_id","");

		// Replaced before the request is queued; the response handler appends each parsed row to
		// this new list.
		incentiveTableArrayList = new ArrayList<IncentiveTable>();
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "getSalesmanIncentiveTable",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							dialog.dismiss();
						} catch (IllegalArgumentException e1) {
							// the activity's window is already gone
						}
						try {
							JSONArray array = new JSONArray(response);

							if (array.length() > 0) {
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);

									object.getString("achievedAmt");

									IncentiveTable incentiveTable = new IncentiveTable();
									incentiveTable.setSrNo(object.getString("srNo"));
									incentiveTable.setMonthName(object.getString("monthName"));
									incentiveTable.setTargetAmt(object.getString("targetAmt"));
									incentiveTable.setAchievedAmt(object.getString("achievedAmt"));
									incentiveTable.setIncentiveAmt(object.getString("incentiveAmt"));
									incentiveTableArrayList.add(incentiveTable);

								}
								// A new adapter is attached after every successful parse. Because
								// any adapter reads the shared field, this one shows the rows just
								// appended.
								ActSalesmanIncentiveTable.this.adapterIncentiveTable = new AdapterIncentiveTable(ActSalesmanIncentiveTable.this);
								adapterIncentiveTable.notifyDataSetChanged();
								lv_incentive_table.setAdapter(adapterIncentiveTable);

							} else {
								Toast.makeText(ActSalesmanIncentiveTable.this,"No Records..", Toast.LENGTH_LONG).show();
							}

						} catch (JSONException e) {
							Toast.makeText(ActSalesmanIncentiveTable.this,"Internal Server Error.! Please Try Later",Toast.LENGTH_LONG).show();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					dialog.dismiss();
				} catch (IllegalArgumentException e1) {
					// the activity's window is already gone
				}
				Toast.makeText(ActSalesmanIncentiveTable.this,"Internal Server Error.! Please Try Later",Toast.LENGTH_LONG).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams()
					throws com.android.volley.AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("salesmanId", salesman_id);
				params.put("year", year);
				params.put("yearId", yearId);
				return params;
			}
		};
		requestQueue.add(request);
	}

	/**
	 * Adapter that owns no data: both count and row values come from the enclosing activity's
	 * incentiveTableArrayList, so that field must be non-null whenever the list view asks for a
	 * count.
	 */
	class AdapterIncentiveTable extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public AdapterIncentiveTable(Activity a) {
			activity = a;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return ActSalesmanIncentiveTable.this.incentiveTableArrayList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than a row object; code that needs the row must
			// index the activity's list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			try {
				ViewHolder holder;
				// Row views are inflated and their child references cached in a ViewHolder tag
				// only when no recycled view is supplied. Recycled rows reuse the cached
				// references and skip findViewById.
				if (convertView == null) {
					convertView = inflater.inflate(
							R.layout.list_item_salesmen_incentive_table, null);
					holder = new ViewHolder();
					holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
					holder.tv_months = (TextView) convertView.findViewById(R.id.tv_months);
					holder.tv_target_amount = (TextView) convertView.findViewById(R.id.tv_target_amount);
					holder.tv_achive = (TextView) convertView.findViewById(R.id.tv_achive);
					holder.tv_incentive = (TextView) convertView.findViewById(R.id.tv_incentive);
					holder.tr_incentive_table = (TableRow) convertView.findViewById(R.id.tr_incentive_table);
					convertView.setTag(holder);

				} else
					holder = (ViewHolder) convertView.getTag();
				String srNo = ActSalesmanIncentiveTable.this.incentiveTableArrayList.get(position).getSrNo();
				String monthName = ActSalesmanIncentiveTable.this.incentiveTableArrayList.get(position).getMonthName();
				String targetAmt = ActSalesmanIncentiveTable.this.incentiveTableArrayList.get(position).getTargetAmt();
				String achievedAmt = ActSalesmanIncentiveTable.this.incentiveTableArrayList.get(position).getAchievedAmt();
				String incentiveAmt = ActSalesmanIncentiveTable.this.incentiveTableArrayList.get(position).getIncentiveAmt();
                
				
				
				holder.tv_sr_no.setText(srNo);
				holder.tv_months.setText(monthName);
				holder.tv_target_amount.setText(targetAmt);
				holder.tv_achive.setText(achievedAmt);
				holder.tv_incentive.setText(incentiveAmt);

			
				// Rows whose srNo is blank get the gray background. Other rows alternate by
				// position: position 0 uses row2, position 1 uses row1, position 2 uses row2
				// again.
				if(srNo.trim().length()==0){
					holder.tr_incentive_table.setBackgroundResource(R.color.gray);	
		        }else{	        	
		        	 if(position%2==0){
			        	 holder.tr_incentive_table.setBackgroundResource(R.color.row2);
		        }else{
		        	holder.tr_incentive_table.setBackgroundResource(R.color.row1);
		        } 
	        	
		        }
			    
			   
			} catch (Exception ex) {
				// Any binding exception is printed and the view is still returned, so a failing
				// recycled row may keep the text of the row it last showed.
				ex.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {

			public TextView tv_sr_no;
			public TextView tv_months;
			public TextView tv_target_amount;
			public TextView tv_achive;
			public TextView tv_incentive;
			public TableRow tr_incentive_table;
		}
	}

	/**
	 * Wires the three footer links. Each one starts its screen and finishes this activity, so
	 * going back from that screen does not return to this instance.
	 */
	public void footer() {
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

		ll_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanIncentiveTable.this,
						ActSalesmanSubDashboard.class);
				startActivity(intent);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanIncentiveTable.this,
						ActAboutUs.class);
				startActivity(intent);
				finish();
			}
		});

		ll_contact_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanIncentiveTable.this,
						ActContactUs.class);
				startActivity(intent);
				finish();
			}
		});

	}

	/**
	 * Returns the index of the first year whose fld_current_year trims to "1", or 0 when none
	 * does. For example, with flags "0", "1", "0" it returns 1. An exception while scanning, such
	 * as a null flag on an earlier entry, is swallowed and leaves the result at 0.
	 */
	private int getCurrentYear() {
		int index = 0;
		try {
			for (int i = 0; i < this.yearArrayList.size(); i++) {
				Year year = this.yearArrayList.get(i);
				if (year.getFld_current_year().trim().equals("1")) {
					index = i;
					break;
				}
			}
		} catch (Exception ex) {
		}
		return index;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed here and routed to the sub dashboard in place of the default
		// back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		startActivity(new Intent(ActSalesmanIncentiveTable.this,
				ActSalesmanSubDashboard.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		// The queue exists only if a fetch was started; it is stopped here when the screen is
		// destroyed.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
