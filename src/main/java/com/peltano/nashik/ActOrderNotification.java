/*
 * Shows one notification message passed in the launching intent and titles the screen from its
 * "msg_type" extra. The footer's home button and the back key then route by the login type stored
 * in shared preferences. onCreate reads that type before footer() attaches the listeners, because
 * both the home handler and dialogOnBackPress read loginType. The about and contact taps always
 * open their screen and finish this one.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

public class ActOrderNotification extends Activity {

	/**
	 * Read once in onCreate with "" as the default when the preference is unset; only "1" and "4"
	 * lead to a dashboard.
	 */
	String loginType;
	private TextView txt_msg,txt_header;
	private LinearLayout ll_home;
	private LinearLayout ll_about_us;
	private LinearLayout ll_contact_us;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_order_notification);
		
		loginType = getSharedPreferences("preferences", MODE_PRIVATE).getString("login_type_1", "");
		txt_msg = (TextView) findViewById(R.id.txt_msg);
		Intent i = getIntent();
		String msg = i.getStringExtra("msg");
		String msg_type = i.getStringExtra("msg_type");
		txt_header = (TextView) findViewById(R.id.txt_header);
		// The intent must carry a "msg_type" extra, since equals is called on it directly. Both
		// feedback types give the same "Customer Feedback" title, and any unlisted type falls
		// through to "Complaint Notification".
		if(msg_type.equals("order_placed")){
			txt_header.setText("Order Notification");
		} else if(msg_type.equals("customer_feedback")){
			txt_header.setText("Customer Feedback");
		} else if(msg_type.equals("salesman_feedback")){
			txt_header.setText("Customer Feedback");
		} else if(msg_type.equals("salesman_complaint")){
			txt_header.setText("Customer Complaint");
		} else if(msg_type.equals("salesman_order")){
			txt_header.setText("Customer Order");
		} else if(msg_type.equals("bday")){
			txt_header.setText("Birthday Wishes");
		} else{
			txt_header.setText("Complaint Notification");
		}
		txt_msg.setText(msg);
		footer();
	}
	
	/**
	 * Must run after setContentView, since it looks up the footer views in the inflated layout.
	 */
	private void footer() {
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

		ll_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For any other login type the tap does nothing and this screen stays open.
				if (loginType.equals("1")) {
					Intent intent = new Intent(ActOrderNotification.this,
							ActCustomerDashboard.class);
					startActivity(intent);
					finish();
				} else if (loginType.equals("4")) {
					Intent intent = new Intent(ActOrderNotification.this,
							ActSalesmanMainDashboard.class);
					startActivity(intent);
					finish();
				}
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActOrderNotification.this,
						ActAboutUs.class);
				startActivity(intent);
				finish();
			}
		});

		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActOrderNotification.this,
						ActContactUs.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish never runs and
		// dialogOnBackPress alone decides where to go.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * This mirrors the home button, except that types other than "1" and "4" close this screen.
	 */
	protected void dialogOnBackPress() {
		if (loginType.equals("1")) {
			startActivity(new Intent(ActOrderNotification.this,
					ActCustomerDashboard.class));
			finish();
		} else if (loginType.equals("4")) {
			startActivity(new Intent(ActOrderNotification.this,
					ActSalesmanMainDashboard.class));
			finish();
		} else {
			finish();
		}
	}

}
