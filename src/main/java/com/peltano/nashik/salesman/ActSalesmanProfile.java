/*
 * Shows the logged-in salesman's name and mobile number from shared preferences, with footer links
 * to contact, about and the main dashboard. All values are read once in onCreate, and nothing is
 * fetched or saved. Every way out, back included, opens another screen and finishes this one.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;

public class ActSalesmanProfile extends Activity {
    /**
     * These are plain TextViews, and both et_name and et_username receive the stored user_name.
     */
    TextView txt_header, et_name, et_mobile_no, et_username;
    String login_type_1, user_name, user_id, user_mobile;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_profile);

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Profile");
        et_name = (TextView) findViewById(R.id.et_name);
        et_mobile_no = (TextView) findViewById(R.id.et_mobile_no);
        et_username = (TextView) findViewById(R.id.et_username);

        // Any key that is not stored reads as an empty string, so its field shows blank instead of
        // failing.
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        login_type_1 = sharedPreferences.getString("login_type_1", "");
        user_id = sharedPreferences.getString("user_id", "");
        user_name = sharedPreferences.getString("user_name", "");
        user_mobile = sharedPreferences.getString("user_mobile", "");

        // The displayed values are set once here and are not refreshed if the preferences change
        // while the screen is open.
        et_name.setText(user_name);
        et_mobile_no.setText(user_mobile);
        et_username.setText(user_name);

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        // Each link opens its screen and finishes this one, so going back from there does not
        // return here.
        ll_contact_us.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ActSalesmanProfile.this, ActContactUs.class);
                startActivity(i);
                finish();
            }
        });
        ll_about_us.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ActSalesmanProfile.this, ActAboutUs.class);
                startActivity(i);
                finish();
            }
        });
        ll_home.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ActSalesmanProfile.this, ActSalesmanMainDashboard.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Replaces the default back behaviour: it opens the main dashboard and finishes, the same as
     * the home link. The other salesman list screens go back to the sub-dashboard instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActSalesmanMainDashboard.class));
        finish();
    }
}
