/*
 * Shows a customer's outstanding invoices. The user picks the customer from server suggestions
 * typed into an auto-complete field. Each edit restarts a one-second wait; then
 * fetch_customer_task posts the typed text, salesman id and requestFor through Volley, and
 * showJSON fills ParseJSON's static arrays and the dropdown from the reply. Tapping a suggestion
 * saves the customer id and name to the "preferences" SharedPreferences. It then starts
 * fetch_outstanding_task, which reads that id in the background and hands its rows and balance
 * total to fields that LazyImageLoader_Outstanding reads on each getView. The flag and isRecord
 * fields, set by typing and by picks, decide whether a reply may rebuild the dropdown or show a
 * "No Record Found" toast.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminSubDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanOutstandingReport extends Activity {
	private ListView list_salesman_outstanding;
	private LazyImageLoader_Outstanding adapter;
	private TextView txt_no_record, txt_heder, txt_total_outstanding;
	private AutoCompleteTextView atv_customer;
	/**
	 * 0 means no customer is picked yet, so lookup results rebuild and show the dropdown. 1 means
	 * a customer was picked, so later lookups leave the dropdown alone. It goes back to 0 once the
	 * field is empty.
	 */
	int flag = 0;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;

	/**
	 * Dropdown entries, each "code\nname\nlandmark ,dist"; showJSON rebuilds it from the latest
	 * reply, and it is cleared on a pick, on an emptied field and on key presses.
	 */
	private List<String> list_customer = new ArrayList<String>();
	/**
	 * Checked before every lookup and every report fetch; without a connection only a toast is
	 * shown.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * Rows the list adapter reads by position; replaced only in onPostExecute, on the UI thread,
	 * so a bind never sees a half-built list.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Outstanding;
	/**
	 * Set by doInBackground and read by onPostExecute to decide on the error toast; reset to null
	 * at the start of each run.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Sum of fld_Balance over the last report, written by onPostExecute and formatted into
	 * txt_total_outstanding by getView.
	 */
	private Double tot = 0.00;
	/**
	 * Stays "" when the intent has no extras; with extras but no "requestFor" key it becomes
	 * "salesman". Sent with each lookup, and "admin" alone sends back-press to the admin
	 * dashboard.
	 */
	String requestFor = "";
	/**
	 * True after a pick, so the lookup that the pick's own setText schedules does not toast "No
	 * Record Found" if it returns "[]".
	 */
	boolean isRecord = false;

	/**
	 * Created on the first lookup, reused for later ones, stopped in onDestroy.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xml_salesman_outstanding_report);
		final Bundle b1 = getIntent().getExtras();
		if (b1 != null) {
			requestFor = b1.getString("requestFor", "salesman");
		}

		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
		txt_total_outstanding = (TextView) findViewById(R.id.txt_total_outstanding);
		MyArrList_Outstanding = new ArrayList<HashMap<String, Object>>();
		list_salesman_outstanding = (ListView) findViewById(R.id.list_salesman_outstanding);
		txt_heder = (TextView) findViewById(R.id.txt_header);
		txt_heder.setText("Outstanding Report");
		atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);

		atv_customer.addTextChangedListener(new TextWatcher() {
			// Made on the UI thread, so mFilterTask and the lookup it starts run on the UI thread
			// too.
			private Handler mHandler = new Handler();
			private int cust_len;

			// Debounced customer lookup, run one second after typing stops
			Runnable mFilterTask = new Runnable() {
				@Override
				public void run() {

					if (cd.isConnectingToInternet()) {
						fetch_customer_task();
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connection..!!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			};

			@Override
			public void afterTextChanged(Editable arg0) {
				// The scheduling below uses the trimmed length, while the reset above uses the raw
				// length: a field of only spaces cancels the pending lookup but keeps flag and
				// isRecord as they were.
				cust_len = atv_customer.getText().toString().trim().length();

				// Emptying the field allows the "No Record Found" toast and the dropdown again.
				if (arg0.length() == 0) {
					isRecord = false;
					flag = 0;
				}

				// Both branches restart the one-second wait by removing the pending task before
				// posting it again. Typing "a", "b", "c" within a second therefore sends one
				// lookup, for "abc". Only with flag 0 is the suggestion list also cleared when the
				// field is emptied.
				if (flag == 0) {
					if (cust_len > 0) {
						mHandler.removeCallbacks(mFilterTask);
						mHandler.postDelayed(mFilterTask, 1000);
					} else {
						list_customer.clear();
						mHandler.removeCallbacks(mFilterTask);
					}
				} else if (flag == 1) {
					if (cust_len > 0) {
						mHandler.removeCallbacks(mFilterTask);
						mHandler.postDelayed(mFilterTask, 1000);
					} else {
						mHandler.removeCallbacks(mFilterTask);
					}
				}

				// The key listener is set again on every text change. It sees key events that
				// reach the view: on an empty field it resets flag, cancels the lookup and hides
				// the keyboard; otherwise it clears the suggestions and restarts the wait. It
				// returns false so the key still reaches the field.
				atv_customer.setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						cust_len = atv_customer.getText().toString().trim().length();
						if (cust_len == 0) {
							flag = 0;
							mHandler.removeCallbacks(mFilterTask);
							View view = getCurrentFocus();
							if (view != null) {
								InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
							}
						} else {
							list_customer.clear();
							mHandler.removeCallbacks(mFilterTask);
							mHandler.postDelayed(mFilterTask, 1000);
						}
						return false;
					}
				});
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}
		});

		footer();

	}

	private void fetch_customer_task() {
		// The salesman id comes from the "user_id" preference and is "" if that is unset.
		final String salesman_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");

		String POST_URL = ClassGlobal.base_url + "/getSalesmanWiseCustomers";
		StringRequest request = new StringRequest(Request.Method.POST, POST_URL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				showJSON(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(ActSalesmanOutstandingReport.this, error.getMessage(), Toast.LENGTH_LONG).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// The field is read inside getParams, which Volley calls while building the
				// request body, not when the request is queued.
				params.put("cust_name", atv_customer.getText().toString().trim());
				params.put("salesman_id", salesman_id);
				params.put("requestFor", requestFor);

				return params;
			}
		};
		// One queue is kept for the screen, so repeated lookups share its dispatch threads.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActSalesmanOutstandingReport.this);
		}
		requestQueue.add(request);
	}

	private void showJSON(String json) {
		// Only the exact text "[]" counts as no results. Any other reply is parsed: one without a
		// "result" array leaves the arrays empty, so the list ends up empty and no toast is shown.
		if (!json.equals("[]")) {
			ParseJSON pj = new ParseJSON(json);
			pj.parseJSON();

			list_customer.clear();
			// Entries are built from the ParseJSON arrays; the item click matches the tapped
			// entry's text against them.
			for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++) {

				// For example code "C7", name "Shop", landmark "Road" and dist "Town" give
				// "C7\nShop\nRoad ,Town"; customerIndex rebuilds this same text to match a tap.
				list_customer.add(ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]);
			}

		} else {
			// On "[]" list_customer keeps its previous entries, so with flag 0 the dropdown below
			// is rebuilt from them.
			if (!isRecord) {
				Toast.makeText(getApplicationContext(), "No Record Found.!", Toast.LENGTH_SHORT).show();
			}
		}

		// The adapter is replaced and shown only while no customer is picked. Threshold 1 lets the
		// view filter from the first typed character.
		if (flag == 0) {
			try {
				ArrayAdapter<String> arrayAdapter = null;
				arrayAdapter = new ArrayAdapter<String>
						(this, R.layout.custom_drop_down, list_customer);
				atv_customer.setThreshold(1);
				atv_customer.setAdapter(arrayAdapter);
				atv_customer.showDropDown();
			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		// The click listener is set again after each reply; it indexes whichever arrays the latest
		// parse left in ParseJSON.
		atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				isRecord = true;
				// The dropdown may be filtered, so the tapped entry is matched against the
				// ParseJSON arrays to find its index.
				position = customerIndex(atv_customer.getAdapter().getItem(position), position);
				// The index must fit the latest ParseJSON arrays. When no entry text matches, the
				// adapter position from the fallback is used as it is.
				String custName = ParseJSON.names[position];
				String custId = ParseJSON.ids[position];
				String custCode = ParseJSON.codes[position];

				// This setText fires afterTextChanged while flag is still 0, which schedules one
				// more lookup for "name(code)". Flag becomes 1 below before that reply arrives, so
				// showJSON leaves the dropdown alone, and isRecord suppresses its toast.
				atv_customer.setText(String.format("%s(%s)", custName, custCode));


				// commit() writes before returning, so cust_id is stored before the task started
				// below reads it in doInBackground.
				SharedPreferences.Editor eid = getSharedPreferences("preferences",
						MODE_PRIVATE).edit();
				eid.putString("cust_id", custId);
				eid.commit();
				SharedPreferences.Editor eid_cname = getSharedPreferences("preferences",
						MODE_PRIVATE).edit();
				eid_cname.putString("cust_name", custName);
				eid_cname.commit();

				atv_customer.dismissDropDown();
				list_customer.clear();
				flag = 1;

				if (cd.isConnectingToInternet()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						// Since Honeycomb, execute() runs AsyncTasks one at a time; the
						// thread-pool executor lets this fetch run beside other tasks. The new
						// adapter shows the previous rows until onPostExecute replaces them.
						new fetch_outstanding_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						adapter = new LazyImageLoader_Outstanding(ActSalesmanOutstandingReport.this);
						list_salesman_outstanding.setAdapter(adapter);
					} else {
						new fetch_outstanding_task().execute();
						adapter = new LazyImageLoader_Outstanding(ActSalesmanOutstandingReport.this);
						list_salesman_outstanding.setAdapter(adapter);
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
	}

	/**
	 * Returns the first index whose rebuilt entry text equals the tapped item, so two customers
	 * with identical text resolve to the first. Returns the fallback when the arrays are null or
	 * nothing matches.
	 */
	private int customerIndex(Object item, int fallback) {
		for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++) {
			if ((ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]).equals(item))
				return i;
		}
		return fallback;
	}

	/**
	 * Each footer link starts its screen and finishes this one, so back from there does not return
	 * here. Home always opens the salesman dashboard, whatever requestFor says.
	 */
	private void footer() {
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(ActSalesmanOutstandingReport.this, ActContactUs.class);
				startActivity(i);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent j = new Intent(ActSalesmanOutstandingReport.this, ActAboutUs.class);
				startActivity(j);
				finish();

			}
		});

		ll_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent k = new Intent(ActSalesmanOutstandingReport.this, ActSalesmanSubDashboard.class);
				startActivity(k);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and replaced by the dashboard navigation, so the system never just
		// closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {

		if (requestFor.equals("admin")) {
			final Intent i = new Intent(this, ActAdminSubDashboard.class);
			// NEW_TASK together with CLEAR_TASK clears the current task, leaving the dashboard as
			// its only screen.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		} else {
			final Intent i = new Intent(this, ActSalesmanSubDashboard.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		}

	}

	/**
	 * Runs the report fetch. Rows and their total are built into the task's own fields off the UI
	 * thread and copied to the outer fields only in onPostExecute.
	 */
	class fetch_outstanding_task extends AsyncTask<String, Void, String> {
		ProgressDialog dialog = new ProgressDialog(ActSalesmanOutstandingReport.this);
		/** This reply's rows and their balance total, put in MyArrList_Outstanding and tot on the UI thread. */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		Double rowsTot = 0.00;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled, and cancelling calls cancel(true). A cancelled
			// AsyncTask gets onCancelled instead of onPostExecute, so the list keeps its earlier
			// rows.
			this.dialog = ProgressDialog.show(ActSalesmanOutstandingReport.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_outstanding_task.this.cancel(true);
						}
					});
			this.dialog.setCanceledOnTouchOutside(false);
		}


		@Override
		protected String doInBackground(String... params) {
			// This field belongs to the activity, not the task, so each run clears what the
			// previous run left.
			exceptionToBeThrown = null;

			String comp_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
			String cust_id = getSharedPreferences("preferences",
					MODE_PRIVATE).getString("cust_id", "");

			String URL = ClassGlobal.base_url + "/customer_outstanding_report";

			try {
				List<NameValuePair> urlParameters = new ArrayList<>();
				// The picked customer's id is sent under the key "user_id".
				urlParameters.add(new BasicNameValuePair("user_id", cust_id));


				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(URL, ServiceHandler.POST, urlParameters);
				// A null response means the call failed: no rows, a zero total and an error.
				if (jsonStr != null) {
					try {
						JSONArray invoices = new JSONArray(jsonStr);

						// A JSON error midway keeps the rows added before it.
						for (int i = 0; i < invoices.length(); i++) {
							JSONObject c = invoices.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_Prefix", c.getString("fld_Prefix"));
							map.put("fld_InvNo", c.getString("fld_InvNo"));
							map.put("fld_Ref", c.getString("fld_Ref"));
							map.put("fld_InvAmt", c.getString("fld_InvAmt"));
							map.put("fld_CNAmt", c.getString("fld_CNAmt"));
							map.put("fld_RecdAmt", c.getString("fld_RecdAmt"));
							map.put("fld_Balance", c.getString("fld_Balance"));
							map.put("fld_BrchId", c.getString("fld_BrchId"));
							map.put("fld_InvDate", c.getString("fld_InvDate"));
							map.put("fld_OrderNo", c.getString("fld_OrderNo"));
							map.put("fld_OrderDate", c.getString("fld_OrderDate"));
							map.put("fld_DueDate", c.getString("fld_DueDate"));
							map.put("OD_days", c.getString("OD_days"));
							map.put("totalOutstanding", c.getString("totalOutstanding"));
							// Running sum of fld_Balance, e.g. balances "1200.50" and "300" give
							// tot 1500.5. A non-numeric balance throws NumberFormatException before
							// its row is added, which is caught below with the rows added so far kept.
							rowsTot = rowsTot + Double.parseDouble(map.get("fld_Balance").toString());
							rows.add(map);
						}
					} catch (final JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (Exception exception) {
				exceptionToBeThrown = exception;
			}

			// The result travels through rows, rowsTot and exceptionToBeThrown, not through the
			// return value.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Exception exception = (exceptionToBeThrown == null) ? null : exceptionToBeThrown;


			// Dismissing can throw IllegalArgumentException once the activity's window is gone;
			// that case is ignored, and the dialog reference is dropped either way.
			try {
				if (this.dialog != null) {
					if (this.dialog.isShowing())
						this.dialog.dismiss();
				}
			} catch (final IllegalArgumentException e1) {

			} catch (final Exception e2) {

				e2.printStackTrace();
			} finally {
				this.dialog = null;
			}


			// The toast does not stop the display: rows parsed before an error are still shown
			// below.
			if (exception != null) {
				Toast.makeText(getApplicationContext(), "Unable to load outstanding", Toast.LENGTH_SHORT).show();
			}
			// The list is emptied and refilled in place because the adapter holds no copy and
			// reads this same object.
			MyArrList_Outstanding.clear();
			MyArrList_Outstanding.addAll(rows);
			tot = rowsTot;
			if (MyArrList_Outstanding.size() > 0) {
				txt_no_record.setVisibility(View.GONE);
				list_salesman_outstanding.setVisibility(View.VISIBLE);
				// notifyDataSetChanged makes getView run again, and getView writes the total. The
				// empty branch sets the total text itself because no row is bound.
				adapter.notifyDataSetChanged();
			} else {
				txt_no_record.setVisibility(View.VISIBLE);
				list_salesman_outstanding.setVisibility(View.GONE);
				txt_total_outstanding.setText("0.0");
			}
		}
	}

	/**
	 * Binds MyArrList_Outstanding rows and writes tot into the screen total. getItem and getItemId
	 * both return the position.
	 */
	class LazyImageLoader_Outstanding extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		private String d_date1;

		public LazyImageLoader_Outstanding(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return MyArrList_Outstanding.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles rows through the ViewHolder tag, reformats the dates, marks overdue rows in red
		 * and updates the total. Any failure while binding is caught and blanks the row instead of
		 * crashing the list.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder = null;
			try {
				if (convertView != null) {
					holder = (ViewHolder) vi.getTag();
				} else {
					vi = inflater.inflate(R.layout.list_item_salesman_outstanding, null);
					holder = new ViewHolder();

					holder.tr_outstanding = vi.findViewById(R.id.tr_outstanding);
					holder.tv_branch = vi.findViewById(R.id.tv_branch);
					holder.tv_invoice_no = vi.findViewById(R.id.tv_invoice_no);
					holder.tv_invoice_date = vi.findViewById(R.id.tv_invoice_date);
					holder.tv_due_date = vi.findViewById(R.id.tv_due_date);
					holder.tv_overdue_days = vi.findViewById(R.id.tv_overdue_days);
					holder.tv_invoice_amount = vi.findViewById(R.id.tv_invoice_amount);
					holder.tv_return_amount = vi.findViewById(R.id.tv_return_amount);
					holder.tv_payment = vi.findViewById(R.id.tv_payment);
					holder.tv_balance = vi.findViewById(R.id.tv_balance);
					holder.tv_total_outstanding = vi.findViewById(R.id.tv_total_outstanding);
					holder.tv_sr_no = vi.findViewById(R.id.tv_sr_no);
					// Colours are saved once, when the row is inflated and before any red is set,
					// so they are the layout's own colours, restored for rows that are not
					// overdue.
					holder.colors = new ColorStateList[holder.highlighted().length];
					for (int k = 0; k < holder.colors.length; k++) {
						holder.colors[k] = holder.highlighted()[k].getTextColors();
					}

					vi.setTag(holder);
				}

				if (MyArrList_Outstanding.size() > 0) {

					holder.tv_sr_no.setText(String.valueOf(position + 1));

					String p_fldPrefix = MyArrList_Outstanding.get(position).get("fld_Prefix").toString();
					String p_fldInvNo = MyArrList_Outstanding.get(position).get("fld_InvNo").toString();
					String p_fldRef = MyArrList_Outstanding.get(position).get("fld_Ref").toString();
					String p_fldInvAmt = MyArrList_Outstanding.get(position).get("fld_InvAmt").toString();
					String p_fldCNAmt = MyArrList_Outstanding.get(position).get("fld_CNAmt").toString();
					String p_fldRecdAmt = MyArrList_Outstanding.get(position).get("fld_RecdAmt").toString();
					String p_fldBalance = MyArrList_Outstanding.get(position).get("fld_Balance").toString();
					String p_fldBrchId = MyArrList_Outstanding.get(position).get("fld_BrchId").toString();
					String p_fldInvDate = MyArrList_Outstanding.get(position).get("fld_InvDate").toString();
					String p_fldOrderNo = MyArrList_Outstanding.get(position).get("fld_OrderNo").toString();
					String p_fldOrderDate = MyArrList_Outstanding.get(position).get("fld_OrderDate").toString();
					String p_fldDueDate = MyArrList_Outstanding.get(position).get("fld_DueDate").toString();
					String p_fldODDays = MyArrList_Outstanding.get(position).get("OD_days").toString();
					String p_f_totalOutstanding = MyArrList_Outstanding.get(position).get("totalOutstanding").toString();

					// The invoice date is taken as year-month-day split on "-". It is shown
					// reversed below, so "yyyy-MM-dd" becomes "dd-MM-yyyy".
					String[] spi_date = p_fldInvDate.split("-");

					// Only the part before the first space is kept, dropping any time of day from
					// the due date.
					String d_date = p_fldDueDate.split(" ")[0];

					// Reorder due date from yyyy-MM-dd to dd-MM-yyyy
					String d_date2[] = d_date.split("-");
					String d_date3 = d_date2[2] + "-" + d_date2[1] + "-" + d_date2[0];


					Calendar c = Calendar.getInstance();
					SimpleDateFormat df = new SimpleDateFormat(ClassGlobal.dateFormat);
					String formattedDate = df.format(c.getTime());


					DateFormat dateFormat = new SimpleDateFormat(ClassGlobal.dateFormat);
					// Today is formatted and parsed with the same ClassGlobal.dateFormat pattern,
					// so both dates compare at that pattern's precision. A due date that doesn't
					// fit the pattern throws ParseException and the catch blanks the row.
					Date today = dateFormat.parse(formattedDate);
					Date dueDate = dateFormat.parse(d_date3);


					// Highlight rows that are past their due date
					if (today.compareTo(dueDate) > 0) {
						holder.tv_branch.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_invoice_no.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_invoice_date.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_due_date.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_overdue_days.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_invoice_amount.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_return_amount.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_payment.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_balance.setTextColor(Color.parseColor("#fa555b"));
						holder.tv_total_outstanding.setTextColor(Color.parseColor("#fa555b"));
					} else {
						// A recycled row may have been highlighted, so it gets back its own colours.
						for (int k = 0; k < holder.colors.length; k++) {
							holder.highlighted()[k].setTextColor(holder.colors[k]);
						}
					}

					// The first row (serial 1, position 0) gets row2, the second row1, and so on.
					if (position % 2 == 0) {
						holder.tr_outstanding.setBackgroundResource(R.color.row2);
					} else {
						holder.tr_outstanding.setBackgroundResource(R.color.row1);
					}

					// The value "00-00-0000" comes from "0000-00-00" reversed, and is shown as a
					// dash.
					if (d_date3.equals("00-00-0000")) {
						d_date1 = "-";
					} else {
						d_date1 = d_date3;
					}

					holder.tv_branch.setText(p_fldBrchId);
					holder.tv_invoice_no.setText(p_fldPrefix + "/" + p_fldInvNo);
					holder.tv_invoice_date.setText(spi_date[2] + "-" + spi_date[1] + "-" + spi_date[0]);
					holder.tv_due_date.setText(d_date1);

					// Zero or negative overdue days show as "0". A non-integer value throws
					// NumberFormatException, which the catch below handles.
					if (Integer.parseInt(p_fldODDays) > 0) {
						holder.tv_overdue_days.setText(p_fldODDays);
					} else {
						holder.tv_overdue_days.setText("0");
					}

					holder.tv_invoice_amount.setText(p_fldInvAmt);
					holder.tv_return_amount.setText(p_fldCNAmt);
					holder.tv_payment.setText(p_fldRecdAmt);
					holder.tv_balance.setText(p_fldBalance);
					holder.tv_total_outstanding.setText(p_f_totalOutstanding);

					// Every bound row writes the same total. Locale.US keeps the decimal point, so
					// tot 1500.5 shows "1500.50", and a zero or negative total shows "0.0".
					if (tot > 0) {
						txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot));
					} else {
						txt_total_outstanding.setText("0.0");
					}
				} else {
					if (tot > 0) {
						txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot));
					} else {
						txt_total_outstanding.setText("0.0");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A row that fails to bind shows blanks, not the texts of the row it was recycled from.
				if (holder != null) {
					for (TextView tv : new TextView[]{holder.tv_branch, holder.tv_invoice_no, holder.tv_invoice_date, holder.tv_due_date,
							holder.tv_overdue_days, holder.tv_invoice_amount, holder.tv_return_amount, holder.tv_payment, holder.tv_balance, holder.tv_total_outstanding}) {
						tv.setText("");
					}
				}
			}
			return vi;
		}

		/**
		 * Holds one row's views and their original colours; it is stored as the row view's tag so
		 * a recycled row is not looked up again.
		 */
		public class ViewHolder {

			public TableRow tr_outstanding;
			public TextView tv_sr_no, tv_branch, tv_invoice_no, tv_invoice_date, tv_due_date, tv_overdue_days, tv_invoice_amount, tv_return_amount, tv_payment, tv_balance, tv_total_outstanding;
			/** The texts' own colours, in the order of highlighted(). */
			public ColorStateList[] colors;

			/** The texts that an overdue row shows in red. */
			TextView[] highlighted() {
				return new TextView[]{tv_branch, tv_invoice_no, tv_invoice_date, tv_due_date, tv_overdue_days,
						tv_invoice_amount, tv_return_amount, tv_payment, tv_balance, tv_total_outstanding};
			}

		}

	}

	/**
	 * Parses lookup replies of the form {"result":[{...}]}. Its results go into static arrays
	 * shared by showJSON, customerIndex and the item click, and each parse replaces all five.
	 */
	static class ParseJSON {
		public static final String JSON_ARRAY = "result";
		public static final String KEY_NAME = "fld_cust_name";
		public static final String KEY_CUST_ID = "cust_id";
		public static final String KEY_CUST_CODE = "fld_cust_code";
		public static final String KEY_CUST_LANDMARK = "fld_landmark";
		public static final String KEY_CUST_DIST = "fld_dist";

		/**
		 * Parallel arrays: index i in each of them describes the same customer.
		 */
		public static String[] ids;
		public static String[] names;
		public static String[] codes;
		public static String[] landmark;
		public static String[] dist;

		private JSONArray users = null;

		private String json;

		public ParseJSON(String json) {
			this.json = json;
		}

		protected void parseJSON() {
			JSONObject jsonObject;
			try {
				// A reply whose top level is not a JSON object throws here and falls to the catch,
				// which empties the arrays.
				jsonObject = new JSONObject(json);
				users = jsonObject.getJSONArray(JSON_ARRAY);

				// The arrays are allocated before the loop. A missing "result" or key empties all five.
				ids = new String[users.length()];
				names = new String[users.length()];
				codes = new String[users.length()];
				landmark = new String[users.length()];
				dist = new String[users.length()];

				for (int i = 0; i < users.length(); i++) {
					JSONObject jo = users.getJSONObject(i);
					ids[i] = jo.getString(KEY_CUST_ID);
					names[i] = jo.getString(KEY_NAME);
					codes[i] = jo.getString(KEY_CUST_CODE);
					landmark[i] = jo.getString(KEY_CUST_LANDMARK);
					dist[i] = jo.getString(KEY_CUST_DIST);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				// All five names point to one empty array, so loops bounded by names.length do
				// nothing.
				ids = names = codes = landmark = dist = new String[0];
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue halts its dispatchers, so queued lookups are not sent after the
		// screen is gone.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
