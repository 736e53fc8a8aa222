/*
 * Routes the delivery boy's taps: the menu row and footer links open other screens and finish this
 * one, the call icon opens a helpline dialog, and home, back and logout go through confirmation
 * dialogs. user_id and login_id are read from the "preferences" store in onCreate and sent with
 * the logout POST. Logout is a Volley request whose success handler clears preferences and the
 * tbl_order table before opening the login screen. The request queue is created on first use and
 * stopped in onDestroy.
 */
package com.peltano.nashik;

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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.databinding.XmlDelieveryBoyDashboardBinding;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home of the delivery boy (login type "5"). Its one menu row opens the delivery list; the header
 * has the helpline call and logout, the footer home, about us and contact us.
 */
public class ActDelieveryBoyDashboard extends Activity implements View.OnClickListener {

    /**
     * Only the menu row and call icon are reached through the binding; footer and logout views are
     * found by id.
     */
    XmlDelieveryBoyDashboardBinding binding;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private ImageView img_logout;
    /**
     * Read once in onCreate, empty strings when not stored, and sent as they are with logout.
     */
    private String user_id, login_id;
    /**
     * Created with this activity as soon as the instance exists, before onCreate runs; it is only
     * queried when logging out.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    /**
     * Created only on the logout success path.
     */
    private ClassDatabaseHandler databaseHandler;
    /**
     * Created lazily by logout_task and reused for later logouts.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView takes the binding's root, so the findViewById calls below search the same
        // inflated tree.
        binding = XmlDelieveryBoyDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        user_id = pref.getString("user_id", "");
        login_id = pref.getString("login_id", "");

        // Both views share the activity's onClick, which tells them apart by id.
        binding.trOrderList.setOnClickListener(this);
        binding.ivCall.setOnClickListener(this);

        // Footer views come from the included layout and are reached by id rather than through the
        // binding.
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        img_logout = (ImageView) findViewById(R.id.img_logout);
        // Logout has its own listener: a Yes/No confirmation that back or an outside tap cannot
        // dismiss.
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ActDelieveryBoyDashboard.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Local data is cleared only after the server confirms, so
                                // nothing is cleared while offline.
                                if (cd.isConnectingToInternet()) {
                                    logout_task();
                                } else {
                                    Toast.makeText(ActDelieveryBoyDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Screens opened here call finish, so this dashboard is not kept on the back stack under
        // them.
        if (v.getId() == R.id.tr_order_list) {
            Intent intent = new Intent(ActDelieveryBoyDashboard.this, ActDeliveryBoyOrderlist.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.iv_call) {
            showCallDialog();
        } else if (v.getId() == R.id.ll_home) {
            // Home on the home screen itself offers to exit instead of opening a screen.
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(ActDelieveryBoyDashboard.this, ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(ActDelieveryBoyDashboard.this, ActContactUs.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the helpline number from ClassGlobal.phone_call; tapping it dials when CALL_PHONE is
     * granted, otherwise it asks for the permission and places no call.
     */
    private void showCallDialog() {
        // A plain Dialog without a title bar, showing the custom_call_dialog layout.
        final Dialog dialog = new Dialog(ActDelieveryBoyDashboard.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_call_dialog);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
        TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
        // A null helpline shows as an empty number.
        txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
        dialog.show();
        tr_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number, tapping the row does nothing.
                if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                // Below Android 6.0 CALL_PHONE is granted at install, so only newer versions check
                // at run time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Log.v("TAG", "Permission is revoked");
                    // Request code 1; this tap places no call, so the user taps again after
                    // granting.
                    ActivityCompat.requestPermissions(ActDelieveryBoyDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // ACTION_CALL dials at once, without the dialer confirmation that ACTION_DIAL
                    // would show.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                    // The dialog stays open after the call starts; only OK dismisses it.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so the system does not finish the activity; the exit
        // confirmation runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        new AlertDialog.Builder(ActDelieveryBoyDashboard.this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity.
                        finishAffinity();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Logs out on the server first. On "success" every preference and the tbl_order rows are
     * removed and the login screen opens; any other reply keeps the session.
     */
    private void logout_task() {
        // Not cancelable, so it stays until a response or error callback dismisses it.
        final ProgressDialog pd = new ProgressDialog(ActDelieveryBoyDashboard.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("wait while loading..!!");
        pd.setCancelable(false);
        pd.show();

        // The endpoint name is appended to ClassGlobal.base_url as written; parameters come from
        // getParams below.
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // isDestroyed guards the dismiss, since the dialog's window goes away with a
                // destroyed activity.
                if (!isDestroyed()) pd.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply that is not JSON or lacks status ends in the JSONException branch
                    // with the same error toast.
                    if (json.getString("status").equals("success")) {
                        SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                        // clear removes every key, user_id and login_id included; commit writes
                        // synchronously before the screen changes.
                        editor.clear();
                        editor.commit();
                        databaseHandler = new ClassDatabaseHandler(ActDelieveryBoyDashboard.this);
                        SQLiteDatabase db = databaseHandler.getWritableDatabase();
                        try {
                            // A failed delete is only printed, and the logout still goes on to the
                            // login screen.
                            db.execSQL("delete from tbl_order");
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Database and helper are closed in finally whether or not the delete
                            // succeeded.
                            db.close();
                            databaseHandler.close();
                        }
                        Intent intent = new Intent(ActDelieveryBoyDashboard.this, ActClientLogin.class);
                        startActivity(intent);
                        // Finishing keeps back from returning to the logged-out dashboard.
                        finish();
                    } else {
                        Toast.makeText(ActDelieveryBoyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ActDelieveryBoyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroyed()) pd.dismiss();
                // Network errors and error replies land here; session and local data stay
                // unchanged.
                Toast.makeText(ActDelieveryBoyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Sent as form fields, e.g. login_id=L and user_id=U as read from preferences in
                // onCreate.
                params.put("login_id", login_id);
                params.put("user_id", user_id);
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stops the queue's dispatcher threads together with the activity.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
