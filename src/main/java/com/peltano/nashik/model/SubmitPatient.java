/*
 * Holds one patient's form data as string fields plus a list of PatientProduct entries, and moves
 * it between Android components through a Parcel. Callers fill it with the no-argument constructor
 * and the setters. writeToParcel writes the fields in a fixed order, and CREATOR rebuilds the
 * object through the protected constructor, which must read them back in exactly that order. Every
 * value is kept as text, including the birth date, weight and ids, so this class neither parses
 * nor checks any of them.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain holder with no validation: any setter accepts null or empty text and stores it unchanged.
 */
public class SubmitPatient implements Parcelable {
    private String patientTitle;

    /**
     * Unlike the other getters, this one sits above the field declarations; its setter is further
     * down, next to the city accessors.
     */
    public String getPatientPrescriptionName() {
        return patientPrescriptionName;
    }

    private String patientName;
    private String patientGender;
    private String patientEmail;
    private String patientMobile1;
    private String patientMobile2;
    private String patientBranchName;
    private String patientBranchId;
    private String patientBirthDate;
    private String patientWeight;
    private String patientStateId;
    private String patientDistrictId;
    private String patientTaluka;
    private String patientAddress;
    private String patientSendReminder;
    private String patientRefDoctorId;
    private String patientRefDoctorName;
    private String patientCompanyUserId;
    private String patientCompanyUserName;
    /**
     * Sent with writeList and restored with readArrayList, so after a Parcel round trip this is an
     * ArrayList whatever list type was set; a null list comes back as null.
     */
    private List<PatientProduct> patientProductList;
    private String patientPrescription;

    private String patientPrescriptionName;

    private String patientCity;

    /**
     * Leaves every field null until the setters fill it; the Parcel constructor is the other way
     * to build an instance.
     */
    public SubmitPatient() {
    }

    public String getPatientTitle() {
        return patientTitle;
    }

    public void setPatientTitle(String patientTitle) {
        this.patientTitle = patientTitle;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientEmail() {
        return patientEmail;
    }

    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }

    public String getPatientMobile1() {
        return patientMobile1;
    }

    public void setPatientMobile1(String patientMobile1) {
        this.patientMobile1 = patientMobile1;
    }

    public String getPatientMobile2() {
        return patientMobile2;
    }

    public void setPatientMobile2(String patientMobile2) {
        this.patientMobile2 = patientMobile2;
    }

    public String getPatientBranchName() {
        return patientBranchName;
    }

    public void setPatientBranchName(String patientBranchName) {
        this.patientBranchName = patientBranchName;
    }

    public String getPatientBranchId() {
        return patientBranchId;
    }

    public void setPatientBranchId(String patientBranchId) {
        this.patientBranchId = patientBranchId;
    }

    public String getPatientBirthDate() {
        return patientBirthDate;
    }

    public void setPatientBirthDate(String patientBirthDate) {
        this.patientBirthDate = patientBirthDate;
    }

    public String getPatientWeight() {
        return patientWeight;
    }

    public void setPatientWeight(String patientWeight) {
        this.patientWeight = patientWeight;
    }

    public String getPatientStateId() {
        return patientStateId;
    }

    public void setPatientStateId(String patientStateId) {
        this.patientStateId = patientStateId;
    }

    public String getPatientDistrictId() {
        return patientDistrictId;
    }

    public void setPatientDistrictId(String patientDistrictId) {
        this.patientDistrictId = patientDistrictId;
    }

    public String getPatientTaluka() {
        return patientTaluka;
    }

