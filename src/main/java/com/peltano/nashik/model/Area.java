/*
 * Holds one area name that Gson reads from the fld_area key. toString returns that name, or null
 * if the key was absent.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Area {

    @Expose
    @SerializedName("fld_area")
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
