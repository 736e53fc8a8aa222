package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One period row of the non-moving items summary ("periods"). title is a day range such as
 * "30-60" or a single day count such as "90"; NonMovingItemsFragment sends it back parsed into
 * from/to. Serializable because it travels in a fragment's arguments.
 */
public class NonMovingItemsPeriod implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("amt")
    @Expose
    private double amt;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public double getAmt() {
        return amt;
    }
}
