/*
 * Wraps a complaint summary read by Gson: two lists of ComplaintDetails, split into customer and
 * company complaints, plus three counts. The counts are taken from the JSON as given and are not
 * computed here from the list sizes.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Complaint {

    @SerializedName("customerComplaint")
    @Expose
    private List<ComplaintDetails> customerComplaint = null;
    @SerializedName("companyComplaint")
    @Expose
    private List<ComplaintDetails> companyComplaint = null;
    /**
     * Boxed Integer fields stay null when their key is absent, and unboxing such a value into an
     * int throws NullPointerException.
     */
    @SerializedName("totalComplaintCount")
    @Expose
    private Integer totalComplaintCount;
    @SerializedName("custComplaintCount")
    @Expose
    private Integer custComplaintCount;
    @SerializedName("compComplaintCount")
    @Expose
    private Integer compComplaintCount;

    public List<ComplaintDetails> getCustomerComplaint() {
        return customerComplaint;
    }

    public void setCustomerComplaint(List<ComplaintDetails> customerComplaint) {
        this.customerComplaint = customerComplaint;
    }

    public List<ComplaintDetails> getCompanyComplaint() {
        return companyComplaint;
    }

    public void setCompanyComplaint(List<ComplaintDetails> companyComplaint) {
        this.companyComplaint = companyComplaint;
    }

    public Integer getTotalComplaintCount() {
        return totalComplaintCount;
    }

    public void setTotalComplaintCount(Integer totalComplaintCount) {
        this.totalComplaintCount = totalComplaintCount;
    }

    /**
     * The customer and company counts have getters only, so they are set solely through
     * deserialization.
     */
    public Integer getCustComplaintCount() {
        return custComplaintCount;
    }

    public Integer getCompComplaintCount() {
        return compComplaintCount;
    }
}
