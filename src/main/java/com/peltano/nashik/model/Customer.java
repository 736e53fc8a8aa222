/*
 * Holds one customer record that can be filled from JSON with Gson and passed around as a
 * Serializable object. The plain fld_ fields take their JSON keys from their own names, while the
 * annotated fields map differently named keys onto shorter Java names. Fields are package-private,
 * so CustomerNonMoving in the same package reads them directly in its own toString. Most fields
 * have a getter and setter; mobileNo1 and mobileNo2 have only setters and are read directly by the
 * static setMobileNumbers helper, which joins up to four numbers into a TextView.
 */
package com.peltano.nashik.model;

import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Customer implements Serializable {

    /**
     * These keys match the field names exactly; a key absent from the JSON leaves its field null.
     */
    String fld_cust_id;
    String fld_cust_code;
    String fld_PartyName;
    String fld_telephone;
    String fld_mobile;
    String fld_email;
    String fld_add1;
    String fld_add2;
    String fld_branch_code;
    String fld_dist;
    String fld_landmark;



    @SerializedName("fld_registration_no")
    String festRegNo;

    /**
     * A primitive int, so it reads 0 rather than null when the JSON lacks this key or the
     * no-argument constructor is used.
     */
    @SerializedName("fld_member_id")
    int memberId;

    @SerializedName("fld_customer_address")
    String customerAddress;

    @SerializedName("fld_LedId_Party")
    String ledIdParty;

    /**
     * The four mobileNo fields feed setMobileNumbers, where mobileNo1 is always shown first and
     * the other three only when they hold a usable value.
     */
    @SerializedName("fld_mobile_no_1")
    String mobileNo1;

    @SerializedName("fld_mobile_no_2")
    String mobileNo2;

    @SerializedName("fld_mobile_no_3")
    String mobileNo3;

    @SerializedName("fld_mobile_no_4")
    String mobileNo4;



    public Customer(){

    }

    /**
     * Sets only the eight fields it names, and mobile comes before telephone in the parameter
     * list. Both address lines, the branch code and every annotated field stay null, with memberId
     * at 0.
     */
    public Customer( String fld_cust_id, String fld_cust_code, String fld_PartyName, String fld_mobile, String fld_telephone,
                    String fld_email,String fld_dist,String fld_landmark){
        this.fld_cust_id=fld_cust_id;
        this.fld_cust_code=fld_cust_code;
        this.fld_PartyName=fld_PartyName;
        this.fld_mobile=fld_mobile;
        this.fld_telephone=fld_telephone;
        this.fld_email=fld_email;
        this.fld_dist=fld_dist;
        this.fld_landmark=fld_landmark;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getFestRegNo() {
        return festRegNo;
    }

    public void setFestRegNo(String festRegNo) {
        this.festRegNo = festRegNo;
    }

    public String getLedIdParty() {
        return ledIdParty;
    }

    public void setLedIdParty(String ledIdParty) {
        this.ledIdParty = ledIdParty;
    }

    public String getFld_cust_code() {
        return fld_cust_code;
    }

    public void setFld_cust_code(String fld_fld_cust_code) {
        this.fld_cust_code = fld_fld_cust_code;
    }

    public String getFld_PartyName() {
        return fld_PartyName;
    }

    public String getFld_telephone() {
        return fld_telephone;
    }

    public String getFld_mobile() {
        return fld_mobile;
    }


    public String getFld_email() {
        return fld_email;
    }

    public String getFld_add1() {
        return fld_add1;
    }

    public String getFld_add2() {
        return fld_add2;
    }

    public String getFld_dist() {
        return fld_dist;
    }

    public String getFld_cust_id() {
        return fld_cust_id;
    }

    public String getFld_landmark() {
        return fld_landmark;
    }


    public void setFld_telephone(String fld_telephone) {
        this.fld_telephone=fld_telephone;
    }

    public void setFld_mobile(String fld_mobileNo) {
        this.fld_mobile=fld_mobileNo;
    }

    public String getMobileNo3() {
        return mobileNo3;
    }

    public void setMobileNo3(String mobileNo3) {
        this.mobileNo3 = mobileNo3;
    }

    public String getMobileNo4() {
        return mobileNo4;
    }

    public void setMobileNo4(String mobileNo4) {
        this.mobileNo4 = mobileNo4;
    }


    public void setFld_PartyName(String fld_party_name) {
        this.fld_PartyName=fld_party_name;
    }

    public void setFld_email(String fld_email) {
        this.fld_email=fld_email;
    }

    public void setFld_add1(String fld_add1) {
        this.fld_add1=fld_add1;
    }

    public void setFld_add2(String fld_add2) {
        this.fld_add2=fld_add2;
    }

    public void setFld_dist(String fld_dist) {
        this.fld_dist=fld_dist;
    }

    public void setFld_cust_id(String fld_cust_id) {
        this.fld_cust_id=fld_cust_id;
    }

    public void setFld_landmark(String fld_landmark) {
        this.fld_landmark=fld_landmark;
    }

    public void setMobileNo1(String mobileNo1) {
        this.mobileNo1=mobileNo1;
    }

    public void setMobileNo2(String mobileNo2) {
        this.mobileNo2 = mobileNo2;
    }

    public String getFld_branch_code() {
        return fld_branch_code;
    }

    @Override
    public String toString() {

        // Never returns null: a missing party name becomes an empty string.
        return fld_PartyName==null ? "":fld_PartyName;
    }

    /**
     * Builds a comma-separated list starting with mobileNo1 as stored, then appends mobileNo2 to
     * mobileNo4 in that order, trimmed, skipping any that are null, blank or exactly "0". For
     * example, "98" with " 77 ", "0" and null gives "98, 77". mobileNo1 is neither trimmed nor
     * filtered and must be non-null, because the StringBuilder(String) constructor throws on null.
     */
    public static void setMobileNumbers(TextView txtMobile, Customer customerData) {
        StringBuilder mobileNos=new StringBuilder(customerData.mobileNo1);
        // The "0" test runs on the untrimmed value, so " 0 " passes and is appended as "0".
        if (customerData.mobileNo2!=null && !customerData.mobileNo2.trim().isEmpty() && !customerData.mobileNo2.equals("0")) {
            mobileNos.append(", ");
            mobileNos.append(customerData.mobileNo2.trim());
        }
        if (customerData.mobileNo3!=null && !customerData.mobileNo3.trim().isEmpty() && !customerData.mobileNo3.equals("0")) {
            mobileNos.append(", ");
            mobileNos.append(customerData.mobileNo3.trim());
        }
        if (customerData.mobileNo4!=null && !customerData.mobileNo4.trim().isEmpty() && !customerData.mobileNo4.equals("0")) {
            mobileNos.append(", ");
            mobileNos.append(customerData.mobileNo4.trim());
        }
        txtMobile.setText(mobileNos.toString());
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }
}
