/*
 * Shows a list of payment rows from a web service, with a spinner to pick one supplier company or
 * "All", a search button that reloads the list and a button that asks the server to mail a PDF.
 * onCreate stores company id "0", then fetch_supplier_task fills the spinner while
 * fetch_payment_30_days loads the rows. The spinner listener writes the chosen company id into the
 * "preferences" SharedPreferences, and both the payment and PDF tasks read it back from there
 * along with user_id. Rows and their amount total live in MyArrList_Payment and tot, which the
 * list adapter reads directly, so each load replaces them on the main thread and then notifies the
 * adapter. Footer links and the back key open other screens and finish this one.
 */
package com.peltano.nashik.company;

import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
 * Handles every click itself; onCreate registers it on the two buttons and the three footer links.
 */
public class ActCompanyPaymentIn30days extends Activity implements View.OnClickListener
{
	/**
	 * Checked before the first loads and before the PDF request; when it reports no connection,
	 * none of those tasks start.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(ActCompanyPaymentIn30days.this);
	/**
	 * Written only by fetch_supplier_task: cleared when its background work starts and set on any
	 * failure, in which case onPostExecute returns before the spinner gets its adapter, so the
	 * spinner stays empty.
	 */
	Exception exceptionToBeThrown;
	
	private Spinner company_spinner;
	private TextView txt_no_record,txt_total_outstanding,txt_header;
	
	private ListView list_payment;
	private Button btn_search,btn_mail_pdf; 
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	
	/**
	 * Payment rows for the list, each a map with the keys MyType, VNo, ChqAmt, ChqDate and Bank.
	 * The adapter reads this list on every call, and it is changed on the main thread before the
	 * adapter is notified.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Payment;
	
	/**
	 * Replaced by a new instance each time a load starts; fetch_payment_30_days and the spinner
	 * listener notify whichever instance the field holds when they run.
	 */
	private LazyImageLoader_payment adapter;
	
	/**
	 * Sum of ChqAmt over the loaded rows, replaced as a whole by fetch_payment_30_days and
	 * displayed by the adapter.
	 */
	private Double tot=0.00;
	
