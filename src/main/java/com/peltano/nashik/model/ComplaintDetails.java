/*
 * Holds one complaint record deserialized by Gson, the element type of both lists in Complaint. It
 * carries identifiers, the fields fld_added_through and fld_user_type, branch, text, dates, type,
 * invoice reference, status and a per-record count. Every value except the count is a string
 * passed through without parsing, so dates and ids keep whatever format the JSON uses.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintDetails {

    /**
     * fld_complaint_id and fld_complaint_no are both kept. They are separate JSON keys, and
     * nothing here links one to the other.
     */
    @SerializedName("fld_complaint_id")
    @Expose
    private String fldComplaintId;
    @SerializedName("fld_complaint_no")
    @Expose
    private String fldComplaintNo;
    /**
     * fld_added_through and fld_user_type are free strings with no enum or check narrowing their
     * values. Any code branching on them must match the exact text in the JSON.
     */
    @SerializedName("fld_added_through")
    @Expose
    private String fldAddedThrough;
    @SerializedName("fld_user_type")
    @Expose
    private String fldUserType;
    @SerializedName("fld_cust_id")
    @Expose
    private String fldCustId;
    /**
     * The JSON key is spelled fld_complaint_brnch, and the annotation must keep that spelling or
     * Gson leaves the field null.
     */
    @SerializedName("fld_complaint_brnch")
    @Expose
    private String fldComplaintBrnch;
    @SerializedName("fld_complaint_details")
    @Expose
    private String fldComplaintDetails;
    /**
     * The complaint, resolved and invoice dates are unparsed strings. Sorting them as text only
     * gives date order if the format puts year first and pads month and day with zeros.
     */
    @SerializedName("fld_complaint_date")
    @Expose
    private String fldComplaintDate;

    @SerializedName("fld_complaint_msg")
    @Expose
    private String fldComplaintMsg;

    /**
     * Null when the key is absent or JSON null, so callers must check before formatting it.
     */
    @SerializedName("fld_resolved_date")
    @Expose
    private String fldResolvedDate;

    /**
     * The type is stored both as an id and as a separate string under fld_complaint_type, and the
     * two are not cross-checked here.
     */
    @SerializedName("fld_complaint_type_id")
    @Expose
    private String fldComplaintTypeId;
    @SerializedName("fld_complaint_type")
    @Expose
    private String fldComplaintType;
    /**
     * Invoice number and date are both null when the complaint JSON has no invoice keys.
     */
    @SerializedName("fld_invoice_no")
    @Expose
    private String fldInvoiceNo;
    @SerializedName("fld_invoice_date")
    @Expose
    private String fldInvoiceDate;
    /**
     * Status is a raw string, so comparing it needs the exact value from the JSON, including case.
     */
    @SerializedName("fld_complaint_status")
    @Expose
    private String fldComplaintStatus;

    /**
     * complaintCount is the only boxed Integer here and has no fld_ prefix. It is null when
     * absent, so unboxing it to int throws.
     */
    @SerializedName("complaintCount")
    @Expose
    private Integer complaintCount;

    public String getFldComplaintId() {
        return fldComplaintId;
    }

    public void setFldComplaintId(String fldComplaintId) {
        this.fldComplaintId = fldComplaintId;
    }

    public String getFldComplaintNo() {
        return fldComplaintNo;
    }

    public void setFldComplaintNo(String fldComplaintNo) {
        this.fldComplaintNo = fldComplaintNo;
    }

    public String getFldAddedThrough() {
        return fldAddedThrough;
    }

    public void setFldAddedThrough(String fldAddedThrough) {
        this.fldAddedThrough = fldAddedThrough;
    }

    public String getFldUserType() {
        return fldUserType;
    }

    public void setFldUserType(String fldUserType) {
        this.fldUserType = fldUserType;
    }

    public String getFldCustId() {
        return fldCustId;
    }

    public void setFldCustId(String fldCustId) {
        this.fldCustId = fldCustId;
    }

    public String getFldComplaintBrnch() {
        return fldComplaintBrnch;
    }

    public void setFldComplaintBrnch(String fldComplaintBrnch) {
        this.fldComplaintBrnch = fldComplaintBrnch;
    }

    public String getFldComplaintDetails() {
        return fldComplaintDetails;
    }

    public void setFldComplaintDetails(String fldComplaintDetails) {
        this.fldComplaintDetails = fldComplaintDetails;
    }

    public String getFldComplaintDate() {
        return fldComplaintDate;
    }

    public void setFldComplaintDate(String fldComplaintDate) {
        this.fldComplaintDate = fldComplaintDate;
    }

    public String getFldComplaintMsg() {
        return fldComplaintMsg;
    }

    public void setFldComplaintMsg(String fldComplaintMsg) {
        this.fldComplaintMsg = fldComplaintMsg;
    }

    public String getFldResolvedDate() {
        return fldResolvedDate;
    }

    public void setFldResolvedDate(String fldResolvedDate) {
        this.fldResolvedDate = fldResolvedDate;
    }

    public String getFldComplaintTypeId() {
        return fldComplaintTypeId;
    }

    public void setFldComplaintTypeId(String fldComplaintTypeId) {
        this.fldComplaintTypeId = fldComplaintTypeId;
    }

    public String getFldComplaintType() {
        return fldComplaintType;
    }

    public void setFldComplaintType(String fldComplaintType) {
        this.fldComplaintType = fldComplaintType;
    }

    public String getFldInvoiceNo() {
        return fldInvoiceNo;
    }

    public void setFldInvoiceNo(String fldInvoiceNo) {
        this.fldInvoiceNo = fldInvoiceNo;
    }

    public String getFldInvoiceDate() {
        return fldInvoiceDate;
    }

    public void setFldInvoiceDate(String fldInvoiceDate) {
        this.fldInvoiceDate = fldInvoiceDate;
    }

    public String getFldComplaintStatus() {
        return fldComplaintStatus;
    }

    public void setFldComplaintStatus(String fldComplaintStatus) {
        this.fldComplaintStatus = fldComplaintStatus;
    }

    public Integer getComplaintCount() {
        return complaintCount;
    }

    public void setComplaintCount(Integer complaintCount) {
        this.complaintCount = complaintCount;
    }
}
