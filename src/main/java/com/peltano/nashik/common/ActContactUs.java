/*
 * Builds the Contact Us screen from five resource arrays and the cached helpline number, wires the
 * header tabs, the call dialog and each row's call icon, and routes home and back. Two lists share
 * one adapter class: the offices from resources, and an emergency list of at most one helpline
 * entry. Every dial goes through call, which may ask for the phone permission instead of dialing.
 * Routing depends on search_login and login_type_1, read once in onCreate; logout blanks the login
 * and branch preferences and empties tbl_order before returning to client login.
 */
package com.peltano.nashik.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ActDelieveryBoyDashboard;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.asset.AssetDashboardActivity;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.databinding.ListItemContactDetailsBinding;
import com.peltano.nashik.databinding.XmlContactUsBinding;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contact Us screen shared by all login types, beside ActAboutUs. The offices come from the
 * index-aligned arrays contact_name, contact_address, contact_phone, contact_email and contact_fax;
 * the emergency list holds the helpline number (ClassGlobal.phone_call) once it is known. Home and
 * back go to the dashboard chosen by the stored "login_type_1" value, as on About Us.
 */
public class ActContactUs extends Activity implements View.OnClickListener{
	
	XmlContactUsBinding binding;
	private TextView txt_header;
	private Button btn_view_cart;
	private ImageView log_out;
	private LinearLayout ll_contact_us,ll_about_us,ll_home;
	/**
	 * Empty means no search login is stored; openHome then sends the user to client login whatever
	 * login_type_1 holds.
	 */
	private String search_login;
	String login_type_1;
	/**
	 * Created only when logout is confirmed.
	 */
	private ClassDatabaseHandler database;
	ArrayList<HashMap<String, Object>> MyArrList_contacts = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> MyArrList_emergency = new ArrayList<HashMap<String, Object>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = XmlContactUsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		search_login=getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("search_login", "");
		// Read once here; changes made elsewhere while this screen is open are not seen.
		String loginFlag = this.getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("d_vijay_login", "");
		login_type_1 = this.getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("login_type_1", "");
		
