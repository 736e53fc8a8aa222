/*
 * Read-only doctor entry filled by Gson, whose text form is just the name and may be null.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class Doctor {

    @SerializedName("fld_dr_id")
    private String fldDoctorId;

    @SerializedName("fld_name")
    private String fldName;

    public String getFldName() {
        return fldName;
    }

    public String getFldDoctorId() {
        return fldDoctorId;
    }

    @Override
    public String toString() {
        return fldName;
    }

}
