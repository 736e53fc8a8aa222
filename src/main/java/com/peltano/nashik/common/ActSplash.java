/*
 * Shows the splash layout for one second, then opens the dashboard for the stored login_type_1
 * preference. Any other value, including the empty default, opens the login screen. Each branch
 * finishes the splash so back does not return to it, and onDestroy drops the pending callback so
 * leaving early starts nothing later.
 */
package com.peltano.nashik.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.peltano.nashik.ActDelieveryBoyDashboard;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.asset.AssetDashboardActivity;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

public class ActSplash extends Activity {

	/**
	 * Delay in milliseconds before the routing runs.
	 */
	private static int SPLASH_TIME_OUT = 1000;
	private String login_type_1;
	/**
	 * Created while the activity is being built on the main thread, so the callback runs on the
	 * main thread.
	 */
	private final Handler splashHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_splash);
		splashHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				getSharedPreferences("preferences", MODE_PRIVATE).getString("d_vijay_login","");
				SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
				login_type_1 = sharedPreferences.getString("login_type_1", "");
				// The "" default keeps the value non-null when the key is missing, because
				// switching on a null String would throw.
				switch (login_type_1) {
					case "1":
						Intent i1 = new Intent(ActSplash.this, ActCustomerDashboard.class);
						startActivity(i1);
						finish();
						break;
					case "2":
						Intent i2 = new Intent(ActSplash.this, ActCompanyDashboard.class);
						startActivity(i2);
						finish();
						break;
					case "3":
						Intent i3 = new Intent(ActSplash.this, ActAdminDashboard.class);
						startActivity(i3);
						finish();
						break;
					// "6" opens the asset dashboard and "5" the delivery dashboard. These codes
					// have no branch in the notification screen's home or back handling.
					case "6":
						Intent i = new Intent(ActSplash.this, AssetDashboardActivity.class);
						startActivity(i);
						finish();
						break;
					case "4":
						Intent i4 = new Intent(ActSplash.this, ActSalesmanMainDashboard.class);
						startActivity(i4);
						finish();
						break;
					case "5":
						Intent intent = new Intent(ActSplash.this, ActDelieveryBoyDashboard.class);
						startActivity(intent);
						finish();
						break;
					default:
						Intent i5 = new Intent(ActSplash.this, ActClientLogin.class);
						startActivity(i5);
						finish();
						break;
				}
			}
		}, SPLASH_TIME_OUT);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback and message on this handler, including the
		// delayed routing.
		splashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
