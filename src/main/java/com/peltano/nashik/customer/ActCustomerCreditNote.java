/*
 * Lists a customer's credit notes in one of three modes picked from a spinner: non adjusted,
 * adjusted or all. Each selection replaces the three backing lists with empty ones, starts the
 * matching AsyncTask and attaches the matching BaseAdapter to the single ListView. The task POSTs
 * the user_id from the "preferences" shared preferences to a server endpoint and parses the JSON
 * array into rows of seven string fields. It also sums their balances into tot, all off the main
 * thread. Its onPostExecute then adds the rows to the list field the adapter reads and refreshes
 * it, showing either the list with the formatted total or the no-record text. The footer links and
 * the back key leave for other screens and finish this one.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the three footer layouts. The inner tasks and adapters reach its
 * list fields, tot and exceptionToBeThrown directly through the outer instance, so all modes share
 * that state.
 */
public class ActCustomerCreditNote extends Activity implements View.OnClickListener 
{
	private Spinner spinner_credit_note;
	/**
	 * The selected index, 0 to 2, picks the task and adapter in onItemSelected, so reordering
	 * these labels changes which endpoint each label loads.
	 */
	String arr_spinner[]={"Non Adjusted","Adjusted","All"};
	/**
	 * Built at field initialization with this activity as its argument; it is asked before every
	 * load whether to go online.
	 */
	ClassConnectionDetector cd=new ClassConnectionDetector(this);
	
	/**
	 * Cleared at the start of each run and set by doInBackground of whichever task last failed.
	 * onPostExecute reads it once to decide on the error toast. All three tasks share this one
	 * field.
	 */
	Exception exceptionToBeThrown;
	
	/**
	 * One map per credit note, keyed by the seven fld_ names. The adapters read these fields on
	 * every call, so assigning a new list here changes what they show after the next
	 * notifyDataSetChanged.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_non_adjusted_credit_note;
	ArrayList<HashMap<String, Object>> MyArrList_adjusted_credit_note;
	ArrayList<HashMap<String, Object>> MyArrList_all_credit_note;
	
	
	private ListView list_credit_note;
	
	/**
	 * Footer links, each handled in onClick.
	 */
	private LinearLayout ll_home, ll_about_us, ll_contact_us;
	private TextView txt_total_outstanding,txt_no_record;
	
	/**
	 * One adapter per mode. Each is rebuilt on selection and must be set before its task's
	 * onPostExecute calls notifyDataSetChanged on it.
	 */
	LazyImageLoader_Outstanding adapter;
	private LazyImageLoader_non_ajusted adapter_non_adjusted;
	private LazyImageLoader_all adapter_all;
	private TextView txt_header;
	
	// Sum of the balances of the currently loaded credit notes
	private double tot = 0.0;
	
