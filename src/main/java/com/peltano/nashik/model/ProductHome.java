/*
 * Holds one product record that Gson decodes. Every field is private, marked @Expose and mapped by
 * @SerializedName to its JSON key. All values, including ids, rates and tax percentages, are kept
 * as the strings received. Most fields have a plain getter and setter pair. Six fields have only a
 * getter, so deserialization is the only way shown to fill them. Six other fields can each be read
 * through two getters whose names differ only in capitalisation.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductHome {

    /**
     * Identifiers are strings here, unlike the int fld_prod_id in ProductFest1. Gson reads a JSON
     * number into a String field as its text, so 42 becomes "42" and 42.0 becomes "42.0". Parse
     * the value before comparing it as a number.
     */
    @Expose
    @SerializedName("fld_prod_id")
    private String fldProdId;
    /**
     * The key "fld_ItemDetailId" is case-sensitive. ProductSearch reads "fld_itemdetailId"
     * instead, so one JSON payload fills only one of the two fields.
     */
    @Expose
    @SerializedName("fld_ItemDetailId")
    private String fldItemDetailId;
    @Expose
    @SerializedName("fld_WebCode")
    private String fldWebCode;


    @Expose
    @SerializedName("fld_prod_code")
    private String fldProdCode;


    @Expose
    @SerializedName("fld_prod_name")
    private String fldProdName;
    @Expose
    @SerializedName("fld_dgroup_id")
    private String fldDgroupId;
    @Expose
    @SerializedName("fld_cat_id")
    private String fldCatId;
    @Expose
    @SerializedName("fld_comp_id")
    private String fldCompId;
    @Expose
    @SerializedName("fld_schedule_id")
    private String fldScheduleId;
    @Expose
    @SerializedName("fld_unit_mesure")
    private String fldUnitMesure;
    /**
     * Filled from the "fld_cat_name" key even though the field is named for a category, and
     * readable only through getFldTherepaticCat. fldCatId, read from "fld_cat_id", is a separate
     * value.
     */
    @Expose
    @SerializedName("fld_cat_name")
    private String fldTherepaticCat;
    @Expose
    @SerializedName("fld_vat")
    private String fldVat;
    /**
     * Rate, MRP and the other price fields stay null when their key is absent, because no default
     * is assigned. Callers must handle null before parsing.
     */
    @Expose
    @SerializedName("fld_rate")
    private String fldRate;
    @Expose
    @SerializedName("fld_mrp")
    private String fldMrp;
    @Expose
    @SerializedName("fld_npr")
    private String fldNpr;
    @Expose
    @SerializedName("fld_VPTR")
    private String fldVPTR;
    @Expose
    @SerializedName("fld_DMfg")
    private String fldDMfg;
    @Expose
    @SerializedName("fld_PMfg")
    private String fldPMfg;
    @Expose
    @SerializedName("fld_box_pack")
    private String fldBoxPack;
    @Expose
    @SerializedName("fld_case_pack")
    private String fldCasePack;
    @Expose
    @SerializedName("fld_scheme_given")
    private String fldSchemeGiven;
    @Expose
    @SerializedName("fld_ic_code")
    private String fldIcCode;
    @Expose
    @SerializedName("fld_prod_status")
    private String fldProdStatus;
    @Expose
    @SerializedName("fld_BrchId")
    private String fldBrchId;
    /**
     * fldLocn and fldLoca come from two distinct keys, "fld_locn" and "fld_loca", and each has its
     * own getter and setter. Swapping them silently mixes up the two values.
     */
    @Expose
    @SerializedName("fld_locn")
    private String fldLocn;
    @Expose
    @SerializedName("fld_loca")
    private String fldLoca;
    /**
     * Readable through both getWVMRP and getwVMRP, which return the same field.
     */
    @Expose
    @SerializedName("WVMRP")
    private String wVMRP;

    @Expose
    @SerializedName("HSN")
    private String hSN;
    /**
     * The GST and cess percentages are strings such as "9". Callers must parse them, and the code
     * here does not combine or check them against each other.
     */
    @Expose
    @SerializedName("CGST_Per")
    private String cGSTPer;
    /**
     * These two annotations still apply to sGSTPer across the blank line, so the field is filled
     * from "SGST_Per". Keep them attached to the field when editing.
     */
    @Expose
    @SerializedName("SGST_Per")

    private String sGSTPer;
    @Expose
    @SerializedName("IGST_Per")
    private String iGSTPer;
    @Expose
    @SerializedName("GCESS_Per")
    private String gCESSPer;
    @Expose
    @SerializedName("fld_special_scheme_id")
    private String fldSpecialSchemeId;
    /**
     * The image, photo and gift fields hold whatever strings the JSON carries, and nothing here
     * builds or checks them.
     */
    @Expose
    @SerializedName("fld_image")
    private String fldImage;
    @Expose
    @SerializedName("fld_display")
    private String fldDisplay;
    @Expose
    @SerializedName("fld_net_rate")
    private String fldNetRate;
    @Expose
    @SerializedName("fld_special_rate")
    private String fldSpecialRate;
    @Expose
    @SerializedName("fld_buy_qty")
    private String fldBuyQty;
    @Expose
    @SerializedName("fld_valid_till")
    private String fldValidTill;
    @Expose
    @SerializedName("fld_product_category")
    private String fldProductCategory;
    @Expose
    @SerializedName("fld_product_photo")
    private String fldProductPhoto;
    @Expose
    @SerializedName("fld_gift_photo")
    private String fldGiftPhoto;
    @Expose
    @SerializedName("fld_gift_details")
    private String fldGiftDetails;
    @Expose
    @SerializedName("fld_product_type")
    private String fldProductType;
    /**
     * fldDGroupInfo has a getter but no setter, so only deserialization fills it.
     */
    @Expose
    @SerializedName("fld_dgroup_info")
    private String fldDGroupInfo;
    @Expose
    @SerializedName("fld_net_margin")
    private String fldNetMargin;
    @Expose
    @SerializedName("fld_freeqty")
    private String fldFreeqty;
    @Expose
    @SerializedName("fld_cd")
    private String fldCd;
    @Expose
    @SerializedName("fld_schedule")
    private String fldSchedule;

    /**
     * fldCompName, fldNickName and fldDGroupName, together with fldSchedule, fldDGroupInfo and
     * fldTherepaticCat, have getters only. Code that builds a ProductHome by hand cannot set them
     * and will read null.
     */
    @Expose
    @SerializedName("fld_comp_name")
    private String fldCompName;
    @Expose
    @SerializedName("fld_nik_name")
    private String fldNickName;
    @Expose
    @SerializedName("fld_dgroup_name")
    private String fldDGroupName;

    /**
     * Each getter returns the stored reference unchanged. Each setter stores whatever it is given,
     * including null, without validation or trimming.
     */
    public String getFldProdId() {
        return fldProdId;
    }

    public void setFldProdId(String fldProdId) {
        this.fldProdId = fldProdId;
    }

    public String getFldItemDetailId() {
        return fldItemDetailId;
    }

    public void setFldItemDetailId(String fldItemDetailId) {
        this.fldItemDetailId = fldItemDetailId;
    }

    public String getFldWebCode() {
        return fldWebCode;
    }

    public void setFldWebCode(String fldWebCode) {
        this.fldWebCode = fldWebCode;
    }

    public String getFldProdCode() {
        return fldProdCode;
    }

    public void setFldProdCode(String fldProdCode) {
        this.fldProdCode = fldProdCode;
    }

    public String getFldProdName() {
        return fldProdName;
    }

    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getFldDgroupId() {
        return fldDgroupId;
    }

    public void setFldDgroupId(String fldDgroupId) {
        this.fldDgroupId = fldDgroupId;
    }

    public String getFldCatId() {
        return fldCatId;
    }

    public void setFldCatId(String fldCatId) {
        this.fldCatId = fldCatId;
    }

    public String getFldCompId() {
        return fldCompId;
    }

    public void setFldCompId(String fldCompId) {
        this.fldCompId = fldCompId;
    }

    public String getFldScheduleId() {
        return fldScheduleId;
    }

    public void setFldScheduleId(String fldScheduleId) {
        this.fldScheduleId = fldScheduleId;
    }

    public String getFldUnitMesure() {
        return fldUnitMesure;
    }

    public void setFldUnitMesure(String fldUnitMesure) {
        this.fldUnitMesure = fldUnitMesure;
    }

    public String getFldVat() {
        return fldVat;
    }

    public void setFldVat(String fldVat) {
        this.fldVat = fldVat;
    }

    public String getFldRate() {
        return fldRate;
    }

    public void setFldRate(String fldRate) {
        this.fldRate = fldRate;
    }

    public String getFldMrp() {
        return fldMrp;
    }

    public void setFldMrp(String fldMrp) {
        this.fldMrp = fldMrp;
    }

    public String getFldNpr() {
        return fldNpr;
    }

    public void setFldNpr(String fldNpr) {
        this.fldNpr = fldNpr;
    }

    public String getFldVPTR() {
        return fldVPTR;
    }

    public void setFldVPTR(String fldVPTR) {
        this.fldVPTR = fldVPTR;
    }

    public String getFldDMfg() {
        return fldDMfg;
    }

    public void setFldDMfg(String fldDMfg) {
        this.fldDMfg = fldDMfg;
    }

    public String getFldPMfg() {
        return fldPMfg;
    }

    public void setFldPMfg(String fldPMfg) {
        this.fldPMfg = fldPMfg;
    }

    public String getFldBoxPack() {
        return fldBoxPack;
    }

    public void setFldBoxPack(String fldBoxPack) {
        this.fldBoxPack = fldBoxPack;
    }

    public String getFldCasePack() {
        return fldCasePack;
    }

    public void setFldCasePack(String fldCasePack) {
        this.fldCasePack = fldCasePack;
    }

    public String getFldSchemeGiven() {
        return fldSchemeGiven;
    }

    public void setFldSchemeGiven(String fldSchemeGiven) {
        this.fldSchemeGiven = fldSchemeGiven;
    }

    public String getFldIcCode() {
        return fldIcCode;
    }

    public void setFldIcCode(String fldIcCode) {
        this.fldIcCode = fldIcCode;
    }

    public String getFldProdStatus() {
        return fldProdStatus;
    }

    public void setFldProdStatus(String fldProdStatus) {
        this.fldProdStatus = fldProdStatus;
    }

    public String getFldBrchId() {
        return fldBrchId;
    }

    public void setFldBrchId(String fldBrchId) {
        this.fldBrchId = fldBrchId;
    }

    /**
     * The getter and setter for fldLoca come before those for fldLocn. Check that the name matches
     * the field when wiring them into other code.
     */
    public String getFldLoca() {
        return fldLoca;
    }

    public void setFldLoca(String fldLoca) {
        this.fldLoca = fldLoca;
    }

    public String getFldLocn() {
        return fldLocn;
    }

    public void setFldLocn(String fldLocn) {
        this.fldLocn = fldLocn;
    }

    /**
     * Upper-case accessor for wVMRP. getwVMRP below returns the same value, so a setWVMRP call is
     * visible through both.
     */
    public String getWVMRP() {
        return wVMRP;
    }

    public void setWVMRP(String wVMRP) {
        this.wVMRP = wVMRP;
    }

    /**
     * The tax getters here have matching setters. The lower-case variants further down, such as
     * getcGSTPer, read the same fields.
     */
    public String getCGSTPer() {
        return cGSTPer;
    }

    public void setCGSTPer(String cGSTPer) {
        this.cGSTPer = cGSTPer;
    }

    public String getSGSTPer() {
        return sGSTPer;
    }

    public void setSGSTPer(String sGSTPer) {
        this.sGSTPer = sGSTPer;
    }

    public String getIGSTPer() {
        return iGSTPer;
    }

    public void setIGSTPer(String iGSTPer) {
        this.iGSTPer = iGSTPer;
    }

    public String getGCESSPer() {
        return gCESSPer;
    }

    public void setGCESSPer(String gCESSPer) {
        this.gCESSPer = gCESSPer;
    }

    /**
     * getHSN and gethSN both return the field filled from "HSN".
     */
    public String getHSN() {
        return hSN;
    }

    public void setHSN(String hSN) {
        this.hSN = hSN;
    }

    public String getFldSpecialSchemeId() {
        return fldSpecialSchemeId;
    }

    public void setFldSpecialSchemeId(String fldSpecialSchemeId) {
        this.fldSpecialSchemeId = fldSpecialSchemeId;
    }

    public String getFldProductType() {
        return fldProductType;
    }

    public void setFldProductType(String fldProductType) {
        this.fldProductType = fldProductType;
    }

    public String getFldProductCategory() {
        return fldProductCategory;
    }

    public void setFldProductCategory(String fldProductCategory) {
        this.fldProductCategory = fldProductCategory;
    }

    public String getFldDisplay() {
        return fldDisplay;
    }

    public void setFldDisplay(String fldDisplay) {
        this.fldDisplay = fldDisplay;
    }

    public String getFldNetRate() {
        return fldNetRate;
    }

    public void setFldNetRate(String fldNetRate) {
        this.fldNetRate = fldNetRate;
    }

    public String getFldGiftPhoto() {
        return fldGiftPhoto;
    }

    public void setFldGiftPhoto(String fldGiftPhoto) {
        this.fldGiftPhoto = fldGiftPhoto;
    }

    public String getFldBuyQty() {
        return fldBuyQty;
    }

    public void setFldBuyQty(String fldBuyQty) {
        this.fldBuyQty = fldBuyQty;
    }

    public String getFldValidTill() {
        return fldValidTill;
    }

    public void setFldValidTill(String fldValidTill) {
        this.fldValidTill = fldValidTill;
    }

    public String getFldCd() {
        return fldCd;
    }

    public void setFldCd(String fldCd) {
        this.fldCd = fldCd;
    }

    public String getFldProductPhoto() {
        return fldProductPhoto;
    }

    public void setFldProductPhoto(String fldProductPhoto) {
        this.fldProductPhoto = fldProductPhoto;
    }

    public String getFldNetMargin() {
        return fldNetMargin;
    }

    public void setFldNetMargin(String fldNetMargin) {
        this.fldNetMargin = fldNetMargin;
    }

    public String getFldFreeqty() {
        return fldFreeqty;
    }

    public void setFldFreeqty(String fldFreeqty) {
        this.fldFreeqty = fldFreeqty;
    }

    public String getFldGiftDetails() {
        return fldGiftDetails;
    }

    public void setFldGiftDetails(String fldGiftDetails) {
        this.fldGiftDetails = fldGiftDetails;
    }

    /**
     * fldSpecialRate is separate from fldRate and fldNetRate. Each comes from its own key, and
     * nothing here derives one from another.
     */
    public String getFldSpecialRate() {
        return fldSpecialRate;
    }

    public void setFldSpecialRate(String fldSpecialRate) {
        this.fldSpecialRate = fldSpecialRate;
    }

    public String getFldImage() {
        return fldImage;
    }

    public void setFldImage(String fldImage) {
        this.fldImage = fldImage;
    }

    /**
     * From here on, getters duplicate earlier ones with a lower-case second letter: getwVMRP,
     * getcGSTPer, getsGSTPer, getiGSTPer, getgCESSPer and gethSN. Each reads the same field as its
     * upper-case twin, so removing one breaks only the callers that use that spelling.
     */
    public String getwVMRP() {
        return wVMRP;
    }

    public String getcGSTPer() {
        return cGSTPer;
    }

    public String getsGSTPer() {
        return sGSTPer;
    }

    public String getiGSTPer() {
        return iGSTPer;
    }

    public String getgCESSPer() {
        return gCESSPer;
    }

    public String gethSN() {
        return hSN;
    }

    /**
     * Getter-only accessors start here, and their fields are set only through deserialization.
     */
    public String getFldCompName() {
        return fldCompName;
    }

    public String getFldNickName() {
        return fldNickName;
    }

    public String getFldDGroupName() {
        return fldDGroupName;
    }

    public String getFldDGroupInfo() {
        return fldDGroupInfo;
    }

    /**
     * Returns the value from the "fld_cat_name" key.
     */
    public String getFldTherepaticCat() {
        return fldTherepaticCat;
    }

    public String getFldSchedule() {
        return fldSchedule;
    }

}
