/*
 * Runs the app's home screen, which fetches a helpline number and three product carousels and
 * routes taps on category tiles, the login control and the dashboard button. The carousels load in
 * a chain: the "new" response starts the "trending" request with productType "Gift Scheme", and
 * that response starts "top" with "Special Scheme". Each response is first stored in the shared
 * productList field and then turned into an adapter. Login state comes from the "preferences"
 * SharedPreferences file, which onCreate must open before init reads it. Logout clears those
 * preferences and the local order table, then restarts this screen. An immediate in-app update
 * check runs on create and on every resume.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peltano.nashik.adapters.NewProductAdapter;
import com.peltano.nashik.adapters.TopProductAdapter;
import com.peltano.nashik.adapters.TrendingProductAdapter;
import com.peltano.nashik.admin.ActAdminDashboard;
import com.peltano.nashik.common.ActClientLogin;
import com.peltano.nashik.company.ActCompanyDashboard;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.model.RemoteConfig;
import com.peltano.nashik.model.User;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends Activity implements View.OnClickListener, NewProductAdapter.OnItemClick {

    /**
     * Request code for the immediate update flow; onActivityResult matches on it to decide whether
     * to check for an update again.
     */
    private static final int MY_REQUEST_CODE = 5001;
    private RelativeLayout relativeAllDeals, relativeBranded, relativeGeneric, relativeOtc,
            relativeVaccines, relativeSurgical, relativeMedicalDevices, relativeSpecialSchemes,
            relativeSpecialDeals, relativeGiftDeals, relativeNearExpiryDate;
    private LinearLayout linearLogin, imgDashboard;
    private TextView txtLogin, txtLoginToBuy;
    private static final String TAG = "HomeActivity";
    private RecyclerView recyclerTrendingDeals, recyclerTopProducts, recyclerNewProducts;
    /**
     * Holds only the most recent product response; each fetch in the chain reassigns it, and the
     * matching set*Products method reads it straight after.
     */
    private List<ProductHome> productList;
    private TrendingProductAdapter trendingProductAdapter;
    private TopProductAdapter topProductAdapter;
    private NewProductAdapter newProductAdapter;
    private SharedPreferences preferences;
    /**
     * Login type code from preference "login_type_1"; openDashboard maps the codes "1" to "5" to
     * dashboards, and it is empty when the key is absent.
     */
    private String loginType;
    /**
     * Value of preference "d_vijay_login"; only "1" counts as logged in, and any other value,
     * including empty, counts as logged out.
     */
    private String isLogin;
    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitApi;
    private AppUpdateManager appUpdateManager;
    /**
     * Sent as the "userType" field of every product request; it stays empty until init copies
     * loginType into it.
     */
    private String userType = "";
    private ClassDatabaseHandler databaseHandler;
    SQLiteDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The order here matters: preferences must be assigned before init reads the login keys,
        // and retrofitApi before getProducts uses it.
        cd = new ClassConnectionDetector(HomeActivity.this);
        retrofitApi = RetrofitClient.getInstance().create(RetrofitAPI.class);
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        databaseHandler = new ClassDatabaseHandler(this);
        init();
        // Without a connection neither the helpline number nor any carousel is requested, and no
        // message is shown.
        if (cd.isConnectingToInternet()) {
            getHelplineNo();
            // An empty productType selects getNewProducts and starts the new, trending, top chain.
            getProducts("new", "");
        }
    }

    private void init() {
        // Because onResume also calls checkUpdate, a fresh launch runs the check twice, once here
        // and once when the activity resumes.
        checkUpdate();
        isLogin = preferences.getString("d_vijay_login", "");
        loginType = preferences.getString("login_type_1", "");
        // This must happen before getProducts runs, because that method builds its request map
        // from userType.
        userType = loginType;
        Log.d("Usertype8181", loginType);
        initRecyclerViews();
        initRelativeView();
        // The fetched status goes only into preferences; nothing in this activity reads it back.
        fetchMohotsavStatus();
    }

    private void initRelativeView() {
        relativeAllDeals = findViewById(R.id.relativeAllDeals);
        relativeBranded = findViewById(R.id.relativeBranded);
        relativeGeneric = findViewById(R.id.relativeGeneric);
        relativeOtc = findViewById(R.id.relativeOtc);
        relativeVaccines = findViewById(R.id.relativeVaccines);
        relativeSurgical = findViewById(R.id.relativeSurgical);
        relativeMedicalDevices = findViewById(R.id.relativeMedicalDevices);
        relativeSpecialSchemes = findViewById(R.id.relativeSpecialSchemes);
        relativeSpecialDeals = findViewById(R.id.relativeSpecialDeals);
        relativeGiftDeals = findViewById(R.id.relativeGiftDeals);
        relativeNearExpiryDate = findViewById(R.id.relativeNearExpiryDate);
        imgDashboard = findViewById(R.id.imgDashboard);

        txtLogin = findViewById(R.id.txtLogin);
        linearLogin = findViewById(R.id.linearLogin);
        txtLoginToBuy = findViewById(R.id.txtLoginToBuy);

        // The same isLogin value decides the label of both login controls and whether the
        // dashboard button shows, so the two labels always match.
        if (isLogin.equalsIgnoreCase("1")) {
            txtLogin.setText("Logout");
            txtLoginToBuy.setText("Logout");
            imgDashboard.setVisibility(View.VISIBLE);
        } else {
            txtLogin.setText("Login");
            txtLoginToBuy.setText("Login");
            imgDashboard.setVisibility(View.GONE);
        }
        // Listeners are attached only after every view above has been found; calling this earlier
        // would hit null views.
        setOnClickListener();
    }

    private void fetchMohotsavStatus() {
        // A failed fetch is only logged, and any previously stored "mohotsav_status" value is
        // kept.
        RetrofitClientFestival.getApi().getMahotsavMenuStatus().enqueue(new Callback<BaseRetroResponse<RemoteConfig>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<RemoteConfig>> call, Response<BaseRetroResponse<RemoteConfig>> response) {
                // A missing body or a failed response leaves the stored status as it was.
                if (response.isSuccessful() & response.body() != null) {
                    preferences.edit().putString("mohotsav_status", response.body().getResult().getMohotsavMenuStatus()).commit();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<RemoteConfig>> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including coming back from an update flow that
        // was cancelled.
        checkUpdate();

    }

    /**
     * Every listener is this activity, so all taps go through the onClick(View) switch on the view
     * id.
     */
    private void setOnClickListener() {
        relativeAllDeals.setOnClickListener(this);
        relativeBranded.setOnClickListener(this);
        relativeGeneric.setOnClickListener(this);
        relativeOtc.setOnClickListener(this);
        relativeVaccines.setOnClickListener(this);
        relativeSurgical.setOnClickListener(this);
        relativeMedicalDevices.setOnClickListener(this);
        relativeSpecialSchemes.setOnClickListener(this);
        relativeSpecialDeals.setOnClickListener(this);
        relativeGiftDeals.setOnClickListener(this);
        relativeNearExpiryDate.setOnClickListener(this);
        linearLogin.setOnClickListener(this);
        txtLoginToBuy.setOnClickListener(this);
        imgDashboard.setOnClickListener(this);
    }

    private void initRecyclerViews() {
        recyclerTrendingDeals = findViewById(R.id.pagerTrendingDeals);
        // The trending and new lists scroll sideways; their snap helpers and dot indicators are
        // attached only when their data arrives.
        recyclerTrendingDeals.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerTrendingDeals.setHasFixedSize(true);

        recyclerNewProducts = findViewById(R.id.recyclerNewProducts);
        recyclerNewProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerNewProducts.setHasFixedSize(true);

        recyclerTopProducts = findViewById(R.id.recyclerTopProducts);
        // Top products show in a two-column grid with no snapping or indicator.
        recyclerTopProducts.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerTopProducts.setHasFixedSize(true);
    }

    private void getHelplineNo() {
        RetrofitAPI retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        // This dialog can be on screen together with the one from getProducts, since onCreate
        // starts both requests at once; each callback dismisses only its own dialog.
        final ProgressDialog dialog = new ProgressDialog(this);
        try {
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Loading please wait..");
            dialog.setCancelable(false);
            dialog.show();
            // The request is sent with an empty parameter map.
            HashMap<String, String> map = new HashMap<>();
            retrofitAPI.getHelplineNo(map).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        // The dialog is dismissed only while the activity is alive, because its
                        // window is gone after destroy.
                        if (!isDestroyed()) dialog.dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // A body is used only on HTTP 200; other codes show the server's
                                // status message and leave ClassGlobal.phone_call unchanged.
                                ClassGlobal.phone_call = response.body().getHelplineNumber();
                            } else {
                                Toast.makeText(HomeActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(HomeActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(HomeActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // This outer catch covers exceptions thrown while the dialog is set up or the call is
            // queued, before any callback runs.
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Worked trace: ("new", "") posts {type:new, userType} to getNewProducts; a non-empty result
     * queues ("trending", "Gift Scheme") through getProducts and fills the new carousel, and that
     * result queues ("top", "Special Scheme") and fills the trending carousel.
     */
    private void getProducts(String type, String productType) {
        try {
            Call<BaseRetroResponse<List<ProductHome>>> call = null;
            // Each call in the chain shows its own non-cancelable dialog, and only its own
            // callback dismisses it.
            final ProgressDialog dialog = new ProgressDialog(HomeActivity.this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Loading please wait..");
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("userType", userType);
            // A null or empty productType goes to getNewProducts without a productType key; a
            // non-empty one is added to the map and goes to getProducts.
            if (productType != null && productType.length() > 0) {
                map.put("productType", productType);
                call = retrofitApi.getProducts(map);
            } else {
                call = retrofitApi.getNewProducts(map);
            }

            call.enqueue(new Callback<BaseRetroResponse<List<ProductHome>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductHome>>> call, Response<BaseRetroResponse<List<ProductHome>>> response) {
                    try {
                        if (!isDestroyed()) dialog.dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                BaseRetroResponse<List<ProductHome>> jsonResponce = response.body();
                                // When isResponse is false the server's message is shown and the
                                // chain stops, so later carousels stay empty.
                                if (jsonResponce.isResponse()) {
                                    productList = jsonResponce.getResult();
                                    // A null or empty list stops the chain silently: that carousel
                                    // and all later ones get no adapter.
                                    if (productList != null && productList.size() > 0) {
                                        if (type.equalsIgnoreCase("new")) {
                                            // The next request is queued before setNewProducts
                                            // runs; this works because its response arrives in a
                                            // later callback, so productList still holds the new
                                            // products when the adapter is built.
                                            getProducts("trending","Gift Scheme");
                                            setNewProducts();
                                        } else if (type.equalsIgnoreCase("trending")) {
                                            // Same ordering as above: the top request is queued
                                            // first, then the trending carousel is built from the
                                            // list still held in productList.
                                            getProducts("top","Special Scheme");
                                            setTrendingProducts();
                                        } else if (type.equalsIgnoreCase("top")) {
                                            // "top" is the last step and queues no further
                                            // request.
                                            setTopProducts();
                                        }
                                    }
                                } else {
                                    Toast.makeText(HomeActivity.this, jsonResponce.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(HomeActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        if (!isDestroyed()) dialog.dismiss();
                        Toast.makeText(HomeActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductHome>>> call, Throwable t) {
                    if (!isDestroyed()) dialog.dismiss();
                    Toast.makeText(HomeActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTopProducts() {
        // The adapter keeps the list reference it is given; the next fetch reassigns productList,
        // which leaves that list as it is.
        topProductAdapter = new TopProductAdapter(this, productList);
        recyclerTopProducts.setAdapter(topProductAdapter);
    }

    private void setTrendingProducts() {
        trendingProductAdapter = new TrendingProductAdapter(this, productList);
        recyclerTrendingDeals.setAdapter(trendingProductAdapter);
        // PagerSnapHelper stops the horizontal list on one item per swipe, and the indicator takes
        // its dot position from that same helper.
        PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerTrendingDeals);
        CircleIndicator2 indicator = (CircleIndicator2) findViewById(R.id.indicator);
        indicator.attachToRecyclerView(recyclerTrendingDeals, snapHelper);
    }

    private void setNewProducts() {
        newProductAdapter = new NewProductAdapter(this, productList);
        recyclerNewProducts.setAdapter(newProductAdapter);
        PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerNewProducts);
        // The new-products carousel has its own indicator view, separate from the trending one.
        CircleIndicator2 indicator = (CircleIndicator2) findViewById(R.id.newProductsIndicator);
        indicator.attachToRecyclerView(recyclerNewProducts, snapHelper);
    }

    @Override
    public void onClick(View view) {
        // Ids that are not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.relativeAllDeals:
                // "product" with an empty category lists all deals; the scheme, special,
                // near-expiry and gift tiles send their own key with an empty category.
                showProductsList("product", "");
                break;
            case R.id.relativeBranded:
                showProductsList("product", "Branded");
                break;
            case R.id.relativeGeneric:
                showProductsList("product", "Generic");
                break;
            case R.id.relativeOtc:
                showProductsList("product", "OTC");
                break;
            case R.id.relativeVaccines:
                showProductsList("product", "Vaccines");
                break;
            case R.id.relativeSurgical:
                showProductsList("product", "Surgical");
                break;
            case R.id.relativeMedicalDevices:
                showProductsList("product", "Medical Devices");
                break;
            case R.id.relativeSpecialSchemes:
                showProductsList("specialScheme", "");
                break;
            case R.id.relativeSpecialDeals:
                showProductsList("special", "");
                break;
            case R.id.relativeNearExpiryDate:
                showProductsList("nearExpiry", "");
                break;
            case R.id.relativeGiftDeals:
                showProductsList("giftDeals", "");
                break;
            case R.id.linearLogin:
            // Both login controls share one handler, which logs in or out depending on isLogin.
            case R.id.txtLoginToBuy:
                login();
                break;
            case R.id.imgDashboard:
                openDashboard();
                break;
        }
    }

    private void openDashboard() {
        // Only codes "1" to "5" open a dashboard, and any other value does nothing; the button is
        // shown only when isLogin is "1".
        if (loginType.equals("1")) {
            startActivity(new Intent(HomeActivity.this, ActCustomerDashboard.class));
        } else if (loginType.equals("2")) {
            startActivity(new Intent(HomeActivity.this, ActCompanyDashboard.class));
        } else if (loginType.equals("3")) {
            startActivity(new Intent(HomeActivity.this, ActAdminDashboard.class));
        } else if (loginType.equals("4")) {
            startActivity(new Intent(HomeActivity.this, ActSalesmanMainDashboard.class));
        } else if (loginType.equals("5")) {
            startActivity(new Intent(HomeActivity.this, ActDelieveryBoyDashboard.class));
        }
    }

    /**
     * When logged in, key and productCategory are passed unchanged as extras to
     * SchemeWiseProductActivity; otherwise the user is asked to log in first.
     */
    private void showProductsList(String key, String productCategory) {
        if (isLogin.equals("1")) {
            startActivity(new Intent(this, SchemeWiseProductActivity.class).putExtra("key", key).putExtra("productCategory", productCategory));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("You are not logged in, please login first?")
                    .setCancelable(false)
                    .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishing before starting the login screen takes this home screen
                            // off the back stack, so Back from login does not return here.
                            finish();
                            startActivity(new Intent(HomeActivity.this, ActClientLogin.class));
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    private void login() {
        // When logged in, a confirmation comes before logout_task; otherwise the login screen
        // opens and this activity stays open, unlike in showProductsList.
        if (isLogin.equals("1")) {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to logout?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            logout_task();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        } else {
            startActivity(new Intent(this, ActClientLogin.class));
        }
    }

    private void logout_task() {
        final ProgressDialog dialog = new ProgressDialog(HomeActivity.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        // Each logout builds its own Volley queue, and both callbacks stop it, because it carries
        // only this one request.
        final RequestQueue queue = Volley.newRequestQueue(HomeActivity.this);


        // The POST form fields come from getParams below, and the URL is ClassGlobal.base_url with
        // this endpoint name added.
        StringRequest strReq = new StringRequest(Request.Method.POST, ClassGlobal.base_url + "logut_from_mobile_app", new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed or status-less reply cannot leave the
                // non-cancelable dialog up. A JSONException shows an error message.
                if (!isDestroyed()) dialog.dismiss();
                queue.stop();
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when "status" is missing; the catch below
                    // turns that into the same error toast as any non-success status.
                    if (obj.getString("status").equals("success")) {
                        SharedPreferences.Editor editor = getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                        // clear() removes every key in "preferences", login flags included, so the
                        // restarted screen reads an empty isLogin and shows "Login".
                        editor.clear();
                        editor.commit();
                        databaseHandler = new ClassDatabaseHandler(HomeActivity.this);
                        SQLiteDatabase db = databaseHandler.getWritableDatabase();
                        try {
                            // Stored order rows are deleted; a failure is only printed, so logout
                            // still finishes and the database is closed.
                            db.execSQL("delete from tbl_order");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        db.close();
                        databaseHandler.close();
                        // Starting a new HomeActivity and finishing this one makes init read the
                        // cleared preferences again instead of keeping the stale login fields.
                        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any status other than "success" leaves preferences and orders as they
                        // are, so the user stays logged in.
                        Toast.makeText(HomeActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(HomeActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isDestroyed()) dialog.dismiss();
                queue.stop();
                Toast.makeText(HomeActivity.this, "Internal Server Error.! Please Try Later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Values are read when the request is built for sending; a missing key is sent as
                // an empty string.
                params.put("login_id", preferences.getString("login_id", ""));
                params.put("user_id", preferences.getString("user_id", ""));
                return params;
            }
        };
        queue.add(strReq);
    }

    @Override
    public void onItemClick(ProductHome home) {
        Intent intent = new Intent(this, ActProductInfoNew.class);
        intent.putExtra("productId", home.getFldProdId());
        intent.putExtra("productcode", home.getFldProdCode());
        intent.putExtra("productname", home.getFldProdName());
        intent.putExtra("productstatus", home.getFldProdStatus());
        intent.putExtra("boxPack", home.getFldBoxPack());
        intent.putExtra("casePack", home.getFldCasePack());
        intent.putExtra("companyId", home.getFldCompId());
        intent.putExtra("companyName", home.getFldCompName());
        intent.putExtra("dgroupId", home.getFldDgroupId());
        intent.putExtra("dgroupName", home.getFldDGroupName());
        intent.putExtra("ItemDetailId", home.getFldItemDetailId());
        intent.putExtra("rate", home.getFldRate());
        intent.putExtra("vat", home.getFldVat());
        intent.putExtra("npr", home.getFldNpr());
        intent.putExtra("gst", home.getCGSTPer());
        intent.putExtra("shelfLocation", "");
        intent.putExtra("unitMesure", home.getFldUnitMesure());
        intent.putExtra("mrp", home.getFldMrp());
        intent.putExtra("productCategory", home.getFldProductCategory());
        intent.putExtra("dGroupInfo", home.getFldDGroupInfo());
        intent.putExtra("pMfg", home.getFldPMfg());
        intent.putExtra("productImages", home.getFldImage());
        intent.putExtra("schemeGiven", home.getFldSchemeGiven());
        intent.putExtra("therapeuticCategory", home.getFldTherepaticCat());
        intent.putExtra("schemeName", home.getFldProductType());
        intent.putExtra("netRate", home.getFldNetRate());
        intent.putExtra("schedule", home.getFldSchedule());
        intent.putExtra("giftDetail", home.getFldGiftDetails());
        intent.putExtra("giftPhoto", home.getFldGiftPhoto());
        intent.putExtra("productPhoto", home.getFldImage());
        intent.putExtra("productSchemeCategory", home.getFldProductCategory());
        intent.putExtra("cd", home.getFldCd());
        intent.putExtra("buyQuantity", home.getFldBuyQty());
        intent.putExtra("netMargin", home.getFldNetMargin());
        intent.putExtra("freeQuantity", home.getFldFreeqty());
        intent.putExtra("validTill", home.getFldValidTill());
        intent.putExtra("isOther", "");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's request code is handled; any result other than RESULT_OK checks
        // again, so an available immediate update is offered again.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
                checkUpdate();
            }
        }
    }

    private void checkUpdate() {
        // A new manager is created on each call and replaces the one in the field.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            // The flow starts only when an update is available and the immediate type is allowed;
            // otherwise nothing happens.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // For a flexible update, use AppUpdateType.FLEXIBLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    // The result comes back to onActivityResult under MY_REQUEST_CODE; if the
                    // intent cannot be sent, the exception is only printed.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
