/*
 * Lets a salesman look up one of their customers by typing part of a name, then lists that
 * customer's pending orders with status, invoice details and links to order details and short
 * orders. Typing is debounced by a 3-second Timer, and the lookup is posted through Volley.
 * showJSON fills the dropdown from the static ParseJSON arrays and installs the pick handler. A
 * pick stores the customer's name and id in the "preferences" SharedPreferences;
 * fetch_pending_order_task reads that id in the background and replaces MyArrList_Pending_orders,
 * which the adapter shows. Both AsyncTasks report failures through the shared exceptionToBeThrown
 * field, which each resets at the start of doInBackground.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerOrderDetails;
import com.peltano.nashik.customer.ActCustomerShortOrder;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanOrderTracking extends Activity {

	/**
	 * Lines of the most recent short-order load; reassigned to the task's own list in
	 * fetch_short_order_task.onPostExecute and passed on as an intent extra.
	 */
	private ArrayList<HashMap<String, Object>> MyArrList_Short_orders;
	/**
	 * Debounce timer for the customer field; each edit cancels it and puts a new one in its place,
	 * because a cancelled java.util.Timer cannot schedule again.
	 */
	private Timer timer = new Timer();
	/**
	 * Shared between fetch_pending_order_task, which clears and refills it in onPostExecute, and
	 * the adapter, which reads it on the UI thread.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Pending_orders;
	/**
	 * Written from both tasks' background threads: set to null when doInBackground starts and set
	 * to the failure on any error; onPostExecute shows an error toast when it is non-null.
	 */
	Exception exceptionToBeThrown ;
	private AutoCompleteTextView atv_customer;
	/**
	 * One display string per customer, in the same order as the ParseJSON arrays; cleared before
	 * each refill and after a pick.
	 */
	private List<String> list_customer = new ArrayList<String>();
	private ClassConnectionDetector cd = new ClassConnectionDetector(this);
	LinearLayout ll_contact_us;
	LinearLayout ll_about_us;
	LinearLayout ll_home;
	ListView list_pending_orders;
	/**
	 * Made right after a customer pick starts fetch_pending_order_task, whose onPostExecute calls
	 * notifyDataSetChanged on it.
	 */
	LazyImageLoader_pending_order adapter;
	TextView txt_heder;
	/**
	 * Sent as the requestFor parameter of every customer lookup.
	 */
	String requestFor ="salesman";
	/**
	 * Set by the short-order click just before fetch_short_order_task starts, and copied by that
	 * task when it is made, as its request parameters.
	 */
	private String strOrderId = "";
	/**
	 * Order number paired with strOrderId; also passed on as the "order_no" extra.
	 */
	private String strOrderNo = "";
	/**
	 * True when the last short-order load returned at least one line; it chooses between opening
	 * ActCustomerShortOrder and a toast.
	 */
	private boolean isRecordPresent = false;
	
	/**
	 * Trimmed text of the customer field, written on each edit and read again when the timer
	 * fires.
	 */
	String strClientname = "";
	/**
	 * Text of the last lookup that returned customers; a text starting with it skips a new
	 * request.
	 */
	String strOldClientname = "";
	
	/**
	 * Created on the first lookup, reused by later ones, and stopped in onDestroy.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_order_tracking);

		txt_heder = (TextView)findViewById(R.id.txt_header);
		txt_heder.setText("Order Tracking");

		// Both lists start empty, so the adapter counts zero rows until a customer's orders
		// arrive.
		MyArrList_Short_orders = new ArrayList<HashMap<String, Object>>();
		MyArrList_Pending_orders = new ArrayList<HashMap<String, Object>>();

		//initialize variables
		atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
		list_pending_orders = (ListView) findViewById(R.id.list_pending_orders);
		
		// Each edit restarts a 3 s countdown, so a lookup goes out only after typing pauses. For
		// example, typing "ram" quickly sends at most one request, 3 s after the last letter.
		atv_customer.addTextChangedListener(new TextWatcher() {
			  private final long DELAY = 3000; //3 seconds in milliseconds

		      @Override
		      public void afterTextChanged(final Editable s) {

		    	// Taken now for the length check; the timer callback reads the field again, since
		    	// it may have changed in the 3 s.
		    	strClientname = atv_customer.getText().toString().trim();
		      	try {
					// cancel() drops the countdown still pending from the previous edit; a fresh
					// Timer is then needed, because the cancelled one rejects new tasks.
					timer.cancel();
			        timer = new Timer();
			        timer.schedule(
			                new TimerTask() {
			                    @Override
			                    public void run() {
			                    	// TimerTask.run executes on the Timer's own thread, so the
			                    	// view reads, the toasts and the Volley call are moved onto
			                    	// the UI thread.
			                    	runOnUiThread(new Runnable() {
			                    	    public void run(){
			                    	    	if (strClientname.length() >= 1)
			                    			{
						                    	// The whole text is looked up; typing further letters
						                    	// after the text last answered sends no new request, as
						                    	// that answer already covers them.
						                    	strClientname = atv_customer.getText().toString().trim();
						                    	
						                    	// Example: the last answered text was "ram" and the
						                    	// field now reads "Ramesh"; the case-insensitive
						                    	// prefix test matches, so the current dropdown is
						                    	// kept. If the field reads "ra", it is no prefix
						                    	// match and a new lookup is sent.
						                    	if (strOldClientname.length() > 0 && strClientname.toLowerCase().startsWith(strOldClientname.toLowerCase()))
						                    		return;
						                    	
						                    	try {
				                    				// The text read again at fire time can be empty even
				                    				// though the earlier check passed; the field is then
				                    				// cleared instead of posting.
				                    				if (strClientname.equals("")) {
				                    					atv_customer.setText("");
				                    					return;
				                    				}
				                    				
				                    				if(cd.isConnectingToInternet())
				                    				{
				                    					fetch_customer_task(strClientname);
				                    				}
				                    				else
				                    				{
				                    					Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
				                    				}
				                    			} catch (Exception e) {
				                    				e.printStackTrace();
				                    			}
			                    			}
			                    			else
			                    			{
			                   					// Text that trimmed to nothing, such as only spaces,
			                   					// is wiped from the field and from strClientname.
			                   					strClientname = "";
			                   					atv_customer.setText("");
			                   				}
			                    	    }
			                    	  });
			                    	
			                    }
			                },
			                DELAY
			        );
				} catch (Exception e) {
					e.printStackTrace();
				}
		      }

			@Override
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		//--------set up footer navigation----------
		footer();
	}
	
	//----------------------footer of page-------------
	private void footer()
	{
		// Each footer link starts its screen and finishes this one, so Back from there does not
		// return to this list.
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent contact_us = new Intent(ActSalesmanOrderTracking.this, ActContactUs.class);
				startActivity(contact_us);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent about_us = new Intent(ActSalesmanOrderTracking.this, ActAboutUs.class);
				startActivity(about_us);
				finish();
			}
		});

		ll_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent home = new Intent(ActSalesmanOrderTracking.this, ActSalesmanSubDashboard.class);
				startActivity(home);
				finish();
			}
		});
	}
	
	
	/**
	 * Posts the salesman id from preferences with the typed text, which showJSON records as
	 * answered.
	 */
	private void fetch_customer_task(final String strClientname) {
		// The salesman id saved under "user_id"; an empty string is posted when none is stored.
		SharedPreferences id_prefs = getSharedPreferences("preferences", MODE_PRIVATE);
    	final String salesman_id = id_prefs.getString("user_id", "");
		
		String url = ClassGlobal.base_url+"/getSalesmanWiseCustomers";

		// Volley delivers both the success and the error listener on the main thread, so showJSON
		// can update views directly.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						showJSON(response,strClientname);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(ActSalesmanOrderTracking.this,error.getMessage(),Toast.LENGTH_LONG).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// The text this lookup was made for, not the field when Volley builds the body
				// later, so that showJSON records the text that was answered.
				params.put("cust_name", strClientname);
				params.put("salesman_id", salesman_id);
				params.put("requestFor", requestFor);
				return params;
			}
		};

		// One queue per activity: created on the first lookup and reused by every later one.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);
	}
	
	/**
	 * Handles a lookup reply. The exact text "[]" counts as no customers; any other text goes to
	 * ParseJSON, which expects an object holding a "result" array. The dropdown is then rebuilt
	 * from list_customer, and the pick handler is installed again with each reply.
	 */
	private void showJSON(String json, String clientName) {

		if (!json.equals("[]")) {
			ParseJSON pj = new ParseJSON(json);
			pj.parseJSON();

			// Recorded only on a non-empty answer, so a text that found nobody, or whose reply could
			// not be read, is queried again next time.
			strOldClientname = ParseJSON.names.length > 0 ? clientName : "";

			list_customer.clear();
			for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++) {
				// Each entry has three lines: the code, the name, then the landmark, " ," and
				// dist. For example, code C12, name Ramesh Stores, landmark MG Road and dist
				// Nashik give "C12\nRamesh Stores\nMG Road ,Nashik". customerIndex rebuilds the
				// same string, so the two formats must stay identical.
				list_customer.add(ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n"
						+ ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]);
			}

		} else {
			list_customer.clear();
			strOldClientname = "";
			Toast.makeText(getApplicationContext(), "No Customer Found", Toast.LENGTH_SHORT).show();
		}

		if (atv_customer != null) {
			// A new adapter over list_customer is made for each reply, so the dropdown shows only
			// the latest answer.
			ArrayAdapter<String> adapter_completextview = new ArrayAdapter<String>(this, R.layout.custom_drop_down, list_customer);
			try {
				// Lets the dropdown open with a single character, which a lookup may be made for.
				atv_customer.setThreshold(1);
				atv_customer.setAdapter(adapter_completextview);
				atv_customer.showDropDown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Replaced on every reply; the handler indexes the ParseJSON arrays of whichever parse ran
		// last.
		atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The dropdown may be filtered, so the tapped entry is matched against the
				// static ParseJSON arrays to find its index.
				i = customerIndex(atv_customer.getAdapter().getItem(i), i);
				// The name and id come from the same index, because ParseJSON fills all its arrays
				// position by position.
				final String cust_name = ParseJSON.names[i];
				final String cust_id = ParseJSON.ids[i];
				atv_customer.setText(cust_name);
				// commit() writes synchronously, so the "cust_id" stored here is in place before
				// fetch_pending_order_task reads it from the same preferences file.
				SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
				editor.putString("cust_name", cust_name);
				editor.putString("cust_id", cust_id);
				editor.commit();
				atv_customer.dismissDropDown();
				list_customer.clear();
				
				if(cd.isConnectingToInternet())
				{
					// The task starts before the adapter is assigned. Its onPostExecute runs on
					// the UI thread only after this handler returns, so it finds the adapter set.
					new fetch_pending_order_task().execute();
					adapter = new LazyImageLoader_pending_order(ActSalesmanOrderTracking.this);
					list_pending_orders.setAdapter(adapter);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
				}

			}
		});
	}
	
	/**
	 * Finds the ParseJSON index of a dropdown string by rebuilding each customer's entry and
	 * comparing. Example: the dropdown is filtered to one entry at position 0, and that entry is
	 * the third customer parsed, so 2 is returned. With duplicate strings the first match wins,
	 * and with no match the tapped position is returned.
	 */
	private int customerIndex(Object item, int fallback) {
		for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++) {
			if ((ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]).equals(item))
				return i;
		}
		return fallback;
	}

	//-------------async task for fetching customer short order details...-----
	class fetch_short_order_task extends AsyncTask<String, Void, String>
	{
		/**
		 * Loads the lines of one short order in the background and opens ActCustomerShortOrder
		 * with them, or shows a toast when there are none. This placeholder dialog is replaced by
		 * the one shown in onPreExecute.
		 */
		ProgressDialog dialog = new ProgressDialog(ActSalesmanOrderTracking.this);
		// Each task keeps its own order and lines, so overlapping loads do not mix them.
		private final String orderId = strOrderId;
		private final String orderNo = strOrderNo;
		private final ArrayList<HashMap<String, Object>> orderLines = new ArrayList<HashMap<String, Object>>();
		
		/**
		 * Shows a cancelable dialog. Cancelling it cancels the task, and a cancelled AsyncTask
		 * gets onCancelled instead of onPostExecute, so no result screen opens.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanOrderTracking.this, "", "Loading, Please wait..",
					true, true, new DialogInterface.OnCancelListener() 
				{@Override
						public void onCancel(DialogInterface dialog) 
						{
								fetch_short_order_task.this.cancel(true);
						}
				});
			dialog.setCanceledOnTouchOutside(false); 
		}
		
		@Override
		protected String doInBackground(String... params) {
			// Clears any failure left by an earlier task before this one starts.
			exceptionToBeThrown =null;
			JSONArray jsonArray=null;
			String url = ClassGlobal.base_url + "/get_customer_short_order";
			try
			{
				
				List<NameValuePair> nameValues=new ArrayList<NameValuePair>();
				// Uses the id and number copied when the task was made, not the activity fields,
				// which a later tap may overwrite.
				nameValues.add(new BasicNameValuePair("order_id", orderId));
				nameValues.add(new BasicNameValuePair("order_no", orderNo));
				
				
				// Creating service handler class instance
				ServiceHandler serviceHandler = new ServiceHandler();

				// Making a request to get JSON Data through 'Post' method call
				String jsonStr = serviceHandler.makeServiceCall(url,
						ServiceHandler.POST,nameValues);

				// Check if any data is found...

				if (jsonStr != null) {
					try {
						jsonArray =  new JSONArray(jsonStr);
						
						// Each element must carry all seven keys. A missing one throws
						// JSONException and stops the loop, which flags the error but keeps the
						// lines already added.
						for (int i = 0; i < jsonArray.length(); i++) {
							
							HashMap<String, Object> map;
							JSONObject jObj = jsonArray.getJSONObject(i);
							
							map = new HashMap<String, Object>();
							
							map.put("product_name", jObj.getString("product_name"));
							map.put("rate", jObj.getString("rate"));
							map.put("original_qty", jObj.getString("original_qty"));
							map.put("billed_qty", jObj.getString("billed_qty"));
							map.put("short_qty", jObj.getString("short_qty"));
							map.put("free", jObj.getString("free"));
							map.put("packing", jObj.getString("packing"));
							
							orderLines.add(map);
						}  // end of for loop..
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}  // end of if loop if any data found...
				else {
					// A null reply is treated as a failure and leaves orderLines empty.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			}catch (Exception e) {
				exceptionToBeThrown = e;
			}
			
			// The result is unused; the outcome travels in orderLines and exceptionToBeThrown.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try
			{
				// Dismissing after the activity's window is gone can throw
				// IllegalArgumentException, which is ignored. The dialog reference is dropped in
				// every case.
				if(dialog!=null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch(IllegalArgumentException e)
			{
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null; 
			}
			
			// The error toast does not stop the steps below: lines parsed before a failure still
			// open the short-order screen.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load short order details", Toast.LENGTH_SHORT).show();
			}
			MyArrList_Short_orders = orderLines;
			isRecordPresent = (MyArrList_Short_orders != null && MyArrList_Short_orders.size() > 0);

			if(isRecordPresent)
			{
				Intent intent = new Intent(ActSalesmanOrderTracking.this, ActCustomerShortOrder.class);
				// An ArrayList of HashMaps is Serializable, so the whole list travels in the
				// intent.
				intent.putExtra("arraylist", MyArrList_Short_orders);
				intent.putExtra("order_no", orderNo);
				startActivity(intent);
			}
			else
			{
				Toast.makeText(ActSalesmanOrderTracking.this,"No Short Order Details..!", Toast.LENGTH_SHORT).show();
			}
		}
		
	}

	//****** adapetr class for pending order ************
	class LazyImageLoader_pending_order extends BaseAdapter
	{

		 /**
		  * Builds one row per entry of MyArrList_Pending_orders. The row count follows that list's
		  * current size, and getItem and getItemId both return the position.
		  */
		 @Override
		public int getCount() {
			 return MyArrList_Pending_orders.size();
		}

		 @Override
		public Object getItem(int position) {
			 return position;
		}

		 private Activity activity;
			private  LayoutInflater inflater=null;
			public LazyImageLoader_pending_order(Activity a) {
				activity = a;
				// The inflater comes from the activity given here, which is this screen.
				inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

		 @Override
		public long getItemId(int position) {
			 return position;
		}
						
		 /**
		  * Caches a row's views in the view's tag, so recycled rows skip findViewById.
		  */
		 public class ViewHolder {
	        	
	        	private ImageView img_pending_order;
	        	TextView txt_order_no;
	            TextView txt_order_date;
	            
	            TextView txt_order_value;
	            TextView txt_order_invoice_no;
	            TextView txt_order_invoice_date;
	            TextView txt_order_invoice_amt;
	            TextView txt_order_status;
	            public TableRow tr_pending_note;
	            TextView txt_short_order;
	            TextView txt_sr_no;
			}
		 
		/**
		 * Binds one pending order to a row, inflating and tagging a new row only when no recycled
		 * view is given. Every listener is set again on each bind, so a recycled row acts on its
		 * current position.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			  // Any exception while binding a row is printed and the row's texts are blanked.
			  View vi = convertView;
		        ViewHolder holder = null;
		        
		        try
		        {
		            
			        if (convertView == null) {
			        	vi = inflater.inflate(R.layout.list_item_pending_order, null);
			        	holder = new ViewHolder();
			        	
			        	holder.txt_order_no = (TextView) vi.findViewById(R.id.txt_order_no);
			        	holder.txt_order_date= (TextView) vi.findViewById(R.id.txt_order_date);
			        	holder.txt_order_value= (TextView) vi.findViewById(R.id.txt_order_value);
			        	holder.txt_order_invoice_no= (TextView) vi.findViewById(R.id.txt_order_invoice_no);
			        	holder.txt_order_invoice_date= (TextView) vi.findViewById(R.id.txt_order_invoice_date);
			        	holder.txt_order_invoice_amt= (TextView) vi.findViewById(R.id.txt_order_invoice_amt);
			        	holder.txt_order_status= (TextView) vi.findViewById(R.id.txt_order_status);
			        	holder.img_pending_order = (ImageView) vi.findViewById(R.id.img_pending_order);
			        	holder.tr_pending_note = (TableRow) vi.findViewById(R.id.tr_pending_note);
			        	 holder.txt_short_order = (TextView)vi.findViewById(R.id.txt_short_order);
			        	 holder.txt_sr_no = (TextView)vi.findViewById(R.id.txt_sr_no);
			        	 
			        	vi.setTag(holder);
			        	
			        }
			        else
			        {
			        	holder=(ViewHolder)convertView.getTag();
			        }
			        
			        // There is nothing to bind when the list is empty.
			        if(MyArrList_Pending_orders.size()<=0)
			        {
		        		
		        	}
			        else
			        {

			        	// The serial number is 1-based: position 0 shows "1".
			        	holder.txt_sr_no.setText(String.valueOf(position+1));
			        	MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
			        	String order_no = MyArrList_Pending_orders.get(position).get("fld_order_no").toString();
			        	String invoice_date = MyArrList_Pending_orders.get(position).get("InvDate").toString();
		                String invoice_no = MyArrList_Pending_orders.get(position).get("InvNo").toString();
		                String invoice_amt = MyArrList_Pending_orders.get(position).get("InvAmt").toString();
		                String order_total = MyArrList_Pending_orders.get(position).get("fld_total").toString();
		                String order_date = MyArrList_Pending_orders.get(position).get("fld_date").toString();
		                String order_status = MyArrList_Pending_orders.get(position).get("orderStatus").toString();
		                String isShortOrder = MyArrList_Pending_orders.get(position).get("isShortOrder").toString();
		                
		                // isShortOrder is stored as an Integer, so it goes through toString and
		                // then parseInt. Any non-zero value shows the short-order label, and 0
		                // hides it with GONE, so it takes no space.
		                if (Integer.parseInt(isShortOrder) == 0) {
		                	holder.txt_short_order.setVisibility(View.GONE);
		            	}
		                else
		                {
		                	holder.txt_short_order.setVisibility(View.VISIBLE);
		                }
		                
		                String [] date_arr;
	                	
	                	// A midnight time is cut off before the split, so "yyyy-MM-dd 00:00:00"
	                	// yields three parts: year, month and day. With any other time the last
	                	// part keeps the time, as in "dd hh:mm:ss".
	                	if(order_date.contains("00:00:00"))
		                {
	                		date_arr = order_date.replaceAll("00:00:00", "").trim().split("-");
		                }
	                	else
	                	{
	                		date_arr = order_date.split("-");
	                	}
	                	
			        	// The all-zero invoice date means no invoice and is shown as "-". Only
			        	// midnight invoice dates are reformatted to day-month-year, keeping "
			        	// 00:00:00". Any other time is also shown as "-".
			        	if(!invoice_date.equals("0000-00-00 00:00:00"))
			        	{
			        		
				        	if(invoice_date.contains("00:00:00"))
			                {
				        		String [] date_time = invoice_date.split(" ");
				        		String [] date_arr1 = date_time[0].split("-");
				        		
				        		invoice_date = date_arr1[2] + "-" + date_arr1[1] + "-" + date_arr1[0] + " " + date_time[1];
			                }
				        	else
				        	{
				        		invoice_date="-";
				        	}
			        	}
			        	else
			        	{
			        		invoice_date="-";
			        	}
			        	
			        	// An empty invoice number is shown as "-".
			        	if(invoice_no.length()==0)
		                	invoice_no ="-";
			        	
			        	// "###.##" prints at most two decimals and drops trailing zeros: 1250.50
			        	// becomes "1250.5", and 99.999 rounds to "100". A non-numeric amount makes
			        	// parseDouble throw, and the catch below blanks the row.
			        	DecimalFormat df = new DecimalFormat("###.##");
		                Double d_invoice_amt = Double.parseDouble(invoice_amt);
		                Double d_order_total = Double.parseDouble(order_total);
		                
		                // An empty order number is shown as "-----", which is still tappable for
		                // details.
		                if(order_no.equals(""))
		                {
		                	order_no = "-----";
		                }
		                
		                holder.txt_order_no.setText(order_no);
		                
		                // The date is shown reversed as day-month-year; "-" is shown when the
		                // split found no dash.
		                if(date_arr.length>1)
		                	holder.txt_order_date.setText(date_arr[2] + "-" + date_arr[1] + "-" +date_arr[0]);
		                else
		                	holder.txt_order_date.setText("-");
		                
		                holder.txt_order_value.setText(df.format(d_order_total));
		                holder.txt_order_invoice_no.setText(invoice_no);
		                holder.txt_order_invoice_date.setText(invoice_date);
		                holder.txt_order_invoice_amt.setText(df.format(d_invoice_amt));
		                holder.txt_order_status.setText(order_status);
		                
		              //----- coloring the product row between white & grey--------
			   			if(position%2==0)
			   			{
			   				// Even positions get row2 and odd positions get row1, so the
			   				// background alternates.
			   				holder.tr_pending_note.setBackgroundResource(R.color.row2);
			   			}
			   			else
			   			{
			   				holder.tr_pending_note.setBackgroundResource(R.color.row1);
			   			}
			   			
			   		   //****** on click event for viewing order details....
		                
		                holder.txt_order_no.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Values are read from the list at tap time, so the details screen
								// gets the row's current order id and number.
								String order_id = MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
				        		String order_no = MyArrList_Pending_orders.get(position).get("fld_order_no").toString();
				        		
				        		Intent intent = new Intent(ActSalesmanOrderTracking.this, ActCustomerOrderDetails.class);
				        		intent.putExtra("order_id", order_id);
				        		intent.putExtra("order_no", order_no);
				        		startActivity(intent);
							}
						});
		                
		               //******* on click ecent for view short details....
		                
		                holder.txt_short_order.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {

								// Stored in the activity fields just before the task is created,
								// because fetch_short_order_task copies them when it is
								// constructed.
								strOrderId = MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
				        		strOrderNo = MyArrList_Pending_orders.get(position).get("fld_order_no").toString();
				        		
				        		if(cd.isConnectingToInternet())
								{
									// On Honeycomb and later, execute() runs tasks one after
									// another; the thread pool lets this load run alongside
									// another task.
									if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB)
									{
										new fetch_short_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
									}
									else
									{
										new fetch_short_order_task().execute();
									}
								}
								else
								{
									Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
								}
				        		
							}
						});
		                
		                //******* fro store order status with underline and view order selected...
		                
		                SpannableString content = new SpannableString(order_status);
		                // The underline spans the whole status text, marking it as tappable.
		                content.setSpan(new UnderlineSpan(), 0, order_status.length(), 0);
		                holder.txt_order_status.setText(content);
		                
		                //********* on click for view order status details...
		                holder.txt_order_status.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) 
							{
								// Only "Dispatched", "Invoice Printed", "Store Processing" and
								// "Checked & Packed" open a dialog; any other status does nothing
								// on tap.
								String order_status = MyArrList_Pending_orders.get(position).get("orderStatus").toString();
								if(order_status.equals("Dispatched"))
				        		{
									// Dispatched orders show the delivery fields Dman, Mobile and
									// DUpdate. The other three statuses show only LUpdate.
									String dman = MyArrList_Pending_orders.get(position).get("Dman").toString();
									String mobile = MyArrList_Pending_orders.get(position).get("Mobile").toString();
									String dman_update = MyArrList_Pending_orders.get(position).get("DUpdate").toString();
									new AlertDialog.Builder(ActSalesmanOrderTracking.this).setMessage("Sent with : " + dman
											+"\n(Mob : " + mobile + ")"
											+"\nOn "+dman_update).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
									
												@Override
												public void onClick(DialogInterface dialog, int which) {
												}
												
												
										}).show();
				        		}
								else if(order_status.equals("Invoice Printed"))
								{
									String lastUpdate = MyArrList_Pending_orders.get(position).get("LUpdate").toString();
									new AlertDialog.Builder(ActSalesmanOrderTracking.this).setMessage("Invoice Printed on " + lastUpdate).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
										
										
								}).show();
								}
								else if (order_status.equals("Store Processing")) {
									String lastUpdate = MyArrList_Pending_orders.get(position).get("LUpdate").toString();
									new AlertDialog.Builder(ActSalesmanOrderTracking.this).setMessage("Godown Processing on " + lastUpdate)
									.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
				
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
				
				
									}).show();
								}
								else if(order_status.equals("Checked & Packed"))
								{
									String lastUpdate = MyArrList_Pending_orders.get(position).get("LUpdate").toString();
									new AlertDialog.Builder(ActSalesmanOrderTracking.this).setMessage("Checked & Packed on " + lastUpdate).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
										
										
								}).show();
								}
							}
						});
			        }
		        }
		        catch(Exception e)
		        {
		        	e.printStackTrace();
		        	// A row that fails to bind shows blanks, not the texts of the row it was recycled from.
		        	if(holder!=null)
		        	{
		        		for(TextView tv : new TextView[]{holder.txt_order_no, holder.txt_order_date, holder.txt_order_value, holder.txt_order_invoice_no,
		        				holder.txt_order_invoice_date, holder.txt_order_invoice_amt, holder.txt_order_status})
		        			tv.setText("");
		        	}
		        }
		        
		        return vi;
	
		}

	}
	
	//**************** ASYNC task for fecting pending orders for customer.... ***********
	class fetch_pending_order_task extends AsyncTask<String, Void, String>
	{
		/**
		 * Loads the pending orders of the customer last picked. The rows are collected in the
		 * task's own list and swapped into MyArrList_Pending_orders on the UI thread.
		 */
		ProgressDialog dialog = new ProgressDialog(ActSalesmanOrderTracking.this);
		private String cust_id;
		private final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanOrderTracking.this, "", "Loading, Please wait..",
					true, true, new DialogInterface.OnCancelListener() 
				{@Override
						public void onCancel(DialogInterface dialog) 
						{
								fetch_pending_order_task.this.cancel(true);
						}
				});
			dialog.setCanceledOnTouchOutside(false); 
		}
		
		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown =null;
			String url = ClassGlobal.base_url + "/get_pending_order";
			JSONArray jsonArray=null;

			SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
			// Read on the background thread from the id committed at pick time; an empty id is
			// posted when none is stored.
			cust_id = prefs.getString("cust_id", "");

			try
			{
				
				List<NameValuePair> nameValues=new ArrayList<NameValuePair>();
				nameValues.add(new BasicNameValuePair("cust_id", cust_id));

				// Creating service handler class instance
				ServiceHandler serviceHandler = new ServiceHandler();

				// Making a request to get JSON Data through 'Post' method call
				String json = serviceHandler.makeServiceCall(url,
						ServiceHandler.POST,nameValues);
				// The list is replaced in onPostExecute, so rows stay visible during the request; a
				// null reply leaves the list empty.

				// Check if any data is found...

				if (json != null) {
					try {
						jsonArray =  new JSONArray(json);

						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject jsonobject = jsonArray.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();
														
							map.put("fld_order_id", jsonobject.getString("fld_order_id"));
							map.put("fld_order_no", jsonobject.getString("fld_order_no"));
							map.put("fld_date", jsonobject.getString("fld_date"));
							map.put("InvDate", jsonobject.getString("InvDate"));
							map.put("InvNo", jsonobject.getString("InvNo"));
							map.put("InvAmt", jsonobject.getString("InvAmt"));
							map.put("fld_total", jsonobject.getString("fld_total"));
							map.put("orderStatus", jsonobject.getString("orderStatus"));
							map.put("Dman", jsonobject.getString("Dman"));
							map.put("Mobile", jsonobject.getString("Mobile"));
							map.put("DUpdate", jsonobject.getString("DUpdate"));
							map.put("LUpdate", jsonobject.getString("LUpdate"));
							// The only value stored as a number. getInt also accepts numeric
							// strings, and any other value throws, which flags the error and ends
							// the loop.
							map.put("isShortOrder", jsonobject.getInt("isShortOrder"));
														
							rows.add(map);

						}  // end of for loop..

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				}  // end of if loop if any data found...
				else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			}
			catch(Exception e)
			{
				exceptionToBeThrown = e;
			}
			return null;
		}
		
		
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try
			{
				if(dialog!=null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch(IllegalArgumentException e)
			{
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null; 
			}
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), "Unable to load pending orders", Toast.LENGTH_SHORT).show();
			}
			// The list is refilled in place, on the UI thread, right before the adapter is told to
			// redraw, so getView never sees a half-built list.
			MyArrList_Pending_orders.clear();
			MyArrList_Pending_orders.addAll(rows);
			// Requires the adapter that the customer pick assigned right after starting this task.
			adapter.notifyDataSetChanged();
		}
		
	}
	
