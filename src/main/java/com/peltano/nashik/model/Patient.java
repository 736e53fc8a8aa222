/*
 * Holds one patient record as read from JSON and carries it between Android components as a
 * Parcel. Gson fills the private string fields using the key in each @SerializedName, and callers
 * read or change them through plain getters and setters. writeToParcel and the Parcel constructor,
 * reached through CREATOR, move the same fourteen strings in one fixed order. Any field added or
 * moved must therefore be added or moved at the same place in both. Every value, amounts and dates
 * included, is kept as text, and nothing here parses or checks it.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Patient implements Parcelable {

    @Expose
    @SerializedName("fld_patient_id")
    private String fldPatientId;
    @Expose
    @SerializedName("fld_patient_name")
    private String fldPatientName;
    @Expose
    @SerializedName("regDate")
    private String regDate;
    @Expose
    @SerializedName("fld_address")
    private String fldAddress;
    @Expose
    @SerializedName("fld_branch_name")
    private String fldBranchName;
    @Expose
    @SerializedName("fld_mob_no")
    private String fldMobNo;
    @Expose
    @SerializedName("fld_frequency")
    private String fldFrequency;
    @Expose
    @SerializedName("doctorName")
    private String doctorName;
    @Expose
    @SerializedName("fld_order_date")
    private String fldOrderDate;
    @Expose
    @SerializedName("fld_amount")
    private String fldAmount;
    @Expose
    @SerializedName("fld_pcall_id")
    private String fldPcallId;
    @Expose
    @SerializedName("fld_exp_date")
    private String fldExpiryDate;
    @Expose
    @SerializedName("lastInvoiceDate")
    private String lastInvoiceDate;
    @Expose
    @SerializedName("lastInvoiceAmount")
    private String lastInvoiceAmount;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Parcel stores values
     * by position, not by name, so swapping two lines here would put, for example, the name into
     * the id field. A null written for a field comes back as null.
     */
    public Patient(Parcel in) {
        fldPatientId = in.readString();
        fldPatientName = in.readString();
        regDate = in.readString();
        fldAddress = in.readString();
        fldBranchName = in.readString();
        fldMobNo = in.readString();
        fldFrequency = in.readString();
        doctorName = in.readString();
        fldOrderDate = in.readString();
        fldAmount = in.readString();
        fldPcallId = in.readString();
        fldExpiryDate = in.readString();
        lastInvoiceDate = in.readString();
        lastInvoiceAmount = in.readString();
    }

    /**
     * Leaves every field null until setters or deserialization fill them.
     */
    public Patient () {

    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a Patient from a
     * Parcel, and createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<Patient> CREATOR = new Creator<Patient>() {
        @Override
        public Patient createFromParcel(Parcel in) {
            return new Patient(in);
        }

        // Returns an array of the requested size holding only nulls, as Java initializes object
        // arrays.
        @Override
        public Patient[] newArray(int size) {
            return new Patient[size];
        }
    };

    public String getLastInvoiceDate() {
        return lastInvoiceDate;
    }

    public void setLastInvoiceDate(String lastInvoiceDate) {
        this.lastInvoiceDate = lastInvoiceDate;
    }

    public String getLastInvoiceAmount() {
        return lastInvoiceAmount;
    }

    public void setLastInvoiceAmount(String lastInvoiceAmount) {
        this.lastInvoiceAmount = lastInvoiceAmount;
    }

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

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getFldAddress() {
        return fldAddress;
    }

    public void setFldAddress(String fldAddress) {
        this.fldAddress = fldAddress;
    }

    public String getFldBranchName() {
        return fldBranchName;
    }

    public void setFldBranchName(String fldBranchName) {
        this.fldBranchName = fldBranchName;
    }

    public String getFldMobNo() {
        return fldMobNo;
    }

    public void setFldMobNo(String fldMobNo) {
        this.fldMobNo = fldMobNo;
    }

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getFldOrderDate() {
        return fldOrderDate;
    }

    public void setFldOrderDate(String fldOrderDate) {
        this.fldOrderDate = fldOrderDate;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public String getFldPcallId() {
        return fldPcallId;
    }

    public void setFldPcallId(String fldPcallId) {
        this.fldPcallId = fldPcallId;
    }

    public String getFldExpiryDate() {
        return fldExpiryDate;
    }

    public void setFldExpiryDate(String fldExpiryDate) {
        this.fldExpiryDate = fldExpiryDate;
    }

    /**
     * Zero means the parcel carries no file descriptors, which holds because every field is a
     * String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldPatientId);
        dest.writeString(fldPatientName);
        dest.writeString(regDate);
        dest.writeString(fldAddress);
        dest.writeString(fldBranchName);
        dest.writeString(fldMobNo);
        dest.writeString(fldFrequency);
        dest.writeString(doctorName);
        dest.writeString(fldOrderDate);
        dest.writeString(fldAmount);
        dest.writeString(fldPcallId);
        dest.writeString(fldExpiryDate);
        dest.writeString(lastInvoiceDate);
        dest.writeString(lastInvoiceAmount);
    }
}
