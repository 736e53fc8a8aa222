/*
 * Keeps the local ProductFest1 table in step with two remote endpoints and serves LiveData queries
 * over it. fetchProducts adds search results on top of what is stored. syncProducts replaces the
 * whole table with the company's product list. getProdAlphabets derives a first-letter index from
 * the same table, so it updates after either sync. Request parameters come from the "preferences"
 * SharedPreferences.
 */
package com.peltano.nashik.roomdb;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ProdAlphabet;
import com.peltano.nashik.model.ProductFest1;
import com.peltano.nashik.utils.App;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class
ProductRepository {
    private static final String TAG = "ProductRepository";
    private static ProductRepository instance;
    private AppDatabase dbInstance;
    private Context context;

    /**
     * Private, so getInstance is the only way to obtain a repository.
     */
    private ProductRepository(Context context) {
        dbInstance = AppDatabase.getInstance(context);
        this.context = context;
    }

    public static synchronized ProductRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ProductRepository(context);
        }
        return instance;
    }

    public void fetchProducts(String product_name) {
        Map<String, String> param = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String branchId = sharedPreferences.getString("branch_id", "");
        String customerId = sharedPreferences.getString("cust_id", "");
        param.put("product_name", product_name);
        param.put("branch_id", branchId);
        param.put("customerId", customerId);
        param.put("vlimit", String.valueOf(0));
        RetrofitClient.getApi().productSearch(param).enqueue(new Callback<List<ProductFest1>>() {
            @Override
            public void onResponse(Call<List<ProductFest1>> call, Response<List<ProductFest1>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        App.getExecutorService().execute(() -> {
                            Log.i(TAG, "syncProducts: insert started");
                            // The body is read inside the task, after onResponse has returned; the
                            // lambda keeps the Response alive until then.
                            List<ProductFest1> productFests = response.body();
                            dbInstance.genericProductDao().insertAll(productFests);
                            Log.i(TAG, "syncProducts: insert end");
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: ", e);
                    }
                }
            }

            // Failures are ignored: nothing is logged, shown or stored.
            @Override
            public void onFailure(Call<List<ProductFest1>> call, Throwable t) {

            }
        });
    }

    /**
     * Replaces the table's contents. The delete and the insert are separate transactions in one
     * task, so an observer of getAll may briefly see an empty list between them.
     */
    public void syncProducts() {
        Map<String, String> param = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("user_id", "");
        param.put("compUserId", userId);
        RetrofitClientFestival.getApi().getCompanyGenericProducts(param).enqueue(new Callback<BaseRetroResponse<List<ProductFest1>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<ProductFest1>>> call, Response<BaseRetroResponse<List<ProductFest1>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        App.getExecutorService().execute(() -> {
                            Log.i(TAG, "syncProducts: delete started");
                            // Deleting first means no old rows remain and the new list cannot
                            // clash with their keys.
                            dbInstance.genericProductDao().deleteAll();
                            Log.i(TAG, "syncProducts: delete ended");
                            Log.i(TAG, "syncProducts: insert started");
                            List<ProductFest1> productFests = response.body().getResult();
                            dbInstance.genericProductDao().insertAll(productFests);
                            Log.i(TAG, "syncProducts: insert end");
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "onResponse: ", e);
                    }
                } else {
                    // A non-2xx reply or an empty body leaves the stored products unchanged.
                    Log.i(TAG, "onResponse: invalid response");
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<ProductFest1>>> call, Throwable t) {
                // Runs on the main thread, as Retrofit on Android delivers it, which the Toast
                // needs.
                Toast.makeText(context, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public LiveData<List<ProductFest1>> getAllProductsByCompany() {
        return dbInstance.genericProductDao().getAll();
    }

    /**
     * An empty string returns every product; a null argument throws on isEmpty. Example: "ab"
     * matches the name "Tablet" and any batch starting with "ab".
     */
    public LiveData<List<ProductFest1>> searchProducts(String productName) {
        if (productName.isEmpty()) {
            return dbInstance.genericProductDao().getAll();
        }
        return dbInstance.genericProductDao().searchProducts(productName);
    }

    public LiveData<List<ProductFest1>> searchProductsByAlphabets(String productName) {
        return dbInstance.genericProductDao().searchProductsByAlphabets(productName);
    }

    /**
     * The list is derived from the product table and rebuilt on every table change while it is
     * observed. Must be called on the main thread.
     */
    public LiveData<List<ProdAlphabet>> getProdAlphabets() {
        return Transformations.map(dbInstance.genericProductDao().getAll(), productFests -> {
            List<ProdAlphabet> alphabetsList = new ArrayList<>();
            LinkedHashSet<String> alphabetsSet = new LinkedHashSet<>();
            for (ProductFest1 product : productFests) {
                // Uses the first character as written, so "a" and "A" become separate entries, and
                // an empty name throws. LinkedHashSet drops repeats but keeps first-seen order,
                // and the query has no ORDER BY, so names Zinc, Aspirin, Zoloft give Z then A, in
                // table order rather than alphabetical.
                String alphabet = product.fldProdName.substring(0, 1);
                alphabetsSet.add(alphabet);
            }
            for (String alphabet : alphabetsSet) {
                alphabetsList.add(new ProdAlphabet(alphabet));
            }
            return alphabetsList;
        });
    }
}
