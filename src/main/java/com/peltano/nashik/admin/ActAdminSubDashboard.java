/*
 * Shows the admin sub-menu. onCreate looks up each row and bottom-bar item and registers the
 * activity as their click listener. It also reads redirection, login_id and user_id from the
 * "preferences" store and wires a logout confirmation and a call dialog. onClick maps the clicked
 * view's id to the screen to open: most targets replace this activity through finish(), while a
 * few leave it on the back stack. Back and the home item both return to ActAdminDashboard. Logout
 * posts login_id and user_id through a per-attempt Volley queue; a "success" status clears the
 * stored preferences and the tbl_order table, then opens the login screen.
 */
package com.peltano.nashik.admin;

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
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.ExpiryProductsActivity;
import com.peltano.nashik.customer.ActCustomerNonMovingReport;
import com.peltano.nashik.customer.CustomerPurchaseReport;
import com.peltano.nashik.customer.ProductwiseCustPerrchaseReportDetails;
import com.peltano.nashik.salesman.ActSalesmanOutstandingReport;
import com.peltano.nashik.salesman.ActSalesmanPlaceOrder;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActAdminSubDashboard extends Activity implements View.OnClickListener{

    /**
     * Read once in onCreate; login_id and user_id default to an empty string when their keys are
     * absent, and they are sent as-is in the logout request.
     */
    String login_id, redirection, user_id;
    /**
     * Consulted only after logout is confirmed; with no connection a toast is shown and no request
     * is made.
     */
    ClassConnectionDetector cd;
    private TableRow tr_search_medicine;

    /**
     * Each row is looked up in onCreate and routed through onClick by its view id; the last two
     * fields are bound to the layout ids trPurchaseReportbyadmin and
     * trProductPurchaseReportbyadmin, which are the ids onClick matches.
     */
    private TableRow tr_place_order, tr_order_list, tr_stock_report, tr_outstanding_report, tr_non_moving_report, tr_pending_order,
            trNearExpiryStock,trCustPurchaseReportByAdmin, trProductwiseCustPurchaseReportByAdmin;
    private TableRow tr_sales_details;

    private LinearLayout ll_contact_us;
    private LinearLayout ll_about_us;
    private LinearLayout ll_home;

    private ImageView img_logout;
    ImageView iv_call;

    /**
     * Created only inside a successful logout, to clear tbl_order.
     */
    private ClassDatabaseHandler database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_admin_sub_dashboard);
        cd = new ClassConnectionDetector(ActAdminSubDashboard.this);
        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);

        tr_search_medicine.setOnClickListener(this);

        //OnClick on table rows
        tr_place_order = (TableRow) findViewById(R.id.tr_place_order);
        tr_place_order.setOnClickListener(this);

        tr_order_list = (TableRow) findViewById(R.id.tr_order_list);
        tr_order_list.setOnClickListener(this);

        tr_stock_report = (TableRow) findViewById(R.id.tr_stock_report);
        tr_outstanding_report = (TableRow) findViewById(R.id.tr_outstanding_report);
        tr_stock_report.setOnClickListener(this);

        tr_non_moving_report = (TableRow) findViewById(R.id.tr_non_moving_report);
        tr_non_moving_report.setOnClickListener(this);

        // tr_outstanding_report was looked up a few lines above, next to the stock row, so it is
        // already bound when its listener is set here.
        tr_outstanding_report.setOnClickListener(this);

        tr_pending_order = (TableRow) findViewById(R.id.tr_pending_order);
        tr_pending_order.setOnClickListener(this);

        trNearExpiryStock = findViewById(R.id.trNearExpiryStock);
        trNearExpiryStock.setOnClickListener(this);

        trCustPurchaseReportByAdmin = findViewById(R.id.trPurchaseReportbyadmin);
        trCustPurchaseReportByAdmin.setOnClickListener(this);
        trProductwiseCustPurchaseReportByAdmin = findViewById(R.id.trProductPurchaseReportbyadmin);
        trProductwiseCustPurchaseReportByAdmin.setOnClickListener(this);
        //OnClick Bottom menu
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        tr_sales_details = (TableRow) findViewById(R.id.tr_sales_details);
        tr_sales_details.setOnClickListener(this);


        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);


        // A successful logout clears this same "preferences" file in full, so any later read of
        // these keys falls back to the defaults given here.
        SharedPreferences shp = getSharedPreferences("preferences", getApplicationContext().MODE_PRIVATE);
        redirection = shp.getString("redirection", "business");
        login_id = shp.getString("login_id", "");
        user_id = shp.getString("user_id", "");

        // Only the value "business" changes visibility, and it is also the default when the key is
        // absent: four rows are forced visible and pending orders is hidden. Any other value
        // leaves the visibility set by the layout.
        if (redirection.equals("business")) {
            tr_place_order.setVisibility(View.VISIBLE);
            tr_order_list.setVisibility(View.VISIBLE);
            tr_stock_report.setVisibility(View.VISIBLE);
            tr_non_moving_report.setVisibility(View.VISIBLE);
            tr_pending_order.setVisibility(View.GONE);


        }

        img_logout = (ImageView) findViewById(R.id.img_logout);
        // setCancelable(false) means the confirmation cannot be dismissed by an outside tap or
        // Back; only "Yes" or "No" closes it, and "No" does nothing else.
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ActAdminSubDashboard.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (cd.isConnectingToInternet()) {
                                    logout_task();
                                } else {
                                    Toast.makeText(ActAdminSubDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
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
            public void onClick(View v) {
                // A fresh dialog is built on each tap. The number shown is ClassGlobal.phone_call
                // as it is at that moment, with null shown as an empty string.
                final Dialog dialog = new Dialog(ActAdminSubDashboard.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);
                ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no number there is nothing to dial, so the tap does nothing and the
                        // dialog stays open.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                        // ACTION_CALL dials directly and needs CALL_PHONE at runtime from API 23
                        // (M). When that permission is missing, it is requested with request code
                        // 1 and no call is placed on this tap. Placing a call does not dismiss the
                        // dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent_call = new Intent(Intent.ACTION_CALL);
                                intent_call.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(intent_call);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(ActAdminSubDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else { //permission is automatically granted on sdk<23 upon installation
                            Intent intent_call = new Intent(Intent.ACTION_CALL);
                            intent_call.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(intent_call);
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
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Dispatches by view id. Branches that call finish() replace this screen, so Back from their
     * target does not return here. Non-moving report, near-expiry stock and both purchase reports
     * start on top and keep this screen on the back stack.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActContactUs.class));
            finish();
        } else if (v.getId() == R.id.tr_search_medicine) {
            Intent intent_search = new Intent(ActAdminSubDashboard.this, ActSearchMedicineNew.class);
            // The shared static is written before startActivity, so it is already set when the
            // search screen is created.
            ClassGlobal.redirection_medicine_search = 3;
            startActivity(intent_search);
            finish();
        } else if (v.getId() == R.id.tr_place_order) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActSalesmanPlaceOrder.class));
            finish();
        } else if (v.getId() == R.id.tr_sales_details) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActAdminSalesReport.class));
            finish();
        } else if (v.getId() == R.id.tr_order_list) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActAdminOrderList.class));
            finish();
        } else if (v.getId() == R.id.tr_stock_report) {
            // The stock row opens no screen: it only shows a toast, and this screen stays.
            Toast.makeText(getApplicationContext(), "This Section is under development", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.tr_non_moving_report) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActCustomerNonMovingReport.class));
        } else if (v.getId() == R.id.tr_pending_order) {
            startActivity(new Intent(ActAdminSubDashboard.this, ActAdminPendingOrder.class));
            finish();
        } else if (v.getId() == R.id.tr_outstanding_report) {
            Intent it = new Intent(ActAdminSubDashboard.this, ActSalesmanOutstandingReport.class);
            // The outstanding report is the only target here that receives extras: the key
            // "requestFor" with the value "admin".
            Bundle bnd = new Bundle();
            bnd.putString("requestFor", "admin");
            it.putExtras(bnd);
            startActivity(it);
            finish();
        } else if (v.getId() == R.id.trNearExpiryStock) {
            startActivity(new Intent(ActAdminSubDashboard.this, ExpiryProductsActivity.class));
        } else if (v.getId() == R.id.trPurchaseReportbyadmin) {
            startActivity(new Intent(ActAdminSubDashboard.this, CustomerPurchaseReport.class));
        } else if (v.getId() == R.id.trProductPurchaseReportbyadmin) {
            startActivity(new Intent(ActAdminSubDashboard.this, ProductwiseCustPerrchaseReportDetails.class));
        }
    }

    /*Back button finish intent*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default finish does not run; instead the admin
        // dashboard is started and this screen finished. All other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*Back button finish intent*/
    protected void dialogOnBackPress() {
        // Also used by the home item. Starting ActAdminDashboard and then finishing means Back
        // goes to that dashboard, not to whichever screen opened this one.
        Intent it = new Intent(ActAdminSubDashboard.this, ActAdminDashboard.class);
        startActivity(it);
        finish();
    }

    private void logout_task() {
        // Non-cancelable, so it stays up until the request's success or error callback dismisses
        // it.
        final ProgressDialog dialog = new ProgressDialog(ActAdminSubDashboard.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        // A new request queue is created for every logout attempt, and stopped once it answers.
        final RequestQueue rq = Volley.newRequestQueue(ActAdminSubDashboard.this);
        // Volley delivers onResponse and onErrorResponse on the main thread, so the toasts, dialog
        // calls and startActivity inside them run on the UI thread.
        StringRequest postReq = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String res) {
                        // The dialog is dismissed before parsing, so a body that is not JSON or
                        // lacks "status" ends with a stack trace and a toast to the user.
                        if (!isDestroyed()) dialog.dismiss();
                        rq.stop();
                        JSONObject json_res = null;
                        try {
                            json_res = new JSONObject(res);
                            // A missing "status" makes getString throw JSONException, which ends
                            // in the catch below. Any status other than exactly "success" only
                            // shows a toast and keeps the stored session.
                            String responseText = json_res.getString("status");
                            if (responseText.equals("success")) {

                                // commit writes synchronously, so every stored key, login_id and
                                // user_id included, is gone before the login screen starts.
                                SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                                editor.clear();
                                editor.commit();
                                database = new ClassDatabaseHandler(ActAdminSubDashboard.this);
                                SQLiteDatabase SQ = database.getWritableDatabase();
                                // A failed delete is printed and ignored; logout still goes on to
                                // the login screen.
                                try {
                                    SQ.execSQL("delete from tbl_order");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                SQ.close();
                                Intent it = new Intent(ActAdminSubDashboard.this, ActClientLogin.class);
                                startActivity(it);
                                finish();
                            } else {
                                Toast.makeText(ActAdminSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ActAdminSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error codes all end here with the same
                // message as a failed status, and the stored session is left as it was.
                if (!isDestroyed()) dialog.dismiss();
                rq.stop();
                Toast.makeText(ActAdminSubDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these as a form-encoded POST body. Both values come from onCreate
                // and are empty strings if their keys were absent.
                Map<String, String> params = new HashMap<String, String>();


                params.put("login_id", login_id);
                params.put("user_id", user_id);


                return params;
            }
        };
        rq.add(postReq);
    }


}
