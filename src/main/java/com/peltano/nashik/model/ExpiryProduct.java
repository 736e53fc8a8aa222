package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One month of the near-expiry report: the month label ("MMM-yyyy", e.g. "Mar-2024", the form
 * DateTimeUtils.getOldMonths gives), the number of products and their amount, and the comma
 * separated invoice ids that NearExpiryProductDetails takes. The last row of the list is the total.
 */
public class ExpiryProduct {

    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("invIds")
    @Expose
    private String invIds;

    public String getMonth() {
        return month;
    }

    public String getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }

    public String getInvIds() {
        return invIds;
    }
}
