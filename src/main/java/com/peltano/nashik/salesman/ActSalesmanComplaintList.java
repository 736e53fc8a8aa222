/*
 * Shows a salesman's complaints in a list and opens a details popup when a row is tapped. onCreate
 * clears the shared static list and, if a connection is present, starts fetch_complaint. That task
 * posts the stored user id, parses the JSON array reply into one map per complaint, and adds the
 * maps to the list. onPostExecute then attaches the adapter, which reads the same static list.
 * Tapping a row copies that row's values into activity fields that complaint_dialog reads, so
 * those fields must be set before the dialog is built.
 */
package com.peltano.nashik.salesman;

import android.app.Activity;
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSalesmanComplaintList extends Activity implements OnClickListener{
	private TextView txt_header;
	Button btn_add_complaint;
	private Button btn_view_cart;
	private LinearLayout ll_home,ll_contact_us,ll_about_us;
	ListView complaint_list;

	/**
	 * Written by fetch_complaint on its background thread and read in onPostExecute. It is the
	 * only way a failure reaches the UI, because doInBackground always returns null.
	 */
	public Exception exceptionToBeThrown;	
	LazyImageLoadAdapter_Complaint adapter;
	ClassConnectionDetector cd;
	private TextView tv_complaint_date,tv_complaint_type,tv_invoice_no,tv_invoice_date,tv_complaint_details,tv_resolve_date,tv_complaint_message,tv_complaint_status;
	/**
	 * Scratch values for the row last drawn or tapped. The adapter writes them and
	 * complaint_dialog reads them, so they always hold whichever row touched them last.
	 */
	private String complaint_type,invoice_no,in_date2,re_date,complaint_details,complaint_status,c_adte,c_time,complaint_msg,resolved_date;
	private String str_complaint_status;
	Dialog popup_dialog_details;
	private TextView btn_close;
	/**
	 * Static and shared by the task, the adapter and the click handler. It is replaced with a new
	 * empty list on every onCreate, so rows never pile up across launches of this screen.
	 */
	public static ArrayList<HashMap<String, Object>> MyArrList_Complaint = null;


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_salesman_complaint_list);

		txt_header=(TextView) findViewById(R.id.txt_header);
		txt_header.setText("COMPLAINT (Last 30 days)");

		btn_view_cart=(Button) findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		// Must run before fetch_complaint is created, because the task captures this list instance
		// when it is constructed.
		MyArrList_Complaint = new ArrayList<HashMap<String,Object>>();

		btn_add_complaint=(Button) findViewById(R.id.btn_add_complaint);
		btn_add_complaint.setOnClickListener(this);		
		complaint_list=(ListView) findViewById(R.id.complaint_list);


		cd = new ClassConnectionDetector(this);
		// Without a connection nothing is fetched, no adapter is attached and the list stays
		// blank. The list is loaded only here, so returning from the add-complaint screen does not
		// refresh it.
		if (cd.isConnectingToInternet()) {
			// From Honeycomb on, execute() uses a serial executor, so the thread pool is named to
			// run this task without queueing behind other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new fetch_complaint().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new fetch_complaint().execute();
			}
		} else {
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_add_complaint){
			// Unlike the other branches, this one does not call finish(), so Back from the add
			// screen returns to this list.
			Intent i=new Intent(ActSalesmanComplaintList.this,ActSalesmanComplaint.class);
			startActivity(i);
		}else if(v.getId()==R.id.ll_home){
			Intent i=new Intent(ActSalesmanComplaintList.this,ActSalesmanMainDashboard.class);
			startActivity(i);
			finish();
		}else if(v.getId()==R.id.ll_about_us){
			Intent i=new Intent(ActSalesmanComplaintList.this,ActAboutUs.class);
			startActivity(i);
			finish();
		}else if(v.getId()==R.id.ll_contact_us){
			Intent i=new Intent(ActSalesmanComplaintList.this,ActContactUs.class);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Loads the complaint list off the UI thread. It takes no parameters and reports failure only
	 * through exceptionToBeThrown.
	 */
	class fetch_complaint extends AsyncTask<String, Void, String> {
		/**
		 * This placeholder dialog is replaced in onPreExecute by the one that is actually shown.
		 */
		protected ProgressDialog dialog = new ProgressDialog(ActSalesmanComplaintList.this);
		/** The list that was current when this task was created; only it is filled by this task. */
		private final ArrayList<HashMap<String, Object>> rows = MyArrList_Complaint;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled, and cancelling it cancels the task. AsyncTask then
			// calls onCancelled instead of onPostExecute, so no adapter is attached.
			dialog = ProgressDialog.show(ActSalesmanComplaintList.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);

				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		@Override
		protected String doInBackground(String... ID) {
			// Cleared first so that an error from an earlier run is not reported for this one.
			exceptionToBeThrown = null;
			final String url = ClassGlobal.base_url+"/get_complaints_for_salesman";
			SharedPreferences settings = getSharedPreferences("preferences", Context.MODE_PRIVATE);
			// If no user id has been saved, an empty string is posted as cust_id.
			String user_id = settings.getString("user_id","");
			try {

				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("cust_id", user_id));
				ServiceHandler jsonParser = new ServiceHandler();
				String httpjson_result = jsonParser.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);				
				// A null reply is turned into an exception so onPostExecute shows the error
				// message.
				if (httpjson_result != null) {
					try {					
						JSONArray  jArray = new JSONArray(httpjson_result);

						JSONObject json_data = null;
						HashMap<String, Object> mapComplaint;
						jArray = new JSONArray(httpjson_result);
						for(int i=0;i<jArray.length();i++)
						{
							// Every object must carry all twelve keys, otherwise getString throws
							// JSONException and the loop stops. Rows added before that point stay
							// in the list and are still shown. A JSON null value comes back as the
							// string "null".
							json_data = jArray.getJSONObject(i);
							mapComplaint=new HashMap<String, Object>();
							mapComplaint.put("fld_cust_id",json_data.getString("fld_cust_id"));
							mapComplaint.put("fld_complaint_date",json_data.getString("fld_complaint_date"));
							mapComplaint.put("fld_invoice_no",json_data.getString("fld_invoice_no"));
							mapComplaint.put("fld_invoice_date",json_data.getString("fld_invoice_date"));
							mapComplaint.put("fld_complaint_status",json_data.getString("fld_complaint_status"));
							mapComplaint.put("fld_complaint_details",json_data.getString("fld_complaint_details"));
							mapComplaint.put("fld_updated_date",json_data.getString("fld_updated_date"));
							mapComplaint.put("fld_complaint_msg",json_data.getString("fld_complaint_msg"));
							mapComplaint.put("fld_resolved_date",json_data.getString("fld_resolved_date"));
							mapComplaint.put("fld_complaint_type_id",json_data.getString("fld_complaint_type_id"));
							mapComplaint.put("fld_complaint_type",json_data.getString("fld_complaint_type"));
							mapComplaint.put("fld_complaint_no",json_data.getString("fld_complaint_no"));
							rows.add(mapComplaint);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown=e;

					}

				}
				else
				{
					Log.e("JSON Data","JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}


			}catch(Exception e)
			{
				exceptionToBeThrown=e;
			}
			// The result string is unused; onPostExecute works from the shared list and the
			// exception field.
			return null;
		}
		@Override
		protected void onPostExecute(String httpjson_result) 
		{
			super.onPostExecute(httpjson_result);
			// Read into a local before the dismiss block, which can itself throw.
			Exception e=exceptionToBeThrown;
			try {
				// IllegalArgumentException is ignored because dismiss throws it when the
				// activity's window has already gone.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException ex) {

			} catch (Exception exx) {
				exx.printStackTrace();
			} finally {
				dialog = null;
			}
			// When the list is empty, no adapter is attached and nothing tells the user. A parse
			// or network error, or a request without a reply, is shown as a short message.
			if (e != null) {
				Toast.makeText(ActSalesmanComplaintList.this, "Unable to load complaints", Toast.LENGTH_SHORT).show();
			}
			// Checks the shared list rather than the task's own captured list. They are the same
			// object unless onCreate has run again since this task started.
			if (MyArrList_Complaint.size() > 0) {


				adapter=new LazyImageLoadAdapter_Complaint(ActSalesmanComplaintList.this);
				complaint_list.setAdapter(adapter);
				adapter.notifyDataSetChanged();

			}
		}

	}

	/**
	 * Adapter over the static complaint list. Each view is filled from the row map at its
	 * position, and a click listener is attached that opens the details popup.
	 */
	public class LazyImageLoadAdapter_Complaint extends BaseAdapter {
		private LayoutInflater inflater = null;
		private Activity activity;
		String complaint_date,complaint_type_id,invoice_date,cust_id,up_date,updated_date;

		public LazyImageLoadAdapter_Complaint(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
			return MyArrList_Complaint.size();
		}
		@Override
		public int getViewTypeCount() {
			// Each position is its own view type, as getItemViewType shows. ListView therefore
			// only hands back a recycled view that was made for the same position.
			return getCount();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position as an Integer, not the row map; callers must index
			// MyArrList_Complaint themselves.
			return position;
		}
		@Override	
		public long getItemId(int position) {
			return position;
		}
		@Override
		public int getItemViewType(int position) {
			return position;
		}
		public class ViewHolder {
			public LinearLayout tr_complaint;
			public TextView txt_comp_date;
			public TextView txt_invoice_number;
			public TextView txt_complaint_status;
			public TableRow tr_cust_name;
			public TextView txt_cust_name,tvComplaintNumber;
			TableRow trComplaintNumber;
		}
		@SuppressWarnings("static-access")
		@Override
		public View getView(final int position,
				View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			try {

				// The ViewHolder stored in the tag keeps the findViewById lookups from running
				// again when a view is reused.
				if (convertView == null) {
					vi = inflater.inflate(R.layout.list_complaint, null);
					holder = new ViewHolder();
					holder.tr_complaint = (LinearLayout) vi.findViewById(R.id.tr_complaint);
					holder.txt_comp_date = (TextView) vi.findViewById(R.id.txt_comp_date);
					holder.txt_invoice_number = (TextView) vi.findViewById(R.id.txt_invoice_number);
					holder.txt_complaint_status=(TextView) vi.findViewById(R.id.txt_complaint_status);
					holder.tr_cust_name = (TableRow) vi.findViewById(R.id.tr_cust_name);
					holder.txt_cust_name = (TextView) vi.findViewById(R.id.txt_cust_name);
					holder.tr_cust_name = (TableRow) vi.findViewById(R.id.tr_cust_name);
					holder.txt_cust_name = (TextView) vi.findViewById(R.id.txt_cust_name);
					holder.tvComplaintNumber = (TextView) vi.findViewById(R.id.tvComplaintNumber);
					holder.trComplaintNumber=(TableRow) vi.findViewById(R.id.trComplaintNumber);
					vi.setTag(holder);
				} else {
					holder = (ViewHolder) vi.getTag();
				}

				// Besides filling the row, this writes the shared activity fields, so they end up
				// holding whichever row was drawn last.
				if (MyArrList_Complaint.size() > 0) {

					cust_id = MyArrList_Complaint.get(position).get("fld_cust_id").toString();
					complaint_date = MyArrList_Complaint.get(position).get("fld_complaint_date").toString();
					complaint_type_id = MyArrList_Complaint.get(position).get("fld_complaint_type_id").toString();
					complaint_type = MyArrList_Complaint.get(position).get("fld_complaint_type").toString();
					invoice_no = MyArrList_Complaint.get(position).get("fld_invoice_no").toString();
					invoice_date = MyArrList_Complaint.get(position).get("fld_invoice_date").toString();
					complaint_status = MyArrList_Complaint.get(position).get("fld_complaint_status").toString();
					complaint_details = MyArrList_Complaint.get(position).get("fld_complaint_details").toString();
					updated_date = MyArrList_Complaint.get(position).get("fld_updated_date").toString();
					complaint_msg = MyArrList_Complaint.get(position).get("fld_complaint_msg").toString();
					resolved_date = MyArrList_Complaint.get(position).get("fld_resolved_date").toString();

					String[] space_date = null;
					String[] inn_date = null;
					String in_date = null;

					// An invoice date of the form "yyyy-mm-dd hh:mm:ss" becomes "dd-mm-yyyy". A
					// value with no space becomes "-".
					if(invoice_date.contains(" ")){
						space_date=invoice_date.split(" ");
						in_date=space_date[0];
						inn_date=in_date.split("-");
						in_date2=inn_date[2]+"-"+inn_date[1]+"-"+inn_date[0];
					}else{
						in_date2="-";
					}

					String[] up_space_date;
					// The all-zero date becomes a tab followed by "Processing". Any other value
					// must have three dash-separated parts, for example "yyyy-mm-dd" becomes
					// "dd-mm-yyyy", or the index access throws.
					if(updated_date.equals("0000-00-00")){
						up_date="	Processing";
					}else{
						up_space_date=updated_date.split("-");
						up_date=up_space_date[2]+"-"+up_space_date[1]+"-"+up_space_date[0];
					}



					String[] resol_space_date;
					String[] resol_date;
					String date_only;
					String time_only;
					String resol_date_formatted;

					// The all-zero timestamp becomes "-". Otherwise "yyyy-mm-dd hh:mm:ss" becomes
					// "dd-mm-yyyy hh:mm:ss".
					if(resolved_date.equals("0000-00-00 00:00:00")){
						re_date="-";
					}else{
						resol_space_date=resolved_date.split(" ");
						date_only=resol_space_date[0];
						time_only=resol_space_date[1];
						resol_date=date_only.split("-");
						resol_date_formatted=resol_date[2]+"-"+resol_date[1]+"-"+resol_date[0];
						re_date=resol_date_formatted+" "+time_only;
					}

					// Only "1" and "0" set the status text; any other value leaves the view's text
					// as it was.
					if(complaint_status.equals("1")){
						holder.txt_complaint_status.setText("Resolved");
						str_complaint_status="Resolved";
					}
					else if(complaint_status.equals("0")){
						holder.txt_complaint_status.setText("Pending");
						str_complaint_status="Pending";
					}

					String[] c_date;
					String[] complaint_date2;
					String c_date_only;

					// The complaint date must contain a space and three dash-separated date parts.
					// Otherwise an ArrayIndexOutOfBoundsException reaches the outer catch, and the
					// rest of this row, including the complaint number, is not filled.
					c_date=complaint_date.split(" ");
					c_date_only=c_date[0];
					c_time=c_date[1];

					complaint_date2=c_date_only.split("-");
					c_adte=complaint_date2[2]+"-"+complaint_date2[1]+"-"+complaint_date2[0];

					holder.txt_comp_date.setText(c_adte+" "+c_time);
					holder.txt_invoice_number.setText(invoice_no);

					// Even rows use row2 and odd rows use row1, giving alternating stripes.
					if(position % 2 == 0)
					{				
						holder.tr_complaint.setBackgroundResource(R.color.row2);
					}			
					else
					{

						holder.tr_complaint.setBackgroundResource(R.color.row1);
					}

					holder.tr_cust_name.setVisibility(View.VISIBLE);
					holder.txt_cust_name.setText(String.valueOf(cust_id));


				}
				// A new listener is set each time the row is drawn. It captures the final
				// position, so a reused view always opens its current row.
				holder.tr_complaint.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Re-reads the tapped row, because the shared fields may hold another row
						// that was drawn after this one.
						complaint_date = MyArrList_Complaint.get(position).get("fld_complaint_date").toString();
						complaint_type_id = MyArrList_Complaint.get(position).get("fld_complaint_type_id").toString();
						complaint_type = MyArrList_Complaint.get(position).get("fld_complaint_type").toString();
						invoice_no = MyArrList_Complaint.get(position).get("fld_invoice_no").toString();
						invoice_date = MyArrList_Complaint.get(position).get("fld_invoice_date").toString();
						complaint_status = MyArrList_Complaint.get(position).get("fld_complaint_status").toString();
						complaint_details = MyArrList_Complaint.get(position).get("fld_complaint_details").toString();
						updated_date = MyArrList_Complaint.get(position).get("fld_updated_date").toString();
						complaint_msg = MyArrList_Complaint.get(position).get("fld_complaint_msg").toString();
						resolved_date = MyArrList_Complaint.get(position).get("fld_resolved_date").toString();


						String[] resol_space_date;
						String[] resol_date;
						String date_only;
						String time_only;
						String resol_date_formatted;

						if(resolved_date.equals("0000-00-00 00:00:00")){
							re_date="-";
						}else{
							resol_space_date=resolved_date.split(" ");
							date_only=resol_space_date[0];
							time_only=resol_space_date[1];
							resol_date=date_only.split("-");
							resol_date_formatted=resol_date[2]+"-"+resol_date[1]+"-"+resol_date[0];
							re_date=resol_date_formatted+" "+time_only;
						}

						String[] space_date = null;
						String[] inn_date = null;
						String in_date = null;

						if(invoice_date.contains(" ")){
							space_date=invoice_date.split(" ");
							in_date=space_date[0];
							inn_date=in_date.split("-");
							in_date2=inn_date[2]+"-"+inn_date[1]+"-"+inn_date[0];
						}else{
							in_date2="-";
						}


						// Here any value other than "0" counts as Resolved, while getView labels
						// only "1" that way.
						if(complaint_status.equals("0")){
							str_complaint_status="Pending";
						}else{
							str_complaint_status="Resolved";
						}

						String[] up_space_date;
						// Unlike getView, the all-zero updated date becomes "-" here.
						if(updated_date.equals("0000-00-00")){
							up_date="-";
						}else{
							up_space_date=updated_date.split("-");
							up_date=up_space_date[2]+"-"+up_space_date[1]+"-"+up_space_date[0];
						}

						String[] c_date;
						String[] complaint_date2;
						String c_date_only;

						c_date=complaint_date.split(" ");
						c_date_only=c_date[0];
						c_time=c_date[1];

						complaint_date2=c_date_only.split("-");
						c_adte=complaint_date2[2]+"-"+complaint_date2[1]+"-"+complaint_date2[0];

						// Must come after all the fields above are set, since the dialog reads
						// them directly.
						show_complaint_details();

					}
				});
				
				holder.tvComplaintNumber.setText(MyArrList_Complaint.get(position).get("fld_complaint_no").toString());
				
			} catch (Exception e) {
				// Any failure while filling a row is only logged, and the view is returned as far
				// as it was filled.
				e.printStackTrace();
			}
			return vi;
		}
	}

	/**
	 * Wrapper that only opens the details popup.
	 */
	private void show_complaint_details() {
		complaint_dialog();
	}

	private void complaint_dialog() {
		// A new dialog is built on every tap, and the field is pointed at the newest one so the
		// close button dismisses that one.
		popup_dialog_details= new Dialog(ActSalesmanComplaintList.this);
		popup_dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup_dialog_details.setContentView(R.layout.xml_popup_complaint);
		popup_dialog_details.setCanceledOnTouchOutside(false);

		tv_complaint_date =(TextView)popup_dialog_details.findViewById(R.id.tv_complaint_date);
		tv_complaint_type = (TextView)popup_dialog_details.findViewById(R.id.tv_order_date);
		tv_invoice_no = (TextView)popup_dialog_details.findViewById(R.id.tv_invoice_no);
		tv_invoice_date = (TextView)popup_dialog_details.findViewById(R.id.tv_invoice_date);
		tv_complaint_details = (TextView)popup_dialog_details.findViewById(R.id.tv_complaint_details);
		tv_resolve_date = (TextView)popup_dialog_details.findViewById(R.id.tv_resolve_date);
		tv_complaint_message = (TextView)popup_dialog_details.findViewById(R.id.tv_complaint_message);
		tv_complaint_status = (TextView)popup_dialog_details.findViewById(R.id.tv_complaint_status);
		btn_close=(TextView) popup_dialog_details.findViewById(R.id.btn_close);

		tv_complaint_message.setText(complaint_msg);
		// complaint_status holds the raw "0" or "1" code, and both branches show the label set by
		// the click handler.
		if(complaint_status.equals("Pending")){
			tv_complaint_status.setText(str_complaint_status);	
		}else{
			tv_complaint_status.setText(str_complaint_status);
		}

		// A JSON null complaint type arrives as the string "null" and is shown as "---".
		if(complaint_type.equals("null")){
			tv_complaint_type.setText("---");	
		}else{
			tv_complaint_type.setText(complaint_type);	
		}


		if(invoice_no.equals("")){
			tv_invoice_no.setText("---");
		}else{
			tv_invoice_no.setText(invoice_no);	
		}

		// An invoice date of "0000-00-00 00:00:00" passes the space check and is reversed to
		// "00-00-0000", so it shows as "---".
		if(in_date2.equals("00-00-0000")){
			tv_invoice_date.setText("---");
		}else{
			tv_invoice_date.setText(in_date2);
		}

		tv_complaint_date.setText(c_adte+" "+c_time);
		tv_complaint_details.setText(complaint_details);
		tv_resolve_date.setText(re_date);



		btn_close= (TextView) popup_dialog_details.findViewById(R.id.btn_close);
		// Close is the only way out of the popup, because taps outside it are ignored.
		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup_dialog_details.dismiss();
			}
		});

		popup_dialog_details.show();

	}	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so the default finish-and-return behaviour never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress() {
		// NEW_TASK with CLEAR_TASK clears the whole task stack before the dashboard starts, so
		// Back from the dashboard cannot return to this list.
		Intent i = new Intent(ActSalesmanComplaintList.this,ActSalesmanMainDashboard.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

}
