/*
 * Holds one row of party and invoice data that Gson decodes from the keys in its annotations, with
 * every value, including the amount and the invoice date, kept as a string. The fields are public
 * and also readable through getters. There are no setters, so any change after decoding writes the
 * fields directly.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductWiseData {
    @Expose
    @SerializedName("fld_PartyName")
    public String fldPartyName;
    @Expose
    @SerializedName("fld_cust_code")
    public String fldCustCode;
    @Expose
    @SerializedName("fld_add1")
    public String fldAdd1;
    @Expose
    @SerializedName("fld_add2")
    public String fldAdd2;
    @Expose
    @SerializedName("fld_landmark")
    public String fldLandmark;
    @Expose
    @SerializedName("fld_dist")
    public String fldDist;
    /**
     * The amount is a string, so callers must parse it and handle null when the key is missing.
     */
    @Expose
    @SerializedName("fld_Amt")
    public String fldAmt;
    @Expose
    @SerializedName("fld_InvNo")
    public String fldInvNo;
    @Expose
    @SerializedName("fld_LedId_Party")
    public String fldLedIdParty;
    @Expose
    @SerializedName("fld_InvDate")
    public String fldInvDate;
    @Expose
    @SerializedName("fld_BrchId")
    public String fldBrchId;
    /**
     * Named with underscores, unlike the camel-case fields above, and read through getFld_cust_id.
     */
    @Expose
    @SerializedName("fld_cust_id")
    public String fld_cust_id;

    public String getFldPartyName() {
        return fldPartyName;
    }

    public String getFldCustCode() {
        return fldCustCode;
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

    public String getFldAmt() {
        return fldAmt;
    }

    public String getFldInvNo() {
        return fldInvNo;
    }

    public String getFldLedIdParty() {
        return fldLedIdParty;
    }

    public String getFldInvDate() {
        return fldInvDate;
    }

    public String getFldBrchId() {
        return fldBrchId;
    }

    public String getFld_cust_id() {
        return fld_cust_id;
    }
}
