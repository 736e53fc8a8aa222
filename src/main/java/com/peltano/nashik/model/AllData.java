/*
 * Groups one month's figures from a JSON record: a month label plus nested Total, Month, Growth
 * and GrowthPercentage objects, each filled by Gson from its own key.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllData {

    /**
     * Fields are public, so callers may read them directly or through the getters. A key missing
     * from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("fld_month")
    public String fldMonth;
    @Expose
    @SerializedName("total")
    public Total total;
    @Expose
    @SerializedName("month")
    public Month month;
    @Expose
    @SerializedName("growth")
    public Growth growth;
    @Expose
    @SerializedName("growth_percentage")
    public GrowthPercentage growthPercentage;

    public String getFldMonth() {
        return fldMonth;
    }

    public Month getMonth() {
        return month;
    }

    public Total getTotal() {
        return total;
    }

    public Growth getGrowth() {
        return growth;
    }

    public GrowthPercentage getGrowthPercentage() {
        return growthPercentage;
    }
}
