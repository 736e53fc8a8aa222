/*
 * Shows a role-based sign-in screen and, when a session was saved earlier, forwards straight to
 * the dashboard for the saved role. A login posts the typed credentials, the spinner index as the
 * role, device details and the Firebase token through Retrofit. setData then writes the returned
 * user into the shared "preferences" file and picks the next screen. That preferences file is the
 * shared state: onCreate and updateMobileInfo read what setData wrote, and getMobileInfo fills
 * version fields that updateMobileInfo's callback persists. The screen also requests runtime
 * permissions, fetches a helpline number for the call dialog, stores a festival menu flag and
 * starts an immediate Play in-app update whenever one is offered.
 */
package com.peltano.nashik.common;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.peltano.nashik.ActDelieveryBoyDashboard;
import com.peltano.nashik.ActRegistration;
import com.peltano.nashik.ActSearchMedicineNew;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.asset.AssetDashboardActivity;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.RemoteConfig;
import com.peltano.nashik.model.User;
import com.peltano.nashik.roomdb.AppDatabase;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.App;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own OnClickListener, so one onClick handles the login button, footer links,
 * register and forgot-password by view id. The call icon and the two password icons use their own
 * anonymous listeners instead.
 */
public class ActClientLogin extends Activity implements OnClickListener {

	/**
	 * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the result
	 * of the in-app update flow.
	 */
	private static final int MY_REQUEST_CODE = 5001;
	/**
	 * Used by AllowPermissions. onCreate passes the same value 1 as a literal when it asks for
	 * phone-state and camera access.
	 */
	public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
	private static final String TAG = "ActClientLogin";
	private Spinner login_spinner;
	private EditText et_username,et_password;
	private Button btn_login;
	/**
	 * Spinner position read at the last login tap, sent to the server as the "login_type"
	 * parameter.
	 */
	int login_position;
	private String login,uname,pwd;
	String imei_no,gcm_id;
	/**
	 * Index order lines up with the role codes "1" to "6" that onCreate and setData route on;
	 * index 0 is a placeholder that the adapter draws in gray.
	 */
	String[] login_type = { "Select Login", "Customer", "Company", "Admin", "Sales Man", "Delievery Boy","Asset User" };
	String status = "",user_id,cust_name,fld_user_id,user_mobile,user_name,login_id,user_city,user_email,login_type_1;
	private String branch_id;
	/**
	 * Built when the instance is constructed and reused for every connectivity check on this
	 * screen.
	 */
	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(ActClientLogin.this);
	
	private ImageView img_logout;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private TableRow tr_search_medicine;
	
	private TextView txt_register, txt_forgot_password;
	ImageView iv_call;

