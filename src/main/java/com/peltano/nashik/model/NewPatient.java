/*
 * Holds a patient record decoded by Gson, including personal details, a doctor name, totals,
 * last-invoice data and a list of detail rows, and can be passed between Android components as a
 * Parcelable. writeToParcel writes thirteen string fields in a fixed order, and the Parcel
 * constructor reads them back in that same order through CREATOR. patientDetails is not written to
 * the Parcel, so an object rebuilt from a Parcel has null details even when the original had rows.
 * With no no-argument constructor, Gson builds instances without calling any constructor and then
 * sets the fields directly.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewPatient implements Parcelable {
    @SerializedName("fld_patient_id")
    @Expose
    private String fldPatientId;
    @SerializedName("fld_patient_name")
    @Expose
    private String fldPatientName;
    @SerializedName("fld_patient_title")
    @Expose
    private String fldPatientTitle;
    @SerializedName("fld_gender")
    @Expose
    private String fldGender;
    @SerializedName("fld_birth_date")
    @Expose
    private String fldBirthDate;
    @SerializedName("fld_mob_no")
    @Expose
    private String fldMobNo;
    @SerializedName("fld_address")
    @Expose
    private String fldAddress;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    /**
     * Holds the decoded detail rows, or null when the JSON omits patientDetails; it is the only
     * field that never goes into the Parcel.
     */
    @SerializedName("patientDetails")
    @Expose
    private List<NewPatientDetail> patientDetails = null;

    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;

    @SerializedName("totalRate")
    @Expose
    private String totalRate;

    @SerializedName("lastInvoiceDate")
    @Expose
    private String lastInvoiceDate;

    @SerializedName("lastInvoiceAmount")
    @Expose
    private String lastInvoiceAmount;

    /**
     * Android needs this public static CREATOR to rebuild NewPatient objects from a Parcel, for
     * example when one is read back from an Intent extra or a Bundle.
     */
    public static final Creator<NewPatient> CREATOR = new Creator<NewPatient>() {
        @Override
        public NewPatient createFromParcel(Parcel patient) {
            // Delegates to the Parcel constructor, which reads the strings in the order
            // writeToParcel wrote them.
            return new NewPatient(patient);
        }

        @Override
        public NewPatient[] newArray(int i) {
            // Returns an array of nulls of size i; the Parcel framework fills the slots itself.
            return new NewPatient[i];
        }
    };

    /**
     * Reads thirteen strings in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side only shifts every value after it into the wrong field.
     * patientDetails is left null.
     */
    protected NewPatient(Parcel patient) {
        fldPatientId = patient.readString();
        fldPatientName = patient.readString();
        fldPatientTitle = patient.readString();
        fldGender = patient.readString();
        fldBirthDate = patient.readString();
        fldMobNo = patient.readString();
        fldAddress = patient.readString();
        createdDate = patient.readString();
        doctorName = patient.readString();
        // The three fields before this one and the four from here on follow the same order as the
        // writes from doctorName through lastInvoiceAmount.
        totalAmount = patient.readString();
        totalRate = patient.readString();
        lastInvoiceDate = patient.readString();
        lastInvoiceAmount = patient.readString();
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

    public String getFldPatientTitle() {
        return fldPatientTitle;
    }

    public void setFldPatientTitle(String fldPatientTitle) {
        this.fldPatientTitle = fldPatientTitle;
    }

    public String getFldGender() {
        return fldGender;
    }

    public void setFldGender(String fldGender) {
        this.fldGender = fldGender;
    }

    public String getFldBirthDate() {
        return fldBirthDate;
    }

    public void setFldBirthDate(String fldBirthDate) {
        this.fldBirthDate = fldBirthDate;
    }

    public String getFldMobNo() {
        return fldMobNo;
    }

    public void setFldMobNo(String fldMobNo) {
        this.fldMobNo = fldMobNo;
    }

    public String getFldAddress() {
        return fldAddress;
    }

    public void setFldAddress(String fldAddress) {
        this.fldAddress = fldAddress;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public List<NewPatientDetail> getPatientDetails() {
        return patientDetails;
    }

    public void setPatientDetails(List<NewPatientDetail> patientDetails) {
        this.patientDetails = patientDetails;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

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

    /**
     * Writes thirteen strings. writeString accepts null, so fields missing from the JSON come back
     * as null after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: index 0 is the patient id and
        // index 12 is the last invoice amount.
        dest.writeString(fldPatientId);
        dest.writeString(fldPatientName);
        dest.writeString(fldPatientTitle);
        dest.writeString(fldGender);
        dest.writeString(fldBirthDate);
        dest.writeString(fldMobNo);
        dest.writeString(fldAddress);
        dest.writeString(createdDate);
        dest.writeString(doctorName);
        dest.writeString(totalAmount);
        dest.writeString(totalRate);
        dest.writeString(lastInvoiceDate);
        dest.writeString(lastInvoiceAmount);
    }

    /**
     * Returns 0 because the object carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
