/*
 * Lets a salesman find one of their customers by name and list that customer's debit notes as
 * non-adjusted, adjusted or all, with the summed balance. Typing in the customer field schedules a
 * Volley lookup one second after the last change. showJSON parses the reply into the static
 * ParseJSON arrays and a dropdown, and a pick saves the customer id and name to the "preferences"
 * store. The submit button reads that saved id and, by the spinner position, starts one of three
 * AsyncTasks. Each task posts the id to a debit-note endpoint, sums the balances into tot and
 * hands its rows to the matching list adapter. The three task and adapter pairs share the
 * exceptionToBeThrown, tot and list fields, and the flag field ties typing, picking and submitting
 * together.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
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
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanDebitNote extends Activity implements View.OnClickListener
{
	/**
	 * Order matters: each label's index is the position that onClick maps to a task, 0
	 * non-adjusted, 1 adjusted, 2 all.
	 */
	String[] arr_spinner = {"Non Adjusted", "Adjusted", "All"	};
	/**
	 * Written by whichever debit-note task ran last. It is cleared at the start of doInBackground,
	 * set on any failure, and read in onPostExecute to decide on the error toast.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Each list is replaced whole, never edited in place: the spinner swaps in empty lists and a
	 * task's onPostExecute swaps in its collected rows. The adapters read these fields on every
	 * call, so they always see the current list.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_non_adjusted_Debit_note, MyArrList_adjusted_Debit_note, MyArrList_all_Debit_note;
	private LazyImageLoader_Adjusted adapter_adjusted;
	private LazyImageLoader_all adapter_all;
	private LazyImageLoader_non_ajusted adapter_non_adjusted;
	private ListView list_credit_note;
	private Button btn_submit;
	private TextView txt_no_record, txt_total_outstanding,txt_header;
	private Spinner spinner_credit_note;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * 0 while no pick is in effect, 1 right after a customer is chosen from the dropdown. The next
	 * edit in the field moves it back to 0 and clears the saved id, and showJSON opens the
	 * dropdown only while it is 0.
	 */
	int flag = 0;
	/**
	 * Display strings for the dropdown, one per customer and in the same order as the ParseJSON
	 * arrays. Each holds code, name and "landmark ,dist" on separate lines.
	 */
	private List<String> list_customer = new ArrayList<String>();
	private AutoCompleteTextView atv_customer;
	/**
	 * Spinner index copied by onItemSelected; onClick uses it to choose which task and adapter to
	 * start. It starts at 0, matching the spinner's first entry.
	 */
	private int position;
	private LinearLayout ll_home;
	private LinearLayout ll_contact_us;
	private LinearLayout ll_about_us;
	/**
	 * Sum of the fld_Balance values from the latest debit-note fetch, written by the running task
	 * on its background thread and shown by its onPostExecute.
	 */
	double tot = 0;
	/**
	 * Sent as the "requestFor" parameter of every customer lookup.
	 */
	String requestFor = "salesman";
	/**
	 * Created on the first lookup and reused afterwards; onDestroy stops it.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_debit_note);
		/** clear selected customerid **/
		SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("cust_id", "");
		editor.commit();
		/** clear selected customerid ends here **/

		MyArrList_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
		MyArrList_non_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
		MyArrList_all_Debit_note = new ArrayList<HashMap<String, Object>>();
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Debit Note");
		btn_submit = (Button) findViewById(R.id.btn_submit);

		btn_submit.setOnClickListener(this);
		atv_customer = (AutoCompleteTextView) findViewById(R.id.atv_customer);
		list_credit_note = (ListView) findViewById(R.id.list_credit_note);
		txt_no_record = (TextView) findViewById(R.id.txt_no_record);
		txt_total_outstanding = (TextView) findViewById(R.id.txt_total_outstanding);
		spinner_credit_note = (Spinner) findViewById(R.id.spinner_credit_note);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arr_spinner);
		spinner_credit_note.setAdapter(adapter);
		
		/**
		 * Autofill text
		 */
		atv_customer.addTextChangedListener(new TextWatcher()
		{
			// Main-thread handler that debounces lookups. Each edit removes the pending task and
			// posts a new one, so only the last edit within a second sends a request.
			private Handler mHandler = new Handler();
			private int cust_len;

			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			// Runs on the main thread one second after the last edit. A lookup is queued only if a
			// connection is reported; otherwise a toast is shown and nothing is sent.
			Runnable mFilterTask = new Runnable()
			{
				@Override
				public void run()
				{
					if (cd.isConnectingToInternet())
					{
						fetch_customer_task();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
					}
				}
			};

			public void afterTextChanged(final Editable s)
			{
				// Trimmed length, so a field holding only spaces counts as empty and takes the
				// branch that clears suggestions.
				cust_len = atv_customer.getText().toString().trim().length();
				if (flag == 0)
				{
					if (cust_len > 0)
					{
						mHandler.removeCallbacks(mFilterTask);
						// Example: typing "a" and then "ab" within a second removes the first
						// post, so one request goes out, and its getParams reads "ab".
						mHandler.postDelayed(mFilterTask, 1000);
					}
					else
					{
						// An empty field drops the old suggestions and cancels any pending lookup.
						list_customer.clear();
						mHandler.removeCallbacks(mFilterTask);
					}
				}
				else if (flag == 1)
				{
					// Any edit after a pick drops that pick, so submit needs a fresh selection.
					flag = 0;
					getSharedPreferences("preferences", MODE_PRIVATE).edit().putString("cust_id", "").commit();
					if (cust_len > 0)
					{
						mHandler.removeCallbacks(mFilterTask);
						mHandler.postDelayed(mFilterTask, 1000);
					}
					else
					{
						mHandler.removeCallbacks(mFilterTask);
					}
				}

				// Installed again on every text change, each time replacing the previous listener,
				// so it acts on key events only after the text has changed at least once.
				atv_customer.setOnKeyListener(new View.OnKeyListener()
				{
					public boolean onKey(View v, int keyCode, KeyEvent event)
					{
						// Empty field: reset the pick state, cancel the lookup and hide the soft
						// keyboard. Non-empty field: drop the suggestions and restart the
						// one-second delay.
						cust_len = atv_customer.getText().toString().trim().length();
						if (cust_len == 0)
						{
							flag = 0;
							mHandler.removeCallbacks(mFilterTask);
							/** Hide virtual keypad **/
							View view = ActSalesmanDebitNote.this.getCurrentFocus();
							if (view != null)
							{
								InputMethodManager imm = (InputMethodManager) ActSalesmanDebitNote.this.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
							}	
						}
						else
						{
							list_customer.clear();
							mHandler.removeCallbacks(mFilterTask);
							mHandler.postDelayed(mFilterTask, 1000);
						}
						// Returning false leaves the key event to the field, so typing and
						// deleting still work.
						return false;
					}

				});
			}
		});
		/**
		 * Autofill ends here
		 */
		txt_total_outstanding = (TextView) findViewById(R.id.txt_total_outstanding);
		// Any spinner change, including the first selection reported when the layout is shown,
		// empties all three lists and records the index. Rows for the new filter appear only after
		// submit is pressed.
		spinner_credit_note.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				if (position == 0)
				{
					MyArrList_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
					MyArrList_non_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
					MyArrList_all_Debit_note = new ArrayList<HashMap<String, Object>>();
					ActSalesmanDebitNote.this.position = spinner_credit_note.getSelectedItemPosition();

				}
				else if (position == 1)
				{

					MyArrList_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
					MyArrList_non_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
					MyArrList_all_Debit_note = new ArrayList<HashMap<String, Object>>();
					ActSalesmanDebitNote.this.position = spinner_credit_note.getSelectedItemPosition();

				}
				else if (position == 2)
				{
					MyArrList_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
					MyArrList_non_adjusted_Debit_note = new ArrayList<HashMap<String, Object>>();
					MyArrList_all_Debit_note = new ArrayList<HashMap<String, Object>>();
					ActSalesmanDebitNote.this.position = spinner_credit_note.getSelectedItemPosition();

				}
				// Makes whichever adapter is attached redraw from its now-empty list. Before the
				// first submit no adapter is attached and nothing happens.
				if (list_credit_note.getAdapter() != null)
				{
					((BaseAdapter) list_credit_note.getAdapter()).notifyDataSetChanged();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});
		footer();
	}

	/** for fetching customer starts here **/
	private void fetch_customer_task()
	{
		// The salesman id saved under "user_id"; if none was saved, an empty string is sent.
		final String salesman_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
		String url = ClassGlobal.base_url + "/getSalesmanWiseCustomers";
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
		{
			@Override
			public void onResponse(String response)
			{
				// Volley delivers on the main thread, so showJSON can touch views directly.
				showJSON(response);
			}
		}, new Response.ErrorListener()
		{
			// Errors are dropped: the dropdown and the ParseJSON arrays keep whatever the last
			// successful reply left.
			@Override
			public void onErrorResponse(VolleyError error)
			{
			}
		})

		{

			@Override
			protected Map<String, String> getParams() throws AuthFailureError
			{
				// Volley calls this when the request is sent, so it uses the trimmed text at that
				// moment, not the text when the lookup was scheduled.
				Map<String, String> params = new HashMap<String, String>();
				params.put("cust_name", atv_customer.getText().toString().trim());
				params.put("salesman_id", salesman_id);
				params.put("requestFor", requestFor);
				return params;
			}
		};
		// One Volley queue serves every lookup and is stopped in onDestroy.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);
	}

	private void showJSON(String response)
	{
		// Only the exact text "[]" counts as no result. In that case list_customer and the
		// ParseJSON arrays keep their previous contents, and the dropdown below, if shown, lists
		// the old entries.
		if (!response.equals("[]"))
		{
			ParseJSON pj = new ParseJSON(response);
			pj.parseJSON();

			list_customer.clear();
			for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++)
			{
				// Builds each entry from the arrays at index i: code "C7", name "Shop A", landmark
				// "Main Rd" and dist "North" give "C7\nShop A\nMain Rd ,North". customerIndex
				// rebuilds the same string to match a tap, so both formats must stay identical.
				list_customer.add(ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]);
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "No Record Found.!", Toast.LENGTH_SHORT).show();
		}
		// After a pick, flag is 1, so replies to lookups still pending refresh the arrays without
		// reopening the dropdown.
		if (flag == 0)
		{
			try
			{
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_drop_down, list_customer);
				// Threshold 1 lets the field filter the loaded entries from the first typed
				// character.
				atv_customer.setThreshold(1);
				atv_customer.setAdapter(adapter);
				atv_customer.showDropDown();

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Reinstalled on every reply. The listener resolves a tap against the arrays as they are
		// when the item is tapped.
		atv_customer.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// position is the index in the dropdown adapter, which may be filtered, so the
				// tapped entry is matched against the static ParseJSON arrays to find its index.
				position = customerIndex(atv_customer.getAdapter().getItem(position), position);
				// names and ids are parallel to codes, so the resolved index gives the matching
				// id.
				String s_cust_name = ParseJSON.names[position];
				String s_cust_id = ParseJSON.ids[position];

				// setText fires afterTextChanged while flag is still 0, which schedules a lookup
				// for the chosen name. When its reply arrives flag is 1, so it refreshes the
				// arrays but shows no dropdown.
				atv_customer.setText(s_cust_name);

				SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				// cust_id is what submit and the three tasks read; cust_name is saved alongside it
				// under its own key.
				editor.putString("cust_id", s_cust_id);
				editor.commit();

				SharedPreferences pref1 = getSharedPreferences("preferences", MODE_PRIVATE);
				SharedPreferences.Editor editor1 = pref1.edit();
				editor1.putString("cust_name", s_cust_name);
				editor1.commit();

				atv_customer.dismissDropDown();
				list_customer.clear();
				// Set after setText: if flag were already 1 when setText runs, that change would
				// take the flag == 1 branch and reset it to 0, and a later edit would no longer
				// clear the saved id.
				flag = 1;
			}
		});
	}

	/**
	 * Returns the first index whose rebuilt display string equals the tapped item, or fallback
	 * when none matches, as happens after a newer reply has replaced the arrays. Example: with one
	 * filtered entry at position 0 that is customer 2 in the arrays, the result is 2. Duplicate
	 * display strings resolve to the lower index.
	 */
	private int customerIndex(Object item, int fallback)
	{
		for (int i = 0; ParseJSON.names != null && i < ParseJSON.names.length; i++)
		{
			if ((ParseJSON.codes[i] + "\n" + ParseJSON.names[i] + "\n" + ParseJSON.landmark[i] + " ," + ParseJSON.dist[i]).equals(item))
				return i;
		}
		return fallback;
	}

	/** for fetching customer ends here **/

	/** for loading json starts here **/

	static class ParseJSON
	{
		/**
		 * "result" names the array in the lookup reply; the other keys name each customer's fields
		 * within it.
		 */
		public static final String JSON_ARRAY = "result";
		public static final String KEY_CUST_ID = "cust_id";
		public static final String KEY_NAME = "fld_cust_name";
		public static final String KEY_CUST_CODE = "fld_cust_code";
		public static final String KEY_CUST_LANDMARK = "fld_landmark";
		public static final String KEY_CUST_DIST = "fld_dist";
		private JSONArray users = null;
		private String json;

		/**
		 * Static, so every instance shares them and each parse overwrites all five. Index i in
		 * each array describes the same customer, and onItemClick and customerIndex read them
		 * directly.
		 */
		public static String[] ids;
		public static String[] names;
		public static String[] codes;
		public static String[] landmark;
		public static String[] dist;

		public ParseJSON(String json)
		{
			this.json = json;
		}

		protected void parseJSON()
		{

			JSONObject jsonObject = null;
			try
			{
				jsonObject = new JSONObject(json);
				// A missing "result", or an entry failing part way, leaves all the arrays empty.
				users = jsonObject.getJSONArray(JSON_ARRAY);

				// All five are sized from the reply before filling, so their length equals the
				// entry count; three entries give five arrays of length 3.
				ids = new String[users.length()];
				names = new String[users.length()];
				codes = new String[users.length()];
				landmark = new String[users.length()];
				dist = new String[users.length()];

				for (int i = 0; i < users.length(); i++)
				{
					JSONObject jo = users.getJSONObject(i);
					ids[i] = jo.getString(KEY_CUST_ID);
					names[i] = jo.getString(KEY_NAME);
					codes[i] = jo.getString(KEY_CUST_CODE);
					landmark[i] = jo.getString(KEY_CUST_LANDMARK);
					dist[i] = jo.getString(KEY_CUST_DIST);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				// One shared zero-length array for all five. The loops in showJSON and
				// customerIndex stop on names.length, so nothing is listed or matched.
				ids = names = codes = landmark = dist = new String[0];
			}
		}
	}

	/** for loading json ends here **/

	private void footer()
	{
		// Each footer link starts its screen and finishes this one, so this screen leaves the back
		// stack.
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				Intent intent = new Intent(ActSalesmanDebitNote.this, ActContactUs.class);
				startActivity(intent);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				Intent intent = new Intent(ActSalesmanDebitNote.this, ActAboutUs.class);
				startActivity(intent);
				finish();
			}
		});

		ll_home.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				Intent intent = new Intent(ActSalesmanDebitNote.this, ActSalesmanSubDashboard.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		// Only btn_submit is handled; other ids fall through and do nothing.
		switch (v.getId())
		{
		case R.id.btn_submit:
		{
			// The picked customer's id, saved under "cust_id". An
			// empty string means nothing has been picked since onCreate.
			String cust_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
			// Without a pick no task is started and the list is left as it is.
			if (cust_id.equals(""))
				Toast.makeText(getApplicationContext(), "Please Select Customer..!!", Toast.LENGTH_SHORT).show();
			else
			{
				// Positions 0, 1 and 2 follow arr_spinner: non-adjusted, adjusted and all.
				if (position == 0)
				{
					if (cd.isConnectingToInternet())
					{
						// The adapter is attached after execute returns. execute runs onPreExecute
						// at once, but onPostExecute is posted to the main thread and cannot run
						// before this handler ends, so the adapter it notifies is already set.
						// Until the reply arrives, the new adapter shows whatever list the field
						// holds, which is empty after a spinner change.
						new get_non_adjusted_Debit_note().execute();
						adapter_non_adjusted = new LazyImageLoader_non_ajusted(this);
						list_credit_note.setAdapter(adapter_non_adjusted);
					}
					else
					{
						Toast.makeText(ActSalesmanDebitNote.this.getApplicationContext(), "No Internet Connection..!!",  Toast.LENGTH_SHORT).show();
					}
				}
				else if (position == 1)
				{
					if (cd.isConnectingToInternet())
					{
						new get_adjusted_Debit_note().execute();
						adapter_adjusted = new LazyImageLoader_Adjusted(this);
						list_credit_note.setAdapter(adapter_adjusted);
					}
					else
					{
						Toast.makeText(ActSalesmanDebitNote.this.getApplicationContext(), "No Internet Connection..!!",  Toast.LENGTH_SHORT).show();
					}
				}
				else if (position == 2)
				{

					if (cd.isConnectingToInternet())
					{
						new get_all_Debit_note().execute();
						adapter_all = new LazyImageLoader_all(this);
						list_credit_note.setAdapter(adapter_all);
					}
					else
					{
						Toast.makeText(ActSalesmanDebitNote.this.getApplicationContext(), "No Internet Connection..!!",  Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		}
	}

	/**
	 * Fetches the picked customer's non-adjusted debit notes. onPreExecute shows a progress
	 * dialog, doInBackground posts the id and collects rows and tot, and onPostExecute swaps the
	 * rows into the shared list and shows the total.
	 */
	class get_non_adjusted_Debit_note extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog = new ProgressDialog(ActSalesmanDebitNote.this);
		/**
		 * Rows are collected here, off the main thread, and are assigned to the shared list only
		 * in onPostExecute, so the adapter never reads a half-filled list.
		 */
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Cancelling the dialog calls cancel(true). AsyncTask then runs onCancelled instead of
			// onPostExecute, so the list and total shown before stay as they were.
			dialog = ProgressDialog.show(ActSalesmanDebitNote.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
			{

				public void onCancel(DialogInterface dialogInterface)
				{
					get_non_adjusted_Debit_note.this.cancel(true);
				}
			});
			// Touches outside do not cancel the dialog; the back key still does, because it was
			// created cancelable.
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0)
		{
			exceptionToBeThrown = null;
			String company_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
			// The picked customer's id from "cust_id", posted under the key "user_id".
			String user_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
			// tot is one field shared by all three tasks and is reset at the start of each fetch.
			// For example, balances "120.50" and "79.50" leave 200.0, which onPostExecute shows as
			// "200.00/-".
			tot = 0;
			String url = ClassGlobal.base_url + "/fetch_debit_nonadjusted";
			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("user_id", user_id));
				ServiceHandler jsonParser = new ServiceHandler();
				// Anything thrown by this call or by the parsing below that the inner catch does
				// not take lands in the outer catch, which records it for onPostExecute.
				String json = jsonParser.makeServiceCall(url, ServiceHandler.POST, params);
				Log.d("Create Prediction Request: ", "> " + json);
				JSONArray jArray = null;
				// A null reply counts as a failure and leaves rows empty.
				if (json != null)
				{
					try
					{
						new JSONArray(json);
						jArray = new JSONArray(json);

						// Each element must be an object with all seven keys. A missing key throws
						// JSONException, which stops the loop and keeps the rows read before it.
						for (int aa = 0; aa < jArray.length(); aa++)
						{

							JSONObject jObject1 = jArray.getJSONObject(aa);

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_InvType", jObject1.getString("fld_InvType"));
							map.put("fld_Prefix", jObject1.getString("fld_Prefix"));
							map.put("fld_InvNo", jObject1.getString("fld_InvNo"));
							map.put("fld_InvDate", jObject1.getString("fld_InvDate"));
							map.put("fld_InvAmt", jObject1.getString("fld_InvAmt"));
							map.put("fld_RecdAmt", jObject1.getString("fld_RecdAmt"));
							map.put("fld_Balance", jObject1.getString("fld_Balance"));
							// A balance that is not a number throws NumberFormatException before
							// its row is added. The outer catch takes it, and the rows and total
							// gathered so far are kept.
							tot += Double.parseDouble(map.get("fld_Balance").toString());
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
			}
			catch (Exception e)
			{
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// The toast reports the failure, but the code below still shows whatever rows were
			// gathered before it.
			if (exceptionToBeThrown != null)
			{
				Toast.makeText(getApplicationContext(), "Unable to load debit notes..!!", Toast.LENGTH_SHORT).show();
			}

			try
			{
				// dismiss can throw IllegalArgumentException once the dialog's window is detached;
				// that case is ignored, and dialog is cleared either way.
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (final IllegalArgumentException e)
			{
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null;
			}

			MyArrList_non_adjusted_Debit_note = rows;
			// An empty list shows the no-record text and a fixed "0.00/-". A non-empty list shows
			// tot with two decimals, for example "200.00/-".
			if (MyArrList_non_adjusted_Debit_note.size() > 0)
			{
				list_credit_note.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				// Notifying makes the list call getCount again, which now reads the swapped-in
				// rows.
				adapter_non_adjusted.notifyDataSetChanged();
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot) + "/-");
			}
			else
			{
				list_credit_note.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText("0.00" + "/-");
			}
		}
	}

	/**
	 * Draws MyArrList_non_adjusted_Debit_note as numbered rows of list_item_note. It holds no data
	 * of its own, so replacing the list field and notifying is enough to change what it shows.
	 */
	class LazyImageLoader_non_ajusted extends BaseAdapter
	{

		private LayoutInflater inflater = null;
		private String d_date1;
		private Activity activity;

		public LazyImageLoader_non_ajusted(Activity a)
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return MyArrList_non_adjusted_Debit_note.size();
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position itself, not the row map.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ViewHolder holder;

			try
			{
				// New rows inflate the layout once and cache their eight TextViews in a ViewHolder
				// tag; recycled rows reuse the cached views.
				if (convertView == null)
				{
					convertView = inflater.inflate(R.layout.list_item_note, null);
					holder = new ViewHolder();

					holder.tv_InvType = (TextView) convertView.findViewById(R.id.tv_InvType);
					holder.tv_Prefix = (TextView) convertView.findViewById(R.id.tv_Prefix);
					holder.tv_InvNo = (TextView) convertView.findViewById(R.id.tv_InvNo);
					holder.tv_InvDate = (TextView) convertView.findViewById(R.id.tv_InvDate);
					holder.tv_InvAmt = (TextView) convertView.findViewById(R.id.tv_InvAmt);
					holder.tv_RecdAmt = (TextView) convertView.findViewById(R.id.tv_RecdAmt);
					holder.tv_Balance = (TextView) convertView.findViewById(R.id.tv_Balance);
					holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
					convertView.setTag(holder);
				}
				else
				// ##### re using the row
				holder = (ViewHolder) convertView.getTag();
				if (MyArrList_non_adjusted_Debit_note.size() > 0)
				{
					// The serial number is one-based: position 0 shows "1".
					holder.tv_sr_no.setText("" + (position + 1));

					// Values are shown exactly as the server sent them, with no formatting.
					String fld_InvType = MyArrList_non_adjusted_Debit_note.get(position).get("fld_InvType").toString();
					String fld_Prefix = MyArrList_non_adjusted_Debit_note.get(position).get("fld_Prefix").toString();
					String fld_InvNo = MyArrList_non_adjusted_Debit_note.get(position).get("fld_InvNo").toString();
					String fld_InvDate = MyArrList_non_adjusted_Debit_note.get(position).get("fld_InvDate").toString();
					String fld_InvAmt = MyArrList_non_adjusted_Debit_note.get(position).get("fld_InvAmt").toString();
					String fld_RecdAmt = MyArrList_non_adjusted_Debit_note.get(position).get("fld_RecdAmt").toString();
					String fld_Balance = MyArrList_non_adjusted_Debit_note.get(position).get("fld_Balance").toString();

					holder.tv_InvType.setText(fld_InvType);
					holder.tv_Prefix.setText(fld_Prefix);
					holder.tv_InvNo.setText(fld_InvNo);
					holder.tv_InvDate.setText(fld_InvDate);
					holder.tv_InvAmt.setText(fld_InvAmt);
					holder.tv_RecdAmt.setText(fld_RecdAmt);
					holder.tv_Balance.setText(fld_Balance);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return convertView;

		}

		public class ViewHolder
		{

			public TextView tv_InvType;
			public TextView tv_Prefix;
			public TextView tv_InvNo;
			public TextView tv_InvDate;
			public TextView tv_InvAmt;
			public TextView tv_RecdAmt;
			public TextView tv_Balance;
			public TextView tv_sr_no;
		}
	}

	/**
	 * Same flow as get_non_adjusted_Debit_note, posting the picked customer's id to the adjusted
	 * endpoint and filling MyArrList_adjusted_Debit_note.
	 */
	class get_adjusted_Debit_note extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog = new ProgressDialog(ActSalesmanDebitNote.this);
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			dialog = ProgressDialog.show(ActSalesmanDebitNote.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
			{

				public void onCancel(DialogInterface dialogInterface)
				{
					get_adjusted_Debit_note.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0)
		{
			exceptionToBeThrown = null;
			// Same "cust_id" value, sent under "user_id" as in the other two tasks.
			String cust_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
			tot = 0;
			String url = ClassGlobal.base_url + "/fetch_debit_adjusted";
			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("user_id", cust_id));
				ServiceHandler jsonParser = new ServiceHandler();
				String json = jsonParser.makeServiceCall(url, ServiceHandler.POST, params);
				Log.d("Create Prediction Request: ", "> " + json);

				if (json != null)
				{
					JSONArray jArray = null;
					try
					{
						new JSONArray(json);
						jArray = new JSONArray(json);

						for (int aa = 0; aa < jArray.length(); aa++)
						{

							JSONObject jObject1 = jArray.getJSONObject(aa);

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_InvType", jObject1.getString("fld_InvType"));
							map.put("fld_Prefix", jObject1.getString("fld_Prefix"));
							map.put("fld_InvNo", jObject1.getString("fld_InvNo"));
							map.put("fld_InvDate", jObject1.getString("fld_InvDate"));
							map.put("fld_InvAmt", jObject1.getString("fld_InvAmt"));
							map.put("fld_RecdAmt", jObject1.getString("fld_RecdAmt"));
							map.put("fld_Balance", jObject1.getString("fld_Balance"));
							// tot grows in list order. With no rows it stays 0, and onPostExecute
							// then shows the fixed "0.00/-".
							tot += Double.parseDouble(map.get("fld_Balance").toString());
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
			}
			catch (Exception e)
			{
				exceptionToBeThrown = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if (exceptionToBeThrown != null)
			{
				Toast.makeText(getApplicationContext(), "Unable to load debit notes..!!", Toast.LENGTH_SHORT).show();
			}
			try
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (final IllegalArgumentException e)
			{

			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null;
			}

			MyArrList_adjusted_Debit_note = rows;
			// In both branches adapter_adjusted is notified, so it redraws from the new list; in
			// the empty branch the list is hidden as well.
			if (MyArrList_adjusted_Debit_note.size() > 0)
			{
				list_credit_note.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter_adjusted.notifyDataSetChanged();
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot) + "/-");
			}
			else
			{
				list_credit_note.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				adapter_adjusted.notifyDataSetChanged();
				txt_total_outstanding.setText("0.00" + "/-");
			}
		}
	}

	/**
	 * Renders MyArrList_adjusted_Debit_note with the same row layout and binding as
	 * LazyImageLoader_non_ajusted.
	 */
	class LazyImageLoader_Adjusted extends BaseAdapter
	{

		private LayoutInflater inflater = null;
		private String d_date1;

		private Activity activity;

		public LazyImageLoader_Adjusted(Activity a)
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return MyArrList_adjusted_Debit_note.size();
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ViewHolder holder;

			try
			{
				if (convertView == null)
				{
					convertView = inflater.inflate(R.layout.list_item_note, null);
					holder = new ViewHolder();

					holder.tv_InvType = (TextView) convertView.findViewById(R.id.tv_InvType);
					holder.tv_Prefix = (TextView) convertView.findViewById(R.id.tv_Prefix);
					holder.tv_InvNo = (TextView) convertView.findViewById(R.id.tv_InvNo);
					holder.tv_InvDate = (TextView) convertView.findViewById(R.id.tv_InvDate);
					holder.tv_InvAmt = (TextView) convertView.findViewById(R.id.tv_InvAmt);
					holder.tv_RecdAmt = (TextView) convertView.findViewById(R.id.tv_RecdAmt);
					holder.tv_Balance = (TextView) convertView.findViewById(R.id.tv_Balance);
					holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
					convertView.setTag(holder);
				}
				else
				// ##### re using the row
				holder = (ViewHolder) convertView.getTag();
				// Rows are bound only while the list has entries; getCount returns 0 otherwise, so
				// this is normally true.
				if (MyArrList_adjusted_Debit_note.size() > 0)
				{
					holder.tv_sr_no.setText(""+(position+1));
					String fld_InvType = MyArrList_adjusted_Debit_note.get(position).get("fld_InvType").toString();
					String fld_Prefix = MyArrList_adjusted_Debit_note.get(position).get("fld_Prefix").toString();
					String fld_InvNo = MyArrList_adjusted_Debit_note.get(position).get("fld_InvNo").toString();
					String fld_InvDate = MyArrList_adjusted_Debit_note.get(position).get("fld_InvDate").toString();
					String fld_InvAmt = MyArrList_adjusted_Debit_note.get(position).get("fld_InvAmt").toString();
					String fld_RecdAmt = MyArrList_adjusted_Debit_note.get(position).get("fld_RecdAmt").toString();
					String fld_Balance = MyArrList_adjusted_Debit_note.get(position).get("fld_Balance").toString();

					holder.tv_InvType.setText(fld_InvType);
					holder.tv_Prefix.setText(fld_Prefix);
					holder.tv_InvNo.setText(fld_InvNo);
					holder.tv_InvDate.setText(fld_InvDate);
					holder.tv_InvAmt.setText(fld_InvAmt);
					holder.tv_RecdAmt.setText(fld_RecdAmt);
					holder.tv_Balance.setText(fld_Balance);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return convertView;

		}

		public class ViewHolder
		{

			public TextView tv_InvType;
			public TextView tv_Prefix;
			public TextView tv_InvNo;
			public TextView tv_InvDate;
			public TextView tv_InvAmt;
			public TextView tv_RecdAmt;
			public TextView tv_Balance;
			public TextView tv_sr_no;
		}
	}

	/**
	 * Same flow for all debit notes, posting the picked customer's id to fetch_debit_all and
	 * filling MyArrList_all_Debit_note.
	 */
	class get_all_Debit_note extends AsyncTask<String, Void, String>
	{
		ProgressDialog dialog = new ProgressDialog(ActSalesmanDebitNote.this);
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			dialog = ProgressDialog.show(ActSalesmanDebitNote.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
			{

				public void onCancel(DialogInterface dialogInterface)
				{
					get_all_Debit_note.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0)
		{
			exceptionToBeThrown = null;
			String cust_id =  getSharedPreferences("preferences", MODE_PRIVATE).getString("cust_id", "");
			tot = 0;
			String url = ClassGlobal.base_url + "/fetch_debit_all";
			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("user_id", cust_id));
				ServiceHandler jsonParser = new ServiceHandler();
				String json = jsonParser.makeServiceCall(url, ServiceHandler.POST, params);
				Log.d("Create Prediction Request: ", "> " + json);

				JSONArray jArray = null;
				if (json != null)
				{
					try
					{
						new JSONArray(json);
						jArray = new JSONArray(json);
				
						for (int aa = 0; aa < jArray.length(); aa++)
						{

							JSONObject jObject1 = jArray.getJSONObject(aa);

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_InvType", jObject1.getString("fld_InvType"));
							map.put("fld_Prefix", jObject1.getString("fld_Prefix"));
							map.put("fld_InvNo", jObject1.getString("fld_InvNo"));
							map.put("fld_InvDate", jObject1.getString("fld_InvDate"));
							map.put("fld_InvAmt", jObject1.getString("fld_InvAmt"));
							map.put("fld_RecdAmt", jObject1.getString("fld_RecdAmt"));
							map.put("fld_Balance", jObject1.getString("fld_Balance"));
							// Adds each balance to tot in list order; the total covers all rows
							// because this task loads every debit note.
							tot += Double.parseDouble(map.get("fld_Balance").toString());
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
			}
			catch (Exception e)
			{
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if (exceptionToBeThrown != null)
			{
				Toast.makeText(getApplicationContext(), "Unable to load debit notes..!!", Toast.LENGTH_SHORT).show();
			}
			try
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (final IllegalArgumentException e)
			{
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null;
			}
			// Swapped in on the main thread, then read by adapter_all on its next getCount.
			MyArrList_all_Debit_note = rows;
			if (MyArrList_all_Debit_note.size() > 0)
			{
				list_credit_note.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter_all.notifyDataSetChanged();
				txt_total_outstanding.setText(String.format(Locale.US, "%.2f", tot) + "/-");
			}
			else
			{
				list_credit_note.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText("0.00" + "/-");
			}
		}
	}

	/**
	 * Renders MyArrList_all_Debit_note with the same row layout and binding as the other two
	 * adapters.
	 */
	class LazyImageLoader_all extends BaseAdapter
	{

		private LayoutInflater inflater = null;
		private String d_date1;

		private Activity activity;

		public LazyImageLoader_all(Activity a)
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return MyArrList_all_Debit_note.size();
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ViewHolder holder;

			try
			{
				if (convertView == null)
				{
					convertView = inflater.inflate(R.layout.list_item_note, null);
					holder = new ViewHolder();

					holder.tv_InvType = (TextView) convertView.findViewById(R.id.tv_InvType);
					holder.tv_Prefix = (TextView) convertView.findViewById(R.id.tv_Prefix);
					holder.tv_InvNo = (TextView) convertView.findViewById(R.id.tv_InvNo);
					holder.tv_InvDate = (TextView) convertView.findViewById(R.id.tv_InvDate);
					holder.tv_InvAmt = (TextView) convertView.findViewById(R.id.tv_InvAmt);
					holder.tv_RecdAmt = (TextView) convertView.findViewById(R.id.tv_RecdAmt);
					holder.tv_Balance = (TextView) convertView.findViewById(R.id.tv_Balance);
					holder.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
					convertView.setTag(holder);
				}
				else
				// ##### re using the row
				holder = (ViewHolder) convertView.getTag();
				if (MyArrList_all_Debit_note.size() > 0)
				{
					// One-based serial number, as in the other adapters.
					holder.tv_sr_no.setText(""+(position+1));
					String fld_InvType = MyArrList_all_Debit_note.get(position).get("fld_InvType").toString();
					String fld_Prefix = MyArrList_all_Debit_note.get(position).get("fld_Prefix").toString();
					String fld_InvNo = MyArrList_all_Debit_note.get(position).get("fld_InvNo").toString();
					String fld_InvDate = MyArrList_all_Debit_note.get(position).get("fld_InvDate").toString();
					String fld_InvAmt = MyArrList_all_Debit_note.get(position).get("fld_InvAmt").toString();
					String fld_RecdAmt = MyArrList_all_Debit_note.get(position).get("fld_RecdAmt").toString();
					String fld_Balance = MyArrList_all_Debit_note.get(position).get("fld_Balance").toString();

					holder.tv_InvType.setText(fld_InvType);
					holder.tv_Prefix.setText(fld_Prefix);
					holder.tv_InvNo.setText(fld_InvNo);
					holder.tv_InvDate.setText(fld_InvDate);
					holder.tv_InvAmt.setText(fld_InvAmt);
					holder.tv_RecdAmt.setText(fld_RecdAmt);
					holder.tv_Balance.setText(fld_Balance);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder
		{

			public TextView tv_InvType;
			public TextView tv_Prefix;
			public TextView tv_InvNo;
			public TextView tv_InvDate;
			public TextView tv_InvAmt;
			public TextView tv_RecdAmt;
			public TextView tv_Balance;
			public TextView tv_sr_no;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Back is consumed here and never reaches the default handling, so it always leads to the
		// sub-dashboard.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

			dialogOnBackPress();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress()
	{
		Intent intent = new Intent(ActSalesmanDebitNote.this, ActSalesmanSubDashboard.class);
		// CLEAR_TASK together with NEW_TASK empties the task before the dashboard starts, so the
		// dashboard becomes the task's only activity and back from it does not return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Null if no lookup was ever made. Stopping the queue halts its dispatchers, so no further
		// queued lookups are sent after the activity ends.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
