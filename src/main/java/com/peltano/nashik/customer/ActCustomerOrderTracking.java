/*
 * Lists a customer's orders from the server and lets the customer open an order's details, view
 * its short-supplied lines, or read a note about its status. onCreate reads the customer id from
 * the "preferences" store and wires the footer links. When a connection is found, it starts
 * fetch_pending_order_task and attaches the adapter. That task turns the JSON array into maps that
 * getView reads by key. A tap on a row's short-order label saves that order's id and number in
 * fields, then starts fetch_short_order_task, which copies them, fetches the lines and opens
 * ActCustomerShortOrder with them. Both tasks share exceptionToBeThrown: each clears it when its
 * background work begins and reads it once that work is done.
 */
package com.peltano.nashik.customer;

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
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCustomerOrderTracking extends Activity implements OnClickListener
{
	/**
	 * Consulted in onCreate and in the short-order tap handler, to decide between starting a fetch
	 * and showing a "No Internet Connection" toast.
	 */
	ClassConnectionDetector cd;
	/**
	 * Shared by both background tasks: cleared at the start of doInBackground, set on any failure,
	 * and read in onPostExecute to decide whether to show an error toast.
	 */
	public Exception exceptionToBeThrown;
	
	/**
	 * Customer id read from shared preferences in onCreate, defaulting to "" when absent, and sent
	 * as the "cust_id" parameter of the pending-order request.
	 */
	private String user_id;
		
	private ListView list_pending_orders;
	/**
	 * One map per order, keyed by the JSON field names; only
	 * fetch_pending_order_task.onPostExecute adds to it, on the UI thread, and the adapter reads
	 * it by position.
	 */
	private ArrayList<HashMap<String, Object>> MyArrList_Pending_orders;
	/**
	 * Replaced by each finished short-order task with that task's own lines, which are then passed
	 * on in an Intent extra.
	 */
	private ArrayList<HashMap<String, Object>> MyArrList_Short_orders;
	private LazyImageLoader_pending_order adapter;
	
	private TextView txt_header;
	private Button btn_view_cart;
	private ActCustomerShortOrder actCustomerShortOrder;
	
	private LinearLayout ll_contact_us;
	private LinearLayout ll_about_us;
	private LinearLayout ll_home;
	
	/**
	 * Written by the short-order tap handler just before it creates a task, whose field
	 * initializers copy them; the initial "" is never sent by that path.
	 */
	private String strOrderId;
	private String strOrderNo;
		
	/**
	 * True when the most recent short-order fetch returned at least one line.
	 */
	private boolean isRecordPresent;
	
	/**
	 * Only field defaults are set here; views and preferences wait for onCreate, because the
	 * layout does not exist before setContentView.
	 */
	public ActCustomerOrderTracking()
	{
		cd = new ClassConnectionDetector(this);
		strOrderId = "";
		strOrderNo = "";
		isRecordPresent = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come before the findViewById calls below, which look up views in this layout.
		setContentView(R.layout.xml_pending_orders);
		
		list_pending_orders = (ListView) findViewById(R.id.list_pending_orders);
		
		actCustomerShortOrder = new ActCustomerShortOrder();
		
		SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        user_id = preferences.getString("user_id", "");
        
        MyArrList_Short_orders = new ArrayList<HashMap<String, Object>>();
        
        txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("ORDER TRACKING");
		
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(Button.GONE);
         
		MyArrList_Pending_orders = new ArrayList<HashMap<String, Object>>();
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
				
		// With no connection, no task is started and no adapter is attached, so the list stays
		// empty apart from the toast.
		if(cd.isConnectingToInternet())
		{
			// From Honeycomb on, plain execute() runs tasks one at a time on a serial executor;
			// the thread pool lets this task run alongside other tasks.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				// The adapter is assigned right after the task starts. onPostExecute runs later on
				// the UI thread, after onCreate has returned, so adapter is set by the time it
				// calls notifyDataSetChanged.
				new fetch_pending_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				adapter=new LazyImageLoader_pending_order(this);
				list_pending_orders.setAdapter(adapter);
			}
			else
			{
				new fetch_pending_order_task().execute();
				adapter=new LazyImageLoader_pending_order(this);
			    list_pending_orders.setAdapter(adapter);
			}
		}
		else
		{
		  Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT);
		  toast.show();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// Each footer link opens its screen and finishes this one, so back from there does not
		// return here.
		if(v.getId() == R.id.ll_home)
		{
		  startActivity(new Intent(this, ActCustomerSubDashboard.class));
		  finish();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
		  startActivity(new Intent(this, ActAboutUs.class));
		  finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
		  startActivity(new Intent(this, ActContactUs.class));
		  finish();
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// Returning true consumes the back key, so the default handling, which would finish this
    	// activity, does not also run.
    	if(keyCode == KeyEvent.KEYCODE_BACK)
        {
    		dialogOnBackPress();
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    protected void dialogOnBackPress()
    {
    	Intent intent = new Intent(this, ActCustomerSubDashboard.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the dashboard becomes its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
	
	/**
	 * Binds one row per map in MyArrList_Pending_orders and attaches the tap handlers for order
	 * details, short orders and status notes.
	 */
	class LazyImageLoader_pending_order extends BaseAdapter
	{
		private Activity activity;
		private LayoutInflater inflater = null;
		
		public LazyImageLoader_pending_order(Activity a)
		{
		    activity = a;
		    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		public int getCount()
		{
		    return MyArrList_Pending_orders.size();
		}

		public Object getItem(int position)
		{
		    // Returns the boxed position, not the map, so callers must index
		    // MyArrList_Pending_orders themselves to reach row data.
		    return position;
		}

		public long getItemId(int position)
		{
		    return position;
		}
	 
		/**
		 * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
		 * lookups.
		 */
		public class ViewHolder
		{
			public TextView txt_sr_no;
			public TextView txt_order_no;
			public TextView txt_order_date;
			public TextView txt_order_value;
			public TextView txt_order_invoice_no;
			public TextView txt_order_invoice_date;
			public TextView txt_order_invoice_amt;
			public TextView txt_order_status;
			public TextView txt_short_order;
			
			public TableRow tr_pending_note;
			
			private ImageView img_pending_order; 
		}
		
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			final ViewHolder holder;
			try
			{
				// A recycled row already carries its holder in its tag; only a new row is inflated
				// and looked up.
				if(convertView != null)
					holder=(ViewHolder) convertView.getTag();
				else
				{
					convertView = inflater.inflate(R.layout.list_item_pending_order, null);
					holder = new ViewHolder();
					
					holder.txt_order_no = (TextView) convertView.findViewById(R.id.txt_order_no);
					holder.txt_order_date = (TextView) convertView.findViewById(R.id.txt_order_date);
					holder.txt_order_value = (TextView) convertView.findViewById(R.id.txt_order_value);
					holder.txt_order_invoice_no = (TextView) convertView.findViewById(R.id.txt_order_invoice_no);
					holder.txt_order_invoice_date = (TextView) convertView.findViewById(R.id.txt_order_invoice_date);
					holder.txt_order_invoice_amt = (TextView) convertView.findViewById(R.id.txt_order_invoice_amt);
					holder.txt_order_status = (TextView) convertView.findViewById(R.id.txt_order_status);
					holder.img_pending_order = (ImageView) convertView.findViewById(R.id.img_pending_order);
					holder.tr_pending_note = (TableRow) convertView.findViewById(R.id.tr_pending_note);
					holder.txt_short_order = (TextView) convertView.findViewById(R.id.txt_short_order);
					holder.txt_sr_no = (TextView) convertView.findViewById(R.id.txt_sr_no);
					convertView.setTag(holder);
				}
				
				if(MyArrList_Pending_orders.size() <= 0)
		   			return convertView;
				
				// Every key is read through toString, so a missing key throws
				// NullPointerException. The catch below swallows it and returns the row only
				// partly bound.
				String order_id =  MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
   			    String order_no =  MyArrList_Pending_orders.get(position).get("fld_order_no").toString();
   			    String inv_date =  MyArrList_Pending_orders.get(position).get("InvDate").toString();
   			    String inv_no =  MyArrList_Pending_orders.get(position).get("InvNo").toString();
   			    String inv_amt =  MyArrList_Pending_orders.get(position).get("InvAmt").toString();
   			    String od_total =  MyArrList_Pending_orders.get(position).get("fld_total").toString();
   			    String od_date =  MyArrList_Pending_orders.get(position).get("fld_date").toString();
   			    String order_status =  MyArrList_Pending_orders.get(position).get("orderStatus").toString();
   			    String dispatched_man =  MyArrList_Pending_orders.get(position).get("Dman").toString();
   			    String dispatched_mobile =  MyArrList_Pending_orders.get(position).get("Mobile").toString();
   			    String dispatched_update =  MyArrList_Pending_orders.get(position).get("DUpdate").toString();
   			    String last_callback =  MyArrList_Pending_orders.get(position).get("LUpdate").toString();
   			    // The task stores this value as an Integer via getInt; it is turned back into text
   			    // here and parsed again.
   			    int isShortOrder = Integer.parseInt(MyArrList_Pending_orders.get(position).get("isShortOrder").toString());
   			    
   			    // A value of 0 hides the short-order label; any other value shows it.
   			    if(isShortOrder == 0)
   			    	holder.txt_short_order.setVisibility(TextView.GONE);
   			    else
   			    	holder.txt_short_order.setVisibility(TextView.VISIBLE);
   			    
   			    // Positions are zero-based, so the first row shows serial number 1.
   			    int sr_no = position + 1;
   			    holder.txt_sr_no.setText(String.valueOf(sr_no));
   			    
   			    // An all-zero invoice timestamp is shown as "-", and so is an empty invoice number
   			    // below.
   			    if(inv_date.equals("0000-00-00 00:00:00"))
   			    	inv_date = "-";
   			    
   			    if(inv_no.length() == 0)
   			    	inv_no = "-";
   			    
				// A non-numeric total throws NumberFormatException, which the catch swallows. A
				// total of "1234.5" shows as "1234.50", with the decimal separator of the default
				// locale.
				Double total = Double.parseDouble(od_total);
				String strTotal = String.format("%.2f", total);
				
				// An empty order number is shown as "-----".
				order_no = order_no.equals("") ? "-----" : order_no;
				
				holder.txt_order_no.setText(order_no);
				holder.txt_order_value.setText(strTotal);
				holder.txt_order_invoice_no.setText(inv_no);
				holder.txt_order_invoice_date.setText(inv_date);
				holder.txt_order_invoice_amt.setText(inv_amt);
				holder.txt_order_status.setText(order_status);
				
				// A stamp such as "yyyy-mm-dd hh:mm:ss" becomes "dd-mm-yyyy". A value with no space,
				// or whose date part has fewer than three dash fields, is shown as received.
				if(od_date.contains(" ") && od_date.split(" ")[0].split("-").length >= 3)
				{
					String[] order_date = od_date.split(" ");
					String[] sp_order_date = order_date[0].split("-");
					od_date = sp_order_date[2] + "-" + sp_order_date[1] + "-" + sp_order_date[0];
					holder.txt_order_date.setText(od_date);
				}
				else
					holder.txt_order_date.setText(od_date);
				
				// Even positions get row2 and odd positions get row1. The colour is set on every
				// bind, because a recycled row keeps its old one.
				if(position % 2 == 0)
					holder.tr_pending_note.setBackgroundResource(R.color.row2);
				else
					holder.tr_pending_note.setBackgroundResource(R.color.row1);
				
				// Each bind sets a new listener, replacing the recycled row's old one. Taps read
				// the list again at tap time, using the position of this bind.
				holder.txt_order_no.setOnClickListener(new OnClickListener()
				{
				    public void onClick(View v)
				    {
				    	String order_id =  MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
				    	Intent intent = new Intent(ActCustomerOrderTracking.this, ActCustomerOrderDetails.class);
						
						intent.putExtra("order_id", order_id);
						
						startActivity(intent);
				    }
		        });
				
				holder.txt_short_order.setOnClickListener(new OnClickListener()
				{
				    public void onClick(View v)
				    {
				    	// The background task copies these fields when it is made, so they are
				    	// set before it starts. A later tap overwrites them.
				    	strOrderId = MyArrList_Pending_orders.get(position).get("fld_order_id").toString();
				    	strOrderNo = MyArrList_Pending_orders.get(position).get("fld_order_no").toString();
				    	
				        // Connectivity is checked at tap time; when there is none, the saved id
				        // and number stay set but no task starts.
				        if(cd.isConnectingToInternet())
						{
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
								new fetch_short_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
							else
				            	new fetch_short_order_task().execute();
						}
						else
						{
						  Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT);
						  toast.show();
						}
				    }
		        });
				
				// Replaces the plain text set above with the same status underlined along its
				// whole length.
				SpannableString spanString = new SpannableString(order_status);
		        spanString.setSpan(new UnderlineSpan(), 0, order_status.length(), 0);
		        holder.txt_order_status.setText(spanString);
		        
				// Only the four exact status strings below open a dialog; any other status does
				// nothing on tap. Each dialog can only be closed with its OK button, and
				// AlertDialog closes itself on that click, so the handlers are empty.
				holder.txt_order_status.setOnClickListener(new OnClickListener()
				{
				    public void onClick(View v)
				    {
				    	String order_status =  MyArrList_Pending_orders.get(position).get("orderStatus").toString();
				    	if(order_status.equals("Dispatched"))
				    	{
				    		String dispatched_man =  MyArrList_Pending_orders.get(position).get("Dman").toString();
						    String dispatched_mobile =  MyArrList_Pending_orders.get(position).get("Mobile").toString();
						    String dispatched_update =  MyArrList_Pending_orders.get(position).get("DUpdate").toString();
						    
				    		new AlertDialog.Builder(ActCustomerOrderTracking.this)
		    		        .setMessage("Sent with : " + dispatched_man + "\n(Mob : " + dispatched_mobile + ")\nOn " + dispatched_update)
		    		        .setCancelable(false)
		    		        .setPositiveButton("OK", new DialogInterface.OnClickListener()
		    		        {
		    		            public void onClick(DialogInterface dialog, int id)
		    		            {
		    		                
		    		            }
		    		        }).show();
				    	}
				    	else if(order_status.equals("Invoice Printed"))
				    	{
				    		String last_callback =  MyArrList_Pending_orders.get(position).get("LUpdate").toString();
						    
				    		new AlertDialog.Builder(ActCustomerOrderTracking.this)
		    		        .setMessage("Invoice Printed on " + last_callback)
		    		        .setCancelable(false)
		    		        .setPositiveButton("OK", new DialogInterface.OnClickListener()
		    		        {
		    		            public void onClick(DialogInterface dialog, int id)
		    		            {
		    		                
		    		            }
		    		        }).show();
				    	}
				    	else if(order_status.equals("Store Processing"))
				    	{
				    		String last_callback =  MyArrList_Pending_orders.get(position).get("LUpdate").toString();
				    		
				    		new AlertDialog.Builder(ActCustomerOrderTracking.this)
		    		        .setMessage("Godown Processing on " + last_callback)
		    		        .setCancelable(false)
		    		        .setPositiveButton("OK", new DialogInterface.OnClickListener()
		    		        {
		    		            public void onClick(DialogInterface dialog, int id)
		    		            {
		    		                
		    		            }
		    		        }).show();
				    	}
				    	else if(order_status.equals("Checked & Packed"))
				    	{
				    		String last_callback =  MyArrList_Pending_orders.get(position).get("LUpdate").toString();
					    	
				    		new AlertDialog.Builder(ActCustomerOrderTracking.this)
		    		        .setMessage("Checked & Packed on " + last_callback)
		    		        .setCancelable(false)
		    		        .setPositiveButton("OK", new DialogInterface.OnClickListener()
		    		        {
		    		            public void onClick(DialogInterface dialog, int id)
		    		            {
		    		                
		    		            }
		    		        }).show();
				    	}
				    }
		        });
			}
			catch (Exception e)
			{
				// Any failure while binding is logged and swallowed, and the row returned may show
				// stale or partial values.
				e.printStackTrace();
			}
			
			return convertView;
		}
	}

	/**
	 * POSTs the customer id to the pending-order endpoint and parses the JSON array into maps.
	 * Rows are gathered in a list owned by the task and handed to the shared list only on the UI
	 * thread.
	 */
	class fetch_pending_order_task extends AsyncTask<String, Void, String>
	{
	    /**
	     * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
	     */
	    ProgressDialog dialog = new ProgressDialog(ActCustomerOrderTracking.this);
	    ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

	    protected void onPreExecute()
	    {
	        super.onPreExecute();
	        // The dialog can be cancelled, and cancelling it cancels the task with interruption. A
	        // cancelled AsyncTask gets onCancelled instead of onPostExecute, so no rows are added
	        // and no toast is shown.
	        dialog = ProgressDialog.show(ActCustomerOrderTracking.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
	        {
	            public void onCancel(DialogInterface dialog)
	            {
	                fetch_pending_order_task.this.cancel(true);
	            }
	        });
	        // Only the back key cancels the dialog; a touch outside it does not.
	        dialog.setCanceledOnTouchOutside(false);
	    }
	 
	    protected String doInBackground(String... args0)
	    {
	    	// Cleared before every run, so an error left from an earlier task does not show here.
	    	exceptionToBeThrown = null;
	   	
		   	String jsonObjectString = null;
		   	String strRequestURL = ClassGlobal.base_url + "/get_pending_order";
		   	
	    	try
	    	{
		    	List<NameValuePair> params = new ArrayList<NameValuePair>();
	    		params.add(new BasicNameValuePair("cust_id", user_id));
				ServiceHandler obj = new ServiceHandler();
		   		// A null reply is treated as an error below; a reply that is not a JSON array
		   		// raises JSONException.
		   		jsonObjectString = obj.makeServiceCall(strRequestURL, ServiceHandler.POST, params);
		   		
		   		if(jsonObjectString != null)
				{
					try
		            {
		                new JSONArray(jsonObjectString);
					
						JSONArray ar_jsonResponse = new JSONArray(jsonObjectString);
						// Every element must carry all the keys read below; a missing key throws
						// JSONException and stops the loop, and the rows read before it are kept.
						for(int i = 0; i < ar_jsonResponse.length(); i++)
				   		{
				   			JSONObject oneObject = ar_jsonResponse.getJSONObject(i);
				   			HashMap<String, Object> map = new HashMap<String, Object>();
				   			
				   			map.put("fld_order_id", oneObject.getString("fld_order_id"));
				   			map.put("fld_order_no", oneObject.getString("fld_order_no"));
				   			map.put("fld_date", oneObject.getString("fld_date"));
				   			map.put("InvDate", oneObject.getString("InvDate"));
				   			map.put("InvNo", oneObject.getString("InvNo"));
				   			map.put("InvAmt", oneObject.getString("InvAmt"));
				   			map.put("fld_total", oneObject.getString("fld_total"));
				   			map.put("orderStatus", oneObject.getString("orderStatus"));
				   			map.put("Dman", oneObject.getString("Dman"));
				   			map.put("Mobile", oneObject.getString("Mobile"));
				   			map.put("DUpdate", oneObject.getString("DUpdate"));
				   			map.put("LUpdate", oneObject.getString("LUpdate"));
				   			// Read with getInt, so this value is stored as an Integer while every
				   			// other field is stored as a String.
				   			map.put("isShortOrder", oneObject.getInt("isShortOrder"));
					   		
				   			rows.add(map);
				   		}
		            }
		            catch(JSONException e)
		            {
		        		e.printStackTrace();
		        		exceptionToBeThrown = e;
		            }
				}
		   		else
		   		{
		   		    Log.e("JSON Data", "JSON data error!");
		   		    exceptionToBeThrown = new Exception("JSON data error!");
		   		}
			}
	    	catch(Exception e)
	    	{
	        	// Catches failures outside JSON parsing, such as those from the service call.
	        	exceptionToBeThrown = e;
	        }
		   	
	        // The return value is unused; the outcome travels through rows and
	        // exceptionToBeThrown.
	        return null;
	    }

	    protected void onPostExecute(String result)
	    {
	        super.onPostExecute(result);

	        // A failed load shows a toast; rows read before the failure are still listed.
	        Exception caughtException = exceptionToBeThrown;
	        // dismiss can throw IllegalArgumentException when the activity's window is already
	        // gone; that case is ignored, so the rows are still applied.
	        try
	        {
	            if(dialog != null && dialog.isShowing())
	                dialog.dismiss();
	        }
	        catch(IllegalArgumentException ex)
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
	        // Appends rather than replaces; this task starts only from onCreate, so the list is
	        // filled once per activity instance.
	        MyArrList_Pending_orders.addAll(rows);
	        // Lets the ListView see the new size through getCount and redraw its rows.
	        adapter.notifyDataSetChanged();
	        if(caughtException != null)
	            Toast.makeText(ActCustomerOrderTracking.this, "Unable to load pending orders..!", Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Fetches the short-supplied lines of one order and opens ActCustomerShortOrder with them, or
	 * reports that there are none.
	 */
	class fetch_short_order_task extends AsyncTask<String, Void, String>
	{
	    ProgressDialog dialog = new ProgressDialog(ActCustomerOrderTracking.this);
	    // Each task keeps its own order and lines, so overlapping loads do not mix them.
	    private final String orderId = strOrderId;
	    private final String orderNo = strOrderNo;
	    /**
	     * Filled in the background and made visible to the activity only in onPostExecute.
	     */
	    private final ArrayList<HashMap<String, Object>> orderLines = new ArrayList<HashMap<String, Object>>();

	    protected void onPreExecute()
	    {
	        super.onPreExecute();
	        dialog = ProgressDialog.show(ActCustomerOrderTracking.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
	        {
	            public void onCancel(DialogInterface dialog)
	            {
	                fetch_short_order_task.this.cancel(true);
	            }
	        });
	        dialog.setCanceledOnTouchOutside(false);
	    }
	 
	    protected String doInBackground(String... args0)
	    {
	    	exceptionToBeThrown = null;
	   	
		   	String jsonObjectString = null;
		   	String strRequestURL = ClassGlobal.base_url + "/get_customer_short_order";
		   	
	    	try
	    	{
		    	List<NameValuePair> params = new ArrayList<NameValuePair>();
	    		// Sends the id and number copied when the task was created, not the current field
	    		// values.
	    		params.add(new BasicNameValuePair("order_id", orderId));
	    		params.add(new BasicNameValuePair("order_no", orderNo));
				ServiceHandler obj = new ServiceHandler();
		   		jsonObjectString = obj.makeServiceCall(strRequestURL, ServiceHandler.POST, params);
		   		
		   		if(jsonObjectString != null)
				{
		   			
					try
		            {
		                new JSONArray(jsonObjectString);
					
						JSONArray ar_jsonResponse = new JSONArray(jsonObjectString);
						for(int i = 0; i < ar_jsonResponse.length(); i++)
				   		{
				   			JSONObject oneObject = ar_jsonResponse.getJSONObject(i);
				   			HashMap<String, Object> map = new HashMap<String, Object>();
				   			
				   			// All seven fields are stored as strings; a line missing any of them
				   			// throws JSONException and ends parsing with the earlier lines kept.
				   			map.put("product_name", oneObject.getString("product_name"));
				   			map.put("rate", oneObject.getString("rate"));
				   			map.put("original_qty", oneObject.getString("original_qty"));
				   			map.put("billed_qty", oneObject.getString("billed_qty"));
				   			map.put("short_qty", oneObject.getString("short_qty"));
				   			map.put("free", oneObject.getString("free"));
				   			map.put("packing", oneObject.getString("packing"));
				   		
				   			orderLines.add(map);
				   		}
		            }
		            catch(JSONException e)
		            {
		        		e.printStackTrace();
		        		exceptionToBeThrown = e;
		            }
				}
		   		else
		   		{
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

	    protected void onPostExecute(String result)
	    {
	        super.onPostExecute(result);

	        // A failed load is reported; lines read before the failure are still shown.
	        Exception caughtException = exceptionToBeThrown;
	        try
	        {
	            if(dialog != null && dialog.isShowing())
	                dialog.dismiss();
	        }
	        catch(IllegalArgumentException ex)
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
	        
	        if(caughtException != null)
	            Toast.makeText(ActCustomerOrderTracking.this, "Unable to load short order details..!", Toast.LENGTH_SHORT).show();
	        // The field now refers to this task's list, so a later task does not change the lines
	        // already sent.
	        MyArrList_Short_orders = orderLines;
	        isRecordPresent = (MyArrList_Short_orders == null || MyArrList_Short_orders.size() <= 0) ? false : true;

	        // ArrayList and HashMap are Serializable, so the lines travel in the Intent together
	        // with the order number.
	        if(isRecordPresent)
	        {
	        	Intent intent = new Intent(ActCustomerOrderTracking.this, ActCustomerShortOrder.class);
	            intent.putExtra("arraylist", MyArrList_Short_orders);
	            intent.putExtra("order_no", orderNo);
	            startActivity(intent);
	        }
	        else if(caughtException == null)
	        {
	        	Toast toast = Toast.makeText(ActCustomerOrderTracking.this, "No Short Order Details..!", Toast.LENGTH_SHORT);
				toast.show();
	        }
	    }
	}
}
