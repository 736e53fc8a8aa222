/*
 * Lists special schemes fetched from the server in a numbered table with rows of alternating
 * shade. onCreate sets the header, wires the footer buttons and calls init. init loads the stored
 * login type and, when a connection is reported, starts the fetch task and attaches the adapter to
 * an empty list. The task parses the response into a list of its own in the background, and
 * onPostExecute adds it to the activity's list and refreshes the adapter, so the list the adapter
 * reads is changed only on the main thread. The back key and each footer button leave this screen
 * by starting another activity and finishing.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCustomerSpecialScheme extends Activity{

	

	private LazyImageLoader_Schemes adapter;
	/**
	 * Rows read by the adapter, keyed prod_qty, mrp, free_qty, scheme and prod_name. Created empty
	 * in init and filled only by the fetch task's onPostExecute.
	 */
	ArrayList<HashMap<String,Object>> MyArrList_Schemes;
	String login_type_1;
	ClassConnectionDetector cd=new ClassConnectionDetector(this);
	LinearLayout  ll_home,ll_about_us,ll_contact_us;
	ListView list_scheme;
	TextView txt_header;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_special_scheme);
		txt_header=(TextView)findViewById(R.id.txt_header);
		txt_header.setText("Special Scheme");
		// footer runs before init sets login_type_1. This is harmless because the home listener
		// reads the field only when clicked, after onCreate has returned.
		footer();
		init();
		
	}

	private void init() 
	{
		SharedPreferences sharedPreferences_set_1 = getSharedPreferences(
				"preferences", Context.MODE_PRIVATE);
		login_type_1 = sharedPreferences_set_1.getString("login_type_1", "");

		list_scheme = (ListView) findViewById(R.id.list_scheme);
		MyArrList_Schemes = new ArrayList<HashMap<String, Object>>();
		
		// Without a connection only a toast appears. No task starts and no adapter is attached, so
		// the list stays blank.
		if (cd.isConnectingToInternet()) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Starting the task before the adapter is attached is still ordered correctly.
				// onPostExecute is posted to the main thread and cannot run until init returns, so
				// the adapter already exists when notifyDataSetChanged is called.
				new fetch_special_schemes().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				adapter = new LazyImageLoader_Schemes(this);
				list_scheme.setAdapter(adapter);
			}else{
				new fetch_special_schemes().execute(new String[0]);
				adapter = new LazyImageLoader_Schemes(this);
				list_scheme.setAdapter(adapter);
			}
		
		}
		else{
			Toast.makeText(getApplicationContext(),"No Internet Connection.!" , Toast.LENGTH_SHORT).show();
		}
	}

