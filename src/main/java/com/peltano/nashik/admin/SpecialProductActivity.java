/*
 * Creates or edits one special product entry of four kinds ("Special Scheme", "Special Rate",
 * "Near Expiry", "Gift Scheme") and uploads it as a multipart request. When started with a
 * "Scheme" extra, it pre-fills every input from that object and keeps its id; otherwise the form
 * starts blank. The product type spinner decides which inputs are visible and which validator runs
 * on submit. A debounced product search fills the autocomplete list, and picking a suggestion
 * copies rate, MRP, packing and maker into the form, while editing the buy or free quantity
 * recomputes the net rate from strRate. Submit copies the widgets into string fields, validates
 * them for the chosen type, and sends them with up to two picked images.
 */
package com.peltano.nashik.admin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ProductSuggestAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ProductSearch;
import com.peltano.nashik.model.SpecialScheme;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpicker.Config;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the click listener for the buttons, the selection listener for
 * all four spinners, and the date callback handed to DateTimeUtils.
 */
public class SpecialProductActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, DateTimeUtils.SetDateTime {


    /**
     * Set only from the "Scheme" intent extra. Null means a new entry: setValues is skipped and
     * the validators require images. Non-null means edit mode, where stored images may stay.
     */
    private SpecialScheme scheme;
    private RetrofitAPI retrofitAPI;
    private SharedPreferences preferences;
    private ProductSuggestAdapter productSuggestAdapter;
    /**
     * Debounces the product search. Each change to atvProduct's text posts TRIGGER_AUTO_COMPLETE.
     * It is assigned just after the watcher that uses it is registered, and nothing changes
     * atvProduct's text in between.
     */
    private Handler productHandler;
    private ClassConnectionDetector cd;

    /**
     * Request codes for the image picker; onActivityResult uses them to tell which slot the
     * returned image fills.
     */
    private static final int GIFT_IMAGE = 1002, PRODUCT_IMAGE = 1001;
    /**
     * Form state kept as strings. onItemSelected writes the spinner choices (type, category,
     * display, CD), and onActivityResult writes the two image URIs. submit copies most other
     * values from the widgets just before validation, and getParamss sends all of them. An empty
     * string means "not set", which is what every validator checks for.
     */
    private String strProductType = "", strProductCategory = "", strDisplayOn = "", strCD = "", strProductImage = "", strGiftImage = "",
            strProductName = "", strProductId = "", userId = "", userName = "", userMobile = "",
            userEmail = "", strFcmId = "", isExclusiveDeal = "", strMfgName = "", strPacking = "", strRate = "", strMrp = "", strNetRate = "",
            strNetMargin = "", strBuyQuantity = "", strFreeQuantity = "", strValidTill = "", strExclusiveDeal = "", strSpecialRate = "",
            strGiftDetails = "", strItemDetailId = "", strOldProductImage = "", strSchemeId = "", strSpecialDiscount = "",
            userType = "";


    private Spinner spnProductType, spnProductCategory, spnDisplay, spnCD;
    private Switch switchExclusiveDeal;

    private AppCompatAutoCompleteTextView atvProduct;

    private TextInputLayout etMfgName, etPacking, etRate, etMrp, etSpecialRate, etBuyQuantity, etSpecialDiscount,
            etFreeQuantity, etNetRate, etNetMargin, etGiftDetails;

    private TextView txtValidTill, txt_header, txtGiftPhoto, txtProductPhoto;

    private AppCompatButton btnValidTill, btnGiftImage, btnProductImage, btnSubmit, btnReset;

    private LinearLayout linearValidTill, linearGiftPhoto, linearProductPhoto;

    private ImageView imgProductOld, imgGiftOld;

    /**
     * Parsed inputs for the net rate recalculation. An empty quantity box is taken as 0.0.
     */
    private Double rate, buyQuantity, freeQuantity;

    private DateTimeUtils dateTimeUtils;

    /**
     * Holds the last non-empty search result, which is also handed to the suggestion adapter.
     */
    private List<ProductSearch> listProduct;

