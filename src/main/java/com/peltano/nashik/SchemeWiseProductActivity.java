/*
 * Shows a paged product list of one kind, picked by the "key" extra, loading it from the server 20
 * rows at a time. onCreate sets up the views and, if online, calls one init method that sets a
 * mode flag, the request fields and the header, and attaches an adapter bound to the shared
 * productList. It then requests the first page. Scrolling asks for later pages. Each non-empty
 * page is appended to productList, moves startLimit on by 20 and refreshes the active adapter.
 * Search text goes to that adapter's filter, and adapters call viewImage to open a zoomed picture.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.adapters.CategoryWiseProductAdapter;
import com.peltano.nashik.adapters.GiftDealsProductAdapter;
import com.peltano.nashik.adapters.NearExpiryProductAdapter;
import com.peltano.nashik.adapters.SpecialProductAdapter;
import com.peltano.nashik.admin.Interf;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchemeWiseProductActivity extends Activity implements View.OnClickListener, Interf {

    /**
     * Only the init method picked by the key sets one of these flags. They decide which adapter
     * gets search text and change notices. Special deals and special schemes both use
     * specialProductAdapter.
     */
    private boolean isSpecialDeals = false;
    private boolean isNearExpiry = false;
    private boolean isGiftDeals = false;
    private boolean isSpecialSchemes = false;
    private boolean isProduct = false;

    private ClassConnectionDetector cd;

    private List<ProductHome> productList;
    private RetrofitAPI retrofitApi;
    /**
     * Offset sent with each request, 0 for the first page. A value of 0 also marks the first page,
     * the only one that shows a progress dialog and error toasts.
     */
    private long startLimit = 0;
    // True while a page request is waiting for its answer.
    private boolean isLoading = false;
    // Set once the server returns an empty page, so no further pages are requested.
    private boolean isLastPage = false;
    private SharedPreferences preferences;
    private EditText etSearchProduct;
    private ImageButton imgBtnFilter, imgBtnSort;
    private RecyclerView recyclerSpecialDeals;
    /**
     * Sent as "productType". It stays empty in the category view, where productCategory from the
     * intent carries the choice instead.
     */
    private String productType = "";
    private String productCategory = "";
    private NearExpiryProductAdapter nearExpiryProductAdapter;
    private GiftDealsProductAdapter giftDealsProductAdapter;
    private SpecialProductAdapter specialProductAdapter;
    private CategoryWiseProductAdapter categoryWiseProductAdapter;
    private TextView txtProductType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_deals);
        init();
        cd = new ClassConnectionDetector(this);

        productList = new ArrayList<>();
        retrofitApi = RetrofitClient.getInstance().create(RetrofitAPI.class);
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);

        // With no connection nothing is requested and the list stays empty, with no message shown.
        if (cd.isConnectingToInternet()) {

            Intent intent = getIntent();

            // If the key matches no case, no flag or adapter is set. The request below still runs
            // with both type fields empty.
            if (intent.hasExtra("key")) {

                String key = intent.getStringExtra("key");

                switch (key) {

                    case "special":

                        initSpecialDeals();

                        break;

                    case "specialScheme":

                        initSpecialSchemes();

                        break;

                    case "nearExpiry":

                        initNearExpiry();

                        break;

                    case "giftDeals":

                        initGiftDeals();

                        break;

                    case "product":

                        // Read before initCategoryProduct because the header text is built from
                        // it.
                        productCategory = intent.getStringExtra("productCategory");
                        initCategoryProduct();

                        break;
                }

                // Runs after the adapter is attached, so the first page's notify reaches it.
                getSpecialProducts();

            }

        }
    }

    private void initCategoryProduct() {

        isProduct = true;

        // A category of "Dairy" shows as "Dairy Products".
        txtProductType.setText(String.format("%s Products", productCategory));

        categoryWiseProductAdapter = new CategoryWiseProductAdapter(this, productList, this);
        recyclerSpecialDeals.setAdapter(categoryWiseProductAdapter);

    }

    private void initSpecialSchemes() {

        isSpecialSchemes = true;

        productType = "Special Scheme";

        txtProductType.setText("Special Schemes");

        // Same adapter class as special deals. Only the productType sent to the server differs.
        specialProductAdapter = new SpecialProductAdapter(SchemeWiseProductActivity.this, productList, this);
        recyclerSpecialDeals.setAdapter(specialProductAdapter);

    }

    private void initGiftDeals() {

        isGiftDeals = true;

        productType = "Gift Scheme";

        txtProductType.setText("Gift Deals");

        giftDealsProductAdapter = new GiftDealsProductAdapter(SchemeWiseProductActivity.this, productList, this);
        recyclerSpecialDeals.setAdapter(giftDealsProductAdapter);

    }

    private void initNearExpiry() {

        isNearExpiry = true;

        productType = "Near Expiry";

        txtProductType.setText("Near Expiry");

        nearExpiryProductAdapter = new NearExpiryProductAdapter(SchemeWiseProductActivity.this, productList, SchemeWiseProductActivity.this);
        recyclerSpecialDeals.setAdapter(nearExpiryProductAdapter);

    }

    private void initSpecialDeals() {

        isSpecialDeals = true;

        productType = "Special Rate";

        txtProductType.setText("Special Deals");

        specialProductAdapter = new SpecialProductAdapter(SchemeWiseProductActivity.this, productList, this);
        recyclerSpecialDeals.setAdapter(specialProductAdapter);

    }

    private void init() {
        etSearchProduct = findViewById(R.id.etSearchProduct);
        imgBtnFilter = findViewById(R.id.imgBtnFilter);
        imgBtnSort = findViewById(R.id.imgBtnSort);
        recyclerSpecialDeals = findViewById(R.id.recyclerSpecialDeals);
        txtProductType = findViewById(R.id.txtProductType);

        recyclerSpecialDeals.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerSpecialDeals.setHasFixedSize(true);

        etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Until a mode is set all flags are false, so typed text is ignored.
                if (isSpecialDeals || isSpecialSchemes) {
                    specialProductAdapter.getFilter().filter(charSequence.toString());
                } else if (isNearExpiry) {
                    nearExpiryProductAdapter.getFilter().filter(charSequence.toString());
                } else if (isGiftDeals) {
                    giftDealsProductAdapter.getFilter().filter(charSequence.toString());
                } else if (isProduct) {
                    categoryWiseProductAdapter.getFilter().filter(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Loads the next page of 20 products while the user drags the list downwards
        recyclerSpecialDeals.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True only while a finger drags. A fling (settling) or idle state clears it, so
            // flinging alone does not load pages.
            boolean isDragging = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A downward drag requests the next page when none is loading and the data has
                // not ended, giving offsets 0, 20, 40 and so on. Results are appended, never
                // replacing earlier rows.
                if (isDragging) {
                    if (dy > 0 && !isLoading && !isLastPage) {
                        getSpecialProducts();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }

            }
        });

        imgBtnFilter.setOnClickListener(this);
        imgBtnSort.setOnClickListener(this);

    }

    private void getSpecialProducts() {
        try {
            // Set before enqueueing so scroll events during the request cannot start a second one.
            // Every callback path and the catch reset it.
            isLoading = true;

            if (startLimit == 0) {
                // Later pages load without a dialog, while the user keeps scrolling.
                Utils.showProgressDialog(this);
            }

            // The server gets the offset, type and category as a field map, the last two possibly
            // empty.
            HashMap<String, String> map = new HashMap<>();
            map.put("startLimit", String.valueOf(startLimit));
            map.put("productType", productType);
            map.put("productCategory", productCategory);

            retrofitApi.getProducts(map).enqueue(new Callback<BaseRetroResponse<List<ProductHome>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductHome>>> call,
                                       Response<BaseRetroResponse<List<ProductHome>>> response) {

                    // Called on every response. On later pages no dialog was shown.
                    Utils.dismissProgressDialog();
                    isLoading = false;

                    if (response.code() == 200) {

                        if (response.body() != null) {
                            BaseRetroResponse<List<ProductHome>> retroResponse = response.body();

                            if (retroResponse.isResponse()) {

                                // A null or empty result stops paging. After three full pages
                                // startLimit is 60. If offset 60 comes back empty, isLastPage
                                // becomes true and scrolling requests nothing more.
                                if (retroResponse.getResult() != null && retroResponse.getResult().size() > 0) {
                                    productList.addAll(retroResponse.getResult());
                                    startLimit = startLimit + 20;
                                    setSpecialProducts();
                                } else {
                                    isLastPage = true;
                                }

                            } else {
                                // Errors on later pages are silent. Only a first-page failure
                                // shows a toast.
                                if (startLimit == 0) {
                                    Toast.makeText(SchemeWiseProductActivity.this, retroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            if (startLimit == 0) {
                                Toast.makeText(SchemeWiseProductActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        if (startLimit == 0) {
                            Toast.makeText(SchemeWiseProductActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductHome>>> call, Throwable t) {
                    // Clears isLoading so a later drag can retry. The dialog exists only on the
                    // first page, so only then is it dismissed.
                    isLoading = false;
                    if (startLimit == 0) {
                        Utils.dismissProgressDialog();
                        Toast.makeText(SchemeWiseProductActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isLoading = false;
        }
    }

    /**
     * Redraws the whole list through whichever adapter the mode flags select.
     */
    private void setSpecialProducts() {
        if (isSpecialDeals || isSpecialSchemes) {
            specialProductAdapter.notifyDataSetChanged();
        } else if (isNearExpiry) {
            nearExpiryProductAdapter.notifyDataSetChanged();
        } else if (isGiftDeals) {
            giftDealsProductAdapter.notifyDataSetChanged();
        } else if (isProduct) {
            categoryWiseProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Adapters call this through Interf, since the activity passes itself to them. It opens
     * ActZoomImage with the image string and an empty product id.
     */
    @Override
    public void viewImage(String prodImage) {
        Intent zoomImage = new Intent(SchemeWiseProductActivity.this, ActZoomImage.class);
        zoomImage.putExtra("fld_prod_id", "");
        zoomImage.putExtra("productImages", prodImage);
        startActivity(zoomImage);
    }
}