private void footer() 
{
		 
		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActCustomerSpecialScheme.this,ActContactUs.class);
				startActivity(intent);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActCustomerSpecialScheme.this,ActAboutUs.class);
				startActivity(intent);
				finish();
			}
		});
		
		// Login type "1" goes to ActCustomerDashboard and "4" to ActSalesmanMainDashboard. Any
		// other value, including the empty default, does nothing. Unlike the back key, no
		// task-clearing flags are set here.
		ll_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                if (login_type_1.equals("1")) {
                    Intent intent = new Intent(ActCustomerSpecialScheme.this, ActCustomerDashboard.class);
                    startActivity(intent);
                    finish();
                } else if (login_type_1.equals("4"))
                {
                    Intent intent = new Intent(ActCustomerSpecialScheme.this, ActSalesmanMainDashboard.class);
                    startActivity(intent);
                    finish();
                }
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed here and returns true, so the default finish never runs;
		// dialogOnBackPress starts ActCustomerScheme in a cleared task instead.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
				dialogOnBackPress();
				return true;
		}
	 return super.onKeyDown(keyCode, event);
	}
	protected void dialogOnBackPress() {

			Intent intent = new Intent(ActCustomerSpecialScheme.this,
					ActCustomerScheme.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
	}
	
	/**
	 * The adapter keeps no data of its own. It counts and draws the activity's MyArrList_Schemes,
	 * so it shows nothing until onPostExecute adds rows and notifies it.
	 */
	class LazyImageLoader_Schemes extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_Schemes(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Schemes.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a row the first time and caches its child views in a ViewHolder tag, then
		 * copies the five map values into their cells. A missing key makes toString throw; the
		 * catch below prints it and returns the row partly filled.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			try {

				ViewHolder holder;
				if (convertView == null) {

					convertView = inflater.inflate(
							R.layout.list_item_special_scheme, null);

					holder = new ViewHolder();

					holder.txt_product_name = (TextView) convertView
							.findViewById(R.id.tv_product_name);
					holder.tv_mrp = (TextView) convertView
							.findViewById(R.id.tv_mrp);
					holder.tv_product_qty = (TextView) convertView
							.findViewById(R.id.tv_product_qty);
					holder.tv_free_qty = (TextView) convertView
							.findViewById(R.id.tv_free_qty);
					holder.tv_product_scheme = (TextView) convertView
							.findViewById(R.id.tv_product_scheme);
					holder.tr_schemes = (TableRow) convertView
							.findViewById(R.id.tr_schemes);
					holder.tv_sr_no = (TextView) convertView
							.findViewById(R.id.tv_sr_no);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (MyArrList_Schemes.size() > 0) {

					String prod_qty = MyArrList_Schemes.get(position)
							.get("prod_qty").toString();
					String mrp = MyArrList_Schemes.get(position).get("mrp")
							.toString();
					String free_qty = MyArrList_Schemes.get(position)
							.get("free_qty").toString();
					String scheme = MyArrList_Schemes.get(position)
							.get("scheme").toString();
					String product_name = MyArrList_Schemes.get(position)
							.get("prod_name").toString();
					
					holder.txt_product_name.setText(product_name);
					holder.tv_mrp.setText(mrp);
					holder.tv_product_qty.setText(prod_qty);
					holder.tv_free_qty.setText(free_qty);
					holder.tv_product_scheme.setText(scheme);
					holder.tv_sr_no.setText(String.valueOf((position + 1)));
					

					// Even positions, starting with the first row, use row2, and odd positions use
					// row1.
					if ((position % 2) == 0) {
						holder.tr_schemes.setBackgroundResource(R.color.row2);
					} else {
						holder.tr_schemes.setBackgroundResource(R.color.row1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		public class ViewHolder {

			TextView txt_product_name;
			TextView tv_product_qty;
			TextView tv_mrp;
			TextView tv_free_qty;
			TextView tv_product_scheme;
			TableRow tr_schemes;
			TextView tv_sr_no;

		}
	}
	
	Exception exceptionToBeThrown;

	class fetch_special_schemes extends AsyncTask<String, Void, String> {

		ProgressDialog dialog1 = new ProgressDialog(ActCustomerSpecialScheme.this);
		/**
		 * Kept per task so that parsing in the background never touches the list the adapter is
		 * reading; onPostExecute merges it on the main thread.
		 */
		ArrayList<HashMap<String, Object>> fetched_schemes = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog1 = ProgressDialog.show(ActCustomerSpecialScheme.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the dialog cancels the task, so onPostExecute is skipped
							// and nothing fetched is merged.
							fetch_special_schemes.this.cancel(true);
						}
					});
			dialog1.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... args0) 
		{
			// The field is shared with the activity and cleared at each run, so only this run's
			// failure is shown.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url+"/list_special_scheme";
			try {
				
				// The request is a POST with no parameters, so every caller gets the same scheme
				// list.
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				
				String res = new ServiceHandler().makeServiceCall(url,
						ServiceHandler.POST,params);

				if (res != null) {
					try {

						@SuppressWarnings("unused")
						JSONArray jArray = new JSONArray(res);

						JSONArray jsonarray = new JSONArray(res);
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonobject = jsonarray.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();

							// Server keys prefixed fld_ are renamed to the short keys getView
							// reads. If any key is missing, getString throws and parsing stops,
							// but the rows already added stay in fetched_schemes.
							map.put("product_id", jsonobject.getString("fld_product_id"));
							map.put("prod_qty", jsonobject.getString("fld_prod_qty"));
							map.put("mrp", jsonobject.getString("fld_mrp"));
							map.put("free_qty", jsonobject.getString("fld_free_qty"));
							map.put("scheme", jsonobject.getString("fld_scheme"));
							map.put("prod_name", jsonobject.getString("fld_prod_name"));

							fetched_schemes.add(map);

						}

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
					// Unlike an empty array, a null response is turned into an error so that it is
					// reported by a toast.
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e) {
				exceptionToBeThrown = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String page) {
			super.onPostExecute(page);
			{
				// The error toast shows the exception's own text. After a parse failure partway
				// through, it appears together with the rows that were parsed before the failure.
				if (exceptionToBeThrown != null) {
					Toast.makeText(getApplicationContext(),
							exceptionToBeThrown.toString(), Toast.LENGTH_SHORT)
							.show();
				}

				try {
					if (dialog1 != null && dialog1.isShowing()) {
						dialog1.dismiss();
					}
				} catch (final IllegalArgumentException e) {

				} catch (final Exception e) {
					e.printStackTrace();
				} finally {
					dialog1 = null;
				}

				// addAll appends rather than replaces; each completed run adds its rows after
				// those already shown.
				MyArrList_Schemes.addAll(fetched_schemes);
				// When empty, only a toast appears and the list stays blank; a failed load was
				// reported above instead.
				if (MyArrList_Schemes.size() > 0) {
					adapter.notifyDataSetChanged();

				}
				else if (exceptionToBeThrown == null)
				{
					Toast.makeText(getApplicationContext(),"No Records To Display.!" , Toast.LENGTH_SHORT).show();
				}

			}
		}
	}
}