    /**
     * Milliseconds that must pass after the last text change before a product search runs.
     */
    private final static long AUTO_COMPLETE_DELAY = 300;
    /**
     * Message code for the pending search; removeMessages with this code cancels one that has not
     * fired yet.
     */
    private final static int TRIGGER_AUTO_COMPLETE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_product);
        getSupportActionBar().hide();
        Intent intent = getIntent();
        // The extra is optional. Without it, scheme stays null and the screen creates a new entry.
        if (intent.hasExtra("Scheme")) {
            scheme = intent.getParcelableExtra("Scheme");
        }
        // init must run after scheme is read, because it decides from scheme whether to pre-fill
        // the form.
        init();
    }

    private void init() {
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Special Product Type");

        dateTimeUtils = new DateTimeUtils(this, this, this);

        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        cd = new ClassConnectionDetector(this);

        // Loads the user fields before any request is built. userType goes with every product
        // search and userId with the upload.
        getPreferenceValues();

        //spinner
        spnProductType = findViewById(R.id.spnProductType);
        spnProductCategory = findViewById(R.id.spnProductCategory);
        spnDisplay = findViewById(R.id.spnDisplay);
        switchExclusiveDeal = findViewById(R.id.switchExclusiveDeal);

        //edt
        atvProduct = findViewById(R.id.atvProduct);
        etMfgName = findViewById(R.id.etMfgName);
        etPacking = findViewById(R.id.etPacking);
        etRate = findViewById(R.id.etRate);
        etMrp = findViewById(R.id.etMrp);
        etSpecialRate = findViewById(R.id.etSpecialRate);
        etBuyQuantity = findViewById(R.id.etBuyQuantity);
        etSpecialDiscount = findViewById(R.id.etSpecialDiscount);
        spnCD = findViewById(R.id.spnCD);
        etFreeQuantity = findViewById(R.id.etFreeQuantity);
        etNetRate = findViewById(R.id.etNetRate);
        etNetMargin = findViewById(R.id.etNetMargin);
        etGiftDetails = findViewById(R.id.etGiftDetails);

        //txt
        txtValidTill = findViewById(R.id.txtValidTill);
        txtGiftPhoto = findViewById(R.id.txtGiftPhoto);
        txtProductPhoto = findViewById(R.id.txtProductPhoto);

        //button
        btnValidTill = findViewById(R.id.btnValidTill);
        btnGiftImage = findViewById(R.id.btnGiftImage);
        btnProductImage = findViewById(R.id.btnProductImage);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnReset = findViewById(R.id.btnReset);

        //linear
        linearValidTill = findViewById(R.id.linearValidTill);
        linearGiftPhoto = findViewById(R.id.linearGiftPhoto);
        linearProductPhoto = findViewById(R.id.linearProductPhoto);

        //imgview
        imgProductOld = findViewById(R.id.imgProductOld);
        imgGiftOld = findViewById(R.id.imgGiftOld);

        //setting listener
        btnValidTill.setOnClickListener(this);
        btnGiftImage.setOnClickListener(this);
        btnProductImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        // Selections made in setValues also arrive through these listeners. That is how an edited
        // scheme's type, category, display and CD reach the string fields and how the type's
        // inputs get shown.
        spnProductType.setOnItemSelectedListener(this);
        spnProductCategory.setOnItemSelectedListener(this);
        spnDisplay.setOnItemSelectedListener(this);
        spnCD.setOnItemSelectedListener(this);

        // Runs before initProduct, so filling the product name does not schedule a search. It also
        // runs before the quantity watchers are added, so loading buy and free quantities does not
        // overwrite the stored net rate.
        if (scheme != null) {
            setValues();
        }
        initProduct();

        // Both quantity boxes share this recalculation, so the net rate follows whichever box
        // changed last.
        etBuyQuantity.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rate comes from strRate, not from the Rate field as typed. strRate is filled
                // when a suggestion is picked, when a saved scheme is loaded, or by submit.
                if (TextUtils.isEmpty(strRate)) {
                    return;
                }
                rate = Double.parseDouble(strRate);
                // An empty box counts as 0.0 here, but the net rate below is written only when
                // both boxes hold text.
                if (!TextUtils.isEmpty(etBuyQuantity.getEditText().getText())) {
                    buyQuantity = Double.parseDouble(etBuyQuantity.getEditText().getText().toString());
                } else {
                    buyQuantity = 0.0;
                }
                if (!TextUtils.isEmpty(etFreeQuantity.getEditText().getText())) {
                    freeQuantity = Double.parseDouble(etFreeQuantity.getEditText().getText().toString());
                } else {
                    freeQuantity = 0.0;
                }

                // When either box is cleared, the last net rate shown stays in place. In edit
                // mode, the stored net rate stays until a quantity is edited.
                if (!TextUtils.isEmpty(etBuyQuantity.getEditText().getText()) &&
                        !TextUtils.isEmpty(etFreeQuantity.getEditText().getText())) {
                    Double netRate = Utils.calculateNetRate(rate, buyQuantity, freeQuantity);
                    // Formatting always uses a decimal point, so 12.5 shows as "12.50". For every
                    // type except Special Rate, this text is what submit sends as strNetRate.
                    etNetRate.getEditText().setText(String.format(Locale.US, "%.2f", netRate));
                }

            }
        });

        // Same recalculation as the buy quantity watcher, triggered from the free quantity box.
        etFreeQuantity.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a base rate from a suggestion, a loaded scheme or an earlier submit,
                // quantity edits leave the net rate alone.
                if (TextUtils.isEmpty(strRate)) {
                    return;
                }
                rate = Double.parseDouble(strRate);
                if (!TextUtils.isEmpty(etBuyQuantity.getEditText().getText())) {
                    buyQuantity = Double.parseDouble(etBuyQuantity.getEditText().getText().toString());
                } else {
                    buyQuantity = 0.0;
                }
                if (!TextUtils.isEmpty(etFreeQuantity.getEditText().getText())) {
                    freeQuantity = Double.parseDouble(etFreeQuantity.getEditText().getText().toString());
                } else {
                    freeQuantity = 0.0;
                }

                if (!TextUtils.isEmpty(etBuyQuantity.getEditText().getText()) &&
                        !TextUtils.isEmpty(etFreeQuantity.getEditText().getText())) {
                    Double netRate = Utils.calculateNetRate(rate, buyQuantity, freeQuantity);
                    etNetRate.getEditText().setText(String.format(Locale.US, "%.2f", netRate));
                }

            }
        });


    }

    private void setValues() {
        // Kept so that getParamss sends the existing id. For a new entry, it stays empty.
        strSchemeId = scheme.getFldSpecialSchemeId();

        // getIndex falls back to 0 for a value it cannot find. onItemSelected ignores position 0,
        // so an unmatched value leaves the matching string empty, and validation will then ask for
        // it.
        spnProductType.setSelection(getIndex(spnProductType, scheme.getFldProductType()));
        spnProductCategory.setSelection(getIndex(spnProductCategory, scheme.getFldProductCategory()));
        spnDisplay.setSelection(getIndex(spnDisplay, scheme.getFldDisplay()));
        spnCD.setSelection(getIndex(spnCD, scheme.getFldCd()));

        // Only "1" (in any case) turns the switch on. Any other value leaves the switch in its
        // layout default state.
        if (scheme.getFldIsExclusive().equalsIgnoreCase("1")) {
            switchExclusiveDeal.setChecked(true);
        }

        // In edit mode, the item detail id comes from the scheme's product id. strProductId stays
        // empty unless a suggestion is picked.
        strItemDetailId = scheme.getFldProdId();

        atvProduct.setText(scheme.getFldProdName());
        etPacking.getEditText().setText(scheme.getFldUnitMesure());
        etRate.getEditText().setText(scheme.getFldRate());
        // The quantity watchers read strRate, not the Rate box, so it must be filled here for
        // recalculation to work on a loaded scheme.
        strRate = scheme.getFldRate();
        etMrp.getEditText().setText(scheme.getFldMrp());
        etMfgName.getEditText().setText(scheme.getFldPMfg());
        etNetRate.getEditText().setText(scheme.getFldNetRate());
        // Both net rate boxes get the stored net rate, so whichever box the scheme's type shows is
        // already filled.
        etSpecialRate.getEditText().setText(scheme.getFldNetRate());
        etBuyQuantity.getEditText().setText(scheme.getFldBuyQty());
        etFreeQuantity.getEditText().setText(scheme.getFldFreeqty());
        etNetMargin.getEditText().setText(scheme.getFldNetMargin());
        etSpecialDiscount.getEditText().setText(scheme.getFldSpecialDiscount());
        etGiftDetails.getEditText().setText(scheme.getFldGiftDetails());
        // These text views hold the stored file names. onActivityResult replaces them when a new
        // image is picked, and submitProduct sends them as the file name of a picked image.
        txtGiftPhoto.setText(scheme.getFldGiftPhoto());
        txtProductPhoto.setText(scheme.getFldProductPhoto());
        txtValidTill.setText(scheme.getFldValidTill());

        // Stored images are fetched by appending the stored name to the base URL and cropped to
        // 150×150. An empty name or a failed load shows the no_image drawable.
        Picasso.with(this).load(ClassGlobal.news_images_url + scheme.getFldGiftPhoto()).resize(150, 150).centerCrop()
                .error(R.drawable.no_image).into(imgGiftOld);

        Picasso.with(this).load(ClassGlobal.news_images_url + scheme.getFldProductPhoto()).resize(150, 150).centerCrop()
                .error(R.drawable.no_image).into(imgProductOld);

        // Made visible in edit mode so the current images show before any replacement is picked.
        imgGiftOld.setVisibility(View.VISIBLE);
        imgProductOld.setVisibility(View.VISIBLE);

    }

    /**
     * Returns the first position whose item text equals value, ignoring case, or 0 when none does.
     * Example: items ["Select", "Gift Scheme", "Near Expiry"] with value "near expiry" give 2.
     * Value "Other" gives 0, and so does a null value, since equalsIgnoreCase(null) is false.
     */
    private int getIndex(Spinner spinner, String value) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void getPreferenceValues() {
        // Reads the app's private "preferences" file; a missing key reads as an empty string.
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
        userType = preferences.getString("login_type_1", "");
    }


    private void initProduct() {

        // Looks up the same view that init already bound, so both references point to one widget.
        atvProduct = (AppCompatAutoCompleteTextView) findViewById(R.id.atvProduct);
        productSuggestAdapter = new ProductSuggestAdapter(this, R.layout.custom_drop_down);
        // The dropdown opens only after two characters are typed, although the debounced search
        // runs for any non-empty text.
        atvProduct.setThreshold(2);
        atvProduct.setAdapter(productSuggestAdapter);
        // Copies the picked product into the form. strRate is set here so the quantity watchers
        // have a base rate. Setting the text also fires the watcher below, which schedules one
        // more search for the full product name.
        atvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                atvProduct.setText(productSuggestAdapter.getObject(position).getFldProdName());
                strProductName = productSuggestAdapter.getObject(position).getFldProdName();
                strProductId = productSuggestAdapter.getObject(position).getFldProdId();
                strItemDetailId = productSuggestAdapter.getObject(position).getFldItemdetailId();
                etRate.getEditText().setText(productSuggestAdapter.getObject(position).getFldRate());
                strRate = productSuggestAdapter.getObject(position).getFldRate();
                etMrp.getEditText().setText(productSuggestAdapter.getObject(position).getFldMrp());
                etPacking.getEditText().setText(productSuggestAdapter.getObject(position).getFldUnitMeasure());
                etMfgName.getEditText().setText(productSuggestAdapter.getObject(position).getFldPMfg());

                // A null image name becomes an empty string, so the check below only has to test
                // the length.
                strOldProductImage = productSuggestAdapter.getObject(position).getFldImage() != null ? productSuggestAdapter.getObject(position).getFldImage() : "";

                // A stored image is shown as a 120×120 preview; with no image name, the
                // placeholder drawable is shown instead.
                if (strOldProductImage != null && strOldProductImage.length() > 0) {
                    String strPhotoUrl = ClassGlobal.news_images_url + strOldProductImage;
                    Picasso.with(SpecialProductActivity.this).load(strPhotoUrl).resize(120, 120).centerCrop()
                            .error(R.drawable.no_image).into(imgProductOld);
                } else {
                    imgProductOld.setImageResource(R.drawable.no_image);
                }
            }
        });

        atvProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels any pending trigger and posts a new one, so only the last change within
                // AUTO_COMPLETE_DELAY runs a search. Example: changes at 0 ms and 200 ms produce
                // one search at 500 ms, using the text at that moment.
                productHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                productHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Created on the main thread, so messages run there. The text is read when the message
        // fires, not when it was posted. Empty text does nothing, and a missing connection only
        // shows a toast.
        productHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(atvProduct.getText()) && cd.isConnectingToInternet()) {
                        getProducts(atvProduct.getText().toString());
                    } else if (!TextUtils.isEmpty(atvProduct.getText())) {
                        Toast.makeText(SpecialProductActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing for a Handler built this way.
                return false;
            }
        });
    }

    /**
     * Searches by key and userType. Retrofit delivers the callbacks on the main thread on Android,
     * so the adapter is updated directly. A non-empty result replaces the suggestions; an empty
     * successful result keeps the previous ones. A rejected request shows the server's message.
     */
    private void getProducts(String key) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("key", key);
            params.put("userType", userType);
            retrofitAPI.searchProduct(params).enqueue(new Callback<BaseRetroResponse<List<ProductSearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductSearch>>> call, Response<BaseRetroResponse<List<ProductSearch>>> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<ProductSearch>> resources = response.body();
                            if (resources.isResponse()) {
                                if (resources.getResult() != null && resources.getResult().size() > 0) {
                                    listProduct = resources.getResult();
                                    productSuggestAdapter.setData(listProduct);
                                    productSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SpecialProductActivity.this, resources.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SpecialProductActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SpecialProductActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductSearch>>> call, Throwable t) {
                    Toast.makeText(SpecialProductActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnValidTill:
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;
            case R.id.btnGiftImage:
                // The request code tells onActivityResult which image slot to fill when the picker
                // returns.
                getImages(GIFT_IMAGE);
                break;
            case R.id.btnProductImage:
                getImages(PRODUCT_IMAGE);
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnReset:
                // Relaunches with the same intent, so the new instance starts as this one did:
                // blank for a new entry, or with the loaded scheme again in edit mode. Calling
                // finish first removes the current instance.
                finish();
                startActivity(getIntent());
                break;
        }
    }

    /**
     * Copies the widgets into the string fields, then branches on the product type. The net rate
     * is read from etSpecialRate for "Special Rate" and from etNetRate otherwise, matching the box
     * showHideFields shows. If no type was chosen, no branch matches and the button does nothing.
     */
    private void submit() {

        if (switchExclusiveDeal.isChecked()) {
            strExclusiveDeal = "1";
        } else {
            strExclusiveDeal = "0";
        }
        // Takes whatever name is typed, so a name entered without picking a suggestion passes
        // validation while strProductId stays empty.
        strProductName = atvProduct.getText().toString();
        strMfgName = etMfgName.getEditText().getText().toString();
        strPacking = etPacking.getEditText().getText().toString();
        // From here on, strRate holds the typed rate, and the quantity watchers use it as their
        // base.
        strRate = etRate.getEditText().getText().toString();
        strMrp = etMrp.getEditText().getText().toString();
        strNetMargin = etNetMargin.getEditText().getText().toString();
        strBuyQuantity = etBuyQuantity.getEditText().getText().toString();
        // Derived again from the shown date on every submit, replacing the value setDate stored.
        strValidTill = DateTimeUtils.getDatabaseDateFormat(txtValidTill.getText().toString());
        strFreeQuantity = etFreeQuantity.getEditText().getText().toString();
        strGiftDetails = etGiftDetails.getEditText().getText().toString();
        strSpecialDiscount = etSpecialDiscount.getEditText().getText().toString();
        if (strProductType.equals("Special Scheme")) {
            strNetRate = etNetRate.getEditText().getText().toString();
            validateSpecialScheme();
        } else if (strProductType.equals("Special Rate")) {
            strNetRate = etSpecialRate.getEditText().getText().toString();
            validateSpecialRate();
        } else if (strProductType.equals("Near Expiry")) {
            strNetRate = etNetRate.getEditText().getText().toString();
            validateNearExpiry();
        } else if (strProductType.equals("Gift Scheme")) {
            strNetRate = etNetRate.getEditText().getText().toString();
            validateGiftScheme();
        }
    }

    /**
     * Each validator checks fields in a fixed order and reports only the first empty one.
     * Spinners, images and the date are reported by a toast; text fields get focus and an inline
     * error. submitProduct runs only when every check passes. For a gift scheme, the checks cover
     * the special discount, the gift details and, for a new entry, both images, but not net
     * margin, validity date or CD.
     */
    private void validateGiftScheme() {
        if (strProductType.equals("")) {
            Toast.makeText(this, "Please select product type", Toast.LENGTH_SHORT).show();
        } else if (strProductCategory.equals("")) {
            Toast.makeText(this, "Please select product category", Toast.LENGTH_SHORT).show();
        } else if (strDisplayOn.equals("")) {
            Toast.makeText(this, "Please select display on", Toast.LENGTH_SHORT).show();
        } else if (strProductName.equals("")) {
            atvProduct.requestFocus();
            atvProduct.setError("Please enter product name");
        } else if (strMfgName.equals("")) {
            etMfgName.requestFocus();
            etMfgName.setError("Please enter Mfg name");
        } else if (strPacking.equals("")) {
            etPacking.requestFocus();
            etPacking.setError("Please enter packing");
        } else if (strSpecialDiscount.equals("")) {
            etSpecialDiscount.requestFocus();
            etSpecialDiscount.setError("Please enter special discount");
        } else if (strRate.equals("")) {
            etRate.requestFocus();
            etRate.setError("Please enter product rate");
        } else if (strMrp.equals("")) {
            etMrp.requestFocus();
            etMrp.setError("Please select product mrp");
        } else if (strNetRate.equals("")) {
            etNetRate.requestFocus();
            etNetRate.setError("Please enter product net rate");
        } else if (strBuyQuantity.equals("")) {
            etBuyQuantity.requestFocus();
            etBuyQuantity.setError("Please enter buy quantity");
        } else if (strFreeQuantity.equals("")) {
            etFreeQuantity.requestFocus();
            etFreeQuantity.setError("Please enter free quantity");
        } else if (strGiftDetails.equals("")) {
            etGiftDetails.requestFocus();
            etGiftDetails.setError("Please enter gift details");
        } else if (strGiftImage.equals("") && scheme == null) {
            Toast.makeText(this, "Please select gift image", Toast.LENGTH_SHORT).show();
        } else if (strProductImage.equals("") && scheme == null) {
            Toast.makeText(this, "Please select product image", Toast.LENGTH_SHORT).show();
        } else {
            submitProduct();
        }
    }

    /**
     * For near expiry, the checks cover net margin and the validity date, but not CD and not any
     * image.
     */
    private void validateNearExpiry() {
        if (strProductType.equals("")) {
            Toast.makeText(this, "Please select product type", Toast.LENGTH_SHORT).show();
        } else if (strProductCategory.equals("")) {
            Toast.makeText(this, "Please select product category", Toast.LENGTH_SHORT).show();
        } else if (strDisplayOn.equals("")) {
            Toast.makeText(this, "Please select display on", Toast.LENGTH_SHORT).show();
        } else if (strProductName.equals("")) {
            atvProduct.requestFocus();
            atvProduct.setError("Please select product name");
        } else if (strMfgName.equals("")) {
            etMfgName.requestFocus();
            etMfgName.setError("Please enter Mfg name");
        } else if (strPacking.equals("")) {
            etPacking.requestFocus();
            etPacking.setError("Please enter product packing");
        } else if (strRate.equals("")) {
            etRate.requestFocus();
            etRate.setError("Please enter product rate");
        } else if (strMrp.equals("")) {
            etMrp.requestFocus();
            etMrp.setError("Please enter product mrp");
        } else if (strNetRate.equals("")) {
            etNetRate.requestFocus();
            etNetRate.setError("Please enter product net rate");
        } else if (strNetMargin.equals("")) {
            etNetMargin.requestFocus();
            etNetMargin.setError("Please enter product net margin");
        } else if (strBuyQuantity.equals("")) {
            etBuyQuantity.requestFocus();
            etBuyQuantity.setError("Please enter buy quantity");
        } else if (strFreeQuantity.equals("")) {
            etFreeQuantity.requestFocus();
            etFreeQuantity.setError("Please enter free quantity");
        } else if (strValidTill.equals("")) {
            Toast.makeText(this, "Please select validity date", Toast.LENGTH_SHORT).show();
        } else {
            submitProduct();
        }
    }

    /**
     * For a special rate, the net rate is checked against etSpecialRate because submit read it
     * from there. The checks also cover CD and, for a new entry, the product image, but not free
     * quantity or the validity date.
     */
    private void validateSpecialRate() {
        if (strProductType.equals("")) {
            Toast.makeText(this, "Please select product type", Toast.LENGTH_SHORT).show();
        } else if (strProductCategory.equals("")) {
            Toast.makeText(this, "Please select product category", Toast.LENGTH_SHORT).show();
        } else if (strDisplayOn.equals("")) {
            Toast.makeText(this, "Please select display on", Toast.LENGTH_SHORT).show();
        } else if (strProductName.equals("")) {
            atvProduct.requestFocus();
            atvProduct.setError("Please select product name");
        } else if (strMfgName.equals("")) {
            etMfgName.requestFocus();
            etMfgName.setError("Please enter Mfg name");
        } else if (strPacking.equals("")) {
            etPacking.requestFocus();
            etPacking.setError("Please enter product packing");
        } else if (strRate.equals("")) {
            etRate.requestFocus();
            etRate.setError("Please enter product rate");
        } else if (strMrp.equals("")) {
            etMrp.requestFocus();
            etMrp.setError("Please enter product mrp");
        } else if (strNetRate.equals("")) {
            etSpecialRate.requestFocus();
            etSpecialRate.setError("Please enter product net rate");
        } else if (strNetMargin.equals("")) {
            etNetMargin.requestFocus();
            etNetMargin.setError("Please enter product net margin");
        } else if (strBuyQuantity.equals("")) {
            etBuyQuantity.requestFocus();
            etBuyQuantity.setError("Please enter buy quantity");
        } else if (strCD.equals("")) {
            Toast.makeText(this, "Please select cash discount", Toast.LENGTH_SHORT).show();
        } else if (strProductImage.equals("") && scheme == null) {
            Toast.makeText(this, "Please select product image", Toast.LENGTH_SHORT).show();
        } else {
            submitProduct();
        }
    }

    /**
     * A special scheme has the widest set of checks: everything the near expiry check covers, plus
     * CD and, for a new entry, the product image.
     */
    private void validateSpecialScheme() {
        if (strProductType.equals("")) {
            Toast.makeText(this, "Please select product type", Toast.LENGTH_SHORT).show();
        } else if (strProductCategory.equals("")) {
            Toast.makeText(this, "Please select product category", Toast.LENGTH_SHORT).show();
        } else if (strDisplayOn.equals("")) {
            Toast.makeText(this, "Please select display on", Toast.LENGTH_SHORT).show();
        } else if (strProductName.equals("")) {
            atvProduct.requestFocus();
            atvProduct.setError("Please select product name");
        } else if (strMfgName.equals("")) {
            etMfgName.requestFocus();
            etMfgName.setError("Please enter Mfg name");
        } else if (strPacking.equals("")) {
            etPacking.requestFocus();
            etPacking.setError("Please enter product packing");
        } else if (strRate.equals("")) {
            etRate.requestFocus();
            etRate.setError("Please enter product rate");
        } else if (strMrp.equals("")) {
            etMrp.requestFocus();
            etMrp.setError("Please enter product mrp");
        } else if (strNetRate.equals("")) {
            etNetRate.requestFocus();
            etNetRate.setError("Please enter product net rate");
        } else if (strNetMargin.equals("")) {
            etNetMargin.requestFocus();
            etNetMargin.setError("Please enter product net margin");
        } else if (strBuyQuantity.equals("")) {
            etBuyQuantity.requestFocus();
            etBuyQuantity.setError("Please enter buy quantity");
        } else if (strFreeQuantity.equals("")) {
            etFreeQuantity.requestFocus();
            etFreeQuantity.setError("Please enter free quantity");
        } else if (strValidTill.equals("")) {
            Toast.makeText(this, "Please select validity date", Toast.LENGTH_SHORT).show();
        } else if (strCD.equals("")) {
            Toast.makeText(this, "Please select cash discount", Toast.LENGTH_SHORT).show();
        } else if (strProductImage.equals("") && scheme == null) {
            Toast.makeText(this, "Please select product image", Toast.LENGTH_SHORT).show();
        } else {
            submitProduct();
        }
    }

    /**
     * Uploads the form as one multipart request. An image part is built only when an image was
     * picked in this session; otherwise null is passed for that part. The progress dialog shown
     * first is dismissed on every outcome, including an exception before the request is sent.
     */
    private void submitProduct() {
        Utils.showProgressDialog(this);
        MultipartBody.Part productImage = null, giftImage = null;
        if (!strProductImage.equals("")) {
            // The file name sent with the part is the text in txtProductPhoto, which
            // onActivityResult sets to the URI's last path segment.
            productImage = Utils.prepareFilePart(this, "productImage", strProductImage, txtProductPhoto.getText().toString());
        }

        if (!strGiftImage.equals("")) {
            giftImage = Utils.prepareFilePart(this, "giftImage", strGiftImage, txtGiftPhoto.getText().toString());
        }

        try {
            Map<String, RequestBody> params = getParamss();
            retrofitAPI.uploadSpecialScheme(params, productImage, giftImage).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Utils.dismissProgressDialog();
                        if (response.body() != null) {
                            BaseRetroResponse resources = response.body();
                            // Only an accepted response closes the screen. A rejected one keeps
                            // the form filled so it can be corrected and sent again.
                            if (resources.isResponse()) {
                                Toast.makeText(SpecialProductActivity.this, resources.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(SpecialProductActivity.this, resources.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SpecialProductActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utils.dismissProgressDialog();
                        Toast.makeText(SpecialProductActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(SpecialProductActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Every field is sent as a text part, empty ones included. strSchemeId is empty for a new
     * entry and holds the loaded id in edit mode. strGiftImage goes out as its local URI string,
     * in addition to any file part.
     */
    private Map<String, RequestBody> getParamss() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("strSchemeId", Utils.createPartFromString(strSchemeId));
        params.put("strProductType", Utils.createPartFromString(strProductType));
        params.put("strProductCategory", Utils.createPartFromString(strProductCategory));
        params.put("strDisplayOn", Utils.createPartFromString(strDisplayOn));
        params.put("strCD", Utils.createPartFromString(strCD));
        params.put("strGiftImage", Utils.createPartFromString(strGiftImage));
        params.put("strProductName", Utils.createPartFromString(strProductName));
        params.put("strProductId", Utils.createPartFromString(strProductId));
        params.put("userId", Utils.createPartFromString(userId));
        params.put("strMfgName", Utils.createPartFromString(strMfgName));
        params.put("strPacking", Utils.createPartFromString(strPacking));
        params.put("strRate", Utils.createPartFromString(strRate));
        params.put("strMrp", Utils.createPartFromString(strMrp));
        params.put("strNetRate", Utils.createPartFromString(strNetRate));
        params.put("strNetMargin", Utils.createPartFromString(strNetMargin));
        params.put("strBuyQuantity", Utils.createPartFromString(strBuyQuantity));
        params.put("strFreeQuantity", Utils.createPartFromString(strFreeQuantity));
        params.put("strValidTill", Utils.createPartFromString(strValidTill));
        params.put("strExclusiveDeal", Utils.createPartFromString(strExclusiveDeal));
        params.put("strSpecialRate", Utils.createPartFromString(strSpecialRate));
        params.put("strGiftDetails", Utils.createPartFromString(strGiftDetails));
        params.put("strItemDetailId", Utils.createPartFromString(strItemDetailId));
        params.put("strSpecialDiscount", Utils.createPartFromString(strSpecialDiscount));
        return params;
    }

    /**
     * Position 0 is treated as a prompt and ignored, so the string keeps its previous value;
     * choosing position 0 after a real choice does not clear it. Only the type spinner changes the
     * visible inputs, and it does so on every selection, using the current type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnProductType:
                if (position > 0) {
                    strProductType = (String) parent.getSelectedItem();
                }
                showHideFields(strProductType);
                break;
            case R.id.spnProductCategory:
                if (position > 0) {
                    strProductCategory = (String) parent.getSelectedItem();
                }
                break;
            case R.id.spnDisplay:
                if (position > 0) {
                    strDisplayOn = (String) parent.getSelectedItem();
                }
                break;
            case R.id.spnCD:
                if (position > 0) {
                    strCD = (String) parent.getSelectedItem();
                }
                break;
        }
    }

    /**
     * Shows the inputs the given type uses and hides the others. For each type, the shown set
     * matches what submit reads and what that type's validator checks. Name, maker, packing, rate
     * and MRP are never touched here.
     */
    private void showHideFields(String type) {
        switch (type) {
            case "Special Scheme":
                Utils.makeVisible(etNetRate);
                Utils.makeVisible(etNetMargin);
                Utils.makeVisible(etBuyQuantity);
                Utils.makeVisible(etFreeQuantity);
                Utils.makeVisible(linearValidTill);
                Utils.makeVisible(spnCD);
                Utils.makeVisible(linearProductPhoto);
                Utils.makeInvisible(linearGiftPhoto);
                Utils.makeInvisible(etSpecialRate);
                Utils.makeInvisible(etGiftDetails);
                Utils.makeInvisible(etSpecialDiscount);
                break;
            case "Special Rate":
                Utils.makeVisible(etSpecialRate);
                Utils.makeVisible(etNetMargin);
                Utils.makeVisible(etBuyQuantity);
                Utils.makeVisible(spnCD);
                Utils.makeVisible(linearProductPhoto);
                Utils.makeInvisible(etNetRate);
                Utils.makeInvisible(etGiftDetails);
                Utils.makeInvisible(linearGiftPhoto);
                Utils.makeInvisible(etFreeQuantity);
                Utils.makeInvisible(linearValidTill);
                Utils.makeInvisible(etSpecialDiscount);
                break;
            case "Near Expiry":
                Utils.makeVisible(etNetRate);
                Utils.makeVisible(etNetMargin);
                Utils.makeVisible(etBuyQuantity);
                Utils.makeVisible(etFreeQuantity);
                Utils.makeVisible(linearValidTill);
                Utils.makeInvisible(linearGiftPhoto);
                Utils.makeInvisible(etSpecialRate);
                Utils.makeInvisible(spnCD);
                Utils.makeInvisible(etGiftDetails);
                Utils.makeInvisible(linearProductPhoto);
                Utils.makeInvisible(etSpecialDiscount);
                break;
            case "Gift Scheme":
                Utils.makeVisible(etNetRate);
                Utils.makeVisible(etGiftDetails);
                Utils.makeVisible(etBuyQuantity);
                Utils.makeVisible(linearGiftPhoto);
                Utils.makeVisible(linearProductPhoto);
                Utils.makeVisible(etSpecialDiscount);
                Utils.makeVisible(etFreeQuantity);
                Utils.makeInvisible(etSpecialRate);
                Utils.makeInvisible(spnCD);
                Utils.makeInvisible(linearValidTill);
                Utils.makeInvisible(etNetMargin);
                break;
            // Also covers the initial empty type, so before a type is chosen all type-specific
            // inputs are hidden.
            default:
                Utils.makeInvisible(etNetRate);
                Utils.makeInvisible(etGiftDetails);
                Utils.makeInvisible(etBuyQuantity);
                Utils.makeInvisible(linearGiftPhoto);
                Utils.makeInvisible(linearProductPhoto);
                Utils.makeInvisible(etSpecialRate);
                Utils.makeInvisible(spnCD);
                Utils.makeInvisible(etFreeQuantity);
                Utils.makeInvisible(linearValidTill);
                Utils.makeInvisible(etNetMargin);
                Utils.makeInvisible(etSpecialDiscount);

        }
    }

    /**
     * Limits the picker to exactly one image. setConfig is called on the class, so the setting
     * applies to the next picker launch.
     */
    private void getImages(int requestCode) {
        Config config = new Config();
        config.setSelectionMin(1);
        config.setSelectionLimit(1);
        ImagePickerActivity.setConfig(config);
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous image and its file name unchanged.
        if (resultCode == RESULT_OK) {
            // Only the first URI is used, which matches the one-image limit set in getImages.
            ArrayList<Uri> image_uris = data.getParcelableArrayListExtra("image_uris");
            if (image_uris.size() > 0) {
                if (requestCode == PRODUCT_IMAGE) {
                    // The URI string is later turned into the upload part by
                    // Utils.prepareFilePart. The last path segment becomes the shown name and the
                    // name sent with the file.
                    strProductImage = image_uris.get(0).toString();
                    imgProductOld.setImageURI(image_uris.get(0));
                    txtProductPhoto.setText(image_uris.get(0).getLastPathSegment());
                } else if (requestCode == GIFT_IMAGE) {
                    strGiftImage = image_uris.get(0).toString();
                    imgGiftOld.setImageURI(image_uris.get(0));
                    txtGiftPhoto.setText(image_uris.get(0).getLastPathSegment());
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Stores both the shown date and its database form, although submit computes the database form
     * again from txtValidTill.
     */
    @Override
    public void setDate(String date) {
        txtValidTill.setText(date);
        strValidTill = DateTimeUtils.getDatabaseDateFormat(date);
    }

    @Override
    public void setTime(String time) {

    }
}
