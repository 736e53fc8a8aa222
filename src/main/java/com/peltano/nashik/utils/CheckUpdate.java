/*
 * Asks a server at most about once an hour whether a newer app version exists and, if the versions
 * differ, shows an update dialog. The constructor reads the time last saved in the "checkUpdate"
 * preferences and starts the request only when that time is over an hour old. The reply, in the
 * form "version#flag", goes to displayUpdateDialog. That method either saves the check time
 * (versions match, or the user chooses "NOT NOW") or shows the Play Store page. In strict mode it
 * then closes the activity.
 */
package com.peltano.nashik.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdate {

    private Context context;
    private Activity activity;

    public CheckUpdate(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        SharedPreferences sharedPreferences = context.getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);

        long lastUpdateTime = sharedPreferences.getLong("lastUpdateTime", 0);

        // Throttle of one hour in milliseconds: a time saved at 10:00 blocks checks until after
        // 11:00, and a missing value (0) always checks.
        if (lastUpdateTime + 60 * 60 * 1000 < System.currentTimeMillis())
            checkAppVersion();
    }

    private void checkAppVersion() {
        try {
            final String appID = context.getApplicationContext().getPackageName();
            StringRequest postRequest = new StringRequest(Request.Method.POST, "http://appvendor.example/mobileapp/MobileAppCheckVersion.php?action=checkUpdate",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && response.trim().length() > 0) {
                                // Quotes are stripped, then the text is split on '#': a reply
                                // "2.5#1" gives version "2.5" with strict update on; a reply with
                                // no '#' is ignored.
                                String resp[] = response.trim().replaceAll("\"", "").split("#");
                                if (resp.length >= 2) {
                                    displayUpdateDialog(resp[0], resp[1].trim().equals("1"));
                                }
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
                    Map<String, String> params = new HashMap<>();
                    params.put("packageName", appID);
                    return params;
                }
            };

            // Allows 25 seconds per attempt, with Volley's default retry count and backoff.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // A new queue is made for each check and stopped once the request finishes, so its
            // worker threads do not stay alive.
            requestQueue.addRequestFinishedListener(done -> requestQueue.stop());
            requestQueue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayUpdateDialog(String latestVersion, final boolean strictToUpdate) {
        try {
            final String appID = context.getApplicationContext().getPackageName();
            if (latestVersion != null && latestVersion.trim().length() > 0) {
                String str_softwareversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                // A plain string comparison, so any difference from the installed versionName, not
                // only an older one, shows the dialog.
                if (!latestVersion.trim().equals(str_softwareversion.trim())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle("App Update Available");

                    // The dialog can't be dismissed by back or an outside tap, so the user must
                    // pick a button.
                    builder.setCancelable(false);

                    builder.setMessage("You are using " + str_softwareversion + " version\n"
                            + latestVersion + " version is available\nDo you want to download it?");

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                try {
                                    // Tries the Play Store app first and falls back to the store
                                    // web page if no activity handles the market link.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
                                } catch (ActivityNotFoundException anfe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
                                }
                                // In strict mode the calling activity closes after the store
                                // opens, so the user cannot go on with the old version.
                                if (strictToUpdate) {
                                    activity.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Only a non-strict update offers "NOT NOW", which saves the time and so holds
                    // off the dialog for an hour; "YES" saves nothing, so the check runs again
                    // next time.
                    if (!strictToUpdate) {
                        builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                saveLastUpdateTime();
                            }
                        });
                    }

                    builder.show();
                } else saveLastUpdateTime();
            } else saveLastUpdateTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public, so callers can also push the next check back by an hour.
     */
    public void saveLastUpdateTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("lastUpdateTime", System.currentTimeMillis());
        edit.commit();
    }

}
