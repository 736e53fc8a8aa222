/*
 * Runs a three-step load and two user actions over one set of spinners and one shared row list.
 * fetch_list_task fills the index-aligned name and id lists, sets the company or branch spinner,
 * then starts the next step. fetch_report_task takes its request pairs from selection() when it is
 * created, parses rows into a list of its own, and only in onPostExecute swaps them into
 * MyArrList_Stock_Sales, which StockSalesAdapter reads for every row. Search and Mail PDF both
 * start fetch_report_task; only the URL and the handling of the reply differ. Home and the back
 * key both leave through dialogOnBackPress.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.databinding.ListItemCompanyStockSalesBinding;
import com.peltano.nashik.databinding.XmlCompanyStockSalesReportBinding;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stock and sales statement of a company user's products for a month: opening stock, purchase in,
 * sales and closing per product, with the last two months' sales and the stock expiring within six
 * months. The user picks company, branch, year and month ("All" is id "0"); the sale and closing
 * values are totalled below the list, in lakhs. Mail PDF asks the server to mail the same selection.
 */
public class ActCompanyStocSalesReport extends Activity implements View.OnClickListener{

	/**
	 * Set in onCreate before any task starts; selection() and every task's onPostExecute reach the
	 * spinners, the list and the total texts through it.
	 */
	XmlCompanyStockSalesReportBinding binding;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private TextView txt_header;

	/**
	 * Shared by the tasks of this screen; each doInBackground resets it.
	 */
	Exception exceptionToBeThrown;
	/**
	 * Checked before every network task; with no connection a toast is shown and nothing is
	 * requested.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(ActCompanyStocSalesReport.this);
	/**
	 * Read once in onCreate and sent as is in every request; it is an empty string when no user_id
	 * is saved.
	 */
	String user_id;

	/**
	 * The twelve labels sit at positions 0 to 11, matching Calendar.MONTH, so onCreate can select
	 * the current month by index and selection() can send the position plus one.
	 */
	String[] arr_month = { "Jan", "Feb", "March", "April", "May", "Jun",
			"July", "Aug", "Sep", "Oct", "Nov", "Dec" };

	/**
	 * Index-aligned: display names and their ids, with "All"/"0" first.
	 */
	ArrayList<String> MyArrList_COMPANY = new ArrayList<String>(), MyArrList_COMPANY_id = new ArrayList<String>();
	/**
	 * The branch spinner's adapter wraps MyArrList_Branches itself, so spinner position i is the
	 * branch whose id is MyArrList_Branches_id.get(i).
	 */
	ArrayList<String> MyArrList_Branches = new ArrayList<String>(), MyArrList_Branches_id = new ArrayList<String>();

