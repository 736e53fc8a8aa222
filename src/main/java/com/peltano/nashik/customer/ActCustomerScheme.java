/*
 * Scheme menu screen where each table row opens one scheme-related screen, with a footer of
 * contact, about and home links. onCreate sets the header and wires the footer, then init reads
 * login_type_1 from the private "preferences" store. That value hides the bulk scheme row for type
 * "1" and decides where Back leads. The product scheme row and every footer link finish this
 * screen after starting the next one, while the other rows leave it on the back stack.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.peltano.nashik.ActBulkScheme;
import com.peltano.nashik.ActSchemeList;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;

public class ActCustomerScheme extends Activity {
	private TextView txt_header;
	String login_type_1;
	LinearLayout ll_contact_us, ll_about_us, ll_home;
	TableRow tr_gift_scheme, tr_special_scheme, tr_product_scheme,
			tr_bulk_scheme, trWinners, trGiftOffers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xml_customer_scheme);

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Scheme");
		footer();
		init();
	}

	private void init() {
		SharedPreferences sharedpreferences = getSharedPreferences(
				"preferences", Context.MODE_PRIVATE);
		// When nothing is saved the value is an empty string, which shows the bulk row and makes
		// Back just close the screen.
		login_type_1 = sharedpreferences.getString("login_type_1", "");

		tr_gift_scheme = (TableRow) findViewById(R.id.tr_gift_scheme);
		tr_special_scheme = (TableRow) findViewById(R.id.tr_special_scheme);
		tr_product_scheme = (TableRow) findViewById(R.id.tr_product_scheme);
		tr_bulk_scheme = (TableRow) findViewById(R.id.tr_bulk_scheme);
		trWinners = (TableRow) findViewById(R.id.trWinners);
		trGiftOffers = (TableRow) findViewById(R.id.trGiftOffers);

		if (login_type_1.equals("1")) {
			tr_bulk_scheme.setVisibility(View.GONE);
		} else {
			tr_bulk_scheme.setVisibility(View.VISIBLE);
		}
		tr_gift_scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent gift_scheme = new Intent(ActCustomerScheme.this,
						ActCustomerGiftScheme.class);
				startActivity(gift_scheme);
			}
		});

		tr_special_scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent special_scheme = new Intent(ActCustomerScheme.this,
						ActCustomerSpecialScheme.class);
				startActivity(special_scheme);
			}
		});

		tr_product_scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent product_scheme = new Intent(ActCustomerScheme.this,
						ActSchemeList.class);
				startActivity(product_scheme);
				finish();
			}
		});

		tr_bulk_scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentBulk = new Intent(ActCustomerScheme.this,
						ActBulkScheme.class);
				startActivity(intentBulk);
			}
		});

		trWinners.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentGiftWinners = new Intent(ActCustomerScheme.this,
						ActGiftWinners.class);
				startActivity(intentGiftWinners);
			}
		});

		trGiftOffers.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentGiftOffers = new Intent(ActCustomerScheme.this,
						ActGiftOffers.class);
				startActivity(intentGiftOffers);
			}
		});
	}

	/**
	 * Must run after setContentView, because it looks up the footer views in that layout. Home
	 * always opens ActCustomerDashboard, whatever the login type, unlike Back.
	 */
	private void footer() {
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent contact_us = new Intent(ActCustomerScheme.this,
						ActContactUs.class);
				startActivity(contact_us);
				finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent about_us = new Intent(ActCustomerScheme.this,
						ActAboutUs.class);
				startActivity(about_us);
				finish();
			}
		});

		ll_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent home = new Intent(ActCustomerScheme.this,
						ActCustomerDashboard.class);
				startActivity(home);
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so that it goes through dialogOnBackPress instead of the default
		// finish. Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {

		// Types "1" and "4" go to their dashboards. For any other value Back just closes this screen.
		if (login_type_1.equals("1")) {
			Intent mainActivity = new Intent(ActCustomerScheme.this,
					ActCustomerDashboard.class);
			// NEW_TASK with CLEAR_TASK discards the existing task stack, so the dashboard becomes
			// its only screen.
			mainActivity
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(mainActivity);
			finish();
		} else if (login_type_1.equals("4")) {
			Intent mainActivity = new Intent(ActCustomerScheme.this,
					ActSalesmanMainDashboard.class);
			mainActivity
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(mainActivity);
			finish();
		} else {
			finish();
		}

	}

}
