/*
 * Represents one product line of a sales breakdown deserialized by Gson, holding name, quantity,
 * rate, amount and fld_comp_id, all as strings.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySalesProduct {

    @SerializedName("fld_prod_name")
    @Expose
    private String fldProdName;
    /**
     * Quantity, rate and amount arrive as separate strings, and nothing here checks that amount
     * equals quantity times rate (for example, 3 at 10.00 giving 30.00). Callers relying on that
     * relation must verify it themselves and parse each value first.
     */
    @SerializedName("fld_qty")
    @Expose
    private String fldQty;
    @SerializedName("fld_rate")
    @Expose
    private String fldRate;
    @SerializedName("fld_amount")
    @Expose
    private String fldAmount;
    @SerializedName("fld_comp_id")
    @Expose
    private String fldCompId;

    public String getFldProdName() {
        return fldProdName;
    }

    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getFldQty() {
        return fldQty;
    }

    public void setFldQty(String fldQty) {
        this.fldQty = fldQty;
    }

    public String getFldRate() {
        return fldRate;
    }

    public void setFldRate(String fldRate) {
        this.fldRate = fldRate;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public String getFldCompId() {
        return fldCompId;
    }

    public void setFldCompId(String fldCompId) {
        this.fldCompId = fldCompId;
    }

}
