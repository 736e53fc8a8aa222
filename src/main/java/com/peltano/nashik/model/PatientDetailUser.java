/*
 * Groups, for one id and the name under fld_adm_name, a list of NewPatient entries together with a
 * count and a total, as Gson reads them from one JSON object. The getters and setters only pass
 * values through.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientDetailUser {

    @Expose
    @SerializedName("fld_id")
    private String fldId;
    @Expose
    @SerializedName("fld_adm_name")
    private String fldAdmName;
    /**
     * Stays null, not empty, when the JSON lacks the patients key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("patients")
    private List<NewPatient> patients = null;
    /**
     * Taken as sent; the class never derives it from the size of patients.
     */
    @Expose
    @SerializedName("patientsCount")
    private String patientsCount;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    public String getFldId() {
        return fldId;
    }

    public void setFldId(String fldId) {
        this.fldId = fldId;
    }

    public String getFldAdmName() {
        return fldAdmName;
    }

    public void setFldAdmName(String fldAdmName) {
        this.fldAdmName = fldAdmName;
    }

    public List<NewPatient> getPatients() {
        return patients;
    }

    public void setPatients(List<NewPatient> patients) {
        this.patients = patients;
    }

    public String getPatientsCount() {
        return patientsCount;
    }

    public void setPatientsCount(String patientsCount) {
        this.patientsCount = patientsCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
