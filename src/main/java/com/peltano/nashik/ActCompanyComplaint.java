/*
 * Lets a company user file a complaint against a branch: it shows today's date, loads the branch
 * list from the server into a spinner, and posts the chosen branch and the typed details. At
 * creation, fetch_branch_task downloads the branch JSON in the background and builds two
 * index-aligned lists with a placeholder at index 0. On the UI thread it then attaches the adapter
 * and a selection listener that writes the chosen branch id and position into the "preferences"
 * SharedPreferences. The submit button reads branch_id and user_id back from those preferences,
 * validates the form, and runs submit_complaint, which returns to the dashboard when the server
 * reports "success".
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyComplaint extends Activity {
    private String branch_position;
    /**
     * Shared between the first two steps of fetch_branch_task.doInBackground: the connection step
     * sets it and the reading step consumes and closes it.
     */
    private InputStream is;
    private String line;
    private ArrayAdapter<String> dataAdapter;
    /**
     * Holds the last exception raised by fetch_branch_task's background work; onPostExecute shows
     * the connection toast when it is non-null.
     */
    Exception exceptionToBeThrown;
    LinearLayout ll_contact_us,ll_about_us,ll_home;
    TextView txt_header,txt_comp_date;
    Spinner spinner_branch;
    /**
     * branch_id and user_id are filled from preferences at each submit click, and today_date is
     * set once in onCreate and sent as complaint_date.
     */
    String result,comp_details,branch_id,user_id,today_date;
    /**
     * Both lists are index-aligned: MyArrList_Branches holds display names, and
     * MyArrList_Branches_id holds "name,id" strings at the same positions, with the placeholder at
     * index 0.
     */
    final List<String> MyArrList_Branches = new ArrayList<>();
    final List<String> MyArrList_Branches_id = new ArrayList<>();
    private ClassDatabaseHandler database;
    EditText et_comp_details;
    Button btn_submit_comp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_company_complaint);

        ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
        ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
        ll_home=(LinearLayout)findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ActCompanyComplaint.this, ActContactUs.class);
                startActivity(intent);
                finish();
            }
        });
        ll_about_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ActCompanyComplaint.this, ActAboutUs.class);
                startActivity(intent);
                finish();
            }
        });
        ll_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ActCompanyComplaint.this, ActCompanyDashboard.class);
                startActivity(intent);
                finish();
            }
        });

        txt_header=(TextView)findViewById(R.id.txt_header);
        txt_header.setText("COMPLAINT");

        txt_comp_date=(TextView)findViewById(R.id.txt_comp_date);
        spinner_branch=(Spinner)findViewById(R.id.spinner_branch);
        et_comp_details=(EditText)findViewById(R.id.et_comp_details);

        // Two-digit day and month with a four-digit year, separated by slashes; the same string is
        // displayed and later submitted.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String date_today=format.format(Calendar.getInstance().getTime());
        today_date=date_today;
        txt_comp_date.setText(date_today);

        // From HONEYCOMB on, AsyncTask runs on a serial executor by default, so the thread pool is
        // named explicitly to let this task run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new fetch_branch_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            //**** If SDK < HONEYCOMB ****
        else
            new fetch_branch_task().execute();

        btn_submit_comp=(Button)findViewById(R.id.btn_submit_comp);
        btn_submit_comp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                comp_details=et_comp_details.getText().toString();

                // The branch id comes from what the spinner listener last stored, not from the
                // spinner itself.
                SharedPreferences preferences = getSharedPreferences("preferences",
                        Context.MODE_PRIVATE);
                branch_id=preferences.getString("branch_id","");
                user_id=preferences.getString("user_id","");

                // Position 0 is the "SELECT BRANCH" placeholder added while parsing, so it counts
                // as no choice.
                if (spinner_branch.getSelectedItemPosition()==0)
                {
                    Toast.makeText(getApplicationContext(),"Please Select Branch",Toast.LENGTH_SHORT).show();
                }
                else if (comp_details.length()==0)
                {
                    Toast.makeText(getApplicationContext(),"Please Enter complaint details",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        new submit_complaint().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        //**** If SDK < HONEYCOMB ****
                    else
                        new submit_complaint().execute();
                }
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish is replaced by the dashboard
        // navigation below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent intent = new Intent(ActCompanyComplaint.this, ActCompanyDashboard.class);
        // CLEAR_TASK makes the dashboard the only activity in the task, so back from there cannot
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    class fetch_branch_task extends AsyncTask<String,Void,String> {
        /**
         * This instance is replaced in onPreExecute by the one returned from ProgressDialog.show.
         */
        protected ProgressDialog dialog = new ProgressDialog(ActCompanyComplaint.this);
        private String URL_LOCATION;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The dialog is cancelable; cancelling it calls cancel(true), and a cancelled
            // AsyncTask skips onPostExecute.
            dialog = ProgressDialog.show(ActCompanyComplaint.this, "", "Loading, Please wait..",true, true,new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    fetch_branch_task.this.cancel(true);
                }
            });
            dialog.setCanceledOnTouchOutside(false);
        }

        protected String doInBackground(String... text) {

            // Reset so an error from an earlier run does not trigger the toast on a later
            // successful one.
            exceptionToBeThrown = null;

            try {
                HttpClient httpClient = new DefaultHttpClient();
                URL_LOCATION = ClassGlobal.base_url + "/get_all_branches";
                HttpPost httpPost = new HttpPost(URL_LOCATION);
                // A POST with no body; the response is expected to be a JSON array of branches.
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                is = httpEntity.getContent();
                Log.e("Pass 1", "connection success ");
            } catch (Exception e) {
                Log.e("Fail 1", e.toString());
                exceptionToBeThrown = e;
            }

            // If the connection step failed, is is still null and this step fails too, recording
            // its own exception.
            try {
                // Decodes the body as ISO-8859-1 line by line, re-adding a newline after each
                // line.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                result = sb.toString();
                Log.e("Pass 2", "connection success ");
            } catch (Exception e) {
                Log.e("Fail 2", e.toString());
                exceptionToBeThrown = e;
            } finally {
                try {
                    if (is != null) is.close();
                } catch (Exception e) {
                    Log.e("Fail 2", e.toString());
                }
            }

            // Arrays are one longer than the JSON array: slot 0 is the placeholder and JSON
            // element k-1 lands in slot k, so two branches give arrays of length three.
            try {
                JSONArray jArray = new JSONArray(result);
                String[] field_branch_name = new String[jArray.length() + 1];
                String[] field_branch_id = new String[jArray.length() + 1];
                for (int k = 0; k < jArray.length() + 1; k++) {

                    if (k == 0) {
                        field_branch_name[k] = "SELECT BRANCH";
                        field_branch_id[k] = "SELECT BRANCH";
                    } else {
                        JSONObject json_data = jArray.getJSONObject(k - 1);
                        field_branch_name[k] = json_data.getString("fld_branch_name");
                        field_branch_id[k] = json_data.getString("fld_branch_id");
                    }
                }

                for (int k = 0; k < field_branch_name.length; k++) {
                    // A branch named "HO" is shown as "NASHIK", and the id list stores it under
                    // that new name as well.
                    if(field_branch_name[k].equals("HO"))
                    {
                        field_branch_name[k]="NASHIK";
                    }

                    MyArrList_Branches.add(field_branch_name[k]);
                    // For example, name "NASHIK" with id "1" becomes "NASHIK,1", and the
                    // placeholder becomes "SELECT BRANCH,SELECT BRANCH".
                    MyArrList_Branches_id.add(field_branch_name[k] + "," + field_branch_id[k]);
                }

                //Fill the Spinner with Branch Names
                dataAdapter = new ArrayAdapter<String>(ActCompanyComplaint.this, android.R.layout.simple_spinner_item, MyArrList_Branches);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


            } catch (Exception e) {
                Log.e("Fail 3", e.toString());
                exceptionToBeThrown = e;
            }

            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
            // A failure in connecting, reading or parsing shows this same message.
            if (exceptionToBeThrown != null) {
                Toast.makeText(getApplicationContext(), "No Internet connection..!!!", Toast.LENGTH_SHORT).show();
            }

            try {
                spinner_branch.setAdapter(dataAdapter);
                spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private String str_branch, str_branch_id;
                    // A field of the listener itself, not the activity's branch_position; it keeps
                    // its last value when no entry matches.
                    private int branch_position;

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Both start as the display name; str_branch_id is replaced by the id only
                        // when a matching entry is found.
                        str_branch = parent.getItemAtPosition(position).toString();
                        str_branch_id = parent.getItemAtPosition(position).toString();
                        String[] branch_parts = str_branch.split(",");

                        // Assign Currently Selected Branch ID
                        for (int k = 0; k < MyArrList_Branches.size(); k = k + 1) {

                            if (MyArrList_Branches_id.get(k).contains(str_branch)) {
                                String[] value = MyArrList_Branches_id.get(k).split(",");

                                if (branch_parts[0].equals(value[0])) {
                                    str_branch_id = String.valueOf(value[1]);
                                    branch_position = spinner_branch.getSelectedItemPosition();
                                }

                            }
                        }

                        // Each selection, including the placeholder, overwrites both keys, and the
                        // position is stored as a string.
                        SharedPreferences.Editor editor = getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                        editor.putString("branch_id", str_branch_id);
                        editor.commit();

                        SharedPreferences.Editor editor1 = getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                        editor1.putString("branch_position", String.valueOf(branch_position));
                        editor1.commit();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class submit_complaint extends AsyncTask<String,Void,String>
    {
        /**
         * Unlike the fetch dialog, this one is made non-cancelable in onPreExecute, so the user
         * waits for the post to finish.
         */
        protected ProgressDialog Dialog = new ProgressDialog(ActCompanyComplaint.this);
        private String status ="";

        String[] cb_txt1,cb_txt2,in_no;
        String prefix;
        String invoice_no1="",in_no1="",invoice_date="";

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            Dialog.setTitle(getResources().getString(R.string.app_name));
            Dialog.setMessage("Loading. Please wait..");
            Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Dialog.setCanceledOnTouchOutside(false);
            Dialog.setCancelable(false);
            Dialog.show();
        }

        protected String doInBackground(String... args) {

            try
            {
                // Make Service call
                String response;
                ServiceHandler sh;
                String url=ClassGlobal.base_url+"/submit_company_complaint";
                // The app version name is sent with a "V. " prefix.
                String versionName = "V. "
                        + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                List<NameValuePair> nameValuePairsverify = new ArrayList<NameValuePair>();
                nameValuePairsverify.add(new BasicNameValuePair("user_id", user_id));
                nameValuePairsverify.add(new BasicNameValuePair("branch_id", branch_id));
                nameValuePairsverify.add(new BasicNameValuePair("complaint_date", today_date));
                nameValuePairsverify.add(new BasicNameValuePair("version", versionName));
                // The details are read again from the field at send time, not taken from
                // comp_details.
                nameValuePairsverify.add(new BasicNameValuePair("comp_details", et_comp_details.getText().toString()));
                sh = new ServiceHandler(); //Create instance of Service Handler
                response = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairsverify);

                // With a null response, status keeps its initial empty value and onPostExecute
                // shows the error toast.
                if (response != null) {

                    try
                    {
                        // The server reply must be a JSON object with a "status" string. A parse
                        // failure or any value other than "success" leads to the error branch.
                        JSONObject json_status = new JSONObject(response);
                        status = json_status.getString("status");
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                } else {
                    Log.e("JSON Data", "JSON data error!");
                }

            }
            catch (Exception e) { e.printStackTrace(); }

            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed only while the activity still exists.
            if (!isDestroyed()) Dialog.dismiss();

            if (status.equals("success"))
            {
                SharedPreferences.Editor editor = getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                editor.putString("branch_id_comp","");
                editor.commit();
                Toast.makeText(getApplicationContext(),"Complaint Sent Successfully..!!",Toast.LENGTH_SHORT).show();
                // On success the screen finishes after opening the dashboard, so back does not
                // return to the submitted form.
                Intent intent=new Intent(ActCompanyComplaint.this,ActCompanyDashboard.class);
                startActivity(intent);
                finish();
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Error in Sending Complaint..!!",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
