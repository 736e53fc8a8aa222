/*
 * Lets a logged-in admin or salesman search customers by name, pick one, and send a feedback
 * message about that customer to the server. Typing in the customer box schedules mFilterTask one
 * second after the last edit. That task starts the admin or salesman fetch task, chosen by the
 * stored login type, which POSTs the text, turns the JSON array reply into rows and labels, and
 * shows them in the dropdown. Picking a row copies the customer's details into the form and into
 * shared preferences, while flag and picked_cust_name record that a pick was made. Submitting
 * checks the form, then submit_feedback reads the saved customer back from preferences and posts
 * it with the message; footer links and the back key leave for other screens.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
 * Implements OnClickListener itself, so one onClick serves the submit button and the three footer
 * links, told apart by view id.
 */
public class ActSalesmanFeedback extends Activity implements View.OnClickListener{

	private EditText et_city,et_email_id,et_mobile_no,et_message,et_phone_no,et_address;
	private Button btn_submit_feedback;
	private Spinner spinner_branch;
	private AutoCompleteTextView atv_customer;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private TextView txt_header;
	private ClassDatabaseHandler db_1;
	/**
	 * Rows from the latest customer fetch, one map per customer keyed by field name. The field is
	 * static, but each onCreate replaces it with a new list. Its order matches list_customer, and
	 * the item click relies on that.
	 */
	public static ArrayList<HashMap<String, Object>> MyArrList_Customer;
	/**
	 * Error from the last customer fetch, shared by both fetch tasks: each doInBackground resets
	 * it to null and sets it on failure, and onPostExecute shows a toast when it is set.
	 */
	public Exception exceptionToBeThrown;
	/**
	 * Login type read from preferences in onCreate. "3" selects the admin dashboard and admin
	 * customer search, "4" the salesman ones, and any other value matches neither branch.
	 */
	private String login_type_1;
	/**
	 * Checked before each customer search and before submitting.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	
    final List<String> MyArrList_Branches = new ArrayList<String>(); 
    final List<String> MyArrList_Branches_id = new ArrayList<String>();
	/**
	 * Dropdown labels, one per entry of MyArrList_Customer and in the same order; the adapter is
	 * built over this list.
	 */
	private static List<String> list_customer = new java.util.ArrayList<String>();
	InputStream is=null;
	String result = null;
	private String branch_position,salesman_id;
	/**
	 * Party name of the customer last picked from the dropdown. It stays empty until a pick, so
	 * submit is refused until then.
	 */
	private String picked_cust_name = "";
	int flag=0;
	/**
	 * Created with the activity on the main thread, so mFilterTask runs there and can start
	 * AsyncTasks and show toasts.
	 */
	public Handler mHandler = new Handler();
	/**
	 * Set to 1 only by dialogOnBackPress; once set, mFilterTask no longer starts fetch tasks.
	 */
	public int flag_asynktask=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_feedback);

		// Both preference reads use the same "preferences" file that the item click later writes
		// the picked customer into and submit_feedback reads from.
		SharedPreferences login_pref = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type_1 = login_pref.getString("login_type_1", "");
		// A fresh list on each creation, so rows from an earlier instance of the screen are not
		// reused.
		MyArrList_Customer = new ArrayList<HashMap<String, Object>>();
		txt_header= (TextView)findViewById(R.id.txt_header);
		txt_header.setText("Feedback");
		
		SharedPreferences salesman_pref = getSharedPreferences("preferences", MODE_PRIVATE);
		salesman_id = salesman_pref.getString("user_id", "");
		
		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
	
	//Footer Links Click
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		btn_submit_feedback=(Button)findViewById(R.id.btn_submit_feedback);
		btn_submit_feedback.setOnClickListener(this);
		
		atv_customer=(AutoCompleteTextView)findViewById(R.id.atv_customer);
		et_city=(EditText)findViewById(R.id.et_city);
		et_email_id=(EditText)findViewById(R.id.et_email_id);
		et_mobile_no=(EditText)findViewById(R.id.et_mobile_no);
		et_message=(EditText)findViewById(R.id.et_message);

		// Debounces the search: each edit cancels any pending mFilterTask and posts a new one 1000
		// ms later. Typing "abc" quickly therefore sends one request for "abc" rather than three.
		atv_customer.addTextChangedListener(new TextWatcher() {
			private int cust_len;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				Editable editable = atv_customer.getText();
				cust_len = editable.toString().trim().length();
				// flag is 0 while the user is typing and 1 after a customer has been picked from
				// the dropdown, until the text is edited again.
				if(flag==0){
					if(cust_len>0){
						mHandler.removeCallbacks(mFilterTask);
						mHandler.postDelayed(mFilterTask, 1000);
					}else{
						// Emptying the box drops the old results and cancels a pending search, so
						// no request is sent for an empty name.
						MyArrList_Customer.clear();
						list_customer.clear();
						mHandler.removeCallbacks(mFilterTask);
					}
				}
				else if(flag==1){
					// Any edit after a pick, with or without a key event, starts searching again.
					flag=0;
					mHandler.removeCallbacks(mFilterTask);
					if(cust_len>0)
						mHandler.postDelayed(mFilterTask, 1000);
				}

				// A new key listener replaces the previous one after every edit. It reacts only
				// while the dropdown is closed, and it returns false so the text view still
				// handles the key normally.
				atv_customer.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						if (atv_customer.isPopupShowing()) {
							return false;
						}
						
						// A key press with the dropdown closed clears results, resets flag to 0
						// and restarts the search the same way an edit does.
						MyArrList_Customer.clear();
						list_customer.clear();

						Editable editable = atv_customer.getText();
						cust_len = editable.toString().trim().length();
						flag=0;
						if(cust_len==0){
							MyArrList_Customer.clear();
							
							mHandler.removeCallbacks(mFilterTask);
							// With an empty box the soft keyboard is hidden instead of searching.
							View view = getCurrentFocus();
							if (view != null) {
								InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
							}
						}else{
							MyArrList_Customer.clear();
							mHandler.removeCallbacks(mFilterTask);
							mHandler.postDelayed(mFilterTask, 1000);
						}
						return false;
					}
				});
			}
		});
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_submit_feedback){
			// The text must match the customer last picked from the dropdown on this screen. The
			// customer data actually sent is what that pick saved to preferences.
			if(atv_customer.getText().toString().trim().length()==0 || !atv_customer.getText().toString().trim().equals(picked_cust_name)){
				Toast.makeText(getApplicationContext(), "Please select customer..!!", Toast.LENGTH_SHORT).show();
			}
			else if(et_message.getText().toString().trim().length()==0){
				// The message only needs to be non-blank; onPreExecute reads it again and sends it
				// untrimmed.
				Toast.makeText(getApplicationContext(), "Please Enter Message..!!", Toast.LENGTH_SHORT).show();
			}
			else if(cd.isConnectingToInternet()){
				// executeOnExecutor, available from API 11, runs the task on the thread pool
				// instead of the default serial executor, so it does not wait behind a customer
				// fetch; older versions use execute().
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new submit_feedback().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					new submit_feedback().execute();
				}
			}
			else{
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			}
		}
		else if (v.getId() == R.id.ll_home) 
		{
						
			// Home goes to the dashboard for the login type and closes this screen; for any other
			// type the tap does nothing.
			if (login_type_1.equals("3")) {
				Intent act_intent_01 = new Intent(ActSalesmanFeedback.this, ActAdminDashboard.class);
				startActivity(act_intent_01);
				finish();
			}
			else if (login_type_1.equals("4")) {
				Intent act_intent_04 = new Intent(ActSalesmanFeedback.this, ActSalesmanMainDashboard.class);
				startActivity(act_intent_04);
				finish();
			}

		}
		else if (v.getId() == R.id.ll_about_us) 
		{
			// The about and contact screens also finish this one, so it is removed from the back
			// stack.
			Intent act_intent_02 = new Intent(ActSalesmanFeedback.this, ActAboutUs.class);
			startActivity(act_intent_02);
			finish();

		}
		else if (v.getId() == R.id.ll_contact_us) 
		{
			Intent act_intent_03 = new Intent(ActSalesmanFeedback.this, ActContactUs.class);
			startActivity(act_intent_03);
			finish();

		}
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and routed through dialogOnBackPress instead of the default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	dialogOnBackPress();
        	return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
    protected void dialogOnBackPress()
	{
    	// The flag is set before any navigation. If login_type_1 matches neither value, it is
    	// still set and the screen stays open, but later searches no longer fetch.
    	flag_asynktask=1;

		if (login_type_1.equals("3")) {
			Intent act_intent_01 = new Intent(ActSalesmanFeedback.this, ActAdminDashboard.class);
			startActivity(act_intent_01);
			finish();
		}
		else if (login_type_1.equals("4")) {
			Intent act_intent_04 = new Intent(ActSalesmanFeedback.this, ActSalesmanMainDashboard.class);
			startActivity(act_intent_04);
			finish();
		}
	}
    
