/*
 * Wraps a gift response that arrives as two JSON arrays, repeatgifts and ondaygifts, each of which
 * Gson decodes into a list of Gift objects.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftResult {
    @SerializedName("repeatgifts")
    @Expose
    private List<Gift> repeatgifts = null;
    @SerializedName("ondaygifts")
    @Expose
    private List<Gift> ondaygifts = null;

    public List<Gift> getRepeatgifts() {
        return repeatgifts;
    }

    public void setRepeatgifts(List<Gift> repeatgifts) {
        this.repeatgifts = repeatgifts;
    }

    public List<Gift> getOndaygifts() {
        return ondaygifts;
    }

    public void setOndaygifts(List<Gift> ondaygifts) {
        this.ondaygifts = ondaygifts;
    }

}