	/**
	 * Creates empty lists so the adapters have something to count before any task finishes, fills
	 * the spinner with the three labels, and registers the footer and spinner listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_credit_note);	
		
		txt_header=(TextView)findViewById(R.id.txt_header);
		txt_header.setText("Credit Note");
		
		MyArrList_adjusted_credit_note=new ArrayList<HashMap<String,Object>>();
		MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String,Object>>();
		MyArrList_all_credit_note=new ArrayList<HashMap<String,Object>>();
		
		spinner_credit_note=(Spinner)findViewById(R.id.spinner_credit_note);
		ArrayAdapter<String> arr=new ArrayAdapter<>(ActCustomerCreditNote.this,
				android.R.layout.simple_spinner_dropdown_item,arr_spinner);
		spinner_credit_note.setAdapter(arr);
		
		
		list_credit_note=(ListView)findViewById(R.id.list_credit_note);
		
		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		txt_no_record = (TextView)findViewById(R.id.txt_no_record);
		txt_total_outstanding = (TextView)findViewById(R.id.txt_total_outstanding);
		// A Spinner reports its initial selection too, so the non adjusted mode loads when the
		// screen opens without a tap. The branches differ only in the task, adapter and list they
		// use.
		spinner_credit_note.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) 
			{
				if(position == 0)
				{
					// Without a connection nothing changes: the previous lists, adapter and total
					// stay on screen and only a toast is shown.
					if (cd.isConnectingToInternet()) 
					{
						// All three lists are replaced before the task runs, so its rows are added to an
						// empty list.
						MyArrList_adjusted_credit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String,Object>>();
						MyArrList_all_credit_note=new ArrayList<HashMap<String,Object>>();
						// execute() runs onPreExecute at once on this thread but posts
						// onPostExecute for later, so the adapter created on the next line is in
						// place before the task calls notifyDataSetChanged on it.
						new get_non_adjusted_credit_note().execute();
						adapter_non_adjusted = new LazyImageLoader_non_ajusted(ActCustomerCreditNote.this);
						list_credit_note.setAdapter(adapter_non_adjusted);
					}
					else 
					{
						Toast.makeText(getApplicationContext(),"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}
				}
				else if(position == 1)
				{
					if (cd.isConnectingToInternet()) 
					{
						MyArrList_adjusted_credit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String,Object>>();
						MyArrList_all_credit_note=new ArrayList<HashMap<String,Object>>();
						// Position 1 uses the adapter class LazyImageLoader_Outstanding, which
						// reads the adjusted list; the other two modes each have their own adapter
						// class.
						new get_adjusted_credit_note().execute();
						
						adapter = new LazyImageLoader_Outstanding(ActCustomerCreditNote.this);
						list_credit_note.setAdapter(adapter);
					}
					else 
					{
						Toast.makeText(getApplicationContext(),"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}
				}
				else if(position == 2)
				{
					if (cd.isConnectingToInternet()) 
					{
						MyArrList_adjusted_credit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_non_adjusted_credit_note = new ArrayList<HashMap<String,Object>>();
						MyArrList_all_credit_note=new ArrayList<HashMap<String,Object>>();
						// The all mode loads from its own endpoint; its rows are not merged from
						// the other two lists, which were just emptied.
						new get_all_credit_note().execute();
						adapter_all = new LazyImageLoader_all(ActCustomerCreditNote.this);
						list_credit_note.setAdapter(adapter_all);
					}
					else 
					{
						Toast.makeText(getApplicationContext(),"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
				
			}
		});
	}

	/**
	 * Each footer target starts its screen and finishes this one, so going back from there does
	 * not return here. Views other than the three footer layouts are ignored.
	 */
	@Override
	public void onClick(View v) 
	{
		if(v.getId() == R.id.ll_home)
		{
			Intent i = new Intent(ActCustomerCreditNote.this,ActCustomerSubDashboard.class);
			startActivity(i);
			finish();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
			Intent i = new Intent(ActCustomerCreditNote.this,ActAboutUs.class);
			startActivity(i);
			finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
			Intent i = new Intent(ActCustomerCreditNote.this,ActContactUs.class);
			startActivity(i);
			finish();
		}
	}
	
