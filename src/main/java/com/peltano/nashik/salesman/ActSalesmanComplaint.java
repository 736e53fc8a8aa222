/*
 * Lets a user file a customer complaint. On start it loads complaint types and branches from the
 * server into two spinners, each headed by a placeholder entry. After a one-second pause in
 * typing, the customer box queries one of two customer endpoints, chosen by the stored login type,
 * and shows the matches as suggestions. Picking a customer saves it to the "preferences"
 * SharedPreferences, fills the address and loads that customer's invoices as checkboxes, whose
 * checked values go into two parallel lists. Submit checks the form and posts it, reading the
 * type, branch and customer ids back from the same preferences the listeners wrote.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the submit button and the home, about and contact layouts.
 * Each navigation target is started and then this activity is finished.
 */
public class ActSalesmanComplaint extends Activity implements View.OnClickListener {
	private Spinner spinner_complaint_type;
	private Button btn_submit_complaint;
	private EditText et_comp_details;
	/**
	 * ll_invoice_no holds one row per fetched invoice checkbox. It is hidden whenever the selected
	 * complaint type contains "Other".
	 */
	private LinearLayout ll_home, ll_about_us, ll_contact_us,ll_invoice_no;
	private TextView txt_header, txt_comp_date;
	private AutoCompleteTextView atv_customer;
	private EditText et_address;
	/**
	 * These are copied from the picked suggestion in onItemClick and also written to preferences.
	 * Only address is shown on screen.
	 */
	private String address, city, email, mobile_no, phone_no;
	private ClassDatabaseHandler database;
	private Spinner spinner_branch;
    /**
     * cust_name is set only when a suggestion is picked, and submit requires the trimmed box text
     * to equal it exactly. branch_position is loaded from preferences in fetch_branch_task.
     */
    private String salesman_id,cust_name,cust_id,branch_position;
    ClassConnectionDetector cd=new ClassConnectionDetector(this);
    /**
     * "3" routes to ActAdminDashboard and to the /get_customers lookup. "4" routes to
     * ActSalesmanMainDashboard and to /get_customers_assigned_to_salesman. For any other value no
     * customer lookup runs and the home button does nothing.
     */
    private String login_type_1;
    /**
     * This is the display list for the complaint spinner. The _id list below holds "type,id"
     * strings at the same indexes, and the selection listener matches against it.
     */
    final List<String> MyArrList_Complaint = new ArrayList<String>();
    final List<String> MyArrList_Complaint_id = new ArrayList<String>();
    
