/*
 * One visit entry filled by Gson, mapping snake-case keys such as visit_time onto public
 * camel-case fields that also have getters.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class FestVisit {

    @SerializedName("fld_cust_code")
    public String fldCustCode;

    @SerializedName("fld_PartyName")
    public String fldPartyName;

    @SerializedName("fld_customer_address")
    public String fldCustomerAddress;

    @SerializedName("fld_landmark")
    public String fldLandmark;

    @SerializedName("fld_dist")
    public String fldDist;

    /**
     * Held as the raw string from the JSON; no time parsing happens here.
     */
    @SerializedName("visit_time")
    public String visitTime;


    public String getVisitTime() {
        return visitTime;
    }

    public String getFldCustCode() {
        return fldCustCode;
    }

    public String getFldPartyName() {
        return fldPartyName;
    }

    public String getFldCustomerAddress() {
        return fldCustomerAddress;
    }

    public String getFldLandmark() {
        return fldLandmark;
    }

    public String getFldDist() {
        return fldDist;
    }
}
