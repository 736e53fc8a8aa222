/*
 * Shows a paged list of products fetched from the server's get_new_products endpoint, and sends
 * the user back to a dashboard chosen by the stored login type. onCreate attaches
 * ProductsListAdapter to the RecyclerView and starts the first fetch_new_products task, and a
 * scroll listener starts another task whenever the last row comes into view. Each task posts the
 * current startLimit offset as vlimit and parses the JSON array into maps on a background thread.
 * On the main thread it then appends those maps to myArrayListProduct, which the adapter reads
 * directly. startLimit, isLoading and isLastPage are the state shared between the scroll listener
 * and the task: no new request starts while one is loading, and paging stops once the server
 * returns an empty page.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.databinding.ListItemNewProductsCustomerBinding;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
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

/**
 * Serves as the click listener for the three footer links (home, about us, contact us), all
 * dispatched in onClick.
 */
public class ActNewProducts extends Activity implements View.OnClickListener {

    private ProgressBar pbRecyclerview;
    private RecyclerView list_new_products;
    /**
     * Every product loaded so far, one map per product keyed by the JSON field names. The adapter
     * reads it by position, and it only grows, in onPostExecute on the main thread.
     */
    private ArrayList<HashMap<String, Object>> myArrayListProduct;
    /**
     * Checked once in onCreate; when it reports no connection, no task is started and no adapter
     * is attached.
     */
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    /**
     * Read from the "preferences" store; only the values "1" and "4" lead anywhere in
     * dialogOnBackPress.
     */
    private String login_type_1;
    private Button btn_close, btn_view_cart;
    Dialog popup_dialog_details;
    private TextView txt_header, tv_drug_group_name, tv_mfg_company, tv_prod_name, tv_rate, tv_packing, tv_mrp, tv_scheme;
    String prod_name, prod_id, dgroup_name, dgroup_id, comp_name, prod_code, prod_status, box_pack, case_pack, mrp, unit_mesure, rate, DMfg, scheme;
    /**
     * Offset of the next page to request. It starts at 0 and grows by 20 after each non-empty
     * page; 0 also tells onPreExecute that this is the first page.
     */
    private long startLimit = 0;
    /**
     * Set in onPreExecute and cleared in onPostExecute, so the scroll listener starts no second
     * request while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty without an error and never cleared, so paging stops for the
     * rest of this activity's life.
     */
    private boolean isLastPage = false;
    private ProductsListAdapter adapter;
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_new_products);

        // The empty default matches neither branch of dialogOnBackPress.
        SharedPreferences sp = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = sp.getString("login_type_1", "");

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("NEW PRODUCTS - Last 30 Days");

        btn_view_cart = (Button) findViewById(R.id.btn_view_cart);
        btn_view_cart.setVisibility(View.GONE);

        myArrayListProduct = new ArrayList<>();
        list_new_products = (RecyclerView) findViewById(R.id.list_product);
        pbRecyclerview = (ProgressBar) findViewById(R.id.pbRecyclerview);

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);

        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list_new_products.setLayoutManager(mLayoutManager);

        if (cd.isConnectingToInternet()) {
            // From Honeycomb on, the task runs on the thread-pool executor; on older versions
            // execute is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new fetch_new_products().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Setting the adapter after starting the task still comes before onPostExecute,
                // which runs on the main thread only after onCreate returns and calls
                // adapter.notifyDataSetChanged.
                adapter = new ProductsListAdapter(this);
                list_new_products.setAdapter(adapter);
            } else {
                new fetch_new_products().execute();
                adapter = new ProductsListAdapter(this);
                list_new_products.setAdapter(adapter);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        }

        list_new_products.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getChildCount counts only the rows currently laid out on screen, while
                // getItemCount is the adapter's full size.
                int visibleCount = mLayoutManager.getChildCount();
                int totalCount = mLayoutManager.getItemCount();

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) list_new_products.getLayoutManager();
                // Example: with 20 rows loaded, 6 on screen and the first visible at index 14, 6 +
                // 14 = 20 >= 20, so the end is reached. The >= 0 check excludes the -1 that is
                // returned when no row is visible.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list is reached
                if (((visibleCount + firstVisibleItemPosition) >= totalCount && firstVisibleItemPosition >= 0)) {
                    // At least 15 rows must already be loaded, so a first page with, say, 12 rows
                    // never triggers a further request. isLoading blocks a duplicate request while
                    // one is running, and isLastPage stops paging after an empty page.
                    if (myArrayListProduct.size() >= 15 && !isLoading && !isLastPage) {
                        // The offset grows by 20 per loaded page (0, 20, 40, ...) and is sent to
                        // the server as vlimit.
                        pbRecyclerview.setVisibility(View.VISIBLE);
                        // By the time 15 or more rows are loaded, at least one page has been
                        // appended and startLimit is 20 or more. onPreExecute therefore shows no
                        // modal dialog, and this bottom progress bar is the only indicator;
                        // onPostExecute hides it again.
                        new fetch_new_products().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == state) {
                    isDragging = false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_home) {
            dialogOnBackPress();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActNewProducts.this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            startActivity(new Intent(ActNewProducts.this, ActContactUs.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, even when the login type matches neither value and
        // nothing happens.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the customer dashboard for login type "1" and the salesman dashboard for "4".
     * NEW_TASK together with CLEAR_TASK empties the task so the dashboard becomes its only
     * activity. Any other value leaves the user on this screen.
     */
    protected void dialogOnBackPress() {
        if (login_type_1.equals("1")) {
            Intent i = new Intent(ActNewProducts.this, ActCustomerDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (login_type_1.equals("4")) {
            Intent i = new Intent(ActNewProducts.this, ActSalesmanMainDashboard.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    /**
     * Reads the outer myArrayListProduct directly and keeps no copy, so appending to that list and
     * calling notifyDataSetChanged is enough to show new rows.
     */
    public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {

        private LayoutInflater inflater = null;
        private Activity activity;
        /**
         * Overwritten on every bind, so they only hold the values of the row bound most recently.
         */
        private String str_packing, prod_name, comp_name, rate, mrp, scheme, rmPercentage, nptr, stock_quantity, stock_var, vat;

        public ProductsListAdapter(Activity a) {
            activity = a;
        }

        /**
         * Returns the same value as getItemCount, which is what RecyclerView uses.
         */
        public int getCount() {
            return myArrayListProduct.size();
        }

        /**
         * Returns the position itself, not the row map.
         */
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; because rows are only appended, a loaded row keeps
            // its position.
            return position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates through data binding with attachToParent false, because RecyclerView adds
            // the row view itself.
            ListItemNewProductsCustomerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_new_products_customer, parent, false);
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // getItemCount is 0 when the list is empty, so this guard only matters if a bind
            // arrives for an empty list.
            if (myArrayListProduct.size() > 0) {
                holder.binding.txtCompanyName.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtPacking.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtMfgCompany.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtRate.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtMrp.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtNptr.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtRmPercentage.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.txtScheme.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.tvBoxPacking.setTextColor(getResources().getColor(R.color.colorButton));
                holder.binding.tvCasePacking.setTextColor(getResources().getColor(R.color.colorButton));

                // Each key read in this method is one that doInBackground puts into every row, so
                // get returns a string here and toString does not meet a null.
                prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                holder.binding.txtCompanyName.setText(prod_name);

                str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                holder.binding.txtPacking.setText(str_packing);

                comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();

                holder.binding.tvCasePacking.setText(myArrayListProduct.get(position).get("fld_case_pack").toString());
                holder.binding.tvBoxPacking.setText(myArrayListProduct.get(position).get("fld_box_pack").toString());

                // For a JSON null, JSONObject.getString yields the text "null", so a product with
                // no manufacturer shows "-" instead.
                if (!comp_name.equals("null")) {
                    holder.binding.txtMfgCompany.setText(comp_name);
                } else {
                    holder.binding.txtMfgCompany.setText("-");
                }

                rate = myArrayListProduct.get(position).get("fld_rate").toString();
                holder.binding.txtRate.setText(rate);

                mrp = myArrayListProduct.get(position).get("mrp").toString();
                holder.binding.txtMrp.setText(mrp);

                nptr = myArrayListProduct.get(position).get("NPTR").toString();
                holder.binding.txtNptr.setText(nptr);

                rmPercentage = myArrayListProduct.get(position).get("RMPercentage").toString();
                holder.binding.txtRmPercentage.setText(rmPercentage);

                scheme = myArrayListProduct.get(position).get("scheme").toString();
                holder.binding.txtScheme.setText(scheme);

                // The scheme row is hidden when the scheme is the text "null" or empty; for
                // example "" and "null" both hide it, while "10+1" shows it.
                if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                    holder.binding.trScheme.setVisibility(View.GONE);
                } else {
                    holder.binding.trScheme.setVisibility(View.VISIBLE);
                }
            }

            holder.binding.btnProductInfo.setVisibility(View.VISIBLE);

            // The listener keeps the position from bind time and reads that row when tapped; since
            // rows are only appended, that index still holds the same product.
            holder.binding.btnProductInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Some extra names differ from the map keys: "free" carries scheme,
                    // "schemeName" carries fld_product_type, "gst" carries GST and "pMfg" carries
                    // fld_PMfg.
                    Intent intentProdInfo = new Intent(ActNewProducts.this, ActProductInfoWithImage.class);
                    intentProdInfo.putExtra("fld_prod_id", myArrayListProduct.get(position).get("fld_prod_id").toString());
                    intentProdInfo.putExtra("productImages", myArrayListProduct.get(position).get("fld_image").toString());
                    intentProdInfo.putExtra("productname", myArrayListProduct.get(position).get("fld_prod_name").toString());
                    intentProdInfo.putExtra("productCategory", myArrayListProduct.get(position).get("fld_cat_name").toString());
                    intentProdInfo.putExtra("dgroupName", myArrayListProduct.get(position).get("fld_dgroup_name").toString());
                    intentProdInfo.putExtra("dGroupInfo", myArrayListProduct.get(position).get("fld_dgroup_info").toString());
                    intentProdInfo.putExtra("pMfg", myArrayListProduct.get(position).get("fld_PMfg").toString());
                    intentProdInfo.putExtra("unitMesure", myArrayListProduct.get(position).get("fld_unit_mesure").toString());
                    intentProdInfo.putExtra("boxPack", myArrayListProduct.get(position).get("fld_box_pack").toString());
                    intentProdInfo.putExtra("casePack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                    intentProdInfo.putExtra("rate", myArrayListProduct.get(position).get("fld_rate").toString());
                    intentProdInfo.putExtra("mrp", myArrayListProduct.get(position).get("mrp").toString());
                    intentProdInfo.putExtra("free", myArrayListProduct.get(position).get("scheme").toString());
                    intentProdInfo.putExtra("gst", myArrayListProduct.get(position).get("GST").toString());
                    intentProdInfo.putExtra("therapeuticCategory", myArrayListProduct.get(position).get("therapeuticCategory").toString());
                    intentProdInfo.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                    intentProdInfo.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                    intentProdInfo.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                    intentProdInfo.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());
                    intentProdInfo.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                    intentProdInfo.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                    intentProdInfo.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                    intentProdInfo.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                    intentProdInfo.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                    intentProdInfo.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                    intentProdInfo.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                    intentProdInfo.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                    startActivity(intentProdInfo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return myArrayListProduct.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so that bind code reaches the row's views through the generated binding.
             */
            ListItemNewProductsCustomerBinding binding;

            public MyViewHolder(ListItemNewProductsCustomerBinding listItemProductsBinding) {
                super(listItemProductsBinding.getRoot());
                binding = listItemProductsBinding;
            }
        }
    }

    /**
     * Shared by every task instance. doInBackground resets it to null, and a non-null value tells
     * onPostExecute that the page failed.
     */
    public Exception exceptionToBeThrown;
    /**
     * One instance loads one page. An AsyncTask can run only once, so both onCreate and the scroll
     * listener create a new instance for each request.
     */
    class fetch_new_products extends AsyncTask<String, Void, String> {
        /**
         * Starts as an unshown dialog, so that the setCanceledOnTouchOutside call in onPreExecute
         * has an object even for later pages, where no dialog is shown.
         */
        ProgressDialog dialog = new ProgressDialog(ActNewProducts.this);
        /**
         * This page's parsed rows. They are filled in the background and read only in
         * onPostExecute, after doInBackground has returned.
         */
        private final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the main thread before the background work starts, so a scroll event arriving
            // after this sees the flag.
            isLoading = true;
            if (startLimit == 0) {
                // The modal, cancellable dialog appears for the first page only. Cancelling it
                // cancels the task; AsyncTask then calls onCancelled instead of onPostExecute, so
                // none of this task's rows are appended.
                this.dialog = ProgressDialog.show(ActNewProducts.this, "", "Loading, Please wait..", true, true,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                fetch_new_products.this.cancel(true);
                            }
                        });
            }
            this.dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared for each request so that an error from an earlier page does not mark this
            // one as failed.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_new_products";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // The offset is sent as text; for example, the third request after two non-empty
                // pages sends "40".
                nameValuePairs.add(new BasicNameValuePair("vlimit", String.valueOf(startLimit)));
                // POSTs the form pair through ServiceHandler; a null response is recorded as an
                // error below.
                String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (jsonStr != null) {
                    try {
                        new JSONArray(jsonStr);
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        // Each page is appended to the rows already loaded, never replacing them.
                        // getString throws when a key is missing, which stops the loop; rows parsed
                        // before that point are discarded with the page.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws if an element of the array is not an object,
                            // which ends up in the same catch as a missing key.
                            JSONObject c = jsonArray.getJSONObject(i);
                            HashMap<String, Object> mapData = new HashMap<String, Object>();
                            mapData.put("fld_prod_id", c.getString("fld_prod_id"));
                            mapData.put("fld_prod_code", c.getString("fld_prod_code"));
                            mapData.put("fld_prod_name", c.getString("fld_prod_name"));
                            mapData.put("fld_comp_name", c.getString("fld_comp_name"));
                            mapData.put("fld_nik_name", c.getString("fld_nik_name"));
                            mapData.put("fld_unit_mesure", c.getString("fld_unit_mesure"));
                            mapData.put("fld_rate", c.getString("fld_rate"));
                            mapData.put("mrp", c.getString("mrp"));
                            mapData.put("scheme", c.getString("scheme"));
                            mapData.put("vat", c.getString("vat"));
                            mapData.put("fld_dgroup_id", c.getString("fld_dgroup_id"));
                            mapData.put("fld_dgroup_name", c.getString("fld_dgroup_name"));
                            mapData.put("fld_case_pack", c.getString("fld_case_pack"));
                            mapData.put("fld_box_pack", c.getString("fld_box_pack"));
                            mapData.put("fld_cat_name", c.getString("fld_cat_name"));
                            mapData.put("fld_dgroup_info", c.getString("fld_dgroup_info"));
                            mapData.put("fld_PMfg", c.getString("fld_PMfg"));
                            mapData.put("fld_image", c.getString("fld_image"));
                            mapData.put("fld_gift_photo", c.getString("fld_gift_photo"));
                            mapData.put("fld_product_type", c.getString("fld_product_type"));
                            mapData.put("fld_product_category", c.getString("fld_product_category"));
                            mapData.put("fld_net_rate", c.getString("fld_net_rate"));
                            mapData.put("fld_gift_details", c.getString("fld_gift_details"));
                            mapData.put("fld_buy_qty", c.getString("fld_buy_qty"));
                            mapData.put("fld_valid_till", c.getString("fld_valid_till"));
                            mapData.put("fld_cd", c.getString("fld_cd"));
                            mapData.put("fld_net_margin", c.getString("fld_net_margin"));
                            mapData.put("fld_freeqty", c.getString("fld_freeqty"));
                            mapData.put("therapeuticCategory", c.getString("therapeuticCategory"));
                            mapData.put("GST", c.getString("GST"));
                            mapData.put("fld_product_photo", c.getString("fld_product_photo"));
                            mapData.put("fld_schedule", c.getString("fld_schedule"));
                            mapData.put("RMPercentage", c.getString("RMPercentage"));
                            mapData.put("NPTR", c.getString("NPTR"));
                            // Rows are collected here and appended on the main thread.
                            rows.add(mapData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Recording the exception makes onPostExecute skip the whole page,
                        // including rows already added to rows.
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception ex) {
                // Catches anything else from the request, such as a failure inside
                // makeServiceCall. The method always returns null; its outcome is carried by rows
                // and exceptionToBeThrown.
                exceptionToBeThrown = ex;
            }
            return null;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            try {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached, and that case is ignored. For later pages the dialog was never shown,
                // so nothing is dismissed.
                if ((this.dialog != null) && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                // Do nothing.
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared whatever happened, so this task holds no dialog after it finishes.
                this.dialog = null;
            }
            // Hidden in every outcome, including errors and empty pages.
            pbRecyclerview.setVisibility(View.GONE);
            // Rows are appended and the list is told about them here, on the main thread.
            if (exceptionToBeThrown == null) {
                // Example: two non-empty pages move startLimit from 0 to 20 to 40. If the request
                // with vlimit 40 returns an empty array, isLastPage is set and startLimit stays at
                // 40.
                if (rows.isEmpty()) {
                    isLastPage = true;
                } else {
                    myArrayListProduct.addAll(rows);
                    startLimit = startLimit + 20;
                }
            } else {
                // On an error, neither startLimit nor isLastPage changes, so the next scroll to
                // the end requests the same offset again.
                Toast.makeText(getApplicationContext(), "Unable to load products..!!", Toast.LENGTH_SHORT).show();
            }
            // Cleared after every outcome so that the scroll listener may start the next request.
            isLoading = false;
            // Refreshes the whole list rather than only the inserted range; this also covers the
            // first page, where the list was empty.
            adapter.notifyDataSetChanged();
        }
    }
}
