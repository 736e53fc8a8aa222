/*
 * Holds one product search result that Gson fills by the key in each @SerializedName, with every
 * value kept as a string. Every field has a getter and setter pair except gst, which has only a
 * getter. toString builds a one-line label from the product name, the unit and the fld_cust_code
 * value.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSearch {
    /**
     * The key "fld_itemdetailId" is matched case-sensitively, so a payload spelled
     * "fld_ItemDetailId", as ProductHome expects, leaves this field null.
     */
    @Expose
    @SerializedName("fld_itemdetailId")
    private String fldItemdetailId;
    @Expose
    @SerializedName("fld_prod_id")
    private String fldProdId;
    @Expose
    @SerializedName("fld_prod_name")
    private String fldProdName;
    @Expose
    @SerializedName("fld_image")
    private String fldImage;
    @Expose
    @SerializedName("fld_PMfg")
    private String fldPMfg;
    @Expose
    @SerializedName("fld_rate")
    private String fldRate;
    @Expose
    @SerializedName("fld_mrp")
    private String fldMrp;
    /**
     * The field name says "Measure" but the key is "fld_unit_mesure". The annotation keeps
     * decoding correct if the field is renamed, as long as the annotation's string stays
     * unchanged.
     */
    @Expose
    @SerializedName("fld_unit_mesure")
    private String fldUnitMeasure;
    /**
     * Filled from the "fld_cust_code" key; getFld_cust_code and toString both read this value.
     */
    @Expose
    @SerializedName("fld_cust_code")
    private String fld_cust_code;
    /**
     * Filled from the "IGST_Per" key, the tax percentage. getGst returns it, and there is no setter.
     */
    @Expose
    @SerializedName("IGST_Per")
    private String gst;

    public String getFldItemdetailId() {
        return fldItemdetailId;
    }

    public void setFldItemdetailId(String fldItemdetailId) {
        this.fldItemdetailId = fldItemdetailId;
    }

    public String getFldProdId() {
        return fldProdId;
    }

    public void setFldProdId(String fldProdId) {
        this.fldProdId = fldProdId;
    }

    public String getFldProdName() {
        return fldProdName;
    }

    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getFldImage() {
        return fldImage;
    }

    public void setFldImage(String fldImage) {
        this.fldImage = fldImage;
    }

    public String getFldPMfg() {
        return fldPMfg;
    }

    public void setFldPMfg(String fldPMfg) {
        this.fldPMfg = fldPMfg;
    }

    public String getFldRate() {
        return fldRate;
    }

    public void setFldRate(String fldRate) {
        this.fldRate = fldRate;
    }

    public String getFldMrp() {
        return fldMrp;
    }

    public void setFldMrp(String fldMrp) {
        this.fldMrp = fldMrp;
    }

    public String getFldUnitMeasure() {
        return fldUnitMeasure;
    }

    public void setFldUnitMeasure(String fldUnitMeasure) {
        this.fldUnitMeasure = fldUnitMeasure;
    }

    /**
     * Returns the same value that toString appends after the unit.
     */
    public String getFld_cust_code() {
        return fld_cust_code;
    }

    public void setFld_cust_code(String fld_cust_code) {
        this.fld_cust_code = fld_cust_code;
    }

    /**
     * Concatenates with no separator between the unit and the fld_cust_code value: name "X", unit
     * "10ml" and code "P5" give "X(10mlP5)". A null part prints as "null".
     */
    @Override
    public String toString() {
        return fldProdName + "(" + fldUnitMeasure + fld_cust_code + ")";
    }

    public String getGst() {
        return gst;
    }
}
