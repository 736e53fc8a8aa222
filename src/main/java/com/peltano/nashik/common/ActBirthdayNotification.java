/*
 * Shows a birthday message passed in the "bday" intent extra under a fixed header. The footer
 * buttons open the customer dashboard, About Us or Contact Us, and this activity finishes each
 * time. Back always goes to the customer dashboard, whatever role is logged in.
 */
package com.peltano.nashik.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltano.nashik.R;
import com.peltano.nashik.customer.ActCustomerDashboard;

public class ActBirthdayNotification extends Activity implements  View.OnClickListener{
	
	private TextView  txt_header,txt_bday;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private String bday;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_birthday_notification);
		
		Intent intent = getIntent();
		// A missing extra yields null, which the TextView below shows as empty text.
		bday = intent.getStringExtra("bday");
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Birthday Wishes");
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		txt_bday = (TextView) findViewById(R.id.txt_bday);
		txt_bday.setText(bday);
		
	}
	

	@Override
	public void onClick(View v) {
		// Home ignores the login type and always opens the customer dashboard.
		if(v.getId() == R.id.ll_home){	
				Intent intent = new Intent(ActBirthdayNotification.this, ActCustomerDashboard.class);
				startActivity(intent);
				finish();
		}
		else if(v.getId() == R.id.ll_about_us){	
			Intent intent = new Intent(ActBirthdayNotification.this, ActAboutUs.class);
			startActivity(intent);
			finish();
	}else if(v.getId() == R.id.ll_contact_us){
		Intent intent = new Intent(ActBirthdayNotification.this, ActContactUs.class);
		startActivity(intent);
		finish();
	}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			dialogOnBackPress();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode,event);
		}
	}
	
	protected void dialogOnBackPress() {
		Intent intent = new Intent(ActBirthdayNotification.this, ActCustomerDashboard.class);
		// NEW_TASK with CLEAR_TASK empties the task first, so the dashboard becomes its only
		// activity and Back from it does not return to earlier screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

}