	/**
	 * One map per product, keyed like the reply: product_name, unit_mesure, opening_stock, purin,
	 * sales, sale_value, cls_qty, cls_value, lmsal, llsma, exp_six_month.
	 */
	ArrayList<HashMap<String, Object>> MyArrList_Stock_Sales = new ArrayList<HashMap<String, Object>>();
	/**
	 * Every key must be present in each reply row: getString throws for a missing key, and
	 * fetch_report_task then treats the load as failed.
	 */
	static final String[] KEYS = { "product_name", "unit_mesure", "opening_stock", "purin", "sales",
			"sale_value", "cls_qty", "cls_value", "lmsal", "llsma", "exp_six_month" };
	/**
	 * Holds no data of its own; it redraws from MyArrList_Stock_Sales after notifyDataSetChanged.
	 */
	StockSalesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = XmlCompanyStockSalesReportBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		SharedPreferences settings = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		user_id = settings.getString("user_id", "");

		ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout)findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("Stock & Sales Report");

		// Years from 2012 to this year, newest first, so the default is the current year.
		ArrayList<String> years = new ArrayList<String>();
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 2012; i <= thisYear; i++) {
			years.add(Integer.toString(i));
		}
		Collections.reverse(years);
		binding.yearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, years));
		binding.monthSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr_month));
		// Calendar.MONTH is zero-based, with January as 0, so it indexes arr_month directly; in
		// March it is 2, which selects "March".
		binding.monthSpinner.setSelection(Calendar.getInstance().get(Calendar.MONTH));

		adapter = new StockSalesAdapter();
		binding.listWeekly.setAdapter(adapter);

		binding.btnSearch.setOnClickListener(this);
		binding.txtMailPdf.setOnClickListener(this);

		// Companies load first; the branches, and then the first report, follow from there.
		if (cd.isConnectingToInternet()) {
			// The thread pool is used instead of the serial default, so a later task, such as one
			// started by a search tap, does not wait for this chain to finish.
			new fetch_list_task(true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Both controls use the same task class; the boolean selects the PDF endpoint, and the
		// spinner selection is read at this moment.
		if(v.getId()== R.id.btn_search || v.getId()== R.id.txt_mail_pdf){
			if (cd.isConnectingToInternet()) {
				new fetch_report_task(v.getId()== R.id.txt_mail_pdf).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
			}
		}else if(v.getId()==R.id.ll_home){
			dialogOnBackPress();
		}else if(v.getId()==R.id.ll_about_us){
			Intent i = new Intent(ActCompanyStocSalesReport.this,ActAboutUs.class);
			startActivity(i);
			// finish() removes this screen, so its list and selections are lost.
			finish();
		}else if(v.getId()==R.id.ll_contact_us){
			Intent i = new Intent(ActCompanyStocSalesReport.this,ActContactUs.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the default finish does not run, and starts the dashboard
		// instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		Intent in = new Intent(ActCompanyStocSalesReport.this, ActCompanySubDashboard.class);
		// CLEAR_TASK together with NEW_TASK removes every activity in the current task, leaving
		// the dashboard as the only one.
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(in);
		finish();
	}

	/**
	 * Selection sent with every report and PDF request.
	 */
	private List<NameValuePair> selection() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// getSelectedItemPosition returns -1 (AdapterView.INVALID_POSITION) while a spinner has no
		// adapter or no items, so the > 0 tests below send "0" both for "All" at position 0 and
		// for a spinner that is not yet filled.
		int company = binding.companySpinner.getSelectedItemPosition();
		int branch = binding.spinnerBranch.getSelectedItemPosition();
		// Example: with the company spinner at position 2, this sends MyArrList_COMPANY_id.get(2),
		// the second company in the reply, because index 0 holds "All".
		nameValuePairs.add(new BasicNameValuePair("comp_id", company > 0 ? MyArrList_COMPANY_id.get(company) : "0"));
		nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
		nameValuePairs.add(new BasicNameValuePair("year", binding.yearSpinner.getSelectedItem().toString()));
		// Spinner positions are zero-based; the server takes 1 to 12.
		nameValuePairs.add(new BasicNameValuePair("month", String.valueOf(binding.monthSpinner.getSelectedItemPosition() + 1)));
		nameValuePairs.add(new BasicNameValuePair("branch_id", branch > 0 ? MyArrList_Branches_id.get(branch) : "0"));
		return nameValuePairs;
	}

	/**
	 * Loads the company list (get_company: comp_name, comp_id) or the branch list
	 * (get_branches_for_company_user: branch_name, branch_id) for user_id, with "All" first. After
	 * the companies the branches are loaded, and after the branches the first report.
	 */
	class fetch_list_task extends AsyncTask<String, Void, String> {

		/**
		 * true loads companies and false loads branches; the flag selects the URL, the target
		 * lists, the JSON keys, the spinner and the next step.
		 */
		final boolean companies;
		protected ProgressDialog dialog;

		fetch_list_task(boolean companies) {
			this.companies = companies;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is cancelable: back dismisses it and cancels the task, and a cancelled
			// AsyncTask skips onPostExecute, so the later steps of the chain never start.
			dialog = ProgressDialog.show(ActCompanyStocSalesReport.this, "",
					"Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + (companies ? "/get_company" : "/get_branches_for_company_user");
			// These are the activity's own lists, not copies; the spinner adapter set in
			// onPostExecute wraps the same list.
			ArrayList<String> names = companies ? MyArrList_COMPANY : MyArrList_Branches;
			ArrayList<String> ids = companies ? MyArrList_COMPANY_id : MyArrList_Branches_id;
			// The lists are cleared and reseeded with "All"/"0" before the request, so after a
			// null reply or any exception the spinner still offers "All" alone.
			names.clear();
			ids.clear();
			names.add("All");
			ids.add("0");
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
				String json = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
				if (json != null) {
					// The reply must be a JSON array whose elements each carry both the name key
					// and the id key; otherwise getString throws, and the entries read so far stay
					// in the lists.
					JSONArray jarray = new JSONArray(json);
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject json_data = jarray.getJSONObject(i);
						names.add(json_data.getString(companies ? "comp_name" : "branch_name"));
						ids.add(json_data.getString(companies ? "comp_id" : "branch_id"));
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
				}
			} catch (Exception e) {
				Log.e("Fail 3", e.toString());
				// onPostExecute does not read this; the spinner is set and the chain continues
				// either way.
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);
			try {
				// Guarded because dismissing after the activity's window is gone can throw; dialog
				// is set to null in every case.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActCompanyStocSalesReport.this,
					R.layout.spinner_item, companies ? MyArrList_COMPANY : MyArrList_Branches);
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			if (companies) {
				binding.companySpinner.setAdapter(dataAdapter);
				// Branches are requested only after the company spinner has its adapter.
				new fetch_list_task(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				binding.spinnerBranch.setAdapter(dataAdapter);
				// The first report uses whatever the spinners hold when this task is built, by
				// default "All" for company and branch with the current year and month.
				new fetch_report_task(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}
	}

	/**
	 * Either loads the report (get_stock_sales_report_ajax: a JSON array of rows with the KEYS) or
	 * asks for the PDF mail (stock_sales_report_pdf: {"status": success, no_mail_address or
	 * error}). Both send comp_id, user_id, year, month and branch_id.
	 */
	class fetch_report_task extends AsyncTask<String, Void, String> {

		/**
		 * true asks the server to mail the PDF; false loads rows into the list.
		 */
		final boolean pdf;
		/**
		 * As a field initializer this runs in the constructor on the main thread, where the
		 * spinners can be read; doInBackground uses only this snapshot.
		 */
		final List<NameValuePair> nameValuePairs = selection();
		/**
		 * Filled on the worker thread; MyArrList_Stock_Sales is untouched until onPostExecute
		 * copies these rows in on the main thread, so the adapter never sees a half-filled list.
		 */
		final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		/**
		 * Stays "" unless a PDF reply parses, and "" matches none of the three statuses, so no
		 * status toast is shown.
		 */
		String status_pdf = "";
		/**
		 * Set for a null reply, bad JSON or any other exception; onPostExecute checks this field
		 * rather than the shared exceptionToBeThrown, which a parallel task may reset.
		 */
		Exception failure;
		protected ProgressDialog dialog;

		fetch_report_task(boolean pdf) {
			this.pdf = pdf;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyStocSalesReport.this, "",
					"Loading, Please wait..", true,true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + (pdf ? "/stock_sales_report_pdf" : "/get_stock_sales_report_ajax");
			try {
				String json = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
				if (json == null) {
					Log.e("JSON Data", "JSON data error!");
					failure = new Exception("JSON data error!");
				} else if (pdf) {
					// The PDF reply must be an object holding "status"; if the key is missing,
					// getString throws and the request counts as failed.
					status_pdf = new JSONObject(json).getString("status");
				} else {
					JSONArray details = new JSONArray(json);
					// Rows keep the reply's order, which is also the list order and the numbering;
					// a row missing a key ends the loop, and the rows before it are kept.
					for (int i = 0; i < details.length(); i++) {
						JSONObject b = details.getJSONObject(i);
						HashMap<String, Object> map = new HashMap<String, Object>();
						for (String key : KEYS) {
							map.put(key, b.getString(key));
						}
						rows.add(map);
					}
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				exceptionToBeThrown = e1;
				failure = e1;
			} catch (Exception e) {
				exceptionToBeThrown = e;
				failure = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			super.onPostExecute(file_url);
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dialog = null;
			}

			// For a report, a failure only adds the toast; the code below still replaces the list
			// with the rows parsed before the error, or shows the no-record text if there are
			// none.
			if (failure != null) {
				Toast.makeText(getApplicationContext(), pdf ? "Error in sending Mail. Please Try Later..!!"
						: "Unable to load report. Please Try Later..!!", Toast.LENGTH_SHORT).show();
				if (pdf) {
					return;
				}
			}

			if (pdf) {
				// Any other status value falls through without a toast.
				if (status_pdf.equals("success")) {
					Toast.makeText(getApplicationContext(), "Pdf send to Your Registered mail address.", Toast.LENGTH_SHORT).show();
				} else if (status_pdf.equals("no_mail_address")) {
					Toast.makeText(getApplicationContext(), "Mail Address Not Registered..!!", Toast.LENGTH_SHORT).show();
				} else if (status_pdf.equals("error")) {
					Toast.makeText(getApplicationContext(), "Error in sending Mail. Please Try Later..!!", Toast.LENGTH_SHORT).show();
				}
				return;
			}

			// The list is replaced, not appended to, so each search shows only its own selection.
			MyArrList_Stock_Sales.clear();
			MyArrList_Stock_Sales.addAll(rows);
			adapter.notifyDataSetChanged();

			double total_sale = 0, total_cls = 0;
			// A row whose value is not a number stops counting at that value: if sale_value parses
			// but cls_value fails, the sale is already added.
			for (HashMap<String, Object> row : MyArrList_Stock_Sales) {
				try {
					total_sale += Double.parseDouble(row.get("sale_value").toString());
					total_cls += Double.parseDouble(row.get("cls_value").toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// Totals are shown in lakhs, e.g. 1234567 as "Rs.12.35/- Lacs".
			binding.txtTotalSaleValue.setText("Rs." + String.format("%.2f", total_sale / 100000) + "/- Lacs");
			binding.txtTotalClsValue.setText("Rs." + String.format("%.2f", total_cls / 100000) + "/- Lacs");

			// With no rows the list is hidden, txtNoRecord is shown, and both totals read
			// Rs.0.00/- Lacs.
			binding.listWeekly.setVisibility(MyArrList_Stock_Sales.size() > 0 ? View.VISIBLE : View.GONE);
			binding.txtNoRecord.setVisibility(MyArrList_Stock_Sales.size() > 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Rows of list_item_company_stock_sales over MyArrList_Stock_Sales, striped by position.
	 */
	class StockSalesAdapter extends BaseAdapter {

		/**
		 * Reads the activity's list directly, so its count changes only after onPostExecute
		 * replaces the rows and calls notifyDataSetChanged.
		 */
		public int getCount() {
			return MyArrList_Stock_Sales.size();
		}

		public Object getItem(int position) {
			return MyArrList_Stock_Sales.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ListItemCompanyStockSalesBinding row;
			// A recycled row keeps its binding in the view tag, so each row view is inflated only
			// once.
			if (convertView == null) {
				row = ListItemCompanyStockSalesBinding.inflate(getLayoutInflater(), parent, false);
				convertView = row.getRoot();
				convertView.setTag(row);
			} else {
				row = (ListItemCompanyStockSalesBinding) convertView.getTag();
			}
			HashMap<String, Object> map = MyArrList_Stock_Sales.get(position);
			// Numbering starts at 1: position 0 shows "1".
			row.txtSrNo.setText("" + (position + 1));
			// Each map holds every key in KEYS, as fetch_report_task puts them all, so get never
			// returns null here.
			row.txtProductName.setText(map.get("product_name").toString());
			row.txtPacking.setText(map.get("unit_mesure").toString());
			row.txtOpeningStock.setText(map.get("opening_stock").toString());
			row.txtPurin.setText(map.get("purin").toString());
			row.txtSales.setText(map.get("sales").toString());
			row.txtSaleValue.setText(map.get("sale_value").toString());
			row.txtClsQty.setText(map.get("cls_qty").toString());
			row.txtClsValue.setText(map.get("cls_value").toString());
			row.txtLmsal.setText(map.get("lmsal").toString());
			row.txtLlsma.setText(map.get("llsma").toString());
			row.txtExpSixMonth.setText(map.get("exp_six_month").toString());
			// Even positions (first row, third row, and so on) take row2 and odd positions take
			// row1; the color is set on every bind because a recycled row keeps its old color.
			row.trClosing.setBackgroundResource(position % 2 == 0 ? R.color.row2 : R.color.row1);
			return convertView;
		}
	}
}
