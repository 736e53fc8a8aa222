/*
 * Shows the About Us screen and routes the user onward using values read from the private
 * "preferences" SharedPreferences file. onCreate reads the session keys once into fields, and both
 * onClick and the Back key use search_login and login_type_1 to pick a dashboard, finishing this
 * activity each time. A logout icon appears only when a login flag is stored. It clears the
 * session keys and the tbl_order table, then returns to the client login screen. A call icon opens
 * a dialog that dials the number in ClassGlobal.phone_call, asking for the call permission first
 * on Android 6.0 and later.
 */
package com.peltano.nashik.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ActDelieveryBoyDashboard;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.asset.AssetDashboardActivity;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassDatabaseHandler;

public class ActAboutUs extends Activity implements  View.OnClickListener{
	
	private TextView  txt_header;
	private Button btn_view_cart;
	private ImageView log_out;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	/**
	 * An empty string means no login is recorded, and both navigation paths then send the user to
	 * the login screen instead of any dashboard.
	 */
	private String search_login;
	/**
	 * Role code read from preferences: "1" to "6" select a dashboard, and any other value leads
	 * nowhere.
	 */
	String login_type_1;
	/**
	 * Created only inside the logout confirmation, and kept just long enough to clear tbl_order.
	 */
	private ClassDatabaseHandler database;
	ImageView iv_call;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_about_us);
		// All three keys are read once here, so the navigation code does not see a change made to
		// preferences while this screen is open.
		search_login=getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("search_login", "");
		String loginFlag = this.getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("d_vijay_login", "");
		login_type_1 = this.getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("login_type_1", "");
		
		log_out = (ImageView) findViewById(R.id.log_out);
		// When d_vijay_login is empty or missing, the logout icon keeps its layout-defined
		// visibility and gets no listener.
		if(!loginFlag.equals("")){
			log_out.setVisibility(View.VISIBLE);
			log_out.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(ActAboutUs.this);
			        // The dialog is not cancelable, so the user must press Yes or No; No passes a
			        // null listener, which just closes the dialog.
			        builder.setMessage("Are you sure you want to Logout?")
			               .setCancelable(false)
			               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                	   // Each of the five keys is written through its own editor and
			                	   // committed synchronously, so the session is cleared on disk
			                	   // before the next activity starts.
			                	   SharedPreferences.Editor saveuserid = getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
						saveuserid.putString("d_vijay_login","");
						saveuserid.commit();
						
						SharedPreferences.Editor saveuserid1 = getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
						saveuserid1.putString("login_type_1","");
						saveuserid1.commit();	
						
						SharedPreferences.Editor branch_id = getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
						branch_id.putString("branch_id","");
						branch_id.commit();
						
						SharedPreferences.Editor branch_position = getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
						branch_position.putString("branch_position","");
						branch_position.commit();
						
						SharedPreferences.Editor branch_name = getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
						branch_name.putString("branch_name","");
						branch_name.commit();
						
						// Every row of tbl_order is deleted. A failure is only printed, and the
						// database is closed in finally either way.
						database = new ClassDatabaseHandler(ActAboutUs.this);
						SQLiteDatabase db = database.getWritableDatabase();
						try {
							db.execSQL("delete from tbl_order");
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							db.close();
						}
						
					// finish removes this screen, so Back from the login screen does not return
					// here.
					Intent intent = new Intent(ActAboutUs.this, ActClientLogin.class);
					startActivity(intent);
					finish();
			                   }
			               })
			               .setNegativeButton("No", null)
			               .show();
				
				}
			});
		}
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("ABOUT US");
		
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		// The cart button in the shared header is hidden on this screen.
		btn_view_cart.setVisibility(View.GONE);
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		iv_call = (ImageView) findViewById(R.id.iv_call);
		// Opens a custom dialog that shows the number from ClassGlobal.phone_call, with a row that
		// dials it and an OK label that closes the dialog.
		iv_call.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				final Dialog dialog = new Dialog(ActAboutUs.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);
				ImageView iv_call = (ImageView)dialog.findViewById(R.id.iv_call);
				TextView tv_ok = (TextView)dialog.findViewById(R.id.tv_ok);
				TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
				TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
				// A null number is shown as blank rather than passed to setText.
				txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
				dialog.show();
				
				tr_call.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// With no number, tapping the row does nothing, so no tel: URI with an
						// empty number is built.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
						// From Android 6.0, CALL_PHONE must be granted at run time. On older
						// versions the install-time grant is enough and the call starts directly.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (ActAboutUs.this.checkSelfPermission(Manifest.permission.CALL_PHONE)
									== PackageManager.PERMISSION_GRANTED) {
								
								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
								startActivity(intent);
							
							} else {
								Log.v("TAG","Permission is revoked");
								// Request code 1 asks for the permission. This class places no
								// call once it is granted, so the user has to tap the row again.
								ActivityCompat.requestPermissions(ActAboutUs.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
							}
						}
						else {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
							startActivity(intent);
						}
					}
				});
				
				tv_ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		// ll_about_us is registered but has no branch here, so tapping it on this screen does
		// nothing.
		if(v.getId() == R.id.ll_home){
			if(search_login.equals("")){
				Intent intent = new Intent(ActAboutUs.this, ActClientLogin.class);
				startActivity(intent);
				finish();
			}
			else if(login_type_1.equals("1")){
				Intent intent = new Intent(ActAboutUs.this, ActCustomerDashboard.class);
				startActivity(intent);
				finish();
			}else if(login_type_1.equals("2")){
				Intent intent = new Intent(ActAboutUs.this, ActCompanyDashboard.class);
				startActivity(intent);
				finish();	
			}else if(login_type_1.equals("3")){
				Intent intent = new Intent(ActAboutUs.this, ActAdminDashboard.class);
				startActivity(intent);
				finish();				
			}else if(login_type_1.equals("4")){
				Intent intent = new Intent(ActAboutUs.this, ActSalesmanMainDashboard.class);
				startActivity(intent);
				finish();				
			}else if(login_type_1.equals("5")){
				Intent intent = new Intent(ActAboutUs.this, ActDelieveryBoyDashboard.class);
				startActivity(intent);
				finish();				
			}
			
		}else if(v.getId() == R.id.ll_contact_us){
			Intent intent = new Intent(ActAboutUs.this, ActContactUs.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed and routed by role instead of simply closing the activity.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			dialogOnBackPress();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode,event);
		}
	}
	
	/**
	 * Same routing as the home button, plus code 6 for the asset dashboard. With an unmatched code
	 * nothing happens, and Back keeps the user here.
	 */
	protected void dialogOnBackPress() {
		if(search_login.equals("")){
			Intent intent = new Intent(ActAboutUs.this, ActClientLogin.class);
			startActivity(intent);
			finish();
		}
		else if(login_type_1.equals("1")){
			Intent intent = new Intent(ActAboutUs.this, ActCustomerDashboard.class);
			startActivity(intent);
			finish();
		}else if(login_type_1.equals("2")){
			Intent intent = new Intent(ActAboutUs.this, ActCompanyDashboard.class);
			startActivity(intent);
			finish();	
		}else if(login_type_1.equals("3")){
			Intent intent = new Intent(ActAboutUs.this, ActAdminDashboard.class);
			startActivity(intent);
			finish();				
		}else if(login_type_1.equals("4")){
			Intent intent = new Intent(ActAboutUs.this, ActSalesmanMainDashboard.class);
			startActivity(intent);
			finish();				
		}else if(login_type_1.equals("5")){
			Intent intent = new Intent(ActAboutUs.this, ActDelieveryBoyDashboard.class);
			startActivity(intent);
			finish();				
		}else if(login_type_1.equals("6")){
			Intent intent = new Intent(ActAboutUs.this, AssetDashboardActivity.class);
			startActivity(intent);
			finish();				
		}
	}
}
