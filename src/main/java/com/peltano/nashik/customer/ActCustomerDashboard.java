/*
 * Runs the customer home dashboard: it wires each menu row to another screen, and on start it
 * starts several background tasks. These are a Play in-app update check, a once-a-day batch of
 * holiday, licence-expiry and survey checks, a device and push-token registration when those
 * details change, and three requests for gift offers, the complaint count and the message count.
 * Nearly all results meet in the private "preferences" SharedPreferences file, which other screens
 * read. All Volley calls share one lazily created RequestQueue, which onDestroy stops. Logout,
 * either started by the user or forced by a "deactive" status, blanks or clears the stored login
 * and returns to the login screen.
 */
package com.peltano.nashik.customer;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActInvoiceHistory;
import com.peltano.nashik.ActNews;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ActTransactionOne;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.HomeActivity;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActChangePassword;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.GiftResult;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the click listener for every menu row, and onClick picks the target by view id.
 * The call icon and the logout icon use their own anonymous listeners instead.
 */
public class ActCustomerDashboard extends Activity implements OnClickListener {

	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private TableRow tr_complaint, tr_my_profile, tr_news, tr_pay_online,
			tr_invoice_history, tr_scheme, trHome, tr_transaction,
			tr_changepassword, tr_search_medicine,
			tr_customer_notification_list, trGiftOffers, trWinners, trSurvey,
			tr_customer_business, tr_outstanding_report;
	/**
	 * Request code handed to startUpdateFlowForResult, so that onActivityResult can tell the
	 * update flow's result apart from other results.
	 */
	private static final int MY_REQUEST_CODE = 5001;

	/**
	 * Replaced by a new manager on every checkUpdate call, so it always refers to the most recent
	 * check.
	 */
	private AppUpdateManager appUpdateManager;

	ImageView iv_call;
	/**
	 * Reassigned in onCreate, and later connectivity checks in this class go through that
	 * instance.
	 */
	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(
			ActCustomerDashboard.this);
	/**
	 * user_id is read from preferences in onCreate and is empty when none is stored. Volley reads
	 * it when it builds the request bodies. login_id is sent only by logout_task.
	 */
	String user_id, login_id;
    /**
     * The device-detail fields are filled by getMobileInfo, compared with their stored copies in
     * checkMobileInfo, and saved only after a successful registration.
     */
    String mobileInfo = "";
    String model = "";
    String apkVersion = "";
    String apiVersion = "";
    String sdkVersion = "";
    String firebaseToken = "";

	Exception exceptionToBeThrown;

	private ImageView img_logout;
	private TextView txtBlink;
	/**
	 * Kept so that onDestroy can cancel the infinitely repeating animation.
	 */
	private ObjectAnimator blinkAnim;

	private TextView img_count;
	private ClassDatabaseHandler databaseHandler;

	private ArrayList<HashMap<String, Object>> MyArrList_Complaint_count;
	/**
	 * The endpoint paths carry a leading slash and are appended to ClassGlobal.base_url.
	 */
	public static final String JSON_URL = ClassGlobal.base_url
			+ "/get_complaint_count";
	public static final String JSON_URL_msg_count = ClassGlobal.base_url
			+ "/get_customer_msg_count";

