/*
 * Shows the message passed in the "coming_from" extra under a fixed "Message" header. The stored
 * login_type_1 preference decides which dashboard the home link and the back key open: "1"
 * customer, "2" company, "3" admin, "4" salesman. init must run after setContentView because it
 * looks up views.
 */
package com.peltano.nashik.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

public class ActGeneralNotification extends Activity{

	TextView txt_msg;
	/**
	 * Read from the "preferences" file, and empty if no value was ever saved.
	 */
	String login_type_1;
	
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private TextView txt_header;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.xml_general_notification);
		
		init();
	}

	public void init() {
		// Runs before login_type_1 is loaded. This works because the listeners read the field only
		// when clicked.
		footer();
		SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type_1=sharedPreferences.getString("login_type_1", "");
		txt_msg = (TextView) findViewById(R.id.txt_msg);
		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("Message");
		// The text shown comes entirely from the caller's extra; this screen builds no message of
		// its own.
		String coming_from = getIntent().getStringExtra("coming_from");
		txt_msg.setText(coming_from);
	}
	
	private void footer()
	{
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
    	ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
    	ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
    	
    	ll_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike the back key, this chain has no else branch, so with an empty or unknown
				// login type the home link does nothing.
				if(login_type_1.equals("1"))
	        	{
	        		Intent i=new Intent(ActGeneralNotification.this,ActCustomerDashboard.class);
	    			// The customer and salesman dashboards get CLEAR_TOP with SINGLE_TOP, so an
	    			// existing instance in the task is brought forward and the activities above it
	    			// are cleared. The company and admin branches start a fresh instance.
	    			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	        		startActivity(i);
	    			finish();
	        	}
	        	else if(login_type_1.equals("2"))
	        	{
	        		Intent i=new Intent(ActGeneralNotification.this,ActCompanyDashboard.class);
	        		startActivity(i);
	    			finish();
	        	}
	        	else if(login_type_1.equals("3"))
	        	{
	        		Intent i=new Intent(ActGeneralNotification.this,ActAdminDashboard.class);
	        		startActivity(i);
	    			finish();
	        	}
	        	else if(login_type_1.equals("4"))
	        	{
	        		Intent i=new Intent(ActGeneralNotification.this,ActSalesmanMainDashboard.class);
	    			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	        		startActivity(i);
	    			finish();
	        	}
			}
		});
    	
		ll_about_us.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The about and contact links ignore login type and finish this screen.
				Intent i = new Intent(ActGeneralNotification.this,ActAboutUs.class);
				startActivity(i);
				finish();
			}
		});
    	
		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActGeneralNotification.this,ActContactUs.class);
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed; a login type without a dashboard just closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		// Uses the same mapping as the home link, but adds a final branch that closes the screen.
		if (login_type_1.equals("1") == true) {
			Intent i = new Intent(ActGeneralNotification.this, ActCustomerDashboard.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();

		} 
		else if (login_type_1.equals("2") == true) 
		{
			Intent i = new Intent(ActGeneralNotification.this, ActCompanyDashboard.class);
			startActivity(i);
			finish();
		} 
		else if (login_type_1.equals("3") == true) 
		{
			Intent i = new Intent(ActGeneralNotification.this, ActAdminDashboard.class);
			startActivity(i);
			finish();
		} 
		else if (login_type_1.equals("4") == true) 
		{
			
			Intent i = new Intent(ActGeneralNotification.this,ActSalesmanMainDashboard.class);
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		} 
		else 
		{
			finish();
		}
	}

}
