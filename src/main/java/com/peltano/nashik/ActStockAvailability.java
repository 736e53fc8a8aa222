/*
 * Shows how much of one product each branch holds, as a list. onCreate reads the login type and
 * user id from shared preferences and the product details from the launching intent. If a
 * connection is detected, it starts one of two background tasks and attaches the matching adapter:
 * login types "2", "3" and "4" use show_stock with the flag-aware adapter, while "1" or an empty
 * type use the customer task and adapter. Each task posts the ids to its endpoint and parses the
 * reply into maps off the UI thread. On the UI thread it appends them to the shared list
 * MyArrList_Show_Stock, which both adapters read by position. The footer links open other screens
 * and finish this one.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActStockAvailability extends
		Activity implements View.OnClickListener {

	private TextView txt_header, txt_product_name;
	private ListView list_stock_avail;

	/**
	 * One map per branch row, keyed "fld_stock_qty" and "fld_branch_name", plus "stock_flag" in
	 * the staff flow. It is written only in a task's onPostExecute, on the UI thread, and read by
	 * whichever adapter is attached.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Show_Stock;

	/**
	 * fld_ItemDetailId is the value sent to the server under the key "product_id"; the product_id
	 * extra is not what gets posted.
	 */
	private String fld_ItemDetailId, product_code, product_id;
	String productName;

	/**
	 * strMessage becomes non-null only when the server answers with an empty array.
	 * exceptionToBeThrown is written by the background thread and read back in onPostExecute.
	 */
	String strMessage = null, user_id;
	Exception exceptionToBeThrown;

	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	private LazyImageLoader_short_order adapter;
	private LazyImageLoader_short_order_for_customer adapter_customer;
	private String login_type_1;
	private LinearLayout ll_home, ll_about_us, ll_contact_us;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_stock_availability);

		SharedPreferences prefs = getSharedPreferences("preferences",
				Context.MODE_PRIVATE);
		// A missing key yields "", which takes the customer branch below.
		login_type_1 = prefs.getString("login_type_1", "");
		user_id = prefs.getString("user_id", "");

		MyArrList_Show_Stock = new ArrayList<HashMap<String, Object>>();

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_product_name = (TextView) findViewById(R.id.txt_product_name);

		txt_header.setText("Stock Availability");

		Intent i = getIntent();

		fld_ItemDetailId = i.getStringExtra("fld_ItemDetailId");
		product_code = i.getStringExtra("prod_code");
		product_id = i.getStringExtra("product_id");
		productName = i.getStringExtra("prod_name");

		txt_product_name.setText(productName);

		list_stock_avail = (ListView) findViewById(R.id.list_stock_avail);

		// Example: type "3" runs show_stock with LazyImageLoader_short_order, and type "1" runs
		// show_stock_for_customer. Any other value, such as "5", starts no task and sets no
		// adapter, so the list stays empty.
		if (login_type_1.equals("4") || login_type_1.equals("3")
				|| login_type_1.equals("2")) {
			if (cd.isConnectingToInternet()) {
				// Starting the task before the adapter is assigned works because onPostExecute is
				// posted to the main thread. It cannot run until onCreate has returned, and by
				// then the adapter field is set.
				new show_stock().execute();
				adapter = new LazyImageLoader_short_order(ActStockAvailability.this);
				list_stock_avail.setAdapter(adapter);
			} else {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection..!!", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (login_type_1.equals("1") || login_type_1.equals("")) {
			if (cd.isConnectingToInternet()) {
				new show_stock_for_customer().execute();
				adapter_customer = new LazyImageLoader_short_order_for_customer(
						ActStockAvailability.this);
				list_stock_avail.setAdapter(adapter_customer);
			} else {
				Toast.makeText(getApplicationContext(),
						"No Internet Connection..!!", Toast.LENGTH_SHORT)
						.show();
			}
		}

		// The footer listeners are registered whatever the login type or connection state.
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

		ll_home.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_contact_us.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {


		if (v.getId() == R.id.ll_home) {

			// Destination by ClassGlobal.redirection_medicine_search: 0 opens login, 1 the
			// customer dashboard, 2 the company dashboard, 3 the admin dashboard and 4 the
			// salesman dashboard. Any other value does nothing and this screen stays open.
			if (ClassGlobal.redirection_medicine_search == 0) {
				Intent iLogin = new Intent(
						ActStockAvailability.this,
						ActClientLogin.class);
				startActivity(iLogin);
				finish();
			}
			else {
				if (ClassGlobal.redirection_medicine_search == 1) {
					Intent iStoreHome = new Intent(
							ActStockAvailability.this,
							ActCustomerDashboard.class);
					startActivity(iStoreHome);
					finish();
				} else if (ClassGlobal.redirection_medicine_search == 2) {
					Intent iStoreHome = new Intent(
							ActStockAvailability.this,
							ActCompanyDashboard.class);
					startActivity(iStoreHome);
					finish();
				} else if (ClassGlobal.redirection_medicine_search == 3) {
					Intent iStoreHome = new Intent(
							ActStockAvailability.this,
							ActAdminDashboard.class);
					startActivity(iStoreHome);
					finish();
				}else if (ClassGlobal.redirection_medicine_search == 4) {
					Intent iStoreHome = new Intent(
							ActStockAvailability.this,
							ActSalesmanMainDashboard.class);
					startActivity(iStoreHome);
					finish();
				}
			}


		} else if (v.getId() == R.id.ll_about_us) {

			// About and Contact both finish this activity, so pressing back from them does not
			// come back here.
			Intent iAboutUs = new Intent(ActStockAvailability.this, ActAboutUs.class);

			startActivity(iAboutUs);
			finish();

		} else if (v.getId() == R.id.ll_contact_us) {

			Intent iContactUs = new Intent(ActStockAvailability.this, ActContactUs.class);

			startActivity(iContactUs);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true, and the close goes through dialogOnBackPress
		// instead of the default handling.
		if (keyCode == (KeyEvent.KEYCODE_BACK)) {
			this.dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		finish();
	}

	/**
	 * Staff lookup. Rows are gathered in this instance's own list and merged into the shared list
	 * only in onPostExecute, so the adapter never sees the list change from the background thread.
	 */
	class show_stock extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActStockAvailability.this);
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog can be cancelled with back, which cancels the task. A cancelled AsyncTask
			// skips onPostExecute, so no rows are added and no toast is shown.
			dialog = ProgressDialog.show(ActStockAvailability.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancel(true);
						}
					});
			// Touching outside the dialog does not cancel it; only the back key does.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			// Reset at the start of each run so that an error from an earlier run cannot leak into
			// this result.
			exceptionToBeThrown = null;

			String stock_url = ClassGlobal.base_url + "/stock_availability";

			try {
				/*** for post ****************/

				List<NameValuePair> postparams = new ArrayList<NameValuePair>();

				postparams.add(new BasicNameValuePair("product_id",
						fld_ItemDetailId));
				postparams.add(new BasicNameValuePair("user_id",
						user_id));

				ServiceHandler serviceClient = new ServiceHandler();

				String json = serviceClient.makeServiceCall(stock_url,
						ServiceHandler.POST, postparams);

				if (json != null) {

					try {

						// The reply is expected to be a JSON array of objects, each with the three
						// string fields. A missing key makes getString throw JSONException, which
						// also lands in the fallback below.
						JSONArray jsonArray_stock_status = new JSONArray(json);

						// An empty array "[]" adds no rows and only sets strMessage.
						if (jsonArray_stock_status.length() > 0) {

							for (int i = 0; i < jsonArray_stock_status.length(); i++) {
								JSONObject jsonobj_stock_status = jsonArray_stock_status
										.getJSONObject(i);

								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("fld_stock_qty", jsonobj_stock_status.getString("fld_stock_qty"));
								map.put("fld_branch_name", jsonobj_stock_status.getString("fld_branch_name"));
								map.put("stock_flag", jsonobj_stock_status.getString("stock_flag"));

								rows.add(map);
							}
						} else {
							strMessage = "No Record Found";
						}
					} catch (JSONException e) {

						e.printStackTrace();
						// The error is recorded first and cleared at the end of this block only if
						// the fallback parse succeeds. If the fallback throws, the outer catch
						// stores that exception instead. Any rows added by the loop before the
						// failure stay in rows and are still shown.
						exceptionToBeThrown = e;

						// Single record comes back as an object keyed "1"
						JSONObject object = new JSONObject(json);
						JSONObject jsonobj_stock_status = new JSONObject(
								object.getString("1"));

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("fld_stock_qty", jsonobj_stock_status.getString("fld_stock_qty"));
						map.put("fld_branch_name", jsonobj_stock_status.getString("fld_branch_name"));
						map.put("stock_flag", jsonobj_stock_status.getString("stock_flag"));

						rows.add(map);
						exceptionToBeThrown = null;
					}
				} else {
					// No reply (e.g. no network) is reported like an error.
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}

			} catch (Exception e) {
				exceptionToBeThrown = e;
			}

			// The result is always null. Results travel through the fields rows (added to
			// MyArrList_Show_Stock in onPostExecute), strMessage and exceptionToBeThrown.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Read into a local once, so both checks below see the same value.
			Exception ee = exceptionToBeThrown;

			// Dismissing can throw IllegalArgumentException if the dialog's window is no longer
			// attached, for example after the activity has finished. That case is caught and
			// ignored.
			try {

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// The empty-array case is reported as no branch stocking the product.
				if (strMessage != null) {
					Toast.makeText(ActStockAvailability.this,
							"Not Available In Any Branch",
							Toast.LENGTH_SHORT).show();
				}
				if (ee != null) {
					Toast.makeText(ActStockAvailability.this,
							"Unable to load stock, please try again",
							Toast.LENGTH_SHORT).show();
				}
			} catch (IllegalArgumentException e) {

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				dialog = null;

			}
			// This runs after the try, so any rows that were parsed appear even when the error
			// toast is shown. Rows are appended rather than replacing the list, and each onCreate
			// runs the task once.
			MyArrList_Show_Stock.addAll(rows);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Customer lookup. It follows the same steps as show_stock against a different endpoint and
	 * requires only quantity and branch name, without stock_flag.
	 */
	class show_stock_for_customer extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActStockAvailability.this);
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = ProgressDialog.show(ActStockAvailability.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			exceptionToBeThrown = null;

			String stock_url = ClassGlobal.base_url + "/stock_availability_for_customer";

			try {
				/*** for post ****************/

				List<NameValuePair> postparams = new ArrayList<NameValuePair>();

				postparams.add(new BasicNameValuePair("product_id",
						fld_ItemDetailId));
				postparams.add(new BasicNameValuePair("user_id",
						user_id));

				ServiceHandler serviceClient = new ServiceHandler();

				String json = serviceClient.makeServiceCall(stock_url,
						ServiceHandler.POST, postparams);

				if (json != null) {

					try {

						JSONArray jsonArray_stock_status = new JSONArray(json);

						if (jsonArray_stock_status.length() > 0) {

							for (int i = 0; i < jsonArray_stock_status.length(); i++) {
								JSONObject jsonobj_stock_status = jsonArray_stock_status
										.getJSONObject(i);

								HashMap<String, Object> map = new HashMap<String, Object>();
								// Only these two keys are read. A reply missing either one falls
								// into the single-object fallback.
								map.put("fld_stock_qty", jsonobj_stock_status.getString("fld_stock_qty"));
								map.put("fld_branch_name", jsonobj_stock_status.getString("fld_branch_name"));

								rows.add(map);
							}
						} else {
							strMessage = "No Record Found";
						}
					} catch (JSONException e) {

						e.printStackTrace();
						exceptionToBeThrown = e;

						// Single record comes back as an object keyed "1"
						JSONObject object = new JSONObject(json);

						JSONObject jsonobj_stock_status = new JSONObject(
								object.getString("1"));

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("fld_stock_qty", jsonobj_stock_status.getString("fld_stock_qty"));
						map.put("fld_branch_name", jsonobj_stock_status.getString("fld_branch_name"));

						rows.add(map);
						exceptionToBeThrown = null;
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
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			Exception ee = exceptionToBeThrown;

			try {

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				if (strMessage != null) {
					Toast.makeText(ActStockAvailability.this,
							"Not Available In Any Branch",
							Toast.LENGTH_SHORT).show();
				}
				if (ee != null) {
					Toast.makeText(ActStockAvailability.this,
							"Unable to load stock, please try again",
							Toast.LENGTH_SHORT).show();
				}
			} catch (IllegalArgumentException e) {

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				dialog = null;

			}
			MyArrList_Show_Stock.addAll(rows);
			adapter_customer.notifyDataSetChanged();
		}
	}

	/**
	 * Adapter for staff logins. The row display depends on stock_flag as well as the quantity.
	 */
	class LazyImageLoader_short_order extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_short_order(Activity activity) {
			this.activity = activity;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Show_Stock.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row map; getView reads the shared list
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {

			public TextView txt_avail, txt_branch_name;

			public LinearLayout tr_row;
			
			public ImageView img_avail;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			try {

				// A recycled row reuses its cached ViewHolder from the tag, so each branch below
				// sets visibility explicitly to avoid showing a previous row's state.
				if (convertView == null) {
					/****** Inflate list_stock_availability.xml for each row *******/

					convertView = inflater.inflate(
							R.layout.list_stock_availability, null);

					holder = new ViewHolder();

					holder.txt_avail = (TextView) convertView
							.findViewById(R.id.txt_avail);
					holder.txt_branch_name = (TextView) convertView
							.findViewById(R.id.txt_branch_name);
					holder.img_avail = (ImageView) convertView.findViewById(R.id.img_avail);

					holder.tr_row = (LinearLayout) convertView
							.findViewById(R.id.tr_row);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				int size = MyArrList_Show_Stock.size();

				// getCount returns the list size, so getView is normally not called on an empty
				// list and this toast branch is rarely reached.
				if (MyArrList_Show_Stock.size() > 0) {

					String fld_stock_qty = MyArrList_Show_Stock
							.get(position).get("fld_stock_qty").toString();
					String fld_branch_name = MyArrList_Show_Stock
							.get(position).get("fld_branch_name").toString();

					String stock_availability = MyArrList_Show_Stock
							.get(position).get("stock_flag").toString();

					// The branch code "HO" is displayed as "Nashik"; other names are shown as
					// received.
					if (fld_branch_name.equals("HO")) {
						holder.txt_branch_name.setText("Nashik");
					} else {
						holder.txt_branch_name.setText(fld_branch_name);
					}

					// Examples: flag "1" with qty "12" shows the text "12" and hides the image.
					// Flag "0" with qty "12" hides the text and shows a check mark. Flag "0" with
					// qty "0" or "-2" hides both. A qty of "null" hides both, whatever the flag.
					if (stock_availability.equals("1")) {
						// JSONObject.getString turns a JSON null into the text "null", which is
						// why that string is tested here.
						if (!fld_stock_qty.equals("null")) {


							holder.txt_avail.setText(fld_stock_qty);
							holder.txt_avail.setVisibility(View.VISIBLE);
							holder.img_avail.setVisibility(View.GONE);

						} else {

							holder.txt_avail.setVisibility(View.GONE);
							holder.img_avail.setImageResource(R.drawable.icon);
							holder.img_avail.setVisibility(View.GONE);

						}
					} else {

						if (!fld_stock_qty.equals("null")) {


							// parseDouble accepts decimal text such as "3.5" but throws on non-numeric text. The outer catch
							// logs it, and the row keeps whatever the recycled view last showed.
							double stock_qty = Double.parseDouble(fld_stock_qty);

							// Only a strictly positive quantity earns the check mark; the number
							// itself is never made visible on this path.
							if (stock_qty > 0) {

								holder.txt_avail.setVisibility(View.GONE);

								holder.txt_avail.setText(fld_stock_qty
										);
								holder.img_avail
										.setImageResource(R.drawable.check_mark);
								holder.img_avail.setVisibility(View.VISIBLE);
							} else {
								holder.txt_avail.setText(" ");
								holder.txt_avail.setVisibility(View.GONE);

								holder.img_avail
										.setImageResource(R.drawable.icon);
								holder.img_avail.setVisibility(View.GONE);
							}
						} else {
							holder.txt_avail.setText(" ");
							holder.txt_avail.setVisibility(View.GONE);

							holder.img_avail.setImageResource(R.drawable.icon);
							holder.img_avail.setVisibility(View.GONE);
						}
					}


					// Set background color to odd and even list
					if (position % 2 == 0)
						holder.tr_row.setBackgroundResource(R.color.row2);
					else
						holder.tr_row.setBackgroundResource(R.color.row1);

				} else {
					Toast.makeText(getApplicationContext(),
							"No Record Found..!!", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;

		}

	}

	/**
	 * Adapter for customer or anonymous logins. It never shows a number: a positive quantity gets
	 * a check mark, and zero, a negative value or "null" gets the icon image, which stays visible.
	 */
	class LazyImageLoader_short_order_for_customer extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_short_order_for_customer(Activity activity) {
			this.activity = activity;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Show_Stock.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {

			public TextView txt_avail, txt_branch_name;

			public LinearLayout tr_row;

			public ImageView img_avail;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			try {

				if (convertView == null) {
					/****** Inflate list_stock_availability.xml for each row *******/

					convertView = inflater.inflate(
							R.layout.list_stock_availability, null);

					holder = new ViewHolder();

					holder.txt_avail = (TextView) convertView
							.findViewById(R.id.txt_avail);
					holder.txt_branch_name = (TextView) convertView
							.findViewById(R.id.txt_branch_name);
					holder.img_avail = (ImageView) convertView.findViewById(R.id.img_avail);

					holder.tr_row = (LinearLayout) convertView
							.findViewById(R.id.tr_row);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				// Same lookup as the staff adapter, except that no stock_flag is read.
				int size = MyArrList_Show_Stock.size();

				if (MyArrList_Show_Stock.size() > 0) {

					String fld_stock_qty = MyArrList_Show_Stock
							.get(position).get("fld_stock_qty").toString();
					String fld_branch_name = MyArrList_Show_Stock
							.get(position).get("fld_branch_name").toString();

					// Same "HO" to "Nashik" display mapping as the staff adapter.
					if (fld_branch_name.equals("HO")) {
						holder.txt_branch_name.setText("Nashik");
					} else {
						holder.txt_branch_name.setText(fld_branch_name);
					}

						if (!fld_stock_qty.equals("null")) {


							// Non-numeric text makes parseDouble throw. The outer catch logs it,
							// and the recycled row keeps whatever it last displayed.
							double stock_qty = Double.parseDouble(fld_stock_qty);

							if (stock_qty > 0) {

								holder.txt_avail.setVisibility(View.GONE);

								holder.img_avail.setImageResource(R.drawable.check_mark);
								holder.img_avail.setVisibility(View.VISIBLE);
							} else {
								holder.txt_avail.setText(" ");
								holder.txt_avail.setVisibility(View.GONE);

								holder.img_avail
										.setImageResource(R.drawable.icon);
								// Unlike the staff adapter, the icon stays visible for zero stock,
								// so customers see a marker on every row.
								holder.img_avail.setVisibility(View.VISIBLE);
							}
						} else {
							holder.txt_avail.setText(" ");
							holder.txt_avail.setVisibility(View.GONE);

							holder.img_avail.setImageResource(R.drawable.icon);
							holder.img_avail.setVisibility(View.VISIBLE);
						}





					// Set background color to odd and even list
					if (position % 2 == 0)
						holder.tr_row.setBackgroundResource(R.color.row2);
					else
						holder.tr_row.setBackgroundResource(R.color.row1);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;

		}

	}

}
