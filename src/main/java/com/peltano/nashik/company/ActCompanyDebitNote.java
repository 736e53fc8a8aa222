/*
 * Shows a company user's pending credit and debit notes as a list with a total balance, filtered
 * by company, branch and an up-to date, and can ask the server to mail the same report as a PDF.
 * On start it fills the date field with today's date. When online, it runs two background tasks
 * that load the branch and company lists into their spinners. Spinner choices are written to the
 * "preferences" SharedPreferences, and the report and PDF tasks read company_id, branch_id and
 * user_id back from there, so a request uses whatever ids are stored when it runs. The report task
 * hands its rows and total to MyArrList_Outstanding and tot, which the list adapter reads for each
 * row it draws.
 */
package com.peltano.nashik.company;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the three footer links and both buttons. The data lists it holds are filled
 * by the inner tasks and read by the inner adapter.
 */
public class ActCompanyDebitNote extends Activity implements View.OnClickListener{
     
    private ListView list_outstanding_report;
    private Button btn_search,btn_mail_pdf;
    /**
     * A new instance is set on the list before each report run. The spinner listeners and the
     * report task call notifyDataSetChanged on whichever instance is current.
     */
    private LazyImageLoader_Outstanding adapter;
    /**
     * Static, so all instances of this activity share it, but onCreate gives both company lists
     * new empty objects. Entries in the _id list have the form "display#id" and sit at the same
     * index as their display text here.
     */
    private static List<String> MyArrList_COMPANY;
    private static List<String> MyArrList_COMPANY_id;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;    
    /**
     * Shared by the report and PDF tasks; the branch and company tasks keep their own. The report
     * task's doInBackground resets it to null before working, and its onPostExecute reads it.
     */
    public Exception exceptionToBeThrown;
    
