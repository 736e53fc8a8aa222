/*
 * Per-company sales totals filled by Gson: product count, total amount, company id and name. The
 * class is Serializable, so it can be put into an Intent or Bundle, and the numeric fields default
 * to 0 when absent.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompProductSaleSummary implements Serializable {

    @SerializedName("totalProducts")
    public int totalProducts;

    @SerializedName("totalAmount")
    public double totalAmount;

    @SerializedName("fld_comp_id")
    public String fldCompId;

    @SerializedName("fld_comp_name")
    public String fldCompName;
}
