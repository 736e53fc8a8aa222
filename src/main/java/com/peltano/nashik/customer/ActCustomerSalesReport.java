/*
 * Shows a per-customer sales report for one branch and salesman over a date range. onCreate reads
 * the branch, salesman and dates from the launching intent's extras, sets the header text, then
 * calls getSalesManwiseReportDetails, which posts those values to the server's
 * getSalesManwiseReportDetails endpoint. The response listener fills the shared list
 * arrayListBranchDetails with one map per customer, hands that list to CustomListAdapter and
 * writes the invoice totals into the header views. Tapping a customer name in a row opens
 * ActInvoiceSalesReport with the same branch, salesman and dates plus that customer's id and name.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActInvoiceSalesReport;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ActCustomerSalesReport extends Activity {

	/**
	 * The invoice totals start as empty strings, so onCreate shows blank header values until the
	 * response listener overwrites them.
	 */
	String branchId, branchName, salesmanId, salesmanName, strFromDate,
			strToDate, totalInvoiceCount = "", totalInvoiceAmount = "",
			totalOrderCount = "", totalOrderAmount = "";

	/**
	 * Report rows, one map per customer with the keys invoiceAmount, totalInvoiceCount, custName,
	 * custId, Landmark and Dist, each holding a String. The adapter reads this same list object.
	 */
	ArrayList<HashMap<String, Object>> arrayListBranchDetails;

	TextView tv_branch_name, tvTotalInvoiceCount, tvTotalInvoiceAmount,
			tvTotalOrderCount, tvTotalOrderAmount, txt_header;
	ListView list_sales_report;

	ProgressDialog dialog;
	CustomListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_sales_report);

		// Without extras the six fields stay null, and string concatenation then shows the header
		// as "null --> null".
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			branchId = bundle.getString("branchId", "");
			branchName = bundle.getString("branchName", "");
			salesmanId = bundle.getString("salesmanId", "");
			salesmanName = bundle.getString("salesmanName", "");
			strFromDate = bundle.getString("strFromDate", "");
			strToDate = bundle.getString("strToDate", "");
		}

		arrayListBranchDetails = new ArrayList<HashMap<String, Object>>();

		tv_branch_name = (TextView) findViewById(R.id.tv_branch_name);
		tvTotalInvoiceCount = (TextView) findViewById(R.id.tvTotalInvoiceCount);
		tvTotalInvoiceAmount = (TextView) findViewById(R.id.tvTotalInvoiceAmount);

		tv_branch_name.setText(branchName + " --> " + salesmanName);
		tvTotalInvoiceCount.setText(totalInvoiceCount);
		tvTotalInvoiceAmount.setText(totalInvoiceAmount);

		list_sales_report = (ListView) findViewById(R.id.list_sales_report);

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Sales Report");

		getSalesManwiseReportDetails();
	}

	/**
	 * Shows a progress dialog that cannot be cancelled, then posts branchId, fromDate, toDate and
	 * salesmanId as form parameters. On success the JSON is parsed into the row list and the
	 * totals. On a network or server error the dialog is closed and a toast is shown. Each call
	 * builds its own request queue and stops it when the request finishes.
	 */
	private void getSalesManwiseReportDetails() {
		dialog = new ProgressDialog(ActCustomerSalesReport.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("Loading Branch Details..");
		dialog.setCancelable(false);
		dialog.show();

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				ClassGlobal.base_url + "getSalesManwiseReportDetails",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// isDestroyed guards the dismiss because the response can arrive after the
						// activity has been destroyed.
						if (!isDestroyed()) dialog.dismiss();
						// Clearing first keeps rows from an earlier response from mixing with the
						// new ones.
						arrayListBranchDetails.clear();
						try {

							JSONObject mainObj = new JSONObject(response);
							// The totals have their own catch. A missing total keeps the previous
							// field value, which starts as an empty string, and the customer rows
							// are still parsed.
							try {
								totalInvoiceCount = mainObj
										.getString("totalInvCnt");
								totalInvoiceAmount = mainObj
										.getString("totalInvAmount");
							} catch (Exception ex) {
								ex.printStackTrace();
							}

							// If "salesManWise" is missing or is not an array, a JSONException
							// skips the rows and shows an error toast. The finally block still runs.
							JSONArray mainArray = new JSONArray(mainObj
									.getString("salesManWise"));
							for (int index = 0; index < mainArray.length(); index++) {
								HashMap<String, Object> map = new HashMap<String, Object>();

								JSONObject jObj = mainArray
										.getJSONObject(index);

								// This local totalInvoiceCount shadows the field, so the field
								// keeps the report total while the local holds the row's count.
								// Missing keys fall back to "0.00", "0" or an empty string.
								String invoiceAmount = "0.00", totalInvoiceCount = "0", custName, custId = "0", Landmark, Dist;
								if (jObj.has("invoice_amount")) {
									invoiceAmount = jObj
											.getString("invoice_amount");
								}
								if (jObj.has("no_of_invoice")) {
									totalInvoiceCount = jObj
											.getString("no_of_invoice");
								}

								if (jObj.has("fld_cust_name")) {
									custName = jObj.getString("fld_cust_name");
								} else {
									custName = "";
								}

								if (jObj.has("fld_cust_id")) {
									custId = jObj.getString("fld_cust_id");
								}

								if (jObj.has("fld_landmark")) {
									Landmark = jObj.getString("fld_landmark");
								} else {
									Landmark = "";
								}

								if (jObj.has("fld_dist")) {
									Dist = jObj.getString("fld_dist");
								} else {
									Dist = "";
								}

								map.put("invoiceAmount", invoiceAmount);
								map.put("totalInvoiceCount", totalInvoiceCount);
								map.put("custName", custName);
								map.put("custId", custId);
								map.put("Landmark", Landmark);
								map.put("Dist", Dist);
								arrayListBranchDetails.add(map);
							}

							// With no rows no adapter is set and only a toast is shown.
							if (arrayListBranchDetails.size() > 0) {
								if (!isDestroyed()) dialog.dismiss();

								// The adapter holds a reference to arrayListBranchDetails itself,
								// not a copy, so a later clear changes the count it reports.
								mAdapter = new CustomListAdapter(
										getApplicationContext(),
										arrayListBranchDetails);
								list_sales_report.setAdapter(mAdapter);
							} else {
								Toast.makeText(getApplicationContext(),
										"No Match Record Found",
										Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Unable to read report details..\nPlease try again..", Toast.LENGTH_LONG).show();
						} finally {
							// Runs on success and on JSON failure. An empty amount shows blank.
							// Any other value is parsed as a double and passed to
							// ClassGlobal.round with 2. A value that is not a number shows blank.
							tvTotalInvoiceCount.setText(totalInvoiceCount);
							try {
								tvTotalInvoiceAmount
										.setText((!totalInvoiceAmount.equals("")) ? ClassGlobal
												.round(Double
														.parseDouble(totalInvoiceAmount),
														2) : "");
							} catch (NumberFormatException nfe) {
								tvTotalInvoiceAmount.setText("");
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (!isDestroyed()) dialog.dismiss();
						Toast.makeText(getApplicationContext(),
								"Internal server error..\nPlease try again..",
								Toast.LENGTH_LONG).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("branchId", branchId);
				params.put("fromDate", strFromDate);
				params.put("toDate", strToDate);
				params.put("salesmanId", salesmanId);
				return params;
			}
		};
		// DefaultRetryPolicy adds the timeout times the multiplier on each retry, so a multiplier
		// of 1 doubles it: 25000 ms on the first attempt, then 50000 ms on the retry.
		int socketTimeout = 25000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f);
		stringRequest.setRetryPolicy(policy);
		RequestQueue requestQueue = Volley
				.newRequestQueue(getApplicationContext());
		// A new queue is made on every call, so it is stopped once its single request finishes.
		requestQueue.addRequestFinishedListener(done -> requestQueue.stop());
		requestQueue.add(stringRequest);

	}

	/**
	 * Binds each map in the row list to an item_customer_report_list view. getItem returns the
	 * position, not the map.
	 */
	class CustomListAdapter extends BaseAdapter {
		Context context;
		ArrayList<HashMap<String, Object>> arrayListBranch;
		private LayoutInflater inflater = null;

		public CustomListAdapter(Context applicationContext,
				ArrayList<HashMap<String, Object>> arrayListBranchDetails) {
			this.context = applicationContext;
			this.arrayListBranch = arrayListBranchDetails;

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {

			return arrayListBranch.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder = null;
			try {
				// Text, colour, click listener and background are set only when a view is
				// inflated. A recycled view is returned unchanged, which relies on the
				// per-position view types below.
				if (convertView == null) {

					vi = inflater.inflate(R.layout.item_customer_report_list, null);
					holder = new ViewHolder();

					holder.tv_party_name = (TextView) vi
							.findViewById(R.id.tv_party_name);
					holder.tv_address = (TextView) vi
							.findViewById(R.id.tv_address);
					holder.tv_no_of_invoice = (TextView) vi
							.findViewById(R.id.tv_no_of_invoice);
					holder.tv_sales_amount = (TextView) vi
							.findViewById(R.id.tv_sales_amount);
					holder.tr_salesreport = (TableRow) vi
							.findViewById(R.id.tr_salesreport);

					holder.tv_no_of_invoice.setText(arrayListBranch
							.get(position).get("totalInvoiceCount").toString());
					holder.tv_party_name.setText(arrayListBranch.get(position)
							.get("custName").toString());
					// The address is shown as Landmark,Dist. When both values are missing it is a
					// single comma.
					holder.tv_address.setText(arrayListBranch.get(position)
							.get("Landmark").toString()
							+ ","
							+ arrayListBranch.get(position).get("Dist")
									.toString());
					holder.tv_sales_amount.setText(arrayListBranch
							.get(position).get("invoiceAmount").toString());

					holder.tv_party_name.setTextColor(getResources().getColor(
							R.color.blue));
					holder.tv_party_name
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// The listener captures position, so the tapped row's custId
									// and custName go to ActInvoiceSalesReport together with this
									// screen's branch, salesman and dates.
									Intent intentCustSales = new Intent(
											ActCustomerSalesReport.this,
											ActInvoiceSalesReport.class);
									Bundle b = new Bundle();
									b.putString("branchId", branchId);
									b.putString("branchName", branchName);
									b.putString("salesmanId", salesmanId);
									b.putString("salesmanName", salesmanName);
									b.putString("custId", arrayListBranch
											.get(position).get("custId")
											.toString());
									b.putString("custName", arrayListBranch
											.get(position).get("custName")
											.toString());
									b.putString("strFromDate", strFromDate);
									b.putString("strToDate", strToDate);
									intentCustSales.putExtras(b);
									startActivity(intentCustSales);
								}
							});

					// Row colours alternate: even positions (0, 2, ...) use row2 and odd positions
					// use row1.
					if (position % 2 == 0) {
						holder.tr_salesreport
								.setBackgroundResource(R.color.row2);
					} else {
						holder.tr_salesreport
								.setBackgroundResource(R.color.row1);
					}
				}

			} catch (Exception e) {
				// Errors are only printed, and the view built so far is still returned.
				e.printStackTrace();
			}
			return vi;
		}

		public class ViewHolder {
			public TextView tv_party_name, tv_no_of_invoice, tv_sales_amount,
					tv_address;
			public TableRow tr_salesreport;
		}

		// Every row has its own view type, so a recycled view always belongs to the same position
		@Override
		public int getItemViewType(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return getCount();
		}

	}
}
