/*
 * Acts as the asset dashboard, sending users to asset screens or to the logout, exit, about and
 * contact actions. The three asset rows go through onClick, which always starts AssetActivity with
 * an "action" extra. The bottom bar and the other rows go through myOnClickListener. Logout, after
 * confirmation, clears both asset tables and every saved preference, then opens the login screen.
 * Home asks before closing the app's activities with finishAffinity.
 */
package com.peltano.nashik.asset;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.databinding.XmlAssetDashboardBinding;
import com.peltano.nashik.roomdb.AssetRepository;
import com.peltano.nashik.utils.ClassConnectionDetector;

public class AssetDashboardActivity extends Activity implements View.OnClickListener {
    /**
     * Sent as the "action" extra; onClick here only produces values 1 to 3, which AssetActivity
     * maps to fragments.
     */
    public static final int ACTION_ASSET_LIST = 1;
    public static final int ACTION_ASSET_AUDIT = 2;
    public static final int ACTION_ASSET_DETAILS = 3;
    public static final int ACTION_REPORT = 4;
    public static final int ACTION_ADD_VISIT = 5;
    public static final int ACTION_VISIT_REPORT = 6;

    XmlAssetDashboardBinding binding;
    private ImageView img_logout;
    private String loginType;
    ClassConnectionDetector cd = new ClassConnectionDetector(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlAssetDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayout ll_contact_us, ll_about_us, ll_home;
        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_home = findViewById(R.id.ll_home);
        // myOnClickListener is a field initialized when the object is built, so it is already
        // non-null here in onCreate.
        findViewById(R.id.ll_contact_us).setOnClickListener(myOnClickListener);
        findViewById(R.id.ll_about_us).setOnClickListener(myOnClickListener);
        findViewById(R.id.ll_home).setOnClickListener(myOnClickListener);
        findViewById(R.id.img_logout).setOnClickListener(myOnClickListener);
        findViewById(R.id.tr_search_medicine).setOnClickListener(myOnClickListener);
        findViewById(R.id.trAssetList).setOnClickListener(this);
        findViewById(R.id.trAssetAudit).setOnClickListener(this);
        findViewById(R.id.trAssetDetails).setOnClickListener(this);
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
        loginType = sharedPreferences.getString("login_type_1", /*if no value */ "");
        img_logout = findViewById(R.id.img_logout);
        findViewById(R.id.tr_search_medicine).setVisibility(View.GONE);
        // A view holds one click listener, so this replaces the myOnClickListener set above, and
        // logout taps show this confirmation.
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With setCancelable(false) the dialog closes only through its buttons; "No" has a
                // null listener, so it only dismisses.
                AlertDialog alertDialog = new AlertDialog.Builder(AssetDashboardActivity.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final AssetRepository assetRepository = new AssetRepository(AssetDashboardActivity.this);
                                // Both asset tables are cleared before the preferences, so the
                                // next login starts with no local asset data.
                                assetRepository.deleteAllAssetsData();
                                assetRepository.deleteAllAssetsDetail();
                                SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                                editor.clear();
                                // commit writes synchronously, so the preferences are already
                                // empty when the login screen starts.
                                editor.commit();
                                Intent intent = new Intent(AssetDashboardActivity.this, ActClientLogin.class);
                                startActivity(intent);
                                finish();
                            }
                        }).setNegativeButton("No", null)
                        .show();
            }
        });
    }

    protected void dialogOnBackPress() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity finishes this activity and the ones below it in the task
                        // that share its affinity.
                        finishAffinity();
                    }
                }).setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onClick(View view) {
        // 0 stays for any view not matched below.
        int action = 0;
        switch (view.getId()) {
            case R.id.trAssetList:
                action = ACTION_ASSET_LIST;
                break;
            case R.id.trAssetAudit:
                action = ACTION_ASSET_AUDIT;
                break;
            case R.id.trAssetDetails:
                action = ACTION_ASSET_DETAILS;
                break;
            default:
                break;
        }
        Intent intent = null;
        // Each branch builds the same AssetActivity intent, so intent is never null and only the
        // extra decides the screen; an action of 0 shows an empty container there.
        if (action == ACTION_ASSET_LIST) {
            intent = new Intent(this, AssetActivity.class);
        } else if (action == ACTION_ASSET_AUDIT) {
            intent = new Intent(this, AssetActivity.class);
        } else {
            intent = new Intent(this, AssetActivity.class);
        }
        // The key "action" must match what AssetActivity reads.
        intent.putExtra("action", action);
        startActivity(intent);
    }

    private final View.OnClickListener myOnClickListener = view -> {
        switch (view.getId()) {
            case R.id.iv_call:
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);
                ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                TextView tv_ok = dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo = dialog.findViewById(R.id.txtMobileNo);
                // A null number shows as empty text.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
                dialog.show();
                tr_call.setOnClickListener(view1 -> {
                    // The row does nothing without a number.
                    if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent cal = new Intent(Intent.ACTION_CALL);
                        cal.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                        startActivity(cal);
                    } else {
                        Log.v("TAG", "Permission is revoked");
                        // Without CALL_PHONE it requests the permission with code 1 and does not
                        // place the call on this tap.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                });
                tv_ok.setOnClickListener(view2 -> dialog.dismiss());
                break;
            case R.id.ll_home:
                // Home asks to exit instead of navigating.
                dialogOnBackPress();
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(AssetDashboardActivity.this, ActAboutUs.class));
                // About and contact finish the dashboard after opening their screen.
                finish();
                break;
            case R.id.ll_contact_us:
                startActivity(new Intent(AssetDashboardActivity.this, ActContactUs.class));
                finish();
                break;
            default:
                break;
        }
    };
}