	/**
	 * The back key is consumed here and never reaches the default handling, so leaving by back
	 * always goes through dialogOnBackPress.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialogOnBackPress();
			return true;
		}
    	return super.onKeyDown(keyCode, event);
    } 
	
    /**
     * Starts the sub dashboard with NEW_TASK and CLEAR_TASK, which removes every activity in the
     * current task and makes the dashboard its root, then finishes this one. Unlike the home link
     * in onClick, no earlier screen stays on the back stack.
     */
    protected void dialogOnBackPress() 
    {
		Intent i =new Intent(ActCustomerCreditNote.this,ActCustomerSubDashboard.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}
    
    /**
     * Loads the non adjusted credit notes. The background step fills only its own rows list and
     * writes tot and exceptionToBeThrown; the shown list is touched only in onPostExecute on the
     * main thread.
     */
    class get_non_adjusted_credit_note extends AsyncTask<String, Void, String> 
	{
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns; this first
		 * instance is never shown.
		 */
		ProgressDialog dialog=new ProgressDialog(ActCustomerCreditNote.this);
		// Rows parsed in the background; added to the shown list in onPostExecute.
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// The dialog is cancelable, and cancelling it cancels the task. A cancelled AsyncTask
			// skips onPostExecute, so the dialog's own dismissal is the only cleanup and the list
			// gets none of the rows parsed.
			dialog=ProgressDialog.show(ActCustomerCreditNote.this,"", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					
					get_non_adjusted_credit_note.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) 
		{
			// Cleared first so an error from an earlier run does not raise the toast for this one.
			exceptionToBeThrown = null;
			
			 String Company_id=getSharedPreferences("preferences",MODE_PRIVATE).getString("company_id", "");
			
			// Reset here so the total holds only this run's balances; it is written off the main
			// thread and read in onPostExecute.
			tot=0;
			// Read from the private preferences file on every run, so a changed stored user_id
			// takes effect on the next load.
			String user_id = getSharedPreferences("preferences",MODE_PRIVATE).getString("user_id", "");
			
			String aUrl = ClassGlobal.base_url+"/fetch_credit_nonadjusted";
			
			try {
				// The request body carries the single field user_id, sent as a POST through
				// ServiceHandler.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));

				ServiceHandler sh = new ServiceHandler();
			
				// Create Request to server and get response

				String jsonResponse = sh.makeServiceCall(aUrl,
						ServiceHandler.POST, nameValuePairs);
				
				Log.d("Create Prediction Request: ", "> " + jsonResponse);

				// A null response means the call failed: the list stays empty and the failure is
				// reported.
				if (jsonResponse != null) {
					try {
						// The response must be a top-level JSON array. An object or malformed text
						// throws JSONException here, leaving rows empty and the error set.
						JSONArray json_array_response = new JSONArray(jsonResponse);
						JSONArray json_array = new JSONArray(jsonResponse);
						
						for (int i = 0; i < json_array.length(); i++) 
						{
							// Every field is read with getString, so a missing key throws
							// JSONException and stops the loop. Rows already added are kept and
							// still shown.
							JSONObject JO_credit_note = json_array.getJSONObject(i);
							
							HashMap<String, Object> MyMap = new HashMap<String, Object>();
							MyMap.put("fld_InvType", JO_credit_note.getString("fld_InvType"));
							MyMap.put("fld_Prefix", JO_credit_note.getString("fld_Prefix"));
							MyMap.put("fld_InvNo", JO_credit_note.getString("fld_InvNo"));
							MyMap.put("fld_InvDate", JO_credit_note.getString("fld_InvDate"));
							MyMap.put("fld_InvAmt", JO_credit_note.getString("fld_InvAmt"));
							MyMap.put("fld_RecdAmt", JO_credit_note.getString("fld_RecdAmt"));							
							MyMap.put("fld_Balance", JO_credit_note.getString("fld_Balance"));													
							
							// Example: balances "120.50" and "79.50" give tot = 200.0. A balance
							// that is not numeric throws NumberFormatException before its row is
							// added, which the outer catch records, and later rows are dropped.
							tot = tot + Double.parseDouble(MyMap.get("fld_Balance").toString());
							rows.add(MyMap);
							
							
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			
			}
			catch (Exception e) 
			{
				exceptionToBeThrown = e;
			}
			return null;
		}

		/**
		 * Runs on the main thread after doInBackground unless the task was cancelled. Order
		 * matters: dismiss the dialog, add the rows, then update the list, the no-record text and
		 * the total.
		 */
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);

			// Copied before any UI work so the toast below reflects this run's error as it stood
			// when the task finished.
			Exception error = exceptionToBeThrown;
			// Dismissing can throw IllegalArgumentException when the dialog's window is no longer
			// attached, for example once the activity is gone. That case is dropped silently,
			// other exceptions are printed, and the field is cleared either way.
			try 
			{
				if (dialog != null && dialog.isShowing() ) 
				{
		    		dialog.dismiss();
		    	}
				
			} catch (IllegalArgumentException ex) 
			{
							
			} catch (Exception ex) 
			{
				ex.printStackTrace();
			} 
			finally 
			{
				dialog = null;
			}

			
			// The rows go into whatever list the field holds now, which is the empty one made when
			// this mode was selected.
			MyArrList_non_adjusted_credit_note.addAll(rows);
			// Partial results are still listed: an error after some rows were parsed shows both
			// the toast and those rows.
			if (error != null)
			{
				Toast.makeText(getApplicationContext(), "Could not load all credit notes..!!", Toast.LENGTH_SHORT).show();
			}
			// The no-record text and the list swap visibility, so exactly one of them shows after
			// each load.
			if (MyArrList_non_adjusted_credit_note.size() > 0 ) 
			{
				adapter_non_adjusted.notifyDataSetChanged();
				txt_no_record.setVisibility(View.GONE);
				list_credit_note.setVisibility(View.VISIBLE);
				// The total is shown with two decimals. Example: 200.0 shows as
				// "200.00/-", like the empty case "0.00/-".
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot)+"/-");
			}
			else
			{
				txt_no_record.setVisibility(View.VISIBLE);
				list_credit_note.setVisibility(View.GONE);
				txt_total_outstanding.setText("0.00/-");
			}
		}
	}
	
