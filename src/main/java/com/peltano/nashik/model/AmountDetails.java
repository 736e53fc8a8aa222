/*
 * Carries one invoice line as Gson reads it from JSON: the invoice number, prefix and date, the
 * product, the rate and quantities, the scheme, discount and tax percentages, the GST amount, the
 * line amount, and the party's name and address. Every value except the GST amount stays a string,
 * so callers parse numbers themselves. The class offers only getters, so instances are filled by
 * deserialization rather than built in code.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountDetails {

    @Expose
    @SerializedName("fld_InvNo")
    private String fldInvNo;

    @Expose
    @SerializedName("fld_Prefix")
    private String fldPrefix;

    @Expose
    @SerializedName("fld_InvDate")
    private String fldInvDate;

    @Expose
    @SerializedName("fld_prod_name")
    private String fldProdName;

    @Expose
    @SerializedName("fld_prod_code")
    private String fldProdCode;

    /**
     * Rate, quantities, percentages and amount arrive as text. A null, empty or non-numeric string
     * throws if passed to Double.parseDouble, so check it before converting.
     */
    @Expose
    @SerializedName("fld_Rate")
    private String fldRate;

    @Expose
    @SerializedName("fld_Qty")
    private String fldQty;

    @Expose
    @SerializedName("fld_SchQty")
    private String fldSchQty;

    @Expose
    @SerializedName("fld_Sch_Per")
    private String fldSchPer;

    @Expose
    @SerializedName("fld_CD_Per")
    private String fldCDPer;

    @Expose
    @SerializedName("fld_VAT_Per")
    private String fldVATPer;

    /**
     * The field name keeps the JSON key's upper-case spelling, and its getter is getGST_tax.
     */
    @Expose
    @SerializedName("GST_tax")
    private String GST_tax;

    /**
     * This is the only numeric field. It is a boxed Double, so it is null when the key is absent,
     * and unboxing it without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("gst_tax_amt")
    private Double gst_tax_amt;

    @Expose
    @SerializedName("fld_Amt")
    private String fldAmt;

    @Expose
    @SerializedName("fld_PartyName")
    private String fldPartyName;

    @Expose
    @SerializedName("fld_add1")
    private String fldAdd1;

    @Expose
    @SerializedName("fld_add2")
    private String fldAdd2;

    @Expose
    @SerializedName("fld_landmark")
    private String fldLandmark;

    @Expose
    @SerializedName("fld_dist")
    private String fldDist;

    public Double getGst_tax_amt() {
        return gst_tax_amt;
    }

    public String getGST_tax() {
        return GST_tax;
    }

    public String getFldProdName() {
        return fldProdName;
    }

    public String getFldProdCode() {
        return fldProdCode;
    }

    public String getFldInvNo() {
        return fldInvNo;
    }

    public String getFldPrefix() {
        return fldPrefix;
    }

    public String getFldInvDate() {
        return fldInvDate;
    }

    public String getFldRate() {
        return fldRate;
    }

    public String getFldAmt() {
        return fldAmt;
    }

    public String getFldQty() {
        return fldQty;
    }

    public String getFldSchQty() {
        return fldSchQty;
    }

    public String getFldCDPer() {
        return fldCDPer;
    }

    public String getFldVATPer() {
        return fldVATPer;
    }

    public String getFldSchPer() {
        return fldSchPer;
    }

    public String getFldPartyName() {
        return fldPartyName;
    }

    public String getFldAdd1() {
        return fldAdd1;
    }

    public String getFldAdd2() {
        return fldAdd2;
    }

    public String getFldLandmark() {
        return fldLandmark;
    }

    public String getFldDist() {
        return fldDist;
    }
}