	ImageView imgVisiblePassword,imgHidePassword;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_client_login);
		// Permission prompts and the update check start before any view lookup, so they run on
		// every creation, including one that forwards straight to a dashboard.
		AllowPermissions();
		checkUpdate();

		SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
		// setData writes "1" under this key after a successful login, so a value of "1" here marks
		// a saved session.
		String loginFlag = sp.getString("d_vijay_login", "");
		login_type_1 = getSharedPreferences("preferences", MODE_PRIVATE).getString("login_type_1", "");
		
		txt_register = (TextView) findViewById(R.id.txt_register);
		txt_register.setOnClickListener(this);
		img_logout = (ImageView) findViewById(R.id.img_logout);
		
		img_logout.setVisibility(View.INVISIBLE);
		// finish() only schedules the activity to close, so the rest of onCreate still runs after
		// a redirect below.
		if (loginFlag.equals("1")) {
			if(connectionDetector.isConnectingToInternet()) {
				// Refreshes the stored device and token details on the server before leaving for
				// the dashboard.
				updateMobileInfo();
			}
			// An empty or unknown saved role matches no case, so the login form stays on screen.
			switch (login_type_1) {
				case "1":
					startActivity(new Intent(ActClientLogin.this, ActCustomerDashboard.class));
					finish();
					break;
				case "2":
					startActivity(new Intent(ActClientLogin.this, ActCompanyDashboard.class));
					finish();
					break;
				case "3":
					startActivity(new Intent(ActClientLogin.this, ActAdminDashboard.class));
					finish();
					break;
				case "4":
					startActivity(new Intent(ActClientLogin.this, ActSalesmanMainDashboard.class));
					finish();
					break;
				case "5":
					startActivity(new Intent(ActClientLogin.this, ActDelieveryBoyDashboard.class));
					finish();
					break;
				case "6":
					startActivity(new Intent(ActClientLogin.this, AssetDashboardActivity.class));
					finish();
					break;
			}
		}

		// The helpline number is fetched whether or not a session exists; the call dialog reads it
		// from ClassGlobal.phone_call.
		if(connectionDetector.isConnectingToInternet())
		{
			getHelplineNo();	
		}
		
		txt_forgot_password = (TextView) findViewById(R.id.txt_forgot_password);
		txt_forgot_password.setOnClickListener(this);
		
		tr_search_medicine = (TableRow) findViewById(R.id.tr_search_medicine);
		tr_search_medicine.setOnClickListener(this);

		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
				
		login_spinner = (Spinner) findViewById(R.id.login_spinner);
		
		et_username = (EditText) findViewById(R.id.et_username);
		et_password = (EditText) findViewById(R.id.et_password);
		
		btn_login = (Button) findViewById(R.id.btn_login);
		
		btn_login.setOnClickListener(this);


		MyCustomAdapter_Login dataAdapter = new MyCustomAdapter_Login(ActClientLogin.this, android.R.layout.simple_spinner_item, login_type);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		login_spinner.setAdapter(dataAdapter);
		
		// The device id is read only when phone-state access is already granted; otherwise the
		// permission is requested and nothing is stored this time.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) 
		{
			try
			{
				TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
				// Any exception is caught, leaving szImei at the empty string from its field
				// initialiser.
				szImei = telephonyManager.getDeviceId();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Stored even when the read failed, because clientLogin reads "imei_no" from
			// preferences rather than from szImei.
			SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("imei_no", szImei);
			editor.commit();
		}
		else
		{
			ActivityCompat.requestPermissions(ActClientLogin.this, new String[] { Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA },1);
		}
		
		iv_call = (ImageView)findViewById(R.id.iv_call);
		iv_call.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				final Dialog dialog = new Dialog(ActClientLogin.this);
			    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			    dialog.setContentView(R.layout.custom_call_dialog);
			    ImageView iv_call_in_dialog = (ImageView)dialog.findViewById(R.id.iv_call);
			    TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
			    TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
			    TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
			    // phone_call stays null until getHelplineNo's response arrives, so the dialog may
			    // show an empty number.
			    txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
			    dialog.show();
			    tr_call.setOnClickListener(new OnClickListener() 
			    {
					@Override
					public void onClick(View arg0) 
					{
						// With no helpline number yet, tapping the call row does nothing.
						if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
						// From Android M, CALL_PHONE is a runtime permission; on older versions it
						// is granted at install, so the call starts directly.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 
						{
					        if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
					        {
					            Intent in = new Intent(Intent.ACTION_CALL);
					            in.setData(Uri.parse("tel:"+ClassGlobal.phone_call));
					            startActivity(in);
					        }
					        else
					        {
					            Log.v("TAG","Permission is revoked");
					            // This branch only asks for the permission; no call is placed, so
					            // the user has to tap the row again after granting it.
					            ActivityCompat.requestPermissions(ActClientLogin.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
					        }
					    }
					    else
					    {
							Intent in = new Intent(Intent.ACTION_CALL);
							   in.setData(Uri.parse("tel:"+ClassGlobal.phone_call));
							   startActivity(in);
					    }
					}
			    });
			    tv_ok.setOnClickListener(new OnClickListener() 
			    {
					@Override
					public void onClick(View arg0) 
					{
						dialog.dismiss();
					}
			    });
			}
		});


		// The two icons swap visibility to show the current state; the field starts masked with
		// the "hide" icon showing.
		imgVisiblePassword = (ImageView)findViewById(R.id.imgVisiblePassword);
		imgHidePassword = (ImageView)findViewById(R.id.imgHidePassword);
		imgHidePassword.setVisibility(View.VISIBLE);
		imgVisiblePassword.setVisibility(View.GONE);
		et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		imgVisiblePassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				imgHidePassword.setVisibility(View.VISIBLE);
				imgVisiblePassword.setVisibility(View.GONE);
				et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
				// Moves the cursor back to the end of the text after the transformation method is
				// swapped.
				et_password.setSelection(et_password.getText().length());
			}
		});
		imgHidePassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				imgHidePassword.setVisibility(View.GONE);
				imgVisiblePassword.setVisibility(View.VISIBLE);
				// HideReturnsTransformationMethod shows the password as plain text.
				et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				et_password.setSelection(et_password.getText().length());
			}
		});

		// Runs on every creation, independent of login state.
		fetchMohotsavStatus();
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
		// onResume also follows the first onCreate, so a fresh launch starts two update checks.
		// Resuming after the update screen checks again.
		checkUpdate();
	}

	/**
	 * Shows a non-cancellable progress dialog, gathers stored and live device values, and posts
	 * the login asynchronously. Only the callback decides between an error toast and setData.
	 */
	private void clientLogin() {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		try {
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage("Loading please wait..");
			progressDialog.setCancelable(false);
			progressDialog.show();

			SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
			imei_no = sp.getString("imei_no", "");
			gcm_id = sp.getString("regId", "");
			// The live Firebase token replaces the value just read from "regId"; a null token is
			// sent as an empty string.
			gcm_id = FirebaseInstanceId.getInstance().getToken();
			if (gcm_id == null) {
				gcm_id = "";
			}
			HashMap<String, String> params = new HashMap<>();
			params.put("username", uname);
			params.put("password", pwd);
			params.put("imei_no", imei_no);
			params.put("gcm_id", gcm_id);
			// getMobileInfo also refreshes the version fields as a side effect.
			params.put("mobileInfo", getMobileInfo(this));
			params.put("flag_mobile", "android");
			// The spinner index goes as text, so picking "Company" at index 2 sends "2".
			params.put("login_type", String.valueOf(login_position));


			apiService.clientLogin(params).enqueue(new Callback<User>() {
				@Override
				public void onResponse(Call<User> call, Response<User> response) {
					try {
						// The callback can arrive after the activity is gone, and dismissing a
						// dialog of a destroyed activity can throw, so the dismiss is skipped
						// then.
						if (!isDestroyed()) progressDialog.dismiss();
						if ((response.code()) == HttpURLConnection.HTTP_OK) {
							if ((response.body()) != null) {
								User user = response.body();
								// A login id of 0 in an HTTP 200 body is treated as rejected
								// credentials; any other id is passed to setData, which still
								// checks the status text.
								if (user.getLoginId() == 0) {
									ClassGlobal.hideKeyboard(ActClientLogin.this);
									Toast.makeText(ActClientLogin.this, "Invalid Username/Password", Toast.LENGTH_SHORT).show();
								} else {
									setData(user);
								}
							} else {
								Toast.makeText(ActClientLogin.this, "Something went wrong", Toast.LENGTH_SHORT).show();
							}
							try {
								// Runs after every HTTP 200 whatever the body held, and clears the
								// generic product table on the app's executor, off the main thread
								// where Room rejects queries by default.
								App.getExecutorService().execute(() -> AppDatabase.getInstance(ActClientLogin.this.getApplicationContext()).genericProductDao().deleteAll());
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// For non-200 codes the HTTP reason phrase from the response is shown
							// as-is.
							Toast.makeText(ActClientLogin.this, response.message(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						if (!isDestroyed()) progressDialog.dismiss();
						Toast.makeText(ActClientLogin.this, e.toString(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<User> call, Throwable t) {
					if (!isDestroyed()) progressDialog.dismiss();
					Toast.makeText(ActClientLogin.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			// Reached only if building or enqueuing the request throws; network errors come
			// through onFailure instead.
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}

	/**
	 * Persists the session only for status "success", then routes by the server's login type;
	 * "error" and "deactive" only show a toast.
	 */
	private void setData(User user) {
		if (user.getStatus().equals("success")) {
			SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("d_vijay_login", "1");
			editor.putString("login_type_1", user.getLoginType());
			editor.putString("fld_show_sale", user.getFldShowSale());
			editor.putString("user_id", user.getUserId());
			editor.putString("user_name", user.getUserName());
			editor.putString("user_mobile", user.getUserMobile());
			editor.putString("search_login", "1");
			editor.putString("user_city", user.getUserCity());
			editor.putString("user_email", user.getUserEmail());
			editor.putString("cust_name", user.getCustName());
			editor.putString("fld_user_id", user.getUserId());
			// A missing branch id and the literal text "null" are both stored as an empty string.
			editor.putString("branch_id", (user.getFldBranchId() != null && !user.getFldBranchId().equals("null")) ? user.getFldBranchId() : "");
			editor.putString("login_id", String.valueOf(user.getLoginId()));
			editor.putString("uname", uname);
			editor.putString("pwd", pwd);
			// Absent values fall back to "0" for the gift minimum and to empty strings for the
			// profile image and branches.
			editor.putString("minAmountForGift", (user.getFldMinAmountForGift() != null) ? user.getFldMinAmountForGift() : "0");
			editor.putString("profileImage", (user.getProfileImage() != null) ? user.getProfileImage() : "");
			editor.putString("branches", (user.getBranches() != null) ? user.getBranches() : "");
			editor.putBoolean("isLogin", true);
			editor.commit();

			user_id = user.getUserId();
			login_type_1 = user.getLoginType();
			// A non-empty "register_flag" sends login types 1 to 4 to ActChangePassword instead of
			// their dashboard. Types 5 and 6 always go straight to their dashboard.
			String reg_flag = getSharedPreferences("preferences", MODE_PRIVATE).getString("register_flag", "");
			if (login_type_1.equals("1")) {
				if (reg_flag.equals("")) {
					Intent intent = new Intent(ActClientLogin.this, ActCustomerDashboard.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(ActClientLogin.this, ActChangePassword.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				}
			} else if (login_type_1.equals("2")) {
				if (reg_flag.equals("")) {
					Intent intent = new Intent(ActClientLogin.this, ActCompanyDashboard.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(ActClientLogin.this, ActChangePassword.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				}
			} else if (login_type_1.equals("3")) {
				if (reg_flag.equals("")) {
					// The global flag is cleared only on the admin path, just before the admin
					// dashboard opens.
					ClassGlobal.isComplaintsDialogShown = false;
					Intent intent = new Intent(ActClientLogin.this, ActAdminDashboard.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(ActClientLogin.this, ActChangePassword.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				}
			} else if (login_type_1.equals("4")) {
				if (reg_flag.equals("")) {
					Intent intent = new Intent(ActClientLogin.this, ActSalesmanMainDashboard.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(ActClientLogin.this, ActChangePassword.class);
					intent.putExtra("user_id", user_id);
					startActivity(intent);
					finish();
				}
			} else if (login_type_1.equals("5")) {
				Intent intent = new Intent(ActClientLogin.this, ActDelieveryBoyDashboard.class);
				startActivity(intent);
				finish();
			} else if (login_type_1.equals("6")) {
				Intent intent = new Intent(ActClientLogin.this, AssetDashboardActivity.class);
				startActivity(intent);
				finish();
			}
			// The form is cleared after the next screen starts. A login type outside "1" to "6"
			// clears the form without navigating.
			et_username.setText("");
			et_password.setText("");
			login_spinner.setSelection(0);
		} else if (user.getStatus().equals("error")) {
			Toast.makeText(getApplicationContext(), "Invalid Username or Password", Toast.LENGTH_SHORT).show();
		} else if (user.getStatus().equals("deactive")) {
			Toast.makeText(getApplicationContext(), "Your account is block, contact to Administrator", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Initialised at construction and shared by clientLogin and updateMobileInfo; getHelplineNo
	 * builds its own local instance.
	 */
	RetrofitAPI apiService = RetrofitClient.getInstance().create(RetrofitAPI.class);
	/**
	 * Re-sends the saved session fields plus the current device string and Firebase token. On a
	 * "success" reply it stores the version pieces that getMobileInfo cached in fields.
	 */
	public void updateMobileInfo() {
		try {
			SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
			final String loginFlag = sp.getString("d_vijay_login", "1");
			final String loginType = sp.getString("login_type_1", "");
			String userId = sp.getString("user_id", "");
			final String userName = sp.getString("user_name", "");
			final String userMobile = sp.getString("user_mobile", "");
			final String search_login = sp.getString("search_login", "1");
			final String userCity = sp.getString("user_city", "");
			final String userEmail = sp.getString("user_email", "");
			final String custName = sp.getString("cust_name", "");
			final String fldUserId = sp.getString("fld_user_id", "");
			final String branchId = sp.getString("branch_id", "");
			final String loginId = sp.getString("login_id", "");
			final String gcmId = FirebaseInstanceId.getInstance().getToken();
			final String mobileFlag = "android";
			// Must run before the request is sent: it fills apk_version, api_version, sdk_version
			// and firebaseToken, which the success callback writes to preferences.
			final String mobileInfo = getMobileInfo(this);

			HashMap<String, String> params = new HashMap<>();
			params.put("loginType", loginType);
			params.put("userId", userId);
			params.put("userName", userName);
			params.put("userMobile", userMobile);
			params.put("userCity", userCity);
			params.put("userEmail", userEmail);
			params.put("custName", custName);
			params.put("fldUserId", fldUserId);
			params.put("branchId", branchId);
			params.put("gcmId", gcmId);
			params.put("mobileInfo", mobileInfo);
			params.put("mobileFlag", mobileFlag);
			apiService.updateMobileInfo(params).enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					try {
						String res = response.body();
						// Only a body that is exactly "success" stores anything; any other reply
						// and network failures leave preferences untouched.
						if ((res != null && res.equals("success"))) {
							SharedPreferences  sp = getSharedPreferences("preferences", MODE_PRIVATE);
							SharedPreferences.Editor editor = sp.edit();
							editor.putString("apk_version", apk_version);
							editor.putString("api_version", api_version);
							editor.putString("sdk_version", sdk_version);
							editor.putString("firebaseToken", firebaseToken);
							editor.commit();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					Log.e("UPDATE_MOBILE_INFO", t.toString());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		// Validation order is username, then password, then connectivity, and only the first
		// failing check shows a toast.
		if(v.getId() == R.id.btn_login) 
		{
			login = login_spinner.getSelectedItem().toString();
			uname = et_username.getText().toString();
			pwd = et_password.getText().toString();
			
			login_position = login_spinner.getSelectedItemPosition();
			// Both branches apply the same checks; only the visible-spinner branch reads the
			// position again before calling clientLogin.
			if(login_spinner.getVisibility() == View.VISIBLE)
			{
				if (uname.length() == 0) {
					Toast.makeText(getApplicationContext(), "Please Enter User Name",
							Toast.LENGTH_SHORT).show();
				} else if (pwd.length() == 0) {
					Toast.makeText(getApplicationContext(), "Please Enter Password",
							Toast.LENGTH_SHORT).show();
				} else {
					if (connectionDetector.isConnectingToInternet()) {
						login_position = login_spinner.getSelectedItemPosition();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							clientLogin();
						} else {
							clientLogin();
						}
					} else {
						Toast.makeText(getApplicationContext(),"No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				if (uname.length() == 0) {
					Toast.makeText(getApplicationContext(), "Please Enter User Name",
							Toast.LENGTH_SHORT).show();
				} else if (pwd.length() == 0) {
					Toast.makeText(getApplicationContext(), "Please Enter Password",
							Toast.LENGTH_SHORT).show();
				} else {
					if (connectionDetector.isConnectingToInternet()) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							clientLogin();
						} else {
							clientLogin();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		} 
		else if(v.getId() == R.id.ll_home) 
		{
			// Already on the home screen
		}
		else if (v.getId() == R.id.ll_about_us) 
		{

			// Each navigation target finishes this activity, so the login screen is not left in
			// the back stack.
			startActivity(new Intent(ActClientLogin.this, ActAboutUs.class));
			finish();

		} 
		else if (v.getId() == R.id.ll_contact_us) 
		{
			startActivity(new Intent(ActClientLogin.this, ActContactUs.class));
			finish();

		} 
		else if (v.getId() == R.id.tr_search_medicine) 
		{
			Intent intent = new Intent(ActClientLogin.this,ActSearchMedicineNew.class);
			// Set before the search screen starts, so that screen sees the value 0 for this
			// redirection source.
			ClassGlobal.redirection_medicine_search = 0;
			startActivity(intent);
			finish();

		} 
		else if (v.getId() == R.id.txt_forgot_password) 
		{
			startActivity(new Intent(ActClientLogin.this, ActForgotPassword.class));
			finish();
		}
		else if(v.getId() == R.id.txt_register) 
		{
	        Intent i = new Intent(ActClientLogin.this, ActRegistration.class);
	        startActivity(i);
			finish();
		}
	}
	
	/**
	 * Posts an empty parameter map and copies the returned helpline number into
	 * ClassGlobal.phone_call for the call dialog. Failures and parse errors are ignored.
	 */
	private void getHelplineNo()
	{
		RetrofitAPI apiService =
				RetrofitClient.getInstance().create(RetrofitAPI.class);
		try {
			HashMap<String, String> params = new HashMap<>();
			apiService.getHelplineNo(params).enqueue(new Callback<User>() {
				@Override
				public void onResponse(Call<User> call, Response<User> response) {
					try {
						if ((response.code()) == HttpURLConnection.HTTP_OK) {
							if ((response.body()) != null) {
								User user = response.body();
								ClassGlobal.phone_call = user.getHelplineNumber();
							} else {
								Toast.makeText(ActClientLogin.this, "Something went wrong", Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception ignored) {
					}
				}
				@Override
				public void onFailure(Call<User> call, Throwable t) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialised at construction, so it already holds "" when onCreate reads the device id into
	 * it.
	 */
	private String szImei = "";

	/**
	 * Draws both the closed spinner and its drop-down rows through getCustomView, using the
	 * custom_spinner layout and the login_type labels.
	 */
	public class MyCustomAdapter_Login extends ArrayAdapter<String> 
	{
		public MyCustomAdapter_Login(Context context, int textViewResourceId,
				String[] objects) 
		{
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		public View getCustomView(int position, View convertView,
				ViewGroup parent) 
		{
			// A new view is inflated on every call and convertView is not reused, so the gray
			// colour set for position 0 never carries over to another row.
			LayoutInflater inflater = getLayoutInflater();
			View mySpnr = inflater.inflate(R.layout.custom_spinner, parent,
					false);

			TextView main_text = (TextView) mySpnr.findViewById(R.id.txt_menu);
			main_text.setText(login_type[position]);

			// Position 0 is the "Select Login" placeholder and is drawn in gray to set it apart
			// from real roles.
			if (position == 0) {
				main_text.setTextColor(getResources().getColor(R.color.gray));
			}
			return mySpnr;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true consumes the back key, so the activity closes only through the exit
		// dialog.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ActClientLogin.this);
		builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog,int id) 
			{
				// "Yes" closes the activity and then ends the whole process. "No" only dismisses
				// the dialog.
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}
		}).setNegativeButton("No", null).show();
	}

	public Exception exceptionToBeThrown;

	/**
	 * Collects only the permissions not yet granted and asks for them in a single system prompt.
	 * When everything is already granted the list is empty and no prompt appears.
	 */
	private void AllowPermissions() 
	{
		
		int sms = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
		int call = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
		int location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int storageRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int storageWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		int wifiState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
		List<String> listPermissionsNeeded = new ArrayList<String>();

		if (location != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
		if (call != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
		if (sms != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.SEND_SMS);

		if (storageRead != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

		if (storageWrite != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (camera != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		if (phone != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);

		if (wifiState != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);

		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
		}
	}
	/**
	 * These six fields are written by getMobileInfo; updateMobileInfo's success callback reads
	 * four of them.
	 */
	String model ="";
	String apk_version ="";
	String api_version ="";
	String sdk_version ="";
	String mobileInfo ="";
	String firebaseToken ="";

	/**
	 * Builds one device string from four parts, each in its own try, so a failing part keeps its
	 * previous value ("" the first time). For example it can look like "MODEL_Foo
	 * Bar#APK_<versionName>#API_<SDK_INT>#OS_<release>". It also caches the Firebase token in
	 * firebaseToken.
	 */
	public String getMobileInfo(final Context context) {
		try {
			model = "MODEL_" + getDeviceName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			apk_version = "#APK_" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			api_version = "#API_" + String.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			sdk_version = "#OS_" + android.os.Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The parts are joined without separators; each prefix carries its own "#" marker.
			mobileInfo = model + apk_version + api_version + sdk_version;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			firebaseToken = FirebaseInstanceId.getInstance().getToken();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mobileInfo;
	}

	/**
	 * Avoids repeating the manufacturer. Manufacturer "Foo" with model "Foo Bar" returns "Foo
	 * Bar", while model "Bar" also returns "Foo Bar". The check is case-sensitive.
	 */
	public String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return model;
		} else {
			return manufacturer + " " + model;
		}
	}
	/**
	 * Fetches a menu status from a separate Retrofit client and stores it as "mohotsav_status".
	 * Failures are only logged, so an earlier stored value stays.
	 */
	private void fetchMohotsavStatus() {
		RetrofitClientFestival.getApi().getMahotsavMenuStatus().enqueue(new Callback<BaseRetroResponse<RemoteConfig>>() {
			@Override
			public void onResponse(Call<BaseRetroResponse<RemoteConfig>> call, Response<BaseRetroResponse<RemoteConfig>> response) {
				// The single & evaluates both operands, so the body null check still runs when the
				// call was unsuccessful.
				if (response.isSuccessful() & response.body()!=null){
					getSharedPreferences("preferences", MODE_PRIVATE).edit().putString("mohotsav_status",response.body().getResult().getMohotsavMenuStatus()).commit();
				}
			}

			@Override
			public void onFailure(Call<BaseRetroResponse<RemoteConfig>> call, Throwable t) {
				Log.e("ActClientLogin", "onFailure: ",t );
			}
		});
	}

	/**
	 * Replaced with a new instance on every checkUpdate call.
	 */
	private AppUpdateManager appUpdateManager;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK, including the user backing out, restarts the check, so
		// an available immediate update is offered again.
		if (requestCode == MY_REQUEST_CODE) {
			if (resultCode != RESULT_OK) {
				Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
				// If the update is cancelled or fails, check for the update again.
				checkUpdate();
			}
		}
	}
	/**
	 * Asks Play for update info asynchronously. When an update is available and the immediate type
	 * is allowed, it opens the full-screen update flow, and the result arrives in onActivityResult
	 * under MY_REQUEST_CODE.
	 */
	private void checkUpdate() {
		// Creates an instance of the manager.

		appUpdateManager = AppUpdateManagerFactory.create(ActClientLogin.this);

		Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

		// Starts an immediate update when one is available and allowed.
		appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
			// Both conditions must hold. An update that allows only the flexible type is ignored
			// here.
			if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
					&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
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
		});
	}
}