    public void setPatientTaluka(String patientTaluka) {
        this.patientTaluka = patientTaluka;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getPatientSendReminder() {
        return patientSendReminder;
    }

    public void setPatientSendReminder(String patientSendReminder) {
        this.patientSendReminder = patientSendReminder;
    }

    public String getPatientRefDoctorId() {
        return patientRefDoctorId;
    }

    public void setPatientRefDoctorId(String patientRefDoctorId) {
        this.patientRefDoctorId = patientRefDoctorId;
    }

    public String getPatientRefDoctorName() {
        return patientRefDoctorName;
    }

    public void setPatientRefDoctorName(String patientRefDoctorName) {
        this.patientRefDoctorName = patientRefDoctorName;
    }

    public String getPatientCompanyUserId() {
        return patientCompanyUserId;
    }

    public void setPatientCompanyUserId(String patientCompanyUserId) {
        this.patientCompanyUserId = patientCompanyUserId;
    }

    public String getPatientCompanyUserName() {
        return patientCompanyUserName;
    }

    public void setPatientCompanyUserName(String patientCompanyUserName) {
        this.patientCompanyUserName = patientCompanyUserName;
    }

    public String getPatientPrescription() {
        return patientPrescription;
    }

    public void setPatientPrescription(String patientPrescription) {
        this.patientPrescription = patientPrescription;
    }

    public List<PatientProduct> getPatientProductList() {
        return patientProductList;
    }

    public void setPatientProductList(List<PatientProduct> patientProductList) {
        this.patientProductList = patientProductList;
    }

    /**
     * Reads values strictly in the order writeToParcel writes them, since a Parcel stores no field
     * names. If a field is added to one method but not the other, or placed at a different
     * position, every later read takes the wrong value: for example, city would receive the
     * prescription name. Reached through CREATOR rather than called directly.
     */
    protected SubmitPatient(Parcel in) {
        patientTitle = in.readString();
        patientName = in.readString();
        patientGender = in.readString();
        patientEmail = in.readString();
        patientMobile1 = in.readString();
        patientMobile2 = in.readString();
        patientBranchName = in.readString();
        patientBranchId = in.readString();
        patientBirthDate = in.readString();
        patientWeight = in.readString();
        patientStateId = in.readString();
        patientDistrictId = in.readString();
        patientTaluka = in.readString();
        patientAddress = in.readString();
        patientSendReminder = in.readString();
        patientRefDoctorId = in.readString();
        patientRefDoctorName = in.readString();
        patientCompanyUserId = in.readString();
        patientCompanyUserName = in.readString();
        // Passing PatientProduct's class loader lets the Parcel find the element class when it
        // unmarshals the list items; it sits between the company user name and the prescription,
        // matching writeToParcel.
        patientProductList = in.readArrayList(PatientProduct.class.getClassLoader());

        patientPrescription = in.readString();
        patientPrescriptionName = in.readString();
        // City is the last value read because it is the last value written.
        patientCity = in.readString();
    }

    /**
     * The parameter name ccityName is used as it stands; it is simply stored into patientCity.
     */
    public void setPatientCity(String ccityName) {
        this.patientCity = ccityName;
    }

    public String getPatientCity() {
        return patientCity;
    }

    public void setPatientPrescriptionName(String patientPrescriptionName) {
        this.patientPrescriptionName = patientPrescriptionName;
    }

    /**
     * Android looks up this static field by name when it rebuilds a SubmitPatient from a Parcel,
     * for example when one is read from Intent extras.
     */
    public static final Creator<SubmitPatient> CREATOR = new Creator<SubmitPatient>() {
        @Override
        public SubmitPatient createFromParcel(Parcel in) {
            return new SubmitPatient(in);
        }

        @Override
        public SubmitPatient[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel fills the slots
            // afterwards.
            return new SubmitPatient[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(patientTitle);
        parcel.writeString(patientName);
        parcel.writeString(patientGender);
        parcel.writeString(patientEmail);
        parcel.writeString(patientMobile1);
        parcel.writeString(patientMobile2);
        parcel.writeString(patientBranchName);
        parcel.writeString(patientBranchId);
        parcel.writeString(patientBirthDate);
        parcel.writeString(patientWeight);
        parcel.writeString(patientStateId);
        parcel.writeString(patientDistrictId);
        parcel.writeString(patientTaluka);
        parcel.writeString(patientAddress);
        parcel.writeString(patientSendReminder);
        parcel.writeString(patientRefDoctorId);
        parcel.writeString(patientRefDoctorName);
        parcel.writeString(patientCompanyUserId);
        parcel.writeString(patientCompanyUserName);
        // Each element goes through Parcel's generic value writing, so PatientProduct must be a
        // type a Parcel can write, or this call throws at runtime.
        parcel.writeList(patientProductList);
        parcel.writeString(patientPrescription);
        parcel.writeString(patientPrescriptionName);
        // Must stay the final write to match the constructor's final read.
        parcel.writeString(patientCity);
    }
}
