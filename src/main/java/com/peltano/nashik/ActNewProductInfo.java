/*
 * Shows one product's details, which arrive as string intent extras, and offers navigation away
 * from that screen. onCreate copies the extras into fields. Then init binds the text views and
 * routes both buttons to this activity's onClick, footer wires the home, about and contact links,
 * and header sets the title. The back key and the back button both open ActNewProducts and finish
 * this screen, while View Image opens ActZoomImage on top of it and passes fld_ItemDetailId.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;

public class ActNewProductInfo extends Activity implements View.OnClickListener {

    private TextView txt_product_name, txt_drug_group, txt_mfg_by, txt_vat_percentage, txt_mrp, txt_packing,
            txt_box_pack, txt_case_pack, txt_header, txt_scheme, txt_rate;
    private LinearLayout ll_home, ll_about_us, ll_contact_us;
    private Button btn_back, btn_view_image;

    /**
     * All of these are read with getStringExtra, so any extra the caller did not supply is null.
     */
    private String prod_id, mrp, rate, prod_status, prod_code, prod_name, dgroup_id, unit_mesure, DMfg, box_pack,
            case_pack, comp_name, dgroup_name, scheme, fld_vat, fld_ItemDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_new_product_info);

        Intent intent = getIntent();
        prod_id = intent.getStringExtra("prod_id");
        mrp = intent.getStringExtra("mrp");
        rate = intent.getStringExtra("rate");
        prod_status = intent.getStringExtra("prod_status");
        prod_code = intent.getStringExtra("prod_code");
        prod_name = intent.getStringExtra("prod_name");
        dgroup_id = intent.getStringExtra("dgroup_id");
        unit_mesure = intent.getStringExtra("unit_mesure");
        DMfg = intent.getStringExtra("DMfg");
        box_pack = intent.getStringExtra("box_pack");
        case_pack = intent.getStringExtra("case_pack");
        comp_name = intent.getStringExtra("comp_name");
        dgroup_name = intent.getStringExtra("dgroup_name");
        scheme = intent.getStringExtra("scheme");
        fld_vat = intent.getStringExtra("fld_vat");
        fld_ItemDetailId = intent.getStringExtra("fld_ItemDetailId");

        // init must come after the field copies because it writes those fields into the views.
        init();
        footer();
        header();
    }

    private void init() {
        txt_product_name = (TextView) findViewById(R.id.txt_product_name);
        txt_drug_group = (TextView) findViewById(R.id.txt_drug_group);
        txt_mfg_by = (TextView) findViewById(R.id.txt_mfg_by);
        txt_vat_percentage = (TextView) findViewById(R.id.txt_vat_percentage);
        txt_mrp = (TextView) findViewById(R.id.txt_mrp);
        txt_packing = (TextView) findViewById(R.id.txt_packing);
        txt_box_pack = (TextView) findViewById(R.id.txt_box_pack);
        txt_case_pack = (TextView) findViewById(R.id.txt_case_pack);
        txt_mrp = (TextView) findViewById(R.id.txt_mrp);
        txt_rate = (TextView) findViewById(R.id.txt_rate);
        txt_scheme = (TextView) findViewById(R.id.txt_scheme);
        btn_view_image = (Button) findViewById(R.id.btn_view_image);
        btn_back = (Button) findViewById(R.id.btn_back);
        // Both buttons go to onClick below, which tells them apart by view id.
        btn_back.setOnClickListener(this);
        btn_view_image.setOnClickListener(this);

        txt_product_name.setText(prod_name);
        txt_drug_group.setText(dgroup_name);
        txt_mfg_by.setText(comp_name);
        txt_vat_percentage.setText(fld_vat);
        txt_mrp.setText(mrp);
        txt_packing.setText(unit_mesure);
        txt_box_pack.setText(box_pack);
        txt_case_pack.setText(case_pack);
        txt_mrp.setText(mrp);
        txt_rate.setText(rate);
        txt_scheme.setText(scheme);
    }

    private void header() {
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Product Details");
    }

    private void footer() {
        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);

        // Each footer link starts its target and finishes this activity, so pressing back from the
        // target does not return here.
        ll_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActNewProductInfo.this, ActCustomerDashboard.class);
                startActivity(intent);
                finish();
            }
        });
        ll_about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActNewProductInfo.this, ActAboutUs.class);
                startActivity(intent);
                finish();
            }
        });
        ll_contact_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActNewProductInfo.this, ActContactUs.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Handling KEYCODE_BACK and returning true replaces the default finish with a jump to the
     * product list; other keys keep their normal handling.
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
     * Starts ActNewProducts with a plain intent and then finishes this screen.
     */
    protected void dialogOnBackPress() {
        Intent intent = new Intent(ActNewProductInfo.this, ActNewProducts.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The on-screen back button does the same as the back key.
        if (v.getId() == R.id.btn_back) {
            Intent intent = new Intent(ActNewProductInfo.this, ActNewProducts.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.btn_view_image) {
            // The item detail id is sent under the extra key fld_prod_id. This activity is not
            // finished, so going back from the image returns to this screen.
            Intent intent = new Intent(ActNewProductInfo.this, ActZoomImage.class);
            intent.putExtra("fld_prod_id", fld_ItemDetailId);
            startActivity(intent);
        }
    }
}
