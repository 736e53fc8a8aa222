/*
 * Lists complaints for the signed-in user, lets admin-type users filter them by customer and
 * status, and lets them resolve a pending complaint with a remark. onCreate builds the screen and
 * starts a fetch_complaint task, which posts to the get_complaint endpoint, parses the JSON array
 * into maps and stores them in the static MyArrList_Complaint that the list adapter reads. Tapping
 * a row copies that row's values into activity fields, which complaint_dialog then shows;
 * resolving calls the Retrofit service and reloads the list. The customer box waits one second,
 * then queries customers whenever the first two typed letters change, and the chosen customer's id
 * feeds the next fetch. The login type stored in shared preferences decides which controls appear
 * and where home and back lead.
 */
package com.peltano.nashik;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.My_AutoCompleteTextView;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.ServiceHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActComplainMaster extends Activity implements OnClickListener 
{	
	EditText etComplaintRemark;
	LinearLayout llRemark;
	TextView tv_complaint_details, tv_complaint_message, tv_invoice_no, tv_invoice_date, tv_complaint_status, tv_resolve_date, tv_complaint_type;
	/**
	 * Remark typed in the details dialog, captured when resolve is tapped and sent by
	 * updateComplain.
	 */
	public String remark = "";
	TextView btn_resolveComplaint,btn_close,txt_header;
	TextView tv_complaint_date;
	Dialog popup_dialog_details;
	ListView complaint_list;
	Button  btn_add_complaint;
	Button btn_view_cart;

	/**
	 * Values of one complaint row, written by the adapter's getView and again by a row click;
	 * complaint_dialog reads them, so they hold whichever row wrote them last.
	 */
	public String customerMobileNo;
	public String complaint_msg;
	public String complaint_date;
	public String complaint_type_id;
	public String complaint_type;
	public String invoice_no;
	public String invoice_date;
	public String complaint_status;
	public String complaint_details;
	public String updated_date;
	public String resolved_date;
	public String complaintId = "";
	LazyImageLoadAdapter_Complaint adapter;
	/**
	 * Login type from shared preferences; "3" routes home and back to the admin dashboard, hides
	 * add-complaint, shows the filter bar and makes the fetch send the chosen customer id.
	 */
	String login_type_1;
	public String up_date,str_complaint_status;

	/**
	 * Static list of row maps, one per complaint, keyed by the JSON field names;
	 * fetch_complaint.onPostExecute replaces it whole and the adapter reads it on every call.
	 */
	public static ArrayList<HashMap<String, Object>> MyArrList_Complaint;
	
	LinearLayout ll_contact_us, ll_about_us, ll_home, llComplaintFilter;
	
	/**
	 * Set by fetch_complaint's background step and checked in onPostExecute; all fetch tasks of
	 * this activity share it.
	 */
	public Exception exceptionToBeThrown;
	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);
	
	/**
	 * partyName holds the two-letter prefix last typed; prevPartyName holds the prefix of the last
	 * successful customer query, so the same prefix is not queried twice.
	 */
	String partyName = "";
	String prevPartyName = "";
	/** The customer lookup's pending search; its thread ends at destroy. */
	private Timer timer = new Timer();
	My_AutoCompleteTextView partyAutocomplete;
	Button btnSearch;
	/**
	 * Id of the customer picked from the dropdown; cleared when the box empties; sent as cust_id
	 * by admin-type fetches.
	 */
	String customerId = "";
	Spinner complaintTypeSpinner;
	/**
	 * Status filter sent as complaintStatus: "0" pending, "1" resolved, "" for all; it starts as
	 * "0" to match the spinner's initial Pending selection.
	 */
	String strComplaintType = "0";

	/**
	 * Taken from the "admin" intent extra; decides whether rows show the mobile number and the
	 * delay marker.
	 */
	Boolean fromAdmin = false;
	ArrayAdapter<String> complaintTypeAdapter;
	ArrayAdapter<Customer> customerArrayAdapter;
	ArrayList<Customer> customerArrayList = new ArrayList<>();
	/**
	 * Lenient Gson accepts slightly malformed JSON from the server.
	 */
	Gson gson = new GsonBuilder().setLenient().create();
	/**
	 * Logs each request and response, bodies included, at warning level under the tag "Retro".
	 */
	HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
	{
		@Override
		public void log(String message) {
			Log.w("Retro", message);
		}
	}).setLevel(HttpLoggingInterceptor.Level.BODY);

	/**
	 * Five-minute connect and read timeouts, so a slow server keeps the progress dialogs up a long
	 * time before onFailure runs.
	 */
	OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(5, TimeUnit.MINUTES)
			.readTimeout(5, TimeUnit.MINUTES)
			.addInterceptor(interceptor)
			.build();

	Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(ClassGlobal.base_url)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build();

	/**
	 * Retrofit service used for the customer lookup and for resolving; the complaint list itself
	 * is loaded through ServiceHandler in fetch_complaint.
	 */
	RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.xml_complain_master);

		// Extras may be absent, in which case fromAdmin stays false.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
		{
			fromAdmin = bundle.getBoolean("admin", false);

		}

		SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type_1 = sharedPreferences.getString("login_type_1", "");

	    txt_header = (TextView) findViewById(R.id.txt_header);
	    txt_header.setText("COMPLAINT (Last 30 days)");
	    btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
	    btn_view_cart.setVisibility(View.GONE);
	
	    llComplaintFilter = findViewById(R.id.llComplaintFilter);
	    partyAutocomplete = findViewById(R.id.partyAutocomplete);
		complaintTypeSpinner = findViewById(R.id.complaintTypeSpinner);
		btnSearch = findViewById(R.id.btnSearch);
		
		ll_contact_us = findViewById(R.id.ll_contact_us);
		ll_about_us = findViewById(R.id.ll_about_us);
		ll_home = findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	    MyArrList_Complaint = new ArrayList<HashMap<String,Object>>();
	    btn_add_complaint = findViewById(R.id.btn_add_complaint);
	    btn_add_complaint.setOnClickListener(this);
	    
	    if(login_type_1.equals("3"))
	    {
	    	btn_add_complaint.setVisibility(View.GONE);
	    	llComplaintFilter.setVisibility(View.VISIBLE);
	    }
	    else
	    {
	    	btn_add_complaint.setVisibility(View.VISIBLE);
	    	llComplaintFilter.setVisibility(View.GONE);
	    }
	    complaint_list = findViewById(R.id.complaint_list);

		// Spinner positions 0 to 2 are All, Pending and Resolved; the search handler maps by text,
		// so the order matters only for setSelection(1) below.
		complaintTypeAdapter = new ArrayAdapter<>(ActComplainMaster.this, R.layout.spinner_dropdown);
		complaintTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
		complaintTypeAdapter.addAll("All");
		complaintTypeAdapter.addAll("Pending");
		complaintTypeAdapter.addAll("Resolved");
		complaintTypeSpinner.setAdapter(complaintTypeAdapter);
		complaintTypeSpinner.setSelected(true);
		// Position 1 is Pending, which matches the initial strComplaintType of "0".
		complaintTypeSpinner.setSelection(1);

		// Starts empty; getCustomers installs a new adapter with each set of results.
		customerArrayAdapter = new ArrayAdapter<Customer>(ActComplainMaster.this, R.layout.spinner_dropdown, customerArrayList);
		customerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
		partyAutocomplete.setThreshold(1);
		partyAutocomplete.setAdapter(customerArrayAdapter);
		// Remembers the picked customer's id; position indexes the current adapter, which
		// getCustomers replaces on each lookup.
		partyAutocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				customerId = customerArrayAdapter.getItem(position).getFld_cust_id();
				partyAutocomplete.performCompletion();
			}
		});
		// DELAY debounces the lookups, so quick typing sends a single query.
		partyAutocomplete.addTextChangedListener(new TextWatcher() {
			private final long DELAY = 1000; // milliseconds

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Emptying the box hides the keyboard and drops the customer filter.
				if (s.length() <= 0)
				{
					ClassGlobal.hideKeyboard(ActComplainMaster.this);
					customerId = "";
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				try
				{
					// Any earlier scheduled lookup is dropped on each edit; a cancelled Timer
					// cannot schedule again, hence the new Timer below.
					timer.cancel();
					partyName = partyAutocomplete.getText().toString().trim();


					// Lookups need at least two characters, and only the first two are sent:
					// "Ramesh" sends "Ra". Typing on to "Ram" keeps "Ra", so no new query runs and
					// the dropdown filters locally; changing to "Rb" queries again after 1000 ms.
					if (partyName.length() > 1)
					{
						partyName = partyAutocomplete.getText().toString().trim().substring(0, 2);
						if (!prevPartyName.equalsIgnoreCase(partyName))
						{
							// first two letters changed: look up customers after a short delay
							timer = new Timer();
							timer.schedule(new TimerTask()
							{
							    @Override
							    public void run()
							    {
							        // partyName is read when the task runs, a second later, so it
							        // reflects the latest edit.
							        if(!partyName.equals(""))
							        {
							            try
										{
											// The timer runs on its own thread, and getCustomers
											// shows a dialog and touches views, so it must run on
											// the UI thread.
											runOnUiThread(new Runnable()
											{
												@Override
												public void run()
												{
													getCustomers();

												}
											});
										}
										catch(Exception e1){
							            	e1.printStackTrace();
										}
							        }
							    }
							}, DELAY);
						}


					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		adapter = new LazyImageLoadAdapter_Complaint(ActComplainMaster.this);

		// Search reads the spinner text and reruns the fetch with the current customerId.
		btnSearch.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				strComplaintType = (String) complaintTypeSpinner.getSelectedItem();

				// For example "Resolved" gives "1", "Pending" gives "0" and "All" gives "".
				strComplaintType = strComplaintType.equalsIgnoreCase("Pending") ? "0": strComplaintType.equalsIgnoreCase("Resolved") ? "1": "";

				// Uses the default serial executor, unlike the startup fetch.
				new fetch_complaint().execute();
			}
		});
	    // The first load runs only when online; otherwise the list stays empty until Search is
	    // pressed.
	    if(connectionDetector.isConnectingToInternet())
		{
			// executeOnExecutor lets this task run in parallel with other AsyncTasks.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new fetch_complaint().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		    else
				new fetch_complaint().execute();
		}
		else 
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View v) 
	{
		// Each navigation finishes this screen, so coming back needs a fresh launch.
		if (v.getId() == R.id.btn_add_complaint) 
		{
			startActivity(new Intent(ActComplainMaster.this, ActSendCompalint.class));
			finish();
		}
		else if(v.getId() == R.id.ll_home)
		{
			// Home leads to the admin or the customer dashboard, by login type.
			startActivity(new Intent(ActComplainMaster.this, login_type_1.equals("3") ? ActAdminDashboard.class : ActCustomerDashboard.class));
			finish();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
			startActivity(new Intent(ActComplainMaster.this, ActAboutUs.class));
			finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
			startActivity(new Intent(ActComplainMaster.this, ActContactUs.class));
			finish();
		}
	}
	
	/**
	 * Builds and shows the details dialog from the row fields last set by a row click;
	 * complaint_Id and complaintStatus come from that click, and the resolve controls appear only
	 * for the admin login type on a pending complaint.
	 */
	private void complaint_dialog(String complaint_Id,final String complaintStatus) 
	{
		popup_dialog_details = new Dialog(ActComplainMaster.this);
		popup_dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup_dialog_details.setContentView(R.layout.xml_popup_complaint);
		// Outside touches don't close it; only the close button or back dismisses it.
		popup_dialog_details.setCanceledOnTouchOutside(false);

		tv_complaint_date = popup_dialog_details.findViewById(R.id.tv_complaint_date);
		tv_complaint_type = popup_dialog_details.findViewById(R.id.tv_order_date);
		tv_invoice_no = popup_dialog_details.findViewById(R.id.tv_invoice_no);
		tv_invoice_date = popup_dialog_details.findViewById(R.id.tv_invoice_date);
		tv_complaint_details = popup_dialog_details.findViewById(R.id.tv_complaint_details);
		tv_resolve_date = popup_dialog_details.findViewById(R.id.tv_resolve_date);
		tv_complaint_message = popup_dialog_details.findViewById(R.id.tv_complaint_message);
		tv_complaint_status = popup_dialog_details.findViewById(R.id.tv_complaint_status);
		btn_close = popup_dialog_details.findViewById(R.id.btn_close);

		btn_resolveComplaint= popup_dialog_details.findViewById(R.id.btn_resolveComplaint);
		etComplaintRemark= popup_dialog_details.findViewById(R.id.etComplaintRemark);
		etComplaintRemark.setScroller(new Scroller(this));
		etComplaintRemark.setVerticalScrollBarEnabled(true);
		etComplaintRemark.setMovementMethod(new ScrollingMovementMethod());
		// While the remark box is touched, its parent may not intercept the gesture, so the box
		// scrolls its own text; ACTION_UP hands control back.
		etComplaintRemark.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (v.getId() == R.id.etComplaintRemark) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
					}
				}
				// Returning false keeps normal EditText handling such as cursor placement and
				// typing.
				return false;
			}
		});
		llRemark= popup_dialog_details.findViewById(R.id.llRemark);
		// "Pending" here is the text the row click derived from status "0".
		if(login_type_1.equals("3")&&complaintStatus.equals("Pending"))
		{
			llRemark.setVisibility(View.VISIBLE);
			btn_resolveComplaint.setVisibility(View.VISIBLE);
		}
		else
		{
			llRemark.setVisibility(View.GONE);
			btn_resolveComplaint.setVisibility(View.GONE);
		}

		tv_complaint_message.setText(complaint_msg);
		tv_complaint_status.setText(complaintStatus);
		// The server value can be the literal text "null", which is shown as "---".
		if(complaint_type.equals("null"))
			tv_complaint_type.setText("---");
		else
			tv_complaint_type.setText(complaint_type);

		// An empty or "0" invoice number shows as "---".
		if(invoice_no.equals("") || invoice_no.equals("0")) 
			tv_invoice_no.setText("---");
		else
			tv_invoice_no.setText(invoice_no);

		// These invoice date placeholder values show as "---".
		if(invoice_date.equals("00-00-0000 00:00:00") || invoice_date.equals("null"))
			tv_invoice_date.setText("---");
		else
			tv_invoice_date.setText(invoice_date);

		tv_complaint_date.setText(complaint_date);
		tv_complaint_details.setText(complaint_details);
		// The row click has already turned a zeroed resolve date into "-".
		tv_resolve_date.setText(resolved_date);
		
		btn_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				popup_dialog_details.dismiss();
			}
		});

		popup_dialog_details.show();
		// The remark is read at tap time; without a connection nothing is sent and the dialog
		// stays open.
		btn_resolveComplaint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				remark=etComplaintRemark.getText().toString();
				if(connectionDetector.isConnectingToInternet())
				{
					updateComplain(popup_dialog_details,complaint_Id);
				}
				else
					Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
				
			}
		});
	}

	/**
	 * Posts complaintId and remark to resolveComplaints; if the body's isResponse() is true it
	 * closes the dialog and reloads the list, otherwise it toasts and leaves the dialog open for
	 * another try.
	 */
	private void updateComplain(Dialog dialog_details, String complaintId)
	{
        try
        {
            HashMap<String, String> data = new HashMap<>();
            data.put("complaintId", complaintId);
            data.put("remark", remark);

            apiService.resolveComplaints(data).enqueue(new Callback<BaseRetroResponse>()
            {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response)
                {
                    try
                    {
                        // A missing response, a missing body and a false flag all count as
                        // failure.
                        if(response != null && response.body() != null && response.body().isResponse())
                        {
                            dialog_details.dismiss();
                            // Reloads with the current strComplaintType so the list shows the new
                            // status.
                            new fetch_complaint().execute();
                            Toast.makeText(getApplicationContext(), "Complaint Updated..!!", Toast.LENGTH_SHORT).show();
                        }
                        else
                            Toast.makeText(getApplicationContext(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t)
                {
                    Toast.makeText(getApplicationContext(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
	}

	/**
	 * Fetches customers matching the typed party name via Retrofit.
	 */
	private void getCustomers()
	{
		// Non-cancelable, so the user waits for the lookup's response or failure.
		final ProgressDialog progressDialog = new ProgressDialog(ActComplainMaster.this);
		progressDialog.setTitle(R.string.app_name);
		progressDialog.setMessage("Loading please wait..");
		progressDialog.setCancelable(false);
		progressDialog.show();

		try
		{
			HashMap<String, String> data = new HashMap<>();
			// Only the two-letter prefix is sent, not the full typed text.
			data.put("cust_name" ,partyName);

			apiService.getCustomers(data).enqueue(new Callback<ArrayList<Customer>>()
			{
				@Override
				public void onResponse(Call<ArrayList<Customer>> call, Response<ArrayList<Customer>> response)
				{
					progressDialog.dismiss();
					try
					{
						// prevPartyName advances only here, so after a failed or empty-bodied
						// lookup the same prefix is queried again on the next qualifying edit.
						if(response.body() != null)
						{
							prevPartyName = partyName;
							// A new list and adapter replace the old ones, so the item-click
							// handler reads from these results.
							customerArrayList = new ArrayList<>();
							customerArrayList.addAll(response.body());
							customerArrayAdapter = new ArrayAdapter<Customer>(ActComplainMaster.this, R.layout.spinner_dropdown, customerArrayList);
							customerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
							partyAutocomplete.setThreshold(1);
							partyAutocomplete.setAdapter(customerArrayAdapter);
							partyAutocomplete.showDropDown();
							// Narrows the fresh results to the full typed text, for example "Ram"
							// within the results for "Ra".
							partyAutocomplete.performFiltering(partyAutocomplete.getText().toString().trim(), 1);
						}
						else
							Toast.makeText(getApplicationContext(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Call<ArrayList<Customer>> call, Throwable t)
				{
					progressDialog.dismiss();
					Toast.makeText(getApplicationContext(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
				}
			});

		}
		catch(Exception e)
		{
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the timer thread so no lookup fires after the screen is gone.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to a dashboard instead of the previous screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the dashboard for the login type and clears the task, so this screen and any below it
	 * are removed.
	 */
	protected void dialogOnBackPress() 
	{
		if(login_type_1.equals("3"))
		{
			Intent intent = new Intent(this, ActAdminDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
		else
		{
			Intent intent = new Intent(this, ActCustomerDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Row adapter over the static MyArrList_Complaint; it keeps no copy, so each replacement of
	 * that list followed by notifyDataSetChanged shows the new rows.
	 */
	public class LazyImageLoadAdapter_Complaint extends BaseAdapter 
	{
		private Activity activity;
		private LayoutInflater inflater = null;
		
		public LazyImageLoadAdapter_Complaint(Activity activity) 
		{
			this.activity = activity;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }
		 
		@Override
		public int getCount() 
		{
			// Size is read live; onCreate sets an empty list before the adapter exists, so it
			// starts at zero.
			return MyArrList_Complaint.size();
		}
		
		/**
		 * Each position is its own view type (see getItemViewType), so the list hands a row back
		 * only a view it built for that same position.
		 */
		@Override
		public int getViewTypeCount() {
			return getCount();
		}

		@Override
		public Object getItem(int position) {
			// The position stands in for the item; rows read their data straight from
			// MyArrList_Complaint.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		/**
		 * Caches a row's views in the view's tag so reuse skips findViewById.
		 */
		public class ViewHolder  
		{
			public LinearLayout tr_complaint;
			public TextView txtCustomerMobileNo, txt_cust_name, txt_comp_date, txt_invoice_number, txt_complaint_status,
					txtPartyName,txtPartyCode,txtAppVersion,tvDelay;
			public TextView txtPartyAddress,txtBranch,tvComplaintNumber;
			TableRow trCustomerMobileNo, trPartyCode, trPartyAddress, trBranch, trComplaintNumber;
		}
		
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			 final ViewHolder holder;
			
			try 
		    {
				// The views, the admin-only rows and the delay marker are set only when inflating;
				// a reused view keeps them.
				if (convertView == null)
				{
					convertView = inflater.inflate(R.layout.list_complaint, null);
	
					holder = new ViewHolder();
					holder.tr_complaint = convertView.findViewById(R.id.tr_complaint);

					holder.trCustomerMobileNo = convertView.findViewById(R.id.trCustomerMobileNo);
					holder.txt_cust_name = convertView.findViewById(R.id.txt_cust_name);
					holder.txt_comp_date = convertView.findViewById(R.id.txt_comp_date);
					holder.txt_invoice_number = convertView.findViewById(R.id.txt_invoice_number);
		       		holder.txt_complaint_status = convertView.findViewById(R.id.txt_complaint_status);
		       		holder.txtCustomerMobileNo = convertView.findViewById(R.id.txtCustomerMobileNo);
		       		holder.txtPartyName = convertView.findViewById(R.id.txtPartyName);
		       		holder.txtPartyCode = convertView.findViewById(R.id.txtPartyCode);
		       		holder.txtAppVersion = convertView.findViewById(R.id.txtAppVersion);
		       		holder.tvDelay = convertView.findViewById(R.id.tvDelay);
					holder.trPartyAddress = convertView.findViewById(R.id.trPartyAddress);
		       		holder.trPartyCode = convertView.findViewById(R.id.trPartyCode);
					holder.txtPartyAddress = convertView.findViewById(R.id.txtPartyAddress);
					holder.trBranch = convertView.findViewById(R.id.trBranch);
					holder.txtBranch = convertView.findViewById(R.id.txtBranch);
					holder.trComplaintNumber = convertView.findViewById(R.id.trComplaintNumber);
					holder.tvComplaintNumber = convertView.findViewById(R.id.tvComplaintNumber);

		       		// Admin views show the customer mobile row.
		       		if (!fromAdmin)
					{
						holder.trCustomerMobileNo.setVisibility(View.GONE);
						holder.tvDelay.setVisibility(View.GONE);
					}
					else
					{
						holder.trCustomerMobileNo.setVisibility(View.VISIBLE);
						// isDelay "1" shows the delay marker; any other value keeps its space but
						// hides it.
						String isDelay = MyArrList_Complaint.get(position).get("isDelay").toString();
						holder.tvDelay.setVisibility(isDelay.equals("1") ? View.VISIBLE : View.INVISIBLE);
					}
	
					// The holder travels with the view, so the else branch can recover it on
					// reuse.
					convertView.setTag(holder);
				}
				else
					holder = (ViewHolder) convertView.getTag();
	
				// Copies this row into the shared activity fields; later rows overwrite them,
				// which is why the row click reads them again.
				complaint_date = MyArrList_Complaint.get(position).get("fld_complaint_date").toString();
				complaint_type_id = MyArrList_Complaint.get(position).get("fld_complaint_type_id").toString();
				complaint_type = MyArrList_Complaint.get(position).get("fld_complaint_type").toString();
				invoice_no = MyArrList_Complaint.get(position).get("fld_invoice_no").toString();
				invoice_date = MyArrList_Complaint.get(position).get("fld_invoice_date").toString();
				complaint_status = MyArrList_Complaint.get(position).get("fld_complaint_status").toString();
				complaint_details = MyArrList_Complaint.get(position).get("fld_complaint_details").toString();
				updated_date = MyArrList_Complaint.get(position).get("fld_updated_date").toString();
				complaint_msg = MyArrList_Complaint.get(position).get("fld_complaint_msg").toString();
				resolved_date = MyArrList_Complaint.get(position).get("fld_resolved_date").toString();
				complaintId = MyArrList_Complaint.get(position).get("fld_complaint_id").toString();
				customerMobileNo = MyArrList_Complaint.get(position).get("fld_mobile").toString();
				holder.txtCustomerMobileNo.setText(customerMobileNo);

				holder.txt_cust_name.setText(MyArrList_Complaint.get(position).get("fld_cust_name").toString());
		       	holder.txtPartyCode.setText(MyArrList_Complaint.get(position).get("fld_cust_code").toString());
		       	holder.txtPartyName.setText(MyArrList_Complaint.get(position).get("fld_PartyName").toString());
				holder.txtBranch.setText(MyArrList_Complaint.get(position).get("fld_branch_name").toString());
				holder.txtPartyAddress.setText(MyArrList_Complaint.get(position).get("partyAddress").toString());
				holder.tvComplaintNumber.setText(MyArrList_Complaint.get(position).get("fld_complaint_no").toString());
				holder.txtAppVersion.setText(MyArrList_Complaint.get(position).get("fld_app_version").toString());

				// Zeroed dates mean not yet updated or resolved; here they are replaced in the
				// fields without being shown.
				if(updated_date.contains("00-00-0000"))
					updated_date = "\tProcessing";
				
				if(resolved_date.contains("00-00-0000"))
					resolved_date = "-";
				
				// Statuses other than "0" and "1" leave whatever text the reused view already had.
				if(complaint_status.equals("1"))
					holder.txt_complaint_status.setText("Resolved");
				else if(complaint_status.equals("0"))
					holder.txt_complaint_status.setText("Pending");
				
				holder.txt_comp_date.setText(complaint_date);
				
				if(invoice_no.equals("") || invoice_no.equals("0"))
					holder.txt_invoice_number.setText("---");
				else
					holder.txt_invoice_number.setText(invoice_no);

				// Tapping the number opens the dialer through setCallListner.
				holder.txtCustomerMobileNo.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						setCallListner(holder.txtCustomerMobileNo.getText().toString());
					}
				});
				
				// position is a final parameter, so the click always refers to this row even after
				// the shared fields change.
				holder.tr_complaint.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						complaint_date = MyArrList_Complaint.get(position).get("fld_complaint_date").toString();
						complaint_type_id = MyArrList_Complaint.get(position).get("fld_complaint_type_id").toString();
						complaint_type = MyArrList_Complaint.get(position).get("fld_complaint_type").toString();
						invoice_no = MyArrList_Complaint.get(position).get("fld_invoice_no").toString();
						invoice_date = MyArrList_Complaint.get(position).get("fld_invoice_date").toString();
						complaint_status = MyArrList_Complaint.get(position).get("fld_complaint_status").toString();
						complaint_details = MyArrList_Complaint.get(position).get("fld_complaint_details").toString();
						updated_date = MyArrList_Complaint.get(position).get("fld_updated_date").toString();
						complaint_msg = MyArrList_Complaint.get(position).get("fld_complaint_msg").toString();
						resolved_date = MyArrList_Complaint.get(position).get("fld_resolved_date").toString();
						complaintId = MyArrList_Complaint.get(position).get("fld_complaint_id").toString();
						customerMobileNo = MyArrList_Complaint.get(position).get("fld_mobile").toString();
						
						if(resolved_date.contains("00-00-0000"))
							resolved_date = "-";
						
						// Any status other than "0" shows as Resolved in the dialog.
						if(complaint_status.equals("0"))
							str_complaint_status = "Pending";
						else
							str_complaint_status = "Resolved";
						
						if(updated_date.contains("00-00-0000"))
							up_date = "-";
						
						show_complaint_details(complaintId,str_complaint_status);
						
					}
					private void show_complaint_details(String complaintId, String str_complaint_status) 
					{
						complaint_dialog(complaintId,str_complaint_status);
					}
				});
		     
	       } catch (Exception e) {
	           e.printStackTrace();
	       }
	       return convertView;
	   }
	}
	
		class fetch_complaint extends AsyncTask<String, Void, String> 
		{
			/**
			 * Loads complaints in the background and swaps them into MyArrList_Complaint;
			 * cancelling the progress dialog cancels the task.
			 */
			protected ProgressDialog dialog = new ProgressDialog(ActComplainMaster.this);
			ArrayList<HashMap<String,Object>> fetchedList;
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				// The dialog is cancelable and its cancel calls cancel(true), so onPostExecute is
				// skipped and the list stays as it was.
				dialog = ProgressDialog.show(ActComplainMaster.this, "", "Loading, Please wait..", true, true,new OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						cancel(true);
					}
				});

				dialog.setCanceledOnTouchOutside(false);
			}
			@Override
			protected String doInBackground(String... arg0) 
			{
				// Cleared first so an error from an earlier run doesn't block this one.
				exceptionToBeThrown = null;

				String url = ClassGlobal.base_url + "get_complaint";
				SharedPreferences sharedPreferencesGet = getSharedPreferences("preferences", MODE_PRIVATE);
				String cid = sharedPreferencesGet.getString("user_id", "");

				try 
				{
					PackageInfo pInfo = ActComplainMaster.this.getPackageManager().getPackageInfo(getPackageName(), 0);
					String version_code = "V. "+ pInfo.versionName;

					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// Admin-type users send the customer chosen in the filter box ("" if none)
					// instead of their own user id.
					if(login_type_1.equals("3"))
						cid = customerId;

					params.add(new BasicNameValuePair("cust_id", cid));
					params.add(new BasicNameValuePair("complaintStatus", strComplaintType));
					// The app version name, prefixed with "V. ", goes with each request.
					params.add(new BasicNameValuePair("version", version_code));

					ServiceHandler jsonParser = new ServiceHandler();
					// Synchronous POST of form pairs; it can run here because doInBackground is
					// off the UI thread.
					String json = jsonParser.makeServiceCall(url, ServiceHandler.POST, params);

					// A null reply leaves fetchedList null, which onPostExecute reports as an
					// error.
					if (json != null) 
					{
						try {
							JSONArray arrData = new JSONArray(json);
							// An empty array gives an empty list, which onPostExecute reports as
							// no complaints.
							if(arrData.length() > 0)
							{
								fetchedList = new ArrayList<HashMap<String,Object>>();
								for(int m =0 ;m<arrData.length();m++)
								{
									JSONObject jsonObject = arrData.getJSONObject(m);
									HashMap<String, Object> map=new HashMap<String, Object>();
										// getString throws JSONException when a key is missing, so
										// one bad row fails the whole fetch instead of being
										// skipped.
										map.put("fld_complaint_date", jsonObject.getString("fld_complaint_date"));
										map.put("fld_invoice_no", jsonObject.getString("fld_invoice_no"));
										map.put("fld_invoice_date", jsonObject.getString("fld_invoice_date"));
										map.put("fld_complaint_status", jsonObject.getString("fld_complaint_status"));
										map.put("fld_complaint_details", jsonObject.getString("fld_complaint_details"));
										map.put("fld_updated_date", jsonObject.getString("fld_updated_date"));
										map.put("fld_complaint_msg", jsonObject.getString("fld_complaint_msg"));
										map.put("fld_resolved_date", jsonObject.getString("fld_resolved_date"));
										map.put("fld_complaint_type_id", jsonObject.getString("fld_complaint_type_id"));
										map.put("fld_complaint_type", jsonObject.getString("fld_complaint_type"));
										map.put("fld_complaint_id", jsonObject.getString("fld_complaint_id"));
										map.put("fld_cust_name", jsonObject.getString("fld_cust_name"));
										map.put("fld_cust_code", jsonObject.getString("fld_cust_code"));
										map.put("fld_PartyName", jsonObject.getString("fld_PartyName"));
										map.put("fld_mobile", jsonObject.getString("fld_mobile"));
										map.put("partyAddress", jsonObject.getString("partyAddress"));
										map.put("fld_branch_name", jsonObject.getString("fld_branch_name"));
										map.put("isDelay", jsonObject.getString("isDelay"));
										map.put("fld_complaint_no", jsonObject.getString("fld_complaint_no"));
										map.put("fld_app_version", jsonObject.getString("fld_app_version"));

										fetchedList.add(map);
								}
							}
							else 
							{
								fetchedList = new ArrayList<HashMap<String,Object>>();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							exceptionToBeThrown = e;
						}
					} 
					else 
					{
						Log.e("JSON Data", "JSON data error!");
					}

				} catch (Exception e) {
					exceptionToBeThrown = e;
				}
				// The result is unused; the outcome travels through fetchedList and
				// exceptionToBeThrown.
				return null;
			}
			@Override
			protected void onPostExecute(String result) 
			{
				super.onPostExecute(result);
				try 
				{
					// Dismiss can throw if the window is gone, hence the catches; dialog is
					// cleared either way.
					if (dialog != null)
		                if (dialog.isShowing()) 
		                {
		                	dialog.dismiss();
		                }
					
				} catch (IllegalArgumentException ex) {
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dialog = null;
				}
				
				// On error the previous list stays on screen.
				if (exceptionToBeThrown != null || fetchedList == null)
				{
					Toast.makeText(ActComplainMaster.this, "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
					return;
				}
				// fetchedList replaces the shared list only on success.
				MyArrList_Complaint = fetchedList;
				if (MyArrList_Complaint.size() > 0) 
				{
					// The adapter is attached on the first non-empty result; later loads attach it
					// again.
					complaint_list.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} else 
				{
					// Empty results clear the rows so older complaints don't stay on screen.
					MyArrList_Complaint = new ArrayList<HashMap<String, Object>>();
					adapter.notifyDataSetChanged();
					Toast.makeText(ActComplainMaster.this, "No Complaints Found.!", Toast.LENGTH_SHORT).show();
				}
			}
		}

		/**
		 * Opens the phone dialer with the number filled in; ACTION_DIAL does not place the call,
		 * and any failure to start it shows "Unable To Call.!".
		 */
		public void setCallListner(String number)
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + number));
				if (!Intent.ACTION_DIAL.equals(intent.getAction()) && ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=  PackageManager.PERMISSION_GRANTED)
				{
					Toast.makeText(ActComplainMaster.this, "Unable To Call.!", Toast.LENGTH_LONG).show();
					return;
				}
				startActivity(intent);
			}
			catch (Exception e)
			{
				Toast.makeText(ActComplainMaster.this, "Unable To Call.!", Toast.LENGTH_LONG).show();
			}
		}
}
