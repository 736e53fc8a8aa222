/*
 * Shows a list of products fetched from the server for either one company or one drug group,
 * chosen by the "search_by" intent extra. onCreate reads preferences and intent extras, sets which
 * header columns are visible, then starts one asynchronous Retrofit request. That request's
 * callback replaces MyArrListProduct and installs a fresh adapter. Both inner adapters read that
 * shared list and the activity's search_login flag, fill recycled row views, and set the screen
 * header labels as rows are bound. The footer links and the back key close this screen; the home
 * link first opens a dashboard chosen by a global redirection value or the saved login type.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Acts as its own click listener for the three footer links registered in onCreate; row image taps
 * use separate anonymous listeners instead.
 */
public class ActListCompanywiseProductNew extends Activity implements View.OnClickListener{

	LinearLayout ll_contact_us,ll_about_us,ll_home;
	ListView list_companywise_product;
	/**
	 * These "" defaults are overwritten in onCreate by the intent extras, and getStringExtra
	 * yields null for any extra the caller did not put.
	 */
	String productId="";
	String productcode="";
	String productname="";
	String productstatus="";
	String boxPack="";
	String casePack="";
	String companyId="";
	String companyName="";
	String dgroupId="";
	String dgroupName="";
	String ItemDetailId="";
	String rate="";
	String vat="";
	String npr="";
	String gst="";
	String shelfLocation="";
	String unitMesure="";
	String mrp="";
	/**
	 * "1" selects the company request and "2" the drug group request; any other value starts no
	 * request and leaves the list empty.
	 */
	String search_by="";
	String productImages="";
	String nptr="";
	
	int tblcnt;
	LazyImageLoader_Search_Company dataAdapter_company;
	LazyImageLoader_Search_drug_group dataAdapter_drug_group;

	/**
	 * Data source shared by both adapters; each successful response points this field at the list
	 * returned by the server rather than filling the existing one.
	 */
	ArrayList<Products> MyArrListProduct;
	TextView txt_header;
	TextView txt_company_name, txt_title;
	TextView tv_mrp, tv_rate, tv_b_pack, tv_c_pack, drug_group, mfg_by;
	String login_type, search_login;
	TextView tvMFGHeaderDivider;
	TextView tvPackingHeaderDivider;
	TextView tvMrpHeaderDivider;
	TextView tvRateHeaderDivider;
	TextView tvDrugGroupHeaderDivider;
	TextView tvBoxPackHeaderDivider;
	TextView tvCasePackHeaderDivider;
	TextView tvImageHeaderDivider;

	/**
	 * Lenient parsing lets Gson accept JSON that strict parsing would reject, instead of failing
	 * the call.
	 */
	Gson gson
			= new GsonBuilder()
			.setLenient()
			.create();
	/**
	 * Logs full request and response bodies at warning level under the tag "Retro".
	 */
	HttpLoggingInterceptor interceptor= new HttpLoggingInterceptor (new HttpLoggingInterceptor.Logger() {
		@Override
		public void log(String message) {
			Log.w("Retro", message);
		}
	}).setLevel(HttpLoggingInterceptor.Level.BODY);

