/*
 * Shows one product's details from values passed in the launching Intent. onCreate reads the login
 * type from preferences and copies the extras into fields. It then calls init, which binds the
 * views, hides sections based on a stored login flag, sets up the click handlers and finally calls
 * setValues. setValues fills the text views, works out profit and margin after any scheme, shows
 * the scheme rows and loads the product image. Because init ends in setValues, the fields must be
 * filled before init runs.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ActProductInfoWithImage extends Activity {
    /**
     * Fields start as empty strings, but once the extras branch runs any key that is absent comes
     * back as null, which is why setValues checks for null; gst starts at "0".
     */
    private String productId = "", productImages = "", productCategory = "", dGroupInfo = "", pMfg = "",
    productname = "", dgroupName = "", unitMesure = "", boxPack = "", casePack = "", rate = "", mrp = "", schemeGiven = "", gst = "0", therapeuticCategory = "";
    private String schemeName = "", netRate = "", giftDetail = "", schedule = "", giftPhoto = "", productPhoto = "", productSchemeCategory = "";
    private String buyQuantity = "", netMargin = "", freeQuantity = "", validTill = "", cod = "", loginType = "";
    private ImageView imgProduct;
    private TextView txtBrandName, txtContent, txtMfgBy, txtCategory, txtUsage, txtPacking, txtProfit;
    private LinearLayout linearSpecialScheme, linearRate, linearScheme, linearSchemeQuantity, llProfitMarginSchedule;
    private TextView txtRate, txtMrp , txtGst, txtBoxPack, txtCasePack, txtMarginPer, txtSpecialScheme, txtTherapeuticCategory, txtSchedule, txtBuyQuantity, txtFreeQuantity, txtScheme, txtSchemeLabel;
    private Button btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_product_details);

        Intent i = getIntent();
        SharedPreferences myPref = getSharedPreferences("preferences", MODE_PRIVATE);
        // loginType is only read at the end of setValues, where "0" or an empty value (including a
        // missing preference) hides the profit, margin and schedule block.
        loginType=myPref.getString("login_type_1","");
        // Without "fld_prod_id" no extra is read, so rate stays "" and the profit calculation
        // fails to parse; its views keep their layout text.
        if (i.hasExtra("fld_prod_id")) {
            productId = i.getStringExtra("fld_prod_id");
            productImages = i.getStringExtra("productImages");
            productname = i.getStringExtra("productname");
            productCategory = i.getStringExtra("productCategory");
            dgroupName = i.getStringExtra("dgroupName");
            dGroupInfo = i.getStringExtra("dGroupInfo");
            pMfg = i.getStringExtra("pMfg");
            unitMesure = i.getStringExtra("unitMesure");
            boxPack = i.getStringExtra("boxPack");
            casePack = i.getStringExtra("casePack");
            rate = i.getStringExtra("rate");
            mrp = i.getStringExtra("mrp");
            // The "free" extra holds the scheme as "buy+free", for example "10+2", and this string
            // drives the effective rate below.
            schemeGiven = i.getStringExtra("free");
            gst = i.getStringExtra("gst");
            therapeuticCategory = i.getStringExtra("therapeuticCategory");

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
            validTill = i.getStringExtra("validTill");
            cod = i.getStringExtra("cd");
        }
        // init has to come after the extras are copied, since it ends by calling setValues, which
        // reads every field.
        init();
    }

    private void init() {
        imgProduct = (ImageView) findViewById(R.id.imgProduct);
        txtBrandName = (TextView) findViewById(R.id.txtBrandName);
        txtContent = (TextView) findViewById(R.id.txtContent);
        txtMfgBy = (TextView) findViewById(R.id.txtMfgBy);
        txtCategory = (TextView) findViewById(R.id.txtCategory);
        txtUsage = (TextView) findViewById(R.id.txtUsage);
        txtPacking = (TextView) findViewById(R.id.txtPacking);
        txtProfit = (TextView) findViewById(R.id.txtProfit);
        txtRate = (TextView) findViewById(R.id.txtRate);
        linearSpecialScheme = (LinearLayout) findViewById(R.id.linearSpecialScheme);
        linearRate = (LinearLayout) findViewById(R.id.linearRate);
        SharedPreferences myPref = getSharedPreferences("preferences", MODE_PRIVATE);
        // Only the value "1" under this key keeps the rate and special-scheme rows visible; any
        // other value, including the empty default, hides them.
        String loginStatus = myPref.getString("d_vijay_login", "");
        txtTherapeuticCategory = (TextView) findViewById(R.id.txtTherapeuticCategory);
        txtMrp = (TextView) findViewById(R.id.txtMrp);
        txtGst = (TextView) findViewById(R.id.txtGst);
        txtScheme = (TextView) findViewById(R.id.txtScheme);
        txtBoxPack = (TextView) findViewById(R.id.txtBoxPack);
        txtCasePack = (TextView) findViewById(R.id.txtCasePack) ;
        txtMarginPer = (TextView) findViewById(R.id.txtMarginPer);
        txtSchedule = (TextView) findViewById(R.id.txtSchedule);
        txtBuyQuantity = (TextView) findViewById(R.id.txtBuyQuantity) ;
        txtFreeQuantity = (TextView) findViewById(R.id.txtFreeQuantity);
        txtSchemeLabel = (TextView) findViewById(R.id.txtSchemeLabel);
        txtSpecialScheme = (TextView) findViewById(R.id.txtSpecialScheme);
        linearScheme = (LinearLayout) findViewById(R.id.linearScheme);
        // Both scheme rows start hidden, and setValues shows them again only for a non-empty
        // scheme name it recognises.
        linearScheme.setVisibility(View.GONE);
        linearSchemeQuantity = (LinearLayout) findViewById(R.id.linearSchemeQuantity);
        linearSchemeQuantity.setVisibility(View.GONE);

        // The rate views are still filled later even when this block is hidden.
        if (!loginStatus.equals("1")) {
            linearRate.setVisibility(View.GONE);
        linearSpecialScheme.setVisibility(View.GONE);
        }
        // Tapping the image opens the zoom screen with the same id and image string that this
        // screen received.
        imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActProductInfoWithImage.this, ActZoomImage.class);
                intent.putExtra("fld_prod_id",productId);
                intent.putExtra("productImages",productImages);
                startActivity(intent);
            }
        });

        btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This runs last so every view used in setValues has already been bound.
        setValues();
    }

    private void setValues() {

        if(productname != null) {
            txtBrandName.setText(productname);
        }
        if(productCategory != null) {
            txtCategory.setText(productCategory);
        }

        if(dGroupInfo != null) {
            txtUsage.setText(dGroupInfo);
        }

        if(pMfg != null) {
            txtMfgBy.setText(pMfg);
        }

        if (dgroupName != null) {
            txtContent.setText(dgroupName);
        }

        txtRate.setText(rate);
        txtMrp.setText(mrp);
        txtGst.setText(gst);

        // The "N/A" fallback only affects the display; the profit calculation checks schemeGiven
        // itself.
        txtScheme.setText(schemeGiven != null && !schemeGiven.isEmpty() ? schemeGiven : "N/A");
        txtPacking.setText(unitMesure);
        txtBuyQuantity.setText(buyQuantity);
        txtFreeQuantity.setText(freeQuantity);

        if(boxPack != null && !boxPack.isEmpty()) {
            txtBoxPack.setText(String.format("%s", boxPack));
        } else {
            txtBoxPack.setText("N/A");
        }

        if(casePack != null && !casePack.isEmpty()) {
            txtCasePack.setText(String.format("%s", casePack));
        } else {
            txtCasePack.setText("N/A");
        }

        // Any parse failure is caught here and the profit and margin views are left unchanged.
        // Examples are an empty or null rate, mrp or gst, or a scheme string without a '+'.
        try {
            double effectiveRate = Double.parseDouble(rate);

            if (schemeGiven != null && schemeGiven.length() > 0 ) {
                // Scheme given as "buy+free"
                String[] parts = schemeGiven.split("\\+");
                // Spreads the cost of the bought units over bought plus free units: rate 100 with
                // "10+2" gives 100*10/12 = 83.33.
                double buy = Double.parseDouble(parts[0]);
                double free = Double.parseDouble(parts[1]);
                effectiveRate = (effectiveRate * buy) / (buy + free);
            } else if (schemeName != null && schemeName.length() > 0) {
                // Missing quantities become "0" and are written back to the fields, so a "Special
                // Scheme" label built later can read "Buy 0 & get 0 Free". This happens only when
                // rate parsed and schemeGiven was empty.
                buyQuantity = buyQuantity != null && buyQuantity.length() > 0 ? buyQuantity : "0";
                freeQuantity = freeQuantity != null && freeQuantity.length() > 0 ? freeQuantity : "0";
                // Buying 5 at rate 60 with 1 free gives 300/6 = 50 as the effective rate.
                Double totalRate = (Double.parseDouble(buyQuantity) * Double.parseDouble(rate));
                Double totalQuantity = (Double.parseDouble(buyQuantity) + Double.parseDouble(freeQuantity));
                // When buy and free are both "0" the plain rate is kept as the effective rate.
                if (totalQuantity > 0) {
                    effectiveRate = totalRate / totalQuantity;
                }
            }

            // Calculate GST amount
            double gstAmount = (Double.parseDouble(gst) / 100.0) * effectiveRate;
            // With an effective rate of 83.33 and gst 12, the gst amount is 10.00, so the total
            // cost is 93.33. An mrp of 150 then leaves a net profit of 56.67.
            double totalCost = effectiveRate + gstAmount;
            double netProfit = Double.parseDouble(mrp) - totalCost;
            // Math.round turns 37.78% into a whole 38, so the margin view then shows "38.00%"
            // rather than two real decimals.
            double profitPercentage = Math.round((netProfit / (Double.parseDouble(mrp))) * 100);

            // Set profit and percentage
            txtProfit.setText(String.format(Locale.getDefault(), "%.2f", netProfit));
            txtMarginPer.setText(String.format(Locale.getDefault(), "%.2f%%", profitPercentage));
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtTherapeuticCategory.setText(therapeuticCategory != null && !therapeuticCategory.isEmpty() ? therapeuticCategory : "N/A");
        txtSchedule.setText(schedule != null && !schedule.isEmpty() ? schedule : "N/A");

        // Any non-empty scheme name first shows both rows; the final else hides them again for
        // names that match none of the three known ones. Matching ignores case.
        if(schemeName != null && schemeName.length() > 0) {
            linearScheme.setVisibility(View.VISIBLE);
            linearSchemeQuantity.setVisibility(View.VISIBLE);
            txtSchemeLabel.setText(schemeName);
            if(schemeName.equalsIgnoreCase("Gift Scheme")) {
                // A gift scheme shows the free-text gift detail rather than quantities.
                txtSpecialScheme.setText(giftDetail);
            } else if(schemeName.equalsIgnoreCase("Special Scheme")) {
                txtSpecialScheme.setText(String.format("Buy %s & get %s Free", buyQuantity, freeQuantity));
            } else if(schemeName.equalsIgnoreCase("Special Rate")) {
                // A special rate shows the buy quantity with netRate, which is displayed here and
                // never used in the profit calculation.
                txtSpecialScheme.setText(String.format("Buy %s @ Rs.%s", buyQuantity, netRate));
            } else {
                txtSpecialScheme.setText("");
                linearScheme.setVisibility(View.GONE);
                linearSchemeQuantity.setVisibility(View.GONE);
            }
        }

        if (productImages != null)
        {
            // The image string is appended to the base URL from ClassGlobal. Picasso center-crops
            // the picture to 180x180 and shows the no_image drawable if loading fails.
            final String url = ClassGlobal.news_images_url + productImages;
            Picasso.with(ActProductInfoWithImage.this)
                    .load(url).resize(180, 180).centerCrop()
                    .error(R.drawable.no_image).into(imgProduct);
        }

        // This view is looked up here rather than in init because it is used only for the
        // visibility check that follows.
        llProfitMarginSchedule =(LinearLayout)findViewById(R.id.llProfitMarginSchedule);
        if(loginType.equals("0") || loginType.isEmpty())
        {
            llProfitMarginSchedule.setVisibility(View.GONE);
        }
      }
}
