/*
 * Holds one prescribed product for a patient as Gson reads it from JSON: patient id and name,
 * product name, VAT percentage, quantity, rate, amount, frequency, from and to dates, and doctor
 * name. Every field is a private String keyed by @SerializedName, and each accessor only reads or
 * writes its field. The doctor name has a getter but no setter, so only deserialization fills it.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prescription {

    @Expose
    @SerializedName("fld_patient_id")
    private String fldPatientId;
    @Expose
    @SerializedName("fld_patient_name")
    private String fldPatientName;
    /**
     * Read from the key fld_VAT_Per, and its casing must match the JSON exactly because Gson
     * matches keys case-sensitively.
     */
    @Expose
    @SerializedName("fld_VAT_Per")
    private String fldVatPer;
    @Expose
    @SerializedName("fld_prod_name")
    private String fldProdName;
    @Expose
    @SerializedName("fld_qty")
    private String fldQty;
    @Expose
    @SerializedName("fld_rate")
    private String fldRate;
    /**
     * The amount is stored as sent and is not derived here from fldQty and fldRate.
     */
    @Expose
    @SerializedName("fld_amount")
    private String fldAmount;
    @Expose
    @SerializedName("fld_frequency")
    private String fldFrequency;
    /**
     * The dates stay as text from the JSON, so ordering or comparing them needs parsing into a
     * date first.
     */
    @Expose
    @SerializedName("fld_from_date")
    private String fldFromDate;
    @Expose
    @SerializedName("fld_to_date")
    private String fldToDate;
    @Expose
    @SerializedName("doctorName")
    private String doctorName;

    public String getFldPatientId() {
        return fldPatientId;
    }

    public void setFldPatientId(String fldPatientId) {
        this.fldPatientId = fldPatientId;
    }

    public String getFldPatientName() {
        return fldPatientName;
    }

    public void setFldPatientName(String fldPatientName) {
        this.fldPatientName = fldPatientName;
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

    public String getFldToDate() {
        return fldToDate;
    }

    public void setFldToDate(String fldToDate) {
        this.fldToDate = fldToDate;
    }

    public String getFldProdName() {
        return fldProdName;
    }

    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getFldVatPer() {
        return fldVatPer;
    }

    public void setFldVatPer(String fldVatPer) {
        this.fldVatPer = fldVatPer;
    }

    public String getDoctorName() {
        return doctorName;
    }
}
