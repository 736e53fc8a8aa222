/*
 * Admin home screen: it reads the saved login id, re-registers the device's version and push-token
 * details with the server when they differ from the last saved copies, and offers an immediate
 * Play Store update whenever one is available. A single click handler routes each dashboard row to
 * another screen, while separate listeners handle the call dialog and logout. Logout posts to the
 * server and, only on a success status, wipes the local asset data, every preference and the order
 * table before opening the login screen. State is shared through the "preferences" file and static
 * ClassGlobal fields. The cd and user_id fields are only assigned in getPendingComplaintList,
 * which runs at the end of onCreate.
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
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.ActNews;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.HomeActivity;
import com.peltano.nashik.R;
import com.peltano.nashik.asset.AssetDashboardActivity;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActChangePassword;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.common.GenericFestDashboardActivity;
import com.peltano.nashik.roomdb.AssetRepository;
import com.peltano.nashik.salesman.ActSalesmanComplaint;
import com.peltano.nashik.salesman.ActSalesmanFeedback;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ActAdminDashboard extends Activity implements View.OnClickListener {
	/**
	 * Assigned in getPendingComplaintList; the logout confirmation reads it, so that method must
	 * have run before the logout icon can work.
	 */
	ClassConnectionDetector cd;
	ImageView iv_call;
	private TableRow tr_admin_notification_list, tr_company_user, tr_customer_complaint, tr_customer_feedback, tr_admin_news, tr_change_pwd, tr_admin_business,trUploadProductImage,tr_generic_festival,tr_complaint;
	private TableRow trAsset;
	private TableRow tr_search_medicine, trSpecialProductTypes,trAdminFeedback;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	/**
	 * Read once in onCreate and sent with the logout request.
	 */
	String login_id;
	/**
	 * Filled from preferences in getPendingComplaintList and sent with both the FCM registration
	 * and the logout requests.
	 */
	String user_id;
	private ImageView img_logout;
	/**
	 * Filled by getMobileInfo and compared in checkMobileInfo with the copies that a successful
	 * registration saved. The stored copies keep the same prefixes, so an unchanged device
	 * matches.
	 */
	String mobileInfo = "", model = "", apkVersion = "", apiVersion = "", sdkVersion = "", firebaseToken = "";
	private TableRow trHome;
	/**
	 * Badge showing the pending complaint count; hidden when the count is zero.
	 */
	private TextView img_count;
	private ClassDatabaseHandler databaseHandler;
	private TableRow trSendNotification;

	private TableRow trPatient;


	private TableRow trSpecialViewSchemes,trNews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_admin_dashboard);


		// Login and device state all live in this one private preferences file, which logout
		// clears completely.
		SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		login_id = preferences.getString("login_id", "");

		// Runs before any view is bound, so the device fields are already set when the
		// registration request is queued.
		checkMobileInfo();
		// onResume also calls this, so the update check runs twice on a fresh start.
		checkUpdate();


		iv_call = (ImageView) findViewById(R.id.iv_call);
		iv_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(ActAdminDashboard.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);
				ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
				TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
				TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
				TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
				// An unset number shows as empty text rather than failing.
				txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

				dialog.show();
				tr_call.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With no number, the tap does nothing and the dialog stays open.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;

						// From API 23 CALL_PHONE is a runtime permission. When it isn't granted,
						// the request uses code 1, and this class has no permission-result
						// handler, so the call only starts on a later tap after the user grants
						// it.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
							if (ActAdminDashboard.this.checkSelfPermission(Manifest.permission.CALL_PHONE)
									== PackageManager.PERMISSION_GRANTED) {
								Intent intent = new Intent(Intent.ACTION_CALL);
								intent.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
								startActivity(intent);
							} else {
								Log.v("TAG", "Permission is revoked");
								ActAdminDashboard.this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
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


		tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
		tr_search_medicine.setOnClickListener(this);
		TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
		try {
			// APKTYPE true shows "V. " plus the installed version name; false shows "Testing". If
			// the package lookup throws, the label keeps its layout text.
			if (ClassGlobal.APKTYPE) {
				PackageInfo pInfo;
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				txtVersion.setText("V. " + pInfo.versionName);
			} else {
				txtVersion.setText("Testing");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}


		tr_admin_notification_list = (TableRow) findViewById(R.id.tr_admin_notification_list);
		tr_change_pwd = (TableRow) findViewById(R.id.tr_change_pwd);
		tr_admin_news = (TableRow) findViewById(R.id.tr_admin_news);
		tr_customer_feedback = (TableRow) findViewById(R.id.tr_customer_feedback);
		tr_customer_complaint = (TableRow) findViewById(R.id.tr_customer_complaint);
		tr_admin_business = (TableRow) findViewById(R.id.tr_admin_business);
		tr_generic_festival = (TableRow) findViewById(R.id.tr_generic_festival);
		tr_complaint = (TableRow) findViewById(R.id.tr_complaint);
		tr_company_user = (TableRow) findViewById(R.id.tr_company_user);

		trAdminFeedback = (TableRow) findViewById(R.id.trAdminFeedback);
		trUploadProductImage = (TableRow) findViewById(R.id.trUploadProductImage);
		trSpecialProductTypes = (TableRow) findViewById(R.id.trSpecialProductTypes);
		trHome = (TableRow) findViewById(R.id.trHome);
		trAsset = (TableRow) findViewById(R.id.trAsset);
		trHome.setOnClickListener(this);
		tr_complaint.setOnClickListener(this);
		tr_admin_notification_list.setOnClickListener(this);
		tr_change_pwd.setOnClickListener(this);
		tr_admin_news.setOnClickListener(this);
		tr_customer_feedback.setOnClickListener(this);
		tr_customer_complaint.setOnClickListener(this);
		tr_admin_business.setOnClickListener(this);
		tr_generic_festival.setOnClickListener(this);
		trAsset.setOnClickListener(this);
		// The key defaults to "1", so the festival row is made visible only when "0" was stored;
		// otherwise it keeps the visibility set in the layout.
		String mohotsav_status = preferences.getString("mohotsav_status", "1");
		if (mohotsav_status.equals("0"))
			tr_generic_festival.setVisibility(View.VISIBLE);

		trAdminFeedback.setOnClickListener(this);
		tr_company_user.setOnClickListener(this);

		trUploadProductImage.setOnClickListener(this);
		trSpecialProductTypes.setOnClickListener(this);
		trSendNotification = findViewById(R.id.trSendNotification);
		trSendNotification.setOnClickListener(this);
		// The row is hidden straight after wiring, but its listener stays attached.
		trSendNotification.setVisibility(View.GONE);

		trSpecialViewSchemes = findViewById(R.id.trSpecialViewSchemes);
		trSpecialViewSchemes.setOnClickListener(this);

		trNews = findViewById(R.id.trNews);
		trNews.setOnClickListener(this);

		trPatient = findViewById(R.id.trPatient);
		trPatient.setOnClickListener(this);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		img_logout = (ImageView) findViewById(R.id.img_logout);
		// Logout first asks for confirmation. On "Yes" it checks connectivity through the field cd
		// and shows a toast instead of calling the server when offline.
		img_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						ActAdminDashboard.this);
				builder.setMessage("Are you sure you want to Logout?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														int id) {
										if (cd.isConnectingToInternet()) {
											logout_task();
										} else {
											Toast.makeText(ActAdminDashboard.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
										}
									}
								}).setNegativeButton("No", null).show();

			}
		});
		// Must come last in onCreate because it assigns cd and user_id, which the logout listener
		// and the registration request depend on.
		getPendingComplaintList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so an update that appears while the app is in the
		// background is still offered.
		checkUpdate();
	}

	/**
	 * Shows the cached complaint count at once, then refreshes it from the server only when online
	 * and the complaints dialog hasn't been shown yet in this process.
	 */
	private void getPendingComplaintList() {
		SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
		user_id = pref.getString("user_id", "");

		cd = new ClassConnectionDetector(this);
		img_count = (TextView) findViewById(R.id.img_count);
		int complaintCount = pref.getInt("complaintCount", 0);
		img_count.setText(String.valueOf(complaintCount));
		// A cached count of 0, or no saved count, hides the badge; for example 3 shows "3".
		img_count.setVisibility(complaintCount > 0 ? View.VISIBLE : View.GONE);

		if (cd.isConnectingToInternet()) {
			if (!ClassGlobal.isComplaintsDialogShown) {
				Utils.getPendingComplaintCount(this, img_count);
				// The default "nodate" never equals a yyyyMMdd string, so the holiday message is
				// fetched on the first launch. After that it is fetched only on the first online
				// launch of each new day.
				String lastLaunchDate = pref.getString("lastLaunchDate", "nodate");
				String currentDate = DateTimeUtils.getCurrentDate("yyyyMMdd");

				if (!lastLaunchDate.equalsIgnoreCase(currentDate)) {
					Utils.getHolidayMessage(this);
					// commit writes synchronously, so the date is saved even if the activity
					// closes right after.
					pref.edit().putString("lastLaunchDate", currentDate).commit();
				}
			}
		} else {
			Toast.makeText(ActAdminDashboard.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
		}

	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_about_us) {
			Intent about_us = new Intent(ActAdminDashboard.this,
					ActAboutUs.class);
			startActivity(about_us);
		} else if (v.getId() == R.id.ll_contact_us) {
			Intent contact_us = new Intent(ActAdminDashboard.this,
					ActContactUs.class);
			startActivity(contact_us);
		} else if (v.getId() == R.id.tr_search_medicine) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActSearchMedicineNew.class);
			// Set before starting the search screen, which reads this static value to know it was
			// opened from the admin dashboard.
			ClassGlobal.redirection_medicine_search = 3;
			startActivity(intent);
		} else if (v.getId() == R.id.tr_change_pwd) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActChangePassword.class);
			startActivity(intent);
		} else if (v.getId() == R.id.tr_admin_news) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActNews.class);
			startActivity(intent);
		} else if (v.getId() == R.id.tr_customer_feedback) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActSalesmanFeedback.class);
			startActivity(intent);
		} else if (v.getId() == R.id.tr_customer_complaint) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActSalesmanComplaint.class);
			startActivity(intent);
		} else if (v.getId() == R.id.tr_admin_notification_list) {
			Intent intent = new Intent(ActAdminDashboard.this,
					NotificationActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.tr_admin_business) {
			// The target screen reads "redirection" from the shared preferences, so the value is
			// committed before the activity starts.
			SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("redirection", "business");
			editor.commit();
			Intent intent = new Intent(ActAdminDashboard.this,
					ActAdminSubDashboard.class);
			startActivity(intent);
		} else if (v.getId() == R.id.tr_generic_festival) {
			SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("redirection", "generic_festival");
			editor.commit();
			Intent intent = new Intent(ActAdminDashboard.this,
					GenericFestDashboardActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.trAsset) {
			Intent intent = new Intent(ActAdminDashboard.this,
					AssetDashboardActivity.class);
			startActivity(intent);
		}
		else if (v.getId() == R.id.trUploadProductImage) {
			Intent intent = new Intent(ActAdminDashboard.this,
					UploadProductImageActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.trSpecialProductTypes) {
			Intent intent = new Intent(ActAdminDashboard.this,
					SpecialProductActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.trHome) {
			Intent intent = new Intent(ActAdminDashboard.this,
					HomeActivity.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.tr_complaint) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActComplaintDashboard.class);
			Bundle bundle = new Bundle();
			// Both complaint and admin-feedback screens get an "admin" flag of true in their
			// extras.
			bundle.putBoolean("admin", true);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (v.getId() == R.id.trAdminFeedback) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActAdminFeedback.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("admin", true);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.tr_company_user) {
			Intent intent = new Intent(ActAdminDashboard.this,
					CompanyUserActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.trSendNotification) {
			Intent intent = new Intent(ActAdminDashboard.this,
					SendNotificationActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.trSpecialViewSchemes) {
			Intent intent = new Intent(ActAdminDashboard.this,
					ActSpecialSchemes.class);
			startActivity(intent);
		} else if (v.getId() == R.id.trNews) {
			Intent intent = new Intent(ActAdminDashboard.this,
					NewsListActivity.class);
			startActivity(intent);
		}else if (v.getId() == R.id.trPatient){
			Intent intent = new Intent(ActAdminDashboard.this,
					PatientDashboardActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * POSTs user_id, the push token as fcm_id, and the combined device string. Only on status
	 * "success" are the values saved, so checkMobileInfo stops resending until something changes.
	 * Errors and other statuses are ignored, so the next launch tries again.
	 */
	private void sendRegistrationToServer() {
		StringRequest strRequest = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "register_admin_fcm_id",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							String status = jsonObject.getString("status");
							if (status.equals("success")) {
								SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
								SharedPreferences.Editor edt = pref.edit();
								// Saves the same prefixed strings that checkMobileInfo compares on
								// the next launch.
								edt.putString("is_fcm_admin", "1");
								edt.putString("apkVersion", apkVersion);
								edt.putString("apiVersion", apiVersion);
								edt.putString("sdkVersion", sdkVersion);
								edt.putString("firebaseToken", firebaseToken);
								edt.commit();
							}
						} catch (JSONException jerr) {
							jerr.printStackTrace();
						}
					}
				},

				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}
		) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("user_id", user_id);
				map.put("fcm_id", firebaseToken);
				map.put("mobileInfo", mobileInfo);
				return map;
			}
		};
		// Uses a 25-second timeout, one retry and a backoff multiplier of 1.0, so the retry waits
		// the same 25 seconds.
		strRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1.0f));
		// A new queue is created for each call rather than reused.
		Volley.newRequestQueue(this).add(strRequest);
	}

	/**
	 * Skips registration when no user is stored or the id is "0". Otherwise it posts if any of the
	 * four values differs from its saved copy. For example, on a first run the saved apkVersion is
	 * empty, "#APK_" plus the version never matches it, and a post is made when online.
	 */
	public void checkMobileInfo() {
		getMobileInfo(ActAdminDashboard.this);
		ClassConnectionDetector cd = new ClassConnectionDetector(ActAdminDashboard.this);
		SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);

		String fe_apkVersion = pref.getString("apkVersion", "").trim();
		String fe_apiVersion = pref.getString("apiVersion", "").trim();
		String fe_sdkVersion = pref.getString("sdkVersion", "").trim();
		String fe_firebaseToken = pref.getString("firebaseToken", "").trim();
		String fe_user_id = pref.getString("user_id", "").trim();
		String is_login = pref.getString("is_login", "").trim();

		apkVersion = (apkVersion == null) ? "" : apkVersion.trim();
		apiVersion = (apiVersion == null) ? "" : apiVersion.trim();
		sdkVersion = (sdkVersion == null) ? "" : sdkVersion.trim();
		// The token field can be null after getMobileInfo, because getToken returns null when no
		// token exists yet. Normalising it to "" keeps equals from throwing.
		firebaseToken = (firebaseToken == null) ? "" : firebaseToken.trim();

		if (!fe_user_id.equals("") && !fe_user_id.equals("0")) {
			if (!apkVersion.equals(fe_apkVersion) || !apiVersion.equals(fe_apiVersion) || !sdkVersion.equals(fe_sdkVersion) || !firebaseToken.equals(fe_firebaseToken)) {
				if (cd.isConnectingToInternet()) {
					sendRegistrationToServer();
				}
			}
		}
	}

	/**
	 * Each block has its own try, so a failure leaves only that field at its previous value.
	 */
	public void getMobileInfo(Context context) {
		/*-------------- #MODEL-----------------*/
		{
			try {
				String manufacturer = Build.MANUFACTURER;
				// This local variable shadows the field, which is why the assignments below use
				// this.model.
				String model = Build.MODEL;
				// Avoids repeating the maker's name. With manufacturer "Acme", model "Acme X1"
				// gives "MODEL_Acme X1", and model "X1" also gives "MODEL_Acme X1".
				if (model.startsWith(manufacturer)) {
					this.model = "MODEL_" + model;
				} else {
					this.model = "MODEL_" + manufacturer + " " + model;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/*-------------- #APK-----------------*/
		{
			try {
				this.apkVersion = "#APK_" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/*--------------#API-----------------*/
		{
			try {
				this.apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/*-------------- #OS (SDK)-----------------*/
		{
			try {
				this.sdkVersion = "#OS_" + Build.VERSION.RELEASE;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		{
			try {
				// The parts are joined without separators beyond their own tags, e.g. "MODEL_Acme
				// X1#APK_1.0#API_30#OS_11". The token is sent on its own as fcm_id, not inside
				// this string.
				this.mobileInfo = model + apkVersion + apiVersion + sdkVersion;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/*-------------- #Firebase Tocken -----------------*/
		{
			try {
				this.firebaseToken = FirebaseInstanceId.getInstance().getToken();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the exit confirmation replaces the default back
		// behaviour.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			dialogOnBackPress();
			return true;
		} else
			return super.onKeyDown(keyCode, event);

	}

	/**
	 * Not cancelable, so the user must choose. "No" only dismisses the dialog.
	 */
	protected void dialogOnBackPress() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ActAdminDashboard.this);
		builder.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								// finishAffinity closes this screen and the ones below it in the
								// task that share its affinity, not just this one.
								ActAdminDashboard.this
										.finishAffinity();
							}
						}).setNegativeButton("No", null).show();
	}


	/**
	 * The progress dialog cannot be cancelled and is dismissed in both listeners. A JSON parse
	 * error closes it and shows the error toast.
	 */
	private void logout_task() {
		final ProgressDialog pDialog = new ProgressDialog(ActAdminDashboard.this);
		pDialog.setTitle(R.string.app_name);
		pDialog.setMessage("wait while loading..!!");
		pDialog.setCancelable(false);
		pDialog.show();
		// Each logout gets its own queue, so stopping it in either listener affects only this
		// request.
		final RequestQueue rQueue = Volley.newRequestQueue(ActAdminDashboard.this);
		StringRequest strRequest = new StringRequest(Request.Method.POST,
				ClassGlobal.base_url + "logut_from_mobile_app",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Skips the dismiss if the activity is already destroyed, because a dialog
						// can't be dismissed from a destroyed window.
						if (!isDestroyed()) pDialog.dismiss();
						rQueue.stop();
						try {
							JSONObject jsonObject = new JSONObject(response);
							String status = jsonObject.getString("status");
							if (status.equals("success")) {
								// Local data is wiped only after the server confirms, so a failed
								// logout leaves the user signed in with their data intact.
								AssetRepository assetRepository = new AssetRepository(ActAdminDashboard.this);
								assetRepository.deleteAllAssetsData();
								assetRepository.deleteAllAssetsDetail();

								SharedPreferences sharedPrefs = getSharedPreferences("preferences", MODE_PRIVATE);
								SharedPreferences.Editor edt = sharedPrefs.edit();
								// Clears every key, including the login ids, cached complaint
								// count, last launch date and saved device info, so the next login
								// re-registers the device.
								edt.clear();
								edt.commit();

								databaseHandler = new ClassDatabaseHandler(ActAdminDashboard.this);
								SQLiteDatabase sqLiteDatabase = databaseHandler.getWritableDatabase();
								// A failed delete is only logged, and the database is still closed
								// afterwards.
								try {
									sqLiteDatabase.execSQL("delete from tbl_order");
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								sqLiteDatabase.close();

								Intent intent = new Intent(ActAdminDashboard.this,
										ActClientLogin.class);
								startActivity(intent);
								// Finishing here keeps back navigation from returning to the
								// dashboard after logout.
								finish();
							} else {
								Toast.makeText(ActAdminDashboard.this,
										"Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT)
										.show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(ActAdminDashboard.this,
									"Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT)
									.show();
						}

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (!isDestroyed()) pDialog.dismiss();
						rQueue.stop();
						Toast.makeText(ActAdminDashboard.this,

								"Internal Server Error.! Please Try Later", Toast.LENGTH_LONG)
								.show();
					}
				}
		) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// These values are read when Volley builds the request body, not when the request
				// is created.
				map.put("login_id", login_id);
				map.put("user_id", user_id);
				return map;
			}
		};
		rQueue.add(strRequest);

	}

	@Override
	public void onBackPressed() {
		// The superclass call finishes the screen first; the keyboard is then hidden if a view
		// still has focus.
		super.onBackPressed();
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// ================ FOR UPDATE NOTIFICATION ================================//
	private static final int MY_REQUEST_CODE = 5001;
	private AppUpdateManager appUpdateManager;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as the user cancelling, runs the check again,
		// which relaunches the immediate update while one is still available.
		if (requestCode == MY_REQUEST_CODE) {
			if (resultCode != RESULT_OK) {
				Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
				checkUpdate();  // restart immediate update
			}
		}
	}

	/**
	 * Each call creates a fresh manager and replaces the field. The flow starts only when an
	 * update is available and the immediate type is allowed. No failure listener is attached, so a
	 * failed lookup does nothing.
	 */
	private void checkUpdate() {
		// check for an immediate update
		appUpdateManager = AppUpdateManagerFactory.create(this);
		com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
		appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
			// Checks that the platform will allow the specified type of update and request for immediate update.
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
				try {
					// Inside the lambda, this is the activity, so the update result comes back to
					// onActivityResult with code 5001.
					appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