    /**
     * This is static and public, but onCreate replaces it with a new list. It holds the field maps
     * of the most recent customer lookup, in the same order as list_customer.
     */
    public static ArrayList<HashMap<String, Object>> MyArrList_Customer;
    /**
     * These are the suggestion strings "code\nname\narea, city", one per entry of
     * MyArrList_Customer and at the same index.
     */
    private static List<String> list_customer = new ArrayList<String>();
	/**
	 * Filled by fetch_invoice on its background thread. It is cleared on the UI thread when a
	 * customer is picked, before that task starts.
	 */
	final ArrayList<HashMap<String, Object>> MyArrList_Invoice = new ArrayList<HashMap<String, Object>>();
	/**
	 * This field is shared by the two customer tasks and fetch_invoice. Each one sets it to null
	 * when its background work starts and reads it in onPostExecute to decide whether to show the
	 * connection toast.
	 */
	public Exception exceptionToBeThrown;
	/**
	 * These are branch names for the spinner; the parallel _id list holds "name,id" strings at the
	 * same indexes.
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();
	/**
	 * The complaint date as yyyy-MM-dd, rebuilt from txt_comp_date on every submit click.
	 */
	private String today_date;
	InputStream is = null;
	String result = null;
	/**
	 * flag is 0 while the user types and 1 after a suggestion is picked. count_cb goes up and down
	 * as invoice checkboxes are checked and unchecked.
	 */
	int flag=0,count_cb=0;
	

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_complaint);
	// The login type and user id are read once here. Later branches use the cached values.
	SharedPreferences preferences = getSharedPreferences("preferences",MODE_PRIVATE);
	login_type_1=preferences.getString("login_type_1", "");
	// A new list is assigned on each create, so a later instance of this screen does not see the
	// earlier instance's customers through the static field.
	MyArrList_Customer = new ArrayList<HashMap<String, Object>>();
	salesman_id=preferences.getString("user_id", "");
	txt_header = (TextView) findViewById(R.id.txt_header);
	txt_header.setText("Complaint");
	ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
	ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
	ll_home = (LinearLayout) findViewById(R.id.ll_home);
	ll_contact_us.setOnClickListener(this);
	ll_about_us.setOnClickListener(this);
	ll_home.setOnClickListener(this);
	txt_comp_date = (TextView) findViewById(R.id.txt_comp_date);
	ll_invoice_no=(LinearLayout) findViewById(R.id.ll_invoice_no);
	et_comp_details = (EditText)findViewById(R.id.et_complaint);
	et_address = (EditText)findViewById(R.id.et_address);
	// Today's date is shown as dd/MM/yyyy. onClick splits this text on "/" to build the yyyy-MM-dd
	// value it sends, so the two formats must stay in step.
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	Calendar cal = Calendar.getInstance();
	String dateStr = dateFormat.format(cal.getTime()); 
	txt_comp_date.setText(dateStr);
	spinner_complaint_type = (Spinner) findViewById(R.id.spinner_complaint_type);
	btn_submit_complaint = (Button) findViewById(R.id.btn_submit_complaint);
	btn_submit_complaint.setOnClickListener(this);
	spinner_branch = (Spinner) findViewById(R.id.spinner_branch);
	// Both lookups start only when a connection is reported. Otherwise the spinners get no
	// adapter, and submit stops at the complaint type check because getSelectedItem returns null.
	if (cd.isConnectingToInternet()) {
		// On Honeycomb and later, THREAD_POOL_EXECUTOR lets the two fetches run at the same time.
		// With plain execute they would run one after the other on the serial executor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new fetch_complaint_type().executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
			new fetch_branch_task().executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new fetch_complaint_type().execute();
			new fetch_branch_task().execute();
		}
	} else {
		Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
    }
	atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
	atv_customer.addTextChangedListener(new TextWatcher() {
		// The handler is created here on the UI thread, so mFilterTask and the tasks it starts run
		// from the main looper.
		private Handler mHandler = new Handler();
		private int cust_len;
		// Runs about a second after the last edit. It clears both suggestion lists and starts the
		// lookup that matches the login type. No lookup starts once flag_asynktask is 1.
		Runnable mFilterTask = new Runnable()
        {
		@Override
		public void run() 
        {
			if (cd.isConnectingToInternet()) 
            {
				// Both lists are emptied before the task runs.
				MyArrList_Customer.clear();
				list_customer.clear();
				if(login_type_1.equals("3"))
                {
					if(flag_asynktask==0)
					{ 
						new fetch_customer_task().execute();
					}
				}
				else if(login_type_1.equals("4"))
                {
					if(flag_asynktask==0)
					{ 
						new fetch_customer_task_salesman().execute();
					}
                }
			} 
            else 
            {
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			}
		  }
	   };
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			// The trimmed length decides between scheduling a lookup and clearing: spaces alone
			// count as empty.
			cust_len=atv_customer.getText().toString().trim().length();
			// flag 0 means the user is typing. flag 1 means a customer was picked from the list,
			// so onPostExecute does not show fetched results until the text is edited again.
			if(flag==0)
			{
				if(cust_len>0)
				{
					// Removing the pending run before posting restarts the wait. Typing "abc"
					// quickly therefore gives one lookup, about 1000 ms after the "c".
					mHandler.removeCallbacks(mFilterTask);
					mHandler.postDelayed(mFilterTask, 1000);
				}
				else
				{
					// Emptying the box drops the old suggestions and cancels any lookup still
					// waiting.
					MyArrList_Customer.clear();
					list_customer.clear();
					mHandler.removeCallbacks(mFilterTask);
				}
			}
			else if(flag==1)
			{
				// Any edit after a pick, with or without a key event, starts lookups again.
				flag=0;
				mHandler.removeCallbacks(mFilterTask);
				if(cust_len>0)
					mHandler.postDelayed(mFilterTask, 1000);
			}
			// A new key listener replaces the old one on every text change. It returns false so
			// the key is still handled normally. Each key event clears the suggestions, resets
			// flag to 0, and either hides the keyboard when the box is empty or restarts the
			// one-second lookup delay.
			atv_customer.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
				MyArrList_Customer.clear();
				list_customer.clear();
				cust_len = atv_customer.getText().toString().trim().length();
				flag=0;
			if (cust_len == 0) {
				MyArrList_Customer.clear();
				mHandler.removeCallbacks(mFilterTask);
				// hide the soft keyboard if a view has focus
				View view = getCurrentFocus();
				if (view != null) {
		    		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			} else {
				MyArrList_Customer.clear();
				mHandler.removeCallbacks(mFilterTask);
				mHandler.postDelayed(mFilterTask, 1000);
			}
					return false;
				}
			});
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	});	
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit_complaint) {
			// The split gives [dd, MM, yyyy]. These are reordered with "-" into yyyy-MM-dd, so
			// "dd/MM/yyyy" text becomes "yyyy-MM-dd". Text without two slashes would make index 2
			// throw.
			String str_comp_date=txt_comp_date.getText().toString();
			String str_date_parts[]=str_comp_date.split("/");
			today_date=str_date_parts[2]+"-"+str_date_parts[1]+"-"+str_date_parts[0];
			SharedPreferences preferences = getSharedPreferences("preferences",MODE_PRIVATE);
			// The stored type name was written by the complaint spinner listener. Both branches
			// run the same checks in the same order; the "Other" branch first clears all invoice
			// selections, so that type is sent with empty invoice strings.
			String comp_type=preferences.getString("complaint_type", "");
			if(!comp_type.contains("Other"))
			{
				// The first spinner entry is the placeholder, so choosing it counts as no choice.
				if(spinner_complaint_type.getSelectedItem() == null || spinner_complaint_type.getSelectedItem().toString().equals("SELECT COMPLAINT TYPE")){
					Toast.makeText(getApplicationContext(), "Please Select Complaint Type..!!", Toast.LENGTH_SHORT).show();
				}
				else if(spinner_branch.getSelectedItem() == null || spinner_branch.getSelectedItem().toString().contains("SELECT")){
					Toast.makeText(getApplicationContext(), "Please Select Branch Type..!!", Toast.LENGTH_SHORT).show();
				}
				else if (atv_customer.getText().toString().trim().length() == 0 || !atv_customer.getText().toString().trim().equals(cust_name)) {
					Toast.makeText(getApplicationContext(), "Please Select Customer..!!", Toast.LENGTH_SHORT).show();
				} else if(et_comp_details.getText().toString().equals("") || et_comp_details.getText().toString().trim().length() == 0){
					Toast.makeText(getApplicationContext(), "Please Enter Complaint Details..!!", Toast.LENGTH_SHORT).show();
				}
				else if (cd.isConnectingToInternet()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new submit_complaint().executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new submit_complaint().execute();
					}
				}
			}
			else
			{
				// Clearing happens before the checks below, so the lists stay empty even if one of
				// them fails. The invoice checkboxes are hidden for "Other" types.
				str_selected_invoice="";
				str_selected_invoice_date="";
				list_selected_invoice_no.clear();
				list_selected_invoice_date.clear();
				if(spinner_complaint_type.getSelectedItem() == null || spinner_complaint_type.getSelectedItem().toString().equals("SELECT COMPLAINT TYPE")){
					Toast.makeText(getApplicationContext(), "Please Select Complaint Type..!!", Toast.LENGTH_SHORT).show();
				}
				else if(spinner_branch.getSelectedItem() == null || spinner_branch.getSelectedItem().toString().contains("SELECT")){
					Toast.makeText(getApplicationContext(), "Please Select Branch Type..!!", Toast.LENGTH_SHORT).show();
				}
				else if (atv_customer.getText().toString().trim().length() == 0 || !atv_customer.getText().toString().trim().equals(cust_name)) {
					Toast.makeText(getApplicationContext(), "Please Select Customer..!!", Toast.LENGTH_SHORT).show();
				} else if(et_comp_details.getText().toString().equals("") || et_comp_details.getText().toString().trim().length() == 0){
					Toast.makeText(getApplicationContext(), "Please Enter Complaint Details..!!", Toast.LENGTH_SHORT).show();
				}
				else if (cd.isConnectingToInternet()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						new submit_complaint().executeOnExecutor(
								AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new submit_complaint().execute();
					}
				}
			}
		} 
		else if (v.getId() == R.id.ll_home) {
			// Home goes to the dashboard for the cached login type and finishes this screen. Other
			// login types leave it open.
			if(login_type_1.equals("3"))
			{
				Intent intent=new Intent(this,ActAdminDashboard.class);
				startActivity(intent);
				finish();
			}
			else if(login_type_1.equals("4"))
	    	{
				Intent intent=new Intent(this,ActSalesmanMainDashboard.class);
				startActivity(intent);
				finish();
	    	}
		} 
		else if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(this, ActAboutUs.class);
			startActivity(intent);
			finish();
		} 
		else if (v.getId() == R.id.ll_contact_us) {
			Intent intent = new Intent(this, ActContactUs.class);
			startActivity(intent);
			finish();
		} 
	}
	/**
	 * Posts with no parameters to /get_complaint_type and builds the spinner adapter on the
	 * background thread. The adapter and the selection listener are attached in onPostExecute.
	 */
	class fetch_complaint_type extends AsyncTask<String, Void, String> {
		private Exception exceptionToBeThrown;
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanComplaint.this);
		private InputStream is;
		private String URL_LOCATION;
		private String line;
		private String result;
		private ArrayAdapter<String> dataAdapter;
		private String complaint_type_id;
		private String complaint_type;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled by back but not by an outside touch. Cancelling calls
			// cancel(true), and a cancelled AsyncTask calls onCancelled instead of onPostExecute,
			// so the spinner is then never filled.
			dialog = ProgressDialog.show(ActSalesmanComplaint.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							fetch_complaint_type.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// exceptionToBeThrown here is this task's own field. It is cleared at the start of
			// the task, and any failing step records its exception there.
			exceptionToBeThrown = null;
			// The three stages run one after another even after a failure. A failed request leaves
			// is null, so reading throws, result stays null and parsing throws too; each catch
			// overwrites the recorded exception.
			try {
				// http post
				HttpClient httpClient = new DefaultHttpClient();
				URL_LOCATION= ClassGlobal.base_url+"/get_complaint_type";
				HttpPost httppost = new HttpPost(URL_LOCATION);
				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
				Log.e("Pass 1", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 1", e.toString());
				exceptionToBeThrown=e;
			}
			try {
				// The body is decoded as ISO-8859-1 and read line by line, with "\n" added after
				// each line.
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						is, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				is.close();
				result = sb.toString();
				Log.e("Pass 2", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 2", e.toString());
				exceptionToBeThrown=e;
			}
			try {
				// Index 0 is the placeholder and server item i-1 goes to index i. For example, two
				// types from the server give arrays of length 3. A missing field key throws and
				// leaves the adapter unbuilt.
				JSONArray jArray = new JSONArray(result);
				String[] dummy_complaint_type = new String[jArray.length() + 1];
				String[] dummy_complaint_type_id = new String[jArray.length() + 1];
				for (int i = 0; i < jArray.length() + 1; i++) {
					if (i==0) {
						dummy_complaint_type[i] = "SELECT COMPLAINT TYPE";
						dummy_complaint_type_id[i] = "SELECT COMPLAINT TYPE";
					}
					else {
						JSONObject json = jArray.getJSONObject(i-1);
						dummy_complaint_type[i] = json.getString("fld_complaint_type");
						dummy_complaint_type_id[i] = json.getString("fld_complaint_type_id");
					}
				}
				int dummy_complaint_type_len = dummy_complaint_type.length;
				for (int i = 0; i < dummy_complaint_type_len; i++) {
					MyArrList_Complaint.add(dummy_complaint_type[i]);
					// Each id entry is "name,id", as in "Damage,7". The selection listener splits
					// it on the first comma to recover the id.
					MyArrList_Complaint_id.add(dummy_complaint_type[i] + "," + dummy_complaint_type_id[i]);
				}
				dataAdapter = new ArrayAdapter<String>(
						ActSalesmanComplaint.this,
						android.R.layout.simple_spinner_item, MyArrList_Complaint);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown=e;
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e1) {
				// the activity's window is already gone
			}
			// On any recorded failure only a toast is shown and the spinner keeps no adapter.
			final Exception e = exceptionToBeThrown;
			if (e != null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				spinner_complaint_type.setAdapter(dataAdapter);
				spinner_complaint_type.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Both start as the shown text. The loop finds id entries that contain the
						// text and whose part before the comma equals it, then takes the part
						// after the comma. "Damage" matching "Damage,7" gives id "7"; the
						// placeholder maps to itself.
						complaint_type = parent.getItemAtPosition(position).toString();
						complaint_type_id = parent.getItemAtPosition(position).toString();
						String[] str_comp_parts = complaint_type.split(",");
						int len_comp = MyArrList_Complaint.size();
						for (int i = 0; i < len_comp; i++) {
							if (MyArrList_Complaint_id.get(i)
									.contains(complaint_type)) {
								String[] split_complaint_id = MyArrList_Complaint_id.get(i).split(",");
								if (str_comp_parts[0].equals(split_complaint_id[0])) {
									complaint_type_id = split_complaint_id[1];
								}
							}
						}
						// Invoices apply only to types whose name does not contain "Other".
						if (complaint_type.contains("Other")) {
							ll_invoice_no.setVisibility(View.GONE);
						} else {
							ll_invoice_no.setVisibility(View.VISIBLE);
						}
						// Spinner fires this once when the adapter is first attached, so until the
						// user chooses, the preferences hold the placeholder for both keys.
						// submit_complaint reads them back from here.
						SharedPreferences preferences11 = getSharedPreferences("preferences",MODE_PRIVATE);
						Editor editor11 = preferences11.edit();
						editor11.putString("complaint_type_id", complaint_type_id);
						editor11.putString("complaint_type", complaint_type);
						editor11.commit();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
			} 
			catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	/**
	 * Posts to /get_all_branches and fills the branch spinner like the complaint type task does,
	 * placeholder first. It then decides whether to lock the spinner to a previously saved branch.
	 */
	class fetch_branch_task extends AsyncTask<String, Void, String> {
		private Exception exceptionToBeThrown;
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanComplaint.this);
		private InputStream is;
		private String URL_LOCATION;
		private String line;
		private String result;
		private ArrayAdapter<String> dataAdapter;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanComplaint.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							fetch_branch_task.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			try {
				// http post
				HttpClient httpClient = new DefaultHttpClient();
				URL_LOCATION = ClassGlobal.base_url + "/get_all_branches";
				HttpPost httppost = new HttpPost(URL_LOCATION);
				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
				Log.e("Pass 1", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 1", e.toString());
				exceptionToBeThrown=e;
			}
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				is.close();
				result = sb.toString();
				Log.e("Pass 2", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 2", e.toString());
				exceptionToBeThrown=e;
			}
			try {
				JSONArray jArray = new JSONArray(result);
				String[] dummy_branch_name = new String[jArray.length() + 1];
				String[] dummy_branch_id = new String[jArray.length() + 1];
				for (int i = 0; i < jArray.length() + 1; i++) {
					if (i==0) {
						dummy_branch_name[i] = "SELECT BRANCH";
						dummy_branch_id[i] = "SELECT BRANCH";
					}
					else
					{
						JSONObject json = jArray.getJSONObject(i-1);
						dummy_branch_name[i] = json.getString("fld_branch_name");
						dummy_branch_id[i] = json.getString("fld_branch_id");
					}
				}
				int dummy_branch_name_len = dummy_branch_name.length;
				for (int i = 0; i < dummy_branch_name_len; i++) {
					// The rename happens before both lists are filled, so the spinner shows
					// "NASHIK" and the id entry is "NASHIK,<id>".
					if(dummy_branch_name[i].equals("HO"))
					{
						dummy_branch_name[i]="NASHIK";
					}
					MyArrList_Branches.add(dummy_branch_name[i]);
					MyArrList_Branches_id.add(dummy_branch_name[i]+","+dummy_branch_id[i]);
				}
				dataAdapter = new ArrayAdapter<String>(
						ActSalesmanComplaint.this,android.R.layout.simple_spinner_item,MyArrList_Branches);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown=e;
			}
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e1) {
				// the activity's window is already gone
			}
			final Exception e = exceptionToBeThrown;
			// Unlike the complaint type task this does not return, so the database check and the
			// spinner setup below run even after a failed fetch.
			if (e != null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}
			try
			{
				SharedPreferences preferences=getSharedPreferences("preferences",MODE_PRIVATE);
				branch_position = preferences.getString("branch_position", "");
				// A writable handle is opened only to count tbl_order rows; the query reads every
				// column to get the count.
				database = new ClassDatabaseHandler(ActSalesmanComplaint.this);
				SQLiteDatabase create = database.getWritableDatabase();
				try {
					String query = "SELECT * FROM tbl_order ";
					Cursor cursor = create.rawQuery(query, null);
					if (cursor != null) {
						boolean has_orders = cursor.getCount() > 0;
						cursor.close();
						if (has_orders) {
							// While tbl_order has rows and a branch position was saved earlier,
							// the spinner is set to that position and, unless it is the
							// placeholder, disabled, so the branch cannot be changed. With no
							// saved position or no rows, the spinner
							// stays free. branch_position must be a decimal integer within the
							// adapter's range, or parseInt or setSelection throws and only the
							// adapter setup here is skipped.
							if (!branch_position.equals("")) {
								int branch_pos = Integer.parseInt(branch_position);
								spinner_branch.setAdapter(dataAdapter);
								spinner_branch.setSelection(branch_pos);
								spinner_branch.setEnabled(branch_pos == 0);
							} else {
								spinner_branch.setAdapter(dataAdapter);
							}
						} else {
							spinner_branch.setAdapter(dataAdapter);
						}
					}
				}
				catch (Exception e2) {
					e2.printStackTrace();
				}
				// Runs after the inner catch, so the handle is closed whether or not the query or
				// selection threw.
				create.close();
			// Stores both the branch id and the spinner position on every selection, including the
			// automatic one when the adapter is attached.
			spinner_branch.setOnItemSelectedListener(new OnItemSelectedListener() {

				private String str_branch;
				private String str_branch_id;
				// This shadows the activity's branch_position. It starts at 0 for each listener
				// and changes only when a matching id entry is found.
				private int branch_position;

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// The lookup works like the complaint listener's: for "NASHIK" the entry
					// "NASHIK,<id>" gives the id after the comma.
					str_branch = parent.getItemAtPosition(position).toString();
					str_branch_id = parent.getItemAtPosition(position).toString();
					String[] str_branch_parts = str_branch.split(",");
					int len_branch = MyArrList_Branches.size();
					for (int i = 0; i < len_branch; i++) {
						if (MyArrList_Branches_id.get(i).contains(str_branch)) {
							String[] split_branch_id = MyArrList_Branches_id.get(i).split(",");
							if (str_branch_parts[0].equals(split_branch_id[0])) {
								str_branch_id = split_branch_id[1];
								branch_position = spinner_branch.getSelectedItemPosition();
							}
						}
					}
					// Two separate editors on the same file each commit synchronously.
					// branch_position saved here is what a later fetch_branch_task reads to lock
					// the spinner.
					SharedPreferences preferences12 = getSharedPreferences("preferences",MODE_PRIVATE);
					Editor editor12 = preferences12.edit();
					editor12.putString("branch_id", str_branch_id);
					editor12.commit();

					SharedPreferences preferences = getSharedPreferences("preferences",MODE_PRIVATE);
					Editor editor = preferences.edit();
					editor.putString("branch_position",String.valueOf(branch_position));
					editor.commit();

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			} 
			catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
	/**
	 * Used for login type "3". After the debounce it posts salesman_id and the current box text to
	 * /get_customers and turns the rows into suggestions on the UI thread.
	 */
	class fetch_customer_task extends AsyncTask<String, Void, String> {
		/**
		 * Results collect in this task's own list and reach the shared lists only in
		 * onPostExecute, on the UI thread.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		/**
		 * This dialog is never shown; onPostExecute only dismisses it if it is showing.
		 */
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanComplaint.this);
		private String name = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// The name sent is the box's text at the time the background work starts, untrimmed.
			name = atv_customer.getText().toString();
			exceptionToBeThrown = null;
			String URL_LOCATION = ClassGlobal.base_url + "/get_customers";
			try {
				ServiceHandler sh = new ServiceHandler();
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("salesman_id", salesman_id));
				nameValuePairs.add(new BasicNameValuePair("cust_name", name));
				String jsonStr = sh.makeServiceCall(URL_LOCATION, ServiceHandler.POST, nameValuePairs);
				Log.d("Create Prediction Request: ", "> " + jsonStr);
				if (jsonStr != null) {
					try {
						JSONArray jArray = new JSONArray(jsonStr);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json = jArray.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							// Any missing key throws a JSONException that ends the loop. Rows
							// added before it are kept, and the error toast is still shown.
							map.put("fld_cust_id", json.getString("fld_cust_id"));
							map.put("fld_cust_code",json.getString("fld_cust_code"));
							map.put("fld_cust_name",json.getString("fld_cust_name"));
							map.put("fld_add1", json.getString("fld_add1"));
							map.put("fld_add2", json.getString("fld_add2"));
							map.put("fld_dist",json.getString("fld_dist"));
							map.put("fld_state", json.getString("fld_state"));
							map.put("fld_telephone",json.getString("fld_telephone"));
							map.put("fld_mobile", json.getString("fld_mobile"));
							map.put("fld_email", json.getString("fld_email"));
							map.put("fld_PartyName", json.getString("fld_PartyName"));
							// The area shown in the suggestion comes from the server's
							// fld_landmark.
							map.put("fld_area_name", json.getString("fld_landmark"));
							rows.add(map);
						}
					} 
					catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown=e;
					}
				} 
				else {
					Log.e("JSON Data", "JSON data error!");
					// A null response body is recorded as an error, so the user sees the
					// connection toast.
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} 
			catch (Exception e) {
				exceptionToBeThrown=e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e) {
			} finally {
				dialog = null;
			}
			final Exception e = exceptionToBeThrown;
			if (e != null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}
			// The shared lists are replaced with this lookup's rows, dropping any earlier results.
			atv_customer.setEnabled(true);
			MyArrList_Customer.clear();
			MyArrList_Customer.addAll(rows);
			list_customer.clear();
			for (int i = 0; i < MyArrList_Customer.size(); i++) {
				String str_customer_name = MyArrList_Customer
						.get(i).get("fld_PartyName").toString();
				String str_customer_id = MyArrList_Customer.get(i)
						.get("fld_cust_id").toString();
				String str_customer_code = MyArrList_Customer.get(i)
						.get("fld_cust_code").toString();
				String str_city=MyArrList_Customer.get(i)
						.get("fld_dist").toString();
				String str_area=MyArrList_Customer.get(i)
						.get("fld_area_name").toString();
				// Each suggestion reads "<code>\n<name>\n<area>, <city>". onItemClick finds a row
				// by matching this exact string.
				list_customer.add(str_customer_code+"\n"+str_customer_name  + "\n" + str_area + ", " + str_city);
			}
			if (list_customer.size() > 0) {
				AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
				// These copies keep the listener's lookup stable after later clears of the shared
				// lists, by mFilterTask or by a pick.
				final List<String> shown_customers = new ArrayList<String>(list_customer);
				final ArrayList<HashMap<String, Object>> shown_customer_maps = new ArrayList<HashMap<String, Object>>(MyArrList_Customer);
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActSalesmanComplaint.this, R.layout.custom_drop_down, shown_customers);
				// A threshold of 1 lets the dropdown open as soon as the box holds one character.
				atv_customer.setThreshold(1);
				// After a pick, flag is 1. Results that arrive then are not shown, but the click
				// listener below is still replaced.
				if(flag==0)
				{
					try {
						atv_customer.setAdapter(dataAdapter);
						atv_customer.showDropDown();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped text is looked up in the suggestions this listener was built
						// with, whose order matches shown_customer_maps.
						int index = shown_customers.indexOf(atv_customer.getAdapter().getItem(position).toString());
						if (index < 0) {
							return;
						}
						HashMap<String, Object> customer = shown_customer_maps.get(index);
						// Every value is trimmed. The box text is set to this trimmed name, which
						// is what the submit check compares with.
						cust_name = customer.get("fld_PartyName").toString().trim();
						address = customer.get("fld_add1").toString().trim() + " ,"+ customer.get("fld_add2").toString().trim();
						cust_id = customer.get("fld_cust_id").toString().trim();
						mobile_no = customer.get("fld_mobile").toString().trim();
						phone_no = customer.get("fld_telephone").toString().trim();
						email = customer.get("fld_email").toString().trim();
						city = customer.get("fld_dist").toString().trim();
						atv_customer.setText(cust_name);
						// fetch_invoice reads cust_id from these preferences, so they must be
						// committed before it starts.
						SharedPreferences preferences2 = getSharedPreferences("preferences",MODE_PRIVATE);
						Editor editor2 = preferences2.edit();
						editor2.putString("cust_id", cust_id);
						editor2.putString("cust_name", cust_name);
						editor2.putString("cust_mobile_no", mobile_no);
						editor2.putString("cust_phone_no", phone_no);
						editor2.putString("cust_email", email);
						editor2.putString("cust_city", city);
						editor2.putString("cust_address", address);
						editor2.commit();
						atv_customer.setText(cust_name);
						et_address.setText(address);
						atv_customer.dismissDropDown();
                        // Old invoice rows, checkboxes and selections are removed before the new
                        // customer's invoices load.
                        list_customer.clear();
                        MyArrList_Customer.clear();
                        MyArrList_Invoice.clear();
                        ll_invoice_no.removeAllViews();
                        list_selected_invoice_no.clear();
                        list_selected_invoice_date.clear();
                        // The setText calls above ran the text watcher while flag was still 0,
                        // which scheduled another lookup. Setting flag to 1 here means that
                        // lookup's results are not shown.
                        flag=1;
						if (cd.isConnectingToInternet()) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								new fetch_invoice().executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								new fetch_invoice().execute();
							}
						} else {
							Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
						}
					}
				});
			} 
			else if (e == null) {
				Toast.makeText(getApplicationContext(),"No Such Customer Found..!!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Used for login type "4". It matches fetch_customer_task except that it posts to
	 * /get_customers_assigned_to_salesman and shows no message when nothing matches.
	 */
	class fetch_customer_task_salesman extends AsyncTask<String, Void, String> {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanComplaint.this);
		private String name = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			name = atv_customer.getText().toString();
			exceptionToBeThrown = null;
			String URL_LOCATION;
			URL_LOCATION=ClassGlobal.base_url+"/get_customers_assigned_to_salesman";
			try {
				ServiceHandler sh = new ServiceHandler();
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("salesman_id", salesman_id));
				nameValuePairs.add(new BasicNameValuePair("cust_name", name));
				String jsonStr = sh.makeServiceCall(URL_LOCATION, ServiceHandler.POST, nameValuePairs);
				Log.d("Create Prediction Request: ", "> " + jsonStr);
				if (jsonStr != null) {
					try {
						JSONArray jArray = new JSONArray(jsonStr);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json = jArray.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_cust_id", json.getString("fld_cust_id"));
							map.put("fld_cust_code",json.getString("fld_cust_code"));
							map.put("fld_cust_name",json.getString("fld_cust_name"));
							map.put("fld_add1", json.getString("fld_add1"));
							map.put("fld_add2", json.getString("fld_add2"));
							map.put("fld_dist",json.getString("fld_dist"));
							map.put("fld_state", json.getString("fld_state"));
							map.put("fld_telephone",json.getString("fld_telephone"));
							map.put("fld_mobile", json.getString("fld_mobile"));
							map.put("fld_email", json.getString("fld_email"));
							map.put("fld_PartyName", json.getString("fld_PartyName"));
							map.put("fld_area_name", json.getString("fld_landmark"));
							rows.add(map);
						}
					} 
					catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown=e;
					}
				} 
				else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} 
			catch (Exception e) {
				exceptionToBeThrown=e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			catch (Exception e)
			{
			}
			finally {
				dialog = null;
			}
			final Exception e = exceptionToBeThrown;
			if (e != null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}
			atv_customer.setEnabled(true);
			MyArrList_Customer.clear();
			MyArrList_Customer.addAll(rows);
			list_customer.clear();
			for (int i = 0; i < MyArrList_Customer.size(); i++) {
				String str_customer_name = MyArrList_Customer
						.get(i).get("fld_PartyName").toString();
				String str_customer_id = MyArrList_Customer.get(i)
						.get("fld_cust_id").toString();
				String str_customer_code = MyArrList_Customer.get(i)
						.get("fld_cust_code").toString();
				String str_city=MyArrList_Customer.get(i)
						.get("fld_dist").toString();
				String str_area=MyArrList_Customer.get(i)
						.get("fld_area_name").toString();
				list_customer.add(str_customer_code+"\n"+str_customer_name  + "\n" + str_area + ", " + str_city);
			}
			// With no suggestions nothing is shown at all, unlike the login type "3" task.
			if (list_customer.size() > 0) {
				AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
				final List<String> shown_customers = new ArrayList<String>(list_customer);
				final ArrayList<HashMap<String, Object>> shown_customer_maps = new ArrayList<HashMap<String, Object>>(MyArrList_Customer);
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActSalesmanComplaint.this, R.layout.custom_drop_down, shown_customers);
				atv_customer.setThreshold(1);
				// As in the other customer task, results are shown only while flag is 0, but the
				// click listener is still replaced.
				if(flag==0)
				{
					try {
						atv_customer.setAdapter(dataAdapter);
						atv_customer.showDropDown();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						int index = shown_customers.indexOf(atv_customer.getAdapter().getItem(position).toString());
						if (index < 0) {
							return;
						}
						HashMap<String, Object> customer = shown_customer_maps.get(index);
						cust_name = customer.get("fld_PartyName").toString().trim();
						address = customer.get("fld_add1").toString().trim() + " ,"+ customer.get("fld_add2").toString().trim();
						cust_id = customer.get("fld_cust_id").toString().trim();
						mobile_no = customer.get("fld_mobile").toString().trim();
						phone_no = customer.get("fld_telephone").toString().trim();
						email = customer.get("fld_email").toString().trim();
						city = customer.get("fld_dist").toString().trim();
						atv_customer.setText(cust_name);
						SharedPreferences preferences2 = getSharedPreferences("preferences",MODE_PRIVATE);
						Editor editor2 = preferences2.edit();
						editor2.putString("cust_id", cust_id);
						editor2.putString("cust_name", cust_name);
						editor2.putString("cust_mobile_no", mobile_no);
						editor2.putString("cust_phone_no", phone_no);
						editor2.putString("cust_email", email);
						editor2.putString("cust_city", city);
						editor2.putString("cust_address", address);
						editor2.commit();
						atv_customer.setText(cust_name);
						et_address.setText(address);
						atv_customer.dismissDropDown();
						list_customer.clear();
						MyArrList_Customer.clear();
						MyArrList_Invoice.clear();
						ll_invoice_no.removeAllViews();
						list_selected_invoice_no.clear();
						list_selected_invoice_date.clear();

						// As in the other task, this follows the setText calls, so the lookup they
						// scheduled finds flag at 1 and shows nothing.
						flag=1;
						if (cd.isConnectingToInternet()) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								new fetch_invoice().executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR);
							} else {
								new fetch_invoice().execute();
							}
						} else {
							Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
						}
					}
				});
			} 
		}
	}
   /**
    * Posts the picked customer's id to /get_invoice_no, appends each invoice to MyArrList_Invoice,
    * then adds one checkbox per invoice to ll_invoice_no.
    */
   class fetch_invoice extends AsyncTask<String, Void, String> {
		protected ProgressDialog dialog = new ProgressDialog(ActSalesmanComplaint.this);
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanComplaint.this, "", "Loading, Please wait..", true, true,
					new OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							fetch_invoice.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String invoice_url= ClassGlobal.base_url + "/get_invoice_no";
			SharedPreferences preferencesEmp = getSharedPreferences("preferences",MODE_PRIVATE);
			String str_cust_id;
			// The id comes from the preferences written by onItemClick, not from the cust_id
			// field.
			str_cust_id=preferencesEmp.getString("cust_id", "");
			try {
				ServiceHandler sh = new ServiceHandler();
				List<NameValuePair> nameValuePairs1 = new ArrayList<NameValuePair>();
				nameValuePairs1.add(new BasicNameValuePair("cust_id", str_cust_id));
				String jsonStr1 = sh.makeServiceCall(invoice_url, ServiceHandler.POST, nameValuePairs1);
				Log.d("Create Prediction Request: ", "> " + jsonStr1);
				if (jsonStr1 != null) {
					try {
						JSONArray jsonArray=new JSONArray(jsonStr1);
						JSONArray jArray1 = new JSONArray(jsonStr1);
						int size=jArray1.length();
						for (int i = 0; i < jArray1.length(); i++) {
							JSONObject json = jArray1.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_Prefix", json.getString("fld_Prefix"));
							map.put("fld_InvNo",json.getString("fld_InvNo"));
							map.put("fld_InvDate", json.getString("fld_InvDate"));
							// Rows are added in server order, and checkbox i in onPostExecute
							// shows row i.
							MyArrList_Invoice.add(map);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown=e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			}
			catch (Exception e) {
				exceptionToBeThrown=e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			final Exception e = exceptionToBeThrown;
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e1) {
				;
			} catch (final Exception e1) {
				e1.printStackTrace();
			} finally {
				dialog = null;
			}
			if (e != null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}
			if(MyArrList_Invoice.size()>0)
			{
				final CheckBox[] cb=new CheckBox[MyArrList_Invoice.size()];
				for (int i = 0; i < MyArrList_Invoice.size(); i++) {
					LinearLayout child = new LinearLayout(ActSalesmanComplaint.this);
					// Each checkbox gets its own wrapper layout, added to ll_invoice_no in order.
					child.setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					// fld_InvDate must hold a date part before any space, in three "-" parts, or
					// indexing throws. "yyyy-MM-dd hh:mm:ss" becomes "dd-MM-yyyy" in the label.
					String inv_date = MyArrList_Invoice.get(i).get("fld_InvDate").toString();
					String inv_date_parts[]=inv_date.split(" ");
					String inv_date1=inv_date_parts[0];
					String inv_date2[]=inv_date1.split("-");
					cb[i]=new CheckBox(ActSalesmanComplaint.this);
					cb[i].setTextColor(Color.BLACK);
					// The label is "prefix/number|dd-MM-yyyy". The check listener splits it on "|"
					// into the invoice number and the date.
					cb[i].setText(MyArrList_Invoice.get(i).get("fld_Prefix").toString()+"/"+MyArrList_Invoice.get(i).get("fld_InvNo").toString() + "|"+ inv_date2[2]+"-"+inv_date2[1]+"-"+inv_date2[0]);
					child.addView(cb[i]);
					ll_invoice_no.addView(child);
					// j is a final copy of the loop index, so each listener reads its own
					// checkbox.
					final int j=i;
				cb[i].setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

							 List<String> list_new = new ArrayList<String>();

							// Checking a box removes any earlier entry for that invoice and then
							// appends it, so there are no duplicates and the lists keep check
							// order. Checking A, then B, then unchecking A leaves [B].
							if(cb[j].isChecked())
							{
								// cb_txt keeps the text of whichever box changed last, checked or
								// unchecked.
								cb_txt = cb[j].getText().toString();
								count_cb=count_cb+1;
							    String[] cb_txt_parts=cb_txt.split("\\|");
							    String invoice_no=cb_txt_parts[0];
							    String invoice_date=cb_txt_parts[1];

							    if(list_selected_invoice_no.contains(invoice_no))
								{
									int pos=list_selected_invoice_no.indexOf(invoice_no);
									list_selected_invoice_no.remove(pos);
									list_selected_invoice_date.remove(pos);
									}
									list_selected_invoice_no.add(invoice_no);
									list_selected_invoice_date.add(invoice_date);
								}
							else
							{
								// isActivated reads the view's separate activated state, not its
								// checked state. Only unchecked boxes that are not activated are
								// removed from the lists.
								if(!cb[j].isActivated())
								{
								cb_txt = cb[j].getText().toString();
								count_cb=count_cb-1;
									String[] cb_txt_parts=cb_txt.split("\\|");
									String invoice_no=cb_txt_parts[0];
									if(list_selected_invoice_no.contains(invoice_no))
									{
										int pos=list_selected_invoice_no.indexOf(invoice_no);
										list_selected_invoice_no.remove(pos);
										list_selected_invoice_date.remove(pos);
										}
								}
							}
					}
				});
				}
			} else if (e == null) {
				Toast.makeText(getApplicationContext(), "No Invoice..!!",Toast.LENGTH_SHORT).show();
			}
		}
	}

   /**
    * Posts the complaint to /submit_complaint_from_salesman. On a "success" status it returns to
    * the dashboard for the cached login type; otherwise it shows an error toast.
    */
   class submit_complaint extends AsyncTask<String, Void, String> {
		/**
		 * The dialog cannot be cancelled, so the screen stays blocked until the post finishes.
		 */
		protected ProgressDialog Dialog = new ProgressDialog(ActSalesmanComplaint.this);
		
		/**
		 * Preferences are taken when the task is created in onClick. Every id below is read from
		 * them in doInBackground.
		 */
		SharedPreferences preferences2 = getSharedPreferences("preferences",MODE_PRIVATE);
		private String status = "";
		String invoice_no1 = "", in_no1 = "", invoice_date = "";
		String[] in_no;
        String prefix;
        String[] cb_txt1;String[] cb_txt2;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Dialog.setTitle(getResources().getString(R.string.app_name));
			Dialog.setMessage("Loading. Please wait..");
			Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.setCancelable(false);
			Dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
            try {
                String URL_LOCATION_url = ClassGlobal.base_url+"/submit_complaint_from_salesman";
                String complaint_type = preferences2.getString("complaint_type", "");
                if(!complaint_type.contains("Other")) {
                    if (cb_txt1 != null)
                    {
                        cb_txt1 = cb_txt.split("/");
                        prefix = cb_txt1[0];
                        invoice_no1 = cb_txt1[1];
                        in_no = invoice_no1.split("\\|");
                        in_no1 = in_no[0];
                        cb_txt2 = cb_txt.split("\\|");
                        invoice_date = cb_txt2[1];
                    }
                }
                // These come from the preferences written by the pick and spinner listeners. The
                // salesman id is read from "user_id" again here rather than taken from the
                // activity field.
                String customer_id=preferences2.getString("cust_id", "");
                String complaint_type_id=preferences2.getString("complaint_type_id", "");
                String salesman_id=preferences2.getString("user_id", "");
                String branch_id=preferences2.getString("branch_id", "");
                ServiceHandler sh = new ServiceHandler();
                List<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>();
                // Selected invoices are joined with a trailing "#". For example, "SI/42" and
                // "SI/43" give "SI/42#SI/43#", and the dates are joined the same way in the same
                // order. Both strings are fields and are rebuilt on each submission.
                str_selected_invoice = "";
                str_selected_invoice_date = "";
                for (int i = 0; i < list_selected_invoice_no.size(); i++) {
                    str_selected_invoice += (list_selected_invoice_no.get(i).concat("#"));
                    str_selected_invoice_date += (list_selected_invoice_date.get(i).concat("#"));
                }
                nameValuePairs2.add(new BasicNameValuePair("salesman_id", salesman_id));
                nameValuePairs2.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairs2.add(new BasicNameValuePair("cust_id", customer_id));
                nameValuePairs2.add(new BasicNameValuePair("comp_details", et_comp_details.getText().toString()));
                nameValuePairs2.add(new BasicNameValuePair("complaint_type_id", complaint_type_id));
                nameValuePairs2.add(new BasicNameValuePair("complaint_type", complaint_type));
                // onClick sets today_date before it starts this task.
                nameValuePairs2.add(new BasicNameValuePair("complaint_date", today_date));
                nameValuePairs2.add(new BasicNameValuePair("invoice_no", str_selected_invoice));
                nameValuePairs2.add(new BasicNameValuePair("invoice_date", str_selected_invoice_date));
                nameValuePairs2.add(new BasicNameValuePair("mobile_flag", "android"));

                String myjsonResponse = sh.makeServiceCall(URL_LOCATION_url, ServiceHandler.POST, nameValuePairs2);
                if(myjsonResponse!=null)
                {
                    try {
                        JSONObject jsonObj = new JSONObject(myjsonResponse);
                        // status changes only when the reply is a JSON object with a "status" key.
                        // Any other reply leaves it empty, which leads to the error toast.
                        status = jsonObj.getString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else {
                    Log.e("JSON Data", "JSON data error!");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				Dialog.dismiss();
			} catch (IllegalArgumentException e1) {
				// the activity's window is already gone
			}
			// Only the exact string "success" counts as sent.
			if (status.equals("success")) {
				Toast.makeText(getApplicationContext(),"Complaint Sent Successfully..!!", Toast.LENGTH_SHORT).show();
				// After success this screen stays open unless the login type is "3" or "4".
				if(login_type_1.equals("3"))
				{
					Intent intent = new Intent(ActSalesmanComplaint.this,ActAdminDashboard.class);
					startActivity(intent);
					finish();
				}
				else if(login_type_1.equals("4"))
				{
					Intent intent = new Intent(ActSalesmanComplaint.this,ActSalesmanMainDashboard.class);
					startActivity(intent);
					finish();
				}
				
			}
			else {
				Toast.makeText(getApplicationContext(),"Error While Sending Complaint..!!", Toast.LENGTH_SHORT).show();
			}
		}
	}
   /**
    * This stays 0 until back is pressed. After that, mFilterTask starts no more customer lookups.
    */
   public int flag_asynktask=0;
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the default behaviour of finishing without navigating never
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
   /**
    * The flag is set before navigating, so a lookup already scheduled does nothing. For any login
    * type other than "3" or "4" the screen stays open, but lookups still stop.
    */
   protected void dialogOnBackPress() {
	   flag_asynktask=1;
	   if (login_type_1.equals("3")) {
			Intent intent = new Intent(ActSalesmanComplaint.this,ActAdminDashboard.class);
			startActivity(intent);
			finish();
		} else if (login_type_1.equals("4")) {
			Intent intent = new Intent(this,ActSalesmanMainDashboard.class);
			startActivity(intent);
			finish();
	   }
	}
   /**
    * Text of the invoice checkbox that changed most recently, in the "prefix/number|date" form.
    */
   String cb_txt;
   /**
    * Invoice numbers and dates of the checked boxes, kept in parallel at the same index and in
    * check order.
    */
   private List<String> list_selected_invoice_no = new ArrayList<String>();
   private List<String> list_selected_invoice_date = new ArrayList<String>();
    /**
     * submit_complaint rebuilds both from the lists on each post, and onClick clears them for
     * "Other" types.
     */
    private String str_selected_invoice="",str_selected_invoice_date="";

}
