/*
 * Holds one gift record decoded by Gson, where @SerializedName maps six fld_ JSON keys onto string
 * fields for id, name, image, quantity, frequency and status. Quantity and status stay unparsed
 * strings, so callers convert them before doing arithmetic or comparisons.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gift {
    @SerializedName("fld_gift_id")
    @Expose
    private String fldGiftId;
    @SerializedName("fld_gift_name")
    @Expose
    private String fldGiftName;
    @SerializedName("fld_gift_image")
    @Expose
    private String fldGiftImage;
    @SerializedName("fld_gift_qty")
    @Expose
    private String fldGiftQty;
    @SerializedName("fld_frequency")
    @Expose
    private String fldFrequency;

    @SerializedName("fld_status")
    @Expose
    private String fldStatus;

    private String date;

    /**
     * Returns null unless the date field was filled during deserialization, since nothing in this
     * class assigns it.
     */
    public String getDate() {
        return date;
    }

    public String getFldGiftId() {
        return fldGiftId;
    }

    public void setFldGiftId(String fldGiftId) {
        this.fldGiftId = fldGiftId;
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

    public String getFldGiftQty() {
        return fldGiftQty;
    }

    public void setFldGiftQty(String fldGiftQty) {
        this.fldGiftQty = fldGiftQty;
    }

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }
}
