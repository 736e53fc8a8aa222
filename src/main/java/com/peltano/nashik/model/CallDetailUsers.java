/*
 * Groups the calls of one user: the user's id and name, a list of CallDetail entries, a total
 * amount and a call count, all filled by Gson. BranchCallReport holds a list of these per branch.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallDetailUsers {
    @Expose
    @SerializedName("fld_id")
    private String fldId;

    @Expose
    @SerializedName("fld_adm_name")
    private String fldAdmName;

    /**
     * Null, not empty, when the callDetails key is missing.
     */
    @Expose
    @SerializedName("callDetails")
    private List<CallDetail> callDetails = null;

    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    @Expose
    @SerializedName("callCount")
    private String callCount;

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

    public List<CallDetail> getCallDetails() {
        return callDetails;
    }

    public void setCallDetails(List<CallDetail> callDetails) {
        this.callDetails = callDetails;
    }

    /**
     * Has no default, so a missing totalAmount key returns null.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Falls back to "0" when the count is null, whereas getTotalAmount above returns null
     * unchanged.
     */
    public String getCallCount() {
        if (this.callCount == null) return "0";
        return callCount;
    }

    public void setCallCount(String callCount) {
        this.callCount = callCount;
    }
}
