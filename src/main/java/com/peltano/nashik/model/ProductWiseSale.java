/*
 * Holds one product's sale line decoded by Gson. Quantities and rate are strings, while amount is
 * a float and both stock counts are ints, so those three stay 0 when their key is absent.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class ProductWiseSale {
    @SerializedName("product_name")
    public String productName;
    @SerializedName("packing")
    public String packing;
    @SerializedName("mfg_by")
    public String mfgBy;
    @SerializedName("qty")
    public String qty;
    @SerializedName("rate")
    public String rate;
    @SerializedName("free_qty")
    public String freeQty;
    @SerializedName("amount")
    public float amount;
    @SerializedName("stock")
    public int stock;
    @SerializedName("balanceStock")
    public int balanceStock;
}