/**
 * Runs on the main thread once the one-second delay ends. Old results are cleared only when
 * online; offline, a toast is shown and the previous rows stay.
 */
private Runnable mFilterTask = new Runnable() {
	  
	  public void run() {
	   if(cd.isConnectingToInternet())
		{
		   	MyArrList_Customer.clear();
			list_customer.clear();

			if(login_type_1.equals("3")){
				if(flag_asynktask==0){
				new fetch_customer_task_admin().execute();
				}
			}else if(login_type_1.equals("4")){
				if(flag_asynktask==0){
				// Only the salesman task is kept in a field; the admin task is started without a
				// reference.
				customer_task_salesman = new fetch_customer_task_salesman();
				customer_task_salesman.execute();
				}
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(),"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
	  }
	};

	fetch_customer_task_salesman customer_task_salesman;

	/**
	 * Salesman search: posts the logged-in user id and the typed name to the assigned-customers
	 * endpoint and parses the reply in the background. The results are then published to the
	 * shared lists and the dropdown on the main thread.
	 */
	class fetch_customer_task_salesman extends AsyncTask<String, Void, String> {
		/**
		 * Rows are built in this task's own list and copied into MyArrList_Customer only in
		 * onPostExecute, so the background thread does not change the shared list.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// The whole current text is sent untrimmed as the name filter.
			String customer_name = atv_customer.getText().toString();
			// Reset before each request so an error from a previous search does not carry over.
			exceptionToBeThrown = null;
			
			try {
				String url= ClassGlobal.base_url + "/get_customers_assigned_to_salesman";
				
				List<NameValuePair> send_cust_data = new ArrayList<NameValuePair>();
				send_cust_data.add(new BasicNameValuePair("salesman_id",salesman_id));
				send_cust_data.add(new BasicNameValuePair("cust_name",customer_name));

				ServiceHandler sh = new ServiceHandler();

				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,
						send_cust_data);

				if (jsonStr != null) {
					try {
						// The reply must be a JSON array of customer objects; a JSON object or
						// other text ends in JSONException.
						JSONArray jArr_cust = new JSONArray(jsonStr);
						for (int i = 0; i < jArr_cust.length(); i++) {
							JSONObject jsonobj = jArr_cust.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();
							
							// getString throws if any key is missing, which ends the loop; rows
							// already added are still shown, together with the error toast.
							map.put("fld_cust_id", jsonobj.getString("fld_cust_id"));
							map.put("fld_cust_code", jsonobj.getString("fld_cust_code"));
							map.put("fld_cust_name", jsonobj.getString("fld_cust_name"));
							map.put("fld_add1", jsonobj.getString("fld_add1"));
							map.put("fld_add2", jsonobj.getString("fld_add2"));
							map.put("fld_dist", jsonobj.getString("fld_dist"));
							map.put("fld_state", jsonobj.getString("fld_state"));
							map.put("fld_telephone", jsonobj.getString("fld_telephone"));
							map.put("fld_mobile", jsonobj.getString("fld_mobile"));
							map.put("fld_email", jsonobj.getString("fld_email"));
							map.put("fld_PartyName", jsonobj.getString("fld_PartyName"));
							// fld_area_name is filled from the reply's fld_landmark key and is
							// only used in the dropdown label.
							map.put("fld_area_name", jsonobj.getString("fld_landmark"));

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
				{
					// A null response is a failure. The list stays empty, and onPostExecute
					// reports it as a connection problem.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			}catch (Exception ex) {
				exceptionToBeThrown = ex;
			}
			// The return value is unused; the outcome reaches onPostExecute through rows and
			// exceptionToBeThrown.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Any failure, including a malformed JSON reply, shows the same connection message.
			if(exceptionToBeThrown!=null)
			{
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}
			atv_customer.setEnabled(true);
			MyArrList_Customer.clear();
			// Results replace the old rows even after an error, so a failed search leaves the list
			// empty or partly filled.
			MyArrList_Customer.addAll(rows);
			list_customer.clear();
			for (int i = 0; i < MyArrList_Customer.size(); i++) 
			{
			
				String fld_cust_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
				String fld_cust_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
				String fld_cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();	
				String fld_dist = MyArrList_Customer.get(i).get("fld_dist").toString();	
				String fld_area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();	

				// Label example: code C01, party name ABC Stores, landmark Station Road and
				// district City give "C01\nABC Stores\nStation Road, City", shown as three lines
				// in the dropdown.
				list_customer.add(fld_cust_code+"\n"+fld_cust_name+"\n"+fld_area_name+", "+fld_dist);
				
			}
			if(list_customer.size()>0){
				AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActSalesmanFeedback.this, R.layout.custom_drop_down,list_customer);
				// Threshold 1 lets the view filter the dropdown from the first typed character.
				atv_customer.setThreshold(1);
						
				// The adapter is swapped and the dropdown shown only while flag is 0; errors while
				// showing are printed and otherwise ignored.
				if(flag==0){
				try {
					 atv_customer.setAdapter(adapter);
					 atv_customer.showDropDown();
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
				// arg2 is a row of the drop-down, which may be filtered; its label is looked up in
				// list_customer, built from MyArrList_Customer in the same order, one label per entry.
				atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
					{
						arg2 = list_customer.indexOf(atv_customer.getAdapter().getItem(arg2));
						// The label is matched by equality, so customers with identical labels all
						// resolve to the first such row.
						String partyname=MyArrList_Customer.get(arg2).get("fld_PartyName").toString().trim();
						atv_customer.setText(partyname);

						String mobileno=MyArrList_Customer.get(arg2).get("fld_mobile").toString().trim();
						String email=MyArrList_Customer.get(arg2).get("fld_email").toString().trim();
						String city=MyArrList_Customer.get(arg2).get("fld_dist").toString().trim();
						String cust_id=MyArrList_Customer.get(arg2).get("fld_cust_id").toString().trim();

						// These keys are the only source submit_feedback uses for the customer.
						// commit writes them synchronously, so they are stored before the click
						// handler returns.
						SharedPreferences pref_cust = getSharedPreferences("preferences",MODE_PRIVATE);
						SharedPreferences.Editor editor_cust = pref_cust.edit();
						editor_cust.putString("cust_id", cust_id);
						editor_cust.putString("cust_name", partyname);
						editor_cust.putString("cust_mobile_no",mobileno);
						editor_cust.putString("cust_email", email);
						editor_cust.putString("cust_city", city);

					    editor_cust.commit(); 
					    
					    atv_customer.setText(partyname);
					    // The form fields only display the details; submit sends the saved
					    // preference values, not these texts.
					    et_city.setText(city);
					    et_email_id.setText(email);
					    et_mobile_no.setText(mobileno);
					    
						atv_customer.dismissDropDown();
						MyArrList_Customer.clear();
						picked_cust_name = partyname;
						// Set after the setText calls, so the search they queued does not reopen
						// the dropdown; the next edit sets it back to 0.
						flag=1;
					}
				});
			}
			else if (exceptionToBeThrown == null) {
				// Reached only when the fetch succeeded and returned an empty array.
				Toast.makeText(getApplicationContext(), "No Such Customer Found..!!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Admin search. It matches the salesman task except for the general customer endpoint, a debug
	 * log of the raw reply, clearing list_customer on a pick, and showing no message when nothing
	 * matches.
	 */
	class fetch_customer_task_admin extends AsyncTask<String, Void, String> {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Same request body as the salesman search, including the logged-in user id as
			// salesman_id.
			String customer_name = atv_customer.getText().toString();
			exceptionToBeThrown = null;
			
			try {
				String url= ClassGlobal.base_url + "/get_customers";
				
				List<NameValuePair> send_cust_data = new ArrayList<NameValuePair>();
				send_cust_data.add(new BasicNameValuePair("salesman_id",salesman_id));
				send_cust_data.add(new BasicNameValuePair("cust_name",customer_name));

				ServiceHandler sh = new ServiceHandler();

				// Making a request to url and getting response
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,
						send_cust_data);
				Log.d("Create Prediction Request: ", "> " + jsonStr);

				if (jsonStr != null) {
					try {
						JSONArray jArr_cust = new JSONArray(jsonStr);
						for (int i = 0; i < jArr_cust.length(); i++) {
							JSONObject jsonobj = jArr_cust.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();
							
							map.put("fld_cust_id", jsonobj.getString("fld_cust_id"));
							map.put("fld_cust_code", jsonobj.getString("fld_cust_code"));
							map.put("fld_cust_name", jsonobj.getString("fld_cust_name"));
							map.put("fld_add1", jsonobj.getString("fld_add1"));
							map.put("fld_add2", jsonobj.getString("fld_add2"));
							map.put("fld_dist", jsonobj.getString("fld_dist"));
							map.put("fld_state", jsonobj.getString("fld_state"));
							map.put("fld_telephone", jsonobj.getString("fld_telephone"));
							map.put("fld_mobile", jsonobj.getString("fld_mobile"));
							map.put("fld_email", jsonobj.getString("fld_email"));
							map.put("fld_PartyName", jsonobj.getString("fld_PartyName"));
							map.put("fld_area_name", jsonobj.getString("fld_landmark"));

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
				{
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			}catch (Exception ex) {
				exceptionToBeThrown = ex;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(exceptionToBeThrown!=null)
			{
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}
			atv_customer.setEnabled(true);
			MyArrList_Customer.clear();
			MyArrList_Customer.addAll(rows);
			list_customer.clear();
			for (int i = 0; i < MyArrList_Customer.size(); i++) 
			{
			
				String fld_cust_name = MyArrList_Customer.get(i).get("fld_PartyName").toString();
				String fld_cust_id = MyArrList_Customer.get(i).get("fld_cust_id").toString();
				String fld_cust_code = MyArrList_Customer.get(i).get("fld_cust_code").toString();	
				String fld_dist = MyArrList_Customer.get(i).get("fld_dist").toString();	
				String fld_area_name = MyArrList_Customer.get(i).get("fld_area_name").toString();	

				list_customer.add(fld_cust_code+"\n"+fld_cust_name+"\n"+fld_area_name+", "+fld_dist);
			}
			
			if(list_customer.size()>0){
				AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActSalesmanFeedback.this, R.layout.custom_drop_down,list_customer);
				atv_customer.setThreshold(1);
						
				if(flag==0){
				try {
					 atv_customer.setAdapter(adapter);
					 atv_customer.showDropDown();
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			}
				atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
					{
						// Same label-to-row lookup as in the salesman task, resolving a filtered
						// dropdown position to the matching row.
						arg2 = list_customer.indexOf(atv_customer.getAdapter().getItem(arg2));
						String partyname=MyArrList_Customer.get(arg2).get("fld_PartyName").toString().trim();
						String mobileno=MyArrList_Customer.get(arg2).get("fld_mobile").toString().trim();
						String email=MyArrList_Customer.get(arg2).get("fld_email").toString().trim();
						String city=MyArrList_Customer.get(arg2).get("fld_dist").toString().trim();
						String cust_id=MyArrList_Customer.get(arg2).get("fld_cust_id").toString().trim();
						atv_customer.setText(partyname);

	   				    SharedPreferences pref_cust = getSharedPreferences("preferences",MODE_PRIVATE);
						SharedPreferences.Editor editor_cust = pref_cust.edit();
						editor_cust.putString("cust_id", cust_id);
						editor_cust.putString("cust_name", partyname);
						editor_cust.putString("cust_mobile_no",mobileno);
						editor_cust.putString("cust_email", email);
						editor_cust.putString("cust_city", city);
					    editor_cust.commit(); 

						atv_customer.setText(partyname);
					    et_city.setText(city);
					    et_email_id.setText(email);
					    et_mobile_no.setText(mobileno);
					    
						atv_customer.dismissDropDown();
						// Unlike the salesman task, the labels are cleared along with the rows.
						list_customer.clear();
						MyArrList_Customer.clear();
						picked_cust_name = partyname;
						flag=1;
					}
				});
			}
		}
	}
	
	/**
	 * Sends the feedback. The message is read on the main thread, then posted with the saved
	 * customer in the background under a blocking progress dialog. The outcome is reported
	 * afterwards, and on success the screen returns to the dashboard.
	 */
	class submit_feedback extends AsyncTask<String, Void, String> 
    {
    	protected ProgressDialog Dialog = new ProgressDialog(ActSalesmanFeedback.this);
    	/**
    	 * Stays empty unless the server replies with a readable status, so a null reply, parse
    	 * error or exception counts as an error in onPostExecute.
    	 */
    	String login_status="";
    	private String message,cust_id="";
	
    	@Override 
    	protected void onPreExecute()
    	{
    		super.onPreExecute();

    		// The message is read here on the main thread, before doInBackground runs.
    		message = et_message.getText().toString();
    		
    		Dialog.setTitle(getResources().getString(R.string.app_name));
    		Dialog.setMessage("Loading. Please wait..");
    		Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    		Dialog.setCanceledOnTouchOutside(false);
    		// The user cannot dismiss the dialog, so submit cannot be pressed again until the
    		// request ends.
    		Dialog.setCancelable(false);
    		Dialog.show();
    	}
    
    	@Override
    	protected String doInBackground(String... params) {	
    		try {

    			String url_login = ClassGlobal.base_url + "/submit_salesman_feedback";

    			SharedPreferences pref_cust = getSharedPreferences("preferences",MODE_PRIVATE);
    			// The cust_id parameter carries the logged-in user's id, while feedback_for
    			// carries the picked customer's id saved by the item click.
    			cust_id=pref_cust.getString("user_id", "");
    			String  feedback_for_id=pref_cust.getString("cust_id", "");
    			String  full_name=pref_cust.getString("cust_name", "");
    			String  city=pref_cust.getString("cust_city", "");
    			String  mob_no=pref_cust.getString("cust_mobile_no", "");
    			String  email=pref_cust.getString("cust_email", "");

    			List<NameValuePair> submit_feedback = new ArrayList<NameValuePair>();
    			submit_feedback.add(new BasicNameValuePair("cust_id", cust_id));
    			submit_feedback.add(new BasicNameValuePair("feedback_for",feedback_for_id));
    			submit_feedback.add(new BasicNameValuePair("full_name",full_name));
    			submit_feedback.add(new BasicNameValuePair("city",city));
    			submit_feedback.add(new BasicNameValuePair("mob_no",mob_no));
    			submit_feedback.add(new BasicNameValuePair("email", email));
    			submit_feedback.add(new BasicNameValuePair("message", message));
				// Marks the submission as coming from the Android app.
				submit_feedback.add(new BasicNameValuePair("mobile_flag", "android"));

    			ServiceHandler sh = new ServiceHandler();

    			// Making a request to url and getting response
    			String jsonStr = sh.makeServiceCall(url_login,ServiceHandler.POST, submit_feedback);

    			if (jsonStr != null) 
    			{
    				try 
    				{ 
    					JSONObject jsonObj = new JSONObject(jsonStr);
    					// Only the status field is read; onPostExecute accepts just the value
    					// "success".
    					login_status = jsonObj.getString("status");
    				} 
    				catch (JSONException e1) 
    				{
    					e1.printStackTrace();
    				}
    			} 
    			else
    			{
    				Log.e("JSON Data", "JSON data error!");
    			}

    		} catch (Exception e) {
    			e.printStackTrace();
    		}

    		return null;
    	}

    	@Override
    	protected void onPostExecute(String result) 
    	{
    		super.onPostExecute(result);
    		try {
    			Dialog.dismiss();
    		} catch (IllegalArgumentException e) {
    			// the activity's window is already gone
    		}
    		
    		// Any other status lands in the error branch, and the form stays filled for another
    		// try.
    		if(login_status.equals("success"))
    		{  
    			Toast.makeText(getApplicationContext(), "Feedback Sent Successfully..!!", Toast.LENGTH_SHORT).show();
    			
    			// On success the screen is replaced by the dashboard for the login type.
    			if (login_type_1.equals("3")) {
	    			Intent act_intent_01 = new Intent(ActSalesmanFeedback.this, ActAdminDashboard.class);
	    			startActivity(act_intent_01);
	    			finish();
    			}
    			else if (login_type_1.equals("4")) {
	    			Intent act_intent_04 = new Intent(ActSalesmanFeedback.this, ActSalesmanMainDashboard.class);
	    			startActivity(act_intent_04);
	    			finish();
    			}
    			
    		}
    		else
    		{  
    			Toast.makeText(getApplicationContext(), "Error while Sending Feedback..!!", Toast.LENGTH_SHORT).show();

    		}
        }
    }

}
