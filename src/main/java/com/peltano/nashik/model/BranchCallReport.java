/*
 * Summarises calls for one branch: the branch id, nickname and name, a list of per-user call
 * groups, a total amount and a call count, all filled by Gson. The amount and count arrive as
 * strings. Unlike the defaulting getters in BranchNewPatientReport and CallDetailUsers, these
 * getters return null when the keys are absent.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchCallReport {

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
     * Each CallDetailUsers element holds one user's calls. The list stays null, not empty, when
     * the users key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("users")
    private List<CallDetailUsers> users = null;

    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;

    @Expose
    @SerializedName("callCount")
    private String callCount;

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

    public List<CallDetailUsers> getUsers() {
        return users;
    }

    public void setUsers(List<CallDetailUsers> users) {
        this.users = users;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCallCount() {
        return callCount;
    }

    public void setCallCount(String callCount) {
        this.callCount = callCount;
    }
}
