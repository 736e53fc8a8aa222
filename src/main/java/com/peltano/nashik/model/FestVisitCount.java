/*
 * Per-date visitor count from JSON; visitors is an int, so a missing key reads as 0.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class FestVisitCount {

    @SerializedName("visit_date")
    String visitDate;

    @SerializedName("visitors")
    int visitors;

    public String getVisitDate() {
        return visitDate;
    }

    public int getVisitors() {
        return visitors;
    }

}
