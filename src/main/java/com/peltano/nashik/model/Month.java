/*
 * Holds per-year values for three years, the current one, the last and the one before, each with
 * an int amount and a month-year label, all decoded by Gson.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Month {

    /**
     * The int fields become 0 when a key is missing, so a zero amount looks the same as an absent
     * one; a non-numeric value makes the parse fail.
     */
    @SerializedName("currentYear")
    @Expose
    public int currentYear;

    @SerializedName("monthyear_current")
    @Expose
    public String monthyearCurrent;

    @SerializedName("lastYear")
    @Expose
    public int lastYear;

    @SerializedName("monthyear_last")
    @Expose
    public String monthyearLast;

    @SerializedName("lastToYear")
    @Expose
    public int lastToYear;

    @SerializedName("monthyear_lastTo")
    @Expose
    public String monthyearLastTo;

    public int getCurrentYear() {
        return currentYear;
    }

    public int getLastYear() {
        return lastYear;
    }

    public int getLastToYear() {
        return lastToYear;
    }

    public String getMonthyearCurrent() {
        return monthyearCurrent;
    }

    public String getMonthyearLast() {
        return monthyearLast;
    }

    public String getMonthyearLastTo() {
        return monthyearLastTo;
    }
}
