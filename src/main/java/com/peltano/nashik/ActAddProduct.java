/*
 * Lets the user enter an order quantity for one product and either inserts a new row into the
 * local order table or updates an existing one. When ClassGlobal.record_i_or_u is 1, product
 * details come from Intent extras and Submit is shown. Otherwise only the product id and quantity
 * come from the Intent, refreshDatabaseData reads the rest from tbl_order, and Update is shown.
 * Each edit of the quantity field schedules mFilterTask, which caps the quantity at stock and then
 * applies the gift scheme or the "buy+free" scheme text to the quantity, free and rate fields.
 * Separately, GetSpecialScheme fetches special schemes for the product from the server and shows
 * them in a dialog through LazyImageLoader_Schemes. Fields such as rate, scheme, buyQuantity and
 * stock_quantity are set in onCreate or refreshDatabaseData and read by these later steps.
 */
package com.peltano.nashik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.company.ActCompanyProductInCart;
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
 * Handles clicks for btn_submit, btn_update and btnClose itself. btn_close is registered too but
 * is set GONE in both modes in onCreate.
 */
public class ActAddProduct extends Activity implements OnClickListener {
    /**
     * Filled by refreshDatabaseData with one Order per tbl_order row that matches product_id.
     */
    ArrayList<Order> order_data = new ArrayList<Order>();
    private EditText et_quantity, et_remark;
    private TextView txt_product_name, txt_mfg_company, txt_packing, txt_mrp, txt_rate, txt_scheme, tvBoxPack, tvCasePack;
    private TextView et_free;
    private TableRow tr_scheme;
    /**
     * rate is the base price used for amounts and net-rate math. In insert mode it comes from the
     * Intent; in update mode refreshDatabaseData replaces it with the stored regular rate.
     */
    private String product_id, rate, login_type_1, customerId, customerName, branchId, mfg_company, product_name, packing, mrp, quantity;
    private ClassDatabaseHandler db;
    private TextView tvDialogHeader;
    Button btn_submit, btn_update, btn_close;
    /**
     * The db_ fields hold the values of the last row read by refreshDatabaseData. If a product has
     * several rows, the last row is the one shown on screen.
     */
    private int db_quantity, db_free;
    private String db_product_name, db_mfg_company, db_packing, db_scheme, db_remark;
    private float db_mrp, db_rate;
    private AppCompatButton btnClose;
    /**
     * Set to 1, 2 or 3 by chk_scheme, according to whether the first, second or third
     * comma-separated scheme entry matched.
     */
    int flag = 0;
    private String scheme = "";
    /**
     * Defaults to "0". mFilterTask treats a stock of zero or less as no limit, so the quantity is
     * not capped until a real stock value arrives.
     */
    private String stock_quantity = "0";
    /**
     * Created while the activity is being built, so mFilterTask runs on the UI thread and can
     * change views directly.
     */
    private Handler mHandler = new Handler();
    RecyclerView rvSpecialScheme;
    private String schemeName = "";
    private String netRate = "";
    private String giftDetail = "";
    private String schedule = "";
    private String giftPhoto = "";
    private String productPhoto = "";
    private String productSchemeCategory = "";
    /**
     * checkSpecialScheme divides by this value, so it must parse to a non-zero int whenever the
     * gift-scheme path runs.
     */
    private String buyQuantity = "0";
    private String netMargin = "";
    private String freeQuantity = "0";
    private String productAvailability, validTill = "";
    private String cod = "";
    private String strBoxPack = "";
    private String strCasePack = "";
    /**
     * Written by GetSpecialScheme on a background thread and read in onPostExecute on the UI
     * thread after the task completes.
     */
    ArrayList<HashMap<String, Object>> schemesArrayList;
    /**
     * Built once in onCreate. Its own submit button cancels it, and GetSpecialScheme shows or
     * dismisses it depending on the server result.
     */
    AlertDialog alertDialogSpecialScheme = null;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_add_product);

        // Login type, branch and customer ids are read from the shared "preferences" file, which
        // other screens write.
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = prefs.getString("login_type_1", "");
        branchId = prefs.getString("branch_id", "");

        // For login type "1" the logged-in user is also the customer. Every other type uses the
        // separately stored cust_id and cust_name.
        if (login_type_1.equals("1")) {
            customerId = prefs.getString("user_id", "");
            customerName = prefs.getString("user_name", "");
        } else {
            customerId = prefs.getString("cust_id", "");
            customerName = prefs.getString("cust_name", "");
        }

        db = new ClassDatabaseHandler(this);
        et_remark = findViewById(R.id.et_remark);
        // A value of 1 selects insert mode below; any other value selects update mode.
        int record_i_or_u = ClassGlobal.record_i_or_u;
        Intent i = getIntent();
        txt_product_name = findViewById(R.id.txt_product_name);
        txt_mfg_company = findViewById(R.id.txt_mfg_company);
        txt_packing = findViewById(R.id.txt_packing);
        txt_mrp = findViewById(R.id.txt_mrp);
        txt_rate = findViewById(R.id.txt_rate);
        txt_scheme = findViewById(R.id.txt_scheme);
        tvBoxPack = findViewById(R.id.tvBoxPack);
        tvCasePack = findViewById(R.id.tvCasePack);

        btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        tr_scheme = findViewById(R.id.tr_scheme);
        et_free = findViewById(R.id.et_free);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);
        et_quantity = findViewById(R.id.et_quantity);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        LayoutInflater layoutInflaterSpecialScheme = LayoutInflater.from(getApplicationContext());
        // The dialog layout is inflated with the application context and no parent. It is attached
        // only when the AlertDialog is built below.
        View promptViewSpecialScheme = layoutInflaterSpecialScheme.inflate(R.layout.dilog_item_spical_scheme, null);
        Button btnSubmitSpecialScheme = promptViewSpecialScheme.findViewById(R.id.btnSubmit);
        tvDialogHeader = promptViewSpecialScheme.findViewById(R.id.tvDilogHeader);

        schemesArrayList = new ArrayList<>();

        rvSpecialScheme = promptViewSpecialScheme.findViewById(R.id.rvSpecialScheme);
        btnSubmitSpecialScheme.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogSpecialScheme.cancel();
            }
        });

        AlertDialog.Builder alertDialogBuilderSpecialScheme = new AlertDialog.Builder(ActAddProduct.this);
        alertDialogBuilderSpecialScheme.setView(promptViewSpecialScheme);
        alertDialogSpecialScheme = alertDialogBuilderSpecialScheme.create();
        // The transparent window background lets the layout's own background show through the
        // dialog.
        alertDialogSpecialScheme.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these two flags lets the dialog window take focus and receive soft-keyboard
        // input.
        alertDialogSpecialScheme.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Insert mode: every product attribute comes from Intent extras, and the scheme row shows
        // only when a scheme string is present.
        if (record_i_or_u == 1) {
            product_name = i.getStringExtra("product_name");
            mfg_company = i.getStringExtra("mfg_company");
            rate = i.getStringExtra("rate");
            mrp = i.getStringExtra("mrp");
            packing = i.getStringExtra("packing");
            product_id = i.getStringExtra("product_id");
            // Expects a non-null "scheme" extra. Its emptiness decides the scheme row's
            // visibility, which in turn decides later whether mFilterTask calls chk_scheme.
            scheme = i.getStringExtra("scheme");
            stock_quantity = i.getStringExtra("stock_quantity");
            schemeName = i.getStringExtra("schemeName");
            netRate = i.getStringExtra("netRate");
            giftDetail = i.getStringExtra("giftDetail");
            schedule = i.getStringExtra("schedule");
            giftPhoto = i.getStringExtra("giftPhoto");
            productPhoto = i.getStringExtra("productPhoto");
            productSchemeCategory = i.getStringExtra("productSchemeCategory");
            buyQuantity = i.getStringExtra("buyQuantity");
            netMargin = i.getStringExtra("netMargin");
            freeQuantity = i.getStringExtra("freeQuantity");
            productAvailability = i.getStringExtra("productAvailability");
            validTill = i.getStringExtra("validTill");
            strBoxPack = i.getStringExtra("fld_box_pack");
            strCasePack = i.getStringExtra("fld_case_pack");
            // The extra key read here is "cd".
            cod = i.getStringExtra("cd");
            tvDialogHeader.setText("Special Scheme for " + product_name);
            if (scheme.equals("") || scheme.length() == 0) {
                tr_scheme.setVisibility(View.GONE);
            } else {
                tr_scheme.setVisibility(View.VISIBLE);
            }
            btn_submit.setVisibility(Button.VISIBLE);
            btn_update.setVisibility(Button.GONE);
            btn_close.setVisibility(Button.GONE);
            txt_product_name.setText(product_name);
            txt_mfg_company.setText(mfg_company);
            txt_packing.setText(packing);
            txt_mrp.setText(mrp);
            txt_rate.setText(rate);
            txt_scheme.setText(scheme);
            tvCasePack.setText(strCasePack);
            tvBoxPack.setText(strBoxPack);
        } else {
            btn_submit.setVisibility(Button.GONE);
            btn_update.setVisibility(Button.VISIBLE);
            btn_close.setVisibility(Button.GONE);
            quantity = i.getStringExtra("quantity");
            // This text is set before the TextWatcher is attached below, so neither it nor
            // refreshDatabaseData schedules mFilterTask.
            et_quantity.setText(quantity);
            product_id = i.getStringExtra("product_id");
            refreshDatabaseData();
        }

        // Started after both branches so that product_id is set in either mode.
        // THREAD_POOL_EXECUTOR runs it alongside other AsyncTasks instead of queuing it on the
        // serial default executor.
        new GetSpecialScheme(product_id, alertDialogSpecialScheme).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        et_quantity.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void afterTextChanged(Editable s) {

                // An empty field schedules nothing. This also covers chk_scheme clearing a zero
                // quantity.
                if (et_quantity.getText().toString().length() > 0) {
                    if (tr_scheme.getVisibility() == View.VISIBLE) {

                    }
                    // Re-check the quantity once typing has paused for a second
                    mHandler.removeCallbacks(mFilterTask);
                    mHandler.postDelayed(mFilterTask, 1000);
                }

            }
        });

    }

    /**
     * Runs one second after the last edit. It parses quantity and stock as floats: for example,
     * stock "10" with quantity "15" resets the field to "10", clears free and shows the notice.
     * That setText fires the watcher again, so the task reruns a second later with 10 and then
     * applies the scheme. Any parse failure is printed and changes nothing.
     */
    Runnable mFilterTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            String actual_quantity = et_quantity.getText().toString().trim();
            if (actual_quantity.length() > 0) {
                try {
                    float order_quantity = Float.parseFloat(actual_quantity);
                    float stock_quantity1 = Float.parseFloat(stock_quantity);
                    // An order within stock, or any order when the stock is zero or negative, goes
                    // on to scheme handling.
                    if (stock_quantity1 >= order_quantity || stock_quantity1 <= 0) {
                        // schemeName can be null when the Intent lacked the extra, hence the null
                        // check. "Gift Scheme" is matched ignoring case.
                        if (schemeName != null && schemeName.equalsIgnoreCase("Gift Scheme")) {
                            checkSpecialScheme();
                        } else {
                            if (tr_scheme.getVisibility() == View.VISIBLE) {
                                chk_scheme();
                            } else {
                                // With no gift scheme and no normal scheme, the only action is
                                // hiding the keyboard.
                                View view1 = ActAddProduct.this.getCurrentFocus();
                                if (view1 != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                                }
                            }
                        }
                    } else if (stock_quantity1 < order_quantity) {
                        // The cast truncates a fractional stock, so a stock of 7.5 becomes "7".
                        et_quantity.setText((int) stock_quantity1 + "");
                        et_free.setText("");
                        AlertDialog alertDialog = new AlertDialog.Builder(ActAddProduct.this).setMessage("Not enough qty \n" + "order accepted for available Qty").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            public void onClick(DialogInterface dialog, final int which) {

                            }
                        }).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * With buy 10, free 2 and an entry of 25: integer division gives 25/10 = 2, so free becomes 2
     * × 2 = 4, and the remark becomes giftDetail. Entries below the buy quantity fall back to
     * chk_scheme. A fractional entry throws NumberFormatException, which mFilterTask's catch
     * absorbs.
     */
    private void checkSpecialScheme() {
        int parseBuyQuantity = Integer.parseInt(buyQuantity);
        int parseFreeQuantity = Integer.parseInt(freeQuantity);
        if (!TextUtils.isEmpty(et_quantity.getText())) {
            int selectedQuantity = Integer.parseInt(et_quantity.getText().toString());
            if (selectedQuantity >= parseBuyQuantity) {
                et_remark.setText(giftDetail);
                int freeQuantity = Math.round(selectedQuantity / parseBuyQuantity) * parseFreeQuantity;
                et_free.setText(String.valueOf(freeQuantity));
            } else {
                chk_scheme();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            int quantity_len = et_quantity.getText().toString().length();
            String quantity = et_quantity.getText().toString().trim();
            String remark = et_remark.getText().toString().trim();
            String free = et_free.getText().toString().trim();
            String entered_rate = txt_rate.getText().toString().trim();
            // Insert rejects both an empty and a zero quantity.
            if (quantity_len == 0 || Float.parseFloat(quantity) == 0) {
                Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            } else {
                float amount = 0;
                quantity = et_quantity.getText().toString().trim();
                // Overwrites the rate field with the displayed rate. After chk_scheme, that may be
                // the formatted net rate rather than the original rate.
                rate = txt_rate.getText().toString().trim();
                // This local shadows the scheme field and takes the scheme text as displayed.
                String scheme = txt_scheme.getText().toString();
                if (free.length() == 0) {
                    free = "0";
                }
                if (entered_rate.equals("")) {
                    entered_rate = "0";
                }
                try {
                    // A fractional quantity such as "2.5" fails Integer.parseInt here. The insert
                    // is then skipped and the screen stays open.
                    int i_quantity = Integer.parseInt(quantity);
                    float f_rate = Float.parseFloat(rate);
                    // The amount uses the displayed rate, which may be a net rate; for example, 12
                    // × 8.5 gives 102.0.
                    amount = i_quantity * f_rate;
                    // buyQuantity, freeQuantity, stock_quantity, product_id and free must all
                    // parse as ints. Otherwise the catch shows the failure toast and nothing is
                    // stored.
                    Order order = new Order(Integer.parseInt(product_id), product_name, mfg_company, Float.parseFloat(mrp), Float.parseFloat(entered_rate), Integer.parseInt(quantity), packing, amount, Integer.parseInt(free), remark, scheme, Float.parseFloat(rate), productAvailability, customerId, customerName, branchId, strCasePack, strBoxPack);
                    order.setSpecialSchemeName(schemeName);
                    order.setBuyQuantity(Integer.parseInt(buyQuantity));
                    order.setFreeQuantity(Integer.parseInt(freeQuantity));
                    order.setGiftDetails(giftDetail);
                    order.setStock(Integer.parseInt(stock_quantity));
                    order.setProductAvailability(productAvailability);
                    db.addOrder(order);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Product could not be added", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clears the shared product search field so the previous screen starts with an
                // empty search.
                if (ClassGlobal.ATV_PRODUCT_SEARCH != null)
                    ClassGlobal.ATV_PRODUCT_SEARCH.setText("");
                // For login types "1" to "4" the screen closes after a successful insert; for any
                // other value it stays open.
                if (login_type_1.equals("1"))
                    this.finish();
                if (login_type_1.equals("2"))
                    this.finish();
                if (login_type_1.equals("3"))
                    this.finish();
                else if (login_type_1.equals("4"))
                    this.finish();
            }
        } else if (v.getId() == R.id.btn_update) {
            int quantity_len = et_quantity.getText().toString().length();
            String quantity = et_quantity.getText().toString().trim();
            String free = et_free.getText().toString().trim();
            String remark = et_remark.getText().toString().trim();
            String rate = txt_rate.getText().toString().trim();
            // Unlike insert, update accepts a quantity of zero; only empty text is rejected.
            if (quantity_len == 0) {
                Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            } else {
                float amount = 0;
                // An empty free field is stored as "0".
                free = et_free.getText().toString().trim().length() > 0 ? et_free.getText().toString().trim() : "0";
                quantity_len = et_quantity.getText().toString().length();
                quantity = et_quantity.getText().toString().trim();
                if (quantity_len == 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The amount is quantity times the displayed rate, for example 5 × 20.0 =
                        // 100.0. A non-integer quantity shows a toast and keeps the screen open.
                        amount = Integer.parseInt(quantity) * Float.parseFloat(rate);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Please Enter Valid Quantity", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The product availability comes from the static field on
                    // ActSalesmanPlaceOrder2, not from this screen's own productAvailability.
                    db.updateOrder(new Order(Integer.parseInt(product_id), Integer.parseInt(quantity), amount, Integer.parseInt(free), remark, Float.parseFloat(rate), ActSalesmanPlaceOrder2.productAvailability));
                    Toast.makeText(getApplicationContext(), "Product Updated Successfully..!!!", Toast.LENGTH_SHORT).show();
                    Intent i;
                    // Login type "2" returns to the company cart; every other type returns to
                    // ActProductInCart. finish removes this screen from the back stack.
                    if (login_type_1.equalsIgnoreCase("2")) {
                        i = new Intent(ActAddProduct.this, ActCompanyProductInCart.class);
                    } else {
                        i = new Intent(ActAddProduct.this, ActProductInCart.class);
                    }
                    startActivity(i);
                    finish();
                }
            }
        } else if (v.getId() == R.id.btnClose) {
            // Closes without saving anything.
            finish();
        }
    }

    // Applies the comma-separated "buy+free" offers of txt_scheme to the entered quantity
    @SuppressLint("SetTextI18n")
    protected void chk_scheme() {
        String quantity = et_quantity.getText().toString().trim();
        int quantityEntered = 0;
        if (et_quantity.getText().toString().trim().length() > 0) {
            quantityEntered = Integer.parseInt(quantity);
        }
        if (quantityEntered == 0) {
            // An empty or zero quantity clears the field, but the loop still runs with
            // quantityEntered = 0.
            et_quantity.setText("");
        }
        String single_scheme[] = txt_scheme.getText().toString().trim().split(",");
        for (int i = 0; i < single_scheme.length; i++) {
            // "+" is a regex metacharacter, so it is escaped to split an entry such as "10+2" into
            // buy and free.
            String p = "\\+";
            String order_buy_free[] = (single_scheme[i].split(p));
            String buy = "0", free = "0";
            if (order_buy_free[0].equals("") || order_buy_free[1].equals("")) {
                buy = "0";
                free = "0";
            } else {
                buy = order_buy_free[0].trim();
                free = order_buy_free[1].trim();
            }
            int buyQuantity = Integer.parseInt(buy);
            int freeQuantity = Integer.parseInt(free);
            int totalQuantityOffer = buyQuantity + freeQuantity;
            // With rate 100 and "10+2": net_rate = 100 × 10 / 12 = 83.33, half_value = 6.0, and
            // result1 is quantity / 12. result2 uses integer division, so 25 / 10 = 2.
            double net_rate = (Double.parseDouble(rate) * buyQuantity) / totalQuantityOffer;
            double half_value = (double) totalQuantityOffer / 2;
            double result1 = quantityEntered / (double) totalQuantityOffer;
            int result2 = quantityEntered / buyQuantity;
            // For "10+2" at rate 100: an entry of 12 (the full offer) becomes quantity 10 and free
            // 2; an entry of 10 gets free 2. An entry of 8 (at least half of 12) keeps 8, clears
            // free and shows rate "83.33" with remark "Net Rate". Branch order matters: every
            // entry at or above half_value, other than 10 and 12, takes the net-rate branch.
            if (i == 0) {
                int order_modulus = quantityEntered % buyQuantity;
                if (quantityEntered == totalQuantityOffer) {
                    flag = 1;
                    et_quantity.setText((int) Math.ceil(buyQuantity) + "");
                    et_free.setText(freeQuantity + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered == buyQuantity) {
                    flag = 1;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText(freeQuantity + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered >= half_value) {
                    flag = 1;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText("");
                    txt_rate.setText(String.format("%.2f", net_rate) + "");
                    et_remark.setText("Net Rate");
                } else if (result1 % 1 != 0 && quantityEntered >= buyQuantity) {
                    if (quantityEntered > totalQuantityOffer) {
                        if (order_modulus == 0) {
                            flag = 1;
                            et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                            et_free.setText((result2 * freeQuantity) + "");
                            txt_rate.setText(rate + "");
                            et_remark.setText("");
                        }
                    }
                } else {
                    // Reached for small entries. For example, 4 with "10+2" gives result1 = 0.333,
                    // free (int) 0.667 = 0 and quantity ceil(3.33) = 4.
                    flag = 1;
                    et_quantity.setText((int) Math.ceil(quantityEntered - (result1 * freeQuantity)) + "");
                    et_free.setText((int) (result1 * freeQuantity) + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                }
            } else if (i == 1) {
                int order_modulus = quantityEntered % buyQuantity;
                if (quantityEntered == totalQuantityOffer) {
                    flag = 2;
                    et_quantity.setText((int) Math.ceil(buyQuantity) + "");
                    et_free.setText(freeQuantity + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered == buyQuantity) {
                    flag = 2;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText(freeQuantity + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered >= half_value) {
                    flag = 2;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText("");
                    txt_rate.setText(String.format("%.2f", net_rate) + "");
                    et_remark.setText("Net Rate");
                } else if (result1 % 1 == 0) {
                    flag = 2;
                    et_quantity.setText((int) Math.ceil(quantityEntered - (result1 * freeQuantity)) + "");
                    et_free.setText((int) (result1 * freeQuantity) + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered > totalQuantityOffer && order_modulus == 0) {
                    flag = 2;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText((result2 * freeQuantity) + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered > buyQuantity) {
                    flag = 2;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText("");
                    txt_rate.setText(String.format("%.2f", net_rate) + "");
                    et_remark.setText("Net Rate");
                }
            } else if (i == 2) {
                int order_modulus = quantityEntered % buyQuantity;
                if (quantityEntered == totalQuantityOffer) {
                    flag = 3;
                    et_quantity.setText((int) Math.ceil(buyQuantity) + "");
                    et_free.setText(freeQuantity + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered == buyQuantity) {
                    flag = 3;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText(freeQuantity + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered >= half_value) {
                    flag = 3;
                    et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                    et_free.setText("");
                    txt_rate.setText(String.format("%.2f", net_rate) + "");
                    et_remark.setText("Net Rate");
                } else if (result1 % 1 == 0) {
                    flag = 3;
                    et_quantity.setText((int) Math.ceil(quantityEntered - (result1 * freeQuantity)) + "");
                    et_free.setText((int) (result1 * freeQuantity) + "");
                    txt_rate.setText(rate + "");
                    et_remark.setText("");
                } else if (quantityEntered > totalQuantityOffer) {
                    if (order_modulus == 0) {
                        flag = 3;
                        et_quantity.setText((int) Math.ceil(quantityEntered) + "");
                        et_free.setText((result2 * freeQuantity) + "");
                        txt_rate.setText(rate + "");
                        et_remark.setText("");
                    }
                }
            }
            // The keyboard is hidden after every scheme entry is processed.
            View view1 = getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
            // The setText calls above fire the TextWatcher, which schedules mFilterTask again.
            // Removing the callback here cancels those runs so the adjusted values are not
            // reprocessed.
            mHandler.removeCallbacks(mFilterTask);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dialogOnBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        if (login_type_1.equals("1")) {
            finish();
        } else if (login_type_1.equals("2")) {
            finish();
        } else if (login_type_1.equals("3")) {
            finish();
        } else if (login_type_1.equals("4")) {
            finish();
        }
    }

    /**
     * Opens its own handler and selects tbl_order rows for product_id with a bound parameter. Each
     * row is parsed into the db_ fields and the shared scheme fields, and after the loop the last
     * row is shown. A parse failure is printed by the catch and leaves the screen partly filled.
     */
    private void refreshDatabaseData() {
        db = new ClassDatabaseHandler(this);
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        Cursor cursor_itemcount = null;
        try {
            cursor_itemcount = sqLiteDatabase.rawQuery("SELECT * FROM tbl_order where fld_product_id = ?", new String[]{String.valueOf(product_id)});
            if (cursor_itemcount.moveToFirst()) {
                do {

                    db_product_name = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_product_name")));
                    db_mfg_company = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_company_name")));
                    db_mrp = Float.parseFloat(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_mrp")));
                    // The displayed rate comes from fld_rate, while the rate field below takes
                    // fld_Regular_rate, so chk_scheme computes net rates from the regular rate.
                    db_rate = Float.parseFloat(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_rate")));
                    db_quantity = Integer.parseInt(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_quantity")));
                    db_packing = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_packing")));
                    db_free = Integer.parseInt(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_free")));
                    db_remark = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_remark")));
                    db_scheme = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_scheme")));
                    rate = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_Regular_rate")));

                    strBoxPack = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_box_pack")));
                    strCasePack = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_case_pack")));

                    schemeName = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_special_scheme_name")));
                    // Buy, free and stock are read with getInt, so the later Integer.parseInt
                    // calls on these strings get integer text.
                    buyQuantity = String.valueOf(cursor_itemcount.getInt(cursor_itemcount.getColumnIndex("fld_buy_quantity")));
                    freeQuantity = String.valueOf(cursor_itemcount.getInt(cursor_itemcount.getColumnIndex("fld_free_quantity")));
                    giftDetail = String.valueOf(cursor_itemcount.getString(cursor_itemcount.getColumnIndex("fld_gift_details")));
                    stock_quantity = String.valueOf(cursor_itemcount.getInt(cursor_itemcount.getColumnIndex("fld_stock")));
                    Order order = new Order();
                    order.setProduct_name(db_product_name);
                    order.setCompany_name(db_mfg_company);
                    order.setMrp(db_mrp);
                    order.setRate(db_rate);
                    order.setQuantity(db_quantity);
                    order.setPacking(db_packing);
                    order.setFree(db_free);
                    order.setRemark(db_remark);
                    order.setScheme(db_scheme);

                    order.setSpecialSchemeName(schemeName);
                    order.setBuyQuantity(Integer.parseInt(buyQuantity));
                    order.setFreeQuantity(Integer.parseInt(freeQuantity));
                    order.setGiftDetails(giftDetail);
                    order.setStock(Integer.parseInt(stock_quantity));
                    order.setCasePack(strCasePack);
                    order.setBoxPack(strBoxPack);
                    order_data.add(order);
                } while (cursor_itemcount.moveToNext());
                // The database is closed here once the rows are read, and again in finally.
                db.close();
                txt_product_name.setText(db_product_name);
                txt_mfg_company.setText(db_mfg_company);
                txt_packing.setText(db_packing);
                txt_mrp.setText(String.valueOf(db_mrp));
                txt_rate.setText(String.valueOf(db_rate));
                et_quantity.setText(String.valueOf(db_quantity));
                et_free.setText(String.valueOf(db_free));
                et_remark.setText(String.valueOf(db_remark));
                tvCasePack.setText(strCasePack);
                tvBoxPack.setText(strBoxPack);

                txt_scheme.setText(db_scheme);

                // Stored in the field so the scheme adapter can show it as the normal scheme.
                scheme = db_scheme;

                tvDialogHeader.setText(String.format("Special Scheme for %s", db_product_name));


            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when parsing throws.
            if (cursor_itemcount != null) {
                cursor_itemcount.close();
            }
            db.close();
        }
    }

    /**
     * Carries the product id and the dialog across threads. doInBackground fills the shared
     * schemesArrayList and returns null, and onPostExecute on the UI thread decides whether the
     * dialog appears.
     */
    @SuppressLint("NotifyDataSetChanged")
    class GetSpecialScheme extends AsyncTask<String, Void, String> {
        String productId;
        AlertDialog alertDialog;

        public GetSpecialScheme(String productId, AlertDialog alertDialog) {
            this.productId = productId;
            this.alertDialog = alertDialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            @SuppressLint("WrongThread") String serviceUrl = ClassGlobal.base_url + "/list_special_scheme";

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                // The server receives the product id under the key productItemDetailId.
                nameValuePairs.add(new BasicNameValuePair("productItemDetailId", productId));

                ServiceHandler jsonParser = new ServiceHandler();

                String json = jsonParser.makeServiceCall(serviceUrl, ServiceHandler.POST, nameValuePairs);
                // A null response is logged and leaves the list empty, so onPostExecute dismisses
                // the dialog.
                if (json != null) {
                    try {
                        JSONArray jsonArray;
                        JSONObject jsonObject = null;
                        // The response must be a top-level JSON array. A row missing any of the
                        // six keys throws and stops parsing, keeping only the rows already added.
                        jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);

                            HashMap<String, Object> map = new HashMap<>();

                            map.put("product_id", jsonObject.getString("fld_product_id"));
                            map.put("prod_qty", jsonObject.getString("fld_prod_qty"));
                            map.put("mrp", jsonObject.getString("fld_mrp"));
                            map.put("free_qty", jsonObject.getString("fld_free_qty"));
                            map.put("scheme", jsonObject.getString("fld_scheme"));
                            map.put("prod_name", jsonObject.getString("fld_prod_name"));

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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The dialog is shown only when at least one scheme row arrived; otherwise it is
                // dismissed.
                if (schemesArrayList.size() > 0) {
                    alertDialog.show();
                    // The adapter gets the same list object, not a copy.
                    ArrayList<HashMap<String, Object>> myArrList = schemesArrayList;
                    LazyImageLoader_Schemes adapter = new LazyImageLoader_Schemes(ActAddProduct.this, myArrList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ActAddProduct.this);
                    rvSpecialScheme.setLayoutManager(layoutManager);
                    rvSpecialScheme.setItemAnimator(new DefaultItemAnimator());
                    rvSpecialScheme.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    rvSpecialScheme.setVisibility(View.VISIBLE);
                } else {
                    alertDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds each fetched special-scheme row. Every row also shows this activity's normal scheme
     * text and current rate field for comparison.
     */
    class LazyImageLoader_Schemes extends RecyclerView.Adapter<LazyImageLoader_Schemes.SchemeviewHolder> {
        private Activity activity;
        private LayoutInflater inflater = null;
        ArrayList<HashMap<String, Object>> myArrList_Schemes;

        public LazyImageLoader_Schemes(Activity a, ArrayList<HashMap<String, Object>> download_filemodel) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myArrList_Schemes = download_filemodel;
        }

        @NonNull
        @Override
        public SchemeviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dilog_special_scheme, parent, false);
            return new SchemeviewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull SchemeviewHolder holder, int position) {
            // Each key was put by GetSpecialScheme from JSONObject.getString, so these lookups
            // return non-null values.
            String productName = myArrList_Schemes.get(position).get("prod_name").toString();
            String productQty = myArrList_Schemes.get(position).get("prod_qty").toString();
            String productMrp = myArrList_Schemes.get(position).get("mrp").toString();
            String freeQty = myArrList_Schemes.get(position).get("free_qty").toString();
            String scheme = myArrList_Schemes.get(position).get("scheme").toString();

            holder.tvMrp.setText(productMrp);
            holder.tvSpecialSchemeProductQty.setText(productQty);
            holder.tvSpecialSchemeFreeQty.setText(freeQty);
            holder.tvProductScheme.setText(scheme);
            // Shows "Nil" when the product has no normal scheme.
            holder.tvNormalScheme.setText((ActAddProduct.this.scheme.equals("") || ActAddProduct.this.scheme.length() == 0) ? "Nil" : ActAddProduct.this.scheme);
            // Reads the activity's rate field at bind time; in update mode that is the regular
            // rate loaded from the database.
            holder.tvRate.setText(rate);

        }

        @Override
        public int getItemCount() {
            return myArrList_Schemes.size();
        }

        /**
         * Caches the row's TextViews once at creation so onBindViewHolder does not repeat
         * findViewById.
         */
        public class SchemeviewHolder extends RecyclerView.ViewHolder {
            TextView tvProductName, tvMrp, tvSpecialSchemeProductQty, tvSpecialSchemeFreeQty, tvNormalSchemeProductQty, tvNormalSchemeFreeQty, tvProductScheme, tvNormalScheme, tvRate;

            public SchemeviewHolder(View view) {
                super(view);

                tvProductName = view.findViewById(R.id.tvProductName);
                tvMrp = view.findViewById(R.id.tvMrp);
                tvSpecialSchemeProductQty = view.findViewById(R.id.tvSpecialSchemeProductQty);
                tvSpecialSchemeFreeQty = view.findViewById(R.id.tvSpecialSchemeFreeQty);
                tvNormalSchemeProductQty = view.findViewById(R.id.tvNormalSchemeProductQty);
                tvNormalSchemeFreeQty = view.findViewById(R.id.tvNormalSchemeFreeQty);
                tvProductScheme = view.findViewById(R.id.tvProductScheme);
                tvNormalScheme = view.findViewById(R.id.tvNormalScheme);
                tvRate = view.findViewById(R.id.tvRate);
            }
        }
    }

}
