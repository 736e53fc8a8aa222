/*
 * Admin hub for the patient screens. onCreate wires each table row and bottom-bar item to onClick,
 * which starts the matching activity. The three patient-list rows all open PatientListActivity and
 * differ only in the "flag" extra. The logout icon asks for confirmation and then, when online,
 * runs logout_task. That is a Volley POST whose success clears preferences and the tbl_order table
 * and returns to ActClientLogin. The call icon opens a dialog that dials ClassGlobal.phone_call
 * after a runtime permission check, and both the back key and the home item go to
 * ActAdminDashboard.
 */
package com.peltano.nashik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientDashboardActivity extends Activity implements View.OnClickListener {

    private TableRow tr_search_medicine;
    private LinearLayout ll_home;
    private LinearLayout ll_contact_us;
    private LinearLayout ll_about_us;
    /**
     * Read with a default of "business" when the key is missing.
     */
    String redirection;
    /**
     * Read from preferences in onCreate with "" defaults, and posted by logout_task as form
     * fields.
     */
    String login_id;
    String user_id;
    private ImageView img_logout, iv_call;
    ClassConnectionDetector connectionDetector;
    /**
     * Created only inside a successful logout.
     */
    private ClassDatabaseHandler databaseHandler;

    private TableRow trViewPatient;
    private TableRow trClosedPatient;
    private TableRow trAddPatient;
    private TableRow trSchedule;
    private TableRow trNewPatient;
    private TableRow trExpiredPatient;
    private TableRow trCallReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_patient_dashboard);

        connectionDetector = new ClassConnectionDetector(this);

        tr_search_medicine = findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);

        trAddPatient = findViewById(R.id.trAddPatient);
        trAddPatient.setOnClickListener(this);
        // Hidden from the start, so its onClick branch cannot be reached by tapping while it stays
        // GONE.
        trAddPatient.setVisibility(View.GONE);

        trClosedPatient = findViewById(R.id.trClosedPatient);
        trClosedPatient.setOnClickListener(this);

        trExpiredPatient = findViewById(R.id.trExpiredPatient);
        trExpiredPatient.setOnClickListener(this);

        trViewPatient = findViewById(R.id.trViewPatient);
        trViewPatient.setOnClickListener(this);

        trViewPatient = findViewById(R.id.trViewPatient);
        trViewPatient.setOnClickListener(this);

        trSchedule = findViewById(R.id.trSchedule);
        trSchedule.setOnClickListener(this);

        trNewPatient = findViewById(R.id.trNewPatient);
        trNewPatient.setOnClickListener(this);

        trCallReport = findViewById(R.id.trCallReport);
        trCallReport.setOnClickListener(this);

        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_home = findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        redirection = sharedPreferences.getString("redirection", "business");

        login_id = sharedPreferences.getString("login_id", "");
        user_id = sharedPreferences.getString("user_id", "");

        img_logout = (ImageView) findViewById(R.id.img_logout);

        img_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertbox = new AlertDialog.Builder(PatientDashboardActivity.this);

                // set the message to display
                alertbox.setMessage("Are you sure you want to Logout?");
                // Not cancelable, so a back press or an outside tap cannot close it; only the two
                // buttons do.
                alertbox.setCancelable(false);
                // set a positive/yes button and create a listener
                alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Checked on "Yes" rather than before the dialog opens, so the offline
                        // toast appears after the user confirms.
                        if (connectionDetector.isConnectingToInternet()) {

                            logout_task();

                        } else {
                            Toast.makeText(PatientDashboardActivity.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // set a negative/no button
                alertbox.setNegativeButton("No", null);
                alertbox.show();

            }

        });


        iv_call = (ImageView) findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap of the icon.
                final Dialog dialog = new Dialog(PatientDashboardActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);

                ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
                // Shows an empty number when ClassGlobal.phone_call is null.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");


                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a number the tap does nothing, and the dialog stays open.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;

                        // From API 23, CALL_PHONE is a runtime permission, so it is checked on
                        // each tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(callIntent);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                // This branch only requests the permission, with request code 1.
                                // No call is placed until a later tap finds it granted.
                                ActivityCompat.requestPermissions(PatientDashboardActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else { //permission is automatically granted on sdk<23 upon installation
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(callIntent);
                        }

                    }
                });

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


            }
        });

    }

    @Override
    public void onClick(View v) {
        // Branches are matched by view id. About, contact and medicine search finish this
        // activity, while the patient screens leave it on the back stack so that back returns
        // here.
        if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent_to_about_us = new Intent(PatientDashboardActivity.this, ActAboutUs.class);
            startActivity(intent_to_about_us);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent_contact = new Intent(PatientDashboardActivity.this, ActContactUs.class);
            startActivity(intent_contact);
            finish();
        } else if (v.getId() == R.id.tr_search_medicine) {
            Intent intent_to_search_medicine = new Intent(PatientDashboardActivity.this, ActSearchMedicineNew.class);
            // Stored on the static ClassGlobal field rather than as an intent extra.
            ClassGlobal.redirection_medicine_search = 3;
            startActivity(intent_to_search_medicine);
            finish();
        } else if (v.getId() == R.id.trAddPatient) {
            Intent intent = new Intent(PatientDashboardActivity.this, AddPatientActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.trViewPatient) {
            Intent intent = new Intent(PatientDashboardActivity.this, PatientListActivity.class);
            // PatientListActivity receives "all", "closed" or "expired" through this extra, one
            // value per row.
            intent.putExtra("flag", "all");
            startActivity(intent);
        } else if (v.getId() == R.id.trClosedPatient) {
            Intent intent = new Intent(PatientDashboardActivity.this, PatientListActivity.class);
            intent.putExtra("flag", "closed");
            startActivity(intent);
        } else if (v.getId() == R.id.trExpiredPatient) {
            Intent intent = new Intent(PatientDashboardActivity.this, PatientListActivity.class);
            intent.putExtra("flag", "expired");
            startActivity(intent);
        } else if (v.getId() == R.id.trSchedule) {
            Intent intent = new Intent(PatientDashboardActivity.this, PatientScheduleActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.trNewPatient) {
            Intent intent = new Intent(PatientDashboardActivity.this, NewPatientListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.trCallReport) {
            Intent intent = new Intent(PatientDashboardActivity.this, CallReportListActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default finish does not run and
        // dialogOnBackPress opens the admin dashboard instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used by both the back key and the home item. finish removes this screen so the back stack
     * does not keep it under the admin dashboard.
     */
    protected void dialogOnBackPress() {

        Intent intent = new Intent(PatientDashboardActivity.this, ActAdminDashboard.class);
        startActivity(intent);
        finish();

    }

    private void logout_task() {

        // Not cancelable, so it closes only from the response or error listener below.
        final ProgressDialog dialog = new ProgressDialog(PatientDashboardActivity.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        // A fresh queue is made per logout, and each listener stops it once its single request has
        // finished.
        final RequestQueue rQueue = Volley.newRequestQueue(PatientDashboardActivity.this);

        // Posts to the "logut_from_mobile_app" path under ClassGlobal.base_url, with the form
        // fields built in getParams.
        StringRequest jsonObjRequest = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The isDestroyed guard skips dismissing when the activity has gone while
                        // the request was pending.
                        if (!isDestroyed()) dialog.dismiss();
                        rQueue.stop();

                        try {

                            JSONObject obj = new JSONObject(response);

                            // Only status "success" logs out, and any other status shows a toast
                            // and keeps the session. A body that is not JSON or lacks a "status"
                            // key throws JSONException, which is printed and shows the same toast.
                            if (obj.getString("status").equals("success")) {


                                // Clears every key in the preferences file, not only the login
                                // ones. commit writes synchronously, so the values are gone before
                                // the login screen starts.
                                SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.commit();


                                databaseHandler = new ClassDatabaseHandler(PatientDashboardActivity.this);
                                SQLiteDatabase sqLiteDatabase = databaseHandler.getWritableDatabase();
                                // A failure in the delete is only printed, so the database is
                                // still closed and logout still completes.
                                try {
                                    String sql = "delete from tbl_order";
                                    sqLiteDatabase.execSQL(sql);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sqLiteDatabase.close();


                                // Finishing here leaves the login screen in place of the
                                // dashboard.
                                Intent intent = new Intent(PatientDashboardActivity.this, ActClientLogin.class);
                                startActivity(intent);
                                finish();

                            } else {
                                Toast.makeText(PatientDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(PatientDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, such as a timeout or a non-2xx status, leaves the session and
                // stored data untouched.
                if (!isDestroyed()) dialog.dismiss();
                rQueue.stop();
                Toast.makeText(PatientDashboardActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // form parameters posted to the server
                Map<String, String> params = new HashMap<String, String>();
                // Both values come from preferences read with "" defaults, so a missing key is
                // sent as an empty string rather than null.
                params.put("login_id", login_id);
                params.put("user_id", user_id);
                return params;
            }
        };

        rQueue.add(jsonObjRequest);

    }

}
