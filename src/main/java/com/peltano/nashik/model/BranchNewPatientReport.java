/*
 * Summarises new patients for one branch: the branch id, nickname and name, a list of NewPatient
 * records, a patient count and a total amount. Values are filled by Gson or set through setters.
 * The count and amount getters substitute "0" for null, while the other getters return fields
 * unchanged.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchNewPatientReport {

    @Expose
    @SerializedName("fld_branch_id")
    private String fldBranchId;

    @Expose
    @SerializedName("fld_BNick")
    private String fldBNick;

    @Expose
    @SerializedName("fld_branch_name")
    private String fldBranchName;

    /**
     * Stays null when the patients key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("patients")
    private List<NewPatient> patients = null;

    @Expose
    @SerializedName("patientsCount")
    private String patientsCount;

    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    public String getFldBranchId() {
        return fldBranchId;
    }

    public void setFldBranchId(String fldBranchId) {
        this.fldBranchId = fldBranchId;
    }

    public String getFldBNick() {
        return fldBNick;
    }

    public void setFldBNick(String fldBNick) {
        this.fldBNick = fldBNick;
    }

    public String getFldBranchName() {
        return fldBranchName;
    }

    public void setFldBranchName(String fldBranchName) {
        this.fldBranchName = fldBranchName;
    }

    public List<NewPatient> getPatients() {
        return patients;
    }

    public void setPatients(List<NewPatient> patients) {
        this.patients = patients;
    }

    /**
     * Returns "0" instead of null when the count was never set, so callers can display or parse it
     * directly. An empty string is passed through unchanged, and it would still fail numeric
     * parsing.
     */
    public String getPatientsCount() {
        if (patientsCount == null) return "0";
        return patientsCount;
    }

    public void setPatientsCount(String patientsCount) {
        this.patientsCount = patientsCount;
    }

    /**
     * Uses the same null-to-"0" default as getPatientsCount.
     */
    public String getTotalAmount() {
        if (totalAmount == null) return "0";
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
