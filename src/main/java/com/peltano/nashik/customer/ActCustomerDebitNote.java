/*
 * Shows a customer's debit notes in a list, filtered by a spinner into non-adjusted, adjusted or
 * all, with the total of their balances underneath. Choosing a spinner entry checks connectivity,
 * empties the three row lists, starts the matching background task and attaches the matching
 * adapter. Each task posts the stored user_id to its endpoint and turns the returned JSON array
 * into maps of seven string fields. It sums the balances into tot, then on the UI thread swaps its
 * rows into the shared list field before refreshing the adapter and the total. The bottom bar and
 * the back key open other screens and finish this one.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * The activity is its own click listener for the three bottom bar layouts; onClick tells them
 * apart by view id.
 */
public class ActCustomerDebitNote extends Activity implements View.OnClickListener{

	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private TextView txt_header,txt_no_records,txt_total_outstanding;
	private Spinner spinner_Debit_note;
	private ListView list_Debit_note;
	
	/**
	 * One row list per filter, each map keyed fld_InvType, fld_Prefix, fld_InvNo, fld_InvDate,
	 * fld_InvAmt, fld_RecdAmt and fld_Balance with string values. The adapters read these fields
	 * by name on every call, so replacing a field and then calling notifyDataSetChanged is enough
	 * to change what the list shows.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_adjusted_Debit_note,MyArrList_non_adjusted_Debit_note,MyArrList_all_Debit_note;
	LazyImageLoader_Outstanding adapter;
	private LazyImageLoader_non_ajusted adapter_non_adjusted;
	private LazyImageLoader_all adapter_all;
	/**
	 * Failure flag shared by the three tasks: cleared at the start of doInBackground, set to the
	 * caught or built exception, and checked in onPostExecute to decide whether to show the error
	 * toast.
	 */
	Exception exceptionToBeThrown;

