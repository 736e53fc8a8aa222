/*
 * Groups a scheduling response into scheduled patients, follow-up patients and a temp_products
 * value kept as raw text.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule {

    /**
     * Explicitly null by default, so when the response omits the key the getter returns null, not
     * an empty list; callers must null-check before iterating.
     */
    @SerializedName("schedule_patients")
    @Expose
    private List<SchedulePatient> schedulePatients = null;

    @SerializedName("followup_patients")
    @Expose
    private List<FollowupPatient> followupPatients = null;

    /**
     * A plain String, not a list, so any structure inside it is left for callers to parse.
     */
    @Expose
    @SerializedName("temp_products")
    private String tempProducts;

    public List<SchedulePatient> getSchedulePatients() {
        return schedulePatients;
    }

    public void setSchedulePatients(List<SchedulePatient> schedulePatients) {
        this.schedulePatients = schedulePatients;
    }

    public List<FollowupPatient> getFollowupPatients() {
        return followupPatients;
    }

    public void setFollowupPatients(List<FollowupPatient> followupPatients) {
        this.followupPatients = followupPatients;
    }

    public String getTempProducts() {
        return tempProducts;
    }

    public void setTempProducts(String tempProducts) {
        this.tempProducts = tempProducts;
    }
}
