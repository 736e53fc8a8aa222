/*
 * Customer sub-dashboard screen that opens report, order and product screens and handles logout
 * and phone calls. onCreate reads `user_id` and `login_id` from the "preferences" store and resets
 * `pro_name` to an empty string. It registers this activity as the click listener for the menu
 * rows, and shows the five order and account rows only when `redirection` is "business". Logout
 * asks for confirmation, then posts both ids to the server. On a "success" status it clears the
 * preferences and the local order table, then opens the login screen. The call icon opens a dialog
 * that dials the number held in ClassGlobal. The Volley queue is created on the first logout and
 * stopped in onDestroy.
 */
package com.peltano.nashik.customer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.peltano.nashik.ActNewProducts;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.ExpiryProductsActivity;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActCustomerSubDashboard extends Activity implements View.OnClickListener
{
	private LinearLayout ll_contact_us, ll_about_us, ll_home;

	/**
	 * Of these rows, place order, pending order, outstanding report, credit note and debit note
	 * are hidden unless `redirection` is "business".
	 */
	private TableRow tr_search_medicine, tr_place_order,tr_outstanding_report, tr_credit_note, tr_debit_note, tr_pending_order, tr_delievery_tracking;
	private TableRow tr_new_products, trProductCustPurchaseReportDetail, tr_non_moving_report;
	private LinearLayout  trNearExpiryStock, trCustomerPurchaseReport;

	/**
	 * Read once in onCreate and sent with the logout request; it is an empty string, never null,
	 * when nothing was stored.
	 */
	private String user_id;
	private ImageView img_logout;

	/**
	 * Created only after a successful logout, to clear the local order table.
	 */
	private ClassDatabaseHandler dbHandler;
	/**
	 * Built when the activity object is constructed, with the activity as its context.
	 */
	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);
	String login_id;
	ImageView iv_call;
	
	/**
	 * Stays null until the first logout request, so onDestroy must check it before stopping it.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_sub_dashboard);

		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
		{
			// On every version above API 9, this lifts all StrictMode thread checks for the main
			// thread.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}

		SharedPreferences sp=getSharedPreferences("preferences",MODE_PRIVATE);
		user_id = sp.getString("user_id", "");
		// commit writes the empty `pro_name` synchronously, so the value is already stored before
		// any view is wired.
		SharedPreferences.Editor edit_medicine=getSharedPreferences("preferences", MODE_PRIVATE).edit();
		edit_medicine.putString("pro_name", "");
		edit_medicine.commit();

		login_id = getSharedPreferences("preferences",MODE_PRIVATE).getString("login_id", "");

		// Every menu row uses this activity as its listener, and onClick dispatches on the view
		// id.
		tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
		tr_search_medicine.setOnClickListener(this);
		
		tr_place_order = (TableRow) findViewById(R.id.tr_place_order);
		tr_place_order.setOnClickListener(this);

		tr_pending_order = (TableRow) findViewById(R.id.tr_pending_order);
		tr_pending_order.setOnClickListener(this);

		tr_outstanding_report = (TableRow) findViewById(R.id.tr_outstanding_report);
		tr_outstanding_report.setOnClickListener(this);

		tr_non_moving_report = (TableRow) findViewById(R.id.tr_non_moving_report);
		tr_non_moving_report.setOnClickListener(this);

		tr_credit_note = (TableRow) findViewById(R.id.tr_credit_note);
		tr_credit_note.setOnClickListener(this);

		tr_debit_note = (TableRow) findViewById(R.id.tr_debit_note);
		tr_debit_note.setOnClickListener(this);

		tr_delievery_tracking = (TableRow) findViewById(R.id.tr_delievery_tracking);
		tr_delievery_tracking.setOnClickListener(this);

		tr_new_products = (TableRow) findViewById(R.id.tr_new_products);
		tr_new_products.setOnClickListener(this);
		
		// These two are LinearLayouts in the layout, not TableRows, so each cast must match the
		// layout's view type or it throws ClassCastException.
		trNearExpiryStock = (LinearLayout) findViewById(R.id.trNearExpiryStock);
		trNearExpiryStock.setOnClickListener(this);
		
		trCustomerPurchaseReport = (LinearLayout) findViewById(R.id.trCustomerPurchaseReport);
		trCustomerPurchaseReport.setOnClickListener(this);


		// The field name differs from the view id; onClick matches on
		// `trProductwiseCustPurchaseReport`.
		trProductCustPurchaseReportDetail = (TableRow) findViewById(R.id.trProductwiseCustPurchaseReport);
		trProductCustPurchaseReportDetail.setOnClickListener(this);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		img_logout = (ImageView) findViewById(R.id.img_logout);

		// Logout has its own listener instead of going through onClick.
		img_logout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Because the dialog cannot be cancelled, back or an outside tap does not close
				// it; only Yes or No does, and No, with its null listener, just dismisses it.
				new AlertDialog.Builder(ActCustomerSubDashboard.this)
				.setMessage("Are you sure you want to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int id)
					{
						// Connectivity is checked first. When offline, only a toast is shown, no
						// request is sent, and the session stays.
						if(connectionDetector.isConnectingToInternet()){
							logout_task();
						}else{
							Toast.makeText(ActCustomerSubDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();	
						}
						
					}
				})
				.setNegativeButton("No", null)						
				.show();
			}
		});

		String redirection=getSharedPreferences("preferences",MODE_PRIVATE).getString("redirection", "");
		// A missing key reads as "", which falls to the else branch. For example, a fresh install
		// hides all five rows.
		if(redirection.equals("business"))
		{
			tr_place_order.setVisibility(View.VISIBLE);
			tr_pending_order.setVisibility(View.VISIBLE);
			tr_outstanding_report.setVisibility(View.VISIBLE);
			tr_credit_note.setVisibility(View.VISIBLE);
			tr_debit_note.setVisibility(View.VISIBLE);
		}
		else
		{
			tr_place_order.setVisibility(View.GONE);
			tr_pending_order.setVisibility(View.GONE);
			tr_outstanding_report.setVisibility(View.GONE);
			tr_credit_note.setVisibility(View.GONE);
			tr_debit_note.setVisibility(View.GONE);
		}


		iv_call=(ImageView) findViewById(R.id.iv_call);
		iv_call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(ActCustomerSubDashboard.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);

				ImageView imgv_call=(ImageView) dialog.findViewById(R.id.iv_call);
				TextView tv_ok=(TextView) dialog.findViewById(R.id.tv_ok);
				TableRow tr_call=(TableRow) dialog.findViewById(R.id.tr_call);
				TextView txtMobileNo=(TextView) dialog.findViewById(R.id.txtMobileNo);
				// A null number is shown as empty text instead of failing in setText.
				txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

				dialog.show();
				tr_call.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) 
					{
						// With no number stored, the tap does nothing and the dialog stays open.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
						// From API 23, CALL_PHONE must be granted at run time before ACTION_CALL
						// can start.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
						{
							if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) 
							{
								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
								startActivity(intent);
							} 
							else 
							{
								Log.v("TAG","Permission is revoked");
								// This tap places no call. Once permission is granted, a later tap
								// reaches the branch above.
								requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
							}
						}
						else
						{
							// Below API 23 the permission is granted at install, so the call
							// starts directly.
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
							startActivity(intent);

						}
					}
				});
				tv_ok.setOnClickListener(new View.OnClickListener() 
				{

					@Override
					public void onClick(View v) 
					{
						dialog.dismiss();
					}
				});
			}
		});
	}

	/**
	 * Sends the logout request. The progress dialog blocks the screen until either Volley callback
	 * dismisses it. Only a parsed "success" status ends the session here.
	 */
	private void logout_task() {
		
		final ProgressDialog pDialog = new ProgressDialog(ActCustomerSubDashboard.this);
		pDialog.setTitle(R.string.app_name);
		pDialog.setMessage("wait while loading..!!");
		pDialog.setCancelable(false);
		pDialog.show();
		
		// Volley sends the map from getParams as a form-encoded POST body to
		// `ClassGlobal.base_url` followed by the endpoint name.
		final StringRequest stringRequest=new StringRequest(Request.Method.POST, ClassGlobal.base_url+"logut_from_mobile_app", new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				
				// The dialog is not dismissed once the activity is destroyed, because its window
				// is gone by then.
				if (!isDestroyed()) pDialog.dismiss();
				// getString throws if "status" is missing. The JSONException shows the error
				// toast, and the user stays signed in.
				try {
					JSONObject jsonObject=new JSONObject(response);
					String status = jsonObject.getString("status");
					// Any other status, such as "failed", keeps every stored value and shows the
					// error toast.
					if(status.equals("success"))
					{
						SharedPreferences.Editor editor=getSharedPreferences("preferences", MODE_PRIVATE).edit();
		     			// clear removes every key in "preferences", including `user_id`,
		     			// `login_id` and `redirection`, so the next launch starts logged out.
		     			editor.clear();
		     			editor.commit();
		     			
		     			dbHandler =new ClassDatabaseHandler(ActCustomerSubDashboard.this);
		     			SQLiteDatabase db = dbHandler.getWritableDatabase();
		     			try
		     			{
		     				// An error in this delete is only printed, and logout goes on. The
		     				// finally block closes both the database and the helper in every case.
		     				db.execSQL("delete from tbl_order");
		     			}
		     			catch (Exception e)
		     			{
		     				e.printStackTrace();
		     			}
		     			finally
		     			{
		     				db.close();
		     				dbHandler.close();
		     			}

		     			Intent intent=new Intent(ActCustomerSubDashboard.this, ActClientLogin.class);
		     			startActivity(intent);
		     			// finish removes this screen, so back from the login screen cannot return
		     			// to it.
		     			finish();
					}
					else
					{
						Toast.makeText(ActCustomerSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(ActCustomerSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				
				if (!isDestroyed()) pDialog.dismiss();
				// Network errors and HTTP error codes end up here, and the stored session is left
				// unchanged.
				Toast.makeText(ActCustomerSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params=new HashMap<String, String>();
				params.put("login_id", login_id);
				params.put("user_id", user_id);
				return params;
			}
		};
		
		// One queue serves every request and is stopped in onDestroy.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);
		
	}

	@Override
	public void onClick(View v) 
	{
		// Most rows open their screen and finish this one. New products, near-expiry stock and the
		// two purchase reports leave it on the back stack, so back returns here.
		if(v.getId() == R.id.ll_home)
		{
			// The home row behaves like the back key.
			dialogOnBackPress();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActAboutUs.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActContactUs.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.tr_place_order)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActGiveOrder.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.tr_pending_order)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActCustomerOrderTracking.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.tr_outstanding_report)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActCustomerOutstandingReport.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId()==R.id.tr_non_moving_report)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActCustomerNonMovingReport.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.tr_credit_note)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActCustomerCreditNote.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.tr_delievery_tracking)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActCustomerOrderDelieveryTracking.class);
			startActivity(intent);
			finish();
		}

		else if(v.getId() == R.id.tr_debit_note)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActCustomerDebitNote.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId()==R.id.tr_new_products)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ActNewProducts.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.trNearExpiryStock)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ExpiryProductsActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.trCustomerPurchaseReport)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, CustomerPurchaseReport.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.trProductwiseCustPurchaseReport)
		{
			Intent intent=new Intent(ActCustomerSubDashboard.this, ProductwiseCustPerrchaseReportDetails.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.tr_search_medicine)
		{

			Intent intent=new Intent(ActCustomerSubDashboard.this, ActSearchMedicineNew.class);
			// The shared static flag is set to 1 before the search screen is started.
			ClassGlobal.redirection_medicine_search=1;
			startActivity(intent);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true consumes the back key, so the default finish does not run and navigation
		// goes through dialogOnBackPress.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialogOnBackPress();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() 
	{		
		// Shows no prompt. It opens ActCustomerDashboard and finishes this screen.
		Intent intent=new Intent(ActCustomerSubDashboard.this,ActCustomerDashboard.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			// stop halts the queue's dispatcher threads, so requests still pending are not
			// processed after the screen is gone.
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
