/*
 * Gathers the customer and branch for a new order before opening ActSalesmanFestPlaceOrder2. On
 * create it reads the login type and user id from the "preferences" store, fetches the branch list
 * from the server into the spinner, and counts held orders in the local tbl_order table for the
 * Hold Order button. Typing in the customer box waits one second after the last edit, then runs
 * one of two fetch tasks, chosen by login type "4" or "3". Both tasks fill MyArrList_Customer and
 * a parallel label list for the dropdown, and a pick writes cust_id and the contact fields to
 * preferences. The flag field tracks search (0) against picked (1), and Next needs both a stored
 * cust_id and a real branch.
 */
package com.peltano.nashik.festival;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.GenericFestDashboardActivity;
import com.peltano.nashik.model.CustomerOrderSpinner;
import com.peltano.nashik.roomdb.ProductRepository;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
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
 * Implements OnClickListener, so one onClick handles Next, View Cart and the home, about and
 * contact rows by view id; Hold Order has its own listener.
 */
public class ActSalesmanFestPlaceOrder extends Activity implements
		OnClickListener {
	private Spinner spinner_branch;
	private Button btn_next, btn_view_cart, btnHoldOrder;
	private EditText et_address, et_city, et_email_id, et_phone_no,
			et_mobile_no, et_order_date;

	/**
	 * login_type_1 picks the route: "3" acts as admin and "4" as salesman. Any other value makes
	 * Hold Order, View Cart and back do nothing, and no customer search starts.
	 */
	private String login_type_1, salesman_id;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private TextView txt_header;
	private AutoCompleteTextView atv_customer;
	private String cust_id, cust_name, mobile_no, phone_no, email, city,
			address, branch_position;
	/**
	 * Parallel to MyArrList_Branches by index, each entry is "name,id", e.g. a branch PUNE with id
	 * 7 gives "PUNE,7"; index 0 holds the placeholder as "SELECT BRANCH,SELECT BRANCH".
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();

	/**
	 * While 0, the delayed search runnable may start a fetch; dialogOnBackPress sets it to 1 so a
	 * search still pending when the screen is left starts none.
	 */
	public int flag_asynktask = 0;
	/**
	 * Static list holding the rows of the last finished customer fetch; row i matches label i of
	 * list_customer, and the click handlers rely on that.
	 */
	public static ArrayList<HashMap<String, Object>> MyArrList_Customer;
	private Handler mHandler;
	/**
	 * Posted on mHandler one second after an edit; each edit removes the pending post first, so
	 * only the last edit within a second runs a fetch.
	 */
	Runnable mFilterTask;
	private static List<String> list_customer = new ArrayList<String>();
	/**
	 * Shared by all three background tasks; each doInBackground resets it to null and its
	 * onPostExecute shows the connection toast when it is set.
	 */
	public Exception exceptionToBeThrown;

	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(
			ActSalesmanFestPlaceOrder.this);
	TableRow trCart;
	InputStream is = null;
	/**
	 * Raw response text of the branch request, written by fetch_branch_task's reading step and
	 * parsed in its next step.
	 */
	String result = null;

	/**
	 * 0 while the user is searching, 1 right after a customer is picked from the dropdown; text
	 * edits and key events set it back to 0.
	 */
	int flag = 0;
	SQLiteDatabase db;
	private ClassDatabaseHandler databaseHandler;
	/**
	 * One entry per distinct customer id in the local tbl_order table; its size sets the Hold
	 * Order label and decides whether Hold Order opens the cart.
	 */
	ArrayList<CustomerOrderSpinner> customerList = new ArrayList<CustomerOrderSpinner>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xml_saleman_place_order);

		// Read once here; salesman_id is sent with every salesman customer search.
		SharedPreferences login_pref = getSharedPreferences("preferences",
				Context.MODE_PRIVATE);
		login_type_1 = login_pref.getString("login_type_1", "");
		salesman_id = login_pref.getString("user_id", "");

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(ActSalesmanFestPlaceOrder.this);
		ll_about_us.setOnClickListener(ActSalesmanFestPlaceOrder.this);
		ll_home.setOnClickListener(ActSalesmanFestPlaceOrder.this);

		spinner_branch = (Spinner) findViewById(R.id.spinner_branch);
		et_order_date = (EditText) findViewById(R.id.et_order_date);

		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(ActSalesmanFestPlaceOrder.this);
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setOnClickListener(ActSalesmanFestPlaceOrder.this);
		// The INVISIBLE call below overrides it, so the button keeps its space in
		// the layout.
		btn_view_cart.setVisibility(View.GONE);
		btnHoldOrder = (Button) findViewById(R.id.btnHoldOrder);
		btn_view_cart.setVisibility(View.INVISIBLE);

		// Works only when refreshCustomer found held orders. It clears cust_id and cust_name
		// before opening the cart, so coming back and pressing Next needs a fresh customer pick.
		btnHoldOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				if (customerList.size() > 0) {

					SharedPreferences login_pref = getSharedPreferences("preferences",
							Context.MODE_PRIVATE);
					// Read again at click time rather than relying on the value taken in onCreate.
					login_type_1 = login_pref.getString("login_type_1", "");

					SharedPreferences.Editor editor = getSharedPreferences(
							"preferences", MODE_PRIVATE).edit();
					editor.putString("cust_id", "");
					editor.commit();

					SharedPreferences.Editor editorCustName = getSharedPreferences(
							"preferences", MODE_PRIVATE).edit();
					editorCustName.putString("cust_name", "");
					editorCustName.commit();

					if (login_type_1.equals("3")) {
						ClassGlobal.order_placed_by = "admin";
						Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
								ActProductInCart.class);
						startActivity(intent);
					} else if (login_type_1.equals("4")) {
						ClassGlobal.order_placed_by = "salesman";
						Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
								ActProductInCart.class);
						startActivity(intent);
					}

				}else{
					Toast.makeText(ActSalesmanFestPlaceOrder.this,"No any order in hold",Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Today's date as zero-padded day, month and four-digit year separated by slashes.
		final Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String strDate = df.format(c.getTime());
		et_order_date.setText(strDate);

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Place Order");

		atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
		et_address = (EditText) findViewById(R.id.et_address);
		et_city = (EditText) findViewById(R.id.et_city);
		et_email_id = (EditText) findViewById(R.id.et_email_id);
		et_phone_no = (EditText) findViewById(R.id.et_phone_no);
		et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);
		MyArrList_Customer = new ArrayList<HashMap<String, Object>>();
		// Offline, the spinner never gets an adapter, its selected position stays below 1, and
		// Next always stops at the branch check.
		if (connectionDetector.isConnectingToInternet()) {
			// From HONEYCOMB on, the thread-pool executor lets this task run alongside the
			// customer searches instead of waiting in the default serial queue.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_branch_task().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new fetch_branch_task().execute();
			}

		} else {
			Toast.makeText(getApplicationContext(),
					"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
		// The handler is created on the main thread, so mFilterTask runs there and may start
		// AsyncTasks.
		mHandler = new Handler();
		mFilterTask = new Runnable() {
			public void run() {
				if (connectionDetector.isConnectingToInternet()) {

					// Cleared before the request so a stale list is not used while the new one is
					// loading.
					MyArrList_Customer.clear();
					list_customer.clear();
					// Login type "4" searches only the salesman's own customers and "3" searches
					// all customers; the task goes into a field so Next can cancel it.
					if (flag_asynktask == 0) {
						if (login_type_1.equals("4")) {
							fetchSalesmanCustomerTask = new FetchSalesmanCustomerAsyncTask();
							fetchSalesmanCustomerTask.execute();
						} else if (login_type_1.equals("3")) {
							fetchCustomerTask = new FetchCustomerAsyncTask();
							fetchCustomerTask.execute();
						}
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"No Internet Connection..!!", Toast.LENGTH_SHORT)
							.show();
				}
			}
		};
		// Example: typing a, ab and abc in quick succession gives one fetch, one second after the
		// last key; it sends "abc", read in onPreExecute.
		final int DELAY_IN_MILLISECONDS = 1000;

		atv_customer.addTextChangedListener(new TextWatcher() {

			private int cust_len;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable e) {

				// Measured after trimming, so text made only of spaces counts as empty and clears
				// the lists instead of searching.
				cust_len = atv_customer.getText().toString().trim().length();

				if (flag == 0) {
					if (cust_len > 0) {

						mHandler.removeCallbacks(mFilterTask);
						mHandler.postDelayed(mFilterTask,
								DELAY_IN_MILLISECONDS);

					} else {
						// Empty text cancels any pending search without starting a new one.
						MyArrList_Customer.clear();
						list_customer.clear();
						mHandler.removeCallbacks(mFilterTask);
					}

				} else if (flag == 1) {
					// Any edit after a pick drops that pick, so Next needs a fresh selection.
					flag = 0;
					getSharedPreferences("preferences", MODE_PRIVATE).edit().putString("cust_id", "").commit();
					mHandler.removeCallbacks(mFilterTask);
					if (cust_len > 0)
						mHandler.postDelayed(mFilterTask, DELAY_IN_MILLISECONDS);
				}

				// Re-attached on every text change, replacing the last listener. On any key event
				// it drops a pick (flag 0), then either cancels the search and hides the keyboard
				// for empty text or re-posts the search. It returns false so the view still
				// handles the key.
				atv_customer.setOnKeyListener(new OnKeyListener() {

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {

						MyArrList_Customer.clear();
						list_customer.clear();

						cust_len = atv_customer.getText().toString().trim()
								.length();

						flag = 0;
						if (cust_len == 0) {
							MyArrList_Customer.clear();

							mHandler.removeCallbacks(mFilterTask);

							// Hide the keyboard if a view has focus
							View view = getCurrentFocus();
							if (view != null) {
								InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								inputManager
										.hideSoftInputFromWindow(
												view.getWindowToken(),
												0);
							}

						} else {
							MyArrList_Customer.clear();
							mHandler.removeCallbacks(mFilterTask);
							mHandler.postDelayed(mFilterTask,
									DELAY_IN_MILLISECONDS);

						}

						return false;
					}
				});

			}

		});

		// Runs after btnHoldOrder is assigned, because refreshCustomer sets that button's text.
		refreshCustomer();
		ProductRepository.getInstance(this.getApplicationContext());
	}

	/**
	 * Queries tbl_order grouped by fld_customer_id, giving one row per held customer, and reads
	 * columns 18 and 19 by position as that customer's id and name. Reordering the table's columns
	 * changes what it reads. With three distinct customers the button shows "Hold Order (3)"; with
	 * none the label is left unchanged. The cursor is closed before the database, both in finally.
	 */
	void refreshCustomer() {

		databaseHandler = new ClassDatabaseHandler(this);
		db = databaseHandler.getWritableDatabase();

		// Cleared first so repeated calls do not append duplicates.
		this.customerList.clear();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery("SELECT * FROM tbl_order group by fld_customer_id", null);
			if (cursor.moveToFirst()) {
				do {
					CustomerOrderSpinner customer = new CustomerOrderSpinner(
							"Select Customer *", "0", "");

					customer.setFld_customer_id(cursor.getString(18));
					customer.setFld_customer_name(cursor.getString(19));

					this.customerList.add(customer);
				} while (cursor.moveToNext());

				if (customerList.size() > 0) {

					btnHoldOrder.setText("Hold Order (" + customerList.size()
							+ ")");
				}
			}

		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}

	}

	/**
	 * Posts to base_url + "/get_all_branches", reads the body and parses it as a JSON array of
	 * branches, all in the background. It builds the label and "name,id" lists and an adapter
	 * there, and onPostExecute attaches the adapter and a selection listener on the main thread.
	 */
	class fetch_branch_task extends AsyncTask<String, Void, String> {

		private InputStream is;
		private String line;
		private ArrayAdapter<String> dataAdapter;
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanFestPlaceOrder.this);
		private String URL_LOCATION;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is cancelable; cancelling it cancels the task, and a cancelled AsyncTask
			// skips onPostExecute, so the spinner then stays without an adapter.
			dialog = ProgressDialog.show(ActSalesmanFestPlaceOrder.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							fetch_branch_task.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... arg0) {
			exceptionToBeThrown = null;

			// If the request throws, is stays null, the reading step then fails on it and records
			// its own exception, and parsing fails on a null result.
			try { // http post
				HttpClient httpclient = new DefaultHttpClient();
				URL_LOCATION = ClassGlobal.base_url
						+ "/get_all_branches";
				HttpPost httppost = new HttpPost(URL_LOCATION);
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
				Log.e("Pass 1", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 1", e.toString());
				exceptionToBeThrown = e;
			}

			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "iso-8859-1"), 8);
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

			try {
				// Arrays are one longer than the response for the placeholder: a 2-element array
				// gives 3 slots, slot 0 "SELECT BRANCH" and slot i from object i-1.
				JSONArray jArray = new JSONArray(result);

				String[] branch_name = new String[jArray.length() + 1];
				String[] branch_id = new String[jArray.length() + 1];
				for (int i = 0; i < jArray.length() + 1; i++) {

					if (i == 0) {

						branch_name[i] = "SELECT BRANCH";
						branch_id[i] = "SELECT BRANCH";
					} else {
						JSONObject json_data = jArray.getJSONObject(i - 1);

						branch_name[i] = json_data.getString("fld_branch_name");
						branch_id[i] = json_data.getString("fld_branch_id");

					}

				}

				for (int i = 0; i < branch_name.length; i++) {

					// A branch named "HO" is shown as "NASHIK"; the renamed label also goes into
					// the "name,id" list, so the lookup on selection still matches it.
					if (branch_name[i].equals("HO")) {
						branch_name[i] = "NASHIK";

					}
					MyArrList_Branches.add(branch_name[i]);
					MyArrList_Branches_id.add(branch_name[i] + ","
							+ branch_id[i]);

				}

				// Built in the background but attached only in onPostExecute; if parsing failed,
				// dataAdapter stays null and setAdapter receives null.
				dataAdapter = new ArrayAdapter<String>(
						ActSalesmanFestPlaceOrder.this,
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
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}

			Exception exceptionCaught = exceptionToBeThrown;
			// Any of the three steps failing gives the same connection toast, even when the server
			// did answer.
			if (exceptionCaught != null) {
				Toast.makeText(getApplicationContext(),
						"No Internet connection..!!!", Toast.LENGTH_SHORT)
						.show();
			}

			try {
				spinner_branch.setAdapter(dataAdapter);
				spinner_branch
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							private String str_branch_id;

							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int pos, long id) {
								// Both strings start as the selected label. The loop swaps
								// str_branch_id for the id part when the name part matches
								// exactly, e.g. "PUNE" with "PUNE,7" gives "7". For the
								// placeholder, splitting "SELECT BRANCH,SELECT BRANCH" stores
								// "SELECT BRANCH" as the id.
								str_branch = arg0.getItemAtPosition(pos)
										.toString();

								str_branch_id = arg0.getItemAtPosition(pos)
										.toString();

								String[] spilted_str_branch_id = str_branch
										.split(",");

								// Entries are stored as "name,id"; look up the id for the selected name
								for (int i = 0; i < MyArrList_Branches.size(); i++) {

									if (MyArrList_Branches_id.get(i).contains(
											str_branch)) {

										String[] spilted_arraylist_id = MyArrList_Branches_id
												.get(i).split(",");

										if (spilted_str_branch_id[0]
												.equals(spilted_arraylist_id[0]))
										{

											str_branch_id = spilted_arraylist_id[1];
											// If no entry matches, branch_position keeps its
											// earlier value (0 at first), and that value is stored
											// below.
											branch_position = spinner_branch
													.getSelectedItemPosition();
										}

									}
								}
								// Runs on every selection, including the placeholder, so branch_id
								// and branch_position in preferences always follow the spinner.
								SharedPreferences.Editor editor = getSharedPreferences(
										"preferences", MODE_PRIVATE).edit();
								editor.putString("branch_id", str_branch_id);
								editor.putString("branch_position",
										String.valueOf(branch_position));
								editor.commit();
							}

							private String str_branch;
							private int branch_position;

							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}

						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onClick(View v) {
		// Next checks in order: a picked customer first, then a branch.
		if (v.getId() == R.id.btn_next) {
			SharedPreferences pref = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);

			String customer_id = pref.getString("cust_id", "");
			// cust_id is set only by choosing from the customer dropdown, and it is cleared by
			// Hold Order or by an edit of the picked name.
			if (customer_id.equals(""))
			{
				Toast.makeText(getApplicationContext(),
						"Please Select Customer Name..!!", Toast.LENGTH_SHORT)
						.show();
			}
			else if (spinner_branch.getSelectedItemPosition() <= 0)
			{
				Toast.makeText(getApplicationContext(),
						"Please Select Branch Name..!!", Toast.LENGTH_SHORT)
						.show();
			}
			else
			{
				// Removes the pending search and cancels running fetches, which then skip
				// onPostExecute, so no result fills this screen after the next one opens.
				if (mHandler != null && mFilterTask != null)
					mHandler.removeCallbacks(mFilterTask);
				if ((fetchSalesmanCustomerTask != null)
						&& (fetchSalesmanCustomerTask.getStatus() == AsyncTask.Status.RUNNING)) {
					fetchSalesmanCustomerTask.cancel(true);
				}

				if ((fetchCustomerTask != null)
						&& (fetchCustomerTask.getStatus() == AsyncTask.Status.RUNNING)) {
					fetchCustomerTask.cancel(true);
				}
				
				// Started without extras; the customer and branch chosen here go on in the
				// "preferences" store.
				Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
						ActSalesmanFestPlaceOrder2.class);
				startActivity(intent);
			}

		} else if (v.getId() == R.id.ll_home) {
			// Home acts like the back key.
			dialogOnBackPress();

		} else if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
					ActAboutUs.class);
			startActivity(intent);
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
					ActContactUs.class);
			startActivity(intent);
		} else if (v.getId() == R.id.btn_view_cart) {
			SharedPreferences login_pref = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);
			login_type_1 = login_pref.getString("login_type_1", "");

			if (login_type_1.equals("3")) {
				ClassGlobal.order_placed_by = "admin";
				Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
						ActProductInCart.class);
				startActivity(intent);
			} else if (login_type_1.equals("4")) {
				ClassGlobal.order_placed_by = "salesman";
				Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
						ActProductInCart.class);
				startActivity(intent);
			}
		}
	}

	/**
	 * Back is always consumed, so with a login type other than "3" or "4" it does nothing at all.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sets flag_asynktask first so a still-pending search runnable starts no fetch. NEW_TASK with
	 * CLEAR_TASK empties the task stack, leaving the dashboard as its only activity, and finish
	 * closes this screen.
	 */
	protected void dialogOnBackPress() {
		flag_asynktask = 1;
		if (login_type_1.equals("3")) {
			Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
					GenericFestDashboardActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else if (login_type_1.equals("4")) {
			Intent intent = new Intent(ActSalesmanFestPlaceOrder.this,
					GenericFestDashboardActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

	}

	/**
	 * The last-started search of each kind, kept so Next can cancel it while it runs.
	 */
	FetchSalesmanCustomerAsyncTask fetchSalesmanCustomerTask;
	FetchCustomerAsyncTask fetchCustomerTask;

	/**
	 * Sends salesman_id and the typed text to "/get_customers_assigned_to_salesman" through
	 * ServiceHandler, parses the reply into maps in rows, and on the main thread copies them into
	 * the shared lists and shows the dropdown.
	 */
	class FetchSalesmanCustomerAsyncTask extends
			AsyncTask<String, Void, String> {
		/**
		 * Rows belong to one task instance and reach the shared lists only in onPostExecute, on
		 * the main thread.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanFestPlaceOrder.this);
		String cust_name;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The text is read here on the main thread because doInBackground may not touch views.
			cust_name = atv_customer.getText().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url
					+ "/get_customers_assigned_to_salesman";
			String jsonStr;

			try {
				ServiceHandler sh = new ServiceHandler();

				List<NameValuePair> params1 = new ArrayList<>();
				params1.add(new BasicNameValuePair("salesman_id", salesman_id));
				params1.add(new BasicNameValuePair("cust_name", cust_name));
				jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params1);

				// A null reply is recorded as an error, so the connection toast shows.
				if (jsonStr != null) {

					try {

						JSONArray jArray = new JSONArray(jsonStr);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<>();
							// getString throws when a key is missing, ending the loop; rows parsed
							// before that stay in rows and are shown. The landmark value is stored
							// under fld_area_name.
							map.put("fld_cust_id",
									json_data.getString("fld_cust_id"));
							map.put("fld_cust_code",
									json_data.getString("fld_cust_code"));
							map.put("fld_cust_name",
									json_data.getString("fld_cust_name"));
							map.put("fld_add1",
									json_data.getString("fld_add1"));
							map.put("fld_add2",
									json_data.getString("fld_add2"));
							map.put("fld_dist",
									json_data.getString("fld_dist"));
							map.put("fld_state",
									json_data.getString("fld_state"));
							map.put("fld_telephone",
									json_data.getString("fld_telephone"));
							map.put("fld_mobile",
									json_data.getString("fld_mobile"));
							map.put("fld_email",
									json_data.getString("fld_email"));
							map.put("fld_PartyName",
									json_data.getString("fld_PartyName"));

							map.put("fld_area_name",
									json_data.getString("fld_landmark"));

							rows.add(map);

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
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if ((this.dialog != null) && this.dialog.isShowing()) {
					this.dialog.dismiss();
				}
			} catch (final Exception e) {
			} finally {
				this.dialog = null;
			}

			Exception exceptionCaught = exceptionToBeThrown;
			if (exceptionCaught != null) {
				Toast.makeText(getApplicationContext(),
						"No Internet connection..!!!", Toast.LENGTH_SHORT)
						.show();
			}

			atv_customer.setEnabled(true);

			// The shared list's contents are replaced, not the list, so the static reference stays
			// the same object.
			MyArrList_Customer.clear();
			MyArrList_Customer.addAll(rows);
			list_customer.clear();
			for (int i = 0; i < MyArrList_Customer.size(); i++) {

				String cust_name = MyArrList_Customer.get(i)
						.get("fld_PartyName").toString();
				String cust_name_id = MyArrList_Customer.get(i)
						.get("fld_cust_id").toString();
				String cust_code = MyArrList_Customer.get(i)
						.get("fld_cust_code").toString();
				String cust_city = MyArrList_Customer.get(i).get("fld_dist")
						.toString();
				String cust_area = MyArrList_Customer.get(i)
						.get("fld_area_name").toString();
				// Each label has three lines, code, party name, then area and district: e.g. code
				// C01, party Shop A, landmark Main Road, district City X give "C01\nShop A\nMain
				// Road, City X".
				list_customer.add(cust_code + "\n" + cust_name + "\n"
						+ cust_area + ", " + cust_city);
			}
			// An empty result shows nothing in this salesman search; no "not found" toast is
			// given.
			if (list_customer.size() > 0) {

				AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						ActSalesmanFestPlaceOrder.this,
						R.layout.custom_drop_down, list_customer);
				// Threshold 1 lets a single typed character show suggestions from the adapter.
				atv_customer.setThreshold(1);

				// With flag at 1 after a pick, a late result neither opens the dropdown nor
				// attaches a click listener.
				if (flag == 0) {

					try {
						atv_customer.setAdapter(adapter);
						atv_customer.showDropDown();
					} catch (Exception e) {
						try {
							e.printStackTrace();
						} catch (Exception e1) {
							e1.printStackTrace();
						}

					}

					atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> av, View v, int pos,
												long arg3) {

							// The dropdown may be filtered, so the tapped label is looked up in
							// list_customer, which was built from MyArrList_Customer in the same
							// order, one label per map.
							pos = list_customer.indexOf(av.getItemAtPosition(pos));
							final String map_cust_Name = MyArrList_Customer.get(pos)
									.get("fld_PartyName").toString().trim();
							atv_customer.setText(map_cust_Name);
							final String map_cust_MobileNo = MyArrList_Customer
									.get(pos).get("fld_mobile").toString().trim();
							final String map_cust_PhoneNo = MyArrList_Customer
									.get(pos).get("fld_telephone").toString()
									.trim();
							final String map_cust_Email = MyArrList_Customer
									.get(pos).get("fld_email").toString().trim();

							final String map_cust_City = MyArrList_Customer.get(pos)
									.get("fld_dist").toString().trim();

							final String map_cust_Address = MyArrList_Customer
									.get(pos).get("fld_add1").toString().trim()
									+ " ,"
									+ MyArrList_Customer.get(pos).get("fld_add2")
											.toString().trim();
							final String map_cust_id = MyArrList_Customer.get(pos)
									.get("fld_cust_id").toString().trim();

							// Each key is written with its own editor and commit; Next reads only
							// cust_id from these.
							SharedPreferences.Editor editor = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor.putString("cust_id", map_cust_id);
							editor.commit();

							SharedPreferences.Editor editor1 = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor1.putString("cust_name", map_cust_Name);
							editor1.commit();

							SharedPreferences.Editor editor2 = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor2.putString("cust_mobile_no", map_cust_MobileNo);
							editor2.commit();

							SharedPreferences.Editor editor3 = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor3.putString("cust_phone_no", map_cust_PhoneNo);
							editor3.commit();

							SharedPreferences.Editor editor4 = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor4.putString("cust_email", map_cust_Email);
							editor4.commit();

							SharedPreferences.Editor editor5 = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor5.putString("cust_city", map_cust_City);
							editor5.commit();

							SharedPreferences.Editor editor6 = getSharedPreferences(
									"preferences", MODE_PRIVATE).edit();
							editor6.putString("cust_address", map_cust_Address);
							editor6.commit();

							// Fills the visible contact fields from the same values stored above.
							et_address.setText(map_cust_Address);
							et_city.setText(map_cust_City);
							et_email_id.setText(map_cust_Email);
							et_phone_no.setText(map_cust_PhoneNo);
							et_mobile_no.setText(map_cust_MobileNo);

							atv_customer.dismissDropDown();

							// Both lists are emptied after a pick, so the next search starts from
							// a clean slate.
							list_customer.clear();

							MyArrList_Customer.clear();

							// With flag at 1, a finished fetch does not show the dropdown, until
							// the text is edited again.
							flag = 1;

						}
					});
				}
			}

		}
	}

	/**
	 * Works like the salesman search but posts only the typed text to "/get_customers". Its click
	 * listener is attached even when flag is 1, it hides the keyboard on a pick, writes all keys
	 * in one commit, and reports an empty result.
	 */
	class FetchCustomerAsyncTask extends AsyncTask<String, Void, String> {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		protected ProgressDialog dialog = new ProgressDialog(
				ActSalesmanFestPlaceOrder.this);
		String cust_name;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			cust_name = atv_customer.getText().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/get_customers";
			String jsonStr;

			try {
				ServiceHandler sh = new ServiceHandler();

				List<NameValuePair> params1 = new ArrayList<>();
				params1.add(new BasicNameValuePair("cust_name", cust_name));
				jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params1);

				if (jsonStr != null) {

					try {

						JSONArray jArray = new JSONArray(jsonStr);
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);

							HashMap<String, Object> map = new HashMap<>();
							map.put("fld_cust_id",
									json_data.getString("fld_cust_id"));
							map.put("fld_cust_code",
									json_data.getString("fld_cust_code"));
							map.put("fld_cust_name",
									json_data.getString("fld_cust_name"));
							map.put("fld_add1",
									json_data.getString("fld_add1"));
							map.put("fld_add2",
									json_data.getString("fld_add2"));
							map.put("fld_dist",
									json_data.getString("fld_dist"));
							map.put("fld_state",
									json_data.getString("fld_state"));
							map.put("fld_telephone",
									json_data.getString("fld_telephone"));
							map.put("fld_mobile",
									json_data.getString("fld_mobile"));
							map.put("fld_email",
									json_data.getString("fld_email"));
							map.put("fld_PartyName",
									json_data.getString("fld_PartyName"));

							map.put("fld_area_name",
									json_data.getString("fld_landmark"));

							rows.add(map);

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
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if ((this.dialog != null) && this.dialog.isShowing()) {
					this.dialog.dismiss();
				}
			} catch (final Exception e) {
			} finally {
				this.dialog = null;
			}

			Exception exceptionCaught = exceptionToBeThrown;
			if (exceptionCaught != null) {
				Toast.makeText(getApplicationContext(),
						"No Internet connection..!!!", Toast.LENGTH_SHORT)
						.show();
			}

			atv_customer.setEnabled(true);

			MyArrList_Customer.clear();
			MyArrList_Customer.addAll(rows);
			list_customer.clear();
			for (int i = 0; i < MyArrList_Customer.size(); i++) {

				String cust_name = MyArrList_Customer.get(i)
						.get("fld_PartyName").toString();
				String cust_name_id = MyArrList_Customer.get(i)
						.get("fld_cust_id").toString();
				String cust_code = MyArrList_Customer.get(i)
						.get("fld_cust_code").toString();
				String cust_city = MyArrList_Customer.get(i).get("fld_dist")
						.toString();
				String cust_area = MyArrList_Customer.get(i)
						.get("fld_area_name").toString();
				list_customer.add(cust_code + "\n" + cust_name + "\n"
						+ cust_area + ", " + cust_city);
			}
			if (list_customer.size() > 0) {

				AutoCompleteTextView atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						ActSalesmanFestPlaceOrder.this,
						R.layout.custom_drop_down, list_customer);
				atv_customer.setThreshold(1);

				if (flag == 0) {

					try {
						atv_customer.setAdapter(adapter);
						atv_customer.showDropDown();
					} catch (Exception e) {
						e.printStackTrace();

					}

				}
				// Attached whenever there are results, outside the flag check, so it replaces the
				// listener even when the dropdown is not shown.
				atv_customer.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> av, View v, int pos,
							long id) {

						// Hides the soft keyboard from whichever view has focus before filling the
						// form.
						View view = getCurrentFocus();
						if (view != null) {
							InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(
									view.getWindowToken(),
									0);
						}
						// The dropdown may be filtered, so the tapped label is looked up in
						// list_customer, which was built from MyArrList_Customer in the same
						// order, one label per map.
						pos = list_customer.indexOf(av.getItemAtPosition(pos));
						final String map_cust_Name = MyArrList_Customer.get(pos)
								.get("fld_PartyName").toString().trim();
						atv_customer.setText(map_cust_Name);
						final String map_cust_MobileNo = MyArrList_Customer
								.get(pos).get("fld_mobile").toString().trim();
						final String map_cust_PhoneNo = MyArrList_Customer
								.get(pos).get("fld_telephone").toString()
								.trim();
						final String map_cust_Email = MyArrList_Customer
								.get(pos).get("fld_email").toString().trim();

						final String map_cust_City = MyArrList_Customer.get(pos)
								.get("fld_dist").toString().trim();

						final String map_cust_Address = MyArrList_Customer
								.get(pos).get("fld_add1").toString().trim()
								+ " ,"
								+ MyArrList_Customer.get(pos).get("fld_add2")
										.toString().trim();
						final String map_cust_id = MyArrList_Customer.get(pos)
								.get("fld_cust_id").toString().trim();

						// One editor and one commit write all seven customer keys together.
						SharedPreferences.Editor editor = getSharedPreferences(
								"preferences", MODE_PRIVATE).edit();
						editor.putString("cust_id", map_cust_id);
						editor.putString("cust_name", map_cust_Name);
						editor.putString("cust_mobile_no", map_cust_MobileNo);
						editor.putString("cust_phone_no", map_cust_PhoneNo);
						editor.putString("cust_email", map_cust_Email);
						editor.putString("cust_city", map_cust_City);
						editor.putString("cust_address", map_cust_Address);

						editor.commit();

						et_address.setText(map_cust_Address);
						et_city.setText(map_cust_City);
						et_email_id.setText(map_cust_Email);
						et_phone_no.setText(map_cust_PhoneNo);
						et_mobile_no.setText(map_cust_MobileNo);

						atv_customer.dismissDropDown();

						list_customer.clear();

						MyArrList_Customer.clear();

						// With flag at 1, a finished fetch does not show the dropdown, until the
						// text is edited again.
						flag = 1;

					}
				});
			} else if (exceptionCaught == null) {
				Toast.makeText(getApplicationContext(),
						"No Such Customer Found..!!", Toast.LENGTH_SHORT)
						.show();
			}

		}
	}

}
