/*
 * Collects a request for a quote (contact details, customer type, quantity, message and one or
 * more product rows) and posts it to the server's send_request_quote_mail endpoint. onCreate calls
 * init, which wires the form and, when online, starts country_task to fill the country
 * autocomplete; init_table_layout then builds the first product row, prefilled from the launching
 * intent's product_name. Typing in a product row schedules fetch_product_task_by_product after a
 * one-second pause. That task searches the local tbl_product table and turns the row into an
 * autocomplete. Picks in the country and product dropdowns are saved to the "preferences"
 * SharedPreferences as country_id and pName_id_l, and onClick reads country_id back when
 * validating a send. The ll_home, ll_about_us and ll_contact_us views open other screens and
 * finish this one.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ClassGetJsonUrl;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * The activity is the click listener for the send and reset buttons and the three navigation
 * views, and onClick dispatches on the view id.
 */
public class ActQuoteRequest extends Activity implements OnClickListener 
{	
	private Button btn_send,btn_reset;
	private AutoCompleteTextView et_product_name,atv_country;
	private Spinner spinner_type;
	Spinner spinner_branch;
	private EditText et_quantity,et_msg,et_mobile_no,et_email,et_organisation,et_name,et_city;
	private TableLayout tl_products;

	private String product_name;
	private TextView txt_header,txt_no;
	private EditText txt_margin1,txt_margin2,txt_margin3,txt_margin4;
	
	private SQLiteDatabase database;
	private ClassDatabaseHandler dbHelper;

	/**
	 * click counts the rows built so far and offsets their view ids: row n gets 2000+n for txt_no,
	 * 2100+n for the product field, 2200+n for add and 2300+n for delete. tblcnt holds the row
	 * count of the last product query.
	 */
	private int vstart,vlimit,j_rr = 0,click = 0,tblcnt;
	private ImageView img_add,img_delete;

	private int type;

	private String fld_ItemDetailId,product_id,prod_code;
	/**
	 * Indexed by row number, these hold each row's add and delete button ids. Deleting a row sets
	 * both of its entries to 0, so the nonzero entries of iarrayadd are the rows still shown, in
	 * build order.
	 */
	private int[] iarrayadd = new int[100];
	private int[] iarraydelete = new int[100];
	/**
	 * Holds one field per visible row. mail_send joins the text of every field here, and a row's
	 * delete handler removes that row's field.
	 */
	private List<TextView> list_sr_no = new ArrayList<TextView>();
	private List<EditText> list_product_name = new ArrayList<EditText>();

 	/**
 	 * Hold the search results for the row being typed in. Each list2_p_name entry is "name,id" and
 	 * sits at the same index as its name in list_p_name.
 	 */
 	private ArrayList<String> list_p_name,list2_p_name;
	
	/**
	 * Counts the product rows on screen. Adding a row increments it; deleting decrements it but
	 * never takes it below one.
	 */
	private int j = 0;
	/**
	 * Set by the branch and country tasks when a step of their background work throws;
	 * country_task's onPostExecute shows an error toast when it is set.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Rebuilt by the delete handler from the nonzero iarrayadd entries, so its last element is the
	 * add button of the newest remaining row.
	 */
	ArrayList<Integer> arrayAdd = new ArrayList<Integer>();
	ArrayList<Integer> arrayDelete = new ArrayList<Integer>();

	/**
	 * Checked before country_task and mail_send start, so neither starts offline.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * Holds the "status" string from the send response; mail_send empties it at the start of each
	 * run.
	 */
	private String mail_status = "";
	// Regular Expression
    String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * The spinner position is sent as customer_type. Index 0 is the prompt, which onClick rejects,
	 * and "Doctor" goes out as 1.
	 */
	String[] arr_type =	{
			"-- Select Type --","Doctor","Patient","Retailer","Exporter","Other"
	};

	/**
	 * Snapshot of the form taken by onClick just before mail_send starts; the background work
	 * reads these fields rather than the views.
	 */
	private String name,city,country,mobile_no,email,organisation,quantity,msg,country_id,search_login;

	/**
	 * Static, and replaced on each country_task run. list_country holds the names and
	 * list_country2 holds "name,id" at the same index, which the country dropdown click uses to
	 * find the id.
	 */
	private static  List<String> list_country=new ArrayList<String>();

	private static  List<String> list_country2=new ArrayList<String>();
	private LinearLayout ll_home, ll_about_us, ll_contact_us;

