/*
 * Gson model of one non-moving item row. Each field is filled from the JSON key named in its
 * SerializedName. A key the server leaves out leaves the field null, or 0.0 for amt.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of the non-moving items report ("table_data"). Only amt is numeric; it is
 * summed for the total row.
 */
public class NonMovingItem {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_packing")
    @Expose
    private String productPacking;
    @SerializedName("comp_name")
    @Expose
    private String compName;
    @SerializedName("batch_no")
    @Expose
    private String batchNo;
    @SerializedName("exp_date")
    @Expose
    private String expDate;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("inv_date")
    @Expose
    private String invDate;
    /**
     * qty, rate and mrp stay text as sent, so any arithmetic on them must parse them first.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("mrp")
    @Expose
    private String mrp;
    /**
     * Gson reads a JSON number or numeric string here. An absent amt stays 0.0 and adds nothing to
     * the total row, while non-numeric text makes the whole parse fail.
     */
    @SerializedName("amt")
    @Expose
    private double amt;
    @SerializedName("fld_day_diff")
    @Expose
    private String fldDayDiff;

    public String getProductName() {
        return productName;
    }

    public String getProductPacking() {
        return productPacking;
    }

    public String getCompName() {
        return compName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvDate() {
        return invDate;
    }

    public String getQty() {
        return qty;
    }

    public String getRate() {
        return rate;
    }

    public String getMrp() {
        return mrp;
    }

    public double getAmt() {
        return amt;
    }

    public String getFldDayDiff() {
        return fldDayDiff;
    }
}
