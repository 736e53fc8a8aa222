/*
 * Shows a complaint form where a customer picks a branch and a complaint type, may tick invoices,
 * writes details and sends them to the server. On creation it starts three background loads in
 * parallel: branches into a spinner, complaint types into a second spinner, and the customer's
 * invoices as checkboxes. Selections pass to the submit step partly through activity fields and
 * partly through the "preferences" SharedPreferences file, where the spinner listeners store the
 * branch id and the complaint type and id. Submitting checks type, details and branch, then runs
 * submit_complaint, which posts everything and returns to ActComplainMaster when the server
 * answers "success". Four private builders add repeatable rows of input fields to table layouts,
 * each further row created from the add icon of the last filled row.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * One onClick serves the three footer links and the submit button, told apart by view id.
 */
public class ActSendCompalint extends Activity implements View.OnClickListener {
	private TextView txt_header;
	private LinearLayout ll_contact_us, ll_about_us, ll_home, ll_invoice_no;
	Spinner spinner_branch;
	private String branch_position, branch_id;
	private Spinner spinner_complaint_type;
	/**
	 * Display names of complaint types in spinner order; index 0 is the "SELECT COMPLAINT TYPE"
	 * placeholder.
	 */
	final List<String> MyArrList_Complaint = new ArrayList<String>();
	/**
	 * Same order as MyArrList_Complaint, each entry "name,id", so the selection listener can turn
	 * a displayed name back into its id.
	 */
	final List<String> MyArrList_Complaint_id = new ArrayList<String>();
	/**
	 * One map per invoice with keys fld_Prefix, fld_InvNo and fld_InvDate, filled by fetch_invoice
	 * and read to build the checkboxes.
	 */
	final ArrayList<HashMap<String, Object>> MyArrList_Invoice = new ArrayList<HashMap<String, Object>>();
	private String str_complaint_type;
	/**
	 * Branch display names and, in the next list, matching "name,id" pairs, laid out like the
	 * complaint-type lists with "SELECT BRANCH" at index 0.
	 */
	final List<String> MyArrList_Branches = new ArrayList<String>();
	final List<String> MyArrList_Branches_id = new ArrayList<String>();
	private String str_complaint_type_id;
	/**
	 * Written by every fetch task's background thread; fetch_invoice reads it after its own work
	 * to tell a failed load from an empty one.
	 */
	public Exception exceptionToBeThrown;
	private Button btn_view_cart, btn_submit_comp;
	String result = null;
	/**
	 * Set by the submit click from the displayed day/month/year text, reordered to year-month-day,
	 * and sent as complaint_date.
	 */
	String today_date;
	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(
			this);
	private TextView txt_comp_date;
	private EditText et_comp_details;
	/**
	 * Label of the checkbox toggled last, in the form "prefix/number|date"; submit_complaint
	 * splits it again.
	 */
	String cb_txt;
	int count_br = 1;
	/**
	 * Slot per batch row, indexed by click_br: the add-icon id of that row, or 0 once the row is
	 * deleted. The delete handler scans it to find the newest remaining row.
	 */
	int[] iarrayadd_br = new int[100];
	int[] iarraydelete_br = new int[100];
	/**
	 * Rebuilt on every batch-row delete from the non-zero slots of iarrayadd_br, in slot order, so
	 * its last element is the newest remaining row's add icon.
	 */
	ArrayList<Integer> arrayAdd_br = new ArrayList<Integer>();
	ArrayList<Integer> arrayDelete_br = new ArrayList<Integer>();
	int click_br = 0;
	/**
	 * The build methods append every row they create to these view lists; a delete removes the row
	 * from the layout but not from the lists.
	 */
	List<TextView> list_sr_no_br = new ArrayList<TextView>();
	String str_sr_no_br1 = "", str_batch_no_br1 = "",
			str_batch_physical_br1 = "", str_quantity_br1 = "",
			str_quantity_physical_br1 = "";
	int count_sr = 1;
	int click_sr = 0;
	int[] iarrayadd_sr = new int[100];
	int[] iarraydelete_sr = new int[100];
	ArrayList<Integer> arrayAdd_sr = new ArrayList<Integer>();
	ArrayList<Integer> arrayDelete_sr = new ArrayList<Integer>();
	String str_sr_no_sr1 = "", str_qty_received_sr1 = "",
			str_qty_as_per_bill_sr1 = "", str_qty_short_received_sr1 = "";
	/**
	 * Scratch lists for the rate and scheme rows, rebuilt on each delete as for the batch rows.
	 */
	ArrayList<Integer> arrayAdd_rr = new ArrayList<Integer>();
	ArrayList<Integer> arrayDelete_rr = new ArrayList<Integer>();
	ArrayList<Integer> arrayAdd_scr = new ArrayList<Integer>();
	ArrayList<Integer> arrayDelete_scr = new ArrayList<Integer>();
	/**
	 * Raised when an invoice is ticked and lowered when one is unticked.
	 */
	int count_cb = 0;

