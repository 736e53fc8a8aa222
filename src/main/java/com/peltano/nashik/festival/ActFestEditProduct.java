/*
 * Lets the user add one product to the local order table or edit a line already stored there, and
 * suggests free quantity or a net rate from the product's schemes. onCreate takes the customer
 * from shared preferences and picks a mode from ClassGlobal.record_i_or_u. In insert mode product
 * details come from intent extras; otherwise refreshDatabaseData reloads the stored row.
 * GetSpecialScheme fetches special schemes into myArrList_Schemes and, when any arrive, shows them
 * in a dialog through LazyImageLoader_Schemes. Edits to the quantity field schedule mFilterTask
 * one second later, which checks stock and then runs checkSpecialScheme or chk_scheme to rewrite
 * the quantity, free, rate and remark fields. Submit saves a new Order through addOrder and update
 * saves through updateOrder before the screen closes.
 */
package com.peltano.nashik.festival;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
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
 * Handles all button clicks itself, so one onClick tells submit, update and close apart by view
 * id.
 */
public class ActFestEditProduct extends Activity implements View.OnClickListener

{
    /**
     * The list inside the special-scheme dialog, not a view of the main layout; GetSpecialScheme
     * sets its adapter.
     */
    RecyclerView rvSpecialScheme;
    /**
     * Rows returned by the special-scheme service, each a map with the keys product_id, prod_qty,
     * mrp, free_qty, scheme and prod_name.
     */
    ArrayList<HashMap<String, Object>> myArrList_Schemes;
    Button btn_close;
    Button btn_submit;
    Button btn_update;
    private TextView txt_product_name;
    private TextView txt_mfg_company;
    private TextView txt_packing;
    private TextView txt_mrp;
    private EditText et_rate;
    private EditText et_quantity;
    private TextView et_free;

    private TextView txt_scheme;
    /**
     * "1" makes the logged-in user the customer; any other value uses the stored cust_id and
     * cust_name. Types "1" to "4" also decide whether submit and back close the screen.
     */
    private String login_type_1;
    private String quantity;
    private String branchId;
    private String customerId;
    private String customerName;
    private EditText et_remark;
    private ClassDatabaseHandler db;
    ArrayList<Order> order_data = new ArrayList<Order>();
    private String product_name;
    private String mfg_company;
    /**
     * Regular (base) rate per unit. In insert mode it comes from the "rate" extra; in update mode
     * it comes from fld_Regular_rate. chk_scheme always derives the net rate from this value,
     * never from whatever is typed into et_rate.
     */
    private String rate;
    private String packing;
    private String mrp;

    private String product_id;
    private String validTill = "";
    /**
     * Comma-separated list of "buy+free" pairs, for example "10+2,20+5". Empty means no scheme,
     * and the scheme row is then hidden.
     */
    private String scheme = "";
    /**
     * Parsed as a float by mFilterTask, so a non-numeric value makes that task skip all checks.
     */
    private String stock_quantity = "0";
    /**
     * Created on the main thread, so mFilterTask runs there and may touch the views directly.
     */
    private Handler mHandler = new Handler();
    private TableRow tr_scheme;
    private TextView tvCasePack;
    private TextView tvBoxPack;

    /**
     * Records which scheme entry (1, 2 or 3) chk_scheme last applied.
     */
    int flag = 0;
    private AppCompatButton btnClose;

    private int db_free;
    private String db_remark;

    private String productAvailability;
    private String db_product_name;
    private String db_mfg_company;
    private float db_mrp;
    private float db_rate;
    private int db_quantity;
    private String db_packing;
    private String db_scheme;
    private String schemeName = "";


    private String netRate = "";

    private String giftDetail = "";
    private String schedule = "";
    private String giftPhoto = "";
    private String productPhoto = "";
    private String productSchemeCategory = "";

    private TextView tvDialogHeader;

    /**
     * Buy threshold and free count for the gift scheme. checkSpecialScheme and the save paths
     * parse both as integers, so they must stay numeric strings.
     */
    private String buyQuantity = "0";
    private String netMargin = "";
    private String freeQuantity = "0";
    private String cod = "";
    private String strBoxPack = "";
    private String strCasePack = "";

    /**
     * Built once in onCreate and shown by GetSpecialScheme only when at least one special scheme
     * comes back.
     */
    AlertDialog alertDialogSpecialScheme = null;


