/*
 * Holds one JSON response made of a Patient list with its count and total. It has no setters, so
 * only Gson fills it, by setting the fields directly.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientDetails {

    @Expose
    @SerializedName("patient")
    private List<Patient> patient = null;
    @Expose
    @SerializedName("patientCount")
    private String patientCount;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPatientCount() {
        return patientCount;
    }

    public List<Patient> getPatient() {
        return patient;
    }
}
