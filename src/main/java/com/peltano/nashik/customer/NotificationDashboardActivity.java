/*
 * Customer dashboard for notifications, with rows that open medicine search, customer messages and
 * the notification list, and footer links to home, about and contact screens. The unread badge
 * shows the count saved in preferences under "ids". The home link and the back key both return to
 * ActCustomerDashboard and close this screen. Logout asks for confirmation, posts the stored login
 * and user ids to the server and, on success, wipes local preferences and saved orders before
 * opening HomeActivity. A call dialog dials the number held in ClassGlobal.phone_call.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActNotificationList;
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

public class NotificationDashboardActivity extends Activity implements View.OnClickListener {
    private TableRow tr_search_medicine, tr_message, tr_customer_notification_list;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private TextView img_count_message;

    /**
     * Read once in onCreate; login_id and user_id are the values sent by logout_task.
     */
    String redirection, login_id, user_id;
    private ImageView img_logout, iv_call;

    ClassConnectionDetector cd;

    private ClassDatabaseHandler databaseHandler;

    /**
     * Created on the first logout request and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_dashboard);

        cd = new ClassConnectionDetector(NotificationDashboardActivity.this);
        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);


        img_count_message = (TextView) findViewById(R.id.img_count_message);
        tr_message = (TableRow) findViewById(R.id.tr_message);
        tr_message.setOnClickListener(this);


        tr_customer_notification_list = (TableRow) findViewById(R.id.tr_customer_notification_list);
        tr_customer_notification_list.setOnClickListener(this);


        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        String count = preferences.getString("ids", "0");
        // The default "0" hides the badge; any other stored string, even one that is not a number,
        // is shown as is.
        if (count.equals("0")) {
            img_count_message.setVisibility(View.INVISIBLE);
        } else {
            img_count_message.setVisibility(View.VISIBLE);
            img_count_message.setText(count);
        }


        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        redirection = pref.getString("redirection", "business");
        login_id = pref.getString("login_id", "");
        user_id = pref.getString("user_id", "");
        img_logout = (ImageView) findViewById(R.id.img_logout);


        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout is confirmed first; with no connection only a toast appears and no
                // request is sent.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NotificationDashboardActivity.this);
                alertDialog.setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (cd.isConnectingToInternet()) {
                                    logout_task();
                                } else {
                                    Toast.makeText(NotificationDashboardActivity.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("No", null);

                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        });


        iv_call = (ImageView) findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(NotificationDashboardActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);

                ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
                // An empty label is shown when no number is held, and the call row then does
                // nothing.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;


                        // From Android 6 the call permission is checked at run time; when it is
                        // missing, the permission is requested with code 1 and no call is placed
                        // on this tap, so the user taps again after granting it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent in = new Intent(Intent.ACTION_CALL);
                                in.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(in);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(NotificationDashboardActivity.this, new String[]{Manifest.permission
                                        .CALL_PHONE}, 1);
                            }

                        } else {
                            Intent in = new Intent(Intent.ACTION_CALL);
                            in.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(in);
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
    public void onClick(View v) {

        // Home, about, contact and search finish this screen after starting the next one, while
        // messages and the notification list leave it on the stack to come back to.
        if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(this, ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(this, ActContactUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_search_medicine) {
            Intent intent = new Intent(this, ActSearchMedicineNew.class);
            // Set before starting the search screen, which reads this shared global.
            ClassGlobal.redirection_medicine_search = 3;
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_message) {
            Intent intent = new Intent(this, ActCustomerMessage.class);
            startActivity(intent);

        } else if (v.getId() == R.id.tr_customer_notification_list) {
            Intent intent = new Intent(this, ActNotificationList.class);
            startActivity(intent);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to the customer dashboard instead of the previous
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent in = new Intent(this, ActCustomerDashboard.class);
        startActivity(in);
        finish();
    }


    private void logout_task() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("wait while loading..!!");
        // The dialog cannot be cancelled, so the user waits until the server answers or the
        // request fails.
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The dialog is only dismissed while the activity is not destroyed, since
                // dismissing it after the window is gone is not allowed.
                if (!isDestroyed()) progressDialog.dismiss();

                JSONObject object = null;
                try {
                    object = new JSONObject(s);
                    // Only status "success" ends the session. Any other status shows an error and
                    // leaves the user logged in. Malformed JSON shows the same error.
                    if (object.getString("status").equals("success")) {

                        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Clearing the whole preference file also removes the login type, user id
                        // and badge count; commit writes it at once, before HomeActivity opens.
                        editor.clear();
                        editor.commit();

                        databaseHandler = new ClassDatabaseHandler(NotificationDashboardActivity.this);
                        SQLiteDatabase db1 = databaseHandler.getWritableDatabase();

                        try {
                            // Removes every saved order row; a failure is logged and logout still
                            // goes on, and the finally block always closes the database and its
                            // helper.
                            db1.execSQL("delete from tbl_order");

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            db1.close();
                            databaseHandler.close();
                        }
                        Intent intent = new Intent(NotificationDashboardActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();

                    } else {

                        Toast.makeText(NotificationDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(NotificationDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (!isDestroyed()) progressDialog.dismiss();
                Toast.makeText(NotificationDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("login_id", login_id);
                map.put("user_id", user_id);
                return map;
            }
        };
        // One queue serves every request and is stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(NotificationDashboardActivity.this);
        }
        requestQueue.add(request);

    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so a logout request still running may
            // deliver no callback after this activity is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
