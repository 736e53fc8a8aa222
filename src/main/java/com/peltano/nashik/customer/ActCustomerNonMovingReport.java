/*
 * Hosts the non-moving items report. It sets a header worded by login type, sends the three footer
 * buttons to this activity's onClick, and places NonMovingItemsSummaryFragment in flContainer.
 * Back pops the fragment back stack first and finishes the activity only when the stack is empty,
 * so fragments pushed onto it are left one at a time.
 */
package com.peltano.nashik.customer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;

public class ActCustomerNonMovingReport extends AppCompatActivity implements View.OnClickListener {

    private SharedPreferences preferences;
    private String login_type_1;
    private String salesman_id;
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    private FrameLayout flContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_customer_non_moving_report);

        TextView txt_header = (TextView) findViewById(R.id.txt_header);

        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = preferences.getString("login_type_1", "");

        // Login type "1" gets the personal heading; every other value, including the empty
        // default, gets the general one.
        if (login_type_1.equals("1")) {
            txt_header.setText("My Non-Moving Items Report");
        } else {
            txt_header.setText("Non-Moving Items Report");
        }

        LinearLayout ll_contact_us, ll_about_us, ll_home;
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        flContainer = (FrameLayout) findViewById(R.id.flContainer);
        // Uses replace without addToBackStack, so the summary is the base fragment and back does
        // not pop it.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer,
                new NonMovingItemsSummaryFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        // Each press removes one back stack entry; only with zero entries does back close the
        // report.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_home) {
            Intent i = new Intent(ActCustomerNonMovingReport.this, ActCustomerSubDashboard.class);
            startActivity(i);
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent i = new Intent(ActCustomerNonMovingReport.this, ActAboutUs.class);
            startActivity(i);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent i = new Intent(ActCustomerNonMovingReport.this, ActContactUs.class);
            startActivity(i);
            finish();
        }
    }


}
