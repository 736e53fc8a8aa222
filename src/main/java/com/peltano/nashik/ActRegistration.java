/*
 * Runs a customer registration screen: it collects a name, email, mobile number, address, VAT
 * number and two drug license numbers with validity dates, checks them in a fixed order in
 * onClick, and posts them to the server through the inner registration_task. The two validity
 * fields are filled through date pickers that onCreateDialog builds and the two OnDateSetListener
 * fields write back into. A reply whose status is success shows a confirmation, stores a flag in
 * shared preferences and returns to ActClientLogin. The footer links and the back key also leave
 * this screen by starting another activity and finishing this one. The destroyed flag set in
 * onDestroy lets the background task skip its UI work once the activity is gone.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ActRegistration extends Activity implements View.OnClickListener {
	private EditText et_customer_name, et_email_id, et_address, et_vat_no,et_drug_license_no1,et_drug_license_no1_valid,et_drug_license_no2,et_drug_license_no2_valid,et_mobile_no;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private Button btn_register;
    private String customer_code;
    /**
     * Set only in onDestroy and read by registration_task.onPostExecute, so a reply that arrives
     * after the screen is destroyed does not touch its dialogs or views.
     */
    private boolean destroyed;
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog; the two values only need to
     * differ so each validity field gets its own picker.
     */
    static final int DATE_DIALOG_ID = 999;
    static final int DATE_DIALOG_ID1 = 111;
    
    String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_registration);
		
		et_customer_name=(EditText)findViewById(R.id.et_customer_name);
		et_email_id=(EditText)findViewById(R.id.et_email_id);
		et_address=(EditText)findViewById(R.id.et_address);
		et_vat_no=(EditText)findViewById(R.id.et_vat_no);
		et_drug_license_no1=(EditText)findViewById(R.id.et_drug_license_no1);
		et_drug_license_no1_valid=(EditText)findViewById(R.id.et_drug_license_no1_valid);
		et_drug_license_no2=(EditText)findViewById(R.id.et_drug_license_no2);
		et_drug_license_no2_valid=(EditText)findViewById(R.id.et_drug_license_no2_valid);
		et_mobile_no=(EditText)findViewById(R.id.et_mobile_no);
		btn_register=(Button)findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
	
		
		 // The picker opens only when the field gains focus, so tapping the field again while it
		 // already has focus does not reopen it until focus has moved away and come back.
		 et_drug_license_no1_valid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	   			@Override
	   			public void onFocusChange(View v, boolean gainFocus) {
	   				if (gainFocus) {
	   					   Dialog dialog = new Dialog(ActRegistration.this);
	   					   showDialog(DATE_DIALOG_ID);
	   				}
	   			}
	   		});

		 
		
		 et_drug_license_no2_valid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	   			@Override
	   			public void onFocusChange(View v, boolean gainFocus) {
	   				if (gainFocus) {
	   					   Dialog dialog1 = new Dialog(ActRegistration.this);
	   					   showDialog(DATE_DIALOG_ID1);
	   				}
	   			}
	   		});
			
		 Random rand = new Random(System.currentTimeMillis());
         int randomNum = rand.nextInt((19999-10000)+1)+ 10000;
         customer_code="M"+randomNum;

		
	}
	
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// With the managed-dialog API the activity creates a dialog once per id and reuses it on
		// later showDialog calls, so each picker starts at the date on which it was first built.
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			final Calendar calendar = Calendar.getInstance();
			int year1 = calendar.get(Calendar.YEAR);
			int month1 = calendar.get(Calendar.MONTH);
			int day1 = calendar.get(Calendar.DAY_OF_MONTH);
			// The picker's result goes to datePickerListener, which writes into the first validity
			// field; the second case below wires the other listener to the second field.
			return new DatePickerDialog(this, datePickerListener, year1, month1, day1);

		case DATE_DIALOG_ID1:
			// set date picker as current date
			final Calendar calendar2 = Calendar.getInstance();
			int year2 = calendar2.get(Calendar.YEAR);
			int month2 = calendar2.get(Calendar.MONTH);
			int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
			return new DatePickerDialog(this, datePickerListener2, year2, month2, day2);
		}
		return null;
	}
	
	
	
	/**
	 * Called when the user confirms a date in the first picker; it formats the date as
	 * day-month-year and puts it in the first license validity field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			
			String year1 = String.valueOf(selectedYear);
			// DatePicker months are zero-based, so 1 is added; a picked day 7 with month index 0
			// is written as "7-1-" followed by the year. Day and month are not zero-padded.
			String month1 = String.valueOf(selectedMonth + 1);
			String day1 = String.valueOf(selectedDay);
			String date1 = day1 + "-" + month1 + "-" + year1;
			et_drug_license_no1_valid.setText(date1);
		
		}
	};
	
	
	
	/**
	 * Same formatting as datePickerListener, but the result goes into the second license validity
	 * field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			
			String year2 = String.valueOf(selectedYear);
			String month2 = String.valueOf(selectedMonth + 1);
			String day2 = String.valueOf(selectedDay);
			String date2 = day2 + "-" + month2 + "-" + year2;
			et_drug_license_no2_valid.setText(date2);
		
		}
	};
	
	
	
	
	 /**
	  * Builds a string of count decimal digits; Math.random() is below 1, so the index always
	  * falls in 0..9. A count of zero or less returns an empty string.
	  */
	 public static String getAlphaNumbericRandom(int count) {
	        String dictionary = "0123456789";
	        String sbRandom = "";
	        char ch;
	        for (int k = 0; k < count; k++) {

	            ch = dictionary.charAt((int) (Math.random()
	                    * dictionary.length()));

	            sbRandom = sbRandom + ch;
	        }
	        System.out.println("Code is :" + sbRandom);

	        return sbRandom;
	    }

	

	@Override
	public void onClick(View v) {
		// Checks name, then email presence and format, then mobile, address, VAT, first license
		// and its date, second license and its date, and finally connectivity. The first failing
		// check shows its message and stops; the request starts only when all of them pass.
		if (v.getId() == R.id.btn_register) {
			if (et_customer_name.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Customer Name..!!!", Toast.LENGTH_SHORT).show();
			} 
			else if(et_email_id.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Email Id..!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_email_id.getText().toString().length()>0) {
				Pattern pattern;

				Matcher matcher;

				pattern = Pattern.compile(regEx);

				
				// The email is trimmed before matching, and doInBackground also trims it, so
				// surrounding spaces neither fail the check nor reach the server.
				matcher = pattern.matcher(et_email_id.getText().toString().trim());

				if (matcher.matches()) {
					
					if(et_mobile_no.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Mobile No..!!!", Toast.LENGTH_SHORT).show();
					}
					else if (et_address.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Address..!!!", Toast.LENGTH_SHORT).show();
					}
					else if (et_vat_no.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Vat No...!!!", Toast.LENGTH_SHORT).show();
					}
					else if (et_drug_license_no1.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Drug License No1 ..!!!", Toast.LENGTH_SHORT).show();
					}
					else if (et_drug_license_no1_valid.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Validation date of Drug License No1 ..!!!", Toast.LENGTH_SHORT).show();
					}
					else if (et_drug_license_no2.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Drug License No2 ..!!!", Toast.LENGTH_SHORT).show();
					}
					else if (et_drug_license_no2_valid.getText().toString().length()==0) {
						Toast.makeText(getApplicationContext(), "Please Enter Validation date of Drug License No2 ..!!!", Toast.LENGTH_SHORT).show();
					}
					else if(cd.isConnectingToInternet()){
						// On Honeycomb and later, executeOnExecutor with THREAD_POOL_EXECUTOR runs
						// the task on the shared pool rather than the serial default. Older
						// releases use plain execute.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
							new registration_task().executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR);

						} else {
							new registration_task().execute();
						}
					} else
						Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
				} else {
					// A non-cancelable alert reports the bad format, and its OK button clears the
					// email field so the user retypes it.
					new AlertDialog.Builder(ActRegistration.this)
							.setMessage("Please Enter Valid Email ID...")
							.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									et_email_id.setText("");
								}
							}).show();
				}
			}
			
			else if(et_mobile_no.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Mobile No..!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_address.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Address..!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_vat_no.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Vat No...!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_drug_license_no1.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Drug License No1 ..!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_drug_license_no1_valid.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Validation date of Drug License No1 ..!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_drug_license_no2.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Drug License No2 ..!!!", Toast.LENGTH_SHORT).show();
			}
			else if (et_drug_license_no2_valid.getText().toString().length()==0) {
				Toast.makeText(getApplicationContext(), "Please Enter Validation date of Drug License No2 ..!!!", Toast.LENGTH_SHORT).show();
			}
			else if(cd.isConnectingToInternet()){
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					new registration_task().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);

				} else {
					new registration_task().execute();
				}
			} else
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		} 

		else if (v.getId() == R.id.ll_home) {
			// Each footer link opens its target screen and finishes this one, so this screen is
			// not left on the back stack.
			startActivity(new Intent(ActRegistration.this, ActClientLogin.class));
			finish();
		}
		else if (v.getId() == R.id.ll_about_us) {
			startActivity(new Intent(ActRegistration.this, ActAboutUs.class));
			finish();

		}
		else if (v.getId() == R.id.ll_contact_us) {
			startActivity(new Intent(ActRegistration.this,ActContactUs.class));
			finish();

		}
	}
	
	
	 @Override
		protected void onDestroy() {
			destroyed = true;
			super.onDestroy();
		}

	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back is consumed here by returning true and sends the user to ActClientLogin instead
			// of the default back behaviour.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialogOnBackPress();
				return true;
			} else
				return super.onKeyDown(keyCode, event);
		}

		protected void dialogOnBackPress() {
			startActivity(new Intent(ActRegistration.this, ActClientLogin.class));
			finish();
		}
		
		/**
		 * Shows a blocking spinner, posts the form fields in the background, and handles the
		 * server status on the UI thread. The result travels through the status field, not the
		 * return value.
		 */
		class registration_task extends AsyncTask<String, Void, String> {

			/**
			 * Inside this class the name Dialog refers to this field, not to android.app.Dialog.
			 * Because the spinner cannot be cancelled, further taps on the register button are
			 * blocked while a request runs.
			 */
			protected ProgressDialog Dialog = new ProgressDialog(ActRegistration.this);
			private String customer_name,email_id, mobile_no,address,vat_no,drug_license_no1,drug_license_no1_valid,drug_license_no2,drug_license_no2_valid;

			/**
			 * Starts empty, so a null reply, a network exception or unparseable JSON all leave it
			 * unequal to "success" and lead to the error toast.
			 */
			private String status = "";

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
					// The endpoint is the shared base URL with "/customer_registration" appended.
					// The nine trimmed field values are sent as POST name-value pairs under the
					// keys listed below.
					String url =  ClassGlobal.base_url + "/customer_registration";

					customer_name = et_customer_name.getText().toString().trim();
					email_id = et_email_id.getText().toString().trim();
					mobile_no = et_mobile_no.getText().toString().trim();
					address = et_address.getText().toString().trim();
					vat_no = et_vat_no.getText().toString().trim();
					drug_license_no1 = et_drug_license_no1.getText().toString().trim();
					drug_license_no1_valid = et_drug_license_no1_valid.getText().toString().trim();
					drug_license_no2 = et_drug_license_no2.getText().toString().trim();
					drug_license_no2_valid = et_drug_license_no2_valid.getText().toString().trim();
					
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("customer_name", customer_name));
					nameValuePairs.add(new BasicNameValuePair("email_id", email_id));
					nameValuePairs.add(new BasicNameValuePair("mobile_no", mobile_no));
					nameValuePairs.add(new BasicNameValuePair("address", address));
					nameValuePairs.add(new BasicNameValuePair("vat_no", vat_no));
					nameValuePairs.add(new BasicNameValuePair("drug_license_no1", drug_license_no1));
					nameValuePairs.add(new BasicNameValuePair("drug_license_no1_valid", drug_license_no1_valid));
					nameValuePairs.add(new BasicNameValuePair("drug_license_no2", drug_license_no2));
					nameValuePairs.add(new BasicNameValuePair("drug_license_no2_valid", drug_license_no2_valid));
	
					ServiceHandler sh = new ServiceHandler();
					// The reply is expected to be a JSON object with a "status" string. A missing
					// key throws JSONException, which is caught and leaves status empty.
					String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);

					Log.d("Create Prediction Request: ", "> " + jsonStr);
					if (jsonStr != null) {
						try {
							JSONObject jsonObj = new JSONObject(jsonStr);

							status = jsonObj.getString("status");
							
						 
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						Log.e("JSON Data", "JSON data error!");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Always returns null; onPostExecute reads the status field instead of its result
				// argument.
				return null;
			}

			@Override
			protected void onPostExecute(final String result) {
				super.onPostExecute(result);
				// Returns before dismissing the spinner when the activity is already destroyed, so
				// no dialog or toast is shown for a dead screen.
				if (destroyed) {
					return;
				}
				Dialog.dismiss();
				Dialog = null;

				// Only the exact string "success" counts as a registered customer; any other
				// value, including an empty one, shows the error toast.
				if (status.equals("success")) {
					new AlertDialog.Builder(ActRegistration.this)
					.setMessage("Thank You For Registration.We Will get back to you with your username and password..!!")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(ActRegistration.this,ActClientLogin.class);
							startActivity(intent);
							finish();
							
							// The flag is written after finish(), which does not stop the rest of
							// this handler. commit() stores the change synchronously before the
							// handler returns.
							SharedPreferences.Editor edt = getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
							edt.putString("register_flag", "1");
							edt.commit();
						}
					}).show();
				} else {
					Toast.makeText(getApplicationContext(), "Error in registration..!!", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		



}
