/*
 * Provides an order-entry screen for one product. It takes product, price, VAT, stock and scheme
 * details from the launching intent, lets the user enter quantity and rate, and saves an Order row
 * to the local database. Three Runnables posted with a one-second delay on a shared Handler keep
 * the fields consistent: a rate edit recomputes the VAT-inclusive rate, a VAT-inclusive edit
 * recomputes the rate, and a quantity edit checks stock and then applies the gift scheme or the
 * comma separated "buy+free" scheme list. chk_scheme records the matched scheme entry in flag, and
 * onClick uses it to pick the scheme text saved with the order. On start, a background task
 * fetches special schemes for the product and shows them in a dialog list only when at least one
 * comes back.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.model.Order;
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

public class ActAddProductCompany extends Activity implements View.OnClickListener

{
    TextView txt_product_name, txt_mfg_company, txt_packing, txt_mrp;
    TextView txt_vat, txt_scheme;
    EditText et_rate, et_vat_rate;
    EditText et_quantity, et_free, et_remark;
    /**
     * Values copied from the launching intent in onCreate. rate and vat feed every VAT calculation
     * through Float.parseFloat, so both must hold numeric text.
     */
    String product_name = "", mfg_company = "", rate = "", mrp = "", packing = "";
    /**
     * stock_quantity is compared with the entered quantity in mFilterTask_scheme. scheme holds the
     * comma separated "buy+free" list shown in txt_scheme.
     */
    String product_id = "", scheme = "", vat = "", stock_quantity = "";
    String strBoxPack = "";
    String strCasePack = "";

    Button btn_submit, btnClose;

    TableRow tr_scheme;

    /**
     * Read from the "preferences" shared preferences in onCreate and copied into every saved
     * Order.
     */
    private String customerId, customerName, branchId;

    private ClassDatabaseHandler db;

    /**
     * Created by the no-argument constructor, so it is bound to the thread that builds the
     * activity, the UI thread. Posted tasks may therefore touch views directly.
     */
    private Handler mHandler = new Handler();

    /**
     * Set by chk_scheme to 1, 2 or 3 for the scheme entry that last matched. onClick maps it back
     * to that entry; 0 means no entry, and the order is saved with an empty scheme.
     */
    int flag = 0;

    /**
     * Rate plus VAT percentage. It is computed from the intent rate in onCreate and recomputed
     * whenever the rate changes.
     */
    Float rate_and_vat;

    private String productAvailability;

    TextView tvBoxPack, tvCasePack;

    /**
     * Runs one second after the last edit of et_rate. It writes the VAT-inclusive rate into
     * et_vat_rate, clears the free quantity, and marks the remark as "Special Rate" because the
     * user typed their own rate.
     */
    Runnable mFilterTask_rate = new Runnable() {
        public void run() {
            rate = et_rate.getText().toString().trim();
            if (rate.length() > 0) {
                // Worked example: rate 100 and vat 12 give 100 * 12 / 100 + 100 = 112, shown as
                // "112.00".
                rate_and_vat = (Float.parseFloat(rate) * Float.parseFloat(vat) / 100)
                        + Float.parseFloat(rate);
                String strVatRate = String.format("%.2f", rate_and_vat);
                et_vat_rate.setText("" + strVatRate);
                et_free.setText("");
                et_remark.setText("Special Rate");
            }
            // Setting et_vat_rate above fires its watcher, which posts mFilterTask. Removing that
            // post stops the reverse calculation from rewriting et_rate and starting an endless
            // back-and-forth.
            mHandler.removeCallbacks(mFilterTask);

            // Hides the soft keyboard once the recalculation is done, so the user sees the updated
            // fields.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    };

    /**
     * The reverse of mFilterTask_rate: runs one second after the last edit of et_vat_rate and
     * strips the VAT back out to get the base rate. Like the rate task, it clears the free
     * quantity and sets the "Special Rate" remark.
     */
    Runnable mFilterTask = new Runnable() {
        public void run() {
            if (et_vat_rate.getText().toString().length() > 0) {

                // Worked example: VAT-inclusive 112 and vat 12 give 112 * 100 / (100 + 12) = 100,
                // shown as "100.00".
                double dRate = (Double.parseDouble(et_vat_rate.getText()
                        .toString().trim()) * 100)
                        / (100 + Double.parseDouble(vat));

                String strResult = String.format("%.2f", dRate);

                et_rate.setText("" + strResult);

                et_free.setText("");
                et_remark.setText("Special Rate");
            }
            // Setting et_rate above posts mFilterTask_rate through the rate watcher. Removing it
            // stops the two tasks from triggering each other forever.
            mHandler.removeCallbacks(mFilterTask_rate);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    };

    /**
     * Runs one second after the last quantity edit. Parse failures, including a bad stock value or
     * an error thrown in chk_scheme or checkSpecialScheme, end up in the catch below and leave the
     * fields as they are.
     */
    Runnable mFilterTask_scheme = new Runnable() {
        public void run() {

            String et = et_quantity.getText().toString().trim();
            if (et.length() > 0) {
                try {
                    float order_quantity = Float.parseFloat(et);
                    float stock_quantity1 = Float.parseFloat(stock_quantity);
                    // A stock of zero or less skips the stock check, so any quantity is accepted.
                    // Otherwise the order may not exceed stock.
                    if (stock_quantity1 >= order_quantity || stock_quantity1 <= 0) {
                        // The gift scheme path takes priority over the buy+free list. The name is
                        // compared ignoring case.
                        if (ActAddProductCompany.this.schemeName != null
                                && ActAddProductCompany.this.schemeName
                                .equalsIgnoreCase("Gift Scheme")) {
                            checkSpecialScheme();
                        } else if (tr_scheme.getVisibility() == View.VISIBLE) {
                            chk_scheme();
                        } else {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                imm.hideSoftInputFromWindow(
                                        currentFocus.getWindowToken(), 0);
                            }
                        }
                    } else if (stock_quantity1 < order_quantity) {
                        // Caps the quantity at stock and truncates any fraction, e.g. stock 20 and
                        // order 30 leave "20". This setText fires the quantity watcher again, so
                        // the task reruns a second later with the capped value, passes the stock
                        // check and then applies schemes.
                        et_quantity.setText("" + (int) stock_quantity1);
                        et_free.setText("");
                        new AlertDialog.Builder(ActAddProductCompany.this)
                                .setMessage(
                                        "Not enough qty \norder accepted for available Qty")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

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
     * Gift scheme rule: for every full buyQuantity ordered, freeQuantity items are given free, and
     * the gift text goes into the remark. Orders below buyQuantity fall back to the regular
     * buy+free list.
     */
    private void checkSpecialScheme() {

        // buyQuantity and freeQuantity must be integer strings from the intent. A parse error, or
        // division by a zero buyQuantity, propagates to mFilterTask_scheme's catch.
        int buyQty = Integer.parseInt(this.buyQuantity);
        int freeQty = Integer.parseInt(this.freeQuantity);

        if (!TextUtils.isEmpty(et_quantity.getText())) {
            int orderQty = Integer.parseInt(et_quantity.getText().toString());

            if (orderQty >= buyQty) {
                et_remark.setText(giftDetail);
                // Integer division already drops the remainder. Example: buy 10, free 2, order 25
                // gives b = 2 and c = 4 free.
                int b = Math.round(orderQty / buyQty);
                int c = b * freeQty;
                et_free.setText(String.valueOf(c));
            } else {
                chk_scheme();
            }
        }
    }

    // Applies the comma separated "buy+free" schemes to the entered quantity
    protected void chk_scheme() {
        // Each scheme entry is tested against the quantity the user typed, and the matching branch
        // rewrites the quantity, free, rate and remark fields. For each entry the branches are
        // checked top to bottom, and the first that matches wins.
        double buy = 0, free = 0, total = 0, mod = 0.00, netrate = 0, half = 0.00;
        int buy1 = 0, free1 = 0, x = 0, y = 0;
        String txt = et_quantity.getText().toString().trim();

        // x stays 0 when the field is empty. A non-integer entry such as "2.5" throws here, and
        // the caller catches it.
        if (et_quantity.getText().toString().trim().length() > 0) {
            x = Integer.parseInt(txt);
        }

        // A quantity of 0 is cleared from the field before the scheme entries are processed.
        if (x == 0) {
            et_quantity.setText("");
        }

        // Example scheme text "10+2,20+5" gives two entries. Only the first three entries have
        // branches below; further entries are parsed but change no field.
        String s[] = txt_scheme.getText().toString().trim().split(",");

        // x is parsed once before the loop, so every entry is judged against the typed quantity,
        // not against values written by earlier entries. A later entry that matches overwrites the
        // fields and flag set by an earlier one.
        for (int i = 0, len = s.length; i < len; i++) {
            // Each entry must contain a "+" with an integer on both sides. Otherwise the indexing
            // or parsing below throws, and the caller catches it.
            String s1[] = s[i].split("\\+");

            String s2 = s1[0].trim();
            String s3 = s1[1].trim();

            buy1 = Integer.parseInt(s2);
            free1 = Integer.parseInt(s3);

            // For "10+2" at rate 60: total 12, half 6, netrate 60 * 10 / 12 = 50. netrate spreads
            // the price of the bought items over the bought and free items together.
            total = buy1 + free1;
            buy = buy1;
            free = free1;
            half = total / 2.00;
            netrate = (Double.parseDouble(rate) * buy) / total;
            // mod is the quantity as a (possibly fractional) count of full scheme bundles. y is
            // the whole number of buy lots; integer division is used because x and buy1 are ints.
            mod = x / total;
            y = x / buy1;


            // Rules for the first scheme entry. Every branch that matches sets flag to 1.
            if (i == 0) {
                int mod1 = x % buy1;

                // Typing the bundle size, e.g. 12 for "10+2", splits it into 10 paid and 2 free at
                // the normal rate.
                if (x == total) {
                    flag = 1;
                    et_quantity.setText("" + (int) Math.ceil(buy));
                    et_free.setText("" + free1);
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                } else if (x == buy1) {
                    flag = 1;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("" + free1);
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                } else if (x >= half) {
                    flag = 1;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("");
                    String strNetRate = String
                            .format("%.2f", netrate);
                    et_rate.setText("" + strNetRate);
                    et_remark.setText("Net Rate");
                } else if (mod % 1 != 0 && x >= buy1) {
                    if (x > total && mod1 == 0) {
                        flag = 1;
                        et_quantity.setText("" + (int) Math.ceil(x));
                        et_free.setText("" + (free1 * y));
                        et_rate.setText("" + rate);
                        et_remark.setText("");
                    }
                } else {
                    flag = 1;
                    double free_qty = mod * free;
                    et_quantity.setText("" + (int) Math.ceil(x - free_qty));
                    et_free.setText("" + (int) free_qty);
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                }
            } else if (i == 1) {
                int mod1 = x % buy1;

                if (x == total) {
                    flag = 2;
                    et_quantity.setText("" + (int) Math.ceil(buy));
                    et_free.setText("" + free1);
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                } else if (x == buy1) {
                    flag = 2;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("" + free1);
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                } else if (x >= half) {
                    flag = 2;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("");
                    String strNetRate = String
                            .format("%.2f", netrate);
                    et_rate.setText("" + strNetRate);
                    et_remark.setText("Net Rate");
                } else if (mod % 1 == 0) {
                    flag = 2;
                    double free_qty = mod * free;
                    et_quantity.setText("" + (int) Math.ceil(x - free_qty));
                    et_free.setText("" + (int) free_qty);
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                } else if (x > total && mod1 == 0) {
                    flag = 2;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("" + (free1 * y));
                    et_rate.setText("" + rate);
                    et_remark.setText("");
                } else if (x > buy) {
                    flag = 2;

                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("");
                    String strNetRate = String
                            .format("%.2f", netrate);
                    et_rate.setText("" + strNetRate);
                    et_remark.setText("Net Rate");
                }

            } else if (i == 2) {
                int mod1 = x % buy1;
                if (x == total) {
                    flag = 3;
                    et_quantity.setText("" + (int) Math.ceil(buy));
                    et_free.setText("" + free1);
                    et_rate.setText("" + rate);
                    et_remark.setText("Regular Rate");
                } else if (x == buy1) {
                    flag = 3;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("" + free1);
                    et_rate.setText("" + rate);
                    et_remark.setText("Regular Rate");
                } else if (x >= half) {
                    flag = 3;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("");
                    String strNetRate = String
                            .format("%.2f", netrate);
                    et_rate.setText("" + strNetRate);
                    et_remark.setText("Net Rate");
                } else if (mod % 1 == 0) {
                    flag = 3;
                    double free_qty = mod * free;
                    et_quantity.setText("" + (int) Math.ceil(x - free_qty));
                    et_free.setText("" + (int) free_qty);
                    et_rate.setText("" + rate);
                    et_remark.setText("Regular Rate");
                } else if (x > total && mod1 == 0) {
                    flag = 3;
                    et_quantity.setText("" + (int) Math.ceil(x));
                    et_free.setText("" + (free1 * y));
                    et_rate.setText("" + rate);
                    et_remark.setText("Regular Rate");
                }

            }

            // Hides the keyboard after each entry's updates so the rewritten fields are visible.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            // Recomputes the VAT-inclusive rate from whatever rate the matched branch left, e.g.
            // net rate 50.00 at vat 12 gives "56.00".
            String strSchemeRate = et_rate.getText().toString().trim();
            if (strSchemeRate.length() > 0) {
                rate_and_vat = (Float.parseFloat(strSchemeRate) * Float.parseFloat(vat) / 100)
                        + Float.parseFloat(strSchemeRate);
                et_vat_rate.setText("" + String.format("%.2f", rate_and_vat));
            }

            // The setText calls above fired the rate, quantity and VAT-rate watchers and queued
            // their tasks. Removing all three keeps the scheme result from being recalculated or
            // re-triggered a second later.
            mHandler.removeCallbacks(mFilterTask_rate);
            mHandler.removeCallbacks(mFilterTask_scheme);
            mHandler.removeCallbacks(mFilterTask);

        }
    }

    /**
     * Loads the session values and intent extras, fills the views, wires the debounced watchers,
     * then builds the special-scheme dialog and starts fetching its rows.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.xml_add_product_company);

        try {
            // Locks the screen to portrait. A failure here is only logged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences pref = getSharedPreferences("preferences",
                Context.MODE_PRIVATE);
        customerId = pref.getString("cust_id", "");
        customerName = pref.getString("cust_name", "");
        branchId = pref.getString("branch_id", "");

        db = new ClassDatabaseHandler(this);

        // An extra absent from the intent leaves its field null, replacing the "" initial value.
        Intent inte = getIntent();
        product_name = inte.getStringExtra("product_name");
        mfg_company = inte.getStringExtra("mfg_company");
        rate = inte.getStringExtra("rate");
        mrp = inte.getStringExtra("mrp");
        packing = inte.getStringExtra("packing");

        product_id = inte.getStringExtra("product_id");
        scheme = inte.getStringExtra("scheme");
        vat = inte.getStringExtra("vat");
        stock_quantity = inte.getStringExtra("stock_quantity");

        schemeName = inte.getStringExtra("schemeName");
        netRate = inte.getStringExtra("netRate");
        giftDetail = inte.getStringExtra("giftDetail");
        schedule = inte.getStringExtra("schedule");
        giftPhoto = inte.getStringExtra("giftPhoto");
        productPhoto = inte.getStringExtra("productPhoto");
        productSchemeCategory = inte.getStringExtra("productSchemeCategory");
        buyQuantity = inte.getStringExtra("buyQuantity");
        netMargin = inte.getStringExtra("netMargin");
        freeQuantity = inte.getStringExtra("freeQuantity");
        productAvailability = inte.getStringExtra("productAvailability");
        validTill = inte.getStringExtra("validTill");
        cod = inte.getStringExtra("cd");
        strBoxPack = inte.getStringExtra("fld_box_pack");
        strCasePack = inte.getStringExtra("fld_case_pack");

        // Parsed outside any try block, so the screen cannot open unless both the rate and vat
        // extras are numeric.
        rate_and_vat = (Float.parseFloat(rate) * Float.parseFloat(vat) / 100)
                + Float.parseFloat(rate);

        txt_product_name = (TextView) findViewById(R.id.txt_product_name);
        txt_mfg_company = (TextView) findViewById(R.id.txt_mfg_company);
        txt_packing = (TextView) findViewById(R.id.txt_packing);
        txt_mrp = (TextView) findViewById(R.id.txt_mrp);
        txt_vat = (TextView) findViewById(R.id.txt_vat);
        et_rate = (EditText) findViewById(R.id.et_rate);
        et_vat_rate = (EditText) findViewById(R.id.et_vat_rate);
        txt_scheme = (TextView) findViewById(R.id.txt_scheme);

        tvBoxPack = (TextView) findViewById(R.id.tvBoxPack);
        tvCasePack = (TextView) findViewById(R.id.tvCasePack);

        et_quantity = (EditText) findViewById(R.id.et_quantity);
        // Keeps the soft keyboard shown when the window opens, ready for the quantity entry.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_free = (EditText) findViewById(R.id.et_free);
        et_remark = (EditText) findViewById(R.id.et_remark);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        txt_product_name.setText(product_name);
        txt_mfg_company.setText(mfg_company);
        txt_packing.setText(packing);
        txt_mrp.setText(mrp);
        txt_vat.setText(vat);
        et_rate.setText(rate);
        tvCasePack.setText(strCasePack);
        tvBoxPack.setText(strBoxPack);

        String strVatRate = String.format("%.2f", rate_and_vat);
        et_vat_rate.setText("" + strVatRate);

        // An empty or missing scheme shows "N/A" and leaves the scheme row with its layout
        // visibility. Only a real scheme makes the row visible, which enables the chk_scheme path.
        tr_scheme = (TableRow) findViewById(R.id.tr_scheme);
        if (scheme == null || scheme.equals("") || scheme.length() == 0) {
            txt_scheme.setText("N/A");
        } else {
            txt_scheme.setText(scheme);
            tr_scheme.setVisibility(View.VISIBLE);
        }

        // Debounce: each edit cancels the pending task and reposts it, so mFilterTask_rate runs
        // 1000 ms after the last keystroke. Clearing the field posts nothing.
        et_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                if (et_rate.getText().toString().length() > 0) {
                    mHandler.removeCallbacks(mFilterTask_rate);
                    mHandler.postDelayed(mFilterTask_rate, 1000);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // Rates are meaningful only with a quantity, so any rate edit while quantity is
                // empty shows a prompt and moves focus back to it.
                if (et_quantity.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Please Enter Quantity", Toast.LENGTH_SHORT).show();
                    et_quantity.requestFocus();
                }

            }
        });

        // Moving into the VAT-inclusive rate field before entering a quantity sends focus back to
        // the quantity field.
        et_vat_rate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_vat_rate.hasFocus()) {
                    // Tell the user the field is invalid
                    if (et_quantity.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(),
                                "Please Enter Quantity", Toast.LENGTH_SHORT)
                                .show();
                        et_quantity.requestFocus();
                    }
                }
            }
        });

        et_rate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_rate.hasFocus()) {
                    // Tell the user the field is invalid
                    if (et_quantity.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(),
                                "Please Enter Quantity", Toast.LENGTH_SHORT)
                                .show();
                        et_quantity.requestFocus();
                    }
                }
            }
        });

        // Same debounce for the VAT-inclusive rate, driving mFilterTask.
        et_vat_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                if (et_vat_rate.getText().toString().length() > 0) {
                    mHandler.removeCallbacks(mFilterTask);
                    mHandler.postDelayed(mFilterTask, 1000);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                if (et_quantity.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Please Enter Quantity", Toast.LENGTH_SHORT).show();
                    et_quantity.requestFocus();
                }

            }
        });

        // Same debounce for the quantity, driving mFilterTask_scheme. This also fires when the
        // code itself sets the quantity, which is why chk_scheme removes the pending post.
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                if (et_quantity.getText().toString().length() > 0) {
                    mHandler.removeCallbacks(mFilterTask_scheme);
                    mHandler.postDelayed(mFilterTask_scheme, 1000);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }
        });

        // Builds the special-scheme dialog now but does not show it. GetSpecialScheme shows it
        // only if rows arrive.
        try {
            LayoutInflater inflater = LayoutInflater
                    .from(getApplicationContext());
            View convertView = inflater.inflate(
                    R.layout.dilog_item_spical_scheme, null);

            Button btnSubmit = (Button) convertView
                    .findViewById(R.id.btnSubmit);
            TextView tvDilogHeader = (TextView) convertView
                    .findViewById(R.id.tvDilogHeader);
            // Created before the task starts. The background thread fills it, and onPostExecute
            // reads it.
            schemesArrayList = new ArrayList<HashMap<String, Object>>();

            tvDilogHeader.setText("Special Scheme");

            rvSpecialScheme = (RecyclerView) convertView
                    .findViewById(R.id.rvSpecialScheme);

            // The dialog's submit button only closes the dialog; it changes no order field.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialogSpecialScheme.cancel();
                }
            });

            AlertDialog.Builder adb = new AlertDialog.Builder(
                    ActAddProductCompany.this);

            adb.setView(convertView);

            alertDialogSpecialScheme = adb.create();

            // A transparent window background lets the inflated layout's own shape show through.
            alertDialogSpecialScheme.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            // Clearing these flags lets the dialog window take focus and use the soft keyboard.
            alertDialogSpecialScheme.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            // Runs on the shared thread pool instead of the default serial executor, so it is not
            // queued behind other AsyncTasks.
            new GetSpecialScheme(product_id, alertDialogSpecialScheme)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submit validates the fields, builds an Order and stores it, then closes. Close simply
     * finishes without saving.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {

            int quantity_length = et_quantity.getText().toString().length();

            String quantity = et_quantity.getText().toString().trim();
            String chk_remark = et_remark.getText().toString().trim();
            String scheme_free = et_free.getText().toString().trim();

            String strRate = et_rate.getText().toString().trim();
            String strMrpRate = txt_mrp.getText().toString();
            String strVatRate = txt_vat.getText().toString();
            String strRateRate = et_rate.getText().toString();
            String strVatRateRate = et_vat_rate.getText().toString();

            // Checks run in order, and only the first failure is reported. Non-numeric text in any
            // checked field throws here.
            if (quantity_length == 0 || Float.parseFloat(quantity) == 0) {
                Toast.makeText(getApplicationContext(),
                        "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            } else if (et_rate.getText().toString().trim().length() == 0
                    || Double.parseDouble(et_rate.getText().toString().trim()) == 0) {
                Toast.makeText(getApplicationContext(), "Please Enter Rate",
                        Toast.LENGTH_SHORT).show();
            } else if (et_vat_rate.getText().toString().trim().length() == 0
                    || Double.parseDouble(et_vat_rate.getText().toString()
                    .trim()) == 0) {
                Toast.makeText(getApplicationContext(),
                        "Please Enter Quantity", Toast.LENGTH_SHORT).show();
            } else {

                String ordqty = et_quantity.getText().toString().trim();
                String ordrate = et_rate.getText().toString().trim();
                String amount = "", scheme = "";

                // flag selects which comma separated entry is saved as the order's scheme, e.g.
                // flag 2 with "10+2,20+5" saves "20+5".
                String strScheme[] = txt_scheme.getText().toString().split(",");

                if (flag == 1)
                    scheme = strScheme[0];
                else if (flag == 2)
                    scheme = strScheme[1];
                else if (flag == 3)
                    scheme = strScheme[2];
                else
                    scheme = "";

                String strFree = "";

                // An empty free field is saved as 0 free items.
                if (scheme_free.length() == 0)
                    strFree = "0";
                else
                    strFree = scheme_free;

                if (strRate.equals(""))
                    strRate = "0";
                String strRateForProductDB;
                strRateForProductDB = strRate;

                // Worked example: quantity 5 at rate 50.00 gives the string "250.0", which is
                // parsed back to a float for the Order.
                amount = "" + (Integer.parseInt(ordqty) * Float.parseFloat(ordrate));

                // Stores the edited rate and the VAT-inclusive rate. The intent rate, or the
                // edited rate when the intent rate is empty, is saved alongside them so the
                // original price is kept.
                db.addOrder(new Order(Integer.parseInt(product_id),
                                product_name,
                                mfg_company,
                                Float.parseFloat(strMrpRate),
                                Float.parseFloat(strRateForProductDB),
                                Integer.parseInt(ordqty),
                                packing,
                                Float.parseFloat(amount),
                                Integer.parseInt(strFree),
                                chk_remark,
                                scheme,
                                Float.parseFloat(TextUtils.isEmpty(rate) ? ordrate : rate),
                                Float.parseFloat(strVatRateRate),
                                productAvailability,
                                customerId,
                                customerName,
                                branchId,
                                strCasePack,
                                strBoxPack
                        )
                );

                // Closing right after the insert returns the user to the previous screen.
                finish();
            }

        } else if (v.getId() == R.id.btnClose) {
            finish();
        }
    }

    /**
     * Consumes the back key and routes it through dialogOnBackPress instead of the default
     * handling.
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
     * Back simply finishes the screen without saving.
     */
    protected void dialogOnBackPress() {
        finish();
    }

    /**
     * Set from intent extras in onCreate. schemeName, giftDetail, buyQuantity and freeQuantity
     * drive the gift scheme in checkSpecialScheme.
     */
    private String productSchemeCategory = "";
    private String netRate = "";
    private String schemeName = "";
    private String giftDetail = "";
    private String schedule = "";

    private String giftPhoto = "";
    private String productPhoto = "";

    private String buyQuantity = "";
    private String netMargin = "";
    private String freeQuantity = "";
    private String validTill = "";

    private String cod = "";

    /**
     * Shared by GetSpecialScheme and the adapter. The adapter keeps this same reference, not a
     * copy.
     */
    ArrayList<HashMap<String, Object>> schemesArrayList;
    /**
     * Created in onCreate and shown or dismissed by GetSpecialScheme.onPostExecute.
     */
    AlertDialog alertDialogSpecialScheme = null;

    /**
     * Fetches the product's special schemes off the UI thread, then fills and shows the dialog
     * list on the UI thread.
     */
    class GetSpecialScheme extends AsyncTask<String, Void, String> {

        String productId;
        AlertDialog alertDialog;

        public GetSpecialScheme(String productId, AlertDialog alertDialogSpecialSchem) {
            this.productId = productId;
            this.alertDialog = alertDialogSpecialSchem;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Fills schemesArrayList from the server response. Every failure is only logged, and the
         * return value is always null.
         */
        @Override
        protected String doInBackground(String... arg0) {
            String url = ClassGlobal.base_url + "/list_special_scheme";
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("productItemDetailId", productId));
                // Posts productItemDetailId as a form field to the list_special_scheme endpoint.
                String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, params);
                if (jsonStr != null) {
                    try {
                        // Expects a JSON array of objects with the fld_ keys below. A missing key
                        // throws JSONException and ends the loop, keeping the rows added before
                        // it.
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("product_id", jObject.getString("fld_product_id"));
                            hashMap.put("prod_qty", jObject.getString("fld_prod_qty"));
                            hashMap.put("mrp", jObject.getString("fld_mrp"));
                            hashMap.put("free_qty", jObject.getString("fld_free_qty"));
                            hashMap.put("scheme", jObject.getString("fld_scheme"));
                            hashMap.put("prod_name", jObject.getString("fld_prod_name"));
                            schemesArrayList.add(hashMap);

                        }

                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // The dialog appears only when at least one scheme was parsed. An empty or failed
                // fetch dismisses it unseen.
                if (schemesArrayList.size() > 0) {
                    alertDialog.show();
                    ArrayList<HashMap<String, Object>> item;

                    item = schemesArrayList;
                    // The adapter reads the same list the background task filled.
                    LazyImageLoader_Schemes adapter = new LazyImageLoader_Schemes(ActAddProductCompany.this, item);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(ActAddProductCompany.this);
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


    RecyclerView rvSpecialScheme;

    /**
     * Lists special-scheme rows from the fetched maps. Each row shows MRP, quantity, free quantity
     * and scheme text.
     */
    class LazyImageLoader_Schemes extends RecyclerView.Adapter<LazyImageLoader_Schemes.SchemeviewHolder> {

        private Activity activity;
        private LayoutInflater inflater = null;
        ArrayList<HashMap<String, Object>> myArrList_Schemes;

        public LazyImageLoader_Schemes(Activity a, ArrayList<HashMap<String, Object>> myArrList_Maillist) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.myArrList_Schemes = myArrList_Maillist;
        }

        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches row views itself.
         */
        @Override
        public SchemeviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_dilog_special_scheme, parent, false);
            return new SchemeviewHolder(v);
        }

        @Override
        public void onBindViewHolder(SchemeviewHolder holder, int position) {

            String strProductDetail = myArrList_Schemes.get(position).get("prod_name").toString();
            String strProductQty = myArrList_Schemes.get(position).get("prod_qty").toString();
            String strProductMrp = myArrList_Schemes.get(position).get("mrp").toString();
            String strProductFreeQty = myArrList_Schemes.get(position).get("free_qty").toString();
            String strScheme = myArrList_Schemes.get(position).get("scheme").toString();

            holder.tvMrp.setText(strProductMrp);
            holder.tvSpecialSchemeProductQty.setText(strProductQty);
            holder.tvSpecialSchemeFreeQty.setText(strProductFreeQty);
            holder.tvProductScheme.setText(strScheme);
        }

        @Override
        public int getItemCount() {
            return myArrList_Schemes.size();
        }

        /**
         * Caches the row's views once per holder, so binding avoids repeated findViewById calls.
         */
        public class SchemeviewHolder extends RecyclerView.ViewHolder {
            TextView tvProductName;
            TextView tvMrp;
            TextView tvProductScheme;
            TextView tvSpecialSchemeProductQty;
            TextView tvSpecialSchemeFreeQty;
            TextView tvNormalSchemeProductQty;
            TextView tvNormalSchemeFreeQty;

            public SchemeviewHolder(View v) {
                super(v);
                tvProductName = (TextView) v.findViewById(R.id.tvProductName);
                tvMrp = (TextView) v.findViewById(R.id.tvMrp);
                tvProductScheme = (TextView) v.findViewById(R.id.tvProductScheme);

                tvSpecialSchemeProductQty = (TextView) v.findViewById(R.id.tvSpecialSchemeProductQty);
                tvSpecialSchemeFreeQty = (TextView) v.findViewById(R.id.tvSpecialSchemeFreeQty);

                tvNormalSchemeProductQty = (TextView) v.findViewById(R.id.tvNormalSchemeProductQty);
                tvNormalSchemeFreeQty = (TextView) v.findViewById(R.id.tvNormalSchemeFreeQty);
            }
        }
    }
}