	/**
	 * Positions 0, 1 and 2 here are the pos values the selection listener branches on, so
	 * reordering this array changes which fetch each label runs.
	 */
	String arr_spinner[]={"Non Adjusted", "Adjusted", "All"};
	/**
	 * Checked before each fetch; with no connection only a toast is shown and the list on screen
	 * is left as it was.
	 */
	ClassConnectionDetector cd=new ClassConnectionDetector(this);
	/**
	 * Sum of fld_Balance over the rows of the latest fetch; written on the background thread in
	 * doInBackground and read on the UI thread in onPostExecute to fill txt_total_outstanding.
	 */
	double tot=0.0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_debit_note);
		txt_header=(TextView)findViewById(R.id.txt_header);
		txt_header.setText("Debit Note");
	// Empty lists are in place from the start, so getCount on any adapter returns 0 until a fetch
	// completes.
	MyArrList_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
	MyArrList_non_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
	MyArrList_all_Debit_note=new ArrayList<HashMap<String,Object>>();
		spinner_Debit_note=(Spinner)findViewById(R.id.spinner_Debit_note);
		// The spinner shows the three fixed labels with the platform's dropdown item layout.
		ArrayAdapter<String> ArrString=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, arr_spinner);
		spinner_Debit_note.setAdapter(ArrString);
		
		list_Debit_note=(ListView)findViewById(R.id.list_Debit_note);
		
		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
	
		txt_no_records=(TextView)findViewById(R.id.txt_no_records);
		txt_total_outstanding=(TextView)findViewById(R.id.txt_total_outstanding);
		
		// Android reports the spinner's initial selection once layout is done, so position 0 runs
		// and the non-adjusted notes load when the screen opens. Picking the entry that is already
		// selected fires nothing, so it does not reload.
		spinner_Debit_note.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int pos, long arg3) {
				if(pos==0)
				{
					if(cd.isConnectingToInternet()){
						// All lists are replaced before the task starts.
						MyArrList_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_non_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_all_Debit_note=new ArrayList<HashMap<String,Object>>();
						// With the fields now empty, the adapter set below reports no rows until
						// onPostExecute swaps in the fetched list.
						get_non_adjusted_Debit_note task=new get_non_adjusted_Debit_note();
						task.execute();
						// The adapter is attached after execute(). It reads the list field on each
						// call, so it still sees the rows the task hands over when it finishes.
						adapter_non_adjusted = new LazyImageLoader_non_ajusted(ActCustomerDebitNote.this);
						list_Debit_note.setAdapter(adapter_non_adjusted);
					}else{
						// Nothing is cleared on this path, so the previous adapter and its rows
						// stay on screen.
						Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}	
				}
				else if(pos==1)
				{
					if(cd.isConnectingToInternet()){
						MyArrList_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_non_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_all_Debit_note=new ArrayList<HashMap<String,Object>>();
						// Same sequence as position 0, but against the adjusted endpoint, with the
						// adapter bound to MyArrList_adjusted_Debit_note.
						get_adjusted_Debit_note task=new get_adjusted_Debit_note();
						task.execute();
						adapter = new LazyImageLoader_Outstanding(ActCustomerDebitNote.this);
						list_Debit_note.setAdapter(adapter);
					}else{
						Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}
				}
				else if(pos==2)
				{
					if(cd.isConnectingToInternet()){
						MyArrList_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_non_adjusted_Debit_note=new ArrayList<HashMap<String,Object>>();
						MyArrList_all_Debit_note=new ArrayList<HashMap<String,Object>>();
						// Same sequence again for the "All" entry, with the adapter bound to
						// MyArrList_all_Debit_note.
						get_all_Debit_note task=new get_all_Debit_note();
						task.execute();
						adapter_all = new LazyImageLoader_all(ActCustomerDebitNote.this);
						list_Debit_note.setAdapter(adapter_all);
					}else{
						Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each bar target starts its screen and then finishes this one, so this instance is gone
		// from the back stack.
		if(v.getId()==R.id.ll_home){
			 Intent i=new Intent(ActCustomerDebitNote.this,ActCustomerSubDashboard.class);
				startActivity(i);
				finish();
			
		 }else 
			if(v.getId()==R.id.ll_about_us){
				Intent i=new Intent(ActCustomerDebitNote.this,ActAboutUs.class);
				startActivity(i);
				finish();
			}else if(v.getId()==R.id.ll_contact_us){
				Intent i=new Intent(ActCustomerDebitNote.this,ActContactUs.class);
				startActivity(i);
				finish();
			}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
           // The back key is consumed by returning true, so the default finish does not run and
           // dialogOnBackPress handles navigation; any other key gets the default handling.
           if (keyCode == KeyEvent.KEYCODE_BACK) 
           {
        	   dialogOnBackPress();
        	   return true;
           }
           return super.onKeyDown(keyCode, event);
    }
	/**
	 * Starts the customer sub dashboard with CLEAR_TASK and NEW_TASK, which removes every activity
	 * in the current task so the dashboard becomes its root, then finishes this activity.
	 */
	protected void dialogOnBackPress() 
	{
		Intent i=new Intent(ActCustomerDebitNote.this,ActCustomerSubDashboard.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		finish();
	}
	
	
	
	
	/**
	 * Fetches the adjusted notes for the stored user. onPreExecute shows a cancelable progress
	 * dialog and doInBackground fills rows off the UI thread. onPostExecute publishes rows to
	 * MyArrList_adjusted_Debit_note and refreshes adapter, which the spinner handler created right
	 * after execute().
	 */
	class get_adjusted_Debit_note extends AsyncTask<String, Void, String>
	{
		/**
		 * Replaced in onPreExecute by the dialog that is actually shown; onPostExecute sets it to
		 * null after dismissing it.
		 */
		protected ProgressDialog dialog = new ProgressDialog(ActCustomerDebitNote.this);
		/**
		 * Rows collect here rather than in the shared field, so the list the adapter reads changes
		 * only on the UI thread, in one step, in onPostExecute.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();


		@Override
		protected void onPreExecute() {
		
			super.onPreExecute();
			
			// Indeterminate and cancelable: the back key cancels the dialog, and the listener then
			// cancels this task with interruption. A cancelled AsyncTask runs onCancelled instead
			// of onPostExecute, so the list stays as the empty one set by the spinner handler and
			// the total is not updated.
			dialog = ProgressDialog.show(ActCustomerDebitNote.this, "", "Loading, Please wait..",true, true,new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {
											get_adjusted_Debit_note.this.cancel(true);
										}
									});
			// Touches outside the dialog do not dismiss it, so the back key is the only way to
			// abandon the load.
			dialog.setCanceledOnTouchOutside(false);
		}

		/**
		 * Rules for this fetch. A null response leaves the list empty and is reported. A missing
		 * field raises JSONException, and a non-numeric fld_Balance raises NumberFormatException,
		 * which the outer catch takes. Either one stops the loop and keeps the rows added before
		 * it.
		 */
		protected String doInBackground(String... aurl) {
			// Cleared first so that an error from an earlier fetch does not raise a toast for this
			// one.
			exceptionToBeThrown = null;
			
			
			// The id stored under "user_id" is the only request parameter; if it was never stored,
			// an empty string is sent.
			SharedPreferences preferences=getSharedPreferences("preferences", MODE_PRIVATE);
			String user_id=preferences.getString("user_id", "");
			// The running sum starts at zero on each fetch, so the total shown covers only this
			// fetch's rows.
			tot=0;
			try {
				String url = ClassGlobal.base_url+"/fetch_debit_adjusted";
				List<NameValuePair> nameValuePairs= new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
			
				ServiceHandler serviceClient = new ServiceHandler();
				// The raw response is logged in full at debug level; a null result is treated as
				// an error below.
				String json = serviceClient.makeServiceCall(url,ServiceHandler.POST, nameValuePairs);
				Log.d("Create Prediction Request: ", "> " + json);

				if (json != null) {
					try {
						// A body that is not a JSON array, such as an object or plain text, throws
						// JSONException here, which is caught below and leaves rows empty.
						JSONArray jsonarray_movie = new JSONArray(json);
						JSONArray jsonArray = new JSONArray(json);
						for (int i = 0; i < jsonArray.length(); i++) 
						{
							// getString throws JSONException for a missing key and coerces numbers
							// to text, so a balance sent as 120.5 is stored as "120.5".
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							
							// All seven keys go into every map before it is added, which the
							// adapters rely on when they call toString on each value.
							map.put("fld_InvType", jsonObject.getString("fld_InvType"));
							map.put("fld_Prefix", jsonObject.getString("fld_Prefix"));
							map.put("fld_InvNo", jsonObject.getString("fld_InvNo"));
							map.put("fld_InvDate", jsonObject.getString("fld_InvDate"));
							map.put("fld_InvAmt", jsonObject.getString("fld_InvAmt"));
							map.put("fld_RecdAmt", jsonObject.getString("fld_RecdAmt"));
							map.put("fld_Balance", jsonObject.getString("fld_Balance"));
								
							// This runs before the row is added, so if fld_Balance fails to parse,
							// that row is not shown either. Example: balances "120.50" and
							// "79.50" give tot 200.0, displayed as "200.00/-".
							tot=tot+Double.parseDouble(map.get("fld_Balance").toString());
							rows.add(map);
						}

					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} 
				else 
				{Log.e("JSON Data", "JSON data error!"); exceptionToBeThrown = new Exception("JSON data error!");}
			} catch (Exception e1) 
			{exceptionToBeThrown = e1;}
			return null;
		}

		/**
		 * Runs on the UI thread only when the fetch was not cancelled. The swap into the field
		 * must come before notifyDataSetChanged, because the adapter reads the field rather than a
		 * copy of its own.
		 */
		protected void onPostExecute(String unused)
		{
			super.onPostExecute(unused);
			MyArrList_adjusted_Debit_note = rows;
			// A failed fetch still shows any rows parsed before the failure, along with this
			// toast.
			if (exceptionToBeThrown != null) 
			{Toast.makeText(getApplicationContext(), "Unable to load debit notes", Toast.LENGTH_SHORT).show();}

			try 
			{
				// An IllegalArgumentException from dismiss is swallowed and any other exception is
				// printed; dialog is set to null in every case.
				if(dialog != null && dialog.isShowing()) 
				{dialog.dismiss();}
			}
			catch (final IllegalArgumentException e) 
			{}
			catch (final Exception e)
			{e.printStackTrace();}
			finally 
			{dialog = null;}
			
			// The total is shown with two decimals, such as "200.00/-", like the empty case
			// "0.00/-".
			if(MyArrList_adjusted_Debit_note.size()>0)	{
				list_Debit_note.setVisibility(View.VISIBLE);
				txt_no_records.setVisibility(View.GONE);
				// Makes the ListView call getCount again, which now returns the size of the
				// swapped-in list.
				adapter.notifyDataSetChanged();
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot)+"/-");
			}else {
				list_Debit_note.setVisibility(View.GONE);
				txt_no_records.setVisibility(View.VISIBLE);
				// Called on the empty branch too, so the ListView drops any rows it still holds.
				adapter.notifyDataSetChanged();
				txt_total_outstanding.setText("0.00/-");
			}
			}
		}
		
		/**
		 * Adapter for the adjusted filter. It keeps no rows of its own: getCount and getView read
		 * MyArrList_adjusted_Debit_note on each call, and getItem and getItemId both return the
		 * position itself.
		 */
		class LazyImageLoader_Outstanding extends BaseAdapter {
			private LayoutInflater inflater = null;
			private Activity activity;
			public LazyImageLoader_Outstanding(Activity a) {
				activity = a;
				// The inflater is fetched once from the given activity and used for every new row
				// view.
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			}
			public int getCount() 
			{
				return MyArrList_adjusted_Debit_note.size();
				
			}
			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}
			private String d_date1;
			/**
			 * Builds or recycles a list_item_note row. A new row gets a ViewHolder stored as its
			 * tag, so a recycled row skips the findViewById lookups, and the holder's text views
			 * are then filled from the map at pos. Any exception is printed and the view is
			 * returned as it stands.
			 */
			public View getView(int pos, View view, ViewGroup parent) 
			{
				View vi = view;
				try {
					ViewHolder holder;
					if (view == null)
						{
						vi = inflater.inflate(R.layout.list_item_note, null);
						holder = new ViewHolder();

						holder.tv_InvType=(android.widget.TextView) vi. findViewById(R.id.tv_InvType);
						holder.tv_Prefix=(android.widget.TextView) vi. findViewById(R.id.tv_Prefix);
						
						holder.tv_InvNo=(android.widget.TextView) vi. findViewById(R.id.tv_InvNo);
						holder.tv_InvDate=(android.widget.TextView) vi. findViewById(R.id.tv_InvDate);
						holder.tv_InvAmt=(android.widget.TextView) vi. findViewById(R.id.tv_InvAmt);
						holder.tv_RecdAmt=(android.widget.TextView) vi. findViewById(R.id.tv_RecdAmt);
						holder.tv_Balance=(android.widget.TextView) vi. findViewById(R.id.tv_Balance);
						
						holder.tv_sr_no=(android.widget.TextView) vi. findViewById(R.id.tv_sr_no);
						
						vi.setTag(holder);
						
						}
					else
					{
					holder = (ViewHolder) vi.getTag();
					}
					// ListView asks only for positions below getCount, so with a non-empty list
					// pos always indexes a real row.
					if (MyArrList_adjusted_Debit_note.size() > 0) {
						
							// Serial numbers are one-based: the row at pos 0 shows "1".
							holder.tv_sr_no.setText(String.valueOf(pos+1));
							
							String tv_iType = MyArrList_adjusted_Debit_note.get(pos).get("fld_InvType").toString();
							String tv_iPrefix = MyArrList_adjusted_Debit_note.get(pos).get("fld_Prefix").toString();
							
							String tv_iNo = MyArrList_adjusted_Debit_note.get(pos).get("fld_InvNo").toString();
							String tv_iDate = MyArrList_adjusted_Debit_note.get(pos).get("fld_InvDate").toString();
							String tv_iAmt = MyArrList_adjusted_Debit_note.get(pos).get("fld_InvAmt").toString();
							String tv_rAmt = MyArrList_adjusted_Debit_note.get(pos).get("fld_RecdAmt").toString();
							String tv_bAmt = MyArrList_adjusted_Debit_note.get(pos).get("fld_Balance").toString();
							
							holder.tv_InvType.setText(tv_iType);
							holder.tv_Prefix.setText(tv_iPrefix);		
							holder.tv_Prefix.setVisibility(View.GONE);
							
							// The prefix view is hidden and the prefix is joined to the number
							// instead; prefix "DN" and number "15" show as "DN/15".
							holder.tv_InvNo.setText(tv_iPrefix+"/"+tv_iNo);
							// The all-zero timestamp text is shown as "-"; any other date text is
							// shown unchanged.
							if(tv_iDate.equals("0000-00-00 00:00:00")){
								holder.tv_InvDate.setText("-");
							}else{
								holder.tv_InvDate.setText(tv_iDate);
							}
							holder.tv_InvAmt.setText(tv_iAmt);
							holder.tv_RecdAmt.setText(tv_rAmt);
							holder.tv_Balance.setText(tv_bAmt);
						}

				}catch(Exception e){e.printStackTrace();}
				return vi;
			}
			/**
			 * Caches the eight text views of one row; it is kept in that row's tag.
			 */
			public class ViewHolder {
				public TextView tv_InvType,tv_Prefix,tv_InvNo,tv_InvDate,tv_InvAmt,tv_RecdAmt,tv_Balance,tv_sr_no;
			}

		}

		/**
		 * Same flow as the adjusted fetch, but against fetch_debit_nonadjusted and publishing to
		 * MyArrList_non_adjusted_Debit_note for adapter_non_adjusted. This is the task that runs
		 * when the screen first opens.
		 */
		class get_non_adjusted_Debit_note extends AsyncTask<String, Void, String>
		{
			protected ProgressDialog dialog = new ProgressDialog(ActCustomerDebitNote.this);
			ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();


			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				
				dialog = ProgressDialog.show(ActCustomerDebitNote.this, "", "Loading, Please wait..",true, true,new DialogInterface.OnCancelListener() {
									public void onCancel(DialogInterface dialog) {
												get_non_adjusted_Debit_note.this.cancel(true);
											}
										});
				// As in the adjusted fetch, only the back key can cancel, and a cancelled run
				// never reaches onPostExecute.
				dialog.setCanceledOnTouchOutside(false);
			}

			protected String doInBackground(String... aurl) {
				// A null response, a JSONException or any other exception sets this flag. A
				// NumberFormatException from a balance ends the loop through the outer catch.
				exceptionToBeThrown = null;
				
				
				SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
				String company_id = preferences.getString("company_id", "");
				 preferences = getSharedPreferences("preferences", MODE_PRIVATE);
				String user_id = preferences.getString("user_id", "");
				tot=0;
				try {
					String url = ClassGlobal.base_url+"/fetch_debit_nonadjusted";
					List<NameValuePair> nameValuePairs= new ArrayList<NameValuePair>();

					// The stored user id is the single POST parameter.
					nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				
					ServiceHandler serviceClient = new ServiceHandler();
					String json = serviceClient.makeServiceCall(url,ServiceHandler.POST, nameValuePairs);
					Log.d("Create Prediction Request: ", "> " + json);

					// A null response is turned into an exception, so onPostExecute shows the
					// toast and the no-records view.
					if (json != null) {
						try {
							JSONArray jsonarray_movie = new JSONArray(json);
							JSONArray jsonArray = new JSONArray(json);
							for (int i = 0; i < jsonArray.length(); i++) 
							{
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								HashMap<String, Object> map = new HashMap<String, Object>();
								
								map.put("fld_InvType", jsonObject.getString("fld_InvType"));
								map.put("fld_Prefix", jsonObject.getString("fld_Prefix"));
								map.put("fld_InvNo", jsonObject.getString("fld_InvNo"));
								map.put("fld_InvDate", jsonObject.getString("fld_InvDate"));
								map.put("fld_InvAmt", jsonObject.getString("fld_InvAmt"));
								map.put("fld_RecdAmt", jsonObject.getString("fld_RecdAmt"));
								map.put("fld_Balance", jsonObject.getString("fld_Balance"));
									
								// A row whose balance fails to parse is left out of the list as well
								// as tot, as in the adjusted fetch.
								tot=tot+Double.parseDouble(map.get("fld_Balance").toString());
								rows.add(map);
							}

						} 
						catch (JSONException e) 
						{
							e.printStackTrace();
							exceptionToBeThrown = e;
						}
					} 
					else 
					{Log.e("JSON Data", "JSON data error!"); exceptionToBeThrown = new Exception("JSON data error!");}
				} catch (Exception e1) 
				{exceptionToBeThrown = e1;}
				return null;
			}

			protected void onPostExecute(String unused)
			{
				super.onPostExecute(unused);
				// Replaces the empty list set by the spinner handler; the adapter sees the new
				// list through getCount.
				MyArrList_non_adjusted_Debit_note = rows;
				if (exceptionToBeThrown != null) 
				{Toast.makeText(getApplicationContext(), "Unable to load debit notes", Toast.LENGTH_SHORT).show();}

				try 
				{
					if(dialog != null && dialog.isShowing()) 
					{dialog.dismiss();}
				}
				catch (final IllegalArgumentException e) 
				{}
				catch (final Exception e)
				{e.printStackTrace();}
				finally 
				{dialog = null;}
				
				// A non-empty list is shown with its total in two decimals using Locale.US, so the
				// separator is a dot on any device. An empty list shows the no-records text and
				// "0.00/-" instead.
				if(MyArrList_non_adjusted_Debit_note.size()>0)	{
					list_Debit_note.setVisibility(View.VISIBLE);
					txt_no_records.setVisibility(View.GONE);
					adapter_non_adjusted.notifyDataSetChanged();
					txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot)+"/-");
				}else {
					list_Debit_note.setVisibility(View.GONE);
					txt_no_records.setVisibility(View.VISIBLE);
					txt_total_outstanding.setText("0.00/-");
				}
				}
			}
		
		/**
		 * Adapter for the non-adjusted filter; it reads MyArrList_non_adjusted_Debit_note on every
		 * call and fills the same row layout as LazyImageLoader_Outstanding.
		 */
		class LazyImageLoader_non_ajusted extends BaseAdapter {
			private LayoutInflater inflater = null;
			private Activity activity;
			public LazyImageLoader_non_ajusted(Activity a) {
				activity = a;
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			}
			public int getCount() 
			{
				return MyArrList_non_adjusted_Debit_note.size();
				
			}
			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}
			private String d_date1;
			public View getView(int pos, View view, ViewGroup parent) 
			{
				View vi = view;
				try {
					ViewHolder holder;
					if (view == null)
						{
						vi = inflater.inflate(R.layout.list_item_note, null);
						holder = new ViewHolder();

						holder.tv_InvType=(android.widget.TextView) vi. findViewById(R.id.tv_InvType);
						holder.tv_Prefix=(android.widget.TextView) vi. findViewById(R.id.tv_Prefix);
						holder.tv_InvNo=(android.widget.TextView) vi. findViewById(R.id.tv_InvNo);
						holder.tv_InvDate=(android.widget.TextView) vi. findViewById(R.id.tv_InvDate);
						holder.tv_InvAmt=(android.widget.TextView) vi. findViewById(R.id.tv_InvAmt);
						holder.tv_RecdAmt=(android.widget.TextView) vi. findViewById(R.id.tv_RecdAmt);
						holder.tv_Balance=(android.widget.TextView) vi. findViewById(R.id.tv_Balance);
						holder.tv_sr_no=(android.widget.TextView) vi. findViewById(R.id.tv_sr_no);
						vi.setTag(holder);	
						}
					else
					{
					holder = (ViewHolder) vi.getTag();
					}
					// Positions come from getCount, so with rows present pos is always a valid
					// index into this list.
					if (MyArrList_non_adjusted_Debit_note.size() > 0) {
						
						String tv_iType = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_InvType").toString();
						String tv_iPrefix = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_Prefix").toString();
						
						String tv_iNo = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_InvNo").toString();
						String tv_iDate = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_InvDate").toString();
						String tv_iAmt = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_InvAmt").toString();
						String tv_rAmt = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_RecdAmt").toString();
						String tv_bAmt = MyArrList_non_adjusted_Debit_note.get(pos).get("fld_Balance").toString();
						
						holder.tv_InvType.setText(tv_iType);
						holder.tv_Prefix.setText(tv_iPrefix);		
						holder.tv_Prefix.setVisibility(View.GONE);
						
						// Shown as prefix/number, while the prefix view itself stays hidden.
						holder.tv_InvNo.setText(tv_iPrefix+"/"+tv_iNo);
						
						if(tv_iDate.equals("0000-00-00 00:00:00")){
							holder.tv_InvDate.setText("-");
						}else{
							holder.tv_InvDate.setText(tv_iDate);
						}
						holder.tv_InvAmt.setText(tv_iAmt);
						holder.tv_RecdAmt.setText(tv_rAmt);
						holder.tv_Balance.setText(tv_bAmt);
						// The serial number is set last here but follows the same pos+1 rule, so
						// row 0 shows "1".
						holder.tv_sr_no.setText(String.valueOf(pos+1));
						}

				}catch(Exception e){e.printStackTrace();}
				return vi;
			}
			public class ViewHolder {
				public TextView tv_InvType,tv_Prefix,tv_InvNo,tv_InvDate,tv_InvAmt,tv_RecdAmt,tv_Balance,tv_sr_no;
			}

		}
		
		/**
		 * Fetch for the "All" entry against fetch_debit_all, publishing to
		 * MyArrList_all_Debit_note for adapter_all. The request, parsing, total and error handling
		 * follow the adjusted fetch.
		 */
		class get_all_Debit_note extends AsyncTask<String, Void, String>
		{
			protected ProgressDialog dialog = new ProgressDialog(ActCustomerDebitNote.this);
			ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();


			@Override
			protected void onPreExecute() {
			
				super.onPreExecute();
				
				dialog = ProgressDialog.show(ActCustomerDebitNote.this, "", "Loading, Please wait..",true, true,new DialogInterface.OnCancelListener() {
									public void onCancel(DialogInterface dialog) {
												get_all_Debit_note.this.cancel(true);
											}
										});
				dialog.setCanceledOnTouchOutside(false);
			}

			protected String doInBackground(String... aurl) {
				exceptionToBeThrown = null;
				
				
				SharedPreferences preferences=getSharedPreferences("preferences", MODE_PRIVATE);
				String user_id=preferences.getString("user_id", "");
				tot=0;
				try {
					String url = ClassGlobal.base_url+"/fetch_debit_all";
					List<NameValuePair> nameValuePairs= new ArrayList<NameValuePair>();

					nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				
					ServiceHandler serviceClient = new ServiceHandler();
					String json = serviceClient.makeServiceCall(url,ServiceHandler.POST, nameValuePairs);
					Log.d("Create Prediction Request: ", "> " + json);

					// A null response becomes an exception, and any rows already built are kept
					// for onPostExecute.
					if (json != null) {
						try {
							JSONArray jsonarray_movie = new JSONArray(json);
							JSONArray jsonArray = new JSONArray(json);
							for (int i = 0; i < jsonArray.length(); i++) 
							{
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								HashMap<String, Object> map = new HashMap<String, Object>();
								
								map.put("fld_InvType", jsonObject.getString("fld_InvType"));
								map.put("fld_Prefix", jsonObject.getString("fld_Prefix"));
								map.put("fld_InvNo", jsonObject.getString("fld_InvNo"));
								map.put("fld_InvDate", jsonObject.getString("fld_InvDate"));
								map.put("fld_InvAmt", jsonObject.getString("fld_InvAmt"));
								map.put("fld_RecdAmt", jsonObject.getString("fld_RecdAmt"));
								map.put("fld_Balance", jsonObject.getString("fld_Balance"));
									
								// A row whose balance fails to parse is left out of the list as well
								// as tot, as in the adjusted fetch.
								tot=tot+Double.parseDouble(map.get("fld_Balance").toString());
								rows.add(map);
							}

						} 
						catch (JSONException e) 
						{
							e.printStackTrace();
							exceptionToBeThrown = e;
						}
					} 
					else 
					{Log.e("JSON Data", "JSON data error!"); exceptionToBeThrown = new Exception("JSON data error!");}
				} catch (Exception e1) 
				{exceptionToBeThrown = e1;}
				return null;
			}

			protected void onPostExecute(String unused)
			{
				super.onPostExecute(unused);
				// Publishing here, on the UI thread, is what makes the rows visible to
				// LazyImageLoader_all.
				MyArrList_all_Debit_note = rows;
				if (exceptionToBeThrown != null) 
				{Toast.makeText(getApplicationContext(), "Unable to load debit notes", Toast.LENGTH_SHORT).show();}

				try 
				{
					if(dialog != null && dialog.isShowing()) 
					{dialog.dismiss();}
				}
				catch (final IllegalArgumentException e) 
				{}
				catch (final Exception e)
				{e.printStackTrace();}
				finally 
				{dialog = null;}
				
				// Shows the list with the two-decimal total, or the no-records text with "0.00/-"
				// when nothing was parsed.
				if(MyArrList_all_Debit_note.size()>0)	{
					list_Debit_note.setVisibility(View.VISIBLE);
					txt_no_records.setVisibility(View.GONE);
					adapter_all.notifyDataSetChanged();
					txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot)+"/-");
				}else {
					list_Debit_note.setVisibility(View.GONE);
					txt_no_records.setVisibility(View.VISIBLE);
					txt_total_outstanding.setText("0.00/-");
				}
				}
			}
		
		
		/**
		 * Adapter for the "All" filter over MyArrList_all_Debit_note; it uses the same row layout,
		 * fields and display rules as the other two adapters.
		 */
		class LazyImageLoader_all extends BaseAdapter {
			private LayoutInflater inflater = null;
			private Activity activity;
			public LazyImageLoader_all(Activity a) {
				activity = a;
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			}
			public int getCount() 
			{
				return MyArrList_all_Debit_note.size();
				
			}
			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}
			private String d_date1;
			public View getView(int pos, View view, ViewGroup parent) 
			{
				View vi = view;
				try {
					ViewHolder holder;
					if (view == null)
						{
						vi = inflater.inflate(R.layout.list_item_note, null);
						holder = new ViewHolder();

						holder.tv_InvType=(android.widget.TextView) vi. findViewById(R.id.tv_InvType);
						holder.tv_Prefix=(android.widget.TextView) vi. findViewById(R.id.tv_Prefix);
						holder.tv_InvNo=(android.widget.TextView) vi. findViewById(R.id.tv_InvNo);
						holder.tv_InvDate=(android.widget.TextView) vi. findViewById(R.id.tv_InvDate);
						holder.tv_InvAmt=(android.widget.TextView) vi. findViewById(R.id.tv_InvAmt);
						holder.tv_RecdAmt=(android.widget.TextView) vi. findViewById(R.id.tv_RecdAmt);
						holder.tv_Balance=(android.widget.TextView) vi. findViewById(R.id.tv_Balance);
						holder.tv_sr_no=(android.widget.TextView) vi. findViewById(R.id.tv_sr_no);
						vi.setTag(holder);	
						}
					else
					{
					holder = (ViewHolder) vi.getTag();
					}
					// Positions come from getCount, so with rows present pos indexes a real map.
					if (MyArrList_all_Debit_note.size() > 0) {
						
							holder.tv_sr_no.setText(String.valueOf(pos+1));
							
							String tv_iType = MyArrList_all_Debit_note.get(pos).get("fld_InvType").toString();
							String tv_iPrefix = MyArrList_all_Debit_note.get(pos).get("fld_Prefix").toString();
							
							String tv_iNo = MyArrList_all_Debit_note.get(pos).get("fld_InvNo").toString();
							String tv_iDate = MyArrList_all_Debit_note.get(pos).get("fld_InvDate").toString();
							String tv_iAmt = MyArrList_all_Debit_note.get(pos).get("fld_InvAmt").toString();
							String tv_rAmt = MyArrList_all_Debit_note.get(pos).get("fld_RecdAmt").toString();
							String tv_bAmt = MyArrList_all_Debit_note.get(pos).get("fld_Balance").toString();
							
							holder.tv_InvType.setText(tv_iType);
							holder.tv_Prefix.setText(tv_iPrefix);		
							holder.tv_Prefix.setVisibility(View.GONE);
							
							holder.tv_InvNo.setText(tv_iPrefix+"/"+tv_iNo);
							
							// The all-zero timestamp text becomes "-"; any other date text is
							// shown unchanged.
							if(tv_iDate.equals("0000-00-00 00:00:00")){
								holder.tv_InvDate.setText("-");
							}else{
								holder.tv_InvDate.setText(tv_iDate);
							}
							holder.tv_InvAmt.setText(tv_iAmt);
							holder.tv_RecdAmt.setText(tv_rAmt);
							holder.tv_Balance.setText(tv_bAmt);
						}

				}catch(Exception e){e.printStackTrace();}
				return vi;
			}
		
			/**
			 * Holds one row's eight text views and is stored as that row's tag for reuse.
			 */
			public class ViewHolder {
				public TextView tv_InvType,tv_Prefix,tv_InvNo,tv_InvDate,tv_InvAmt,tv_RecdAmt,tv_Balance,tv_sr_no;
			}

		}	
	}
