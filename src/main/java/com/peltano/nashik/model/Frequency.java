/*
 * Holds one frequency choice decoded by Gson from the JSON keys fld_frequency, fld_det_id and
 * fld_no_of_days, keeping every value, even the day count, as a string.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Frequency {
    @SerializedName("fld_frequency")
    @Expose
    private String fldFrequency;
    @SerializedName("fld_det_id")
    @Expose
    private String fldDetId;
    @SerializedName("fld_no_of_days")
    @Expose
    private String fldNoOfDays;

    public String getFldDetId() {
        return fldDetId;
    }

    public void setFldDetId(String fldDetId) {
        this.fldDetId = fldDetId;
    }

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    public String getFldNoOfDays() {
        return fldNoOfDays;
    }

    public void setFldNoOfDays(String fldNoOfDays) {
        this.fldNoOfDays = fldNoOfDays;
    }
    /**
     * Returns only the frequency label, so anything that renders the object through toString, such
     * as an Android ArrayAdapter, shows that text; it returns null when the JSON had no
     * fld_frequency.
     */
    @Override
    public String toString() {
        return fldFrequency;
    }
}
