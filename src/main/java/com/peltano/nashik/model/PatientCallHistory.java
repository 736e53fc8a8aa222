/*
 * Holds one row of a patient's history as Gson reads it from JSON: the patient id and name, order
 * date, invoice number, amount, payment mode, description and a name stored under fld_adm_name.
 * Each private field is a String filled from the key in its @SerializedName. The getters and
 * setters only read and write those fields, with no checks or conversion. Unlike Patient it
 * implements neither Parcelable nor Serializable, so it cannot go into an Intent extra as it
 * stands.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientCallHistory {

    @Expose
    @SerializedName("fld_patient_id")
    private String fldPatientId;
    @Expose
    @SerializedName("fld_patient_name")
    private String fldPatientName;
    @Expose
    @SerializedName("fld_order_date")
    private String fldOrderDate;
    @Expose
    @SerializedName("fld_invoice_no")
    private String fldInvoiceNo;
    /**
     * The amount stays as the text that was sent, such as "250.00", so any sum or formatting has
     * to parse it first.
     */
    @Expose
    @SerializedName("fld_amount")
    private String fldAmount;
    @Expose
    @SerializedName("fld_payment_mode")
    private String fldPaymentMode;
    @Expose
    @SerializedName("fld_description")
    private String fldDescription;
    @Expose
    @SerializedName("fld_adm_name")
    private String fldAdmName;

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

    public String getFldOrderDate() {
        return fldOrderDate;
    }

    public void setFldOrderDate(String fldOrderDate) {
        this.fldOrderDate = fldOrderDate;
    }

    public String getFldInvoiceNo() {
        return fldInvoiceNo;
    }

    public void setFldInvoiceNo(String fldInvoiceNo) {
        this.fldInvoiceNo = fldInvoiceNo;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public String getFldPaymentMode() {
        return fldPaymentMode;
    }

    public void setFldPaymentMode(String fldPaymentMode) {
        this.fldPaymentMode = fldPaymentMode;
    }

    public String getFldDescription() {
        return fldDescription;
    }

    public void setFldDescription(String fldDescription) {
        this.fldDescription = fldDescription;
    }

    public String getFldAdmName() {
        return fldAdmName;
    }

    public void setFldAdmName(String fldAdmName) {
        this.fldAdmName = fldAdmName;
    }
}
