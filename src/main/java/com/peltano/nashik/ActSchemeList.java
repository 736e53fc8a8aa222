/*
 * Shows a paged, searchable list of products that carry a scheme, fetched from
 * searchSchemesProduct through Retrofit. search() reads the text and type, resets paging and bumps
 * searchId; getSchemes then posts searchText, type, userType and startLimit. The callback appends
 * each page to schemeList and redraws SchemeAdapter, which binds its rows straight from that list.
 * A scroll listener asks for the next page, raising startLimit by 20, when the last row comes into
 * view. isLoading, isLastPage and searchId are shared state that keep page requests from
 * overlapping and drop replies from a replaced search.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.customer.ActCustomerScheme;
import com.peltano.nashik.databinding.ListItemSchemeBinding;
import com.peltano.nashik.databinding.XmlSchemeListBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product scheme list (Scheme menu, ActCustomerScheme tr_product_scheme). Lists the products with
 * a scheme from searchSchemesProduct, 20 a page, searched by product, company or drug group name.
 */
public class ActSchemeList extends Activity implements View.OnClickListener {

    private XmlSchemeListBinding binding;
    private TextView txt_header;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    private String login_type_1;
    /**
     * Search types, written as mobile_get_all_productsNew takes them.
     */
    public String[] type = {"Product", "Company", "Drug Group Name"};
    private ArrayList<Products> schemeList = new ArrayList<>();
    private SchemeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RetrofitAPI retrofitApi;
    private ClassConnectionDetector cd;
    /**
     * Captured at search time, so later pages of a search use the same text and type even if the
     * fields are edited in the meantime.
     */
    private String searchText = "", searchType = "Product";
    /**
     * Offset of the next page. It grows by 20 per page and is rolled back when a later page fails.
     */
    private long startLimit = 0;
    /**
     * isLoading blocks a second page request while one is pending. isLastPage stops paging after a
     * short or unsuccessful reply.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * Generation number of the current search. Each callback compares its captured copy with it
     * and returns early when a newer search has started.
     */
    private int searchId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlSchemeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Product Scheme");

        SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        login_type_1 = preferences.getString("login_type_1", "");