    /**
     * Sets up views and the scheme dialog, fills the form for the chosen mode, starts the
     * special-scheme fetch and attaches the debounced quantity watcher.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_fest_edit_product);
        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = preferences.getString("login_type_1", "");
        branchId = preferences.getString("branch_id", "");

        // Only the exact string "1" takes the user branch; an empty or missing preference falls
        // through to the cust_* keys.
        if (login_type_1.equals("1")) {
            customerId = preferences.getString("user_id", "");
            customerName = preferences.getString("user_name", "");
        } else {
            customerId = preferences.getString("cust_id", "");
            customerName = preferences.getString("cust_name", "");
        }


        db = new ClassDatabaseHandler(this);
        et_remark = (EditText) findViewById(R.id.et_remark);

        // Global mode switch read once here. 1 means a new line is being added from a product
        // picked elsewhere; any other value edits the row in tbl_order for the given product_id.
        final int record_i_or_u = ClassGlobal.record_i_or_u;
        final Intent extras = getIntent();


        txt_product_name = (TextView) findViewById(R.id.txt_product_name);
        txt_mfg_company = (TextView) findViewById(R.id.txt_mfg_company);
        txt_packing = (TextView) findViewById(R.id.txt_packing);
        txt_mrp = (TextView) findViewById(R.id.txt_mrp);
        et_rate = (EditText) findViewById(R.id.et_rate);

        txt_scheme = (TextView) findViewById(R.id.txt_scheme);

        tvBoxPack = (TextView) findViewById(R.id.tvBoxPack);
        tvCasePack = (TextView) findViewById(R.id.tvCasePack);

        btnClose = (AppCompatButton) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        tr_scheme = (TableRow) findViewById(R.id.tr_scheme);

        et_free = (EditText) findViewById(R.id.et_free);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        btn_update = (Button) findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);

        et_quantity = (EditText) findViewById(R.id.et_quantity);

        btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        // The dialog layout is inflated once and kept, so tvDialogHeader and rvSpecialScheme can
        // be filled later from either mode.
        LayoutInflater layoutInflate = LayoutInflater.from(getApplicationContext());
        final View layout = layoutInflate.inflate(R.layout.dilog_item_spical_scheme, null);

        Button btnSubmit = layout.findViewById(R.id.btnSubmit);
        tvDialogHeader = layout.findViewById(R.id.tvDilogHeader);

        myArrList_Schemes = new ArrayList<>();
        rvSpecialScheme = layout.findViewById(R.id.rvSpecialScheme);

        // The dialog's own button only closes the dialog; it never changes the order form.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogSpecialScheme.cancel();
            }
        });

        AlertDialog.Builder alert = new AlertDialog.Builder(ActFestEditProduct.this);
        alert.setView(layout);
        alertDialogSpecialScheme = alert.create();
        // A transparent window background lets the inflated layout's own background show without
        // the default dialog frame.
        alertDialogSpecialScheme.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these flags lets fields inside the dialog take focus and open the soft
        // keyboard.
        alertDialogSpecialScheme.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        // Insert mode: every detail, including scheme and gift values, comes from intent extras. A
        // missing extra leaves the field null; scheme and schemeName are later read from those
        // fields.
        if (record_i_or_u == 1) {
            product_name = extras.getStringExtra("product_name");
            mfg_company = extras.getStringExtra("mfg_company");
            rate = extras.getStringExtra("rate");
            mrp = extras.getStringExtra("mrp");
            packing = extras.getStringExtra("packing");
            product_id = extras.getStringExtra("product_id");
            scheme = extras.getStringExtra("scheme");
            stock_quantity = extras.getStringExtra("stock_quantity");
            schemeName = extras.getStringExtra("schemeName");

            netRate = extras.getStringExtra("netRate");
            giftDetail = extras.getStringExtra("giftDetail");
            schedule = extras.getStringExtra("schedule");
            giftPhoto = extras.getStringExtra("giftPhoto");
            productPhoto = extras.getStringExtra("productPhoto");
            productSchemeCategory = extras.getStringExtra("productSchemeCategory");

            buyQuantity = extras.getStringExtra("buyQuantity");
            netMargin = extras.getStringExtra("netMargin");
            freeQuantity = extras.getStringExtra("freeQuantity");
            productAvailability = extras.getStringExtra("productAvailability");
            validTill = extras.getStringExtra("validTill");

            strBoxPack = extras.getStringExtra("fld_box_pack");
            strCasePack = extras.getStringExtra("fld_case_pack");
            cod = extras.getStringExtra("cd");

            tvDialogHeader.setText("Special Scheme for " + product_name);


            // The visibility of the scheme row is used later as the signal for whether chk_scheme
            // runs, so hiding it here switches the buy+free logic off.
            if (scheme.equals("") || scheme.length() == 0) {
                tr_scheme.setVisibility(View.GONE);
            } else {
                tr_scheme.setVisibility(View.VISIBLE);
            }

            // Only the submit button shows in insert mode; update mode below shows only the update
            // button.
            btn_submit.setVisibility(View.VISIBLE);
            btn_update.setVisibility(View.GONE);
            btn_close.setVisibility(View.GONE);

            txt_product_name.setText(product_name);
            txt_mfg_company.setText(mfg_company);
            txt_packing.setText(packing);
            txt_mrp.setText(mrp);
            et_rate.setText(rate);
            txt_scheme.setText(scheme);
            tvCasePack.setText(strCasePack);
            tvBoxPack.setText(strBoxPack);

        } else {

            // Update mode: the quantity extra is shown first, then refreshDatabaseData replaces it
            // and the other fields with the stored row if one exists.
            btn_submit.setVisibility(View.GONE);
            btn_update.setVisibility(View.VISIBLE);
            btn_close.setVisibility(View.GONE);
            quantity = extras.getStringExtra("quantity");
            et_quantity.setText(quantity);
            product_id = extras.getStringExtra("product_id");

            refreshDatabaseData();
        }

        // The thread-pool executor lets the fetch run alongside other AsyncTasks instead of
        // waiting in the default serial queue. product_id is already set by either branch at this
        // point.
        new GetSpecialScheme(product_id, alertDialogSpecialScheme).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Textwatcher attached with et_quantity
        et_quantity.addTextChangedListener(new TextWatcher() {

            // Debounce: each edit cancels the pending filter run and schedules a new one 1000 ms
            // later, so only the value left after a one-second pause is checked. Clearing the
            // field schedules nothing new, but a run already scheduled still fires and ignores the
            // empty text.
            public void afterTextChanged(Editable s) {

                if (et_quantity.getText().toString().length() > 0) {
                    int vis = tr_scheme.getVisibility();

                    mHandler.removeCallbacks(mFilterTask);

                    // Now add a new one
                    mHandler.postDelayed(mFilterTask, 1000);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


    }

    /**
     * Applies the gift scheme. Once the ordered quantity reaches buyQuantity, free units grow by
     * freeQuantity for each full buy block and the remark becomes the gift detail. Below the
     * threshold it falls back to the normal buy+free rules. Example: buy 10, free 2, order 25
     * gives 25 / 10 = 2 blocks and 4 free.
     */
    private void checkSpecialScheme() {
        int qty = Integer.parseInt(buyQuantity);
        int fQty = Integer.parseInt(freeQuantity);

        if (!TextUtils.isEmpty(et_quantity.getText())) {
            int qty2Order = Integer.parseInt(et_quantity.getText().toString());
            if (qty2Order >= qty) {
                et_remark.setText(giftDetail);
                // Integer division happens before Math.round, so the block count is already
                // truncated; 25 / 10 is 2, not 2.5.
                int multBy = Math.round(qty2Order / qty);
                int free = fQty * multBy;
                et_free.setText(String.valueOf(free));
            } else {
                chk_scheme();
            }

        }
    }

