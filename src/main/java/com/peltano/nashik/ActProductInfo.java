/*
 * Shows one product's details, read from the local tbl_product table by the "product_id" extra,
 * and hides parts of the layout according to the stored login type and whether "search_login" is
 * set. onCreate does the whole lookup. Values from the last matched row stay in fields that
 * onClick later passes as extras to the similar-options, stock, enquiry and image screens. Tapping
 * the scheme text while online posts the item detail id to the server through a Volley queue
 * created on first use, then writes the first result's "scheme_given" into that text. onDestroy
 * stops the queue and closes the database helper.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.Product;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActProductInfo extends Activity implements
		android.view.View.OnClickListener {

	private TextView txt_product_name, txt_mfg_by, txt_packing, txt_mrp,
			txt_drug_group, txt_box_pack, txt_case_pack, txt_rate,txt_npr;
	TextView view_nprtext,tv_npr,view_shelf_no,tv_shelfno;
	private TextView txt_header;
	private Button btn_back;
	/**
	 * tblcnt is the matched row count, 0 when no cursor exists; drug_group_id keeps its default 0
	 * if no row matched.
	 */
	private int tblcnt, drug_group_id;
	private Button btn_similar_option, btn_stock_availability,btn_enquiry;
	private String product_name_db, mfg_by, packing, mrp, drug_group, rate,
			box_pack, case_pack;
	private String search_login;
	private LinearLayout ll_rate,ll_rate_scheme;
	/**
	 * Taken from column 19 of the product row and left null when nothing matched; it becomes the
	 * server's prod_id and an extra for other screens.
	 */
	private String fld_ItemDetailId;
	String fld_shelfLocation,fld_npr;
	private ClassDatabaseHandler databaseHandler;
	private SQLiteDatabase writableDatabase;
	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	private Button btn_view_image;
	TextView view_npr,view_location;
	private TextView txt_location;
	String product_id;
	private String prod_code;
	String loginType;
	/**
	 * Receives one Product per matched row during onCreate.
	 */
	ArrayList<Product> order_data = new ArrayList<Product>();
	ClassConnectionDetector connectionDetector = new ClassConnectionDetector(this);

	private TextView txt_scheme;
	private TextView txt_vat_percentage;
	private String vat;
	/**
	 * Stays null until the first scheme tap, which is why onDestroy checks it before stopping.
	 */
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_product_info_offline);

		// "" when unset; onClick maps "1" to "4" onto the customer, company, admin and salesman
		// dashboards.
		loginType = getSharedPreferences("preferences", MODE_PRIVATE).getString("login_type_1", "");
		txt_vat_percentage= (TextView) findViewById(R.id.txt_vat_percentage);
		btn_view_image = (Button) findViewById(R.id.btn_view_image);
		btn_view_image.setOnClickListener(this);
		search_login = getSharedPreferences("preferences", MODE_PRIVATE)
				.getString("search_login", "");
		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Product Details");
		Intent intent = getIntent();
		product_id = intent.getStringExtra("product_id");
		prod_code = intent.getStringExtra("prod_code");
		ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		txt_product_name = (TextView) findViewById(R.id.txt_product_name);
		txt_mfg_by = (TextView) findViewById(R.id.txt_mfg_by);
		txt_packing = (TextView) findViewById(R.id.txt_packing);
		txt_mrp = (TextView) findViewById(R.id.txt_mrp);
		txt_drug_group = (TextView) findViewById(R.id.txt_drug_group);
		txt_rate = (TextView) findViewById(R.id.txt_rate);
		txt_box_pack = (TextView) findViewById(R.id.txt_box_pack);
		txt_case_pack = (TextView) findViewById(R.id.txt_case_pack);
		txt_scheme = (TextView) findViewById(R.id.txt_scheme);
		txt_npr=(TextView) findViewById(R.id.txt_npr);
		txt_location=(TextView) findViewById(R.id.txt_location);
		view_nprtext=(TextView) findViewById(R.id.view_nprtext);
		view_location=(TextView) findViewById(R.id.view_location);
		view_shelf_no=(TextView) findViewById(R.id.view_shelf_no);
		view_npr=(TextView) findViewById(R.id.view_npr);
		tv_npr=(TextView) findViewById(R.id.tv_npr);
		tv_shelfno=(TextView) findViewById(R.id.tv_shelfno);
		txt_scheme.setOnClickListener(this);
		ll_rate = (LinearLayout) findViewById(R.id.ll_rate);
		ll_rate_scheme = (LinearLayout) findViewById(R.id.ll_rate_scheme);

		btn_stock_availability = (Button) findViewById(R.id.btn_stock_availability);
		btn_stock_availability.setOnClickListener(this);
		// Only the customer, admin and salesman types get the stock button; type "2" or an unset
		// type hides it.
		if (loginType.equals("4") || loginType.equals("3") || loginType.equals("1")) {
			btn_stock_availability.setVisibility(View.VISIBLE);
		} else {
			btn_stock_availability.setVisibility(View.GONE);
		}
     // The rate and scheme block is hidden only for type "2".
     if(loginType.equals("2")){
    	 ll_rate_scheme.setVisibility(View.GONE);
     }else{
    	 ll_rate_scheme.setVisibility(View.VISIBLE); 
     }
		// NPR and shelf-location labels and values are shown only for type "3".
		if (loginType.equals("3")) {
			view_nprtext.setVisibility(View.VISIBLE);
			view_location.setVisibility(View.VISIBLE);
			view_shelf_no.setVisibility(View.VISIBLE);
			view_npr.setVisibility(View.VISIBLE);
			tv_npr.setVisibility(View.VISIBLE);
			tv_shelfno.setVisibility(View.VISIBLE);
			txt_location.setVisibility(View.VISIBLE);
			txt_npr.setVisibility(View.VISIBLE);
		} else {
			view_nprtext.setVisibility(View.GONE);
			view_location.setVisibility(View.GONE);
			view_shelf_no.setVisibility(View.GONE);
			view_npr.setVisibility(View.GONE);
			tv_npr.setVisibility(View.GONE);
			tv_shelfno.setVisibility(View.GONE);
			txt_location.setVisibility(View.GONE);
			txt_npr.setVisibility(View.GONE);
		}

		// An empty search_login hides the rate row; the same empty value makes the home button
		// open the login screen.
		if (search_login.equals("")) {
			ll_rate.setVisibility(View.GONE);
		} else {
			ll_rate.setVisibility(View.VISIBLE);
		}

		databaseHandler = new ClassDatabaseHandler(ActProductInfo.this);
		writableDatabase = databaseHandler.getWritableDatabase();
		// A missing product id can never match a row
		Cursor cc = product_id == null ? null
				: writableDatabase.rawQuery("SELECT * FROM tbl_product where product_id = ?", new String[] { product_id });

		// A null cursor counts as zero rows, so the loop below is skipped and every product field
		// stays null.
		if (cc == null) {
			tblcnt = 0;
		} else {
			tblcnt = cc.getCount();
		}

		// Each row overwrites the fields and the views, so with several matches the screen shows
		// the last row. Columns are read by position from SELECT *, so the indices depend on the
		// table's column order.
		if (tblcnt > 0) {
			if (cc.moveToFirst()) {
				do {
					product_name_db = cc.getString(3);
					mfg_by = cc.getString(6);
					packing = cc.getString(5);
					mrp = cc.getString(9);
					drug_group = cc.getString(7);
					rate = cc.getString(11);
					box_pack = cc.getString(13);
					case_pack = cc.getString(14);
					drug_group_id = cc.getInt(4);
					fld_ItemDetailId = cc.getString(19);
					vat=cc.getString(18);
					fld_shelfLocation=cc.getString(17);
					fld_npr=cc.getString(10);
					
					Product p = new Product();
					
					p.setProd_name(product_name_db);
					p.setComp_name(mfg_by);
					p.setUnit_mesure(packing);
					p.setMrp(mrp);
					p.setDgroup_name(drug_group);
					p.setRate(rate);
					p.setFld_ItemDetailId(fld_ItemDetailId);
					p.setFld_gst(vat);
					p.setFld_npr(fld_npr);
					p.setFld_shelfLocation(fld_shelfLocation);
					order_data.add(p);
					

					txt_product_name.setText(product_name_db);
					txt_mfg_by.setText(mfg_by);
					txt_packing.setText(packing);
					txt_mrp.setText(mrp);
					txt_drug_group.setText(drug_group);
					txt_rate.setText(rate);
					txt_box_pack.setText(box_pack);
					txt_case_pack.setText(case_pack);
					txt_vat_percentage.setText(vat);
					txt_location.setText(fld_shelfLocation);
					txt_npr.setText(fld_npr);
					
				} while (cc.moveToNext());
			}

		}

		// The row values have already been copied into fields, so the cursor can be closed here.
		if (cc != null) {
			cc.close();
		}

		btn_similar_option = (Button) findViewById(R.id.btn_similar_option);
		btn_similar_option.setOnClickListener(this);
		btn_enquiry = (Button) findViewById(R.id.btn_enquiry);
		btn_enquiry.setOnClickListener(this);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The back key always returns to the search screen, whatever the login type.
	 */
	protected void dialogOnBackPress() {
		startActivity(new Intent(ActProductInfo.this,
				ActSearchMedicineNew.class));
		finish();

	}

	@Override
	public void onClick(View v) {
		// When search_login is set but loginType is none of "1" to "4", a home tap does nothing.
		if (v.getId() == R.id.ll_home) {
			if (search_login.equals("")) {
				startActivity(new Intent(ActProductInfo.this,
						ActClientLogin.class));
				finish();
			} else {
				if (loginType.equals("1")) {
					startActivity(new Intent(ActProductInfo.this,
							ActCustomerDashboard.class));
					finish();
				} else if (loginType.equals("2")) {
					startActivity(new Intent(ActProductInfo.this,
							ActCompanyDashboard.class));
					finish();
				} else if (loginType.equals("3")) {
					startActivity(new Intent(ActProductInfo.this,
							ActAdminDashboard.class));
					finish();
				} else if (loginType.equals("4")) {
					startActivity(new Intent(ActProductInfo.this,
							ActSalesmanMainDashboard.class));
					finish();
				}
			}
		} else if (v.getId() == R.id.ll_about_us) {
			startActivity(new Intent(ActProductInfo.this, ActAboutUs.class));
			finish();

		} else if (v.getId() == R.id.ll_contact_us) {
			startActivity(new Intent(ActProductInfo.this, ActContactUs.class));
			finish();

		} else if (v.getId() == R.id.btn_back) {
			startActivity(new Intent(ActProductInfo.this,
					ActSearchMedicineNew.class));
			finish();
		} else if (v.getId() == R.id.btn_view_image) {
			// This screen is not finished, so leaving the image view returns here.
			Intent intent = new Intent(ActProductInfo.this, ActZoomImage.class);
			intent.putExtra("fld_prod_id", fld_ItemDetailId);
			startActivity(intent);
		} else if (v.getId() == R.id.btn_similar_option) {
			Intent intent = new Intent(ActProductInfo.this,
					ActSimilarOptions.class);
			// Concatenating with "" turns a null value into the text "null"; for example, a
			// missing prod_code extra is passed on as "null".
			intent.putExtra("drug_group_id", "" + drug_group_id);
			intent.putExtra("product_id", "" + product_id);
			intent.putExtra("prod_code", ""+ prod_code);
			intent.putExtra("drug_group", ""+ drug_group);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.btn_stock_availability) {
			Intent intent = new Intent(ActProductInfo.this,
					ActStockAvailability.class);
			intent.putExtra("product_id", "" + product_id);
			intent.putExtra("fld_ItemDetailId", "" + fld_ItemDetailId);
			intent.putExtra("prod_code", ""+prod_code);
			startActivity(intent);
			finish();
		} else if(v.getId()==R.id.btn_enquiry){
			Intent intent=new Intent(ActProductInfo.this,ActQuoteRequest.class);
			// The name comes from the displayed text, trimmed, so it is empty when no row matched.
			intent.putExtra("product_name", txt_product_name.getText().toString().trim());
			intent.putExtra("product_id", ""+product_id);
			intent.putExtra("fld_ItemDetailId", ""+fld_ItemDetailId);
			intent.putExtra("prod_code", ""+prod_code);
			startActivity(intent);
			finish();
		}
		else if (v.getId() == R.id.txt_scheme) {
			// The request is sent only when a connection is reported; otherwise a toast is shown
			// and the scheme text stays as it is.
			if(connectionDetector.isConnectingToInternet())
            {
          	  sendRequest();
            }
            else
            {
          	  Toast.makeText(getApplicationContext(),"No Internet Connection..!!" , Toast.LENGTH_SHORT).show();
            }
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue halts its dispatch of pending requests. The helper is closed before
		// super.onDestroy, and both are null-checked because either may never have been created.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		if (databaseHandler != null) {
			databaseHandler.close();
		}
		super.onDestroy();
	}

	private void sendRequest(){
		String url = ClassGlobal.base_url + "/get_scheme_productwise";
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, 
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				showJSON(response);
			}
		},	
		new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		})	
		{	
			@Override
		    protected Map<String, String> getParams() throws AuthFailureError {
		        Map<String,String> params = new HashMap<String, String>();
		        // Volley sends this map as form-encoded POST parameters; prod_id is the item
		        // detail id from the matched row.
		        params.put("prod_id", fld_ItemDetailId);
		        return params;
		    }
		};	
		// The queue is created on the first tap and reused for later taps.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);	
		
	}
	
	private void showJSON(String response){
		
		ParseJSON pj = new ParseJSON(response);
		pj.parseJSON();
	}

	/**
	 * Expects a body such as {"result":[{"scheme_given":...}]} and reads only the first element of
	 * "result".
	 */
	class ParseJSON {
		
		public static final String JSON_ARRAY = "result";
		public static final String KEY_ID = "scheme_given";
		
		private JSONArray schemes = null;
		private String json;
		public String ids = "";

		public ParseJSON(String json) {
			this.json = json;
		}

		void parseJSON() {
			try {
				JSONObject jsonObject = new JSONObject(json);
				schemes = jsonObject.getJSONArray(JSON_ARRAY);
				// An empty "result" array makes getJSONObject(0) throw, which is caught below. A
				// JSON null read through getString becomes the text "null", so
				// {"scheme_given":null} shows "No Scheme".
				ids = (schemes.getJSONObject(0).getString(KEY_ID));
				if(!(ids).equals("null"))
					txt_scheme.setText(ids);
				else 
					txt_scheme.setText("No Scheme");
				
			} catch (JSONException e) {
				// A malformed body is only logged, and txt_scheme keeps its current text.
				e.printStackTrace();
			}
		}
	}

}
