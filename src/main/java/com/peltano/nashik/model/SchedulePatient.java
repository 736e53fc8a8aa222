/*
 * Represents one patient's schedule entry: patient details, branch, the scheduled product with
 * quantity and unit, and a date range with frequency and due date. Instances are filled from JSON
 * via the serialized names and travel between Android components as a Parcelable, writing and
 * reading the same eighteen strings in a fixed order. Four date getters pass the stored text
 * through DateTimeUtils.getNormalDateFormat on each call, while the fields, setters and parcel
 * keep the raw text as received.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltano.nashik.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchedulePatient implements Parcelable {

    @Expose
    @SerializedName("fld_patient_id")
    private String fldPatientId;

    @Expose
    @SerializedName("fld_patient_name")
    private String fldPatientName;

    @Expose
    @SerializedName("fld_patient_title")
    private String fldPatientTitle;

    @Expose
    @SerializedName("fld_branch_id")
    private String fldBranchId;

    @Expose
    @SerializedName("fld_birth_date")
    private String fldBirthDate;

    @Expose
    @SerializedName("fld_address")
    private String fldAddress;

    @Expose
    @SerializedName("fld_mob_no")
    private String fldMobNo;

    @Expose
    @SerializedName("fld_id")
    private String fldId;

    @Expose
    @SerializedName("fld_from_date")
    private String fldFromDate;

    @Expose
    @SerializedName("fld_to_date")
    private String fldToDate;

    @Expose
    @SerializedName("fld_frequency")
    private String fldFrequency;

    /**
     * Filled from the fld_match_date key even though the field and its accessors speak of a due
     * date.
     */
    @Expose
    @SerializedName("fld_match_date")
    private String fldDueDate;

    @Expose
    @SerializedName("fld_branch_name")
    private String fldBranchName;

    @Expose
    @SerializedName("fld_product_id")
    private String fldProductId;

    /**
     * Like fldFrequency, kept as text and never converted by this class.
     */
    @Expose
    @SerializedName("fld_days")
    private String fldDays;

    @Expose
    @SerializedName("fld_prod_name")
    private String fldProdName;

    @Expose
    @SerializedName("fld_unit_mesure")
    private String fldUnitMesure;

    /**
     * Quantity is text, so any arithmetic needs parsing by the caller.
     */
    @Expose
    @SerializedName("fld_qty")
    private String fldQty;

    /**
     * Reads the eighteen strings in exactly the order writeToParcel writes them; a Parcel carries
     * no field names, so adding, removing or reordering a field in one method without the other
     * shifts every later value into the wrong field.
     */
    protected SchedulePatient(Parcel in) {
        fldPatientId = in.readString();
        fldPatientName = in.readString();
        fldPatientTitle = in.readString();
        fldBranchId = in.readString();
        fldBirthDate = in.readString();
        fldAddress = in.readString();
        fldMobNo = in.readString();
        fldId = in.readString();
        fldFromDate = in.readString();
        fldToDate = in.readString();
        fldFrequency = in.readString();
        fldDueDate = in.readString();
        fldBranchName = in.readString();
        fldProductId = in.readString();
        fldDays = in.readString();
        fldProdName = in.readString();
        fldUnitMesure = in.readString();
        fldQty = in.readString();
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance through the
     * protected constructor and newArray to size typed arrays.
     */
    public static final Creator<SchedulePatient> CREATOR = new Creator<SchedulePatient>() {
        @Override
        public SchedulePatient createFromParcel(Parcel in) {
            return new SchedulePatient(in);
        }

        @Override
        public SchedulePatient[] newArray(int size) {
            return new SchedulePatient[size];
        }
    };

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

    public String getFldPatientTitle() {
        return fldPatientTitle;
    }

    public void setFldPatientTitle(String fldPatientTitle) {
        this.fldPatientTitle = fldPatientTitle;
    }

    public String getFldBranchId() {
        return fldBranchId;
    }

    public void setFldBranchId(String fldBranchId) {
        this.fldBranchId = fldBranchId;
    }

    /**
     * Formats on every call rather than at parse time; the raw value stays in the field, so what
     * is parcelled and what this returns can differ, and passing this result back to the setter
     * would store already formatted text.
     */
    public String getFldBirthDate() {
        return DateTimeUtils.getNormalDateFormat(fldBirthDate);
    }

    /**
     * Stores the text unchanged; formatting happens only when the getter is read.
     */
    public void setFldBirthDate(String fldBirthDate) {
        this.fldBirthDate = fldBirthDate;
    }

    public String getFldAddress() {
        return fldAddress;
    }

    public void setFldAddress(String fldAddress) {
        this.fldAddress = fldAddress;
    }

    public String getFldMobNo() {
        return fldMobNo;
    }

    public void setFldMobNo(String fldMobNo) {
        this.fldMobNo = fldMobNo;
    }

    public String getFldId() {
        return fldId;
    }

    public void setFldId(String fldId) {
        this.fldId = fldId;
    }

    /**
     * Same on-read conversion as the birth date; a null or empty field goes straight to
     * getNormalDateFormat, whose handling of it decides the result.
     */
    public String getFldFromDate() {
        return DateTimeUtils.getNormalDateFormat(fldFromDate);
    }

    public void setFldFromDate(String fldFromDate) {
        this.fldFromDate = fldFromDate;
    }

    public String getFldToDate() {
        return DateTimeUtils.getNormalDateFormat(fldToDate);
    }

    public void setFldToDate(String fldToDate) {
        this.fldToDate = fldToDate;
    }

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    /**
     * Reformats the text read from fld_match_date the same way as the other date getters.
     */
    public String getFldDueDate() {
        return DateTimeUtils.getNormalDateFormat(fldDueDate);
    }

    public void setFldDueDate(String fldDueDate) {
        this.fldDueDate = fldDueDate;
    }

    public String getFldBranchName() {
        return fldBranchName;
    }

    public void setFldBranchName(String fldBranchName) {
        this.fldBranchName = fldBranchName;
    }

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldDays() {
        return fldDays;
    }

    public void setFldDays(String fldDays) {
        this.fldDays = fldDays;
    }

    public String getFldProdName() {
        return fldProdName;
    }

    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getFldUnitMesure() {
        return fldUnitMesure;
    }

    public void setFldUnitMesure(String fldUnitMesure) {
        this.fldUnitMesure = fldUnitMesure;
    }

    public String getFldQty() {
        return fldQty;
    }

    public void setFldQty(String fldQty) {
        this.fldQty = fldQty;
    }

    /**
     * Zero because only strings are written, with no file descriptors inside the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes raw field values, not the formatted dates from the getters, so a rebuilt instance
     * formats them again on read just like the original; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldPatientId);
        dest.writeString(fldPatientName);
        dest.writeString(fldPatientTitle);
        dest.writeString(fldBranchId);
        dest.writeString(fldBirthDate);
        dest.writeString(fldAddress);
        dest.writeString(fldMobNo);
        dest.writeString(fldId);
        dest.writeString(fldFromDate);
        dest.writeString(fldToDate);
        dest.writeString(fldFrequency);
        dest.writeString(fldDueDate);
        dest.writeString(fldBranchName);
        dest.writeString(fldProductId);
        dest.writeString(fldDays);
        dest.writeString(fldProdName);
        dest.writeString(fldUnitMesure);
        dest.writeString(fldQty);
    }

}
