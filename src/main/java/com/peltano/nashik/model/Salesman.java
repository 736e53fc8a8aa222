/*
 * Maps one salesman record from JSON into identifiers, code, name, mobile number, email and a push
 * registration id, with getter and setter pairs and toString returning the name for display.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Salesman {

    @SerializedName("fld_sman_id")
    private String salesmanId;

    @Expose
    @SerializedName("fld_SmanId")
    private String fldSmanId;

    @Expose
    @SerializedName("SCode")
    private String sCode;

    @Expose
    @SerializedName("fld_name")
    private String fldName;

    @Expose
    @SerializedName("fld_mob_no")
    private String fldMobNo;

    @Expose
    @SerializedName("fld_email_id")
    private String fldEmailId;

    @Expose
    @SerializedName("fld_gcm_reg_id")
    private String fldGcmRegId;

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getFldSmanId() {
        return fldSmanId;
    }

    public void setFldSmanId(String fldSmanId) {
        this.fldSmanId = fldSmanId;
    }

    public String getSCode() {
        return sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

    public String getFldMobNo() {
        return fldMobNo;
    }

    public void setFldMobNo(String fldMobNo) {
        this.fldMobNo = fldMobNo;
    }

    public String getFldEmailId() {
        return fldEmailId;
    }

    public void setFldEmailId(String fldEmailId) {
        this.fldEmailId = fldEmailId;
    }

    public String getFldGcmRegId() {
        return fldGcmRegId;
    }

    public void setFldGcmRegId(String fldGcmRegId) {
        this.fldGcmRegId = fldGcmRegId;
    }

    /**
     * Returns fldName so list widgets show the salesman's name, or null when the name key was
     * absent.
     */
    @Override
    public String toString() {
        return fldName;
    }
}
