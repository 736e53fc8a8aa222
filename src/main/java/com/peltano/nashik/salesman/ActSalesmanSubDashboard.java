/*
 * Presents the salesman sub-menu as a grid of rows and opens the matching screen when a row is
 * tapped. onCreate reads the saved login details and a redirection value from the "preferences"
 * store, and that value picks which group of rows is visible. Taps on most rows go through the one
 * shared onClick, which branches on the view id. The screen also shows a dialog for calling the
 * number in ClassGlobal.phone_call. Logout posts to the server and, on success, clears the
 * preferences and the local tbl_order table before returning to login. Back and Home both lead to
 * the main dashboard.
 */
package com.peltano.nashik.salesman;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.ExpiryProductsActivity;
import com.peltano.nashik.customer.ActCustomerNonMovingReport;
import com.peltano.nashik.customer.CustomerPurchaseReport;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanSubDashboard extends Activity implements View.OnClickListener{

	//XML Initialize----------->
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private ImageView img_logout;
	private TableRow tr_credit_note,tr_debit_note;
	TableRow tr_salesman_push_sale, tr_salesman_productwise_incentive;
	private LinearLayout trCustomerPurchaseReport;
	private TableRow tr_salesman_target_incentive_report,tr_salesman_overall_incentive_report,
			tr_salesman_daily_schedule_master,tr_search_medicine;

	TableRow trNearExpiryStock;

	private TableRow tr_salesman_target_other_incentive_details,
			tr_salesman_other_incentive_table, tr_salesman_incentive_table,tr_salesman_target_other_incentive_table;
	/**
	 * cust_id is read from the preference key "user_id", while user_id comes from "fld_user_id".
	 * Only login_id and cust_id are sent with the logout request.
	 */
	private String login_id,cust_id, user_id;
	/**
	 * Holds the saved "redirection" preference, which onCreate compares against "business" and
	 * "target_incentive" to choose the visible rows.
	 */
	String str_redirection;
	ImageView iv_call;
	private TableRow tr_salesman_place_order, tr_order_tracking,tr_outstanding_report,
			tr_non_moving_report,tr_salesman_monthly_target,tr_salesman_incentive_slab;
	/**
	 * Built as the Activity is constructed, with this Activity as its context; it is used only to
	 * check connectivity before logout.
	 */
	ClassConnectionDetector cd=new ClassConnectionDetector(this);
	/**
	 * Assigned only on a successful logout, where it is opened and closed within the same response
	 * handler.
	 */
	private ClassDatabaseHandler db;

	/**
	 * Created lazily by logout_task and stopped in onDestroy, so it stays null if logout is never
	 * attempted.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_subdashboard);


		// Read the logged-in user details from preferences
		SharedPreferences getCustomerSelected=getSharedPreferences("preferences", Context.MODE_PRIVATE);
		// A missing key yields "", which matches neither branch below, so the rows keep the
		// visibility set in the layout.
		str_redirection = getCustomerSelected.getString("redirection","");
		user_id  = getCustomerSelected.getString("fld_user_id", "");
		login_id  = getCustomerSelected.getString("login_id", "");
		cust_id  = getCustomerSelected.getString("user_id", "");

		iv_call=(ImageView)findViewById(R.id.iv_call);
		trNearExpiryStock = (TableRow)findViewById(R.id.trNearExpiryStock);

		//TABLEROW INITIALIZATION

		tr_salesman_place_order = (TableRow)findViewById(R.id.tr_salesman_place_order);
		tr_salesman_place_order.setOnClickListener(this);

		tr_order_tracking = (TableRow)findViewById(R.id.tr_order_tracking);
		tr_order_tracking.setOnClickListener(this);

		tr_outstanding_report = (TableRow)findViewById(R.id.tr_outstanding_report);
		tr_outstanding_report.setOnClickListener(this);

		tr_non_moving_report = (TableRow) findViewById(R.id.tr_non_moving_report);
		tr_non_moving_report.setOnClickListener(this);

		tr_credit_note = (TableRow)findViewById(R.id.tr_credit_note);
		tr_credit_note.setOnClickListener(this);

		tr_debit_note = (TableRow)findViewById(R.id.tr_debit_note);
		tr_debit_note.setOnClickListener(this);

		tr_salesman_monthly_target = (TableRow)findViewById(R.id.tr_salesman_monthly_target);
		tr_salesman_monthly_target.setOnClickListener(this);
		tr_salesman_incentive_slab = (TableRow)findViewById(R.id.tr_salesman_incentive_slab);
		tr_salesman_incentive_slab.setOnClickListener(this);
		tr_salesman_target_incentive_report = (TableRow)findViewById(R.id.tr_salesman_target_incentive_report);
		tr_salesman_target_incentive_report.setOnClickListener(this);
		tr_salesman_overall_incentive_report = (TableRow)findViewById(R.id.tr_salesman_overall_incentive_report);
		tr_salesman_overall_incentive_report.setOnClickListener(this);
		tr_salesman_daily_schedule_master = (TableRow)findViewById(R.id.tr_salesman_daily_schedule_master);
		tr_salesman_daily_schedule_master.setOnClickListener(this);
		tr_search_medicine = (TableRow)findViewById(R.id.tr_search_medicine);
		tr_search_medicine.setOnClickListener(this);
		tr_salesman_incentive_table = (TableRow)findViewById(R.id.tr_salesman_incentive_table);
		tr_salesman_incentive_table.setOnClickListener(this);
		tr_salesman_other_incentive_table = (TableRow)findViewById(R.id.tr_salesman_other_incentive_table);
		tr_salesman_other_incentive_table.setOnClickListener(this);
		tr_salesman_target_other_incentive_table = (TableRow)findViewById(R.id.tr_salesman_target_other_incentive_table);
		tr_salesman_target_other_incentive_table.setOnClickListener(this);

		tr_salesman_target_other_incentive_details = (TableRow)findViewById(R.id.tr_salesman_target_other_incentive_details);
		tr_salesman_target_other_incentive_details.setOnClickListener(this);

		tr_salesman_push_sale = (TableRow)findViewById(R.id.tr_salesman_push_sale);
		tr_salesman_push_sale.setOnClickListener(this);

		tr_salesman_productwise_incentive = (TableRow)findViewById(R.id.tr_salesman_productwise_incentive);
		// This row is a LinearLayout in the layout, not a TableRow, so the cast has to stay
		// LinearLayout.
		trCustomerPurchaseReport = (LinearLayout) findViewById(R.id.trCustomerPurchaseReport);
		tr_salesman_productwise_incentive.setOnClickListener(this);
		trCustomerPurchaseReport.setOnClickListener(this);



		// The near-expiry row uses its own listener rather than the shared onClick, which has no
		// branch for its id.
		trNearExpiryStock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActSalesmanSubDashboard.this, ExpiryProductsActivity.class);
				startActivity(intent);
			}
		});

		iv_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A new dialog is built on every tap of the call icon, and its views are looked up
				// inside the dialog rather than the Activity.
				final Dialog dialog=new Dialog(ActSalesmanSubDashboard.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);


				ImageView decline_image=(ImageView)dialog.findViewById(R.id.iv_call);
				TextView tv_ok =(TextView)dialog.findViewById(R.id.tv_ok);
				TableRow tr_call=(TableRow)dialog.findViewById(R.id.tr_call);
				TextView  txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
				// Shows an empty label when no phone number has been stored globally.
				txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

				dialog.show();

				tr_call.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no stored number, the tap does nothing and the dialog stays open.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
						// From API 23 (M), CALL_PHONE must be granted at run time. Older versions
						// grant it at install, so the else branch starts the call directly.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (checkSelfPermission(Manifest.permission.CALL_PHONE)
									== PackageManager.PERMISSION_GRANTED) {

								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
								startActivity(intent);

							} else {
								Log.v("TAG", "Permission is revoked");
								// This branch only asks for the permission with request code 1 and
								// does not place the call. The user taps the row again once
								// permission is granted.
								ActivityCompat.requestPermissions(ActSalesmanSubDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
							}
						}
						else{

							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
							startActivity(intent);
						}
					}
				});


				tv_ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				});



			}
		});
		//-------------bottom layout buttons----------------->
		ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout)findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		// "business" shows the ordering and note rows and hides the incentive rows;
		// "target_incentive" does the reverse. Rows not listed here, such as search medicine,
		// non-moving report, near expiry and customer purchase, keep their layout visibility in
		// both cases.
		if(str_redirection.equals("business"))
		{
			tr_salesman_place_order.setVisibility(View.VISIBLE);
			tr_order_tracking.setVisibility(View.VISIBLE);
			tr_outstanding_report.setVisibility(View.VISIBLE);
			tr_credit_note.setVisibility(View.VISIBLE);
			tr_debit_note.setVisibility(View.VISIBLE);
			tr_salesman_push_sale.setVisibility(View.VISIBLE);
			tr_salesman_productwise_incentive.setVisibility(View.VISIBLE);
			tr_salesman_monthly_target.setVisibility(View.GONE);
			tr_salesman_incentive_slab.setVisibility(View.GONE);
			tr_salesman_target_incentive_report.setVisibility(View.GONE);
			tr_salesman_overall_incentive_report.setVisibility(View.GONE);
			tr_salesman_daily_schedule_master.setVisibility(View.GONE);
			tr_salesman_incentive_table.setVisibility(View.GONE);
			tr_salesman_other_incentive_table.setVisibility(View.GONE);
			tr_salesman_target_other_incentive_table.setVisibility(View.GONE);
			tr_salesman_target_other_incentive_details.setVisibility(View.GONE);
		}
		else if(str_redirection.equals("target_incentive"))
		{
			tr_salesman_place_order.setVisibility(View.GONE);
			tr_order_tracking.setVisibility(View.GONE);
			tr_outstanding_report.setVisibility(View.GONE);
			tr_credit_note.setVisibility(View.GONE);
			tr_debit_note.setVisibility(View.GONE);
			tr_salesman_push_sale.setVisibility(View.GONE);
			tr_salesman_productwise_incentive.setVisibility(View.GONE);
			// The monthly target row is hidden under both redirection values, so it is reachable
			// only when the layout shows it and neither branch runs.
			tr_salesman_monthly_target.setVisibility(View.GONE);
			tr_salesman_incentive_slab.setVisibility(View.VISIBLE);
			tr_salesman_target_incentive_report.setVisibility(View.VISIBLE);
			tr_salesman_overall_incentive_report.setVisibility(View.VISIBLE);
			tr_salesman_daily_schedule_master.setVisibility(View.VISIBLE);
			tr_salesman_incentive_table.setVisibility(View.VISIBLE);
			tr_salesman_other_incentive_table.setVisibility(View.VISIBLE);
			tr_salesman_target_other_incentive_table.setVisibility(View.VISIBLE);
			tr_salesman_target_other_incentive_details.setVisibility(View.VISIBLE);
		}



		//Logout
		img_logout = (ImageView) findViewById(R.id.img_logout);
		// setCancelable(false) means only Yes or No closes the confirmation. No has a null
		// listener and just dismisses it.
		img_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(ActSalesmanSubDashboard.this);
				builder.setMessage("Are you sure you want to Logout?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int id) {
								// Connectivity is checked before sending. When offline, a toast
								// appears and nothing is cleared, so the user stays logged in.
								if(cd.isConnectingToInternet()){
									logout_task();
								}else{
									Toast.makeText(ActSalesmanSubDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
								}

							}
						})
						.setNegativeButton("No", null).show();
			}
		});



	}


	/**
	 * Sends the logout POST with login_id and cust_id. The success handler clears the local
	 * session state and opens the login screen. On any failure it only shows a toast and leaves
	 * the session intact.
	 */
	private void logout_task() {
		final ProgressDialog progressDialog = new ProgressDialog(ActSalesmanSubDashboard.this);
		progressDialog.setTitle(R.string.app_name);
		progressDialog.setMessage("wait while loading..!!");
		progressDialog.setCancelable(false);
		// The progress dialog cannot be cancelled by the user and is dismissed in both the
		// response and error listeners.
		progressDialog.show();


		StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						// Volley may deliver the response after the Activity is destroyed.
						// Dismissing a dialog whose window is gone can throw, so the dismiss is
						// skipped in that case.
						if (!isDestroyed()) progressDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							// getString throws JSONException when "status" is missing, and that
							// lands in the catch below with the same error toast.
							String status = jsonObject.getString("status");
							// Only the exact status "success" logs out locally. Any other value,
							// for example "failed", keeps the preferences and orders.
							if (status.equals("success")) {

								SharedPreferences chk = getSharedPreferences("preferences", Context.MODE_PRIVATE);
								SharedPreferences.Editor userdata = chk.edit();
								// clear() removes every key in the "preferences" file, including
								// redirection and all ids. commit() writes synchronously, so the
								// store is empty before the login screen starts.
								userdata.clear();
								userdata.commit();
								db = new ClassDatabaseHandler(ActSalesmanSubDashboard.this);
								SQLiteDatabase sdb = db.getWritableDatabase();
								try {
									// Removes every row from tbl_order, so no locally held order
									// lines remain for the next login.
									String deletequery = "delete from tbl_order";
									sdb.execSQL(deletequery);
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									// The finally block closes the database even if the delete
									// throws. A failed delete is only printed, and logout still
									// goes on to the login screen.
									sdb.close();
									db.close();
								}
								Intent intent = new Intent(ActSalesmanSubDashboard.this, ActClientLogin.class);
								startActivity(intent);
								// finish() removes this screen, so Back from the login screen does
								// not return to it.
								finish();
							} else {
								Toast.makeText(ActSalesmanSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();

							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(ActSalesmanSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
						}


					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Runs for network failures, timeouts and HTTP error codes. It shows the
						// same message as a bad status, and nothing is cleared.
						if (!isDestroyed()) progressDialog.dismiss();

						Toast.makeText(ActSalesmanSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("login_id", login_id);
				params.put("user_id", cust_id);
				return params;
			}
		};


		// One queue serves every request and is stopped in onDestroy.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActSalesmanSubDashboard.this);
		}
		requestQueue.add(stringRequest);


	}

	/**
	 * Shared handler for the bottom bar and most menu rows. It branches on the view id, and an id
	 * with no branch is ignored.
	 */
	@Override
	public void onClick(View view) {

		if(view.getId() == R.id.ll_home)
		{
			// Home takes the same path as the Back key: it opens the main dashboard and closes
			// this screen.
			dialogOnBackPress();
		}
		else if(view.getId() == R.id.ll_about_us)
		{
			startActivity(new Intent(ActSalesmanSubDashboard.this,ActAboutUs.class));
		}
		else if(view.getId() == R.id.ll_contact_us)
		{
			startActivity(new Intent(ActSalesmanSubDashboard.this,ActContactUs.class));
		}

		else if(view.getId() ==R.id.tr_search_medicine){
			Intent i=new Intent(ActSalesmanSubDashboard.this, ActSearchMedicineNew.class);
			// Writes 4 into the static ClassGlobal.redirection_medicine_search before launching
			// the search screen. The static value stays set after this screen is gone.
			ClassGlobal.redirection_medicine_search=4;
			startActivity(i);
		}
		else if(view.getId() ==R.id.tr_salesman_place_order){
			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanPlaceOrder.class));
		}
		else if(view.getId() ==R.id.tr_order_tracking){
			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanOrderTracking.class));
		}
		else if(view.getId() ==R.id.tr_outstanding_report){

			Intent intent = new Intent(ActSalesmanSubDashboard.this,ActSalesmanOutstandingReport.class);
			Bundle bundle = new Bundle();
			// The outstanding report is the only target here that receives an extra: requestFor
			// with the value "salesman".
			bundle.putString("requestFor", "salesman");
			intent.putExtras(bundle);
			startActivity(intent);
		}
		else if(view.getId() ==R.id.tr_non_moving_report){
			startActivity(new Intent(ActSalesmanSubDashboard.this, ActCustomerNonMovingReport.class));
			// The non-moving report and the monthly target branches call finish(), so Back from
			// those screens does not return here. The other targets leave this screen on the
			// stack.
			finish();
		}
		else if(view.getId() ==R.id.tr_credit_note){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanCreditNote.class));
		}
		else if(view.getId() ==R.id.tr_debit_note){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanDebitNote.class));
		}

		else if(view.getId() ==R.id.tr_salesman_monthly_target){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanMonthlyTarget.class));
			finish();
		}
		else if(view.getId() ==R.id.tr_salesman_incentive_slab){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanIncentiveSlab.class));
		}
		else if(view.getId() ==R.id.tr_salesman_target_incentive_report){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanTargetIncentiveReport.class));
		}
		else if(view.getId() ==R.id.tr_salesman_overall_incentive_report){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanOverallIncentiveReport.class));
		}
		else if(view.getId() ==R.id.tr_salesman_daily_schedule_master){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanDailyScheduleMaster.class));
		}

		else if(view.getId() ==R.id.tr_salesman_incentive_table){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanIncentiveTable.class));
		}

		else if(view.getId() ==R.id.tr_salesman_other_incentive_table){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanOtherIncentiveTable.class));
		}

		else if(view.getId() ==R.id.tr_salesman_target_other_incentive_table){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanTargetOtherIncentiveTable.class));
		}

		else if(view.getId() ==R.id.tr_salesman_target_other_incentive_details){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanTargetOtherIncentiveDetails.class));
		}
		else if(view.getId() ==R.id.tr_salesman_push_sale){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanPushSaleList.class));
		}
		else if(view.getId() ==R.id.tr_salesman_productwise_incentive){

			startActivity(new Intent(ActSalesmanSubDashboard.this, ActSalesmanProductwiseIncentive.class));
		}else if(view.getId() ==R.id.trCustomerPurchaseReport){

			startActivity(new Intent(ActSalesmanSubDashboard.this, CustomerPurchaseReport.class));

		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the default finish does not run. dialogOnBackPress
		// opens the main dashboard instead. Other keys fall through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		// Each call starts a new main-dashboard Activity and then finishes this one.
		startActivity(new Intent(ActSalesmanSubDashboard.this,ActSalesmanMainDashboard.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		// The queue exists only if logout was attempted. Stopping it halts its dispatchers, so a
		// logout response still pending is not delivered to the destroyed screen.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
