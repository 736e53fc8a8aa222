/*
 * Lets a logged-in user change their password, and optionally their username, by posting the form
 * to the server's /changepassword endpoint. onCreate clears the register_flag preference, reads
 * login_type_1 and user_id, and wires the submit button to a validation method chosen by role.
 * Validation checks the fields locally and, when the device is online, starts the changepassword
 * AsyncTask. That task posts the values in the background and leaves the server's status string in
 * a field, which onPostExecute turns into a toast. Home and Back send the user to the dashboard
 * for role codes 1 to 4, clearing the task.
 */
package com.peltano.nashik.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActChangePassword extends Activity implements  View.OnClickListener{
	
	private Button btn_submit;
	
	private TextView  txt_header;
	private Button btn_view_cart;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	private String user_id;
	private EditText et_change_username,et_old_pwd,et_new_pwd,et_confirm_pwd;
	private String username, oldpassword, newpassword, confirmpassword;
	/**
	 * Role code from preferences. It picks the validator, is sent to the server, and selects the
	 * dashboard, for codes 1 to 4 only.
	 */
	String login_type_1;
	
	//internet connection detector
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_change_password);
		// Blanks register_flag as soon as this screen opens, and commit writes it synchronously.
		SharedPreferences.Editor log = this.getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
		log.putString("register_flag","");
		log.commit();
		login_type_1 = getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("login_type_1", "");
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("CHANGE PASSWORD");
		
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		// Sent to the server as the id parameter; an empty string is sent if no user_id is stored.
		user_id=getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", "");
		
		et_change_username = (EditText) findViewById(R.id.et_change_username);
		et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		et_confirm_pwd = (EditText) findViewById(R.id.et_confirm_pwd);
		
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// Role "1" uses validate_1 and every other code uses validate_2; both run the
					// same checks.
					if(login_type_1.equals("1")) {
						validate_1();
					} else {
						validate_2();
					}
			}
		});
		
	}
	

	@Override
	public void onClick(View v) {
		// Home uses the same role routing as Back and clears the task so the dashboard starts
		// fresh, while About Us and Contact Us just finish this screen.
		if(v.getId() == R.id.ll_home){
			if(login_type_1.equals("1")) {
				Intent intent = new Intent(ActChangePassword.this, ActCustomerDashboard.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			} else if(login_type_1.equals("2")) {
				Intent intent = new Intent(ActChangePassword.this, ActCompanyDashboard.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			} else if(login_type_1.equals("3")) {
				Intent intent = new Intent(ActChangePassword.this, ActAdminDashboard.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();	
			} else if(login_type_1.equals("4")) {
				Intent intent = new Intent(ActChangePassword.this, ActSalesmanMainDashboard.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();				
			}
		} else if(v.getId() == R.id.ll_about_us){
			Intent intent = new Intent(ActChangePassword.this, ActAboutUs.class);
			startActivity(intent);
			finish();
			
		} else if(v.getId() == R.id.ll_contact_us){
			Intent intent = new Intent(ActChangePassword.this, ActContactUs.class);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Checks run in order and stop at the first failure: old password present, new password
	 * present, new differs from old, confirm matches new. The username is not checked, so it may
	 * be empty. For example, old "abc", new "xyz" and confirm "xyz" pass all four checks and go on
	 * to the network check.
	 */
	void validate_1() {
		username = et_change_username.getText().toString();
		oldpassword = et_old_pwd.getText().toString();
		newpassword = et_new_pwd.getText().toString();
		confirmpassword = et_confirm_pwd.getText().toString();
		
		if(oldpassword.length()==0){
			Toast.makeText(getApplicationContext(), "Please Enter OldPassword", Toast.LENGTH_SHORT).show();
		}else if(newpassword.length()==0){
			Toast.makeText(getApplicationContext(), "Please Enter NewPassword", Toast.LENGTH_SHORT).show();
		}else if(oldpassword.equals(newpassword)){
			Toast.makeText(getApplicationContext(), "New and Old Password are same", Toast.LENGTH_SHORT).show();
		}else if(!newpassword.equals(confirmpassword)){
			Toast.makeText(getApplicationContext(), "New and Confirm Password does not match", Toast.LENGTH_SHORT).show();
		}else {
			//checking internet connection and calling changepassword syn class
			boolean isInternetPresent = cd.isConnectingToInternet();
			
			if (isInternetPresent) {
				// post values to server
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		// On Honeycomb and later, executeOnExecutor runs the task on the thread pool,
		    		// so it does not queue behind other AsyncTasks on the default serial executor.
		    		new changepassword().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
				} else {	    		
		    		new changepassword().execute();
		    	} // for sync class end
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			} // for if (isInternetPresent) end
		} // for else end
	} // validate end
	
	/**
	 * Runs the same four checks as validate_1, in the same order, for every role other than "1".
	 */
	void validate_2() {
		username = et_change_username.getText().toString();
		oldpassword = et_old_pwd.getText().toString();
		newpassword = et_new_pwd.getText().toString();
		confirmpassword = et_confirm_pwd.getText().toString();
		
		if(oldpassword.length()==0){
			Toast.makeText(getApplicationContext(), "Please Enter OldPassword", Toast.LENGTH_SHORT).show();
		}else if(newpassword.length()==0){
			Toast.makeText(getApplicationContext(), "Please Enter NewPassword", Toast.LENGTH_SHORT).show();
		}else if(oldpassword.equals(newpassword)){
			Toast.makeText(getApplicationContext(), "New and Old Password are same", Toast.LENGTH_SHORT).show();
		}else if(!newpassword.equals(confirmpassword)){
			Toast.makeText(getApplicationContext(), "New and Confirm Password does not match", Toast.LENGTH_SHORT).show();
		}else {
			//checking internet connection and calling changepassword syn class
			boolean isInternetPresent = cd.isConnectingToInternet();
			
			if (isInternetPresent) {
				// post values to server
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    		new changepassword().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
				} else {	    		
		    		new changepassword().execute();
		    	} // for sync class end
			} else {
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			} // for if (isInternetPresent) end
		} // for else end
	} // validate end
	
	/**
	 * A new instance is created for each submit. It reads the username and password fields set by
	 * the validator, so those must be filled before the task executes.
	 */
	class changepassword extends AsyncTask<String, Integer, String> {
        // Progress dialog
		protected ProgressDialog dialog = new ProgressDialog(ActChangePassword.this);
		
		/**
		 * Stays empty if the request or the JSON parsing fails, which sends onPostExecute to the
		 * generic failure toast.
		 */
		private String status = "" ;
		private Exception exceptionToBeThrown;
		
		@Override
		protected void onPreExecute() {
			// The progress dialog is cancelable. Cancelling it cancels the task, and a cancelled
			// AsyncTask does not call onPostExecute, so no result toast appears.
			super.onPreExecute();
			// showing the progress dialog
			this.dialog = ProgressDialog.show(ActChangePassword.this, "", "Loading, Please wait..",
					true,true, new OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					ActChangePassword.changepassword.this.cancel(true);
				}
			});
			// Taps outside the dialog do not dismiss it, but Back does, because the cancelable
			// flag is true.
			this.dialog.setCanceledOnTouchOutside(false);	
			
		} // for onPreExecute() end
		
		@Override
		protected String doInBackground(String... params) {
			String jsonStr = null;
			exceptionToBeThrown = null;
			// ClassGlobal.base_url is read at run time, so it must be set before the task runs.
			String url = ClassGlobal.base_url + "/changepassword";
			try {
				//adding user_id and password in a list
				
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("id", user_id));
				nameValuePairs.add(new BasicNameValuePair("username",username));
				nameValuePairs.add(new BasicNameValuePair("oldpassword",oldpassword));
				nameValuePairs.add(new BasicNameValuePair("newpassword",newpassword));
				nameValuePairs.add(new BasicNameValuePair("login_type_1",login_type_1));
				
				ServiceHandler sh = new ServiceHandler();
				// Making a request to url and getting response
				jsonStr = sh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
				if (jsonStr != null) {
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						// Only the status key is read. A reply without it throws JSONException,
						// which is printed and leaves status empty.
						status = jsonObject.getString("status");

					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
				}

			} catch (Exception e) {
				e.printStackTrace();
				exceptionToBeThrown = e;
			}
			// The outcome is passed back through the status field instead of the return value, so
			// onPostExecute ignores args.
			return null;
		} // for doInBackground() end
		
		@Override
		protected void onPostExecute(String args) {
			
			super.onPostExecute(args);
			// Dismiss the progress dialog
			try {
				// Dismissing can throw if the activity's window is gone. Such errors are
				// swallowed, and the reference is nulled in finally.
				if (null != this.dialog && this.dialog.isShowing()) {
					this.dialog.dismiss();
				}
			} catch (final IllegalArgumentException e) {
				// Do nothing.
			} catch (final Exception e) {
				e.printStackTrace();
			} finally {
				this.dialog = null;
			}

			// All four fields are cleared before the status is checked, so the form is blank after
			// every outcome.
			et_change_username.setText("");
			et_old_pwd.setText("");
			et_new_pwd.setText("");
			et_confirm_pwd.setText("");
			
			// Status strings must match the server exactly. "success", "Wrong Password" and "not
			// available" each get their own toast; anything else, including an empty status after
			// an error, gets the failure toast.
			if (status.equals("success")) {
				et_change_username.setText("");
				et_old_pwd.setText("");
				et_new_pwd.setText("");
				et_confirm_pwd.setText("");
				Toast.makeText(getApplicationContext(), "Record Updated Successfully...!!",
						Toast.LENGTH_SHORT).show();
			} else if (status.equals("Wrong Password")) {
				et_old_pwd.setText("");
				et_new_pwd.setText("");
				et_confirm_pwd.setText("");
				Toast.makeText(getApplicationContext(), "Old password is wrong..!!", Toast.LENGTH_SHORT).show();
			} else if (status.equals("not available")) {
				et_change_username.setText("");
				Toast.makeText(getApplicationContext(), "Username is already in use..!!", Toast.LENGTH_SHORT).show();
			}
			
			else {
				Toast.makeText(getApplicationContext(), "Record Can not be Update..!!",Toast.LENGTH_SHORT).show();
			}
		}// for post execute end
	} // for class changepassword end
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed and replaced with role-based navigation.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			dialogOnBackPress();
			return true;
		} else {
			return super.onKeyDown(keyCode,event);
		}
	} // for onKeyDown end
	
	protected void dialogOnBackPress() {
		
		// Only codes 1 to 4 are handled. Any other code does nothing, and Back leaves the user on
		// this screen.
		if(login_type_1.equals("1")) {
			Intent intent = new Intent(ActChangePassword.this, ActCustomerDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else if(login_type_1.equals("2")) {
			Intent intent = new Intent(ActChangePassword.this, ActCompanyDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else if(login_type_1.equals("3")) {
			Intent intent = new Intent(ActChangePassword.this, ActAdminDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();				
		} else if(login_type_1.equals("4")) {
			Intent intent = new Intent(ActChangePassword.this, ActSalesmanMainDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();				
		}
	}
}
