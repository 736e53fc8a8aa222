/*
 * Gson model of the login reply. Gson fills each field from the JSON key in its SerializedName.
 * There are no setters, so the object is read-only after parsing.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of client_login (and of getHelplineNo, which fills only helpline_number). status is
 * "success", "error" or "deactive"; the other fields stay null when the server leaves them out.
 */
public class User {

    /**
     * Compare with equals against the three texts. A missing status is null and matches none of
     * them.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("login_type")
    @Expose
    private String loginType;
    /**
     * Boxed, so a reply without login_id gives null rather than 0. Unboxing it into an int without
     * a check throws NullPointerException.
     */
    @SerializedName("login_id")
    @Expose
    private Integer loginId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_mobile")
    @Expose
    private String userMobile;
    @SerializedName("user_city")
    @Expose
    private String userCity;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("cust_name")
    @Expose
    private String custName;
    @SerializedName("fld_show_sale")
    @Expose
    private String fldShowSale;
    /**
     * Kept as text as sent. Numeric use, as with fld_min_amount_for_gift, needs parsing first and
     * a null check when the key is absent.
     */
    @SerializedName("fld_branch_id")
    @Expose
    private String fldBranchId;
    @SerializedName("fld_min_amount_for_gift")
    @Expose
    private String fldMinAmountForGift;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    /**
     * branches is a single string, not a JSON array; Gson would fail to parse the reply if the
     * server sent an array here.
     */
    @SerializedName("branches")
    @Expose
    private String branches;
    @SerializedName("helpline_number")
    @Expose
    private String helplineNumber;

    public String getStatus() {
        return status;
    }

    public String getLoginType() {
        return loginType;
    }

    public Integer getLoginId() {
        return loginId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getCustName() {
        return custName;
    }

    public String getFldShowSale() {
        return fldShowSale;
    }

    public String getFldBranchId() {
        return fldBranchId;
    }

    public String getFldMinAmountForGift() {
        return fldMinAmountForGift;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getBranches() {
        return branches;
    }

    public String getHelplineNumber() {
        return helplineNumber;
    }
}