    /**
     * Normally written by the adapter on each row it draws, and set to "0.0" directly when a
     * search returns no rows.
     */
    private TextView txt_no_record,txt_total_outstanding;
    private EditText et_upto_date;
    private Spinner company_spinner, branch_spinner;
    private String branch_position;
    /**
     * One map per note with the keys EDate, Prefix, ENo, InvAmt, Balance, LRNo, LRDt, Narr and
     * InvType, all holding string values. It is changed only on the main thread: it is cleared
     * before a report starts and refilled in the report task's onPostExecute.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Outstanding;
    /**
     * Checked before the initial spinner loads, before the PDF request and before the report
     * started from the company spinner. The Search button starts a report without this check.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(ActCompanyDebitNote.this);
    /**
     * Sum of the Balance values of the rows currently shown. The adapter prints it with two
     * decimals when it is above zero.
     */
    Double tot = 0.00;
    String result = null;
    /**
     * Passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 999;
    /**
     * Branch names for the spinner, with "All" first. The parallel _id list holds "name,id"
     * strings at the same index. The branch task appends to both, and nothing in this class clears
     * them.
     */
    final List<String> MyArrList_Branches = new ArrayList<String>();
    final List<String> MyArrList_Branches_id = new ArrayList<String>();
    private TextView txt_header;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_company_debit_note);
        
        txt_no_record     	= (TextView)findViewById(R.id.txt_no_record);
        txt_total_outstanding = (TextView)findViewById(R.id.txt_total_outstanding);
        list_outstanding_report 	= (ListView)findViewById(R.id.list_outstanding_report);    
        ll_contact_us 		= (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us 		= (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home 			= (LinearLayout) findViewById(R.id.ll_home);
        btn_search 		= (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_mail_pdf 		= (Button)findViewById(R.id.btn_mail_pdf);
        btn_mail_pdf.setOnClickListener(this);
      	branch_spinner = (Spinner) findViewById(R.id.branch_spinner);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        // Reassigned on each create, so entries left by an earlier instance of this activity are
        // dropped before the company task appends new ones.
        MyArrList_COMPANY  = new ArrayList<String>();
        MyArrList_COMPANY_id  = new ArrayList<String>();
        
        MyArrList_Outstanding 	= new ArrayList<HashMap<String, Object>>();
               
        txt_header = (TextView)findViewById(R.id.txt_header);
        txt_header.setText("Pending Credit/Debit Note");
        
        // This first adapter is not set on the list. The list gets an adapter only when a report
        // run starts.
        adapter = new LazyImageLoader_Outstanding(ActCompanyDebitNote.this);
        
        et_upto_date = (EditText) findViewById(R.id.et_upto_date);        
        final Calendar c = Calendar.getInstance();

        company_spinner = (Spinner) findViewById(R.id.company_spinner);
          
        // The field starts with today's date in ClassGlobal.dateFormat. The picker later writes
        // day-month-year, and the tasks split the field on "-" and swap its first and third parts.
        SimpleDateFormat sdf = new SimpleDateFormat(ClassGlobal.dateFormat);
    	String strDate = sdf.format(c.getTime());
    	et_upto_date.setText(strDate);
        
        // onTouch runs for every touch event, but showDialog reuses the single managed dialog for
        // DATE_DIALOG_ID. Returning false lets the EditText handle the touch as well.
        et_upto_date.setOnTouchListener(new View.OnTouchListener() {
        	 @Override
    	        public boolean onTouch(View v, MotionEvent event) {
        		 showDialog(DATE_DIALOG_ID);
    	         return false;
        	 }
		 });
        
        if (cd.isConnectingToInternet()) 
	    {
	// From Honeycomb on, AsyncTask.execute runs tasks one after another. executeOnExecutor with
	// the thread pool lets the branch and company loads overlap. Older releases already run
	// execute in parallel.
	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
	    	{
            		new fetch_branch_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        		new fetch_supplier_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            	} 
	    else 
	    	{
            		new fetch_branch_task().execute();
        		new fetch_supplier_task().execute();
           	}
	} 
        else 
        {
	    // When offline, neither spinner gets an adapter, and later searches use the ids left in
	    // preferences.
	    Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
		    Toast.LENGTH_SHORT).show();
	}

    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
	// Builds the date picker preset to today's date. Any other id returns null.
	switch (id) {
	case DATE_DIALOG_ID:

	    final Calendar c = Calendar.getInstance();
	    int year = c.get(Calendar.YEAR);
	    int month = c.get(Calendar.MONTH);
	    int day = c.get(Calendar.DAY_OF_MONTH);

	    return new DatePickerDialog(this, datePickerListener, year,
		    month, day);
	}
	return null;
    }
    
    /**
     * Writes the picked date as day-month-year with no zero padding. For example, day 5 of month
     * index 2 becomes "5-3-" followed by the four-digit year.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

	@Override
	public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {
	    String year1 = String.valueOf(selectedYear);
	    // DatePicker months run from 0 to 11, so one is added.
	    String month1 = String.valueOf(selectedMonth + 1);
	    String day1 = String.valueOf(selectedDay);
	    String date = day1 + "-" + month1 + "-" + year1;
	    et_upto_date.setText(date);
	}
    };

    @SuppressLint("NewApi")
	@Override
    public void onClick(View v) 
    {
    	// Each footer link opens its screen and finishes this one, so Back from that screen does
    	// not return here.
    	if(v.getId() == R.id.ll_home)
        { 
     	    Intent myIntent = new Intent(ActCompanyDebitNote.this, ActCompanySubDashboard.class);
     	    startActivity(myIntent); 
     	    finish();      	  
        }
    	else if(v.getId() == R.id.ll_about_us)
        {  
    	    Intent myIntent = new Intent(ActCompanyDebitNote.this, ActAboutUs.class);
    	    startActivity(myIntent); 
    	    finish();       	  
        }
    	else if(v.getId() == R.id.ll_contact_us)
        { 
    	    Intent myIntent = new Intent(ActCompanyDebitNote.this, ActContactUs.class);
    	    startActivity(myIntent); 
    	    finish();       	  
        }
    	else if(v.getId() == R.id.btn_search)
    	{
	    // Starts the report with the company, branch and user ids in preferences, which the task
	    // reads once it runs in the background.
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
	    {
	        // Cleared before the task starts. The task puts its own rows and their total in
	        // place when it finishes.
	        MyArrList_Outstanding.clear();		
		tot	= 0.00;
		new fetch_otstanding_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// The new adapter reads the shared row list, which stays empty until onPostExecute fills
		// it and calls notifyDataSetChanged on the adapter that is current then.
		adapter = new LazyImageLoader_Outstanding(ActCompanyDebitNote.this);
		list_outstanding_report.setAdapter(adapter);
	    }
	    else
	    {
		MyArrList_Outstanding.clear();		    
		tot	= 0.00;
		new fetch_otstanding_task().execute();
	        adapter = new LazyImageLoader_Outstanding(ActCompanyDebitNote.this);
	        list_outstanding_report.setAdapter(adapter);
	    }
    	}
    	else if(v.getId() == R.id.btn_mail_pdf)
    	{
    	    // The server builds and mails the report. The app only shows a toast for the status
    	    // that comes back.
    	    if (cd.isConnectingToInternet()) 
            {
	    		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
	    		{
	    			new send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	    			
	    		} 
	    		else 
	    		{
	    			new send_pdf_task().execute();
	    		}
            } 
	    else 
	    {
		Toast.makeText(getApplicationContext(), "No Internet Connection.!"				,Toast.LENGTH_SHORT).show();
	    }
    		
    	}
       
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and leads to the dashboard instead of the previous screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * FLAG_ACTIVITY_CLEAR_TASK combined with FLAG_ACTIVITY_NEW_TASK empties the task before the
     * dashboard starts, so the dashboard is left as the only activity.
     */
    protected void dialogOnBackPress() {
		Intent i = new Intent(ActCompanyDebitNote.this,ActCompanySubDashboard.class);
	    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    startActivity(i);
	    finish();
	}

    /**
     * Loads the user's branches, puts an "All" entry with id 0 in front, and gives them to the
     * branch spinner. Its listener stores the chosen branch id and spinner position in
     * preferences.
     */
    class fetch_branch_task extends AsyncTask<String, Void, String>
    {
  	/**
  	 * Shadows the activity field of the same name, so a failure here does not change what the
  	 * report task reads.
  	 */
  	private Exception exceptionToBeThrown;
  	private String url;
  	private InputStream is;
  	private String line;
      		private ArrayAdapter<String> dataAdapter;
      		protected ProgressDialog dialog = new ProgressDialog(ActCompanyDebitNote.this);
  
          	@Override
          	protected void onPreExecute() 
      		{
          		super.onPreExecute();	
          		 // The dialog can be cancelled with Back. Cancelling cancels the task, and
          		 // AsyncTask then skips onPostExecute, so the spinner stays without an adapter.
          		 dialog = ProgressDialog.show(ActCompanyDebitNote.this, "","Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
			
  					@Override
  					public void onCancel(DialogInterface arg0) {
  						fetch_branch_task.this.cancel(true);
  					}
         		  });
      			dialog.setCanceledOnTouchOutside(false);



      		}
  	
  		@Override
      		protected String doInBackground(String... params) 
      		{		
              		exceptionToBeThrown = null;
              		url=ClassGlobal.base_url+"/get_branches_for_company_user";

              		// An empty string when no user id is stored. It is still sent.
              		String user_id					  = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
          
          
              		try 
              		{    
              			List<NameValuePair> parameters 	= new ArrayList<NameValuePair>();
                     		parameters.add(new BasicNameValuePair("user_id", user_id));                                               
              			String response 				= new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, parameters);
                     
              			// A response that does not parse as a JSON array throws here and ends the
              			// work in the outer catch, before any branch is added.
              			JSONArray branches  = new JSONArray(response);                
              			// One slot more than the server returns, for the leading "All". With two
              			// branches, slot 0 holds "All" and the branches fill slots 1 and 2.
              			String[] MyArrList = new String[branches.length()+1];  
              			String[] MyArrList_id = new String[branches.length()+1]; 
              			
              			if (response != null)
              			{
              				try 
              				{
              					JSONArray jArray 	= new JSONArray(response);
              					JSONObject json_data 	= null;
                               
              					// Slot j takes server row j-1, because slot 0 is reserved for
              					// "All" with id "0".
              					for(int j=0; j<branches.length()+1; j++)
              					{
                                           	if(j==0)
                                           	{
                                           		MyArrList[j]  = "All";
                                           		MyArrList_id[j]  = "0";
                                           	}
                                           	else
                                           	{
                                          		json_data = jArray.getJSONObject(j-1);
                                          		MyArrList[j]  = json_data.getString("branch_name");
                                           		MyArrList_id[j]  = json_data.getString("branch_id");
                                           	}
                                       	}
                             } 
                         	catch (JSONException e) 
                         	{
                         		e.printStackTrace();
                         		// Slots after a row that failed to parse stay null. The copy loop
                         		// below still runs, but onPostExecute returns early because this
                         		// error is set.
                         		exceptionToBeThrown = e;
                         	}
                    	}
                      
                    	for (int i = 0; i < branches.length()+1; i++) 
                    	{
                    		// Appends to the activity's lists. Each id entry pairs the display
                    		// name with its id, for example "All,0".
                    		MyArrList_Branches.add(MyArrList[i]);		
                    		MyArrList_Branches_id.add(MyArrList[i]+","+MyArrList_id[i]);  
                    	}
                     
                    	// Only wraps the list here. The spinner receives this adapter in
                    	// onPostExecute, on the main thread.
                    	dataAdapter = new ArrayAdapter<String>(ActCompanyDebitNote.this,R.layout.spinner_item, MyArrList_Branches);
                    	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);                 
                     
               } 
          	 	catch (Exception e) 
          	 	{
          	 		Log.e("Fail 3", e.toString());
           			exceptionToBeThrown = e;
               	}
              	return null;
          	}

           	@Override
          	protected void onPostExecute(String result_data) 
          	{
              		super.onPostExecute(result_data);			
             		try {
             			// Dismissed before the error check so the dialog also closes when loading
             			// failed.
             			dialog.dismiss();
             		} catch (IllegalArgumentException e) {
             			// the activity's window is already gone
             		}
              		if(exceptionToBeThrown != null)
              		{
              			// On failure the spinner gets no adapter and no message is shown.
              			return;     			    		
              		}
              	
              		try
              		{	 
             			// Once laid out, the spinner reports position 0 to the listener below,
             			// which stores branch id "0".
             			branch_spinner.setAdapter(dataAdapter); 		        
             			branch_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
             			{

             				private String str_branch;
                          	 	private String str_branch_id;
                          	 	private int branch_position;

                          	 	@Override
                          	 	public void onItemSelected(AdapterView<?> parent,View view, int selected_position, long id) 
                          	 	{	 
                          	 		// Position 0 is "All", so branch_id and branch_position are
                          	 		// both stored as "0".
                          	 		if(selected_position==0)
                          	 		{
                          	 			SharedPreferences.Editor editor_branch 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                         				editor_branch.putString("branch_id", "0");
                         				editor_branch.commit();
                         				
                         				// Two separate editors, each committed synchronously on
                         				// the main thread.
                         				SharedPreferences.Editor editor_branch_position 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                         				editor_branch_position.putString("branch_position", "0");
                         				editor_branch_position.commit();   
                         				
                          	 		}
                          	 		else
                          	 		{
                          	 			// Both start as the display name. str_branch_id becomes
                          	 			// the id only if the loop below finds a match; otherwise
                          	 			// the name itself is stored as branch_id.
                          	 			str_branch    								= parent.getItemAtPosition(selected_position).toString();
                          	 			str_branch_id 								= parent.getItemAtPosition(selected_position).toString();
                           		
                          	 			// separated[0] is the text before the first comma, which
                          	 			// is the whole name when the name has no comma.
                          	 			String[] separated 								= str_branch.split(",");
                           		
                          	 			// Checks every entry without stopping early, so the last
                          	 			// matching name wins. For example, with entries "All,0"
                          	 			// and "North,7" and "North" selected, separated_id becomes
                          	 			// [North, 7] and "7" is stored.
                          	 			for(int i=0;i<MyArrList_Branches.size();i++)
                          	 			{   
                          	 				if(MyArrList_Branches_id.get(i).contains(str_branch))
                          	 				{
                          	 					String[] separated_id 						= MyArrList_Branches_id.get(i).split(",");
                          	 					if(separated[0].equals(separated_id[0]))
                          	 					{
                          	 						str_branch_id = separated_id[1];
                          	 						// Equals selected_position here. If no entry
                          	 						// matches, this listener field keeps the value from
                          	 						// an earlier selection.
                          	 						branch_position = branch_spinner.getSelectedItemPosition();
                          	 					}
                          	 				}
                          	 			}
                          	 			SharedPreferences.Editor editor 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                          	 			editor.putString("branch_id", str_branch_id);
                          	 			editor.commit();
                           		
                          	 			SharedPreferences.Editor editor_branch_position 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                          	 			editor_branch_position.putString("branch_position", String.valueOf(branch_position));
                          	 			editor_branch_position.commit();	
                           		
                          	 			// Only redraws the rows already shown. The list keeps the
                          	 			// earlier results until Search runs a new report.
                          	 			adapter.notifyDataSetChanged();
                          	 		}
                          	 	}

                          		@Override
                          		public void onNothingSelected(AdapterView<?> arg0) {

                          		}
                   
                      		});    
               		}
              		catch(Exception e)
              		{
               			e.printStackTrace();
              		}
          		
          	}
     	}
    
    /**
     * Draws each map in MyArrList_Outstanding into a list_pending_note row. Each time it draws a
     * row, it also rewrites the total label from tot.
     */
    class LazyImageLoader_Outstanding extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	public LazyImageLoader_Outstanding(Activity a) {

	    activity = a;		
	    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {

	    return MyArrList_Outstanding.size();
	}

	/**
	 * Returns the position itself, not the row's map.
	 */
	public Object getItem(int position) {
	    return position;
	}

	public long getItemId(int position) {
	    return position;
	}

	/**
	 * Inflates a row only when no view is recycled, and caches its views in a ViewHolder tag. One
	 * try covers the whole body, so a missing key or a badly shaped date stops filling that row,
	 * and its views keep whatever they held before.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
	    View vi = convertView;
	    
	    try{
	    ViewHolder holder;
	        if (convertView == null) {

		// Inflating with a null parent ignores the layout parameters set on the layout's root in
		// XML.
		vi = inflater.inflate(R.layout.list_pending_note, null);
		
		holder = new ViewHolder();
		    
		holder.sr_no   	= (TextView) vi.findViewById(R.id.sr_no);   		    		    
		holder.EDate   	= (TextView) vi.findViewById(R.id.EDate);
		holder.Prefix  	= (TextView) vi.findViewById(R.id.Prefix);
		holder.ENo  	= (TextView) vi.findViewById(R.id.ENo);
		holder.InvNo   	= (TextView) vi.findViewById(R.id.InvNo);
		holder.IDueDate	= (TextView) vi.findViewById(R.id.IDueDate);
		holder.InvAmt  	= (TextView) vi.findViewById(R.id.InvAmt);
		holder.PaidAmt  = (TextView) vi.findViewById(R.id.PaidAmt);
		holder.Balance 	= (TextView) vi.findViewById(R.id.Balance);
		holder.TotalOS 	= (TextView) vi.findViewById(R.id.TotalOS);
		holder.tr_pending_note  = (TableRow)vi.findViewById(R.id.tr_pending_note);
		
		vi.setTag(holder);
	    }
	    else 
	    {
		holder = (ViewHolder) vi.getTag();	            
	    }  
	    
	    if(MyArrList_Outstanding.size()>0){
	    	
			// Serial numbers start at 1.
			holder.sr_no.setText((position+1) + "");	        
	        // Views are filled in row order, not by matching names. The view called EDate shows
	        // InvType, InvNo shows the formatted EDate, IDueDate shows InvAmt, InvAmt shows
	        // Balance, and PaidAmt shows LRNo.
	        holder.EDate.setText(MyArrList_Outstanding.get(position).get("InvType").toString());
	        holder.Prefix.setText(MyArrList_Outstanding.get(position).get("Prefix").toString());
	        holder.ENo.setText(MyArrList_Outstanding.get(position).get("ENo").toString());
	        // Keeps the text before the first space, splits it on "-" and writes the three parts
	        // in reverse order, so "YYYY-MM-DD hh:mm:ss" becomes "DD-MM-YYYY". Fewer than three
	        // parts throws, and the catch at the end of getView handles it.
	        String edate=MyArrList_Outstanding.get(position).get("EDate").toString();
	        String[] edate_array = edate.split(" ");
	        String edate_mysql = edate_array[0];
	        String[] edate_mysql_array = edate_mysql.split("-");
	        String edate_display = edate_mysql_array[2] +"-"+ edate_mysql_array[1] +"-"+ edate_mysql_array[0] ;
	        holder.InvNo.setText(edate_display);
	        
	        holder.IDueDate.setText(MyArrList_Outstanding.get(position).get("InvAmt").toString());
	        
	        holder.InvAmt.setText(MyArrList_Outstanding.get(position).get("Balance").toString());	        
	        holder.PaidAmt.setText(MyArrList_Outstanding.get(position).get("LRNo").toString());
	        
	        String lrdate=MyArrList_Outstanding.get(position).get("LRDt").toString();	        
	        String lrdate_display =" - ";
	        // An all-zero LR date is shown as " - ". Any other value is reversed in the same way
	        // as EDate and shown in the Balance view.
	        if(lrdate.equals("0000-00-00 00:00:00"))
	        {
	        	lrdate_display =" - ";
	        }
	        else
	        {
	        	String[] lrdate_array = lrdate.split(" ");
		        String lrdate_mysql = lrdate_array[0];
		        String[] lrdate_mysql_array = lrdate_mysql.split("-");
		        lrdate_display = lrdate_mysql_array[2] +"-"+ lrdate_mysql_array[1] +"-"+ lrdate_mysql_array[0] ;
	        }
	        
	        
	        
	        holder.Balance.setText(lrdate_display);
	        // The view called TotalOS shows the note's narration.
	        holder.TotalOS.setText(MyArrList_Outstanding.get(position).get("Narr").toString());
		  
	    }	   
	    
	    // Uses the shared tot, so every row rewrites the same label. For example, tot 1234.5 shows
	    // "1234.50/-", and zero or below shows "0.0". String.format follows the default locale, so
	    // the decimal separator can be a comma.
	    if(tot>0){
	    	txt_total_outstanding.setText(String.format("%.2f", tot) + "/-");	                
	    }
	    else
	    {
	    	txt_total_outstanding.setText("0.0");
	    }
	    
	  //display alternate colour
	    	if(position % 2 == 0){   
	    		// Even positions, starting with the first row at index 0, get row2, and odd
	    		// positions get row1.
	    		holder.tr_pending_note.setBackgroundResource(R.color.row2);
	    	}
	    	else
	    	{
	    		holder.tr_pending_note.setBackgroundResource(R.color.row1);
	    	}

	    } catch (Exception e) {
				e.printStackTrace();
		}
	    
	    return vi;
	}
	
	/**
	 * Caches a row's views so recycled rows skip findViewById. The field names follow the layout
	 * ids, not the data each field shows.
	 */
	public class ViewHolder {
	    public TextView sr_no;
	    public TextView EDate;
	    public TextView Prefix;
	    public TextView ENo;
	    public TextView InvNo;
	    public TextView IDueDate;
	    public TextView InvAmt;
	    public TextView PaidAmt;
	    public TextView Balance;
	    public TextView TotalOS;
	    public TableRow tr_pending_note;
	}
    }
    
    /**
     * Fetches pending notes for the stored company, branch and user up to the chosen date. The
     * rows and their Balance total are gathered in the background and copied to
     * MyArrList_Outstanding and tot when the task finishes.
     */
    class fetch_otstanding_task extends AsyncTask<String, Void, String> 
    {			
    		/**
    		 * Replaced in onPreExecute by the dialog that ProgressDialog.show returns.
    		 */
    		ProgressDialog dialog 	= new ProgressDialog(ActCompanyDebitNote.this);	
    		/**
    		 * Filled only in doInBackground and handed over in onPostExecute, so the worker thread
    		 * never touches the shared row list.
    		 */
    		private ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
    		private Double rows_tot = 0.00;

    		@Override
    		protected void onPreExecute() 
    		{
    			super.onPreExecute();
    			dialog = ProgressDialog.show(ActCompanyDebitNote.this, "","Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface arg0) {
					// Cancelling skips onPostExecute, so the list keeps the empty state it was
					// given before the task started.
					fetch_otstanding_task.this.cancel(true);
				}
			});
    			dialog.setCanceledOnTouchOutside(false);	
    		}
			
    		@Override
    		protected String doInBackground(String... params) 
    		{
    			// Clears the activity-level error field first, so an error from an earlier run
    			// does not bring up a toast for this one.
    			exceptionToBeThrown = null;	
    			rows_tot	= 0.00;
			

    			// Ids come from preferences as the spinners last wrote them. A missing key is sent
    			// as an empty string.
    			String comp_id 		= getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
    			String user_id  = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
    			String branch_id  = getSharedPreferences("preferences", MODE_PRIVATE).getString("branch_id", "");
    			String to_et_date 	= et_upto_date.getText().toString();
    			// Swaps the first and third parts, turning day-month-year into year-month-day for
    			// the server. No zero padding is added, so a one-digit day stays one digit.
    			String[] to = to_et_date.split("-");
    			String final_date = to[2]+"-"+to[1]+"-"+to[0];
    			String url = ClassGlobal.base_url+"/search_credit_debit_report_ajax";
				
			try 
			{
				List<NameValuePair> parameters 	= new ArrayList<NameValuePair>();
                parameters.add(new BasicNameValuePair("comp_id", comp_id));
			    parameters.add(new BasicNameValuePair("upto_date", final_date));
				parameters.add(new BasicNameValuePair("user_id", user_id));
				parameters.add(new BasicNameValuePair("branch_id", branch_id));
				String response 				= new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, parameters);
				if (response != null) 
				{
					try 
					{
						// Both arrays come from the same text: notes gives the count and jArray
						// gives the rows.
						JSONArray notes  = new JSONArray(response);			  	 
						JSONArray jArray = new JSONArray(response);
							
						JSONObject json_data = null;
					
						for(int j=0; j<notes.length(); j++)
						{
							json_data = jArray.getJSONObject(j);	
							HashMap<String, Object> map = new HashMap<String, Object>();
															
							// The map uses the keys the adapter reads; the server's LRDate is
							// stored as LRDt. A missing key throws JSONException, which ends the
							// loop, keeps the rows added so far and sets the error.
							map.put("EDate", json_data.getString("EDate"));
							map.put("Prefix", json_data.getString("Prefix"));
							map.put("ENo", json_data.getString("ENo"));
							map.put("EDate", json_data.getString("EDate"));
							map.put("InvAmt", json_data.getString("InvAmt"));	
							map.put("Balance", json_data.getString("Balance"));	
							map.put("LRNo", json_data.getString("LRNo"));	
							map.put("LRDt", json_data.getString("LRDate"));	
							map.put("Narr", json_data.getString("Narr"));
							map.put("InvType", json_data.getString("InvType"));
							// The running total is the sum of each row's Balance. For example,
							// balances "120.50" and "79.50" give tot 200.0, shown as "200.00/-". A
							// non-numeric Balance throws NumberFormatException before its row is
							// added, which is caught below. Rows already added stay in the list,
							// and the total covers only those rows.
							rows_tot = rows_tot + Double.parseDouble(map.get("Balance").toString());						
							rows.add(map);	
						}				
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
						exceptionToBeThrown = e;
					}	                
				}
				else {
					Log.e("JSON Data", "JSON data error!");
					// A null response counts as an error, so a toast appears and the list ends up
					// empty.
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} 
			catch (Exception e) 
			{
				// Any other exception, such as one from the service call, is kept for
				// onPostExecute.
				exceptionToBeThrown = e;
			}				
			
    			return null;
    		}
			
    		@Override
    		protected void onPostExecute(String result) 
    		{
    			super.onPostExecute(result);
    			// Close progress dialog
    			Exception e = exceptionToBeThrown; 
			
			// Dismissing can throw once the activity's window is gone. dialog is set to null
			// either way.
			try {				
				if (dialog != null && dialog.isShowing()) 
				{					
					dialog.dismiss();					
				}
			} catch (IllegalArgumentException ex) {
								
				e=ex;
				
			}catch (Exception e2) {
				e=e2;
				e.printStackTrace();
			}
			finally 
			{
				dialog = null;	
			}
			if(exceptionToBeThrown != null)
			{
				// The toast appears for any error, and any rows gathered before the error are
				// still shown below.
				Toast.makeText(getApplicationContext(), "Error in loading data..!!", Toast.LENGTH_SHORT).show();
			}
			// Rows and total are both replaced here on the main thread, so both come from this
			// run.
			MyArrList_Outstanding.clear();
			MyArrList_Outstanding.addAll(rows);
			tot = rows_tot;
			if(MyArrList_Outstanding.size()>0)
			{
				list_outstanding_report.setVisibility(View.VISIBLE);
				txt_no_record.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}
			else
			{
				// With no rows, getView is not called, so the total label is set here directly.
				list_outstanding_report.setVisibility(View.GONE);
				txt_no_record.setVisibility(View.VISIBLE);
				txt_total_outstanding.setText("0.0");
			}
			
    			
    		}
		}
    
    /**
     * Loads the user's companies, each shown as comp_name followed by fld_supplier_add2 in
     * brackets, after an "All" entry with id 0, and gives them to the company spinner. Picking
     * "All" also starts a report; picking a company only stores its id and position.
     */
    class fetch_supplier_task extends AsyncTask<String, Void, String>
    {
    	/**
    	 * Shadows the activity field, so this task's failures stay separate from the report task.
    	 */
    	private Exception exceptionToBeThrown;
    	private String url;
    	private InputStream is;
    	private String line;
    		private ArrayAdapter<String> dataAdapter;
    		protected ProgressDialog dialog = new ProgressDialog(ActCompanyDebitNote.this);

        	@Override
        	protected void onPreExecute() 
    		{
        		super.onPreExecute();
        		 dialog = ProgressDialog.show(ActCompanyDebitNote.this, "","Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
			
					@Override
					public void onCancel(DialogInterface arg0) {
						fetch_supplier_task.this.cancel(true);
					}
       		  });
       		dialog.setCanceledOnTouchOutside(false);
        	}
	
				@Override
   		protected String doInBackground(String... params) 
    		{		
            		exceptionToBeThrown = null;
            		// Only user_id is sent. The server decides which companies come back.
            		url=ClassGlobal.base_url+"/get_outstanding_report_supp_ajax";

            		String user_id					  = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
                
            
            		try 
            		{	
            			List<NameValuePair> parameters 	= new ArrayList<NameValuePair>();
                    	parameters.add(new BasicNameValuePair("user_id", user_id));                                               
            			String response 				= new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, parameters);
            			Log.d("Create Prediction Request: ", "> " + response);
            			// A response that does not parse as a JSON array throws here and ends the
            			// work in the outer catch with the error set.
            			JSONArray suppliers  = new JSONArray(response);                
            			// One extra slot for "All" at index 0, as in the branch task.
            			String[] MyArrList = new String[suppliers.length()+1];  
            			String[] MyArrList_id = new String[suppliers.length()+1]; 
            			
            			if (response != null)
            			{
            				try 
            				{
            					JSONArray jArray 		= new JSONArray(response);
            					JSONObject json_data 	= null;
                                 
            					for(int j=0; j<suppliers.length()+1; j++)
            					{
                                         	if(j==0)
                                         	{
                                         		MyArrList[j]  = "All";
                                         		MyArrList_id[j]  = "0";
                                         	}
                                         	else
                                         	{
                                        		json_data = jArray.getJSONObject(j-1);
                                        		// Display text joins the two fields with no space,
                                        		// as in "X(Y)".
                                        		MyArrList[j]  = json_data.getString("comp_name") + "(" + json_data.getString("fld_supplier_add2") + ")";
                                         		MyArrList_id[j]  = json_data.getString("comp_id");
                                         	}
                                     	}
                           } 
                       	catch (JSONException e) 
                       	{
                       		e.printStackTrace();
                       		exceptionToBeThrown = e;
                       	}
                  	}
                      
                  	for (int i = 0; i < suppliers.length()+1; i++) 
                  	{
                  		MyArrList_COMPANY.add(MyArrList[i]);		
                  		// Entries have the form "display#id", for example "All#0", so the listener
                  		// can split the id off at "#".
                  		MyArrList_COMPANY_id.add(MyArrList[i]+"#"+MyArrList_id[i]);  
                  	}
                     
                  	dataAdapter = new ArrayAdapter<String>(ActCompanyDebitNote.this,R.layout.spinner_item, MyArrList_COMPANY);
                  	dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);                 
                     
             } 
        	 	catch (Exception e) 
        	 	{
        	 		Log.e("Fail 3", e.toString());
         			exceptionToBeThrown = e;
             	}
            	return null;
        	}

         	@Override
        	protected void onPostExecute(String result_data) 
        	{
            		super.onPostExecute(result_data);			
           		try {
           			dialog.dismiss();
           		} catch (IllegalArgumentException e) {
           			// the activity's window is already gone
           		}
            		if(exceptionToBeThrown != null)
            		{
            			return;     			    		
            		}
            	
            		try
            		{	 
            			// Once laid out, the spinner reports position 0, so the "All" case below
            			// runs: company_id becomes "0" and, when online, a report starts with
            			// whatever branch_id is stored at that moment.
            			company_spinner.setAdapter(dataAdapter); 		        
            			company_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            			{

            				private String str_company;
                      	 	private String str_company_id;
                      	 	private int company_position;

                      	 	@Override
                      	 	public void onItemSelected(AdapterView<?> parent,View view, int selected_position, long id) 
                      	 	{	 
                      	 		if(selected_position==0)
                      	 		{
                      	 			SharedPreferences.Editor editor_company 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                     				editor_company.putString("company_id", "0");
                     				editor_company.commit();
                     				
                     				SharedPreferences.Editor editor_company_position 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                     				editor_company_position.putString("company_position", "0");
                     				editor_company_position.commit(); 

                         			// Runs each time "All" is picked, including the spinner's
                         			// first report of position 0.
                         			if (cd.isConnectingToInternet()) 
                            		{
                            				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
                            				{
                            					
                            					// Unlike Search, this path does not reset tot; the
                            					// old total stays until onPostExecute replaces it.
                            					MyArrList_Outstanding.clear();
                            					new fetch_otstanding_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);	
                                			adapter = new LazyImageLoader_Outstanding(ActCompanyDebitNote.this);			
                                	        	list_outstanding_report.setAdapter(adapter);

                                			
                            				} 
                            				else 
                            				{
                            					MyArrList_Outstanding.clear();
                            					new fetch_otstanding_task().execute();		
                            					adapter = new LazyImageLoader_Outstanding(ActCompanyDebitNote.this);			
                                	        	list_outstanding_report.setAdapter(adapter);			
                            				}
                            		} 
                            		else 
                            		{
                            			Toast.makeText(getApplicationContext(), "No Internet Connection..!!",Toast.LENGTH_SHORT).show();
                            		}
                         		
                         				
                          	 		}
                          	 		else
                          	 		{
                          	 			// Both start as the display text. If no entry matches, the
                          	 			// text itself is stored as company_id.
                          	 			str_company    								= parent.getItemAtPosition(selected_position).toString();
                          	 			str_company_id 								= parent.getItemAtPosition(selected_position).toString();
                           		
                          	 			// separated[0] is the whole display text unless that text
                          	 			// itself contains "#".
                          	 			String[] separated 								= str_company.split("#");
                           		
                          	 			for(int i=0;i<MyArrList_COMPANY.size();i++)
                          	 			{   
                          	 				if(MyArrList_COMPANY_id.get(i).contains(str_company))
                          	 				{
                          	 					String[] separated_id 						= MyArrList_COMPANY_id.get(i).split("#");
                          	 					// Unlike the branch listener, a match also needs the
                          	 					// entry index to equal the selected position, so
                          	 					// repeated names resolve to the chosen row. For
                          	 					// example, with entries "All#0" and "X(Y)#12" at
                          	 					// position 1, separated_id becomes [X(Y), 12] and
                          	 					// "12" is stored.
                          	 					if(i == selected_position && separated[0].equals(separated_id[0]))
                          	 					{
                          	 						str_company_id = separated_id[1];
                          	 						company_position = company_spinner.getSelectedItemPosition();
                          	 					}
                          	 				}
                          	 			}
                          	 			SharedPreferences.Editor editor 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                          	 			editor.putString("company_id", str_company_id);
                          	 			editor.commit();
                           		
                          	 			SharedPreferences.Editor editor_company_position 	= getSharedPreferences("preferences",MODE_PRIVATE).edit();												
                          	 			editor_company_position.putString("company_position", String.valueOf(company_position));
                          	 			editor_company_position.commit();	
                           		
                          	 			
                          	 			// Only redraws the rows already shown. A report for the
                          	 			// chosen company needs the Search button.
                          	 			adapter.notifyDataSetChanged();
                          	 		}
                          	 	}

                      		@Override
                      		public void onNothingSelected(AdapterView<?> arg0) {

                      		}
               
                  		});    
           		}
            		catch(Exception e)
            		{
           			e.printStackTrace();
            		}
        		
        	}
     	}
    
     /**
      * Asks the server to build and mail the report for the same ids and date the report task
      * sends, then shows a toast for the returned status.
      */
     class send_pdf_task extends AsyncTask<String, Void, String> {			
	
	ProgressDialog dialog 	= new ProgressDialog(ActCompanyDebitNote.this);	
	/**
	 * Set only in doInBackground. A cancelled task never reaches onPostExecute, so no toast
	 * appears.
	 */
	private String status_pdf="";
	
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		dialog = ProgressDialog.show(ActCompanyDebitNote.this, "","Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {
		
			@Override
			public void onCancel(DialogInterface arg0) {
				send_pdf_task.this.cancel(true);
			}
      		  });
      			
		dialog.setCanceledOnTouchOutside(false);
	
				
	}
		
	@Override
	protected String doInBackground(String... params) 
	{
		try 
		{
			// Read when the task runs, so a spinner change after the last search affects the PDF
			// but not the list on screen.
			String comp_id 		= getSharedPreferences("preferences", MODE_PRIVATE).getString("company_id", "");
			String user_id  = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
			String branch_id  = getSharedPreferences("preferences", MODE_PRIVATE).getString("branch_id", "");
			String to_et_date 	= et_upto_date.getText().toString();
			String[] to = to_et_date.split("-");

			// Same day-month-year to year-month-day swap as the report task.
			String final_date = to[2]+"-"+to[1]+"-"+to[0];
			String url = ClassGlobal.base_url+"/exportCreditDebit_company";
			List<NameValuePair> parameters 	= new ArrayList<NameValuePair>();
			 parameters.add(new BasicNameValuePair("comp_id", comp_id));
		    parameters.add(new BasicNameValuePair("upto_date", final_date));
			parameters.add(new BasicNameValuePair("user_id", user_id));
			parameters.add(new BasicNameValuePair("branch_id", branch_id));
			String response 				= new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, parameters);
				
				
			if (response != null) 
			{
				try{						
					JSONObject json_data = null;
								
					// Expects a JSON object with a "status" string, unlike the report endpoint,
					// which returns an array.
					json_data = new JSONObject(response);
					status_pdf 				= json_data.getString("status");							
				
								
						
				} 
				catch (JSONException e) 
				{
								
					
					e.printStackTrace();
					status_pdf = "error";
					
				}	                
			}
			else {
					Log.e("JSON Data", "JSON data error!");
					status_pdf = "error";
					}
			
				
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				status_pdf = "error";
				
			}
		
			return null;
	}
		
	@Override
	protected void onPostExecute(String result) 
	{
			super.onPostExecute(result);
			// Close progress dialog
			Exception e = exceptionToBeThrown; 
			
			// Dismiss errors are caught so the status toast below still shows.
			try {				
				if (dialog != null && dialog.isShowing()) 
				{					
					dialog.dismiss();					
				}
			} catch (IllegalArgumentException ex) {
								
				e=ex;
				
			}catch (Exception e2) {
				e=e2;
				e.printStackTrace();
			}
			finally 
			{
				dialog = null;	
			}
			
			// status_pdf is "error" when the request or parsing fails. For any status other than
			// the three below, no toast is shown.
			if(status_pdf.equals("success"))
			{	
				Toast.makeText(getApplicationContext(), "Pdf send to Your Registered mail address.", Toast.LENGTH_SHORT).show();
			}
			else if(status_pdf.equals("no_mail_address"))
			{
				Toast.makeText(getApplicationContext(), "Mail Address Not Registered..!!",Toast.LENGTH_SHORT).show();
			}
			else if(status_pdf.equals("error"))
			{
				Toast.makeText(getApplicationContext(), "Error in sending Mail Address..!!",Toast.LENGTH_SHORT).show();
			}
		
			
	}
	}
          
}