	private ImageView img_delete_br, img_add_br, img_delete_scr, img_add_scr,
			img_delete_sr, img_add_sr, img_delete_rr, img_add_rr;
	private TableLayout ll_batch_related;
	private TableLayout ll_rate_related;
	private TableLayout ll_scheme_related;
	private EditText et_rate_as_per_bill;
	private EditText et_rate_required;
	private EditText et_scheme_give_in_bill_scr;
	private EditText et_scheme_required_scr;
	private EditText et_qty_as_per_bill_sr;
	private EditText et_qty_received_sr;
	private EditText et_qty_short_received_sr;
	private EditText et_batch_no_br;
	private EditText et_batch_physical_received_br;
	private EditText et_quantity_br;
	private EditText et_quantity_physical_received_br;
	private TextView txt_no_br, txt_no_sr, txt_no_rr, txt_no_scr,
			txt_margin5_br, txt_margin5_rr, txt_margin5_scr, txt_margin5_sr,
			txt_margin1_br, txt_margin2_br, txt_margin3_br, txt_margin4_br,
			txt_margin6_br, txt_margin7_br;
	private TextView txt_margin1_sr, txt_margin2_sr, txt_margin3_sr,
			txt_margin4_sr, txt_margin6_sr, txt_margin7_sr;
	private TextView txt_margin1_rr, txt_margin2_rr, txt_margin3_rr,
			txt_margin4_rr, txt_margin6_rr, txt_margin7_rr;
	private TextView txt_margin1_scr, txt_margin2_scr, txt_margin3_scr,
			txt_margin4_scr, txt_margin6_scr, txt_margin7_scr;
	/**
	 * Number of batch rows currently on screen; the delete handler refuses to go below one, and
	 * each new row shows this number in its (hidden) label.
	 */
	private int j_br = 0;
	private List<EditText> list_batch_physical_br = new ArrayList<EditText>();
	private List<EditText> list_batch_no_br = new ArrayList<EditText>();
	private List<EditText> list_quantity_br = new ArrayList<EditText>();
	private List<EditText> list_quantity_physical_br = new ArrayList<EditText>();
	private List<ImageView> list_delete_br = new ArrayList<ImageView>();
	private String str_batch_no_br = "", str_batch_physical_received_br = "",
			str_quantity_br = "", str_quantity_physical_received_br = "";
	private List<TextView> list_sr_no_sr = new ArrayList<TextView>();
	private List<EditText> list_qty_received_sr = new ArrayList<EditText>();
	private List<EditText> list_qty_as_per_bill_sr = new ArrayList<EditText>();
	private List<EditText> list_qty_short_received_sr = new ArrayList<EditText>();
	private int j_sr = 0;
	private List<TextView> list_sr_no_rr = new ArrayList<TextView>();
	private List<TextView> list_rate_received_rr = new ArrayList<TextView>();
	private List<TextView> list_rate_required_rr = new ArrayList<TextView>();
	private int count_rr = 1;
	private int j_rr = 0;
	private int click_rr = 0;
	private int[] iarrayadd_rr = new int[100];
	private int[] iarraydelete_rr = new int[100];
	private String str_sr_no1 = "", str_rate_received1 = "",
			str_rate_required1 = "";
	private int j_scr = 0;
	private int count_scr = 1;
	private int click_scr = 0;
	private List<TextView> list_sr_no_scr = new ArrayList<TextView>();
	private List<TextView> list_scheme_in_bill_scr = new ArrayList<TextView>();
	private List<TextView> list_scheme_required_scr = new ArrayList<TextView>();
	private int[] iarrayadd_scr = new int[100];
	private int[] iarraydelete_scr = new int[100];
	private String str_rate_as_per_bill_rr, str_rate_required_rr,
			str_qty_received_sr, str_qty_as_per_bill_sr,
			str_qty_short_received_sr, str_scheme_given_in_bill_scr,
			str_scheme_required_scr;
	private String str_scheme_in_bill_scr1 = "", str_sr_no_scr1 = "",
			str_scheme_required_scr1 = "";
	/**
	 * Invoice numbers ("prefix/number") and their dates at the same indexes; the checkbox listener
	 * keeps each number once and removes its date together with it.
	 */
	private List<String> list_selected_invoice_no = new ArrayList<String>();
	private List<String> list_selected_invoice_date = new ArrayList<String>();
	/**
	 * Built by submit_complaint by appending "#"-terminated entries, so the submit click empties
	 * both before every send.
	 */
	private String str_selected_invoice = "", str_selected_invoice_date = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_send_compalint);

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("COMPLAINT");
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		spinner_branch = (Spinner) findViewById(R.id.spinner_branch);
		txt_comp_date = (TextView) findViewById(R.id.txt_comp_date);
		ll_invoice_no = (LinearLayout) findViewById(R.id.ll_invoice_no);
		et_comp_details = (EditText) findViewById(R.id.et_comp_details);

		// The submit click splits this text on "/" and reads parts 0, 1 and 2 as day, month and
		// year, so the pattern here and that split must agree.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String date = df.format(Calendar.getInstance().getTime());
		txt_comp_date.setText(date);

		spinner_complaint_type = (Spinner) findViewById(R.id.spinner_complaint_type);

		btn_submit_comp = (Button) findViewById(R.id.btn_submit_comp);
		btn_submit_comp.setOnClickListener(this);

		// From Honeycomb on, plain execute() runs tasks one after another on a shared serial
		// thread; the thread pool lets the three loads run at once. Older versions already run
		// execute() in parallel.
		if (connectionDetector.isConnectingToInternet()) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				new fetch_branch_task()
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new fetch_branch_task().execute();

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				new fetch_complaint_type()
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new fetch_complaint_type().execute();

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				new fetch_invoice().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				new fetch_invoice().execute();
		} else {
			// With no task started, both spinners stay empty and str_complaint_type stays null, so
			// every submit is refused with the complaint-type message.
			Toast.makeText(getApplicationContext(), "No Internet Connection...!!!",
					Toast.LENGTH_SHORT).show();
		}


		// These four containers are used only by the row builders and their delete handlers, which
		// add and remove row tables in them.
		ll_batch_related = (TableLayout) findViewById(R.id.ll_batch_related);
		ll_shortage_related = (TableLayout) findViewById(R.id.ll_shortage_related);
		ll_rate_related = (TableLayout) findViewById(R.id.ll_rate_related);
		ll_scheme_related = (TableLayout) findViewById(R.id.ll_scheme_related);
	}

	@Override
	public void onClick(View v) {
		// Each footer link opens its screen and finishes this one, so back from there does not
		// return to the form.
		if (v.getId() == R.id.ll_home) {
			Intent intent = new Intent(ActSendCompalint.this,
					ActCustomerDashboard.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_about_us) {
			Intent intent = new Intent(ActSendCompalint.this, ActAboutUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent intent = new Intent(ActSendCompalint.this,
					ActContactUs.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.btn_submit_comp) {
			// Example: "DD/MM/YYYY" splits into [DD, MM, YYYY] and is joined as "YYYY-MM-DD". The
			// text always comes from the formatter in onCreate.
			String date_full = txt_comp_date.getText().toString();
			String[] date_seprate = date_full.split("/");
			today_date = date_seprate[2] + "-" + date_seprate[1] + "-"
					+ date_seprate[0];

			// Written by the branch spinner listener on every selection, including the automatic
			// selection of the placeholder when the adapter is set, and cleared after a successful
			// send; "" and "SELECT BRANCH" are both refused below.
			SharedPreferences preferences = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);
			branch_id = preferences.getString("branch_id_comp", "");

			// The complaint-type listener sets var_complaint to 0 for positions 1 to 4 and to 1
			// for position 5. Both branches empty the invoice strings first because
			// submit_complaint appends to them; a second press after a failed send would otherwise
			// send earlier entries again.
			if (ClassGlobal.var_complaint == 0) {
				str_selected_invoice = "";
				str_selected_invoice_date = "";

				// Only the complaint-type listener writes str_complaint_type. It stays null if the
				// complaint-type list failed to load, and then every submission is refused here.
				if (str_complaint_type == null || str_complaint_type.equals("SELECT COMPLAINT TYPE")) {
					Toast.makeText(getApplicationContext(),
							"Please Select Complaint Type..!!",
							Toast.LENGTH_SHORT).show();
				} else if (et_comp_details.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(),
							"Please Enter Complaint Details..!!",
							Toast.LENGTH_SHORT).show();
				} else if (branch_id.equals("SELECT BRANCH") || branch_id.equals("")) {
					Toast.makeText(getApplicationContext(),
							"Please Select Branch..!!", Toast.LENGTH_SHORT)
							.show();
				} else if (connectionDetector.isConnectingToInternet()) {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
						new submit_complaint()
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						new submit_complaint().execute();
				}
			} else {
				// In this mode the invoice panel is hidden, so no ticked invoice may travel with
				// the complaint.
				str_selected_invoice = "";
				str_selected_invoice_date = "";

				// Clearing the invoice numbers is enough to send none, since submit_complaint
				// loops over this list's size. The dates are cleared too so both stay aligned.
				list_selected_invoice_no.clear();
				list_selected_invoice_date.clear();
				if (str_complaint_type == null || str_complaint_type.equals("SELECT COMPLAINT TYPE")) {
					Toast.makeText(getApplicationContext(),
							"Please Select Complaint Type..!!",
							Toast.LENGTH_SHORT).show();
				} else if (et_comp_details.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(),
							"Please Enter Complaint Details..!!",
							Toast.LENGTH_SHORT).show();
				} else if (branch_id.equals("") || branch_id.equals("SELECT BRANCH")) {
					Toast.makeText(getApplicationContext(),
							"Please Select Branch..!!", Toast.LENGTH_SHORT)
							.show();
				} else if (connectionDetector.isConnectingToInternet()) {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
						new submit_complaint()
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						new submit_complaint().execute();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the default finish does not run;
		// dialogOnBackPress does the navigation itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		// NEW_TASK together with CLEAR_TASK drops every activity of the task, so ActComplainMaster
		// becomes its root and back from it does not come back here.
		Intent intent = new Intent(this, ActComplainMaster.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Loads the branch list by an empty POST to base_url + "/get_all_branches", builds the spinner
	 * adapter in the background, and on the UI thread attaches it and the listener that stores the
	 * chosen branch.
	 */
	class fetch_branch_task extends AsyncTask<String, Void, String> {
		InputStream inputStream = null;
		// Each task reads its own answer: the tasks run in parallel.
		String result = null;
		String line = null;
		private String URL_LOCATION;
		ArrayAdapter<String> dataAdapter;
		protected ProgressDialog dialog = new ProgressDialog(
				ActSendCompalint.this);

		protected void onPreExecute() {
			super.onPreExecute();

			// Cancelling the dialog calls cancel(true), which interrupts the background work;
			// AsyncTask then calls onCancelled instead of onPostExecute, so the spinner gets
			// neither adapter nor listener.
			dialog = ProgressDialog.show(ActSendCompalint.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_branch_task.this.cancel(true);
						}
					});
			// Only the back key cancels; a touch outside the dialog does nothing.
			dialog.setCanceledOnTouchOutside(false);
		};

		@Override
		protected String doInBackground(String... params) {
			// exceptionToBeThrown is an activity field shared with the other fetch tasks, which
			// onCreate runs in parallel. Each task resets the exception to null when its background
			// work starts.
			exceptionToBeThrown = null;
			try {
				// The three stages each have their own try. When one fails, the next works on a
				// null stream or result, throws in turn, and records its exception, so a failure
				// anywhere ends with dataAdapter still null.
				HttpClient httpClient = new DefaultHttpClient();
				URL_LOCATION = ClassGlobal.base_url + "/get_all_branches";
				HttpPost httpPost = new HttpPost(URL_LOCATION);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
				Log.e("Pass 1", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 1", e.toString());
				exceptionToBeThrown = e;
			}

			try {
				// The body is decoded as ISO-8859-1 and rebuilt line by line with "\n" after each,
				// which JSON parsing ignores.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				inputStream.close();
				result = sb.toString();
				Log.e("Pass 2", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 2", e.toString());
				exceptionToBeThrown = e;
			}

			try {
				JSONArray jArray = new JSONArray(result);
				// One slot longer than the response so that slot 0 holds the placeholder; with
				// three branches, slots 1 to 3 come from array elements 0 to 2.
				String[] temp_id = new String[jArray.length() + 1];
				String[] temp_spinner_name = new String[jArray.length() + 1];

				for (int i = 0; i < jArray.length() + 1; i++) {
					if (i == 0) {
						temp_spinner_name[i] = "SELECT BRANCH";
						temp_id[i] = "SELECT BRANCH";
					} else {
						JSONObject json_data = jArray.getJSONObject(i - 1);
						temp_spinner_name[i] = json_data
								.getString("fld_branch_name");
						temp_id[i] = json_data.getString("fld_branch_id");
					}
				}
				for (int i = 0; i < temp_spinner_name.length; i++) {
					// A branch named "HO" is shown as "NASHIK"; the pair below is built from the
					// renamed text, so the listener's name lookup still finds its id.
					if (temp_spinner_name[i].equals("HO")) {
						temp_spinner_name[i] = "NASHIK";
					}
					MyArrList_Branches.add(temp_spinner_name[i]);
					// Pair "name,id"; for the placeholder both halves are "SELECT BRANCH", which
					// is why the stored id can be that text.
					MyArrList_Branches_id.add(temp_spinner_name[i] + ","
							+ temp_id[i]);
				}
				// The adapter wraps MyArrList_Branches itself, so the spinner shows whatever that
				// list holds when it is attached in onPostExecute.
				dataAdapter = new ArrayAdapter<String>(ActSendCompalint.this,
						android.R.layout.simple_spinner_item, MyArrList_Branches);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}

			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}
			Exception ex = exceptionToBeThrown;
			// A null adapter means some stage failed; setAdapter still runs with null, leaving the
			// spinner empty, and the listener is attached all the same.
			if (dataAdapter == null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			}

			spinner_branch.setAdapter(dataAdapter);

			// A Spinner reports its first selection by itself after the adapter is set, so
			// position 0 is stored as soon as the list appears and stays stored until the user
			// picks a branch.
			spinner_branch.setOnItemSelectedListener(new OnItemSelectedListener() {
				String str_branch = "", str_branch_id = "";
				private int branch_position;

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					// Both strings start as the displayed name; the loop replaces the id when a
					// pair's name part equals it. Example: selecting "NASHIK" whose pair is
					// "NASHIK,7" stores id "7".
					str_branch = parent.getItemAtPosition(position).toString();
					str_branch_id = parent.getItemAtPosition(position)
							.toString();

					String[] complaint_spinner = str_branch.split(",");

					for (int i = 0; i < MyArrList_Branches.size(); i++) {
						// contains only narrows the candidates; the exact test is on the text
						// before the first comma, so a name that is a prefix of another does not
						// match it.
						if (MyArrList_Branches_id.get(i).contains(str_branch)) {
							String[] main_spinner = MyArrList_Branches_id.get(i)
									.split(",");

							if (complaint_spinner[0].equals(main_spinner[0])) {
								str_branch_id = main_spinner[1];
								// The position is taken from the spinner at the moment of the
								// match and stored as text under branch_position_comp.
								branch_position = spinner_branch
										.getSelectedItemPosition();
							}
						}
					}

					// commit writes synchronously, so the submit click, which reads branch_id_comp
					// right away, sees the latest choice.
					SharedPreferences preferences = getSharedPreferences(
							"preferences", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("branch_id_comp", str_branch_id);
					editor.commit();

					SharedPreferences preferences1 = getSharedPreferences(
							"preferences", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = preferences1.edit();
					editor1.putString("branch_position_comp",
							String.valueOf(branch_position));
					editor1.commit();

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		};
	}

	/**
	 * Same three-stage load as the branch task, from base_url + "/get_complaint_type", with
	 * "SELECT COMPLAINT TYPE" at index 0. Its listener also decides whether invoices take part in
	 * the complaint.
	 */
	class fetch_complaint_type extends AsyncTask<String, Void, String> {
		InputStream inputStream = null;
		// Each task reads its own answer: the tasks run in parallel.
		String result = null;
		String line = null;
		private String URL_LOCATION;
		ArrayAdapter<String> dataAdapter;
		protected ProgressDialog dialog = new ProgressDialog(
				ActSendCompalint.this);

		protected void onPreExecute() {
			super.onPreExecute();

			dialog = ProgressDialog.show(ActSendCompalint.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_complaint_type.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		};

		@Override
		protected String doInBackground(String... params) {
			// This task never reads the exception back; its own failure shows as a null
			// dataAdapter in onPostExecute.
			exceptionToBeThrown = null;
			try {
				HttpClient httpClient = new DefaultHttpClient();
				URL_LOCATION = ClassGlobal.base_url + "/get_complaint_type";
				HttpPost httpPost = new HttpPost(URL_LOCATION);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
				Log.e("Pass 1", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 1", e.toString());
				exceptionToBeThrown = e;
			}

			try {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				inputStream.close();
				result = sb.toString();
				Log.e("Pass 2", "connection success ");
			} catch (Exception e) {
				Log.e("Fail 2", e.toString());
				exceptionToBeThrown = e;
			}

			try {
				// Each server element must carry fld_complaint_type and fld_complaint_type_id; a
				// missing key throws, nothing is added to the lists, and dataAdapter stays null.
				JSONArray jArray = new JSONArray(result);
				String[] temp_id = new String[jArray.length() + 1];
				String[] temp_complaint = new String[jArray.length() + 1];

				for (int i = 0; i < jArray.length() + 1; i++) {
					if (i == 0) {
						temp_complaint[i] = "SELECT COMPLAINT TYPE";
						temp_id[i] = "SELECT COMPLAINT TYPE";
					} else {
						JSONObject json_data = jArray.getJSONObject(i - 1);
						temp_complaint[i] = json_data.getString("fld_complaint_type");
						temp_id[i] = json_data.getString("fld_complaint_type_id");
					}
				}
				// Entry i of both lists describes the same type; the listener depends on that
				// order.
				for (int i = 0; i < temp_complaint.length; i++) {
					MyArrList_Complaint.add(temp_complaint[i]);
					MyArrList_Complaint_id.add(temp_complaint[i] + "," + temp_id[i]);
				}
				dataAdapter = new ArrayAdapter<String>(ActSendCompalint.this,
						android.R.layout.simple_spinner_item, MyArrList_Complaint);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				exceptionToBeThrown = e;
			}

			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// the activity's window is already gone
			}
			// If any stage failed, the complaint-type spinner gets no adapter or listener.
			// str_complaint_type then stays null and every submit shows the complaint-type message.
			if (dataAdapter == null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				spinner_complaint_type.setAdapter(dataAdapter);
				// Only this listener sets str_complaint_type, the field the submit click checks;
				// the type and its id also go to preferences for submit_complaint.
				spinner_complaint_type.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, final int position, long id) {
						// As with branches, the id starts as the display name and becomes the id
						// only when a matching "name,id" pair is found.
						str_complaint_type = parent.getItemAtPosition(position).toString();
						str_complaint_type_id = parent.getItemAtPosition(position).toString();

						String[] complaint_spinner = str_complaint_type.split(",");

						for (int i = 0; i < MyArrList_Complaint.size(); i++) {
							if (MyArrList_Complaint_id.get(i).contains(str_complaint_type)) {
								String[] main_spinner = MyArrList_Complaint_id.get(i).split(",");

								if (complaint_spinner[0].equals(main_spinner[0])) {
									str_complaint_type_id = main_spinner[1];
								}
							}
						}

						str_complaint_type.equals("SELECT COMPLAINT TYPE");

						// submit_complaint reads the type and its id from these keys, not from the
						// fields, so they must be written before a submit.
						SharedPreferences preferences = getSharedPreferences(
								"preferences", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("complaint_type_id", str_complaint_type_id);
						editor.commit();

						SharedPreferences preferences1 = getSharedPreferences(
								"preferences", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = preferences1.edit();
						editor1.putString("complaint_type", str_complaint_type);
						editor1.commit();

						// Position 0 and any position above 5 leave the invoice panel and
						// var_complaint as they were. Example: choosing the fifth server entry
						// (position 5) hides the invoice checkboxes and makes the submit click
						// drop any ticked invoices.
						if (position == 1) {
							ll_invoice_no.setVisibility(View.VISIBLE);
							ClassGlobal.var_complaint = 0;
						} else if (position == 2) {
							ll_invoice_no.setVisibility(View.VISIBLE);
							ClassGlobal.var_complaint = 0;
						} else if (position == 3) {
							ll_invoice_no.setVisibility(View.VISIBLE);
							ClassGlobal.var_complaint = 0;
						} else if (position == 4) {
							ll_invoice_no.setVisibility(View.VISIBLE);
							ClassGlobal.var_complaint = 0;
						} else if (position == 5) {
							ll_invoice_no.setVisibility(View.GONE);
							ClassGlobal.var_complaint = 1;

						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	}

	/**
	 * Posts the customer id to base_url + "/get_invoice_no" through ServiceHandler, turns each
	 * array element into a map in MyArrList_Invoice, and then adds one checkbox per invoice to
	 * ll_invoice_no.
	 */
	class fetch_invoice extends AsyncTask<String, Void, String> {

		protected ProgressDialog dialog = new ProgressDialog(
				ActSendCompalint.this);

		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSendCompalint.this, "",
					"Loading, Please wait..", true, true,
					new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_invoice.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
		}

		;

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			// The whole call runs in doInBackground, including reading preferences, so the UI
			// thread never waits on it.
			final String url = ClassGlobal.base_url + "/get_invoice_no";
			SharedPreferences preferences = getSharedPreferences("preferences",
					Context.MODE_PRIVATE);
			// With no stored user_id the request still goes out with an empty cust_id.
			String cust_id = preferences.getString("user_id", "");
			try {
				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				params1.add(new BasicNameValuePair("cust_id", cust_id));

				ServiceHandler serviceClient = new ServiceHandler();
				String json = serviceClient.makeServiceCall(url,
						ServiceHandler.POST, params1);

				Log.d("Create Prediction Req:", "> " + json);
				if (json != null) {
					try {
						JSONArray objAr_one = new JSONArray(json);
						JSONArray jArray = new JSONArray(json);
						int wg_cnt = jArray.length();

						// A missing key throws JSONException and stops the loop; invoices parsed
						// before it stay in the list and are still shown, and the exception is
						// recorded.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("fld_Prefix", json_data.getString("fld_Prefix"));
							map.put("fld_InvNo", json_data.getString("fld_InvNo"));
							map.put("fld_InvDate", json_data.getString("fld_InvDate"));
							MyArrList_Invoice.add(map);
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

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Captured here because the three tasks share the field; it picks the message shown
			// below when no invoice was loaded.
			Exception ex = exceptionToBeThrown;
			try {
				// The dialog is dismissed only while it is showing, and the reference is cleared
				// in finally whichever way that goes.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {
			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			// If the list is empty, only a toast is shown: a failed call or a body that failed to
			// parse is reported as such, and "No Invoice" means the server returned none.
			if (MyArrList_Invoice.size() > 0) {
				// The array is final so each listener can reach its own checkbox through the
				// captured index.
				final CheckBox[] cb = new CheckBox[MyArrList_Invoice.size()];
				for (int k = 0; k < MyArrList_Invoice.size(); k++) {
					LinearLayout ll_innerlayout = new LinearLayout(
							ActSendCompalint.this);
					ll_innerlayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));
					cb[k] = new CheckBox(ActSendCompalint.this);
					cb[k].setTextColor(Color.BLACK);
					// Label format "prefix/number|date". Example: prefix "A", number "12", date
					// "d" give "A/12|d"; the listener splits on "|" into key "A/12" and date "d",
					// so the separators must stay as they are.
					cb[k].setText(MyArrList_Invoice.get(k).get("fld_Prefix")
							.toString()
							+ "/"
							+ MyArrList_Invoice.get(k).get("fld_InvNo")
							.toString()
							+ "|"
							+ MyArrList_Invoice.get(k).get("fld_InvDate")
							.toString());
					ll_innerlayout.addView(cb[k]);
					ll_invoice_no.addView(ll_innerlayout);

					// A final copy of k, because the anonymous listener cannot capture the
					// changing loop variable.
					final int j1 = k;

					cb[k].setOnCheckedChangeListener(new OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
													 boolean isChecked) {
							List<String> labels = new ArrayList<String>();
							String[] invoice;
							// On tick, any earlier entry for the same invoice number is removed
							// with the date at the same index before both are appended, so each
							// number appears once and the two lists stay aligned.
							if (cb[j1].isChecked()) {
								cb_txt = cb[j1].getText().toString();
								count_cb++;
								invoice = cb_txt.split("\\|");
								String in_no = invoice[0];
								String in_date = invoice[1];

								// The pair is removed by the index found in the number list, which
								// is also the date's index because both lists are always changed
								// together.
								if (list_selected_invoice_no.contains(in_no)) {
									int pos = list_selected_invoice_no.indexOf(in_no);
									list_selected_invoice_no.remove(pos);

									list_selected_invoice_date.remove(pos);
									list_selected_invoice_no.size();
								}

								list_selected_invoice_no.add(in_no);
								list_selected_invoice_date.add(in_date);
								list_selected_invoice_no.size();
							} else if (!cb[j1].isActivated()) {
								cb_txt = cb[j1].getText().toString();
								count_cb--;
								invoice = cb_txt.split("\\|");
								String in_no = invoice[0];
								if (list_selected_invoice_no.contains(in_no)) {
									int pos = list_selected_invoice_no.indexOf(in_no);
									list_selected_invoice_no.remove(pos);

									list_selected_invoice_date.remove(pos);
									list_selected_invoice_no.size();
								}
								list_selected_invoice_no.size();
							}
						}
					});
				}
			} else if (ex != null) {
				Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "No Invoice..!!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Builds the complaint from the form fields and stored preferences, posts it to base_url +
	 * "/submit_complaint", and reads the "status" field of the JSON answer.
	 */
	class submit_complaint extends AsyncTask<String, Void, String> {
		private String strCompanyDetails;
		String[] cb_txt1;
		String prefix;
		String[] in_no;
		String invoice_no1 = "";
		String in_no1 = "";
		String invoice_date = "";
		String[] cb_txt2;
		private String status = "";

		/**
		 * Not cancellable by back or outside touch, so the dialog stays until onPostExecute closes
		 * it.
		 */
		protected ProgressDialog Dialog = new ProgressDialog(ActSendCompalint.this);

		protected void onPreExecute() {
			super.onPreExecute();

			// The details are read here on the UI thread, before doInBackground starts, since
			// views belong to that thread.
			strCompanyDetails = et_comp_details.getText().toString();
			Dialog.setTitle(getResources().getString(R.string.app_name));
			Dialog.setMessage("Loading. Please wait..");
			Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.setCancelable(false);
			Dialog.show();
		}

		;

		@Override
		protected String doInBackground(String... params) {
			try {
				String strUrl = ClassGlobal.base_url + "/submit_complaint";

				// The app's version name is sent with a "V. " prefix.
				PackageInfo pInfo = getPackageManager().getPackageInfo(
						getPackageName(), 0);
				String Version = "V. " + pInfo.versionName;

				// Example: cb_txt "A/12|d" splits on "/" into "A" and "12|d", giving prefix "A",
				// invoice_no1 "12|d" and in_no1 "12"; splitting cb_txt on "|" gives invoice_date
				// "d". A label with no "/" or "|" makes an index throw, which the outer catch
				// absorbs.
				if(ClassGlobal.var_complaint == 0) {
					if (cb_txt != null && cb_txt.length() > 0) {
						cb_txt1 = cb_txt.split("/");
						prefix = cb_txt1[0];
						invoice_no1 = cb_txt1[1];
						in_no = invoice_no1.split("\\|");
						in_no1 = in_no[0];

						cb_txt2 = cb_txt.split("\\|");
						invoice_date = cb_txt2[1];
					}
				}

				SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
				String cust_id = preferences.getString("user_id", "");
				// Each key falls back to "" when absent; the type keys are written by the
				// complaint-type listener.
				String complaint_type_id = preferences.getString("complaint_type_id", "");
				String complaint_type = preferences.getString("complaint_type", "");
				String complaint_type_g = preferences.getString("complaint_type_g", "");

				List<NameValuePair> params1 = new ArrayList<NameValuePair>();
				// Every selected number and date gets a trailing "#": invoices "A/12" and "B/3"
				// give "A/12#B/3#". The result depends on the submit click having emptied both
				// strings first.
				for(int i = 0; i < list_selected_invoice_no.size(); i++) {
					str_selected_invoice += list_selected_invoice_no.get(i).concat("#");
					str_selected_invoice_date += list_selected_invoice_date.get(i).concat("#");
				}

				params1.add(new BasicNameValuePair("invoice_no", str_selected_invoice));
				params1.add(new BasicNameValuePair("invoice_date", str_selected_invoice_date));
				params1.add(new BasicNameValuePair("cust_id", cust_id));
				// branch_id and today_date are activity fields the submit click set just before
				// starting this task.
				params1.add(new BasicNameValuePair("branch_id", branch_id));
				params1.add(new BasicNameValuePair("complaint_date", today_date));
				params1.add(new BasicNameValuePair("comp_details", strCompanyDetails));
				params1.add(new BasicNameValuePair("complaint_type_id", complaint_type_id));
				params1.add(new BasicNameValuePair("complaint_type", complaint_type));
				params1.add(new BasicNameValuePair("complaint_type_g", complaint_type_g));
				params1.add(new BasicNameValuePair("mobile_flag", "android"));
				params1.add(new BasicNameValuePair("version", Version));

				ServiceHandler serviceClient = new ServiceHandler();

				String json = serviceClient.makeServiceCall(strUrl,
						ServiceHandler.POST, params1);

				// status stays "" when the answer is null, is not a JSON object, or has no
				// "status" key; onPostExecute treats anything other than "success" as failure.
				if (json != null) {
					try {
						JSONObject jsonObj = new JSONObject(json);
						status = jsonObj.getString("status");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String strFromDoInBg) {
			super.onPostExecute(strFromDoInBg);
			// Dismissing a dialog whose activity window is gone can throw, so it is skipped once
			// the activity is destroyed.
			if (!isDestroyed()) Dialog.dismiss();
			if (status.equals("success")) {
				SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Clears the stored branch so the next complaint starts without one.
				editor.putString("branch_id_comp", "");
				editor.commit();

				Toast.makeText(getApplicationContext(),"Complaint Sent Successfully..!!", Toast.LENGTH_SHORT).show();

				// On success the form closes and ActComplainMaster opens; on failure the form
				// stays with everything the user entered.
				Intent intent = new Intent(ActSendCompalint.this,ActComplainMaster.class);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(),
						"Error in Sending Complaint..!!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Adds count_br row tables (one, as it is set) to ll_batch_related. Each table has a first row
	 * with batch number as per bill, batch physically received and an add icon, and a second row
	 * with quantity as per bill, quantity physically received and a delete icon. View ids carry
	 * the row's slot, which is how the icon handlers find that row's fields.
	 */
	private void init_batch_related() {
		for (int dynamic_viewItem = 0; dynamic_viewItem < count_br; dynamic_viewItem++) {
			// Counts rows on screen and numbers the new one; slots come from click_br instead,
			// which never goes down.
			j_br++;
			final TableLayout tbl = new TableLayout(this);
			tbl.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT,
					TableLayout.LayoutParams.MATCH_PARENT));
			TableRow rowMain = new TableRow(this);

			TableRow.LayoutParams rowParams = new TableRow
					.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
			rowMain.setLayoutParams(rowParams);
			rowMain.setGravity(Gravity.CENTER);
			rowMain.setPadding(5, 5, 5, 5);

			// Second row of the same table, with less top padding so it sits close under the
			// first.
			TableRow rowMain1 = new TableRow(this);
			TableRow.LayoutParams rowParams1 = new TableRow
					.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
			rowMain1.setLayoutParams(rowParams1);
			rowMain1.setGravity(Gravity.CENTER);
			rowMain1.setPadding(5, 2, 5, 5);

			txt_no_br = new TextView(this);
			et_batch_no_br = new EditText(this);
			et_batch_physical_received_br = new EditText(this);
			et_quantity_br = new EditText(this);
			et_quantity_physical_received_br = new EditText(this);
			img_delete_br = new ImageView(this);
			img_add_br = new ImageView(this);
			txt_margin1_br = new TextView(this);
			txt_margin2_br = new TextView(this);
			txt_margin3_br = new TextView(this);
			txt_margin4_br = new TextView(this);
			txt_margin5_br = new TextView(this);
			txt_margin6_br = new TextView(this);
			txt_margin7_br = new TextView(this);

			// Empty TextViews of fixed width act as spacers between the cells.
			txt_margin1_br.setWidth(2);
			txt_margin2_br.setWidth(5);
			txt_margin3_br.setWidth(5);
			txt_margin4_br.setWidth(5);
			txt_margin5_br.setWidth(5);
			txt_margin6_br.setWidth(5);
			txt_margin7_br.setWidth(5);

			txt_no_br.setText("" + j_br);
			txt_no_br.setBackgroundResource(R.drawable.edit_text_border);
			et_batch_no_br.setBackgroundResource(R.drawable.edit_text_border);
			et_batch_physical_received_br
					.setBackgroundResource(R.drawable.edit_text_border);
			et_quantity_br.setBackgroundResource(R.drawable.edit_text_border);
			et_quantity_physical_received_br
					.setBackgroundResource(R.drawable.edit_text_border);

			// Example for slot 2: label 102, batch no 202, physical batch 302, quantity 402,
			// physical quantity 502, add icon 602, delete icon 702. Subtracting a fixed offset
			// from an icon id leads back to these fields.
			txt_no_br.setId(click_br + 100);
			et_batch_no_br.setId(click_br + 200);
			et_batch_physical_received_br.setId(click_br + 300);
			et_quantity_br.setId(click_br + 400);
			et_quantity_physical_received_br.setId(click_br + 500);
			img_add_br.setId(click_br + 600);
			img_delete_br.setId(click_br + 700);
			// The slot remembers its icon ids so a later delete can find which rows still exist.
			iarrayadd_br[click_br] = click_br + 600;
			iarraydelete_br[click_br] = click_br + 700;

			txt_no_br.setPadding(10, 10, 10, 10);
			et_batch_no_br.setPadding(10, 10, 10, 10);
			et_batch_physical_received_br.setPadding(10, 10, 10, 10);
			et_quantity_br.setPadding(10, 10, 10, 10);
			et_quantity_physical_received_br.setPadding(10, 10, 10, 10);
			img_delete_br.setBackgroundResource(R.drawable.delete);
			img_add_br.setBackgroundResource(R.drawable.add);
			et_batch_no_br.setSingleLine(true);
			et_batch_physical_received_br.setSingleLine(true);
			et_quantity_br.setSingleLine(true);
			et_quantity_physical_received_br.setSingleLine(true);
			// Only the quantity-as-per-bill field gets a number keyboard; the other fields take
			// any text.
			et_quantity_br.setRawInputType(InputType.TYPE_CLASS_NUMBER);
			// The row number label is created and numbered but hidden, and GONE takes no space in
			// the row.
			txt_no_br.setVisibility(View.GONE);

			// Removes this row unless it is the only one. Example with slots 0, 1 and 2 on screen:
			// deleting id 702 zeroes slot 2, the rebuilt add-id list is [600, 601], and the add
			// icon 601 of row 1 becomes visible again before row 2's table is removed.
			img_delete_br.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img;

				@Override
				public void onClick(View v) {
					int img_id = v.getId(), del_id;
					if (j_br > 1) {
						j_br--;
						temp_img = (ImageView) v.findViewById(v.getId());
						del_id = v.getId();
						del_id = del_id - 700;
						iarraydelete_br[del_id] = 0;
						iarrayadd_br[del_id] = 0;
						int deletedViewId = iarraydelete_br[del_id];
						arrayDelete_br.clear();
						arrayAdd_br.clear();
						for (int i = 0; i < iarrayadd_br.length; i++) {
							if (iarrayadd_br[i] != 0) {
								arrayDelete_br.add(iarrayadd_br[i]);
								arrayAdd_br.add(iarrayadd_br[i]);
							}
						}
						// The last non-zero slot is the newest remaining row, whose add icon must
						// show again so rows can still be added.
						int last_add_id = arrayAdd_br.size() - 1;
						last_add_id = arrayAdd_br.get(last_add_id);
						ImageView my_imageView = (ImageView) findViewById(last_add_id);
						my_imageView.setVisibility(View.VISIBLE);
						// tbl is the final table captured when this row was built, so each delete
						// icon removes only its own table.
						ll_batch_related.removeView(tbl);
					}
				}
			});

			img_add_br.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img_add;
				private TextView temp_batch_no;
				private TextView temp_batch_physical_received;
				private TextView temp_quantity;
				private TextView temp_quantity_physical_received;

				@Override
				public void onClick(View v) {
					int img_id = v.getId();

					// The add handler works from its own id. Example: add icon 602 reads batch
					// 202, physical batch 302, quantity 402 and physical quantity 502 through
					// findViewById.
					temp_img_add = (ImageView) v.findViewById(v.getId());
					temp_batch_no = (TextView) findViewById(img_id - 400);
					temp_batch_physical_received = (TextView) findViewById(img_id - 300);
					temp_quantity = (TextView) findViewById(img_id - 200);
					temp_quantity_physical_received = (TextView) findViewById(img_id - 100);
					str_batch_no_br = temp_batch_no.getText().toString();
					str_batch_physical_received_br = temp_batch_physical_received.getText().toString();
					str_quantity_br = temp_quantity.getText().toString();
					str_quantity_physical_received_br = temp_quantity_physical_received.getText().toString();

					// A one-element list contains "" only when the text itself equals "", so a
					// field holding just spaces counts as filled.
					if (Arrays.asList(str_batch_no_br).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Batch No.", Toast.LENGTH_SHORT
						).show();
					} else if (Arrays.asList(str_batch_physical_received_br)
							.contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Physically Received Batch", Toast.LENGTH_SHORT)
								.show();
					} else if (Arrays.asList(str_quantity_br).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT)
								.show();
					} else if (Arrays.asList(str_quantity_physical_received_br)
							.contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Physically Received Quantity",
								Toast.LENGTH_SHORT).show();
					} else {
						// The add button of a filled row is hidden but keeps
						// its space, so only the newest row shows one.
						temp_img_add.setVisibility(View.INVISIBLE);
						// Calling the builder again adds the next row at slot click_br, which the
						// previous call already advanced.
						init_batch_related();
					}
				}
			});

			txt_no_br.setTextSize(15);
			et_batch_no_br.setTextSize(15);
			et_batch_physical_received_br.setTextSize(15);
			et_quantity_br.setTextSize(15);
			et_quantity_physical_received_br.setTextSize(15);
			et_batch_no_br.setHint("Batch No. As per Bill");
			et_batch_physical_received_br.setHint("Batch Physical Received");
			et_quantity_br.setHint("Quantity AS Per Bill");
			et_quantity_physical_received_br.setHint("Quantity Physical Received");

			// These lists collect the views of every row built, in build order.
			list_sr_no_br.add(txt_no_br);
			list_batch_no_br.add(et_batch_no_br);
			list_batch_physical_br.add(et_batch_physical_received_br);
			list_quantity_br.add(et_quantity_br);
			list_quantity_physical_br.add(et_quantity_physical_received_br);
			list_delete_br.add(img_delete_br);

			rowMain.addView(txt_no_br);
			rowMain.addView(et_batch_no_br);
			rowMain.addView(txt_margin2_br);

			rowMain.addView(et_batch_physical_received_br);
			rowMain.addView(txt_margin3_br);
			rowMain.addView(img_add_br);

			rowMain1.addView(txt_margin1_br);
			rowMain1.addView(et_quantity_br);
			rowMain1.addView(txt_margin4_br);
			rowMain1.addView(et_quantity_physical_received_br);
			rowMain1.addView(txt_margin5_br);
			rowMain1.addView(img_delete_br);

			tbl.addView(rowMain);
			tbl.addView(rowMain1);
			tbl.setBackgroundResource(R.drawable.edit_text_border);
			ll_batch_related.addView(tbl);

		}
		// Incremented once per call after the loop, so every call gets a fresh slot and deleted
		// slots are not reused.
		click_br++;
	}

	/**
	 * Table that receives the shortage rows; looked up in onCreate with the other three.
	 */
	TableLayout ll_shortage_related;

	/**
	 * Builds shortage rows the same way as the batch rows: first row quantity received, quantity
	 * as per bill and add icon; second row quantity short received, a spacer and the delete icon.
	 * Ids use base 1000 so they do not meet the batch ids.
	 */
	private void init_shortage_related() {
		for (int dynamic_viewItem = 0; dynamic_viewItem < count_sr; dynamic_viewItem++) {
			j_sr++;
			final TableLayout tbl = new TableLayout(this);
			tbl.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT,
					TableLayout.LayoutParams.MATCH_PARENT));
			TableRow rowMain = new TableRow(this);

			TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT);
			rowMain.setLayoutParams(rowParams);
			rowMain.setGravity(Gravity.CENTER);
			rowMain.setPadding(5, 5, 5, 5);

			TableRow rowMain1 = new TableRow(this);
			TableRow.LayoutParams rowParams1 = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT);
			rowMain1.setLayoutParams(rowParams1);
			rowMain1.setGravity(Gravity.CENTER);
			rowMain1.setPadding(5, 2, 5, 5);

			txt_no_sr = new TextView(this);
			et_qty_as_per_bill_sr = new EditText(this);
			et_qty_received_sr = new EditText(this);
			et_qty_short_received_sr = new EditText(this);
			img_delete_sr = new ImageView(this);
			img_add_sr = new ImageView(this);
			txt_margin1_sr = new TextView(this);
			txt_margin2_sr = new TextView(this);
			txt_margin3_sr = new TextView(this);
			txt_margin4_sr = new TextView(this);
			txt_margin5_sr = new TextView(this);
			txt_margin6_sr = new TextView(this);
			txt_margin7_sr = new TextView(this);

			txt_margin1_sr.setWidth(2);
			txt_margin2_sr.setWidth(5);
			txt_margin3_sr.setWidth(4);
			txt_margin4_sr.setWidth(2);
			txt_margin6_sr.setWidth(5);
			txt_margin7_sr.setWidth(5);

			txt_no_sr.setText("" + j_sr);
			txt_no_sr.setBackgroundResource(R.drawable.edit_text_border);
			et_qty_as_per_bill_sr.setBackgroundResource(R.drawable.edit_text_border);
			et_qty_received_sr.setBackgroundResource(R.drawable.edit_text_border);
			et_qty_short_received_sr.setBackgroundResource(R.drawable.edit_text_border);

			// Example for slot 3: label 1003, as per bill 1103, received 1203, short 1303, add
			// 1403, delete 1503.
			txt_no_sr.setId(click_sr + 1000);
			et_qty_as_per_bill_sr.setId(click_sr + 1100);
			et_qty_received_sr.setId(click_sr + 1200);
			et_qty_short_received_sr.setId(click_sr + 1300);
			img_add_sr.setId(click_sr + 1400);
			img_delete_sr.setId(click_sr + 1500);
			iarrayadd_sr[click_sr] = click_sr + 1400;
			iarraydelete_sr[click_sr] = click_sr + 1500;

			txt_no_sr.setPadding(10, 10, 10, 10);
			et_qty_as_per_bill_sr.setPadding(10, 10, 10, 10);
			et_qty_received_sr.setPadding(10, 10, 10, 10);
			et_qty_short_received_sr.setPadding(10, 10, 10, 10);

			img_delete_sr.setBackgroundResource(R.drawable.delete);
			img_add_sr.setBackgroundResource(R.drawable.add);

			et_qty_as_per_bill_sr.setSingleLine(true);
			et_qty_received_sr.setSingleLine(true);
			et_qty_short_received_sr.setSingleLine(true);
			txt_no_sr.setVisibility(View.GONE);

			img_delete_sr.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img;

				@Override
				public void onClick(View v) {
					int img_id = v.getId(), del_id;
					// Same delete logic as the batch rows with offset 1500: the slot is zeroed,
					// the newest remaining add icon is shown again, and at least one row always
					// stays.
					if (j_sr > 1) {
						j_sr--;
						temp_img = (ImageView) v.findViewById(v.getId());
						del_id = v.getId();
						del_id = del_id - 1500;
						iarraydelete_sr[del_id] = 0;
						iarrayadd_sr[del_id] = 0;
						int deletedViewId = iarraydelete_sr[del_id];
						arrayDelete_sr.clear();
						arrayAdd_sr.clear();

						for (int i = 0; i < iarrayadd_sr.length; i++) {
							if (iarrayadd_sr[i] != 0) {
								arrayDelete_sr.add(iarrayadd_sr[i]);
								arrayAdd_sr.add(iarrayadd_sr[i]);
							}
						}
						// The rebuilt list holds add ids in slot order, so its last element
						// belongs to the newest row still present.
						int last_add_id = arrayAdd_sr.size() - 1;
						last_add_id = arrayAdd_sr.get(last_add_id);
						ImageView my_imageView = (ImageView) findViewById(last_add_id);
						my_imageView.setVisibility(View.VISIBLE);
						ll_shortage_related.removeView(tbl);
					}
				}
			});

			img_add_sr.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img_add_sr;
				private EditText temp_qty_as_per_bill_sr;
				private EditText temp_qty_received_sr;
				private EditText temp_qty_short_received_sr;

				@Override
				public void onClick(View v) {
					int img_id = v.getId();
					et_qty_as_per_bill_sr.setSingleLine(true);
					et_qty_received_sr.setSingleLine(true);
					et_qty_short_received_sr.setSingleLine(true);
					temp_img_add_sr = (ImageView) v.findViewById(v.getId());
					// Example: add icon 1403 reads as per bill 1103, received 1203 and short 1303.
					temp_qty_as_per_bill_sr = (EditText) findViewById(img_id - 300);
					temp_qty_received_sr = (EditText) findViewById(img_id - 200);
					temp_qty_short_received_sr = (EditText) findViewById(img_id - 100);
					str_qty_as_per_bill_sr = temp_qty_as_per_bill_sr.getText().toString();
					str_qty_received_sr = temp_qty_received_sr.getText().toString();
					str_qty_short_received_sr = temp_qty_short_received_sr.getText().toString();

					// Empty-text checks in field order as per bill, received, short; the first
					// empty field stops the add and shows its message.
					if (Arrays.asList(str_qty_as_per_bill_sr).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Received Quantity.", Toast.LENGTH_SHORT).show();
					} else if (Arrays.asList(str_qty_received_sr).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Quantity Received As per bill", Toast.LENGTH_SHORT).show();
					} else if (Arrays.asList(str_qty_short_received_sr)
							.contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Short Received Quantity", Toast.LENGTH_SHORT).show();
					} else {
						// The filled row's add icon is hidden but keeps its space; the new row
						// shows its own.
						temp_img_add_sr.setVisibility(View.INVISIBLE);
						init_shortage_related();
					}
				}
			});

			txt_no_sr.setTextSize(15);
			et_qty_as_per_bill_sr.setTextSize(15);
			et_qty_received_sr.setTextSize(15);
			et_qty_short_received_sr.setTextSize(15);
			et_qty_as_per_bill_sr.setHint("Quantity As per Bill");
			et_qty_received_sr.setHint("Quantity Received");
			et_qty_short_received_sr.setHint("Quantity Short Received");

			list_sr_no_sr.add(txt_no_sr);
			list_qty_received_sr.add(et_qty_received_sr);
			list_qty_as_per_bill_sr.add(et_qty_as_per_bill_sr);
			list_qty_short_received_sr.add(et_qty_short_received_sr);

			// An invisible TextView still takes the width of its text, so this label pads the
			// second row without showing anything.
			txt_margin5_sr.setText("Quantity As per Bill");
			txt_margin5_sr.setVisibility(View.INVISIBLE);

			// Received comes before as per bill on screen although its id offset is higher; the
			// add handler goes by id, not by position.
			rowMain.addView(txt_no_sr);
			rowMain.addView(et_qty_received_sr);
			rowMain.addView(txt_margin2_sr);
			rowMain.addView(et_qty_as_per_bill_sr);
			rowMain.addView(txt_margin3_sr);
			rowMain.addView(img_add_sr);

			// The second row ends with the delete icon, below the add icon of the first row.
			rowMain1.addView(txt_margin6_sr);
			rowMain1.addView(et_qty_short_received_sr);
			rowMain1.addView(txt_margin4_sr);
			rowMain1.addView(txt_margin5_sr);
			rowMain1.addView(txt_margin1_sr);
			rowMain1.addView(img_delete_sr);

			tbl.addView(rowMain);
			tbl.addView(rowMain1);
			tbl.setBackgroundResource(R.drawable.edit_text_border);
			ll_shortage_related.addView(tbl);

		}
		// One slot per call, as for the batch rows.
		click_sr++;
	}

	/**
	 * Builds one-row rate entries: rate as per bill, required rate, add icon and delete icon, with
	 * spacers between them. Ids use base 2000 and the same add and delete scheme as the other row
	 * types.
	 */
	private void init_rate_related() {
		for (int dynamic_viewItem = 0; dynamic_viewItem < count_rr; dynamic_viewItem++) {
			j_rr++;

			final TableLayout tbl = new TableLayout(this);
			tbl.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT,
					TableLayout.LayoutParams.MATCH_PARENT));
			// All of a rate entry fits in this single row, so no second row is built.
			TableRow rowMain = new TableRow(this);
			TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT);
			rowMain.setLayoutParams(rowParams);
			rowMain.setGravity(Gravity.CENTER);
			rowMain.setPadding(5, 5, 5, 5);

			txt_no_rr = new TextView(this);
			et_rate_as_per_bill = new EditText(this);
			et_rate_required = new EditText(this);
			img_delete_rr = new ImageView(this);
			img_add_rr = new ImageView(this);
			txt_margin1_rr = new TextView(this);
			txt_margin2_rr = new TextView(this);
			txt_margin3_rr = new TextView(this);
			txt_margin4_rr = new TextView(this);
			txt_margin5_rr = new TextView(this);
			txt_margin6_rr = new TextView(this);
			txt_margin7_rr = new TextView(this);

			txt_margin1_rr.setWidth(10);
			txt_margin2_rr.setWidth(10);
			txt_margin3_rr.setWidth(10);
			txt_margin4_rr.setWidth(10);
			txt_margin5_rr.setWidth(10);
			txt_margin6_rr.setWidth(10);
			txt_margin7_rr.setWidth(10);

			txt_no_rr.setText("" + j_rr);
			txt_no_rr.setBackgroundResource(R.drawable.edit_text_border);
			et_rate_as_per_bill.setBackgroundResource(R.drawable.edit_text_border);
			et_rate_required.setBackgroundResource(R.drawable.edit_text_border);

			// Example for slot 1: label 2001, rate as per bill 2101, required 2201, add 2301,
			// delete 2401.
			txt_no_rr.setId(click_rr + 2000);
			et_rate_as_per_bill.setId(click_rr + 2100);
			et_rate_required.setId(click_rr + 2200);
			img_add_rr.setId(click_rr + 2300);
			img_delete_rr.setId(click_rr + 2400);
			iarrayadd_rr[click_rr] = click_rr + 2300;
			iarraydelete_rr[click_rr] = click_rr + 2400;

			txt_no_rr.setPadding(10, 10, 10, 10);
			et_rate_as_per_bill.setPadding(10, 10, 10, 10);
			et_rate_required.setPadding(10, 10, 10, 10);
			img_delete_rr.setBackgroundResource(R.drawable.delete);
			img_add_rr.setBackgroundResource(R.drawable.add);
			txt_no_rr.setVisibility(View.GONE);
			et_rate_as_per_bill.setSingleLine(true);
			et_rate_required.setSingleLine(true);

			img_delete_rr.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img;

				@Override
				public void onClick(View v) {
					int img_id = v.getId(), del_id;
					// Delete with offset 2400; one rate row always stays, and the newest remaining
					// row gets its add icon back.
					if (j_rr > 1) {
						j_rr--;
						temp_img = (ImageView) v.findViewById(v.getId());
						del_id = v.getId();
						del_id = del_id - 2400;
						iarraydelete_rr[del_id] = 0;
						iarrayadd_rr[del_id] = 0;
						int deletedViewId = iarraydelete_rr[del_id];
						arrayDelete_rr.clear();
						arrayAdd_rr.clear();
						for (int i = 0; i < iarrayadd_rr.length; i++) {
							if (iarrayadd_rr[i] != 0) {
								arrayDelete_rr.add(iarrayadd_rr[i]);
								arrayAdd_rr.add(iarrayadd_rr[i]);
							}
						}
						// The last non-zero add id in slot order is the row whose add icon becomes
						// visible again.
						int last_add_id = arrayAdd_rr.size() - 1;
						last_add_id = arrayAdd_rr.get(last_add_id);
						ImageView my_imageView = (ImageView) findViewById(last_add_id);
						my_imageView.setVisibility(View.VISIBLE);
						ll_rate_related.removeView(tbl);
					}
				}
			});

			img_add_rr.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img_add_rr;
				private EditText temp_rate_as_per_bill_rr;
				private EditText temp_rate_required_rr;

				@Override
				public void onClick(View v) {
					int img_id = v.getId();
					temp_img_add_rr = (ImageView) v.findViewById(v.getId());
					// Example: add icon 2301 reads rate as per bill 2101 and required rate 2201.
					temp_rate_as_per_bill_rr = (EditText) findViewById(img_id - 200);
					temp_rate_required_rr = (EditText) findViewById(img_id - 100);
					str_rate_as_per_bill_rr = temp_rate_as_per_bill_rr.getText().toString();
					str_rate_required_rr = temp_rate_required_rr.getText().toString();

					// Both rates must be non-empty text before another row is built; their values
					// are not checked further.
					if (Arrays.asList(str_rate_as_per_bill_rr).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Rate As Per Bill.", Toast.LENGTH_SHORT).show();
					} else if (Arrays.asList(str_rate_required_rr).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Required Rate", Toast.LENGTH_SHORT).show();
					} else {
						temp_img_add_rr.setVisibility(View.INVISIBLE);
						init_rate_related();
					}
				}
			});

			txt_no_rr.setTextSize(15);
			et_rate_as_per_bill.setTextSize(15);
			et_rate_required.setTextSize(15);
			et_rate_as_per_bill.setHint("Rate As per Bill");
			et_rate_required.setHint("Requirde Rate");

			list_sr_no_rr.add(txt_no_rr);
			list_rate_received_rr.add(et_rate_as_per_bill);
			list_rate_required_rr.add(et_rate_required);

			// The cell order here sets the on-screen order; the hidden label comes first but takes
			// no space.
			rowMain.addView(txt_no_rr);
			rowMain.addView(et_rate_as_per_bill);
			rowMain.addView(txt_margin2_rr);
			rowMain.addView(et_rate_required);
			rowMain.addView(txt_margin3_rr);
			rowMain.addView(img_add_rr);
			rowMain.addView(txt_margin4_rr);
			rowMain.addView(img_delete_rr);
			tbl.addView(rowMain);
			tbl.setBackgroundResource(R.drawable.edit_text_border);
			ll_rate_related.addView(tbl);
		}
		// One slot per call, as for the other row types.
		click_rr++;
	}

	/**
	 * Builds one-row scheme entries like the rate rows: scheme given in bill, required scheme, add
	 * and delete icons. Ids use base 3000.
	 */
	private void init_scheme_related() {
		for (int dynamic_viewItem = 0; dynamic_viewItem < count_scr; dynamic_viewItem++) {
			j_scr++;
			final TableLayout tbl = new TableLayout(this);
			tbl.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.MATCH_PARENT,
					TableLayout.LayoutParams.MATCH_PARENT));
			TableRow rowMain = new TableRow(this);

			TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT);
			rowMain.setLayoutParams(rowParams);
			rowMain.setGravity(Gravity.CENTER);
			rowMain.setPadding(5, 5, 5, 5);

			txt_no_scr = new TextView(this);
			et_scheme_give_in_bill_scr = new EditText(this);
			et_scheme_required_scr = new EditText(this);
			img_delete_scr = new ImageView(this);
			img_add_scr = new ImageView(this);
			txt_margin1_scr = new TextView(this);
			txt_margin2_scr = new TextView(this);
			txt_margin3_scr = new TextView(this);
			txt_margin4_scr = new TextView(this);
			txt_margin5_scr = new TextView(this);
			txt_margin6_scr = new TextView(this);
			txt_margin7_scr = new TextView(this);

			txt_margin1_scr.setWidth(10);
			txt_margin2_scr.setWidth(10);
			txt_margin3_scr.setWidth(10);
			txt_margin4_scr.setWidth(10);
			txt_margin5_scr.setWidth(10);
			txt_margin6_scr.setWidth(10);
			txt_margin7_scr.setWidth(10);

			txt_no_scr.setText("" + j_scr);
			txt_no_scr.setBackgroundResource(R.drawable.edit_text_border);
			et_scheme_give_in_bill_scr.setBackgroundResource(R.drawable.edit_text_border);
			et_scheme_required_scr.setBackgroundResource(R.drawable.edit_text_border);

			// Example for slot 4: label 3004, scheme in bill 3104, required 3204, add 3304, delete
			// 3404.
			txt_no_scr.setId(click_scr + 3000);
			et_scheme_give_in_bill_scr.setId(click_scr + 3100);
			et_scheme_required_scr.setId(click_scr + 3200);
			img_add_scr.setId(click_scr + 3300);
			img_delete_scr.setId(click_scr + 3400);
			iarrayadd_scr[click_scr] = click_scr + 3300;
			iarraydelete_scr[click_scr] = click_scr + 3400;

			txt_no_scr.setPadding(10, 10, 10, 10);
			et_scheme_give_in_bill_scr.setPadding(10, 10, 10, 10);
			et_scheme_required_scr.setPadding(10, 10, 10, 10);
			img_delete_scr.setBackgroundResource(R.drawable.delete);
			img_add_scr.setBackgroundResource(R.drawable.add);
			et_scheme_give_in_bill_scr.setSingleLine(true);
			et_scheme_required_scr.setSingleLine(true);
			txt_no_scr.setVisibility(View.GONE);

			img_delete_scr.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img;

				@Override
				public void onClick(View v) {
					int img_id = v.getId(), del_id;
					// Delete with offset 3400, keeping at least one scheme row and showing the
					// newest remaining add icon again.
					if (j_scr > 1) {
						j_scr--;
						temp_img = (ImageView) v.findViewById(v.getId());
						del_id = v.getId();
						del_id = del_id - 3400;
						iarraydelete_scr[del_id] = 0;
						iarrayadd_scr[del_id] = 0;
						int deletedViewId = iarraydelete_scr[del_id];
						arrayDelete_scr.clear();
						arrayAdd_scr.clear();
						for (int i = 0; i < iarrayadd_scr.length; i++) {
							if (iarrayadd_scr[i] != 0) {
								arrayDelete_scr.add(iarrayadd_scr[i]);
								arrayAdd_scr.add(iarrayadd_scr[i]);
							}
						}
						// Last non-zero add id in slot order, that is, the newest scheme row still
						// present.
						int last_add_id = arrayAdd_scr.size() - 1;
						last_add_id = arrayAdd_scr.get(last_add_id);
						ImageView my_imageView = (ImageView) findViewById(last_add_id);
						my_imageView.setVisibility(View.VISIBLE);
						ll_scheme_related.removeView(tbl);
					}
				}
			});

			img_add_scr.setOnClickListener(new View.OnClickListener() {
				private ImageView temp_img_add_scr;
				private EditText temp_scheme_as_per_bill_scr;
				private EditText temp_scheme_required_scr;

				@Override
				public void onClick(View v) {
					int img_id = v.getId();
					temp_img_add_scr = (ImageView) v.findViewById(v.getId());
					// Example: add icon 3304 reads scheme in bill 3104 and required scheme 3204.
					temp_scheme_as_per_bill_scr = (EditText) findViewById(img_id - 200);
					temp_scheme_required_scr = (EditText) findViewById(img_id - 100);
					str_scheme_given_in_bill_scr = temp_scheme_as_per_bill_scr.getText().toString();
					str_scheme_required_scr = temp_scheme_required_scr.getText().toString();

					// Both scheme fields must be non-empty text; a field of spaces passes.
					if (Arrays.asList(str_scheme_given_in_bill_scr).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Scheme In Bill.", Toast.LENGTH_SHORT).show();
					} else if (Arrays.asList(str_scheme_required_scr).contains("")) {
						Toast.makeText(getApplicationContext(), "Please Enter Required Scheme", Toast.LENGTH_SHORT).show();
					} else {
						temp_img_add_scr.setVisibility(View.INVISIBLE);
						init_scheme_related();
					}
				}
			});

			et_scheme_give_in_bill_scr.setSingleLine(true);
			et_scheme_required_scr.setSingleLine(true);
			txt_no_scr.setTextSize(15);
			et_scheme_give_in_bill_scr.setTextSize(15);
			et_scheme_required_scr.setTextSize(15);
			et_scheme_give_in_bill_scr.setHint("Scheme Given In Bill");
			et_scheme_required_scr.setHint("Required Scheme");

			list_sr_no_scr.add(txt_no_scr);
			list_scheme_in_bill_scr.add(et_scheme_give_in_bill_scr);
			list_scheme_required_scr.add(et_scheme_required_scr);

			// One row per entry: hidden label, scheme in bill, spacer, required scheme, spacer,
			// add icon, spacer, delete icon.
			rowMain.addView(txt_no_scr);
			rowMain.addView(et_scheme_give_in_bill_scr);
			rowMain.addView(txt_margin2_scr);

			rowMain.addView(et_scheme_required_scr);
			rowMain.addView(txt_margin3_scr);
			rowMain.addView(img_add_scr);
			rowMain.addView(txt_margin4_scr);
			rowMain.addView(img_delete_scr);
			tbl.addView(rowMain);
			tbl.setBackgroundResource(R.drawable.edit_text_border);
			ll_scheme_related.addView(tbl);
		}
		// Advanced after the loop so the next call builds its row at a fresh slot.
		click_scr++;
	}
}
