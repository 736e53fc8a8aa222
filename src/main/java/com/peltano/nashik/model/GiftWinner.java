/*
 * Holds one gift-winner record decoded by Gson, joining the winning order, the winning customer's
 * contact and address details, the gift won and the draw dates in one flat object. Every field
 * except the received flag is a string, so dates, ids and phone numbers arrive unparsed. Two pairs
 * of keys differ only in naming style: fld_winner_order_id and fldWinnerOrder, and
 * fld_from_to_order_id and fromToOrder. Each key in a pair is read into its own field, so either
 * field can be null while the other is set.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftWinner {
    @SerializedName("fld_winner_order_id")
    @Expose
    private String fldWinnerOrderId;
    @SerializedName("fld_winner_cust_id")
    @Expose
    private String fldWinnerCustId;
    /**
     * Read-only from outside: this field has a getter but no setter, so it changes only through
     * deserialization.
     */
    @SerializedName("fld_PartyName")
    @Expose
    private String fldPartyName;

    @SerializedName("fld_frequency")
    @Expose
    private String fldFrequency;

    @SerializedName("fld_from_to_order_id")
    @Expose
    private String fldFromToOrderId;

    /**
     * Returns the party name exactly as sent, or null when the JSON lacked fld_PartyName.
     */
    public String getFldPartyName() {
        return fldPartyName;
    }

    /**
     * Returns 0 both when the JSON sends 0 and when fld_is_received is absent, because an int
     * field cannot hold null; callers cannot tell those two cases apart.
     */
    public int getFldIsReceived() {
        return fldIsReceived;
    }

    /**
     * Declared as int, so Gson accepts a JSON number or a numeric string here, while a non-numeric
     * value makes the whole parse fail with a JsonSyntaxException. This field has no setter.
     */
    @SerializedName("fld_is_received")
    @Expose
    private int fldIsReceived;

    /**
     * Uses the camelCase key fldWinnerOrder rather than an fld_ style key, so it is filled
     * independently of fldWinnerOrderId.
     */
    @SerializedName("fldWinnerOrder")
    @Expose
    private String fldWinnerOrder;
    @SerializedName("fld_id")
    @Expose
    private String fldId;

    @SerializedName("fld_cust_code")
    @Expose
    private String fldCustCode;
    @SerializedName("fld_cust_name")
    @Expose
    private String fldCustName;
    @SerializedName("fld_telephone")
    @Expose
    private String fldTelephone;
    @SerializedName("fld_mobile")
    @Expose
    private String fldMobile;
    @SerializedName("fld_add1")
    @Expose
    private String fldAdd1;
    @SerializedName("fld_add2")
    @Expose
    private String fldAdd2;
    @SerializedName("fld_dist")
    @Expose
    private String fldDist;
    @SerializedName("fld_gift_name")
    @Expose
    private String fldGiftName;
    @SerializedName("fld_gift_image")
    @Expose
    private String fldGiftImage;
    @SerializedName("fld_win_gift_id")
    @Expose
    private String fldWinGiftId;
    /**
     * Both date fields stay raw strings; any date comparison or formatting must parse them first,
     * using the format the server sends.
     */
    @SerializedName("fld_date")
    @Expose
    private String fldDate;
    @SerializedName("fld_draw_apply_date")
    @Expose
    private String fldDrawApplyDate;
    /**
     * Uses the camelCase key fromToOrder and is separate from fldFromToOrderId, which reads
     * fld_from_to_order_id.
     */
    @SerializedName("fromToOrder")
    @Expose
    private String fromToOrder;

    public String getFldId() {
        return fldId;
    }

    public void setFldId(String fldId) {
        this.fldId = fldId;
    }

    public String getFldWinnerCustId() {
        return fldWinnerCustId;
    }

    public void setFldWinnerCustId(String fldWinnerCustId) {
        this.fldWinnerCustId = fldWinnerCustId;
    }

    public String getFldFromToOrderId() {
        return fldFromToOrderId;
    }

    public void setFldFromToOrderId(String fldFromToOrderId) {
        this.fldFromToOrderId = fldFromToOrderId;
    }

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    public String getFldWinnerOrderId() {
        return fldWinnerOrderId;
    }

    public void setFldWinnerOrderId(String fldWinnerOrderId) {
        this.fldWinnerOrderId = fldWinnerOrderId;
    }

    public String getFldDrawApplyDate() {
        return fldDrawApplyDate;
    }

    public void setFldDrawApplyDate(String fldDrawApplyDate) {
        this.fldDrawApplyDate = fldDrawApplyDate;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldWinGiftId() {
        return fldWinGiftId;
    }

    public void setFldWinGiftId(String fldWinGiftId) {
        this.fldWinGiftId = fldWinGiftId;
    }

    public String getFldCustCode() {
        return fldCustCode;
    }

    public void setFldCustCode(String fldCustCode) {
        this.fldCustCode = fldCustCode;
    }

    public String getFldCustName() {
        return fldCustName;
    }

    public void setFldCustName(String fldCustName) {
        this.fldCustName = fldCustName;
    }

    public String getFldTelephone() {
        return fldTelephone;
    }

    public void setFldTelephone(String fldTelephone) {
        this.fldTelephone = fldTelephone;
    }

    public String getFldMobile() {
        return fldMobile;
    }

    public void setFldMobile(String fldMobile) {
        this.fldMobile = fldMobile;
    }

    public String getFldAdd1() {
        return fldAdd1;
    }

    public void setFldAdd1(String fldAdd1) {
        this.fldAdd1 = fldAdd1;
    }

    public String getFldAdd2() {
        return fldAdd2;
    }

    public void setFldAdd2(String fldAdd2) {
        this.fldAdd2 = fldAdd2;
    }

    public String getFldDist() {
        return fldDist;
    }

    public void setFldDist(String fldDist) {
        this.fldDist = fldDist;
    }

    public String getFldWinnerOrder() {
        return fldWinnerOrder;
    }

    public void setFldWinnerOrder(String fldWinnerOrder) {
        this.fldWinnerOrder = fldWinnerOrder;
    }

    public String getFldGiftName() {
        return fldGiftName;
    }

    public void setFldGiftName(String fldGiftName) {
        this.fldGiftName = fldGiftName;
    }

    public String getFldGiftImage() {
        return fldGiftImage;
    }

    public void setFldGiftImage(String fldGiftImage) {
        this.fldGiftImage = fldGiftImage;
    }

    public String getFromToOrder() {
        return fromToOrder;
    }

    public void setFromToOrder(String fromToOrder) {
        this.fromToOrder = fromToOrder;
    }
}
