/*
 * Fetches the current user's notifications through Retrofit and lists them with alternating row
 * colours. onCreate reads the user id and login type from shared preferences and maps login type
 * "1" to "5" to a role name. When online it calls getNotificationList, which POSTs the role and
 * user id and, on a non-empty successful reply, builds a Notification_Adapter over the returned
 * list. The Retrofit stack is built during field initialisation: a lenient Gson converter and an
 * OkHttp client with long timeouts and body logging. Back and the home link both go to the
 * dashboard for the login type, or just close the screen when no dashboard matches.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Notification;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActNotificationList extends Activity implements View.OnClickListener {
    SQLiteDatabase db;
    ListView list_notification;
    TextView txt_header;
    String uname, loginTypeId,userId;
    private ClassDatabaseHandler databaseHandler;
    /**
     * A new adapter is created for each successful response.
     */
    private Notification_Adapter oAdapter;
    
    /**
     * Replaced by the list inside the response body rather than filled in place.
     */
    ArrayList<Notification> notification_data = new ArrayList<Notification>();
    /**
     * Role name sent to the server; it stays "" when the stored login type is outside "1" to "5".
     */
    String loginType = "";
    
  //contact us,about us,home
  	private LinearLayout ll_contact_us,ll_about_us,ll_home;
  	
  	ClassConnectionDetector cd = new ClassConnectionDetector(this);
  	// retrofit
  	Gson gson = new GsonBuilder()
            .setLenient()
            .create();
  	
  	/**
  	 * BODY level logs request and response headers and bodies, written to the warning log under
  	 * the tag "Retro".
  	 */
  	HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
		@Override
		public void log(String message) 
		{
		//You can log the response from here
		Log.w("Retro",message);

		}

		}).setLevel(HttpLoggingInterceptor.Level.BODY);

  	
  	/**
  	 * With five-minute connect and read timeouts, an unresponsive server can hold the
  	 * undismissable progress dialog for several minutes before onFailure runs.
  	 */
  	OkHttpClient client = new OkHttpClient.Builder()
  	.connectTimeout(5, TimeUnit.MINUTES)
  	.readTimeout(5, TimeUnit.MINUTES) //Socket Timeout
  	.addInterceptor(interceptor)
  	.build();

  	/**
  	 * Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL ends in "/", and
  	 * because this runs at field initialisation that error would appear when the activity is
  	 * instantiated.
  	 */
  	Retrofit retrofit = new Retrofit.Builder()
  	.baseUrl(ClassGlobal.base_url)
  	.client(client)
  	.addConverterFactory(GsonConverterFactory.create(gson))
  	.build();

  	/**
  	 * Retrofit generates the RetrofitAPI implementation; each call it returns is used once through
  	 * enqueue.
  	 */
  	RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);
  	@Override
  	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_notification_list);
        
        SharedPreferences prefs = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        uname  =prefs.getString("uname", "");
        loginTypeId = prefs.getString("login_type_1", "");
        userId = prefs.getString("user_id", "");
        // Value "5" gets a role name here, but dialogOnBackPress has no dashboard for it and only
        // finishes.
        if(loginTypeId.equals("1")){
        	loginType = "customer";
        }else if(loginTypeId.equals("2")){
        	loginType = "company";
        }else if(loginTypeId.equals("3")){
        	loginType = "admin";
        }else if(loginTypeId.equals("4")){
        	loginType = "salesman";
        }else if(loginTypeId.equals("5")){
        	loginType = "deliverboy";
        }

        
      //Page Header
		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("NOTIFICATION (Last 50)");
		ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout)findViewById(R.id.ll_home);		

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		list_notification = (ListView)findViewById(R.id.list_notification);
		
		if (cd.isConnectingToInternet())
			getNotificationList();
		else
			Toast.makeText(getApplicationContext(),"No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
    
    }
  	private void getNotificationList() {
  		try {
			// The dialog cannot be cancelled, so it stays until onResponse or onFailure dismisses
			// it.
			final ProgressDialog progressDialog = new ProgressDialog(ActNotificationList.this);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage("Loading please wait..");
			progressDialog.setCancelable(false);
			progressDialog.show();
			HashMap<String, String> params = new HashMap<>();
			params.put("loginType", loginType);
			params.put("userId", userId);
			// enqueue runs the request in the background, and on Android Retrofit delivers both
			// callbacks on the main thread, so the views can be touched directly.
			Call<BaseRetroResponse<ArrayList<Notification>>> call = apiService.getNotificationList(params);
			call.enqueue(new Callback<BaseRetroResponse<ArrayList<Notification>>>() {
				@Override
				public void onResponse(Call<BaseRetroResponse<ArrayList<Notification>>> call, Response<BaseRetroResponse<ArrayList<Notification>>> response) {
					try {
						// isDestroyed guards against dismissing a dialog whose activity has
						// already gone; it needs API 17 or higher.
						if (!isDestroyed()) progressDialog.dismiss();
						// Clearing empties the list object the previous adapter still holds before
						// the field is pointed at the new result.
						notification_data.clear();
						// For a non-2xx reply body() is null, so for example an HTTP 500 raises a
						// NullPointerException that the catch below shows as toast text.
						notification_data = response.body().getResult();
						boolean responseFlag = response.body().isResponse();
						// A list is shown only when it is non-empty and the response flag is true;
						// an empty list or a false flag gives "No records found.!".
						if (notification_data.size() > 0 && responseFlag) {
							oAdapter = new Notification_Adapter(ActNotificationList.this,R.layout.list_item_notification, notification_data);
							list_notification.setAdapter(oAdapter);
							oAdapter.notifyDataSetChanged();
						} else {
							Toast.makeText(ActNotificationList.this, "No records found.!", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						if (!isDestroyed()) progressDialog.dismiss();
						Toast.makeText(ActNotificationList.this, e.toString(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<BaseRetroResponse<ArrayList<Notification>>> call, Throwable t) {
					if (!isDestroyed()) progressDialog.dismiss();
					Toast.makeText(ActNotificationList.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

				}
			});
		} catch (Exception e) {
			// Only exceptions thrown while building or queueing the call land here; errors inside
			// the callbacks are handled there.
			e.printStackTrace();
		}

	}
    
    
    
    
    
  	/**
  	 * The back key is always consumed and routed through dialogOnBackPress.
  	 */
  	@Override
  	public boolean onKeyDown(int keyCode, KeyEvent event) {
  		if (keyCode == KeyEvent.KEYCODE_BACK) {
  			dialogOnBackPress();
  			return true;
  		}
  		return super.onKeyDown(keyCode, event);
  	}

  	/**
  	 * Unlike ActNews, the final else finishes this screen, so login type "5" or an empty value
  	 * simply closes it.
  	 */
  	protected void dialogOnBackPress() {		
  		if(loginTypeId.equals("1")){
  			Intent intent = new Intent(ActNotificationList.this,ActCustomerDashboard.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  			startActivity(intent);
  			finish();			
  		}
  		else if(loginTypeId.equals("2")){
  			Intent intent= new Intent(ActNotificationList.this,ActCompanyDashboard.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  			startActivity(intent);
  			finish();			
  		}
  		else if(loginTypeId.equals("3")){
  			Intent intent = new Intent(ActNotificationList.this,ActAdminDashboard.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);			
  			startActivity(intent);
  			finish();			
  		}
  		else if(loginTypeId.equals("4")){
  			Intent intent = new Intent(ActNotificationList.this,ActSalesmanMainDashboard.class);
  			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);			
  			startActivity(intent);
  			finish();			
  		}
  		else {
  			finish();
  		}
  	}
  	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ll_home){
			// Home shares the back-key routing, clear-task flags included.
			dialogOnBackPress();	
		}
		else if(v.getId() == R.id.ll_about_us){
			startActivity(new Intent(ActNotificationList.this,
					ActAboutUs.class));
			finish();			
		}
		else if(v.getId() == R.id.ll_contact_us){
			startActivity(new Intent(ActNotificationList.this,
					ActContactUs.class));
			finish();			
		}
	}
	
	/**
	 * The same list is passed to the superclass and kept in data, so super.getCount and data.get
	 * agree on positions.
	 */
	public class Notification_Adapter extends ArrayAdapter<Notification>{
    	 /**
    	  * Reassigned on every getView; it only carries the item being bound.
    	  */
    	 Notification notification;
         Activity activity;
         int layoutResourceId;
         ArrayList<Notification> data=new ArrayList<Notification>();
    	 
         public Notification_Adapter(Activity activity, int resource,ArrayList<Notification> data) {
             super(activity, resource,data);
             layoutResourceId = resource;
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
             UserHolder holder;
             if (convertView == null) {
                 convertView = LayoutInflater.from(activity).inflate(layoutResourceId, parent, false);
                 holder = new UserHolder();
                 holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                 holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                 holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
                 holder.ll_notification = (LinearLayout)convertView.findViewById(R.id.ll_notification);
                 convertView.setTag(holder);
             }
             else {
                 holder = (UserHolder)convertView.getTag();
             }
             notification = data.get(position);
             holder.tv_date.setText(notification.getNotificationDate());
             // Concatenating with "" turns the value into a string, so a null shows as the text
             // "null".
             holder.tv_title.setText(""+notification.getNotificationType());
             holder.tv_description.setText(""+notification.getNotificationDescription());
             // Even positions get row2 and odd positions row1, for example 0 gets row2 and 1 gets
             // row1; it is set on every bind because rows are recycled.
             int mod = position%2;
             if(mod == 0) {
            	 holder.ll_notification.setBackgroundResource(R.color.row2);
             } else {
            	 holder.ll_notification.setBackgroundResource(R.color.row1);
             }
             return convertView;
         }

         class UserHolder
         {
         	TextView txt_mrp, txt_packing, tv_title, tv_date, tv_description;
         	LinearLayout ll_notification;
         }
     }
}
