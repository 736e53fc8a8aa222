/*
 * Carries three integer totals read by Gson from JSON keys of the same names. The fields are
 * public, yet the class offers only getters. Any key missing from the JSON leaves its total at the
 * int default of 0.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total {

    @SerializedName("currentYearTotal")
    @Expose
    public int currentYearTotal;

    @SerializedName("lastYearTotal")
    @Expose
    public int lastYearTotal;

    @SerializedName("lastToYearTotal")
    @Expose
    public int lastToYearTotal;

    public int getCurrentYearTotal() {
        return currentYearTotal;
    }

    public int getLastYearTotal() {
        return lastYearTotal;
    }

    public int getLastToYearTotal() {
        return lastToYearTotal;
    }
}
