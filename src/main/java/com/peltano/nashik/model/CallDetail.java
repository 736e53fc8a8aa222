/*
 * Holds one patient call as Gson reads it: the call and patient ids, payment mode, order date,
 * invoice number, amount, description and creation date. Every value is a string, including the
 * amount and both dates, so callers parse or format them themselves. Each field has a plain getter
 * and setter with no defaulting, so a missing key reads back as null.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallDetail {

    @Expose
    @SerializedName("fld_pcall_id")
    private String fldPcallId;

    @Expose
    @SerializedName("fld_patient_id")
    private String fldPatientId;

    @Expose
    @SerializedName("fld_payment_mode")
    private String fldPaymentMode;

    /**
     * The order date and createdDate are separate keys. Their text format is whatever the JSON
     * supplies, since no parsing happens here.
     */
    @Expose
    @SerializedName("fld_order_date")
    private String fldOrderDate;

    @Expose
    @SerializedName("fld_invoice_no")
    private String fldInvoiceNo;

    /**
     * The amount is held as text. Double.parseDouble throws on null or an empty string, so check
     * the value first.
     */
    @Expose
    @SerializedName("fld_amount")
    private String fldAmount;

    @Expose
    @SerializedName("fld_description")
    private String fldDescription;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    public String getFldPatientId() {
        return fldPatientId;
    }

    public void setFldPatientId(String fldPatientId) {
        this.fldPatientId = fldPatientId;
    }

    public String getFldPcallId() {
        return fldPcallId;
    }

    public void setFldPcallId(String fldPcallId) {
        this.fldPcallId = fldPcallId;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public String getFldInvoiceNo() {
        return fldInvoiceNo;
    }

    public void setFldInvoiceNo(String fldInvoiceNo) {
        this.fldInvoiceNo = fldInvoiceNo;
    }

    public String getFldOrderDate() {
        return fldOrderDate;
    }

    public void setFldOrderDate(String fldOrderDate) {
        this.fldOrderDate = fldOrderDate;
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
