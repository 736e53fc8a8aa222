/*
 * Holds one product's data in public fields: ids, status, name, unit, company and group names and
 * ids, update date, MRP, rate, code, box and case pack, VAT, item detail id, shelf location, GST
 * and a value under fld_npr. Callers may use the fields directly or through the getters and
 * setters, which only read and write them. No value is checked or converted. The fields have no
 * Gson annotations, so if Gson reads this class, the JSON keys must equal these field names as
 * written, such as unit_mesure.
 */
package com.peltano.nashik.model;

public class Product {
    /**
     * Neither constructor sets this field, so it stays 0 until setKey_id is called. It is separate
     * from product_id.
     */
    public int key_id;
    /**
     * Kept as an int while the other ids, comp_id and dgroup_id, are strings, so comparing ids
     * across them needs a conversion.
     */
    public int product_id;
    public String prod_status;
    public String prod_name;
    public String unit_mesure;
    public String comp_name;
    public String dgroup_name;
    public String updated_date;
    /**
     * Prices and percentages stay as text, so arithmetic on rate, mrp or vat_percent must parse
     * them first; for example, Double.parseDouble("12.50") gives 12.5.
     */
    public String mrp;
    public String comp_id;
    public String dgroup_id;
    public String rate;
    public String prod_code;
    public String box_pack;
    public String case_pack;
    public String vat_percent;
    public String fld_ItemDetailId;
    public String fld_shelfLocation;
    public String fld_gst;
    public String fld_npr;

    /**
     * Leaves key_id and product_id at 0 and every string null.
     */
    public Product() {
    }

    /**
     * Takes every field except key_id, in declaration order from product_id to fld_npr. All the
     * string arguments share one type, so swapping two of them still compiles but stores each in
     * the wrong field.
     */
    public Product(int product_id, String prod_status, String prod_name, String unit_mesure, String comp_name, String dgroup_name,
                   String updated_date, String mrp, String comp_id, String dgroup_id, String rate, String prod_code,
                   String box_pack, String case_pack, String vat_percent, String fld_ItemDetailId, String fld_shelfLocation, String fld_gst, String fld_npr) {
        this.product_id = product_id;
        this.prod_status = prod_status;
        this.prod_name = prod_name;
        this.unit_mesure = unit_mesure;
        this.comp_name = comp_name;
        this.dgroup_name = dgroup_name;
        this.updated_date = updated_date;
        this.mrp = mrp;
        this.comp_id = comp_id;
        this.dgroup_id = dgroup_id;
        this.rate = rate;
        this.prod_code = prod_code;
        this.box_pack = box_pack;
        this.case_pack = case_pack;
        this.vat_percent = vat_percent;
        this.fld_ItemDetailId = fld_ItemDetailId;
        this.fld_shelfLocation = fld_shelfLocation;
        this.fld_gst = fld_gst;
        this.fld_npr = fld_npr;
    }

    public String getFld_ItemDetailId() {
        return fld_ItemDetailId;
    }

    public void setFld_ItemDetailId(String fld_ItemDetailId) {
        this.fld_ItemDetailId = fld_ItemDetailId;
    }

    public String getVat_percent() {
        return vat_percent;
    }

    public void setVat_percent(String vat_percent) {
        this.vat_percent = vat_percent;
    }

    public String getBox_pack() {
        return box_pack;
    }

    public void setBox_pack(String box_pack) {
        this.box_pack = box_pack;
    }

    public String getCase_pack() {
        return case_pack;
    }

    public void setCase_pack(String case_pack) {
        this.case_pack = case_pack;
    }

    public String getProd_code() {
        return prod_code;
    }

    public void setProd_code(String prod_code) {
        this.prod_code = prod_code;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getDgroup_id() {
        return dgroup_id;
    }

    public void setDgroup_id(String dgroup_id) {
        this.dgroup_id = dgroup_id;
    }

    public String getComp_id() {
        return comp_id;
    }

    public void setComp_id(String comp_id) {
        this.comp_id = comp_id;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProd_status() {
        return prod_status;
    }

    public void setProd_status(String prod_status) {
        this.prod_status = prod_status;
    }

    public String getProd_name() {
        return prod_name;
    }

    /**
     * Stores the name as given; unlike PatientProduct, nothing is appended to it when it is read
     * back.
     */
    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getUnit_mesure() {
        return unit_mesure;
    }

    public void setUnit_mesure(String unit_mesure) {
        this.unit_mesure = unit_mesure;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getDgroup_name() {
        return dgroup_name;
    }

    public void setDgroup_name(String dgroup_name) {
        this.dgroup_name = dgroup_name;
    }

    public String getFld_npr() {
        return fld_npr;
    }

    public void setFld_npr(String fld_npr) {
        this.fld_npr = fld_npr;
    }

    public String getFld_shelfLocation() {
        return fld_shelfLocation;
    }

    public void setFld_shelfLocation(String fld_shelfLocation) {
        this.fld_shelfLocation = fld_shelfLocation;
    }

    public String getFld_gst() {
        return fld_gst;
    }

    public void setFld_gst(String fld_gst) {
        this.fld_gst = fld_gst;
    }
}
