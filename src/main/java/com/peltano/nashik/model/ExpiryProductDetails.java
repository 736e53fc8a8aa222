/*
 * Mutable record of one purchased item line with its expiry date, product, unit, quantity and
 * invoice number and date, exposed through plain getters and setters. It has no @SerializedName
 * annotations, so if Gson fills it the JSON keys must match the field names exactly, such as
 * fld_unit_mesure and purchase_qty.
 */
package com.peltano.nashik.model;

public class ExpiryProductDetails {

    String fld_ItemDetailId;
    String fld_ExpDate;
    String fld_inv_id;
    String fld_prod_name;
    String fld_unit_mesure;
    /**
     * Quantity and both dates stay raw strings; nothing here parses, compares or validates them,
     * so any ordering or arithmetic must happen in the caller.
     */
    String purchase_qty;
    String fld_InvDate;
    String fld_InvNo;

    public String getFld_ItemDetailId() {
        return fld_ItemDetailId;
    }

    public void setFld_ItemDetailId(String fld_ItemDetailId) {
        this.fld_ItemDetailId = fld_ItemDetailId;
    }

    public String getFld_ExpDate() {
        return fld_ExpDate;
    }

    public void setFld_ExpDate(String fld_ExpDate) {
        this.fld_ExpDate = fld_ExpDate;
    }

    public String getFld_inv_id() {
        return fld_inv_id;
    }

    public void setFld_inv_id(String fld_inv_id) {
        this.fld_inv_id = fld_inv_id;
    }

    public String getFld_prod_name() {
        return fld_prod_name;
    }

    public void setFld_prod_name(String fld_prod_name) {
        this.fld_prod_name = fld_prod_name;
    }

    public String getFld_unit_mesure() {
        return fld_unit_mesure;
    }

    public void setFld_unit_mesure(String fld_unit_mesure) {
        this.fld_unit_mesure = fld_unit_mesure;
    }

    public String getPurchase_qty() {
        return purchase_qty;
    }

    public void setPurchase_qty(String purchase_qty) {
        this.purchase_qty = purchase_qty;
    }

    public String getFld_InvDate() {
        return fld_InvDate;
    }

    public void setFld_InvDate(String fld_InvDate) {
        this.fld_InvDate = fld_InvDate;
    }

    public String getFld_InvNo() {
        return fld_InvNo;
    }

    public void setFld_InvNo(String fld_InvNo) {
        this.fld_InvNo = fld_InvNo;
    }
}
