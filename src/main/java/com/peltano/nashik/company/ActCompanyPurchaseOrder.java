/*
 * Shows purchase orders for a company picked from a spinner. The company list and the orders both
 * come from a web service over POST, using the stored user id. onCreate starts fetch_company_task,
 * which builds a list of names and a matching list of "name,id" pairs; back on the UI thread it
 * binds them to the spinner, whose listener saves company_id and company_position in the
 * "preferences" store. fetch_comp_pending_order reads that saved company_id, so a selection must
 * be stored before an order fetch starts, and it fills the shared order list that
 * LazyImageLoader_pending_order_report draws.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import com.peltano.nashik.customer.ActCustomerPendingOrderDetails;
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

/**
 * Implements OnClickListener so a single onClick serves the search button and the three bottom-bar
 * links, told apart by view id.
 */
public class ActCompanyPurchaseOrder extends Activity implements OnClickListener {
	
	
	private TextView txt_header,txt_total_amount,txt_no_record;
	private Spinner company_spinner;
	private ListView list_pending_order;
	
	/**
	 * Set by fetch_comp_pending_order from the stored preference just before its request; the row
	 * click handlers read the preference again rather than this field.
	 */
	String company_id;
	
	private Button btn_search;
	private LinearLayout ll_home,ll_about_us,ll_contact_us;
	
	
	/**
	 * Shared by both tasks: each clears it at the start of doInBackground and sets it on any
	 * failure, and each onPostExecute checks it to decide between showing results and reporting or
	 * skipping.
	 */
	Exception exceptionToBeThrown;
	
