/*
 * Holds one product record as a flat set of text fields covering identity, company and group,
 * pricing and tax, packing, scheme and gift details, images and shelf placement. Every value,
 * including prices, quantities and dates, is kept as a String, so callers must parse numbers
 * themselves and handle null. The class declares no setters and no constructor, so fields stay
 * null (and isOther stays false) unless something writes the fields directly. Reading is through
 * plain getters, and toString yields the drug group name rather than the product name.
 */
package com.peltano.nashik.model;

public class Products {

    private String fld_prod_id;
    private String fld_prod_code;
    private String fld_comp_id;
    private String fld_dgroup_id;
    private String fld_prod_status;
    private String fld_PMfg;
    private String fld_schedule;
    private String fld_prod_name;
    private String fld_vat;
    private String fld_rate;
    private String fld_net_rate;
    private String fld_box_pack;
    private String fld_case_pack;
    private String GST;
    private String fld_ItemDetailId;
    private String productImages;
    private String fld_cat_name;
    private String fld_dgroup_info;
    /**
     * NPTR is a separate field from fld_npr below; getNptr reads this one and getNPR reads
     * fld_npr, so the two similarly named getters can return different values.
     */
    private String NPTR;
    private String therapeuticCategory;
    private String shelfLocation;
    /**
     * Kept as text, not a boolean, so callers compare the string value rather than testing it as
     * true or false.
     */
    private String isProductCompany;
    private String fld_gift_photo;
    private String fld_product_photo;
    private String fld_product_type;
    private String fld_product_category;
    private String fld_cd;
    private String fld_unit_mesure;
    private String fld_comp_name;
    private String fld_dgroup_name;
    private String fld_mrp;
    private String fld_scheme_given;
    private String fld_gift_details;
    private String fld_buy_qty;
    private String fld_freeqty;
    private String fld_valid_till;
    private String fld_net_margin;
    private String fld_npr;
    private String fld_name;
    /**
     * The only non-String field; it defaults to false and has two equivalent readers, isOther()
     * and getIsOther().
     */
    private boolean isOther;

    /**
     * Returns fld_npr, not NPTR; getNptr reads the other field.
     */
    public String getNPR() {
        return fld_npr;
    }

    public boolean isOther() {
        return isOther;
    }

    public String getFld_name() {
        return fld_name;
    }

    public String getIsProductCompany() {
        return isProductCompany;
    }

    public String getFld_scheme_given() {
        return fld_scheme_given;
    }

    public String getTherapeuticCategory() {
        return therapeuticCategory;
    }

    public String getShelfLocation() {
        return shelfLocation;
    }

    public String getFld_prod_id() {
        return fld_prod_id;
    }

    public String getFld_prod_status() {
        return fld_prod_status;
    }

    public String getFld_prod_name() {
        return fld_prod_name;
    }

    public String getFld_dgroup_id() {
        return fld_dgroup_id;
    }

    public String getFld_unit_mesure() {
        return fld_unit_mesure;
    }


    public String getFld_mrp() {
        return fld_mrp;
    }

    public String getFld_comp_name() {
        return fld_comp_name;
    }

    public String getFld_dgroup_name() {
        return fld_dgroup_name;
    }

    public String getFld_comp_id() {
        return fld_comp_id;
    }

    public String getFld_prod_code() {
        return fld_prod_code;
    }

    public String getFld_rate() {
        return fld_rate;
    }

    public String getFld_box_pack() {
        return fld_box_pack;
    }

    public String getFld_case_pack() {
        return fld_case_pack;
    }

    public String getFld_vat() {
        return fld_vat;
    }

    public String getFld_ItemDetailId() {
        return fld_ItemDetailId;
    }

    public String getGST() {
        return GST;
    }

    public String getNptr() {
        return NPTR;
    }

    public String getProductImages() {
        return productImages;
    }

    public String getFld_cat_name() {
        return fld_cat_name;
    }

    public String getFld_dgroup_info() {
        return fld_dgroup_info;
    }

    public String getFld_PMfg() {
        return fld_PMfg;
    }

    public String getFld_schedule() {
        return fld_schedule;
    }

    public String getFld_gift_photo() {
        return fld_gift_photo;
    }

    public String getFld_product_photo() {
        return fld_product_photo;
    }

    public String getFld_product_type() {
        return fld_product_type;
    }

    public String getFld_product_category() {
        return fld_product_category;
    }

    public String getFld_net_rate() {
        return fld_net_rate;
    }

    public String getFld_gift_details() {
        return fld_gift_details;
    }

    public String getFld_buy_qty() {
        return fld_buy_qty;
    }

    public String getFld_cd() {
        return fld_cd;
    }

    public String getFld_net_margin() {
        return fld_net_margin;
    }

    public String getFld_freeqty() {
        return fld_freeqty;
    }

    public String getFld_valid_till() {
        return fld_valid_till;
    }

    /**
     * Returns the same field as isOther(), so either name works for callers that expect a get
     * prefix.
     */
    public boolean getIsOther() {
        return isOther;
    }

    /**
     * Any list or spinner that renders items through toString shows the drug group name here, not
     * fld_prod_name, and gets null when the group name was never set.
     */
    @Override
    public String toString() {
        return fld_dgroup_name;
    }
}
