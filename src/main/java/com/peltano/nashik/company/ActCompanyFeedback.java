/*
 * Shows a feedback form for a company user, pre-filling name, mobile and email from the
 * "preferences" store, and posts the entered values to the server's submit_company_feedback
 * endpoint. The submit listener copies the trimmed field texts into activity fields, checks that
 * the message is not empty and that the device is online, then starts feedback_task. That task
 * reads the same fields on a background thread and writes the server's "status" back into a shared
 * field, which onPostExecute checks. A "success" status leads to a confirmation dialog that opens
 * the dashboard; any other outcome shows an error toast. Back opens the feedback list instead of
 * simply closing.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActCompanyFeedback extends Activity{	
	
	LinearLayout ll_contact_us, ll_about_us, ll_home;
	Button btn_submit_feedback;
	TextView txt_header;
	
	/**
	 * Read once from preferences in init(); a missing key yields an empty string, so the field
	 * shows blank and user_id is sent empty.
	 */
	String user_id, user_name, user_mobile, user_email;
	/**
	 * Snapshot of the form taken on each submit click; feedback_task reads these instead of the
	 * EditTexts, because views may only be touched on the main thread.
	 */
	String company_user, mobile_no, email_id, message;
	int len_company_user, len_mobile_no, len_email_id, len_message;
	
	EditText et_company_user, et_mobile_no, et_email_id, et_message;
	
	/**
	 * Assigned from the "status" key of the server reply in doInBackground and compared with
	 * "success" in onPostExecute.
	 */
	String status;
	
	ClassConnectionDetector cd;
	/**
	 * Shared with feedback_task: cleared at the start of each background run and set when the
	 * request or JSON parsing throws.
	 */
	Exception exceptionToBeThrown;
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.xml_company_feedback);
		// init() has to run after setContentView, because it looks up views in the inflated
		// layout.
		init();
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentContactUs = new Intent(ActCompanyFeedback.this, ActContactUs.class);
				startActivity(intentContactUs);
				// Each navigation listener finishes this activity, so the form is not left on the
				// back stack behind the new screen.
				finish();
			}
		});

		ll_about_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentAboutus = new Intent(ActCompanyFeedback.this, ActAboutUs.class);
				startActivity(intentAboutus);
				finish();
			}
		});
		
		ll_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentCompDash = new Intent(ActCompanyFeedback.this, ActCompanyDashboard.class);
				startActivity(intentCompDash);
				finish();
			}
		});
	}
	
	void init()
	{
		
		cd = new ClassConnectionDetector(getApplicationContext());
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("FEEDBACK");
		
		SharedPreferences sharedPref = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		user_id = sharedPref.getString("user_id", "");
		user_name = sharedPref.getString("user_name", "");
		user_mobile = sharedPref.getString("user_mobile", "");
		user_email = sharedPref.getString("user_email", "");
		
		et_company_user = (EditText) findViewById(R.id.et_company_user);
		et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);
		et_email_id = (EditText) findViewById(R.id.et_email_id);
		et_message = (EditText) findViewById(R.id.et_message);
		
		et_company_user.setText(user_name);
		et_mobile_no.setText(user_mobile);
		et_email_id.setText(user_email);
		
		btn_submit_feedback = (Button) findViewById(R.id.btn_submit_feedback);
		btn_submit_feedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				company_user = et_company_user.getText().toString().trim();
				mobile_no = et_mobile_no.getText().toString().trim();
				email_id = et_email_id.getText().toString().trim();
				message = et_message.getText().toString().trim();
				
				len_company_user = company_user.length();
				len_mobile_no = mobile_no.length();
				len_email_id = email_id.length();
				len_message = message.length();
				
				// Only the message is checked; name, mobile and email may be submitted empty.
				if (len_message == 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter message", Toast.LENGTH_SHORT).show();
				}  else if (cd.isConnectingToInternet()) {
					// From Honeycomb on, execute() runs tasks one at a time on a shared thread, so
					// the thread-pool executor lets this post run alongside other tasks; older
					// releases use plain execute().
					if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){ 
						new feedback_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
					else{
						new feedback_task().execute();
					}
				} else {
					Toast.makeText(ActCompanyFeedback.this,
							"No Internet Connection...!!!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the default finish does not run and dialogOnBackPress
		// navigates instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	protected void dialogOnBackPress() {
		Intent Stayintent = new Intent(this, ActCompanyFeedbacklist.class);
		// NEW_TASK with CLEAR_TASK discards the current task, so the list becomes the only
		// activity and Back from it does not return here.
		Stayintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(Stayintent);
		finish();
    }	
	
	/**
	 * The result reaches onPostExecute only through the outer status and exceptionToBeThrown
	 * fields; doInBackground always returns null.
	 */
	class feedback_task extends AsyncTask<String, Void, String> {
		/**
		 * Replaced in onPreExecute by the dialog that ProgressDialog.show creates; this first
		 * instance is never shown.
		 */
		ProgressDialog dialog = new ProgressDialog(ActCompanyFeedback.this);

		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(ActCompanyFeedback.this, "",
					"Loading, Please wait..", true, true,new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
		            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so
		            // cancelling shows neither the thank-you dialog nor the error toast.
		            cancel(true);
		        }
			});
					
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... arg0) {
			exceptionToBeThrown = null;
			
			try {
				String url = ClassGlobal.base_url + "/submit_company_feedback";
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("user_id", user_id));
				// These values are taken from the form, which init() pre-fills from preferences.
				params.add(new BasicNameValuePair("full_name", company_user));
				params.add(new BasicNameValuePair("mobile_no", mobile_no));
				params.add(new BasicNameValuePair("email_address", email_id));
				params.add(new BasicNameValuePair("message", message));

				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
				Log.d("Create Prediction Request: ", "> " + jsonStr);
				// A null reply is only logged: status keeps its value and no exception is
				// recorded.
				if (jsonStr != null) {
					try {						
						JSONObject object = new JSONObject(jsonStr);
						// getString throws JSONException when "status" is absent; the catch below
						// records it without assigning status.
						status = object.getString("status");					
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
				}
			} catch (Exception e) {
				e.printStackTrace();
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (exceptionToBeThrown != null) {
				
			}

			try {
				// The isShowing check skips a dialog that is already closed, an
				// IllegalArgumentException from dismiss is ignored, and finally drops the
				// reference either way.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
			} 
			catch (Exception e) {
				e.printStackTrace();
				exceptionToBeThrown = e;
			} 
			finally {	
				dialog = null;		
			}
			
			// Putting the constant first handles a null status, which sends the case where no
			// reply was ever parsed to the error toast.
			if ("success".equals(status)) {
				
				new AlertDialog.Builder(ActCompanyFeedback.this)
				.setMessage("Thank You for your valuable feedback. We will get back to you soon..!!")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int which) {
						// setCancelable(false) above makes OK the only way out of the dialog, and
						// it always leads to the dashboard.
						Intent intent = new Intent(ActCompanyFeedback.this, ActCompanyDashboard.class);
						startActivity(intent);
						finish();
					}
				}).show();
			} 
			else {
				Toast.makeText(getApplicationContext(),
						"Error in Sending Feedback..!!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
