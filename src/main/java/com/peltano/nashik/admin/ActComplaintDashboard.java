/*
 * Shows the complaint menu: two complaint rows, each with a badge count, plus search, bottom-bar,
 * logout and call entries. onCreate reads an "admin" flag from the launching intent, and the badge
 * counts and session values from the "preferences" store. onClick forwards that flag unchanged to
 * whichever complaint screen is chosen. Back and the home item both return to ActAdminDashboard.
 * Logout posts login_id and user_id through a Volley queue created for each attempt.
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
import com.peltano.nashik.ActComplainMaster;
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

public class ActComplaintDashboard extends Activity implements View.OnClickListener {
    private TableRow trCustomerComplaints, trCompanyComplaints;
    private LinearLayout ll_contact_us;
    private LinearLayout ll_about_us;
    private LinearLayout ll_home;
    private TextView txtCompComplaintCount,txtCustComplaintCount;
    private ImageView img_logout;
    private ClassDatabaseHandler database;
    private ImageView iv_call;
    private TableRow tr_search_medicine;
    /**
     * login_id and user_id default to empty strings when their keys are absent and are the two
     * parameters of the logout request.
     */
    String user_id,login_id, redirection;
    /**
     * False unless the launching intent carries a true "admin" extra; it is passed on to both
     * complaint screens.
     */
    private boolean fromAdmin;
    ClassConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_complaint_dashboard);
        cd=new ClassConnectionDetector(ActComplaintDashboard.this);
        tr_search_medicine=(TableRow)findViewById(R.id.tr_search_medicine);
        tr_search_medicine.setOnClickListener(this);
        // getExtras() is null when the launching intent has no extras, and fromAdmin then keeps
        // its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromAdmin = bundle.getBoolean("admin", false);
        }
        trCustomerComplaints= (TableRow) findViewById(R.id.trCustomerComplaints);
        trCustomerComplaints.setOnClickListener(this);
        trCompanyComplaints = (TableRow) findViewById(R.id.trCompanyComplaints);
        trCompanyComplaints.setOnClickListener(this);
        txtCustComplaintCount=findViewById(R.id.txtCustComplaintCount);
        txtCompComplaintCount=findViewById(R.id.txtCompComplaintCount);
        // Same store as shp below; both handles read the "preferences" file.
        SharedPreferences prefsBadgeCount= getSharedPreferences("preferences", MODE_PRIVATE);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        SharedPreferences shp = getSharedPreferences("preferences", getApplicationContext().MODE_PRIVATE);
        // Counts default to 0 when their keys are absent. A badge is shown only for a count above
        // 0: for example, 3 displays "3", while 0 hides the view (GONE) instead of showing "0".
        txtCompComplaintCount.setText(String.valueOf(prefsBadgeCount.getInt("compComplaintCount",0)));
        txtCustComplaintCount.setText(String.valueOf(prefsBadgeCount.getInt("custComplaintCount",0)));
        txtCustComplaintCount.setVisibility(prefsBadgeCount.getInt("custComplaintCount",0) >0?View.VISIBLE :View.GONE);
        txtCompComplaintCount.setVisibility(prefsBadgeCount.getInt("compComplaintCount",0) >0?View.VISIBLE :View.GONE);
        redirection = shp.getString("redirection", "business");
        login_id = shp.getString("login_id", "");
        user_id= shp.getString("user_id","");

        img_logout=(ImageView)findViewById(R.id.img_logout);
        // Logout is confirmed first and sent only when a connection is detected; otherwise a toast
        // is shown and nothing changes.
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ActComplaintDashboard.this)
                        .setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if(cd.isConnectingToInternet()){
                                    logout_task();
                                }else{
                                    Toast.makeText(ActComplaintDashboard.this,"No Internet Connection.!",Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
        iv_call=(ImageView)findViewById(R.id.iv_call);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each tap. The number is read from ClassGlobal.phone_call at that
                // moment, with null shown as an empty string.
                final Dialog dialog=new Dialog(ActComplaintDashboard.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_call_dialog);
                ImageView iv_call=(ImageView)dialog.findViewById(R.id.iv_call);
                TextView tv_ok=(TextView)dialog.findViewById(R.id.tv_ok);
                TableRow tr_call=(TableRow)dialog.findViewById(R.id.tr_call);
                TextView txtMobileNo=(TextView)dialog.findViewById(R.id.txtMobileNo);
                txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");

                dialog.show();

                tr_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a number the tap is ignored and the dialog stays open.
                        if (ClassGlobal.phone_call == null || ClassGlobal.phone_call.equals("")) return;
                        // From API 23 (M), CALL_PHONE is checked at runtime. When it is missing,
                        // it is requested with request code 1 and this tap places no call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent_call = new Intent(Intent.ACTION_CALL);
                                intent_call.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                                startActivity(intent_call);
                            }
                            else {
                                Log.v("TAG","Permission is revoked");
                                ActivityCompat.requestPermissions(ActComplaintDashboard.this, new String[]{Manifest.permission.CALL_PHONE},1);
                            }
                        }
                        else { //permission is automatically granted on sdk<23 upon installation
                            Intent intent_call = new Intent(Intent.ACTION_CALL);
                            intent_call.setData(Uri.parse("tel:" + ClassGlobal.phone_call));
                            startActivity(intent_call);
                        }
                    }
                });
                // OK only dismisses the dialog; placing a call leaves it open.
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
    public void onClick(View v) {
        if(v.getId() == R.id.ll_home){
            dialogOnBackPress();
        }else if(v.getId() == R.id.ll_about_us){
            startActivity(new Intent(ActComplaintDashboard.this,ActAboutUs.class));
            finish();
        }else if(v.getId() == R.id.ll_contact_us){
            startActivity(new Intent(ActComplaintDashboard.this,ActContactUs.class));
            finish();
        }else if(v.getId() == R.id.tr_search_medicine){
            Intent intent_search=new Intent(ActComplaintDashboard.this, ActSearchMedicineNew.class);
            // Written before startActivity, so the value is in place when the search screen is
            // created.
            ClassGlobal.redirection_medicine_search=3;
            startActivity(intent_search);
            finish();
        }else if(v.getId()==R.id.trCompanyComplaints) {
            Intent itCompanyComplaint = new Intent(ActComplaintDashboard.this, ActCompComplainMaster.class);
            Bundle bundleComp = new Bundle();
            // The flag is forwarded under the same "admin" key it arrived with, so both complaint
            // screens get the value this screen received.
            bundleComp.putBoolean("admin", fromAdmin);
            itCompanyComplaint.putExtras(bundleComp);
            startActivity(itCompanyComplaint);
        }else if(v.getId()==R.id.trCustomerComplaints) {
            Intent itCustomerComplaint = new Intent(ActComplaintDashboard.this, ActComplainMaster.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("admin", fromAdmin);
            itCustomerComplaint.putExtras(bundle);
            startActivity(itCustomerComplaint);
        }
    }

    /*Back button finish intent*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by dialogOnBackPress, so the default finish is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /*Back button finish intent*/
    protected void dialogOnBackPress() {
        // Shared by Back and the home item: it opens the admin dashboard and finishes this screen.
        Intent it = new Intent(ActComplaintDashboard.this,ActAdminDashboard.class);
        startActivity(it);
        finish();
    }
    /**
     * Same logout flow as the admin sub-menu. Only "status" equal to "success" clears all
     * preferences and tbl_order and opens the login screen. Other statuses and network errors show
     * a toast, and a parse failure prints a stack trace and shows the same toast.
     */
    private void logout_task() {

        // Non-cancelable, so it stays until the success or error callback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(ActComplaintDashboard.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        final RequestQueue rq = Volley.newRequestQueue(ActComplaintDashboard.this);
        StringRequest postReq = new StringRequest(Request.Method.POST, ClassGlobal.base_url+"logut_from_mobile_app",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String res) {
                        // The dismiss is skipped once the activity is destroyed, because its
                        // window is gone. The queue is stopped because it serves only this one
                        // request.
                        if (!isDestroyed()) dialog.dismiss();
                        rq.stop();
                        JSONObject json_res = null;
                        try {
                            json_res = new JSONObject(res);
                            // A missing "status" key throws JSONException and falls into the catch
                            // below.
                            String responseText = json_res.getString("status");
                            if(responseText.equals("success")){

                                SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();
                                editor.clear();
                                // commit writes synchronously, so the cleared session is stored
                                // before the login screen opens.
                                editor.commit();
                                database = new ClassDatabaseHandler(ActComplaintDashboard.this);
                                SQLiteDatabase SQ = database.getWritableDatabase();
                                try {
                                    SQ.execSQL("delete from tbl_order");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    SQ.close();
                                    database.close();
                                }
                                Intent it = new Intent(ActComplaintDashboard.this,ActClientLogin.class);
                                startActivity(it);
                                finish();
                            }else{
                                Toast.makeText(ActComplaintDashboard.this,"Internal Server Error.! Please Try Later",Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ActComplaintDashboard.this,"Internal Server Error.! Please Try Later",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors give the same message as a failed status and leave the
                // stored session untouched.
                if (!isDestroyed()) dialog.dismiss();
                rq.stop();
                Toast.makeText(ActComplaintDashboard.this,"Internal Server Error.! Please Try Later",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as a form-encoded POST body; empty strings are sent when the keys were
                // missing from the store.
                Map<String, String> params = new HashMap<String, String>();


                params.put("login_id", login_id);
                params.put("user_id", user_id);


                return params;
            }
        };
        rq.add(postReq);
    }
}
