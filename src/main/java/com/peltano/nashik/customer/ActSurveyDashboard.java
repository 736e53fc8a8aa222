/*
 * Shows the survey dashboard, with rows to search medicines, submit a survey or view surveys,
 * footer links to home, about and contact, and buttons to log out or call. onCreate reads the
 * survey keys and the login ids from the "preferences" store, and the click handlers act on those
 * values later. Logout sends the ids to the server with Volley. On success it clears the stored
 * preferences and the tbl_order rows, then opens HomeActivity. Back and home both lead to the
 * customer dashboard, and the lazily made request queue is stopped in onDestroy.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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

public class ActSurveyDashboard extends Activity implements View.OnClickListener {
    private TableRow tr_search_medicine;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    String user_id, login_id;
    private ImageView img_logout, iv_call;
    ClassConnectionDetector connectionDetector;
    private ClassDatabaseHandler databaseHandler;
    String surveyName = "";
    private TableRow trSubmitSurvey, trViewSurvey;
    String redirection;
    String newSurvey = "";

    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_survey_dashboard);
        connectionDetector = new ClassConnectionDetector(ActSurveyDashboard.this);
        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);

        trSubmitSurvey = (TableRow) findViewById(R.id.trSubmitSurvey);
        trSubmitSurvey.setOnClickListener(this);

        trViewSurvey = (TableRow) findViewById(R.id.trViewSurvey);
        trViewSurvey.setOnClickListener(this);

        SharedPreferences preferences;
        preferences = ActSurveyDashboard.this.getSharedPreferences("preferences", MODE_PRIVATE);
        // Both keys default to "", so when neither has been stored the two values match
        // case-insensitively and the submit row shows the "already submitted" toast instead of
        // opening the survey.
        surveyName = preferences.getString("SURVEY_NAME", "");
        newSurvey = preferences.getString("NEW_SURVEY", "");


        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        SharedPreferences preferences1 = this.getSharedPreferences("preferences", MODE_PRIVATE);
        redirection = preferences1.getString("redirection", "business");
        login_id = preferences1.getString("login_id", "");
        // These ids are read once here and later sent as the logout form fields; a missing key is
        // sent as "".
        user_id = preferences1.getString("user_id", "");

        /*Check for Logout Task*/
        img_logout = (ImageView) findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by tapping outside, so the user must pick Yes or
                // No; logout runs only on Yes and only while a connection is reported.
                new AlertDialog.Builder(ActSurveyDashboard.this).setMessage("Are you sure you want to Logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (connectionDetector.isConnectingToInternet()) {
                            logout_task();
                        } else
                            Toast.makeText(ActSurveyDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("No", null).show();
            }
        });
        iv_call = (ImageView) findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap of the call icon, and its OK row only
                // dismisses it.
                final Dialog dialog = new Dialog(ActSurveyDashboard.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);
                ImageView iv_call1;
                TextView tv_ok, txtMobileNo;
                TableRow tr_call;
                iv_call1 = (ImageView) dialog.findViewById(R.id.iv_call);
                tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);

                // The number comes from the shared global, and a null shows as an empty label.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no number set, a tap on the call row does nothing.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                        // Before Android M the CALL_PHONE permission is granted at install, so the
                        // call starts directly. From M onward it is checked at run time. If it is
                        // missing, this tap only requests it with request code 1 and places no
                        // call.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                            callIntent1.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(callIntent1);
                        } else {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(callIntent);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(ActSurveyDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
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
        // Dispatches on the clicked view id. About, contact and medicine search finish this
        // screen, so Back from them does not return here. Submit and view do not finish it, so
        // Back comes back to this dashboard.
        if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(this, ActContactUs.class));
            finish();
        } else if (v.getId() == R.id.tr_search_medicine) {
            Intent i_1 = new Intent(this, ActSearchMedicineNew.class);
            // The shared global is set before the activity starts, so ActSearchMedicineNew can see
            // the value 3 when it opens.
            ClassGlobal.redirection_medicine_search = 3;
            startActivity(i_1);
            finish();
        } else if (v.getId() == R.id.trSubmitSurvey) {
            // The stored survey name is compared with the NEW_SURVEY value, ignoring case, to
            // block a repeat submission.
            if (surveyName.equalsIgnoreCase(newSurvey)) {
                Toast.makeText(this, "You already submitted this survey", Toast.LENGTH_SHORT).show();
            } else {
                Intent i_1 = new Intent(this, SurveyActivity.class);
                startActivity(i_1);
            }

        } else if (v.getId() == R.id.trViewSurvey) {
            Intent i_1 = new Intent(this, SurveyListActivity.class);
            startActivity(i_1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, which stops the default finish. The customer
        // dashboard is started in its place.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*Back returns to the customer dashboard*/
    protected void dialogOnBackPress() {
        // Starts the customer dashboard and finishes this activity, so the dashboard replaces this
        // screen on the back stack and no dialog is shown.
        startActivity(new Intent(this, ActCustomerDashboard.class));
        finish();

    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts login_id and user_id as form
     * fields to base_url plus the logout endpoint. The listeners dismiss the dialog and either
     * clear the local session or show an error toast.
     */
    private void logout_task() {
        final ProgressDialog dialog = new ProgressDialog(ActSurveyDashboard.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        String url = ClassGlobal.base_url + "logut_from_mobile_app";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // isDestroyed guards against dismissing a dialog whose activity window is already
                // gone when the reply arrives late.
                if (!isDestroyed()) dialog.dismiss();
                try {
                    JSONObject objJaysonRootObject = new JSONObject(response);
                    String status = objJaysonRootObject.getString("status");
                    // Local state is wiped only on "success". Any other status keeps the user
                    // logged in. A response without "status" throws JSONException, which shows
                    // the same error toast.
                    if (status.equals("success")) {
                        SharedPreferences preferences;
                        SharedPreferences.Editor editor;
                        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
                        editor = preferences.edit();
                        // clear removes every key in this store, including the login ids and
                        // survey keys. commit writes synchronously, so the session is gone before
                        // HomeActivity starts.
                        editor.clear();
                        editor.commit();

                        //delete order database table when customer log out
                        databaseHandler = new ClassDatabaseHandler(ActSurveyDashboard.this);
                        SQLiteDatabase db = databaseHandler.getWritableDatabase();
                        try {
                            // Only the rows of tbl_order are removed, not the table. A failing
                            // delete is printed and skipped, and the finally block still closes
                            // the database and the handler.
                            db.execSQL("delete from tbl_order");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            db.close();
                            databaseHandler.close();
                        }
                        Intent intent = new Intent(ActSurveyDashboard.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(ActSurveyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ActSurveyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroyed()) dialog.dismiss();
                Toast.makeText(ActSurveyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the request body, so it sends the id values
                // read in onCreate.
                Map<String, String> map = new HashMap<>();
                map.put("login_id", login_id);
                map.put("user_id", user_id);
                return map;
            }
        };
        // One queue serves every request and is stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);

    }

    @Override
    protected void onDestroy() {
        // The queue exists only if logout was attempted. Stopping it halts its dispatchers, so
        // queued requests are not handled after the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
