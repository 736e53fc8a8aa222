/*
 * Customer dashboard screen that shows a badge count from stored preferences, opens other screens
 * from its rows and footer links, offers a call dialog, and logs the user out through a confirmed
 * server request. The login and user ids are read once in onCreate, and logout_task later posts
 * them unchanged. Both the back key and the home link go to ActCustomerDashboard and finish this
 * screen. A successful logout wipes the shared "preferences" file and the local order table before
 * opening HomeActivity. The request queue is created on the first logout attempt and stopped in
 * onDestroy.
 */
package com.peltano.nashik.customer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActComplainMaster;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.HomeActivity;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintDashboardActivity extends Activity implements View.OnClickListener {
    private TableRow  tr_search_medicine, tr_feedback, tr_complaint;
    private TextView img_count;
    private LinearLayout ll_home, ll_contact_us, ll_about_us;
    private ImageView iv_call, img_logout;
    /**
     * Filled from "preferences" in onCreate; login_id and user_id default to empty strings when
     * absent, and logout_task sends them as they are.
     */
    String redirection, login_id, user_id;
    ClassConnectionDetector connectionDetector;
    /**
     * Created only inside a successful logout response and closed in the same block, so it is null
     * before that.
     */
    private ClassDatabaseHandler databaseHandler;



    /**
     * Stays null until the first logout attempt, so onDestroy has to check for null before
     * stopping it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_dashboard);
        connectionDetector = new ClassConnectionDetector(this);


        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);

        img_count = (TextView) findViewById(R.id.img_count);
        tr_feedback = (TableRow) findViewById(R.id.tr_feedback);
        tr_feedback.setOnClickListener(this);
        tr_complaint = (TableRow) findViewById(R.id.tr_complaint);
        tr_complaint.setOnClickListener(this);

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The badge value is kept as a string, so only the exact text "0" hides it: a stored "3"
        // shows "3", and a stored "00" would be shown as "00".
        final SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String count = prefs.getString("idsc", "0");
        if (count.equals("0")) {
            // INVISIBLE rather than GONE keeps the badge's layout space, so the surrounding views
            // do not shift.
            img_count.setVisibility(View.INVISIBLE);
        } else {
            img_count.setVisibility(View.VISIBLE);
            img_count.setText(count);
        }


        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        // Reads the same "preferences" file again; any value missing here falls back to the
        // defaults below.
        SharedPreferences prefs1 = getSharedPreferences("preferences", MODE_PRIVATE);
        redirection = prefs1.getString("redirection", "business");
        login_id = prefs1.getString("login_id", "");
        user_id = prefs1.getString("user_id", "");

        img_logout = (ImageView) findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by tapping outside it; "No" closes it with no
                // further action.
                new AlertDialog.Builder(ComplaintDashboardActivity.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // When there is no connection only a toast is shown and no request
                                // is queued.
                                if (connectionDetector.isConnectingToInternet()) {
                                    logout_task();
                                } else {
                                    Toast.makeText(ComplaintDashboardActivity.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });

        iv_call = (ImageView) findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and its row listeners capture this dialog
                // instance.
                final Dialog dialog = new Dialog(ComplaintDashboardActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.custom_call_dialog);
                ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
                // A null global number shows an empty field instead of throwing.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
                dialog.show();
                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no number set, the tap does nothing and the dialog stays open.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API 23 and later the call is placed only when CALL_PHONE is
                            // already granted; otherwise this handler requests it with request
                            // code 1 and places no call.
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(intent);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(ComplaintDashboardActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else { //permission is automatically granted on sdk<23 upon installation
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(intent);
                        }
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id. About, contact and medicine search finish this screen, so back
        // does not return here; feedback and complaint keep it on the stack.
        if (view.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (view.getId() == R.id.ll_about_us) {
            Intent in = new Intent(ComplaintDashboardActivity.this, ActAboutUs.class);
            startActivity(in);
            finish();
        } else if (view.getId() == R.id.ll_contact_us) {
            Intent in = new Intent(ComplaintDashboardActivity.this, ActContactUs.class);
            startActivity(in);
            finish();
        } else if (view.getId() == R.id.tr_search_medicine) {
            Intent in = new Intent(ComplaintDashboardActivity.this, ActSearchMedicineNew.class);
            // Set before the activity starts so that the search screen can read it from the shared
            // global.
            ClassGlobal.redirection_medicine_search = 3;
            startActivity(in);
            finish();
        } else if (view.getId() == R.id.tr_feedback) {
            Intent in = new Intent(ComplaintDashboardActivity.this, ActCustomerFeedbackList.class);
            startActivity(in);
        }else if (view.getId() == R.id.tr_complaint) {
            Intent in = new Intent(ComplaintDashboardActivity.this, ActComplainMaster.class);
            startActivity(in);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back press, so the default finish never runs and navigation
        // always goes through dialogOnBackPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows no dialog: it opens ActCustomerDashboard and finishes this screen, and the home link
     * and the back key both use it.
     */
    protected void dialogOnBackPress() {
        Intent in = new Intent(ComplaintDashboardActivity.this, ActCustomerDashboard.class);
        startActivity(in);
        finish();
    }

    /**
     * POSTs login_id and user_id. Only a "success" status clears local state and opens
     * HomeActivity. Any other status, or unparseable JSON, shows a toast and the user stays here.
     */
    private void logout_task() {
        // The progress dialog cannot be cancelled, so it stays up until a success or error
        // callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ClassGlobal.base_url + "logut_from_mobile_app",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissal is skipped once the activity is destroyed, because its window
                        // is no longer there.
                        if (!isDestroyed()) dialog.dismiss();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // getString throws JSONException when "status" is missing, which leads
                            // to the same error toast as a body that is not JSON.
                            String status = jsonObject.getString("status");
                            if (status.equals("success")) {
                                SharedPreferences prefs = getSharedPreferences(
                                        "preferences", MODE_PRIVATE);
                                SharedPreferences.Editor prefsEditor = prefs.edit();
                                // clear() removes every key in "preferences", including the ids
                                // and the badge count; commit writes synchronously before the
                                // screen changes.
                                prefsEditor.clear();
                                prefsEditor.commit();
                                databaseHandler = new ClassDatabaseHandler(ComplaintDashboardActivity.this);
                                SQLiteDatabase db1 = databaseHandler.getWritableDatabase();
                                try {
                                    // If this delete fails the error is only printed and the
                                    // logout still goes on to HomeActivity; the finally block
                                    // closes the database and the handler in both cases.
                                    db1.execSQL("delete from tbl_order");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    db1.close();
                                    databaseHandler.close();
                                }
                                Intent in = new Intent(ComplaintDashboardActivity.this, HomeActivity.class);
                                startActivity(in);
                                // Finishing here stops a back press from returning to the
                                // dashboard after logout.
                                finish();
                            } else {
                                Toast.makeText(ComplaintDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ComplaintDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroyed()) dialog.dismiss();
                Toast.makeText(ComplaintDashboardActivity.this, "Internal Server Error.! Please Try Later",
                        Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<>();
                param.put("login_id", login_id);
                param.put("user_id", user_id);
                return param;
            }
        };
        // One queue serves every request and is stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads, so no further queued requests are processed once
        // the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