	/**
	 * Spinner labels; index 0 is always the "ALL" entry added by fetch_company_task, the rest
	 * follow the response order.
	 */
	ArrayList<String> MyArrList_COMPANY;
	/**
	 * Same order as MyArrList_COMPANY, but each entry is the name and id joined by a comma, so the
	 * spinner listener can recover an id from a chosen name.
	 */
	ArrayList<String> MyArrList_COMPANY_id;
	/**
	 * Read by the adapter on every call through this field, so replacing the list object or
	 * clearing it changes what the adapter shows.
	 */
	ArrayList<HashMap<String,Object>> MyArrList_Pending_Order;
	
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	
	/**
	 * Total shown in txt_total_amount; reset to 0.0 before each order fetch, in onClick and again
	 * at the start of the order task's background work.
	 */
	private Double tot_npr=0.0;
	private double amt;
	String date2;
	/**
	 * Recreated each time a fetch starts and then given to the ListView; onPostExecute of the
	 * order task calls notifyDataSetChanged on it.
	 */
	private LazyImageLoader_pending_order_report adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_pending_stock);
		
		//assign reference
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Purchase Order");
		
		company_spinner = (Spinner) findViewById(R.id.company_spinner);
		
		MyArrList_COMPANY = new ArrayList<String>();
		MyArrList_COMPANY_id = new ArrayList<String>();
		MyArrList_Pending_Order = new ArrayList<HashMap<String,Object>>();
		
		list_pending_order = (ListView) findViewById(R.id.list_pending_order);
		
		//total amount
		txt_total_amount = (TextView) findViewById(R.id.txt_total_amount);
		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
		
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		
		//check internet connection
		if(cd.isConnectingToInternet()){
			//set company 
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				// From Honeycomb on, plain execute() runs tasks one at a time on a single thread;
				// THREAD_POOL_EXECUTOR lets this task run alongside others.
				new fetch_company_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else {
				new fetch_company_task().execute();
			}
		}
		else{
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
		
		//bottom bar
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View view) {
		// Search reloads orders for whatever company_id the spinner last stored; the bottom-bar
		// links start another screen and finish this one.
		if(view.getId()==R.id.btn_search){
			//check internet connection
			if(cd.isConnectingToInternet()){
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					//pending order
					tot_npr=0.0;
					// A fresh list drops the old rows; the adapter created just below reads this
					// field, so it sees this list and the rows added when the task finishes.
					MyArrList_Pending_Order = new ArrayList<HashMap<String,Object>>();
					new fetch_comp_pending_order().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					// Created after the task has started but before it finishes; until then
					// getCount returns 0 and the list is empty.
					adapter = new LazyImageLoader_pending_order_report(ActCompanyPurchaseOrder.this);  
				     list_pending_order.setAdapter(adapter);
				}
				else {
					//pending order
					tot_npr=0.0;
					MyArrList_Pending_Order = new ArrayList<HashMap<String,Object>>();
					new fetch_comp_pending_order().execute();
					adapter = new LazyImageLoader_pending_order_report(ActCompanyPurchaseOrder.this);  
				     list_pending_order.setAdapter(adapter);
				}
			}
			else{
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			}
			
		}
		else if(view.getId()==R.id.ll_home){
			// finish() keeps this screen from staying under the one just started.
			startActivity(new Intent(ActCompanyPurchaseOrder.this,ActCompanySubDashboard.class));
			finish();
		}
		else if(view.getId()==R.id.ll_about_us){
			startActivity(new Intent(ActCompanyPurchaseOrder.this,ActAboutUs.class));
			finish();
		}	
		else if(view.getId()==R.id.ll_contact_us){
			startActivity(new Intent(ActCompanyPurchaseOrder.this,ActContactUs.class));
			finish();
		}	
	}
	/*===========================================FETCH COMPANY===========================================================*/
	
	class fetch_company_task extends AsyncTask<String, Void, String> {
		
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
		 */
		protected ProgressDialog dialog = new ProgressDialog(
				ActCompanyPurchaseOrder.this);

		private InputStream is;
		@SuppressWarnings("unused")
		private String line,url;
		private ArrayAdapter<String> dataAdapter;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is cancelable; cancelling calls cancel(true), and a cancelled AsyncTask
			// skips onPostExecute, so the spinner is then left without an adapter.
			dialog = ProgressDialog.show(ActCompanyPurchaseOrder.this,"","Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancel the task as user canceled the dialog
								cancel(true);
						}
					});
			// Only the back key cancels, not a tap outside the dialog.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Background thread so it won't block User Interface.
			// Calls service method via a generic method
			exceptionToBeThrown = null;
			url = ClassGlobal.base_url+ "/get_company";
			// user_id defaults to "" when nothing has been stored under that key.
			String user_id = getSharedPreferences("preferences", MODE_PRIVATE).getString( "user_id", "");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
				// Logs the JSON content at Debug level
				Log.d("Create Prediction Request: ", "> " + jsonStr);
				// A response that is not a JSON array throws here and reaches the catch below,
				// which sets exceptionToBeThrown, so onPostExecute leaves the spinner empty.
				JSONArray ja = new JSONArray(jsonStr);
				// One slot more than the response holds, for the "ALL" entry at index 0.
				String company_name[] = new String[ja.length()+1]; 
				String company_id_arr[] = new String[ja.length()+1]; 
				
				if (jsonStr != null) {
					try {
						JSONArray companyArray = new JSONArray(jsonStr);
						// first entry is "ALL" with id 0, the rest come from the response
						for(int i=0;i<(ja.length()+1);i++){
							if(i==0){
								company_name[i] = "ALL";
								company_id_arr[i] = "0";
							}
							else{
								// Index i-1 because slot 0 is taken by "ALL", so response item 0
								// fills slot 1.
								JSONObject jo = companyArray.getJSONObject(i-1);
								company_name[i] = jo.getString("comp_name");
								company_id_arr[i] = jo.getString("comp_id");
							}
						}
					} catch (JSONException e) {
							e.printStackTrace();
				    	    exceptionToBeThrown = e;
				    	} 
				} 
				// With two companies A (id 5) and B (id 7), this adds labels ALL, A, B and pairs
				// "ALL,0", "A,5", "B,7".
				for(int j=0;j<company_name.length;j++){
					MyArrList_COMPANY.add(company_name[j]);
					MyArrList_COMPANY_id.add(company_name[j]+","+company_id_arr[j]);
				}
				
				//add elements to spinner
				dataAdapter = new ArrayAdapter<String>(ActCompanyPurchaseOrder.this,R.layout.spinner_item,MyArrList_COMPANY);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			}
			catch (Exception e) {
				 Log.e("Fail 3", e.toString());
				 exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// Skips dismissing once the activity has been destroyed, when the dialog's window is
			// already gone.
			if (!isDestroyed()) dialog.dismiss();
			// On a failed load the spinner gets no adapter and no listener.
			if(exceptionToBeThrown!=null){
				return;
			}
			else{
				try{
					company_spinner.setAdapter(dataAdapter);
					company_spinner
							.setOnItemSelectedListener(new OnItemSelectedListener() {
								private String str_company,str_company_id;
								 int company_position;
								@Override
								public void onItemSelected(
										AdapterView<?> parent, View view,
										int position_supplier, long id) {
									// Position 0 is "ALL": it stores id "0" and loads orders
									// straight away, while any other position only stores its id
									// and waits for the search button.
									if(position_supplier==0){
										//set company id 
										Editor edtr = getSharedPreferences("preferences", MODE_PRIVATE).edit();
										edtr.putString("company_id", "0");
										edtr.commit();
										
										//set company position id 
										Editor edtr2 = getSharedPreferences("preferences", MODE_PRIVATE).edit();
										edtr2.putString("company_position", "0");
										edtr2.commit();
										
										//check internet connection
										if(cd.isConnectingToInternet()){
											if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
												// Clears the existing list instead of replacing it,
												// so the adapter, which reads the same field, keeps
												// the same list object.
												MyArrList_Pending_Order.clear();
												new fetch_comp_pending_order().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
												adapter = new LazyImageLoader_pending_order_report(ActCompanyPurchaseOrder.this);  
											     list_pending_order.setAdapter(adapter);
											}
											else {
												MyArrList_Pending_Order.clear();
												new fetch_comp_pending_order().execute();
												adapter = new LazyImageLoader_pending_order_report(ActCompanyPurchaseOrder.this);  
											     list_pending_order.setAdapter(adapter);
											}
										}
										else{
											Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
										}
									}
									else{
										//set company id selected
										str_company = parent.getItemAtPosition(position_supplier).toString();
										str_company_id = parent.getItemAtPosition(position_supplier).toString();
										
										// The contains test only narrows the candidates; the exact
										// match comes from the equals check on the part before the
										// last comma.
										for(int i=0;i<MyArrList_COMPANY.size();i++){
											// Each id entry is "name,id", in the same order as the
											// names. For example, "ABC,12" gives id "12" when the
											// part before its last comma equals the chosen name.
											if(MyArrList_COMPANY_id.get(i).contains(str_company)){
												String split_supp_id[] = {MyArrList_COMPANY_id.get(i).substring(0, MyArrList_COMPANY_id.get(i).lastIndexOf(",")), MyArrList_COMPANY_id.get(i).substring(MyArrList_COMPANY_id.get(i).lastIndexOf(",") + 1)};
												// Chosen name "AB" also passes contains for
												// "ABC,12", but the part before the comma is "ABC",
												// not "AB", so that entry is skipped.
												if(str_company.equals(split_supp_id[0])){
													str_company_id = split_supp_id[1];
													// Saved with the id so the chosen position is kept
													// in preferences alongside it.
													company_position = company_spinner.getSelectedItemPosition();
												}
											}
										}
										
										//set company id 
										Editor edtr = getSharedPreferences("preferences", MODE_PRIVATE).edit();
										// commit() writes at once, so an order fetch started
										// afterwards reads this id.
										edtr.putString("company_id", str_company_id);
										edtr.commit();
										
										
										//set company position id 
										Editor edtr2 = getSharedPreferences("preferences", MODE_PRIVATE).edit();
										edtr2.putString("company_position", String.valueOf(company_position));
										edtr2.commit();
										
									}// END OF ELSE
								}

								@Override
								public void onNothingSelected(AdapterView<?> parent) {
									
								}
							});
					
				}                  
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	 }
	
	/*==========================================FETCH COMPANY PENDING ORDER==============================================*/
	
	class fetch_comp_pending_order extends AsyncTask<String, Void, String> {
		
		/**
		 * Replaced in onPreExecute and set to null after dismissal in onPostExecute.
		 */
		protected ProgressDialog dialog = new ProgressDialog(
				ActCompanyPurchaseOrder.this);

		private String url;
		String user_id,order_no,order_date,supp_name;
		/**
		 * Filled off the UI thread and merged into MyArrList_Pending_Order only in onPostExecute,
		 * so the adapter's list changes only on the UI thread.
		 */
		ArrayList<HashMap<String,Object>> fetched_orders = new ArrayList<HashMap<String,Object>>();
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyPurchaseOrder.this,"","Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancel the task as user canceled the dialog
								cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Background thread so it won't block User Interface.
			// Calls service method via a generic method
			tot_npr=0.0;
			exceptionToBeThrown = null;
			SharedPreferences get_shared_pref = getSharedPreferences("preferences", ActCompanyPurchaseOrder.this.MODE_PRIVATE);
			// Defaults to "" if nothing has been stored yet, and "" is then sent as comp_id.
			company_id = get_shared_pref.getString("company_id", "");
			user_id = getSharedPreferences("preferences", MODE_PRIVATE).getString( "user_id", "");
			url = ClassGlobal.base_url+ "/get_company_pending_orders_ajax";
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("comp_id",company_id));
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
				// Logs the JSON content at Debug level
				Log.d("Create Prediction Request: ", "> " + jsonStr);
				
				if (jsonStr != null) {
					try {
						JSONArray ja = new JSONArray(jsonStr);
						JSONArray pendingOrders = new JSONArray(jsonStr);
						 // Each object becomes one map holding order_no, order_date and supp_name,
						 // the keys that getView and the row click handlers read.
						 for (int i = 0; i < pendingOrders.length(); i++) {
							  JSONObject obj = pendingOrders.getJSONObject(i);
							  HashMap<String, Object> map = new HashMap<String, Object>();
							  // getString throws JSONException when a key is missing; rows added
							  // before that stay. If the third object lacks "supp_name", two rows
							  // are still shown along with the error toast.
							  order_no = obj.getString("order_no");
							  order_date = obj.getString("order_date");
							  supp_name = obj.getString("supp_name");
							 
							  map.put("order_no", order_no);
							  map.put("order_date", order_date);
							  map.put("supp_name", supp_name);
							  
							  fetched_orders.add(map);
								
							 }
						   } catch (JSONException e) {
								e.printStackTrace();
					    	    exceptionToBeThrown = e;
					    	} 
				} 
				else {
					 // A null response is treated as a failure; the list stays empty and the
					 // no-record text appears.
					 Log.e("JSON Data", "JSON data error!");
					 exceptionToBeThrown = new Exception("JSON data error!");
				}
			}
			catch (Exception e) {
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				// close the progress dialog regardless of success / failure
				try {
					// Dismiss only if still showing; the catches below cover a dialog whose window
					// has already gone.
					if ((dialog != null) && dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (IllegalArgumentException iae) {
					// dialog no longer attached to a window; ignore
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					this.dialog = null;
				}
				// The toast reports the failure, but any rows parsed before it are still added and
				// displayed below.
				if (exceptionToBeThrown != null) {
					Toast.makeText(getApplicationContext(), "Unable to load the report..!!", Toast.LENGTH_SHORT).show();
				}
				// Appends rather than replaces; the list was emptied by onClick or the spinner
				// listener before this task started.
				MyArrList_Pending_Order.addAll(fetched_orders);
				// An empty response and a failed one, reported above, both end here, showing the
				// no-record text and a zero total.
				if(MyArrList_Pending_Order.size()>0){
					//total amount
					list_pending_order.setVisibility(View.VISIBLE);
					txt_no_record.setVisibility(View.GONE);
					// Tells the ListView to call getCount and getView again now that rows are
					// present.
					adapter.notifyDataSetChanged();
					txt_total_amount.setText("Rs."+String.valueOf(tot_npr) + "/-");
				}
				else{
					list_pending_order.setVisibility(View.GONE);
					txt_no_record.setVisibility(View.VISIBLE);
					txt_total_amount.setText("Rs.0.0/-");
				}
			}
	 }
	
	/*===========================================LOAD ADAPTER PENDING ORDER===============================================*/
	
	class LazyImageLoader_pending_order_report extends BaseAdapter {

	     /**
	      * Used only to get the layout inflater.
	      */
	     private Activity activity;
	    
	    private LayoutInflater inflater = null;

	     public LazyImageLoader_pending_order_report(Activity a) {
	         activity = a;
	         inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     }

	     /**
	      * Reads the activity's list field each time, so a list assigned after this adapter was
	      * made is still what it counts.
	      */
	     public int getCount() {
	         return MyArrList_Pending_Order.size();
	     }

	     /**
	      * Returns the position itself; row data is read from MyArrList_Pending_Order by position.
	      */
	     public Object getItem(int position) {
	         return position;
	     }

	     public long getItemId(int position) {
	         return position;
	     }

	     /**
	      * Fills one row and wires its click handlers; any exception while binding is caught and
	      * the view is returned as it stands.
	      */
	     public View getView(final int position, View convertView, ViewGroup parent) {

	    	 try{
	    		ViewHolder holder;
	    		 // Standard holder pattern: a new row is inflated and its child views looked up
	    		 // once, and a recycled row gets them back from its tag.
	    		 if(convertView==null){
	    		  convertView = inflater.inflate(R.layout.list_company_pending_stock, null);
	    		     
	    		     holder = new ViewHolder();
	    		     holder.txt_sr_no = (TextView) convertView.findViewById(R.id.txt_sr_no);
	    		     holder.txt_order_number = (TextView) convertView.findViewById(R.id.txt_order_number);
	    		     holder.txt_order_date = (TextView) convertView.findViewById(R.id.txt_order_date);
	    		     holder.txt_supplier_name = (TextView) convertView.findViewById(R.id.txt_supplier_name);
	    		     holder.tr_pending_note = (TableRow) convertView.findViewById(R.id.tr_pending_note);
	    		     
	    		     convertView.setTag(holder);
	    		    }
	    		    else
	    		    {
	    		     holder = (ViewHolder)convertView.getTag();
	    		    }
		    		if(MyArrList_Pending_Order.size()>0){
		    			
		    			//add serial no
		    			holder.txt_sr_no.setText(String.valueOf(position + 1));
		    			// Toggles the activity's no-record text and list from inside the adapter,
		    			// matching what onPostExecute sets.
		    			txt_no_record.setVisibility(View.GONE);
		    			list_pending_order.setVisibility(View.VISIBLE);
		    			
		    			//concatenate order date
		    			String split_time[] = MyArrList_Pending_Order.get(position).get("order_date").toString().split(" ");
		    			String split_date[] = split_time[0].split("-");
		    			date2= split_date[2] + "-"+ split_date[1] +"-"+split_date[0]; 
		    			
						holder.txt_order_number.setText(MyArrList_Pending_Order.get(position).get("order_no").toString());
						holder.txt_order_date.setText(date2);
						holder.txt_supplier_name.setText(MyArrList_Pending_Order.get(position).get("supp_name").toString());
				
					} 
			    	//no record found
			    	else{
			    		txt_no_record.setVisibility(View.VISIBLE);
			    		list_pending_order.setVisibility(View.GONE);
			    	}
			    	  
		    	//click the pending order 
		    	holder.txt_order_number.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						//get company id
						SharedPreferences get_shared_pref = getSharedPreferences("preferences", ActCompanyPurchaseOrder.this.MODE_PRIVATE);
						String company_id = get_shared_pref.getString("company_id", "");
						//order date of this row as dd-MM-yyyy
						String split_date[] = MyArrList_Pending_Order.get(position).get("order_date").toString().split(" ")[0].split("-");
						String order_date = split_date[2] + "-" + split_date[1] + "-" + split_date[0];
					  	String order_no = MyArrList_Pending_Order.get(position).get("order_no").toString();
					 	Intent i = new Intent(ActCompanyPurchaseOrder.this,ActCustomerPendingOrderDetails.class);
						i.putExtra("order_no", order_no);
						// comp_id is the id stored in preferences at the moment of the tap.
						i.putExtra("comp_id", company_id);
						i.putExtra("order_date", order_date);
						startActivity(i);
						// Finishes this screen, so back from the details screen does not return
						// here.
						ActCompanyPurchaseOrder.this.finish();
					}
		    	});
		    	
		    	//click the pending order 
		    	holder.tr_pending_note.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										//get company id
										SharedPreferences get_shared_pref = getSharedPreferences("preferences", ActCompanyPurchaseOrder.this.MODE_PRIVATE);
										String company_id = get_shared_pref.getString("company_id", "");
										//order date of this row as dd-MM-yyyy
										String split_date[] = MyArrList_Pending_Order.get(position).get("order_date").toString().split(" ")[0].split("-");
										String order_date = split_date[2] + "-" + split_date[1] + "-" + split_date[0];
									  	String order_no = MyArrList_Pending_Order.get(position).get("order_no").toString();
									  	Intent i = new Intent(ActCompanyPurchaseOrder.this,ActCustomerPendingOrderDetails.class);
										i.putExtra("order_no", order_no);
										i.putExtra("comp_id", company_id);
										i.putExtra("order_date", order_date);
										startActivity(i);
										ActCompanyPurchaseOrder.this.finish();
									}
				    	});
		    	
		    	
		    	//set total amount
		    	if(tot_npr>0){
					txt_total_amount.setText("Rs."+String.valueOf(tot_npr) + "/-");
				}
				else{
					txt_total_amount.setText("Rs.0.0/-");
				}
		    	// Alternating shading: positions 0, 2, 4 get row2 and 1, 3, 5 get row1.
		    	if (position % 2 == 0)
		        {
		    		holder.tr_pending_note.setBackgroundResource(R.color.row2);
		        }
		        else 
		        {
		        	holder.tr_pending_note.setBackgroundResource(R.color.row1);
		        }
	    	}catch (Exception e) {
				e.printStackTrace();
			}
	    	
			 return convertView;
	     	}
	      /**
	       * Holds one row's child views so getView looks them up only once per inflated row.
	       */
	      public class ViewHolder
	      {
	    	 public TableRow tr_pending_note; 
		     public TextView txt_sr_no;
		     public TextView txt_order_number;
		     public TextView txt_order_date;
		     public TextView txt_supplier_name;
	      }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is taken over so that it goes to the company dashboard; returning true stops the
		// default handling that would just finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
			Intent i = new Intent(ActCompanyPurchaseOrder.this,ActCompanySubDashboard.class);
			// NEW_TASK with CLEAR_TASK removes every activity in the task and starts the dashboard
			// as its new root.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
	}
	
}
