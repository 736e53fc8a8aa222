/*
 * Carries one follow-up entry for a patient and a purchased item, filled from JSON by Gson and
 * passed between Android components as a Parcelable. All twenty-two fields are Strings stored
 * exactly as received; three date getters pass their value through
 * DateTimeUtils.getNormalDateFormat on every read, while writeToParcel and the setters work on the
 * stored strings. The Parcel constructor and writeToParcel must list the fields in the same order,
 * since a Parcel holds values by position, not by name, and CREATOR ties the two together when
 * Android rebuilds the object.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltano.nashik.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowupPatient implements Parcelable {


    @SerializedName("fld_patient_name")
    @Expose
    private String fldPatientName;
    @SerializedName("fld_patient_title")
    @Expose
    private String fldPatientTitle;
    @SerializedName("fld_followp_id")
    @Expose
    private String fldFollowpId;
    @SerializedName("fld_patient_id")
    @Expose
    private String fldPatientId;
    /**
     * Holds the raw JSON value; getFldDueDate returns it only after passing it through
     * DateTimeUtils.getNormalDateFormat.
     */
    @SerializedName("fld_due_date")
    @Expose
    private String fldDueDate;
    @SerializedName("fld_frequency")
    @Expose
    private String fldFrequency;
    @SerializedName("fld_ItemDetailId")
    @Expose
    private String fldItemDetailId;
    @SerializedName("fld_followup_date")
    @Expose
    private String fldFollowupDate;
    /**
     * This flag and fldIsdeleted stay as strings; this class never interprets their values.
     */
    @SerializedName("fld_is_purchase_completed")
    @Expose
    private String fldIsPurchaseCompleted;
    @SerializedName("fld_remark")
    @Expose
    private String fldRemark;
    @SerializedName("fld_next_followup_date")
    @Expose
    private String fldNextFollowupDate;
    @SerializedName("fld_created_date")
    @Expose
    private String fldCreatedDate;
    @SerializedName("fld_created_by")
    @Expose
    private String fldCreatedBy;
    @SerializedName("fld_updated_date")
    @Expose
    private String fldUpdatedDate;
    @SerializedName("fld_updated_by")
    @Expose
    private String fldUpdatedBy;
    @SerializedName("fld_isdeleted")
    @Expose
    private String fldIsdeleted;
    @SerializedName("fld_system_date")
    @Expose
    private String fldSystemDate;
    @SerializedName("fld_address")
    @Expose
    private String fldAddress;
    @SerializedName("fld_mob_no")
    @Expose
    private String fldMobNo;
    @SerializedName("fld_branch_name")
    @Expose
    private String fldBranchName;
    @SerializedName("fld_prod_name")
    @Expose
    private String fldProductName;

    @SerializedName("fld_unit_mesure")
    @Expose
    private String fldUnitMesure;
    /**
     * Reads the fields back in the exact order writeToParcel wrote them; adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * field. It is the only declared constructor and is protected, so the class has no no-argument
     * constructor.
     */
    protected FollowupPatient(Parcel in) {
        fldPatientName = in.readString();
        fldPatientTitle = in.readString();
        fldFollowpId = in.readString();
        fldPatientId = in.readString();
        fldDueDate = in.readString();
        fldFrequency = in.readString();
        fldItemDetailId = in.readString();
        fldFollowupDate = in.readString();
        fldIsPurchaseCompleted = in.readString();
        fldRemark = in.readString();
        fldNextFollowupDate = in.readString();
        fldCreatedDate = in.readString();
        fldCreatedBy = in.readString();
        fldUpdatedDate = in.readString();
        fldUpdatedBy = in.readString();
        fldIsdeleted = in.readString();
        fldSystemDate = in.readString();
        fldAddress = in.readString();
        fldMobNo = in.readString();
        fldBranchName = in.readString();
        this.fldProductName = in.readString();
        this.fldUnitMesure = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Creator<FollowupPatient> CREATOR = new Creator<FollowupPatient>() {
        @Override
        public FollowupPatient createFromParcel(Parcel in) {
            return new FollowupPatient(in);
        }

        @Override
        public FollowupPatient[] newArray(int size) {
            return new FollowupPatient[size];
        }
    };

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

    public String getFldFollowpId() {
        return fldFollowpId;
    }

    public void setFldFollowpId(String fldFollowpId) {
        this.fldFollowpId = fldFollowpId;
    }

    public String getFldPatientId() {
        return fldPatientId;
    }

    public void setFldPatientId(String fldPatientId) {
        this.fldPatientId = fldPatientId;
    }

    /**
     * Returns DateTimeUtils.getNormalDateFormat applied to the stored due date rather than the
     * stored value itself, computed on every call. Passing this result to setFldDueDate stores
     * that output in place of the original string.
     */
    public String getFldDueDate() {
        return DateTimeUtils.getNormalDateFormat(fldDueDate);
    }

    public void setFldDueDate(String fldDueDate) {
        this.fldDueDate = fldDueDate;
    }

    public String getFldFrequency() {
        return fldFrequency;
    }

    public void setFldFrequency(String fldFrequency) {
        this.fldFrequency = fldFrequency;
    }

    public String getFldItemDetailId() {
        return fldItemDetailId;
    }

    public void setFldItemDetailId(String fldItemDetailId) {
        this.fldItemDetailId = fldItemDetailId;
    }

    /**
     * Same conversion as getFldDueDate, applied to the follow-up date.
     */
    public String getFldFollowupDate() {
        return DateTimeUtils.getNormalDateFormat(fldFollowupDate);
    }

    public void setFldFollowupDate(String fldFollowupDate) {
        this.fldFollowupDate = fldFollowupDate;
    }

    public String getFldIsPurchaseCompleted() {
        return fldIsPurchaseCompleted;
    }

    public void setFldIsPurchaseCompleted(String fldIsPurchaseCompleted) {
        this.fldIsPurchaseCompleted = fldIsPurchaseCompleted;
    }

    public String getFldRemark() {
        return fldRemark;
    }

    public void setFldRemark(String fldRemark) {
        this.fldRemark = fldRemark;
    }

    /**
     * Same conversion again, for the next follow-up date; the other date fields, such as
     * fldCreatedDate, come back unconverted.
     */
    public String getFldNextFollowupDate() {
        return DateTimeUtils.getNormalDateFormat(fldNextFollowupDate);
    }

    public void setFldNextFollowupDate(String fldNextFollowupDate) {
        this.fldNextFollowupDate = fldNextFollowupDate;
    }

    public String getFldCreatedDate() {
        return fldCreatedDate;
    }

    public void setFldCreatedDate(String fldCreatedDate) {
        this.fldCreatedDate = fldCreatedDate;
    }

    public String getFldCreatedBy() {
        return fldCreatedBy;
    }

    public void setFldCreatedBy(String fldCreatedBy) {
        this.fldCreatedBy = fldCreatedBy;
    }

    public String getFldUpdatedDate() {
        return fldUpdatedDate;
    }

    public void setFldUpdatedDate(String fldUpdatedDate) {
        this.fldUpdatedDate = fldUpdatedDate;
    }

    public String getFldUpdatedBy() {
        return fldUpdatedBy;
    }

    public void setFldUpdatedBy(String fldUpdatedBy) {
        this.fldUpdatedBy = fldUpdatedBy;
    }

    public String getFldIsdeleted() {
        return fldIsdeleted;
    }

    public void setFldIsdeleted(String fldIsdeleted) {
        this.fldIsdeleted = fldIsdeleted;
    }

    public String getFldSystemDate() {
        return fldSystemDate;
    }

    public void setFldSystemDate(String fldSystemDate) {
        this.fldSystemDate = fldSystemDate;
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

    public String getFldBranchName() {
        return fldBranchName;
    }

    public void setFldBranchName(String fldBranchName) {
        this.fldBranchName = fldBranchName;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldUnitMesure() {
        return fldUnitMesure;
    }

    public void setFldUnitMesure(String fldUnitMesure) {
        this.fldUnitMesure = fldUnitMesure;
    }

    /**
     * Writes the stored strings, not the getter output, so dates cross the Parcel in their raw
     * form and are converted again when read through the getters. The order here is the contract
     * the Parcel constructor depends on; writeString accepts null, and readString gives it back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldPatientName);
        dest.writeString(fldPatientTitle);
        dest.writeString(fldFollowpId);
        dest.writeString(fldPatientId);
        dest.writeString(fldDueDate);
        dest.writeString(fldFrequency);
        dest.writeString(fldItemDetailId);
        dest.writeString(fldFollowupDate);
        dest.writeString(fldIsPurchaseCompleted);
        dest.writeString(fldRemark);
        dest.writeString(fldNextFollowupDate);
        dest.writeString(fldCreatedDate);
        dest.writeString(fldCreatedBy);
        dest.writeString(fldUpdatedDate);
        dest.writeString(fldUpdatedBy);
        dest.writeString(fldIsdeleted);
        dest.writeString(fldSystemDate);
        dest.writeString(fldAddress);
        dest.writeString(fldMobNo);
        dest.writeString(fldBranchName);
        dest.writeString(fldProductName);
        // Last value written, so it must stay the last one read in the Parcel constructor.
        dest.writeString(this.fldUnitMesure);
    }



    /**
     * Zero means the flattened content holds no file descriptors, which holds here since only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
