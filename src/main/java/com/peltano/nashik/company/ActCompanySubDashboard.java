/*
 * A company-side menu screen that sends the user to order, stock and sales report screens, offers
 * a call dialog, and handles logout. onCreate looks up the rows, hides most of them, and registers
 * the activity as their click listener; onClick maps each view id to a destination activity and
 * usually finishes this screen. Logout asks for confirmation, checks connectivity, then posts the
 * login_id and user_id read from shared preferences. Only a reply whose status is "success" clears
 * the preferences and the local order table before opening the login screen. The Volley queue is
 * created on first logout and stopped in onDestroy.
 */
package com.peltano.nashik.company;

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
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanySubDashboard extends Activity implements OnClickListener{
	/**
	 * Built at field initialisation with this activity as context; it is consulted only by the
	 * logout confirmation before any request is sent.
	 */
	ClassConnectionDetector connectionDetector=new ClassConnectionDetector(ActCompanySubDashboard.this);
	/**
	 * Menu rows; onCreate sets every one of them to GONE except search medicine and the two
	 * business rows, and this class never makes them visible again.
	 */
	private TableRow tr_search_medicine,tr_place_order,tr_list_order,
					 tr_outstanding_report,tr_pending_offers,tr_stock_report,tr_non_moving_report,trPartyWiseSale,
					 tr_pending_debit_note,tr_payment_in_thirty_days,tr_closing_stock,tr_near_expiry_stock,
					 tr_monthly_sales_report,tr_weekly_sales_report, trNearExpiryStock, trBusinessCompany, trBusinessCustomer;
	ImageView iv_call;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	/**
	 * Filled from the "preferences" file in onCreate, each defaulting to an empty string when its
	 * key is absent; login_id and user_id are the values later posted by logout_task.
	 */
	String redirection,login_id,user_id,userType,showSale;
	private ImageView img_logout;
	/**
	 * Assigned only after a successful logout reply, and closed in that same block's finally
	 * clause.
	 */
	private ClassDatabaseHandler dbHandler;

	/**
	 * Stays null until the first logout attempt, so onDestroy must check it before stopping.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xml_company_sub_dashbosrad);
		// On API levels above Gingerbread the thread policy is replaced with permitAll, which
		// turns off StrictMode detection such as disk or network access on the main thread.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		tr_search_medicine=(TableRow)findViewById(R.id.tr_search_medicine);
		tr_search_medicine.setOnClickListener(this);

		tr_place_order=(TableRow)findViewById(R.id.tr_place_order);
		// A GONE row takes no space and receives no touches, so the listener set on the next line
		// has no effect while it stays hidden.
		tr_place_order.setVisibility(View.GONE);
		tr_place_order.setOnClickListener(this);

		trPartyWiseSale=findViewById(R.id.trPartyWiseSale);
		trPartyWiseSale.setVisibility(View.GONE);
		trPartyWiseSale.setOnClickListener(this);


		tr_list_order=(TableRow)findViewById(R.id.tr_list_order);
		tr_list_order.setVisibility(View.GONE);
		tr_list_order.setOnClickListener(this);

		tr_outstanding_report=(TableRow)findViewById(R.id.tr_outstanding_report);
		tr_outstanding_report.setVisibility(View.GONE);
		tr_outstanding_report.setOnClickListener(this);

		tr_pending_offers=(TableRow)findViewById(R.id.tr_pending_offers1);
		tr_pending_offers.setVisibility(View.GONE);
		tr_pending_offers.setOnClickListener(this);

		tr_stock_report=(TableRow)findViewById(R.id.tr_stock_report);
		tr_stock_report.setVisibility(View.GONE);
		tr_stock_report.setOnClickListener(this);

		tr_non_moving_report=(TableRow)findViewById(R.id.tr_non_moving_report);
		tr_non_moving_report.setVisibility(View.GONE);

		tr_pending_debit_note=(TableRow)findViewById(R.id.tr_pending_debit_note);
		tr_pending_debit_note.setVisibility(View.GONE);
		tr_pending_debit_note.setOnClickListener(this);

		tr_payment_in_thirty_days=(TableRow)findViewById(R.id.tr_payment_in_thirty_days);
		tr_payment_in_thirty_days.setVisibility(View.GONE);
		tr_payment_in_thirty_days.setOnClickListener(this);

		tr_closing_stock=(TableRow)findViewById(R.id.tr_closing_stock);
		tr_closing_stock.setVisibility(View.GONE);
		tr_closing_stock.setOnClickListener(this);

		tr_near_expiry_stock=(TableRow)findViewById(R.id.tr_near_expiry_stock);
		tr_near_expiry_stock.setVisibility(View.GONE);
		tr_near_expiry_stock.setOnClickListener(this);

		tr_monthly_sales_report=(TableRow)findViewById(R.id.tr_monthly_sales_report);
		tr_monthly_sales_report.setVisibility(View.GONE);
		tr_monthly_sales_report.setOnClickListener(this);

		tr_weekly_sales_report=(TableRow)findViewById(R.id.tr_weekly_sales_report);
		tr_weekly_sales_report.setVisibility(View.GONE);
		tr_weekly_sales_report.setOnClickListener(this);

		trNearExpiryStock=(TableRow)findViewById(R.id.trNearExpiryStock);
		trNearExpiryStock.setVisibility(View.GONE);
		trNearExpiryStock.setOnClickListener(this);

		// These two rows keep their layout visibility and are the only rows besides search that
		// can be clicked on a fresh screen.
		trBusinessCompany = findViewById(R.id.trBusinessCompany);
		trBusinessCustomer = findViewById(R.id.trBusinessCustomer);

		trBusinessCompany.setOnClickListener(this);
		trBusinessCustomer.setOnClickListener(this);

		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
    	ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
    	ll_home=(LinearLayout)findViewById(R.id.ll_home);
    	
    	ll_contact_us.setOnClickListener(ActCompanySubDashboard.this);
    	ll_about_us.setOnClickListener(ActCompanySubDashboard.this);
    	ll_home.setOnClickListener(ActCompanySubDashboard.this);
    	
    	// The same private "preferences" file is cleared wholesale by a successful logout, so
    	// these reads return empty strings after one.
    	SharedPreferences preferences=getSharedPreferences("preferences", Context.MODE_PRIVATE);
    	redirection=preferences.getString("redirection", "");
    	login_id=preferences.getString("login_id","");
    	user_id=preferences.getString("user_id","");
    	userType=preferences.getString("login_type_1","");
    	showSale=preferences.getString("fld_show_sale", "");
    	
    	img_logout=(ImageView)findViewById(R.id.img_logout);
    	// The logout dialog is not cancelable, so it closes only through Yes or No; No passes a
    	// null listener and just dismisses.
    	img_logout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				new AlertDialog.Builder(ActCompanySubDashboard.this)
				.setMessage("Are you sure you want to Logout?")
				.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Connectivity is checked before the request is built; when offline
							// only a toast is shown and the user stays logged in.
							if(connectionDetector.isConnectingToInternet())
							{
								logout_task();
							}
							else
							{
								Toast.makeText(ActCompanySubDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
							}
						}
					}).setNegativeButton("No",null).show();
			}
		});

    	iv_call=(ImageView)findViewById(R.id.iv_call);
    	iv_call.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A new dialog is built on every tap of the call icon; it is dismissed only by its
				// OK button.
				final Dialog dialog=new Dialog(ActCompanySubDashboard.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);
				ImageView icon=(ImageView)dialog.findViewById(R.id.iv_call);
				TextView btn_ok=(TextView)dialog.findViewById(R.id.tv_ok);
				TableRow tr_call=(TableRow) dialog.findViewById(R.id.tr_call); 
				TextView txt_mobile_no=(TextView)dialog.findViewById(R.id.txtMobileNo);
				// A null ClassGlobal.phone_call shows as blank text rather than throwing.
				txt_mobile_no.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
				dialog.show();

				tr_call.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// With no number set, tapping the call row does nothing and no permission
						// prompt appears.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							// From API 23 CALL_PHONE is a runtime permission; when it is missing,
							// the request uses code 1 and no call is placed on this tap, so the
							// user must tap again after granting it.
							if (checkSelfPermission(Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED) {
								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
								startActivity(intent);
							} else {
								Log.v("TAG", "Permission is revoked");
								ActivityCompat.requestPermissions(ActCompanySubDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
							}
						} else { //permission is automatically granted on sdk<23 upon installation
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
							startActivity(intent);
						}
					}
				});

				btn_ok.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
	}
	/**
	 * Returning true consumes the back key, so the default back behaviour never runs and
	 * dialogOnBackPress decides where the user goes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Back always opens a fresh ActCompanyDashboard and finishes this screen instead of popping
	 * the back stack. ll_home uses the same path.
	 */
	protected void dialogOnBackPress() 
	{
			Intent intent=new Intent(ActCompanySubDashboard.this,ActCompanyDashboard.class);
			startActivity(intent);
			finish();	
	}
	@Override
	public void onClick(View v) {
		// Most branches call finish after startActivity, so the destination replaces this menu on
		// the back stack.
		if (v.getId()==R.id.tr_search_medicine) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActSearchMedicineNew.class);
			// The static value 2 is set before launch and stays set after this activity finishes,
			// because it lives in ClassGlobal rather than in the intent.
			ClassGlobal.redirection_medicine_search=2;
			startActivity(intent);
			finish();
		}
		else if(v.getId()==R.id.ll_home)
		{
			dialogOnBackPress();
		}
		else if(v.getId()==R.id.ll_about_us)
		{
			startActivity(new Intent(ActCompanySubDashboard.this,ActAboutUs.class));
			finish();
		}
		else if(v.getId()==R.id.ll_contact_us)
		{
			startActivity(new Intent(ActCompanySubDashboard.this,ActContactUs.class));
			finish();	
		}
		else if (v.getId()==R.id.tr_place_order) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyPlaceOrder.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_list_order) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyListOrder.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_outstanding_report) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyOutstandingReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_pending_offers1) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyPurchaseOrder.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_stock_report) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyStocSalesReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.trPartyWiseSale) {
			Intent intent=new Intent(ActCompanySubDashboard.this, PartyWiseSalesSearchActivity.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_pending_debit_note) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyDebitNote.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_payment_in_thirty_days) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyPaymentIn30days.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_closing_stock) {
			// The closing-stock row opens ActCompanyNonMovingStockReport, while the non-moving row
			// further down opens the customer-side ActCustomerNonMovingReport.
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyNonMovingStockReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_non_moving_report) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCustomerNonMovingReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_near_expiry_stock) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyNearExpiryStockReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_monthly_sales_report) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyMonthlySalesReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.tr_weekly_sales_report) {
			Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanyWeeklySalesReport.class);
			startActivity(intent);
			finish();
		}
		else if (v.getId()==R.id.trNearExpiryStock) {
			// This branch and the two business branches below do not call finish, so this menu
			// remains underneath and back returns here.
			Intent intent=new Intent(ActCompanySubDashboard.this, ExpiryProductsActivity.class);
			startActivity(intent);
		}
        else if (v.getId()== R.id.trBusinessCompany) {
            Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanySubVariantDashboard.class);
            // Both business rows open the same activity; only the "type" extra, "businessCompany"
            // or "businessCustomer", tells it which variant to show.
            intent.putExtra("type", "businessCompany");
            startActivity(intent);
        }
        else if (v.getId()== R.id.trBusinessCustomer) {
            Intent intent=new Intent(ActCompanySubDashboard.this, ActCompanySubVariantDashboard.class);
            intent.putExtra("type", "businessCustomer");
            startActivity(intent);
        }
	}

	private void logout_task()
	{
		// The progress dialog cannot be cancelled by the user; each listener, success or error,
		// dismisses it.
		final ProgressDialog dialog=new ProgressDialog(ActCompanySubDashboard.this);
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("wait while loading..!!");
		dialog.setCancelable(false);
		dialog.show();

		// The request is a form POST to base_url plus this path, with the body built by getParams
		// below.
		StringRequest request=new StringRequest(Request.Method.POST, ClassGlobal.base_url+"logut_from_mobile_app", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Dismissal is skipped when the activity is already destroyed, since its window no
				// longer exists by then.
				if (!isDestroyed()) dialog.dismiss();
				try {
					JSONObject object=new JSONObject(response);
					// getString throws JSONException when "status" is absent, which lands in the
					// catch below; any value other than "success" shows the error toast and keeps
					// the session.
					String status=object.getString("status");
					if(status.equals("success"))
					{
						SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
				    	SharedPreferences.Editor editor=preferences.edit();
				    	// clear removes every key in the file, and commit writes synchronously, so
				    	// the login screen started below already sees empty preferences.
				    	editor.clear();
				    	editor.commit();
				    	
				    	dbHandler=new ClassDatabaseHandler(ActCompanySubDashboard.this);
				    	SQLiteDatabase database=dbHandler.getWritableDatabase();
				    	try
				    	{
				    		// Every row of tbl_order is removed; a failure is only printed, and
				    		// logout still proceeds to the login screen.
				    		String query="delete from tbl_order";
							database.execSQL(query);
				    	}
				    	catch (Exception e) {
							e.printStackTrace();
						}
						finally
						{
							// Both the database and its helper are closed even when the delete
							// throws.
							database.close();
							dbHandler.close();
						}
				    	
				    	// The login screen opens only after the preferences and orders are
				    	// cleared, and finish removes this menu so back cannot return to it.
				    	Intent intent=new Intent(ActCompanySubDashboard.this,ActClientLogin.class);
				    	startActivity(intent);
				    	finish();
					}
					else
					{
						Toast.makeText(ActCompanySubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// On a malformed reply the dialog is already closed, the error toast is shown,
					// and the user stays logged in.
					e.printStackTrace();
					Toast.makeText(ActCompanySubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (!isDestroyed()) dialog.dismiss();
				// Any network or HTTP failure leaves preferences and orders untouched, so the user
				// remains logged in and can retry.
				Toast.makeText(ActCompanySubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
			}
		})

		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> param=new HashMap<String, String>();
				param.put("login_id", login_id);
				param.put("user_id", user_id);
				return param;
			}
		};
		// One queue serves every request and is stopped in onDestroy.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActCompanySubDashboard.this);
		}
		requestQueue.add(request);
	}

	@Override
	protected void onDestroy() {
		// The queue exists only if logout was attempted; stopping it shuts down its dispatcher
		// threads when the screen is destroyed.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
