/*
 * Lets a customer pick a start and an end date for a transaction report and, once both are valid,
 * opens ActTransactionTwo with them. Taps on either date field, or the field gaining focus, go
 * through showDialog to onCreateDialog, which builds a DatePickerDialog whose listener writes the
 * chosen date back into that field as text. On submit, onClick parses both texts with
 * ClassGlobal.dateFormat and checks their order, then passes the raw strings on as intent extras.
 * The home, about-us and contact-us links and the back key all leave this screen by finishing it.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActTransactionOne extends Activity implements View.OnClickListener{

	private EditText et_start_date,et_end_date;
	private Button btn_submit, btn_view_cart;
	/**
	 * Request codes for the two pickers: onCreateDialog maps DATE_DIALOG_ID to the start-date
	 * listener and DATE_DIALOG_ID1 to the end-date listener.
	 */
	static final int DATE_DIALOG_ID = 999;
	static final int DATE_DIALOG_ID1 = 111;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	
	private TextView txt_header;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_transaction);
		
		txt_header = (TextView) findViewById(R.id.txt_header);
	    txt_header.setText("TRANSACTION");
	    btn_view_cart = (Button)findViewById(R.id.btn_view_cart);
	    btn_view_cart.setVisibility(View.GONE);
		
		et_start_date = (EditText)findViewById(R.id.et_start_date);
		et_end_date = (EditText)findViewById(R.id.et_end_date);
		btn_submit = (Button)findViewById(R.id.btn_submit);
		
		et_start_date.setOnClickListener(this);
		et_end_date.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		
		// The picker also opens on focus, so a first tap, which in touch mode only gives the field
		// focus, still shows it; later taps on the focused field reach onClick.
		et_start_date.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
	        public void onFocusChange(View v, boolean hasFocus) { 
	            if (hasFocus) { 
	            	
	            	et_start_date = (EditText) findViewById(R.id.et_start_date);
	                showDialog(DATE_DIALOG_ID);
	                
	            } 
	        } 
	    }); 
		
		et_end_date.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
	        public void onFocusChange(View v, boolean hasFocus) { 
	            if (hasFocus) { 
	            	et_end_date = (EditText) findViewById(R.id.et_end_date);
	                showDialog(DATE_DIALOG_ID1);
	                
	            } 
	        } 
	    }); 
		
		//Context Connect Us,About Us,Home
				ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
				ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
				ll_home = (LinearLayout)findViewById(R.id.ll_home);
				ll_contact_us.setOnClickListener(this);
				ll_about_us.setOnClickListener(this);
				ll_home.setOnClickListener(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// showDialog calls onCreateDialog only the first time for each id and reuses that dialog
		// afterwards, so a picker opens at today's date once and later at the last date chosen in
		// it.
		switch (id) {
		case DATE_DIALOG_ID:
			// open datepicker dialog set to the current date
			Calendar c = Calendar.getInstance();
            int cday = c.get(Calendar.DAY_OF_MONTH);
            int cmonth = c.get(Calendar.MONTH);
            int cyear = c.get(Calendar.YEAR);

		  return new DatePickerDialog(this, datePickerListener, cyear, cmonth, cday);
		case DATE_DIALOG_ID1:
			// open datepicker dialog set to the current date
			Calendar c1 = Calendar.getInstance();
            int cday1 = c1.get(Calendar.DAY_OF_MONTH);
            int cmonth1 = c1.get(Calendar.MONTH);
            int cyear1 = c1.get(Calendar.YEAR);
            
           

		  return new DatePickerDialog(this, datePickerListener2, cyear1, cmonth1, cday1);
		
		}
		// Any other id produces no dialog.
		return null;
		
	}

	
	/**
	 * Writes the start date as day-month-year joined by hyphens with no zero padding; the picker's
	 * month is zero-based, so month index 0 and day 7 become "7-1-" followed by the year.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = 

            new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) throws NumberFormatException {

			String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            et_start_date.setText(day1 + "-" + month1 + "-" + year1);

			
		}
	};
	
	/**
	 * Same format as the start listener, but it writes into the end-date field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener2 = 

            new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) throws NumberFormatException {

			String year1 = String.valueOf(selectedYear);
            String month1 = String.valueOf(selectedMonth + 1);
            String day1 = String.valueOf(selectedDay);

            et_end_date.setText(day1 + "-" + month1 + "-" + year1);

			
		}
	};
	
	@Override
	public void onClick(View v) {
		
		
		// This check stands alone, but because view ids differ, at most one of the branches in
		// this method runs for a click.
		if(v.getId() == R.id.ll_home){
			Intent home = new Intent(ActTransactionOne.this, ActCustomerDashboard.class);
			startActivity(home);
			ActTransactionOne.this.finish();
			
		}
		
		if(v.getId() == R.id.ll_about_us){
			Intent about_us = new Intent(ActTransactionOne.this, ActAboutUs.class);
			startActivity(about_us);
			ActTransactionOne.this.finish();
			
		}else if(v.getId() == R.id.ll_contact_us){
			Intent contact_us = new Intent(ActTransactionOne.this, ActContactUs.class);
			startActivity(contact_us);
			ActTransactionOne.this.finish();
			
		}else if(v.getId() == R.id.et_start_date){
			Dialog dialog = new Dialog(this);
			showDialog(DATE_DIALOG_ID);
			
		}else if(v.getId() == R.id.et_end_date){
			Dialog dialog = new Dialog(this);
			showDialog(DATE_DIALOG_ID1);
			
		}else if(v.getId() == R.id.btn_submit){
			// Empty fields are rejected before parsing, start first, so only one message shows at
			// a time.
			if(et_start_date.getText().toString().length()==0){
				Toast.makeText(getApplicationContext(), "Please Enter Start Date..!!", Toast.LENGTH_SHORT).show();
			}else if(et_end_date.getText().toString().length()==0){
				Toast.makeText(getApplicationContext(), "Please Enter End Date..!!", Toast.LENGTH_SHORT).show();
			}else{
				// Both texts must match ClassGlobal.dateFormat; if either parse fails, the catch
				// shows a message and returns, so strDate1 and strDate2 are never null at the
				// comparison below.
				SimpleDateFormat sdf = new SimpleDateFormat(ClassGlobal.dateFormat);
				Date strDate1 = null,strDate2=null;
				String str_date_from="",str_date_to="";
			try {
				str_date_from = et_start_date.getText().toString();
				str_date_to = et_end_date.getText().toString();
				strDate1 = sdf.parse(str_date_from);
				strDate2 = sdf.parse(str_date_to);
				
			} catch (Exception pe) {
			           System.out.println(pe);
			           Toast.makeText(getApplicationContext(), "Please Enter Valid Date..!!", Toast.LENGTH_SHORT).show();
			           return;
			}
			// after is strict, so equal start and end dates pass. The untouched field strings, not
			// the parsed dates, go to ActTransactionTwo under start_date and end_date, where they
			// are split on "-".
			if (strDate1.after(strDate2)) {
					Toast.makeText(getApplicationContext(), "Start Date Must be Smaller than End Date..!!!", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent_transaction_two = new Intent(ActTransactionOne.this,ActTransactionTwo.class);
				intent_transaction_two.putExtra("start_date", et_start_date.getText().toString());
				intent_transaction_two.putExtra("end_date", et_end_date.getText().toString());
				startActivity(intent_transaction_two);
				finish();
			}
			}
			
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is consumed here and replaced by a jump to the dashboard.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	dialogOnBackPress();

	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	protected void dialogOnBackPress()
	{
		
		Intent intent_home = new Intent(ActTransactionOne.this, ActCustomerDashboard.class);
		// NEW_TASK with CLEAR_TASK empties the current task, so the dashboard becomes its only
		// activity and back from it cannot return here.
		intent_home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent_home);
		ActTransactionOne.this.finish();
		
		
	}
	
}