	/**
	 * Created by whichever Volley call runs first, shared by all later calls, and stopped in
	 * onDestroy.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_customer_dashboard);

		// The check runs asynchronously, so the rest of onCreate goes on while Play answers.
		checkUpdate();

		connectionDetector = new ClassConnectionDetector(
				ActCustomerDashboard.this);

		SharedPreferences prefs = getSharedPreferences(
				"preferences", Activity.MODE_PRIVATE);
		user_id = prefs.getString("user_id", "");

		// The daily batch is gated on connectivity, and lastLaunchDate is written only inside this
		// branch. An offline launch therefore does not use up the day's run.
		if (connectionDetector.isConnectingToInternet()) {
			String lastLaunchDate = prefs.getString("lastLaunchDate", "nodate");
			String currentDate = DateTimeUtils.getCurrentDate("yyyyMMdd");
			// Dates are compared as yyyyMMdd strings. The default "nodate" can never equal a
			// formatted date, so the first online launch always runs the batch.
			if(!lastLaunchDate.equalsIgnoreCase(currentDate)) {
				Utils.getHolidayMessage(ActCustomerDashboard.this);
				Utils.drugLicenseExpiryNotification(ActCustomerDashboard.this, user_id);
				getActiveSurvey();
				// This is written as soon as the three calls are started, not when they finish. A
				// failed survey or holiday request is not retried until the next calendar day.
				prefs.edit().putString("lastLaunchDate", currentDate).commit();
			}
		} else {
			Toast.makeText(ActCustomerDashboard.this,
                    "Please check your internet connection", Toast.LENGTH_SHORT).show();
		}

		SharedPreferences pref_00 = getSharedPreferences("preferences", Activity.MODE_PRIVATE);
		login_id = pref_00.getString("login_id", "");

		// Fills the device fields and may post a registration. It reads user_id from preferences
		// itself, so it does not depend on the field set above.
		checkMobileInfo();

		iv_call = (ImageView) findViewById(R.id.iv_call);

		iv_call.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog dialog = new Dialog(
						ActCustomerDashboard.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);
				ImageView iv_call = (ImageView) dialog
						.findViewById(R.id.iv_call);
				TextView tv_ok = (TextView) dialog
						.findViewById(R.id.tv_ok);
				TableRow tr_call = (TableRow) dialog
						.findViewById(R.id.tr_call);
				TextView txtMobileNo = dialog
						.findViewById(R.id.txtMobileNo);
				// A null global number shows as an empty label instead of the text "null".
				txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
				dialog.show();

				tr_call.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// With no number the tap does nothing and the dialog stays open.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;

						// From API 23 the CALL_PHONE permission is checked at runtime. When it is
						// missing, the permission is requested with code 1 and no call is placed.
						// This class has no permission-result handler, so the user taps again
						// after granting.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri
										.parse("tel:"
												+ ClassGlobal.phone_call));

								startActivity(intent);
							} else {
								Log.v("TAG", "Permission is revoked");
								ActivityCompat.requestPermissions(
										ActCustomerDashboard.this,
										new String[] { Manifest.permission.CALL_PHONE },
										1);
							}
						} else { // permission is automatically granted on sdk<23
									// upon installation
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));

							startActivity(intent);
						}
					}
				});

				tv_ok.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						dialog.dismiss();
					}
				});
			}
		});

		getSharedPreferences(
				"preferences", Activity.MODE_PRIVATE).getString("is_fcm", "");
		FirebaseInstanceId.getInstance().getToken();

		// "pro_name" is blanked every time the dashboard is created.
		Editor editor = getSharedPreferences("preferences", Activity.MODE_PRIVATE)
				.edit();
		editor.putString("pro_name", "");
		editor.commit();
		tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
		tr_search_medicine.setOnClickListener(this);

		TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
		PackageInfo pInfo = null;
		try {
			// When ClassGlobal.APKTYPE is true the label shows "V. " plus the installed
			// versionName, otherwise the fixed text "Testing". If the package lookup fails, the
			// label keeps its layout text.
			if(ClassGlobal.APKTYPE) {
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				txtVersion.setText("V. " + pInfo.versionName);
			}else{
				txtVersion.setText("Testing");
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		tr_customer_notification_list = (TableRow) findViewById(R.id.tr_customer_notification_list);
		tr_customer_notification_list.setOnClickListener(this);

		tr_my_profile = (TableRow) findViewById(R.id.tr_my_profile);
		tr_my_profile.setOnClickListener(this);

		tr_news = (TableRow) findViewById(R.id.tr_news);

		txtBlink = (TextView) findViewById(R.id.txtBlink);

		tr_news.setOnClickListener(this);

		tr_complaint = (TableRow) findViewById(R.id.tr_complaint);
		tr_complaint.setOnClickListener(this);

		tr_pay_online = (TableRow) findViewById(R.id.tr_pay_online);
		tr_pay_online.setOnClickListener(this);

		tr_invoice_history = (TableRow) findViewById(R.id.tr_invoice_history);
		tr_invoice_history.setOnClickListener(this);

		tr_scheme = (TableRow) findViewById(R.id.tr_schemes);
		tr_scheme.setOnClickListener(this);

		trHome = (TableRow) findViewById(R.id.trHome);
		trHome.setOnClickListener(this);

		tr_transaction = (TableRow) findViewById(R.id.tr_transaction);
		tr_transaction.setOnClickListener(this);

		tr_changepassword = (TableRow) findViewById(R.id.tr_changepassword);
		tr_changepassword.setOnClickListener(this);

		tr_customer_business = (TableRow) findViewById(R.id.tr_customer_business);
		tr_customer_business.setOnClickListener(this);

		trGiftOffers = findViewById(R.id.trGiftOffers);
		trGiftOffers.setOnClickListener(this);

		trWinners = findViewById(R.id.trWinners);
		trWinners.setOnClickListener(this);

		trSurvey = findViewById(R.id.trSurvey);
		trSurvey.setOnClickListener(this);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		img_count = (TextView) findViewById(R.id.img_count);

		img_logout = (ImageView) findViewById(R.id.img_logout);

		// The confirmation cannot be dismissed by tapping outside. Connectivity is checked only
		// after "Yes", so going offline while the dialog is open gives a toast instead of a
		// request.
		img_logout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(ActCustomerDashboard.this)
						.setMessage("Are you sure you want to logout?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										if (connectionDetector
												.isConnectingToInternet()) {
											logout_task();
										} else {

											Toast.makeText(
													ActCustomerDashboard.this,
                                                    "No Internet Connection.!",
                                                    Toast.LENGTH_SHORT).show();

										}
									}
								}).setNegativeButton("No", null).show();
			}
		});
        // Starts blinking at once, independent of the network.
        manageBlinkEffect();
        // The three startup requests run only when online. An offline launch shows this toast in
        // addition to the one from the daily-check branch.
        if (connectionDetector.isConnectingToInternet()) {
            getGiftOffers();
            sendRequest();
            sendRequest_msg_count();
        } else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();

		}
    }

    /**
     * Asks the server for gift offers with an empty parameter map and turns the answer into one
     * stored flag, "isShowMoreOrderMessage". The progress dialog is dismissed on every path:
     * success, HTTP error, empty body, failure, or an exception while enqueuing.
     */
    private void getGiftOffers() {
        try {
            Utils.showProgressDialog(ActCustomerDashboard.this);
            RetrofitAPI api = RetrofitClient.getInstance().create(RetrofitAPI.class);
            HashMap<String, String> param = new HashMap<>();
            api.getGiftOffers(param).enqueue(new Callback<BaseRetroResponse<GiftResult>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<GiftResult>> call, Response<BaseRetroResponse<GiftResult>> response) {
                    Utils.dismissProgressDialog();
                    // Only HTTP 200 is treated as success. Any other code shows Retrofit's status
                    // message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Utils.dismissProgressDialog();
                            BaseRetroResponse<GiftResult> body = response.body();
                            if (body.isResponse()) {
                                SharedPreferences preferences = getSharedPreferences("preferences", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();

                                // A null result leaves the previously stored flag unchanged. Only
                                // a present result rewrites it.
                                if (body.getResult() != null) {
                                    // Because && binds tighter than ||, the flag is true when
                                    // either list is non-null and non-empty. For example, an empty
                                    // on-day list with two repeat gifts still stores true.
                                    if (body.getResult() != null && (body.getResult().getOndaygifts() != null
                                            && body.getResult().getOndaygifts().size() > 0
                                            || body.getResult().getRepeatgifts() != null
                                            && body.getResult().getRepeatgifts().size() > 0)) {
                                        editor.putBoolean("isShowMoreOrderMessage", true);
                                        editor.apply();
                                    } else {
                                        editor.putBoolean("isShowMoreOrderMessage", false);
                                        editor.apply();
                                    }
                                }
                            } else {
                                Toast.makeText(ActCustomerDashboard.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utils.dismissProgressDialog();
                            Toast.makeText(ActCustomerDashboard.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utils.dismissProgressDialog();
                        Toast.makeText(ActCustomerDashboard.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<GiftResult>> call, Throwable t) {

                    Utils.dismissProgressDialog();
                    Toast.makeText(ActCustomerDashboard.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

	/**
	 * Posts user_id to the complaint-count endpoint and hands the raw body to ParseJSON. Volley
	 * errors are swallowed, so a failed request simply leaves the stored count as it was.
	 */
	private void sendRequest() {

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
                JSON_URL, new com.android.volley.Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				showJSON(response);
			}
		}, new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}) {

			// Volley calls this when it builds the body, not at enqueue time, so the current
			// user_id is sent.
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();

				params.put("user_id", user_id);
				return params;
			}
		};

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActCustomerDashboard.this);
		}
		requestQueue.add(stringRequest);
	}

	private void showJSON(String response) {
		new ParseJSON(response).parseJSON();

	}

	/**
	 * Expects a body of the form {"comp_count":[{"count":…,"status":…}]} and reads only the first
	 * array element. A missing key, a malformed body or an empty array throws JSONException, which
	 * is caught, and nothing is stored.
	 */
	class ParseJSON {

		public static final String JSON_ARRAY = "comp_count";
		public static final String KEY_ID = "count";
		public static final String KEY_STATUS = "status";
		public String ids = "";
		public String status = "";
		private String json;
		private JSONArray complaint_count = null;

		public ParseJSON(String jSon) {
			this.json = jSon;
		}

		void parseJSON() {

			try {
				JSONObject jsonObject = new JSONObject(json);
				complaint_count = jsonObject.getJSONArray(JSON_ARRAY);

				JSONObject jo = complaint_count.getJSONObject(0);

				ids = jo.getString("count");
				status = jo.getString("status");

				// The count is saved as "idsc" before the status is looked at, so it is stored
				// even for a deactivated account.
				Editor countEditor = getSharedPreferences("preferences",
						Activity.MODE_PRIVATE).edit();
				countEditor.putString("idsc", ids);
				countEditor.commit();

				// A deactivated account has its stored login cleared and goes back to the login screen
				if (status.equals("deactive")) {

					// Each login key is blanked to an empty string with its own commit rather than
					// removed. Keys not listed here, such as lastLaunchDate, survive.
					Editor editor = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor.putString("d_vijay_login", "");
					editor.commit();

					Editor editor11 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor11.putString("search_login", "");
					editor11.commit();

					Editor editor111 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor111.putString("branch_id", "");
					editor111.commit();

					Editor editor7 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor7.putString("branch_position", "");
					editor7.commit();

					Editor editor6 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor6.putString("branch_name", "");
					editor6.commit();

					Editor editor2 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor2.putString("user_id", "");
					editor2.commit();

					Editor editor3 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor3.putString("user_name", "");
					editor3.commit();

					Editor editor4 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor4.putString("user_mobile", "");
					editor4.commit();

					Editor editor5 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor5.putString("search_login", "");
					editor5.commit();

					editor5 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor5.putString("user_city", "");
					editor5.commit();

					Editor editor1 = getSharedPreferences("preferences",
							Activity.MODE_PRIVATE).edit();
					editor1.putString("user_email", "");
					editor1.commit();

					Toast.makeText(getApplicationContext(),
							"Please Contact to Admin.!", Toast.LENGTH_SHORT).show();

					// Unlike logout_task, this path leaves the local tbl_order rows in place.
					Intent i = new Intent(ActCustomerDashboard.this,
							ActClientLogin.class);
					startActivity(i);
					finish();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

    /**
     * Registers the device again only when something changed. It first refreshes the current
     * values through getMobileInfo, then compares trimmed copies with what the last successful
     * registration stored. For example, a rotated push token makes firebaseToken differ from the
     * stored value, and the registration is sent if the device is online.
     */
    public void checkMobileInfo() {
        getMobileInfo(ActCustomerDashboard.this);

        ClassConnectionDetector connectionDetector = new ClassConnectionDetector(ActCustomerDashboard.this);

        SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String db_apkVersion = prefs.getString("apkVersion", "").trim();
        String db_apiVersion = prefs.getString("apiVersion", "").trim();
        String db_sdkVersion = prefs.getString("sdkVersion", "").trim();
        String db_firebaseToken = prefs.getString("firebaseToken", "").trim();
        String db_user_id = prefs.getString("user_id", "").trim();
        // Any key missing from preferences reads as "", which never matches a filled-in current
        // value.
        prefs.getString("is_login", "").trim();

        // getToken may return null before a token exists, so the current values are normalised to
        // "" before they are compared.
        apkVersion = (apkVersion == null) ? "" : apkVersion.trim();
        apiVersion = (apiVersion == null) ? "" : apiVersion.trim();
        sdkVersion = (sdkVersion == null) ? "" : sdkVersion.trim();
        firebaseToken = (firebaseToken == null) ? "" : firebaseToken.trim();

        // Re-register only for a logged-in user whose device details changed since the last registration
        if (!db_user_id.equals("") && !db_user_id.equals("0")) {
            if (!apkVersion.equals(db_apkVersion) || !apiVersion.equals(db_apiVersion) || !sdkVersion.equals(db_sdkVersion) || !firebaseToken.equals(db_firebaseToken)) {
                if (connectionDetector.isConnectingToInternet()) {
                    sendRegistrationToServer();
                }
            }
        }
    }

    /**
     * Builds the prefixed device strings. Each piece sits in its own try block, so one failure
     * leaves only that field at its previous value, which starts as "".
     */
    public void getMobileInfo(Context context) {
        try {
            String manufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;

            // Avoids repeating the manufacturer. With manufacturer "Acme", a model "Acme X1" gives
            // "MODEL_Acme X1", and a model "X1" gives the same string. The prefix test is
            // case-sensitive.
            if (deviceModel.startsWith(manufacturer)) {
                model = "MODEL_" + deviceModel;
            } else {
                model = "MODEL_" + manufacturer + " " + deviceModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String pkg = context.getPackageName();
            apkVersion = "#APK_" + context.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiVersion = "#API_" + String.valueOf(android.os.Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String release = Build.VERSION.RELEASE;
            sdkVersion = "#OS_" + release;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The pieces are joined without separators other than their own prefixes, for example
            // "MODEL_Acme X1#APK_…#API_30#OS_11".
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as sendRequest, but against the message-count endpoint. Errors are ignored here as
     * well.
     */
    private void sendRequest_msg_count() {

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
                JSON_URL_msg_count, new com.android.volley.Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				showJSON_msg_count(response);
			}
		}, new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}) {

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();

				params.put("user_id", user_id);
				return params;
			}
		};

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActCustomerDashboard.this);
		}
		requestQueue.add(stringRequest);
	}

	private void showJSON_msg_count(String response) {

		new ParseJSON_msg_count(response).parseJSON();

	}

	/**
	 * Expects {"msg_count":[{"count":…}]} and stores the first element's count under "ids". There
	 * is no status check here, and JSON errors leave the stored value untouched.
	 */
	class ParseJSON_msg_count {

		public static final String JSON_ARRAY = "msg_count";
		public static final String KEY_count = "count";
		public String ids = "";
		public String status = "";
		private String json;
		private JSONArray msg_count = null;

		public ParseJSON_msg_count(String jSon) {
			this.json = jSon;
		}

		void parseJSON() {

			try {
				JSONObject jsonObject = new JSONObject(json);
				msg_count = jsonObject.getJSONArray(JSON_ARRAY);

				JSONObject jo = msg_count.getJSONObject(0);

				ids = jo.getString(KEY_count);

				SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
				prefs.edit().putString("ids", ids).commit();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Maps each registered view id to a screen. News and Home also finish the dashboard, so going
	 * back from them does not return here. Pay Online only shows a toast.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_about_us) {

			Intent i = new Intent(this, ActAboutUs.class);
			startActivity(i);
		} else if (v.getId() == R.id.ll_contact_us) {

			Intent i = new Intent(this, ActContactUs.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_complaint) {

			Intent i = new Intent(this, ComplaintDashboardActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_my_profile) {

			Intent i = new Intent(this, ActCustomerProfile.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_news) {

			Intent i = new Intent(this, ActNews.class);
			startActivity(i);
			finish();

		} else if (v.getId() == R.id.tr_pay_online) {

			Toast.makeText(getApplicationContext(), "Coming Soon..!!!", Toast.LENGTH_SHORT).show();
		} else if (v.getId() == R.id.tr_invoice_history) {

			Intent i = new Intent(this, ActInvoiceHistory.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_schemes) {

			Intent i = new Intent(this, ActCustomerScheme.class);
			startActivity(i);
		} else if (v.getId() == R.id.trHome) {

			Intent i = new Intent(this, HomeActivity.class);
			startActivity(i);
			finish();

		} else if (v.getId() == R.id.tr_transaction) {

			Intent i = new Intent(this, ActTransactionOne.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_changepassword) {

			Intent i = new Intent(this, ActChangePassword.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_search_medicine) {

			Intent i = new Intent(this, ActSearchMedicineNew.class);

			// The global flag is set before the screen starts so the search screen can read how it
			// was reached.
			ClassGlobal.redirection_medicine_search = 1;
			startActivity(i);
		} else if (v.getId() == R.id.tr_customer_notification_list) {

			Intent i = new Intent(this, NotificationDashboardActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.trGiftOffers) {
			Intent i = new Intent(this, ActGiftOffers.class);
			startActivity(i);
		} else if (v.getId() == R.id.trWinners) {
			Intent i = new Intent(this, ActGiftWinners.class);
			startActivity(i);
		} else if (v.getId() == R.id.trSurvey) {
			Intent i = new Intent(this, ActSurveyDashboard.class);
			startActivity(i);
		} else if (v.getId() == R.id.tr_customer_business) {
			// "redirection" is committed synchronously before the sub-dashboard starts, so that
			// screen can read it when it is created.
			Editor editor = getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit();
			editor.putString("redirection", "business");
			editor.commit();
			Intent i = new Intent(this, ActCustomerSubDashboard.class);
			startActivity(i);
		}
	}

	private void manageBlinkEffect() {
		// Animates textColor from blue to transparent and back to blue in one second.
		ObjectAnimator anim = ObjectAnimator.ofInt(txtBlink, "textColor",
				Color.BLUE, Color.TRANSPARENT, Color.BLUE);
		anim.setDuration(1000);
		// ArgbEvaluator interpolates each colour channel separately. The default integer
		// interpolation would step through unrelated packed colour values.
		anim.setEvaluator(new ArgbEvaluator());
		anim.setRepeatMode(ValueAnimator.RESTART);
		// Runs until the activity is destroyed, where onDestroy cancels it.
		anim.setRepeatCount(Animation.INFINITE);
		anim.start();
		blinkAnim = anim;
	}

	/**
	 * Posts user_id, the push token and the device string. Only a "success" status stores is_fcm
	 * and the four compared fields, so checkMobileInfo stops resending. Any other reply, a parse
	 * error or a network error leaves the stored values alone, so the next launch tries again.
	 */
	private void sendRegistrationToServer() {

		SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		// user_id is re-read here rather than trusted from the field.
		user_id = prefs.getString("user_id", "");

		final String URL_register_fcm_id = ClassGlobal.base_url+"register_customer_fcm_id";

		StringRequest req3 = new StringRequest(Request.Method.POST, URL_register_fcm_id,
				new com.android.volley.Response.Listener<String>() {

					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);

							String status = jsonObject.getString("status");

							if (status.equals("success")) {
								Editor editor = getSharedPreferences(
										"preferences", Activity.MODE_PRIVATE)
										.edit();
								editor.putString("is_fcm", "1");
								editor.putString("apkVersion", apkVersion);
								editor.putString("apiVersion", apiVersion);
								editor.putString("sdkVersion", sdkVersion);
								editor.putString("firebaseToken", firebaseToken);
								editor.commit();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				},

				new com.android.volley.Response.ErrorListener() {

					public void onErrorResponse(VolleyError error) {

					}
				}
		) {

			protected Map<String, String> getParams() {

				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", user_id);
				params.put("fcm_id", firebaseToken);
				params.put("mobileInfo", mobileInfo);

				return params;
			}
		};
		// Gives this request a 25000 ms initial timeout with Volley's default retry count and
		// backoff multiplier.
		req3.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActCustomerDashboard.this);
		}
		requestQueue.add(req3);
	}

	/**
	 * Asks the server to end the session. The progress dialog cannot be cancelled, so the user
	 * waits for an answer or an error. A non-"success" reply, bad JSON or a network error only
	 * shows a toast, and local data stays in place.
	 */
	private void logout_task() {

		final ProgressDialog pd = new ProgressDialog(ActCustomerDashboard.this);
		pd.setTitle(R.string.app_name);
		pd.setMessage("wait while loading..!!");
		pd.setCancelable(false);
		pd.show();

		final String URL = ClassGlobal.base_url + "logut_from_mobile_app";

		StringRequest req2 = new StringRequest(Request.Method.POST, URL,
				new com.android.volley.Response.Listener<String>() {

					public void onResponse(String response) {

						// The reply can arrive after the activity is destroyed, and then its
						// dialog must not be touched.
						if (!isDestroyed()) pd.dismiss();

						try {
							JSONObject jsonObject = new JSONObject(response);

							String status = jsonObject.getString("status");

							if (status.equals("success")) {

								Editor editor = getSharedPreferences(
										"preferences", Activity.MODE_PRIVATE)
										.edit();
								// clear() removes every key, including lastLaunchDate and the
								// stored device fields. After the next login, the daily batch and
								// the registration therefore run again.
								editor.clear();
								editor.commit();

								databaseHandler = new ClassDatabaseHandler(ActCustomerDashboard.this);

								SQLiteDatabase db = databaseHandler.getWritableDatabase();

								// A failed delete is only logged. The finally block still closes
								// the database and the helper, and navigation to the login screen
								// goes on.
								try {
									db.execSQL("delete from tbl_order");

								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									db.close();
									databaseHandler.close();
								}

								Intent intent = new Intent(ActCustomerDashboard.this,
										ActClientLogin.class);
								startActivity(intent);
								finish();

							} else {

								Toast.makeText(
										ActCustomerDashboard.this,
										"Internal Server Error.! Please Try Later",
										Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(ActCustomerDashboard.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
						}
					}
				},

				new com.android.volley.Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (!isDestroyed()) pd.dismiss();
						Toast.makeText(ActCustomerDashboard.this,
								"Internal Server Error.! Please Try Later",
								Toast.LENGTH_LONG).show();
					}
				}) {

			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> params = new HashMap<String, String>();

				params.put("login_id", login_id);
				params.put("user_id", user_id);

				return params;
			}
		};

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(ActCustomerDashboard.this);
		}
		requestQueue.add(req2);

	}

	/**
	 * Consumes the back key before default handling and asks for confirmation instead.
	 */
	public boolean onKeyDown(int key_code, KeyEvent event) {
		if (key_code == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}

		return super.onKeyDown(key_code, event);
	}

	/**
	 * "Yes" ends the whole process, not just this activity, so every screen of the app goes with
	 * it. "No" just closes the dialog.
	 */
	protected void dialogOnBackPress() {

		new AlertDialog.Builder(this)
				.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								finish();
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(1);
								finish();

							}
						})
				.setNegativeButton("No", null).show();
	}

	/**
	 * Any result other than RESULT_OK for the update flow, such as a user cancel, runs the check
	 * again. While an immediate update is available, the flow keeps coming back.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == MY_REQUEST_CODE) {
			if (resultCode != RESULT_OK) {
				Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
				checkUpdate();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkUpdate();
	}

	/**
	 * Only an available update that allows the IMMEDIATE type starts the flow. Any other
	 * availability state or update type is ignored without a message.
	 */
	private void checkUpdate() {
		appUpdateManager = AppUpdateManagerFactory.create(this);

		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
				if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
					try {
						appUpdateManager.startUpdateFlowForResult(
								appUpdateInfo,
								AppUpdateType.IMMEDIATE,
								this,
								MY_REQUEST_CODE);
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Default back handling runs first, then any focused view gives up the soft keyboard.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Checks for an active survey once a day from onCreate. The message returned by the server
	 * serves as the survey's name.
	 */
	private void getActiveSurvey() {
		try {
			RetrofitAPI api = RetrofitClient.getInstance().create(RetrofitAPI.class);
			HashMap<String, String> param = new HashMap<>();
			api.getActiveSurvey(param).enqueue(new Callback<BaseRetroResponse>() {
				@Override
				public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
					if (response.code() == 200) {
						Utils.dismissProgressDialog();
						if (response.body() != null) {

							BaseRetroResponse body = response.body();
							if (body.isResponse()) {
								SharedPreferences preferences = getSharedPreferences("preferences", Activity.MODE_PRIVATE);
								SharedPreferences.Editor editor = preferences.edit();
								String surveyVal = preferences.getString("SURVEY_NAME", "");

								// The alert is shown whenever the stored SURVEY_NAME, compared
								// ignoring case, differs from the returned message. A message such
								// as "Q3" against a stored "" shows it. A null message also counts
								// as different.
								if (!surveyVal.equalsIgnoreCase(body.getMessage())) {
									Utils.showSurveyAlert(ActCustomerDashboard.this);
								}
								// The returned name is stored under NEW_SURVEY, a different key
								// from the one read above. It is written whether or not the alert
								// was shown.
								editor.putString("NEW_SURVEY", body.getMessage());
								editor.apply();
							} else {
								Toast.makeText(ActCustomerDashboard.this, body.getMessage(), Toast.LENGTH_SHORT).show();
							}

						} else {
							Toast.makeText(ActCustomerDashboard.this, "Something went wrong", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(ActCustomerDashboard.this, response.message(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

					Toast.makeText(ActCustomerDashboard.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels the endless animation and stops the shared queue so no further requests are
	 * dispatched. This happens before the superclass tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		if (blinkAnim != null) {
			blinkAnim.cancel();
		}
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}
}
