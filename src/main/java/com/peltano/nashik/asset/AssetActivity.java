/*
 * Hosts one asset screen, chosen by the int "action" extra that AssetDashboardActivity sends, and
 * a bottom bar with home, about and contact links. On first creation getFragment maps actions 1 to
 * 3 to their fragments; any other value gets a plain empty Fragment. Each bottom-bar link opens
 * its screen and finishes this one.
 */
package com.peltano.nashik.asset;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerSubDashboard;
import com.peltano.nashik.databinding.ActivityAssetBinding;

public class AssetActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvHeader;
    ActivityAssetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setTitle("Asset") resolves to the String overload below, not the framework's
        // CharSequence one, so tvHeader has to be found first.
        tvHeader = findViewById(R.id.txt_header);
        setTitle("Asset");
        findViewById(R.id.ll_contact_us).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_home).setOnClickListener(this);
        // Without the extra, no fragment is added and the container stays empty. On re-creation
        // the fragment manager brings back the fragments that were shown.
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra("action")) {
            // A value other than ACTION_ASSET_LIST, ACTION_ASSET_AUDIT or ACTION_ASSET_DETAILS (1
            // to 3) falls to the default case.
            int action = getIntent().getIntExtra("action", 0);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameLayoutContainer, getFragment(action))
                    .commit();
        }
    }

    public void setTitle(String title) {
        tvHeader.setText(title);
    }

    private Fragment getFragment(int action) {
        // This empty Fragment is what gets returned for unmatched actions. For example,
        // ACTION_REPORT (4) shows a blank container.
        Fragment fragment = new Fragment();
        switch (action) {
            case AssetDashboardActivity.ACTION_ASSET_LIST:
                fragment = new AssetFragment();
                break;
            case AssetDashboardActivity.ACTION_ASSET_AUDIT:
                fragment = new AuditAssetFragment();
                break;
            case AssetDashboardActivity.ACTION_ASSET_DETAILS:
                fragment = new AssetInformationFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Taps on any other view leave intent null, and nothing happens.
        Intent intent = null;
        if (view.getId() == R.id.ll_home) {
            intent = new Intent(this, ActCustomerSubDashboard.class);
        } else if (view.getId() == R.id.ll_about_us) {
            intent = new Intent(this, ActAboutUs.class);
        } else if (view.getId() == R.id.ll_contact_us) {
            intent = new Intent(this, ActContactUs.class);
        }
        if (intent != null) {
            startActivity(intent);
            // Finishing keeps this screen off the back stack behind the page just opened.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause sets this activity to follow the sensor in all four orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