	/**
	 * Number of rows each init_table_layout call builds; at 1, the first call and each add click
	 * build one row.
	 */
	private int count_rr=1;
	/**
	 * Saved spinner index as text, restored from preferences by fetch_branch_task.
	 */
	private String branch_position;
	private ArrayList<HashMap<String, Object>> MyArrList_country;
	private ClassDatabaseHandler branchDbHelper;

	/**
	 * Filled by fetch_branch_task: display names, and "name,id" pairs at matching indexes. Index 0
	 * is the "SELECT BRANCH" prompt.
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();
	InputStream is = null;
	/**
	 * Raw response text of the branch request, which fetch_branch_task parses as a JSON array.
	 */
	String result = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_quote_request);
		SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
		// An empty search_login sends the home link to the login screen; otherwise it goes to the
		// customer dashboard.
		this.search_login = prefs.getString("search_login", "");

		// Clears any country_id left from an earlier visit, so Send stays blocked until a country
		// is picked on this screen.
		SharedPreferences.Editor editor1 = getSharedPreferences("preferences", MODE_PRIVATE).edit();
		editor1.putString("country_id","");
		editor1.commit();

		Intent i=getIntent();
		// product_name prefills the first product row built by init_table_layout.
		product_name=i.getStringExtra("product_name");
		fld_ItemDetailId=i.getStringExtra("fld_ItemDetailId");
		product_id=i.getStringExtra("product_id");
		prod_code=i.getStringExtra("prod_code");
		
		txt_header=(TextView)findViewById(R.id.txt_header);
		txt_header.setText("Request For Quote");

		// init must run first because it looks up tl_products, which init_table_layout adds the
		// first row to.
		init();
		init_table_layout();
		
		list_p_name=new ArrayList<String>();
		list2_p_name=new ArrayList<String>();
		
		// The database stays open while the activity lives and is used by
		// fetch_product_task_by_product; onDestroy closes the helper.
		dbHelper = new ClassDatabaseHandler(this);
		database = dbHelper.getWritableDatabase();
		
		vstart=0;
		vlimit=1000;

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	}
	
	/**
	 * Builds count_rr product rows, each a TableLayout holding one TableRow: a hidden number, a
	 * product autocomplete, then add and delete icons with invisible spacer fields between them.
	 * Only txt_margin2 and txt_margin3 are placed in the row.
	 */
	private void init_table_layout() 
	{

		for(int i=0;i<this.count_rr;i++){
			j++;
			final TableLayout tbl=new TableLayout(this);
			tbl.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT
			));
			TableRow trow_header = new TableRow(this);
			trow_header.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT));
			trow_header.setGravity(Gravity.CENTER);
			trow_header.setPadding(5, 5, 5, 5);


			txt_no=new TextView(this);
			et_product_name=new AutoCompleteTextView(this);
			// Final copy so the listeners below keep this row's field after et_product_name is
			// reassigned for a later row.
			final AutoCompleteTextView row_product_name=et_product_name;

			img_delete=new ImageView(this);
			img_add=new ImageView(this);

			txt_margin1=new EditText(this);
			txt_margin2=new EditText(this);
			txt_margin3=new EditText(this);
			txt_margin4=new EditText(this);

			txt_margin1.setWidth(5);
			txt_margin2.setWidth(5);
			txt_margin3.setWidth(5);
			txt_margin4.setWidth(5);
			
			txt_margin1.setVisibility(View.INVISIBLE);
			txt_margin2.setVisibility(View.INVISIBLE);
			txt_margin3.setVisibility(View.INVISIBLE);
			txt_margin4.setVisibility(View.INVISIBLE);
			
			txt_no.setText(j+"");
			
			txt_no.setBackgroundResource(R.drawable.edit_text_border);
			et_product_name.setBackgroundResource(R.drawable.edit_text_border);

			et_product_name.setText(product_name);

			et_product_name.setWidth(250);

			// For the third row built, click is 2, giving ids 2002, 2102, 2202 and 2302. The add
			// handler subtracts 100 from its own id to reach the field, and the delete handler
			// subtracts 2300 to get the row index.
			txt_no.setId(click+2000);
			et_product_name.setId(click+2100);

			img_add.setId(click+2200);
			img_delete.setId(click+2300);

			iarrayadd[click]=click+2200;
			iarraydelete[click]=click+2300;

			// Cleared here, so only the first row gets the intent's product name and later rows
			// start empty.
			product_name="";
			
			// et_product_name is a field that is reassigned each time a row is built, so this
			// watcher points it back at its own row before reading it and searching.
			et_product_name.addTextChangedListener(new TextWatcher() {
				
				// Each row's watcher has its own handler, so cancelling a pending search affects
				// that row only.
				private Handler mHandler = new Handler();
				private int pro_len ;

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}

				@Override
				public void afterTextChanged(Editable s) 
				{
					et_product_name=row_product_name;
					pro_len=et_product_name.getText().toString().trim().length();
					product_name=et_product_name.getText().toString().trim();
					// Each edit cancels the pending search and schedules a new one, so a search
					// runs only after one second without typing. A field left empty after trimming
					// schedules nothing.
					if(pro_len>0)
					{
						if(mHandler!=null)
						{
							mHandler.removeCallbacks(mFilterTask_products);

							// Now add a new one, set to go off in one second.
							mHandler.postDelayed(mFilterTask_products, 1000);
						}
					}
					
					// Replaced on every edit. When a key leaves the field empty, it clears the
					// results and the shared product list, cancels this row's pending search and
					// hides the keyboard.
					et_product_name.setOnKeyListener(new OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) 
						{
							pro_len=et_product_name.getText().toString().trim().length();
							if(pro_len==0)
							{
								vstart=0;
								vlimit=1000;
								list_p_name.clear();
								ClassGlobal.MyArrList_products_sqlite = new ArrayList<HashMap<String, Object>>();

								if(mHandler!=null)
								{
									mHandler.removeCallbacks(mFilterTask_products);
								}
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						    	
						    	View view = ActQuoteRequest.this.getCurrentFocus();
						    	if (view != null) {  
						    	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
						    	}
							}
							// Returning false lets the key event go on to the field as usual.
							return false;
						}
					});
				}
				
				Runnable mFilterTask_products = new Runnable() 
				{
			        public void run() 
			        {
			        	// onDestroy closes the database, so a search still pending then is dropped.
			        	if(!isDestroyed() && et_product_name.getText().toString().length()>0)
						{

							// From Honeycomb on, plain execute runs tasks one at a time, so the
							// thread pool executor lets the search run alongside other tasks.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
								list_p_name.clear();
								list2_p_name.clear();
								new fetch_product_task_by_product().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

							} else {
								list_p_name.clear();
								list2_p_name.clear();
								new fetch_product_task_by_product().execute();
							}
						}	
			        }
			    };
			    
			    
			});

			img_delete.setOnClickListener(new OnClickListener() {

				private ImageView temp_img;

				@Override
				public void onClick(View v) {
					int id = v.getId();
					// The last remaining row cannot be deleted.
					if (j > 1) {
						j--;
						temp_img = (ImageView) v.findViewById(v.getId());
						// Turns the delete id back into the row index, e.g. 2302 becomes row 2.
						int pos1 = v.getId() - 2300;
						iarraydelete[pos1] = 0;
						iarrayadd[pos1] = 0;
						int[] iarraydelete1 = iarraydelete;
						int[] iarrayadd1 = iarrayadd;
						arrayDelete.clear();
						arrayAdd.clear();
						for (int i = 0; i < iarrayadd1.length; i++) {
							if (iarrayadd1[i] != 0) {

								arrayDelete.add(iarrayadd1[i]);
								arrayAdd.add(iarrayadd1[i]);
							}
						}
						// Shows the add icon of the newest remaining row. Example: with add ids
						// 2200, 2201 and 2202, deleting row 2 leaves [2200, 2201] and re-shows
						// 2201.
						int pos = arrayAdd.size() - 1;
						int id1 = arrayAdd.get(pos);
						temp_img = (ImageView) findViewById(id1);
						temp_img.setVisibility(View.VISIBLE);
						list_product_name.remove(row_product_name);
						tl_products.removeView(tbl);
					}
				}
			});

			img_add.setOnClickListener(new OnClickListener() {
				
				private AutoCompleteTextView temp_product_name;
				private ImageView temp_img_add;
				private String str_product_name;
				
				@Override
				public void onClick(View v) {
					product_name="";
					
					// The add id minus 100 is the same row's product field id, e.g. 2201 gives
					// 2101.
					int pos=v.getId()-100;
					temp_img_add = (ImageView) v.findViewById(v.getId());
					
					temp_product_name=(AutoCompleteTextView)findViewById(pos);
					str_product_name=temp_product_name.getText().toString();
					
					// True only when the text is exactly empty, so a field holding just spaces
					// still allows a new row.
					boolean flg=Arrays.asList(str_product_name).contains("");
					if(flg){
						Toast.makeText(getApplicationContext(),"Please Enter Product Name.",Toast.LENGTH_SHORT).show();
					}else{
						// Hiding this icon keeps the add button on the newest row only.
						temp_img_add.setVisibility(View.INVISIBLE);
						init_table_layout();	
					}
					
				}
			});

			et_product_name.setPadding(10, 10, 10, 10);
			
			img_delete.setBackgroundResource(R.drawable.delete);
			img_add.setBackgroundResource(R.drawable.add);
			
			// The row number is kept as a view but takes no space.
			txt_no.setVisibility(TextView.GONE);
			
			et_product_name.setSingleLine(true);
		
			txt_no.setTextSize(15);
			et_product_name.setTextSize(15);
			et_product_name.setHint("Select Product Name");

			list_sr_no.add(txt_no);
			list_product_name.add(et_product_name);

			trow_header.addView(txt_no);

			trow_header.addView(et_product_name);
			trow_header.addView(txt_margin2);

			trow_header.addView(img_add);
			trow_header.addView(txt_margin3);
			trow_header.addView(img_delete);

			// add table row
			tbl.addView(trow_header);
			tbl.setBackgroundResource(R.drawable.edit_text_border);
			tl_products.addView(tbl);
		}

		click++;

	}


	/**
	 * Looks up the form views, attaches the button and spinner listeners, fills the customer type
	 * spinner and starts the country load when a connection is present.
	 */
	private void init() 
	{
		et_name=(EditText)findViewById(R.id.et_name);
		et_city=(EditText)findViewById(R.id.et_city);
		atv_country=(AutoCompleteTextView)findViewById(R.id.atv_country);

		et_mobile_no=(EditText)findViewById(R.id.et_mobile_no);
		et_email=(EditText)findViewById(R.id.et_email);
		et_organisation=(EditText)findViewById(R.id.et_organisation);
		et_quantity=(EditText)findViewById(R.id.et_quantity);
		et_msg=(EditText)findViewById(R.id.et_msg);
		
		tl_products=(TableLayout)findViewById(R.id.tl_products);
		spinner_type=(Spinner)findViewById(R.id.spinner_type);
		btn_send=(Button)findViewById(R.id.btn_send);
		btn_reset=(Button)findViewById(R.id.btn_reset);

		btn_send.setOnClickListener(this);
		btn_reset.setOnClickListener(this);

		ArrayAdapter<String> adapter= new ArrayAdapter <String> (ActQuoteRequest.this, android.R.layout.simple_spinner_item, arr_type);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_type.setAdapter(adapter);
		spinner_type.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) 
			{
				// Choosing a real type moves focus on to the message field; the prompt at index 0
				// does not.
				if(position!=0)
				{
					et_msg.requestFocus();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		MyArrList_country = new ArrayList<HashMap<String, Object>>();
		if (cd.isConnectingToInternet()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new country_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

			} else {
				new country_task().execute();
			}
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View v_msg) 
	{		
		// Send checks the fields in order; the first check that fails shows a toast and nothing is
		// sent.
		if(v_msg.getId()==R.id.btn_send)
		{
			name=et_name.getText().toString().trim();
			city=et_city.getText().toString().trim();
			country=atv_country.getText().toString().trim(); 
			mobile_no=et_mobile_no.getText().toString().trim();
			email=et_email.getText().toString().trim();
			organisation=et_organisation.getText().toString().trim();
			quantity=et_quantity.getText().toString().trim();
			msg=et_msg.getText().toString().trim();
			type=spinner_type.getSelectedItemPosition();
			// The products actually sent are read later by mail_send from list_product_name, not
			// from this value.
			product_name=et_product_name.getText().toString().trim();
			SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
			// country_id comes from preferences, not from the typed text. Only a dropdown pick
			// sets it, so typing a country name alone fails the country check.
			this.country_id = prefs.getString("country_id", "");


			if(name.length()==0)
			{
				Toast.makeText(getApplicationContext(),"Please Enter Name..!!",Toast.LENGTH_SHORT).show();
			}
			else if(city.length()==0)
			{
				Toast.makeText(getApplicationContext(),"Please Enter City..!!",Toast.LENGTH_SHORT).show();
			}
			else if(country_id.length()==0)
			{
				Toast.makeText(getApplicationContext(),"Please Enter Country..!!",Toast.LENGTH_SHORT).show();
			}
			else if(mobile_no.length()==0)
			{
				Toast.makeText(getApplicationContext(),"Please Enter Mobile No..!!",Toast.LENGTH_SHORT).show();
			}
			else if(mobile_no.length()>0)
			{
				// Only length is checked: fewer than 10 trimmed characters is rejected, and any 10
				// or more pass.
				if(mobile_no.length()<10)
				{
					Toast.makeText(getApplicationContext(),"Please Enter Valid Mobile No..!!",Toast.LENGTH_SHORT).show();
				}
				else if(email.length()==0)
				{
					Toast.makeText(getApplicationContext(),"Please Enter Email..!!",Toast.LENGTH_SHORT).show();
				}
				else if(email.length()>0)
				{
					Pattern pattern = Pattern.compile(regEx);
					Matcher matcher = pattern.matcher(et_email.getText().toString().trim());
					if(matcher.matches())
					{
						if(organisation.length()==0)
						{
							Toast.makeText(getApplicationContext(),"Please Enter Organisation..!!",Toast.LENGTH_SHORT).show();
						}
						else if(quantity.length()==0)
						{
							Toast.makeText(getApplicationContext(),"Please Enter Quantity..!!",Toast.LENGTH_SHORT).show();
						}
						else if(msg.length()==0)
						{
							Toast.makeText(getApplicationContext(),"Please Enter Message..!!",Toast.LENGTH_SHORT).show();
						}
						else if(type==0)
						{
							Toast.makeText(getApplicationContext(),"Please Select Customer Type..!!",Toast.LENGTH_SHORT).show();
						}
						else
						{
							if(cd.isConnectingToInternet())
							{
								new mail_send().execute();
							}
							else
							{
								Toast.makeText(getApplicationContext(),"No Internet Connection.!",Toast.LENGTH_SHORT).show();
							}
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(),"Please Enter Valid Email Address ..!!",Toast.LENGTH_SHORT).show();
					}
				}


			}


		}
		else if(v_msg.getId()==R.id.btn_reset)
		{
			// Product rows are left as they are. country_id is cleared, so a country must be
			// picked again before sending.
			et_name.setText("");
			et_city.setText("");
			atv_country.setText("");
			et_mobile_no.setText("");
			et_email.setText("");
			et_organisation.setText("");
			et_quantity.setText("");
			et_msg.setText("");
			spinner_type.setSelection(0);
			SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
			editor.putString("country_id","");
			editor.commit();

		}else if(v_msg.getId() == R.id.ll_home){
			if(search_login.equals("")){
				Intent i=new Intent(ActQuoteRequest.this,com.peltano.nashik.common.ActClientLogin.class);
				startActivity(i);
				finish();
			}else{
				Intent i=new Intent(ActQuoteRequest.this,com.peltano.nashik.customer.ActCustomerDashboard.class);
				startActivity(i);
				finish();
			}

		} else if(v_msg.getId() == R.id.ll_about_us){
			Intent i = new Intent(ActQuoteRequest.this, ActAboutUs.class);
			startActivity(i);
			finish();
		} else if(v_msg.getId() == R.id.ll_contact_us){
			Intent i = new Intent(ActQuoteRequest.this, ActContactUs.class);
			startActivity(i);
			finish();
		}
	}


	/**
	 * Posts the form snapshot and the joined product names to the server, then toasts the outcome
	 * based on the returned status.
	 */
	class mail_send extends AsyncTask<String, Void, String> 
	{
		ProgressDialog dialog = new ProgressDialog(ActQuoteRequest.this);

		private String str_product_name="";

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog = ProgressDialog.show(ActQuoteRequest.this, "", "Loading, Please wait..", true, true,new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface arg0) {
					// Cancelling the dialog cancels the task. AsyncTask then calls onCancelled
					// instead of onPostExecute, so no result toast appears.
					cancel(true);
				}
			});

			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			try
			{
				// Emptied first so that a failed call cannot show the status of an earlier send.
				mail_status = "";
				//Start Service
				String url = ClassGlobal.base_url+"/send_request_quote_mail";

				// Appends each row's trimmed text plus "#": rows "A" and "B" give "A#B#", and an
				// empty row adds just "#".
				for(int i=0;i<list_product_name.size();i++)
				{
					str_product_name+=list_product_name.get(i).getText().toString().trim().concat("#");
				}
				List<NameValuePair> parameters = new ArrayList<NameValuePair>();
				parameters.add(new BasicNameValuePair("full_name", name));
				parameters.add(new BasicNameValuePair("city", city));
				parameters.add(new BasicNameValuePair("country_id", country_id));
				parameters.add(new BasicNameValuePair("country_name", country));
				parameters.add(new BasicNameValuePair("mob_no", mobile_no));
				parameters.add(new BasicNameValuePair("email", email));
				parameters.add(new BasicNameValuePair("org_name", organisation));
				parameters.add(new BasicNameValuePair("txt_qty", quantity));
				parameters.add(new BasicNameValuePair("message", msg));
				parameters.add(new BasicNameValuePair("customer_type", String.valueOf(type)));
				parameters.add(new BasicNameValuePair("product_name", str_product_name));
				//Call Service
				ServiceHandler sh = new ServiceHandler();
				// A null response is only logged, leaving mail_status empty.
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, parameters);
				if (jsonStr != null) 
				{
					try 
					{
						JSONObject json = new JSONObject(jsonStr);
						mail_status = json.getString("status");
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
					}
				} 
				else 
				{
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
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try
			{
				// The dialog may already be gone, for example after the activity was torn down, so
				// dismissal is guarded and its errors are swallowed.
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}

			} catch (IllegalArgumentException ex)
			{
			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				dialog = null;
			}

			// Only these two status values produce a message and any other shows nothing. A failed
			// call or parse leaves mail_status empty.
			if(mail_status.equals("mail_sent_successfully"))
			{
				Toast.makeText(getApplicationContext(), "Request for Quote Send Successfully..!!",Toast.LENGTH_SHORT).show();	
			}
			else if(mail_status.equals("mail_sending_failed"))
			{
				Toast.makeText(getApplicationContext(), "Error In Sending Mail..!!",Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Searches the local product table for names starting with the current product_name and turns
	 * the field currently held in et_product_name into a dropdown of the matches.
	 */
	class fetch_product_task_by_product extends AsyncTask<String, Void, String> 
	{
		protected ProgressDialog pDialog = new ProgressDialog(ActQuoteRequest.this);
		private HashMap<String, Object> map;
		private ArrayList<String> found_p_name = new ArrayList<String>(), found2_p_name = new ArrayList<String>();
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// The field is disabled while the query runs and re-enabled in onPostExecute.
			et_product_name.setEnabled(false);
			et_product_name.setClickable(false);

		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			String name = product_name;
			
			// Prefix match through a bound argument; GROUP BY product_id gives one row per
			// product. Typing "par" lists names starting with "par", and SQLite LIKE ignores ASCII
			// case by default.
			Cursor cursor = database.rawQuery("SELECT prod_name,product_id FROM tbl_product "
								   +"where prod_name LIKE ? GROUP BY product_id",new String[]{product_name+"%"});

			if(cursor == null)
			{
				tblcnt=0;
			}
			else
			{
				tblcnt =  cursor.getCount();
				int rcnt = tblcnt;
				if (tblcnt > 0) 
				{
					if (cursor.moveToFirst()) 
					{
						do 
						{
							found_p_name.add(cursor.getString(0).trim());
							// Each entry is "name,id", and found_p_name and found2_p_name stay
							// aligned by index.
							found2_p_name.add(cursor.getString(0).trim()+","+cursor.getString(1).trim());

						} while (cursor.moveToNext());
					}
				}
				cursor.close();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try 
			{
				if (pDialog != null && pDialog.isShowing()) 
				{
					pDialog.dismiss();
				}
			} 
			catch (final IllegalArgumentException e) 
			{
			} 
			catch (final Exception e) 
			{
			} 
			finally 
			{
				pDialog = null;
			}

			et_product_name.setEnabled(true);
			et_product_name.setClickable(true);

			try 
			{
				// Results are copied into the shared lists on the UI thread, replacing the
				// previous search.
				list_p_name.clear();
				list_p_name.addAll(found_p_name);
				list2_p_name.clear();
				list2_p_name.addAll(found2_p_name);
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActQuoteRequest.this, android.R.layout.simple_spinner_item, list_p_name);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// A threshold of 1 lets the dropdown filter from the first character.
				et_product_name.setThreshold(1);
				et_product_name.setAdapter(dataAdapter);
				et_product_name.showDropDown();
				et_product_name.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int arg2, long arg3) 
					{
						// Moves the cursor to the end of the chosen text.
						String orgtextt = et_product_name.getText().toString().trim();
						et_product_name.setText(orgtextt);
						et_product_name.setSelection(et_product_name.getText().length());

						String str_product=arg0.getItemAtPosition(arg2).toString();
						String[] arr=str_product.split(",");
						String str_pname = "",str_product_id="";
						for (int i = 0; i < list_p_name.size(); i++) {
							// Only an exact name match counts, and the first one is taken.
							if (list_p_name.get(i).equals(str_product)) {
								String[] arr2 = list2_p_name.get(i).split(",");
								// The id follows the last comma of the "name,id" entry. The field
								// shows the name and the id is stored under "pName_id_l".
								str_pname=list_p_name.get(i);
								str_product_id=arr2[arr2.length-1];
								break;
							}
						}
						
						// Shows the matched name, or an empty field when nothing matched.
						et_product_name.setText(""+str_pname);
						
						SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
						// The chosen product's id is saved under "pName_id_l"; a later pick in any
						// row overwrites it.
						editor.putString("pName_id_l",str_product_id);
						editor.commit();
					}
				});
				
			}
			catch (Exception e) 
			{
			}
		}
	}

	/**
	 * Loads the branch list from the server's get_all_branches endpoint into spinner_branch and
	 * saves the chosen branch's id and position to preferences.
	 */
	class fetch_branch_task extends AsyncTask<String, Void, String>
	{
		protected ProgressDialog dialog = new ProgressDialog(ActQuoteRequest.this);
		private String line,URL_LOCATION;
		private InputStream is;

		private ArrayAdapter<String> dataAdapter;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = ProgressDialog.show(ActQuoteRequest.this, "", "Loading, Please wait..", true, true,new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);

				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... arg0)
		{
			exceptionToBeThrown = null;
			try
			{
				HttpClient httpclient = new DefaultHttpClient();
				URL_LOCATION = ClassGlobal.base_url + "/get_all_branches";
				// A POST with no body; connection errors are logged and recorded in
				// exceptionToBeThrown.
				HttpPost httppost = new HttpPost(URL_LOCATION);
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();

				is = entity.getContent();
				Log.e("Pass 1", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 1", e.toString());
				exceptionToBeThrown = e;
			}

			try
			{
				// The response is read as ISO-8859-1 text, line by line, into result.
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
				exceptionToBeThrown = e;
			}

			try
			{
				JSONArray json = new JSONArray(result);

				// Slot 0 is the prompt, so two branches in the reply give arrays of length 3.
				String strBranch[] = new String[json.length() + 1];
				String strBranch_id[] = new String[json.length() + 1];

				for (int i = 0; i < json.length() + 1; i++) {
					if (i == 0) {
						strBranch[i] = "SELECT BRANCH";
						strBranch_id[i] = "SELECT BRANCH";
					} else {
						JSONObject item = json.getJSONObject(i - 1);
						strBranch[i] = item.getString("fld_branch_name");
						strBranch_id[i] = item.getString("fld_branch_id");
					}
				}
				for (int i = 0; i < strBranch.length; i++) {
					// A branch named "HO" is shown as "NASHIK", and the id list is built from the
					// renamed name so lookups still match.
					if(strBranch[i].equals("HO")){
						strBranch[i] = "NASHIK";
					}
					MyArrList_Branches.add(strBranch[i]);
					MyArrList_Branches_id.add(strBranch[i] + "," + strBranch_id[i]);
				}

				dataAdapter = new ArrayAdapter<String>(ActQuoteRequest.this,
						android.R.layout.simple_spinner_item, MyArrList_Branches);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// Dismissal is skipped once the activity is destroyed.
			if (!isDestroyed()) dialog.dismiss();
			final Exception ee = exceptionToBeThrown;
			try
			{
				SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
				branch_position = prefs.getString("branch_position", "");
				branchDbHelper = new ClassDatabaseHandler(ActQuoteRequest.this);
				SQLiteDatabase database = branchDbHelper.getWritableDatabase();

				try{
					Cursor cursor = database.rawQuery("SELECT * FROM tbl_order ", null);
					if(cursor != null)
					{
						// When tbl_order has rows and a position was saved, the spinner is set to
						// that position and disabled so the branch cannot change. Otherwise it
						// just gets the list.
						if(cursor.getCount()>0){

							if(!branch_position.equals("")){
								int k = Integer.parseInt(branch_position);
								spinner_branch.setAdapter(dataAdapter);

								spinner_branch.setSelection(k);
								spinner_branch.setEnabled(false);
							}else{
								spinner_branch.setAdapter(dataAdapter);
							}
						}else{
							spinner_branch.setAdapter(dataAdapter);
						}
						cursor.close();
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					// Closes this task's own helper, not the activity's dbHelper.
					database.close();
					branchDbHelper.close();
				}

				spinner_branch
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							private String str_branch;
							private String str_branch_id;
							private int branch_position;

							@Override
							public void onItemSelected(AdapterView<?> parent,
													   View view, int pos, long id) {
								// The spinner item is a plain name, so the loop looks for the
								// "name,id" entry with the same name before the comma. Picking the
								// "SELECT BRANCH" prompt yields the id "SELECT BRANCH" at position
								// 0.
								str_branch = parent.getItemAtPosition(pos).toString();
								str_branch_id = parent.getItemAtPosition(pos).toString();

								String[] arrpbranch1 = str_branch.split(",");

								for (int i = 0; i < MyArrList_Branches.size(); i++) {
									if (MyArrList_Branches_id.get(i).contains(str_branch)) {
										String[] arrpbranch2 = MyArrList_Branches_id.get(i).split(",");
										if(arrpbranch1[0].equals(arrpbranch2[0])){
											str_branch_id = arrpbranch2[1];
											branch_position = spinner_branch.getSelectedItemPosition();
										}
									}

								}
								// Saves branch_id and branch_position. If no entry matched, the
								// listener's own branch_position keeps its previous value.
								SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
								editor.putString("branch_id",str_branch_id);
								editor.commit();

								SharedPreferences.Editor editor1 = getSharedPreferences("preferences", MODE_PRIVATE).edit();
								editor1.putString("branch_position", String.valueOf(branch_position));
								editor1.commit();
							}

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}
						});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Downloads the country list from get_country_ajax and attaches it to atv_country. A pick
	 * stores that country's id in preferences for the send check.
	 */
	class country_task extends AsyncTask<String, Integer, String> 
	{

		protected ProgressDialog Dialog = new ProgressDialog(ActQuoteRequest.this);

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			Dialog = ProgressDialog.show(ActQuoteRequest.this, "", "Getting Country, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancel(true);

						}
					});
			Dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... params) 
		{
			exceptionToBeThrown = null;
			String URL_LOCATION;

			URL_LOCATION = ClassGlobal.base_url + "/get_country_ajax";

			try 
			{
				MyArrList_country = new ArrayList<HashMap<String, Object>>();

				// The returned text is parsed as a JSON array of objects with fld_name and
				// fld_country_id.
				String jsonurl = ClassGetJsonUrl.getJSONUrl(URL_LOCATION);
				JSONArray jArray = new JSONArray(jsonurl);
				list_country=new ArrayList<String>();
				list_country2=new ArrayList<String>();
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject jObject = jArray.getJSONObject(i);
					list_country.add(jObject.getString("fld_name").trim());
					list_country2.add(jObject.getString("fld_name").trim()+","+jObject.getString("fld_country_id").trim());
				}

			}
			catch (Exception e) 
			{
				exceptionToBeThrown = e;
			}

			return null;

		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try {
				if (Dialog != null && Dialog.isShowing()) {
					Dialog.dismiss();
				}
			} catch (Exception e) {
				// nothing
			} finally {
				Dialog = null;
			}

			// Any exception during the download or parse, such as an unreachable server or a reply
			// that is not an array, ends in this toast.
			if (exceptionToBeThrown != null) 
			{
				Toast.makeText(ActQuoteRequest.this,"No internet connectivity found...",Toast.LENGTH_SHORT).show();

			}
			else
			{

				// An empty but valid list gives the "No Country Available" toast instead of an
				// adapter.
				if (list_country.size() > 0) {
					AutoCompleteTextView atv_country=(AutoCompleteTextView)findViewById(R.id.atv_country);

					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
							ActQuoteRequest.this,
							android.R.layout.simple_spinner_item, list_country);
					dataAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					atv_country.setThreshold(1);
					atv_country.setAdapter(dataAdapter);
					atv_country.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
												int arg2, long arg3) {

							ActQuoteRequest.this.atv_country=(AutoCompleteTextView)findViewById(R.id.atv_country);
							String orgtextt = atv_country.getText().toString().trim();

							// Keeps only the text before the first comma.
							String[] arrcountry=orgtextt.split(",");
							atv_country.setText(arrcountry[0]);
							atv_country.setSelection(atv_country.getText().length());

							String str_country=arg0.getItemAtPosition(arg2).toString();
							String str_country_id = "";
							for (int i = 0; i < list_country.size(); i++) {
								// Only the whole name matches, so "Niger" does not take the id of
								// "Nigeria", and the id follows the last comma of the "name,id"
								// entry, so a name with a comma keeps its own id.
								if (list_country.get(i).equals(str_country)) {
									String[] arr2 = list_country2.get(i).split(",");
									str_country_id=arr2[arr2.length-1];
								}

							}

							// Editing the text after a pick does not clear this value, so Send
							// uses the last id picked.
							SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
							editor.putString("country_id",str_country_id);
							editor.commit();
						}
					});
				} else {

					Toast.makeText(getApplicationContext(),
							"No Country Available", Toast.LENGTH_SHORT).show();
				}

			}

		}

	}

	/**
	 * The back key closes this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and always finishes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Finishes at once, with no confirmation.
	 */
	protected void dialogOnBackPress() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the helper ends product searches; a search still pending checks isDestroyed
		// before it starts.
		dbHelper.close();
	}
}
