/*
 * Shows products from the local SQLite table tbl_product, filtered either by manufacturer or by
 * drug group according to the search_by extra. onCreate reads the search text and two preference
 * values, picks a mode, and starts one of two AsyncTasks that run a LIKE query off the UI thread.
 * Each task, in onPostExecute, attaches the BaseAdapter that binds the row maps it collected. The
 * tasks and adapters share the activity's list fields and its open database. Price and pack
 * columns show only when the search_login preference is non-empty, and the footer links, home
 * button and back key leave this screen for other activities.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Clicks on the three footer layouts come to this activity's onClick, so it registers itself as
 * their listener.
 */
public class ActListCompanywiseProduct  extends Activity implements OnClickListener{
	private LazyImageLoader_Search_drug_group dataAdapter_drug_group;
	private ClassDatabaseHandler databaseHandler;
	private SQLiteDatabase writableDatabase;
	/**
	 * Written by the drug group task's background thread; it holds the row count of the last query
	 * and nothing in this activity reads it back.
	 */
	private int tblcnt;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	/**
	 * comp_name holds the search text from the mfg_by extra and is used in both modes, either as a
	 * manufacturer or as a drug group pattern; login_type comes from the login_type_1 preference
	 * and is used only by the home button.
	 */
	String comp_name,login_type;
	private ListView list_companywise_product;
	private LazyImageLoader_Search_Company dataAdapter_company;
	private TextView tv_mrp,tv_rate,tv_b_pack,tv_c_pack,divider_1,divider_2,divider_3,drug_group,mfg_by;
	private TextView txt_title,txt_header,txt_company_name;
	/**
	 * search_by selects the mode, "1" for manufacturer and "2" for drug group; search_login being
	 * empty hides every price and pack column, both in the header and in each row.
	 */
	private String search_by,search_login;
	/**
	 * Backing lists for the two adapters: each adapter's getCount and getView read its list
	 * directly, so rows appear only after a task fills the list and the adapter is notified.
	 */
	private ArrayList <HashMap<String,Object>> MyArrList_Search_company,MyArrList_Drug_Group;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_companywise_product_list);
		
		tv_mrp=(TextView) findViewById(R.id.tv_mrp);
		tv_rate=(TextView) findViewById(R.id.tv_rate);
		tv_b_pack=(TextView) findViewById(R.id.tv_b_pack);
		tv_c_pack=(TextView) findViewById(R.id.tv_c_pack);
		drug_group=(TextView) findViewById(R.id.drug_group);
		mfg_by=(TextView) findViewById(R.id.mfg_by);
		
		divider_1=(TextView) findViewById(R.id.divider_1);
		divider_2=(TextView) findViewById(R.id.divider_2);
		divider_3=(TextView) findViewById(R.id.divider_3);
		
		// Both preference reads use the same private "preferences" file.
		SharedPreferences prefsLogin = getSharedPreferences("preferences", MODE_PRIVATE);
		search_login=prefsLogin.getString("search_login", "");
		
		// These header columns must match the row columns, which each adapter hides or shows with
		// the same empty-string test on search_login.
		if(search_login.equals(""))
		{
			tv_mrp.setVisibility(View.GONE);
			tv_rate.setVisibility(View.GONE);
			tv_b_pack.setVisibility(View.GONE);
			tv_c_pack.setVisibility(View.GONE);
		}
		else
		{
			tv_mrp.setVisibility(View.VISIBLE);
			tv_rate.setVisibility(View.VISIBLE);
			tv_b_pack.setVisibility(View.VISIBLE);
			tv_c_pack.setVisibility(View.VISIBLE);
		}

		ll_contact_us=(LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout) findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		Intent i = getIntent();

	    // Both tasks call length() on this value, so the extra must be present; an empty string
	    // skips the query and leaves the list empty.
	    comp_name = i.getStringExtra("mfg_by");
		search_by = i.getStringExtra("search_by");
		
		list_companywise_product=(ListView) findViewById(R.id.list_companywise_product);
		MyArrList_Search_company = new ArrayList<HashMap<String, Object>>();
		MyArrList_Drug_Group = new ArrayList<HashMap<String, Object>>();
		dataAdapter_drug_group = new LazyImageLoader_Search_drug_group(this);
		
    	databaseHandler=new ClassDatabaseHandler(this);
    	// Shared with the background tasks, which query it directly from their worker threads.
    	writableDatabase=databaseHandler.getWritableDatabase();
    	
    	txt_header=(TextView) findViewById(R.id.txt_header);
		SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type=prefs.getString("login_type_1", "");

		 // Any search_by other than "1" or "2" starts no task, so the list stays empty.
		 if(search_by.equals("1"))
		 {
			drug_group.setVisibility(View.VISIBLE);
			mfg_by.setVisibility(View.GONE);
			divider_1.setVisibility(View.GONE);
			divider_2.setVisibility(View.GONE);
			// From Honeycomb on, plain execute() runs tasks one at a time, so executeOnExecutor
			// puts this one on the thread pool instead of queueing it behind other AsyncTasks.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			{
				fetch_product_task_by_company by_company=new fetch_product_task_by_company();
				by_company.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				
				// The adapter is created after the task starts, which works because onPostExecute
				// is posted to the UI thread and cannot run until onCreate returns.
				dataAdapter_company = new LazyImageLoader_Search_Company(this);
				list_companywise_product.setAdapter(dataAdapter_company);
				txt_header.setText("Company");
			}
			else
			{
				fetch_product_task_by_company by_company=new fetch_product_task_by_company();
				by_company.execute();
				
				dataAdapter_company = new LazyImageLoader_Search_Company(this);
				list_companywise_product.setAdapter(dataAdapter_company);
				txt_header.setText("Company");
			}
		 }
		 else if(search_by.equals("2"))
		 {
			divider_2.setVisibility(View.GONE);
			divider_3.setVisibility(View.GONE);
			drug_group.setVisibility(View.GONE);
			mfg_by.setVisibility(View.VISIBLE);

			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			{
				fetch_product_task_by_drug_group by_drug_group=new fetch_product_task_by_drug_group();
				by_drug_group.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

				dataAdapter_drug_group = new LazyImageLoader_Search_drug_group(this);
				list_companywise_product.setAdapter(dataAdapter_company);
				
				txt_header.setText("Drug Group");
			}
			else
			{
				fetch_product_task_by_drug_group by_drug_group=new fetch_product_task_by_drug_group();
				by_drug_group.execute();
				
				dataAdapter_drug_group = new LazyImageLoader_Search_drug_group(this);
				list_companywise_product.setAdapter(dataAdapter_company);
				
				txt_header.setText("Drug Group");
			}
		 
		 }
		 
		txt_company_name=(TextView) findViewById(R.id.txt_company_name);
		txt_title=(TextView) findViewById(R.id.txt_title);
	}
	
	/**
	 * Finds products whose comp_name contains the search text. The background step collects maps
	 * into the task's own rows list, and onPostExecute copies them into the shared list on the UI
	 * thread.
	 */
	class fetch_product_task_by_company extends AsyncTask<String, Void, String> {
		
		
    	private HashMap<String, Object> map;
		private String company_name;
		private int tblcnt;
		/**
		 * Filled only on the worker thread and read only after it finishes, so the adapter's list
		 * is changed on the UI thread alone.
		 */
		private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		protected ProgressDialog pDialog = new ProgressDialog(ActListCompanywiseProduct.this);
        @Override
        
        protected void onPreExecute() {
            super.onPreExecute();
       }

        @Override
        protected String doInBackground(String... strings) {
        	
        	// Skipping the query on empty text keeps a "%%" pattern, which would match every
        	// product, from running.
        	if(comp_name.length()>0)
    		{
    			
				String query_total_records="SELECT * FROM tbl_product where comp_name LIKE ?";
				// The text is passed as a bound argument and wrapped in wildcards, so a search for
				// "abc" matches any comp_name that contains "abc" anywhere; SQLite's LIKE also
				// ignores ASCII case by default.
				String[] selectionArgs={"%"+comp_name+"%"};
				Cursor cursor = writableDatabase.rawQuery(query_total_records,selectionArgs);
				if (cursor == null)
				{
					tblcnt = 0;
				}
				else
				{
					tblcnt = cursor.getCount();
					// moveToFirst is checked so that an empty result never enters the do-while
					// body, which reads the current row before it advances.
					if(tblcnt > 0 && cursor.moveToFirst())
					{
						do 
						{
							// Column numbers are positions in tbl_product's column order, because
							// the query uses SELECT *; adding or reordering table columns shifts
							// every index read in this loop.
							company_name=cursor.getString(6);
							if (MyArrList_Search_company.contains(company_name)) 
							{
								
							} 
							else 
							{
								// A new map is made for each row, since the same reference is kept
								// in the list; each map holds string values under the keys the
								// adapter reads by name.
								map = new HashMap<String, Object>();
								map.put("product_name", cursor.getString(3));
								map.put("mfg_by", cursor.getString(6));
								map.put("packing", cursor.getString(5));
								map.put("mrp", cursor.getString(9));
								map.put("drug_group", cursor.getString(7));
								map.put("rate", cursor.getString(11));
								map.put("prod_code", cursor.getString(12));
								map.put("box_pack", cursor.getString(13));
								map.put("case_pack", cursor.getString(14));
								
								rows.add(map);
							}
							
						}while(cursor.moveToNext());
				 	}	
					cursor.close();
				}
    		}
        
        	
            // The result is unused; all output goes through the rows list.
            return null;
        }

        @Override
        protected void onPostExecute(String sResponse) {
            super.onPostExecute(sResponse);
            try 
            {
				// The dialog is created with the task but never shown, so this check and the null
				// assignment after it only release the reference.
				if ((this.pDialog != null) && this.pDialog.isShowing())
            	{
					this.pDialog.dismiss();
            	}
			} 
            catch (Exception e) 
            {
				
			}
			finally{
				this.pDialog = null;
			  }
			
			// This runs on the UI thread after the background fill. It attaches the adapter again
			// and notifies it, so the list redraws with the rows collected off the UI thread.
			MyArrList_Search_company.addAll(rows);
			list_companywise_product.setAdapter(dataAdapter_company);
			dataAdapter_company.notifyDataSetChanged();
        }
	}
		
	/**
	 * Finds products whose dgroup_name contains the search text, with the same column mapping as
	 * the manufacturer task. Unlike that task, it appends each map to the adapter's list straight
	 * from the background step, and onPostExecute only attaches and refreshes the adapter.
	 */
	class fetch_product_task_by_drug_group extends AsyncTask < String, Void, String > {
		
    	private HashMap<String, Object> map;
		private String dgroup_name;
	private String company_name;
		protected ProgressDialog pDialog = new ProgressDialog(ActListCompanywiseProduct.this);
        @Override
        
        protected void onPreExecute() {
            super.onPreExecute();
       }

        @Override
        protected String doInBackground(String... strings) {
        	
        	// Same guard as the manufacturer task: an empty search text leaves the list empty.
        	if(comp_name.length()>0)
    		{
    			// The filter column is dgroup_name, but the search text still comes from the
    			// mfg_by extra held in comp_name.
    			String query_total_records="SELECT * FROM tbl_product where dgroup_name LIKE ? "; 
				String[] selectionArgs={"%"+comp_name+"%"};
				Cursor cursor = writableDatabase.rawQuery(query_total_records,selectionArgs);
				if (cursor == null)
				{
					tblcnt = 0;
				}
				else
				{
					tblcnt = cursor.getCount();
					if(tblcnt > 0 && cursor.moveToFirst())
					{
						do 
						{
							// Column 7 is also the value stored under "drug_group" in each map.
							dgroup_name=cursor.getString(7);
							if (MyArrList_Drug_Group.contains(dgroup_name)) 
							{
								
							} 
							else 
							{
								map = new HashMap<String, Object>();
								map.put("product_name", cursor.getString(3));
								map.put("mfg_by", cursor.getString(6));
								map.put("packing", cursor.getString(5));
								map.put("mrp", cursor.getString(9));
								map.put("drug_group", cursor.getString(7));
								map.put("rate", cursor.getString(11));
								map.put("prod_code", cursor.getString(12));
								map.put("box_pack", cursor.getString(13));
								map.put("case_pack", cursor.getString(14));
								
								MyArrList_Drug_Group.add(map);
							}
							
						}while(cursor.moveToNext());
				 	}	
					// The cursor is closed only in the non-null branch, after every row has been
					// read.
					cursor.close();
				}
    		}
        
        	
            return null;
        }

        @Override
        protected void onPostExecute(String sResponse) {
            super.onPostExecute(sResponse);
            try 
            {
				if ((this.pDialog != null) && this.pDialog.isShowing())
            	{
					this.pDialog.dismiss();
            	}
			} 
            catch (Exception e) 
            {
				
			}
			finally{
				this.pDialog = null;
			  }
			
			// Setting the adapter here replaces whatever adapter was attached in onCreate with the
			// one that reads MyArrList_Drug_Group.
			list_companywise_product.setAdapter(dataAdapter_drug_group);
			dataAdapter_drug_group.notifyDataSetChanged();
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish is replaced by the
		// navigation in dialogOnBackPress.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Goes back to ActSearchMedicineNew as the root of a fresh task, then finishes this activity.
	 */
	protected void dialogOnBackPress() {
		{
			Intent cp = new Intent(this, ActSearchMedicineNew.class);
			// NEW_TASK together with CLEAR_TASK drops every activity in the existing task, so back
			// from the search screen does not return here.
			cp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(cp);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch that starts an activity also finishes this one, so this screen never stays
		// on the back stack behind the screen it opens.
		if(v.getId()==R.id.ll_home)
		{
 			// The global redirection value is tested first, and the value 0 sends the user to
 			// login whatever login_type holds.
 			if(ClassGlobal.redirection_medicine_search==0)
			{
				Intent cp=new Intent(ActListCompanywiseProduct.this, ActClientLogin.class);
				startActivity(cp);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==1 || login_type.equals("1"))
			{
				Intent cp=new Intent(ActListCompanywiseProduct.this, ActCustomerDashboard.class);
				startActivity(cp);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==2 || login_type.equals("2"))
			{
				Intent cp=new Intent(ActListCompanywiseProduct.this, ActCompanyDashboard.class);
				startActivity(cp);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==3 || login_type.equals("3"))
			{
				Intent cp=new Intent(ActListCompanywiseProduct.this, ActAdminDashboard.class);
				startActivity(cp);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==4 || login_type.equals("4"))
			{
				Intent cp=new Intent(ActListCompanywiseProduct.this, ActSalesmanMainDashboard.class);
				startActivity(cp);
				finish();
			}
		}
		else if(v.getId()==R.id.ll_about_us)
		{
			Intent cp=new Intent(ActListCompanywiseProduct.this, ActAboutUs.class);
			startActivity(cp);
			finish();
		}

		else if(v.getId()==R.id.ll_contact_us)
		{
			Intent cp=new Intent(ActListCompanywiseProduct.this, ActContactUs.class);
			startActivity(cp);
			finish();
		}
	}

	
	/**
	 * Binds MyArrList_Search_company rows for manufacturer mode. Each row hides its company name,
	 * since every row matches the searched manufacturer, and the manufacturer shown in the screen
	 * title is taken from the bound rows.
	 */
	class LazyImageLoader_Search_Company extends BaseAdapter {

		private LayoutInflater inflater = null;
		private Activity activity;
		String product_name_db,mfg_by_db,packing_db,mrp_db,drug_group_db,rate,box_pack,case_pack;

		public LazyImageLoader_Search_Company(Activity a) {
			this.activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Search_company.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row map, so callers that want the data must
			// index the list themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// ViewHolder caches the child view lookups on the recycled row view through setTag, so
			// findViewById runs only when a row is first inflated.
			final ViewHolder holder;
			try
			{
			
				if(convertView == null) 
				{
					convertView = inflater.inflate(R.layout.list_item_product_by_company, null);
					holder=new ViewHolder();
					
					holder.ll_search_product=(LinearLayout) convertView.findViewById(R.id.ll_search_product);
					
					holder.txt_product_name=(TextView) convertView.findViewById(R.id.txt_product_name);
					holder.txt_comp_name=(TextView) convertView.findViewById(R.id.txt_comp_name);
					holder.txt_packing=(TextView) convertView.findViewById(R.id.txt_packing);
					holder.txt_mrp=(TextView) convertView.findViewById(R.id.txt_mrp);
					holder.txt_drug_group_name=(TextView) convertView.findViewById(R.id.txt_drug_group_name);
					
					holder.txt_rate=(TextView) convertView.findViewById(R.id.txt_rate);
					holder.txt_box_pack=(TextView) convertView.findViewById(R.id.txt_box_pack);
					holder.txt_case_pack=(TextView) convertView.findViewById(R.id.txt_case_pack);
					holder.divider_1=(TextView) convertView.findViewById(R.id.divider_1);
					holder.divider_2=(TextView) convertView.findViewById(R.id.divider_2);
					holder.txt_sr_no=(TextView) convertView.findViewById(R.id.txt_sr_no);
					 holder.img_product=(ImageView) convertView.findViewById(R.id.img_product);
					
					convertView.setTag(holder);
				}
				else
				{
					holder=(ViewHolder)convertView.getTag();
			    }
				
				// The serial number is 1-based: position 0 shows "1" and position 4 shows "5".
				holder.txt_sr_no.setText(String.valueOf(position+1));
				// Visibility is reset on every bind because row views are reused, and a recycled
				// view keeps whatever state its last row left behind.
				holder.txt_comp_name.setVisibility(View.GONE);
				holder.divider_1.setVisibility(View.GONE);
				holder.divider_2.setVisibility(View.GONE);
			
				// When the list is non-empty, position always falls within it, because getCount
				// returns its size.
				if(MyArrList_Search_company.size()>0)
				{
					// toString() on each value needs every key to hold a non-null string; a null
					// column makes the bind fail, and the catch below logs it.
					product_name_db=MyArrList_Search_company.get(position).get("product_name").toString();
					mfg_by_db=MyArrList_Search_company.get(position).get("mfg_by").toString();
					packing_db=MyArrList_Search_company.get(position).get("packing").toString();
					mrp_db=MyArrList_Search_company.get(position).get("mrp").toString();
					drug_group_db=MyArrList_Search_company.get(position).get("drug_group").toString();
					rate=MyArrList_Search_company.get(position).get("rate").toString();
					box_pack=MyArrList_Search_company.get(position).get("box_pack").toString();
					case_pack=MyArrList_Search_company.get(position).get("case_pack").toString();
					
					holder.txt_product_name.setText(product_name_db);
					holder.txt_comp_name.setText(mfg_by_db);
					holder.txt_packing.setText(packing_db);
					holder.txt_mrp.setText(mrp_db);
					holder.txt_drug_group_name.setText(drug_group_db);
					holder.txt_rate.setText(rate);
					holder.txt_box_pack.setText(box_pack);
					holder.txt_case_pack.setText(case_pack);
					
					// This is the same test onCreate uses for the header, so row columns stay
					// aligned with the header columns.
					if(search_login.equals(""))
					{
						holder.txt_mrp.setVisibility(View.GONE);
						holder.txt_rate.setVisibility(View.GONE);
						holder.txt_box_pack.setVisibility(View.GONE);
						holder.txt_case_pack.setVisibility(View.GONE);
					}
					else
					{
						holder.txt_mrp.setVisibility(View.VISIBLE);
						holder.txt_rate.setVisibility(View.VISIBLE);
						holder.txt_box_pack.setVisibility(View.VISIBLE);
						holder.txt_case_pack.setVisibility(View.VISIBLE);
					}
				}
				
				// The listener captures the final position and looks up prod_code when the image
				// is clicked, then passes it to ActZoomImage as fld_prod_id.
				holder.img_product.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					String prod_code=MyArrList_Search_company.get(position).get("prod_code").toString();
						
				    	Intent cp=new Intent(ActListCompanywiseProduct.this,ActZoomImage.class);
				        cp.putExtra("fld_prod_id", prod_code);
				        startActivity(cp);
					}
				});
				
				// Rows alternate colours by position: even positions such as 0 use row2, and odd
				// positions such as 1 use row1.
				if(position%2==0){
					holder.ll_search_product.setBackgroundResource(R.color.row2);
				}
				else
				{
					holder.ll_search_product.setBackgroundResource(R.color.row1);
				}
				
				// These activity-level fields are rewritten on every bind, so the title shows the
				// manufacturer of whichever row was bound last, which is held over in the
				// adapter's mfg_by_db field.
				txt_company_name.setText(mfg_by_db);
				txt_title.setText("Mfg BY");
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return convertView;
		}
		
		/**
		 * Holds one row view's children after the first inflate.
		 */
		public class ViewHolder
		{
			public TextView divider_2;
			public TextView divider_1;
			public ImageView img_product;
			public TextView txt_sr_no;
			public LinearLayout ll_search_product;
			public TextView txt_drug_group_name;
			public TextView txt_mrp;
			public TextView txt_packing;
			public TextView txt_comp_name;
			public TextView txt_product_name;
			public TextView txt_rate;
			public TextView txt_box_pack;
			public TextView txt_case_pack;
			
		}
	}
	/**
	 * Binds MyArrList_Drug_Group rows for drug group mode, with the same layout as the
	 * manufacturer adapter. Each row hides its drug group name, and the drug group shown in the
	 * screen title is taken from the bound rows.
	 */
	class LazyImageLoader_Search_drug_group extends BaseAdapter {

		private LayoutInflater inflater = null;
		private Activity activity;
		String product_name_db,mfg_by_db,packing_db,mrp_db,drug_group_db,rate,box_pack,case_pack;

		public LazyImageLoader_Search_drug_group(Activity a) 
		{
			this.activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() 
		{
			// The list is appended to from the drug group task's worker thread, and the ListView
			// learns of the new rows only through the notify call in onPostExecute.
			return MyArrList_Drug_Group.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{

			final ViewHolder holder;
			try
			{
			
				if(convertView == null) 
				{
					convertView = inflater.inflate(R.layout.list_item_product_by_company, null);
					holder=new ViewHolder();
					
					holder.ll_search_product=(LinearLayout) convertView.findViewById(R.id.ll_search_product);
					
					holder.txt_product_name=(TextView) convertView.findViewById(R.id.txt_product_name);
					holder.txt_comp_name=(TextView) convertView.findViewById(R.id.txt_comp_name);
					holder.txt_packing=(TextView) convertView.findViewById(R.id.txt_packing);
					holder.txt_mrp=(TextView) convertView.findViewById(R.id.txt_mrp);
					holder.txt_drug_group_name=(TextView) convertView.findViewById(R.id.txt_drug_group_name);
					
					holder.txt_rate=(TextView) convertView.findViewById(R.id.txt_rate);
					holder.txt_box_pack=(TextView) convertView.findViewById(R.id.txt_box_pack);
					holder.txt_case_pack=(TextView) convertView.findViewById(R.id.txt_case_pack);
					holder.img_prod=(ImageView) convertView.findViewById(R.id.img_product);
					holder.divider_3=(TextView) convertView.findViewById(R.id.divider_3);
					holder.divider_2=(TextView) convertView.findViewById(R.id.divider_2);
					holder.txt_sr_no=(TextView) convertView.findViewById(R.id.txt_sr_no);
					
					
					convertView.setTag(holder);
				}
				else
				{
					holder=(ViewHolder)convertView.getTag();
			    }
				
				holder.txt_sr_no.setText((position+1)+"");
				// This adapter hides the drug group column and divider_3, while the manufacturer
				// adapter hides the company column and divider_1.
				holder.txt_drug_group_name.setVisibility(View.GONE);
				holder.divider_3.setVisibility(View.GONE);
				holder.divider_2.setVisibility(View.GONE);
			
				if(MyArrList_Drug_Group.size()>0)
				{
					product_name_db=MyArrList_Drug_Group.get(position).get("product_name").toString();
					mfg_by_db=MyArrList_Drug_Group.get(position).get("mfg_by").toString();
					packing_db=MyArrList_Drug_Group.get(position).get("packing").toString();
					mrp_db=MyArrList_Drug_Group.get(position).get("mrp").toString();
					drug_group_db=MyArrList_Drug_Group.get(position).get("drug_group").toString();
					rate=MyArrList_Drug_Group.get(position).get("rate").toString();
					box_pack=MyArrList_Drug_Group.get(position).get("box_pack").toString();
					case_pack=MyArrList_Drug_Group.get(position).get("case_pack").toString();
					
					holder.txt_product_name.setText(product_name_db);
					holder.txt_comp_name.setText(mfg_by_db);
					holder.txt_packing.setText(packing_db);
					holder.txt_mrp.setText(mrp_db);
					holder.txt_rate.setText(rate);
					
					holder.txt_drug_group_name.setText(drug_group_db);
					holder.txt_box_pack.setText(box_pack);
					holder.txt_case_pack.setText(case_pack);
					
					// Price and pack columns are reset on each bind so they follow search_login
					// even on recycled rows.
					if(search_login.equals(""))
					{
						holder.txt_mrp.setVisibility(View.GONE);
						holder.txt_rate.setVisibility(View.GONE);
						holder.txt_box_pack.setVisibility(View.GONE);
						holder.txt_case_pack.setVisibility(View.GONE);
					}
					else
					{
						holder.txt_mrp.setVisibility(View.VISIBLE);
						holder.txt_rate.setVisibility(View.VISIBLE);
						holder.txt_box_pack.setVisibility(View.VISIBLE);
						holder.txt_case_pack.setVisibility(View.VISIBLE);
					}
				}
				
				holder.img_prod.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					// As in the manufacturer adapter, prod_code is read at click time for the
					// captured position.
					String prod_code=MyArrList_Drug_Group.get(position).get("prod_code").toString();
						
				    	Intent cp=new Intent(ActListCompanywiseProduct.this,ActZoomImage.class);
				        cp.putExtra("fld_prod_id", prod_code);
				        startActivity(cp);
					}
				});
				
				if(position%2==0)
				{
					holder.ll_search_product.setBackgroundResource(R.color.row2);
				}
				else
				{
					holder.ll_search_product.setBackgroundResource(R.color.row1);
				}
				
				// The title shows the drug group of the most recently bound row; before any row is
				// bound, this field is still null.
				txt_company_name.setText(drug_group_db);
				txt_title.setText("Drug Group");
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return convertView;
		}
		
		/**
		 * Same role as the manufacturer ViewHolder, but it holds divider_3 in place of divider_1
		 * and names the image field img_prod.
		 */
		public class ViewHolder
		{
			public TextView divider_2;
			public TextView divider_3;
			public LinearLayout ll_search_product;
			public TextView txt_sr_no;
			public ImageView img_prod;
			public TextView txt_drug_group_name;
			public TextView txt_mrp;
			public TextView txt_packing;
			public TextView txt_comp_name;
			public TextView txt_product_name;
			public TextView txt_rate;
			public TextView txt_box_pack;
			public TextView txt_case_pack;
			
		}
	}
	
}
