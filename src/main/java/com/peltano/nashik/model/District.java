/*
 * Read-only district record filled by Gson from three keys; it has no setters.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class District {
    @SerializedName("fld_dist_id")
    private String fldDistId;
    @SerializedName("fld_dist_name")
    private String fldDistName;
    @SerializedName("fld_state_id")
    private String fldStateId;

    public String getFldDistId() {
        return fldDistId;
    }

    public String getFldDistName() {
        return fldDistName;
    }

    public String getFldStateId() {
        return fldStateId;
    }

    @Override
    public String toString() {
        // Returns the bare name, which is null if the key was absent.
        return fldDistName;
    }
}
