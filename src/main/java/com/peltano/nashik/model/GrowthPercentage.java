/*
 * Holds current-year and last-year percentages decoded by Gson as strings.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrowthPercentage {

    /**
     * These fields are public, so callers may bypass the getters; Gson ignores field visibility
     * and fills them either way.
     */
    @Expose
    @SerializedName("currentYearPerc")
    public String currentYearPerc;

    @Expose
    @SerializedName("lastYearPerc")
    public String lastYearPerc;

    public String getCurrentYearPerc() {
        return currentYearPerc;
    }

    public String getLastYearPerc() {
        return lastYearPerc;
    }
}
