/*
 * Serves a company dashboard screen whose report rows are shown or hidden from stored login state,
 * and which routes taps to the matching report screens. onCreate reads the "preferences" store and
 * first sets twelve report rows to visible or gone from the "redirection" value. It then hides a
 * further subset based on the incoming "type" extra. Most row taps start another activity and
 * finish this one. Logout asks for confirmation, posts login_id and user_id to the server, and on
 * a "success" status clears the preferences and tbl_order before opening the login screen. The
 * Volley queue it uses is created lazily and stopped in onDestroy.
 */
package com.peltano.nashik.company;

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
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.ExpiryProductsActivity;
import com.peltano.nashik.customer.ActCustomerNonMovingReport;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for every row and footer link that registers `this` as its listener, dispatching
 * on the view id in onClick.
 */
public class ActCompanySubVariantDashboard extends Activity implements View.OnClickListener {

    private ImageView img_logout;

    /**
     * Filled once in onCreate from the "preferences" store; login_id and user_id are later sent as
     * the logout request parameters.
     */
    String redirection, login_id, user_id, showSale, userType;

    private TableRow tr_list_order;
    private TableRow tr_place_order;
    private TableRow tr_search_medicine;
    private TableRow tr_outstanding_report;
    private TableRow tr_pending_offers;
    private TableRow tr_stock_report;
    private TableRow tr_pending_debit_note;
    private TableRow tr_payment_in_thirty_days;
    private TableRow tr_closing_stock;
    private TableRow tr_near_expiry_stock;
    private TableRow tr_non_moving_report;
    private TableRow tr_monthly_sales_report;
    private TableRow tr_weekly_sales_report;
    private TableRow trPartyWiseSale;
    /**
     * trBusinessCustomer and trBusinessCompany are only looked up so they can be hidden;
     * trNearExpiryStock is the one row here that opens its screen without finishing this activity.
     */
    private TableRow trBusinessCustomer,trBusinessCompany,trNearExpiryStock;


    /**
     * Assigned only inside a successful logout response, where it is opened and closed around the
     * tbl_order delete.
     */
    private ClassDatabaseHandler dbHandler;

