/*
 * Describes one party in a sales listing as deserialized by Gson. It holds code, name, address,
 * landmark, fld_dist and id, plus an order count, a total amount and an order date. Values stay as
 * strings exactly as received, and none is parsed or validated here.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySalesParty {

    @SerializedName("fld_cust_code")
    @Expose
    private String fldCustCode;
    /**
     * The JSON key mixes case (fld_PartyName). Gson matches keys exactly, so a key sent in a
     * different case would leave this field null.
     */
    @SerializedName("fld_PartyName")
    @Expose
    private String fldPartyName;
    @SerializedName("fld_customer_address")
    @Expose
    private String fldCustomerAddress;
    @SerializedName("fld_landmark")
    @Expose
    private String fldLandmark;
    @SerializedName("fld_dist")
    @Expose
    private String fldDist;
    @SerializedName("fld_cust_id")
    @Expose
    private String fldCustId;
    /**
     * These aggregate fields map from totalOrders and totalAmount rather than fld_ keys. Both are
     * strings, so a total such as 1500.50 must be parsed by the caller before any summing.
     */
    @SerializedName("totalOrders")
    @Expose
    private String totalOrders;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    /**
     * Kept as an unparsed string, and null when the JSON omits the key.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;

    public String getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFldCustCode() {
        return fldCustCode;
    }

    public void setFldCustCode(String fldCustCode) {
        this.fldCustCode = fldCustCode;
    }

    public String getFldPartyName() {
        return fldPartyName;
    }

    public void setFldPartyName(String fldPartyName) {
        this.fldPartyName = fldPartyName;
    }

    public String getFldCustomerAddress() {
        return fldCustomerAddress;
    }

    public void setFldCustomerAddress(String fldCustomerAddress) {
        this.fldCustomerAddress = fldCustomerAddress;
    }

    public String getFldLandmark() {
        return fldLandmark;
    }

    public void setFldLandmark(String fldLandmark) {
        this.fldLandmark = fldLandmark;
    }

    public String getFldDist() {
        return fldDist;
    }

    public void setFldDist(String fldDist) {
        this.fldDist = fldDist;
    }

    public String getFldCustId() {
        return fldCustId;
    }

    public void setFldCustId(String fldCustId) {
        this.fldCustId = fldCustId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

}
