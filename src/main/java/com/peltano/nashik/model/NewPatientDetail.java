/*
 * Holds one line of a patient's detail list, decoded by Gson: frequency, start date, number of
 * days, rate, amount and creation date, all stored as strings.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewPatientDetail {
    @SerializedName("fld_frequency")
    @Expose
    private String fldFrequency;
    @SerializedName("fld_from_date")
    @Expose
    private String fldFromDate;
    /**
     * The day count arrives as text, so it must be parsed before any arithmetic; a blank or
     * non-numeric value fails when parsed with Integer.parseInt.
     */
    @SerializedName("fld_days")
    @Expose
    private String fldDays;
    /**
     * The rate and the amount are separate unparsed strings; nothing here derives one from the
     * other, so each is shown exactly as the server sent it.
     */
    @SerializedName("fld_rate")
    @Expose
    private String fldRate;
    @SerializedName("fld_amount")
    @Expose
    private String fldAmount;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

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

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    public String getFldFromDate() {
        return fldFromDate;
    }

    public void setFldFromDate(String fldFromDate) {
        this.fldFromDate = fldFromDate;
    }

    public String getFldDays() {
        return fldDays;
    }

    public void setFldDays(String fldDays) {
        this.fldDays = fldDays;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
