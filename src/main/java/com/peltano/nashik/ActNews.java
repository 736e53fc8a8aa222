/*
 * Shows a list of news items loaded from the server and opens any item in a detail dialog.
 * onCreate reads the stored login type, wires the footer links and, when online, starts
 * fetch_news, which POSTs to base_url + "/get_news" and turns each JSON array element into a map
 * of four string fields. On the main thread, onPostExecute appends those maps to MyArrList_News,
 * the list that LazyImageLoader_News reads directly. exceptionToBeThrown is written on the
 * background thread and read afterwards on the main thread. Home and back both lead to a dashboard
 * chosen by the login type "1" to "4".
 */
package com.peltano.nashik;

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
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActNews extends Activity implements View.OnClickListener {
	
	/**
	 * Built at field initialisation with this activity as context; onCreate uses it to decide
	 * whether to start the fetch at all.
	 */
	ClassConnectionDetector cd = new ClassConnectionDetector(this);
	/**
	 * Each map holds the string values of fld_name, fld_date, fld_image and fld_txt_data; it is
	 * only appended to on the main thread, and the adapter indexes it by list position.
	 */
	private ArrayList<HashMap<String, Object>> MyArrList_News;
	/**
	 * Reset to null at the start of each fetch and only checked for null in onPostExecute; nothing
	 * rethrows it.
	 */
	public Exception exceptionToBeThrown;
	private LazyImageLoader_News adapter;
	/**
	 * Read from the "login_type_1" preference with default "", and an empty or unknown value
	 * matches none of the navigation branches.
	 */
	private String loginTypeId;
	//Page Header
	private TextView txt_header;
	/**
	 * The shared page header carries a cart button that this screen hides.
	 */
	private Button btn_view_cart;
	
	//objects
	private ListView list_news;
	
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	
    protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_news);
		
		// The same "preferences" file is read by the notification screen, so both agree on the
		// login type values.
		SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
		loginTypeId = prefs.getString("login_type_1","");
		
		//Page Header		
		txt_header = (TextView)findViewById(R.id.txt_header);
		txt_header.setText("News");
		
		btn_view_cart = (Button)findViewById(R.id.btn_view_cart);
		btn_view_cart.setVisibility(View.GONE);
		//initialize list
		MyArrList_News = new ArrayList<HashMap<String, Object>>();
		list_news = (ListView)findViewById(R.id.list_news);
		
		
		ll_contact_us = (LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout)findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout)findViewById(R.id.ll_home);		

		//set on clicks
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		// The adapter is attached right after the task starts. The task fills MyArrList_News and
		// refreshes the list only in onPostExecute.
		if (cd.isConnectingToInternet()) {
			// From Honeycomb on, execute() runs tasks one at a time, so executeOnExecutor with the
			// thread pool keeps this fetch from waiting behind other AsyncTasks; older versions
			// run execute() in parallel already.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new fetch_news().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				adapter = new LazyImageLoader_News(this);
				
			    list_news.setAdapter(adapter);
			}
			else{
				new fetch_news().execute();
				adapter = new LazyImageLoader_News(this);
			    list_news.setAdapter(adapter);
			}
			
		} else{
			// Offline, no task starts and no adapter is set, so the list stays empty until the
			// activity is created again.
			Toast.makeText(getApplicationContext(),
					"No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch finishes this screen, but without clear-task flags, so activities below it
		// in the task remain, unlike dialogOnBackPress.
		if(v.getId() == R.id.ll_home){
			if(loginTypeId.equals("1")){
				startActivity(new Intent(ActNews.this,
						ActCustomerDashboard.class));
				finish();
			}
			else if(loginTypeId.equals("2")){
				startActivity(new Intent(ActNews.this,
						ActCompanyDashboard.class));
				finish();
			}
			else if(loginTypeId.equals("3")){
				startActivity(new Intent(ActNews.this,
						ActAdminDashboard.class));
				finish();
			}		
			else if(loginTypeId.equals("4")){
				startActivity(new Intent(ActNews.this,
						ActSalesmanMainDashboard.class));
				finish();			
			}
		}
		else if(v.getId() == R.id.ll_about_us){
			startActivity(new Intent(ActNews.this,
					ActAboutUs.class));
			finish();			
		}
		else if(v.getId() == R.id.ll_contact_us){
			startActivity(new Intent(ActNews.this,
					ActContactUs.class));
			finish();			
		}
	}

	/**
	 * The String result is always null; outcomes travel through fetchedNews and the outer
	 * exceptionToBeThrown instead.
	 */
	class fetch_news extends AsyncTask<String, Void, String> {
		/**
		 * This initial dialog is replaced in onPreExecute by the one ProgressDialog.show returns.
		 */
		ProgressDialog dialog = new ProgressDialog(ActNews.this);
		/**
		 * Each task instance gets its own buffer, so the background thread never touches the list
		 * the adapter reads.
		 */
		private ArrayList<HashMap<String, Object>> fetchedNews = new ArrayList<HashMap<String, Object>>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is indeterminate and cancelable; pressing back cancels the task with
			// interruption, and AsyncTask then calls onCancelled instead of onPostExecute, so
			// nothing is added to the list.
			dialog = ProgressDialog.show(ActNews.this, "",
					"Loading, Please wait..", true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							fetch_news.this.cancel(true);
						}
					});
			// Only the back key can cancel; a touch outside the dialog does nothing.
			dialog.setCanceledOnTouchOutside(false);

		}

		@Override
		protected String doInBackground(String... params) {
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/get_news";
			try {

				// The POST carries an empty parameter list.
				ArrayList<NameValuePair> form_parameters = new ArrayList<NameValuePair>();
				ServiceHandler serviceClient = new ServiceHandler();

				String json = serviceClient.makeServiceCall(url,
						ServiceHandler.POST, form_parameters);
				// A null reply is logged and reported like any other failure.
				if (json != null) {
					try {
						JSONArray jsonnewslist = new JSONArray(json);

						jsonnewslist = new JSONArray(json);
						// getString throws JSONException when an element lacks one of the four
						// keys; for example, if element 3 has no fld_image, elements 0 to 2 are
						// already buffered, the loop stops, and onPostExecute shows both the error
						// toast and those three items.
						for (int m = 0; m < jsonnewslist.length(); m++) {
							JSONObject jsonnews = jsonnewslist
									.getJSONObject(m);
							
							HashMap<String, Object> mapOne;
							mapOne = new HashMap<String, Object>();

							mapOne.put("fld_name",
									jsonnews.getString("fld_name"));
							mapOne.put("fld_date",
									jsonnews.getString("fld_date"));
							mapOne.put("fld_image",
									jsonnews.getString("fld_image"));
							mapOne.put("fld_txt_data",
									jsonnews.getString("fld_txt_data"));
							
							// This is collected on the background thread and moved into the list
							// on the main thread in onPostExecute.
							fetchedNews.add(mapOne);
							
						}
						

					} catch (JSONException e) {
						e.printStackTrace();
						exceptionToBeThrown = e;
					}
				} else {
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			} catch (final Exception e) {
				exceptionToBeThrown = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String strfromdoinbg) {
			super.onPostExecute(strfromdoinbg);

			// The toast does not stop the rest of this method; any items parsed before a failure
			// are still shown.
			if (exceptionToBeThrown != null ) {
				Toast.makeText(getApplicationContext(),
						"Unable to load news..!!", Toast.LENGTH_SHORT).show();
			}
			
			// Dismissing can raise IllegalArgumentException when the dialog's window is no longer
			// attached, for example after the activity went away; that case is ignored, and the
			// field is cleared either way.
			try {
				if (dialog!=null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
			}catch(Exception e){
				e.printStackTrace();
			}
			finally {
				dialog=null;
			}
			
			// Items are appended, not replaced; each onCreate starts one task against a freshly
			// created list.
			MyArrList_News.addAll(fetchedNews);
			adapter.notifyDataSetChanged();
			
		}
	}	

	/**
	 * Adapter over the outer MyArrList_News, so getCount follows that list's size as soon as
	 * notifyDataSetChanged is called.
	 */
	class LazyImageLoader_News extends BaseAdapter {

		private Activity activity;

		private LayoutInflater inflater = null;
		
		public LazyImageLoader_News(Activity a) {
			activity = a;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return MyArrList_News.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the map; data is always read from
			// MyArrList_News by index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups run
			// only when a row is first inflated.
			View vi = convertView;
			try {	
				ViewHolder holder;
				if (vi == null) { 
					vi = inflater
							.inflate(R.layout.list_item_news, null);
					
					holder = new ViewHolder();
					
					holder.txt_news_title = (TextView)vi.findViewById(R.id.txt_news_title);
					holder.txt_news_date = (TextView)vi.findViewById(R.id.txt_news_date);
					holder.txt_news_detail = (TextView)vi.findViewById(R.id.txt_news_detail);
					holder.img_news = (ImageView)vi.findViewById(R.id.img_news);
					holder.ll_news = (LinearLayout)vi.findViewById(R.id.ll_news);
					
					vi.setTag(holder);
				}
				else
					holder = (ViewHolder) vi.getTag();
			
				if(MyArrList_News.size() > 0){
				
					news_title = MyArrList_News.get(position).get("fld_name").toString();
					holder.txt_news_title.setText(news_title);
					
					news_date = MyArrList_News.get(position).get("fld_date").toString();
					// The stored date has three dash-separated parts, shown in reverse order:
					// "A-B-C" is displayed as "C-B-A". A date with fewer parts is shown as stored.
					String date_arr[] = news_date.split("-");
					holder.txt_news_date.setText(date_arr.length < 3 ? news_date : date_arr[2] + "-" +  date_arr[1] + "-" +  date_arr[0]);
								
					news_detail = MyArrList_News.get(position).get("fld_txt_data").toString();
					holder.txt_news_detail.setText(news_detail);
					
					// The file name is trimmed and appended straight to news_images_url with no
					// separator, so "a.jpg" becomes news_images_url + "a.jpg"; the value "0" hides
					// the image.
					image_name = MyArrList_News.get(position).get("fld_image").toString().trim();
					String imageUrl = ClassGlobal.news_images_url+ image_name;
					
					// Visibility is set in both branches because a recycled row may have been
					// hidden for an earlier item.
					if(image_name.equals("0"))
						holder.img_news.setVisibility(View.GONE);
					else
						holder.img_news.setVisibility(View.VISIBLE);
					
					// Picasso shows the noimage drawable while loading and when the load fails,
					// and it still runs for a hidden view.
					Picasso.with(ActNews.this)
					.load(imageUrl)
					.placeholder(R.drawable.noimage)
					.error(R.drawable.noimage)
					.into(holder.img_news);
					
					// A new listener is set on every bind, replacing the one a recycled row had,
					// so each click uses the position of the item currently shown.
					holder.ll_news.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
							// A new dialog is built on every click; unlike the list row, which
							// shows fld_txt_data as plain text, it renders the text as HTML.
							final Dialog dialog = new Dialog(ActNews.this);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.xml_news_details);
							
							
							final TextView txt_news_title, txt_news_detail, txt_news_date;
							ImageView img_news;
							
							txt_news_title = (TextView)dialog.findViewById(R.id.txt_news_title); 
							txt_news_date = (TextView)dialog.findViewById(R.id.txt_news_date);
							txt_news_detail = (TextView)dialog.findViewById(R.id.txt_news_detail);
							img_news = (ImageView)dialog.findViewById(R.id.img_news);
					
							news_title = MyArrList_News.get(position).get("fld_name").toString();
							txt_news_title.setText(news_title);
							

							news_date = MyArrList_News.get(position).get("fld_date").toString();
							String date_arr[] = news_date.split("-");
							txt_news_date.setText(date_arr.length < 3 ? news_date : date_arr[2] + "-" +  date_arr[1] + "-" +  date_arr[0]);
							
							
							news_detail = MyArrList_News.get(position).get("fld_txt_data").toString();
												
							// Html.fromHtml(String) is deprecated from API 24 on, so newer devices
							// pass the compact-mode flag.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { 
							    // for 24 api and more 
								txt_news_detail.setText(Html.fromHtml(news_detail, Html.FROM_HTML_MODE_COMPACT));
							} else {
								// or for older api 
								txt_news_detail.setText(Html.fromHtml(news_detail));
							} 
							
							image_name = MyArrList_News.get(position).get("fld_image").toString().trim();
							String imageUrl = ClassGlobal.news_images_url+ image_name;
							
							// Each dialog inflates fresh views, so only hiding is needed here and
							// no reset to visible.
							if(image_name.equals("0"))
								img_news.setVisibility(View.GONE);
							
							Picasso.with(ActNews.this)
							.load(imageUrl)
							.placeholder(R.drawable.noimage)
							.error(R.drawable.noimage)
							.into(img_news);
							
							dialog.show();
							
						}
					});
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return vi;
		}
		
		/**
		 * Scratch fields shared by getView and the click listeners; every use assigns them before
		 * reading, so their earlier values never matter.
		 */
		private String news_title,news_detail,news_date,image_name;
		public class ViewHolder {
			public TextView txt_news_title, txt_news_detail, txt_news_date;
			public ImageView img_news;
			public LinearLayout ll_news;
		
		}		
	}     
	
	/**
	 * The back key is always consumed; when the login type matches no branch in dialogOnBackPress,
	 * the screen simply stays open.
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
	 * NEW_TASK together with CLEAR_TASK clears the current task, so the chosen dashboard becomes
	 * its only activity and back from there will not return here.
	 */
	protected void dialogOnBackPress() {		
		if(loginTypeId.equals("1")){
			Intent intent = new Intent(ActNews.this,ActCustomerDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();			
		}
		else if(loginTypeId.equals("2")){
			Intent intent= new Intent(ActNews.this,ActCompanyDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();			

		}
		else if(loginTypeId.equals("3")){
			Intent intent = new Intent(ActNews.this,ActAdminDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();			
		}
		else if(loginTypeId.equals("4")){
			Intent intent = new Intent(ActNews.this,ActSalesmanMainDashboard.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);			
			startActivity(intent);
			finish();			
		}
	}   
}
