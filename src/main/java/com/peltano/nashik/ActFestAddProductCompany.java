/*
 * Shows a form for adding one product to the local order, filled from intent extras and the
 * "preferences" shared preferences, and saves an Order through ClassDatabaseHandler on submit. The
 * rate field and the rate-with-VAT field are kept in step: an edit to either is debounced for one
 * second on the shared mHandler, and the matching runnable recomputes the other. A quantity edit
 * runs a scheme runnable that fills free quantity, rate and remark, either from the gift scheme's
 * buy and free counts or from the comma-separated "buy+free" scheme text, and records in flag
 * which scheme part matched. At the same time an AsyncTask posts the product id to the
 * list_special_scheme endpoint and, if rows come back, shows them in a dialog through the inner
 * RecyclerView adapter.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.model.Order;
import com.peltano.nashik.salesman.ActSalesmanPlaceOrder2;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate parses the rate and vat extras as floats before any view is set up, so both must be
 * present and numeric for the screen to open.
 */
public class ActFestAddProductCompany extends Activity implements OnClickListener
{
	private ClassDatabaseHandler db;
	private Button btnClose;
	/**
	 * et_rate holds the rate without VAT and et_vat_rate the rate with VAT; quantity, free and
	 * remark are read from their fields on submit.
	 */
	EditText et_quantity,et_free,et_remark,et_rate,et_vat_rate;
	Button btn_submit;
	/**
	 * These defaults are replaced in onCreate by getStringExtra, which returns null for any extra
	 * the caller did not put.
	 */
	String product_name = "";
	String mfg_company = "";
	String rate = "";
	String mrp = "";
	String packing = "";
	String product_id = "";
	String scheme = "";
	String vat="";
	String stock_quantity = "";
	String strBoxPack = "";
	String strCasePack = "";
	RecyclerView rvSpecialScheme;
	ArrayList<HashMap<String,Object>> schemesArrayList;
	TextView txt_product_name,txt_mfg_company,tvBoxPack,tvCasePack,txt_packing,txt_mrp,txt_scheme,txt_vat;
	private String branchId;
	// Handler used to debounce the text-change runnables
	private Handler mHandler = new Handler();
	/**
	 * Rate plus its VAT percentage, e.g. rate 100 and vat 12 give 112.0; recomputed whenever the
	 * rate changes.
	 */
	Float rate_and_vat;
	/**
	 * 0 means no scheme part matched; 1, 2 or 3 is the position plus one of the part chosen by
	 * chk_scheme, which onClick uses to pick the scheme string stored with the order.
	 */
	int flag=0;
	/**
	 * Made visible only when a scheme text was passed; its visibility decides whether a quantity
	 * edit runs chk_scheme.
	 */
	TableRow tr_scheme;

	/**
	 * Built in onCreate and shown or dismissed by GetSpecialScheme once the server reply is in.
	 */
	AlertDialog alertDialogSpecialScheme = null;