        cd = new ClassConnectionDetector(this);
        retrofitApi = RetrofitClient.getInstance().create(RetrofitAPI.class);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, type);
        binding.searchSpinner.setAdapter(typeAdapter);

        // The progress bar shows only while a later page loads; listSqlite stays hidden on this
        // screen.
        binding.listSqlite.setVisibility(View.GONE);
        binding.pbRecyclerview.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listScheme.setLayoutManager(layoutManager);
        adapter = new SchemeAdapter();
        binding.listScheme.setAdapter(adapter);

        // The next page is asked for when the last row shows, once at a time.
        binding.listScheme.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 limits this to scrolling down. Example: with 20 rows, last visible
                // position 19 meets 19 >= 19, so startLimit becomes 20 and rows from offset 20 are
                // requested.
                if (dy > 0 && !isLoading && !isLastPage
                        && layoutManager.findLastVisibleItemPosition() >= schemeList.size() - 1) {
                    startLimit = startLimit + 20;
                    binding.pbRecyclerview.setVisibility(View.VISIBLE);
                    getSchemes();
                }
            }
        });

        binding.btnSearch.setOnClickListener(this);

        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        // An empty search lists every product scheme.
        search();
    }

    private void search() {
        searchText = binding.etProductName.getText().toString().trim();
        searchType = type[binding.searchSpinner.getSelectedItemPosition()];
        // Bumping searchId makes the replies of any earlier search be ignored, so old pages cannot
        // mix into the new list.
        searchId++;
        startLimit = 0;
        isLastPage = false;
        // The list is emptied and redrawn before the request, so an offline search leaves an empty
        // list and a toast.
        schemeList.clear();
        adapter.notifyDataSetChanged();
        if (cd.isConnectingToInternet()) {
            getSchemes();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection.!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getSchemes() {
        isLoading = true;
        // Captured so that the callbacks can tell whether this request still belongs to the
        // current search.
        final int requestId = searchId;
        // Only the first page blocks with a dialog.
        if (startLimit == 0) {
            Utils.showProgressDialog(this);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("searchText", searchText);
        map.put("type", searchType);
        map.put("userType", login_type_1);
        map.put("startLimit", String.valueOf(startLimit));

        retrofitApi.searchSchemesProduct(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Products>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Products>>> call, Response<BaseRetroResponse<ArrayList<Products>>> response) {
                // A stale reply returns before touching the dialog or the flags, leaving them to
                // the current request.
                if (requestId != searchId) {
                    return;
                }
                Utils.dismissProgressDialog();
                isLoading = false;
                binding.pbRecyclerview.setVisibility(View.GONE);
                BaseRetroResponse<ArrayList<Products>> retroResponse = response.body();
                if (response.code() == 200 && retroResponse != null && retroResponse.isResponse()
                        && retroResponse.getResult() != null) {
                    // A short page is the last one.
                    if (retroResponse.getResult().size() < 20) {
                        isLastPage = true;
                    }
                    schemeList.addAll(retroResponse.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code, a null body, a false response flag or a null result ends
                    // paging too.
                    isLastPage = true;
                }
                // Only on the first page does an empty list mean that nothing matched.
                if (startLimit == 0 && schemeList.size() == 0) {
                    Toast.makeText(ActSchemeList.this, "No Record Found.!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Products>>> call, Throwable t) {
                if (requestId != searchId) {
                    return;
                }
                // Undoes the scroll listener's increment, so the next scroll down asks for the
                // same page again. Example: a failed request at 40 leaves startLimit at 20, and
                // the next trigger raises it back to 40. A failed first page stays at 0.
                if (startLimit > 0) {
                    startLimit = startLimit - 20;
                }
                Utils.dismissProgressDialog();
                isLoading = false;
                binding.pbRecyclerview.setVisibility(View.GONE);
                Toast.makeText(ActSchemeList.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            ClassGlobal.hideKeyboard(this);
            // A new search restarts from the first page with the current field values.
            search();
        } else if (v.getId() == R.id.ll_contact_us) {
            // Each menu target replaces this screen, which closes.
            startActivity(new Intent(ActSchemeList.this, ActContactUs.class));
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            startActivity(new Intent(ActSchemeList.this, ActAboutUs.class));
            finish();
        } else if (v.getId() == R.id.ll_home) {
            // Home reacts only to the login types that reach the Scheme menu.
            if (login_type_1.equals("1")) {
                startActivity(new Intent(ActSchemeList.this, ActCustomerDashboard.class));
                finish();
            } else if (login_type_1.equals("4")) {
                startActivity(new Intent(ActSchemeList.this, ActSalesmanMainDashboard.class));
                finish();
            }
        }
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
     * ActCustomerScheme closed when it opened this screen, so Back opens it again.
     */
    protected void dialogOnBackPress() {
        Intent intss = new Intent(ActSchemeList.this, ActCustomerScheme.class);
        // The flags clear the task, so ActCustomerScheme starts as its root.
        intss.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intss);
        finish();
    }

    /**
     * Rows of list_item_scheme. The image button opens the product images in ActZoomImage.
     */
    class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeViewHolder> {

        class SchemeViewHolder extends RecyclerView.ViewHolder {
            ListItemSchemeBinding row;

            SchemeViewHolder(ListItemSchemeBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public SchemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SchemeViewHolder(ListItemSchemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SchemeViewHolder holder, int position) {
            final Products product = schemeList.get(position);
            // Serial numbers count from 1 across all loaded pages, since position is the row's
            // index in schemeList.
            holder.row.txtSrNo.setText(String.valueOf(position + 1));
            holder.row.txtProductName.setText(product.getFld_prod_name());
            holder.row.txtManufacturingComp.setText(product.getFld_comp_name());
            // Bound only when the row binding has this view.
            if (holder.row.txtPracking != null) {
                holder.row.txtPracking.setText(product.getFld_unit_mesure());
            }
            holder.row.txtSchemeGiven.setText(product.getFld_scheme_given());
            holder.row.txtSchemeUpto.setText(product.getFld_valid_till());
            final String productImages = product.getProductImages();
            // With no image string the button is hidden. Otherwise its click passes the string to
            // ActZoomImage along with an empty fld_prod_id.
            if (productImages == null || productImages.length() == 0) {
                holder.row.imgScheme.setVisibility(View.GONE);
            } else {
                holder.row.imgScheme.setVisibility(View.VISIBLE);
                holder.row.imgScheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent zoomImage = new Intent(ActSchemeList.this, ActZoomImage.class);
                        zoomImage.putExtra("fld_prod_id", "");
                        zoomImage.putExtra("productImages", productImages);
                        startActivity(zoomImage);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return schemeList.size();
        }
    }
}
