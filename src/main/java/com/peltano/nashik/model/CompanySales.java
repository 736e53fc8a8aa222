/*
 * Holds one row of a company sales summary as read from JSON by Gson. It keeps a total amount, a
 * party count and an order date, all as raw strings, so any arithmetic or date handling is left to
 * the caller.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySales {

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("totalParty")
    @Expose
    private String totalParty;
    @SerializedName("order_date")
    @Expose
    private String orderDate;

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTotalParty() {
        return totalParty;
    }

    public void setTotalParty(String totalParty) {
        this.totalParty = totalParty;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
