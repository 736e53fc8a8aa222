/*
 * Represents one outstanding invoice row. Gson fills the @SerializedName fields from the server
 * keys: amounts, dates and ids arrive as strings, and the three day and total counters as Integer.
 * isChecked, isCompleted and receivedAmount carry no annotation and are meant to be driven through
 * their setters. The class has only the implicit no-argument constructor, so every new instance
 * starts with both flags false and receivedAmount set to "0".
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Outstanding {
    @SerializedName("fld_Prefix")
    @Expose
    private String fldPrefix;

    @SerializedName("fld_InvNo")
    @Expose
    private String fldInvNo;

    @SerializedName("fld_Ref")
    @Expose
    private String fldRef;

    /**
     * Amounts are stored as the raw strings received. Any arithmetic has to parse them first, and
     * parsing a null or non-numeric value fails at that point, for example Float.parseFloat(null)
     * throws, rather than when the JSON is read.
     */
    @SerializedName("fld_InvAmt")
    @Expose
    private String fldInvAmt;

    @SerializedName("fld_CNAmt")
    @Expose
    private String fldCNAmt;

    @SerializedName("fld_RecdAmt")
    @Expose
    private String fldRecdAmt;

    @SerializedName("fld_Balance")
    @Expose
    private String fldBalance;

    @SerializedName("fld_BrchId")
    @Expose
    private String fldBrchId;

    @SerializedName("fld_InvDate")
    @Expose
    private String fldInvDate;

    @SerializedName("fld_OrderNo")
    @Expose
    private String fldOrderNo;

    @SerializedName("fld_OrderDate")
    @Expose
    private String fldOrderDate;

    @SerializedName("fld_DueDate")
    @Expose
    private String fldDueDate;

    /**
     * oDDays, totalOutstanding and totalODPaymet are boxed Integer, so each is null when its key
     * is missing or null in the JSON. Unboxing one into an int then throws NullPointerException.
     */
    @SerializedName("OD_days")
    @Expose
    private Integer oDDays;

    @SerializedName("totalOutstanding")
    @Expose
    private Integer totalOutstanding;

    @SerializedName("totalOD_Paymet")
    @Expose
    private Integer totalODPaymet;

    private boolean isChecked;
    private boolean isCompleted;
    /**
     * Starts as the string "0" rather than null, so a read before any setReceivedAmount returns
     * "0". Passing null to the setter removes that guarantee.
     */
    private String receivedAmount = "0";

    public String getFldPrefix() {
        return fldPrefix;
    }

    public void setFldPrefix(String fldPrefix) {
        this.fldPrefix = fldPrefix;
    }

    public String getFldInvNo() {
        return fldInvNo;
    }

    public void setFldInvNo(String fldInvNo) {
        this.fldInvNo = fldInvNo;
    }

    public String getFldRef() {
        return fldRef;
    }

    public void setFldRef(String fldRef) {
        this.fldRef = fldRef;
    }

    public String getFldInvAmt() {
        return fldInvAmt;
    }

    public void setFldInvAmt(String fldInvAmt) {
        this.fldInvAmt = fldInvAmt;
    }

    public String getFldCNAmt() {
        return fldCNAmt;
    }

    public void setFldCNAmt(String fldCNAmt) {
        this.fldCNAmt = fldCNAmt;
    }

    public String getFldRecdAmt() {
        return fldRecdAmt;
    }

    public void setFldRecdAmt(String fldRecdAmt) {
        this.fldRecdAmt = fldRecdAmt;
    }

    public String getFldBalance() {
        return fldBalance;
    }

    public void setFldBalance(String fldBalance) {
        this.fldBalance = fldBalance;
    }

    public String getFldBrchId() {
        return fldBrchId;
    }

    public void setFldBrchId(String fldBrchId) {
        this.fldBrchId = fldBrchId;
    }

    public String getFldInvDate() {
        return fldInvDate;
    }

    public void setFldInvDate(String fldInvDate) {
        this.fldInvDate = fldInvDate;
    }

    public String getFldOrderNo() {
        return fldOrderNo;
    }

    public void setFldOrderNo(String fldOrderNo) {
        this.fldOrderNo = fldOrderNo;
    }

    public String getFldOrderDate() {
        return fldOrderDate;
    }

    public void setFldOrderDate(String fldOrderDate) {
        this.fldOrderDate = fldOrderDate;
    }

    public String getFldDueDate() {
        return fldDueDate;
    }

    public void setFldDueDate(String fldDueDate) {
        this.fldDueDate = fldDueDate;
    }

    public Integer getODDays() {
        return oDDays;
    }

    public void setODDays(Integer oDDays) {
        this.oDDays = oDDays;
    }

    public Integer getTotalOutstanding() {
        return totalOutstanding;
    }

    public void setTotalOutstanding(Integer totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }

    public Integer getTotalODPaymet() {
        return totalODPaymet;
    }

    public void setTotalODPaymet(Integer totalODPaymet) {
        this.totalODPaymet = totalODPaymet;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * This getter and setter pair and the getODDays/setODDays pair both read and write the same
     * oDDays field, so the two pairs always agree.
     */
    public Integer getoDDays() {
        return oDDays;
    }

    public void setoDDays(Integer oDDays) {
        this.oDDays = oDDays;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }
}
