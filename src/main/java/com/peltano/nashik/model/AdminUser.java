/*
 * Holds one admin user as Gson reads it from the fld_adm_name and fld_id keys, with plain getters
 * and setters. toString returns the name, so any widget that renders items through toString shows
 * it, or null if the name was never set.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminUser {
    @Expose
    @SerializedName("fld_adm_name")
    private String fldAdmName;

    @Expose
    @SerializedName("fld_id")
    private String fldId;

    public String getFldAdmName() {
        return fldAdmName;
    }

    public void setFldAdmName(String fldAdmName) {
        this.fldAdmName = fldAdmName;
    }

    public String getFldId() {
        return fldId;
    }

    public void setFldId(String fldId) {
        this.fldId = fldId;
    }

    @Override
    public String toString() {
        return fldAdmName;
    }
}
