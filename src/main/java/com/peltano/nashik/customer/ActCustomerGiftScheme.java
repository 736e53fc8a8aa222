/*
 * Shows a list of gift schemes fetched from the server. Each row holds a serial number, the
 * product name, the scheme text and an image marker. init starts fetch_Gift_schemes and attaches
 * the adapter. The task parses the JSON reply on a background thread into its own row list. Then,
 * on the UI thread, it appends those rows to MyArrList_Schemes, which the adapter reads, and
 * refreshes the view. exceptionToBeThrown is shared between the task's background and UI steps and
 * decides which toast appears, while the footer buttons and the back key leave this screen and
 * finish it.
 */
package com.peltano.nashik.customer;

import android.annotation.SuppressLint;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ActZoomGiftImage;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCustomerGiftScheme extends Activity {
	ListView list_scheme;
	private LazyImageLoader_Schemes adapter;
	/**
	 * Backing list of the adapter, changed only on the UI thread in onPostExecute; each map is
	 * keyed by the JSON field names of one scheme.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Schemes;
	TextView txt_header;
	/**
	 * Set by the task's background step and read by its UI step; null there means the load raised
	 * no error.
	 */
	Exception exceptionToBeThrown;
	LinearLayout ll_contact_us, ll_about_us, ll_home;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * Read once in init and used only by the home button to choose a dashboard.
	 */
	String login_type_1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_gift_scheme);
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Gift Scheme");

		init();

		footer();
	}

	/**
	 * Reads the login type first so the home button can use it. The fetch starts only when the
	 * detector reports a connection; offline, the list never gets an adapter and only a toast is
	 * shown.
	 */
	private void init() {
		SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type_1 = preferences.getString("login_type_1", "");

		list_scheme = (ListView) findViewById(R.id.list_scheme);
		MyArrList_Schemes = new ArrayList<>();
		if (cd.isConnectingToInternet()) {
			// Honeycomb and later run the task on the thread pool executor, while older releases
			// use plain execute. Setting the adapter after starting the task still works because
			// onPostExecute is posted to the main thread and cannot run before this method
			// returns.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_Gift_schemes().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				adapter = new LazyImageLoader_Schemes(this);
				list_scheme.setAdapter(adapter);
			} else {
				new fetch_Gift_schemes().execute();
				adapter = new LazyImageLoader_Schemes(this);
				list_scheme.setAdapter(adapter);
			}
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection.!", Toast.LENGTH_SHORT).show();
		}
	}

	private void footer() {
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActCustomerGiftScheme.this, ActContactUs.class);
				startActivity(i);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActCustomerGiftScheme.this, ActAboutUs.class);
				startActivity(i);
				finish();
			}
		});
		// Login type "1" opens the customer dashboard and "4" the salesman one. Any other value,
		// including the empty default, makes the click do nothing.
		ll_home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (login_type_1.equals("1")) {
					Intent i = new Intent(ActCustomerGiftScheme.this, ActCustomerDashboard.class);
					startActivity(i);
					finish();
				} else if (login_type_1.equals("4")) {
					Intent i = new Intent(ActCustomerGiftScheme.this, ActSalesmanMainDashboard.class);
					startActivity(i);
					finish();
				}
			}
		});
	}

	/**
	 * Back is consumed here and routed to dialogOnBackPress, so the default back handling never
	 * runs on this screen; every other key falls through to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent i = new Intent(ActCustomerGiftScheme.this, ActCustomerScheme.class);
		// NEW_TASK together with CLEAR_TASK removes every activity in the task, so the scheme
		// screen becomes the only entry and back from it does not return here.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

	class LazyImageLoader_Schemes extends BaseAdapter {
		private LayoutInflater inflater = null;
		private Activity activity;

		public LazyImageLoader_Schemes(Activity activity) {
			this.activity = activity;
			inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_Schemes.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the row map; callers must look rows up in
			// MyArrList_Schemes.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			TextView txt_product_name, tv_scheme_details, tv_sr_no;
			ImageView img_gift;
			TableRow tr_schemes;
		}

		/**
		 * Reuses a recycled row through the ViewHolder kept in its tag, or inflates and tags a new
		 * one, then fills it from the map at position. Any exception is printed and the row is
		 * returned as it stands.
		 */
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			try {
				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_item_gift_scheme, null);
					holder = new ViewHolder();

					holder.txt_product_name = (TextView) vi.findViewById(R.id.tv_product_name);
					holder.tv_scheme_details = (TextView) vi.findViewById(R.id.tv_scheme_details);
					holder.img_gift = (ImageView) vi.findViewById(R.id.img_gift);
					holder.tr_schemes = (TableRow) vi.findViewById(R.id.tr_schemes);
					holder.tv_sr_no = (TextView) vi.findViewById(R.id.tv_sr_no);

					vi.setTag(holder);
				} else
					holder = (ViewHolder) vi.getTag();

				if (MyArrList_Schemes.size() > 0) {
					String product_name = MyArrList_Schemes.get(position).get("fld_gift_prod_name").toString();
					String gift_scheme = MyArrList_Schemes.get(position).get("fld_gift_scheme").toString();
					String gift_img_path = MyArrList_Schemes.get(position).get("fld_gift_img").toString();
					String img_url = ClassGlobal.gift_images_url;

					holder.txt_product_name.setText(product_name);
					holder.tv_scheme_details.setText(gift_scheme);
					// Only visibility depends on the path: an empty fld_gift_img hides the image
					// view, and any other value shows it.
					if (!gift_img_path.equals("")) {
						holder.img_gift.setVisibility(View.VISIBLE);
					} else {
						holder.img_gift.setVisibility(View.GONE);
					}
					// Serial numbers are one-based, so position 0 shows "1".
					holder.tv_sr_no.setText(String.valueOf(position + 1));

					// The listener is replaced on every bind and rereads the path from the list at
					// click time, so a recycled row opens the image for the position it currently
					// shows.
					holder.tr_schemes.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							String gift_img_path = MyArrList_Schemes.get(position).get("fld_gift_img").toString();
							Intent i = new Intent(ActCustomerGiftScheme.this, ActZoomGiftImage.class);
							i.putExtra("gift_img", gift_img_path);
							startActivity(i);
						}
					});

					// Even positions get row2 and odd ones row1, so the first row, position 0,
					// uses row2.
					if (position % 2 == 0) {
						holder.tr_schemes.setBackgroundResource(R.color.row2);
					} else {
						holder.tr_schemes.setBackgroundResource(R.color.row1);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return vi;
		}
	}

	class fetch_Gift_schemes extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActCustomerGiftScheme.this);
		HashMap<String, Object> map0;
		/**
		 * Filled off the UI thread and merged into MyArrList_Schemes only in onPostExecute, so the
		 * adapter's list is never changed from the background.
		 */
		ArrayList<HashMap<String, Object>> fetched_rows = new ArrayList<>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled, and cancelling it cancels the task. AsyncTask then
			// calls onCancelled instead of onPostExecute, so no rows are added and no toast is
			// shown.
			this.dialog = ProgressDialog.show(ActCustomerGiftScheme.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_Gift_schemes.this.cancel(true);
						}
					});

			this.dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Cleared at the start so an error from an earlier run cannot leak into this one's
			// outcome.
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url_new + "/list_gift_schemes";

			try {

				String jsonStr = "";
				List<NameValuePair> data = new ArrayList<>();

				ServiceHandler sh = new ServiceHandler();
				// Posts an empty parameter list; the scheme list is requested without any user
				// data.
				jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, data);
				// A null reply counts as a failure and is reported like one.
				if (jsonStr != null) {
					try {
						JSONArray jsonarray = new JSONArray(jsonStr);
						JSONArray my_jSONArray = null;

						my_jSONArray = new JSONArray(jsonStr);

						// Each element must carry all four keys. A missing key throws
						// JSONException and ends the loop, but the rows parsed before it stay in
						// fetched_rows and are still shown alongside the error toast.
						for (int i = 0; i < my_jSONArray.length(); i++) {
							JSONObject jsonobject = my_jSONArray
									.getJSONObject(i);
							map0 = new HashMap<>();
							map0.put("fld_gift_sch_id",
									jsonobject.getString("fld_gift_sch_id"));
							map0.put("fld_gift_prod_name",
									jsonobject.getString("fld_gift_prod_name"));
							map0.put("fld_gift_scheme",
									jsonobject.getString("fld_gift_scheme"));
							map0.put("fld_gift_img",
									jsonobject.getString("fld_gift_img"));

							fetched_rows.add(map0);
						}
					} catch (JSONException e) {
						exceptionToBeThrown = e;
						e.printStackTrace();
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception e1) {
				// Any other failure, such as one from the service call, is kept for the UI step
				// instead of ending the worker thread.
				exceptionToBeThrown = e1;
			}
			// The result is unused; rows and errors reach onPostExecute through fields.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The raw exception text is shown to the user, instead of the empty-list toast below.
			if (exceptionToBeThrown != null) {
				Toast.makeText(getApplicationContext(), exceptionToBeThrown.toString(),
						Toast.LENGTH_SHORT).show();
			}

			try {
				// Only dismissed while still showing, and any error from the dismiss is printed
				// rather than stopping the list update below.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The list is refreshed only when rows exist; otherwise a toast reports no records,
			// unless the load failed.
			MyArrList_Schemes.addAll(fetched_rows);
			if (MyArrList_Schemes.size() > 0) {
				adapter.notifyDataSetChanged();
			} else if (exceptionToBeThrown == null) {
				Toast.makeText(getApplicationContext(), "No Records To Display.!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