		log_out = (ImageView) findViewById(R.id.log_out);
		// As on About Us, the logout icon is shown and wired only when "d_vijay_login" is set.
		if(!loginFlag.equals("")){
			log_out.setVisibility(View.VISIBLE);
			log_out.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(ActContactUs.this)
						.setMessage("Are you sure you want to Logout?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The branch keys are blanked along with the login keys;
								// search_login is left as stored.
								SharedPreferences.Editor editor = getSharedPreferences("preferences",Context.MODE_PRIVATE).edit();
								editor.putString("d_vijay_login","");
								editor.putString("login_type_1","");
								editor.putString("branch_id","");
								editor.putString("branch_position","");
								editor.putString("branch_name","");
								// commit writes synchronously, so the cleared values are in place
								// before the login screen starts.
								editor.commit();
								
								database = new ClassDatabaseHandler(ActContactUs.this);
								SQLiteDatabase db = database.getWritableDatabase();
								try {
									// A failure in the delete is printed and ignored; the database
									// is closed in finally and logout still goes on.
									db.execSQL("delete from tbl_order");
								} catch (Exception e) {
									e.printStackTrace();
								} finally {
									db.close();
								}
								
								// Login opens after the cart table is emptied, and this screen
								// finishes so back cannot return to it.
								Intent intent = new Intent(ActContactUs.this, ActClientLogin.class);
								startActivity(intent);
								finish();
							}
						})
						.setNegativeButton("No", null)
						.show();
				}
			});
		}
		
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("CONTACT US");
		
		btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
		// The cart button of the shared header has no use on this screen.
		btn_view_cart.setVisibility(View.GONE);
		
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		
		// ll_contact_us is registered too, but onClick has no branch for it, so a tap leaves this
		// screen as it is.
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		binding.ivCall.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A fresh dialog is built on each tap of the header call icon.
				final Dialog dialog = new Dialog(ActContactUs.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_call_dialog);
				TextView tv_ok = (TextView)dialog.findViewById(R.id.tv_ok);
				TableRow tr_call = (TableRow) dialog.findViewById(R.id.tr_call);
				TextView txtMobileNo = (TextView) dialog.findViewById(R.id.txtMobileNo);
				// The number may still be null if it has not been fetched; the dialog then shows
				// an empty field.
				txtMobileNo.setText(ClassGlobal.phone_call != null ? ClassGlobal.phone_call : "");
				dialog.show();
				
				tr_call.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// With no number, tapping the row does nothing and the dialog stays open.
						if (ClassGlobal.phone_call != null && !ClassGlobal.phone_call.equals("")) {
							call(ClassGlobal.phone_call);
						}
					}
				});
				
				tv_ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
		
		String[] names = getResources().getStringArray(R.array.contact_name);
		String[] addresses = getResources().getStringArray(R.array.contact_address);
		String[] phones = getResources().getStringArray(R.array.contact_phone);
		String[] emails = getResources().getStringArray(R.array.contact_email);
		String[] faxes = getResources().getStringArray(R.array.contact_fax);
		// The loop length follows contact_name, so each of the other four arrays needs at least as
		// many entries; three names with only two faxes would fail on the third row.
		for (int i = 0; i < names.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", names[i]);
			map.put("address", addresses[i]);
			map.put("phone", phones[i]);
			map.put("email", emails[i]);
			map.put("fax", faxes[i]);
			MyArrList_contacts.add(map);
		}
		// The adapter keeps this same list object, so a later change to it would need
		// notifyDataSetChanged to show.
		binding.lvConatactDetails.setAdapter(new ContactAdapter(MyArrList_contacts));
		
		// The helpline number is fetched at login or on the home screen. Until then the
		// emergency list stays empty.
		if (ClassGlobal.phone_call != null && !ClassGlobal.phone_call.equals("")) {
			// Blank address, email and fax make ContactAdapter hide those lines, leaving only the
			// name and number.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", "Helpline");
			map.put("address", "");
			map.put("phone", ClassGlobal.phone_call);
			map.put("email", "");
			map.put("fax", "");
			MyArrList_emergency.add(map);
		}
		// Set even when empty, so the emergency list simply shows no rows.
		binding.lvEmergency.setAdapter(new ContactAdapter(MyArrList_emergency));
	}
	
	/**
	 * Dials at once when CALL_PHONE is granted. Without it, from API 23 on, the permission is
	 * requested with code 1 and no call is placed; the user taps again after granting.
	 */
	private void call(String number) {
		// Below API 23 the permission is taken as granted at install, and the call starts
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& ActContactUs.this.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			Log.v("TAG","Permission is revoked");
			ActivityCompat.requestPermissions(ActContactUs.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
		} else {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + number));
			// ACTION_CALL starts the call without a confirmation step, unlike ACTION_DIAL.
			startActivity(intent);
		}
	}
	
	/**
	 * Rows of list_item_contact_details. Empty address and email lines are hidden, and the fax
	 * row shows only when there is a fax number. The call icon dials the row's phone.
	 */
	class ContactAdapter extends BaseAdapter {
		
		private final ArrayList<HashMap<String, Object>> list;
		
		ContactAdapter(ArrayList<HashMap<String, Object>> list) {
			this.list = list;
		}
		
		public int getCount() {
			return list.size();
		}
		
		public Object getItem(int position) {
			return list.get(position);
		}
		
		public long getItemId(int position) {
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) {
			ListItemContactDetailsBinding row;
			// Rows are recycled: the binding is stored in the view's tag on first inflation and
			// reused, so every text, visibility and listener below is set again for each position.
			if (convertView == null) {
				row = ListItemContactDetailsBinding.inflate(getLayoutInflater(), parent, false);
				convertView = row.getRoot();
				convertView.setTag(row);
			} else {
				row = (ListItemContactDetailsBinding) convertView.getTag();
			}
			HashMap<String, Object> map = list.get(position);
			// Every map needs all five keys with non-null values, since toString is called on
			// each; both lists fill them, with empty strings where a value is absent.
			final String phone = map.get("phone").toString();
			String address = map.get("address").toString();
			String email = map.get("email").toString();
			String fax = map.get("fax").toString();
			
			row.tvName.setText(map.get("name").toString());
			row.tvPhn.setText(phone);
			row.tvAddress.setText(address);
			row.tvAddress.setVisibility(address.equals("") ? View.GONE : View.VISIBLE);
			row.tvEmail.setText(email);
			row.tvEmail.setVisibility(email.equals("") ? View.GONE : View.VISIBLE);
			row.tvFax.setText(fax);
			// The whole trFax row is toggled, not just tvFax.
			row.trFax.setVisibility(fax.equals("") ? View.GONE : View.VISIBLE);
			row.ivCall.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Captures this row's phone; the listener is replaced on each bind, so a
					// recycled row never dials the number of its previous position.
					call(phone);
				}
			});
			return convertView;
		}
	}
	
	/**
	 * Same routing as About Us: an empty search_login sends the user to login, types "1" to "5"
	 * open their dashboard.
	 */
	@Override
	public void onClick(View v) {
		// Home passes false, so a type "6" login stays on this screen from the home tab.
		if(v.getId() == R.id.ll_home){
			openHome(false);
		}else if(v.getId() == R.id.ll_about_us){
			// Contact Us finishes as About Us opens, so the two screens replace each other instead
			// of stacking.
			Intent intent = new Intent(ActContactUs.this, ActAboutUs.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			dialogOnBackPress();
			// Returning true consumes back so the default finish does not run; openHome decides
			// whether this screen closes.
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode,event);
		}
	}
	
	/**
	 * Back routes like home, with type "6" also opening the asset dashboard.
	 */
	protected void dialogOnBackPress() {
		openHome(true);
	}
	
	private void openHome(boolean withAsset) {
		Class<?> target = null;
		// search_login is checked first, so a stored login_type_1 is ignored while it is empty.
		if(search_login.equals("")){
			target = ActClientLogin.class;
		}else if(login_type_1.equals("1")){
			target = ActCustomerDashboard.class;
		}else if(login_type_1.equals("2")){
			target = ActCompanyDashboard.class;
		}else if(login_type_1.equals("3")){
			target = ActAdminDashboard.class;
		}else if(login_type_1.equals("4")){
			target = ActSalesmanMainDashboard.class;
		}else if(login_type_1.equals("5")){
			target = ActDelieveryBoyDashboard.class;
		}else if(withAsset && login_type_1.equals("6")){
			target = AssetDashboardActivity.class;
		}
		// When no type matches, target stays null and nothing happens; back then neither leaves
		// nor finishes the screen.
		if(target != null){
			Intent intent = new Intent(ActContactUs.this, target);
			startActivity(intent);
			finish();
		}
	}
}
