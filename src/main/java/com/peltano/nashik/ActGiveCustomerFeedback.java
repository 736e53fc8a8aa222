/*
 * Shows a feedback form, pre-fills it from the signed-in user's stored details, checks the input
 * on submit, and posts it to the server on a background task. The activity and its inner
 * feedback_task share the status and exceptionToBeThrown fields: doInBackground writes them and
 * onPostExecute reads status to choose between a thank-you dialog and an error toast. The footer
 * links, the back key and a successful send all leave for another screen and finish this one.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActGiveCustomerFeedback extends Activity implements View.OnClickListener
{
	private TextView txt_header;
	private Button btn_view_cart;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	
	public Exception exceptionToBeThrown;
	
	private EditText et_full_name,et_city,et_mobile_no,et_email_address,et_msg;
	private Button btn_feedback;
	/**
	 * Starts empty and is set only when a server reply parses, so onPostExecute shows the error
	 * toast unless "success" was read.
	 */
	private String status="";
	private String user_id,user_name,user_city,user_mobile,user_email;
	
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_feedback);
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("FEEDBACK");
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);
		
		// Each key missing from the "preferences" file yields "", so the matching field simply
		// starts blank.
		user_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
		user_name = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_name", "");
		user_city = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_city", "");
		user_mobile = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_mobile", "");
		user_email = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_email", "");
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		et_full_name =(EditText) findViewById(R.id.et_full_name);
		et_city = (EditText) findViewById(R.id.et_city);
		et_mobile_no = (EditText) findViewById(R.id.et_mobile_no);
		et_email_address = (EditText) findViewById(R.id.et_email_address);
		et_msg = (EditText) findViewById(R.id.et_msg);
		
		btn_feedback = (Button) findViewById(R.id.btn_feedback);
		
		btn_feedback.setOnClickListener(this);
		
		// Only the four contact fields are pre-filled; the message box always starts empty.
		et_full_name.setText(user_name);
		et_city.setText(user_city);
		et_mobile_no.setText(user_mobile);
		et_email_address.setText(user_email);
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.btn_feedback)
		{
			// Lengths are taken before trimming, so whitespace-only input passes the empty checks;
			// only the email text is trimmed before the pattern match.
			int full_name = et_full_name.getText().toString().length();
			int city = et_city.getText().toString().length();
			int mobile_no = et_mobile_no.getText().toString().length();
			int email_address = et_email_address.getText().toString().length();
			int msg = et_msg.getText().toString().length();
			
			String emailStr = et_email_address.getText().toString().trim();
			
			
			if(full_name==0)
			{
				Toast.makeText(getApplicationContext(), "Please Enter Full Name..!!", Toast.LENGTH_SHORT).show();
			}
			else if(city==0)
			{
				Toast.makeText(getApplicationContext(), "Please Enter City..!!", Toast.LENGTH_SHORT).show();
			}
			else if(mobile_no==0)
			{
				// A mobile number of 1 to 9 characters, e.g. "98765", gets the "Valid" prompt; 10
				// or more characters pass with no upper limit or digit check.
				Toast.makeText(getApplicationContext(), "Please Enter Mobile No..!!", Toast.LENGTH_SHORT).show();
			}
			else if(mobile_no > 0 && mobile_no < 10)
			{
				Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile No..!!", Toast.LENGTH_SHORT).show();
			}
			else if(email_address==0)
			{
				Toast.makeText(getApplicationContext(), "Please Enter Email Address..!!", Toast.LENGTH_SHORT).show();
			}
			else if(email_address > 0)
			{
				// Any non-empty email reaches this branch, and it must match regEx before the
				// message and network checks run.
				Pattern pattern = Pattern.compile(regEx);
		        Matcher matcher = pattern.matcher(emailStr);
		        
		        if(matcher.matches())
		        {
		        	if(msg==0)
					{
						Toast.makeText(getApplicationContext(), "Please Enter Message..!!", Toast.LENGTH_SHORT).show();
					}
					else
					{
						// The task starts only when a connection is reported; otherwise a toast is
						// shown and nothing is sent.
						if (cd.isConnectingToInternet())
						{
							// From Honeycomb on, plain execute() runs tasks one at a time on a
							// shared serial executor, so the thread pool is requested explicitly.
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

								new feedback_task().executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR);
							} else {

								new feedback_task().execute();
							}
						}
						else
						{
							Toast.makeText(ActGiveCustomerFeedback.this, "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
						}
					}
		        }
		        else
		        {
		        	new AlertDialog.Builder(ActGiveCustomerFeedback.this)
					.setMessage("Please Enter Valid Email ID...")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									
									// Clearing the field makes the user type the address again
									// before the next submit.
									et_email_address.setText("");
								}
							}).show();
		        }
			}
			else
			{
				
				if(msg==0)
				{
					Toast.makeText(getApplicationContext(), "Please Enter Message..!!", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if (cd.isConnectingToInternet())
					{
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

							new feedback_task().executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR);
						} else {

							new feedback_task().execute();
						}
					}
					else
					{
						Toast.makeText(ActGiveCustomerFeedback.this, "No Internet Connection...!!!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		else if (v.getId()==R.id.ll_home)
		{
			// Each footer link starts its screen and finishes this one, so back from there does
			// not return to the form.
			Intent i = new Intent(ActGiveCustomerFeedback.this,ActCustomerDashboard.class);
			startActivity(i);
			finish();
		}
		else if (v.getId()==R.id.ll_about_us) 
		{
			Intent i = new Intent(ActGiveCustomerFeedback.this,ActAboutUs.class);
			startActivity(i);
			finish();
		} 
		else if (v.getId()==R.id.ll_contact_us) 
		{
			Intent i = new Intent(ActGiveCustomerFeedback.this,ActContactUs.class);
			startActivity(i);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true consumes the back key so the default finish does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			dialogOnBackPress();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	protected void dialogOnBackPress()
	{
		 Intent i = new Intent(ActGiveCustomerFeedback.this, ActCustomerDashboard.class);

		 // CLEAR_TASK with NEW_TASK empties the current task, making the dashboard its only
		 // screen.
		 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

		 startActivity(i);
		 finish();
	}
	
class feedback_task extends AsyncTask<String, Void, String>
{
		
		/**
		 * Replaced in onPreExecute by the dialog ProgressDialog.show returns.
		 */
		ProgressDialog dialog = new ProgressDialog(ActGiveCustomerFeedback.this);
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
	        // The dialog can be cancelled; cancelling calls cancel(true), and AsyncTask then calls
	        // onCancelled rather than onPostExecute, so no result dialog or toast appears.
	        dialog = ProgressDialog.show(ActGiveCustomerFeedback.this, "", "Loading, Please wait..", true, true,new DialogInterface.OnCancelListener() {public void onCancel(DialogInterface dialog) {feedback_task.this.cancel(true);} });
			
	        // Touches outside the dialog are ignored, but the back key can still cancel it.
	        dialog.setCanceledOnTouchOutside(false);
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			exceptionToBeThrown=null;
			try
			{
				  // Values are sent exactly as typed, without the trim used for validation.
				  String full_name=et_full_name.getText().toString();
				  String city=et_city.getText().toString();
				  String mobile_no=et_mobile_no.getText().toString();
				  String email_address=et_email_address.getText().toString();
				  String message=et_msg.getText().toString();
				  
				  // The endpoint is the shared base URL plus "/submit_feedback".
				  String URL_submit_feedback= ClassGlobal.base_url+"/submit_feedback";

				  List<NameValuePair> nameValuePair_submit_feedback = new ArrayList<NameValuePair>();
				  
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("user_id",user_id));
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("full_name",full_name));
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("city",city));
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("mobile_no",mobile_no));
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("email_address",email_address));
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("message",message));
				  // A fixed "android" flag goes with the six form values.
				  nameValuePair_submit_feedback.add(new BasicNameValuePair("mobile_flag","android"));
				  
				  ServiceHandler serviceClient = new ServiceHandler();

				  // Sent as a POST with the name/value pairs; a null reply is only logged and
				  // leaves status unchanged.
				  String json_feedback = serviceClient.makeServiceCall(URL_submit_feedback,ServiceHandler.POST, nameValuePair_submit_feedback);
				  
				  if (json_feedback != null)
				  {
					  try
					  {
						  JSONObject jsonObj = new JSONObject(json_feedback);

						  // getString throws JSONException when "status" is absent, and that
						  // exception is stored instead of changing status.
						  status = jsonObj.getString("status");
					  } 
					  catch (JSONException e)
					  {
						  e.printStackTrace();
						  exceptionToBeThrown = e;
					  }
				  } 
				 else
				 {
					 Log.e("JSON Data", "JSON data error!");
				 }
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				exceptionToBeThrown = e;
			}
			// The result is always null; the outcome reaches onPostExecute only through the status
			// field.
			return null;
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			Exception exceptionThrownDuringExecution = exceptionToBeThrown;

			try
			{
				// Dismissal is wrapped because dismissing can fail if the activity's window is
				// already gone; an IllegalArgumentException is dropped, and other exceptions are
				// stored.
				if (dialog!=null && dialog.isShowing())
					dialog.dismiss();
			}
			catch (IllegalArgumentException e) 
			{
				// ignored
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				exceptionToBeThrown =e;
			}
			finally
			{
				// Cleared in every case so the finished task keeps no reference to the dialog.
				dialog = null;
			}
			
			// Only the exact reply "success" counts; any other value, or an empty status after a
			// failed call, takes the toast branch.
			if(status.equals("success"))
			{
				// The thank-you dialog cannot be dismissed without pressing Ok, which opens the
				// dashboard and finishes the form.
				new AlertDialog.Builder(ActGiveCustomerFeedback.this)
				.setMessage("Thank You for your valuable feedback. We will get back to you soon..!!")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								
								Intent in = new Intent(ActGiveCustomerFeedback.this, ActCustomerDashboard.class);
								startActivity(in);
								finish();
							}
						}).show();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Error in Sending Feedback..!!", Toast.LENGTH_SHORT).show();	
			}
		}
	}

}
