/*
 * Carries one sales order record deserialized by Gson: identifiers for the order and its customer,
 * the totals and the order date. Every value is a String, including quantities and totals, so
 * callers must parse them and handle null when a key is missing from the JSON.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySalesOrderNo {

    /**
     * Each annotation keeps the JSON's snake_case key while the Java field uses camel case.
     * Renaming a field keeps the mapping intact, but changing the annotation string breaks it.
     */
    @SerializedName("fld_order_id")
    @Expose
    private String fldOrderId;
    @SerializedName("fld_order_no")
    @Expose
    private String fldOrderNo;
    @SerializedName("fld_total_qty")
    @Expose
    private String fldTotalQty;
    @SerializedName("fld_total")
    @Expose
    private String fldTotal;
    @SerializedName("fld_cust_id")
    @Expose
    private String fldCustId;
    @SerializedName("order_date")
    @Expose
    private String orderDate;

    public String getFldOrderId() {
        return fldOrderId;
    }

    public void setFldOrderId(String fldOrderId) {
        this.fldOrderId = fldOrderId;
    }

    public String getFldOrderNo() {
        return fldOrderNo;
    }

    public void setFldOrderNo(String fldOrderNo) {
        this.fldOrderNo = fldOrderNo;
    }

    public String getFldTotalQty() {
        return fldTotalQty;
    }

    public void setFldTotalQty(String fldTotalQty) {
        this.fldTotalQty = fldTotalQty;
    }

    public String getFldTotal() {
        return fldTotal;
    }

    public void setFldTotal(String fldTotal) {
        this.fldTotal = fldTotal;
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