    /**
     * Submit validates and inserts a new order line, update rewrites the stored line, and the
     * close button just finishes.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_submit) {

            int lenght = et_quantity.getText().toString().length();
            String quantity = et_quantity.getText().toString().trim();
            String remark = et_remark.getText().toString().trim();
            String free = et_free.getText().toString().trim();
            String rate = et_rate.getText().toString().trim();

            // An empty or zero quantity is rejected with a toast and nothing is saved.
            if (lenght == 0 || Float.parseFloat(quantity) == 0) {

                Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            } else {
                String quan = et_quantity.getText().toString().trim();
                String ratePerItem = et_rate.getText().toString().trim();
                String scheme_apply = txt_scheme.getText().toString();
                // Blank free defaults to 0 and a blank rate field defaults to 0, so the Order
                // fields still parse.
                if (free.length() == 0) free = "0";
                if (ratePerItem.equals("")) ratePerItem = "0";

                float amt = 0;
                try {
                    // Amount is quantity times the entered rate, e.g. 12 * 45.5 = 546.0. The rate
                    // field keeps the base price, so the stored regular rate is not a net rate.
                    amt = Integer.parseInt(quan) * Float.parseFloat(rate);
                    // The Order keeps both the rate shown on screen (ratePerItem, possibly a net
                    // rate from chk_scheme) and the regular rate from the field this.rate. The
                    // regular rate is what refreshDatabaseData later restores into rate.
                    Order order = new Order(
                            Integer.parseInt(product_id), product_name, mfg_company,
                            Float.valueOf(mrp).floatValue(), Float.valueOf(ratePerItem).floatValue(),
                            Integer.parseInt(quan), packing, amt, Integer.parseInt(free), remark, scheme_apply,
                            Float.valueOf(ActFestEditProduct.this.rate).floatValue(), productAvailability, customerId, customerName, branchId,
                            strCasePack, strBoxPack);

                    // The gift-scheme values and stock are stored with the line so that
                    // refreshDatabaseData can restore them when the line is edited.
                    order.setSpecialSchemeName(schemeName);
                    order.setBuyQuantity(Integer.parseInt(buyQuantity));
                    order.setFreeQuantity(Integer.parseInt(freeQuantity));
                    order.setGiftDetails(giftDetail);
                    order.setStock(Integer.parseInt(stock_quantity));
                    order.setProductAvailability(productAvailability);
                    db.addOrder(order);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Please Enter Valid Quantity and Rate", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Clears the shared product search box so that the next search starts empty after
                // a product is added.
                if (ClassGlobal.ATV_PRODUCT_SEARCH != null) {
                    ClassGlobal.ATV_PRODUCT_SEARCH.setText("");
                }
                // Login types "1" to "4" each close the screen after saving; any other value keeps
                // it open with the line already saved.
                if (login_type_1.equals("1")) {
                    finish();
                }
                if (login_type_1.equals("2")) {
                    finish();
                }
                if (login_type_1.equals("3")) {
                    finish();
                } else if (login_type_1.equals("4")) {
                    finish();
                }
            }
        } else if (v.getId() == R.id.btn_update) {

            // Update path: the same quantity and rate fields are re-read, and the line for
            // product_id is saved through updateOrder.
            int lenght = et_quantity.getText().toString().length();
            String quantity = et_quantity.getText().toString().trim();
            String free = et_free.getText().toString().trim();
            String remark = et_remark.getText().toString().trim();
            String rate = et_rate.getText().toString().trim();

            if (lenght == 0) {
                Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            } else {

                // Free defaults to "0" when blank, so Integer.parseInt below gets a number.
                String fr = "0";
                if (et_free.getText().toString().trim().length() > 0) {
                    fr = et_free.getText().toString().trim();
                }
                lenght = et_quantity.getText().toString().length();
                quantity = et_quantity.getText().toString().trim();
                if (lenght == 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Quantity", Toast.LENGTH_SHORT).show();
                } else {

                    float amt = 0;

                    try {
                        // Line amount is quantity times the rate now in the field, e.g. 5 * 20.0 =
                        // 100.0. A non-numeric entry shows a toast and stops before any write.
                        amt = Integer.parseInt(quantity) * Float.parseFloat(rate);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Please Enter Valid Quantity", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The short Order constructor carries only the editable values, and
                    // availability comes from the static field in ActSalesmanPlaceOrder2 rather
                    // than from this screen.
                    Order order = new Order(Integer.parseInt(product_id), Integer.parseInt(quantity), amt, Integer.parseInt(fr),
                            remark, Float.valueOf(rate).floatValue(), ActSalesmanPlaceOrder2.productAvailability);

                    db.updateOrder(order);
                    Toast.makeText(getApplicationContext(), "Product Updated Successfully..!!!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else if (v.getId() == R.id.btnClose) {
            finish();
        }
    }

    /**
     * Applies the normal scheme string, e.g. "10+2,20+5", to the entered quantity. Each
     * comma-separated entry is tried in order with its own rules, and each match overwrites the
     * quantity, free, rate and remark fields, so a later entry can replace an earlier result. Only
     * the first three entries have rules.
     */
    protected void chk_scheme() {
        String qty = et_quantity.getText().toString().trim();
        int quantity = 0;
        if (et_quantity.getText().toString().trim().length() > 0) {
            quantity = Integer.parseInt(qty);
        }
        // A zero quantity clears the field before the rules run.
        if (quantity == 0) {
            this.et_quantity.setText("");
        }
        // Entries are split on commas and then on '+' into buy and free counts. When either side
        // is empty, both stay "0".
        String[] scheme = txt_scheme.getText().toString().trim().split(",");
        for (int j = 0; j < scheme.length; j++) {
            String[] schem = scheme[j].split("\\+");
            String scheme1 = "0";
            String scheme2 = "0";
            if (!schem[0].equals("") && !schem[1].equals("")) {
                scheme1 = schem[0].trim();
                scheme2 = schem[1].trim();
            }
            int scheme_buy = Integer.parseInt(scheme1);
            int scheme_free = Integer.parseInt(scheme2);
            int scheme_buy_and_free = scheme_buy + scheme_free;
            // Effective unit price when the free units are spread over the whole pack. Example:
            // rate 100 with 10+2 gives 10 * 100 / 12 = 83.33.
            double internal_rate = scheme_buy * Double.parseDouble(ActFestEditProduct.this.rate) / scheme_buy_and_free;
            // Half of buy+free, the point from which an order is priced at net rate instead of
            // with free units; for 10+2 this is 6.0.
            double half_of_scheme_buy_and_free = (double) scheme_buy_and_free / 2;
            // How many buy+free packs the quantity makes; % 1 below tests whether that count is
            // whole. Example: 18 / 12 = 1.5, which is not whole.
            double per_free_to_order_qty = (double) quantity / scheme_buy_and_free;
            // Whole buy blocks and the leftover; with 10+2 and quantity 18 this gives 1 block with
            // 8 left over.
            int free_to_order_qty = quantity / scheme_buy;
            int rem = quantity % scheme_buy;

            // First entry: an exact buy+free quantity becomes buy with free added (12 becomes 10 +
            // 2 free). An exact buy quantity gets the free units. From half the pack upward the
            // net rate is shown with no free units. The last branch splits smaller quantities into
            // paid and free parts.
            if (j == 0) {
                if (quantity == scheme_buy_and_free) {
                    flag = 1;
                    this.et_quantity.setText("" + (int) Math.ceil(scheme_buy));
                    this.et_free.setText("" + scheme_free);
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity == scheme_buy) {
                    flag = 1;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("" + scheme_free);
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity >= half_of_scheme_buy_and_free) {
                    flag = 1;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("");
                    this.et_rate.setText("" + String.format("%.2f", internal_rate));
                    this.et_remark.setText("Net Rate");
                } else if (per_free_to_order_qty % 1 != 0 && quantity >= scheme_buy) {
                    if (quantity > scheme_buy_and_free && rem == 0) {
                        flag = 1;
                        this.et_quantity.setText("" + (int) Math.ceil(quantity));
                        this.et_free.setText("" + (scheme_free * free_to_order_qty));
                        this.et_rate.setText("" + ActFestEditProduct.this.rate);
                        this.et_remark.setText("");
                    }
                } else {
                    flag = 1;
                    // Splits the quantity in the ratio buy:free. Example: 10+2 with quantity 5
                    // gives ceil(5 - 5 / 12 * 2) = 5 paid and (int) 0.83 = 0 free.
                    this.et_quantity.setText("" + (int) Math.ceil(quantity - ((double) quantity / scheme_buy_and_free) * scheme_free));
                    this.et_free.setText("" + (int) ((double) quantity / scheme_buy_and_free * scheme_free));
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                }
            } else if (j == 1) {
                // Second entry, same first three rules. After those, a whole number of packs is
                // split into paid and free, an exact multiple of buy above the pack size gets free
                // per block, and any other quantity above buy gets the net rate. Example: 20+5 at
                // rate 100 with quantity 15 reaches 12.5 and shows 20 * 100 / 25 = 80.00.
                if (quantity == scheme_buy_and_free) {
                    flag = 2;
                    this.et_quantity.setText("" + (int) Math.ceil(scheme_buy));
                    this.et_free.setText("" + scheme_free);
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity == scheme_buy) {
                    flag = 2;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("" + scheme_free);
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity >= half_of_scheme_buy_and_free) {
                    flag = 2;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("");
                    this.et_rate.setText("" + String.format("%.2f", internal_rate));
                    this.et_remark.setText("Net Rate");
                } else if (per_free_to_order_qty % 1 == 0) {
                    flag = 2;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity - ((double) quantity / scheme_buy_and_free) * scheme_free));
                    this.et_free.setText("" + (int) ((double) quantity / scheme_buy_and_free * scheme_free));
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity > scheme_buy_and_free && rem == 0) {
                    flag = 2;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("" + (scheme_free * free_to_order_qty));
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity > scheme_buy) {
                    flag = 2;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("");
                    this.et_rate.setText("" + String.format("%.2f", internal_rate));
                    this.et_remark.setText("Net Rate");
                }
            } else if (j == 2) {
                // Third entry, same rules as the second except that quantities matching none of
                // them leave the fields unchanged.
                if (quantity == scheme_buy_and_free) {
                    flag = 3;
                    this.et_quantity.setText("" + (int) Math.ceil(scheme_buy));
                    this.et_free.setText("" + scheme_free);
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity == scheme_buy) {
                    flag = 3;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("" + scheme_free);
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                } else if (quantity >= half_of_scheme_buy_and_free) {
                    flag = 3;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("");
                    this.et_rate.setText("" + String.format("%.2f", internal_rate));
                    this.et_remark.setText("Net Rate");
                } else if (per_free_to_order_qty % 1 == 0) {
                    flag = 3;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity - ((double) quantity / scheme_buy_and_free) * scheme_free));
                    this.et_free.setText("" + (int) ((double) quantity / scheme_buy_and_free * scheme_free));
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");

                } else if (quantity > scheme_buy_and_free && rem == 0) {
                    flag = 3;
                    this.et_quantity.setText("" + (int) Math.ceil(quantity));
                    this.et_free.setText("" + (scheme_free * free_to_order_qty));
                    this.et_rate.setText("" + ActFestEditProduct.this.rate);
                    this.et_remark.setText("");
                }
            }
            // Hides the soft keyboard once the fields have been rewritten, so the new values are
            // visible.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The setText calls above fire the quantity watcher, which schedules this check again;
            // removing the callback stops the rewritten quantity from being reprocessed a second
            // later.
            mHandler.removeCallbacks(mFilterTask);
        }
    }

    /**
     * Runs one second after the last quantity edit. It compares the quantity with stock_quantity
     * and then chooses gift scheme, normal scheme or neither.
     */
    Runnable mFilterTask = new Runnable() {
        public void run() {
            String qty = et_quantity.getText().toString().trim();
            if (qty.length() > 0) {
                try {
                    float quantity = Float.parseFloat(qty);

                    float stock = Float.parseFloat(stock_quantity);
                    // With no stock (zero or less) the quantity is not capped and the scheme rules
                    // still apply, so out-of-stock orders go through as typed.
                    if (stock < quantity && stock <= 0) {
                        // A scheme name of "Gift Scheme" (any case) takes priority over the
                        // buy+free string; otherwise the normal rules run only when the scheme row
                        // is visible.
                        if (schemeName != null && schemeName.equalsIgnoreCase("Gift Scheme")) {
                            checkSpecialScheme();
                        } else if (tr_scheme.getVisibility() == View.VISIBLE) {
                            chk_scheme();
                        } else {
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    } else if (stock >= quantity) {
                        if (schemeName != null && schemeName.equalsIgnoreCase("Gift Scheme")) {
                            checkSpecialScheme();
                        } else if (tr_scheme.getVisibility() == View.VISIBLE) {
                            chk_scheme();
                        } else {
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    } else if (stock < quantity) {
                        et_quantity.setText("" + (int) stock);
                        et_free.setText("");
                        new AlertDialog.Builder(ActFestEditProduct.this)
                                .setMessage("Not enough qty \norder accepted for available Qty")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The back key is consumed and handed to dialogOnBackPress, so the default back behaviour
     * never runs.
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
     * Closes the screen for login types "1" to "4"; for any other value back does nothing.
     */
    protected void dialogOnBackPress() {
        if (login_type_1.equals("1")) {
            finish();
        }
        if (login_type_1.equals("2")) {
            finish();
        }
        if (login_type_1.equals("3")) {
            finish();
        } else if (login_type_1.equals("4")) {
            finish();
        }
    }

    /**
     * Loads the order line for product_id from tbl_order into the form and the scheme fields.
     * Every matching row is read and appended to order_data, but each row overwrites the same
     * fields, so the last row's values end up on screen.
     */
    private void refreshDatabaseData() {

        db = new ClassDatabaseHandler(this);
        SQLiteDatabase sql = db.getWritableDatabase();
        Cursor cursor = null;

        try {

            // The product id is bound as a query argument rather than concatenated into the SQL.
            cursor = sql.rawQuery(
                    "SELECT * FROM tbl_order where fld_product_id = ?", new String[]{product_id});

            // When no row matches, the form keeps the quantity from the intent and the other
            // fields stay empty.
            if (cursor.moveToFirst()) {
                do {
                    db_product_name = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_product_name")));
                    db_mfg_company = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_company_name")));
                    db_mrp = Float.parseFloat(cursor.getString(cursor.getColumnIndex("fld_mrp")));
                    db_rate = Float.parseFloat(cursor.getString(cursor.getColumnIndex("fld_rate")));
                    db_quantity = Integer.parseInt(cursor.getString(cursor.getColumnIndex("fld_quantity")));
                    db_packing = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_packing")));
                    db_free = Integer.parseInt(cursor.getString(cursor.getColumnIndex("fld_free")));
                    db_remark = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_remark")));
                    db_scheme = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_scheme")));
                    // The regular rate is restored into rate while et_rate shows the stored rate,
                    // so chk_scheme keeps deriving net rates from the base price even after a net
                    // rate was saved.
                    rate = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_Regular_rate")));
                    strBoxPack = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_box_pack")));
                    strCasePack = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_case_pack")));

                    schemeName = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_special_scheme_name")));
                    // Buy, free and stock are read as ints and turned back into strings, keeping
                    // them in the numeric string form the parsing code expects.
                    buyQuantity = String.valueOf(cursor.getInt(cursor.getColumnIndex("fld_buy_quantity")));
                    freeQuantity = String.valueOf(cursor.getInt(cursor.getColumnIndex("fld_free_quantity")));
                    giftDetail = String.valueOf(cursor.getString(cursor.getColumnIndex("fld_gift_details")));
                    stock_quantity = String.valueOf(cursor.getInt(cursor.getColumnIndex("fld_stock")));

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
                } while (cursor.moveToNext());

                db.close();

                txt_product_name.setText(db_product_name);
                txt_mfg_company.setText(db_mfg_company);
                txt_packing.setText(db_packing);
                txt_mrp.setText(String.valueOf(db_mrp));
                et_rate.setText(String.valueOf(db_rate));
                et_quantity.setText(String.valueOf(db_quantity));
                et_free.setText(String.valueOf(db_free));
                et_remark.setText(String.valueOf(db_remark));
                tvCasePack.setText(strCasePack);
                tvBoxPack.setText(strBoxPack);
                txt_scheme.setText(db_scheme);

                // Copies the stored scheme into scheme so that the dialog rows show the same
                // normal scheme as the form.
                scheme = db_scheme;

                tvDialogHeader.setText(String.format("Special Scheme for %s", db_product_name));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor and the database are closed whether or not loading succeeded.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

    }

    /**
     * Binds each special-scheme map to a dialog row. The normal-scheme and rate columns come from
     * the activity's own scheme and rate fields, so every row repeats them.
     */
    class LazyImageLoader_Schemes extends RecyclerView.Adapter<LazyImageLoader_Schemes.SchemeviewHolder> {

        private Activity activity;
        private LayoutInflater inflater = null;

        /**
         * Holds the list passed in by reference; the adapter keeps no copy.
         */
        ArrayList<HashMap<String, Object>> myArrList_Schemes;

        public LazyImageLoader_Schemes(Activity activity, ArrayList<HashMap<String, Object>> arrList) {
            this.activity = activity;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myArrList_Schemes = arrList;
        }

        @Override
        public SchemeviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dilog_special_scheme, parent, false);

            return new SchemeviewHolder(retView);
        }

        @Override
        public void onBindViewHolder(SchemeviewHolder holder, final int position) {

            // Each key must be present with a non-null value, because toString is called on every
            // value read.
            String product_Name = myArrList_Schemes.get(position).get("prod_name").toString();
            String product_Qty = myArrList_Schemes.get(position).get("prod_qty").toString();
            String Mrp = myArrList_Schemes.get(position).get("mrp").toString();
            String FreeQty = myArrList_Schemes.get(position).get("free_qty").toString();
            String productScheme = myArrList_Schemes.get(position).get("scheme").toString();


            holder.tvMrp.setText(Mrp);
            holder.tvSpecialSchemeProductQty.setText(product_Qty);
            holder.tvSpecialSchemeFreeQty.setText(FreeQty);
            holder.tvProductScheme.setText(productScheme);
            // An empty normal scheme is shown as "Nil".
            holder.tvNormalScheme.setText((scheme.equals("") || scheme.length() == 0) ? "Nil" : scheme);
            holder.tvRate.setText(rate);

        }

        @Override
        public int getItemCount() {
            return myArrList_Schemes.size();
        }

        /**
         * Looks up every row view once per holder, so binding only sets text.
         */
        public class SchemeviewHolder extends RecyclerView.ViewHolder {

            TextView tvProductName, tvMrp, tvSpecialSchemeProductQty,
                    tvSpecialSchemeFreeQty,
                    tvNormalSchemeProductQty,
                    tvNormalSchemeFreeQty,
                    tvProductScheme, tvNormalScheme, tvRate;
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

/**
 * Fetches special schemes for one product in the background and then shows or dismisses the dialog
 * on the main thread.
 */
class GetSpecialScheme extends AsyncTask<String, Void, String> {
    String productId = "";
    AlertDialog adialog;

    public GetSpecialScheme(String productId, AlertDialog alertDialogSpecialScheme) {
        this.productId = productId;
        this.adialog = alertDialogSpecialScheme;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... arg0) {
        // Posts productItemDetailId to the list_special_scheme endpoint under the global base URL.
        String url_product = ClassGlobal.base_url + "/list_special_scheme";

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("productItemDetailId", productId));

            ServiceHandler sh = new ServiceHandler();
            // A null reply is only logged, which leaves the list empty and leads onPostExecute to
            // dismiss the dialog.
            String jsonStr = sh.makeServiceCall(url_product, ServiceHandler.POST, nameValuePairs);
            if (jsonStr != null) {
                try {


                    // Expects a top-level JSON array. An object missing any of the six keys
                    // throws, which stops parsing but keeps the rows already added.
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HashMap<String, Object> map = new HashMap<String, Object>();

                        map.put("product_id", jsonObject.getString("fld_product_id"));
                        map.put("prod_qty", jsonObject.getString("fld_prod_qty"));
                        map.put("mrp", jsonObject.getString("fld_mrp"));
                        map.put("free_qty", jsonObject.getString("fld_free_qty"));
                        map.put("scheme", jsonObject.getString("fld_scheme"));
                        map.put("prod_name", jsonObject.getString("fld_prod_name"));

                        // Appends to the shared list from the background thread; onPostExecute
                        // reads it only after doInBackground has returned.
                        myArrList_Schemes.add(map);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("JSON Data", "JSON data error!");
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The result is always null; all output goes through the shared list.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // The dialog is shown only when at least one scheme arrived, and the adapter is
            // attached right after showing.
            if (myArrList_Schemes.size() > 0) {
                adialog.show();

                LazyImageLoader_Schemes adapter = new LazyImageLoader_Schemes(ActFestEditProduct.this, myArrList_Schemes);

                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActFestEditProduct.this);
                rvSpecialScheme.setLayoutManager(mLayoutManager);
                rvSpecialScheme.setItemAnimator(new DefaultItemAnimator());
                rvSpecialScheme.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                rvSpecialScheme.setVisibility(View.VISIBLE);
            } else {
                // With no schemes the dialog is dismissed, which does nothing when it was never
                // shown.
                adialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
}