	/**
	 * Two parallel lists kept index for index: the first holds the spinner labels, the second the
	 * same label joined to its company id as "label#id". Both are static, so onCreate gives them
	 * new instances before the supplier task appends to them.
	 */
	private static List<String> MyArrList_COMPANY,MyArrList_COMPANY_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_payment_in_30_days);
		
		// Company id "0" is the id the spinner's "All" entry maps to, so the first payment load
		// below uses the same id that selecting "All" would store.
		SharedPreferences.Editor editor = getSharedPreferences("preferences",MODE_PRIVATE).edit();
		editor.putString("company_id","0");
		editor.putString("company_position","0");
		editor.commit(); 
		
		txt_no_record = (TextView)findViewById(R.id.txt_no_record);
		
		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		
		btn_mail_pdf = (Button)findViewById(R.id.btn_mail_pdf);
		btn_mail_pdf.setOnClickListener(this);
		
		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("Payment Made In Last 30 Days");
		
		company_spinner = (Spinner)findViewById(R.id.company_spinner);
		MyArrList_COMPANY = new ArrayList<String>();
		MyArrList_COMPANY_id = new ArrayList<String>();
		
		txt_total_outstanding = (TextView)findViewById(R.id.txt_total_outstanding);
		
		list_payment = (ListView) findViewById(R.id.list_payment);
		MyArrList_Payment = new ArrayList<HashMap<String, Object>>();
		adapter = new LazyImageLoader_payment(ActCompanyPaymentIn30days.this);
		
		// Without a connection neither the spinner nor the list is loaded; only the footer links
		// still work.
		if(cd.isConnectingToInternet())
		{
			// From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool
			// executor is named to let the supplier and payment loads run side by side.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
			{
				new fetch_supplier_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				// Clear the rows and the running total first, so the list stays empty until
				// fetch_payment_30_days replaces them with its result.
				tot=0.00;
				MyArrList_Payment.clear();
				
				new fetch_payment_30_days().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				// The adapter is set after the task starts; since it reads MyArrList_Payment on
				// each call, filling that list later and notifying the adapter is enough to show
				// the rows.
				adapter = new LazyImageLoader_payment(ActCompanyPaymentIn30days.this);
				list_payment.setAdapter(adapter);
			}
			else
			{ 
				new fetch_supplier_task().execute();
				
				tot=0.00;
				MyArrList_Payment.clear();
				
				new fetch_payment_30_days().execute();
				adapter = new LazyImageLoader_payment(ActCompanyPaymentIn30days.this);
				list_payment.setAdapter(adapter);
			}	
		} 
		else 
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	}
	
	/**
	 * Footer links open their screen and finish this one; search reloads the rows for the company
	 * id last stored by the spinner listener; mail asks the server for the PDF.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.ll_home)
		{
			startActivity(new Intent(ActCompanyPaymentIn30days.this,ActCompanySubDashboard.class));
			ActCompanyPaymentIn30days.this.finish();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
			startActivity(new Intent(ActCompanyPaymentIn30days.this,ActAboutUs.class));
			ActCompanyPaymentIn30days.this.finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
			startActivity(new Intent(ActCompanyPaymentIn30days.this,ActContactUs.class));
			ActCompanyPaymentIn30days.this.finish();
		}
		else if(v.getId() == R.id.btn_search)
		{
			// Same reset and reload as in onCreate, but without the connection check and without
			// reloading the spinner.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
			{
				MyArrList_Payment.clear();
				tot = 0.00;
				new fetch_payment_30_days().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				adapter = new LazyImageLoader_payment(ActCompanyPaymentIn30days.this);
				list_payment.setAdapter(adapter);
			}
			else
			{ 
				MyArrList_Payment.clear();
				tot = 0.00;
				new fetch_payment_30_days().execute();
				adapter = new LazyImageLoader_payment(ActCompanyPaymentIn30days.this);
				list_payment.setAdapter(adapter);
			}	
		}
		else if(v.getId() == R.id.btn_mail_pdf)
		{
			// send_pdf_task sends the stored company id, which changes on spinner selection, so
			// the mailed PDF follows the current selection even if search was not pressed after
			// it.
			if(cd.isConnectingToInternet())
			{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
				{
					new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
				else
				{
					new send_pdf_task().execute();
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Internet Connection.!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed here so the default finish does not run; dialogOnBackPress opens the
		// sub dashboard instead.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) 
		{
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void dialogOnBackPress() 
	{	
		Intent i = new Intent(ActCompanyPaymentIn30days.this, ActCompanySubDashboard.class);
		// NEW_TASK together with CLEAR_TASK clears the existing task, so the dashboard becomes its
		// only activity and back from there does not return here.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		ActCompanyPaymentIn30days.this.finish();
	}
	
	/**
	 * Loads the supplier companies for the stored user_id and fills the spinner, with "All" and id
	 * "0" placed at index 0 before the server's entries.
	 */
	class fetch_supplier_task extends AsyncTask<String, Void, String>
	{
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyPaymentIn30days.this);
		private String url;
		private InputStream is;
		private String line;
		private ArrayAdapter<String> dataAdapter;

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// The dialog is cancelable; cancelling it calls cancel(true), and a cancelled
			// AsyncTask runs onCancelled instead of onPostExecute, so the spinner is then never
			// filled.
			dialog = ProgressDialog.show(ActCompanyPaymentIn30days.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() 
			{
				public void onCancel(DialogInterface dialog) 
				{
					fetch_supplier_task.this.cancel(true);
				}
			});
			// Only the back key can cancel the dialog, not a touch outside it.
			dialog.setCanceledOnTouchOutside(false);
		};

		@Override
		protected String doInBackground(String... params) 
		{
			exceptionToBeThrown = null;
			
			url = ClassGlobal.base_url + "/get_outstanding_report_supp_ajax";
			
			SharedPreferences shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
			String user_id = shared_preferences.getString("user_id", "");
			
			try 
			{
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				
				ServiceHandler sh = new ServiceHandler();
				
				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
				
				Log.d("Create Prediction Request: ","> " + jsonStr);
				JSONArray jsonArray = new JSONArray(jsonStr);
				
				// One slot more than the response has entries, for the leading "All" entry; a
				// response with two companies gives arrays of length 3.
				String[] supplier = new String[jsonArray.length() + 1];
				String[] company_id = new String[jsonArray.length() + 1];
				
				if(jsonStr != null) 
				{
					try 
					{
						JSONArray companies = new JSONArray(jsonStr);

						// Index 0 is the "All" entry and index i takes response object i-1, so a
						// response of two objects fills slots 1 and 2.
						for(int i=0;i<jsonArray.length()+1;i++) 
						{
							if(i==0)
							{
								supplier[i] = "All";
								company_id[i] = "0";
							}
							else
							{
								JSONObject c = companies.getJSONObject(i-1);

								String name = c.getString("comp_name");
								String address = c.getString("fld_supplier_add2");
								String comp_id = c.getString("comp_id");

								// The label joins comp_name and fld_supplier_add2 with a comma;
								// the listener later compares it with the part before "#" in
								// MyArrList_COMPANY_id.
								supplier[i] = name + "," + address;
								company_id[i] = comp_id;
							}
						}
					} 
					catch (JSONException e) 
					{
						e.printStackTrace(); 
						exceptionToBeThrown = e;
					}
				} 
				
				// Copies both arrays into the shared lists at the same index in each; the id entry
				// is the label, "#", then the id, as in "X,Y#5".
				for(int i=0;i<supplier.length;i++)
				{
					MyArrList_COMPANY.add(supplier[i]);
					MyArrList_COMPANY_id.add(supplier[i]+"#"+company_id[i]);
				}

			    // Creating adapter for spinner
			    dataAdapter = new ArrayAdapter<String>(ActCompanyPaymentIn30days.this, R.layout.spinner_item,MyArrList_COMPANY);
	
			    // Drop down layout style
			    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
			}
			catch (Exception e) 
			{
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}

			if (exceptionToBeThrown != null) 
			{
				return;
			}
			try 
			{
				company_spinner.setAdapter(dataAdapter);
				// Resolves the selected label to its company id and stores the id and position in
				// preferences; it does not reload the rows, which happens only when search is
				// pressed.
				company_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
				{
					private String str_company = "";
					private String str_company_id = "";
					private int company_position = 0;
					
				    @Override
				    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
				    {
				    	// Both start as the label text; str_company_id keeps that value unless an
				    	// entry below matches.
				    	str_company = parent.getItemAtPosition(position).toString();
				    	str_company_id = parent.getItemAtPosition(position).toString();
				    	// Example: position 1 with labels ["All", "X,Y"] and ids ["All#0",
				    	// "X,Y#5"] gives str_split ["X,Y"]; entry 1 contains "X,Y", its index
				    	// equals the position and its part before "#" equals the label, so the id
				    	// becomes "5".
				    	String[] str_split = str_company.split("#");
				    	for(int i=0;i<MyArrList_COMPANY.size();i++)
				    	{
				    		if(MyArrList_COMPANY_id.get(i).contains(str_company))
				    		{
				    			String[] str_company_split = MyArrList_COMPANY_id.get(i).split("#");
				    			// The index check picks the entry at the selected position even
				    			// when another label contains the same text, such as "All" inside
				    			// a longer name.
				    			if(i == position && str_split[0].equals(str_company_split[0]))
				    			{
				    				str_company_id = str_company_split[1];
					    			company_position = company_spinner.getSelectedItemPosition();
				    			} 
				    			
				    		}
				    	}					    	
				    	// The two values are committed in separate edits; fetch_payment_30_days
				    	// and send_pdf_task read company_id from here when they run.
				    	SharedPreferences shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
						SharedPreferences.Editor editor2 = shared_preferences.edit();
						editor2.putString("company_id",str_company_id);
						editor2.commit(); 
						
						shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
						editor2 = shared_preferences.edit();
						editor2.putString("company_position",String.valueOf(company_position));
						editor2.commit(); 
				    	
				    	// Only rebinds the rows already loaded; the chosen company's rows arrive
				    	// when search is pressed.
				    	adapter.notifyDataSetChanged();
				    }

				    @Override
				    public void onNothingSelected(AdapterView<?> arg0) 
				    {
				    }
				});
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}	
	}
	
	/**
	 * List adapter over MyArrList_Payment; getItem returns the position rather than the row map,
	 * so callers index that list themselves.
	 */
	class LazyImageLoader_payment extends BaseAdapter 
	{
		private LayoutInflater inflater = null;
		private Activity activity;
	    
		public LazyImageLoader_payment(Activity a) 
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
			
		@Override
		public int getCount() 
	    {
			return MyArrList_Payment.size();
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
			public TextView txt_date,txt_type,txt_vno,txt_perticulars,txt_debit_amount,txt_sr_no;
			public TableRow tr_payment;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			try
			{
				ViewHolder holder = null;
				// Reuses a recycled row view with its tagged ViewHolder when the list passes one
				// back, and inflates and tags a new one otherwise.
				if (convertView == null) 
				{
					// inflate the layout
					convertView = inflater.inflate(R.layout.list_payment_in_30_days, null);
					holder = new ViewHolder();
					
					holder.txt_sr_no = (TextView)convertView.findViewById(R.id.txt_sr_no);
					holder.txt_date = (TextView)convertView.findViewById(R.id.txt_date);
					holder.txt_type = (TextView)convertView.findViewById(R.id.txt_type);
					holder.txt_vno = (TextView)convertView.findViewById(R.id.txt_vno);
					holder.txt_perticulars = (TextView)convertView.findViewById(R.id.txt_perticulars);
					holder.txt_debit_amount = (TextView)convertView.findViewById(R.id.txt_debit_amount);
					
					holder.tr_payment = (TableRow)convertView.findViewById(R.id.tr_payment);
					
					convertView.setTag(holder);
				} 
				else
					holder = (ViewHolder) convertView.getTag();
			
				if(MyArrList_Payment.size() > 0)
				{
					holder.txt_sr_no.setText(""+(position+1));
					
					// ChqDate is split at the first space and its date part at "-", and the three
					// parts are shown in reverse, so "a-b-c t" becomes "c-b-a". A value with fewer
					// than two "-" throws, and the catch below skips the rest of this row's
					// updates.
					String date = MyArrList_Payment.get(position).get("ChqDate").toString();
					String[] split_date = date.split(" ");
					String[] sett_date = split_date[0].split("-");
					
					holder.txt_date.setText(sett_date[2]+"-"+sett_date[1]+"-"+sett_date[0]);
					holder.txt_type.setText(MyArrList_Payment.get(position).get("MyType").toString());
					holder.txt_vno.setText(MyArrList_Payment.get(position).get("VNo").toString());
					holder.txt_perticulars.setText(MyArrList_Payment.get(position).get("Bank").toString());
					holder.txt_debit_amount.setText(MyArrList_Payment.get(position).get("ChqAmt").toString());
				}
			
				// The total is written on every row bind; with tot at or below zero the text is
				// "0.0".
				if(tot>0)
					txt_total_outstanding.setText(""+String.valueOf(tot));
				else
					txt_total_outstanding.setText("0.0");

				// Even positions use row2 and odd ones row1, so the colours alternate from the
				// first row.
				if(position%2==0)
				{
					holder.tr_payment.setBackgroundResource(R.color.row2);
				}
				else
				{
					holder.tr_payment.setBackgroundResource(R.color.row1);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return convertView;
		}
	}
	
	/**
	 * Fetches payments for the stored company_id and user_id. Rows and their ChqAmt total are
	 * collected in the task and then replace MyArrList_Payment and tot on the main thread.
	 */
	class fetch_payment_30_days extends AsyncTask<String, Void, String>
	{
		/**
		 * Kept per task, so a failure here leaves exceptionToBeThrown, which only the supplier
		 * task uses, untouched.
		 */
		private Exception paymentException;
		/**
		 * Rows and total are gathered here off the main thread and copied into MyArrList_Payment
		 * and tot only in onPostExecute, so the adapter never reads a list that is still being
		 * filled.
		 */
		private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		private double rowsTotal = 0.00;
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyPaymentIn30days.this);

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyPaymentIn30days.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() 
			{
				public void onCancel(DialogInterface dialog) 
				{
					fetch_payment_30_days.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		};

		@Override
		protected String doInBackground(String... params) 
		{
			paymentException = null;
				
			SharedPreferences shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
			// Read when the task runs, so it uses the last stored id: "0" from onCreate or the one
			// the spinner listener wrote; an absent key gives "".
			String company_id = shared_preferences.getString("company_id", "");
			shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
			String user_id = shared_preferences.getString("user_id", "");
			
			String url = ClassGlobal.base_url + "/search_payment_made_ajax";
			
			try 
			{
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("comp_id",company_id));
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				ServiceHandler sh = new ServiceHandler();
				
				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
				
				Log.d("Create Prediction Request: ","> " + jsonStr);
				
				if(jsonStr != null) 
				{
					try 
					{
						// The same text is parsed twice; the loop counts over jsonArray and reads
						// objects from payments, which hold the same entries.
						JSONArray jsonArray = new JSONArray(jsonStr);
						JSONArray payments = new JSONArray(jsonStr);
						
						for(int i=0;i<jsonArray.length();i++) 
						{
							JSONObject c = payments.getJSONObject(i);
							
							HashMap<String, Object> item = new HashMap<String, Object>();
							// getString throws on a missing key, ending the loop through the
							// JSONException catch with only the rows already added.
							item.put("MyType",c.getString("MyType"));
							item.put("VNo",c.getString("VNo"));
							item.put("ChqAmt",c.getString("ChqAmt"));
							item.put("ChqDate",c.getString("ChqDate"));
							item.put("Bank",c.getString("Bank"));
							// ChqAmt must parse as a double. A bad value ends the loop through the
							// outer catch before its row is added, keeping the rows and total
							// added so far.
							rowsTotal = rowsTotal + Double.parseDouble(item.get("ChqAmt").toString());
							rows.add(item);
						}
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
						paymentException = e;
					}
				} 
				else 
				{
					Log.e("JSON Data", "JSON data error!");
					paymentException = new Exception("JSON data error!");
				}
			}
			catch (Exception e) 
			{
				paymentException = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);

			try 
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (IllegalArgumentException e) 
	        { 
	        	dialog = null;
	        } 
			catch (Exception e) 
			{ 
				e.printStackTrace();
	        }
	        finally 
	        {
	        	dialog = null;
			}
			
			// A failure still falls through, so rows gathered before it replace the list alongside
			// the toast.
			if (paymentException != null)
			{
				Toast.makeText(getApplicationContext(), "Unable to load the report..!!", Toast.LENGTH_SHORT).show();
			}
			MyArrList_Payment.clear();
			MyArrList_Payment.addAll(rows);
			// Example: ChqAmt values "100.50" and "20" give rowsTotal 120.5, which the adapter
			// then shows as "120.5".
			tot = rowsTotal;
			
			// Visibility is set both ways, since an earlier empty result may have hidden the list.
			if(MyArrList_Payment.size() > 0)
			{
				list_payment.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}
			else
			{
				// The total is set here because with no rows getView never runs to write it.
				list_payment.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText("0.0");
			}
		}	
	}
	
	/**
	 * Asks the server to mail a PDF for the stored company_id and user_id and reports the "status"
	 * field of its JSON reply in a toast.
	 */
	class send_pdf_task extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog = new ProgressDialog(ActCompanyPaymentIn30days.this);
		private String status_pdf = "";
		
		@Override 
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyPaymentIn30days.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() 
			{
				public void onCancel(DialogInterface dialog) 
				{
					send_pdf_task.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) 
		{
			try
			{
				SharedPreferences shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
				String company_id = shared_preferences.getString("company_id", "");
				
				shared_preferences = getSharedPreferences("preferences",MODE_PRIVATE);
				String user_id = shared_preferences.getString("user_id", "");
				
				String url = ClassGlobal.base_url + "/exportPaymentMade_company";
				
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				
				nameValuePairs.add(new BasicNameValuePair("comp_id",company_id));
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				
				ServiceHandler sh = new ServiceHandler();
				
				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
				
				if(jsonStr != null) 
				{
					try 
					{
						// The reply must be a JSON object with a "status" key; a missing key or a
						// reply that is not an object counts as "error".
						JSONObject json = new JSONObject(jsonStr);
						
						status_pdf = json.getString("status");
					}
					catch (JSONException e) 
					{
						e.printStackTrace();
						status_pdf = "error";
					}
				} 
				else 
				{
					Log.e("JSON Data", "JSON data error!");
					status_pdf = "error";
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				status_pdf = "error";
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);

			try 
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (IllegalArgumentException e) 
	        {
	        	dialog = null;
	        } 
			catch (Exception e) 
			{
				e.printStackTrace();
	        }
	        finally 
	        {
	        	dialog = null;
	        }
			// Any other status shows no message. A failed call or parse sets "error".
			if(status_pdf.equals("success"))
			{
				Toast.makeText(getApplicationContext(), "Pdf send to Your Registered mail address.", Toast.LENGTH_SHORT).show();
			}
			else if(status_pdf.equals("no_mail_address"))
			{
				Toast.makeText(getApplicationContext(), "Mail Address Not Registered..!!", Toast.LENGTH_SHORT).show();
			}
			else if(status_pdf.equals("error"))
			{
				Toast.makeText(getApplicationContext(), "Error in sending Mail Address..!!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