	private String productSchemeCategory ="";	
	private String validTill ="";	
	private String cod ="";	
	private String customerId;	
	private String customerName;	
	private String schemeName ="";	
	private String netRate ="";	
	private String giftDetail ="";	
	private String schedule ="";	
	private String giftPhoto ="";	
	private String productPhoto ="";	
	/**
	 * buyQuantity and freeQuantity are parsed as ints by checkSpecialScheme, so for a gift scheme
	 * they must be whole-number text.
	 */
	private String buyQuantity ="";	
	private String freeQuantity ="";	
	private String netMargin ="";	
	private String productAvailability;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xml_add_product_company);
		try {
			// Orientation lock is wrapped so a failure here does not stop the rest of onCreate.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Customer and branch come from the shared preferences and are copied into every Order
		// saved here; a missing key gives an empty string.
		SharedPreferences setPref = getSharedPreferences("preferences", MODE_PRIVATE);
		customerId = setPref.getString("cust_id","");
		customerName = setPref.getString("cust_name","");
		branchId = setPref.getString("branch_id","");
		db = new ClassDatabaseHandler(this);

		Intent passedIntent = this.getIntent();
		product_name = passedIntent.getStringExtra("product_name");
		mfg_company = passedIntent.getStringExtra("mfg_company");
		rate = passedIntent.getStringExtra("rate");
		mrp = passedIntent.getStringExtra("mrp");
		packing = passedIntent.getStringExtra("packing");
		product_id = passedIntent.getStringExtra("product_id");
		scheme = passedIntent.getStringExtra("scheme");
		vat = passedIntent.getStringExtra("vat");
		stock_quantity = passedIntent.getStringExtra("stock_quantity");
		schemeName = passedIntent.getStringExtra("schemeName");
		netRate = passedIntent.getStringExtra("netRate");
		giftDetail = passedIntent.getStringExtra("giftDetail");
		schedule = passedIntent.getStringExtra("schedule");
		giftPhoto = passedIntent.getStringExtra("giftPhoto");
		productPhoto = passedIntent.getStringExtra("productPhoto");
		productSchemeCategory = passedIntent.getStringExtra("productSchemeCategory");
		buyQuantity = passedIntent.getStringExtra("buyQuantity");
		netMargin = passedIntent.getStringExtra("netMargin");
		freeQuantity = passedIntent.getStringExtra("freeQuantity");
		productAvailability = passedIntent.getStringExtra("productAvailability");
		validTill = passedIntent.getStringExtra("validTill");
		cod = passedIntent.getStringExtra("cd");
		strBoxPack = passedIntent.getStringExtra("fld_box_pack");
		strCasePack = passedIntent.getStringExtra("fld_case_pack");

		// Example: rate "100" and vat "12" give 100*12/100 + 100 = 112.0.
		float rate1= Float.parseFloat(rate);
		float vat1= Float.parseFloat(vat);
		rate_and_vat=(rate1*vat1)/100 + rate1;

		txt_product_name=(TextView)findViewById(R.id.txt_product_name);
		txt_mfg_company =(TextView)findViewById(R.id.txt_mfg_company);
		txt_packing=(TextView)findViewById(R.id.txt_packing);
		txt_mrp=(TextView)findViewById(R.id.txt_mrp);
		txt_vat=(TextView)findViewById(R.id.txt_vat);

		et_rate=(EditText)findViewById(R.id.et_rate);
		et_vat_rate=(EditText)findViewById(R.id.et_vat_rate);
		txt_scheme=(TextView)findViewById(R.id.txt_scheme);
		tvBoxPack=(TextView)findViewById(R.id.tvBoxPack);
		tvCasePack=(TextView)findViewById(R.id.tvCasePack);
		et_quantity=(EditText)findViewById(R.id.et_quantity);
		et_free=(EditText)findViewById(R.id.et_free);
		et_remark=(EditText)findViewById(R.id.et_remark);

		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);

		btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(this);

		txt_product_name.setText(product_name);
		txt_mfg_company.setText(mfg_company);
		txt_packing.setText(packing);
		txt_mrp.setText(mrp);
		txt_vat.setText(vat);
		// Both rate fields are filled before their TextWatchers are added below, so this initial
		// text does not trigger the quantity reminder or a recalculation.
		et_rate.setText(rate);
		tvCasePack.setText(strCasePack);
		tvBoxPack.setText(strBoxPack);

		// Two decimals, so 112.0 is shown as 112.00.
		String formatRAV = String.format("%.2f",rate_and_vat);
		et_vat_rate.setText(""+formatRAV);

		tr_scheme=(TableRow)findViewById(R.id.tr_scheme);


		// With no scheme text the label shows "N/A"; otherwise the text is shown and its row is
		// made visible so quantity edits run chk_scheme.
		if (scheme==null || scheme.equals("") || scheme.length()==0)
			txt_scheme.setText("N/A");
		else
		{
			txt_scheme.setText(scheme);
			tr_scheme.setVisibility(View.VISIBLE);
		}


		// While the rate is typed with no quantity, the user is reminded and focus is sent back to
		// quantity. After each edit the pending mFilterTask_rate is removed and posted again, so
		// only the last edit within one second recalculates.
		et_rate.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence c, int start, int before, int count)
			{
				if(et_quantity.getText().toString().length()==0){
					Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
					et_quantity.requestFocus();
				}

			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			public void afterTextChanged(Editable s)
			{
				if(et_rate.getText().toString().length() > 0){
					mHandler.removeCallbacks(mFilterTask_rate);
					mHandler.postDelayed(mFilterTask_rate, 1000);
				}
			}
		});

		// Entering either rate field while quantity is empty shows a reminder and moves focus back
		// to quantity.
		et_vat_rate.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(et_vat_rate.hasFocus()){
					if(et_quantity.getText().toString().length()==0){
						Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
						et_quantity.requestFocus();
					}
				}
			}
		});

		et_rate.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(et_rate.hasFocus()){
					if(et_quantity.getText().toString().length()==0){
						Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
						et_quantity.requestFocus();
					}
				}
			}
		});

		// Same debounce as the rate field, but the VAT-inclusive value drives mFilterTask, which
		// works back to the rate without VAT.
		et_vat_rate.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence c, int start, int before, int count)
			{
				if(et_quantity.getText().toString().length()==0){
					Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
					et_quantity.requestFocus();
				}

			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			public void afterTextChanged(Editable s)
			{
				if(et_vat_rate.getText().toString().length() > 0){
					mHandler.removeCallbacks(mFilterTask);
					mHandler.postDelayed(mFilterTask, 1000);
				}
			}
		});

		// Every non-empty quantity edit schedules mFilterTask_scheme one second later; the
		// runnable itself checks stock and picks the gift scheme, the text scheme or neither.
		et_quantity.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence c, int start, int before, int count) {}

			public void beforeTextChanged(CharSequence s, int start,int count, int after) {}

			public void afterTextChanged(Editable s)
			{
				if(et_quantity.getText().toString().length() > 0){
					if (tr_scheme.getVisibility()==View.VISIBLE){
						mHandler.removeCallbacks(mFilterTask_scheme);
						mHandler.postDelayed(mFilterTask_scheme, 1000);
					}else{
						mHandler.removeCallbacks(mFilterTask_scheme);
						mHandler.postDelayed(mFilterTask_scheme, 1000);
					}
				}
			}
		});

		// Builds the special scheme dialog up front so GetSpecialScheme only has to fill its list
		// and show it; an exception anywhere here is printed and the form still works without the
		// dialog.
		try {
			// Special scheme dialog
			LayoutInflater layoutInflaterLogout = LayoutInflater.from(getApplicationContext());
			View promptViewLogout = layoutInflaterLogout.inflate(R.layout.dilog_item_spical_scheme, null);
			final Button btnSubmit = (Button)promptViewLogout.findViewById(R.id.btnSubmit);
			TextView tvDilogHeader = (TextView) promptViewLogout.findViewById(R.id.tvDilogHeader);
			// Created before the task starts, because doInBackground appends rows to this
			// activity-level list and onPostExecute hands it to the adapter.
			schemesArrayList = new ArrayList<HashMap<String, Object>>();
			tvDilogHeader.setText("Special Scheme");
			rvSpecialScheme = promptViewLogout.findViewById(R.id.rvSpecialScheme);
			btnSubmit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The dialog's button only closes it; nothing from the list is copied into the
					// form.
					alertDialogSpecialScheme.cancel();
				}
			});

			AlertDialog.Builder alertDialogBuilderUserInputLogout = new AlertDialog.Builder(ActFestAddProductCompany.this);
			alertDialogBuilderUserInputLogout.setView(promptViewLogout);
			alertDialogSpecialScheme = alertDialogBuilderUserInputLogout.create();
			alertDialogSpecialScheme.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Clearing these window flags lets the dialog take focus and input from the soft
			// keyboard.
			alertDialogSpecialScheme.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

			// Run on the thread pool so the request does not wait behind other AsyncTasks on the
			// default serial executor.
			new GetSpecialScheme(product_id,alertDialogSpecialScheme).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Recalculates the rate including VAT after the rate was edited
	Runnable mFilterTask_rate = new Runnable() {
		public void run() {
			// Overwrites the rate field of the activity with the typed value, so later scheme
			// checks and the rate saved on submit start from this value. Free quantity is cleared
			// and the remark marks a special rate.
			rate = et_rate.getText().toString().trim();
			if (rate.length()>0){
				rate_and_vat=(Float.parseFloat(rate)*Float.parseFloat(vat))/100 + Float.parseFloat(rate);

				et_vat_rate.setText(""+String.format("%.2f",rate_and_vat));
				et_free.setText("");
				et_remark.setText("Special Rate");
			}
			// Setting et_vat_rate above fires its watcher and posts mFilterTask; removing it here
			// stops the two fields from recalculating each other in a loop.
			mHandler.removeCallbacks(mFilterTask);
		}
	};

	// Recalculates the rate without VAT after the VAT rate was edited
	Runnable mFilterTask = new Runnable() {
		public void run() {
			if ((et_vat_rate.getText().toString().length())>0){
				// Divides out the VAT: 112.00 with vat 12 gives 112*100/112 = 100.00, written back
				// into the rate field.
				String formatRAV=String.format("%.2f", ((Double.parseDouble(et_vat_rate.getText().toString().trim())*100)/(Double.parseDouble(vat)+100)));
				et_rate.setText(""+formatRAV);
				et_free.setText("");
				et_remark.setText("Special Rate");
			}

			// Setting et_rate above posted mFilterTask_rate through its watcher; removing it stops
			// the loop back to this runnable.
			mHandler.removeCallbacks(mFilterTask_rate);
			// Hides the soft keyboard from whichever view holds focus once the value has been
			// recalculated.
			View view = getCurrentFocus();
			if (view != null)
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

			}
		}
	};

	// Applies the scheme after the quantity was edited
	Runnable mFilterTask_scheme = new Runnable() {
		public void run() {
			String qty = "";
			qty = et_quantity.getText().toString().trim();
			if (qty.length() > 0) 
			{
				try {
					float qty1 = Float.parseFloat(qty);
					// A missing or non-numeric stock value throws here and ends in the catch
					// below, leaving the fields as typed.
					float stock_quantity1 = Float.parseFloat(stock_quantity);
					// Only when enough stock is available, or no stock is known
					if (stock_quantity1 >= qty1 || stock_quantity1 <= 0) 
					{
						// The gift scheme is checked first; the comma-separated scheme text
						// applies only when this is not a gift scheme and its row is visible.
						if (schemeName!=null && schemeName.equalsIgnoreCase("Gift Scheme")){
							checkSpecialScheme();
						}else if (tr_scheme.getVisibility()==View.VISIBLE){
							chk_scheme();
						}else{
							View view = getCurrentFocus();
							if (view != null)
							{
								InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

							}

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	};

	/**
	 * Gives free goods per full set bought, using int division. Example: buy 10, free 1, quantity
	 * 25 gives 25/10 = 2 sets and 2 free, with the gift text as remark. Below one set it falls
	 * back to the text scheme check.
	 */
	private void checkSpecialScheme() {

		int byquantity = Integer.parseInt(buyQuantity);
		int freequantity = Integer.parseInt(freeQuantity);

		if (!TextUtils.isEmpty(et_quantity.getText())) {

			int pruductQuantity = Integer.parseInt(et_quantity.getText().toString());

			if (pruductQuantity>=byquantity) {
				et_remark.setText(giftDetail);
				int roundofProductQty= Math.round(pruductQuantity/byquantity);
				int productFreequantity = roundofProductQty * freequantity;
				et_free.setText(String.valueOf(productFreequantity));

			} else {
				chk_scheme();
			}

		}

	}

	/**
	 * Splits the scheme label on commas into "buy+free" parts and tests the entered quantity
	 * against the first three in order, writing quantity, free, rate and remark for a match. A
	 * later part that matches overwrites an earlier one, so the last match wins. Every part tests
	 * the quantity read at the start, not the text an earlier part wrote back.
	 */
	protected void chk_scheme()
	{
		int qty = 0;
		String[] qty_free,schemes;
		String quant = et_quantity.getText().toString().trim();
		if (et_quantity.getText().toString().trim().length() > 0)
			qty = Integer.parseInt(quant);
		else
			qty = 0;

		// A zero or empty quantity clears the field before the scheme parts are tested.
		if (qty==0)
			et_quantity.setText("");

		String schemes_total = txt_scheme.getText().toString().trim();
		schemes = schemes_total.split(",");

		for (int i = 0; i<schemes.length; i++) 
		{
			// Each part must look like "10+2": index 0 is the buy count and index 1 the free
			// count.
			qty_free = schemes[i].split("\\+");

			String buy_quantity = qty_free[0].trim();
			String free_quantity = qty_free[1].trim();
			int buy_qty = Integer.parseInt(buy_quantity);
			int free_qty = Integer.parseInt(free_quantity);
			int total_qty = buy_qty + free_qty;
			double total_qty1 = total_qty;
			// Half of the buy-plus-free total, e.g. 10+2 gives 6.0, is the threshold for switching
			// to a net rate.
			double scheme_total_qty1 = total_qty1 / 2;
			double buy_qty1 = buy_qty;
			double direct_rate_calculation = 0;

			// Spreads the paid units over all units received: 10+2 at rate 100 gives 10*100/12 =
			// 83.33.
			direct_rate_calculation=(buy_qty1 * (Double.parseDouble(rate)))/total_qty;

			double new_qty = qty;        
			// ratio_qty_to_scheme is a double division, while ratio_quat divides two ints first;
			// e.g. qty 25 with buy 10 gives 2.0, not 2.5.
			double ratio_qty_to_scheme = new_qty/total_qty;
			double ratio_quat = qty / buy_qty;
			if (i==0)
			{
				int conditn= qty % buy_qty;

				// Example for part "10+2" at rate 100: qty 12 becomes 10 paid plus 2 free, qty 10
				// gets 2 free, qty 7 (at least 6) keeps 7 at net rate 83.33 with no free, and qty
				// 3 ends in the last branch as 3 paid and (int)0.5 = 0 free.
				if (qty==total_qty)  //qty entered == total qty
				{
					flag=1;
					et_quantity.setText(""+(int) Math.ceil(buy_qty1));
					et_free.setText(""+free_qty);
					et_rate.setText(""+rate);
					et_remark.setText("");

				}
				else if (qty==buy_qty)  //qty entered == buy qty
				{
					flag=1;
					et_quantity.setText(""+(int) Math.ceil(qty));
					et_free.setText(""+free_qty);
					et_rate.setText(""+rate);
					et_remark.setText("");

				}
				else if (new_qty>=scheme_total_qty1) //qty entered >= half of total qty
				{
					flag=1;
					et_quantity.setText(""+(int) Math.ceil(new_qty));
					et_free.setText("");
					et_rate.setText(""+String.format("%.2f", direct_rate_calculation));
					et_remark.setText("Net Rate");

				}
				else if (ratio_qty_to_scheme%1 != 0 && qty >= buy_qty)
				{
					if (qty>total_qty && conditn==0)
					{
						flag=1;
						et_quantity.setText(""+(int) Math.ceil(new_qty));
						et_free.setText(""+free_qty*(int)ratio_quat);
						et_rate.setText(""+rate);
						et_remark.setText("");
					}



				}
				else
				{
					flag=1;
					et_quantity.setText(""+(int) Math.ceil(new_qty - (ratio_qty_to_scheme * free_qty)));
					et_free.setText(""+(int)(ratio_qty_to_scheme * free_qty));
					et_rate.setText(""+rate);
					et_remark.setText("");
				}

			}
			else if (i==1)
			{
				int conditn= qty % buy_qty;

				if (qty==total_qty)  //qty entered == total qty
				{
					flag=2;
					et_quantity.setText(""+(int) Math.ceil(buy_qty1));
					et_free.setText(""+free_qty);
					et_rate.setText(""+rate);
					et_remark.setText("");

				}
				else if (qty==buy_qty)  //qty entered == buy qty
				{
					flag=2;
					et_quantity.setText(""+(int) Math.ceil(qty));
					et_free.setText(""+free_qty);
					et_rate.setText(""+rate);
					et_remark.setText("");

				}
				else if (new_qty>=scheme_total_qty1) //qty entered >= half of total qty
				{
					flag=2;
					et_quantity.setText(""+(int) Math.ceil(new_qty));
					et_free.setText("");
					et_rate.setText(""+String.format("%.2f", direct_rate_calculation));
					et_remark.setText("Net Rate");

				}
				else if (ratio_qty_to_scheme%1 == 0) //qty entered is a multiple of total qty
				{

					flag=2;
					et_quantity.setText(""+(int) Math.ceil( new_qty - (ratio_qty_to_scheme * free_qty)));
					et_free.setText(""+(int)(ratio_qty_to_scheme * free_qty));
					et_rate.setText(""+rate);
					et_remark.setText("");

				}
				else if (qty>total_qty && conditn==0)
				{
					flag=2;
					et_quantity.setText(""+(int) Math.ceil(new_qty));
					et_free.setText(""+free_qty*(int)ratio_quat);
					et_rate.setText(""+rate);
					et_remark.setText("");
				}
				else if (qty>buy_qty)
				{
					flag=2;
					et_quantity.setText(""+(int) Math.ceil(new_qty));
					et_free.setText("");
					et_rate.setText(""+String.format("%.2f", direct_rate_calculation));
					et_remark.setText("Net Rate");

				}


			}
			else if (i==2)
			{
				int conditn= qty % buy_qty;

				if (qty==total_qty)  //qty entered == total qty
				{
					flag=3;
					et_quantity.setText(""+(int) Math.ceil(buy_qty1));
					et_free.setText(""+free_qty);
					et_rate.setText(""+rate);
					et_remark.setText("Regular Rate");

				}
				else if (qty==buy_qty)  //qty entered == buy qty
				{
					flag=3;
					et_quantity.setText(""+(int) Math.ceil(qty));
					et_free.setText(""+free_qty);
					et_rate.setText(""+rate);
					et_remark.setText("Regular Rate");

				}
				else if (new_qty>=scheme_total_qty1) //qty entered >= half of total qty
				{
					flag=3;
					et_quantity.setText(""+(int) Math.ceil(new_qty));
					et_free.setText("");
					et_rate.setText(""+String.format("%.2f", direct_rate_calculation));
					et_remark.setText("Net Rate");

				}
				else if (ratio_qty_to_scheme%1 == 0) //qty entered is a multiple of total qty
				{
					flag=3;
					et_quantity.setText(""+(int) Math.ceil(new_qty - (ratio_qty_to_scheme * free_qty)));
					et_free.setText(""+(int)(ratio_qty_to_scheme * free_qty));
					et_rate.setText(""+rate);
					et_remark.setText("Regular Rate");

				}

				else if (qty>total_qty && conditn==0)
				{
					flag=3;
					et_quantity.setText(""+(int) Math.ceil(new_qty));
					et_free.setText(""+free_qty*(int)ratio_quat);
					et_rate.setText(""+rate);
					et_remark.setText("Regular Rate");
				}
			}

			// Hides the soft keyboard after the fields have been rewritten.
			View view = getCurrentFocus();
			if (view != null)
			{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

			}
			// Brings the VAT-inclusive field in line with whatever rate the chosen branch wrote,
			// e.g. 83.33 with vat 12 gives 93.33.
			String scheme_rate = et_rate.getText().toString().trim();
			if (scheme_rate.length()>0){
				rate_and_vat=(Float.parseFloat(scheme_rate)*Float.parseFloat(vat))/100 + Float.parseFloat(scheme_rate);
				et_vat_rate.setText(""+String.format("%.2f",rate_and_vat));
			}
			// The setText calls above fired the rate, quantity and VAT watchers; removing their
			// pending runnables here keeps chk_scheme from triggering itself or another
			// recalculation.
			mHandler.removeCallbacks(mFilterTask_rate);
			mHandler.removeCallbacks(mFilterTask_scheme);
			mHandler.removeCallbacks(mFilterTask);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try{
			// Focus and the keyboard are requested only while quantity is empty, after an 800 ms
			// delay so they apply once the screen is showing.
			if(et_quantity.getText().toString().trim().isEmpty()) {
				new Handler().postDelayed(() -> {
					et_quantity.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(et_quantity, 0);
				}, 800);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{

		// Checks run in order: a non-zero quantity, a non-zero rate, then a non-zero VAT-inclusive
		// rate. The first failure shows a toast and keeps the screen open.
		if (v.getId() == R.id.btn_submit) {

			int quantityLength = et_quantity.getText().toString().length();
			String quantity = et_quantity.getText().toString().trim();
			String remark = et_remark.getText().toString().trim();
			String free = et_free.getText().toString().trim();
			String rateDecription = et_rate.getText().toString().trim();
			String netMrp = txt_mrp.getText().toString();
			String vatrate = et_vat_rate.getText().toString();
			if (quantityLength == 0 || Float.parseFloat(quantity) == 0) {
				Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
			} else {
				if (et_rate.getText().toString().trim().length() == 0 || Double.parseDouble(et_rate.getText().toString().trim()) == 0) {
					Toast.makeText(getApplicationContext(), "Please Enter Rate", Toast.LENGTH_SHORT).show();

				} else {
					if (et_vat_rate.getText().toString().trim().length() == 0 || Double.parseDouble(et_vat_rate.getText().toString().trim()) == 0) {
						Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
					} else {

						String qty = et_quantity.getText().toString().trim();
						String rate = et_rate.getText().toString().trim();

						String[] result_scheme = txt_scheme.getText().toString().split(",");
						String final_scheme = "";

						// The flag left by chk_scheme picks the scheme part stored with the order:
						// for "10+2,20+5" flag 2 stores "20+5", and flag 0 stores an empty string.
						if (flag == 1)
							final_scheme = result_scheme[0];
						else if (flag == 2)
							final_scheme = result_scheme[1];
						else if (flag == 3)
							final_scheme = result_scheme[2];
						else
							final_scheme = "";

						// An empty free quantity or rate is stored as 0 so the number parsing
						// below has a value.
						if (free.length() == 0)
							free = "0";

						if (rateDecription.equals(""))
							rateDecription = "0";

						// The net amount uses the rate currently in the field. Example: 12 at
						// 100.00 gives 1200.0. The regular rate is the base price the scheme works
						// from, not a net rate put in the field.
						float netamount = Integer.parseInt(qty) * Float.parseFloat(rate);

						String prodID = product_id;

						Order order;
						// The base rate argument is the rate field of the activity, or the typed
						// rate when that field is empty; quantity and free must be whole-number
						// text for Integer.parseInt.
						order = new Order(Integer.parseInt(prodID), product_name, mfg_company, Float.parseFloat(netMrp), Float.parseFloat(rateDecription), Integer.parseInt(qty), packing, netamount, Integer.parseInt(free), remark, final_scheme, Float.parseFloat(TextUtils.isEmpty(ActFestAddProductCompany.this.rate) ? rate : ActFestAddProductCompany.this.rate), Float.parseFloat(vatrate), productAvailability, customerId, customerName, branchId, strCasePack, strBoxPack);

						// The order row is written to the local database and the screen closes at
						// once.
						db.addOrder(order);
						finish();

					}

				}
			}
		} else if (v.getId() == R.id.btn_update) {
			int quantityLength = et_quantity.getText().toString().length();
			String free = et_free.getText().toString().trim();
			String remark = et_remark.getText().toString().trim();
			String rate = et_rate.getText().toString().trim();

			float netamount;
			if (quantityLength == 0) {
				Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
			} else {
				// An empty free field is stored as 0.
				if (et_free.getText().toString().trim().length() > 0)
					free = et_free.getText().toString().trim();
				else
					free = "0";

				int quantityLength1 = et_quantity.getText().toString().length();
				String qty = et_quantity.getText().toString().trim();

				if (quantityLength1 == 0)
					Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
				else {
					// Net amount is quantity times the typed rate, e.g. 5 at 20.5 gives 102.5.
					netamount = Integer.parseInt(qty) * Float.parseFloat(rate);
					String prodID = product_id;
					Order order = null;
					order = new Order(Integer.parseInt(prodID), Integer.parseInt(qty), netamount, Integer.parseInt(free), remark, Float.parseFloat(rate), ActSalesmanPlaceOrder2.productAvailability);
					db.updateOrder(order);
					Toast.makeText(getApplicationContext(), "Product Updated Successfully..!!!", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		} else if (v.getId() == R.id.btnClose) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch(keyCode)
		{
			// The back key is consumed and routed to dialogOnBackPress, so the default back
			// handling never runs.
			case KeyEvent.KEYCODE_BACK:
				dialogOnBackPress();
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Closes the screen without saving; anything typed is lost.
	 */
	protected void dialogOnBackPress() {
		this.finish();
	}


	/**
	 * Binds each map built by GetSpecialScheme to one dialog row, reading the prod_qty, mrp,
	 * free_qty and scheme keys; each of those keys is put for every row, so toString finds a
	 * value.
	 */
	class LazyImageLoader_Schemes extends RecyclerView.Adapter<LazyImageLoader_Schemes.SchemeviewHolder> {

		private Activity activity;
		private LayoutInflater inflater = null;
		ArrayList<HashMap<String, Object>> myArrList_Schemes;

		public LazyImageLoader_Schemes(Activity a, ArrayList<HashMap<String, Object>> productItems) {
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			myArrList_Schemes = productItems;
		}

			public class SchemeviewHolder extends RecyclerView.ViewHolder {
				TextView tvProductName,tvMrp,tvProductScheme,tvSpecialSchemeProductQty,
                        tvSpecialSchemeFreeQty,tvNormalSchemeProductQty,tvNormalSchemeFreeQty;

				public SchemeviewHolder(View view) {
					super(view);
					tvProductName= view.findViewById(R.id.tvProductName);
                    tvMrp=view.findViewById(R.id.tvMrp);
					tvProductScheme=view.findViewById(R.id.tvProductScheme);
                    tvSpecialSchemeProductQty=view.findViewById(R.id.tvSpecialSchemeProductQty);
                    tvSpecialSchemeFreeQty=view.findViewById(R.id.tvSpecialSchemeFreeQty);
                    tvNormalSchemeProductQty=view.findViewById(R.id.tvNormalSchemeProductQty);
                    tvNormalSchemeFreeQty=view.findViewById(R.id.tvNormalSchemeFreeQty);
			}
		}

		@NonNull
		@Override
		public SchemeviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			// Inflated against the parent with attachToRoot false, so the RecyclerView adds the
			// row itself.
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_dilog_special_scheme, viewGroup, false);
			return new SchemeviewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull SchemeviewHolder holder, int i) {
			String product_name = myArrList_Schemes.get(i).get("prod_name").toString();
			final String product_quantity = myArrList_Schemes.get(i).get("prod_qty").toString();
			final String mrp = myArrList_Schemes.get(i).get("mrp").toString();
			final String free_quantity = myArrList_Schemes.get(i).get("free_qty").toString();
			final String scheme = myArrList_Schemes.get(i).get("scheme").toString();

            holder.tvMrp.setText(mrp);
			holder.tvSpecialSchemeProductQty.setText(product_quantity);
            holder.tvSpecialSchemeFreeQty.setText(free_quantity);
			holder.tvProductScheme.setText(scheme);

		}

		@Override
		public int getItemCount() {
			return myArrList_Schemes.size();
		}

	}

	/**
	 * doInBackground posts the product id and adds one map per element of the returned JSON array
	 * to schemesArrayList. onPostExecute runs on the main thread and shows the dialog with those
	 * rows if any exist, else dismisses it. The fld fields hold only the last parsed row.
	 */
	class GetSpecialScheme extends AsyncTask<String, Void, String> {

		String fldproduct_id = "", fldprod_qty = "",fldmrp = "", fldfree_qty = "",fldscheme = "",fldproduct_name = "";
		AlertDialog alertDialog;
		private String productId;

		public GetSpecialScheme(String productId, AlertDialog alertDialog) {
			this.productId = productId;
			this.alertDialog = alertDialog;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			// The endpoint path is appended to the shared base URL from ClassGlobal.
			String url = ClassGlobal.base_url + "/list_special_scheme";
			// Making a request to url and getting response
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
				nameValuePairs.add(new BasicNameValuePair("productItemDetailId", productId));

				// Creating service handler class instance
				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
				// A null response is only logged and leaves the list empty, so the dialog is not
				// shown.
				if (jsonStr != null) {
					try {
						JSONArray jsonArrView = new JSONArray(jsonStr);
						for (int i = 0; i < jsonArrView.length(); i++) {
							JSONObject c = jsonArrView.getJSONObject(i);

							fldproduct_id = c.getString("fld_product_id");
							fldprod_qty = c.getString("fld_prod_qty");
							fldmrp = c.getString("fld_mrp");
							fldfree_qty = c.getString("fld_free_qty");
							fldscheme = c.getString("fld_scheme");
							fldproduct_name = c.getString("fld_prod_name");

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("product_id", fldproduct_id);
							map.put("prod_qty", fldprod_qty);
							map.put("mrp", fldmrp);
							map.put("free_qty", fldfree_qty);
							map.put("scheme", fldscheme);
							map.put("prod_name", fldproduct_name);

							schemesArrayList.add(map);

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Log.e("JSON Data", "JSON data error!");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			super.onPostExecute(strFromDoInBg);

			try {
				// The adapter and layout manager are attached only when rows exist; dismissing an
				// unshown dialog otherwise changes nothing on screen.
				if (schemesArrayList.size()>0){
					alertDialog.show();
					LazyImageLoader_Schemes schemeDetail = new LazyImageLoader_Schemes(ActFestAddProductCompany.this, schemesArrayList);
					RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActFestAddProductCompany.this);
					rvSpecialScheme.setLayoutManager(mLayoutManager);
					rvSpecialScheme.setItemAnimator(new DefaultItemAnimator());
					rvSpecialScheme.setAdapter(schemeDetail);
					schemeDetail.notifyDataSetChanged();
					rvSpecialScheme.setVisibility(View.VISIBLE);
				}else{
                    alertDialog.dismiss();
                }
			} catch (Exception e) {
				e.printStackTrace();
			}

		}


	}

}
