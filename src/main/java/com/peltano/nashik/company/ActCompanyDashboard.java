/*
 * Serves as the home screen for a company user. onCreate wires menu rows that each open another
 * screen and finish this one, fetches an unread-message count for a badge, and re-registers the
 * device's push token and build details with the server when they differ from what was last saved.
 * All user and registration state lives in the "preferences" SharedPreferences file, and every
 * network call goes through one static Volley queue. Logout asks the server first and only then
 * clears that file and the local order table. A Play in-app update check runs on create, on resume
 * and after a failed update flow.
 */
package com.peltano.nashik.company;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActCompanyComplaint;
import com.peltano.nashik.ActNews;
import com.peltano.nashik.ActNotificationList;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.HomeActivity;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActChangePassword;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.GenericFestDashboardActivity;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.Utils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that most menu rows registered in onCreate pass `this` and
 * are routed through the single onClick below, which branches on the clicked view's id.
 */
public class ActCompanyDashboard extends Activity implements View.OnClickListener {

    private TableRow tr_search_medicine;
    private TableRow tr_change_password, tr_company_news, tr_place_order, tr_list_order, tr_generic_festival;
    private LinearLayout ll_about_us, ll_contact_us, ll_home;

    private ImageView img_logout;
    ImageView iv_call;
    TableRow tr_call;
    private String user_id;
    ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);
    private ClassDatabaseHandler databaseHandler;
    private String login_id;
    private TableRow tr_company_notification_list;
    /**
     * Endpoint for the unread-message count, built by plain concatenation onto
     * ClassGlobal.base_url and posted to by sendRequest.
     */
    public static final String JSON_URL = ClassGlobal.base_url + "/get_message_count";
    private TextView msg_count;
    private TableRow tr_company_message;
    private TableRow tr_company_feedback;
    private TableRow tr_salesman_wise_details;
    private TableRow trHome;
    private TableRow tr_company_complaint;
    private TableRow tr_monthly_sales_report, tr_near_expiry_stock, tr_closing_stock, tr_payment_in_thirty_days, tr_pending_debit_note, tr_weekly_sales_report, tr_outstanding_report, tr_stock_report, tr_pending_offers;
    private TableRow tr_company_business;

    /**
     * These device strings start empty, are filled by getMobileInfo, compared against saved copies
     * in checkMobileInfo, and sent and saved by sendRegistrationToServer.
     */
    String mobileInfo = "";
    String model = "";
    String apkVersion = "";
    String apiVersion = "";
    String sdkVersion = "";
    String firebaseToken = "";
    /**
     * Request code passed to the Play update flow in checkUpdate and matched again in
     * onActivityResult.
     */
    private static final int MY_REQUEST_CODE = 5001;
    private AppUpdateManager appUpdateManager;
    /**
     * Static, so one queue is shared by every instance of this activity and survives recreation;
     * it is built from the application context so it does not hold on to an activity.
     */
    private static RequestQueue sRequestQueue;

    /**
     * Creates the queue lazily on first use; later callers get the same instance.
     */
    private RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sRequestQueue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_company_dashboard);
        // Replaces the detector made at field initialisation with one created now that the
        // activity has been created.
        connectionDetector = new ClassConnectionDetector(this);

        checkUpdate();

        // The holiday message is only fetched while online, and the saved date only advances then,
        // so an offline launch leaves the next online launch that day free to show it.
        if (connectionDetector.isConnectingToInternet()) {
            SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
            String savedDate = pref.getString("lastLaunchDate", "nodate");
            String currentDate = DateTimeUtils.getCurrentDate("yyyyMMdd");
            // Dates are compared as "yyyyMMdd" strings; on first run the stored value is the
            // default "nodate", so it never matches and the message is fetched, after which
            // today's date is stored synchronously with commit.
            if (!savedDate.equalsIgnoreCase(currentDate)) {
                // Show the holiday message only once per day
                Utils.getHolidayMessage(this);
                pref.edit().putString("lastLaunchDate", currentDate).commit();
            }

        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
        // Relaxes the main thread's StrictMode policy with permitAll on API levels above
        // Gingerbread, so work done on this thread is not reported by StrictMode.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Runs before user_id is read into the field below; checkMobileInfo reads user_id from
        // preferences itself, and sendRegistrationToServer reloads it into the field.
        checkMobileInfo();
        final TextView txtVersion = (TextView) findViewById(R.id.txtVersion);


        try {
            // ClassGlobal.APKTYPE chooses the label: true shows the installed versionName after
            // "V. ", false shows "Testing".
            if (ClassGlobal.APKTYPE) {
                txtVersion.setText("V. " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } else {
                txtVersion.setText("Testing");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The call icon opens a title-less dialog showing ClassGlobal.phone_call, or an empty
        // label when it is null.
        iv_call = (ImageView) findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(ActCompanyDashboard.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);
                TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
                TextView tvMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);

                tvMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
                dialog.show();
                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no number set, tapping the call row does nothing and the dialog
                        // stays open.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;

                        // From Android M the CALL_PHONE permission is checked at run time; when it
                        // is missing the permission is requested with code 1 and no call is
                        // placed, so the user has to tap the row again once it is granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(intent);
                            } else {
                                Log.v("TAG", "Permission is revoked");
                                ActivityCompat.requestPermissions(ActCompanyDashboard.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            }
                        } else {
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

        // user_id and login_id come from the same "preferences" file and default to "" when
        // absent; they are the parameters for the message count, registration and logout requests.
        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        user_id = pref.getString("user_id", "");

        SharedPreferences pref_login = getSharedPreferences("preferences", MODE_PRIVATE);
        login_id = pref_login.getString("login_id", "");

        SharedPreferences pref_fcm_id = getSharedPreferences("preferences", MODE_PRIVATE);
        pref_fcm_id.getString("is_fcm", "");

        FirebaseInstanceId.getInstance().getToken();

        tr_company_notification_list = (TableRow) findViewById(R.id.tr_company_notification_list);
        tr_company_notification_list.setOnClickListener(this);

        trHome = (TableRow) findViewById(R.id.trHome);
        trHome.setOnClickListener(this);

        tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);

        tr_change_password = (TableRow) findViewById(R.id.tr_change_password1);
        tr_change_password.setOnClickListener(this);

        tr_company_news = (TableRow) findViewById(R.id.tr_company_news);
        tr_company_news.setOnClickListener(this);

        tr_company_message = (TableRow) findViewById(R.id.tr_company_message);
        tr_company_message.setOnClickListener(this);

        tr_company_feedback = (TableRow) findViewById(R.id.tr_company_feedback);
        tr_company_feedback.setOnClickListener(this);

        tr_salesman_wise_details = (TableRow) findViewById(R.id.tr_salesman_wise_details);
        tr_salesman_wise_details.setOnClickListener(this);

        tr_company_complaint = (TableRow) findViewById(R.id.tr_company_complaint);
        tr_company_complaint.setOnClickListener(this);

        tr_company_business = (TableRow) findViewById(R.id.tr_company_business);
        tr_company_business.setOnClickListener(this);

        tr_generic_festival = findViewById(R.id.tr_generic_festival);
        tr_generic_festival.setOnClickListener(this);
        SharedPreferences prefmethos = getSharedPreferences("preferences", MODE_PRIVATE);
        // The generic festival row is shown only when "mohotsav_status" is saved as "0"; with the
        // default "1" or any other value it keeps the visibility set in the layout.
        if (prefmethos.getString("mohotsav_status", "1").equals("0")) {
            tr_generic_festival.setVisibility(View.VISIBLE);
        }

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        // Badge updated by ParseJSON once the message-count response arrives.
        msg_count = (TextView) findViewById(R.id.img_msg_count);

        img_logout = (ImageView) findViewById(R.id.img_logout);
        // Logout needs a Yes confirmation and a live connection; offline it only shows a toast,
        // because logout_task clears local data only after the server confirms.
        img_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert;
                alert = new AlertDialog.Builder(ActCompanyDashboard.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        boolean network = connectionDetector
                                                .isConnectingToInternet();
                                        if (network) {

                                            logout_task();
                                        } else {
                                            Toast.makeText(
                                                    ActCompanyDashboard.this,
                                                    "No Internet Connection.!",
                                                    Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                }).setNegativeButton("No", null);
                alert.show();
            }
        });

        // The message count is requested only when online; otherwise the badge keeps its layout
        // state.
        if (connectionDetector.isConnectingToInternet()) {
            sendRequest();
        } else {
            Toast.makeText(getApplicationContext(),
                    "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the update check each time the screen returns to the foreground, so an update
     * published while the app was in the background is still offered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkUpdate();
    }

    /**
     * getMobileInfo first refreshes the device fields, then each is compared with the copy saved
     * after the last successful registration. Registration is sent only for a user_id that is
     * neither empty nor "0" and only when the APK, API, OS or token string differs. For example,
     * on first run all saved values are "", so a non-empty "#APK_" string already differs and a
     * registration is sent. The model and the combined mobileInfo are not part of the comparison.
     */
    public void checkMobileInfo() {

        getMobileInfo(this);
        // Uses its own local detector rather than the activity's field.
        ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);
        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
        String apkV = pref.getString("apkVersion", "").trim();
        String apiV = pref.getString("apiVersion", "").trim();
        String sdkV = pref.getString("sdkVersion", "").trim();
        String fireTok = pref.getString("firebaseToken", "").trim();
        String uid = pref.getString("user_id", "").trim();
        String loginKey = pref.getString("is_login", "").trim();

        // Turns null into "" so the equals checks below cannot throw; the token in particular can
        // still be null when no Firebase token has been issued yet, and it then matches the
        // default "" read from preferences.
        apkVersion = (apkVersion == null ? "" : apkVersion.trim());
        apiVersion = (apiVersion == null ? "" : apiVersion.trim());
        sdkVersion = (sdkVersion == null ? "" : sdkVersion.trim());
        firebaseToken = (firebaseToken == null ? "" : firebaseToken.trim());

        // Re-register only when any of the device details changed since the last registration
        if (!uid.equals("") && !uid.equals("0") && (!apkVersion.equals(apkV) || !apiVersion.equals(apiV) || !sdkVersion.equals(sdkV) || !firebaseToken.equals(fireTok))) {
            if (connectionDetector.isConnectingToInternet()) {
                sendRegistrationToServer();
            }
        }
    }

    /**
     * Builds tagged strings describing the device. Each step has its own try, so a failure leaves
     * that field at its previous value and the remaining fields are still set.
     */
    public void getMobileInfo(Context context) {

        try {
            String manufacturer = Build.MANUFACTURER;
            String modelValue = Build.MODEL;
            // Avoids repeating the maker: manufacturer "Acme" with model "Acme X1" gives
            // "MODEL_Acme X1", and model "X1" also gives "MODEL_Acme X1". startsWith is
            // case-sensitive, so "acme X1" would give "MODEL_Acme acme X1".
            if (modelValue.startsWith(manufacturer)) {
                model = "MODEL_" + modelValue;
            } else {
                model = "MODEL_" + manufacturer + " " + modelValue;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            apkVersion = "#APK_" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Joined in a fixed order with no separators beyond the tags, giving
            // "MODEL_<device>#APK_<versionName>#API_<level>#OS_<release>", which is sent as
            // mobileInfo.
            mobileInfo = (model + apkVersion + apiVersion + sdkVersion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // May leave the field null; checkMobileInfo normalises it before it is compared or
            // sent.
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Posts user_id to the message-count endpoint. A response goes to showJSON on the main thread;
     * errors are ignored, so the badge keeps whatever state it had.
     */
    private void sendRequest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                JSON_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON(response);
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("user_id", user_id);
                return parameters;
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    private void showJSON(String json) {
        ParseJSON pj = new ParseJSON(json);
        pj.parseJSON();
    }

    /**
     * Inner (non-static) class so it can reach the activity's msg_count view. It expects a body
     * like {"msg_count":[{"count":"3"}]} and reads only the first element of the array.
     */
    class ParseJSON {
        public static final String JSON_ARRAY = "msg_count";
        public static final String KEY_ID = "count";
        public String ids = "";
        public String status = "";
        private String json;
        private JSONArray message_count = null;

        public ParseJSON(String json) {
            this.json = json;
        }

        void parseJSON() {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                message_count = jsonObject.getJSONArray(JSON_ARRAY);

                // An empty array makes getJSONObject(0) throw a JSONException, which is caught
                // below and leaves the badge unchanged, as does any other malformed body.
                JSONObject jo = message_count.getJSONObject(0);
                ids = jo.getString(KEY_ID);

                // A count of "0" hides the badge with INVISIBLE, which keeps its layout space; any
                // other string, such as "3", is shown as is.
                if (ids.equals("0")) {
                    msg_count.setVisibility(View.INVISIBLE);
                } else {
                    msg_count.setVisibility(View.VISIBLE);
                    msg_count.setText(ids);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The back key is consumed here and always returns true, so leaving the dashboard goes through
     * the exit confirmation instead of simply closing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Yes finishes the activity and then ends the whole app process, not just this screen; No only
     * closes the dialog.
     */
    protected void dialogOnBackPress() {
        AlertDialog.Builder alert;
        alert = new AlertDialog.Builder(ActCompanyDashboard.this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);

                    }
                }).setNegativeButton("No", null);
        alert.show();
    }

    /**
     * Every branch starts its target screen and finishes this one, so the dashboard is not left on
     * the back stack; the target has to start a new dashboard to return here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tr_search_medicine) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActSearchMedicineNew.class);
            // Set before starting the search screen so that screen can tell it was opened from the
            // company dashboard.
            ClassGlobal.redirection_medicine_search = 2;
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActContactUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_change_password1) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActChangePassword.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_company_news) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActNews.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_company_message) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActCompanyMessages.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_list_order) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActCompanyListOrder.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_company_feedback) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActCompanyFeedbacklist.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_company_complaint) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActCompanyComplaint.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_company_notification_list) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActNotificationList.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_salesman_wise_details) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActCompanySalesmanWiseDetails.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.trHome) {
            Intent intent = new Intent(ActCompanyDashboard.this,
                    HomeActivity.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.tr_company_business) {
            // "redirection" is committed synchronously before the sub-dashboard starts, so the new
            // screen finds "business" already saved when it reads preferences.
            SharedPreferences pref_login = getSharedPreferences("preferences", MODE_PRIVATE);
            SharedPreferences.Editor lEditor_login = pref_login.edit();
            lEditor_login.putString("redirection", "business");
            lEditor_login.commit();
            Intent intent = new Intent(ActCompanyDashboard.this,
                    ActCompanySubDashboard.class);
            startActivity(intent);
            finish();
        }else if (v.getId() == R.id.tr_generic_festival) {
            // Same pattern with "genericFestival", saved before GenericFestDashboardActivity is
            // started.
            SharedPreferences pref_login = getSharedPreferences("preferences", MODE_PRIVATE);
            SharedPreferences.Editor lEditor_login = pref_login.edit();
            lEditor_login.putString("redirection", "genericFestival");
            lEditor_login.commit();
            Intent intent = new Intent(ActCompanyDashboard.this,
                    GenericFestDashboardActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Only called from checkMobileInfo, so the token and device fields have already been refreshed
     * and null-normalised. user_id is reloaded from preferences here because this runs before
     * onCreate assigns the field.
     */
    private void sendRegistrationToServer() {

        SharedPreferences pref_login = getSharedPreferences("preferences", MODE_PRIVATE);
        user_id = pref_login.getString("user_id", "");

        String url = ClassGlobal.base_url + "register_company_fcm_id";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");

                    // Only on "success" are the four compared values saved, together with is_fcm
                    // "1", so the next checkMobileInfo finds no difference and sends nothing. Any
                    // other status, a JSON error or a network error saves nothing, so the
                    // registration is tried again on the next launch.
                    if (status.equals("success")) {

                        SharedPreferences pref_login = getSharedPreferences("preferences", MODE_PRIVATE);
                        SharedPreferences.Editor lEditor_login = pref_login.edit();

                        lEditor_login.putString("is_fcm", "1");
                        lEditor_login.putString("apkVersion", apkVersion);
                        lEditor_login.putString("apiVersion", apiVersion);
                        lEditor_login.putString("sdkVersion", sdkVersion);
                        lEditor_login.putString("firebaseToken", firebaseToken);
                        lEditor_login.commit();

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
                Map<String, String> params = new HashMap<String,
                        String>();

                params.put("user_id", user_id);
                params.put("fcm_id", firebaseToken);
                params.put("mobileInfo", mobileInfo);

                return params;
            }

        };
        // DefaultRetryPolicy with one retry and multiplier 1.0 allows two attempts: the first with
        // a 25000 ms timeout, the retry with 25000 + 25000 × 1.0 = 50000 ms.
        int socketTimeout = 25000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                1.0f);
        strReq.setRetryPolicy(policy);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Shows a non-cancelable progress dialog, then posts login_id and user_id to the logout
     * endpoint. Local data is cleared only after a "success" status; any other status, a JSON
     * error or a network error shows a toast and the user stays logged in on this screen.
     */
    private void logout_task() {

        final ProgressDialog progressDialog = new ProgressDialog(
                this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = ClassGlobal.base_url + "logut_from_mobile_app";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the activity's window is already gone
                }
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (status.equals("success")) {

                        SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
                        SharedPreferences.Editor lEditor = pref.edit();
                        // clear() wipes the whole preferences file, including user_id, the saved
                        // registration details and lastLaunchDate, so the next login starts with a
                        // fresh registration and holiday check.
                        lEditor.clear();
                        lEditor.commit();

                        // databaseHandler is only assigned here, at logout time.
                        databaseHandler = new ClassDatabaseHandler(ActCompanyDashboard.this);
                        SQLiteDatabase db = databaseHandler.getWritableDatabase();
                        // A failing delete is caught so that the database is still closed and the
                        // switch to the login screen still happens.
                        try {
                            String query = "delete from tbl_order";
                            db.execSQL(query);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        db.close();


                        // The login screen is started and this one finished, so Back cannot return
                        // to the dashboard after logging out.
                        Intent intent = new Intent(ActCompanyDashboard.this,
                                ActClientLogin.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(ActCompanyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ActCompanyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the activity's window is already gone
                }
                Toast.makeText(ActCompanyDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("login_id", login_id);
                params.put("user_id", user_id);

                return params;
            }

        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(strReq);

    }

    /**
     * super.onBackPressed runs first and finishes the activity; the keyboard is then hidden for
     * whichever view still has focus, if any.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        View view = this.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK for the update request reruns checkUpdate; with the
        // IMMEDIATE type this brings the update flow up again while the update is still available.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
                // If the update is cancelled or fails,
                // you can request to start the update again.
                checkUpdate();
            }
        }
    }

    /**
     * Creates a new AppUpdateManager on every call and keeps it in the field that the success
     * listener uses. The lookup is asynchronous, and the flow starts only when an update is
     * available and the IMMEDIATE type is allowed. In every other case nothing happens. The
     * outcome comes back through onActivityResult with MY_REQUEST_CODE.
     */
    private void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task that resolves to the current update information.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // Passes this activity and MY_REQUEST_CODE, so the update flow's result is
                        // delivered to onActivityResult above.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
