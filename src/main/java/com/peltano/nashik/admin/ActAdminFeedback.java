/*
 * Shows the admin a list of feedback entries fetched from the server, and lets them call the
 * sender of any entry. onCreate wires the bottom navigation bar and sends one Retrofit request.
 * Its callback swaps MyArrListFeedback for the server result and builds a new Feedback_Adapter
 * over that list. The inner adapter binds each FeedBack to a recycled row and opens a dialog whose
 * call row dials the sender's mobile number, asking for CALL_PHONE first when it is not granted.
 * Navigation taps and the back key both move to another screen and finish this one.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.FeedBack;
import com.peltano.nashik.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActAdminFeedback extends Activity implements
        View.OnClickListener {

    /**
     * Replaced by reference on each successful response, so the adapter built in the callback
     * wraps this exact list object.
     */
    ArrayList<FeedBack> MyArrListFeedback;
    /**
     * Lenient parsing lets Gson accept JSON that strict mode would reject.
     */
    Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Logs full request and response bodies under the "Retro" tag at warning level.
     */
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.w("Retro", message)).setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * With five-minute connect and read timeouts, a stalled server keeps the progress dialog on
     * screen that long before onFailure runs.
     */
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(interceptor).build();
    /**
     * Field initializers run top to bottom, so gson and client are already built here, and
     * apiService below is created from this instance.
     */
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ClassGlobal.base_url).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
    RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
    private LinearLayout ll_home;
    private LinearLayout ll_about_us;
    private LinearLayout ll_contact_us;
    private TextView txt_header;
    private ListView listFeedback;
    /**
     * A new adapter is created on every successful response rather than refilled.
     */
    private Feedback_Adapter oAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_admin_feedback);

        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

        ll_home.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_contact_us.setOnClickListener(this);

        MyArrListFeedback = new ArrayList<FeedBack>();

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Feedback");

        listFeedback = (ListView) findViewById(R.id.listFeedback);

        // The request is asynchronous: onCreate returns with an empty list and the progress dialog
        // showing.
        getAdminFeedbackList();
    }

    /**
     * Shows a blocking progress dialog, enqueues the feedback-list call and fills the list from
     * the callback. The dialog is dismissed on both success and failure.
     */
    void getAdminFeedbackList() {
        try {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("Loading please wait..");
            // Not cancelable, so only the callbacks below can close it.
            progressDialog.setCancelable(false);

            progressDialog.show();


            // An empty map, so the request carries no filter parameters.
            HashMap<String, String> parametersNameValue = new HashMap<>();

            retrofit2.Call<BaseRetroResponse<ArrayList<FeedBack>>> callFeedbackList = apiService.getAdminFeedbackList(parametersNameValue);
            // enqueue runs the call off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so views can be touched directly.
            callFeedbackList.enqueue(new Callback<BaseRetroResponse<ArrayList<FeedBack>>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseRetroResponse<ArrayList<FeedBack>>> call, Response<BaseRetroResponse<ArrayList<FeedBack>>> response) {
                    try {
                        progressDialog.dismiss();

                        MyArrListFeedback.clear();
                        MyArrListFeedback = response.body().getResult();

                        boolean mResponce = response.body().isResponse();
                        // Both checks must pass. For example, 3 items with the response flag false
                        // still shows "No records found."
                        if (MyArrListFeedback.size() > 0 && mResponce) {

                            oAdapter = new Feedback_Adapter(ActAdminFeedback.this, R.layout.list_item_admin_feedback, MyArrListFeedback);
                            listFeedback.setAdapter(oAdapter);
                            // setAdapter already triggers a layout pass; this call only asks for
                            // one more refresh.
                            oAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(ActAdminFeedback.this, "No records found.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {

                        // Any exception thrown while handling the response is shown to the user as
                        // its toString text.
                        Toast toast = Toast.makeText(ActAdminFeedback.this, e.toString(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseRetroResponse<ArrayList<FeedBack>>> call, Throwable t) {

                    // Skips the dismiss once the activity is destroyed, because its window is gone
                    // by then.
                    if (!isDestroyed()) progressDialog.dismiss();
                    Toast.makeText(ActAdminFeedback.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Each branch finishes this screen after starting the target, so it does not stay on the
        // back stack.
        if (v.getId() == R.id.ll_home) {

            Intent intent = new Intent(this, ActAdminDashboard.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent intent = new Intent(this, ActAboutUs.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent intent = new Intent(this, ActContactUs.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and the
        // dashboard is opened instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            dialogOnBackPress();
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }

    protected void dialogOnBackPress() {

        // NEW_TASK together with CLEAR_TASK empties the current task, so the dashboard becomes its
        // only activity and back from it cannot return here.
        Intent intent = new Intent(this, ActAdminDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Binds FeedBack objects to list_item_admin_feedback rows, using a view holder to avoid
     * repeated findViewById calls.
     */
    public class Feedback_Adapter extends ArrayAdapter<FeedBack> {
        ArrayList<FeedBack> data = new ArrayList<FeedBack>();
        int layoutResourceId;
        Activity activity;
        /**
         * Overwritten on every getView call, so after scrolling it holds whichever row was bound
         * last.
         */
        FeedBack feedBack;

        public Feedback_Adapter(Activity activity, int layoutResourceId, ArrayList<FeedBack> data) {
            // super receives the same list as data, so getCount and data.get refer to one list.
            super(activity, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.activity = activity;
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            UserHolder holder;

            if (row == null) {
                // Inflating with the parent and attachToRoot false keeps the row's layout params
                // without adding the row to the list twice.
                row = LayoutInflater.from(activity).inflate(layoutResourceId, parent, false);
                holder = new UserHolder();

                holder.tvFeedbackDate = (TextView) row.findViewById(R.id.tvFeedbackDate);
                holder.imgCall = (ImageView) row.findViewById(R.id.imgCall);
                holder.txtCustomerName = (TextView) row.findViewById(R.id.txtCustomerName);
                holder.txtProprietorLabel = (TextView) row.findViewById(R.id.txtProprietorLabel);
                holder.txtProprietorName = (TextView) row.findViewById(R.id.txtProprietorName);
                holder.txtFeedback = (TextView) row.findViewById(R.id.txtFeedback);
                holder.txtMobileNo = (TextView) row.findViewById(R.id.txtMobileNo);
                holder.txtEmail = (TextView) row.findViewById(R.id.txtEmail);
                holder.txtCity = (TextView) row.findViewById(R.id.txtCity);
                holder.llFeedback = (LinearLayout) row.findViewById(R.id.llFeedback);
                holder.txtFeedbackFrom = (TextView) row.findViewById(R.id.txtFeedbackFrom);

                // The holder rides on the row view, so a recycled convertView skips every
                // findViewById lookup.
                row.setTag(holder);

            } else {
                holder = (UserHolder) row.getTag();
            }

            feedBack = data.get(position);

            holder.tvFeedbackDate.setText(feedBack.getFld_created_date());

            // The match ignores case, so "company_user" also counts. Any other type appends the
            // customer code, for example name "A" and code "C1" give "A(C1)".
            if (feedBack.getFld_user_type().equalsIgnoreCase("COMPANY_USER")) {
                holder.txtCustomerName.setText(feedBack.getFld_full_name());
            } else {
                holder.txtCustomerName.setText(feedBack.getFld_full_name() + "(" + feedBack.getFld_cust_code() + ")");
            }


            if (feedBack.getFld_user_type().equalsIgnoreCase("COMPANY_USER")) {
                holder.txtProprietorLabel.setText("Company");
                // A null company name is shown as an empty string instead of leaving the recycled
                // row's old text.
                holder.txtProprietorName.setText(feedBack.getFld_company_name() != null ? feedBack.getFld_company_name() : "");
            } else {
                holder.txtProprietorLabel.setText("Proprietor");
                holder.txtProprietorName.setText(feedBack.getFld_cust_name());
            }

            holder.txtFeedback.setText(feedBack.getFld_message());
            holder.txtMobileNo.setText(feedBack.getFld_mobile());
            holder.txtEmail.setText(feedBack.getFld_email());
            holder.txtCity.setText(feedBack.getFld_city());
            holder.txtFeedbackFrom.setText(feedBack.getFeedbackFrom());




            // Even positions get row2 and odd positions get row1. The color is set on every bind
            // because a recycled row keeps its previous color.
            if (position % 2 == 0) {
                holder.llFeedback.setBackgroundResource(R.color.row2);
            } else {
                holder.llFeedback.setBackgroundResource(R.color.row1);
            }


            // A new listener replaces the old one on each bind, so a recycled row's button always
            // follows the position bound last.
            holder.imgCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // the row that was clicked, not the last one bound
                    final FeedBack clicked = data.get(position);

                    final Dialog dialog = new Dialog(ActAdminFeedback.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_call_dialog);
                    ImageView iv_call = (ImageView) dialog.findViewById(R.id.iv_call);
                    TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
                    TextView textView17 = (TextView) dialog.findViewById(R.id.textView17);
                    TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);

                    // The OK text is made visible explicitly because the same dialog layout is
                    // inflated with it hidden or shown.
                    tv_ok.setVisibility(View.VISIBLE);

                    textView17.setText(clicked.getFld_cust_name());
                    txtMobileNo.setText(clicked.getFld_mobile());

                    TableRow tbCall = (TableRow) dialog.findViewById(R.id.tr_call);

                    dialog.show();


                    tbCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runtime permission checks apply only from API 23. Below that, the
                            // manifest grant is enough to place the call directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkSelfPermission(android.Manifest.permission.CALL_PHONE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + clicked.getFld_mobile()));
                                    startActivity(intent);
                                } else {
                                    Log.v("TAG", "Permission is revoked");
                                    // This tap places no call; once the user grants the
                                    // permission, a later tap on the call row dials.
                                    ActivityCompat.requestPermissions(ActAdminFeedback.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + clicked.getFld_mobile()));
                                startActivity(intent);
                            }
                        }
                    });

                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes only the dialog; the list screen stays as it is.
                            dialog.dismiss();
                        }
                    });


                }
            });

            return row;
        }

        /**
         * Caches the row's child views, created once per inflated row.
         */
        class UserHolder {
            TextView tvFeedbackDate;
            ImageView imgCall;
            TextView txtCustomerName;
            TextView txtProprietorLabel;
            TextView txtProprietorName;
            TextView txtFeedback;
            TextView txtMobileNo;
            TextView txtEmail;
            TextView txtCity;
            TextView txtFeedbackFrom;
            LinearLayout llFeedback;
        }
    }

}
