/*
 * Hosts one festival fragment, chosen by the integer "action" extra against the action codes in
 * GenericFestDashboardActivity. onCreate inflates the view binding and, when the extra is present,
 * replaces flContainer with the matching fragment; without it the container stays empty. The
 * header title goes to a custom TextView, so tvHeader is assigned before the first setTitle call.
 * Footer links open other screens and finish this one.
 */
package com.peltano.nashik.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peltano.nashik.R;
import com.peltano.nashik.customer.ActCustomerSubDashboard;
import com.peltano.nashik.databinding.ActGenericFestivalBinding;
import com.peltano.nashik.festival.FragmentFestAddVisit;
import com.peltano.nashik.festival.FragmentFestVisitSummary;
import com.peltano.nashik.festival.FragmentMenuOption;
import com.peltano.nashik.salesman.FragmentFestRegList;
import com.peltano.nashik.salesman.FragmentFestRegistration;

public class ActGenericFestival extends AppCompatActivity implements View.OnClickListener {
    ActGenericFestivalBinding binding;
    TextView tvHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActGenericFestivalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvHeader = findViewById(R.id.txt_header);
        setTitle(getString(R.string.title_generic_mohotsav));

        findViewById(R.id.ll_contact_us).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_home).setOnClickListener(this);
        if (getIntent() != null && getIntent().hasExtra("action")) {
            // The 0 default applies only when the extra exists but holds no int.
            int actionId = getIntent().getIntExtra("action", 0);
            // onCreate runs again on recreation with the same intent, so a new fragment replaces
            // any restored one.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flContainer, getFragment(actionId))
                    .commit();
        }
    }

    private Fragment getFragment(int actionId) {
        // An action id that matches no case returns this blank Fragment, which leaves the
        // container empty.
        Fragment fragment = new Fragment();
        switch (actionId) {
            case GenericFestDashboardActivity.ACTION_REG:
                // registration
                fragment = new FragmentFestRegistration();
                break;
            case GenericFestDashboardActivity.ACTION_REG_LIST:
                // registration list
                fragment = new FragmentFestRegList();
                break;
            case GenericFestDashboardActivity.ACTION_REPORT:
                // menu option
                fragment = new FragmentMenuOption();
                break;
            case GenericFestDashboardActivity.ACTION_ADD_VISIT:
                // add visit
                fragment = new FragmentFestAddVisit();
                break;
            case GenericFestDashboardActivity.ACTION_VISIT_REPORT:
                // visit summary
                fragment = new FragmentFestVisitSummary();
                break;
        }
        return fragment;
    }

    /**
     * Taking a String makes this a new overload, not an override of
     * Activity.setTitle(CharSequence). Only calls with a String argument reach it, and it needs
     * tvHeader to be set already.
     */
    public void setTitle(String title) {
        tvHeader.setText(title);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        if (view.getId() == R.id.ll_home) {
            // Home always opens the customer sub-dashboard, whatever the stored login type.
            intent = new Intent(this, ActCustomerSubDashboard.class);
        } else if (view.getId() == R.id.ll_about_us) {
            intent = new Intent(this, ActAboutUs.class);
        } else if (view.getId() == R.id.ll_contact_us) {
            intent = new Intent(this, ActContactUs.class);
        }
        // The intent stays null for any other view id, so nothing is started or finished.
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }
}
