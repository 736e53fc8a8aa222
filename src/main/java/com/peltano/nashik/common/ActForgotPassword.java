/*
 * Lets a user ask for login details by choosing a login category and entering a username, then
 * posts both to the server's forget_password endpoint in the background. Spinner position 0 is
 * only a hint, so onClick starts the task only when a real category and a non-empty username are
 * given. The task reads the views when it runs, keeps the server's status string in its own field,
 * and onPostExecute turns that status into a toast, going back to the login screen on success. The
 * footer links and the back key leave this screen for other activities.
 */
package com.peltano.nashik.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActForgotPassword extends Activity implements View.OnClickListener{
	

	private EditText et_username;
	private Spinner pwd_spinner;
	private Button btn_forget_pwd;
	int login_position;
	/**
	 * Index 0 is the hint and is never sent. Indexes 1 to 4 go to the server as login_type, so
	 * reordering this array changes what is sent: for example "Company" sends "2".
	 */
	String[] login_type={"Select Login","Customer", "Company", "Admin","Sales Man"};
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		setContentView(R.layout.xml_forgot_password);
		pwd_spinner=(Spinner)findViewById(R.id.pwd_spinner);
		et_username=(EditText)findViewById(R.id.et_username);
		btn_forget_pwd=(Button)findViewById(R.id.btn_forget_pwd);
		btn_forget_pwd.setOnClickListener(this);
		
		// The adapter's rows take their text from login_type by position, so that array and the
		// one passed here must stay the same.
		MyCustomAdapter_Login dataAdapter_login = new MyCustomAdapter_Login(ActForgotPassword.this,android.R.layout.simple_spinner_item, login_type);
		dataAdapter_login.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pwd_spinner.setAdapter(dataAdapter_login);
		//Footer
		ll_contact_us=(LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us=(LinearLayout)findViewById(R.id.ll_about_us);
		ll_home=(LinearLayout)findViewById(R.id.ll_home);
		
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) 
	{
		if(v.getId()==R.id.btn_forget_pwd)
		{
            // Position 0 is the greyed hint, so it counts as no category chosen.
            if(pwd_spinner.getSelectedItemPosition()==0)
           {
            	Toast.makeText(getApplicationContext(), "Please Select Designation..!!", Toast.LENGTH_SHORT).show();
            }
            else if(et_username.getText().toString().length()==0)
            {
            	Toast.makeText(getApplicationContext(), "Please Enter Username..!!!", Toast.LENGTH_SHORT).show();
            }
            else
            {
            	// From API 11, executeOnExecutor runs the task on the thread pool instead of the
            	// serial default executor, so it does not queue behind other AsyncTasks.
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            	new forget_password().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				 else
					 new forget_password().execute();
            }
		}
		
		else if(v.getId()==R.id.ll_home){
        	// Each footer link finishes this screen after starting its target, so back from the
        	// target does not return here.
        	Intent i = new Intent(ActForgotPassword.this,ActClientLogin.class);
        	startActivity(i);
        	finish();
        }else if(v.getId()==R.id.ll_about_us){
        	Intent i = new Intent(ActForgotPassword.this,ActAboutUs.class);
        	startActivity(i);
        	finish();
        }else if(v.getId()==R.id.ll_contact_us){
        	Intent i = new Intent(ActForgotPassword.this,ActContactUs.class);
        	startActivity(i);
        	finish();
        }
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Back is always consumed here and never reaches the default handling.
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
			  dialogOnBackPress();
	       return true;
	    }
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
      
					Intent i = new Intent(ActForgotPassword.this,ActClientLogin.class);
			      	// CLEAR_TASK with NEW_TASK empties the whole task, so the login screen becomes
			      	// its only activity.
			      	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			      	startActivity(i);
			      	finish();
	}


	/**
	 * Each click creates a new instance, so each request gets its own status and progress dialog.
	 */
	class forget_password extends AsyncTask<String, Void, String> {
		
		/**
		 * Stays empty when the request fails, the response is null, or the JSON has no status, and
		 * empty falls to the last branch of onPostExecute.
		 */
		private String status = "";
		protected ProgressDialog Dialog = new ProgressDialog(ActForgotPassword.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Dialog.setTitle(getResources().getString(R.string.app_name));
			Dialog.setMessage("Loading. Please wait..");
			Dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			Dialog.setCanceledOnTouchOutside(false);
			Dialog.setCancelable(false);
			Dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				// The username and category are read when the task runs, not when the button was
				// clicked.
				String username = et_username.getText().toString();
				login_position=pwd_spinner.getSelectedItemPosition();

				String url=ClassGlobal.base_url+"/forget_password";
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("username", username));
				// The spinner index goes out as text: choosing "Admin" sends "3".
				nameValuePairs.add(new BasicNameValuePair("login_type", String.valueOf(login_position)));
				String response = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
				Log.d("Create Prediction Request: ", "> " + response);
				if (response != null) 
				{
					try {
						JSONObject object = new JSONObject(response); 
			
						// getString throws JSONException when the key is missing, so status keeps
						// its empty value.
						status = object.getString("status");
						
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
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
			}
			// The result is unused. The outcome reaches onPostExecute only through the status
			// field.
			return null;
		}

		@Override
		protected void onPostExecute(String result1) {
			super.onPostExecute(result1);
			// Dismissing is skipped once the activity is destroyed. The field is then cleared
			// either way.
			if (!isDestroyed()) Dialog.dismiss();
			Dialog = null;
			// "success" and "error" are the only statuses handled by name. Any other text,
			// including the empty default, shows the mail error toast.
			if (status.equals("success")==true)
			{
				Toast.makeText(getApplicationContext(), "Please check your email for login details..!!", Toast.LENGTH_SHORT).show();
				Intent i=new Intent(ActForgotPassword.this,ActClientLogin.class);
				startActivity(i);
				finish();	
			}
			else if (status.equals("error")==true)
			{
				Toast.makeText(getApplicationContext(), "Wrong Username..!!", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Error in sending mail..!!", Toast.LENGTH_SHORT).show();		
			}
		}
}

/**
 * As an inner class it uses the activity's layout inflater, resources and login_type array.
 */
public class MyCustomAdapter_Login extends ArrayAdapter<String> {

		   public MyCustomAdapter_Login(Context context,int textViewResourceId, String[] objects) {
		    super(context, textViewResourceId, objects);
		   }

		   //Spinneradapters set color
		   @Override
		   public View getDropDownView(int position, View convertView, ViewGroup parent) {
		    return getCustomView(position, convertView, parent);
		   }

		   @Override
		   public View getView(int position, View convertView, ViewGroup parent) {
		    return getCustomView(position, convertView, parent);
		   }

		   /**
		    * Inflates a new row on each call instead of reusing convertView. The same greying of
		    * position 0 applies to the closed spinner and to the drop-down list.
		    */
		   public View getCustomView(int position, View convertView,ViewGroup parent) {

		    View mySpinner =getLayoutInflater().inflate(R.layout.custom_spinner, parent, false);
		    TextView main_text = (TextView) mySpinner.findViewById(R.id.txt_menu);
		    main_text.setText(login_type[position]);

		    if (position == 0) {
		    	
		     // Set the disable spinner item color fro the hint
		    	main_text.setTextColor(getResources().getColor(R.color.gray));
		    } 

		    return mySpinner;
		   }
		  }

}
