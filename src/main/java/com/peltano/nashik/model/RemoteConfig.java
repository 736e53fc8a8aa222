/*
 * Carries one remote setting, a menu status string mapped from the fld_mahotsav_menu_status key
 * regardless of the field's own spelling.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class RemoteConfig {


    @SerializedName("fld_mahotsav_menu_status")
    String mohotsavMenuStatus;

    public String getMohotsavMenuStatus() {
        return mohotsavMenuStatus;
    }

    public void setMohotsavMenuStatus(String mohotsavMenuStatus) {
        this.mohotsavMenuStatus = mohotsavMenuStatus;
    }

}