	/**
	 * With five-minute connect and read timeouts, a stalled request keeps the non-cancelable
	 * progress dialog on screen that long before onFailure runs.
	 */
	OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(5, TimeUnit.MINUTES)
			.readTimeout(5,TimeUnit.MINUTES)
			.addInterceptor(interceptor)
			.build();
	/**
	 * Built when the activity instance is constructed, so ClassGlobal.base_url must already hold
	 * its value at that point.
	 */
	Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(ClassGlobal.base_url)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build();
	/**
	 * Each activity instance gets its own client, Retrofit instance and service proxy through
	 * these field initializers.
	 */
	RetrofitAPI apiService=retrofit.create(RetrofitAPI.class);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_companywise_product_list);
		
		// An empty search_login hides the MRP, rate, box pack and case pack columns, both in the
		// header here and in every row bound by the adapters.
		SharedPreferences prefs=getSharedPreferences("preferences",MODE_PRIVATE);
		login_type=prefs.getString("login_type_1","");
		search_login=prefs.getString("search_login","");
		Intent in=getIntent();
		productId=in.getStringExtra("productId");
		productcode=in.getStringExtra("productcode");
		productname=in.getStringExtra("productname");
		productstatus=in.getStringExtra("productstatus");
		boxPack=in.getStringExtra("boxPack");
		casePack=in.getStringExtra("casePack");
		companyId=in.getStringExtra("companyId");
		companyName=in.getStringExtra("companyName");
		dgroupId=in.getStringExtra("dgroupId");
		dgroupName=in.getStringExtra("dgroupName");
		ItemDetailId=in.getStringExtra("ItemDetailId");
		rate=in.getStringExtra("rate");
		vat=in.getStringExtra("vat");
		mrp=in.getStringExtra("mrp");
		npr=in.getStringExtra("npr");
		nptr=in.getStringExtra("nptr");
		gst=in.getStringExtra("gst");
		shelfLocation=in.getStringExtra("shelfLocation");
		unitMesure=in.getStringExtra("unitMesure");
		// search_by must be supplied by the caller, since it is compared with equals below.
		search_by=in.getStringExtra("search_by");
		
		tv_mrp=(TextView)findViewById(R.id.tv_mrp);
		tv_rate=(TextView)findViewById(R.id.tv_rate);
	    tv_b_pack=(TextView)findViewById(R.id.tv_b_pack);
		tv_c_pack=(TextView)findViewById(R.id.tv_c_pack);
	    drug_group=(TextView)findViewById(R.id.drug_group);
		mfg_by=(TextView)findViewById(R.id.mfg_by);
		tvMFGHeaderDivider = (TextView)findViewById(R.id.tvMFGHeaderDivider);
		tvPackingHeaderDivider = (TextView)findViewById(R.id.tvPackingHeaderDivider);
		tvMrpHeaderDivider = (TextView)findViewById(R.id.tvMrpHeaderDivider);
		tvRateHeaderDivider = (TextView)findViewById(R.id.tvRateHeaderDivider);
		tvDrugGroupHeaderDivider = (TextView)findViewById(R.id.tvDrugGroupHeaderDivider);
		tvBoxPackHeaderDivider = (TextView)findViewById(R.id.tvBoxPackHeaderDivider);
		tvCasePackHeaderDivider = (TextView)findViewById(R.id.tvCasePackHeaderDivider);
		tvImageHeaderDivider = (TextView)findViewById(R.id.tvImageHeaderDivider);
		
		MyArrListProduct = new ArrayList<Products>();
		
		ll_contact_us =(LinearLayout)findViewById(R.id.ll_contact_us);
		ll_about_us =(LinearLayout)findViewById(R.id.ll_about_us);
		ll_home =(LinearLayout)findViewById(R.id.ll_home);
		list_companywise_product=(ListView)findViewById(R.id.list_companywise_product);
		txt_header=(TextView)findViewById(R.id.txt_header);
		
		// These header toggles mirror the per-row toggles in both adapters' getView, so header
		// columns and row columns line up.
		if(search_login.equals(""))
		{
			tv_mrp.setVisibility(View.GONE);
			tv_rate.setVisibility(View.GONE);
			tv_b_pack.setVisibility(View.GONE);
			tv_c_pack.setVisibility(View.GONE);
			tvMrpHeaderDivider.setVisibility(View.GONE);
			tvRateHeaderDivider.setVisibility(View.GONE);
			tvBoxPackHeaderDivider.setVisibility(View.GONE);
			tvCasePackHeaderDivider.setVisibility(View.GONE);
		}
		else
		{
			tv_mrp.setVisibility(View.VISIBLE);
			tv_rate.setVisibility(View.VISIBLE);
			tv_b_pack.setVisibility(View.VISIBLE);
			tv_c_pack.setVisibility(View.VISIBLE);
			tvMrpHeaderDivider.setVisibility(View.VISIBLE);
			tvRateHeaderDivider.setVisibility(View.VISIBLE);
			tvBoxPackHeaderDivider.setVisibility(View.VISIBLE);
			tvCasePackHeaderDivider.setVisibility(View.VISIBLE);
		}

		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		
		// Company mode hides the manufacturer column and its divider, matching the company
		// adapter, which hides txt_comp_name in each row; drug group mode hides the drug group
		// column instead.
		if(search_by.equals("1"))// company
		{
			drug_group.setVisibility(View.VISIBLE);
			mfg_by.setVisibility(View.GONE);
			tvMFGHeaderDivider.setVisibility(View.GONE);
			// The request is asynchronous, so the header text set on the next line is already in
			// place before any result arrives.
			getCompanywiseProducts();
			txt_header.setText("Company");
		}
		else if(search_by.equals("2"))// drugGroup
		{
			tvDrugGroupHeaderDivider.setVisibility(View.GONE);
			drug_group.setVisibility(View.GONE);
			mfg_by.setVisibility(View.VISIBLE);
			getSimilarProducts();
			txt_header.setText("Drug Group");
		}

		// These two header views are looked up after the request starts. That is enough because
		// Retrofit delivers callbacks on the main thread only after onCreate returns, and the
		// adapters that write to these views run later still.
		txt_company_name=(TextView)findViewById(R.id.txt_company_name);
		txt_title=(TextView)findViewById(R.id.txt_title);
	}

	/**
	 * Posts compId to the company endpoint behind a non-cancelable progress dialog. If the status
	 * is true and at least one product is returned, it installs a new company adapter; otherwise
	 * it shows a toast.
	 */
	private void getCompanywiseProducts() {
		try {
			final ProgressDialog progressDialog=new ProgressDialog(this);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage("Loading please wait..");
			progressDialog.setCancelable(false);
			progressDialog.show();

			HashMap<String,String> map=new HashMap<>();
			map.put("compId",companyId);

			Call<BaseRetroResponse<ArrayList<Products>>> call=apiService.getCompanywiseProducts(map);
			call.enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
				@Override
				public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {
					try {
						// The isDestroyed check skips dismissing when the activity has already
						// gone, since the dialog's window would then be detached.
						if (!isDestroyed()) progressDialog.dismiss();

						// The previous list is emptied before the field is pointed at the response
						// list. A null body or null result throws here or at size(), and the catch
						// below shows the exception text.
						MyArrListProduct.clear();
						MyArrListProduct=response.body().getResult();
						boolean status=response.body().isResponse();

						// Both conditions are required: a false status shows "No records found"
						// even when products came back.
						if(MyArrListProduct.size()>0 && status) {

							// A new adapter is created for each response; it reads
							// MyArrListProduct directly, so no list is passed in.
							dataAdapter_company = new
									LazyImageLoader_Search_Company(
									ActListCompanywiseProductNew.this);
							list_companywise_product.setAdapter(dataAdapter_company);
							dataAdapter_company.notifyDataSetChanged();
						}
						else{
							if (!isDestroyed()) progressDialog.dismiss();
							Toast.makeText(ActListCompanywiseProductNew.this, "No records found.!", Toast.LENGTH_SHORT).show();
						}
					}
					catch (Exception e)
					{
						if (!isDestroyed()) progressDialog.dismiss();
						Toast.makeText(ActListCompanywiseProductNew.this, e.toString(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
					// Covers network errors, timeouts and conversion failures; every such failure
					// shows the same server-error toast.
					if (!isDestroyed()) progressDialog.dismiss();
					Toast.makeText(ActListCompanywiseProductNew.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e)
		{
			// Catches only failures while building the dialog or enqueuing the call, not errors
			// raised later inside the callbacks.
			e.printStackTrace();
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same flow as getCompanywiseProducts, but sends drugGroupId to the similar-products endpoint
	 * and installs the drug group adapter. Its outer catch only prints the stack trace.
	 */
	private void getSimilarProducts() {
		try {
			final ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage("Loading please wait..");
			progressDialog.setCancelable(false);
			progressDialog.show();

			HashMap<String, String> map = new HashMap<>();
			map.put("drugGroupId", dgroupId);

			Call<BaseRetroResponse<ArrayList<Products>>> call = apiService.getSimilarProducts(map);
			call.enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
				@Override
				public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {

					try {
						if (!isDestroyed()) progressDialog.dismiss();

						MyArrListProduct.clear();
						MyArrListProduct = response.body().getResult();
						boolean status = response.body().isResponse();

						// Same rule as the company request: a non-empty list and a true status.
						// The dialog was already dismissed above, so the else branch only shows
						// the toast.
						if (MyArrListProduct.size() > 0 && status) {
							dataAdapter_drug_group = new
									LazyImageLoader_Search_drug_group(
									ActListCompanywiseProductNew.this);
							list_companywise_product.setAdapter(dataAdapter_drug_group);
							dataAdapter_drug_group.notifyDataSetChanged();
						} else {
							Toast.makeText(ActListCompanywiseProductNew.this, "No records found.!", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						if (!isDestroyed()) progressDialog.dismiss();
						Toast.makeText(ActListCompanywiseProductNew.this, e.toString(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
					if (!isDestroyed()) progressDialog.dismiss();
					Toast.makeText(ActListCompanywiseProductNew.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	/**
	 * Consumes the back key, so the platform's default back handling never runs for it; all other
	 * keys fall through to the superclass.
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
	 * Overridable hook for the back key; here it only finishes the activity.
	 */
	protected void dialogOnBackPress(){
		finish();
	}
	
	/**
	 * Adapter for drug group mode: one row per entry in MyArrListProduct, with the drug group
	 * column and its divider hidden in every row.
	 */
	class LazyImageLoader_Search_drug_group extends BaseAdapter{
		private Activity activity;
		private LayoutInflater inflater=null;
		/**
		 * Scratch values rewritten for each bound row; inside this adapter, rate refers to this
		 * field and not to the activity's rate.
		 */
		String product_name_db,mfg_by_db,packing_db,mrp_db,rate,drug_group_db,box_pack,case_pack;
		public LazyImageLoader_Search_drug_group(Activity a) {

			activity = a;
			inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount(){
			return MyArrListProduct.size();
		}
		@Override
		public Object getItem(int position) {
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			try {

			ViewHolder holder;

			// Only a new row is inflated and has its view lookups cached in a ViewHolder tag;
			// recycled rows reuse the cached lookups.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.list_item_product_by_company, null);
				holder = new ViewHolder();

				holder.txt_product_name = (TextView) convertView
						.findViewById(R.id.txt_product_name);
				holder.txt_comp_name = (TextView) convertView
						.findViewById(R.id.txt_comp_name);

				holder.txt_packing=(TextView) convertView
						.findViewById(R.id.txt_packing);
				holder.txt_mrp=(TextView) convertView
						.findViewById(R.id.txt_mrp);
				
				holder.txt_drug_group_name=(TextView) convertView
						.findViewById(R.id.txt_drug_group_name);
				holder.ll_search_product=(LinearLayout) convertView
						.findViewById(R.id.ll_search_product);
				holder.txt_rate=(TextView) convertView
						.findViewById(R.id.txt_rate);
				holder.txt_box_pack=(TextView) convertView
						.findViewById(R.id.txt_box_pack);
				holder.txt_case_pack=(TextView) convertView
						.findViewById(R.id.txt_case_pack);
				holder.img_prod = (ImageView) convertView
						.findViewById(R.id.img_product);
				holder.txt_sr_no = (TextView) convertView
						.findViewById(R.id.txt_sr_no);
				holder.tvMFGHeaderDivider = (TextView)convertView.findViewById(R.id.tvMFGHeaderDivider);
				holder.tvPackingHeaderDivider = (TextView)convertView.findViewById(R.id.tvPackingHeaderDivider);
				holder.tvMrpHeaderDivider = (TextView)convertView.findViewById(R.id.tvMrpHeaderDivider);
				holder.tvRateHeaderDivider = (TextView)convertView.findViewById(R.id.tvRateHeaderDivider);
				holder.tvDrugGroupHeaderDivider = (TextView)convertView.findViewById(R.id.tvDrugGroupHeaderDivider);
				holder.tvBoxPackHeaderDivider = (TextView)convertView.findViewById(R.id.tvBoxPackHeaderDivider);
				holder.tvCasePackHeaderDivider = (TextView)convertView.findViewById(R.id.tvCasePackHeaderDivider);
				holder.tvImageHeaderDivider = (TextView)convertView.findViewById(R.id.tvImageHeaderDivider);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Serial numbers are one-based: position 0 shows "1" and position 4 shows "5".
			holder.txt_sr_no.setText(String.valueOf(position + 1));
			holder.txt_drug_group_name.setVisibility(View.GONE);
			holder.tvDrugGroupHeaderDivider.setVisibility(View.GONE);
			product_name_db=MyArrListProduct.get(position).getFld_prod_name();
			mfg_by_db=MyArrListProduct.get(position).getFld_comp_name();
			packing_db=MyArrListProduct.get(position).getFld_unit_mesure();
			mrp_db=MyArrListProduct.get(position).getFld_mrp();
			drug_group_db=MyArrListProduct.get(position).getFld_dgroup_name();
			rate=MyArrListProduct.get(position).getFld_rate();
			box_pack=MyArrListProduct.get(position).getFld_box_pack();
			case_pack=MyArrListProduct.get(position).getFld_case_pack();
			final String product_images = MyArrListProduct.get(position).getProductImages();
			holder.txt_product_name.setText(product_name_db);
			holder.txt_comp_name.setText(mfg_by_db);
			holder.txt_packing.setText(packing_db);
			holder.txt_mrp.setText(mrp_db);
			holder.txt_rate.setText(rate);
			holder.txt_drug_group_name.setText(drug_group_db);
			holder.txt_box_pack.setText(box_pack);
			holder.txt_case_pack.setText(case_pack);

			// Visibility is set in both branches because a recycled row keeps whatever state its
			// previous binding left on it.
			if (search_login.equals("")) {

				holder.txt_mrp.setVisibility(View.GONE);
				holder.txt_rate.setVisibility(View.GONE);
				holder.txt_box_pack.setVisibility(View.GONE);
				holder.txt_case_pack.setVisibility(View.GONE);
				holder.tvMrpHeaderDivider.setVisibility(View.GONE);
				holder.tvRateHeaderDivider.setVisibility(View.GONE);
				holder.tvBoxPackHeaderDivider.setVisibility(View.GONE);
				holder.tvCasePackHeaderDivider.setVisibility(View.GONE);
			} else {

				holder.txt_mrp.setVisibility(View.VISIBLE);
				holder.txt_rate.setVisibility(View.VISIBLE);
				holder.txt_box_pack.setVisibility(View.VISIBLE);
				holder.txt_case_pack.setVisibility(View.VISIBLE);
				holder.tvMrpHeaderDivider.setVisibility(View.VISIBLE);
				holder.tvRateHeaderDivider.setVisibility(View.VISIBLE);
				holder.tvBoxPackHeaderDivider.setVisibility(View.VISIBLE);
				holder.tvCasePackHeaderDivider.setVisibility(View.VISIBLE);
			}

			// INVISIBLE keeps the image slot's space in the row, unlike GONE. An empty image
			// string hides the icon; a null one throws and is caught below, leaving the row partly
			// bound.
			if (!product_images.equals(""))
				holder.img_prod.setVisibility(View.VISIBLE);
			else
				holder.img_prod.setVisibility(View.INVISIBLE);

			// A fresh listener is set on every binding so that a recycled view opens the product
			// at its current position, passing the product code and image value to ActZoomImage.
			holder.img_prod.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String prod_code = MyArrListProduct.get(position)
							.getFld_prod_code();
					Intent in = new Intent(ActListCompanywiseProductNew.this,ActZoomImage.class);
					in.putExtra("fld_prod_id",prod_code);
					in.putExtra("productImages",product_images);
					startActivity(in);
				}
			});

			// Even positions get row2 and odd positions get row1, so rows 0, 1 and 2 show row2,
			// row1, row2.
			if (position % 2 == 0)
				holder.ll_search_product.setBackgroundResource(R.color.row2);
			else
				holder.ll_search_product.setBackgroundResource(R.color.row1);


			// The screen header shows the drug group of whichever row was bound most recently, so
			// it can change as the list scrolls.
			txt_company_name.setText(drug_group_db);
			txt_title.setText("Drug Group");

		} catch (Exception ex) {
			// Any exception while binding is only printed; the row is still returned, possibly
			// showing content from an earlier binding.
			ex.printStackTrace();
		}

		return convertView;
		}

		/**
		 * Holds one row's view lookups so recycled views skip repeated findViewById calls.
		 */
		public class ViewHolder {
			public TextView txt_product_name, txt_comp_name,txt_sr_no,txt_packing,txt_mrp,txt_drug_group_name
			,txt_rate,txt_box_pack,txt_case_pack;
			public LinearLayout ll_search_product;
			public ImageView img_prod;
			TextView tvMFGHeaderDivider,tvPackingHeaderDivider,tvMrpHeaderDivider,tvRateHeaderDivider,
			tvDrugGroupHeaderDivider,tvBoxPackHeaderDivider,tvCasePackHeaderDivider,tvImageHeaderDivider;
		}

	}
	
/**
 * Adapter for company mode. It uses the same row layout and binding as the drug group adapter but
 * hides the manufacturer column and its divider instead of the drug group column.
 */
class LazyImageLoader_Search_Company extends BaseAdapter{

	private Activity activity;
	private LayoutInflater inflater=null;
	String product_name_db,mfg_by_db,packing_db,mrp_db,rate,drug_group_db,box_pack,case_pack;

	public LazyImageLoader_Search_Company(Activity a) {
		activity = a;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount(){
		return MyArrListProduct.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		try {

			ViewHolder holder;
			
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.list_item_product_by_company, null);
				holder = new ViewHolder();
				
				holder.ll_search_product=(LinearLayout) convertView
						.findViewById(R.id.ll_search_product);
				
				holder.txt_product_name = (TextView) convertView
						.findViewById(R.id.txt_product_name);
				holder.txt_comp_name = (TextView) convertView
						.findViewById(R.id.txt_comp_name);

				holder.txt_packing=(TextView) convertView
						.findViewById(R.id.txt_packing);
				holder.txt_mrp=(TextView) convertView
						.findViewById(R.id.txt_mrp);
			
				holder.txt_drug_group_name=(TextView) convertView
						.findViewById(R.id.txt_drug_group_name);
				holder.txt_rate=(TextView) convertView
						.findViewById(R.id.txt_rate);
				holder.txt_box_pack=(TextView) convertView
						.findViewById(R.id.txt_box_pack);
				holder.txt_case_pack=(TextView) convertView
						.findViewById(R.id.txt_case_pack);
				holder.tvMFGHeaderDivider = (TextView)convertView.findViewById(R.id.tvMFGHeaderDivider);
				holder.tvPackingHeaderDivider = (TextView)convertView.findViewById(R.id.tvPackingHeaderDivider);
				holder.tvMrpHeaderDivider = (TextView)convertView.findViewById(R.id.tvMrpHeaderDivider);
				holder.tvRateHeaderDivider = (TextView)convertView.findViewById(R.id.tvRateHeaderDivider);
				holder.tvDrugGroupHeaderDivider = (TextView)convertView.findViewById(R.id.tvDrugGroupHeaderDivider);
				holder.tvBoxPackHeaderDivider = (TextView)convertView.findViewById(R.id.tvBoxPackHeaderDivider);
				holder.tvCasePackHeaderDivider = (TextView)convertView.findViewById(R.id.tvCasePackHeaderDivider);
				holder.tvImageHeaderDivider = (TextView)convertView.findViewById(R.id.tvImageHeaderDivider);
				holder.txt_sr_no = (TextView) convertView
						.findViewById(R.id.txt_sr_no);
				holder.img_product = (ImageView) convertView
						.findViewById(R.id.img_product);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txt_sr_no.setText(String.valueOf(position + 1));
			// Hidden on every binding; the drug group column keeps whatever visibility the layout
			// defines.
			holder.txt_comp_name.setVisibility(View.GONE);
			holder.tvMFGHeaderDivider.setVisibility(View.GONE);
			product_name_db=MyArrListProduct.get(position).getFld_prod_name();
			mfg_by_db=MyArrListProduct.get(position).getFld_comp_name();
			packing_db=MyArrListProduct.get(position).getFld_unit_mesure();
			mrp_db=MyArrListProduct.get(position).getFld_mrp();
			drug_group_db=MyArrListProduct.get(position).getFld_dgroup_name();
			rate=MyArrListProduct.get(position).getFld_rate();
			box_pack=MyArrListProduct.get(position).getFld_box_pack();
			case_pack=MyArrListProduct.get(position).getFld_case_pack();
			final String product_images = MyArrListProduct.get(position).getProductImages();
			holder.txt_product_name.setText(product_name_db);
			holder.txt_comp_name.setText(mfg_by_db);
			holder.txt_packing.setText(packing_db);
			holder.txt_mrp.setText(mrp_db);
			holder.txt_drug_group_name.setText(drug_group_db);
			holder.txt_rate.setText(rate);
			holder.txt_box_pack.setText(box_pack);
			holder.txt_case_pack.setText(case_pack);

			if (search_login.equals("")) {

				holder.txt_mrp.setVisibility(View.GONE);
				holder.txt_rate.setVisibility(View.GONE);
				holder.txt_box_pack.setVisibility(View.GONE);
				holder.txt_case_pack.setVisibility(View.GONE);
				holder.tvMrpHeaderDivider.setVisibility(View.GONE);
				holder.tvRateHeaderDivider.setVisibility(View.GONE);
				holder.tvBoxPackHeaderDivider.setVisibility(View.GONE);
				holder.tvCasePackHeaderDivider.setVisibility(View.GONE);
			} else {

				holder.txt_mrp.setVisibility(View.VISIBLE);
				holder.txt_rate.setVisibility(View.VISIBLE);
				holder.txt_box_pack.setVisibility(View.VISIBLE);
				holder.txt_case_pack.setVisibility(View.VISIBLE);
				holder.tvMrpHeaderDivider.setVisibility(View.VISIBLE);
				holder.tvRateHeaderDivider.setVisibility(View.VISIBLE);
				holder.tvBoxPackHeaderDivider.setVisibility(View.VISIBLE);
				holder.tvCasePackHeaderDivider.setVisibility(View.VISIBLE);
			}

			if (!product_images.equals(""))
				holder.img_product.setVisibility(View.VISIBLE);
			else
				holder.img_product.setVisibility(View.INVISIBLE);

			// Rebound on every binding for the same reason as in the drug group adapter: a
			// recycled view must open its current position's product.
			holder.img_product.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String prod_code = MyArrListProduct.get(position)
							.getFld_prod_code();
					Intent in = new Intent(ActListCompanywiseProductNew.this,ActZoomImage.class);
					in.putExtra("fld_prod_id",prod_code);
					in.putExtra("productImages",product_images);
					startActivity(in);
				}
			});
			if (position % 2 == 0)
				holder.ll_search_product.setBackgroundResource(R.color.row2);
			else
				holder.ll_search_product.setBackgroundResource(R.color.row1);


			// The screen header shows the manufacturer name from the most recently bound row,
			// under the title "Mfg BY".
			txt_company_name.setText(mfg_by_db);
			txt_title.setText("Mfg BY");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		public TextView txt_product_name, txt_comp_name,txt_sr_no,txt_packing,txt_mrp,txt_drug_group_name,
		txt_rate,txt_box_pack,txt_case_pack;
		public LinearLayout ll_search_product;
		public ImageView img_product;
		TextView tvMFGHeaderDivider,tvPackingHeaderDivider,tvMrpHeaderDivider,tvRateHeaderDivider,
				tvDrugGroupHeaderDivider,tvBoxPackHeaderDivider,tvCasePackHeaderDivider,tvImageHeaderDivider;
	}

	
}
	/**
	 * For home, ClassGlobal.redirection_medicine_search is checked before login_type, and the
	 * first matching branch wins. A redirection value of 0 always opens ActClientLogin, and with
	 * redirection 2 but login_type "1" the customer branch matches first. If no branch matches,
	 * the home tap does nothing and this screen stays open.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.ll_home)
		{
			if(ClassGlobal.redirection_medicine_search==0)
			{
				startActivity(new Intent(ActListCompanywiseProductNew.this, ActClientLogin.class));
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==1||login_type.equals("1"))
			{
				startActivity(new Intent(ActListCompanywiseProductNew.this, ActCustomerDashboard.class));
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==2||login_type.equals("2"))
			{
				startActivity(new Intent(ActListCompanywiseProductNew.this, ActCompanyDashboard.class));
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==3||login_type.equals("3"))
			{
				startActivity(new Intent(ActListCompanywiseProductNew.this, ActAdminDashboard.class));
				finish();
			}
			else if(ClassGlobal.redirection_medicine_search==4||login_type.equals("4"))
			{
				startActivity(new Intent(ActListCompanywiseProductNew.this, ActSalesmanMainDashboard.class));
				finish();
			}
		}
		else if(v.getId()==R.id.ll_about_us)
		{
			// The about and contact links also finish this screen, so pressing back from those
			// screens does not return here.
			startActivity(new Intent(ActListCompanywiseProductNew.this, ActAboutUs.class));
			finish();
		}
		else if(v.getId()==R.id.ll_contact_us)
		{
			startActivity(new Intent(ActListCompanywiseProductNew.this, ActContactUs.class));
			finish();
		}
	}
}
