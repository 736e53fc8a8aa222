/*
 * Shows the admin stock report as a list that is filled 50 rows at a time from the server.
 * onCreate starts the first fetch when a connection is detected, and a scroll listener starts the
 * next page once the list rests at its last row and loadingMore allows it. Each fetch_product_task
 * posts vstart and vlimit, parses the JSON array into maps on a background thread, and in
 * onPostExecute appends them to MyArrList_Stock on the UI thread before notifying the adapter. The
 * adapter reads MyArrList_Stock directly, so that list is the state shared by the fetch and
 * display paths.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class ActAdminStockReport extends Activity implements View.OnClickListener
{
	TextView txt_header;
	/**
	 * vstart is the offset of the next page and vlimit the page size; fetch_product_task reads
	 * both when its background work starts, so they must be set before the task is executed.
	 */
	int vstart,vlimit;
	/**
	 * Rows shown by the list, each a map with the six fld_ keys that getView reads; rows are
	 * appended only in onPostExecute, on the UI thread.
	 */
	ArrayList<HashMap<String,Object>> MyArrList_Stock;
	/**
	 * Holds the row count of the most recently parsed page.
	 */
	public static int gtottaskcnt=0;
	public static int gtottaskcnt1=0;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
    private static boolean bflg_refresh = false;
    /**
     * True while the server may have more rows; being static, its value is shared by every
     * instance, which is why onCreate resets it.
     */
    private static boolean loadingMore;
    
  	public ClassConnectionDetector cd =new ClassConnectionDetector(this);	
	public Exception exceptionToBeThrown;	
	private ListView list_stock;
	private LazyImageLoader_Salesman_Stock adapter;
	
	protected void onCreate(Bundle savedInstanceState)
    {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.xml_admin_stock_report);
    
       vstart=0;
       vlimit=50;
       // Lets the scroll listener ask for a page before the first reply arrives; the first
       // successful parse then sets it from the page length.
       loadingMore = true;
	   bflg_refresh = false;
	         
       ll_contact_us = 	(LinearLayout) this.findViewById(R.id.ll_contact_us);
	   ll_about_us = 	(LinearLayout) this.findViewById(R.id.ll_about_us);
	   ll_home = 		(LinearLayout) this.findViewById(R.id.ll_home);
	   
	   ll_contact_us.setOnClickListener(this);
	   ll_about_us.setOnClickListener(this);
	   ll_home.setOnClickListener(this);
	       
       MyArrList_Stock = 	new ArrayList<HashMap<String,Object>>();
       	        
		txt_header=(TextView)findViewById(R.id.txt_header);
		txt_header.setText("Stock Report");
		
		list_stock=(ListView)findViewById(R.id.list_stock);
      		
		if (cd.isConnectingToInternet())
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				// From Honeycomb on, plain execute() runs AsyncTasks one at a time; the thread
				// pool executor lets this fetch run alongside other tasks.
				new fetch_product_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[] {});
			}
			else
			{
				new fetch_product_task().execute();
			}	
				
			// The adapter is only created when a connection was detected; onPostExecute runs after
			// onCreate returns, so it is in place before notifyDataSetChanged is called.
			adapter=new LazyImageLoader_Salesman_Stock(this);
			list_stock.setAdapter(adapter);	
		}
		else
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
		}

		/** Data Load on End of List View Code **/
		
		list_stock.setOnScrollListener(new AbsListView.OnScrollListener()
		{		
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				// With a threshold of 1 the load starts once the last row is visible: with 50
				// rows, last visible position 49 >= 50 - 1.
				int threshold=1;
				int count = list_stock.getCount();
			
				// Waiting for SCROLL_STATE_IDLE gives one request per finished scroll rather than
				// one per frame, and loadingMore stops requests after a short page.
				if ((scrollState == SCROLL_STATE_IDLE) && (list_stock.getLastVisiblePosition() >= count - threshold) && (loadingMore))
                {
                    try
					{       
                    	if (cd.isConnectingToInternet())
        				{
                    		// Start the next page after the rows already shown, so the first scroll
                    		// after a full page of 50 requests rows 50..99.
                    		vstart=MyArrList_Stock.size();
                   			// Restores the page size each time, so every scroll-triggered request
                   			// asks for 50 rows.
                   			vlimit = 50;
                   				
    						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    						{
    							new fetch_product_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[] {});
    						}
    						else
    						{
    							new fetch_product_task().execute();
    						}
        				}
        				else
        				{
        					Toast toast=Toast.makeText(getApplicationContext(),"No Internet Connection..", Toast.LENGTH_LONG);
                   			toast.show();
        				}
                    }
                    catch(Exception e) {}                      
                }			
			}
		
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}

		});

       
    }//ON CREATE CLOSED....

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}		
	protected void dialogOnBackPress()
	{
		Intent i = new Intent(ActAdminStockReport.this,ActAdminDashboard.class);
		// NEW_TASK with CLEAR_TASK drops the back stack, so the dashboard becomes the root and
		// Back cannot return here.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}
    
	class fetch_product_task extends AsyncTask<String, Void, String>
	{
		protected ProgressDialog dialog = new ProgressDialog(ActAdminStockReport.this);
		/**
		 * Per-task buffer filled on the background thread and copied into MyArrList_Stock on the
		 * UI thread, so the adapter never reads a list that is being changed during drawing.
		 */
		private final ArrayList<HashMap<String,Object>> fetchedRows = new ArrayList<HashMap<String,Object>>();
		protected void onPreExecute()
		{
			super.onPreExecute();
			
			// Cancelling the dialog calls cancel(true), so onCancelled runs instead of
			// onPostExecute and the buffered rows are discarded.
			dialog = ProgressDialog.show(ActAdminStockReport.this, "","Loading, Please wait..", true,true, new DialogInterface.OnCancelListener()
			{	
				@Override
				public void onCancel(DialogInterface dialog)
				{
					fetch_product_task.this.cancel(true);
				}
			});			
			
			dialog.setCanceledOnTouchOutside(false);
		}
	
		protected String doInBackground(String... sUrl)
		{   
			// exceptionToBeThrown is an activity field, so it is cleared at the start of every
			// fetch before this task reports through it.
			exceptionToBeThrown = null;	
			
			String postReceiverUrl_Fetch = ClassGlobal.base_url + "/mobile_get_salesman_stock_report";
			String getVstart = String.valueOf(vstart);
			String getVlimit = String.valueOf(vlimit);
							
		   	try{												
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					
					params.add(new BasicNameValuePair("vstart", getVstart));
					params.add(new BasicNameValuePair("vlimit", getVlimit));
					
					ServiceHandler sh = new ServiceHandler();
					String jsonStr = sh.makeServiceCall(postReceiverUrl_Fetch, ServiceHandler.POST, params);

					if (jsonStr != null)
					{
						try
						{
							JSONArray jsonArray = new JSONArray(jsonStr);
							jsonArray = new JSONArray(jsonStr);
							
							gtottaskcnt=jsonArray.length();
							// A page shorter than vlimit marks the end: 30 rows with vlimit 50
							// sets loadingMore false, while exactly 50 keeps it true and the next
							// request may come back empty.
							if(vlimit > gtottaskcnt)
							{
								loadingMore = false;
							}
							else
							{
								loadingMore = true;
							}

							// i runs from vstart to vstart plus the page length while the array is
							// read from 0: with vstart 50 and 20 rows, elements 0..19 are read.
							for (int i = vstart; i < jsonArray.length()+vstart; i++)
						    {
								JSONObject c = jsonArray.getJSONObject(i-vstart);
								
								HashMap<String, Object> map = new HashMap<String, Object>();
								
								// getString throws JSONException for a missing key, which sets the
								// exception and discards the whole page, including rows already
								// buffered.
								map.put("fld_product_name", c.getString("fld_product_name"));
								map.put("fld_comp_name", c.getString("fld_comp_name"));
								map.put("fld_net_prate", c.getString("fld_net_prate"));
								map.put("fld_mrp_rate", c.getString("fld_mrp_rate"));
								map.put("fld_stock_qty", c.getString("fld_stock_qty"));
								map.put("fld_branch_name", c.getString("fld_branch_name"));
								
								fetchedRows.add(map);
							}						        								        
					    }//TRY CLOSED
						catch(JSONException e)
						{
					        e.printStackTrace();
					        exceptionToBeThrown = e; 
					    }//CATCH CLOSED...
					}//JSON IF CLOSED
					else
					{
					    Log.e("JSON Data", "JSON data error!");
					    // A null reply is treated like a failed request, so nothing is appended.
					    exceptionToBeThrown = new Exception("JSON data error!");
					}//JSON ELSE CLOSED
		   		}//TRY CLOSED
			   	catch (Exception e)
				{				
					exceptionToBeThrown = e;
				}//CATCH CLOSED
		  	
			// The result string is always null; fetched rows are passed back through
			// fetchedRows.
			return null;
		}//DO IN BACKGROUND CLOSED
		
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// Read once into a local so the checks below all see the same outcome of this task.
			final Exception caughtException = exceptionToBeThrown;	
			
			//CLOSE PROGRESS DIALOG WHEN BACKGROUND TASK IS DONE.
  		   	try
  			{
  				if (dialog!=null && dialog.isShowing())
  				{
  					dialog.dismiss();
  				}
  			}
  			catch(final IllegalArgumentException e)
  			{
  			}
  			catch (Exception e)
  			{
  		        e.printStackTrace();
  		    }
  		    finally
  		    {
  		        // Cleared in finally so the dialog is released even if dismiss throws, for example
  		        // after the window is gone.
  		        dialog = null;
  		    }//PROGRESS DIALOG CLOSED

			 try
			 {	
				if (caughtException == null)
				{
					// Rows are appended only on success; the next vstart is then taken from the
					// new list size.
					MyArrList_Stock.addAll(fetchedRows);
				}
				else
				{
					// After a failure paging is reopened, and since vstart comes from the list
					// size the next idle scroll asks for the same offset again.
					loadingMore = true;
					Toast.makeText(ActAdminStockReport.this, "Unable to load stock, please try again..", Toast.LENGTH_SHORT).show();
				}
				
				// Shown only when a successful fetch leaves the list empty; an empty later page
				// after earlier rows shows no message.
				if (caughtException == null && MyArrList_Stock.size() == 0)
				{
					Toast.makeText(ActAdminStockReport.this, "No More Stock Available..", Toast.LENGTH_SHORT).show();
				}
				
				// Called after the append so the ListView picks up the new count from getCount.
				adapter.notifyDataSetChanged();
			 }
			 catch(Exception e)
			 {
				 e.printStackTrace();
			 }//CATCH CLOSED...
						
		}//POSTEXECUTE CLOSED...
		
		@Override
		protected void onCancelled()
		{
			super.onCancelled();
			// A cancelled page appends nothing, so paging stays open to fetch it again.
			loadingMore = true;
		}
				
	}//FETCH PRODUCT TASK CLOSED.....


	class LazyImageLoader_Salesman_Stock extends BaseAdapter
	{
		private Activity activity;	
		private LayoutInflater inflater=null;
		
	    public LazyImageLoader_Salesman_Stock(Activity a)
	    {
	        activity = a;
	        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
	    }
		 	
		@Override
		public int getCount()
		{
			// Reads the shared list, so the visible count changes only when onPostExecute appends
			// and notifies.
			return MyArrList_Stock.size();
		}
	
		@Override
		public Object getItem(int position)
		{
			// Returns the position itself rather than the row map; getView reads MyArrList_Stock
			// by position.
			return position;
		}
	
		@Override
		public long getItemId(int position)
		{
			return position;
		}
			
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View vi = convertView;
			ViewHolder holder;
			
			try
			{
				// Rows are inflated only when no recycled view is offered; the ViewHolder stored
				// as the tag saves repeated findViewById calls on reuse.
				if(convertView == null)
				{
			        vi = inflater.inflate(R.layout.list_salesman_stock_report, null);
			        
			        holder = new ViewHolder();
			        
			        holder.txt_product_name = (TextView) vi.findViewById(R.id.txt_product_name);
			        holder.txt_company_name = (TextView) vi.findViewById(R.id.txt_company_name);
			        holder.txt_net_rate = (TextView) vi.findViewById(R.id.txt_net_rate);
					holder.txt_mrp = (TextView) vi.findViewById(R.id.txt_mrp);
					holder.txt_stock_qty = (TextView) vi.findViewById(R.id.txt_stock_qty);
					holder.txt_stock_location = (TextView) vi.findViewById(R.id.txt_stock_location);
					holder.ll_search_product = (LinearLayout) vi.findViewById(R.id.ll_search_product);
					holder.txt_sr_no = (TextView) vi.findViewById(R.id.txt_sr_no);
					
					vi.setTag(holder);
			    }
				else
				{
					holder=(ViewHolder)vi.getTag();
				}
			
				if(MyArrList_Stock.size() > 0)
				{
					// The serial number is 1-based, so position 0 shows 1.
					holder.txt_sr_no.setText(String.valueOf((position+1)));
					
					String getProductName = MyArrList_Stock.get(position).get("fld_product_name").toString();
					String getCompanyName = MyArrList_Stock.get(position).get("fld_comp_name").toString();
					String getNetRate = MyArrList_Stock.get(position).get("fld_net_prate").toString();
					String getMrp = MyArrList_Stock.get(position).get("fld_mrp_rate").toString();
					String getStockQty = MyArrList_Stock.get(position).get("fld_stock_qty").toString();
					String getStockLocation = MyArrList_Stock.get(position).get("fld_branch_name").toString();
					
					holder.txt_company_name.setText(getCompanyName);
					holder.txt_net_rate.setText(getNetRate);
					holder.txt_mrp.setText(getMrp);
					holder.txt_stock_qty.setText(getStockQty);
					holder.txt_stock_location.setText(getStockLocation);
					holder.txt_product_name.setText(getProductName);
				}
				
				 final int rowNo = position;
				 
				 // Even positions use row2 and odd ones row1; it is set on every call because a
				 // recycled view keeps the background of the row it last showed.
				 if(rowNo % 2 == 0)
				 {
					 holder.ll_search_product.setBackgroundResource(R.color.row2);
				 }
				 else
				 {
					 holder.ll_search_product.setBackgroundResource(R.color.row1);
				 }
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			return vi;	
		}
		
		
	    public class ViewHolder
		{
	    	public TextView txt_sr_no,txt_product_name,txt_company_name,txt_net_rate,txt_mrp,txt_stock_qty,txt_stock_location;
	    	public LinearLayout ll_search_product;
	    }
		
		
	}//ADAPTER CLOSED...	
	
	
	/** Click event of Menu Buttons **/
	@Override
	public void onClick(View v)
	{
		// Each menu button opens its screen and finishes this one; unlike the Back key, ll_home
		// starts the dashboard without clearing the task.
		if(v.getId() == R.id.ll_home)
		{			
			Intent i = new Intent(this,ActAdminDashboard.class);
			startActivity(i);
			finish();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
			Intent i = new Intent(this,ActAboutUs.class);
			startActivity(i);
			finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
			Intent i = new Intent(this,ActContactUs.class);
			startActivity(i);
			finish();
		}
	}//ON CLICK CLOSED...

		
}//Main class closed....
