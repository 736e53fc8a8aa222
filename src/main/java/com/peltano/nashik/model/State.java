/*
 * Maps one state record with its id, name and owning country id, read-only through getters.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("fld_state_id")
    private String fldStateId;

    @SerializedName("fld_name")
    private String fldName;

    @SerializedName("fld_country_id")
    private String fldCountryId;

    public String getFldCountryId() {
        return fldCountryId;
    }

    public String getFldName() {
        return fldName;
    }

    public String getFldStateId() {
        return fldStateId;
    }

    /**
     * Returns the name so spinners and lists display it, or null if it was absent.
     */
    @Override
    public String toString() {
        return fldName;
    }
}
