/*
 * Holds one product record that Gson decodes, with each public field filled from the JSON key in
 * its @SerializedName. Prices, quantities and tax are kept as strings, and three identifiers and
 * counts are ints. getBranchList turns the comma-joined stockInBranch text into a list.
 * availability is a separate int that callers write with setAvailability and read back with
 * getAvailability.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductFest1 {

    /**
     * The three int fields stay 0 when their key is missing from the JSON. Gson also accepts a
     * quoted number such as "12" for them, but a non-numeric string makes the whole parse fail.
     */
    @SerializedName("fld_prod_id")
    public int fldProdId;
    @SerializedName("fld_dgroup_id")
    public int fldDgroupId;
    @SerializedName("stock_order")
    public int stockOrder;
    @SerializedName("fld_prod_name")
    public String fldProdName;
    @SerializedName("fld_comp_name")
    public String fldCompName;
    @SerializedName("fld_dgroup_name")
    public String fldDgroupName;
    @SerializedName("fld_comp_id")
    public String fldCompId;
    @SerializedName("fld_cd")
    public String fldCd;
    @SerializedName("fld_image")
    public String fldImage;
    /**
     * Rates, margins and quantities here are raw strings, and they stay null when their key is
     * absent, so callers must check for null and parse them before doing arithmetic.
     */
    @SerializedName("fld_rate")
    public String fldRate;
    @SerializedName("fld_freeqty")
    public String fldFreeqty;
    @SerializedName("fld_buy_qty")
    public String fldBuyQty;
    @SerializedName("fld_prod_code")
    public String fldProdCode;
    @SerializedName("fld_product_type")
    public String fldProductType;
    @SerializedName("fld_cat_name")
    public String fldCatName;
    @SerializedName("fld_box_pack")
    public String fldBoxPack;
    @SerializedName("fld_case_pack")
    public String fldCasePack;
    @SerializedName("fld_PMfg")
    public String fldPMfg;
    @SerializedName("fld_net_rate")
    public String fldNetRate;
    @SerializedName("fld_net_margin")
    public String fldNetMargin;
    @SerializedName("fld_nik_name")
    public String fldNikName;
    @SerializedName("fld_schedule")
    public String fldSchedule;
    @SerializedName("fld_product_category")
    public String fldProductCategory;
    @SerializedName("fld_product_photo")
    public String fldProductPhoto;
    @SerializedName("fld_unit_mesure")
    public String fldUnitMesure;
    @SerializedName("stock_quantity")
    public String stockQuantity;
    @SerializedName("fld_gift_details")
    public String fldGiftDetails;
    @SerializedName("fld_gift_photo")
    public String fldGiftPhoto;
    @SerializedName("fld_valid_till")
    public String fldValidTill;
    @SerializedName("fld_dgroup_info")
    public String fldDgroupInfo;
    @SerializedName("stock_var")
    public String stockVar;
    @SerializedName("stockInBranch")
    public String stockInBranch;
    @SerializedName("GST")
    public String gst;
    @SerializedName("RMPercentage")
    public String rMPercentage;
    @SerializedName("therapeuticCategory")
    public String therapeuticCategory;
    @SerializedName("NPTR")
    public String nptr;
    @SerializedName("mrp")
    public String mrp;
    @SerializedName("vat")
    public String vat;
    @SerializedName("fld_npr")
    public String fldNpr;
    @SerializedName("scheme")
    public String scheme;

    @Expose(serialize = false, deserialize = false)
    public int availability;

    /**
     * Splits on every comma and does no trimming, so "3,7, 9" gives ["3", "7", " 9"]. Trailing
     * empty pieces are dropped, so "3,7," gives ["3", "7"]. A null or empty value gives a new
     * mutable empty list. A non-empty value gives the fixed-size list from Arrays.asList, and
     * calling add or remove on that list throws UnsupportedOperationException.
     */
    public List<String> getBranchList() {
        if (stockInBranch==null || stockInBranch.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            return Arrays.asList(stockInBranch.split(","));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }
}
