/*
 * Describes one special scheme offer on a product: identifiers, type and category, pricing such as
 * rate, net rate, MRP, margin and special discount, buy and free quantities, validity, gift
 * details and photos. It is filled from JSON through the serialized names and passed between
 * Android components as a Parcelable that writes and reads twenty-one strings in one fixed order.
 * Most fields have getter and setter pairs, but six (scheme id, rate, fldPMfg, MRP, gift details,
 * special discount) only have getters, so after parsing or unparcelling they cannot be changed
 * through this class.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialScheme implements Parcelable {

    @Expose
    @SerializedName("fld_special_scheme_id")
    private String fldSpecialSchemeId;

    @Expose
    @SerializedName("fld_product_type")
    private String fldProductType;

    @Expose
    @SerializedName("fld_prod_id")
    private String fldProdId;

    @Expose
    @SerializedName("fld_product_category")
    private String fldProductCategory;

    @Expose
    @SerializedName("fld_display")
    private String fldDisplay;

    /**
     * All prices, quantities and percentages in this class are strings; callers parse them and
     * must cope with null or non-numeric text.
     */
    @Expose
    @SerializedName("fld_net_rate")
    private String fldNetRate;

    @Expose
    @SerializedName("fld_gift_photo")
    private String fldGiftPhoto;

    @Expose
    @SerializedName("fld_buy_qty")
    private String fldBuyQty;

    /**
     * The validity date is stored and returned as text with no parsing or formatting here, unlike
     * the date getters in SchedulePatient.
     */
    @Expose
    @SerializedName("fld_valid_till")
    private String fldValidTill;

    @Expose
    @SerializedName("fld_cd")
    private String fldCd;

    @Expose
    @SerializedName("fld_product_photo")
    private String fldProductPhoto;

    /**
     * Held as text rather than a boolean, so callers compare strings to test exclusivity.
     */
    @Expose
    @SerializedName("fld_is_exclusive")
    private String fldIsExclusive;

    @Expose
    @SerializedName("fld_net_margin")
    private String fldNetMargin;

    @Expose
    @SerializedName("fld_freeqty")
    private String fldFreeqty;

    @Expose
    @SerializedName("fld_prod_name")
    private String fldProdName;

    @Expose
    @SerializedName("fld_unit_mesure")
    private String fldUnitMesure;

    @Expose
    @SerializedName("fld_rate")
    private String fldRate;

    @Expose
    @SerializedName("fld_PMfg")
    private String fldPMfg;

    @Expose
    @SerializedName("fld_mrp")
    private String fldMrp;

    @Expose
    @SerializedName("fld_gift_details")
    private String fldGiftDetails;

    @Expose
    @SerializedName("fld_special_discount")
    private String fldSpecialDiscount;

    /**
     * Reads in the same order writeToParcel writes; the parcel carries no names, so a field added
     * or moved in only one of the two methods shifts every following value, for example an extra
     * write after fldCd would be read back into fldProductPhoto.
     */
    protected SpecialScheme(Parcel in) {
        fldSpecialSchemeId = in.readString();
        fldProductType = in.readString();
        fldProdId = in.readString();
        fldProductCategory = in.readString();
        fldDisplay = in.readString();
        fldNetRate = in.readString();
        fldGiftPhoto = in.readString();
        fldBuyQty = in.readString();
        fldValidTill = in.readString();
        fldCd = in.readString();
        fldProductPhoto = in.readString();
        fldIsExclusive = in.readString();
        fldNetMargin = in.readString();
        fldFreeqty = in.readString();
        fldProdName = in.readString();
        fldUnitMesure = in.readString();
        fldRate = in.readString();
        fldPMfg = in.readString();
        fldMrp = in.readString();
        fldGiftDetails = in.readString();
        fldSpecialDiscount = in.readString();
    }

    /**
     * Writes the raw fields, so the name getter's formatting is not stored and is rebuilt on read;
     * flags is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldSpecialSchemeId);
        dest.writeString(fldProductType);
        dest.writeString(fldProdId);
        dest.writeString(fldProductCategory);
        dest.writeString(fldDisplay);
        dest.writeString(fldNetRate);
        dest.writeString(fldGiftPhoto);
        dest.writeString(fldBuyQty);
        dest.writeString(fldValidTill);
        dest.writeString(fldCd);
        dest.writeString(fldProductPhoto);
        dest.writeString(fldIsExclusive);
        dest.writeString(fldNetMargin);
        dest.writeString(fldFreeqty);
        dest.writeString(fldProdName);
        dest.writeString(fldUnitMesure);
        dest.writeString(fldRate);
        dest.writeString(fldPMfg);
        dest.writeString(fldMrp);
        dest.writeString(fldGiftDetails);
        dest.writeString(fldSpecialDiscount);
    }

    /**
     * Zero as the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild schemes through the protected constructor and to
     * allocate typed arrays of the requested size.
     */
    public static final Creator<SpecialScheme> CREATOR = new Creator<SpecialScheme>() {
        @Override
        public SpecialScheme createFromParcel(Parcel in) {
            return new SpecialScheme(in);
        }

        @Override
        public SpecialScheme[] newArray(int size) {
            return new SpecialScheme[size];
        }
    };

    public String getFldProductType() {
        return fldProductType;
    }

    public void setFldProductType(String fldProductType) {
        this.fldProductType = fldProductType;
    }

    public String getFldProdId() {
        return fldProdId;
    }

    public void setFldProdId(String fldProdId) {
        this.fldProdId = fldProdId;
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

    /**
     * Returns the raw unit, unlike getFldProdName which appends it in brackets.
     */
    public String getFldUnitMesure() {
        return fldUnitMesure;
    }

    public void setFldUnitMesure(String fldUnitMesure) {
        this.fldUnitMesure = fldUnitMesure;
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

    public String getFldIsExclusive() {
        return fldIsExclusive;
    }

    public void setFldIsExclusive(String fldIsExclusive) {
        this.fldIsExclusive = fldIsExclusive;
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

    /**
     * Combines name and unit instead of returning the field: name Syrup A with unit 100ml gives
     * Syrup A (100ml), and a null unit yields Syrup A (null) because String.format renders null as
     * the word null.
     */
    public String getFldProdName() {
        return String.format("%s (%s)", fldProdName, fldUnitMesure);
    }

    /**
     * Sets only the bare name; reading it back through the getter returns the combined name and
     * unit, so values do not round-trip.
     */
    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getFldSpecialSchemeId() {
        return fldSpecialSchemeId;
    }

    public String getFldRate() {
        return fldRate;
    }

    public String getFldPMfg() {
        return fldPMfg;
    }

    public String getFldMrp() {
        return fldMrp;
    }

    public String getFldGiftDetails() {
        return fldGiftDetails;
    }

    /**
     * No setter exists, so this value comes only from JSON or the parcel.
     */
    public String getFldSpecialDiscount() {
        return fldSpecialDiscount;
    }
}
