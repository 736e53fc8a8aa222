/*
 * Keeps a saved login session alive when the app process starts. onCreate loads the stored
 * credentials and device ids from the "preferences" file. If the saved isLogin flag is set and a
 * network is up, it sends a background login request, and setData then rewrites or wipes that same
 * file based on the returned status. The class also creates a shared four-thread pool that other
 * code reads through getExecutorService.
 */
package com.peltano.nashik.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.model.User;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application subclass, so onCreate runs once per process before any activity, and its login
 * request starts on each cold start.
 */
public class App extends MultiDexApplication {

    private Context baseContext;
    public static final boolean ENCRYPTED = true;
    boolean isLogin = false;
    private String uname, pwd, login_type_1, imei_no, status, gcm_id, user_id, user_name, user_email, user_mobile, user_city;
    private String cust_name, fld_user_id, branch_id, login_id;

    RetrofitAPI retrofitAPI;
    /**
     * Static so any class can reach it without a Context; it stays null until onCreate runs, so
     * callers must not use it earlier.
     */
    private static ExecutorService executorService;

    /**
     * Built when the object is constructed; clientLogin uses this instance for its request.
     */
    RetrofitAPI apiService = RetrofitClient.getInstance().create(RetrofitAPI.class);

    @Override
    public void onCreate() {
        super.onCreate();
        ClassConnectionDetector cd = new ClassConnectionDetector(this);
        // The same "preferences" file that setData later overwrites or clears.
        SharedPreferences pref = this.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        imei_no = pref.getString("imei_no", "");
        gcm_id = pref.getString("regId", "");

        uname = pref.getString("uname", "");
        pwd = pref.getString("pwd", "");
        login_type_1 = pref.getString("login_type_1", "");

        // Only a session that a previous successful login marked as active is refreshed; a first
        // launch sends no request.
        isLogin = pref.getBoolean("isLogin", false);
        if (isLogin) {
            // When offline, ClassConnectionDetector shows its own toast as well, so two "No
            // Internet" messages appear.
            if (cd.isConnectingToInternet()) {
                clientLogin();
            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
            }
        }

        // Created after the login request is queued, so getExecutorService returns null for any
        // code that runs before this point.
        executorService = Executors.newFixedThreadPool(4);

    }

    public static ExecutorService getExecutorService() {
        return executorService;
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        this.baseContext = base;
        // Installs the secondary dex files at the earliest hook, before onCreate or any class
        // loaded from them runs.
        MultiDex.install(this);
    }

    private void clientLogin() {

        try {
            SharedPreferences pref = this.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            imei_no = pref.getString("imei_no", "");
            gcm_id = pref.getString("regId", "");

            // The current Firebase token replaces the regId just read from preferences; a token
            // not yet issued (null) is sent as an empty string.
            gcm_id = FirebaseInstanceId.getInstance().getToken();
            if (gcm_id == null) gcm_id = "";

            // Form fields for the login call; uname, pwd and login_type_1 are the values loaded in
            // onCreate.
            Map<String, String> postData = new HashMap<>();
            postData.put("username", uname);
            postData.put("password", pwd);
            postData.put("imei_no", imei_no);
            postData.put("gcm_id", gcm_id);
            postData.put("flag_mobile", "android");
            postData.put("login_type", login_type_1);

            Call<User> userCall = apiService.clientLogin(postData);

            // Runs asynchronously; on failure nothing happens, so a network error leaves the
            // stored session as it was.
            userCall.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {

                        // Only an HTTP 200 with a parsed body reaches setData; anything thrown
                        // there, including from a null status, is caught and printed below.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                User user = response.body();
                                setData(user);
                            }
                        }
                    } catch (Exception je) {
                        je.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                }
            });

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Applies the login result by status: "success" refreshes the profile, "error" and "deactive"
     * wipe all preferences and end the process, and any other status changes nothing.
     */
    private void setData(User user) {

        SharedPreferences pref = App.this.getSharedPreferences("preferences", Context.MODE_PRIVATE);

        if (user.getStatus().equals("success")) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("d_vijay_login", "1");
            edit.putString("login_type_1", user.getLoginType());
            edit.putString("fld_show_sale", user.getFldShowSale());
            edit.putString("user_id", user.getUserId());
            edit.putString("user_name", user.getUserName());
            edit.putString("user_mobile", user.getUserMobile());
            edit.putString("search_login", "1");

            edit.putString("user_city", user.getUserCity());
            edit.putString("user_email", user.getUserEmail());
            edit.putString("cust_name", user.getCustName());
            // fld_user_id gets the same user id value as user_id.
            edit.putString("fld_user_id", user.getUserId());

            String branchId;
            // The literal text "null" from the server is treated like a missing branch and stored
            // as "".
            if (user.getFldBranchId() != null && !user.getFldBranchId().equals("null")) branchId = user.getFldBranchId(); else branchId = "";
            edit.putString("branch_id", branchId);

            edit.putString("login_id", String.valueOf(user.getLoginId()));

            // Writes the credentials used for this request back, so the next cold start can log in
            // again.
            edit.putString("uname", uname);
            edit.putString("pwd", pwd);

            String minAmountForGift = "0";
            if (user.getFldMinAmountForGift() != null) minAmountForGift = user.getFldMinAmountForGift();
            edit.putString("minAmountForGift", minAmountForGift);

            String profileImage = "";
            if (user.getProfileImage() != null) profileImage = user.getProfileImage();
            edit.putString("profileImage", profileImage);

            String branches = "";
            if (user.getBranches() != null) branches = user.getBranches();
            edit.putString("branches", branches);

            // commit writes synchronously, so the values are on disk before the globals below
            // change.
            edit.commit();

            ClassGlobal.phone_call = "";
            if (user.getHelplineNumber() != null) ClassGlobal.phone_call = user.getHelplineNumber();

            user_id = user.getUserId();
            login_type_1 = user.getLoginType();
        } else if (user.getStatus().equals("error")) {
            SharedPreferences.Editor edit = pref.edit();
            edit.clear();
            edit.commit();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (user.getStatus().equals("deactive")) {
            SharedPreferences.Editor edit = pref.edit();
            edit.clear();
            edit.commit();
            Toast.makeText(getApplicationContext(), "Your account is block, contact to Administrator", Toast.LENGTH_SHORT).show();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }
}
