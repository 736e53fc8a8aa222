/*
 * Shows a paged stock report for the user's companies. On start it loads the company list into a
 * spinner and the first page of stock rows, each through an HTTP POST in its own background task.
 * The chosen company's id lives in the "preferences" shared preferences under "company_id", and
 * the stock task reads it each time it runs, so a new choice takes effect only on the next search
 * or page load. Stock pages are parsed off the UI thread into task-local lists, then appended to
 * the shared MyArrList_Stock on the UI thread before the list adapter is told to redraw. Scrolling
 * to the end fetches the next page while loadingMore is true, the search button restarts from row
 * 0, and the footer links and the back key leave for other screens.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyStockReport extends Activity implements OnClickListener {

	/**
	 * Checked before every fetch; when it reports no connection the user gets a toast and no task
	 * starts.
	 */
	public ClassConnectionDetector cd = new ClassConnectionDetector(this);

	private Spinner company_spinner;
	private TextView txt_header;

	private LinearLayout ll_contact_us, ll_about_us, ll_home;

	private ListView list_stock;
	private LazyImageLoader_Company_Stock adapter;
	private Button btn_search;

	/**
	 * Company display names shown by the spinner; MyArrList_COMPANY_id holds the same entries in
	 * the same order as "name,id". Both are static, emptied in onCreate and refilled by
	 * fetch_company_task.
	 */
	private static List<String> MyArrList_COMPANY;
	private static List<String> MyArrList_COMPANY_id;

	String user_id;
	/**
	 * vstart is the row offset and vlimit the page size sent to the stock service; a task reads
	 * both in its background step, so they must be set before the task is started.
	 */
	int vstart, vlimit;
	/**
	 * Gates the scroll-driven page load: a short page closes it, while a failed or cancelled fetch
	 * reopens it so the same page can be asked for again.
	 */
	private static boolean loadingMore;
	private static boolean bflg_refresh;
	/**
	 * gtottaskcnt keeps the row count of the last stock page parsed.
	 */
	public static int gtottaskcnt1, gtottaskcnt;
	/**
	 * Error from the latest stock fetch, cleared at the start of each background step and read in
	 * onPostExecute to choose between appending rows and showing a failure toast.
	 */
	public Exception exceptionToBeThrown;

	/**
	 * Rows behind the list adapter, one map per stock item keyed by the JSON field names; it is
	 * changed only on the UI thread, by the search clear and the append after a fetch.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Stock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_company_stock_report);

		company_spinner = (Spinner) findViewById(R.id.company_spinner);

		SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		user_id = sharedPreferences.getString("user_id", "");

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Stock Report");
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		vstart = 0;
		vlimit = 50;
		loadingMore = true;
		bflg_refresh = false;

		MyArrList_COMPANY = new ArrayList<String>();
		MyArrList_COMPANY_id = new ArrayList<String>();
		MyArrList_Stock = new ArrayList<HashMap<String, Object>>();

		// Resets the filter to "0", the id paired with "ALL", so the first stock fetch below
		// covers every company instead of a choice left from an earlier visit.
		SharedPreferences.Editor editor = getSharedPreferences("preferences", Context.MODE_PRIVATE)
				.edit();
		editor.putString("company_id", "0");
		editor.commit();

		list_stock = (ListView) findViewById(R.id.list_stock);
		// Both fetches start together; the stock task does not wait for the company list, since it
		// needs only the stored company id.
		if (this.cd.isConnectingToInternet()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_company_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				new fetch_company_product_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				// The adapter is attached in the same UI-thread pass that starts the tasks, so it
				// exists before any onPostExecute runs and calls notifyDataSetChanged on it.
				adapter = new LazyImageLoader_Company_Stock(ActCompanyStockReport.this);
				list_stock.setAdapter(adapter);
			} else {
				new fetch_company_task().execute();
				new fetch_company_product_task().execute();
				adapter = new LazyImageLoader_Company_Stock(ActCompanyStockReport.this);
				list_stock.setAdapter(adapter);
			}
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
		}
		
		// Load the next page when the list is scrolled to its end
		list_stock.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(final AbsListView view, final int scrollState) {

				final int totalItemCount = list_stock.getCount();

				// Acts only once scrolling stops; with 50 rows shown, the last visible position
				// must reach 49 before page two is requested.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if ((list_stock.getLastVisiblePosition() >= totalItemCount - 1) && loadingMore) {
						

						try {
							if (cd.isConnectingToInternet()) {
								// The next page starts after the rows already shown: 0, 50, 100 and so on.
								vstart = MyArrList_Stock.size();
								vlimit = 50;
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
									new fetch_company_product_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
								} else {
									new fetch_company_product_task().execute();
								}
							} else {
								Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
						}
					}

				}
			}

			public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {
			}
		});

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Search starts a fresh report: rows are cleared and the offset reset, so the task asks
		// for rows 0 to 49 of the company now stored in preferences, and a new adapter is attached
		// over the emptied list.
		if (v.getId() == R.id.btn_search) {
			MyArrList_Stock.clear();
			vstart = 0;
			vlimit = 50;

			if (cd.isConnectingToInternet()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new fetch_company_product_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					adapter = new LazyImageLoader_Company_Stock(ActCompanyStockReport.this);
					list_stock.setAdapter(adapter);
				} else {
					new fetch_company_product_task().execute();
					adapter = new LazyImageLoader_Company_Stock(ActCompanyStockReport.this);
					list_stock.setAdapter(adapter);
				}
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
			}

		} else
			if (v.getId() == R.id.ll_home) {
			// Each footer link opens its screen and finishes this one, so this screen is not left
			// on the back stack.
			Intent i = new Intent(ActCompanyStockReport.this, ActCompanyDashboard.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ll_about_us) {
			Intent i = new Intent(ActCompanyStockReport.this, ActAboutUs.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent i = new Intent(ActCompanyStockReport.this, ActContactUs.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * NEW_TASK with CLEAR_TASK empties the task's back stack before the dashboard starts, so
	 * pressing back there does not return here.
	 */
	protected void dialogOnBackPress() {
		Intent intent = new Intent(ActCompanyStockReport.this, ActCompanyDashboard.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Loads the company list for the stored user id and builds the spinner adapter in the
	 * background step; onPostExecute then attaches it and installs the listener that writes the
	 * chosen company id to preferences.
	 */
	class fetch_company_task extends AsyncTask<String, Void, String> {

		private String url;
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyStockReport.this);
		private ArrayAdapter<String> dataAdapter;
		private InputStream is;
		private String line;
		private Exception companyError;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled, which cancels the task, but a touch outside it does not
			// dismiss it.
			dialog = ProgressDialog.show(ActCompanyStockReport.this, "", "Loading, Please wait..", true, true,

			new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					fetch_company_task.this.cancel(true);

				}

			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			companyError = null;

			url = ClassGlobal.base_url + "/get_company";

			SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
			String company_user_id = sharedPreferences.getString("user_id", "");

			String[] company_names = null;
			String[] company_ids = null;

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				nameValuePairs.add(new BasicNameValuePair("user_id", company_user_id));

				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

				Log.d("Create Prediction Request: ", "> " + json);

				// Parsing happens here, so a malformed response throws into the outer catch and
				// sets companyError.
				JSONArray jobj = new JSONArray(json);
				// One extra slot holds "ALL"; two companies give arrays of length 3: "ALL"
				// followed by both names in response order.
				company_names = new String[jobj.length() + 1];
				company_ids = new String[jobj.length() + 1];

				if (json != null) {
					try {
						JSONArray jArray = new JSONArray(json);

						// First entry is "ALL" with company id 0
						for (int i = 0; i < jobj.length() + 1; i++) {

							if (i == 0) {
								company_names[i] = "ALL";
								company_ids[i] = "0";
							} else {
								JSONObject json_data = jArray.getJSONObject(i - 1);
								company_names[i] = json_data.getString("comp_name");
								company_ids[i] = json_data.getString("comp_id");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						companyError = e;
					}
				}

				for (int i = 0; i < company_names.length; i++) {
					MyArrList_COMPANY.add(company_names[i]);
					// Stored as "name,id", for example "ALL,0". The selection lookup splits at the
					// last comma, taking the part before it as the name and the part after as the id.
					MyArrList_COMPANY_id.add(company_names[i] + "," + company_ids[i]);
				}

				// The adapter is only built here; attaching it to the spinner waits for
				// onPostExecute on the UI thread.
				dataAdapter = new ArrayAdapter<String>(ActCompanyStockReport.this, R.layout.spinner_item,
						MyArrList_COMPANY);

				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				companyError = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);
			// Skips the dismiss once the activity is destroyed; after an error the spinner gets
			// neither an adapter nor a selection listener.
			if (!isDestroyed()) dialog.dismiss();
			if (companyError != null)
				return;

			try {
				company_spinner.setAdapter(dataAdapter);

				company_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
					private String str_company;
					private String str_company_id;
					private int company_position;

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The spinner holds only names, so str_company is a plain name, and
						// str_company_id starts as that name until a matching entry replaces it.
						str_company = parent.getItemAtPosition(position).toString();
						str_company_id = parent.getItemAtPosition(position).toString();

						String[] splited_array = str_company.split(",");

						String entry_name = splited_array[0];
						String entry_id = null;
						// Look up the company id stored as "name,id"
						for (int i = 0; i < MyArrList_COMPANY.size(); i++) {
							// contains also matches entries whose text merely includes the chosen
							// name, so the exact name comparison below picks the right one;
							// choosing "ALL" matches "ALL,0" and stores id "0".
							if (MyArrList_COMPANY_id.get(i).contains(str_company)) {
								String[] splited_i_array = {MyArrList_COMPANY_id.get(i).substring(0, MyArrList_COMPANY_id.get(i).lastIndexOf(",")), MyArrList_COMPANY_id.get(i).substring(MyArrList_COMPANY_id.get(i).lastIndexOf(",") + 1)};
								entry_name = splited_i_array[0];
								entry_id = splited_i_array[1];

								if (str_company.equals(entry_name)) {
									str_company_id = entry_id;
									company_position = company_spinner.getSelectedItemPosition();
								}
							}
						}

						// These values are read only by the next stock fetch; choosing a company
						// does not start a fetch by itself.
						SharedPreferences.Editor editor = getSharedPreferences("preferences", Context.MODE_PRIVATE)
								.edit();
						editor.putString("company_id", str_company_id);
						editor.commit();

						SharedPreferences.Editor ped = getSharedPreferences("preferences", Context.MODE_PRIVATE)
								.edit();
						ped.putString("company_position", String.valueOf(company_position));
						ped.commit();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adapter over MyArrList_Stock; getItem returns the position itself, not the row map.
	 */
	class LazyImageLoader_Company_Stock extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_Company_Stock(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Stock.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			try {
				ViewHolder holder;
				// Rows are recycled: a new row is inflated and its views cached in a ViewHolder
				// tag only when no convertView is supplied.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.list_salesman_stock_report, null);
					holder = new ViewHolder();

					holder.txt_product_name = (TextView) convertView.findViewById(R.id.txt_product_name);
					holder.txt_company_name = (TextView) convertView.findViewById(R.id.txt_company_name);
					holder.txt_net_rate = (TextView) convertView.findViewById(R.id.txt_net_rate);
					holder.txt_mrp = (TextView) convertView.findViewById(R.id.txt_mrp);
					holder.txt_stock_qty = (TextView) convertView.findViewById(R.id.txt_stock_qty);
					holder.txt_stock_location = (TextView) convertView.findViewById(R.id.txt_stock_location);
					holder.ll_search_product = (LinearLayout) convertView.findViewById(R.id.ll_search_product);
					holder.txt_sr_no = (TextView) convertView.findViewById(R.id.txt_sr_no);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				if (MyArrList_Stock.size() > 0) {
					// Serial numbers count from 1, so position 0 shows "1".
					holder.txt_sr_no.setText(String.valueOf(position + 1));

					// Every row that fetch_company_product_task adds carries all six keys, each
					// holding the string read from its JSON object.
					String product_name = MyArrList_Stock.get(position).get("fld_product_name").toString();
					String company_name = MyArrList_Stock.get(position).get("fld_comp_name").toString();
					String net_rate = MyArrList_Stock.get(position).get("fld_net_prate").toString();
					String mrp = MyArrList_Stock.get(position).get("fld_mrp_rate").toString();
					String stock_qty = MyArrList_Stock.get(position).get("fld_stock_qty").toString();
					String branch_name = MyArrList_Stock.get(position).get("fld_branch_name").toString();

					holder.txt_company_name.setText(company_name);
					holder.txt_net_rate.setText(net_rate);
					holder.txt_mrp.setText(mrp);
					holder.txt_stock_qty.setText(stock_qty);
					holder.txt_stock_location.setText(branch_name);
					holder.txt_product_name.setText(product_name);
				}

				// Even positions get row2 and odd ones row1, so the first row uses row2.
				if (position % 2 == 0)

					holder.ll_search_product.setBackgroundResource(R.color.row2);
				else
					holder.ll_search_product.setBackgroundResource(R.color.row1);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		public class ViewHolder {
			public TextView txt_product_name;
			public TextView txt_sr_no;
			public TextView txt_company_name;
			public TextView txt_net_rate;
			public TextView txt_mrp;
			public TextView txt_stock_qty;
			public TextView txt_stock_location;
			public LinearLayout ll_search_product;
		}

	}

	/**
	 * Fetches one stock page for the stored company, using vstart and vlimit, and appends it after
	 * the rows already shown.
	 */
	class fetch_company_product_task extends AsyncTask<String, Void, String> {
		protected ProgressDialog dialog = new ProgressDialog(ActCompanyStockReport.this);
		private final ArrayList<HashMap<String, Object>> fetchedRows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = ProgressDialog.show(ActCompanyStockReport.this, "", "Loading, Please wait..", true, true,

			new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					fetch_company_product_task.this.cancel(true);

				}

			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset here so an error left by an earlier fetch does not block this one's rows.
			exceptionToBeThrown = null;

			SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
			String company_id = sharedPreferences.getString("company_id", "");

			String url = ClassGlobal.base_url + "/mobile_get_conmpany_stock_report";

			// The offset and page size are read here, on the background thread, from fields set
			// just before the task was started.
			String limit_no = String.valueOf(vstart);
			String record_limit = String.valueOf(vlimit);

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("vstart", limit_no));
				nameValuePairs.add(new BasicNameValuePair("vlimit", record_limit));
				nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
				nameValuePairs.add(new BasicNameValuePair("comp_id", company_id));

				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

				Log.d("Create Prediction Request: ", "> " + json);

				if (json != null) {
					try {

						JSONArray jsonarray = new JSONArray(json);
						jsonarray = new JSONArray(json);
						gtottaskcnt = jsonarray.length();

						// A short page means there is nothing more to load
						if (vlimit > gtottaskcnt) {
							loadingMore = false;
						} else {
							loadingMore = true;
						}

						// i runs from vstart but reads element i - vstart, so with vstart 50 and
						// 50 rows it reads elements 0 to 49 in order; rows go to fetchedRows, not
						// the shared list, while off the UI thread.
						for (int i = vstart; i < jsonarray.length() + vstart; i++) {
							final JSONObject e = jsonarray.getJSONObject(i - vstart);

							HashMap<String, Object> map_fbdata = new HashMap<String, Object>();

							map_fbdata.put("fld_product_name", e.getString("fld_product_name"));
							map_fbdata.put("fld_comp_name", e.getString("fld_comp_name"));
							map_fbdata.put("fld_net_prate", e.getString("fld_net_prate"));
							map_fbdata.put("fld_mrp_rate", e.getString("fld_mrp_rate"));
							map_fbdata.put("fld_stock_qty", e.getString("fld_stock_qty"));
							map_fbdata.put("fld_branch_name", e.getString("fld_branch_name"));

							fetchedRows.add(map_fbdata);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}

			} catch (Exception e) {
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);

			Exception e = exceptionToBeThrown;
			try {
				// The IllegalArgumentException that dismiss can throw once the window is detached
				// is ignored, and the dialog reference is dropped either way.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException ie) {

			} catch (Exception e32) {
				e32.printStackTrace();
			} finally {
				dialog = null;
			}
			try {

				if (e == null) {
					// Rows are appended, not replaced, so each page extends the list and the next
					// vstart becomes its new size.
					MyArrList_Stock.addAll(fetchedRows);
				} else {
					loadingMore = true;
					Toast.makeText(ActCompanyStockReport.this, "Unable to load stock, please try again..", Toast.LENGTH_SHORT).show();
				}
				// Shown whenever the list is still empty after a fetch that did not fail.
				if (e == null && MyArrList_Stock.size() == 0) {
					Toast.makeText(ActCompanyStockReport.this, "No More Stock Available..", Toast.LENGTH_SHORT).show();
				}
				// The redraw runs on success and failure alike, so a list cleared by search is
				// shown empty even when its fetch failed.
				adapter.notifyDataSetChanged();

			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		/**
		 * AsyncTask calls this instead of onPostExecute after a cancel, so nothing is appended and
		 * the adapter is not notified.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			// A cancelled page appends nothing, so paging stays open to fetch it again.
			loadingMore = true;
		}
	}

}