//---------------------------- notify system about back button -------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		// Back is consumed and sent to dialogOnBackPress; every other key gets the default
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogOnBackPress();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	protected void dialogOnBackPress()
	{
		Intent home = new Intent(ActSalesmanOrderTracking.this, ActSalesmanSubDashboard.class);
	    // NEW_TASK together with CLEAR_TASK empties the current task first, so the dashboard
	    // starts as its only activity.
	    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
	      startActivity(home);  
		finish();
	}
	
//---------------- parse JSON class ---------------
	static class ParseJSON {
		/**
		 * Static parallel arrays shared by every instance: index i in each array belongs to the
		 * same customer, and each parse replaces all five.
		 */
		public static String[] ids;
		public static String[] names;
		public static String[] codes;
		public static String[] landmark;
		public static String[] dist;
		
		/**
		 * The reply must be an object whose "result" array holds objects with the five keys below.
		 */
		public static final String JSON_ARRAY = "result";
		public static final String KEY_CUST_ID = "cust_id";
		public static final String KEY_NAME = "fld_cust_name";
		public static final String KEY_CUST_CODE = "fld_cust_code";
		public static final String KEY_CUST_LANDMARK = "fld_landmark";
		public static final String KEY_CUST_DIST = "fld_dist";

		private JSONArray users = null;
		private String json;

		public ParseJSON(String json) {
			this.json = json;
		}

		protected void parseJSON() {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// Any parse failure, including a missing "result", leaves all the arrays empty.
				users = jsonObject.getJSONArray(JSON_ARRAY);
				// All five arrays are sized before the loop. If any element lacks a key, the catch
				// puts empty arrays in their place, so the arrays never differ in length.
				ids = new String[users.length()];
				names = new String[users.length()];
				codes = new String[users.length()];
				landmark = new String[users.length()];
				dist = new String[users.length()];
				for (int i = 0; i < users.length(); i++) {
					JSONObject jo = users.getJSONObject(i);
					ids[i] = jo.getString(KEY_CUST_ID);
					names[i] = jo.getString(KEY_NAME);
					codes[i] = jo.getString(KEY_CUST_CODE);
					landmark[i] = jo.getString(KEY_CUST_LANDMARK);
					dist[i] = jo.getString(KEY_CUST_DIST);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ids = new String[0];
				names = new String[0];
				codes = new String[0];
				landmark = new String[0];
				dist = new String[0];
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers before the activity goes away.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
		// Cancels any countdown still pending, so no lookup fires after the activity is destroyed.
		timer.cancel();
	}
}