    /**
     * Adapter for the non adjusted mode. It holds no rows itself: getCount and getView read
     * MyArrList_non_adjusted_credit_note on the outer activity each time, so it follows whatever
     * list that field holds.
     */
    class LazyImageLoader_non_ajusted extends BaseAdapter 
	{
		private Activity activity;
		private LayoutInflater inflater=null;
		private String d_date1;
		public LazyImageLoader_non_ajusted(Activity activity) 
		{
			this.activity = activity;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() 
		{			
			return MyArrList_non_adjusted_credit_note.size();
		}

		@Override
		public Object getItem(int position) 
		{			
			// Returns the position, not the row map; code wanting the data must index the list
			// field.
			return position;
		}

		@Override
		public long getItemId(int position) 
		{			
			return position;
		}
		
		/**
		 * Holds the row's views in the tag of each inflated item, so recycled rows skip
		 * findViewById.
		 */
		public class ViewHolder 
		{
			public TextView tv_InvType;
			public TextView tv_Prefix;
			public TextView tv_InvNo;
			public TextView tv_InvDate;
			public TextView tv_InvAmt;
			public TextView tv_RecdAmt;
			public TextView tv_Balance;
			public TextView tv_sr_no;
			public TextView tv_adj_ref;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View vi = convertView;
			ViewHolder holder = null;
			
			// Errors while inflating or filling are caught and printed, and the row is returned as
			// far as it was filled.
			try 
			 {
				// A new row is inflated only when the ListView has none to recycle. The reference
				// view is hidden once here and stays hidden on reuse, since no path shows it
				// again.
				if (convertView == null) 
				 {
					vi = inflater.inflate(R.layout.list_item_customer_credit_note, null);
					holder = new ViewHolder();
					
					holder.tv_InvType = (TextView)vi.findViewById(R.id.tv_InvType);
					holder.tv_Prefix = (TextView)vi.findViewById(R.id.tv_Prefix);
					holder.tv_InvNo = (TextView)vi.findViewById(R.id.tv_InvNo);
					holder.tv_InvDate = (TextView)vi.findViewById(R.id.tv_InvDate);
					holder.tv_InvAmt = (TextView)vi.findViewById(R.id.tv_InvAmt);
					holder.tv_RecdAmt = (TextView)vi.findViewById(R.id.tv_RecdAmt);
					holder.tv_Balance = (TextView)vi.findViewById(R.id.tv_Balance);
					holder.tv_sr_no = (TextView)vi.findViewById(R.id.tv_sr_no);
					holder.tv_adj_ref = (TextView)vi.findViewById(R.id.tv_adj_ref);
					
					holder.tv_adj_ref.setVisibility(View.GONE);
					
					vi.setTag(holder);
				} 
				else
				{
					holder = (ViewHolder) vi.getTag();
				}
				

				if (MyArrList_non_adjusted_credit_note.size() > 0)
				{
					String InvType = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvType").toString();
					String Prefix = MyArrList_non_adjusted_credit_note.get(position).get("fld_Prefix").toString();
					String InvNo = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvNo").toString();
					String InvDate = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvDate").toString();
					String InvAmt = MyArrList_non_adjusted_credit_note.get(position).get("fld_InvAmt").toString();
					String RecdAmt = MyArrList_non_adjusted_credit_note.get(position).get("fld_RecdAmt").toString();
					String Balance = MyArrList_non_adjusted_credit_note.get(position).get("fld_Balance").toString();
					
					holder.tv_InvType.setText(InvType);
					holder.tv_Prefix.setText(Prefix);
					holder.tv_Prefix.setVisibility(View.GONE);
					// The prefix view is hidden and the prefix is shown joined to the number
					// instead. Example: prefix CN and number 12 show as CN/12.
					holder.tv_InvNo.setText(Prefix+"/"+InvNo);
					// The all-zero date string is shown as a dash; any other date text is shown as
					// received.
					if(InvDate.equals("0000-00-00 00:00:00"))
					{
						holder.tv_InvDate.setText("-");
					}
					else
					{
						holder.tv_InvDate.setText(InvDate);
					}
					
					holder.tv_InvAmt.setText(InvAmt);
					holder.tv_RecdAmt.setText(RecdAmt);
					holder.tv_Balance.setText(Balance);
					// The serial number is 1-based: position 0 shows 1.
					holder.tv_sr_no.setText(String.valueOf(position+1));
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
     * Adapter for the adjusted mode, spinner position 1, reading MyArrList_adjusted_credit_note.
     * It fills the same row layout as the other two adapters.
     */
    class LazyImageLoader_Outstanding extends BaseAdapter 
	{
		private Activity activity;
		private LayoutInflater inflater=null;
		private String d_date1;
		public LazyImageLoader_Outstanding(Activity activity) 
		{
			this.activity = activity;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() 
		{			
			return MyArrList_adjusted_credit_note.size();
		}

		@Override
		public Object getItem(int position) 
		{			
			return position;
		}

		@Override
		public long getItemId(int position) 
		{			
			return position;
		}
		
		public class ViewHolder 
		{
			public TextView tv_InvType;
			public TextView tv_Prefix;
			public TextView tv_InvNo;
			public TextView tv_InvDate;
			public TextView tv_InvAmt;
			public TextView tv_RecdAmt;
			public TextView tv_Balance;
			public TextView tv_sr_no;
			public TextView tv_adj_ref;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View vi = convertView;
			ViewHolder holder = null;
			
			try 
			 {
				if (convertView == null) 
				 {
					vi = inflater.inflate(R.layout.list_item_customer_credit_note, null);
					holder = new ViewHolder();
					
					holder.tv_InvType = (TextView)vi.findViewById(R.id.tv_InvType);
					holder.tv_Prefix = (TextView)vi.findViewById(R.id.tv_Prefix);
					holder.tv_InvNo = (TextView)vi.findViewById(R.id.tv_InvNo);
					holder.tv_InvDate = (TextView)vi.findViewById(R.id.tv_InvDate);
					holder.tv_InvAmt = (TextView)vi.findViewById(R.id.tv_InvAmt);
					holder.tv_RecdAmt = (TextView)vi.findViewById(R.id.tv_RecdAmt);
					holder.tv_Balance = (TextView)vi.findViewById(R.id.tv_Balance);
					holder.tv_adj_ref = (TextView)vi.findViewById(R.id.tv_adj_ref);
					holder.tv_sr_no = (TextView)vi.findViewById(R.id.tv_sr_no);
					
					holder.tv_adj_ref.setVisibility(View.GONE);
					
					vi.setTag(holder);
				} 
				else
				{
					holder = (ViewHolder) vi.getTag();
				}
				
				// Right gravity is set on every bind, to recycled rows as well as new ones.
				holder.tv_InvAmt.setGravity(Gravity.RIGHT);
				if (MyArrList_adjusted_credit_note.size() > 0)
				{
					holder.tv_sr_no.setText(String.valueOf(position+1));
					
					String InvType = MyArrList_adjusted_credit_note.get(position).get("fld_InvType").toString();
					String Prefix = MyArrList_adjusted_credit_note.get(position).get("fld_Prefix").toString();
					String InvNo = MyArrList_adjusted_credit_note.get(position).get("fld_InvNo").toString();
					String InvDate = MyArrList_adjusted_credit_note.get(position).get("fld_InvDate").toString();
					String InvAmt = MyArrList_adjusted_credit_note.get(position).get("fld_InvAmt").toString();
					String RecdAmt = MyArrList_adjusted_credit_note.get(position).get("fld_RecdAmt").toString();
					String Balance = MyArrList_adjusted_credit_note.get(position).get("fld_Balance").toString();
					holder.tv_InvType.setText(InvType);
					holder.tv_Prefix.setText(Prefix);
					holder.tv_Prefix.setVisibility(View.GONE);
					// Here the number comes first: number 12 and prefix CN show as 12/CN, the
					// reverse of the other two adapters.
					holder.tv_InvNo.setText(InvNo+"/"+Prefix);
					if(InvDate.equals("0000-00-00 00:00:00"))
					{
						holder.tv_InvDate.setText("-");
					}
					else
					{
						holder.tv_InvDate.setText(InvDate);
					}
					holder.tv_InvAmt.setText(InvAmt);
					holder.tv_RecdAmt.setText(RecdAmt);
					holder.tv_Balance.setText(Balance);
					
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
	 * Loads the adjusted credit notes from fetch_credit_adjusted. It follows the same steps as the
	 * non adjusted task and shares tot and exceptionToBeThrown with it.
	 */
	class get_adjusted_credit_note extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog=new ProgressDialog(ActCustomerCreditNote.this);
		// Rows parsed in the background; added to the shown list in onPostExecute.
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// As in the non adjusted task, cancelling the dialog cancels this task, so
			// onPostExecute does not run and the list gets no rows.
			dialog=ProgressDialog.show(ActCustomerCreditNote.this,"", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					
					get_adjusted_credit_note.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) 
		{
			exceptionToBeThrown = null;
			
			// Reset before the request, so an earlier mode's total does not carry over.
			tot = 0;
			String user_id = getSharedPreferences("preferences",MODE_PRIVATE).getString("user_id", "");
			String aUrl = ClassGlobal.base_url+"/fetch_credit_adjusted";
			
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));

				ServiceHandler sh = new ServiceHandler();
			
				// Create Request to server and get response

				String jsonResponse = sh.makeServiceCall(aUrl,
						ServiceHandler.POST, nameValuePairs);
				
				Log.d("Create Prediction Request: ", "> " + jsonResponse);

				// A null response records an error and leaves rows empty, so the toast, the
				// no-record text and 0.00/- all show.
				if (jsonResponse != null) 
				{
					try 
					{
						JSONArray json_array_response = new JSONArray(jsonResponse);
						JSONArray json_array = new JSONArray(jsonResponse);
						
						for (int i = 0; i < json_array.length(); i++) 
						{
							JSONObject JO_credit_note = json_array.getJSONObject(i);
							
							HashMap<String, Object> MyMap = new HashMap<String, Object>();
							
							MyMap.put("fld_InvType", JO_credit_note.getString("fld_InvType"));
							MyMap.put("fld_Prefix", JO_credit_note.getString("fld_Prefix"));
							MyMap.put("fld_InvNo", JO_credit_note.getString("fld_InvNo"));
							MyMap.put("fld_InvDate", JO_credit_note.getString("fld_InvDate"));
							MyMap.put("fld_InvAmt", JO_credit_note.getString("fld_InvAmt"));
							MyMap.put("fld_RecdAmt", JO_credit_note.getString("fld_RecdAmt"));
							
							MyMap.put("fld_Balance", JO_credit_note.getString("fld_Balance"));													
							// The balance is parsed before the row is added, so a row is listed
							// only with its balance in the total.
							tot = tot + Double.parseDouble(MyMap.get("fld_Balance").toString());
							rows.add(MyMap);
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			
			}
			catch (Exception e) 
			{
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);

			// Read before the dialog is dismissed, as in the other tasks.
			Exception error = exceptionToBeThrown;
			try 
			{
				if (dialog != null && dialog.isShowing() ) 
				{
		    		dialog.dismiss();
		    	}
				
			} catch (IllegalArgumentException ex) 
			{
							
			} catch (Exception ex) 
			{
				ex.printStackTrace();
			} 
			finally 
			{
				dialog = null;
			}

			
			// The adjusted rows are added to the list that the LazyImageLoader_Outstanding adapter
			// reads.
			MyArrList_adjusted_credit_note.addAll(rows);
			if (error != null)
			{
				Toast.makeText(getApplicationContext(), "Could not load all credit notes..!!", Toast.LENGTH_SHORT).show();
			}
			if (MyArrList_adjusted_credit_note.size() > 0 ) 
			{
				// adapter was created right after execute when position 1 was selected, so it is
				// set by now.
				adapter.notifyDataSetChanged();
				txt_no_record.setVisibility(View.GONE);
				list_credit_note.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot)+"/-");
			}
			else
			{
				txt_no_record.setVisibility(View.VISIBLE);
				list_credit_note.setVisibility(View.GONE);
				txt_total_outstanding.setText("0.00/-");
			}
		}
	}
	
	/**
	 * Adapter for the all mode, position 2, reading MyArrList_all_credit_note. It binds rows the
	 * same way as the non adjusted adapter.
	 */
	class LazyImageLoader_all extends BaseAdapter 
	{
		private Activity activity;
		private LayoutInflater inflater=null;
		private String d_date1;
		public LazyImageLoader_all(Activity activity) 
		{
			this.activity = activity;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() 
		{			
			return MyArrList_all_credit_note.size();
		}

		@Override
		public Object getItem(int position) 
		{			
			return position;
		}

		@Override
		public long getItemId(int position) 
		{			
			return position;
		}
		
		public class ViewHolder 
		{
			public TextView tv_InvType;
			public TextView tv_Prefix;
			public TextView tv_InvNo;
			public TextView tv_InvDate;
			public TextView tv_InvAmt;
			public TextView tv_RecdAmt;
			public TextView tv_Balance;
			public TextView tv_sr_no;
			public TextView tv_adj_ref;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View vi = convertView;
			ViewHolder holder = null;
			
			try 
			 {
				if (convertView == null) 
				 {
					vi = inflater.inflate(R.layout.list_item_customer_credit_note, null);
					holder = new ViewHolder();
					
					holder.tv_InvType = (TextView)vi.findViewById(R.id.tv_InvType);
					holder.tv_Prefix = (TextView)vi.findViewById(R.id.tv_Prefix);
					holder.tv_InvNo = (TextView)vi.findViewById(R.id.tv_InvNo);
					holder.tv_InvDate = (TextView)vi.findViewById(R.id.tv_InvDate);
					holder.tv_InvAmt = (TextView)vi.findViewById(R.id.tv_InvAmt);
					holder.tv_RecdAmt = (TextView)vi.findViewById(R.id.tv_RecdAmt);
					holder.tv_Balance = (TextView)vi.findViewById(R.id.tv_Balance);
					holder.tv_sr_no = (TextView)vi.findViewById(R.id.tv_sr_no);
					holder.tv_adj_ref = (TextView)vi.findViewById(R.id.tv_adj_ref);
					
					holder.tv_adj_ref.setVisibility(View.GONE);
					
					vi.setTag(holder);
				} 
				else
				{
					holder = (ViewHolder) vi.getTag();
				}
				

				if (MyArrList_all_credit_note.size() > 0)
				{
					String InvType = MyArrList_all_credit_note.get(position).get("fld_InvType").toString();
					String Prefix = MyArrList_all_credit_note.get(position).get("fld_Prefix").toString();
					String InvNo = MyArrList_all_credit_note.get(position).get("fld_InvNo").toString();
					String InvDate = MyArrList_all_credit_note.get(position).get("fld_InvDate").toString();
					String InvAmt = MyArrList_all_credit_note.get(position).get("fld_InvAmt").toString();
					String RecdAmt = MyArrList_all_credit_note.get(position).get("fld_RecdAmt").toString();
					String Balance = MyArrList_all_credit_note.get(position).get("fld_Balance").toString();
					
					// Serial numbers start at 1, as in the other adapters.
					holder.tv_sr_no.setText(String.valueOf(position+1));
					holder.tv_InvType.setText(InvType);
					holder.tv_Prefix.setText(Prefix);
					holder.tv_Prefix.setVisibility(View.GONE);
					// Prefix first, as in the non adjusted adapter: CN and 12 show as CN/12.
					holder.tv_InvNo.setText(Prefix+"/"+InvNo);
					if(InvDate.equals("0000-00-00 00:00:00"))
					{
						holder.tv_InvDate.setText("-");
					}
					else
					{
						holder.tv_InvDate.setText(InvDate);
					}
					
					holder.tv_InvAmt.setText(InvAmt);
					holder.tv_RecdAmt.setText(RecdAmt);
					holder.tv_Balance.setText(Balance);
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
	 * Loads every credit note from fetch_credit_all, with the same flow and shared fields as the
	 * other two tasks.
	 */
	class get_all_credit_note extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog=new ProgressDialog(ActCustomerCreditNote.this);
		// Rows parsed in the background; added to the shown list in onPostExecute.
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Cancelling this dialog cancels the task, so onPostExecute is skipped and the list
			// stays empty.
			dialog=ProgressDialog.show(ActCustomerCreditNote.this,"", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					
					get_all_credit_note.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) 
		{
			// Cleared before the request so only this run's failure raises the toast.
			exceptionToBeThrown = null;
			
			String user_id = getSharedPreferences("preferences",MODE_PRIVATE).getString("user_id", "");
			// Reset so the total covers only the rows of this response.
			tot=0;
			
			String aUrl = ClassGlobal.base_url+"/fetch_credit_all";
			
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));

				ServiceHandler sh = new ServiceHandler();
			
				// Create Request to server and get response

				String jsonResponse = sh.makeServiceCall(aUrl,
						ServiceHandler.POST, nameValuePairs);
				
				Log.d("Create Prediction Request: ", "> " + jsonResponse);

				// Any non-null text is parsed as a JSON array; null records an error and leaves
				// rows empty.
				if (jsonResponse != null) {
					try {
						JSONArray json_array_response = new JSONArray(jsonResponse);
						JSONArray json_array = new JSONArray(jsonResponse);
						
						for (int i = 0; i < json_array.length(); i++) 
						{
							JSONObject JO_credit_note = json_array.getJSONObject(i);
							
							HashMap<String, Object> MyMap = new HashMap<String, Object>();
							
							MyMap.put("fld_InvType", JO_credit_note.getString("fld_InvType"));
							MyMap.put("fld_Prefix", JO_credit_note.getString("fld_Prefix"));
							MyMap.put("fld_InvNo", JO_credit_note.getString("fld_InvNo"));
							MyMap.put("fld_InvDate", JO_credit_note.getString("fld_InvDate"));
							MyMap.put("fld_InvAmt", JO_credit_note.getString("fld_InvAmt"));
							MyMap.put("fld_RecdAmt", JO_credit_note.getString("fld_RecdAmt"));							
							MyMap.put("fld_Balance", JO_credit_note.getString("fld_Balance"));													
							
							tot = tot + Double.parseDouble(MyMap.get("fld_Balance").toString());
							rows.add(MyMap);
							
							
						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			
			}
			catch (Exception e) 
			{
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);

			// Captured before the dialog is dismissed so the toast reflects this run.
			Exception error = exceptionToBeThrown;
			try 
			{
				if (dialog != null && dialog.isShowing() ) 
				{
		    		dialog.dismiss();
		    	}
				
			} catch (IllegalArgumentException ex) 
			{
							
			} catch (Exception ex) 
			{
				ex.printStackTrace();
			} 
			finally 
			{
				dialog = null;
			}

			
			// Added to the list adapter_all reads, so the shown total matches the listed balances
			// when no row failed to parse.
			MyArrList_all_credit_note.addAll(rows);
			if (error != null)
			{
				Toast.makeText(getApplicationContext(), "Could not load all credit notes..!!", Toast.LENGTH_SHORT).show();
			}
			// With no rows, even after a successful empty response, the no-record text and 0.00/-
			// are shown.
			if (MyArrList_all_credit_note.size() > 0 ) 
			{
				adapter_all.notifyDataSetChanged();
				txt_no_record.setVisibility(View.GONE);
				list_credit_note.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot)+"/-");
			}
			else
			{
				txt_no_record.setVisibility(View.VISIBLE);
				list_credit_note.setVisibility(View.GONE);
				txt_total_outstanding.setText("0.00/-");
			}
		}
	}
}
