/*
 * Customer summary filled from JSON by Gson, where each private field maps to the key given in its
 * @SerializedName, such as cust_id for custId. Every field is a String, including outstanding, so
 * no number parsing or checking happens here. Getters and setters only store and return values;
 * the one piece of logic is toString, which lays out code, name and location on three lines.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomersAutoTxt {

    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("fld_cust_code")
    @Expose
    private String fldCustCode;
    @SerializedName("fld_cust_name")
    @Expose
    private String fldCustName;
    @SerializedName("fld_add1")
    @Expose
    private String fldAdd1;
    @SerializedName("fld_add2")
    @Expose
    private String fldAdd2;
    @SerializedName("fld_dist")
    @Expose
    private String fldDist;
    @SerializedName("fld_state")
    @Expose
    private String fldState;
    @SerializedName("fld_landmark")
    @Expose
    private String fldLandmark;
    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    @SerializedName("fld_gcm_reg_id")
    @Expose
    private String fldGcmRegistrationId;
    /**
     * Kept as the raw JSON string, so callers that need an amount must parse it themselves.
     */
    @SerializedName("outstanding")
    @Expose
    private String outstanding;

    /**
     *
     * @return
     * The custId
     */
    public String getCustId() {
        return custId;
    }

    /**
     *
     * @param custId
     * The cust_id
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     *
     * @return
     * The fldCustCode
     */
    public String getFldCustCode() {
        return fldCustCode;
    }

    /**
     *
     * @param fldCustCode
     * The fld_cust_code
     */
    public void setFldCustCode(String fldCustCode) {
        this.fldCustCode = fldCustCode;
    }

    /**
     *
     * @return
     * The fldCustName
     */
    public String getFldCustName() {
        return fldCustName;
    }

    /**
     *
     * @param fldCustName
     * The fld_cust_name
     */
    public void setFldCustName(String fldCustName) {
        this.fldCustName = fldCustName;
    }

    /**
     *
     * @return
     * The fldAdd1
     */
    public String getFldAdd1() {
        return fldAdd1;
    }

    /**
     *
     * @param fldAdd1
     * The fld_add1
     */
    public void setFldAdd1(String fldAdd1) {
        this.fldAdd1 = fldAdd1;
    }

    /**
     *
     * @return
     * The fldAdd2
     */
    public String getFldAdd2() {
        return fldAdd2;
    }

    /**
     *
     * @param fldAdd2
     * The fld_add2
     */
    public void setFldAdd2(String fldAdd2) {
        this.fldAdd2 = fldAdd2;
    }

    /**
     *
     * @return
     * The fldDist
     */
    public String getFldDist() {
        return fldDist;
    }

    /**
     *
     * @param fldDist
     * The fld_dist
     */
    public void setFldDist(String fldDist) {
        this.fldDist = fldDist;
    }

    /**
     *
     * @return
     * The fldState
     */
    public String getFldState() {
        return fldState;
    }

    /**
     *
     * @param fldState
     * The fld_state
     */
    public void setFldState(String fldState) {
        this.fldState = fldState;
    }

    /**
     *
     * @return
     * The fldLandmark
     */
    public String getFldLandmark() {
        return fldLandmark;
    }

    /**
     *
     * @param fldLandmark
     * The fld_landmark
     */
    public void setFldLandmark(String fldLandmark) {
        this.fldLandmark = fldLandmark;
    }

    /**
     *
     * @return
     * The fldGcmRegistrationId
     */
    public String getFldGcmRegistrationId() {
        return fldGcmRegistrationId;
    }

    /**
     *
     * @param fldGcmRegistrationId
     * The fld_gcm_reg_id
     */
    public void setFldGcmRegistrationId(String fldGcmRegistrationId) {
        this.fldGcmRegistrationId = fldGcmRegistrationId;
    }

    /**
     *
     * @return
     * The outstanding
     */
    public String getOutstanding() {
        return outstanding;
    }

    /**
     *
     * @param outstanding
     * The outstanding
     */
    public void setOutstanding(String outstanding) {
        this.outstanding = outstanding;
    }

    @Override
    public String toString() {
        // Builds three lines by plain concatenation, so null fields show as the text "null". For
        // example, code C1, name Ram, landmark Gate and district Pune give C1, Ram and Gate,Pune
        // on separate lines; unlike CustomerNonMoving there is no space after the comma.
        String details=fldCustCode;
        details=details+"\n"+fldCustName;
        details=details+"\n"+fldLandmark+","+fldDist;
        return details;
    }
}
