/*
 * Shows the festival dashboard, whose menu rows depend on the stored login type, and routes taps
 * to other screens. onCreate hides every menu row, then shows a set chosen from the "login_type_1"
 * preference; the same value picks the dashboard that Home and the back key return to. Two click
 * handlers split the work: the lambda listener opens fixed screens, the call dialog and the logout
 * confirmation, while onClick turns a row tap into an "action" extra for ActGenericFestival.
 * Logout posts the stored ids to the server and, only on a "success" status, wipes the preferences
 * and the order table before showing the login screen.
 */
package com.peltano.nashik.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.databinding.XmlGenericFestDashboardBinding;
import com.peltano.nashik.festival.ActSalesmanFestPlaceOrder2;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericFestDashboardActivity extends Activity implements View.OnClickListener {
    XmlGenericFestDashboardBinding binding;

    /**
     * Read once in onCreate and reused by dialogOnBackPress, so a change to the preference while
     * this screen is open is not seen here.
     */
    private String loginType;

    /**
     * Codes sent as the "action" extra by onClick; when the tapped view matches none of the cases,
     * 0 is sent instead.
     */
    public static final int ACTION_REG = 1;
    public static final int ACTION_REG_LIST = 2;
    public static final int ACTION_PLACE_ORDER = 3;
    public static final int ACTION_REPORT = 4;
    public static final int ACTION_ADD_VISIT = 5;
    public static final int ACTION_VISIT_REPORT = 6;
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    /**
     * Created by logout_task on first use and stopped in onDestroy.
     */
    private RequestQueue rq_queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlGenericFestDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.ll_contact_us).setOnClickListener(myOnClickListener);
        findViewById(R.id.ll_about_us).setOnClickListener(myOnClickListener);
        findViewById(R.id.ll_home).setOnClickListener(myOnClickListener);
        findViewById(R.id.img_logout).setOnClickListener(myOnClickListener);
        findViewById(R.id.tr_search_medicine).setOnClickListener(myOnClickListener);
        binding.trPlaceOrder.setOnClickListener(myOnClickListener);
        binding.ivCall.setOnClickListener(myOnClickListener);
        binding.trRegistration.setOnClickListener(this);
        binding.trRegMembers.setOnClickListener(this);
        binding.trReports.setOnClickListener(this);
        binding.trAddVisit.setOnClickListener(this);

        // Every row starts hidden, so a login type that matches neither branch below, including
        // the empty default, shows none of these rows.
        binding.trRegistration.setVisibility(View.GONE);
        binding.trRegMembers.setVisibility(View.GONE);
        binding.trAddVisit.setVisibility(View.GONE);
        binding.trPlaceOrder.setVisibility(View.GONE);
        binding.trReports.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
        loginType = sharedPreferences.getString("login_type_1", "");

        // For example, a stored "2" shows Place Order and Reports, while "3" or "4" show
        // Registration, Registered Members, Reports and Add Visit.
        if (loginType.equals(String.valueOf(2))) {
            binding.trPlaceOrder.setVisibility(View.VISIBLE);
            binding.trReports.setVisibility(View.VISIBLE);
        } else if(loginType.equals(String.valueOf(4)) || loginType.equals(String.valueOf(3))) {
            binding.trRegistration.setVisibility(View.VISIBLE);
            binding.trRegMembers.setVisibility(View.VISIBLE);
            binding.trReports.setVisibility(View.VISIBLE);
            binding.trAddVisit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the navigation and dialog views; the festival rows are registered with onClick
     * instead, so each view set up in onCreate goes to exactly one of the two listeners.
     */
    private final View.OnClickListener myOnClickListener = v -> {
        switch (v.getId()) {
            case R.id.trPlaceOrder:
                startActivity(new Intent(GenericFestDashboardActivity.this, ActSalesmanFestPlaceOrder2.class));
                break;
            case R.id.img_logout:
                new AlertDialog.Builder(GenericFestDashboardActivity.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // With no connection the dialog just closes, no message is shown and
                            // the user stays logged in.
                            if (cd.isConnectingToInternet()) {
                                logout_task();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
                break;
            case R.id.ll_home:
                dialogOnBackPress();
                break;
            case R.id.iv_call:
                Dialog dialog = new Dialog(GenericFestDashboardActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);
                ImageView iv_call = dialog.findViewById(R.id.iv_call);
                TextView tv_ok = dialog.findViewById(R.id.tv_ok);

                TableRow tr_call = dialog.findViewById(R.id.tr_call);
                TextView txt_mobile_num = dialog.findViewById(R.id.txtMobileNo);
                // A null number is shown as blank rather than passed to setText.
                txt_mobile_num.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

                dialog.show();

                tr_call.setOnClickListener(v1 -> {
                    // A null or empty number makes the tap do nothing, and the dialog stays open.
                    if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;

                    // Without the permission, only the request is made and the call is not placed
                    // on this tap, so the user must tap again after granting it.
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        Log.v("TAG", "Permission is revoked");
                        ActivityCompat.requestPermissions(GenericFestDashboardActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        Intent in1 = new Intent(Intent.ACTION_CALL);
                        in1.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                        startActivity(in1);
                    }
                });

                tv_ok.setOnClickListener(v12 -> dialog.dismiss());
                break;
            case R.id.ll_contact_us:
                startActivity(new Intent(GenericFestDashboardActivity.this, ActContactUs.class));
                // finish removes the dashboard from the back stack, so leaving the opened screen
                // does not return here.
                finish();
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(GenericFestDashboardActivity.this, ActAboutUs.class));
                finish();
                break;
            case R.id.tr_search_medicine:
                Intent intent = new Intent(GenericFestDashboardActivity.this, ActSearchMedicineNew.class);
                // Set before startActivity so the value is already in place when the search screen
                // starts.
                ClassGlobal.redirection_medicine_search = 2;
                startActivity(intent);
                finish();
                break;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is redirected to the role's dashboard and always reported as handled; when the
        // login type matches no role, nothing opens and this screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();

            return true; // pretend we've processed it
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {

        Intent int_dashboard = null;

        // Maps the login type to its home screen: "2" to company, "4" to salesman and "3" to
        // admin.
        if (loginType.equals(String.valueOf(2))) {
            int_dashboard = new Intent(GenericFestDashboardActivity.this, ActCompanyDashboard.class);
        } else if (loginType.equals(String.valueOf(4))) {
            int_dashboard = new Intent(GenericFestDashboardActivity.this, ActSalesmanMainDashboard.class);
        } else if (loginType.equals(String.valueOf(3))) {
            int_dashboard = new Intent(GenericFestDashboardActivity.this, ActAdminDashboard.class);
        }

        // finish runs only when a dashboard was chosen, so an unknown login type keeps this
        // activity open.
        if (int_dashboard != null) {
            startActivity(int_dashboard);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 if the view id matches no case, and that 0 is still sent in the extra.
        int action = 0;

        switch (v.getId()) {
            case R.id.trRegistration:
                action = ACTION_REG;
                break;
            case R.id.trRegMembers:
                action = ACTION_REG_LIST;
                break;
            case R.id.trReports:
                action = ACTION_REPORT;
                break;
            case R.id.trAddVisit:
                action = ACTION_ADD_VISIT;
                break;
            case R.id.trVisitReports:
                action = ACTION_VISIT_REPORT;
                break;
        }

        // Each tap starts a new ActGenericFestival without finishing this dashboard, so pressing
        // back there returns here.
        Intent intent = new Intent(GenericFestDashboardActivity.this, ActGenericFestival.class);

        intent.putExtra("action", action);

        startActivity(intent);
    }

    private void logout_task() {
        ProgressDialog pd = ClassGlobal.showProgressDialog(GenericFestDashboardActivity.this);
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // Missing ids are sent as empty strings.
        String str_login_id = sharedPreferences.getString("login_id", "");
        String str_user_id = sharedPreferences.getString("user_id", "");
        StringRequest rq = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app", response -> {
            // Dismissal is skipped once the activity is destroyed, but the rest of the handler
            // still runs.
            if (!isDestroyed()) pd.dismiss();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                String str_status = jsonObject.getString("status");
                // Any status other than "success", a missing "status" key or a body that is not
                // JSON leaves the preferences and orders untouched and shows the same error toast.
                if (str_status.equals("success")) {
                    SharedPreferences.Editor sp = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                    sp.clear();
                    // commit writes synchronously, so the cleared preferences are saved before the
                    // login screen opens.
                    sp.commit();

                    ClassDatabaseHandler db = new ClassDatabaseHandler(GenericFestDashboardActivity.this);
                    SQLiteDatabase database = db.getWritableDatabase();

                    // A failure while deleting the order rows is only logged, and logout still
                    // goes on to the login screen.
                    try {
                        database.execSQL("delete from tbl_order");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    db.close();

                    Intent int_main_page = new Intent(GenericFestDashboardActivity.this, ActClientLogin.class);
                    startActivity(int_main_page);
                    finish();
                } else {
                    Toast.makeText(GenericFestDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(GenericFestDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Network or HTTP errors leave the stored session in place, so the user stays logged
            // in.
            if (!isDestroyed()) pd.dismiss();
            Toast.makeText(GenericFestDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("login_id", str_login_id);
                params.put("user_id", str_user_id);
                return params;
            }
        };
        // One request queue is created on the first logout call and reused after that.
        if (rq_queue == null) {
            rq_queue = Volley.newRequestQueue(GenericFestDashboardActivity.this);
        }
        rq_queue.add(rq);
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if logout was attempted; stopping it halts its dispatch threads
        // when the screen is destroyed.
        if (rq_queue != null) {
            rq_queue.stop();
        }
        super.onDestroy();
    }
}
