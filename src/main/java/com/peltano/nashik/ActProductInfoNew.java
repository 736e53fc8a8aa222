/*
 * Shows the details of one product that arrive as Intent extras, and changes which rows and
 * buttons are visible according to the login type and search login kept in the "preferences"
 * shared preferences. Taps on the footer and buttons open other screens, mostly passing the
 * product's extras on. A tap on the scheme text fetches the product's scheme with Volley and
 * writes it back into that text. The similar and generic buttons open a dialog whose list
 * GetGenericProduct fills on the thread pool and ProductsListAdapter draws. The task finds that
 * list through the genericProductsListView and MyArrayListGenericProduct fields, so
 * showProductDialog has to set both before it starts a task.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.peltano.nashik.databinding.ListItemProductNewBinding;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActProductInfoNew extends Activity implements OnClickListener {

    /**
     * Built while the activity object is constructed, with the activity itself as its argument; it
     * is only consulted before a scheme request is sent.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    TextView view_location, view_nprtext, view_npr, view_shelf_no, tv_npr, tv_shelfno;
    AlertDialog alertDialog = null;
    /**
     * Tab value sent to the server as isMostEconomicsBestDeal: "2" for the most economics tab and
     * "3" for the best deal tab. As an activity field it keeps the last tab chosen, so the first
     * load of a later dialog uses that tab's value.
     */
    String isMostEconomicsBestDeal = "2";
    /**
     * Both of these are replaced each time showProductDialog runs, so a GetGenericProduct result
     * always lands in the list of the dialog opened most recently.
     */
    RecyclerView genericProductsListView;
    private ProductsListAdapter genericProductAdapter;
    ArrayList<HashMap<String, Object>> MyArrayListGenericProduct;
    /**
     * Read from the "isOther" extra, false when absent; when true, onCreate disables the image,
     * more info and stock buttons.
     */
    private boolean isOther;
    /**
     * The empty defaults last only until onCreate, which overwrites each of these from
     * getStringExtra and so leaves null wherever the starting Intent had no such extra. The
     * exception is schedule, which onCreate does not read.
     */
    private String productId = "", productcode = "", productname = "", boxPack = "",
            casePack = "", companyName = "", dgroupId = "", dgroupName = "",
            ItemDetailId = "", rate = "", npr = "", gst = "", shelfLocation = "", unitMesure = "",
            mrp = "", productImages = "", therapeuticCategory = "", productCategory = "",
            dGroupInfo = "", pMfg = "", schemeGiven = "", schemeName = "",
            netRate = "", giftDetail = "", schedule = "", giftPhoto = "", productPhoto = "", productSchemeCategory = "",
            buyQuantity = "", netMargin = "", freeQuantity = "", validTill = "",
            cod = "", isProductCompany = "", nptr = "";
    private Button btnStockAvailable, btn_view_image, btnMoreInfo, btn_stock_availability, btnSimilerOption, btnGenericOption, btn_back, btn_enquiry;
    private LinearLayout ll_contact_us, ll_about_us, ll_home, ll_rate, ll_rate_scheme;

    private TextView txt_product_name, txt_mfg_by,
            txt_drug_group, txt_location, txt_packing, txt_mrp, txt_box_pack, txt_case_pack, txt_npr,
            tvRate, viewRate, txt_rate, txt_scheme, txt_header, txt_vat_percentage, view_rate;

    //Shared Preferance
    String login_type_1, branch_id, search_login;
    /**
     * Created on the first scheme tap, then reused for every later tap; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The login type defaults to "", so every equals check below works even when nothing has
        // been stored yet.
        SharedPreferences sf_branch = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = sf_branch.getString("login_type_1", "");
        // The layout has to be set before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.xml_product_info_offline);
        txt_vat_percentage = findViewById(R.id.txt_vat_percentage);
        btn_view_image = findViewById(R.id.btn_view_image);
        btnGenericOption = findViewById(R.id.btnGenericOption);
        btnSimilerOption = findViewById(R.id.btnSimilerOption);
        btnStockAvailable = findViewById(R.id.btnStockAvailable);
        btn_view_image.setOnClickListener(this);
        //Shared Preferance
        SharedPreferences userDetails = getSharedPreferences("preferences", MODE_PRIVATE);
        search_login = userDetails.getString("search_login", "");

        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Product Details");
        Intent objIntent = getIntent();

        // Each value is the same extra name that the image and more info buttons pass on to
        // ActProductInfoWithImage; nptr is shown instead of npr for some login types.
        productId = objIntent.getStringExtra("productId");
        productcode = objIntent.getStringExtra("productcode");
        productname = objIntent.getStringExtra("productname");
        boxPack = objIntent.getStringExtra("boxPack");
        casePack = objIntent.getStringExtra("casePack");
        companyName = objIntent.getStringExtra("companyName");
        dgroupId = objIntent.getStringExtra("dgroupId");
        dgroupName = objIntent.getStringExtra("dgroupName");
        ItemDetailId = objIntent.getStringExtra("ItemDetailId");

        rate = objIntent.getStringExtra("rate");
        mrp = objIntent.getStringExtra("mrp");
        npr = objIntent.getStringExtra("npr");
        nptr = objIntent.getStringExtra("nptr");
        gst = objIntent.getStringExtra("gst");
        shelfLocation = objIntent.getStringExtra("shelfLocation");
        unitMesure = objIntent.getStringExtra("unitMesure");
        productImages = objIntent.getStringExtra("productImages");
        productCategory = objIntent.getStringExtra("productCategory");
        dGroupInfo = objIntent.getStringExtra("dGroupInfo");
        pMfg = objIntent.getStringExtra("pMfg");
        schemeGiven = objIntent.getStringExtra("schemeGiven");
        therapeuticCategory = objIntent.getStringExtra("therapeuticCategory");
        schemeName = objIntent.getStringExtra("schemeName");
        netRate = objIntent.getStringExtra("netRate");
        giftDetail = objIntent.getStringExtra("giftDetail");
        giftPhoto = objIntent.getStringExtra("giftPhoto");
        productPhoto = objIntent.getStringExtra("productPhoto");
        productSchemeCategory = objIntent.getStringExtra("productSchemeCategory");
        buyQuantity = objIntent.getStringExtra("buyQuantity");
        netMargin = objIntent.getStringExtra("netMargin");
        freeQuantity = objIntent.getStringExtra("freeQuantity");
        validTill = objIntent.getStringExtra("validTill");
        // The cash discount value comes in under the key "cd", not "cod".
        cod = objIntent.getStringExtra("cd");
        isProductCompany = objIntent.getStringExtra("isProductCompany");
        // A missing "isOther" extra counts as false.
        isOther = objIntent.getBooleanExtra("isOther", false);
        // Get Id's
        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_home = findViewById(R.id.ll_home);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);
        txt_product_name = findViewById(R.id.txt_product_name);

        txt_mfg_by = findViewById(R.id.txt_mfg_by);
        txt_packing = findViewById(R.id.txt_packing);

        txt_mrp = findViewById(R.id.txt_mrp);
        txt_drug_group = findViewById(R.id.txt_drug_group);

        txt_box_pack = findViewById(R.id.txt_box_pack);
        txt_case_pack = findViewById(R.id.txt_case_pack);
        txt_scheme = findViewById(R.id.txt_scheme);
        txt_npr = findViewById(R.id.txt_npr);

        txt_location = findViewById(R.id.txt_location);

        view_nprtext = findViewById(R.id.view_nprtext);
        view_location = findViewById(R.id.view_location);
        view_shelf_no = findViewById(R.id.view_shelf_no);
        view_npr = findViewById(R.id.view_npr);
        tv_npr = findViewById(R.id.tv_npr);
        tv_shelfno = findViewById(R.id.tv_shelfno);
        tvRate = findViewById(R.id.tvRate);
        viewRate = findViewById(R.id.viewRate);
        txt_rate = findViewById(R.id.txt_rate);
        view_rate = findViewById(R.id.view_rate);
        txt_scheme.setOnClickListener(this);
        ll_rate = findViewById(R.id.ll_rate);
        ll_rate_scheme = findViewById(R.id.ll_rate_scheme);


        btn_stock_availability = findViewById(R.id.btn_stock_availability);
        btn_stock_availability.setOnClickListener(this);

        // An absent or empty isProductCompany leaves the stock button at its layout default here.
        // Only login type "2" uses the flag: "0" hides the button and any other value shows it.
        if (isProductCompany != null && !(isProductCompany.isEmpty())) {

            if (login_type_1.equals("2")) {
                if (isProductCompany.equalsIgnoreCase("0")) {
                    btn_stock_availability.setVisibility(View.GONE);
                } else {
                    btn_stock_availability.setVisibility(View.VISIBLE);
                }
            }

        }

        // Hides the stock button and all three NPR views for login type "0" and for a missing
        // login type, which is stored as "".
        if (login_type_1.equals("0") || login_type_1.isEmpty()) {
            btn_stock_availability.setVisibility(View.GONE);
            view_npr.setVisibility(View.GONE);
            txt_npr.setVisibility(View.GONE);
            tv_npr.setVisibility(View.GONE);
        }
        // Login types "1", "3" and "4" always show the stock button, so for them the
        // isProductCompany check above does not matter.
        if(login_type_1.equals("4") ||login_type_1.equals("3") || login_type_1.equals("1")){
            btn_stock_availability.setVisibility(View.VISIBLE);
        }
        // For login type "2" the NPR label shows npr and the rate and scheme block is hidden.
        // Every other login type, including "0" and "", shows that block.
        if (login_type_1.equals("2")) {
            tv_npr.setText("NPR");
            txt_npr.setText(npr);
            ll_rate_scheme.setVisibility(View.GONE);
            view_npr.setVisibility(View.VISIBLE);
            txt_npr.setVisibility(View.VISIBLE);
            tv_npr.setVisibility(View.VISIBLE);
        } else {
            ll_rate_scheme.setVisibility(View.VISIBLE);
        }
        // Login types "1" and "4" reuse the NPR views to show nptr, under the label NPTR.
        if (login_type_1.equals("1")) {
            tv_npr.setText("NPTR");
            txt_npr.setText(nptr);
            view_npr.setVisibility(View.VISIBLE);
            txt_npr.setVisibility(View.VISIBLE);
            tv_npr.setVisibility(View.VISIBLE);
        }
        if (login_type_1.equals("4")) {
            tv_npr.setText("NPTR");
            txt_npr.setText(nptr);
            view_npr.setVisibility(View.VISIBLE);
            txt_npr.setVisibility(View.VISIBLE);
            tv_npr.setVisibility(View.VISIBLE);
        }
        // Only login type "3" shows the shelf location together with npr, and it keeps the label's
        // layout text. Every other type hides the location views but still shows the NPR divider,
        // even types whose NPR value was hidden above.
        if (login_type_1.equals("3")) {
            view_nprtext.setVisibility(View.VISIBLE);
            view_location.setVisibility(View.VISIBLE);
            view_shelf_no.setVisibility(View.VISIBLE);
            view_npr.setVisibility(View.VISIBLE);
            tv_npr.setVisibility(View.VISIBLE);
            txt_npr.setText(npr);
            tv_shelfno.setVisibility(View.VISIBLE);
            txt_location.setVisibility(View.VISIBLE);
            txt_npr.setVisibility(View.VISIBLE);
        } else {
            view_nprtext.setVisibility(View.VISIBLE);
            view_location.setVisibility(View.GONE);
            view_shelf_no.setVisibility(View.GONE);
            tv_shelfno.setVisibility(View.GONE);
            txt_location.setVisibility(View.GONE);
        }


        // An empty search login hides all five rate views, whatever the login type. Any other
        // value shows them.
        if (search_login.equals("")) {
            ll_rate.setVisibility(View.GONE);
            tvRate.setVisibility(View.GONE);
            viewRate.setVisibility(View.GONE);
            txt_rate.setVisibility(View.GONE);
            view_rate.setVisibility(View.GONE);
        } else {
            ll_rate.setVisibility(View.VISIBLE);
            tvRate.setVisibility(View.VISIBLE);
            viewRate.setVisibility(View.VISIBLE);
            txt_rate.setVisibility(View.VISIBLE);
            view_rate.setVisibility(View.VISIBLE);
        }

        // The setText calls come after the visibility choices; hidden views still get their text,
        // so only visibility decides what the user sees.
        txt_product_name.setText(productname);
        txt_mfg_by.setText(companyName);
        txt_packing.setText(unitMesure);
        txt_mrp.setText(mrp);
        txt_drug_group.setText(dgroupName);
        txt_rate.setText(rate);
        txt_box_pack.setText(boxPack);
        txt_case_pack.setText(casePack);
        txt_vat_percentage.setText(gst);
        txt_location.setText(shelfLocation);
        btnSimilerOption.setOnClickListener(this);

        btn_enquiry = findViewById(R.id.btn_enquiry);
        btn_enquiry.setOnClickListener(this);
        btnMoreInfo = findViewById(R.id.btnMoreInfo);
        btnMoreInfo.setOnClickListener(this);


        // The generic button uses its own listener, while the similar button goes through onClick.
        // Both open the same dialog, with "generic" or "similar" as the option.
        btnGenericOption.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showProductDialog(productId, productname, dgroupId, dgroupName, "generic");
            }
        });
        // This runs after all the visibility choices, so a product with isOther set keeps these
        // buttons visible but they cannot be pressed.
        if (isOther) {
            btn_view_image.setEnabled(false);
            btnMoreInfo.setEnabled(false);
            btn_stock_availability.setEnabled(false);
        }

    }

    /**
     * The back key is consumed here, so the system never handles it; dialogOnBackPress decides
     * what happens instead. Every other key goes to the default handling.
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
     * Only closes this screen; nothing is saved and no result is returned.
     */
    protected void dialogOnBackPress() {

        finish();
    }

    /**
     * Handles every view registered with setOnClickListener(this) by comparing the view id. The
     * home, about us, contact us and back actions finish this activity, while the remaining ones
     * open a screen on top of it and keep it on the back stack.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.ll_home) {

            // An empty search login always goes to the client login, whatever the login type.
            // After that, types "1" to "4" each open their own dashboard. For any other type, such
            // as "0", the home tap does nothing.
            if (search_login.equals("")) {

                Intent objIntent = new Intent(ActProductInfoNew.this, ActClientLogin.class);
                startActivity(objIntent);
                finish();

            } else if (login_type_1.equals("1")) {
                Intent objIntent = new Intent(ActProductInfoNew.this,
                        ActCustomerDashboard.class);
                startActivity(objIntent);
                finish();

            } else if (login_type_1.equals("2")) {
                Intent objIntent = new Intent(ActProductInfoNew.this,
                        ActCompanyDashboard.class);
                startActivity(objIntent);
                finish();

            } else if (login_type_1.equals("3")) {
                Intent objIntent = new Intent(ActProductInfoNew.this,
                        ActAdminDashboard.class);
                startActivity(objIntent);
                finish();

            } else if (login_type_1.equals("4")) {
                Intent objIntent = new Intent(ActProductInfoNew.this,
                        ActSalesmanMainDashboard.class);
                startActivity(objIntent);
                finish();

            }

        } else if (view.getId() == R.id.ll_about_us) {
            Intent objIntent = new Intent(ActProductInfoNew.this, ActAboutUs.class);
            startActivity(objIntent);
            finish();

        } else if (view.getId() == R.id.ll_contact_us) {
            Intent objIntent = new Intent(ActProductInfoNew.this, ActContactUs.class);
            startActivity(objIntent);
            finish();

        } else if (view.getId() == R.id.btn_back) {
            finish();

        } else if (view.getId() == R.id.btn_view_image || view.getId() == R.id.btnMoreInfo) {

            // The image and more info buttons open the same screen, and both send ItemDetailId as
            // fld_prod_id rather than productId.
            Intent i = new Intent(ActProductInfoNew.this, ActProductInfoWithImage.class);

            i.putExtra("fld_prod_id", ItemDetailId);
            i.putExtra("productImages", productImages);

            i.putExtra("productname", productname);
            i.putExtra("productCategory", productCategory);
            i.putExtra("dgroupName", dgroupName);
            i.putExtra("dGroupInfo", dGroupInfo);
            i.putExtra("pMfg", pMfg);
            i.putExtra("unitMesure", unitMesure);
            i.putExtra("boxPack", boxPack);
            i.putExtra("casePack", casePack);
            i.putExtra("rate", rate);
            i.putExtra("mrp", mrp);
            // The scheme given value travels under the key "free", which is the key the list
            // adapter also uses for its rows' scheme.
            i.putExtra("free", schemeGiven);
            i.putExtra("gst", gst);
            i.putExtra("therapeuticCategory", therapeuticCategory);
            i.putExtra("schemeName", schemeName);
            i.putExtra("netRate", netRate);
            i.putExtra("giftDetail", giftDetail);
            i.putExtra("schedule", schedule);
            i.putExtra("giftDetail", giftDetail);
            i.putExtra("giftPhoto", giftPhoto);
            i.putExtra("productPhoto", productPhoto);
            i.putExtra("productSchemeCategory", productSchemeCategory);
            // Passed on under "cd", the key it arrived under.
            i.putExtra("cd", cod);
            i.putExtra("buyQuantity", buyQuantity);
            i.putExtra("netMargin", netMargin);
            i.putExtra("freeQuantity", freeQuantity);
            i.putExtra("validTill", validTill);

            startActivity(i);

        } else if (view.getId() == R.id.btnSimilerOption) {
            // The similar option uses the same dialog and loader as the generic button; only the
            // option string and the dialog header differ.
            showProductDialog(productId, productname, dgroupId, dgroupName, "similar");

        } else if (view.getId() == R.id.btn_stock_availability) {

            Intent i = new Intent(ActProductInfoNew.this, ActStockAvailability.class);
            // Prepending "" makes each of these a String, and a null field arrives as the text
            // "null" rather than as a missing extra.
            i.putExtra("product_id", "" + productId);
            i.putExtra("fld_ItemDetailId", "" + ItemDetailId);
            i.putExtra("prod_code", "" + productcode);
            i.putExtra("prod_name", "" + productname);
            startActivity(i);

        } else if (view.getId() == R.id.btn_enquiry) {

            // The enquiry screen gets the name and ids of the current product only, not its rates.
            Intent i = new Intent(ActProductInfoNew.this, ActQuoteRequest.class);
            i.putExtra("product_name", productname);
            i.putExtra("product_id", "" + productId);
            i.putExtra("fld_ItemDetailId", "" + ItemDetailId);
            i.putExtra("prod_code", "" + productcode);
            startActivity(i);

        } else if (view.getId() == R.id.txt_scheme) {

            // The scheme request is sent only when this check passes; otherwise only a toast
            // appears and the scheme text stays as it was.
            if (cd.isConnectingToInternet()) {

                sendRequest();

            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                        Toast.LENGTH_SHORT).show();
            }

        }

    }

    @SuppressWarnings("deprecation")
    private void sendRequest() {
        // Sends a POST form with prod_id set to ItemDetailId, then hands the raw body to
        // ParseJSON. The error listener is empty, so a failed request leaves the scheme text
        // unchanged. Every tap uses the one queue, which onDestroy stops.
        String string_url = ClassGlobal.base_url + "/get_scheme_productwise";

        StringRequest stringReq = new StringRequest(Request.Method.POST,
                string_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                showJSON(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The product is identified by ItemDetailId, the same id passed on as fld_prod_id,
                // not by productId.
                params.put("prod_id", ItemDetailId);

                return params;
            }
        };
        // The queue is created here, on first use, rather than in onCreate, so a screen that never
        // fetches a scheme has nothing to stop in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringReq);
    }

    /**
     * Stopping the queue halts its dispatchers, so requests still queued are not sent after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread from the Volley listener, so ParseJSON can write straight to
     * txt_scheme.
     */
    private void showJSON(String response) {
        ParseJSON pj = new ParseJSON(response);
        pj.parseJSON();

    }

    /**
     * Reads the first element of the "result" array and copies its scheme_given field into
     * txt_scheme.
     */
    class ParseJSON {

        public static final String JSON_ARRAY = "result";
        public static final String KEY_ID = "scheme_given";
        private JSONArray schemes = null;
        private String json;
        /**
         * Holds the last value read, or "" if parsing failed before it was read.
         */
        public String ids = "";

        public ParseJSON(String json) {
            this.json = json;
        }

        void parseJSON() {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                // Expects a body such as {"result":[{"scheme_given":"10+1"}]}, which sets the text
                // to 10+1. A body that isn't an object, or that has no result array, throws
                // JSONException and is only printed.
                schemes = jsonObject.getJSONArray(JSON_ARRAY);

                // An empty result array throws here as well, so txt_scheme keeps its previous
                // text.
                JSONObject c = schemes.getJSONObject(0);

                ids = c.getString(KEY_ID);
                // org.json returns a JSON null as the text "null", so that case shows No Scheme
                // instead.
                if (!ids.equals("null")) {
                    txt_scheme.setText(ids);
                } else {
                    txt_scheme.setText("No Scheme");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Draws the rows of the similar and generic dialog, one bound item layout per row. Each click
     * listener builds an Intent from the row's map and opens a screen on top of this activity.
     */
    public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {

        private LayoutInflater inflater = null;
        private Activity activity;
        /**
         * The same list object that onPostExecute fills, not a copy, so its size at draw time is
         * what is shown.
         */
        ArrayList<HashMap<String, Object>> MyArrayList;

        /**
         * Stored from the constructor; the binding code below gives the same result either way.
         */
        boolean isGeneric;

        /**
         * Returns the position it is given, not the row map.
         */
        public Object getItem(int position) {
            return position;
        }


        private String mrp, scheme, stock_quantity, prod_name, str_packing, comp_name, rate, stock_var;

        /**
         * Keeps the list by reference, so rows that the caller adds later show up once the adapter
         * is notified.
         */
        public ProductsListAdapter(Activity act, ArrayList<HashMap<String, Object>> objects, boolean isGeneric) {

            activity = act;
            MyArrayList = objects;
            this.isGeneric = isGeneric;
        }

        @Override
        public int getItemCount() {
            return MyArrayList.size();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Data binding gives typed access to the row views. Passing false for attach lets
            // RecyclerView add the root view itself.
            ListItemProductNewBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_product_new, parent, false);
            return new MyViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {


            // Every toString call below relies on the key having been put by GetGenericProduct for
            // each row. A missing key would throw a NullPointerException.
            if (MyArrayList.size() > 0) {

                stock_var = MyArrayList.get(position).get("stock_var").toString();
                prod_name = MyArrayList.get(position).get("fld_prod_name").toString();
                holder.binding.txtCompanyName.setText(prod_name);
                str_packing = MyArrayList.get(position).get("fld_unit_mesure").toString();
                holder.binding.txtPacking.setText(str_packing);
                comp_name = MyArrayList.get(position).get("fld_comp_name").toString();
                // A JSON null company name arrives as the text "null" and is shown as a dash.
                if (!comp_name.equals("null")) {
                    holder.binding.txtMfgCompany.setText(comp_name);
                } else {
                    holder.binding.txtMfgCompany.setText("-");
                }
                rate = MyArrayList.get(position).get("fld_rate").toString();
                holder.binding.txtRate.setText(rate);
                mrp = MyArrayList.get(position).get("mrp").toString();
                holder.binding.txtMrp.setText(mrp);
                scheme = MyArrayList.get(position).get("scheme").toString();
                holder.binding.txtScheme.setText(scheme);

                holder.binding.tvCasePacking.setText(MyArrayList.get(position).get("fld_case_pack").toString());
                holder.binding.tvBoxPacking.setText(MyArrayList.get(position).get("fld_box_pack").toString());
                holder.binding.txtNptr.setText(MyArrayList.get(position).get("NPTR").toString());
                holder.binding.txtRmPercentage.setText(MyArrayList.get(position).get("RMPercentage").toString());
                // The stock button is shown for every login type except "2" and "". The isOther
                // branch below can still hide it, so the order of these two checks matters.
                if (!(login_type_1.equals("2")) && !(login_type_1.equals(""))) {
                    holder.binding.btnStockAvailable.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.btnStockAvailable.setVisibility(View.GONE);
                }

                // The stored flag is a Boolean, so toString gives "true" or "false". Products with
                // isOther false are drawn green and the others red, with no stock button.
                if (!Boolean.parseBoolean(MyArrayList.get(position).get("isOther").toString())) {
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.green));
                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.green));
                } else {
                    holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.red));
                    holder.binding.btnStockAvailable.setVisibility(View.GONE);
                }
                // Sends the row's fields under the same extra names the activity's own image
                // button uses, so ActProductInfoWithImage reads one format from both callers.
                holder.binding.btnProductInfo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent i = new Intent(ActProductInfoNew.this, ActProductInfoWithImage.class);

                        i.putExtra("fld_prod_id", MyArrayList.get(position).get("fld_prod_id").toString());
                        i.putExtra("productImages", MyArrayList.get(position).get("fld_image").toString());
                        i.putExtra("productname", MyArrayList.get(position).get("fld_prod_name").toString());
                        i.putExtra("productCategory", MyArrayList.get(position).get("fld_cat_name").toString());
                        i.putExtra("dgroupName", MyArrayList.get(position).get("fld_dgroup_name").toString());
                        i.putExtra("dGroupInfo", MyArrayList.get(position).get("fld_dgroup_info").toString());
                        i.putExtra("pMfg", MyArrayList.get(position).get("fld_PMfg").toString());
                        i.putExtra("unitMesure", MyArrayList.get(position).get("fld_unit_mesure").toString());
                        i.putExtra("boxPack", MyArrayList.get(position).get("fld_box_pack").toString());
                        i.putExtra("casePack", MyArrayList.get(position).get("fld_case_pack").toString());
                        i.putExtra("rate", MyArrayList.get(position).get("fld_rate").toString());
                        i.putExtra("mrp", MyArrayList.get(position).get("mrp").toString());
                        // The row's scheme goes as "free" and its product type as "schemeName",
                        // the mapping the image button also uses.
                        i.putExtra("free", MyArrayList.get(position).get("scheme").toString());
                        i.putExtra("gst", MyArrayList.get(position).get("GST").toString());
                        i.putExtra("therapeuticCategory", MyArrayList.get(position).get("therapeuticCategory").toString());
                        i.putExtra("schemeName", MyArrayList.get(position).get("fld_product_type").toString());
                        i.putExtra("netRate", MyArrayList.get(position).get("fld_net_rate").toString());
                        i.putExtra("schedule", MyArrayList.get(position).get("fld_schedule").toString());
                        i.putExtra("giftDetail", MyArrayList.get(position).get("fld_gift_details").toString());
                        i.putExtra("giftPhoto", MyArrayList.get(position).get("fld_gift_photo").toString());
                        i.putExtra("productPhoto", MyArrayList.get(position).get("fld_product_photo").toString());
                        i.putExtra("productSchemeCategory", MyArrayList.get(position).get("fld_product_category").toString());
                        i.putExtra("cd", MyArrayList.get(position).get("fld_cd").toString());
                        i.putExtra("buyQuantity", MyArrayList.get(position).get("fld_buy_qty").toString());
                        i.putExtra("netMargin", MyArrayList.get(position).get("fld_net_margin").toString());
                        i.putExtra("freeQuantity", MyArrayList.get(position).get("fld_freeqty").toString());
                        i.putExtra("validTill", MyArrayList.get(position).get("fld_valid_till").toString());
                        startActivity(i);
                    }
                });
                // Sends only the row id, as fld_ItemDetailId, and the name; unlike the activity's
                // own stock button it sends no product_id or prod_code.
                holder.binding.btnStockAvailable.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(ActProductInfoNew.this, ActStockAvailability.class);
                        i.putExtra("fld_ItemDetailId", MyArrayList.get(position).get("fld_prod_id").toString());
                        i.putExtra("prod_name", MyArrayList.get(position).get("fld_prod_name").toString());
                        startActivity(i);
                    }
                });
                // A JSON null scheme arrives as "null" and hides the scheme row just as an empty
                // scheme does.
                if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                    holder.binding.trScheme.setVisibility(View.GONE);
                } else {
                    holder.binding.trScheme.setVisibility(View.VISIBLE);
                }
            }
            // These run even when the list is empty. Rows inside the dialog never offer the nested
            // generic, similar or add to cart actions.
            holder.binding.btnGenericOption.setVisibility(View.GONE);
            holder.binding.btnSimilerOption.setVisibility(View.GONE);
            holder.binding.tvAddToCart.setVisibility(View.GONE);
            // Login types "0" and "" hide the NPTR, rate and RM percentage rows, the same as the
            // NPR views in onCreate.
            if (login_type_1.equals("0") || login_type_1.isEmpty()) {
                holder.binding.llNptr.setVisibility(View.GONE);
                holder.binding.llRate.setVisibility(View.GONE);
                holder.binding.llRM.setVisibility(View.GONE);
            }
        }

        /**
         * Ids are positions, so they are only unique while the list keeps its order.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the binding, so binds reach the row views without findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ListItemProductNewBinding binding;

            public MyViewHolder(ListItemProductNewBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }

    /**
     * Builds and shows the similar or generic brands dialog, then starts the first load. The id
     * and name arguments are captured by the tab listeners, so every reload in the dialog asks for
     * the same product and drug group.
     */
    private void showProductDialog(String productId, String productName, String drugGroupId, String drugGroupName, String strOption) {

        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View promptsView = li.inflate(R.layout.dilog_item_generic_product, null);
        // A new list each time, which the task's onPostExecute fills; results of a task started
        // for an earlier dialog also land in this list.
        MyArrayListGenericProduct = new ArrayList<HashMap<String, Object>>();

        Button btnOK = promptsView.findViewById(R.id.btnSubmit);

        TextView tvDilogHeader = promptsView.findViewById(R.id.tvDilogHeader);
        TextView tvDrugGroupName = promptsView.findViewById(R.id.tvDrugGroupName);
        TextView tvNoRecordFound = promptsView.findViewById(R.id.tvNoRecordFound);
        TextView tvMostEconomics = promptsView.findViewById(R.id.tvMostEconomics);
        TextView tvBestDeal = promptsView.findViewById(R.id.tvBestDeal);

        // Any option other than "similar" gets the Generic Brands header, though the raw option
        // string is still what is sent to the server.
        String dilogHdr = "";
        if (strOption.equals("similar"))
            dilogHdr = "Similar Brands";
        else
            dilogHdr = "Generic Brands";


        tvDilogHeader.setText(dilogHdr + " For " + productName);
        tvDrugGroupName.setText("(Drugs- " + drugGroupName + ")");
        tvNoRecordFound.setText("No " + dilogHdr + " Available..!");

        // The list field is reassigned to this dialog's RecyclerView before any task starts, which
        // is what onPostExecute relies on.
        genericProductsListView = promptsView.findViewById(R.id.listProduct);
        genericProductsListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Cancels through the alertDialog field, which by then holds this dialog because the field
        // is set before show.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        // Selecting a tab sets the shared field, swaps the two tab backgrounds, and reloads with
        // the new value.
        tvMostEconomics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMostEconomicsBestDeal = "2";
                tvMostEconomics.setBackgroundResource(
                        R.color.colorButton);
                tvBestDeal.setBackgroundResource(R.color.gray);

                // Every tab tap starts a new request, whose rows replace the list in
                // onPostExecute.
                new GetGenericProduct(drugGroupId, strOption, productId, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
        // The best deal tab does the same with the value "3".
        tvBestDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMostEconomicsBestDeal = "3";
                tvBestDeal.setBackgroundResource(
                        R.color.colorButton);
                tvMostEconomics.setBackgroundResource(R.color.gray);

                new GetGenericProduct(drugGroupId, strOption, productId,
                        tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);


        alertDialogBuilder.setView(promptsView);

        // create alert dialog
        alertDialog = alertDialogBuilder.create();
        // Clearing these two flags lets views in the dialog take focus and bring up the soft
        // keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Back or an outside tap closes the dialog as well as the OK button.
        alertDialog.setCancelable(true);

        // show it
        alertDialog.show();
        // The first load runs after show, so its progress dialog appears over the list dialog. It
        // uses whatever tab value the activity field holds, "2" on a fresh screen.
        new GetGenericProduct(drugGroupId, strOption, productId, tvNoRecordFound, isMostEconomicsBestDeal).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts the drug group, branch, option, product and tab value to the server, parses the
     * returned array into row maps in the background, then copies them into
     * MyArrayListGenericProduct on the main thread. Each instance runs once, so every load or tab
     * tap creates a new one.
     */
    class GetGenericProduct extends AsyncTask<String, Void, String> {
        /**
         * This initial ProgressDialog is never shown; onPreExecute replaces it with the one it
         * shows.
         */
        protected ProgressDialog dialog = new ProgressDialog(ActProductInfoNew.this);
        String drugGroupId;
        String optionsFor;
        String productId;
        String isMostEconomicsBestDeal;

        TextView tvNoRecordFound;
        ArrayList<HashMap<String, Object>> rows;
        /**
         * Set by doInBackground and read in onPostExecute to decide whether to show the error
         * toast. It is cleared at the start of each run.
         */
        Exception exceptionToBeThrown;

        public GetGenericProduct(String drugGroupId, String optionsFor, String productId, TextView tvNoRecordFound, String isMostEconomicsBestDeal) {
            this.drugGroupId = drugGroupId;
            this.optionsFor = optionsFor;
            this.productId = productId;
            this.tvNoRecordFound = tvNoRecordFound;
            this.isMostEconomicsBestDeal = isMostEconomicsBestDeal;
        }

        /**
         * Runs on the main thread before the request. The progress dialog is cancelable, and
         * cancelling it cancels the task.
         */
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = ProgressDialog.show(ActProductInfoNew.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling with interruption means onPostExecute is not called, so
                            // the list keeps its previous rows and no toast is shown.
                            GetGenericProduct.this.cancel(true);
                        }
                    });
            // Only the back key can cancel; a touch outside the progress dialog is ignored.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {
            exceptionToBeThrown = null;
            String string_url = ClassGlobal.base_url + "/getGenericProduct";
            // The branch id is read on the worker thread into an activity field and defaults to ""
            // when none is stored.
            SharedPreferences userDetails = getSharedPreferences("preferences", MODE_PRIVATE);
            branch_id = userDetails.getString("branch_id", "");
            try {
                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();

                // The parameter names and order form the form body that the server reads;
                // optionsFor is the raw "similar" or "generic" string.
                params.add(new BasicNameValuePair("drugGroupId", drugGroupId));
                params.add(new BasicNameValuePair("branch_id", branch_id));
                params.add(new BasicNameValuePair("optionsFor", optionsFor));
                params.add(new BasicNameValuePair("productId", productId));
                params.add(new BasicNameValuePair("isMostEconomicsBestDeal", isMostEconomicsBestDeal));

                ServiceHandler jsonService = new ServiceHandler();
                // A null result is recorded as an error below, and the list is left as it was
                // because rows stays null.
                String jsonStr = jsonService.makeServiceCall(string_url, ServiceHandler.POST, params);

                if (jsonStr != null) {
                    JSONArray JArr = null;
                    try {
                        // Collected apart, so a new tab's rows replace the old ones on the UI
                        // thread instead of adding to them.
                        rows = new ArrayList<HashMap<String, Object>>();
                        JArr = new JSONArray(jsonStr);
                        for (int i = 0; i < JArr.length(); i++) {
                            JSONObject c = JArr.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<String, Object>();

                            // stock_var is optional and defaults to "". Every other key below is
                            // required, and one missing key throws and ends the loop.
                            try {
                                map.put("stock_var", c.getString("stock_var"));
                            } catch (Exception e) {
                                map.put("stock_var", "");
                            }

                            // getString returns a JSON null as "null", which is why the adapter
                            // compares values with that text.
                            map.put("stock_quantity", c.getString("stock_quantity"));
                            map.put("fld_prod_id", c.getString("fld_prod_id"));
                            map.put("fld_prod_code", c.getString("fld_prod_code"));
                            map.put("fld_prod_name", c.getString("fld_prod_name"));

                            map.put("fld_comp_name", c.getString("fld_comp_name"));
                            map.put("fld_nik_name", c.getString("fld_nik_name"));
                            map.put("fld_unit_mesure", c.getString("fld_unit_mesure"));
                            map.put("fld_dgroup_id", c.getString("fld_dgroup_id"));
                            map.put("fld_dgroup_name", c.getString("fld_dgroup_name"));

                            map.put("fld_rate", c.getString("fld_rate"));
                            map.put("mrp", c.getString("mrp"));
                            map.put("scheme", c.getString("scheme"));
                            map.put("fld_case_pack", c.getString("fld_case_pack"));
                            map.put("fld_box_pack", c.getString("fld_box_pack"));
                            map.put("fld_cat_name", c.getString("fld_cat_name"));
                            map.put("fld_dgroup_info", c.getString("fld_dgroup_info"));
                            map.put("fld_PMfg", c.getString("fld_PMfg"));
                            map.put("fld_image", c.getString("fld_image"));
                            map.put("fld_gift_photo", c.getString("fld_gift_photo"));
                            map.put("fld_product_type", c.getString("fld_product_type"));
                            map.put("fld_product_category", c.getString("fld_product_category"));
                            map.put("fld_net_rate", c.getString("fld_net_rate"));
                            map.put("fld_gift_details", c.getString("fld_gift_details"));
                            map.put("fld_buy_qty", c.getString("fld_buy_qty"));
                            map.put("fld_valid_till", c.getString("fld_valid_till"));
                            map.put("fld_cd", c.getString("fld_cd"));
                            map.put("fld_net_margin", c.getString("fld_net_margin"));
                            map.put("fld_freeqty", c.getString("fld_freeqty"));
                            map.put("therapeuticCategory", c.getString("therapeuticCategory"));
                            map.put("GST", c.getString("GST"));
                            map.put("fld_product_photo", c.getString("fld_product_photo"));
                            map.put("fld_schedule", c.getString("fld_schedule"));
                            map.put("RMPercentage", c.getString("RMPercentage"));
                            map.put("NPTR", c.getString("NPTR"));
                            // Stored as a Boolean; the adapter turns it back with toString and
                            // parseBoolean.
                            map.put("isOther", c.getBoolean("isOther"));

                            rows.add(map);

                        }
                    } catch (Exception e) {
                        // Rows parsed before the failure stay in rows. For example, an error on
                        // the third object leaves two rows, which are shown together with the
                        // error toast.
                        e.printStackTrace();
                        exceptionToBeThrown = e;

                    }
                } else {
                    // A null body is turned into an error so that onPostExecute shows the toast.
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                // An exception thrown by the service call itself lands here, with rows still null,
                // so the list keeps what it had.
                exceptionToBeThrown = e;
            }
            // The result is carried in rows and exceptionToBeThrown, not in the return value.
            return null;
        }

        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);

            // The dialog can already be gone if the activity dismissed it, so it is checked before
            // dismissing. Dismissing after the window is gone throws, and that is ignored.
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
            }

            // The toast is shown on any error, including a partly parsed response whose rows are
            // still shown below.
            if (exceptionToBeThrown != null) {

                Toast.makeText(getApplicationContext(), "Something went wrong..!!",
                        Toast.LENGTH_SHORT).show();

            }
            // Non-null rows replace the list, even when empty. A body that isn't a JSON array
            // therefore clears the list and shows the no record text. Null rows leave the old
            // contents in place.
            if (rows != null) {
                MyArrayListGenericProduct.clear();
                MyArrayListGenericProduct.addAll(rows);
            }
            if (MyArrayListGenericProduct.size() > 0) {
                // A new adapter is set on each successful load; it wraps the same list object
                // rather than a copy.
                genericProductAdapter = new ProductsListAdapter(ActProductInfoNew.this, MyArrayListGenericProduct, true);
                genericProductsListView.setAdapter(genericProductAdapter);

                genericProductAdapter.notifyDataSetChanged();

                genericProductsListView.setVisibility(View.VISIBLE);
                tvNoRecordFound.setVisibility(View.GONE);
            } else {
                // An empty list, whether it came from the server or from a failed first load,
                // hides the list and shows the no record text in its place.
                genericProductsListView.setVisibility(View.GONE);
                tvNoRecordFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
