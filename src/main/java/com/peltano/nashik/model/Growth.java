/*
 * Holds two growth figures decoded by Gson, kept as strings.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Growth {

    /**
     * The public fields can be read directly, so the getters below are only one of two ways to
     * read the values.
     */
    @Expose
    @SerializedName("currentYearGrowth")
    public String currentYearGrowth;

    @Expose
    @SerializedName("lastYearGrowth")
    public String lastYearGrowth;

    public String getCurrentYearGrowth() {
        return currentYearGrowth;
    }

    public String getLastYearGrowth() {
        return lastYearGrowth;
    }
}
