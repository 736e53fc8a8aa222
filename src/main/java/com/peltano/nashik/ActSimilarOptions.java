/*
 * Shows the products that share a drug group with a chosen product, loaded from the server by the
 * drug group id passed in the launching Intent. onCreate reads the Intent extras, wires the footer
 * navigation and calls refresh_data only when the drug_group extra is non-empty. refresh_data
 * posts the id through Retrofit, and a successful, non-empty reply installs a Product_Adapter. The
 * adapter draws each row and shows the rate column only when the "search_login" preference is
 * non-empty. Footer clicks and the back key both finish this screen.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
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

public class ActSimilarOptions extends Activity implements View.OnClickListener
{
	private ListView list_similar_options;

	/**
	 * Used only to decide whether to load at all; equals is called on it directly, so the
	 * drug_group extra must be present.
	 */
	private String drug_group1;

	private LinearLayout ll_home, ll_about_us, ll_contact_us;

	private Product_Adapter oAdapter;

	/**
	 * Replaced wholesale by each server reply, not appended to.
	 */
	ArrayList<Products> MyArrListProduct;
	/**
	 * Sent to the server under the key "drugGroupId".
	 */
	String drug_group_id;
	private TextView txt_no_data,txt_header,txt_title,txt_title_1,txt_rate;
	/**
	 * Lenient parsing lets Gson accept slightly malformed JSON in server replies.
	 */
	Gson gson = new GsonBuilder().setLenient().create();
	private String search_login;
	/**
	 * Logs full request and response bodies to logcat under the tag "Retro".
	 */
	HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
	{
		@Override
		public void log(String message)
		{
			Log.w("Retro", message);
		}
	}).setLevel(HttpLoggingInterceptor.Level.BODY);

	/**
	 * The five-minute connect and read timeouts bound how long the loading dialog can stay up
	 * before onFailure runs.
	 */
	OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(5, TimeUnit.MINUTES)
			.readTimeout(5, TimeUnit.MINUTES)
			.addInterceptor(interceptor)
			.build();

	Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(ClassGlobal.base_url)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build();

	/**
	 * The API proxy is built per activity instance from the client and Gson defined above.
	 */
	RetrofitAPI apiService = retrofit.create(RetrofitAPI.class);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_similar_options);

		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact_us=(LinearLayout) findViewById(R.id.ll_contact_us);
		ll_home.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_contact_us.setOnClickListener(this);
		txt_no_data = (TextView) findViewById(R.id.txt_no_data);
		MyArrListProduct = new ArrayList<Products>();
		Intent i = getIntent();
		drug_group_id = i.getStringExtra("drug_group_id");

		txt_header = (TextView) findViewById(R.id.txt_header);
		txt_header.setText("Similar Brands");
		drug_group1 = i.getStringExtra("drug_group");

		list_similar_options = (ListView) findViewById(R.id.list_similar_options);

		// An empty group leaves the list hidden and shows the no-data text, with no network call.
		if(!drug_group1.equals(""))
		{
			// This runs before search_login, txt_title and txt_title_1 are assigned below, which
			// the adapter reads. Enqueued callbacks run later on the main thread, after onCreate
			// returns.
			refresh_data();
			txt_no_data.setVisibility(View.GONE);
			list_similar_options.setVisibility(View.VISIBLE);
		}
		else
		{
			txt_no_data.setVisibility(View.VISIBLE);
			list_similar_options.setVisibility(View.GONE);
		}
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title_1 = (TextView) findViewById(R.id.txt_title_1);
		// A non-empty "search_login" value turns on the rate header here and the rate cell in
		// every row.
		SharedPreferences pref = getSharedPreferences("preferences", MODE_PRIVATE);
		search_login = pref.getString("search_login", "");
		txt_rate = (TextView) findViewById(R.id.txt_rate);
		if(search_login.equals(""))
		{
			txt_rate.setVisibility(View.GONE);
		}
		else
		{
			txt_rate.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Starts an asynchronous request for products in drug_group_id's group and fills the list when
	 * the reply arrives.
	 */
	void refresh_data()
	{
		try
		{
			final ProgressDialog progressDialog = new ProgressDialog(ActSimilarOptions.this);

			//Set progress dialog title
			progressDialog.setTitle(R.string.app_name);

			//set progress dialog message
			progressDialog.setMessage("Loading please wait..");

			// The dialog cannot be cancelled by the user, so each callback path must dismiss it.
			progressDialog.setCancelable(false);

			//show progress dialog
			progressDialog.show();

			HashMap<String,String> mHashMap=new HashMap<>();

			mHashMap.put("drugGroupId",drug_group_id);

			Call<BaseRetroResponse<ArrayList<Products>>> call =apiService.getSimilarProducts(mHashMap);

			call.enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>()
			{
				@Override
				public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response)
				{
					try
					{
						// Dismissing a dialog after the activity is destroyed can throw, so the
						// call is skipped in that case.
						if (!isDestroyed()) progressDialog.dismiss();

						// clear() empties the old list, which any earlier adapter still holds,
						// before the field points at the new result. A null body throws here and
						// is reported by the catch below.
						MyArrListProduct.clear();
						MyArrListProduct = response.body().getResult();

						boolean status=response.body().isResponse();


						// Both a non-empty result and a true response flag are needed; otherwise
						// the earlier list, if any, stays bound.
						if(MyArrListProduct.size() > 0 && status)
						{
							oAdapter = new Product_Adapter(ActSimilarOptions.this,R.layout.list_item_similar_options, MyArrListProduct);
							list_similar_options.setAdapter(oAdapter);
							oAdapter.notifyDataSetChanged();

						}
						else
						{
							Toast.makeText(ActSimilarOptions.this,"No records found.!",Toast.LENGTH_SHORT).show();
						}
					}catch(Exception e)
					{
						if (!isDestroyed()) progressDialog.dismiss();
						Toast.makeText(ActSimilarOptions.this,e.toString(),Toast.LENGTH_SHORT).show();
					}

				}

				@Override
				public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t)
				{
					if (!isDestroyed()) progressDialog.dismiss();
					// Any transport or parsing failure lands here, with the same message for all
					// causes.
					Toast.makeText(ActSimilarOptions.this,"Internal Server Error.!Please Try Later.!",Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		// redirection_medicine_search picks the dashboard to return to, 0 through 4. Any other
		// value does nothing, and the screen stays open.
		if(v.getId()==R.id.ll_home)
		{
			if(ClassGlobal.redirection_medicine_search==0)
			{
				Intent i3 = new Intent(ActSimilarOptions.this,ActClientLogin.class);
				startActivity(i3);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==1)
			{
				Intent i3 = new Intent(ActSimilarOptions.this,ActCustomerDashboard.class);
				startActivity(i3);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==2)
			{
				Intent i3 = new Intent(ActSimilarOptions.this,ActCompanyDashboard.class);
				startActivity(i3);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==3)
			{
				Intent i3 = new Intent(ActSimilarOptions.this,ActAdminDashboard.class);
				startActivity(i3);
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==4)
			{
				Intent i3 = new Intent(ActSimilarOptions.this,ActSalesmanMainDashboard.class);
				startActivity(i3);
				finish();
			}
		}
		else if(v.getId()==R.id.ll_about_us)
		{
			Intent i2 = new Intent(ActSimilarOptions.this,ActAboutUs.class);
			startActivity(i2);
			finish();
		}
		else if(v.getId()==R.id.ll_contact_us)
		{
			Intent i3 = new Intent(ActSimilarOptions.this,ActContactUs.class);
			startActivity(i3);
			finish();
		}
	}

	/**
	 * Binds product rows to list_item_similar_options and reads the activity's search_login,
	 * txt_title and txt_title_1 fields.
	 */
	public class Product_Adapter extends ArrayAdapter<Products>
	{
		Activity activity;
		int layoutResourceId;
		Products product;
		/**
		 * The same list given to super, so super.getCount() matches the positions looked up with
		 * data.get.
		 */
		ArrayList<Products> data = new ArrayList<Products>();

		public Product_Adapter(Activity act, int layoutResourceId,
							   ArrayList<Products> data) {
			super(act, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.activity = act;
			this.data = data;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {

			return super.getCount();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its UserHolder in its tag, so findViewById runs only when a row
			// is first inflated.
			UserHolder holder = null;

			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(activity);
				convertView = inflater.inflate(layoutResourceId, parent, false);
				holder = new UserHolder();

				holder.txt_product_name = (TextView) convertView
						.findViewById(R.id.txt_product_name);
				holder.txt_packing = (TextView) convertView
						.findViewById(R.id.txt_packing);
				holder.txt_mrp = (TextView) convertView
						.findViewById(R.id.txt_mrp);
				holder.txt_mfg_by = (TextView) convertView
						.findViewById(R.id.txt_mfg_by);
				holder.txt_drug_group = (TextView) convertView
						.findViewById(R.id.txt_drug_group);

				holder.tr_similar_option = (TableRow) convertView
						.findViewById(R.id.tr_similar_option);

				holder.txt_vat = (TextView) convertView.findViewById(R.id.txt_vat);

				holder.txt_rate = (TextView) convertView.findViewById(R.id.txt_rate);

				holder.txt_sr_no = (TextView) convertView
						.findViewById(R.id.txt_sr_no);

				holder.txt_mrp_divider = (TextView) convertView
						.findViewById(R.id.txt_mrp_divider);

				holder.txt_rate_divider = (TextView) convertView
						.findViewById(R.id.txt_rate_divider);

				holder.txt_vat_divider = (TextView) convertView
						.findViewById(R.id.txt_vat_divider);

				holder.txt_drug_group_divider = (TextView) convertView
						.findViewById(R.id.txt_drug_group_divider);

				// TextView must be selected before a marquee ellipsize can scroll a long name.
				holder.txt_product_name.setSelected(true);

				convertView.setTag(holder);
			} else
				holder = (UserHolder) convertView.getTag();

			product = data.get(position);

			String str_product_name = product.getFld_prod_name();
			String fld_unit_mesure = product.getFld_unit_mesure();
			String str_mrp = product.getFld_mrp();
			String fld_comp_name = product.getFld_comp_name();
			String fld_dgroup_name = product.getFld_dgroup_name();
			String GST = product.getGST();
			String str_rate = product.getFld_rate();

			// Serial numbers are 1-based: position 0 shows "1", position 4 shows "5".
			holder.txt_sr_no.setText(String.valueOf(position + 1));
			holder.txt_product_name.setText(str_product_name);
			holder.txt_packing.setText(fld_unit_mesure);
			holder.txt_mrp.setText("" + str_mrp);
			holder.txt_mfg_by.setText(fld_comp_name);
			holder.txt_drug_group.setText(fld_dgroup_name);
			holder.txt_vat.setText(GST);
			holder.txt_rate.setText(str_rate);
			// Rows alternate colours: positions 0, 2, 4 (serials 1, 3, 5) get row2 and odd
			// positions get row1.
			if (position % 2 == 0)
			{
				holder.tr_similar_option.setBackgroundResource(R.color.row2);
			}
			else
			{
				holder.tr_similar_option.setBackgroundResource(R.color.row1);
			}

			// Recycled rows may carry the other visibility state, so both branches set it
			// explicitly.
			if (search_login.equals(""))
			{
				holder.txt_rate_divider.setVisibility(View.GONE);
				holder.txt_rate.setVisibility(View.GONE);
			}
			else
			{
				holder.txt_rate_divider.setVisibility(View.VISIBLE);
				holder.txt_rate.setVisibility(View.VISIBLE);
			}

			// The header is rewritten with each row's group name, so it shows whichever row was
			// drawn last.
			txt_title.setText("Drug Group Name");
			txt_title_1.setText(fld_dgroup_name);
			return convertView;
		}

		/**
		 * Caches the row's child views so that getView skips repeated lookups.
		 */
		class UserHolder {
			TextView txt_mrp, txt_sr_no, txt_product_name, txt_packing,txt_mfg_by, txt_drug_group, txt_rate, txt_vat;
			TextView txt_mrp_divider, txt_rate_divider,txt_vat_divider,txt_drug_group_divider;
			TableRow tr_similar_option;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and routed through dialogOnBackPress instead of the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogOnBackPress();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Just closes the screen; subclasses may override it to ask first.
	 */
	protected void dialogOnBackPress() {
		finish();
	}
}
