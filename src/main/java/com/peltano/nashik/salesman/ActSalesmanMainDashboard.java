/*
 * Runs the salesman's main menu: each row opens another screen, and most taps also finish this
 * activity. onCreate checks the app store for an immediate update and, when online, shows the
 * holiday message once per day. It then records device details and registers them with the server
 * when they differ from the last saved registration, and asks the server for the unread message
 * count shown on a badge. Every network call goes through one lazily created Volley RequestQueue,
 * which is stopped in onDestroy. Session values, the last launch date and the last registered
 * device details all live in the "preferences" file, and logout clears that whole file.
 */
package com.peltano.nashik.salesman;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActNewProducts;
import com.peltano.nashik.ActNews;
import com.peltano.nashik.ActNotificationList;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.HomeActivity;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminStockReport;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActChangePassword;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.GenericFestDashboardActivity;
import com.peltano.nashik.customer.ActCustomerScheme;
import com.peltano.nashik.customer.SurveyActivity;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.GPSTracker;
import com.peltano.nashik.utils.GetLocationUsingGoogleApi;
import com.peltano.nashik.utils.Utils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanMainDashboard extends Activity implements View.OnClickListener {
    /**
     * Endpoint for the unread message count. The request posts user_id, and ParseJSON_msg_count
     * reads the reply into the badge.
     */
    public static final String JSON_URL_msg_count = ClassGlobal.base_url + "/get_salesman_msg_count";
    /**
     * Request code handed to startUpdateFlowForResult. onActivityResult matches it to restart the
     * update check when the flow does not end with RESULT_OK.
     */
    private static final int MY_REQUEST_CODE = 5001;
    /**
     * Static and replaced on every onCreate. openPinLocationFragment uses it to ask for GPS to be
     * switched on before it falls back to the system settings screen.
     */
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    public static GPSTracker gpsTracker;
    ImageView iv_call;
    /**
     * This initializer runs before onCreate, and onCreate replaces it with a detector built on the
     * ready activity.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(ActSalesmanMainDashboard.this);
    /**
     * Device details filled in by getMobileInfo, each with its own prefix. checkMobileInfo
     * compares them with the copies saved after the last successful registration, and
     * sendRegistrationToServer saves them again.
     */
    String mobileInfo = "";
    String model = "";
    String apkVersion = "";
    String apiVersion = "";
    String sdkVersion = "";
    String firebaseToken = "";
    private TableRow tr_generic_festival;
    private TableRow tr_feedback;
    private TableRow tr_salesman_notification_list;
    /**
     * login_id comes from the "login_id" key, user_id from "fld_user_id" and cust_id from
     * "user_id". Logout posts login_id and cust_id, and the message count posts user_id.
     */
    private String login_id;
    private String user_id;
    private String cust_id;
    private ImageView img_logout;
    private ClassDatabaseHandler databaseHandler;
    private TableRow tr_search_medicine;
    private TableRow tr_salesman_profile, tr_salesman_business;
    private TableRow tr_salesman_daily_schedule_master, trHome;
    private TableRow tr_salesman_monthly_target;
    private TableRow tr_salesman_incentive_slab, trSurvey;
    private TableRow tr_salesman_target_incentive;
    private TableRow tr_salesman_target_incentive_report;

    private TableRow tr_debit_note;
    private TableRow tr_credit_note;
    private TableRow tr_salesman_overall_incentive_report;
    private TableRow tr_salesman_stock_report;
    private TableRow tr_new_products;
    private TableRow tr_news;
    private TableRow tr_scheme, trPaymentCollection;
    private TableRow tr_order_tracking;
    private TableRow tr_salesman_change_password;
    private TableRow tr_salesman_pin_location, tr_outstanding_report, tr_salesman_complaint;
    private LinearLayout ll_home;
    private LinearLayout ll_contact_us;
    private LinearLayout ll_about_us;

    private TableRow tr_message;
    /**
     * Unread-count badge. It is set INVISIBLE, keeping its space, when the count is "0", and shows
     * the count text otherwise.
     */
    private TextView img_count_message;
    /**
     * Replaced on every checkUpdate call. The success callback starts the flow on whichever
     * manager the field holds when it runs.
     */
    private AppUpdateManager appUpdateManager;

    /**
     * Created by whichever request is sent first and reused by all the others.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_salesman_main_dashboard);


        cd = new ClassConnectionDetector(this);
        // onResume also calls checkUpdate, so on a fresh start the check runs twice: once here and
        // once when the activity resumes.
        checkUpdate();

        if (cd.isConnectingToInternet()) {
            SharedPreferences sp = getSharedPreferences("preferences", Context.MODE_PRIVATE);
            // The "nodate" default can never equal a yyyyMMdd string. On the very first launch the
            // message is therefore shown and today's date is stored, and a second launch on the
            // same day finds a match and skips it.
            String previous_date = sp.getString("lastLaunchDate", "nodate");
            String current_date = DateTimeUtils.getCurrentDate("yyyyMMdd");

            if (!previous_date.equalsIgnoreCase(current_date)) {
                Utils.getHolidayMessage(this);
                // The date is saved only on this online branch, so a launch without a connection
                // does not use up that day's message. commit writes synchronously before onCreate
                // goes on.
                sp.edit().putString("lastLaunchDate", current_date).commit();
            }

        } else {
            Toast.makeText(ActSalesmanMainDashboard.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

        SharedPreferences get_fcm_id = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String fcm_id = get_fcm_id.getString("FCM_Token", "");

        // Built on every onCreate, and the new instance replaces the static one that other code
        // may still reach.
        getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, ActSalesmanMainDashboard.this);
        gpsTracker = new GPSTracker(ActSalesmanMainDashboard.this);

        // This may post a registration, which copies the user_id field before the assignments
        // just below change it.
        checkMobileInfo();

        // All of these lookups read the same "preferences" file. The separate variables only give
        // each key its own name.
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        login_id = preferences.getString("login_id", "");

        SharedPreferences user_data = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        user_id = user_data.getString("fld_user_id", "");

        SharedPreferences cust_data = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        cust_id = cust_data.getString("user_id", "");
        // Volley calls getParams when it builds the request body on its network thread, so the
        // user_id sent is whatever the field holds at that moment, not at this call.
        sendRequest_msg_count();


        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);


        TextView txtVersion = (TextView) findViewById(R.id.txtVersion);


        try {
            // When APKTYPE is true the label shows the installed versionName, and otherwise it
            // reads "Testing". If the package lookup fails, the label keeps its layout text.
            if (ClassGlobal.APKTYPE) {
                PackageManager manager = this.getPackageManager();
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                String version = info.versionName;
                txtVersion.setText("V. " + version);
            } else {

                txtVersion.setText("Testing");
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        tr_salesman_business = (TableRow) findViewById(R.id.tr_salesman_business);
        tr_salesman_business.setOnClickListener(this);
        trHome = (TableRow) findViewById(R.id.trHome);
        trHome.setOnClickListener(this);

        tr_salesman_profile = (TableRow) findViewById(R.id.tr_salesman_profile);
        tr_salesman_profile.setOnClickListener(this);

        tr_salesman_target_incentive = (TableRow) findViewById(R.id.tr_salesman_target_incentive);
        tr_salesman_target_incentive.setOnClickListener(this);
        tr_salesman_stock_report = (TableRow) findViewById(R.id.tr_salesman_stock_report);
        tr_salesman_stock_report.setOnClickListener(this);

        tr_generic_festival = (TableRow) findViewById(R.id.tr_generic_festival);
        tr_generic_festival.setOnClickListener(this);

        // The festival row is made visible only when mohotsav_status is "0". A missing key reads
        // as "1", so the row keeps whatever visibility the layout gives it.
        if (preferences.getString("mohotsav_status", "1").equals("0")) {
            tr_generic_festival.setVisibility(View.VISIBLE);
        }


        // The view id ends in 1, and onClick matches on that same id.
        tr_salesman_change_password = (TableRow) findViewById(R.id.tr_salesman_change_password1);
        tr_salesman_change_password.setOnClickListener(this);

        tr_salesman_pin_location = (TableRow) findViewById(R.id.tr_salesman_pin_location);
        tr_salesman_pin_location.setOnClickListener(this);

        tr_news = (TableRow) findViewById(R.id.tr_news);
        tr_news.setOnClickListener(this);

        tr_scheme = (TableRow) findViewById(R.id.tr_scheme);
        tr_scheme.setOnClickListener(this);

        trSurvey = findViewById(R.id.trSurvey);
        trSurvey.setOnClickListener(this);

        trPaymentCollection = findViewById(R.id.trPaymentCollection);
        trPaymentCollection.setOnClickListener(this);


        tr_new_products = (TableRow) findViewById(R.id.tr_new_products);
        tr_new_products.setOnClickListener(this);


        tr_message = (TableRow) findViewById(R.id.tr_message);
        tr_message.setOnClickListener(this);

        tr_feedback = (TableRow) findViewById(R.id.tr_feedback);
        tr_feedback.setOnClickListener(this);

        tr_salesman_complaint = (TableRow) findViewById(R.id.tr_salesman_complaint);
        tr_salesman_complaint.setOnClickListener(this);


        tr_salesman_notification_list = (TableRow) findViewById(R.id.tr_salesman_notification_list);
        tr_salesman_notification_list.setOnClickListener(this);

        img_count_message = (TextView) findViewById(R.id.img_count_message);

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        iv_call = (ImageView) findViewById(R.id.iv_call);
        // The call icon opens a small dialog with the support number. Dialing happens only when
        // the user taps its call row.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(ActSalesmanMainDashboard.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);

                ImageView iv_call_dialog = dialog.findViewById(R.id.iv_call);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
                // The number is passed as text, so setText cannot pick the resource-id overload.
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no number set, the tap does nothing, so a call to an empty "tel:"
                        // URI is never started.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;

                        // From API 23, CALL_PHONE has to be granted at run time. When it is
                        // missing, permission is requested with code 1 and no call is placed on
                        // this tap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(callIntent);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(ActSalesmanMainDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else {
                            // Below API 23, permissions are granted at install, so the call starts
                            // directly.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(callIntent);
                        }

                    }
                });

                //adding click listener to button
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        img_logout = (ImageView) findViewById(R.id.img_logout);
        // Logout needs confirmation and a connection. Offline, only a toast is shown and the
        // session is kept.
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ActSalesmanMainDashboard.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (cd.isConnectingToInternet()) {
                                    logout_task();
                                } else {
                                    Toast.makeText(ActSalesmanMainDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

            }
        });
    }


    /**
     * Posts login_id and cust_id to the logout endpoint. Only a JSON reply whose status is
     * "success" ends the session. Any other status, a reply that is not JSON, or a network error
     * shows a toast and leaves the user logged in on this screen.
     */
    private void logout_task() {

        // The non-cancelable dialog blocks the menu until one of the two callbacks dismisses it.
        final ProgressDialog pd = new ProgressDialog(ActSalesmanMainDashboard.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("wait while loading..!!");
        pd.setCancelable(false);
        pd.show();

        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The dialog is dismissed before parsing, so it also closes when the reply is not
                // valid JSON. In that case the error toast is shown.
                try {
                    pd.dismiss();
                } catch (IllegalArgumentException e1) {
                    // the activity's window is already gone
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws JSONException when "status" is missing, so that case
                    // reaches the same error toast as malformed JSON.
                    String status = json.getString("status");
                    if (status.equals("success")) {
                        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
                        Editor editor = preferences.edit();
                        // clear removes every key in the file, including lastLaunchDate and the
                        // saved device details. On the next dashboard start the holiday message
                        // shows again, and registration is sent once a logged-in user_id is
                        // stored.
                        editor.clear();
                        editor.commit();
                        databaseHandler = new ClassDatabaseHandler(ActSalesmanMainDashboard.this);
                        SQLiteDatabase dbKsicDetails = databaseHandler.getWritableDatabase();
                        // Every row of tbl_order is deleted so orders do not carry over to the
                        // next login. A failure is only logged and logout still goes on, and
                        // finally closes the database and its helper either way.
                        try {
                            dbKsicDetails.execSQL("delete from tbl_order");
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dbKsicDetails.close();
                            databaseHandler.close();
                        }

                        Intent i = new Intent(ActSalesmanMainDashboard.this, ActClientLogin.class);
                        startActivity(i);
                        // Finishing keeps back navigation from the login screen from returning to
                        // a dashboard whose session was cleared.
                        finish();
                    } else {
                        Toast.makeText(ActSalesmanMainDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ActSalesmanMainDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    pd.dismiss();
                } catch (IllegalArgumentException e1) {
                    // the activity's window is already gone
                }
                Toast.makeText(ActSalesmanMainDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley reads login_id and cust_id here when it sends the request. Both come from
                // onCreate and are not reassigned in this class.
                Map<String, String> params = new HashMap<String, String>();
                params.put("login_id", login_id);
                params.put("user_id", cust_id);

                return params;
            }

        };

        // One queue serves every request and is stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check on every resume prompts again after the user leaves an update flow or
        // returns from the store.
        checkUpdate();

    }

    /**
     * Errors are ignored, so on failure the badge keeps its layout state.
     */
    private void sendRequest_msg_count() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, JSON_URL_msg_count,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON_msg_count(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);

                return params;
            }

        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);

    }

    private void showJSON_msg_count(String response) {
        // Parsing also updates the badge, so it has to run on the main thread. Volley delivers the
        // response listener there.
        ActSalesmanMainDashboard.ParseJSON_msg_count pj = new ActSalesmanMainDashboard.ParseJSON_msg_count(response);
        pj.parseJSON();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActContactUs.class));
            finish();
        } else if (v.getId() == R.id.tr_search_medicine) {
            Intent intent = new Intent(ActSalesmanMainDashboard.this, ActSearchMedicineNew.class);
            ClassGlobal.redirection_medicine_search = 4;
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_salesman_stock_report) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActAdminStockReport.class));
            finish();
        } else if (v.getId() == R.id.tr_salesman_change_password1) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActChangePassword.class));
            finish();
        } else if (v.getId() == R.id.tr_news) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActNews.class));
            finish();
        } else if (v.getId() == R.id.tr_scheme) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActCustomerScheme.class));
            finish();
        } else if (v.getId() == R.id.tr_new_products) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActNewProducts.class));
            finish();
        } else if (v.getId() == R.id.tr_message) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanMessages.class));
            finish();
        } else if (v.getId() == R.id.tr_feedback) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanFeedbackList.class));
            finish();
        } else if (v.getId() == R.id.tr_salesman_complaint) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanComplaintList.class));
            finish();
        } else if (v.getId() == R.id.tr_salesman_pin_location) {
            openPinLocationFragment();
        } else if (v.getId() == R.id.tr_salesman_notification_list) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActNotificationList.class));
            finish();
        } else if (v.getId() == R.id.tr_salesman_business) {
            SharedPreferences user_data = getSharedPreferences("preferences", MODE_PRIVATE);
            // commit writes "redirection" synchronously before the sub dashboard starts, so the
            // value is on disk when that screen opens. The business and target-incentive rows open
            // the same class and differ only in this value.
            Editor data_editor = user_data.edit();
            data_editor.putString("redirection", "business");
            data_editor.commit();

            startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanSubDashboard.class));
            finish();
        } else if (v.getId() == R.id.tr_salesman_target_incentive) {
            SharedPreferences user_data = getSharedPreferences("preferences", MODE_PRIVATE);
            Editor data_editor = user_data.edit();
            data_editor.putString("redirection", "target_incentive");
            data_editor.commit();

            startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanSubDashboard.class));
            finish();
        } else if (v.getId() == R.id.tr_generic_festival) {
            SharedPreferences user_data = getSharedPreferences("preferences", MODE_PRIVATE);
            // The festival row stores its own "redirection" value in the same way before opening
            // the festival dashboard.
            Editor data_editor = user_data.edit();
            data_editor.putString("redirection", "generic_festival");
            data_editor.commit();

            startActivity(new Intent(ActSalesmanMainDashboard.this, GenericFestDashboardActivity.class));
            finish();
        } else if (v.getId() == R.id.tr_salesman_profile) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanProfile.class));
            finish();
        } else if (v.getId() == R.id.trHome) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, HomeActivity.class));
            finish();
        } else if (v.getId() == R.id.trSurvey) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, SurveyActivity.class));
        } else if (v.getId() == R.id.trPaymentCollection) {
            startActivity(new Intent(ActSalesmanMainDashboard.this, PaymentCollectionActivity.class));
        }
    }

    /**
     * Has three outcomes. If GPS is off, the helper is asked to enable it, with the system
     * location settings dialog as the fallback. If GPS is on but neither location permission is
     * granted, an information dialog is shown without requesting permission. Otherwise the pin
     * location screen opens and this activity finishes. Any exception is logged, and the user
     * stays here with no message.
     */
    public void openPinLocationFragment() {
        try {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                boolean responseReceived = getLocationUsingGoogleApi.enableGps(this);

                // A false result from enableGps leads to a confirmation dialog whose Yes button
                // opens the system location source settings.
                if (!responseReceived) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                    final String message = "Your GPS seems to be disabled, do you want to enable it?";
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    ActSalesmanMainDashboard.this.startActivity(new Intent(action));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                }
            } else {
                // Both checks must fail for the dialog to show, so either fine or coarse location
                // is enough to go on.
                if (ContextCompat.checkSelfPermission(ActSalesmanMainDashboard.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ActSalesmanMainDashboard.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(ActSalesmanMainDashboard.this)
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                // Ok only closes the dialog. The user has to grant permission in
                                // settings and tap the row again.
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            })
                            .show();
                } else {


                    startActivity(new Intent(ActSalesmanMainDashboard.this, ActSalesmanPinLocation.class));
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the current device details into the fields, then reads the copies saved after the
     * last successful registration. A registration is posted only when the stored user_id is
     * neither "" nor "0", at least one of the four values differs, and a connection is present.
     */
    public void checkMobileInfo() {
        getMobileInfo(ActSalesmanMainDashboard.this);

        // These locals shadow the fields with the same names. The this-prefixed reads below get
        // the freshly collected values, and the bare names get the stored ones.
        ClassConnectionDetector cd = new ClassConnectionDetector(ActSalesmanMainDashboard.this);
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        String apkVersion = preferences.getString("apkVersion", "");
        String apiVersion = preferences.getString("apiVersion", "");
        String sdkVersion = preferences.getString("sdkVersion", "");
        String firebaseToken = preferences.getString("firebaseToken", "");
        String cust_id = preferences.getString("user_id", "").trim();
        String is_login = preferences.getString("is_login", "");

        apkVersion = apkVersion == null ? "" : apkVersion.trim();
        apiVersion = apiVersion == null ? "" : apiVersion.trim();
        sdkVersion = sdkVersion == null ? "" : sdkVersion.trim();
        firebaseToken = firebaseToken == null ? "" : firebaseToken.trim();

        this.apkVersion = this.apkVersion == null ? "" : this.apkVersion.trim();
        this.apiVersion = this.apiVersion == null ? "" : this.apiVersion.trim();
        this.sdkVersion = this.sdkVersion == null ? "" : this.sdkVersion.trim();
        // The Firebase token can be null when it has not been generated yet. Turning null into ""
        // lets the equals checks below run without a NullPointerException.
        this.firebaseToken = this.firebaseToken == null ? "" : this.firebaseToken.trim();

        if (!cust_id.equals("") && !cust_id.equals("0")) {
            // On a first run the stored apkVersion is "" while the field holds "#APK_" plus the
            // versionName, so they differ and a registration is posted. Once a success saves the
            // same prefixed values, a later start with unchanged details skips the request. A
            // failed registration saves nothing, so it is tried again on the next start.
            if (!this.apkVersion.equals(apkVersion) || !this.apiVersion.equals(apiVersion) || !this.sdkVersion.equals(sdkVersion) || !this.firebaseToken.equals(firebaseToken)) {
                if (cd.isConnectingToInternet()) {
                    sendRegistrationToServer();
                }
            }
        }
    }

    /**
     * Each value is built in its own try block, so a failure leaves that one field as it was and
     * the rest are still filled.
     */
    public void getMobileInfo(Context context) {
        String manufacturer = "";

        try {


            manufacturer = Build.MANUFACTURER;
            String modelName = Build.MODEL;
            // The manufacturer is added only when the model name does not already start with it.
            // With manufacturer "Maker", a model of "Maker M1" and a model of "M1" both give
            // "MODEL_Maker M1".
            if (modelName.startsWith(manufacturer))
                model = "MODEL_" + modelName;
            else
                model = "MODEL_" + manufacturer + " " + modelName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            apkVersion = "#APK_" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Joins the prefixed parts into one string: "MODEL_" and the device name, then
            // "#APK_", "#API_" and "#OS_" each followed by its value.
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The result can be null. checkMobileInfo turns null into "" before any comparison.
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id, Firebase token and device string. On a "success" status it saves
     * is_fcm_salesman as "1" along with the four values that checkMobileInfo compares on the next
     * start. Errors, other statuses and replies that are not JSON are dropped silently.
     */
    private void sendRegistrationToServer() {
        SharedPreferences get_user_id = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // This overwrites the shared user_id field with the "user_id" key. getParams reads a copy
        // taken here, so later changes to the field do not reach the request.
        user_id = get_user_id.getString("user_id", "");
        final String reg_user_id = user_id;

        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "register_salesman_fcm_id", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("status");

                    if (status.equals("success")) {

                        SharedPreferences user_data = getSharedPreferences("preferences", MODE_PRIVATE);
                        Editor data_editor = user_data.edit();
                        data_editor.putString("is_fcm_salesman", "1");
                        // The prefixed field values are saved as they stand, so the next
                        // comparison matches prefixed against prefixed.
                        data_editor.putString("apkVersion", apkVersion);
                        data_editor.putString("apiVersion", apiVersion);
                        data_editor.putString("sdkVersion", sdkVersion);
                        data_editor.putString("firebaseToken", firebaseToken);
                        data_editor.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", reg_user_id);
                // firebaseToken and mobileInfo are read from the fields when Volley builds the
                // body, not when this request is created.
                params.put("fcm_id", firebaseToken);
                params.put("mobileInfo", mobileInfo);
                return params;
            }

        };


        // Each attempt gets a 25 second timeout, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling that would call
        // onBackPressed is skipped and the exit dialog shows instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming ends the whole process, not only this activity, so any
                        // requests still queued are dropped with it.
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the soft keyboard is hidden if a view still has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Expects an object whose "msg_count" array holds at least one element with a "count" value,
     * and reads only the first element. A missing key, an empty array or malformed JSON throws
     * JSONException, which is logged and leaves the badge unchanged.
     */
    class ParseJSON_msg_count {
        public static final String JSON_ARRAY = "msg_count";
        public static final String KEY_count = "count";
        public String ids = "";
        public String status = "";
        private JSONArray complaint_count = null;
        private String json;

        public ParseJSON_msg_count(String json) {
            this.json = json;
        }

        void parseJSON() {
            try {
                JSONObject jsonObject = new JSONObject(json);
                complaint_count = jsonObject.getJSONArray(JSON_ARRAY);

                JSONObject jo = complaint_count.getJSONObject(0);
                // getString also accepts a numeric count, so a reply of 3 yields the text "3" and
                // the badge shows it.
                ids = jo.getString(KEY_count);

                if (ids.equals("0")) {
                    img_count_message.setVisibility(View.INVISIBLE);
                } else {
                    img_count_message.setVisibility(View.VISIBLE);
                    img_count_message.setText(ids);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For an immediate update, any result other than RESULT_OK, such as the user cancelling,
        // runs the check again so the prompt comes back.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
                checkUpdate();
            }

        }
    }

    /**
     * Starts the immediate flow only when an update is available and immediate updates are
     * allowed. Its result comes back to onActivityResult with MY_REQUEST_CODE. No failure listener
     * is attached, so a failed info lookup starts nothing.
     */
    private void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdInfoTask.addOnSuccessListener(appUpdInfo -> {
            if (appUpdInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed flow start is only logged. The next onResume checks again.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue keeps queued requests from being dispatched after the activity
        // is gone. The null check covers a queue that was never created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