    /**
     * Built at field initialisation with this activity as its context, and checked before any
     * logout request is sent.
     */
    ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);
    private LinearLayout ll_about_us;
    private LinearLayout ll_contact_us;
    private LinearLayout ll_home;
    ImageView iv_call;
    /**
     * Becomes null when the launching intent carries no "type" extra, because getStringExtra
     * returns null for a missing key; the check in onCreate allows for that.
     */
    String strIncomingType = "";

    /**
     * Created on the first logout and reused afterwards, so repeated logout attempts share a
     * single queue.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_company_sub_dashbosrad);

        // On every API level above Gingerbread, this thread policy permits everything, so
        // StrictMode does not flag disk or network work done on the main thread of this activity.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);

        tr_place_order = (TableRow) findViewById(R.id.tr_place_order);
        tr_place_order.setOnClickListener(this);
        trPartyWiseSale = (TableRow) findViewById(R.id.trPartyWiseSale);
        trPartyWiseSale.setOnClickListener(this);
        tr_list_order = (TableRow) findViewById(R.id.tr_list_order);
        tr_list_order.setOnClickListener(this);
        tr_outstanding_report = (TableRow) findViewById(R.id.tr_outstanding_report);
        tr_outstanding_report.setOnClickListener(this);
        tr_pending_offers = (TableRow) findViewById(R.id.tr_pending_offers1);
        tr_pending_offers.setOnClickListener(this);
        tr_stock_report = (TableRow) findViewById(R.id.tr_stock_report);
        tr_stock_report.setOnClickListener(this);
        tr_pending_debit_note = (TableRow) findViewById(R.id.tr_pending_debit_note);
        tr_pending_debit_note.setOnClickListener(this);
        tr_payment_in_thirty_days = (TableRow) findViewById(R.id.tr_payment_in_thirty_days);
        tr_payment_in_thirty_days.setOnClickListener(this);
        tr_closing_stock = (TableRow) findViewById(R.id.tr_closing_stock);
        tr_closing_stock.setOnClickListener(this);
        tr_non_moving_report = (TableRow) findViewById(R.id.tr_non_moving_report);
        tr_non_moving_report.setOnClickListener(this);
        tr_near_expiry_stock = (TableRow) findViewById(R.id.tr_near_expiry_stock);
        tr_near_expiry_stock.setOnClickListener(this);
        tr_monthly_sales_report = (TableRow) findViewById(R.id.tr_monthly_sales_report);
        tr_monthly_sales_report.setOnClickListener(this);
        tr_weekly_sales_report = (TableRow) findViewById(R.id.tr_weekly_sales_report);
        tr_weekly_sales_report.setOnClickListener(this);
        trNearExpiryStock = findViewById(R.id.trNearExpiryStock);
        trBusinessCompany = findViewById(R.id.trBusinessCompany);
        trBusinessCustomer = findViewById(R.id.trBusinessCustomer);
        // These two rows are hidden unconditionally and get no click listener, so neither the
        // redirection branch nor the type filter ever shows them.
        trBusinessCustomer.setVisibility(View.GONE);
        trBusinessCompany.setVisibility(View.GONE);

        // This row is not touched by the redirection branch, so it keeps its layout visibility
        // unless the "businessCompany" type hides it.
        trNearExpiryStock.setOnClickListener(this);

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        // Missing keys read as "", so the equals checks and request
        // parameters below never get null from here.
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        redirection = preferences.getString("redirection", "");
        login_id = preferences.getString("login_id", "");
        user_id = preferences.getString("user_id", "");
        userType = preferences.getString("login_type_1", "");
        showSale = preferences.getString("fld_show_sale", "");

        Intent intent = getIntent();
        // The extra is read again through getIntent(); a missing "type" leaves strIncomingType
        // null rather than "".
        if (intent != null) {
            strIncomingType = getIntent().getStringExtra("type");
        }

        // Only the exact, case-sensitive value "business" shows the twelve report rows. Any other
        // value, including the "" default for a missing key, hides those same twelve rows.
        if (redirection.equals("business")) {

            tr_place_order.setVisibility(View.VISIBLE);
            tr_list_order.setVisibility(View.VISIBLE);
            tr_outstanding_report.setVisibility(View.VISIBLE);
            tr_pending_offers.setVisibility(View.VISIBLE);
            tr_stock_report.setVisibility(View.VISIBLE);
            tr_pending_debit_note.setVisibility(View.VISIBLE);
            tr_payment_in_thirty_days.setVisibility(View.VISIBLE);
            tr_closing_stock.setVisibility(View.VISIBLE);
            tr_non_moving_report.setVisibility(View.VISIBLE);
            tr_near_expiry_stock.setVisibility(View.VISIBLE);
            tr_monthly_sales_report.setVisibility(View.VISIBLE);
            tr_weekly_sales_report.setVisibility(View.VISIBLE);
        } else {

            tr_place_order.setVisibility(View.GONE);
            tr_list_order.setVisibility(View.GONE);
            tr_outstanding_report.setVisibility(View.GONE);
            tr_pending_offers.setVisibility(View.GONE);
            tr_stock_report.setVisibility(View.GONE);
            tr_non_moving_report.setVisibility(View.GONE);
            tr_pending_debit_note.setVisibility(View.GONE);
            tr_payment_in_thirty_days.setVisibility(View.GONE);
            tr_closing_stock.setVisibility(View.GONE);
            tr_near_expiry_stock.setVisibility(View.GONE);
            tr_monthly_sales_report.setVisibility(View.GONE);
            tr_weekly_sales_report.setVisibility(View.GONE);
        }

        img_logout = (ImageView) findViewById(R.id.img_logout);
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is not cancelable, so it closes only through Yes or No. No simply
                // dismisses it, and Yes continues to the connectivity check.
                new AlertDialog.Builder(ActCompanySubVariantDashboard.this).setMessage("Are you sure you want to Logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // With no connection, only a toast is shown and no request or progress
                        // dialog is created.
                        if (connectionDetector.isConnectingToInternet()) {

                            logout_task();

                        } else {
                            Toast.makeText(ActCompanySubVariantDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();

                        }

                    }
                }).setNegativeButton("No", null).show();

            }
        });

        iv_call = (ImageView) findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh dialog is built on every tap of the call icon, so its views and
                // listeners are always bound to the current ClassGlobal.phone_call value.
                final Dialog dialog = new Dialog(ActCompanySubVariantDashboard.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);

                ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);

                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);

                TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
                // A null global number is displayed as empty text instead of passing null to
                // setText.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returning early for a null or empty number means no tel: intent is ever
                        // built with an empty number.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                        // From API 23, CALL_PHONE must be granted at runtime. When it is missing,
                        // the permission is requested with request code 1 and nothing is dialled,
                        // so the call goes out only on a tap made while the permission is already
                        // held.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(intent);

                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(ActCompanySubVariantDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else {
                            //permission is automatically granted on sdk<23 upon installation
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(intent);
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

        // This filter runs after the redirection branch, so it can only hide more rows. For
        // example, with redirection "business" and type "BusinessCompany" (matched
        // case-insensitively), it hides place order, list order, trNearExpiryStock, party-wise
        // sale and the non-moving report. The outstanding, offers, stock, debit note, 30-day
        // payment, closing stock, near-expiry, monthly and weekly rows stay visible.
        if (strIncomingType != null && !strIncomingType.isEmpty()) {
            if (strIncomingType.equalsIgnoreCase("businessCompany")) {
                tr_place_order.setVisibility(View.GONE);
                tr_list_order.setVisibility(View.GONE);
                trNearExpiryStock.setVisibility(View.GONE);
                trPartyWiseSale.setVisibility(View.GONE);
                tr_non_moving_report.setVisibility(View.GONE);

            } else if (strIncomingType.equalsIgnoreCase("businessCustomer")) {
                tr_pending_offers.setVisibility(View.GONE);
                tr_outstanding_report.setVisibility(View.GONE);

                tr_payment_in_thirty_days.setVisibility(View.GONE);
                tr_closing_stock.setVisibility(View.GONE);
                tr_near_expiry_stock.setVisibility(View.GONE);
                tr_pending_debit_note.setVisibility(View.GONE);
                tr_stock_report.setVisibility(View.GONE);
                tr_monthly_sales_report.setVisibility(View.GONE);
                tr_weekly_sales_report.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key here, so the default key handling is skipped. Both
        // this path and onBackPressed end on ActCompanySubDashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the parent dashboard and finishes this screen, so going back never leaves this
     * dashboard underneath it. The home link reuses this method.
     */
    protected void dialogOnBackPress() {
        Intent i = new Intent(ActCompanySubVariantDashboard.this, ActCompanySubDashboard.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity first, but the intent that follows still opens
        // ActCompanySubDashboard, matching the back-key path.
        super.onBackPressed();
        Intent i = new Intent(ActCompanySubVariantDashboard.this, ActCompanySubDashboard.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only views that registered `this` reach this method; the logout and call icons use their
        // own anonymous listeners.
        if (view.getId() == R.id.tr_search_medicine) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActSearchMedicineNew.class);
            // The static flag is set to 2 before startActivity, so it already holds that value
            // when the search screen starts.
            ClassGlobal.redirection_medicine_search = 2;
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (view.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActContactUs.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_place_order) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyPlaceOrder.class);
            startActivity(intent);
            finish();

        } else if (view.getId() == R.id.tr_list_order) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyListOrder.class);
            startActivity(intent);
            finish();

        } else if (view.getId() == R.id.tr_outstanding_report) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyOutstandingReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_pending_offers1) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyPurchaseOrder.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_stock_report) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyStocSalesReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_non_moving_report) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCustomerNonMovingReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.trPartyWiseSale) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, PartyWiseSalesSearchActivity.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_pending_debit_note) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyDebitNote.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_payment_in_thirty_days) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyPaymentIn30days.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_closing_stock) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyNonMovingStockReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_near_expiry_stock) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyNearExpiryStockReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_monthly_sales_report) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyMonthlySalesReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tr_weekly_sales_report) {
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ActCompanyWeeklySalesReport.class);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.trNearExpiryStock) {
            // Unlike the other rows, this branch does not call finish(), so returning from the
            // expiry screen lands back on this dashboard.
            Intent intent = new Intent(ActCompanySubVariantDashboard.this, ExpiryProductsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends the logout request. Only a JSON body whose "status" equals "success" clears local
     * state and opens the login screen; every other outcome shows a toast and keeps the user here.
     */
    private void logout_task() {

        final ProgressDialog pd = new ProgressDialog(ActCompanySubVariantDashboard.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("wait while loading..!!");
        pd.setCancelable(false);
        // The progress dialog cannot be cancelled by the user and is dismissed only in the success
        // or error listener.
        pd.show();

        // POST sent to ClassGlobal.base_url plus this path, with the form body built by the
        // getParams override below.
        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dismiss is skipped once the activity is destroyed, so the response does not
                // touch a dialog whose window has already gone.
                if (!isDestroyed()) pd.dismiss();
                try {

                    // A body that is not JSON, or that lacks "status", throws here. The error
                    // toast is shown, and the user stays on this screen.
                    JSONObject jobj = new JSONObject(response);
                    String msg = jobj.getString("status");

                    // The comparison is exact and case-sensitive, so a status such as "Success"
                    // takes the error-toast branch.
                    if (msg.equals("success")) {
                        SharedPreferences preferences_remove = ActCompanySubVariantDashboard.this.getSharedPreferences("preferences", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences_remove.edit();
                        // clear() removes every key in "preferences", not only the login keys, and
                        // commit() writes synchronously, so the values are gone before the login
                        // screen starts.
                        editor.clear();
                        editor.commit();

                        dbHandler = new ClassDatabaseHandler(ActCompanySubVariantDashboard.this);
                        SQLiteDatabase db = dbHandler.getWritableDatabase();
                        // Every row of tbl_order is deleted. A failure is only printed and logout
                        // still proceeds, while finally closes both the database and the handler.
                        try {
                            db.execSQL("delete from tbl_order");
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            db.close();
                            dbHandler.close();
                        }


                        Intent i = new Intent(ActCompanySubVariantDashboard.this, ActClientLogin.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(ActCompanySubVariantDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ActCompanySubVariantDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any Volley failure, such as a timeout, no response or an error HTTP status, ends
                // here with the same message as a bad body.
                if (!isDestroyed()) pd.dismiss();
                Toast.makeText(ActCompanySubVariantDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                // These are the values read in onCreate, so each one is "" when its preference key
                // was missing.
                params.put("login_id", login_id);
                params.put("user_id", user_id);

                return params;
            }
        };

        // One queue serves every request and is stopped in onDestroy.
        if (requestQueue == null) {
            // Lazy creation keeps a single queue for the life of the activity, and that is the
            // queue onDestroy stops.
            requestQueue = Volley.newRequestQueue(ActCompanySubVariantDashboard.this);
        }
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so a logout response that arrives after
        // destruction is not delivered to the listeners above.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
